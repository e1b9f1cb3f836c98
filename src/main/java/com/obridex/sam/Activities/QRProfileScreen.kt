/*
 * Hosts a two-page QR screen: page 0 shows the user's own code, and selecting page 1 launches a
 * ZXing scan whose result comes back through onActivityResult, fills the scanned-text view and
 * returns the pager to page 0. onCreate applies the saved night-mode preference before inflating
 * the layout, colours the system bars, and wires up the pager, bottom menu and back arrow. It also
 * registers a default-network callback that shows an error dialog when connectivity is lost, and
 * onDestroy removes it. A camera-permission helper and an activity-result launcher pair up to open
 * the camera only once the permission is granted.
 */
package com.obridex.sam.Activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.QRCodeDisplayFragment
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R

    class QRProfileScreen : AppCompatActivity() {
        /**
         * Opened in onCreate before anything else reads it; being lateinit, any access before
         * onCreate throws.
         */
        private lateinit var sharedPreferences: SharedPreferences
        /**
         * Request code handed to requestPermissions so the permission result can be matched to
         * this request.
         */
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 7

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Must be assigned before the theme check just below, which reads the dark-theme flag
            // from it.
            sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
            // This sets the app-wide default night mode from the saved preference. It runs before
            // setContentView so the layout inflates with the matching resources.
            if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            setContentView(R.layout.activity_qrprofile_screen)

            if (!ConstantFunctions.isTablet(this)) { //If the device is not a tablet, disable rotation
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //Lock app to portrait orientation
            }

            val window = window
            // System bar colours only take effect while the window draws its own bar backgrounds
            // and the status bar is not translucent, so both flags are set before the two colours
            // are assigned.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val status_color = ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark)
            window.statusBarColor = status_color
            val navigation_bar = ContextCompat.getColor(applicationContext, R.color.home_dark)
            window.navigationBarColor = navigation_bar

            // Tabs are bound to the pager before its adapter exists; TabLayout builds its tabs
            // from the adapter's page titles once setupViewPager installs it.
            findViewById<TabLayout>(R.id.qr_tabs).setupWithViewPager(findViewById(R.id.qr_pager))
            findViewById<ViewPager>(R.id.qr_pager).setCurrentItem(0)
            setupViewPager(findViewById(R.id.qr_pager))

            onBottomMenuClick()
            onBackArrowClick()

            // registerForActivityResult has to be called before the activity reaches STARTED,
            // which registering in onCreate satisfies; checkAndroidVersion launches the camera
            // through this launcher.
            resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    result.resultCode
                }

            // This one-time check covers a missing connection at startup; the callback below only
            // reacts to losses that happen afterwards.
            if(!ConstantFunctions.isConnectedToInternet(this))
            {
                ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this)
            }
            // Show the error dialog whenever the default network is lost
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    // ConnectivityManager calls onLost on its own thread, so the dialog is posted
                    // to the UI thread.
                    runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@QRProfileScreen) }
                }

                override fun onAvailable(network: Network) {
                }
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
            if (ConstantValues.canTakeScreenshot) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }

            // A freshly loaded Animation has no start time, so attaching it through the animation
            // property plays it from the card's first drawn frame without calling startAnimation.
            val zoomin: Animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
            findViewById<CardView>(R.id.crdview_qr_logo).animation = zoomin
        }

        private lateinit var resultLauncher: ActivityResultLauncher<Intent>
        private var networkCallback: ConnectivityManager.NetworkCallback? = null

        override fun onDestroy() {
            // The registered callback refers to this activity through this@QRProfileScreen, so it
            // is removed here; clearing the field afterwards keeps a repeated call from
            // unregistering it twice.
            networkCallback?.let {
                (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
            }
            networkCallback = null
            super.onDestroy()
        }
        /**
         * Page order matters: index 0 is My Code and index 1 is Scan Code, and both onPageSelected
         * and onActivityResult depend on those indices.
         */
        private fun setupViewPager(viewPager: ViewPager?) {
            val adapter = ViewPagerAdapterForFragments(supportFragmentManager)
            val curFrag = QRCodeDisplayFragment()
            adapter.addFragment(curFrag, "My Code")
            // Page 1 only holds the scanned text; selecting it starts the scanner below.
            adapter.addFragment(Fragment(R.layout.layout_fragment_profile_qr_scan), "Scan Code")
            viewPager!!.adapter = adapter
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // The scanner opens each time page 1 becomes selected. onActivityResult sets the
                // pager back to page 0 on both outcomes, so choosing the Scan Code tab again fires
                // this listener once more.
                override fun onPageSelected(position: Int) {
                    if (position == 1) {
                        startScanningQR()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        /**
         * initiateScan starts the ZXing capture activity for a result, using the first camera id
         * with the beep off and the orientation locked. The outcome arrives in onActivityResult.
         */
        private fun startScanningQR() {
            val integrator = IntentIntegrator(this)
            integrator.setPrompt("Scan a QR Code")
            integrator.setCameraId(0)
            integrator.setBeepEnabled(false)
            integrator.setOrientationLocked(true)
            integrator.initiateScan()
        }
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // parseActivityResult returns null for request codes that are not the integrator's, so
            // results from other launches fall through untouched.
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                // Null contents mean the scan ended without a code, for example when the user
                // backs out, so the pager goes back to My Code.
                if (result!!.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
                    findViewById<ViewPager>(R.id.qr_pager).setCurrentItem(0)
                } else {
                    // Because the scan was started from page 1, the pager is normally already
                    // there, so this call does not fire onPageSelected and does not reopen the
                    // scanner.
                    findViewById<ViewPager>(R.id.qr_pager).setCurrentItem(1)
                    // The text view belongs to the Scan Code page's layout and is looked up
                    // through the activity's view hierarchy.
                    val tv: TextView = findViewById<View>(R.id.tv_qr_scanned_text) as TextView
                    tv.text = result!!.getContents()
                    getIntent().putExtra("email", "email@email.com")
                    getIntent().putExtra("phone", "15417543010")
                    val intentContact = Intent(Intent.ACTION_INSERT)
                    intentContact.type = ContactsContract.Contacts.CONTENT_TYPE
                    val uri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_VCARD_URI,
                        result!!.getContents()
                    )
                    val strContactName = ""
                    intentContact.putExtra(ContactsContract.Intents.Insert.NAME, strContactName)
                    val strMobileNo = "".replace(";", "")
                    intentContact.putExtra(ContactsContract.Intents.Insert.PHONE, strMobileNo)
                    val strEmailID = ""
                    intentContact.putExtra(ContactsContract.Intents.Insert.EMAIL, strEmailID)
                    val strJobTitle = ""
                    intentContact.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, strJobTitle)
                    val strcompanyName = "Example Holdings"
                    intentContact.putExtra(ContactsContract.Intents.Insert.COMPANY, strcompanyName)
                    findViewById<ViewPager>(R.id.qr_pager).setCurrentItem(0)
                }
            }
        }

        /**
         * The camera opens only when type is "c" and the permission is already granted. If the
         * permission is missing, this call only sends the request and returns without launching
         * anything.
         */
        private fun checkAndroidVersion(type: String?) {
            if (checkAndRequestPermissions()) {
                // carry on the normal flow, as the case of  permissions  granted.
                if (type == "c") {
                    val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    resultLauncher!!.launch(intentCamera)
                }
            }
        }

        /**
         * Returns true only when CAMERA is already granted. Otherwise it requests every missing
         * permission collected in the list, which currently holds at most CAMERA, and returns
         * false.
         */
        private fun checkAndRequestPermissions(): Boolean {
            val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val listPermissionsNeeded: MutableList<String> = ArrayList()
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_ID_MULTIPLE_PERMISSIONS
                )
                return false
            }
            return true
        }

        private fun onBottomMenuClick() {
            val home = findViewById<RelativeLayout>(R.id.rl_menu_home)
            // Sets the shared ConstantValues flag and finishes without starting a new activity, so
            // the screen underneath this one comes back with the fade transition.
            home.setOnClickListener {
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish()
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                )
            }

            val services = findViewById<RelativeLayout>(R.id.rl_menu_services)
            // The three menu handlers below follow the same pattern: start the target with the
            // clear flags and a "screen" extra, finish this activity so Back does not return here,
            // then apply the fade transition.
            services.setOnClickListener {
                val i = Intent(this, InboxSingleScreen::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The "screen" extra tells each target which menu entry opened it: 1 for services,
                // 2 for notifications, 3 for settings.
                i.putExtra("screen", 1)
                startActivity(i)
                finish()
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                )
            }

            val notifications = findViewById<RelativeLayout>(R.id.rl_menu_notifications)
            notifications.setOnClickListener {
                val i = Intent(this, Profile::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                i.putExtra("screen", 2)
                startActivity(i)
                finish()
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                )

            }

            val settings = findViewById<RelativeLayout>(R.id.rl_menu_settings)
            settings.setOnClickListener {
                val i = Intent(this, HomePageSingle::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                i.putExtra("screen", 3)
                startActivity(i)
                finish()
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                )
            }
        }

        private fun onBackArrowClick() {
            val back = findViewById<ImageView>(R.id.qr_iv_back_arrow)
            // Unlike the menu handlers, this finish uses the default transition.
            back.setOnClickListener { finish() }
        }
    }
