package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.R

/**
 * Fragment that builds the rows of a purchase request; it also listens for spinner item selection
 * and pull to refresh.
 */
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var mListOfCostCenter: MutableList<UserCostCenterListModel.Results>
    private lateinit var mListOfGLAccount: MutableList<ListOfGLAccountModel.Results>
    private lateinit var mListOfAssets: MutableList<ListOfAssetsModel.Results>
    private lateinit var mListOfServices: MutableList<ListOfServicesModel.Results>
    private lateinit var mListOfUOM: MutableList<ListOfUOMModel.Results>
    /**
     * When "Service", each added row shows the service, cost center and GL account fields and
     * hides the asset field.
     */
    private var docType: String? = null

    /**
     * Validates every current row, then collapses the existing rows and appends a new empty sub
     * service row wired with lookups and quantity buttons.
     */
    private fun onItemSelectedSubService(
        mainItemViews: LinearLayout,
        procurementCreate: PRCreate,
        view: View
    ) {
        // A new sub service row is only added when every existing row is fully filled in
        var conVal = true
        // With no rows yet this loop does nothing and conVal stays true, so the first row is
        // always added.
        for (i in 0 until mainItemViews.childCount) {
            val childView = mainItemViews.getChildAt(i) as View
            val etServiceTab =
                childView.findViewById(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView
            val etShortDescription =
                childView.findViewById(R.id.et_pr_short_description) as EditText
            val etUom = childView.findViewById(R.id.et_pr_uom) as AppCompatAutoCompleteTextView
            val etCostCenter =
                childView.findViewById(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView
            val etGlAccount =
                childView.findViewById(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView
            val etValuationPrice =
                childView.findViewById(R.id.et_pr_valuation_price) as EditText

            val serviceTab = etServiceTab.text
            val shortDesc = etShortDescription.text
            val uom = etUom.text
            val costCenter = etCostCenter.text
            val glAccount = etGlAccount.text
            val valuationPrice = etValuationPrice.text

            // Only the first empty field in a row is flagged; since every incomplete row calls
            // requestFocus, focus ends on the last incomplete row.
            if (serviceTab.isEmpty()) {
                conVal = false
                etServiceTab.setError(resources.getString(R.string.should_not_empty))
                etServiceTab.requestFocus()
            } else if (shortDesc.isEmpty()) {
                conVal = false
                etShortDescription.setError(resources.getString(R.string.should_not_empty))
                etShortDescription.requestFocus()
            } else if (uom.isEmpty()) {
                conVal = false
                etUom.setError(resources.getString(R.string.should_not_empty))
                etUom.requestFocus()
            } else if (costCenter.isEmpty()) {
                conVal = false
                etCostCenter.setError(resources.getString(R.string.should_not_empty))
                etCostCenter.requestFocus()
            } else if (glAccount.isEmpty()) {
                conVal = false
                etGlAccount.setError(resources.getString(R.string.should_not_empty))
                etGlAccount.requestFocus()
            } else if (valuationPrice.isEmpty()) {
                conVal = false
                etValuationPrice.setError(resources.getString(R.string.should_not_empty))
                etValuationPrice.requestFocus()
            }
        }

        if (conVal) {

            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val view: View = if (themDark) {
                // With a null parent the root's layout_* attributes are not applied; the !! throws
                // if the inflater service is unavailable.
                layoutInflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item_dark,
                    null
                )!!
            } else {
                layoutInflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item,
                    null
                )!!
            }

            val llMain = view.findViewById(R.id.ll_to_inflat_sub) as LinearLayout
            // Every existing row is collapsed (items hidden, up arrow shown) before the new one is
            // appended.
            for (i in 0 until mainItemViews.childCount) {
                val childView = mainItemViews.getChildAt(i) as View

                val llMaterialTitle =
                    childView.findViewById(R.id.ll_material_title_sub) as RelativeLayout
                val rlMaterialItemHeader: RelativeLayout =
                    childView.findViewById(R.id.rl_material_item_header_sub) as RelativeLayout
                val llItemsView = childView.findViewById(R.id.ll_items_view_sub) as LinearLayout
                val tvMaterialTitle = childView.findViewById(R.id.tv_material_title_sub) as TextView
                val ivDownArrow = childView.findViewById(R.id.iv_down_arrow_sub) as ImageView
                val ivUpArrow = childView.findViewById(R.id.iv_up_arrow_sub) as ImageView
                val rlRemoveItem: RelativeLayout =
                    childView.findViewById(R.id.rl_remove_item_sub) as RelativeLayout


                llMaterialTitle.visibility = View.VISIBLE
                llItemsView.visibility = View.GONE
                ivDownArrow.visibility = View.GONE
                ivUpArrow.visibility = View.VISIBLE
                tvMaterialTitle.setText("View Sub Service " + (i + 1))
                // Captured per row in this pass; titles are renumbered from 1 by position each
                // time a row is added, so the third child becomes 3.
                val value = (i + 1)

                rlMaterialItemHeader.setOnClickListener {
                    if (ivDownArrow.visibility == View.VISIBLE) {
                        llMaterialTitle.visibility = View.VISIBLE
                        llItemsView.visibility = View.GONE
                        ivDownArrow.visibility = View.GONE
                        ivUpArrow.visibility = View.VISIBLE
                        tvMaterialTitle.setText("View Material " + value)
                    } else {
                        llMaterialTitle.visibility = View.VISIBLE
                        llItemsView.visibility = View.VISIBLE
                        ivDownArrow.visibility = View.VISIBLE
                        ivUpArrow.visibility = View.GONE
                        tvMaterialTitle.setText("Material " + value)
                    }
                }
                deletingView(childView, rlRemoveItem)
            }

            // Appended as the last child, after the existing rows.
            mainItemViews.addView(view, mainItemViews.childCount)
            val serviceTab = view.findViewById(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView
            val shortDescription = view.findViewById(R.id.et_pr_short_description) as EditText
            val uOM = view.findViewById(R.id.et_pr_uom) as AppCompatAutoCompleteTextView
            val costCenter =
                view.findViewById(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView
            val glAccount =
                view.findViewById(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView
            val valuationPrice =
                view.findViewById(R.id.et_pr_valuation_price) as EditText
            val tvQty =
                view.findViewById(R.id.tv_qty) as TextView
            val rlAddQty =
                view.findViewById(R.id.rl_add_qty) as RelativeLayout
            val rlLessQty =
                view.findViewById(R.id.rl_less_qty) as RelativeLayout

            n_scroll_view.smoothScrollTo(serviceTab.scrollX, serviceTab.scrollY)
            serviceTab.requestFocus()
            val rlMaterialItemHeader: RelativeLayout =
                view.findViewById(R.id.rl_material_item_header_sub) as RelativeLayout
            val tvMaterialTitle = view.findViewById(R.id.tv_material_title_sub) as TextView
            val ivDownArrow = view.findViewById(R.id.iv_down_arrow_sub) as ImageView
            val ivUpArrow = view.findViewById(R.id.iv_up_arrow_sub) as ImageView
            val rlRemoveItem =
                view.findViewById(R.id.rl_remove_item_sub) as RelativeLayout
            // Read after addView, so the count already includes the new row; with two existing
            // rows the title is "View Sub Service 3".
            tvMaterialTitle.setText("View Sub Service " + mainItemViews.childCount)
            rlMaterialItemHeader.setOnClickListener(View.OnClickListener {
                if (ivDownArrow.visibility == View.VISIBLE) {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.GONE
                    ivDownArrow.visibility = View.GONE
                    ivUpArrow.visibility = View.VISIBLE
                    // The count is read when the header is tapped, not when the row was built, so
                    // it follows later additions and removals.
                    tvMaterialTitle.setText("View Sub Service " + ll_main_item_views.childCount)
                } else {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.VISIBLE
                    ivDownArrow.visibility = View.VISIBLE
                    ivUpArrow.visibility = View.GONE
                    tvMaterialTitle.setText("Sub Service " + ll_main_item_views.childCount)
                }
            })
            // bringToFront moves the remove button to the end of its parent's child list so it is
            // drawn above its siblings.
            rlRemoveItem.bringToFront()

            deletingView(view, rlRemoveItem)
            // docType is nullable; a null value compares unequal, so the tab visibility is left as
            // it was.
            if (procurementCreate.docType.equals("Service")) {
                ll_pr_service_tab.visibility = View.VISIBLE
                ll_pr_asset_tab.visibility = View.GONE
                ll_pr_cost_centr.visibility = View.VISIBLE
                ll_pr_gl_ac.visibility = View.VISIBLE
            }

            // The lateinit lists must be assigned before a row is added, or this throws
            // UninitializedPropertyAccessException.
            procurementCreate.onCostCenterTextChangeListener(costCenter, mListOfCostCenter)
            procurementCreate.onGLAccountTextChangeListener(glAccount, mListOfGLAccount)
            procurementCreate.onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)
            procurementCreate.onUOMTextChangeListener(uOM, mListOfUOM)
            procurementCreate.onServiceTextChangeListener(
                serviceTab,
                shortDescription,
                mListOfServices
            )
            procurementCreate.addQtyClick(rlAddQty, tvQty)
            procurementCreate.lessQtyClick(rlLessQty, tvQty)
            procurementCreate.addQtyTvClick(tvQty)

            val animation = AnimationUtils.loadAnimation(
                requireActivity().applicationContext,
                R.anim.right_to_left_for_procuts_item_views
            )
            view.setAnimation(animation)
        }
    }

    /**
     * This button never takes the quantity below 1: "3" becomes "2", "1" stays "1". Text that is
     * not an integer is caught and leaves the count unchanged.
     */
    private fun lessQtyClick(rlLessQty: RelativeLayout, tvQty: TextView) {
        rlLessQty.setOnClickListener {
            try {
                val currentQte = tvQty.text
                if (Integer.parseInt(currentQte.toString()) > 1) {
                    tvQty.setText((Integer.parseInt(currentQte.toString()) - 1).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each tap adds one, so "4" becomes "5". Text that does not parse as an Int, including digits
     * above 2147483647, is caught and logged without changing the count.
     */
    private fun addQtyClick(rlAddQty: RelativeLayout, tvQty: TextView) {
        rlAddQty.setOnClickListener {
            try {
                val currentQte = tvQty.text
                tvQty.setText((Integer.parseInt(currentQte.toString()) + 1).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hands this fragment and the tapped view to onSubmitClick.
     */
    private fun submitClick() {
        rl_pr_submit_button.setOnClickListener {
            onSubmitClick(this, it)
        }
    }

    /**
     * Read each time a row is inflated to pick the dark or light sub item layout; rows already
     * shown keep their layout.
     */
    private var themDark = false
}
