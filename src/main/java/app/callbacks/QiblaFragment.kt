/*
 * Shows a map centred on the device's location with a line to a fixed marker, and reacts to
 * permission, location-provider and compass changes. State moves through four BehaviorRelays.
 * refreshLocationState pushes true into locationEnabledRelay, which starts a location request
 * whose result lands in locationRelay. That relay drives reverse geocoding for the toolbar title
 * and, combined with mapReadySubject (fed by onMapReady), draws the line and starts following
 * bearingRelay. Each stream callback is a QiblaLambda chosen by case number; onResume rebuilds the
 * streams in the resume subscriptions, while the permission-click stream is built once and kept in
 * destroySubscriptions.
 */
package app.callbacks

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.sylalor.expert.R
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import com.tbruyelle.rxpermissions3.RxPermissions
import databinding.QiblaBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.location2.LocationHelper
import maps.MapStyle
import sensors.orientation.BearingListener
import sensors.orientation.OrientationTracker
import rxutil.BroadcastObservable
import rxutil.getLocationManager
import app.ui.SubscriptionFragment
import util.KaabaIcon
import util.dpToPx
import util.setGone
import util.setVisible

class QiblaFragment : SubscriptionFragment(), OnMapReadyCallback, BearingListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! elsewhere assumes the view
     * exists, so a call outside that window throws.
     */
    var binding: QiblaBinding? = null
    /**
     * Assigned only in onMapReady; the map-and-location stream waits on mapReadySubject, so cases
     * 0 and 1 use it only after it is set.
     */
    lateinit var googleMap: GoogleMap
    /**
     * First toolbar menu item, taken in onViewCreated; case 1 writes the bearing in whole degrees
     * into its title.
     */
    lateinit var degrees: MenuItem

    lateinit var rxPermissions: RxPermissions
    lateinit var rxLocation: LocationHelper
    lateinit var mCompassHelper: OrientationTracker

    /**
     * A BehaviorRelay replays the ready signal, so streams subscribed on a later resume still see
     * that the map has loaded.
     */
    val mapReadySubject = BehaviorRelay.create<Any>()
    /**
     * Holds the latest fix pushed by case 9 and replays it to the geocoding and map streams each
     * time they resubscribe.
     */
    val locationRelay = BehaviorRelay.create<Location>()
    /**
     * Only true is ever pushed (by refreshLocationState), and the location stream filters for
     * true, so each push triggers a new location request.
     */
    val locationEnabledRelay = BehaviorRelay.create<Boolean>()
    /**
     * Bearing values that case 1 turns into camera rotations while its stream is active.
     */
    val bearingRelay = BehaviorRelay.create<Float>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        tracker.logScreen("qibla_screen")

        val context = requireContext()

        val display = requireActivity().windowManager.defaultDisplay
        mCompassHelper = OrientationTracker(context)

        rxPermissions = RxPermissions(this)
        rxLocation = LocationHelper(requireActivity())

        // The cast throws if R.id.qibla_map is not a SupportMapFragment; getMapAsync later calls
        // onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.qibla_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        val permissionClicks = binding!!.qiblaLocationPermission.clicks()
        val requestPermission = QiblaLambda(this, 12)
        val onPermissionResult = QiblaLambda(this, 13)
        val onPermissionError = QiblaLambda(this, 14)
        // Each click runs case 12, and switchMap drops the previous click's stream when a new
        // click arrives. Each result goes to case 13, which re-checks the location state. An error
        // goes to case 14, and the stream then ends for the rest of the fragment's life.
        destroySubscriptions.add(
            permissionClicks
                .switchMap { requestPermission(it) as ObservableSource<*> }
                .doOnNext { onPermissionResult(it) }
                .subscribeBy(onError = { onPermissionError(it) })
        )
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setMapStyle(MapStyle.load(requireContext()))

        // Gestures and the built-in compass are off, so the camera moves only through
        // moveCameraToBearing.
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.uiSettings.isCompassEnabled = false

        val icon = KaabaIcon.create(requireContext(), R.drawable.ic_kaaba, dpToPx(32), dpToPx(32))
        googleMap.addMarker(
            MarkerOptions()
                .position(LatLng(21.4224779, 39.8251832))
                .icon(icon)
        )

        // Tells the combined stream in onResume that googleMap is assigned, styled and has its
        // marker.
        mapReadySubject.accept(Any())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = QiblaBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result is forwarded, but LocationHelper gets only the request and result
        // codes, not the data.
        rxLocation.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Later binding!! calls throw until onCreateView runs again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        degrees = binding!!.qiblaToolbar.menu.getItem(0)
    }

    override fun onResume() {
        super.onResume()
        val onLoading = QiblaLambda(this, 7)
        val requestLocation = QiblaLambda(this, 8)
        val onLocation = QiblaLambda(this, 9)
        val onLocationError = QiblaLambda(this, 10)
        val loadPlace = QiblaLambda(this, 5)
        val onPlaceError = QiblaLambda(this, 6)
        val onMapAndLocation = QiblaLambda(this, 0)
        val trackBearing = QiblaLambda(this, 1)
        val onBearingError = QiblaLambda(this, 2)
        val onProvidersChanged = QiblaLambda(this, 11)
        // Each resume subscribes four streams. The location chain uses switchMapSingle, so a newer
        // true cancels a request still pending. The geocoding chain runs per location. The map
        // chain switches to the latest map-and-location pair on the main thread. The broadcast
        // chain watches provider changes.
        getResumeSubscriptions().addAll(
            locationEnabledRelay
                .filter { it }
                .doOnNext { onLoading(it) }
                .switchMapSingle { requestLocation(it) as Single<Location> }
                .doOnNext { onLocation(it) }
                .subscribeBy(onError = { onLocationError(it) }),

            locationRelay
                .switchMapCompletable { loadPlace(it) as Completable }
                .subscribeBy(onError = { onPlaceError(it) }),

            Observables.combineLatest(mapReadySubject, locationRelay)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onMapAndLocation(it) }
                .switchMap { trackBearing(it) as ObservableSource<*> }
                .subscribeBy(onError = { onBearingError(it) }),

            BroadcastObservable(requireContext(), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
                .doOnNext { onProvidersChanged(it) }
                .subscribe()
        )

        // Runs after subscribing, so any true it pushes reaches the new location stream and the
        // banners match the current permission and provider state.
        refreshLocationState()
    }

    override fun onStart() {
        super.onStart()

        // Worked order: on the first start, paused and registered are both false, so start() runs
        // and paused becomes true. The listener is added on every start.
        mCompassHelper.apply {
            listeners.add(this@QiblaFragment)
            if (!this.paused and !this.registered) {
                start()
                paused = true
            }
        }
    }

    override fun onStop() {
        mCompassHelper.apply {
            // Only a registered tracker is stopped. In that case all listeners are removed and
            // paused is reset to false, so onStart's paused check can pass again.
            if (this.registered) {
                stop()

                val listeners = listeners
                if (listeners.size > 0) {
                    listeners.clear()
                }

                paused = false
            }
        }

        super.onStop()
    }

    /**
     * Without fine-location permission, only the permission button is shown. With it, location
     * counts as on when the system switch is on (API 28+), or on older versions when the network
     * or GPS provider is on. Then true is pushed and the disabled banner hidden; otherwise the
     * banner shows and no request starts.
     */
    fun refreshLocationState() {
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding!!.qiblaLocationPermission.setGone()

            val locationManager = getLocationManager(requireContext())
            val hasLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            if (hasLocation) {
                locationEnabledRelay.accept(true)
                binding!!.qiblaLocationDisabled.setGone()
            } else {
                binding!!.qiblaLocationDisabled.setVisible()
            }
        } else {
            binding!!.qiblaLocationPermission.setVisible()
        }
    }

    /**
     * Centres on the location at zoom maxZoom with no tilt, rotated to bearing degrees clockwise
     * from north; moveCamera jumps without animation. Callers pass 0 (north up) or compass values,
     * always with zoom 14.
     */
    fun moveCameraToBearing(bearing: Float, currentLocation: Location, maxZoom: Float) {
        val cameraPosition = CameraPosition(LatLng(currentLocation.latitude, currentLocation.longitude), maxZoom, 0F, bearing)
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
