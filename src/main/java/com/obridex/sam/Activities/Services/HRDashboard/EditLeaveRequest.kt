/*
 * Edits or cancels one existing leave request, whose code, dates, type, approval status and
 * comment arrive as intent extras and prefill the form. On creation it starts two Volley requests,
 * one for the leave-type list, which later enables the type picker, and one for the name of the
 * current attachment, and it wires every click handler. Saving can run an attachment upload, then
 * the update call, then a notification to the manager, and ends in a dialog that returns RESULT_OK
 * and finishes. Cancelling takes the same chain through a separate cancel endpoint. The fields
 * encodedImage and sickLeaveType carry the chosen file and leave type from their pickers into
 * these requests, and all calls share the spin_kit/rl_bg loading overlay.
 */
package com.obridex.sam.Activities.Services.HRDashboard

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.HomeScreen
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.AttachedFileJsonRequest
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.CancelLeaveRequestJsonRequest
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveTypes.LeaveTypesAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantFunctions.encodeFileToBase64Binary
import com.obridex.sam.Helpers.ConstantFunctions.encodeImage
import com.obridex.sam.Helpers.ConstantFunctions.isTablet
import com.obridex.sam.Helpers.ConstantFunctions.showLoginErrorDialog
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest.GetAllLeaveTypesModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest.RequestForLeaveAttachmentModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import kotlinx.android.synthetic.main.activity_edit_leave_request.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Form state lives in a few mutable fields that are filled by picker callbacks and read when the
 * update or cancel button is tapped, so the order of user actions decides what gets sent.
 */
class EditLeaveRequest : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Base64 text of the file picked in onActivityResult. It stays empty until a JPEG, PNG or PDF
     * is chosen, and updateClick uploads an attachment only when it is non-empty. Nothing clears
     * it afterwards, so once a file is picked every later save uploads it again.
     */
    var encodedImage: String = ""
    /**
     * Time type sent with update and cancel requests. onCreate always overwrites this default with
     * the timeType extra, and the leave-type dialog overwrites it again whenever a row is
     * selected.
     */
    var sickLeaveType: String="2001"
    /**
     * Request code for the document chooser. onActivityResult acts only on results that carry it.
     */
    private val SELECT_REQUEST = 777
    /**
     * String form of the picked URI, set in onActivityResult. Because it is lateinit, reading it
     * before a file has been picked throws.
     */
    lateinit var mFilePath: String
    var approvalStatus = ""
    lateinit var byteArray: ByteArray
    /**
     * MIME types offered to the document chooser. openFile passes DOC, PDF, IMAGE and DOCX.
     */
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val TEXT = "text/*"
    val PDF = "application/pdf"
    /**
     * Filled from the SessionId field of the GetAttachment reply in fetchAttachedFile, before that
     * reply's status code is checked.
     */
    var mAttachmentId=""

    /**
     * The layout has to be set before any synthetic view property such as et_comment is touched.
     * The click helpers called at the end capture externalCode, so every listener they register
     * acts on the request passed in this intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_leave_request)
        if (!isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        sharedPreferences = getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            setContentView(R.layout.activity_edit_leave_request)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        } else {
            setContentView(R.layout.activity_edit_leave_request)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        }
        val window = window
        // statusBarColor and navigationBarColor only take effect when the window draws the system
        // bar backgrounds and the status bar is not translucent, so the flags are changed before
        // the colours are set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =
            ContextCompat.getColor(applicationContext, R.color.home_dark)
        window.navigationBarColor =
            ContextCompat.getColor(applicationContext, R.color.home_dark)
        val intent: Intent = getIntent()

        val externalCode = intent.getStringExtra("externalCode")
        val startDate = intent.getStringExtra("startDate")
        val endDate = intent.getStringExtra("endDate")
        val wfRID = intent.getStringExtra("wfRID")
        val requestType = intent.getStringExtra("requestType")
        val timeType = intent.getStringExtra("timeType")
         // Missing extras are not checked. Calling toString() on a null extra gives the
         // four-letter text "null", and that text would then be sent as the time type or kept as
         // the approval status.
         sickLeaveType=timeType.toString()
         approvalStatus=intent.getStringExtra("approvalStatus").toString()
        val comments = intent.getStringExtra("comments")


        // The incoming dates are reformatted for display. The update and cancel paths read these
        // TextViews back later, so the display format is also the format that
        // dateTimeToTimeStemp2Edit receives.
        val startDateFormt = ConstantFunctions.parseDateToWBHistory(startDate)
        val endDateFormt = ConstantFunctions.parseDateToWBHistory(endDate)
        val filter: InputFilter = ConstantFunctions.filter
        et_comment.setFilters(arrayOf<InputFilter>(filter))
        et_comment.setText(comments)
        tv_leave_type.setText(requestType)
        tv_start_date.setText(startDateFormt)
        tv_end_date.setText(endDateFormt)
        onBackArrowClick()
        onBottomMenuClick()
        // The two network calls start here and run at the same time. The leave-type row stays
        // without a click listener until the first one succeeds.
        gettingLeavesType()
        cancelBtnClick(externalCode.toString())
        fetchAttachedFile(externalCode.toString())
        attachementClick()
        startDateClick()
        endDateClick()
        updateClick(externalCode.toString())
    }


    private fun gettingLeavesType() {
        try {
            // The overlay is shared by every request in this activity, so whichever listener hides
            // it first hides it for all calls still pending.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            val url = APIURLS.GetAllLeaveTypes
            val responseListener =
                com.android.volley.Response.Listener<JSONObject> { response ->

                    var Indexof = false

                    if (response != null) {
                        // The reply is interpreted only when its text contains StatusCode. Any
                        // other reply falls through without a dialog.
                        Indexof = response.toString().contains("StatusCode")
                    }
                    if (Indexof)
                    {
                        val jobj1 = JSONObject(response.toString())
                        val errorMessage = jobj1.get("ErrorMessage")
                        val statusCode = jobj1.get("StatusCode")
                        // statusCode is whatever JSONObject.get returned. It equals 200 when the
                        // server sends the number 200, so a quoted "200" would take the error
                        // branch.
                        if (statusCode == 200)
                        {
                            val getAllLeaveTypes =
                                Gson().fromJson(
                                    response.toString(),
                                    com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest.GetAllLeaveTypesModel.Base::class.java
                                )
                            // The safe calls stop at any missing level of result.d.results. In
                            // that case the picker is simply left unwired instead of throwing.
                            val leavesTypeList = getAllLeaveTypes?.result?.d?.results
                            if (leavesTypeList!=null)
                            {
                                leaveTypesClick(leavesTypeList!!)
                            }

                        } else {
                            val getError = Gson().fromJson(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                            // When ErrorModel has no result, the top-level ErrorMessage is shown.
                            // A result that has no message value shows nothing at all.
                            if (getError.result == null) {
                                showLoginErrorDialog(errorMessage.toString(), this)
                            } else {
                                val message = getError.result?.error?.message?.value
                                if (message != null) {
                                    showLoginErrorDialog(message, this)
                                }
                            }
                        }
                    }
                }
            val errorListener = com.android.volley.Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }
            val stringRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, url, null, responseListener, errorListener) {
                    // null was passed as the JSON object to the constructor, so this override
                    // supplies the real payload, which holds only the time-type profile code.
                    override fun getBody(): ByteArray {
                        val obj = JSONObject()
                        obj.put("timeTypeProfileCode", ConstantValues.timeTypeProfileCode)
                        val requestBody: String = obj.toString()
                        return requestBody.toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        val accountManager = AccountManager.get(applicationContext)
                        var sfToken = ""
                        var APPIKey = ""
                        var Email = ""
                        try {

                            val accounts: Array<Account> = accountManager.getAccountsByType(
                                "com.obridex.sam"
                            )
                            val mAuthToken: String? = accountManager.getUserData(
                                accounts[0], ConstantValues.sfToken
                            )
                            sfToken = mAuthToken!!
                            try {
                                APPIKey = accountManager.getUserData(
                                    accounts[0], ConstantValues.xapiKey
                                )!!
                                try {
                                    Email =
                                        accountManager.getUserData(accounts[0], ConstantValues.EAMIL)!!
                                } catch (ignored: Exception) {
                                }

                            } catch (ignored: Exception) {
                            }
                        } catch (ignored: Exception) {
                        }
                        params[ConstantValues.Email] = Email
                        params["X-AppApiKey"] = APPIKey
                        params["Token"] = sfToken
                        return params
                    }
                }
            // The timeout is 100000 ms with zero retries, so Volley sends the POST once and waits
            // up to that long before the error listener runs. Every request in this activity uses
            // the same policy.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // The outer try guards only building and queuing the request. Volley calls the
            // listeners later on the main thread, outside this try.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only after the leave types have loaded. It binds the list into the row's click
     * listener, so each tap opens a fresh dialog over the same list.
     */
    private fun leaveTypesClick(leavesTypeList: List<GetAllLeaveTypesModel.Results>) {
        rl_leave_type.setOnClickListener {
            leaveTypesDialog(leavesTypeList)
        }
    }

    /**
     * Chooses the dark or light popup layout from the same themDark preference that onCreate
     * reads, then fills a vertical RecyclerView with the leave types.
     */
    private fun leaveTypesDialog(leavesTypeList: List<GetAllLeaveTypesModel.Results>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
        }
        val et_email_search: AppCompatEditText =
            dialog.findViewById(R.id.et_email_search) as AppCompatEditText
        val rl_sign_out_no =
            dialog.findViewById(R.id.rc_leave_types) as RecyclerView
        val layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        rl_sign_out_no.setLayoutManager(layoutManager)
        val listAdapter =
            LeaveTypesAdapter(this,
                leavesTypeList,
                object :
                    CustomListItemClick {
                    // Selecting a row shows that type's externalCode and stores its timeType as
                    // sickLeaveType, which the next update or cancel call sends. A null timeType
                    // becomes the text "null".
                    override fun onSingleItemClick(view: View, position: Int) {
                        tv_leave_type.setText(leavesTypeList[position]?.externalCode)
                        sickLeaveType=leavesTypeList[position]?.timeType.toString()
                        dialog.dismiss()
                    }

                    override fun onLongSingleItemClick(view: View, position: Int) {
                    }

                    override fun onSingleItemClickGRN(
                        view: View,
                        position: Int,
                        poModel: List<POListByUserModel.Results>
                    ) {
                    }
                })
        rl_sign_out_no.adapter = listAdapter
        listAdapter.notifyDataSetChanged()


        // Text typed into the search box goes to LeaveTypeSearchWatcher together with the adapter,
        // so any filtering happens on the adapter's side.
        search(et_email_search, listAdapter)

        dialog.setCancelable(true)
        dialog.getWindow()!!
            .setBackgroundDrawableResource(android.R.color.transparent); // for transparent dialog background
        dialog.getWindow()!!
            .getAttributes().windowAnimations = R.style.DialogAnimationTooDouen;
        dialog.show()
    }

    /**
     * Tapping add attachment checks permissions first. The chooser opens in the same tap only if
     * all three permissions were already granted.
     */
    private fun attachementClick() {
        ll_add_attachement.setOnClickListener {
            checkAndroidVersion()
        }
    }

    /**
     * externalcode is captured when onCreate wires the button, so the cancel dialog always targets
     * the request that came with the intent.
     */
    private fun cancelBtnClick(externalcode: String) {
        ll_cancel.setOnClickListener {
                cancelAlert(externalcode)
        }
    }

    private fun search(et_search_name: AppCompatEditText, listAdapter: LeaveTypesAdapter) {
        et_search_name.addTextChangedListener(
            LeaveTypeSearchWatcher(
                listAdapter
            )
        )
    }

    /**
     * A confirmation dialog whose Yes button rebuilds the same payload as an update, without an
     * attachment, and sends it through cancelLeaveRequest. The two empty strings passed there
     * stand for the attachment id and the metadata URI.
     */
    private fun cancelAlert(externalcode: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text: TextView =
            dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text: TextView =
            dialog.findViewById(R.id.tv_button_text) as TextView
        val rl_mc_create_button_: RelativeLayout =
            dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog: RelativeLayout =
            dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        tv_error_text.setText("Do you want to cancel request?")
        tv_button_text.setText("Yes")
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            run {
                // The user id is read from the first account. If there is no account or the value
                // is null, the exception is swallowed and an empty id goes through
                // removeLeadingZeros.
                val accountManager = AccountManager.get(applicationContext)
                var userId1 = ""
                try {
                    val accounts: Array<Account> = accountManager.getAccountsByType(
                        "com.obridex.sam"
                    )
                    val userId: String? = accountManager.getUserData(
                        accounts[0], ConstantValues.userId
                    )
                    userId1 = userId!!
                } catch (ignored: Exception) {
                }
                val user_Id: String = ConstantFunctions.removeLeadingZeros(userId1)
                val startDate: String = tv_start_date.text.toString()
                val endDate: String = tv_end_date.text.toString()
                val comment1: String = et_comment.text.toString()
                var comment = ""
                if (comment1.length == 0) {
                    comment = ""
                } else {
                    comment = comment1
                }

                var start_Date1 = ""
                // The displayed date gets a fixed T23:00:00Z suffix, so a shown value V becomes
                // "VT23:00:00Z" before dateTimeToTimeStemp2Edit turns it into a timestamp. That
                // timestamp is wrapped in the JSON date form used by OData services, so
                // 1700000000000 would become "/Date(1700000000000)/".
                var sd1 = "$startDate" + "T23:00:00Z"
                val start_Date: String = ConstantFunctions.dateTimeToTimeStemp2Edit(sd1)
                start_Date1 = "/Date($start_Date)/"
                var end_Date1 = ""
                val ed1 = "$endDate" + "T23:00:00Z"
                val end_Date: String = ConstantFunctions.dateTimeToTimeStemp2Edit(ed1)
                end_Date1 = "/Date($end_Date)/"
                cancelLeaveRequest(
                    start_Date1,
                    end_Date1,
                    comment,
                    user_Id,
                    sickLeaveType,
                    "",
                    "",
                    externalcode
                )
            }
        }
        // The other button only closes the dialog, and nothing is sent.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.getWindow()!!
            .setBackgroundDrawableResource(android.R.color.transparent); // for transparent dialog background
        dialog.getWindow()!!
            .getAttributes().windowAnimations = R.style.DialogAnimationTooDouen;
        dialog.show()
    }


    /**
     * Sends the leave request id through CancelLeaveRequestJsonRequest to the DeleteRequestLeave
     * endpoint. A 200 reply opens successAlert, and any other status code shows the server error
     * the same way gettingLeavesType does.
     */
    private fun cancellingLeaveRequest(leaveRequestId: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.DeleteRequestLeave
            val responseListener =
                com.android.volley.Response.Listener<JSONObject> { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    var Indexof = false

                    if (response != null) {
                        Indexof = response.toString().contains("StatusCode")
                    }
                    if (Indexof)
                    {
                        val jobj1 = JSONObject(response.toString())
                        val errorMessage = jobj1.get("ErrorMessage")
                        val statusCode = jobj1.get("StatusCode")
                        if (statusCode == 200)
                        {
                            successAlert()

                        } else {
                            val getError = Gson().fromJson(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                            if (getError.result == null) {
                                showLoginErrorDialog(errorMessage.toString(), this)
                            } else {
                                val message = getError.result?.error?.message?.value
                                if (message != null) {
                                    showLoginErrorDialog(message, this)
                                }
                            }
                        }
                    }
                }
            val errorListener = com.android.volley.Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

            }
            val stringRequest =
                CancelLeaveRequestJsonRequest(
                    leaveRequestId,
                    this,
                    url,
                    responseListener,
                    errorListener
                )
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A dialog that cannot be dismissed by the back key or an outside tap. Its Yes button finishes
     * the activity without setting a result, while the other button only closes the dialog and
     * leaves the screen open.
     */
    private fun successAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_login_error_dialog)

        val tv_error_text: TextView =
            dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text: TextView =
            dialog.findViewById(R.id.tv_button_text) as TextView
        val rl_mc_create_button_: RelativeLayout =
            dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout

        val rl_cancel_bt_dialog: RelativeLayout =
            dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        tv_error_text.setText("Request has been cancelled")
        tv_button_text.setText("Yes")
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        // for transparent dialog background
        dialog.getWindow()!!
            .getAttributes().windowAnimations =
            R.style.DialogAnimationTooDouen;
        dialog.show();

    }
    /**
     * Asks GetAttachment for the file stored with this request and shows only its file name in
     * tv_file_name. A non-200 reply shows no dialog and leaves the name empty.
     */
    fun fetchAttachedFile(externalcode: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.GetAttachment
            val responseListener =
                com.android.volley.Response.Listener<JSONObject> { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    var Indexof = false

                    if (response != null) {
                        Indexof = response.toString().contains("StatusCode")
                    }
                    if (Indexof)
                    {
                        val jobj1 = JSONObject(response.toString())
                        val errorMessage = jobj1.get("ErrorMessage")
                        mAttachmentId=jobj1.get("SessionId").toString()
                        val statusCode = jobj1.get("StatusCode")
                        if (statusCode == 200)
                        {
                            val attachmentModel =
                                Gson().fromJson(
                                    response.toString(),
                                    com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAttachmentModel.Base::class.java
                                )
                            val getAttachedFile = attachmentModel?.result
                            if (getAttachedFile!=null)
                            {
                                if (getAttachedFile.length > 0) {
                                    // The stored value is a server path. For
                                    // "~/Uploads/leave.pdf", removing '~' gives
                                    // "/Uploads/leave.pdf", splitting on '/' gives ["", "Uploads",
                                    // "leave.pdf"], and index 2 is the name shown.
                                    val test = getAttachedFile.replace("~", "")
                                    val file_name = test.split("/")[2]
                                    tv_file_name.setText(file_name)
                                }
                            }

                        }
                    }
                }
            val errorListener = com.android.volley.Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

            }
            val stringRequest =
                AttachedFileJsonRequest(externalcode, this, url,  responseListener,
                    errorListener)
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Opens the chooser only when checkAndRequestPermissions reports that everything is already
     * granted. Otherwise the system prompt appears, and because the permission callback does not
     * open the chooser, the user has to tap again after granting.
     */
    private fun checkAndroidVersion() {
        if (checkAndRequestPermissions()) {
            openFile(SELECT_REQUEST)
        }
    }

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult so the callback can
     * recognise its own request.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7

    /**
     * Checks camera, write-storage and read-storage. writePermission holds the CAMERA result and
     * mediaPermission holds the write-storage result. Only the missing permissions are requested,
     * and in that case false is returned, so nothing opens on this tap.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val context: Context = this
        val writePermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        )
        val mediaPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val readstoragePermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded = ArrayList<String>()
        if (mediaPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (readstoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray<String>(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    /**
     * Every permission in the map starts as granted before the results are laid over it, so any of
     * the three that is absent from this callback's arrays counts as granted. A request the user
     * dismissed arrives with empty results, and then nothing is logged or shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val perms: MutableMap<String, Int> =
                    HashMap()
                // Initialize the map with all three permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                    // Check for all three permissions
                    if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d("in fragment on request", "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted")
                    } else {
                        Log.d("in fragment on request", "Some permissions are not granted ask again ")
                        // Explain and ask again unless the user chose "never ask again"
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.CAMERA
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            showDialogOK("Camera and Storage Permission required for this app"
                            ) { dialog, which ->
                                when (which) {
                                    // OK runs the permission request again. Cancel uses the same
                                    // listener but matches no branch, so it only closes the
                                    // dialog.
                                    DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                }
                            }
                        } else {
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

    /**
     * Both buttons share okListener, so the caller has to tell them apart by the which argument.
     */
    private fun showDialogOK(
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }

    /**
     * Launches the chooser for DOC, PDF, image and DOCX files with SELECT_REQUEST as the request
     * code. The result arrives in onActivityResult.
     */
    private fun openFile(requestCode: Int) {
        val intent = getCustomFileChooserIntent(DOC, PDF, IMAGE, DOCX)
        startActivityForResult(intent, requestCode)
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a URI that can be opened as a stream.
     * The wildcard type together with EXTRA_MIME_TYPES lets the picker accept several types at
     * once, which a single type string cannot express.
     */
    private fun getCustomFileChooserIntent(vararg mimeTypes: String): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
    }

    /**
     * Acts only on a successful result from the chooser. The chosen file's display name is shown,
     * and its contents are encoded into encodedImage according to that name. Files matching
     * neither test below, such as Word documents, show their name but leave encodedImage
     * unchanged, so the next save uploads whatever was encoded before, or no file at all.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_REQUEST && resultCode == RESULT_OK) {
            val uri = data!!.data
            val nameOfFile: String? = uri?.let { getFileName(it) }
            tv_file_name.setText(nameOfFile)
            mFilePath = uri.toString()
            var bitmap : Bitmap?
            when {
                // Matching is case-sensitive and looks for substrings anywhere in the name, so
                // "scan.JPG" matches neither image test. The image extensions are tested before
                // pdf.
                nameOfFile!!.contains(".jpeg") || nameOfFile.contains(".png") || nameOfFile.contains(
                    ".jpg"
                ) -> {
                    // The image is decoded in full into a Bitmap through the content resolver, and
                    // encodeImage then turns that Bitmap into text.
                    bitmap = uri?.let { MediaStore.Images.Media.getBitmap(getContentResolver(), it) }
                    val encodedImage1 = encodeImage(bitmap!!)
                    encodedImage = encodedImage1
                }
                nameOfFile.contains("pdf") -> {
                    // byteArray here is a local Base64 string, not the field of the same name. The
                    // cast expects encodeFileToBase64Binary to return a String.
                    val byteArray = data.data?.let { encodeFileToBase64Binary(this,it) }
                    encodedImage = byteArray as String
                }
            }
        }
    }

    /**
     * A content URI is resolved through the provider's display name. Any other scheme falls back
     * to the last segment of the URI path, so a file URI with the path /a/b/report.pdf gives
     * report.pdf.
     */
    fun Context.getFileName(uri: Uri): String? = when(uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }

    /**
     * Queries the provider for OpenableColumns.DISPLAY_NAME in the first row. runCatching turns
     * any failure, such as an empty cursor or a missing column, into null, and use closes the
     * cursor either way.
     */
    private fun Context.getContentFileName(uri: Uri): String? = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            val index = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            cursor.getString(index)
        }
    }.getOrNull()
    /**
     * The Calendar lives outside the listener, so the picker reopens on the last chosen date, or
     * on today before any choice. The date is written as dd-MMM-yyyy with Locale.US, which keeps
     * month abbreviations in English whatever the device locale, and this text is what the save
     * paths read back.
     */
    private fun startDateClick() {
        val myCalendar = Calendar.getInstance()
        val aStartDate =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "dd-MMM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_start_date.setText(sdf.format(myCalendar.time))
            }
        ll_start_date.setOnClickListener {
            val d = DatePickerDialog(
                this,
                R.style.datepicker,
                aStartDate,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]

            )
            // Setting the minimum date to the current time blocks past days in this picker. The
            // start and end pickers do not constrain each other.
            d.getDatePicker().setMinDate(System.currentTimeMillis())
            d.show()
        }
    }

    /**
     * Works like startDateClick, with its own Calendar and writing to tv_end_date.
     */
    private fun endDateClick() {

        val myCalendar = Calendar.getInstance()
        val aEndDate =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "dd-MMM-yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_end_date.setText(sdf.format(myCalendar.time))
            }

        ll_end_date.setOnClickListener {
            val d = DatePickerDialog(
                this,
                R.style.datepicker,
                aEndDate,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )

            d.getDatePicker().setMinDate(System.currentTimeMillis())
            d.show()
        }

    }

    /**
     * The form values are read when the button is tapped, so edits made after onCreate are sent.
     * With a picked file, the attachment is uploaded first and updateRequest runs from the
     * upload's success listener with the returned id and metadata URI. Without a file,
     * updateRequest runs at once with empty attachment fields.
     */
    private fun updateClick(externalcode: String) {
        rl_update_button.setOnClickListener {
            val accountManager = AccountManager.get(applicationContext)
            var userId1 = ""
            try {
                val accounts: Array<Account> = accountManager.getAccountsByType(
                    "com.obridex.sam"
                )
                val userId: String? = accountManager.getUserData(
                    accounts[0], ConstantValues.userId
                )
                userId1 = userId!!
            } catch (ignored: Exception) {
            }
            val user_Id: String = ConstantFunctions.removeLeadingZeros(userId1)
            val startDate: String = tv_start_date.text.toString()
            val endDate: String = tv_end_date.text.toString()
            val comment1: String = et_comment.text.toString()
            var comment = ""
            if (comment1.length == 0) {
                comment = ""
            } else {
                comment = comment1
            }

            var start_Date1 = ""
            // The dates go through the same T23:00:00Z suffix and /Date(...)/ wrapping as in
            // cancelAlert.
            var sd1 = "$startDate" + "T23:00:00Z"
            val start_Date: String = ConstantFunctions.dateTimeToTimeStemp2Edit(sd1)
            start_Date1 = "/Date($start_Date)/"
            var end_Date1 = ""
            val ed1 = "$endDate" + "T23:00:00Z"
            val end_Date: String = ConstantFunctions.dateTimeToTimeStemp2Edit(ed1)
            end_Date1 = "/Date($end_Date)/"
            if (encodedImage.length > 0) {
                // The text in tv_file_name, which is the display name from the chooser, becomes
                // the uploaded file name.
                val fileName = tv_file_name.getText().toString()

                requestForLeaveAttachment(
                    user_Id,
                    encodedImage,
                    fileName,
                    start_Date1,
                    end_Date1,
                    comment,
                    externalcode
                )
            } else {
                updateRequest(
                    start_Date1,
                    end_Date1,
                    comment,
                    user_Id,
                    sickLeaveType,
                    "",
                    "",
                    externalcode
                )
            }


        }
    }

    /**
     * First step of a save that has a file. It uploads fileName and the Base64 content through
     * LeaveAttachmentJsonRequest to RequestForLeaveAttachment. Status 200 and 201 are handled
     * alike: when the reply carries both attachmentId and the __metadata uri, updateRequest
     * continues the chain, and otherwise an upload error is shown. Any other status shows an error
     * dialog.
     */
    private fun requestForLeaveAttachment(
        userId: String,
        encodedImage: String,
        fileName: String,
        startDate: String,
        endDate: String,
        comment: String,
        externalcode: String
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.RequestForLeaveAttachment
            val responseListener =
                com.android.volley.Response.Listener<JSONObject> { strResp ->

                    var Indexof = false

                    if (strResp != null) {
                        Indexof = strResp.toString().contains("StatusCode")
                    }
                    // On the success path the overlay stays visible, because updateRequest shows
                    // it again and hides it when its own reply arrives.
                    if (Indexof) {
                        val jobj1 = JSONObject(strResp.toString())
                        val errorMessage = jobj1.get("ErrorMessage")
                        val statusCode = jobj1.get("StatusCode")
                        if (statusCode!=null)
                        {
                            // Because the checks are nested, 201 reaches the same
                            // parse-and-continue code as 200 in the else branch below.
                            if (statusCode != 200) {
                                if (statusCode != 201) {
                                    spin_kit.visibility = View.GONE
                                    rl_bg.visibility = View.GONE
                                    val getError = Gson().fromJson(
                                        strResp.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (getError.result == null) {
                                        // A top-level message containing "One or more errors
                                        // occurred", in any letter case, is replaced by an access
                                        // message for the user.
                                        if ("$errorMessage".contains(
                                                "One or more errors occurred",
                                                ignoreCase = true
                                            )
                                        ) {
                                            showLoginErrorDialog(
                                                "You Don’t have access please contact Administrator",
                                                this
                                            )
                                        } else {
                                            showLoginErrorDialog(errorMessage.toString(), this)
                                        }
                                    } else {
                                        val message = getError.result?.error?.message?.value
                                        if (message != null) {
                                            showLoginErrorDialog(message, this)
                                        }
                                    }

                                } else {
                                    val getRequestForLeaveAttachmentModel =
                                        Gson().fromJson(
                                            strResp.toString(),
                                            RequestForLeaveAttachmentModel.Base::class.java
                                        )
                                    val attachmentId =
                                        getRequestForLeaveAttachmentModel?.result?.d?.attachmentId
                                    val attachmentMetaDataUri =
                                        getRequestForLeaveAttachmentModel?.result?.d?.__metadata?.uri
                                    if (attachmentId != null && attachmentMetaDataUri != null) {
                                        updateRequest(
                                            startDate,
                                            endDate,
                                            comment,
                                            userId,
                                            sickLeaveType,
                                            attachmentId,
                                            attachmentMetaDataUri,
                                            externalcode
                                        )

                                    } else {
                                        spin_kit.visibility = View.GONE
                                        rl_bg.visibility = View.GONE
                                        showLoginErrorDialog("Attachment could not be uploaded", this)
                                    }

                                }
                            } else {
                                val getRequestForLeaveAttachmentModel =
                                    Gson().fromJson(
                                        strResp.toString(),
                                        RequestForLeaveAttachmentModel.Base::class.java
                                    )
                                val attachmentId =
                                    getRequestForLeaveAttachmentModel?.result?.d?.attachmentId
                                val attachmentMetaDataUri =
                                    getRequestForLeaveAttachmentModel?.result?.d?.__metadata?.uri
                                if (attachmentId != null && attachmentMetaDataUri != null) {
                                    updateRequest(
                                        startDate,
                                        endDate,
                                        comment,
                                        userId,
                                        sickLeaveType,
                                        attachmentId,
                                        attachmentMetaDataUri,
                                        externalcode
                                    )
                                } else {
                                    spin_kit.visibility = View.GONE
                                    rl_bg.visibility = View.GONE
                                    showLoginErrorDialog("Attachment could not be uploaded", this)
                                }
                            }
                        }

                    }
                }
            val errorListener = com.android.volley.Response.ErrorListener { error ->
                Log.d("TAG", "the string response is " + error.toString());
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

            }
            // The parameter encodedImage hides the field of the same name. Called from
            // updateClick, both hold the same text.
            val stringRequest =
                LeaveAttachmentJsonRequest(
                    fileName, encodedImage, this,
                    url,
                    responseListener,
                    errorListener
                )
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(this)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the edited values through UpdateRequestJsonRequest to UpdateRequestLeave, including
     * the attachment metadata URI, which is empty when no file was uploaded. On status 200 or 201
     * it notifies the manager with the dates as they are shown in the form. Otherwise it shows the
     * server's error.
     */
    private fun updateRequest(
        startDate: String,
        endDate: String,
        comment: String,
        userId: String,
        sickLeaveType: String,
        attachmentId: String,
        attachmentMetaDataUri: String,
        externalcode: String
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.UpdateRequestLeave
            val responseListener =
                com.android.volley.Response.Listener<JSONObject> { strResp ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    var Indexof = false
                    if (strResp != null) {
                        Indexof = strResp.toString().contains("StatusCode")
                    }
                    if (Indexof) {
                        val jobj1 = JSONObject(strResp.toString())
                        val errorMessage = jobj1.get("ErrorMessage")
                        val statusCode = jobj1.get("StatusCode")
                        if (statusCode!=null)
                        {
                            if (statusCode != 200) {
                                if (statusCode != 201) {
                                    val getError = Gson().fromJson(
                                        strResp.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (getError.result == null) {
                                        showLoginErrorDialog(errorMessage.toString(), this)
                                    } else {
                                        var message =
                                            getError.result?.error?.message?.value
                                        // The first "[...]" span is removed from the message, so
                                        // "[X] text" becomes " text". Without a "]" after the "[",
                                        // the message is shown as it is.
                                        if (message != null && message.contains("[") && message.indexOf("]") > message.indexOf("[")) {
                                            val msg = message.substring(
                                                message.indexOf("["),
                                                message.indexOf("]") + 1
                                            )
                                            message = message.replace(msg, "")
                                        }
                                        showLoginErrorDialog(message, this)
                                    }
                                } else {
                                    // Success does not close the screen here. Finishing waits for
                                    // the notification call and the dialog that follows it.
                                    sendingNotificationToManager(
                                        externalcode,
                                        tv_start_date.getText().toString(),
                                        tv_end_date.getText().toString(),
                                        "Leave Request has been Updated"
                                    )

                                }
                            } else {
                                sendingNotificationToManager(
                                    externalcode,
                                    tv_start_date.getText().toString(),
                                    tv_end_date.getText().toString(),
                                    "Leave Request has been Updated"
                                )

                            }
                        }

                    }
                }
            val errorListener = com.android.volley.Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }
            val stringRequest =  UpdateRequestJsonRequest(
                       userId,
                        sickLeaveType,
                        this,
                        attachmentMetaDataUri,
                        startDate,
                        endDate,
                        comment,
                    externalcode,
                        url,
                        responseListener,
                        errorListener
                    )
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(this)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as updateRequest, but it goes through UpdateRequestCancelJsonRequest to
     * UpdateRequestCancelLeave, and the manager notification carries the cancellation message.
     */
    private fun cancelLeaveRequest(
        startDate: String,
        endDate: String,
        comment: String,
        userId: String,
        sickLeaveType: String,
        attachmentId: String,
        attachmentMetaDataUri: String,
        externalcode: String
    ) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.UpdateRequestCancelLeave
            val responseListener =
                com.android.volley.Response.Listener<JSONObject> { strResp ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    var Indexof = false
                    if (strResp != null) {
                        Indexof = strResp.toString().contains("StatusCode")
                    }
                    if (Indexof) {
                        val jobj1 = JSONObject(strResp.toString())
                        val errorMessage = jobj1.get("ErrorMessage")
                        val statusCode = jobj1.get("StatusCode")
                        if (statusCode!=null)
                        {
                            if (statusCode != 200) {
                                if (statusCode != 201) {
                                    val getError = Gson().fromJson(
                                        strResp.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (getError.result == null) {
                                        showLoginErrorDialog(errorMessage.toString(), this)
                                    } else {
                                        var message =
                                            getError.result?.error?.message?.value
                                        // Same bracket stripping as in updateRequest.
                                        if (message != null && message.contains("[") && message.indexOf("]") > message.indexOf("[")) {
                                            val msg = message.substring(
                                                message.indexOf("["),
                                                message.indexOf("]") + 1
                                            )
                                            message = message.replace(msg, "")
                                        }
                                        showLoginErrorDialog(message, this)
                                    }
                                } else {
                                    sendingNotificationToManager(
                                        externalcode,
                                        tv_start_date.getText().toString(),
                                        tv_end_date.getText().toString(),
                                        "Cancellation Leave Requested Submitted and Waiting for Approval"
                                    )

                                }
                            } else {
                                sendingNotificationToManager(
                                    externalcode,
                                    tv_start_date.getText().toString(),
                                    tv_end_date.getText().toString(),
                                    "Cancellation Leave Requested Submitted and Waiting for Approval"
                                )

                            }
                        }

                    }
                }
            val errorListener = com.android.volley.Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }
            val stringRequest =
                UpdateRequestCancelJsonRequest(
                    userId,
                        sickLeaveType,
                        this,
                        attachmentMetaDataUri,
                        startDate,
                        endDate,
                        comment,
                    externalcode,
                        url,
                        responseListener,
                        errorListener
                    )
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(this)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The back arrow finishes without setting a result, unlike the OK button in successDialog,
     * which returns RESULT_OK.
     */
    private fun onBackArrowClick() {
        hr_iv_back_arrow.setOnClickListener {
            finish()
        }
    }

    /**
     * End of the update and cancel chains. It shows the message in the dialog that matches the
     * theme, and its OK button returns RESULT_OK with a result extra of "okay" to the caller
     * before finishing. The dialog cannot be dismissed by the back key or an outside tap, and the
     * other button only closes it, leaving the screen open with no result.
     */
    fun successDialog(
        message: String?, activity: Activity
    ) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val sharedPreferences = activity.getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_login_error_dialog_dark)
        } else {
            dialog.setContentView(R.layout.custome_login_error_dialog)
        }


        val tv_error_text: TextView =
            dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text: TextView =
            dialog.findViewById(R.id.tv_button_text) as TextView
        val rl_mc_create_button_: RelativeLayout =
            dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout

        val rl_cancel_bt_dialog: RelativeLayout =
            dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        tv_button_text.setText("OK")
        tv_error_text.setText(message)
        rl_mc_create_button_.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.putExtra("result", "okay")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        // for transparent dialog background
        dialog.getWindow()!!.getAttributes().windowAnimations =
            R.style.DialogAnimationTooDouen;
        dialog.show();

    }


    /**
     * Each menu item restarts HomeScreen with a "screen" extra: 0 for home, 1 for services, 2 for
     * notifications and 3 for settings.
     */
    private fun onBottomMenuClick() {
        rl_menu_home.setOnClickListener {
            val i = Intent(this, HomeScreen::class.java)
            i.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 0)
            startActivity(i)
            finish()
            // Calling overridePendingTransition right after startActivity and finish applies the
            // fade animations to this switch.
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_services.setOnClickListener {
            val i = Intent(this, HomeScreen::class.java)
            i.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 1)
            startActivity(i)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_notifications.setOnClickListener {
            val i = Intent(this, HomeScreen::class.java)
            i.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 2)
            startActivity(i)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        rl_menu_settings.setOnClickListener {
            val i = Intent(this, HomeScreen::class.java)
            i.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            i.putExtra("screen", 3)
            startActivity(i)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
    }

    /**
     * Posts a notification addressed to the manager, with the request id as its payload. The reply
     * is acted on only if it contains both StatusCode and Timestamp. Then 200 opens successDialog
     * with the caller's message, and any other code shows ErrorMessage. A reply missing either key
     * hides the overlay and shows nothing, which leaves the user on the form.
     */
    fun sendingNotificationToManager(requestId: String, startDate: String, endDate: String, message: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url = APIURLS.SendNotificationToSingleUser
            val responseListener =
                com.android.volley.Response.Listener<JSONObject> { strResp ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    var Indexof = false
                    if (strResp != null) {
                        Indexof = strResp.toString().contains("StatusCode")
                    }
                    if (Indexof) {
                        val jobj1 = JSONObject(strResp.toString())
                        val gsonObject = jobj1.toString()
                        if (gsonObject.contains("Timestamp")) {
                            val errorMessage = jobj1.get("ErrorMessage")
                            val statusCode = jobj1.get("StatusCode")
                            if (statusCode == 200)
                            {
                                successDialog(message,this)

                            } else
                            {
                                if (errorMessage!=null)
                                {
                                    showLoginErrorDialog(errorMessage.toString(), this)
                                }
                                else
                                {
                                    showLoginErrorDialog("Session has been expired please login again", this)
                                }
                            }
                        }
                    }
                }
            val errorListener = com.android.volley.Response.ErrorListener { error ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }
            val stringRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST,
                    url,
                    null,
                    responseListener,
                    errorListener
                ) {
                    override fun getBody(): ByteArray {
                        val obj = JSONObject()
                        // The manager's address is read from the userManagerEmailSS preference in
                        // the shared preferences opened in onCreate.
                        var managerEmail = Prefs.getStringPref(sharedPreferences, Prefs.userManagerEmailSS)
                        // this@EditLeaveRequest is needed here because a plain this inside the
                        // anonymous request refers to the request itself.
                        val accountManager = AccountManager.get(this@EditLeaveRequest)
                        var fullName = ""
                        try {
                            val accounts: Array<Account> =
                                accountManager.getAccountsByType("com.obridex.sam")
                            // A missing account or name leaves fullName empty, and the title then
                            // starts with a space: " has updated his leave request".
                            fullName = accountManager.getUserData(accounts[0], ConstantValues.fullName)!!
                        } catch (ignored: Exception) {
                        }
                        try {
                            // The title and message use the update wording for both the update and
                            // cancel chains. The caller's message only reaches the success dialog.
                            obj.put("Title", "$fullName has updated his leave request")
                            obj.put(
                                "Message", "$fullName has updated his leave request from date " +
                                        "$startDate to date $endDate"
                            )
                            obj.put("PayLoad", requestId)
                            obj.put("NotificationType", "Leave_Request")
                            obj.put("email", managerEmail)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val requestBody: String = obj.toString()
                        return requestBody.toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        // Unlike the leave-type request, only the API key header is sent here.
                        // With no account, the key is empty.
                        val params: MutableMap<String, String> = HashMap()
                        val accountManager = AccountManager.get(this@EditLeaveRequest)
                        var APPIKey = ""
                        try {
                            val accounts: Array<Account> =
                                accountManager.getAccountsByType("com.obridex.sam")
                            val mAuthToken: String? = accountManager.getUserData(
                                accounts[0], ConstantValues.xapiKey
                            )
                            APPIKey = mAuthToken!!
                        } catch (ignored: Exception) {

                        }
                        params["X-AppApiKey"] = APPIKey
                        return params
                    }
                }
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
