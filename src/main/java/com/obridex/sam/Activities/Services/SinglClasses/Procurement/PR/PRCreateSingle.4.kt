package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
import com.obridex.sam.R

/**
 * Screen for creating a single purchase request. Quantity buttons and the submit button are wired
 * by the private helpers below.
 */
class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These spinners must be assigned before submitClick's listener fires, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sp_doc_type: SpinnerTextView<String>
    private lateinit var sp_item_cat: SpinnerTextView<String>
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>
    private fun lessQtyClick(rl_less_qty: RelativeLayout, tv_qty: TextView) {
        rl_less_qty.setOnClickListener { v: View? ->
            try {
                // Empty or non-numeric quantity text throws here. The exception is caught and
                // printed, so the tap leaves the value unchanged.
                val qty: Int = tv_qty.getText().toString().toInt()
                // Quantity never drops below 1 through this button. A value of 1 stays 1.
                if (qty > 1) {
                    tv_qty.setText((qty - 1).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun addQtyClick(rl_add_qty: RelativeLayout, tv_qty: TextView) {
        rl_add_qty.setOnClickListener { v: View? ->
            try {
                // As with the less button, unparsable text makes this tap do nothing.
                val qty: Int = tv_qty.getText().toString().toInt()
                tv_qty.setText((qty + 1).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Validates the fields required by the selected document type, then creates the purchase request
    private fun submitClick() {
        // All fields are read when the button is tapped, not when the listener is set, so each tap
        // checks the current screen state.
        findViewById<RelativeLayout>(R.id.rl_pr_submit_button).setOnClickListener { v: View? ->
            val strDocHeader: String = findViewById<EditText>(R.id.et_doc_header).getText().toString()
            val selectedDocType: String = sp_doc_type.getSelectedItem().toString()
            val printSelectedAcAssCat: String = sp_ac_ass_category.getSelectedItem().toString()
            var itemCategoryPath: String? = sp_item_cat.getSelectedItem().toString()
            val strNoteMaterial: CharSequence = findViewById<TextView>(R.id.tv_pr_material_id).getText()
            val strUOM: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).getText()
            var strServTable: String = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab).getText().toString()
            val strServTableId: String = findViewById<TextView>(R.id.tv_pr_service_tab_id).getText().toString()
            val strAssetTab: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab).getText()
            val strMatriGroup: CharSequence = findViewById<TextView>(R.id.tv_pr_material_group_id).getText()
            val strPlant: CharSequence = findViewById<TextView>(R.id.tv_pr_plant_id).getText()
            val strCostCentr: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).getText()
            val strGlAccount: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).getText()
            val strPurchOrg: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org).getText()
            val strStorage: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location).getText()
            val strAmountPrice: Editable = findViewById<EditText>(R.id.et_pr_valuation_price).getText()
            val strQuantity: CharSequence = findViewById<TextView>(R.id.tv_qty).getText()
            val strShortDesc: Editable = findViewById<EditText>(R.id.et_pr_short_description).getText()
            val strTotalAmount: String
            // The branches use PRCreate.documentSelected, not this class's companion field. For
            // "Service", only the document header is checked before the request is sent.
            if (PRCreate.documentSelected.equals("Service")) {
                if (strDocHeader.length == 0) {
                    findViewById<EditText>(R.id.et_doc_header).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_doc_header).requestFocus()
                } else {
                    var purGrp: String = ""
                    // The purchasing group is "111" only when the plant id text is exactly "1100".
                    // Any other plant, including an empty one, sends an empty group.
                    purGrp = if (strPlant.toString() != "1100") {
                        ""
                    } else {
                        "111"
                    }
                    // Service requests go out with type "ZSER" and the service table text as
                    // entered, which may be empty.
                    createPrAPI(PRCreate.documentSelected, "", "ZSER", purGrp, "0", printSelectedAcAssCat, "129", strServTable)
                }
            } else {
                // Checks run in order. Only the first empty field gets the error and focus, and
                // later fields are not looked at until it is filled.
                if (strDocHeader.length == 0) {
                    findViewById<EditText>(R.id.et_doc_header).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_doc_header).requestFocus()
                } else if (strUOM.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).requestFocus()
                } else if (strMatriGroup.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group).requestFocus()
                } else if (strPlant.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant).requestFocus()
                } else if (strPurchOrg.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org).requestFocus()
                } else if (strAmountPrice.length == 0) {
                    findViewById<EditText>(R.id.et_pr_valuation_price).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_pr_valuation_price).requestFocus()
                } else if (strShortDesc.length == 0) {
                    findViewById<EditText>(R.id.et_pr_short_description).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_pr_short_description).requestFocus()
                } else if (PRCreate.documentSelected == "Consumption") {
                    if (strCostCentr.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).requestFocus()
                    } else if (strGlAccount.length == 0) {
                        // This branch requests focus before setting the error. The other branches
                        // set the error first.
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).setError(resources.getString(R.string.should_not_empty))
                    } else {
                        var storage: CharSequence = findViewById<TextView>(R.id.tv_pr_storage_location_id).getText()
                        // The storage id is used only while the storage input has text. Clearing
                        // the input drops any id left from an earlier pick.
                        if (strStorage.length == 0) storage = ""
                        // The less button keeps the quantity at 1 or more, but text that does not
                        // parse as a number throws here and is not caught.
                        val qty: Int = strQuantity.toString().toInt()
                        val valPrice: Double = strAmountPrice.toString().toDouble()
                        // For example, quantity 3 and price 12.5 give totalAmt 37.5 and
                        // strTotalAmount "37.5".
                        val totalAmt: Double = qty * valPrice
                        strTotalAmount = totalAmt.toString()
                        // Consumption requests send "1" when no service table was entered.
                        if (strServTable.length == 0) strServTable = "1"
                        var purGrp: String = ""
                        purGrp = if (strPlant.toString() != "1100") {
                            ""
                        } else {
                            "111"
                        }
                        // Consumption requests use type "ZSTD".
                        createPrAPI(
                            PRCreate.documentSelected,
                            "",
                            "ZSTD",
                            purGrp,
                            "0",
                            printSelectedAcAssCat,
                            "129",
                            strServTable
                        )
                    }
                } else if (PRCreate.documentSelected == "Service") {
                    if (strServTable.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab).requestFocus()
                    } else if (strCostCentr.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).requestFocus()
                    } else if (strGlAccount.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                    } else {
                        var storage: CharSequence = findViewById<TextView>(R.id.tv_pr_storage_location_id).getText()
                        if (strStorage.length == 0) storage = ""
                        val qty: Int = strQuantity.toString().toInt()
                        val valPrice: Double = strAmountPrice.toString().toDouble()
                        val totalAmt: Double = qty * valPrice
                        strTotalAmount = totalAmt.toString()
                    }
                } else if (PRCreate.documentSelected == "Asset") {
                    if (strAssetTab.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab).requestFocus()
                    } else if (strCostCentr.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).requestFocus()
                    } else if (strGlAccount.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                    } else {
                        var storage: CharSequence = findViewById<TextView>(R.id.tv_pr_storage_location_id).getText()
                        if (strStorage.length == 0) storage = ""
                        val qty: Int = strQuantity.toString().toInt()
                        val valPrice: Double = strAmountPrice.toString().toDouble()
                        val totalAmt: Double = qty * valPrice
                        strTotalAmount = totalAmt.toString()
                        if (strServTable.length == 0) strServTable = "1"
                        var purGrp: String = ""
                        // Asset requests use group "110" for plant "1100", unlike the "111" used
                        // for the Service and Consumption types.
                        purGrp = if (strPlant.toString() != "1100") {
                            ""
                        } else {
                            "110"
                        }
                        // Asset requests use type "ZAST" and the same "1" fallback for an empty
                        // service table.
                        createPrAPI(
                            PRCreate.documentSelected,
                            "",
                            "ZAST",
                            purGrp,
                            "0",
                            printSelectedAcAssCat,
                            "129",
                            strServTable
                        )
                    }
                }
            }
        }
    }


    companion object {
        /**
         * submitClick reads PRCreate.documentSelected, not this field.
         */
        var documentSelected = ""
    }
}
