/*
 * Lets a user collect up to 25 files (camera photos or documents from the system picker) against
 * one record ID from the launching intent, lists them in a RecyclerView, and posts each one as its
 * own multipart request. onCreate wires the views and click handlers and registers resultLauncher.
 * Both the camera path and the picker path return through that launcher, which reads each chosen
 * item fully into memory and appends it to mSelectedFilesList. mType, set from the choice dialog,
 * tells the launcher callback and the permission callback which path is in flight. The "from"
 * extra picks busNumber, and for "GRN" also postingYear, which the upload headers read at send
 * time.
 */
package com.obridex.sam.Activities.Services.Procurement

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters.FilesSelectedAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.SelectedFiles
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

import org.json.JSONObject

/**
 * Holds all selection state for one record for the life of the screen. Nothing here saves
 * mSelectedFilesList across recreation, so the picked files live only in this instance.
 */
class UploadingPRAttachments : AppCompatActivity() {

    /**
     * Full-screen overlay shown together with spin_kit while an upload runs. The response listener
     * and the error listener hide both.
     */
    lateinit var rl_bg: RelativeLayout
    var themDark: Boolean = false
    lateinit var sharedPreferences: SharedPreferences
    lateinit var spin_kit: SpinKitView
    private lateinit var rc_selected_files: RecyclerView
    lateinit var tv_chat_text_att: TextView
    private lateinit var ll_add_attachment: LinearLayout
    /**
     * Assigned in onCreate and used by both the camera intent and the document picker, so each
     * result, whatever its source, arrives in the same callback.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    lateinit var mFilePath: String
    /**
     * Null until the first launcher result. addFilesSelectedAdapter replaces it on every result,
     * which is why the callback uses a safe call on it.
     */
    private var mFileAdapter: FilesSelectedAdapter? = null

    /**
     * The one list shared by every step: the launcher appends to it, the adapter's remove click
     * deletes from it, and the submit button uploads from it. The 25-file cap is checked at each
     * add site, not by the list itself.
     */
    private val mSelectedFilesList: ArrayList<SelectedFiles.selectedFile> = ArrayList()
    private val SELECT_REQUEST = 777
    /**
     * Request code used by checkAndRequestPermissions for every prompt and matched in
     * onRequestPermissionsResult; any other code is ignored there.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7

    /**
     * MIME types handed together to the picker as EXTRA_MIME_TYPES to narrow what it offers; IMAGE
     * is a wildcard that admits any image subtype.
     */
    val DOC = "application/msword"
    val PDF = "application/pdf"
    val IMAGE = "image/*"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val XLS = "application/vnd.ms-excel"
    val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    val MSG = "application/vnd.ms-outlook"
    val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    /**
     * Sent as the BusinessObjectTypeName header. It stays empty when "from" is none of "PR", "GRN"
     * or "SES".
     */
    var busNumber = ""
    /**
     * Only set for "GRN"; in that case getHeaders appends it to the record ID to form the linked
     * key.
     */
    var postingYear = ""
    /**
     * "c" for camera, "g" for picker, empty until the user picks an option in the choice dialog.
     */
    var mType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uploading_prattachments)
        sharedPreferences = this!!.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // The !! throws if getBooleanPref yields null, so the preference read must return a value
        // here.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)!!
        //Night mode off----------------------------------
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        ConstantFunctions.changeTopBottomColor(this)
        //oncreate task list
        init()
        val intent          = getIntent()
        // getStringExtra returns null for a missing extra, and toString() on a null gives the text
        // "null". So prID and from are never null, and a missing prNumber is shown and uploaded as
        // "null".
        val prID            = intent.getStringExtra("prNumber").toString()
        val from            = intent.getStringExtra("from").toString()
        tv_chat_text_att.text = "Attach Documents for: ${prID}"
        attachmentClick()
        // The submit listener captures prID now, but getHeaders reads busNumber and postingYear
        // only when a request is sent, so setting them a few lines later is still in time.
        submiteAttachment(prID)
        //on bottom
        onBottomMenuClick()
        //backClick
        onBackArrowClick()
        // Only these three exact values of "from" set busNumber; case and spelling must match.
        if (from == "PR"){busNumber = "BUS2105"}
        if (from == "GRN"){
            busNumber   = "BUS2017"
            postingYear = intent.getStringExtra("postingYear").toString()
        }
        if (from == "SES") {busNumber = "BUS2091"}

        // registerForActivityResult has to be called before the activity reaches STARTED, so it is
        // done in onCreate. The click handlers only call launch on this registration.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A multi-select pick from the document picker arrives as clipData. A single pick
                // arrives in data.data with clipData null, and the camera returns a thumbnail
                // bitmap in extras.
                if (data?.clipData != null) {
                    val count = data?.clipData!!.itemCount
                    // Every item is read into memory even after the cap is hit; items past 25 are
                    // read and then dropped. Example: with 20 already listed and 8 picked, 5 are
                    // added, 3 are discarded and the toast below shows.
                    for (i in 0..count - 1) {
                        val uri = data?.clipData!!.getItemAt(i).uri
                        val `is` = contentResolver?.openInputStream(uri!!)
                        // use closes the stream even when readBytes throws.
                        val bytes = `is`!!.use { it.readBytes() }
                        val name = getFileName(this, uri!!)
                        val selected = SelectedFiles.selectedFile(
                            name.toString(),
                            bytes,
                            uri
                        )
                        if (mSelectedFilesList.size < 25) mSelectedFilesList.add(selected)
                    }
                } else {
                    // The result intent does not say which source produced it, so the branch
                    // depends on mType, which was set when the option was chosen.
                    if (mType == "c"){
                        val photo: Bitmap = data?.extras?.get("data") as Bitmap
                        // The thumbnail is saved to MediaStore to get a content Uri. That lets it
                        // be named, read back and later opened with ACTION_VIEW like a picked
                        // document.
                        val tempUri = getImageUri(applicationContext, photo)
                        val name = getFileName(this, tempUri)
                        // getRealPathFromURI returns an empty string when no cursor comes back,
                        // giving File("") here.
                        val mFile = File(getRealPathFromURI(tempUri))
                        //put image path here
                        mFilePath = mFile.toString()

                        val `is` = contentResolver?.openInputStream(tempUri)
                        val bytes = `is`!!.readBytes()
                        `is`.close()
                        val selected = SelectedFiles.selectedFile(
                            name.toString(),
                            bytes,
                            tempUri
                        )
                        if (mSelectedFilesList.size < 25) mSelectedFilesList.add(selected)
                    }
                    if (mType == "g"){
                        // Single-document pick: no clipData, the Uri is in data.data.
                        val uri = data?.data
                        val name = uri?.let { getFileName(this, it) }
                        //put file path here
                        mFilePath = uri.toString()
                        val `is` = contentResolver?.openInputStream(uri!!)
                        val bytes = `is`!!.readBytes()
                        `is`.close()

                        val selected = SelectedFiles.selectedFile(
                            name.toString(),
                            bytes,
                            uri!!
                        )
                        if (selected != null) {
                            if (mSelectedFilesList.size < 25) mSelectedFilesList.add(selected)
                        }
                    }
                }

                // Fires whenever the list ends at 25 after this result, including when the 25th
                // file was just added with none dropped.
                if (!mSelectedFilesList.isEmpty() && mSelectedFilesList.size >= 25) Toast.makeText(
                    this,
                    "Maximum 25 files can be selected",
                    Toast.LENGTH_SHORT
                ).show()

                // Builds a new adapter on the same mSelectedFilesList instance, so a removal done
                // through the adapter also removes the file from what submit uploads.
                addFilesSelectedAdapter(mSelectedFilesList)

                mFileAdapter?.notifyDataSetChanged()
            }
        }

    }

    private fun init() {
        rl_bg                       = findViewById(R.id.rl_bg)
        spin_kit                    = findViewById(R.id.spin_kit)
        ll_add_attachment           = findViewById(R.id.ll_add_attachment)
        rc_selected_files           = findViewById(R.id.rc_selected_files)
        tv_chat_text_att            = findViewById(R.id.tv_chat_text_att)

        // Vertical, non-reversed list of the picked files.
        val mLayoutManager  = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rc_selected_files.setLayoutManager(mLayoutManager)
    }

    private fun onBackArrowClick() {
        // Leaves the screen without uploading; picked files are discarded with the activity.
        val backArrow : ImageView        = findViewById(R.id.iv_back_arrow) as ImageView
        backArrow.setOnClickListener {
            finish()
        }
    }

    private fun attachmentClick() {
        ll_add_attachment.setOnClickListener{
            // The choice dialog opens only below the cap, so the user cannot start a new pick once
            // 25 files are listed.
            if (mSelectedFilesList.size < 25) photoDialog()
            else Toast.makeText(this, "Maximum 25 files can be selected", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Each listed file becomes a separate POST; nothing combines the responses, so each reply that
     * carries a status opens its own result dialog. With an empty list a tap does nothing.
     */
    private fun submiteAttachment(prdNumber: String) {
        findViewById<RelativeLayout>(R.id.rl_submit_button).setOnClickListener{
            if (mSelectedFilesList.size > 0) {
                for (item in mSelectedFilesList){
                    val encodedString       = item.fileName
                    // Items whose fileName is null are not sent.
                    if (encodedString != null) uploadingAttachment(prdNumber, encodedString, item)
                }
            }
        }
    }

    /**
     * Launches the camera or the picker right away only when every needed permission is already
     * held. Otherwise the system prompt is shown, and the launch is retried from
     * onRequestPermissionsResult using mType.
     */
    private fun checkAndroidVersion(type: String): Unit {
        if(checkAndRequestPermissions()) {
            if (type == "c") {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                resultLauncher.launch(intent)
            } else if (type == "g") openFile(SELECT_REQUEST)
        }
    }

    private fun openFile(requestCode: Int): Unit {
        // Offers all eight allowed document and image types in one picker with multi-select on.
        val pdfIntent           = getCustomFileChooserIntent(DOC, PDF, IMAGE, DOCX, XLS, XLSX, PPTX, MSG)
        resultLauncher.launch(pdfIntent)
    }

    private fun getCustomFileChooserIntent(vararg fileTypes: String): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        return intent
    }

    /**
     * Builds the list of missing permissions for the running API level: on 33 and above, media
     * images, media video and camera; below 33, camera plus write and read storage. It starts one
     * system prompt for all of them.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permissionCamera: Int       = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val permissionWriteStorage: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionReadStorage: Int  = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val  permissionReadImages: Int  = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
        val  permissionReadVideos: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionReadImages != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (permissionReadVideos != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            // A false return tells the caller not to launch. The pending action resumes only in
            // onRequestPermissionsResult.
            return false
        }
        return true
    }

    /**
     * Handles the answer to the prompt from checkAndRequestPermissions. It re-reads the live grant
     * state, then either launches the pending camera or picker action, offers a rationale dialog,
     * or points the user to settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val perms                   = HashMap<String, Int>()
                // Initialize the map with all permissions granted
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE]       = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA]                       = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE]        = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_MEDIA_IMAGES]         = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_MEDIA_VIDEO]         = PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                    // Check the needed permissions
                    val  permissionReadImages: Int      = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    val  permissionReadVideos: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)

                    val permissionCamera: Int           = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    val permissionWriteStorage: Int     = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    val permissionReadStorage: Int      = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

                    // The granted check mirrors the split in checkAndRequestPermissions: on API 33
                    // and above, images, video and camera; below 33, write storage, read storage
                    // and camera.
                    val permissions: Boolean      = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        permissionReadVideos == PackageManager.PERMISSION_GRANTED && permissionReadImages == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED
                    } else{
                        (permissionWriteStorage == PackageManager.PERMISSION_GRANTED) && permissionReadStorage == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED
                    }

                    if (permissions) {
                        // permission is granted
                        Log.d(
                            "in fragment on request",
                            "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                        )
                        // mType was set when the option was chosen, so the action the user asked
                        // for resumes without a second tap.
                        if (mType == "c"){
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            resultLauncher.launch(intent)
                        }
                        else if (mType == "g") openFile(SELECT_REQUEST)
                    } else {
                        Log.d(
                            "in fragment on request",
                            "Some permissions are not granted ask again "
                        )
                        // shouldShowRequestPermissionRationale returns false once the user has
                        // chosen not to be asked again. In that case only the settings toast can
                        // help, since a new prompt would not appear.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.READ_MEDIA_VIDEO
                                )
                            ) {
                                showDialogOK("Camera and Storage Permission required for this app",
                                    { dialog, which ->
                                        when (which) {
                                            // OK re-runs the permission request. Its boolean
                                            // result is ignored because a successful grant comes
                                            // back through this same callback, which then
                                            // launches.
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                            DialogInterface.BUTTON_NEGATIVE -> {}
                                        }
                                    })
                            } else {
                                Toast.makeText(
                                    this,
                                    "Go to settings and enable permissions",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            ) {
                                showDialogOK("Camera and Storage Permission required for this app",
                                    { dialog, which ->
                                        when (which) {
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                            DialogInterface.BUTTON_NEGATIVE -> {}
                                        }
                                    })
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
    }

    /**
     * The same listener serves both buttons; callers tell them apart by the which argument.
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
     * For content Uris the provider's display name is used; for other schemes the last path
     * segment is used. Example: a path of /sdcard/docs/report.pdf gives "report.pdf". With no path
     * it returns null, which callers turn into "null" through toString().
     */
    fun getFileName(context: Context, uri: Uri): String? {
        val scheme = uri.scheme
        return if (scheme != null && scheme == "content") {
            getContentFileName(context, uri)
        } else {
            val path = uri.path
            if (path != null) {
                File(path).getName()
            } else null
        }
    }

    private fun getContentFileName(context: Context, uri: Uri): String? {
        try {
            // use closes the cursor. Because use is inline, the returns inside the lambda return
            // from getContentFileName itself.
            context.getContentResolver().query(uri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    // Throws if the provider has no display-name column; the catch below turns
                    // that into a null name.
                    val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    return cursor.getString(columnIndex)
                }
                return null
            }
        } catch (ex: Throwable) {
            // name stays unknown
        }
        return null
    }

    /**
     * Binds the given list to the RecyclerView. A tap opens the file's Uri in whatever app handles
     * ACTION_VIEW, and a remove tap deletes it from the list.
     */
    fun addFilesSelectedAdapter(selectedFiles: ArrayList<SelectedFiles.selectedFile>) {
        mFileAdapter = FilesSelectedAdapter(
            this,
            selectedFiles,
            object : SelectedFileClick {
                override fun onSingleItemClick(view: View?, position: Int) {
                    val uri = selectedFiles[position].uri
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    startActivity(intent)
                }

                override fun onLongSingleItemClick(view: View?, position: Int) {
                }

                override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {
                    // Removes the first element equal to the tapped one. The list is
                    // mSelectedFilesList, so the file also drops out of the next submit.
                    selectedFiles.remove(selectedFiles[position])
                    mFileAdapter!!.notifyDataSetChanged()
                }

                override fun onCheckChangeItemClick(
                    view: View?,
                    position: Int,
                    isChecked: Boolean,
                    itemId: String
                ) {
                }
            }
        )
        rc_selected_files.setAdapter(mFileAdapter)
        mFileAdapter!!.notifyDataSetChanged()
    }

    /**
     * Shows the loader, builds one multipart POST carrying this single file, and queues it. Record
     * and session data travel in headers, the file bytes in one data part keyed by its name.
     */
    private fun uploadingAttachment(prNumber: String, encodedString: String, selectedFile: SelectedFiles.selectedFile) {
        val fileName = selectedFile.fileName
        try  {
            //show loader
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val urls: String = APIURLS.PRAttachmentsUploadAndroid
            var request: VolleyMultipartNetworkRequest?
            request = object : VolleyMultipartNetworkRequest(
                Request.Method.POST, urls,
                this@UploadingPRAttachments,
                Response.Listener<NetworkResponse> { response ->
                //handle the response of upload request here
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                // The body is decoded as UTF-8 and parsed only if it contains "StatusCode"; a
                // reply without it hides the loader and shows no dialog.
                val resultResponse = String(response.data, Charsets.UTF_8)
                if (resultResponse.contains("StatusCode")) {
                    val rootObject = JSONObject(resultResponse)
                    val statusCode = rootObject["StatusCode"]
                    // A numeric StatusCode of 200 or 201 counts as success; any other value, such
                    // as 500, shows the partial-failure message in the same result dialog.
                    if (statusCode == 200 || statusCode == 201) showErrorDialog("Files Uploaded Successfully", this@UploadingPRAttachments)
                    else showErrorDialog("Some of Files are not uploaded", this@UploadingPRAttachments)
                }

            },
            Response.ErrorListener {
                //If upload failed hide the loader and log the response
                fun onErrorResponse(attachments: UploadingPRAttachments, e: VolleyError) {
                    attachments.spin_kit.visibility = View.GONE
                    attachments.rl_bg.visibility    = View.GONE
                    ConstantFunctions.Log("Error ${e.networkResponse}")
                }
                onErrorResponse(this@UploadingPRAttachments, it)
            }) {
                //Header
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    //Credentials stored in the account at login
                    val mAccountManager = AccountManager.get(this@UploadingPRAttachments)
                    var xAPIKey         = ""
                    var sessionID       = ""
                    var xcsrfToken      = ""
                    var eamil           = ""
                    try {
                        val accounts = mAccountManager!!.getAccountsByType("com.obridex.sam")
                        val account = accounts[0]
                        xAPIKey         = mAccountManager!!.getUserData(account, ConstantValues.xapiKey)
                        sessionID       = mAccountManager!!.getUserData(account, ConstantValues.sessionId)
                        xcsrfToken      = mAccountManager!!.getUserData(account, ConstantValues.csrfToken)
                        eamil           = mAccountManager!!.getUserData(account, ConstantValues.EAMIL)
                    } catch (e: Exception) {
                    }
                    params["X-AppApiKey"]          = xAPIKey
                    // The slug is the file name; the !! throws if fileName is null.
                    params["Slug"]             = fileName!!
                    // For BUS2017 the key is the record ID with postingYear appended; for example
                    // prNumber "A1" and postingYear "B2" give "A1B2". Every other type sends the
                    // record ID alone.
                    if (busNumber == "BUS2017") params["LinkedSAPObjectKey"] = prNumber + postingYear
                    else params["LinkedSAPObjectKey"]        = prNumber

                    params["BusinessObjectTypeName"]       = busNumber
                    params["SessionID"]        = sessionID
                    params["x-csrf-token"]        = xcsrfToken
                    params[ConstantValues.Email]            = eamil

                    return params
                }

                // No form fields are sent; all metadata goes in the headers.
                override fun getParams(): Map<String, String> {
                    return HashMap()
                }

                // Sends exactly one part, keyed and named by the file name. A null name sends the
                // request with no file part.
                override fun getByteData(): MutableMap<String, VolleyMultipartNetworkRequest.DataPart> {
                    val params: MutableMap<String, VolleyMultipartNetworkRequest.DataPart> = HashMap()
                    val bytes = selectedFile.bytes
                    val name = selectedFile.fileName
                    if (name != null) params[name] = DataPart(name, bytes)
                    return params
                }
            }
            // Every file goes through the app's one request queue.
            AppSingleton.getInstance(applicationContext).addToRequestQueue(request)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Opens the Uri and delegates to the stream overload, closing the stream in finally whether
     * reading succeeds or throws. A null uri throws at the !! before anything is opened.
     */
    @Throws(IOException::class)
    fun getBytes(context: Context, uri: Uri?): ByteArray? {
        val stream = context.contentResolver.openInputStream(uri!!)
        return try {
            getBytes(stream!!)
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. Example: a 2500-byte stream is
     * read as 1024, 1024 and 452 bytes. The input stream is left open for the caller to close.
     */
    @Throws(IOException::class)
    fun getBytes(inputStream: InputStream): ByteArray? {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        try {
            var len = 0
            while (inputStream.read(buffer).also { len = it } != -1) {
                byteBuffer.write(buffer, 0, len)
            }
            return byteBuffer.toByteArray()
        } finally {
            try {
                byteBuffer.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Each bottom tab starts its target screen with a "screen" index from 0 to 3, then finishes
     * this activity. Any files picked but not submitted are dropped.
     */
    private fun onBottomMenuClick(): Unit {
        //Using RelayOut Click Listenerss from Home bottom menu
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            val intent= Intent(this, HomePageSingle::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen", 0)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )

        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            //Same go to InBox screen
            val intent= Intent(this, InboxSingleScreen::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            //Same go to Profile screen
            val intent= Intent(this, Profile::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            //Same go to Home screen
            val intent= Intent(this, HomePageSingle::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen", 3)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
    }
    /**
     * Result dialog that cannot be dismissed by back or outside taps, so the user must choose. OK
     * goes to HomePageSingle with fragment "PR", Cancel only closes this screen; both buttons end
     * this activity.
     */
    fun showErrorDialog(message: String?, activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val sharedPreferences: SharedPreferences =
            activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text) as TextView
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text) as TextView
        //click listeners----------------------------------------------------------------------------------------------------------
        val rl_mc_create_button_: RelativeLayout =
            dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
        val rl_cancel_bt_dialog: RelativeLayout =
            dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        tv_button_text.setText("OK")
        tv_error_text.setText(message)
        //Yes clicklistener----------------------------------------------------------------------------------------------------------
        rl_mc_create_button_.setOnClickListener { view: View? ->
            dialog.dismiss()
            val intent= Intent(this, HomePageSingle::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("fragment", "PR")
            startActivity(intent)
            finish()
        }
        //Cancel click listener
        rl_cancel_bt_dialog.setOnClickListener { view: View? ->
            dialog.dismiss()
            finish()
        }
        dialog.setCancelable(false)
        dialog.getWindow()!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        //animation for dialog
        dialog.getWindow()!!.getAttributes().windowAnimations =
            R.style.DialogAnimationTooDouen
        // The upload reply can arrive after the user has left; showing a dialog on a finishing
        // activity would throw a window token error, so it is skipped then.
        if (!this.isFinishing) dialog.show()
    }

    /**
     * Reuses a photo-choice layout: the row labelled for deletion is relabelled and opens the
     * document picker, and the original choose row is hidden.
     */
    private fun photoDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_profile_taking_photo_dialog)
        val rl_take_photo: RelativeLayout = dialog.findViewById(R.id.rl_take_photo) as RelativeLayout
        val rl_chose_photo: RelativeLayout = dialog.findViewById(R.id.rl_chose_photo) as RelativeLayout
        val rl_delete_photo: RelativeLayout = dialog.findViewById(R.id.rl_delete_photo) as RelativeLayout
        val rl_cancel: RelativeLayout = dialog.findViewById(R.id.rl_cancel) as RelativeLayout
        val tv_del_photo: TextView = dialog.findViewById(R.id.tv_del_photo) as TextView
        //Chose Image Part
        rl_delete_photo.setVisibility(View.VISIBLE)
        rl_chose_photo.setVisibility(View.GONE)
        tv_del_photo.setText(resources.getString(R.string.chose_photo))
        //Camera Clicklistener------------------------------------------------------------------------------------------
        rl_take_photo.setOnClickListener { view: View? ->
            dialog.dismiss()
            // mType is assigned after the call, but the launcher and permission callbacks run
            // later on the main thread, so they see "c".
            checkAndroidVersion("c")
            mType = "c"
        }

        rl_chose_photo.setOnClickListener {
            dialog.dismiss()
            checkAndroidVersion("g")
            mType = "g"
        }
        //Gallery Clicklistener---------------------------------------------------------------------------------
        rl_delete_photo.setOnClickListener { view: View? ->
            dialog.dismiss()
            checkAndroidVersion("g")
            mType = "g"
        }
        //Cancel Clicklistener---------------------------------------------------------------------------------
        rl_cancel.setOnClickListener { view: View? -> dialog.dismiss() }
        dialog.getWindow()!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        //animation for dialog
        dialog.getWindow()!!.getAttributes().windowAnimations =
            R.style.DialogAnimationTooDouen
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * insertImage writes the bitmap into the shared image collection under the title "Title" and
     * returns its content Uri as a string, which is parsed back into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Returns the DATA column of the first row for the Uri, or an empty string when the resolver
     * gives no cursor.
     */
    fun getRealPathFromURI(uri: Uri?): String {
        if (contentResolver != null) {
            val cursor: Cursor? = contentResolver.query(uri!!, null, null, null, null)
            if (cursor != null) {
                cursor!!.moveToFirst()
                val idx       = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val string    = cursor!!.getString(idx)
                cursor!!.close()
                return string
            }
        }
        return ""
    }
}
