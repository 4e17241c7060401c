package com.sylalor.expert.features.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylalor.expert.R;

import app.ui.binding.MenuActionBinding;

/**
 * An action row of the Menu tab (rate, share): an icon and a title, bound by MenuActionBinding.
 */
public final class MenuViewAction extends ConstraintLayout {

    private final MenuActionBinding binding;

    public MenuViewAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_menu_action, this);
        binding = MenuActionBinding.bind(this);
    }

    public MenuActionBinding getBinding() {
        return binding;
    }
}
