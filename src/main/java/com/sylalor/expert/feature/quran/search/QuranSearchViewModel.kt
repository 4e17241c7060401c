/*
 * Searches the loaded Quran for a typed query and publishes the matching aya ids as Compose state.
 * The repository stream stores the Quran and then fires refreshInput. combineLatest waits for that
 * signal, the seeded resultsInput and a query debounced by 300 ms, then searches off the main
 * thread and writes the results on it. The query saved when a result was clicked is restored at
 * start and fed in, so the previous search reruns once the data has loaded.
 */
package com.sylalor.expert.feature.quran.search

import app.analytics.Analytics
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.schedulers.Schedulers
import quran.model.QuranIds
import quran.model.Sura
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sylalor.expert.app.MuslimApp
import utils.AppUtils.shouldHideTranslation as loadSearchOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.subscribeBy
import quran.model.Quran
import app.widget.AppContainer.preferences
import app.tape.FavoritesRouter
import utils.app
import java.util.concurrent.TimeUnit

class QuranSearchViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    /**
     * Set by the repository stream before refreshInput fires, so a search sees it as soon as one
     * can run.
     */
    var quranData: Quran? = null
    val queryInput = BehaviorRelay.create<String>()
    /**
     * combineLatest emits nothing until this has fired, so no search runs before the data exists.
     */
    private val refreshInput = BehaviorRelay.create<Unit>()
    // Seeded, so that combineLatest below can fire once the query and the data are there.
    private val resultsInput = BehaviorRelay.createDefault(Unit)
    val results = mutableStateOf(emptyList<QuranIds>())
    val queryState = mutableStateOf("")
    val settingState = mutableStateOf(loadSearchOption(getApplication()))
    /**
     * True until the first search answer arrives.
     */
    val visibilityState = mutableStateOf(true)
    private val searchSubscription: Disposable
    private val historySubscription: Disposable

    init {
        searchSubscription = (getApplication<Application>().app() as MuslimApp).quranRepository.repository
            .map { quran: Quran -> quranData = quran }
            .subscribeOn(Schedulers.computation())
            .map { refreshInput.accept(Unit) }
            .subscribeBy(onError = { it.printStackTrace() })
        // A new value on any of the three sources reruns the search with the latest query; typing
        // "mercy" quickly searches once, 300 ms after the last key.
        historySubscription = (
            Observable.combineLatest(
                resultsInput,
                refreshInput,
                queryInput.debounce(300, TimeUnit.MILLISECONDS),
                Function3 { _: Unit, _: Unit, query: String -> query }
            )
                .map { query -> query.trim() }
                .subscribeOn(Schedulers.computation())
        ).map { query: String -> quranData?.search(query).orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            // A search has answered: with nothing found the screen says so instead of spinning.
            .doOnNext { visibilityState.value = false }
            .map { found -> results.value = found }
            .subscribeBy(onError = { it.printStackTrace() })
        // Read back from the key that onResultClick writes; it is empty by default, and an empty
        // query finds nothing.
        val query = preferences.getValue("quran_search_last_query", "", String::class.java) as String
        queryState.value = query
        queryInput.accept(query)
    }

    /**
     * A result was chosen: its query is kept, so the next search starts from it.
     */
    fun onResultClick(quranIds: QuranIds) {
        // Stores the current query text, not the chosen ids.
        preferences.putValue(queryState.value, "quran_search_last_query")
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs when the hosting activity is created, because the activity registers this object as
        // its observer; it logs the screen view.
        getApplication<Application>().app()
        FavoritesRouter.getTracker()
        Analytics.logScreen("quran_search_screen")
    }


    override fun onCleared() {
        // Both streams write this model's state, so they are disposed with it.
        historySubscription.dispose()
        searchSubscription.dispose()
    }

}

/**
 * The ayas whose translation, transliteration or Arabic text contains query (ignoring case), as
 * 1-based ids in Quran order. An empty query finds nothing.
 */
private fun Quran.search(query: String): List<QuranIds> {
    if (query.isEmpty()) return emptyList()
    val found = ArrayList<QuranIds>()
    // Aya positions come from the translation list, and a text list that is shorter for that sura
    // is skipped past its end. A match at suraIndex 0, ayaIndex 4 is added as QuranIds(1, 5).
    for (suraIndex in translations.indices) {
        val texts = listOf(translations, transliterations, arabics).map { (it[suraIndex] as Sura).ayas }
        for (ayaIndex in texts[0].indices) {
            if (texts.any { ayaIndex < it.size && (it[ayaIndex] as String).contains(query, ignoreCase = true) }) {
                found.add(QuranIds(suraIndex + 1, ayaIndex + 1))
            }
        }
    }
    return found
}
