/*
 * Detects Xiaomi by an exact lowercase manufacturer match and reports a navigation bar when the
 * global setting force_fsg_nav_bar reads 0; any exception, such as a missing setting, defers to
 * Immersive.defaultPhoneRom, and navigationStateUri exposes that setting's URI.
 */
package com.selvavia.immersive.rom

import android.app.Activity
import android.os.Build
import android.provider.Settings
import com.selvavia.immersive.Immersive
import com.selvavia.immersive.PhoneRom
import java.util.Locale

internal class XiaoMiPhoneRom : PhoneRom {
    override fun isCurrentPhoneRom() = Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi"
    override fun navigationBarExist(activity: Activity) = try {
        Settings.Global.getInt(activity.contentResolver, CONTENT_KEY) == 0
    } catch (e: Exception) {
        Immersive.defaultPhoneRom.navigationBarExist(activity)
    }

    override fun navigationStateUri() = Array(1) { Settings.Global.getUriFor(CONTENT_KEY) }

    companion object {
        private val CONTENT_KEY = "force_fsg_nav_bar"
    }
}
