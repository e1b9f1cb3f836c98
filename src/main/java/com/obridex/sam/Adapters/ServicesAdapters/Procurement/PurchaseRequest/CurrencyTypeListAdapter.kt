/*
 * Shows currency entries in a RecyclerView, one row per entry, and lets the list be narrowed by a
 * search string through ValueFilter. The list passed in is kept whole as letterTypeList. Row
 * binding, the item count and click callbacks all read letterTypeFilterList, which starts as that
 * same list. ValueFilter always searches letterTypeList, then on publish swaps in the result as
 * letterTypeFilterList and redraws every row.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.Services.Procurement.PR.ListOfCurrencyModel
import com.obridex.sam.R

class CurrencyTypeListAdapter(
    private val mContext: Activity,
    var letterTypeList: List<ListOfCurrencyModel.Results?>,
    var customListItemClick: CustomListItemClickGeneric
) : RecyclerView.Adapter<CurrencyTypeListAdapter.MyViewHolder>(), Filterable {

    private var isLoadingAdded = false
    var valueFilter: ValueFilter? = null
    private val lastPosition = -1
    /**
     * Replaced on each published filter result; it never holds more entries than letterTypeList.
     */
    var letterTypeFilterList: List<ListOfCurrencyModel.Results?> = letterTypeList


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.context)
        val sharedPref = mContext.getSharedPreferences(
            Prefs.PREF_NAME, Context.MODE_PRIVATE
        )
        Prefs.getBooleanPref(sharedPref, Prefs.themDark)
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_adapter_leave_types_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A row reads e.g. "EUR - Euro", built from waers and ktext; ltext is searched by the
        // filter but not shown.
        holder.tv_leave_type.text =
            "${letterTypeFilterList[position]?.waers} - ${letterTypeFilterList[position]?.ktext}"
        holder.ll_main.setOnClickListener {
            // The position indexes the filtered list passed alongside it, so the receiver must
            // look up the item in that list rather than in the full one.
            customListItemClick.onSingleItemClick(it, position, letterTypeFilterList)

        }

    }

    override fun getItemCount(): Int {
        return letterTypeFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == letterTypeFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        // Built once and reused, so every call returns the same filter instance.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_leave_type: TextView = view.findViewById(R.id.tv_leave_type)
        var ll_main: RelativeLayout = view.findViewById(R.id.ll_main)
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()

            // An empty query returns the full list, not the last filtered one, so clearing the
            // search undoes all narrowing.
            if (filterString.isEmpty()) {
                val fullList = letterTypeList
                val resultsReset = FilterResults()
                resultsReset.values = fullList
                resultsReset.count = fullList.size
                return resultsReset
            }

            if (constraint.isNotEmpty()) {
                // Match against currency code, long text or short text; missing texts never match
                val filterList =
                    letterTypeList.filter { it!!.waers?.uppercase()?.contains(constraint.toString().uppercase()) == true || it.ltext?.uppercase()
                        ?.contains(constraint.toString().uppercase()) == true || it.ktext?.uppercase()
                        ?.contains(constraint.toString().uppercase()) == true }

                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = letterTypeFilterList.size
                results.values = letterTypeFilterList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Filter calls publishResults on the main thread, so the list swap and
            // notifyDataSetChanged happen together before any rebind reads the new list.
            letterTypeFilterList = results.values as List<ListOfCurrencyModel.Results>

            notifyDataSetChanged()
        }
    }

}
