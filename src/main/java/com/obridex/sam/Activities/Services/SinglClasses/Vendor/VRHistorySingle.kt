/*
 * Loads the list of approved vendor registrations from the server with Volley and shows it in a
 * RecyclerView inside the drawer layout inherited from BaseActivityForDrawer. onCreate wires the
 * views in a fixed order, and then a posted call on the SwipeRefreshLayout starts the first fetch.
 * Each successful response replaces the adapter, and tapping a row copies every field of that
 * registration into an Intent for VendarApprovedHistory. The global
 * ConstantValues.REQUEST_CODE_ACTIVITYS flag is shared with other screens: the home button sets
 * it, and onResume finishes this screen whenever the flag is true.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Vendor

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Activities.Services.VendarRegistration.VendarApprovedHistory
import com.obridex.sam.Adapters.ServicesAdapters.VendarRegistration.VRCompanyListAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.Services.VRDataModel.VRCompaniesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject
import java.util.Locale

/**
 * The activity is its own SwipeRefreshLayout listener, so every pull-down gesture goes to
 * onRefresh and starts a new network load.
 */
@Suppress("NAME_SHADOWING")
class VRHistorySingle : BaseActivityForDrawer(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both values are read from the first account of the app's account type in onCreate. They are
     * lateinit, so reading one whose assignment failed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var TOKEN: String
    lateinit var sessionID: String

    private var mDataList: ArrayList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()


    /**
     * The content is inflated without a parent and then added to the inherited DrawerLayout at
     * index 0. DrawerLayout treats its first child as the main content and later children as
     * drawers, so the order matters.
     */
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityScreen = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams") val contentView = activityScreen.inflate(R.layout.activity_vrhistory_single, null, false)
        // This changes the default locale for the whole process, not only for this screen, so
        // later formatting anywhere in the app also uses English.
        Locale.setDefault(Locale.ENGLISH)
        val drawerLayout = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        drawerLayout.addView(contentView, 0)
        // sharedPreferences must be assigned here, before profilePic reads it with the non-null
        // assertion further down in onCreate.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)

        // Tablets rotate between both landscape orientations by sensor, and phones are locked to
        // portrait.
        if (ConstantFunctions.isTablet(this@VRHistorySingle)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val am = AccountManager.get(applicationContext)
        // If no account of this type exists, accounts[0] throws and the catch block leaves TOKEN
        // and sessionID unassigned. The screen still continues to load.
        try {
            val accounts = am.getAccountsByType("com.obridex.sam")
            sessionID = am.getUserData(accounts[0], ConstantValues.sessionId)
            TOKEN = am.getUserData(accounts[0], ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        // init must attach the layout manager before swipListLoader's posted fetch can set an
        // adapter on the same RecyclerView.
        init()
        backArrowClick()
        swipListLoader()
        profilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this@VRHistorySingle)
    }

    /**
     * Whenever this screen comes back to the foreground, it checks the shared flag that the home
     * button sets.
     */
    override fun onResume() {
        super.onResume()
        // While the flag stays true, every screen that checks it in onResume finishes itself, so
        // the back stack unwinds to home. Nothing in this class sets the flag back to false.
        if (ConstantValues.REQUEST_CODE_ACTIVITYS) {
            finish()
        }
    }

    /**
     * The list uses a vertical layout that is not reversed, so the first item of the list passed
     * to the adapter appears at the top.
     */
    private fun init() {
        val mLayoutManager = LinearLayoutManager(this@VRHistorySingle, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_vr_add).layoutManager = mLayoutManager
    }

    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener { finish() }
    }

    /**
     * A pull-down gesture reruns the whole setup and fetch path. Registering the listener again is
     * harmless because setOnRefreshListener replaces the previous one.
     */
    override fun onRefresh() {
        swipListLoader()
    }

    /**
     * post defers the work until the view is attached and laid out. This lets the refresh
     * indicator appear during the first automatic load as well as after a manual pull.
     */
    private fun swipListLoader() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).setColorSchemeResources(
                R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).post {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = true
            gettingCompanyListData()
        }
    }

    /**
     * The loading spinner, the background overlay and the refresh indicator are shown before the
     * request is queued. Both the success and the error callbacks hide all three again.
     */
    private fun gettingCompanyListData() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = true
            // The request is a GET with no body to the vendor registration base URL plus the
            // endpoint name.
            val url: String = APIURLS.VendorRegistration + "GetApprovedRegistrations"

            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.GET, url, null, Response.Listener { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = false
                // The body is handled only if its text contains StatusCode. Otherwise the loaders
                // are hidden and nothing else happens, so the current list stays on screen.
                val includesStatusCode = response != null && response.toString().contains("StatusCode")
                if (includesStatusCode) {
                    val jsonObject = JSONObject(response.toString())
                    // get returns Any, which is compared with the Int 200 through equals.
                    // JSONObject parses an integer 200 as Integer, so that matches; a quoted "200"
                    // does not match and takes the error branch.
                    if (jsonObject.get("StatusCode") == 200) {
                        val companiesData = Gson().fromJson(response.toString(), VRCompaniesModel.Base::class.java)
                        // The result is shown in reverse server order, so a response of A, B, C is
                        // listed as C, B, A. A null result skips settingAdapter and keeps the
                        // previous list.
                        companiesData?.result?.let { settingAdapter(it.reversed()) }
                    } else {
                        // On the error path, a body containing message is parsed as ErrorModel. If
                        // its result is null, the server's ErrorMessage is shown, or a fixed
                        // access message when the text mentions "One or more errors occurred". If
                        // the result is present, its nested message value is shown, and nothing is
                        // shown when that value is null.
                        val errorMessage: Any = jsonObject.get("ErrorMessage") ?: ""
                        val contains = response.toString().contains("message")
                        if (contains) {
                            val error = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                            if (error.result == null) {
                                if (errorMessage.toString().contains("One or more errors occurred", ignoreCase = true)) {
                                    ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", this@VRHistorySingle)
                                } else {
                                    ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), this@VRHistorySingle)
                                }
                            } else {
                                val errormessage = error.result?.error?.message?.value
                                if (errormessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(errormessage, this@VRHistorySingle)
                                }
                            }
                        } else {
                            // If the body has no message key, the top-level ErrorMessage is shown
                            // as text.
                            ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), this@VRHistorySingle)
                        }
                    }
                }
            }, Response.ErrorListener {
                // Error handling
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                // The ErrorListener handles connection failures, timeouts and non-2xx HTTP
                // statuses. It shows the exception message, or the exception's toString when that
                // message is null.
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = false
                ConstantFunctions.showLoginErrorDialog(it.message ?: it.toString(), this@VRHistorySingle)
            })
            {
                // Each request sends the API key from the account's user data as the X-AppApiKey
                // header. If there is no account, the key is an empty string. This request adds no
                // session or CSRF header.
                override fun getHeaders(): Map<String, String>? {
                    val params: MutableMap<String, String> = HashMap()
                    val token: String
                    if (this@VRHistorySingle != null) {
                        val am = AccountManager.get(applicationContext)
                        var apiKey: String
                        apiKey = try {
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            am.getUserData(accounts[0], ConstantValues.xapiKey)
                        } catch (e: Exception) {
                            ""
                        }
                        token = apiKey.toString()
                        params["X-AppApiKey"] = token
                    }
                    return params
                }
            }
            // The timeout is 100000 ms, which is 100 seconds, with zero retries. With no retries,
            // the backoff multiplier of 1.0 has no effect.
            jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(100000,
                    0, 1.0f))
            // The request is added to the app-wide singleton queue. Volley delivers the listeners
            // on the main thread, which is why they can update views directly.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * A new adapter is built on each load. The click handler looks up the tapped row by position
     * in dataList, so it relies on the adapter showing exactly this list in this order (the
     * reversed server result).
     */
    private fun settingAdapter(dataList: List<VRCompaniesModel.Results>?) {
        try {
            val mAdapter = VRCompanyListAdapter(this@VRHistorySingle, dataList, object : CustomListItemClick {
                    override fun onSingleItemClick(view: View?, position: Int) {
                        // If the row's registration is null, the tap is ignored and no screen
                        // opens.
                        val results = dataList!![position]
                        val registration = results?.getRegistration()
                        if(registration !=null) {
                            val intent = Intent(this@VRHistorySingle, VendarApprovedHistory::class.java)
                            // The keys "Id", "Currency" and "InternetAddress" are string literals,
                            // while all other keys come from ConstantValues. VendarApprovedHistory
                            // must read its extras with exactly these same keys.
                            intent.putExtra("Id", registration.getId())
                            intent.putExtra(ConstantValues.Name, registration.getName())
                            intent.putExtra(ConstantValues.Email, registration.getEmail())
                            intent.putExtra(ConstantValues.PassCode, registration.getPassCode())
                            intent.putExtra(ConstantValues.Organization, registration.getOrganization())
                            intent.putExtra(ConstantValues.Location, registration.getLocation())
                            intent.putExtra(ConstantValues.OrganizationSector, registration.getOrganizationSector())
                            intent.putExtra(ConstantValues.CompanyName, registration.getCompanyName())
                            intent.putExtra(ConstantValues.LanguagePreference, registration.getLanguageText())
                            intent.putExtra(ConstantValues.TradeLicense, registration.getTradeLicense())
                            intent.putExtra(ConstantValues.IssueDate, registration.getIssueDate())
                            intent.putExtra(ConstantValues.ExpiryDate, registration.getExpiryDate())
                            intent.putExtra(ConstantValues.PrimaryEmail, registration.getPrimaryEmail())
                            intent.putExtra(ConstantValues.SecondaryEmail, registration.getSecondaryEmail())
                            intent.putExtra(ConstantValues.Telephone, registration.getTelephone())
                            intent.putExtra("Currency", registration.getCurrency())
                            intent.putExtra("InternetAddress", registration.getInternetAddress())
                            intent.putExtra(ConstantValues.StringernetAddress, registration.getStringernetAddress())
                            intent.putExtra(ConstantValues.YearsOperateInUAE, registration.getYearsOperateInUAE())
                            intent.putExtra(ConstantValues.CountryRegion, registration.getCountryRegionText())
                            intent.putExtra(ConstantValues.City, registration.getCityText())
                            intent.putExtra(ConstantValues.ZipCode, registration.getZipCode())
                            intent.putExtra(ConstantValues.Street, registration.getStreet())
                            intent.putExtra(ConstantValues.StreetNo, registration.getStreetNo())
                            intent.putExtra(ConstantValues.Building, registration.getBuilding())
                            intent.putExtra(ConstantValues.FirstName, registration.getFirstName())
                            intent.putExtra(ConstantValues.LastName, registration.getLastName())
                            intent.putExtra(ConstantValues.JobTitle, registration.getJobTitle())
                            intent.putExtra(ConstantValues.OtherJobTitle, registration.getOtherJobTitle())
                            intent.putExtra(ConstantValues.PrimaryContactNumber, registration.getPrimaryContactNumber())
                            intent.putExtra(ConstantValues.SecondaryContactNumber, registration.getSecondaryContactNumber())
                            intent.putExtra(ConstantValues.ContactPersonPrimaryEmail, registration.getContactPersonPrimaryEmail())
                            intent.putExtra(ConstantValues.ContactPersonSecondaryEmail, registration.getContactPersonSecondaryEmail())
                            intent.putExtra(ConstantValues.BankName, registration.getBankName())
                            intent.putExtra(ConstantValues.BankCountry, registration.getBankCountry())
                            intent.putExtra(ConstantValues.BankKey, registration.getBankKey())
                            intent.putExtra(ConstantValues.BankAccount, registration.getBankAccount())
                            intent.putExtra(ConstantValues.IBAN, registration.getIBAN())
                            intent.putExtra(ConstantValues.VATTRN, registration.getVATTRN())
                            intent.putExtra(ConstantValues.PaymentMethod, registration.getPaymentMethodText())
                            intent.putExtra(ConstantValues.PaymentCurrency, registration.getPaymentCurrency())
                            intent.putExtra(ConstantValues.PaymentTerms, registration.getPaymentTerms())
                            intent.putExtra(ConstantValues.ProcurementCategory, registration.getProcurementCategory())
                            intent.putExtra(ConstantValues.DateTime, registration.getDateTime())
                            // All seven approval flags and all seven rejection reasons are passed,
                            // so the detail screen gets the registration's full approval state.
                            intent.putExtra(ConstantValues.IsApprovedStep1, registration.getIsApprovedStep1())
                            intent.putExtra(ConstantValues.IsApprovedStep1, registration.getIsApprovedStep1())
                            intent.putExtra(ConstantValues.IsApprovedStep2, registration.getIsApprovedStep2())
                            intent.putExtra(ConstantValues.IsApprovedStep3, registration.getIsApprovedStep3())
                            intent.putExtra(ConstantValues.IsApprovedStep4, registration.getIsApprovedStep4())
                            intent.putExtra(ConstantValues.IsApprovedStep5, registration.getIsApprovedStep5())
                            intent.putExtra(ConstantValues.IsApprovedStep6, registration.getIsApprovedStep6())
                            intent.putExtra(ConstantValues.IsApprovedStep7, registration.getIsApprovedStep7())
                            intent.putExtra(ConstantValues.Step1RejectReason, registration.getStep1RejectReason())
                            intent.putExtra(ConstantValues.Step2RejectReason, registration.getStep2RejectReason())
                            intent.putExtra(ConstantValues.Step3RejectReason, registration.getStep3RejectReason())
                            intent.putExtra(ConstantValues.Step4RejectReason, registration.getStep4RejectReason())
                            intent.putExtra(ConstantValues.Step5RejectReason, registration.getStep5RejectReason())
                            intent.putExtra(ConstantValues.Step6RejectReason, registration.getStep6RejectReason())
                            intent.putExtra(ConstantValues.Step7RejectReason, registration.getStep7RejectReason())
                            intent.putExtra(ConstantValues.OwnerName, registration.getOwnerName())
                            intent.putExtra(ConstantValues.OwnerEmail, registration.getOwnerEmail())
                            intent.putExtra(ConstantValues.OwnerMobile, registration.getOwnerMobile())
                            intent.putExtra(ConstantValues.ClientReferenceName, registration.getClientReferenceName())
                            intent.putExtra(ConstantValues.ClientReferenceEmail, registration.getClientReferenceEmail())
                            intent.putExtra(ConstantValues.ClientReferenceMobile, registration.getClientReferenceMobile())
                            // The detail screen opens on top of this one, and this list stays in
                            // the back stack.
                            startActivity(intent)
                        }
                    }

                    override fun onLongSingleItemClick(view: View?, position: Int) {}
                    override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>?) {}

            })
            // Setting a new adapter makes the RecyclerView drop the views from the previous load.
            findViewById<RecyclerView>(R.id.rc_vr_add).adapter = mAdapter
            mAdapter.notifyDataSetChanged()
            // The loaders are hidden here as well, so they end up hidden after a successful render
            // no matter which caller reached this point.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = false

        } catch (e: Exception) {
            // If building or attaching the adapter throws, the stack trace is printed and the
            // previous list stays visible.
            e.printStackTrace()
        }
    }

    /**
     * The profile image is stored in preferences as a Base64 string. A non-empty value is shown as
     * the decoded bitmap, and an empty or null value shows the default person drawable.
     */
    private fun profilePic() {
        val profilePic = Prefs.getStringPref(sharedPreferences!!, Prefs.profileImage)
        val decodedString = Base64.decode(profilePic, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (profilePic != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (profilePic.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
        } else findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
    }

    /**
     * The QR card opens the QR profile screen on top without finishing this one, so Back returns
     * here.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this@VRHistorySingle, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Home sets the shared flag before finishing, so each screen below that checks it in onResume
     * also closes. Services and notifications open their screens with the "screen" extra set to 1
     * or 2 and finish this one.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)

        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // The settings button opens the inherited navigation drawer from the start edge instead of
        // starting a new screen.
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener { findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START) }
    }

}
