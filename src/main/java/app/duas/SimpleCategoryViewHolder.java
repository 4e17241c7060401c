/*
 * A minimal view holder that only keeps the ListItemDuasChaptersFavoritesBinding it was given and
 * uses that binding's root as the row view.
 */
package app.duas;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalor.expert.databinding.ListItemDuasChaptersFavoritesBinding;

public final class SimpleCategoryViewHolder extends RecyclerView.ViewHolder {
    public final ListItemDuasChaptersFavoritesBinding binding;

    public SimpleCategoryViewHolder(ListItemDuasChaptersFavoritesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
