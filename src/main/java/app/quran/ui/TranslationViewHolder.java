/*
 * Row holder for the translation list. It keeps the binding, whose root view, cast to
 * ConstraintLayout, becomes the holder's item view.
 */
package app.quran.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TimesCardBinding;

public final class TranslationViewHolder
extends RecyclerView.ViewHolder {

    public final TimesCardBinding binding;
    public TranslationViewHolder(TimesCardBinding binding) {
		super((ConstraintLayout) binding.rootView);
		this.binding = binding;
	}
}
