/*
 * Keeps three text views and a ContractHistoryAdapter in step with the selected ViewPager2 page.
 * It shows the item's total price with its currency, its short text and the position, then stores
 * the position in the adapter.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter

import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.obridex.sam.Models.Services.Procurement.Contract.ListOfContractsModel

class ItemMaterialsPageChangeCallback(val list: List<ListOfContractsModel.ListOfPOItems>?,
                                      val tv_price: TextView,
                                      val tv_description: TextView,
                                      val tv_selected: TextView,
                                      val adapter: ContractHistoryAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        try {
            var price = list?.get(position)?.totalPrice
            price = if (price.isNullOrEmpty()) "" else price
            var currency = list?.get(position)?.currency
            // A missing currency falls back to AED. Position 2 with totalPrice 500 and no currency
            // shows 500 AED.
            currency = if (currency.isNullOrEmpty()) "AED" else currency
            tv_price.text = "$price $currency"
            tv_description.text = list?.get(position)?.shortText
            tv_selected.text = "$position"

            adapter.materialItemPosition = position
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }


    }
}
