package com.dormerio.s1000a

import android.widget.CompoundButton
import com.dormerio.product_connect.base.SpManager
import com.dormerio.s1000a.FamilyB.reaches
import com.dormerio.s1000a.FamilyB.setting
import com.dormerio.s1000a.FamilyB.tapInDialog
import com.dormerio.s1000a.FamilyB.text
import com.dormerio.s1000a.ui.BluetoothPairingRecordActivity
import com.dormerio.s1000a.ui.BluetoothSetupActivity
import com.dormerio.s1000a.ui.DualDeviceConnectActivity
import com.dormerio.s1000a.ui.HdAudioCodecActivity
import com.dormerio.s1000a.ui.IdleShutdownActivity
import com.dormerio.s1000a.ui.ModifyBtNameActivity
import com.dormerio.s1000a.ui.PromptToneActivity
import com.dormerio.s1000a.ui.SmartLightActivity
import com.dormerio.s1000a.ui.TimedShutdownActivity
import com.dormerio.s1000a.ui.VerifyAuthenticityActivity
import com.dormerio.s1000a.utils.WlanUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.FamilyBSpeaker

/** Family B settings: the settings page of a speaker and each screen it opens. */
@RunWith(RobolectricTestRunner::class)
class FamilyBSettingsTest : FamilyBTest() {
    /**
     * Stores the speaker in speaker, so FamilyBTest stops it after the test.
     */
    private fun start(setup: FamilyBSpeaker.() -> Unit = {}) = FamilyB.speaker(setup = setup).also { speaker = it }

    private fun records(s: JsonObject): List<JsonObject> =
        s.getAsJsonObject("bluetoothPairingRecord").getAsJsonArray("records").map { it.asJsonObject }

    /**
     * Null when no record has that pairName, which is how deletion is checked.
     */
    private fun record(s: JsonObject, name: String) = records(s).firstOrNull { it["pairName"].asString == name }

    @Test
    fun theSettingsPageShowsTheDeviceInfo() {
        start()
        val settings = FamilyB.settings(FamilyB.open())
        // The page fills asynchronously; once the version shows, the other fields are read without
        // waiting.
        assertTrue(App.waitFor { settings.binding.tvBinVer.text.toString() == "V1.0.0" })
        assertEquals("02:00:00:00:17:02", settings.binding.tvBleAddr.text.toString())
        assertEquals("02:00:00:00:17:01", settings.binding.tvWIFIAddr.text.toString())
        assertEquals("127.0.0.1", settings.binding.wifiIp.text.toString())
    }

    @Test
    fun smartLightFollowsTheChosenOption() {
        val s = start()
        val screen = setting(R.string.smart_light, SmartLightActivity::class.java)
        // The "on" option sets both type and index to 1.
        App.click(screen, text(R.string.smart_light_on))
        assertTrue(reaches(s) { it.getAsJsonObject("smartLight")["type"].asInt == 1 })
        assertEquals(1, s.state().getAsJsonObject("smartLight")["index"].asInt)
    }

    @Test
    fun theBluetoothSourceIsDisconnectedAfterConfirming() {
        val s = start()
        val screen = setting(R.string.bluetooth_settings, BluetoothSetupActivity::class.java)
        screen.binding.llDisconnect.performClick()
        // Disconnecting asks first; only after the confirmation does Phone's status drop to 0.
        tapInDialog(text(R.string.sure))
        assertTrue(reaches(s) { record(it, "Phone")!!["status"].asInt == 0 })
    }

    @Test
    fun theBluetoothNameIsRenamed() {
        val s = start()
        val bt = setting(R.string.bluetooth_settings, BluetoothSetupActivity::class.java)
        bt.binding.llReName.performClick()
        val rename = App.follow(bt, ModifyBtNameActivity::class.java)
        // The rename field starts with the current name.
        assertEquals(FamilyB.NAME, rename.binding.etBluetoothName.text.toString())
        rename.binding.etBluetoothName.setText("Kitchen")
        App.click(rename, text(R.string.save))
        assertTrue(reaches(s) { it.getAsJsonObject("deviceInfo")["bluetoothName"].asString == "Kitchen" })
        // The screen closes after saving, and the shared model then carries the new name.
        assertTrue(App.waitFor { rename.isFinishing })
        assertEquals("Kitchen", FamilyB.model().queryLiveData.value?.deviceInfo?.bluetoothName)
    }

    @Test
    fun anHdCodecLevelIsSavedAfterTheWarnings() {
        val s = start { update { it.add("exclusionFunctions", JsonArray().apply { add(1) }) } }
        val screen = setting(R.string.hd_audio_codec, HdAudioCodecActivity::class.java)
        // hdIndex 1: LHDC levels only.
        assertTrue(App.waitFor { text(R.string.setting_44_or_48) in App.texts(screen) })
        App.click(screen, text(R.string.setting_44_or_48))
        screen.binding.tvRightTip.performClick()
        // The first dialog's second text is the save warning.
        assertEquals(text(R.string.save_setting_2), FamilyB.dialogTexts()[1])
        tapInDialog(text(R.string.sure))
        // Matched by the start of its English text, so this check depends on the default
        // resources.
        assertTrue(FamilyB.dialogTexts().toString(), FamilyB.dialogTexts().any { it.startsWith("Save setting exclusion tip") })
        tapInDialog(text(R.string.sure))
        // Saving needs both confirmations when exclusions are set.
        assertTrue(reaches(s) { it.getAsJsonObject("hdAudio")["lhdcSelectedIndex"].asInt == 1 })
        assertTrue(App.waitFor { screen.isFinishing })
    }

    @Test
    fun anHdCodecLevelIsSavedOnASpeakerWithoutExclusions() {
        val s = start()
        val screen = setting(R.string.hd_audio_codec, HdAudioCodecActivity::class.java)
        assertTrue(App.waitFor { text(R.string.setting_44_or_48) in App.texts(screen) })
        App.click(screen, text(R.string.setting_44_or_48))
        screen.binding.tvRightTip.performClick()
        // Without exclusions, one confirmation saves.
        tapInDialog(text(R.string.sure))
        assertTrue(reaches(s) { it.getAsJsonObject("hdAudio")["lhdcSelectedIndex"].asInt == 1 })
        assertTrue(App.waitFor { screen.isFinishing })
    }

    @Test
    fun multipointConnectionIsSwitchedOn() {
        val s = start()
        val screen = setting(R.string.dual_device_connect, DualDeviceConnectActivity::class.java)
        assertFalse(screen.binding.sbDualDevice.isChecked)
        screen.binding.sbDualDevice.performClick()
        assertTrue(reaches(s) { it.getAsJsonObject("multipointConnection")["enable"].asInt == 1 })
        // The shared model follows the speaker's new value.
        assertTrue(App.waitFor { FamilyB.model().dualDeviceSwitch.value == true })
    }

    @Test
    fun aPromptToneIsSwitchedOff() {
        val s = start()
        val screen = setting(R.string.prompt_tone, PromptToneActivity::class.java)
        // Waits for the tone list to load before switching.
        assertTrue(App.waitFor { text(R.string.beep_bt) in App.texts(screen) })
        // findViewById returns the first sbPromptTone in the layout, which drives value[0].
        screen.findViewById<CompoundButton>(R.id.sbPromptTone).performClick()
        assertTrue(reaches(s) { it.getAsJsonObject("notificationSound").getAsJsonArray("value")[0].asJsonObject["enable"].asInt == 0 })
        // The second tone keeps its enable of 1.
        assertEquals(1, s.state().getAsJsonObject("notificationSound").getAsJsonArray("value")[1].asJsonObject["enable"].asInt)
    }

    @Test
    fun aShutdownTimerIsChosen() {
        val s = start {
            // timerIndex 1 and timeRemaining 7 are set so the sent message can be checked for
            // them.
            update { it.getAsJsonObject("timerShutdown").apply { addProperty("timerIndex", 1); addProperty("timeRemaining", 7) } }
        }
        val screen = setting(R.string.timed_shutdown, TimedShutdownActivity::class.java)
        // The 3 h option shows once the list has loaded.
        assertTrue(App.waitFor { text(R.string.timer_3h) in App.texts(screen) })
        App.click(screen, text(R.string.timer_60))
        assertTrue(reaches(s) { it.getAsJsonObject("timerShutdown")["timeShutdown"].asInt == 60 })
        // Each value in its own field: the speaker keeps its index and remaining time.
        val sent = FamilyB.sent(s, "timerShutdown")!!.getAsJsonObject("timerShutdown")
        // The set-up's 7 and 1 travel unchanged beside the chosen 60.
        assertEquals(listOf(7, 60, 1), listOf("timeRemaining", "timeShutdown", "timerIndex").map { sent[it].asInt })
    }

    @Test
    fun idleShutdownIsSwitchedOff() {
        val s = start()
        val screen = setting(R.string.idle_shutdown, IdleShutdownActivity::class.java)
        assertTrue(App.waitFor { screen.binding.sbIdleShutdown.isChecked })
        screen.binding.sbIdleShutdown.performClick()
        assertTrue(reaches(s) { it.getAsJsonObject("idleShutdown")["enable"].asInt == 0 })
    }

    @Test
    fun pairingRecordsAreConnectedDisconnectedAndDeleted() {
        // Multipoint is on, so a second source can connect alongside Phone.
        val s = start { update { it.getAsJsonObject("multipointConnection").addProperty("enable", 1) } }
        val screen = setting(R.string.bt_connect_log_title, BluetoothPairingRecordActivity::class.java)
        assertTrue(App.waitFor { "Tablet" in App.texts(screen) })
        App.click(screen, "Tablet")
        // The connect choice in the record's dialog.
        tapInDialog(text(R.string.connect))
        assertTrue(reaches(s) { record(it, "Tablet")!!["status"].asInt == 1 })
        // Two connected now: switching Phone off asks first.
        assertTrue(App.waitFor { screen.binding.tips.visibility == android.view.View.VISIBLE })
        // The first such switch is the current record's, which is Phone's here.
        screen.findViewById<CompoundButton>(R.id.sbCurrentParingRecordStatus).performClick()
        tapInDialog(text(R.string.confirm))
        assertTrue(reaches(s) { record(it, "Phone")!!["status"].asInt == 0 })
        // Phone moves to the history list once disconnected.
        assertTrue(App.waitFor { "Phone" in App.texts(screen.binding.rvHistoryParingRecord) })
        App.click(screen, "Phone")
        tapInDialog(text(R.string.delete_pair_record))
        // Deleting removes the record from the speaker's state.
        assertTrue(reaches(s) { record(it, "Phone") == null })
    }

    @Test
    fun aFactoryResetRestoresTheSpeakerAndClosesTheSettings() {
        // Volume is set to 20 so the reset can be seen.
        val s = start { update { it.getAsJsonObject("player").addProperty("volume", 20) } }
        val settings = FamilyB.settings(FamilyB.open())
        App.click(settings, text(R.string.restore_factory))
        tapInDialog(text(R.string.sure))
        // Closed by the speaker's success answer, after it applied the reset.
        assertTrue(App.waitFor { settings.isFinishing })
        // The reset brings the volume back to 10.
        assertEquals(10, s.state().getAsJsonObject("player")["volume"].asInt)
    }

    @Test
    fun theSpeakerIsShutDown() {
        val s = start()
        val page = FamilyB.open()
        val settings = FamilyB.settings(page)
        App.click(settings, text(R.string.shutdown))
        tapInDialog(text(R.string.sure))
        // isOn turns false once the shutdown command is handled.
        assertTrue(App.waitFor { !s.isOn() })
        // The speaker went away: its screens close.
        assertTrue(App.waitFor { settings.isFinishing && page.isFinishing })
    }

    @Test
    fun authenticityIsShownInChina() {
        start()
        // Set before the pages open, so the authenticity entry is there.
        SpManager.putString(SpManager.KEY.KEY_IP_COUNTRY, "中国")
        val settings = FamilyB.settings(FamilyB.open())
        App.click(settings, text(R.string.check_the_authenticity))
        val verify = App.follow(settings, VerifyAuthenticityActivity::class.java)
        // The identifier is the Wi-Fi address shown on the settings page.
        assertTrue(App.texts(verify).toString(), "MAC identifier: 02:00:00:00:17:01" in App.texts(verify))
        // The product name comes from WlanUtils' connected product; if there is none, the line
        // shows null.
        assertTrue(App.texts(verify).toString(), "Product name: ${WlanUtils.getInstance().connectedProduct?.productName}" in App.texts(verify))
    }
}
