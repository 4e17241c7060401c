package com.sylalor.expert.features.settings;

import app.ui.BaseActivity;

import android.os.Bundle;

import app.ui.binding.ToolbarTertiaryBinding;

import support.ActivityLogTag;

import binding.BindingFactory;

import lazy.LazyValue;

import lazyinit.LazyFactory;

import clicks.ViewClickListener;

/**
 * Screen with a toolbar layout. The binding is built lazily on first access in onCreate, and the
 * same instance is then reused for the navigation click listener.
 */
public final class SettingsPrayerManualCustomAnglesActivity extends BaseActivity {

    public static final ActivityLogTag Companion = new ActivityLogTag(24, 0);
    public final LazyValue binding = LazyFactory.lazy(new BindingFactory(this, 8));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ToolbarTertiaryBinding) binding.getValue()).root);
        ((ToolbarTertiaryBinding) binding.getValue()).toolbar.setNavigationOnClickListener(new ViewClickListener(this, 17));
    }

}
