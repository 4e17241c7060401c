package app.injection

import app.adhan.AdhanUriResolver
import app.adhan.CalculationSettingsUpdater
import app.adhan.PrayerAlarmScheduler
import app.ads.InterstitialManager
import app.api.ApiClientFactory
import appcontext.AppContextHolder
import app.prayer.util.AppHelpers
import app.premium.PremiumManager
import app.quran2.TranslationStorage
import app.storage.PrefserStore
import app.tape.FavoritesRouter
import app.unlock.UnlockChecker
import autocomplete.AutocompleteRepository
import com.google.android.gms.wearable.PutDataMapRequest
import com.sylalor.expert.app.MuslimApp
import dua.DailyDuaSource
import com.google.gson.Gson as JsonConverter
import place.Place
import places.PlacesRepository
import player.QuranAudioPlayer
import prayer.calc.CalculationSettings
import reminders.ReminderScheduler
import share.ShareSigner
import sync.DataSender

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
        return ApiClientFactory(app.okHttpClient)
    }

    /**
     * Create AppContextHolder.
     */
    fun createAppContextHolder(app: MuslimApp): AppContextHolder {
        return AppContextHolder(app)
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
        // The sendLocationSettings callback does not send the "/place" item that the scheduler's
        // callback below sends.
        return CalculationSettingsUpdater(
            app,
            app.calculationProvider,
            app.alarmsManager,
            { }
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
            app,
            FavoritesRouter.getTracker(),
            app.inAppManager,
            app.settings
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
     * Create the places repository, backed by the autocomplete service when it is enabled.
     */
    fun createPlacesRepository(app: MuslimApp) =
        if (app.settings.getBoolean("geoapify_enabled")) {
            // With "geoapify_enabled" off, PlacesRepository is used. The return type is inferred
            // as the common supertype of both branches, so callers cannot rely on either concrete
            // class.
            AutocompleteRepository(app.okHttpClient)
        } else PlacesRepository(app, app.okHttpClient)

    /**
     * Create QuranAudioPlayer with configured repository.
     */
    fun createQuranAudioPlayer(app: MuslimApp): QuranAudioPlayer {
        // The base URL is used directly as a prefix before "mp3/", so it needs a trailing slash.
        // For example, a base of ".../audio/" gives ".../audio/mp3/...".
        val audioBaseUrl = app.settings.getString("quran_audio_repository_url")
        return QuranAudioPlayer(app, app.quranRepository, app.okHttpClient, audioBaseUrl)
    }

    /**
     * Create DailyDuaSource.
     */
    fun createDailyDuaSource(app: MuslimApp): DailyDuaSource {
        return DailyDuaSource(app)
    }
}

/**
 * Implementation of location settings data sender.
 */
private class DataSenderImpl(private val app: MuslimApp) {
    /**
     * Sends the stored place and the current calculation settings as one request.
     */
    operator fun invoke() {
        // This throws NullPointerException when no location has been stored, so it may only run
        // after a place exists.
        val place = AppHelpers.loadLocation()!!
        // The calculator is taken from the app instance itself.
        val prayerCalculator = app.prayerCalculator
        // Place, calculation settings and timestamp go out as one urgent "/place" data item.
        val request = PutDataMapRequest.create("/place").run {
            dataMap.putString("place", JsonConverter().toJson(place, Place::class.java))
            dataMap.putString(
                "calculation_settings",
                JsonConverter().toJson(prayerCalculator.getCalculationSettings(), CalculationSettings::class.java)
            )
            dataMap.putLong("time", System.currentTimeMillis())
            setUrgent()
            asPutDataRequest()
        }
        DataSender.send(app, request)
    }
}
