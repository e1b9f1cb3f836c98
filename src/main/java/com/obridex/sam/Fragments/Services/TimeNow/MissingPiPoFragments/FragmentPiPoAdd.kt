/*
 * Lets an employee file a request for a missed punch-in or punch-out, with up to five attached
 * files, and then notifies their manager. onCreateView reads session values from the device
 * account, and swipListLoader loads the pending list from GetPunchInAndOutRequests into
 * rc_pipo_add inside a pull-to-refresh container. The public getRequestById fetches one record,
 * swaps the list for the single-item form and arms the submit button through submitClick.
 * submitClick builds the punch times and calls submitMissingPIPO, which sends a multipart upload.
 * On success, showSuccessAlert shows a dialog and sendingNotificationToManager posts a
 * notification; every request toggles the shared overlay, the two container views and
 * mSelectedFilesList.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO.MissingPIPOAddAdapter
import com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters.FilesSelectedAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.Prefs.PREF_NAME
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SelectedFiles
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetRequestByIdModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest

import java.io.ByteArrayOutputStream
import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * Also serves as the swipe container's refresh listener, so a pull gesture reaches onRefresh and
 * reloads the list with the stored sessionID and TOKEN.
 */
class FragmentPiPoAdd : Fragment() , SwipeRefreshLayout.OnRefreshListener{

    /**
     * Shows mSelectedFilesList through a FilesSelectedAdapter, which addFilesSelectedAdapter
     * replaces after every pick.
     */
    lateinit var rc_selected_files : RecyclerView

    lateinit var rc_pipo_add         : RecyclerView
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Filled in onCreateView from the first account of the app's type. They stay empty when there
     * is no account or the lookup throws, and are then sent as empty SessionID and x-csrf-token
     * headers.
     */
    var sessionID                 : String = ""
    var TOKEN                     : String = ""
    /**
     * rl_bg and spin_kit form the busy overlay: each request method makes both visible before
     * sending and hides them in its response and error listeners.
     */
    lateinit var rl_bg                     : RelativeLayout
    lateinit var spin_kit                  : SpinKitView
    /**
     * sp_reason, sp_am_pm_actual and sp_am_pm_pdi_actual all share the listener property, which
     * only recolours the selected text; submitClick reads only sp_am_pm_pdi_actual.
     */
    lateinit var sp_reason                 : Spinner
    lateinit var sp_am_pm_actual           : Spinner
    lateinit var sp_am_pm_pdi_actual       : Spinner
    lateinit var rl_am_pm_actual           : RelativeLayout
    /**
     * Shown while the list is on screen; getRequestById hides it, and the back button and the
     * success dialog show it again.
     */
    lateinit var swipe_container_pipo_add  : SwipeRefreshLayout
    /**
     * The single-item form, always shown or hidden in the opposite state to
     * swipe_container_pipo_add.
     */
    lateinit var sc_single_item_add_pipo   : ScrollView
    lateinit var tv_pi_po_tag              : TextView
    lateinit var ll_attachment             : LinearLayout
    lateinit var ll_back                   : LinearLayout
    lateinit var ll_main_item_views        : LinearLayout
    lateinit var rl_submit_button          : RelativeLayout
    lateinit var ll_data_not_found         : LinearLayout
    lateinit var tv_t_minut_actual         : EditText
    lateinit var tv_t_second_actual        : EditText
    /**
     * submitClick uses the text of tv_t_minut_punched_in as the hour part and
     * tv_t_second_punched_in as the minute part of the submitted time.
     */
    lateinit var tv_t_minut_punched_in     : EditText
    lateinit var tv_t_second_punched_in    : EditText
    lateinit var et_remarks                : EditText
    lateinit var rl_am_pm_punched_in       : RelativeLayout

    private var mThemDar : Boolean = false
    /**
     * Set back to false by submitMissingPIPOOnErrorResponse when the upload fails.
     */
    private var isSubmitClick : Boolean = false

    /**
     * Capped at five entries by the checks in attacheFileClick and onActivityResult. It is emptied
     * by the back button and the success dialog, and getByteData reads it when the upload is
     * built.
     */
    val mSelectedFilesList = ArrayList<SelectedFiles.selectedFile>()




    /**
     * Both are overwritten for every picked file; each SelectedFiles.selectedFile keeps a
     * reference to its own byte array, so replacing the field later does not change files already
     * in the list.
     */
    lateinit var byteArray: ByteArray
    /**
     * Kept so the back button and the success dialog can refresh the file list after clearing
     * mSelectedFilesList; it is null until the first pick.
     */
    var mFileAdapter: FilesSelectedAdapter? = null
    lateinit var mFilePath: String


    /**
     * Request codes: 7 is matched in onRequestPermissionsResult and 777 in onActivityResult.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7
    private val SELECT_REQUEST = 777




    /**
     * Reads the credentials before any request is queued, inflates the layout for the current
     * theme, binds the views, fills the spinners and then starts the first list load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var v : View
        // Must be set before any spinner selection, because the listener property reads it to
        // choose a text colour.
        sharedPreferences = requireActivity().getSharedPreferences(PREF_NAME, MODE_PRIVATE)
        // Any failure in the account lookup is swallowed, which leaves sessionID and TOKEN as
        // empty strings.
        try {
            val mAccountManager: AccountManager = AccountManager.get(requireContext())
            val accounts = mAccountManager!!.getAccountsByType("com.obridex.sam")
            if (accounts.isNotEmpty()) {
                sessionID = mAccountManager.getUserData(accounts.get(0),
                    ConstantValues.sessionId)
                TOKEN = mAccountManager.getUserData(accounts.get(0),
                    ConstantValues.csrfToken)
            }
        }catch (e : Exception)
        {

        }

        // The dark and light layouts are expected to hold the same view ids, since the
        // findViewById calls below are shared by both branches.
        if (Prefs.getBooleanPref(sharedPreferences , Prefs.themDark))
            v = inflater.inflate(R.layout.layout_pipo_add_fragment_dark , null)
        else
            v = inflater.inflate(R.layout.layout_pipo_add_fragment , null)

        rl_bg                  = v.findViewById(R.id.rl_bg)
        spin_kit               = v.findViewById(R.id.spin_kit)
        rc_pipo_add            = v.findViewById(R.id.rc_pipo_add)
        swipe_container_pipo_add = v.findViewById(R.id.swipe_container_pipo_add)
        sp_reason                  = v.findViewById(R.id.sp_reason)
        sp_am_pm_actual              = v.findViewById(R.id.sp_am_pm_actual)
        sp_am_pm_pdi_actual        = v.findViewById(R.id.sp_am_pm_pdi_actual)
        rl_am_pm_actual              = v.findViewById(R.id.rl_am_pm_actual)
        sc_single_item_add_pipo      = v.findViewById(R.id.sc_single_item_add_pipo)
        tv_pi_po_tag                 = v.findViewById(R.id.tv_pi_po_tag)
        rc_selected_files          = v.findViewById(R.id.rc_selected_files)
        rl_submit_button           = v.findViewById(R.id.rl_submit_button)
        ll_back                    = v.findViewById(R.id.ll_back)
        ll_attachment              = v.findViewById(R.id.ll_attachment)
        ll_main_item_views         = v.findViewById(R.id.ll_main_item_views)
        tv_t_minut_actual         = v.findViewById(R.id.tv_t_minut_actual)
        tv_t_second_actual        = v.findViewById(R.id.tv_t_second_actual)
        et_remarks                 = v.findViewById(R.id.et_remarks)

        tv_t_minut_punched_in     = v.findViewById(R.id.tv_t_minut_punched_in)
        tv_t_second_punched_in    = v.findViewById(R.id.tv_t_second_punched_in)
        rl_am_pm_punched_in       = v.findViewById(R.id.rl_am_pm_punched_in)
        ll_data_not_found          = v.findViewById(R.id.ll_data_not_found)



        // Both arrays come from resources; their order fixes the spinner positions.
        val arrayReason           = resources.getStringArray(R.array.missing_reason)
        val arrayAMPM             = resources.getStringArray(R.array.am_pm)

        // Built on the application context, so the dropdown uses the application theme rather than
        // the activity theme.
        val adapterRaeson         = ArrayAdapter(requireActivity().applicationContext , android.R.layout.simple_spinner_dropdown_item,arrayReason)

        adapterRaeson.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_reason.adapter         = adapterRaeson
        sp_reason.onItemSelectedListener = listener


        val adapterAMPM           = ArrayAdapter(requireActivity().applicationContext , android.R.layout.simple_spinner_dropdown_item,arrayAMPM)
        adapterAMPM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_am_pm_actual.adapter  = adapterAMPM
        // One adapter backs both AM/PM spinners, so their choices always match, while each spinner
        // keeps its own selection.
        adapterAMPM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_am_pm_pdi_actual.adapter   = adapterAMPM


        sp_am_pm_actual.onItemSelectedListener = listener
        sp_am_pm_pdi_actual.onItemSelectedListener = listener



        // The layout managers are set here, before any adapter, so settingAdapter and
        // addFilesSelectedAdapter only need to swap adapters.
        rc_pipo_add.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_selected_files.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)


        // Must come after the account lookup, because the posted load reads sessionID and TOKEN.
        swipListLoader();

         onBackPressSingleItem()

        attacheFileClick()


        return v;
    }



    /**
     * Registers this fragment as the refresh listener, sets four colours for the spinner and
     * schedules the first load.
     */
    private fun swipListLoader() {
        swipe_container_pipo_add.setOnRefreshListener(this)
        swipe_container_pipo_add.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // Posted to the view's message queue so that the refresh indicator is set, and the load
        // starts, after the view has been attached and laid out.
        swipe_container_pipo_add!!.post {
            swipe_container_pipo_add.isRefreshing = true
            gettingListOfMissingPIPO(sessionID, TOKEN);
        }
    }



    /**
     * POSTs the user's email and account token and, on StatusCode 200, shows the parsed result
     * list; other status codes lead to the error dialogs below. The parameters shadow the fields
     * of the same names.
     */
    private fun gettingListOfMissingPIPO(sessionID: String, TOKEN: String) {

        try {
            spin_kit.visibility = View.VISIBLE;
            rl_bg.visibility = View.VISIBLE

            swipe_container_pipo_add.isRefreshing = true

            val url = APIURLS.GetPunchInAndOutRequests
            val responseListener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE;
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false

                val FOUND = 1;
                val NOT_FOUND = 0


                // Responses without a "StatusCode" key only clear the overlay; nothing else is
                // shown.
                if (response?.toString()?.contains("StatusCode") == true) {
                    val jsonObject          = JSONObject(response.toString())
                    // takeIf turns JSONObject.NULL into a Kotlin null, so a JSON null
                    // "ErrorMessage" counts as absent in the checks below.
                    val ErrorMessage        = jsonObject.get("ErrorMessage").takeIf { it != JSONObject.NULL }
                    val StatusCode          = jsonObject.get("StatusCode")
                    val Result              = jsonObject.get("Result")

                    // The listener can run after the fragment has left its activity; this check
                    // skips all UI work in that case.
                    if (activity != null) {
                        if (StatusCode == 200) {
                            val base = Gson().fromJson(
                                response.toString(),
                                GetPunchInAndOutRequestsModel.Base::class.java
                            )
                            // Gson maps the whole response, so a missing "result" gives a null
                            // list and the screen stays as it was.
                            val list : List<GetPunchInAndOutRequestsModel.Result>? = base?.result
                            if (list != null)
                            {
                                if (activity != null) {
                                    // An empty list still goes to settingAdapter, which clears old
                                    // rows, while ll_data_not_found is shown.
                                    if (list.isNotEmpty()) {
                                        ll_data_not_found.visibility = View.GONE
                                    } else {
                                        ll_data_not_found.visibility = View.VISIBLE
                                    }
                                    settingAdapter(list)
                                }
                            }

                        }
                        else
                        {

                            // Error handling runs in a fixed order: 400 first, then ErrorMessage,
                            // then Result. Each branch returns after it shows a dialog, so at most
                            // one dialog appears per response.
                            if (requireActivity() != null && view != null) {

                                // errors are only shown while one of the fragment's views has window focus
                                var mState: Int = NOT_FOUND
                                // Only the direct children of the fragment's root view are checked
                                // for window focus.
                                val viewgroup = view as ViewGroup?
                                for (v: View in viewgroup!!.children) {
                                    if (v.hasWindowFocus()) {
                                        mState = FOUND
                                        break
                                    }
                                }
                                // A 400 status shows Result even when no view has focus, unlike
                                // the other error branches.
                                if (StatusCode == 400) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        Result.toString(),
                                        requireActivity()
                                    )
                                    return@Listener
                                }
                                if (ErrorMessage != null) {
                                    if (mState == FOUND) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            ErrorMessage.toString(),
                                            requireActivity()
                                        )
                                    }
                                    return@Listener
                                }
                                // When the response text contains "innererror", the message is
                                // read from the nested error object through ErrorModel; otherwise
                                // Result is shown as a plain string.
                                if (Result != null) {
                                    if (response.toString().contains("innererror")) {
                                        val base = Gson().fromJson(
                                            response.toString(),
                                            ErrorModel.Base::class.java
                                        )
                                        var errorMessage: String? = null
                                        if (mState == FOUND) {
                                            if (base != null) {
                                                errorMessage =
                                                    base?.result?.error?.message?.value
                                            }
                                            if (errorMessage != null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMessage,
                                                    requireActivity()
                                                )
                                                return@Listener
                                            }
                                        }
                                    } else {
                                        if (mState == FOUND) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                Result.toString(),
                                                requireActivity()
                                            )
                                            return@Listener
                                        }
                                    }
                                }
                            }


                        }
                    }
                }

            }
            // A network failure only clears the overlay and refresh indicator; no message is
            // shown.
            val errorListener =
                Response.ErrorListener {

                    spin_kit.visibility = View.GONE; rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                }

            // The body is built in getBody, so no JSON object is passed to the constructor.
            val jsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                responseListener,
                errorListener
            ) {
                // Builds {"email", "tocken"} from the account's user data. If no account exists,
                // accounts[0] throws, the exception is caught and both fields are sent as empty
                // strings.
                override fun getBody(): ByteArray {
                    var email = ""
                    val jsonObject = JSONObject()
                    try {
                        if (activity != null) {
                            val mAccountManager = AccountManager.get(requireContext())
                            var accessToken = ""
                            try {
                                val accounts = mAccountManager!!.getAccountsByType("com.obridex.sam")
                                accessToken = mAccountManager.getUserData(accounts[0], ConstantValues.msToken)
                                try {
                                    email = mAccountManager.getUserData(accounts[0],
                                        ConstantValues.EAMIL)
                                } catch (e: Exception) {
                                }
                            } catch (e: java.lang.Exception) {
                            }
                            try {
                                jsonObject.put("email", email)
                                jsonObject.put("tocken", accessToken)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    catch (e: JSONException)
                    {
                        e.printStackTrace()
                    }
                    return jsonObject.toString().toByteArray()
                }

                // Sends the app key from the account together with the sessionID and TOKEN read in
                // onCreateView.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    if (this@FragmentPiPoAdd.activity != null) {
                        val mAccountManager = AccountManager.get(requireContext())
                        var xappAPIKey = ""
                        try {
                            val accounts = mAccountManager!!.getAccountsByType("com.obridex.sam")
                            xappAPIKey = mAccountManager.getUserData(accounts[0],
                                ConstantValues.xapiKey)
                        } catch (j: Exception) {
                        }
                        headers["X-AppApiKey"] = xappAPIKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                    }
                    return headers
                }
            }
            // 100000 ms timeout with zero retries, so a slow POST is not sent a second time.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy (
                100000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // activity!! throws once the fragment is detached; the catch below absorbs this, and
            // the request is then never queued.
            AppSingleton.getInstance(activity!!).addToRequestQueue(jsonObjectRequest)
        }
        catch (e : Exception)
        {
            e.printStackTrace()
        }
    }


    /**
     * Creates a new adapter for every load. The click handler gets the same list and this fragment
     * so it can call back into the fragment for a chosen row.
     */
    private fun settingAdapter(prList: List<GetPunchInAndOutRequestsModel.Result>) {
        val adapter = MissingPIPOAddAdapter(requireActivity(), prList , FragmentPiPoAddMissingPiPoClick(prList , this))
        rc_pipo_add.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Called by the swipe container after a pull gesture; the container has already set its own
     * refresh state.
     */
    override fun onRefresh() {
        gettingListOfMissingPIPO(sessionID, TOKEN)
    }


    /**
     * Returns from the form to the list: it clears the picked files and remarks, refreshes the
     * file adapter if one exists and reloads the list.
     */
    private fun onBackPressSingleItem() {
        ll_back.setOnClickListener(View.OnClickListener {
            swipe_container_pipo_add.visibility = View.VISIBLE
            sc_single_item_add_pipo.visibility = View.GONE
            mSelectedFilesList.clear()
            gettingListOfMissingPIPO(sessionID, TOKEN)
            if (mFileAdapter != null) {
                mFileAdapter?.notifyDataSetChanged()
            }
            et_remarks.setText(null)
        });
    }


    /**
     * Tapping the attachment row starts the permission check and file picker only while fewer than
     * five files are held; with five files it shows a toast instead.
     */
    private fun attacheFileClick() {
        ll_main_item_views.setOnClickListener(View.OnClickListener {
            if (mSelectedFilesList != null) {
                if (mSelectedFilesList.size < 5) {
                    checkAndroidVersion()
                } else {
                    Toast.makeText(
                        context,
                        "Maximum 5 files can be selected",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * The picker opens only when every permission is already granted; otherwise this call just
     * asks for them.
     */
    private fun checkAndroidVersion() {
        if (checkAndRequestPermissions()) {
            openFile(SELECT_REQUEST)
        }
    }

    /**
     * Returns true only when CAMERA, WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are all
     * granted. Otherwise it requests just the missing ones under code 7 and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
        )
        val externalStoragePermission = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (READ_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    /**
     * Handles the answer to the request made in checkAndRequestPermissions. Granting everything
     * only logs; the user has to tap the attachment row again to open the picker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // Permissions that are absent from the callback arrays keep the granted default,
                // so only the ones actually requested are judged.
                val perms: MutableMap<String, Int> = HashMap()

                // Initialize the map with all three permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    // permissions and grantResults are parallel arrays, so index i pairs a name
                    // with its result.
                    for (i in permissions.indices) perms[permissions[i]] =
                        grantResults[i]
                    // Check for all three permissions
                    if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d(
                            "in fragment on request",
                            "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                        )
                    } else {
                        Log.d("in fragment on request", "Some permissions are not granted ask again ")
                        // ask again with an explanation unless the user chose "never ask again"
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.CAMERA
                            ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            // Positive runs checkAndRequestPermissions again, which re-requests
                            // whatever is still missing.
                            showDialogOK(
                                "Camera and Storage Permission required for this app",
                                DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                    }
                                })
                        } else {
                            // Reached when the system will no longer show a rationale for any of
                            // the three permissions, so the app can only point the user to
                            // settings.
                            Toast.makeText(
                                activity,
                                "Go to settings and enable permissions",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons share okListener, so the listener has to tell them apart by the which value;
     * the one passed in onRequestPermissionsResult acts only on BUTTON_POSITIVE.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }


    /**
     * Any MIME type may be picked and multiple selection is allowed; the result comes back in
     * onActivityResult under the given request code.
     */
    private fun openFile(requestCode: Int) {
        val intent_upload = Intent(Intent.ACTION_GET_CONTENT)
        intent_upload.type = "*/*"
        intent_upload.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(intent_upload, requestCode)
    }


    /**
     * Reads each returned file completely into memory. It skips files of 4000000 bytes or more,
     * adds files until the list holds five and then rebinds the file list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                var selectedFB: SelectedFiles.selectedFile? = null

                // single file selected
                if (data!!.clipData == null) {
                    // Without clipData, the single picked file is in data.data.
                    val uri = data.data
                    var displayName: String? = null
                    if (uri != null) {
                        displayName = requireContext().getFileName(uri)
                    }
                    mFilePath = uri.toString()
                    // The size check comes before the stream is read, so oversized files are never
                    // loaded into memory.
                    if (MaxSizeImage(mFilePath)) {
                        val bos = ByteArrayOutputStream()
                        val stream = uri?.let { activity?.contentResolver?.openInputStream(it) }
                        byteArray = stream?.use { it.readBytes() }!!
                        if (uri != null) {
                            selectedFB =
                                SelectedFiles.selectedFile(displayName.toString(), byteArray, uri)
                        }
                        if (selectedFB != null) {
                            // Guards the cap a second time, since the picker can return a file
                            // while the list is already full.
                            if (mSelectedFilesList != null && mSelectedFilesList.size < 5) {
                                mSelectedFilesList.add(selectedFB)
                            }
                        }
                    } else {
                        Toast.makeText(context, "No more then 4MB file allow", Toast.LENGTH_SHORT)
                            .show()
                    }
                    // multiple files selected
                } else {
                    // Each item is checked on its own. For example, with four files held and three
                    // picked, only the first small one is added and the other two are dropped
                    // silently.
                    for (i in 0 until data.clipData!!.itemCount) {
                        val uri = data.clipData!!.getItemAt(i).uri
                        mFilePath = uri.toString()
                        if (MaxSizeImage(mFilePath)) {
                            val stream = uri?.let { activity?.contentResolver?.openInputStream(it) }
                            byteArray = stream?.use { it.readBytes() }!!
                            var displayName: String? = null
                            if (uri != null) {
                                displayName = requireContext().getFileName(uri)
                            }
                            selectedFB =
                                SelectedFiles.selectedFile(displayName.toString(), byteArray, uri)
                            if (mSelectedFilesList != null && mSelectedFilesList.size < 5) {
                                mSelectedFilesList.add(selectedFB)
                            }
                        } else {
                            Toast.makeText(context, "No more then 4MB file allow", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                // Once the list is full, this tells the user why further picks were ignored.
                if (mSelectedFilesList.isNotEmpty() && mSelectedFilesList.size >= 5) {
                    Toast.makeText(context, "Maximum 5 files can be selected", Toast.LENGTH_SHORT).show()
                }
                // Rebinds a new adapter to the same list object, so the adapter always shows
                // mSelectedFilesList itself.
                addFilesSelectedAdapter(mSelectedFilesList)
                if (mFileAdapter != null) {
                    mFileAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Stores the adapter in mFileAdapter so that clearing the list elsewhere can be followed by
     * notifyDataSetChanged.
     */
    fun addFilesSelectedAdapter(selectedFiles: ArrayList<SelectedFiles.selectedFile>) {

        val mAdapter = FilesSelectedAdapter(requireActivity(), selectedFiles, FragmentPiPoAddSelectedFileClick(selectedFiles,this))
        rc_selected_files.adapter = mAdapter
        mFileAdapter = mAdapter
        mFileAdapter!!.notifyDataSetChanged()
    }


    /**
     * Returns the name of the file behind [uri]: the display name for content uris, otherwise the last path segment.
     */
    fun Context.getFileName(uri: Uri): String? = when(uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(this, uri)
        else -> uri.path?.let(::File)?.name
    }

    /**
     * runCatching turns a failed query or a missing DISPLAY_NAME column into null; getFileName
     * then passes that null on.
     */
    private fun getContentFileName(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            return@use cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                .let(cursor::getString)
        }
    }.getOrNull()



    /**
     * Returns true when the size is below 4000000 bytes: 3999999 passes and 4000000 fails. An
     * unknown size counts as 0 and passes.
     */
    fun MaxSizeImage(imagePath: String?): Boolean {
        val uri = imagePath?.let { Uri.parse(it) }
        val sizeInBytes = if (uri != null && uri.scheme == ContentResolver.SCHEME_CONTENT) {
            getContentFileSize(requireContext(), uri)
        } else {
            // File.length returns 0 for a path that does not exist, so such a path passes the
            // check.
            File(uri?.path ?: imagePath).length()
        }
        var check = false
        Log.d("tag", "the file leanght ishere $sizeInBytes")
        if (sizeInBytes < 4000000) {
            // 4MB
            check = true
        }
        return check
    }

    /**
     * Returns 0 when there is no row, the SIZE column is null or the query throws.
     */
    private fun getContentFileSize(context: Context, uri: Uri): Long = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        }
    }.getOrNull() ?: 0L



     /**
      * Loads one request by id and employee. On success it shows the form, labels it for a
      * punch-in ("pi") or punch-out ("po") and hands the values the submit button needs to
      * submitClick.
      */
     fun getRequestById(requestId: String , employeeId : String , formatedDate : String ,date : String  , type : String , punchinOriginal : String , punchOutOriginal : String) {

        try {
            spin_kit.visibility = View.VISIBLE;
            rl_bg.visibility = View.VISIBLE

            swipe_container_pipo_add.isRefreshing = true

            val url = APIURLS.GetRequestById
            val responseListener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE;
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false

                val FOUND = 1;
                val NOT_FOUND = 0


                if (response?.toString()?.contains("StatusCode") == true) {
                    val jsonObject          = JSONObject(response.toString())
                    // Beyond "StatusCode", the response text must also contain "Timestamp";
                    // otherwise only the overlay is cleared.
                    val isTimeStamp         = jsonObject.toString().contains("Timestamp")

                    if (isTimeStamp) {
                        val ErrorMessage    = jsonObject.get("ErrorMessage")
                        val StatusCode      = jsonObject.get("StatusCode")


                        if (StatusCode == 200) {
                            val base = Gson().fromJson(
                                response.toString(),
                                GetRequestByIdModel.Base::class.java
                            )
                            val list : GetRequestByIdModel.Result? = base?.result
                            if (list != null)
                            {
                                if (activity != null) {

                                    // Switches from the list to the single-item form.
                                    swipe_container_pipo_add.visibility = View.GONE
                                    sc_single_item_add_pipo.visibility = View.VISIBLE
                                    // Every submission made from this screen sends modifyType "O".
                                    val modifyType         = "O"


                                    // Used only in the "po" branch, where it becomes submitClick's
                                    // punchOut argument.
                                    val punc_in_date = ConstantFunctions.convertToPunchDateTime(date)
                                    var hours = tv_t_minut_punched_in.text.toString()
                                    var minutes = tv_t_second_punched_in.text.toString()
                                    val actualAMPM = sp_am_pm_pdi_actual.selectedItem.toString()

                                    var modified_by = list?.modified_by
                                    var punch_in = list?.punch_in
                                    var punch_out = list?.punch_out
                                    var id = list?.id
                                    var empid = list?.empid

                                     // Null fields become empty strings, because submitClick takes
                                     // non-null Strings.
                                     if (modified_by == null)
                                     {
                                         modified_by = ""
                                     }
                                     if (id == null)
                                     {
                                         id = ""
                                     }
                                     if (empid == null)
                                     {
                                         empid = ""
                                     }

                                    // For "pi", the original punch-out passed in is kept, and the
                                    // punch-in is built from the form when submit is tapped.
                                    if (type == "pi") {

                                        tv_pi_po_tag.text = requireActivity().resources.getString(R.string.punched_in_time)

                                        submitClick(empid ,formatedDate , punchOutOriginal , modified_by , id  ,  formatedDate ,requestId , modifyType ,  date , type)

                                    }
                                    else if (type == "po") {

                                        tv_pi_po_tag.text = requireActivity().resources.getString(R.string.punched_out_time)

                                        // For "po", the original punch-in passed in is kept, and
                                        // the punch-out is built from the form when submit is
                                        // tapped.
                                        submitClick( empid , punchinOriginal , punc_in_date.toString()  , modified_by , id  ,  formatedDate ,requestId , modifyType ,  date , type)

                                    }

                                }
                            }

                        }else
                    {

                        // In this method every non-200 response is parsed as ErrorModel. A null
                        // result shows ErrorMessage; otherwise the nested error message is shown.
                        // Both appear only while a view has focus.
                        if (requireActivity() != null) {

                            val base = Gson().fromJson(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )

                            if (view != null) {

                                // errors are only shown while one of the fragment's views has window focus
                                var mState: Int = NOT_FOUND
                                val viewgroup = view as ViewGroup?
                                for (v: View in viewgroup!!.children) {
                                    if (v.hasWindowFocus()) {
                                        mState = FOUND
                                        break
                                    }
                                }
                                var errorMessage: String? = null
                                if (base.result == null) {
                                    if (mState == FOUND) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            ErrorMessage.toString(),
                                            requireActivity()
                                        )
                                    }
                                    return@Listener
                                } else {
                                    if (mState == FOUND) {
                                        if (base != null) {
                                            errorMessage =
                                                base?.result?.error?.message?.value
                                        }
                                        if (errorMessage != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()
                                            )
                                            return@Listener
                                        }
                                    }

                                }
                            }

                        }

                        }

                    }
                }

            }
            val errorListener =
                Response.ErrorListener {

                    spin_kit.visibility = View.GONE; rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                }

            val jsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                responseListener,
                errorListener
            ) {
                // Sends "title" as an empty string, plus "id", "empId" and the account token under
                // "tocken"; a failed account lookup leaves the token empty.
                override fun getBody(): ByteArray {
                    var email: String? = ""
                    val jsonObject = JSONObject()
                    try {
                        if (activity != null) {
                            val mAccountManager = AccountManager.get(requireContext())
                            var accessToken = ""
                            try {
                                val accounts = mAccountManager!!.getAccountsByType("com.obridex.sam")
                                accessToken = mAccountManager.getUserData(accounts[0], ConstantValues.msToken).toString()
                                try {
                                    email = mAccountManager.getUserData(accounts[0],
                                        ConstantValues.EAMIL).toString()
                                } catch (e: Exception) {
                                }
                            } catch (e: java.lang.Exception) {
                            }
                            try {
                                jsonObject.put("title", "")
                                jsonObject.put("id", requestId)
                                jsonObject.put("empId", employeeId)
                                jsonObject.put("tocken", accessToken)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    catch (e: JSONException)
                    {
                        e.printStackTrace()
                    }
                    return jsonObject.toString().toByteArray()
                }

                // Unlike the list request, this request sends only the app key, without SessionID
                // or the CSRF token.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    if (this@FragmentPiPoAdd.activity != null) {
                        val mAccountManager = AccountManager.get(requireContext())
                        var xappAPIKey = ""
                        try {
                            val accounts = mAccountManager!!.getAccountsByType("com.obridex.sam")
                            xappAPIKey = mAccountManager.getUserData(accounts[0],
                                ConstantValues.xapiKey).toString()
                        } catch (j: Exception) {
                        }
                        headers["X-AppApiKey"] = xappAPIKey.toString()
                    }
                    return headers
                }
            }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy (
                100000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(activity!!).addToRequestQueue(jsonObjectRequest)
        }
        catch (e : Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * Attaches the submit handler with the values captured from one getRequestById result. Each
     * later call replaces the listener, so the button always submits the record loaded most
     * recently.
     */
    private fun submitClick(employeeId: String, punchIn: String,
                            punchOut: String,
                            modifiedBy: String,
                            id: String,
                            tnaDate: String,
                            requestId: String,
                            modifyType: String ,
                            date: String ,
                            type: String
                            ) {

        // The time is read when the button is tapped, not when the form is loaded, so edits made
        // after loading are included.
        rl_submit_button.setOnClickListener(View.OnClickListener {

            ConstantFunctions.convertToDDMMMYYYYShoaib(date)
            var hours = tv_t_minut_punched_in.text.toString()
            var minutes = tv_t_second_punched_in.text.toString()
            val selctedAMPM = sp_am_pm_pdi_actual.selectedItem.toString()

          // The 12-hour text is built from the two fields and the spinner, e.g. hours "09",
          // minutes "30" and "PM" give "09:30 PM"; the converter's result is then used as the time
          // part.
          val minutesOnly =  ConstantFunctions.convertingTimeTo24Hrfrom12Hr("$hours:$minutes $selctedAMPM")
            val punch_time_actual  = "$hours:$minutes $selctedAMPM"

            // Appends seconds and milliseconds: a converted "21:30" would become "21:30:00.000".
            val punchinTime = "$minutesOnly:00.000"
            if (type == "pi")
            {
                // For a punch-in, the date converted by convertToDDMMMYYYYShoaib is joined to the
                // time with one space, and this full value becomes punchIn.
                val action_time = ConstantFunctions.convertToDDMMMYYYYShoaib(date).toString()+" "+punchinTime


                submitMissingPIPO(employeeId , action_time  , punchOut ,et_remarks.text.toString() , modifiedBy ,id  , tnaDate, requestId, modifyType  , type , punch_time_actual )
            }
            else if (type == "po")
            {
                // For a punch-out, the new time goes in the punchOut slot without a date, and the
                // punchIn passed from getRequestById is kept.
                submitMissingPIPO(employeeId , punchIn  , punchinTime , et_remarks.text.toString() , modifiedBy ,id  ,tnaDate, requestId , modifyType , type , punch_time_actual)
            }

        })
    }




    /**
     * Sends the request fields as form parameters and the picked files as byte parts. On status
     * 200 or 201 it shows the success dialog and then notifies the manager.
     */
    private fun submitMissingPIPO(
        employID: String,
        punchingIn: String,
        punchOutOrgin: String,
        remarks: String,
        modifiedBy: String,
        id: String,
        tnaDate: String,
        requestIds: String,
        modifyTypes: String,
        type: String ,
        punc_time_actual : String

        ) {
        try {
            spin_kit.visibility = View.VISIBLE;
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true

            val url = APIURLS.UpdatePunchInOut
            // The multipart request hands back the raw NetworkResponse, so the body is decoded to
            // a String before the JSON checks.
            val responseListener =
                Response.Listener<NetworkResponse> { response ->

                    val resultResponse = String(response.data)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false;
                    val FOUND = 1;
                    val NOT_FOUND = 0


                    if (resultResponse.contains("StatusCode")) {
                        val jsonObject = JSONObject(resultResponse)
                        val ErrorMessage = jsonObject.get("ErrorMessage").takeIf { it != JSONObject.NULL }
                        val Result = jsonObject.get("Result")
                        val StatusCode = jsonObject.get("StatusCode")
                        if (StatusCode != null && activity != null) {
                            // Both 200 and 201 count as success here; the success dialog appears
                            // before the notification request is sent.
                            if (StatusCode == 200 || StatusCode == 201) {

                                if (type == "po")
                                {
                                    showSuccessAlert("Missing Punch Out Request has been Submitted" , requireActivity())
                                }
                                else if (type == "pi")
                                {
                                    showSuccessAlert("Missing Punch In Request has been Submitted" , requireActivity())
                                }


                                if (activity != null) {

                                    // The full name comes from the account; if the lookup throws,
                                    // the notification is skipped without a message.
                                    val mAccountManager = AccountManager.get(requireContext())
                                    try {
                                        val fullName: String = mAccountManager.getUserData(
                                            mAccountManager.getAccountsByType(
                                                "com.obridex.sam"
                                            )[0],
                                            ConstantValues.fullName)
                                        // Passes the 12-hour text shown to the user, not the
                                        // converted time, for use by the notification.
                                        sendingNotificationToManager(type, fullName, punc_time_actual, requestIds)
                                    } catch (e: java.lang.Exception) {

                                    }

                                }


                            } else {


                                // As in the list request, ErrorMessage wins over Result, and each
                                // dialog appears only while a view has focus.
                                if (activity != null && view != null) {

                                    // errors are only shown while one of the fragment's views has window focus
                                    var mState: Int = NOT_FOUND
                                    val viewgroup = view as ViewGroup?
                                    for (v: View in viewgroup!!.children) {
                                        if (v.hasWindowFocus()) {
                                            mState = FOUND
                                            break
                                        }
                                    }
                                    if (ErrorMessage != null) {
                                        if (mState == FOUND) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                ErrorMessage.toString(),
                                                requireActivity()
                                            )
                                        }
                                        return@Listener
                                    }
                                    var errorMessage: String? = null

                                    if (Result != null) {
                                        if (resultResponse.contains("innererror")) {
                                            val base = Gson().fromJson(
                                                resultResponse,
                                                ErrorModel.Base::class.java
                                            )
                                            if (mState == FOUND) {
                                                if (base != null) {
                                                    errorMessage =
                                                        base?.result?.error?.message?.value
                                                }
                                                if (errorMessage != null) {
                                                    ConstantFunctions.showLoginErrorDialog(
                                                        errorMessage,
                                                        requireActivity()
                                                    )
                                                    return@Listener
                                                }
                                            }
                                        } else {
                                            if (mState == FOUND) {

                                                ConstantFunctions.showLoginErrorDialog(
                                                    Result.toString(),
                                                    requireActivity()
                                                )
                                                return@Listener
                                            }

                                        }
                                    }
                                }


                            }
                        }
                    }
                }
            // All transport failures go through submitMissingPIPOOnErrorResponse, which also
            // resets isSubmitClick.
            val errorListener =
                Response.ErrorListener { error: VolleyError? ->
                    submitMissingPIPOOnErrorResponse(
                        this@FragmentPiPoAdd,
                        error
                    )
                }

            val multipartRequest: VolleyMultipartNetworkRequest =
                object : VolleyMultipartNetworkRequest(
                    Method.POST,
                    url,
                    responseListener,
                    errorListener,
                    requireActivity(),
                    ConstantValues.xapiKey
                ) {
                    // Here the account lookup is not wrapped in a try, so accounts[0] throws when
                    // the device holds no account of this type.
                    override fun getHeaders(): MutableMap<String, String> {

                        val mAccountManager: AccountManager = AccountManager.get(requireContext())

                        val xappAPIKey = mAccountManager!!.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey).toString()

                        val headers: MutableMap<String, String> = java.util.HashMap()
                        headers["X-AppApiKey"] = "$xappAPIKey"
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        return headers
                    }

                    // The map is built fresh from mSelectedFilesList each time Volley asks for it,
                    // so it holds whatever files are in the list when the request is built.
                    override fun getByteData(): Map<String, DataPart> {
                            val params = HashMap<String, DataPart>()
                            if (mSelectedFilesList != null && mSelectedFilesList.size > 0) {
                                for (selectedFile: SelectedFiles.selectedFile? in mSelectedFilesList) {
                                    // Each part is keyed by the file's display name, with a
                                    // suffix added to the key when a name repeats.
                                    var key = selectedFile!!.fileName!!
                                    var n = 1
                                    // For three files all named a.pdf, the keys become a.pdf,
                                    // a.pdf_1 and a.pdf_2; n restarts at 1 for each file.
                                    while (params.containsKey(key)) {
                                        key = "${selectedFile.fileName}_${n++}"
                                    }
                                    // The part keeps the original file name even when its key
                                    // carries a suffix.
                                    params[key] = DataPart(selectedFile!!.fileName,
                                        selectedFile.bytes!!
                                    )
                                }
                            }
                            return params
                        }

                    // The email comes from SharedPreferences rather than the account, and an
                    // absent value is sent as an empty string.
                    @Throws(AuthFailureError::class)
                    override fun getParams(): Map<String, String> {
                        var params: MutableMap<String, String>? = null
                        try {
                            val sharedPreferences =
                                context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                            params = java.util.HashMap()
                            params["email"] =
                                sharedPreferences!!.getString(Prefs.userEmail, "")!!


                            params["empId"] = employID

                            params["punchIn"] = punchingIn
                            params["punchOut"] = punchOutOrgin
                            // punch_in_date carries the same value as punchIn.
                            params["punch_in_date"] = punchingIn
                            params["remarks"] = remarks
                            // personal_SubAreaGroup and ID are always sent empty; the record id
                            // reaches this method as id but is not put into the parameters.
                            params["personal_SubAreaGroup"] = ""
                            params["ID"] = ""
                            params["tnaDate"] = tnaDate
                            params["requestId"] = requestIds
                            params["modifyType"] = modifyTypes
                        } catch (j: JSONException) {
                            ConstantFunctions.showLoginErrorDialog("No params found",
                                requireActivity())
                        }
                        return params!!
                    }
                }
            // Same policy as the JSON requests: a 100 s timeout and no retry of the upload.
            multipartRequest.retryPolicy =
                DefaultRetryPolicy(100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            AppSingleton.getInstance(activity!!).addToRequestQueue(
                multipartRequest)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears isSubmitClick and hides the progress views. The error is logged and a generic
     * message is shown to the user.
     */
    private fun submitMissingPIPOOnErrorResponse(add: FragmentPiPoAdd, error: VolleyError?) {
        // The views are reached through the passed fragment, which at its only call site is this
        // fragment.
        add.spin_kit.visibility = View.GONE
        add.rl_bg.visibility = View.GONE
        add.swipe_container_pipo_add.isRefreshing = false
        val response = error?.networkResponse
        val errorMessage = "Unknown error"
        add.isSubmitClick = false
        Log.i("Error", errorMessage)
        // activity?.let skips the dialog when the fragment is no longer attached.
        add.activity?.let { ConstantFunctions.showLoginErrorDialog(errorMessage, it) }
        error?.printStackTrace()
    }

    /**
     * Pads the hour field to two digits: typing "7" becomes "07" and clearing it becomes "00".
     * Each setText fires the watcher again, but the new text is already two characters long, so
     * the recursion stops.
     */
    private fun hoursRestriction() {
        tv_t_minut_punched_in.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isEmpty()) {
                        tv_t_minut_punched_in.setText("00")
                    } else if (s.length < 2) {
                        // pad single digits with a leading zero
                        tv_t_minut_punched_in.setText("0$s")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }


    /**
     * Recolours the selected item's text, white in the dark theme and home_dark otherwise, because
     * the spinners use the application context's default colours.
     */
    private val listener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val i = if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark))
                R.color.white
            else
                R.color.home_dark

            // Child 0 is the view showing the current selection.
            val textView = parent.getChildAt(0) as TextView
            textView.setTextColor(ContextCompat.getColor(requireActivity(), i))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }



    /**
     * Shows a dialog with the message and an OK button. OK clears the picked files, returns to the
     * list and reloads it; cancelling only closes the dialog and leaves the form open.
     */
    fun showSuccessAlert(message: String, activity: Activity) {
        val toast = Dialog(activity)
        toast.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val prefs = activity.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
            if (Prefs.getBooleanPref(prefs, Prefs.themDark)) {
                toast.setContentView(R.layout.custome_login_error_dialog)
            } else {
                toast.setContentView(R.layout.custome_login_error_dialog)
            }


        val tv_error_text = toast.findViewById<TextView>(R.id.tv_error_text)
        val tv_button_text = toast.findViewById<TextView>(R.id.tv_button_text)
        val rl_mc_create_button_ = toast.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = toast.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)


        tv_button_text.text = "OK"

        tv_error_text.text = message



        // Clears the list before notifying the adapter, so the file list redraws empty before the
        // form is hidden.
        rl_mc_create_button_.setOnClickListener(View.OnClickListener {
            toast.dismiss()
            mSelectedFilesList.clear()
            mFileAdapter?.notifyDataSetChanged()
            swipe_container_pipo_add.visibility = View.VISIBLE
            sc_single_item_add_pipo.visibility = View.GONE
            gettingListOfMissingPIPO(sessionID, TOKEN)
        })

        rl_cancel_bt_dialog.setOnClickListener {
            toast.dismiss()
        }



        // A back press or an outside tap closes the dialog like the cancel button, without
        // resetting the form.
        toast.setCancelable(true)
        toast.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        toast.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        toast.show()
    }

  /**
   * Sends the manager, whose email is read from preferences, a notification about the submitted
   * request, with requestId as the payload. A successful response only clears the overlay.
   */
  fun sendingNotificationToManager(type: String, empName: String, time: String , requestId : String) {
        try {
            spin_kit.visibility = View.VISIBLE;
            rl_bg.visibility = View.VISIBLE
            swipe_container_pipo_add.isRefreshing = true

            val url = APIURLS.SendNotificationToSingleUser
            val responseListener = Response.Listener<JSONObject> { response ->
                spin_kit.visibility = View.GONE;
                rl_bg.visibility = View.GONE
                swipe_container_pipo_add.isRefreshing = false

                val FOUND = 1;
                val NOT_FOUND = 0


                if (response?.toString()?.contains("StatusCode") == true) {
                    val jsonObject = JSONObject(response.toString())
                    val isTimeStamp = jsonObject.toString().contains("Timestamp")
                    if (isTimeStamp) {
                        val ErrorMessage = jsonObject.get("ErrorMessage").takeIf { it != JSONObject.NULL }
                        val StatusCode = jsonObject.get("StatusCode")
                        // Only non-200 responses are acted on. ErrorMessage is shown when present,
                        // otherwise a session-expired message, and either appears only while a
                        // view has focus.
                        if (StatusCode != 200) {
                            if (view != null) {
                                // errors are only shown while one of the fragment's views has window focus
                                var mState: Int = NOT_FOUND
                                val viewgroup = view as ViewGroup?
                                for (v: View in viewgroup!!.children) {
                                    if (v.hasWindowFocus()) {
                                        mState = FOUND
                                        break
                                    }
                                }
                                if (ErrorMessage != null) {
                                    if (mState == FOUND) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            ErrorMessage.toString(),
                                            requireActivity()
                                        )
                                    }
                                    return@Listener
                                } else {
                                    if (mState == FOUND) {

                                        ConstantFunctions.showLoginErrorDialog(
                                            "Session has been expired please login again",
                                            requireActivity()
                                        )
                                    }
                                    return@Listener
                                }
                            }
                        }
                    }
                }

            }
            val errorListener =
                Response.ErrorListener {

                    spin_kit.visibility = View.GONE; rl_bg.visibility = View.GONE
                    swipe_container_pipo_add.isRefreshing = false
                }

            val jsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url,
                null,
                responseListener,
                errorListener
            ) {
                // The body is built only while the fragment is attached; otherwise an empty JSON
                // object is sent.
                override fun getBody(): ByteArray {
                    val jsonObject = JSONObject()
                    if (activity != null) {

                        val sharedPreferences = requireActivity().getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                        val userManagerEmail = Prefs.getStringPref(sharedPreferences, Prefs.userManagerEmail).toString()

                        try {
                            var actionType = ""
                            var prCode = ""

                            // "pi" maps to "Punched In" with code MPIR and "po" to "Punched Out"
                            // with code MPOR. Any other type leaves both empty, so the title reads
                            // "Missing  Approval Request".
                            if (type == "pi")
                            {
                                actionType = "Punched In"
                                prCode = "MPIR"
                            }
                            if (type == "po")
                            {
                                actionType = "Punched Out"
                                prCode = "MPOR"
                            }

                            jsonObject.put("Title", "Missing $actionType Approval Request")
                            jsonObject.put(
                                "Message",
                                "You have approval request of missed $actionType from $empName"
                            )
                            jsonObject.put("PayLoad", requestId)
                            jsonObject.put("NotificationType", prCode)
                            jsonObject.put("email", userManagerEmail.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    return jsonObject.toString().toByteArray()
                }

                // Sends only the app key header, as getRequestById does.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    if (this@FragmentPiPoAdd.activity != null) {
                        val mAccountManager = AccountManager.get(requireContext())
                        var xappAPIKey = ""
                        try {
                            val accounts = mAccountManager!!.getAccountsByType("com.obridex.sam")
                            xappAPIKey = mAccountManager.getUserData(accounts[0],
                                ConstantValues.xapiKey)
                        } catch (j: Exception) {
                        }
                        headers["X-AppApiKey"] = xappAPIKey.toString()
                    }
                    return headers
                }
            }
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy (
                100000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(activity!!).addToRequestQueue(jsonObjectRequest)
        }
        catch (e : Exception)
        {
            e.printStackTrace()
        }
    }

}
