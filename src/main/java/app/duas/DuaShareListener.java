/*
 * Handles a tap on a dua's share action: it logs an analytics event, then joins the dua's three
 * texts into one string and hands it to the owning holder's share helper.
 */
package app.duas;

import android.view.View;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class DuaShareListener implements View.OnClickListener {
    public final DuaViewHolder owner;
    public final String arabic;
    public final String transliteration;
    public final String translation;

    public DuaShareListener(DuaViewHolder owner, String arabic, String transliteration, String translation) {
        this.owner = owner;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.translation = translation;
    }

    @Override
    public final void onClick(View view) {
        DuaViewHolder holder = this.owner;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        String arabicText = this.arabic;
        Intrinsics.checkNotNullParameter(arabicText, "$arabic");
        String transliterationText = this.transliteration;
        Intrinsics.checkNotNullParameter(transliterationText, "$transliteration");
        String translationText = this.translation;
        // Dereferencing the analytics instance makes a null one fail here, before the event is
        // logged.
        holder.getAnalytics().getClass();
        Analytics.logEvent(null, "duas_dua_share_click");
        // The Arabic and transliteration are separated by one newline, and the translation follows
        // after a blank line, e.g. "A", "B", "C" becomes "A\nB\n\nC".
        holder.getShareHelper().shareText(arabicText + "\n" + transliterationText + "\n\n" + translationText, true);
    }
}
