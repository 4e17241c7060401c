/*
 * Holds a root and two separator views for the times section layouts, with variant naming the
 * layout. There is no bind method; getLinearRoot and getConstraintRoot return the root as a
 * specific layout type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TimesSectionViewsBinding implements ViewBinding {
    // Which of the merged layouts this binding holds.
    public final int variant;

    @NonNull
    public final View rootView;

    @NonNull
    public final View separatorAsr;

    @NonNull
    public final View separatorChorouq;

    public TimesSectionViewsBinding(@NonNull View rootView, @NonNull View separatorAsr,
            @NonNull View separatorChorouq, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.separatorAsr = separatorAsr;
        this.separatorChorouq = separatorChorouq;
    }

    public final LinearLayout getLinearRoot() {
        // Every branch casts the same root, so the result depends only on its real class.
        // LinearLayout and ConstraintLayout are unrelated classes, so for a given binding at most
        // one of the two getters can succeed and the other throws ClassCastException.
        int variant = this.variant;
        View root = this.rootView;
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        View root = this.rootView;
        switch (variant) {
            case 2:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
