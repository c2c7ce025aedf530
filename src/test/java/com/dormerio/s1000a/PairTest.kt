/*
 * Makes a stereo pair of two MS50A speakers through the app's screens and checks what the speakers
 * themselves report. pair() runs the whole flow: open Kitchen's sound page, tap pair, pick Den,
 * type a name in the dialog, confirm, and wait for the success text. page() carries on from the
 * pair's result screen to the pair's own sound page. The tests then check the grouping, breaking
 * the pair, swapping channels and the shared volume, always waiting for the speakers to report the
 * new state.
 */
package com.dormerio.s1000a

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.ui.PairActivity
import com.dormerio.s1000a.ui.PairedActivity
import com.dormerio.s1000a.ui.SoundActivity
import com.dormerio.s1000a.ui.MasterActivity
import org.robolectric.Shadows.shadowOf
import standin.familya.FamilyASpeaker
import com.zentalia.core.status.LPPlayChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Stereo pairs of two family A speakers of a model that pairs (MS50A), made from the sound page. */
class PairTest : FamilyATest() {
    /**
     * Holds what pair() produced so that page() and the tests can carry on from the result screen
     * without repeating the flow.
     */
    private class Paired(val home: MasterActivity, val left: FamilyASpeaker, val right: FamilyASpeaker, val paired: PairedActivity)

    /** Two MS50A speakers paired from Kitchen's sound page as "Living Room", Den picked as the second. */
    private fun pair(): Paired {
        val home = App.home()
        /**
         * Both speakers are given the MS50A model, because only a model that pairs offers the pair
         * action.
         */
        val left = FamilyA.speaker("Kitchen") { project("MS50A") }
        val right = FamilyA.speaker("Den") { project("MS50A") }
        /**
         * Speakers show on home only once they are found, so this waits for both names before
         * Kitchen is tapped.
         */
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Kitchen" in App.texts(home) && "Den" in App.texts(home) })
        App.click(home, "Kitchen")
        val page = App.follow(home, SoundActivity::class.java)
        /**
         * FamilyA.tap finds the view by the handler it calls, because these buttons have no text
         * to click.
         */
        FamilyA.tap(page, "onPairClick")
        val pair = App.follow(page, PairActivity::class.java)
        App.click(pair, "Den")
        FamilyA.tap(pair, "onNextClick")
        /**
         * Next on the pair screen opens the naming dialog; the name typed there becomes the pair's
         * group name on the left speaker.
         */
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editContent).setText("Living Room")
        dialog.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        val paired = App.follow(pair, PairedActivity::class.java)
        assertTrue(App.texts(paired).toString(), FamilyA.waitFor { "Living Room has been successfully added!" in App.texts(paired) })
        return Paired(home, left, right, paired)
    }

    /** The pair's sound page, opened from its entry on the home screen. */
    private fun Paired.page(): SoundActivity {
        // Done closes the result screen, and the pair then shows on home under its name.
        FamilyA.tap(paired, "onDoneClick")
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Living Room" in App.texts(home) })
        App.click(home, "Living Room")
        return App.follow(home, SoundActivity::class.java)
    }

    @Test
    fun aPairIsMadeNamedAndListed() {
        // Paired is a plain class with no componentN functions, so its fields are copied into a
        // Triple in order to destructure them.
        val (home, left, right) = pair().run { Triple(home, left, right) }
        // Den, the speaker picked second, becomes the slave in group 1 under Kitchen's uuid;
        // Kitchen takes channel 1 and Den channel 2.
        assertEquals(1, right.group())
        assertEquals(left.uuid(), right.masterUuid())
        assertEquals(1, left.channel())
        assertEquals(2, right.channel())
        assertEquals("Living Room", left.groupName())
        // One entry, among the pairs: the slave is no longer listed on its own.
        val singles = home.findViewById<RecyclerView>(R.id.rc_audio).adapter!!
        val pairs = home.findViewById<RecyclerView>(R.id.rc_audio_pair).adapter!!
        // Both adapters are checked because the slave must leave the singles list: 0 singles and 1
        // pair.
        assertTrue(App.texts(home).toString(), FamilyA.waitFor { "Living Room" in App.texts(home) && singles.itemCount == 0 && pairs.itemCount == 1 })
    }

    @Test
    fun breakingThePairListsBothSpeakersAgain() {
        val p = pair()
        val page = p.page()
        FamilyA.tap(page, "onPairClick")
        // Pair on a paired speaker's page asks for confirmation first; tvConfirm breaks the pair.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertTrue(p.right.received().toString(), FamilyA.waitFor { p.right.group() == 0 })
        // Breaking the pair clears the group name to an empty string and puts the slave back in
        // group 0, which lists Den on its own again.
        assertTrue(FamilyA.waitFor { p.left.groupName() == "" })
        assertTrue(App.texts(p.home).toString(), FamilyA.waitFor { "Den" in App.texts(p.home) && "Living Room" !in App.texts(p.home) })
    }

    @Test
    fun swappingPutsTheSpeakersOnTheOtherChannels() {
        val p = pair()
        val page = p.page()
        FamilyA.tap(page, "onSwitchChannelClick")
        // One swap exchanges the channels: left goes from 1 to 2 and right from 2 to 1.
        assertTrue(FamilyA.waitFor { p.left.channel() == 2 && p.right.channel() == 1 })
        // Once the page knows its speaker is on the right, a second swap puts both back.
        assertTrue(FamilyA.waitFor { FamilyA.audio(p.left)!!.soundChannel.get() == LPPlayChannel.LP_CHANNEL_RIGHT })
        FamilyA.tap(page, "onSwitchChannelClick")
        // Only a second tap made after the wait above brings back channel 1 on the left and
        // channel 2 on the right.
        assertTrue(p.left.received().toString(), FamilyA.waitFor { p.left.channel() == 1 && p.right.channel() == 2 })
    }

    @Test
    fun thePairsVolumeSetsBothSpeakers() {
        val p = pair()
        val bar = p.page().binding.sbVolume
        bar.progress = 45
        // Setting progress in code is not a touch, so the test calls the listener's
        // onStopTrackingTouch itself, as lifting a finger off the bar would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // One move of the pair's bar sends 45 to both speakers.
        assertTrue(FamilyA.waitFor { p.left.volume() == 45 && p.right.volume() == 45 })
    }
}
