/*
 * Bolds content from start (inclusive) to end (exclusive). The span is inclusive at both edges, so
 * text inserted at either boundary also turns bold.
 */
package com.dormerio.s1000a.compat

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

fun buildBoldSpannable(content: String, start: Int, end: Int): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(content)
    spannableStringBuilder.setSpan(
        StyleSpan(
            Typeface.BOLD
        ), start, end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return spannableStringBuilder
}
