/*
 * Global helpers built on the application Context from HomeApplication, covering lazily cached
 * screen sizes, string lookup and string lookup in a chosen locale. The lazy vals read appContext
 * on first access, so HomeApplication.context must be set before any of them is touched.
 */
package com.dormerio.s1000a.helper

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.StringRes
import com.dormerio.s1000a.app.HomeApplication
import java.util.Locale

/**
 * 程序全局 Context
 */
val appContext by lazy {
    // Throws NullPointerException if the context is still null. Because the initializer did not
    // complete, lazy runs it again on the next access.
    HomeApplication.context!!
}

/**
 * 屏幕宽高度
 */
val screenPoint by lazy {
    // Computed once, so later size changes such as rotation are not reflected.
    appContext.getHeightWidth(false)
}

/**
 * 获取手机实际屏幕宽高度
 */
val screenRealPoint by lazy {
    appContext.getHeightWidth(true)
}

fun Context.onBackPressed() {
    if (this is Activity) {
        this.onBackPressed()
    }
}

private fun Context.getHeightWidth(real: Boolean): Point {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    val dm = DisplayMetrics()
    if (real) {
        // getRealMetrics includes system decorations such as the navigation bar, while getMetrics
        // gives the app's usable area, which can be smaller.
        wm.defaultDisplay.getRealMetrics(dm)
    } else {
        wm.defaultDisplay.getMetrics(dm)
    }
    val mWidth = dm.widthPixels
    val mHeight = dm.heightPixels
    point.x = mWidth
    point.y = mHeight
    return point
}

inline fun Context.getResString(@StringRes resId: Int): String = this.getString(resId)

inline fun getResString(@StringRes resId: Int): String {
    try {
        return appContext.getString(resId)
    } catch (e: Exception) {
        return ""
    }
}

/**
 * 通过指定的语言来显示字符串，而不用本地语言设置
 */
fun getResStringByLanguage(@StringRes resourceId: Int, requestedLocale: Locale = Locale.SIMPLIFIED_CHINESE): String {
    // From API 17 a separate configuration context is built, leaving the shared Resources
    // untouched. Older versions switch the shared Resources locale for one lookup and then restore
    // it.
    if (Build.VERSION.SDK_INT >= 17) {
        val conf: Configuration = Configuration(appContext.getResources().getConfiguration())
        conf.setLocale(requestedLocale)
        return appContext.createConfigurationContext(conf).getResources().getText(resourceId).toString()
    } else {
        val res: Resources = appContext.getResources()
        val conf: Configuration = res.getConfiguration()
        val save: Locale = conf.locale
        conf.locale = requestedLocale
        res.updateConfiguration(conf, null)
        val value: String = res.getString(resourceId)
        conf.locale = save
        res.updateConfiguration(conf, null)
        return value
    }
}
