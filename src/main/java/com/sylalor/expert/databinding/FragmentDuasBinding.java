// Generated-style view binding for layout fragment_duas.xml (this build has no view binding generator).
package com.sylalor.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.sylalor.expert.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the toolbar and the category list of fragment_duas to typed fields, found once in bind.
 */
public final class FragmentDuasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar duasToolbar;

  @NonNull
  public final RecyclerView duasCategories;

  /**
   * Only bind reaches this, so both fields are set to views that exist.
   */
  private FragmentDuasBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar duasToolbar, @NonNull RecyclerView duasCategories) {
    this.rootView = rootView;
    this.duasToolbar = duasToolbar;
    this.duasCategories = duasCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuasBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so bind receives the layout
    // root itself. A null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.fragment_duas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuasBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the exception can name the view that was missing.
    int id;
    // The toolbar is checked before the list, so if both are missing, the toolbar's id is the one
    // reported.
    missingId: {
      id = R.id.duas_toolbar;
      MaterialToolbar duasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (duasToolbar == null) {
        // Leaves the block and goes straight to the exception below.
        break missingId;
      }

      id = R.id.duas_categories;
      RecyclerView duasCategories = ViewBindings.findChildViewById(rootView, id);
      if (duasCategories == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, the cast throws ClassCastException.
      return new FragmentDuasBinding((LinearLayout) rootView, duasToolbar, duasCategories);
    }
    // Resolves the id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
