/*
 * Checks rules shared by every family B screen rather than by one setting. The heartbeat closes
 * screens after silence, and traffic is XORed. Only answers to the app's own messages act on a
 * screen, and an error answer is shown as a warning. Bluetooth names have length limits, and
 * Bluetooth-only settings are refused while another input is selected. Time-based checks move the
 * main looper's clock with idleFor instead of waiting in real time.
 */
package com.dormerio.s1000a

import android.os.Looper
import com.dormerio.s1000a.FamilyB.reaches
import com.dormerio.s1000a.FamilyB.setting
import com.dormerio.s1000a.FamilyB.tapInDialog
import com.dormerio.s1000a.FamilyB.text
import com.dormerio.s1000a.ui.BluetoothSetupActivity
import com.dormerio.s1000a.ui.HdAudioCodecActivity
import com.dormerio.s1000a.ui.ModifyBtNameActivity
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the family B jobs rest on: heartbeat, framing, error answers, name checks, Bluetooth-only settings. */
@RunWith(RobolectricTestRunner::class)
class FamilyBRulesTest : FamilyBTest() {
    @Test
    fun theScreensStayWhileTheSpeakerTalksAndCloseAboutTwentySecondsAfterItFallsSilent() {
        val s = FamilyB.speaker { setPushMillis(300) }.also { speaker = it }
        val page = FamilyB.open()
        val settings = FamilyB.settings(page)
        // The heartbeat runs on the main looper's clock: 25 s of it pass while pushes arrive.
        repeat(25) {
            // One second of looper time per round, then 400 ms of real time for pushes to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            App.pass(400)
        }
        assertFalse(page.isFinishing || settings.isFinishing)
        // From here on the speaker stays quiet.
        s.setSilent(true)
        App.pass(500)
        // After 14 seconds of silence, both screens must still be open.
        repeat(14) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertFalse(page.isFinishing || settings.isFinishing)
        // After 20 seconds in all, both must be finishing, so the cutoff lies after 14 s and no
        // later than 20 s.
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(page.isFinishing && settings.isFinishing)
    }

    @Test
    fun anEncryptedSpeakerIsReadAndWrittenXoredWithA5() {
        val s = FamilyB.speaker(encrypted = true).also { speaker = it }
        val page = FamilyB.open()
        // Reading: the track name only shows if the speaker's XORed status was decoded.
        assertTrue(App.waitFor { page.binding.tvSonger.text.toString() == "Track 1" })
        page.binding.next.performClick()
        // Writing: the speaker's state changes only if the command was XORed as it expects.
        assertTrue(reaches(s) { it.getAsJsonObject("player")["song"].asString == "Track 2" })
        assertTrue(App.waitFor { page.binding.tvSonger.text.toString() == "Track 2" })
    }

    @Test
    fun onlyAnswersToTheAppsOwnMessagesCountAndAnErrorShowsItsWarning() {
        val s = FamilyB.speaker {
            setPushMillis(300)
            // An exclusionFunctions entry makes the save ask twice, as in the settings test.
            update { it.add("exclusionFunctions", JsonArray().apply { add(1) }) }
        }.also { speaker = it }
        val screen = setting(R.string.hd_audio_codec, HdAudioCodecActivity::class.java)
        // Pushes (id "0", code 0) answer nothing the app sent: the screen stays.
        App.pass(1500)
        assertFalse(screen.isFinishing)
        // The next request is answered with the error -3 instead of success.
        s.failNext(-3)
        App.click(screen, text(R.string.setting_44_or_48))
        screen.binding.tvRightTip.performClick()
        // Two confirmations: the save warning, then the exclusion tip.
        tapInDialog(text(R.string.sure))
        tapInDialog(text(R.string.sure))
        assertTrue(App.waitFor { text(R.string.warm_tips_busy) in FamilyB.dialogTexts() })
        assertFalse(screen.isFinishing)
        // The failed save leaves the speaker's index at 0.
        assertEquals(0, s.state().getAsJsonObject("hdAudio")["lhdcSelectedIndex"].asInt)
    }

    @Test
    fun aBluetoothNameMustBeOneTo32Bytes() {
        val s = FamilyB.speaker().also { speaker = it }
        val bt = setting(R.string.bluetooth_settings, BluetoothSetupActivity::class.java)
        bt.binding.llReName.performClick()
        val rename = App.follow(bt, ModifyBtNameActivity::class.java)
        rename.binding.etBluetoothName.setText("")
        // An empty name is refused before anything is sent.
        App.click(rename, text(R.string.save))
        assertTrue(text(R.string.ble_device_name_empty) in FamilyB.dialogTexts())
        tapInDialog(text(R.string.sure))
        rename.binding.etBluetoothName.setText("€".repeat(11)) // 33 bytes in UTF-8
        App.click(rename, text(R.string.save))
        assertTrue(text(R.string.ble_name_error) in FamilyB.dialogTexts())
        tapInDialog(text(R.string.sure))
        App.pass(300)
        // Neither refused name reached the speaker.
        assertNull(FamilyB.sent(s, "deviceInfo"))
        // "€" takes 3 bytes in UTF-8, so 10 of them plus "ab" reach the limit exactly.
        rename.binding.etBluetoothName.setText("€".repeat(10) + "ab") // 32 bytes
        App.click(rename, text(R.string.save))
        assertTrue(reaches(s) { it.getAsJsonObject("deviceInfo")["bluetoothName"].asString == "€".repeat(10) + "ab" })
    }

    @Test
    fun aBluetoothOnlySettingIsRefusedWhileAnotherInputPlays() {
        FamilyB.speaker {
            update {
                // smartLight is marked Bluetooth-only, and selectedIndex 1 puts another input in
                // play.
                it.add("onlyBluetoothEnable", JsonArray().apply { add("smartLight") })
                it.getAsJsonObject("inputSource").addProperty("selectedIndex", 1)
            }
        }.also { speaker = it }
        val settings = FamilyB.settings(FamilyB.open())
        App.click(settings, text(R.string.smart_light))
        assertTrue(text(R.string.warm_tips_not_bt) in FamilyB.dialogTexts())
        App.pass(200)
        // The refusal keeps the app from opening the smart light screen.
        assertNull(shadowOf(settings).peekNextStartedActivity())
    }
}
