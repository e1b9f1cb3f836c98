package com.obridex.sam.Helpers

/**
 * The app's one Microsoft Graph client. The calendar screens call Graph through Volley with the
 * account's stored token (see AuthenticationHelper), so the client holds no state of its own.
 */
class GraphHelper private constructor() {
    companion object {
        private val client by lazy { GraphHelper() }

        @JvmStatic
        fun getInstance(): GraphHelper = client
    }
}
