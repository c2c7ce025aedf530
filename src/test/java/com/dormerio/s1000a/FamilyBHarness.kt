package com.dormerio.s1000a

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.ui.DeviceInfoActivity
import com.dormerio.s1000a.ui.SettingActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.FamilyBSpeaker
import standin.cloud.CloudStandIn
import java.net.DatagramSocket
import java.net.SocketException

/** The way to a family B speaker's screens: home screen card → status page → settings. */
object FamilyB {
    const val NAME = "Den S300"

    fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** A speaker on loopback announcing itself, steered by setup before it starts. */
    fun speaker(encrypted: Boolean = false, setup: FamilyBSpeaker.() -> Unit = {}): FamilyBSpeaker =
        FamilyBSpeaker(NAME, FamilyBSpeaker.UUID_S300, encrypted).apply { setup(); start(0) }

    /** The app's start, then a tap on the speaker's card: its status page, filled from its status. */
    fun open(): DeviceInfoActivity {
        // Waits before the app starts, because the home screen's listener needs the port.
        awaitDiscoveryPort()
        val home = App.home()
        assertTrue(App.texts(home).toString(), App.waitFor { NAME in App.texts(home) })
        App.click(home, NAME)
        val page = App.follow(home, DeviceInfoActivity::class.java)
        // The home screen is stopped only after the status page is up.
        covered(home)
        // The page counts as filled only once the shared model holds a status, not just when the
        // name shows.
        assertTrue(App.texts(page).toString(), App.waitFor { model().queryLiveData.value != null && NAME in App.texts(page) })
        return page
    }

    /** The home screen listens on UDP 6000, which another test run on this machine may hold for a while. */
    private fun awaitDiscoveryPort() {
        // Gives up after two minutes without failing; the test then goes on with the port possibly
        // still held.
        val end = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < end) {
            try {
                // Binding and closing a socket proves the port is free. A SocketException means it
                // is still held, so it tries again 200 ms later.
                DatagramSocket(FamilyBSpeaker.ANNOUNCE_PORT).close()
                return
            } catch (held: SocketException) {
                Thread.sleep(200)
            }
        }
    }

    /**
     * Android stops a screen another one covers; Robolectric leaves it running. The home screen is
     * stopped as Android would stop it, so its UDP listener lets go of the port for the next test.
     */
    fun covered(activity: Activity) {
        // Calls Activity's own lifecycle methods by reflection. performStop's (boolean, String)
        // parameters must match the framework's signature, or the call fails.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(
            Activity::class.java, activity, "performStop",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "covered"),
        )
        // Lets the app react to the stop.
        App.pass(50)
    }

    /** The status page's gear: the settings page with its list filled. */
    fun settings(page: DeviceInfoActivity): SettingActivity {
        page.findViewById<View>(R.id.ivRight).performClick()
        val settings = App.follow(page, SettingActivity::class.java)
        // The manual entry appears once the list is filled.
        assertTrue(App.waitFor { text(R.string.menu_manual) in App.texts(settings) })
        return settings
    }

    /** From the start to a setting screen, opened by its entry in the settings list. */
    fun <T : Activity> setting(entry: Int, cls: Class<T>): T {
        // Each call starts from the home screen again.
        val settings = settings(open())
        App.click(settings, text(entry))
        return App.follow(settings, cls)
    }

    /**
     * Taps the tile named text: the nearest clickable view around the name (a tile's icon is the
     * clickable part, its name a sibling under it).
     */
    fun tap(activity: Activity, text: String) {
        var v: View? = App.viewWithText(activity.window.decorView, text) ?: error("no \"$text\" on ${activity.javaClass.simpleName}")
        // Climbs from the text's view through its parents. At each level the first clickable view
        // in the subtree wins, so a clickable icon beside the name is found one level up.
        while (v != null) {
            clickableIn(v)?.let {
                it.performClick()
                App.pass(50)
                return
            }
            v = v.parent as? View
        }
        error("nothing to tap at \"$text\"")
    }

    private fun clickableIn(v: View): View? {
        // Depth-first in child order: the view itself if it is clickable, otherwise the first
        // clickable descendant, otherwise null.
        if (v.isClickable) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) clickableIn(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The status shared by the family B screens. */
    fun model(): DeviceInfoViewModel {
        val app = RuntimeEnvironment.getApplication() as HomeApplication
        // Kept in the application's store, so every call and every screen using that store get the
        // same instance.
        return ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[DeviceInfoViewModel::class.java]
    }

    /** The last settings message the speaker got that carries key. */
    fun sent(speaker: FamilyBSpeaker, key: String): JsonObject? = speaker.received().lastOrNull { it.has(key) }

    /** Waits until the speaker's state satisfies cond. */
    fun reaches(speaker: FamilyBSpeaker, cond: (JsonObject) -> Boolean): Boolean = App.waitFor { cond(speaker.state()) }

    /** The texts of the dialog shown last. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.let { App.texts(it.window!!.decorView) } ?: emptyList()

    /** Clicks the view showing text in the dialog shown last. */
    fun tapInDialog(text: String) {
        // Unlike tap, it only climbs to the nearest clickable ancestor; if there is none, v!!
        // fails.
        var v: View? = App.viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text)
            ?: error("no \"$text\" in the dialog: ${dialogTexts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        App.pass(50)
    }
}

/** The family B test classes: the cloud stand-in for the class, the speaker stopped after each test. */
abstract class FamilyBTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    /**
     * Tests assign the speaker they start here, so stop ends it.
     */
    protected var speaker: FamilyBSpeaker? = null

    @After
    fun stop() {
        // The app is ended before the speaker, then the privacy flag is reset so the next test
        // starts with it false.
        App.end()
        speaker?.stop()
        isAgreeUserPrivacy = false
    }
}
