package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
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
 * This activity handles the purchase-request form. It receives spinner selections and
 * pull-to-refresh events through the two listener interfaces.
 */
class PRCreateSingle : BaseActivityForDrawer(),
    SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener{

    /**
     * This is compared against "Service" when a sub-service row is added.
     */
    internal var docType:String? = ""

    // Shared caches populated by the in-view searchable dropdowns.
    private var mListOfUOM: List<ListOfUOMModel.Results> = listOf()
    private var mListOfServices: List<ListOfServicesModel.Results> = listOf()
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results> = listOf()
    private var mListOfAssets: List<ListOfAssetsModel.Results> = listOf()
    private var mListOfCostCenter: List<UserCostCenterListModel.Results> = listOf()

    /**
     * When true, new sub-service rows are inflated from the dark layout.
     */
    var themDark = false


    // Validates every sub-service row; when all are filled, appends a new row,
    // copies the first item's values into it and wires its listeners.
    private fun onAddSubServiceClick(
        llMainItemViewsSub: Ref.ObjectRef<View>,
        rowViewSub: Ref.ObjectRef<View>,
        llPrShortDescription: Ref.ObjectRef<LinearLayout>,
        view: View
    ) {

        // The containers are read through Ref.element on every access, so the caller can swap the
        // held view between calls.
        val childViewCount = (llMainItemViewsSub.element as LinearLayout).childCount

        var allReady = true

        // Each row stops at its first empty field, checked in a fixed order: service, short
        // description, UOM, cost centre, GL account, valuation price. Only that field gets an
        // error. The loop still visits every row, so focus ends on the failing field of the last
        // invalid row.
        for (i in 0 until childViewCount) {

            val rowView = (llMainItemViewsSub.element as LinearLayout).getChildAt(i)

            var et_pr_service_tab =
                rowView.findViewById<View>(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView

            var tv_pr_service_tab_id = rowView.findViewById<View>(R.id.tv_pr_service_tab_id) as TextView

            var et_pr_short_description = rowView.findViewById<View>(R.id.et_pr_short_description) as EditText

            var et_pr_uom = rowView.findViewById<View>(R.id.et_pr_uom) as AppCompatAutoCompleteTextView

            var tv_pr_uom_id = rowView.findViewById<View>(R.id.tv_pr_uom_id) as TextView

            var et_pr_cost_centr = rowView.findViewById<View>(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView

            var tv_pr_cost_centr_id = rowView.findViewById<View>(R.id.tv_pr_cost_centr_id) as TextView

            var iv_arrow_cc_list = rowView.findViewById<View>(R.id.iv_arrow_cc_list) as ImageView

            var et_pr_gl_ac = rowView.findViewById<View>(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView

            var tv_pr_gl_ac_id = rowView.findViewById<View>(R.id.tv_pr_gl_ac_id) as TextView

            var et_pr_valuation_price = rowView.findViewById<View>(R.id.et_pr_valuation_price) as EditText

            var rl_pr_currency = rowView.findViewById<View>(R.id.rl_pr_currency) as RelativeLayout

            var tv_pr_currency = rowView.findViewById<View>(R.id.tv_pr_currency) as TextView

            var ll_pr_annula_budget =
                (rowViewSub.element as View).findViewById<View>(R.id.ll_pr_annula_budget) as LinearLayout
            var tv_pr_annula_budget =
                (rowViewSub.element as View).findViewById<View>(R.id.tv_pr_annula_budget) as TextView

            // These are the live Editable contents. isEmpty only checks length, so a field holding
            // just spaces passes as filled.
            var strServiceTab = et_pr_service_tab.text
            var strShortDescription = et_pr_short_description.text
            var strUOM = et_pr_uom.text
            var strCostCentr = et_pr_cost_centr.text
            var strGLAc = et_pr_gl_ac.text
            var strValPrice = et_pr_valuation_price.text


            if (strServiceTab.isEmpty()) {
                et_pr_service_tab.error = resources.getString(R.string.should_not_empty)
                et_pr_service_tab.requestFocus()
                allReady = false
            } else {
                if (strShortDescription.isEmpty()) {
                    et_pr_short_description.error =
                        resources.getString(R.string.should_not_empty)
                    et_pr_short_description.requestFocus()
                    allReady = false
                } else {
                    if (strUOM.isEmpty()) {
                        et_pr_uom.error = resources.getString(R.string.should_not_empty)
                        allReady = false
                        et_pr_uom.requestFocus()
                    } else {
                        if (strCostCentr.isEmpty()) {
                            et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                            allReady = false
                            et_pr_cost_centr.requestFocus()
                        } else {
                            if (strGLAc.isEmpty()) {
                                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
                                allReady = false
                                et_pr_gl_ac.requestFocus()
                            } else {
                                if (strValPrice.isEmpty()) {
                                    et_pr_valuation_price.error =
                                        resources.getString(R.string.should_not_empty)
                                    allReady = false
                                    et_pr_valuation_price.requestFocus()
                                }
                            }
                        }
                    }
                }
            }

        }

        // No row is added unless every existing row passed, so one empty field anywhere blocks the
        // add.
        if (allReady) {

            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val view = inflater?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)

            // The dark layout variant is chosen from themDark at the time of the add, so rows
            // added before a theme change keep their old layout.
            var view1: View? = null
            if (themDark)
                view1 = inflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item_dark,
                    null
                )
            else
                view1 = inflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item,
                    null
                )

            var cur = (llMainItemViewsSub.element as LinearLayout).childCount

            // Every add collapses all earlier rows and sets their headers and remove handlers
            // again. Collapsed rows keep a 10sdp bottom margin on the header, and expanded rows
            // keep 0.
            for (i1 in 0 until cur) {

                val rowView = (llMainItemViewsSub.element as LinearLayout).getChildAt(i1);

                val rl_material_title_sub =
                    rowView.findViewById<RelativeLayout>(R.id.ll_material_title_sub)

                val rl_material_item_header_sub =
                    rowView.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)

                val ll_items_view_sub = rowView.findViewById<LinearLayout>(R.id.ll_items_view_sub)

                val tv_material_title_sub = rowView.findViewById<TextView>(R.id.tv_material_title_sub)

                val iv_down_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_down_arrow_sub)

                val iv_up_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_up_arrow_sub)

                val rl_remove_item_sub = rowView.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

                rl_material_title_sub.visibility = View.VISIBLE
                ll_items_view_sub.visibility = View.GONE
                iv_down_arrow_sub.visibility = View.GONE
                iv_up_arrow_sub.visibility = View.VISIBLE

                // Titles are 1-based, so index 0 shows "View Sub Service 1".
                tv_material_title_sub.text = "View Sub Service " + (i1 + 1)

                // Add onClickListener
                rl_material_item_header_sub.setOnClickListener {

                    // The toggle decides from the body's current visibility, so it works from
                    // either starting state. The margin swap keeps collapsed headers spaced apart.
                    if (ll_items_view_sub.visibility == View.VISIBLE) {
                        ll_items_view_sub.visibility = View.GONE
                        iv_up_arrow_sub.visibility = View.VISIBLE
                        iv_down_arrow_sub.visibility = View.GONE
                        val param = it.layoutParams as LinearLayout.LayoutParams
                        param.setMargins(
                            0,
                            0,
                            0,
                            it.resources.getDimension(com.obridex.sam.R.dimen._10sdp).toInt()
                        )
                        it.layoutParams = param
                    } else {
                        ll_items_view_sub.visibility = View.VISIBLE
                        iv_down_arrow_sub.visibility = View.VISIBLE
                        iv_up_arrow_sub.visibility = View.GONE
                        val param = it.layoutParams as LinearLayout.LayoutParams
                        param.setMargins(
                            0,
                            0,
                            0,
                            it.resources.getDimension(com.obridex.sam.R.dimen._0sdp).toInt()
                        )
                        it.layoutParams = param
                    }

                }

                // Let the row be removed.
                deletingView(rowView!!, rl_remove_item_sub)

            }

            (llMainItemViewsSub.element as LinearLayout).addView(
                view1,
                (llMainItemViewsSub.element as LinearLayout).childCount
            );


            lateinit var rowViewSub2: View

            rowViewSub2 =
                view1!!

            var vSubTvServiceTab = rowViewSub2?.findViewById<View?>(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView

            var vSubTvServiceTabId = rowViewSub2?.findViewById<View?>(R.id.tv_pr_service_tab_id) as TextView

            var vSubTvShortDescription = rowViewSub2?.findViewById<View?>(R.id.et_pr_short_description) as EditText

            var vSubTvUOM = rowViewSub2?.findViewById<View?>(R.id.et_pr_uom) as AppCompatAutoCompleteTextView

            var vSubTvUOMId = rowViewSub2?.findViewById<View?>(R.id.tv_pr_uom_id) as TextView

            var vSubEdtPrCostCentr = rowViewSub2?.findViewById<View?>(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView

            var vSubTvPrCostCentr = rowViewSub2?.findViewById<View?>(R.id.tv_pr_cost_centr_id) as TextView

            var vSubCCArrow = rowViewSub2?.findViewById<View?>(R.id.iv_arrow_cc_list) as ImageView

            var vSubEdtGlAc = rowViewSub2?.findViewById<View?>(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView

            var vSubTvGlAc = rowViewSub2?.findViewById<View?>(R.id.tv_pr_gl_ac_id) as TextView

            var vSubEdtValPrice = rowViewSub2?.findViewById<View?>(R.id.et_pr_valuation_price) as EditText

            var vSubRlPrCurrency = rowViewSub2?.findViewById<View?>(R.id.rl_pr_currency) as RelativeLayout

            var vSubTvPrCurrency = rowViewSub2?.findViewById<View?>(R.id.tv_pr_currency) as TextView

            var vSubLlAnnBudget = rowViewSub2?.findViewById<View?>(R.id.ll_pr_annula_budget) as LinearLayout

            var vSubTvAnnualBudget = rowViewSub2?.findViewById<View?>(R.id.tv_pr_annula_budget) as TextView

            var tvQty = rowViewSub2?.findViewById<View?>(R.id.tv_qty) as TextView

            var rlAddQty = rowViewSub2?.findViewById<View?>(R.id.rl_add_qty) as RelativeLayout

            var rlLessQty = rowViewSub2?.findViewById<View?>(R.id.rl_less_qty) as RelativeLayout

            // The scroll target is the new field's own scroll offset, and focus then moves to the
            // new row's service field.
            var scrollViewParent = findViewById<View>(R.id.n_scroll_view) as NestedScrollView

            //Scrolling Down after adding a view.
            scrollViewParent.smoothScrollTo(vSubTvServiceTab.scrollX, vSubTvServiceTab.scrollY)

            vSubTvServiceTab.requestFocus()

            val rl_material_item_header_sub =
                rowViewSub2.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)

            val tv_material_title_sub = rowViewSub2.findViewById<TextView>(R.id.tv_material_title_sub)

            val iv_down_arrow_sub = rowViewSub2.findViewById<ImageView>(R.id.iv_down_arrow_sub)

            val iv_up_arrow_sub = rowViewSub2.findViewById<ImageView>(R.id.iv_up_arrow_sub)

            val rl_remove_item_sub = rowViewSub2.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

            // childCount is read after addView, so the new row's number equals the total. For
            // example, two existing rows make this one "View Sub Service 3".
            tv_material_title_sub.text =
                "View Sub Service " + (llMainItemViewsSub.element as LinearLayout).childCount

            // Add onClickListener
            rl_material_item_header_sub.setOnClickListener {

                val ll_items_view_sub = findViewById<LinearLayout>(R.id.ll_items_view_sub)

                if (ll_items_view_sub.visibility == View.VISIBLE) {
                    ll_items_view_sub.visibility = View.GONE
                    iv_up_arrow_sub.visibility = View.VISIBLE
                    iv_down_arrow_sub.visibility = View.GONE
                    val param = it.layoutParams as LinearLayout.LayoutParams
                    param.setMargins(
                        0,
                        0,
                        0,
                        resources.getDimension(com.obridex.sam.R.dimen._10sdp).toInt()
                    )
                    it.layoutParams = param
                } else {
                    ll_items_view_sub.visibility = View.VISIBLE
                    iv_down_arrow_sub.visibility = View.VISIBLE
                    iv_up_arrow_sub.visibility = View.GONE
                    val param = it.layoutParams as LinearLayout.LayoutParams
                    param.setMargins(
                        0,
                        0,
                        0,
                        resources.getDimension(com.obridex.sam.R.dimen._0sdp).toInt()
                    )
                    it.layoutParams = param
                }

            }

            // Let the row be removed.
            rl_remove_item_sub.bringToFront()
            deletingView(rowViewSub2, rl_remove_item_sub)


            // equals on a nullable String returns false for null. Any docType other than "Service"
            // therefore leaves these sections as they were.
            if (docType.equals("Service")) {
                (findViewById<View>(R.id.ll_pr_service_tab) as LinearLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.ll_pr_asset_tab) as LinearLayout).visibility = View.GONE
                (findViewById<View>(R.id.ll_pr_cost_centr) as LinearLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.ll_pr_gl_ac) as LinearLayout).visibility = View.VISIBLE
            }


            // Prefill the new row from the first item row.
            if ((llMainItemViewsSub.element as LinearLayout).childCount >= 2) {

                // Prefill runs whenever at least one row existed before this add, because the new
                // row is already counted. It copies from child 0 of ll_main_item_views, not from
                // the sub-row container. On the very first add, the count is 1 and the new row
                // starts blank.
                val rowView = (findViewById<View>(R.id.ll_main_item_views) as LinearLayout).getChildAt(0);

                var vTvServiceTab = rowView?.findViewById<View?>(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView

                var vTvServiceTabId = rowView?.findViewById<View?>(R.id.tv_pr_service_tab_id) as TextView

                var vLlShortDescription = rowView?.findViewById<View?>(R.id.ll_pr_short_description) as LinearLayout

                var vTvShortDescription = rowView?.findViewById<View?>(R.id.et_pr_short_description) as EditText

                var vTvUOM = rowView?.findViewById<View?>(R.id.et_pr_uom) as AppCompatAutoCompleteTextView

                var vTvUOMId = rowView?.findViewById<View?>(R.id.tv_pr_uom_id) as TextView

                var vEdtPrCostCentr = rowView?.findViewById<View?>(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView

                var vTvPrCostCentr = rowView?.findViewById<View?>(R.id.tv_pr_cost_centr_id) as TextView

                var vEdtGlAc = rowView?.findViewById<View?>(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView

                var vTvGlAc = rowView?.findViewById<View?>(R.id.tv_pr_gl_ac_id) as TextView

                var vEdtValPrice = rowView?.findViewById<View?>(R.id.et_pr_valuation_price) as EditText

                var vTvPrCurrency = rowView?.findViewById<View?>(R.id.tv_pr_currency) as TextView

                var vTvAnnualBudget = rowView?.findViewById<View?>(R.id.tv_pr_annula_budget) as TextView

                var vtvQty = rowView?.findViewById<View?>(R.id.tv_qty) as TextView

                // The hidden ID TextViews are copied along with the visible text, so the new row
                // carries the same selected service, UOM, cost centre and GL account IDs without
                // another lookup.
                vSubTvServiceTab.setText(vTvServiceTab.text)
                vSubTvServiceTabId.setText(vTvServiceTabId.text)
                vSubTvShortDescription.setText(vTvShortDescription.text)
                vSubTvUOM.setText(vTvUOM.text)
                vSubTvUOMId.setText(vTvUOMId.text)
                vSubEdtPrCostCentr.setText(vEdtPrCostCentr.text)
                vSubTvPrCostCentr.setText(vTvPrCostCentr.text)
                vSubEdtGlAc.setText(vEdtGlAc.text)
                vSubTvGlAc.setText(vTvGlAc.text)
                vSubEdtValPrice.setText(vEdtValPrice.text)
                vSubTvPrCurrency.setText(vTvPrCurrency.text)
                vSubTvAnnualBudget.setText(vTvAnnualBudget.text)
                tvQty.setText(vtvQty.text.toString())

            }

            showCurrencyListPopup(vSubRlPrCurrency, vSubTvPrCurrency)

            showCurrencyListPopup(vSubRlPrCurrency, vSubTvPrCurrency)

            // Cost-centre typing and the dropdown arrow share the same list and the same ID
            // TextView, so either path fills the same hidden ID.
            onCostCenterTextChangeListener(
                vSubTvPrCostCentr,
                vSubEdtPrCostCentr,
                mListOfCostCenter
            )

            showCostCenterDripDown(
                vSubCCArrow,
                vSubTvPrCostCentr,
                vSubEdtPrCostCentr,
                mListOfCostCenter
            )

            val mTvIdPlant = findViewById<TextView>(R.id.tv_pr_plant_id)

            // The GL-account listener is given the screen's plant ID view and this row's
            // cost-centre field, together with the row's budget views that it can fill.
            onGLAccountTextChangeListener(
                mTvIdPlant,
                vSubEdtPrCostCentr,
                vSubTvGlAc,
                vSubEdtGlAc,
                vSubLlAnnBudget,
                vSubTvAnnualBudget,
                mListOfGLAccount
            )

            val et_pr_asset_tab_id = findViewById<TextView>(R.id.tv_pr_asset_tab_id)
            val et_pr_asset_tab = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)

            onAssetTextChangeListener(
                et_pr_asset_tab_id,
                et_pr_asset_tab,
                mListOfAssets
            )

            onUOMTextChangeListener(
                vSubTvUOMId,
                vSubTvUOM,
                mListOfUOM
            )

            // The service listener receives the short-description container passed in by the
            // caller, along with the new row's own short-description field.
            onServiceTextChangeListener(
                vSubTvServiceTabId,
                vSubTvServiceTab,
                llPrShortDescription.element,
                vSubTvShortDescription,
                mListOfServices
            )

            // Plus, minus and tapping the number all act on this row's own quantity view. A
            // prefilled quantity starts from the first row's value.
            addQtyClick(rlAddQty, tvQty)

            lessQtyClick(rlLessQty, tvQty)

            addQtyTvClick(tvQty)

            val animation1: Animation =
                AnimationUtils.loadAnimation(
                    applicationContext,
                    R.anim.right_to_left_for_procuts_item_views
                )

            // setAnimation does not start the animation straight away. The slide-in plays when the
            // new row is next drawn.
            rowViewSub2.animation = animation1
        }
    }


}
