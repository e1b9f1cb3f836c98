/*
 * Shows the signed-in user a pull-to-refresh list of vendor registrations and opens the
 * approve-or-reject screen for the one tapped. onCreate reads the session values from the device
 * account, wires the views, and posts the first load. gettingCompanyListData makes one GET request
 * and, on a 200 status, hands the parsed results in reverse order to settingAdapter.
 * settingAdapter builds the adapter, and its click callback copies every field of the chosen
 * registration into Intent extras. The shared flag ConstantValues.REQUEST_CODE_ACTIVITYS connects
 * the home button to onResume, so that setting it makes this screen finish when it resumes.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Vendor

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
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
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Activities.Services.VendarRegistration.VRAprroveOrReject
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

import java.util.Locale

import org.json.JSONObject

/**
 * Also acts as its own SwipeRefreshLayout listener: the swipe container calls onRefresh, which
 * starts another load.
 */
class VRApproveSingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only when the account lookup in onCreate succeeds and never read in this file. If no
     * account exists they stay uninitialized, and any read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionID: String
    lateinit var TOKEN: String

    private var mDataList: ArrayList<HashMap<String, String>> = ArrayList()

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against a container before it is added to the drawer.
        val inflater = this
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.activity_vrapprove_single, null, false)
        // Changes the default locale for the whole process, not just this screen, so later
        // formatting anywhere in the app uses English rules.
        Locale.setDefault(Locale.ENGLISH)
        // Inserting at index 0 puts this screen's content before the drawer's other children,
        // which keeps it as the main content beneath any drawer panel.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        // Must be assigned before profilePic runs at the end of onCreate, because that method
        // reads the stored image through this field.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val accountManager: AccountManager =
            AccountManager.get(applicationContext)
        try {
            // Takes the first account of the app's type. With no such account, the [0] index
            // throws and the empty catch leaves both session fields unset.
            val account: Account = accountManager.getAccountsByType("com.obridex.sam")[0]
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {

        }

        // Order matters: init attaches the layout manager before swipListLoader posts the fetch,
        // so the RecyclerView has a layout manager by the time the adapter is set.
        init()
        backArrowClick()
        swipListLoader()
        profilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this@VRApproveSingle)
    }

    override fun onResume() {
        super.onResume()
        // The home button (onBottomMenuClick) sets this flag. Any screen that checks it in
        // onResume, as this one does, finishes on returning to the foreground. This activity never
        // clears the flag.
        if (ConstantValues.REQUEST_CODE_ACTIVITYS) {
            finish()
        }
    }

    private fun init() {

        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.vendor_approval)

        // Vertical, not reversed. Newest-first ordering comes from the reversed() call on the
        // data, not from the layout manager.
        val layout_manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_vr_add).layoutManager = layout_manager

    }

    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }

    /**
     * Called by the swipe gesture. It re-registers the listener and colors on every refresh before
     * posting a new load.
     */
    override fun onRefresh() {
        swipListLoader()
    }

    private fun swipListLoader() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // Posting delays the spinner and the fetch until the view has been attached and laid out,
        // so the refresh indicator actually appears when the screen first opens.
        findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).post {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = true

            gettingCompanyListData()
        }
    }

    private fun gettingCompanyListData() {
        try {
            // The spinner, the overlay and the refresh indicator are all shown here. Both the
            // success and error listeners hide all three.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = true

            var url: String =
                APIURLS.VendorRegistration+"Registrations"

            // An anonymous subclass is used only so that getHeaders can be overridden. No body is
            // sent because the request is a GET with a null JSON payload.
            val postRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.GET, url, null,
                Response.Listener { response ->

                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    // Volley delivers listener callbacks on the main thread, so these view updates
                    // are made directly.
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = false
                    if (response != null) {
                        // A plain substring test on the whole response text. A reply without
                        // "StatusCode" anywhere is dropped silently, with the loaders already
                        // hidden.
                        if (response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            // Compares the raw parsed value to the Int 200, so it holds only when
                            // the JSON holds the number 200. For example, {"StatusCode":200,...}
                            // passes, while {"StatusCode":"200"} goes to the error branch.
                            if (jsonObject.get("StatusCode") == 200) {

                                // The same response text is parsed twice: once by JSONObject for
                                // the status, then by Gson into the typed model.
                                val companiesData = Gson().fromJson(
                                    response.toString(),
                                    VRCompaniesModel.Base::class.java
                                )

                                // The list is reversed before display. For example, results [A, B,
                                // C] show as C, B, A, and a tap at position 0 refers to C, because
                                // the click handler indexes into this reversed list. A null result
                                // skips the adapter update entirely.
                                companiesData?.result?.let { settingAdapter(it.reversed()) }
                            } else {
                                var ErrorMessage: Any = ""
                                // The top-level ErrorMessage feeds every dialog in this branch
                                // except the one built from the nested result error.
                                ErrorMessage = jsonObject.get("ErrorMessage") ?: ""


                                // Case-sensitive, so the "ErrorMessage" key alone does not match.
                                // Only a lowercase "message" somewhere in the text sends the
                                // response through ErrorModel parsing.
                                if (response.toString().contains("message")) {
                                    val getErrorModel = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (getErrorModel.result == null) {
                                        // Swaps this generic server phrase for an access message.
                                        // Any other ErrorMessage text is shown as it is.
                                        if (ErrorMessage.toString().contains("One or more errors occurred", ignoreCase = true)) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                "You Don’t have access please contact Administrator",
                                                this
                                            )
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                ErrorMessage.toString(),
                                                this
                                            )
                                        }
                                    } else {
                                        val strError1 =
                                            getErrorModel.result?.error?.message?.value
                                        // If the nested message value is absent, this path shows
                                        // no dialog at all.
                                        if (strError1 != null) {
                                            ConstantFunctions.showLoginErrorDialog(strError1, this)
                                        }
                                    }
                                } else {
                                    ConstantFunctions.showLoginErrorDialog(
                                        ErrorMessage.toString(),
                                        this
                                    )
                                }
                            }

                        }
                    }
                },
                Response.ErrorListener { error ->

                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = false
                    // Falls back to the error's toString() when it has no message, so a failure
                    // without text still shows a non-empty dialog.
                    ConstantFunctions.showLoginErrorDialog(
                        error?.message ?: error.toString(),
                        this
                    )
                }) {

                // Volley calls this when it needs the request headers. The API key is read from
                // the account's user data at that point instead of being cached from onCreate.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    val accountManager: AccountManager =
                        AccountManager.get(applicationContext)
                    var apiKeyDynamic = ""
                    try {
                        val account: Account = accountManager.getAccountsByType("com.obridex.sam")[0]
                        // With no account, the [0] index throws and the header is sent with an
                        // empty key.
                        apiKeyDynamic = accountManager.getUserData(account, ConstantValues.xapiKey)
                    } catch (e: Exception) {

                    }

                    headers.put("X-AppApiKey", apiKeyDynamic.toString())
                    return headers
                }
            }
            // One attempt with no retries, waiting up to 100000 ms (100 seconds) for a reply. The
            // multiplier of 1.0 would leave the timeout unchanged on a retry, but none is made.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )

            // Add the request to the RequestQueue.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(postRequest)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * dataList is the reversed list from the response handler. The adapter's positions and the
     * click handler both index into this same list, so they stay aligned.
     */
    private fun settingAdapter(dataList: List<VRCompaniesModel.Results>) {

        try {
            val adapter =
                VRCompanyListAdapter(this, dataList, object : CustomListItemClick {
                    override fun onSingleItemClick(viewId: View?, position: Int) {
                      // A row whose registration is null ignores the tap.
                      val registration=dataList[position]?.registration
                        if (registration!=null)
                        {

                            // Each registration field travels as its own extra. Most keys come
                            // from ConstantValues, but "Id", "Currency" and "InternetAddress" are
                            // literal strings that the receiving screen must use exactly.
                            val intent = Intent(this@VRApproveSingle, VRAprroveOrReject::class.java)
                            intent.putExtra("Id", registration.id)
                            intent.putExtra(ConstantValues.Name, registration.name)
                            intent.putExtra(ConstantValues.Email, registration.email)
                            intent.putExtra(ConstantValues.PassCode, registration.passCode)
                            intent.putExtra(ConstantValues.Organization, registration.organization)
                            intent.putExtra(ConstantValues.Location, registration.location)
                            intent.putExtra(ConstantValues.OrganizationSector, registration.organizationSector)
                            intent.putExtra(ConstantValues.CompanyName, registration.companyName)
                            // The display-text variant (languageText) is passed under the
                            // LanguagePreference key. CountryRegion and PaymentMethod below do the
                            // same.
                            intent.putExtra(ConstantValues.LanguagePreference, registration.languageText)
                            intent.putExtra(ConstantValues.TradeLicense, registration.tradeLicense)
                            intent.putExtra(ConstantValues.IssueDate, registration.issueDate)
                            intent.putExtra(ConstantValues.ExpiryDate, registration.expiryDate)
                            intent.putExtra(ConstantValues.PrimaryEmail, registration.primaryEmail)
                            intent.putExtra(ConstantValues.SecondaryEmail, registration.secondaryEmail)
                            intent.putExtra(ConstantValues.Telephone, registration.telephone)
                            intent.putExtra("Currency", registration.currency)
                            intent.putExtra("InternetAddress", registration.internetAddress)
                            intent.putExtra(ConstantValues.StringernetAddress, registration.stringernetAddress)
                            intent.putExtra(ConstantValues.YearsOperateInUAE, registration.yearsOperateInUAE)
                            intent.putExtra(ConstantValues.CountryRegion, registration.countryRegionText)
                            intent.putExtra(ConstantValues.City, registration.city)
                            intent.putExtra(ConstantValues.ZipCode, registration.zipCode)
                            intent.putExtra(ConstantValues.Street, registration.street)
                            intent.putExtra(ConstantValues.StreetNo, registration.streetNo)
                            intent.putExtra(ConstantValues.Building, registration.building)
                            intent.putExtra(ConstantValues.FirstName, registration.firstName)
                            intent.putExtra(ConstantValues.LastName, registration.lastName)
                            intent.putExtra(ConstantValues.JobTitle, registration.jobTitle)
                            intent.putExtra(ConstantValues.OtherJobTitle, registration.otherJobTitle)
                            intent.putExtra(ConstantValues.PrimaryContactNumber, registration.primaryContactNumber)
                            intent.putExtra(ConstantValues.SecondaryContactNumber, registration.secondaryContactNumber)
                            intent.putExtra(ConstantValues.ContactPersonPrimaryEmail, registration.contactPersonPrimaryEmail)
                            intent.putExtra(ConstantValues.ContactPersonSecondaryEmail, registration.contactPersonSecondaryEmail)

                            intent.putExtra(ConstantValues.BankName, registration.bankName)
                            intent.putExtra(ConstantValues.BankCountry, registration.bankCountry)
                            intent.putExtra(ConstantValues.BankKey, registration.bankKey)
                            intent.putExtra(ConstantValues.BankAccount, registration.bankAccount)
                            intent.putExtra(ConstantValues.IBAN, registration.IBAN)
                            intent.putExtra(ConstantValues.VATTRN, registration.VATTRN)

                            intent.putExtra(ConstantValues.PaymentMethod, registration.paymentMethodText)
                            intent.putExtra(ConstantValues.PaymentCurrency, registration.paymentCurrency)
                            intent.putExtra(ConstantValues.PaymentTerms, registration.paymentTerms)

                            intent.putExtra(ConstantValues.ProcurementCategory, registration.procurementCategory)
                            intent.putExtra(ConstantValues.DateTime, registration.dateTime)

                            // Approval flags for steps 1 through 7, followed by each step's reject
                            // reason, so the next screen can show progress per step.
                            intent.putExtra(ConstantValues.IsApprovedStep1, registration.IsApprovedStep1)
                            intent.putExtra(ConstantValues.IsApprovedStep1, registration.IsApprovedStep1)
                            intent.putExtra(ConstantValues.IsApprovedStep2, registration.IsApprovedStep2)
                            intent.putExtra(ConstantValues.IsApprovedStep3, registration.IsApprovedStep3)
                            intent.putExtra(ConstantValues.IsApprovedStep4, registration.IsApprovedStep4)
                            intent.putExtra(ConstantValues.IsApprovedStep5, registration.IsApprovedStep5)
                            intent.putExtra(ConstantValues.IsApprovedStep6, registration.IsApprovedStep6)
                            intent.putExtra(ConstantValues.IsApprovedStep7, registration.IsApprovedStep7)

                            intent.putExtra(ConstantValues.Step1RejectReason, registration.step1RejectReason)
                            intent.putExtra(ConstantValues.Step2RejectReason, registration.step2RejectReason)
                            intent.putExtra(ConstantValues.Step3RejectReason, registration.step3RejectReason)
                            intent.putExtra(ConstantValues.Step4RejectReason, registration.step4RejectReason)
                            intent.putExtra(ConstantValues.Step5RejectReason, registration.step5RejectReason)
                            intent.putExtra(ConstantValues.Step6RejectReason, registration.step6RejectReason)
                            intent.putExtra(ConstantValues.Step7RejectReason, registration.step7RejectReason)

                            intent.putExtra(ConstantValues.OwnerName, registration.ownerName)
                            intent.putExtra(ConstantValues.OwnerEmail, registration.ownerEmail)
                            intent.putExtra(ConstantValues.OwnerMobile, registration.ownerMobile)
                            intent.putExtra(ConstantValues.ClientReferenceName, registration.clientReferenceName)
                            intent.putExtra(ConstantValues.ClientReferenceEmail, registration.clientReferenceEmail)
                            intent.putExtra(ConstantValues.ClientReferenceMobile, registration.clientReferenceMobile)

                            //Document

                            var docUrl=dataList[position]?.document?.files
                            // Added only when the document's files are present. The receiving
                            // screen must therefore handle the vrCompanyLogo extra being absent.
                            if (docUrl!=null)
                            {
                                intent.putExtra(ConstantValues.vrCompanyLogo,docUrl)
                            }

                            // Started on top of this screen without finishing it, so returning
                            // lands here. The list is not reloaded automatically on return.
                            startActivity(intent)
                        }







                    }

                    // Required by CustomListItemClick. A long press and the GRN variant do nothing
                    // on this screen.
                    override fun onLongSingleItemClick(view: View?, position: Int) {
                    }

                    override fun onSingleItemClickGRN(
                        viewId: View?,
                        position: Int,
                        listOfPOList: MutableList<POListByUserModel.Results>?
                    ) {
                    }

                })
            // A new adapter replaces the old one on every load, so a refresh drops any previous
            // adapter state.
            findViewById<RecyclerView>(R.id.rc_vr_add).adapter = adapter
            adapter.notifyDataSetChanged()

            // Hides the loaders again here, because this method is the last step of a successful
            // load.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_vr_add).isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun profilePic() {

        // The profile image is stored in preferences as Base64 text and decoded into a bitmap
        // before the null and empty checks run.
        val profileImage = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        val decodedString = Base64.decode(profileImage, Base64.DEFAULT)
        val decoded = BitmapFactory
            .decodeByteArray(decodedString, 0, decodedString!!.size)

        if (profileImage != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decoded)
            // An empty stored string falls back to the default drawable. Otherwise the decoded
            // bitmap is shown.
            if (profileImage.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decoded)
            }

        } else {
            //No image
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }

    }

    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    private fun onBottomMenuClick() {
        // Sets the shared flag before finishing. As each screen with the same onResume check
        // resumes in turn, it finishes too, which unwinds the stack back toward home.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {

            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            // Opens the inbox screen with extra screen=1; the notifications button below passes 2.
            // This screen then finishes, with the same fade transition on both buttons.
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            // Despite the view id, this button opens the Profile screen.
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // The settings button opens the navigation drawer from the start edge instead of
            // starting another screen.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }

}
