package com.obridex.sam.Services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.obridex.sam.Abstract.Authenticator

class AuthenticatorService : Service() {
    // Instance field that stores the authenticator object
    private lateinit var mAuthenticator: Authenticator

    /**
     * The authenticator is created once per service instance, and every bind returns that same
     * binder.
     */
    override fun onCreate() {
        // Create a new authenticator object
        mAuthenticator = Authenticator(this)
    }

    /*
     * When the system binds to this Service to make the RPC call
     * return the authenticator's IBinder.
     */
    override fun onBind(intent: Intent?): IBinder {
        return mAuthenticator.iBinder
    }
}
