package config

/**
 * The in-app defaults of the remote settings, used until a fetched value is active.
 */
object RemoteConfigDefaults {
    @JvmField
    val DEFAULTS: Map<String, Any> = mapOf(
        "ads_interstitial_active" to true,
        "ads_interstitial_first_after" to 2,
        "ads_interstitial_every" to 3,
        "unlock_enabled" to true,
        "geoapify_enabled" to false,
        "adhans_repository_url" to "https://example.com/adhans/",
        "quran_audio_repository_url" to "https://example.com/quran/",
        "quran_translations_repository_url" to "https://example.com/quran/translations/",
        "share_signature" to "",
        "live_video_id" to "",
    )
}
