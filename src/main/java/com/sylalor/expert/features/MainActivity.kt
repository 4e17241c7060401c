package com.sylalor.expert.features

import android.os.Bundle
import app.prayer.util.AppHelpers
import app.ui.BaseActivity
import com.sylalor.expert.features.home.HomeActivity
import com.sylalor.expert.features.onboarding.OnboardingActivity

/**
 * The launcher: opens what a notification asks for on top of Home, otherwise Home.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The first start, while no place is saved, goes through onboarding.
        startActivity(if (AppHelpers.loadLocation() == null) OnboardingActivity.Companion.createIntent(this) else HomeActivity.newIntent(this, null))
        finish()
    }
}
