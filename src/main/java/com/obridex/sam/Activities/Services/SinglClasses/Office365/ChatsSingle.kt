/*
 * Shows a searchable list of people, fetched with a bearer token stored on the device account,
 * together with the shared top and bottom navigation. onCreate sets the orientation by device
 * type, gives the list a vertical layout manager, and starts the fetch. It also wires the back, QR
 * and bottom-bar buttons. The GET response is parsed with Gson into MSChatModel.Base.
 * settingAdapter then builds the adapter and only after that connects the search box to its
 * filter, so searching is possible only after a successful load.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Office365

import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.MSAdapters.MSChatsListAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSChatModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import java.util.Timer

class ChatsSingle : BaseActivityForDrawer() {
    var timer: Timer = Timer()
    /**
     * Assigned only in settingAdapter; reading it before a successful response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MSChatsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chats_single)
        // Must be set before loadProfilePic runs below, because that method reads the stored
        // profile image from these preferences.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        // Tablets follow the sensor in landscape, and all other devices are fixed to portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The layout manager is attached now, and the adapter is attached later when the
        // asynchronous response arrives.
        findViewById<RecyclerView>(R.id.rc_chat_frag).layoutManager = layoutManager
        onBackArrowClick()
        // Returns right after queuing the request; the list fills in from the response callback.
        getProfileFromMS()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
    }

    override fun onDestroy() {
        // The timer is stopped before the activity is torn down so it cannot outlive the screen.
        timer.cancel()
        super.onDestroy()
    }

    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }

    private fun search(mAdapter: MSChatsListAdapter) {
        // Runs once per successful load; because getProfileFromMS is called only from onCreate,
        // one watcher is added.
        findViewById<AppCompatEditText>(R.id.et_search_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The adapter's Filter receives the full current text after every edit.
                mAdapter.filter.filter(p0);
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                if (timer != null) {
                    timer.cancel();
                }
            }

        })
    }

    private fun getProfileFromMS() {
        try {
            // The spinner and its background stay visible until either the success or the error
            // listener hides them.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.MSORGPeople
            val jsObj = object : StringRequest(Method.GET, url,
                Response.Listener<String> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    val gson = Gson()
                    val responseModel =
                        gson.fromJson(response.toString(), MSChatModel.Base::class.java)
                    // Gson returns null for empty input, in which case the list stays empty and
                    // search is never wired.
                    if (responseModel != null) {
                        settingAdapter(responseModel)
                    }
                },
                Response.ErrorListener { error: VolleyError? ->
                    Log.d("TAG", "the string response is " + error)
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // this@ChatsSingle is never null, so this block always runs and the
                    // Authorization header is always added.
                    this@ChatsSingle?.let {
                        val am = AccountManager.get(it.applicationContext)
                        var msToken = ""
                        try {
                            // If no account exists or the read fails, msToken stays empty and the
                            // header becomes just "Bearer ".
                            val accounts = am.getAccountsByType("com.obridex.sam")
                            val account = accounts[0]
                            msToken =
                                am.getUserData(account, ConstantValues.msToken)

                        } catch (e: java.lang.Exception) {
                        }
                        params["Authorization"] = "Bearer ${msToken}"
                    }
                    return params
                }
            }
            // 100000 ms is a 100-second socket timeout; with 0 retries, the request is attempted
            // once, so the backoff multiplier has no effect.
            val socketTimeout = 100000
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            jsObj.retryPolicy = policy
            // If getInstance returned null, the !! throws, the catch below prints the stack trace,
            // and the spinner stays visible.
            AppSingletonWithoutCert.getInstance(applicationContext)!!.addToRequestQueue(jsObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun settingAdapter(listofChats: MSChatModel.Base) {
        // When the response has a null value list, let yields null and !! throws
        // NullPointerException inside the response listener.
        mAdapter = listofChats.value?.let {
            // All three click callbacks are empty, so tapping or long-pressing a person does
            // nothing.
            MSChatsListAdapter(this, it, object : CustomListItemClick {
                override fun onSingleItemClick(view: View?, position: Int) {

                }

                override fun onLongSingleItemClick(view: View?, position: Int) {

                }

                override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: List<POListByUserModel.Results>?) {
                }

            })
        }!!
        findViewById<RecyclerView>(R.id.rc_chat_frag).adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        // The search box is connected only here, once an adapter exists to filter.
        search(mAdapter)
    }

    private fun loadProfilePic() {
        /*** displays the profile pic if already saved otherwise displays default person */
        var byteArrayString = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        // Decoding runs before the null and empty checks below, and the bitmap is used only when
        // the stored string is non-empty.
        val decodedString =
            android.util.Base64.decode(byteArrayString, android.util.Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        // A null or empty stored string shows the default_person drawable; any other string shows
        // the decoded bitmap.
        if (byteArrayString != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            if (byteArrayString.isEmpty())
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            else
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
        } else
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
    }

    private fun onQRLogoClick() {
        /** when qr button is clicked on the left side of profile pic in the nav bar */
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }


    private fun onBottomMenuClick() {
        /*** when home is clicked in the bottom bar */
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // Sets a shared static flag to true just before this screen closes with the fade
            // transition.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        /*** when services is clicked in the bottom bar */
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {

            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Services passes screen 1 to InboxSingleScreen, while notifications below passes 2 to
            // Profile.
            intent.putExtra("screen", 1)
            startActivity(intent)
            // This screen finishes after starting the next one so it leaves the back stack, and
            // the fade transition applies to that switch.
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        /*** when notifications is clicked in the bottom bar */
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library

            )
        }

        /*** when setting is clicked in the bottom bar */
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // Settings does not leave this screen; it slides the navigation drawer open from the
            // start edge.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }

    }
}
