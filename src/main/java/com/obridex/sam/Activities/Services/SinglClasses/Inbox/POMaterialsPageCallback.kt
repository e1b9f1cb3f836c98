/*
 * Updates a purchase order item detail panel whenever a ViewPager2 page is selected. The page
 * index picks an item from the POPendingApprovalsModel.ListOfPOItems list, and that item's fields
 * go into the held TextViews. The RecyclerView is then rebuilt over the item's sub-item results,
 * and an out-of-range index is caught and logged.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POSubItemsDetailsListAdapterApprover
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel

class POMaterialsPageCallback(
    private val tvDescription: TextView,
    private val list: List<POPendingApprovalsModel.ListOfPOItems?>?,
    private val tvSupplierName: TextView,
    private val tvTermsOfPayment: TextView,
    private val tvIncoterms: TextView,
    private val tvIncotersPart2: TextView,
    private val tvCompanyCode: TextView,
    private val tvPurchasingGroup: TextView,
    private val tvPurchaseOrganization: TextView,
    private val tvCreatedBy: TextView,
    private val tvQuantity: TextView,
    private val tvQuantityUnitPrice: TextView,
    private val screen: InboxSingleScreen,
    private val rcSubMaterialItems: RecyclerView,
    ) : ViewPager2.OnPageChangeCallback() {


    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Every read uses safe calls, so a null list or null item sets each TextView to null,
        // which shows as empty.
        try {
            tvDescription.text = list?.get(position)?.getShortText()
            tvSupplierName.text = list?.get(position)?.getSupplier()
            tvTermsOfPayment.text = list?.get(position)?.getPOPayTerms()
            tvIncoterms.text = list?.get(position)?.getIncoterm1()
            tvIncotersPart2.text = list?.get(position)?.getIncoterm2()
            tvCompanyCode.text = list?.get(position)?.getPlantTxt()
            tvPurchasingGroup.text = list?.get(position)?.getPurGrp()
            tvPurchaseOrganization.text = list?.get(position)?.getPlantTxt()
            tvCreatedBy.text = list?.get(position)?.getProcessor()
            tvQuantity.text = list?.get(position)?.getQuantity()
            // Missing currency falls back to AED
            tvQuantityUnitPrice.text =
                "${list?.get(position)?.getPrice()} ${list?.get(position)?.getCurrency()
                    .orEmpty().ifEmpty { "AED" }}"

            // The RecyclerView needs a layout manager before it can show rows; this one is
            // vertical and not reversed.
            val manager = LinearLayoutManager(screen, LinearLayoutManager.VERTICAL, false)
            rcSubMaterialItems.layoutManager = manager
            // When the item, its sub-item collection or the results are null, adapter is null, and
            // no rows from the previous item remain.
            val adapter =
                list?.get(position)?.getInboxSubItemCollection()?.getResults()?.let {
                    POSubItemsDetailsListAdapterApprover(screen, it)
                }
            rcSubMaterialItems.adapter = adapter

        } catch (e: IndexOutOfBoundsException) {
            // The first get on an out-of-range index throws before any view is set, so the panel
            // keeps its old content.
            e.printStackTrace()
        }
    }

}
