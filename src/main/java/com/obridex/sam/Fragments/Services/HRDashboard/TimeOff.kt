/*
 * Shows the HR time-off area as a ViewPager of up to four pages (time-off profile, leave request,
 * leave history and, for managers, approval), with a row of tab views that marks the current page.
 * onCreateView reads the dark-mode preference to pick a layout, then binds every view in init,
 * which at once posts a roles request. The pager gets its adapter only when that request comes
 * back with a 200 status. Whether the approval page exists depends on whether any returned role
 * name mentions a manager. The response also stores the time type profile code and the approval
 * flag in ConstantValues and preferences, which the tab click handlers and the page listener read
 * later. When the activity was opened from a notification, its title picks the starting page.
 * onDestroyView cancels the pending request so its callbacks never reach views that are gone.
 */
package com.obridex.sam.Fragments.Services.HRDashboard

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments.ApproveTimeOff
import com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments.LeaveHistory
import com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments.LeaveRequest
import com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments.TimeOffProfile
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.TimeOff.Manager.GetRolesByIdModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

/**
 * Every lateinit view field is bound in init. The click handlers, the page listener and the
 * request callbacks all rely on init having run first.
 */
class TimeOff : Fragment() {

    /**
     * Full-area overlay shown with spin_kit while the roles request is in flight, and hidden again
     * in both the success and the error listener.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var rl_leave_request: RelativeLayout
    lateinit var rl_leave_history: RelativeLayout
    lateinit var rl_approve: RelativeLayout
    /**
     * Each tab has a selected view and a matching _not view. Every page change shows the selected
     * view of the current tab, shows the _not view of the other three, and keeps the rest of each
     * pair hidden.
     */
    lateinit var rl_selected_time_off_profile: RelativeLayout
    lateinit var rl_selected_time_off_profile_not: RelativeLayout
    lateinit var rl_selected_leave_request: RelativeLayout
    lateinit var rl_selected_leave_request_not: RelativeLayout
    lateinit var rl_selected_leave_history: RelativeLayout
    lateinit var rl_selected_leave_history_not: RelativeLayout
    lateinit var rl_selected_approve: RelativeLayout
    lateinit var rl_selected_approve_not: RelativeLayout
    /**
     * Has no adapter and no pages until fetchRolesById succeeds with a non-empty role list.
     */
    lateinit var main_viewpager_time_off: ViewPager
    lateinit var sharedPreferences: SharedPreferences
    lateinit var rl_time_off_profile: RelativeLayout
    /**
     * Read once in onCreateView. It picks the layout and also decides whether the leave history
     * tab is tinted when approval is unavailable.
     */
    var isDarkMode = false

    /**
     * Chooses the tablet drawable for the selected leave history view when the approve tab is
     * hidden.
     */
    var isTablet = false


    lateinit var spin_kit: SpinKitView



    /**
     * Filled from the activity intent in init. title is read only when fromNF is true and
     * otherwise stays empty; the roles callback uses it to choose the starting page.
     */
    var fromNF = false
    var title = ""

    /**
     * Kept so onDestroyView can cancel the request if the view goes away before the response
     * arrives.
     */
    private var rolesRequest: JsonObjectRequest? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The preferences must be loaded before inflating, since the dark-mode flag decides which
        // layout is used.
        sharedPreferences =
            requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)


        var view: View

        // Both layouts are searched for the same IDs in init, so each must hold every view that
        // init binds.
        if (isDarkMode) {
            view = inflater.inflate(R.layout.layout_fragment_timeoff_dark, container, false)
        } else {
            view = inflater.inflate(R.layout.layout_fragment_timeoff, container, false)
        }

        isTablet = ConstantFunctions.isTablet(requireActivity())


        // init must run before the click setters because they attach listeners to views bound in
        // init. init also starts the network request.
        init(view)
        timeOffProfileClick()
        leaveRequestClick()
        leaveHistoryClick()
        approveClick()




        return view
    }

    /**
     * Binds the views, starts the roles request, then reads the notification extras. Volley
     * delivers its response on the main thread only after this method returns, so title is already
     * set when the callback uses it.
     */
    fun init(view: View) {
        main_viewpager_time_off = view.findViewById(R.id.main_viewpager_time_off)
        rl_time_off_profile = view.findViewById(R.id.rl_time_off_profile)
        rl_leave_request = view.findViewById(R.id.rl_leave_request)
        rl_leave_history = view.findViewById(R.id.rl_leave_history)
        rl_approve = view.findViewById(R.id.rl_approve)
        rl_selected_time_off_profile = view.findViewById(R.id.rl_selected_time_off_profile)
        rl_selected_time_off_profile_not = view.findViewById(R.id.rl_selected_time_off_profile_not)
        rl_selected_leave_request = view.findViewById(R.id.rl_selected_leave_request)
        rl_selected_leave_request_not = view.findViewById(R.id.rl_selected_leave_request_not)
        rl_selected_leave_history = view.findViewById(R.id.rl_selected_leave_history)
        rl_selected_leave_history_not = view.findViewById(R.id.rl_selected_leave_history_not)
        rl_selected_approve = view.findViewById(R.id.rl_selected_approve)
        rl_selected_approve_not = view.findViewById(R.id.rl_selected_approve_not)
        spin_kit = view.findViewById(R.id.spin_kit)
        rl_bg = view.findViewById(R.id.rl_bg)


        // Placed after all the findViewById calls because the request shows spin_kit and rl_bg
        // straight away.
        fetchRolesById()

        // If "title" is missing, toString on the null result gives the text "null", which matches
        // neither notification title, so no page jump happens.
        requireActivity().intent.also { intent ->
            fromNF = intent.getBooleanExtra("fromNF", false)
            if (fromNF) {
                title = intent.getStringExtra("title").toString()
            }
        }
    }

    /**
     * Builds the page list. The three employee pages are always added. The approval page is added
     * only when isManagerAvail is true; otherwise the approve tab is hidden so it can't point at a
     * page that doesn't exist.
     */
    private fun setupViewPager(
        viewPager: ViewPager,
        isEmployeeAvail: Boolean,
        isManagerAvail: Boolean
    ) {
        // The child fragment manager makes the pages children of this fragment, so they live and
        // die with it.
        val adapter = ViewPagerAdapterForFragments(childFragmentManager)
        adapter.addFragment(TimeOffProfile(), "TimeOffProfile")
        adapter.addFragment(LeaveRequest(), "LeaveRequest")
        adapter.addFragment(LeaveHistory(), "LeaveHistory")
        // This order fixes the positions 0 profile, 1 request, 2 history, 3 approve. The click
        // handlers below use these indices directly, so reordering pages means updating them too.
        if (isManagerAvail) {
            adapter.addFragment(ApproveTimeOff(), "Approve")

        } else {
            rl_approve.visibility = View.GONE
        }

        viewPager.adapter = adapter

        // Keeps the tab markers in step when the user swipes, mirroring what the click handlers
        // do.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Matches on the names given to addFragment above. Renaming a page there without
                // changing these strings would leave the tabs unchanged on that page.
                when (adapter.getPageTitle(position)) {
                    "TimeOffProfile" -> {
                        rl_selected_time_off_profile.visibility = View.VISIBLE;
                        rl_selected_time_off_profile_not.visibility = View.GONE;
                        rl_selected_leave_request.visibility = View.GONE;
                        rl_selected_leave_request_not.visibility = View.VISIBLE;
                        rl_selected_leave_history.visibility = View.GONE;
                        rl_selected_leave_history_not.visibility = View.VISIBLE;
                        rl_selected_approve.visibility = View.GONE;
                        rl_selected_approve_not.visibility = View.VISIBLE;

                        // Hides the approve tab again when neither this response nor the stored
                        // global flag grants approval.
                        if (!isManagerAvail && !ConstantValues.canApproveLeaveRequest) {
                            rl_approve.visibility = View.GONE
                        }
                    }
                    "LeaveRequest" -> {
                        rl_selected_time_off_profile.visibility = View.GONE
                        rl_selected_time_off_profile_not.visibility = View.VISIBLE
                        rl_selected_leave_request.visibility = View.VISIBLE
                        rl_selected_leave_request_not.visibility = View.GONE
                        rl_selected_leave_history.visibility = View.GONE
                        rl_selected_leave_history_not.visibility = View.VISIBLE
                        rl_selected_approve.visibility = View.GONE
                        rl_selected_approve_not.visibility = View.VISIBLE
                        if (!isManagerAvail && !ConstantValues.canApproveLeaveRequest) {
                            rl_approve.visibility = View.GONE
                        }
                    }
                    "LeaveHistory" -> {
                        rl_selected_time_off_profile.visibility = View.GONE
                        rl_selected_time_off_profile_not.visibility = View.VISIBLE
                        rl_selected_leave_request.visibility = View.GONE
                        rl_selected_leave_request_not.visibility = View.VISIBLE
                        rl_selected_leave_history.visibility = View.VISIBLE
                        rl_selected_leave_history_not.visibility = View.GONE
                        rl_selected_approve.visibility = View.GONE
                        rl_selected_approve_not.visibility = View.VISIBLE
                        if (!isManagerAvail && !ConstantValues.canApproveLeaveRequest) {
                            rl_approve.visibility = View.GONE
                            // With no approval rights, the selected history view uses
                            // ic_approve_button instead of its own background. On tablets
                            // ic_abcaprove replaces it, and in dark mode the home_dark_mode colour
                            // tints whichever drawable was set.
                            rl_selected_leave_history.setBackground(
                                ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_approve_button
                            ))
                            if (isTablet) {
                                rl_selected_leave_history.setBackground(ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.ic_abcaprove
                                ))
                            }
                            if (isDarkMode) {
                                rl_selected_leave_history.setBackgroundTintList(
                                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(),
                                        R.color.home_dark_mode)))
                            }
                        }
                    }
                    "Approve" -> {
                        rl_selected_time_off_profile.visibility = View.GONE
                        rl_selected_time_off_profile_not.visibility = View.VISIBLE
                        rl_selected_leave_request.visibility = View.GONE
                        rl_selected_leave_request_not.visibility = View.VISIBLE
                        rl_selected_leave_history.visibility = View.GONE
                        rl_selected_leave_history_not.visibility = View.VISIBLE
                        rl_selected_approve.visibility = View.VISIBLE
                        rl_selected_approve_not.visibility = View.GONE
                        if (!isManagerAvail && !ConstantValues.canApproveLeaveRequest) {
                            rl_approve.visibility = View.GONE
                        }
                    }

                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    // rl_time_off_profile Click
    private fun timeOffProfileClick() {
        // Jumps to page 0 and sets the same tab state that onPageSelected sets. When the page
        // actually changes the listener runs too, and both give the same result.
        rl_time_off_profile.setOnClickListener {
            main_viewpager_time_off.setCurrentItem(0);
            rl_selected_time_off_profile.visibility = View.VISIBLE;
            rl_selected_time_off_profile_not.visibility = View.GONE;
            rl_selected_leave_request.visibility = View.GONE;
            rl_selected_leave_request_not.visibility = View.VISIBLE;
            rl_selected_leave_history.visibility = View.GONE;
            rl_selected_leave_history_not.visibility = View.VISIBLE;
            rl_selected_approve.visibility = View.GONE;
            rl_selected_approve_not.visibility = View.VISIBLE;

            // Checks only the global ConstantValues flag, not the per-response isManagerAvail used
            // in the page listener.
            if (!ConstantValues.canApproveLeaveRequest) {
                rl_approve.visibility = View.GONE
            }

        }
    }

    // rl_leave_request Click
    private fun leaveRequestClick() {
        rl_leave_request.setOnClickListener {
            // Page 1 is always the leave request page, whatever the roles were.
            main_viewpager_time_off.setCurrentItem(1);
            rl_selected_time_off_profile.visibility = View.GONE;
            rl_selected_time_off_profile_not.visibility = View.VISIBLE;
            rl_selected_leave_request.visibility = View.VISIBLE;
            rl_selected_leave_request_not.visibility = View.GONE;
            rl_selected_leave_history.visibility = View.GONE;
            rl_selected_leave_history_not.visibility = View.VISIBLE;
            rl_selected_approve.visibility = View.GONE;
            rl_selected_approve_not.visibility = View.VISIBLE;

            if (!ConstantValues.canApproveLeaveRequest) {
                rl_approve.visibility = View.GONE
            }

        }
    }

    // rl_leave_history Click
    private fun leaveHistoryClick() {
        rl_leave_history.setOnClickListener {
            // Page 2 is always leave history.
            main_viewpager_time_off.setCurrentItem(2);
            rl_selected_time_off_profile.visibility = View.GONE;
            rl_selected_time_off_profile_not.visibility = View.VISIBLE;
            rl_selected_leave_request.visibility = View.GONE;
            rl_selected_leave_request_not.visibility = View.VISIBLE;
            rl_selected_leave_history.visibility = View.VISIBLE;
            rl_selected_leave_history_not.visibility = View.GONE;
            rl_selected_approve.visibility = View.GONE;
            rl_selected_approve_not.visibility = View.VISIBLE;

            if (!ConstantValues.canApproveLeaveRequest) {
                rl_approve.visibility = View.GONE
                // Same drawable and tint swap as the LeaveHistory case of onPageSelected, so a
                // click and a swipe look alike.
                rl_selected_leave_history.setBackground(ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_approve_button
                ))


                if (isTablet) {
                    rl_selected_leave_history.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove))
                }
                if (isDarkMode) {
                    rl_selected_leave_history.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(),
                            R.color.home_dark_mode)))
                }
            }

        }
    }

    // rl_approve Click
    private fun approveClick() {
        // Page 3 exists only when the approval page was added. Otherwise rl_approve is GONE and
        // this listener can't be reached by a tap.
        rl_approve.setOnClickListener {
            main_viewpager_time_off.setCurrentItem(3);
            rl_selected_time_off_profile.visibility = View.GONE;
            rl_selected_time_off_profile_not.visibility = View.VISIBLE;
            rl_selected_leave_request.visibility = View.GONE;
            rl_selected_leave_request_not.visibility = View.VISIBLE;
            rl_selected_leave_history.visibility = View.GONE;
            rl_selected_leave_history_not.visibility = View.VISIBLE;
            rl_selected_approve.visibility = View.VISIBLE;
            rl_selected_approve_not.visibility = View.GONE;

        }
    }

    /**
     * Shows the loading overlay, then posts a JSON request whose headers and body are built lazily
     * by the overrides below from the account stored with AccountManager. All page setup happens
     * inside the success listener.
     */
    fun fetchRolesById() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url = APIURLS.GetRolesById

            // The null request body passed here is not what gets sent; the getBody override
            // supplies the real body.
            val jsonObjReq: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST,
                    url,
                    null,
                    Response.Listener { response: JSONObject? ->
                        spin_kit.visibility = View.GONE
                        // The overlay is cleared first, so it is gone even when the response is
                        // later ignored or turns out to be an error.
                        rl_bg.visibility = View.GONE



                        // A response whose text has no "StatusCode" is dropped without any
                        // message, leaving the pager empty.
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                val jobj = JSONObject(response.toString())
                                // get returns the parsed JSON value. A numeric 200 equals the Int
                                // 200, but a quoted "200" is a String, so that response would take
                                // the error branch instead.
                                if (jobj.get("StatusCode") == 200) {
                                    val rolesById: GetRolesByIdModel.Base? = Gson().fromJson<GetRolesByIdModel.Base>(
                                        response.toString(),
                                        GetRolesByIdModel.Base::class.java
                                    )

                                    // The time type profile code comes from the first
                                    // result only. ConstantValues keeps its previous value when
                                    // that code is null. It is stored before the pages are made,
                                    // since the leave request page sends it as soon as it is made.
                                    rolesById?.result?.timeProfileCode?.let {
                                        // Takes the code from the first result only; getOrNull
                                        // returns null for an empty list, so nothing is stored in
                                        // that case.
                                        var timeTypeProfileCode:String? = null
                                        timeTypeProfileCode =
                                            it?.d?.results?.getOrNull(0)?.timeTypeProfileCode
                                        timeTypeProfileCode?.let {
                                            ConstantValues.timeTypeProfileCode = it
                                        }
                                    }
                                    // Both flags start false for each response and are raised only
                                    // by matching role names below.
                                    var isEmployeeAvail = false
                                    var isManagerAvail = false
                                    rolesById?.result?.let {
                                        it?.d?.let { rolesData ->
                                            rolesData.results?.let { rolesResults ->
                                                if (rolesResults.isNotEmpty()) {
                                                    // The checks are case-sensitive apart from the first
                                                    // letter: "Line Manager" and "manager" both match,
                                                    // but "MANAGER" does not. A match sets the global
                                                    // flag and stores it as true; no role ever clears
                                                    // it, so a true value saved earlier stays.
                                                    for (roles in rolesResults!!) {
                                                        roles?.roleName?.let {roleName ->
                                                            if (roleName.contains("Employee") || roleName.contains(
                                                                    "employee")) {
                                                                isEmployeeAvail = ConstantValues.canApproveLeaveRequest
                                                                isEmployeeAvail = true
                                                            }
                                                            if (roleName.contains("Manager") || roleName.contains(
                                                                    "manager")) {
                                                                isManagerAvail = true
                                                                ConstantValues.canApproveLeaveRequest =
                                                                    isManagerAvail
                                                                Prefs.StoreBooleanPref(sharedPreferences,
                                                                    Prefs.canApproveLeaveRequest,
                                                                    isManagerAvail)
                                                            }
                                                        }

                                                    }
                                                    // This runs while the pager may still have no
                                                    // adapter. The later setCurrentItem calls after
                                                    // setupViewPager are the ones that pick the page.
                                                    main_viewpager_time_off.setCurrentItem(0);



                                                    // Setup and Bind ViewPager ====================================================================================================
                                                    setupViewPager(main_viewpager_time_off,
                                                        isEmployeeAvail,
                                                        isManagerAvail)

                                                    // Set Offscreen Limit for ViewPager
                                                    main_viewpager_time_off.offscreenPageLimit = 10

                                                    //Transformer
                                                    main_viewpager_time_off.setPageTransformer(
                                                        true,
                                                        CubeInScalingAnimation())


                                                    // setCurrentItem to ViewPager ========================================================
                                                    if (activity != null) {
                                                        // This local copy shadows the field but reads the
                                                        // same intent extra. title still comes from the
                                                        // field set in init.
                                                        val fromNF =
                                                            requireActivity().intent.getBooleanExtra("fromNF", false)

                                                        // Trace: a manager opening "Leave Request Approved"
                                                        // lands on page 2. A manager opening any other
                                                        // notification lands on page 3, approval. A
                                                        // non-manager with an approved or rejected title
                                                        // lands on page 2. Anyone else stays on page 0.
                                                        if (fromNF && isManagerAvail) {
                                                            if (title == "Leave Request Rejected" || title == "Leave Request Approved") {
                                                                main_viewpager_time_off.setCurrentItem(2)
                                                            } else {
                                                                main_viewpager_time_off.setCurrentItem(3)
                                                            }
                                                        } else {
                                                            if (fromNF) {
                                                                if (title == "Leave Request Rejected" || title == "Leave Request Approved") {
                                                                    main_viewpager_time_off.setCurrentItem(2)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }



                                }
                                else {
                                    // ErrorMessage defaults to an empty string when the key is
                                    // absent, so the dialogs below may show an empty message.
                                    var errorMsg: Any = ""
                                    var error: String? = null
                                    errorMsg = jobj.opt("ErrorMessage") ?: ""

                                    // The "message" text decides between two error shapes. With no
                                    // nested result, either a fixed no-access text is shown (when
                                    // ErrorMessage contains "One or more errors occurred",
                                    // ignoring case) or ErrorMessage itself is shown. With a
                                    // nested result, error.message.value is shown, and nothing
                                    // appears if that value is null.
                                    if (response.toString().contains("message")) {
                                        val errorModule = Gson().fromJson<ErrorModel.Base>(
                                            response.toString(),
                                            ErrorModel.Base::class.java
                                        )

                                        if (errorModule.result == null) {
                                            if (errorMsg.toString()
                                                    .contains("One or more errors occurred",
                                                        ignoreCase = true)
                                            ) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    "You Don’t have access please contact Administrator",
                                                    requireActivity())
                                            }
                                            else {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMsg.toString(),
                                                    requireActivity())
                                            }
                                        }
                                        else {
                                            errorModule?.result?.let {
                                                it.error?.let {
                                                    error = it.message?.value

                                                }
                                            }
                                            error?.let {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    it,
                                                    requireActivity())
                                            }

                                        }

                                    } else {
                                        // No "message" anywhere in the body, so the top-level
                                        // ErrorMessage is shown as is.
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMsg.toString(),
                                            requireActivity())
                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                        spin_kit.visibility = View.GONE
                        // A network or timeout failure only hides the overlay. No dialog is shown
                        // and the pager stays empty.
                        rl_bg.visibility = View.GONE

                    }) {
                    // Reads the token, the API key and the email from the first account of the
                    // app's own account type. A missing account or value throws inside the try and
                    // is swallowed, so the headers still go out with whatever was read, empty
                    // strings otherwise. With no activity the map is empty.
                    override fun getHeaders(): MutableMap<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        var x_apiKey = ""
                        var token = ""
                        var email = ""
                        if (activity != null) {

                            val accountManager: AccountManager = AccountManager.get(requireContext())
                            try {
                                val account: Account = accountManager.getAccountsByType("com.obridex.sam")[0]
                                token = accountManager.getUserData(account, ConstantValues.sfToken)
                                x_apiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                                email = accountManager.getUserData(account, ConstantValues.EAMIL)
                            } catch (e:Exception){

                            }
                            params["X-AppApiKey"] = x_apiKey.toString()
                            params["Token"] = token.toString()
                            params[ConstantValues.Email] = email.toString()

                        }
                        return params
                    }

                    // Sends {"UserId": id}, where id is the stored user id passed through
                    // ConstantFunctions.removeLeadingZeros. If no account exists, the empty id is
                    // what gets passed and sent.
                    override fun getBody(): ByteArray {
                        val params = JSONObject()

                        if (activity != null) {
                            try {
                                var id: String = ""

                                var accountManager: AccountManager =
                                    AccountManager.get(requireContext())
                                try {

                                    var account: Account =
                                        accountManager.getAccountsByType("com.obridex.sam")[0]
                                    id = accountManager.getUserData(account, ConstantValues.userId)
                                } catch (e: Exception) {
                                }
                                id = ConstantFunctions.removeLeadingZeros(id)

                                params.put("UserId", id)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        // The body is encoded as UTF-8 bytes to match the JSON string built above.
                        return params.toString().toByteArray(charset("utf-8"))
                    }
                }
            // Volley's policy arguments are timeout in milliseconds, retry count and backoff: a
            // 100-second timeout, no retries and no backoff, so each call makes exactly one
            // attempt.
            jsonObjReq.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1f))
            // Stored before queueing so onDestroyView can cancel it even while it is still queued.
            rolesRequest = jsonObjReq
            // With no activity, the !! throws and the outer catch swallows it. The request is then
            // never sent, and the overlay shown above stays visible.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjReq)
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Cancelling before super.onDestroyView means Volley will not deliver this response, so the
     * listeners never touch the destroyed views. Clearing the field drops the reference to the
     * request and its listeners.
     */
    override fun onDestroyView() {
        rolesRequest?.cancel()
        rolesRequest = null
        super.onDestroyView()
    }



}
