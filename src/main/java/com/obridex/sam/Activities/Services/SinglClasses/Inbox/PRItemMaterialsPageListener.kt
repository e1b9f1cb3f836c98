/*
 * Refreshes a purchase-request item detail panel each time a ViewPager2 page is selected. The item
 * at the selected position fills the TextViews. When plant, cost centre and G/L account are all
 * present, the inbox screen is asked to load the available budget into the given layout and label.
 * Finally the sub-item RecyclerView is rebound to that item's sub-items. An index error is caught
 * and printed, which leaves any views already updated on the new page and the rest on the old one.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.SubItemsDetailsListAdapterApprover
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel

class PRItemMaterialsPageListener(
    private val list: List<PRPendingApprovalsModel.ListOfPRItems>?,
    private val tvPrice: TextView,
    private val tvSelected: TextView,
    private val tvDescription: TextView,
    private val tvMaterialGroup: TextView,
    private val tvPlantNo: TextView,
    private val tvQuantity: TextView,
    private val tvUom: TextView,
    private val tvGlAcc: TextView,
    private val tvCostCenterAndGlAcc: TextView,
    private val inboxScreen: InboxSingleScreen,
    private val llAnnualBudge: LinearLayout,
    private val tvAnnualBudge: TextView,
    private val rcSubMaterialItems: RecyclerView
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        try {
            val plant = list?.get(position)?.plant
            val costCentre = list?.get(position)?.costCentre
            val glAcc = list?.get(position)?.gLAccount
            // A null total price or currency turns into an empty string, which ifEmpty then
            // replaces. For example, a null price with a null currency shows "0.0 AED", and 1250.5
            // with "USD" shows "1250.5 USD".
            val priceAmount: String = list?.get(position)?.totalPrice?.toString() ?: ""
            val amount = priceAmount.ifEmpty { "0.0" }
            val currencyValue: String = list?.get(position)?.currency?.toString() ?: ""
            val currency = currencyValue.ifEmpty { "AED" }
            tvPrice.text = "$amount $currency"
            // This shows the zero-based page index, so the third page displays "2".
            tvSelected.text = "" + position
            tvDescription.text = list?.get(position)?.shortText
            tvMaterialGroup.text = list?.get(position)?.matGrp
            tvPlantNo.text = list?.get(position)?.plantTxt
            tvQuantity.text = list?.get(position)?.quantity
            tvUom.text = list?.get(position)?.unit
            tvDescription.text = list?.get(position)?.shortText
            tvGlAcc.text = glAcc
            // This label receives only the cost centre value.
            tvCostCenterAndGlAcc.text = costCentre

            // If any of the three values is null, the budget layout and label are not touched, so
            // they keep what an earlier page put there.
            if (plant != null && costCentre != null && glAcc != null)
                inboxScreen.getAvailableBudget(
                    plant,
                    costCentre,
                    glAcc,
                    llAnnualBudge,
                    tvAnnualBudge
                )

            // A null list leaves the RecyclerView's layout manager and adapter unchanged.
            list?.let {
                // A new vertical LinearLayoutManager is created on every page change.
                rcSubMaterialItems.layoutManager =
                    LinearLayoutManager(inboxScreen, RecyclerView.VERTICAL, false)

                // No adapter is set when the item has no sub items or no plant
                val prSubItemsAdapter by lazy {
                    // The lazy block runs as soon as the adapter is assigned just below, so the
                    // sub-items are read immediately.
                    val listSubItems =
                        list.get(position).inboxSubItemCollection?.results
                    if (listSubItems != null) {
                        list.get(position).plant?.let {
                            SubItemsDetailsListAdapterApprover(
                                inboxScreen,
                                it, listSubItems
                            )
                        }
                    } else null
                }
                // Assigning a null adapter also removes the previous page's sub-item rows from the
                // list.
                rcSubMaterialItems.adapter = prSubItemsAdapter
            }
        } catch (e: IndexOutOfBoundsException) {
            // Any list.get with an out-of-range position lands here, and the work left in the
            // method is skipped.
            e.printStackTrace()
        }
    }
}
