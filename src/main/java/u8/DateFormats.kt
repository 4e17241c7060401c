package u8

import android.content.Context
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Time formats of the prayer screens.
 */
object DateFormats {
    /** Hours and minutes in the style of the app's locale (12 or 24 hours). */
    @JvmStatic
    fun localizedTime(context: Context): DateTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(context.resources.configuration.locales[0])
}
