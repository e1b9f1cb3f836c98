/*
 * Sets up a screen that fixes its orientation by device type, applies the stored dark-mode choice,
 * shows an avatar decoded from a Base64 string kept in shared preferences, and wires four
 * bottom-menu buttons that each open another activity and close this one. onCreate registers a
 * default-network callback that shows a no-connection dialog whenever the network is lost.
 * onDestroy unregisters it, and the networkCallback field is what links these two lifecycle
 * methods.
 */
package com.obridex.sam.Activities.Services.TimeOff

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Base64
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R

class TimeOff : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read from preferences in onCreate and used only to pick the night mode.
     */
    var themDark = false
    /**
     * Keeps the exact instance registered in onCreate so onDestroy can unregister it. It is null
     * before registration and after teardown.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablets follow the sensor between the two landscape orientations, while phones are held
        // in portrait.
        val tablet = ConstantFunctions.isTablet(this)
        if (tablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_time_off)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // setDefaultNightMode is app-wide, so this choice affects every AppCompat activity, not
        // just this one.
        if (themDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // The callback below reports only a loss after registration, so this check covers the case
        // where the screen opens while already offline.
        if (!ConstantFunctions.isConnectedToInternet(this)) {
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this)
        }
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object :
            ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                // Network callbacks arrive off the main thread, so the dialog is posted to the UI
                // thread.
                runOnUiThread {
                    ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@TimeOff)
                }
            }

            override fun onAvailable(network: Network) {

            }
        }
        networkCallback = callback
        // Paired with the unregister in onDestroy. Without that call, the system would keep
        // holding this callback and the activity it refers to.
        connectivityManager.registerDefaultNetworkCallback(callback)

        //Set profile image from base64
        val image = Prefs.getStringPref(sharedPreferences,Prefs.profileImage)
        val decodedString = Base64.decode(image, Base64.DEFAULT)
        val bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        // For an empty string, decode yields zero bytes and bmp is null, so the placeholder
        // drawable is set instead.
        if (image != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bmp)
            if (image.isEmpty())
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            else
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bmp)
        }else
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

        // When this ConstantValues flag is true, FLAG_SECURE keeps the window's content out of
        // screenshots and screen recordings.
        if (ConstantValues.canTakeScreenshot)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )

        // Must run after setContentView, because it looks up the menu views by id.
        onBottomMenuClick()
    }

    override fun onDestroy() {
        // Unregistering before super and then clearing the field means a repeated call skips the
        // unregister. ConnectivityManager throws if it is asked to unregister a callback it does
        // not hold.
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }


    /**
     * Each button launches its target with the CLEAR_TOP and CLEAR_TASK flags and an int "screen"
     * extra from 0 to 3. It then finishes this activity and plays the same fade pair.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 0)
            startActivity(intent)
            finish()
            // Called right after startActivity and finish, so the fade replaces the default
            // transition.
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        // Despite the notifications id, this button opens Profile with screen 2.
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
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

        // Opens the same activity as the home button and differs only by the screen extra 3.
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 3)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
    }
}
