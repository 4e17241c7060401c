package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sylalor.expert.R;
import com.sylalor.expert.features.other.MenuViewAction;

import vb.b1_2;
import x4.a_2;

/**
 * Holds the icon and title of a MenuViewAction row. Variant 0 of TimesContentBinding stores two of
 * these.
 */
public final class MenuActionBinding implements a_2 {
    @NonNull
    public final MenuViewAction rootView;

    @NonNull
    public final AppCompatImageView menuActionIcon;

    @NonNull
    public final AppCompatTextView menuActionTitle;

    public MenuActionBinding(@NonNull MenuViewAction rootView,
            @NonNull AppCompatImageView menuActionIcon, @NonNull AppCompatTextView menuActionTitle) {
        this.rootView = rootView;
        this.menuActionIcon = menuActionIcon;
        this.menuActionTitle = menuActionTitle;
    }

    /**
     * The icon is checked before the title, and i tracks the current lookup, so the exception
     * names the first missing view. The root cast to MenuViewAction runs only once both are found.
     */
    @NonNull
    public static MenuActionBinding bind(@NonNull View view) {
        int i;
        AppCompatImageView menuActionIcon;
        i = R.id.menu_action_icon;
        menuActionIcon = (AppCompatImageView) b1_2.j(i, view);
        if (menuActionIcon != null) {
            i = R.id.menu_action_title;
            AppCompatTextView menuActionTitle = (AppCompatTextView) b1_2.j(i, view);
            if (menuActionTitle != null) {
                return new MenuActionBinding( (MenuViewAction) view, menuActionIcon,
                        menuActionTitle);
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
