package com.dormerio.s1000a

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.dormerio.s1000a.ble.ConnectService
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.ui.AudiosActivity
import com.dormerio.s1000a.ui.DeviceFinderBleActivity
import com.dormerio.s1000a.ui.DeviceGuideActivity
import com.dormerio.s1000a.ui.MasterActivity
import com.dormerio.s1000a.ui.wifiPair.ChooseWifiSecurityActivity
import com.dormerio.s1000a.ui.wifiPair.WifiConnectingActivity
import com.dormerio.s1000a.ui.wifiPair.WifiSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.cloud.CloudStandIn

/** Family B set-up over Bluetooth: find a new S300, give it the Wi-Fi, see it on the home screen. */
@RunWith(RobolectricTestRunner::class)
class FamilyBSetupTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    private val speaker = FamilyBPeripheral("Den S300")
        .network("Home", "sesame123")
        .network("Cafe", "", FamilyBPeripheral.NONE)

    @After
    fun stop() {
        speaker.stop()
        isAgreeUserPrivacy = false
    }

    private fun <T : Activity> back(child: Activity, parent: T): T {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        App.pass(100)
        return parent
    }

    private fun editText(activity: Activity): EditText {
        fun find(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        return find(activity.window.decorView)!!
    }

    /** From the start to the finder of the S300, as a user goes. */
    private fun finder(home: MasterActivity): DeviceFinderBleActivity {
        home.findViewById<View>(R.id.iv_add).performClick()
        val audios = App.follow(home, AudiosActivity::class.java)
        App.waitFor { "S300" in App.texts(audios) }
        App.click(audios, "S300")
        val guide = App.follow(audios, DeviceGuideActivity::class.java)
        App.click(guide, guide.getString(R.string.next))
        return App.follow(guide, DeviceFinderBleActivity::class.java).also { BlePhone.created(ConnectService::class.java) }
    }

    @Test
    fun aNewS300IsFoundGivenTheWifiAndListedAtHome() {
        BlePhone.ready()
        speaker.advertise()
        val home = App.home()
        val finder = finder(home)
        assertTrue(App.texts(finder).toString(), App.waitFor { "S300 1701" in App.texts(finder) })
        App.click(finder, "S300 1701")
        val setting = App.follow(finder, WifiSettingActivity::class.java)
        assertEquals(0xD8, speaker.commands.first().first)
        setting.findViewById<View>(R.id.re_name).performClick()
        val choose = App.follow(setting, ChooseWifiSecurityActivity::class.java)
        assertTrue(App.texts(choose).toString(), App.waitFor { App.texts(choose).containsAll(listOf("Home", "Cafe")) })
        App.click(choose, "Home")
        back(choose, setting)
        editText(setting).setText("sesame123")
        App.click(setting, setting.getString(R.string.next))
        val connecting = App.follow(setting, WifiConnectingActivity::class.java)
        val connected = connecting.getString(R.string.you_are_now_connected_to_wi_fi)
        assertTrue(App.texts(connecting).toString(), App.waitFor { connected in App.texts(connecting) })
        assertEquals("Home", speaker.joined)
        App.click(connecting, connecting.getString(R.string.done))
        // MasterActivity is singleTask: the home screen already open comes back to the front.
        assertEquals(MasterActivity::class.java.name, shadowOf(connecting).nextStartedActivity.component?.className)
        assertTrue(App.texts(home).toString(), App.waitFor(15_000) { "Den S300" in App.texts(home) })
    }
}
