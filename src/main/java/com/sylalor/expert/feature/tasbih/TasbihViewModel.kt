/*
 * Holds the tasbih screen's state as Compose mutable state that the activity reads and writes
 * directly, and, as a lifecycle observer, logs the screen and loads the dhikr list off the main
 * thread.
 */
package com.sylalor.expert.feature.tasbih

import app.analytics.Analytics
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import data.TasbihProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import model.CounterLimit
import dhikr.Dhikr

class TasbihViewModel(
    private val tracker: Analytics,
    private val tasbihProvider: TasbihProvider,
) : ViewModel(), DefaultLifecycleObserver {

    private var disposable: Disposable? = null

    /**
     * Set by the activity each time the pager's current page changes.
     */
    var _pageIndex: Int = 0

    val _dhikrs = mutableStateOf<List<Dhikr>>(emptyList())
    val _counter = mutableStateOf(0)
    val _soundEnabled = mutableStateOf(tasbihProvider.soundEnabled())
    val _counterLimit = mutableStateOf(CounterLimit._33)

    /**
     * The list is read on an io thread and written to _dhikrs from that thread; on error the trace
     * is printed and the list stays empty.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Track Tasbih Screen With Analytics
        tracker.logScreen("tasbih_screen")

        // Load the dhikrs in the background and publish them to the UI state
        disposable = Single.fromCallable(tasbihProvider::getDhikrs)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { _dhikrs.value = it }
            .subscribeBy(onError = { it.printStackTrace() })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels a load still in flight when the observed activity is destroyed, for example on
        // rotation; the next activity's onCreate starts a new one.
        disposable?.dispose()
    }

}
