/*
 * Click handler bound to one list row: it keeps the adapter and the row position given at bind
 * time, and reports that row's sura number to the adapter's onSuraClick callback.
 */
package quran.suras;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SuraClickListener implements View.OnClickListener {
    public final SuraListAdapter adapter;
    public final int position;

    public SuraClickListener(SuraListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SuraListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Sura numbers are 1-based, adapter positions are 0-based
        adapter.onSuraClick.invoke(Integer.valueOf(this.position + 1));
    }
}
