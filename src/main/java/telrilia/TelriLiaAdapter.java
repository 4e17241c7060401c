/*
 * Adapter for the juz list. onCreateViewHolder inflates a row and checks each required child view
 * before wrapping them in a binding. onBindViewHolder fills the index, the Arabic name, the
 * starting aya and, unless translations are hidden, the translated name. The owning fragment
 * replaces the juzs field whenever new data arrives.
 */
package telrilia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.TimesContentBinding;
import com.sylalor.expert.R;
import com.sylalor.expert.shared.ui.GoldDotsDivider;
import com.sylalor.expert.shared.ui.SquareTextView;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.duas.ItemClickListener;
import quran.model.Juz;
import utils.AppUtils;

/**
 * Shows one row per juz. The list starts as EmptyList.INSTANCE. getItemCount reads juzs on every
 * call, so after replacing the list RecyclerView must be notified before rows redraw.
 */
public final class TelriLiaAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final Function1 clickListener;
  /**
   * A raw list whose elements onBindViewHolder casts to Juz, so any other element type fails with
   * ClassCastException at bind time.
   */
  public List juzs;
  public final LayoutInflater inflater;

  /**
   * The TranslationAdapter is stored as a Function1, so it must implement that interface.
   */
  public TelriLiaAdapter(@NonNull Context context, @NonNull TranslationAdapter clickListener) {
    this.juzs = EmptyList.INSTANCE;

    this.context = context;
    this.clickListener = clickListener;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return juzs.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    var holder = (JuzViewHolder) viewHolder;
    var item = (Juz) juzs.get(position);

    // Read again on every bind, so a change to this setting appears in rows as they are rebound.
    var hideTranslation = AppUtils.shouldHideTranslation(context);

    // The index shown is one-based: position 0 displays "1". The starting aya is framed as "- 22
    // -" when ayaId is 22.
    var binding = holder.binding;
    ((SquareTextView) binding.menuActionHoraireVigicalendar).setText(String.valueOf(position + 1));
    ((TextView) binding.resultHeader).setText(item.arabic.getName());
    ((TextView) binding.rootView).setText("- " + item.ayaId + " -");

    if (hideTranslation) {
      View titleTranslation = binding.resultsContainer;
      Intrinsics.checkNotNullExpressionValue(titleTranslation, "telriLiaTitleTranslation");
      // GONE, so the hidden views take no space in the row.
      titleTranslation.setVisibility(View.GONE);
      View nameTranslation = binding.prayerTimes;
      Intrinsics.checkNotNullExpressionValue(nameTranslation, "telriLiaNameTranslation");
      nameTranslation.setVisibility(View.GONE);
    } else {
      // Recycled rows may have been hidden by an earlier bind, so visibility is set back to
      // VISIBLE before the translated name is filled in.
      binding.resultsContainer.setVisibility(View.VISIBLE);
      binding.prayerTimes.setVisibility(View.VISIBLE);
      ((TextView) binding.prayerTimes).setText(item.translation.getName());
    }

    var root = binding.getConstraintRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    var index = (SquareTextView) binding.menuActionHoraireVigicalendar;
    Intrinsics.checkNotNullExpressionValue(index, "telriLiaIndex");
    // Marks the row root as the accessibility label for the index view.
    root.setLabelFor(index.getId());
    // The listener is set again on each bind, replacing the previous one, so a recycled row never
    // keeps the Juz of its earlier position.
    binding.getConstraintRoot().setOnClickListener(new ItemClickListener(this, 3, item));
  }
  
  @Override
  public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    // attachToRoot is false because RecyclerView attaches rows itself. The parent is passed only
    // so the row's layout params are resolved.
    var rootView = this.inflater.inflate(R.layout.list_item_quran_juz, parent, false);

    // Id of the child view that is looked up next, reported if it is missing
    int missingId = R.id.quran_juz_aya_id;
    var startAya = (TextView) ViewBindings.findChildViewById(rootView, R.id.quran_juz_aya_id);
    if (startAya != null) {
      missingId = R.id.quran_juz_divider;
      var dots = (GoldDotsDivider) ViewBindings.findChildViewById(rootView, R.id.quran_juz_divider);
      if (dots != null) {
        missingId = R.id.quran_juz_index;
        var juzIndex = (SquareTextView) ViewBindings.findChildViewById(rootView, R.id.quran_juz_index);
        if (juzIndex != null) {
          missingId = R.id.quran_juz_name_arabic;
          var juzName = (TextView) ViewBindings.findChildViewById(rootView, R.id.quran_juz_name_arabic);
          if (juzName != null) {
            missingId = R.id.quran_juz_name_translation;
            var juzTranslation = (TextView) ViewBindings.findChildViewById(rootView, R.id.quran_juz_name_translation);
            if (juzTranslation != null) {
              missingId = R.id.quran_juz_title_arabic;
              var juzTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.quran_juz_title_arabic);
              if (juzTitle != null) {
                missingId = R.id.quran_juz_title_translation;
                var juzTitleTranslation = (TextView) ViewBindings.findChildViewById(rootView, R.id.quran_juz_title_translation);
                if (juzTitleTranslation != null) {
                  var binding = new TimesContentBinding((ConstraintLayout) rootView, startAya, dots, juzIndex, juzName, juzTranslation, juzTitle, juzTitleTranslation);
                  return new JuzViewHolder(binding);
                }
              }
            }
          }
        }
      }
    }

    // getResourceName gives the full resource name of the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
  }
}
