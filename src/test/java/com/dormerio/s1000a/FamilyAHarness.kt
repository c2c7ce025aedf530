package com.dormerio.s1000a

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.dlna.DeviceManager
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.ui.DeviceSettingsActivity
import com.dormerio.s1000a.ui.MasterActivity
import com.dormerio.s1000a.ui.SoundActivity
import com.dormerio.s1000a.ui.base.BaseActivity
import com.zentalia.core.clingx.LPSearchControlPoint
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import org.teleal.cling.android.AndroidUpnpServiceImpl
import standin.cloud.CloudStandIn
import standin.familya.FamilyASpeaker

/**
 * What the phone around the app gives family A under Robolectric: a home Wi-Fi it is connected to,
 * the UPnP service bound as Android binds it, and stand-in speakers on loopback.
 */
object FamilyA {
    private val speakers = ArrayList<FamilyASpeaker>()
    private var service: AndroidUpnpServiceImpl? = null
    private var binder: IBinder? = null

    /** Before App.home(): the phone on a home network, the app's UPnP service ready to bind. */
    fun phone() {
        FamilyASpeaker.keepUpnpOnLoopback()
        val app = RuntimeEnvironment.getApplication() as Application
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(info).setSSID("Home")
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
        service = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create().get()
        binder = service!!.onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AndroidUpnpServiceImpl::class.java), binder)
    }

    /** App.waitFor with the longer wait a LAN search takes. */
    fun waitFor(timeoutMs: Long = 60_000, cond: () -> Boolean) = App.waitFor(timeoutMs, cond)

    /**
     * A stand-in speaker, stopped again after the test. It starts once the app has bound its UPnP
     * service: the registry listener the app adds then hears it come (one announced earlier is
     * already registered and never reported as added).
     */
    fun speaker(name: String, setUp: FamilyASpeaker.() -> Unit = {}): FamilyASpeaker {
        check(waitFor { LPSearchControlPoint.upnpservice === binder }) { "the app bound no UPnP service" }
        return FamilyASpeaker().name(name).apply(setUp).also { it.start(); speakers.add(it) }
    }

    /** The home screen with the speaker listed on it by name. */
    fun homeWith(name: String, setUp: FamilyASpeaker.() -> Unit = {}): Pair<MasterActivity, FamilyASpeaker> {
        val home = App.home()
        val speaker = speaker(name, setUp)
        check(waitFor { name in App.texts(home) }) { "$name not listed: ${App.texts(home)}" }
        return home to speaker
    }

    /** The sound page of the speaker listed on the home screen, opened by tapping it. */
    fun soundPage(name: String, setUp: FamilyASpeaker.() -> Unit = {}): Pair<SoundActivity, FamilyASpeaker> {
        val (home, speaker) = homeWith(name, setUp)
        App.click(home, name)
        return App.follow(home, SoundActivity::class.java) to speaker
    }

    /** Taps the visible view whose android:onClick names handler. */
    fun tap(activity: Activity, handler: String) {
        val view = view(activity, handler) ?: error("no visible $handler on ${activity.javaClass.simpleName}")
        view.performClick()
        App.pass(50)
    }

    /** The visible view whose android:onClick names handler. */
    fun view(activity: Activity, handler: String): View? = withHandler(activity.window.decorView, handler)

    private fun withHandler(v: View, handler: String): View? {
        if (v.visibility != View.VISIBLE) return null
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(v)
        val listener = info?.javaClass?.getDeclaredField("mOnClickListener")?.apply { isAccessible = true }?.get(info)
        val name = listener?.javaClass?.declaredFields?.firstOrNull { it.name == "mMethodName" }?.apply { isAccessible = true }?.get(listener)
        if (name == handler) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) withHandler(v.getChildAt(i), handler)?.let { return it }
        return null
    }

    /** The audio DeviceManager lists for the speaker. */
    fun audio(speaker: FamilyASpeaker): Audio? = DeviceManager.audios().toList().firstOrNull { it.device.deviceStatus.uuid.equals(speaker.uuid(), true) }

    /** The speaker's device settings, opened from its sound page. */
    fun settings(name: String, setUp: FamilyASpeaker.() -> Unit = {}): Triple<SoundActivity, DeviceSettingsActivity, FamilyASpeaker> {
        val (page, speaker) = soundPage(name, setUp)
        tap(page, "onSettingsClick")
        return Triple(page, App.follow(page, DeviceSettingsActivity::class.java), speaker)
    }

    /** Clicks the visible view showing text in the dialog shown last, or its nearest clickable parent. */
    fun clickInDialog(text: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        var v: View? = App.viewWithText(root, text) ?: error("no \"$text\" in the dialog: ${App.texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        App.pass(50)
    }

    /**
     * Stops the speakers and ends the app as the system does (onTerminate), so the SDK's singletons,
     * which outlive the test's Application, start the next test afresh.
     */
    fun stop() {
        App.end()
        speakers.forEach { it.stop() }
        speakers.clear()
        // The event bus outlives the test too: this test's screens stop listening to it.
        val app = RuntimeEnvironment.getApplication() as HomeApplication
        app.activities.forEach { (it as? BaseActivity<*>)?.disposable?.clear() }
        app.onTerminate()
        service?.onDestroy()
        service = null
        isAgreeUserPrivacy = false
    }
}

/** A test class of family A: the cloud stand-in for the class, the phone set up and the app ended around each test. */
@RunWith(RobolectricTestRunner::class)
abstract class FamilyATest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    @Before
    open fun phone() = FamilyA.phone()

    @After
    fun stop() = FamilyA.stop()
}

/** A family A test over Bluetooth: the phone's Bluetooth ready before the app starts, the peripherals stopped after. */
abstract class FamilyABleTest : FamilyATest() {
    override fun phone() {
        BlePhone.ready()
        // Robolectric hands bindService one binder: family A's set-up binds only the UPnP service.
        FamilyA.phone()
    }

    @After
    fun ble() = BlePhone.stop()
}
