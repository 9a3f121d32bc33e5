/*
 * Defines the abstract contract for an SDK implementation: opening Link from an activity or
 * fragment with a public-key configuration, returning results to an activity and delivering
 * events, with one shared instance held in the companion.
 */
package com.plaid.link.internal

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.plaid.link.configuration.LinkPublicKeyConfiguration
import com.plaid.link.event.LinkEvent
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class BasePlaid : PlaidComponentProvider<Any> {

    val VERSION_NAME = "3.2.2"

    abstract val linkEventListenerInternal: (LinkEvent) -> Unit

    abstract fun openLinkInternal(
        activity: Activity,
        linkConfiguration: LinkPublicKeyConfiguration
    ): Boolean

    abstract fun openLinkInternal(
        fragment: Fragment,
        linkConfiguration: LinkPublicKeyConfiguration
    ): Boolean

    abstract fun setLinkResultAndFinish(
        activity: Activity,
        resultCode: Int,
        data: Parcelable?
    )

    companion object {
        /**
         * Flag telling whether the SDK instance has been created.
         */
        var isCreated = AtomicBoolean(false)

        // Reading this before any assignment throws UninitializedPropertyAccessException, so it
        // must be set before first use.
        lateinit var INSTANCE: BasePlaid
    }
}
