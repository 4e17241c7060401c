/*
 * Scales a view on touch: down animates it to the pressed scale, and up or cancel animates it back
 * to the released scale, both over the same duration. The listener returns false, so the event
 * still reaches the view's own handling, such as click listeners.
 */
package app.ui.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleOnTouchListener implements View.OnTouchListener {
    public final long $duration;
    public final float $pressedScale;
    public final float $releasedScale;
    public final View $viewToScale;

    public ScaleOnTouchListener(View view, float pressedScale, long duration, float releasedScale) {
        this.$viewToScale = view;
        this.$pressedScale = pressedScale;
        this.$duration = duration;
        this.$releasedScale = releasedScale;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View target = this.$viewToScale;
        Intrinsics.checkNotNullParameter(target, "$viewToScale");
        // Actions other than down, up and cancel, such as move, leave the scale as it is.
        int actionMasked = motionEvent.getActionMasked();
        long duration = this.$duration;
        // 0 = down, 1 = up, 3 = cancel
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                // A new animate() call on the same properties cancels the running press animation,
                // so a quick tap still ends at the released scale.
                target.animate().scaleX(this.$releasedScale).scaleY(this.$releasedScale).setDuration(duration).start();
            }
        } else {
            ViewPropertyAnimator animator = target.animate().scaleX(this.$pressedScale).scaleY(this.$pressedScale).setDuration(duration);
            animator.start();
        }
        return false;
    }
}
