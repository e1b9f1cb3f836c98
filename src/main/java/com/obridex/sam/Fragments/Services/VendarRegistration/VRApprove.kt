/*
 * Shows a pull-to-refresh list of vendor registrations fetched from the server, and opens a detail
 * screen for the one tapped. onCreateView reads session values from the device account, inflates
 * the layout, binds the views in init and then calls swipListLoader, which wires up the swipe
 * gesture and posts the first load. gettingCompanyListData sends a GET request through the shared
 * Volley queue. Its success listener parses the JSON and passes the results to settingAdapter, and
 * both of its listeners hide the spinner, the background overlay and the refresh indicator. Each
 * refresh, whether from the gesture or the first load, repeats the same request and replaces the
 * adapter.
 */
package com.obridex.sam.Fragments.Services.VendarRegistration

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.VendarRegistration.VRAprroveOrReject
import com.obridex.sam.Adapters.ServicesAdapters.VendarRegistration.VRCompanyListAdapter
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

/**
 * Acts as its own SwipeRefreshLayout listener, so onRefresh can restart the load without a
 * separate callback object.
 */
class VRApprove : Fragment() ,SwipeRefreshLayout.OnRefreshListener{

    lateinit var sharedPreferences: SharedPreferences
    /**
     * Both start empty and are filled in onCreateView only when a matching account exists;
     * otherwise they stay empty.
     */
    var TOKEN:String = ""
    var sessionID:String = ""
    /**
     * rl_bg and spin_kit are always shown and hidden together as the loading overlay, alongside
     * the swipe indicator.
     */
    lateinit var rl_bg:RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rl_main:RelativeLayout
    lateinit var swipe_container_vr_add: SwipeRefreshLayout
    lateinit var rc_vr_add: RecyclerView
    private val mDataList = ArrayList<HashMap<String, String>>()

    /**
     * The order matters: account data is read first, then the views are bound in init, and only
     * then is the load started, because swipListLoader and the request listeners use the lateinit
     * views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opens the app's private preferences file named by Prefs.PREF_NAME.
        sharedPreferences =requireActivity().getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        val mAccountManager: AccountManager = AccountManager.get(requireContext())
        try {
            // Uses the first account of type "com.obridex.sam". If there is none, the index
            // throws, and the catch leaves sessionID and TOKEN empty.
            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")[0]
            // sessionID and TOKEN come from the user data of the same account, under keys defined
            // in ConstantValues.
            sessionID=mAccountManager.getUserData(accounts,ConstantValues.sessionId)
            TOKEN=mAccountManager.getUserData(accounts,ConstantValues.csrfToken)
        } catch (e: Exception) {
        }


        val view: View = inflater.inflate(R.layout.layout_vr_add_fragment, container, false)
        init(view)
        swipListLoader()
        return view
    }



    /**
     * Must run before any other use of the lateinit view fields, which would otherwise throw
     * UninitializedPropertyAccessException.
     */
    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rl_main = view.findViewById(R.id.rl_main)
        swipe_container_vr_add = view.findViewById(R.id.swipe_container_vr_add)
        rc_vr_add=view.findViewById(R.id.rc_vr_add)
        // The list is vertical and not reversed, so the first result appears at the top.
        val mLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        rc_vr_add.layoutManager = mLayoutManager
    }


    /**
     * Called by the swipe layout when the user pulls down; it re-registers the listener and
     * reloads the list.
     */
    override fun onRefresh() {
        swipListLoader()
    }

    /**
     * Registers the refresh listener and colours on each call, then schedules one load.
     */
    private fun swipListLoader() {
        swipe_container_vr_add.setOnRefreshListener(this)
        swipe_container_vr_add.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )

        // Posting defers the work until the swipe layout has been attached, so that setting
        // isRefreshing actually shows the spinner on the first load.
        swipe_container_vr_add.post {
            swipe_container_vr_add.isRefreshing = true
            gettingCompanyListData()
        }
    }


    /**
     * Builds and enqueues one GET request. Results arrive later on the listeners below, which
     * reset the loading views before they do anything else.
     */
    private fun gettingCompanyListData() {
        try {

            // Shows the overlay and forces the refresh indicator on, so a load started by the
            // gesture and the first load look the same.
            spin_kit.visibility=View.VISIBLE
            rl_bg.visibility=View.VISIBLE
            swipe_container_vr_add.isRefreshing = true

            // The endpoint is the VendorRegistration base URL from APIURLS with "Registrations"
            // appended.
            val url: String = APIURLS.VendorRegistration+"Registrations"
            // On success, the loaders are hidden first, so they disappear even when the body turns
            // out to be unusable.
            val vrCompaniesResponseListener: Response.Listener<JSONObject?> =
                Response.Listener { response ->
                    spin_kit.visibility=View.GONE
                    rl_bg.visibility=View.GONE
                    swipe_container_vr_add.isRefreshing = false
                    // Stops once the fragment is detached, because the error dialogs below call
                    // requireActivity, which would throw.
                    if (!isAdded) return@Listener
                    val dataList: List<VRCompaniesModel.Results?>?
                    var errorMessage: String? =null
                    // A body with no "StatusCode" text anywhere is ignored, with no list update
                    // and no dialog.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        // get returns the parsed JSON value and == compares it with equals, so
                        // only a numeric StatusCode of 200 takes this branch. A string "200" goes
                        // to the error branch.
                        if (jsonObject.get("StatusCode") == 200) {
                            // Gson maps the whole body onto VRCompaniesModel.Base. A null result
                            // list leaves the current adapter unchanged.
                            val res = Gson().fromJson(response.toString(), VRCompaniesModel.Base::class.java)
                            dataList = res?.result
                            if (dataList != null) {
                                settingAdapter(dataList)
                            }
                        } else {
                            // opt gives null when ErrorMessage is missing, and that null then
                            // becomes an empty string as the fallback dialog text.
                            val _temp = jsonObject.opt("ErrorMessage")
                            val defaultMsgLocal = _temp ?: ""
                            // Checks the raw body text for "message". This decides whether to try
                            // the structured ErrorModel shape before falling back to ErrorMessage.
                            if (response.toString().contains("message")) {
                                val errorModel =
                                    Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                // When the parsed result exists, the nested message value becomes
                                // errorMessage and is shown below. If any link in that chain is
                                // null, no dialog appears at all.
                                errorMessage = if (errorModel.result != null) {
                                    errorModel.result?.error?.message?.value
                                } else {
                                    // Case-insensitive. For example, an ErrorMessage of "One or
                                    // more errors occurred." is replaced by the access message
                                    // instead of being shown as is.
                                    if (defaultMsgLocal.toString()
                                            .contains("One or more errors occurred", true)
                                    ) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            "You Don’t have access please contact Administrator",
                                            requireActivity()
                                        )
                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            defaultMsgLocal.toString(),
                                            requireActivity()
                                        )
                                    }
                                    // The dialog has already been shown in this branch, so null
                                    // here keeps the check below from showing a second one.
                                    null
                                }
                                if (errorMessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage,
                                        requireActivity()
                                    )
                                }
                            } else {
                                // When no "message" text is present, the ErrorMessage value or the
                                // empty fallback is shown directly.
                                ConstantFunctions.showLoginErrorDialog(
                                    defaultMsgLocal.toString(),
                                    requireActivity()
                                )
                            }
                        }
                    }
                }

            // Network and HTTP failures land here. They reset the same three loading views as the
            // success path.
            val vendorRegistrationListerError: Response.ErrorListener =
                Response.ErrorListener { error ->
                    spin_kit.visibility=View.GONE
                    rl_bg.visibility=View.GONE
                    swipe_container_vr_add.isRefreshing = false
                    // The dialog is skipped when the fragment is detached. A null error message
                    // falls back to the fixed retry text.
                    if (isAdded) {
                        ConstantFunctions.showLoginErrorDialog(
                            error?.message ?: "Unable to load registrations. Please try again.",
                            requireActivity()
                        )
                    }
                }

            // An anonymous subclass is used only to add a header. The request has no body because
            // the method is GET.
            val stringRequest1: JsonObjectRequest =
                object : JsonObjectRequest(Method.GET, url, null,
                    vrCompaniesResponseListener, vendorRegistrationListerError) {

                    /**
                     * Passing some request headers
                     */
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        // Volley calls this when it sends the request. The map it returns holds at
                        // most one entry.
                        val headerParams = HashMap<String, String>()
                        // With no host activity, no account lookup happens and the request goes
                        // out with no app key header.
                        if (activity != null) {
                            val mAccountManager: AccountManager = AccountManager.get(requireContext())
                            var xapiKey = ""
                            try {
                                // Uses the same first account of type "com.obridex.sam" as
                                // onCreateView. If there is none, the index throws and the key
                                // stays empty.
                                val accounts = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                                xapiKey =
                                    mAccountManager.getUserData(
                                        accounts,
                                        ConstantValues.xapiKey
                                    )
                            } catch (e: java.lang.Exception) {
                            }
                            // The header is still sent, with an empty value, when no account or
                            // key was found.
                            headerParams["X-AppApiKey"] = xapiKey.toString()
                        }
                        return headerParams
                    }
                }
            // Sets a timeout of 100000 ms (100 seconds), with 0 retries and a backoff multiplier
            // of 1.0, so a slow call fails once after 100 seconds and is not repeated.
            stringRequest1.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // If activity is null, the !! throws before anything is enqueued, and the catch below
            // handles it.
            activity?.let { AppSingleton.getInstance(it)}!!.addToRequestQueue(stringRequest1)
        } catch (e: java.lang.Exception) {
            // Any exception thrown while building or enqueueing the request is only printed to the
            // log.
            e.printStackTrace()
        }
    }

    /**
     * Gets called only with a non-null list from a 200 response. Each call builds a new adapter
     * and a new click listener that captures this dataList.
     */
    private fun settingAdapter(dataList: List<VRCompaniesModel.Results?>) {
        try {

            // Only onSingleItemClick does anything; the long-click and GRN callbacks are left
            // empty.
            val recyclerItemClickListener: CustomListItemClick = object : CustomListItemClick {
                override fun onLongSingleItemClick(v: View?, position: Int) {}
                override fun onSingleItemClickGRN(
                    v: View?,
                    position: Int,
                    listOfPOList: List<POListByUserModel.Results>?
                ) {}
                override fun onSingleItemClick(v: View?, position: Int) {
                    // The position is an index into the same list given to the adapter, so the two
                    // stay in step for as long as this adapter is attached.
                    val results = dataList[position]
                    val createRegistration = results?.registration
                    // An entry with no registration object makes the tap do nothing.
                    if (createRegistration!=null)
                    {
                        val i = Intent(requireActivity(), VRAprroveOrReject::class.java)
                        // Most extras use keys from ConstantValues, but "Id", "Currency" and
                        // "InternetAddress" are literal strings, so the receiving activity must
                        // read exactly those strings.
                        i.putExtra("Id", createRegistration.id)
                        i.putExtra(ConstantValues.Name, createRegistration.name)
                        i.putExtra(ConstantValues.Email, createRegistration.email)
                        i.putExtra(ConstantValues.PassCode, createRegistration.passCode)
                        i.putExtra(ConstantValues.Organization, createRegistration.organization)
                        i.putExtra(ConstantValues.Location, createRegistration.location)
                        i.putExtra(ConstantValues.OrganizationSector, createRegistration.organizationSector)
                        i.putExtra(ConstantValues.CompanyName, createRegistration.companyName)
                        i.putExtra(ConstantValues.LanguagePreference, createRegistration.languageText)
                        i.putExtra(ConstantValues.TradeLicense, createRegistration.tradeLicense)
                        i.putExtra(ConstantValues.IssueDate, createRegistration.issueDate)
                        i.putExtra(ConstantValues.ExpiryDate, createRegistration.expiryDate)
                        i.putExtra(ConstantValues.PrimaryEmail, createRegistration.primaryEmail)
                        i.putExtra(ConstantValues.SecondaryEmail, createRegistration.secondaryEmail)
                        i.putExtra(ConstantValues.Telephone, createRegistration.telephone)
                        i.putExtra("Currency", createRegistration.currency)
                        i.putExtra("InternetAddress", createRegistration.internetAddress)
                        i.putExtra(ConstantValues.StringernetAddress, createRegistration.stringernetAddress)
                        i.putExtra(ConstantValues.YearsOperateInUAE, createRegistration.yearsOperateInUAE)
                        i.putExtra(ConstantValues.CountryRegion, createRegistration.countryRegion)
                        i.putExtra(ConstantValues.City, createRegistration.city)
                        i.putExtra(ConstantValues.ZipCode, createRegistration.zipCode)
                        i.putExtra(ConstantValues.Street, createRegistration.street)
                        i.putExtra(ConstantValues.StreetNo, createRegistration.streetNo)
                        i.putExtra(ConstantValues.Building, createRegistration.building)
                        i.putExtra(ConstantValues.FirstName, createRegistration.firstName)
                        i.putExtra(ConstantValues.LastName, createRegistration.lastName)
                        i.putExtra(ConstantValues.JobTitle, createRegistration.jobTitle)
                        i.putExtra(ConstantValues.OtherJobTitle, createRegistration.otherJobTitle)
                        i.putExtra(ConstantValues.PrimaryContactNumber, createRegistration.primaryContactNumber)
                        i.putExtra(ConstantValues.SecondaryContactNumber, createRegistration.secondaryContactNumber)
                        i.putExtra(ConstantValues.ContactPersonPrimaryEmail, createRegistration.contactPersonPrimaryEmail)
                        i.putExtra(ConstantValues.ContactPersonSecondaryEmail, createRegistration.contactPersonSecondaryEmail)
                        i.putExtra(ConstantValues.BankName, createRegistration.bankName)
                        i.putExtra(ConstantValues.BankCountry, createRegistration.bankCountry)
                        i.putExtra(ConstantValues.BankKey, createRegistration.bankKey)
                        i.putExtra(ConstantValues.BankAccount, createRegistration.bankAccount)
                        i.putExtra(ConstantValues.IBAN, createRegistration.iBAN)
                        i.putExtra(ConstantValues.VATTRN, createRegistration.vATTRN)
                        i.putExtra(ConstantValues.PaymentMethod, createRegistration.paymentMethod)
                        i.putExtra(ConstantValues.PaymentCurrency, createRegistration.paymentCurrency)
                        i.putExtra(ConstantValues.PaymentTerms, createRegistration.paymentTerms)
                        i.putExtra(ConstantValues.ProcurementCategory, createRegistration.procurementCategory)
                        i.putExtra(ConstantValues.DateTime, createRegistration.dateTime)
                        // The approval flags and reject reasons for steps 1 to 7 are passed as
                        // they are, so the detail screen can show which steps have been approved
                        // or rejected.
                        i.putExtra(ConstantValues.IsApprovedStep1, createRegistration.isApprovedStep1)
                        i.putExtra(ConstantValues.IsApprovedStep1, createRegistration.isApprovedStep1)
                        i.putExtra(ConstantValues.IsApprovedStep2, createRegistration.isApprovedStep2)
                        i.putExtra(ConstantValues.IsApprovedStep3, createRegistration.isApprovedStep3)
                        i.putExtra(ConstantValues.IsApprovedStep4, createRegistration.isApprovedStep4)
                        i.putExtra(ConstantValues.IsApprovedStep5, createRegistration.isApprovedStep5)
                        i.putExtra(ConstantValues.IsApprovedStep6, createRegistration.isApprovedStep6)
                        i.putExtra(ConstantValues.IsApprovedStep7, createRegistration.isApprovedStep7)
                        i.putExtra(ConstantValues.Step1RejectReason, createRegistration.step1RejectReason)
                        i.putExtra(ConstantValues.Step2RejectReason, createRegistration.step2RejectReason)
                        i.putExtra(ConstantValues.Step3RejectReason, createRegistration.step3RejectReason)
                        i.putExtra(ConstantValues.Step4RejectReason, createRegistration.step4RejectReason)
                        i.putExtra(ConstantValues.Step5RejectReason, createRegistration.step5RejectReason)
                        i.putExtra(ConstantValues.Step6RejectReason, createRegistration.step6RejectReason)
                        i.putExtra(ConstantValues.Step7RejectReason, createRegistration.step7RejectReason)
                        i.putExtra(ConstantValues.OwnerName, createRegistration.ownerName)
                        i.putExtra(ConstantValues.OwnerEmail, createRegistration.ownerEmail)
                        i.putExtra(ConstantValues.OwnerMobile, createRegistration.ownerMobile)
                        i.putExtra(ConstantValues.ClientReferenceName, createRegistration.clientReferenceName)
                        i.putExtra(ConstantValues.ClientReferenceEmail, createRegistration.clientReferenceEmail)
                        i.putExtra(ConstantValues.ClientReferenceMobile, createRegistration.clientReferenceMobile)
                        // Launches the approve or reject screen. Every value it needs comes from
                        // these extras, with no further request made from here.
                        startActivity(i)
                    }
                }
            }


            // VRCompanyListAdapter receives the activity context, the result list and the click
            // listener built above.
            val adapterNew = VRCompanyListAdapter(
                requireActivity(),
                dataList,
                    recyclerItemClickListener
            )
            rc_vr_add.adapter = adapterNew
            // Sets a fresh adapter on the RecyclerView, replacing the one from any earlier load.
            adapterNew.notifyDataSetChanged()

            // Hides the loaders again. This is repeated after the listener has already hidden
            // them, so a caller that skipped that step still ends in the idle state.
            spin_kit.visibility=View.GONE
            rl_bg.visibility=View.GONE
            swipe_container_vr_add.isRefreshing = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
