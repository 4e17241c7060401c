package app.quran2

import quran.model.Sura
import java.io.File
import java.util.concurrent.Callable

/**
 * Parses a downloaded translation file (same format as the bundled ones) from the source's
 * download folder.
 */
class TranslationFileLoader(val source: DailyAyaSource, val fileName: String, val kind: Int) : Callable<List<Sura>> {
    override fun call(): List<Sura> = source.readSuras(File(source.downloadDir, fileName).inputStream())
}
