package app.autocomplete.handlers

import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.autocomplete.AutocompleteActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Lambda
import place.Place
import java.util.Locale

/**
 * Searches text through the app's places repository, in the device's language, and shows the
 * results with the text in bold; completes once they are shown.
 */
class SearchLambda(
    val activity: AutocompleteActivity,
    val text: CharSequence,
    val i: Int
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val repository = (activity.applicationContext as MuslimApp).placesRepository
        @Suppress("UNCHECKED_CAST")
        val search = repository.load(text.toString(), Locale.getDefault().language) as Single<List<Place>>
        return search.observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { places ->
                activity.timesPlacesAdapter.showingHistory = false
                activity.timesPlacesAdapter.query = text.toString()
                activity.timesPlacesAdapter.items = places
                activity.timesPlacesAdapter.notifyDataSetChanged()
                activity.binding.autocompleteProgress.hide()
            }
            .ignoreElement()
    }
}
