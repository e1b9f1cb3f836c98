package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerAdapterDT
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.R

/**
 * Every dropdown adapter reports back to this one fragment through onItemSelected, so a single
 * callback serves all three spinners.
 */
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    // DropDown
    private lateinit var sp_doc_type: SpinnerTextView<String>
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>
    private lateinit var sp_item_cat: SpinnerTextView<String>

    /**
     * Decides between the light and the "_dark" row layouts when the Service rows are inflated. It
     * stays false unless set elsewhere.
     */
    private var themDark: Boolean = false

    // varibale
    private var docType: String? = null

    //Sub
    private var mListOfMaterials: MutableList<ListOfMaterialModel.Results> = ArrayList()
    private var mListOfPlant: MutableList<ListOfPlantModel.Results> = ArrayList()
    private var mListOfCostCenter: MutableList<UserCostCenterListModel.Results> = ArrayList()
    private var mListOfGLAccount: MutableList<ListOfGLAccountModel.Results> = ArrayList()
    private var mListOfPurchaseOrganization: MutableList<ListOfPurchaseOrganizationModel.Results> = ArrayList()
    private var mListOfMaterialGroup: MutableList<ListOfMaterialGroupModel.Results> = ArrayList()
    private var mListOfAssets: MutableList<ListOfAssetsModel.Results> = ArrayList()
    private var mListOfServices: MutableList<ListOfServicesModel.Results> = ArrayList()
    private var mListOfStoragLocations: MutableList<ListOfStoragLocations.Results> = ArrayList()
    private var mListOfUOM: MutableList<ListOfUOMModel.Results> = ArrayList()

    /**
     * The three SpinnerTextView fields are lateinit, so they must be assigned before this runs or
     * the first access throws. Each spinner starts with its first entry selected.
     */
    private fun initDropDownAdapter() {

        // Item Adapter
        val doc_t_adapter = SpinnerAdapterDT()
        val acc_a_c_adapter = SpinnerAdapterDT()
        val item_cat_adapter = SpinnerAdapterDT()


        // Listener
        doc_t_adapter.setListener(this)
        acc_a_c_adapter.setListener(this)
        item_cat_adapter.setListener(this)

        // doc_type
        val doc_type: Array<String> =
            requireActivity().resources.getStringArray(R.array.create_pr)
        var doc_t_mList: MutableList<String>
        doc_t_mList = doc_type.toMutableList()
        doc_t_adapter.setItems(doc_t_mList)
        sp_doc_type.setAdapter(doc_t_adapter)
        // Indexing [0] throws if the create_pr array is empty, so that resource must hold at least
        // one entry.
        sp_doc_type.notifySelectedItem(doc_t_mList[0], 0)

        // account_cat
        val acc_assn_cat: Array<String> =
            requireActivity().resources.getStringArray(R.array.create_pr_account_assignment_category)
        var acc_assn_cat_mList: List<String>
        acc_assn_cat_mList = acc_assn_cat.toMutableList()
        acc_assn_cat_mList = listOf("K")

        acc_a_c_adapter.setItems(acc_assn_cat_mList)
        sp_ac_ass_category.setAdapter(acc_a_c_adapter)
        // The account assignment category spinner starts on "K", the same value the Consumption
        // and Service branches set.
        sp_ac_ass_category.notifySelectedItem(acc_assn_cat_mList[0], 0)

        // item_cat
        val item_cat: Array<String> =
            requireActivity().resources.getStringArray(R.array.create_pr_item_category)
        var item_cat_mList: List<String>
        item_cat_mList = item_cat.toMutableList()
        item_cat_mList = listOf("D")

        item_cat_adapter.setItems(item_cat_mList)
        sp_item_cat.setAdapter(item_cat_adapter)
        sp_item_cat.notifySelectedItem(item_cat_mList[0], 0)

    }

    /**
     * One handler serves all three spinners and tells them apart only by the title text. The
     * document types, the category letters and "D" must therefore never overlap, or one pick would
     * move two spinners. The position is the index within whichever adapter fired.
     */
    override fun onItemSelected(any: Any, title: String, position: Int) {
        try {
            // Doc Type
            if (title == "Consumption" || title == "Service" || title == "Asset") {
                // The document type spinner is updated first, so it shows the choice even if a
                // later step throws.
                sp_doc_type.notifySelectedItem(title, position)
                docType = title
                if (title == "Consumption") {
                    documentSelected = "Consumption"
                    // Recreating the activity rebuilds its views. The choice survives only because
                    // documentSelected lives in the companion object.
                    requireActivity().recreate()
                    ll_pr_service_tab.visibility = View.GONE
                    ll_pr_asset_tab.visibility = View.GONE
                    ll_item_cat.visibility = View.GONE
                    val acc_a_c_adapter = SpinnerAdapterDT()
                    acc_a_c_adapter.setItems(listOf("K"))
                    sp_ac_ass_category.setAdapter(acc_a_c_adapter)
                    sp_ac_ass_category.notifySelectedItem(listOf("K")[0], 0)

                    ll_pr_cost_centr.visibility = View.VISIBLE
                    ll_pr_gl_ac.visibility = View.VISIBLE
                }
                if (title == "Service") {
                    documentSelected = "Service"
                    ll_pr_service_tab.visibility = View.VISIBLE
                    ll_pr_asset_tab.visibility = View.GONE
                    ll_item_cat.visibility = View.GONE
                    val acc_a_c_adapter = SpinnerAdapterDT()
                    acc_a_c_adapter.setItems(listOf("K"))
                    sp_ac_ass_category.setAdapter(acc_a_c_adapter)
                    sp_ac_ass_category.notifySelectedItem(listOf("K")[0], 0)

                    ll_pr_cost_centr.visibility = View.VISIBLE
                    ll_pr_gl_ac.visibility = View.VISIBLE

                    // The container is cleared before the row is added, so only one service row
                    // exists after each selection. Because of that, childCount is 0 at the addView
                    // call.
                    ll_main_item_views.removeAllViews()
                    val inflater =
                        requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val dialogView =
                        inflater?.inflate(R.layout.custom_layout_create_service_pr, null)
                    // The same layout is inflated in a dark or a light variant, depending on
                    // themDark.
                    val rowView = if (themDark) {
                        // If the inflater service comes back null, this `!!` throws. The catch
                        // below then swallows the error, and none of the row setup that follows
                        // runs.
                        inflater!!.inflate(
                            R.layout.custom_layout_create_service_pr_dark,
                            null
                        )
                    } else {
                        inflater!!.inflate(
                            R.layout.custom_layout_create_service_pr,
                            null
                        )
                    }

                    ll_main_item_views.addView(rowView, ll_main_item_views.childCount)

                    val ll_to_inflat: LinearLayout = rowView.findViewById(R.id.ll_to_inflat)

                    val et_pr_material: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_material)
                    val et_pr_material_group: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_material_group)
                    val et_pr_plant: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_plant)
                    val et_pr_purchase_org: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_purchase_org)
                    val et_pr_storage_location: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_storage_location)

                    val ll_add_material_sub: LinearLayout = rowView.findViewById(R.id.ll_add_material_sub)
                    // Each autocomplete field is bound to its own suggestion list. The plant field
                    // also receives the purchase organisation field.
                    onMaterialTextChangeListener(et_pr_material, mListOfMaterials)
                    onMaterialGroupTextChangeListener(
                        et_pr_material_group,
                        mListOfMaterialGroup
                    )
                    onPlantTextChangeListener(et_pr_plant, et_pr_purchase_org, mListOfPlant)
                    onPOTextChangeListener(et_pr_purchase_org, mListOfPurchaseOrganization)
                    onStorageLocationTextChangeListener(
                        et_pr_storage_location,
                        mListOfStoragLocations
                    )

                    // Sub Layout
                    var ll_main_item_views_sub: LinearLayout = rowView.findViewById(R.id.ll_main_item_views_sub)

                    val inflater2 =
                        requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val dialogView2 =
                        inflater2?.inflate(R.layout.custome_add_more_material_layout, null)
                    val rowView2 =  if (themDark) {inflater2!!.inflate(
                        R.layout.custom_layout_create_pr_services_sub_item_dark,
                        null)}else{inflater2!!.inflate(
                        R.layout.custom_layout_create_pr_services_sub_item,
                        null
                    )}

                    // The sub container is emptied first, so each new service row starts with
                    // exactly one sub item.
                    ll_main_item_views_sub.removeAllViews()
                    ll_main_item_views_sub.addView(rowView2, ll_main_item_views_sub.childCount)

                    val ll_to_inflat_sub: LinearLayout =
                        rowView2.findViewById(R.id.ll_to_inflat_sub)

                    val et_pr_service_tab: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_service_tab)
                    val et_pr_short_description: EditText =
                        rowView2.findViewById(R.id.et_pr_short_description)
                    val et_pr_uom: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_uom)
                    val et_pr_cost_centr: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_cost_centr)
                    val et_pr_gl_ac: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_gl_ac)
                    val et_pr_valuation_price: EditText = rowView2.findViewById(R.id.et_pr_valuation_price)
                    val tv_qty: TextView = rowView2.findViewById(R.id.tv_qty)
                    val rl_add_qty: RelativeLayout = rowView2.findViewById(R.id.rl_add_qty)
                    val rl_less_qty: RelativeLayout = rowView2.findViewById(R.id.rl_less_qty)

                    onServiceTextChangeListener(
                        et_pr_service_tab,
                        et_pr_short_description,
                        mListOfServices
                    )
                    onCostCenterTextChangeListener(et_pr_cost_centr, mListOfCostCenter)
                    onGLAccountTextChangeListener(et_pr_gl_ac, mListOfGLAccount)
                    onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)
                    onUOMTextChangeListener(et_pr_uom, mListOfUOM)

                    // The plus and minus buttons, and a tap on the text itself, all act on the
                    // same tv_qty counter.
                    addQtyClick(rl_add_qty, tv_qty)
                    lessQtyClick(rl_less_qty, tv_qty)
                    addQtyTvClick(tv_qty)

                    // Tapping "add" passes this row's sub container along, so any extra sub items
                    // land inside the same service row.
                    ll_add_material_sub.setOnClickListener {
                        onItemSelected_lambda_3(
                            ll_main_item_views_sub,
                            this,
                            it
                        )
                    }
                }
                if (title == "Asset") {
                    documentSelected = "Asset"
                    requireActivity().recreate()
                    ll_pr_service_tab.visibility = View.GONE
                    ll_pr_asset_tab.visibility = View.VISIBLE
                    ll_item_cat.visibility = View.GONE
                    val acc_a_c_adapter = SpinnerAdapterDT()
                    // Asset documents get only account category "A", while Consumption and Service
                    // get only "K".
                    acc_a_c_adapter.setItems(listOf("A"))
                    sp_ac_ass_category.setAdapter(acc_a_c_adapter)
                    sp_ac_ass_category.notifySelectedItem(listOf("A")[0], 0)

                    ll_pr_cost_centr.visibility = View.VISIBLE
                    ll_pr_gl_ac.visibility = View.VISIBLE
                }

            }

            // Acc Cat
            if (title == "A" || title == "K" || title == "N" || title == "P" || title == "Q") {
                sp_ac_ass_category.notifySelectedItem(title, position)
            }

            // Item Cat
            if (title == "D") {
                sp_item_cat.notifySelectedItem(title, position)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object {
        /**
         * Being in the companion object, this value outlives recreate() and is shared by every
         * PRCreate instance in the process. It starts as "Consumption".
         */
        private var documentSelected: String? = "Consumption"
    }

}
