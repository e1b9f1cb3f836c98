/*
 * Loads a list of services from the server, removes entries the signed-in user's roles do not
 * allow, and shows the result in a searchable RecyclerView with pull-to-refresh and a profile
 * photo. onCreateView binds the views, shows the photo stored in preferences, starts the list load
 * and requests a fresh photo. The load clears the global permission flags in ConstantValues and
 * then either fetches services directly, when ConstantValues.isCHApprover is already true, or
 * first asks the check-approval endpoint, which may set that flag, and then fetches services. The
 * services response sets the ConstantValues flags from the roles JSON saved in preferences, prunes
 * the parsed model by those flags and hands it to a new adapter and search watcher. Every callback
 * touches lateinit views, so the requests are only started from onCreateView or later, after the
 * views are bound.
 */
package com.obridex.sam.Fragments

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.ServicesAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Authentication.SingleSignInModel
import com.obridex.sam.Models.Profile.GetUserPhotoModel
import com.obridex.sam.Models.Services.CheckApproval.CheckApprovalModel
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.util.HashMap
import org.json.JSONObject

/**
 * The fragment is its own OnRefreshListener, so swipListLoader can register it on the
 * SwipeRefreshLayout. All network callbacks run on the main thread through Volley's default
 * delivery and write straight into the view fields declared below.
 */
@Suppress("unused")
class ServicesFragment : Fragment(),  SwipeRefreshLayout.OnRefreshListener
{
    // Binds the views, wires the back arrow and the layout manager, shows the cached photo, then
    // starts the services load and the photo request. These are two independent Volley requests,
    // and either can finish first.
    @SuppressLint("UseRequireInsteadOfGet", "RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Assigned before anything else because onResume, the role checks and the photo callback
        // all read or write these preferences through this field.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val root = inflater.inflate(R.layout.layout_services_fragment, container, false)

        // Each lateinit view is set here. Reading one before onCreateView has run throws
        // UninitializedPropertyAccessException, which is why requests start only from this method
        // and later.
        rc_services = root.findViewById(R.id.rc_services)
        spin_kit = root.findViewById(R.id.spin_kit)
        rl_bg = root.findViewById(R.id.rl_bg)
        iv_person = root.findViewById(R.id.iv_person)
        ll_data_not_found = root.findViewById(R.id.ll_data_not_found)
        services_screen_iv_back_arrow = root.findViewById(R.id.services_screen_iv_back_arrow)
        swipe_services = root.findViewById(R.id.swipe_services)

        // Moves the hosting activity's main ViewPager back to its first page. If the activity has
        // no view with that id, the safe call leaves the click with no effect.
        services_screen_iv_back_arrow.setOnClickListener {

            val cat_Pager: ViewPager? = activity?.findViewById(R.id.main_viewpager)
            cat_Pager?.currentItem = 0
        }

        // A vertical layout that is not reversed, so services appear top to bottom in response
        // order.
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_services.layoutManager = linearLayoutManager

        // The stored string is decoded before the emptiness check, but the decoded bitmap is only
        // shown when the string is non-empty; otherwise the default drawable is used.
        val profile_pic = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val imageBytes = Base64.decode(profile_pic, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (profile_pic.isNullOrEmpty())
        {
            iv_person.setImageResource(R.drawable.default_person)

        }
        else
        {
            iv_person.setImageBitmap(decodedImage)
        }
        if (activity != null)
        {
            // Only registers the listener and posts the first load; the load itself runs later
            // from the view's message queue, after this method returns.
            swipListLoader()
            if (activity != null)
            {
                // The user id read from the account goes through
                // ConstantFunctions.removeLeadingZeros and is sent as the UserId header of the
                // photo request.
                val am: AccountManager =
                    AccountManager.get(requireContext())
                var userID = ""
                userID =
                    try
                    {
                        // The first account of type "com.obridex.sam" is used. With no such
                        // account, the index throws and the id falls back to "".
                        am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.userId)
                    }
                    catch (e: java.lang.Exception)
                    {
                        ""
                    }
                val mUserID = ConstantFunctions.removeLeadingZeros(userID)
                fetchingProfilePhotoData(mUserID)
            }

        }
        return root
    }

    // Views bound in onCreateView. They are written once there and read by the request callbacks,
    // onResume and search.
    lateinit var rc_services: RecyclerView
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var iv_person: ImageView
    lateinit var services_screen_iv_back_arrow: ImageView
    lateinit var ll_data_not_found: LinearLayout
    lateinit var swipe_services: SwipeRefreshLayout
    // Replaced by a new instance on every successful services response; search always filters the
    // most recent one.
    lateinit var mServicesAdapter: ServicesAdapter
    lateinit var sharedPreferences: SharedPreferences
    // Holds the watcher added last, so search can detach it before adding the next one.
    private var searchWatcher: TextWatcher? = null
    // Registers the refresh listener and colours, then posts the first load. This is the only
    // place the permission flags are cleared.
    private fun swipListLoader()
    {
        swipe_services.setOnRefreshListener(this)
        // to execute when we pull refresh
        swipe_services.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // Posting defers the work until the view is attached, so setting isRefreshing shows the
        // spinner. Clearing the flags first means the role loop in fetchingServices starts from
        // all false on this initial load.
        swipe_services.post(Runnable {
            swipe_services.isRefreshing = true
            // These flags are globals in ConstantValues and are read by other code. Only
            // fetchingServices sets them back to true.
            ConstantValues.canDisplayPO = false
            ConstantValues.canDisplayCO = false
            ConstantValues.canApproveCO = false
            ConstantValues.canDisplayGRN = false
            ConstantValues.canDisplaySES = false
            ConstantValues.canCreatePR = false
            ConstantValues.canDisplayPR = false
            ConstantValues.canApprovePR = false
            ConstantValues.canApprovePO = false
            ConstantValues.canGenerateGRN = false
            ConstantValues.canGenerateSES = false
            ConstantValues.canApproveSES = false
            // When the user is already known as an approver, the check-approval request is skipped
            // and services are fetched at once.
            if (ConstantValues.isCHApprover)
            {
                fetchingServices()
            }
            else
            {
                if (activity != null)
                {
                    // The account value stored under ConstantValues.EAMIL is what
                    // loadCheckApprovalURL sends as its UserId header. If there is no account, ""
                    // is sent instead.
                    var canApprover: String
                    val accountManager: AccountManager =
                        AccountManager.get(requireContext())
                    canApprover = try
                    {
                        accountManager.getUserData(
                            accountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.EAMIL
                        )
                    }
                    catch (e: java.lang.Exception)
                    {
                        ""
                    }
                    loadCheckApprovalURL(
                        canApprover
                    )
                }

            }

        })


    }
    // Called on a pull gesture, and follows the same branch as the initial load. It does not clear
    // the ConstantValues flags, so any flag set true by an earlier load stays true after a
    // refresh.
    override fun onRefresh()
    {
        if (activity != null)
        {
            var canApprover: String
            val accountManager: AccountManager =
                AccountManager.get(requireContext())
            canApprover = try
            {
                accountManager.getUserData(
                    accountManager.getAccountsByType("com.obridex.sam")[0],
                    ConstantValues.EAMIL
                )
            }
            catch (e: java.lang.Exception)
            {
                ""
            }
            if (ConstantValues.isCHApprover)
            {
                fetchingServices()
            }
            else
            {
                loadCheckApprovalURL(
                    canApprover.toString()
                )
            }

        }

    }

    // Builds a fresh adapter over the parsed services list and attaches it. Errors, such as
    // requireActivity on a detached fragment, are printed and the old adapter stays in place.
    private fun settingAdapter(servicesClasses: ServicesModel.Services)
    {
        try
        {
            // The adapter receives the model's own list, which fetchingServices has already pruned
            // before this call.
            mServicesAdapter =
                ServicesAdapter(requireActivity(), servicesClasses.services, object : CustomListItemClick
                {
                    override fun onItemClick(view: View, position: Int)
                    {
                    }
                })
            rc_services.adapter = mServicesAdapter
            mServicesAdapter.notifyDataSetChanged()
            // Each call replaces the text watcher with one that filters the adapter it was given.
            search(mServicesAdapter)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    // Hooks the search field to the given adapter's filter. It looks the field up each time
    // because the watcher must be swapped whenever a new adapter is set.
    private fun search(mAdapter: ServicesAdapter)
    {
        try
        {
            // requireView throws once the view is destroyed; the catch below turns that into a
            // printed stack trace.
            val et_search = requireView().findViewById<AppCompatEditText>(R.id.et_search_name)
            // Without this removal, each refresh would add another watcher, and every keystroke
            // would also filter old adapters that are no longer shown.
            searchWatcher?.let { et_search.removeTextChangedListener(it) }
            et_search
                .addTextChangedListener(object : TextWatcher
                {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
                    {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
                    {
                        // Filtering runs only when the text changes. Text already in the box when
                        // a new adapter is set is not applied to it until the next edit, so the
                        // new list first appears unfiltered.
                        mAdapter.filter.filter(s)
                    }

                    override fun afterTextChanged(s: Editable?)
                    {
                    }
                }.also { searchWatcher = it })

        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    // Shows the loader, sends a GET for the services content, and in the response parses the
    // model. It prunes service "2" for non-approvers, derives the permission flags from the stored
    // roles, prunes items of service "3" by those flags, and finally calls settingAdapter. The
    // error listener only hides the loaders.
    private fun fetchingServices()
    {
        try
        {
            // Shown here and hidden at the top of both the success and the error listener, so
            // every completed request clears them.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val servicesUrl = APIURLS.GetContent
            val servicesReq: StringRequest =
                object : StringRequest(
                    Method.GET, servicesUrl, Response.Listener {
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE

                        swipe_services.isRefreshing = false

                        // A body without "StatusCode" hides the loaders but leaves the list and
                        // the not-found view exactly as they were.
                        if (it != null && it.contains("StatusCode"))
                        {
                            val services = Gson().fromJson(
                                it, ServicesModel.Services::class.java
                            )
                            // A missing services list, or a fragment detached while the request
                            // ran, shows the not-found view and leaves the adapter untouched.
                            if (services.services != null && activity != null)
                            {
                                // Users already flagged as approvers keep service "2" unchanged.
                                if (!ConstantValues.isCHApprover)
                                {
                                    // only the first service of the list is checked
                                    val serviceItem =
                                        services.services?.firstOrNull()
                                    if (serviceItem != null && serviceItem.serviceId == "2")
                                    {
                                        // If service "2" has more than one item, only its first
                                        // item is dropped, and only when its id is "203". For
                                        // example, items ["203","204"] become ["204"], and
                                        // ["204","203"] stay as they are.
                                        if (serviceItem.servicesItems?.size!! > 1)
                                        {
                                            val mServicesClasessItem =
                                                serviceItem.servicesItems?.firstOrNull()
                                            if (mServicesClasessItem != null && mServicesClasessItem.itemId == "203")
                                            {
                                                serviceItem.servicesItems?.remove(
                                                    mServicesClasessItem
                                                )
                                            }

                                        }
                                        else
                                        {
                                            // With one item or none, the whole of service "2" is
                                            // dropped, whatever that item's id is.
                                            services.services?.remove(serviceItem)
                                        }


                                    }
                                }

                                // The roles JSON saved in preferences is parsed here. If the parse
                                // gives null, or the results list is missing or empty, the loop is
                                // skipped and every flag keeps the value set before this response.
                                val userRoles = Prefs.getStringPref(sharedPreferences, Prefs.userRoles)
                                val groupList: SingleSignInModel.Base? = Gson().fromJson(
                                    userRoles,
                                    SingleSignInModel.Base::class.java
                                )
                                val gsonRoles =
                                    groupList?.roles?.d?.results
                                if (gsonRoles != null && gsonRoles.isNotEmpty())
                                {
                                    // Each role string is matched against each group of substrings
                                    // below. Flags are only ever set to true inside the loop, so
                                    // the result is the union over all roles. For example, one
                                    // role matching "ME51N" and another matching "ME23N" give both
                                    // canCreatePR and canDisplayPO.
                                    for (i in gsonRoles)
                                    {
                                        // contains is a substring test, so a role such as
                                        // "X_ME53N_Y" also grants canDisplayPR. Any new pattern
                                        // also matches longer role names that include it.
                                        if (i!!.role?.contains("ZD_MM_DPR_") == true || i.role?.contains(
                                                "ME53N"
                                            ) == true || i.role?.contains("ZD:MM_PR_DISP") == true
                                        )
                                        {
                                            ConstantValues.canDisplayPR = true
                                        }

                                        if (i.role?.contains("ZD_MM_CPR_") == true || i.role?.contains(
                                                "ME51N"
                                            ) == true || i.role?.contains("MM_PR_CM_") == true || i.role?.contains(
                                                "ZD:MM_PR_CM"
                                            ) == true
                                        )
                                        {
                                            ConstantValues.canCreatePR = true
                                        }
                                        if (i.role?.contains("ZD_MM_APR") == true || i.role?.contains(
                                                "ZD_MM_APPROVER1_T"
                                            ) == true || i.role?.contains("ZSAP_UI2_MM_APRV_PR") == true || i.role?.contains(
                                                "ME54N"
                                            ) == true || i.role?.contains("ZD:MM_PR_RELEASE") == true || i.role?.contains(
                                                "ME52N"
                                            ) == true
                                        )
                                        {
                                            // The three approve flags are also written to
                                            // preferences. Only true is ever written here, so a
                                            // stored true is not cleared by this code when roles
                                            // change.
                                            ConstantValues.canApprovePR = true
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences, Prefs.canApprovePR, true
                                            )
                                        }

                                        if (i.role?.contains("ZSAP_UI2_MM_DPO") == true || i.role?.contains(
                                                "ZD_MM_DPO"
                                            ) == true || i.role?.contains("ME23N") == true || i.role?.contains(
                                                "ZD:MM_PO_DISP"
                                            ) == true
                                        )
                                        {
                                            ConstantValues.canDisplayPO = true
                                        }
                                        // Any approve-PO match also sets canDisplayPO, so
                                        // approving implies display for purchase orders.
                                        if (i.role?.contains("ZD_MM_APO") == true || i.role?.contains("ZD_MM_APPY") == true || i.role?.contains(
                                                "ZD_MM_APPZ"
                                            ) == true || i.role?.contains("ZSAP_UI2_MM_APRV_PO") == true || i.role?.contains(
                                                "ZD_MM_PO_APPR1_T"
                                            ) == true || i.role?.contains("ME29N") == true || i.role?.contains(
                                                "ZD:MM_PO_RELEASE"
                                            ) == true || i.role?.contains("ME22N") == true
                                        )
                                        {
                                            ConstantValues.canDisplayPO = true
                                            ConstantValues.canApprovePO = true
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences, Prefs.canApprovePO, true
                                            )
                                        }

                                        if (i.role?.contains("ZSAP_UI2_MM_DPC") == true || i.role?.contains(
                                                "ZD_MM_DC"
                                            ) == true || i.role?.contains("ME33K") == true || i.role?.contains(
                                                "ZD:MM_CONTRACTS_DISP"
                                            ) == true || i.role?.contains("ZD:MM_CONTRACTS_DISP_GBL") == true
                                        )
                                        {
                                            ConstantValues.canDisplayCO = true
                                        }

                                        // Any approve-CO match also sets canDisplayCO, just as the
                                        // PO block above does.
                                        if (i.role?.contains("ZD_MM_APC=") == true || i.role?.contains(
                                                "ZSAP_UI2_MM_APRV_PC"
                                            ) == true || i.role?.contains("ZD_MM_CO_APPR1_T") == true || i.role?.contains(
                                                "ME35K"
                                            ) == true || i.role?.contains(
                                                "ZD:MM_CONTRACTS_RELEASE"
                                            ) == true || i.role?.contains(
                                                "ZD:MM_CONTRACTS_RELEASE_GLOBAL"
                                            ) == true
                                            || i.role?.contains("ME32K") == true
                                        )
                                        {
                                            ConstantValues.canDisplayCO = true
                                            ConstantValues.canApproveCO = true
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences, Prefs.canApproveCO, true
                                            )
                                        }

                                        // This group only grants display of GRN. The groups below
                                        // that share "MIGO", "ZD:MM_GRN_SES" and "MM_GRN_SES_CM_"
                                        // give a matching role all four GRN and SES flags anyway.
                                        if (i.role?.contains("ZD_MM_DGRN") == true || i.role?.contains(
                                                "MIGO"
                                            ) == true || i.role?.contains("ZD:MM_GRN_SES") == true || i.role?.contains(
                                                "MM_GRN_SES_CM_"
                                            ) == true
                                        )
                                        {
                                            ConstantValues.canDisplayGRN = true
                                        }
                                        // Any role matching here sets display and generate for
                                        // both GRN and SES together. No group sets only one of the
                                        // generate flags.
                                        if (i.role?.contains("ZD_MM_MIGO_") == true || i.role?.contains(
                                                "ZD:GRN_SES_T"
                                            ) == true || i.role?.contains("ZD_MM_CREATE_GRN") == true
                                            || i.role?.contains("MIGO") == true || i.role?.contains("ZD:MM_GRN_SES") == true
                                            || i.role?.contains("MM_GRN_SES_CM_") == true
                                        )
                                        {
                                            ConstantValues.canDisplayGRN = true
                                            ConstantValues.canGenerateGRN = true
                                            ConstantValues.canDisplaySES = true
                                            ConstantValues.canGenerateSES = true
                                        }

                                        if (i.role?.contains("ZD_MM_SES_1100") == true || i.role?.contains(
                                                "ML81N"
                                            ) == true || i.role?.contains("ZD:MM_GRN_SES") == true
                                            || i.role?.contains("MM_GRN_SES_CM_") == true
                                        )
                                        {
                                            ConstantValues.canDisplaySES = true
                                        }

                                        // This is the only test in the loop that sets
                                        // canApproveSES; the "*" block below does not set it.
                                        if (i.role?.contains(ConstantValues.ZD_MM_APPR_SES_1100) == true) {
                                            ConstantValues.canApproveSES = true
                                        }


                                        if (i.role?.contains("ZD_MM_SES_") == true || i.role?.contains(
                                                "ZD:GRN_SES_T"
                                            ) == true || i.role?.contains(
                                                "ML81N"
                                            ) == true
                                            || i.role?.contains("ZD:MM_GRN_SES") == true || i.role?.contains(
                                                "MM_GRN_SES_CM_"
                                            ) == true
                                        )
                                        {
                                            ConstantValues.canDisplayGRN = true
                                            ConstantValues.canGenerateGRN = true
                                            ConstantValues.canDisplaySES = true
                                            ConstantValues.canGenerateSES = true
                                        }

                                        // A role containing "*" anywhere sets every flag except
                                        // canApproveSES and stores the three approve preferences.
                                        if (i.role?.contains("*") == true)
                                        {
                                            ConstantValues.canDisplayPR = true
                                            ConstantValues.canCreatePR = true
                                            ConstantValues.canApprovePR = true
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences, Prefs.canApprovePR, true
                                            )
                                            ConstantValues.canDisplayPO = true
                                            ConstantValues.canApprovePO = true
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences, Prefs.canApprovePO, true
                                            )
                                            ConstantValues.canDisplayCO = true
                                            ConstantValues.canApproveCO = true
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences, Prefs.canApproveCO, true
                                            )
                                            ConstantValues.canDisplayGRN = true
                                            ConstantValues.canGenerateGRN = true
                                            ConstantValues.canDisplaySES = true
                                            ConstantValues.canGenerateSES = true
                                        }

                                    }


                                }

                                // Each pruning block below follows one pattern. It looks only at
                                // service "3", acts only while that service has more than one
                                // item, and removes at most one item with the given id. For
                                // example, with items ["301","302"] and no PR rights, "301" is
                                // removed here, then the list has one item, so "302" is kept by
                                // the next block.
                                if (!ConstantValues.canCreatePR && !ConstantValues.canDisplayPR)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                // The loop stops right after the removal, so the
                                                // iterator never advances over the changed list.
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "301")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Item "302" is dropped when canApprovePR is false, subject to the
                                // more-than-one-item rule.
                                if (!ConstantValues.canApprovePR)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "302")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Item "307" is dropped when contract display is not allowed,
                                // subject to the more-than-one-item rule.
                                if (!ConstantValues.canDisplayCO && !ConstantValues.canApproveCO)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "307")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!ConstantValues.canDisplayCO)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "307")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Item "303" is dropped when canApprovePO is false, subject to the
                                // more-than-one-item rule.
                                if (!ConstantValues.canApprovePO)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "303")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Items "306", "304" and "305" each depend on canCreatePR alone.
                                // The blocks run in that order, and each one re-checks the size
                                // after the previous removals.
                                if (!ConstantValues.canCreatePR)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "306")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!ConstantValues.canCreatePR)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "304")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!ConstantValues.canCreatePR)
                                {
                                    services.services?.forEach { service ->
                                        if (service.serviceId == "3")
                                        {
                                            if (service.servicesItems?.size!! > 1)
                                            {
                                                for (item in service.servicesItems!!)
                                                {
                                                    if (item.itemId == "305")
                                                    {
                                                        service.servicesItems?.remove(item)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // The whole of service "3" is removed only when all nine listed
                                // flags are false. canDisplayPO, canDisplayGRN and canDisplaySES
                                // are not tested, so a user with only one of those keeps the
                                // service.
                                if (!ConstantValues.canCreatePR && !ConstantValues.canDisplayPR && !ConstantValues.canApprovePR
                                    && !ConstantValues.canApprovePO && !ConstantValues.canGenerateGRN && !ConstantValues.canGenerateSES && !ConstantValues.canApproveSES
                                    && !ConstantValues.canDisplayCO && !ConstantValues.canApproveCO

                                )
                                {

                                    // Removes the first service with id "3". Entries may be null,
                                    // so the lookup uses a safe call on each one.
                                    services.services?.find { it?.serviceId == "3" }
                                        ?.let { it1 ->
                                            services.services?.remove(
                                                it1
                                            )
                                        }

                                }

                                // The adapter is set before the not-found view is hidden. An
                                // exception inside settingAdapter is caught there, so the view is
                                // hidden either way.
                                settingAdapter(services)
                                ll_data_not_found.visibility = View.GONE
                            }
                            else
                            {
                                ll_data_not_found.visibility = View.VISIBLE

                            }

                        }

                    }, Response.ErrorListener { error ->
                        Log.d("TAG", "the string response is $error")
                        // On failure the previous list, and the not-found view, stay in whatever
                        // state the last response left them.
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE

                        swipe_services.isRefreshing = false

                    })
                {
                    // Volley calls this when the request is sent, not when it is built. A detached
                    // fragment sends no headers, and a null account value becomes the text "null"
                    // through toString.
                    override fun getHeaders(): MutableMap<String, String>
                    {
                        val headers1: MutableMap<String, String> = HashMap()


                        if (activity != null)
                        {

                            val accountManager: AccountManager = AccountManager.get(
                                requireContext()
                            )
                            val apiKey = try
                            {
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                            }
                            catch (e: Exception)
                            {
                                ""
                            }
                            headers1["X-AppApiKey"] = apiKey.toString()

                        }

                        return headers1
                    }
                }
            // 100 second timeout, zero retries, backoff multiplier 1.0, so a slow or failed call
            // reaches the error listener once.
            servicesReq.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            if (activity != null)
            {
                // The request goes into the app-wide queue held by AppSingleton. The activity
                // check above keeps the !! from being reached with null on this path.
                activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(servicesReq)
            }
        }
        catch (w: Exception)
        {
            w.printStackTrace()
        }
    }
    // Asks the server whether the user identified by the userId header is an approver. Any
    // completed response, whatever it contains, then goes on to fetchingServices, which hides the
    // loaders; only a network error stops the chain there.
    private fun loadCheckApprovalURL(userId: String)
    {
        try
        {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val approvalUrl = APIURLS.CheckApproval
            val approvalReq: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.GET, approvalUrl, null, Response.Listener {
                        var mResultItem: CheckApprovalModel.Result? = null
                        var code = ""
                        var reason = ""
                        if (it != null && it.toString().contains("StatusCode"))
                        {
                            //validating the server response
                            val json = JSONObject(it.toString())
                            // org.json gives a whole number as an Integer, so this equality holds
                            // for a numeric 200. A string "200" goes to the else branch, which
                            // still fetches services.
                            if (json.get("StatusCode") == 200)
                            {
                                val checkApprovalModel: CheckApprovalModel.Base? =
                                    Gson().fromJson(
                                        it.toString(), CheckApprovalModel.Base::class.java
                                    )
                                // A null result, a non-200 status or a body without
                                // "StatusCode" still loads services.
                                mResultItem = checkApprovalModel?.result


                                if (mResultItem != null)
                                {
                                    code = mResultItem.code ?: ""
                                    reason = mResultItem.reason ?: ""
                                    // Only code "0000" marks the user as an approver. Because
                                    // swipListLoader and onRefresh both test isCHApprover first,
                                    // later loads skip this request while the flag stays true.
                                    if (code == "0000")
                                    {
                                        ConstantValues.isCHLoaded = true
                                        ConstantValues.isCHApprover = true

                                    }
                                    fetchingServices()
                                }
                                else
                                {
                                    fetchingServices()
                                }


                            }
                            else
                            {
                                fetchingServices()
                            }

                        }
                        else
                        {
                            fetchingServices()

                        }

                    },
                    Response.ErrorListener {
                        // On error the loader and refresh indicator are hidden but services are not
                        // fetched, so the list stays as it was.
                        spin_kit.visibility = View.GONE
                        // The loaders are hidden here because fetchingServices, which would hide
                        // them, is not called on this path.
                        rl_bg.visibility = View.GONE
                        swipe_services.isRefreshing = false

                    })
                {
                    override fun getHeaders(): MutableMap<String, String>
                    {
                        val headers1: MutableMap<String, String> = HashMap()

                        if (activity != null)
                        {
                            val accountManager: AccountManager = AccountManager.get(
                                requireContext()
                            )
                            val apiKey = try
                            {
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                            }
                            catch (e: Exception)
                            {
                                ""
                            }
                            headers1["X-AppApiKey"] = apiKey.toString()
                        }
                        // Set after the activity check, so the UserId header is sent even when the
                        // API key header is not.
                        headers1["UserId"] = userId

                        return headers1
                    }
                }
            // Same policy as the services request: 100 second timeout and no retries.
            approvalReq.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // Unlike fetchingServices, there is no activity check before the !!; a null activity
            // throws here and the catch below prints it.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(approvalReq)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

    // Redraws the photo from preferences each time the fragment resumes, so a photo saved by
    // fetchingProfilePhotoData after the first draw shows on return. Both null and the text "null"
    // are treated as no photo.
    override fun onResume()
    {
        super.onResume()

        var prof_pic = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        if (prof_pic == null || prof_pic == "null")
        {
            prof_pic = ""
        }
        if (prof_pic.isNotEmpty())
        {
            val imageBytes = Base64.decode(prof_pic, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            iv_person.setImageBitmap(decodedImage)
        }
        else
        {
            iv_person.setImageResource(R.drawable.default_person)
        }


    }
    // Requests the user's photo, stores it in preferences and shows it. A network error leaves the
    // image as onCreateView or onResume set it.
    private fun fetchingProfilePhotoData(userId: String)
    {

        try
        {

            val profileUrl = APIURLS.GetUserPhoto
            val profileReq: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.GET, profileUrl, null, Response.Listener {
                        var mResultItem: GetUserPhotoModel.Result? = null

                        // Only bodies that include "StatusCode" are processed further.
                        if (it.toString().contains("StatusCode"))
                        {
                            val json = JSONObject(it.toString())
                            val mE = json.get("ErrorMessage")
                            val mStatus = json.get("StatusCode")
                            if (activity != null)
                            {
                                // Compared as an Integer in the same way as in
                                // loadCheckApprovalURL; any other status shows the default
                                // drawable.
                                if (mStatus == 200)
                                {
                                    val userPhotoModel =
                                        Gson().fromJson(
                                            it.toString(), GetUserPhotoModel.Base::class.java
                                        )
                                    mResultItem = userPhotoModel.result
                                    if (mResultItem != null)
                                    {
                                        // The photo is saved even when empty. An empty value
                                        // replaces any stored photo, so onResume then shows the
                                        // default drawable too.
                                        val photoData = mResultItem.d
                                        val profileImage = photoData?.photo ?: ""
                                        Prefs.StoreStringPref(
                                            sharedPreferences, Prefs.profileImage, profileImage
                                        )
                                        // Only a non-empty string is decoded; empty falls back to
                                        // the default drawable.
                                        if (profileImage.isNotEmpty())
                                        {
                                            val imageBytes =
                                                Base64.decode(profileImage, Base64.DEFAULT)
                                            val decodedImage = BitmapFactory.decodeByteArray(
                                                imageBytes, 0, imageBytes.size
                                            )
                                            iv_person.setImageBitmap(decodedImage)
                                        }
                                        else
                                        {
                                            //display default icon here

                                            iv_person.setImageResource(R.drawable.default_person)

                                        }

                                    }

                                }
                                else
                                {
                                    //display default icon here

                                    iv_person.setImageResource(R.drawable.default_person)


                                }
                            }

                        }
                        else
                        {
                            JSONObject(it.toString())
                        }

                    },
                    Response.ErrorListener {
                    })
                {
                    override fun getHeaders(): MutableMap<String, String>
                    {
                        val headers1: MutableMap<String, String> = HashMap()

                        if (activity != null)
                        {
                            val accountManager: AccountManager = AccountManager.get(
                                requireContext()
                            )
                            val apiKey = try
                            {
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                            }
                            catch (e: Exception)
                            {
                                ""
                            }
                            headers1["X-AppApiKey"] = apiKey.toString()
                        }
                        // The id passed in by onCreateView, after removeLeadingZeros, identifies
                        // whose photo is requested.
                        headers1["UserId"] = userId

                        return headers1
                    }
                }

            // Same timeout and no-retry policy as the other two requests.
            profileReq.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // There is no activity check before the !!; a null activity throws here and is printed
            // by the catch below.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(profileReq)

        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

}
