package language

/** The app's languages, in the order the language list shows them. */
enum class AppLanguage(@JvmField val code: String) {
    ENGLISH("en"),
    FRENCH("fr"),
    ARABIC("ar"),
    GERMAN("de"),
    INDONESIAN("in"),
    MALAY("ms"),
    RUSSIAN("ru"),
    AZERBAIJANI("az"),
}
