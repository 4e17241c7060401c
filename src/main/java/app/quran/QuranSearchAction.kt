/*
 * Routes the steps of one search screen through a single function object whose kind picks the
 * step. Kind 0 passes true to visibilityState, and kind 1 scans normalized suras for a query. Kind
 * 2 publishes results and passes false to visibilityState, kind 3 stores loaded Quran data, and
 * any other kind normalizes that data into the view model's two inputs. invoke casts its one
 * argument to whatever the chosen step expects, so a mismatched argument fails with
 * ClassCastException.
 */
package app.quran

import app.quran.view.removeDiacritics
import com.sylalor.expert.feature.quran.search.QuranSearchViewModel
import kotlin.jvm.internal.Lambda
import java.util.Locale
import quran.model.Quran
import quran.model.QuranIds
import quran.model.Sura
import kotlin.jvm.functions.Function1

// One callback class for several steps of the search pipeline, picked by kind
class QuranSearchAction(
    val viewModel: QuranSearchViewModel,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun applyQuran(quran: Quran) {
        when (kind) {
            3 -> {
                viewModel.quranData = quran
            }
            else -> {
                viewModel.run {
                    // Aya text is lowercased with the root locale and stripped of diacritics here,
                    // so that kind 1 can match a query normalized the same way with a plain
                    // contains.
                    resultsInput.accept(quran.arabics.map {
                        Sura(it.name, it.ayas.map { it.lowercase(Locale.ROOT).removeDiacritics() })
                    })
                    refreshInput.accept(quran.translations.map {
                        Sura(it.name, it.ayas.map { it.lowercase(Locale.ROOT).removeDiacritics() })
                    })
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                viewModel.visibilityState.b(true)
                Unit
            }
            1 -> {
                // The argument is a triple of Arabic suras, translation suras and the raw query; a
                // blank query skips the scan and yields an empty list.
                val (tArabics, tTranslations, _str) = p1 as Triple<List<Sura>, List<Sura>, String>
                val found: List<QuranIds> = if (_str.isNotBlank()) {
                    val arr = mutableListOf<QuranIds>()
                    val str = _str.trim().lowercase(Locale.ROOT).removeDiacritics()
                    // a code point in 1536..1760 marks the query as Arabic
                    var isArabic = false
                    run {
                        var i = 0
                        // Walks the raw query by code point, advancing one or two chars at a time,
                        // and stops at the first Arabic one; for "al-Fatiha" no code point falls
                        // in the range, so isArabic stays false.
                        while (i < _str.length) {
                            val codePoint: Int = _str.codePointAt(i)
                            if (codePoint < 1536 || codePoint >= 1761) {
                                i += Character.charCount(codePoint)
                                continue
                            } else {
                                isArabic = true
                            }
                            break
                        }
                    }
                    viewModel.settingState.b(isArabic)
                    // The scan reads back settingState's value rather than the local flag: when
                    // that value is true it searches the Arabic text, and otherwise the
                    // translations.
                    for ((suraNumber, sura) in (if (viewModel.settingState.value) tArabics else tTranslations).withIndex()) {
                        for ((ayaNumber, aya) in sura.ayas.withIndex()) {
                            if (aya.contains(str)) {
                                // Indices become 1-based numbers, so a hit in the third aya of the
                                // first sura is recorded as QuranIds(1, 3).
                                arr.add(QuranIds(suraNumber + 1, ayaNumber + 1))
                            }
                        }
                    }
                    arr
                } else {
                    emptyList()
                }
                // The found list is passed to ai.p_2.b, and whatever that returns is this step's
                // result.
                ai.p_2.b(found)
            }
            2 -> {
                viewModel.results.b(p1 as List<*>)
                viewModel.visibilityState.b(false)
                Unit
            }
            3 -> {
                applyQuran(p1 as Quran)
                Unit
            }
            else -> {
                applyQuran(p1 as Quran)
                Unit
            }
        }
    }
}
