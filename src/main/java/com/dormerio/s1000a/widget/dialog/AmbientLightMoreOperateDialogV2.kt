/*
 * Shows a bottom popup with delete, reset and cancel buttons, each wired in onCreate through
 * clickWithTrigger. Delete and reset call their optional callback and then dismiss, while cancel
 * only dismisses. The callbacks are mutable properties, so the caller can replace them after
 * construction.
 */
package com.dormerio.s1000a.widget.dialog

import android.content.Context
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.ext.clickWithTrigger
import com.dormerio.s1000a.ui.base.CustomBottomPopupView

class AmbientLightMoreOperateDialogV2(
    context: Context,
    var deleteCallback: (() -> Unit)?,
    var clearAllCallback: (() -> Unit)?
) : CustomBottomPopupView(context) {

    override fun onCreate() {
        findViewById<TextView>(R.id.tvDelete)?.clickWithTrigger {
            deleteCallback?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvReset)?.clickWithTrigger {
            clearAllCallback?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvCancel)?.clickWithTrigger {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_ambient_light_more_operate

}
