/*
 * Exposes SearchAndSelectPane.Actions.submit as a KProperty1 whose get reads the property
 * directly, with one shared instance kept in the companion's submitProperty field.
 */
package com.plaid.internal

import com.plaid.internal.core.protos.link.workflow.nodes.panes.SearchAndSelectPane
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

/** Property reference to [SearchAndSelectPane.Actions.submit]. */
internal class SubmitActionProperty : PropertyReference1Impl(
    SearchAndSelectPane.Actions::class.java,
    "submit",
    "getSubmit()Lcom/plaid/internal/core/protos/link/workflow/nodes/panes/SearchAndSelectPane\$Actions\$SubmitAction;",
    0
) {
    /**
     * The receiver must be a SearchAndSelectPane.Actions, or the cast throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as SearchAndSelectPane.Actions).submit

    companion object {
        @JvmField
        val submitProperty: KProperty1<*, *> = SubmitActionProperty()
    }
}
