package app.duas;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TimesSectionViewsBinding;

/**
 * Holder that only keeps the binding. Its item view is binding.getRoot().
 */
public final class SimpleCategoryViewHolder extends RecyclerView.ViewHolder {
    public final TimesSectionViewsBinding binding;

    public SimpleCategoryViewHolder(TimesSectionViewsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
