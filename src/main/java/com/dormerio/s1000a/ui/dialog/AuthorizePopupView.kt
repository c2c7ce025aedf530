/*
 * Builds the bottom consent popup. The welcome text is lowercased, and the privacy-policy phrase
 * inside it is made bold and tappable. Every tap goes to the one listener stored by
 * setOnItemClickListener, so that listener must be set before any taps if callbacks are wanted;
 * while it is null, taps only dismiss or do nothing. Confirm and cancel dismiss the popup first
 * and then notify. A tap on the policy phrase only notifies and leaves the popup open.
 */
package com.dormerio.s1000a.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.ui.base.CustomBottomPopupView

@SuppressLint("SetTextI18n")
class AuthorizePopupView(
    context: Context,
) :
    CustomBottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null
    private var mContext: Context = context
    /**
     * The keyword below is lowercased the same way, so the two texts match even if the string
     * resources differ in case.
     */
    private var contextStr =
        context.getString(R.string.welcome_use_service_new).lowercase()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        val spannableString = SpannableStringBuilder(contextStr)

        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes true; this span is the only caller of onItemContentClick here.
                onItemClickListener?.onItemContentClick(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Overrides the default link colour and underline, so the phrase is black and
                // marked only by the bold span set below.
                ds.color = Color.parseColor("#000000")
                ds.isUnderlineText = false
            }

        }
        val keyword = context.getString(R.string.privacy_policy_new).lowercase()
        // The lowercased welcome text must contain the lowercased policy text, because indexOf
        // otherwise returns -1, which is not a valid span start. For example, a keyword found at
        // 12 with length 14 spans characters 12 up to, but not including, 26.
        val indexStart = contextStr.indexOf(keyword)
        spannableString.setSpan(span, indexStart, indexStart + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            indexStart,
            indexStart + keyword.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // onItemContentClick would never fire.
        findViewById<TextView>(R.id.tvService).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvService).text = spannableString
        findViewById<TextView>(R.id.comfirm_tv).setOnClickListener {
            dismiss()
            onItemClickListener?.onItemPositiveClick()
        }
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            dismiss()
            onItemClickListener?.onItemNegativeClick()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwindow_authorize_apply
    }

    interface OnItemClickListener {
        fun onItemPositiveClick()

        fun onItemNegativeClick()

        fun onItemContentClick(isJumpPrivacy: Boolean)
    }

}
