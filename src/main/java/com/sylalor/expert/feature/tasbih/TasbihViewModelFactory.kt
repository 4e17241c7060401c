/*
 * Builds a TasbihViewModel from the Analytics object and a TasbihProvider on the application
 * context, whatever model class is asked for.
 */
package com.sylalor.expert.feature.tasbih

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import data.TasbihProvider

class TasbihViewModelFactory(private val activity: TasbihActivity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TasbihViewModel(Analytics, TasbihProvider(activity.applicationContext)) as T
}
