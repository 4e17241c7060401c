package com.sylalor.expert.features.settings

import android.os.Bundle
import app.ui.BaseActivity
import app.ui.binding.ToolbarLayoutBinding
import binding.BindingFactory
import ma.ViewClickListener

/**
 * The settings screen (SettingsFragment, declared in its layout) under a toolbar that closes it.
 */
class SettingsActivity : BaseActivity() {
    val binding by lazy(BindingFactory(this, 6))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView((binding as ToolbarLayoutBinding).root)
        (binding as ToolbarLayoutBinding).toolbar.setNavigationOnClickListener(ViewClickListener(this, 17))
    }
}
