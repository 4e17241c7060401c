package com.sylalor.expert.app

import app.analytics.Analytics
import app.init.BaseApplication
import app.injection.ServiceFactory
import com.sylalor.expert.shared.app.ShareInjection
import share.ShareSigner
import com.sylalor.expert.shared.app.AdsInjection
import com.sylalor.expert.shared.app.UnlockInjection
import com.google.firebase.FirebaseApp
import com.sylalor.expert.shared.app.GeocodingRepository
import com.sylalor.expert.shared.app.Injection
import dua.DailyDuaSource
import monetization.AdsController
import component.AppComponentProvider
import app.api.ApiClientFactory
import io.flutter.embedding.engine.FlutterEngine
import app.adhan.AdhanUriResolver
import app.download.FileDownloader
import app.adhan.NotificationPermissionRequester
import app.adhan.NotificationPermissions
import app.adhan.PrayerAlarmScheduler
import reminders.ReminderScheduler
import app.geo.DailyContent
import app.hijri.RamadanCalendar
import app.prayer.times.PrayerTimesProvider
import app.prayer.times.SettingsRepository
import app.settings.CalculationSettingsProvider
import app.update.UpdateChecker

/**
 * The Application named in the manifest. Its services are built through app.injection.ServiceFactory.
 */
class MuslimApp : BaseApplication(), AdsInjection, AppComponentProvider, Injection, UnlockInjection, ShareInjection {

    override fun onCreate() {
        // FirebaseInitProvider does this first on a phone; a host that starts no providers needs it
        // here. A second call returns the app already made.
        FirebaseApp.initializeApp(this)
        super.onCreate()
        // The downloader of the adhan files (AdhanUriResolver), on the app's HTTP client
        FileDownloader.instance = FileDownloader(okHttpClient)
    }

    // Prayer times and their settings, alarms, reminders, the Times tab's services
    val prayerCalculator by lazy { PrayerTimesProvider(this) }

    val calculationProvider: CalculationSettingsProvider get() = prayerCalculator

    val alarmsManager: PrayerAlarmScheduler by lazy { ServiceFactory.createPrayerAlarmScheduler(this) }

    val reminderScheduler: ReminderScheduler by lazy { ServiceFactory.createReminderScheduler(this) }

    val adhanProvider: Lazy<AdhanUriResolver> = lazy { ServiceFactory.createAdhanUriResolver(this) }

    val ramadanCalendar by lazy { RamadanCalendar() }

    val notificationPermissions by lazy { NotificationPermissions() }

    val notificationPermissionRequester = lazy { NotificationPermissionRequester() }

    val inAppUpdateManager by lazy { UpdateChecker(this) }

    private val settingsRepo by lazy { SettingsRepository(this) }

    fun settingsRepository() = settingsRepo

    private val dailyContentSource by lazy { DailyContent(this) }

    fun dailyContent() = dailyContentSource

    val inAppManager by lazy { ServiceFactory.createPremiumManager(this) }

    override val adsManager: Lazy<AdsController> = lazy { ServiceFactory.createInterstitialManager(this) }

    override val unlockRepository by lazy { ServiceFactory.createUnlockChecker(this) }

    override fun analytics() = Analytics

    override val geocodingRepository by lazy { GeocodingRepository(this) }

    val quranRepository by lazy { ServiceFactory.createTranslationStorage(this) }

    // The Quran audio player, shared by the aya rows and the reader
    val playerManager by lazy { ServiceFactory.createQuranAudioPlayer(this) }

    override val shareManager by lazy { ServiceFactory.createShareSigner(this) }

    val dailyDuaSource by lazy { ServiceFactory.createDailyDuaSource(this) }

    override fun duaSource(): DailyDuaSource = dailyDuaSource

    override fun shareHelper(): ShareSigner = shareManager

    val analytics get() = Analytics

    // Services built through app.injection.ServiceFactory that screens across the app read
    // (places around, onboarding, city search)
    @JvmField
    val apiClientFactory: Lazy<ApiClientFactory> = lazy { ServiceFactory.createApiClientFactory(this) }

    val calculationSettingsUpdater by lazy { ServiceFactory.createCalculationSettingsUpdater(this) }

    val placesRepository by lazy { ServiceFactory.createPlacesRepository(this) }
    // The engine the Flutter-host MainActivity reuses
    private val engine by lazy { FlutterEngine(this) }

    fun getFlutterEngine(): FlutterEngine = engine
}
