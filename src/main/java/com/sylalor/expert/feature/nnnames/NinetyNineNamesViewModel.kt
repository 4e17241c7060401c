/*
 * Loads the names list off the main thread and exposes it as Compose state. The vmFactory
 * extension builds the view model with the application context. ViewModelBinder only forwards to
 * load and dispose, and Sharing sends text through the system share chooser.
 */
package com.sylalor.expert.feature.nnnames

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import model.Stuff

/**
 * Holds the 99 names, read from assets/names.tsv: one name a line, "arabic<TAB>transcription<TAB>meaning",
 * numbered by line; the meaning column may be left out.
 */
class NinetyNineNamesViewModel(private val context: Context) : ViewModel() {

    /**
     * Starts empty and is replaced as a whole when the read succeeds; the private setter keeps all
     * writes inside the view model.
     */
    var state by mutableStateOf(emptyList<Stuff>())
        private set

    private var disposable: Disposable? = null

    fun load() {
        // Only the latest subscription is held, so dispose stops the read that was started last.
        disposable = Single.fromCallable(::readNames)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onSuccess = { state = it }, onError = { it.printStackTrace() })
    }

    fun dispose() {
        disposable?.dispose()
    }

    private fun readNames(): List<Stuff> = context.assets.open("names.tsv").bufferedReader().useLines { lines ->
        lines.filter { it.isNotBlank() }.mapIndexed { index, line ->
            val columns = line.split('\t')
            // Blank lines are dropped before mapIndexed, so the numbers stay 1-based and
            // consecutive. A line with fewer than two tab-separated columns throws, and the error
            // reaches onError.
            Stuff(index + 1, columns[0], columns[1], columns.getOrNull(2))
        }.toList()
    }
}

val NinetyNineNamesActivity.vmFactory: ViewModelProvider.Factory
    get() = viewModelFactory { initializer { NinetyNineNamesViewModel(applicationContext) } }

/** Starts the view model's loading when its screen is created and stops it when the screen is destroyed. */
object ViewModelBinder {
    fun bind(viewModel: NinetyNineNamesViewModel) = viewModel.load()

    fun unbind(viewModel: NinetyNineNamesViewModel) = viewModel.dispose()
}

object Sharing {
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
