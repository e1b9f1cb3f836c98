package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Services.VendarRegistration.VRAprroveOrReject
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.Services.VRDataModel.VRCompaniesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.io.File
import java.io.FileOutputStream
import org.json.JSONException
import org.json.JSONObject

// Inbox detail screen. Opens the vendor registration review screen with the data of a company
// and sends the bulk approve or reject request to the server.
class InboxSingleScreen : BaseActivityForDrawer() {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun startVrApproveRejectActivity(result: VRCompaniesModel.Results) {

        val intent = Intent(this, VRAprroveOrReject::class.java)

        // Most keys come from ConstantValues, but "Id", "Currency" and "InternetAddress" are
        // literals. The review screen must read the same keys. A null registration puts null
        // extras.
        intent.putExtra("Id", result.registration?.id)
        intent.putExtra(ConstantValues.Name, result.registration?.name)
        intent.putExtra(ConstantValues.Email, result.registration?.email)
        intent.putExtra(ConstantValues.PassCode, result.registration?.passCode)
        intent.putExtra(ConstantValues.Organization, result.registration?.organization)
        intent.putExtra(ConstantValues.Location, result.registration?.location)
        intent.putExtra(ConstantValues.OrganizationSector, result.registration?.organizationSector)
        intent.putExtra(ConstantValues.CompanyName, result.registration?.companyName)
        intent.putExtra(ConstantValues.LanguagePreference, result.registration?.languageText)
        intent.putExtra(ConstantValues.TradeLicense, result.registration?.tradeLicense)
        intent.putExtra(ConstantValues.IssueDate, result.registration?.issueDate)
        intent.putExtra(ConstantValues.ExpiryDate, result.registration?.expiryDate)
        intent.putExtra(ConstantValues.PrimaryEmail, result.registration?.primaryEmail)
        intent.putExtra(ConstantValues.SecondaryEmail, result.registration?.secondaryEmail)
        intent.putExtra(ConstantValues.Telephone, result.registration?.telephone)
        intent.putExtra("Currency", result.registration?.currency)
        intent.putExtra("InternetAddress", result.registration?.internetAddress)
        intent.putExtra(ConstantValues.StringernetAddress, result.registration?.stringernetAddress)
        intent.putExtra(ConstantValues.YearsOperateInUAE, result.registration?.yearsOperateInUAE)
        intent.putExtra(ConstantValues.CountryRegion, result.registration?.countryRegionText)
        intent.putExtra(ConstantValues.City, result.registration?.cityText)
        intent.putExtra(ConstantValues.ZipCode, result.registration?.zipCode)
        intent.putExtra(ConstantValues.Street, result.registration?.street)
        intent.putExtra(ConstantValues.StreetNo, result.registration?.streetNo)
        intent.putExtra(ConstantValues.Building, result.registration?.building)
        intent.putExtra(ConstantValues.FirstName, result.registration?.firstName)
        intent.putExtra(ConstantValues.LastName, result.registration?.lastName)
        intent.putExtra(ConstantValues.JobTitle, result.registration?.jobTitle)
        intent.putExtra(ConstantValues.OtherJobTitle, result.registration?.otherJobTitle)
        intent.putExtra(ConstantValues.PrimaryContactNumber, result.registration?.primaryContactNumber)
        intent.putExtra(ConstantValues.SecondaryContactNumber, result.registration?.secondaryContactNumber)
        intent.putExtra(ConstantValues.ContactPersonPrimaryEmail, result.registration?.contactPersonPrimaryEmail)
        intent.putExtra(ConstantValues.ContactPersonSecondaryEmail, result.registration?.contactPersonSecondaryEmail)
        intent.putExtra(ConstantValues.BankName, result.registration?.bankName)
        intent.putExtra(ConstantValues.BankCountry, result.registration?.bankCountry)
        intent.putExtra(ConstantValues.BankKey, result.registration?.bankKey)
        intent.putExtra(ConstantValues.BankAccount, result.registration?.bankAccount)
        intent.putExtra(ConstantValues.IBAN, result.registration?.iban)
        intent.putExtra(ConstantValues.VATTRN, result.registration?.vattrn)
        intent.putExtra(ConstantValues.PaymentMethod, result.registration?.paymentMethodText)
        intent.putExtra(ConstantValues.PaymentCurrency, result.registration?.paymentCurrency)
        intent.putExtra(ConstantValues.PaymentTerms, result.registration?.paymentTerms)
        intent.putExtra(ConstantValues.ProcurementCategory, result.registration?.procurementCategory)
        intent.putExtra(ConstantValues.DateTime, result.registration?.dateTime)
        intent.putExtra(ConstantValues.IsApprovedStep1, result.registration?.isApprovedStep1)
        intent.putExtra(ConstantValues.IsApprovedStep1, result.registration?.isApprovedStep1)
        intent.putExtra(ConstantValues.IsApprovedStep2, result.registration?.isApprovedStep2)
        intent.putExtra(ConstantValues.IsApprovedStep3, result.registration?.isApprovedStep3)
        intent.putExtra(ConstantValues.IsApprovedStep4, result.registration?.isApprovedStep4)
        intent.putExtra(ConstantValues.IsApprovedStep5, result.registration?.isApprovedStep5)
        intent.putExtra(ConstantValues.IsApprovedStep6, result.registration?.isApprovedStep6)
        intent.putExtra(ConstantValues.IsApprovedStep7, result.registration?.isApprovedStep7)
        intent.putExtra(ConstantValues.Step1RejectReason, result.registration?.step1RejectReason)
        intent.putExtra(ConstantValues.Step2RejectReason, result.registration?.step2RejectReason)
        intent.putExtra(ConstantValues.Step3RejectReason, result.registration?.step3RejectReason)
        intent.putExtra(ConstantValues.Step4RejectReason, result.registration?.step4RejectReason)
        intent.putExtra(ConstantValues.Step5RejectReason, result.registration?.step5RejectReason)
        intent.putExtra(ConstantValues.Step6RejectReason, result.registration?.step6RejectReason)
        intent.putExtra(ConstantValues.Step7RejectReason, result.registration?.step7RejectReason)

        intent.putExtra(ConstantValues.OwnerName, result.registration?.ownerName)
        intent.putExtra(ConstantValues.OwnerEmail, result.registration?.ownerEmail)
        intent.putExtra(ConstantValues.OwnerMobile, result.registration?.ownerMobile)
        intent.putExtra(ConstantValues.ClientReferenceName, result.registration?.clientReferenceName)
        intent.putExtra(ConstantValues.ClientReferenceEmail, result.registration?.clientReferenceEmail)
        intent.putExtra(ConstantValues.ClientReferenceMobile, result.registration?.clientReferenceMobile)
        intent.putExtra(ConstantValues.ClientReferenceName2, result.registration?.clientReferenceName2)
        intent.putExtra(ConstantValues.ClientReferenceEmail2, result.registration?.clientReferenceEmail2)
        intent.putExtra(ConstantValues.ClientReferenceMobile2, result.registration?.clientReferenceMobile2)
        intent.putExtra(ConstantValues.ClientReferenceName3, result.registration?.clientReferenceName3)
        intent.putExtra(ConstantValues.ClientReferenceEmail3, result.registration?.clientReferenceEmail3)
        intent.putExtra(ConstantValues.ClientReferenceMobile3, result.registration?.clientReferenceMobile3)

        intent.putExtra(ConstantValues.IsAllLevelOneApproved, result.registration?.isAllLevelOneApproved)
        intent.putExtra(ConstantValues.IsAllLevelTwoApproved, result.registration?.isAllLevelTwoApproved)
        // *******************   Document Binary file **********************
        if (result.document != null && result.document?.files != null) {

            val data = result.document?.files
            var fullFileName = result.document?.fileName
            val fileExt = result.document?.fileext
            // The extension is appended as is, with no dot added. For example, fileName "report"
            // and fileext ".pdf" give "report.pdf".
            fullFileName += "$fileExt"

            val cacheDir = externalCacheDir
            // Only the last path segment of the server-supplied name is kept, which drops any
            // directory parts in it.
            val file = File(cacheDir, File(fullFileName).name)

            // When the cache directory exists, the file is written only if its canonical parent is
            // that directory, so the server-supplied name cannot place it anywhere else.
            if (cacheDir == null || file.canonicalFile.parentFile == cacheDir.canonicalFile) {
                // Android's Base64.decode throws IllegalArgumentException on malformed input; that
                // exception leaves this method before the screen is launched.
                FileOutputStream(file).use { fos -> fos.write(Base64.decode(data, Base64.DEFAULT)) }

                val uri = Uri.fromFile(file)
                // The "dataUri" extra is present only when the file was written, so the review
                // screen must handle its absence.
                intent.putExtra("dataUri", uri)
            }
        }
        // resultLauncher is lateinit and must be registered before this runs, or the access throws
        // UninitializedPropertyAccessException.
        resultLauncher.launch(intent)

    }

    /**
     * swipeStep is sent as the "Ids" value and is also the tag of the row that is hidden after a
     * response.
     */
    private fun vendorApproveRejectAll(swipeStep: String, approveRejectType: String, rejectinComments: String) {
        try {
            val progressBar = findViewById<SpinKitView>(R.id.spin_kit)
            progressBar.visibility = View.VISIBLE
            val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
            rl_bg.visibility = View.VISIBLE
            var vendorRegistrationAPIUrl = APIURLS.VendorRegistration + "ApproveRegistrationByProcurementAll"
            if (ConstantValues.vrRoleId == "1") {

                vendorRegistrationAPIUrl = APIURLS.VendorRegistration + "ApproveRegistrationByProcurementAll"

            }

            // The request object is null, so the payload comes only from the getBody override
            // below.
            val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, vendorRegistrationAPIUrl, null,

                    Response.Listener<JSONObject> { response ->

                        progressBar.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        try {
                            // getString throws JSONException when the key is missing; the catch
                            // below then hides the loading views.
                            val msg = response.getString("ErrorMessage")
                            val errorEnum = response.getString("ErrorEnum")
                            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()

                            // Set Data Model for result
                            val layersData = ArrayList<String?>()

                            // The server message and enum are stored on the shared model before
                            // the adapter is rebuilt from it.
                            vrCompanyDataModel!!.ErrorMessage = msg
                            vrCompanyDataModel!!.ErrorEnum = errorEnum

                            // layersData ends up holding one registration id per result, in the
                            // same order as results.
                            for (i in 0 until vrCompanyDataModel!!.results?.size!!) {
                                layersData.add(vrCompanyDataModel!!.results?.get(i)?.registration?.id)
                            }

                            vrDataAdapter = VRDataAdapter(this, vrCompanyDataModel!!, vrCurrentMode, layersData);

                            rv_inboxDataList!!.adapter = vrDataAdapter

                            (rv_inboxDataList!!.adapter as VRDataAdapter).notifyDataSetChanged()

                            rv_inboxDataList!!.invalidate()

                            // A RelativeLayout tagged with swipeStep must exist under ll_content.
                            // Otherwise the cast throws, and that is not a JSONException.
                            var rvByTag = ll_content?.findViewWithTag<View>(swipeStep) as RelativeLayout

                            rvByTag.visibility = View.INVISIBLE

                            llScrollTop!!.visibility = View.GONE
                            llScrollBottom!!.visibility = View.GONE

                        } catch (error: JSONException) {
                            error.printStackTrace()
                            progressBar.visibility = View.GONE
                            rl_bg.visibility = View.GONE
                        }

                    }, Response.ErrorListener { error ->
                progressBar.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }) {
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("Ids", swipeStep)
                    body.put("ApproveRejectType", approveRejectType)
                    body.put("RejectionComments", rejectinComments)
                    // Kotlin's toByteArray encodes as UTF-8 by default.
                    return body.toString().toByteArray()
                }
            }
            // Timeout is 100000 ms (100 s). Zero retries means the approve or reject POST is never
            // sent twice by Volley.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            AppSingleton.getInstance(this)?.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
