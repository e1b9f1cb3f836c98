/*
 * Shows a notification-settings screen inside a drawer layout. It has a master switch and four
 * category switches (procurement, HR, time now, TMMS), whose states are read from shared
 * preferences and written back to them. onCreate wires every switch listener before it assigns the
 * stored states, so any state change runs the listeners, which keep the on/off labels and
 * preference keys in step. Two Volley requests go through the AppSingleton queue at the same time.
 * One loads the profile photo. The other loads services, then scans the cached sign-in roles to
 * set global permission flags in ConstantValues, and those flags decide whether the procurement
 * and TMMS rows stay visible. Both requests take their credentials from the first AccountManager
 * account of the same account type.
 */
package com.obridex.sam.Activities.Profile

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Authentication.SingleSignInModel
import com.obridex.sam.Models.Profile.GetUserPhotoModel
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import kotlinx.android.synthetic.main.activity_user_control.*
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

/**
 * The sharedPreferences property used throughout is assigned in onCreate, before any switch
 * listener or request callback can run, because all of them read or write through it.
 */
class UserControl : BaseActivityForDrawer() {

    /**
     * Becomes true when the procurement switch turns on and false when it turns off. Both the
     * procurement listener and the master listener set it.
     */
    var iprDisabled = false
    /**
     * Becomes true when the master switch turns on and false when it turns off. Only the master
     * listener writes it.
     */
    var isAllDisabled = false
    /**
     * Mirrors the HR switch: true while it is on. Its own listener and the master listener set it.
     */
    var ishrDisabled = false
    /**
     * Mirrors the TMMS switch: true while it is on. Its own listener and the master listener set
     * it.
     */
    var istmsDisabled = false
    /**
     * Mirrors the time-now switch: true while it is on. Its own listener and the master listener
     * set it.
     */
    var istmDisabled = false
    /**
     * Builds the screen, starts both requests and then restores the switches. Only an isChecked
     * change made after setOnCheckedChangeListener updates the on/off labels and keys, so the
     * handle calls must stay above the assignments at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the service.
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // inflate the custom layout/view
        val customView = inflater.inflate(R.layout.activity_user_control, null, false)
        // Sets the process-wide default locale to English for any formatting that happens after
        // this point, not just on this screen.
        Locale.setDefault(Locale.ENGLISH)
        // Inserts the inflated content at child index 0 of the drawer layout. DrawerLayout treats
        // its first child as the main content view, so the drawer children stay above it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(customView,0)
        // Tablets are locked to sensor landscape, so either landscape direction is allowed. Phones
        // are locked to portrait.
        if (ConstantFunctions.isTablet(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // This must run before the handlers below, because their listeners can fire as soon as the
        // switches are assigned at the end of onCreate.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Forces AppCompat's night mode off for the app, whatever theme preference is stored.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ConstantFunctions.changeTopBottomColor(this)
        onBackArrowClick()
        handleAllSwitch()
        handleProcurementSwitch()
        handleHRSwitch()
        handleTimeNowSwitch()
        handleTmmsSwitch()
        onBottomMenuClick()
        fetchingServices()
        fetchingProfilePhotoData()
        // The four category flags are read before the master switch is assigned. If that
        // assignment changes sc_all, its listener overwrites all four category keys, and these
        // locals keep the values that were stored before.
        val isSwitchPRChecked = Prefs.getBooleanPrefDefaultTrue(sharedPreferences, Prefs.isProcurementNTEnabled)
        val isSwitchHRChecked = Prefs.getBooleanPrefDefaultTrue(sharedPreferences, Prefs.isHRNTEnabled)
        val isSwitchTimeNowChecked = Prefs.getBooleanPrefDefaultTrue(sharedPreferences, Prefs.isTimeNowNTEnabled)
        val isSwitchTMMSChecked = Prefs.getBooleanPrefDefaultTrue(sharedPreferences, Prefs.isTMMSNTEnabled)
        // The master switch goes first: turning it on also turns every category on, and the
        // assignments below then put back each category as stored.
        sc_all.isChecked = Prefs.getBooleanPrefNotification(sharedPreferences, Prefs.canReceiveNotificafications)
        // Example: the master is stored true and procurement false. Turning sc_all on sets every
        // category true and stores true. This line then turns procurement off, so its listener
        // shows the off label and stores false again.
        sc_procurement.isChecked = isSwitchPRChecked
        sc_switch_hr.isChecked = isSwitchHRChecked
        sc_switch_time_now.isChecked = isSwitchTimeNowChecked
        sc_switch_tmms.isChecked = isSwitchTMMSChecked
    }


    /**
     * The back arrow only closes this activity, returning to whatever sits below it on the back
     * stack.
     */
    private fun onBackArrowClick(){
        iv_back_arrow.setOnClickListener {
            finish()
        }
    }

    /**
     * The master switch cascades its state to all four category switches and writes all six
     * preference keys. Setting a category's isChecked fires that category's own listener only when
     * its state actually changes. When a category already holds the new state, only the explicit
     * writes below update its key, so they still matter.
     */
    fun handleAllSwitch(){
        sc_all.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                tv_off_all.visibility = View.GONE
                tv_on_all.visibility = View.VISIBLE

                tv_off_procurement.visibility=View.GONE
                tv_on_procurement.visibility=View.VISIBLE
                sc_procurement.isChecked = true

                tv_off_hr.visibility = View.GONE
                tv_on_hr.visibility = View.VISIBLE
                sc_switch_hr.isChecked = true

                tv_off_time_now.visibility = View.GONE
                tv_on_time_now.visibility = View.VISIBLE
                sc_switch_time_now.isChecked = true

                tv_off_tmms.visibility = View.GONE
                tv_on_tmms.visibility = View.VISIBLE
                sc_switch_tmms.isChecked = true

                // canReceiveNotificafications and isAllNTEnabled both hold the master state.
                // onCreate restores sc_all from canReceiveNotificafications.
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.canReceiveNotificafications, true)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isAllNTEnabled, true)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isProcurementNTEnabled, true)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isHRNTEnabled, true)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTimeNowNTEnabled, true)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTMMSNTEnabled, true)
                // These flags follow the same convention as the category listeners: true means the
                // matching switch is on.
                isAllDisabled = true
                iprDisabled = true
                ishrDisabled = true
                istmDisabled = true
                istmsDisabled = true
            }
            else{
                // Turning the master off forces every category off and stores false for all of
                // them. On the next launch every switch shows off until the user turns categories
                // back on one by one.
                tv_off_all.visibility = View.VISIBLE
                tv_on_all.visibility = View.GONE

                tv_off_procurement.visibility=View.VISIBLE
                tv_on_procurement.visibility=View.GONE
                sc_procurement.isChecked = false

                tv_off_hr.visibility = View.VISIBLE
                tv_on_hr.visibility = View.GONE
                sc_switch_hr.isChecked = false

                tv_off_time_now.visibility = View.VISIBLE
                tv_on_time_now.visibility = View.GONE
                sc_switch_time_now.isChecked = false

                tv_off_tmms.visibility = View.VISIBLE
                tv_on_tmms.visibility = View.GONE
                sc_switch_tmms.isChecked = false

                Prefs.StoreBooleanPref(sharedPreferences, Prefs.canReceiveNotificafications, false)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isAllNTEnabled, false)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isProcurementNTEnabled, false)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isHRNTEnabled, false)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTimeNowNTEnabled, false)
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTMMSNTEnabled, false)
                isAllDisabled = false
                iprDisabled = false
                ishrDisabled = false
                istmDisabled = false
                istmsDisabled = false
            }
        }
    }

    /**
     * The procurement switch toggles its on/off labels, saves isProcurementNTEnabled and copies
     * its state into iprDisabled. It never touches sc_all, so the master can stay on while this
     * category is off.
     */
    fun handleProcurementSwitch(){
        sc_procurement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
            {
                tv_off_procurement.visibility=View.GONE
                tv_on_procurement.visibility=View.VISIBLE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isProcurementNTEnabled, true)
                iprDisabled = true
            }
            else
            {
                tv_off_procurement.visibility=View.VISIBLE
                tv_on_procurement.visibility=View.GONE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isProcurementNTEnabled, false)
                iprDisabled = false
            }
        }
    }

    /**
     * Same pattern as the procurement handler, for HR: it writes isHRNTEnabled and ishrDisabled
     * and leaves the master switch alone.
     */
    fun handleHRSwitch(){
        sc_switch_hr.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
            {
                tv_off_hr.visibility=View.GONE
                tv_on_hr.visibility=View.VISIBLE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isHRNTEnabled, true)
                ishrDisabled = true
            }
            else
            {
                tv_off_hr.visibility=View.VISIBLE
                tv_on_hr.visibility=View.GONE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isHRNTEnabled, false)
                ishrDisabled = false
            }
        }
    }

    /**
     * Same pattern for time now: it writes isTimeNowNTEnabled and istmDisabled and leaves the
     * master switch alone.
     */
    fun handleTimeNowSwitch(){
        sc_switch_time_now.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
            {
                tv_off_time_now.visibility=View.GONE
                tv_on_time_now.visibility=View.VISIBLE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTimeNowNTEnabled, true)
                istmDisabled = true
            }
            else
            {
                tv_off_time_now.visibility=View.VISIBLE
                tv_on_time_now.visibility=View.GONE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTimeNowNTEnabled, false)
                istmDisabled = false
            }
        }
    }

    /**
     * Same pattern for TMMS: it writes isTMMSNTEnabled and istmsDisabled. fetchingServices may
     * later hide this row and store false for the key without changing this switch.
     */
    fun handleTmmsSwitch(){
        sc_switch_tmms.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
            {
                tv_off_tmms.visibility=View.GONE
                tv_on_tmms.visibility=View.VISIBLE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTMMSNTEnabled, true)
                istmsDisabled = true
            }
            else
            {
                tv_off_tmms.visibility=View.VISIBLE
                tv_on_tmms.visibility=View.GONE
                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTMMSNTEnabled, false)
                istmsDisabled = false
            }
        }
    }

    /**
     * Bottom bar. Home finishes this screen, services and notifications replace it with another
     * activity, and settings opens the drawer instead of navigating.
     */
    private fun onBottomMenuClick(){
        rl_menu_home.setOnClickListener {
            // The flag is a global in ConstantValues, so it stays set after this activity has
            // finished.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            this.finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        rl_menu_services.setOnClickListener {
            // Starts InboxSingleScreen with CLEAR_TOP and CLEAR_TASK combined by bitwise or and
            // the extra "screen" = 1, then finishes this screen.
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        rl_menu_notifications.setOnClickListener {
            // Same as the services entry, but opens Profile with "screen" = 2.
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)

        }

        rl_menu_settings.setOnClickListener {
            // Opens the navigation drawer from the start edge, which is the left side in
            // left-to-right layouts.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)

        }
    }


    /**
     * Loads the profile photo. It shows the loading overlay, POSTs a JSON body holding the user id
     * with three credential headers, and on a 200 status decodes the Base64 photo into iv_person.
     * Any exception thrown while building or queueing the request is caught and printed.
     */
    private fun fetchingProfilePhotoData() {
        try {
            // spin_kit and rl_bg together make up the loading overlay. fetchingServices shows and
            // hides the same views, so whichever response arrives first hides the overlay while
            // the other request may still be running.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url: String = APIURLS.GetUserPhoto

            // The null JSON argument leaves the body to the getBody override below, which is what
            // actually sends UserId.
            val stringRequest = object : JsonObjectRequest(Request.Method.POST, url, null, Response.Listener { response ->

                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE


                if (response != null) {
                    val serverResponse = response.toString()
                    // The substring check comes first, so get("StatusCode") is only called when
                    // the key text appears. The equality holds only for a numeric 200: a JSON
                    // string value "200" fails it.
                    if (serverResponse.contains("StatusCode") && JSONObject(response.toString()).get("StatusCode") == 200) {
                        val getUserPhotoModel = Gson().fromJson(
                            response.toString(),
                            GetUserPhotoModel.Base::class.java
                        )
                        // When result is null nothing happens and iv_person keeps its current
                        // image.
                        val result = getUserPhotoModel?.result
                        if (result != null) {
                            val decodedString: ByteArray =
                                Base64.decode(result.d?.photo, Base64.DEFAULT)
                            // decodeByteArray returns null for bytes it cannot decode as an image,
                            // and passing null to setImageBitmap clears iv_person.
                            val decodedByte =
                                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                            iv_person.setImageBitmap(decodedByte)

                        }
                    }
                }

            }, Response.ErrorListener {

            })
            {

                // Builds the headers from the first account of the given type. With no such
                // account the [0] index throws, the empty catch swallows it, and all three headers
                // go out as empty strings.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    val params: MutableMap<String, String> = HashMap()
                    val accountManager: AccountManager =
                        AccountManager.get(this@UserControl.getApplicationContext())
                    var etoken = ""
                    var xapitoken = ""
                    var email = ""

                    try {
                        val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                        etoken = accountManager.getUserData(account, ConstantValues.sfToken)
                        xapitoken = accountManager.getUserData(
                            account,
                            ConstantValues.xapiKey
                        )
                        email = accountManager.getUserData(account, ConstantValues.EAMIL)
                    } catch (e: Exception) {
                    }
                    params["X-AppApiKey"] = xapitoken.toString()
                    params[ConstantValues.Email] = email
                    params["Token"] = etoken.toString()
                    return params
                }


                // Serialises an object with a single UserId field as the request body. If the
                // account lookup fails, the id is still empty when it reaches removeLeadingZeros,
                // and the body is built from whatever that returns.
                override fun getBody(): ByteArray {

                    val jsonBody: JSONObject = JSONObject()
                    val accountManager: AccountManager =
                        AccountManager.get(this@UserControl.getApplicationContext())

                    var userID=""
                    try {
                        val accounts: Array<Account> = accountManager.getAccountsByType("com.obridex.sam")
                        userID = accountManager.getUserData(accounts[0], ConstantValues.userId)
                    } catch (e: java.lang.Exception) {
                    }
                    // Runs even when the lookup above failed, so the id always passes through
                    // ConstantFunctions before it is put in the body.
                    userID = ConstantFunctions.removeLeadingZeros(userID)
                    try {
                        jsonBody.put("UserId", userID)


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Kotlin's toByteArray encodes as UTF-8 by default.
                    return jsonBody.toString().toByteArray()
                }
            }
            // Volley policy: a 100,000 ms timeout, zero retries and a backoff multiplier of 1. A
            // slow server gets a single attempt lasting up to 100 seconds.
            stringRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1f))
            // Volley delivers responses on the main thread by default, which lets the listener
            // above change views directly.
            AppSingleton.getInstance(this)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fetches services with a GET that carries only the X-AppApiKey header. The parsed service
     * list is only checked for null. The real work is turning the cached roles into ConstantValues
     * permission flags and then showing or hiding the TMMS and procurement rows from those flags.
     */
    private fun fetchingServices(){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url: String = APIURLS.GetContent


            val stringRequest = object : StringRequest(Request.Method.GET, url, Response.Listener { response ->

                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE


                // A null body, or one without StatusCode anywhere in its text, leaves the flags
                // and rows untouched; only the overlay is hidden.
                val serverResponse = response?.toString()
                if (serverResponse != null && serverResponse.contains("StatusCode")) {
                    val servicesModel = Gson().fromJson(
                        response,
                        ServicesModel.Services::class.java
                    )

                    if (servicesModel.services!=null){
                        // Roles come from the sign-in response stored as a JSON string under
                        // Prefs.userRoles, not from this request. Gson returns null for a null
                        // string, so a missing entry or an empty list skips the scan.
                        val userRoles = Prefs.getStringPref(sharedPreferences, Prefs.userRoles)
                        val signInModel = Gson().fromJson(userRoles, SingleSignInModel.Base::class.java)
                        val getRolesListFromPref= signInModel?.roles?.d?.results
                        if (getRolesListFromPref!=null && getRolesListFromPref.isNotEmpty()){
                            // Each role is tested by substring, so a listed code matches anywhere
                            // inside the role name. This loop only ever sets flags to true and
                            // never clears them, and because they live in ConstantValues, values
                            // set by earlier runs stay.
                            for (i in getRolesListFromPref){
                                // In each else-if chain every branch sets the same flag, so branch
                                // order only decides which branch runs, not the result. Separate
                                // if blocks are checked on their own for every role.
                                if ((i.role?.contains("ZD_MM_DPR_") == true)){
                                    ConstantValues.canDisplayPR= true
                                }
                                else if ((i.role?.contains("ME53N") == true)){
                                    ConstantValues.canDisplayPR= true
                                }
                                else if ((i.role?.contains("ZD:MM_PR_DISP") == true)){
                                    ConstantValues.canDisplayPR= true
                                }

                                // Create permission for purchase requisitions. Any role matching
                                // one of these four codes sets canCreatePR.
                                if ((i.role?.contains("ZD_MM_CPR_") == true)){
                                    ConstantValues.canCreatePR= true
                                }
                                else if ((i.role?.contains("ME51N") == true)){
                                    ConstantValues.canCreatePR= true
                                }
                                else if ((i.role?.contains("MM_PR_CM_") == true)){
                                    ConstantValues.canCreatePR= true
                                }
                                else if ((i.role?.contains("ZD:MM_PR_CM") == true)){
                                    ConstantValues.canCreatePR= true
                                }

                                // Any of these codes grants requisition approval. Besides the
                                // global flag, the approval is also stored in preferences under
                                // Prefs.canApprovePR.
                                if ((i.role?.contains("ZD_MM_APR") == true)
                                    ||(i.role?.contains("ZD_MM_APPROVER1_T") == true)
                                    ||(i.role?.contains("ZSAP_UI2_MM_APRV_PR") == true)
                                    ||(i.role?.contains("ME54N") == true)
                                    ||(i.role?.contains("ZD:MM_PR_RELEASE") == true)
                                    ||(i.role?.contains("ME52N") == true)
                                ){
                                    ConstantValues.canApprovePR = true
                                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                                }

                                if ((i.role?.contains("ZSAP_UI2_MM_DPO") == true)){
                                    ConstantValues.canDisplayPO= true
                                }
                                else if ((i.role?.contains("ZD_MM_DPO") == true)){
                                    ConstantValues.canDisplayPO = true
                                }
                                else if ((i.role?.contains("ME23N") == true)){
                                    ConstantValues.canDisplayPO = true
                                }
                                else if ((i.role?.contains("ZD:MM_PO_DISP") == true)){
                                    ConstantValues.canDisplayPO = true
                                }

                                // Order approval also turns on order display and is stored under
                                // Prefs.canApprovePO. The display chain above is not needed to
                                // reach this block.
                                if ((i.role?.contains("ZD_MM_APO") == true)
                                    ||(i.role?.contains("ZD_MM_APPY") == true)
                                    ||(i.role?.contains("ZD_MM_APPZ") == true)
                                    ||(i.role?.contains("ZSAP_UI2_MM_APRV_PO") == true)
                                    ||(i.role?.contains("ZD_MM_PO_APPR1_T") == true)
                                    ||(i.role?.contains("ME29N") == true)
                                    ||(i.role?.contains("ZD:MM_PO_RELEASE") == true)
                                    ||(i.role?.contains("ME22N") == true)
                                ){
                                    ConstantValues.canDisplayPO = true
                                    ConstantValues.canApprovePO = true
                                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)

                                }

                                // Example: a role containing "ZD:MM_CONTRACTS_DISP_GBL" also
                                // contains "ZD:MM_CONTRACTS_DISP", so the fourth branch catches it
                                // and the fifth is never reached. canDisplayCO ends up true either
                                // way.
                                if ((i.role?.contains("ZSAP_UI2_MM_DPC") == true)){
                                    ConstantValues.canDisplayCO= true
                                }
                                else if ((i.role?.contains("ZD_MM_DC") == true)){
                                    ConstantValues.canDisplayCO = true
                                }
                                else if ((i.role?.contains("ME33K") == true)){
                                    ConstantValues.canDisplayCO = true
                                }
                                else if ((i.role?.contains("ZD:MM_CONTRACTS_DISP") == true)){
                                    ConstantValues.canDisplayCO = true
                                }
                                else if ((i.role?.contains("ZD:MM_CONTRACTS_DISP_GBL") == true)){
                                    ConstantValues.canDisplayCO = true
                                }

                                // Contract approval also sets contract display and stores the
                                // approval under Prefs.canApproveCO.
                                if ((i.role?.contains("ZD_MM_APC=") == true)
                                    ||(i.role?.contains("ZD_MM_APC=") == true)
                                    ||(i.role?.contains("ZSAP_UI2_MM_APRV_PC") == true)
                                    ||(i.role?.contains("ZD_MM_CO_APPR1_T") == true)
                                    ||(i.role?.contains("ME35K") == true)
                                    ||(i.role?.contains("ME32K") == true)
                                    ||(i.role?.contains("ZD:MM_CONTRACTS_RELEASE") == true)
                                    ||(i.role?.contains("ZD:MM_CONTRACTS_RELEASE_GLOBAL") == true)
                                    ||(i.role?.contains("ME32K") == true)
                                ){
                                    ConstantValues.canDisplayCO = true
                                    ConstantValues.canApproveCO = true
                                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)

                                }

                                // Display-only chain for goods receipts. A match here grants no
                                // generation rights by itself.
                                if ((i.role?.contains("ZD_MM_DGRN") == true)){
                                    ConstantValues.canDisplayGRN= true
                                }
                                else if ((i.role?.contains("MIGO") == true)){
                                    ConstantValues.canDisplayGRN = true
                                }
                                else if ((i.role?.contains("ZD:MM_GRN_SES") == true)){
                                    ConstantValues.canDisplayGRN = true
                                }
                                else if ((i.role?.contains("MM_GRN_SES_CM_") == true)){
                                    ConstantValues.canDisplayGRN = true
                                }

                                // Every branch of this chain grants all four GRN and SES flags.
                                // Example: a role "MIGO" sets canDisplayGRN in the chain above,
                                // then reaches the fourth branch here and also gets
                                // canGenerateGRN, canDisplaySES and canGenerateSES.
                                if ((i.role?.contains("ZD_MM_MIGO_") == true)){
                                    ConstantValues.canDisplayGRN= true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("ZD:GRN_SES_T") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("ZD_MM_CREATE_GRN") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("MIGO") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("ZD:MM_GRN_SES") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("MM_GRN_SES_CM_") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }

                                // Display-only chain for service entry sheets.
                                if ((i.role?.contains("ZD_MM_SES_1100") == true)){
                                    ConstantValues.canDisplaySES = true
                                }
                                else if ((i.role?.contains("ML81N") == true)){
                                    ConstantValues.canDisplaySES = true
                                }
                                else if ((i.role?.contains("ZD:MM_GRN_SES") == true)){
                                    ConstantValues.canDisplaySES = true
                                }
                                else if ((i.role?.contains("MM_GRN_SES_CM_") == true)){
                                    ConstantValues.canDisplaySES = true
                                }

                                // SES approval is matched against a code held in ConstantValues
                                // rather than a literal. It is the only place in this loop that
                                // sets canApproveSES.
                                if ((i.role?.contains(ConstantValues.ZD_MM_APPR_SES_1100) == true)){
                                    ConstantValues.canApproveSES = true
                                }

                                // A second chain that grants all four GRN and SES flags. Here
                                // "ML81N" also grants generation, while in the display chain above
                                // it grants SES display only.
                                if ((i.role?.contains("ZD_MM_SES_") == true)){
                                    ConstantValues.canDisplayGRN= true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("ZD:GRN_SES_T") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("ML81N") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("ZD:MM_GRN_SES") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                                else if ((i.role?.contains("MM_GRN_SES_CM_") == true)){
                                    ConstantValues.canDisplayGRN = true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }

                                // A role containing "*" turns on the display, create and approve
                                // flags listed here and stores all three approval keys in
                                // preferences.
                                if ((i.role?.contains("*") == true)){
                                    ConstantValues.canDisplayPR= true
                                    ConstantValues.canCreatePR= true
                                    ConstantValues.canApprovePR = true
                                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                                    ConstantValues.canDisplayPO= true
                                    ConstantValues.canApprovePO = true
                                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)
                                    ConstantValues.canDisplayCO= true
                                    ConstantValues.canApproveCO = true
                                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                                    ConstantValues.canDisplayGRN= true
                                    ConstantValues.canGenerateGRN = true
                                    ConstantValues.canDisplaySES = true
                                    ConstantValues.canGenerateSES = true
                                }
                            }
                        }
                        // isCHApprover is read from ConstantValues and is not set in this method.
                        // When it is false, the TMMS row is hidden and its key stored false, but
                        // sc_switch_tmms keeps the state onCreate gave it.
                        if (!ConstantValues.isCHApprover){
                            rl_nt_tms.visibility = View.GONE
                            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isTMMSNTEnabled, false)

                        }
                        // The procurement row stays visible only if at least one of these eight
                        // flags is true. Example: a user whose only role contains "ME23N" gets
                        // just canDisplayPO, which is not in this test, so the row and l2 are
                        // hidden and the key is stored false.
                        if (!ConstantValues.canCreatePR && !ConstantValues.canDisplayPR && !ConstantValues.canApprovePR && !
                            ConstantValues.canApprovePO && !
                            ConstantValues.canDisplayCO && !
                            ConstantValues.canGenerateGRN && !
                            ConstantValues.canGenerateSES && !
                            ConstantValues.canApproveSES){
                            rl_nt_pr.visibility = View.GONE
                            l2.visibility = View.GONE
                            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isProcurementNTEnabled, false)
                        }
                        else{
                            // Stores true for the procurement key every time this branch runs. The
                            // switch is not reassigned here, so its checked state stays as
                            // onCreate left it.
                            rl_nt_pr.visibility = View.VISIBLE
                            l2.visibility = View.VISIBLE
                            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isProcurementNTEnabled, true)
                        }
                    }

                }


            }, Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                // Errors are only logged. The overlay is hidden, and the rows keep the visibility
                // they already had.
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            })
            {

                // Sends only the API key header. The outer catch covers a missing account (index 0
                // of an empty array) and the inner one a failing getUserData; either way the
                // header goes out as an empty string.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    val params: MutableMap<String, String> = HashMap()
                    val accountManager: AccountManager = AccountManager.get(this@UserControl)

                    var xapiToken = ""
                    try {
                        val account = accountManager.getAccountsByType("com.obridex.sam")[0]

                        try {
                            xapiToken = accountManager.getUserData(account, ConstantValues.xapiKey)
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }

                    params["X-AppApiKey"] = xapiToken.toString()
                    return params
                }
            }
            // Same policy as the photo request: one attempt with a timeout of up to 100 seconds.
            stringRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1f))

            // Queued using the application context, whereas the photo request passes the activity
            // to AppSingleton.getInstance.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
