package com.sylalor.expert.feature.autocomplete

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import app.autocomplete.handlers.AutocompleteAdapter
import app.autocomplete.handlers.AutocompleteAnimatorListener
import app.autocomplete.handlers.AutocompleteParams
import app.autocomplete.handlers.AutocompleteResultHandler
import app.location2.LocationHelper
import app.tape.FavoritesRouter
import app.ui.BaseActivity
import app.ui.binding.ActivityAutocompleteBinding
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import place.Place
import java.util.concurrent.TimeUnit

/**
 * The city search screen: the recent places and a my-location row while the query is empty, the
 * matching cities while typing; the place picked (with its timezone) is returned under
 * RESULT_PLACE.
 */
class AutocompleteActivity : BaseActivity() {

    lateinit var binding: ActivityAutocompleteBinding
    lateinit var timesPlacesAdapter: AutocompleteAdapter
    val autocompleteRecents = FavoritesRouter()
    lateinit var rxLocation: LocationHelper
    var withTimezone = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = ActivityAutocompleteBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        rxLocation = LocationHelper(this)
        val placeClicks = PublishRelay.create<Place>()
        val myLocationClicks = PublishRelay.create<Any>()
        timesPlacesAdapter = AutocompleteAdapter(this, placeClicks, myLocationClicks, true)
        binding.autocompleteList.adapter = timesPlacesAdapter

        // Every text shows the recents first (case 1); a text that stays for a moment is searched
        // (case 4), a failed search is reported (case 3).
        destroySubscriptions.add(binding.autocompleteSearch.textChanges()
            .doOnNext { text -> AutocompleteResultHandler(this, 1)(text) }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .switchMapCompletable { text ->
                (AutocompleteResultHandler(this, 4)(text) as Completable)
                    .onErrorResumeNext { e -> AutocompleteResultHandler(this, 3)(e) as Completable }
            }
            .subscribe())
        // A place picked gets its timezone and is returned (case 13).
        destroySubscriptions.add(placeClicks
            .concatMapCompletable { place -> AutocompleteResultHandler(this, 13)(place) as Completable }
            .subscribe())
        // My location: the permission (case 0), then the place at the device's location (case 7),
        // shown on the my-location row; a failure is shown (case 8).
        destroySubscriptions.add(myLocationClicks
            .switchMap { click -> AutocompleteResultHandler(this, 0)(click) as Observable<Boolean> }
            .filter { granted -> granted }
            .switchMapMaybe { granted ->
                (AutocompleteResultHandler(this, 7)(granted) as Single<*>)
                    .doOnError { e -> AutocompleteResultHandler(this, 8)(e) }
                    .onErrorComplete()
            }
            .subscribe())

        // The screen fades in, shown as the animation starts.
        binding.autocompleteRoot.visibility = View.INVISIBLE
        binding.autocompleteRoot.alpha = 0f
        binding.autocompleteRoot.animate().alpha(1f).setListener(AutocompleteAnimatorListener(this, 1))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        binding.autocompleteRoot.animate().alpha(0f).setListener(AutocompleteAnimatorListener(this, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rxLocation.onActivityResult(requestCode, resultCode)
    }

    /** Opens the city search; the result is the place picked, or null. */
    class Contract : ActivityResultContract<AutocompleteParams, Place?>() {
        override fun createIntent(context: Context, input: AutocompleteParams): Intent =
            Intent(context, AutocompleteActivity::class.java)

        @Suppress("DEPRECATION")
        override fun parseResult(resultCode: Int, intent: Intent?): Place? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("RESULT_PLACE") else null
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The exit animation has ended: the screen closes without another transition. */
        @JvmStatic
        fun onExitAnimationEnd(activity: AutocompleteActivity) {
            activity.finish()
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)
        }
    }
}
