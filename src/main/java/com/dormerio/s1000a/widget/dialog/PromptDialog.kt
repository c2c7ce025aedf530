/*
 * Builds a prompt with an optional title, content text, and confirm and cancel buttons, all set
 * through chained setters that each return the dialog. onReady turns those fields into view state
 * once the layout is bound. It then decides per button whether a click dismisses the dialog, based
 * on which kind of listener is set. It also applies the outside-touch and back-key settings.
 * display shows the dialog and returns it, so a full setup can be written as one chain.
 */
package com.dormerio.s1000a.widget.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.DialogPromptBinding
import com.dormerio.s1000a.widget.dialog.base.BaseDialog

class PromptDialog(context: Context) : BaseDialog<DialogPromptBinding>(context) {
    private var title: Int? = null
    private var titleStr: String? = null

    private var content: Int? = null
    private var contentStr: String? = null
    private var contentGravity: Int? = null

    private var confirm: Int? = null
    private var cancel: Int? = null

    /**
     * Both buttons, outside-touch cancelling and the back key all stay enabled unless a setter
     * turns them off.
     */
    private var confirmEnable: Boolean = true
    private var cancelEnable: Boolean = true
    private var canceledOnTouchOutsideEnable: Boolean = true
    private var interceptBackPress = false

    /**
     * Plain listeners run after the dialog is already dismissed.
     */
    private var onConfirmClickListener: ((PromptDialog) -> Unit)? = null
    private var onCancelClickListener: ((PromptDialog) -> Unit)? = null

    /**
     * State listeners decide the outcome: returning true dismisses the dialog, and returning false
     * leaves it open, for example to keep it up after a failed check.
     */
    private var onConfirmStateClickListener: ((PromptDialog) -> Boolean)? = null
    private var onCancelStateClickListener: ((PromptDialog) -> Boolean)? = null

    fun title(title: Int): PromptDialog {
        this.title = title
        return this
    }

    fun title(title: String): PromptDialog {
        this.titleStr = title
        return this
    }

    fun content(content: Int): PromptDialog {
        this.content = content
        return this
    }

    fun contentGravity(gravity: Int): PromptDialog {
        this.contentGravity = gravity
        return this
    }

    fun interceptBackPress(b: Boolean): PromptDialog {
        this.interceptBackPress = b
        return this
    }

    fun content(content: String): PromptDialog {
        this.contentStr = content
        return this
    }

    fun confirm(confirm: Int): PromptDialog {
        this.confirm = confirm
        return this
    }

    fun cancel(cancel: Int): PromptDialog {
        this.cancel = cancel
        return this
    }

    fun confirmEnable(confirmEnable: Boolean): PromptDialog {
        this.confirmEnable = confirmEnable
        return this
    }

    fun cancelEnable(cancelEnable: Boolean): PromptDialog {
        this.cancelEnable = cancelEnable
        return this
    }

    fun canceledOnTouchOutsideEnable(canceledOnTouchOutsideEnable: Boolean): PromptDialog {
        this.canceledOnTouchOutsideEnable = canceledOnTouchOutsideEnable
        return this
    }

    fun setOnConfirmClickListener(onConfirmClickListener: ((PromptDialog) -> Unit)): PromptDialog {
        this.onConfirmClickListener = onConfirmClickListener
        return this
    }

    fun setOnCancelClickListener(onCancelClickListener: ((PromptDialog) -> Unit)): PromptDialog {
        this.onCancelClickListener = onCancelClickListener
        return this
    }

    fun setOnConfirmStateClickListener(onConfirmClickListener: ((PromptDialog) -> Boolean)): PromptDialog {
        this.onConfirmStateClickListener = onConfirmClickListener
        return this
    }

    fun setOnCancelStateClickListener(onCancelClickListener: ((PromptDialog) -> Boolean)): PromptDialog {
        this.onCancelStateClickListener = onCancelClickListener
        return this
    }

    fun display(): PromptDialog {
        super.show()
        return this
    }

    override fun attachLayoutRes(): Int = R.layout.dialog_prompt

    override fun onReady() {
        // The title stays hidden unless a resource or string title was given.
        binding.tvTitle.visibility = View.GONE
        this.title?.let { binding.tvTitle.apply {
            visibility = View.VISIBLE
            setText(this@PromptDialog.context.getText(it))
        } }
        // Runs after the resource title, so a string title replaces a resource one when both are
        // set.
        this.titleStr?.let { binding.tvTitle.apply {
            visibility = View.VISIBLE
            text = it
        } }

        this.content?.let { binding.tvContent.text = context.getText(it) }
        // Gravity applies to whichever content text ends up shown. The string content is set after
        // the resource content and overrides it.
        this.contentGravity?.let { binding.tvContent.gravity = it }
        this.contentStr?.let { binding.tvContent.text = it }

        this.confirm?.let { binding.tvConfirm.text = context.getText(it) }
        this.cancel?.let { binding.tvCancel.text = context.getText(it) }

        // The divider sits between the buttons, so it is hidden as soon as either button is turned
        // off.
        if (!confirmEnable) {
            binding.divider.visibility = View.GONE
            binding.tvConfirm.visibility = View.GONE
        }

        if (!cancelEnable) {
            binding.divider.visibility = View.GONE
            binding.tvCancel.visibility = View.GONE
        }

        // With no listener, a click just dismisses. A plain listener dismisses first and then
        // runs. A state listener dismisses only if it returns true.
        binding.tvConfirm.setOnClickListener {
            if (onConfirmClickListener == null && onConfirmStateClickListener == null)
                dismiss()
            onConfirmClickListener?.let {listener ->
                dismiss()
                listener.invoke(this)
            }
            onConfirmStateClickListener?.let { listener ->
                if (listener.invoke(this)) dismiss()
            }
        }
        // Uses the same three-way rule as the confirm button, applied to the cancel listeners.
        binding.tvCancel.setOnClickListener {
            if (onCancelClickListener == null && onCancelStateClickListener == null)
                dismiss()
            onCancelClickListener?.let { listener ->
                dismiss()
                listener.invoke(this)
            }
            onCancelStateClickListener?.let { listener ->
                if (listener.invoke(this)) dismiss()
            }
        }

        setCanceledOnTouchOutside(canceledOnTouchOutsideEnable)

        // Returning true for KEYCODE_BACK consumes every back key event, so back neither cancels
        // nor dismisses. Other keys return false and go through. The key listener is only
        // installed when interception was requested.
        if (interceptBackPress) {
            setOnKeyListener { _, keyCode, _ -> //拦截返回按键
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }
}
