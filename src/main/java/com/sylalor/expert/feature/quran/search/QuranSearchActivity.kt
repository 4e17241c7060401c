/*
 * Hosts the Quran search screen in Compose and ties its view model's lifecycle callbacks to this
 * activity.
 */
package com.sylalor.expert.feature.quran.search

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.quran.SearchScreenContent

class QuranSearchActivity : ComponentActivity() {

    val viewModel by viewModels<QuranSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives a recreated activity, so the observer is removed again in
        // onDestroy.
        lifecycle.addObserver(viewModel)
        setContent {
            SearchScreenContent(this)
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

}
