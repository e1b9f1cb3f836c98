package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SearchHelpAdapters.CostCenterListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.MaterialGroupListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.MaterialListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.PlantListAutoCompleteAdapter
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.R

/**
 * Sets up text watchers and dropdown adapters for material, material group,
 * plant and cost centre inputs, and handles the item selections that fill
 * related fields.
 */
class PRCreateSingle() : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These lists are replaced with plant-filtered copies each time a plant is picked.
     */
    private var mListOfCostCenter: List<UserCostCenterListModel.Results> = ArrayList()
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results> = ArrayList()
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results> = ArrayList()
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results> = ArrayList()

   private fun onMaterialTextChangeListener(tvPrMaterialId : TextView,etPrMaterial: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialModel.Results>) {
        // Android keeps every added TextWatcher, so calling this more than once on the same field
        // stacks watchers.
        etPrMaterial.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.length
                // The adapter and click handler are rebuilt from the same list on every keystroke;
                // narrowing to the typed text is left to the adapter.
                listOfMaterialAdapter(tvPrMaterialId,etPrMaterial,materialsList)
            }
            override fun afterTextChanged(s: Editable) {
                val keyword = s.length
            }
        })
    }

    private fun listOfMaterialAdapter(tvPrMaterialId : TextView,etPrMaterial: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialModel.Results>) {
        // The try covers only attaching the adapter and listener; an exception thrown later inside
        // the click handler is not caught here.
        try {
            etPrMaterial.setAdapter(MaterialListAutoCompleteAdapter(applicationContext,materialsList))
            // Name and id are read from the clicked row's views, so the row layout must contain
            // tv_name and tv_id.
            etPrMaterial.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                etPrMaterial.hideKeyboard()
                val tvName = v.findViewById<TextView>(R.id.tv_name)
                // The material name is trimmed before being shown; the material group, plant and
                // cost centre handlers write the text as read.
                val name = tvName.text.toString().trim()
                val tvId = v.findViewById<TextView>(R.id.tv_id)
                val id = tvId.text.toString()
                etPrMaterial.setText(name)
                tvPrMaterialId.setText(id)
                // Moves focus on to the unit of measure field once a material is chosen.
                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).requestFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun onMaterialGroupTextChangeListener(tvPrMaterialGroupId : TextView,etPrMaterialGroup: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialGroupModel.Results>) {
        etPrMaterialGroup.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.length
                listOfMaterialGroupAdapter(tvPrMaterialGroupId,etPrMaterialGroup,materialsList)
            }
            override fun afterTextChanged(s: Editable) {
                val keyword = s.length
            }
        })
    }

    private fun listOfMaterialGroupAdapter(tvPrMaterialGroupId : TextView,etPrMaterialGroup: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialGroupModel.Results>) {
        try {
            etPrMaterialGroup.setAdapter( MaterialGroupListAutoCompleteAdapter(applicationContext,materialsList))
            etPrMaterialGroup.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                etPrMaterialGroup.hideKeyboard()
                val tvName = v.findViewById<TextView>(R.id.tv_name)
                val name = tvName.text.toString()
                val tvId = v.findViewById<TextView>(R.id.tv_id)
                val id = tvId.text.toString()
                etPrMaterialGroup.setText(name)
                tvPrMaterialGroupId.setText(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPlantTextChangeListener(
        tvPrPlantId : TextView,
        etPrPlant: AppCompatAutoCompleteTextView,
        tvPrPurchaseOrgId : TextView,
        etPrPurchaseOrg : AppCompatAutoCompleteTextView,
        materialsList : List<ListOfPlantModel.Results>) {
        etPrPlant.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.length
                listOfPlantAdapter(tvPrPlantId,etPrPlant,tvPrPurchaseOrgId,etPrPurchaseOrg,materialsList)
            }
            override fun afterTextChanged(s: Editable) {
                val keyword = s.length
            }
        })
    }

    /**
     * Sets the plant dropdown. A pick fills the plant, derives the purchase organisation and
     * narrows the GL account and storage location lists to that plant before wiring their fields.
     */
    private fun listOfPlantAdapter(
        tvPrPlantId : TextView,
        etPrPlant: AppCompatAutoCompleteTextView,
        tvPrPurchaseOrgId : TextView,
        etPrPurchaseOrg : AppCompatAutoCompleteTextView,
        materialsList : List<ListOfPlantModel.Results>) {
        try {
            etPrPlant.setAdapter(PlantListAutoCompleteAdapter(applicationContext,materialsList))
            etPrPlant.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                etPrPlant.hideKeyboard()
                val tvName = v.findViewById<TextView>(R.id.tv_name)
                val tvId = v.findViewById<TextView>(R.id.tv_id)
                val tvTagName = v.findViewById<TextView>(R.id.tv_tag_name)
                val tvCode = v.findViewById<TextView>(R.id.tv_code)
                val id = tvId.text.toString()
                // The plant field shows the row's tag name, while the hidden id view gets the row
                // id.
                etPrPlant.setText("${tvTagName.text}")
                // The plant row's id is the one key compared against GL account company codes,
                // purchase organisation codes and storage location plant codes.
                val bukrs = tvId.text.toString()
                tvPrPlantId.setText(id)
                var costCentrList = ArrayList<UserCostCenterListModel.Results>()
                var glaccountList = ArrayList<ListOfGLAccountModel.Results>()
                var ponList = ArrayList<ListOfPurchaseOrganizationModel.Results>()
                var storgList = ArrayList<ListOfStoragLocations.Results>()
                for (data in mListOfGLAccount){
                    if(data.getBukrs() == bukrs){
                        glaccountList.add(data)
                    }
                }
                // Fill and lock the purchase organisation from the entry matching the plant
                for (data in mListOfPurchaseOrganization){
                    // Each entry whose code differs from the plant id clears and re-enables the
                    // purchase organisation field. A matching entry with text fills it, locks it
                    // and stops the loop. So with no match the field ends empty and editable, and
                    // with an empty list it is left as it was.
                    if(data.getEkorg() == bukrs){
                       if( data.getEkotx()!=null){
                           tvPrPurchaseOrgId.setText(data.getEkorg())
                           etPrPurchaseOrg.setText(data.getEkotx())
                           // Locked so the organisation derived from the plant can't be edited;
                           // the non-matching branches unlock it again.
                           etPrPurchaseOrg.isEnabled = false
                           break
                        }else{
                           tvPrPurchaseOrgId.setText("")
                           etPrPurchaseOrg.setText("")
                           etPrPurchaseOrg.isEnabled = true
                       }
                    }else{
                        tvPrPurchaseOrgId.setText("")
                        etPrPurchaseOrg.setText("")
                        etPrPurchaseOrg.isEnabled = true
                    }
                }
                for (data in mListOfStoragLocations){
                    if(data.getWerks() == bukrs){
                        storgList.add(data)
                    }
                }
                // From here on these fields hold only the subset kept for this plant, so a later
                // plant pick filters the already-narrowed lists rather than the originals.
                mListOfCostCenter = costCentrList
                mListOfGLAccount = glaccountList
                mListOfPurchaseOrganization = ponList
                mListOfStoragLocations = storgList

                // Each plant pick adds another text watcher and replaces the click handler, so
                // watchers from earlier picks stay attached with the lists they captured.
                onCostCenterTextChangeListener(
                    findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                    mListOfCostCenter)
                showCostCenterDripDown(
                    findViewById<ImageView>(R.id.iv_arrow_cc_list),
                    findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                    mListOfCostCenter)
                onGLAccountTextChangeListener(
                    tvPrPlantId,
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                    findViewById<TextView>(R.id.tv_pr_gl_ac_id),
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac),
                    findViewById<LinearLayout>(R.id.ll_pr_annula_budget),
                    findViewById<TextView>(R.id.tv_pr_annula_budget),
                    mListOfGLAccount)
                onPOTextChangeListener(tvPrPurchaseOrgId,etPrPurchaseOrg,mListOfPurchaseOrganization)
                onStorageLocationTextChangeListener(
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location),
                    mListOfStoragLocations)
                costCenterListForPlant(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCostCenterTextChangeListener(tvPrCostCentrId : TextView,etPrCostCentr: AppCompatAutoCompleteTextView,materialsList: List<UserCostCenterListModel.Results>) {
        etPrCostCentr.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.length
                listOfCostCenterAdapter(tvPrCostCentrId,etPrCostCentr,materialsList)
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * The arrow opens the full cost centre list without typing, using the list captured when this
     * was registered.
     */
    private fun showCostCenterDripDown(ivArrowCcList : ImageView,tvPrCostCentrId : TextView,etPrCostCentr: AppCompatAutoCompleteTextView,materialsList: List<UserCostCenterListModel.Results>) {
        ivArrowCcList.setOnClickListener {
            try {
                etPrCostCentr?.setAdapter( CostCenterListAutoCompleteAdapter(this,materialsList))
                etPrCostCentr?.showDropDown()
                etPrCostCentr?.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                    etPrCostCentr.hideKeyboard()
                    val tvName = v.findViewById<TextView>(R.id.tv_name)
                    val name = tvName.text.toString()
                    val tvId = v.findViewById<TextView>(R.id.tv_id)
                    val id = tvId.text.toString()
                    etPrCostCentr.setText(name)
                    tvPrCostCentrId.text = id
                    // Moves focus on to the GL account field after a cost centre is chosen.
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
