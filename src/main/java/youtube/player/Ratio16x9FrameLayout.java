/*
 * A FrameLayout whose height follows its width at a 16:9 ratio when the layout height is
 * wrap_content, and which is otherwise measured normally.
 */
package youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import runtime.Intrinsics;

public abstract class Ratio16x9FrameLayout extends FrameLayout {

    public Ratio16x9FrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a wrap_content height, force an exact 16:9 height derived from the width.
        if (getLayoutParams().height == -2) {
            // 1073741824 is MeasureSpec.EXACTLY. For example, a width of 1080 gives 1080*9/16 =
            // 607, because integer division drops the fraction.
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 9) / 16, 1073741824));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
