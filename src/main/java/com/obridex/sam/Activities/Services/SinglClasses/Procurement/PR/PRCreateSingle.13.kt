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
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.R
import kotlin.jvm.internal.Ref

/**
 * Activity for creating a PR. Spinner selections and swipe-to-refresh are routed through this
 * class.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * These lateinit lists are read when a row is added. They must be assigned before the add
     * action can run, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var mListOfCostCenter:List<UserCostCenterListModel.Results>
    private lateinit var mListOfGLAccount: List<ListOfGLAccountModel.Results>
    private lateinit var mListOfAssets: List<ListOfAssetsModel.Results>
    private lateinit var mListOfServices: List<ListOfServicesModel.Results>
    private lateinit var mListOfUOM: List<ListOfUOMModel.Results>

/**
 * Only the value "Service" changes behaviour in the sub-row add flow.
 */
private var docType: String? = null

    // Validates every existing sub-service row; only when all are filled a new sub-service row is appended
    private fun addMoreItemClickLambda67(
        llMainItemViewsSub: Ref.ObjectRef<LinearLayout>,
        single: PRCreateSingle,
        scrollRef: Ref.ObjectRef<AppCompatAutoCompleteTextView>,
        view: View
    ) {
        val childCount = llMainItemViewsSub.element!!.childCount
        var flageCanAddSub = true
        // The loop does not stop at the first invalid row. Every incomplete row gets its error,
        // and each requestFocus moves focus, so the last incomplete row ends up focused.
        for (i in 0 until childCount) {
            val viewSub = llMainItemViewsSub.element!!.getChildAt(i)
            val etServiceTab = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
            val tvServiceTabId = viewSub.findViewById<TextView>(R.id.tv_pr_service_tab_id)
            val llShortDescription = viewSub.findViewById<LinearLayout>(R.id.ll_pr_short_description)
            val etShortDescription = viewSub.findViewById<EditText>(R.id.et_pr_short_description)
            val etUOM = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
            val tvUOMId = viewSub.findViewById<TextView>(R.id.tv_pr_uom_id)
            val etCostCenter = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
            val tvCostCenterId = viewSub.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
            val ivListCostCenter = viewSub.findViewById<ImageView>(R.id.iv_arrow_cc_list)
            val et_gl_ac = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
            val tv_gl_ac_id = viewSub.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
            val etValuationPrice = viewSub.findViewById<EditText>(R.id.et_pr_valuation_price)
            val rlCurrency = viewSub.findViewById<RelativeLayout>(R.id.rl_pr_currency)
            val tvCurrency = viewSub.findViewById<TextView>(R.id.tv_pr_currency)
            val llAnnualBudget = viewSub.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
            val tvAnnualBudget = viewSub.findViewById<TextView>(R.id.tv_pr_annula_budget)
            val etText = etServiceTab.text
            val etTextShort = etShortDescription.text
            val txtUOMId = tvUOMId.text
            val txtCostCenter = etCostCenter.text
            val txtGlAc = et_gl_ac.text
            val txtValuationTab = etValuationPrice.text
            // The else-if chain flags only the first empty field of a row. Later empty fields in
            // the same row show no error until that one is filled.
            if (etText.isEmpty()) {
                etServiceTab.error = single.resources.getString(R.string.should_not_empty)
                etServiceTab.requestFocus()
                flageCanAddSub = false
            } else if (etTextShort.isEmpty()) {
                etShortDescription.error = single.resources.getString(R.string.should_not_empty)
                etShortDescription.requestFocus()
                flageCanAddSub = false
            } else if (txtUOMId.isEmpty()) {
                etUOM.error = single.resources.getString(R.string.should_not_empty)
                etUOM.requestFocus()
                flageCanAddSub = false
            } else if (txtCostCenter.isEmpty()) {
                etCostCenter.error = single.resources.getString(R.string.should_not_empty)
                etCostCenter.requestFocus()
                flageCanAddSub = false
            } else if (txtGlAc.isEmpty()) {
                et_gl_ac.error = single.resources.getString(R.string.should_not_empty)
                et_gl_ac.requestFocus()
                flageCanAddSub = false
            } else if (txtValuationTab.isEmpty()) {
                etValuationPrice.error = single.resources.getString(R.string.should_not_empty)
                etValuationPrice.requestFocus()
                flageCanAddSub = false
            }
        }
        // A new row is added only when every existing sub row passed validation. An empty
        // container passes, so the first row can always be added.
        if (flageCanAddSub) {
            val inflater = single.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            var rowView2 = inflater?.inflate(
                R.layout.custom_layout_create_pr_services_sub_item,
                null
            )
            rowView2 = inflater?.inflate(
                R.layout.custom_layout_create_pr_services_sub_item,
                null
            )
            val llToInflatSub = rowView2!!.findViewById<View>(R.id.ll_to_inflat_sub) as LinearLayout
            val mainSub = llMainItemViewsSub.element!!.getChildCount()
            for (ml in 0 until mainSub) {
                val view1 = llMainItemViewsSub.element!!.getChildAt(ml)
                val materialHeaderSub =
                    view1.findViewById<RelativeLayout>(R.id.ll_material_title_sub)
                val materialItemsSub =
                    view1.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
                val itemsViewSub = view1.findViewById<LinearLayout>(R.id.ll_items_view_sub)
                val itemTitle = view1.findViewById<TextView>(R.id.tv_material_title_sub)
                val itemsDown = view1.findViewById<ImageView>(R.id.iv_down_arrow_sub)
                val itemsUp = view1.findViewById<ImageView>(R.id.iv_up_arrow_sub)
                val rlRemoveItem = view1.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)
                // Every existing sub row is collapsed before the new one is added. Its header is
                // shown, its items view is hidden and the up arrow replaces the down arrow. Rows
                // are renumbered 1..n in their current order, so numbering stays consecutive after
                // removals.
                materialHeaderSub.visibility = View.VISIBLE
                itemsViewSub.setVisibility(View.GONE)
                itemsDown.setVisibility(View.GONE)
                itemsUp.setVisibility(View.VISIBLE)
                itemTitle.setText("View Sub Service " + (ml + 1))
             // Each listener captures its own 1-based row number. Reading ml inside the lambda
             // instead would not give a per-row value.
             val childUpDownArrowMSub = ml + 1
                materialItemsSub.setOnClickListener(View.OnClickListener { v ->
                    addMoreItemClickLambda65(
                        itemsDown,
                        materialHeaderSub,
                        itemsViewSub,
                        itemsUp,
                        itemTitle,
                        childUpDownArrowMSub,
                        v
                    )
                })
                // The delete handling is bound again for each existing row together with its
                // renumbered header.
                single.deletingView(view1, rlRemoveItem)
            }
            // Append the new row after the existing ones
            llMainItemViewsSub.element!!.addView(
                rowView2,
                llMainItemViewsSub.element!!.getChildCount()
            )
            val etServiceTab = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
            val tvServiceTabId = rowView2.findViewById<TextView>(R.id.tv_pr_service_tab_id)
            val etShortDescription = rowView2.findViewById<EditText>(R.id.et_pr_short_description)
            val llShortDescription = rowView2.findViewById<LinearLayout>(R.id.ll_pr_short_description)

            val etUOM = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
            val tvUOMId = rowView2.findViewById<TextView>(R.id.tv_pr_uom_id)
            val etCostCenter = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
            val tvCostCenterId = rowView2.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
            val ivListCostCenter = rowView2.findViewById<ImageView>(R.id.iv_arrow_cc_list)
            val et_gl_ac = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
            val tv_gl_ac_id = rowView2.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
            val etValuationPrice = rowView2.findViewById<EditText>(R.id.et_pr_valuation_price)
            val rlCurrency = rowView2.findViewById<RelativeLayout>(R.id.rl_pr_currency)
            val tvCurrency = rowView2.findViewById<TextView>(R.id.tv_pr_currency)
            val llAnnualBudget = rowView2.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
            val tvAnnualBudget = rowView2.findViewById<TextView>(R.id.tv_pr_annula_budget)
            val tvQty = rowView2.findViewById<TextView>(R.id.tv_qty)
            val rlAddQty = rowView2.findViewById<RelativeLayout>(R.id.rl_add_qty)
            val rlLessQty = rowView2.findViewById<RelativeLayout>(R.id.rl_less_qty)
            val rlNScrollView =
                single.findViewById<NestedScrollView>(R.id.n_scroll_view)
            // The scroll position comes from the referenced autocomplete view's own scroll
            // offsets, not from the scroll view.
            rlNScrollView.smoothScrollTo(scrollRef.element!!.getScrollX(), scrollRef.element!!.getScrollY())
            // Child Material Title
            val materialHeader = rowView2.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
            val itemTitle = rowView2.findViewById<TextView>(R.id.tv_material_title_sub)
            val itemsDown = rowView2.findViewById<ImageView>(R.id.iv_down_arrow_sub)
            val itemUp = rowView2.findViewById<ImageView>(R.id.iv_up_arrow_sub)
            val rlRemoveItem = rowView2.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)
            // The child count is read after addView, so the new row's number equals the total.
            // With two existing rows, the new one is titled "View Sub Service 3".
            itemTitle.setText("View Sub Service " + llMainItemViewsSub.element!!.getChildCount())

            materialHeader.setOnClickListener(View.OnClickListener { v ->
                addMoreItemClickLambda66(itemsDown, single, itemUp, itemTitle, v)
            })
            // This raises the remove control above sibling views so it still receives touches once
            // the row is laid out.
            rlRemoveItem.bringToFront()
            single.deletingView(rowView2, rlRemoveItem)
            // docType is nullable. A null or any other value skips this block and leaves the tab
            // visibility unchanged.
            if (single.docType.equals("Service")) {
                single.findViewById<LinearLayout>(R.id.ll_pr_service_tab).setVisibility(View.VISIBLE)
                single.findViewById<LinearLayout>(R.id.ll_pr_asset_tab).setVisibility(View.GONE)
                single.findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                single.findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)
            }
            // When ll_main_item_views holds two or more items, the new sub-service row is
            // prefilled from the first sub row of the first item. The prefill covers service,
            // short description, UOM, cost center, GL account (text and ids), valuation price,
            // currency, annual budget and quantity. With fewer items the new row starts empty.
            if (single.findViewById<LinearLayout>(R.id.ll_main_item_views).childCount >= 2) {
                val materialData =
                    single.findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(0)
                        .findViewById<LinearLayout>(R.id.ll_main_item_views_sub)
                val childView = materialData.getChildAt(0)
                val et_service_tab =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val tv_service_tab_id =
                    childView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                val etShortDescriptiontest =
                    childView.findViewById<EditText>(R.id.et_pr_short_description)
                val etUOMtest =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val tvUOMIdtest =
                    childView.findViewById<TextView>(R.id.tv_pr_uom_id)
                val etCostCentertest =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val tvCostCentreIdtest =
                    childView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                val et_gl_actest =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val tv_gl_ac_idtest =
                    childView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                val etValuationPricetest =
                    childView.findViewById<EditText>(R.id.et_pr_valuation_price)
                val tvCurrencytest = childView.findViewById<TextView>(R.id.tv_pr_currency)
                val tvAnnualBudgettest =
                    childView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                val tvQtytest = childView.findViewById<TextView>(R.id.tv_qty)
                val text = et_service_tab.text
                val text_id = tv_service_tab_id.text
                val shortDescription = etShortDescriptiontest.text
                val uomText = etUOMtest.text
                val uomTextId = tvUOMIdtest.text
                val etText = etCostCentertest.text
                val etCostCentreIdtest = tvCostCentreIdtest.text
                val et_gl_color = et_gl_actest.text
                val et_gl_ac_idnormal = tv_gl_ac_idtest.text
                val txtValuationPrice = etValuationPricetest.text
                // Quantity is copied as a string from the source row, so the new row starts at the
                // same count rather than the layout default.
                tvQty.setText(tvQtytest.getText().toString())
                etServiceTab.setText(text)
                tvServiceTabId.setText(text_id)
                etShortDescription.setText(shortDescription)
                etUOM.setText(uomText)
                tvUOMId.setText(uomTextId)
                etCostCenter.setText(etText)
                tvCostCenterId.setText(etCostCentreIdtest)
                et_gl_ac.setText(et_gl_color)
                tv_gl_ac_id.setText(et_gl_ac_idnormal)
                etValuationPrice.setText(txtValuationPrice)
                tvCurrency.setText(tvCurrencytest.getText())
                tvAnnualBudget.setText(tvAnnualBudgettest.getText())
            }
            single.showCurrencyListPopup(rlCurrency, tvCurrency)
            // The cost center and GL listeners are bound to the new row's own fields. The GL
            // account lookup also reads the plant id from the activity-level field and this row's
            // cost center text.
            single.onCostCenterTextChangeListener(tvCostCenterId, etCostCenter, single.mListOfCostCenter)
            single.showCostCenterDripDown(
                ivListCostCenter,
                tvCostCenterId,
                etCostCenter,
                single.mListOfCostCenter
            )
            val tvplantId = single.findViewById<TextView>(R.id.tv_pr_plant_id)
            single.onGLAccountTextChangeListener(
                tvplantId,
                etCostCenter,
                tv_gl_ac_id,
                et_gl_ac,
                llAnnualBudget,
                tvAnnualBudget,
                single.mListOfGLAccount
            )
            //for main
            val tvMainAssetIdtest =
                single.findViewById<TextView>(R.id.tv_pr_asset_tab_id)
            val et_asset =
                single.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
            // This binds the activity-level asset field, not a field of the new row. It runs again
            // each time a row is added.
            single.onAssetTextChangeListener(tvMainAssetIdtest, et_asset, single.mListOfAssets)
            //for sub
            single.onUOMTextChangeListener(tvUOMId, etUOM, single.mListOfUOM)
            single.onServiceTextChangeListener(
                tvServiceTabId,
                etServiceTab,
                llShortDescription,
            etShortDescription,
            single.mListOfServices
            )
            // Quantity can be changed by the add and less buttons or by tapping the quantity text
            // itself.
            single.addQtyClick(rlAddQty, tvQty)
            single.lessQtyClick(rlLessQty, tvQty)
            single.addQtyTvClick(tvQty)
            // The slide-in animation is attached after the row is in the container and fully
            // wired.
            val animation = AnimationUtils.loadAnimation(single.applicationContext, R.anim.right_to_left_for_procuts_item_views)
            rowView2.setAnimation(animation)

        }
    }


}
