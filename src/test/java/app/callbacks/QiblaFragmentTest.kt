/*
 * Drives QiblaFragment, hosted in a bare AppCompatActivity, through simulated permission, location
 * provider, GPS fixes and sensors. It checks the bearing title, the map's marker, geodesic line
 * and camera, and which status view is visible. RxJava io work is moved onto the trampoline
 * scheduler before each test and reset after, so background work runs on the calling thread.
 * Permission, provider state, sensors and a first fix are set before launch. Later changes reach
 * the fragment through a providers-changed broadcast, a permission result or a fresh simulated
 * fix, each followed by idling the main looper.
 */
package app.callbacks

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.features.home.HomeActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class QiblaFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = app.getSystemService(LocationManager::class.java)!!
    private val sensorManager = app.getSystemService(SensorManager::class.java)!!
    /**
     * The tests expect the title to read 119° for a device in Paris, and check that it lies within
     * one degree of greatCircleBearing(paris, kaaba).
     */
    private val paris = LatLng(48.8566, 2.3522)
    private val kaaba = LatLng(21.4224779, 39.8251832)

    @Before
    fun runBackgroundWorkInline() {
        // The trampoline scheduler runs each task at once on the subscribing thread, so io results
        // are already applied when launch or idle returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Clears the scheduler override so it does not carry into other test classes.
        RxJavaPlugins.reset()
    }

    private fun launch(): Pair<AppCompatActivity, QiblaFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = QiblaFragment()
        // commitNow creates the fragment's view synchronously; the idle after it runs the work
        // posted during start, such as the first location or map update.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Delivers a GPS fix for the point through the shadow LocationManager, stamped with the
     * current clock time.
     */
    private fun deviceAt(point: LatLng) = shadowOf(locationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = point.latitude
            longitude = point.longitude
            time = System.currentTimeMillis()
        }
    )

    /**
     * Initial great-circle bearing: atan2(sin Δλ·cos φ2, cos φ1·sin φ2 − sin φ1·cos φ2·cos Δλ), in
     * degrees from −180 to 180, clockwise from north. Destructuring takes the four radian values
     * in order.
     */
    private fun greatCircleBearing(from: LatLng, to: LatLng): Double {
        val (p1, l1, p2, l2) = listOf(from.latitude, from.longitude, to.latitude, to.longitude).map(Math::toRadians)
        return Math.toDegrees(atan2(sin(l2 - l1) * cos(p2), cos(p1) * sin(p2) - sin(p1) * cos(p2) * cos(l2 - l1)))
    }

    @Test
    fun showsBearingToKaabaAndTurnsMapWithRotationSensor() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        // The rotation vector sensor is registered here, which the compass needs; the third test
        // registers none and expects the compass-needed view instead.
        for (type in listOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER)) {
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(type))
        }
        deviceAt(paris)

        val (_, fragment) = launch()

        val shown = fragment.degrees.title.toString()
        assertEquals("119°", shown)
        // The title is rounded to whole degrees, so it is checked against the independent formula
        // with a tolerance of one degree.
        assertTrue(Math.abs(shown.removeSuffix("°").toDouble() - greatCircleBearing(paris, kaaba)) < 1)
        val map = fragment.googleMap
        assertEquals(kaaba, map.markers.single().position)
        val line = map.polylines.single()
        assertEquals(listOf(paris, kaaba), line.points)
        assertTrue(line.isGeodesic)
        assertEquals(View.VISIBLE, fragment.binding!!.qiblaCompass.visibility)

        // The device turns to face 119° east of north: a rotation about the vertical axis.
        val half = Math.toRadians(-119.0) / 2
        // Rotation vector values are x, y, z and the scalar part of a unit quaternion. A turn by
        // angle a about the vertical axis is (0, 0, sin(a/2), cos(a/2)), here with a = −119°.
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)!!)
            .setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat()))
            .build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
        // Readings are smoothed: the first one turns the map a tenth of the way.
        assertEquals(11.9f, map.cameraPosition.bearing, 0.05f)
        // If each reading closes a tenth of the remaining gap, after 61 readings the gap is 119 ×
        // 0.9^61 ≈ 0.19°, inside the 0.5° tolerance.
        repeat(60) { shadowOf(sensorManager).sendSensorEventToListeners(event) }
        assertEquals(119f, map.cameraPosition.bearing, 0.5f)
        // Turning the device changes only the bearing; the camera stays on the device's position
        // at zoom 14.
        assertEquals(paris, map.cameraPosition.target)
        assertEquals(14f, map.cameraPosition.zoom)
    }

    @Test
    fun withoutPermissionShowsPermissionStateAndAsksForIt() {
        val (activity, fragment) = launch()
        val permissionView = fragment.binding!!.qiblaLocationPermission
        assertEquals(View.VISIBLE, permissionView.visibility)
        // With no permission no bearing is computed, so the title is empty.
        assertEquals("", fragment.degrees.title.toString())

        permissionView.performClick()
        idle()
        // The click goes through the host activity, so the request is read from the activity's
        // shadow.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission is granted before the result is delivered, so a re-check of the
        // permission also passes. The result goes through the activity, which forwards it to the
        // fragment.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(View.GONE, permissionView.visibility)
    }

    @Test
    fun locationOffThenOnWithoutCompassShowsNorthUpMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(false)

        val (_, fragment) = launch()
        val binding = fragment.binding!!
        assertEquals(View.VISIBLE, binding.qiblaLocationDisabled.visibility)

        shadowOf(locationManager).setLocationEnabled(true)
        // The broadcast is what tells the fragment the provider state changed; setLocationEnabled
        // alone does not send it.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()
        assertEquals(View.GONE, binding.qiblaLocationDisabled.visibility)

        // No location is known yet: the fresh fix that arrives now is the one used.
        deviceAt(paris)
        idle()
        assertEquals("119°", fragment.degrees.title.toString())
        // No sensors are registered in this test, so the compass-needed view is shown and the map
        // stays north-up (bearing 0).
        assertEquals(View.VISIBLE, binding.qiblaCompassNeeded.visibility)
        val camera = fragment.googleMap.cameraPosition
        assertEquals(0f, camera.bearing)
        assertEquals(14f, camera.zoom)
        assertEquals(paris, camera.target)
    }

    @Test
    fun qiblaTabOfHomeShowsBearingFromDeviceLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        deviceAt(paris)
        // A place is saved before starting, so the start is expected to land on HomeActivity, as
        // the cast requires.
        Launcher.savePlace()

        val home = Launcher.start() as HomeActivity
        // Selecting the bottom navigation item switches Home to its Qibla tab; the idle lets the
        // fragment attach and receive the fix before it is looked up.
        home.binding.bottomNavigation.selectedItemId = R.id.home_qibla
        idle()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<QiblaFragment>().single()
        assertEquals("119°", fragment.degrees.title.toString())
    }
}
