/*
 * Hosts a two-page ViewPager with Approve at index 0 and History at index 1. A top tab bar swaps
 * its highlighted and plain variants as the page changes, and a bottom menu, a QR card and a back
 * arrow lead away from the screen. onCreate applies the saved theme, reads a session id and CSRF
 * token from the app's account, then binds views in init() before wiring the pager and listeners,
 * which all depend on those lateinit views. Tab taps set the pager's current item, and the pager's
 * page-change listener repeats the same visibility swap, so swipes and taps leave the bar in the
 * same state.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.VendarRegistration.VRApprove
import com.obridex.sam.Fragments.Services.VendarRegistration.VRHistory
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R

class VendarRegistration : AppCompatActivity() {

    lateinit var rl_bg : RelativeLayout
    lateinit var spin_kit : SpinKitView
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Mirrors the themDark preference, read in onCreate from the same key that set the night mode
     * just before.
     */
    var isDarkMode = false
    /**
     * Session id and CSRF token copied from the first account's user data. Both stay unassigned if
     * that lookup fails, and reading an unassigned lateinit field throws.
     */
    lateinit var sessionID: String
    lateinit var TOKEN: String
    var isTablet = false
    lateinit var main_viewpager_vr : ViewPager
    lateinit var ll_top_nav_bar : LinearLayout
    lateinit var rl_add : RelativeLayout
    /**
     * Each tab has a selected and an unselected variant. Every handler below leaves exactly one of
     * each pair VISIBLE and the other GONE, and gives the add pair the opposite state to the
     * history pair.
     */
    lateinit var rl_selected_add : RelativeLayout
    lateinit var rl_selected_add_not : RelativeLayout
    lateinit var rl_history : RelativeLayout
    lateinit var rl_selected_history : RelativeLayout
    lateinit var rl_selected_history_not : RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the stored theme preference to every activity in the process.
        AppCompatDelegate.setDefaultNightMode(if (Prefs.getBooleanPref(getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE), Prefs.themDark)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_vendar_registration)

        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        var am: AccountManager = AccountManager.get(this) // "this" references the current Context

        try {
            // Only the first account of this type is used. With no such account, accounts[0]
            // throws, the empty catch swallows it and onCreate carries on.
            val accounts: Array<out Account> = am.getAccountsByType("com.obridex.sam")
            sessionID = am.getUserData(accounts[0], ConstantValues.sessionId )
            TOKEN = am.getUserData(accounts[0], ConstantValues.csrfToken )

        }catch (e: java.lang.Exception){

        }

        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        setContentView(R.layout.activity_vendar_registration)

        isTablet = ConstantFunctions.isTablet(this)

        // init must run before setupViewPager and the listener setup below, since they all touch
        // lateinit views it assigns.
        init()

        setupViewPager(main_viewpager_vr)

        approveClick()
        historyClick()

        onBottomMenuClick()
        onQRLogoClick()
        onBackArrowClick()
    }

    private fun init(){
        rl_bg = findViewById(R.id.rl_bg)
        spin_kit = findViewById(R.id.spin_kit)
        main_viewpager_vr = findViewById(R.id.main_viewpager_vr)
        ll_top_nav_bar = findViewById(R.id.ll_top_nav_bar)
        rl_add = findViewById(R.id.rl_add)
        rl_selected_add = findViewById(R.id.rl_selected_add)
        rl_selected_add_not = findViewById(R.id.rl_selected_add_not)
        rl_history = findViewById(R.id.rl_history)
        rl_selected_history = findViewById(R.id.rl_selected_history)
        rl_selected_history_not = findViewById(R.id.rl_selected_history_not)
    }

    private fun approveClick(){
        // Setting currentItem to 0 also fires onPageSelected when the page actually changes, which
        // repeats this swap. Doing it here as well updates the bar even when page 0 is already
        // showing.
        rl_add.setOnClickListener(View.OnClickListener {
            main_viewpager_vr.currentItem = 0
            rl_selected_add.visibility = View.VISIBLE
            rl_selected_add_not.visibility = View.GONE

            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
        })
    }

    private fun historyClick(){
        rl_history.setOnClickListener(View.OnClickListener {
            // Mirror of approveClick for page 1: the history variants show as selected and the add
            // variants as unselected.
            main_viewpager_vr.currentItem = 1
            rl_selected_add.visibility = View.GONE
            rl_selected_add_not.visibility = View.VISIBLE

            rl_selected_history.visibility = View.VISIBLE
            rl_selected_history_not.visibility = View.GONE
        })
    }

    private fun setupViewPager(viewPager: ViewPager) {

        try{

            val adapter =
                ViewPagerAdapterForFragments(supportFragmentManager)
            // Insertion order sets the page indices: Approve is position 0 and History is position
            // 1, which the click handlers and onPageSelected rely on.
            adapter.addFragment(VRApprove(), "Approve");
            adapter.addFragment(VRHistory(), "History");
            viewPager.adapter = adapter
            // A limit of 10 exceeds the two pages, so both pages stay retained whichever one is
            // showing.
            viewPager.offscreenPageLimit = 10

            viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {

                    // Positions other than 0 and 1 leave the bar untouched; with two pages, none
                    // arise.
                    if (position == 0){
                        rl_selected_add.visibility = View.VISIBLE
                        rl_selected_add_not.visibility = View.GONE

                        rl_selected_history.visibility = View.GONE
                        rl_selected_history_not.visibility = View.VISIBLE
                    }else if(position == 1){
                        rl_selected_add.visibility = View.GONE
                        rl_selected_add_not.visibility = View.VISIBLE

                        rl_selected_history.visibility = View.VISIBLE
                        rl_selected_history_not.visibility = View.GONE
                    }

                }
            })
        }catch (e:Exception){
            // Setup errors are only logged, and the activity continues.
            e.printStackTrace()
        }

    }


    private fun onQRLogoClick() {
        val crdview_qr_logo: CardView = findViewById(R.id.crdview_qr_logo)
        crdview_qr_logo.setOnClickListener {
            // Opens the QR screen on top of this one. This activity is not finished, so going back
            // returns here.
            startActivity(Intent(this, QRProfileScreen::class.java))
        }
    }


    /**
     * Each of the four bottom items starts its target with the task-clearing flags, passes its own
     * index 0–3 in the "screen" extra, finishes this activity, then applies the fade pair. The
     * fade call must come after startActivity and finish to affect that transition.
     */
    private fun onBottomMenuClick() {
        val rl_menu_home: RelativeLayout = findViewById(R.id.rl_menu_home)
        rl_menu_home.setOnClickListener {
            val txtNavigation = Intent(this, HomePageSingle::class.java)
            txtNavigation.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // HomePageSingle opens its settings drawer when "screen" is 3, which Settings sends.
            txtNavigation.putExtra("screen", 0)
            startActivity(txtNavigation)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        val rl_menu_services: RelativeLayout = findViewById(R.id.rl_menu_services)
        rl_menu_services.setOnClickListener {
            val txtNavigation = Intent(this, InboxSingleScreen::class.java)
            txtNavigation.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            txtNavigation.putExtra("screen", 1)
            startActivity(txtNavigation)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        val rl_menu_notifications: RelativeLayout = findViewById(R.id.rl_menu_notifications)
        rl_menu_notifications.setOnClickListener {
            val txtNavigation = Intent(this, Profile::class.java)
            txtNavigation.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            txtNavigation.putExtra("screen", 2)
            startActivity(txtNavigation)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        val rl_menu_settings: RelativeLayout = findViewById(R.id.rl_menu_settings)
        rl_menu_settings.setOnClickListener {
            // Same target and flags as the home item; only the extra value 3 tells them apart.
            val txtNavigation = Intent(this, HomePageSingle::class.java)
            txtNavigation.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            txtNavigation.putExtra("screen", 3)
            startActivity(txtNavigation)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
    }


    private fun onBackArrowClick() {
        val iv_back_arrow: ImageView = findViewById(R.id.iv_back_arrow)
        iv_back_arrow.setOnClickListener {
            // Only finishes and starts nothing, so whatever activity sits below in the back stack,
            // if any, is shown.
            finish()
        }
    }

    /**
     * Back press is handled like the back arrow: the activity finishes without calling super.
     */
    override fun onBackPressed() {
        finish()
    }
}
