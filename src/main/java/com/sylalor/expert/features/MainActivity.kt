package com.sylalor.expert.features

import android.os.Bundle
import app.home.MainActionHandler
import app.prayer.util.AppHelpers
import app.ui.BaseActivity
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.features.home.HomeActivity
import com.sylalor.expert.features.onboarding.OnboardingActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.time.LocalDate

/**
 * The launcher: opens what a notification asks for on top of Home, otherwise Home.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val app = application as MuslimApp
        // The first start, while no place is saved, goes through onboarding.
        when {
            AppHelpers.loadLocation() == null -> startActivity(OnboardingActivity.Companion.newIntent(this))
            // The daily notifications (DailyNotificationBuilder) name what they show by action;
            // MainActionHandler opens it on top of Home and finishes this activity.
            intent.action == "AYA_OF_DAY_ACTION" -> {
                destroySubscriptions.add(app.dailyContent().ayaOfDay(LocalDate.now()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MainActionHandler(this, 0)::invoke, MainActionHandler(this, 1)::invoke))
                return
            }
            intent.action == "DUA_OF_DAY_ACTION" -> {
                destroySubscriptions.add(app.dailyDuaSource.getDuaOfDay(LocalDate.now()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MainActionHandler(this, 2)::invoke, MainActionHandler(this, 3)::invoke))
                return
            }
            else -> startActivity(HomeActivity.newIntent(this, null))
        }
        finish()
    }
}
