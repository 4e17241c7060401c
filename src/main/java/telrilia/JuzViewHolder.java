/*
 * RecyclerView holder that keeps the row's view binding, so the adapter can reach the row's child
 * views without looking them up again.
 */
package telrilia;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TimesContentBinding;

public final class JuzViewHolder extends RecyclerView.ViewHolder {
  public final TimesContentBinding binding;

  public JuzViewHolder(@NonNull TimesContentBinding binding) {
    super(binding.getConstraintRoot());
    this.binding = binding;
  }
}
