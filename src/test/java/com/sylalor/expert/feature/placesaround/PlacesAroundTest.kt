/*
 * Drives the places-around screen from the program's start. A place is stored, the Menu tab's row
 * for the entry is tapped, and the intent that row starts is built into a real activity. The open
 * helper then polls until the map holds markers or the empty view is visible, because results come
 * back from the local server without blocking the test thread. The tests check marker order, the
 * info window's fields, the maps intent sent on a window tap, and the empty state with its
 * subtitle.
 */
package com.sylalor.expert.feature.placesaround

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.misc.PlacesAroundActivity
import app.widget.AppContainer
import app.ui.menu.MenuEntry
import android.widget.LinearLayout
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import place.Place
import place.Timezone
import server.LocalServer
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Mosques and restaurants around the saved place, from the local server, as map markers. */
@RunWith(RobolectricTestRunner::class)
class PlacesAroundTest {

    @Before
    fun setUp() {
        // The expected texts are the English ones, and formatting of the distance text follows the
        // default locale.
        Locale.setDefault(Locale.ENGLISH)
        LocalServer.start()
    }

    /** The program from its start, the Menu tab's row of entry tapped. */
    private fun open(entry: MenuEntry, place: Place): PlacesAroundActivity {
        // Written under the "location" key before the tap, so the place is already saved when the
        // screen starts.
        AppContainer.preferences.putValue(place, "location")
        val menu = Launcher.tab(R.id.home_more)
        // Menu rows are matched by position: the child at the entry's ordinal is taken to be that
        // entry's row.
        menu.requireView().findViewById<LinearLayout>(R.id.menu_list)!!.getChildAt(entry.ordinal).performClick()
        val intent = shadowOf(menu.requireActivity()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get() as PlacesAroundActivity
        // Up to 100 rounds, each idling the main looper by 100 ms and sleeping 30 ms of real time.
        // That gives background loading about 3 s of wall time before the activity is returned as
        // it stands.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val map = activity.googleMap
            // Either outcome ends the wait: at least one marker, or the empty view shown. A null
            // map means the map is not ready yet.
            if (map != null && (map.markers.isNotEmpty() || activity.findViewById<View>(R.id.places_around_empty)!!.visibility == View.VISIBLE)) break
            Thread.sleep(30)
        }
        return activity
    }

    private val paris = Place("Paris", "France", 48.8566, 2.3522, "FR", Timezone("Europe/Paris", 0.0, false))

    @Test
    fun mosquesAroundParisAreMarkersNearestFirst() {
        val activity = open(MenuEntry.MOSQUES, paris)

        val titles = activity.googleMap.markers.map { it.title }
        // The four titles must come in this exact order, nearest to the saved place first.
        assertEquals(listOf("Grande Mosquée de Paris", "Mosquée de Belleville", "Mosquée Adda'wa", "Mosquée de Clichy"), titles)

        // The info window: name, address and the distance from the saved place.
        val window = activity.googleMap.infoWindowAdapter.getInfoContents(activity.googleMap.markers[0])
        assertEquals("Grande Mosquée de Paris", window.findViewById<TextView>(R.id.place_around_title)!!.text.toString())
        assertTrue(window.findViewById<TextView>(R.id.place_around_address)!!.text.contains("75005 Paris"))
        assertEquals("1 km", window.findViewById<TextView>(R.id.place_around_distance)!!.text.toString())

        // Tapping the window opens the place in a maps app.
        activity.googleMap.onInfoWindowClickListener.onInfoWindowClick(activity.googleMap.markers[0])
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the prefix is checked: the marker's coordinates appear both as the position and in
        // the query.
        assertTrue(opened.data.toString().startsWith("geo:48.842,2.3551?q=48.842,2.3551"))
    }

    @Test
    fun restaurantsAroundParisAreMarkersNearestFirst() {
        val activity = open(MenuEntry.RESTAURANTS, paris)

        assertEquals(listOf("Istanbul Grill", "Le Souk", "Chez Hassan"), activity.googleMap.markers.map { it.title })
    }

    @Test
    fun aPlaceWithNothingNearShowsTheEmptyState() {
        // Using this place, the tests expect nothing from the server, so the empty branch is
        // taken.
        val makkah = Place("Makkah", "Saudi Arabia", 21.3891, 39.8579, "SA", Timezone("Asia/Riyadh", 0.0, false))
        val activity = open(MenuEntry.MOSQUES, makkah)

        assertTrue(activity.googleMap.markers.isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.places_around_empty)!!.visibility)
        assertEquals("No mosque was found around this place.", activity.findViewById<TextView>(R.id.places_around_subtitle)!!.text.toString())
    }
}
