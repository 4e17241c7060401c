package com.sylalor.expert

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.LocalServer
import java.io.File

/**
 * The README's start command: `mvn -q test -Dtest=RunProgram`. Starts the program under Robolectric,
 * prints what the screen shows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunProgram {
    @Test
    fun run() {
        LocalServer.start()
        val activity = Launcher.start()
        println("Screen: " + activity.javaClass.name)
        Launcher.visibleTexts(activity.window.decorView).forEach { println("  " + it) }
        val file = File("target/screenshot.png")
        Launcher.screenshot(activity, file)
        println("Screenshot: " + file.absolutePath)
    }
}
