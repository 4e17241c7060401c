// Generated-style view binding for layout dua_item.xml (this build has no view binding generator).
package com.sylalor.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sylalor.expert.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps the six views of one dua_item row, so the adapter fills a row without calling findViewById
 * each time.
 */
public final class DuaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView duasItemArabic;

  @NonNull
  public final ImageView duasItemFavorite;

  @NonNull
  public final TextView duasItemTranslation;

  @NonNull
  public final TextView duasItemTransliteration;

  @NonNull
  public final TextView reference;

  /**
   * Only bind calls this, and only after every one of the six lookups succeeded.
   */
  private DuaItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull TextView duasItemArabic, @NonNull ImageView duasItemFavorite, @NonNull TextView duasItemTranslation, @NonNull TextView duasItemTransliteration, @NonNull TextView reference) {
    this.rootView = rootView;
    this.card = card;
    this.duasItemArabic = duasItemArabic;
    this.duasItemFavorite = duasItemFavorite;
    this.duasItemTranslation = duasItemTranslation;
    this.duasItemTransliteration = duasItemTransliteration;
    this.reference = reference;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the item's own view for bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dua_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaItemBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was tried, which the error message
    // reports.
    int id;
    // The lookups run in a fixed order: card, Arabic text, favorite icon, translation,
    // transliteration, reference. Only the first missing view is reported, even if later ones are
    // also missing.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        // Jumps past the return to the exception at the end of the method.
        break missingId;
      }

      id = R.id.duas_item_arabic;
      TextView duasItemArabic = ViewBindings.findChildViewById(rootView, id);
      if (duasItemArabic == null) {
        break missingId;
      }

      id = R.id.duas_item_favorite;
      ImageView duasItemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (duasItemFavorite == null) {
        break missingId;
      }

      id = R.id.duas_item_translation;
      TextView duasItemTranslation = ViewBindings.findChildViewById(rootView, id);
      if (duasItemTranslation == null) {
        break missingId;
      }

      id = R.id.duas_item_transliteration;
      TextView duasItemTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (duasItemTransliteration == null) {
        break missingId;
      }

      id = R.id.reference;
      TextView reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DuaItemBinding((FrameLayout) rootView, card, duasItemArabic, duasItemFavorite, duasItemTranslation, duasItemTransliteration, reference);
    }
    // The resource name makes the message show which layout id is absent, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
