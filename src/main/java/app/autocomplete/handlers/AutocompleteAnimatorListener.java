/*
 * Animator callbacks for AutocompleteActivity, with the behavior picked by a mode number fixed at
 * construction. In mode 0 the listener calls the activity's onExitAnimationEnd when the animation
 * ends. In any other mode it makes the activity's root layout visible when the animation starts.
 * Cancel and repeat do nothing beyond the non-null check in either mode.
 */
package app.autocomplete.handlers;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylalor.expert.feature.autocomplete.AutocompleteActivity;

import app.ui.binding.ActivityAutocompleteBinding;

import util.ViewsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteAnimatorListener implements Animator.AnimatorListener {
    // Mode 0 notifies the activity when the animation ends; any other mode shows the root view when it starts.
    public final int mode;

    /**
     * Activity whose binding and exit hook the callbacks use.
     */
    public final AutocompleteActivity activity;

    public AutocompleteAnimatorListener(AutocompleteActivity autocompleteActivity, int mode) {
        this.mode = mode;
        this.activity = autocompleteActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                AutocompleteActivity.onExitAnimationEnd(this.activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                ActivityAutocompleteBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The root is shown as the animation starts, so the animation plays on a visible
                // view.
                ConstraintLayout constraintLayout = binding.autocompleteRoot;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "autocompleteRoot");
                ViewsKt.setVisible(constraintLayout);
                return;
            }
        }
    }
}
