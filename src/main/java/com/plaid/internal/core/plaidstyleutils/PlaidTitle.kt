/*
 * Title block that inflates a title and subtitle layout into a vertical LinearLayout and shows
 * each line only when it has text. XML attributes set the starting text. setTextOrHideView hides
 * the whole block on null, and setType switches the title between three presets of style, gravity
 * and line limit.
 */
package com.plaid.internal.core.plaidstyleutils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat

internal class PlaidTitle
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    enum class TitleStyle {
        START_ALIGNED,
        CENTER_SINGLE_LINE,
        CENTER_MULTI_LINE
    }

    private val titleView: TextView
    private val subtitleView: TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.plaid_title, this)

        titleView = findViewById(R.id.plaid_title)
        subtitleView = findViewById(R.id.plaid_subtitle)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaidTitle, 0, 0)
            // If the title attribute is missing, setTitle is skipped, so the title keeps the
            // layout's own text and visibility.
            typedArray.getText(R.styleable.PlaidTitle_plaid_title)?.let {
                setTitle(it)
            }
            setSubtitle(typedArray.getText(R.styleable.PlaidTitle_plaid_subtitle))
            typedArray.recycle()
        }
    }

    fun setTitle(text: CharSequence?) {
        // Null and empty text both give GONE, so the missing line takes no space. For example, ""
        // hides the title.
        titleView.visibility = if (!text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        titleView.text = text
    }

    fun setSubtitle(text: CharSequence?) {
        subtitleView.visibility = if (!text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        subtitleView.text = text
    }

    // Unlike setTitle, this leaves the title's own visibility unchanged. A null hides this whole
    // view, and a later non-null call does not make it visible again.
    fun setTextOrHideView(newText: String?) {
        if (newText != null) {
            titleView.text = newText
        } else {
            visibility = View.GONE
        }
    }

    fun setType(type: TitleStyle) {
        // START_ALIGNED and CENTER_MULTI_LINE allow two lines and only CENTER_SINGLE_LINE allows
        // one. Only CENTER_MULTI_LINE uses the regular style instead of bold.
        when (type) {
            TitleStyle.START_ALIGNED -> {
                TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_Bold)
                titleView.gravity = Gravity.START
                titleView.maxLines = 2
            }
            TitleStyle.CENTER_SINGLE_LINE -> {
                TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_Bold)
                titleView.gravity = Gravity.CENTER_HORIZONTAL
                titleView.maxLines = 1
            }
            TitleStyle.CENTER_MULTI_LINE -> {
                TextViewCompat.setTextAppearance(titleView, R.style.PlaidText_H3_Regular)
                titleView.gravity = Gravity.CENTER_HORIZONTAL
                titleView.maxLines = 2
            }
        }
    }
}
