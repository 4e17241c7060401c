/*
 * Robolectric tests of the first start, with Launcher.start returning the onboarding screen and
 * LocalServer answering its network lookups. Those answers come back on other threads, so each
 * step is awaited with waitFor. The city search is started for a result: the test builds that
 * activity by hand from the captured intent, waits for it to finish, and passes its result code
 * and data back with receiveResult. The end state is then read from AppHelpers.loadLocation, from
 * the DataClient.sent record of watch messages, and from Home's Times tab.
 */
package com.sylalor.expert.features.onboarding

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.prayer.util.AppHelpers
import com.google.android.gms.wearable.DataClient
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.feature.autocomplete.AutocompleteActivity
import com.sylalor.expert.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.LocalServer
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The first start (no place saved): the preset of the network address, another city picked in the search, then Home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Before
    fun setUp() {
        // An English default locale makes the place labels read "Paris, France" and "London,
        // United Kingdom", which are the strings the tests compare.
        Locale.setDefault(Locale.ENGLISH)
        // The server has to be running before Launcher.start, because the place lookup begins
        // during launch.
        LocalServer.start()
        // The record is emptied so that sent.last() can only be a message from this test.
        DataClient.sent.clear()
    }

    /** Runs the main looper, letting the IO threads answer, until done. */
    private fun waitFor(done: () -> Boolean) {
        // This gives up to 100 rounds, with about 3 s of real sleep in total. It returns silently
        // when time runs out, so the assertion that follows is what reports the failure.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            // Idling only advances the looper's own clock, so the sleep gives the IO threads real
            // time to answer.
            Thread.sleep(30)
        }
    }

    @Test
    fun aCityPickedInTheSearchIsSavedWithItsTimezoneSentToTheWatchAndHomeOpens() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The launcher routes a first start here.
        val onboarding = Launcher.start() as OnboardingActivity
        val placeLabel = onboarding.binding.subtitle
        waitFor { placeLabel.text.isNotEmpty() }
        assertEquals("Paris, France", placeLabel.text.toString())

        // The place card opens the city search; London is picked there.
        onboarding.binding.card.performClick()
        // This is the request onboarding made for a result, and its intent is reused to build the
        // search and later to deliver the answer.
        val request = shadowOf(onboarding).nextStartedActivityForResult
        val search = Robolectric.buildActivity(AutocompleteActivity::class.java, request.intent).setup().get()
        search.findViewById<EditText>(R.id.autocomplete_search)!!.setText("Lond")
        val list = search.findViewById<RecyclerView>(R.id.autocomplete_list)!!
        waitFor {
            // No window lays out the list, so it is measured and laid out at a phone-sized
            // 1080×1920 on every round; without that, no rows get bound and childCount stays 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.autocomplete_name)!!.text.startsWith("London")
        }
        list.getChildAt(0).performClick()
        // Picking a row sets the search's result and finishes it.
        waitFor { search.isFinishing }
        // Robolectric does not route results between activities, so the search's code and data are
        // handed to onboarding by hand.
        shadowOf(onboarding).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitFor { placeLabel.text.startsWith("London") }
        assertEquals("London, United Kingdom", placeLabel.text.toString())

        // Notifications are allowed here, so Next is offered; it saves the place and opens Home.
        assertEquals(View.VISIBLE, onboarding.binding.secondaryButton.visibility)
        onboarding.binding.secondaryButton.performClick()
        waitFor { onboarding.isFinishing }

        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        val saved = AppHelpers.loadLocation()!!
        assertEquals("London", saved.city)
        assertEquals("Europe/London", saved.timezone.timezoneId)
        // The saved timezone has to be the one looked up for London and not a default.
        assertTrue(!saved.timezone.isDefault)
        val sent = DataClient.sent.last()
        assertEquals("/place", sent.path)
        // The place string is also the assertion message, so a failure shows what was sent.
        assertTrue(sent.dataMap.getString("place"), sent.dataMap.getString("place").contains("London"))
        // Home's Times tab then shows that place.
        val times = Launcher.tab(R.id.home_times).requireView()
        assertEquals("London", times.findViewById<android.widget.TextView>(R.id.times_place)!!.text.toString())
    }

    @Test
    fun withNotificationsOffTheAllowButtonAsksForThePermissionThenOpensHome() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // With notifications disabled, onboarding hides Next, and the primary button has to ask
        // for the permission.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val onboarding = Launcher.start() as OnboardingActivity
        waitFor { onboarding.binding.subtitle.text.isNotEmpty() }
        assertEquals(View.GONE, onboarding.binding.secondaryButton.visibility)

        onboarding.binding.primaryButton.performClick()
        // Idling lets the permission request be recorded before it is read.
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(onboarding).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The grant is made on the shadow, and the result callback is then called directly, as the
        // system would call it.
        onboarding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { onboarding.isFinishing }

        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // No city was searched, so the preset Paris is the place that gets saved.
        assertEquals("Paris", AppHelpers.loadLocation()!!.city)
    }
}
