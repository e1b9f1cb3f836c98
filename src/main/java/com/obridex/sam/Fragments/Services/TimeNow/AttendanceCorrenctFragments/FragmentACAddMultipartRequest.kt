/*
 * Builds the multipart POST that submits an attendance correction entered in FragmentACAdd. Volley
 * calls getHeaders, getParams and getByteData on this request by itself, and each one reads the
 * fragment's state at the moment it is called rather than when this object is built. Fixed text
 * fields come from the constructor. The token, email and API key come from the first account of
 * type com.obridex.sam. Each attached file becomes one byte part.
 */
package com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments

import android.accounts.AccountManager
import androidx.fragment.app.FragmentActivity
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.SelectedFiles
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest
import com.obridex.sam.VolleyLibraryFiles.VolleyMultipartNetworkRequest.DataPart

/**
 * The fragment is held so its spinner, file list and context can be read when the overrides run.
 * The url, activity and listeners go straight to the base request, which is sent as POST.
 */
class FragmentACAddMultipartRequest(
    private val fragment: FragmentACAdd,
    private val employeeId: String,
    private val punchIn: String,
    private val punchOut: String,
    private val remarks: String,
    private val id: String,
    private val tnaDate: String,
    private val requestId: String,
    private val modifyType: String,
    url: String,
    activity: FragmentActivity,
    listener: Response.Listener<NetworkResponse?>?,
    errorListener: Response.ErrorListener?
) : VolleyMultipartNetworkRequest(
    Method.POST,
    url,
    activity,
    listener,
    errorListener
) {
    override fun getHeaders(): MutableMap<String, String>? {
        val headers: MutableMap<String, String> = HashMap()
        // Without an attached activity no header is added, since requireContext would throw on a
        // detached fragment.
        if (fragment.activity != null) {

            var apiKey = ""
            val mgr = AccountManager.get(fragment.requireContext())
            // Any failure is swallowed, such as no matching account making index 0 out of range.
            // apiKey then keeps its initial value and the header is still sent.
            try {
                apiKey = mgr.getUserData(
                    mgr.getAccountsByType("com.obridex.sam")[0],
                    ConstantValues.xapiKey
                )
            } catch (ignored: java.lang.Exception) {
            }
            headers["X-AppApiKey"] = apiKey.toString()
        }
        return headers
    }

    override fun getParams(): MutableMap<String, String>? {
        var userObject = ""
        var employeeEmail = ""
        val params: MutableMap<String, String> = HashMap()
        // The spinner index picks the DetailsOfCase code: 1 gives "7", 2 gives "15", 3 gives "16",
        // and 0 or any other index keeps "8". For example, picking the third entry (index 2) sends
        // "15".
        val position = fragment.sp_reason.selectedItemPosition
        var detailOfCase = "8"
        if (position == 1) detailOfCase = "7"
        if (position == 2) detailOfCase = "15"
        if (position == 3) detailOfCase = "16"
        // On a detached fragment the map comes back empty, so the request carries no form fields
        // at all.
        if (fragment.activity != null) {
            val manager = AccountManager.get(fragment.requireContext())
            try {
                val accounts1 = manager.getAccountsByType("com.obridex.sam")
                val account = accounts1[0]
                userObject = manager.getUserData(account, ConstantValues.msToken)
                // The email read has its own try, so a failure there keeps the token already read.
                // A failure reading the account or token skips both, and both keep their initial
                // values.
                try {
                    employeeEmail = manager.getUserData(account, ConstantValues.EAMIL)
                } catch (ignored: Exception) {
                }
            } catch (ignored: Exception) {
            }

            params["employee_id"] = employeeId
            params["punch_in"] = punchIn
            params["punch_out"] = punchOut
            params["remarks"] = remarks
            // The submitting employee is recorded as the modifier as well.
            params["modified_by"] = employeeId
            params["id"] = id
            params["tna_date"] = tnaDate
            params["request_id"] = requestId
            params["modify_type"] = modifyType
            params["email"] = employeeEmail
            params["tocken"] = userObject
            params["DetailsOfCase"] = detailOfCase
        }
        return params
    }

    override fun getByteData(): MutableMap<String, DataPart> {
        val params: MutableMap<String, DataPart> = HashMap()
        val selectedFilesList: List<SelectedFiles.selectedFile>? = fragment.mSelectedFilesList
        // A null or empty list yields an empty map, so only the text fields are sent.
        if ((selectedFilesList != null) && (selectedFilesList.size > 0)) {
            for (mFile in selectedFilesList) {
                val file_data: ByteArray? = mFile.getBytes()
                val fileName = mFile.getFileName()!!
                // Parts are keyed by file name, so two files with the same name collapse into one
                // and the later one in the list wins.
                params[fileName] = DataPart(fileName, file_data)
            }
        }
        return params
    }
}
