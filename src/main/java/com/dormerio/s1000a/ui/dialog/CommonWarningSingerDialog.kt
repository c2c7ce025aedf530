/*
 * Shows a centred warning dialog with a single confirm button. It is built like the two-button
 * warning dialog but uses its own layout and has no cancel text or listener. Title, description
 * and button label must be set through the chained setters before show, because onCreate reads
 * them once; any left null or empty hides its view. The button dismisses and then runs
 * confirmListener.
 */
package com.dormerio.s1000a.ui.dialog

import android.content.Context
import android.widget.TextView
import com.dormerio.s1000a.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class CommonWarningSingerDialog(ctx: Context) : CenterPopupView(ctx) {

    var title : String? = null
    var desc : String? = null
    var confirm : String? = null
    /**
     * Defaults to a no-op, so a labelled button with no listener only dismisses.
     */
    var confirmListener : ()->Unit = {}

    fun setTitle(title: String?) = apply { this.title = title }
    fun setDesc(desc: String?) = apply { this.desc = desc }
    fun setConfirm(confirm: String?) = apply { this.confirm = confirm }
    fun setConfirmListener(confirmListener: () -> Unit) = apply { this.confirmListener = confirmListener }

    override fun onCreate() {
        if(!title.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvTitle)?.text = title
        } else {
            findViewById<TextView>(R.id.tvTitle)?.visibility = GONE
        }
        if(!desc.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvDesc)?.text = desc
        } else {
            findViewById<TextView>(R.id.tvDesc)?.visibility = GONE
        }
        // Without a label the only button is hidden and confirmListener cannot be reached.
        if(!confirm.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvConfirm)?.text = confirm
            findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
                dismiss()
                confirmListener()
            }
        } else {
            findViewById<TextView>(R.id.tvConfirm)?.visibility = GONE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_warning_dialog_singer
    }

    /**
     * Set in show and cleared in onDismiss; isShow returns this flag instead of the base class
     * state.
     */
    private var isShowing = false

    override fun show(): BasePopupView {
        isShowing = true
        return super.show()
    }

    override fun isShow(): Boolean {
        return isShowing
    }

    override fun onDismiss() {
        isShowing = false
        super.onDismiss()
    }
}
