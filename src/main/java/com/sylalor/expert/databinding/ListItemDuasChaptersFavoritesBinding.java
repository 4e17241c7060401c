// Generated-style view binding for layout list_item_duas_chapters_favorites.xml (this build has no view binding generator).
package com.sylalor.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sylalor.expert.R;
import com.sylalor.expert.shared.ui.SquareTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout of list_item_duas_chapters_favorites and its two child views. They
 * are looked up once by bind, so callers reach them as fields instead of calling findViewById for
 * each use.
 */
public final class ListItemDuasChaptersFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareTextView duasChaptersIndex;

  @NonNull
  public final TextView duasChaptersTitle;

  private ListItemDuasChaptersFavoritesBinding(@NonNull LinearLayout rootView, @NonNull SquareTextView duasChaptersIndex, @NonNull TextView duasChaptersTitle) {
    this.rootView = rootView;
    this.duasChaptersIndex = duasChaptersIndex;
    this.duasChaptersTitle = duasChaptersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDuasChaptersFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDuasChaptersFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so bind gets
    // the inflated root and not the parent. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_duas_chapters_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDuasChaptersFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early with id set to the first child view that could not be found,
    // so the exception names exactly that view. When both views are found, the return inside the
    // block means the throw is never reached.
    missingId: {
      id = R.id.duas_chapters_index;
      SquareTextView duasChaptersIndex = ViewBindings.findChildViewById(rootView, id);
      if (duasChaptersIndex == null) {
        break missingId;
      }

      id = R.id.duas_chapters_title;
      TextView duasChaptersTitle = ViewBindings.findChildViewById(rootView, id);
      if (duasChaptersTitle == null) {
        break missingId;
      }

      // The cast needs the view passed in to be a LinearLayout; bind on any other root throws
      // ClassCastException.
      return new ListItemDuasChaptersFavoritesBinding((LinearLayout) rootView, duasChaptersIndex, duasChaptersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
