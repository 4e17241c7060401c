// Generated-style view binding for layout activity_duas_list.xml (this build has no view binding generator).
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
 * Holds the views of activity_duas_list that the code reads, found once in bind so callers do not
 * look them up again.
 */
public final class ActivityDuasListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView secondaryView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDuasListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView secondaryView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuasListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the inflated view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand below, so bind always gets
    // the layout's own root and not the parent. The parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_duas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuasListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a failed lookup it still names the missing view.
    int id;
    missingId: {
      id = R.id.secondary_view;
      RecyclerView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        // Leaving the labelled block skips the constructor and goes to the exception below.
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDuasListBinding((LinearLayout) rootView, secondaryView, toolbar);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
