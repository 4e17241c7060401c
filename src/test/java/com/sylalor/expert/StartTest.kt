package com.sylalor.expert

import com.sylalor.expert.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherOpensHomeWithItsTabs() {
        val home = Launcher.start() as HomeActivity
        val texts = Launcher.visibleTexts(home.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Times", "Qibla", "Quran", "Duas", "Menu")))
        assertEquals(R.id.home_times, home.binding.bottomNavigation.selectedItemId)
    }
}
