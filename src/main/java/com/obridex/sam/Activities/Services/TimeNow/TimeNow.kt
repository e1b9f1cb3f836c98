/*
 * Shows a three-page attendance screen: a ViewPager with a scrolling tab strip, a bottom menu that
 * leads back to HomeScreen, and the user's profile image. onCreate picks a themed layout, wires
 * the click handlers, registers a network-loss callback and starts fetchUserMananger. That POST
 * request is the only path that builds the pager. Only a 200 reply stores the manager email and
 * flag in preferences and ConstantValues, creates the fragments and picks a starting page from
 * notification extras. Tab taps and page swipes restyle the same set of tab views, back navigation
 * returns to page 0 before closing, and onDestroy releases the callback registered in onCreate.
 */
package com.obridex.sam.Activities.Services.TimeNow

import android.accounts.AccountManager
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

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.HomeScreen
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrectionFragment
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragment
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragment
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.TimeNow.Approval.GetApproverModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.Transformations.ZoomOutPageTransformer
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_time_now.*

import org.json.JSONException
import org.json.JSONObject

/**
 * setupViewPager fixes the page order as 0 missing PiPo, 1 attendance correction and 2 attendance
 * summary. The tab handlers for those three tabs, onPageSelected and the notification routing all
 * rely on that order.
 */
class TimeNow : AppCompatActivity() {

    /**
     * Assigned near the start of onCreate, before the avatar lookup and before fetchUserMananger's
     * listener reads it. Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Holds the exact callback object registered in onCreate so onDestroy can unregister it; it is
     * null before registration and after teardown.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, while tablets keep the orientation the system chooses.
        if (!ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }


        // The same private preference file holds the theme flag, the encoded profile image and the
        // manager values stored by fetchUserMananger.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        // The theme flag chooses between two layouts, and both must declare the same view ids
        // because the synthetic properties used below resolve against whichever layout is set.
        // setDefaultNightMode applies to the whole app, not only to this screen.
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)){
            setContentView(R.layout.activity_time_now_dark)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }else{
            setContentView(R.layout.activity_time_now)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // statusBarColor and navigationBarColor only take effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and a translucent status bar would override the
        // solid colour, so that flag is cleared.
        var window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.home_dark)
        window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.home_dark)

        // These calls come after setContentView because each one reads synthetic view properties.
        // fetchUserMananger starts the network request, and the pager has no adapter until that
        // request succeeds.
        fetchUserMananger()
        onBackArrowClick()
        MissingPiPoClick()
        AttendanceCorrectionClick()
        AttendanceSummaryClick()
        onBottomMenuClick()

        // This check runs once at creation; later network losses are reported by the callback
        // registered next.
        if(!ConstantFunctions.isConnectedToInternet(this)) {
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found",this)
        }

        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            // Regaining a network does nothing, so an earlier dialog stays up and the approver
            // request is not sent again.
            override fun onAvailable(network: Network) {
            }

            // ConnectivityManager delivers callbacks on a background thread, so the dialog is
            // posted to the UI thread. Each lost network shows another dialog.
            override fun onLost(network: Network) {
                runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found",this@TimeNow) }

            }
        }.also { networkCallback = it })

        // The image is stored as a Base64 string; an empty value falls back to the default_person
        // drawable, as does a missing one in the else branch.
        val profileImage: String?
        profileImage = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        val decodedString: ByteArray = Base64.decode(profileImage, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a recognisable image, and
        // setImageBitmap with null leaves the view without a bitmap.
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        if (profileImage != null){

            iv_person.setImageBitmap(decodedByte)
            if (profileImage.isEmpty()) {
                iv_person.setImageResource(R.drawable.default_person)
            }else{
                iv_person.setImageBitmap(decodedByte)
            }
        }else{
            iv_person.setImageResource(R.drawable.default_person)
        }

        // When ConstantValues.canTakeScreenshot is true the window gets FLAG_SECURE, which keeps
        // its content out of screenshots and non-secure displays.
        if(ConstantValues.canTakeScreenshot) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }



    /**
     * The toolbar arrow follows the same rule as onBackPressed: from page 1 or 2 it animates to
     * page 0, and it closes the screen only from page 0.
     */
    private fun onBackArrowClick() {

        time_now_iv_back_arrow.setOnClickListener {

            if (main_viewpager_time_now.currentItem != 0) {
                main_viewpager_time_now.setCurrentItem(0, true)
            } else {
                finish()
            }

        }
    }

    /**
     * Called only from the successful approver response, so the fragments are created after the
     * manager flag and email have been stored. The order of addFragment calls fixes the page
     * indices that every tab styler and the notification routing use.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        try {
            val adapter = ViewPagerAdapterForFragments(supportFragmentManager)
            adapter.addFragment(MissingPiPoFragment(), "00")
            adapter.addFragment(AttendanceCorrectionFragment(), "01")
            adapter.addFragment(AttendanceSummaryFragment(), "02")

            viewPager.adapter = adapter
            // A limit of 10 is larger than the three pages, so ViewPager keeps every fragment
            // alive and none is destroyed as the user moves between tabs.
            viewPager.offscreenPageLimit = 10
            // Swipes reach the tab strip only through this listener; the two scroll callbacks are
            // left empty.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Restyles the strip so the selected tab's icon and label turn white and its
                // selected indicator shows, while the other three tabs, approval included, turn
                // greyed_out with their not-selected indicators. Positions outside 0 to 2 change
                // nothing. For example, swiping to page 1 whitens the correction tab and scrolls
                // the strip to that tab's left edge.
                override fun onPageSelected(position: Int) {
                    when(position) {
                        0->{
                            iv_missing_pipo.setColorFilter(ContextCompat.getColor(applicationContext ,R.color.whiteColor))
                            tv_missing_pipo.setTextColor(ContextCompat.getColor(applicationContext ,R.color.whiteColor))
                            view_missing_pipo_selected.visibility = View.VISIBLE
                            view_missing_pipo_not_selected.visibility = View.GONE

                            iv_attendance_correction.setColorFilter(ContextCompat.getColor(applicationContext,R.color.greyed_out))
                            tv_attendance_correction.setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
                            view_attendance_correction_selected.visibility = View.GONE
                            view_attendance_correction_not_selected.visibility = View.VISIBLE

                            iv_attendance_summary.setColorFilter(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
                            tv_attendance_summary.setTextColor(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
                            view_attendance_summary_selected.visibility = View.GONE
                            view_attendance_summary_not_selected.visibility = View.VISIBLE

                            iv_approval.setColorFilter(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
                            tv_approval.setTextColor(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
                            view_approval_selected.visibility = View.GONE
                            view_approval_not_selected.visibility = View.VISIBLE

                            // Scrolling hsv to the tab's left and top offsets brings the tab to
                            // the strip's leading edge, as far as the scroll range allows.
                            val x: Int = ll_missing_pipo.left
                            val y: Int = ll_missing_pipo.top
                            hsv.scrollTo(x, y)
                        }
                        1->{
                            iv_attendance_correction.setColorFilter(ContextCompat.getColor(applicationContext , R.color.whiteColor))
                            tv_attendance_correction.setTextColor(ContextCompat.getColor(applicationContext , R.color.whiteColor))
                            view_attendance_correction_selected.visibility = View.VISIBLE
                            view_attendance_correction_not_selected.visibility = View.GONE


                            iv_missing_pipo.setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                            tv_missing_pipo.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                            view_missing_pipo_selected.visibility = View.GONE
                            view_missing_pipo_not_selected.visibility = View.VISIBLE


                            iv_attendance_summary.setColorFilter(ContextCompat.getColor(applicationContext , R.color.greyed_out))
                            tv_attendance_summary.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
                            view_attendance_summary_selected.visibility = View.GONE
                            view_attendance_summary_not_selected.visibility = View.VISIBLE

                            iv_approval.setColorFilter(ContextCompat.getColor(applicationContext , R.color.greyed_out))
                            tv_approval.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
                            view_approval_selected.visibility = View.GONE
                            view_approval_not_selected.visibility = View.VISIBLE

                            val x: Int = ll_attendance_correction.left
                            val y: Int = ll_attendance_correction.top
                            hsv.scrollTo(x, y)
                        }
                        2->{
                            iv_attendance_summary.setColorFilter(ContextCompat.getColor(applicationContext , R.color.whiteColor))
                            tv_attendance_summary.setTextColor(ContextCompat.getColor(applicationContext , R.color.whiteColor))
                            view_attendance_summary_selected.visibility = View.VISIBLE
                            view_attendance_summary_not_selected.visibility = View.GONE


                            iv_missing_pipo.setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                            tv_missing_pipo.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
                            view_missing_pipo_selected.visibility = View.GONE
                            view_missing_pipo_not_selected.visibility = View.VISIBLE

                            iv_attendance_correction.setColorFilter(ContextCompat.getColor(applicationContext , R.color.greyed_out))
                            tv_attendance_correction.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
                            view_attendance_correction_selected.visibility = View.GONE
                            view_attendance_correction_not_selected.visibility = View.VISIBLE

                            iv_approval.setColorFilter(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
                            tv_approval.setTextColor(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
                            view_approval_selected.visibility = View.GONE
                            view_approval_not_selected.visibility = View.VISIBLE

                            val x: Int = ll_attendance_summary.left
                            val y: Int = ll_attendance_summary.top
                            hsv.scrollTo(x, y)
                        }
                    }
                }

            })
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Tap handler for page 0: it scrolls the strip to the tab, switches the pager and applies the
     * same styling as onPageSelected(0). If the page actually changes, onPageSelected runs as well
     * and repeats that styling with the same result.
     */
    private fun MissingPiPoClick() {

        ll_missing_pipo.setOnClickListener {

            val x: Int = ll_missing_pipo.left
            val y: Int = ll_missing_pipo.top
            hsv.scrollTo(x, y)

            main_viewpager_time_now.setCurrentItem(0)
            iv_missing_pipo.setColorFilter(ContextCompat.getColor(applicationContext ,R.color.whiteColor))
            tv_missing_pipo.setTextColor(ContextCompat.getColor(applicationContext ,R.color.whiteColor))
            view_missing_pipo_selected.visibility = View.VISIBLE
            view_missing_pipo_not_selected.visibility = View.GONE

            iv_attendance_correction.setColorFilter(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            tv_attendance_correction.setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            view_attendance_correction_selected.visibility = View.GONE
            view_attendance_correction_not_selected.visibility = View.VISIBLE

            iv_attendance_summary.setColorFilter(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
            tv_attendance_summary.setTextColor(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
            view_attendance_summary_selected.visibility = View.GONE
            view_attendance_summary_not_selected.visibility = View.VISIBLE

            iv_approval.setColorFilter(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
            tv_approval.setTextColor(ContextCompat.getColor(applicationContext ,R.color.greyed_out))
            view_approval_selected.visibility = View.GONE
            view_approval_not_selected.visibility = View.VISIBLE

        }
    }

    /**
     * Tap handler for page 1, following the same pattern as MissingPiPoClick with the correction
     * tab whitened and the other three greyed.
     */
    private fun AttendanceCorrectionClick() {
        ll_attendance_correction.setOnClickListener {

            val x: Int = ll_attendance_correction.left
            val y: Int = ll_attendance_correction.top
            hsv.scrollTo(x, y)

            main_viewpager_time_now.setCurrentItem(1)
            iv_missing_pipo.setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            tv_missing_pipo.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_missing_pipo_selected.visibility = View.GONE
            view_missing_pipo_not_selected.visibility = View.VISIBLE

            iv_attendance_correction.setColorFilter(ContextCompat.getColor(applicationContext,R.color.whiteColor))
            tv_attendance_correction.setTextColor(ContextCompat.getColor(applicationContext , R.color.whiteColor))
            view_attendance_correction_selected.visibility = View.VISIBLE
            view_attendance_correction_not_selected.visibility = View.GONE

            iv_attendance_summary.setColorFilter(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            tv_attendance_summary.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            view_attendance_summary_selected.visibility = View.GONE
            view_attendance_summary_not_selected.visibility = View.VISIBLE

            iv_approval.setColorFilter(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            tv_approval.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            view_approval_selected.visibility = View.GONE
            view_approval_not_selected.visibility = View.VISIBLE
        }
    }

    /**
     * Tap handler for page 2, following the same pattern with the summary tab whitened.
     */
    private fun AttendanceSummaryClick() {

        ll_attendance_summary.setOnClickListener {

            val x: Int = ll_attendance_summary.left
            val y: Int = ll_attendance_summary.top
            hsv.scrollTo(x, y)

            main_viewpager_time_now.setCurrentItem(2)

            iv_missing_pipo.setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            tv_missing_pipo.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_missing_pipo_selected.visibility = View.GONE
            view_missing_pipo_not_selected.visibility = View.VISIBLE

            iv_attendance_correction.setColorFilter(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            tv_attendance_correction.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            view_attendance_correction_selected.visibility = View.GONE
            view_attendance_correction_not_selected.visibility = View.VISIBLE

            iv_attendance_summary.setColorFilter(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            tv_attendance_summary.setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            view_attendance_summary_selected.visibility = View.VISIBLE
            view_attendance_summary_not_selected.visibility = View.GONE

            iv_approval.setColorFilter(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            tv_approval.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            view_approval_selected.visibility = View.GONE
            view_approval_not_selected.visibility = View.VISIBLE

        }

    }

    /**
     * Whitens the approval tab, greys the other three, scrolls the strip to the summary tab's
     * offsets and requests pager item 3.
     */
    private fun ApprovalClick() {

        ll_approval.setOnClickListener {

            val x: Int = ll_attendance_summary.left
            val y: Int = ll_attendance_summary.top
            hsv.scrollTo(x, y)

            main_viewpager_time_now.setCurrentItem(3)

            iv_missing_pipo.setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            tv_missing_pipo.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_missing_pipo_selected.visibility = View.GONE
            view_missing_pipo_not_selected.visibility = View.VISIBLE

            iv_attendance_correction.setColorFilter(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            tv_attendance_correction.setTextColor(ContextCompat.getColor(applicationContext , R.color.greyed_out))
            view_attendance_correction_selected.visibility = View.GONE
            view_attendance_correction_not_selected.visibility = View.VISIBLE

            iv_attendance_summary.setColorFilter(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            tv_attendance_summary.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_attendance_summary_selected.visibility = View.GONE
            view_attendance_summary_not_selected.visibility = View.VISIBLE

            iv_approval.setColorFilter(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            tv_approval.setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            view_approval_selected.visibility = View.VISIBLE
            view_approval_not_selected.visibility = View.GONE

        }

    }

    /**
     * Each menu item goes back to HomeScreen. The "screen" extra tells HomeScreen which of its own
     * tabs to show, or 3 to open its Settings.
     */
    private fun onBottomMenuClick(){

        rl_menu_home.setOnClickListener {
            val intent = Intent(this, HomeScreen::class.java)
            // The same flags go on every menu intent so that activities above HomeScreen are
            // cleared. finish also removes this screen, so back from HomeScreen does not return
            // here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 0)
            startActivity(intent)
            finish()
            // Called after startActivity and finish so the fade pair replaces the default
            // transition for this switch.
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        rl_menu_services.setOnClickListener {
            val intent = Intent(this, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)

        }

        rl_menu_notifications.setOnClickListener {
            val intent = Intent(this, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        rl_menu_settings.setOnClickListener {
            val intent = Intent(this, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 3)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
    }


    /**
     * Unregisters before super.onDestroy so the callback, which captures this activity, no longer
     * shows dialogs on it after teardown. Clearing the field makes a second pass a no-op.
     */
    override fun onDestroy() {
        networkCallback?.let { (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Hardware back follows the same rule as the toolbar arrow: it returns to page 0 first and
     * finishes only from there.
     */
    override fun onBackPressed() {
        if (main_viewpager_time_now.currentItem != 0) {
            main_viewpager_time_now.setCurrentItem(0, true)
        } else {
            finish()
        }
    }


    /**
     * Posts the account's email and token to APIURLS.GetApprover while the spinner and background
     * overlay cover the screen, and both listeners hide them again. A 200 reply with a result
     * stores the manager values and builds the pager. Any other reply or a network error leaves
     * the pager empty.
     */
    fun fetchUserMananger() {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url: String = APIURLS.GetApprover

            // The null body argument is replaced by the getBody override below, and getHeaders
            // supplies only the API key header.
            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, url, null, Response.Listener<JSONObject?> { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // The text check skips replies with no StatusCode key before the object is
                    // parsed again.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        jsonObject.get("ErrorMessage")
                        // get returns the parsed number boxed, so == compares it by value with
                        // 200; a StatusCode sent as the string "200" would not match.
                        if (jsonObject.get("StatusCode") == 200) {

                            // Gson maps the whole reply onto GetApproverModel.Base. A missing
                            // result object skips all storing and leaves the pager unbuilt.
                            val getApproverModel = Gson().fromJson(response.toString(), GetApproverModel.Base::class.java)

                            if (getApproverModel.result != null) {
                                // A null email leaves any previously stored userManagerEmail
                                // unchanged.
                                if(getApproverModel.result?.email != null) {
                                    Prefs.StoreStringPref(
                                        sharedPreferences,
                                        Prefs.userManagerEmail,
                                        getApproverModel.result!!.email
                                    )
                                }
                                // ismanager must equal the exact string "true". A missing field or
                                // any other value, such as "True", stores false. The flag goes
                                // both to ConstantValues for in-memory reads and to preferences.
                                ConstantValues.isManagerTN = getApproverModel.result?.ismanager == "true"
                                Prefs.StoreBooleanPref(sharedPreferences,Prefs.isManagerTN,ConstantValues.isManagerTN)

                                main_viewpager_time_now.setCurrentItem(0)
                                setupViewPager(main_viewpager_time_now)
                                // Passing true reverses the drawing order of pages while
                                // ZoomOutPageTransformer animates them during swipes.
                                main_viewpager_time_now.setPageTransformer(true, ZoomOutPageTransformer())

                                // Notification launches pass fromNF and type, and without fromNF
                                // the pager stays on page 0. The five type values in the when
                                // block select page 0, the two attendance correction types select
                                // page 1, and any other type stays on page 0.
                                val  intent = intent;
                                val fromNFM =  intent.getBooleanExtra("fromNF", false)
                                if(fromNFM) {
                                    val type = intent.getStringExtra("type")
                                    when (type) {
                                        "pi po approve reject" -> {
                                            main_viewpager_time_now.setCurrentItem(0)
                                        }
                                        "MPIA" -> {
                                            main_viewpager_time_now.setCurrentItem(0)
                                        }
                                        "MPIR" -> {
                                            main_viewpager_time_now.setCurrentItem(0)
                                        }
                                        "MPOA" -> {
                                            main_viewpager_time_now.setCurrentItem(0)
                                        }
                                        "MPOR" -> {
                                            main_viewpager_time_now.setCurrentItem(0)
                                        }
                                    }
                                    if(type == "Attendance Correction approve reject" || type == "Attendance Correction") {
                                        main_viewpager_time_now.setCurrentItem(1)
                                    }

                                }
                            }

                        }
                    }
                }, Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    // A failed request only hides the overlay: nothing is retried, shown or
                    // stored, and the pager stays empty.
                    rl_bg.visibility = View.GONE
                }) {
                    // Builds a body with email and tocken from the first account of type
                    // com.obridex.sam. With no such account the index throws and both fields stay
                    // empty. Missing token data throws on assignment to the non-null String, which
                    // also leaves email empty, while a missing email alone leaves only email
                    // empty. toByteArray encodes as UTF-8.
                    override fun getBody(): ByteArray {
                        var msToken = ""
                        var email = ""
                        val jsonBody = JSONObject()
                        try {
                            val mAppAuthHelperSingleton =
                                applicationContext
                            val am = AccountManager.get(mAppAuthHelperSingleton)
                            try {
                                val account = am.getAccountsByType("com.obridex.sam")[0]
                                msToken = am.getUserData(account, ConstantValues.msToken)
                                try {
                                    email = am.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: java.lang.Exception) {
                                }
                            } catch (ex: java.lang.Exception) {
                            }
                            try {
                                jsonBody.put("email", email)
                                jsonBody.put("tocken", msToken)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val requestBody: String = jsonBody.toString()
                        return requestBody.toByteArray()
                    }

                    // The API key is read from the same first account. If the account or the key
                    // is missing, the header is still sent, with an empty value.
                    override fun getHeaders(): Map<String, String> {
                        var xapiKey = ""
                        val params: MutableMap<String, String> = HashMap()
                        val mAppAuthHelperSingleton =
                            applicationContext
                        val am = AccountManager.get(mAppAuthHelperSingleton)
                        try {
                            xapiKey = am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
                        } catch (ex: java.lang.Exception) {
                        }

                        params["X-AppApiKey"] = xapiKey.toString()
                        return params
                    }
                }
            // A timeout of 100000 ms allows one attempt of up to 100 seconds. With zero retries
            // the backoff multiplier of 1 never applies.
            val req: RetryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            jsonObjectRequest.retryPolicy = req
            // If getInstance returns null, the ?. call skips queuing, and the spinner and overlay
            // shown above stay visible.
            AppSingleton.getInstance(this@TimeNow)
                ?.addToRequestQueue(jsonObjectRequest)

        } catch (exception: java.lang.Exception) {
            // Only exceptions thrown while building or queuing the request land here. Failures
            // inside the listeners happen later on the main thread and are not caught by this
            // block.
            exception.printStackTrace()
        }
    }
}
