package app.geo

import app.dua.DuaOfDay
import com.sylalor.expert.app.MuslimApp
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import quran.model.QuranIds
import java.time.LocalDate

/**
 * The aya and the dua of a day (the Times tab's cards and the daily reminders), read from the
 * bundled day-of-year lists ("aya_of_day.txt" and "dua_of_day.txt").
 */
class DailyContent(val app: MuslimApp) {

    /** The aya of the day, as sura and aya ids. */
    fun ayaOfDay(date: LocalDate): Single<QuranIds> =
        Single.fromCallable {
            // Line dayOfYear - 1 reads "sura:aya", e.g. "2:255".
            val line = app.assets.open("aya_of_day.txt").bufferedReader(Charsets.UTF_8).use { it.readLines()[date.dayOfYear - 1] }
            val split = line.split(":")
            QuranIds(split[0].toInt(), split[1].toInt())
        }
            .subscribeOn(Schedulers.io())

    /** The aya and the dua of the day, together. */
    fun getForDate(date: LocalDate): Single<Pair<QuranIds?, DuaOfDay?>> =
        ayaOfDay(date).zipWith(app.dailyDuaSource.getDuaOfDay(date)) { ids, dua -> Pair<QuranIds?, DuaOfDay?>(ids, dua) }
}
