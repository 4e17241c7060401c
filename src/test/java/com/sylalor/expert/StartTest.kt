package com.sylalor.expert

import androidx.test.core.app.ApplicationProvider
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationStarts() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        assertTrue(app.settings.getInt("ads_interstitial_every") >= 0)
    }
}
