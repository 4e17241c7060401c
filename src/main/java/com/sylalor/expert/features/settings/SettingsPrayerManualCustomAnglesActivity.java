/*
 * Hosts the custom-angle settings screen. createIntent builds the explicit intent that opens it.
 * onCreate uses the root of the lazily built toolbar binding as the content view and attaches a
 * navigation click listener to that toolbar.
 */
package com.sylalor.expert.features.settings;

import app.ui.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.binding.ToolbarTertiaryBinding;


import binding.BindingFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import ma.ViewClickListener;

public final class SettingsPrayerManualCustomAnglesActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsPrayerManualCustomAnglesActivity.class);
    }

    /**
     * Created on the first getValue in onCreate, so the content view and the toolbar listener
     * share the same binding instance.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 8));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ToolbarTertiaryBinding) binding.getValue()).root);
        ((ToolbarTertiaryBinding) binding.getValue()).toolbar.setNavigationOnClickListener(new ViewClickListener(this, 17));
    }

}
