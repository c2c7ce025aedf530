/*
 * Shows a centred warning dialog with confirm and cancel buttons. The title, description and both
 * button labels are set through chained setters before showing, since onCreate reads them once
 * when the view is built. Any of the four texts left null or empty hides its view, so an
 * unlabelled button is gone and its listener cannot run. Each button dismisses and then calls its
 * listener. A local flag is set in show, cleared in onDismiss and reported by isShow.
 */
package com.dormerio.s1000a.ui.dialog

import android.content.Context
import android.widget.TextView
import com.dormerio.s1000a.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class CommonWarningDialog(ctx: Context) : CenterPopupView(ctx) {

    var title : String? = null
    var desc : String? = null
    var confirm : String? = null
    var cancel : String? = null
    /**
     * Default no-op lambdas, so a labelled button with no listener set only dismisses.
     */
    var confirmListener : ()->Unit = {}
    var cancelListener : ()->Unit = {}

    /**
     * Each setter returns this dialog through apply, so calls chain, e.g.
     * CommonWarningDialog(ctx).setTitle(t).setConfirm(ok).show().
     */
    fun setTitle(title: String?) = apply { this.title = title }
    fun setDesc(desc: String?) = apply { this.desc = desc }
    fun setConfirm(confirm: String?) = apply { this.confirm = confirm }
    fun setCancel(cancel: String?) = apply { this.cancel = cancel }
    fun setConfirmListener(confirmListener: () -> Unit) = apply { this.confirmListener = confirmListener }
    fun setCancelListener(cancelListener: () -> Unit) = apply { this.cancelListener = cancelListener }

    override fun onCreate() {
        // isNullOrEmpty treats null and "" alike: both hide the title instead of showing blank
        // text.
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
        if(!cancel.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvCancel)?.text = cancel
            findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
                dismiss()
                cancelListener()
            }
        } else {
            findViewById<TextView>(R.id.tvCancel)?.visibility = GONE
        }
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
        return R.layout.pop_warning_dialog
    }

    /**
     * Becomes true before the base show runs and false in onDismiss before the base handling;
     * isShow answers only from this flag.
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
