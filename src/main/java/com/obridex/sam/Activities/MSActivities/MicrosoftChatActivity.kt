/*
 * Shows a pager of four fragments under a row of five tab buttons, and keeps the tab highlight and
 * header title in step with the visible page. The screen also wires a bottom menu, a back arrow, a
 * QR shortcut and a drawer opener. onCreate does all setup once, in this order: theme and
 * background from stored preferences, window bar colours, then the pager with its page listener,
 * then the click handlers. After that it sends a profile photo request and registers a
 * network-loss watcher. The photo request and its headers read the user id, token, key and email
 * from the first account of type "com.obridex.sam"; the returned Base64 photo is cached in shared
 * preferences and shown in iv_person. Tab clicks move the pager and paint the tabs themselves,
 * while the page listener repaints them on every page change and, on the email page, launches an
 * external app or its store page. The network callback registered in onCreate is unregistered in
 * onDestroy, so the two must stay paired.
 */
package com.obridex.sam.Activities.MSActivities

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.MSChat.Calendar
import com.obridex.sam.Fragments.MSChat.Chats
import com.obridex.sam.Fragments.MSChat.Emails
import com.obridex.sam.Fragments.MSChat.Teams
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Profile.GetUserPhotoModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import kotlinx.android.synthetic.main.activity_microsoft_chat.*

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

/**
 * Uses sharedPreferences and drawerLayout without declaring them in this class; both are used only
 * after setContentView in onCreate has run.
 */
class MicrosoftChatActivity : BaseActivityForDrawer() {
    /**
     * False until onCreate reads the stored theme flag. When true, onCreate picks night mode and
     * the dark background drawables.
     */
    var themDark = false
    /**
     * Cached result of ConstantFunctions.isTablet. When true, onCreate leaves the orientation free
     * and picks the tablet background drawables.
     */
    var isTablet = false
    /**
     * Kept so that onDestroy can unregister the exact object that was registered. It is null
     * before onCreate registers it and again after onDestroy clears it.
     */
    private var networkCallback: NetworkCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preferences must be loaded before themDark is read on the next line. MODE_PRIVATE
        // keeps the file readable only by this app's user id.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences!!, Prefs.themDark)
        isTablet = ConstantFunctions.isTablet(this)
        // The layout must be inflated before any synthetic view such as main_layout or
        // chat_screen_pager is touched. Those views cannot be resolved until it has been set.
        setContentView(R.layout.activity_microsoft_chat)
        // Phones are locked to portrait, while tablets keep whatever orientation the system
        // chooses.
        if (!ConstantFunctions.isTablet(this)) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // AppCompatDelegate.setDefaultNightMode applies app-wide, not just to this screen, so it
        // also sets the theme for activities created later. The background is then one of four
        // drawables, for example dark theme on a tablet gives homepage_bg_dark_tablet and light
        // theme on a phone gives ic_homepage_bg.
        if (themDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            if (isTablet) {
                main_layout.background =
                    ContextCompat.getDrawable(this, R.drawable.homepage_bg_dark_tablet)
            } else {
                main_layout.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_bg_dark_bg)
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            if (isTablet) {
                main_layout.background =
                    ContextCompat.getDrawable(this, R.drawable.homepage_bg_lite_tablet)
            } else {
                main_layout.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_homepage_bg)
            }
        }
        val window = window
        // statusBarColor and navigationBarColor only take effect when the window draws its own
        // system bar backgrounds and the translucent status flag is cleared, so these two flags
        // come first. Both bars get the same home_dark_top_bottom colour in either theme.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.home_dark_top_bottom)
        window.navigationBarColor  = ContextCompat.getColor(applicationContext, R.color.home_dark_top_bottom)
        // Index 0 is the Chats fragment, the first one setupViewPager adds. The pager has no
        // adapter yet at this point.
        chat_screen_pager.currentItem = 0
        // setupViewPager attaches the adapter and the page listener. The transformer call passes
        // reverseDrawingOrder = true, so ViewPager draws pages from last to first while
        // CubeInScalingAnimation transforms them.
        setupViewPager(chat_screen_pager)
        chat_screen_pager.setPageTransformer(true, CubeInScalingAnimation())
        // Each of these calls only registers click listeners; nothing changes on screen until the
        // user taps.
        chatClick()
        teamsClick()
        emailsClick()
        filesClick()
        calendarClick()
        onBottomMenuClick()
        onQRLogoClick()
        // The user id is taken from the first account of type "com.obridex.sam". With no such
        // account the index throws, the catch swallows it, and userId stays empty.
        val accManager = AccountManager.get(this)
        var userId = ""
        try {
            userId = accManager.getUserData(
                accManager.getAccountsByType("com.obridex.sam")[0],
                ConstantValues.userId
            )
        } catch (e: Exception) {

        }
        val id = ConstantFunctions.removeLeadingZeros(userId)
        // The request is queued even when no account was found, carrying whatever
        // removeLeadingZeros returns for the empty id.
        fetchingProfilePhotoData(id)
        // Finishing pops this screen and returns to the activity beneath it in the back stack.
        chat_screen_iv_back_arrow.setOnClickListener {
            finish()
        }
        // Checks connectivity only once, at creation: when online nothing happens, and when
        // offline an error dialog opens. Losing the connection later is handled by the callback
        // registered below.
        if (ConstantFunctions.isConnectedToInternet(this)) {
        } else {
            ConstantFunctions.showLoginErrorDialog(
                "No Internet Connection Found",
                this
            )
        }
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = object : NetworkCallback() {
            // Left empty, so getting a connection back neither dismisses a shown dialog nor
            // retries the photo request.
            override fun onAvailable(network: Network) {
            }

            override fun onLost(network: Network) {
                // ConnectivityManager delivers callbacks on a background thread, so the dialog is
                // posted to the UI thread. Each loss of the default network opens another dialog.
                runOnUiThread {
                    ConstantFunctions.showLoginErrorDialog(
                        "No Internet Connection Found",
                        this@MicrosoftChatActivity
                    )
                }
            }
        }
        // Tracks only the system default network, so onLost fires when that network goes away.
        // This call needs the ACCESS_NETWORK_STATE permission.
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        // Whenever ConstantValues.canTakeScreenshot is true, the window gets FLAG_SECURE, which
        // blocks screenshots and screen recording of this window.
        if (ConstantValues.canTakeScreenshot) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Tapping the chat tab jumps to page 0 and paints every tab directly. Setting the page the
     * pager already shows does not fire onPageSelected, so without this painting a tap on the
     * current tab would change nothing. The styling must match the listener's case 0: the active
     * tab gets a white icon tint and label, its selected bar shown and its not-selected bar gone,
     * and every other tab gets the reverse in greyed_out. Unlike the listener, the click does not
     * set the header title.
     */
    private fun chatClick() {
        ll_chat_frag.setOnClickListener {
            chat_screen_pager.currentItem = 0
            iv_chat_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            tv_chat_frag.setTextColor(ContextCompat.getColor(applicationContext, R.color.whiteColor))
            view_chat_frag_selected.visibility = View.VISIBLE
            view_chat_frag_not_selected.visibility = View.GONE
            iv_teams_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_teams_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_teams_frag_selected.visibility = View.GONE
            view_teams_frag_not_selected.visibility = View.VISIBLE
            iv_emails_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_emails_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_emails_frag_selected.visibility = View.GONE
            view_emails_frag_not_selected.visibility = View.VISIBLE
            iv_files_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_files_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_files_frag_selected.visibility = View.GONE
            view_files_frag_not_selected.visibility = View.VISIBLE
            iv_calendar_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_calendar_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_calendar_frag_selected.visibility = View.GONE
            view_calendar_frag_not_selected.visibility = View.VISIBLE
        }
    }

    /**
     * Jumps to page 1, the Teams fragment, and paints the teams tab as active and the other four
     * as inactive, matching the listener's case 1.
     */
    private fun teamsClick() {
        ll_teams_frag.setOnClickListener {
            chat_screen_pager.currentItem = 1
            iv_chat_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_chat_frag.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_chat_frag_selected.visibility = View.GONE
            view_chat_frag_not_selected.visibility = View.VISIBLE
            iv_teams_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            tv_teams_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            view_teams_frag_selected.visibility = View.VISIBLE
            view_teams_frag_not_selected.visibility = View.GONE
            iv_emails_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_emails_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_emails_frag_selected.visibility = View.GONE
            view_emails_frag_not_selected.visibility = View.VISIBLE
            iv_files_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_files_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_files_frag_selected.visibility = View.GONE
            view_files_frag_not_selected.visibility = View.VISIBLE
            iv_calendar_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_calendar_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_calendar_frag_selected.visibility = View.GONE
            view_calendar_frag_not_selected.visibility = View.VISIBLE
        }
    }

    /**
     * Jumps to page 2, the Emails fragment, and paints the emails tab active. If the pager
     * actually changes page, the listener's case 2 also runs and launches the external app.
     */
    private fun emailsClick() {
        ll_emails_frag.setOnClickListener {
            chat_screen_pager.currentItem = 2
            iv_chat_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_chat_frag.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_chat_frag_selected.visibility = View.GONE
            view_chat_frag_not_selected.visibility = View.VISIBLE
            iv_teams_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_teams_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_teams_frag_selected.visibility = View.GONE
            view_teams_frag_not_selected.visibility = View.VISIBLE
            iv_emails_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            tv_emails_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            view_emails_frag_selected.visibility = View.VISIBLE
            view_emails_frag_not_selected.visibility = View.GONE
            iv_files_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_files_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_files_frag_selected.visibility = View.GONE
            view_files_frag_not_selected.visibility = View.VISIBLE
            iv_calendar_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_calendar_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_calendar_frag_selected.visibility = View.GONE
            view_calendar_frag_not_selected.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the pager to index 3, which setupViewPager fills with the Calendar fragment. The tab
     * row is then painted with the files tab as active.
     */
    private fun filesClick() {
        ll_files_frag.setOnClickListener {
            chat_screen_pager.currentItem = 3
            iv_chat_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_chat_frag.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_chat_frag_selected.visibility = View.GONE
            view_chat_frag_not_selected.visibility = View.VISIBLE
            iv_teams_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_teams_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_teams_frag_selected.visibility = View.GONE
            view_teams_frag_not_selected.visibility = View.VISIBLE
            iv_emails_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_emails_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_emails_frag_selected.visibility = View.GONE
            view_emails_frag_not_selected.visibility = View.VISIBLE
            iv_files_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            tv_files_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            view_files_frag_selected.visibility = View.VISIBLE
            view_files_frag_not_selected.visibility = View.GONE
            iv_calendar_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_calendar_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_calendar_frag_selected.visibility = View.GONE
            view_calendar_frag_not_selected.visibility = View.VISIBLE
        }
    }

    /**
     * Index 4 is past the last of the four pages (0 to 3). ViewPager clamps it to 3, the Calendar
     * page, and this handler paints the calendar tab as active.
     */
    private fun calendarClick() {
        ll_calendar_frag.setOnClickListener {
            chat_screen_pager.currentItem = 4
            iv_chat_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_chat_frag.setTextColor(ContextCompat.getColor(applicationContext, R.color.greyed_out))
            view_chat_frag_selected.visibility = View.GONE
            view_chat_frag_not_selected.visibility = View.VISIBLE
            iv_teams_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_teams_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_teams_frag_selected.visibility = View.GONE
            view_teams_frag_not_selected.visibility = View.VISIBLE
            iv_emails_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_emails_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_emails_frag_selected.visibility = View.GONE
            view_emails_frag_not_selected.visibility = View.VISIBLE
            iv_files_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            tv_files_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            view_files_frag_selected.visibility = View.GONE
            view_files_frag_not_selected.visibility = View.VISIBLE
            iv_calendar_frag.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            tv_calendar_frag.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            view_calendar_frag_selected.visibility = View.VISIBLE
            view_calendar_frag_not_selected.visibility = View.GONE
        }
    }

    /**
     * Pages are added in the order Chats 0, Teams 1, Emails 2, Calendar 3. The click handlers, the
     * listener's when branches and onActivityResult all depend on these indices, so reordering or
     * inserting a fragment means updating all of them.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapterForFragments(supportFragmentManager)
        adapter.addFragment(Chats(), "Chats")
        adapter.addFragment(Teams(), "Teams")
        adapter.addFragment(Emails(), "Emails")
        adapter.addFragment(Calendar(), "Calendar")
        viewPager.adapter = adapter
        // The listener runs for every page change, whether it comes from a swipe or from a
        // setCurrentItem call in a click handler. It is the only place that updates the header
        // title tv_chat_text.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Required by the interface but unused; only the final selection matters here.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each case highlights one tab and sets the title: 0 gives chat and "chats", 1 gives
            // teams, 2 gives emails, and 3 gives calendar. The when has no else branch, so any
            // other position leaves the tab row unchanged. The files tab is not highlighted by any
            // case.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        iv_chat_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        tv_chat_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        view_chat_frag_selected.visibility = View.VISIBLE
                        view_chat_frag_not_selected.visibility = View.GONE
                        iv_teams_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_teams_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_teams_frag_selected.visibility = View.GONE
                        view_teams_frag_not_selected.visibility = View.VISIBLE
                        iv_emails_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_emails_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_emails_frag_selected.visibility = View.GONE
                        view_emails_frag_not_selected.visibility = View.VISIBLE
                        iv_files_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_files_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_files_frag_selected.visibility = View.GONE
                        view_files_frag_not_selected.visibility = View.VISIBLE
                        iv_calendar_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_calendar_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_calendar_frag_selected.visibility = View.GONE
                        view_calendar_frag_not_selected.visibility = View.VISIBLE
                        // The header title follows the selected page, using the matching string
                        // resource.
                        tv_chat_text.text = getString(R.string.chats)
                    }
                    1 -> {
                        iv_chat_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_chat_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_chat_frag_selected.visibility = View.GONE
                        view_chat_frag_not_selected.visibility = View.VISIBLE
                        iv_teams_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        tv_teams_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        view_teams_frag_selected.visibility = View.VISIBLE
                        view_teams_frag_not_selected.visibility = View.GONE
                        iv_emails_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_emails_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_emails_frag_selected.visibility = View.GONE
                        view_emails_frag_not_selected.visibility = View.VISIBLE
                        iv_files_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_files_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_files_frag_selected.visibility = View.GONE
                        view_files_frag_not_selected.visibility = View.VISIBLE
                        iv_calendar_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_calendar_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_calendar_frag_selected.visibility = View.GONE
                        view_calendar_frag_not_selected.visibility = View.VISIBLE
                        tv_chat_text.text = getString(R.string.team)
                    }
                    2 -> {
                        iv_chat_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_chat_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_chat_frag_selected.visibility = View.GONE
                        view_chat_frag_not_selected.visibility = View.VISIBLE
                        iv_teams_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_teams_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_teams_frag_selected.visibility = View.GONE
                        view_teams_frag_not_selected.visibility = View.VISIBLE
                        iv_emails_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        tv_emails_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        view_emails_frag_selected.visibility = View.VISIBLE
                        view_emails_frag_not_selected.visibility = View.GONE
                        iv_files_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_files_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_files_frag_selected.visibility = View.GONE
                        view_files_frag_not_selected.visibility = View.VISIBLE
                        iv_calendar_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_calendar_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_calendar_frag_selected.visibility = View.GONE
                        view_calendar_frag_not_selected.visibility = View.VISIBLE
                        tv_chat_text.text = getString(R.string.emails)
                        // Launch Outlook if it is installed, otherwise open its Play Store page
                        var intent: Intent? = null
                        try {
                            // getPackageInfo with flags 0 throws NameNotFoundException when the
                            // package is absent, and isPackageInstalled turns that into false. The
                            // intent names both the package and an explicit activity class, so
                            // only that activity can receive it.
                            val manager: PackageManager = this@MicrosoftChatActivity.packageManager
                            if (isPackageInstalled("com.microsoft.office.outlook", manager)) {
                                intent = Intent()
                                intent.action = Intent.ACTION_MAIN
                                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                intent.setPackage("com.microsoft.office.outlook")
                                intent.component = ComponentName(
                                    "com.microsoft.office.outlook",
                                    "com.microsoft.office.outlook.MainActivity"
                                )
                            }
                        } catch (e: Exception) {
                            // Any other failure while building the launch intent also falls
                            // through to the store URL below.
                            intent = null
                        }
                        if (intent == null) {
                            // ACTION_VIEW on the store details URL for that package lets the
                            // system pick a store app or a browser. This path uses startActivity,
                            // so no result comes back and the pager stays on page 2.
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.microsoft.office.outlook")
                            startActivity(i)
                        } else {
                            // Request code 11 links to onActivityResult, which moves the pager
                            // back to page 0 when the user returns. That move fires
                            // onPageSelected(0), which repaints the tabs and title for chats.
                            startActivityForResult(intent, 11)
                        }


                    }
                    // Position 3 is the Calendar fragment and highlights the calendar tab. The
                    // files tab is left greyed here as well.
                    3 -> {
                        iv_chat_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_chat_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_chat_frag_selected.visibility = View.GONE
                        view_chat_frag_not_selected.visibility = View.VISIBLE
                        iv_teams_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_teams_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_teams_frag_selected.visibility = View.GONE
                        view_teams_frag_not_selected.visibility = View.VISIBLE
                        iv_emails_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_emails_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_emails_frag_selected.visibility = View.GONE
                        view_emails_frag_not_selected.visibility = View.VISIBLE
                        iv_files_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        tv_files_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.greyed_out
                            )
                        )
                        view_files_frag_selected.visibility = View.GONE
                        view_files_frag_not_selected.visibility = View.VISIBLE
                        iv_calendar_frag.setColorFilter(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        tv_calendar_frag.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.whiteColor
                            )
                        )
                        view_calendar_frag_selected.visibility = View.VISIBLE
                        view_calendar_frag_not_selected.visibility = View.GONE
                        tv_chat_text.text = getString(R.string.calendar)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * The first three entries each open another screen with a "screen" extra of 0, 1 or 2 and then
     * finish this one. The fourth entry only opens the drawer and keeps this screen.
     */
    private fun onBottomMenuClick() {
        rl_menu_home.setOnClickListener {
            val homePage = Intent(this, HomePageSingle::class.java)
            // CLEAR_TOP removes any activities above an existing instance of the target in the
            // task before it is delivered.
            homePage.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            homePage.putExtra("screen", 0)
            startActivity(homePage)
            // Finishing removes this screen from the back stack, so Back from the new screen does
            // not return here. overridePendingTransition after finish applies the fade pair to
            // this transition.
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_services.setOnClickListener {
            val megaMenu = Intent(this, InboxSingleScreen::class.java)
            megaMenu.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            megaMenu.putExtra("screen", 1)
            startActivity(megaMenu)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // Despite the view name, this entry opens Profile with screen extra 2.
        rl_menu_notifications.setOnClickListener {
            val notifications = Intent(this, Profile::class.java)
            notifications.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            notifications.putExtra("screen", 2)
            startActivity(notifications)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_settings.setOnClickListener {
            // Opens the drawer from the start edge, which is the left side in left-to-right
            // layouts.
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Both request codes 11 and 12 reset the pager to page 0, which fires onPageSelected(0). Only
     * code 11 is started from this screen, by the email page launch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11 || requestCode == 12) {
            chat_screen_pager.currentItem = 0
        }
    }

    /**
     * Returns true only when getPackageInfo finds the package. Only NameNotFoundException is
     * caught here; any other exception reaches the caller's try around it.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: NameNotFoundException) {
            false
        }
    }

    /**
     * Posts UserId to APIURLS.GetUserPhoto. On success it caches and shows the Base64 photo in
     * iv_person. Network errors go to an empty listener, so the current image stays.
     */
    private fun fetchingProfilePhotoData(
        userId: String
    ) {
        // This try only guards building and queuing the request. The listener bodies run later, on
        // the main thread, outside it.
        try {
            val url: String = APIURLS.GetUserPhoto
            val jsonObjReq: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, url, null,
                    Response.Listener { response ->
                        if (response.toString().contains("StatusCode")) {
                            // The response is parsed again from its string form so fields can be
                            // read by name.
                            val response1 = JSONObject(response.toString())
                            response1.get("ErrorMessage")
                            // The parsed value is compared to the Int 200 by equality. For
                            // example, "StatusCode":200 parses to an Integer and matches, while
                            // "StatusCode":"200" is a String and goes to the else branch.
                            if (response1.get("StatusCode") == 200) {
                                val gson = Gson()
                                // Gson maps the whole response onto GetUserPhotoModel.Base, and
                                // the photo is read from result.d.photo. When result is null,
                                // neither the cache nor the image changes.
                                val userPhotoModel: GetUserPhotoModel.Base? =
                                    gson.fromJson(response.toString(), GetUserPhotoModel.Base::class.java)
                                if (userPhotoModel?.result != null) {
                                    userPhotoModel?.result?.d?.photo?.let {
                                            // The cache is written only when the photo string is
                                            // non-null; a null photo leaves the earlier cached
                                            // value under Prefs.profileImage.
                                            Prefs.StoreStringPref(
                                                sharedPreferences,
                                                Prefs.profileImage, it
                                            )
                                    }
                                    // Base64.DEFAULT accepts standard padded input with line
                                    // breaks. Malformed input makes decode throw
                                    // IllegalArgumentException inside the listener.
                                    val decodedString: ByteArray = Base64.decode(
                                        userPhotoModel?.result?.d?.photo,
                                        Base64.DEFAULT
                                    )
                                    // decodeByteArray returns null when the bytes are not a
                                    // decodable image. setImageBitmap(null) then leaves iv_person
                                    // empty.
                                    val decodedByte = BitmapFactory.decodeByteArray(
                                        decodedString,
                                        0,
                                        decodedString.size
                                    )
                                    iv_person.setImageBitmap(decodedByte)
                                }
                            } else {
                                // Any StatusCode other than 200 replaces the photo with the
                                // bundled default_person drawable.
                                iv_person.setImageResource(R.drawable.default_person)
                            }
                        } else {
                            // A response without the text "StatusCode" is treated as an error, and
                            // its "Message" field is shown in the error dialog.
                            ConstantFunctions.showLoginErrorDialog(
                                JSONObject(response.toString()).get("Message").toString(),
                                this@MicrosoftChatActivity
                            )
                        }
                    }, Response.ErrorListener { }) {
                    // Volley calls this when it sends the request, so the body is built from the
                    // captured userId each time. For userId "123" the body is {"UserId":"123"},
                    // encoded as UTF-8 by Kotlin's toByteArray. JsonObjectRequest declares a JSON
                    // content type for it.
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()

                        try {
                            jsonBody.put("UserId", userId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val requestBody = jsonBody.toString()
                        return requestBody.toByteArray()
                    }


                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headerz: MutableMap<String, String> = HashMap()
                        var token: String = ""
                        var apikey: String = ""
                        var Email: String = ""
                        val am: AccountManager = AccountManager.get(this@MicrosoftChatActivity)
                        val account: Account
                        try {
                            account = am.getAccountsByType("com.obridex.sam")[0]
                            token = am.getUserData(account, ConstantValues.sfToken)
                            apikey = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                Email = am.getUserData(account, ConstantValues.EAMIL)
                            }catch (e : Exception){

                            }
                        } catch (e: java.lang.Exception) {
                        }
                        // Every header is always present; a value that could not be read is sent
                        // as an empty string.
                        headerz["X-AppApiKey"] = apikey
                        headerz["Token"] = token
                        headerz[ConstantValues.Email]  = Email
                        return headerz
                    }
                }
            // The timeout is 100000 ms (100 s), with 0 retries and a backoff multiplier of 1. So
            // the request is tried once, and a timeout or network error goes to the empty error
            // listener.
            jsonObjReq.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)
            // The safe call means nothing is sent if AppSingleton.getInstance returns null.
            AppSingleton.getInstance(this)?.addToRequestQueue(jsonObjReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters the callback registered in onCreate, before super.onDestroy. The null check
     * covers the case where registration never happened, and clearing the field stops a second
     * unregister.
     */
    override fun onDestroy() {
        networkCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Opens QRProfileScreen on top of this screen without finishing it, so Back returns here.
     */
    private fun onQRLogoClick() {
        crdview_qr_logo.setOnClickListener{
            val qrintent = Intent(this@MicrosoftChatActivity,QRProfileScreen::class.java)
            startActivity(qrintent)
        }
    }
}
