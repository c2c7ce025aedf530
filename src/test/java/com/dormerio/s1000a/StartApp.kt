/*
 * Runs the app as the start command: starts CloudStandIn, FamilyA's phone side and one family B
 * speaker, then launches and saves the launcher screen. It agrees to the consent, adds a family A
 * speaker named Kitchen, waits for it and the family B speaker on home, and saves home. The native
 * graphics mode is what gives the saved PNGs drawn pixels. The speakers are stopped at the end.
 */
package com.dormerio.s1000a

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.FamilyBSpeaker
import standin.cloud.CloudStandIn
import java.io.File

/**
 * The start command (README): starts the app as Android does, with the stand-ins running, and
 * writes what each screen shows (visible texts and a PNG) under target/start/. Not part of the
 * test run; `mvn -B test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        CloudStandIn.start()
        FamilyA.phone()
        val speaker = FamilyBSpeaker().apply { start(0) }
        val dir = File("target/start")
        val launcher = App.launch()
        App.save(launcher, dir, "1-launcher")
        val home = App.agree(launcher)
        // Kitchen is added after the consent, so home finds it as it runs.
        FamilyA.speaker("Kitchen")
        // The wait's result is not asserted; home is saved in whatever state it has reached.
        FamilyA.waitFor { App.texts(home).containsAll(listOf("Kitchen", "Dormerio S300")) }
        App.save(home, dir, "2-home")
        speaker.stop()
        FamilyA.stop()
    }
}
