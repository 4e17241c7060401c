package app.autocomplete.handlers;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylalor.expert.feature.autocomplete.AutocompleteActivity;

import app.ui.binding.TimesDayBinding;

import common.Extensions;

/**
 * One listener serving two animations, chosen by mode. Callbacks not handled below only null-check
 * the animator.
 */
public final class AutocompleteAnimatorListener implements Animator.AnimatorListener {
    // Mode 0 notifies the activity when the animation ends; any other mode shows the root view when it starts.
    public final int mode;

    public final AutocompleteActivity activity;

    public AutocompleteAnimatorListener(AutocompleteActivity autocompleteActivity, int mode) {
        this.mode = mode;
        this.activity = autocompleteActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                Extensions.checkNotNullParameter(animator, "animator");
                return;
            default:
                Extensions.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                Extensions.checkNotNullParameter(animator, "animator");
                // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
                // reaches the activity in mode 0.
                AutocompleteActivity.onExitAnimationEnd(this.activity);
                return;
            default:
                Extensions.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                Extensions.checkNotNullParameter(animator, "animator");
                return;
            default:
                Extensions.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                Extensions.checkNotNullParameter(animator, "animator");
                return;
            default: {
                Extensions.checkNotNullParameter(animator, "animator");
                // Starting before the activity has set its binding throws instead of continuing
                // with null.
                TimesDayBinding binding = this.activity.binding;
                if (binding == null) {
                    Extensions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // fajrRow is checked under the name autocompleteRoot. It is shown as the animation
                // starts, so the animation plays on a visible view.
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.fajrRow;
                Extensions.checkNotNullExpressionValue(constraintLayout, "autocompleteRoot");
                Extensions.show(constraintLayout);
                return;
            }
        }
    }
}
