/*
 * Runs the whole sign-in from one button: the click handler checks the two fields, signIn posts
 * them and keeps the button disabled until Volley answers, and storeSession turns a successful
 * answer into saved credentials. storeSession also queues three more requests (GetApprover,
 * GetManager, LocationCoordinates) that share one header map built from the sign-in tokens. It
 * does not wait for them, so HomeScreen opens before their answers land, and their Prefs are
 * written later or, on failure, not at all. Every request goes through the AppSingleton queue with
 * a 100-second timeout and no retries.
 */
package com.obridex.sam.Screens

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.HomeScreen
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Authentication.SingleSignInModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

/**
 * Sign-in: posts the user name and password to APIURLS.LoginAuthentication. A StatusCode 200
 * answer (SingleSignInModel.Base) becomes the one "com.obridex.sam" account, whose user data
 * holds the tokens every other screen reads, plus the Prefs only the sign-in can fill; then
 * HomeScreen opens with fLogin=true. Anything else shows the error dialog and stays here.
 */
class LoginScreen : AppCompatActivity() {
    /**
     * This is opened in onCreate before the button can be tapped, so signIn and storeSession can
     * always write to it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var et_user_name: EditText
    lateinit var et_password: EditText
    lateinit var bt_sign_in: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_screen)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        et_user_name = findViewById(R.id.et_user_name)
        et_password = findViewById(R.id.et_password)
        bt_sign_in = findViewById(R.id.bt_sign_in)
        bt_sign_in.setOnClickListener(View.OnClickListener {
            // The user name is trimmed but the password is sent exactly as typed. A name of only
            // spaces trims to empty and shows the empty-fields dialog.
            val userName = et_user_name.text.toString().trim()
            val password = et_password.text.toString()
            if (userName.isEmpty() || password.isEmpty()) {
                ConstantFunctions.showLoginErrorDialog(getString(R.string.login_fields_empty), this@LoginScreen)
            } else {
                signIn(userName, password)
            }
        })
    }

    private fun signIn(userName: String, password: String) {
        val body = JSONObject()
        body.put("UserName", userName)
        body.put("Password", password)
        // The button is disabled before queueing so a second tap cannot send a second login, and
        // both listeners enable it again.
        bt_sign_in.isEnabled = false
        val request = JsonObjectRequest(APIURLS.LoginAuthentication, body, Response.Listener { response ->
            bt_sign_in.isEnabled = true
            // An answer without StatusCode fails the 200 check below and falls to the error
            // branch.
            val data = Gson().fromJson(response.toString(), SingleSignInModel.Base::class.java)
            if (data?.StatusCode == 200) {
                // This runs before startActivity so the account and Prefs exist when HomeScreen
                // starts, and finish() then removes this screen from the back stack.
                storeSession(userName, data, response.toString())
                val intent = Intent(this@LoginScreen, HomeScreen::class.java)
                intent.putExtra("fLogin", true)
                startActivity(intent)
                finish()
            } else {
                // The server's ErrorMessage is shown when present; otherwise the generic refusal
                // text is shown.
                ConstantFunctions.showLoginErrorDialog(
                    data?.ErrorMessage ?: getString(R.string.login_refused), this@LoginScreen)
            }
        }, Response.ErrorListener {
            bt_sign_in.isEnabled = true
            ConstantFunctions.showLoginErrorDialog(getString(R.string.login_refused), this@LoginScreen)
        })
        // The timeout is 100000 ms with zero retries, so a slow sign-in is never posted twice.
        request.retryPolicy = DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        AppSingleton.getInstance(applicationContext)?.addToRequestQueue(request)
    }

    /** The account (exactly one of the type) with its user data, and the login-only Prefs. */
    private fun storeSession(userName: String, data: SingleSignInModel.Base, answer: String) {
        // Only the first role entry is used. With none, the email falls back to the typed user
        // name, and userId and fullName are stored as null.
        val role = data.roles?.d?.results?.firstOrNull()
        val email = role?.email ?: userName
        val accountManager = AccountManager.get(this)
        // AccountManager does not add an account whose name and type already exist, so every
        // existing account of this type is removed first, which also leaves exactly one
        // afterwards.
        for (old in accountManager.getAccountsByType("com.obridex.sam")) {
            accountManager.removeAccountExplicitly(old)
        }
        val userData = Bundle()
        userData.putString(ConstantValues.xapiKey, data.Token)
        userData.putString(ConstantValues.EAMIL, email)
        // The same email is stored under both the EAMIL and the Email keys.
        userData.putString(ConstantValues.Email, email)
        userData.putString(ConstantValues.sessionId, data.SessionId)
        userData.putString(ConstantValues.csrfToken, data.CSRFToken)
        userData.putString(ConstantValues.sfToken, data.successfactortoken?.access_token)
        // The nested MicrosoftDetails.Result token is preferred, and the top-level access_token is
        // the fallback.
        userData.putString(ConstantValues.msToken,
            data.MicrosoftDetails?.Result?.access_token ?: data.MicrosoftDetails?.access_token)
        userData.putString(ConstantValues.userId, role?.EmpNo)
        userData.putString(ConstantValues.fullName, role?.FullName)
        // No password is kept on the account; the tokens live only in its user data.
        accountManager.addAccountExplicitly(Account(email, "com.obridex.sam"), null, userData)

        // The whole raw login answer is kept here, not only the roles.
        Prefs.StoreStringPref(sharedPreferences, Prefs.userRoles, answer)
        Prefs.StoreStringPref(sharedPreferences, Prefs.Username, role?.Uname ?: userName)
        Prefs.StoreStringPref(sharedPreferences, Prefs.userEmail, email)
        Prefs.StoreBooleanPref(sharedPreferences, Prefs.canReceiveNotificafications, true)
        // The vendor host's Bearer token (VRAprroveOrReject): the Microsoft access token of the sign-in.
        Prefs.StoreStringPref(sharedPreferences, Prefs.accessToken, userData.getString(ConstantValues.msToken))

        // The manager flags InboxSingleScreen reads (the TimeNow and HR screens set them again).
        val headers = mapOf("X-AppApiKey" to (data.Token ?: ""), "Token" to (userData.getString(ConstantValues.sfToken) ?: ""),
            ConstantValues.Email to email)
        // optString turns both a JSON boolean true and the string "true" into "true", while a
        // missing key gives "" and so stores false.
        postForFlags(APIURLS.GetApprover, JSONObject().put("email", email)
            .put("tocken", userData.getString(ConstantValues.msToken)), headers) { result ->
            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isManagerTN, result.optString("ismanager") == "true")
            // isNull is true for an absent key as well as for a JSON null, so in either case any
            // earlier manager email stays.
            if (!result.isNull("email")) Prefs.StoreStringPref(sharedPreferences, Prefs.userManagerEmail, result.getString("email"))
        }
        postForFlags(APIURLS.GetManager, JSONObject().put("UserId",
            ConstantFunctions.removeLeadingZeros(role?.EmpNo ?: "")), headers) { result ->
            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isManagerSS, true)
            // isManagerSS is already true for any 200 answer with a Result before its content is
            // checked, and the manager email is read from Result.d.
            val manager = result.optJSONObject("d")
            if (manager != null && !manager.isNull("email")) {
                Prefs.StoreStringPref(sharedPreferences, Prefs.userManagerEmailSS, manager.getString("email"))
            }
        }
        // The gate list PIPOBGLService reads from "LC": the whole LocationCoordinates answer.
        val gates = object : JsonObjectRequest(APIURLS.LocationCoordinates, JSONObject(), Response.Listener { response ->
            if (response.optInt("StatusCode") == 200) Prefs.StoreStringPref(sharedPreferences, "LC", response.toString())
        }, Response.ErrorListener { }) {
            // This uses the same header map as the two flag requests.
            override fun getHeaders(): Map<String, String> = headers
        }
        gates.retryPolicy = DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        AppSingleton.getInstance(applicationContext)?.addToRequestQueue(gates)
    }

    /** POSTs body; a StatusCode 200 answer with a Result object goes to onResult, anything else changes nothing. */
    private fun postForFlags(url: String, body: JSONObject, headers: Map<String, String>, onResult: (JSONObject) -> Unit) {
        // optJSONObject gives null when Result is missing or is not an object (an array, for
        // example), and then onResult never runs.
        val request = object : JsonObjectRequest(url, body, Response.Listener { response ->
            val result = response.optJSONObject("Result")
            if (response.optInt("StatusCode") == 200 && result != null) onResult(result)
        }, Response.ErrorListener { }) {
            override fun getHeaders(): Map<String, String> = headers
        }
        request.retryPolicy = DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        AppSingleton.getInstance(applicationContext)?.addToRequestQueue(request)
    }
}
