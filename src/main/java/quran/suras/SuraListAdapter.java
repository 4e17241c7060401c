/*
 * Shows the sura list in a RecyclerView. onCreateViewHolder inflates each row, looks up its child
 * views and wraps them in a ContentBinding inside a SuraViewHolder. onBindViewHolder fills one row
 * from the Quran held in suras and attaches a SuraClickListener carrying that row's position.
 * Until suras is set the list is empty, since getItemCount reports 0 and binding does nothing.
 */
package quran.suras;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ContentBinding;

import com.sylalor.expert.R;
import com.sylalor.expert.shared.ui.GoldDotsDivider;
import com.sylalor.expert.shared.ui.SquareTextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import quran.model.Quran;
import quran.model.Sura;

import util.AppUtils;

public final class SuraListAdapter extends RecyclerView.Adapter {
    /**
     * Receives the 1-based sura number of a tapped row, via SuraClickListener.
     */
    public final Function1 onSuraClick;
    /**
     * Fixed at construction from the isTablet check; when true, bound rows show only the badge and
     * the Arabic name.
     */
    public final boolean hideTranslation;
    public final LayoutInflater inflater;
    public Quran suras;

    public SuraListAdapter(Context context, SuraCallback onSuraClick) {
        this.onSuraClick = onSuraClick;
        this.inflater = LayoutInflater.from(context);
        this.hideTranslation = AppUtils.isTablet(context);
    }

    @Override
    public final int getItemCount() {
        List list;
        Quran quran = this.suras;
        // The row count follows translations alone, so transliterations and arabics must each hold
        // at least that many entries, or binding a row throws.
        return (quran == null || (list = quran.translations) == null) ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        SuraViewHolder holder = (SuraViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Quran quran = this.suras;
        if (quran != null) {
            // The three lists are indexed in parallel, so entry i in each must describe the same
            // sura.
            Sura sura = (Sura) quran.transliterations.get(i);
            Sura sura2 = (Sura) quran.translations.get(i);
            Sura sura3 = (Sura) quran.arabics.get(i);
            String name = sura.getName();
            String name2 = sura2.getName();
            String name3 = sura3.getName();
            Intrinsics.checkNotNullParameter(name, "transliteration");
            Intrinsics.checkNotNullParameter(name2, "translation");
            Intrinsics.checkNotNullParameter(name3, "arabic");
            ContentBinding contentBinding = holder.binding;
            // The badge shows i + 1, so position 0 reads 1.
            contentBinding.badge.setText(String.valueOf(i + 1));
            TextView textView = contentBinding.detail;
            textView.setText(name);
            contentBinding.title.setText(name3);
            if (this.hideTranslation) {
                TextView quranSummaryNameTranslation = contentBinding.subtitle;
                Intrinsics.checkNotNullExpressionValue(quranSummaryNameTranslation, "quranSummaryNameTranslation");
                // 8 is View.GONE, so neither the translation nor the transliteration takes space.
                // Rows are never made visible again, which holds because hideTranslation cannot
                // change after construction.
                quranSummaryNameTranslation.setVisibility(8);
                textView.setVisibility(8);
            } else {
                contentBinding.subtitle.setText(name2);
            }
            ConstraintLayout root = contentBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            SquareTextView quranSummaryIndex = contentBinding.badge;
            Intrinsics.checkNotNullExpressionValue(quranSummaryIndex, "quranSummaryIndex");
            // Declares the row root as the accessibility label for the badge view.
            root.setLabelFor(quranSummaryIndex.getId());
            // A fresh listener per bind captures the current position, so a recycled view never
            // reports the row it showed earlier.
            holder.itemView.setOnClickListener(new SuraClickListener(this, i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = this.inflater.inflate(R.layout.list_item_quran_sura, parent, false);
        // i2 always holds the id of the lookup in progress, so the exception below names the first
        // child that is missing.
        int i2 = R.id.quran_summary_divider;
        GoldDotsDivider goldDotsDivider = (GoldDotsDivider) ViewBindings.findChildViewById(inflate, R.id.quran_summary_divider);
        if (goldDotsDivider != null) {
            i2 = R.id.quran_summary_index;
            SquareTextView squareTextView = (SquareTextView) ViewBindings.findChildViewById(inflate, R.id.quran_summary_index);
            if (squareTextView != null) {
                i2 = R.id.quran_summary_name_arabic;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.quran_summary_name_arabic);
                if (textView != null) {
                    i2 = R.id.quran_summary_name_translation;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.quran_summary_name_translation);
                    if (textView2 != null) {
                        i2 = R.id.quran_summary_name_transliteration;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.quran_summary_name_transliteration);
                        if (textView3 != null) {
                            // The divider is only checked for presence; it is not handed to
                            // ContentBinding.
                            return new SuraViewHolder(new ContentBinding((ConstraintLayout) inflate, squareTextView, textView, textView2, textView3));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
