/*
 * One click listener shared by two adapters, where the mode given at construction decides how the
 * stored adapter, holder and payload are cast. Mode 0 serves AutocompleteAdapter: it remembers the
 * clicked holder, then emits the Place, or Unit for a null place, on the matching relay. Any other
 * mode serves QuranTranslationAdapter: it caches the holder and invokes the adapter's click
 * callback with the Translation. If the stored objects do not match the mode, the casts fail with
 * a ClassCastException only when the view is clicked.
 */
package app.autocomplete.handlers;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import place.Place;

import app.quran.ui.QuranTranslationAdapter;
import app.quran.ui.TranslationViewHolder;

import quran.model.Translation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;
    public final Parcelable extra;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, Parcelable parcelable, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.holder = viewHolder;
        this.extra = parcelable;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Parcelable parcelable = this.extra;
        RecyclerView.ViewHolder viewHolder = this.holder;
        RecyclerView.Adapter adapter = this.owner;
        switch (mode) {
            case 0:
                AutocompleteAdapter autocompleteAdapter = (AutocompleteAdapter) adapter;
                AutocompleteViewHolder autocompleteViewHolder = (AutocompleteViewHolder) viewHolder;
                Place place = (Place) parcelable;
                Intrinsics.checkNotNullParameter(autocompleteAdapter, "this$0");
                Intrinsics.checkNotNullParameter(autocompleteViewHolder, "$holder");
                // The holder is recorded before the relay fires, so a subscriber that reacts by
                // calling setProgressVisible already reaches this row.
                autocompleteAdapter.lastBoundHolder = autocompleteViewHolder;
                if (place != null) {
                    autocompleteAdapter.placeClickRelay.accept(place);
                    return;
                } else {
                    autocompleteAdapter.myLocationClickRelay.accept(Unit.INSTANCE);
                    return;
                }
            default:
                QuranTranslationAdapter quranTranslationAdapter = (QuranTranslationAdapter) adapter;
                TranslationViewHolder translationViewHolder = (TranslationViewHolder) viewHolder;
                Translation translation = (Translation) parcelable;
                Intrinsics.checkNotNullParameter(quranTranslationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(translationViewHolder, "$holder");
                // Unlike the place in mode 0, a null translation is rejected here with an
                // exception.
                Intrinsics.checkNotNullParameter(translation, "$translation");
                quranTranslationAdapter.cachedHolder = translationViewHolder;
                quranTranslationAdapter.clickListener.invoke(translation);
                return;
        }
    }
}
