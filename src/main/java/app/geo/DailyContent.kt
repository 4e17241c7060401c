package app.geo

import app.content.ServiceDispatchTask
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
        Single.fromCallable { ServiceDispatchTask(date, 4, app.quranRepository.source).call() as QuranIds }
            .subscribeOn(Schedulers.io())

    /** The aya and the dua of the day, together. */
    fun getForDate(date: LocalDate): Single<Pair<QuranIds?, DuaOfDay?>> =
        ayaOfDay(date).zipWith(app.dailyDuaSource.getDuaOfDay(date)) { ids, dua -> Pair<QuranIds?, DuaOfDay?>(ids, dua) }
}
