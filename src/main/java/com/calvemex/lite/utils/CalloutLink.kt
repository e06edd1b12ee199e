package com.calvemex.lite.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Span for an @mention: drawn in the link colour, bold, without underline.
 */
class CalloutLink(private val context: Context) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isFakeBoldText = true
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
    }
}
