package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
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
 * Purchase-request creation screen. Each item is a row in ll_main_item_views. A new row is added
 * only after every existing row passes the required-field checks.
 */
class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {
    companion object{
        /**
         * This lives in the companion object, so it is shared by every instance and survives for
         * the life of the process. addMoreItemClick does not read it; it reads
         * PRCreate.documentSelected.
         */
        var documentSelected: String = ""
    }


    /**
     * These lookup lists stay null until assigned, and each new row's handlers receive whatever
     * list is held at that moment.
     */
    private var mListOfMaterials: List<ListOfMaterialModel.Results>? = null
    private var mListOfPlant: List<ListOfPlantModel.Results>? = null
    private var mListOfCostCenter: List<UserCostCenterListModel.Results>? = null
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results>? = null
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results>? = null
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results>? = null
    private var mListOfAssets: List<ListOfAssetsModel.Results>? = null
    private var mListOfServices: List<ListOfServicesModel.Results>? = null
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results>? = null
    private var mListOfUOM: List<ListOfUOMModel.Results>? = null

    /**
     * Chooses which item sections are visible in the material-layout branch. When null, none of
     * the three docType checks match.
     */
    private var docType: String? = null

    /**
     * Checks all existing items first. Only when every required field is filled does it collapse
     * them, append one prefilled row, and wire its handlers. The Service layout nests sub rows
     * under each item; the other layout keeps a single flat row per item.
     */
    private fun addMoreItemClick(){
        // Exact, case-sensitive match on PRCreate.documentSelected, not on this class's companion
        // field. Any other value, including an empty string, takes the material layout branch
        // below.
        if (PRCreate.documentSelected == "Service") {

            // This only ever goes from true to false. Every row is still checked after a failure,
            // so all rows get their error markers, but focus ends on the last field that failed.
            var checkStatus = true
            val mainParent = findViewById<LinearLayout>(R.id.ll_main_item_views)
            for (count in 0 until mainParent.childCount) {
                val view = findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                val etMaterial = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                val tvMaterialId = view.findViewById<TextView>(R.id.tv_pr_material_id)
                val etMaterialGroup =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                val tvMaterialGroupId = view.findViewById<TextView>(R.id.tv_pr_material_group_id)
                val etPlant = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                val etPurchaseOrg =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                val tvPurchaseOrgId = view.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                val etStorageLocation =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)

                val llMainItemViewsSub = view.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)

                // Material is checked through its id view while material group and purchase org
                // are checked on their typed text. Typed material text with no id set still fails.
                val material = tvMaterialId.text.toString()
                val materialGroup = etMaterialGroup.text.toString()
                val plant = findViewById<TextView>(R.id.tv_pr_plant_id).text.toString()
                val purchaseOrg = etPurchaseOrg.text.toString()
                val purchaseOrgId = tvPurchaseOrgId.text.toString()
                val storageLocation = etStorageLocation.text.toString()
                // Only the first empty field of each item header is flagged. A later empty field
                // shows its error only after the earlier one is filled.
                if (material.isEmpty()) {
                    etMaterial.error = resources.getString(R.string.should_not_empty)
                    etMaterial.requestFocus()
                    checkStatus = false
                } else if (materialGroup.isEmpty()) {
                    etMaterialGroup.error = resources.getString(R.string.should_not_empty)
                    etMaterialGroup.requestFocus()
                    checkStatus = false
                } else if (plant.isEmpty()) {
                    etPlant.error = resources.getString(R.string.should_not_empty)
                    etPlant.requestFocus()
                    checkStatus = false
                } else if (purchaseOrg.isEmpty()) {
                    etPurchaseOrg.error = resources.getString(R.string.should_not_empty)
                    etPurchaseOrg.requestFocus()
                    checkStatus = false
                }
                // Sub rows are validated apart from the header chain above, so one item can show
                // one header error plus one error in each sub row.
                for (childCount in 0 until llMainItemViewsSub.childCount) {
                    val subView = llMainItemViewsSub.getChildAt(childCount)
                    val etServiceTab =
                        subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                    val tvServiceTabId = subView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                    val etShortDescription =
                        subView.findViewById<EditText>(R.id.et_pr_short_description)
                    val etUom =
                        subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val tvUomId = subView.findViewById<TextView>(R.id.tv_pr_uom_id)
                    val etCostCenter =
                        subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val tvCostCenterId = subView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                    val ivArrowCcList = subView.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                    val etGLAccount =
                        subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val tvGlAccountId = subView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                    val etValuationPrice =
                        subView.findViewById<EditText>(R.id.et_pr_valuation_price)
                    val rlCurrency = subView.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                    val tvCurrency = subView.findViewById<TextView>(R.id.tv_pr_currency)
                    val llAnnualBudget = subView.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                    val tvAnnualBudget = subView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                    val serviceTab = etServiceTab.text.toString()
                    val serviceTabId = tvServiceTabId.text.toString()
                    val shortDescription = etShortDescription.text.toString()
                    // UOM is checked on its id view, so typed text alone does not pass. Service,
                    // description, cost center, GL account and price are checked on their visible
                    // text.
                    val uom = tvUomId.text.toString()
                    val costCenter = etCostCenter.text.toString()
                    val glAccount = etGLAccount.text.toString()
                    val valuationPrice = etValuationPrice.text.toString()
                    when {
                        serviceTab.isEmpty() -> {
                            etServiceTab.error = resources.getString(R.string.should_not_empty)
                            etServiceTab.requestFocus()
                            checkStatus = false
                        }
                        shortDescription.isEmpty() -> {
                            etShortDescription.error = resources.getString(R.string.should_not_empty)
                            etShortDescription.requestFocus()
                            checkStatus = false
                        }
                        uom.isEmpty() -> {
                            etUom.error = resources.getString(R.string.should_not_empty)
                            etUom.requestFocus()
                            checkStatus = false
                        }
                        costCenter.isEmpty() -> {
                            etCostCenter.error = resources.getString(R.string.should_not_empty)
                            etCostCenter.requestFocus()
                            checkStatus = false
                        }
                        glAccount.isEmpty() -> {
                            etGLAccount.error = resources.getString(R.string.should_not_empty)
                            etGLAccount.requestFocus()
                            checkStatus = false
                        }
                        valuationPrice.isEmpty() -> {
                            etValuationPrice.error = resources.getString(R.string.should_not_empty)
                            etValuationPrice.requestFocus()
                            checkStatus = false
                        }
                    }
                }
            }
            // Nothing is inflated or changed unless every row passed.
            if (checkStatus) {
                // Inflating with a null parent means the root's layout_ attributes from XML are
                // not applied. addView then gives the row LinearLayout's default params.
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val rowView: View? =
                    inflater?.inflate(R.layout.custom_layout_create_service_pr, null)
                // The count is taken before the new row is added, so only existing rows are
                // collapsed. The new row keeps the state it had when inflated.
                val viewCount = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                for (count in 0 until viewCount) {
                    val prevView =
                        findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                    val rlItemLayout = prevView.findViewById<RelativeLayout>(R.id.rl_item_layout)
                    val rlMaterialItemHeader =
                        prevView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                    val llMaterialDetail =
                        prevView.findViewById<LinearLayout>(R.id.ll_material_detail)
                    val tvMaterialTitle = prevView.findViewById<TextView>(R.id.tv_material_title)
                    val ivDownArrow = prevView.findViewById<ImageView>(R.id.iv_down_arrow)
                    val ivUpArrow = prevView.findViewById<ImageView>(R.id.iv_up_arrow)
                    val rlRemoveItem = prevView.findViewById<RelativeLayout>(R.id.rl_remove_item)
                    rlItemLayout.visibility = View.VISIBLE
                    llMaterialDetail.visibility = View.GONE
                    ivDownArrow.visibility = View.GONE
                    ivUpArrow.visibility = View.VISIBLE
                    // The number is 1-based and fixed when this loop runs. With two rows, adding a
                    // third titles them "View Material 1" and "View Material 2". They are
                    // renumbered only when the next add runs this loop again.
                    tvMaterialTitle.text = "View Material " + (count + 1)
                    // A visible down arrow marks an expanded row, so a click collapses it;
                    // otherwise the click expands it. The title switches between "View Material n"
                    // and "Material n" with the same n.
                    rlMaterialItemHeader.setOnClickListener {

                        if (ivDownArrow.visibility == View.VISIBLE) {
                            rlItemLayout.visibility = View.VISIBLE
                            llMaterialDetail.visibility = View.GONE
                            ivDownArrow.visibility = View.GONE
                            ivUpArrow.visibility = View.VISIBLE
                            tvMaterialTitle.text = "View Material " + (count + 1)
                        } else {
                            rlItemLayout.visibility = View.VISIBLE
                            llMaterialDetail.visibility = View.VISIBLE
                            ivDownArrow.visibility = View.VISIBLE
                            ivUpArrow.visibility = View.GONE
                            tvMaterialTitle.text = "Material " + (count + 1)
                        }
                    }

                    // Called again for every existing row on each successful add, not only for the
                    // new row.
                    deletingView(prevView, rlRemoveItem)
                }
                // Passing childCount as the index appends the row as the last child.
                findViewById<LinearLayout>(R.id.ll_main_item_views).addView(
                    rowView,
                    findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                )
                // The !! throws if the inflater service or inflation returned null. The row has
                // already been passed to addView by this point.
                val llToInflate = rowView!!.findViewById<View>(R.id.ll_to_inflat) as LinearLayout
                val etMaterial = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                val tvMaterialId = rowView.findViewById<TextView>(R.id.tv_pr_material_id)
                val etMaterialGroup =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                val tvMaterialGroupId = rowView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                val etPlant = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                val etPurchaseOrg =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                val tvPurchaseOrg = rowView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                var etStorageLocation =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                val llAddMaterialSub = rowView.findViewById<LinearLayout>(R.id.ll_add_material_sub)

                

                // These header listeners are registered before the prefill below, so the header
                // text copied from the first item is set while they are already attached. The
                // sub-row listeners further down are registered only after their prefill.
                onMaterialTextChangeListener(tvMaterialId, etMaterial, mListOfMaterials)
                onMaterialGroupTextChangeListener(
                    tvMaterialGroupId,
                    etMaterialGroup,
                    mListOfMaterialGroup
                )
                val tvPlantId = findViewById<TextView>(R.id.tv_pr_plant_id)
                onPlantTextChangeListener(tvPlantId, etPlant, tvPurchaseOrg, etPurchaseOrg, mListOfPlant)
                onPOTextChangeListener(tvPurchaseOrg, etPurchaseOrg, mListOfPurchaseOrganization)
                onStorageLocationTextChangeListener(etStorageLocation, mListOfStoragLocations)

                var llMainItemViewsSub = rowView.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)

                val inflaterSub = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                inflaterSub?.inflate(R.layout.custome_add_more_material_layout, null)

                val rowViewSub: View? =
                    inflaterSub?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)

                // The new item starts with exactly one sub row, whatever children the layout XML
                // holds for this container.
                llMainItemViewsSub.removeAllViews()
                llMainItemViewsSub.addView(
                    rowViewSub,
                    llMainItemViewsSub.childCount
                )
                // The !! throws here if the sub-row inflation returned null.
                val llToInflateSub = rowViewSub!!.findViewById<View>(R.id.ll_to_inflat_sub) as LinearLayout
                val etServiceTab =
                    rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val tvServiceTabId = rowViewSub.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                val etShortDescription =
                    rowViewSub.findViewById<EditText>(R.id.et_pr_short_description)
                val llShortDescription =
                    rowViewSub.findViewById<LinearLayout>(R.id.ll_pr_short_description)
                val etUom = rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val tvUomId = rowViewSub.findViewById<TextView>(R.id.tv_pr_uom_id)
                val etCostCenter =
                    rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val tvCostCenterId = rowViewSub.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                val ivArrowCcList = rowViewSub.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                val etGlAccount =
                    rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val tvGlAccountId = rowViewSub.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                val etValuationPrice =
                    rowViewSub.findViewById<EditText>(R.id.et_pr_valuation_price)
                val rlCurrency = rowViewSub.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                val tvCurrency =  rowViewSub.findViewById<TextView>(R.id.tv_pr_currency)
                val llAnnualBudget = rowViewSub.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                val tvAnnualBudget = rowViewSub.findViewById<TextView>(R.id.tv_pr_annula_budget)
                val tvQty = rowViewSub.findViewById<TextView>(R.id.tv_qty)
                val rlAddQty = rowViewSub.findViewById<RelativeLayout>(R.id.rl_add_qty)
                val rlLessQty = rowViewSub.findViewById<RelativeLayout>(R.id.rl_less_qty)

                
                
          
                // Prefill the new item with the values of the first item
                if (findViewById<LinearLayout>(R.id.ll_main_item_views).childCount >= 2) {
                    // This runs only when the new item is not the only one. Values always come
                    // from child 0, the first item, not from the item just before the new one.
                    val prevRootView =
                        findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(0)
                    val preEtMaterial =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                    val preTvMaterialId = prevRootView.findViewById<TextView>(R.id.tv_pr_material_id)
                    val preEtMaterialGroup =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    val preTvMaterialGroupId =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                    val preEtPlant =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                    val preTvPlantId =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_plant_id)
                    val preEtPurchaseOrg =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                    val preTvPurchaseOrg =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                    val preEtStorageLocation =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)

                    etMaterial.setText(preEtMaterial.text.toString())
                    tvMaterialId.setText(preTvMaterialId.text.toString())
                    etMaterialGroup.setText(preEtMaterialGroup.text.toString())
                    tvMaterialGroupId.setText(preTvMaterialGroupId.text.toString())
                    etPlant.setText(preEtPlant.text.toString())
                    etPurchaseOrg.setText(preEtPurchaseOrg.text.toString())
                    tvPurchaseOrg.setText(preTvPurchaseOrg.text.toString())
                    etStorageLocation.setText(preEtStorageLocation.text.toString())


                    val preLlMainItemViewsSub = prevRootView.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)
                    // Only the first sub row of the first item is copied, into the single sub row
                    // of the new item. This assumes the first item still holds at least one sub
                    // row, because getChildAt returns null otherwise.
                    val preView = preLlMainItemViewsSub.getChildAt(0)

                    val preTevServiceTab = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                    val preTvServiceTabId = preView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                    val preEtShortDescription = preView.findViewById<EditText>(R.id.et_pr_short_description)
                    val preEtUom = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val preTVUom = preView.findViewById<TextView>(R.id.tv_pr_uom_id)
                    val preEtCostCenter = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val preTvCostCenter = preView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                    val preEtGLAccount = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val preTvGLAccount = preView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                    val preEtValuationPrice = preView.findViewById<EditText>(R.id.et_pr_valuation_price)
                    val preTvCurrency = preView.findViewById<TextView>(R.id.tv_pr_currency)
                    val preTvAnnualBudget = preView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                    val preEtAddMore = preView.findViewById<TextView>(R.id.tv_qty)


                    etServiceTab.setText(preTevServiceTab.text.toString())
                    tvServiceTabId.setText(preTvServiceTabId.text)
                    etShortDescription.setText(preEtShortDescription.text.toString())
                    etUom.setText(preEtUom.text.toString())
                    tvUomId.setText(preTVUom.text.toString())
                    etCostCenter.setText(preEtCostCenter.text.toString())
                    tvCostCenterId.setText(preTvCostCenter.text.toString())
                    etGlAccount.setText(preEtGLAccount.text.toString())
                    tvGlAccountId.setText(preTvGLAccount.text.toString())
                    etValuationPrice.setText(preEtValuationPrice.text.toString())
                    tvCurrency.setText(preTvCurrency.text.toString())
                    tvAnnualBudget.setText(preTvAnnualBudget.text.toString())
                    // The quantity is copied as well, so a new item starts with the first item's
                    // quantity, not the layout default.
                    tvQty.setText(preEtAddMore.text.toString())
                }

                // Currency, service, cost center, GL account and UOM handlers are bound to the new
                // item's first sub row only.
                showCurrencyListPopup(rlCurrency, tvCurrency)
                onServiceTextChangeListener(tvServiceTabId, etServiceTab, llShortDescription,etShortDescription, mListOfServices)
                onCostCenterTextChangeListener(
                    tvCostCenterId,
                    etCostCenter,
                    mListOfCostCenter
                )
                showCostCenterDripDown(ivArrowCcList, tvCostCenterId, etCostCenter, mListOfCostCenter)
                onGLAccountTextChangeListener(
                    tvPlantId,
                    etCostCenter,
                    tvGlAccountId,
                    etGlAccount,
                    llAnnualBudget,
                    tvAnnualBudget,
                    mListOfGLAccount
                )
                val tvAssetsPlantId = findViewById<TextView>(R.id.tv_pr_asset_tab_id)
                val etAssetsPlant = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                onAssetTextChangeListener(tvAssetsPlantId, etAssetsPlant, mListOfAssets)
                onUOMTextChangeListener(tvUomId, etUom, mListOfUOM)

                
                // The plus, minus and tap handlers are bound to this row's own quantity view, so
                // each item keeps its own count.
                addQtyClick(rlAddQty, tvQty)
                lessQtyClick(rlLessQty, tvQty)
                addQtyTvClick(tvQty)

                // Each tap appends one more sub row to this item. The sub rows are validated by
                // the loop above on the next add.
                llAddMaterialSub.setOnClickListener {
                    val inflaterNewSub = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val newRowViewSub =
                        inflaterNewSub?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)
                    if (newRowViewSub != null) {
                        llMainItemViewsSub.addView(
                            newRowViewSub,
                            llMainItemViewsSub.childCount
                        )
                    }
                    findViewById<NestedScrollView>(R.id.n_scroll_view).smoothScrollTo(etStorageLocation.scrollX, etStorageLocation.scrollY)
                }
            }
        } else {
            // Material-layout branch: every item is a single flat row with no sub rows.
            var checkStatus = true
            val mainParent = findViewById<LinearLayout>(R.id.ll_main_item_views)
            for (count in 0 until mainParent.childCount) {
                val view = findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                val etMaterial = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                val tvMaterialId = view.findViewById<TextView>(R.id.tv_pr_material_id)
                val etUom = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val tvUomId = view.findViewById<TextView>(R.id.tv_pr_uom_id)
                val etServiceTab =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val tvServiceTabId = view.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                val etAssetTab = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                val tvAssetTabId = view.findViewById<TextView>(R.id.tv_pr_asset_tab_id)
                val etMaterialGroup =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                val tvMaterialGroupId = view.findViewById<TextView>(R.id.tv_pr_material_group_id)
                val etPlant = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                val etCostCenter =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val tvCostCenterId = view.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                val ivArrowCcList = view.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                val etGLAccount = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val tvGLAccountId = view.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                val etPurchaseOrg =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                val tvPurchaseOrgId = view.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                val etStorageLocation =
                    view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                val etValuationPrice =
                    view.findViewById<EditText>(R.id.et_pr_valuation_price)
                val rlCurrency = view.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                val tvCurrency = view.findViewById<TextView>(R.id.tv_pr_currency)
                val etShortDescription =
                    view.findViewById<EditText>(R.id.et_pr_short_description)
                val llAnnualBudget = view.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                val tvAnnualBudget = view.findViewById<TextView>(R.id.tv_pr_annula_budget)
                val material = tvMaterialId.text.toString()
                val uom = tvUomId.text.toString()
                val serviceTab = etServiceTab.text.toString()
                val assetTab = etAssetTab.text.toString()
                val materialGroup = etMaterialGroup.text.toString()
                val plant = findViewById<TextView>(R.id.tv_pr_plant_id).text.toString()
                val costCenterId = tvCostCenterId.text.toString()
                val glAccountId = tvGLAccountId.text.toString()
                val purchaseOrg = etPurchaseOrg.text.toString()
                val purchaseOrgId = tvPurchaseOrgId.text.toString()
                val storageLocation = etStorageLocation.text.toString()
                val valuationPrice = etValuationPrice.text.toString()
                val qty = findViewById<TextView>(R.id.tv_qty).text.toString()
                val shortDescription = etShortDescription.text.toString()
                // Only the first empty field per row is flagged, in this order: UOM, material
                // group, plant, cost center, GL account, purchase org, valuation price, short
                // description.
                when {
                    uom.isEmpty() -> {
                        etUom.error = resources.getString(R.string.should_not_empty)
                        etUom.requestFocus()
                        checkStatus = false
                    }
                    materialGroup.isEmpty() -> {
                        etMaterialGroup.error = resources.getString(R.string.should_not_empty)
                        etMaterialGroup.requestFocus()
                        checkStatus = false
                    }
                    plant.isEmpty() -> {
                        etPlant.error = resources.getString(R.string.should_not_empty)
                        etPlant.requestFocus()
                        checkStatus = false
                    }
                    // Cost center and GL account are checked on their id views, so text typed
                    // without picking an entry from the list still fails.
                    costCenterId.isEmpty() -> {
                        etCostCenter.error = resources.getString(R.string.should_not_empty)
                        etCostCenter.requestFocus()
                        checkStatus = false
                    }
                    glAccountId.isEmpty() -> {
                        etGLAccount.error = resources.getString(R.string.should_not_empty)
                        etGLAccount.requestFocus()
                        checkStatus = false
                    }
                    purchaseOrg.isEmpty() -> {
                        etPurchaseOrg.error = resources.getString(R.string.should_not_empty)
                        etPurchaseOrg.requestFocus()
                        checkStatus = false
                    }
                    valuationPrice.isEmpty() -> {
                        etValuationPrice.error = resources.getString(R.string.should_not_empty)
                        etValuationPrice.requestFocus()
                        checkStatus = false
                    }
                    shortDescription.isEmpty() -> {
                        etShortDescription.error = resources.getString(R.string.should_not_empty)
                        etShortDescription.requestFocus()
                        checkStatus = false
                    }
                }
            }
            // No row is added unless every existing row passed every check above.
            if (checkStatus) {
                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                inflater?.inflate(R.layout.custome_add_more_material_layout, null)
                // The !! throws if the inflater service is unavailable or inflation returns null,
                // before any row is collapsed or added.
                val rowView: View =
                    inflater?.inflate(R.layout.custome_add_more_material_layout, null)!!
                val llToInflate =
                    rowView.findViewById<View>(R.id.ll_to_inflat) as LinearLayout
                val viewCount = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                // viewCount was read before the add, so this collapses only the existing rows,
                // numbering them 1-based by their current position.
                for (count in 0 until viewCount) {
                    val prevView =
                        findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                    val rlItemLayout = prevView.findViewById<RelativeLayout>(R.id.rl_item_layout)
                    val rlMaterialItemHeader =
                        prevView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                    val llMaterialDetail =
                        prevView.findViewById<LinearLayout>(R.id.ll_material_detail)
                    val tvMaterialTitle = prevView.findViewById<TextView>(R.id.tv_material_title)
                    val ivDownArrow = prevView.findViewById<ImageView>(R.id.iv_down_arrow)
                    val ivUpArrow = prevView.findViewById<ImageView>(R.id.iv_up_arrow)
                    val rlRemoveItem = prevView.findViewById<RelativeLayout>(R.id.rl_remove_item)
                    rlItemLayout.visibility = View.VISIBLE
                    llMaterialDetail.visibility = View.GONE
                    ivDownArrow.visibility = View.GONE
                    ivUpArrow.visibility = View.VISIBLE
                    tvMaterialTitle.text = "View Material " + (count + 1)
                    // Same toggle as in the service branch. The number in the title is captured
                    // per row when this loop runs.
                    rlMaterialItemHeader.setOnClickListener {

                        if (ivDownArrow.visibility == View.VISIBLE) {
                            rlItemLayout.visibility = View.VISIBLE
                            llMaterialDetail.visibility = View.GONE
                            ivDownArrow.visibility = View.GONE
                            ivUpArrow.visibility = View.VISIBLE
                            tvMaterialTitle.text = "View Material " + (count + 1)
                        } else {
                            rlItemLayout.visibility = View.VISIBLE
                            llMaterialDetail.visibility = View.VISIBLE
                            ivDownArrow.visibility = View.VISIBLE
                            ivUpArrow.visibility = View.GONE
                            tvMaterialTitle.text = "Material " + (count + 1)
                        }

                    }

                    deletingView(prevView, rlRemoveItem)
                }
                // Appended as the last child, so childCount now includes the new row.
                findViewById<LinearLayout>(R.id.ll_main_item_views).addView(
                    rowView,
                    findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                )

                val etMaterial = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                val tvMaterialId = rowView.findViewById<TextView>(R.id.tv_pr_material_id)
                val etUom = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val tvUomId = rowView.findViewById<TextView>(R.id.tv_pr_uom_id)
                val etServiceTab =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val tvServiceTabId = rowView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                val etAssetTab =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                val tvAssetTabId = rowView.findViewById<TextView>(R.id.tv_pr_asset_tab_id)
                val etMaterialGroup =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                val tvMaterialGroupId = rowView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                val etPlant = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                val etCostCenter = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val tvCostCenterId = rowView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                val ivArrowCcList = rowView.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                val etGLAccount =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val tvGLAccountId = rowView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                val etPurchaseOrg =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                val tvPO = rowView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                val etStorageLocation =
                    rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                val etValuationPrice =
                    rowView.findViewById<EditText>(R.id.et_pr_valuation_price)
                val rlCurrency = rowView.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                val tvCurrency = rowView.findViewById<TextView>(R.id.tv_pr_currency)
                val llAnnualBudget = rowView.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                val tvAnnualBudget = rowView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                val etShortDescription =
                    rowView.findViewById<EditText>(R.id.et_pr_short_description)
                val llShortDescription = rowView.findViewById<LinearLayout>(R.id.ll_pr_short_description)
                val tvPlantId = rowView.findViewById<TextView>(R.id.tv_pr_plant_id)
                val tvStorageLocationId = rowView.findViewById<TextView>(R.id.tv_pr_storage_location_id)
                val tvQty = rowView.findViewById<TextView>(R.id.tv_qty)
                val rlAddQty = rowView.findViewById<RelativeLayout>(R.id.rl_add_qty)
                val rlLessQty = rowView.findViewById<RelativeLayout>(R.id.rl_less_qty)
                val llSection1 = rowView.findViewById<View>(R.id.ll_section_one) as LinearLayout
                val llSection2 = rowView.findViewById<View>(R.id.ll_section_two) as LinearLayout
                val llSection3 = rowView.findViewById<View>(R.id.ll_section_three) as LinearLayout
                val llSection4 = rowView.findViewById<View>(R.id.ll_section_four) as LinearLayout



                val nestedScrollView = findViewById<NestedScrollView>(R.id.n_scroll_view)
                nestedScrollView.smoothScrollTo(etMaterial.scrollX, etMaterial.scrollY)

                val rlMaterialHeader = rowView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                val tvMaterialTitle = rowView.findViewById<TextView>(R.id.tv_material_title)
                val ivDownArrow = rowView.findViewById<ImageView>(R.id.iv_down_arrow)
                val ivUpArrow = rowView.findViewById<ImageView>(R.id.iv_up_arrow)
                val rlRemoveItem = rowView.findViewById<RelativeLayout>(R.id.rl_remove_item)

                // The title number is the total item count after the add. With two existing items
                // the new one reads "View Material 3".
                tvMaterialTitle.text = "View Material " + findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

                // On this row the number is read again at click time from the current child count,
                // not from the row's position. The toggle switches only the arrows and the title.
                rlMaterialHeader.setOnClickListener {
                    if (ivDownArrow.visibility == View.VISIBLE) {
                        ivDownArrow.visibility = View.GONE
                        ivUpArrow.visibility = View.VISIBLE
                        tvMaterialTitle.text = "View Material " + findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                    } else {
                        ivDownArrow.visibility = View.VISIBLE
                        ivUpArrow.visibility = View.GONE
                        tvMaterialTitle.text = "Material " + findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                    }
                }
                // bringToFront moves the remove control to the end of its parent's child list, so
                // it is drawn last and gets touches before its overlapping siblings.
                rlRemoveItem.bringToFront()
                // deletingView is also called on this row when the next item is added, in the loop
                // above.
                deletingView(rowView, rlRemoveItem)

                // Sections keep their layout-XML visibility when docType is null or matches none
                // of the three strings. The comparison is exact and case-sensitive.
                if(docType == "Consumption") {
                    llSection1.visibility = View.GONE
                    llSection2.visibility = View.GONE
                    // This lookup is activity-wide, not on the new row. It is hidden for
                    // Consumption and Asset and is never made visible again here.
                    findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
                    llSection3.visibility = View.VISIBLE
                    llSection4.visibility = View.VISIBLE
                }
               
                
                if(docType == "Service") {
                    llSection1.visibility = View.VISIBLE
                    llSection2.visibility = View.GONE
                    llSection3.visibility = View.VISIBLE
                    llSection4.visibility = View.VISIBLE
                }

                // These three checks are separate ifs, not else-ifs, and this one runs last. It
                // also matches when PRCreate.documentSelected is "Asset", whatever docType is, so
                // it can override the section visibility set by the Consumption or Service block.
                if(docType == "Asset" || PRCreate.documentSelected == "Asset") {
                    llSection1.visibility = View.GONE
                    llSection2.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
                    llSection3.visibility = View.VISIBLE
                    llSection4.visibility = View.VISIBLE
                }

                // Prefill the last (new) item with the values of the first item
                if (findViewById<LinearLayout>(R.id.ll_main_item_views).childCount >= 2) {
                    // The first child is the source and the last child is the row just appended,
                    // so lastRootView is rowView.
                    val prevRootView =
                        findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(0)
                    val lastRootView =
                        findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(findViewById<LinearLayout>(R.id.ll_main_item_views).childCount-1)
                    
                    

                    val preEtMaterial =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                    val preTvMaterialId = prevRootView.findViewById<TextView>(R.id.tv_pr_material_id)
                    val preEtUom =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val preTvUomId =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_uom_id)
                    val preEtMaterialGroup =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    val preTvMaterialGroupId =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                    val preEtPlant =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                    val preEtCostCenter =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val preTvCostCenter =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                    val preEtGLAcoount =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val preTvGLAcoount =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                    val preEtPurchaseOrg =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                    val preTvPurchaseOrg =
                        prevRootView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                    val preEtStorageLocation =
                        prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                    val preEtValuationPrice =
                        prevRootView.findViewById<EditText>(R.id.et_pr_valuation_price)
                    val preEtShortDescriptionPrice =
                        prevRootView.findViewById<EditText>(R.id.et_pr_short_description)
                    val preTVQty= prevRootView.findViewById<TextView>(R.id.tv_qty)
                    val preTvPlant = prevRootView.findViewById<TextView>(R.id.tv_pr_plant_id)
                   val preTvCurrencyService = prevRootView.findViewById<TextView>(R.id.tv_pr_currency)

                  
                    val lastTvMaterialId = lastRootView.findViewById<TextView>(R.id.tv_pr_material_id)
                    val lastEtMaterial = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                    val lastEtUom = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val lastTvUomId = lastRootView.findViewById<TextView>(R.id.tv_pr_uom_id)
                    val lastEtMaterialGroup = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    val lastTvMaterialGroupId = lastRootView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                    val lastEtPlant = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                    val lastEtCostCenter = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val lastTvCostCenter = lastRootView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                    val lastEtGLAcoount = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val lastTvGLAcoount = lastRootView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                    val lastEtPurchaseOrg = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                    val lastTvPurchaseOrg = lastRootView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                    val lastEtStorageLocation = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                    val lastEtValuationPrice = lastRootView.findViewById<EditText>(R.id.et_pr_valuation_price)
                    val lastEtShortDescriptionPrice = lastRootView.findViewById<EditText>(R.id.et_pr_short_description)
                    val lastTVQty = lastRootView.findViewById<TextView>(R.id.tv_qty)
                    val lastTvPlant = lastRootView.findViewById<TextView>(R.id.tv_pr_plant_id)
                    val lastTvCurrencyService = lastRootView.findViewById<TextView>(R.id.tv_pr_currency)


                    lastTvMaterialId.setText(preTvMaterialId.text)
                    lastEtMaterial.setText(preEtMaterial.text.toString())
                    lastEtUom.setText(preEtUom.text.toString())
                    lastTvUomId.setText(preTvUomId.text.toString())
                    lastEtMaterialGroup.setText(preEtMaterialGroup.text.toString())
                    lastTvMaterialGroupId.setText(preTvMaterialGroupId.text.toString())
                    lastEtPlant.setText(preEtPlant.text.toString())
                    lastEtCostCenter.setText(preEtCostCenter.text.toString())
                    lastTvCostCenter.setText(preTvCostCenter.text.toString())
                    lastEtGLAcoount.setText(preEtGLAcoount.text.toString())
                    lastTvGLAcoount.setText(preTvGLAcoount.text)
                    lastEtPurchaseOrg.setText(preEtPurchaseOrg.text.toString())
                    lastTvPurchaseOrg.setText(preTvPurchaseOrg.text.toString())
                    lastEtStorageLocation.setText(preEtStorageLocation.text.toString())
                    lastEtValuationPrice.setText(preEtValuationPrice.text.toString())
                    lastEtShortDescriptionPrice.setText(preEtShortDescriptionPrice.text.toString())
                    // Quantity, plant id and currency are copied too, so the new item begins as a
                    // full copy of the first item's values.
                    lastTVQty.setText(preTVQty.text.toString())
                    lastTvPlant.setText(preTvPlant.text.toString())
                    // The CharSequence is passed as is, so any spans in the source text are kept.
                    // The neighbouring lines pass a plain String.
                    lastTvCurrencyService.setText(preTvCurrencyService.text)
                    
                }

                // Every listener for the new row is registered after the prefill above, so the
                // copied text is already in place before any of them is attached.
                showCurrencyListPopup(rlCurrency, tvCurrency)
                onMaterialTextChangeListener(tvMaterialId, etMaterial, mListOfMaterials)
                onMaterialGroupTextChangeListener(
                    tvMaterialGroupId,
                    etMaterialGroup,
                    mListOfMaterialGroup
                )
                // tvPO and etPurchaseOrg belong to the new row, so plant and purchase org handlers
                // act on this row's own fields.
                onPlantTextChangeListener(tvPlantId, etPlant, tvPO, etPurchaseOrg, mListOfPlant)
                onCostCenterTextChangeListener(
                    tvCostCenterId,
                    etCostCenter,
                    mListOfCostCenter
                )
                showCostCenterDripDown(ivArrowCcList, tvCostCenterId, etCostCenter, mListOfCostCenter)
                onGLAccountTextChangeListener(
                    tvPlantId,
                    etCostCenter,
                    tvGLAccountId,
                    etGLAccount,
                    llAnnualBudget,
                    tvAnnualBudget,
                    mListOfGLAccount
                )
                onPOTextChangeListener(tvPO, etPurchaseOrg, mListOfPurchaseOrganization)
                onAssetTextChangeListener(tvAssetTabId, etAssetTab, mListOfAssets)
                onStorageLocationTextChangeListener(etStorageLocation, mListOfStoragLocations)
                onUOMTextChangeListener(tvUomId, etUom, mListOfUOM)
                onServiceTextChangeListener(tvServiceTabId, etServiceTab, llShortDescription,etShortDescription, mListOfServices)
                // Quantity handlers bind to this row's tvQty, so each item keeps a separate count.
                addQtyClick(rlAddQty, tvQty)
                lessQtyClick(rlLessQty, tvQty)
                addQtyTvClick(tvQty)
                // The animation is loaded on the application context, not the activity.
                val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.right_to_left_for_procuts_item_views)
                // setAnimation only assigns the animation. It plays when the newly added row is
                // first drawn, not at this call.
                rowView.setAnimation(anim)

               
            }
        }
    }
}
