/*
 * Loads the list of approved vendor registrations from the server and shows it in a
 * swipe-to-refresh list. Creating the view reads session values from the device's account store,
 * binds the views, and starts the first load. Later loads start from a swipe. Each load sends one
 * GET request and hides the loading indicators when it answers. A successful answer replaces the
 * list adapter, and an error answer opens a dialog. Tapping a row copies every field of that
 * registration into an Intent and opens the detail screen.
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
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.VendarRegistration.VendarApprovedHistory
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
 * Acts as its own refresh listener, so a swipe calls back into onRefresh on this instance. The
 * lateinit views below are valid only after init has run for the current view.
 */
class VRHistory : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var rl_main: RelativeLayout
    /**
     * Set in onCreateView for each new view. A swipe refresh does not reread sessionID or TOKEN.
     */
    var sessionID: String = ""
    var TOKEN: String = ""

    private var mDataList = ArrayList<HashMap<String, String>>()

    /**
     * These four views are bound in init. Any method that touches them before init runs throws
     * UninitializedPropertyAccessException, so swipListLoader has to come after init.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var swipe_container_vr_add: SwipeRefreshLayout
    lateinit var rc_vr_add: RecyclerView
    lateinit var  sharedPreferences: SharedPreferences

    /**
     * The order of steps matters. Credentials are read first, then the layout is inflated, then
     * init binds the views, and last the first load starts. The load needs views that init has
     * already bound.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Opens the app's preference file in private mode, so only this app can read it.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        val am = AccountManager.get(requireContext())
        try {
            // Credentials live as user data on the first account of this app's type. clients[0]
            // throws when no such account exists; the catch then leaves sessionID and TOKEN
            // empty.
            val clients = am.getAccountsByType("com.obridex.sam")
            val authToken = am.getUserData(clients[0], ConstantValues.sessionId)
            // getUserData returns a platform type. If this key is missing, the null fails Kotlin's
            // non-null check on this assignment and the exception goes to the catch. sessionID is
            // assigned before TOKEN, so sessionID can end up filled while TOKEN stays empty.
            sessionID = authToken
            val authToken2 = am.getUserData(clients[0], ConstantValues.csrfToken)
            TOKEN = authToken2
        } catch (rae: Exception) {

        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.layout_vr_add_fragment, container, false)
        init(view)
        swipListLoader()
        return view
    }

    /**
     * Binds every view the load and the adapter code use. A RecyclerView draws no rows until it
     * has a layout manager, so the vertical LinearLayoutManager must be set before any adapter can
     * show data.
     */
    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rl_main = view.findViewById(R.id.rl_main)
        swipe_container_vr_add = view.findViewById(R.id.swipe_container_vr_add)
        rc_vr_add = view.findViewById(R.id.rc_vr_add)
        val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_vr_add.layoutManager = llm
    }

    /**
     * Called by SwipeRefreshLayout when the user pulls down. It runs the same path as the first
     * load, so each swipe sends a new request.
     */
    override fun onRefresh() {
        swipListLoader()
    }


    /**
     * Sets up the refresh widget and then starts a load. Calling setOnRefreshListener again on
     * later refreshes replaces the listener with the same instance.
     */
    private fun swipListLoader() {
        // SWIPE REFRESH LAYOUT
        swipe_container_vr_add.setOnRefreshListener(this)
        swipe_container_vr_add.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )

        // post runs the block on the view's message queue after the current pass. By then the
        // layout is attached, so the refresh spinner set inside it can be drawn, and the request
        // starts after that.
        swipe_container_vr_add.post {
            swipe_container_vr_add.isRefreshing = true
            gettingCompanyListData()

        }

    }

    /**
     * Shows both loading indicators, builds an authenticated GET request, and hands it to the
     * shared request queue. The listeners below run later on the main thread with either the
     * parsed JSON body or a Volley error.
     */
    private fun gettingCompanyListData() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_vr_add.isRefreshing = true
            // The endpoint name is appended to the shared base path. The request carries no query
            // parameters and no body.
            val url: String =
                APIURLS.VendorRegistration + "GetApprovedRegistrations"
            // The class is anonymous so it can override getHeaders. The null third argument means
            // the GET has no JSON body.
            val stringRequest: JsonObjectRequest =
                object : JsonObjectRequest(Request.Method.GET, url, null, Response.Listener { response ->

                    spin_kit.visibility = View.GONE
                    // The indicators are hidden before any branching, so every answer that reaches
                    // this listener stops them, whichever branch follows.
                    rl_bg.visibility = View.GONE
                    swipe_container_vr_add.isRefreshing = false
                    if (response != null) {
                        // A plain substring test on the serialized body. An answer without a
                        // StatusCode key is ignored here, and the current list stays as it is.
                        if (response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            // The key's value is compared with the Int 200. The success branch
                            // runs only when the JSON holds the number 200. Any other code, such
                            // as 400 or 500, goes to the error branch.
                            if (jsonObject["StatusCode"] == 200) {
                                // Gson maps the whole body onto VRCompaniesModel.Base. Its result
                                // list becomes the adapter data.
                                val baseUserList: VRCompaniesModel.Base? =
                                    Gson().fromJson(
                                        response.toString(),
                                        VRCompaniesModel.Base::class.java
                                    )

                                // If either the parsed base or its result is null, settingAdapter
                                // is not called and the list keeps what it showed before.
                                var userList: List<VRCompaniesModel.Results>? = null
                                if (baseUserList != null) {
                                    userList = baseUserList.result
                                }

                                if (userList != null) {
                                    settingAdapter(userList)
                                }
                            } else {
                                // opt returns null for a missing key, so the fallback turns it
                                // into an empty string. The value stays typed as Any, which is why
                                // it is converted with toString below.
                                val errorMessage = jsonObject.opt("ErrorMessage") ?: ""
                                // A null activity means the fragment is detached. The listener
                                // returns early because requireActivity would throw.
                                if (activity == null) return@Listener

                                val oDataErrorMessage = response.toString()
                                // The match is case-sensitive. A body whose only such key is
                                // "ErrorMessage" does not contain "message", so it takes the else
                                // branch at the end.
                                if (oDataErrorMessage.contains("message")) {


                                    // Parses the same body into the error model. The server's text
                                    // is found under result.error.message.value.
                                    val baseErrMessage = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )

                                    // When the error model has no result, the dialog falls back to
                                    // the ErrorMessage field. Text containing "One or more errors
                                    // occurred", in any letter case, is replaced by a fixed access
                                    // message.
                                    if (baseErrMessage.result == null) {
                                        if (errorMessage.toString().contains("One or more errors occurred", ignoreCase = true)
                                            ) {
                                            ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator",requireActivity())
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage.toString(),
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        // Each link in the chain is a safe call. If any part is
                                        // null, the value is null and no dialog opens.
                                        val serverErrorMessage =
                                            baseErrMessage.result?.error?.message?.value
                                        if (serverErrorMessage != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                serverErrorMessage,
                                                requireActivity()
                                            )
                                        }

                                    }

                                } else {
                                    // Shows the ErrorMessage text directly. If the key was
                                    // missing, the dialog text is the empty string from the
                                    // fallback above.
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage.toString(),
                                        requireActivity()
                                    )


                                }
                            }
                        }
                    }
                }, Response.ErrorListener { volleyError ->
                    spin_kit.visibility = View.GONE
                    // Network or HTTP failures stop the indicators and show the error; the adapter
                    // from the previous load, if any, stays in place.
                    rl_bg.visibility = View.GONE
                    swipe_container_vr_add.isRefreshing = false
                    // isAdded is checked before requireActivity, which would throw if the fragment
                    // had already been detached when the error arrived.
                    if (isAdded) {
                        ConstantFunctions.showLoginErrorDialog(
                            volleyError?.message ?: "Unable to load registrations. Please try again.",
                            requireActivity()
                        )
                    }
                }) {
                    // Volley calls this when it sends the request, not when the object is built.
                    // The fragment can have been detached by then, which the null check on
                    // activity allows for.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val am = AccountManager.get(requireContext())
                            var apiKey: String = "";
                            // The API key is read from the same account's user data. If the lookup
                            // fails, apiKey stays empty and the header is still sent with an empty
                            // value.
                            try {
                                val clients = am.getAccountsByType("com.obridex.sam")
                                val authToken = am.getUserData(clients[0], ConstantValues.xapiKey)
                                apiKey = authToken

                            } catch (rae: Exception) {

                            }
                            headers["X-AppApiKey"] = apiKey.toString()
                        }
                        return headers
                    }
                }

            // A timeout of 100000 ms with 0 retries means one attempt that can wait up to 100
            // seconds before the error listener runs. With no retries, the backoff multiplier has
            // no effect.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // If the fragment has no activity, the !! throws NullPointerException. The catch below
            // prints it and the request is not queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            // This catch covers only building and queuing the request. The listeners run later,
            // outside this try.
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter for each successful load and swaps it in. The click callback captures
     * this dataList, so tap positions index the same list the adapter shows.
     */
    private fun settingAdapter(
        dataList: List<VRCompaniesModel.Results>
    ) {
        try {
            val vrCompanyListAdapter =
                VRCompanyListAdapter(
                    requireActivity(),
                    dataList, object : CustomListItemClick {
                        override fun onSingleItemClick(view: View, position: Int) {
                            // position comes from the adapter that holds dataList, so the index is
                            // inside its bounds.
                            val model: VRCompaniesModel.Results? = dataList[position]
                            val vendorRegisterDataModel: VRCompaniesModel.Registration? =
                                model?.registration

                            // A row whose registration is null does nothing when tapped.
                            if (vendorRegisterDataModel != null) {
                                // Every registration field goes into a flat extra. Whatever reads
                                // them has to use the same keys, so a key renamed here must also
                                // be renamed where the extras are read.
                                val intent =
                                    Intent(requireActivity(), VendarApprovedHistory::class.java)
                                // "Id" is a literal string, not a ConstantValues key. "Currency"
                                // and "InternetAddress" below are also literals.
                                intent.putExtra("Id", vendorRegisterDataModel.id)
                                intent.putExtra(
                                    ConstantValues.Name,
                                    vendorRegisterDataModel.name
                                )
                                intent.putExtra(
                                    ConstantValues.Email,
                                    vendorRegisterDataModel.email
                                )
                                intent.putExtra(
                                    ConstantValues.PassCode,
                                    vendorRegisterDataModel.passCode
                                )
                                intent.putExtra(
                                    ConstantValues.Organization,
                                    vendorRegisterDataModel.organization
                                )
                                intent.putExtra(
                                    ConstantValues.Location,
                                    vendorRegisterDataModel.location
                                )
                                intent.putExtra(
                                    ConstantValues.OrganizationSector,
                                    vendorRegisterDataModel.organizationSector
                                )
                                intent.putExtra(
                                    ConstantValues.CompanyName,
                                    vendorRegisterDataModel.companyName
                                )
                                intent.putExtra(
                                    ConstantValues.LanguagePreference,
                                    vendorRegisterDataModel.languageText
                                )
                                intent.putExtra(
                                    ConstantValues.TradeLicense,
                                    vendorRegisterDataModel.tradeLicense
                                )
                                intent.putExtra(
                                    ConstantValues.IssueDate,
                                    vendorRegisterDataModel.issueDate
                                )
                                intent.putExtra(
                                    ConstantValues.ExpiryDate,
                                    vendorRegisterDataModel.expiryDate
                                )
                                intent.putExtra(
                                    ConstantValues.PrimaryEmail,
                                    vendorRegisterDataModel.primaryEmail
                                )
                                intent.putExtra(
                                    ConstantValues.SecondaryEmail,
                                    vendorRegisterDataModel.secondaryEmail
                                )
                                intent.putExtra(
                                    ConstantValues.Telephone,
                                    vendorRegisterDataModel.telephone
                                )
                                // Literal key, kept apart from the ConstantValues names.
                                intent.putExtra(
                                    "Currency",
                                    vendorRegisterDataModel.currency
                                )
                                intent.putExtra(
                                    "InternetAddress",
                                    vendorRegisterDataModel.internetAddress
                                )
                                // This extra is separate from the literal "InternetAddress" extra
                                // above, and its value comes from a different field.
                                intent.putExtra(
                                    ConstantValues.StringernetAddress,
                                    vendorRegisterDataModel.stringernetAddress
                                )
                                intent.putExtra(
                                    ConstantValues.YearsOperateInUAE,
                                    vendorRegisterDataModel.yearsOperateInUAE
                                )
                                intent.putExtra(
                                    ConstantValues.CountryRegion,
                                    vendorRegisterDataModel.countryRegion
                                )
                                intent.putExtra(ConstantValues.City, vendorRegisterDataModel.city)
                                intent.putExtra(
                                    ConstantValues.ZipCode,
                                    vendorRegisterDataModel.zipCode
                                )
                                intent.putExtra(ConstantValues.Street, vendorRegisterDataModel.street)
                                intent.putExtra(
                                    ConstantValues.StreetNo,
                                    vendorRegisterDataModel.streetNo
                                )
                                intent.putExtra(
                                    ConstantValues.Building,
                                    vendorRegisterDataModel.building
                                )
                                intent.putExtra(
                                    ConstantValues.FirstName,
                                    vendorRegisterDataModel.firstName
                                )
                                intent.putExtra(
                                    ConstantValues.LastName,
                                    vendorRegisterDataModel.lastName
                                )
                                intent.putExtra(
                                    ConstantValues.JobTitle,
                                    vendorRegisterDataModel.jobTitle
                                )
                                intent.putExtra(
                                    ConstantValues.OtherJobTitle,
                                    vendorRegisterDataModel.otherJobTitle
                                )
                                intent.putExtra(
                                    ConstantValues.PrimaryContactNumber,
                                    vendorRegisterDataModel.primaryContactNumber
                                )
                                intent.putExtra(
                                    ConstantValues.SecondaryContactNumber,
                                    vendorRegisterDataModel.secondaryContactNumber
                                )
                                intent.putExtra(
                                    ConstantValues.ContactPersonPrimaryEmail,
                                    vendorRegisterDataModel.contactPersonPrimaryEmail
                                )
                                intent.putExtra(
                                    ConstantValues.ContactPersonSecondaryEmail,
                                    vendorRegisterDataModel.contactPersonSecondaryEmail
                                )
                                intent.putExtra(
                                    ConstantValues.BankName,
                                    vendorRegisterDataModel.bankName
                                )
                                intent.putExtra(
                                    ConstantValues.BankCountry,
                                    vendorRegisterDataModel.bankCountry
                                )
                                intent.putExtra(
                                    ConstantValues.BankKey,
                                    vendorRegisterDataModel.bankKey
                                )
                                intent.putExtra(
                                    ConstantValues.BankAccount,
                                    vendorRegisterDataModel.bankAccount
                                )
                                intent.putExtra(ConstantValues.IBAN, vendorRegisterDataModel.iBAN)
                                intent.putExtra(ConstantValues.VATTRN, vendorRegisterDataModel.vATTRN)
                                intent.putExtra(
                                    ConstantValues.PaymentMethod,
                                    vendorRegisterDataModel.paymentMethod
                                )
                                intent.putExtra(
                                    ConstantValues.PaymentCurrency,
                                    vendorRegisterDataModel.paymentCurrency
                                )
                                intent.putExtra(
                                    ConstantValues.PaymentTerms,
                                    vendorRegisterDataModel.paymentTerms
                                )
                                intent.putExtra(
                                    ConstantValues.ProcurementCategory,
                                    vendorRegisterDataModel.procurementCategory
                                )
                                intent.putExtra(ConstantValues.DateTime, vendorRegisterDataModel.dateTime)
                                // The step flags and reject reasons are passed per step, from 1
                                // through 7, each under its own ConstantValues key.
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep1,
                                    vendorRegisterDataModel.isApprovedStep1
                                )
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep1,
                                    vendorRegisterDataModel.isApprovedStep1
                                )
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep2,
                                    vendorRegisterDataModel.isApprovedStep2
                                )
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep3,
                                    vendorRegisterDataModel.isApprovedStep3
                                )
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep4,
                                    vendorRegisterDataModel.isApprovedStep4
                                )
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep5,
                                    vendorRegisterDataModel.isApprovedStep5
                                )
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep6,
                                    vendorRegisterDataModel.isApprovedStep6
                                )
                                intent.putExtra(
                                    ConstantValues.IsApprovedStep7,
                                    vendorRegisterDataModel.isApprovedStep7
                                )
                                // Each reject reason is passed whatever the matching approval flag
                                // holds, including a null value.
                                intent.putExtra(
                                    ConstantValues.Step1RejectReason,
                                    vendorRegisterDataModel.step1RejectReason
                                )
                                intent.putExtra(
                                    ConstantValues.Step2RejectReason,
                                    vendorRegisterDataModel.step2RejectReason
                                )
                                intent.putExtra(
                                    ConstantValues.Step3RejectReason,
                                    vendorRegisterDataModel.step3RejectReason
                                )
                                intent.putExtra(
                                    ConstantValues.Step4RejectReason,
                                    vendorRegisterDataModel.step4RejectReason
                                )
                                intent.putExtra(
                                    ConstantValues.Step5RejectReason,
                                    vendorRegisterDataModel.step5RejectReason
                                )
                                intent.putExtra(
                                    ConstantValues.Step6RejectReason,
                                    vendorRegisterDataModel.step6RejectReason
                                )
                                intent.putExtra(
                                    ConstantValues.Step7RejectReason,
                                    vendorRegisterDataModel.step7RejectReason
                                )
                                // The owner and client reference contact fields close the set of
                                // extras.
                                intent.putExtra(
                                    ConstantValues.OwnerName,
                                    vendorRegisterDataModel.ownerName
                                )
                                intent.putExtra(
                                    ConstantValues.OwnerEmail,
                                    vendorRegisterDataModel.ownerEmail
                                )
                                intent.putExtra(
                                    ConstantValues.OwnerMobile,
                                    vendorRegisterDataModel.ownerMobile
                                )
                                intent.putExtra(
                                    ConstantValues.ClientReferenceName,
                                    vendorRegisterDataModel.clientReferenceName
                                )
                                intent.putExtra(
                                    ConstantValues.ClientReferenceEmail,
                                    vendorRegisterDataModel.clientReferenceEmail
                                )
                                intent.putExtra(
                                    ConstantValues.ClientReferenceMobile,
                                    vendorRegisterDataModel.clientReferenceMobile
                                )
                                // Starts the detail screen from the fragment, using the activity
                                // as the Intent's context.
                                startActivity(intent)
                            }
                        }

                        // Long presses do nothing on this screen. The empty body exists only to
                        // satisfy the CustomListItemClick interface.
                        override fun onLongSingleItemClick(view: View, position: Int) {

                        }

                        // Only needed to satisfy the interface. This screen has no purchase order
                        // list.
                        override fun onSingleItemClickGRN(
                            view: View,
                            position: Int,
                            listOfPOList: List<POListByUserModel.Results>
                        ) {

                        }

                    })

            // Assigning a new adapter replaces the old rows completely. notifyDataSetChanged then
            // asks the list to draw the new data.
            rc_vr_add.adapter = vrCompanyListAdapter
            vrCompanyListAdapter.notifyDataSetChanged()

            // Hides the indicators again. On the success path they are already hidden by the
            // response listener, so this has no visible effect there.
            spin_kit.visibility = View.GONE
            rl_bg.visibility = View.GONE
            swipe_container_vr_add.isRefreshing = false
        } catch (e: java.lang.Exception) {
            // An exception while building the adapter is printed, and the list keeps its previous
            // adapter.
            e.printStackTrace()
        }
    }
}
