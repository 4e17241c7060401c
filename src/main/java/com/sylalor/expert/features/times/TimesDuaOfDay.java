/*
 * Card for the dua of the day. setData writes the dua text and a "category - chapter" header into
 * the card's bound views and makes the card clickable with a listener that carries the dua.
 * binding is set in onFinishInflate, so setData throws if called before then.
 */
package com.sylalor.expert.features.times;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.binding.TimesCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.dua.Category;
import app.dua.Chapter;
import app.dua.DuaOfDay;

import app.duas.ItemClickListener;

public final class TimesDuaOfDay extends CardView {

    public static final int DEFAULT_VALUE = 0;
    public TimesCardBinding binding;

    public TimesDuaOfDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = TimesCardBinding.bindDuaOfDay(this);
    }

    public final void setData(DuaOfDay duaOfDay) {
        Intrinsics.checkNotNullParameter(duaOfDay, "duaOfDay");
        TimesCardBinding timesCardBinding = this.binding;
        if (timesCardBinding != null) {
            ((TextView) timesCardBinding.prayerTime).setText(duaOfDay.text);
            Category category = duaOfDay.category;
            // Category and chapter must be present. A null throws NullPointerException after the
            // new text is set, leaving the old header in place.
            Intrinsics.checkNotNull(category);
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String localizedName = category.getLocalizedName(context);
            Chapter chapter = duaOfDay.chapter;
            Intrinsics.checkNotNull(chapter);
            Context context2 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            String localizedName2 = chapter.getLocalizedName(context2);
            TimesCardBinding timesCardBinding2 = this.binding;
            if (timesCardBinding2 != null) {
                // Both names are localized with the view's context; for a category "A" and chapter
                // "B" the header reads "A - B".
                timesCardBinding2.prayerName.setText(localizedName + " - " + localizedName2);
                // Each call replaces the click listener, so a tap always acts on the latest dua
                // passed in.
                setOnClickListener(new ItemClickListener(this, 7, duaOfDay));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
