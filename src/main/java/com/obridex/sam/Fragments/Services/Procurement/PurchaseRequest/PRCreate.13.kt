package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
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
import android.view.animation.AnimationUtils

/**
 * Fragment for creating a purchase request. It handles the document type picked in the spinner and
 * builds the sub service rows, each with its own quantity stepper and lookup fields.
 */
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    private var mListOfUOM: List<ListOfUOMModel.Results> = mutableListOf()
    private var docType: String? = null

    /**
     * The click removes myView from whatever parent holds it. After that, if ll_main_item_views
     * has one child left, that child's remove button is hidden, so the last row cannot be deleted.
     */
    fun deletingView(myView: View, rl_close: RelativeLayout) {
        rl_close.setOnClickListener {
            (myView.parent as ViewGroup).removeView(myView)
            val animation1 = AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.right_to_left_2)
            myView.animation = animation1

            // With a single row left, it can no longer be removed
            if (ll_main_item_views.childCount == 1) {
                // This loop runs only when there is exactly one child, so it touches just that
                // remaining row.
                for (x in 0 until ll_main_item_views.childCount) {
                    val v = ll_main_item_views.getChildAt(x)
                    val rl_remove_item = v.findViewById<RelativeLayout>(R.id.rl_remove_item)
                    rl_remove_item.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Tapping the quantity opens the entry dialog, prefilled with the text currently shown.
     */
    fun addQtyTvClick(view: TextView) {
        view.setOnClickListener {
            addQtyPopup(view, view.text.toString())
        }
    }

    /**
     * Opens a dialog prefilled with currentValue. Empty input shows an error and keeps the dialog
     * open. Any other text is copied to view exactly as typed.
     */
    fun addQtyPopup(view: TextView, currentValue: String){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_enter_qty)

        val et_enter_qty = dialog.findViewById(R.id.et_enter_qty) as EditText
        val rl_set_value = dialog.findViewById(R.id.rl_set_value) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        et_enter_qty.setText(currentValue)

        rl_set_value.setOnClickListener {
            if (et_enter_qty.text.isEmpty()) et_enter_qty.error = resources.getString(R.string.should_not_empty)
            else{
                view.text = et_enter_qty.text.toString()
                dialog.dismiss()
            }

        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        // Back or a tap outside closes the dialog and leaves view unchanged.
        dialog.setCancelable(true)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    // Expands or collapses a material row and updates its title
    private fun materialHeaderClickListener(
        ll_material_title: RelativeLayout,
        ll_items_view: LinearLayout,
        iv_down_arrow: ImageView,
        iv_up_arrow: ImageView,
        tv_material_title: TextView,
        countItems: Int
    ) = View.OnClickListener {
        // The down arrow being visible marks the row as expanded. A click collapses it and puts
        // "View" in front of the title, and a second click restores it.
        if (iv_down_arrow.visibility == View.VISIBLE) {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.GONE
            iv_down_arrow.visibility = View.GONE
            iv_up_arrow.visibility = View.VISIBLE
            tv_material_title.text = "View Material $countItems"
        } else {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.VISIBLE
            iv_down_arrow.visibility = View.VISIBLE
            iv_up_arrow.visibility = View.GONE
            tv_material_title.text = "Material $countItems"
        }
    }

    // Expands or collapses an existing sub service row and updates its title
    private fun subServiceRowHeaderClickListener(ll_material_title_sub: RelativeLayout, ll_items_view_sub: LinearLayout, iv_down_arrow_sub: ImageView, iv_up_arrow_sub: ImageView, tv_material_title_sub: TextView, countItemsSub: Int) = View.OnClickListener {
        if (iv_down_arrow_sub.visibility == View.VISIBLE) {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.GONE
            iv_down_arrow_sub.visibility = View.GONE
            iv_up_arrow_sub.visibility = View.VISIBLE
            tv_material_title_sub.text = "View Sub Service $countItemsSub"
        } else {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.VISIBLE
            iv_down_arrow_sub.visibility = View.VISIBLE
            iv_up_arrow_sub.visibility = View.GONE
            tv_material_title_sub.text = "Sub Service $countItemsSub"
        }
    }

    /**
     * The arrow roles are reversed here: a visible up arrow marks the expanded state.
     */
    private fun subMaterialHeaderClickListener(ll_material_title_sub: RelativeLayout, ll_items_view_sub: LinearLayout, iv_up_arrow_sub: ImageView, iv_down_arrow_sub: ImageView, tv_material_title_sub: TextView, countItemsSub: Int) = View.OnClickListener {
        if (iv_up_arrow_sub.visibility == View.VISIBLE) {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.GONE
            iv_up_arrow_sub.visibility = View.GONE
            iv_down_arrow_sub.visibility = View.VISIBLE
            tv_material_title_sub.text = "View Material $countItemsSub"
        } else {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.VISIBLE
            iv_up_arrow_sub.visibility = View.VISIBLE
            iv_down_arrow_sub.visibility = View.GONE
            tv_material_title_sub.text = "Material $countItemsSub"
        }
    }

    // Expands or collapses the main material view, numbering by the current item count
    private fun mainMaterialHeaderClickListener(iv_up_arrow_sub: ImageView, iv_down_arrow_sub: ImageView, tv_material_title_sub: TextView) = View.OnClickListener {
        if (iv_up_arrow_sub.visibility == View.VISIBLE) {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.GONE
            iv_up_arrow_sub.visibility = View.GONE
            iv_down_arrow_sub.visibility = View.VISIBLE
            tv_material_title_sub.text = "View Material ${ll_main_item_views.childCount}"
        } else {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.VISIBLE
            iv_up_arrow_sub.visibility = View.VISIBLE
            iv_down_arrow_sub.visibility = View.GONE
            tv_material_title_sub.text = "Material ${ll_main_item_views.childCount}"
        }
    }

    /**
     * Only the item name is kept. It goes into the companion field, so every PRCreate instance
     * sees the same value.
     */
    override fun onItemSelected(result: String, documentItemName: String, documentItemID: Int, documentItemNumber: String) {
        documentSelected = documentItemName
    }

    override fun onRefresh() {

    }

    /**
     * Shared by all instances and kept when the fragment is recreated. It reads "Consumption"
     * until a document type is picked.
     */
    companion object{
        var documentSelected = "Consumption"
    }

    private var mListOfCostCenter: List<UserCostCenterListModel.Results> = mutableListOf()
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results> = mutableListOf()
    private var mListOfAssets: List<ListOfAssetsModel.Results> = mutableListOf()
    private var mListOfServices: List<ListOfServicesModel.Results> = mutableListOf()

    /**
     * Lowers the count only when it is above 1, or exactly 0. A count of 1 stays at 1, and empty
     * text is ignored.
     */
    private fun lessQtyClick(rl_less_qty: RelativeLayout, tv_qty: TextView) {
        rl_less_qty.setOnClickListener {
            val finalQty = tv_qty.text.toString().trim()
            if (finalQty.isNotEmpty()){
                var finalQTy = finalQty.toInt()
                if (finalQTy > 1 || finalQTy == 0){
                    finalQTy -= 1
                    tv_qty.text = finalQTy.toString()
                }
            }
        }
    }

    /**
     * Empty text counts as 0, so the first tap shows 1. Otherwise the text must be a whole number,
     * or toInt throws.
     */
    private fun addQtyClick(rl_add_qty: RelativeLayout, tv_qty: TextView) {
        rl_add_qty.setOnClickListener {
            var finalQty = tv_qty.text.toString().trim()
            if (finalQty.isEmpty()) finalQty = "0"
            var finalQTy = finalQty.toInt()

            finalQTy+=1
            tv_qty.text = finalQTy.toString()
        }
    }

    /**
     * When a suggestion is picked, every model whose description equals it is matched, and there
     * is no early exit. The field and the short description get the picked text. With no match,
     * nothing changes.
     */
    private fun onServiceTextChangeListener(et_pr_service_tab: AppCompatAutoCompleteTextView, et_pr_short_description: EditText, materialsList: List<ListOfServicesModel.Results>) {
        et_pr_service_tab.onItemClickListener = AdapterView.OnItemClickListener { parent, arg1, pos, id ->
            var listOfServices: ListOfServicesModel.Results?
            val services = parent.adapter.getItem(pos) as String
            for (i in materialsList.indices) {
                listOfServices = materialsList[i]
                if (listOfServices.asSserviceDescription == services) {
                    et_pr_service_tab.setText(services)
                    et_pr_short_description.setText(listOfServices.asSserviceDescription)
                }
            }
        }
    }

    /**
     * Same matching as the service lookup, on uOMAndDesc. Only the field itself is set.
     */
    private fun onUOMTextChangeListener(et_pr_uom: AppCompatAutoCompleteTextView, materialsList: List<ListOfUOMModel.Results>) {
        et_pr_uom.onItemClickListener = AdapterView.OnItemClickListener { parent, arg1, pos, id ->
            var listOfUOM: ListOfUOMModel.Results?
            val selected = parent.adapter.getItem(pos) as String
            for (i in materialsList.indices) {
                listOfUOM = materialsList[i]
                if (listOfUOM.uOMAndDesc == selected) {
                    et_pr_uom.setText(selected)
                }
            }
        }
    }

    /**
     * Same matching, on assetData.
     */
    private fun onAssetTextChangeListener(et_pr_asset_tab: AppCompatAutoCompleteTextView, materialsList: List<ListOfAssetsModel.Results>) {
        et_pr_asset_tab.onItemClickListener = AdapterView.OnItemClickListener { parent, arg1, pos, id ->
            var assetsModel: ListOfAssetsModel.Results?
            val strAssets = parent.adapter.getItem(pos) as String
            for (i in materialsList.indices) {
                assetsModel = materialsList[i]
                if (assetsModel.assetData == strAssets) {
                    et_pr_asset_tab.setText(strAssets)
                }
            }
        }
    }

    /**
     * Same matching, on generalLedgerAccountsAndDesc.
     */
    private fun onGLAccountTextChangeListener(et_pr_gl_ac: AppCompatAutoCompleteTextView, materialsList: List<ListOfGLAccountModel.Results>) {
        et_pr_gl_ac.onItemClickListener = AdapterView.OnItemClickListener { parent, arg1, pos, id ->
            var accountModel: ListOfGLAccountModel.Results?
            val strAccounts = parent.adapter.getItem(pos) as String
            for (i in materialsList.indices) {
                accountModel = materialsList[i]
                if (accountModel.generalLedgerAccountsAndDesc == strAccounts) {
                    et_pr_gl_ac.setText(strAccounts)
                }
            }
        }
    }

    /**
     * Same matching, on costCenterAndCostCenterDescription.
     */
    private fun onCostCenterTextChangeListener(et_pr_cost_centr: AppCompatAutoCompleteTextView, materialsList: List<UserCostCenterListModel.Results>) {
        et_pr_cost_centr.onItemClickListener = AdapterView.OnItemClickListener { parent, arg1, pos, id ->
            var centerModel: UserCostCenterListModel.Results?
            val strCostCenters = parent.adapter.getItem(pos) as String
            for (i in materialsList.indices) {
                centerModel = materialsList[i]
                if (centerModel.costCenterAndCostCenterDescription == strCostCenters) {
                    et_pr_cost_centr.setText(strCostCenters)
                }
            }
        }
    }


    // Validates the existing sub service rows and, if all are filled in, appends a new one
    private fun addSubServiceItem(ll_main_item_views_sub: LinearLayout, et_pr_storage_location: AppCompatAutoCompleteTextView) {
        var isValid = true
        // With no rows yet, isValid stays true, so the first row is added without any checks.
        if (ll_main_item_views_sub.childCount >= 1){
            for (x in 0 until ll_main_item_views_sub.childCount) {
                val v = ll_main_item_views_sub.getChildAt(x)
                val etPrServiceTab = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val etPrShortDescription = v.findViewById<EditText>(R.id.et_pr_short_description)
                val etPrUom = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val etPrCostCenter = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val etPrGLAccount = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val etPrValuationPrice = v.findViewById<EditText>(R.id.et_pr_valuation_price)

                val servicTab = etPrServiceTab.text
                val shortDescription = etPrShortDescription.text
                val uoM = etPrUom.text
                val costCenter = etPrCostCenter.text
                val glAccount = etPrGLAccount.text
                val valuationPrice = etPrValuationPrice.text

                if (servicTab.isEmpty()) {
                    etPrServiceTab.error = resources.getString(R.string.should_not_empty)
                    etPrServiceTab.requestFocus()
                    isValid = false
                } else if (shortDescription.isEmpty()) {
                    etPrShortDescription.error = resources.getString(R.string.should_not_empty)
                    etPrShortDescription.requestFocus()
                    isValid = false
                } else if (uoM.isEmpty()) {
                    etPrUom.error = resources.getString(R.string.should_not_empty)
                    etPrUom.requestFocus()
                    isValid = false
                } else if (costCenter.isEmpty()) {
                    etPrCostCenter.error = resources.getString(R.string.should_not_empty)
                    etPrCostCenter.requestFocus()
                    isValid = false
                } else if (glAccount.isEmpty()) {
                    etPrGLAccount.error = resources.getString(R.string.should_not_empty)
                    etPrGLAccount.requestFocus()
                    isValid = false
                } else if (valuationPrice.isEmpty()) {
                    etPrValuationPrice.error = resources.getString(R.string.should_not_empty)
                    etPrValuationPrice.requestFocus()
                    isValid = false
                }
            }
        }

        if (isValid) {
            // Inflating with a null root means the layout parameters from the row layout's root
            // element are not applied.
            val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            layoutInflater?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)
            val rowView = layoutInflater?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)!!

            val ll_to_inflat_sub = rowView.findViewById<View>(R.id.ll_to_inflat_sub) as LinearLayout
            // Before the new row is appended, every existing row is collapsed and renumbered from
            // 1 by its current position. Its header and close handlers are bound again with that
            // number. For example, after the middle of three rows is removed, the next add titles
            // the other two "View Sub Service 1" and "View Sub Service 2".
            for (x in 0 until ll_main_item_views_sub.childCount) {
                val view = ll_main_item_views_sub.getChildAt(x)

                val ll_material_title_sub = view.findViewById<RelativeLayout>(R.id.ll_material_title_sub)
                val rl_material_item_header_sub = view.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
                val ll_items_view_sub = view.findViewById<LinearLayout>(R.id.ll_items_view_sub)
                val tv_material_title_sub = view.findViewById<TextView>(R.id.tv_material_title_sub)
                val iv_down_arrow_sub = view.findViewById<ImageView>(R.id.iv_down_arrow_sub)
                val iv_up_arrow_sub = view.findViewById<ImageView>(R.id.iv_up_arrow_sub)
                val removeItemsCloseSub = view.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

                ll_material_title_sub.visibility = View.VISIBLE
                ll_items_view_sub.visibility = View.GONE
                iv_down_arrow_sub.visibility = View.GONE
                iv_up_arrow_sub.visibility = View.VISIBLE
                tv_material_title_sub.text = "View Sub Service ${x+1}"

                rl_material_item_header_sub.setOnClickListener(
                        subServiceRowHeaderClickListener(
                                ll_material_title_sub,
                                ll_items_view_sub,
                                iv_down_arrow_sub,
                                iv_up_arrow_sub,
                                tv_material_title_sub,
                                x + 1
                        )
                )
                deletingView(view, removeItemsCloseSub)

            }

            // An index of childCount places the new row after all existing rows.
            ll_main_item_views_sub.addView(rowView, ll_main_item_views_sub.childCount)

            val etPrServiceTab = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
            val etPrShortDescription = rowView.findViewById<EditText>(R.id.et_pr_short_description)
            val etPrUom = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
            val etPrCostCenter = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
            val etPrGLAccount = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
            val etPrValuationPrice = rowView.findViewById<EditText>(R.id.et_pr_valuation_price)

            val tv_qty = rowView.findViewById<TextView>(R.id.tv_qty)
            val rl_add_qty = rowView.findViewById<RelativeLayout>(R.id.rl_add_qty)
            val rl_less_qty = rowView.findViewById<RelativeLayout>(R.id.rl_less_qty)

            n_scroll_view.smoothScrollTo(et_pr_storage_location.scrollX, et_pr_storage_location.scrollY)

            val rl_material_item_header_sub = rowView.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
            val tv_material_title_sub = rowView.findViewById<TextView>(R.id.tv_material_title_sub)
            val iv_down_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_down_arrow_sub)
            val iv_up_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_up_arrow_sub)
            val removeItemsCloseSub = rowView.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

            // This runs after addView, so the count includes the new row. A third row is titled
            // "View Sub Service 3".
            tv_material_title_sub.text = "View Sub Service ${ll_main_item_views_sub.childCount}"
            // When the next row is added, the loop above replaces this handler with
            // subServiceRowHeaderClickListener.
            rl_material_item_header_sub.setOnClickListener {
                if (iv_down_arrow_sub.visibility == View.VISIBLE) {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.GONE
                    iv_down_arrow_sub.visibility = View.GONE
                    iv_up_arrow_sub.visibility = View.VISIBLE
                    tv_material_title_sub.text = "View Sub Service ${ll_main_item_views.childCount}"
                } else {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.VISIBLE
                    iv_down_arrow_sub.visibility = View.VISIBLE
                    iv_up_arrow_sub.visibility = View.GONE
                    tv_material_title_sub.text = "Sub Service ${ll_main_item_views.childCount}"
                }
            }
            // Raises the close button above overlapping siblings in its parent, so it is drawn on
            // top and gets the tap.
            removeItemsCloseSub.bringToFront()
            deletingView(rowView,removeItemsCloseSub)
            // Only "Service" changes these fragment-level sections. It shows the service, cost
            // center and GL account fields and hides the asset field. Any other docType leaves
            // their visibility as it was.
            if (docType == "Service"){
                ll_pr_service_tab.visibility = View.VISIBLE
                ll_pr_asset_tab.visibility = View.GONE
                ll_pr_cost_centr.visibility = View.VISIBLE
                ll_pr_gl_ac.visibility = View.VISIBLE
            }

            // Each listener captures the list it is given now. If a mListOf field is later given a
            // new list, rows that are already bound keep matching against the old one.
            onCostCenterTextChangeListener(etPrCostCenter, mListOfCostCenter)
            onGLAccountTextChangeListener(etPrGLAccount, mListOfGLAccount)
            onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)

            onUOMTextChangeListener(etPrUom, mListOfUOM)
            onServiceTextChangeListener(etPrServiceTab, etPrShortDescription, mListOfServices)

            //add qty
            addQtyClick(rl_add_qty, tv_qty)
            lessQtyClick(rl_less_qty, tv_qty)
            addQtyTvClick(tv_qty)


            val animation = AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.right_to_left_for_procuts_item_views)
            rowView.animation = animation
        }
    }
}
