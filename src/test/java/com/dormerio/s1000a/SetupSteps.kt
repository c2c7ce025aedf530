/*
 * Shared navigation for the add-a-speaker screens, used by both families' set-up tests. guideNext
 * goes from home through the product list to the guide and taps Next. passer builds on it: it
 * follows the finder, picks the Kitchen speaker and returns the Wi-Fi page, where networks opens
 * the list. back delivers a finished child's result to its parent. editText and tap are view
 * helpers. The object holds no state.
 */
package com.dormerio.s1000a

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.dormerio.s1000a.ui.AudiosActivity
import com.dormerio.s1000a.ui.DeviceFinderActivity
import com.dormerio.s1000a.ui.DeviceGuideActivity
import com.dormerio.s1000a.ui.DevicePasserActivity
import com.dormerio.s1000a.ui.MasterActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Steps of the add-a-speaker screens that both families' set-ups take. */
object SetupSteps {
    /** Home's add entry, the product in the list, Next on its guide: the screen that opens then. */
    fun guideNext(home: MasterActivity, product: String): Activity {
        home.findViewById<View>(R.id.iv_add).performClick()
        val audios = App.follow(home, AudiosActivity::class.java)
        App.waitFor { product in App.texts(audios) }
        App.click(audios, product)
        val guide = App.follow(audios, DeviceGuideActivity::class.java)
        // The button is found by its string resource, so the step keeps working whatever language
        // that resource is in.
        App.click(guide, guide.getString(R.string.next))
        // This returns the guide itself, not the screen Next opened; callers pass it to
        // App.follow, as passer does.
        return guide
    }

    /** Home to the Wi-Fi page of the family A speaker named "Dormerio S1000A Kitchen", as a user goes. */
    fun passer(home: MasterActivity): DevicePasserActivity {
        // S1000A is the family A product, and its guide's Next leads to the finder.
        val finder = App.follow(guideNext(home, "S1000A"), DeviceFinderActivity::class.java)
        val shown = "Dormerio S1000A Kitchen"
        assertTrue(App.texts(finder).toString(), App.waitFor { shown in App.texts(finder) })
        App.click(finder, shown)
        return App.follow(finder, DevicePasserActivity::class.java)
    }

    /**
     * Opens the passer's network list once the speaker's networks are in (a tap before that does
     * nothing), and sees ssids listed.
     */
    fun networks(passer: DevicePasserActivity, vararg ssids: String) {
        // The !! throws if the list has no adapter yet; the wait ends once the speaker's networks
        // fill it.
        App.waitFor { passer.binding.rcView.adapter!!.itemCount > 0 }
        passer.findViewById<View>(R.id.re_name).performClick()
        assertTrue(App.texts(passer).toString(), App.waitFor { App.texts(passer).containsAll(ssids.toList()) })
    }

    /** The result a finished child gives back to the screen that started it for one. */
    fun <T : Activity> back(child: Activity, parent: T): T {
        // Only a finishing child has set its final result, so this is asserted before the result
        // is handed over.
        assertTrue(child.isFinishing)
        // Robolectric does not pass a finished activity's result to its parent by itself, so the
        // shadow receives the child's result code and intent here; the child's own intent is the
        // one that started it.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        // Gives the parent time to act on the result before the caller checks it.
        App.pass(100)
        return parent
    }

    /** The first text field of the screen. */
    fun editText(activity: Activity): EditText {
        // Depth-first in child order: a view that is neither an EditText nor a group gives null,
        // and a group gives the first match found among its children.
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        // The search starts at the decor view, so dialogs and other windows are not searched; the
        // !! fails the test when the screen has no text field.
        return find(activity.window.decorView)!!
    }

    /** A tap on view: its nearest clickable ancestor (or itself) takes the click. */
    fun tap(view: View) {
        var v: View? = view
        // Goes up the parents until a clickable view; if none is clickable, v ends as null and the
        // !! below fails the test.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        App.pass(50)
    }
}
