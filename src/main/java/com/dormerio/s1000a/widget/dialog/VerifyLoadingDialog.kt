/*
 * Shows a modal loading indicator in a transparent, untitled dialog with a rotating icon. The
 * content is built once at construction. Each call to show() starts the rotation again, and the
 * show and dismiss helpers act only when the dialog is in the opposite state.
 */
package com.dormerio.s1000a.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormerio.s1000a.R

class VerifyLoadingDialog(context: Context) : Dialog(context, R.style.Transparent_NoTitle) {
    private var mContext: Context? = context
    private var imageView: ImageView? = null

    init {
        // Runs during construction, so the content view is set before any show call.
        init()
    }

    private fun init() {
        // mContext is always set from the non-null constructor argument, so this block always
        // runs.
        mContext?.let {
            val inflater: LayoutInflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_verify_loading, null)
            imageView = view.findViewById<View>(R.id.activity_gif_giv) as ImageView
            val rl_bg: RelativeLayout = view.findViewById(R.id.rl_bg)
            val loadDes: TextView = view.findViewById(R.id.loadDes)
            imageView!!.setImageResource(R.mipmap.loading_icon_common)
            rl_bg.setBackgroundResource(R.drawable.spe_dia_load_b)
            setContentView(view)
        }
    }

    fun showVerifyLoading() {
        // Skipping show() when the dialog is already visible also avoids restarting the rotation.
        if (!isShowing) {
            show()
        }
    }

    fun dismissVerifyLoading() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        imageView?.let {
            // A new rotation animation is loaded and started on every show.
            val animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_loading)
            it.startAnimation(animation)
        }
    }

}
