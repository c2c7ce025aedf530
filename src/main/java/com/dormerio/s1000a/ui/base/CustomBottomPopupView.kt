package com.dormerio.s1000a.ui.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/**
 * Base of the app's bottom popups; each subclass gives its layout through getImplLayoutId().
 */
open class CustomBottomPopupView(context: Context) : BottomPopupView(context)
