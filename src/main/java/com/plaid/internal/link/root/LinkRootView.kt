/*
 * Root container of the Link screen that finds its progress bar once its XML children are
 * inflated.
 */
package com.plaid.internal.link.root

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.plaid.link_sdk_web.R

class LinkRootView @JvmOverloads internal constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar

    override fun onFinishInflate() {
        super.onFinishInflate()
        progressBar = findViewById(R.id.root_progress_bar)
    }
}
