/*
 * Lets the user edit a name in a dialog, with the title and prefilled text set through chained
 * setters before it is shown. onReady copies those settings into the layout and wires the buttons.
 * Confirm trims the input and passes it to the listener only if it is at most 32 characters;
 * otherwise it shows a toast. Confirm never dismisses the dialog itself.
 */
package com.dormerio.s1000a.widget.dialog

import android.app.Dialog
import android.content.Context
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.DialogModifyNameBinding
import com.dormerio.s1000a.widget.dialog.base.BaseDialog

class ModifyNameDialog(context: Context) : BaseDialog<DialogModifyNameBinding>(context) {
    private var titleRes: Int? = null
    private var titleStr: String? = null
    private var contentRes: Int? = null
    private var contentStr: String? = null
    private var confirmListener: ((dialog: Dialog, newName: String) -> Unit)? = null

    fun titleRes(titleRes: Int) = apply {
        this.titleRes = titleRes
    }

    fun titleStr(titleStr: String) = apply {
        this.titleStr = titleStr
    }

    fun contentRes(contentRes: Int) = apply {
        this.contentRes = contentRes
    }

    fun contentStr(contentStr: String) = apply {
        this.contentStr = contentStr
    }

    fun confirmListener(confirmListener: ((dialog: Dialog, newName: String) -> Unit)) = apply {
        this.confirmListener = confirmListener
    }

    override fun attachLayoutRes(): Int = R.layout.dialog_modify_name

    override fun onReady() {
        titleRes?.let { binding.tvTitle.setText(it) }
        // String values are applied after resource values, so when both are set the string wins.
        titleStr?.let { binding.tvTitle.setText(it) }
        contentRes?.let { binding.editContent.setText(it) }
        contentStr?.let { binding.editContent.setText(it) }

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Surrounding spaces are removed before the length check, so "  abc  " becomes "abc"
            // (3 characters).
            val newName = binding.editContent.text.toString().trim()
            // Exactly 32 characters passes and 33 is rejected. The listener receives the dialog so
            // it can close it after a valid name.
            if (newName.length <= 32) {
                confirmListener?.invoke(this, newName)
            } else {
                toast(R.string.length_no_more_than_32)
            }
        }
    }
}
