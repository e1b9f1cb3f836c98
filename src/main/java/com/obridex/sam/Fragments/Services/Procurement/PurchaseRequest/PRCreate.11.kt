package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Adapters.SearchHelpAdapters.ServiceListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.StorageLocationListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.UOMListAutoCompleteAdapter
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject

class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener ,
    SwipeRefreshLayout.OnRefreshListener{

    companion object {
        /**
         * Held in the companion object, so one value is shared by every PRCreate instance and
         * survives the fragment being recreated. createPrAPI reads it to pick the endpoint.
         */
        private var documentSelected = "Consumption"
    }

    /**
     * Each edit rebuilds the storage location adapter from the full list. Filtering is left to
     * StorageLocationListAutoCompleteAdapter.
     */
    private fun onStorageLocationTextChangeListener(
        et_pr_storage_location: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfStoragLocations.Results>){
        et_pr_storage_location.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {

                s.length

                listOfStorageLocationAdapter(et_pr_storage_location,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                s.length

            }
        })
    }

    private fun listOfStorageLocationAdapter(
        et_pr_storage_location: AppCompatAutoCompleteTextView, materialsList: List<ListOfStoragLocations.Results>
    ) {
        try {
            val adapter = StorageLocationListAutoCompleteAdapter(requireActivity(), materialsList)

            et_pr_storage_location.setAdapter(adapter)
            // Picking a row copies its id into tv_pr_storage_location_id and its name into the
            // field, then moves focus to the valuation price.
            et_pr_storage_location.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    hideKeyboard(et_pr_storage_location)
                    val text = view?.findViewById<View>(2131363785) as TextView
                    val idName = view.findViewById<View>(R.id.tv_id) as TextView

                    val name = text.text.toString()
                    val id = idName.text.toString()

                    tv_pr_storage_location_id.text = id
                    et_pr_storage_location.setText(name)
                    et_pr_valuation_price.requestFocus()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as the storage location field: every edit rebuilds the adapter from the full
     * UOM list.
     */
    private fun onUOMTextChangeListener(
        et_pr_uom: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfUOMModel.Results>
    ){
        et_pr_uom.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {

                s.length

                listOfUOMAdapter(et_pr_uom,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                s.length

            }
        })
    }

    private fun listOfUOMAdapter(
        et_pr_uom: AppCompatAutoCompleteTextView, materialsList: List<ListOfUOMModel.Results>
    ) {
        try {
            val adapter = UOMListAutoCompleteAdapter(requireActivity(), materialsList)

            et_pr_uom.setAdapter(adapter)
            et_pr_uom.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    hideKeyboard(et_pr_uom)

                    try {
                        val text = view?.findViewById<View>(2131363785) as TextView
                        val idName = view.findViewById<View>(R.id.tv_id) as TextView

                        val name = text.text.toString()
                        val id = idName.text.toString()

                        // The hidden id view, not the visible text, holds the UOM value for the
                        // request.
                        tv_pr_uom_id.text = id
                        et_pr_uom.setText(name)
                        et_pr_material_group.requestFocus()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The service adapter is rebuilt on every edit. A pick also fills the short description from
     * the chosen row.
     */
    private fun onServiceTextChangeListener(
        et_pr_service_tab: AppCompatAutoCompleteTextView,
        et_pr_short_description: EditText,
        materialsList: List<ListOfServicesModel.Results>
    ){
        et_pr_service_tab.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {

                s.length

                listOfServiceAdapter(et_pr_service_tab,et_pr_short_description,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                s.length

            }
        })
    }

    private fun listOfServiceAdapter(
        et_pr_service_tab: AppCompatAutoCompleteTextView, et_pr_short_description: EditText, servicesList: List<ListOfServicesModel.Results>
    ) {
        try {
            val adapter = ServiceListAutoCompleteAdapter(requireActivity(), servicesList)

            et_pr_service_tab.setAdapter(adapter)

            et_pr_service_tab.onItemClickListener = object :
                AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    hideKeyboard(et_pr_service_tab)
                    val text = view?.findViewById<View>(2131363785) as TextView
                    val description = view.findViewById<View>(R.id.tv_des_name) as TextView
                    val name = text.text.toString()
                    val descriptionName = description.text.toString()
                    val idName = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = idName.text.toString()

                    // The service id and description come from the picked row's views, not from
                    // the typed text.
                    tv_pr_service_tab_id.text = id
                    et_pr_service_tab.setText(name)
                    et_pr_short_description.setText(descriptionName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the soft keyboard attached to the window that holds the given view.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the spinner and overlay, then posts one create request. Both listeners hide them again
     * on success or failure.
     */
    private fun createPrAPI(
        prType: String, recyclerViewPr: String, selectedItem: String, selectedGroup: String,
        quantity: String, deliveryDate: String, description: String, serialNo: String
    ) {
       try{
           spin_kit.visibility = View.VISIBLE
           rl_bg.visibility = View.VISIBLE
           var createPrApi = ""
           // Any value other than Service or Asset, including an unexpected one, falls back to the
           // PR endpoint.
           createPrApi = when {
               documentSelected == "Consumption" -> {
                   APIURLS.PR
               }
               documentSelected == "Service" -> {
                   APIURLS.CreateService
               }
               documentSelected == "Asset" -> {
                   APIURLS.CreateAsset
               }
               else -> {
                   APIURLS.PR
               }
           }
           val myReqSuccessListener = Response.Listener { response: JSONObject? ->
               spin_kit.visibility = View.GONE
               rl_bg.visibility = View.GONE
               // Only a body whose text contains "StatusCode" is handled. Otherwise the spinner is
               // hidden and nothing else is shown.
               if (response != null && response.toString().contains("StatusCode")) {
                   val responseCode = JSONObject(response.toString())
                   val erroMsg: Any? = responseCode.get("ErrorMessage")
                   val statusCode: Any? = responseCode.get("StatusCode")
                   val prNumber: Any? = responseCode.get("Result")
                   if (statusCode != null) {
                       // Matches only when StatusCode is the number 200 or 201. Every other value
                       // goes to the error branch.
                       when (statusCode) {
                           200, 201 -> {
                               // The new PR number is read from Result.d.PRNumber.
                               val result: Any? = responseCode.getJSONObject("Result").getJSONObject("d")["PRNumber"]

                               // Reset before the call so the gate in showLoginErrorDialog lets
                               // this dialog appear.
                               ConstantValues.isDialogVisible = false
                               showLoginErrorDialog("PR have been Submitted, Your PR Number is \n$result \nDo you want to add Attachments?", result.toString())

                           }

                           else -> {
                               if (prNumber != null) {
                                   // A Result holding "{" is a structured error object and is
                                   // parsed with Gson. Plain text falls through to ErrorMessage.
                                   if (prNumber.toString().contains("{")) {
                                       val g = Gson()
                                       val categoryData: MutableList<ErrorModel.Base> = mutableListOf()
                                       categoryData.add(g.fromJson(response.toString(), ErrorModel.Base::class.java))
                                       if (categoryData[0].result == null) {
                                           ConstantValues.isDialogVisible = false
                                           ConstantFunctions.showLoginErrorDialog("$erroMsg", requireActivity())
                                       } else {
                                           var errorString = ""
                                           val errorDetailsList = categoryData[0].result?.error?.innererror?.errordetails
                                           var errorValue = categoryData[0].result?.error?.message?.value
                                           // contains is case-sensitive, so this blanks only the
                                           // lowercase "delivery date" form of the top message.
                                           if (errorValue != null && errorValue.contains("delivery date")) {
                                               errorValue = ""
                                           }

                                           // Top messages that mention "No instance of object" are
                                           // dropped. errorString stays empty and only detail
                                           // lines are used.
                                           if (errorValue != null && !errorValue.contains("No instance of object")) {
                                               errorString = errorValue
                                           }

                                           if (errorDetailsList != null) {
                                               // Adds each detail of severity "error" on its own
                                               // line. Lines that name both "Delivery date" and "No
                                               // instance of object type" are skipped. Example:
                                               // three error details with one such pair give two
                                               // lines.
                                               for (i in 0 until errorDetailsList.size) {
                                                   if (errorDetailsList[i].severity == "error") {
                                                       if (errorDetailsList[i].message!!.contains("Delivery date") && errorDetailsList[i].message.toString().contains(
                                                               "No instance of object type"
                                                           )
                                                       ) {

                                                       } else {
                                                           errorString += "\n" + errorDetailsList[i].message.toString()
                                                       }

                                                   }
                                               }
                                           }
                                           ConstantValues.isDialogVisible = false
                                           ConstantFunctions.showLoginErrorDialog(errorString, requireActivity())
                                       }
                                   } else {
                                       ConstantValues.isDialogVisible = false
                                       // The generic "One or more errors occurred" text is
                                       // replaced with an access message. Any other ErrorMessage
                                       // is shown as it is.
                                       if (erroMsg.toString().contains("One or more errors occurred")) {
                                           ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())

                                       } else {
                                           ConstantFunctions.showLoginErrorDialog("$erroMsg", requireActivity())
                                       }
                                   }
                               }

                           }
                       }
                   }
               }
           }

           // Create an error listener
           val myReqErrorListener: Response.ErrorListener = Response.ErrorListener { error ->
               Log.d("TAG", "the string response is $error")
               spin_kit.visibility = View.GONE
               rl_bg.visibility = View.GONE
           }

           // APIClient.createPrRequest builds the request body from this fragment and the given
           // fields.
           val jsonObjectRequest: JsonObjectRequest = APIClient.createPrRequest(
               createPrApi, this, recyclerViewPr, deliveryDate, selectedGroup, description,
               quantity, serialNo, prType, myReqSuccessListener, myReqErrorListener
           )

           // 500000 ms is a 500 s timeout. Zero retries mean Volley never resends a create
           // request, so one tap can't make two PRs.
           jsonObjectRequest.retryPolicy = DefaultRetryPolicy(500000,
               0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

           AppSingleton.getInstance(requireContext())?.addToRequestQueue(jsonObjectRequest)
       }catch (e:Exception){
           e.printStackTrace()
       }


    }
    /**
     * A pull to refresh reloads every lookup list the form uses.
     */
    override fun onRefresh() {
        listOfMaterial()
        listOfPlant()
        listOfGLAccount()
        listOfPurchaseOrganization()
        listOfMaterialGroup()
        listOfAssets()
        listOfServices()
        listOfStorageLocations()
        listOfUOM()
    }

    /**
     * Shows the PR-created dialog. "Yes" opens attachment upload for prNumber, "Not Now" returns
     * to the PR screen, and the cancel button only closes the dialog.
     */
    private fun showLoginErrorDialog(message: String, prNumber: String) {
        // The response can arrive after the fragment has left its activity, so nothing is shown
        // then.
        if (activity != null) {
            val callSessionDialog = Dialog(requireActivity())
            callSessionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            callSessionDialog.setContentView(R.layout.layout_dialog_pr_created)

            val tv_error_text: TextView = callSessionDialog.findViewById(R.id.tv_error_text)
            val tv_button_text: TextView = callSessionDialog.findViewById(R.id.tv_button_text)
            val tv_button_no: TextView = callSessionDialog.findViewById(R.id.tv_button_no)
            val rl_mc_create_button_: RelativeLayout = callSessionDialog.findViewById(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog: RelativeLayout = callSessionDialog.findViewById(R.id.rl_cancel_bt_dialog)
            val rl_no_: RelativeLayout = callSessionDialog.findViewById(R.id.rl_no_)
            tv_error_text.text = message
            tv_button_text.text = "Yes"
            tv_button_no.text = "Not Now"


            rl_mc_create_button_.setOnClickListener {
                callSessionDialog.dismiss()
                ConstantValues.isDialogVisible = false
                val intent = Intent(requireActivity(), UploadingPRAttachments::class.java)
                // "from" = "PR" and an empty postingYear tell UploadingPRAttachments what kind of
                // document this is.
                intent.putExtra("prNumber",prNumber)
                intent.putExtra("from", "PR")
                intent.putExtra("postingYear", "")
                startActivity(intent)
                requireActivity().finish()
            }

            rl_no_.setOnClickListener {
                callSessionDialog.dismiss()
                ConstantValues.isDialogVisible = false
                val intent = Intent(requireActivity(), ProcurementActivity::class.java)
                // Restarts ProcurementActivity on the PR fragment and clears the activities above
                // it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("fragment", "PR")
                startActivity(intent)
                requireActivity().finish()

            }

            rl_cancel_bt_dialog.setOnClickListener {
                callSessionDialog.dismiss()
                ConstantValues.isDialogVisible = false
            }

            // Back and outside taps can't close the dialog. Only the three buttons dismiss it, and
            // each one resets the shared flag.
            callSessionDialog.setCancelable(false)
            callSessionDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            callSessionDialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // ConstantValues.isDialogVisible is shared, so a second dialog is never stacked while
            // one is open.
            if (!ConstantValues.isDialogVisible) {
                callSessionDialog.show()
                ConstantValues.isDialogVisible = true
            }
        }

    }

    /**
     * Attaches the add-more handler to ll_add_material. The handler receives this fragment and the
     * clicked view.
     */
    fun addMoreItemClick() {
        ll_add_material.setOnClickListener(View.OnClickListener {
            addMoreItemClickHandler(this, it)

        })
    }
}
