/*
 * Holds the five views of the main navigation screen: a ConstraintLayout root, two FrameLayouts, a
 * text label and a BottomNavigationView. It has no bind or inflate method, so whoever creates it
 * must pass every view to the constructor, and getRoot hands back the root it was given.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainNavBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * Stores the references exactly as given; no lookup or type check happens here.
     */
    public MainNavBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull AppCompatTextView label,
            @NonNull FrameLayout container, @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.label = label;
        this.container = container;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
