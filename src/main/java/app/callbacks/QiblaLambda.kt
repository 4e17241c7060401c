/*
 * Holds every callback of QiblaFragment's Rx streams as one Function1, with the constructor's case
 * number choosing the branch in invoke. Input is untyped and cast per case. Cases 1, 4, 5, 8 and
 * 12 return Rx sources that the fragment or case 5 casts at the call site, so a case's return type
 * must match the operator it is passed to. The other cases update the map or toolbar and return
 * Unit. Errors go through showError.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.widget.Toast
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.sylalor.expert.R
import com.sylalor.expert.shared.app.Injection
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import app.location2.LocationHelper
import place.Place
import util.setVisible

// Callbacks of QiblaFragment's streams, selected by caseIndex.
class QiblaLambda(val fragment: QiblaFragment, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val pair = p1 as Pair<*, *>
                // The pair comes from combineLatest(mapReadySubject, locationRelay), so second is
                // the latest location from locationRelay.
                val location = pair.second as Location?

                val kaabaPosition = LatLng(21.4224779, 39.8251832)

                val context = fragment.requireContext()
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // A usable compass needs both a magnetic-field and an accelerometer sensor. If
                // either is missing, the map is fixed north-up at zoom 14 and the compass-needed
                // notice is shown instead of the compass view.
                var hasCompass = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null

                if (hasCompass) {
                    val sensorManagerGm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                    val sensor = sensorManagerGm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                    val hasAccelerometer = sensor != null
                    hasCompass = hasCompass && hasAccelerometer
                }

                if (hasCompass) {
                    fragment.binding!!.qiblaCompass.setVisible()
                } else {
                    fragment.moveCameraToBearing(0F, location!!, 14F)

                    fragment.binding!!.qiblaCompassNeeded.setVisible()
                }

                // Lengths are in pixels: a dot, 20 gap, 30 dash, 20 gap, repeating. The geodesic
                // flag makes the red line follow the great-circle route from the device to
                // kaabaPosition.
                val PATTERN_TWO_DASHES_TWO_GAPS = listOf(Dot(), Gap(20F), Dash(30F), Gap(20F))
                val polylineOptions = PolylineOptions().add(
                    LatLng(location!!.latitude, location.longitude),
                    kaabaPosition
                ).geodesic(true).pattern(PATTERN_TWO_DASHES_TWO_GAPS).color(Color.RED)
                fragment.googleMap.addPolyline(polylineOptions)

                return unit
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                val location = pair.second as Location

                val kaabaLocation = Location("")
                kaabaLocation.latitude = 21.4224779
                kaabaLocation.longitude = 39.8251832

                // bearingTo gives degrees east of true north in the range -180 to 180, and toInt
                // truncates toward zero: -45.7 shows as -45°.
                val bearing = location.bearingTo(kaabaLocation)
                fragment.degrees.title = bearing.toInt().toString() + "°"
                // Each bearing the compass reports turns the map to it, at the zoom of the no-compass
                // view (case 0).
                val onBearingChanged: (Float) -> Unit = {
                    fragment.moveCameraToBearing(it, location, 14F)
                }
                // The returned stream keeps emitting compass bearings until the fragment's
                // switchMap disposes it for a newer map-and-location pair, so rotation always
                // centres on the latest location.
                return fragment.bearingRelay.doOnNext(onBearingChanged)
            }
            // Error from the map and bearing stream, which stops after this.
            2 -> {
                (p1 as Throwable).showError()
                return unit
            }
            3 -> {
                fragment.binding!!.qiblaToolbar.title = (p1 as Place).city
                return unit
            }
            // A geocoding failure is recorded but not shown. The title is cleared and a completed
            // Completable returned, so the lookup ends normally and the outer locationRelay stream
            // keeps running.
            4 -> {
                CrashReporter.getInstance().recordException(p1 as Throwable)
                fragment.binding!!.qiblaToolbar.title = ""
                return Completable.complete()
            }
            // The application context must implement Injection, or the cast throws. The fragment's
            // switchMapCompletable drops a lookup still in flight when a newer location arrives.
            // The place is applied on the main thread by case 3.
            5 -> {
                val location = p1 as Location
                val injection = fragment.requireContext().applicationContext as Injection
                val onPlaceLoaded = QiblaLambda(fragment, 3)
                val onPlaceError = QiblaLambda(fragment, 4)
                return injection.geocodingRepository.reverseGeocode(location.latitude, location.longitude)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { onPlaceLoaded(it) }
                    .ignoreElement()
                    .onErrorResumeNext { onPlaceError(it) as Completable }
            }
            6 -> {
                (p1 as Throwable).showError()
                return unit
            }
            7 -> {
                onLoadingChanged(p1 as Boolean)
                return unit
            }
            // The true value only triggers the request; each call builds a fresh flow from the
            // fragment's LocationHelper.
            8 -> {
                p1 as Boolean
                return LocationHelper.buildLocationFlow(fragment.rxLocation)
            }
            9 -> {
                fragment.locationRelay.accept(p1 as Location)
                return unit
            }
            10 -> {
                (p1 as Throwable).showError()
                return unit
            }
            // Only provider-change broadcasts re-run refreshLocationState, which may push true and
            // start a new location request.
            11 -> {
                val intent = p1 as Intent
                if (intent.action?.equals(LocationManager.PROVIDERS_CHANGED_ACTION) == true) {
                    fragment.refreshLocationState()
                }
                return unit
            }
            // The click's Unit is ignored; the fragment's switchMap treats the returned value as
            // an ObservableSource whose emissions go to case 13.
            12 -> {
                p1 as Unit
                return p_2(fragment).v()
            }
            13 -> {
                onLoadingChanged(p1 as Boolean)
                return unit
            }
            else -> {
                // Case 14, the permission stream's error, and any unknown case number end here.
                val error = p1 as Throwable
                error.showError()
                return unit
            }
        }
    }


    // Case 7 shows the loading title; the permission result re-checks the location state.
    fun onLoadingChanged(isLoading: Boolean) {
        when (caseIndex) {
            7 -> fragment.binding!!.qiblaToolbar.setTitle(R.string.loading)
            else -> fragment.refreshLocationState()
        }
    }

    /**
     * Records the throwable with the crash reporter, then shows one generic error toast without
     * the error's details.
     */
    fun Throwable.showError() {
        CrashReporter.getInstance().recordException(this)
        Toast.makeText(fragment.context, R.string.error, Toast.LENGTH_SHORT).show()
    }
}
