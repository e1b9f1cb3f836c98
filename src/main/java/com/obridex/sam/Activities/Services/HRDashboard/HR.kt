/*
 * Runs an HR dashboard with two swipeable pages, time off and document request, under a horizontal
 * tab strip whose three tabs (the third hidden) are styled to match the current page. onCreate
 * picks the orientation and themed layout, then wires the tab, back, bottom-menu and QR clicks. It
 * also starts a background POST that marks the user as a manager in shared preferences, and
 * registers a network callback that onDestroy unregisters. The pager and the tab strip stay in
 * step along two paths: tab clicks set the page and restyle the tabs directly, while swipes
 * restyle them in the page-change listener. The request's headers and body come from the first
 * account of the app's type in AccountManager.
 */
package com.obridex.sam.Activities.Services.HRDashboard

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.HRDashboard.DocumentRequest
import com.obridex.sam.Fragments.Services.HRDashboard.TimeOff
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.HR.TimeOff.Manager.GetManagerModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.Transformations.ZoomOutPageTransformer
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared preferences, the manager flag in ConstantValues, and the account data in AccountManager
 * are the only state this screen reads or writes outside its own views.
 */
class HR : AppCompatActivity() {
    /**
     * Opened in onCreate before fetchUserManager is called; it is read for the theme and profile
     * image, and the manager response handler writes to it, so it must be assigned before the
     * request is queued.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Keeps the exact callback instance registered in onCreate so onDestroy can unregister it; it
     * is null before registration and after teardown.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light layout is inflated first and then replaced once the theme preference is read;
        // every view lookup comes after the second setContentView, so each one finds views in the
        // themed layout.
        setContentView(R.layout.activity_hr)
        val activity: Activity = this
        val isTab = ConstantFunctions.isTablet(activity)
        // Tablets follow the sensor between the two landscape directions; phones are held in
        // portrait.
        if (isTab) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        // One flag drives both the layout variant and the night mode, so the two always agree for
        // this screen.
        val isDarkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        if (isDarkTheme) {
            setContentView(R.layout.activity_hr_dark)
        } else {
            setContentView(R.layout.activity_hr)
        }

        if (isDarkTheme) {
            // setDefaultNightMode applies to the whole process, so every AppCompat activity picks
            // up this choice, not just this one.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        ConstantFunctions.changeTopBottomColor(activity)
        // The pager has no adapter yet; setupViewPager attaches it below, and an adapter set on a
        // fresh pager starts at page 0.
        findViewById<ViewPager>(R.id.main_viewpager_hr).currentItem = 0
        // The lookup runs asynchronously; it shows the spinner overlay now and hides it in either
        // Volley callback, so it does not need the pager to be built first.
        fetchUserManager()
        val mvpg = findViewById<ViewPager>(R.id.main_viewpager_hr)
        setupViewPager(mvpg)
        // true draws pages in reverse order, so the page coming in draws above the one zooming
        // out.
        findViewById<ViewPager>(R.id.main_viewpager_hr).setPageTransformer(true, ZoomOutPageTransformer())
        onBackArrowClick()
        timeNowClick()
        documentRequestClick()
        childEnrollmentClick()
        onBottomMenuClick()
        onQRLogoClick()
        // With this tab hidden and only two pages in the adapter, only the time-off and
        // document-request tabs can be reached.
        findViewById<LinearLayout>(R.id.ll_child_enrollment).visibility = View.GONE

        // A check made once at launch; the callback below reports any connection lost later.
        if (!ConstantFunctions.isConnectedToInternet(this)) {
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", activity)
        }
        val cm: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // ConnectivityManager delivers these callbacks on its own thread, not the main thread,
        // which is why onLost moves the dialog onto the UI thread.
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                //Executes when connected
            }

            override fun onLost(network: Network) {
                runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@HR) }
            }
        }.also { networkCallback = it })

        // The profile picture is stored as a Base64 string; BitmapFactory returns null when the
        // decoded bytes are not an image, and a null bitmap leaves the view empty.
        val encodeImage = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(encodeImage, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        // A null or empty stored string shows the bundled default picture; any other string shows
        // the decoded bitmap.
        if(encodeImage != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if(encodeImage.isEmpty()){
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            }else{
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        }else{
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }

        // FLAG_SECURE makes the system block screenshots and screen recording of this window; it
        // is set only when ConstantValues.canTakeScreenshot is true.
        if (ConstantValues.canTakeScreenshot) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Same rule as onBackPressed: from page 1 it scrolls back to page 0 with animation, and from
     * page 0 it closes the screen.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.hr_iv_back_arrow).setOnClickListener {
            if (findViewById<ViewPager>(R.id.main_viewpager_hr).currentItem != 0) {
                findViewById<ViewPager>(R.id.main_viewpager_hr).setCurrentItem(0, true)
            } else {
                finish()
            }
        }
    }

    /**
     * The order of addFragment calls fixes the page indices: TimeOff is page 0 and DocumentRequest
     * is page 1, the indices that the tab clicks, onPageSelected and the back handling all rely
     * on.
     */
    private fun setupViewPager(mViewPager: ViewPager) {
        try {
            val pagerAdapter = ViewPagerAdapterForFragments(supportFragmentManager)
            var fragment00 = TimeOff()
            pagerAdapter.addFragment(fragment00, "00")
            var fragment01 = DocumentRequest()
            pagerAdapter.addFragment(fragment01, "01")
            mViewPager.adapter = pagerAdapter
            // A limit of 10 is above the two pages, so both fragments are kept alive and hold
            // their state while the user swipes between them.
            mViewPager.setOffscreenPageLimit(10)

            mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Only positions 0 and 1 are handled; any other position leaves the tab styling
                // unchanged.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        // Scrolls the strip so the selected tab's left edge is at the start; for
                        // example, a tab whose left is 240 px scrolls the strip to x 240, and
                        // HorizontalScrollView clamps this to its scroll range.
                        val x = findViewById<LinearLayout>(R.id.ll_time_off).left
                        val y = findViewById<LinearLayout>(R.id.ll_time_off).top
                        findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x, y)
                        // The selected tab gets a white icon and text and its selected indicator,
                        // while the other two get the greyed color and their not-selected
                        // indicators; this styling is repeated in each click handler below, so a
                        // color change has to be made in every copy.
                        findViewById<ImageView>(R.id.iv_time_off).setColorFilter(ContextCompat.getColor(applicationContext, R.color.whiteColor))
                        findViewById<TextView>(R.id.tv_time_off).setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
                        findViewById<View>(R.id.view_time_off_selected).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_time_off_not_selected).visibility = View.GONE

                        findViewById<ImageView>(R.id.iv_doc_request).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<TextView>(R.id.tv_doc_request).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<View>(R.id.view_doc_request_selected).visibility = View.GONE
                        findViewById<View>(R.id.view_doc_request_not_selected).visibility = View.VISIBLE

                        findViewById<ImageView>(R.id.iv_child_enrollment).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<TextView>(R.id.tv_child_enrollment).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<View>(R.id.view_child_enrollment_selected).visibility = View.GONE
                        findViewById<View>(R.id.view_child_enrollment_not_selected).visibility = View.VISIBLE

                    } else if (position == 1) {
                        val x = findViewById<LinearLayout>(R.id.ll_doc_request).left
                        val y = findViewById<LinearLayout>(R.id.ll_doc_request).top
                        findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x, y)
                        findViewById<ImageView>(R.id.iv_time_off).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<TextView>(R.id.tv_time_off).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<View>(R.id.view_time_off_selected).visibility = View.GONE
                        findViewById<View>(R.id.view_time_off_not_selected).visibility = View.VISIBLE

                        findViewById<ImageView>(R.id.iv_doc_request).setColorFilter(ContextCompat.getColor(applicationContext, R.color.whiteColor))
                        findViewById<TextView>(R.id.tv_doc_request).setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
                        findViewById<View>(R.id.view_doc_request_selected).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_doc_request_not_selected).visibility = View.GONE

                        findViewById<ImageView>(R.id.iv_child_enrollment).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<TextView>(R.id.tv_child_enrollment).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                        findViewById<View>(R.id.view_child_enrollment_selected).visibility = View.GONE
                        findViewById<View>(R.id.view_child_enrollment_not_selected).visibility = View.VISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Styles the tabs directly as well as changing the page, because onPageSelected fires only
     * when the page actually changes; a tap on the tab that is already current would otherwise
     * restyle nothing.
     */
    private fun timeNowClick() {
        findViewById<LinearLayout>(R.id.ll_time_off).setOnClickListener {
            val x = findViewById<LinearLayout>(R.id.ll_time_off).left
            val y = findViewById<LinearLayout>(R.id.ll_time_off).top
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x, y)
            findViewById<ViewPager>(R.id.main_viewpager_hr).currentItem = 0
            findViewById<ImageView>(R.id.iv_time_off).setColorFilter(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            findViewById<TextView>(R.id.tv_time_off).setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            findViewById<View>(R.id.view_time_off_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_time_off_not_selected).visibility = View.GONE

            findViewById<ImageView>(R.id.iv_doc_request).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<TextView>(R.id.tv_doc_request).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<View>(R.id.view_doc_request_selected).visibility = View.GONE
            findViewById<View>(R.id.view_doc_request_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_child_enrollment).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<TextView>(R.id.tv_child_enrollment).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<View>(R.id.view_child_enrollment_selected).visibility = View.GONE
            findViewById<View>(R.id.view_child_enrollment_not_selected).visibility = View.VISIBLE
        }
    }

    /**
     * Same as the time-off handler, but for page 1.
     */
    private fun documentRequestClick() {
        findViewById<LinearLayout>(R.id.ll_doc_request).setOnClickListener {
            val x = findViewById<LinearLayout>(R.id.ll_doc_request).left
            val y = findViewById<LinearLayout>(R.id.ll_doc_request).top
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x, y)
            findViewById<ViewPager>(R.id.main_viewpager_hr).currentItem = 1
            findViewById<ImageView>(R.id.iv_time_off).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<TextView>(R.id.tv_time_off).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<View>(R.id.view_time_off_selected).visibility = View.GONE
            findViewById<View>(R.id.view_time_off_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_doc_request).setColorFilter(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            findViewById<TextView>(R.id.tv_doc_request).setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            findViewById<View>(R.id.view_doc_request_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_doc_request_not_selected).visibility = View.GONE

            findViewById<ImageView>(R.id.iv_child_enrollment).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<TextView>(R.id.tv_child_enrollment).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<View>(R.id.view_child_enrollment_selected).visibility = View.GONE
            findViewById<View>(R.id.view_child_enrollment_not_selected).visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern for a third tab, which onCreate hides.
     */
    private fun childEnrollmentClick() {
        findViewById<LinearLayout>(R.id.ll_child_enrollment).setOnClickListener {
            val x = findViewById<LinearLayout>(R.id.ll_child_enrollment).left
            val y = findViewById<LinearLayout>(R.id.ll_child_enrollment).top
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x, y)
            // ViewPager clamps an index past its last page, so with two pages this lands on page
            // 1, while the tab styling below still marks the third tab as selected.
            findViewById<ViewPager>(R.id.main_viewpager_hr).currentItem = 2
            findViewById<ImageView>(R.id.iv_time_off).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<TextView>(R.id.tv_time_off).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<View>(R.id.view_time_off_selected).visibility = View.GONE
            findViewById<View>(R.id.view_time_off_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_doc_request).setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<TextView>(R.id.tv_doc_request).setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            findViewById<View>(R.id.view_doc_request_selected).visibility = View.GONE
            findViewById<View>(R.id.view_doc_request_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_child_enrollment).setColorFilter(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            findViewById<TextView>(R.id.tv_child_enrollment).setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            findViewById<View>(R.id.view_child_enrollment_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_child_enrollment_not_selected).visibility = View.GONE
        }
    }

    /**
     * Each menu item opens its screen with a "screen" index in the extras and closes this one. The
     * settings item opens the same screen as home, with 3 for its settings drawer.
     */
    private fun onBottomMenuClick() {
        // Calling finish after startActivity takes this screen off the back stack, and
        // overridePendingTransition right after sets the fade used for the switch.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 0)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // The screen extra follows the item order in the bottom menu: 0 for home, 1 for services,
        // 2 for notifications, 3 for settings.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 3)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
    }

    /**
     * Unregistering a callback that is not registered throws, so the null check together with
     * clearing the field means each instance is unregistered at most once.
     */
    override fun onDestroy() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Mirrors the back arrow: a page other than 0 goes back to page 0, and only page 0 closes the
     * screen.
     */
    override fun onBackPressed() {
        if (findViewById<ViewPager>(R.id.main_viewpager_hr).currentItem != 0) {
            findViewById<ViewPager>(R.id.main_viewpager_hr).setCurrentItem(0, true)
        } else {
            finish()
        }
    }

    /**
     * Posts the signed-in user's id to APIURLS.GetManager; a reply with StatusCode 200 and a
     * result marks the user as a manager and stores the manager e-mail. Failures change no stored
     * values.
     */
    fun fetchUserManager() {
        try {
            // The spinner and its background overlay are shown here and hidden in both the success
            // and error listeners.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val getManager = APIURLS.GetManager
            val stringReq1: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, getManager, null, Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    // The string check runs first so JSONObject.get does not throw when the key is
                    // missing. For example, a reply of {"StatusCode":200,"result":{...}} passes,
                    // while {"StatusCode":404} or a reply without the field leaves everything
                    // unchanged.
                    if (response != null && response.toString().contains("StatusCode") && JSONObject(response.toString()).get("StatusCode") == 200) {
                        val base = Gson().fromJson(response.toString(), GetManagerModel.Base::class.java)
                        // Any non-null result marks the user as a manager, both in memory and in
                        // preferences; the e-mail is stored only when present, and earlier stored
                        // values are never cleared on other replies.
                        if (base?.result != null) {
                            if (base.result?.d?.email != null) {
                                Prefs.StoreStringPref(sharedPreferences, Prefs.userManagerEmailSS, base.result?.d?.email)
                            }
                            ConstantValues.isManagerSS = true
                            Prefs.StoreBooleanPref(sharedPreferences, Prefs.isManagerSS, true)
                        }
                    }
                }, Response.ErrorListener {
                    // An error only hides the overlay; with zero retries set below, one failed
                    // attempt ends the lookup.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }) {
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        var xApiKey = ""
                        var email = ""
                        var token = ""
                        val am = AccountManager.get(applicationContext)
                        // Values are read in order; the first missing one leaves it and the rest empty
                        try {
                            // Index 0 takes the first account of the app's type; with no such
                            // account, the index throws and is caught, leaving all three values
                            // empty.
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            token = am.getUserData(account, ConstantValues.sfToken)!!
                            xApiKey = am.getUserData(account, ConstantValues.xapiKey)!!
                            email = am.getUserData(account, ConstantValues.EAMIL)!!
                        } catch (e: Exception) {
                        }
                        // Missing account data is sent as empty header values rather than leaving
                        // the headers out.
                        params[ConstantValues.Email] = email
                        params["X-AppApiKey"] = xApiKey.toString()
                        params["Token"] = token.toString()
                        return params
                    }

                    @Throws(AuthFailureError::class)
                    override fun getBody(): ByteArray {
                        // The body is a JSON object with one field, UserId.
                        val jsonBody = JSONObject()
                        try {
                            val am = AccountManager.get(applicationContext)
                            var employeeId: String = ""
                            try {
                                // A missing account or user id leaves employeeId as an empty
                                // string.
                                employeeId = am.getUserData(am.getAccountsByType("com.obridex.sam")[0],
                                        ConstantValues.userId)!!
                            } catch (e: Exception) {
                            }
                            try {
                                employeeId = ConstantFunctions.removeLeadingZeros(employeeId)
                                jsonBody.put("UserId", employeeId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // The body is encoded as UTF-8; JsonObjectRequest sends it as
                        // application/json with charset utf-8.
                        val requestBody = jsonBody.toString()
                        return requestBody.toByteArray(Charsets.UTF_8)
                    }

                }
            // 100000 ms is a 100-second timeout for a single attempt; 0 retries means the backoff
            // multiplier never comes into play.
            stringReq1.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // Volley delivers both listeners on the main thread, which is why they change views
            // directly.
            AppSingleton.getInstance(this)?.addToRequestQueue(stringReq1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Opens the QR profile on top without finishing this screen, so Back returns here.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

}
