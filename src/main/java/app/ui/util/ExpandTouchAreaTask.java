/*
 * Measures the view's current hit rectangle, grows it outward by the stored amounts and installs
 * it as the parent's touch delegate. The rectangle is read when the task runs, so it only has real
 * bounds once the view has been laid out.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Widens a view's touch area, inside the given parent, by the given pixel amounts on each side.
 */
public final class ExpandTouchAreaTask implements Runnable {
    public final int $bottom;
    public final int $left;
    public final ViewGroup $parentView;
    public final int $right;
    public final int $top;
    public final View $this_expandViewHitAreaBy;

    public ExpandTouchAreaTask(View view, int left, int top, int right, int bottom, ViewGroup parentView) {
        this.$this_expandViewHitAreaBy = view;
        this.$left = left;
        this.$top = top;
        this.$right = right;
        this.$bottom = bottom;
        this.$parentView = parentView;
    }

    @Override
    public final void run() {
        View view = this.$this_expandViewHitAreaBy;
        Intrinsics.checkNotNullParameter(view, "$this_expandViewHitAreaBy");
        ViewGroup viewGroup = this.$parentView;
        Intrinsics.checkNotNullParameter(viewGroup, "$parentView");
        // getHitRect reports bounds in the direct parent's coordinates, so parentView must be that
        // parent. For example, (10,10,50,50) with 8 on each side becomes (2,2,58,58).
        Rect rect = new Rect();
        view.getHitRect(rect);
        rect.left -= this.$left;
        rect.top -= this.$top;
        rect.right += this.$right;
        rect.bottom += this.$bottom;
        // A ViewGroup keeps one touch delegate, so this replaces any delegate set on the parent
        // before.
        viewGroup.setTouchDelegate(new TouchDelegate(rect, view));
    }
}
