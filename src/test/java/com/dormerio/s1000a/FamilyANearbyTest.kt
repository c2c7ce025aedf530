/*
 * Checks the first-contact path for a family A speaker. It advertises, and the discovery service
 * created through BlePhone shows it in a DiscoverDeviceDialog. The dialog's connect button then
 * opens DevicePasserActivity with the speaker's visible networks listed.
 */
package com.dormerio.s1000a

import android.view.View
import com.dormerio.s1000a.service.DiscoverDeviceService
import com.dormerio.s1000a.ui.DevicePasserActivity
import com.dormerio.s1000a.widget.dialog.DiscoverDeviceDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The "new speaker nearby" popup: a family A speaker in set-up mode offered from the home screen. */
class FamilyANearbyTest : FamilyABleTest() {
    /**
     * Both networks are visible, so the set-up page must list "Home" and "Cafe" at the end.
     */
    private val speaker = FamilyAPeripheral("Dormerio S1000A Kitchen").network("Home", "sesame123").network("Cafe", "latte-art")

    /** Ended with the app, as Android ends a started service. */
    private var discover: DiscoverDeviceService? = null

    @After
    fun service() {
        discover?.onDestroy()
    }

    @Test
    fun aSpeakerNearbyIsOfferedInAPopupWhoseButtonConnectsToIt() {
        speaker.advertise()
        val home = App.home()
        discover = BlePhone.created(DiscoverDeviceService::class.java)
        assertTrue(discover != null)
        // Null while no dialog of that kind is showing, so waitFor keeps polling instead of
        // failing early.
        val shown = { (ShadowDialog.getLatestDialog() as? DiscoverDeviceDialog)?.adapter?.data()?.map { it.deviceName.get() } }
        // The message shows the last names seen, which tells an empty list apart from a wrong one.
        assertTrue(shown().toString(), App.waitFor { shown()?.any { it!!.contains("Kitchen") } == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConnect).performClick()
        val passer = App.follow(home, DevicePasserActivity::class.java)
        SetupSteps.networks(passer, "Home", "Cafe")
    }
}
