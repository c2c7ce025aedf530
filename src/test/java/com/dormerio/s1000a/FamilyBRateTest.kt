/*
 * Checks "rate this app" in family B settings: confirmed in its dialog, it must start a view
 * intent for this package's store page, aimed at the store's package.
 */
package com.dormerio.s1000a

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.dormerio.s1000a.FamilyB.tapInDialog
import com.dormerio.s1000a.FamilyB.text
import com.dormerio.s1000a.helper.appContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Family B settings: "rate this app" opens the phone's app store at the app's page. */
@RunWith(RobolectricTestRunner::class)
class FamilyBRateTest : FamilyBTest() {
    @Test
    fun rateThisAppOpensTheStore() {
        // A speaker is needed so open finds a card.
        speaker = FamilyB.speaker()
        // The app reaches the store through its first Application (helper.appContext), so this
        // test runs alone in its JVM.
        val app = appContext as Application
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dormerio.s1000a")).setPackage("com.android.vending")
        // Registered so the shadow package manager resolves the store intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        val settings = FamilyB.settings(FamilyB.open())
        App.click(settings, text(R.string.rate_this_app))
        tapInDialog(text(R.string.write_review))
        // Read from the same Application the app started the intent from.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=com.dormerio.s1000a", started?.dataString)
        assertEquals("com.android.vending", started?.`package`)
    }
}
