/*
 * Pairs a LinearLayout root with a MaterialToolbar; there is no bind method, so both views are
 * given to the constructor, and getRoot returns that same LinearLayout.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
