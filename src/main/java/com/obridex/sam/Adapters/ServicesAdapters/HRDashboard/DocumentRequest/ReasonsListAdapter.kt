/*
 * Shows document-request reasons as one text row each in a RecyclerView and lets the user narrow
 * the rows with a text query. documentList stays as the full source, while documentFilterList
 * starts as the same list and is what gets counted, bound and passed to the click callback.
 * ValueFilter builds a matching list from documentList, and publishResults swaps it into
 * documentFilterList and redraws.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.DocumentRequest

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
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.ReasonsListModel
import com.obridex.sam.R
import java.util.ArrayList
import java.util.Locale

class ReasonsListAdapter(private val mContext: Activity,
                         var documentList: List<ReasonsListModel.Results>,
                         var customListItemClick : CustomListItemClickGeneric) : RecyclerView.Adapter<ReasonsListAdapter.MyViewHolder>(),
    Filterable {

    private var isLoadingAdded = false
    private val lastPosition = -1
    var valueFilter: ValueFilter? = null

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * This is the list the adapter binds and counts. publishResults replaces it as a whole, while
     * the filter only reads documentList.
     */
    var documentFilterList : List<ReasonsListModel.Results>

    init {
        this.documentFilterList = documentList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonsListAdapter.MyViewHolder {
        LayoutInflater.from(parent.context)
        val sharedPreferences : SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themeDark: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_leave_types_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tv_leave_type.setText(documentFilterList[position]?.label_defaultValue)
        holder.ll_main.setOnClickListener {
            // The position indexes documentFilterList, so the callback must look the item up in
            // the list passed here, not in the full list.
            customListItemClick.onSingleItemClick(it,position,documentFilterList)
        }
    }

    override fun getItemCount(): Int {
        return if (documentFilterList.isEmpty()) 0 else documentFilterList.size

    }


    override fun getItemViewType(position: Int): Int {
        // Only the last row can report LOADING, and only while isLoadingAdded is true.
        return if (position == documentFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tv_leave_type    = view.findViewById(R.id.tv_leave_type) as TextView
        var ll_main       = view.findViewById(R.id.ll_main) as RelativeLayout

    }

    override fun getFilter(): Filter {
        // One filter is created lazily and returned on every later call.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            // An empty query hands back the full source list, which undoes any earlier narrowing.
            if (filterString.isEmpty()) {
                val filterResultData = FilterResults()
                filterResultData.values = documentList
                filterResultData.count = documentList.size
                return filterResultData
            }
            if (constraint.isNotEmpty()) {

                val tempList: MutableList<ReasonsListModel.Results> = ArrayList()
                for (filterableString in documentList) {
                    filterableString.label_defaultValue?.let {
                            // Both sides are uppercased with Locale.ROOT for a case-insensitive
                            // substring test that does not depend on the device locale. For
                            // example, the query "med" against the label "Medical" compares
                            // "MEDICAL" with "MED" and matches. Items whose label is null are
                            // never kept.
                            if (it.uppercase(Locale.ROOT).contains(constraint.toString().uppercase(Locale.ROOT))
                            ) {
                                tempList.add(filterableString)
                            }
                    }
                }
                results.count = tempList.size
                results.values = tempList
            } else {
                results.count = documentFilterList.size
                results.values = documentFilterList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // This runs on the main thread after performFiltering. The cast expects values to be a
            // list of Results, as set above. notifyDataSetChanged rebinds every row because the
            // whole list changed.
            documentFilterList = results.values as List<ReasonsListModel.Results>
            notifyDataSetChanged()
        }

    }

}
