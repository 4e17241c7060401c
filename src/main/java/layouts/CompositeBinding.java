package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a ConstraintLayout holding two views; kind names the layout (5: the Quran favourites
 * list, firstView its empty text, secondView its list).
 */
public final class CompositeBinding {
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public CompositeBinding(ConstraintLayout root, View firstView, View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
