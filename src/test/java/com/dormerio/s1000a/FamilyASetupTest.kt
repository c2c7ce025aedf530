package com.dormerio.s1000a

import android.view.View
import com.dormerio.s1000a.ui.DeviceConnectingActivity
import com.dormerio.s1000a.ui.DeviceFinderActivity
import com.dormerio.s1000a.ui.DevicePasserActivity
import com.dormerio.s1000a.ui.MasterActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.cloud.CloudStandIn

/** Family A set-up over Bluetooth: find a new speaker, give it the Wi-Fi, see it come online. */
@RunWith(RobolectricTestRunner::class)
class FamilyASetupTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    @Before
    fun phone() {
        BlePhone.ready()
        // Robolectric hands bindService one binder: family A's set-up binds only the UPnP service.
        FamilyA.phone()
    }

    @After
    fun stop() {
        BlePhone.stop()
        FamilyA.stop()
    }

    private val speaker = FamilyAPeripheral("Dormerio S1000A Kitchen")
        .network("Home", "sesame123")
        .network("Cafe", "latte-art")

    /** From the start to the Wi-Fi page of the speaker, as a user goes. */
    private fun passer(home: MasterActivity): DevicePasserActivity {
        val finder = App.follow(SetupSteps.guideNext(home, "S1000A"), DeviceFinderActivity::class.java)
        val shown = "Dormerio S1000A Kitchen"
        assertTrue(App.texts(finder).toString(), App.waitFor { shown in App.texts(finder) })
        App.click(finder, shown)
        return App.follow(finder, DevicePasserActivity::class.java)
    }

    @Test
    fun aNewSpeakerIsFoundAndGivenTheWifiOverBluetooth() {
        speaker.advertise()
        val home = App.home()
        val passer = passer(home)
        passer.findViewById<View>(R.id.re_name).performClick()
        assertTrue(App.texts(passer).toString(), App.waitFor { App.texts(passer).containsAll(listOf("Home", "Cafe")) })
        App.click(passer, "Home")
        SetupSteps.editText(passer).setText("sesame123")
        App.click(passer, passer.getString(R.string.next))
        val connecting = App.follow(passer, DeviceConnectingActivity::class.java)
        // The SSID (as listed, hex) goes in 0x1012, the password hex-encoded (protocol 1.0.4) in
        // 0x1013; the speaker judges it and joins.
        assertTrue(App.waitFor(30_000) { speaker.joined != null })
        assertEquals("Home", speaker.joined)
        assertEquals(listOf(0x1001, 0x1007, 0x1001, 0x1007, 0x1012, 0x1013), speaker.requests.map { it.first })
        // Then the speaker comes online on the LAN, the app finds it by its UUID, and it is
        // listed at home.
        val online = connecting.getString(R.string.you_are_now_connected_to_wi_fi)
        assertTrue(App.texts(connecting).toString(), FamilyA.waitFor(60_000) { online in App.texts(connecting) || connecting.isFinishing })
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Dormerio S1000A Kitchen" in App.texts(home) })
        assertTrue(FamilyA.audio(speaker.lan) != null)
    }

    @Test
    fun aWrongPasswordShowsTheCodesFailureText() {
        speaker.advertise()
        val passer = passer(App.home())
        passer.findViewById<View>(R.id.re_name).performClick()
        App.waitFor { "Cafe" in App.texts(passer) }
        App.click(passer, "Cafe")
        SetupSteps.editText(passer).setText("espresso1")
        App.click(passer, passer.getString(R.string.next))
        val connecting = App.follow(passer, DeviceConnectingActivity::class.java)
        val failure = connecting.getString(R.string.connect_ap_password_error)
        assertTrue(App.texts(connecting).toString(), App.waitFor(30_000) { failure in App.texts(connecting) })
        assertEquals(null, speaker.joined)
    }
}
