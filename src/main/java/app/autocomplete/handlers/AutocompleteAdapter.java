/*
 * Feeds a RecyclerView of place suggestions, where each row shows a place's name and a tinted
 * icon. Every accent- and case-insensitive occurrence of the current query in the name is bolded.
 * While showingHistory is true and showMyLocation is set, row 0 is a my-location entry and the
 * place rows shift down by one; otherwise rows map straight onto items. Clicks go through
 * ItemClickListener, which stores the clicked holder in lastBoundHolder and pushes the Place or
 * Unit to one of two relays. setProgressVisible then toggles the spinner inside that remembered
 * row. Callers change query, items, myLocation and showingHistory directly through the public
 * fields.
 */
package app.autocomplete.handlers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalor.expert.R;

import app.ui.binding.TimesHeaderBinding;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import place.Place;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.viewbinding.ViewBindings;


import com.jakewharton.rxrelay3.PublishRelay;

import util.ViewsKt;

public final class AutocompleteAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final PublishRelay placeClickRelay;

    public final PublishRelay myLocationClickRelay;

    public final boolean showMyLocation;
    public final LayoutInflater inflater;

    /**
     * Text to bold inside each name; a blank value leaves every name plain.
     */
    public String query = "";

    /**
     * Places backing the rows, shown as history or as search results depending on showingHistory.
     */
    public List items = CollectionsKt.emptyList();

    /**
     * Place bound to the my-location row; while null, that row shows the fixed my-location string
     * and its click goes to myLocationClickRelay.
     */
    public Place myLocation;

    /**
     * Holder of the last clicked row, set by ItemClickListener; until a first click it is null and
     * setProgressVisible does nothing.
     */
    public AutocompleteViewHolder lastBoundHolder;
    /**
     * Starts true, so the adapter counts the extra location row from the start whenever
     * showMyLocation is set.
     */
    public boolean showingHistory = true;

    public AutocompleteAdapter(Context context, PublishRelay placeClickRelay, PublishRelay myLocationClickRelay, boolean showMyLocation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placeClickRelay, "placeClickRelay");
        Intrinsics.checkNotNullParameter(myLocationClickRelay, "myLocationClickRelay");
        this.context = context;
        this.placeClickRelay = placeClickRelay;
        this.myLocationClickRelay = myLocationClickRelay;
        this.showMyLocation = showMyLocation;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null place means the my-location row. The name is "city, country", or just the city when
     * the country is empty. For matching, the name is NFD-normalized, its combining marks are
     * removed, and both it and the query are lowercased with Locale.ROOT. Offsets found in that
     * stripped text are applied to the original text. Example: name "São Paulo, Brazil" and query
     * "sao" give stripped "sao paulo, brazil", a match at 0, and a bold span over "São".
     */
    public final void bindItem(AutocompleteViewHolder autocompleteViewHolder, Place place, int iconRes, int colorRes) {
        CharSequence fullName;
        CharSequence highlightText;
        if (place != null) {
            if (place.getCountry().length() == 0) {
                fullName = place.getCity();
            } else {
                fullName = place.getCity() + ", " + place.getCountry();
            }
            TextView textView = (TextView) autocompleteViewHolder.binding.timesSkyline;
            String highlight = this.query;
            Intrinsics.checkNotNullParameter(fullName, "<this>");
            Intrinsics.checkNotNullParameter(highlight, "toHighlight");
            if (!StringsKt.isBlank(highlight)) {

                // Strip diacritics from the full name and lowercase both strings before matching.
                String normalizedFullName = Normalizer.normalize(fullName, Normalizer.Form.NFD);
                Intrinsics.checkNotNullExpressionValue(normalizedFullName, "normalize(...)");
                Pattern compile = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                String replace = compile.matcher(normalizedFullName).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replace, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

                String fullNameLowercase = replace.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(fullNameLowercase, "this as java.lang.String).toLowerCase(locale)");
                String queryLowercase = highlight.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(queryLowercase, "this as java.lang.String).toLowerCase(locale)");
                int indexOf = StringsKt.indexOf(fullNameLowercase, queryLowercase, 0, false);

                if (indexOf >= 0) {
                    SpannableString spannableString = new SpannableString(fullName);
                    int searchStart = 0;
                    // Each search resumes just past the previous match, so matches never overlap:
                    // query "aa" in "aaaa" bolds 0–2 and then 2–4.
                    while (indexOf >= 0) {
                        // The min calls keep each span within the original text's length, even
                        // when an offset from the stripped text would run past its end.
                        int spanStart = Math.min(indexOf, fullName.length());
                        int spanEnd = Math.min(highlight.length() + indexOf, fullName.length());
                        // SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge is not bolded.
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        searchStart = indexOf + queryLowercase.length();
                        indexOf = StringsKt.indexOf(fullNameLowercase, queryLowercase, searchStart, false);
                    }
                    highlightText = spannableString;
                } else {
                    highlightText = fullName;
                }
            } else {
                highlightText = fullName;
            }
            textView.setText(highlightText);
        } else {
            ((TextView) autocompleteViewHolder.binding.timesSkyline).setText(R.string.autocomple_my_location);
        }
        // Tint and image are set on every bind, so a recycled holder never keeps the icon of the
        // row it showed before.
        int color = ContextCompat.getColor(this.context, colorRes);
        ImageViewCompat.setImageTintList((ImageView) autocompleteViewHolder.binding.headerView, ColorStateList.valueOf(color));
        ((ImageView) autocompleteViewHolder.binding.headerView).setImageResource(iconRes);
        // Mode 0 routes the click to this adapter's relays; place is null for the my-location row.
        autocompleteViewHolder.itemView.setOnClickListener(new ItemClickListener(this, autocompleteViewHolder, place, 0));
    }

    /**
     * Acts only on lastBoundHolder's progress bar. If that holder has since been rebound to
     * another position, the bar changes in whichever row it now shows.
     */
    public final void setProgressVisible(boolean visible) {
        AutocompleteViewHolder autocompleteViewHolder;
        TimesHeaderBinding timesHeaderBinding;
        if (visible) {
            autocompleteViewHolder = this.lastBoundHolder;
            if (!(autocompleteViewHolder == null || (timesHeaderBinding = autocompleteViewHolder.binding) == null)) {
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) timesHeaderBinding.timesHeader;
                if (contentLoadingProgressBar != null) {
                    ViewsKt.setVisible(contentLoadingProgressBar);
                }
            }
        } else {
            autocompleteViewHolder = this.lastBoundHolder;
            if (autocompleteViewHolder != null) {
                TimesHeaderBinding timesHeaderBinding2 = autocompleteViewHolder.binding;
                ContentLoadingProgressBar progressBar;
                if (!(timesHeaderBinding2 == null || (progressBar = (ContentLoadingProgressBar) timesHeaderBinding2.timesHeader) == null)) {
                    ViewsKt.setGone(progressBar);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Search results have no extra row. Example: 3 history items with showMyLocation give 4
        // rows, while the same 3 as results give 3.
        if (!this.showingHistory) {
            return this.items.size();
        }
        return this.showMyLocation ? this.items.size() + 1 : this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AutocompleteViewHolder autocompleteViewHolder = (AutocompleteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(autocompleteViewHolder, "holder");
        boolean history = this.showingHistory;
        boolean withMyLocation = this.showMyLocation;
        // Row 0 is the location entry only when history is shown together with showMyLocation.
        if (history && withMyLocation && position == 0) {
            bindItem(autocompleteViewHolder, this.myLocation, R.drawable.ic_near_me_black_24dp, R.color.colorPrimary);
        } else if (history) {
            // With the location row present, row positions are offset by one: position 1 reads
            // items[0].
            bindItem(autocompleteViewHolder, withMyLocation ? (Place) this.items.get(position - 1) : (Place) this.items.get(position), R.drawable.ic_history_black_24dp, R.color.text_primary_50);
        } else {
            bindItem(autocompleteViewHolder, (Place) this.items.get(position), R.drawable.ic_location_city_black_24dp, R.color.text_primary_50);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = this.inflater.inflate(R.layout.list_item_autocomplete, viewGroup, false);
        int missingId = R.id.autocomplete_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.autocomplete_icon);
        if (imageView != null) {
            missingId = R.id.autocomplete_loading;
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(inflate, R.id.autocomplete_loading);
            if (contentLoadingProgressBar != null) {
                missingId = R.id.autocomplete_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.autocomplete_name);
                if (textView != null) {
                    return new AutocompleteViewHolder(new TimesHeaderBinding((ConstraintLayout) inflate, imageView, contentLoadingProgressBar, textView, 3));
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
