/*
 * Checks a Family B speaker reached over Wi-Fi: its card on the home screen, its status page, and
 * each control on that page. Each test starts a simulated speaker with FamilyB.speaker, assigns it
 * to the inherited speaker property and opens the page with FamilyB.open. A control is worked on
 * the page, and then reaches polls the speaker's own state until the sent value lands. Screen
 * values are polled with App.waitFor, because the page and the speaker both update asynchronously.
 */
package com.dormerio.s1000a

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dormerio.s1000a.FamilyB.reaches
import com.dormerio.s1000a.FamilyB.text
import com.dormerio.s1000a.ambient.AmbientActivity
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.utils.WlanUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Family B over Wi-Fi: the speaker's card on the home screen, its status page and its controls. */
@RunWith(RobolectricTestRunner::class)
class FamilyBStatusTest : FamilyBTest() {
    @Test
    fun tappingTheCardConnectsAndOpensTheSpeakersPage() {
        val s = FamilyB.speaker().also { speaker = it }
        val page = FamilyB.open()
        // The client connects to the port of this speaker's own server.
        assertEquals(s.port(), HomeApplication.clientManager.client?.port)
        // The 16-bit id 0x1701 written out in the Bluetooth base UUID form.
        assertEquals("00001701-0000-1000-8000-00805f9b34fb", WlanUtils.getInstance().connectedProduct?.searchUUID)
        // Opening the page asks the speaker for its status, and the fields checked below come from
        // that answer.
        assertTrue(s.received().any { it["payload"].asString == "status_query" })
        assertEquals(FamilyB.NAME, page.binding.tvTitle.text.toString())
    }

    @Test
    fun thePageShowsTheSpeakersStatusAsItChanges() {
        // The short push interval lets changes made with s.update reach the page within
        // App.waitFor's time.
        val s = FamilyB.speaker { setPushMillis(300) }.also { speaker = it }
        val page = FamilyB.open()
        // Track 1 and volume 10 are the speaker's starting state, which the later tests also rely
        // on.
        assertTrue(App.waitFor { page.binding.tvSonger.text.toString() == "Track 1" && page.binding.tvVolume.text.toString() == "10" })
        assertEquals(text(R.string.amb_effect_csjg), page.binding.tvLightValue.text.toString())
        s.update {
            it.getAsJsonObject("player").addProperty("song", "Track 9")
            it.getAsJsonObject("player").addProperty("volume", 21)
            it.getAsJsonObject("lightEffect").addProperty("lightSwitch", 0)
        }
        assertTrue(App.waitFor { page.binding.tvSonger.text.toString() == "Track 9" && page.binding.tvVolume.text.toString() == "21" })
        // With lightSwitch at 0, the light row shows the off text instead of the effect name.
        assertEquals(text(R.string.amb_enable_off), page.binding.tvLightValue.text.toString())
        // The slider follows the pushed volume, not only the label.
        assertEquals(21, page.binding.sbVolume.progress)
    }

    @Test
    fun playNextAndPreviousControlTheSpeaker() {
        val s = FamilyB.speaker().also { speaker = it }
        val page = FamilyB.open()
        page.binding.play.performClick()
        // The first tap starts playback on the speaker, and the page's model then reports it as
        // playing.
        assertTrue(reaches(s) { it.getAsJsonObject("player")["playerStatus"].asInt == 1 })
        assertTrue(App.waitFor { FamilyB.model().soundPlaying.value == 1 })
        page.binding.next.performClick()
        assertTrue(App.waitFor { page.binding.tvSonger.text.toString() == "Track 2" })
        page.binding.previous.performClick()
        assertTrue(App.waitFor { page.binding.tvSonger.text.toString() == "Track 1" })
        // The same button toggles, so a second tap sets playerStatus back to 0.
        page.binding.play.performClick()
        assertTrue(reaches(s) { it.getAsJsonObject("player")["playerStatus"].asInt == 0 })
    }

    @Test
    fun theVolumeIsSentWhenTheSliderIsLetGo() {
        val s = FamilyB.speaker().also { speaker = it }
        val page = FamilyB.open()
        val bar = page.binding.sbVolume
        val listener = shadowOf(bar).onSeekBarChangeListener
        // While the bar is tracked, progress changes only update the label.
        listener.onStartTrackingTouch(bar)
        bar.progress = 25
        assertEquals("25", page.binding.tvVolume.text.toString())
        // 300 ms later the speaker still holds its starting volume of 10, so nothing was sent
        // during the drag.
        App.pass(300)
        assertEquals(10, s.state().getAsJsonObject("player")["volume"].asInt)
        // Letting go sends the value that was last shown.
        listener.onStopTrackingTouch(bar)
        assertTrue(reaches(s) { it.getAsJsonObject("player")["volume"].asInt == 25 })
    }

    @Test
    fun theInputSourceIsChosenOnThePage() {
        val s = FamilyB.speaker().also { speaker = it }
        val page = FamilyB.open()
        FamilyB.tap(page, text(R.string.input_source_aux))
        assertTrue(reaches(s) { it.getAsJsonObject("inputSource")["selectedIndex"].asInt == 1 })
        // The highlighted row moves only after the speaker confirms the change.
        assertTrue(App.waitFor { page.inputAdapter.curPosition == 1 })
    }

    @Test
    fun theSoundTrackIsChosenOnThePage() {
        val s = FamilyB.speaker().also { speaker = it }
        val page = FamilyB.open()
        FamilyB.tap(page, text(R.string.sound_track_left))
        assertTrue(reaches(s) { it.getAsJsonObject("inputSource").getAsJsonObject("soundTrack")["selectedIndex"].asInt == 0 })
        // The input itself is left as it was.
        assertEquals(0, s.state().getAsJsonObject("inputSource")["selectedIndex"].asInt)
    }

    @Test
    fun theCustomPresetShowsTheCurve() {
        val s = FamilyB.speaker().also { speaker = it }
        val page = FamilyB.open()
        // The curve is hidden unless the custom preset, index 4, is selected.
        assertEquals(View.GONE, page.binding.chart.visibility)
        FamilyB.tap(page, text(R.string.setting_cs_custom))
        assertTrue(reaches(s) { it.getAsJsonObject("soundEffect")["selectedIndex"].asInt == 4 })
        assertEquals(View.VISIBLE, page.binding.chart.visibility)
        FamilyB.tap(page, text(R.string.setting_cs_vocal))
        assertTrue(reaches(s) { it.getAsJsonObject("soundEffect")["selectedIndex"].asInt == 3 })
        assertTrue(App.waitFor { page.binding.chart.visibility == View.GONE })
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun draggingABandOfTheCurveSetsItsGain() {
        // The speaker starts on the custom preset, so the chart is visible as soon as the page
        // opens.
        val s = FamilyB.speaker { update { it.getAsJsonObject("soundEffect").addProperty("selectedIndex", 4) } }.also { speaker = it }
        val page = FamilyB.open()
        val chart = page.binding.chart
        // The chart must be laid out and taller than 250 px, or the plotting band computed below
        // would have no height.
        assertTrue("${chart.visibility} ${chart.width}x${chart.height}", App.waitFor { chart.visibility == View.VISIBLE && chart.height > 250 })
        // Band 2 sits at gain 0, the middle of the plotting band; dragged to its top (+30).
        val x = 50f + 2 * (chart.width - 100f) / 5
        val y = 50f + (chart.height - 250f) / 2
        val t = SystemClock.uptimeMillis()
        // All three events share the same down time t, so the chart reads them as one gesture.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 50f, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 50f, 0))
        // Moving to y = 50 reaches the top of the band, which is gain 30. Band 1 next to it is
        // left at 0.
        assertTrue(reaches(s) { band(it, 2) == 30 })
        assertEquals(0, band(s.state(), 1))
        // Gain 30 is labelled 3.0db, so the value is held in tenths of a dB.
        assertTrue(App.waitFor { "3.0db" in App.texts(page) || chart.lineBeans[2].labelY == "3.0db" })
    }

    private fun band(state: com.google.gson.JsonObject, i: Int): Int =
        state.getAsJsonObject("soundEffect").getAsJsonObject("soundEffectDIY").getAsJsonArray("diyData")[i]
            .asJsonObject.getAsJsonObject("gain")["value"].asInt

    @Test
    fun theAmbientLightIsSwitchedAndSetOnItsOwnPage() {
        val s = FamilyB.speaker().also { speaker = it }
        val page = FamilyB.open()
        page.binding.ambient.performClick()
        val amb = App.follow(page, AmbientActivity::class.java)
        // Starts from the speaker's initial light state: switched on, with brightness at 50.
        assertTrue(App.waitFor { amb.binding.sbSwitch.isChecked && amb.binding.sbBrightness.progress == 50 })
        FamilyB.tap(amb, text(R.string.amb_effect_fwhx))
        assertTrue(reaches(s) { it.getAsJsonObject("lightEffect")["selectedIndex"].asInt == 2 })
        val bar = amb.binding.sbBrightness
        bar.progress = 33
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // The bar is left at 33 but the speaker receives 35, so the value is not sent exactly as
        // the bar shows it.
        assertTrue(reaches(s) { it.getAsJsonObject("lightEffect")["brightness"].asInt == 35 })
        amb.binding.ivY.performClick()
        assertTrue(reaches(s) { it.getAsJsonObject("lightEffect").getAsJsonObject("color")["g"].asInt == 170 })
        amb.binding.sbSwitch.performClick()
        assertTrue(reaches(s) { it.getAsJsonObject("lightEffect")["lightSwitch"].asInt == 0 })
        // Switching the light off also hides the settings below the switch.
        assertTrue(App.waitFor { amb.binding.ambSettingLayout.visibility == View.GONE })
    }
}
