/*
 * Base activity that builds a navigation drawer for its subclasses. It picks the screen
 * orientation and a light or dark layout, and links three menu switches (background location,
 * theme, scan-to-login) to SharedPreferences. It fills the drawer header from two Volley requests
 * and from cached preferences. onCreate must run first, because it assigns the lateinit views and
 * `sharedPreferences` that onResume, the request callbacks and the dialogs all use. Logout asks
 * for confirmation in a dialog, then sends a session-end POST and separately marks the Firebase
 * session closed; only a 200 reply clears local state and restarts at the login screen.
 */
package com.obridex.sam.Activities

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.Profile.UserControl
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.MSModel.MSProfileModel
import com.obridex.sam.Models.Profile.GetUserPhotoModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Services.PIPOBGLService
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import org.json.JSONException
import org.json.JSONObject

/**
 * The class is open so screens can extend it and inherit the drawer. NewApi is suppressed because
 * onCreate calls startForegroundService, which needs API 26, with no version check.
 */
@SuppressLint("NewApi", "Range", "MissingPermission")
open class BaseActivityForDrawer : AppCompatActivity() {
    lateinit var tv_staf_name: TextView
    lateinit var tv_staf_role: TextView
    lateinit var tv_company_name: TextView
    lateinit var rl_close: RelativeLayout
    lateinit var iv_logo: ImageView
    /**
     * Private preferences file named by Prefs.PREF_NAME. onCreate assigns it before anything reads
     * it. The switch listeners, onResume and the request callbacks all read and write through this
     * one instance.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Each switch has an on label and an off label. The code always shows exactly one of the pair,
     * kept in step with the switch state.
     */
    lateinit var tv_on_location: TextView
    lateinit var tv_off_location: TextView
    lateinit var tv_on_dark_mode: TextView
    lateinit var tv_off_dark_mode: TextView
    lateinit var tv_on_scan_login: TextView
    lateinit var tv_off_scan_login: TextView
    /**
     * All three switches come from separate menu action views that use the same view ids. They
     * must be looked up through their own action view, never through the activity.
     */
    lateinit var sc_switch_location: SwitchCompat
    lateinit var sc_switch_dark_mode: SwitchCompat
    lateinit var sc_switch_scan_login: SwitchCompat


    /**
     * Everything in this method runs before onResume, so the header views and preferences are
     * ready when onResume fills them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are locked to landscape, following the sensor so both landscape directions work.
        // Phones are locked to portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Both flags are read before setContentView because `themDark` decides which of the two
        // drawer layouts gets inflated.
        val canScanLogin = Prefs.getBooleanPref(sharedPreferences, Prefs.canScanLogin)
        val dark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        if (dark) {
            setContentView(R.layout.activity_base_activity_for_drawer_dark)
        } else {
            setContentView(R.layout.activity_base_actvitvity_for_drawer)
        }
        // A null tint list makes menu icons draw in their own colours instead of the
        // NavigationView's tint.
        findViewById<NavigationView>(R.id.mNavigationView).itemIconTintList = null
        val menu = findViewById<NavigationView>(R.id.mNavigationView).menu
        val menu_notification = menu.findItem(R.id.menu_notification).actionView
        val menu_location = menu.findItem(R.id.menu_location).actionView
        val menu_dark_mode = menu.findItem(R.id.menu_dark_mode).actionView
        val menu_scan_to_login = menu.findItem(R.id.menu_scan_login).actionView

        val menu_privacy_policy = menu.findItem(R.id.menu_app_privacy_policy).actionView


        val menu_app_version = menu.findItem(R.id.menu_app_version)
        // The `!!` means the location, dark-mode and scan-login menu items must each have an
        // action view in the menu resource, or creation fails with an exception here.
        sc_switch_location = menu_location!!.findViewById<SwitchCompat>(R.id.sc_switch)
        tv_on_location = menu_location.findViewById<TextView>(R.id.tv_on)
        tv_off_location = menu_location.findViewById<TextView>(R.id.tv_off)

        sc_switch_dark_mode = menu_dark_mode!!.findViewById<SwitchCompat>(R.id.sc_switch)
        tv_on_dark_mode = menu_dark_mode.findViewById<TextView>(R.id.tv_on)
        tv_off_dark_mode = menu_dark_mode.findViewById<TextView>(R.id.tv_off)

        sc_switch_scan_login = menu_scan_to_login!!.findViewById<SwitchCompat>(R.id.sc_switch)
        tv_on_scan_login = menu_scan_to_login.findViewById<TextView>(R.id.tv_on)
        tv_off_scan_login = menu_scan_to_login.findViewById<TextView>(R.id.tv_off)

        menu_app_version.setTitle("App Version 1.6.0");

        // Two separate conditions are needed to turn location on: the runtime permission must be
        // granted now, and the stored flag must say the user wants it on.
        val gpsgranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isLocationEnabled = Prefs.getBooleanPrefNotification(sharedPreferences, Prefs.isLocationEnabled)

        // This sets up the location switch at startup. Flag on with permission granted shows "on",
        // checks the switch and starts the background service. Flag on without permission shows
        // the permission dialog, whose buttons uncheck the switch. Flag off shows "off". The
        // switch is set here before its listener is attached, so these calls never trigger the
        // listener.
        if (isLocationEnabled) {
            if (!gpsgranted) {
                val message = resources.getString(R.string.permission_enable_description)
                locationPermissionEnableAlert(message)
            } else {
                tv_on_location.visibility = View.VISIBLE
                tv_off_location.visibility = View.GONE
                sc_switch_location.isChecked = true
                val intent = Intent(applicationContext, PIPOBGLService::class.java)
                // The service is started as a foreground service. Under platform rules, the
                // service must then promote itself with startForeground shortly after it starts.
                startForegroundService(intent)
            }
        } else {
            tv_on_location.visibility = View.GONE
            tv_off_location.visibility = View.VISIBLE
            sc_switch_location.isChecked = false
        }

        // Turning on only goes ahead if GPS is enabled. When it isn't, statusCheck shows the
        // enable-GPS dialog and returns false, so nothing is stored. When it is, the flag is
        // stored as true first. Then, if permission is missing, the permission dialog appears, and
        // it later unchecks the switch. Turning off stores false and stops the service. Dialogs
        // that set the switch to unchecked also run this off branch if the switch was on.
        sc_switch_location.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val statusCheck = statusCheck()
                val gpsgranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (statusCheck) {
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.isLocationEnabled, true)
                    if (!gpsgranted) {
                        val message = resources.getString(R.string.permission_enable_description)
                        locationPermissionEnableAlert(message)
                    } else {
                        // Reads back the flag that was just stored above before deciding whether
                        // to start the service.
                        val isLocationEnabled = Prefs.getBooleanPrefNotification(sharedPreferences, Prefs.isLocationEnabled)
                        if (isLocationEnabled) {
                            tv_on_location.visibility = View.VISIBLE
                            tv_off_location.visibility = View.GONE
                            val intent = Intent(applicationContext, PIPOBGLService::class.java)
                            startForegroundService(intent)
                        } else {
                            tv_on_location.visibility = View.GONE
                            tv_off_location.visibility = View.VISIBLE
                            sc_switch_location.isChecked = false
                        }
                    }
                }
            } else {
                tv_on_location.visibility = View.GONE
                tv_off_location.visibility = View.VISIBLE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isLocationEnabled, false)
                val intent = Intent(applicationContext, PIPOBGLService::class.java)
                stopService(intent)
            }
        }

        // Both initial switch states are applied before their listeners are attached below, so
        // restoring them writes nothing back to preferences.
        if (dark) {
            sc_switch_dark_mode.isChecked = true
            tv_on_dark_mode.visibility = View.VISIBLE
            tv_off_dark_mode.visibility = View.GONE
        } else {
            sc_switch_dark_mode.isChecked = false
            tv_on_dark_mode.visibility = View.GONE
            tv_off_dark_mode.visibility = View.VISIBLE
        }
        if (canScanLogin) {
            sc_switch_scan_login.isChecked = true
            tv_on_scan_login.visibility = View.VISIBLE
            tv_off_scan_login.visibility = View.GONE
        } else {
            sc_switch_scan_login.isChecked = false
            tv_on_scan_login.visibility = View.GONE
            tv_off_scan_login.visibility = View.VISIBLE
        }
        sc_switch_dark_mode.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                tv_on_dark_mode.visibility = View.VISIBLE
                tv_off_dark_mode.visibility = View.GONE
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.themDark, false)
            } else {
                tv_on_dark_mode.visibility = View.GONE
                tv_off_dark_mode.visibility = View.VISIBLE
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.themDark, false)
            }
        }
        // Stores the scan-to-login choice in both directions. onCreate reads it back to restore
        // the switch on the next launch.
        sc_switch_scan_login.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tv_on_scan_login.visibility = View.VISIBLE
                tv_off_scan_login.visibility = View.GONE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.canScanLogin, true)
            } else {
                tv_on_scan_login.visibility = View.GONE
                tv_off_scan_login.visibility = View.VISIBLE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.canScanLogin, false)
            }
        }
        // Index 0 is the first header view inflated into the NavigationView. The staff name, role,
        // company and photo views live there.
        val header_view = findViewById<NavigationView>(R.id.mNavigationView).getHeaderView(0)
        iv_logo = header_view.findViewById(R.id.iv_logo)
        tv_staf_name = header_view.findViewById(R.id.tv_staf_name)
        rl_close = header_view.findViewById(R.id.rl_close)
        tv_staf_role = header_view.findViewById(R.id.tv_staf_role)
        tv_company_name = header_view.findViewById(R.id.tv_company_name)
        // The close control in the header only closes the drawer.
        rl_close.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
        }
        // The drawer closes before any item is handled. Each check compares against a distinct id,
        // so at most one branch runs. Returning false means NavigationView does not show the
        // tapped item as selected.
        findViewById<NavigationView>(R.id.mNavigationView).setNavigationItemSelectedListener { menuItem ->
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()

            if (menuItem.itemId == R.id.menu_profile) {
                startActivity(Intent(this@BaseActivityForDrawer, Profile::class.java))

            }
            if (menuItem.itemId == R.id.menu_notification) {
                startActivity(Intent(this@BaseActivityForDrawer, UserControl::class.java))

            }
            // Logout does nothing directly. It asks for confirmation first, and the dialog's Yes
            // button does the real work.
            if (menuItem.itemId == R.id.menu_log_out) {
                logoutAlert("Are you sure you want to Log out?")
            }

            if (menuItem.itemId == R.id.menu_app_privacy_policy) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.portal.example/Privacy-Policy/privacy-policy.html"))
                startActivity(browserIntent)
            }

            false
        }
        // The user id comes from the first account of the app's account type. If there are no
        // accounts, the index access throws and is caught, and a null user-data value also becomes
        // "". Either way the photo request is still sent, with an empty id.
        var userId = ""
        val accountManager: AccountManager = AccountManager.get(applicationContext)
        try {
            val account = accountManager.getAccountsByType("com.obridex.sam")
            userId = accountManager.getUserData(account[0], ConstantValues.userId)
                ?: ""
        } catch (e: java.lang.Exception) {
            userId = ""
        }
        // Both header requests are sent asynchronously. Their callbacks fill the header later,
        // after onResume has already shown the cached values.
        getProfileFromMS()
        val senderID = ConstantFunctions.removeLeadingZeros(userId)
        fetchingProfilePhotoData(senderID)

        // When ConstantValues.canTakeScreenshot is true, FLAG_SECURE is set on this window. The
        // system then blocks screenshots of it and shows it blank in recordings and the
        // recent-apps preview.
        if (ConstantValues.canTakeScreenshot) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            );
        }
    }

    /**
     * Runs on every return to the activity, so values that the requests cached after the last
     * resume appear here. The role comes from the designation that getProfileFromMS stored, and
     * the company line is a fixed literal rather than a stored value.
     */
    override fun onResume() {
        super.onResume()
        val designation = Prefs.getStringPref(sharedPreferences, Prefs.designation)
        tv_company_name.setText("ABC Company")
        tv_staf_role.setText(designation)
        val profileImage = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        // The photo is stored as Base64 text. It is decoded to bytes, and then to a bitmap that is
        // null when the bytes are not a valid image.
        val decodedString: ByteArray = Base64.decode(profileImage, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        if (profileImage != null) {
            iv_logo.setImageBitmap(bitmap)
            if (profileImage.length == 0) {
                iv_logo.setImageResource(R.drawable.default_person)
            } else {
                iv_logo.setImageBitmap(bitmap)
            }
        } else {
            iv_logo.setImageResource(R.drawable.default_person)
        }
    }

    /*
   *  API Call for Bind Data
   * */
    private fun getProfileFromMS() {
        // GET to APIURLS.MSProfile. The response text is parsed by Gson into MSProfileModel.Base,
        // and missing fields become "". The display name is saved into the account as the full
        // name and shown in the header. The job title is stored as the designation preference,
        // which onResume reads, and shown as the role. On error the failure is only logged and the
        // header keeps its earlier text.
        try {
            val url = APIURLS.MSProfile
            val stringRequest: StringRequest =
                object : StringRequest(Method.GET, url, Response.Listener { response ->
                    val submitResponse = response.toString()
                    val data = Gson().fromJson(submitResponse.toString(), MSProfileModel.Base::class.java)
                    if (data != null) {
                        var displayName = data.displayName ?: ""
                        var givenName = data.givenName ?: ""
                        var designation = data.jobTitle ?: ""
                        var mail = data.mail ?: ""
                        ConstantFunctions.addDataInAccount(
                            applicationContext,
                            "com.obridex.sam", ConstantValues.fullName, displayName
                        )
                        Prefs.StoreStringPref(sharedPreferences, Prefs.designation, designation)
                        tv_staf_name.setText(displayName)
                        tv_staf_role.setText(designation)
                    }
                }, Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is " + error)
                }) {

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val params = HashMap<String, String>()
                        var msToken = ""
                        val accountManager: AccountManager =
                            AccountManager.get(applicationContext)
                        try {
                            val account = accountManager.getAccountsByType(
                                "com.obridex.sam"
                            )
                            msToken =
                                accountManager.getUserData(
                                    account[0],
                                    ConstantValues.msToken
                                )
                                    ?: ""
                        } catch (e: java.lang.Exception) {
                            msToken = ""
                        }
                        params["Authorization"] = "Bearer ${msToken}"
                        return params
                    }
                }
            // A 100000 ms socket timeout with 0 retries means one attempt that may wait up to 100
            // seconds. The backoff multiplier has no effect when there are no retries.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // This request goes through AppSingletonWithoutCert's queue, while the photo and
            // logout requests use AppSingleton. The safe call means nothing is sent if getInstance
            // returns null.
            AppSingletonWithoutCert.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * POST to APIURLS.GetUserPhoto with the body {"UserId": senderID}. On a StatusCode of 200 it
     * caches the Base64 photo in preferences for onResume and shows it at once. On any other
     * status it shows the default picture. A network error leaves the current image as it is.
     */
    private fun fetchingProfilePhotoData(senderID: String) {
        try {
            val url = APIURLS.GetUserPhoto
            var jsObjRequest = object : JsonObjectRequest(Method.POST,
                url,
                null,
                Response.Listener<JSONObject?> { response ->
                    val submitResponse = response.toString()
                    // The substring test on the raw text comes before parsing, so replies without
                    // a StatusCode field skip the status handling entirely.
                    if (submitResponse.contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val statusCode = jsonObject.get("StatusCode")
                        // `get` returns an untyped value, so the test is an equality check against
                        // the boxed integer 200. For example, {"StatusCode":200} matches, but
                        // {"StatusCode":"200"} is a String, fails the check, and shows
                        // default_person.
                        if (statusCode == 200) {
                            val data = Gson().fromJson(
                                response.toString(),
                                GetUserPhotoModel.Base::class.java
                            )
                            if (data.result != null) {
                                val byteImage = data.result?.d?.photo
                                if (byteImage != null) {
                                    // Storing the photo is what lets onResume redraw it on later
                                    // visits without another request.
                                    Prefs.StoreStringPref(
                                        sharedPreferences,
                                        Prefs.profileImage,
                                        byteImage
                                    )
                                }
                                val decodedString: ByteArray =
                                    Base64.decode(byteImage, Base64.DEFAULT)
                                val bitmap = BitmapFactory.decodeByteArray(
                                    decodedString,
                                    0,
                                    decodedString.size
                                )
                                iv_logo.setImageBitmap(bitmap)
                            }
                        } else {
                            iv_logo.setImageResource(R.drawable.default_person)
                        }
                    } else {
                        JSONObject(response.toString())
                    }
                },
                Response.ErrorListener
                {
                }) {
                // Volley builds the body on send. If the put fails, the exception is printed and
                // an empty JSON object "{}" is sent.
                override fun getBody(): ByteArray {
                    var jsonObject = JSONObject()
                    try {
                        jsonObject.put("UserId", senderID)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return jsonObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap<String, String>()
                    var xapiKey = ""
                    var sfToken = ""
                    var email = ""


                    val accountManager: AccountManager = AccountManager.get(applicationContext)
                    try {
                        val account =
                            accountManager.getAccountsByType("com.obridex.sam")
                        sfToken = accountManager.getUserData(account[0], ConstantValues.sfToken)
                        xapiKey = accountManager.getUserData(account[0], ConstantValues.xapiKey)
                        email = accountManager.getUserData(account[0], ConstantValues.EAMIL)
                    } catch (e: java.lang.Exception) {
                        xapiKey = ""
                    }

                    params["X-AppApiKey"] = xapiKey
                    params["Token"] = sfToken
                    params[ConstantValues.Email] = email
                    return params
                }
            }
            jsObjRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsObjRequest)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Only the GPS provider counts, so network-only location is treated as off. The provider is
     * queried a second time for the return value, after the dialog may have been shown. The method
     * is open so subclasses can replace the check.
     */
    open fun statusCheck(): Boolean {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val message = "Your GPS seems to be disabled, please enable it"
            enableGPSAlert(message)
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The OK button opens this app's details page in system settings, where the permission can be
     * granted. Both buttons uncheck the switch, so the user must turn it on again after granting.
     * The dialog is not cancelable, so only these buttons close it.
     */
    private fun locationPermissionEnableAlert(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        tv_error_text.setText(message)
        tv_error_text.gravity = Gravity.LEFT
        tv_error_text.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        tv_button_text.setText("Ok")
        // Dismissing first keeps the dialog from being left attached to the window while the
        // settings screen opens.
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
            sc_switch_location.isChecked = false
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            sc_switch_location.isChecked = false
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Same custom dialog layout as the permission alert, but its button opens the system location
     * settings so GPS can be switched on. Both buttons uncheck the location switch.
     */
    private fun enableGPSAlert(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        tv_error_text.setText(message)
        tv_button_text.setText("Enable")
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isLocationEnabled, true)
            sc_switch_location.isChecked = false
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
            sc_switch_location.isChecked = false
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }
    /**
     * Unlike the two location dialogs, this one can be dismissed with back or an outside tap,
     * which does nothing.
     */
    private fun logoutAlert(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        tv_error_text.setText(message)
        tv_button_text.setText("Yes")
        // Yes reads the email and user id from the first account, then starts both the HTTP logout
        // and the Firebase session close. If the account lookup throws, for example when there is
        // no account, the exception is swallowed and neither call is made.
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            val accountManager: AccountManager = AccountManager.get(applicationContext)
            try {
                val account = accountManager.getAccountsByType("com.obridex.sam")
                val emailId = accountManager.getUserData(account[0], ConstantValues.EAMIL)
                val userId = ConstantFunctions.removeLeadingZeros(
                    accountManager.getUserData(
                        account[0],
                        ConstantValues.userId
                    )
                )
                logOut(emailId)
                closeWebSessionForLogin(userId)
            } catch (e: java.lang.Exception) {
            }
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * POST to APIURLS.UserLoginSessionHandle with the email and the device's ANDROID_ID. Local
     * logout happens only on a StatusCode of 200. A non-200 reply or a network error keeps the
     * user signed in and shows nothing.
     */
    private fun logOut(email: String) {
        try {
            val url = APIURLS.UserLoginSessionHandle
            var jsObjRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                Response.Listener<JSONObject?> { response ->
                    if (response?.toString()?.contains("StatusCode") == true) {
                        val jsonObject = JSONObject(response.toString())
                        val statusCode = jsonObject.get("StatusCode")
                        if (statusCode == 200) {
                            // After these two writes, clear() and the synchronous commit() remove
                            // every key in the preferences file, including the two just stored.
                            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isLogin, false)
                            Prefs.StoreStringPref(sharedPreferences, Prefs.profileImage, "")
                            var editor = sharedPreferences.edit()
                            editor.clear()
                            editor.commit()
                            ConstantFunctions.removeAccountMG(this)
                            val intent = Intent(this, LoginScreen::class.java);
                            // CLEAR_TASK together with NEW_TASK leaves the login screen as the
                            // only activity in a fresh task. finish() then ends this screen as
                            // well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            finish()
                        }
                    }
                },
                Response.ErrorListener
                {
                }) {
                // The device id is read when the body is built. It is sent alongside the email so
                // the server can identify which device's session is ending.
                override fun getBody(): ByteArray {
                    var jsonObject = JSONObject()
                    try {
                       var deviceId = Settings.Secure.getString(
                            contentResolver,
                           Settings.Secure.ANDROID_ID
                        )
                        jsonObject.put("email", email)
                        jsonObject.put("deviceId", deviceId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return jsonObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap<String, String>()
                    var xapiKey = ""
                    val accountManager: AccountManager = AccountManager.get(applicationContext)
                    try {
                        val account =
                            accountManager.getAccountsByType("com.obridex.sam")
                        xapiKey = accountManager.getUserData(account[0], ConstantValues.xapiKey)
                            ?: ""
                    } catch (e: java.lang.Exception) {
                        xapiKey = ""
                    }
                    params["X-AppApiKey"] = xapiKey
                    return params
                }
            }
            jsObjRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsObjRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Closes the session record under MK/VendorSession/{userId} in Firebase Realtime Database.
     * This runs alongside logOut and does not depend on its result.
     */
    fun closeWebSessionForLogin(userId: String) {
        val myRefStatus = FirebaseDatabase.getInstance().getReference("MK/VendorSession/${userId}/Status")
        val myRefLoginTime = FirebaseDatabase.getInstance().getReference("MK/VendorSession/${userId}/loginTime")
        val myRefLogoutTime = FirebaseDatabase.getInstance().getReference("MK/VendorSession/${userId}/logoutTime")
        // onDataChange fires once after the read, whether or not the node exists. Only then are
        // the writes made. If the read is cancelled, for example when access is denied, nothing is
        // written.
        myRefStatus.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val nMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Clears the notification posted with id 2 as part of ending the session.
                nMgr.cancel(2)
                // Both times are set to the same epoch-millisecond value, written as a decimal
                // string, before Status is set to false.
                val currentTimeHours = System.currentTimeMillis().toString()
                myRefLoginTime.setValue("${currentTimeHours}")
                myRefLogoutTime.setValue("${currentTimeHours}")
                myRefStatus.setValue(false)
            }
            override fun onCancelled(databaseError: DatabaseError) {
            }
        })
    }

}
