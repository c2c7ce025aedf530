/*
 * Sets up an activity's system bars and content, and answers whether a navigation bar is shown.
 * Immersive picks, once and lazily, the first phone ROM in its list that claims the running phone,
 * and otherwise checks the window insets. setContentView sets window flags and bar colours, then
 * installs the inflated layout. The remaining helpers flip single system UI visibility bits on the
 * decor view, and Context.activity walks wrapper contexts down to the activity inside.
 */
package com.selvavia.immersive

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.dormerio.s1000a.R
import com.selvavia.immersive.rom.VivoPhoneRom
import com.selvavia.immersive.rom.XiaoMiPhoneRom

/**
 * Picks the [PhoneRom] of the running phone; a phone no ROM claims uses [defaultPhoneRom].
 */
object Immersive {

    /**
     * Asks the window: the navigation bar exists when the stable insets keep room for it at the
     * bottom or at a side.
     */
    val defaultPhoneRom: PhoneRom = object : PhoneRom {
        override fun isCurrentPhoneRom() = true

        override fun navigationBarExist(activity: Activity): Boolean {
            // Insets are null until the decor view is attached to a window, and the bar is then
            // reported absent.
            val insets = activity.window.decorView.rootWindowInsets ?: return false
            return insets.stableInsetBottom > 0 || insets.stableInsetLeft > 0 || insets.stableInsetRight > 0
        }

        override fun navigationStateUri() = arrayOf<Uri>()
    }

    private val phoneRoms: List<PhoneRom> by lazy { listOf(XiaoMiPhoneRom(), VivoPhoneRom()) }

    val phoneRom: PhoneRom by lazy {
        // List order decides which ROM wins when several claim the phone; the choice is made on
        // first use and kept for the process.
        phoneRoms.firstOrNull { it.isCurrentPhoneRom() } ?: defaultPhoneRom
    }

    fun navigationBarExist(activity: Activity) = phoneRom.navigationBarExist(activity)
}

/**
 * Inflates [layoutRes] and makes its root the activity's content, with the id
 * R.id.immersive_content, so the layout's own root (and its binding tag) is found under that id.
 * A bar that is embedded is made transparent and the content is laid out under it; otherwise the
 * bar takes the given colour and the content stays clear of it.
 */
fun setContentView(
    activity: Activity,
    @LayoutRes layoutRes: Int,
    @ColorRes statusColor: Int,
    @ColorRes navigationColor: Int,
    statusEmbed: Boolean,
    navigationEmbed: Boolean
) {
    val window = activity.window
    // Translucent bar flags would override the colours set below, so they are cleared;
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colours itself.
    window.clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Each layout flag is set or cleared, so a later call with other choices undoes an earlier
    // one. Example: statusEmbed true and navigationEmbed false put the content under a transparent
    // status bar but above a coloured navigation bar.
    var flags = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (statusEmbed) {
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    } else {
        flags = flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        window.statusBarColor = ContextCompat.getColor(activity, statusColor)
    }
    if (navigationEmbed) {
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.navigationBarColor = Color.TRANSPARENT
    } else {
        flags = flags and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()
        window.navigationBarColor = ContextCompat.getColor(activity, navigationColor)
    }
    window.decorView.systemUiVisibility = flags

    // Inflated against a frame so the root keeps its layout params.
    val root = LayoutInflater.from(activity).inflate(layoutRes, FrameLayout(activity), false)
    root.id = R.id.immersive_content
    activity.setContentView(root, root.layoutParams)
}

/**
 * Paints the content area behind the layout.
 */
fun setContentBackgroundColorResource(activity: Activity, @ColorRes color: Int) {
    // android.R.id.content is the frame that holds the layout; if it is not found, nothing is
    // painted.
    activity.findViewById<View>(android.R.id.content)
        ?.setBackgroundColor(ContextCompat.getColor(activity, color))
}

/**
 * [MODE.BLACK] gives dark status bar icons (for a light bar), [MODE.WHITE] light ones.
 */
fun setStatusContentColor(activity: Activity, mode: MODE) {
    setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, mode == MODE.BLACK)
}

/**
 * [MODE.BLACK] gives dark navigation bar buttons (for a light bar), [MODE.WHITE] light ones.
 */
fun setNavigationContentColor(activity: Activity, mode: MODE) {
    // The light navigation bar flag exists only from API 26, so older versions keep their current
    // buttons.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, mode == MODE.BLACK)
    }
}

fun Activity.setStatusBarColorResource(@ColorRes color: Int) {
    window.statusBarColor = ContextCompat.getColor(this, color)
}

/**
 * The activity behind a context, unwrapping context wrappers.
 */
val Context.activity: Activity
    /**
     * The getter's default JVM name would be getActivity, which would clash with the extension
     * function getActivity below.
     */
    @JvmName("findActivity")
    get() {
        var context: Context = this
        // Activity is itself a ContextWrapper, so the check sits inside the loop; an application
        // or service context ends the walk, and the getter throws rather than returning null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            // A null base context also ends the walk.
            context = context.baseContext ?: break
        }
        throw IllegalStateException("No activity behind $this")
    }

fun Context.getActivity(): Activity = activity

/**
 * Sets or clears one bit and leaves the other visibility flags as they were.
 */
private fun setSystemUiFlag(activity: Activity, flag: Int, on: Boolean) {
    val decorView = activity.window.decorView
    decorView.systemUiVisibility =
        if (on) decorView.systemUiVisibility or flag else decorView.systemUiVisibility and flag.inv()
}
