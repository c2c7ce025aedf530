/*
 * Declares what each phone ROM check must answer, plus shared values those checks and setters use.
 * BRAND_LOWER_CASE is computed once, when first read, from the build brand lower-cased in the
 * default locale, and falls back to an empty string when the brand is absent. MODE chooses dark or
 * light bar content for the setters in Immersive.
 */
package com.selvavia.immersive

import android.app.Activity
import android.net.Uri
import android.os.Build
import java.util.Locale

/**
 * The brand of the phone in lower case, for the ROM checks ("vivo", "xiaomi", ...).
 */
val BRAND_LOWER_CASE: String = (Build.BRAND ?: "").lowercase(Locale.getDefault())

/**
 * One phone maker's way of telling whether the navigation bar is on screen. The ROMs under
 * [com.selvavia.immersive.rom] read their own settings; [Immersive.defaultPhoneRom] asks the window.
 */
interface PhoneRom {
    /**
     * Whether this is the ROM of the phone the app runs on.
     */
    fun isCurrentPhoneRom(): Boolean

    /**
     * Whether the navigation bar takes room on screen for this activity.
     */
    fun navigationBarExist(activity: Activity): Boolean

    /**
     * The settings to observe for a change of the navigation bar state; empty when there are none.
     */
    fun navigationStateUri(): Array<Uri>
}

/**
 * Colour of the status bar and navigation bar content (icons and text): [BLACK] for a light bar,
 * [WHITE] for a dark one.
 */
enum class MODE {
    BLACK,
    WHITE
}
