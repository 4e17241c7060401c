package app.quran2

import android.content.Context
import app.remoteconfig.RemoteConfigReader
import app.widget.AppContainer
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.init.BaseApplication
import okhttp3.Request
import java.io.File
import java.io.IOException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import quran.model.Quran
import quran.model.Sura
import quran.model.Translation

/**
 * The Quran text the app shows: the Arabic and transliteration texts with the chosen translation.
 * The chosen translation is the one saved under "quran_translation_filename" (the bundled one
 * unless another was picked); every pick pushed to selectionRelay reloads the text.
 */
class TranslationStorage(context: Context, val settings: RemoteConfigReader) {
    @JvmField
    val source = DailyAyaSource(context.applicationContext)

    /** The translation to show. */
    @JvmField
    val selectionRelay: BehaviorRelay<Translation> = BehaviorRelay.create()

    /** The suras of the chosen translation, once loaded. */
    @JvmField
    val quranConsumer: BehaviorRelay<List<Any>> = BehaviorRelay.create()

    /** The Quran to show: translation, transliteration and Arabic. */
    @JvmField
    val repository: BehaviorRelay<Quran> = BehaviorRelay.create()

    val listConsumer: BehaviorRelay<Quran> get() = repository

    init {
        selectionRelay.switchMap { QuranEventHandler(this, 1).invoke(it) as Observable<List<Sura>> }
            .subscribe({ QuranEventHandler(this, 2).invoke(it) }, { it.printStackTrace() })
        Observable.combineLatest(
            quranConsumer,
            source.loadAsset(TRANSLITERATION).toObservable(),
            source.loadAsset(ARABIC).toObservable(),
        ) { translation, transliteration, arabic -> listOf(translation, transliteration, arabic) }
            .subscribe({ QuranEventHandler(this, 3).invoke(it) }, { it.printStackTrace() })

        val filename = AppContainer.preferences.getValue("quran_translation_filename", Translations.DEFAULT.filename, String::class.java) as String
        if (filename == Translations.DEFAULT.filename) {
            selectionRelay.accept(Translations.DEFAULT)
        } else {
            // A downloaded translation: its entry comes from the bundled translations list.
            Single.fromCallable { AssetDataLoader(source, 0).call() as List<Translation> }
                .map { list -> list.firstOrNull { it.filename == filename } ?: Translations.DEFAULT }
                .subscribeOn(Schedulers.io())
                .subscribe({ selectionRelay.accept(it) }, { it.printStackTrace() })
        }
    }

    /**
     * Downloads the translation file filename into source.downloadDir from the server named by
     * the remote-config key "quran_translations_repository_url"; completes once it is written.
     */
    fun download(filename: String): Observable<Any> = Completable.fromAction {
        val request = Request.Builder().url(settings.getString("quran_translations_repository_url") + filename).build()
        (source.context.applicationContext as BaseApplication).okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("translation download failed: " + response.code)
            source.downloadDir.mkdirs()
            File(source.downloadDir, filename).outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
    }.subscribeOn(Schedulers.io()).toObservable()

    companion object {
        const val ARABIC = "quran/arabic"
        const val TRANSLITERATION = "quran/transliteration"

        /** [translation, transliteration, arabic] sura lists as one Quran. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toDisplayList(list: List<Any?>): Quran =
            Quran(list[0] as List<Sura>, list[1] as List<Sura>, list[2] as List<Sura>)
    }
}
