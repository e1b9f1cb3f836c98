package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Adapters.SearchHelpAdapters.AssetsListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.CostCenterListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.GLAccountListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.MaterialGroupListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.MaterialListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.POrgAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.PlantListAutoCompleteAdapter
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.R
import java.util.ArrayList

/**
 * Purchase request form screen. Each search-help field is an AppCompatAutoCompleteTextView.
 * Picking a suggestion writes the row's name into the field and its id into a matching id
 * TextView, then moves focus to the next field in the form.
 */
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {


    /**
     * The four lists below are lateinit. Reading one before it is assigned throws
     * UninitializedPropertyAccessException, so they must be set before the user can pick a plant.
     */
    private lateinit var mListOfCostCenter: List<UserCostCenterListModel.Results>
    private lateinit var mListOfGLAccount: List<ListOfGLAccountModel.Results>
    private lateinit var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results>
    private lateinit var mListOfStoragLocations: List<ListOfStoragLocations.Results>

    //========================================== Material List Search Help ========================================

    private fun onMaterialTextChangeListener(
        et_pr_material: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialModel.Results>
    ) {
        // Each call adds one more watcher to the field. Watchers added earlier stay attached, so
        // calling this again for the same field makes every keystroke run the rebuild once per
        // watcher.
        et_pr_material.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                // Runs on every text change, including the setText in the click handler below.
                // Each run builds a new adapter and a new click listener over the same list.
                listOfMaterialAdapter(et_pr_material, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }


    /**
     * Binds the material list to the field. A picked row fills the field with its name and
     * tv_pr_material_id with its id, then moves focus to the unit of measure field.
     */
    private fun listOfMaterialAdapter(
        et_pr_material: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialModel.Results>
    ) {
        // This try only covers building the adapter, such as requireActivity() throwing when the
        // fragment is detached. The click handler runs later, so exceptions thrown there are not
        // caught here.
        try {

            val adapter = MaterialListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_material.setAdapter(adapter)

            et_pr_material.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_material.hideKeyboard()

                    // The row view from the adapter must contain tv_name and tv_id TextViews. If
                    // either is missing, the cast fails at click time.
                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    // setText fires this field's TextWatcher, which rebuilds the adapter again.
                    et_pr_material.setText(name)
                    tv_pr_material_id.text = id
                    et_pr_uom.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


//=========================================== Material Group =======================================================

    private fun onMaterialGroupTextChangeListener(
        et_pr_material_group: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialGroupModel.Results>
    ) {
        et_pr_material_group.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfMaterialGroupAdapter(et_pr_material_group, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }


    /**
     * Same pattern as the material field. A picked row fills tv_pr_material_group_id and moves
     * focus to the plant field.
     */
    private fun listOfMaterialGroupAdapter(
        et_pr_material_group: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialGroupModel.Results>
    ) {
        try {

            val adapter = MaterialGroupListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_material_group.setAdapter(adapter)

            et_pr_material_group.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_material_group.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    et_pr_material_group.setText(name)
                    tv_pr_material_group_id.text = id
                    et_pr_plant.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


//=====================================================  Plant  =======================================================

    private fun onPlantTextChangeListener(
        et_pr_plant: AppCompatAutoCompleteTextView,
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPlantModel.Results>
    ) {
        et_pr_plant.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfPlantAdapter(et_pr_plant, et_pr_purchase_org, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }


    /**
     * Selecting a plant narrows the dependent search helps. It filters the member lists by the
     * plant id and re-attaches the cost center, GL account, purchase org and storage location
     * fields to the results.
     */
    private fun listOfPlantAdapter(
        et_pr_plant: AppCompatAutoCompleteTextView,
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPlantModel.Results>
    ) {
        try {

            val adapter = PlantListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_plant.setAdapter(adapter)

            et_pr_plant.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_plant.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    et_pr_plant.setText(name)
                    tv_pr_plant_id.text = id
                    et_pr_cost_centr.requestFocus()

                    // The filtered lists start empty. A list whose source has no entry matching
                    // the plant id stays empty, and its field then offers no suggestions.
                    val filteredCostCenter: MutableList<UserCostCenterListModel.Results?> =
                        ArrayList()
                    val filteredGLAccount: MutableList<ListOfGLAccountModel.Results?> =
                        ArrayList()
                    val filteredPurchasersOrg: MutableList<ListOfPurchaseOrganizationModel.Results?> =
                        ArrayList()
                    val filteredStoragLocations: MutableList<ListOfStoragLocations.Results?> =
                        ArrayList()

                    // A GL account is kept when its bukrs equals the selected plant id.
                    for (i in mListOfGLAccount.indices) {
                        if (mListOfGLAccount[i]!!.bukrs == id)
                            filteredGLAccount.add(mListOfGLAccount[i])
                    }

                    // A purchase org is kept when its ekorg equals the selected plant id.
                    for (i in mListOfPurchaseOrganization.indices) {
                        if (mListOfPurchaseOrganization[i]!!.ekorg == id) {
                            filteredPurchasersOrg.add(mListOfPurchaseOrganization[i])
                            // If a kept org's ekorg is "1100", the purchase org field is prefilled
                            // with that text. This setText fires any watcher already on that
                            // field.
                            if (mListOfPurchaseOrganization[i]!!.ekorg == "1100") {
                                et_pr_purchase_org.setText("1100")
                            }

                        }
                    }

                    // A storage location is kept when its werks equals the selected plant id.
                    for (i in mListOfStoragLocations.indices) {
                        if (mListOfStoragLocations[i]!!.werks == id)
                            filteredStoragLocations.add(mListOfStoragLocations[i])
                    }


                    // These are unchecked casts from MutableList<T?> to List<T>. Every element
                    // added above comes from a list of non-null elements, so the results hold no
                    // nulls. The member fields are replaced, and later reads see only the filtered
                    // entries.
                    mListOfCostCenter = filteredCostCenter as List<UserCostCenterListModel.Results>
                    mListOfGLAccount = filteredGLAccount as List<ListOfGLAccountModel.Results>
                    mListOfPurchaseOrganization =
                        filteredPurchasersOrg as List<ListOfPurchaseOrganizationModel.Results>
                    mListOfStoragLocations =
                        filteredStoragLocations as List<ListOfStoragLocations.Results>


                    // Watchers are added only here, after a plant is picked. Until then these four
                    // fields show no suggestions from this class.
                    onCostCenterTextChangeListener(et_pr_cost_centr, mListOfCostCenter)
                    onGLAccountTextChangeListener(et_pr_gl_ac, mListOfGLAccount)
                    onPOTextChangeListener(et_pr_purchase_org, mListOfPurchaseOrganization)
                    onStorageLocationTextChangeListener(
                        et_pr_storage_location,
                        mListOfStoragLocations
                    )

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //=============================================  Cost Center ========================================================

    private fun onCostCenterTextChangeListener(
        et_pr_cost_centr: AppCompatAutoCompleteTextView,
        materialsList: List<UserCostCenterListModel.Results>
    ) {
        et_pr_cost_centr.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfCostCenterAdapter(et_pr_cost_centr, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }


    /**
     * A picked cost center fills tv_pr_cost_centr_id and moves focus to the GL account field.
     */
    private fun listOfCostCenterAdapter(
        et_pr_cost_centr: AppCompatAutoCompleteTextView,
        materialsList: List<UserCostCenterListModel.Results>
    ) {
        try {

            val adapter = CostCenterListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_cost_centr.setAdapter(adapter)

            et_pr_cost_centr.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_cost_centr.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    et_pr_cost_centr.setText(name)
                    tv_pr_cost_centr_id.text = id
                    et_pr_gl_ac.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //================================================== GL Account =======================================================


    private fun onGLAccountTextChangeListener(
        et_pr_gl_ac: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfGLAccountModel.Results>
    ) {
        et_pr_gl_ac.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfGLAccountAdapter(et_pr_gl_ac, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }


    /**
     * A picked GL account fills tv_pr_gl_ac_id and moves focus to the purchase org field.
     */
    private fun listOfGLAccountAdapter(
        et_pr_gl_ac: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfGLAccountModel.Results>
    ) {
        try {

            val adapter = GLAccountListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_gl_ac.setAdapter(adapter)

            et_pr_gl_ac.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_gl_ac.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    // The id is written before setText. The watcher fired by setText only rebuilds
                    // the adapter and does not touch the id view.
                    tv_pr_gl_ac_id.text = id
                    et_pr_gl_ac.setText(name)
                    et_pr_purchase_org.requestFocus()

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //===================================================  Purchase Organization =================================================


    private fun onPOTextChangeListener(
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPurchaseOrganizationModel.Results>
    ) {
        et_pr_purchase_org.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfPOAdapter(et_pr_purchase_org, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }


    /**
     * A picked purchase org fills tv_pr_purchase_org_id and moves focus to the storage location
     * field.
     */
    private fun listOfPOAdapter(
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPurchaseOrganizationModel.Results>
    ) {
        try {

            val adapter = POrgAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_purchase_org.setAdapter(adapter)

            et_pr_purchase_org.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {
                    et_pr_purchase_org.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    tv_pr_purchase_org_id.text = id

                    et_pr_purchase_org.setText(name)
                    et_pr_storage_location.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //================================================== Asset Adapter ===================================================


    private fun onAssetTextChangeListener(
        et_pr_asset_tab: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfAssetsModel.Results>
    ) {
        et_pr_asset_tab.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfAseetsAdapter(et_pr_asset_tab, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    /**
     * A picked asset fills tv_pr_asset_tab_id and the field text. Unlike the other fields, focus
     * does not move afterwards.
     */
    private fun listOfAseetsAdapter(
        et_pr_asset_tab: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfAssetsModel.Results>
    ) {
        try {

            val adapter = AssetsListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_asset_tab.setAdapter(adapter)

            et_pr_asset_tab.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_asset_tab.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    tv_pr_asset_tab_id.text = id

                    et_pr_asset_tab.setText(name)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
