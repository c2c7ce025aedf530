/*
 * Drives Wi-Fi set-up of a FamilyAPeripheral through the app's screens and checks both sides. On
 * the peripheral's side it checks the requests recorded and their order; on the app's side, what
 * is shown afterwards. It also checks the password's encoding for each protocol version. join
 * holds the steps every test shares, from the home screen to DeviceConnectingActivity.
 */
package com.dormerio.s1000a

import com.dormerio.s1000a.ui.DeviceConnectingActivity
import com.dormerio.s1000a.ui.MasterActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Family A set-up over Bluetooth: find a new speaker, give it the Wi-Fi, see it come online. */
class FamilyASetupTest : FamilyABleTest() {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh peripheral with empty
     * requests.
     */
    private val speaker = FamilyAPeripheral("Dormerio S1000A Kitchen")
        .network("Home", "sesame123")
        .network("Cafe", "latte-art")

    /** The speaker's Wi-Fi page with the network list shown, the network chosen and the password typed. */
    private fun join(home: MasterActivity, ssid: String, password: String): DeviceConnectingActivity {
        val passer = SetupSteps.passer(home)
        // The list must show both visible networks before one is clicked by its SSID.
        SetupSteps.networks(passer, "Home", "Cafe")
        App.click(passer, ssid)
        SetupSteps.editText(passer).setText(password)
        App.click(passer, passer.getString(R.string.next))
        // The tap on Next moves from the Wi-Fi page to the connecting page, which is returned for
        // the checks.
        return App.follow(passer, DeviceConnectingActivity::class.java)
    }

    /**
     * Uses the last 0x1013 request; the call throws if none was written.
     */
    private fun sentPassword(speaker: FamilyAPeripheral) =
        JSONObject(speaker.requests.last { it.first == 0x1013 }.second).getString("pass")

    @Test
    fun aNewSpeakerIsFoundAndGivenTheWifiOverBluetooth() {
        speaker.advertise()
        val home = App.home()
        val connecting = join(home, "Home", "sesame123")
        // The SSID (as listed, hex) goes in 0x1012, the password hex-encoded (protocol 1.0.4) in
        // 0x1013; the speaker judges it and joins.
        assertTrue(App.waitFor { speaker.joined != null })
        assertEquals("Home", speaker.joined)
        // 0x1012 must come before 0x1013, because the peripheral takes the SSID for the join from
        // it.
        assertEquals(listOf(0x1001, 0x1007, 0x1001, 0x1007, 0x1012, 0x1013), speaker.requests.map { it.first })
        // The value hex() gives for "sesame123", since protocol 1.0.4 is above 1.0.2.
        assertEquals("736573616d65313233", sentPassword(speaker))
        // Then the speaker comes online on the LAN, the app finds it by its UUID, and it is
        // listed at home.
        val online = connecting.getString(R.string.you_are_now_connected_to_wi_fi)
        // Either the success text being shown or the page closing counts as online.
        assertTrue(App.texts(connecting).toString(), FamilyA.waitFor { online in App.texts(connecting) || connecting.isFinishing })
        // The home screen lists the speaker under its name once it is on the LAN.
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Dormerio S1000A Kitchen" in App.texts(home) })
        assertTrue(FamilyA.audio(speaker.lan) != null)
        // Next time, the network's password is filled in.
        val again = SetupSteps.passer(home)
        SetupSteps.networks(again, "Home", "Cafe")
        App.click(again, "Home")
        assertEquals("sesame123", SetupSteps.editText(again).text.toString())
    }

    @Test
    fun aSpeakerOfProtocol102GetsThePasswordAsPlainText() {
        // Protocol "1.0.2" reads as 102, which is not above 102, so the peripheral expects the
        // password as sent.
        val older = FamilyAPeripheral("Dormerio S1000A Kitchen", protocolVersion = "1.0.2").network("Home", "sesame123").network("Cafe", "latte-art")
        older.advertise()
        val connecting = join(App.home(), "Cafe", "latte-art")
        assertTrue(App.waitFor { older.joined != null })
        assertEquals("latte-art", sentPassword(older))
        val online = connecting.getString(R.string.you_are_now_connected_to_wi_fi)
        assertTrue(App.texts(connecting).toString(), FamilyA.waitFor { online in App.texts(connecting) || connecting.isFinishing })
    }

    @Test
    fun aWrongPasswordShowsTheCodesFailureText() {
        speaker.advertise()
        // Cafe's password is latte-art, so the peripheral answers 0x1006 with code 4.
        val connecting = join(App.home(), "Cafe", "espresso1")
        val failure = connecting.getString(R.string.connect_ap_password_error)
        assertTrue(App.texts(connecting).toString(), App.waitFor { failure in App.texts(connecting) })
        // A failed join leaves joined null.
        assertEquals(null, speaker.joined)
    }
}
