/*
 * Decides on each start between the consent popup and the home screen. The stored
 * isAgreeUserPrivacy flag is the only state it reads. Without that flag it shows
 * AuthorizePopupView, whose listener handles agree, decline and taps on the popup's content.
 */
package com.dormerio.s1000a.ui

import com.dormerio.s1000a.R
import com.dormerio.s1000a.constant.BUNDLE_TOOLBAR_TITLE
import com.dormerio.s1000a.constant.BUNDLE_WEB_URL
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.databinding.ActivityLauncherBinding
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.AuthorizePopupView
import com.lxj.xpopup.XPopup

/**
 * The start screen. On a first start it asks for consent to the privacy policy: agreeing stores
 * the consent, starts the SDKs (HomeApplication.initSdk) and opens the home screen; declining leaves
 * the app. Once consent is stored, HomeApplication has started the SDKs itself and this screen goes
 * straight on to the home screen.
 */
class LauncherActivity : BaseActivity<ActivityLauncherBinding>() {
    override val layoutRes: Int = R.layout.activity_launcher

    override fun onReady() {
        if (isAgreeUserPrivacy) {
            toMaster()
            return
        }
        // Only the popup's buttons answer it: back and taps outside leave it open.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AuthorizePopupView(this).apply {
                setOnItemClickListener(object : AuthorizePopupView.OnItemClickListener {
                    override fun onItemPositiveClick() {
                        // Stored before initSdk and toMaster run, so every later start takes the
                        // early return above.
                        isAgreeUserPrivacy = true
                        app.initSdk(true)
                        toMaster()
                    }

                    override fun onItemNegativeClick() {
                        finish()
                    }

                    override fun onItemContentClick(isJumpPrivacy: Boolean) {
                        // A tap with a false flag does nothing; only the privacy link opens a
                        // page.
                        if (isJumpPrivacy) {
                            // The policy opens in ManualActivity with its own header title. This
                            // screen is not finished, so back returns to the popup.
                            startActivity(
                                ManualActivity::class.java,
                                BUNDLE_WEB_URL, PRIVACY_POLICY_URL,
                                BUNDLE_TOOLBAR_TITLE, getString(R.string.privacy_policy_new)
                            )
                        }
                    }
                })
            })
            .show()
    }

    private fun toMaster() {
        startActivity(MasterActivity::class.java)
        // Finishing keeps this screen out of the back stack, so back from the home screen does not
        // return here.
        finish()
    }

    companion object {
        /**
         * The privacy-policy page, the same page MoreActivity opens as its customer-service entry.
         */
        const val PRIVACY_POLICY_URL = "https://www.vendor.example/cn/instruction/ECPrivacyPolicy.html"
    }
}
