/*
 * Builds the procurement menu screen. It fetches the service catalogue with a Volley POST, derives
 * permission flags from the stored sign-in roles, removes menu items by itemId according to those
 * flags, and shows what remains in a RecyclerView that switches between a three-column grid and a
 * list. onCreate clears the shared flags in ConstantValues and then starts the request. Everything
 * after that happens in the response listener: it sets the flags, edits the first service's item
 * list in place, and builds both adapters over that same list. The grid/list toggle and the search
 * field act only on adapters the listener has created, and the bottom menu and the shared
 * REQUEST_CODE_ACTIVITYS flag drive navigation away from the screen.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.SingleAdapters.ProGridAndListAdapterSingleList
import com.obridex.sam.Adapters.SingleAdapters.ProcGridAndListAdapterSingleGrid
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.ConstantValues.EAMIL
import com.obridex.sam.Helpers.ConstantValues.REQUEST_CODE_ACTIVITYS
import com.obridex.sam.Helpers.ConstantValues.canApproveCO
import com.obridex.sam.Helpers.ConstantValues.canApprovePO
import com.obridex.sam.Helpers.ConstantValues.canApprovePR
import com.obridex.sam.Helpers.ConstantValues.canApproveSES
import com.obridex.sam.Helpers.ConstantValues.canCreatePR
import com.obridex.sam.Helpers.ConstantValues.canDisplayCO
import com.obridex.sam.Helpers.ConstantValues.canDisplayGRN
import com.obridex.sam.Helpers.ConstantValues.canDisplayPO
import com.obridex.sam.Helpers.ConstantValues.canDisplayPR
import com.obridex.sam.Helpers.ConstantValues.canDisplaySES
import com.obridex.sam.Helpers.ConstantValues.canGenerateGRN
import com.obridex.sam.Helpers.ConstantValues.canGenerateSES
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.Prefs.StoreBooleanPref
import com.obridex.sam.Helpers.Prefs.getStringPref
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Authentication.SingleSignInModel
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Adds its own content into the drawer layout of BaseActivityForDrawer. It assigns the
 * sharedPreferences property in onCreate and reads it later in the response listener and in
 * loadProfilePic.
 */
class ProcurementSingleScreen : BaseActivityForDrawer() {

    /**
     * Assigned in settingAdapterGrid only after the response arrives. setGridLayout reads it, so
     * that must not run earlier, because reading an unassigned lateinit property throws.
     */
    lateinit var mServicesAdapterGrid : ProcGridAndListAdapterSingleGrid
    /**
     * Assigned in settingAdapterList after the response arrives. setLinearLayout reads it, so the
     * same ordering rule applies as for the grid adapter.
     */
    lateinit var mServicesAdapterList : ProGridAndListAdapterSingleList

    /**
     * True while the grid adapter and the three-column manager are attached, and read by the
     * toggle click to pick the other layout. It starts true because onCreate installs a grid
     * manager and the listener finishes with setGridLayout.
     */
    private var isGridLayout = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent so that it can be inserted into the drawer
        // layout below as a separate view.
        val inflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(
            R.layout.activity_procurement_single_screen,
            null,
            false
        )
        // This changes the default locale for the whole process, not only this screen, so any
        // later default-locale formatting in the app uses English.
        Locale.setDefault(Locale.ENGLISH)
        // Index 0 makes this view the drawer's first child. DrawerLayout treats its first child as
        // the main content and later children as drawers, so adding it at the end would not give
        // it the main content slot.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        // Must be assigned before fetchingServices and loadProfilePic run, since both read stored
        // values (roles, the profile image, the approve preferences) through it.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Tablets get sensor-driven landscape, which allows either landscape direction, and phones
        // are fixed to portrait. Changing the requested orientation may recreate the activity,
        // which runs onCreate and the request again.
        if (ConstantFunctions.isTablet(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else
            requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ConstantFunctions.changeTopBottomColor(this@ProcurementSingleScreen)

        // A grid manager is set before any adapter exists, so the view has a layout while the
        // request is in flight. setGridLayout later replaces it with an identical three-column
        // manager.
        val mLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = mLayoutManager

        // The flags live in the shared ConstantValues object and would otherwise carry over from
        // an earlier visit. Every flag the role loop sets is cleared here. The role loop below
        // only ever sets flags to true, so any flag not cleared would keep its earlier value.
        canDisplayPO = false
        canDisplayCO = false
        canApproveCO = false
        canDisplayGRN = false
        canDisplaySES = false
        canCreatePR = false
        canDisplayPR = false
        canApprovePR = false
        canApprovePO = false
        canGenerateGRN = false
        canGenerateSES = false
        canApproveSES = false
        // fetchingServices only queues the request and returns at once, so the listener setup and
        // avatar loading below finish before any menu items exist.
        fetchingServices()
        changeGridListClick()
        backArrowClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
    }

    override fun onResume() {
        super.onResume()
        // REQUEST_CODE_ACTIVITYS is a process-wide flag that the home button sets before
        // finishing, so when a screen closed that way returns control here, this screen finishes
        // too. finish does not end this method, so the flag is still cleared afterwards, and
        // screens resumed later see false unless something sets it again.
        if (ConstantValues.REQUEST_CODE_ACTIVITYS)
        {
            finish()
            ConstantValues.REQUEST_CODE_ACTIVITYS = false
        }
    }
    /**
     * Shows the spinner and its backdrop, queues the request and returns. All menu building
     * happens in the response listener. The surrounding try covers only building and queuing the
     * request, not the listener, which runs later.
     */
    private fun fetchingServices()
    {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            // The null JSON argument does not mean an empty POST. The body and headers come from
            // the getBody and getHeaders overrides below.
            val urlTemp = APIURLS.GetContentNew
            val request: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, urlTemp, null,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    if (response != null) {
                        // Only a reply whose text contains StatusCode anywhere is parsed. Any
                        // other reply just hides the spinner and shows neither the menu nor the
                        // not-found view.
                        if (response.toString().contains("StatusCode")) {

                            // Gson maps the whole reply onto ServicesModel.Services, ignoring
                            // fields the model lacks and leaving missing ones null, which the
                            // null-safe calls below depend on.
                            val pojo = Gson().fromJson(
                                response.toString(),
                                ServicesModel.Services::class.java
                            )

                            // A null or empty services list falls through to the else branch and
                            // shows the not-found view.
                            if (pojo.services?.isNotEmpty() == true) {

                                // The first entry is taken as the procurement service. An empty
                                // services list shows the not-found view instead.
                                val procurement = pojo.services?.get(0)

                                // Roles come from the stored sign-in JSON, not from this reply. If
                                // the stored value is null, Gson returns null, the loop is
                                // skipped, and every flag keeps the false value set in onCreate.
                                val stringPref = getStringPref(sharedPreferences, Prefs.userRoles)
                                val resultSignIn = Gson().fromJson(stringPref,
                                    SingleSignInModel.Base::class.java)

                                // Each role is tested with a substring contains, not equality, so
                                // one role can match several blocks. Flags are only ever set to
                                // true, so a later role never revokes what an earlier one granted.
                                // Example: role ZD_MM_SES_1100 matches the ZD_MM_SES_1100 block
                                // and also the ZD_MM_SES_ block, setting canDisplayGRN,
                                // canGenerateGRN, canDisplaySES and canGenerateSES.
                                resultSignIn?.roles?.d?.results?.forEach {
                                    if (it.role?.contains("ZD_MM_DPR_") == true ||
                                        it.role?.contains("ME53N") == true ||
                                        it.role?.contains("ZD:MM_PR_DISP") == true) {
                                        canDisplayPR = true
                                    }

                                    if (it.role?.contains("ZD_MM_CPR_") == true ||
                                        it.role?.contains("ME51N") == true ||
                                        it.role?.contains("MM_PR_CM_") == true ||
                                        it.role?.contains("ZD:MM_PR_CM") == true) {
                                        canCreatePR = true
                                    }
                                    if (it.role?.contains("ZD_MM_APR") == true ||
                                        it.role?.contains("ZD_MM_APPROVER1_T") == true ||
                                        it.role?.contains("ZSAP_UI2_MM_APRV_PR") == true ||
                                        it.role?.contains("ME54N") == true ||
                                        it.role?.contains("ZD:MM_PR_RELEASE") == true ||
                                        it.role?.contains("ME52N") == true) {
                                        canApprovePR = true
                                        // Each approve flag is also written to preferences.
                                        // onCreate resets only the in-memory flags, so once a
                                        // stored approve preference is true, this screen never
                                        // sets it back to false.
                                        StoreBooleanPref(sharedPreferences, Prefs.canApprovePR,true)
                                    }

                                    if (it.role?.contains("ZSAP_UI2_MM_DPO") == true ||
                                        it.role?.contains("ZD_MM_DPO") == true  ||
                                        it.role?.contains("ME23N") == true ||
                                        it.role?.contains("ZD:MM_PO_DISP") == true) {
                                        canDisplayPO = true
                                    }
                                    if (it.role?.contains("ZD_MM_APO") == true ||
                                        it.role?.contains("ZD_MM_APPY") == true ||
                                        it.role?.contains("ZD_MM_APPZ") == true ||
                                        it.role?.contains("ZSAP_UI2_MM_APRV_PO") == true ||
                                        it.role?.contains("ZD_MM_PO_APPR1_T") == true ||
                                        it.role?.contains("ME29N") == true ||
                                        it.role?.contains("ZD:MM_PO_RELEASE") == true ||
                                        it.role?.contains("ME22N") == true) {
                                        canApprovePO = true
                                        StoreBooleanPref(sharedPreferences, Prefs.canApprovePO,true)
                                    }

                                    if (it.role?.contains("ZSAP_UI2_MM_DPC") == true ||
                                        it.role?.contains("ZD_MM_DC") == true ||
                                        it.role?.contains("ME33K") == true ||
                                        it.role?.contains("ZD:MM_CONTRACTS_DISP") == true ||
                                        it.role?.contains("ZD:MM_CONTRACTS_DISP_GBL") == true) {
                                        canDisplayCO = true
                                    }

                                    if (it.role?.contains("ZD_MM_APC=") == true ||
                                        it.role?.contains("ZSAP_UI2_MM_APRV_PC") == true ||
                                        it.role?.contains("ZD_MM_CO_APPR1_T") == true ||
                                        it.role?.contains("ME35K") == true ||
                                        it.role?.contains("ZD:MM_CONTRACTS_RELEASE") == true ||
                                        it.role?.contains("ZD:MM_CONTRACTS_RELEASE_GLOBAL") == true ||
                                        it.role?.contains("ME32K") == true) {
                                        canApproveCO = true
                                        StoreBooleanPref(sharedPreferences, Prefs.canApproveCO,true)
                                    }

                                    // A role containing MIGO matches both this block and the next
                                    // one, so it also gets the two SES flags set there.
                                    if (it.role?.contains("ZD_MM_DGRN") == true ||
                                        it.role?.contains("MIGO") == true ||
                                        it.role?.contains("ZD:MM_GRN_SES") == true ||
                                        it.role?.contains("MM_GRN_SES_CM_") == true) {
                                        canDisplayGRN = true
                                        canGenerateGRN = true
                                    }

                                    if (it.role?.contains("ZD_MM_MIGO_") == true ||
                                        it.role?.contains("ZD:GRN_SES_T") == true ||
                                        it.role?.contains("ZD_MM_CREATE_GRN") == true ||
                                        it.role?.contains("MIGO") == true ||
                                        it.role?.contains("ZD:MM_GRN_SES") == true ||
                                        it.role?.contains("MM_GRN_SES_CM_") == true) {
                                        canDisplayGRN = true
                                        canGenerateGRN = true
                                        canDisplaySES = true
                                        canGenerateSES = true
                                    }

                                    if (it.role?.contains("ZD_MM_SES_1100") == true ||
                                        it.role?.contains("ML81N") == true ||
                                        it.role?.contains("ZD:MM_GRN_SES") == true ||
                                        it.role?.contains("MM_GRN_SES_CM_") == true) {
                                        canDisplaySES = true
                                        canGenerateSES = true
                                    }

                                    // canApproveSES is set only here; the asterisk block below
                                    // leaves it unchanged.
                                    if (it.role?.contains(ConstantValues.ZD_MM_APPR_SES_1100) == true) {
                                        canApproveSES = true
                                    }

                                    if (it.role?.contains("ZD_MM_SES_") == true ||
                                        it.role?.contains("ZD:GRN_SES_T") == true ||
                                        it.role?.contains("ML81N") == true ||
                                        it.role?.contains("ZD:MM_GRN_SES") == true ||
                                        it.role?.contains("MM_GRN_SES_CM_") == true) {
                                        canDisplayGRN = true
                                        canGenerateGRN = true
                                        canDisplaySES = true
                                        canGenerateSES = true
                                    }
                                    // A role containing an asterisk anywhere grants every display,
                                    // create, generate and approve flag except canApproveSES, and
                                    // stores the three approve preferences.
                                    if (it.role?.contains("*") == true){
                                        canDisplayPR = true
                                        canCreatePR = true
                                        canApprovePR = true
                                        StoreBooleanPref(sharedPreferences, Prefs.canApprovePR,true)
                                        canDisplayPO = true
                                        canApprovePO = true
                                        StoreBooleanPref(sharedPreferences, Prefs.canApprovePO,true)
                                        canDisplayCO = true
                                        canApproveCO = true
                                        StoreBooleanPref(sharedPreferences, Prefs.canApproveCO,true)
                                        canDisplayGRN = true
                                        canGenerateGRN = true
                                        canDisplaySES = true
                                        canGenerateSES = true
                                    }
                                }

                                // From here on, each block removes at most one item with a given
                                // itemId from the first service's list, editing that list in
                                // place. The size > 1 guard means these blocks never remove the
                                // last remaining item. The !! on size requires servicesItems to be
                                // non-null.
                                if (!canCreatePR && !canDisplayPR) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            // The break right after remove is needed. Continuing a
                                            // for loop over a list after removing from it through
                                            // the list itself can throw
                                            // ConcurrentModificationException.
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "301") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Same condition as the block above, applied to item 308, so both
                                // 301 and 308 go when the user can neither create nor display
                                // requests.
                                if (!canCreatePR && !canDisplayPR) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "308") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // This condition holds for either value of canApprovePR, so item
                                // 302 is removed whenever more than one item remains.
                                if (canApprovePR || !canApprovePR) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "302") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Item 309 stays only for users with canApprovePR.
                                if (!canApprovePR) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "309") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // This also holds for either value, so one item 312 is always
                                // removed while more than one item remains. The next block removes
                                // a second 312 entry, if the list has one, when the user has
                                // neither CO flag.
                                if (canApproveCO || !canApproveCO) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "312") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!canDisplayCO && !canApproveCO) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "312") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Item 314 follows canApproveCO and item 313 follows canDisplayCO.
                                // The checks are independent, so a user can keep one without the
                                // other.
                                if (!canApproveCO) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "314") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!canDisplayCO) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "313") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Item 311 follows canApprovePO, and item 310 in the next block
                                // follows canDisplayPO.
                                if (!canApprovePO) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "311") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!canDisplayPO) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "310") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // This holds for either value of canApprovePO, so item 303 is
                                // removed whenever more than one item remains.
                                if (canApprovePO || !canApprovePO) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "303") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                                // The two identical checks below each remove at most one 301
                                // entry. Example: a user with neither create nor display flag can
                                // lose up to three 301 entries (counting the first block); a user
                                // with only canDisplayPR can lose up to two.
                                if (!canCreatePR) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "301") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!canCreatePR) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "301") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Items 304 and 305 follow the SES generate and display flags, and
                                // items 306 and 315 follow the GRN generate and display flags.
                                if (!canGenerateSES) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "304") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!canDisplaySES) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "305") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!canGenerateGRN) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "306") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!canDisplayGRN) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "315") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Item 305 is checked a second time, now against canCreatePR. With
                                // a single 305 entry, it survives only when both canDisplaySES and
                                // canCreatePR are true.
                                if (!canCreatePR) {
                                    if (procurement != null) {
                                        if (procurement.servicesItems?.size!! > 1) {
                                            for (items in procurement.servicesItems!!) {
                                                if (items.itemId == "305") {
                                                    procurement.servicesItems?.remove(items)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // When none of these nine flags is set and the service's id is
                                // "3", the service is removed from pojo.services. The local
                                // procurement reference still points to it, so the code below
                                // keeps editing that service and still builds the adapters from
                                // it.
                                if (!canCreatePR && !canDisplayPR && !canApprovePR && !canApprovePO && !canGenerateGRN && !canGenerateSES && !canApproveSES
                                    && !canDisplayCO && !canApproveCO) {
                                    if (procurement != null) {
                                        if (procurement.serviceId == "3") {
                                            pojo.services?.remove(procurement)
                                        }
                                    }
                                }

                                // For vendor roles, when there are at least four services, the
                                // fourth service's items are appended to the procurement list,
                                // minus itemId 503. The fourth service's own list is cleared and
                                // refilled first, so it is changed in place too. Example: vendor
                                // items [501, 502, 503] become [501, 502] and are added after the
                                // procurement items.
                                if (ConstantValues.isVendorRols) {
                                    if (pojo.services?.size!! >= 4) {
                                        val vendor = pojo.services?.get(3)?.servicesItems
                                        val finalVendorList: MutableList<ServicesModel.ServiceModel> = mutableListOf<ServicesModel.ServiceModel>()

                                        if (vendor != null) {
                                            for (item in vendor) {
                                                if (item.itemId != "503") {
                                                    finalVendorList.add(item)
                                                }
                                            }
                                            vendor.clear()
                                            vendor.addAll(finalVendorList)
                                            procurement?.servicesItems?.addAll(vendor)
                                        }
                                    }
                                }
                                // This holds for either value, so one item 501 is removed while
                                // more than one item remains. For vendor users this can be one of
                                // the items just appended. The !! on size requires procurement and
                                // its list to be non-null.
                                if (ConstantValues.isVendorRols || !ConstantValues.isVendorRols) {
                                    if (procurement?.servicesItems?.size!! > 1) {
                                        for (items in procurement?.servicesItems!!) {
                                            if (items.itemId == "501") {
                                                procurement?.servicesItems?.remove(items)
                                                break
                                            }
                                        }
                                    }
                                }
                                // Item 502 is removed for non-vendor users. For vendor users it is
                                // removed only when ConstantValues.vrRoleId is not "1".
                                if (!ConstantValues.isVendorRols) {
                                    if (procurement?.servicesItems?.size!! > 1) {
                                        for (items in procurement?.servicesItems!!) {
                                            if (items.itemId == "502") {
                                                procurement?.servicesItems?.remove(items)
                                                break
                                            }
                                        }
                                    }
                                }
                                else {
                                    if (procurement?.servicesItems?.size!! > 1) {
                                        for (items in procurement?.servicesItems!!) {
                                            if (ConstantValues.vrRoleId != "1" && items.itemId == "502") {
                                                procurement?.servicesItems?.remove(items)
                                                break
                                            }
                                        }
                                    }
                                }

                                // A final sweep that uses the iterator's own remove, which is
                                // allowed during iteration, so it drops every match rather than
                                // just one. It matches ids containing 302, 303 or 312 anywhere,
                                // ignoring case, and has no size guard, so it can empty the list.
                                // Example: ids [301, 3021, 312] leave [301].
                                val itetator = procurement?.servicesItems?.iterator()
                                while (itetator?.hasNext() == true) {
                                    val item = itetator.next()

                                    if (item.itemId?.contains("302", true) == true ||
                                        item.itemId?.contains("303", true) == true ||
                                        item.itemId?.contains("312", true) == true) {
                                        itetator.remove()
                                    }
                                }

                                if (procurement != null) {
                                    // Both adapters are built over the same servicesItems list.
                                    // The list adapter is attached last, so setGridLayout must
                                    // follow to put the grid adapter and its three-column manager
                                    // back on the view.
                                    settingAdapterGrid(procurement)
                                    settingAdapterList(procurement)
                                    setGridLayout()
                                    findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE

                                }

                            } else {
                                // Only an empty or missing services list shows the not-found view.
                                // Errors and replies without StatusCode leave it hidden.
                                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    // On an error the listener only logs and hides the spinner. The menu stays
                    // empty and the user sees no message.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                }) {
                // Sends {"email": value} as UTF-8 JSON, with the value read from the first account
                // of type com.obridex.sam. At least one such account must exist, since accounts[0]
                // on an empty array throws. If getUserData returns null, JSONObject.put removes
                // the key and the body becomes an empty object.
                override fun getBody(): ByteArray? {
                    val params2 = JSONObject()
                    var email_Str: String? = ""

                    val manager =
                        AccountManager.get(applicationContext)
                    val accounts = manager.getAccountsByType("com.obridex.sam")

                    email_Str = manager.getUserData(accounts[0], EAMIL)

                    try {
                        params2.put(
                            "email",
                            email_Str
                        )

                    } catch (e: JSONException) {
                        // A JSONException from put is only printed, and the body is still sent
                        // with whatever params2 holds.
                        e.printStackTrace()
                    }
                    return params2.toString().toByteArray(charset("utf-8"))
                }

                // This is for Headers
                override fun getHeaders(): Map<String, String> {
                    // Every request carries the X-AppApiKey header, read from the first account's
                    // user data. Any exception during that lookup is swallowed, and the header
                    // keeps the variable's initial value.
                    val params: MutableMap<String, String> = HashMap()
                    var xapiKey = ""
                    val manager = AccountManager.get(this@ProcurementSingleScreen)
                    try {
                        xapiKey = manager.getUserData(manager.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
                    }
                    catch (ex : Exception)
                    {

                    }
                    params["X-AppApiKey"] = xapiKey!!
                    return params
                }


            }
            // A 100000 ms timeout with zero retries. A slow server keeps the spinner up for up to
            // that long, and a timeout goes straight to the error listener.
            request.retryPolicy = DefaultRetryPolicy(100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // Queues the request on the shared AppSingleton queue. The !! requires getInstance to
            // return a non-null instance.
            AppSingleton.getInstance(this)!!.addToRequestQueue(request)
        }
        catch (ex : Exception)
        {
            ex.printStackTrace()
        }
    }

    /**
     * Creates the grid adapter over the given list, passing false as its second argument, attaches
     * it, and connects the search field to it. A null servicesItems makes the !! throw; the catch
     * only prints it, and mServicesAdapterGrid stays unassigned.
     */
    private fun settingAdapterGrid(servicesClasses : ServicesModel.ServiceListModel) {
        try {
            mServicesAdapterGrid = ProcGridAndListAdapterSingleGrid(this, false, servicesClasses.servicesItems!!,
                GridItemClick())
            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid
            mServicesAdapterGrid.notifyDataSetChanged()
            searchGrid(mServicesAdapterGrid)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Attaching the list adapter here replaces the grid adapter on the same RecyclerView. The
     * caller restores the grid afterwards with setGridLayout.
     */
    private fun settingAdapterList(servicesClasses : ServicesModel.ServiceListModel) {
        try {
            mServicesAdapterList = ProGridAndListAdapterSingleList(this, servicesClasses.servicesItems!!,
                ListItemClick())
            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList
            mServicesAdapterList.notifyDataSetChanged()
            searchList(mServicesAdapterList)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Each call adds a new watcher instead of replacing one. Because searchGrid also adds one to
     * the same field, every keystroke filters both adapters, so both views show the same filter
     * whichever is attached.
     */
    private fun searchList(mAdapter : ProGridAndListAdapterSingleList) {
        try {
            val searchText = findViewById<AppCompatEditText>(R.id.et_search_name)
            searchText.addTextChangedListener(ListSearchWatcher(mAdapter))

        } catch (ex: Exception) {

            ex.printStackTrace()
        }
    }

    private fun searchGrid(mAdapter : ProcGridAndListAdapterSingleGrid) {

        try {
            val searchText = findViewById<AppCompatEditText>(R.id.et_search_name)
            searchText.addTextChangedListener(GridSearchWatcher(mAdapter))

        } catch (ex: Exception) {

            ex.printStackTrace()
        }
    }
    private fun changeGridListClick() {
        // Each tap attaches the other adapter and manager. Afterwards the icon and label name the
        // layout the next tap will show: after switching to the list, the label reads Tile.
        findViewById<LinearLayout>(R.id.ll_grid_list).setOnClickListener {
            if (isGridLayout)
            {
                setLinearLayout()
                findViewById<ImageView>(R.id.iv_grid_list_icon).setImageResource(R.drawable.tiles)
                findViewById<TextView>(R.id.tv_grid_list_lable).text = "Tile"
            } else {
                setGridLayout()
                findViewById<ImageView>(R.id.iv_grid_list_icon).setImageResource(R.drawable.list)
                findViewById<TextView>(R.id.tv_grid_list_lable).text = "List"
            }
        }
    }

    /**
     * Requires mServicesAdapterGrid to be assigned. It replaces the manager and the adapter
     * together so the layout fits the adapter's item views, then records the state for the toggle.
     */
    private fun setGridLayout()
    {
        val mLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid
        isGridLayout = true
    }

    /**
     * Counterpart of setGridLayout that uses a vertical LinearLayoutManager and the list adapter,
     * and it requires mServicesAdapterList to be assigned.
     */
    private fun setLinearLayout()
    {
        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList
        isGridLayout = false
    }

    private fun backArrowClick()
    {
        // Unlike the home button, back leaves REQUEST_CODE_ACTIVITYS unset, so only this screen
        // closes.
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }
    /**
     * The avatar is a Base64 string from preferences and is decoded before the null and empty
     * checks. BitmapFactory.decodeByteArray returns null when the bytes are not an image, which
     * leaves the view blank in the non-empty branch.
     */
    private fun loadProfilePic() {
        val base64 = getStringPref(sharedPreferences, Prefs.profileImage)
        var b: ByteArray? = Base64.decode(base64, Base64.DEFAULT)
        var bitmap: Bitmap? = BitmapFactory.decodeByteArray(b, 0, b!!.size)

        if (base64 != null) {
            // This call is always overridden by one of the two calls right below it.
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            if (base64.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

        }
    }

    private fun onQRLogoClick() {
        // Opens the QR profile screen on top of this one; this screen stays in the back stack.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    QRProfileScreen::class.java
                )
            )
        }
    }

    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // The shared flag is set before finishing so that a screen below which checks it in
            // onResume, as this class does, also finishes.
            REQUEST_CODE_ACTIVITYS = true
            finish()

            // Called after finish so the fade animations replace the default closing transition.
            overridePendingTransition(R.anim.fade_balloon_library,R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent =
                Intent(this, InboxSingleScreen::class.java)
            // CLEAR_TOP reuses an existing inbox instance in the task and closes the activities
            // above it. This screen then finishes itself anyway, and the screen extra 1 is passed
            // to the inbox.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library,R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            // Opens Profile with screen extra 2, handling flags, finish and animation the same way
            // as the services button.
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library,R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // Opens the navigation drawer from the start edge, which is the left edge in
            // left-to-right layouts.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(
                GravityCompat.START)
        }
    }

    private class GridItemClick : CustomListItemClick {
        override fun onItemClick(position: Int) {
        }
    }

    private class ListItemClick : CustomListItemClick {
        override fun onItemClick(position: Int) {
        }
    }

    // Filters the list adapter by the typed search text
    private class ListSearchWatcher(private val mAdapter: ProGridAndListAdapterSingleList) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Filter.filter cancels any queued request that has not started yet, runs the
            // filtering on a worker thread, and publishes the results to the adapter on the UI
            // thread.
            mAdapter.filter.filter(s)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    // Filters the grid adapter by the typed search text
    private class GridSearchWatcher(private val mAdapter: ProcGridAndListAdapterSingleGrid) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Works the same as ListSearchWatcher, for the grid adapter. Both watchers sit on the
            // same field, so each text change reaches both adapters.
            mAdapter.filter.filter(s)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
