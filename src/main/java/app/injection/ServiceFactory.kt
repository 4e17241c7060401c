package app.injection

import anyip.AnyIpLoader
import app.adhan.AdhanUriResolver
import app.adhan.CalculationSettingsUpdater
import app.adhan.PrayerAlarmScheduler
import app.ads.InterstitialManager
import app.api.ApiClientFactory
import appcontext.AppContextHolder
import app.prayer.times.PrayerTimesProvider
import app.prayer.times.PrayerTimesStore
import app.prayer.util.AppHelpers
import app.premium.PremiumManager
import app.quran2.TranslationStorage
import app.storage.PrefserStore
import app.tape.FavoritesRouter
import app.unlock.UnlockChecker
import autocomplete.AutocompleteRepository
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.play_billing.k_2
import com.sylalor.expert.app.MuslimApp
import config.ConfigLoader
import data.map.BundleRecord
import data.map.DataMap
import dua.DailyDuaSource
import json.JsonConverter
import mosques.MosqueSubscriptionRepository
import place.Place
import places.PlacesRepository
import player.QuranAudioPlayer
import prayer.calc.CalculationSettings
import prefetch.HttpPrefetcher
import reminders.ReminderScheduler
import session.SessionManager
import share.ShareSigner
import sync.DataSender
import utils.AppUtils

/**
 * Centralized factory for creating services with their common dependencies.
 */
object ServiceFactory {

    /**
     * Create PrefserStore instance.
     */
    fun createPrefserStore(app: MuslimApp): PrefserStore {
        return PrefserStore(app)
    }

    /**
     * Create API client factory.
     */
    fun createApiClientFactory(app: MuslimApp): ApiClientFactory {
        return ApiClientFactory(app.httpClient)
    }

    /**
     * Create AppContextHolder.
     */
    fun createAppContextHolder(app: MuslimApp): AppContextHolder {
        return AppContextHolder(app)
    }

    /**
     * Create HttpPrefetcher.
     */
    fun createHttpPrefetcher(app: MuslimApp): HttpPrefetcher {
        return HttpPrefetcher(app.httpClient)
    }

    /**
     * Create SessionManager.
     */
    fun createSessionManager(app: MuslimApp): SessionManager {
        return SessionManager(app)
    }

    /**
     * Create PremiumManager.
     */
    fun createPremiumManager(app: MuslimApp): PremiumManager {
        return PremiumManager(app)
    }

    /**
     * Create UnlockChecker.
     */
    fun createUnlockChecker(app: MuslimApp): UnlockChecker {
        return UnlockChecker(app.inAppManager, app.settings)
    }

    /**
     * Create CalculationSettingsUpdater.
     */
    fun createCalculationSettingsUpdater(app: MuslimApp): CalculationSettingsUpdater {
        // The sendLocationSettings callback here only runs p_2(app).x(). It does not send the
        // "/place" item that the scheduler's callback below sends.
        return CalculationSettingsUpdater(
            application = app,
            calculationSettingsProvider = app.calculationProvider,
            alarmsManager = app.alarmsManager,
            sendLocationSettings = { p_2(app).x() }
        )
    }

    /**
     * Create PrayerAlarmScheduler.
     */
    fun createPrayerAlarmScheduler(app: MuslimApp): PrayerAlarmScheduler {
        // This callback sends the full "/place" item through DataSenderImpl, so a location must
        // already be stored when it fires.
        return PrayerAlarmScheduler(
            context = app,
            prayerCalculator = app.prayerCalculator,
            preferences = FavoritesRouter.getTracker(),
            sendLocationSettings = { DataSenderImpl(app)() }
        )
    }

    /**
     * Create ReminderScheduler.
     */
    fun createReminderScheduler(app: MuslimApp): ReminderScheduler {
        return ReminderScheduler(app)
    }

    /**
     * Create InterstitialManager.
     */
    fun createInterstitialManager(app: MuslimApp): InterstitialManager {
        return InterstitialManager(
            app = app,
            analytics = FavoritesRouter.getTracker(),
            inAppManager = app.inAppManager,
            settings = app.settings
        )
    }

    /**
     * Create MosqueSubscriptionRepository.
     */
    fun createMosqueSubscriptionRepository(app: MuslimApp): MosqueSubscriptionRepository {
        // The device id is read once here and passed as a value, so the repository keeps the id it
        // was given at creation.
        return MosqueSubscriptionRepository(
            context = app,
            deviceId = AppUtils.getDeviceId(app),
            httpClient = app.httpClient
        )
    }

    /**
     * Create TranslationStorage.
     */
    fun createTranslationStorage(app: MuslimApp): TranslationStorage {
        return TranslationStorage(app, app.settings)
    }

    /**
     * Create ShareSigner with custom signature.
     */
    fun createShareSigner(app: MuslimApp): ShareSigner {
        // The signature string is read when the signer is built, so a later change to
        // "share_signature" reaches only signers created afterwards.
        return ShareSigner(app, app.settings.getString("share_signature"))
    }

    /**
     * Create AdhanUriResolver with configured repository.
     */
    fun createAdhanUriResolver(app: MuslimApp): AdhanUriResolver {
        // The URL is read once at creation, so a later settings change reaches only resolvers
        // created afterwards.
        val repositoryUrl = app.settings.getString("adhans_repository_url")
        return AdhanUriResolver(app, repositoryUrl)
    }

    /**
     * Create ConfigLoader.
     */
    fun createConfigLoader(app: MuslimApp): ConfigLoader {
        return ConfigLoader(app, app.settings)
    }

    /**
     * Create the places repository, backed by the autocomplete service when it is enabled.
     */
    fun createPlacesRepository(app: MuslimApp) =
        if (app.settings.getBoolean("geoapify_enabled")) {
            // With "geoapify_enabled" off, PlacesRepository is used. The return type is inferred
            // as the common supertype of both branches, so callers cannot rely on either concrete
            // class.
            AutocompleteRepository(app.httpClient)
        } else PlacesRepository(app, app.httpClient)

    /**
     * Create QuranAudioPlayer with configured repository.
     */
    fun createQuranAudioPlayer(app: MuslimApp): QuranAudioPlayer {
        // The base URL is used directly as a prefix before "mp3/", so it needs a trailing slash.
        // For example, a base of ".../audio/" gives ".../audio/mp3/...".
        val audioBaseUrl = app.settings.getString("quran_audio_repository_url")
        return QuranAudioPlayer(app, app.quranManager, app.httpClient, audioBaseUrl)
    }

    /**
     * Create PrayerTimesStore.
     */
    fun createPrayerTimesStore(app: MuslimApp): PrayerTimesStore {
        return PrayerTimesStore(app)
    }

    /**
     * Create DailyDuaSource.
     */
    fun createDailyDuaSource(app: MuslimApp): DailyDuaSource {
        return DailyDuaSource(app)
    }

    /**
     * Create AnyIpLoader.
     */
    fun createAnyIpLoader(app: MuslimApp): AnyIpLoader {
        return AnyIpLoader(app, app.settings)
    }
}

/**
 * Implementation of location settings data sender.
 */
private class DataSenderImpl(private val app: MuslimApp) {
    /**
     * Sends the stored place and the current calculation settings as one request, then runs
     * p_2(app).x() and k_2.G(app) in that order.
     */
    operator fun invoke() {
        // This throws NullPointerException when no location has been stored, so it may only run
        // after a place exists.
        val place = AppHelpers.loadLocation()!!
        // The cast throws ClassCastException if the application context is not a MuslimApp.
        val prayerCalculator = (app.applicationContext as MuslimApp).prayerCalculator
        // Place, calculation settings and timestamp go out as one urgent "/place" data item.
        val request = n3_2.b("/place").run {
            (e as DataMap).contents.put("place", JsonConverter().toJson(place, Place::class.java))
            (e as DataMap).contents.put(
                "calculation_settings",
                JsonConverter().toJson((prayerCalculator as PrayerTimesProvider).getCalculationSettings(), CalculationSettings::class.java)
            )
            (e as DataMap).contents.put("time", System.currentTimeMillis())
            (d as BundleRecord).deadline = 0L
            a()
        }
        DataSender.send(app, request)
        p_2(app).x()
        k_2.G(app)
    }
}
