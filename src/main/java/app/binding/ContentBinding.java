/*
 * Holds typed references to a badge, a title, a subtitle and a detail view under a
 * ConstraintLayout root. It has no lookup code of its own, so whoever constructs it must supply
 * every view.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylalor.expert.shared.ui.SquareTextView;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final SquareTextView badge;

  public final TextView title;

  public final TextView subtitle;

  public final TextView detail;

  public ContentBinding(ConstraintLayout root, SquareTextView badge, TextView title,
      TextView subtitle, TextView detail) {
    this.root = root;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  /**
   * Assigns the same five fields as the other constructor. The two overloads differ only in
   * whether title or badge comes second, which is what keeps their signatures distinct.
   */
  public ContentBinding(ConstraintLayout root, TextView title, SquareTextView badge,
      TextView subtitle, TextView detail) {
    this.root = root;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.detail = detail;
  }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
