/*
 * Builds a Volley multipart POST that submits a missing punch request. The constructor supplies
 * the request fields. The email and token come from the first "com.obridex.sam" account, the
 * reason code from the activity's sp_reason spinner, and the attachments from the activity's
 * mSelectedFilesList. These are read whenever getParams and getByteData run, not when the request
 * is constructed. If an account lookup fails, that value is sent as an empty string.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO

import android.accounts.AccountManager

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest

open class SubmitMissingPIPORequest(
    private val activity: MissingPIPOSingle, private val tnaDate: String, private val employeeId: String,
    private val punchIn: String, private val punchOut: String, private val remarks: String,
    private val requestId: String, private val modifyType: String,
    url: String, listener: Response.Listener<NetworkResponse>?, errorListener: Response.ErrorListener?
) : VolleyMultipartNetworkRequest(Method.POST, url, activity, listener, errorListener) {

    override fun getParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        if (activity != null) {
            var msToken: String = ""
            var email: String = ""
            val mAccountManager = AccountManager.get(activity)
            try {
                // Indexing [0] throws when no account exists. Token and email then both stay
                // empty.
                val account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                // A null result from getUserData throws on assignment to this non-null String and
                // is caught, which also skips the email read.
                msToken = mAccountManager.getUserData(account, ConstantValues.msToken)

                // Nested, so a missing email still keeps the token.
                try {
                    email = mAccountManager.getUserData(account, ConstantValues.EAMIL)
                } catch (ex: java.lang.Exception) {

                }
            } catch (ex: java.lang.Exception) {

            }
            val detailscase: String
            // This maps spinner position to a code: 3 gives "14", 2 gives "13", 1 gives "12".
            // Position 0, -1 when nothing is selected, or anything higher gives "11".
            val eId: Int = activity.sp_reason.getSelectedItemPosition()
            if (eId == 3) {
                detailscase = "14"
            } else if (eId == 2) {
                detailscase = "13"
            } else if (eId == 1) {
                detailscase = "12"
            } else {
                detailscase = "11"
            }
            var formattedDate = ConstantFunctions.convertToTnaDateTime(tnaDate)
            // Every ".100" substring is rewritten to ".000". For example, a converted value ending
            // ":00.100" is sent ending ":00.000".
            formattedDate = formattedDate.replace(".100", ".000")
            params["employee_id"] = "" + employeeId
            params["punch_in"] = punchIn
            params["punch_out"] = punchOut
            // The user's remarks are followed by a space and ConstantValues.fromMobileAppAndroid.
            params["remarks"] = "" + remarks + " " + ConstantValues.fromMobileAppAndroid
            params["modified_by"] = "" + employeeId
            // requestId is sent under both "id" and "request_id", and employeeId under both
            // "employee_id" and "modified_by".
            params["id"] = "" + requestId
            params["tna_date"] = "" + formattedDate
            params["request_id"] = "" + requestId
            params["modify_type"] = "" + modifyType
            params["email"] = "" + email
            params["tocken"] = "" + msToken
            params["DetailsOfCase"] = detailscase


        }
        return params
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        if (activity != null) {
            val mAccountManager = AccountManager.get(activity)
            var xapiKey: String = ""
            try {
                // Without an account, or with a null stored key, the header is sent as an empty
                // string.
                val account = mAccountManager!!.getAccountsByType("com.obridex.sam")[0]
                xapiKey = mAccountManager.getUserData(account, ConstantValues.xapiKey)
            } catch (ex: java.lang.Exception) {

            }

            headers["X-AppApiKey"] = "" + xapiKey


        }
        return headers
    }


    /**
     * Attachments are keyed by file name, with a suffix added to the key when a name repeats.
     */
    override fun getByteData(): MutableMap<String, DataPart> {
        val params: MutableMap<String, DataPart> = HashMap()
        if (activity.mSelectedFilesList != null && activity.mSelectedFilesList.size > 0) {
            for (file in activity.mSelectedFilesList!!) {
                // A null fileName throws here and stops the whole attachment map from being built.
                val fileName = file.fileName!!
                var key = fileName
                var n = 1
                // n restarts at 1 for each file. Three files named a.pdf get keys a.pdf, a.pdf_1
                // and a.pdf_2. Each part still keeps its original file name.
                while (params.containsKey(key)) {
                    key = "${fileName}_${n++}"
                }
                params.put(key, DataPart(fileName, file.bytes ))
            }
        }
        // HashMap keeps no order, so parts may not follow the order of the selected list.
        return params
    }

}
