/*
 * Robolectric tests of the voice-assistant flow, run against the cloud and sign-in services
 * started once for the class. Each test opens the sound page for a fresh speaker and reaches the
 * voice-assistant entry through settings. It then acts as the user would and checks both the
 * speaker's own state and the icon on the sound page. Tests that begin signed in set the speaker's
 * state before the page opens, and stop undoes what every test did.
 */
package com.dormerio.s1000a

import android.webkit.WebView
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.ui.AlexaVoiceActivity
import com.dormerio.s1000a.ui.DeviceAuthorizeActivity
import com.dormerio.s1000a.ui.DeviceLanguageActivity
import com.dormerio.s1000a.ui.DeviceSettingsActivity
import com.dormerio.s1000a.ui.SoundActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.cloud.CloudStandIn
import standin.familya.FamilyASpeaker
import standin.signin.SignInStandIn

/** The voice assistant of a family A speaker: sign-in, its state on the sound page, language, sign-out. */
@RunWith(RobolectricTestRunner::class)
class AlexaTest {
    companion object {
        /** Speakers on loopback addresses of this class's own, apart from other test runs on the machine. */
        private var next = 2

        @JvmStatic
        @BeforeClass
        fun services() {
            CloudStandIn.start()
            SignInStandIn.start()
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test's speaker takes the next suffix: 2,
     * then 3, and so on.
     */
    private val speaker = FamilyASpeaker("127.12.0.${next++}").name("Kitchen")

    @After
    fun stop() {
        // App.end lets the app's screens stop before the speaker goes away. isAgreeUserPrivacy is
        // reset so that the next test's launch asks for consent again, which App.agree expects.
        App.end()
        speaker.stop()
        isAgreeUserPrivacy = false
    }

    /** Sound page → settings (showing the speaker's sign-in state) → the voice-assistant entry. */
    private fun alexaEntry(sound: ActivityController<SoundActivity>, linked: Boolean): DeviceSettingsActivity {
        App.click(sound.get(), "Settings")
        val settings = App.follow(sound.get(), DeviceSettingsActivity::class.java)
        // Waits up to 30 seconds for the Linked label to be present exactly when linked is true.
        assertTrue(App.waitFor { (App.viewWithText(settings.window.decorView, "Linked") != null) == linked })
        App.click(settings, "Amazon Alexa")
        return settings
    }

    /** The splash page's "set up", then the sign-in page the app opens next. */
    private fun signInPage(settings: DeviceSettingsActivity): DeviceAuthorizeActivity {
        val splash = App.follow(settings, DeviceAuthorizeActivity::class.java)
        AlexaHarness.setUpOnSplash(splash.findViewById<WebView>(R.id.web))
        // The splash finishes itself and starts a second DeviceAuthorizeActivity, the sign-in
        // page, which is then followed from the splash.
        assertTrue(splash.isFinishing)
        return App.follow(splash, DeviceAuthorizeActivity::class.java)
    }

    @Test
    fun signingInThroughThePageSignsTheSpeakerInAndTheSoundPageShowsIt() {
        val sound = AlexaHarness.soundPage(speaker)
        val signIn = signInPage(alexaEntry(sound, linked = false))
        AlexaHarness.answerSignIn(signIn.findViewById(R.id.web), "allow")
        // Allowing makes the sign-in page start the voice page and finish; by then the speaker
        // reports that it is signed in.
        val voice = AlexaHarness.open(signIn, AlexaVoiceActivity::class.java).get()
        assertTrue(speaker.alexaLoggedIn())
        assertTrue(signIn.isFinishing)
        App.click(voice, voice.getString(R.string.next))
        AlexaHarness.open(voice, DeviceLanguageActivity::class.java)
        // The sound page built at the start shows the connected icon once it is brought back to
        // the front.
        assertTrue(AlexaHarness.alexaIcon(sound, R.drawable.sound_control_alexa_connect_white))
    }

    @Test
    fun theLanguageListShowsTheSpeakersLanguageAndChoosingAnotherSetsIt() {
        // The speaker is signed in before the app finds it. Settings therefore shows Linked, and
        // the entry opens the language list directly, with no splash.
        speaker.setAlexaLoggedIn(true)
        val sound = AlexaHarness.soundPage(speaker)
        val language = AlexaHarness.open(alexaEntry(sound, linked = true), DeviceLanguageActivity::class.java).get()
        assertTrue(App.waitFor { language.adapter.currentItem()?.name?.get() == "English (United States)" })
        App.click(language, "French")
        // The choice is checked twice: in the list, and in the HTTP commands the speaker received,
        // both country and language.
        assertTrue(App.waitFor { language.adapter.data().single { it.name.get() == "French" }.selected.get() == true })
        assertTrue(speaker.received().containsAll(listOf("http setAlexaCountry:FR", "http alexaSetLanguage:fr-FR")))
        // selected may be null, hence the == true; the former choice must now be cleared.
        assertFalse(language.adapter.data().single { it.name.get() == "English (United States)" }.selected.get() == true)
    }

    @Test
    fun signingOutSignsTheSpeakerOutAndTheSoundPageShowsIt() {
        speaker.setAlexaLoggedIn(true)
        val sound = AlexaHarness.soundPage(speaker)
        val language = AlexaHarness.open(alexaEntry(sound, linked = true), DeviceLanguageActivity::class.java).get()
        App.click(language, "Log out")
        assertTrue(App.waitFor { language.isFinishing })
        assertFalse(speaker.alexaLoggedIn())
        assertTrue(AlexaHarness.alexaIcon(sound, R.drawable.sound_control_alexa_disconnect_grey))
    }

    /** Cancelling on the sign-in page, then a code the service no longer trades: the speaker stays signed out. */
    @Test
    fun aRefusedSignInLeavesTheSpeakerSignedOut() {
        val sound = AlexaHarness.soundPage(speaker)
        val settings = alexaEntry(sound, linked = false)
        val cancelled = signInPage(settings)
        AlexaHarness.answerSignIn(cancelled.findViewById(R.id.web), "cancel")
        assertTrue(App.waitFor { cancelled.isFinishing })
        // Cancelling finishes the page without starting any screen after it.
        assertNull(shadowOf(cancelled).nextStartedActivity)

        // The same settings screen is reused, and its entry opens a new splash and sign-in page.
        App.click(settings, "Amazon Alexa")
        val refused = signInPage(settings)
        // expireCodes runs after the form is answered but before the app gets the redirect. The
        // code the redirect carries can therefore no longer be traded.
        AlexaHarness.answerSignIn(refused.findViewById(R.id.web), "allow") { SignInStandIn.expireCodes() }
        assertTrue(App.waitFor { refused.isFinishing })
        assertFalse(speaker.alexaLoggedIn())
        assertTrue(AlexaHarness.alexaIcon(sound, R.drawable.sound_control_alexa_disconnect_grey))
    }
}
