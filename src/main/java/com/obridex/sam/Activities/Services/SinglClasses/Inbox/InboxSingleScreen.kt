package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Inbox screen listing the requests waiting for the user's approval.
class InboxSingleScreen : BaseActivityForDrawer() {
    var adapter: InboxAdapter? = null
    private var backStack = false
    private var detailsClick = false
    var isDarkTheme = false
    @JvmField var isFilterClickEnable = false
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    var sessionID = ""
    var TOKEN = ""
    var mUserId = ""
    var sfToken = ""
    var xAPI = ""
    var mEmail = ""
    var MSIToken = ""
    var title: String = ""
    var toExternalCode: String = ""
    var mDataList = ArrayList<InboxModelSingle.Base>()
    var responseDataArray = ArrayList<InboxModelSingle.Base>()
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later refreshes can still
     * launch on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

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
        coroutineScope.launch {
            callingAPIsCoroutine(
                    isFirtTimeLoad,
                    this@InboxSingleScreen,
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

}
