/*
 * Builds a "More" screen whose public handlers each open one destination: about, version, user
 * manual, FAQs, customer service or a phone dialer. The feedback entry is shown only when BaseData
 * reports the China region, and its handler opens the dialer.
 */
package com.dormerio.s1000a.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dormerio.product_connect.base.BaseData
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ActivityMoreBinding
import com.dormerio.s1000a.ui.base.BaseActivity

class MoreActivity : BaseActivity<ActivityMoreBinding>() {
    override val layoutRes: Int = R.layout.activity_more
    override val titleRes: Int = R.string.more
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Visibility is set once in onCreate, so a region change takes effect only when the screen
        // is recreated.
        if (BaseData.isChinaRegion()) {
            binding.feedback.visibility = View.VISIBLE
        } else {
            binding.feedback.visibility = View.GONE
        }
    }

    /**
     * Each public handler takes a View, the signature a layout onClick attribute requires.
     */
    fun onAboutClick(view: View) {
        startActivity(AboutActivity::class.java)
    }

    fun onVersionClick(view: View) {
        startActivity(VersionActivity::class.java)
    }

    /**
     * The manual and FAQ entries open the same activity with different BUNDLE_AUDIOS_FORM values;
     * only the manual passes a subtitle.
     */
    fun onUserManualClick(view: View) {
        startActivity(
            AudiosActivity::class.java,
            "BUNDLE_TOOLBAR_TITLE", getString(R.string.user_manual),
            "BUNDLE_TOOLBAR_SUB_TITLE", getString(
                R.string.support_devices
            ),
            "BUNDLE_AUDIOS_FORM", 7123
        )
    }

    fun onCustomerServiceClick(view: View) {
        startActivity(
            ManualActivity::class.java,
            "BUNDLE_WEB_URL", "https://www.vendor.example/cn/instruction/ECPrivacyPolicy.html",
            "BUNDLE_TOOLBAR_TITLE", getString(R.string.customer_service)
        )
    }

    fun onFAQsClick(view: View) {
        startActivity(
            AudiosActivity::class.java,
            "BUNDLE_TOOLBAR_TITLE", getString(R.string.faqs),
            "BUNDLE_AUDIOS_FORM", 7124
        )
    }

    fun onFeedback(view: View) {
        dialPhoneNumber()
    }

    fun dialPhoneNumber() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + "4001234567")
            intent.data = data
            startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, "dialPhoneNumber: ", e)
        }

    }
}
