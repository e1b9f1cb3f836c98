package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SearchHelpAdapters.AssetsListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.CostCenterListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.GLAccountListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.POrgAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.StorageLocationListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.UOMListAutoCompleteAdapter
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.R

/**
 * Wires the purchase-request autocomplete fields to their search-help lists. Every pick follows
 * one rule: the row's tv_id text goes into a separate id view and its tv_name text into the field
 * itself. Both values are read from the clicked row view, not looked up in the list by position.
 */
class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The id view and the visible field are kept apart, so later steps can read either the id or
     * the name. A pick then moves focus to the GL account field.
     */
    private fun listOfCostCenterAdapter(tv_pr_cost_centr_id:TextView,et_pr_cost_centr:AppCompatAutoCompleteTextView,materialsList : List<UserCostCenterListModel.Results>){

        try {
            var  listOfUserCostCenterAdapter =
                CostCenterListAutoCompleteAdapter(this, materialsList)
            et_pr_cost_centr.setAdapter(listOfUserCostCenterAdapter)
            // This lambda runs after the method returns, so the surrounding try does not cover
            // exceptions thrown inside it.
            et_pr_cost_centr.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_cost_centr.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();
                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()
                et_pr_cost_centr.setText(name)
                tv_pr_cost_centr_id.setText(supervalue)
                val et_pr_gl_ac = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                et_pr_gl_ac.requestFocus();

            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The list is captured once, when the watcher is added. Every keystroke after that builds a
     * new adapter over that same list and replaces the item-click listener.
     */
    private fun onGLAccountTextChangeListener(tv_pr_plant_id:TextView,et_pr_cost_centr:AppCompatAutoCompleteTextView,tv_pr_gl_ac_id:TextView,et_pr_gl_ac:AppCompatAutoCompleteTextView,ll_pr_annula_budget:LinearLayout,tv_pr_annula_budget:TextView,materialsList : List<ListOfGLAccountModel.Results>){
        et_pr_gl_ac.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                // Text set from a list pick also reaches this method, so each pick rebuilds the
                // adapter one more time.
                listOfGLAccountAdapter(tv_pr_plant_id,et_pr_cost_centr,tv_pr_gl_ac_id,et_pr_gl_ac,ll_pr_annula_budget,tv_pr_annula_budget,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    internal fun listOfGLAccountAdapter(tv_pr_plant_id:TextView,et_pr_cost_centr:AppCompatAutoCompleteTextView,tv_pr_gl_ac_id:TextView,et_pr_gl_ac:AppCompatAutoCompleteTextView,ll_pr_annula_budget:LinearLayout,tv_pr_annula_budget:TextView,materialsList : List<ListOfGLAccountModel.Results>){

        try {
            var  listOfGLAccountAdapter =
                GLAccountListAutoCompleteAdapter(this, materialsList)
            et_pr_gl_ac.setAdapter(listOfGLAccountAdapter)
            et_pr_gl_ac.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_gl_ac.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                // This holds the GL account id from the row, and it is what gets sent to the
                // budget lookup.
                val superid = supervalue

                // Both values are written before the budget check below, so the id view already
                // shows the new account when the lookup starts.
                tv_pr_gl_ac_id.setText(supervalue)
                et_pr_gl_ac.setText(name)

                // The available budget needs both a cost center and a plant
                val cost_center_text:Editable = et_pr_cost_centr.getText()
                val plant_id_text:CharSequence = tv_pr_plant_id.text
                // If either value is empty, no lookup is made and the budget views stay as they
                // were. The order of the picks matters: choosing a GL account before a cost center
                // and plant does not trigger a lookup, even if those are filled in later.
                if(cost_center_text.length>0){
                    if(plant_id_text.length>0){
                        getAvailableBudget(plant_id_text.toString(),cost_center_text.toString(),superid,ll_pr_annula_budget,tv_pr_annula_budget)
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * This follows the same per-keystroke rebuild as the GL account watcher, using the purchase
     * organization list captured here.
     */
    private fun onPOTextChangeListener(tv_pr_purchase_org_id:TextView,et_pr_purchase_org:AppCompatAutoCompleteTextView,materialsList : List<ListOfPurchaseOrganizationModel.Results>){
        et_pr_purchase_org.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                listOfPOAdapter(tv_pr_purchase_org_id,et_pr_purchase_org,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    private fun listOfPOAdapter(tv_pr_purchase_org_id:TextView,et_pr_purchase_org:AppCompatAutoCompleteTextView,materialsList : List<ListOfPurchaseOrganizationModel.Results>){

        try {
            var  listOfPOAdapter =
                POrgAutoCompleteAdapter(this, materialsList)
            et_pr_purchase_org.setAdapter(listOfPOAdapter)
            // A pick moves focus to the storage location field.
            et_pr_purchase_org.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_purchase_org.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                tv_pr_purchase_org_id.setText(supervalue)
                et_pr_purchase_org.setText(name)
                val et_pr_storage_location = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                et_pr_storage_location.requestFocus();
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The asset watcher rebuilds the adapter on every change, and its afterTextChanged does
     * nothing.
     */
    private fun onAssetTextChangeListener(tv_pr_asset_tab_id:TextView,et_pr_asset_tab:AppCompatAutoCompleteTextView,materialsList : List<ListOfAssetsModel.Results>){
        et_pr_asset_tab.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                listOfAseetsAdapter(tv_pr_asset_tab_id,et_pr_asset_tab,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
            }
        });
    }

    private fun listOfAseetsAdapter(tv_pr_asset_tab_id:TextView,et_pr_asset_tab:AppCompatAutoCompleteTextView,materialsList : List<ListOfAssetsModel.Results>){

        try {
            var  listOfAssetsAdapter =
                AssetsListAutoCompleteAdapter(this, materialsList)
            et_pr_asset_tab.setAdapter(listOfAssetsAdapter)
            et_pr_asset_tab.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_asset_tab.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                tv_pr_asset_tab_id.setText(supervalue)
                et_pr_asset_tab.setText(name)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other watchers, this one takes no id view. The storage location id is written to
     * the activity's tv_pr_storage_location_id view at pick time.
     */
    private fun onStorageLocationTextChangeListener(et_pr_storage_location:AppCompatAutoCompleteTextView,materialsList : List<ListOfStoragLocations.Results>){

        et_pr_storage_location.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length;
                listOfStorageLocationAdapter(et_pr_storage_location,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    private fun listOfStorageLocationAdapter(et_pr_storage_location:AppCompatAutoCompleteTextView,materialsList : List<ListOfStoragLocations.Results>){

        try {
            var  listOfStorageLocationAdapter =
                StorageLocationListAutoCompleteAdapter(this, materialsList)
            et_pr_storage_location.setAdapter(listOfStorageLocationAdapter)
            et_pr_storage_location.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_storage_location.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                // The id view is looked up in the activity layout on every pick. If that layout
                // has no such view, this call throws.
                findViewById<TextView>(R.id.tv_pr_storage_location_id).setText(supervalue)
                et_pr_storage_location.setText(name)
                // A pick moves focus to the valuation price field.
                val et_pr_valuation_price = findViewById<EditText>(R.id.et_pr_valuation_price)
                et_pr_valuation_price.requestFocus();
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun onUOMTextChangeListener(tv_pr_uom_id:TextView,et_pr_uom:AppCompatAutoCompleteTextView,materialsList : List<ListOfUOMModel.Results>){
        et_pr_uom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length;
                listOfUOMAdapter(tv_pr_uom_id,et_pr_uom,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    private fun listOfUOMAdapter(tv_pr_uom_id:TextView,et_pr_uom:AppCompatAutoCompleteTextView,materialsList : List<ListOfUOMModel.Results>){

        try {
            var  listOfUOMAdapter =
                UOMListAutoCompleteAdapter(this, materialsList)
            et_pr_uom.setAdapter(listOfUOMAdapter)
            et_pr_uom.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_uom.hideKeyboard()
                // Only a NullPointerException is caught here, for example when a row or the layout
                // lacks one of these views. Any other exception from the click still propagates.
                try {
                    val tv_name = view.findViewById<TextView>(R.id.tv_name)
                    val name = tv_name.text.toString();

                    val id = view.findViewById<TextView>(R.id.tv_id)
                    val supervalue = id.text.toString()

                    tv_pr_uom_id.setText(supervalue)
                    et_pr_uom.setText(name)
                    val et_pr_material_group = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    // A pick moves focus to the material group field.
                    et_pr_material_group.requestFocus()
                }catch (e:NullPointerException){
                    e.printStackTrace()
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The short-description views are passed along with every keystroke, so the service adapter
     * gets the current views each time it is rebuilt.
     */
    private fun onServiceTextChangeListener(tv_pr_service_tab_id:TextView,et_pr_service_tab:AppCompatAutoCompleteTextView,ll_pr_short_description:LinearLayout,et_pr_short_description:EditText,materialsList : List<ListOfServicesModel.Results>){
        et_pr_service_tab.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                listOfServiceAdapter(tv_pr_service_tab_id,et_pr_service_tab,ll_pr_short_description,et_pr_short_description,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length
            }
        });
    }
}
