/*
 * Holds one favourite row: it passes the binding's root to RecyclerView as itemView and keeps the
 * binding for onBindViewHolder.
 */
package garriza;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;

public final class QuranFavoriteViewHolder extends RecyclerView.ViewHolder {
    public final ContentBinding binding;

    public QuranFavoriteViewHolder(ContentBinding contentBinding) {
        super(contentBinding.root);
        this.binding = contentBinding;
    }
}
