/*
 * Holds typed references to the child views of a layout whose root is a QuranAyaView, so callers
 * avoid repeated lookups by id. The static bind method looks up each required child in a fixed
 * order. It either returns a binding with every field set or throws, naming the first id it could
 * not find. The two divider views must be present for bind to succeed, but no field keeps them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.sylalor.expert.R;
import com.sylalor.expert.feature.quran.QuranAyaView;
import com.sylalor.expert.shared.ui.GoldDotsDivider;
import com.sylalor.expert.shared.ui.SquareTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AyaBinding implements ViewBinding {
  public final QuranAyaView root;

  public final AppCompatImageView editButton;

  public final AppCompatImageView favoriteButton;

  public final Group headerGroup;

  public final SquareTextView indexText;

  public final TextView nameArabic;

  public final TextView nameTranslation;

  public final TextView nameTransliteration;

  public final AppCompatImageView playButton;

  public final AppCompatImageView shareButton;

  public AyaBinding(QuranAyaView root, AppCompatImageView editButton,
      AppCompatImageView favoriteButton, Group headerGroup, SquareTextView indexText,
      TextView nameArabic, TextView nameTranslation, TextView nameTransliteration,
      AppCompatImageView playButton, AppCompatImageView shareButton) {
    this.root = root;
    this.editButton = editButton;
    this.favoriteButton = favoriteButton;
    this.headerGroup = headerGroup;
    this.indexText = indexText;
    this.nameArabic = nameArabic;
    this.nameTranslation = nameTranslation;
    this.nameTransliteration = nameTransliteration;
    this.playButton = playButton;
    this.shareButton = shareButton;
  }

  /**
   * Each lookup searches under rootView. The labelled block is left with break at the first miss,
   * so the constructor is only reached once all eleven lookups have returned a view.
   */
  public static AyaBinding bind(View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    missingId: {
      // The dividers are checked first: if either is absent, binding fails, even though the
      // returned binding never exposes them.
      id = R.id.quran_aya_divider_end;
      GoldDotsDivider quranAyaDividerEnd = (GoldDotsDivider) ViewBindings.findChildViewById(rootView, id);
      if (quranAyaDividerEnd == null) {
        break missingId;
      }

      id = R.id.quran_aya_divider_start;
      GoldDotsDivider quranAyaDividerStart = (GoldDotsDivider) ViewBindings.findChildViewById(rootView, id);
      if (quranAyaDividerStart == null) {
        break missingId;
      }

      id = R.id.quran_aya_edit;
      AppCompatImageView editButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.quran_aya_favorite;
      AppCompatImageView favoriteButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.quran_aya_header;
      Group headerGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.quran_aya_index;
      SquareTextView indexText = (SquareTextView) ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.quran_aya_name_arabic;
      TextView nameArabic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameArabic == null) {
        break missingId;
      }

      id = R.id.quran_aya_name_translation;
      TextView nameTranslation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTranslation == null) {
        break missingId;
      }

      id = R.id.quran_aya_name_transliteration;
      TextView nameTransliteration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTransliteration == null) {
        break missingId;
      }

      id = R.id.quran_aya_play;
      AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.quran_aya_share;
      AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // rootView is cast to QuranAyaView without a check, so a root of any other type throws
      // ClassCastException here rather than the missing-view error below.
      return new AyaBinding((QuranAyaView) rootView, editButton, favoriteButton, headerGroup,
          indexText, nameArabic, nameTranslation, nameTransliteration, playButton, shareButton);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows,
    // for example, the quran_aya_share name instead of a bare number. For an id the resources do
    // not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * ViewBinding declares getRoot as returning View. The narrower return type lets callers use
     * the root as a QuranAyaView without casting.
     */
    @Override
    public QuranAyaView getRoot() {
        return root;
    }
}
