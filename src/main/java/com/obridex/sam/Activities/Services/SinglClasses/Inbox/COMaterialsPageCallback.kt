/*
 * Fills a contract item detail panel each time a ViewPager2 page is selected. The page index picks
 * an entry from the ContractsPendingApprovalsModel.ListOfPOItems list, and each held TextView gets
 * one field of that entry. The RecyclerView then gets a vertical LinearLayoutManager and an
 * adapter over the entry's sub-item results, with InboxSingleScreen as the Context for both.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.COSubItemsDetailsListAdapterApprover
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel

class COMaterialsPageCallback(
    private val list: List<ContractsPendingApprovalsModel.ListOfPOItems?>?,
    private val tvPrice: TextView,
    private val tvDescription: TextView,
    private val tvPurchaseOrganization: TextView,
    private val tvPurchasingGroup: TextView,
    private val tvCompanyCode: TextView,
    private val tvTermsOfPayment: TextView,
    private val tvIncoterms: TextView,
    private val tvIncotersPart2: TextView,
    private val tvAddress: TextView,
    private val tvEmailAddress: TextView,
    private val tvPhone: TextView,
    private val tvMobilePhone: TextView,
    private val tvQuantity: TextView,
    private val tvQuantityUnitPrice: TextView,
    private val screen: InboxSingleScreen,
    private val rcSubMaterialItems: RecyclerView,
    ) : ViewPager2.OnPageChangeCallback() {
    /**
     * ViewPager2 passes the new page index, which must line up with list; an index past its end
     * throws on the first get, so no view changes.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Example: a total price of 250 with a null or empty currency shows "250 AED", and with
        // currency "USD" it shows "250 USD".
        try {
            // Missing currency falls back to AED
            tvPrice.text = "${list?.get(position)?.getTotalPrice()} ${list?.get(position)?.getCurrency()
                .orEmpty().ifEmpty { "AED" }}"
            // A null list or null item yields null, which TextView shows as empty text.
            tvDescription.text = list?.get(position)?.getShortText()
            tvPurchaseOrganization.text = list?.get(position)?.getPurOrg()
            tvPurchasingGroup.text = list?.get(position)?.getPurGrp()
            tvCompanyCode.text = list?.get(position)?.getPlantTxt()
            tvTermsOfPayment.text = list?.get(position)?.getPOPayTerms()
            tvIncoterms.text = list?.get(position)?.getIncoterm1()
            tvIncotersPart2.text = list?.get(position)?.getIncoterm2()
            tvAddress.text = list?.get(position)?.getAddress()
            tvEmailAddress.text = list?.get(position)?.getEMail()
            tvPhone.text = list?.get(position)?.getPhone()
            tvMobilePhone.text = list?.get(position)?.getMobile()
            tvQuantity.text = list?.get(position)?.getQuantity()
            tvQuantityUnitPrice.text =
                "${list?.get(position)?.getPrice()} ${list?.get(position)?.getCurrency()
                    .orEmpty().ifEmpty { "AED" }}"

            // The RecyclerView shows no rows until it has a layout manager, so one is attached
            // before the adapter.
            val manager = LinearLayoutManager(screen, LinearLayoutManager.VERTICAL, false)
            rcSubMaterialItems.layoutManager = manager
            // If the item, its sub-item collection or the results are null, adapter is null, and
            // setting it clears the rows left from the previous page.
            val adapter =
                list!![position]?.getInboxSubItemCollection()?.getResults()?.let {
                    COSubItemsDetailsListAdapterApprover(screen, it)
                }
            rcSubMaterialItems.adapter = adapter

        } catch (e: IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException is handled here: the trace is printed and the panel
            // keeps its earlier content.
            e.printStackTrace()
        }
    }

}
