package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import x4.a_2;

/**
 * Pairs a LinearLayout root with its MaterialToolbar. Both are set once, at construction.
 */
public final class ToolbarTertiaryBinding implements a_2 {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarTertiaryBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

}
