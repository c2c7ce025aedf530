/*
 * Walks the help screens the way a user reaches them: each test starts at the home screen, opens
 * its menu through more() and follows the screens that open. It then checks the texts on screen,
 * the intent a screen started, a toast, or the URL the WebView last loaded. CloudStandIn is
 * started once for the whole class. After each test, reset ends the app and clears the consent
 * flag and the stored IP country, so the next test starts without them.
 */
package com.dormerio.s1000a

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.dormerio.product_connect.base.SpManager
import com.dormerio.s1000a.constant.BUNDLE_WEB_URL
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.ui.AboutActivity
import com.dormerio.s1000a.ui.AudiosActivity
import com.dormerio.s1000a.ui.DeviceGuideActivity
import com.dormerio.s1000a.ui.FAQsActivity
import com.dormerio.s1000a.ui.ManualActivity
import com.dormerio.s1000a.ui.MasterActivity
import com.dormerio.s1000a.ui.MoreActivity
import com.dormerio.s1000a.ui.VersionActivity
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
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudStandIn

/** The help screens, reached from the home screen's menu (MoreActivity) as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    @After
    fun reset() {
        // The app is ended before the shared settings are cleared, so nothing still running can
        // write them again after the reset.
        App.end()
        isAgreeUserPrivacy = false
        // The hotline test writes a country here, and the More screen's Feedback row depends on
        // it, so it is blanked after every test.
        SpManager.putString(SpManager.KEY.KEY_IP_COUNTRY, "")
    }

    /** Home screen, then its menu: the More screen. */
    private fun more(home: MasterActivity = App.home()): MoreActivity {
        // The default argument lets a test open More twice from the same home screen, as the
        // hotline test does after it changes the stored country.
        home.findViewById<View>(R.id.iv_menu).performClick()
        return App.follow(home, MoreActivity::class.java)
    }

    /** More, then the row named entry: the product list. */
    private fun products(entry: String): AudiosActivity {
        val more = more()
        App.click(more, entry)
        val audios = App.follow(more, AudiosActivity::class.java)
        // The product list fills after the screen opens, so this waits until ES300 is shown; on
        // failure the message carries the texts seen.
        assertTrue(App.texts(audios).toString(), App.waitFor { "ES300" in App.texts(audios) })
        return audios
    }

    /**
     * Robolectric's WebView shadow records the last URL passed to loadUrl; this is null when the
     * page loaded nothing.
     */
    private fun url(manual: ManualActivity): String? = shadowOf(manual.findViewById<WebView>(R.id.web)).lastLoadedUrl

    @Test
    fun aboutUsOpensFromMore() {
        val more = more()
        App.click(more, "About us")
        val about = App.follow(more, AboutActivity::class.java)
        assertEquals(listOf("About us"), App.texts(about))
    }

    @Test
    fun versionShowsTheAppVersionAndOpensTheStoreListing() {
        val more = more()
        App.click(more, "Check version")
        val version = App.follow(more, VersionActivity::class.java)
        // 3.3.3 is the version name the app reports, shown on the version screen.
        assertTrue(App.texts(version).toString(), "3.3.3" in App.texts(version))
        App.click(version, "Check for updates")
        // nextStartedActivity takes the intent the version screen started on the tap, so the store
        // link is checked without leaving the test.
        val store = shadowOf(version).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dormerio.s1000a", store.dataString)
    }

    @Test
    fun userManualListsTheCatalogueAndOpensAProductsManual() {
        val audios = products("User manual")
        val texts = App.texts(audios)
        // The list starts with its heading texts, then one row per catalogue product in catalogue
        // order.
        assertEquals(listOf("User manual", "Support devices", "S1000A", "S300", "ES300", "MS50A"), texts)
        App.click(audios, "ES300")
        val manual = App.follow(audios, ManualActivity::class.java)
        assertEquals("https://admin-app.speaker-vendor.example/manual/es300.html", url(manual))
        assertEquals(listOf("User manual", "Support devices"), App.texts(manual))
    }

    @Test
    fun aProductWithoutAManualSaysSo() {
        val audios = products("User manual")
        App.click(audios, "S300")
        // A product without a manual only shows a toast; nothing is started, so
        // nextStartedActivity is null.
        assertEquals("There is no manual for this product", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(audios).nextStartedActivity)
    }

    @Test
    fun customerServiceOpensTheServicePage() {
        val more = more()
        App.click(more, "Customer service")
        val manual = App.follow(more, ManualActivity::class.java)
        assertEquals("https://www.vendor.example/cn/instruction/ECPrivacyPolicy.html", manual.intent.getStringExtra(BUNDLE_WEB_URL))
        // The page loads exactly the URL it was handed in its extra, with nothing changed along
        // the way.
        assertEquals(manual.intent.getStringExtra(BUNDLE_WEB_URL), url(manual))
        assertEquals(listOf("Customer service"), App.texts(manual))
    }

    @Test
    fun faqsOfTheChosenProductOpenAndCloseTheirAnswers() {
        val audios = products("Faqs")
        App.click(audios, "ES300")
        val faqs = App.follow(audios, FAQsActivity::class.java)
        // The product list finishes itself once the FAQs of the chosen product open, so Back from
        // the FAQs skips it.
        assertTrue(audios.isFinishing)
        assertEquals(listOf("Faqs", "Question 1 es300", "Question 2 es300", "Question 3 es300"), App.texts(faqs))
        // Tapping the same question a second time closes the answer it opened; both changes are
        // waited for, because they are not immediate.
        App.click(faqs, "Question 2 es300")
        assertTrue(App.waitFor { "Description 2 es300" in App.texts(faqs) })
        App.click(faqs, "Question 2 es300")
        assertTrue(App.waitFor { "Description 2 es300" !in App.texts(faqs) })
    }

    @Test
    fun theS300HasItsOwnFaqs() {
        val audios = products("Faqs")
        App.click(audios, "S300")
        val faqs = App.follow(audios, FAQsActivity::class.java)
        // Only the rows starting with "Question" are compared, which leaves out the heading; the
        // S300 has six questions where the ES300 has three.
        assertEquals((1..6).map { "Question $it s300" }, App.texts(faqs).filter { it.startsWith("Question") })
    }

    @Test
    fun theHotlineIsOfferedInChinaOnlyAndDialsTheNumber() {
        val home = App.home()
        // With the country still blank after reset, More leaves the Feedback row out.
        assertFalse("Feedback" in App.texts(more(home)))
        // More reads the stored country when it builds its rows, so the More screen opened next
        // from the same home screen shows Feedback.
        SpManager.putString(SpManager.KEY.KEY_IP_COUNTRY, "中国")
        val more = more(home)
        App.click(more, "Feedback")
        val dial = shadowOf(more).nextStartedActivity
        // ACTION_DIAL only fills in the number on the dialer; the call is not placed.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4001234567", dial.dataString)
    }

    @Test
    fun theGuideOfTheChosenProductShowsItsOwnTips() {
        val home = App.home()
        // The guide is reached from home's add entry, not from the menu, and the product list
        // fills in the same way, so this waits for S300 before tapping it.
        home.findViewById<View>(R.id.iv_add).performClick()
        val audios = App.follow(home, AudiosActivity::class.java)
        assertTrue(App.waitFor { "S300" in App.texts(audios) })
        App.click(audios, "S300")
        val guide = App.follow(audios, DeviceGuideActivity::class.java)
        assertTrue(audios.isFinishing)
        val texts = App.texts(guide)
        assertEquals("S300", texts.first())
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Please check if the indicator light is air play", "You have seen the white light air play")))
    }
}
