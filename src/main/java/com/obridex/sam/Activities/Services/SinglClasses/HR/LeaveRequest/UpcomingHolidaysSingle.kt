/*
 * Shows the signed-in user's holidays for one month at a time and lets the user step between
 * months. onCreate inserts the layout into the drawer, wires the navigation, then reads the user
 * id from the device account and posts it to the holidays endpoint. A successful reply builds the
 * list adapter and only then attaches the month arrows. Each arrow shifts the shared currentDate
 * and re-filters the adapter by the new month label. Error replies become dialogs, shown only
 * while the screen has window focus.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.AuthFailureError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.TimeOffProfile.UpComingHolidaysAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile.GetAllHolidaysModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class UpcomingHolidaysSingle : BaseActivityForDrawer()  {
    private var alL = false
    private var alhL = false
    private var slL = false
    lateinit var sessionID: String
    lateinit var  TOKEN: String
    /**
     * Full English month name (e.g. "February"). It must match the label written by
     * getCurrentMonthName, because that label is also the adapter's filter query.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH)
    /**
     * Month-navigation state, starting at today. Only its month and year change it: the arrows add
     * or subtract whole months, so the day of month stays fixed.
     */
    private var currentDate = LocalDate.now()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent so it can be added to the drawer below.
        val contentView = inflater.inflate(R.layout.activity_upcoming_holidays_single, null, false)
        // Set before init() so getCurrentMonthName, which reads the default locale, yields the
        // same English month name that dateFormatter produces later.
        Locale.setDefault(Locale.ENGLISH)
        // Index 0 makes the screen the DrawerLayout's first child, so it sits beneath the drawer
        // panel. It must happen before init() and the click wiring, since they look up views
        // inside this content.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themDark: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        init()
        backArrowClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
        val manager = AccountManager.get(applicationContext)
        // If no account of this type exists, indexing [0] throws and the id falls back to an empty
        // string, which is still sent to the server.
        val username: String = try {
            manager.getUserData(manager.getAccountsByType("com.obridex.sam")[0], ConstantValues.userId)
        } catch (e: java.lang.Exception) {
            ""
        }
        val userId = ConstantFunctions.removeLeadingZeros(username)
        gettingAllHolidays(userId)


    }

    private fun init() {
        // Vertical list; the adapter is only attached once the holidays reply arrives.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_uh).layoutManager = layoutManager
        findViewById<TextView>(R.id.tv_month).text=getCurrentMonthName()
    }

    /**
     * Called only from settingHolidayAdapter, so the arrows do nothing until a reply with a
     * non-null result has arrived.
     */
    private fun leftArrowClick(adapter: UpComingHolidaysAdapter) {
        val rlLeft: RelativeLayout =findViewById(R.id.rl_left_arrow)

        rlLeft.setOnClickListener {
            // Stepping back from January lands in December of the previous year; the label shows
            // only "December".
            currentDate = currentDate.minusMonths(1)
            updateMonthTextView(adapter)
        }
    }
    private fun rightArrowClick(adapter: UpComingHolidaysAdapter) {
        val rlRight: RelativeLayout =findViewById(R.id.rl_righy_arrow)
        rlRight.setOnClickListener {
            currentDate = currentDate.plusMonths(1)
            updateMonthTextView(adapter)
        }
    }



    private fun backArrowClick() {
        val backArrow: ImageView = findViewById(R.id.iv_back_arrow)
        backArrow.setOnClickListener {
            finish()
        }
    }
    /**
     * Accumulates every result list received. It is read only by updateMonthTextView, to decide
     * whether to filter.
     */
    private var mDataList = ArrayList<GetAllHolidaysModel.Result>()
    /**
     * Shows the spinner and dimmed background, then queues a POST through the shared Volley queue.
     * Both the success and error listeners hide the spinner again.
     */
    private fun gettingAllHolidays(UserID: String){
        try {
            val spinKitView= findViewById<SpinKitView>(R.id.spin_kit)
            val rlbg= findViewById<RelativeLayout>(R.id.rl_bg)
            spinKitView.visibility= View.VISIBLE
            rlbg.visibility= View.VISIBLE
            val URL= APIURLS.GetAllHolidays
            val stringRequest: JsonObjectRequest = object :
                JsonObjectRequest( Method.POST, URL,null, Response.Listener {
                        response ->
                    spinKitView.visibility= View.GONE

                    rlbg.visibility= View.GONE
                    if (response!= null) {
                        // Replies without a StatusCode key fall through silently, after the
                        // spinner has already been hidden.
                        if (response.toString().contains("StatusCode")) {
                            val jObject = JSONObject(response.toString())
                            val result = jObject["ErrorMessage"]
                            // A 200 status deserialises the whole reply with Gson. A null result
                            // list leaves the screen with no adapter and no arrow listeners.
                            if (jObject["StatusCode"] == 200) {
                                var result = Gson().fromJson(
                                    response.toString(),
                                    GetAllHolidaysModel.Base::class.java
                                )
                                if (result.result!=null) {
                                    // Appended before the adapter is built, so mDataList is
                                    // non-empty whenever the arrows can be clicked, unless the
                                    // server returned an empty list.
                                    mDataList.addAll(result.result)
                                    settingHolidayAdapter(result.result)
                                }
                            }else{
                                // Non-200 replies containing "value" are parsed as the structured
                                // error model; any other reply shows the raw ErrorMessage field
                                // instead.
                                if (response.toString().contains("value")){
                                    var result2 = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (findViewById<RelativeLayout>(R.id.rl_main)!=null) {
                                        // Error dialogs are only shown while this screen has window focus
                                        var windowfocus=false
                                        var rlmain = findViewById<RelativeLayout>(R.id.rl_main)
                                        // Scans the direct children of rl_main; one focused child
                                        // is enough to mark the screen as focused.
                                        rlmain.children.forEach {
                                            if(it.hasWindowFocus()) {
                                                windowfocus = true
                                                return@forEach
                                            }
                                        }
                                        // Prefers the nested error message; with no result object,
                                        // falls back to the ErrorMessage text read earlier.
                                        if (result2.result != null) {
                                            if (windowfocus) {
                                                var myString =
                                                    result2?.result?.error?.message?.value
                                                if (myString != null) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        myString, this
                                                    )
                                                }
                                            }
                                        } else {
                                            if (windowfocus) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    ""+result, this
                                                )
                                            }
                                        }
                                    }
                                }else {
                                    ConstantFunctions.showLoginErrorDialog(
                                        ""+result, this
                                    )
                                }
                            }

                        }

                    }
                },
                    Response.ErrorListener { error ->
                        spinKitView.visibility= View.GONE
                        rlbg.visibility= View.GONE
                        ConstantFunctions.showLoginErrorDialog(
                            ""+(error.message ?: error.toString()), this@UpcomingHolidaysSingle
                        )
                    }
                ){

                // The request is built with a null JSON body, so this override supplies the actual
                // payload, e.g. {"UserId":"12345"}.
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    try {
                        params.put("UserId",UserID)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params.toString().toByteArray()
                }
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Each header defaults to an empty string, so the map is always complete even
                    // if the account or a stored value is missing.
                    val params: MutableMap<String, String> = HashMap()
                    val mContext = this@UpcomingHolidaysSingle
                    val mAccountManager = AccountManager.get(mContext.applicationContext)
                    var sharepointToken = ""
                    var xapiKey = ""
                    var eamil = ""
                    try {
                        val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                        sharepointToken = mAccountManager.getUserData(account, ConstantValues.sfToken)
                        xapiKey = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                        // Nested so that a failure reading the email leaves the token and API key
                        // already read in place.
                        try {
                            eamil = mAccountManager.getUserData(account, ConstantValues.EAMIL)
                        } catch (e: java.lang.Exception) {

                        }
                    } catch (e: java.lang.Exception) {

                    }
                    params[ConstantValues.Email] = eamil
                    params["X-AppApiKey"] = xapiKey.toString()
                    params["Token"] = sharepointToken.toString()
                    return params
                }
            }
            // 100-second socket timeout, no retries, backoff multiplier 1.
            stringRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1F))
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        }catch (e: Exception) {
            e.printStackTrace()
        }



    }
    private fun settingHolidayAdapter(result: List<GetAllHolidaysModel.Result>?) {
        if (result!=null) {
            // The adapter gets its own mutable copy of the list. The item-click callbacks are
            // empty, so rows react to no taps here.
            val adapter = UpComingHolidaysAdapter(this@UpcomingHolidaysSingle,  result!!.toMutableList(), object :
            CustomListItemClick {
                override fun onSingleItemClick(view: View, positon: Int) {

                }

                override fun onLongSingleItemClick(view: View, positon: Int) {

                }

                override fun onSingleItemClickGRN(
                    view: View,
                    positon: Int,
                    ListofPOList: List<POListByUserModel.Results>
                ) {

                }

            },object :
                UpComingHolidaysAdapter.FilterListener{
                // The adapter reports through this callback whether the current month query leaves
                // nothing to show. When it does, the callback shows the not-found panel, naming
                // the month currently on the label.
                override fun onFilterEmptyOrNoMatch(isQueryValid: Boolean) {
                    if (isQueryValid){
                        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_tag_not_found).text="No upcoming Holidays for "+  findViewById<TextView>(R.id.tv_month).text
                    }else{
                        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_tag_not_found).text=""
                    }
                }

            })
            findViewById<RecyclerView>(R.id.rc_uh).adapter = adapter
            adapter.notifyDataSetChanged()
            // Applies the initial month label straight away, so the first view shows only the
            // current month's holidays.
            adapter.filter.filter(findViewById<TextView>(R.id.tv_month).text.toString())
            // Wired here rather than in init() because the listeners need the adapter instance; a
            // later reply would attach new listeners bound to the newer adapter.
            leftArrowClick(adapter)
            rightArrowClick(adapter)

        }

    }


    private fun loadProfilePic(){
        val imageUrl =Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        // The stored profile image is a Base64 string; decoding and BitmapFactory produce the
        // bitmap, and an empty string selects the default avatar instead.
        val imageBytes = Base64.decode(imageUrl, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        if (imageUrl!=null){
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)
            if (imageUrl!!.isEmpty()){
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            }else{
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)
            }

        }else{
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {
        // Opens the QR profile screen on top of this one without finishing it.
        val qRCardViewClick = this.findViewById<CardView>(R.id.crdview_qr_logo)
        qRCardViewClick.setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // The flag is set before finishing so that the activity returned to can read it.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library);
        }


        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {

            // CLEAR_TOP with CLEAR_TASK restarts the task at the inbox; the "screen" extra 1 and
            // this finish() keep the back stack from returning here.
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = ( Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen",1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            // Same task reset as the services button, but it opens the profile screen with
            // "screen" extra 2.
            val intent = Intent(this, Profile::class.java)
            intent.flags = ( Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen",2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {

            // The settings button opens the navigation drawer supplied by the base activity
            // instead of starting a new screen.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)


        }
    }




    /**
     * Reads the clock afresh instead of the currentDate field, so it always names the real current
     * month. Only init() uses it, for the first label.
     */
    fun getCurrentMonthName(): String {
        val currentDate = LocalDate.now()
        val currentMonth = currentDate.month
        return currentMonth.getDisplayName(TextStyle.FULL, Locale.getDefault())
    }
    /**
     * Reformats currentDate, writes the label, then either re-filters the list or, with no data,
     * just rewrites the not-found text.
     */
    private fun updateMonthTextView(adapter: UpComingHolidaysAdapter) {
        val formattedDate = dateFormatter.format(currentDate)
        findViewById<TextView>(R.id.tv_month).text=formattedDate
        // With no data, only the label and the not-found text change and no filtering happens.
        if (mDataList.isNotEmpty()) {
            adapter.filter.filter(formattedDate)
        } else {
            findViewById<TextView>(R.id.tv_tag_not_found).text="No upcoming Holidays for "+formattedDate
        }
    }


}
