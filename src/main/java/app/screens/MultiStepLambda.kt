/*
 * Bundles several unrelated one-argument callbacks into one class, with kind picking the branch
 * and target and argument supplying the objects each branch casts and works on. The branches cover
 * picking a list item, drawing nearby places on a map, resolving a location for an emitter,
 * tracking a notification permission denial, loading a translation, starting an app update flow,
 * and cleaning up on failure or IOException. Each branch casts target, argument and the invoke
 * parameter to fixed types, so a mismatched combination throws ClassCastException at call time.
 */
package app.screens

import actions.FlagInt
import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.os.Parcel
import android.os.RemoteException
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.w_2
import app.adhan.NotificationPermissionRequester
import app.callbacks.ForwardingListener
import app.diskcache.DiskCache
import app.holder.MeasureScope
import app.location2.LocationHelper
import app.map.GoogleMapProxy
import app.quran2.AssetDataLoader
import app.quran2.DailyAyaSource
import app.quran2.Translations
import app.reactive.SingleTask
import app.reactive.ValueEmitter
import app.ui.misc.PlacesAroundView
import appupdate.UpdateInfo
import appupdate.UpdateOptions
import cacheentry.CacheEditor
import camera.CameraChange
import cancel.CancelHandler
import com.google.android.gms.internal.measurement.q3
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.sylalor.expert.R
import compat.PermissionCompat
import dispatcher.HandlerDispatcher
import functions.Function1
import helpers.Helpers
import kotlin.jvm.internal.Lambda
import mapmodel.BoundsBuilder
import mapmodel.MarkerSpec
import objectwrapper.ObjectWrapperStub
import parcelhelper.ParcelCodec
import place.Place
import place.PlaceAround
import rx.single.EmitterImpl
import rx.single.SingleFactory
import rx.single.SingleFromCompletable
import schedulers.Schedulers
import update.ResolvableClient
import utils.createPinIcon
import utils.paddingPx
import utils.show
import java.io.IOException

/**
 * kind must match the types passed as target and argument. For example, kind 1 needs a
 * PlacesAroundView target and a Place argument.
 */
class MultiStepLambda(val target: Any?, val kind: Int, val argument: Any?) : Lambda(1), Function1<Any?, Any?> {

    /**
     * Only kinds 6 and 7 reach this. Kind 6 cancels a pending Runnable on the dispatcher's
     * handler, and kind 7 notifies the CancelHandler with argument. The throwable itself is not
     * used.
     */
    fun onFailure(throwable: Throwable?) {
        when (kind) {
            6 -> (target as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
            else -> (target as CancelHandler).onCancelled(argument)
        }
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // obj is an index into the list held in argument, and the element at that index is
            // passed to the target function. An index outside the list throws
            // IndexOutOfBoundsException.
            0 -> {
                val items = argument
                val intValue = obj as Int
                val list = items as List<*>
                return (target as Function1<Any?, Any?>).invoke(list[intValue])
            }
            // Redraws the nearby-places map: clears it, hides loading, then shows either the empty
            // state or one marker per place with the camera fitted around them.
            1 -> {
                val places = obj as List<*>
                val target = target as PlacesAroundView
                val googleMap = target.googleMap
                // clears the map
                try {
                    val delegate = googleMap.d as GoogleMapProxy
                    delegate.P3(delegate.Z0(), 14)
                } catch (e: RemoteException) {
                    // A RemoteException from the map is rethrown wrapped in w_2 rather than
                    // ignored.
                    throw w_2(e, 11)
                }
                PlacesAroundView.setLoading(target, false)
                // With no places, the empty layout and its text are shown and no markers or camera
                // change are made.
                if (places.isEmpty()) {
                    val layoutView = target.binding.placesAroundEmpty as ConstraintLayout
                    layoutView.show()
                    val subtitleView = target.binding.subtitleView as TextView
                    subtitleView.setText(target.getString(target.emptyTextRes()))
                    return Unit
                }
                // The user's own place goes into the bounds first, so the bounds include at least
                // one point even before the loop runs.
                val place = argument as Place
                val boundsBuilder = BoundsBuilder()
                val latLng = place.getLatLng()
                boundsBuilder.include(LatLng(latLng.latitude, latLng.longitude))
                // Each place both widens the bounds and gets a marker using the mosque pin icon,
                // titled with its name and with its address as the snippet.
                for (stationItem in places as List<PlaceAround>) {
                    val latLng2 = stationItem.getLatLng()
                    boundsBuilder.include(LatLng(latLng2.latitude, latLng2.longitude))
                    target.prepareMarker()
                    val bitmapDescriptor = target.createPinIcon(R.drawable.mosques_pin)
                    val markerOptions = MarkerSpec()
                    markerOptions.title = stationItem.getName()
                    markerOptions.snippet = stationItem.getAddress()
                    markerOptions.position = LatLng(latLng2.latitude, latLng2.longitude)
                    markerOptions.icon = bitmapDescriptor
                    markerOptions.flat = false
                    target.googleMap.c(markerOptions)
                }

                // Because the user's place is always included, west is not NaN here. The check
                // throws IllegalStateException only if no point was ever added.
                Helpers.checkState(!boundsBuilder.west.isNaN(), "no included points")
                val southwest = LatLng(boundsBuilder.south, boundsBuilder.west)
                val northeast = LatLng(boundsBuilder.north, boundsBuilder.east)
                val latLngBounds = LatLngBounds(southwest, northeast)
                // The fitted bounds keep a 48 padding, converted by paddingPx, between the
                // outermost markers and the map edge.
                val dimensionPixelSize = paddingPx(48)
                // camera update that fits the bounds with the given padding
                val cameraUpdate: CameraChange
                try {
                    val factory = kotlin.jvm.internal.i_2.j
                    Helpers.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                    val parcel: Parcel = factory.Z0()
                    ParcelCodec.writeParcelable(parcel, latLngBounds)
                    parcel.writeInt(dimensionPixelSize)
                    val reply: Parcel = factory.O(parcel, 10)
                    val wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder())
                    reply.recycle()
                    cameraUpdate = CameraChange(wrapper)
                } catch (e: RemoteException) {
                    throw w_2(e, 11)
                }
                // The camera change is applied only after every marker has been added.
                target.googleMap.d(cameraUpdate)
                return Unit
            }
            2 -> {
                // A non-null location finishes the emitter at once. A null one asks LocationHelper
                // to request a fresh location and deliver it to the same emitter.
                val location = obj as Location?
                if (location != null) {
                    (target as EmitterImpl).onSuccess(location)
                    return Unit
                } else {
                    val locationHelper = argument as LocationHelper
                    val emitter = target as ValueEmitter
                    locationHelper.requestFreshLocation(emitter)
                    return Unit
                }
            }
            // Keeps the stored denied-forever flag for the notification permission and acts on a
            // repeat permanent denial.
            3 -> {
                val isGranted = obj as Boolean
                val requester = target as NotificationPermissionRequester
                val activity = argument as FragmentActivity

                // shouldShowRationale returns false when the user has chosen not to be asked
                // again, so deniedForever is true in that case.
                val deniedForever = !PermissionCompat.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS")
                if (!isGranted && deniedForever) {
                    val triggeredFromPermissionControllerApp = q3.j.b("permission_post_notifications_denied_forever", false, Boolean::class.javaObjectType) as Boolean

                    // The stored flag is compared with deniedForever, which is true here. On the
                    // first permanent denial the flag is still false, so
                    // onNotificationsDeniedForever is not called and the flag is set to true. On
                    // the next permanent denial the flag is already true, so the call is made.
                    if(deniedForever == triggeredFromPermissionControllerApp) {
                        Helpers.onNotificationsDeniedForever(argument as FragmentActivity)
                    }
                    q3.j.c(deniedForever, "permission_post_notifications_denied_forever")
                } else {
                    // A grant, or a denial where a rationale can still be shown, resets the flag,
                    // so the count starts over.
                    q3.j.c(false, "permission_post_notifications_denied_forever")
                }
                return Unit
            }
            // target is an ISO code. The default translation's code returns the default
            // Translations object at once, and any other code builds a Single that loads it.
            4 -> {
                val s = obj as String
                val target = target as String
                val defaultTranslation = Translations.DEFAULT
                if (target == defaultTranslation.getIsoCode()) {
                    return SingleTask.just(defaultTranslation)
                } else {
                    val translationDao = argument as DailyAyaSource
                    val assetDataLoader = AssetDataLoader(
                        translationDao,
                        0
                    )
                    val singleFactory = SingleFactory(assetDataLoader, 1)
                    val scheduler = Schedulers.BACKGROUND
                    // The asset loading is subscribed on the background scheduler, so it does not
                    // run on the calling thread.
                    val singleCreate = singleFactory.subscribeOn(scheduler)
                    val flagInt =
                        FlagInt(target, 4)
                    val forwardingListener = ForwardingListener(23, flagInt)
                    val singleMapCompletable =
                        SingleFromCompletable(singleCreate, forwardingListener, 1)
                    return singleMapCompletable
                }
            }
            5 -> {
                // Starts the update flow at most once per UpdateInfo. It needs a non-null
                // activity, a non-null UpdateInfo and a pending intent for the default options,
                // and flowStarted must still be false.
                val updateInfo = obj as UpdateInfo?
                val updateManager = (target as ResolvableClient).updateManager
                val activity = argument as Activity?
                val options = UpdateOptions.defaultOptions()
                if (activity != null) {
                    val rxActivity = MeasureScope(activity)

                    if (updateInfo != null && updateInfo.pendingIntentFor(options) != null && !updateInfo.flowStarted) {
                        // flowStarted is set before the intent is launched, so a second call with
                        // the same UpdateInfo does nothing.
                        updateInfo.flowStarted = true
                        val intentSender: IntentSender = updateInfo.pendingIntentFor(options).intentSender
                        (rxActivity.host as Activity).startIntentSenderForResult(intentSender, 9765, null, 0, 0, 0, null)
                    }
                }
                return Unit
            }
            6 -> {
                onFailure(obj as Throwable?)
                return Unit
            }
            7 -> {
                onFailure(obj as Throwable?)
                return Unit
            }
            else -> {
                // Marks the cache editor as failed while holding the DiskCache lock, so this
                // change does not interleave with other code that synchronizes on the same cache.
                obj as IOException
                val target = target as DiskCache
                val editor = argument as CacheEditor
                synchronized(target) {
                    editor.markFailed()
                }
                return Unit
            }
        }
    }
}
