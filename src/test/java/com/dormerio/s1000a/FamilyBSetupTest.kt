package com.dormerio.s1000a

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.view.View
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.command.CommandManager
import com.dormerio.product_connect.connect.ConnectType
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.s1000a.ble.ConnectService
import com.dormerio.s1000a.connect.ConnectManager
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.ui.DeviceFinderBleActivity
import com.dormerio.s1000a.ui.MasterActivity
import com.dormerio.s1000a.ui.wifiPair.ChooseSecurityActivity
import com.dormerio.s1000a.ui.wifiPair.ChooseWifiSecurityActivity
import com.dormerio.s1000a.ui.wifiPair.OtherWifiActivity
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
import org.robolectric.shadows.ShadowDialog
import standin.cloud.CloudStandIn
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Family B set-up over Bluetooth: find a new S300, give it the Wi-Fi, see it on the home screen. */
@RunWith(RobolectricTestRunner::class)
class FamilyBSetupTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            // Started once before any test of the class and not stopped here, so every test shares
            // the same cloud.
            CloudStandIn.start()
        }
    }

    /**
     * JUnit builds a new instance for each test, so networks a test adds to this speaker, such as
     * the hidden Attic, do not carry into the next one. Cafe is an open network, with an empty
     * password and NONE security.
     */
    private val speaker = FamilyBPeripheral("Den S300")
        .network("Home", "sesame123")
        .network("Cafe", "", FamilyBPeripheral.NONE)

    /**
     * Runs after each test and resets state that outlives a test. It closes the app and stops the
     * simulated radio. It also clears the global privacy-agreement flag, which would otherwise
     * change the next test's start-up.
     */
    @After
    fun stop() {
        App.end()
        BlePhone.stop()
        isAgreeUserPrivacy = false
    }

    /** From the start to the finder of the S300, as a user goes. */
    private fun finder(home: MasterActivity): DeviceFinderBleActivity {
        // The finder only scans once ConnectService exists, so its creation is driven by hand as
        // soon as the finder is open.
        val guide = SetupSteps.guideNext(home, "S300")
        return App.follow(guide, DeviceFinderBleActivity::class.java).also { BlePhone.created(ConnectService::class.java) }
    }

    /** From the finder, the speaker chosen, to its Wi-Fi settings. */
    private fun wifiSetting(finder: DeviceFinderBleActivity): WifiSettingActivity {
        // The speaker's row only appears after a scan has run, so the test waits for it first. On
        // failure, the message dumps every text shown.
        assertTrue(App.texts(finder).toString(), App.waitFor { "S300 1701" in App.texts(finder) })
        App.click(finder, "S300 1701")
        return App.follow(finder, WifiSettingActivity::class.java)
    }

    /** The network list the speaker reported, opened from the Wi-Fi settings. */
    private fun networks(setting: WifiSettingActivity): ChooseWifiSecurityActivity {
        // The network name row opens the list of networks the speaker reported.
        setting.findViewById<View>(R.id.re_name).performClick()
        val choose = App.follow(setting, ChooseWifiSecurityActivity::class.java)
        // Waits for the speaker's report to fill the list; until then, a listed network cannot be
        // clicked.
        App.waitFor { "Home" in App.texts(choose) }
        return choose
    }

    /** A listed network chosen, back on the Wi-Fi settings. */
    private fun pick(setting: WifiSettingActivity, ssid: String) {
        // Opens the list, taps the network and returns to the settings with that network filled
        // in.
        val choose = networks(setting)
        App.click(choose, ssid)
        SetupSteps.back(choose, setting)
    }

    /** A hidden network typed under Other in the opened network list, and its security chosen, back on the Wi-Fi settings. */
    private fun typeHidden(choose: ChooseWifiSecurityActivity, setting: WifiSettingActivity, ssid: String, security: String) {
        // Hidden networks never appear in the list, so the name has to be typed on the Other
        // screen. The security is then picked on a separate chooser, reached from the security
        // icon on the settings.
        App.click(choose, choose.getString(R.string.other_wifi))
        val other = App.follow(choose, OtherWifiActivity::class.java)
        SetupSteps.editText(other).setText(ssid)
        App.click(other, other.getString(R.string.save))
        // Each back step returns to the screen below, which must still be alive to take the choice
        // made above it.
        SetupSteps.back(other, choose)
        SetupSteps.back(choose, setting)
        SetupSteps.tap(setting.findViewById(R.id.iv_show_se))
        val chooser = App.follow(setting, ChooseSecurityActivity::class.java)
        App.click(chooser, security)
        SetupSteps.back(chooser, setting)
    }

    /** Next on the Wi-Fi settings with the password typed: the connecting screen, once it has settled. */
    private fun join(setting: WifiSettingActivity, password: String): WifiConnectingActivity {
        // Whatever is typed here is sent as given, so an empty string joins an open network.
        SetupSteps.editText(setting).setText(password)
        App.click(setting, setting.getString(R.string.next))
        val connecting = App.follow(setting, WifiConnectingActivity::class.java)
        val prompt = connecting.getString(R.string.connecting_to_wi_fi)
        // The connecting prompt disappears once the outcome is known, so either the success text
        // or the failure text is on screen when this returns.
        App.waitFor { prompt !in App.texts(connecting) }
        return connecting
    }

    @Test
    fun aNewS300IsFoundGivenTheWifiAndListedAtHome() {
        BlePhone.ready()
        speaker.advertise()
        val home = App.home()
        val setting = wifiSetting(finder(home))
        // 0xD8 is the first command the speaker logs. It goes out when the speaker's row is
        // tapped, before the settings screen opens.
        assertEquals(0xD8, speaker.commands.first().first)
        val choose = networks(setting)
        assertTrue(App.texts(choose).toString(), App.texts(choose).containsAll(listOf("Home", "Cafe")))
        App.click(choose, "Home")
        SetupSteps.back(choose, setting)
        val connecting = join(setting, "sesame123")
        assertTrue(App.texts(connecting).toString(), connecting.getString(R.string.you_are_now_connected_to_wi_fi) in App.texts(connecting))
        // Set only after a successful join.
        assertEquals("Home", speaker.joined)
        App.click(connecting, connecting.getString(R.string.done))
        // MasterActivity is singleTask: the home screen already open comes back to the front.
        assertEquals(MasterActivity::class.java.name, shadowOf(connecting).nextStartedActivity.component?.className)
        assertTrue(App.texts(home).toString(), App.waitFor { "Den S300" in App.texts(home) })
    }

    @Test
    fun aWrongPasswordShowsTheFailureAndTheSpeakerStaysOffTheWifi() {
        BlePhone.ready()
        speaker.advertise()
        val setting = wifiSetting(finder(App.home()))
        pick(setting, "Home")
        // One digit off from the stored password.
        val connecting = join(setting, "sesame321")
        assertTrue(App.texts(connecting).toString(), connecting.getString(R.string.connected_to_wi_fi_fail) in App.texts(connecting))
        // joined stays null, so a rejected password leaves the speaker on no network at all.
        assertEquals(null, speaker.joined)
        // Reconnect goes back to the settings, still open for another try.
        App.click(connecting, connecting.getString(R.string.reconnect))
        assertTrue(connecting.isFinishing)
        assertTrue(!setting.isFinishing)
    }

    @Test
    fun aHiddenNetworkIsJoinedByTheNameAndSecurityTyped() {
        speaker.network("Attic", "hidden-pass", hidden = true)
        BlePhone.ready()
        speaker.advertise()
        val setting = wifiSetting(finder(App.home()))
        val choose = networks(setting)
        // Attic is configured on the speaker, but because it is hidden the list never shows it.
        assertTrue("Attic" !in App.texts(choose))
        typeHidden(choose, setting, "Attic", "WPA2")
        assertTrue("Attic" in App.texts(setting))
        val connecting = join(setting, "hidden-pass")
        assertTrue(App.texts(connecting).toString(), connecting.getString(R.string.you_are_now_connected_to_wi_fi) in App.texts(connecting))
        assertEquals("Attic", speaker.joined)
        // Mode 3, L = name + 9, the name reversed, rssi 0, group 1, the chooser's row + 1, no mac,
        // the password reversed.
        val sent = speaker.commands.last { it.first == 0x95 }.second
        // L = 14 is the five letters of Attic plus the nine bytes after the name: rssi, group, row
        // and the six-byte mac. The password follows and is not counted in L. The row byte 6 puts
        // WPA2 at row 5 of the chooser.
        val expected = byteArrayOf(3, 14) + "cittA".toByteArray() + byteArrayOf(0, 1, 6, 0, 0, 0, 0, 0, 0) + "ssap-neddih".toByteArray()
        assertEquals(expected.toList(), sent.toList())
    }

    @Test
    fun anOpenHiddenNetworkTypedAfterAListedOneIsJoinedAloneWithNoPassword() {
        speaker.network("Attic", "", FamilyBPeripheral.NONE, hidden = true)
        BlePhone.ready()
        speaker.advertise()
        val setting = wifiSetting(finder(App.home()))
        // Home is picked first, and the hidden entry typed later replaces it.
        pick(setting, "Home")
        typeHidden(networks(setting), setting, "Attic", "None")
        val connecting = join(setting, "")
        assertTrue(App.texts(connecting).toString(), connecting.getString(R.string.you_are_now_connected_to_wi_fi) in App.texts(connecting))
        assertEquals("Attic", speaker.joined)
        // There is one 0x95 for the whole flow, so picking Home did not send a join of its own,
        // and only Attic was sent.
        assertEquals(1, speaker.commands.count { it.first == 0x95 })
    }

    @Test
    fun theFinderListsOnlyTheChosenProductAndEachOfItsSpeakers() {
        // A different uuid16 marks another product of the family. It advertises alone at first.
        val es300 = FamilyBPeripheral("Porch ES300", uuid16 = 0x2C01)
        BlePhone.ready()
        es300.advertise()
        val finder = finder(App.home())
        // After a second of scanning, the finder still shows only its search prompt, so the ES300
        // is filtered out rather than merely late.
        App.pass(1000)
        assertEquals(listOf(finder.getString(R.string.search_device)), App.texts(finder))
        // Two S300s found together.
        speaker.advertise()
        // A second S300 that differs only in its tail. Each speaker must get its own row, and the
        // label ends with those four hex digits.
        FamilyBPeripheral("Loft S300", tail = 0x1702).advertise()
        assertTrue(App.texts(finder).toString(), App.waitFor { App.texts(finder).containsAll(listOf("S300 1701", "S300 1702")) })
        assertTrue("ES300 2C01" !in App.texts(finder))
    }

    /** A cold database stores the 0xD8 late: the handshake's time counts from its write, so the tap still connects. */
    @Test
    fun aHandshakeStoredLateStillConnects() {
        BlePhone.ready()
        speaker.advertise()
        val home = App.home()
        val finder = finder(home)
        assertTrue(App.texts(finder).toString(), App.waitFor { "S300 1701" in App.texts(finder) })
        val database = AppDatabase.getInstance(home).openHelper.writableDatabase
        // held tells the test that the transaction has begun, and release ends it. The 30 s cap on
        // the wait frees the thread if the test fails before counting down.
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        thread {
            database.beginTransaction()
            held.countDown()
            release.await(30, TimeUnit.SECONDS)
            database.endTransaction()
        }
        // The tap must come only after the database is held, or the write could land before the
        // lock and the late case would not be tested.
        held.await()
        App.click(finder, "S300 1701")
        // Longer than the handshake's 2.5 s, the command log busy all along.
        App.pass(3_000)
        // While the database is held, nothing reaches the speaker, even past the handshake's time.
        assertTrue(speaker.commands.isEmpty())
        release.countDown()
        // Once released, the stored 0xD8 goes out and the settings still open, because the
        // handshake's time counts from the write.
        App.follow(finder, WifiSettingActivity::class.java)
        assertEquals(0xD8, speaker.commands.first().first)
    }

    @Test
    fun withBluetoothOffTheFinderAsksForItAndScansOnceItIsOn() {
        BlePhone.ready(bluetoothOn = false)
        speaker.advertise()
        val finder = finder(App.home())
        // The finder's request to turn on Bluetooth is the most recent dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(App.texts(dialog.window!!.decorView).contains(finder.getString(R.string.network_config_need_to_open_bluetooth)))
        SetupSteps.tap(App.viewWithText(dialog.window!!.decorView, finder.getString(R.string.confirm))!!)
        // Confirm starts the system enable request. The test then turns the shadow adapter on and
        // returns RESULT_OK itself, as the system would.
        val request = shadowOf(finder).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        shadowOf(BlePhone.adapter).setEnabled(true)
        shadowOf(finder).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The service is only created after the result arrives, so scanning starts then.
        BlePhone.created(ConnectService::class.java)
        assertTrue(App.texts(finder).toString(), App.waitFor { "S300 1701" in App.texts(finder) })
    }

    @Test
    fun framesAreXoredSummedCheckedAndCutByTheirLength() {
        val received = mutableListOf<CommandBean>()
        // Registered under the tag "frames", and every decoded command is collected into received.
        EDBus.getInstance().setEDBusListener(object : EDBusListener {
            override fun commandUpdateListener(commandBean: CommandBean) {
                received.add(commandBean)
            }

            override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {}
            override fun permissionUpdateListener(permissionBean: PermissionBean) {}
        }, "frames")
        // What the bus replays of earlier links is not under test.
        received.clear()
        // bleVersion 2 and encryption 0x10 select the framing this test expects, on the shared
        // CommandManager instance.
        CommandManager.instance.bleVersion = 2
        CommandManager.instance.encryption = 0x10
        // Out: the payload XORed with 0xA5, its plain length, the sum of all bytes before.
        val sent = CommandBean(0x95, byteArrayOf(0x01, 0x02)).rawData.map { it.toInt() and 0xFF }
        // Worked: 0x01 XOR 0xA5 = 0xA4 and 0x02 XOR 0xA5 = 0xA7. The bytes AA+EC+95+00+02+A4+A7
        // sum to 0x378, whose low byte is 0x78.
        assertEquals(listOf(0xAA, 0xEC, 0x95, 0x00, 0x02, 0xA4, 0xA7, 0x78), sent)
        // In: 0x93 with payload 03 (XORed: A6), sum 0xE1.
        val good = bytes(0xBB, 0xEC, 0x93, 0x00, 0x01, 0xA6, 0xE1)
        // badSum is good with its last byte off by one. otherApp also changes the second byte to
        // 0xED.
        val badSum = bytes(0xBB, 0xEC, 0x93, 0x00, 0x01, 0xA6, 0xE2)
        val otherApp = bytes(0xBB, 0xED, 0x93, 0x00, 0x01, 0xA6, 0xE2)
        // Worked: payload 00 01 XORed with 0xA5 gives A5 A4, and BB+EC+66+00+02+A5+A4 = 0x358,
        // whose low byte is 0x58.
        val two = bytes(0xBB, 0xEC, 0x66, 0x00, 0x02, 0xA5, 0xA4, 0x58)
        val link = ConnectManager.instance
        // A frame arrives in pieces, after a stray byte; it is taken once its length is there.
        link.appReceiveDataListener(bytes(0x00) + good.copyOfRange(0, 4), ConnectType.BLE)
        App.pass(50)
        assertTrue(received.isEmpty())
        link.appReceiveDataListener(good.copyOfRange(4, good.size) + badSum + otherApp + two, ConnectType.BLE)
        App.pass(50)
        // Only good and two come through. badSum and otherApp are dropped, and dropping them does
        // not lose the frame that follows them in the same chunk.
        assertEquals(listOf(0x93 to listOf(3), 0x66 to listOf(0, 1)), received.map { c -> c.commandIndex to c.payload.map { it.toInt() } })
    }

    /**
     * Lets frames be written as hex ints; toByte keeps the low 8 bits, so 0xBB becomes a negative
     * byte with the same bits.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
}
