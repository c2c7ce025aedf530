/*
 * Checks that speakers found on the LAN show up as rows on the home screen, and that they leave
 * when they go offline. Each test opens the home activity first, then starts speakers, then polls
 * the screen's texts with FamilyA.waitFor until the list settles.
 */
package com.dormerio.s1000a

import android.view.View
import com.dormerio.s1000a.widget.RelativeShadowCornerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Family A speakers on the LAN, found and listed on the home screen. */
class FamilyAListTest : FamilyATest() {
    @Test
    fun speakersOnTheLanAreListedByNameAndGoWhenOffline() {
        val home = App.home()
        val kitchen = FamilyA.speaker("Kitchen")
        val den = FamilyA.speaker("Den")
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Kitchen" in App.texts(home) && "Den" in App.texts(home) })
        assertTrue(FamilyA.audio(den)!!.productName.get() == "S1000A")
        // Walks up the parents from the "Den" text to the nearest RelativeShadowCornerView;
        // first() throws if no ancestor is one, which fails the test.
        val row = generateSequence(App.viewWithText(home.window.decorView, "Den") as View?) { it.parent as? View }
            .first { it is RelativeShadowCornerView }
        assertFalse("the row's rounded background is skipped", row.willNotDraw())
        // Stopping only Kitchen must remove only its row, so Den is checked to remain.
        kitchen.stop()
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Kitchen" !in App.texts(home) })
        assertTrue("Den" in App.texts(home))
    }

    @Test
    fun aSpeakerOfAProductTheCatalogueLacksIsNotListed() {
        val home = App.home()
        val other = FamilyA.speaker("Garage") { project("X900") }
        FamilyA.speaker("Kitchen")
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Kitchen" in App.texts(home) })
        // Waits until the Garage speaker was asked for GetControlDeviceInfo, so the app has
        // certainly seen it before its absence is judged; App.pass then allows more time for any
        // late listing.
        assertTrue(other.received().toString(), FamilyA.waitFor { other.received().any { it.endsWith("GetControlDeviceInfo") } })
        App.pass(2_000)
        assertTrue(App.texts(home).toString(), "Garage" !in App.texts(home))
        assertTrue(FamilyA.audio(other) == null)
    }
}
