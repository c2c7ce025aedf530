/*
 * Shows a page for a music app. The layout is told whether the app is installed. One button opens
 * an information page, and the main button launches the app if it is installed or opens its store
 * listing if not.
 */
package com.dormerio.s1000a.ui

import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.existApp
import com.dormerio.s1000a.compat.openApp
import com.dormerio.s1000a.compat.openUrl
import com.dormerio.s1000a.databinding.ActivitySpotifyBinding
import com.dormerio.s1000a.ui.base.BaseActivity

class SpotifyActivity : BaseActivity<ActivitySpotifyBinding>() {

    override val layoutRes: Int
        get() = R.layout.activity_spotify

    override fun onReady() {
        // Checked once here, so the bound value does not change while the page is open.
        binding.existApp = existApp(PACKAGE_SPOTIFY)
    }

    fun onLearnClick(view: View) {
        openUrl(LEARN_MORE)
    }

    fun onSpotifyClick(view: View) {
        // Checked again at tap time, so an app installed after the page opened is launched.
        if (existApp(PACKAGE_SPOTIFY)) {
            openApp(PACKAGE_SPOTIFY)
        } else {
            openUrl(SPOTIFY_URL)
        }
    }

    companion object {
        const val PACKAGE_GOOGLE = "com.android.vending"
        const val PACKAGE_SPOTIFY = "com.spotify.music"
        const val LEARN_MORE = "https://www.spotify.com/int/connect/"
        const val SPOTIFY_URL =
            "https://play.google.com/store/apps/details?id=com.spotify.music"
    }
}
