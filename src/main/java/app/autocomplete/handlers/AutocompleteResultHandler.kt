package app.autocomplete.handlers

import app.reactive.RxSingle
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import place.Place
import scheduler.SchedulerHolder
import com.google.android.gms.common.api.internal.p_2
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.autocomplete.AutocompleteActivity
import autocomplete.FunctionAdapter
import app.rx.operators.CompletableOperator
import app.rx.operators.EmptyCompletable
import app.rx.operators.SourceCompletable
import kotlin.jvm.internal.Lambda
import mi.MaybeFilter
import mi.MaybePeek
import nd.asApplication
import app.ui.node.ValueLambda
import app.widget.preferences
import pb.CrashReporter
import rx.single.SingleMapping
import rx.single.SinglePeek
import app.lambdas.SharedLambdas
import app.compose.ActivityLambda
import vi.WorkerSchedulers
import zg.AppComponentProvider

// The value of i selects which of the activity's callbacks this instance performs.
class AutocompleteResultHandler(
    val activity: AutocompleteActivity,
    val i: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The value of i picks the branch, and each branch casts p1 to the type it needs. A p1 of any
     * other type throws ClassCastException. An i outside 0..13 falls to onError.
     */
    override fun invoke(p1: Any?): Any? {
        when (i) {
            0 -> return p_2(activity).v()
            1 -> {
                val text = p1 as CharSequence
                val isBlank = text.isBlank()
                // Blank text switches the adapter to history, but the items are reset to the
                // recents for every query.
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
                (activity.binding.dohrRow as ContentLoadingProgressBar).hide()
                // Returning an empty completable ends the stream normally after the error is
                // reported.
                return EmptyCompletable.INSTANCE
            }
            4 -> {
                val text = p1 as CharSequence

                // The progress bar is shown and the search run only for text that is not blank;
                // blank text yields an empty result.
                val source = RxSingle.just(true)
                val notBlank = FunctionAdapter(13, QueryPredicate(0, text))
                val filtered = MaybeFilter(source, notBlank)
                val showProgress = FunctionAdapter(3, AutocompleteResultHandler(activity, 2))
                val loading = MaybePeek(filtered, showProgress)
                val search = FunctionAdapter(14, SearchLambda(activity, text, 1))
                return CompletableOperator(loading, search, 1)
            }

            5 -> {
                val location = p1 as Location
                // Throws ClassCastException unless the application is a MuslimApp.
                return ((activity.applicationContext as AppComponentProvider) as MuslimApp).placesRepository
                    .findPlace(location.getLatitude(), location.getLongitude())
            }
            6 -> {
                onPlaceSelected(p1 as Place)
            }
            7 -> {
                val lastLocation = activity.rxLocation.lastLocation()
                val toPlace = FunctionAdapter(16, AutocompleteResultHandler(activity, 5))
                // The place is resolved from the last known location, then set on the adapter by
                // case 6 on the main thread.
                val observed = SingleMapping(lastLocation, toPlace, 0)
                    .observeOn(SchedulerHolder.mainThread())
                val onPlace = FunctionAdapter(5, AutocompleteResultHandler(activity, 6))
                return SinglePeek(observed, 1, onPlace)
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
                // The timezone is fetched only when the place lacks one and the activity requires
                // it; otherwise the place passes through unchanged.
                val placeSource = if (item.timezone.isMissing() && activity.withTimezone) {
                    val start = RxSingle.just(true)
                    // The adapter progress (case 9) is shown before the switch to the IO
                    // scheduler.
                    val onStart = FunctionAdapter(6, AutocompleteResultHandler(activity, 9))
                    val background = SinglePeek(start, 1, onStart).observeOn(WorkerSchedulers.IO)
                    val fetchTimezone = FunctionAdapter(17, ActivityLambda(activity, 29, item))
                    val fetched = SingleMapping(background, fetchTimezone, 0)
                    val mapTimezone = FunctionAdapter(18, SharedLambdas.TIMEZONE_MAPPER)
                    val mapped = SingleMapping(fetched, mapTimezone, 1)
                    val applyTimezone = FunctionAdapter(19, ValueLambda(item, 9))
                    val observed = SingleMapping(mapped, applyTimezone, 1)
                        .observeOn(SchedulerHolder.mainThread())
                    // On success, case 10 only hides the adapter progress.
                    val onDone = FunctionAdapter(7, AutocompleteResultHandler(activity, 10))
                    val done = SinglePeek(observed, 1, onDone)
                    // On failure, case 11 hides the progress and records the error without a
                    // toast.
                    val onFailure = FunctionAdapter(8, AutocompleteResultHandler(activity, 11))
                    SinglePeek(done, 0, onFailure)
                } else {
                    RxSingle.just(item)
                }
                // Both branches are moved to the main thread, because case 12 touches the UI and
                // finishes the activity.
                val observed = placeSource.observeOn(SchedulerHolder.mainThread())
                val onSelected = FunctionAdapter(9, AutocompleteResultHandler(activity, 12))
                val selected = SinglePeek(observed, 1, onSelected)
                val completable = SourceCompletable(selected, 1)
                val completion = FunctionAdapter(20, SharedLambdas.COMPLETION_HANDLER)
                return CompletableOperator(completable, completion, 0)
            }
            else -> {
                onError(p1 as Throwable)
            }
        }
        return Unit
    }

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

    fun onPlaceSelected(place: Place) {
        when (i) {
            10 -> {
                activity.timesPlacesAdapter.setProgressVisible(false)
            }
            6 -> {
                activity.timesPlacesAdapter.query = place
                activity.timesPlacesAdapter.notifyDataSetChanged()
            }
            else -> {
                val bundle = Bundle().apply {
                    putString("autocomplete_place_selected_name", place.city)
                }
                (asApplication(activity.applicationContext) as MuslimApp).analytics.logEvent(
                    bundle,
                    "autocomplete_place_selected"
                )
                // Move the place to the front of the recents, keeping at most three entries.
                val recents = activity.autocompleteRecents.recents
                // The cast throws unless recents is an ArrayList, and the list is edited in place,
                // so the saved object holds the change.
                val list = recents as ArrayList<Place>
                // An existing entry moves to the front and the size stays the same.
                if (list.contains(place)) {
                    list.remove(place)
                    list.add(0, place)
                } else {
                    // Index 2 is dropped once three or more are held, so three stays three:
                    // [A,B,C] plus D gives [D,A,B].
                    if (list.size >= 3) {
                        list.removeAt(2)
                    }
                    list.add(0, place)
                }
                preferences.save(recents, "recents")
                // The recents are saved before the result is set and the activity finishes.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("RESULT_PLACE", place)
                    }
                )
                activity.finish()
            }
        }
    }

    /**
     * The loading value is ignored. Case 2 shows the bar, and every other i shows the adapter
     * progress.
     */
    fun onLoadingChanged(loading: Boolean?) {
        when (i) {
            2 -> {
                (activity.binding.dohrRow as ContentLoadingProgressBar).show()
            }
            else -> {
                activity.timesPlacesAdapter.setProgressVisible(true)
            }
        }
    }
}
