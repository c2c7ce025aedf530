/*
 * Shows the confirmation that follows the batch update started by UpdateAllDialog. Its only button
 * dismisses it.
 */
package com.dormerio.s1000a.widget.dialog

import android.content.Context
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.DialogUpdateAllTipBinding
import com.dormerio.s1000a.widget.dialog.base.BaseDialog

class UpdateAllTipDialog(context: Context) : BaseDialog<DialogUpdateAllTipBinding>(context) {
    override fun attachLayoutRes(): Int = R.layout.dialog_update_all_tip

    override fun onReady() {
        binding.tbDone.setOnClickListener { dismiss() }
    }


    /**
     * Shows the dialog and returns it, so creation and showing fit in one expression.
     */
    fun display(): UpdateAllTipDialog {
        super.show()
        return this
    }
}
