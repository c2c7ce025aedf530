/*
 * Shows the about screen, with the base activity given only the toolbar title and layout resources
 * to use.
 */
package com.dormerio.s1000a.ui

import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ActivityAboutBinding
import com.dormerio.s1000a.ui.base.BaseActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override val titleRes: Int = R.string.about_us
    override val layoutRes = R.layout.activity_about
}
