/*
 * Drives a RecyclerView with one row kind, fixed for each adapter instance. The context-only
 * constructor makes a category list whose items stay empty until the public items field is
 * replaced; the two-argument constructor makes a chapter list over the given chapters. Creation
 * inflates the matching layout and wraps it in CategoryViewHolder or ChapterViewHolder. Binding
 * casts the holder and the item back to that same kind and attaches an ItemClickListener whose
 * type code equals the viewType.
 */
package app.duas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalor.expert.R;
import com.sylalor.expert.shared.ui.GoldDotsDivider;
import com.sylalor.expert.shared.ui.SquareTextView;

import app.dua.Category;
import app.dua.Chapter;
import app.ui.binding.TimesHeaderBinding;
import app.ui.binding.TimesSectionViewsBinding;
import androidx.viewbinding.ViewBindings;
import utils.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

import java.util.Collections;
import java.util.List;

// viewType 0 lists duas categories, 1 lists the chapters of a category
public final class DuasAdapter extends RecyclerView.Adapter {
    /**
     * Set by the constructor and never changed, so every holder this adapter creates and binds is
     * of one kind; the itemViewType that RecyclerView passes in is not consulted.
     */
    public final int viewType;
    public final LayoutInflater inflater;
    /**
     * Holds Category objects when viewType is 0 and Chapter objects when it is 1; the casts in
     * onBindViewHolder assume this.
     */
    public List items;

    public DuasAdapter(Context context) {
        super();
        this.viewType = 0;
        this.inflater = LayoutInflater.from(context);
        this.items = Collections.emptyList();
    }

    @Override
    public final int getItemCount() {
        // Both kinds count the same list, so the row count is items.size(), which is 0 for a fresh
        // category adapter.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        int adapterType = this.viewType;
        LayoutInflater layoutInflater = this.inflater;
        switch (adapterType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = layoutInflater.inflate(R.layout.list_item_duas_category, parent, false);
                // missingId is moved forward before each lookup, so the exception below names the
                // first child that was not found, e.g. the title id when only the icon exists.
                int missingId = R.id.duas_category_icon;
                ImageView duas_category_icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.duas_category_icon);
                if (duas_category_icon != null) {
                    missingId = R.id.duas_category_title;
                    TextView duas_category_title = (TextView) ViewBindings.findChildViewById(inflate, R.id.duas_category_title);
                    if (duas_category_title != null) {
                        return new CategoryViewHolder(new TimesSectionViewsBinding((LinearLayout) inflate, duas_category_icon, duas_category_title, 3));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View chapterView = layoutInflater.inflate(R.layout.list_item_duas_chapters, parent, false);
                int missingChapterId = R.id.duas_chapters_divider;
                GoldDotsDivider duas_chapters_divider = (GoldDotsDivider) ViewBindings.findChildViewById(chapterView, R.id.duas_chapters_divider);
                if (duas_chapters_divider != null) {
                    missingChapterId = R.id.duas_chapters_index;
                    SquareTextView duas_chapters_index = (SquareTextView) ViewBindings.findChildViewById(chapterView, R.id.duas_chapters_index);
                    if (duas_chapters_index != null) {
                        missingChapterId = R.id.duas_chapters_title;
                        TextView duas_chapters_title = (TextView) ViewBindings.findChildViewById(chapterView, R.id.duas_chapters_title);
                        if (duas_chapters_title != null) {
                            return new ChapterViewHolder(new TimesHeaderBinding((ConstraintLayout) chapterView, duas_chapters_divider, duas_chapters_index, duas_chapters_title, 4));
                        }
                    }
                }
                // Thrown when any of the three chapter children (divider, index, title, checked in
                // that order) is missing, naming the first one not found.
                throw new NullPointerException("Missing required view with ID: ".concat(chapterView.getResources().getResourceName(missingChapterId)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(holder, "holder");
                // The item must be a Category here; a Chapter in items while viewType is 0 throws
                // ClassCastException.
                Category category = (Category) this.items.get(position);
                Intrinsics.checkNotNullParameter(category, "category");
                Context iconContext = holder.getContext();
                Intrinsics.checkNotNullExpressionValue(iconContext, "<get-context>(...)");
                // The icon is picked by row position, not by the category itself, so row 3 always
                // shows the fourth entry of iconResIds whatever category sits there.
                Drawable drawable = ViewExtensions.getDrawableCompat(holder.iconResIds[position], iconContext);
                TimesSectionViewsBinding binding = holder.binding;
                ((ImageView) binding.separatorAsr).setImageDrawable(drawable);
                TextView textView = (TextView) binding.separatorChorouq;
                Context titleContext = holder.getContext();
                Intrinsics.checkNotNullExpressionValue(titleContext, "<get-context>(...)");
                textView.setText(category.getLocalizedName(titleContext));
                // A new listener is set on every bind, replacing the one a recycled row carried
                // from its previous position; type 0 makes a click open the chapters of this
                // category.
                binding.getLinearRoot().setOnClickListener(new ItemClickListener(holder, 0, category));
                // Odd rows get the divider colour and even rows get no background, e.g. positions
                // 0, 1, 2 give none, colour, none. The else branch is needed because a recycled
                // row may still carry the colour from an odd position.
                if (position % 2 == 1) {
                    binding.getLinearRoot().setBackgroundColor(holder.dividerColor);
                } else {
                    LinearLayout it = binding.getLinearRoot();
                    ViewCompat.setBackground(it, null);
                }
                LinearLayout it2 = binding.getLinearRoot();
                Intrinsics.checkNotNullExpressionValue(it2, "getRoot(...)");
                ImageView imageView = (ImageView) binding.separatorAsr;
                Intrinsics.checkNotNullExpressionValue(imageView, "duasCategoryIcon");
                ViewExtensions.setLabelFor(it2, imageView);
                return;
            default:
                ChapterViewHolder chapterHolder = (ChapterViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(chapterHolder, "holder");
                Chapter chapter = (Chapter) this.items.get(position);
                Intrinsics.checkNotNullParameter(chapter, "chapter");
                TimesHeaderBinding chapterBinding = chapterHolder.binding;
                ((SquareTextView) chapterBinding.timesHeader).setText(String.valueOf(position + 1));
                TextView chapterTitle = (TextView) chapterBinding.timesSkyline;
                Context chapterContext = chapterBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(chapterContext, "<get-context>(...)");
                chapterTitle.setText(chapter.getLocalizedName(chapterContext));
                // Type 1 logs a chapter click and opens that chapter's duas; clicks are set on
                // getRoot(), while the label link below uses getConstraintRoot().
                chapterBinding.getRoot().setOnClickListener(new ItemClickListener(chapterHolder, 1, chapter));
                ConstraintLayout it3 = chapterBinding.getConstraintRoot();
                Intrinsics.checkNotNullExpressionValue(it3, "getRoot(...)");
                SquareTextView squareTextView = (SquareTextView) chapterBinding.timesHeader;
                Intrinsics.checkNotNullExpressionValue(squareTextView, "duasChaptersIndex");
                ViewExtensions.setLabelFor(it3, squareTextView);
                return;
        }
    }

    /**
     * Makes a chapter list that uses the given list directly; context and chapters throw if null,
     * which the category constructor does not check.
     */
    public DuasAdapter(Context context, List chapters) {
        super();
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        this.items = chapters;
        this.inflater = LayoutInflater.from(context);
    }
}
