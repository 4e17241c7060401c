package com.sylalor.expert.app

import app.ads.InterstitialManager
import app.analytics.Analytics
import app.init.BaseApplication
import app.premium.PremiumManager
import com.sylalor.expert.shared.app.AdsInjection
import com.google.firebase.FirebaseApp
import monetization.AdsController

/**
 * The Application named in the manifest. Its services are built through app.injection.ServiceFactory.
 */
class MuslimApp : BaseApplication(), AdsInjection {

    override fun onCreate() {
        // FirebaseInitProvider does this first on a phone; a host that starts no providers needs it
        // here. A second call returns the app already made.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    // issue 12
    val inAppManager by lazy { PremiumManager(this) }

    override val adsManager: Lazy<AdsController> = lazy { InterstitialManager(this, Analytics, inAppManager, settings) }
}
