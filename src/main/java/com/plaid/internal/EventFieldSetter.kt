package com.plaid.internal

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SDKEvent
import kotlin.jvm.internal.Ref
import pbandk.ListWithSize

/**
 * Stores a decoded field value: field 1 is repeated and collected into a list builder,
 * fields 2 and 3 each hold a single [SDKEvent].
 */
internal class EventFieldSetter(
    private val items: Ref.ObjectRef<ListWithSize.Builder<Any?>?>,
    private val secondEvent: Ref.ObjectRef<SDKEvent?>,
    private val thirdEvent: Ref.ObjectRef<SDKEvent?>
) : (Int, Any) -> Unit {
    /**
     * Fields other than 1, 2 and 3 are ignored.
     */
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        when (fieldNumber) {
            1 -> {
                // Repeated chunks of field 1 accumulate in one builder, created lazily on the
                // first chunk.
                val builder = items.element ?: ListWithSize.Builder()
                builder.addAll(fieldValue as Sequence<Any?>)
                items.element = builder
            }
            // A later occurrence of field 2 or 3 overwrites the earlier event.
            2 -> secondEvent.element = fieldValue as SDKEvent
            3 -> thirdEvent.element = fieldValue as SDKEvent
        }
    }
}
