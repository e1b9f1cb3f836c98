/*
 * Shows company records in a RecyclerView, one row per company with its description, and narrows
 * the rows to those matching typed text. The adapter keeps two lists: companiesTypeList holds
 * every company and is the list the filter searches, while companiesTypeFilterList is the list
 * rows are bound from and the list click callbacks receive. ValueFilter builds a new subset on a
 * background thread, and publishResults swaps it in and refreshes all rows, so counts and
 * positions refer to the filtered list. Row taps are passed on to the supplied
 * CustomListItemClickGeneric.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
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
import com.obridex.sam.Models.Services.HR.LetterRequest.GetCompanyListModel
import com.obridex.sam.R

import java.util.ArrayList
import java.util.Locale

class CompaniesListAdapter(
    private val mContext: Activity,
    var companiesTypeList: List<GetCompanyListModel.Results>,
    var customListItemClick: CustomListItemClickGeneric
) :
    RecyclerView.Adapter<CompaniesListAdapter.MyViewHolder>(),
    Filterable {
    private var isLoadingAdded = false
    private val lastPosition = -1

    /**
     * Starts as the same list as companiesTypeList, so every company shows until a filter runs;
     * after that it is replaced as a whole, not edited in place.
     */
    var companiesTypeFilterList: List<GetCompanyListModel.Results> = companiesTypeList
    var valueFilter: ValueFilter? = null

    /**
     * Every row uses the same layout and view holder whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val prefs: SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val darkTheme = Prefs.getBooleanPref(prefs, Prefs.themDark)
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_adapter_leave_types_list,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    /**
     * Binds from the filtered list, so position indexes companiesTypeFilterList. The click handler
     * gives the listener that list together with the position. The listener must look the item up
     * in that list rather than in companiesTypeList, because after filtering the same index can
     * point to a different company.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val results = companiesTypeFilterList[position]
        val compDescription: String? = results.compDescription
        holder.tv_leave_type.text = compDescription
        holder.ll_main.setOnClickListener { view: View? ->
            customListItemClick.onSingleItemClick(
                view,
                position,
                companiesTypeFilterList
            )
        }
    }

    override fun getItemCount(): Int {
        return companiesTypeFilterList.size
    }

    /**
     * Returns LOADING only for the last position and only while isLoadingAdded is true; otherwise
     * it returns ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == companiesTypeFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * The filter is created on the first request and then reused, so repeated filter calls share
     * one ValueFilter instance.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_leave_type: TextView = view.findViewById(R.id.tv_leave_type)
        var ll_main: RelativeLayout = view.findViewById(R.id.ll_main)
    }

    inner class ValueFilter : Filter() {
        /**
         * Runs a case-insensitive substring match on compCode or compDescription, with both sides
         * upper-cased using Locale.ROOT. For example, typing "ab" keeps a company whose compCode
         * is "XAB1" even when its description does not match. A null field never matches.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            // Empty text restores the complete list rather than producing an empty result.
            if (filterString.isEmpty()) {
                val fullList = companiesTypeList
                results.apply {
                    values = fullList
                    count = fullList.size
                }
                return results
            } else if (constraint.isNotEmpty()) {
                val filterList: MutableList<GetCompanyListModel.Results> = ArrayList()
                for (code in companiesTypeList) {
                    if ((code.compCode != null && code.compCode!!.uppercase(Locale.ROOT)
                            .contains(
                                constraint.toString().uppercase(Locale.ROOT)
                            )) or (code.compDescription != null && code.compDescription!!.uppercase(Locale.ROOT)
                            .contains(
                                constraint.toString().uppercase(Locale.ROOT)
                            ))
                    ) {
                        filterList.add(code)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = companiesTypeFilterList.size
                results.values = companiesTypeFilterList
            }
            return results
        }

        /**
         * Replaces the displayed list with the filter's result and redraws every row. The cast
         * holds because performFiltering only stores lists of Results in values.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            val resultEventList = results.values as List<GetCompanyListModel.Results>
            companiesTypeFilterList = resultEventList
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }
}
