/*
 * Shows one document attachment fetched from a backend. onCreate reads the document keys from
 * intent extras, wires the header and bottom navigation, and posts the keys to the endpoint chosen
 * by the "from" extra. A PDF or image in the base64 Result is shown in place. Any other type goes
 * to viewFile, which writes a temp file and then either renders a .msg mail file on this screen
 * (header fields, attachment strip, HTML body) or hands the file to another app. mFile and
 * isLunchCalled connect viewFile to the launcher callback, which deletes the temp file and closes
 * the screen once the external viewer returns.
 */
package com.obridex.sam.Activities

import agency.tango.android.avatarviewpicasso.PicassoLoader
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.auxilii.msgparser.MsgParser
import com.auxilii.msgparser.attachment.Attachment
import com.auxilii.msgparser.attachment.FileAttachment
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.EmailAttachmentAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.android.synthetic.main.activity_tteemmp.*
import org.bbottema.rtftohtml.RTF2HTMLConverter
import org.bbottema.rtftohtml.impl.RTF2HTMLConverterRFCCompliant
import org.json.JSONException
import org.json.JSONObject

class ViewAttachmentScreen : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Temp file last written by viewFile. The result callback deletes it when any launched viewer
     * returns. It stays null until a non-PDF, non-image attachment has been written.
     */
    var mFile: File? = null
    /**
     * Set only after viewFile launches an external viewer for a non-.msg file. The result callback
     * then also finishes this screen, so the user goes straight back past the empty attachment
     * view.
     */
    var isLunchCalled = false
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait, while tablets keep their default orientation.
        if (!ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        setContentView(R.layout.activity_tteemmp)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ConstantFunctions.changeTopBottomColor(this)

        // Every extra defaults to an empty string when absent, so the request body always carries
        // all eight keys, possibly blank.
        val DocumentInfoRecordDocType = intent.getStringExtra("DocumentInfoRecordDocType") ?: ""
        val DocumentInfoRecordDocNumber = intent.getStringExtra("DocumentInfoRecordDocNumber") ?: ""
        val DocumentInfoRecordDocVersion = intent.getStringExtra("DocumentInfoRecordDocVersion") ?: ""
        val DocumentInfoRecordDocPart = intent.getStringExtra("DocumentInfoRecordDocPart") ?: ""
        val LogicalDocument = intent.getStringExtra("LogicalDocument") ?: ""
        val ArchiveDocumentID = intent.getStringExtra("ArchiveDocumentID") ?: ""
        val LinkedSAPObjectKey = intent.getStringExtra("LinkedSAPObjectKey") ?: ""
        val MimeType = intent.getStringExtra("MimeType") ?: ""
        val FileName = intent.getStringExtra("FileName") ?: ""
        val from = intent.getStringExtra("from") ?: ""

        // The title shows the file name. Later this same text, not the extra, supplies the
        // extension used by viewFile.
        tv_name.text = FileName
        onBackArrowClick()
        onBottomMenuClick()
        onQRLogoClick()

        // The request is queued while onCreate is still running, and its listeners run on the main
        // thread afterwards. By then resultLauncher, assigned further down, is initialised.
        fetchSinglePOAttachment(DocumentInfoRecordDocType, DocumentInfoRecordDocNumber, DocumentInfoRecordDocVersion, DocumentInfoRecordDocPart, LogicalDocument, ArchiveDocumentID, LinkedSAPObjectKey, MimeType,from)


        //Profile Image
        val imagePref = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        // A missing or empty preference falls back to the default avatar below.
        val imageAsBytes: ByteArray = Base64.decode(imagePref, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        if (imagePref != null) {
            iv_person.setImageBitmap(bitmap)
            if (imagePref.isEmpty()) {
                iv_person.setImageResource(R.drawable.default_person)
            } else {
                iv_person.setImageBitmap(bitmap)

            }
        } else {
            iv_person.setImageResource(R.drawable.default_person)
        }

        // Registration has to happen during onCreate, before the activity is started. Both
        // viewFile and writeBytesAsPdf launch through this launcher later.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (mFile != null) {
                    deleteTempFiles(mFile)
                    if (isLunchCalled) {
                        finish()
                    }
                }
            }
    }


    private fun fetchSinglePOAttachment(
        DocumentInfoRecordDocType: String,
        DocumentInfoRecordDocNumber: String,
        DocumentInfoRecordDocVersion: String,
        DocumentInfoRecordDocPart: String,
        LogicalDocument: String,
        ArchiveDocumentID: String,
        LinkedSAPObjectKey: String,
        MimeType: String,
        from:String
    ) {

        // The spinner and dim background stay visible until one of the two listeners hides them.
        // An exception while building the request is only printed, which leaves them showing.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // The endpoint is picked by an exact match of "from" against PO, CO, PR, GRN or SES.
            // Any other value leaves url empty.
            var url = ""

            if (from == "PO") {
                url = APIURLS.GetAttachmentsPO
            }

            if (from == "CO") {
                url = APIURLS.GetCOAttachments
            }

            if (from == "PR") {
                url = APIURLS.GetPRAttachments
            }


            if (from == "GRN") {
                url = APIURLS.GetGRNAttachments
            }

            if (from == "SES") {
                url = APIURLS.GetSESAttachments
            }


            val str_request: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    if (response != null) {
                        // Only a body whose text mentions StatusCode is handled. Other bodies hide
                        // the spinner and show nothing.
                        if(response.toString().contains("StatusCode")){
                            val jsonObject = JSONObject(response.toString())
                            if (jsonObject["StatusCode"] != null) {
                                // JSONObject.get returns a boxed number for numeric JSON, so only
                                // the numbers 200 or 201 pass. A string "200" falls to the error
                                // toast.
                                if (jsonObject.get("StatusCode")!!.equals(200) || jsonObject.get("StatusCode")!!.equals(
                                        201
                                    )
                                ) {
                                    if (jsonObject.get("Result") != null) {
                                        // The PDF check is case-sensitive, for example
                                        // "application/pdf". The image check below ignores case,
                                        // so "image/JPEG" and "image/jpeg" both match.
                                        if (MimeType.contains("pdf")) {
                                            pdfView.visibility = View.VISIBLE
                                            // Result holds the file content as base64. The PDF
                                            // view renders it straight from memory, without
                                            // writing a file.
                                            val imageBytes = Base64.decode(jsonObject.get("Result").toString() , Base64.DEFAULT)
                                            pdfView.fromBytes(imageBytes).load()
                                        } else if (MimeType.contains("jpg", true) || MimeType.contains("JPG", true) || MimeType.contains("png", true) || MimeType.contains("PNG", true)
                                            || MimeType.contains("jpeg", true) || MimeType.contains("JPEG", true) || MimeType.contains("bmp", true) || MimeType.contains("BMP", true)
                                        ) {
                                            iv_.visibility = View.VISIBLE
                                            val imageBytes = Base64.decode(jsonObject.get("Result").toString() , Base64.DEFAULT)
                                            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                                            // Bytes that are not a decodable image leave the image
                                            // view visible but empty.
                                            if (decodedImage != null) {
                                                iv_.setImageBitmap(decodedImage)
                                            }
                                        } else {
                                            val imageBytes = Base64.decode(jsonObject.get("Result").toString() , Base64.DEFAULT)
                                            // The extension comes from the displayed name. For
                                            // "report.final.xlsx" getFileExtension returns
                                            // ".xlsx", which becomes the temp file suffix and
                                            // decides the .msg branch in viewFile.
                                            val extension = getFileExtension(tv_name.text.toString())
                                            viewFile(imageBytes, MimeType, tv_name.text.toString(), extension)
                                        }
                                    }
                                } else {
                                    Toast.makeText(this@ViewAttachmentScreen, "Unable to load attachment", Toast.LENGTH_LONG).show()
                                }
                            }
                        }


                    }
                }, Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    Toast.makeText(this@ViewAttachmentScreen, "Unable to load attachment", Toast.LENGTH_LONG).show()
                }) {
                    // The body is a JSON object with the eight document keys as strings. "from"
                    // picks only the URL and is not sent.
                    override fun getBody(): ByteArray {
                        val params2 = JSONObject()
                        try {
                            params2.put("DocumentInfoRecordDocType", DocumentInfoRecordDocType)
                            params2.put("DocumentInfoRecordDocNumber", DocumentInfoRecordDocNumber)
                            params2.put("DocumentInfoRecordDocVersion", DocumentInfoRecordDocVersion)
                            params2.put("DocumentInfoRecordDocPart", DocumentInfoRecordDocPart)
                            params2.put("LogicalDocument", LogicalDocument)
                            params2.put("ArchiveDocumentID", ArchiveDocumentID)
                            params2.put("LinkedSAPObjectKey", LinkedSAPObjectKey)
                            params2.put("MimeType", MimeType)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return params2.toString().toByteArray()
                    }

                    // Credentials come from the first account of the app's account type. A failure
                    // while reading, such as no account existing, leaves that value and every
                    // later one as an empty string, and the headers are still sent.
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        val accountManager = AccountManager.get(this@ViewAttachmentScreen)
                        var authUserApiKey = ""
                        var sessionID = ""
                        var xCSRFToken = ""
                        var EMAIL_VAL = ""
                        try {
                            val existingAccounts = accountManager
                                .getAccountsByType("com.obridex.sam")
                            authUserApiKey =
                                accountManager.getUserData(
                                    existingAccounts[0],
                                    ConstantValues.xapiKey
                                )
                            sessionID =
                                accountManager.getUserData(
                                    existingAccounts[0],
                                    ConstantValues.sessionId
                                )
                            xCSRFToken =
                                accountManager.getUserData(
                                    existingAccounts[0],
                                    ConstantValues.csrfToken
                                )
                            EMAIL_VAL =
                                accountManager.getUserData(existingAccounts[0],
                                    ConstantValues.EAMIL
                                )
                        } catch (e: Exception) {
                        }

                        headers["X-AppApiKey"] = authUserApiKey
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = xCSRFToken
                        headers[ConstantValues.Email] = EMAIL_VAL
                        return headers
                    }

                }
            // The timeout is 100000 ms. The retry count is the ordinal of the LOW priority, not a
            // priority setting. The backoff multiplier is the library default.
            str_request.retryPolicy = DefaultRetryPolicy(100000, Request.Priority.LOW.ordinal, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            // The shared singleton queue sends the request. A null instance skips the request
            // silently, and the spinner then stays visible.
            AppSingleton.getInstance(this)?.addToRequestQueue(str_request)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onBackArrowClick() {
        iv_back_arrow.setOnClickListener {
            finish()
        }
    }

    private fun onBottomMenuClick() {
        // All four bottom items open their target with CLEAR_TOP and CLEAR_TASK and a "screen"
        // index from 0 to 3, then finish this screen with a fade. Home (0) and settings (3) both
        // open HomePageSingle and differ only in that index.
        rl_menu_home.setOnClickListener {
            val firstActivity = Intent(this, HomePageSingle::class.java)
            firstActivity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            firstActivity.putExtra("screen", 0)
            startActivity(firstActivity)
            finish()
            this.overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }


        rl_menu_services.setOnClickListener {
            val firstActivity = Intent(this, InboxSingleScreen::class.java)
            firstActivity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            firstActivity.putExtra("screen", 1)
            startActivity(firstActivity)
            finish()
            this.overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        rl_menu_notifications.setOnClickListener {
            val firstActivity = Intent(this, Profile::class.java)
            firstActivity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            firstActivity.putExtra("screen", 2)
            startActivity(firstActivity)
            finish()
            this.overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        rl_menu_settings.setOnClickListener {
            val firstActivity = Intent(this, HomePageSingle::class.java)
            firstActivity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            firstActivity.putExtra("screen", 3)
            startActivity(firstActivity)
            finish()
            this.overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
    }



    private fun onQRLogoClick() {
        crdview_qr_logo.setOnClickListener{
            // The QR screen is stacked on top, so this screen stays and back returns here.
            val i = Intent(this, QRProfileScreen::class.java)
            startActivity(i)
        }
    }

    private fun viewFile(fileData: ByteArray, mimeType : String, fileName: String, selectedFileSuffix: String) {
        try {
            // The prefix is the name before its last dot, and the suffix is the extension with its
            // dot. createTempFile inserts random digits between them and rejects a prefix under 3
            // characters. A name with no dot makes substring throw. The outer catch then reports
            // it, and the file is not shown.
            val myFile = File.createTempFile(fileName.substring(0, fileName.lastIndexOf('.')), selectedFileSuffix,getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
            // The bytes are written in full and the stream is closed before the URI is built. This
            // lets a reading app, or MsgParser below, see the complete file.
            val outputStream = FileOutputStream(myFile)
            outputStream.write(fileData)
            outputStream.flush()
            outputStream.close()

            val intent = Intent(Intent.ACTION_VIEW)
            // The content URI uses the app's FileProvider authority. The Downloads folder under
            // getExternalFilesDir has to be among the provider's configured paths, or this call
            // throws and the toast below is shown.
            val photoURI = FileProvider.getUriForFile(this,"com.obridex.sam.provider",myFile)
            // The test is case-sensitive on the suffix, so ".msg" is parsed and shown on this
            // screen while ".MSG" goes to an external viewer like any other type.
            if(selectedFileSuffix.contains(".msg")) {
                val msgp = MsgParser()
                msgp.parseMsg(myFile)
                val msg = msgp.parseMsg(myFile)
                // The avatar view is filled through PicassoLoader, with the sender name passed as
                // its text.
                PicassoLoader().loadImage(av_tar, "http:/example.com/user/someUserAvatar.png", msg.fromName)
                tv_sender_name.text = msg.fromName

                var cc = ""
                // CC lists every recipient name, each followed by ", ". Recipients Ann and Bob
                // give "Ann, Bob, ".
                for (r in msg.recipients) cc = cc + r.toName + ", "
                tv_to.text = msg.toName
                tv_cc.text = cc
                tv_subject.text = msg.subject

                val llm =  LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

                var attachments: List<Attachment> = msg.getAttachments()
                var att_array = ArrayList<Attachment>()

                // Attachments whose string form starts with "image" are left out of the strip and
                // treated as inline body images below. All others go into the clickable list.
                for (a in attachments) {
                    val filens: String = a.toString()
                    if(!filens.startsWith("image")){
                        att_array.add(a)
                    }
                }

                // An empty list hides the attachment row, but the adapter is still set.
                if (att_array.isEmpty()){
                    ll_att.visibility = View.GONE
                }

                rc_attachments.layoutManager = llm
                val mAdapterToday = EmailAttachmentAdapter(this, att_array, object : CustomListItemClick {
                    // The tapped attachment, when it is a FileAttachment with a mime tag, is
                    // written out and opened.
                    override fun onSingleItemClick(view: View?, position: Int) {
                        val att = att_array[position]
                        if (att is FileAttachment) {
                            val fatt: FileAttachment = att
                            if (fatt.mimeTag != null) {
                                writeBytesAsPdf(fatt.data, fatt.mimeTag)
                            }
                        }
                    }

                    override fun onLongSingleItemClick(view: View?, position: Int) {}
                    override fun onSingleItemClickGRN(
                        view: View?,
                        position: Int,
                        listOfPOList: List<POListByUserModel.Results>
                    ) {

                    }
                })

                rc_attachments.adapter = mAdapterToday

                var fAttachments: List<Any> = ArrayList();
                var htmlParser: RTF2HTMLConverter = RTF2HTMLConverterRFCCompliant.INSTANCE

                ll_view.visibility = View.VISIBLE

                // The body is shown with scripts and file access off. Images come through content
                // URIs, which allowContentAccess permits.
                web_view.settings.javaScriptEnabled = false
                web_view.settings.useWideViewPort = true
                web_view.settings.allowFileAccess = false
                web_view.settings.domStorageEnabled = true
                web_view.settings.allowContentAccess = true
                web_view.settings.mixedContentMode = 0
                web_view.settings.loadsImagesAutomatically = true

                // The mail body is read as RTF and converted to HTML, and inline images are
                // resolved only when the result has a src attribute.
                var html = htmlParser.rtf2html(msg.bodyRTF)

                if (html.contains("src=\"")) {
                    var fatts = msg.getAttachments()
                    for (fil in fatts) {
                        if(fil.toString().startsWith("image")){
                           if (fil is FileAttachment) {
                            val fatt: FileAttachment = fil as FileAttachment
                            if (fatt.mimeTag != null && fatt.mimeTag.contains("image")) {
                                // Each inline image is written to its own temp file with a ".png"
                                // suffix, whatever its real type. None of these files is stored in
                                // mFile.
                                val tempFile = File.createTempFile("temp", ".png", getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                                val fos = FileOutputStream(tempFile)
                                fos.write(fatt.data)
                                fos.close()

                                val photoURI = FileProvider.getUriForFile(this,"com.obridex.sam.provider",tempFile)

                                // Point the inline "cid:" image reference at the saved temp file
                                if (html.contains("src=\"cid:" + fatt.filename)) {
                                    var sb = StringBuffer(html)
                                    html.removeSurrounding("cid:", "\"")
                                    // For src="cid:a.png@x" with filename "a.png", cididx points
                                    // at "cid:" and the scan starts at filename length + cididx +
                                    // 1. It stops on the closing quote at idx 6, so [cididx,
                                    // cidlen) covers "cid:a.png@x" and the replacement keeps the
                                    // quote. Only the first reference to each file is replaced.
                                    var cididx = html.indexOf("cid:" + fatt.filename)
                                    var cidlen = 0;
                                    for (idx in 1..50) {
                                        cidlen = fatt.filename.toString().length + cididx + idx
                                        if (sb.get(cidlen).toString() == "\"") {
                                            break;
                                        }
                                    }
                                    html = sb.replace(
                                        cididx,
                                        cidlen,
                                        photoURI.toString()
                                    ).toString()

                                }
                            }
                        }


                        }
                    }
                }

                // An empty base URL is passed, so the body relies on the content URIs inserted
                // above rather than on relative paths.
                web_view.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
            }

            // The read-permission grant lets the receiving app open the content URI without access
            // to the app's storage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(photoURI, mimeType)

            try {
                if (!selectedFileSuffix.contains(".msg")) {
                    // Launching goes through resultLauncher, so the callback runs when the viewer
                    // closes. That callback is what deletes the file and finishes this screen.
                    resultLauncher.launch(intent)
                    isLunchCalled = true
                }
                // mFile is set for both branches. A .msg file therefore stays on disk until some
                // viewer launched from its attachment list returns.
                mFile = myFile
            } catch (e: ActivityNotFoundException) {
                // With no app for the mime type, the launch throws here and is only logged. mFile
                // is not set, and the temp file stays.
                ConstantFunctions.Log("No Activity to handle activity")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to open attachment", Toast.LENGTH_LONG).show()
        }
    }

    private fun getFileExtension(fileName: String): String {
        // The last dot decides the result: "a.b.pdf" gives ".pdf", "notes" gives "", and ".env"
        // gives the whole name.
        val lastIndexOf = fileName.lastIndexOf(".")
        return if (lastIndexOf == -1) {
            ""
        } else fileName.substring(lastIndexOf)
    }

    /**
     * Recursive delete: a directory is emptied depth-first and then removed. The return value
     * reflects only the top-level delete, so null gives false and a failed child delete is not
     * reported.
     */
    private fun deleteTempFiles(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    if (f.isDirectory) {
                        deleteTempFiles(f)
                    } else {
                        f.delete()
                    }
                }
            }
        }
        return file != null && file.delete()
    }


    private fun replace_src(path: Uri, inputHtml: String): String {
        // Split on src= to see if there is one
        // Case-insensitive, check all possibilities: src="", src =", src   =  ", src   =   "   , src   =   ", etc.
        val strs = inputHtml.split("[sS][rR][cC]\\s*=".toRegex()).toTypedArray()
        val html = StringBuilder()
        var i = 0
        for (part in strs) {
            var s = part
            i++
            if (i == 1) {
                html.append(s)
                continue
            }

            // Wrap img src in quotes if they have not been
            html.append("src=")
            var sIdx = 0 // start of first double quote
            var eIdx = -1 // end of first double quote
            sIdx = s.indexOf("\"")
            // The value is taken between the first two double quotes of the piece, and the text
            // after the closing quote is kept in ss.
            if (0 <= sIdx) {
                eIdx = s.indexOf("\"", sIdx + 1)
            }
            // Whatever else is in the string after the closing quote
            var ss = ""
            if (sIdx >= 0 && eIdx > 0) {
                val src = s.substring(++sIdx, eIdx)
                if (eIdx > 0) {
                    ss = s.substring(++eIdx)
                }

                s = src
            }
            // Prepend file root in front of src if relative path
            if (!s.lowercase(Locale.getDefault()).startsWith("http:")) {
                if (s.isEmpty() == false) {
                    s = path.toString() + "/" + s
                }
            }
            // Reinsert the quoted src value followed by the rest of the string

            if (s != null) {
                html.append("\"").append(s).append("\"").append(ss)
            }
        }

        return html.toString()
    }


    /**
     * Build the filename by getting the FileAttachment
     *
     * @param fatt
     * @return the short file name, or the long file name when the short one is missing or empty
     */
    fun getFileName(fatt: FileAttachment): String {
        // An empty short name counts as missing, so the long name is returned for both null and
        // "".
        if (fatt.filename == null || fatt.filename.length == 0) return fatt.longFilename
        return fatt.filename
    }

    /**
     * Despite the name, the bytes are always written with a ".pdf" suffix, and the given mime type
     * alone tells the viewer how to open them. For a PNG attachment the file is named like
     * my_file….pdf but is opened as image/png.
     */
    fun writeBytesAsPdf(bytes: ByteArray, mimeType: String) {
        val file =
            File.createTempFile("my_file", ".pdf", getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
        val stream = FileOutputStream(file)
        stream.write(bytes)
        stream.close()

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Neither mFile nor isLunchCalled is updated here. When this viewer returns, the callback
        // deletes the .msg file already in mFile and keeps the screen open.
        val photoURI = FileProvider.getUriForFile(this,"com.obridex.sam.provider",file)
        intent.setDataAndType(photoURI, mimeType)
        resultLauncher.launch(intent)
    }
}
