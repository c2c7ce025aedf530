/*
 * Shows a transparent, untitled loading dialog whose view is inflated once when it is constructed,
 * with a spinning loading icon. Each call to show restarts the rotate animation on that icon.
 * showVerifyLoading and dismissVerifyLoading check isShowing first, so repeated calls neither show
 * it twice nor dismiss an already closed dialog.
 */
package com.dormerio.s1000a.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormerio.s1000a.R

class ImgTextLoadDialog(private var mContext: Context?) : Dialog(mContext!!,
    R.style.Transparent_NoTitle
) {
    private var imageView : ImageView? = null
    init {
        init()
    }

    private fun init() {
        mContext?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent, so the view is attached only through setContentView
            // below.
            val view = inflater.inflate(R.layout.dialog_img_text, null as ViewGroup?)
            imageView = view.findViewById<View>(R.id.activity_gif_giv) as ImageView
            val rlBg = view.findViewById<View>(R.id.rl_bg) as RelativeLayout
            val loadDes = view.findViewById<View>(R.id.loadDes) as TextView
            imageView!!.setImageResource(R.mipmap.loading_icon_common)
            rlBg.setBackgroundResource(R.drawable.spe_dia_load_b)
            setContentView(view)
        }
    }

    fun showVerifyLoading() {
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
            // The animation is loaded afresh on every show, so the spin starts over each time the
            // dialog reappears.
            val rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_loading)
            it.startAnimation(rotate)
        }
    }
}
