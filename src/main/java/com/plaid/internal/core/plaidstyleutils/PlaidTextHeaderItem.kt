/*
 * Header view that inflates a title and subtitle layout into a vertical LinearLayout and gives
 * both lines the same text alignment. When it is built from XML, init reads the plaid_title,
 * plaid_subtitle and plaid_header_gravity attributes once. After that, the setters change the text
 * and alignment at runtime.
 */
package com.plaid.internal.core.plaidstyleutils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

internal class PlaidTextHeaderItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    enum class TextAlignment(val textAlignment: Int) {
        START(TextView.TEXT_ALIGNMENT_TEXT_START),
        CENTER(TextView.TEXT_ALIGNMENT_CENTER);

        companion object {
            // Maps the plaid_header_gravity attribute value to an alignment
            fun forGravity(gravity: Int): TextAlignment = when (gravity) {
                // Any other value also falls back to START, so an unexpected attribute value never
                // throws.
                0 -> START
                1 -> CENTER
                else -> START
            }
        }
    }

    private val titleView: TextView
    private val subtitleView: TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.plaid_text_header_item, this)

        // These lookups only work after inflate, because the inflated layout supplies both ids.
        titleView = findViewById(R.id.plaid_title)
        subtitleView = findViewById(R.id.plaid_subtitle)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaidTextHeaderItem, 0, 0)
            setTitle(typedArray.getText(R.styleable.PlaidTextHeaderItem_plaid_title))
            setSubtitle(typedArray.getText(R.styleable.PlaidTextHeaderItem_plaid_subtitle))
            setAlignment(
                TextAlignment.forGravity(
                    typedArray.getInt(R.styleable.PlaidTextHeaderItem_plaid_header_gravity, 0)
                )
            )
            // Recycling returns the TypedArray to the system for reuse, so it has to come after
            // every read.
            typedArray.recycle()
        }
    }

    fun setTitle(text: CharSequence?) {
        titleView.text = text
    }

    fun setSubtitle(text: CharSequence?) {
        subtitleView.text = text
    }

    fun setAlignment(textAlignment: TextAlignment?) {
        // A null alignment leaves the current alignment of both views unchanged.
        if (textAlignment != null) {
            titleView.textAlignment = textAlignment.textAlignment
            subtitleView.textAlignment = textAlignment.textAlignment
        }
    }
}
