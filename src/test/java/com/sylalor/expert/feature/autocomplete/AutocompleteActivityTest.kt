/*
 * Tests AutocompleteActivity against the local server started before each test. The rows helper
 * drives the main looper in 100 ms steps and forces a layout so the RecyclerView creates its row
 * views. It retries until a condition holds or 100 rounds pass. A picked city comes back through
 * setResult with a RESULT_PLACE extra and is also kept under "recents" in the preferences. The
 * last test installs PointGeocoder so reverse geocoding returns a fixed address.
 */
package com.sylalor.expert.feature.autocomplete

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.autocomplete.handlers.AutocompleteAdapter
import app.widget.AppContainer
import com.sylalor.expert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import place.Place
import place.Timezone
import server.LocalServer
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The city search screen, reached as onboarding (and the settings) open it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class AutocompleteActivityTest {

    @Before
    fun setUp() {
        // Fixes the default locale so locale-dependent text does not vary with the host machine.
        Locale.setDefault(Locale.ENGLISH)
        LocalServer.start()
    }

    private fun launch(): Activity = Robolectric.buildActivity(AutocompleteActivity::class.java).setup().get()

    /** Runs the main looper (and lets the IO threads answer) until the rows satisfy done. */
    private fun rows(activity: Activity, done: (List<TextView>) -> Boolean): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.autocomplete_list)!!
        var names = emptyList<TextView>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // RecyclerView creates child views only during measure and layout. Without this step
            // childCount stays 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.autocomplete_name)!! }
            if (done(names)) return names
            Thread.sleep(30)
        }
        return names
    }

    /**
     * Polls the same way for up to 100 rounds. It returns quietly on timeout and leaves the result
     * checks to fail.
     */
    private fun waitFinished(activity: Activity) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (activity.isFinishing) return
            Thread.sleep(30)
        }
    }

    @Test
    fun typingListsMatchingCitiesWithTheMatchInBold() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.autocomplete_search)!!.setText("Par")

        // Waits for a Paris row, since earlier rounds may still show other rows.
        val names = rows(activity) { rows -> rows.any { it.text.startsWith("Paris") } }

        // Exactly three matches are expected, in this order.
        assertEquals(listOf("Paris, France", "Paramaribo, Suriname", "Parma, Italy"), names.map { it.text.toString() })
        val paris = names[0].text as Spanned
        // single() fails unless there is exactly one StyleSpan. It must cover characters 0 to 3,
        // the three letters of the query "Par".
        val bold = paris.getSpans(0, paris.length, StyleSpan::class.java).single()
        assertEquals(0, paris.getSpanStart(bold))
        assertEquals(3, paris.getSpanEnd(bold))
    }

    @Test
    fun aNameThatGrowsWhenItsMarksAreStrippedStillBindsItsResult() {
        // NFD splits the hamza off "ئ" and the accent strip keeps it, so the matched copy is one
        // longer than the name and "ع" matches past the name's end.
        val list = launch().findViewById<RecyclerView>(R.id.autocomplete_list)!!
        val adapter = list.adapter as AutocompleteAdapter
        // The adapter fields are set directly, so the bind sees this query and a single item
        // without any search.
        adapter.showingHistory = false
        adapter.query = "ع"
        adapter.items = listOf(Place("بئر السبع", "", 31.25, 34.79, "il", Timezone("Asia/Jerusalem", 0.0, false)))
        val holder = adapter.onCreateViewHolder(list, 0)

        // The bind runs on a daemon thread that is joined for at most 5 s. If it never ends, the
        // test fails instead of hanging, and the thread does not keep the JVM alive.
        val bind = Thread { adapter.onBindViewHolder(holder, 0) }.apply { isDaemon = true; start(); join(5000) }

        assertFalse("the bind never ends", bind.isAlive)
        // The bound text must be the full name, unchanged.
        assertEquals("بئر السبع", holder.itemView.findViewById<TextView>(R.id.autocomplete_name)!!.text.toString())
    }

    @Test
    fun pickingACityReturnsItWithItsTimezoneAndKeepsItInTheRecents() {
        val activity = launch()
        activity.findViewById<EditText>(R.id.autocomplete_search)!!.setText("istan")
        val names = rows(activity) { rows -> rows.any { it.text.startsWith("Istanbul") } }

        (names.first { it.text.startsWith("Istanbul") }.parent as View).performClick()
        waitFinished(activity)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val place = shadowOf(activity).resultIntent.getParcelableExtra<Place>("RESULT_PLACE")!!
        assertEquals("Istanbul", place.city)
        // The timezone must be fully resolved and equal the expected value, including the 0.0 and
        // false fields.
        assertEquals(Timezone("Europe/Istanbul", 0.0, false), place.timezone)
        // Recents are read back as an array of Place, and the picked city must be the only entry.
        val recents = AppContainer.preferences.getValue("recents", arrayOf<Place>(), Array<Place>::class.java) as Array<*>
        assertEquals(listOf(place), recents.toList())
    }

    @Test
    fun anEmptyQueryShowsMyLocationAndTheRecents() {
        val london = Place("London", "United Kingdom", 51.5074, -0.1278, "GB", Timezone("Europe/London", 0.0, false))
        // Stored before launch so the activity finds it when it opens with an empty query.
        AppContainer.preferences.putValue(arrayListOf(london), "recents")

        // Exactly two rows are expected: "My location" and the one recent.
        val names = rows(launch()) { it.size == 2 }

        assertEquals(listOf("My location", "London, United Kingdom"), names.map { it.text.toString() })
    }

    @Test
    @Config(shadows = [PointGeocoder::class])
    fun myLocationPicksTheDevicesPoint() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Grants the permission, enables location and the GPS provider and sets a last known fix,
        // so the activity gets a point without real hardware.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val point = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 21.4225
            longitude = 39.8262
            time = System.currentTimeMillis()
        }
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, point)
        // Every reverse-geocoding call gets this single address, which has no coordinates of its
        // own.
        PointGeocoder.addresses = listOf(Address(Locale.ENGLISH).apply {
            locality = "Makkah"
            countryName = "Saudi Arabia"
            countryCode = "SA"
        })
        val activity = launch()
        // With an empty query, the first row is "My location".
        val myLocation = rows(activity) { it.isNotEmpty() }[0]

        (myLocation.parent as View).performClick()
        // Clicking "My location" replaces the rows with the geocoded place; this waits until the
        // first row shows it.
        val found = rows(activity) { rows -> rows.isNotEmpty() && rows[0].text.startsWith("Makkah") }[0]
        (found.parent as View).performClick()
        waitFinished(activity)

        @Suppress("DEPRECATION")
        val place = shadowOf(activity).resultIntent.getParcelableExtra<Place>("RESULT_PLACE")!!
        assertEquals("Makkah", place.city)
        // The coordinates must match the device fix exactly, since the address supplies none.
        assertEquals(21.4225, place.latitude, 1e-9)
        assertEquals(39.8262, place.longitude, 1e-9)
        // The timezone must be a resolved one, not the default.
        assertTrue(!place.timezone.isDefault)
    }
}

/** Robolectric's Geocoder answers per instance; the app makes its own, so this one answers every instance. */
@Implements(Geocoder::class)
class PointGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    companion object {
        // Kept in the companion so every Geocoder instance reads the same list; the test sets it
        // before launching.
        var addresses: List<Address> = emptyList()
    }
}
