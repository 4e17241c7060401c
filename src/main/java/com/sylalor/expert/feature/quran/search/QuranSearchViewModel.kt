package com.sylalor.expert.feature.quran.search

import analytics.Analytics
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sylalor.expert.app.MuslimApp
import common.loadSearchOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.subscribeBy
import quran.model.Quran
import settings.preferences
import storage.QuranFavorites
import utils.app
import utils.onScreenCreated
import java.util.concurrent.TimeUnit

/**
 * Search screen state. A search reruns when the query changes or when the Quran data finishes
 * loading.
 */
class QuranSearchViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    private var quranData: Quran? = null
    private val queryInput = zd.c_2<String>()
    private val refreshInput = zd.c_2<Unit>()
    private val resultsInput = zd.c_2<Unit>()
    val results = mutableStateOf(zi.q_2.c)
    val queryState = mutableStateOf("")
    val settingState = mutableStateOf(loadSearchOption(getApplication()))
    val visibilityState = mutableStateOf(true)
    private val searchSubscription: Disposable
    private val historySubscription: Disposable

    /**
     * Store the loaded Quran, then fire refreshInput so the current query is searched against real
     * data.
     */
    init {
        searchSubscription = (getApplication<Application>().app() as MuslimApp).quranRepository.quran
            .map { quran: Quran -> quranData = quran }
            .subscribeOn(vi.e_2.a)
            .map { refreshInput.accept(Unit) }
            .subscribeBy(onError = { it.printStackTrace() })
        // combineLatest emits nothing until resultsInput, refreshInput and queryInput have each
        // emitted at least once. A query searched before the data loads gives an empty list.
        historySubscription = ni.f_2(
            Observable.combineLatest(
                resultsInput,
                refreshInput,
                queryInput.g(TimeUnit.MILLISECONDS),
                Function3 { _: Unit, _: Unit, query: String -> query }
            )
                .map { query -> query.trim() }
                .subscribeOn(vi.e_2.a)
        ) { query: String -> quranData?.search(query).orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .map { found -> results.value = found }
            .subscribeBy(onError = { it.printStackTrace() })
        // Restore the last query and push it in, so it is searched as soon as the data arrives.
        val query = preferences.get("quran_search_last_query", "", String::class.java)
        queryState.value = query
        queryInput.accept(query)
    }

    override fun onCreate(owner: LifecycleOwner) {
        onScreenCreated(getApplication())
        QuranFavorites.refresh()
        Analytics.logScreen("quran_search_screen")
    }


    /**
     * Both subscriptions are created in init, so they are disposed only when the view model is
     * cleared.
     */
    override fun onCleared() {
        historySubscription.dispose()
        searchSubscription.dispose()
    }

}
