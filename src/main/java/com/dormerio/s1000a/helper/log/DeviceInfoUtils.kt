/*
 * Plain reads of the app label, the app version and Build fields.
 */
package com.dormerio.s1000a.helper.log

import android.content.Context
import android.os.Build
import com.dormerio.s1000a.BuildConfig

/**
 * Facts about the app and the phone that go with an uploaded crash log.
 */
object DeviceInfoUtils {

    /** The app's label as the launcher shows it. */
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The app's own version name. */
    fun getVersionName(): String = BuildConfig.VERSION_NAME

    /** The Android release the phone runs, e.g. "13". */
    fun getVersionRelease(): String = Build.VERSION.RELEASE ?: ""

    /** The build of the system the phone is running, as shown in its settings. */
    fun getRunningVersion(): String = Build.DISPLAY ?: ""

    /**
     * Build fields reach Kotlin as platform types, so the elvis gives a non-null empty string when
     * the platform has no value.
     */
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getMobileModel(): String = Build.MODEL ?: ""
}
