/*
 * Binds a menu action row whose root is a MenuViewAction holding an icon and a title. bind looks
 * up both children by ID, casts the root and builds the binding, and getRoot returns that same
 * root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sylalor.expert.R;
import com.sylalor.expert.features.other.MenuViewAction;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuActionBinding implements ViewBinding {
    @NonNull
    public final MenuViewAction menuAction;

    @NonNull
    public final AppCompatImageView menuActionIcon;

    @NonNull
    public final AppCompatTextView menuActionTitle;

    /**
     * The root parameter is stored as menuAction, which is also what getRoot returns.
     */
    public MenuActionBinding(@NonNull MenuViewAction rootView,
            @NonNull AppCompatImageView menuActionIcon, @NonNull AppCompatTextView menuActionTitle) {
        this.menuAction = rootView;
        this.menuActionIcon = menuActionIcon;
        this.menuActionTitle = menuActionTitle;
    }

    @NonNull
    public static MenuActionBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, so when a child is missing the exception names
        // that ID; for example, if the icon is found but the title is absent, i is
        // menu_action_title.
        int i;
        AppCompatImageView menuActionIcon;
        i = R.id.menu_action_icon;
        menuActionIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (menuActionIcon != null) {
            i = R.id.menu_action_title;
            AppCompatTextView menuActionTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (menuActionTitle != null) {
                // Throws ClassCastException if the bound view is not a MenuViewAction, even though
                // both children were found.
                return new MenuActionBinding( (MenuViewAction) view, menuActionIcon,
                        menuActionTitle);
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    @Override
    public MenuViewAction getRoot() {
        return menuAction;
    }

}
