package app.quran2

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import quran.model.Sura
import java.io.File
import java.io.InputStream

/**
 * Reads the Quran data files: the bundled assets (translations list, juz starts, aya of the day,
 * sura texts) and the translation files downloaded into downloadDir. A sura text file is a JSON
 * list of {"name", "verses"}, one entry per sura in order.
 */
class DailyAyaSource(val context: Context) {
    val jsonMapper = Gson()

    val downloadDir: File = File(context.filesDir, "quran")

    /** The suras of a bundled text, read on the io scheduler. */
    fun loadAsset(name: String): Single<List<Sura>> =
        Single.fromCallable { readSuras(context.assets.open(name)) }.subscribeOn(Schedulers.io())

    fun readSuras(input: InputStream): List<Sura> = input.reader(Charsets.UTF_8).buffered().use {
        jsonMapper.fromJson(it, TypeToken.getParameterized(List::class.java, Sura::class.java)) as List<Sura>
    }
}
