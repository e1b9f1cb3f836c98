/*
 * Submits a corrected punch record as a multipart POST through VolleyMultipartNetworkRequest.
 * Volley calls getHeaders, getParams and getByteData while sending, so each one reads the
 * fragment's current state rather than values captured at construction. When the fragment has no
 * activity, the header and field maps come back empty and only the file parts are still built.
 */
package com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments

import android.accounts.AccountManager

import androidx.fragment.app.FragmentActivity

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest

/**
 * Multipart POST that submits the edited punch times, the reason code and the attached files. Its
 * fields come from the first "com.obridex.sam" account and the fragment's reason spinner.
 */
class FragmentPiPoAddMultipartRequest(private val fragment: FragmentPiPoAdd,
                                      private val tnaDate: String,private val empId:String,private val punchIn:String,
                                      private val punchOut:String,private val remarks:String,
                                      private val requestId:String,private val modifyType:String,
                                      url: String?, activity:FragmentActivity,
                                      listener: Response.Listener<NetworkResponse?>?, errorListener: Response.ErrorListener?) : VolleyMultipartNetworkRequest(Method.POST, url,
    activity, listener, errorListener
) {
    override fun getHeaders(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // Without an attached activity requireContext would throw, so the header is left out
        // instead.
        if (fragment.activity != null) {
            val am = AccountManager.get(fragment.requireContext())
            var xapiKey = ""
            try {
                // With no such account ac[0] throws, the catch swallows it, and the header is sent
                // with an empty key.
                val ac = am.getAccountsByType("com.obridex.sam")
                xapiKey = am.getUserData(ac[0], ConstantValues.xapiKey)
            } catch (ignored: Exception) {
            }
            params["X-AppApiKey"] = xapiKey.toString()
        }
        return params
    }
    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        var email=""
        if (fragment.activity != null) {
            val am =
                AccountManager.get(fragment.requireContext())
            var appKey = ""
            try {
                val ac = am.getAccountsByType("com.obridex.sam")
                appKey = am.getUserData(ac[0], ConstantValues.msToken)
                // If the token read succeeds but the email read throws, the token is kept and
                // email stays empty.
                email = am.getUserData(ac[0], ConstantValues.EAMIL)
            } catch (ignored: Exception) {
            }
            val reason = fragment.sp_reason.selectedItemPosition
            // Selected reason position mapped to its case code
            var dOfCase: String
            // Worked example: position 2 sends "13", while position 0 or any position above 3
            // falls through to "11".
            when {
                reason == 3 -> {
                    dOfCase = "14"
                }
                reason == 2 -> {
                    dOfCase = "13"
                }
                reason == 1 -> {
                    dOfCase = "12"
                }
                else -> {
                    dOfCase = "11"
                }
            }
            val tnadate = ConstantFunctions.convertToTnaDateTime(tnaDate)
            // String.replace swaps every ".100" in the converted date for ".000", not just the
            // first occurrence.
            val recheckdate=tnadate.replace(".100",".000")
            // employee_id and modified_by both send empId, and id and request_id both send
            // requestId.
            params["employee_id"] = empId
            params["punch_in"] = punchIn
            params["punch_out"] = punchOut
            params["remarks"] = remarks
            params["modified_by"] = empId
            params["id"] = requestId
            params["tna_date"] = recheckdate
            params["request_id"] = requestId
            params["modify_type"] = modifyType
            params["email"] = email
            params["tocken"] = appKey
            params["DetailsOfCase"] = dOfCase
        }
        return params
    }

    /*
     * Each selected file is sent as a part keyed by its file name
     */
    override fun getByteData(): Map<String, DataPart> {
            val params: MutableMap<String, DataPart> = HashMap()
            val files = fragment.mSelectedFilesList
            // A null or empty list yields no file parts.
            if (files != null) {
                if (files.size > 0) {
                    for (i in files.indices) {
                        val fileData = files[i].bytes
                        val fileName = files[i].fileName
                        // Two files with the same name share a key, so only the later one is sent;
                        // a null file name throws here.
                        params[fileName!!] = DataPart(fileName, fileData)
                    }
                }
            }
            return params
        }
}
