/*
 * Holds one autocomplete row: its root view goes to RecyclerView, and the binding keeps the icon,
 * progress bar and name views that AutocompleteAdapter fills.
 */
package app.autocomplete.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TimesHeaderBinding;

public final class AutocompleteViewHolder extends RecyclerView.ViewHolder {

    public final TimesHeaderBinding binding;

    public AutocompleteViewHolder(TimesHeaderBinding timesHeaderBinding) {
        super(timesHeaderBinding.getRoot());
        this.binding = timesHeaderBinding;
    }
}
