package com.dormerio.s1000a

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.ui.DeviceInfoActivity
import com.dormerio.s1000a.ui.SettingActivity
import com.dormerio.s1000a.widget.CircularProgressBar
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.FamilyBSpeaker
import standin.cloud.CloudStandIn

/** Family B firmware update: the cloud check from the device page, then the update on the speaker. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    /**
     * Assigned by devicePage, so stop() needs every test to have called it first.
     */
    private lateinit var speaker: FamilyBSpeaker

    @After
    fun stop() {
        App.end()
        speaker.stop()
        // The next test starts with a cloud that holds and has seen nothing.
        CloudStandIn.stop()
        CloudStandIn.start()
        isAgreeUserPrivacy = false
        // Clearing checkOta lets the next test's device page run its automatic check again.
        HomeApplication.checkOta = false
    }

    /** From the start: the home screen lists the speaker (firmware 1.0.0 unless set), its card opens its page. */
    private fun devicePage(firmware: String = "1.0.0"): DeviceInfoActivity {
        // The firmware version is set before start, so the version the speaker reports from the
        // beginning is the one the cloud check receives.
        speaker = FamilyBSpeaker("Den S300", FamilyBSpeaker.UUID_S300, false).setOtaStepMillis(1000)
        speaker.update { it.getAsJsonObject("deviceInfo").addProperty("firmwareVersion", firmware) }
        speaker.start(0)
        val home = App.home()
        assertTrue(App.waitFor { "Den S300" in App.texts(home) })
        App.click(home, "Den S300")
        return App.follow(home, DeviceInfoActivity::class.java)
    }

    private fun settings(page: DeviceInfoActivity): SettingActivity {
        page.findViewById<View>(R.id.ivRight).performClick()
        return App.follow(page, SettingActivity::class.java)
    }

    /**
     * A dismissed dialog can still be the latest one, so it only counts while showing, and null
     * means nothing is on screen.
     */
    private fun otaDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dialogTexts(): List<String> = otaDialog()?.let { App.texts(it.window!!.decorView) } ?: emptyList()

    private fun tap(dialog: Dialog, text: String) {
        App.viewWithText(dialog.window!!.decorView, text)!!.performClick()
        // The short pass lets the click's effects run before the next check.
        App.pass(50)
    }

    /** Records each text the dialog's message takes, with the progress drawn at that moment. */
    private fun watchStatus(dialog: Dialog): List<Pair<String, Float>> {
        val shown = ArrayList<Pair<String, Float>>()
        val bar = dialog.findViewById<CircularProgressBar>(R.id.progress)
        // Reads the bar's private progress field by reflection, because the test records the value
        // that is drawn.
        val progress = CircularProgressBar::class.java.getDeclaredField("progress").apply { isAccessible = true }
        dialog.findViewById<TextView>(R.id.edit_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each new message is stored with the progress at that moment. This must be
                // attached before Update is tapped, or the early steps are missed.
                shown.add(s.toString() to progress.getFloat(bar))
            }
        })
        return shown
    }

    /**
     * Counts every upgrade command the speaker received, including failed attempts.
     */
    private fun upgradeMessages() = speaker.received().filter { it.has("firmwareUpgrade") }

    @Test
    fun anOlderSpeakerIsOfferedTheNewFirmwareAndUpdated() {
        CloudStandIn.putFirmware(2, "1.1.0")
        val page = devicePage()
        assertTrue(App.waitFor { "New firmware available" in dialogTexts() })
        // Product id 2 and the current version come from the speaker's reported firmware.
        val check = CloudStandIn.otaChecks.first()
        assertEquals("2", check.params["product_id"])
        assertEquals("1.0.0", check.params["current_version"])
        val link = check.firmwareLinkUrl!!

        val dialog = otaDialog()!!
        val shown = watchStatus(dialog)
        tap(dialog, "Update")
        assertTrue(App.waitFor { "Finish" in dialogTexts() })
        assertEquals(link, upgradeMessages().single().getAsJsonObject("firmwareUpgrade").get("firmwareURL").asString)
        // The speaker downloads exactly once, and from the path of the link the cloud returned.
        assertEquals(listOf(URI(link).path), CloudStandIn.firmwareDownloads)
        val upgrading = shown.filter { it.first == "Firmware upgrade spk" }.map { it.second }
        // The progress value must change while the upgrading message is shown, not jump straight
        // to the end.
        assertTrue(shown.toString(), upgrading.distinct().size > 1)
        assertEquals("Firmware upgraded tip" to 100f, shown.last())

        tap(dialog, "Finish")
        assertNull(otaDialog())
        val settings = settings(page)
        // After finishing, the settings page shows the new version read back from the speaker.
        assertTrue(App.texts(settings).toString(), App.waitFor { "V1.1.0" in App.texts(settings) })
    }

    @Test
    fun aSpeakerAlreadyUpToDateIsOfferedNothing() {
        CloudStandIn.putFirmware(2, "1.1.0")
        val page = devicePage("1.1.0")
        assertTrue(App.waitFor { CloudStandIn.otaChecks.isNotEmpty() })
        // Gives a late dialog time to appear before asserting that there is none.
        App.pass(500)
        assertEquals("1.1.0", CloudStandIn.otaChecks.first().params["current_version"])
        // With no newer version, the check returns no link.
        assertNull(CloudStandIn.otaChecks.first().firmwareLinkUrl)
        assertNull(otaDialog())
        assertFalse(page.isFinishing)
    }

    /** The automatic offer comes once; closed, it stays one tap away on the settings page. */
    @Test
    fun aClosedOfferReopensFromTheSettingsUpdateIcon() {
        CloudStandIn.putFirmware(2, "1.1.0")
        val page = devicePage()
        assertTrue(App.waitFor { "New firmware available" in dialogTexts() })
        // Dismisses the automatic offer, which does not come back on its own.
        otaDialog()!!.findViewById<View>(R.id.cancel).performClick()
        App.pass(50)
        assertNull(otaDialog())

        val settings = settings(page)
        val icon = settings.findViewById<View>(R.id.ivBinUpdate)
        assertTrue(App.waitFor { icon.visibility == View.VISIBLE })
        // The icon appearing does not reopen the offer by itself; the user has to tap it.
        assertNull(otaDialog())
        icon.performClick()
        assertTrue(App.waitFor { "New firmware available" in dialogTexts() })
        // Reopening only shows the offer again; no upgrade is sent until Update is tapped.
        assertTrue(upgradeMessages().isEmpty())
    }

    /** A check the cloud cannot answer offers nothing, and the page goes on with the speaker. */
    @Test
    fun aFailedCheckOffersNothing() {
        // Stopped before the page opens, so the check fails. @After starts the cloud again for the
        // next test.
        CloudStandIn.stop()
        val page = devicePage()
        // Waits until the page has connected to the speaker, then gives a failed check time to
        // show anything.
        assertTrue(App.waitFor { speaker.received().any { it.get("payload").asString == "status_query" } })
        App.pass(3000)
        assertNull(otaDialog())
        assertFalse(page.isFinishing)
        assertTrue(App.texts(page).toString(), "Track 1" in App.texts(page))
    }

    /** The speaker cannot fetch the image: the dialog comes back to the offer, and it can be tried again. */
    @Test
    fun anUpgradeThatFailsOnTheSpeakerReturnsToTheOffer() {
        CloudStandIn.putFirmware(2, "1.1.0")
        devicePage()
        assertTrue(App.waitFor { "New firmware available" in dialogTexts() })
        val dialog = otaDialog()!!
        // Stopped after the offer is shown, so the link is known but the speaker cannot fetch the
        // image.
        CloudStandIn.stop()
        tap(dialog, "Update")
        // A status of 0 on the speaker marks the attempt as failed after one upgrade message.
        assertTrue(App.waitFor { upgradeMessages().size == 1 && speaker.state().getAsJsonObject("firmwareUpgrade").get("status").asInt == 0 })
        assertTrue(App.waitFor { "Update" in dialogTexts() })
        val update = App.viewWithText(dialog.window!!.decorView, "Update")!!
        assertTrue(update.isEnabled)
        // A failed attempt leaves the firmware version unchanged.
        assertEquals("1.0.0", speaker.state().getAsJsonObject("deviceInfo").get("firmwareVersion").asString)
        tap(dialog, "Update")
        // The retry sends a second upgrade message.
        assertTrue(App.waitFor { upgradeMessages().size == 2 })
    }
}
