package com.obridex.sam.Helpers

import android.accounts.AccountManager
import android.content.Context
import com.microsoft.identity.client.exception.MsalException
import com.obridex.sam.Interfaces.IAuthenticationHelperCreatedListener
import java.util.concurrent.CompletableFuture

/**
 * The Microsoft sign-in of the signed-in account. The sign-in itself is not part of this build:
 * login stores the account's Microsoft Graph token as its msToken, and this helper hands it on.
 */
class AuthenticationHelper private constructor(val accessToken: String) {

    companion object {
        private const val ACCOUNT_TYPE = "com.obridex.sam"

        /**
         * Completes with a helper for the account's stored token, or fails with an MsalException
         * when no account or no token is stored.
         */
        @JvmStatic
        fun getInstance(context: Context): CompletableFuture<AuthenticationHelper> {
            val future = CompletableFuture<AuthenticationHelper>()
            create(context, object : IAuthenticationHelperCreatedListener {
                override fun onCreated(authenticationHelper: AuthenticationHelper) {
                    future.complete(authenticationHelper)
                }

                override fun onError(exception: MsalException) {
                    future.completeExceptionally(exception)
                }
            })
            return future
        }

        private fun create(context: Context, listener: IAuthenticationHelperCreatedListener) {
            val manager = AccountManager.get(context)
            val account = manager.getAccountsByType(ACCOUNT_TYPE).firstOrNull()
            val token = account?.let { manager.getUserData(it, ConstantValues.msToken) }
            if (token.isNullOrEmpty()) {
                listener.onError(MsalException("no_account", "No signed-in account holds a Microsoft token"))
            } else {
                listener.onCreated(AuthenticationHelper(token))
            }
        }
    }
}
