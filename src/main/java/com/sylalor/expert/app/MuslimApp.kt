package com.sylalor.expert.app

import app.ads.InterstitialManager
import app.analytics.Analytics
import app.init.BaseApplication
import app.quran2.TranslationStorage
import app.injection.ServiceFactory
import com.sylalor.expert.shared.app.ShareInjection
import share.ShareSigner
import app.premium.PremiumManager
import app.unlock.UnlockChecker
import com.sylalor.expert.shared.app.AdsInjection
import com.sylalor.expert.shared.app.UnlockInjection
import com.google.firebase.FirebaseApp
import com.sylalor.expert.shared.app.GeocodingRepository
import com.sylalor.expert.shared.app.Injection
import dua.DailyDuaSource
import monetization.AdsController
import component.AppComponentProvider
import app.api.ApiClientFactory
import app.injection.ServiceFactory
import io.flutter.embedding.engine.FlutterEngine

/**
 * The Application named in the manifest. Its services are built through app.injection.ServiceFactory.
 */
class MuslimApp : BaseApplication(), AdsInjection, AppComponentProvider, Injection, UnlockInjection, ShareInjection {

    override fun onCreate() {
        // FirebaseInitProvider does this first on a phone; a host that starts no providers needs it
        // here. A second call returns the app already made.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    // issue 12
    val inAppManager by lazy { PremiumManager(this) }

    override val adsManager: Lazy<AdsController> = lazy { InterstitialManager(this, Analytics, inAppManager, settings) }

    override val unlockRepository by lazy { UnlockChecker(inAppManager, settings) }

    // issue 11
    override fun analytics() = Analytics

    // issue 7
    override val geocodingRepository by lazy { GeocodingRepository(this) }

    // issue 8
    val quranRepository by lazy { TranslationStorage(this, settings) }

    // issue 9 (recitation): the Quran audio player, shared by the aya rows and the reader
    val playerManager by lazy { ServiceFactory.createQuranAudioPlayer(this) }

    override val shareManager by lazy { ShareSigner(this, settings.getString("share_signature")) }

    // issue 10
    val dailyDuaSource by lazy { DailyDuaSource(this) }

    override fun duaSource(): DailyDuaSource = dailyDuaSource

    override fun shareHelper(): ShareSigner = shareManager

    // issue 6
    val analytics get() = Analytics

    // hubs: services built through app.injection.ServiceFactory that other areas' screens read
    // (places around, onboarding, city search)
    @JvmField
    val apiClientFactory: Lazy<ApiClientFactory> = lazy { ServiceFactory.createApiClientFactory(this) }

    val calculationSettingsUpdater by lazy { ServiceFactory.createCalculationSettingsUpdater(this) }

    val placesRepository by lazy { ServiceFactory.createPlacesRepository(this) }
    // issue 14: the engine the Flutter-host MainActivity reuses
    private val engine by lazy { FlutterEngine(this) }

    fun getFlutterEngine(): FlutterEngine = engine
}
