/*
 * A Robolectric driver for the whole app. build records every screen it creates, so that end can
 * wind them all down. follow turns the intents the app starts into built screens. waitFor runs the
 * main looper in step with real time until a condition holds. The view helpers search visible
 * views depth first by their text, and save writes a screen's texts and a PNG picture of it.
 */
package com.dormerio.s1000a

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dormerio.s1000a.connect.ConnectManager
import com.dormerio.s1000a.model.PasserLite
import com.dormerio.s1000a.model.ProductLite
import com.dormerio.s1000a.ui.LauncherActivity
import com.dormerio.s1000a.ui.MasterActivity
import com.lp.ble.manager.LPBLEManager
import com.selvavia.dblite.DbLiteFactory
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Drives the app the way a user does, under Robolectric: HomeApplication is created by the runner,
 * then the manifest's launcher activity; each further screen is the one the app itself started.
 */
object App {
    /**
     * Runs the main looper until cond holds or timeoutMs passes, its clock keeping up with real
     * time, so what the app posts with a delay (retries, timers) runs as on a phone; background
     * threads keep going. The default leaves room for a slow, loaded machine.
     */
    fun waitFor(timeoutMs: Long = 30_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            // Each turn idles the looper by the real time elapsed since the previous turn, which
            // is 0 ms on the first. Delayed posts therefore come due at phone pace, and the 20 ms
            // sleep between turns gives background threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            // cond is checked before the deadline, so a condition that holds on the last turn
            // still counts. With timeoutMs 100 and 20 ms sleeps, a condition that never holds is
            // tried about seven times, the last just past the deadline.
            if (cond()) return true
            if (now > end) return false
            Thread.sleep(20)
        }
    }

    /** Lets time pass with the main looper running. */
    fun pass(ms: Long) {
        // The condition never holds, so this always runs the full ms and a little more.
        waitFor(ms) { false }
    }

    /** The screens this test built, ended by end(). */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** Builds and shows a screen as Android does for intent (created, started, resumed). */
    fun <T : Activity> build(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup()

    /**
     * Ends what the test started, as leaving the app does, so that the next test starts clean: its
     * screens are paused and stopped (the home screen lets go of UDP 6000; not destroyed, as the
     * app's bindings of shared speaker state outlive them), both families' Bluetooth links are
     * closed, and the Wi-Fi passwords saved on the phone forgotten.
     */
    fun end() {
        // The newest screens are ended first. Each step runs only from the state it needs, and
        // runCatching keeps one failing screen from stopping the rest. Every built activity must
        // be a LifecycleOwner, or the cast fails.
        for (screen in screens.asReversed()) {
            val state = (screen.get() as LifecycleOwner).lifecycle.currentState
            runCatching {
                if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop()
            }
        }
        screens.clear()
        // stopScan and the PasserLite delete may fail without stopping the cleanup. disConnect and
        // finish are not guarded, so their exceptions fail the test.
        runCatching { LPBLEManager.getInstance().stopScan() }
        LPBLEManager.getInstance().disConnect()
        ConnectManager.getInstance().finish()
        runCatching { DbLiteFactory.create(PasserLite::class.java).delete() }
        // Runs whatever the cleanup posted to the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The launcher, started as Android starts it. */
    fun launch(): LauncherActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Lets posts due within 200 ms run before the caller uses the launcher.
        return build(LauncherActivity::class.java, intent).get().also { waitFor(200) { false } }
    }

    /** Agrees to the privacy policy in the launcher's popup and follows on to the home screen. */
    fun agree(launcher: LauncherActivity): MasterActivity {
        // The latest dialog has to be the privacy popup; when no dialog was shown, this throws.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.comfirm_tv).performClick()
        // initSdk fills the product table on its worker thread.
        waitFor { runCatching { DbLiteFactory.create(ProductLite::class.java).count() > 0 }.getOrDefault(false) }
        return follow(launcher)
    }

    /** The app's start with consent given: launcher, consent, home screen. */
    fun home(): MasterActivity = agree(launch())

    /** Builds and shows the activity the given one started last. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity): T {
        // Waiting by peeking keeps the intent queued, and nextStartedActivity then takes it off.
        // error names the screen when nothing was started within 30 seconds.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        // The class comes from the intent. Because the cast is unchecked, a wrong T shows up as a
        // ClassCastException where the caller uses the result.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return build(cls, intent).get().also { pass(100) }
    }

    /** Builds the activity the given one started last and checks its class. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        // Checks the class by peeking, which leaves the intent for follow(from) to take.
        assertEquals(cls.name, shadowOf(from).peekNextStartedActivity()?.component?.className)
        return follow(from)
    }

    /** The texts of the visible TextViews (buttons included) under view, in layout order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // Hidden subtrees and empty texts are skipped; buttons count because they are
            // TextViews.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible view under root showing exactly text. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        // Returns the first match in depth-first order. The text must equal the whole shown text,
        // so part of a label does not match.
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the visible view showing text, or its nearest clickable parent. */
    fun click(activity: Activity, text: String) {
        var v: View? = viewWithText(activity.window.decorView, text) ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        // Climbs from the label to its nearest clickable ancestor, such as a list row. If no
        // ancestor is clickable, v ends as null and the !! throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        pass(50)
    }

    /**
     * Writes the screen's visible texts (name.txt) and a picture of it (name.png) under dir; a
     * dialog showing over it is drawn on top, its texts after the screen's.
     */
    fun save(activity: Activity, dir: File, name: String) {
        dir.mkdirs()
        val root = activity.window.decorView
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        File(dir, "$name.txt").writeText((texts(root) + (dialog?.let { texts(it) } ?: emptyList())).joinToString("\n") + "\n")
        // The bitmap is at least 1×1, because Bitmap.createBitmap rejects a zero width or height,
        // which an unmeasured view has.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null) {
            // Centres the dialog on the screen. For example, a 1080×1920 screen with an 800×400
            // dialog gives an offset of (140, 760).
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
