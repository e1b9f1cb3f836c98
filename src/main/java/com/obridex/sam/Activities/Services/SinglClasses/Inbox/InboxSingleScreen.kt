package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.VendarRegistration.VRAprroveOrReject
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.COSubItemsDetailsListAdapterApprover
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.MaterialItemAdapterCO
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.MaterialItemAdapterPO
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POSubItemsDetailsListAdapterApprover
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.MaterialItemAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.SubItemsDetailsListAdapterApprover
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.BuildConfig
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Interfaces.CustomListItemClickInbox
import com.obridex.sam.Models.Authentication.SingleSignInModel
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAttachmentModel
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.BudgetAvailableCostCenterModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.Models.Services.VRDataModel.VRCompaniesModel
import com.obridex.sam.Models.Services.VRDataModel.VRUserPermissionModel
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

// Inbox screen listing the requests waiting for the user's approval.
// Inbox screen; the filter dialog handlers below toggle the selection state of the
// inbox items by type and refresh the selected-item count.
// Fetches inbox entries (attendance corrections, punch in/out requests and contract approvals)
// over Volley and completes deferred results with the collected entries.
// Inbox approvals: approve and reject requests for contracts, purchase requests,
// attendance corrections and punch-in/punch-out requests, and their response handling.
// Inbox detail screen. Opens the vendor registration review screen with the data of a company
// and sends the bulk approve or reject request to the server.
/**
 * Screen that lists inbox items of several kinds (PO, CO, PR, AC, PIPO, TO, VR). From each row the
 * user can approve or reject an item, open a popup for it, or long-press to select it.
 * settingAdapter rebuilds the whole list from scratch each time it is called.
 *
 * Activity that shows a single inbox screen and its type filter dialog.
 *
 * Activity hosting the inbox detail screen. Only the purchase request details dialog is built
 * here; it draws on helpers inherited from BaseActivityForDrawer.
 *
 * Inbox screen. It shows attendance correction and missing punch details in dialogs, and sends PO
 * approve/reject requests, removing the PO from the list on success.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class InboxSingleScreen : BaseActivityForDrawer() {
    /**
     * Replaced on every settingAdapter call. The scroll listener and the later filter and search
     * steps always reach the newest instance through this field.
     */
    var adapter: InboxAdapter? = null
    private var backStack = false
    /**
     * Set to true once the details dialog has been shown.
     *
     * Set to true once the details dialog has been shown and back to false by its close button.
     *
     * Set to true once the details dialog has been shown. Within this class nothing resets it.
     */
    private var detailsClick = false
    /**
     * Shows one purchase order from the inbox in a popup dialog on top of the drawer base
     * activity.
     *
     * Chooses between the dark and light hint colours when approval rows are coloured.
     */
    var isDarkTheme = false
    /**
     * When true, settingAdapter sets up the filter and select-all buttons again on a non-empty
     * list.
     */
    @JvmField var isFilterClickEnable = false
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    var sessionID = ""
    /**
     * These values start empty. Until they are assigned, every request built here carries empty
     * strings for them.
     */
    var TOKEN = ""
    var mUserId = ""
    var sfToken = ""
    var xAPI = ""
    /**
     * Sent as the email when an Attendance Correction is rejected. Approval sends the record's own
     * userdetail email instead.
     */
    var mEmail = ""
    var MSIToken = ""
    /**
     * When not empty, this text is put in the search box after the list loads, and the select-all
     * and grid rows are hidden for that step.
     */
    var title: String = ""
    /**
     * Only used when title is also set. It becomes the adapter filter query, so the list can be
     * filtered by this code while the box shows title.
     */
    var toExternalCode: String = ""
    /**
     * Each item's isSelected flag is the filter state. The dialog changes these flags in place, so
     * a selection lasts until cancel or a later change clears it.
     *
     * The filter handlers mutate isSelected on these items in place, and the adapter is only told
     * to redraw afterwards.
     *
     * Backing list for the adapter. Removals here are pushed to InboxDataViewModel.
     *
     * Items are removed from this list in place after a successful approve or reject, and the list
     * is then handed to InboxDataViewModel.
     *
     * This is the rows shown by the adapter. Approved and rejected entries are pruned from it
     * after each bulk action.
     */
    var mDataList = ArrayList<InboxModelSingle.Base>()
    /**
     * This collects time-off rows across page requests and is handed out as the deferred result.
     *
     * Shared by every fetch on this screen. Entries accumulate across calls and are never cleared
     * here, so each deferred is completed with this same list, including entries added earlier by
     * the other fetches.
     *
     * Both pending-approval fetches append to this one list and complete their deferred with it
     * rather than a copy, so a returned list also holds items added by earlier calls of either
     * fetch.
     *
     * Items are appended and never cleared in this method, so repeated calls return earlier
     * entries again.
     */
    var responseDataArray = ArrayList<InboxModelSingle.Base>()
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later refreshes can still
     * launch on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    // The list load started last; a reload for a newly learnt vendor role waits for it, as both fill responseDataArray.
    private var listLoad: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // Both this and Locale.setDefault below apply to the whole process, not just this screen.
         AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
         val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
         val contentView = inflater.inflate(R.layout.activity_inbox_single_screen, null, false)
         Locale.setDefault(Locale.ENGLISH)
         val drawer = findViewById<DrawerLayout>(R.id.drawerLayout)
         // Added at index 0 so the inflated content is the DrawerLayout's first child, the main
         // content under the drawer panel.
         drawer.addView(contentView, 0)
         sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
         if (ConstantFunctions.isTablet(this)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
         else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
         isDarkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
         ConstantValues.canApproveLeaveRequest = Prefs.getBooleanPref(sharedPreferences, Prefs.canApproveLeaveRequest)
         ConstantValues.isManagerTN = Prefs.getBooleanPref(sharedPreferences, Prefs.isManagerTN)
         ConstantValues.isManagerSS = Prefs.getBooleanPref(sharedPreferences, Prefs.isManagerSS)
         ConstantValues.canApproveCO = Prefs.getBooleanPref(sharedPreferences, Prefs.canApproveCO)
         ConstantValues.canApprovePO = Prefs.getBooleanPref(sharedPreferences, Prefs.canApprovePO)
         ConstantValues.canApprovePR = Prefs.getBooleanPref(sharedPreferences, Prefs.canApprovePR)
         ConstantValues.isVendorRols = Prefs.getBooleanPref(sharedPreferences, Prefs.isVendorRols)
         val am = AccountManager.get(applicationContext)
         // If no account exists, or any key returns null into these non-null fields, the exception
         // stops the sequence there and later fields stay "".
         try {
             val accounts = am.getAccountsByType("com.obridex.sam")
             sessionID = am.getUserData(accounts[0], ConstantValues.sessionId)
             TOKEN = am.getUserData(accounts[0], ConstantValues.csrfToken)
             sfToken = am.getUserData(accounts[0], ConstantValues.sfToken)
             xAPI = am.getUserData(accounts[0], ConstantValues.xapiKey)
             MSIToken = am.getUserData(accounts[0], ConstantValues.msToken)
             mEmail = am.getUserData(accounts[0], ConstantValues.EAMIL)
             mUserId = am.getUserData(accounts[0], ConstantValues.userId)
             mUserId = ConstantFunctions.removeLeadingZeros(mUserId)
         } catch (e: Exception) {
         }
         val linearLayoutManager = LinearLayoutManager(this,
             LinearLayoutManager.VERTICAL, false)
         findViewById<RecyclerView>(R.id.rc_inbox).layoutManager = linearLayoutManager
         if(intent.getBooleanExtra("fromNF", false)){
             val fragmentFromApi = intent.getStringExtra("fragment")
             // A missing extra becomes the text "null" here, not null.
             title = intent.getStringExtra("title").toString()
             if(fragmentFromApi == "Leave_Request" || fragmentFromApi == "Leave Request Approval"){
                 val message =  intent.getStringExtra("message").toString()
                 // Anchored at the start; for "X Y Requesting you for Leave on Monday" group 1 is
                 // "X Y". With no match the title becomes "".
                 val regex = Regex("^(.*) Requesting you for Leave")
                 val matchResult = regex.find(message, 0)
                 // Keeps the title from the extras before it is replaced by the requester's name.
                 toExternalCode = title
                 title = matchResult?.groupValues?.get(1) ?: ""
             }
             else {
                 // Drops every non-digit, e.g. "PO 4500-12" becomes "450012", and "null" becomes
                 // "".
                 val numericRegex = Regex("[^0-9]")
                 title = numericRegex.replace(title, "")
             }
             findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
             backStack = true
         }
         backArrowClick()
         checkRolMails()
         loadProfilePic()
         onQRLogoClick()
         onBottomMenuClick()
         checkingRolls()
         getVRPermissions()
         mDataList.clear()
         responseDataArray.clear()
         // A non-empty list from the shared view model is shown at once; an empty one means a full
         // load behind the spinner.
         val passedData = InboxDataViewModel.getInstance().getDataList()
         val fragment = intent.getStringExtra("fragment")
         if(passedData.isEmpty()) {
             if (fragment != null) callingAPIs(
                 silentCall = false,
                 fromRegularInbox = true,
                 type = fragment,
                 isFirtTimeLoad = false,
                 isRefreshInBG = false,
                 dataArray = passedData
             ) else callingAPIs(
                 silentCall = false,
                 fromRegularInbox = false,
                 type = "",
                 isFirtTimeLoad = true,
                 isRefreshInBG = false,
                 dataArray = passedData
             )
         }
         else {
             val checkIfSelected = passedData.any { it.isSelected }
             if (checkIfSelected) {
                 // For 3 selected items this reads "Total 3 Selected".
                 findViewById<TextView>(R.id.tv_selected_item_count).text =
                     "Total ${passedData.count { it.isSelected }} Selected"
                 findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                 findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
             }
             settingAdapter(passedData)
             // With a fragment type the reload still shows the spinner. Without one, the cached
             // list stays visible and refreshes silently.
             if (fragment != null) callingAPIs(
                 silentCall = false,
                 fromRegularInbox = true,
                 type = fragment,
                 isFirtTimeLoad = false,
                 isRefreshInBG = false,
                 dataArray = passedData
             )
             else callingAPIs(
                 silentCall = true,
                 fromRegularInbox = false,
                 type = "",
                 isFirtTimeLoad = false,
                 isRefreshInBG = false,
                 dataArray = passedData
             )
         }
         // Approve-all and reject-all are given the same list instance that was passed to the
         // adapter.
         approveAllRequests(passedData)
         rejectAllRequests(passedData)
         findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isEnabled = false
         searchCancelClick()
         activityForResult()
         ConstantFunctions.changeTopBottomColor(this)
         val bounceAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
         findViewById<LinearLayout>(R.id.ll_services_button_selected).animation = bounceAnimation
     }

    private fun activityForResult(){
        // registerForActivityResult must run before the activity is started, which is why this is
        // called from onCreate.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                // Only a result extra of exactly "okay" triggers a silent reload from the current
                // shared list.
                if(data?.getStringExtra("result") == "okay") callingAPIs(
                    silentCall = true,
                    fromRegularInbox = false,
                    type = "",
                    isFirtTimeLoad = false,
                    isRefreshInBG = false,
                    dataArray = InboxDataViewModel.getInstance().getDataList()
                )
            }
        }
    }

    private fun callingAPIs(silentCall: Boolean, fromRegularInbox: Boolean, type: String, isFirtTimeLoad: Boolean, isRefreshInBG: Boolean, dataArray: ArrayList<InboxModelSingle.Base>){
        // A silent call leaves the spinner and overlay unchanged, so the current list stays in
        // view.
        if(!silentCall) {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
        }
        listLoad = coroutineScope.launch {
            callingAPIs(
                    this@InboxSingleScreen,
                    isFirtTimeLoad,
                    isRefreshInBG,
                    fromRegularInbox,
                    type,
                    dataArray
            )
        }
    }

    private fun swipListLoader() {
       findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl)
           .setColorSchemeResources(
               R.color.home_red_2,
               R.color.home_orange,
               R.color.home_green,
               R.color.home_blue
           )
       // Posting waits until the layout is attached, so setting isRefreshing actually shows the
       // indicator.
       findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).post {
           findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true
           findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
           findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
           findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
           mDataList.clear()
           mDataList.clear()
           responseDataArray.clear()
           // Passes a new empty list, so this refresh does not start from cached items.
           callingAPIs(
               silentCall = false,
               fromRegularInbox = false,
               type = "",
               isFirtTimeLoad = false,
               isRefreshInBG = false,
               dataArray = ArrayList()
           )
       }
   }

    /**
     * Resets every loading and state view first, then shows either the not-found view or the list.
     * Both paths build a new adapter, so rows from a previous call are always cleared, even when
     * dataList is empty.
     */
    fun settingAdapter(dataList: ArrayList<InboxModelSingle.Base>) {
        //Swipe to refresh ------------------------
        findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
        //-----------------------------------------

        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        // Hide the loaders before branching. Otherwise an empty result would leave the spinner
        // over the not-found view.
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
        findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE

        // An empty list still goes on to build an adapter below. Only the date sort and grouping
        // steps are skipped.
        if (dataList.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
        } else {

            //Sort by Date-----------------------------------------------------------------------
            val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            dataList.sortWith(compareByDescending<InboxModelSingle.Base> { ConstantFunctions.parseDate(it.date) }
                .thenByDescending { format.parse(it.date) })
            //-----------------------------------------------------------------------------------

            // Mark the first item of each date status group with its header name
            var previousStatus = ""
            for (element in dataList) {
                // Only the first element of each consecutive run with the same status gets
                // dateStatusName. Later elements in the run keep their existing value. For
                // example, if statuses come out as Today, Today, Yesterday, only elements 0 and 2
                // are set. previousStatus starts as "", so element 0 is set whenever its status is
                // not "".
                val status = ConstantFunctions.formatDateStatus(element.date)
                if (previousStatus != status) {
                    element.dateStatusName = status
                    previousStatus = status
                }
            }
            //---------------------------------------------------------------------------------------------------------------
        }

        // In every callback below, dataList is the list the adapter passes in, not the function
        // parameter, and position indexes that list.
        adapter = InboxAdapter(this, dataList, object : CustomListItemClickInbox {
            override fun onSingleItemClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {

                // A tap opens the popup only when no item in the list is selected. While any item
                // is selected, taps are ignored here and only long-presses change the selection.
                var clickEnabled = false
                if (dataList != null && dataList.isNotEmpty()) {
                    dataList.forEach {
                        if (it.isSelected) {
                            clickEnabled = true
                        }
                    }
                }

                if (!clickEnabled) {
                    if (dataList != null) {
                        showSingleItemPopup(dataList, position)
                    }
                }

            }

            // Long-press toggles the selection of one row, then updates the selected-count label
            // and the approve/reject-all bar.
            override fun onLongSingleItemClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {
                // Selection changes are ignored while pr_loading is visible, or when
                // ConstantValues.isInboxFilterRols is set.
                if (findViewById<ProgressBar>(R.id.pr_loading).visibility == View.GONE) {
                if (!ConstantValues.isInboxFilterRols) {

                    val textViewItemCount =
                        view?.findViewById(R.id.tv_item_type) as TextView?
                    val imageViewItemTick =
                        view?.findViewById(R.id.iv_selected_tick) as ImageView?

                    if (dataList?.get(position)?.isSelected!!) {
                        // The row's views are switched right away for feedback. The tick replaces
                        // the item-type text while the row is selected. The rows are redrawn again
                        // at the notifyDataSetChanged call below.
                        dataList?.get(position)?.isSelected = false
                        textViewItemCount?.visibility = View.VISIBLE
                        imageViewItemTick?.visibility = View.GONE
                    } else {
                        dataList?.get(position)?.isSelected = true
                        textViewItemCount?.visibility = View.GONE
                        imageViewItemTick?.visibility = View.VISIBLE
                    }

                    // Counts selected items across the whole list passed in, not only the visible
                    // rows.
                    var selectedCount = 0

                    dataList!!.forEach {
                        if (it.isSelected) {

                            selectedCount++
                        }
                    }

                    // At zero the count label and the bulk bar are both hidden. At, say, 3 the
                    // label reads "Total 3 Selected" and the bar is shown.
                    if (selectedCount == 0) {
                        findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.GONE

                    } else {
                        findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_selected_item_count).text =
                            "Total $selectedCount Selected"
                        findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.VISIBLE

                    }

                    // Redraws every row so all of them reflect the new isSelected values.
                    adapter?.notifyDataSetChanged()
                }

            }

            }

            // Each type check is a separate if, so at most one branch runs for an item's type. An
            // unknown type does nothing. Slot 3 of dialogAlert is "A" here and "R" in
            // onItemRejectClick.
            override fun onItemApproveClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {

                //PO
                if (dataList?.get(position)?.type == "PO") {
                    //PO Flow check---------------------------------------------------------------
                    if (dataList?.get(position)?.resultsPO?.listOfPOItems.isNullOrEmpty()) {
                        // An item with no PO lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {

                        // Only the first PO line feeds the dialog. Local names follow the
                        // dialogAlert slot they go to, not the field read. For example, timestamp
                        // goes in as profileImage and shortText as plantID.
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPO?.poNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.poItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.plant
                        val plantTitle =
                            dataList?.get(position)?.resultsPO?.date
                        val plantID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Every argument is a positional String, so swapping two of them still
                        // compiles. PO puts its number in slot 5 and poItem in slot 11.
                        dialogAlert(
                            "",
                            "",
                            "A",
                            "PO",
                            pOrderNumberID,
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            productServiceName,
                            price,
                            productServiceID,
                            productQuantity,
                            plantTitle,
                            plantID,
                            "Approving PO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Purchase Order"
                        )
                    }
                    //----------------------------------------------------------------------------
                }

                //CO
                if (dataList?.get(position)?.type == "CO") {
                    //CO Flow check--------------------------------------------------------------
                    if (dataList?.get(position)?.resultContract?.listOfPOItems.isNullOrEmpty()) {
                        // A contract with no lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //CO Flow---------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultContract?.coNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultContract?.date
                        val shortDiscription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // CO leaves slots 5 and 11 empty. It passes coNumber in slot 18 and prItem
                        // in slot 19, which is a different layout from PO.
                        dialogAlert(
                            "",
                            "",
                            "A",
                            "CO",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDiscription,
                            "Approving CO",
                            pOrderNumberID,
                            productServiceName,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Purchase Contract"
                        )
                    }
                    //----------------------------------------------------
                }

                //PR
                if (dataList?.get(position)?.type == "PR") {
                    //PR Flow check-------------------------------------------------------
                    if (dataList?.get(position)?.resultsPR?.listOfPRItems.isNullOrEmpty()) {
                        // A request with no PR lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //PR Flow---------------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPR?.prNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultsPR?.date
                        val shortDescription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // PR puts prItem in slot 19 and prNumber in slot 20. Slot 18 stays empty.
                        dialogAlert(
                            "",
                            "",
                            "A",
                            "PR",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDescription,
                            "Approving PR",
                            "",
                            productServiceName,
                            pOrderNumberID,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Purchase Request"
                        )
                    }
                    //----------------------------------------------
                }

                //AC
                if (dataList?.get(position)?.type == "AC") {

                    // AC has no emptiness check. Any missing field is read as null through ?. and
                    // passed to dialogAlert as is.
                    val requestId = dataList?.get(position)?.resultTimeNowAC?.requestid
                    val modifiedBy = dataList?.get(position)?.resultTimeNowAC?.modified_by
                    val email = dataList?.get(position)?.resultTimeNowAC?.userdetail?.email
                    val name = dataList?.get(position)?.resultTimeNowAC?.userdetail?.name
                    val empId = dataList?.get(position)?.resultTimeNowAC?.empid

                    // AC data goes only in slots 21 to 25. Slot 26 repeats the title text.
                    dialogAlert(
                        "", "", "A", "AC", "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Approving  Attendance Correction",
                        "",
                        "",
                        "",
                        requestId,
                        modifiedBy,
                        email,
                        name,
                        empId,
                        "Approving  Attendance Correction",
                        "Do you want to Approve Attendance Correction"
                    )
                }

                //PIPO
                if (dataList?.get(position)?.type == "PIPO") {

                    // PIPO also has no emptiness check. date goes in slot 15, requestId in slot
                    // 21, empId in slot 25, and remarks in slot 26.
                    val requestId = dataList?.get(position)?.resultTimeNowMPIPO?.requestid
                    val remarks = dataList?.get(position)?.resultTimeNowMPIPO?.remarks
                    val date = dataList?.get(position)?.resultTimeNowMPIPO?.date
                    val empId = dataList?.get(position)?.resultTimeNowMPIPO?.empid

                    dialogAlert(
                        "",
                        "",
                        "A",
                        "PIPO",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        date,
                        "",
                        "",
                        "",
                        "",
                        "",
                        requestId,
                        "",
                        "",
                        "",
                        empId,
                        remarks,
                        "Do you want to Approve Missing Punch In/Out"
                    )
                }

                //TO
                if (dataList?.get(position)?.type == "TO") {
                    //TO Check--------------------------------------------------
                    if (dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results.isNullOrEmpty()) {
                        // A leave item with no workflow results shows a toast and opens no dialog.
                        // This also guards results.get(0) below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //TO Flow---------------------------------------------------
                        val workFlowId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                        val emailId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.userIdNav?.email

                        // "L" is appended to the workflow id. String?.plus writes a null id as the
                        // text "null", so a null id still produces a non-empty first argument.
                        dialogAlert(
                            workFlowId + "L",
                            emailId,
                            "A",
                            "TO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Leave Request"
                        )
                    }

                    //--------------------------------------------------
                }

                //VR
                if (dataList?.get(position)?.type == "VR") {
                    //VR Check--------------------------------------------
                    if (dataList?.get(position)?.resultsVR?.registration?.id.isNullOrEmpty()) {
                        // The registration id must be neither null nor empty. That id is the only
                        // value VR sends.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //VR Flow---------------------------------------------
                        val registrationId = dataList?.get(position)?.resultsVR?.registration?.id

                        dialogAlert(
                            registrationId,
                            "",
                            "A",
                            "VR",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Approving Vendor Registration",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Vendor Registration"
                        )
                    }
                    //--------------------------------------------
                }

            }

            // Mirrors onItemApproveClick with "R" in slot 3. The argument layout per type must
            // stay in step with the approve path.
            override fun onItemRejectClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {

                //PO
                if (dataList?.get(position)?.type == "PO") {
                    //Flow Check-------------------------------------------------------------------------
                    if (dataList?.get(position)?.resultsPO?.listOfPOItems.isNullOrEmpty()) {
                        // An item with no PO lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //Flow----------------------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPO?.poNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.poItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.plant
                        val plantTitle =
                            dataList?.get(position)?.resultsPO?.date
                        val plantID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Same slot layout as the PO approve call. Only slot 3 and the texts
                        // differ.
                        dialogAlert(
                            "",
                            "",
                            "R",
                            "PO",
                            pOrderNumberID,
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            productServiceName,
                            price,
                            productServiceID,
                            productQuantity,
                            plantTitle,
                            plantID,
                            "Rejecting PO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Purchase Order"
                        )
                    }
                    //--------------------------
                }

                //CO
                if (dataList?.get(position)?.type == "CO") {
                    //CO Flow Check------------------------------------------------------
                    if (dataList?.get(position)?.resultContract?.listOfPOItems.isNullOrEmpty()) {
                        // A contract with no lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //COFlow-------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultContract?.coNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultContract?.date
                        val shortDiscription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Same slot layout as the CO approve call: coNumber in slot 18 and prItem
                        // in slot 19.
                        dialogAlert(
                            "",
                            "",
                            "R",
                            "CO",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDiscription,
                            "Rejecting CO",
                            pOrderNumberID,
                            productServiceName,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Purchase Contract"
                        )
                    }
                    //------------------------------------------------
                }

                //PR
                if (dataList?.get(position)?.type == "PR") {
                    //PR Flow check------------------------------------------
                    if (dataList?.get(position)?.resultsPR?.listOfPRItems.isNullOrEmpty()) {
                        // A request with no PR lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //PR Flow----------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPR?.prNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultsPR?.date
                        val shortDescription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Same slot layout as the PR approve call: prItem in slot 19 and prNumber
                        // in slot 20.
                        dialogAlert(
                            "",
                            "",
                            "R",
                            "PR",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDescription,
                            "Rejecting PR",
                            "",
                            productServiceName,
                            pOrderNumberID,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Purchase Request"
                        )
                    }
                    //---------------------------------------
                }

                //AC
                if (dataList?.get(position)?.type == "AC") {

                    val requestId = dataList?.get(position)?.resultTimeNowAC?.requestid
                    val modifiedBy = dataList?.get(position)?.resultTimeNowAC?.modified_by
                    // Rejection takes the email from mEmail, not from the record's userdetail as
                    // approval does.
                    val email = mEmail
                    val name = dataList?.get(position)?.resultTimeNowAC?.userdetail?.name
                    val empId = dataList?.get(position)?.resultTimeNowAC?.empid

                    dialogAlert(
                        "", "", "R", "AC", "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Rejecting Attendance Correction",
                        "",
                        "",
                        "",
                        requestId,
                        modifiedBy,
                        email,
                        name,
                        empId,
                        "Rejecting Attendance Correction",
                        "Do you want to Reject Attendance Correction"
                    )
                }

                //PIPO
                if (dataList?.get(position)?.type == "PIPO") {

                    val requestId = dataList?.get(position)?.resultTimeNowMPIPO?.requestid
                    val remarks = dataList?.get(position)?.resultTimeNowMPIPO?.remarks
                    val date = dataList?.get(position)?.resultTimeNowMPIPO?.date
                    val empId = dataList?.get(position)?.resultTimeNowMPIPO?.empid

                    // Same slot layout as the PIPO approve call.
                    dialogAlert(
                        "",
                        "",
                        "R",
                        "PIPO",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        date,
                        "",
                        "",
                        "",
                        "",
                        "",
                        requestId,
                        "",
                        "",
                        "",
                        empId,
                        remarks,
                        "Do you want to Reject Missing Punch In/Out"
                    )
                }

                //TO
                if (dataList?.get(position)?.type == "TO") {
                    //TO Flow check---------------------------------------------------
                    if (dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results.isNullOrEmpty()) {
                        // A leave item with no workflow results shows a toast and opens no dialog.
                        // This also guards results.get(0) below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //TO Flow--------------------------------------------------------
                        val workFlowId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                        val emailId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.userIdNav?.email

                        dialogAlert(
                            workFlowId + "L",
                            emailId,
                            "R",
                            "TO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Leave Request"
                        )
                    }
                    //------------------------------------------------------
                }

                //VR
                if (dataList?.get(position)?.type == "VR") {
                    //VR Flow check---------------------------------------------
                    if (dataList?.get(position)?.resultsVR?.registration?.id.isNullOrEmpty()) {
                        // The registration id must be neither null nor empty before a rejection
                        // dialog opens.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //VR Flow---------------------------------------------------
                        val registrationId = dataList?.get(position)?.resultsVR?.registration?.id

                        dialogAlert(
                            registrationId,
                            "",
                            "R",
                            "VR",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Rejecting Vendor Registration",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Vendor Registration"
                        )

                    }
                    //-----------------------------------------------------------
                }

            }

            // Only true hides the loaders. false or null leaves them as they are.
            override fun onSearchResultFound(value: Boolean?) {
                if (value == true) {
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            }

        })

        findViewById<RecyclerView>(R.id.rc_inbox).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // lastDisplayedDate is cleared on every scroll while any row is visible.
            // findFirstVisibleItemPosition returns -1 (NO_POSITION) only when no row is visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes rc_inbox uses a LinearLayoutManager. Any other manager throws
                // ClassCastException here.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 0) {
                    adapter?.lastDisplayedDate = null
                }
            }
        })
        findViewById<RecyclerView>(R.id.rc_inbox).adapter = adapter
        // Redraws the rows of the adapter just attached.
        adapter?.notifyDataSetChanged()
        // The two visibility lines just below are overwritten by the isInboxFilterRols block
        // further down. That block decides the final state of ll_grid_list and rl_select_all.
        if (dataList.isNotEmpty()) {
            if (isFilterClickEnable) {
                // Both buttons are given the adapter's filtered list, so they act on the filtered
                // items.
                filterClick(adapter!!.getPersonFilterList())
                selectAllButtonClick(adapter!!.getPersonFilterList())
            }
            findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.VISIBLE
            // Search is wired up before the search box is preset, so the adapter it receives is
            // the new one.
            search(adapter!!)

            // Preset the search box with the given title
            if (title.isNotEmpty()) {
                // The box shows title, while the actual filter query is toExternalCode. With no
                // toExternalCode, the list is not filtered here.
                findViewById<AppCompatEditText>(R.id.et_search_name).setText(title)
                if (toExternalCode.isNotEmpty()) {
                    adapter!!.filter.filter(toExternalCode)
                }
                findViewById<ImageView>(R.id.iv_password_hid_show).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_cancel_show).visibility = View.VISIBLE
                // These two settings last only until the isInboxFilterRols block below sets both
                // rows again.
                findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
            }

            // When isInboxFilterRols is set, select-all is shown instead of the grid row.
            // Long-press selection is also ignored in that mode.
            if (ConstantValues.isInboxFilterRols) {
                findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
            }

        } else {
            // With no items, neither the grid nor the select-all row is shown. Only
            // ll_data_not_found is visible.
            findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
        }
    }

    // Enables the PR, PO and CO approval flags based on the stored user roles
    private fun checkingRolls() {
        // Gson returns null for a missing or null preference string, so user and data end up null
        // and no flag changes.
        val user = Gson().fromJson(
            Prefs.getStringPref(sharedPreferences, Prefs.userRoles),
            SingleSignInModel.Base::class.java
        )
        val data = user?.roles?.d?.results
        if (!data.isNullOrEmpty()) {
            // This method only ever sets flags to true and never back to false. A flag set earlier
            // stays set even when no role here matches.
            for (roll in data) {
                // Matching uses substring contains, so any role name that contains one of these
                // codes also qualifies. In each chain the first match wins, but every branch
                // writes the same value.
                if(roll.role?.contains("ZD_MM_APR") == true){
                    ConstantValues.canApprovePR = true
                    // The in-memory flag and the stored preference are written together so that
                    // both hold the same value.
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ZD_MM_APPROVER1_T") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ZSAP_UI2_MM_APRV_PR") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ME54N") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ZD:MM_PR_RELEASE") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ME52N") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                }

                // The PR, PO and CO chains are independent, so one role can grant more than one of
                // the three flags.
                if(roll.role?.contains("ZD_MM_APO") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ZSAP_UI2_MM_APRV_PO") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ZD_MM_PO_APPR1_T") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ME29N") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ME22N") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                }

                if(roll.role?.contains("ZD_MM_APC=") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZSAP_UI2_MM_APRV_PC") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZD_MM_CO_APPR1_T") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ME35K") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZD:MM_CONTRACTS_RELEASE") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZD:MM_CONTRACTS_RELEASE_GLOBAL") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ME32K") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                }

                // Any role string with an asterisk anywhere in it grants all three flags, whatever
                // the chains above decided.
                if(roll.role?.contains("*") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)

                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)

                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                }
            }
        }
    }

    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<ImageView>(R.id.iv_back_arrow))
            if (backStack) {
                val intent = Intent(this, HomePageSingle::class.java)
                // CLEAR_TASK with NEW_TASK-less start still replaces this task's stack, leaving
                // the home screen as the root.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                // With no back stack to rebuild, finishing returns to whichever screen launched
                // this one.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (backStack) {
            // The home screen is started before super.onBackPressed() finishes this activity, so
            // the user lands on home rather than on an empty task.
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        super.onBackPressed()
    }

    private fun loadProfilePic() {
        val profile = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString = Base64.decode(profile, Base64.DEFAULT)
        val decodedByte =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (profile != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            // A stored but empty string shows the default picture instead of a decoded bitmap.
            if (profile.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<CardView>(R.id.crdview_qr_logo))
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
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_home))
            if (backStack) {
                val intent = Intent(this, HomePageSingle::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                // The flag is set before finish(), so it is already in place when the screen below
                // resumes.
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish()
                // Called right after finish() so the fade animation applies to this exit.
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                )
            }
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_services))

            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_notifications))
            // Clears the task and passes screen 2 so the profile screen starts as the root on that
            // tab.
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_settings))
            (findViewById<DrawerLayout>(R.id.drawerLayout)).openDrawer(GravityCompat.START)
        }
    }

    private fun filterClick(filteredDataList: ArrayList<InboxModelSingle.Base>) {
        // The listener captures this list reference at setup time. Later changes to the same
        // ArrayList are seen by the dialog, but assigning a new list elsewhere is not.
        findViewById<LinearLayout>(R.id.ll_grid_list).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<LinearLayout>(R.id.ll_grid_list))
            showFilterDialog(filteredDataList)
        }
    }

    // Builds the filter dialog, hides the groups with no items, syncs the check marks
    // with the current selection and wires up the click handlers.
    private fun showFilterDialog(filteredDataList: ArrayList<InboxModelSingle.Base>) {
        val dialog = Dialog(this)
        // Must come before setContentView. A window feature cannot be requested once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_inbox_filter_dialog)

        val ll_select_all = dialog.findViewById<LinearLayout>(R.id.ll_select_all)
        val contract_ll = dialog.findViewById<LinearLayout>(R.id.ll_contract)
        val hr_ll = dialog.findViewById<LinearLayout>(R.id.ll_hr)
        val pr_ll = dialog.findViewById<LinearLayout>(R.id.ll_pr)
        val po_ll = dialog.findViewById<LinearLayout>(R.id.ll_po)
        val vr_ll = dialog.findViewById<LinearLayout>(R.id.ll_vr)

        val ivSelectAllChecked = dialog.findViewById<ImageView>(R.id.iv_selected_select_all)
        val ivSelectAllUnchecked = dialog.findViewById<ImageView>(R.id.iv_select_all)
        val ivSelectContractChecked = dialog.findViewById<ImageView>(R.id.iv_selected_contract)
        val ivSelectContractUnchecked = dialog.findViewById<ImageView>(R.id.iv_contract)
        val ivSelectHrChecked = dialog.findViewById<ImageView>(R.id.iv_selected_hr)
        val ivSelectHrUnchecked = dialog.findViewById<ImageView>(R.id.iv_hr)
        val ivSelectPrChecked = dialog.findViewById<ImageView>(R.id.iv_selected_pr)
        val ivSelectPrUnchecked = dialog.findViewById<ImageView>(R.id.iv_pr)
        val ivSelectPoChecked = dialog.findViewById<ImageView>(R.id.iv_selected_po)
        val ivSelectPoUnchecked = dialog.findViewById<ImageView>(R.id.iv_po)
        val ivSelectVrChecked = dialog.findViewById<ImageView>(R.id.iv_selected_vr)
        val ivSelectVrUnchecked = dialog.findViewById<ImageView>(R.id.iv_vr)

        val isPrExist = mDataList.any { it.type == "PR" }
        val isPoExist = mDataList.any { it.type == "PO" }
        val isCoExist = mDataList.any { it.type == "CO" }
        val isAcExist = mDataList.any { it.type == "AC" }
        val isPipoExist = mDataList.any { it.type == "PIPO" }
        val isToExist = mDataList.any { it.type == "TO" }
        val isVrExist = mDataList.any { it.type == "VR" }

        if (!isPrExist) {
            pr_ll.visibility = View.GONE
        }
        if (!isPoExist) {
            po_ll.visibility = View.GONE
        }
        if (!isCoExist) {
            contract_ll.visibility = View.GONE
        }
        // The HR group covers the AC, PIPO and TO types
        if (!isAcExist && !isPipoExist && !isToExist) {
            hr_ll.visibility = View.GONE
        }
        if (!isVrExist) {
            vr_ll.visibility = View.GONE
        }

        val rlCancelBtDialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        // Cancel clears the selection on every item, not just the ones changed while the dialog
        // was open, so the earlier selection is lost.
        rlCancelBtDialog.setOnClickListener {
            mDataList.onEach {
                it.isSelected = false
            }
            dialog.dismiss()
            detailsClick = false
        }

        // When mDataList is empty the body never runs, so every check mark keeps the visibility
        // the layout gives it.
        for (i in 0 until mDataList.size) {
            // The all-selected branch sets every mark, but the per-group checks below then
            // overwrite the group marks. Only the select-all mark keeps the global result.
            val allSelected = mDataList.all { it.isSelected }

            if (allSelected) {
                ivSelectAllChecked.visibility = View.VISIBLE
                ivSelectAllUnchecked.visibility = View.GONE
                ivSelectContractChecked.visibility = View.VISIBLE
                ivSelectContractUnchecked.visibility = View.GONE
                ivSelectHrChecked.visibility = View.VISIBLE
                ivSelectHrUnchecked.visibility = View.GONE
                ivSelectPrChecked.visibility = View.VISIBLE
                ivSelectPrUnchecked.visibility = View.GONE
                ivSelectPoChecked.visibility = View.VISIBLE
                ivSelectPoUnchecked.visibility = View.GONE
                ivSelectVrChecked.visibility = View.VISIBLE
                ivSelectVrUnchecked.visibility = View.GONE

            } else {
                ivSelectAllChecked.visibility = View.GONE
                ivSelectAllUnchecked.visibility = View.VISIBLE
                ivSelectContractChecked.visibility = View.GONE
                ivSelectContractUnchecked.visibility = View.VISIBLE
                ivSelectHrChecked.visibility = View.GONE
                ivSelectHrUnchecked.visibility = View.VISIBLE
                ivSelectPrChecked.visibility = View.GONE
                ivSelectPrUnchecked.visibility = View.VISIBLE
                ivSelectPoChecked.visibility = View.GONE
                ivSelectPoUnchecked.visibility = View.VISIBLE
                ivSelectVrChecked.visibility = View.GONE
                ivSelectVrUnchecked.visibility = View.VISIBLE
            }

            val contractList = mDataList.filter { it.type == "CO" }
            // The isNotEmpty check is needed because all() on an empty list is true. Without it, a
            // type with no items would show as checked.
            val isAllContractSelected =
                contractList.all { it.isSelected } && contractList.isNotEmpty()

            val poList = mDataList.filter { it.type == "PO" }
            val isAllPoSelected =
                poList.all { it.isSelected } && poList.isNotEmpty()

            val prList = mDataList.filter { it.type == "PR" }
            val isAllPrSelected =
                prList.all { it.isSelected } && prList.isNotEmpty()

            val acList = mDataList.filter { it.type == "AC" }
            val isAllAcSelected =
                acList.all { it.isSelected } && acList.isNotEmpty()

            val pipoList = mDataList.filter { it.type == "PIPO" }
            val isAllPipoSelected =
                pipoList.all { it.isSelected } && pipoList.isNotEmpty()

            val toList = mDataList.filter { it.type == "TO" }
            val isAllToSelected =
                toList.all { it.isSelected } && toList.isNotEmpty()

            val vrList = mDataList.filter { it.type == "VR" }
            val isAllVrSelected =
                vrList.all { it.isSelected } && vrList.isNotEmpty()

            if (isAllContractSelected) {
                ivSelectContractChecked.visibility = View.VISIBLE
                ivSelectContractUnchecked.visibility = View.GONE
            } else {
                ivSelectContractChecked.visibility = View.GONE
                ivSelectContractUnchecked.visibility = View.VISIBLE
            }

            if (isAllPoSelected) {
                ivSelectPoChecked.visibility = View.VISIBLE
                ivSelectPoUnchecked.visibility = View.GONE
            } else {
                ivSelectPoChecked.visibility = View.GONE
                ivSelectPoUnchecked.visibility = View.VISIBLE
            }

            if (isAllPrSelected) {
                ivSelectPrChecked.visibility = View.VISIBLE
                ivSelectPrUnchecked.visibility = View.GONE
            } else {
                ivSelectPrChecked.visibility = View.GONE
                ivSelectPrUnchecked.visibility = View.VISIBLE
            }

            // The HR mark counts as checked when any one of its three types is fully selected. For
            // example, all AC items selected and no TO items selected still shows HR checked.
            if (isAllPipoSelected || isAllAcSelected || isAllToSelected) {
                ivSelectHrChecked.visibility = View.VISIBLE
                ivSelectHrUnchecked.visibility = View.GONE
            } else {
                ivSelectHrChecked.visibility = View.GONE
                ivSelectHrUnchecked.visibility = View.VISIBLE
            }

            if (isAllVrSelected) {
                ivSelectVrChecked.visibility = View.VISIBLE
                ivSelectVrUnchecked.visibility = View.GONE
            } else {
                ivSelectVrChecked.visibility = View.GONE
                ivSelectVrUnchecked.visibility = View.VISIBLE
            }
        }

        // Group clicks below never touch the select-all mark. It is only worked out again when the
        // dialog is built anew.
        ll_select_all.setOnClickListener {
            // The visibility of the checked image is the toggle state. Flipping the images without
            // updating the flags, or the other way round, puts the two out of step.
            if (ivSelectAllChecked.visibility == View.GONE) {
                ivSelectAllChecked.visibility = View.VISIBLE
                ivSelectAllUnchecked.visibility = View.GONE
                ivSelectContractChecked.visibility = View.VISIBLE
                ivSelectContractUnchecked.visibility = View.GONE
                ivSelectHrChecked.visibility = View.VISIBLE
                ivSelectHrUnchecked.visibility = View.GONE
                ivSelectPrChecked.visibility = View.VISIBLE
                ivSelectPrUnchecked.visibility = View.GONE
                ivSelectPoChecked.visibility = View.VISIBLE
                ivSelectPoUnchecked.visibility = View.GONE
                ivSelectVrChecked.visibility = View.VISIBLE
                ivSelectVrUnchecked.visibility = View.GONE
                mDataList.onEach {
                    it.isSelected = true
                }
            } else {
                ivSelectAllChecked.visibility = View.GONE
                ivSelectAllUnchecked.visibility = View.VISIBLE
                ivSelectContractChecked.visibility = View.GONE
                ivSelectContractUnchecked.visibility = View.VISIBLE
                ivSelectHrChecked.visibility = View.GONE
                ivSelectHrUnchecked.visibility = View.VISIBLE
                ivSelectPrChecked.visibility = View.GONE
                ivSelectPrUnchecked.visibility = View.VISIBLE
                ivSelectPoChecked.visibility = View.GONE
                ivSelectPoUnchecked.visibility = View.VISIBLE
                ivSelectVrChecked.visibility = View.GONE
                ivSelectVrUnchecked.visibility = View.VISIBLE
                mDataList.onEach {
                    it.isSelected = false
                }
            }
        }

        // Both marks are set inside onEach, so they change only if at least one CO item exists.
        // With none, a click changes nothing.
        contract_ll.setOnClickListener {
            if (ivSelectContractChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "CO" }.onEach {
                    ivSelectContractChecked.visibility = View.VISIBLE
                    ivSelectContractUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "CO" }.onEach {
                    ivSelectContractChecked.visibility = View.GONE
                    ivSelectContractUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        hr_ll.setOnClickListener {
            if (ivSelectHrChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "AC" || it.type == "TO" || it.type == "PIPO" }.onEach {
                    ivSelectHrChecked.visibility = View.VISIBLE
                    ivSelectHrUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "AC" || it.type == "TO" || it.type == "PIPO" }.onEach {
                    ivSelectHrChecked.visibility = View.GONE
                    ivSelectHrUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        pr_ll.setOnClickListener {
            if (ivSelectPrChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "PR" }.onEach {
                    ivSelectPrChecked.visibility = View.VISIBLE
                    ivSelectPrUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "PR" }.onEach {
                    ivSelectPrChecked.visibility = View.GONE
                    ivSelectPrUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        po_ll.setOnClickListener {
            if (ivSelectPoChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "PO" }.onEach {
                    ivSelectPoChecked.visibility = View.VISIBLE
                    ivSelectPoUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "PO" }.onEach {
                    ivSelectPoChecked.visibility = View.GONE
                    ivSelectPoUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        vr_ll.setOnClickListener {
            // Only VR items with a non-empty vr_number are toggled here, and the mark flips only
            // if at least one such item exists. Select all still selects VR items without a
            // number.
            if (ivSelectVrChecked.visibility == View.GONE) {
                mDataList.onEach {
                    if (it.type == "VR" && !(it.vr_number.isNullOrEmpty())) {
                        ivSelectVrChecked.visibility = View.VISIBLE
                        ivSelectVrUnchecked.visibility = View.GONE
                        it.isSelected = true
                    }
                }
            } else {
                mDataList.onEach {
                    if (it.type == "VR" && !(it.vr_number.isNullOrEmpty())) {
                        ivSelectVrChecked.visibility = View.GONE
                        ivSelectVrUnchecked.visibility = View.VISIBLE
                        it.isSelected = false
                    }
                }
            }
        }
        dialog.setCancelable(true)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow()!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is sized from the screen. For example, a 1080 × 2340 px display gives 702 ×
        // 1053 px.
        val desiredWidth = ((resources.displayMetrics.widthPixels) * 0.65).toInt()
        val desiredHeight = ((resources.displayMetrics.heightPixels) * 0.45).toInt()
        dialog.getWindow()!!.setLayout(desiredWidth, desiredHeight)
        // With END gravity, layoutParams.x is an offset measured in from the right edge (or the
        // left edge in RTL). y is an offset from the top because no vertical gravity is set.
        dialog.getWindow()!!.setGravity(Gravity.END)
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.x = resources.getDimensionPixelSize(R.dimen.padding_left)
        layoutParams.y = resources.getDimensionPixelSize(R.dimen.sb44)
        dialog.getWindow()!!.setAttributes(layoutParams)
        dialog.show()
        // detailsClick is cleared both here and in the cancel handler.
        detailsClick = false
    }

    /**
     * Cancelling closes the dialog and resets detailsClick, so the flag does not stay set after
     * the dialog is gone.
     */
    private fun onCancelDialogClick(
        rl_cancel_bt_dialog: RelativeLayout,
        dialog: Dialog,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(rl_cancel_bt_dialog)
        dialog.dismiss()
        screen.detailsClick = false
    }

    /**
     * Select-all drives all of the type icons to the same state as its own icon, then sets or
     * clears the selection flag on every item in the list.
     */
    private fun onSelectAllClick(
        ll_select_all: LinearLayout,
        iv_selected_select_all: ImageView,
        iv_select_all: ImageView,
        iv_selected_contract: ImageView,
        iv_contract: ImageView,
        iv_selected_hr: ImageView,
        iv_hr: ImageView,
        iv_selected_pr: ImageView,
        iv_pr: ImageView,
        iv_selected_po: ImageView,
        iv_po: ImageView,
        iv_selected_vr: ImageView,
        iv_vr: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_select_all)
        // The toggle state lives only in the icon visibility, not in the data. The filled icon
        // being VISIBLE means "selected", and each filled/plain pair always has exactly one of the
        // two visible.
        if (iv_selected_select_all.visibility == View.VISIBLE) {
            iv_selected_select_all.visibility = View.GONE
            iv_select_all.visibility = View.VISIBLE
            iv_selected_contract.visibility = View.GONE
            iv_contract.visibility = View.VISIBLE
            iv_selected_hr.visibility = View.GONE
            iv_hr.visibility = View.VISIBLE
            iv_selected_pr.visibility = View.GONE
            iv_pr.visibility = View.VISIBLE
            iv_selected_po.visibility = View.GONE
            iv_po.visibility = View.VISIBLE
            iv_selected_vr.visibility = View.GONE
            iv_vr.visibility = View.VISIBLE

            // On an empty list the loop is skipped, and the recount below yields 0, which hides
            // the count and the bulk bar.
            if (!screen.mDataList.isNullOrEmpty()) {
                val size: Int = screen.mDataList.size
                var count = 0
                for (i in 0 until size) {
                    screen.mDataList?.get(i)?.isSelected = false
                    if (screen.mDataList?.get(i)?.isSelected!!) {
                        count++
                    }
                    if (count == 0) {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.GONE
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.GONE
                    } else {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.VISIBLE
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                            "Total " + count + " Selected"
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.VISIBLE
                    }
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_select_all.visibility = View.VISIBLE
            iv_select_all.visibility = View.GONE
            iv_selected_contract.visibility = View.VISIBLE
            iv_contract.visibility = View.GONE
            iv_selected_hr.visibility = View.VISIBLE
            iv_hr.visibility = View.GONE
            iv_selected_pr.visibility = View.VISIBLE
            iv_pr.visibility = View.GONE
            iv_selected_po.visibility = View.VISIBLE
            iv_po.visibility = View.GONE
            iv_selected_vr.visibility = View.VISIBLE
            iv_vr.visibility = View.GONE

            if (!screen.mDataList.isNullOrEmpty()) {
                val size: Int = screen.mDataList.size
                var count = 0
                for (i in 0 until size) {
                    // Select-all marks every item regardless of its type, including types that
                    // none of the filter buttons handle.
                    screen.mDataList?.get(i)?.isSelected = true
                    if (screen.mDataList?.get(i)?.isSelected!!) {
                        count++
                    }
                    if (count == 0) {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.GONE
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.GONE
                    } else {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.VISIBLE
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                            "Total " + count + " Selected"
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.VISIBLE
                    }
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        // Recount the selected items and show or hide the bulk approve/reject bar
        val count = screen.mDataList.count { it.isSelected }
        // The bar's final state is set here from the whole list, so it reflects every item's flag
        // after the branch above has run. For example, 4 of 7 items selected shows "Total 4
        // Selected", and 0 hides both the count and the bulk approve/reject bar.
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        // This runs after the flags and the bar are updated, so it sees the final selection.
        screen.makeTopSelectedData()
    }

    /**
     * This toggles the selection of "CO" items only. Other items keep their flags, and only the
     * contract icon pair changes, while the select-all icons keep their state.
     */
    private fun onContractFilterClick(
        ll_contract: LinearLayout,
        iv_selected_contract: ImageView,
        iv_contract: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_contract)
        if (iv_selected_contract.visibility == View.VISIBLE) {
            iv_selected_contract.visibility = View.GONE
            iv_contract.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                // This is an exact, case-sensitive match, so an item whose type differs in any way
                // is left unchanged by this filter.
                if (screen.mDataList[i].type == "CO") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_contract.visibility = View.VISIBLE
            iv_contract.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "CO") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        // The count covers the whole list, not only "CO" items. With 2 "PR" items selected,
        // clearing 3 "CO" items still shows "Total 2 Selected".
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        // This runs after the flags and the bar are updated, so it sees the final selection.
        screen.makeTopSelectedData()

    }

    /**
     * The HR filter groups three item types, "AC", "PIPO" and "TO", and sets or clears them
     * together.
     */
    private fun onHrFilterClick(
        ll_hr: LinearLayout,
        iv_selected_hr: ImageView,
        iv_hr: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_hr)
        if (iv_selected_hr.visibility == View.VISIBLE) {
            iv_selected_hr.visibility = View.GONE
            iv_hr.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "AC" || screen.mDataList[i].type == "PIPO" || screen.mDataList[i].type == "TO") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_hr.visibility = View.VISIBLE
            iv_hr.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "AC" || screen.mDataList[i].type == "PIPO" || screen.mDataList[i].type == "TO") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        screen.makeTopSelectedData()

    }

    /**
     * This toggles the selection of "PR" items only. Every other item keeps its current flag.
     */
    private fun onPrFilterClick(
        ll_pr: LinearLayout,
        iv_selected_pr: ImageView,
        iv_pr: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_pr)
        if (iv_selected_pr.visibility == View.VISIBLE) {
            iv_selected_pr.visibility = View.GONE
            iv_pr.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PR") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_pr.visibility = View.VISIBLE
            iv_pr.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PR") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        screen.makeTopSelectedData()
    }

    /**
     * This toggles the selection of "PO" items only. Every other item keeps its current flag.
     */
    private fun onPoFilterClick(
        ll_po: LinearLayout,
        iv_selected_po: ImageView,
        iv_po: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_po)
        if (iv_selected_po.visibility == View.VISIBLE) {
            iv_selected_po.visibility = View.GONE
            iv_po.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PO") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_po.visibility = View.VISIBLE
            iv_po.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PO") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        screen.makeTopSelectedData()
    }

    // Toggles the selection of all VR items and refreshes the selected-count bar
    private fun onVrFilterClick(llVr: LinearLayout, ivSelectedVr:ImageView,ivVr:ImageView,context: InboxSingleScreen,view:View){
        ConstantFunctions.applyClickEffect(llVr)
        // The visible checkmark is the toggle state. If it is shown, the VR rows are cleared;
        // otherwise they are all selected.
        if (ivSelectedVr.visibility == View.VISIBLE) {
            ivSelectedVr.visibility = View.GONE
            ivVr.visibility = View.VISIBLE
            for(i in 0 until mDataList.size){
                // Only rows of type "VR" change. Rows of other types keep their selection.
                if(mDataList[i].type == "VR"){
                    mDataList[i].isSelected = false
                    adapter?.notifyDataSetChanged()
                }
            }

        } else {
            ivSelectedVr.visibility = View.VISIBLE
            ivVr.visibility = View.GONE
            for(i in 0 until mDataList.size){
                if(mDataList[i].type == "VR"){
                    mDataList[i].isSelected = true
                    adapter?.notifyDataSetChanged()

                }
            }

        }

        // The count covers every row, not just VR rows, so selections of other types keep the bar
        // visible.
        val selectedCount = mDataList.count { it.isSelected }
        if (selectedCount > 0)
        {
            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total $selectedCount Selected"
            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
        }
        else
        {
            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
        }

        // This runs after the flags and the bar are updated, so it sees the final selection.
        makeTopSelectedData()
    }

    private fun selectAllButtonClick(filteredDataList: ArrayList<InboxModelSingle.Base>) {
        findViewById<LinearLayout>(R.id.rl_select_all).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<LinearLayout>(R.id.rl_select_all))
            // The checkmark visibility decides the direction: shown means deselect all, hidden
            // means select all.
            if (findViewById<ImageView>(R.id.iv_selected_select_all).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.iv_selected_select_all).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_select_all).visibility = View.VISIBLE
                if(mDataList.isNotEmpty()){
                    var selectedCount = 0
                    // The bar is set on each pass of this loop, but the recount after the if/else
                    // decides what finally stays on screen.
                    for(i in 0 until mDataList.size){
                        mDataList[i].isSelected = false
                        if (mDataList[i].isSelected) {
                            selectedCount++
                        }
                        if (selectedCount == 0)
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                        }
                        else
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_selected_item_count).text =
                                "Total $selectedCount Selected"
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
                        }

                        adapter?.notifyDataSetChanged()
                    }

                }
            } else {
                findViewById<ImageView>(R.id.iv_selected_select_all).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_select_all).visibility = View.GONE
                if(mDataList.isNotEmpty()){
                    var selectedCount = 0
                    for(i in 0 until mDataList.size){
                        mDataList[i].isSelected = true
                        if (mDataList[i].isSelected) {
                            selectedCount++
                        }
                        if (selectedCount == 0)
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                        }
                        else
                        {
                            findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_selected_item_count).text =
                                "Total $selectedCount Selected"
                            findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
                        }

                        adapter?.notifyDataSetChanged()
                    }

                }
            }
            // This recount over the whole list is the final word on the bar. Example: with 5 rows
            // selected it reads "Total 5 Selected", and with 0 the bar and approve/reject panel
            // are hidden.
            val selectedCount = mDataList.count { it.isSelected }
            if (selectedCount > 0)
            {
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_selected_item_count).text =
                    "Total $selectedCount Selected"
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
            }
            else
            {
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
            }

        }

    }

    internal fun gettingPendingTimeOff(pageNumber:String): Deferred<List<InboxModelSingle.Base>>
     {
         val deferred = CompletableDeferred<List<InboxModelSingle.Base>>()
      try {
          // getTImeOffByIDURL
          val url = APIURLS.GetTimeOffById
          val stringRequest: JsonObjectRequest =
          object :
              JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->

                      findViewById<LinearLayout> (R.id.ll_data_not_found).visibility = View.GONE
                      val jsonObject: JSONObject? = response
                      // Parse the JSON response
                      if (jsonObject != null) {
                          // JSONObject.get throws when the key is absent, so the raw text is
                          // checked first. A reply without StatusCode is ignored.
                          if(jsonObject.toString().contains("StatusCode")){
                              // StatusCode is compared as an Int. A string "200" or "401"
                              // matches neither branch.
                              when (JSONObject(response.toString()).get("StatusCode")) {
                                  200 -> {
                                      val responseData = Gson().fromJson(jsonObject.toString(), GetTimeOffByIdModel.Base::class.java)

                                      if (responseData?.result != null) {
                                          if (responseData.result.isNotEmpty()) {
                                              for (i in responseData.result.indices) {
                                                  // Only records whose workflow has at least one
                                                  // result become rows. The date is taken from the
                                                  // first workflow result.
                                                  if (responseData.result[i]?.workFlow?.d?.results?.isNotEmpty() == true)
                                                  {

                                                      val workflowType = "TO"
                                                      val type = "HR"
                                                      val title = "Human Resource Leave Requests"
                                                      val typeTV = "Time Off"
                                                      val selected = false
                                                      val date =
                                                          responseData.result[i]?.workFlow?.d?.results?.get(0)?.createdDateTime

                                                      // If createdDateTime is null, the row keeps a null
                                                      // date instead of a formatted one.
                                                      var finalDate = date
                                                      if(date!=null)
                                                      {
                                                          finalDate = ConstantFunctions.parseDateToddMMyyyyMMHHTO(date)
                                                      }
                                                      val dateStatusName = ""
                                                      val data = InboxModelSingle.Base(
                                                          workflowType, type, title, typeTV, selected, finalDate, dateStatusName,
                                                          responseData.result[i],
                                                          GetPunchInAndOutRequestsModel.Result(),
                                                          GetPunchInAndOutRequestsModel.Result(),
                                                          ContractsPendingApprovalsModel.Results(),
                                                          POPendingApprovalsModel.Results(),
                                                          PRPendingApprovalsModel.Results(),
                                                          VRCompaniesModel.Results()
                                                      )

                                                      // responseDataArray is never cleared here, so each
                                                      // page call appends to the same list.
                                                      responseDataArray.add(data)
                                                  }
                                              }
                                          }
                                          // Only a 200 reply with a non-null result completes
                                          // the deferred. It resolves with the whole accumulated
                                          // list, so rows from earlier page calls are included.
                                          deferred.complete(responseDataArray) // Resolve
                                      }
                                  }

                                  401 -> {
                                      ConstantFunctions.Log("Th response from GetTimeOffById $jsonObject")
                                      // The extras are read before intent is replaced, because
                                      // the new Intent would not carry them.
                                      val fragmentName = intent.getStringExtra("fragment")
                                      val fragmentName3 = intent.getStringExtra("fragment")
                                      val fromNF = intent.getBooleanExtra("fromNF", false)
                                      val title = intent.getStringExtra("title")
                                      val message = intent.getStringExtra("message")

                                      intent = Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                      intent.putExtra("fragment", fragmentName)
                                      intent.putExtra("fromNF", fromNF)
                                      intent.putExtra("title", title)
                                      intent.putExtra("message", message)
                                      // The same "fragment" extra is forwarded under both
                                      // "fragment" and "type".
                                      intent.putExtra("type", fragmentName3)

                                      intent.clearStack()
                                      startActivity(intent)
                                      finish()
                                      Toast.makeText(
                                          this@InboxSingleScreen,
                                          "Session has been Expired",
                                          Toast.LENGTH_SHORT
                                      ).show()

                                  }

                              }
                          }
                      }
              }, Response.ErrorListener {
                  // On a network error only the spinner and its background are hidden. The list
                  // is left as it was.
                  findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                  findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

              })
          {
              // The request is built with a null body, so this override supplies the actual JSON
              // payload. PageNumber is sent as the string the caller passed.
              override fun getBody(): ByteArray {
                  val params = JSONObject()
                  try {
                      params.put("UserId", mUserId)
                      params.put("PageNumber", pageNumber)
                  } catch (e: JSONException) {
                      e.printStackTrace()
                  }
                  return params.toString().toByteArray()
              }

              override fun getHeaders(): MutableMap<String, String> {
                  val headers: MutableMap<String, String> = HashMap()
                  headers["X-AppApiKey"] = xAPI.toString()
                  headers["Token"] = sfToken.toString()
                  headers[ConstantValues.Email] = mEmail
                  return headers
              }
          }
          // This is 400 s for a single attempt. With 0 retries, the 1f backoff multiplier never
          // applies.
          val socketTimeout = 400000
          val policy: RetryPolicy =
              DefaultRetryPolicy(socketTimeout, 0, 1f)

          // Setting timeout to request
          stringRequest.retryPolicy = policy

          // Adding the request to request queue
          AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)
      } catch (e: Exception) {
          e.printStackTrace()
      }
 return deferred

  }

    // AC - Atti nd Correction ALl functions
    internal fun gettingPendingAC(): Deferred<List<InboxModelSingle.Base>>
     {
         val deferred = CompletableDeferred<List<InboxModelSingle.Base>>()
         val currentDate =
             ConstantFunctions.convertToDDMMMYYYY(
                 ConstantFunctions.currentDate()
             )

         // The attendance correction query covers the 90 days before today. The start date is
         // passed ahead of the end date.
         val previous90Date =
             ConstantFunctions.convertToDDMMMYYYY(
                 ConstantFunctions.back90DaysDateFromCurrentDay()
             )

         // AC - Attandance Correction
         val Url: String = APIURLS.GetAttandanceCorrectionPending
         // The response listener receives the deferred, so the handler decides when and with what
         // the caller is resolved.
         val jsonObjectPendingAC: JsonObjectRequest =
             PendingAcRequest(
                 previous90Date, currentDate, this,
                 Url,
                 Response.Listener<JSONObject> { response -> gettingPendingACResponse(this, deferred, response) },
                 Response.ErrorListener { error -> gettingPendingACError(this, error) })
         // This is 100 s for a single attempt with no retries.
         val socketTimeout = 100000
         val policy: RetryPolicy =
             DefaultRetryPolicy(socketTimeout, 0, 1f)

         // Setting timeout to request
         jsonObjectPendingAC.retryPolicy = policy
         // Adding the request to request queue
         AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjectPendingAC)
         return deferred

     }

    /**
     * Handles an attendance-correction response. It completes the deferred only when StatusCode is
     * 200 and result is non-null. After a 401, a body without StatusCode or a null result, the
     * deferred stays incomplete.
     */
    private fun gettingPendingACResponse(
        context: InboxSingleScreen,
        timeOffResponseListModel: CompletableDeferred<List<InboxModelSingle.Base>>,
        response: JSONObject?,
    ) {
        // A body whose text lacks "StatusCode" is ignored entirely and leaves the deferred
        // pending.
        if (response != null && response.toString()
                .contains("StatusCode")
        ) {
            // The value is compared as Any, so only a numeric 200 or 401 matches. A string "200"
            // falls through both branches.
            val statusCode = JSONObject(response.toString())["StatusCode"]

            if (statusCode == 200) {
                var data: GetPunchInAndOutRequestsModel.Base? =
                    Gson().fromJson(response.toString(), GetPunchInAndOutRequestsModel.Base::class.java)
                if ((data?.result?.isNotEmpty()) == true) {
                    for (i in 0 until (data?.result?.size ?: 0)) {
                        // The positional slot tells entries apart. AC puts its item in the ninth
                        // argument and PIPO puts its item in the tenth, although both hold
                        // GetPunchInAndOutRequestsModel.Result. Every unused slot gets an empty
                        // instance rather than null.
                        var obj = InboxModelSingle.Base(
                            "AC",
                            "HR",
                            "Human Resource Attendance Correction",
                            "Time Now",
                            false,
                            data?.result?.getOrNull(i)?.date,
                            "",
                            GetTimeOffByIdModel.Result(),
                            data?.result?.getOrNull(i),
                            GetPunchInAndOutRequestsModel.Result(),
                            ContractsPendingApprovalsModel.Results(),
                            POPendingApprovalsModel.Results(),
                            PRPendingApprovalsModel.Results(),
                            VRCompaniesModel.Results()
                        )
                        responseDataArray.add(obj)
                    }
                }
                // An empty but non-null result still completes the deferred, with whatever the
                // shared list already holds.
                data?.result?.let {
                    timeOffResponseListModel.complete(responseDataArray)
                }
            }

            // Session expired: return to login, keeping the notification extras
            if (statusCode == 401) {

                ConstantFunctions.Log("Th response from GetAttandanceCorrectionPending $response")

                // The extras must be read before intent is reassigned below, because after
                // reassignment they are no longer reachable from the old intent.
                val fragment = intent.getStringExtra("fragment")
                val type = intent.getStringExtra("fragment")

                val fromNF = intent.getBooleanExtra("fromNF", false)
                val title = intent.getStringExtra("title")
                val message = intent.getStringExtra("message")

                intent = Intent(
                    context,
                    LoginScreen::class.java
                )

                intent.putExtra("fragment", fragment)
                intent.putExtra("fromNF", fromNF)
                intent.putExtra("title", title)
                intent.putExtra("message", message)
                intent.putExtra("type", type)

                // The stack is cleared before starting login and finishing, so back navigation
                // cannot return to this screen.
                intent.clearStack()
                startActivity(intent)
                finish()
                Toast.makeText(
                    context, "Session has been Expired"
                    , Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The error is not inspected. Only the loading overlay is hidden, and the deferred is not
     * touched.
     */
    private fun gettingPendingACError(
        context: InboxSingleScreen,
        error: VolleyError,
    ) {
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
    }

    private fun contractPendingApprovalsError(context: InboxSingleScreen, error: VolleyError) {
        gettingPendingACError(context, error)
    }

    /**
     * Sends one POST for pending punch in/out requests and returns at once. The returned deferred
     * completes only from the 200 branch of the listener. On a 401 or a Volley error it never
     * completes.
     */
    fun gettingPendingPIPO(): Deferred<List<InboxModelSingle.Base>> {
        var timeOffResponseListModel: CompletableDeferred<List<InboxModelSingle.Base>> =
            CompletableDeferred<List<InboxModelSingle.Base>>()
        val url = APIURLS.GetPendingPunchinPunchout

        // The window runs from 90 days back to today. Both dates are computed once per call,
        // before the request is queued.
        var endDate = ConstantFunctions.convertToDDMMMYYYY(
            ConstantFunctions.currentDate()
        )

        var startDate = ConstantFunctions.convertToDDMMMYYYY(
            ConstantFunctions.back90DaysDateFromCurrentDay()
        )

        // The body argument is null because getBody below supplies the JSON payload.
        val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url,
            null,
            Response.Listener { response: JSONObject? ->

                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE

                if (response != null && response.toString()
                        .contains("StatusCode")
                ) {
                    // This branch mirrors gettingPendingACResponse. The differences are the "PIPO"
                    // type code and the tenth-argument slot.
                    val statusCode = JSONObject(response.toString())["StatusCode"]

                    if (statusCode == 200) {
                        var data: GetPunchInAndOutRequestsModel.Base? =
                            Gson().fromJson(response.toString(), GetPunchInAndOutRequestsModel.Base::class.java)
                        if ((data?.result?.isNotEmpty()) == true) {
                            for (i in 0 until (data?.result?.size ?: 0)) {
                                var obj = InboxModelSingle.Base(
                                    "PIPO",
                                    "HR",
                                    "Human Resource Missing punch in missing punch out",
                                    "Time Now",
                                    false,
                                    data?.result?.getOrNull(i)?.date,
                                    "",
                                    GetTimeOffByIdModel.Result(),
                                    GetPunchInAndOutRequestsModel.Result(),
                                    data?.result?.getOrNull(i),
                                    ContractsPendingApprovalsModel.Results(),
                                    POPendingApprovalsModel.Results(),
                                    PRPendingApprovalsModel.Results(),
                                    VRCompaniesModel.Results()
                                )
                                responseDataArray.add(obj)
                            }
                        }
                        data?.result?.let {
                            timeOffResponseListModel.complete(responseDataArray)
                        }
                    }

                    // Session expired: return to login, keeping the notification extras
                    if (statusCode == 401) {

                        ConstantFunctions.Log("Th response from GetPendingPunchinPunchout $response")

                        val fragment = intent.getStringExtra("fragment")
                        val type = intent.getStringExtra("fragment")

                        val fromNF = intent.getBooleanExtra("fromNF", false)
                        val title = intent.getStringExtra("title")
                        val message = intent.getStringExtra("message")

                        intent = Intent(
                            this,
                            LoginScreen::class.java
                        )

                        intent.putExtra("fragment", fragment)
                        intent.putExtra("fromNF", fromNF)
                        intent.putExtra("title", title)
                        intent.putExtra("message", message)
                        intent.putExtra("type", type)

                        intent.clearStack()
                        startActivity(intent)
                        finish()
                        Toast.makeText(
                            this, "Session has been Expired"
                            , Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            Response.ErrorListener {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

            }) {
            // The keys, including "tocken" and "EndDate", are sent exactly as written. A
            // JSONException only logs, and whatever was put before it is still sent.
            override fun getBody(): ByteArray {
                val params2 = JSONObject()
                try {
                    //Add the data you'd like to send to the server.
                    params2.put("email", mEmail)
                    params2.put("tocken", MSIToken)

                    params2.put("startDate", startDate)
                    params2.put("EndDate", endDate)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return params2.toString().toByteArray(Charsets.UTF_8)
            }

            // Header values come from the base activity's getters at the moment the request is
            // sent.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()

                headers["X-AppApiKey"] = xAPI.toString()
                headers["SessionID"] = sessionID
                headers["x-csrf-token"] = TOKEN
                return headers
            }
        }

        // A 100000 ms timeout with 0 retries means one attempt that can wait up to 100 seconds
        // before the error listener runs.
        jsonObjReq.retryPolicy = DefaultRetryPolicy(
            100000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        // Adding request to request queue
        AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)

        return timeOffResponseListModel

    }

    /**
     * Fetches contract approvals. It completes the deferred only on StatusCode 200 with a non-null
     * result and dates reformatted. Any exception while building or queueing the request is
     * caught, and the deferred is returned incomplete.
     */
    fun gettingContractPendingApprovals(): Deferred<List<InboxModelSingle.Base>> {
        var timeOffResponseListModel: CompletableDeferred<List<InboxModelSingle.Base>> =
            CompletableDeferred<List<InboxModelSingle.Base>>()
        try {
            val url = APIURLS.ContractsPendingApprovals

            val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url,
                null,
                Response.Listener<JSONObject?> { response ->

                    if (response != null && response.toString()
                            .contains("StatusCode")
                    ) {
                        var jsonObject = JSONObject(response.toString())

                        // Beyond StatusCode, the body must also contain the text "Timestamp".
                        // Otherwise nothing happens and the deferred stays pending.
                        if (jsonObject.toString().contains("Timestamp")) {
                            val statusCode = jsonObject["StatusCode"]

                            if (statusCode == 200) {
                                var data: ContractsPendingApprovalsModel.Base? =
                                    Gson().fromJson(response.toString(), ContractsPendingApprovalsModel.Base::class.java)
                                if ((data?.result?.isNotEmpty()) == true) {
                                    for (i in 0 until (data?.result?.size ?: 0)) {
                                        var date = data?.result?.getOrNull(i)?.date
                                        // Only non-empty dates are reformatted. A null or empty
                                        // date is stored as is. AC and PIPO dates are never
                                        // reformatted.
                                        if (!date.isNullOrEmpty()) {
                                            date = ConstantFunctions.parseDateToddMMMYYY(date)
                                        }
                                        // The contract item goes in the eleventh argument, and
                                        // both punch slots get empty instances.
                                        var obj = InboxModelSingle.Base(
                                            "CO",
                                            "CO",
                                            "Contracts",
                                            "Procurement",
                                            false,
                                            date,
                                            "",
                                            GetTimeOffByIdModel.Result(),
                                            GetPunchInAndOutRequestsModel.Result(),
                                            GetPunchInAndOutRequestsModel.Result(),
                                            data?.result?.getOrNull(i),
                                            POPendingApprovalsModel.Results(),
                                            PRPendingApprovalsModel.Results(),
                                            VRCompaniesModel.Results()
                                        )
                                        responseDataArray.add(obj)
                                    }
                                }

                                data?.result?.let {
                                    timeOffResponseListModel.complete(responseDataArray)
                                }

                            }

                            // Session expired: return to login, keeping the notification extras
                            if (statusCode == 401) {

                                ConstantFunctions.Log("Th response from ContractsPendingApprovals $response")

                                val fragment = intent.getStringExtra("fragment")
                                val type = intent.getStringExtra("fragment")

                                val fromNF = intent.getBooleanExtra("fromNF", false)
                                val title = intent.getStringExtra("title")
                                val message = intent.getStringExtra("message")

                                intent = Intent(
                                    this,
                                    LoginScreen::class.java
                                )

                                intent.putExtra("fragment", fragment)
                                intent.putExtra("fromNF", fromNF)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)

                                intent.clearStack()
                                startActivity(intent)
                                finish()
                                Toast.makeText(
                                    this, "Session has been Expired"
                                    , Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    contractPendingApprovalsError(this, error)
                }) {
                // The user name is read from preferences when the body is built, not when this
                // method is called.
                override fun getBody(): ByteArray {
                    val params2 = JSONObject()

                    var userName = Prefs.getStringPref(sharedPreferences, Prefs.Username)

                    try {
                        //Add the data you'd like to send to the server.
                        params2.put("UserName", userName)
                        // The fixed range From 0 To 50 is sent on every call. No other range is
                        // requested here.
                        params2.put("From", 0)
                        params2.put("To", 50)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params2.toString().toByteArray(Charsets.UTF_8)
                }

                // Unlike the PIPO request, this one also sends the email as a header under the
                // ConstantValues.Email key. Each value is converted with toString.
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    headers["X-AppApiKey"] = xAPI.toString()
                    headers["SessionID"] = sessionID.toString()
                    headers["x-csrf-token"] = TOKEN.toString()
                    headers[ConstantValues.Email] = mEmail.toString()
                    return headers
                }
            }

            // Same single attempt with a 100-second timeout as the PIPO request.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            // Adding request to request queue
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonObjReq)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timeOffResponseListModel

    }

    /**
     * The returned deferred completes only on a 200 response with a non-null result. Network
     * errors, 401s, other status codes and a failed enqueue all leave it pending, so an await on
     * it does not return.
     */
    fun gettingPOPendingApprovals() : Deferred<List<InboxModelSingle.Base>> {

       val deferred =  CompletableDeferred<List<InboxModelSingle.Base>>()

       try {
           val query = APIURLS.POPendingApprovals

           val jsonObjectRequest: JsonObjectRequest =
               object : JsonObjectRequest(Request.Method.POST, query, null,
                   Response.Listener { response ->
                       if (response != null) {
                           // These checks search the whole response text for the substring, not
                           // for a key. A body lacking either word is ignored, and the deferred
                           // stays pending.
                           if (response.toString().contains("StatusCode")) {
                               val jsonObject =
                                   JSONObject(response.toString())
                               if (jsonObject.toString().contains("Timestamp")) {
                                   // The raw value is compared to Int literals, so it matches
                                   // only when the JSON holds a number. A quoted "200" matches
                                   // neither branch.
                                   val statusCode = jsonObject["StatusCode"]
                                   if (statusCode == 200) {
                                       val jsonParser = Gson()
                                       val gsonObj =
                                           jsonParser.fromJson(
                                               response.toString(),
                                               POPendingApprovalsModel.Base::class.java
                                           )
                                       val resultsArray = gsonObj?.result

                                       if (resultsArray != null) {

                                           if(resultsArray.count() > 0){

                                               for (i in resultsArray.indices) {

                                                   var date = resultsArray[i]?.date

                                                   // Null or empty dates are passed through
                                                   // unformatted.
                                                   if (!date.isNullOrEmpty()) {
                                                       date = ConstantFunctions.parseDateToddMMMYYY(
                                                           date
                                                       )
                                                   }

                                                   // Fields are positional. The PO record fills its own
                                                   // slot and every other typed slot gets an empty
                                                   // placeholder object.
                                                   val inboxModelSingle = InboxModelSingle.Base(
                                                       "PO",
                                                       "PO",
                                                       "Purchase Order",
                                                       "Procurement",

                                                       false,
                                                       date,
                                                       "",
                                                       GetTimeOffByIdModel.Result(),
                                                       GetPunchInAndOutRequestsModel.Result(),
                                                       GetPunchInAndOutRequestsModel.Result(),
                                                       ContractsPendingApprovalsModel.Results(),
                                                       resultsArray[i],
                                                       PRPendingApprovalsModel.Results()
                                                   )
                                                   responseDataArray.add(inboxModelSingle)
                                               }
                                           }

                                           // An empty result still completes the deferred, with
                                           // the list unchanged.
                                           deferred.complete(responseDataArray)
                                       }
                                   }
                                   if (statusCode == 401) {
                                       ConstantFunctions.Log(
                                           "Th response from POPendingApprovals $response"
                                       )
                                       // The extras are copied out here because the intent is
                                       // replaced below, after which the originals can no longer
                                       // be read.
                                       var fragment = intent.getStringExtra("fragment")
                                       var type = intent.getStringExtra("fragment")
                                       val fromNF = intent.getBooleanExtra("fromNF", false)
                                       val title = intent.getStringExtra("title")
                                       val message = intent.getStringExtra("message")
                                       intent =
                                           Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                       intent.putExtra("fragment", fragment)
                                       intent.putExtra("fromNF", fromNF)
                                       intent.putExtra("title", title)
                                       intent.putExtra("message", message)
                                       intent.putExtra("type", type)
                                       intent.clearStack()
                                       startActivity(intent)
                                       // The login intent goes through clearStack before
                                       // starting, and this screen finishes so it does not stay
                                       // open under the login screen.
                                       finish()
                                       Toast.makeText(
                                           this@InboxSingleScreen,
                                           "Session has been Expired",
                                           Toast.LENGTH_SHORT
                                       ).show()
                                   }
                               }
                           }
                       }
                   }, Response.ErrorListener {
                       // Hides the loading spinner and overlay. The deferred is left pending on
                       // network errors.
                       findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                       findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                   }) {
                   @Throws(AuthFailureError::class)
                   override fun getHeaders(): Map<String, String> {
                       val params: MutableMap<String, String> = HashMap()
                       // Every request sends the app key, session ID and CSRF token held by the
                       // base activity.
                       params["X-AppApiKey"] = xAPI.toString()
                       params["SessionID"] = sessionID
                       params["x-csrf-token"] = TOKEN
                       return params
                   }

                   // The request was given null JSON, so the body is built here each time Volley
                   // asks for it.
                   override fun getBody(): ByteArray {
                       val subBody = JSONObject()
                       val UName = Prefs.getStringPref(
                           sharedPreferences,
                           Prefs.Username
                       )
                       try {
                           // JSONObject.put removes the key when the value is null, so a missing
                           // username sends no UserName field at all.
                           subBody.put("UserName", UName)
                           // One request asks for the range From 0 To 50; nothing here requests
                           // later ranges.
                           subBody.put("From", 0)
                           subBody.put("To", 50)
                       } catch (e: JSONException) {
                           e.printStackTrace()
                       }

                       // Kotlin's toByteArray encodes as UTF-8.
                       return subBody.toString().toByteArray()
                   }
               }
           // The timeout is 100000 ms with zero retries, so Volley never resends the POST and the
           // backoff multiplier has no effect.
           jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
           // A null singleton throws here and is caught below, leaving the deferred pending.
           AppSingleton.getInstance(applicationContext)!!
               .addToRequestQueue(jsonObjectRequest)

       } catch (error: Exception) {
           // This catch only covers building and queueing the request. Exceptions thrown in the
           // listener, such as JSON parsing failures, occur later in the response callback and
           // are not caught here.
           error.printStackTrace()
       }

       return  deferred
   }

    fun gettingPRPendingApprovals() : Deferred<List<InboxModelSingle.Base>> {

        val deferred =  CompletableDeferred<List<InboxModelSingle.Base>>()

        try {
            val query = APIURLS.PRPendingApprovals

            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(Request.Method.POST, query, null,
                    Response.Listener { response ->
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {
                                val jsonObject =
                                    JSONObject(response.toString())
                                if (jsonObject.toString().contains("Timestamp")) {
                                    val statusCode = jsonObject["StatusCode"]
                                    if (statusCode == 200) {

                                        val jsonParser = Gson()
                                        val gsonObj =
                                            jsonParser.fromJson(
                                                response.toString(),
                                                PRPendingApprovalsModel.Base::class.java
                                            )
                                        val resultsArray = gsonObj?.result

                                        if (resultsArray != null) {

                                            if(resultsArray.count() > 0){

                                                for (i in resultsArray.indices) {

                                                    var date = resultsArray[i]?.date

                                                    if (!date.isNullOrEmpty()) {
                                                        date = ConstantFunctions.parseDateToddMMMYYY(
                                                            date
                                                        )
                                                    }

                                                    // Same layout as the PO entry, with the PR record in
                                                    // its own slot.
                                                    val inboxModelSingle = InboxModelSingle.Base(
                                                        "PR",
                                                        "PR",
                                                        "Purchase Requisition",
                                                        "Procurement",

                                                        false,
                                                        date,
                                                        "",

                                                        GetTimeOffByIdModel.Result(),
                                                        GetPunchInAndOutRequestsModel.Result(),
                                                        GetPunchInAndOutRequestsModel.Result(),
                                                        ContractsPendingApprovalsModel.Results(),
                                                        POPendingApprovalsModel.Results(),
                                                        resultsArray[i],
                                                        VRCompaniesModel.Results()
                                                    )
                                                    responseDataArray.add(inboxModelSingle)
                                                }

                                            }

                                            deferred.complete(responseDataArray)
                                        }
                                    }
                                    if (statusCode == 401) {
                                        ConstantFunctions.Log(
                                            "Th response from PRPendingApprovals $response"
                                        )
                                        var fragment = intent.getStringExtra("fragment")
                                        var type = intent.getStringExtra("fragment")
                                        val fromNF = intent.getBooleanExtra("fromNF", false)
                                        val title = intent.getStringExtra("title")
                                        val message = intent.getStringExtra("message")
                                        intent =
                                            Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                        intent.putExtra("fragment", fragment)
                                        intent.putExtra("fromNF", fromNF)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                        intent.clearStack()
                                        startActivity(intent)
                                        finish()
                                        Toast.makeText(
                                            this@InboxSingleScreen,
                                            "Session has been Expired",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }, Response.ErrorListener { error ->
                        Log.d("TAG", "the string response is $error")
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    }) {
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> =
                            HashMap()
                        params["X-AppApiKey"] = xAPI.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        // Unlike the PO request, this one also sends the email header.
                        params[ConstantValues.Email] = mEmail
                        return params
                    }

                    override fun getBody(): ByteArray {
                        val subBody = JSONObject()
                        val UName = Prefs.getStringPref(
                            sharedPreferences,
                            Prefs.Username
                        )
                        try {
                            subBody.put("UserName", UName)
                            subBody.put("From", 0)
                            subBody.put("To", 50)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        return subBody.toString().toByteArray()
                    }
                }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)!!
                .addToRequestQueue(jsonObjectRequest)

        } catch (error: Exception) {
            error.printStackTrace()
        }

        return  deferred
    }

    /**
     * Fetches the attachments for a PO and opens its details dialog with them.
     */
    private fun fetchPOAttachment(
        strPath: String,
        items: POPendingApprovalsModel.Results,
        materialItemPosition: Int
    ) {
        try {
            val urlPOAttachments: String = APIURLS.POAttachments
            val request: PoAttachmentRequest = PoAttachmentRequest(
                strPath,
                this,
                urlPOAttachments,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // Both loading views are already hidden at this point, so they clear even when
                    // no dialog follows.
                    val isValidResponse =
                        response != null && response.toString().contains("StatusCode")

                    // A null response, or one without StatusCode, shows nothing.
                    if (isValidResponse) {
                        val jsonRootObject =
                            JSONObject(response.toString())
                        val statusCode = jsonRootObject["StatusCode"]

                        when (statusCode) {
                            200, 201 -> {
                                val jsonParser = Gson()
                                val gsonObject = jsonParser.fromJson(
                                    response.toString(),
                                    POAttachmentsModel.Base::class.java
                                )
                                val attachments = gsonObject
                                    ?.result
                                    ?.d
                                    ?.results

                                // A 200 or 201 with no attachment list shows no dialog, while any
                                // other status shows the dialog with an empty list.
                                if (attachments != null) {
                                    showPODetailsDialog(items, materialItemPosition, attachments)
                                }
                            }
                            else -> {
                                showPODetailsDialog(items, materialItemPosition, ArrayList())
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            )

            request.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // A safe call is used here, so a null singleton skips the request without error and
            // the loading views stay visible.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the purchase order details dialog with its approval levels, attachments and material items.
    private fun showPODetailsDialog(
        item: POPendingApprovalsModel.Results,
        materialItemspostion: Int,
        attachments: List<POAttachmentsModel.Results>?
    ) {
        var dialogWidth = 0
        var dialogHeight = 0
        val dialog: Dialog
        var shownDate: String
        val attchbtDone: RelativeLayout

        dialog = Dialog(this)
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The stored dark-theme preference. Only the status4 pending branch checks it.
        val currentTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_po_history)
        val tv01 = dialog.findViewById<View>(R.id.tv_01) as TextView
        val tv02 = dialog.findViewById<View>(R.id.tv_02) as TextView
        val tv03 = dialog.findViewById<View>(R.id.tv_03) as TextView
        val tv04 = dialog.findViewById<View>(R.id.tv_04) as TextView
        val tv05 = dialog.findViewById<View>(R.id.tv_05) as TextView
        val tv_Status = dialog.findViewById<View>(R.id.tv_status) as TextView
        val view_status = dialog.findViewById<View>(R.id.view_status)
        val tv_Date = dialog.findViewById<View>(R.id.tv_date) as TextView
        val tv_PrNo = dialog.findViewById<View>(R.id.tv_pr_no) as TextView
        val tv_PoNo = dialog.findViewById<View>(R.id.tv_po_no) as TextView
        val tv_PlantNo = dialog.findViewById<View>(R.id.tv_plant_no) as TextView
        val tv_Material = dialog.findViewById<View>(R.id.tv_material) as TextView
        val tv_Price = dialog.findViewById<View>(R.id.tv_price) as TextView
        val tv_Approval_1 = dialog.findViewById<View>(R.id.tv_approval_1) as TextView
        val tv_Status_1 = dialog.findViewById<View>(R.id.tv_status_1) as TextView
        val tv_Approval_2 = dialog.findViewById<View>(R.id.tv_approval_2) as TextView
        val tv_Status_2 = dialog.findViewById<View>(R.id.tv_status_2) as TextView
        val tv_Approval_3 = dialog.findViewById<View>(R.id.tv_approval_3) as TextView
        val tv_Status_3 = dialog.findViewById<View>(R.id.tv_status_3) as TextView
        val tv_Approval_4 = dialog.findViewById<View>(R.id.tv_approval_4) as TextView
        val tv_Status_4 = dialog.findViewById<View>(R.id.tv_status_4) as TextView
        val tv_Approval_5 = dialog.findViewById<View>(R.id.tv_approval_5) as TextView
        val tv_Status_5 = dialog.findViewById<View>(R.id.tv_status_5) as TextView
        val tv_Quantity = dialog.findViewById<View>(R.id.tv_quantity) as TextView
        val tv_QuantityUnitPrice = dialog.findViewById<View>(R.id.tv_quantity_unit_price) as TextView
        val llStatus1 = dialog.findViewById<View>(R.id.ll_status_1) as LinearLayout
        val llStatus2 = dialog.findViewById<View>(R.id.ll_status_2) as LinearLayout
        val llStatus3 = dialog.findViewById<View>(R.id.ll_status_3) as LinearLayout
        val llStatus4 = dialog.findViewById<View>(R.id.ll_status_4) as LinearLayout
        val llStatus5 = dialog.findViewById<View>(R.id.ll_status_5) as LinearLayout
        val llQuantity = dialog.findViewById<View>(R.id.ll_qty) as LinearLayout
        val llUnitPrice = dialog.findViewById<View>(R.id.ll_unit_price) as LinearLayout
        val tv_ShortText = dialog.findViewById<View>(R.id.tv_shortText) as TextView
        val tv_SupplierName = dialog.findViewById<View>(R.id.tv_supplier_name) as TextView
        val tv_TermsOfPayment  = dialog.findViewById<View>(R.id.tv_terms_of_payment) as TextView
        val tv_Incoterms  = dialog.findViewById<View>(R.id.tv_incoterms) as TextView
        val tv_incotersPart2  = dialog.findViewById<View>(R.id.tv_incoters_part_2) as TextView
        val tv_CompanyCode  = dialog.findViewById<View>(R.id.tv_company_code) as TextView
        val tv_PurchasingGroup  = dialog.findViewById<View>(R.id.tv_purchasing_group) as TextView
        val tv_PurchaseOrganization  = dialog.findViewById<View>(R.id.tv_purchase_organization) as TextView
        val tv_CreatedBy  = dialog.findViewById<View>(R.id.tv_created_by) as TextView
        val tv_Status1Date  = dialog.findViewById<View>(R.id.tv_status_1_d) as TextView
        val tv_Status2Date  = dialog.findViewById<View>(R.id.tv_status_2_d) as TextView
        val tv_Status3Date  = dialog.findViewById<View>(R.id.tv_status_3_d) as TextView
        val tv_Status4Date  = dialog.findViewById<View>(R.id.tv_status_4_d) as TextView
        val tv_Status5Date  = dialog.findViewById<View>(R.id.tv_status_5_d) as TextView
        val llAttachments  = dialog.findViewById<View>(R.id.ll_attachments) as LinearLayout
        val rvAttachments  = dialog.findViewById<View>(R.id.rv_attachments) as RecyclerView
        val llTagPo  = dialog.findViewById<View>(R.id.ll_tag_po) as LinearLayout
        val llSliderItems  = dialog.findViewById<View>(R.id.ll_slider_items) as LinearLayout

        val viewpager = dialog.findViewById<View>(R.id.po_item_materials_viewpager) as ViewPager2
        val indicator = dialog.findViewById<View>(R.id.indicator) as ScrollingPagerIndicator
        // The PO tag row is hidden and the material slider is shown.
        llTagPo.visibility = View.GONE
        llSliderItems.visibility = View.VISIBLE
        // Attachments scroll horizontally in a single row.
        rvAttachments.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        // Only an empty non-null list hides the attachments row. A null list reaches the else
        // branch, where let yields null. The RecyclerView then gets a null adapter and the row
        // stays visible.
        if (attachments!=null && attachments.isEmpty()){
            llAttachments.visibility = View.GONE
        }else {
            val atListAdapter = attachments?.let {
                AttachedFilsListAdapter(
                    this,
                    it,
                    POAttachmentClickListener(it, this)
                )
            }
            rvAttachments.adapter = atListAdapter

        }

        val ivInfo = dialog.findViewById<View>(R.id.iv_info) as ImageView
        attchbtDone = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val rc_SubMaterialItems = dialog.findViewById<View>(R.id.rc_sub_material_items) as RecyclerView

        // Setting Sub items
        val subItemslayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // materialItemspostion selects the material item. Every read of it below is guarded by
        // size > materialItemspostion, so an out-of-range position leaves those fields at their
        // layout defaults.
        val materialItems = item.listOfPOItems
        if (materialItems!=null && materialItems.size > materialItemspostion){
            val inboxSubItemCollection = materialItems[materialItemspostion]?.inboxSubItemCollection
            var subItemsAdapter: POSubItemsDetailsListAdapterApprover? = null
            // When sub-items exist, the single quantity and unit price rows are hidden.
            if (inboxSubItemCollection?.results?.isNotEmpty() == true){
                llQuantity.visibility = View.GONE
                llUnitPrice.visibility = View.GONE
            }
            rc_SubMaterialItems.layoutManager = subItemslayoutManager
            // A null results list leaves the adapter null. An empty list still gets an adapter.
            subItemsAdapter =  inboxSubItemCollection?.results?.let { POSubItemsDetailsListAdapterApprover(this, it) }
            rc_SubMaterialItems.adapter = subItemsAdapter
        }

        // Several of the text views passed here are assigned again further down from the item at
        // materialItemspostion, which sets their final text.
        materialItems?.let { settingPOItemMaterialsAdapter(it,
            viewpager,
            tv_ShortText,
            indicator,
            rc_SubMaterialItems,
            tv_SupplierName,
            tv_TermsOfPayment,
            tv_Incoterms,
            tv_incotersPart2,
            tv_CompanyCode,
            tv_PurchasingGroup,
            tv_PurchaseOrganization,
            tv_CreatedBy,
            tv_Quantity,
            tv_QuantityUnitPrice
        ) }
        // A null date counts as empty and is shown blank, without parsing.
        val dt = item.date ?: ""
        if(dt.isNotEmpty()) {
            shownDate = ConstantFunctions.parseDateToddMMMYYY(dt)
        } else {
            shownDate = dt

        }

        // Approval dates are taken from the first material item, not the one at
        // materialItemspostion. relDate2 to relDate5 fill the dates of rows 1 to 4, matching the
        // offset of the status rows. No date is set for row 5.
        val status1Date: String?= materialItems?.get(0)?.relDate2
        val status2Date: String?= materialItems?.get(0)?.relDate3
        val status3Date: String?= materialItems?.get(0)?.relDate4
        val status4Date: String?= materialItems?.get(0)?.relDate5
        // When a level is rejected, rejectDate is written into that row's date field, replacing
        // its release date.
        val rejectedDate: String?= materialItems?.get(0)?.rejectDate

        // A null or empty date leaves the date field with the text it already has.
        if (!status1Date.isNullOrEmpty()) {
            tv_Status1Date.text = ConstantFunctions.parseDateToddMMMYYY(status1Date)
        }

        if (!status2Date.isNullOrEmpty()) {
            tv_Status2Date.text = ConstantFunctions.parseDateToddMMMYYY(status2Date)
        }

        if (!status3Date.isNullOrEmpty()) {
            tv_Status3Date.text = ConstantFunctions.parseDateToddMMMYYY(status3Date)
        }

        if (!status4Date.isNullOrEmpty()) {
            tv_Status4Date.text = ConstantFunctions.parseDateToddMMMYYY(status4Date)
        }

        // invoiceDate holds item.prNumber and posting_date holds item.poNumber. They are shown in
        // tv_PrNo and tv_PoNo.
        var invoiceDate: String? = item.prNumber
        var posting_date: String? = item.poNumber
        var plantNumber: String = ""
        var materialNumber: String = ""
        if (materialItems!=null && materialItems.size > materialItemspostion){
            plantNumber = materialItems[materialItemspostion]?.plantTxt.toString()
            materialNumber = materialItems[materialItemspostion]?.material.toString()
        }

        // Only non-empty values are passed to removeLeadingZeros.
        if (!posting_date.isNullOrEmpty()) {
            posting_date = ConstantFunctions.removeLeadingZeros(posting_date)
        }
        if (!invoiceDate.isNullOrEmpty()) {
            invoiceDate = ConstantFunctions.removeLeadingZeros(invoiceDate)
        }
        if (plantNumber.isNotEmpty()) {
            plantNumber = ConstantFunctions.removeLeadingZeros(plantNumber)
        }
        if (materialNumber.isNotEmpty()) {
            materialNumber = ConstantFunctions.removeLeadingZeros(materialNumber)
        }

        // Price Qunatity Set
      if (materialItems!=null && materialItems.size > materialItemspostion){
          var totalamount = materialItems[materialItemspostion]?.totalPrice
          if (totalamount.isNullOrEmpty()) {
              totalamount = "0.0"
          }
          var currencySymbol = materialItems[materialItemspostion]?.currency
          if (currencySymbol.isNullOrEmpty()) {
              currencySymbol = "AED"
          }
          tv_Price.text =  "$totalamount $currencySymbol"
          tv_ShortText!!.text = materialItems[materialItemspostion]?.shortText
          tv_SupplierName!!.text = materialItems[materialItemspostion]?.supplier
          tv_TermsOfPayment!!.text = materialItems[materialItemspostion]?.pOPayTerms
          tv_Incoterms!!.text = materialItems[materialItemspostion]?.incoterm1
          tv_incotersPart2!!.text = materialItems[materialItemspostion]?.incoterm2
          tv_CompanyCode!!.text = materialItems[materialItemspostion]?.coCode
          tv_PurchasingGroup!!.text = materialItems[materialItemspostion]?.purGrp
          tv_PurchaseOrganization!!.text = materialItems[materialItemspostion]?.purOrg
          tv_CreatedBy!!.text = materialItems[materialItemspostion]?.processor
          tv_Quantity.text = materialItems[materialItemspostion]?.quantity
          // The unit price uses the same currency as the total, including the "AED" fallback.
          tv_QuantityUnitPrice.text = "${materialItems[materialItemspostion]?.price} $currencySymbol"
      }

        tv_PrNo.text = invoiceDate
        tv_PoNo.text = posting_date
        tv_Date.text = shownDate
        tv_PlantNo.text = plantNumber
        tv_Material.text = materialNumber

        // Approval rows are offset by one from the level fields: progress2/status2 fill row 1, and
        // so on up to progress5/status5 in row 4. Row 5 is given progress5/status5 again and is
        // then hidden below.
        tv_Approval_1.text = item.progress2
        tv_Status_1.text = item.status2
        tv_Approval_2.text = item.progress3
        tv_Status_2.text = item.status3
        tv_Approval_3.text = item.progress4
        tv_Status_3.text = item.status4
        tv_Approval_4.text = item.progress5
        tv_Status_4.text = item.status5
        tv_Approval_5.text = item.progress5
        tv_Status_5.text = item.status5

        // Hide approval levels whose status is empty
        if(item.status2?.isEmpty() == true) {
            llStatus1.visibility = View.GONE
        }
        if(item.status3?.isEmpty() == true) {
            llStatus2.visibility = View.GONE
        }
        if(item.status4?.isEmpty() == true) {
            llStatus3.visibility = View.GONE
        }
        if(item.status5?.isEmpty() == true) {
            llStatus4.visibility = View.GONE
        }
        // Row 5 is hidden in every case.
        llStatus5.visibility = View.GONE

        //Status
        if(item.status == "CURRENT APPROVER" || item.status == "TO APPROVE") {

            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
        } else if(item.status == "REJECTED") {
            tv_Status.text = "REJECTED"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
        } else if(item.status2 == "CURRENT APPROVER" || item.status2 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this,R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status2 == "REJECTED") {
            tv_Status.text = "REJECTED"
            // rejectDate replaces row 1's date, and that date is coloured red.
            if (!rejectedDate.isNullOrEmpty()) {
                tv_Status1Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }
            tv_Status1Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))

            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status3 == "CURRENT APPROVER" || item.status3 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status3 == "REJECTED") {
            tv_Status.text = "REJECTED"
            if (!rejectedDate.isNullOrEmpty()) {
                // rejectDate replaces row 2's date, and that date is coloured red.
                tv_Status2Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }
            tv_Status2Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status4 == "CURRENT APPROVER" || item.status4 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            // Unlike the other level branches, this one picks the hint colour from the stored
            // preference rather than isDarkTheme.
            if (currentTheme==true){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status4 == "REJECTED") {
            tv_Status.text = "REJECTED"
            if (!rejectedDate.isNullOrEmpty()) {
                // rejectDate replaces row 3's date, and that date is coloured red.
                tv_Status3Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }

            tv_Status3Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status5 == "CURRENT APPROVER" || item.status5 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status5 == "REJECTED") {
            tv_Status.text = "REJECTED"
            if (!rejectedDate.isNullOrEmpty()) {
                // rejectDate replaces row 4's date, and that date is coloured red.
                tv_Status4Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }

            tv_Status4Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status != "") {
            tv_Status.text = "APPROVED"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_green))
            tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv05.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
        }

        // The done button dismisses the dialog. setCancelable below also lets the back key close
        // it.
        attchbtDone.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        // A transparent window background means only the layout's own background is drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        // The dialog takes 90% of the screen width and 80% of its height, truncated to whole
        // pixels. For example, a 1080×2400 screen gives 972×1920.
        dialogWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialogHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog.window!!.setLayout(dialogWidth, dialogHeight)
        dialog.show()
        // Set only after show().
        detailsClick = true
    }

    private fun fetchCOAttachment(aidForAttachment: String, items: ContractsPendingApprovalsModel.Results, materialItemPosition: Int) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val coAttachmentUrl: String = APIURLS.COAttachments

            val jsObjRequest = object : JsonObjectRequest(
                Method.GET,
                "${coAttachmentUrl}${aidForAttachment}')",
                null,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    // Only responses that carry a status code are handled
                    var isSuccess = false
                    // The check is a text search on the whole response; a response without
                    // "StatusCode" closes the overlay and shows no dialog.
                    isSuccess = response?.toString()?.contains("StatusCode") ?: false

                    if (isSuccess) {
                        val responseFromServer: String = response.toString()
                        val statusCode: Any? = JSONObject(responseFromServer).get("StatusCode")

                        if (statusCode != null) {
                            // JSONObject.get returns a number for a numeric value, so only numeric
                            // 200 or 201 match; a quoted "200" falls to the else branch.
                            when (statusCode) {
                                200, 201 -> {
                                    val responseData = Gson().fromJson(responseFromServer, POAttachmentsModel.Base::class.java)
                                    // If any level of result.d.results is null, no dialog opens at
                                    // all.
                                    responseData?.result?.d?.results?.let {
                                        showCODetailsDialog(items, materialItemPosition, it)
                                    }
                                }
                                else -> {
                                    // Any other status still opens the dialog, with an empty
                                    // attachment list.
                                    showCODetailsDialog(items, materialItemPosition, ArrayList())
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    // On a network error only the overlay is hidden; no dialog is shown.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            ) {
                override fun getHeaders(): Map<String, String>? {
                    return HashMap()
                }
            }

            // Single attempt: 100000 ms (100 s) timeout, 0 retries, so the 1.0 backoff multiplier
            // never applies.
            jsObjRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsObjRequest)

        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    private fun onPODetailsCancelClick(rlCancelBtDialog: RelativeLayout, dialog: Dialog) {
        ConstantFunctions.applyClickEffect(rlCancelBtDialog)
        dialog.dismiss()
        detailsClick = false
    }

    // Shows the details of a contract order: its material items, sub-items, attachments and approval statuses.
    private fun showCODetailsDialog(
        item: ContractsPendingApprovalsModel.Results,
        materialItemPosistion: Int,
        pOAttachmentsModel: List<POAttachmentsModel.Results>?
    ) {
        val dialog = Dialog(this@InboxSingleScreen)
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This is read from shared preferences on every call, separately from the isDarkTheme
        // field. Of the colouring branches below, only the status4 pending branch uses it.
        val isDarkThemePref = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // The content must be set before the findViewById calls below. Before that, they return
        // null and the later property writes fail.
        dialog.setContentView(R.layout.custome_layout_popup_contract_history)
        val indicator = dialog.findViewById<ScrollingPagerIndicator>(R.id.indicator)
        val tv_01 = dialog.findViewById<TextView>(R.id.tv_01)
        val tv_02 = dialog.findViewById<TextView>(R.id.tv_02)
        val tv_03 = dialog.findViewById<TextView>(R.id.tv_03)
        val tv_04 = dialog.findViewById<TextView>(R.id.tv_04)
        val tv_05 = dialog.findViewById<TextView>(R.id.tv_05)

        val pager = dialog.findViewById<ViewPager2>(R.id.pr_item_materials_viewpager)

        val tv_status = dialog.findViewById<TextView>(R.id.tv_status)
        val view_status = dialog.findViewById<View>(R.id.view_status)
        val tv_material = dialog.findViewById<TextView>(R.id.tv_material)
        val tv_plant_no = dialog.findViewById<TextView>(R.id.tv_plant_no)
        val tv_contract_start_date = dialog.findViewById<TextView>(R.id.tv_contract_start_date)
        val tv_contract_end_date = dialog.findViewById<TextView>(R.id.tv_contract_end_date)
        val tv_date = dialog.findViewById<TextView>(R.id.tv_date)
        val tv_pr_number = dialog.findViewById<TextView>(R.id.pr_number)
        val tv_pr_no = dialog.findViewById<TextView>(R.id.tv_pr_no)

        val tv_price = dialog.findViewById<TextView>(R.id.tv_price)
        val tv_short_text = dialog.findViewById<TextView>(R.id.tv_short_text)
        val tv_purchase_organization = dialog.findViewById<TextView>(R.id.tv_purchase_organization)
        val tv_purchasing_group = dialog.findViewById<TextView>(R.id.tv_purchasing_group)
        val tv_company_code = dialog.findViewById<TextView>(R.id.tv_company_code)
        val tv_terms_of_payment = dialog.findViewById<TextView>(R.id.tv_terms_of_payment)
        val tv_incoterms = dialog.findViewById<TextView>(R.id.tv_incoterms)
        val tv_incoters_part_2 = dialog.findViewById<TextView>(R.id.tv_incoters_part_2)
        val tv_address = dialog.findViewById<TextView>(R.id.tv_address)
        val tv_email_address = dialog.findViewById<TextView>(R.id.tv_email_address)
        val tv_phone = dialog.findViewById<TextView>(R.id.tv_phone)
        val tv_mobile_phone = dialog.findViewById<TextView>(R.id.tv_mobile_phone)

        val tv_supplier_name = dialog.findViewById<TextView>(R.id.tv_supplier_name)

        val iv_info = dialog.findViewById<ImageView>(R.id.iv_info)
        val tv_approval_1 = dialog.findViewById<TextView>(R.id.tv_approval_1)
        val tv_status_1 = dialog.findViewById<TextView>(R.id.tv_status_1)
        val tv_approval_2 = dialog.findViewById<TextView>(R.id.tv_approval_2)
        val tv_status_2 = dialog.findViewById<TextView>(R.id.tv_status_2)
        val tv_approval_3 = dialog.findViewById<TextView>(R.id.tv_approval_3)
        val tv_status_3 = dialog.findViewById<TextView>(R.id.tv_status_3)
        val tv_approval_4 = dialog.findViewById<TextView>(R.id.tv_approval_4)
        val tv_status_4 = dialog.findViewById<TextView>(R.id.tv_status_4)
        val tv_approval_5 = dialog.findViewById<TextView>(R.id.tv_approval_5)
        val tv_status_5 = dialog.findViewById<TextView>(R.id.tv_status_5)
        val tv_quantity = dialog.findViewById<TextView>(R.id.tv_quantity)
        val tv_quantity_unit_price = dialog.findViewById<TextView>(R.id.tv_quantity_unit_price)

        val ll_status_1 = dialog.findViewById<LinearLayout>(R.id.ll_status_1)
        val ll_status_2 = dialog.findViewById<LinearLayout>(R.id.ll_status_2)
        val ll_status_3 = dialog.findViewById<LinearLayout>(R.id.ll_status_3)
        val ll_status_4 = dialog.findViewById<LinearLayout>(R.id.ll_status_4)
        val ll_status_5 = dialog.findViewById<LinearLayout>(R.id.ll_status_5)
        val ll_qty = dialog.findViewById<LinearLayout>(R.id.ll_qty)
        val ll_unit_price = dialog.findViewById<LinearLayout>(R.id.ll_unit_price)
        val tv_status_1_d = dialog.findViewById<TextView>(R.id.tv_status_1_d)
        val tv_status_2_d = dialog.findViewById<TextView>(R.id.tv_status_2_d)
        val tv_status_3_d = dialog.findViewById<TextView>(R.id.tv_status_3_d)
        val tv_status_4_d = dialog.findViewById<TextView>(R.id.tv_status_4_d)
        val tv_status_5_d = dialog.findViewById<TextView>(R.id.tv_status_5_d)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val ll_attachments = dialog.findViewById<LinearLayout>(R.id.ll_attachments)
        val rv_attachments = dialog.findViewById<RecyclerView>(R.id.rv_attachments)
        val ll_views = dialog.findViewById<LinearLayout>(R.id.ll_views)
        val ll_slider_items = dialog.findViewById<LinearLayout>(R.id.ll_slider_items)

        // The layout holds two alternative sections. This dialog always shows the slider section
        // and hides ll_views.
        ll_slider_items.visibility = View.VISIBLE
        ll_views.visibility = View.GONE

        //-------- attachment Start -------
        rv_attachments.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // A null list does not count as empty. It takes the else branch, where let yields null, so
        // the section stays visible and the recycler gets a null adapter. Only a non-null empty
        // list hides the section.
        if (pOAttachmentsModel != null && pOAttachmentsModel.isEmpty()) {
            ll_attachments.visibility = View.GONE
        } else {

            // Inside let the list is known non-null, so the !! in the click handler cannot throw.
            val attachedFilsListAdapter = pOAttachmentsModel?.let {
                AttachedFilsListAdapter(
                    this@InboxSingleScreen, it
                    , COAttachmentClickListener(pOAttachmentsModel!!, this@InboxSingleScreen)
                )
            }
            rv_attachments.adapter = attachedFilsListAdapter
        }

        //-------- attachment end -------

        val rc_sub_material_items = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)
        // This manager is attached only when materialItemPosistion is in range. Otherwise the
        // sub-item recycler keeps no layout manager and no adapter.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val materialItemsSize = item.listOfPOItems?.size

        // Precondition: listOfPOItems must be non-null, or the !! throws before anything is shown.
        // The item-specific parts run only while materialItemPosistion < size. For example, with 3
        // items, positions 0 to 2 are filled and position 3 leaves them untouched.
        if (materialItemsSize!! > materialItemPosistion) {
            rc_sub_material_items.layoutManager = linearLayoutManager
            // The adapter is null when the chosen item, its collection or its results are null. In
            // that case the sub-item list stays empty.
            rc_sub_material_items.adapter = item.listOfPOItems!![materialItemPosistion]?.inboxSubItemCollection?.results?.let {
                COSubItemsDetailsListAdapterApprover(
                    this, it!!
                )
            }

            // When the chosen item has sub-items, the single quantity and unit-price rows are
            // hidden. Otherwise they keep the visibility the layout gives them.
            if (item.listOfPOItems!![materialItemPosistion]?.inboxSubItemCollection?.results != null && item.listOfPOItems!![materialItemPosistion]?.inboxSubItemCollection?.results!!.isNotEmpty()) {
                ll_qty.visibility = View.GONE
                ll_unit_price.visibility = View.GONE
            }
        }

        //Material Adapter
        if (item.listOfPOItems != null) {
            // Every view passed here is also written directly further down for
            // materialItemPosistion. Those later assignments run after this call returns.
            settingCOItemMaterialsAdapter(
                item.listOfPOItems!!,
                pager,
                tv_price,
                tv_short_text,
                indicator,
                rc_sub_material_items,
                tv_purchase_organization,
                tv_purchasing_group,
                tv_company_code,
                tv_terms_of_payment,
                tv_incoterms,
                tv_incoters_part_2,
                tv_address,
                tv_email_address,
                tv_phone,
                tv_mobile_phone,
                tv_quantity,
                tv_quantity_unit_price
            )
        }

        // A null date becomes an empty string, and empty dates are never passed to the parser, so
        // the date text is left blank.
        var date = item.date ?: ""
        if (date.isNotEmpty()) {
            date = ConstantFunctions.parseDateToddMMMYYY(date)
        }
        var pr_no = item.cONumber
        var pr_number = item.pRNumber
        var material_no: String
        var plant_no: String

        // By this point listOfPOItems is known to be non-null, because the earlier size check
        // would already have thrown. Out-of-range positions get blank material and plant numbers.
        if (item.listOfPOItems?.size!! > materialItemPosistion) {
            // Kotlin's toString on a null receiver gives the text "null". A null element or field
            // therefore becomes the non-empty string "null" and still passes through
            // removeLeadingZeros below.
            material_no = item.listOfPOItems!![materialItemPosistion]?.material.toString()
            plant_no = item.listOfPOItems!![materialItemPosistion]?.plantTxt.toString()
        } else {
            material_no = ""
            plant_no = ""
        }

        // Release dates always come from the first item, whatever materialItemPosistion is. An
        // empty list makes get(0) throw here, because the size checks above only skip work and do
        // not return.
        var reldate2 = item.listOfPOItems?.get(0)?.relDate2
        var reldate3 = item.listOfPOItems?.get(0)?.relDate3
        var reldate4 = item.listOfPOItems?.get(0)?.relDate4
        var reldate5 = item.listOfPOItems?.get(0)?.relDate5
        var reject_date = item.listOfPOItems?.get(0)?.rejectDate

        // Dates are shifted by one: relDate2 fills row 1, relDate3 row 2, relDate4 row 3 and
        // relDate5 row 4. Nothing here writes tv_status_5_d. A null or empty date leaves the row's
        // date text as the layout has it.
        if (reldate2 != null && reldate2.isNotEmpty()) {
            tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate2)
        }
        if (reldate3 != null && reldate3.isNotEmpty()) {
            tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate3)
        }
        if (reldate4 != null && reldate4.isNotEmpty()) {
            tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate4)
        }
        if (reldate5 != null && reldate5.isNotEmpty()) {
            tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate5)
        }

        // Null validity dates become empty strings, and only non-empty values are parsed. Both
        // text views are always assigned, so a missing date shows as blank.
        var contractStartDate = item.vALStart ?: ""
        var contractEndDate = item.vALEnd ?: ""

        if (contractStartDate.isNotEmpty()) {
            contractStartDate =
                ConstantFunctions.parseDateToddMMMYYY(contractStartDate)
        }
        if (contractEndDate.isNotEmpty()) {
            contractEndDate =
                ConstantFunctions.parseDateToddMMMYYY(contractEndDate)
        }

        tv_contract_start_date.text = contractStartDate
        tv_contract_end_date.text = contractEndDate

        // Leading zeros are stripped only from non-empty values. A null cONumber or pRNumber is
        // assigned to its view as null.
        if (pr_no != null && pr_no.isNotEmpty()) {
            pr_no = ConstantFunctions.removeLeadingZeros(pr_no)
        }
        if (pr_number != null && pr_number.isNotEmpty()) {
            pr_number = ConstantFunctions.removeLeadingZeros(pr_number)
        }
        if (material_no.isNotEmpty()) {
            material_no = ConstantFunctions.removeLeadingZeros(material_no)
        }
        if (plant_no.isNotEmpty()) {
            plant_no = ConstantFunctions.removeLeadingZeros(plant_no)
        }

        // cONumber goes to tv_pr_no and pRNumber goes to tv_pr_number.
        tv_pr_no.text = pr_no
        tv_pr_number.text = pr_number
        tv_material.text = material_no
        tv_plant_no.text = plant_no
        tv_date.text = date

        tv_supplier_name.text = item.supplier

        // Same range guard as above. Out-of-range positions leave the price, text and contact
        // views as they were set before this point.
        if (item.listOfPOItems!!.size > materialItemPosistion) {
            var price = item.listOfPOItems!![materialItemPosistion]?.totalPrice
            // Missing values get defaults before formatting. For example, totalPrice "1500" with
            // an empty currency shows "1500 AED", and a null totalPrice with currency "USD" shows
            // "0.0 USD".
            if (price == null || price.isEmpty()) {
                price = "0.0"
            }
            var currency = item.listOfPOItems!![materialItemPosistion]?.currency
            if (currency == null || currency.isEmpty()) {
                currency = "AED"
            }

            tv_price.text = "${price} ${currency}"
            tv_short_text.text = item.listOfPOItems!![materialItemPosistion]?.shortText
            tv_purchase_organization.text = item.listOfPOItems!![materialItemPosistion]?.purOrg
            tv_purchasing_group.text = item.listOfPOItems!![materialItemPosistion]?.purGrp
            tv_company_code.text = item.listOfPOItems!![materialItemPosistion]?.coCode
            tv_terms_of_payment.text = item.listOfPOItems!![materialItemPosistion]?.pOPayTerms
            tv_incoterms.text = item.listOfPOItems!![materialItemPosistion]?.incoterm1
            tv_incoters_part_2.text = item.listOfPOItems!![materialItemPosistion]?.incoterm2
            tv_address.text = item.listOfPOItems!![materialItemPosistion]?.address
            tv_email_address.text = item.listOfPOItems!![materialItemPosistion]?.eMail
            tv_phone.text = item.listOfPOItems!![materialItemPosistion]?.phone
            tv_mobile_phone.text = item.listOfPOItems!![materialItemPosistion]?.mobile

            tv_quantity.text = item.listOfPOItems!![materialItemPosistion]?.quantity
            // This has no "0.0" fallback like totalPrice. A null price field prints as "null"
            // followed by the currency, for example "null AED".
            tv_quantity_unit_price.text =
                "${item.listOfPOItems!![materialItemPosistion]?.price} ${currency}"

        }

        tv_status.text = item.status
        // Approval rows take the next-numbered fields. Row 1 shows progress2/status2 and so on, up
        // to row 4 with progress5/status5. Row 5 repeats progress5/status5, but it is hidden below
        // in every case.
        tv_approval_1.text = item.progress2
        tv_status_1.text = item.status2
        tv_approval_2.text = item.progress3
        tv_status_2.text = item.status3
        tv_approval_3.text = item.progress4
        tv_status_3.text = item.status4
        tv_approval_4.text = item.progress5
        tv_status_4.text = item.status5
        tv_approval_5.text = item.progress5
        tv_status_5.text = item.status5

        // Only a non-null, empty status hides its row; a null status leaves the row visible. Both
        // the overall status and status2 control ll_status_1, so either being empty hides row 1.
        if (item.status != null && item.status!!.isEmpty()) {
            ll_status_1.visibility = View.GONE
        }
        if (item.status2 != null && item.status2!!.isEmpty()) {
            ll_status_1.visibility = View.GONE
        }
        if (item.status3 != null && item.status3!!.isEmpty()) {
            ll_status_2.visibility = View.GONE
        }
        if (item.status4 != null && item.status4!!.isEmpty()) {
            ll_status_3.visibility = View.GONE
        }
        if (item.status5 != null && item.status5!!.isEmpty()) {
            ll_status_4.visibility = View.GONE
        }

        // Row 5 is hidden unconditionally, after the emptiness checks above. The texts and colours
        // later set on its views are never visible.
        ll_status_5.visibility = View.GONE

        // Processing1
        if (item.status == "CURRENT APPROVER" || item.status == "TO APPROVE") {
            // The header shows the fixed word "Pending" in place of the raw status value. Colour
            // changes here affect only the header, the status bar and the info icon.
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))

        } else if (item.status == "REJECTED") {
            tv_status.text = "REJECTED"
            // With a reject date present, the parsed value is discarded and only the clearing of
            // tv_status_1_d takes effect. The row then shows no date, and the red colour is
            // applied to an empty text.
            if (reject_date != null && reject_date.isNotEmpty()) {
                ConstantFunctions.parseDateToddMMMYYY(
                    reject_date
                ).also { tv_status_1_d.text = "" }
            }

            tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))

            tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
        } else
        // Processing2
            if (item.status2 == "CURRENT APPROVER" || item.status2 == "TO APPROVE") {
                tv_status.text = "Pending"
                tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                view_status.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                // The theme flag only changes the colour of rows not yet reached: color_text_hint
                // for dark, hintColorW for light. The colours of the current and completed steps
                // are the same in both themes.
                if (isDarkTheme) {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                } else {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                }

            } else if (item.status2 == "REJECTED") {
                tv_status.text = "REJECTED"
                if (reject_date != null && reject_date.isNotEmpty()) {
                    ConstantFunctions.parseDateToddMMMYYY(
                        reject_date
                    ).also { tv_status_1_d.text = "" }
                }

                tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                view_status.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))

                if (isDarkTheme) {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                } else {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                }

            } else
            // Processing3
                if (item.status3 == "CURRENT APPROVER" || item.status3 == "TO APPROVE") {
                    tv_status.text = "Pending"
                    tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    view_status.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                    iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                    if (isDarkTheme) {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    } else {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    }
                } else if (item.status3 == "REJECTED") {
                    tv_status.text = "REJECTED"
                    if (reject_date != null && reject_date.isNotEmpty()) {
                        ConstantFunctions.parseDateToddMMMYYY(
                            reject_date
                        ).also { tv_status_2_d.text = "" }
                    }

                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    view_status.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                    iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))
                    if (isDarkTheme) {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    } else {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    }

                } else
                // Processing4
                    if (item.status4 == "CURRENT APPROVER" || item.status4 == "TO APPROVE") {
                        tv_status.text = "Pending"
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                        // This branch chooses its hint colour from the preference read at the top
                        // of the method. The other branches use the isDarkTheme field.
                        if (isDarkThemePref) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }
                    } else if (item.status4 == "REJECTED") {
                        tv_status.text = "REJECTED"
                        if (reject_date != null && reject_date.isNotEmpty()) {
                            ConstantFunctions.parseDateToddMMMYYY(
                                reject_date
                            ).also { tv_status_3_d.text = "" }
                        }

                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))
                        if (isDarkTheme) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }

                    } else if (item.status5 == "CURRENT APPROVER" || item.status5 == "TO APPROVE") {
                        tv_status.text = "Pending"
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                        if (isDarkTheme) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }
                    } else if (item.status5 == "REJECTED") {
                        tv_status.text = "REJECTED"
                        if (reject_date != null && reject_date.isNotEmpty()) {
                            ConstantFunctions.parseDateToddMMMYYY(
                                reject_date
                            ).also { tv_status_4_d.text = "" }
                        }

                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))
                        if (isDarkTheme) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }
                    } else {
                        tv_status.text = "APPROVED"
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_green))

                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                    }

        // Closing through this button is the only path in this method that sets detailsClick back
        // to false.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog?.dismiss()
            detailsClick = false

        }

        // The back key can also cancel the dialog. That path does not run the close-button
        // listener, so detailsClick is not reset there.
        dialog.setCancelable(true)
        // Replaces the window's default background with a transparent one, so only the layout's
        // own background is drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        // The size is a share of the screen. For example, a 1080 x 2340 pixel display gives a 972
        // x 1872 pixel dialog.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()

        // Applied before show so the first layout pass already uses this size.
        dialog.window!!.setLayout(width, height)
        dialog.show()

        // Set after show, so the flag is true only while a shown dialog is open.
        detailsClick = true
    }

    private fun fetchPRAttachment(prDate: String, prTime: String, status: String, prNo: String, result: PRPendingApprovalsModel.Results) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val prAttachmentsURL = APIURLS.PRAttachments
            // The null body here is replaced by the getBody override below.
            val getRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, prAttachmentsURL, null, Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                var attachmentsResult: List<POAttachmentsModel.Results>? = null
                if (response != null && response.toString().contains("StatusCode")) {
                    // A numeric StatusCode comes back as a boxed integer, so only a number equal
                    // to 200 or 201 takes the success branch. A string such as "200" falls to the
                    // else branch.
                    val statusCode: Any? = JSONObject(response.toString()).get("StatusCode")
                    if (statusCode != null) {
                        when {
                            statusCode == 200 || statusCode == 201 -> {
                                val base: POAttachmentsModel.Base? = Gson().fromJson(response.toString(),
                                        POAttachmentsModel.Base::class.java)
                                attachmentsResult = base?.result?.d?.results
                                // A success response with no result list shows no dialog and
                                // leaves the loading overlay hidden.
                                if (attachmentsResult != null) {
                                    showPRDetailsDialog(result, prDate, prTime, status, attachmentsResult)
                                }
                            }
                            else -> {
                                // attachmentsResult is still null on this path, so the dialog
                                // always opens with an empty attachment list.
                                showPRDetailsDialog(result, prDate, prTime, status, attachmentsResult ?: arrayListOf())
                            }
                        }
                    }
                }
            }, Response.ErrorListener { _ ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            }) {
                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray? {
                    val postalObject = JSONObject()
                    try {
                        // prNo is parsed as JSON text. Any JSONException below stops the filling
                        // part-way, and the request still posts whatever was put, possibly just
                        // "{}".
                        val jsonObj = JSONObject(prNo)
                        val empNo: String = if (jsonObj["empno"] != null) {
                            jsonObj["empno"].toString()
                        } else if (jsonObj["EMPNo"] != null) {
                            jsonObj["EMPNo"].toString()
                        } else {
                            jsonObj["EmpNumber"].toString()
                        }
                        postalObject.put("EMPNo", empNo)
                        postalObject.put("SysName", BuildConfig.SysName)
                        postalObject.put("ID", jsonObj["id"])
                        postalObject.put("AppToken", BuildConfig.IdentityAppToken)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Kotlin's toByteArray encodes as UTF-8, which matches the charset in
                    // getBodyContentType.
                    return postalObject.toString().toByteArray()
                }
            }
            // The request waits up to 100 seconds and makes a single attempt with no retries, so
            // the POST is never resent.
            getRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(getRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Builds the PR details dialog, fills its views from the PR item, its attachments and its
    // material items, colours the approval steps and shows the dialog.
    private fun showPRDetailsDialog(item:PRPendingApprovalsModel.Results,date:String?,time:String?,status:String?,listOfAttachments:List<POAttachmentsModel.Results>?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_pr_history_item)
        val tvCreatedBy = dialog.findViewById<TextView>(R.id.tv_created_by)
        val tvStatus = dialog.findViewById<TextView>(R.id.tv_status)
        val statusView = dialog.findViewById<View>(R.id.view_status)
        val tvDate = dialog.findViewById<TextView>(R.id.tv_date)
        val tvHeaderNote = dialog.findViewById<TextView>(R.id.tv_heater_note)
        val tvTime = dialog.findViewById<TextView>(R.id.tv_time)
        val tvPrNo = dialog.findViewById<TextView>(R.id.tv_pr_no)
        val tvPrice = dialog.findViewById<TextView>(R.id.tv_price)
        val tvShortText = dialog.findViewById<TextView>(R.id.tv_short_text)

        val tvDocType = dialog.findViewById<TextView>(R.id.tv_doc_type)
        val tvItemCategory = dialog.findViewById<TextView>(R.id.tv_item_category)
        val tvUom = dialog.findViewById<TextView>(R.id.tv_uom)
        val tvPlantNo = dialog.findViewById<TextView>(R.id.tv_plant_no)

        val tvPrOrganization = dialog.findViewById<TextView>(R.id.tv_pr_organization)
        val tvMaterialGroup = dialog.findViewById<TextView>(R.id.tv_material_group)
        val tvQuantity = dialog.findViewById<TextView>(R.id.tv_quantity)
        val tvQuantityUnitPrice = dialog.findViewById<TextView>(R.id.tv_quantity_unit_price)
        val tvAnnualBudge = dialog.findViewById<TextView>(R.id.tv_annual_budge)
        val ll_annual_budge = dialog.findViewById<LinearLayout>(R.id.ll_annual_budge)

        val tvFinance = dialog.findViewById<TextView>(R.id.tv_finance)
        val tvLineManager = dialog.findViewById<TextView>(R.id.tv_line_manager)
        val tvProcurementManager = dialog.findViewById<TextView>(R.id.tv_procurement_manager)
        val tv2D = dialog.findViewById<TextView>(R.id.tv_2_d)
        val tv3D = dialog.findViewById<TextView>(R.id.tv_3_d)
        val tv4D = dialog.findViewById<TextView>(R.id.tv_4_d)
        val tvAcAssignmentType = dialog.findViewById<TextView>(R.id.tv_ac_assignment_category)
        val rlCancelBtdialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val viewBgCreated = dialog.findViewById<View>(R.id.view_bg_created)
        val rlCircleCreated = dialog.findViewById<RelativeLayout>(R.id.rl_circle_created)
        val ivCreated = dialog.findViewById<ImageView>(R.id.iv_created)

        val viewBgFinance = dialog.findViewById<View>(R.id.view_bg_finance)
        val rlCircleFinance = dialog.findViewById<RelativeLayout>(R.id.rl_circle_finance)
        val llUnitPrice = dialog.findViewById<LinearLayout>(R.id.ll_unit_price)
        val ivFinance = dialog.findViewById<ImageView>(R.id.iv_finance)
        val ivFinanceCross = dialog.findViewById<ImageView>(R.id.iv_finance_c)

        val  tvCostCenterAndGlAcc= dialog.findViewById<TextView>(R.id.tv_cost_center_and_gl_acc)
        val  tvGLAcc= dialog.findViewById<TextView>(R.id.tv_gl_acc)
        val viewBgLineManager = dialog.findViewById<View>(R.id.view_bg_line_manager)
        val rlCircleLineManager = dialog.findViewById<RelativeLayout>(R.id.rl_circle_line_manager)
        val ivLineManager = dialog.findViewById<ImageView>(R.id.iv_line_manager)
        val ivLineManagerCross = dialog.findViewById<ImageView>(R.id.iv_line_manager_c)

        val viewBgProcurementManager = dialog.findViewById<View>(R.id.view_bg_pr_manager)
        val rlCircleProcurementManager = dialog.findViewById<RelativeLayout>(R.id.rl_circle_pr_manager)
        val ivProcurementManager = dialog.findViewById<ImageView>(R.id.iv_pr_manager)
        val ivProcurementManagerCross = dialog.findViewById<ImageView>(R.id.iv_pr_manager_c)

        val llUom = dialog.findViewById<LinearLayout>(R.id.ll_uom)
        val llCs = dialog.findViewById<LinearLayout>(R.id.ll_cs)
        val llGlAc = dialog.findViewById<LinearLayout>(R.id.ll_gl_ac)
        val llQty = dialog.findViewById<LinearLayout>(R.id.ll_qty)
        val llSliderItems = dialog.findViewById<LinearLayout>(R.id.ll_slider_items)
        val viewPager = dialog.findViewById<ViewPager2>(R.id.pr_item_materials_viewpager)
        val indicator = dialog.findViewById<ScrollingPagerIndicator>(R.id.indicator)
        val tabLayout = dialog.findViewById<TabLayout>(R.id.pr_material_item_tab_layout)
        val tvItemsCount = dialog.findViewById<TextView>(R.id.tv_selected)
        llSliderItems.visibility = View.VISIBLE
        dialog.findViewById<LinearLayout>(R.id.progress_status).visibility = View.VISIBLE
        val subItemsRecyclerView = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)
        val llAttachements = dialog.findViewById<LinearLayout>(R.id.ll_attechements)
        val rcAttachment = dialog.findViewById<RecyclerView>(R.id.rc_attachments)
        val attachementLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcAttachment.setLayoutManager(attachementLayoutManager)
        // A null attachment list is not treated as empty. It takes the else branch, where let
        // yields a null adapter, and the attachments section stays visible.
        if (listOfAttachments?.isEmpty() == true) {
            llAttachements.visibility=View.GONE
        } else {
            val adapter = listOfAttachments?.let { AttachedFilsListAdapter(this, it, PRAttachmentClickListener(it, this)) }
            rcAttachment.adapter = adapter
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val listPRItems = item.listOfPRItems
        // With no PR items the material pager, the sub-item list's layout manager and its adapter
        // are never set.
        if (listPRItems != null) {
            settingPRItemMaterialsAdapter(listPRItems,viewPager,tvPrice,tvShortText,indicator,tvItemsCount,subItemsRecyclerView,tvMaterialGroup, tvPlantNo, tvUom, tvCostCenterAndGlAcc, tvGLAcc, tvQuantity, tvQuantityUnitPrice, ll_annual_budge, tvAnnualBudge)
            subItemsRecyclerView.setLayoutManager(layoutManager)
            // Sub-items come from the first PR item only. The adapter is null when that item, its
            // sub-item results or its plant is null. This expects at least one item, since get(0)
            // is read without a size check.
            val adapter = listPRItems.get(0)?.inboxSubItemCollection?.results?.let {
                listPRItems.get(
                    0
                )?.plant?.let { it1 ->
                    SubItemsDetailsListAdapterApprover(this, it1,
                        it
                    )
                }
            }
            subItemsRecyclerView.adapter = adapter
        }

        var relDate2=listPRItems?.get(0)?.relDate2
        var relDate3=listPRItems?.get(0)?.relDate3
        var relDate4=listPRItems?.get(0)?.relDate4
        // Each release date is written only when present; otherwise the text view keeps what the
        // layout gives it.
        if(!relDate2.isNullOrEmpty()){
            val dateParsed = ConstantFunctions.parseDateToddMMMYYY(relDate2 ?: "")
            tv2D.setText(dateParsed)
        }
        if(!relDate3.isNullOrEmpty()){
            val dateParsed = ConstantFunctions.parseDateToddMMMYYY(relDate3 ?: "")
            tv3D.setText(dateParsed)
        }
        if(!relDate4.isNullOrEmpty()){
            val dateParsed = ConstantFunctions.parseDateToddMMMYYY(relDate4 ?: "")
            tv4D.setText(dateParsed)
        }
        var grossPrice=""
        // A null date becomes "" and is passed to the parser only when non-empty.
        var po_date=date?:""

        if(po_date.isNotEmpty()){
            po_date= ConstantFunctions.parseDateToddMMMYYY(po_date)
        }
        var PRNumber=item.PRNumber
        var plantNumber=listPRItems?.get(0)?.plantTxt
        var price=listPRItems?.get(0)?.price
        var totalPrice=listPRItems?.get(0)?.totalPrice
        // A missing total shows as zero and a missing currency as AED. For example, a null total
        // and a null currency display "0.0 AED".
        if(totalPrice.isNullOrEmpty()){
            totalPrice="0.0"
        }
        var currency=listPRItems?.get(0)?.currency
        if(currency.isNullOrEmpty()){
            currency="AED"
        }
        // Leading zeros are stripped only from non-empty values, so a null or empty PR number
        // reaches the view unchanged.
        if(!PRNumber.isNullOrEmpty()){
            PRNumber=ConstantFunctions.removeLeadingZeros(PRNumber)
        }
        if(!plantNumber.isNullOrEmpty()){
            plantNumber=ConstantFunctions.removeLeadingZeros(plantNumber)
        }
        var documentType=item.documentType?:""

        // Document type codes are replaced by display labels. Codes other than these three are
        // shown as received. A service request hides the unit, cost centre, G/L account, quantity
        // and unit price rows.
        if(documentType=="ZSER"){
            llUom.visibility = View.GONE
            llCs.visibility = View.GONE
            llGlAc.visibility = View.GONE
            llQty.visibility = View.GONE
            llUnitPrice.visibility = View.GONE
            documentType="Service"
        }
        if(documentType=="ZSTD"){
            documentType="Consumption"
        }
        if(documentType=="ZAST"){
            documentType="Asset"
        }
        // This passed-in status is overwritten by the summary checks below when any of steps 2 to
        // 4 matches. Otherwise it stays as shown.
        tvStatus.text=status
        tvQuantityUnitPrice.text=price + " " + currency
        tvPrice.text= totalPrice+" "+currency
        tvPrNo.text = PRNumber
        tvDate.text = po_date
        tvTime.text=time
        tvDocType.text=documentType
        // grossPrice is never reassigned, so a null plant shows as blank.
        tvPlantNo.text=plantNumber?:grossPrice
        tvItemCategory.text=item.itemCategory
        // This runs after settingPRItemMaterialsAdapter has received ll_annual_budge, so the row
        // ends up hidden whatever visibility that call set synchronously.
        ll_annual_budge.visibility = View.GONE
        tvCreatedBy.text=listPRItems?.get(0)?.processor
        tvAcAssignmentType.text=item.acctAssignCategory
        tvHeaderNote.text=listPRItems?.get(0)?.headerText
        tvMaterialGroup.text=listPRItems?.get(0)?.matGrp
        tvPrOrganization.text=listPRItems?.get(0)?.purOrg

        tvQuantity.text=listPRItems?.get(0)?.quantity
        tvUom.text=listPRItems?.get(0)?.unit
        tvShortText.text=listPRItems?.get(0)?.shortText

        tvGLAcc.text=listPRItems?.get(0)?.GLAccount

        tvCostCenterAndGlAcc.text = listPRItems?.get(0)?.costCentre

        val status2=item.status2
        val status3=item.status3
        val status4=item.status4
        val status5=item.status5
        // Summary status, case-insensitive. Precedence is fixed: a current approver at any step
        // wins over a rejection, and a rejection wins over a release. For example, status2
        // "released" with status3 "current approver" shows Pending. equals with ignoreCase gives
        // false for a null status rather than throwing.
        if(status2.equals("CURRENT APPROVER",true)||status3.equals("CURRENT APPROVER",true)||status4.equals("CURRENT APPROVER",true)){
            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
        }else if(status2.equals("REJECTED",true)||status3.equals("REJECTED",true)||status4.equals("REJECTED",true)){
            tvStatus.text = "Rejected"
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
        }else if(status2.equals("RELEASED",true)||status3.equals("RELEASED",true)||status4.equals("RELEASED",true)){
            tvStatus.text = "Approved"
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
        }
        // Step colouring checks the steps in order, so the earliest current or rejected step
        // decides the whole timeline. These comparisons are case-sensitive, unlike the summary
        // above. A value in other case matches no branch and falls to the final one.
        if(status2=="CURRENT APPROVER"){

            // Status 2 is the current approver: only the creation step is marked done, and the
            // later steps are drawn as outlined, pending circles.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_with_boundry)
            ivFinance.visibility = View.GONE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

        }else if(status2=="REJECTED"){
            // Step 2 rejected: the finance circle turns red with a cross, and its date and label
            // are drawn in red. The later steps stay pending.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_red)
            ivFinance.visibility = View.GONE
            ivFinanceCross.visibility = View.VISIBLE

            tv2D.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tvFinance.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

        }else if(status3=="CURRENT APPROVER"){
            // Step 3 is the current approver: creation and finance are done. The line manager
            // check icon is shown on an outlined circle.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))
        }else if(status3=="REJECTED"){
            // Step 3 rejected: creation and finance are done, and the line manager circle, date
            // and label turn red with a cross.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_red)
            ivLineManager.visibility = View.GONE
            ivLineManagerCross.visibility = View.VISIBLE

            tv3D.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tvLineManager.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

        }else if(status4=="CURRENT APPROVER"){
            // Step 4 is the current approver: every step before procurement is done. Procurement
            // keeps an outlined circle, but its connector is blue.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))
        }else if(status4=="REJECTED"){
            // Step 4 rejected: earlier steps are done, and the procurement circle, date and label
            // turn red with a cross.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_red)
            ivProcurementManager.visibility = View.GONE
            ivProcurementManagerCross.visibility = View.VISIBLE

            tv4D.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tvProcurementManager.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))
        }else{
            // No step is current or rejected, which covers all released and all null statuses.
            // Every step is drawn as complete.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_blue)
            ivProcurementManager.visibility = View.VISIBLE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))
        }
        // Closing is handed to onCancelDialogClick together with the dialog and the clicked view.
        rlCancelBtdialog.setOnClickListener {
            onCancelDialogClick(rlCancelBtdialog,dialog,this,it)
        }

        dialog.setCancelable(true)

        // Set the dialog window properties
        val window = dialog.window!!
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        // Adjust the dialog size to the desired proportions
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, height)

        // Show the custom dialog
        dialog.show()
        // Set only after show(), so the flag never marks a dialog that failed to build.
        detailsClick=true
    }

    /**
     * Closes the details dialog and clears detailsClick so the flag no longer marks a dialog as
     * open.
     */
    private fun showPRDetailsDialogClick(
        rlCancelBtDialog: RelativeLayout,
        dialog: Dialog,
        screen: InboxSingleScreen,
        view: View
    ) {
        ConstantFunctions.applyClickEffect(rlCancelBtDialog)
        dialog.dismiss()
        screen.detailsClick = false
    }

    /**
     * Read-only dialog for an attendance correction request. The punch times are cut to the part
     * after the first space and shown as HH:mm.
     */
    private fun showACDetailsDialog(resultsAC: GetPunchInAndOutRequestsModel.Result) {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_timenow_approval_item)

        //component intilizations
        val rlCancelBtDialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val tvShiftTiming: TextView = dialog.findViewById(R.id.tv_shifts_timing)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_details_text)
        val shiftIn: TextView = dialog.findViewById(R.id.tv_shift_in)
        val shiftout: TextView = dialog.findViewById(R.id.tv_shift_out)
        val date: TextView = dialog.findViewById(R.id.tv_date)
        val reason: TextView = dialog.findViewById(R.id.tv_reason)
        val remark: TextView = dialog.findViewById(R.id.tv_remark)
        val etComment: EditText = dialog.findViewById(R.id.et_comment)
        val rlApprove: RelativeLayout = dialog.findViewById(R.id.rl_approve)
        val rlReject: RelativeLayout = dialog.findViewById(R.id.rl_reject)
        val llComment: LinearLayout = dialog.findViewById(R.id.ll_comment)
        val ll_approve_reject: LinearLayout = dialog.findViewById(R.id.ll_approve_reject)
        // Comment and approve/reject sections are hidden, so this dialog only shows the record.
        llComment.visibility = View.GONE
        ll_approve_reject.visibility = View.GONE
        val rvAttachedFiles: RecyclerView = dialog.findViewById(R.id.rc_attached_files)
        // With HORIZONTAL orientation the span count 3 is the number of rows, and the files scroll
        // sideways.
        rvAttachedFiles.layoutManager =
            GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)

        //start getting values from listItem
        var checkInTime = resultsAC.punch_in
        val shiftTiming = resultsAC.shiftTiming
        var checkOutTime = resultsAC.punch_out
        val attCorrectionDate = resultsAC.date
        val attCorrectionReason = resultsAC.reason
        val remarks = resultsAC.remarks

        //method for getting the time
        checkInTime = if (checkInTime != null && !checkInTime.isEmpty() && checkInTime.contains(" ")) {
            // With limit 2 the array holds at most two parts, so only the text after the first
            // space is kept. For example "a b c" gives "b c", and "x 08:30" gives "08:30" before
            // it is parsed to HH:mm.
            val timeInArray = checkInTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeIn = ""
            for (i in timeInArray.indices) {
                if (i != 0) {
                    timeIn += timeInArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeIn)
        } else {
            checkInTime
        }
        checkOutTime = if (checkOutTime != null && !checkOutTime.isEmpty() && checkOutTime.contains(" ")) {
            val timeOutArray = checkOutTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeOut = ""
            for (i in timeOutArray.indices) {
                if (i != 0) {
                    timeOut += timeOutArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeOut)
        } else {
            checkOutTime
        }

        //setting values to components
        tvTitle.text = "Attendance Correction"
        tvShiftTiming.setText(shiftTiming)
        shiftIn.setText(checkInTime)
        shiftout.setText(checkOutTime)
        date.setText(attCorrectionDate)
        reason.setText(attCorrectionReason)
        remark.setText(remarks)

        //close button
        rlCancelBtDialog.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlCancelBtDialog)
            dialog.dismiss()
        }
        // Back press cancels the dialog as well as the close button.
        dialog.setCancelable(true)
        // Transparent window background, so only the layout's own drawn shape is visible around
        // the content.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The dialog takes 90% of the screen width and 80% of the height. For example, 1080 x 2340
        // px gives 972 x 1872.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()
    }

    /**
     * Read-only dialog for a missing punch in/out request, using the same layout and time parsing
     * as the attendance dialog.
     */
    private fun showPIPODetailsDialog(resultsPIPO: GetPunchInAndOutRequestsModel.Result) {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_timenow_approval_item)

        //component intitilizations
        val rlCancelBtDialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val tvShiftTiming: TextView = dialog.findViewById(R.id.tv_shifts_timing)
        val tvCheckInTime: TextView = dialog.findViewById(R.id.tv_shift_in)
        val tvCheckOutTime: TextView = dialog.findViewById(R.id.tv_shift_out)
        val txtDetailsData: TextView = dialog.findViewById(R.id.tv_reason)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_details_text)
        val tvRemark: TextView = dialog.findViewById(R.id.tv_remark)
        val tvDate: TextView = dialog.findViewById(R.id.tv_date)
        val etComment: EditText = dialog.findViewById(R.id.et_comment)
        val rlApprove: RelativeLayout = dialog.findViewById(R.id.rl_approve)
        val rlReject: RelativeLayout = dialog.findViewById(R.id.rl_reject)
        val llComment: LinearLayout = dialog.findViewById(R.id.ll_comment)
        val ll_approve_reject: LinearLayout = dialog.findViewById(R.id.ll_approve_reject)
        // Comment and approve/reject sections are hidden. The approve and reject listeners set
        // below are on views inside that hidden section.
        llComment.visibility = View.GONE
        ll_approve_reject.visibility = View.GONE
        val rvAttachedFiles: RecyclerView = dialog.findViewById(R.id.rc_attached_files)

        //start getting values from listItem
        var checkInTime = resultsPIPO.punch_in
        val shiftTiming = resultsPIPO.shiftTiming
        var checkOutTime = resultsPIPO.punch_out
        val details = resultsPIPO.date
        val reason = resultsPIPO.reason
        val remarks = resultsPIPO.remarks

        //method for getting the time
        checkInTime = if (checkInTime != null && !checkInTime.isEmpty() && checkInTime.contains(" ")) {
            // Same rule as the attendance correction dialog: only the text after the first space
            // is kept, e.g. "x 08:30" becomes "08:30" before parsing.
            val timeInArray = checkInTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeIn = ""
            for (i in timeInArray.indices) {
                if (i != 0) {
                    timeIn += timeInArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeIn)
        } else {
            checkInTime
        }
        checkOutTime = if (checkOutTime != null && !checkOutTime.isEmpty() && checkOutTime.contains(" ")) {
            val timeOutArray = checkOutTime.split(" ".toRegex(), limit = 2).toTypedArray()
            var timeOut = ""
            for (i in timeOutArray.indices) {
                if (i != 0) {
                    timeOut += timeOutArray[i]
                }
            }
            ConstantFunctions.parseTimeToHHmm(timeOut)
        } else {
            checkOutTime
        }

        //setting values to components
        tvTitle.text = "Missing Punch In/Out"
        tvShiftTiming.setText(shiftTiming)
        tvCheckInTime.setText(checkInTime)
        tvCheckOutTime.setText(checkOutTime)
        txtDetailsData.setText(reason)
        tvRemark.setText(remarks)
        tvDate.setText(details)
        rvAttachedFiles.layoutManager =
            GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)

        //approve and reject click listnere
        rlApprove.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlApprove)
            dialog.dismiss()
        }
        rlReject.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlReject)
            dialog.dismiss()
        }

        //close button
        rlCancelBtDialog.setOnClickListener { view ->
            ConstantFunctions.applyClickEffect(rlCancelBtDialog)
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // Same sizing as the attendance dialog: 90% of width, 80% of height, truncated to whole
        // pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()
    }

    /**
     * Sends the PO action with the given fields. On a 200/201 StatusCode the matching PO is
     * removed from mDataList and the views are refreshed.
     */
    private fun callingApprovePORequest(
        pONumber: String,
        companyCode: String,
        cMainDesc: String,
        cOrdDate: String,
        supplyingCompany: String,
        supplyingCompanyName: String,
        arbCurrCode: String,
        arbCurrDesc: String,
        enteredBy: String,
        enteredByEmpName: String,
        releaseBy: String,
        releaseByEmpName: String,
        action: String,
        comment: String
    ) {
        try {
            // Spinner, overlay and refresh indicator show while the request runs. The success
            // listener hides them again.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg)
                .setVisibility(View.VISIBLE)
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl)
                .setRefreshing(true)
            val url: String = APIURLS.ApprovePO
            val listener =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg)
                        .setVisibility(View.GONE)
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl)
                        .setRefreshing(false)
                    var checkParsing = false
                    // JSONObject.get throws when the key is absent, so the text check keeps the
                    // lookup below from failing on a reply without StatusCode.
                    if (response != null) {
                        if (response.toString()
                                .contains("StatusCode")
                        ) {
                            checkParsing = true
                        }
                    }
                    if (checkParsing) {
                        val statusCode: Any? = JSONObject(response.toString())
                            .get("StatusCode")
                        if (statusCode != null) {
                            // JSONObject.get returns Any. This equality holds only for an Int of
                            // 200 or 201; a string "200" goes to the else branch.
                            if (statusCode == 200 || statusCode == 201) {
                                // Only "R" and "A" show a toast. Any other action still removes
                                // the PO from the list on success.
                                if (action == "R") Toast.makeText(
                                    applicationContext,
                                    "PO has been Rejected successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                                if (action == "A") Toast.makeText(
                                    applicationContext,
                                    "PO has been Approved successfully",
                                    Toast.LENGTH_SHORT
                                ).show()

                                //code to remove Done approval PO from list data and update your views
                                for (item in mDataList) {
                                    val resultsPO: POPendingApprovalsModel.Results? = item.resultsPO
                                    // Items with no resultsPO give null here, never equal a PO
                                    // number, and are skipped.
                                    if (pONumber == resultsPO?.PONumber) {

                                        //removing
                                        mDataList.remove(item)
                                        // The shared view model gets the shortened list so other
                                        // readers see the removal too.
                                        InboxDataViewModel.getInstance().setDataList(mDataList)

                                        //updating views
                                        if (adapter != null) {
                                            adapter!!.notifyDataSetChanged()
                                        }
                                        // The search box is cleared and its icons reset, so the
                                        // list is no longer shown filtered by old text.
                                        findViewById<AppCompatEditText>(
                                            R.id.et_search_name
                                        ).setText("")
                                        findViewById<ImageView>(
                                            R.id.iv_password_hid_show
                                        ).visibility = View.VISIBLE
                                        findViewById<ImageView>(
                                            R.id.iv_cancel_show
                                        ).visibility = View.GONE
                                        break
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    "Something went wrong while processing your request",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            val errorListener =
                Response.ErrorListener { error -> callingApprovePORequestError(this@InboxSingleScreen, error) }
            val mRequest: JsonObjectRequest = object :
                JsonObjectRequest(
                    Method.POST,
                    url,
                    null,
                    listener,
                    errorListener
                ) {
                //This is the code to pass Parameters
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray? {
                    val paramsApproval = JSONObject()
                    try {
                        paramsApproval.put("PONumber", pONumber)
                        paramsApproval.put("CMainDesc", cMainDesc)
                        paramsApproval.put("CompanyCode", companyCode)
                        paramsApproval.put("COrdDate", cOrdDate)
                        paramsApproval.put("SupplyingCompany", supplyingCompany)
                        paramsApproval.put("SupplyingCompanyName", supplyingCompanyName)
                        paramsApproval.put("ARBCurrCode", arbCurrCode)
                        paramsApproval.put("ARBCurrDesc", arbCurrDesc)
                        paramsApproval.put("EnteredBy", enteredBy)
                        paramsApproval.put("EnteredByEmpName", enteredByEmpName)
                        paramsApproval.put("ReleaseBy", releaseBy)
                        paramsApproval.put("ReleaseByEmpName", releaseByEmpName)
                        paramsApproval.put("Action", action)
                        paramsApproval.put("Reason", comment)
                        // The employee text stored in preferences is sent with every approval
                        // request.
                        paramsApproval.put(
                            "EmployeeEncryptedText",
                            Prefs.getUserNameENG(sharedPreferences)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Kotlin's toByteArray encodes as UTF-8, which matches the charset in the
                    // content type below.
                    return paramsApproval.toString().toByteArray()
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }
            }
            // 100000 ms timeout, 0 retries, backoff multiplier 1.0. The approval is sent at most
            // once, so a slow reply cannot cause a second submission.
            mRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            // If AppSingleton.getInstance returns null, the safe call skips the request and no
            // network call is made.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(mRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Posts an approve or reject for a contract line. On a 200 or 201 status, it removes the first
     * item whose cONumber equals oNumber. action2 picks the toast: "R" for rejected, "A" for
     * approved, and any other value removes the item with no toast.
     */
    private fun callingApproveCORequest(
        oNumber: String, lineNo: String, action: String, quantity: String, actualQuantity: String,
        notReceivedQuantity: String, receivedQuantity: String, receivedWithIssueQuantity: String,
        comments: String?, requestedByEmpId: String, requestedByUserName: String, requestedByEmail: String,
        action2: String, modifiedBy: String,

    ) {
        try {

            // The spinner, the background overlay and the refresh indicator are shown here; both
            // the success and error listeners hide all three again.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true

            val URL: String = APIURLS.ApproveCO
            val response: Response.Listener<JSONObject> = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                // Only a body whose text contains StatusCode is inspected. Any other response
                // leaves the list untouched and shows no toast.
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject: JSONObject = JSONObject(response.toString())

                    jsonObject["ErrorMessage"]
                    val statusCode: Any =
                        jsonObject["StatusCode"]!!
                    // StatusCode is typed Any, so this matches only when the JSON holds the
                    // integer 200 or 201. A quoted "200" falls to the error toast.
                    if (statusCode == 200 || statusCode == 201) {
                        if (action2 == "R") {
                            Toast.makeText(
                                applicationContext,
                                "Contract has been Rejected successfully",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        if (action2 == "A") {
                            Toast.makeText(
                                applicationContext,
                                "Contract has been Approved successfully",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        // The loop breaks right after the remove. Going on with the for-each
                        // iterator after changing the list would throw
                        // ConcurrentModificationException, and the break also limits removal to
                        // the first match.
                        for (b: InboxModelSingle.Base in mDataList) {
                            if ( (oNumber == (b.resultContract?.cONumber))) {
                                mDataList.remove(b)
                                InboxDataViewModel.getInstance().setDataList(mDataList)
                                adapter?.notifyDataSetChanged()
                                // The search field is cleared and the two icons are reset so the
                                // search UI matches the updated list.
                                findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                                findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                    View.VISIBLE
                                findViewById<ImageView>(R.id.iv_cancel_show).visibility =
                                    View.GONE
                                break
                            }
                        }
                    }

                    else {
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            val errorListener: Response.ErrorListener = Response.ErrorListener { error ->

                Log.d("TAG", "the string response is $error")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
            }
            requestedByUserName?.let {
                // The parameters carry, in order, the CO number, WrkId, UserName, TaskId, Subject,
                // Timestamp, item, price, material, plant, date, short text, action and comment.
                CoApproveRequest(
                    requestedByEmail, oNumber, lineNo, action, quantity, actualQuantity,
                    notReceivedQuantity, receivedQuantity, receivedWithIssueQuantity, comments ?: "",
                    requestedByEmpId, it, action2, modifiedBy, this@InboxSingleScreen,
                    URL,response,errorListener
                )
            }.let {
                val socketTimeout = 100000 // 100 seconds
                // 100000 ms timeout with 0 retries, so a slow approval is not resent. The backoff
                // multiplier of 1 has no effect with zero retries.
                val policy: RetryPolicy = DefaultRetryPolicy(
                    socketTimeout,
                    0,
                    1f
                )
                it?.let { it1 ->
                    it1.retryPolicy = policy
                    val appSingleton = AppSingleton.getInstance(applicationContext)
                    appSingleton?.addToRequestQueue(it1)
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Posts an approve or reject for a purchase request. On a 200 or 201 status, it removes the
     * first item whose prNumber equals PRNumber. action2 "A" or "R" selects the toast.
     */
    private fun callingApprovePRRequest(
        PRNumber: String, lineNumber: String, action: String, quantity: String, actualQuantity: String,
        unPlannedQuantity: String, remarks: String,
        comments: String?, requestedByEmpId: String, requestedByUserName: String, requestedByEmail: String,
        modifiedBy: String, action2: String, requestType: String

    ) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true

            val URL: String = APIURLS.ApprovePR
            val response: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                    // Same guard as the contract flow: a response without StatusCode in its text
                    // is ignored.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())

                        jsonObject["ErrorMessage"]
                        val statusCode: Any =
                            jsonObject["StatusCode"]!!
                        if (statusCode == 200 || statusCode == 201) {
                            if (action2 == "R") {
                                Toast.makeText(
                                    applicationContext,
                                    "PR has been Rejected successfully",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            if (action2 == "A") {
                                Toast.makeText(
                                    applicationContext,
                                    "PR has been Approved successfully",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                            // Break after remove for the same iterator reason as above; only the
                            // first matching PR is removed.
                            for (b: InboxModelSingle.Base in mDataList) {
                                if ((PRNumber == (b.resultsPR?.prNumber))) {
                                    mDataList.remove(b)
                                    InboxDataViewModel.getInstance().setDataList(mDataList)
                                    adapter?.notifyDataSetChanged()
                                    findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                                    findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                        View.VISIBLE
                                    findViewById<ImageView>(R.id.iv_cancel_show).visibility =
                                        View.GONE
                                    break
                                }
                            }
                        } else {
                            ConstantFunctions.Log("AAAAA error " + response.toString())
                            Toast.makeText(
                                applicationContext,
                                "Something went wrong while processing your request",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            val errorListener: Response.ErrorListener =
                Response.ErrorListener { error ->

                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                    ConstantFunctions.Log("AAAAA error " + error.toString())
                }

            requestedByUserName?.let {
                // Same order as the contract request: PR number, WrkId, UserName, TaskId, Subject,
                // Timestamp, item, price, material, plant, date, short text, action and comment.
                PrApproveRequest(
                    modifiedBy, PRNumber, lineNumber, action, quantity, actualQuantity,
                    unPlannedQuantity, remarks, comments ?: "", requestedByEmpId,
                    it, requestedByEmail, action2, requestType, this@InboxSingleScreen,
                    URL,response,errorListener)
            }.let {
                // Same policy as the contract request: 100 s timeout and no retry.
                val socketTimeout = 100000 // 100 seconds
                val policy: RetryPolicy = DefaultRetryPolicy(
                    socketTimeout,
                    0,
                    1f
                )
                it?.let { it1 ->
                    it1.retryPolicy = policy
                    val appSingleton = AppSingleton.getInstance(applicationContext)
                    appSingleton?.addToRequestQueue(it1)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Approves or rejects an attendance correction. The item is matched by requestid. mComments,
     * mModifiedBy, mEmpEmailID and mEmpName are not passed to the request.
     */
    private fun callingApproveACRequest(
        mRequestId: String, mRemarks: String, mModifiedBy: String,
        mComments: String?, mAction: String, mEmpEmailID: String, mEmpName: String, mEmpId: String
    ) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true
            // Any mAction other than "A" or "R" keeps the approve URL set here.
            var URL: String = APIURLS.ApproveAttendanceCorrection

            if (mAction == "A") {
                URL = APIURLS.ApproveAttendanceCorrection
            }
            if (mAction == "R") {
                URL = APIURLS.RejectAttendanceCorrection
            }

            val response: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject: JSONObject = JSONObject(response.toString())
                        val status_Code: Any =
                            jsonObject["StatusCode"]!!
                        // Integer-only comparison, as in the other flows.
                        if (status_Code == 200 || status_Code == 201) {
                            if (mAction == "R") {
                                Toast.makeText(
                                    applicationContext,
                                    "Attendance Correction has been Rejected",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (mAction == "A") {
                                Toast.makeText(
                                    applicationContext,
                                    "Attendance Correction has been Approved successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Only the first item with a matching requestid is removed; the break
                            // ends iteration before the iterator is used again.
                            for (b: InboxModelSingle.Base in mDataList) {
                                if (mRequestId == (b.resultTimeNowAC?.requestid)) {
                                    mDataList.remove(b)
                                    InboxDataViewModel.getInstance().setDataList(mDataList)
                                    adapter?.notifyDataSetChanged()
                                    findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                                    findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                        View.VISIBLE
                                    findViewById<ImageView>(R.id.iv_cancel_show).visibility = View.GONE
                                    break
                                }
                            }
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "Something went wrong while processing your request",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

            val errorListener: Response.ErrorListener = Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
            }
            val approveACRequest = ApproveACRequestJsonRequest(
                URL, this@InboxSingleScreen,
                mEmpId,mRequestId,mRemarks,response,errorListener
            )
            // 100 s timeout, no retries.
            approveACRequest.retryPolicy = DefaultRetryPolicy(100000,
                0, 1f)
            val appSingleton: AppSingleton? = AppSingleton.getInstance(applicationContext)
            appSingleton?.addToRequestQueue(approveACRequest)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Posts a punch-in/punch-out decision. Outcome handling is delegated to the two callbacks
     * below.
     */
    private fun  callingApprovePIPORequest(
        requestId: String, remarks: String, action: String, date: String,id:String) {

       try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true
            var URL: String = APIURLS.ApprovePunchInPunchOut

            // Inside this lambda, this is the activity, because a lambda has no receiver of its
            // own.
            val response: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    callingApprovePIPORequestResponse(this, action, requestId, response)
                }

            val errorListener = Response.ErrorListener { error ->
                callingApprovePIPORequestError(this, error)
            }

            // The request is built with a null JSON object, so the body comes only from the
            // getBody override below.
            val approvePunchInPunchOutPostRequest =
                object : JsonObjectRequest(
                    Method.POST, URL, null, response, errorListener
                ) {

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        // Volley calls getHeaders when the request is sent, so these values are
                        // read from the activity at that moment rather than when the request is
                        // queued.
                        val headers = HashMap<String, String>()
                        headers["X-AppApiKey"] = xAPI.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers["X-Requested-With"] = "application/xml"
                        return headers
                    }

                    // Without this override, a JsonObjectRequest built with null would send no
                    // body.
                    override fun getBody(): ByteArray? {

                        try {

                            val jsonObject = JSONObject()
                            jsonObject.put("email", mEmail)
                            // The key is spelled "tocken" as written; the request carries it under
                            // exactly that name.
                            jsonObject.put("tocken", MSIToken)
                            jsonObject.put("request_id", requestId)
                            jsonObject.put("remarks", remarks)
                            jsonObject.put("modified_by", mUserId)
                            jsonObject.put("status", action)
                            jsonObject.put("tnaDate", date)

                            jsonObject.put("employee_id", id)

                            // Kotlin's toByteArray encodes as UTF-8.
                            return jsonObject.toString().toByteArray()
                        } catch (e: JSONException) {
                            // The exception is rethrown rather than swallowed, so a failure to
                            // build the body does not send an empty request.
                            throw e
                        }

                    }
                }
            // 100 s timeout with no retry, the same as the other approval requests.
            val socketTimeout = 100000 // 100 seconds
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                0,
                1f
            )
            approvePunchInPunchOutPostRequest.retryPolicy = policy
            val appSingleton = AppSingleton.getInstance(applicationContext)
            appSingleton?.addToRequestQueue(approvePunchInPunchOutPostRequest)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Lives in the companion, so it takes the activity explicitly. It only hides the three
         * progress views and gives the user no message.
         */
        private fun callingApprovePORequestError(activity: InboxSingleScreen, error: VolleyError){
            activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            activity.findViewById<RelativeLayout>(R.id.rl_bg)!!.visibility = View.GONE
            activity.findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl)!!.isRefreshing = false
        }
    }

    private fun callingApprovePIPORequestResponse(
        activity: InboxSingleScreen,
        action: String?,
        requestId: String?,
        response: JSONObject?
    ) {
        // The loading overlay is cleared before parsing, so a parse failure still leaves the
        // screen usable.
        activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
        // jsonObject.get throws JSONException when the key is absent. This text check keeps that
        // from happening when StatusCode is missing from the response.
        if (response != null && response.toString().contains("StatusCode")) {
            val jsonObject = JSONObject(response.toString())
            val statusCode = jsonObject.get("StatusCode")
            if (statusCode != null){
                // StatusCode is read as Any, so it matches only when the JSON holds a number. A
                // quoted "200" goes to the failure toast.
                if (statusCode == 200 || statusCode == 201){
                    //success
                    if (action == "R") {
                        Toast.makeText(
                            activity.applicationContext,
                            "Time Now Request has been Rejected successfully", Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (action == "A") {
                        Toast.makeText(
                            activity.applicationContext,
                            "Time Now Request has been Approved successfully", Toast.LENGTH_SHORT
                        ).show()
                    }
                    for (profileData in activity.mDataList) {
                        if (requestId == profileData.resultTimeNowMPIPO?.requestid) {
                            // The loop breaks right after the removal. Going on with iteration
                            // over the modified ArrayList would throw
                            // ConcurrentModificationException, so only the first matching entry is
                            // removed.
                            activity.mDataList.remove(profileData)
                            // The trimmed list is pushed to the shared view model before the
                            // adapter refresh, so both hold the same contents.
                            InboxDataViewModel.getInstance().setDataList(activity.mDataList)
                            activity.adapter?.notifyDataSetChanged()
                            // The search field is emptied and the icons go back to the idle state,
                            // so the refreshed list is not shown under a stale filter.
                            activity.findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                            activity.findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                View.VISIBLE
                            activity.findViewById<ImageView>(R.id.iv_cancel_show).visibility =
                                View.GONE
                            break
                        }
                    }
                }else{
                    Toast.makeText(
                        activity.applicationContext,
                        "Something went wrong while processing your request",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * On failure the list and the view model are left unchanged, so the request stays in the
     * inbox.
     */
    private fun callingApprovePIPORequestError(activity: InboxSingleScreen, error: VolleyError) {
        Log.d("TAG", "the string response is $error")
        activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
    }

    private fun callingApproveTO(processId: String, createdBy: String, action: String) {

        try{
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = true

            // Only "A" approves. Any other action value posts to the reject URL.
            val url = if (action == "A"){
                APIURLS.ApproveTimeOff
            }else{
                APIURLS.RejectTimeOff
            }

            val listener = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    val statusCode = jsonObject.get("StatusCode")
                    // Any StatusCode value counts as success here, even a non-200 one. The
                    // time-now path checks for 200 or 201.
                    if (statusCode != null){
                        //success
                        if (action == "R") {
                            Toast.makeText(
                                applicationContext,
                                "Leave Request has been Rejected successfully", Toast.LENGTH_SHORT
                            ).show()
                            // The notification goes out only after the server replied with a
                            // StatusCode. It carries processId unchanged as its PayLoad.
                            sendingNotificationToRequester(processId, createdBy, false)
                        }
                        if (action == "A") {
                            Toast.makeText(
                                applicationContext,
                                "Leave Request has been Approved successfully", Toast.LENGTH_SHORT
                            ).show()
                            sendingNotificationToRequester(processId, createdBy, true)
                        }
                        for (profileData in mDataList) {
                            // The match is processId against the first workflow result's id with
                            // "L" appended. If any link in the chain is null, the left side
                            // becomes the string "nullL", not null.
                            if ((processId == profileData.resultTimeOff?.workFlow?.d?.results?.get(
                                    0
                                )?.workflowRequestId + "L")
                            ) {
                                // This is removed while iterating, which is only sound because of
                                // the break right after.
                                mDataList.remove(profileData)
                                InboxDataViewModel.getInstance().setDataList(mDataList)
                                adapter?.notifyDataSetChanged()
                                 findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                                 findViewById<ImageView>(R.id.iv_password_hid_show).visibility =
                                    View.VISIBLE
                                 findViewById<ImageView>(R.id.iv_cancel_show).visibility =
                                    View.GONE
                                break
                            }
                        }
                    }else{
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
            // A failed approve or reject shows no toast. Only the loading state is cleared, and
            // the entry stays in the list.
            val errorListener = Response.ErrorListener { error ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
            }

            val jsonRequest: JsonObjectRequest = ToApproveRequest(
                processId,
                this,
                url,
                listener,
                errorListener
            )
            // 100000 ms is a 100-second timeout. Zero retries means an approve or reject is never
            // resent automatically, so the backoff multiplier has no effect.
            jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsonRequest)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // if single request approved or rejected then sending notification to the requester
    fun sendingNotificationToRequester(
        requestId: String?,
        createdBy: String?,
        isApproved: Boolean
    ) {
        try {
            val url = APIURLS.SendNotificationToSingleUser
            val listener = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    // A result is logged only when the response also contains Timestamp. Only a
                    // numeric 200 counts as sent, so 201 logs "not sent".
                    if (jsonObject.toString().contains("Timestamp")) {
                        val statusCode = jsonObject.get("StatusCode")
                        if (statusCode == 200) {
                            Log.d("TAg", "Notification has been sent")
                        } else {
                            Log.d("TAg", "Notification not sent")
                        }
                    }
                }
            }
            val errorListener = Response.ErrorListener { error ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            }

            val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                listener,
                errorListener
            ) {
                // The body is built when Volley sends the request, not when it is queued, so the
                // account lookup reflects that moment.
                override fun getBody(): ByteArray {
                    val sendObj = JSONObject()
                    val accMgr = AccountManager.get(applicationContext)
                    var authToken = ""
                    try {
                        // authToken holds the ConstantValues.fullName user data of the first
                        // "com.obridex.sam" account and is shown as the approver's name. With no
                        // such account, indexing the empty array throws, and the name stays "".
                        authToken = accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.fullName
                        )
                    } catch (e: Exception) {
                        authToken = ""
                    }
                    try {
                        var title: String = ""
                        var message: String = ""
                        if (isApproved) {
                            title = "Leave Request Approved"
                            message = "Your Leave Requesting has been Approved by $authToken"
                        } else {
                            title = "Leave Request Rejected"
                            message = "Your Leave Requesting has been Rejected by $authToken"
                        }
                        sendObj.put("Title", title)
                        sendObj.put("Message", message)
                        sendObj.put("PayLoad", requestId)
                        sendObj.put("NotificationType", "leave_request_approved")
                        sendObj.put("email", createdBy)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The JSON is sent as UTF-8 bytes, so non-ASCII names in the message keep
                    // their characters.
                    return sendObj.toString().toByteArray(charset("utf-8"))
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["X-AppApiKey"] = xAPI.toString()
                    return params
                }
            }
            jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonRequest)
        } catch (ste: Exception) {
            ste.printStackTrace()
        }
    }

    private fun postRejection(processId: String, comment: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            val url = APIURLS.PostRejectReason
            val listener = Response.Listener<JSONObject> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                if (response != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    val statusCode = jsonObject.get("StatusCode")
                    if (statusCode != null) {
                        // A successful rejection comment is only logged. The user gets no toast
                        // either way.
                        if (statusCode == 200 || statusCode == 201) {
                            Log.d("TAg", "Comments Submitted")
                        }
                    }
                }
            }
            val errorListener = Response.ErrorListener { error ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            }

            val jsonRequest: JsonObjectRequest = PostRejectionRequest(
                processId,
                comment,
                this,
                url,
                listener,
                errorListener
            )
            jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun approveAllRequests(dataList:ArrayList<InboxModelSingle.Base>) {
        // Each call replaces the click listener, so the list captured by the latest call is the
        // one acted on. With an empty list, a click does nothing, not even the click effect.
        findViewById<RelativeLayout>(R.id.rl_approve_all).setOnClickListener {
            if (dataList.isNotEmpty()) {
                ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_approve_all))
                dialogAlertApproveAll(
                    dataList,
                    "Do You Want To Approve All Selected Requests"
                )
            }
        }
    }

    fun rejectAllRequests(dataList:ArrayList<InboxModelSingle.Base>) {
        // Like approve-all: the latest list wins, and an empty list makes the click a no-op.
        findViewById<RelativeLayout>(R.id.rl_reject_all).setOnClickListener {
            if (dataList.isNotEmpty()) {
                ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_reject_all))
                reasonOfRejectionDialogAll(
                    dataList,
                    "Do You Want To Reject All Selected Requests"
                )
            }
        }
    }

    /**
     * Confirmation dialog for one inbox item. Every field is captured by the yes-click so the
     * chosen endpoint can be called without re-reading the item.
     */
    private fun dialogAlert(
        processid: String?,
        createdby: String?,
        action: String?,
        type: String?,
        website: String?,
        server: String?,
        dbPassword: String?,
        username: String?,
        authorization: String?,
        apiPassword: String?,
        no: String?,
        createdDate: String?,
        name: String?,
        category: String?,
        date: String?,
        priority: String?,
        comments: String?,
        description: String?,
        time: String?,
        externalcode: String?,
        requestId: String?,
        modifiedBy: String?,
        requester_email: String?,
        requester_name: String?,
        empid: String?,
        remarks: String?,
        title:String
    ) {
        val activity = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(activity.sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rl_no = dialog.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialog.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title_alert)
        tv_title.text = title
        rl_yes.setOnClickListener {
            dialogAlertYesClick(
                rl_yes,
                dialog,
                action ?: "",
                type ?: "",
                activity,
                website ?: "",
                server ?: "",
                dbPassword ?: "",
                username ?: "",
                authorization ?: "",
                apiPassword ?: "",
                no ?: "",
                createdDate ?: "",
                name ?: "",
                category ?: "",
                date ?: "",
                priority ?: "",
                comments ?: "",
                description ?: "",
                time ?: "",
                externalcode ?: "",
                requestId ?: "",
                remarks ?: "",
                modifiedBy ?: "",
                requester_name ?: "",
                empid ?: "",
                processid ?: "",
                createdby ?: "",
                requester_email ?: "",
                it
            )
        }
        rl_no.setOnClickListener {
            ConstantFunctions.applyClickEffect(rl_no)
            dialog.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        // Back or an outside tap closes the dialog without sending anything, the same as the no
        // and cancel buttons.
        dialog.setCancelable(true)
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    // Sends the approval to the request type's endpoint, or asks for a rejection reason
    private fun dialogAlertYesClick(
        rl_yes: RelativeLayout,
        dialog: Dialog,
        action: String,
        type: String,
        activity: InboxSingleScreen,
        website: String,
        server: String,
        dbPassword: String,
        username: String,
        authorization: String,
        apiPassword: String,
        no: String,
        createdDate: String,
        name: String,
        category: String,
        date: String,
        priority: String,
        comments: String,
        description: String,
        time: String,
        externalcode: String,
        requestId: String,
        remarks: String,
        modifiedBy: String,
        requester_name: String,
        empid: String,
        processid: String,
        createdby: String,
        requester_email: String,
        it: View?
    ) {
        // The dialog is dismissed before dispatching, so it is gone before any request starts or
        // the reason dialog opens.
        ConstantFunctions.applyClickEffect(rl_yes)
        dialog.dismiss()
        // "A" sends the approval at once and "R" first asks for a reason. Any other action only
        // closes the dialog.
        if (action == "A") {
            // The type checks are separate ifs, not a when. An unrecognised type sends nothing,
            // though the dialog has already been dismissed.
            if (type == "PO") {
                callingApprovePORequest(
                    website,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    no,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "A",
                    comments
                )
            }
            if (type == "CO") {
                // Argument order differs by type. CO passes description, and PR passes
                // externalcode, where PO passes website, and both pass time where PO passes no.
                // Their comment is fixed text instead of the item's comments.
                callingApproveCORequest(
                    description,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "A",
                    "Approving CO"
                )
            }
            if (type == "PR") {
                callingApprovePRRequest(
                    externalcode,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "A",
                    "Approving PR"
                )
            }
            if (type == "AC") {
                // AC sends the activity's mEmail, not the requester_email handed to this dialog.
                // mEmail starts as an empty string.
                callingApproveACRequest(
                    requestId,
                    remarks,
                    modifiedBy,
                    comments,
                    "A",
                    mEmail,
                    requester_name,
                    empid
                )
            }

            if (type == "PIPO") {
                // PIPO takes remarks and date but no free-text comment, so approval and rejection
                // differ only in the action code.
                callingApprovePIPORequest(
                    requestId,
                    remarks,
                    "A",
                    date,
                    empid
                )
            }

            if (type == "TO") {
                callingApproveTO(
                    processid,
                    createdby,
                    "A"
                )
            }

            if (type == "VR") {
                // VR approval sends an empty reason. Only rejection fills the third argument.
                vendorApproveRejectAll(
                    processid.toString(),
                    "A",
                    ""
                )
            }

        } else if (action == "R") {
            // Rejection does not call the endpoint here. It opens a second dialog, and the request
            // is sent from its submit button once a reason exists.
            reasonOfRejectionDialog(
                processid,
                createdby,
                action,
                type,
                website,
                server,
                dbPassword,
                username,
                authorization,
                apiPassword,
                no,
                createdDate,
                name,
                category,
                date,
                priority,
                comments,
                description,
                time,
                externalcode,
                requestId,
                modifiedBy,
                requester_email,
                requester_name,
                empid,
                remarks
            )
        }
    }

    /**
     * Collects a mandatory rejection reason. The action, comments and requester_email parameters
     * are accepted but not forwarded to the submit handler; the typed reason takes the place of
     * comments.
     */
    private fun reasonOfRejectionDialog(
        processid: String,
        createdby: String,
        action: String,
        type: String,
        website: String,
        server: String,
        dbPassword: String,
        username: String,
        authorization: String,
        apiPassword: String,
        no: String,
        createdDate: String,
        name: String,
        category: String,
        date: String,
        priority: String,
        comments: String,
        description: String,
        time: String,
        externalcode: String,
        requestId: String,
        modifiedBy: String,
        requester_email: String,
        requester_name: String,
        empid: String,
        remarks: String
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_dialog_taking_commnets)
        val et_description = dialog.findViewById<EditText>(R.id.et_description)
        val rl_submit = dialog.findViewById<RelativeLayout>(R.id.rl_submit)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        rl_submit.setOnClickListener { view ->
            reasonOfRejectionSubmitClick(
                rl_submit,
                dialog,
                et_description,
                this,
                type,
                website,
                server,
                dbPassword,
                username,
                authorization,
                apiPassword,
                no,
                createdDate,
                name,
                category,
                date,
                priority,
                description,
                time,
                externalcode,
                requestId,
                remarks,
                modifiedBy,
                requester_name,
                empid,
                processid,
                createdby,
                view
            )
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        // Cancelling drops the typed reason; nothing is sent for the item.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    private fun reasonOfRejectionSubmitClick(
        rl_submit: RelativeLayout,
        dialog: Dialog,
        et_description: EditText,
        activity: InboxSingleScreen,
        type: String,
        website: String,
        server: String,
        dbPassword: String,
        username: String,
        authorization: String,
        apiPassword: String,
        no: String,
        createdDate: String,
        name: String,
        category: String,
        date: String,
        priority: String,
        description: String,
        time: String,
        externalcode: String,
        requestId: String,
        remarks: String,
        modifiedBy: String,
        requester_name: String,
        empid: String,
        processid: String,
        createdby: String,
        it: View?
    ) {
        ConstantFunctions.applyClickEffect(rl_submit)
        val reason = et_description.text.toString()
        // Only a zero-length reason is refused, so a reason of only spaces is accepted. On refusal
        // the dialog stays open with the error shown on the field.
        if (reason.isEmpty()) {
            et_description.error = activity.resources.getString(R.string.should_not_empty)
        } else {
            dialog.dismiss()
            if (type == "PO") {
                callingApprovePORequest(
                    website,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    no,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "R",
                    reason
                )
            }
            if (type == "CO") {
                callingApproveCORequest(
                    description,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "R",
                    reason
                )
            }
            if (type == "PR") {
                callingApprovePRRequest(
                    externalcode,
                    server,
                    dbPassword,
                    username,
                    authorization,
                    apiPassword,
                    time,
                    createdDate,
                    name,
                    category,
                    date,
                    priority,
                    "R",
                    reason
                )
            }
            if (type == "AC") {
                callingApproveACRequest(
                    requestId,
                    remarks,
                    modifiedBy,
                    reason,
                    "R",
                    mEmail,
                    requester_name,
                    empid
                )
            }

            // In the reject path PIPO sends the typed reason as its remarks.
            if (type == "PIPO") {
                callingApprovePIPORequest(
                    requestId,
                    reason,
                    "R",
                    date,
                    empid
                )
            }

            if (type == "TO") {
                // For TO the typed reason travels only through postRejection; callingApproveTO
                // gets just the process id, creator and "R". Both are issued here one after the
                // other, rejection first.
                postRejection(processid, reason)
                callingApproveTO(
                    processid,
                    createdby,
                    "R"
                )
            }

            if (type == "VR") {
                vendorApproveRejectAll(
                    processid.toString(),
                    "R",
                    reason
                )
            }
        }
    }

    /**
     * Confirms a batch approval. The selection is read when yes is pressed, not when the dialog
     * opens, so changes made while it is showing are included.
     */
    private fun dialogAlertApproveAll(
        dataList: ArrayList<InboxModelSingle.Base> = ArrayList(),
        title: String,
    ) {
        val activity = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(activity.sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rl_no = dialog.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialog.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_title = dialog.findViewById<TextView>(R.id.tv_title_alert)
        tv_title.text = title
        rl_yes.setOnClickListener {
            ConstantFunctions.applyClickEffect(rl_yes)
            dialog.dismiss()

            val finalData = ArrayList<InboxModelSingle.Base>()
            for (i in 0 until dataList.size) {
                // Only items marked selected are sent. If none are selected, an empty list is
                // still passed on with action "A".
                if (dataList[i] != null && dataList[i]!!.isSelected) {
                    finalData.add(dataList[i])
                }
            }

            // The batch approval carries fixed comment text instead of user input.
            makingJsonArrayForApproveAll(
                finalData,
                "A",
                "Approve All from mobile App"
            )
        }
        rl_no.setOnClickListener {
            ConstantFunctions.applyClickEffect(rl_no)
            dialog.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Batch rejection needs one reason, which is shared by every selected item.
     */
    private fun reasonOfRejectionDialogAll(
        dataList: ArrayList<InboxModelSingle.Base> = ArrayList(),
        title: String,
    ) {
        val activity = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(activity.sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_dialog_taking_commnets)
        val et_description = dialog.findViewById<EditText>(R.id.et_description)
        val tv_comment_title = dialog.findViewById<TextView>(R.id.tv_comment_title)
        val rl_submit = dialog.findViewById<RelativeLayout>(R.id.rl_submit)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        tv_comment_title.visibility = View.VISIBLE
        tv_comment_title.text = title
        rl_submit.setOnClickListener { view ->
            val reason = et_description.text.toString()
            if (reason.isEmpty()) {
                et_description.error = resources.getString(R.string.should_not_empty)
            } else {
                dialog.dismiss()

                val finalList = ArrayList<InboxModelSingle.Base>()
                for (i in 0 until dataList.size) {
                    if (dataList[i] != null && dataList[i]!!.isSelected) {
                        finalList.add(dataList[i])
                    }
                }

                // The loading overlay is shown before the batch request is built, so the screen is
                // blocked while it runs.
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

                // The reason is suffixed before sending. For example, "Late" becomes "Late :from
                // mobile App".
                makingJsonArrayForApproveAll(finalList, "R", "$reason :from mobile App")
            }
        }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    fun gettingAttachedFile(externalcode: String, item: GetTimeOffByIdModel.Result) {
        try {

            // The overlay is shown and the not-found view hidden before the request goes out. The
            // success and error handlers take over from here.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE

            // APIURLS.GetAttachment supplies the endpoint, and the attachment is keyed only by
            // externalcode in the body.
            val url = APIURLS.GetAttachment
            val activity = this
            val attachedFileReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject ->
                    onAttachedFileResponse(
                        item,
                        response
                    )
                },
                Response.ErrorListener { volleyError: VolleyError -> onAttachedFileError(volleyError) }
            ) {
                override fun getBody(): ByteArray {
                    // The POST body is the raw externalcode string encoded as UTF-8, not a JSON
                    // object; the null body given to the constructor is never used because this
                    // override replaces it.
                    return externalcode.toByteArray()
                }
            }
            // The timeout is in milliseconds, so 100000 allows 100 seconds. With 0 retries the
            // POST is sent once and a timeout goes straight to the error listener.
            val socketTimeout = 100000
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            attachedFileReq.setRetryPolicy(policy)
            // The request joins the app-wide queue held by AppSingleton, built on the application
            // context rather than this activity.
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(attachedFileReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAttachedFileResponse(item: GetTimeOffByIdModel.Result, response: JSONObject?) {

        // The spinner and its backdrop are hidden before the response is checked, so they clear on
        // every outcome.
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

        // A response without a StatusCode key opens no dialog; only the loading overlay is hidden.
        if (response != null && response.toString().contains("StatusCode")) {

            // get() returns the raw JSON value, so only an integer 200 matches; "200" as a string
            // takes the else branch.
            if (JSONObject(response.toString()).get("StatusCode") == 200) {

                val mModel: GetAttachmentModel.Base =
                    Gson().fromJson(
                        response.toString(),
                        GetAttachmentModel.Base::class.java
                    )
                // A 200 response with no result opens no dialog.
                if (mModel.result != null) {
                    showDetailsDialogTO(item, mModel.result)
                }
            } else {
                // Any other status still opens the details, with an empty file name, so the
                // attachment section is skipped.
                showDetailsDialogTO(item, "")

            }

        }

    }

    private fun onAttachedFileError(e: VolleyError) {
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showDetailsDialogTO(item: GetTimeOffByIdModel.Result, fileName: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_time_off_approve_detail_item)

        val cancelBtn: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val leaveType: TextView = dialog.findViewById(R.id.tv_leave_type)
        val requester: TextView = dialog.findViewById(R.id.tv_requester)
        val startDate: TextView = dialog.findViewById(R.id.tv_start_date)
        val endDate: TextView = dialog.findViewById(R.id.tv_end_date)
        val returningToWork: TextView = dialog.findViewById(R.id.tv_returning_to_work)
        val requesting: TextView = dialog.findViewById(R.id.tv_requesting)
        val comments: TextView = dialog.findViewById(R.id.tv_comments)
        val fileNameTV: TextView = dialog.findViewById(R.id.tv_file_name)
        val docImg: ImageView = dialog.findViewById(R.id.iv_doc_img)
        // Only the first workflow entry is shown; missing links along the chain leave that field
        // null.
        val startDateTZ = item.workFlow?.d?.results?.get(0)?.startDate
        val endDateTZ = item.workFlow?.d?.results?.get(0)?.endDate
        val requestingTZ = item.workFlow?.d?.results?.get(0)?.quantityInDays
        val commentsTZ = item.workFlow?.d?.results?.get(0)?.comment
        val requesterFnameTZ = item.workFlow?.d?.results?.get(0)?.userIdNav?.firstName
        val requesterLnameTZ = item.workFlow?.d?.results?.get(0)?.userIdNav?.lastName
        val leaveTypeTZ = item.workFlow?.d?.results?.get(0)?.timeTypeNav?.externalName_localized
        if (fileName.isNotEmpty()) {
            val file = fileName.replace("~", "")

            // The name is the third "/" segment after "~" is removed, e.g. "~/Docs/a.pdf" becomes
            // "/Docs/a.pdf", which splits to ["", "Docs", "a.pdf"] and gives "a.pdf". A path with
            // fewer than two slashes throws here.
            val splitName = file.split("/")[2]
            fileNameTV.text = splitName
            // These are substring checks in this order, so a name containing "txt" anywhere gets
            // the text icon even if it ends in ".pdf".
            if (splitName.contains("txt", ignoreCase = true)) {
                docImg.setImageResource(R.drawable.files)
                docImg.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.white)
            } else if (splitName.contains("pdf", ignoreCase = true)){
                docImg.setImageResource(R.drawable.pdf)
            } else if (splitName.contains("docx", ignoreCase = true)){
                docImg.setImageResource(R.drawable.docx)
            } else if (splitName.contains("jpg", ignoreCase = true) || splitName.contains("jpeg", ignoreCase = true)|| splitName.contains("png", ignoreCase = true)){
                docImg.setImageResource(R.drawable.picture)
            }
            docImg.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // The "~"-stripped path is appended to the base URL, e.g. BASEURL + "/Docs/a.pdf".
                intent.data = Uri.parse(APIURLS.BASEURL + file)
                startActivity(intent)
            }
        }
        var startParse = ""
        var endParse = ""
        var returnParseString = ""
        if (startDateTZ != null && startDateTZ.isNotEmpty()) {
            startParse = ConstantFunctions.parseDateToWBHistory(startDateTZ)
        }
        if (endDateTZ != null && endDateTZ.isNotEmpty()) {
            endParse = ConstantFunctions.parseDateToWBHistory(endDateTZ)

        }
        if ("".isNotEmpty()) {
            returnParseString = ConstantFunctions.parseDateToWBHistory("")

        }
        leaveType.text = leaveTypeTZ
        startDate.text = startParse
        endDate.text = endParse
        requesting.text = requestingTZ
        // The marker match is case-sensitive; each occurrence becomes " : ".
        if (commentsTZ != null && commentsTZ.contains(
                ConstantValues.fromMobileAppAndroid, ignoreCase = false)) {
            val comment = commentsTZ.replace(ConstantValues.fromMobileAppAndroid, " : ")
            comments.text = comment
        } else {
            comments.text = commentsTZ
        }
        returningToWork.text = returnParseString
        // A null first or last name appears as the text "null".
        requester.text = "$requesterFnameTZ $requesterLnameTZ"

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        dialog.show()
        // Cleared once the dialog is shown, so the next details tap is handled.
        detailsClick = false

    }

    private var searchWatcher: SearchTextWatcher? = null

    private fun search(mAdapter: InboxAdapter) {
        val mSearchTV: AppCompatEditText = findViewById(R.id.et_search_name)
        searchWatcher?.let { mSearchTV.removeTextChangedListener(it) }
        searchWatcher = SearchTextWatcher(mAdapter, this)
        mSearchTV.addTextChangedListener(searchWatcher)
    }

    private var inboxModel: InboxModelSingle.Base? = null
    /**
     * Builds one bulk approve/reject request from the given items and sends it with the same
     * status and reason. It then drops the acted-on rows and resets the selection UI. A null list
     * does nothing at all, including no UI change. Each item is matched by exact, case-sensitive
     * type text. Items of unknown types add nothing to the request.
     */
    private fun makingJsonArrayForApproveAll(
        arrayListForAll: ArrayList<InboxModelSingle.Base>?,
        status: String,
        reason: String
    ) {
        if (arrayListForAll != null) {
            val resultObjAll = JSONObject()
            val arrayPR = JSONArray()
            val arrayPO = JSONArray()
            val arrayCO = JSONArray()
            val arrayAC = JSONArray()
            val arrayPIPO = JSONArray()
            val arrayLR = JSONArray()
            val arrayVR = JSONArray()
            // Each item put into the body is marked with the decision that the removal below
            // reads, and unselected, so a second bulk action does not send it again.
            val sentAction = if (status == "A") "APPROVED" else "REJECTED"
            // The type checks are separate ifs rather than else-ifs. Because type is a single
            // value, each item still lands in at most one array.
            for (i in arrayListForAll.indices) {
                //check if PR
                if (arrayListForAll[i].type == "PR") {
                    val resultsPRStatus = arrayListForAll[i].resultsPR
                    // Only the first item in the list is read. An item whose list is null or empty
                    // is skipped without any entry or error.
                    if (resultsPRStatus?.listOfPRItems != null) {
                        if (resultsPRStatus.listOfPRItems!!.isNotEmpty()) {
                            val prNumber = resultsPRStatus.prNumber
                            val wrkIdPR = resultsPRStatus.listOfPRItems!![0]?.wrkId
                            val userNamePR = resultsPRStatus.listOfPRItems!![0]?.userName
                            val taskIdPR = resultsPRStatus.listOfPRItems!![0]?.taskId
                            val pricePR = resultsPRStatus.listOfPRItems!![0]?.price
                            val timestampPR = resultsPRStatus.listOfPRItems!![0]?.timestamp
                            val subjectPR = resultsPRStatus.listOfPRItems!![0]?.subject
                            val itemPR = resultsPRStatus.listOfPRItems!![0]?.prItem
                            val materialPR = resultsPRStatus.listOfPRItems!![0]?.material
                            val plantPR = resultsPRStatus.listOfPRItems!![0]?.plant
                            val datePR = resultsPRStatus.date
                            var textPR = arrayListForAll[i].resultsPO?.listOfPOItems?.get(0)?.shortText

                            val resultObject = JSONObject()
                            val __metadataPR = JSONObject()
                            val inboxItemCollectionPR = JSONArray()
                            __metadataPR.put(
                                "id",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put(
                                "uri",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PR_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put("type", "ZC_PR_APPROVE_SRV.INBOX_ITEM")
                            // JSONObject.put returns the same object, so every put(0, ...) call in
                            // this block rewrites index 0 with the one resultObject. The
                            // collection always ends up holding exactly one entry, carrying every
                            // key added below.
                            inboxItemCollectionPR.put(0, resultObject.put("__metadata", __metadataPR))
                            // A blank or whitespace-only text becomes "", so ShortText is always
                            // present as a string and is never dropped as null.
                            if (textPR.isNullOrBlank()) {
                                textPR = ""
                            }

                            // With Android's org.json, putting a null value removes that key
                            // instead of writing null. Any field here that is null on the first
                            // item is left out of the entry.
                            inboxItemCollectionPR.put(0, resultObject.put("PRNumber", prNumber))
                            inboxItemCollectionPR.put(0, resultObject.put("WrkId", wrkIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("UserName", userNamePR))
                            inboxItemCollectionPR.put(0, resultObject.put("TaskId", taskIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Subject", subjectPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Timestamp", timestampPR))
                            inboxItemCollectionPR.put(0, resultObject.put("PRItem", itemPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Price", pricePR))
                            inboxItemCollectionPR.put(0, resultObject.put("Material", materialPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Plant",plantPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Date", datePR))
                            inboxItemCollectionPR.put(0, resultObject.put("ShortText", textPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Action", status))
                            inboxItemCollectionPR.put(0, resultObject.put("Comments", reason))
                            inboxItemCollectionPR.put(0, resultObject.put("rejectReason", reason))
                            val resultPR = JSONObject()
                            resultPR.put("PRNumber", prNumber)
                            resultPR.put("InboxItemCollection", inboxItemCollectionPR)
                            val mainResultPR = JSONObject()
                            mainResultPR.put("Type", "PR")
                            // PR, PO and CO entries send the reason only inside the inbox item, as
                            // Comments and rejectReason. At this level rejectComment is always
                            // empty, whereas PIPO and LR put the reason here.
                            mainResultPR.put("rejectComment", "")
                            mainResultPR.put("Action", status)
                            // PR, PO and CO authenticate with the session id and csrf token and
                            // send blank msToken and sfToken. PIPO and LR instead send MSIToken,
                            // LR adds sfToken, and both blank the session and csrf values.
                            mainResultPR.put("xpi", xAPI)
                            mainResultPR.put("sessionId", sessionID)
                            mainResultPR.put("msToken","")
                            mainResultPR.put("sfToken","")
                            mainResultPR.put("csrfToken", TOKEN)
                            mainResultPR.put("resultPR", resultPR)
                            mainResultPR.put("myEmail", mEmail)
                            arrayPR.put(mainResultPR)
                            arrayListForAll[i].myAction = sentAction
                            arrayListForAll[i].isSelected = false
                        }
                    }
                }
                //check if PO
                if (arrayListForAll[i].type == "PO") {
                    val poPR = arrayListForAll[i].resultsPO
                    if (poPR?.listOfPOItems != null) {
                        if (poPR.listOfPOItems!!.isNotEmpty()) {
                            val poNumber = poPR.poNumber
                            val wrkIdPR = poPR.listOfPOItems!![0]?.wrkId
                            val userNamePR = poPR.listOfPOItems!![0]?.userName
                            val taskIdPR = poPR.listOfPOItems!![0]?.taskId
                            val pricePR = poPR.listOfPOItems!![0]?.price
                            val timestampPR = poPR.listOfPOItems!![0]?.timestamp
                            val subjectPR = poPR.listOfPOItems!![0]?.subject
                            val itemPR = poPR.listOfPOItems!![0]?.poItem
                            val materialPR = poPR.listOfPOItems!![0]?.material
                            val plantPR = poPR.listOfPOItems!![0]?.plant
                            val datePR = poPR.date
                            var textPR = arrayListForAll[i].resultsPO?.listOfPOItems?.get(0)?.shortText
                            val resultObject = JSONObject()
                            val __metadataPR = JSONObject()
                            val inboxItemCollectionPR = JSONArray()
                            __metadataPR.put(
                                "id",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put(
                                "uri",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_PO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put("type", "ZC_PO_APPROVE_SRV.INBOX_ITEM")
                            inboxItemCollectionPR.put(0, resultObject.put("__metadata", __metadataPR))
                            if (textPR.isNullOrBlank()) {
                                textPR = ""
                            }
                            inboxItemCollectionPR.put(0, resultObject.put("PONumber", poNumber))
                            inboxItemCollectionPR.put(0, resultObject.put("WrkId", wrkIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("UserName", userNamePR))
                            inboxItemCollectionPR.put(0, resultObject.put("TaskId", taskIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Subject", subjectPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Timestamp", timestampPR))
                            inboxItemCollectionPR.put(0, resultObject.put("POItem", itemPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Price", pricePR))
                            inboxItemCollectionPR.put(0, resultObject.put("Material", materialPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Plant", plantPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Date", datePR))
                            inboxItemCollectionPR.put(0, resultObject.put("ShortText", textPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Action", status))
                            inboxItemCollectionPR.put(0, resultObject.put("Comments", reason))
                            inboxItemCollectionPR.put(0, resultObject.put("rejectReason", reason))
                            val resultPR = JSONObject()
                            resultPR.put("PONumber", poNumber)
                            resultPR.put("InboxItemCollection", inboxItemCollectionPR)
                            val mainResultPR = JSONObject()
                            mainResultPR.put("Type", "PO")
                            mainResultPR.put("rejectComment", "")
                            mainResultPR.put("Action", status)
                            mainResultPR.put("xpi", xAPI)
                            mainResultPR.put("sessionId", sessionID)
                            mainResultPR.put("msToken","")
                            mainResultPR.put("sfToken","")
                            mainResultPR.put("csrfToken", TOKEN)
                            mainResultPR.put("resultPO", resultPR)
                            mainResultPR.put("myEmail", mEmail)
                            arrayPO.put(mainResultPR)
                            arrayListForAll[i].myAction = sentAction
                            arrayListForAll[i].isSelected = false

                        }
                    }
                }
                //check if CO
                if (arrayListForAll[i].type == "CO") {
                    val coPR = arrayListForAll[i].resultContract
                    if (coPR?.listOfPOItems != null) {
                        if (coPR.listOfPOItems!!.isNotEmpty()) {
                            val coNumber = coPR.coNumber
                            val wrkIdPR = coPR.listOfPOItems!![0]?.wrkId
                            val userNamePR = coPR.listOfPOItems!![0]?.userName
                            val taskIdPR = coPR.listOfPOItems!![0]?.taskId
                            val pricePR = coPR.listOfPOItems!![0]?.price
                            val timestampPR = coPR.listOfPOItems!![0]?.timestamp
                            val subjectPR = coPR.listOfPOItems!![0]?.subject
                            val itemPR = coPR.listOfPOItems!![0]?.prItem
                            val materialPR = coPR.listOfPOItems!![0]?.material
                            val plantPR = coPR.listOfPOItems!![0]?.plant
                            val datePR = coPR.date
                            var textPR = arrayListForAll[i].resultsPO?.listOfPOItems?.get(0)?.shortText
                            val resultObject = JSONObject()
                            val __metadataPR = JSONObject()
                            val inboxItemCollectionPR = JSONArray()
                            __metadataPR.put(
                                "id",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put(
                                "uri",
                                "https://sap-gateway.example:50201/sap/opu/odata/SAP/ZC_CO_APPROVE_SRV/Inbox_Item_Collection()"
                            )
                            __metadataPR.put("type", "ZC_CO_APPROVE_SRV.INBOX_ITEM")
                            inboxItemCollectionPR.put(0, resultObject.put("__metadata", __metadataPR))
                            if (textPR.isNullOrBlank()) {
                                textPR = ""
                            }
                            inboxItemCollectionPR.put(0, resultObject.put("CONumber", coNumber))
                            inboxItemCollectionPR.put(0, resultObject.put("WrkId", wrkIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("UserName", userNamePR))
                            inboxItemCollectionPR.put(0, resultObject.put("TaskId", taskIdPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Subject", subjectPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Timestamp", timestampPR))
                            inboxItemCollectionPR.put(0, resultObject.put("COItem", itemPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Price", pricePR))
                            inboxItemCollectionPR.put(0, resultObject.put("Material", materialPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Plant",plantPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Date", datePR))
                            inboxItemCollectionPR.put(0, resultObject.put("ShortText", textPR))
                            inboxItemCollectionPR.put(0, resultObject.put("Action", status))
                            inboxItemCollectionPR.put(0, resultObject.put("Comments", reason))
                            inboxItemCollectionPR.put(0, resultObject.put("rejectReason", reason))
                            val resultPR = JSONObject()
                            resultPR.put("CONumber", coNumber)
                            resultPR.put("InboxItemCollection", inboxItemCollectionPR)
                            val mainResultPR = JSONObject()
                            mainResultPR.put("Type", "CO")
                            mainResultPR.put("rejectComment", "")
                            mainResultPR.put("Action", status)
                            mainResultPR.put("xpi", xAPI)
                            mainResultPR.put("sessionId", sessionID)
                            mainResultPR.put("msToken","")
                            mainResultPR.put("sfToken","")
                            mainResultPR.put("csrfToken", TOKEN)
                            mainResultPR.put("resultCO", resultPR)
                            mainResultPR.put("myEmail", mEmail)
                            arrayCO.put(mainResultPR)
                            arrayListForAll[i].myAction = sentAction
                            arrayListForAll[i].isSelected = false

                        }
                    }
                }
                //check if PIPO
                if (arrayListForAll[i].type == "PIPO") {
                    // Unlike the other types, PIPO and AC entries are always added, even when the
                    // item's result object is null. Their inner fields are then simply absent.
                    val pipo = arrayListForAll[i].resultTimeNowMPIPO
                    val requestid = pipo?.requestid
                    val remarks = pipo?.remarks
                    val date = pipo?.date
                    val employeeId = pipo?.empid
                    val userName = pipo?.userdetail?.name
                    val pipoObject = JSONObject()
                    pipoObject.put("email", mEmail)
                    // The key is spelled "tocken" in this payload, and the AC block uses the same
                    // spelling.
                    pipoObject.put("tocken", MSIToken)
                    pipoObject.put("request_id", requestid)
                    pipoObject.put("remarks", remarks)
                    pipoObject.put("modified_by", mUserId)
                    pipoObject.put("status", status)
                    pipoObject.put("tnaDate", date)
                    pipoObject.put("employee_id", employeeId)
                    pipoObject.put("requesterName", userName)
                    val mainPIPO = JSONObject()
                    mainPIPO.put("PIPO", pipoObject)
                    mainPIPO.put("Type", "PIPO")
                    // The reason is sent three ways for PIPO: as rejectComment and rejectReason
                    // here, and as nothing inside the inner object. The inner remarks come from
                    // the item itself.
                    mainPIPO.put("rejectComment", reason)
                    mainPIPO.put("Action", status)
                    mainPIPO.put("xpi", xAPI)
                    mainPIPO.put("sessionId", "")
                    mainPIPO.put("msToken", MSIToken)
                    mainPIPO.put("sfToken","")
                    mainPIPO.put("csrfToken", "")
                    mainPIPO.put("rejectReason", reason)
                    mainPIPO.put("myEmail", mEmail)
                    arrayPIPO.put(mainPIPO)
                    arrayListForAll[i].myAction = sentAction
                    arrayListForAll[i].isSelected = false
                }
                if (arrayListForAll[i].type == "AC") {
                    val acP = arrayListForAll[i].resultTimeNowAC
                    val requestid = acP?.requestid
                    val modifiedBy = arrayListForAll[i].resultTimeNowAC?.modified_by
                    val userName = arrayListForAll[i].resultTimeNowMPIPO?.userdetail?.name
                    val employeeId = arrayListForAll[i].resultTimeNowAC?.empid
                    val acObject = JSONObject()
                    acObject.put("employee_id", employeeId)
                    acObject.put("email", mEmail)
                    acObject.put("tocken", MSIToken)
                    acObject.put("Action", status)
                    acObject.put("request_id", requestid)
                    // For AC, remarks carries the caller's reason rather than any remarks stored
                    // on the item.
                    acObject.put("remarks", reason)
                    acObject.put("rejectReason", reason)
                    acObject.put("modified_by", mUserId)
                    acObject.put("myEmail", mEmail)
                    acObject.put("requesterName", userName)
                    // AC entries wrap only the inner object under "AC" and add no Type, Action or
                    // token keys at this level. Action and the token go inside acObject instead.
                    val mainAC = JSONObject()
                    mainAC.put("AC", acObject)
                    arrayAC.put(mainAC)
                    arrayListForAll[i].myAction = sentAction
                    arrayListForAll[i].isSelected = false
                }
                if (arrayListForAll[i].type == "TO") {
                    val lrArrayList =
                        arrayListForAll[i].resultTimeOff?.workFlow?.d?.results
                    if (!lrArrayList.isNullOrEmpty()) {
                        val processId = lrArrayList[0]?.workflowRequestId
                        val requesterName =
                            lrArrayList[0]?.userIdNav?.displayName
                        val resultLRObject = JSONObject()
                        // The id is sent with an "L" appended, e.g. 123 becomes "123L". If
                        // workflowRequestId is null, Kotlin's string concatenation produces
                        // "nullL".
                        resultLRObject.put("ProcessId", processId + "L")
                        resultLRObject.put("requesterName", requesterName)
                        val mainLR = JSONObject()
                        // TO items are filed under Type "LR" and collected into resultLR, not
                        // under a TO key.
                        mainLR.put("Type", "LR")
                        mainLR.put("rejectComment", reason)
                        mainLR.put("rejectReason", reason)
                        mainLR.put("Action", status)
                        mainLR.put("xpi", xAPI)
                        mainLR.put("sessionId","")
                        mainLR.put("msToken", MSIToken)
                        mainLR.put("sfToken", sfToken)
                        mainLR.put("csrfToken","")
                        mainLR.put("myEmail", mEmail)
                        mainLR.put("LR", resultLRObject)
                        arrayLR.put(mainLR)
                        arrayListForAll[i].myAction = sentAction
                        arrayListForAll[i].isSelected = false
                    }
                }
                if (arrayListForAll[i].type == "VR") {
                    val vrp = arrayListForAll[i].resultsVR?.registration?.id
                    var id: String? = null
                    // A VR item needs a non-empty registration id. Without one it contributes
                    // nothing to the request.
                    if (!vrp.isNullOrEmpty()) {
                        id = arrayListForAll[i].resultsVR?.registration?.id

                        val resultVRObject = JSONObject()
                        resultVRObject.put("Id", id)
                        // VR sends the logged-in user's id and email and the raw status. There is
                        // no Type key and no session data.
                        resultVRObject.put("UserId", mUserId)
                        resultVRObject.put("UserEmail", mEmail)
                        resultVRObject.put("Status", status)
                        resultVRObject.put("Comments", reason)
                        val mainVR = JSONObject()
                        mainVR.put("VR", resultVRObject)
                        arrayVR.put(mainVR)
                        arrayListForAll[i].myAction = sentAction
                        arrayListForAll[i].isSelected = false
                    }
                }
            }
            resultObjAll.put("resultPR", arrayPR)
            resultObjAll.put("resultPO", arrayPO)
            resultObjAll.put("resultCO", arrayCO)
            resultObjAll.put("resultAC", arrayAC)
            resultObjAll.put("resultPIPO", arrayPIPO)
            resultObjAll.put("resultLR", arrayLR)
            resultObjAll.put("resultVR", arrayVR)

            val mainArray = JSONArray()
            mainArray.put(resultObjAll)
            // The body is a one-element array wrapping a single object. That object holds all
            // seven per-type arrays, and each key is present even when its array is empty, e.g.
            // [{"resultPR":[...],"resultPO":[],...}].
            callingApproveAll(mainArray.toString(), status, reason)
            // The removal keys on each item's myAction, not on the status argument. Only items put
            // into the body above are marked APPROVED or REJECTED; one whose type was skipped, for
            // example because of an empty item list, stays.
            mDataList.removeIf { item ->
                when (item.myAction) {
                    "APPROVED" -> true
                    "REJECTED" -> true
                    else -> false
                }
            }
            // The adapter is given the pruned list and then told to redraw everything. Any earlier
            // row positions are not kept.
            adapter?.updateItemList(mDataList)
            adapter?.notifyDataSetChanged()
            // The select-all bar is hidden whether or not rows remain, which ends the multi-select
            // state after every bulk action.
            findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
            // When no rows are left, the not-found view is shown and the count and action bar are
            // hidden. Otherwise only the count and action bar are hidden, and the not-found view
            // is kept hidden.
            if (mDataList.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                // The count text is also cleared, so no stale number shows if the view is made
                // visible again.
                findViewById<TextView>(R.id.tv_selected_item_count).text = ""
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                adapter?.notifyDataSetChanged()
            } else {
                findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_selected_item_count).text = ""
                findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
            }

        }
    }

    private fun callingApproveAll(paylod: String?, action: String, rejectReason: String?) {
        try {
            val spin_kit = findViewById<SpinKitView>(R.id.spin_kit)
            val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
            // The spinner and backdrop are hidden before the request is queued, not when it
            // finishes.
            spin_kit.visibility = View.GONE
            rl_bg.visibility = View.GONE
            val url = APIURLS.BulkApproveReject
            // A null payload makes getBody return null, so the POST goes out with no body.
            val approveAllReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response ->
                    if (response != null) {
                        // The key is checked first because reading a missing key from JSONObject
                        // throws, and that would end the listener.
                        if (response.toString().contains("StatusCode")) {
                            val objJson = JSONObject(response.toString())
                            val data = objJson["StatusCode"]
                            if (data != null) {
                                // Only 200 and 201 count as success. Any other status code shows
                                // the toast, and nothing happens for either action code.
                                if (data == 200 || data == 201) {
                                    if (action == "R") {
                                    } else if (action == "A") {
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }, Response.ErrorListener { error -> ConstantFunctions.Log("AAAAA error $error") }) {
                // sends the prepared payload as the request body
                override fun getBody(): ByteArray? = paylod?.toByteArray(Charsets.UTF_8)
            }
            // The 100000 ms timeout with 0 retries means the bulk POST goes out exactly once.
            // Volley never resends it on a timeout, so an approve or reject is not submitted twice
            // by the queue.
            approveAllReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // If getInstance returns null, the request is dropped without any message.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(approveAllReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The timer fires once, 20000 ms after this call, and hides the spinner and backdrop no matter
     * whether any request has finished.
     */
    fun startTimer() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, and views may only be changed on the main
                // thread, so the work is posted with runOnUiThread.
                runOnUiThread(Runnable {
                    val spin_kit = findViewById<SpinKitView>(R.id.spin_kit)
                    val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
                    val ll_grid_list = findViewById<LinearLayout>(R.id.ll_grid_list)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    ll_grid_list.visibility
                })
            }
        }, 20000)
    }

    /**
     * This picks a dialog or fetch by the item's type code. Each check is independent, and a type
     * matching none of them does nothing. position must be a valid index into dataList.
     */
    private fun showSingleItemPopup(dataList: ArrayList<InboxModelSingle.Base>, position: Int) {
        if (dataList[position]?.type == "AC") {
            dataList[position]?.resultTimeNowAC?.let { showACDetailsDialog(it) }
        }
        if (dataList[position]?.type == "PIPO") {
            dataList[position]?.resultTimeNowMPIPO?.let { showPIPODetailsDialog(it) }
        }
        if (dataList[position]?.type == "PO") {
            dataList[position]?.resultsPO?.PONumber?.let { poNumber ->
                dataList[position]?.resultsPO?.let {
                    fetchPOAttachment(
                        poNumber,
                        it,
                        position
                    )
                }
            }
        }
        if (dataList[position]?.type == "CO") {
            dataList[position]?.resultContract?.CONumber?.let { coNumber ->
                dataList[position]?.resultContract?.let {
                    fetchCOAttachment(
                        coNumber,
                        it,
                        position
                    )
                }
            }
        }
        if (dataList[position]?.type == "PR") {
            dataList[position]?.resultsPR?.prNumber?.let { prNumber ->
                val status = dataList[position]?.resultsPR?.status.toString()
                val date = dataList[position]?.resultsPR?.date
                dataList[position]?.resultsPR?.let {
                    // date is forced non-null, so a PR with a number but no date throws here.
                    fetchPRAttachment(
                        date!!,
                        "00:00 S",
                        status,
                        prNumber,
                        it
                    )
                }
            }
        }
        if (dataList[position]?.type == "TO") {
            // Only the first workflow result's externalCode is used. An empty or missing result
            // list opens nothing.
            if (dataList[position]?.resultTimeOff?.workFlow?.d?.results?.isNotEmpty() == true) {
                dataList[position]?.resultTimeOff?.workFlow?.d?.results?.get(0)?.externalCode?.let {
                    gettingAttachedFile(
                        it, dataList[position]?.resultTimeOff!!
                    )
                }

            }

        }
        if (dataList[position]?.type == "VR") {
           dataList[position]?.resultsVR?.let { startVrApproveRejectActivity(it) }
        }
    }

    /**
     * This reads the list once and sets the flag to true on a match. It never sets it back to
     * false, so a true value stays in place for the life of the process.
     */
    private fun checkRolMails() {
        val mailsReference: DatabaseReference =
            FirebaseDatabase.getInstance().getReference("MK/rulesEmails/CEOs")
        mailsReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // Firebase returns a stored array as a List, which is why the value is cast
                    // this way.
                    val mails = snapshot.value as List<String>
                    for (mail in mails) {
                        if (mEmail == mail) {
                            ConstantValues.isInboxFilterRols = true
                        }
                    }
                }
            }

            // A cancelled read leaves the flag as it was.
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun settingPRItemMaterialsAdapter(
        list: List<PRPendingApprovalsModel.ListOfPRItems?>?,
        pager: ViewPager2,
        tv_price: TextView,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        tv_selected: TextView,
        rc_sub_material_items: RecyclerView,
        tv_material_group: TextView,
        tv_plant_no: TextView,
        tv_uom: TextView,
        tv_cost_center_and_gl_acc: TextView,
        tv_gl_acc: TextView,
        tv_quantity: TextView,
        tv_quantity_unit_price: TextView,
        ll_annual_budge: LinearLayout,
        tv_annual_budge: TextView
    ) {
        // The first item's budget is requested right away. Later page changes request it again for
        // whichever item is shown.
        try {
            if (!list.isNullOrEmpty()) {
                val plant = list[0]?.plant
                val costCentre = list[0]?.costCentre
                val glAccount = list[0]?.glAccount
                // The budget is requested only when all three values are present.
                if (plant != null && costCentre != null && glAccount != null) {
                    getAvailableBudget(plant, costCentre, glAccount, ll_annual_budge, tv_annual_budge)
                }
            }
            pager.adapter = MaterialItemAdapter(
                this,
                list,
                object : CustomInerListItemClick {
                    override fun onItemClick(position: Int) {}
                },
                tv_price,
                tv_description
            )
            indicator.attachToPager(pager)
            // This keeps one page on each side of the current page created.
            pager.offscreenPageLimit = 1
            // Only a list of exactly one item hides the indicator. A null or empty list leaves it
            // visible.
            if (list?.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // If the selected page has no matching item, the callback stops and the fields
                    // keep their old text.
                    val item = list?.getOrNull(position) ?: return
                    tv_plant_no.text = item.plant
                    tv_cost_center_and_gl_acc.text = item.costCentre
                    tv_gl_acc.text = item.glAccount
                    val plant = item.plant
                    val costCentre = item.costCentre
                    val glAccount = item.glAccount
                    // refreshes the annual budget for the item on the selected page
                    if (plant != null && costCentre != null && glAccount != null) {
                        getAvailableBudget(plant, costCentre, glAccount, ll_annual_budge, tv_annual_budge)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun settingCOItemMaterialsAdapter(
        list: List<ContractsPendingApprovalsModel.ListOfPOItems>,
        pager: ViewPager2,
        tv_price: TextView,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        rc_sub_material_items: RecyclerView,
        tv_purchase_organization: TextView,
        tv_purchasing_group: TextView,
        tv_company_code: TextView,
        tv_terms_of_payment: TextView,
        tv_incoterms: TextView,
        tv_incoters_part_2: TextView,
        tv_address: TextView,
        tv_email_address: TextView,
        tv_phone: TextView,
        tv_mobile_phone: TextView,
        tv_quantity: TextView,
        tv_quantity_unit_price: TextView
    ) {
        // Any exception while setting up the pager is only printed, so the views keep what they
        // showed before.
        try {
            pager.adapter = MaterialItemAdapterCO(
                this,
                list,
                object : CustomInerListItemClick {
                    override fun onItemClick(position: Int) {}
                },
                tv_price,
                tv_description
            )
            indicator.attachToPager(pager)
            pager.offscreenPageLimit = 1
            if (list.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }
            // Only description, quantity and unit of measure change per page. The price and
            // description given to the adapter are the adapter's own concern.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = list.getOrNull(position) ?: return
                    tv_description.text = item.shortText
                    tv_quantity.text = item.quantity?.toString()
                    tv_quantity_unit_price.text = item.unitOfMeasure
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun settingPOItemMaterialsAdapter(
        list: List<POPendingApprovalsModel.ListOfPOItems>?,
        pager: ViewPager2,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        rc_sub_material_items: RecyclerView,
        tv_supplier_name: TextView,
        tv_terms_of_payment: TextView,
        tv_incoterms: TextView,
        tv_incoters_part_2: TextView,
        tv_company_code: TextView,
        tv_purchasing_group: TextView,
        tv_purchase_organization: TextView,
        tv_created_by: TextView,
        tv_quantity: TextView,
        tv_quantity_unit_price: TextView
    ) {
        try {
            pager.adapter = MaterialItemAdapterPO(
                this,
                list,
                object : CustomInerListItemClick {
                    override fun onItemClick(position: Int) {}
                }
            )
            indicator.attachToPager(pager)
            pager.offscreenPageLimit = 1
            if (list?.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = list?.getOrNull(position) ?: return
                    tv_description.text = item.shortText
                    tv_quantity.text = item.quantity?.toString()
                    tv_quantity_unit_price.text = item.unitOfMeasure
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If at least one item is selected, the adapter shows only the selected items in their
     * original order. Otherwise it shows the whole list. mDataList itself is not changed.
     */
    private fun makeTopSelectedData() {
        val arrayList=ArrayList<InboxModelSingle.Base>().apply {
            for (i in 0 until  mDataList.size){
                if (mDataList.get(i)?.isSelected == true){
                    add(mDataList.get(i))
                }
            }
        }
        if (arrayList.size>0){
            adapter?.updateItemList(arrayList)
        }else{
            adapter?.updateItemList(mDataList)
        }
    }

    /**
     * The request body is built when Volley sends it, from the values captured here. On Android,
     * putting a null value into JSONObject leaves that key out of the body. The response and error
     * are both passed on with the layout and text view they should fill.
     */
    fun getAvailableBudget(plant: String?, costCenter: String?,glAccount:String?,ll_annual_budge:LinearLayout,tv_annual_budge:TextView) {
        try {
            val url = APIURLS.BudgetAvailableCostCenter
            val budgetReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response -> onAvailableBudgetResponse(this@InboxSingleScreen,ll_annual_budge,tv_annual_budge,response) },
                Response.ErrorListener { error ->      onAvailableBudgetError(this@InboxSingleScreen,ll_annual_budge,tv_annual_budge,error) }) {
                // sends the plant, cost center and GL account of the item as the request body
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("Plant", plant)
                    body.put("CostCenter", costCenter)
                    body.put("GLAccount", glAccount)
                    return body.toString().toByteArray(Charsets.UTF_8)
                }
            }
            budgetReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // A null instance throws here. The catch below catches it, and no request is sent.
            AppSingleton.getInstance(this)!!.addToRequestQueue(budgetReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onAvailableBudgetResponse(activity: InboxSingleScreen, ll_annual_budge: LinearLayout, tv_annual_budge: TextView, response: JSONObject) {
        if (response.opt("StatusCode") != 200) return onAvailableBudgetError(activity, ll_annual_budge, tv_annual_budge, null)
        val availableBudget = Gson().fromJson(response.toString(), BudgetAvailableCostCenterModel.Base::class.java)
            ?.result?.d?.outputCollection?.results?.getOrNull(0)?.availableBudget
        if (!availableBudget.isNullOrEmpty()) {
            tv_annual_budge.text = "$availableBudget AED"
            ll_annual_budge.visibility = View.VISIBLE
        }
    }

    private fun onAvailableBudgetError(activity: InboxSingleScreen, ll_annual_budge: LinearLayout, tv_annual_budge: TextView, error: VolleyError?) {
        ll_annual_budge.visibility = View.GONE
        tv_annual_budge.text = ""
    }

    /**
     * The deferred completes only after a 200 status with a non-null result. On a 401, a network
     * error, a missing StatusCode or a thrown exception it is never completed, so an awaiting
     * caller keeps waiting.
     */
    fun gettingVendorCompanies(): Deferred<List<InboxModelSingle.Base>> =
            CompletableDeferred<List<InboxModelSingle.Base>>().also { deferred ->
                try {

                    val url = APIURLS.VendorRegistration + "Registrations"

                    val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,

                        Response.Listener { response ->

                            if (response != null && response.toString().contains("StatusCode")) {
                                val jsonObject = JSONObject(response.toString())
                                val statusCode = jsonObject["StatusCode"]

                                // JSONObject gives a numeric StatusCode back as an Integer, which
                                // matches 200 here. A quoted "200" would be a String and match
                                // neither branch.
                                if (statusCode == 200) {
                                    val responseApi = Gson().fromJson<VRCompaniesModel.Base>(response.toString(), VRCompaniesModel.Base::class.java)

                                    if (responseApi?.result != null) {
                                        if (!responseApi.result.isNullOrEmpty()) {

                                            for (i in 0 until responseApi.result.size) {
                                                var createdAt = responseApi.result[i]?.registration?.dateTime
                                                val isApprovedByProcurement =
                                                    responseApi.result[i]?.registration?.isAllApprovedByProcurment
                                                val isApprovedByFinance = responseApi.result[i]?.registration?.isAllApprovedByFinance
                                                val userLevelToShow = responseApi.result[i]?.registration?.userLevelToShow
                                                if (!createdAt.isNullOrEmpty()) {
                                                    // Dates are reformatted only when present. A null or
                                                    // empty value is kept as is.
                                                    createdAt = ConstantFunctions.formatDate12(createdAt)

                                                }

                                                // Only the last slot carries this registration. The
                                                // other request-type slots get empty results.
                                                val bc = InboxModelSingle.Base(
                                                    "VR",
                                                    "VR",
                                                    "Vendor Registration",
                                                    "Vendors",
                                                    false,
                                                    createdAt,
                                                    "",
                                                    GetTimeOffByIdModel.Result(),
                                                    GetPunchInAndOutRequestsModel.Result(),
                                                    GetPunchInAndOutRequestsModel.Result(),
                                                    ContractsPendingApprovalsModel.Results(),
                                                    POPendingApprovalsModel.Results(),
                                                    PRPendingApprovalsModel.Results(),
                                                    responseApi.result[i]
                                                )
                                                // The filter's vendor entry keeps rows by this number.
                                                bc.vr_number = responseApi.result[i]?.registration?.id
                                                // Only entries assigned to the signed-in user and still pending at their role's level
                                                if (userLevelToShow.equals(mEmail, true)) {
                                                    // Role "1" filters on procurement approval and role
                                                    // "2" on finance approval. Any other role id adds
                                                    // nothing.
                                                    if (ConstantValues.vrRoleId == "1") {

                                                        // Pending means null, the literal text "null", or an
                                                        // empty string.
                                                        if (isApprovedByProcurement == null || isApprovedByProcurement == "null" || isApprovedByProcurement.isEmpty()
                                                        ) {
                                                            responseDataArray.add(bc)
                                                        }
                                                    }
                                                    if (ConstantValues.vrRoleId == "2") {

                                                        if (isApprovedByFinance == null || isApprovedByFinance == "null" || isApprovedByFinance.isEmpty()
                                                        ) {
                                                            responseDataArray.add(bc)
                                                        }
                                                    }
                                                }

                                            }
                                        }

                                        // This also completes with an empty or unchanged list when
                                        // result is present but has no matching entries.
                                        deferred.complete(responseDataArray)
                                    }
                                }
                                if (statusCode == 401) {
                                    ConstantFunctions.Log("Th response from VendorRegistration $response")

                                    val mFragment = intent.getStringExtra("fragment")
                                    val type = intent.getStringExtra("fragment")
                                    val fromNF = intent.getBooleanExtra("fromNF", false)
                                    val title = intent.getStringExtra("title")
                                    val message = intent.getStringExtra("message")

                                    // This replaces the activity's intent, carrying the
                                    // notification extras over so the login screen can route back
                                    // after signing in.
                                    intent = Intent(this@InboxSingleScreen, LoginScreen::class.java)
                                    intent.putExtra("fragment", mFragment)
                                    intent.putExtra("fromNF", fromNF)
                                    intent.putExtra("title", title)
                                    intent.putExtra("message", message)
                                    intent.putExtra("type", type)

                                    // Clear this activity from the history
                                    intent.clearStack()
                                    startActivity(intent)
                                    finish()
                                    Toast.makeText(this@InboxSingleScreen, "Session has been Expired", Toast.LENGTH_SHORT).show()

                                }
                            }
                        },
                        Response.ErrorListener { error ->

                            ConstantFunctions.Log(" Error Response VendorRegistration  ${error.localizedMessage} $error")
                        }) {
                        @Throws(AuthFailureError::class)
                        override fun getHeaders(): Map<String, String> {
                            val params: MutableMap<String, String> = HashMap()
                            var mCSRF = ""
                            var mSessionId = ""
                            // This local shadows the field. The header sends the account's stored
                            // email, while the filtering below compares against the field.
                            var mEmail = ""
                            val am = AccountManager.get(applicationContext)
                            // With no account of this type, acc[0] throws and is swallowed. The
                            // headers then go out with empty values, and xAPI keeps whatever it
                            // held before.
                            try {
                                val acc = am.getAccountsByType("com.obridex.sam")
                                xAPI = am.getUserData(acc[0], ConstantValues.xapiKey)
                                mCSRF = am.getUserData(acc[0], ConstantValues.csrfToken)
                                mSessionId = am.getUserData(acc[0], ConstantValues.sessionId)
                                mEmail = am.getUserData(acc[0], ConstantValues.Email)
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = xAPI.toString()
                            params["CSRFToken"] = mCSRF.toString()
                            params["SAPSession"] = mSessionId.toString()
                            params[ConstantValues.Email] = mEmail
                            return params
                        }
                    }

                    // Waits up to 100000 ms with zero retries, so the backoff multiplier of 1f
                    // never applies.
                    jsonRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
                    // Adding JsonObject request to request queue
                    AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(jsonRequest)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

    private fun startVrApproveRejectActivity(result: VRCompaniesModel.Results) {

        val intent = Intent(this, VRAprroveOrReject::class.java)

        // Most keys come from ConstantValues, but "Id", "Currency" and "InternetAddress" are
        // literals. The review screen must read the same keys. A null registration puts null
        // extras.
        intent.putExtra("Id", result.registration?.id)
        intent.putExtra(ConstantValues.Name, result.registration?.name)
        intent.putExtra(ConstantValues.Email, result.registration?.email)
        intent.putExtra(ConstantValues.PassCode, result.registration?.passCode)
        intent.putExtra(ConstantValues.Organization, result.registration?.organization)
        intent.putExtra(ConstantValues.Location, result.registration?.location)
        intent.putExtra(ConstantValues.OrganizationSector, result.registration?.organizationSector)
        intent.putExtra(ConstantValues.CompanyName, result.registration?.companyName)
        intent.putExtra(ConstantValues.LanguagePreference, result.registration?.languageText)
        intent.putExtra(ConstantValues.TradeLicense, result.registration?.tradeLicense)
        intent.putExtra(ConstantValues.IssueDate, result.registration?.issueDate)
        intent.putExtra(ConstantValues.ExpiryDate, result.registration?.expiryDate)
        intent.putExtra(ConstantValues.PrimaryEmail, result.registration?.primaryEmail)
        intent.putExtra(ConstantValues.SecondaryEmail, result.registration?.secondaryEmail)
        intent.putExtra(ConstantValues.Telephone, result.registration?.telephone)
        intent.putExtra("Currency", result.registration?.currency)
        intent.putExtra("InternetAddress", result.registration?.internetAddress)
        intent.putExtra(ConstantValues.StringernetAddress, result.registration?.stringernetAddress)
        intent.putExtra(ConstantValues.YearsOperateInUAE, result.registration?.yearsOperateInUAE)
        intent.putExtra(ConstantValues.CountryRegion, result.registration?.countryRegionText)
        intent.putExtra(ConstantValues.City, result.registration?.cityText)
        intent.putExtra(ConstantValues.ZipCode, result.registration?.zipCode)
        intent.putExtra(ConstantValues.Street, result.registration?.street)
        intent.putExtra(ConstantValues.StreetNo, result.registration?.streetNo)
        intent.putExtra(ConstantValues.Building, result.registration?.building)
        intent.putExtra(ConstantValues.FirstName, result.registration?.firstName)
        intent.putExtra(ConstantValues.LastName, result.registration?.lastName)
        intent.putExtra(ConstantValues.JobTitle, result.registration?.jobTitle)
        intent.putExtra(ConstantValues.OtherJobTitle, result.registration?.otherJobTitle)
        intent.putExtra(ConstantValues.PrimaryContactNumber, result.registration?.primaryContactNumber)
        intent.putExtra(ConstantValues.SecondaryContactNumber, result.registration?.secondaryContactNumber)
        intent.putExtra(ConstantValues.ContactPersonPrimaryEmail, result.registration?.contactPersonPrimaryEmail)
        intent.putExtra(ConstantValues.ContactPersonSecondaryEmail, result.registration?.contactPersonSecondaryEmail)
        intent.putExtra(ConstantValues.BankName, result.registration?.bankName)
        intent.putExtra(ConstantValues.BankCountry, result.registration?.bankCountry)
        intent.putExtra(ConstantValues.BankKey, result.registration?.bankKey)
        intent.putExtra(ConstantValues.BankAccount, result.registration?.bankAccount)
        intent.putExtra(ConstantValues.IBAN, result.registration?.iban)
        intent.putExtra(ConstantValues.VATTRN, result.registration?.vattrn)
        intent.putExtra(ConstantValues.PaymentMethod, result.registration?.paymentMethodText)
        intent.putExtra(ConstantValues.PaymentCurrency, result.registration?.paymentCurrency)
        intent.putExtra(ConstantValues.PaymentTerms, result.registration?.paymentTerms)
        intent.putExtra(ConstantValues.ProcurementCategory, result.registration?.procurementCategory)
        intent.putExtra(ConstantValues.DateTime, result.registration?.dateTime)
        intent.putExtra(ConstantValues.IsApprovedStep1, result.registration?.isApprovedStep1)
        intent.putExtra(ConstantValues.IsApprovedStep1, result.registration?.isApprovedStep1)
        intent.putExtra(ConstantValues.IsApprovedStep2, result.registration?.isApprovedStep2)
        intent.putExtra(ConstantValues.IsApprovedStep3, result.registration?.isApprovedStep3)
        intent.putExtra(ConstantValues.IsApprovedStep4, result.registration?.isApprovedStep4)
        intent.putExtra(ConstantValues.IsApprovedStep5, result.registration?.isApprovedStep5)
        intent.putExtra(ConstantValues.IsApprovedStep6, result.registration?.isApprovedStep6)
        intent.putExtra(ConstantValues.IsApprovedStep7, result.registration?.isApprovedStep7)
        intent.putExtra(ConstantValues.Step1RejectReason, result.registration?.step1RejectReason)
        intent.putExtra(ConstantValues.Step2RejectReason, result.registration?.step2RejectReason)
        intent.putExtra(ConstantValues.Step3RejectReason, result.registration?.step3RejectReason)
        intent.putExtra(ConstantValues.Step4RejectReason, result.registration?.step4RejectReason)
        intent.putExtra(ConstantValues.Step5RejectReason, result.registration?.step5RejectReason)
        intent.putExtra(ConstantValues.Step6RejectReason, result.registration?.step6RejectReason)
        intent.putExtra(ConstantValues.Step7RejectReason, result.registration?.step7RejectReason)

        intent.putExtra(ConstantValues.OwnerName, result.registration?.ownerName)
        intent.putExtra(ConstantValues.OwnerEmail, result.registration?.ownerEmail)
        intent.putExtra(ConstantValues.OwnerMobile, result.registration?.ownerMobile)
        intent.putExtra(ConstantValues.ClientReferenceName, result.registration?.clientReferenceName)
        intent.putExtra(ConstantValues.ClientReferenceEmail, result.registration?.clientReferenceEmail)
        intent.putExtra(ConstantValues.ClientReferenceMobile, result.registration?.clientReferenceMobile)
        intent.putExtra(ConstantValues.ClientReferenceName2, result.registration?.clientReferenceName2)
        intent.putExtra(ConstantValues.ClientReferenceEmail2, result.registration?.clientReferenceEmail2)
        intent.putExtra(ConstantValues.ClientReferenceMobile2, result.registration?.clientReferenceMobile2)
        intent.putExtra(ConstantValues.ClientReferenceName3, result.registration?.clientReferenceName3)
        intent.putExtra(ConstantValues.ClientReferenceEmail3, result.registration?.clientReferenceEmail3)
        intent.putExtra(ConstantValues.ClientReferenceMobile3, result.registration?.clientReferenceMobile3)

        intent.putExtra(ConstantValues.IsAllLevelOneApproved, result.registration?.isAllLevelOneApproved)
        intent.putExtra(ConstantValues.IsAllLevelTwoApproved, result.registration?.isAllLevelTwoApproved)
        // *******************   Document Binary file **********************
        if (result.document != null && result.document?.files != null) {

            val data = result.document?.files
            var fullFileName = result.document?.fileName
            val fileExt = result.document?.fileext
            // The extension is appended as is, with no dot added. For example, fileName "report"
            // and fileext ".pdf" give "report.pdf".
            fullFileName += "$fileExt"

            val cacheDir = externalCacheDir
            // Only the last path segment of the server-supplied name is kept, which drops any
            // directory parts in it.
            val file = File(cacheDir, File(fullFileName).name)

            // When the cache directory exists, the file is written only if its canonical parent is
            // that directory, so the server-supplied name cannot place it anywhere else.
            if (cacheDir == null || file.canonicalFile.parentFile == cacheDir.canonicalFile) {
                // Android's Base64.decode throws IllegalArgumentException on malformed input; that
                // exception leaves this method before the screen is launched.
                FileOutputStream(file).use { fos -> fos.write(Base64.decode(data, Base64.DEFAULT)) }

                val uri = Uri.fromFile(file)
                // The "dataUri" extra is present only when the file was written, so the review
                // screen must handle its absence.
                intent.putExtra("dataUri", uri)
            }
        }
        // resultLauncher is lateinit and must be registered before this runs, or the access throws
        // UninitializedPropertyAccessException.
        resultLauncher.launch(intent)

    }

    /**
     * swipeStep is sent as the "Ids" value and is also the registration id whose row is removed
     * after a successful response.
     */
    private fun vendorApproveRejectAll(swipeStep: String, approveRejectType: String, rejectinComments: String) {
        try {
            val progressBar = findViewById<SpinKitView>(R.id.spin_kit)
            progressBar.visibility = View.VISIBLE
            val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
            rl_bg.visibility = View.VISIBLE
            var vendorRegistrationAPIUrl = APIURLS.VendorRegistration + "ApproveRegistrationByProcurementAll"
            if (ConstantValues.vrRoleId == "1") {

                vendorRegistrationAPIUrl = APIURLS.VendorRegistration + "ApproveRegistrationByProcurementAll"

            }

            // The request object is null, so the payload comes only from the getBody override
            // below.
            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, vendorRegistrationAPIUrl, null,

                    Response.Listener<JSONObject> { response ->
                        vendorApproveRejectAllResponse(approveRejectType, swipeStep, response)
                    }, Response.ErrorListener { error ->
                vendorApproveRejectAllError(error)
            }) {
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("Ids", swipeStep)
                    body.put("ApproveRejectType", approveRejectType)
                    body.put("RejectionComments", rejectinComments)
                    // Kotlin's toByteArray encodes as UTF-8 by default.
                    return body.toString().toByteArray()
                }
            }
            // Timeout is 100000 ms (100 s). Zero retries means the approve or reject POST is never
            // sent twice by Volley.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            AppSingleton.getInstance(this)?.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Handles the response of a vendor approve/reject request
    private fun vendorApproveRejectAllResponse(approveRejectType: String, id: String, paramObject: JSONObject?) {
        // The loader is hidden before any check, so it disappears even for a null or unrecognised
        // response.
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        // Both checks search the whole JSON text, so a key or value anywhere in the payload
        // containing these words also passes.
        if(paramObject != null && paramObject.toString().contains("StatusCode"))
        {
            val jsonObjectNew = JSONObject(paramObject.toString())
            if(jsonObjectNew.toString().contains("Timestamp"))
            {
                // Throws when the response carries no ErrorMessage
                jsonObjectNew.get("ErrorMessage")
                // Matches only when StatusCode was parsed as an integer; a string "200" falls
                // through to the error branch.
                if(jsonObjectNew.get("StatusCode") == 200)
                {
                    if(approveRejectType == "R")
                        Toast.makeText(applicationContext, "Vendor has been Rejected", Toast.LENGTH_SHORT).show()
                    if(approveRejectType == "A")
                        Toast.makeText(applicationContext, "Vendor has been Approved successfully", Toast.LENGTH_SHORT).show()
                    for(item in mDataList)
                    {
                        if(id == item.resultsVR?.registration?.id){
                            // Removing from mDataList while iterating it is only allowed because
                            // of the break below; a further iteration would throw
                            // ConcurrentModificationException. Only the first item whose
                            // registration id matches is removed.
                            mDataList.remove(item)
                            InboxDataViewModel.getInstance().setDataList(mDataList)
                            adapter?.notifyDataSetChanged()
                            // The search text is cleared so the list is no longer filtered after
                            // the removal.
                            findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
                            break
                        }
                    }
                }
                else
                {
                    val errorModel: ErrorModel.Base? = Gson().fromJson(paramObject.toString(), ErrorModel.Base::class.java)
                    val mainError = errorModel?.result?.error?.message?.value
                    if(mainError != null){
                        // "No Records Found" is not shown to the user; any other message opens the
                        // error dialog.
                        if (!mainError.contains("No Records Found"))
                            ConstantFunctions.showLoginErrorDialog(mainError, this)
                    }
                }
            }
        }
    }

    // Handles a failed vendor approve/reject request
    private fun vendorApproveRejectAllError(error: VolleyError?) {
        // On failure only the loader is hidden; the list stays as it was.
        Log.d("TAG", "the string response is $error")
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
    }

    // Errors while loading the vendor companies are ignored
    private fun gettingVendorCompaniesError(error: VolleyError?) {
    }

    private fun getVRPermissions() {
        try {
            val url = APIURLS.VendorRegistration + "GetPermissions"
            val postRequest = object : JsonObjectRequest(Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    if(response != null && response.toString().contains("StatusCode")){
                        val jsonObjectNew = JSONObject(response.toString())
                        if(jsonObjectNew.toString().contains("Timestamp") && jsonObjectNew.get("StatusCode") == 200)
                        {
                            val gson = Gson()
                            val mainVar: VRUserPermissionModel.Base? = gson.fromJson(response.toString(), VRUserPermissionModel.Base::class.java)
                            if(mainVar?.result?.permissions != null)
                            {
                                // The vendor role is set in memory and in preferences only when
                                // permissions are present. A missing or failed response leaves
                                // earlier values untouched.
                                // A role the list was not asked with (none, or another user's) loads it again.
                                val roleIsNew = !ConstantValues.isVendorRols || ConstantValues.vrRoleId != mainVar?.result?.roleId
                                ConstantValues.isVendorRols = true
                                Prefs.StoreBooleanPref(sharedPreferences, Prefs.isVendorRols, true)
                                // roleId may be null here even though permissions were returned.
                                ConstantValues.vrRoleId = mainVar?.result?.roleId
                                if (roleIsNew) coroutineScope.launch { listLoad?.join(); callingAPIs(true, false, "", false, false, ArrayList()) }
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Content-Type"] = ConstantValues.Api_Content_Type
                    headers["apiversion"] = ConstantValues.APIVERSION
                    headers["Authorization"] = "Bearer " + Prefs.getStringPref(sharedPreferences, Prefs.accessToken)
                    return headers
                }
            }
            // 100000 ms timeout with 0 retries, so a slow GetPermissions call is sent only once.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(this)?.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun searchCancelClick(){
        findViewById<ImageView>(R.id.iv_cancel_show).setOnClickListener {
            findViewById<ImageView>(R.id.iv_password_hid_show).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_cancel_show).visibility = View.GONE
            findViewById<AppCompatEditText>(R.id.et_search_name).setText("")
            title = ""
            toExternalCode = ""
            val mListingDataList = InboxDataViewModel.getInstance().getDataList()
            // With nothing cached, the first argument is false. Otherwise the cached list is shown
            // at once and the call is made with true.
            if(mListingDataList.isNullOrEmpty())
            {
                callingAPIs(false, false, "", false, false, ArrayList())
            }
            else
            {
                settingAdapter(mListingDataList)
                responseDataArray.clear()
                responseDataArray.clear()
                callingAPIs(true, false, "", false, false, ArrayList())
            }
        }
    }

    fun Intent.clearStack() {
        // The started activity becomes the root of a new task and the activities already in that
        // task are cleared.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
