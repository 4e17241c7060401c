/*
 * Smooth scroller that returns the constructor value as its snap preference on both axes.
 * LinearSmoothScroller reads -1 as snap to start, 0 as snap to any and 1 as snap to end.
 */
package app.ui.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FixedSizeLayoutManager extends LinearSmoothScroller {
    public final int $sizePx;

    public FixedSizeLayoutManager(int sizePx, Context context) {
        super(context);
        this.$sizePx = sizePx;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return this.$sizePx;
    }

    @Override
    public final int getHorizontalSnapPreference() {
        return this.$sizePx;
    }
}
