package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.ProcurementSingleScreen
import com.obridex.sam.Adapters.SearchHelpAdapters.ServiceListAutoCompleteAdapter
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

  private fun listOfServiceAdapter(tv: TextView, et : AppCompatAutoCompleteTextView, ll: LinearLayout, et_short: EditText, modelList:List<ListOfServicesModel.Results>) {
    try {
      val adapter = ServiceListAutoCompleteAdapter(this, modelList)
      et.setAdapter(adapter)

      // Selecting a service copies its id into tv, its name into et and its description into
      // et_short, then hides the suggestion container.
      et.onItemClickListener = AdapterView.OnItemClickListener { _, view, _, _ ->
            et.hideKeyboard()
            val tvName = view.findViewById<TextView>(R.id.tv_service_name)
        val tvDESName  =view.findViewById<TextView>(R.id.tv_des_name)
            val prt =tvName.text.toString()
            val prtDES =tvDESName.text.toString()

            val tvId = view.findViewById<TextView>(R.id.tv_id)
        tv.text = tvId.text.toString()
        et.setText(prt)
        et_short.setText(prtDES)
        ll.visibility= View.GONE


      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Flags value 0 hides the keyboard whether it was opened explicitly or implicitly.
   */
  fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
  }

  private var isDialogVisible = false

  private fun createPrAPI(docType: String, serviceNumber: String, sLoc: String, purchaseOrganization: String, date: String, plant: String, prPurchaseGroup: String, materialNo: String) {
    try {
      findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
      findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
      // Defaults to the PR endpoint. Any documentSelected value other than "Service" or "Asset"
      // uses it.
      var url = APIURLS.PR

      if (PRCreate.documentSelected =="Consumption"){
        url = APIURLS.PR

      }else if (PRCreate.documentSelected =="Service"){
        url = APIURLS.CreateService


      }else if (PRCreate.documentSelected =="Asset") {
        url = APIURLS.CreateAsset
      }
      val request = object : PrCreateJsonRequest(url, this@PRCreateSingle ,docType, serviceNumber,
          purchaseOrganization, date, plant, prPurchaseGroup, materialNo,
          Response.Listener { response ->
              findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
              findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
              // Only a body containing "StatusCode" is handled. Any other body just clears the
              // loading overlay.
              if (response != null && response.toString().contains("StatusCode")) {
                val prNumber: String
                val `object` = JSONObject(response.toString())
                val errorMessage = `object`["ErrorMessage"]
                val statusCode = `object`["StatusCode"]
                val result = `object`["Result"]
                if (statusCode != null) {
                  // On 200 or 201 the PR number is read from Result.d.PRNumber.
                  if (statusCode == 200 || statusCode == 201) {
                    prNumber =
                      `object`.getJSONObject("Result").getJSONObject("d")["PRNumber"].toString()
                    // Cleared first, because the success dialog is skipped while the shared flag
                    // is still true.
                    ConstantValues.isDialogVisible= false

                   showLoginErrorDialog(
                      "PR have been Submitted, Your PR Number is " + "\n" + prNumber + " " + "\n" + "Do you want to add Attachments?",
                      prNumber
                    )
                  } else {
                    if (result != null) {
                      // A Result containing "{" is a structured error parsed into ErrorModel.Base.
                      // Anything else falls through to the top-level ErrorMessage.
                      if (result.toString().contains("{")) {
                        val mcItemSubmission = Gson().fromJson(
                          response.toString(),
                          ErrorModel.Base::class.java
                        )
                        // errors are only shown while this screen holds the window focus
                        var isRelativeLayoutVisible = false
                        val layout = findViewById<RelativeLayout>(R.id.rl_main)
                        for (child in layout.children) {
                          if (child.hasWindowFocus()) {
                            isRelativeLayoutVisible = true
                            break
                          }
                        }
                        if (isRelativeLayoutVisible) {

                          // Parsing gave no result object, so the top-level ErrorMessage is shown
                          // instead.
                          if (mcItemSubmission.result == null) {
                            ConstantValues.isDialogVisible = false
                            ConstantFunctions.showLoginErrorDialog(
                              errorMessage.toString(),
                              this@PRCreateSingle
                            )
                            return@Listener
                          }
                          var errorMsg: String? = ""
                          val errorDetails =mcItemSubmission?.result?.error?.innererror?.errordetails
                          var errorBaseMessage = mcItemSubmission?.result?.error?.message?.value
                          // Base messages mentioning "delivery date" or "No instance of object"
                          // are blanked, so the dialog then lists only the detail messages.
                          errorBaseMessage = if (errorBaseMessage!=null && errorBaseMessage.contains("delivery date")) {
                            ""
                          }else if (errorBaseMessage !=null &&errorBaseMessage.contains("No instance of object")){
                            ""
                          }else {
                            errorBaseMessage
                          }
                          errorMsg = errorBaseMessage
                          if (errorDetails != null) {
                            for (errorLoop in errorDetails) {
                              if (errorLoop.severity == "error") {
                                val isTrue:Boolean = errorLoop.message?.contains("Delivery date")!!
                                // Only "error" details are kept. One is dropped only when it
                                // mentions both "Delivery date" and "No instance of object type".
                                // Every other one is appended on its own line.
                                if (isTrue && (errorLoop.message.contains("No instance of object type"))){

                                }else{
                                  errorMsg += "\n" + errorLoop.message
                                }
                              }
                            }
                          }
                          ConstantValues.isDialogVisible = false
                          ConstantFunctions.showLoginErrorDialog(errorMsg, this@PRCreateSingle)

                        }
                      } else {
                        // errors are only shown while this screen holds the window focus
                        var isRelativeLayoutVisible = false
                        val layout = findViewById<RelativeLayout>(R.id.rl_main)
                        for (child in layout.children) {
                          if (child.hasWindowFocus()) {
                            isRelativeLayoutVisible = true
                            break
                          }
                        }
                        if (isRelativeLayoutVisible) {
                          ConstantValues.isDialogVisible = false
                          // This generic server message is replaced with an access-denied text.
                          if (errorMessage.toString().contains("One or more errors occurred")) {
                            ConstantFunctions.showLoginErrorDialog(
                              "You Don’t have access please contact Administrator",
                              this@PRCreateSingle
                            )
                          }else{
                            ConstantFunctions.showLoginErrorDialog(
                              errorMessage.toString(),
                              this@PRCreateSingle
                            )
                          }


                        }
                      }
                    }
                  }
                }


              }
            },
          Response.ErrorListener { error ->
            Log.d("TAG", "the string response is $error")
            // Network errors only hide the loading overlay. No dialog is shown.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
          }) {
      }
      // A 500-second timeout with zero retries, so Volley never re-sends a create request that
      // might already have made a PR on the server.
      request.retryPolicy = DefaultRetryPolicy(
        500000,
        0,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
      )
      // If the singleton is null, the request is silently not queued and the overlay stays
      // visible.
      AppSingleton.getInstance(applicationContext)?.addToRequestQueue(request)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  /**
   * A pull-to-refresh reloads every lookup list the form uses.
   */
  override fun onRefresh() {
 listOfPlant()
 listOfMaterial()
 listOfMaterialGroup()
 listOfUOM()
 listOfGLAccount()
 listOfPurchaseOrganization()
 listOfAssets()
 listOfServices()
 listOfStorageLocations()


  }
  private  fun showLoginErrorDialog(error: String, prNumber: String ) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.layout_dialog_pr_created)
    val text = dialog.findViewById(R.id.tv_error_text) as TextView
    val yes_text = dialog.findViewById(R.id.tv_button_text) as TextView
    val no_text = dialog.findViewById(R.id.tv_button_no) as TextView
    val rl_yes = dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
    val rl_cancel = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
    val rl_no = dialog.findViewById(R.id.rl_no_) as RelativeLayout


    text.text = error
    yes_text.text = "Yes"
    no_text.text ="Not Now"

    rl_yes.setOnClickListener {
      dialog.dismiss()
      ConstantValues.isDialogVisible = false
      val intent =Intent(applicationContext,UploadingPRAttachments::class.java)
      intent.putExtra("prNumber",prNumber)
      intent.putExtra("from","PR")
      // No posting year is passed for a PR; the upload screen receives an empty string.
      intent.putExtra("postingYear", "")
      startActivity(intent)
      finish()
    }

    rl_no.setOnClickListener {
      dialog.dismiss()
      ConstantValues.isDialogVisible = false
      val intent =Intent(applicationContext,ProcurementSingleScreen::class.java)
      // Clears the task so that Back does not return to this form after the PR was submitted.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
      intent.putExtra("fragment","PR")
      startActivity(intent)
      finish()
    }

    rl_cancel.setOnClickListener {
      dialog.dismiss()
      ConstantValues.isDialogVisible = false
    }

    // Not cancelable, so the dialog closes only through its three buttons. Each of them resets the
    // shared flag.
    dialog.setCancelable(false)
    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
    // The dialog flag is shared app-wide. This dialog only appears while no other dialog is marked
    // visible, which is why callers reset the flag before calling here.
    if (!ConstantValues.isDialogVisible) {
      dialog.show()
      ConstantValues.isDialogVisible = true
    }
  }

 fun addMoreItemClick() {
    findViewById<LinearLayout>(R.id.ll_add_material).setOnClickListener {
     }

  }


}
