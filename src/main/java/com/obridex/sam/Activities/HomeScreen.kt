/*
 * Runs the app's main screen: a three-page ViewPager (Home, Services, Notifications) placed inside
 * a drawer, with a bottom menu whose selected and unselected layouts follow the current page.
 * onCreate inflates and inserts the content, wires the menu buttons, page listener and QR card,
 * and then starts background work. That work saves the Firebase Messaging token into preferences
 * and posts a pending-notifications request that carries account data. A default-network callback
 * is registered in onCreate and unregistered in onDestroy; it shows an error dialog when the
 * network is lost. The location code must run getLocationUpdates before startLocationUpdates or
 * stopLocationUpdates, because that is where it sets the lateinit client, request and callback.
 */
package com.obridex.sam.Activities

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.integration.android.IntentIntegrator
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.HomeFragment
import com.obridex.sam.Fragments.NotificationsFragment
import com.obridex.sam.Fragments.ServicesFragment
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.MPermissions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap
import java.util.Locale

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

import org.json.JSONException
import org.json.JSONObject

/**
 * Adds its own screen content to the DrawerLayout looked up in onCreate, so the drawer and the
 * pages share one window.
 */
class HomeScreen : BaseActivityForDrawer(){

    /**
     * The three location fields are lateinit and only getLocationUpdates assigns them;
     * startLocationUpdates and stopLocationUpdates read them, so calling either first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    /**
     * Keeps the callback registered in onCreate so onDestroy can unregister that same instance;
     * null means nothing is registered.
     */
    private var registeredNetworkCallback: ConnectivityManager.NetworkCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lock phones to portrait
        if (!ConstantFunctions.isTablet(this@HomeScreen)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.activity_home_screen, null, false)

        // The inherited sharedPreferences field is assigned here, before any Prefs call below
        // reads it.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)


        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val inflate = inflater.inflate(R.layout.activity_home_screen, null, false)

        // Forces light mode for the whole app, whatever the device's night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Changes the JVM default locale for the process, so any later default-locale formatting
        // or case conversion follows English rules.
        Locale.setDefault(Locale.ENGLISH)

        // Index 0 makes the inflated screen the first child, which DrawerLayout treats as main
        // content; drawer panels must come after it. Requires a DrawerLayout with id drawerLayout
        // to be in the content view once super.onCreate returns.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(inflate, 0)

        val window: Window = window
        supportActionBar?.hide()
        // A status bar colour only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags change before the colours are assigned.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.home_dark)
        window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.home_dark)
        // Resets the shared notification count, kept as a string, each time this screen is
        // created.
        ConstantValues.notificationCount = "0"
        val intent1 = intent
        // A missing extra defaults to 0, the Home page; 0 to 2 are the pages and 3 is Settings.
        val screen = intent1.getIntExtra("screen",0)

        ConstantFunctions.deleteCache(this@HomeScreen)

        // The posted block runs only after onCreate returns, when the adapter from setupViewPager
        // and the settings click listener are both in place; setting the page or clicking earlier
        // would act on an empty pager or on a button with no listener. Example: screen 2 opens
        // Notifications, and screen 3 clicks the Settings menu item, which opens the drawer.
        findViewById<ViewPager>(R.id.main_viewpager).postDelayed({
            if (screen == 3) findViewById<RelativeLayout>(R.id.rl_menu_settings).performClick()
            else findViewById<ViewPager>(R.id.main_viewpager).currentItem = screen
        }, 1)

        // *** Setup the Viewpager tabs
        val viewPager: ViewPager = findViewById<ViewPager>(R.id.main_viewpager)
        setupViewPager(viewPager)
        // A limit of 6 is more than the three pages, so every fragment stays created while the
        // user swipes instead of being destroyed and rebuilt.
        findViewById<ViewPager>(R.id.main_viewpager).offscreenPageLimit=6

        // These listeners must be attached after the content is added to the drawer, since each
        // one finds its view by id.
        onQRLogoClick()
        homeBtClick()
        servicesBtClick()
        notificationsBtClick()
        settingsBtClick()
        // The token fetch and the notification request both run asynchronously; onCreate does not
        // wait for either one.
        getFCMToken()
        ConstantFunctions.deleteTempFiles(cacheDir)
        fetchQueueNotifications()


        // ***** Custom Transforms******
        findViewById<ViewPager>(R.id.main_viewpager).setPageTransformer(true, CubeInScalingAnimation())


        if (ConstantValues.canTakeScreenshot)
        {
            // apply secure flag here
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Quick check of connection
        if (!ConstantFunctions.isConnectedToInternet(this@HomeScreen))
        {
            // This is only a warning: onCreate carries on, and the notification request below is
            // still queued.
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@HomeScreen)
        }

        // Watch for sudden network disconnection
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only onLost does anything; onAvailable is empty, so getting a network back triggers
        // nothing here.
        val networkStateCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                //We have a network
            }

            // ConnectivityManager calls these methods on its own thread, so the dialog is posted
            // to the UI thread.
            override fun onLost(network: Network) {
                //An existing network was lost
                runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@HomeScreen) }
            }
        }
        // Tracks whichever network the system uses as its default; the callback stays active until
        // onDestroy unregisters it.
        cm.registerDefaultNetworkCallback(networkStateCallback)
        registeredNetworkCallback = networkStateCallback

        NotificationCompat.Builder(this@HomeScreen, "1")
            .setNumber(12)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .build()
    }


    /**
     * Loads the scale-up animation when pUP is true and the scale-down one otherwise; fillAfter
     * keeps the view at its final scale after the animation ends instead of snapping back.
     */
    private fun getResizeAnimation(aContext: Context?, pUP: Boolean): Animation? {
        val resizeAnim: Animation?

        resizeAnim = when (pUP) {
            true -> AnimationUtils.loadAnimation(aContext, R.anim.scale_up_card)
            else -> AnimationUtils.loadAnimation(aContext, R.anim.scale_down_card)
        }
        resizeAnim!!.fillAfter = true

        return resizeAnim
    }

    /**
     * Asks Firebase Messaging for the current registration token and returns at once; the listener
     * stores the token later, when the task completes.
     */
    fun getFCMToken(){
        // Only a successful task stores a token; on failure the previously stored value under
        // Prefs.DeviceFCM stays unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            // Gets a fresh preferences handle inside the listener, with the same file name and
            // mode as the field set in onCreate.
            val sharedPreferences = getSharedPreferences(
                Prefs.PREF_NAME,
                Context.MODE_PRIVATE
            )

            Prefs.StoreStringPref(sharedPreferences,Prefs.DeviceFCM,token)

        })
    }

    /**
     * Tapping the QR card opens QRProfileScreen on top of this activity, which stays in the back
     * stack.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener(View.OnClickListener {
            val mIntent = Intent(this@HomeScreen, QRProfileScreen::class.java)
            startActivity(mIntent)
        })
    }

    // Menu Buttons Selection and Navigation Functionalities
    private fun homeBtClick() {
        // Each menu item has a selected and an unselected layout, and exactly one of each pair is
        // visible; only the tapped item shows its selected layout. The pager's onPageSelected
        // applies the same state again when the page changes.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener(View.OnClickListener {
            findViewById<ViewPager>(R.id.main_viewpager).currentItem = 0
            findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility =
                View.VISIBLE
        })
    }

    private fun servicesBtClick() {
        // Moves to page 1; if the page actually changes, onPageSelected fires and repeats these
        // visibility settings.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener(View.OnClickListener {
            findViewById<ViewPager>(R.id.main_viewpager).setCurrentItem(1)
            findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility =
                View.VISIBLE
        })
    }

    private fun notificationsBtClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener(View.OnClickListener {
            // Notifications is page 2 because of the order in which setupViewPager adds the
            // fragments.
            findViewById<ViewPager>(R.id.main_viewpager).setCurrentItem(2)
            findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility =
                View.VISIBLE
        })
    }

    private fun settingsBtClick() {
        // Settings has no page: the pager stays where it is, only Settings is marked selected, and
        // the drawer opens from the start edge.
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener(View.OnClickListener {
            findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility = View.GONE
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        })
    }

    /**
     * The order of the fragments sets the page indices: Home 0, Services 1, Notifications 2. The
     * menu buttons and the screen extra use these same numbers.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapterForFragments(supportFragmentManager)
        adapter.addFragment(HomeFragment(), "Home")
        adapter.addFragment(ServicesFragment(), "Services")
        adapter.addFragment(NotificationsFragment(), "Notifications")
        viewPager.adapter = adapter

        // Keeps the bottom menu in step when the user swipes, since swiping never passes through
        // the button listeners.
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility = View.VISIBLE
                    }
                    1 -> {
                        findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility = View.VISIBLE
                    }
                    2 -> {
                        findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility = View.VISIBLE
                    }
                    // Sets the Settings state and opens the drawer, the same as settingsBtClick
                    // does.
                    3 -> {
                        findViewById<LinearLayout>(R.id.ll_home_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_home_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_services_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_services_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_notification_button_selected).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_notification_button_not_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_settings_button_selected).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_settings_button_not_selected).visibility = View.GONE
                        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Starts a scan through ZXing's IntentIntegrator, using camera 0 with the beep off; the result
     * comes back to this activity as an activity result.
     */
    private fun startScanningQR() {
        val integrator = IntentIntegrator(this)
        integrator.setPrompt("Scan a QR Code")
        integrator.setCameraId(0)
        integrator.setBeepEnabled(false)
        integrator.setOrientationLocked(true) // Remove auto orientation
        integrator.initiateScan()
    }

    /**
     * Back first closes an open drawer, then returns to Home from any other page, and only on Home
     * falls through to the default behaviour.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.LEFT)
        } else if (findViewById<ViewPager>(R.id.main_viewpager).currentItem != 0) {
            findViewById<ViewPager>(R.id.main_viewpager).setCurrentItem(0, true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Prepares location tracking without starting it: creates the client, a high-accuracy request
     * and the callback that startLocationUpdates later registers.
     */
    private fun getLocationUpdates(){

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)


        locationRequest = LocationRequest()
        // The interval and the fastest interval are both 9000 ms, so updates arrive no faster than
        // once every 9 seconds.
        locationRequest.setInterval(9000) // 9 seconds
        locationRequest.setFastestInterval(9000)

        // Smallest displacement is in metres, so 0.004 m lets almost any movement through.
        locationRequest.setSmallestDisplacement(0.004F)

        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result returns before any location is read.
                locationResult ?: return
                if (locationResult.locations.isNotEmpty()) {
                    // get latest location
                    val location =
                        locationResult.lastLocation

                    val locationA = Location("locationA")
                    locationA.latitude = 25.3756688
                    locationA.longitude = 55.4565642

                    val locationB = Location("locationB")
                    locationB.latitude = location.latitude
                    locationB.longitude =  location.longitude

                   // distanceTo gives the distance in metres between the fixed point and the
                   // latest fix.
                   var distance2 = locationA.distanceTo(locationB)

                    distance(25.3756688, 55.4565642, location.latitude, location.longitude)

                    // Runs on the main looper passed in startLocationUpdates, which lets the Toast
                    // be shown from this callback.
                    Toast.makeText(applicationContext, "The distance is " + distance2, Toast.LENGTH_LONG).show()

                    // Example: a fix 3.2 m away is under 5 and logs; a fix exactly 5.0 m away does
                    // not.
                    if (distance2 < 5)
                    {
                        Log.d("TAga", "Trigger the function here yahoooooo")
                    }
                }
            }
        }
    }

    /**
     * Either fine or coarse permission is enough; with neither, the permission helper is called
     * and no updates are requested. getLocationUpdates must have run first.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            MPermissions.checkLocationPermission(this@HomeScreen)
            return
        }
        // Passing the main looper delivers each location result on the UI thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    private fun stopLocationUpdates() {
        // Removes the same callback instance that startLocationUpdates registered.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Unregistering here stops the system from holding this activity through the callback
        // after it is destroyed. Clearing the field prevents a second unregister, which
        // ConnectivityManager rejects for a callback that is not registered.
        registeredNetworkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        registeredNetworkCallback = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Computes great-circle distance in statute miles with the spherical law of cosines: central
     * angle in degrees × 60 nautical miles per degree × 1.1515 statute miles per nautical mile.
     * Example: (0,0) to (0,1) gives cos(1°), acos gives 1° in radians, rad2deg gives 1, and 1 × 60
     * × 1.1515 = 69.09 miles.
     */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = lon1 - lon2
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + (cos(deg2rad(lat1)) * cos(
            deg2rad(
                lat2
            )) * cos(deg2rad(theta)))
        dist = acos(dist)
        dist = rad2deg(dist)
        dist *= 60.0 * 1.1515
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        // Example: 180 degrees becomes π radians, and rad2deg maps it back to 180.
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Posts to the pending-notifications endpoint with the account email in the body and its API
     * key in a header. Both listeners are empty, so the server reply and any error are dropped.
     */
    private fun fetchQueueNotifications(){
        try {
            val pushPendingNotifications = APIURLS.PushPendingNotifications

            // The jsonRequest argument is null, so the request body comes only from the getBody
            // override below.
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                pushPendingNotifications,
                null,
                Response.Listener { response ->
                },
                Response.ErrorListener { error ->
                }) {

                override fun getBody(): ByteArray {

                    val jsonBody = JSONObject()
                    try {

                        val accountManager: AccountManager = AccountManager.get(this@HomeScreen)

                        var userEmail: String = ""

                        try{
                            // Uses the first account of this type; if there is none, indexing
                            // throws, the catch swallows the exception, and the email stays an
                            // empty string.
                            val mAccount = accountManager.getAccountsByType("com.obridex.sam")


                            userEmail = accountManager.getUserData(mAccount[0],
                                ConstantValues.EAMIL
                            )
                        }catch (e:Exception){

                        }

                        jsonBody.put("email", userEmail)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // toByteArray uses UTF-8 by default in Kotlin, which matches the JSON content
                    // type that JsonObjectRequest declares.
                    return jsonBody.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {

                    val accountManager: AccountManager = AccountManager.get(this@HomeScreen)

                    var xapiKey: String = ""

                    try{
                        val mAccount = accountManager.getAccountsByType("com.obridex.sam")


                        // Uses the same account lookup as getBody; any failure sends an empty
                        // X-AppApiKey header.
                        xapiKey = accountManager.getUserData(mAccount[0],
                            ConstantValues.xapiKey
                        )
                    }catch (e:Exception){

                    }
                    // Getting the API key
                    val headers: MutableMap<String, String> = HashMap()
                    headers["X-AppApiKey"] = xapiKey
                    return headers
                }
            }

            // Sets a 100000 ms timeout, zero retries and a backoff multiplier of 1.0: a single
            // attempt that may wait up to 100 seconds.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )

            // The ?. operator skips queueing if getInstance yields null, and then nothing is sent.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        }
        catch (e: Exception) {
            // Only exceptions thrown while building or queueing the request reach this catch;
            // network failures go to the empty error listener instead.
            e.printStackTrace()
        }
    }
}
