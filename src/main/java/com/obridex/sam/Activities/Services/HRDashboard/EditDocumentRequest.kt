/*
 * Lets the user edit an existing HR document request. The launching intent supplies the request's
 * key, current document type, reason, comment, effective start date and metadata, and the screen
 * fills itself from them. Two GET calls load the document-type and reason catalogues. When each
 * one arrives it preselects the entry whose code matches the incoming one, and only then sets up
 * the tap that opens a searchable picker over that list. Picks land in selectedDocument and
 * selectedReason, which the submit handler sends with the comment text in a POST. All three
 * requests carry headers taken from the first app account in AccountManager, and they share one
 * spinner and dim overlay that every response or error hides.
 */
package com.obridex.sam.Activities.Services.HRDashboard

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.DocumentListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest.ReasonsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.ReasonsListModel
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.RequestListModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONObject

/**
 * Keeps the preferences handle opened in onCreate, which the picker dialogs read again to choose a
 * dark or light layout, and the two selection codes that submit sends.
 */
class EditDocumentRequest : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    var isSubmitClicked=false
    /**
     * Both codes start at "1". They are overwritten only by a matching preselection or a dialog
     * pick, so a submit made before a catalogue loads, or when the incoming code matches nothing,
     * sends "1" for that field.
     */
    var selectedDocument = "1"
    var selectedReason = "1"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_dcoument_request)
        // Devices that ConstantFunctions.isTablet accepts are locked to either landscape direction
        // by the sensor. Every other device is locked to portrait.
        if (ConstantFunctions.isTablet(this@EditDocumentRequest)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Must be assigned before any picker opens, because documentsDialog and reasonsDialog read
        // this lateinit property.
        sharedPreferences = this.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Sets the process-wide default night mode to off, so AppCompat resolves light resources
        // for this and later activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        ConstantFunctions.changeTopBottomColor(this)


        // Every extra is read as a nullable string and later turned into text with toString(). An
        // absent extra therefore becomes the text "null", not an empty string, both in the comment
        // box and in the update body.
        var intent = intent
        val externalCode = intent?.getStringExtra("externalCode")
        val externalCodeForDocument = intent?.getStringExtra("externalCodeForDocument")
        val nameForDocument = intent?.getStringExtra("nameForDocument")
        val externalCodeForReason = intent?.getStringExtra("externalCodeForReason")
        val nameForReason = intent?.getStringExtra("nameForReason")
        val comments = intent.getStringExtra("comments")
        val effectievstartDate = intent.getStringExtra("effectivestartDate")
        //META DATA URI
        val metaURI = intent.getStringExtra("metaUri")
        //META DATA TYPE
        val metaType = intent.getStringExtra("metaType")

        // Assigning the filters array replaces any input filters declared in the layout, leaving
        // ConstantFunctions.filter as the only one on the comment box.
        findViewById<EditText>(R.id.et_comment).filters = arrayOf<InputFilter>(
            ConstantFunctions.filter
        )


        // A missing "comments" extra shows the text "null" here.
        findViewById<EditText>(R.id.et_comment).setText(comments.toString())

        // Both catalogue requests start at once and neither waits for the other. Each preselects
        // by the code passed here, and a missing extra passes "null", which matches only an entry
        // whose code is literally that text.
        gettingDocumentList(externalCodeForDocument.toString())
        gettingReasonsList(externalCodeForReason.toString())

        // The clear, back, bottom menu, QR and submit listeners are attached now. The two selector
        // rows get their listeners later, from inside the catalogue responses.
        clearClick()
        onBackArrowClick()
        onBottomMenuClick()
        onQRLogoClick()

        // The request key, start date and metadata are fixed here in the submit listener's
        // closure. Only the comment and the two selection fields are read again at tap time.
        updateClick(externalCode.toString(),effectievstartDate.toString(),metaURI.toString(),metaType.toString())

    }
    /**
     * Loads the document-type catalogue. Gson parses the body into RequestListModel.Base, and an
     * entry in result whose code equals the incoming code has its externalValue shown and its code
     * stored in selectedDocument. documentsListClick runs whenever result is non-null, even if it
     * is empty. A null body, a null result or a network error leaves the document row without a
     * click listener.
     */
    private fun gettingDocumentList(externalCodeForDocument:String) {
        var queryURls = APIURLS.RequestList

        // This try only covers building and queueing the request. The listeners run later, so
        // anything thrown inside them is not caught here.
        try {
            // The reasons request started right after shows this same spinner and overlay, so
            // whichever reply arrives first hides them while the other may still be pending.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE


            // An anonymous StringRequest subclass is used so getHeaders can be overridden. Volley
            // delivers both listeners on the main thread, which the view updates inside them need.
            val stringRequest: StringRequest =
                object : StringRequest(Method.GET, queryURls, Response.Listener { response ->

                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    val gson = Gson()
                    val postsResponse = gson.fromJson(
                        response,
                        RequestListModel.Base::class.java
                    )

                    if (postsResponse != null) {
                        val listData = postsResponse.result
                        if (listData != null) {

                            if (listData.isNotEmpty()){
                                // For example, with an incoming code "3" and result codes "1",
                                // "3", "5", the entry with code "3" is shown and selectedDocument
                                // becomes "3". With no match, the label keeps its layout text and
                                // selectedDocument stays "1".
                                val document = listData.firstOrNull { externalCodeForDocument == it.code }
                                if (document != null){
                                    findViewById<TextView>(R.id.tv_document_list).text =document.externalValue
                                    selectedDocument = document.code.toString()
                                }
                            }
                                                        // This sits outside the isNotEmpty check, so an
                                                        // empty catalogue still gets a picker, which opens
                                                        // empty.
                                                        documentsListClick(listData)
                            }


                    }

                }, Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                }) {
                    // All three headers are read from the first account of type "com.obridex.sam".
                    // With no such account, indexing the empty array throws into the outer catch
                    // and every header is sent as an empty string.
                    override fun getHeaders(): Map<String, String> {
                        val headers = HashMap<String, String>()

                        var xAPIkey = ""
                        var token = ""
                        var email = ""

                        val manager = AccountManager.get(applicationContext)
                        // a missing token skips the key and e-mail lookups
                        try {
                            val accountArray = manager.getAccountsByType("com.obridex.sam")
                            val account = accountArray[0]
                            token = manager.getUserData(account, ConstantValues.sfToken)
                            try {
                                xAPIkey = manager.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = manager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {
                                }
                            } catch (e: Exception) {
                                xAPIkey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }

                        headers["X-AppApiKey"] = xAPIkey.toString()
                        headers["Token"] = token.toString()
                        headers[ConstantValues.Email] = email


                        return headers
                    }
                }
            // Volley waits up to 100000 ms for a reply and, with zero retries, sends the request
            // once. The backoff multiplier has no effect when no retry is made.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)

            // END OF STRING REQUEST

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Loads the reason catalogue. Unlike the document list, the body is parsed only when its text
     * contains "StatusCode". The reasons sit in result.d.results, and a missing level anywhere in
     * that chain leaves the reason row without a click listener. Preselection matches on
     * externalCode and shows label_defaultValue.
     */
    private fun gettingReasonsList(externalCodeForReason :String) {
        var queryURls = APIURLS.RequestResonList

        try {

            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE


            val stringRequest: StringRequest =
                object : StringRequest(Method.GET, queryURls, Response.Listener { response ->

                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    if (response != null) {
                        // This is a plain substring test on the raw body, not a key lookup, so the
                        // word appearing anywhere in the text passes it.
                        if (response.toString().contains("StatusCode")) {

                            val jsonObj = JSONObject(response.toString())
                            val errorMessage = jsonObj["ErrorMessage"]
                            val statusCode = jsonObj["StatusCode"]

                            val gson = Gson()
                            val postsResponse = gson.fromJson(
                                response.toString(),
                                ReasonsListModel.Base::class.java
                            )
                            if (postsResponse != null) {
                                val result = postsResponse.result
                                if (result != null) {
                                    val listData = result.d
                                    if (listData != null) {
                                        val results = listData.results
                                        if (results != null) {

                                            if (results.isNotEmpty()){
                                                // For example, an incoming code "R2" with results
                                                // coded "R1" and "R2" selects the second entry and
                                                // sets selectedReason to "R2". No match keeps the
                                                // default "1".
                                                val reason = results.firstOrNull { externalCodeForReason ==it.externalCode }
                                                if (reason != null){
                                                    findViewById<TextView>(R.id.tv_resons_list).text =reason.label_defaultValue
                                                    selectedReason = reason.externalCode.toString()
                                                }
                                            }
                                            // Runs for an empty results list too, giving an empty
                                            // picker.
                                            reasonsListClick(results)
                                        }


                                    }

                                }
                            }

                        }
                    }

                }, Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }) {
                    // Follows the same header rules as the document request. Token, key and e-mail
                    // come from the first account of type "com.obridex.sam", and a failure at one
                    // lookup leaves that value and every later one empty.
                    override fun getHeaders(): Map<String, String> {
                        val headers = HashMap<String, String>()

                        var xAPIkey = ""
                        var token = ""
                        var email = ""

                        val manager = AccountManager.get(applicationContext)
                        // a missing token skips the key and e-mail lookups
                        try {
                            val accountArray = manager.getAccountsByType("com.obridex.sam")
                            val account = accountArray[0]
                            token = manager.getUserData(account, ConstantValues.sfToken)
                            try {
                                xAPIkey = manager.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = manager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {
                                }
                            } catch (e: Exception) {
                                xAPIkey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }

                        headers["X-AppApiKey"] = xAPIkey.toString()
                        headers["Token"] = token.toString()
                        headers[ConstantValues.Email] = email
                        return headers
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

            // END OF STRING REQUEST

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Wires the document row to open a picker over the list captured here. A later call replaces
     * this listener, because a view holds one click listener.
     */
    private fun documentsListClick(documentsList: List<RequestListModel.Result>) {
        findViewById<RelativeLayout>(R.id.rl_document_list).setOnClickListener {
            documentsDialog(documentsList)
        }
    }

    private fun reasonsListClick(reasonsList: List<ReasonsListModel.Results>) {
        findViewById<RelativeLayout>(R.id.rl_reasons_list).setOnClickListener {
            reasonsDialog(reasonsList)
        }
    }

    /**
     * Builds a new dialog on every tap, so search text and filtering never carry over between
     * openings. The dark or light layout is chosen by the themDark preference, and both must
     * contain edt_search_name and rc_leave_types.
     */
    private fun documentsDialog(documentsList: List<RequestListModel.Result>){
        var dialog = Dialog(this@EditDocumentRequest)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes_dark)
        }else{
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
        }

        var edt_search_name = dialog.findViewById(R.id.edt_search_name) as AppCompatEditText
        var recycle_view = dialog.findViewById(R.id.rc_leave_types) as RecyclerView
        recycle_view?.setLayoutManager(
            LinearLayoutManager(
                this@EditDocumentRequest,
                LinearLayoutManager.VERTICAL, false
            )
        )

        val adapter = DocumentListAdapter(
            this@EditDocumentRequest, documentsList,
            object : CustomListItemClickGeneric {

                // pos indexes mList as the adapter passes it, not documentsList. The type check
                // ignores items of any other type, and a pick writes the label and code, then
                // closes the dialog.
                override fun <T> onSingleItemClick(v: View?, pos: Int, mList: List<T>?) {
                    if (mList?.get(pos) is RequestListModel.Result) {
                        val documentList = mList[pos] as RequestListModel.Result
                        findViewById<TextView>(R.id.tv_document_list).text = documentList.externalValue
                        selectedDocument = documentList.code.toString()
                        dialog.dismiss()
                    }
                }
            })
            recycle_view?.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            // Links the search box to the adapter's filter, so the adapter must expose a Filter.
            search(edt_search_name, adapter)

            // Back or an outside tap closes the picker without changing the current selection.
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            dialog.show()
    }
    /**
     * Works like documentsDialog, with the same two layouts and view ids but ReasonsListAdapter
     * instead. A pick writes label_defaultValue to the reason label and externalCode to
     * selectedReason.
     */
    private fun reasonsDialog(reasonsList: List<ReasonsListModel.Results>){
        var dialog = Dialog(this@EditDocumentRequest)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes_dark)
        }else{
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
        }

        var edt_search_name = dialog.findViewById(R.id.edt_search_name) as AppCompatEditText
        var recycle_view = dialog.findViewById(R.id.rc_leave_types) as RecyclerView
        recycle_view?.setLayoutManager(
            LinearLayoutManager(
                this@EditDocumentRequest,
                LinearLayoutManager.VERTICAL, false
            )
        )

        val adapter = ReasonsListAdapter(this@EditDocumentRequest, reasonsList,
            object : CustomListItemClickGeneric {

                override fun <T> onSingleItemClick(v: View?, pos: Int, mList: List<T>?) {
                    if (mList?.get(pos) is ReasonsListModel.Results) {
                        val reasonsList = mList[pos] as ReasonsListModel.Results
                        findViewById<TextView>(R.id.tv_resons_list).text = reasonsList.label_defaultValue
                        selectedReason = reasonsList.externalCode.toString()
                        dialog.dismiss()
                    }
                }
            })
        recycle_view?.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        searchReasons(edt_search_name, adapter)

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Each text change passes the whole current text to the adapter's Filter. By the Android
     * Filter contract, this cancels pending filter requests that have not run yet and filters off
     * the main thread, publishing the results later.
     */
    private fun search(et_search_name: AppCompatEditText, adapter: DocumentListAdapter) {


        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
    /**
     * Identical to search except for the adapter type it accepts.
     */
    private fun searchReasons(et_search_name: AppCompatEditText, adapter: ReasonsListAdapter) {

        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Clears only the comment box; the selected document and reason stay as they are.
     */
    private fun clearClick(){
        findViewById<RelativeLayout>(R.id.rl_clear).setOnClickListener {
            findViewById<EditText>(R.id.et_comment).setText("")
        }
    }
    /**
     * The comment is read fresh on each submit tap. An empty comment only sets the field's error
     * and sends nothing, while whitespace-only text is not empty and is sent.
     */
    private fun updateClick(externalCode:String,mdfSystemEffectiveStartDate:String,metaURI:String,metaType:String){


        findViewById<RelativeLayout>(R.id.rl_submit).setOnClickListener {

            val comments = findViewById<EditText>(R.id.et_comment).text



            if (comments.isEmpty()) {
                findViewById<EditText>(R.id.et_comment).error =resources.getString(R.string.should_not_empty)


            }
            else {

                // The user id is looked up again at each tap from the first "com.obridex.sam"
                // account. No account or a failed lookup leaves userId empty before it goes
                // through ConstantFunctions.removeLeadingZeros.
                val manager = AccountManager.get(applicationContext)
                var userId = ""

                try {
                    val accountArray = manager.getAccountsByType("com.obridex.sam")
                    val account = accountArray[0]
                    userId = manager.getUserData(account, ConstantValues.userId)
                } catch (e: Exception) {
                    userId = ""
                }
                var result = ConstantFunctions.removeLeadingZeros(userId)

                // The selection codes are passed as values at tap time, so a pick made afterwards
                // does not change a request already queued.
                updatingRequest(
                    result,externalCode,comments.toString(),selectedDocument,
                    selectedReason,mdfSystemEffectiveStartDate,metaURI,metaType)


            }
        }
    }


    /**
     * Posts the edited request, with the body built in getBody from this call's parameters. The
     * reply is examined only when its text contains "StatusCode": 200 or 201 shows the success
     * dialog and clears the comment. Any other code shows an error dialog chosen from Result and
     * ErrorMessage, as traced below. A network error only hides the spinner and resets
     * isSubmitClicked.
     */
    private fun updatingRequest(userId:String,externalCode:String,comments: String,selectedDocument:String,selectedRequestReson: String,mdfSystemEffectiveStartDate:String,metaURI:String,metaType:String) {



        var queryURls = APIURLS.UpdateEmployeeRequestsHistory

        try {

            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

                // Passing null as the JSON object leaves the payload to getBody, while the content
                // type stays the JSON one that Volley's JsonRequest reports.
                val jbr: JsonObjectRequest = object : JsonObjectRequest(Method.POST, queryURls, null,

                    Response.Listener { response ->
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        if (response != null) {
                            if (response.toString().contains("StatusCode")) {

                                val jsonObj = JSONObject(response.toString())
                                val errorMessage = jsonObj["ErrorMessage"]
                                val statusCodeId = jsonObj["StatusCode"]

                                val gson = Gson()
                                if (statusCodeId != null) {
                                    // equals compares against boxed Ints, so the code must arrive
                                    // as a JSON number. org.json yields a String for a quoted
                                    // "200", which then falls to the error branch.
                                    if (statusCodeId.equals(200) || statusCodeId.equals(201)){
                                        // The comment is cleared while the dialog is showing;
                                        // leaving the screen then depends on the dialog's OK
                                        // button.
                                        successDialog("Request has been Submitted to HR",this)
                                        findViewById<EditText>(R.id.et_comment).setText("")
                                    }else {

                                        val result = jsonObj["Result"]
                                        // A JSON null Result compares equal to JSONObject.NULL. In
                                        // that case only ErrorMessage decides the text shown.
                                        if (result == null || result == JSONObject.NULL) {

                                            // The match ignores case: "one or more errors
                                            // occurred." is replaced by a fixed access message,
                                            // and any other ErrorMessage is shown as sent.
                                            if (errorMessage.toString().contains("One or more errors occurred",true)) {
                                                val errorMsg = "You Don’t have access please contact Administrator"
                                                ConstantFunctions.showLoginErrorDialog(errorMsg, this@EditDocumentRequest)
                                            }else {
                                                ConstantFunctions.showLoginErrorDialog(errorMessage.toString(), this@EditDocumentRequest)
                                            }

                                        }else {

                                            // A Result whose text contains "message" is read again
                                            // from the whole body through ErrorModel.Base and its
                                            // message.value chain. Any null link in that chain
                                            // gives null text to the dialog, and otherwise the
                                            // Result's own text is shown.
                                            if (result.toString().contains("message")){
                                                val postsResponse = gson.fromJson(
                                                    response.toString(),
                                                    ErrorModel.Base::class.java
                                                )

                                                var errorMessageSt = postsResponse?.result?.error?.message?.value

                                                // drops the bracketed part of the server message
                                                if (errorMessageSt?.contains("[") == true && errorMessageSt.indexOf("]") > errorMessageSt.indexOf("["))  {
                                                    // For example, "Invalid [field: x] value" has "[" at
                                                    // 8 and "]" at 17, so substring(8, 18) is "[field:
                                                    // x]". replace then removes every copy of it,
                                                    // leaving "Invalid  value" with two spaces; only the
                                                    // first bracket pair is located.
                                                    val subString = errorMessageSt.substring(errorMessageSt.indexOf("["), errorMessageSt.indexOf("]")+1)
                                                    errorMessageSt = errorMessageSt.replace(subString,"")
                                                }
                                                ConstantFunctions.showLoginErrorDialog(errorMessageSt, this@EditDocumentRequest)
                                            }else {
                                                ConstantFunctions.showLoginErrorDialog(result.toString(), this@EditDocumentRequest)
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }, Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                isSubmitClicked = false


            }) {
                    // Runs when Volley reads the body. The nested "__metadata" object carries the
                    // uri and type from the intent, every other field is the string captured for
                    // this call, and toByteArray encodes the text as UTF-8.
                    override fun getBody(): ByteArray {
                        val metadata = JSONObject()
                        metadata.put("uri", metaURI)
                        metadata.put("type", metaType)

                        val params = JSONObject()
                        params.put("__metadata", metadata)
                        params.put("requestReason", selectedRequestReson)
                        params.put("documentType", selectedDocument)
                        params.put("userId", userId)
                        params.put("comments", comments)
                        params.put("effectiveStartDate", mdfSystemEffectiveStartDate)
                        params.put("externalCode", externalCode)
                        return params.toString().toByteArray()
                    }

                    // Builds the same headers as the two catalogue requests, but puts the values
                    // in without calling toString().
                    override fun getHeaders(): Map<String, String> {
                        val headers = HashMap<String, String>()

                        var xAPIkey = ""
                        var token = ""
                        var email = ""

                        val manager = AccountManager.get(this@EditDocumentRequest.applicationContext)
                        try {
                            val accountArray = manager.getAccountsByType("com.obridex.sam")
                            val account = accountArray[0]
                            token = manager.getUserData(account, ConstantValues.sfToken)
                            try {
                                xAPIkey = manager.getUserData(account, ConstantValues.xapiKey)
                                try {
                                    email = manager.getUserData(account, ConstantValues.EAMIL)
                                } catch (e: Exception) {
                                }
                            } catch (e: Exception) {
                                xAPIkey = ""
                            }
                        } catch (e: Exception) {
                            token = ""
                        }

                        headers["X-AppApiKey"] = xAPIkey
                        headers["Token"] = token
                        headers[ConstantValues.Email] = email
                        return headers
                    }
                }

            // Like the catalogue requests, this sends once and waits up to 100000 ms.
            jbr.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )

            // Queued through AppSingleton with the activity as its context, whereas the catalogue
            // requests pass applicationContext.
            AppSingleton.getInstance(this)
                ?.addToRequestQueue(jbr)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    private fun onBackArrowClick(){

        findViewById<ImageView>(R.id.hr_iv_back_arrow).setOnClickListener {
            finish()

        }
    }
    /**
     * Each bottom tab starts its target with the CLEAR_TOP and CLEAR_TASK flags and a "screen"
     * index, then finishes this screen. The fade pair is applied right after, so the switch uses
     * it instead of the default transition.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {

            val intent = Intent(this, HomePageSingle::class.java)
            // The "screen" extra picks the tab to open. Home opens HomePageSingle at 0, and settings
            // opens it with 3 for its settings drawer.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 0)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // The services tab goes to InboxSingleScreen with index 1.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        // The notifications tab opens Profile with index 2.
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {

            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 3)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

    }

    /**
     * Reuses the error-dialog layout for a success message, with its button relabelled "OK". OK
     * dismisses the dialog, returns RESULT_OK with the extra result="okay" to a caller that
     * started this screen for a result, and finishes it. The cancel control only dismisses the
     * dialog and keeps the user on this screen, and setCancelable(false) stops back or an outside
     * tap from closing it.
     */
    fun successDialog(message: String?, activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val sharedPreferences =
            activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_login_error_dialog)
        val tv_error_text: TextView = dialog.findViewById(R.id.tv_error_text)
        val tv_button_text: TextView = dialog.findViewById(R.id.tv_button_text)
        val btn_create_mc: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val cancel: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        tv_button_text.text =  "OK"
        tv_error_text.text = message
        btn_create_mc.setOnClickListener {
            dialog.dismiss()

            val intent = Intent()

            intent.putExtra("result", "okay")
            setResult(RESULT_OK, intent)

            finish()
        }
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog!!.show()
    }

    /**
     * Opens the QR profile on top of this screen without finishing it, so back returns here.
     */
    private fun onQRLogoClick(){
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {

            val intent = Intent(this@EditDocumentRequest, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }
}
