/*
 * Holds the premium Menu row's root, badge text, icon and title, so the row's views can be set
 * without repeated lookups. It has no inflate or bind method, so the views must come already found
 * from whoever calls the constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The premium row of the Menu tab (list_item_menu_premium): badge, icon and title.
 */
public final class MenuPremiumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView menuPremiumBadge;

    @NonNull
    public final AppCompatImageView menuPremiumIcon;

    @NonNull
    public final AppCompatTextView menuPremiumTitle;

    /**
     * Every field is final and set once here. getRoot returns the same ConstraintLayout passed in
     * as rootView.
     */
    public MenuPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView menuPremiumBadge,
            @NonNull AppCompatImageView menuPremiumIcon, @NonNull AppCompatTextView menuPremiumTitle) {
        this.rootView = rootView;
        this.menuPremiumBadge = menuPremiumBadge;
        this.menuPremiumIcon = menuPremiumIcon;
        this.menuPremiumTitle = menuPremiumTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
