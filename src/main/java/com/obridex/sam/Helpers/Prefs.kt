/*
 * Wraps Android SharedPreferences for the app's stored settings and signed-in user data. The
 * string fields are key names. Callers pass them, with a SharedPreferences instance of their own,
 * to the generic string and boolean helpers. The login methods instead open the private "sam_user"
 * file by name, and the UDID and language methods use their own "sam_udid" and "language" files.
 * Every write goes through commit, which saves synchronously before returning. Getters fall back
 * to a default when a key is absent, and those defaults differ between methods, so callers must
 * compare against the matching one.
 */
package com.obridex.sam.Helpers

import android.content.Context
import android.content.SharedPreferences
import java.util.ArrayList

object Prefs {
    /**
     * A SharedPreferences opened with this name shares its file with the login methods, so
     * clearPrefData also empties any keys stored there.
     */
    var PREF_NAME = "sam_user"
    var PREF_TEMP_OFFLINE_PIPO = "offline_pipo"

    var Username = "Username"
    var DeviceFCM = "DeviceFCM"

    var FIRST_NAME = "FIRST_NAME"
    var LAST_NAME = "LAST_NAME"

    /**
     * Its value, the text false, is the key name itself and not a boolean.
     */
    var isLogin = "false"

    var themDark = "themDark"
    var canReceiveNotificafications = "canReceiveNotificafications"

    var isLocationEnabled = "isLocationEnabled"

    var userRoles = "userRoles"

    var profileImage = "profileImage"
    var canApproveLeaveRequest = "canApproveLeaveRequest"
    var isManagerSS = "isManagerSS"
    var isManagerTN = "isManagerTN"
    var canApproveCO = "canApproveCO"
    var canApprovePO = "canApprovePO"

    var canApprovePR = "canApprovePR"
    var isVendorRols = "isVendorRols"
    var passKey = "passKey"

    var canScanLogin = "canScanLogin"

    var designation = "designation"

    var LocalNotifiy = "LocalNotifiy"

    var userManagerEmail = "userManager"
    var userManagerEmailSS = "userManagerSS"

    var gateLocationId = "gateLocationId"

    var timeStemp = "timeStemp"

    var isAllNTEnabled = "isAllNTEnabled"
    var isProcurementNTEnabled = "isProcurementNTEnabled"
    var isHRNTEnabled = "isHRNTEnabled"
    var isTimeNowNTEnabled = "isTimeNowNTEnabled"
    var isTMMSNTEnabled = "isTMMSNTEnabled"

    var accessToken = "accessToken"
    var userEmail = "userEmail"

    fun addingUserUDID(context: Context, userUDID: String?) {
        // The UDID is kept in its own file, so clearPrefData does not remove it.
        val pref: SharedPreferences = context.getSharedPreferences("sam_udid", Context.MODE_PRIVATE)
        val mEditorLOGIN: SharedPreferences.Editor = pref.edit()
        mEditorLOGIN.putString("user_udid", userUDID)
        mEditorLOGIN.commit()
    }

    fun gettUserUDID(context: Context): String? {
        val pref: SharedPreferences = context.getSharedPreferences("sam_udid", Context.MODE_PRIVATE)
        // Returns "-1" when no UDID is stored. Storing null also reads back as "-1", because
        // putString with a null value removes the key.
        return pref.getString("user_udid", "-1")
    }

    fun addPreffsForLanguage(context: Context, languageCode: Int) {
        // The language is kept in a separate file, which clearPrefData leaves untouched.
        val pref: SharedPreferences = context.getSharedPreferences("language", Context.MODE_PRIVATE)
        val mEditorLOGIN: SharedPreferences.Editor = pref.edit()
        mEditorLOGIN.putInt("lngCode", languageCode)
        mEditorLOGIN.commit()
    }

    fun getSelectedLanguage(context: Context): Int {
        val pref: SharedPreferences = context.getSharedPreferences("language", Context.MODE_PRIVATE)
        // Returns 0 when no language has been chosen. What each code means is decided by the
        // callers.
        return pref.getInt("lngCode", 0)
    }

    //adding string to prefs
    fun StoreStringPref(sharedPreferences: SharedPreferences, key: String?, value: String?) {
        val ed = sharedPreferences.edit()
        ed.putString(key, value)
        ed.commit()
    }

    //get string from pref
    fun getStringPref(sharedPreferences: SharedPreferences, key: String?): String {
        // A missing key and a null result both map to "", so callers cannot tell an empty stored
        // value from no value.
        return sharedPreferences.getString(key, "") ?: ""
    }

    /**
     * The signed-in user's name as stored under Username; "" when none is stored.
     */
    fun getUserNameENG(sharedPreferences: SharedPreferences): String {
        return sharedPreferences.getString(Username, "") ?: ""
    }

    //adding Boolean to prefs
    fun StoreBooleanPref(sharedPreferences: SharedPreferences, key: String?, value: Boolean) {
        val ed = sharedPreferences.edit()
        ed.putBoolean(key, value)
        ed.commit()
    }

    //get Boolean from pref
    fun getBooleanPref(sharedPreferences: SharedPreferences, key: String?): Boolean {
        // Returns false when the key is absent. getBooleanPrefDefaultTrue reads the same key but
        // returns true in that case.
        return sharedPreferences.getBoolean(key, false)
    }

    fun getBooleanPrefDefaultTrue(sharedPreferences: SharedPreferences, key: String?): Boolean {
        return sharedPreferences.getBoolean(key, true)
    }
    //get Boolean from pref
    fun getBooleanPrefNotification(sharedPreferences: SharedPreferences, key: String?): Boolean {
        // Uses the same lookup and the same false default as getBooleanPref.
        return sharedPreferences.getBoolean(key, false)
    }


    /**
     * All six fields go into one commit, so readers see either all old or all new values. A null
     * argument removes that key, and its getter then returns its default. The password is not
     * kept: a stored one is removed.
     */
    fun addPrefsForLogin(
        context: Context,
        user_id: String?,
        name: String?,
        username: String?,
        email: String?,
        phone: String?,
        role: String?,
        password: String?
    ) {
        val pref: SharedPreferences = context.getSharedPreferences("sam_user", Context.MODE_PRIVATE)
        val mEditorLOGIN: SharedPreferences.Editor = pref.edit()

        mEditorLOGIN.putString("user_id", user_id)
        mEditorLOGIN.putString("name", name)
        mEditorLOGIN.putString("username", username)
        mEditorLOGIN.putString("email", email)
        mEditorLOGIN.putString("phone", phone)
        mEditorLOGIN.putString("role", role)
        mEditorLOGIN.remove("password")

        mEditorLOGIN.commit()
    }

    /**
     * The default here is "", while the role and full-name getters default to "-1". A caller must
     * check for the right one to detect a missing login.
     */
    fun getUserIDFromPref(context: Context): String? {
        val pref: SharedPreferences = context.getSharedPreferences("sam_user", Context.MODE_PRIVATE)
        return pref.getString("user_id", "")
    }


    fun getUserRoleFromPref(context: Context): String? {
        val pref: SharedPreferences = context.getSharedPreferences("sam_user", Context.MODE_PRIVATE)

        return pref.getString("role", "-1")
    }

    fun getUserFullNameFromPref(context: Context): String? {
        val pref: SharedPreferences = context.getSharedPreferences("sam_user", Context.MODE_PRIVATE)

        return pref.getString("name", "-1")
    }


    /**
     * Fixed order: id, name, username, email, phone, password, role. Password comes before role
     * here, unlike the parameter order of addPrefsForLogin. Missing entries become "", and so does
     * the password, which addPrefsForLogin does not keep.
     */
    fun getAllUserValueFromPref(context: Context): ArrayList<String?> {
        var listPayload = ArrayList<String?>()

        val pref: SharedPreferences = context.getSharedPreferences("sam_user", Context.MODE_PRIVATE)

        val user_id = pref.getString("user_id", "")
        val name = pref.getString("name", "")
        val username = pref.getString("username", "")
        val email = pref.getString("email", "")
        val phone = pref.getString("phone", "")
        val password = pref.getString("password", "")
        val role = pref.getString("role", "")

        listPayload.add(user_id)
        listPayload.add(name)
        listPayload.add(username)
        listPayload.add(email)
        listPayload.add(phone)
        listPayload.add(password)
        listPayload.add(role)

        return listPayload

    }


    /**
     * Empties the whole sam_user file, including keys written there through the generic helpers.
     * The sam_udid and language files are not touched.
     */
    fun clearPrefData(context: Context) {
        val pref: SharedPreferences = (context.getSharedPreferences("sam_user", Context.MODE_PRIVATE))
        val mEditorLOGIN: SharedPreferences.Editor = pref.edit()
        mEditorLOGIN.clear()
        mEditorLOGIN.commit()
    }

}
