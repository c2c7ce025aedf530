/*
 * Drives a speaker's sound page from both sides: each test opens the page through
 * FamilyA.soundPage, acts by tapping handlers by name or by changing the speaker directly, and
 * polls with FamilyA.waitFor until the speaker's state and the page agree. Commands are verified
 * on the speaker (playState, trackIndex, positionMs, volume, playMedium). Failure messages print
 * speaker.received() so the requests that were sent can be seen. Two private helpers find the
 * position bar and convert a position into its percentage.
 */
package com.dormerio.s1000a

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.dormerio.s1000a.ui.SoundActivity
import com.dormerio.s1000a.ui.SpotifyActivity
import com.selvavia.coolprogress.LineProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // The same onPlayClick handler toggles: the first tap starts playback and the second
        // pauses it.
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
    fun aSpotifyEpisodeOffersSkippingWithinIt() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        speaker.playSpotify("spotify:episode:5tandIn0Ep1sode")
        // For an episode, the page swaps the track buttons for part-skip buttons, and both
        // conditions must hold in the same poll.
        assertTrue(FamilyA.waitFor { FamilyA.view(page, "onNextPartClick") != null && FamilyA.view(page, "onNextSoundClick") == null })
        // Pausing keeps the position from moving between reads, which the exact positionMs
        // comparisons below depend on.
        speaker.setPlayState("PAUSED_PLAYBACK")
        val start = speaker.positionMs()
        val progress = positionBar(page)
        FamilyA.tap(page, "onNextPartClick")
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.positionMs() == start + 15_000 })
        // For example, a start of 30_000 ms becomes 45_000 ms after the jump: 45 s of 200 s is
        // 22.5 percent, which truncates to 22.
        assertTrue("at ${progress.curProgress}", FamilyA.waitFor { progress.curProgress == percentOf200s(start + 15_000) })
        FamilyA.tap(page, "onPreviousPartClick")
        // The previous part goes back by the same 15 s, so it must land exactly on the start
        // again.
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.positionMs() == start })
        assertTrue("at ${progress.curProgress}", FamilyA.waitFor { progress.curProgress == percentOf200s(start) })
    }

    /** Where the page's position bar stands for ms into the stand-in's first (200 s) track: whole seconds, as a percentage. */
    private fun percentOf200s(ms: Long) = ((ms / 1000).toFloat() / 200f * 100).toInt()

    /** The page's position bar. */
    private fun positionBar(page: SoundActivity): LineProgressBar {
        // Collects every LineProgressBar depth-first from the decor view; single() throws on zero
        // or on several, so the page must have exactly one.
        val bars = ArrayList<LineProgressBar>()
        fun walk(v: View) {
            if (v is LineProgressBar) bars.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page.window.decorView)
        return bars.single()
    }

    @Test
    fun theVolumeBarSetsTheSpeakerAndFollowsIt() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        val bar = page.binding.sbVolume
        // Waits until the bar shows 30 before moving it, so the change below is a real change.
        assertTrue(FamilyA.waitFor { bar.progress == 30 })
        bar.progress = 55
        // Setting progress in code does not end a touch, so the listener held by the Robolectric
        // shadow is called directly to act as a finished drag, which is what sends the volume to
        // the speaker.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.volume() == 55 })
        // This checks the other direction: a volume change made on the speaker must move the bar.
        speaker.setVolume(70)
        assertTrue("bar at ${bar.progress}", FamilyA.waitFor { bar.progress == 70 })
    }

    @Test
    fun theInputSourceDialogSwitchesTheSpeaker() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        // willNotDraw() being false means the view draws itself, so its rounded background is
        // painted.
        assertFalse("the button's rounded background is skipped", FamilyA.view(page, "onInputClick")!!.willNotDraw())
        FamilyA.tap(page, "onInputClick")
        FamilyA.clickInDialog("Bluetooth")
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.playMedium() == "BLUETOOTH" })
    }

    @Test
    fun aSpotifySessionOffersTheSpotifyPage() {
        val (page, speaker) = FamilyA.soundPage("Kitchen")
        speaker.playFrom("SPOTIFY")
        // The open-music-app flag is polled to true before tapping, once the speaker reports
        // SPOTIFY as its source.
        assertTrue(FamilyA.waitFor { FamilyA.audio(speaker)!!.enableOpenMusicApp.get() == true })
        FamilyA.tap(page, "onOpenMusicAppClick")
        val spotify = App.follow(page, SpotifyActivity::class.java)
        FamilyA.tap(spotify, "onSpotifyClick")
        // Robolectric records the started intent instead of launching it, so its action and data
        // can be compared with SpotifyActivity.SPOTIFY_URL.
        val intent = shadowOf(spotify).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(SpotifyActivity.SPOTIFY_URL, intent.dataString)
    }
}
