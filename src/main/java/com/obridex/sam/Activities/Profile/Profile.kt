/*
 * Shows the signed-in employee's profile inside the shared drawer layout, loads their details and
 * stored photo from two POST endpoints, and lets them pick a new photo from the camera or the
 * document picker and upload it. onCreate finds the views, sets the click handlers, starts both
 * fetches and registers the single ActivityResultLauncher that every camera and picker launch goes
 * through. A chosen image goes from that launcher's callback into the photo views and into the
 * encodedImage field, which the update button reads later. The mType field records whether the
 * camera or the picker was asked for, so the permission callback and the result callback can
 * resume the right action after an asynchronous step. Every request body and header set is built
 * from the first account of the app's account type in AccountManager.
 */
package com.obridex.sam.Activities.Profile

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Profile.GetUserByIdModel
import com.obridex.sam.Models.Profile.GetUserPhotoModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.HashMap
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation
import org.json.JSONException
import org.json.JSONObject

/**
 * Relies on the base activity's window already holding a view with id drawerLayout, because
 * onCreate adds this screen's content into it and the settings button opens it.
 */
class Profile : BaseActivityForDrawer() {
    /**
     * Read from preferences in onCreate and read again each time photoDialog opens.
     */
    var themDark = false
    lateinit var rl_menu_home_p: RelativeLayout
    lateinit var rl_menu_services_p: RelativeLayout
    lateinit var rl_menu_notifications_p: RelativeLayout
    lateinit var rl_menu_settings_p: RelativeLayout
    lateinit var rl_update_button_p: RelativeLayout
    lateinit var crdview_qr_logo_p: CardView
    lateinit var rl_bg_p: RelativeLayout
    lateinit var tv_person_name_p: TextView
    private lateinit var crdview_qr_logo: CardView
    lateinit var iv_bg_p: ImageView
    lateinit var iv_bg_p_m: ImageView
    lateinit var rl_profile_photo_p: RelativeLayout
    lateinit var profile_iv_back_arrow_p: ImageView
    lateinit var iv_circular_p: ImageView
    lateinit var spin_kit_p: SpinKitView
    lateinit var tv_person_designation_and_emp_id_p: TextView
    lateinit var et_phone_p: EditText
    lateinit var et_email_p: EditText
    lateinit var tv_sector_p: TextView
    lateinit var tv_department_p: TextView
    lateinit var tv_hire_date_p: TextView
    lateinit var tv_manager_p: TextView
    /**
     * Holds the result of ConstantFunctions.encodeImage for the last photo that passed the checks.
     * Empty means nothing has been chosen yet, and updateClick then shows a toast instead of
     * uploading. It is written by the launcher callback, onActivityResult and handleCameraImage.
     */
    var encodedImage: String = ""
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult; results with any other code are ignored there.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7
    /**
     * Request code compared in onActivityResult and passed to openFile.
     */
    private val SELECT_REQUEST = 777
    private var currentImagePath: String? = null
    /**
     * MIME filter handed to the document picker through EXTRA_MIME_TYPES.
     */
    val IMAGE: String = "image/*"
    /**
     * "c" means camera and "g" means picker, and it stays empty until the user picks an option in
     * photoDialog. onRequestPermissionsResult and the launcher callback read it to decide how to
     * continue; any other value makes both do nothing specific.
     */
    var mType: String = ""
    lateinit var ll_notification_button_selected_p: LinearLayout
    /**
     * The one launcher used for both camera and picker intents. It is assigned in resultIntent
     * during onCreate and must be set before the first launch.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Kept so onDestroy can unregister the same callback instance that onCreate registered.
     */
    private var registeredNetworkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Unregisters before super.onDestroy so the connectivity service stops calling into an
     * activity that is going away. The null check covers the case where onCreate never reached
     * registration.
     */
    override fun onDestroy() {
        registeredNetworkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        registeredNetworkCallback = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: the drawerLayout looked up below has to be in the window already, and
        // the base class supplies it.
        super.onCreate(savedInstanceState)
        // Tablets are locked to landscape, with either side up through the sensor, and phones are
        // locked to portrait.
        if (ConstantFunctions.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        // sharedPreferences must be set here before themDark is read, and before photoDialog and
        // updateProfilePhoto use it.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val inflater: LayoutInflater =
            this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent. addView below attaches it as the drawer layout's first child
        // at index 0, so it sits under any later children such as the drawer panel.
        val contentView: View = inflater.inflate(R.layout.activity_profile, null, false)
        // Sets the default locale for the whole process, which affects any later locale-dependent
        // formatting, including date parsing done after this point.
        Locale.setDefault(Locale.ENGLISH)
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        // init must come before everything below, because each click setup and both fetches touch
        // lateinit views that init assigns. Reaching one of them earlier throws
        // UninitializedPropertyAccessException.
        init()
        photoClick()
        onBackArrowClick()
        onBottomMenuClick()
        onQRLogoClick()
        // Both requests are only queued here and finish later, in either order. They share
        // spin_kit_p and rl_bg_p, and only fetchingUserData's callbacks hide them again.
        fetchingUserData()
        fetchingProfilePhotoData()
        // The activity-result API requires registration before the activity reaches STARTED, so
        // this call has to stay in onCreate and cannot move into a click handler. It only needs to
        // come before the first launch, and that happens on a user click.
        resultIntent()
        // This is a one-time check at creation; losses later on are reported by the callback
        // registered below.
        if (!ConstantFunctions.isConnectedToInternet(this)) {
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this)
        }

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // onLost is delivered on a ConnectivityManager thread, not the main thread, so the
            // dialog is posted to the UI thread before it is built.
            override fun onLost(network: Network) {
                runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found", this@Profile) }
            }

            override fun onAvailable(network: Network) {
                // Internet connection is available
            }
        }

        // registerDefaultNetworkCallback needs API 24 or higher and the ACCESS_NETWORK_STATE
        // permission. The callback follows whichever network is the system default.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        registeredNetworkCallback = networkCallback
        // When ConstantValues.canTakeScreenshot is true, FLAG_SECURE is set. That blocks
        // screenshots and screen recording of this window and blanks it in the recent-apps view.
        if (ConstantValues.canTakeScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        }
        ConstantFunctions.changeTopBottomColor(this)
    }

    /**
     * Attaches a newly loaded bounce animation to the highlighted bottom-menu item each time the
     * screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val myAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce)
        ll_notification_button_selected_p.setAnimation(myAnim)
    }

    /**
     * contentView is already attached to the drawer layout when this runs, so the activity's
     * findViewById can reach its views. Every id must exist in activity_profile or its includes,
     * or the lateinit field is set to null and the first use throws.
     */
    private fun init() {
        crdview_qr_logo_p = findViewById<CardView>(R.id.crdview_qr_logo_p)
        rl_profile_photo_p = findViewById<RelativeLayout>(R.id.rl_profile_photo_p)
        profile_iv_back_arrow_p = findViewById<ImageView>(R.id.profile_iv_back_arrow_p)

        rl_menu_home_p = findViewById<RelativeLayout>(R.id.rl_menu_home_p)
        rl_menu_services_p = findViewById<RelativeLayout>(R.id.rl_menu_services_p)
        rl_menu_notifications_p = findViewById<RelativeLayout>(R.id.rl_menu_notifications_p)
        rl_menu_settings_p = findViewById<RelativeLayout>(R.id.rl_menu_settings_p)
        rl_update_button_p = findViewById<RelativeLayout>(R.id.rl_update_button_p)
        iv_bg_p = findViewById<ImageView>(R.id.iv_bg_p)
        iv_bg_p_m = findViewById<ImageView>(R.id.iv_bg_p_m)
        iv_circular_p = findViewById<ImageView>(R.id.iv_circular_p)
        spin_kit_p = findViewById<SpinKitView>(R.id.spin_kit_p)
        rl_bg_p = findViewById<RelativeLayout>(R.id.rl_bg_p)
        tv_person_name_p = findViewById<TextView>(R.id.tv_person_name_p)
        ll_notification_button_selected_p =
            findViewById<LinearLayout>(R.id.ll_notification_button_selected_p)
        tv_person_designation_and_emp_id_p =
            findViewById<TextView>(R.id.tv_person_designation_and_emp_id_p)
        et_phone_p = findViewById<EditText>(R.id.et_phone_p)
        et_email_p = findViewById<EditText>(R.id.et_email_p)
        tv_sector_p = findViewById<TextView>(R.id.tv_sector_p)
        tv_department_p = findViewById<TextView>(R.id.tv_department_p)
        tv_hire_date_p = findViewById<TextView>(R.id.tv_hire_date_p)
        tv_manager_p = findViewById<TextView>(R.id.tv_manager_p)
    }

    private fun photoClick() {
        rl_profile_photo_p.setOnClickListener {
            photoDialog()
        }
    }

    /**
     * Builds the photo-source chooser each time it is opened. The delete and cancel rows only
     * dismiss it, and tapping outside also dismisses it because the dialog is cancelable.
     */
    private fun photoDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_profile_taking_photo_dialog)
        val rl_take_photo: RelativeLayout = dialog.findViewById(R.id.rl_take_photo)
        val rl_chose_photo: RelativeLayout = dialog.findViewById(R.id.rl_chose_photo)
        val rl_delete_photo: RelativeLayout = dialog.findViewById(R.id.rl_delete_photo)
        val rl_cancel: RelativeLayout? = dialog.findViewById(R.id.rl_cancel)
        rl_take_photo.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            // mType is set after checkAndroidVersion returns. This works because the value is read
            // only in the permission and result callbacks, which the system delivers after this
            // click handler has finished.
            checkAndroidVersion("c")
            mType = "c"
        })
        rl_chose_photo.setOnClickListener(View.OnClickListener {
            dialog.dismiss()

            checkAndroidVersion("g")
            mType = "g"
        })
        rl_delete_photo.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        rl_cancel!!.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);

        // The animation style has to be set on the window attributes before show so the entry
        // animation uses it.
        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun onBackArrowClick() {
        profile_iv_back_arrow_p.setOnClickListener {
            finish()
        }
    }

    /**
     * Starts the chosen action if permissions are already held: "c" launches the camera and "g"
     * the picker, both through resultLauncher. If a prompt was needed, nothing is launched here
     * and onRequestPermissionsResult resumes later using mType. Any other type does nothing.
     */
    private fun checkAndroidVersion(type: String) {


        if (checkAndRequestPermissions()) {
            if (type == "c") {
                // With no EXTRA_OUTPUT, the camera app returns only a small thumbnail bitmap in
                // the "data" extra of the result, which the launcher callback reads.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                resultLauncher.launch(intent)

            } else if (type == "g") {
                openFile(SELECT_REQUEST)
            }
        }
    }

    /**
     * Returns true only when nothing is missing. On API 33 and up it checks READ_MEDIA_IMAGES,
     * READ_MEDIA_VIDEO and CAMERA, and if any is missing it asks for all three together, so the
     * list can repeat entries. Below 33 it asks for each of CAMERA, WRITE_EXTERNAL_STORAGE and
     * READ_EXTERNAL_STORAGE that is missing. For example, on API 30 with only the camera granted,
     * the list is [WRITE, READ] and the method returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        )
        val writePermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The READ_MEDIA results are only looked at in the TIRAMISU branch; older devices decide
        // on the storage permissions instead.
        val readPermission33 = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_IMAGES
        )
        val readPermission34 = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_VIDEO
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (readPermission33 != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (readPermission34 != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        // The system prompt is asynchronous, so returning false stops the caller from launching
        // now. The answer comes back through onRequestPermissionsResult with
        // REQUEST_ID_MULTIPLE_PERMISSIONS.
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }

        return true
    }

    /**
     * Home sets the shared ConstantValues.REQUEST_CODE_ACTIVITYS flag to true and only finishes
     * this screen, which returns to whatever activity is below it on the back stack.
     */
    private fun onBottomMenuClick() {
        rl_menu_home_p.setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
        }
        rl_menu_services_p.setOnClickListener {
            // Services and notifications each start another activity with CLEAR_TOP and CLEAR_TASK
            // flags and a "screen" extra, 1 here and 2 below, and then finish this one.
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
        }
        rl_menu_notifications_p.setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
        }
        // Settings does not leave the screen; it slides the drawer out from the start edge.
        rl_menu_settings_p.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }

    /**
     * Launches the picker through resultLauncher, so the chosen file arrives in the resultIntent
     * callback, where mType is "g".
     */
    private fun openFile(pickerInitialUri: Int) {
        val intent = getCustomFileChooserIntent(IMAGE)
        resultLauncher.launch(intent)

    }

    private fun getCustomFileChooserIntent(vararg fileTypes: String): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
        return intent
    }

    /**
     * Continues after checkAndRequestPermissions. An empty grantResults array, which the system
     * sends when the request is interrupted, does nothing. Otherwise it checks the current grants
     * for this API level's permission set. If all are held it resumes the action in mType; if not,
     * it asks again with an explanation or tells the user to use settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(
            "in fragment on request", "Permission callback called-------"
        )
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {

                val perms: MutableMap<String, Int> = HashMap()
                // Initialize the map with all requested permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_MEDIA_VIDEO] = PackageManager.PERMISSION_GRANTED
                if (grantResults.isNotEmpty()) {
                    // Fill with actual results from user
                    for (i in permissions.indices) {

                        // permissions and grantResults are parallel arrays of the same length, so
                        // index i pairs a name with its result.
                        perms[permissions[i]] = grantResults[i]
                    }
                    // Check the current state of the permissions
                    val readMediaImage = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_IMAGES
                    )
                    val readMediaVideo = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    )

                    val writePermission = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val readExternalStorage = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    val cameraPermission = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.CAMERA
                    )

                    // The decision uses the live state from checkSelfPermission, so grants from an
                    // earlier prompt also count. For example, on API 33 with images and video
                    // granted earlier and the camera just granted, all three read GRANTED and the
                    // action resumes.
                    var allPermissionsGranted = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        allPermissionsGranted =
                            readMediaVideo == PackageManager.PERMISSION_GRANTED && readMediaImage == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED
                    } else {
                        allPermissionsGranted =
                            writePermission == PackageManager.PERMISSION_GRANTED && readExternalStorage == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED
                    }


                    if (allPermissionsGranted) {
                        // All permissions granted, continue with the chosen action
                        Log.d(
                            "in fragment on request",
                            "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                        )
                        // mType picks the action; if it is still empty, nothing is launched even
                        // though the permissions are now granted.
                        if (mType == "c") {
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            resultLauncher.launch(intent)
                        } else if (mType == "g") {
                            openFile(SELECT_REQUEST)
                        }

                    } else {
                        // One of the permissions is not granted, check if we should show a rationale
                        Log.d(
                            "in fragment on request",
                            "Some permissions are not granted ask again "
                        )
                        // shouldShowRequestPermissionRationale is true after a plain denial and
                        // false once the user has chosen not to be asked again, and that picks the
                        // dialog or the toast. On API 33 and up only the two media permissions are
                        // consulted here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.READ_MEDIA_IMAGES
                                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.READ_MEDIA_VIDEO
                                )
                            ) {
                                // Show a dialog explaining why the permissions are needed
                                showDialogOK("Camera and Storage Permission required for this app") { _, which ->
                                    when (which) {
                                        // OK runs checkAndRequestPermissions again, which prompts
                                        // once more and leads back into this method. Cancel
                                        // reaches the same listener but matches no branch.
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                    }
                                }
                            } else {
                                // User selected "Never Ask Again"
                                Toast.makeText(
                                    this@Profile,
                                    "Go to settings and enable permissions",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.CAMERA
                                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                // Show a dialog explaining why the permissions are needed
                                showDialogOK("Camera and Storage Permission required for this app") { _, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                    }
                                }
                            } else {
                                // User selected "Never Ask Again"
                                Toast.makeText(
                                    this@Profile,
                                    "Go to settings and enable permissions",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * This branch runs only for results whose request code is SELECT_REQUEST. Results from
     * resultLauncher also pass through super here, but they carry a code assigned by the activity
     * result registry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECT_REQUEST && resultCode == Activity.RESULT_OK) {
            val selectedFileUri = data?.data
            val selectedFilePath = selectedFileUri.toString()
            // Decodes the full-size image from the content URI on the main thread. The two photo
            // views are given the URI directly, while the blurred background and the stored
            // encoding use this bitmap.
            val bitmap =
                MediaStore.Images.Media.getBitmap(this.contentResolver, selectedFileUri) as Bitmap
            iv_circular_p.setImageURI(selectedFileUri)
            iv_bg_p.setImageURI(selectedFileUri)
            // 12 is the blur radius given to the transformation; the blurred copy fills iv_bg_p_m
            // behind the sharp photo.
            Glide.with(this)
                .load(bitmap)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(12)))
                .into(iv_bg_p_m)
            val encodedImage12 = ConstantFunctions.encodeImage(bitmap)
            encodedImage = encodedImage12
        }
    }

    /**
     * Reads the display-name column of the first row. runCatching turns every failure into null,
     * including an empty cursor, where getString on an unpositioned cursor throws, and a missing
     * column through getColumnIndexOrThrow. A null cursor from query also gives null, and use
     * closes the cursor in every case.
     */
    @SuppressLint("Range")
    private fun getContentFileName(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            return@use cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
    }.getOrNull()

    /**
     * Both buttons share one listener, and callers tell them apart by the which argument:
     * BUTTON_POSITIVE for OK, BUTTON_NEGATIVE for Cancel.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener).create().show()
    }

    /**
     * Reads the thumbnail that ACTION_IMAGE_CAPTURE returns in the "data" extra; the cast throws
     * if the intent or the extra is absent. It then runs the same display, blur and encode steps
     * as the launcher callback, without the file-name check.
     */
    private fun handleCameraImage(intent: Intent?) {
        val bitmap = intent?.extras?.get("data") as Bitmap
        iv_bg_p.setImageBitmap(bitmap)
        iv_circular_p.setImageBitmap(bitmap)
        iv_bg_p.setImageBitmap(bitmap)

        Glide.with(this)
            .load(bitmap)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(12)))
            .into(iv_bg_p_m)


        val encodedImage12 = ConstantFunctions.encodeImage(bitmap)
        encodedImage = encodedImage12

    }

    private fun onQRLogoClick() {
        crdview_qr_logo_p.setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * POSTs the user id to APIURLS.GetUserById. When StatusCode is 200 and at least one record
     * exists, it fills the name, title line, phone, email, sector, department, hire date and
     * manager, then sets up the update button with the same id. Other status codes show an error
     * dialog. The outer try covers only building and queueing the request; the listeners run
     * later, outside it.
     */
    private fun fetchingUserData() {
        try {

            spin_kit_p.visibility = View.VISIBLE
            rl_bg_p.visibility = View.VISIBLE
            val URLS = APIURLS.GetUserById
            val response: Response.Listener<JSONObject> =
                Response.Listener { `object` ->
                    spin_kit_p.visibility = View.GONE
                    rl_bg_p.visibility = View.GONE

                    // Any response whose JSON text does not contain StatusCode anywhere is dropped
                    // without a message.
                    if (`object` != null && `object`.toString().contains("StatusCode")
                    ) {
                        val results =
                            JSONObject(`object`.toString())
                        // Read before the status check, and used only when an error body has no
                        // result object.
                        val ExceptionType = results["ErrorMessage"]

                        // results[...] returns Any, so this matches only when the value was parsed
                        // as the integer 200; a string "200" takes the error branch.
                        if (results["StatusCode"] == 200) {
                            val gson =
                                Gson()
                            val modelList =
                                gson.fromJson<GetUserByIdModel.Base>(
                                    `object`.toString(),
                                    GetUserByIdModel.Base::class.java
                                )
                            // Fields are filled only when result exists and holds at least one
                            // record; an empty list leaves the screen as laid out, with no
                            // message.
                            if (modelList != null && modelList.result != null) {
                                if (modelList.result!!.d != null && modelList.result!!.d!!.results != null &&                                         modelList.result!!.d!!.results!!.isNotEmpty()
                                ) {




                                    if (modelList.result!!.d != null && modelList.result!!.d!!.results != null &&                                             modelList.result!!.d!!.results!!.isNotEmpty()) {

                                        // Only the first record is used. Missing fields fall back
                                        // to empty strings, except cellPhone, which falls back to
                                        // "Not Available", and title and hireDate, which stay
                                        // nullable.
                                        val employeeDetails = modelList.result?.d?.results?.get(0)

                                        val userName = employeeDetails?.username ?: ""
                                        val firstName = employeeDetails?.firstName ?: ""
                                        val lastName = employeeDetails?.lastName ?: ""
                                        val title = employeeDetails?.title
                                        val department = employeeDetails?.department ?: ""
                                        val email = employeeDetails?.email ?: ""
                                        val jobCode = employeeDetails?.jobCode ?: ""
                                        // Keeps letters only, so a jobCode of "AB12CD" becomes
                                        // "ABCD", which then goes through addSpacingBeforeCapital
                                        // for the title line.
                                        val jobCodeClean = jobCode.filter { it.isLetter() }

                                        val division = employeeDetails?.division ?: ""
                                        val mi = employeeDetails?.mi
                                        val hireDate = employeeDetails?.hireDate
                                        val businessUnit = employeeDetails?.hireDate
                                        val cellPhone = employeeDetails?.cellPhone ?: "Not Available"
                                        // Both stay empty unless the manager detail holds at least
                                        // one result, so with no manager tv_manager_p shows a
                                        // single space. toString turns a null first or last name
                                        // into the text "null".
                                        var managerfirstName =""
                                        var managerlastName =""
                                        val managerDetails = modelList.result?.managerDetail

                                        if ((managerDetails != null) ) {
                                            if( managerDetails?.d?.results != null && managerDetails.d?.results!!.isNotEmpty()){
                                                val managerResult = managerDetails.d!!.results?.get(0)
                                                if(managerResult != null){
                                                    managerfirstName = managerResult.firstName.toString()
                                                    managerlastName = managerResult.lastName.toString()
                                                }

                                            }

                                        }

                                        // A null hireDate leaves formattedHireDate null, and
                                        // setText(null) then shows an empty field.
                                        val formattedHireDate = hireDate?.let {
                                                ConstantFunctions.parseDateToWBHistory(it)
                                            }
                                        // Reads the user id from the first account of the app's
                                        // type. No account, or a null value, throws inside the try
                                        // and leaves it empty before removeLeadingZeros.
                                        var userIdFromAccount: String = ""
                                        val mAccountManager: AccountManager =
                                            AccountManager.get(applicationContext)
                                        try {
                                            userIdFromAccount =
                                                mAccountManager.getUserData(
                                                    mAccountManager.getAccountsByType(
                                                        "com.obridex.sam"
                                                    )[0],
                                                    ConstantValues.userId
                                                )
                                        } catch (e: Exception) {

                                        }
                                        val resultString = ConstantFunctions.addSpacingBeforeCapital(jobCodeClean)
                                        val userIdremoveZero = ConstantFunctions.removeLeadingZeros(userIdFromAccount)




                                        tv_person_name_p.setText(firstName + " " + lastName)
                                        // Plain concatenation: a title line of "Analyst" and an id
                                        // of "4521" give "Analyst | Employee ID 4521".
                                        tv_person_designation_and_emp_id_p.setText(resultString+" | "+"Employee ID"+" "+userIdremoveZero)
                                        et_email_p.setText(email)
                                        et_phone_p.setText(cellPhone)

                                        // Keeps the text before the first "(": "Finance (FIN)"
                                        // splits into ["Finance ", "FIN)"] and shows "Finance "
                                        // with its trailing space. Text without "(" shows whole,
                                        // and an empty string splits into [""], so index 0 always
                                        // exists.
                                        val divisionResult = division.split("(")
                                        tv_sector_p.setText(divisionResult[0])
                                        val departmentResult = department?.split("(")
                                        tv_department_p.setText(departmentResult!![0])
                                        tv_hire_date_p.setText(formattedHireDate)
                                        tv_manager_p.setText(managerfirstName+" "+managerlastName)
                                        // The update button gets its click handler only here, so
                                        // it does nothing until a profile load succeeds. Each
                                        // later successful load replaces the handler with the
                                        // current id.
                                        updateClick(userIdremoveZero)
                                    }
                                }
                            }
                        } else {
                            // If the error body has no result object, the raw ErrorMessage value
                            // is shown through toString, where JSONObject.NULL prints as "null".
                            // Otherwise result.error.message.value is shown, or nothing when that
                            // is null.
                            val gson =
                                Gson()
                            val modelList =
                                gson.fromJson<ErrorModel.Base>(
                                    `object`.toString(),
                                    ErrorModel.Base::class.java
                                )
                            var error_msg: String? = ""

                            val modelList_error =
                                gson.fromJson<ErrorModel.Base>(
                                    `object`.toString(),
                                    ErrorModel.Base::class.java
                                )
                            if (modelList_error.result == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    ExceptionType.toString(),
                                    this
                                )
                            } else {
                                error_msg =
                                    modelList?.result?.error?.message?.value
                                if (error_msg != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        error_msg,
                                        this
                                    )
                                }
                            }
                        }
                    }
                }

            // Network or server failures only hide the loading views; the user sees no message.
            val error = Response.ErrorListener { error ->
                spin_kit_p.visibility = View.GONE
                rl_bg_p.visibility = View.GONE
            }

            // Created with a null body and then overridden, so the body and headers are built when
            // Volley sends the request on its own worker thread. The content type stays
            // JsonRequest's JSON default.
            val volleyMultipartRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, URLS, null, response, error)
                 {

                     override fun getBody(): ByteArray {

                         val jsonObject = JSONObject()
                         var userIdFromAccount: String = ""
                         val mAccountManager: AccountManager =
                             AccountManager.get(applicationContext)
                         try {
                             userIdFromAccount =
                                 mAccountManager.getUserData(
                                     mAccountManager.getAccountsByType(
                                         "com.obridex.sam"
                                     )[0],
                                     ConstantValues.userId
                                 )
                         } catch (e: Exception) {

                         }
                         // The body is a one-field JSON object such as {"UserId":"4521"}, and
                         // Kotlin's toByteArray encodes it as UTF-8.
                         val userIdremoveZero = ConstantFunctions.removeLeadingZeros(userIdFromAccount)

                         try {

                             jsonObject.put("UserId", userIdremoveZero)


                         } catch (e: JSONException) {
                             e.printStackTrace()
                         }
                         return jsonObject.toString().toByteArray()

                     }

                     @Throws(AuthFailureError::class)
                     override fun getHeaders(): MutableMap<String, String> {
                         val headers =
                             HashMap<String, String>()
                         var token: String = ""
                         var xappapikey: String = ""
                         var email: String = ""
                         val mAccountManager: AccountManager =
                             AccountManager.get(applicationContext)
                         // Stops at the first value that cannot be read; the rest stay empty
                         try {
                             val account: Account =
                                 mAccountManager.getAccountsByType(
                                     "com.obridex.sam"
                                 )[0]
                             token = mAccountManager.getUserData(account, ConstantValues.sfToken)
                             xappapikey = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                             email = mAccountManager.getUserData(account, ConstantValues.EAMIL)
                         } catch (e: Exception) {

                         }


                         // All three headers are always sent, each possibly empty: X-AppApiKey,
                         // Token, and the header named by ConstantValues.Email.
                         headers["X-AppApiKey"] = xappapikey.toString()
                         headers["Token"] = token
                         headers[ConstantValues.Email] = email
                         return headers
                     }

                 }


            // 100000 ms socket timeout and zero retries, so a slow or failed request is reported
            // once and never resent; with no retries the backoff multiplier has no effect.
            volleyMultipartRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(this)!!.addToRequestQueue(volleyMultipartRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same body and headers as fetchingUserData, against APIURLS.GetUserPhoto. A 200
     * response decodes the Base64 photo string under result into a bitmap for both photo views and
     * the blurred background. Any other status shows the default_person drawable. Neither listener
     * hides the loading views; fetchingUserData's listeners do that.
     */
    private fun fetchingProfilePhotoData() {
        try {

            spin_kit_p.visibility = View.VISIBLE
            rl_bg_p.visibility = View.VISIBLE

            val URLS = APIURLS.GetUserPhoto


            val response: Response.Listener<JSONObject?> =
                Response.Listener<JSONObject?> { `object` ->

                    if (`object` != null && `object`.toString().contains("StatusCode")
                    ) {


                        val results: JSONObject =
                            JSONObject(`object`.toString())
                        val ExceptionType = results["ErrorMessage"]

                        if (results["StatusCode"] == 200) {
                            val gson =
                                Gson()
                            val modelList =
                                gson.fromJson<GetUserPhotoModel.Base>(
                                    `object`.toString(),
                                    GetUserPhotoModel.Base::class.java
                                )
                            if (modelList != null && modelList.result != null) {
                                val base64String = modelList.result!!.d?.photo
                                val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
                                // decodeByteArray returns null for bytes that are not an image,
                                // and setImageBitmap(null) leaves both views empty.
                                val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                                iv_bg_p.setImageBitmap(decodedImage)
                                iv_circular_p.setImageBitmap(decodedImage)
                                // Glide.with(applicationContext) ties this load to the
                                // application's lifetime rather than this activity's.
                                Glide.with(applicationContext)
                                    .load(decodedImage)
                                    .apply(RequestOptions.bitmapTransform(BlurTransformation(12))).into(iv_bg_p_m)

                            }
                        } else {
                            iv_bg_p.setImageResource(R.drawable.default_person)
                            iv_circular_p.setImageResource(R.drawable.default_person)

                        }
                    }
                }

            // Failures are ignored, so the photo views keep whatever the layout shows.
            val error = Response.ErrorListener { }

            val volleyMultipartRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, URLS, null, response, error) {


                    override fun getBody(): ByteArray? {

                    val jsonObject = JSONObject()
                        var userIdFromAccount: String = ""
                        val mAccountManager: AccountManager =
                            AccountManager.get(applicationContext)
                        try {
                            userIdFromAccount =
                                mAccountManager.getUserData(
                                    mAccountManager.getAccountsByType(
                                        "com.obridex.sam"
                                    )[0],
                                    ConstantValues.userId
                                )
                        } catch (e: Exception) {

                        }
                        val userIdremoveZero = ConstantFunctions.removeLeadingZeros(userIdFromAccount)

                        try {

                            jsonObject.put("UserId", userIdremoveZero)


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return jsonObject.toString().toByteArray()

                    }


                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers =
                            HashMap<String, String>()
                        var token: String = ""
                        var xappapikey: String = ""
                        var email: String = ""
                        val mAccountManager: AccountManager =
                            AccountManager.get(applicationContext)
                        // Stops at the first value that cannot be read; the rest stay empty
                        try {
                            val account: Account = mAccountManager.getAccountsByType(
                                "com.obridex.sam"
                            )[0]
                            token = mAccountManager.getUserData(account, ConstantValues.sfToken)
                            xappapikey = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                            email = mAccountManager.getUserData(account, ConstantValues.EAMIL)
                        } catch (e: java.lang.Exception) {
                        }

                        headers["X-AppApiKey"] = xappapikey.toString()
                        headers[ConstantValues.Email] = email
                        headers["Token"] = token.toString()

                        return headers
                    }

                }


            volleyMultipartRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(this)!!.addToRequestQueue(volleyMultipartRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Uploads only when a photo has been chosen, meaning encodedImage is not empty; otherwise it
     * shows a toast. userId is the id captured when fetchingUserData succeeded.
     */
    private fun updateClick(userId:String){
        rl_update_button_p.setOnClickListener {
            try {
                if(encodedImage.length > 0){
                    spin_kit_p.visibility = View.VISIBLE
                    rl_bg_p.visibility = View.VISIBLE
                    updateProfilePhoto(userId, encodedImage.toString(),"photo1")

                }else{
                    Toast.makeText(applicationContext,"No Profile Photo Selected ", Toast.LENGTH_LONG).show()
                }

            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * POSTs UserId, Photo and PhotoName to APIURLS.UpdateUserPhoto. The encodedImage parameter
     * shadows the field, so the body and the stored preference use the value captured at tap time.
     * On 200 or 201 it shows a confirmation and stores the encoding under Prefs.profileImage;
     * other status codes show the server's error text.
     */
    private fun updateProfilePhoto(userId: String, encodedImage: String, photoName: String) {
        try {

            spin_kit_p.visibility = View.VISIBLE
            rl_bg_p.visibility = View.VISIBLE
            val URLS = APIURLS.UpdateUserPhoto
            val response: Response.Listener<JSONObject?> =
                Response.Listener<JSONObject?> { `object` ->
                    spin_kit_p.visibility = View.GONE
                    rl_bg_p.visibility = View.GONE


                    var error_found: Boolean = false
                    // True whenever the response text contains StatusCode, success responses
                    // included; otherwise the response is dropped without a message.
                    error_found = (`object` != null && `object`.toString().contains("StatusCode")
                                )
                    if (error_found) {
                        val results: JSONObject =
                            JSONObject(`object`.toString())
                        val ExceptionType = results["ErrorMessage"]


                        // StatusCode is Any, so the when below matches only Integer 200 or 201,
                        // and strings or other number types fall to else. A JSON null comes back
                        // as JSONObject.NULL rather than Kotlin null, so it passes this check and
                        // also lands in else.
                        val StatusCode = results["StatusCode"]

                        if (StatusCode != null) {
                            when (StatusCode) {
                                200, 201 -> {
                                    // Success is shown through the member dialog below, which
                                    // reuses the error dialog layout with the message text.
                                    showLoginErrorDialog("Profile Picture update Successfully",this)
                                    // The encoding is stored locally only after the server has
                                    // accepted it.
                                    Prefs.StoreStringPref(
                                        sharedPreferences,
                                        Prefs.profileImage,
                                        encodedImage
                                    )
                                }

                                else -> {
                                    val gson =
                                        Gson()
                                    val modelList =
                                        gson.fromJson<ErrorModel.Base>(
                                            `object`.toString(),
                                            ErrorModel.Base::class.java
                                        )
                                    var error_msg: String? = ""
                                    if (modelList.result == null) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            ExceptionType.toString(),
                                            this
                                        )
                                    } else {
                                        error_msg =
                                            modelList?.result?.error?.message?.value
                                        if (error_msg != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                error_msg,
                                                this
                                            )
                                        }
                                    }


                                }
                            }
                        }

                    }
                }

            // Failures are logged and the loading views hidden; the user sees no message.
            val error =
                Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    spin_kit_p.visibility = View.GONE
                    rl_bg_p.visibility = View.GONE


                }

            val volleyMultipartRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, URLS, null, response, error) {

                    // The whole encoded image travels inside the JSON string, so the request grows
                    // with the photo; for example
                    // {"UserId":"4521","Photo":"…","PhotoName":"photo1"}.
                    override fun getBody(): ByteArray {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("UserId", userId)
                            jsonObject.put("Photo", encodedImage)
                            jsonObject.put("PhotoName", photoName)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return jsonObject.toString().toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers =
                            HashMap<String, String>()
                        var token: String = ""
                        var xappapikey: String = ""
                        var email: String = ""
                        val mAccountManager: AccountManager =
                            AccountManager.get(applicationContext)
                        try {
                            val account: Account = mAccountManager.getAccountsByType(
                                "com.obridex.sam"
                            )[0]
                            token = mAccountManager.getUserData(account, ConstantValues.sfToken)
                            xappapikey = mAccountManager.getUserData(account, ConstantValues.xapiKey)
                            email = mAccountManager.getUserData(account, ConstantValues.EAMIL)
                        } catch (e: Exception) {
                        }

                        headers["X-AppApiKey"] = xappapikey
                        headers["Token"] = token
                        headers[ConstantValues.Email] = email
                        return headers
                    }
                }


            volleyMultipartRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(this)?.addToRequestQueue(volleyMultipartRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both the OK button and the cancel area only dismiss the dialog. setCancelable(false) means
     * back presses and taps outside do not, so the user has to tap one of them.
     */
    fun showLoginErrorDialog(message: String, activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        tv_button_text.setText("OK")
        tv_error_text.setText(message)
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()


        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()

        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Handles results from both camera and picker launches; results that are not OK, such as a
     * cancelled camera, are ignored. For "c" it saves the returned thumbnail to MediaStore to get
     * a content URI and display name, and for "g" it uses the picked URI. The file-name check then
     * decides whether anything else happens.
     */
    private fun resultIntent(){
        resultLauncher= registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent = result.data!!
                var photoUri: Uri? = intent?.data
                var fileName = ""
                if(mType == "c"){
                    // The camera returns only the thumbnail bitmap in the "data" extra, and the
                    // cast throws if it is absent.
                    val photo = result?.data?.extras?.get("data") as Bitmap
                    photoUri = getImageUri(applicationContext , photo)
                    // photoUri?.let{...}.toString() gives the text "null" when there is no URI or
                    // no name, and that text then fails the extension check.
                    fileName = photoUri?.let { getFileName(this, it) }.toString()


                }else{
                    fileName =""
                }
                if(mType == "g"){
                    photoUri = result.data?.data
                    fileName = photoUri?.let { getFileName(this, it) }.toString()
                }

                // A case-sensitive substring check: "photo.jpg" passes, while "IMG_1.JPG" or a
                // .webp file does nothing and nothing tells the user. Only a name that passes
                // updates the views and encodedImage.
                if(fileName.contains(".jpeg") || fileName.contains(".png") || fileName.contains(".jpg")) {
                    // The image is decoded again from the URI at full size; on the camera path
                    // that is the saved thumbnail.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, photoUri) as Bitmap

                    iv_bg_p.setImageBitmap(bitmap)
                    iv_circular_p.setImageBitmap(bitmap)
                    iv_bg_p.setImageBitmap(bitmap)

                    Glide.with(this)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(12)))
                        .into(iv_bg_p_m)


                    val encodedImage12 = ConstantFunctions.encodeImage(bitmap)
                    encodedImage = encodedImage12
                }



            }
        }

    }

    /**
     * insertImage writes the bitmap into the shared image collection with the title "Title" and
     * returns its content URI as a string, so each camera capture adds one more gallery entry.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri{
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    fun getFileName(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(context, uri)
        else -> uri.path?.let(::File)?.name
    }

}
