/*
 * Builds a form for filing a complaint: a concern, an office, details and a date, plus up to a
 * handful of attached files, all sent to the server as one multipart POST. Attachments come from
 * the camera or the system document picker, and both go through the single resultLauncher. Its
 * callback reads each chosen file into memory as a selectedFile in mSelectedFilesList, which
 * FilesSelectedAdapter shows and getByteData later uploads. mType records the last choice ("c" for
 * camera, "g" for picker) and must be set before any result or permission callback reads it. When
 * permissions are missing, checkAndRequestPermissions asks for them, and
 * onRequestPermissionsResult relaunches the chosen source.
 */
package com.obridex.sam.Fragments.Services.WhistleBlowing

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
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
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters.FilesSelectedAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Pickit.PickiT
import com.obridex.sam.Helpers.Pickit.PickiTCallbacks
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.SelectedFiles.selectedFile
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Locale

/**
 * Of the PickiT callbacks, only PickiTonCompleteListener does any work: it writes the file name
 * and full path into two text views, and submitClick reads the path back from one of them.
 */
class WBCreateNewComplaintFragment : Fragment(), PickiTCallbacks {
    lateinit var rl_pick_date: RelativeLayout
    lateinit var tv_date: TextView
    lateinit var et_concern: EditText
    lateinit var et_office: EditText
    lateinit var et_details: EditText
    lateinit var ll_main_item_views: LinearLayout
    lateinit var ll_attachment: LinearLayout
    lateinit var tv_file_name: TextView
    lateinit var tv_filename: TextView
    /**
     * Holds the path reported by PickiTonCompleteListener, which is the only place that sets it;
     * submitClick treats any non-empty text here as a file to read.
     */
    lateinit var tv_file_uri_full_path: TextView
    lateinit var rl_submit_button: RelativeLayout
    lateinit var rc_selected_files:RecyclerView
    lateinit var sharedPreferences: SharedPreferences
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView

    /**
     * MIME types for the document picker; openFile passes DOC, PDF, IMAGE, DOCX and XLS as
     * EXTRA_MIME_TYPES.
     */
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val TEXT = "text/*"
    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"
    /**
     * Last attachment source picked in photoDialog: "c" for camera, "g" for the document picker.
     * While it is still empty, neither the result branch nor the permission relaunch does
     * anything.
     */
    var mType: String = ""

    private val blockCharacterSet = "~#^|$%&*!"
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val SELECT_REQUEST = 777
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 7
    private val REQUEST_CODE = 123
    /**
     * Set by the camera and single-pick branches of the result callback; it is lateinit, so
     * reading it before either branch has run throws.
     */
    lateinit var mFilePath: String
    /**
     * Created in onCreateView; onDestroy dereferences it with !!, so it must exist by the time the
     * fragment is destroyed.
     */
    var pickiT: PickiT? = null
    /**
     * The same list instance is handed to every FilesSelectedAdapter, so a removal made from the
     * adapter also changes what getByteData uploads.
     */
    val mSelectedFilesList = ArrayList<selectedFile>()
    private var mResults: ArrayList<String> = ArrayList()

    var mFileAdapter: FilesSelectedAdapter? = null
    /**
     * Created lazily on the first submit and reused for later ones; onDestroy stops it and clears
     * the field.
     */
    private var mRequestQueue: RequestQueue? = null
    /**
     * Written only by the multi-select loop; the camera and single-pick branches read into local
     * byteArray values that shadow this field.
     */
    lateinit var byteArray: ByteArray
    /**
     * Binds the views, prepares the inputs and the date picker, and registers resultLauncher.
     * Registering here is allowed because the fragment is not yet started, and it happens before
     * any click can launch the launcher.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Turns night mode off for the whole app each time this view is created, not just for this
        // screen; AppCompat activities may be recreated to apply it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val view = inflater.inflate(R.layout.layout_fragment_ceate_new_complaint, container, false)

        rl_pick_date = view.findViewById(R.id.rl_pick_date)
        tv_date = view.findViewById(R.id.tv_date)
        et_concern = view.findViewById(R.id.et_concern)
        et_office = view.findViewById(R.id.et_office)
        et_details = view.findViewById(R.id.et_details)
        ll_main_item_views = view.findViewById(R.id.ll_main_item_views)
        ll_attachment = view.findViewById(R.id.ll_attachment)
        rl_submit_button = view.findViewById(R.id.rl_submit_button)
        tv_file_name = view.findViewById(R.id.tv_file_name)
        tv_filename = view.findViewById(R.id.tv_filename)
        tv_file_uri_full_path = view.findViewById(R.id.tv_file_uri_full_path)
        rc_selected_files = view.findViewById(R.id.rc_selected_files)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        // Assigning filters replaces every filter already on the field, including a length limit
        // set in the layout; all three fields share the one ConstantFunctions.filter instance.
        et_concern.filters = arrayOf<InputFilter>(ConstantFunctions.filter)
        et_office.filters = arrayOf<InputFilter>(ConstantFunctions.filter)
        et_details.filters = arrayOf<InputFilter>(ConstantFunctions.filter)
        rc_selected_files.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        // Today's date is the default; if the user never opens the picker, this text is sent as
        // DateOfHappen unchanged.
        tv_date.setText(ConstantFunctions.currentDate())

        // Shared by the listener and the click handler, so the picker reopens on the last picked
        // day; the first time, it opens on today.
        val myCalendar: Calendar = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = month
                myCalendar[Calendar.DAY_OF_MONTH] = day
                val myFormat = "dd/MM/yyyy"
                // Locale.US keeps ASCII digits and the dd/MM/yyyy layout of the default date
                // whatever the device locale is.
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_date.setText(sdf.format(myCalendar.time))
            }
        rl_pick_date.setOnClickListener {
            val year = myCalendar.get(Calendar.YEAR)
            val month = myCalendar.get(Calendar.MONTH)
            val day = myCalendar.get(Calendar.DAY_OF_MONTH)
            // The month passed here is zero-based, which is what both Calendar and
            // DatePickerDialog use; for example, March is 2.
            DatePickerDialog(requireActivity(), date, year, month, day).show()

        }
        pickiT = PickiT(activity, this@WBCreateNewComplaintFragment, activity)


        submitClick()
        attachementClick()

        // A result takes one of three paths: clipData, if present, is treated as a multi-file
        // pick; otherwise mType chooses between the camera bitmap and the single document Uri.
        // Cancelled results are ignored.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val file: selectedFile?
                val selectedImagesUri = data?.clipData
                val selectedImageCount = selectedImagesUri?.itemCount

                if (selectedImagesUri != null) {
                    // Handle multiple picked files
                    for (i in 0 until selectedImageCount!!) {
                        val imageUri = selectedImagesUri.getItemAt(i).uri
                        // Reads the whole file into memory. A Uri that cannot be opened yields
                        // null, and the !! turns that into an exception.
                        byteArray =
                            imageUri?.let { activity?.contentResolver?.openInputStream(it) }?.use { it.readBytes() }!!
                        val getFile_Name: String? =
                            imageUri?.let { getFileName(requireContext(), it) }

                        val file = selectedFile(
                           getFile_Name.toString(),
                            byteArray,
                            imageUri
                        )
                        // Items are added only while fewer than five are held, and the rest are
                        // dropped without notice; for example, with 3 held and 4 picked, only 2
                        // are added.
                        if (mSelectedFilesList!!.size < 5) {
                            mSelectedFilesList.add(file)
                        }
                    }
                } else {
                    if (mType == "c") {
                        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns a small thumbnail
                        // Bitmap in the "data" extra, not a file.
                        var imageUri = data?.extras?.get("data") as Bitmap
                        // Stores the thumbnail in MediaStore so it gets a content Uri, a display
                        // name and readable bytes like any other attachment.
                        var tempUri = getImageUri(requireContext(), imageUri)

                        val getFile_Name: String? = getFileName(requireContext(), tempUri)
                        mFilePath = File(getRealPathFromURI(tempUri)).toString()
                        val inputStream = requireActivity().getContentResolver()?.openInputStream(
                            tempUri
                        )
                        val byteArray: ByteArray = inputStream!!.readBytes()
                        inputStream.close()
                        val file = selectedFile(
                            getFile_Name.toString(),
                            byteArray,
                            tempUri
                        )
                        // This branch and the single-pick branch cap the list at 25, while the
                        // multi-select branch and attachementClick use 5.
                        if (mSelectedFilesList!!.size < 25) {
                            mSelectedFilesList.add(file)
                        }
                    }
                    if (mType == "g") {
                        var selectedImage: Uri? = data?.data
                        var strName: String? = selectedImage?.let { getFileName(requireContext(), it) }
                        mFilePath = selectedImage.toString()
                        val inputStream = selectedImage?.let {
                            activity?.contentResolver?.openInputStream(
                                it
                            )
                        }
                        val byteArray: ByteArray = inputStream!!.readBytes()
                        inputStream.close()

                        // The Uri from ACTION_OPEN_DOCUMENT is kept in the selectedFile, so a
                        // later tap in the list can open it with ACTION_VIEW.
                        file= selectedImage?.let {
                            selectedFile(
                                strName.toString(),
                                byteArray,
                                it
                            )
                        }!!
                        if (mSelectedFilesList!!.size < 25) {
                            mSelectedFilesList.add(file)
                        }

                    }
                }
                // The toast fires whenever the list reaches five, including when the fifth file
                // has just been added; for example, going from 4 to 5 shows it.
                if (!mSelectedFilesList!!.isEmpty() && mSelectedFilesList!!.size >= 5) {
                    Toast.makeText(context, "Maximum 5 files can be selected", Toast.LENGTH_SHORT)
                        .show()
                }
                // Rebuilds the adapter over the same list on every result, rather than updating
                // the existing one.
                addFilesSelectedAdapter(mSelectedFilesList)
                mFileAdapter?.notifyDataSetChanged()
            }
        }

        return view
    }


    /**
     * The dialog opens only while fewer than five files are held; otherwise a toast explains the
     * limit.
     */
    private fun attachementClick() {
        ll_attachment.setOnClickListener(View.OnClickListener {
            if(mSelectedFilesList!!.size<5) {
                photoDialog()
            }else{
                Toast.makeText(context, "Maximum 5 files can be selected", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Offers the camera and the document picker in the shared photo dialog layout; the choice
     * starts the permission check and sets mType.
     */
    private fun photoDialog() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_profile_taking_photo_dialog)
        val rl_take_photo = dialog.findViewById<RelativeLayout>(R.id.rl_take_photo)
        val rl_chose_photo = dialog.findViewById<RelativeLayout>(R.id.rl_chose_photo)
        val rl_delete_photo = dialog.findViewById<RelativeLayout>(R.id.rl_delete_photo)
        val rl_cancel_button = dialog.findViewById<RelativeLayout>(R.id.rl_cancel)
        val tv_imtem_one_text = dialog.findViewById<TextView>(R.id.tv_del_photo)
        // The "choose" row is hidden and the delete row is shown with the choose label instead, so
        // the visible choose option is rl_delete_photo, which opens the picker.
        rl_delete_photo.setVisibility(View.VISIBLE)
        rl_chose_photo.setVisibility(View.GONE)
        tv_imtem_one_text.setText(resources.getString(R.string.chose_photo))
        rl_take_photo.setOnClickListener {
                dialog.dismiss()
                // mType is assigned after this call, but both the activity result and the
                // permission callback arrive later on the main thread, so they see the new value.
                checkAndroidVersion("c")
                mType = "c"

        }
        rl_chose_photo.setOnClickListener {
                dialog.dismiss()
                checkAndroidVersion("g")
                mType = "g"
        }
        rl_delete_photo.setOnClickListener {
                dialog.dismiss()
                checkAndroidVersion("g")
                mType = "g"

        }
        rl_cancel_button.setOnClickListener { dialog.dismiss() }

        // A transparent window background leaves only the inflated layout to draw the dialog.
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.getWindow()!!.getAttributes().windowAnimations =
            R.style.DialogAnimationTooDouen
        dialog.setCancelable(true)
        dialog.show()
    }


    /**
     * Checks concern, then office, then details; the first empty one gets an error and a toast,
     * and submission stops there. The date is not checked.
     */
    private fun submitClick() {

        rl_submit_button.setOnClickListener {
            val concern = et_concern.getText()
            val date = tv_date.getText()
            val officeName = et_office.getText()
            val details = et_details.getText()
            val filePath = tv_file_uri_full_path.getText()

            if (concern.length == 0) {
                et_concern.setError("Should not be empty")
                Toast.makeText(activity, "Please Provide your Concern", Toast.LENGTH_SHORT).show()
            } else if (officeName.length == 0) {
                et_office.setError("Should not be empty")
                Toast.makeText(activity, "Please Provide your Where it Happen", Toast.LENGTH_SHORT).show()
            } else if (details.length == 0) {
                et_details.setError("Should not be empty")
                Toast.makeText(activity, "Please Provide Details", Toast.LENGTH_SHORT).show()
            } else {

                // Runs only after PickiTonCompleteListener has filled the path view; the file is
                // read from that path on the main thread.
                if (filePath.length>0){
                    val encode: String =
                        convertToBase64(File(filePath.toString()))
                    val fileName = filePath.toString().substring(filePath.toString().lastIndexOf(".") + 1)

                }

                // Parameters are matched by position. The office text arrives as "suggestions" and
                // is sent as ImprovingDetails. The details text arrives as "desiredOutcome" and is
                // sent as DesiredOutcome. The picked date is sent as DateOfHappen.
                submitComplaint(concern.toString(), officeName.toString(), details.toString(), date.toString())
            }

        }

    }
    /**
     * Launches the chosen source only when every needed permission is already granted. Otherwise
     * the request is left to onRequestPermissionsResult, which relaunches based on mType.
     */
    private fun checkAndroidVersion(type: String) {
        if (checkAndRequestPermissions()) {
            if (type=="c"){
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                resultLauncher.launch(intent)
            }else if (type=="g"){
                openFile(SELECT_REQUEST)
            }


        }
    }

    /**
     * Returns true only when nothing needs asking; otherwise it starts the permission request and
     * returns false, so the caller does nothing until the result arrives.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        val WRITE_EXTERNAL_STORAGE =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val READ_EXTERNAL_STORAGE =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        // android 13
        val READ_MEDIA_IMAGES =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES
            )
        val READ_MEDIA_VIDEO =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_VIDEO
            )


        val listPermissionsNeeded: MutableList<String> = ArrayList()
        // From API 33, each missing permission adds all three names, so the array can repeat
        // entries; for example, if both media permissions are missing and the camera is granted,
        // it holds six entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (READ_MEDIA_IMAGES != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES)
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (READ_MEDIA_VIDEO != PackageManager.PERMISSION_GRANTED) {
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
            if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (READ_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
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
     * The request is made through the activity, so this runs only when the host activity passes
     * its permission result on to this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        Log.d("in fragment on request", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val perms = HashMap<String, Int>()
                // Initialize the map with all requested permissions
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                //android 13
                perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_MEDIA_VIDEO] = PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    // Assumes permissions and grantResults have the same length and that no name
                    // is null.
                    for (i in permissions.indices) perms[permissions[i]!!] = grantResults[i]


                    // Check for requested permissions
                    val cameraPermission =
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    val WRITE_EXTERNAL_STORAGE =
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    val READ_EXTERNAL_STORAGE =
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )

                    // android 13
                    val READ_MEDIA_IMAGES =
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    val READ_MEDIA_VIDEO =
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_VIDEO
                        )

                    // The decision uses fresh checkSelfPermission results, not the perms map
                    // filled above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (cameraPermission == PackageManager.PERMISSION_GRANTED && READ_MEDIA_VIDEO == PackageManager.PERMISSION_GRANTED
                            && READ_MEDIA_IMAGES == PackageManager.PERMISSION_GRANTED
                        ) {

                            Log.d(
                                "in fragment on request",
                                "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                            )
                            // process the normal flow
                            if (mType=="c"){
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                resultLauncher.launch(intent)
                            }else if (mType=="g"){
                                openFile(SELECT_REQUEST)
                            }

                        } else {
                            Log.d("in fragment on request", "Some permissions are not granted ask again ")
                            // The rationale dialog appears only if the system says a rationale
                            // should be shown; otherwise the user is sent to settings with a
                            // toast.
                            when {
                                ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                                        || ActivityCompat.shouldShowRequestPermissionRationale(
                                    requireActivity(),
                                    Manifest.permission.READ_MEDIA_VIDEO
                                ) -> {

                                    //show the dialog with two choices
                                    showDialogOK(
                                        "Camera and Storage Permission required for this app"
                                    ) { dialog: DialogInterface?, which: Int ->
                                        when (which) {
                                            // Pressing OK starts the whole request cycle again,
                                            // which ends back in this callback.
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                            DialogInterface.BUTTON_NEGATIVE -> {}
                                        }
                                    }
                                }

                                else -> {
                                    //permission is denied (and never ask again is  checked)
                                    Toast.makeText(
                                        requireActivity(),
                                        "Go to settings and enable permissions",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }else{
                        if (cameraPermission == PackageManager.PERMISSION_GRANTED && WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED
                            && READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED
                        ) {
                            Log.d(
                                "in fragment on request",
                                "CAMERA & WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE permission granted"
                            )
                            // process the normal flow
                            if (mType=="c"){
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                resultLauncher.launch(intent)
                            }else if (mType=="g"){
                                openFile(SELECT_REQUEST)
                            }

                        } else {
                            Log.d("in fragment on request", "Some permissions are not granted ask again ")
                            when {
                                // Below API 33, a rationale for any one of the three storage and
                                // camera permissions is enough to show the dialog.
                                ActivityCompat.shouldShowRequestPermissionRationale(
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
                                ) -> {

                                    //show the dialog with two choices
                                    showDialogOK(
                                        "Camera and Storage Permission required for this app"
                                    ) { dialog: DialogInterface?, which: Int ->
                                        when (which) {
                                            DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                            DialogInterface.BUTTON_NEGATIVE -> {}
                                        }
                                    }
                                }

                                else -> {
                                    //permission is denied (and never ask again is  checked)
                                    Toast.makeText(
                                        requireActivity(),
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
    }

    /**
     * Both buttons share one listener; the caller tells them apart by the which value,
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }

    // opens the document picker
    private fun openFile(requestCode: Int) {
        // The picker's result goes to resultLauncher's single-pick branch, because mType is "g"
        // whenever this runs.
        val pickIntent = getCustomFileChooserIntent(DOC, PDF, IMAGE, DOCX, XLS)
        resultLauncher.launch(pickIntent)
    }

    private fun getCustomFileChooserIntent(vararg mimeTypes: String): Intent {
        val pickIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickIntent.type = "*/*"
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        return pickIntent
    }

    override fun PickiTonUriReturned() {
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    /**
     * The name is whatever follows the last slash; for example, "/storage/docs/report.pdf" gives
     * "report.pdf". On failure, only the name is cleared and the path view keeps its old text.
     */
    override fun PickiTonCompleteListener(
        path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean,
        wasSuccessful: Boolean, reason: String?
    ) {
        if (wasSuccessful) {
            val stringFileName = path.toString().substring(path.toString().lastIndexOf("/") + 1)
            tv_file_name.setText(stringFileName)

            tv_file_uri_full_path.setText(path)

            val file = File(path)
        } else {
            tv_file_name.setText("")

        }
    }

    /**
     * Deletes any temporary copy made by PickiT and stops the queue, so requests still pending are
     * no longer dispatched.
     */
    override fun onDestroy() {
        super.onDestroy()
        pickiT!!.deleteTemporaryFile(activity)
        Log.d("TAg", "deleted temp file")
        mRequestQueue?.stop()
        mRequestQueue = null
    }

    /**
     * Loads the whole file before encoding, so memory use grows with file size; java.util.Base64
     * needs API 26 or later.
     */
    fun convertToBase64(attachment: File): String {
        val bytes = attachment.readBytes()
        return Base64.getEncoder().encodeToString(bytes)
    }

    private fun decodeBase64(base64String: String): ByteArray {
        return Base64.getDecoder().decode(base64String)
    }

    fun getFileName(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> getContentFileName(context, uri)
            else -> uri.path?.let(::File)?.name
        }
    }

    /**
     * Any failure here returns null, including an empty cursor, a missing column or a refused
     * query. Callers then call toString on the result, so the stored name becomes "null".
     */
    private fun getContentFileName(context: Context, uri: Uri): String? = runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            cursor.getString(nameIndex)
        }
    }.getOrNull()

    /**
     * Clears ll_main_item_views and adds a single inflated attachment row that slides in; its
     * cross icon removes the row through deleteingView.
     */
    private fun firstTimeLoad() {
        val li: LayoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val myView: View = li.inflate(R.layout.custom_attache_file_view, null)
        ll_main_item_views.removeAllViews()
        val ll_child_remove = myView.findViewById<LinearLayout>(R.id.ll_to_inflat)
        ll_main_item_views.addView(myView, ll_main_item_views.childCount)
        var ll_main_add_attachement_view = myView.findViewById<LinearLayout>(R.id.ll_attachment)
        val up_animation =
            AnimationUtils.loadAnimation(requireActivity(), R.anim.left_to_right)
        myView.setAnimation(up_animation);
        val iv_cross_item_view = myView.findViewById<ImageView>(R.id.iv_cross_item_view)
        iv_cross_item_view.bringToFront();
        deleteingView(myView, iv_cross_item_view)

    }

    /**
     * myView must still be attached when the icon is clicked, because its parent is cast without a
     * null check.
     */
    fun deleteingView(myView: View, imageView: ImageView) {

        imageView.setOnClickListener {
            val parentView = myView.parent as ViewGroup
            parentView.removeView(myView)
            val up_animation =
                AnimationUtils.loadAnimation(requireActivity(), R.anim.right_to_left)
            myView.setAnimation(up_animation);

        }
    }
    /**
     * Builds a new adapter over selectedFiles and sets it on the list. A tap opens the file in
     * another app, and a remove tap deletes that entry from the shared list, which also drops it
     * from the upload.
     */
    fun addFilesSelectedAdapter(selectedFiles: ArrayList<selectedFile>) {
        mFileAdapter = FilesSelectedAdapter(
            requireActivity(),
            selectedFiles,
            object : SelectedFileClick {
                override fun onSingleItemClick(view: View?, position: Int) {

                    val uri = selectedFiles[position].uri


                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(uri)
                    // Lends the viewing app read access to the content Uri, which it would
                    // otherwise lack.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can view this file type.
                    }

                }

                override fun onLongSingleItemClick(view: View?, position: Int) {


                }


                override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {
                    // Removes the first element equal to the one at position, then redraws the
                    // whole list.
                    val remove: Boolean = selectedFiles.remove(selectedFiles[position])
                    mFileAdapter!!.notifyDataSetChanged()
                }

                override fun onCheckChangeItemClick(
                    view: View?, position: Int, isChecked: Boolean,
                    itemId: String
                ) {
                }
            })
        rc_selected_files.setAdapter(mFileAdapter)
        mFileAdapter!!.notifyDataSetChanged()

    }

    /**
     * Each capture adds a new image to the device's shared image store, titled "Title".
     * insertImage returns the new content Uri as a string, or null if the insert fails.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }
    /**
     * Returns "" when there is no resolver or no cursor. Otherwise it reads the DATA column of the
     * first row, a column that is deprecated from API 29.
     */
    fun getRealPathFromURI(uri: Uri?): String {
        var path = ""
        if (requireActivity().contentResolver != null) {
            val cursor: Cursor? = requireActivity().contentResolver
                .query(uri!!, null, null, null, null)
            if (cursor != null) {
                cursor!!.moveToFirst()
                val idx: Int = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                path = cursor!!.getString(idx)
                cursor!!.close()
            }
        }
        return path
    }


    /**
     * Shows the spinner, reads the user's id and name from the first account of the app's type
     * (both stay empty if there is none), then queues one multipart POST. The callbacks run later,
     * outside this try block.
     */
    private fun submitComplaint(
        concern: String, suggestions: String, desiredOutcome: String, dateOfHappen: String
    ) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE

            var PersonId = ""
            var PersonName = ""

            val am = AccountManager.get(requireContext())
            try {
                val account = am.getAccountsByType("com.obridex.sam")[0]
                PersonId = am.getUserData(account, ConstantValues.userId)
                PersonName = am.getUserData(account, ConstantValues.fullName)

            } catch (e: Exception) {
            }

            val  URL =  APIURLS.Suggestion
            val multipartRequest: VolleyMultipartNetworkRequest = object : VolleyMultipartNetworkRequest(
                Request.Method.POST,
                URL,
                requireActivity(),
                Response.Listener<NetworkResponse?> { response ->
                    val resultResponse = String(response!!.data)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    // Responses without "StatusCode" only hide the spinner. When the key is
                    // present, ErrorMessage must be present too, because JSONObject.get throws for
                    // a missing key.
                    if (resultResponse.contains("StatusCode")) {
                        val jsonObject = JSONObject(resultResponse)

                        val ErrorMessage = jsonObject["ErrorMessage"]
                        val StatusCode = jsonObject["StatusCode"]
                        if (StatusCode != null) {
                            // This is a boxed comparison, so only a numeric 200 passes. A string
                            // "200" falls to the else branch, where toInt still yields 200 and the
                            // dialog treats it as success.
                            if (StatusCode == 200) {
                                showLoginErrorDialog("Thank You! your suggestion has been submitted", 200)
                            }else{
                                showLoginErrorDialog(ErrorMessage.toString(), StatusCode.toString().toInt())

                            }
                        }
                    }
                }, Response.ErrorListener { error ->
                    fun onErrorResponse(
                        fragment: WBCreateNewComplaintFragment,
                        error: VolleyError
                    ) {
                        // A network failure hides the spinner and writes to the log, but shows the
                        // user no message.
                        fragment.spin_kit.visibility = View.GONE
                        fragment.rl_bg.visibility = View.GONE

                        val networkResponse = error.networkResponse
                        val errorMessage = "Unknown error"
                        Log.i("Error", errorMessage)
                        error.printStackTrace()
                    }
                    onErrorResponse(this@WBCreateNewComplaintFragment, error)
                }){
                // Sends the account's API key as X-AppApiKey, or an empty value when no account
                // can be read.
                override fun getHeaders(): MutableMap<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    val am = AccountManager.get(requireContext())
                    var XApi_Key = ""
                    try {
                        val account = am.getAccountsByType("com.obridex.sam")[0]
                        XApi_Key = am.getUserData(account, ConstantValues.xapiKey)

                    } catch (e: Exception) {
                    }

                    headers["X-AppApiKey"] = XApi_Key.toString()
                    return headers


                }

                // Volley calls this when it builds the body, so the id and name captured earlier
                // are sent together with an email read at that moment.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    val am = AccountManager.get(requireContext())
                    var email = ""
                    email=  try {
                        val account = am.getAccountsByType("com.obridex.sam")[0]
                        am.getUserData(account, ConstantValues.EAMIL); } catch (e:Exception){""}


                    params["PersonId"] = PersonId

                    params["PersonName"] = PersonName

                    params["DesiredOutcome"] = desiredOutcome

                    params["ImprovingDetails"] = suggestions
                    params["SubjectDetails"] = concern
                    params["PersonEmail"] = email
                    params["DateOfHappen"] = dateOfHappen
                    return params
                }

                // Each attachment's part is keyed by its display name, with a suffix added to the
                // key when a name repeats. HashMap gives no fixed part order.
                override fun getByteData(): MutableMap<String, DataPart>? {
                    val params: MutableMap<String, DataPart> = HashMap()
                    for (i in 0 until mSelectedFilesList!!.size) {

                        var PostImageBytees = mSelectedFilesList!!.get(i).bytes
                        var filename = mSelectedFilesList!!.get(i).fileName!!
                        var key = filename
                        var n = 1
                        // For example, two files both named "a.jpg" get the keys "a.jpg" and
                        // "a.jpg_1", and a third gets "a.jpg_2".
                        while (params.containsKey(key)) {
                            key = "${filename}_${n++}"
                        }

                        params[key] = DataPart(
                            filename,
                            PostImageBytees
                        )
                    }


                    return params
                }
            }
            // Reuses one queue across submits, so only one is created until onDestroy clears it.
            val requestQueue: RequestQueue = mRequestQueue ?: Volley.newRequestQueue(requireContext()).also { mRequestQueue = it }
            requestQueue.add(multipartRequest)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * When the code is 200, the cancel button is hidden and the confirm button closes the host
     * activity. For any other code, both buttons only dismiss the dialog.
     */
    private fun showLoginErrorDialog(errorText: String, int: Int) {
        if (activity != null) {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_login_error_dialog)
            val tv_error_text = dialog.findViewById<TextView>(R.id.tv_error_text)
            val tv_button_text = dialog.findViewById<TextView>(R.id.tv_button_text)
            val rl_mc_create_button_ = dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

            tv_error_text.text = errorText
            if (int == 200) {
                // success: only the confirm button is shown
                rl_cancel_bt_dialog.visibility = View.GONE
                tv_button_text.text = "Done"

            }
            rl_mc_create_button_.setOnClickListener {
                dialog.dismiss()
                if (activity != null) {
                    if (int == 200) {
                        requireActivity().finish()
                    }
                }
            }
            rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }

            dialog.setCancelable(true)
            dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.getWindow()!!.getAttributes().windowAnimations =
                R.style.DialogAnimationTooDouen
            dialog.show()
        }
    }



}
