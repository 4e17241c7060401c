/*
 * Shows the available Quran translations in a RecyclerView, one row per list entry. The entry
 * equal to the selected translation is marked by a visible check icon. onCreateViewHolder inflates
 * a row and wraps its child views in a binding. onBindViewHolder fills that row from its list
 * position and attaches a click handler built from the adapter, holder and translation. Rows
 * alternate background by position.
 */
package app.quran.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.autocomplete.handlers.ItemClickListener;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import utils.ViewExtensions;
import app.ui.binding.TimesCardBinding;
import androidx.core.view.ViewCompat;

import com.sylalor.expert.R;
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity;

import java.util.List;

import quran.model.Translation;

public final class QuranTranslationAdapter
extends RecyclerView.Adapter {

    public final Function1 clickListener;
    public TranslationViewHolder cachedHolder;
    public final List translations;
    public final Translation selected;
    public final LayoutInflater inflater;

    public QuranTranslationAdapter(QuranSettingsTranslationActivity quranSettingsTranslationActivity, List list, Translation selected, TranslationActionHandler actionHandler) {
		translations = list;
		this.selected = selected;
		clickListener = actionHandler;
		inflater = LayoutInflater.from(quranSettingsTranslationActivity);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		TranslationViewHolder holder = (TranslationViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		Translation translation = (Translation)this.translations.get(i);
		Intrinsics.checkNotNullParameter(translation, "translation");
		TimesCardBinding binding = holder.binding;
		binding.prayerName.setText((CharSequence)translation.getLanguageName());
		((TextView)binding.prayerNotificationType).setText((CharSequence)translation.getAuthor());
		// The selection is found with equals against the translation given at construction, so it
		// stays fixed for this adapter. A null selected marks no row, because every bound
		// translation is checked non-null above.
		boolean isChecked = Intrinsics.areEqual(translation, this.selected);
		View iconView = binding.prayerTimeRemaining;
		// Both branches set visibility because a recycled holder keeps the state of the row it
		// showed last. Without the else branch, stale check marks would remain.
		if (isChecked) {
			AppCompatImageView selectedView = (AppCompatImageView) iconView;
			Intrinsics.checkNotNullExpressionValue(selectedView, "quranTranslationSelected");
			ViewExtensions.show(selectedView);
		} else {
			AppCompatImageView selectedView = (AppCompatImageView) iconView;
			Intrinsics.checkNotNullExpressionValue(selectedView, "quranTranslationSelected");
			selectedView.setVisibility(View.GONE);
		}
		// A new listener is attached on every bind and replaces the one left by the holder's
		// previous position.
		ItemClickListener translationClickedListener = new ItemClickListener(this, holder, translation, 1);
		holder.itemView.setOnClickListener(translationClickedListener);
		// Odd positions get the divider color and even ones have their background cleared. For
		// example, positions 1 and 3 are shaded while 0 and 2 are plain. Clearing is needed for
		// the same recycling reason.
		if (i % 2 == 1) {
			holder.itemView.setBackgroundResource(R.color.divider);
		} else {
			View view = holder.itemView;
			ViewCompat.setBackground(view, null);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		View view = this.inflater.inflate(R.layout.quran_translation_item, viewGroup, false);
		// n always holds the id looked up last, so the exception below names the first child view
		// that is missing. All four views must exist before a holder is returned.
		int n = R.id.quran_translation_author;
		TextView authorView = (TextView)ViewBindings.findChildViewById(view, n);
		if (authorView != null) {
			n = R.id.quran_translation_language;
			TextView languageView = (TextView)ViewBindings.findChildViewById(view, n);
			if (languageView != null) {
				n = R.id.quran_translation_loading;
				ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar)ViewBindings.findChildViewById(view, n);
				if (loadingBar != null) {
					n = R.id.quran_translation_selected;
					AppCompatImageView selectedView = (AppCompatImageView)ViewBindings.findChildViewById(view, n);
					if (selectedView != null) {
						TimesCardBinding binding = new TimesCardBinding((ConstraintLayout)view, authorView, languageView, loadingBar, selectedView, 3);
						return new TranslationViewHolder(binding);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
	}

	@Override
	public final int getItemCount() {
		return this.translations.size();
	}
}
