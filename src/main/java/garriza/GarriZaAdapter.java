/*
 * Shows saved Quran favourites as rows with the sura number, a sura title, a verse label and an
 * optional second name line. items and quran are public and replaced from outside, and the caller
 * must notify the adapter after changing items. onCreateViewHolder inflates the row and checks
 * every required child. onBindViewHolder fills the row from the favourite at that position and the
 * quran, then attaches a click listener built from this adapter and the favourite.
 */
package garriza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ContentBinding;
import app.duas.ItemClickListener;
import model.QuranFavorite;

import com.sylalor.expert.R;
import com.sylalor.expert.shared.ui.GoldDotsDivider;
import com.sylalor.expert.shared.ui.SquareTextView;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import quran.model.Quran;

import utils.AppUtils;

import kotlin.collections.EmptyList;

public final class GarriZaAdapter extends RecyclerView.Adapter {
    /**
     * Read once in the constructor, so a later change to that setting only shows up in a newly
     * created adapter.
     */
    public final boolean hideTransliteration;
    public final LayoutInflater inflater;
    /**
     * Starts as an empty list so getItemCount returns 0 before the first assignment.
     */
    public List items;
    /**
     * Supplied by the creator; GarriZaFragment passes one that takes a sura and an aya.
     */
    public final Function2 onClick;
    /**
     * Null until assigned from outside. While it is null, the text views are left untouched.
     */
    public Quran quran;

    public GarriZaAdapter(Context context, Function2 activityLambda) {
        this.onClick = activityLambda;
        this.inflater = LayoutInflater.from(context);
        this.hideTransliteration = AppUtils.shouldHideTransliteration(context);
        this.items = EmptyList.INSTANCE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuranFavoriteViewHolder quranFavoriteViewHolder = (QuranFavoriteViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(quranFavoriteViewHolder, "holder");
        QuranFavorite favorite = (QuranFavorite) this.items.get(position);
        Quran quran = this.quran;
        // Without a quran, a recycled holder keeps whatever text its previous position showed;
        // only the click listener below is updated.
        if (quran != null) {
            int sura = favorite.sura;
            ContentBinding binding = quranFavoriteViewHolder.binding;
            binding.badge.setText(String.valueOf(sura));
            boolean hideTransliteration = this.hideTransliteration;
            String suraName = quran.getSuraName(sura, true);
            binding.title.setText(suraName);
            View root = binding.root;
            // The verse label is formatted from the quran_verse string resource with the aya
            // number as its argument.
            String string = root.getContext().getString(R.string.quran_verse, String.valueOf(favorite.aya));
            binding.detail.setText(string);
            TextView textView = binding.subtitle;
            if (hideTransliteration) {
                Intrinsics.checkNotNullExpressionValue(textView, "quranFavoriteAyaSuraTransliteration");
                // 8 is View.GONE, so the hidden line takes no space in the row.
                textView.setVisibility(8);
            } else {
                // hideTransliteration is false on this branch, so this asks for the name with
                // false, where the title above asked with true.
                textView.setText(quran.getSuraName(sura, hideTransliteration));
                textView.setVisibility(View.VISIBLE);
            }
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            SquareTextView squareTextView = binding.badge;
            Intrinsics.checkNotNullExpressionValue(squareTextView, "quranFavoriteAyaSuraIndex");
            // Marks the root as the accessibility label for the sura-number badge.
            root.setLabelFor(squareTextView.getId());
        }
        // Set on every bind, including when quran is null, so the listener always refers to the
        // favourite now at this position rather than one from an earlier bind.
        quranFavoriteViewHolder.itemView.setOnClickListener(new ItemClickListener(this, 2, favorite));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = this.inflater.inflate(R.layout.list_item_quran_favorite_aya, viewGroup, false);
        // missingId follows the child being looked up, so the exception names the first one
        // absent. The divider is only checked for presence and is not kept in the binding.
        int missingId = R.id.quran_favorite_aya_divider;
        if ((GoldDotsDivider) ViewBindings.findChildViewById(view, R.id.quran_favorite_aya_divider) != null) {
            missingId = R.id.quran_favorite_aya_sura_arabic;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.quran_favorite_aya_sura_arabic);
            if (textView != null) {
                missingId = R.id.quran_favorite_aya_sura_index;
                SquareTextView squareTextView = (SquareTextView) ViewBindings.findChildViewById(view, R.id.quran_favorite_aya_sura_index);
                if (squareTextView != null) {
                    missingId = R.id.quran_favorite_aya_sura_transliteration;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.quran_favorite_aya_sura_transliteration);
                    if (textView2 != null) {
                        missingId = R.id.quran_favorite_aya_verse;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.quran_favorite_aya_verse);
                        if (textView3 != null) {
                            // All four kept children were found, so the row's root is cast to
                            // ConstraintLayout and wrapped in a binding.
                            return new QuranFavoriteViewHolder(new ContentBinding((ConstraintLayout) view, textView, squareTextView, textView2, textView3));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
