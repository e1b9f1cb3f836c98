package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.util.HashMap

class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Shared by every PRCreate instance because it lives in the companion object. It starts as
         * "Consumption", so that branch of onSubmitClick applies until something else assigns it.
         */
        var documentSelected = "Consumption"
    }

    private lateinit var sp_ac_ass_category: SpinnerTextView<String>
    private lateinit var sp_doc_type: SpinnerTextView<String>
    private lateinit var sp_item_cat: SpinnerTextView<String>
    private var mListOfMaterials: List<ListOfMaterialModel.Results>? = null

    /**
     * Fields are checked one at a time in a fixed order. Only the first empty one gets an error
     * and focus, and nothing is sent until all checks pass.
     */
    private fun onSubmitClick(view: View) {
        val docHeader = et_doc_header.text.toString()
        val docType = sp_doc_type.selectedItem.toString()
        val accountAssignment = sp_ac_ass_category.selectedItem.toString()
        val itemCategory = sp_item_cat.selectedItem.toString()
        val material = et_pr_material.text
        val uom = et_pr_uom.text
        val serviceTab = et_pr_service_tab.text.toString()
        val assetTab = et_pr_asset_tab.text
        val materialGroup = et_pr_material_group.text
        val plant = et_pr_plant.text
        val costCenter = et_pr_cost_centr.text
        val glAccount = et_pr_gl_ac.text
        val purchaseOrganization = et_pr_purchase_org.text
        val storageLocation = et_pr_storage_location.text
        val valuationPrice = et_pr_valuation_price.text
        val qty = tv_qty.text
        val shortDecription = et_pr_short_description.text

        // "Service" is tested here before the common checks, so a service request only needs the
        // document header.
        if (documentSelected == "Service") {
            if (docHeader.isEmpty()) {
                et_doc_header.error = resources.getString(R.string.should_not_empty)
                et_doc_header.requestFocus()
            } else {
                // The purchase group is "111" only when the plant text is exactly "1100"; any
                // other plant sends an empty group.
                val purGrp = if (plant.toString() == "1100") "111" else ""
                createPrAPI(documentSelected, "", "ZSER", purGrp, "0", accountAssignment, "129", serviceTab)
            }
        } else if (docHeader.isEmpty()) {
            et_doc_header.error = resources.getString(R.string.should_not_empty)
            et_doc_header.requestFocus()
        } else if (uom.isEmpty()) {
            et_pr_uom.error = resources.getString(R.string.should_not_empty)
            et_pr_uom.requestFocus()
        } else if (materialGroup.isEmpty()) {
            et_pr_material_group.error = resources.getString(R.string.should_not_empty)
            et_pr_material_group.requestFocus()
        } else if (plant.isEmpty()) {
            et_pr_plant.error = resources.getString(R.string.should_not_empty)
            et_pr_plant.requestFocus()
        } else if (purchaseOrganization.isEmpty()) {
            et_pr_purchase_org.error = resources.getString(R.string.should_not_empty)
            et_pr_purchase_org.requestFocus()
        } else if (valuationPrice.isEmpty()) {
            et_pr_valuation_price.error = resources.getString(R.string.should_not_empty)
            et_pr_valuation_price.requestFocus()
        } else if (shortDecription.isEmpty()) {
            et_pr_short_description.error = resources.getString(R.string.should_not_empty)
            et_pr_short_description.requestFocus()
        } else if (documentSelected == "Consumption") {
            if (costCenter.isEmpty()) {
                et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                et_pr_cost_centr.requestFocus()
            } else if (glAccount.isEmpty()) {
                et_pr_gl_ac.requestFocus()
                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
            } else {
                // The storage location id is dropped whenever the storage location text is empty,
                // so a leftover id is never kept without its location.
                var storageLocationId: CharSequence = tv_pr_storage_location_id.text
                if (storageLocation.isEmpty()) {
                    storageLocationId = ""
                }
                // tv_qty is not checked above. Text that is not an integer, such as "" or "2.5",
                // throws NumberFormatException here.
                val quantity = qty.toString().toInt()
                // For example, a valuation price of "12.5" and a quantity of 3 give "37.5".
                val totalPrice = (valuationPrice.toString().toDouble() * quantity).toString()
                // The serial number falls back to "1" when the service tab is empty.
                val serialNo = if (serviceTab.isEmpty()) "1" else serviceTab
                val purGrp = if (plant.toString() == "1100") "111" else ""
                createPrAPI(documentSelected, "", "ZSTD", purGrp, "0", accountAssignment, "129", serialNo)
            }
        } else if (documentSelected == "Service") {
            if (serviceTab.isEmpty()) {
                et_pr_service_tab.error = resources.getString(R.string.should_not_empty)
                et_pr_service_tab.requestFocus()
            } else if (costCenter.isEmpty()) {
                et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                et_pr_cost_centr.requestFocus()
            } else if (glAccount.isEmpty()) {
                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
                et_pr_gl_ac.requestFocus()
            } else {
                var storageLocationId: CharSequence = tv_pr_storage_location_id.text
                if (storageLocation.isEmpty()) {
                    storageLocationId = ""
                }
                val quantity = qty.toString().toInt()
                val totalPrice = (valuationPrice.toString().toDouble() * quantity).toString()
            }
        } else if (documentSelected == "Asset") {
            if (assetTab.isEmpty()) {
                et_pr_asset_tab.error = resources.getString(R.string.should_not_empty)
                et_pr_asset_tab.requestFocus()
            } else if (costCenter.isEmpty()) {
                et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                et_pr_cost_centr.requestFocus()
            } else if (glAccount.isEmpty()) {
                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
                et_pr_gl_ac.requestFocus()
            } else {
                var storageLocationId: CharSequence = tv_pr_storage_location_id.text
                if (storageLocation.isEmpty()) {
                    storageLocationId = ""
                }
                val quantity = qty.toString().toInt()
                val totalPrice = (valuationPrice.toString().toDouble() * quantity).toString()
                val serialNo = if (serviceTab.isEmpty()) "1" else serviceTab
                // Asset requests use group "110" for plant "1100", unlike the "111" used by the
                // other types.
                val purGrp = if (plant.toString() == "1100") "110" else ""
                createPrAPI(documentSelected, "", "ZAST", purGrp, "0", accountAssignment, "129", serialNo)
            }
        }
    }

    private fun listOfMaterial() {
        try {
            // The spinner, background and refresh indicator are shown here and hidden in both the
            // success and error listeners.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val url = APIURLS.ListOfMaterial
            val jsonArrayRequest = object : StringRequest(/* method = */ Method.GET,
                /* url = */ url,
                /* listener = */ { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                    val listOfMaterials = Gson().fromJson(response, ListOfMaterialModel.Base::class.java)

                    // This status code is the one parsed from the response body, not the HTTP
                    // status.
                    if (listOfMaterials.statusCode == 200) {

                        // This throws if result, d or results is missing. The listener runs later
                        // on the request queue, outside the surrounding try.
                        mListOfMaterials = listOfMaterials?.result?.d?.results!!

                        mListOfMaterials?.let { results ->

                            onMaterialTextChangeListener(et_pr_material, results)

                        }
                    }

                    else {
                        if (activity != null) {
                            val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)

                            // Error dialogs are only shown while one of the fragment's views has window focus
                            if (errorModel.result == null) {
                                if (view != null && (view as ViewGroup).children.any { it.hasWindowFocus() }) {
                                    ConstantFunctions.showLoginErrorDialog(listOfMaterials.errorMessage, requireActivity())
                                }
                            } else if (view != null && (view as ViewGroup).children.any { it.hasWindowFocus() }) {
                                // The error text comes from the nested result.error.message.value.
                                // Nothing is shown if any part of that chain is null.
                                errorModel?.result?.error?.message?.value?.let { message ->
                                    ConstantFunctions.showLoginErrorDialog(message, requireActivity())
                                }
                            }
                        }

                    }
                },
                /* errorListener = */ {
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                // Once the fragment is detached, the request goes out with no headers.
                if (activity != null) {
                    val xId = "X-AppApiKey"
                    val am = AccountManager.get(requireContext())
                    val xApiKey: String = try {
                        // The API key comes from the first account of this type. With no such
                        // account, the index throws and an empty key is sent instead.
                        am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
                    } catch (e: Exception) {
                        ""
                    }
                    val SESSIONID = "SessionID"
                    headers[xId] = xApiKey.toString()
                    headers[SESSIONID] = sessionID.toString()
                    headers["x-csrf-token"] = TOKEN.toString()
                }
                return headers
            }
        }
            .apply {
                // A 100000 ms timeout with 0 retries means exactly one attempt, lasting up to 100
                // seconds.
                retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            }
        // This throws NullPointerException when the fragment has no activity. The catch below only
        // prints it, so no request is queued.
        activity?.let { it1 -> AppSingleton.getInstance(it1) }!!.addToRequestQueue(jsonArrayRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun listOfPlant() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val url = APIURLS.ListOfPlant
            val jsonArrayRequest = object : StringRequest(/* method = */ Method.GET,
                /* url = */ url,
                /* listener = */ { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                    val listOfMaterials = Gson().fromJson(response, ListOfPlantModel.Base::class.java)

                    // The success path runs only when the body parses and reports statusCode 200.
                    if (listOfMaterials?.statusCode == 200) {

                        val listOfAssets: MutableList<ListOfPlantModel.Results>? =
                            listOfMaterials?.result?.d?.results
                        listOfAssets?.let { results ->
                            results.forEach { listOfPlantRes ->

                                listOfPlantRes.PlantDesc = listOfPlantRes.PlantDesc.toString().capitalized()

                                // Entries are appended to plantDisplay. Nothing here clears it, so
                                // each load adds the plants again.
                                plantDisplay.add(listOfPlantRes.PlantDesc!!)
                            }
                        }

                        // This throws if the response has no results list, because of the non-null
                        // assertion on the mapped list.
                        et_pr_plant.setAdapter(
                            ArrayAdapter(
                                requireContext(), R.layout.listview_text2, listOfAssets?.map {
                                    it.PlantDesc
                                }!!
                            )
                        )

                    } else {
                        if (activity != null) {
                            val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)

                            // The dialog appears only when the error body has a result and the
                            // fragment's root view has window focus. The message shown comes from
                            // the plant response's errorMessage.
                            if (errorModel.result != null && this.view != null
                                && this.view!!.hasWindowFocus()
                            ) {
                                ConstantFunctions.showLoginErrorDialog(listOfMaterials?.errorMessage, requireActivity())

                            }
                        }

                    }
                },
                /* errorListener = */ {
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                if (activity != null) {
                    val xId = "X-AppApiKey"
                    val am = AccountManager.get(requireContext())
                    val xApiKey: String = try {
                        am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
                    } catch (e: Exception) {
                        ""
                    }
                    val SESSIONID = "SessionID"
                    headers[xId] = xApiKey.toString()
                    headers[SESSIONID] = sessionID.toString()
                    headers["x-csrf-token"] = TOKEN.toString()
                }
                return headers
            }
        }
            .apply {
                retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            }
        activity?.let { it1 -> AppSingleton.getInstance(it1) }!!.addToRequestQueue(jsonArrayRequest)

    } catch (e: Exception) {
        e.printStackTrace()
    }

}

}
