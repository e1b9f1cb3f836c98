/*
 * Fragment for a form that collects four attached documents, a date and a category, and that can
 * fetch a benefit list and then a category list from the server. Each attachment slot records its
 * number in selectedItemNumber, checks storage and camera permissions and opens the system
 * document picker. onActivityResult reads the chosen file into memory, stores it through
 * SelectedFiles and switches that slot from its add button to a filled row. getChildBenefits
 * starts the network chain: its response opens a benefit dialog, any tap there calls
 * getCategories, and that response wires the category picker, which sets ceCategory. Both requests
 * show the rl_bg/spin_kit loading overlay and hide it in their success and error callbacks.
 */
package com.obridex.sam.Fragments.Services.HRDashboard

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.ChildEnrollment.ChildEnrollmentDialogItemAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.ChildEnrollment.ChildEnrolmentCategoryAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SelectedFiles
import com.obridex.sam.Models.Services.HR.ChildEnrollment.GetCategoriesModel
import com.obridex.sam.Models.Services.HR.ChildEnrollment.GetChildBenefitsModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONObject

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds the view references bound in init, the slot number of the pending file pick, the request
 * codes and MIME types for the picker, and the category the user chose.
 */
class ChildEnrollment : Fragment() {
    /**
     * Opened in onCreateView and read again in categoryDialog, so it must be assigned before any
     * category dialog opens.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Dark-theme flag read once from Prefs when the view is created.
     */
    var themDark: Boolean = false

    /**
     * Each attachment slot has a pair of layouts: the plain one is the add button, the "_file" one
     * is the filled row. onActivityResult hides the first and shows the second; the matching
     * removeClick does the reverse.
     */
    lateinit var rl_add_file_ecprs: RelativeLayout
    lateinit var rl_add_file_ecprs_file: RelativeLayout
    lateinit var rl_pascop: RelativeLayout
    lateinit var rl_pascop_file: RelativeLayout
    lateinit var rl_visacop: RelativeLayout
    lateinit var rl_visacop_file: RelativeLayout
    lateinit var rl_laterfromcom: RelativeLayout
    lateinit var rl_ch_dob: RelativeLayout
    lateinit var rl_laterfromcom_file: RelativeLayout
    lateinit var rl_category: RelativeLayout
    /**
     * Show the display name of the file picked for each slot; the remove handlers reset them to
     * "".
     */
    lateinit var tv_file_ecprs_file_name: TextView
    lateinit var tv_pascop_file_name: TextView
    lateinit var tv_visacop_file_name: TextView
    lateinit var tv_laterfromcom_file_name: TextView
    lateinit var tv_document_date: TextView
    /**
     * Remove buttons inside the filled rows, wired by removeClick1 to removeClick4.
     */
    lateinit var ll_file_ecprs_remove: LinearLayout
    lateinit var ll_file_pascop_remove: LinearLayout
    lateinit var ll_file_visacop_remove: LinearLayout
    lateinit var ll_file_laterfromcom_remove: LinearLayout
    lateinit var sp_category: TextView
    /**
     * Icons of the filled rows, chosen in onActivityResult from the file name's extension.
     */
    lateinit var iv_ecprs_file: ImageView
    lateinit var iv_pascop_file: ImageView
    lateinit var iv_visacop_file: ImageView
    lateinit var iv_laterfromcom_file: ImageView
    /**
     * rl_bg and spin_kit together form the loading overlay; every request path makes both VISIBLE
     * before sending and GONE in its success and error callbacks.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView

    /**
     * Set to 1, 2, 3 or 4 by the slot clicks just before the picker opens; onActivityResult reads
     * it to decide which slot shows the file. At 0 no slot is updated, although the file is still
     * stored through SelectedFiles.
     */
    var selectedItemNumber = 0

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult, so only
     * results of the document picker are handled there.
     */
    private val SELECT_REQUEST = 777
    /**
     * MIME types for the picker; openFile passes DOC, PDF, IMAGE and DOCX as the allowed types.
     */
    val DOC = "application/msword"
    val DOCX =
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val AUDIO = "audio/*"
    val TEXT = "text/*"
    val PDF = "application/pdf"
    val XLS =
        "application/vnd.ms-excel"

    var filePath1 = ""
    var filePath2 = ""
    var filePath3 = ""
    var filePath4 = ""

    /**
     * Set only when the user taps an entry in the category dialog; the default label shown after
     * getCategories does not change it.
     */
    var ceCategory = ""


    /**
     * Reads the theme flag, inflates the layout and then wires every listener. init has to run
     * first because all view fields are lateinit and each wiring method reads them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences =
            requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view = inflater.inflate(R.layout.layout_child_enrollment_fragment, container, false)

        init(view)
        selectFile1()
        selectFile2()
        selectFile3()
        selectFile4()
        removeClick1()
        removeClick2()
        removeClick3()
        removeClick4()
        // Also puts today's date into tv_document_date as the initial value.
        childDateOfBirthClick()

        return view
    }

    /**
     * Binds every view field from the inflated layout; calling any other method of this fragment
     * before this throws, since the fields are lateinit.
     */
    fun init(view: View) {
        rl_add_file_ecprs = view.findViewById(R.id.rl_add_file_ecprs)
        rl_add_file_ecprs_file = view.findViewById(R.id.rl_add_file_ecprs_file)
        rl_pascop = view.findViewById(R.id.rl_pascop)
        rl_pascop_file = view.findViewById(R.id.rl_pascop_file)
        rl_visacop = view.findViewById(R.id.rl_visacop)
        rl_visacop_file = view.findViewById(R.id.rl_visacop_file)
        rl_laterfromcom = view.findViewById(R.id.rl_laterfromcom)
        rl_ch_dob = view.findViewById(R.id.rl_ch_dob)
        rl_laterfromcom_file = view.findViewById(R.id.rl_laterfromcom_file)
        rl_category = view.findViewById(R.id.rl_category)
        tv_file_ecprs_file_name = view.findViewById(R.id.tv_file_ecprs_file_name)
        tv_pascop_file_name = view.findViewById(R.id.tv_pascop_file_name)
        tv_visacop_file_name = view.findViewById(R.id.tv_visacop_file_name)
        tv_laterfromcom_file_name = view.findViewById(R.id.tv_laterfromcom_file_name)
        tv_document_date = view.findViewById(R.id.tv_document_date)
        ll_file_ecprs_remove = view.findViewById(R.id.ll_file_ecprs_remove)
        ll_file_pascop_remove = view.findViewById(R.id.ll_file_pascop_remove)
        ll_file_visacop_remove = view.findViewById(R.id.ll_file_visacop_remove)
        ll_file_laterfromcom_remove = view.findViewById(R.id.ll_file_laterfromcom_remove)
        sp_category = view.findViewById(R.id.sp_category)
        iv_ecprs_file = view.findViewById(R.id.iv_ecprs_file)
        iv_pascop_file = view.findViewById(R.id.iv_pascop_file)
        iv_visacop_file = view.findViewById(R.id.iv_visacop_file)
        iv_laterfromcom_file = view.findViewById(R.id.iv_laterfromcom_file)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

    }


    /**
     * Each of the four selectFile methods follows the same pattern: the slot click stores the slot
     * number first, so that it is already set when the picker result arrives, and then runs the
     * permission check, which opens the picker only if everything is granted.
     */
    fun selectFile1() {
        rl_add_file_ecprs.setOnClickListener {
            selectedItemNumber = 1
            checkAndroidVersion()
        }
    }

    fun selectFile2() {
        rl_pascop.setOnClickListener {
            selectedItemNumber = 2
            checkAndroidVersion()
        }
    }

    fun selectFile3() {
        rl_visacop.setOnClickListener {
            selectedItemNumber = 3
            checkAndroidVersion()
        }
    }

    fun selectFile4() {
        rl_laterfromcom.setOnClickListener {
            selectedItemNumber = 4
            checkAndroidVersion()
        }
    }

    /**
     * Each removeClick method restores the slot's add button, hides the filled row and clears the
     * shown name. It does not reset the icon and makes no call to SelectedFiles, so whatever was
     * stored there stays.
     */
    private fun removeClick1() {
        ll_file_ecprs_remove.setOnClickListener {
            rl_add_file_ecprs.visibility = View.VISIBLE
            rl_add_file_ecprs_file.visibility = View.GONE
            tv_file_ecprs_file_name.text = ""
        }
    }

    private fun removeClick2() {
        ll_file_pascop_remove.setOnClickListener {
            rl_pascop.visibility = View.VISIBLE
            rl_pascop_file.visibility = View.GONE
            tv_pascop_file_name.text = ""
        }
    }

    private fun removeClick3() {
        ll_file_visacop_remove.setOnClickListener {
            rl_visacop.visibility = View.VISIBLE
            rl_visacop_file.visibility = View.GONE
            tv_visacop_file_name.text = ""
        }
    }

    private fun removeClick4() {
        ll_file_laterfromcom_remove.setOnClickListener {
            rl_laterfromcom.visibility = View.VISIBLE
            rl_laterfromcom_file.visibility = View.GONE
            tv_laterfromcom_file_name.text = ""
        }
    }


    /**
     * Opens the picker only when all permissions are already held. Otherwise a request is started,
     * and after the user grants it they must tap the slot again, because the permission callback
     * only logs the grant.
     */
    private fun checkAndroidVersion() {
        val hasReadPermission = checkAndRequestPermissions()
        if (hasReadPermission) {
            openFile(SELECT_REQUEST)
        }
    }

    /**
     * Collects the ones among WRITE_EXTERNAL_STORAGE, CAMERA and READ_EXTERNAL_STORAGE that are
     * not granted. For example, if only CAMERA is missing, the list is [CAMERA], which is
     * requested, and false is returned. An empty list returns true without any request.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permissionCAMERA: Int =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        val writePermission: Int = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readPermission: Int = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()


        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // The request goes through the hosting activity with REQUEST_ID_MULTIPLE_PERMISSIONS, the
        // code that onRequestPermissionsResult matches.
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
     * Builds the picker intent with the four allowed types and starts it under the given request
     * code, which is always SELECT_REQUEST here.
     */
    private fun openFile(requestCode: Int) {
        val chooseFile: Intent = getCustomFileChooserIntent(DOC, PDF, IMAGE, DOCX)
        startActivityForResult(chooseFile, requestCode)
    }

    /**
     * Decides what to do after a permission prompt. When all three permissions end up granted it
     * only logs, so no picker opens. Otherwise it shows a rationale dialog if the system allows
     * asking again, or a toast that points to settings. An empty grantResults array, as when the
     * prompt is interrupted, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                // Permissions that are absent from this callback keep their seeded GRANTED value,
                // so only the ones actually asked for can fail the check below.
                val perms = HashMap<String, Int>()

                // Initialize the map with all three permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED

                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {


                    // Check for all permissions
                    for (i in permissions.indices)
                        // permissions and grantResults are parallel arrays. For example,
                        // permissions [CAMERA] with grantResults [PERMISSION_DENIED] sets
                        // perms[CAMERA] to denied, and the check then takes the else branch.
                        perms[permissions[i]] = grantResults[i]
                    if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d(
                            "in fragment on request",
                            "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                        )
                    } else {
                        Log.d(
                            "in fragment on request",
                            "Some permissions are not granted ask again "
                        )
                        // permission is denied without "never ask again", so explain the usage and ask again
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.CAMERA
                            )
                            || ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )

                        ) {
                            // OK and Cancel share one listener; only BUTTON_POSITIVE re-runs
                            // checkAndRequestPermissions, so Cancel just closes the dialog.
                            showDialogOK(
                                "Camera and Storage Permission required for this app"
                            ) { dialog, which ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                }
                            }
                        }
                        //permission is denied (and never ask again is  checked)
                        else {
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
     * Builds an AlertDialog on the hosting activity with the message and passes the same listener
     * to both buttons, which leaves the caller to tell them apart by the which argument.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE asks the system picker for documents that can be
     * opened as streams, which onActivityResult depends on.
     */
    private fun getCustomFileChooserIntent(vararg type: String?): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, type)
        return intent
    }

    /**
     * Handles the picker result: it resolves a display name, reads the whole file into a byte
     * array and hands name, bytes and URI to SelectedFiles.selectedFile. It then updates the slot
     * recorded in selectedItemNumber. Results with other request codes or a non-OK result, such as
     * the user backing out, change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        var fileName: String? = null
        if (requestCode == SELECT_REQUEST && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                // A content URI gets its name from the provider's DISPLAY_NAME column; other
                // schemes use the last segment of the path.
                fileName = requireContext().getFileName(uri)
            }

            val filePath: String = uri.toString()
            val filePathPdfStream = ByteArrayOutputStream()
            var filePathPdfbytes: ByteArray? = null
            val contentResolver = activity?.contentResolver
            val inputStream: InputStream? =
                if (uri != null) contentResolver?.openInputStream(uri) else null
            // readBytes loads the entire file into memory, and use closes the stream once it has
            // been read.
            filePathPdfbytes = inputStream?.use { it.readBytes() }!!

            if (uri != null) {
                // fileName.toString() turns a name that could not be resolved into the text "null"
                // rather than passing null.
                SelectedFiles.selectedFile(fileName.toString(), filePathPdfbytes, uri)
            }




            // The four branches are identical apart from their views. The icon check tests
            // substrings in the order .jpg, .png, .pdf, .docx, so "scan.pdf.png" gets the picture
            // icon, and a name with none of them, such as "a.doc" or "b.jpeg", leaves the icon
            // unchanged.
            if (selectedItemNumber == 1) {
                rl_add_file_ecprs.visibility = View.GONE
                rl_add_file_ecprs_file.visibility = View.VISIBLE
                tv_file_ecprs_file_name.text = fileName

                if (fileName!!.contains(".jpg")) {
                    iv_ecprs_file.setImageResource(R.drawable.picture)

                } else if (fileName!!.contains(".png")) {
                    iv_ecprs_file.setImageResource(R.drawable.picture)

                } else if (fileName!!.contains(".pdf")) {
                    iv_ecprs_file.setImageResource(R.drawable.pdf)
                } else if (fileName!!.contains(".docx")) {
                    iv_ecprs_file.setImageResource(R.drawable.docx)
                }


            } else if (selectedItemNumber == 2) {
                rl_pascop.visibility = View.GONE
                rl_pascop_file.visibility = View.VISIBLE
                tv_pascop_file_name.text = fileName

                if (fileName!!.contains(".jpg")) {
                    iv_pascop_file.setImageResource(R.drawable.picture)
                } else if (fileName!!.contains(".png")) {
                    iv_pascop_file.setImageResource(R.drawable.picture)

                } else if (fileName!!.contains(".pdf")) {
                    iv_pascop_file.setImageResource(R.drawable.pdf)
                } else if (fileName!!.contains(".docx")) {
                    iv_pascop_file.setImageResource(R.drawable.docx)
                }


            } else if (selectedItemNumber == 3) {
                rl_visacop.visibility = View.GONE
                rl_visacop_file.visibility = View.VISIBLE
                tv_visacop_file_name.text = fileName

                if (fileName!!.contains(".jpg")) {
                    iv_visacop_file.setImageResource(R.drawable.picture)

                } else if (fileName!!.contains(".png")) {
                    iv_visacop_file.setImageResource(R.drawable.picture)

                } else if (fileName!!.contains(".pdf")) {
                    iv_visacop_file.setImageResource(R.drawable.pdf)
                } else if (fileName!!.contains(".docx")) {
                    iv_visacop_file.setImageResource(R.drawable.docx)
                }


            } else if (selectedItemNumber == 4) {
                rl_laterfromcom.visibility = View.GONE
                rl_laterfromcom_file.visibility = View.VISIBLE
                tv_laterfromcom_file_name.text = fileName

                if (fileName!!.contains(".jpg")) {
                    iv_laterfromcom_file.setImageResource(R.drawable.picture)

                } else if (fileName!!.contains(".png")) {
                    iv_laterfromcom_file.setImageResource(R.drawable.picture)

                } else if (fileName!!.contains(".pdf")) {
                    iv_laterfromcom_file.setImageResource(R.drawable.pdf)
                } else if (fileName!!.contains(".docx")) {
                    iv_laterfromcom_file.setImageResource(R.drawable.docx)
                }


            }
        }
    }

    /**
     * Extension on Context that dispatches on the URI scheme. For example, a file URI with path
     * /storage/a/report.pdf yields "report.pdf", and a URI with no path yields null.
     */
    fun Context.getFileName(uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> getContentFileName(uri)
        else -> uri.path?.let(::File)?.name
    }

    /**
     * runCatching turns any failure into null, including a null cursor, an empty cursor where
     * getString throws after moveToFirst fails, or a missing DISPLAY_NAME column. use closes the
     * cursor in every case.
     */
    private fun Context.getContentFileName(uri: Uri): String? = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            return@use cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                .let(cursor::getString)
        }
    }.getOrNull()

    /**
     * Shows the benefit list in a two-column grid dialog, but only while the fragment is attached
     * to an activity. Tapping any item, whatever its position, calls getCategories and closes the
     * dialog.
     */
    fun showDetailsDialog(item: List<GetChildBenefitsModel.Results>) {
        if (activity != null) {
            // Declared before it is assigned so that the click object below can capture it and
            // dismiss it.
            lateinit var dialog: Dialog
            dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.layout_dialog_open_child_enrollments)
            val rl_cancel_bt_dialog: RelativeLayout =
                dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
            val rc_open_enrollments_list: RecyclerView =
                dialog.findViewById(R.id.rc_open_enrollments_list) as RecyclerView

            rc_open_enrollments_list.layoutManager =
                GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
            val click = object : CustomListItemClick {
                override fun onSingleItemClick(view: View?, position: Int) {
                    getCategories()
                    dialog.dismiss()

                }

                override fun onLongSingleItemClick(view: View?, position: Int) {}
                override fun onSingleItemClickGRN(
                    view: View?,
                    position: Int,
                    listOfPOList: List<POListByUserModel.Results?>?
                ) {
                }

            }
            // The adapter receives a mutable copy of the list, so the caller's list is not shared
            // with it.
            val adapter =
                ChildEnrollmentDialogItemAdapter(
                    requireActivity(),
                    item.toMutableList(),
                    click
                )
            rc_open_enrollments_list.adapter = adapter

            adapter.notifyDataSetChanged()
            rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }

            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

            // The dialog takes 90% of the screen width and 60% of the height; on a 1080×2400 px
            // screen that is 972×1440 px.
            val width = (getResources().displayMetrics.widthPixels * 0.90).toInt()
            val height = (getResources().displayMetrics.heightPixels * 0.60).toInt()
            dialog.window!!.setLayout(width, height)
            dialog.show()
        }
    }

    /**
     * Reads a whole asset file as text through the application context; a missing file throws
     * IOException to the caller.
     */
    @Throws(IOException::class)
    fun Context.loadJSONFromAssets(fileName: String): String {
        return applicationContext.assets.open(fileName)
            .bufferedReader()
            .use { it.readText() }
    }


    /**
     * Puts ConstantFunctions.currentDate() into the date label, then wires rl_ch_dob to a date
     * picker that writes the chosen date back into that label.
     */
    fun childDateOfBirthClick() {
        tv_document_date.text = ConstantFunctions.currentDate().toString()
        // Captured by both lambdas: the set listener updates it, so the next time the picker opens
        // it starts on the last chosen date instead of today.
        var calStartDate = Calendar.getInstance()
        val startDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                calStartDate[Calendar.YEAR] = year
                calStartDate[Calendar.MONTH] = monthOfYear
                calStartDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                // DatePicker months are zero-based, so picking 5 March 2020 gives monthOfYear 2,
                // and the label shows "05-03-2020".
                val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                val dateString = format.format(calStartDate.time)

                tv_document_date.text = dateString
            }
        rl_ch_dob.setOnClickListener {
            val dialog = DatePickerDialog(
                requireActivity(), R.style.datepicker, startDateSetListener,
                calStartDate[Calendar.YEAR], calStartDate[Calendar.MONTH],
                calStartDate[Calendar.DAY_OF_MONTH]
            )
            // A maximum of the current moment keeps future dates out of the picker.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    /**
     * Shows the overlay and sends a ChildBenefitsRequest built from the userId, this fragment, the
     * benefits URL and the two listeners below. Any exception while building or queueing the
     * request is caught and only printed.
     */
    fun getChildBenefits(userId: String) {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            var getChildBenefits = APIURLS.GetChildBenefits
            val jsonObjectRequest: JsonObjectRequest = ChildBenefitsRequest(
                userId,
                this,
                getChildBenefits,
                responseListener(),
                errorListener()
            )
            // A 100000 ms timeout with 0 retries: a slow server gets one long attempt and is never
            // asked twice.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                100000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            val instance: AppSingleton? = requireActivity()?.let { AppSingleton.getInstance(it) }
            instance!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the overlay and then branches on StatusCode. A 200 parses the body into
     * GetChildBenefitsModel and opens the benefit dialog when the list is non-empty. Any other
     * code shows an error dialog. JSONObject.get returns a boxed number, so the comparison with
     * 200 holds only for an integer 200.
     */
    private fun responseListener(): Response.Listener<JSONObject?>? {
        return Response.Listener { response ->
            spin_kit.visibility = View.GONE
            rl_bg.visibility = View.GONE

            // Bodies without a StatusCode key are ignored apart from hiding the overlay.
            if (response != null && response.toString().contains("StatusCode")) {
                var resp: JSONObject? = null
                var ifWindowFocus = true
                resp = JSONObject(response.toString())

                // ErrorMessage is read up front because it is the fallback text in both error
                // branches below.
                val message = resp.get("ErrorMessage")
                val statusCode = resp.get("StatusCode")
                if (activity != null) {
                    // Nothing is shown once the fragment has left its activity, since the dialogs
                    // below need requireActivity.
                    if (statusCode == 200) {

                        val resp = Gson().fromJson(
                            response.toString(),
                            GetChildBenefitsModel.Base::class.java
                        )

                        val benefits: GetChildBenefitsModel.Result? = resp?.result
                        if (benefits != null) {
                            val benefitList = benefits.d?.results
                            if (!benefitList.isNullOrEmpty()) {
                                showDetailsDialog(benefitList)
                            }
                        }



                    } else {
                        // Only bodies containing "value" are parsed as ErrorModel. When the parsed
                        // result is null, ErrorMessage is shown; otherwise
                        // result.error.message.value is shown if it is present. Both are shown
                        // only when the fragment's window has focus.
                        if (response.toString()
                                .contains("value")
                        ) {
                            val resp = Gson().fromJson(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                            if (view != null) {
                                // true when any child of the fragment's root view has window focus
                                ifWindowFocus =
                                    (view as ViewGroup).children.any { it.hasWindowFocus() }
                                if (resp.result == null) {
                                    if (ifWindowFocus == true) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            message.toString(),
                                            requireActivity()
                                        )
                                    }
                                    return@Listener
                                } else {
                                    if (ifWindowFocus == true) {
                                        val content =
                                            resp?.result?.error?.message?.value
                                        if (content != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                content,
                                                requireActivity()
                                            )
                                            return@Listener
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without "value" in the body, ErrorMessage is shown without the focus
                            // check.
                            ConstantFunctions.showLoginErrorDialog(
                                message.toString(),
                                requireActivity()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Network and server errors only hide the overlay; no message reaches the user.
     */
    private fun errorListener(): Response.ErrorListener? {
        return Response.ErrorListener {
            spin_kit.visibility = View.GONE
            rl_bg.visibility = View.GONE

        }
    }

    /**
     * Fetches the category list with a GET whose headers come from getHeaders below. A usable
     * response must contain both StatusCode and Timestamp and carry status 200 or 201. It then
     * fills the default label and wires the category picker. Each call replaces rl_category's
     * click listener with one bound to the new list.
     */
    private fun getCategories() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            var getCategories: String = APIURLS.GetCategories

            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, getCategories,
                listener@{ response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE

                    // A body without StatusCode, or a JSON body without Timestamp, is dropped
                    // silently after the overlay is hidden.
                    if (response != null && response.toString().contains("StatusCode")) {
                        var resp: JSONObject? = null
                        resp = JSONObject(response.toString())
                        if (resp.toString().contains("Timestamp")) {
                            var message = resp.get("ErrorMessage")
                            var statusCode = resp.get("StatusCode")
                            var result = resp.get("Result")
                            // Any other status returns from the listener with no message.
                            if (statusCode != 200 && statusCode != 201) {
                                return@listener
                            } else {
                                val resp = Gson().fromJson(
                                    response,
                                    GetCategoriesModel.Base::class.java
                                )


                                var categories = resp.result
                                var categoryList =
                                    categories?.d?.results

                                if (categoryList != null) {
                                    // The first code, if any, is shown as the default, but
                                    // ceCategory stays "" until the user picks from the dialog.
                                    val ct = categoryList.getOrNull(0)
                                    sp_category.text = ct?.externalCode



                                    // Sets the category click only after a successful fetch, so
                                    // before that, tapping rl_category does nothing from this
                                    // code.
                                    categoryClick(categoryList)
                                }
                            }
                        }
                    }
                },
                { error ->
                    Log.d("TAG", "the string response is ee " + error)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE

                }
            ) {
                // Adds three header values taken from the first account of the given type. The
                // nested tries mean that a failure while reading the token leaves all three as "",
                // and a failure while reading xapiKey leaves it and email as "". With no such
                // account, accounts[0] throws and all three headers are sent empty.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val modifiedheaders = HashMap<String, String>()
                    // When the fragment is detached, an empty header map is returned and the
                    // request goes out without these headers.
                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        val type = "com.obridex.sam"
                        var token = ""
                        var xapiKey = ""
                        var email = ""
                        try {
                            val accounts: Array<Account> = am.getAccountsByType(type)
                            token = am.getUserData(accounts[0], ConstantValues.sfToken)
                            try {
                                xapiKey = am.getUserData(accounts[0], ConstantValues.xapiKey)
                                try {
                                    email = am.getUserData(accounts[0], ConstantValues.EAMIL)

                                } catch (e: Exception) {
                                    email = ""
                                }
                            } catch (e: Exception) {
                                xapiKey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }

                        // The email header's name comes from ConstantValues.Email, while the value
                        // was read under ConstantValues.EAMIL; the two constants are separate.
                        modifiedheaders[ConstantValues.Email] = email
                        modifiedheaders["X-AppApiKey"] = xapiKey.toString()
                        modifiedheaders["Token"] = token.toString()

                    }
                    return modifiedheaders

                }
            }


            // Same single long attempt as the benefits request: 100000 ms timeout and no retries.
            stringRequest?.setRetryPolicy(
                DefaultRetryPolicy(
                    100000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // Queues the request on the shared AppSingleton queue built from the hosting activity.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the category row to a dialog over the given list; a later call replaces the earlier
     * listener.
     */
    private fun categoryClick(
        categoryList: List<GetCategoriesModel.Results>
    ) {
        rl_category.setOnClickListener {
            categoryDialog(categoryList)
        }
    }

    /**
     * Opens a searchable list of categories, but only while attached. A tap sets the label and
     * ceCategory from categoryList at the tapped position and closes the dialog.
     */
    private fun categoryDialog(
        categoryList: List<GetCategoriesModel.Results>
    ) {
        if (activity != null) {
            lateinit var dialog: Dialog
            dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
            val et_search_name: AppCompatEditText =
                dialog.findViewById(R.id.et_search_name) as AppCompatEditText
            val rc_leave_types: RecyclerView = dialog.findViewById(R.id.rc_leave_types) as RecyclerView

            rc_leave_types.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            val click = object : CustomListItemClick {
                override fun onSingleItemClick(view: View?, position: Int) {
                    // position is used as an index into the list this dialog was built with.
                    val ct = categoryList[position]
                    sp_category.text = ct?.externalCode
                    ceCategory = categoryList[position]?.externalCode.toString()
                    dialog.dismiss()
                }

                override fun onLongSingleItemClick(view: View?, position: Int) {}
                override fun onSingleItemClickGRN(
                    view: View?,
                    position: Int, listOfPOList: List<POListByUserModel.Results?>?
                ) {
                }

            }
            val adapter = ChildEnrolmentCategoryAdapter(
                requireActivity(),
                categoryList,
                click
            )
            rc_leave_types.adapter = adapter

            adapter.notifyDataSetChanged()
            // Connects the search field to the adapter, so typing is handled by SearchTextWatcher.
            search(et_search_name, adapter)

            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            dialog.show()
        }
    }


    /**
     * Adds a SearchTextWatcher built around the adapter to the search field; each call adds
     * another watcher rather than replacing one.
     */
    private fun search(et_search_name: AppCompatEditText, adapter: ChildEnrolmentCategoryAdapter) {
        et_search_name.addTextChangedListener(
            SearchTextWatcher(
                adapter
            )
        )

    }


}
