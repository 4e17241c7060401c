/*
 * Plain holder pairing a LinearLayout root with a RecyclerView and a Toolbar, filled only through
 * the constructor. getRoot returns the root as a LinearLayout.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ListBinding(LinearLayout root, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
