/*
 * Shows the members of one group, chosen by a key and display name passed in the launching Intent.
 * gettingAllMembersInGroup sends a GET through a shared Volley queue with a bearer token read from
 * AccountManager, and the listener parses the JSON reply with Gson and hands the list to
 * GroupMembersAdapter. onCreate sets things up in a fixed order: preferences first because
 * loadProfilePic reads them, then the RecyclerView layout manager, then the intent values, which
 * start the fetch. The search box is wired only once the adapter exists, and typing filters the
 * adapter's list. A default-network callback shows an error dialog when the network drops, and
 * onDestroy unregisters it and cancels the timer.
 */
package com.obridex.sam.Activities.MSActivities

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.MSAdapters.GroupMembersAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSJoinedTeamsModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import java.util.Timer

/**
 * Extends BaseActivityForDrawer, whose sharedPreferences property is assigned in onCreate before
 * any helper here reads it.
 */
class MembersMSGroup : BaseActivityForDrawer() {

    /**
     * Assigned only when a members response is parsed, and search() is called right after that
     * assignment, so the TextWatcher cannot reach it before it is initialized.
     */
    lateinit var mAdapter: GroupMembersAdapter
    /**
     * Group identifier taken from the Intent and spliced into the members URL; if the extra is
     * absent, toString() turns null into the text "null".
     */
    var key: String = ""
    var themDark: Boolean = false
    /**
     * Cancelled on every keystroke and again in onDestroy; java.util.Timer.cancel() may be called
     * repeatedly, and later calls have no further effect.
     */
    var timer: Timer = Timer()

    var isTablet: Boolean = false
    /**
     * Kept so onDestroy can unregister the same instance; it is set back to null afterwards so the
     * unregister runs at most once.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getting and setting SharedPreferences
        val sharedPref = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Must be set before the theme read below and before loadProfilePic, which both read this
        // property.
        sharedPreferences = sharedPref

        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        isTablet = ConstantFunctions.isTablet(this)
        // The layout must be inflated before init and the other helpers call findViewById.
        setContentView(R.layout.activity_members_msgroup_single)
        // to set orientation
        if (!ConstantFunctions.isTablet(this)) {
            // Phones are locked to portrait, while tablets keep free rotation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // to set top and bottom header color
        ConstantFunctions.changeTopBottomColor(this)

        // init attaches the layout manager before gettingIntentValues starts the fetch whose
        // response attaches the adapter.
        init()
        gettingIntentValues()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()

        findViewById<ImageView>(R.id.gm_screen_iv_back_arrow).setOnClickListener {
            finish()
        }

        // A one-time check at startup; the callback below reports connection losses that happen
        // later.
        if (!ConstantFunctions.isConnectedToInternet(this)) {
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this)
        }

        // checking network connection if it is changing
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback(){
            override fun onAvailable(network: Network) {

            }
            override fun onLost(network: Network) {
                // onLost is called on a ConnectivityManager thread, so the dialog is posted to the
                // UI thread.
                runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@MembersMSGroup) }
            }
        }
        networkCallback = callback
        // registerDefaultNetworkCallback needs API 24 and the ACCESS_NETWORK_STATE permission; it
        // follows whichever network the system treats as default.
        connectivityManager.registerDefaultNetworkCallback(callback)

        // to check weather screenshot should take or not
        if (ConstantValues.canTakeScreenshot) {
            // FLAG_SECURE makes the system block screenshots and screen recording of this window;
            // it is applied only when ConstantValues.canTakeScreenshot is true.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }


    }


    override fun onDestroy() {
        // Unregistered before super.onDestroy so no callback reaches this activity after it is
        // destroyed.
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        timer.cancel()
        super.onDestroy()
    }

    //this function is initializing Widgets
    private fun init() {
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // A vertical, non-reversed list; without a layout manager the RecyclerView would show
        // nothing once the adapter is set.
        findViewById<RecyclerView>(R.id.rc_group_member).layoutManager = layoutManager
    }

    // this function getting the values which has been passed from intent
    private fun gettingIntentValues() {
        val i = intent
        val name = i.getStringExtra("name")
        key = i.getStringExtra("key").toString()
        findViewById<TextView>(R.id.tv_selected_group_text).text = name
        // The loader is shown here and again inside gettingAllMembersInGroup; the response or
        // error listener hides it.
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
        gettingAllMembersInGroup(key)
    }

    // this function is setting the adapter and it will fetch Members of group
    private fun settingAdapter(valueList: List<MSJoinedTeamsModel.Vale>) {
        try {
            // Every click callback is an empty body, so tapping a member does nothing on this
            // screen.
            mAdapter = GroupMembersAdapter(
                this,
                valueList,
                object : CustomListItemClick {
                    override fun onSingleItemClick(view: View, position: Int) {
                        // for this page no onclick of items are added
                    }

                    override fun onSingleItemClickGRN(
                        view: View,
                        position: Int,
                        listOfPOList: List<POListByUserModel.Results>
                    ) {

                    }

                    override fun onLongSingleItemClick(view: View, position: Int) {

                    }
                })
            findViewById<RecyclerView>(R.id.rc_group_member).adapter = mAdapter
            mAdapter.notifyDataSetChanged()
            search()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // this function is used to search the members
    private fun search() {
        try {
            findViewById<AppCompatEditText>(R.id.et_frag_search_member).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Adapter filtering runs off the main thread and publishes its results back on
                    // it, so each completed edit, for example typing "an", re-filters the full
                    // list with the current text.
                    mAdapter.filter.filter(s)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (timer != null) {
                        // Runs on every keystroke, before afterTextChanged applies the filter.
                        timer.cancel()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // this function fetching the all members in to Group
    private fun gettingAllMembersInGroup(key: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            // Built by plain concatenation; with key "abc" the URL is APIURLS.groups followed by
            // "abc/members", so any separator before the key must come from APIURLS.groups.
            val msProviderUrl = APIURLS.groups+key+"/members"
            // Volley calls this on the main thread; the loader is hidden first so it disappears
            // even when the parse yields nothing to show.
            val listener = Response.Listener<String> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                if (response != null) {
                    // An empty body makes Gson return null, and a missing "value" field leaves
                    // value null; either way the checks below skip the adapter and the list stays
                    // empty.
                    val searchBaseModel: MSJoinedTeamsModel.Base? =
                        Gson().fromJson(response.toString(), MSJoinedTeamsModel.Base::class.java)
                    if (searchBaseModel != null) {
                        if (searchBaseModel.value != null) {
                            settingAdapter(searchBaseModel.value)
                        }

                    }
                }
            }
            val stringRequest: StringRequest =
                object : StringRequest(Request.Method.GET, msProviderUrl, listener, Response.ErrorListener { error ->
                    Log.d("TAG", "ms group members error is $error")
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }) {
                    // this is the part, that adds the header to the request
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        // getting accountManger instance
                        val am = AccountManager.get(applicationContext)
                        // Any failure falls back to an empty token, so the request is still sent.
                        // One such failure is having no account of type "com.obridex.sam", since
                        // index 0 of an empty array throws.
                        var token: String = try {
                            am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.msToken
                            )
                        } catch(e: Exception){
                            ""
                        }
                        val params: MutableMap<String, String> =
                            HashMap()
                        // With the empty-token fallback above, the header is sent as "Bearer "
                        // with nothing after it.
                        params["Authorization"] = "Bearer $token"
                        return params
                    }
                }
            // A 100000 ms (100 s) timeout, 0 retries, and a backoff multiplier of 1f, which has no
            // effect when there are no retries.
            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)

            val instance = AppSingletonWithoutCert.getInstance(this)
            // The safe call means that if getInstance returns null, nothing is queued and neither
            // listener ever runs.
            instance?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // this function opens the qr profile page
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            // Started on top of this activity, so back returns here.
            val i5 = Intent(this, QRProfileScreen::class.java)
            startActivity(i5)
        }
    }

    // this load profile pic from sharedPref and shown in the screen
    private fun loadProfilePic() {
        // Preferences hold the profile picture as a Base64 string.
        var encodedImage = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray =
            Base64.decode(encodedImage, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a valid image, and
        // setImageBitmap(null) then clears the view; an empty stored string falls through to the
        // default picture below.
        val decodeByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (encodedImage != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodeByte)
            if (encodedImage.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodeByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    // bottom menu
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            val i = Intent(this, HomePageSingle::class.java)
            // Each menu item starts its target with these flags, passes its own "screen" extra (0,
            // 1 or 2), and finishes this activity.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 0)
            startActivity(i);
            finish()
            // to set animation when move to another page
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val i = Intent(this, InboxSingleScreen::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 1)
            startActivity(i);
            finish()
            // to set animation when move to another page
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val i = Intent(this, Profile::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 2)
            startActivity(i);
            finish()
            // to set animation when move to another page
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // Settings does not navigate; it only slides the drawer in from the start edge.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }


}
