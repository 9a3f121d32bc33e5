/*
 * Builds a PlaidApi from a class's simple name using the shared retrofit factory and app context;
 * only CrashApi's name is accepted, and any other name, including null, throws.
 */
package com.plaid.internal

import android.content.Context

internal class PlaidApiFactory(
    private val plaidRetrofitFactory: PlaidRetrofitFactory,
    private val appContext: Context
) {
    @Suppress("UNCHECKED_CAST")
    fun <T : PlaidApi> createApi(className: String?): T {
        return when (className) {
            CrashApi::class.java.simpleName ->
                CrashApi(appContext, plaidRetrofitFactory, ServiceConfig.instance) as T
            else ->
                throw IllegalArgumentException("Unknown crash api class: $className")
        }
    }
}
