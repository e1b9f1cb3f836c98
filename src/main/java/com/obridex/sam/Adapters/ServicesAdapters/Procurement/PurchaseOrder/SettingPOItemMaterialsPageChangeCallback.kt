/*
 * On each ViewPager2 page selection, sets tv_description to the selected item's shortText, writes
 * the zero-based page index into tv_selected, and stores that index in
 * adapter.materialItemPosition.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder

import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.obridex.sam.Models.Services.Procurement.PO.ListOfPOModel

class SettingPOItemMaterialsPageChangeCallback(
    private val tv_description: TextView,
    private val list: List<ListOfPOModel.ListOfPOItems>?,
    private val tv_selected: TextView,
    private val adapter: POHistoryAdapter
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // If the list has fewer items than pages, get throws before the last two assignments, so
        // only the stack trace is printed. If list is null, the description is set to null and the
        // other two are still updated.
        try {
            tv_description.text = list?.get(position)?.shortText
            // Zero-based, so the first page shows "0".
            tv_selected.text = "" + position
            adapter.materialItemPosition = position
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
