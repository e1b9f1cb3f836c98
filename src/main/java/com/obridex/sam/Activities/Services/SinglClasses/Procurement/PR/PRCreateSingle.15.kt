package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.CurrencyTypeListAdapter
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.Services.Procurement.PR.ListOfCurrencyModel
import com.obridex.sam.R
import java.util.Locale

class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Companion state is shared by every instance of this activity.
         */
        var documentSelected = "Consumption"
    }

    private var mListOfCurrencies: List<ListOfCurrencyModel.Results> = ArrayList()


    private fun currencyTypeListPopup(list: List<ListOfCurrencyModel.Results>, tv_pr_currency: TextView) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
        }
        // Both theme layouts must define et_search_name and rc_leave_types, or these non-null
        // assignments fail.
        val et_search_name: AppCompatEditText = dialog.findViewById(R.id.et_search_name)
        val rc_leave_types: RecyclerView = dialog.findViewById(R.id.rc_leave_types)
        // Picking a currency shows it in the field, clears the search and closes the popup
        val adapter = CurrencyTypeListAdapter(this, list, object : CustomListItemClickGeneric<ListOfCurrencyModel.Results> {
            override fun onItemClick(item: ListOfCurrencyModel.Results) {
                tv_pr_currency.text = item.waers
                // Clearing the search fires the search watcher with an empty query before the
                // dialog closes.
                et_search_name.setText("")
                dialog.dismiss()
            }
        })



        rc_leave_types.run {
            layoutManager = LinearLayoutManager(
                    this@PRCreateSingle,
                    LinearLayoutManager.VERTICAL,
                    false
            )
            this.adapter = adapter
        }


        adapter.notifyDataSetChanged()
        searchLetter(et_search_name, adapter)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }


    private fun searchLetter(et_search_name: AppCompatEditText, adapter: CurrencyTypeListAdapter) {
        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // The query is lowercased with the device locale before filtering, on every edit.
                val text = editable.toString().toLowerCase(Locale.getDefault())
                adapter.getFilter().filter(text)
            }
        })
    }

    /**
     * Keeps one entry per waers, the first seen, and moves entries whose waers is in
     * topPriorityCurrencies to the front. Each group keeps its input order, not the order of
     * topPriorityCurrencies. Example: input EUR, USD, AED, USD with top AED, USD gives USD, AED,
     * EUR. Empty input returns an empty list.
     */
    fun sortUniqueCurrenciesWithTopPriority(
        currencies: List<ListOfCurrencyModel.Results>,
        topPriorityCurrencies: List<String>
    ): List<ListOfCurrencyModel.Results> {
        val topPrioritySet = topPriorityCurrencies.toSet()

        val uniqueWaersSet = hashSetOf<String>()
        val topPriority = mutableListOf<ListOfCurrencyModel.Results>()
        val others = mutableListOf<ListOfCurrencyModel.Results>()

        for (currency in currencies) {
            // Duplicates are matched on this string form, while the priority check below uses
            // waers itself.
            val waers = currency.waers.toString()

            // Skip if this waers already added
            if (!uniqueWaersSet.add(waers)) continue

            // Check if marked as top priority
            if (topPrioritySet.contains(currency.waers)) {
                topPriority.add(currency)
            } else {
                others.add(currency)
            }
        }

        // Builds a new list, leaving the input unchanged.
        return topPriority + others
    }


}
