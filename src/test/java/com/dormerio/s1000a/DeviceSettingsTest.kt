package com.dormerio.s1000a

import android.widget.EditText
import android.widget.ProgressBar
import com.dormerio.s1000a.widget.dialog.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A family A speaker's settings, opened from its sound page: details, name, factory reset, update. */
class DeviceSettingsTest : FamilyATest() {
    @Test
    fun theDetailsShowTheSpeakersFirmwareAndRelease() {
        val (_, settings, speaker) = FamilyA.settings("Kitchen")
        val texts = App.texts(settings)
        assertTrue(texts.toString(), speaker.firmware() in texts && "20250101" in texts && "Kitchen" in texts)
    }

    @Test
    fun renamingRenamesTheSpeaker() {
        val (_, settings, speaker) = FamilyA.settings("Kitchen")
        FamilyA.tap(settings, "onMasterModifyNameClick")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.editContent).setText("Lounge")
        dialog.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertTrue(speaker.received().toString(), FamilyA.waitFor { speaker.name() == "Lounge" })
        assertTrue(FamilyA.waitFor { !dialog.isShowing })
        assertTrue(App.texts(settings).toString(), FamilyA.waitFor { "Lounge" in App.texts(settings) })
    }

    @Test
    fun aSpeakerThatKeepsItsNameOffersNoRenaming() {
        val (_, settings, speaker) = FamilyA.settings("Kitchen") { setRenameAllowed(false) }
        val row = FamilyA.view(settings, "onMasterModifyNameClick")!!
        assertTrue(speaker.received().toString(), FamilyA.waitFor { !row.isEnabled })
    }

    @Test
    fun aFactoryResetRestoresTheSpeakerAndClosesItsPages() {
        val (page, settings, speaker) = FamilyA.settings("Kitchen")
        speaker.setVolume(80)
        FamilyA.tap(settings, "onMasterRestoreClick")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertTrue(speaker.received().toString(), FamilyA.waitFor { "http restoreToDefault" in speaker.received() })
        assertTrue(FamilyA.waitFor { settings.isFinishing && page.isFinishing })
        assertTrue(FamilyA.waitFor { speaker.volume() == 30 })
    }

    @Test
    fun aFirmwareUpdateShowsItsProgressAndEnds() {
        val (_, settings, speaker) = FamilyA.settings("Kitchen") { offerFirmware("4.6.500000") }
        FamilyA.tap(settings, "onMasterUpdateClick")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UpdateDialog)
        dialog.findViewById<android.view.View>(R.id.tbUpdate).performClick()
        val progress = dialog.findViewById<ProgressBar>(R.id.progress)
        val seen = HashSet<Int>()
        assertTrue(speaker.received().toString(), FamilyA.waitFor {
            seen.add(progress.progress)
            "Update complete" in App.texts(dialog.window!!.decorView)
        })
        assertEquals(300, progress.progress)
        assertTrue(seen.toString(), seen.any { it in 1..299 })
        assertEquals("4.6.500000", speaker.firmware())
    }

    @Test
    fun aFailedFirmwareWriteShowsTheFailureAndKeepsTheFirmware() {
        val (_, settings, speaker) = FamilyA.settings("Kitchen") { offerFirmware("4.6.500000"); failFirmwareWrite() }
        val before = speaker.firmware()
        FamilyA.tap(settings, "onMasterUpdateClick")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.tbUpdate).performClick()
        val button = dialog.findViewById<android.view.View>(R.id.tbUpdate)
        assertTrue(speaker.received().toString(), FamilyA.waitFor { "Update fail" in App.texts(dialog.window!!.decorView) })
        assertTrue(button.isEnabled)
        assertEquals(before, speaker.firmware())
        // The button now closes the dialog rather than trying again.
        button.performClick()
        assertTrue(FamilyA.waitFor { !dialog.isShowing })
    }
}
