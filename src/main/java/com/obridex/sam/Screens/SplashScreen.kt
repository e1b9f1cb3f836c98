/*
 * Shows the splash layout, reveals its main container after two seconds, then opens LoginScreen
 * and finishes after three seconds. onCreate sets orientation by device type, inflates the layout
 * and calls init, which schedules both delays on two separate Timer threads. onDestroy cancels
 * whichever timers exist, so a pending task cannot fire after the activity is gone.
 */
package com.obridex.sam.Screens

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import java.util.Timer
import java.util.TimerTask
import pl.droidsonroids.gif.GifImageView

class SplashScreen : AppCompatActivity() {
    var gif_image: GifImageView? = null
    var rl_main: RelativeLayout? = null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var mAccountManager: AccountManager
    var iv_logo: ImageView? = null
    var iv_logo_2: ImageView? = null
    private lateinit var timerSplashScreen2: Timer
    private lateinit var timerSplashScreen: Timer



    companion object {

        /**
         * Lives on the companion and is shared by every instance; reading it before some code
         * assigns it throws UninitializedPropertyAccessException.
         */
        public lateinit var  skey: String

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        mAccountManager = AccountManager.get(this)
        // Phones are locked to portrait before inflation; after inflation, tablets get sensor
        // landscape and phones are set to portrait again.
        if (!ConstantFunctions.isTablet(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_splash_screen)
        if (ConstantFunctions.isTablet(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        init()

        if(ConstantValues.canTakeScreenshot) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onDestroy() {
        // The isInitialized checks keep lateinit access from throwing if destruction happens
        // before init has assigned the timers.
        if (::timerSplashScreen2.isInitialized) timerSplashScreen2.cancel()
        if (::timerSplashScreen.isInitialized) timerSplashScreen.cancel()
        super.onDestroy()
    }

    private fun init() {

            try {
                timerSplashScreen2 = Timer()
                // Each Timer runs its task on its own background thread, so the view lookups and
                // visibility change are posted to the UI thread with runOnUiThread.
                timerSplashScreen2.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            gif_image = findViewById<View>(R.id.gif_image) as GifImageView?

                            rl_main = findViewById<View>(R.id.rl_main) as RelativeLayout?
                            rl_main?.visibility = View.VISIBLE
                            val myFadeInAnimation: Animation =
                                AnimationUtils.loadAnimation(
                                    this@SplashScreen,
                                    R.anim.fade_out_animation
                                )
                            // The double-bang throws if the layout has no view with id rl_main.
                            rl_main!!.animation = myFadeInAnimation
                            myFadeInAnimation
                                .setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {}
                                    override fun onAnimationEnd(animation: Animation) {}
                                    override fun onAnimationRepeat(animation: Animation) {}
                                })
                        }
                    }
                }, 2000)
                timerSplashScreen = Timer()
                // Fires one second after the reveal task, so the container is visible for roughly
                // one second before the switch.
                timerSplashScreen.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { }
                        // finish removes the splash from the back stack, so pressing back on
                        // LoginScreen does not return here.
                        startActivity(
                            Intent(
                                this@SplashScreen,
                                LoginScreen::class.java
                            )
                        )
                        finish()
                    }
                }, 3000)
            } catch (e: Exception) {
                // The catch only covers creating and scheduling the timers; an exception thrown
                // later inside a task is raised on its timer thread and does not reach this
                // handler.
                e.printStackTrace()
            }

    }
}
