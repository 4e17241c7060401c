/*
 * Wraps a view and its container together with an integer kind. getRoot casts the wrapped view to
 * RecyclerView and asRecyclerView casts the container. Either call throws ClassCastException when
 * the object is some other view type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ViewRef implements ViewBinding {
  public final int kind;

  public final ViewGroup container;

  public final View view;

  public ViewRef(int kind, View view, ViewGroup container) {
    this.kind = kind;
    this.container = container;
    this.view = view;
  }

  /**
   * ViewBinding declares View as the return type. Narrowing it to RecyclerView moves the cast here
   * instead of leaving it to every call site.
   */
  @Override
  public RecyclerView getRoot() {
    return (RecyclerView) view;
  }

  public RecyclerView asRecyclerView() {
    switch (kind) {
      case 0: return (RecyclerView)container;
      case 1: return (RecyclerView)container;
      default: return (RecyclerView)container;
    }
  }

}
