/*
 * Replaces BaseDialog's centred window setup; BaseDialog.onCreate calls it after setContentView.
 */
package com.dormerio.s1000a.widget.dialog.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.dormerio.s1000a.R

/**
 * A [BaseDialog] across the bottom of the screen, full width, sliding up when shown.
 */
abstract class BaseBottomDialog<BINDING : ViewDataBinding>(context: Context) : BaseDialog<BINDING>(context) {

    override fun setUpWindow() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // Full screen width, as tall as the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.keyboard_popupAnimation)
            // The base setup is not called, so the same half dim is set again here.
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }
    }
}
