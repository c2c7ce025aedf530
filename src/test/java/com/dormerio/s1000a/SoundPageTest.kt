package com.dormerio.s1000a

import android.content.Intent
import android.widget.SeekBar
import com.dormerio.s1000a.ui.SpotifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A family A speaker's sound page, opened from the home screen: playback, volume, input source. */
class SoundPageTest : FamilyATest() {
    @Test
    fun playAndPauseReachTheSpeakerAndShowOnThePage() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        assertTrue(App.texts(page).toString(), "Kitchen" in App.texts(page))
        val audio = FamilyA.audio(speaker)!!
        FamilyA.tap(page, "onPlayClick")
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.playState() == "PLAYING" })
        assertTrue(FamilyA.waitFor { audio.soundPlaying.get() == true })
        assertTrue(App.texts(page).toString(), FamilyA.waitFor { "Morning Light" in App.texts(page) })
        FamilyA.tap(page, "onPlayClick")
        assertTrue(FamilyA.waitFor { speaker.playState() == "PAUSED_PLAYBACK" })
        assertTrue(FamilyA.waitFor { audio.soundPlaying.get() == false })
    }

    @Test
    fun nextAndPreviousChangeTheTrack() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        FamilyA.tap(page, "onPlayClick")
        FamilyA.waitFor { speaker.playState() == "PLAYING" }
        FamilyA.tap(page, "onNextSoundClick")
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.trackIndex() == 1 })
        assertTrue(App.texts(page).toString(), FamilyA.waitFor { "Second Song" in App.texts(page) })
        FamilyA.tap(page, "onPreviousSoundClick")
        assertTrue(FamilyA.waitFor { speaker.trackIndex() == 0 })
    }

    @Test
    fun theVolumeBarSetsTheSpeakerAndFollowsIt() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        val bar = page.binding.sbVolume
        assertTrue(FamilyA.waitFor { bar.progress == 30 })
        bar.progress = 55
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.volume() == 55 })
        speaker.setVolume(70)
        assertTrue("bar at ${bar.progress}", FamilyA.waitFor { bar.progress == 70 })
    }

    @Test
    fun theInputSourceDialogSwitchesTheSpeaker() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        FamilyA.tap(page, "onInputClick")
        FamilyA.clickInDialog("Bluetooth")
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.playMedium() == "BLUETOOTH" })
    }

    @Test
    fun aSpotifySessionOffersTheSpotifyPage() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        speaker.playFrom("SPOTIFY")
        assertTrue(FamilyA.waitFor { FamilyA.audio(speaker)!!.enableOpenMusicApp.get() == true })
        FamilyA.tap(page, "onOpenMusicAppClick")
        val spotify = App.follow(page, SpotifyActivity::class.java)
        FamilyA.tap(spotify, "onSpotifyClick")
        val intent = shadowOf(spotify).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(SpotifyActivity.SPOTIFY_URL, intent.dataString)
    }
}
