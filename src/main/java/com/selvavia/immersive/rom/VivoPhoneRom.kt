/*
 * Detects a vivo device by brand and reports whether it shows a navigation bar by reading the
 * secure setting navigation_gesture_on, where 0 means a bar exists; any read failure falls back to
 * Immersive.defaultPhoneRom.
 */
package com.selvavia.immersive.rom

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.selvavia.immersive.BRAND_LOWER_CASE
import com.selvavia.immersive.Immersive
import com.selvavia.immersive.PhoneRom

internal class VivoPhoneRom : PhoneRom {
    override fun isCurrentPhoneRom() = BRAND_LOWER_CASE.contains("vivo")
    override fun navigationBarExist(activity: Activity) = try {
        Settings.Secure.getInt(activity.contentResolver, CONTENT_KEY) == 0
    } catch (e: Exception) {
        Immersive.defaultPhoneRom.navigationBarExist(activity)
    }

    override fun navigationStateUri() = Array<Uri>(1) {
        Settings.Secure.getUriFor(CONTENT_KEY)
    }

    companion object {
        private val CONTENT_KEY = "navigation_gesture_on"
    }
}
