package dua

import android.content.Context
import app.dua.Category
import app.dua.DuaOfDay
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate

/**
 * The duas of the bundled asset "duas.json" (a JSON list of categories, each with its chapters and
 * their duas, in the keys the app.dua models name) and the dua of the day: line dayOfYear - 1 of
 * the asset "dua_of_day.txt" names it as "categoryId:chapterId:duaId".
 */
class DailyDuaSource(val context: Context) {

    private val categories: Single<List<Category>> = Single.fromCallable {
        context.assets.open("duas.json").reader(Charsets.UTF_8).use {
            Gson().fromJson<List<Category>>(it, object : TypeToken<List<Category>>() {}.type)
        }
    }.subscribeOn(Schedulers.io()).cache()

    /** The categories, read once. */
    fun load(): Single<List<Category>> = categories

    /** The dua of the given day, with its category, chapter and text in the app's language. */
    fun getDuaOfDay(date: LocalDate = LocalDate.now()): Single<DuaOfDay> = Single.fromCallable {
        context.assets.open("dua_of_day.txt").bufferedReader(Charsets.UTF_8).use { it.readLines()[date.dayOfYear - 1] }
    }.subscribeOn(Schedulers.io()).zipWith(load()) { line, categories ->
        val (categoryId, chapterId, duaId) = line.split(":").map { it.toInt() }
        val category = categories.first { it.id == categoryId }
        val chapter = category.chapters.first { it.id == chapterId }
        val dua = chapter.items.first { it.id == duaId }
        DuaOfDay(categoryId, chapterId, duaId, category, chapter, dua.getLocalizedName(context))
    }
}
