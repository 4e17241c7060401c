/*
 * Serves as one callback type for the autocomplete screen, where the integer i picks which branch
 * of invoke, onError, onPlaceSelected and onLoadingChanged runs. Instances are wrapped in
 * FunctionAdapter and placed into RxJava chains, and several branches build those chains out of
 * further instances with other i values: 4 uses 2, 7 uses 5 and 6, and 13 uses 9, 10, 11 and 12.
 * All branches act on state held by the activity: its places adapter, progress view, recents and
 * result.
 */
package app.autocomplete.handlers

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.core.Single
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import app.location2.LocationHelper
import place.Place
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.android.gms.common.api.internal.p_2
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.autocomplete.AutocompleteActivity
import autocomplete.CallbackAdapter as FunctionAdapter
import kotlin.jvm.internal.Lambda
import app.ui.node.ValueLambda
import app.widget.AppContainer
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.lambdas.SharedLambdas
import app.compose.ActivityLambda
import com.sylalor.expert.shared.app.Injection
import io.reactivex.rxjava3.schedulers.Schedulers

// The value of i selects which of the activity's callbacks this instance performs.
class AutocompleteResultHandler(
    val activity: AutocompleteActivity,
    val i: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects. Branches that build a pipeline return the Rx
     * type, while the rest fall through to return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (i) {
            0 -> return p_2(activity).v()
            1 -> {
                val text = p1 as CharSequence
                val isBlank = text.isBlank()
                // Blank text switches the adapter into history mode, so an empty query shows the
                // stored recents rather than search results.
                activity.timesPlacesAdapter.showingHistory = isBlank
                activity.timesPlacesAdapter.items = activity.autocompleteRecents.recents
                activity.timesPlacesAdapter.notifyDataSetChanged()
            }
            2 -> {
                onLoadingChanged(p1 as Boolean?)
            }
            3 -> {
                val throwable = p1 as Throwable
                throwable.printStackTrace()
                CrashReporter.getInstance().recordException(throwable)
                activity.binding.autocompleteProgress.hide()
                // After logging and hiding the progress view, this returns an already completed
                // Completable, so the failure ends here as completion instead of being passed on.
                return Completable.complete()
            }
            4 -> {
                val text = p1 as CharSequence

                // The Single of true is only a trigger that is filtered by the query text, so no
                // search starts for an empty query.
                val source = Single.just(true)
                val notBlank = FunctionAdapter(13, QueryPredicate(0, text))
                // filter turns the Single into a Maybe. For a query of "  ", QueryPredicate 0
                // returns false, the Maybe is empty, and flatMapCompletable completes without
                // showing progress or searching.
                val filtered = source.filter(notBlank)
                val showProgress = FunctionAdapter(3, AutocompleteResultHandler(activity, 2))
                val loading = filtered.doOnSuccess(showProgress)
                val search = FunctionAdapter(14, SearchLambda(activity, text, 1)) as RxFunction<Boolean, CompletableSource>
                return loading.flatMapCompletable(search)
            }

            5 -> {
                val location = p1 as Location
                // Throws ClassCastException unless the application provides the Injection services.
                return (activity.applicationContext as Injection).geocodingRepository
                    .reverseGeocode(location.getLatitude(), location.getLongitude())
            }
            6 -> {
                onPlaceSelected(p1 as Place)
            }
            7 -> {
                // The device location is reverse geocoded through instance 5, and the result comes
                // back on the main thread before instance 6 stores it as the adapter's myLocation.
                val lastLocation = LocationHelper.buildLocationFlow(activity.rxLocation)
                val toPlace = FunctionAdapter(16, AutocompleteResultHandler(activity, 5)) as RxFunction<Location, SingleSource<Place>>
                val observed = lastLocation.flatMap(toPlace)
                    .observeOn(AndroidSchedulers.mainThread())
                val onPlace = FunctionAdapter(5, AutocompleteResultHandler(activity, 6))
                return observed.doOnSuccess(onPlace)
            }
            8 -> {
                onError(p1 as Throwable)
            }
            9 -> {
                onLoadingChanged(p1 as Boolean?)
            }
            10 -> {
                onPlaceSelected(p1 as Place)
            }
            11 -> {
                onError(p1 as Throwable)
            }
            12 -> {
                onPlaceSelected(p1 as Place)
            }
            13 -> {
                val item = p1 as Place
                CrashReporter.getInstance().log("autocomplete place click : $item")
                CrashReporter.getInstance().log(
                    "autocomplete withTimezone : ${activity.withTimezone}"
                )
                // A timezone lookup runs only when the place still has the default timezone and
                // the activity asked for one. Otherwise the place passes through unchanged.
                val placeSource = if (item.timezone.isDefault() && activity.withTimezone) {
                    val start = Single.just(true)
                    val onStart = FunctionAdapter(6, AutocompleteResultHandler(activity, 9))
                    // The onStart step runs before observeOn, so instance 9 shows the adapter's
                    // progress row on the subscribing thread. The fetch after it runs on the io
                    // scheduler.
                    val background = start.doOnSuccess(onStart).observeOn(Schedulers.io())
                    val fetchTimezone = FunctionAdapter(17, ActivityLambda(activity, 29, item)) as RxFunction<Boolean, SingleSource<Any>>
                    val fetched = background.flatMap(fetchTimezone)
                    val mapTimezone = FunctionAdapter(18, SharedLambdas.TIMEZONE_MAPPER)
                    val mapped = fetched.map(mapTimezone)
                    val applyTimezone = FunctionAdapter(19, ValueLambda(item, 9))
                    val observed = mapped.map(applyTimezone)
                        .observeOn(AndroidSchedulers.mainThread())
                    // On success, instance 10 only hides the progress row. The same place then
                    // continues downstream to instance 12.
                    val onDone = FunctionAdapter(7, AutocompleteResultHandler(activity, 10))
                    val done = observed.doOnSuccess(onDone)
                    val onFailure = FunctionAdapter(8, AutocompleteResultHandler(activity, 11))
                    // Instance 11 hides the progress row and records the error, but doOnError does
                    // not stop the error, so it still reaches onErrorResumeNext below.
                    done.doOnError(onFailure)
                } else {
                    Single.just(item)
                }
                val observed = placeSource.observeOn(AndroidSchedulers.mainThread())
                // Instance 12 takes the else branch of onPlaceSelected, which saves recents, sets
                // the activity result and finishes.
                val onSelected = FunctionAdapter(9, AutocompleteResultHandler(activity, 12))
                val selected = observed.doOnSuccess(onSelected)
                // The place is dropped once it has been handled, so the caller only sees
                // completion or the handled error.
                val completable = selected.ignoreElement()
                val completion = FunctionAdapter(20, SharedLambdas.COMPLETION_HANDLER) as RxFunction<Throwable, CompletableSource>
                return completable.onErrorResumeNext(completion)
            }
            else -> {
                // Any i outside 0 to 13 treats p1 as an error.
                onError(p1 as Throwable)
            }
        }
        return Unit
    }

    /**
     * Instances 8 and 11 are used as error callbacks. 11 also clears the adapter's progress row
     * without a toast, while 8 and all other values show the error toast.
     */
    fun onError(e: Throwable) {
        when (i) {
            11 -> {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
                activity.timesPlacesAdapter.setProgressVisible(false)
            }
            8 -> {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
            }
            else -> {
                CrashReporter.getInstance().recordException(e)
                e.printStackTrace()
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The same place reaches different instances at different stages. 10 marks the end of the
     * timezone fetch, 6 records the current location, and any other value completes the selection.
     */
    fun onPlaceSelected(place: Place) {
        when (i) {
            10 -> {
                activity.timesPlacesAdapter.setProgressVisible(false)
            }
            6 -> {
                activity.timesPlacesAdapter.myLocation = place
                activity.timesPlacesAdapter.notifyDataSetChanged()
            }
            else -> {
                val bundle = Bundle().apply {
                    putString("autocomplete_place_selected_name", place.city)
                }
                (activity.applicationContext as MuslimApp).analytics.logEvent(
                    bundle,
                    "autocomplete_place_selected"
                )
                // Move the place to the front of the recents, keeping at most three entries.
                val recents = activity.autocompleteRecents.recents
                // Edited as a copy, which is what is saved.
                val list = ArrayList<Place>(recents as List<Place>)
                if (list.contains(place)) {
                    list.remove(place)
                    list.add(0, place)
                } else {
                    // Example: recents [A, B, C] and a new place D. The size is 3, so C at index 2
                    // is removed, giving [D, A, B]. Selecting B from [A, B, C] instead gives [B,
                    // A, C].
                    if (list.size >= 3) {
                        list.removeAt(2)
                    }
                    list.add(0, place)
                }
                // The list is saved before the activity finishes, so the next screen opening reads
                // the updated recents.
                AppContainer.preferences.putValue(list, "recents")
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("RESULT_PLACE", place)
                    }
                )
                // The result must be set before finish so the caller receives RESULT_PLACE.
                activity.finish()
            }
        }
    }

    /**
     * Instance 2 shows the activity's progress view for searches, and every other value shows the
     * adapter's progress row.
     */
    fun onLoadingChanged(loading: Boolean?) {
        when (i) {
            2 -> {
                activity.binding.autocompleteProgress.show()
            }
            else -> {
                activity.timesPlacesAdapter.setProgressVisible(true)
            }
        }
    }
}
