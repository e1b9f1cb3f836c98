/*
 * Shows a purchase request screen with a back arrow and a quantity stepper. It follows the stored
 * dark-theme preference and warns with a dialog when there is no connection. onCreate must set the
 * content view before the click helpers run, because they look up views from it. The
 * networkCallback field carries the connectivity listener from onCreate to onDestroy, which
 * unregisters it.
 */
package com.obridex.sam.Activities.Services

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R

class PurchaseRequest : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences
    var themDark = false
    var isTablet = false
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!ConstantFunctions.isTablet(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_purchase_request)

        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        ConstantFunctions.changeTopBottomColor(this)

        val back_arrow = findViewById<ImageView>(R.id.chat_screen_iv_back_arrow)
        back_arrow.setOnClickListener {
            finish()
        }

        lessQtyClick()
        addQtyClick()

        // Checks the connection once at start-up; the callback below covers connections lost
        // later.
        if (!ConstantFunctions.isConnectedToInternet(this)) {
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this)
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
            }

            override fun onLost(network: Network) {

                // The callback does not run on the main thread, so the dialog is posted to the UI
                // thread.
                runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@PurchaseRequest) }
            }
        }
        networkCallback = callback
        connectivityManager.registerDefaultNetworkCallback(callback)
        // FLAG_SECURE is set only when the flag equals true; any other value leaves the window
        // unflagged.
        if(ConstantValues.canTakeScreenshot == true){

            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onDestroy() {
        // Unregisters before super; clearing the field afterwards stops a second unregister.
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun lessQtyClick() {
        val lessQty = findViewById<RelativeLayout>(R.id.rl_less_qty)
        lessQty.setOnClickListener {
            val qty = findViewById<TextView>(R.id.tv_qty)
            // Keeps the quantity at 1 or more, so 2 becomes 1 and 1 stays 1. Text that is not a
            // number makes parseInt throw.
            if (Integer.parseInt(qty.text.toString()) > 1) {
                qty.text = (Integer.parseInt(qty.text.toString()) - 1).toString()
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun addQtyClick() {
        val addQty = findViewById<RelativeLayout>(R.id.rl_add_qty)
        addQty.setOnClickListener {
            val qty = findViewById<TextView>(R.id.tv_qty)
            // No upper limit; for example 5 becomes 6.
            qty.text = (Integer.parseInt(qty.text.toString()) + 1).toString()
        }
    }
}
