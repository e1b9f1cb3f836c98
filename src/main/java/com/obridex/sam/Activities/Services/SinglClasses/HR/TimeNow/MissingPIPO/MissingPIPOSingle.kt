/*
 * Shows the signed-in user's missing punch-in and punch-out requests and lets them complete one
 * with a time, remarks and attachments. One layout holds two panes: the pull-to-refresh list
 * (swipe_container_pipo_add) and the edit form (sc_single_item_add_pipo). getRequestById switches
 * to the form and submitClick arms its submit button. The back arrow, the back key, ll_back and
 * the success dialog's OK each hide the form, clear mSelectedFilesList and reload the list.
 * Requests go through Volley with headers read from AccountManager user data, and each shows the
 * spinner overlay until its callback hides it. Attachments flow from photoDialog through the
 * permission checks into resultLauncher, whose callback fills mSelectedFilesList, the same list
 * the file adapter displays.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO

import android.Manifest
import android.accounts.AccountManager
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
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO.MissingPIPOAddAdapter
import com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters.FilesSelectedAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SelectedFiles.selectedFile
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetRequestByIdModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Extends the drawer base activity and is its own SwipeRefreshLayout listener, so a pull gesture
 * reaches onRefresh and reloads the list.
 */
class MissingPIPOSingle : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the theme preference in onCreate. The spinner listener reads the preference again
     * rather than this field.
     */
    private var mThemDar = false
    /**
     * Always assigned in onCreate before any request is built. If either read fails, the catch
     * sets both to empty text, so the headers then carry empty values.
     */
    lateinit var sessionID: String
    lateinit var TOKEN: String
    lateinit var rl_main: RelativeLayout
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rc_pipo_add: RecyclerView
    lateinit var swipe_container_pipo_add: SwipeRefreshLayout
    lateinit var sp_reason: Spinner
    lateinit var sp_am_pm_actual: Spinner
    lateinit var sp_am_pm_pdi_actual: Spinner
    lateinit var rl_am_pm_actual: RelativeLayout
    lateinit var sc_single_item_add_pipo: ScrollView
    lateinit var tv_pi_po_tag: TextView
    lateinit var rc_selected_files: RecyclerView
    lateinit var rl_submit_button: RelativeLayout
    lateinit var ll_back: LinearLayout
    lateinit var ll_attachment: LinearLayout
    lateinit var ll_main_item_views: LinearLayout
    lateinit var tv_t_minut_actual: EditText
    lateinit var tv_t_second_actual: EditText
    lateinit var et_remarks: EditText
    lateinit var tv_t_minut_punched_in: EditText
    lateinit var tv_t_second_punched_in: EditText
    lateinit var rl_am_pm_punched_in: RelativeLayout
    /**
     * Registered in resultIntent during onCreate. The camera and the document picker are both
     * launched through it, so its single callback tells them apart by mType and by whether
     * clipData is present.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var isSubmitClick = false
    /**
     * Set by the result callback to the camera image's file path or to the picked URI's text.
     */
    lateinit var mFilePath: String
    /**
     * Overwritten for each item of a multi-select result. Each selectedFile keeps the array that
     * was read for its own item.
     */
    lateinit var byteArray: ByteArray
    /**
     * The MIME type constants are passed together as EXTRA_MIME_TYPES by openFile. IMAGE is a
     * wildcard that covers every image subtype.
     */
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"
    val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    val MSG = "application/vnd.ms-outlook"
    val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    /**
     * Holds the attachments for the request being edited. addFilesSelectedAdapter is handed this
     * same list, so clearing it and then calling notifyDataSetChanged empties what is shown.
     */
    val mSelectedFilesList: ArrayList<selectedFile> = ArrayList()
    /**
     * Request code for the runtime permission request. onRequestPermissionsResult acts only when
     * the answer comes back with this value.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS: Int = 7
    private val SELECT_REQUEST = 777
    /**
     * Stays null until the first picker result binds an adapter, which is why the reset paths use
     * safe calls on it.
     */
    var mFileAdapter: FilesSelectedAdapter? = null

    /**
     * Holds "c" for the camera or "g" for the document picker. It is set when a dialog option is
     * tapped and read later by the permission and result callbacks.
     */
    var mType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, then inserted into the base layout's DrawerLayout at index 0.
        // A DrawerLayout treats its first child as the main content and later children as drawers.
        val vc: View = inflater.inflate(R.layout.activity_missing_piposingle, null, false)

        // Changes the default locale of the whole process, not only this screen. Any later
        // formatting that relies on the default locale uses English.
        Locale.setDefault(Locale.ENGLISH)
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(vc, 0)
        // Assigned before anything reads preferences: mThemDar below, loadProfilePic and the
        // spinner listener all use it.
        sharedPreferences = this.getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        // Tablets are locked to sensor-driven landscape and phones to portrait, whatever the
        // device rotation.
        if (ConstantFunctions.isTablet(this@MissingPIPOSingle)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        try {
            val am: AccountManager = AccountManager.get(this)
            // Only the first account of the app's type is read. sessionID and TOKEN are lateinit,
            // and every request on this screen reads them, so without an account the catch sets
            // both to empty strings.
            val account = am.getAccountsByType("com.obridex.sam")[0]
            sessionID = am.getUserData(
                account,
                ConstantValues.sessionId
            )
            TOKEN = am.getUserData(
                account,
                ConstantValues.csrfToken
            )
        } catch (e: Exception) {
            sessionID = ""
            TOKEN = ""
        }
        mThemDar = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Every view lookup must finish before the helper calls at the end of onCreate, because
        // those helpers attach listeners to these fields.
        rl_main = this.findViewById(R.id.rl_main) as RelativeLayout
        rl_bg = this.findViewById(R.id.rl_bg) as RelativeLayout
        spin_kit = this.findViewById(R.id.spin_kit) as SpinKitView
        rc_pipo_add = this.findViewById(R.id.rc_pipo_add) as RecyclerView
        swipe_container_pipo_add = this.findViewById(R.id.swipe_container_pipo_add) as SwipeRefreshLayout
        sp_reason = this.findViewById(R.id.sp_reason) as Spinner
        sp_am_pm_actual = this.findViewById(R.id.sp_am_pm_actual) as Spinner
        sp_am_pm_pdi_actual = this.findViewById(R.id.sp_am_pm_pdi_actual) as Spinner
        rl_am_pm_actual = this.findViewById(R.id.rl_am_pm_actual) as RelativeLayout
        sc_single_item_add_pipo = this.findViewById(R.id.sc_single_item_add_pipo) as ScrollView
        tv_pi_po_tag = this.findViewById(R.id.tv_pi_po_tag) as TextView
        rc_selected_files = this.findViewById(R.id.rc_selected_files) as RecyclerView
        rl_submit_button = this.findViewById(R.id.rl_submit_button) as RelativeLayout
        ll_back = this.findViewById(R.id.ll_back) as LinearLayout
        ll_attachment = this.findViewById(R.id.ll_attachment) as LinearLayout
        ll_main_item_views = this.findViewById(R.id.ll_main_item_views) as LinearLayout
        tv_t_minut_actual = findViewById(R.id.tv_t_minut_actual) as EditText
        tv_t_second_actual = findViewById(R.id.tv_t_second_actual) as EditText
        et_remarks = findViewById(R.id.et_remarks) as EditText
        tv_t_minut_punched_in = findViewById(R.id.tv_t_minut_punched_in) as EditText
        tv_t_second_punched_in = findViewById(R.id.tv_t_second_punched_in) as EditText
        rl_am_pm_punched_in = findViewById(R.id.rl_am_pm_punched_in) as RelativeLayout

        // missing_reason fills sp_reason. am_pm fills both AM/PM spinners through one shared
        // adapter.
        val reasonsList = resources.getStringArray(R.array.missing_reason)
        val am_pm_list = resources.getStringArray(R.array.am_pm)
        val dataAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            applicationContext,
            android.R.layout.simple_spinner_dropdown_item, reasonsList
        )

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // attaching data adapter to spinner
        sp_reason.adapter = dataAdapter
        // The same listener object colours the selected text of all three spinners.
        sp_reason.onItemSelectedListener = listener

        val dataAdapter2: ArrayAdapter<String?> = ArrayAdapter<String?>(
            applicationContext,
            android.R.layout.simple_spinner_dropdown_item, am_pm_list
        )

        // Drop down layout style - list view with radio button
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // attaching data adapter to spinner
        sp_am_pm_actual.adapter = dataAdapter2

        // both AM/PM spinners share the same adapter
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_am_pm_pdi_actual.adapter = dataAdapter2
        sp_am_pm_actual.onItemSelectedListener = listener
        sp_am_pm_pdi_actual.onItemSelectedListener = listener

        // Each RecyclerView gets its own vertical layout manager, because a LayoutManager instance
        // can be attached to only one RecyclerView.
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rc_pipo_add.layoutManager = mLayoutManager


        // set up the RecyclerView
        val mLayoutManager1: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rc_selected_files.layoutManager = mLayoutManager1

        // resultIntent must run here because registerForActivityResult has to be called before the
        // activity is started. swipListLoader only posts the first list load, so that load runs
        // after onCreate returns.
        swipListLoader()
        onBackArrowClick()
        onBackPressSingleItem()
        attacheFileClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        resultIntent()
        ConstantFunctions.changeTopBottomColor(this@MissingPIPOSingle)
    }

    private fun onBackArrowClick() {
        val iv_back_arrow = findViewById(R.id.iv_back_arrow) as ImageView
        iv_back_arrow.setOnClickListener {
            // While the edit form is showing, the arrow goes back to the list instead of closing.
            // It clears the attachments, reloads the list, refreshes the file adapter and empties
            // the remarks. Otherwise the activity finishes.
            if (sc_single_item_add_pipo.visibility == View.VISIBLE) {
                swipe_container_pipo_add.visibility = View.VISIBLE
                sc_single_item_add_pipo.visibility = View.GONE
                mSelectedFilesList.clear()
                gettingListOfMissingPIPO(sessionID, TOKEN)
                mFileAdapter?.notifyDataSetChanged()
                et_remarks.setText(null)
            } else {
                this.finish()
            }
        }
    }

    /**
     * Follows the same two-pane rule as the back arrow, so the system back key leaves the form
     * before it leaves the screen.
     */
    override fun onBackPressed() {
        if (sc_single_item_add_pipo.visibility == View.VISIBLE) {
            swipe_container_pipo_add.visibility = View.VISIBLE
            sc_single_item_add_pipo.visibility = View.GONE
            mSelectedFilesList.clear()
            gettingListOfMissingPIPO(sessionID, TOKEN)
            mFileAdapter?.notifyDataSetChanged()
            et_remarks.setText(null)
        } else {
            // In the list pane the base class handles back first, then finish closes this
            // activity.
            super.onBackPressed()
            this.finish()
        }

    }

    private fun swipListLoader() {
        swipe_container_pipo_add.setOnRefreshListener(this)
        // Configure the refreshing colors
        swipe_container_pipo_add.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )

        // post defers the first load until the view is attached, so the refresh indicator set on
        // the next line appears on screen.
        swipe_container_pipo_add.post {
            swipe_container_pipo_add.isRefreshing = true
            gettingListOfMissingPIPO(sessionID, TOKEN)

        }
    }


    /**
     * Loads the user's missing punch requests. The spinner overlay and refresh ring are shown here
     * and hidden again in both callbacks. The sessionId and tocken parameters, not the fields,
     * feed the headers.
     */
    private fun gettingListOfMissingPIPO(sessionId: String, tocken: String) {

        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true
            val url = APIURLS.GetPunchInAndOutRequests
            // No body is passed to the constructor. getBody below supplies the bytes instead.
            val jsonBody = null
            val jsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST, url, jsonBody, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                    // A reply that lacks the text StatusCode anywhere is ignored once the loaders
                    // are hidden, and the current list stays as it is.
                    val checkRespo: Boolean =
                        if (response?.toString()
                                ?.contains("StatusCode") == true
                        ) true else false
                    if (checkRespo == true) {
                        val jsonoj: JSONObject = JSONObject(response.toString())
                        val jsonMessage = jsonoj.get("ErrorMessage").takeIf { it != JSONObject.NULL }
                        val jsonCode = jsonoj.get("StatusCode")
                        val jsonResult = jsonoj.get("Result")
                        // StatusCode comes back untyped. == 200 matches when the JSON holds the
                        // integer 200. A quoted "200" is a String and goes to the error branch.
                        if (jsonCode == 200) {
                            var details: List<GetPunchInAndOutRequestsModel.Result?>? = null
                            val gson = Gson()
                            // Gson maps the whole envelope onto the model. A null Result leaves
                            // both the list and the not-found view untouched.
                            val base: GetPunchInAndOutRequestsModel.Base? =
                                gson.fromJson(
                                    response.toString(),
                                    GetPunchInAndOutRequestsModel.Base::class.java
                                )
                            details = base?.getResult()
                            if (details != null) {
                                // An empty list shows the not-found view but still binds an empty
                                // adapter, which removes earlier rows.
                                if (details.isNotEmpty()) {
                                    findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                        View.GONE
                                } else {
                                    findViewById<LinearLayout>(R.id.ll_data_not_found).visibility =
                                        View.VISIBLE
                                }
                                settingAdapter(details)
                            }
                        } else {
                            // dataExist becomes true when any child of rl_main reports window
                            // focus, which all of them do while the activity window is focused.
                            // The dialogs below are skipped otherwise, for example while another
                            // dialog holds focus.
                            var dataExist = false
                            if (rl_main != null) {
                                for (v in rl_main.children) {
                                    if (v.hasWindowFocus()) {
                                        dataExist = true
                                        break
                                    }
                                }
                                // Status 400 shows Result as the message even without window
                                // focus. It is the only error branch here not gated by dataExist.
                                if (jsonCode == 400) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        jsonResult.toString(),
                                        this
                                    )
                                } else {
                                    // get() throws when the key is absent. A JSON null was
                                    // turned into Kotlin null above, so it leads to Result.
                                    if (jsonMessage != null) {
                                        if (dataExist == true) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                jsonMessage.toString(), this
                                            )
                                        }
                                    } else {
                                        // Without an ErrorMessage, a reply containing the text
                                        // innererror is parsed as ErrorModel and its nested
                                        // message value is shown. Any other Result is shown as its
                                        // plain text.
                                        if (jsonResult != null) {
                                            if (response.toString().contains("innererror") == true
                                            ) {
                                                val base: ErrorModel.Base? =
                                                    Gson().fromJson(
                                                        response.toString(),
                                                        ErrorModel.Base::class.java
                                                    )
                                                var innerMessage: String? = null
                                                if (dataExist == true) {
                                                    if (base != null) {
                                                        innerMessage =
                                                            base.getResult()?.getError()
                                                                ?.getMessage()?.getValue()

                                                    }
                                                    if (innerMessage != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            innerMessage,
                                                            this
                                                        )
                                                    }
                                                }
                                            } else {
                                                if (dataExist == true) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        jsonResult.toString(), this
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, Response.ErrorListener {
                    // A network failure only hides the loaders. No message appears and the list on
                    // screen stays.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                }
            ) {
                // Builds a JSON body with email and tocken from account user data. If reading
                // msToken fails, the email read is skipped and both stay empty. If only the email
                // read fails, msToken is kept.
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    var username = ""
                    val params2 = JSONObject()

                    var msToken = ""
                    val manager = AccountManager.get(this@MissingPIPOSingle)
                    try {
                        val accounts = manager.getAccountsByType("com.obridex.sam")
                        msToken = manager.getUserData(accounts[0], ConstantValues.msToken)
                        try {
                            username = manager.getUserData(accounts[0], ConstantValues.EAMIL)
                        } catch (e: Exception) {
                            username = ""
                        }
                    } catch (e: Exception) {
                        msToken = ""
                    }
                    try {
                        params2.put("email", username)
                        params2.put("tocken", msToken)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Sent as UTF-8 JSON text.
                    return params2.toString().toByteArray(charset("utf-8"))
                }


                // Volley calls this when the request is sent, so AccountManager is read again at
                // that point. If the API key can't be read it becomes empty text. SessionID and
                // x-csrf-token come from the method's parameters.
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    val mAccountManager: AccountManager = AccountManager.get(this@MissingPIPOSingle)
                    var mProfilePic: String = ""
                    try {
                        mProfilePic = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        mProfilePic = ""
                    }
                    params["X-AppApiKey"] = "" + mProfilePic
                    params["SessionID"] = sessionId
                    params["x-csrf-token"] = tocken

                    return params
                }
            }
            // A 100000 ms timeout with 0 retries means one attempt of up to 100 seconds, so a slow
            // reply never causes a second send.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            AppSingleton.getInstance(this.applicationContext)!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each load builds a new adapter, so rows from two loads never mix. The row listener is given
     * the same list and this activity.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutRequestsModel.Result?>) {
        val mAdapter: MissingPIPOAddAdapter =
            MissingPIPOAddAdapter(this, prList, MissingPIPOAdapterListener(prList, this))
        rc_pipo_add.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Pull-to-refresh repeats the same load with the stored session values.
     */
    override fun onRefresh() {
        gettingListOfMissingPIPO(sessionID, TOKEN)
    }

    private fun onBackPressSingleItem() {
        // ll_back performs the same reset as the back arrow: list shown, attachments cleared, list
        // reloaded, remarks emptied.
        ll_back.setOnClickListener {
            swipe_container_pipo_add.visibility = View.VISIBLE
            sc_single_item_add_pipo.visibility = View.GONE
            mSelectedFilesList.clear()
            gettingListOfMissingPIPO(sessionID, TOKEN)
            mFileAdapter?.notifyDataSetChanged()
            et_remarks.setText(null)
        }
    }

    /*Attaching file*/
    private fun attacheFileClick() {
        ll_main_item_views.setOnClickListener {
            // Limits attachments to 5 before the chooser opens. With 5 or more already held,
            // tapping only shows a toast.
            if (mSelectedFilesList.size < 5) {
                photoDialog()
            } else {
                Toast.makeText(
                    this,
                    "Maximum 5 files can be selected"
                    , Toast.LENGTH_SHORT
                ).show()
            }


        }
    }


    private fun photoDialog() {
        val dialog: Dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_profile_taking_photo_dialog)
        val rl_take_photo: RelativeLayout = dialog.findViewById(R.id.rl_take_photo) as RelativeLayout
        val rl_chose_photo: RelativeLayout =
            dialog.findViewById(R.id.rl_chose_photo) as RelativeLayout
        val rl_delete_photo: RelativeLayout =
            dialog.findViewById(R.id.rl_delete_photo) as RelativeLayout
        val rl_cancel: RelativeLayout = dialog.findViewById(R.id.rl_cancel) as RelativeLayout
        val tv_del_photo: TextView = dialog.findViewById(R.id.tv_del_photo) as TextView
        // The layout's delete row is reused as the choose row: it is shown with the chose_photo
        // text while the original choose row is hidden. Both rows lead to the "g" path.
        rl_delete_photo.visibility = View.VISIBLE
        rl_chose_photo.visibility = View.GONE
        tv_del_photo.text = resources.getString(R.string.chose_photo)


        rl_take_photo.setOnClickListener { view ->
            dialog.dismiss()
            // checkAndroidVersion either launches at once or only asks for permissions. mType is
            // written right after it, which is early enough, because the permission and result
            // callbacks only run after this click handler returns.
            checkAndroidVersion("c")
            mType = "c"

        }
        rl_chose_photo.setOnClickListener { view ->
            dialog.dismiss()
            checkAndroidVersion("g")
            mType = "g"

        }
        rl_delete_photo.setOnClickListener { view ->
            dialog.dismiss()
            checkAndroidVersion("g")
            mType = "g"
        }
        // Cancel only dismisses, so mType keeps its previous value.
        rl_cancel.setOnClickListener { view -> dialog.dismiss() }

        // The transparent window background lets the custom layout supply the visible shape, and
        // the style sets the enter and exit animation.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.setCancelable(true)
        dialog.show()

    }


    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * returns the content URI it gets back. Camera thumbnails pass through here so they can be
     * named and read like picked files.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path: String =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Reads the DATA column from the first row for the URI. Returns "" when no cursor comes back.
     * The URI must be non-null because of the !! on the query.
     */
    fun getRealPathFromURI(uri: Uri?): String {
        var path: String = ""
        if (contentResolver != null) {
            val cursor = contentResolver.query(uri!!, null, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                path = cursor.getString(idx)
                cursor.close()
            }
        }
        return path
    }


    /**
     * Continues only when every needed permission is already granted. If
     * checkAndRequestPermissions had to ask, this returns without acting, and
     * onRequestPermissionsResult later resumes the action using mType.
     */
    private fun checkAndroidVersion(type: String) {
        if (checkAndRequestPermissions()) {
            // carry on the normal flow, as the case of  permissions  granted.
            if (type == "c") {
                // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns a small thumbnail Bitmap in
                // the result extras under "data", which the result callback reads.
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                resultLauncher.launch(takePicture)
            } else if (type == "g") {
                openFile(SELECT_REQUEST)
            }
        }
    }

    private fun openFile(requestCode: Int) {
        // Launches the system document picker limited to the eight listed types.
        val intent = getCustomFileChooserIntent(DOC, PDF, IMAGE, DOCX, XLS, XLSX, PPTX, MSG)
        resultLauncher.launch(intent)
    }

    private fun getCustomFileChooserIntent(vararg types: String): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, types)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        return intent
    }

    /**
     * Collects the missing permissions for the running API level, requests them in one system
     * dialog and returns false. It returns true only when nothing is missing: on API 33 and later
     * READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and CAMERA; below that, CAMERA plus both external
     * storage permissions.
     */
    private fun checkAndRequestPermissions(): Boolean {

        //Variables
        val READ_MEDIA_IMAGES = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        val WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val READ_MEDIA_IMAGE2 = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        val READ_MEDIA_VIDEO2 = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_MEDIA_VIDEO
        )

        val listPermissionsNeeded: MutableList<String> = ArrayList()

        // On API 33 and later, any one missing media or camera permission adds all three names to
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (READ_MEDIA_IMAGE2 != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (READ_MEDIA_VIDEO2 != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (READ_MEDIA_IMAGES != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            if (READ_MEDIA_IMAGES != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (READ_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        // The request is asynchronous. The caller learns the outcome only through
        // onRequestPermissionsResult.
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {

                // perms is filled with defaults and then with the user's answers, but the decision
                // below rereads each permission with checkSelfPermission.
                val perms: HashMap<String, Int> =
                    HashMap<String, Int>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_MEDIA_IMAGES, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_MEDIA_VIDEO, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.size > 0) {
                    for (i in permissions.indices) perms.put(permissions[i], grantResults[i]);
                    val READ_MEDIA_IMAGES = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                    val READ_MEDIA_VIDEO5 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    val CAMERA5 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    )
                    val WRITE_EXTERNAL_STORAGE5 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val READ_EXTERNAL_STORAGE5 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    // Check whether all required permissions are granted
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // === on these Int values compares them by value. All three must be
                        // granted before the pending camera or picker action resumes.
                        if ((READ_MEDIA_IMAGES === PackageManager.PERMISSION_GRANTED) && (READ_MEDIA_VIDEO5 === PackageManager.PERMISSION_GRANTED) && (CAMERA5 === PackageManager.PERMISSION_GRANTED)
                        ) {
                            Log.d(
                                "in fragment on request",
                                "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                            )
                            // process the normal flow
                            if (mType == "c") {
                                // Resumes the action chosen in photoDialog, read from mType.
                                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                resultLauncher.launch(takePicture)
                            } else if (mType == "g") {
                                openFile(SELECT_REQUEST)
                            }
                        } else {
                            Log.d(
                                "in fragment on request",
                                "Some permissions are not granted ask again "
                            )
                            //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                                || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_MEDIA_VIDEO
                                )
                            ) {
                                // Both buttons share one listener, but only BUTTON_POSITIVE asks
                                // again; Cancel just closes the dialog. A fresh answer comes back
                                // through this same callback.
                                showDialogOK("Camera and Storage Permission required for this app",
                                    DialogInterface.OnClickListener { dialog, which ->
                                        when (which) {
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        }
                                    })
                            } //permission is denied (and never ask again is  checked)
                            //shouldShowRequestPermissionRationale will return false
                            else {
                                // Reached when the system will no longer show a rationale, so the
                                // user has to grant access in the system settings.
                                Toast.makeText(
                                    this,
                                    "Go to settings and enable permissions",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    } else {
                        // Below API 33 the same flow checks the storage and camera permissions
                        // instead of the media ones.
                        if ((WRITE_EXTERNAL_STORAGE5 === PackageManager.PERMISSION_GRANTED) && (READ_EXTERNAL_STORAGE5 === PackageManager.PERMISSION_GRANTED) && (CAMERA5 === PackageManager.PERMISSION_GRANTED)
                        ) {
                            Log.d(
                                "in fragment on request",
                                "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                            )
                            // process the normal flow
                            if (mType == "c") {
                                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                resultLauncher.launch(takePicture)
                            } else if (mType == "g") {
                                openFile(SELECT_REQUEST)
                            }
                        } else {
                            Log.d(
                                "in fragment on request",
                                "Some permissions are not granted ask again "
                            )
                            //permission is denied (this is the first time, when "never ask again" is not checked) so ask again explaining the usage of permission
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.CAMERA
                                )
                                || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                // Shown when the system allows a rationale for any of the three
                                // permissions. OK re-runs the request.
                                showDialogOK("Camera and Storage Permission required for this app",
                                    DialogInterface.OnClickListener { dialog, which ->
                                        when (which) {
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        }
                                    })
                            } //permission is denied (and never ask again is  checked)
                            //shouldShowRequestPermissionRationale will return false
                            else {
                                Toast.makeText(
                                    this,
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
     * The positive and negative buttons share okListener, so the listener must check which button
     * was pressed.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }

    /**
     * Binds a new adapter over the given list after every picker result. The result callback
     * passes mSelectedFilesList itself, so later clear calls show up in the adapter.
     */
    fun addFilesSelectedAdapter(selectedFiles: ArrayList<selectedFile>) {
        mFileAdapter = FilesSelectedAdapter(
            this,
            selectedFiles,
            AddFilesSelectedAdapterListener(selectedFiles, this)
        )
        rc_selected_files.adapter = mFileAdapter
        mFileAdapter!!.notifyDataSetChanged()
    }


    /**
     * A content URI is named from the provider's DISPLAY_NAME. Any other scheme uses the last
     * segment of the URI path, for example photo.jpg from a path ending in /photo.jpg, or null
     * when there is no path.
     */
    fun Context.getFileName(uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }

    /**
     * runCatching turns a failed query, a missing column or an empty cursor into null, and use
     * closes the cursor in every case. Callers call toString on the result, so a null name becomes
     * the text "null".
     */
    private fun Context.getContentFileName(uri: Uri): String? = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            return@use cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                .let(cursor::getString)
        }
    }.getOrNull()


    fun MaxSizeImage(imagePath: String): Boolean {
        val file = File(imagePath)
        val length = file.length()

        Log.d("tag", "the file leanght ishere " + length)
        // True only when the file is smaller than 4,000,000 bytes: 3,999,999 passes and 4,000,000
        // fails. A path with no file has length 0 and passes.
        return length < (4 * 1000 * 1000)
    }


    // Getting request by Id
    internal fun getRequestById(
        requestId: String, employeeId: String, formatedDate: String,
        date: String, type: String, punchinOriginal: String, punchOutOriginal: String
    ) {
        // Fetches one request by requestId. On status 200 with a Result, it turns the screen into
        // the edit form and arms the submit button through submitClick. The reply must contain
        // both the StatusCode and Timestamp texts; otherwise only the loaders are hidden.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true
            val url = APIURLS.GetRequestById
            val jsonBody = null
            val jsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url, jsonBody, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                    val checkRespo: Boolean =
                        if (response?.toString()?.contains("StatusCode") == true) true else false
                    if (checkRespo) {
                        val jsonoj: JSONObject = JSONObject(response.toString())
                        val jsonKey = jsonoj.toString()
                        val jsonTimestamp: Boolean =
                            if (jsonKey.contains("Timestamp")) true else false
                        if (jsonTimestamp == true) {
                            val jsonMessage = jsonoj.get("ErrorMessage")
                            val jsonCode = jsonoj.get("StatusCode")
                            if (jsonCode == 200) {
                                var details: GetRequestByIdModel.Result? = null
                                val gson = Gson()
                                val base: GetRequestByIdModel.Base? =
                                    gson.fromJson(
                                        response.toString(),
                                        GetRequestByIdModel.Base::class.java
                                    )
                                details = base?.getResult()
                                if (details != null) {
                                    // Switches panes: the list is hidden and the form shown before
                                    // the field values are prepared.
                                    swipe_container_pipo_add.visibility = View.GONE
                                    sc_single_item_add_pipo.visibility = View.VISIBLE
                                    val punchOutDate =
                                        ConstantFunctions.convertToPunchDateTime(date)
                                    val punchInMints = tv_t_minut_punched_in.text.toString()
                                    val punchInSeconds = tv_t_second_punched_in.text.toString()
                                    val punchInAmPm = sp_am_pm_pdi_actual.selectedItem.toString()
                                    val modify_by = details.getModified_by()
                                    val punchIn = details.getPunch_in()
                                    val punchOut = details.getPunch_out()
                                    var id = details.getId()
                                    var empId = details.getEmpid()
                                    var modified_by = modify_by
                                    // Null id, empid and modified_by become empty strings because
                                    // submitClick takes non-null String parameters.
                                    if (modified_by == null) {
                                        modified_by = ""
                                    }
                                    if (id == null) {
                                        id = ""
                                    }
                                    if (empId == null) {
                                        empId = ""
                                    }
                                    // For "pi", punchOutOriginal is kept as the punch-out, and
                                    // formatedDate fills the punch-in slot until submitClick
                                    // replaces it with the entered time. For "po", punchinOriginal
                                    // is kept, and date converted by convertToPunchDateTime fills
                                    // the punch-out slot, which is also replaced on submit. Any
                                    // other type shows the form without arming the submit button.
                                    if (type == "pi") {
                                        tv_pi_po_tag.setText(resources.getString(R.string.punched_in_time))
                                        submitClick(
                                            empId, formatedDate.toString(), punchOutOriginal,
                                            modified_by, id, formatedDate.toString(), requestId,
                                            "O", date, type
                                        )
                                    } else if (type == "po") {
                                        tv_pi_po_tag.setText(resources.getString(R.string.punched_out_time))
                                        submitClick(
                                            empId, punchinOriginal, punchOutDate.toString(),
                                            modified_by, id, formatedDate.toString(), requestId,
                                            "O", date, type
                                        )
                                    }
                                }
                            } else {
                                // A non-200 reply is parsed as ErrorModel. Without a Result the
                                // ErrorMessage text is shown, otherwise the nested error message
                                // value; both only while the window has focus.
                                val base =
                                    Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                var dataExist = false
                                if (rl_main != null) {
                                    for (v in rl_main.children) {
                                        if (v.hasWindowFocus()) {
                                            dataExist = true
                                            break
                                        }
                                    }
                                    if (base.getResult() == null) {
                                        if (dataExist == true) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                jsonMessage.toString(), this
                                            )
                                        }
                                    } else {
                                        if (dataExist == true) {
                                            var innerMessage: String? = null
                                            if (base != null) {
                                                innerMessage =
                                                    base.getResult()?.getError()?.getMessage()
                                                        ?.getValue()

                                            }
                                            if (innerMessage != null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    innerMessage,
                                                    this
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, Response.ErrorListener {
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                }
            ) {
                // Makes the same account reads as the list request and adds requestId to the JSON
                // body.
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    var username = ""
                    val params2 = JSONObject()

                    var msToken = ""
                    val manager = AccountManager.get(this@MissingPIPOSingle)
                    try {
                        val accounts = manager.getAccountsByType("com.obridex.sam")
                        msToken = manager.getUserData(accounts[0], ConstantValues.msToken)
                        try {
                            username = manager.getUserData(accounts[0], ConstantValues.EAMIL)
                        } catch (e: Exception) {
                            username = ""
                        }
                    } catch (e: Exception) {
                        msToken = ""
                    }
                    try {
                        params2.put("requestId", requestId)
                        params2.put("email", username)
                        params2.put("tocken", msToken)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params2.toString().toByteArray(charset("utf-8"))
                }


                // Unlike the list request, SessionID and x-csrf-token come from the activity
                // fields.
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    val mAccountManager: AccountManager = AccountManager.get(this@MissingPIPOSingle)
                    var mProfilePic: String = ""
                    try {
                        mProfilePic = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        mProfilePic = ""
                    }
                    params["X-AppApiKey"] = "" + mProfilePic
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = TOKEN

                    return params
                }
            }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            AppSingleton.getInstance(this.applicationContext)!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // on Submit Click //
    private fun submitClick(
        employeeId: String,
        punchIn: String,
        punchOut: String,
        modifiedBy: String,
        id: String,
        tnaDate: String,
        requestId: String,
        modifyType: String,
        date: String,
        type: String,
    ) {
        // Nothing is sent here; the click listener is only installed. Each call replaces the
        // previous listener, so the submit button uses the values of the last request opened. The
        // time fields are read when the button is tapped, not when the form opens.
        rl_submit_button.setOnClickListener {
            // A date helper turns the request's date into the date part of a new punch-in.
            val dateFormated = ConstantFunctions.convertToDDMMMYYYYShoaib(date)
            val punchInMints = tv_t_minut_punched_in.text.toString()
            val punchInSeconds = tv_t_second_punched_in.text.toString()
            val punchInAmPm = sp_am_pm_pdi_actual.selectedItem.toString()
            // The two edit fields and the AM/PM spinner are joined as 12-hour text, for example
            // 09, 30 and PM give "09:30 PM", which the helper converts. ":00.000" is then appended
            // to the helper's result.
            val punchInTime =
                ConstantFunctions.convertingTimeTo24Hrfrom12Hr("$punchInMints:$punchInSeconds $punchInAmPm")
            val punchInTime2 = "$punchInMints:$punchInSeconds $punchInAmPm"
            var punchInTimeFormatted = ""
            punchInTimeFormatted = "$punchInTime:00.000"
            // For "pi", the new punch-in is the formatted date followed by that time, and the
            // punch-out passes through unchanged. For "po", the punch-in passes through, and the
            // punch-out is the time text alone, without a date.
            if (type == "pi") {
                val selectedPunchIn = "$dateFormated $punchInTimeFormatted"
                submitMissingPIPO(
                    employeeId,
                    selectedPunchIn,
                    punchOut, et_remarks.text.toString(), modifiedBy, id, tnaDate, requestId,
                    modifyType, type, punchInTime2
                )
            } else if (type == "po") {
                submitMissingPIPO(
                    employeeId,
                    punchIn,
                    punchInTimeFormatted, et_remarks.text.toString(), modifiedBy, id, tnaDate,
                    requestId,
                    modifyType, type, punchInTime2
                )
            }
        }
    }


    private fun submitMissingPIPO(
        employeeId: String,
        punchIn: String,
        punchOut: String,
        remarks: String,
        modifiedBy: String,
        id: String,
        tnaDate: String,
        requestId: String,
        modifyType: String,
        pipoType: String,
        time24hr: String,
    ) {
        // Sends the completed request as a multipart upload to UpdatePunchInOut. Status 200 or 201
        // counts as success. Other codes follow the same ErrorMessage, innererror, Result order as
        // the list load, without the 400 case.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true
            val url = APIURLS.UpdatePunchInOut
            // SubmitMissingPIPORequest receives this activity together with the form values. The
            // object expression here only adds the headers.
            val smr: VolleyMultipartNetworkRequest = object : SubmitMissingPIPORequest(
                this, tnaDate, employeeId, punchIn, punchOut, remarks, requestId,
                modifyType, url,
                { response ->

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // The multipart callback delivers raw bytes, which Kotlin's String(ByteArray)
                    // decodes as UTF-8.
                    val resultResponse = String(response.data)
                    swipe_container_pipo_add.isRefreshing = false
                    val checkResponse: Boolean =
                        if (resultResponse.contains("StatusCode")) true else false
                    if (checkResponse) {

                        val jsonoj = JSONObject(resultResponse)
                        val jsonMessage = jsonoj.get("ErrorMessage").takeIf { it != JSONObject.NULL }
                        val jsonResult = jsonoj.get("Result")
                        val jsonCode = jsonoj.get("StatusCode")
                        if (jsonCode != null) {
                            if (jsonCode == 200 || jsonCode == 201) {
                                // pipoType only picks the wording of the alert. For any other type
                                // a success shows nothing and the form stays open.
                                if (pipoType == "po") {
                                    showSuccessAlert(
                                        "Missing Punch Out Request has been Submitted",
                                        this@MissingPIPOSingle
                                    )
                                } else if (pipoType == "pi") {
                                    showSuccessAlert(
                                        "Missing Punch In Request has been Submitted",
                                        this@MissingPIPOSingle
                                    )
                                }
                            } else {
                                if (rl_main != null) {
                                    var dataExist = false
                                    for (v in rl_main.children) {
                                        if (v.hasWindowFocus()) {
                                            dataExist = true
                                            break
                                        }
                                    }
                                    // Error dialogs here also wait for window focus, using the
                                    // same dataExist check as the list load.
                                    if (jsonMessage != null) {
                                        if (dataExist == true) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                jsonMessage.toString(), this
                                            )
                                        }
                                    } else {
                                        if (jsonResult != null) {
                                            if (resultResponse.toString()
                                                    .contains("innererror") == true
                                            ) {
                                                val base: ErrorModel.Base? =
                                                    Gson().fromJson(
                                                        resultResponse.toString(),
                                                        ErrorModel.Base::class.java
                                                    )
                                                var innerMessage: String? = null
                                                if (dataExist == true) {
                                                    if (base != null) {
                                                        innerMessage =
                                                            base.getResult()?.getError()
                                                                ?.getMessage()?.getValue()

                                                    }
                                                    if (innerMessage != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            innerMessage,
                                                            this
                                                        )
                                                    }
                                                }
                                            } else {
                                                if (dataExist == true) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        jsonResult.toString(), this
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                { error -> submitMissingPIPOErrorResponse(error) }) {

                // The headers read the same AccountManager key and the same session fields as the
                // detail request.
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    val mAccountManager: AccountManager =
                        AccountManager.get(this@MissingPIPOSingle)
                    var mProfilePic: String = ""
                    try {
                        mProfilePic = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        mProfilePic = ""
                    }
                    params["X-AppApiKey"] = "" + mProfilePic
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = TOKEN

                    return params
                }
            }
            smr.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(this.applicationContext)!!.addToRequestQueue(smr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides all loaders and resets isSubmitClick. No message is shown, and the form stays open
     * with its inputs as entered.
     */
    private fun submitMissingPIPOErrorResponse(error: VolleyError) {
        spin_kit.visibility = View.GONE
        rl_bg.visibility = View.GONE
        swipe_container_pipo_add.isRefreshing = false
        val response = error.networkResponse
        isSubmitClick = false
        Log.i("Error", "Unknown error")
        error.printStackTrace()
    }

    /**
     * Colours the selected item's text view, the spinner's first child, white in the dark theme
     * and home_dark otherwise. The preference is read again on every selection. Spinners also
     * report their initial selection, so the colour is applied on first layout.
     */
    private val listener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View,
                i: Int,
                l: Long
            ) {
                val color = if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) R.color.white else R.color.home_dark
                (adapterView.getChildAt(0) as TextView).setTextColor(
                    ContextCompat.getColor(
                        this@MissingPIPOSingle,
                        color
                    )
                )
            }

            // With nothing selected, the text keeps its current colour.
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }


    // Pads the punched-in minutes field to two digits

    private fun hoursRestriction() {
        tv_t_minut_punched_in.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Calling setText inside afterTextChanged fires this watcher again, but the new
                // text has two characters, so the second pass changes nothing. For example "7"
                // becomes "07" and an empty field becomes "00"; input of two or more characters is
                // left alone.
                if (s != null) {
                    if (s.length == 0)
                        tv_t_minut_punched_in.setText("00");
                    else if (s.length < 2)
                        tv_t_minut_punched_in.setText("0" + s);
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    /**
     * Reuses the error dialog layout with its button text changed to OK, showing the given
     * message.
     */
    fun showSuccessAlert(message: String?, activity: Activity) {
        val dialog: Dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val themDark = Prefs.getBooleanPref(
            activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE),
            Prefs.themDark
        )

        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text) as TextView
        val rl_mc_create_button_: RelativeLayout =
            dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog: RelativeLayout =
            dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        tv_button_text.text = "OK"
        tv_error_text.text = message

        // OK hides the form, clears and refreshes the attachment list, and reloads the requests.
        // Unlike the back paths, the remarks field keeps its text here.
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            mSelectedFilesList.clear()
            mFileAdapter?.notifyDataSetChanged()
            swipe_container_pipo_add.visibility = View.VISIBLE
            sc_single_item_add_pipo.visibility = View.GONE
            gettingListOfMissingPIPO(sessionID, TOKEN)

        }

        // Cancel only closes the dialog, leaving the form and its attachments on screen.
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }

        // Back or an outside tap dismisses the dialog the same way Cancel does.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }


    /**
     * Posts a notification request addressed by the userManagerEmail preference. Only the API key
     * header is sent, unlike the other requests on this screen.
     */
    fun sendingNotificationToManager(type: String, empName: String, time: String, requestId: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true
            val url = APIURLS.SendNotificationToSingleUser
            val jsonBody = null
            val jsonObjectRequest = object : JsonObjectRequest(
                Method.POST, url, jsonBody, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                    val checkRespo: Boolean =
                        if (response?.toString()?.contains("StatusCode") == true) true else false
                    if (checkRespo == true) {
                        val jsonoj: JSONObject = JSONObject(response.toString())
                        val jsonKey = jsonoj.toString()
                        val jsonTimestamp: Boolean =
                            if (jsonKey.contains("Timestamp")) true else false
                        if (jsonTimestamp == true) {
                            val jsonMessage = jsonoj.get("ErrorMessage")
                            val jsonCode = jsonoj.get("StatusCode")
                            // Only a failure produces output: a non-200 reply that contains
                            // Timestamp shows ErrorMessage while the window has focus. Success is
                            // silent apart from hiding the loaders.
                            if (jsonCode != 200) {
                                if (rl_main != null) {
                                    var dataExist = false
                                    for (v in rl_main.children) {
                                        if (v.hasWindowFocus()) {
                                            dataExist = true
                                            break
                                        }
                                    }
                                    if (dataExist == true) {
                                        if (jsonMessage != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                jsonMessage.toString(),
                                                this
                                            )
                                        } else {
                                            ConstantFunctions.showLoginErrorDialog(
                                                "Session has been expired please login again",
                                                this
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, Response.ErrorListener {
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    val params2 = JSONObject()
                    val prefs = this@MissingPIPOSingle.getSharedPreferences(
                        Prefs.PREF_NAME,
                        Context.MODE_PRIVATE
                    )
                    val email = Prefs.getStringPref(prefs, Prefs.userManagerEmail)
                    try {
                        var title = ""
                        var notificationType = ""
                        // Type "pi" gives the title Punched In with NotificationType MPIR, and
                        // "po" gives Punched Out with MPOR. For example "po" yields Title "Missing
                        // Punched Out Approval Request". Any other type leaves both empty.
                        if (type == "pi") {
                            title = "Punched In"
                            notificationType = "MPIR"
                        }
                        if (type == "po") {
                            title = "Punched Out"
                            notificationType = "MPOR"
                        }
                        params2.put("Title", "Missing $title Approval Request")
                        params2.put("Message", "You have approval request of missed $title from $empName")
                        // PayLoad carries the requestId text unchanged.
                        params2.put("PayLoad", requestId)
                        params2.put("NotificationType", notificationType)
                        params2.put("email", email.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params2.toString().toByteArray(charset("utf-8"))
                }

                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    val mAccountManager: AccountManager =
                        AccountManager.get(this@MissingPIPOSingle)
                    var mProfilePic = ""
                    try {
                        mProfilePic = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: java.lang.Exception) {
                        mProfilePic = ""
                    }
                    params["X-AppApiKey"] = "" + mProfilePic
                    return params
                }
            }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            AppSingleton.getInstance(this.applicationContext)!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The header avatar comes from the profileImage preference as Base64 text. A null or empty
     * value shows default_person; otherwise the decoded bitmap is set.
     */
    private fun loadProfilePic() {
        val image: String? = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        val imageBytes = Base64.decode(image, 0)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        if (image != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)

            if (image.length == 0) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(
                    R.drawable.default_person
                )
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedImage)

            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }
    private fun onQRLogoClick() {
        // The QR logo opens QRProfileScreen on top of this screen, which stays in place.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(Intent(this, QRProfileScreen::class.java))
        }
    }
    private fun onBottomMenuClick() {
        //Home Click
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // Sets the shared ConstantValues.REQUEST_CODE_ACTIVITYS flag, then finishes this
            // screen with a fade.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            this.finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library);

        }
        //Service Click
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            // Services opens InboxSingleScreen with the extra screen=1, then finishes this screen.
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen",1)
            startActivity(intent)
            this.finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library); // fade
        }
        //Notifications Click
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            // The notifications button opens Profile with screen=2 and finishes this screen.
            val intent = Intent(this, Profile::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen",2)
            startActivity(intent)
            this.finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library); // fade
        }
        //Settings Click
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // Settings opens the drawer from the start side instead of leaving the screen.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }


    private fun resultIntent() {
        // Registers the single launcher callback. Only RESULT_OK is handled, so a cancelled camera
        // or picker leaves the attachment list unchanged.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // A multi-select pick arrives as clipData. Each URI is read fully into memory,
                    // named and added only while fewer than 5 files are held, so picks past that
                    // count are read but not kept.
                    if (data?.clipData != null) {
                        val count: Int = data.clipData?.itemCount!!
                        for (currentItem in 0 until count) {
                            val imageUri: Uri? = data.clipData?.getItemAt(currentItem)?.uri
                            val _inputStream =
                                imageUri?.let { contentResolver?.openInputStream(it) }
                            byteArray = _inputStream?.readBytes()!!
                            _inputStream!!.close()
                            val name = imageUri?.let { getFileName(it) }
                            val selectedFiles =
                                selectedFile(name.toString(), byteArray, imageUri)
                            if (mSelectedFilesList.size < 5) {
                                mSelectedFilesList.add(selectedFiles)
                            }
                        }
                    } else {
                        // A single camera result: the thumbnail is saved to MediaStore to get a
                        // URI, and the name, file path and bytes are then read through that URI.
                        if (mType == "c") {
                            val returnedBitmap: Bitmap = data?.extras?.get("data") as Bitmap
                            val stringUri =
                                getImageUri(applicationContext, returnedBitmap)
                            val name = getFileName(stringUri)
                            val f = File(getRealPathFromURI(stringUri))
                            mFilePath = f.toString()
                            val _inputStream = contentResolver?.openInputStream(stringUri)
                            val bytes = _inputStream?.readBytes()!!
                            _inputStream!!.close()
                            val selectedFiles =
                                selectedFile(name.toString(), bytes, stringUri)
                            if (mSelectedFilesList.size < 25) {
                                mSelectedFilesList.add(selectedFiles)
                            }
                        }
                        // A single document pick arrives in data.data, and mFilePath keeps that
                        // URI as text.
                        if (mType == "g") {
                            val filePath = data?.data
                            val name = filePath?.let { getFileName(it) }

                            mFilePath = filePath.toString()
                            val _inputStream =
                                filePath?.let { contentResolver?.openInputStream(it) }
                            val bytes = _inputStream?.readBytes()!!
                            _inputStream!!.close()
                            var selectedFiles: selectedFile? = null
                            if (filePath != null) {
                                selectedFiles =
                                    selectedFile(name.toString(), bytes, filePath)
                            }
                            if (selectedFiles != null) {
                                if (mSelectedFilesList.size < 25) {
                                    mSelectedFilesList.add(selectedFiles)
                                }
                            }
                        }
                    }
                    // The toast fires whenever 5 or more files are held, including right after the
                    // fifth one is added: 4 held plus 1 picked gives 5 and the toast shows.
                    if (!mSelectedFilesList.isEmpty() && mSelectedFilesList.size >= 5) {
                        Toast.makeText(
                            applicationContext,
                            "Maximum 5 files can be selected",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The adapter is rebuilt over mSelectedFilesList after each accepted result,
                    // so the list shows every file kept so far.
                    addFilesSelectedAdapter(mSelectedFilesList)
                    mFileAdapter?.notifyDataSetChanged()
                }
            }


    }
}
