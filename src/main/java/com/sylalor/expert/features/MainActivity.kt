package com.sylalor.expert.features

import android.os.Bundle
import app.ui.BaseActivity
import com.sylalor.expert.features.home.HomeActivity

/**
 * The launcher: opens what a notification asks for on top of Home, otherwise Home.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        startActivity(HomeActivity.newIntent(this, null))
        finish()
    }
}
