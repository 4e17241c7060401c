/*
 * Sets the lazily made toolbar binding as its content and lets the navigation button finish the
 * activity, through ViewClickListener kind 17. Callers build its intent with createIntent.
 */
package com.sylalor.expert.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import app.ui.binding.ToolbarSecondaryBinding
import binding.BindingFactory
import ma.ViewClickListener

/**
 * The per-prayer minute corrections screen (SettingsPrayerManualCorrectionsFragment, declared in
 * its layout) under a toolbar that closes it.
 */
class SettingsPrayerManualCorrectionsActivity : BaseActivity() {
    /**
     * Made on first access, in onCreate. The casts assume that BindingFactory 7 yields a
     * ToolbarSecondaryBinding.
     */
    val binding by lazy(BindingFactory(this, 7))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView((binding as ToolbarSecondaryBinding).root)
        (binding as ToolbarSecondaryBinding).toolbar.setNavigationOnClickListener(ViewClickListener(this, 17))
    }

    companion object {
        /**
         * Lets Java call createIntent without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SettingsPrayerManualCorrectionsActivity::class.java)
    }
}
