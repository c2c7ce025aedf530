/*
 * Shows the version screen, and its check-update handler opens the app's Play Store listing
 * through openUrl.
 */
package com.dormerio.s1000a.ui

import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.openUrl
import com.dormerio.s1000a.databinding.ActivityVersionBinding
import com.dormerio.s1000a.ui.base.BaseActivity

class VersionActivity : BaseActivity<ActivityVersionBinding>() {
    override val titleRes: Int
        get() = R.string.check_version
    override val layoutRes: Int
        get() = R.layout.activity_version

    companion object {
        private const val appGoogleUrl =
            "https://play.google.com/store/apps/details?id=com.dormerio.s1000a"
    }

    /**
     * The (View) signature is the form an XML android:onClick handler requires.
     */
    fun onCheckUpdateClick(view: View) {
        openUrl(this, appGoogleUrl)
    }
}
