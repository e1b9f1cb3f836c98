/*
 * Shows leave types as a RecyclerView list with one text row each, and supports text search
 * through Filterable. Two lists are kept: leaveTypesList is the full source, and
 * leaveTypesFilterList, which starts as the same list, is what getItemCount and onBindViewHolder
 * read. getFilter hands out a single ValueFilter; its performFiltering builds a matching sublist
 * from the full list, and publishResults swaps that sublist in and redraws. A click reports the
 * row's position in the displayed list to customListItemClick.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveTypes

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
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest.GetAllLeaveTypesModel
import com.obridex.sam.R
import java.util.Locale

class LeaveTypesAdapter(
    private val mContext: Activity,
    var leaveTypesList: List<GetAllLeaveTypesModel.Results>,
    var customListItemClick: CustomListItemClick,
) : RecyclerView.Adapter<LeaveTypesAdapter.MyViewHolder>(), Filterable {
    companion object {
        const val REQUEST_PERMISSION_CODE = 300

        private const val ITEM = 0
        private const val LOADING = 1
    }

    var valueFilter: ValueFilter? = null

    private val lastPosition = -1
    private var isLoadingAdded = false


    /**
     * Starts as the same list object as leaveTypesList and is later replaced, never edited in
     * place, by publishResults.
     */
    var leaveTypesFilterList: List<GetAllLeaveTypesModel.Results> = leaveTypesList



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val dark_ = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_leave_types_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position indexes the filtered list, so rows always follow whatever the last
        // published filter result was.
        val model: GetAllLeaveTypesModel.Results? = leaveTypesFilterList[position]

        var externalCode = ConstantFunctions.amendSentence(model?.externalCode)
        holder.tv_leave_type.text = externalCode

        holder.ll_main.setOnClickListener {
            // The position is captured at bind time and is relative to leaveTypesFilterList, not
            // the full list, once a search has narrowed it.
            customListItemClick.onSingleItemClick(it, position)
        }

    }


    override fun getItemCount(): Int {
        return leaveTypesFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // LOADING is returned only for the last row while isLoadingAdded is set, but
        // onCreateViewHolder inflates the same layout whatever the view type.
        return if (position == leaveTypesFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        // Created on first request and reused, so every getFilter call returns the same instance.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_leave_type: TextView = view.findViewById(R.id.tv_leave_type)
        var ll_main: RelativeLayout = view.findViewById(R.id.ll_main)
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val query = constraint.toString()
            val results = FilterResults()

            // An empty query hands back leaveTypesList itself, so after publishing, the displayed
            // list is the full list object again.
            if (query.isEmpty()) {
                val fullList = leaveTypesList
                val results = FilterResults()
                results.values = fullList
                results.count = fullList.size
                return results
            }

            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<GetAllLeaveTypesModel.Results>()
                // Matches are searched in the full leaveTypesList, so each non-empty query is
                // applied independently of the previous result. An empty query restores the
                // full list. Both sides are uppercased in the default locale, so "an" matches
                // "Annual". An item with a null externalCode never matches.
                leaveTypesList.forEach { item ->
                    if (item.externalCode?.uppercase(Locale.getDefault())
                            ?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                    ) {
                        filterList.add(item)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = leaveTypesFilterList.size
                results.values = leaveTypesFilterList
            }

            return results

        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast holds because values is either leaveTypesList or the ArrayList built above.
            leaveTypesFilterList = results.values as List<GetAllLeaveTypesModel.Results>
            // A full refresh is used because the new list can differ from the old one in any rows.
            notifyDataSetChanged()
        }
    }


}
