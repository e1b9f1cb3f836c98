package com.obridex.sam.Activities.Services.VendarRegistration

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.auxilii.msgparser.Message
import com.auxilii.msgparser.MsgParser
import com.auxilii.msgparser.attachment.Attachment
import com.github.barteksc.pdfviewer.PDFView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.ZoomableImageView
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import kotlin.Result
import org.json.JSONObject

class VRAprroveOrReject : BaseActivityForDrawer() {
    private var mFile: File? = null
    private var isLunchCalled = false
    private var mRoleId: String = ""
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>


    /**
     * Substring checks run in order and the first match wins, so ".xlsx" is caught by ".xls" and
     * ".pptx" by ".ppt".
     */
    private fun settingThumbnail(iv : ImageView, fileExt: String) {
        when {
            fileExt.contains(".jpg") || fileExt.contains(".JPG") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".png") || fileExt.contains(".PNG") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".jpeg") || fileExt.contains(".JPEG") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".bmp") || fileExt.contains(".BMP") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".pdf") || fileExt.contains(".PDF") -> {
                iv.setImageResource(R.drawable.pdf)
            }
            fileExt.contains(".docx") || fileExt.contains(".DOCX") -> {
                iv.setImageResource(R.drawable.docx)
            }
            fileExt.contains(".ppt") || fileExt.contains(".PPT}") -> {
                iv.setImageResource(R.drawable.ppt)
            }
            fileExt.contains(".xls") || fileExt.contains(".XLS") || fileExt.contains(".xlsx") || fileExt.contains(
                ".XLSX"
            ) -> {
                iv.setImageResource(R.drawable.xls)
            }
            fileExt.contains(".msg") ||fileExt.contains(".MSG")->{
                iv.setImageResource(R.drawable.attachment)
            }
            else -> {
                iv.setImageResource(R.drawable.files)
            }
        }
    }



    private fun submitClick(id : String) {

        findViewById<RelativeLayout>(R.id.rl_submit_button).setOnClickListener {

            try {
                var apiUrl = APIURLS.VendorRegistration + "ApproveRegistration"
                // Shown before the request and hidden again in both the response and error
                // callbacks.
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

                // Role "1" selects the procurement endpoint, "2" the finance one; any other role
                // keeps ApproveRegistration.
                if(mRoleId=="1"){

                    apiUrl = APIURLS.VendorRegistration + "ApproveRegistrationByProcurementAll"

                }
                if(mRoleId=="2"){

                    apiUrl = APIURLS.VendorRegistration + "ApproveRegistrationByFinanceAll"

                }

                val submitEvaluationRequest = JbrRequest(apiUrl, this@VRAprroveOrReject,id,
                    { response ->

                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                        if (response != null) {


                            // A body without StatusCode shows nothing; the spinner and overlay are
                            // already hidden.
                            if(response.toString().contains("StatusCode")){

                                val jObject= JSONObject(response.toString())

                                // A body with StatusCode but no Timestamp is treated as an expired
                                // session.
                                if(jObject.toString().contains("Timestamp")){
                                    val jsonError = jObject["ErrorMessage"]
                                    val statuscode = jObject["StatusCode"]

                                    // Only a numeric JSON 200 matches, because JSONObject returns
                                    // an Integer for it; a quoted "200" is a String and takes the
                                    // error branches.
                                    if (statuscode == 200){
                                        successAlert()
                                    }else if(Result.runCatching {  }.isFailure){
                                        ConstantFunctions.showLoginErrorDialog(jsonError.toString(),this)
                                    }else{

                                        val gson= Gson()
                                        val modelErrorResponse = gson.fromJson(response.toString(), ErrorModel.Base::class.java)
                                        val value= modelErrorResponse?.result?.error?.message?.value
                                        if (value!=null){
                                            // "No Records Found" errors are suppressed; any other
                                            // message is shown.
                                            if(value.contains("No Records Found"))
                                            {}else{
                                                ConstantFunctions.showLoginErrorDialog(value, this)
                                            }
                                        }else{
                                            ConstantFunctions.showLoginErrorDialog("Session has been expired please login again",this)
                                        }

                                    }

                                }else{
                                    ConstantFunctions.showLoginErrorDialog("Session has been expired please login again",this)
                                }




                            }


                        }

                    },
                    { error ->
                        Log.d("TAG", "the string response is "+error)
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    }

                )
                // Waits up to 100000 ms with zero retries, so a timed-out approval is not re-sent;
                // the backoff multiplier has no effect without retries.
                submitEvaluationRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0, 1.0f
                )
                // If getInstance returns null, the request is never queued and the spinner stays
                // visible.
                AppSingleton.getInstance(this)?.addToRequestQueue(submitEvaluationRequest)


            }catch (ex:Exception){
                ex.printStackTrace()
            }


        }

    }
    internal fun viewBase64File(finalBase64: String, fileExt: String, fileName: String) {
        viewAttachmentDialog(finalBase64, fileExt, fileName)
    }

    private fun viewFile(
        byteArray: ByteArray,
        minType: String?,
        fileName: String,
        fileExt: String
    ) {

        // Every failure below is swallowed, leaving the user with no feedback.
        try {
            //cut the file name from extension
            val cutName = fileName.substring(0, fileName.lastIndexOf('.'))
            // create a temp file
            val file = File.createTempFile(
                cutName,
                fileExt,
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            )
            //initiate file stream
            val fos = FileOutputStream(file)
            //write bytes into the temp file
            fos.write(byteArray)
            //flush the file
            fos.flush()
            //close the file fire stream
            fos.close()
            // create an intent to view the file
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under its configured paths, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(this, "com.obridex.sam.provider", file)

            // .msg files are parsed here and are never handed to an external viewer below.
            if(fileExt.contains(".msg")){
                //Get the attachments on the MSG FILE's
                val msgp = MsgParser()
                msgp.parseMsg(file)
                val msg: Message = msgp.parseMsg(file)
                val lmanager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
                val list: List<Attachment> = msg.attachments
                val AllAttachments_: ArrayList<Attachment> = ArrayList()

                for(attachment in list) {
                    // Attachments are kept only when their string form does not start with
                    // "image".
                    if(!attachment.toString().startsWith("image")){
                        AllAttachments_.add(attachment)
                    }

                }


            }


            // Lets the receiving viewer read the content URI without file-system access.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(uri, minType)
            try {
                if (!fileExt.contains(".msg")) {
                    resultLauncher.launch(intent)
                    isLunchCalled = true
                }
                // mFile is recorded for every type, but isLunchCalled becomes true only after a
                // launch that did not throw.
                mFile = file
            } catch (e: ActivityNotFoundException) {
                ConstantFunctions.Log("No Activity to handle activity")
            }
        } catch (e: Exception) {
        }
    }
    @Throws(IOException::class)
    fun writeBytesAsPdf(bytes: ByteArray, mimeType: String) {
        val tempPdfFile = File.createTempFile(
            "my_file",
            ".pdf",
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        )
        val fos = FileOutputStream(tempPdfFile)
        fos.write(bytes)
        fos.close()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val uri = FileProvider.getUriForFile(this, "com.obridex.sam.provider", tempPdfFile)
        intent.setDataAndType(uri, mimeType)
        resultLauncher.launch(intent)
    }

    /**
     * Recursively empties a directory, then deletes it; returns false for null or when any child
     * could not be removed. A plain file is deleted directly.
     */
    private fun deleteTempFiles(root: File?): Boolean {
        if (root != null && root.isDirectory) {
            val fileList = root.listFiles()
            if (fileList != null) {
                for (item in fileList) {
                    if (item.isDirectory) {
                        deleteTempFiles(item)
                    } else {
                        item.delete()
                    }
                }
            }
        }
        return root != null && root.delete()
    }


    /**
     * PDFs render inside the dialog and images become a bitmap; any other type goes to viewFile
     * while the dialog still opens with nothing visible.
     */
    private fun viewAttachmentDialog(base64: String, fileExt: String, fileName: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_file_viwer)
        val pdfViewer: PDFView = dialog.findViewById(R.id.pdf_viewer)
        val docViewer: ZoomableImageView = dialog.findViewById(R.id.doc_viewer)
        val rlCancel = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_fileName)
        tvTitle.text = fileName + fileExt
        // This check is case-sensitive, so ".PDF" falls through to the external-viewer path.
        if (fileExt.contains("pdf")) {
            pdfViewer.visibility = View.VISIBLE
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it.
            val byteArray = Base64.decode(base64, Base64.DEFAULT)
            val pdfView = pdfViewer.fromBytes(byteArray).load()
        } else if (fileExt.contains("jpg", true) || fileExt.contains("JPG", true) || fileExt.contains("png", true)
            || fileExt.contains("PNG", true) || fileExt.contains("jpeg", true) || fileExt.contains("JPEG", true)
            || fileExt.contains("bmp", true) || fileExt.contains("BMP", true)) {
            docViewer.visibility = View.VISIBLE
            val decodedString = Base64.decode(base64, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            // decodeByteArray returns null for undecodable data, leaving the image view empty.
            decodedByte?.let { docViewer.setImageBitmap(it) }
        } else {
            val decodedString = Base64.decode(base64, Base64.DEFAULT)
            viewFile(decodedString, fileExt, fileName, fileExt)
        }
        rlCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val widthPixels = (resources.displayMetrics.widthPixels)
        val heightPixels = (resources.displayMetrics.heightPixels)

        // MATCH_PARENT on both axes makes the dialog fill the screen.
        dialog.window!!.setLayout(layoutParams.width, layoutParams.height)
        if (!dialog.isShowing)
            dialog.show()
    }


    private fun onQRLogoClick() {

        val rlContinueButton = findViewById<CardView>(R.id.crdview_qr_logo)

        rlContinueButton.setOnClickListener {
           startActivity(Intent(this,
                QRProfileScreen::class.java
            )
                .also {})
        }
    }



}
