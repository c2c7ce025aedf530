/*
 * Checks the launcher's privacy consent and the home screen that follows it. Agreeing sets
 * isAgreeUserPrivacy and finishes the launcher; declining finishes it without starting anything. A
 * later start with consent given goes straight to MasterActivity, and the policy link opens the
 * privacy page. Speakers made with speaker() are listed in speakers, so stop can stop every one of
 * them after each test and clear the consent flag.
 */
package com.dormerio.s1000a

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dormerio.s1000a.constant.BUNDLE_WEB_URL
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.ui.LauncherActivity
import com.dormerio.s1000a.ui.ManualActivity
import com.dormerio.s1000a.ui.MasterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.FamilyBSpeaker
import standin.cloud.CloudStandIn

/** The start: the launcher with the privacy consent, then the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    private val speakers = ArrayList<FamilyBSpeaker>()

    /**
     * Each speaker gets its own Wi-Fi MAC, and starting it also records it for stop().
     */
    private fun speaker(name: String, wifiMac: String) =
        FamilyBSpeaker(name, FamilyBSpeaker.UUID_S300, false).setWifiMac(wifiMac).apply { start(0); speakers.add(this) }

    @After
    fun stop() {
        App.end()
        // App.end comes first, so the app is gone before the speakers stop announcing.
        speakers.forEach { it.stop() }
        isAgreeUserPrivacy = false
    }

    @Test
    fun agreeingStoresConsentAndTheHomeScreenListsAnnouncedSpeakers() {
        val launcher = App.launch()
        assertFalse(isAgreeUserPrivacy)
        // The speakers start after the launcher but before the consent, and home still lists both
        // once it opens.
        speaker("Den S300", "02:00:00:00:17:01")
        speaker("Loft S300", "02:00:00:00:17:11")
        val home = App.agree(launcher)
        assertTrue(isAgreeUserPrivacy)
        assertTrue(launcher.isFinishing)
        assertTrue(App.texts(home).toString(), App.waitFor { App.texts(home).containsAll(listOf("Den S300", "Loft S300")) })
    }

    @Test
    fun aSpeakerWhoseSongChangesStaysListed() {
        val den = speaker("Den S300", "02:00:00:00:17:01")
        val home = App.home()
        assertTrue(App.texts(home).toString(), App.waitFor { "Den S300" in App.texts(home) })
        home.binding.musicFragmentS300.s300Show.performClick()
        // The update edits the player.song field of what the speaker announces, and home shows the
        // new song.
        den.update { it.getAsJsonObject("player").addProperty("song", "Track 2") }
        assertTrue(App.texts(home).toString(), App.waitFor { "Track 2" in App.texts(home) })
        // Longer than the 10 s after which a speaker no longer announcing is dropped.
        assertFalse(App.texts(home).toString(), App.waitFor(12_000) { "Den S300" !in App.texts(home) })
    }

    @Test
    fun decliningLeavesTheApp() {
        val launcher = App.launch()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel_tv).performClick()
        App.pass(100)
        assertTrue(launcher.isFinishing)
        // Declining starts nothing: nextStartedActivity is null and the flag stays false.
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertFalse(isAgreeUserPrivacy)
    }

    @Test
    fun aLaterStartGoesStraightToTheHomeScreen() {
        // With the consent already given, the launcher starts MasterActivity and finishes without
        // showing the dialog.
        isAgreeUserPrivacy = true
        val launcher = App.launch()
        assertEquals(MasterActivity::class.java.name, shadowOf(launcher).nextStartedActivity?.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun thePolicyLinkOpensThePrivacyPage() {
        val launcher = App.launch()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvService)
        // The service text holds the policy link as a ClickableSpan; single() requires exactly
        // one.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        spans.single().onClick(text)
        val manual = App.follow(launcher, ManualActivity::class.java)
        assertEquals(LauncherActivity.PRIVACY_POLICY_URL, manual.intent.getStringExtra(BUNDLE_WEB_URL))
        // The launcher stays open under the privacy page, because the consent has not been
        // answered yet.
        assertFalse(launcher.isFinishing)
    }
}
