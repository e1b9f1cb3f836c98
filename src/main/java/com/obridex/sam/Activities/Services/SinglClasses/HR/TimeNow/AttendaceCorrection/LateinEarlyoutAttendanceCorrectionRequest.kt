/*
 * Builds the multipart POST that sends a late-in or early-out attendance correction for an
 * employee, carrying the punch times, remarks, date and request ids given to the constructor.
 * Headers and form fields both read the app's first account of type com.obridex.sam through
 * AccountManager for an API key, token and email. The reason case code comes from the sp_reason
 * spinner on the LateinEarlyoutSingle screen at the moment the fields are built. Files the user
 * picked on that screen are attached as data parts keyed by file name.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection

import android.accounts.AccountManager
import android.widget.Spinner

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.R
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest

class LateinEarlyoutAttendanceCorrectionRequest(private val single:LateinEarlyoutSingle,
                                                private val mEmployeeId:String,
                                                private val punchIn:String,
                                                private val punchOut:String,
                                                private val remarks:String,
                                                private val id:String,
                                                private val tnaDate:String,
                                                private val requestId:String,
                                                private val modifyType:String,
                                                url:String?,
                                                listener: Response.Listener<NetworkResponse?>?,
                                                errorListener: Response.ErrorListener?):
    VolleyMultipartNetworkRequest(Method.POST, url, single,
                                  listener, errorListener){
    /**
     * Returns only the X-AppApiKey header, read from the account's user data under
     * ConstantValues.xapiKey.
     */
    override fun getHeaders(): MutableMap<String, String>? {

        val params: MutableMap<String, String> = HashMap()
        if (single!= null){
            val mAccountManager = AccountManager.get(single.applicationContext)
            var mXapiKey = ""
            try {
                // Uses the first account of type com.obridex.sam. With no account the lookup
                // throws, the error is swallowed and the header value stays empty.
                mXapiKey = mAccountManager.getUserData(
                    mAccountManager.getAccountsByType(
                        "com.obridex.sam")[0], ConstantValues.xapiKey)
            }catch (e: Exception){

            }
            params["X-AppApiKey"] = mXapiKey.toString()
        }
        return params
    }

    override fun getParams(): MutableMap<String,String>? {
        var mTocken = ""
        var mEmailta = ""
        val params: MutableMap<String, String> = HashMap()
        // Map the selected reason to the server's case code
        val spi = single.findViewById<Spinner>(R.id.sp_reason).selectedItemPosition
        // Position 1 gives "7", 2 gives "15", 3 gives "16", and any other position, including 0,
        // gives "8".
        var mCase = if (spi == 1) "7" else "8"
        if (spi == 2){
            mCase = "15"
        }
        if (spi == 3){
            mCase = "16"
        }

        if (single!= null){
            val mAccountManager = AccountManager.get(single.applicationContext)
            // If the account lookup or the token read fails, token and email are sent as empty
            // strings. The inner try lets a failed email read keep the token that was already
            // read.
            try {
                val mAccount = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                mEmailta = ""
                mTocken = mAccountManager.getUserData(mAccount, ConstantValues.msToken)
                try {
                    mEmailta = mAccountManager.getUserData(mAccount, ConstantValues.EAMIL)
                }catch (e: Exception){
                }
            }catch (e: Exception){

            }

            params["employee_id"] = mEmployeeId
            params["punch_in"] = punchIn
            params["punch_out"] = punchOut
            // The remark sent is the user's text, one space, then
            // ConstantValues.fromMobileAppAndroid.
            params["remarks"] = remarks + " " + ConstantValues.fromMobileAppAndroid
            // The employee id also fills modified_by.
            params["modified_by"] = mEmployeeId
            params["id"] = id
            params["tna_date"] = tnaDate
            params["request_id"] = requestId
            params["modify_type"] = modifyType
            params["email"] = mEmailta
            params["tocken"] = mTocken
            params["DetailsOfCase"] = mCase
        }
        return params
    }

    override fun getByteData(): MutableMap<String, DataPart>? {
        val params: MutableMap<String, DataPart> = HashMap()
        // With no selected files the returned map is empty.
        if (single.mSelectedFilesList != null){
            if (single.mSelectedFilesList.size > 0){
                for (i in single.mSelectedFilesList){
                    val fileInByte = i.bytes
                    val filename = i.fileName
                    // Parts are keyed by file name, with a suffix added to the key when a name
                    // repeats; a null file name throws.
                    var key = filename!!
                    var n = 1
                    while (params.containsKey(key)) {
                        // For three files all named a.pdf the keys become a.pdf, a.pdf_1 and
                        // a.pdf_2, while each part keeps a.pdf as its file name.
                        key = "${filename}_${n++}"
                    }
                    params[key] = DataPart(filename, fileInByte)
                }
            }
        }
        return params
    }
}
