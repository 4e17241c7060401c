package app.ui.util;

import android.content.Context;

import androidx.recyclerview.widget.z_2;

/**
 * Both overrides return the same sizePx, so the two values always match.
 */
public final class FixedSizeLayoutManager extends z_2 {
    public final int $sizePx;

    public FixedSizeLayoutManager(int sizePx, Context context) {
        this.$sizePx = sizePx;
        super(context);
    }

    @Override
    public final int e() {
        return this.$sizePx;
    }

    @Override
    public final int f() {
        return this.$sizePx;
    }
}
