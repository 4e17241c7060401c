/*
 * Holds the paywall's data for the activity. On lifecycle create it subscribes to the in-app
 * manager's package and premium-status streams on the main thread and republishes their values
 * through LiveData. Two Compose states hold the shown list and the chosen plan, which the activity
 * writes. A companion extension converts a package's free trial period into days.
 */
package com.sylalor.expert.feature.premium

import app.analytics.Analytics
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.premium.PremiumManager
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.Period
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.premium2.PremiumItem

class PremiumViewModel(
    tracker: Analytics,
    val inAppManager: PremiumManager
) : ViewModel(), DefaultLifecycleObserver {

    val packagesLiveData = MutableLiveData<List<PremiumItem>>()
    val purchaseResultLiveData = MutableLiveData<Boolean>()

    val packagesState = mutableStateOf<List<PremiumItem>>(emptyList())
    val selectedPackageState = mutableStateOf<PremiumItem?>(null)

    private var offeringsDisposable: Disposable? = null
    private var statusDisposable: Disposable? = null

    /**
     * Both events are logged once per view model instance, so an activity recreated by a
     * configuration change does not log them again.
     */
    init {
        tracker.logEvent(null, "premium_screen")
        tracker.logEvent(null, "premium_screen_shown")
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Empty lists are dropped and a list equal to the previous one is skipped, so the activity
        // only resets its selection when the offered packages change.
        offeringsDisposable = inAppManager.premiumState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .doOnNext { packagesLiveData.value = it }
            .subscribe()
        // Every status value, true or false, is forwarded; the activity acts only on true.
        statusDisposable = inAppManager.premiumSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { purchaseResultLiveData.value = it }
            .subscribe()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Both are nullable, so nothing is disposed if onCreate never subscribed.
        offeringsDisposable?.dispose()
        statusDisposable?.dispose()
    }

    companion object {

        // Length of the free trial in days, or -1 when the package has none
        fun Package.getFreeTrialDays(): Int {
            // If the product has no subscription options, no free trial option or no free phase,
            // the chain yields null and the function returns -1.
            val option = this.product.subscriptionOptions?.freeTrial
            val pricingPhase = option?.freePhase
            pricingPhase?.let {
                val period = it.billingPeriod
                // Units use fixed lengths: a 1-week trial gives 7, 1 month gives 30, 1 year gives
                // 365. Any other unit leaves the when and also reaches -1.
                when (period.unit) {
                    Period.Unit.DAY -> {
                        return period.value
                    }

                    Period.Unit.WEEK -> {
                        return period.value * 7
                    }

                    Period.Unit.MONTH -> {
                        return period.value * 30
                    }

                    Period.Unit.YEAR -> {
                        return period.value * 365
                    }

                    else -> Unit
                }
            }
            return -1
        }
    }

}
