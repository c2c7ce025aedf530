/*
 * Loads the page from the webUrl extra into the layout's WebView, titles the header from the title
 * extras, and makes back walk the WebView history first.
 */
package com.dormerio.s1000a.ui

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.dormerio.s1000a.R
import com.dormerio.s1000a.constant.toolBarSubTitle
import com.dormerio.s1000a.constant.toolBarTitle
import com.dormerio.s1000a.constant.webUrl
import com.dormerio.s1000a.databinding.ActivityManualBinding
import com.dormerio.s1000a.ui.base.BaseActivity

/**
 * Web page by URL: a product's manual, or the customer-service / privacy page. Its starters pass
 * BUNDLE_WEB_URL and the header's title and subtitle (BUNDLE_TOOLBAR_TITLE, BUNDLE_TOOLBAR_SUB_TITLE).
 */
class ManualActivity : BaseActivity<ActivityManualBinding>() {
    override val layoutRes: Int = R.layout.activity_manual
    /**
     * lazy reads the extra when the header first asks for it, once the intent is attached, not
     * while the object is built.
     */
    override val titleStr: String by lazy { toolBarTitle }
    override val subTitleStr: String by lazy { toolBarSubTitle }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onReady() {
        val url = webUrl
        // Without a URL there is no manual to show.
        if (url.isEmpty()) {
            toast(R.string.there_is_no_manual_for_this_product)
            // The WebView stays empty and the screen stays open.
            return
        }
        // Pages that rely on scripts need this to render.
        binding.web.settings.javaScriptEnabled = true
        // Links inside the page open in this page rather than in a browser.
        binding.web.webViewClient = WebViewClient()
        binding.web.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back steps through the pages opened inside the manual before leaving the screen.
        if (binding.web.canGoBack()) {
            binding.web.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
