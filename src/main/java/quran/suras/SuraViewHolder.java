/*
 * Row holder for the sura list that keeps the row's ContentBinding; the binding's root view
 * becomes the item view.
 */
package quran.suras;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;

public final class SuraViewHolder extends RecyclerView.ViewHolder {
    public final ContentBinding binding;

    public SuraViewHolder(ContentBinding contentBinding) {
        super(contentBinding.root);
        this.binding = contentBinding;
    }
}
