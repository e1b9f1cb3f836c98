/*
 * Shows country records in a RecyclerView, one row per country with its long country name, and
 * narrows the rows to those matching typed text. countriesTypeList holds every country and is
 * always the list the filter searches. countriesFilterList is the list rows are bound from and the
 * list passed to click callbacks. ValueFilter computes the matching subset on a background thread,
 * and publishResults assigns it to countriesFilterList and refreshes all rows. Positions seen by
 * the listener therefore always refer to the filtered list, not the full one.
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
import com.obridex.sam.Models.Services.HR.LetterRequest.GetCountriesListModel
import com.obridex.sam.R

import java.util.ArrayList
import java.util.Locale

class CountriesListAdapter(
    private val mContext: Activity,
    var countriesTypeList: List<GetCountriesListModel.Results>,
    var customListItemClick: CustomListItemClickGeneric
) :
    RecyclerView.Adapter<CountriesListAdapter.MyViewHolder>(),
    Filterable {
    private var isLoadingAdded = false
    private val lastPosition = -1

    /**
     * Starts as the same list as countriesTypeList, so all countries show before any filtering;
     * each filter result replaces it as a whole.
     */
    var countriesFilterList: List<GetCountriesListModel.Results> = countriesTypeList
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
     * Only countryLong is displayed, although filtering also matches other fields. A row can
     * therefore appear for text that is not visible in it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val results = countriesFilterList[position]
        holder.tv_leave_type.text = results.countryLong
        // Passes the bound position with countriesFilterList, so the listener must index into that
        // filtered list. Using countriesTypeList instead would pick the wrong country once a
        // filter is active.
        holder.ll_main.setOnClickListener { view: View? ->
            customListItemClick.onSingleItemClick(
                view,
                position,
                countriesFilterList
            )
        }
    }

    override fun getItemCount(): Int {
        return countriesFilterList.size
    }

    /**
     * Returns LOADING only for the last position and only while isLoadingAdded is true; otherwise
     * it returns ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == countriesFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * The filter is created on the first request and reused afterwards, so all filter calls go
     * through one ValueFilter.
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
         * Runs on a background thread and searches the full countriesTypeList, never the previous
         * result. Typing more text therefore refines the search from scratch, and deleting text
         * widens the result again.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            // Empty text restores the complete list instead of matching nothing.
            if (filterString.isEmpty()) {
                val fullList = countriesTypeList
                results.apply {
                    values = fullList
                    count = fullList.size
                }
                return results
            } else if (constraint.isNotEmpty()) {
                val filterList: MutableList<GetCountriesListModel.Results> = ArrayList()
                for (code in countriesTypeList) {
                    // A country is kept if any of countryLong, nationShort, nationLong,
                    // countryCode or countryShort contains the text, compared case-insensitively
                    // by upper-casing both sides with Locale.ROOT. For example, "y" keeps a
                    // country whose countryCode is "XYZ" even if no name contains it. Null fields
                    // are skipped and cannot match.
                    if ((code.countryLong != null && code.countryLong!!.uppercase(Locale.ROOT)
                            .contains(constraint.toString().uppercase(Locale.ROOT))) or
                        (code.nationShort != null && code.nationShort!!.uppercase(Locale.ROOT)
                            .contains(
                                constraint.toString().uppercase(Locale.ROOT)
                            )) or
                        (code.nationLong != null && code.nationLong!!.uppercase(Locale.ROOT)
                            .contains(
                                constraint.toString().uppercase(Locale.ROOT)
                            )) or
                        (code.countryCode != null && code.countryCode!!.uppercase(Locale.ROOT)
                            .contains(
                                constraint.toString().uppercase(Locale.ROOT)
                            )) or
                        (code.countryShort != null && code.countryShort!!.uppercase(Locale.ROOT)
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
                results.count = countriesFilterList.size
                results.values = countriesFilterList
            }
            return results
        }

        /**
         * Runs on the main thread and replaces the displayed list with the result, then redraws
         * every row. The cast holds because performFiltering only stores lists of Results in
         * values.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            val resultEventList = results.values as List<GetCountriesListModel.Results>
            countriesFilterList = resultEventList
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }
}
