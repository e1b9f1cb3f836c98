package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerAdapterDT
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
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
import kotlin.jvm.internal.Ref

class PRCreateSingle: BaseActivityForDrawer(),
    SwipeRefreshLayout.OnRefreshListener,
    SpinnerTextViewBaseAdapterDT.OnItemSelectedListener {

    /**
     * When false, the light variant of the sub-item layout is used.
     */
    var themDark: Boolean = false

    private lateinit var sp_doc_type: SpinnerTextView<String>
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>
    private lateinit var sp_item_cat: SpinnerTextView<String>

    /**
     * Every list starts empty and is handed by reference to the listeners wired below. Reassigning
     * one of these properties later does not change the list a listener already holds.
     */
    private var mListOfMaterials: List<ListOfMaterialModel.Results> = ArrayList()
    private var mListOfPlant: List<ListOfPlantModel.Results> = ArrayList()
    private var mListOfCostCenter: List<UserCostCenterListModel.Results> = ArrayList()
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results> = ArrayList()
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results> = ArrayList()
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results> = ArrayList()
    private var mListOfAssets: List<ListOfAssetsModel.Results> = ArrayList()
    private var mListOfServices: List<ListOfServicesModel.Results> = ArrayList()
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results> = ArrayList()
    private var mListOfUOM: List<ListOfUOMModel.Results> = ArrayList()

    /**
     * Holds the last document type title; it stays empty until a document type is chosen.
     */
    private var docType: String = ""

    /**
     * One listener serves three spinners. The title is checked by three separate when blocks:
     * document types, account assignment letters, then item category "D". A title matching none of
     * them changes nothing. Any exception is printed and swallowed, so views already changed
     * before the failure stay changed.
     */
    override fun onItemSelected(any: Any, title: String, position: Int) {
        try {
            when (title) {

                "Consumption" -> {
                    sp_doc_type.notifySelectedItem(
                        title,
                        position
                    )
                    docType = title
                    if (docType == "Consumption") {
                        // This is stored on PRCreate, not on this instance, because recreate()
                        // builds a new activity. Instance fields such as docType start over, but
                        // this value outlives the rebuild.
                        PRCreate.documentSelected = "Consumption"
                        recreate()
                        findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
                            View.GONE

                        // The account assignment spinner gets a one-entry list and selects index
                        // 0. This fixes the category for this document type, and index 0 always
                        // exists.
                        var adapterOfAssetCat =
                            SpinnerAdapterDT()
                        var listOfAssetCat = listOf(
                            "K"
                        )
                        adapterOfAssetCat.setItems(listOfAssetCat)
                        sp_ac_ass_category.setAdapter(adapterOfAssetCat)
                        sp_ac_ass_category.notifySelectedItem(listOfAssetCat[0], 0)

                        findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                        findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)

                    }
                }
                "Service" -> {
                    sp_doc_type.notifySelectedItem(
                        title,
                        position
                    )
                    docType = title
                    PRCreate.documentSelected = "Service"
                    findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility =
                        View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
                        View.GONE

                    var adapterOfAssetCat =
                        SpinnerAdapterDT()
                    var listOfAssetCat = listOf(
                        "K"
                    )
                    adapterOfAssetCat.setItems(listOfAssetCat)
                    sp_ac_ass_category.setAdapter(adapterOfAssetCat)
                    sp_ac_ass_category.notifySelectedItem(listOfAssetCat[0], 0)

                    findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)

                    /******** Create 1st item */
                    findViewById<LinearLayout>(R.id.ll_main_item_views).removeAllViews()
                    val rowViewSub: View?
                    var inflaterSub =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

                    rowViewSub = inflaterSub?.inflate(
                        R.layout.custom_layout_create_service_pr,
                        null
                    )
                    /******** add item */
                    findViewById<LinearLayout>(R.id.ll_main_item_views).addView(
                        rowViewSub,
                        findViewById<LinearLayout>(R.id.ll_main_item_views).getChildCount()
                    )

                    // If the inflater service is null, rowViewSub is null and this throws. The
                    // outer catch then leaves the item container empty.
                    val et_pr_material: AppCompatAutoCompleteTextView =
                        rowViewSub!!.findViewById(R.id.et_pr_material)
                    val tv_pr_material_id: TextView = rowViewSub.findViewById(R.id.tv_pr_material_id)

                    val et_pr_material_group: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_material_group)
                    val tv_pr_material_group_id: TextView =
                        rowViewSub.findViewById(R.id.tv_pr_material_group_id)

                    val et_pr_plant: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_plant)

                    val et_pr_purchase_org: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_purchase_org)
                    val tv_pr_purchase_org_id: TextView =
                        rowViewSub.findViewById(R.id.tv_pr_purchase_org_id)

                    val et_pr_storage_location: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_storage_location)

                    val ll_add_material_sub: LinearLayout = rowViewSub.findViewById(R.id.ll_add_material_sub)


                    onMaterialTextChangeListener(
                        tv_pr_material_id,
                        et_pr_material,
                        mListOfMaterials
                    )

                    onMaterialGroupTextChangeListener(
                        tv_pr_material_group_id,
                        et_pr_material_group,
                        mListOfMaterialGroup
                    )

                    // This passes the activity-level tv_pr_plant_id, not a view inside the row.
                    // The GL account listener below is given the same view, so both work on one
                    // shared plant id field.
                    onPlantTextChangeListener(
                        findViewById(R.id.tv_pr_plant_id),
                        et_pr_plant,
                        tv_pr_purchase_org_id,
                        et_pr_purchase_org,
                        mListOfPlant
                    )

                    onPOTextChangeListener(
                        tv_pr_purchase_org_id,
                        et_pr_purchase_org,
                        mListOfPurchaseOrganization
                    )

                    onStorageLocationTextChangeListener(
                        et_pr_storage_location,
                        mListOfStoragLocations
                    )


//**********************___________service sub item*****************************
                    var ll_main_item_views_sub =
                        rowViewSub.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)

                    /******** Create 1st sub item */

                    var inflaterSubSub =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

                    var rowViewSubSub: View? =
                        inflaterSubSub?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)

                    // themDark picks between two variants of the sub-item layout. Both must define
                    // every id looked up below, since the same lookups run on either one.
                    if (themDark) {
                        rowViewSubSub = inflaterSubSub?.inflate(
                            R.layout.custom_layout_create_pr_services_sub_item_dark,
                            null
                        )
                    } else {
                        rowViewSubSub = inflaterSubSub?.inflate(
                            R.layout.custom_layout_create_pr_services_sub_item,
                            null
                        )
                    }

                    // Clearing first makes this sub-item the only one in the new row.
                    ll_main_item_views_sub.removeAllViews()
                    /******** add sub item */
                    ll_main_item_views_sub.addView(
                        rowViewSubSub,
                        ll_main_item_views_sub.getChildCount()
                    )

                    val et_pr_service_tab: AppCompatAutoCompleteTextView =
                        rowViewSubSub!!.findViewById(R.id.et_pr_service_tab)
                    val tv_pr_service_tab_id: TextView =
                        rowViewSubSub!!.findViewById(R.id.tv_pr_service_tab_id)

                    // This is looked up as a plain View but cast to LinearLayout when passed to
                    // the service listener. Both sub-item layouts must declare it as a
                    // LinearLayout, or the cast throws and the outer catch ends setup halfway.
                    var ll_pr_short_description = rowViewSubSub!!.findViewById<View>(R.id.ll_pr_short_description)
                    val et_pr_short_description: EditText = rowViewSubSub.findViewById(R.id.et_pr_short_description)

                    val et_pr_uom: AppCompatAutoCompleteTextView =
                        rowViewSubSub.findViewById(R.id.et_pr_uom)
                    val tv_pr_uom_id: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_uom_id)

                    val et_pr_cost_centr: AppCompatAutoCompleteTextView =
                        rowViewSubSub.findViewById(R.id.et_pr_cost_centr)

                    val tv_pr_cost_centr_id: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_cost_centr_id)

                    val iv_arrow_cc_list: ImageView =
                        rowViewSubSub.findViewById(R.id.iv_arrow_cc_list)


                    /* adding GlAcct, price, budget etc */
                    val et_pr_gl_ac: AppCompatAutoCompleteTextView =
                        rowViewSubSub.findViewById(R.id.et_pr_gl_ac)
                    val tv_pr_gl_ac_id: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_gl_ac_id)

                    val et_pr_valuation_price: EditText =
                        rowViewSubSub.findViewById(R.id.et_pr_valuation_price)

                    val rl_pr_currency: RelativeLayout =
                        rowViewSubSub.findViewById(R.id.rl_pr_currency)
                    val tv_pr_currency: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_currency)

                    var ll_pr_annula_budget: LinearLayout = rowViewSubSub.findViewById(R.id.ll_pr_annula_budget)
                    val tv_pr_annula_budget: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_annula_budget)

                    val tv_qty: TextView =
                        rowViewSubSub.findViewById(R.id.tv_qty)

                    val rl_add_qty: RelativeLayout =
                        rowViewSubSub.findViewById(R.id.rl_add_qty)

                    val rl_less_qty: RelativeLayout =
                        rowViewSubSub.findViewById(R.id.rl_less_qty)


                    showCurrencyListPopup(rl_pr_currency, tv_pr_currency)

                    onServiceTextChangeListener(
                        tv_pr_service_tab_id,
                        et_pr_service_tab,
                        ll_pr_short_description as LinearLayout,
                        et_pr_short_description,
                        mListOfServices
                    )
                    onCostCenterTextChangeListener(
                        tv_pr_cost_centr_id,
                        et_pr_cost_centr,
                        mListOfCostCenter
                    )
                    showCostCenterDripDown(
                        iv_arrow_cc_list,
                        tv_pr_cost_centr_id,
                        et_pr_cost_centr,
                        mListOfCostCenter
                    )

                    // The GL account listener gets the cost center field and the annual budget
                    // views along with the GL fields.
                    onGLAccountTextChangeListener(
                        findViewById(R.id.tv_pr_plant_id),
                        et_pr_cost_centr,
                        tv_pr_gl_ac_id,
                        et_pr_gl_ac,
                        ll_pr_annula_budget,
                        tv_pr_annula_budget,
                        mListOfGLAccount
                    )


                    // The asset fields are looked up on the activity, not inside the row.
                    onAssetTextChangeListener(
                        findViewById(R.id.tv_pr_asset_tab_id),
                        findViewById(R.id.et_pr_asset_tab),
                        mListOfAssets
                    )

                    onUOMTextChangeListener(
                        tv_pr_uom_id,
                        et_pr_uom,
                        mListOfUOM
                    )

                    // All three quantity handlers act on tv_qty of this sub-item only.
                    addQtyClick(rl_add_qty, tv_qty)
                    lessQtyClick(rl_less_qty, tv_qty)
                    addQtyTvClick(tv_qty)

//*******          +add subitem
                    // Held in refs so the row state is shared between clicks
                    val ll_main_item_views_sub_ref = Ref.ObjectRef<View>()
                    ll_main_item_views_sub_ref.element = ll_main_item_views_sub
                    val rowViewSubSub_ref = Ref.ObjectRef<View?>()
                    rowViewSubSub_ref.element = rowViewSubSub
                    val ll_pr_short_description_ref = Ref.ObjectRef<View>()
                    ll_pr_short_description_ref.element = ll_pr_short_description
                    ll_add_material_sub.setOnClickListener {
                        onItemSelected_lambda_4(ll_main_item_views_sub_ref, rowViewSubSub_ref, this, ll_pr_short_description_ref, it)
                    }

                }
                "Asset" -> {
                    sp_doc_type.notifySelectedItem(
                        title,
                        position
                    )
                    docType = title
                    PRCreate.documentSelected = "Asset"
                    // As with Consumption, the document choice is stored on PRCreate before
                    // recreate().
                    recreate()
                    findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility =
                        View.VISIBLE

                    findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
                        View.GONE

                    var adapterOfAssetCat =
                        SpinnerAdapterDT()
                    var listOfAssetCat = listOf(
                        "A"
                    )
                    adapterOfAssetCat.setItems(listOfAssetCat)
                    sp_ac_ass_category.setAdapter(adapterOfAssetCat)
                    sp_ac_ass_category.notifySelectedItem(listOfAssetCat[0], 0)

                    findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)

                }

            }

            // Account assignment letters only move the spinner's selection; no other field
            // changes.
            when (title) {

                "A" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }
                "K" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )

                }
                "N" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }
                "Q" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }
                "P" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }


            }

            // Item category "D" likewise only updates the selection shown on sp_item_cat.
            when (title) {

                "D" -> {
                    sp_item_cat.notifySelectedItem(
                        title,
                        position
                    )
                }
            }



        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
