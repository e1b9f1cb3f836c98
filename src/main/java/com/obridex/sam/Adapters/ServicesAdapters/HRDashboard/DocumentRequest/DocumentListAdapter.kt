/*
 * Lists the document request types an employee can pick from, in a searchable RecyclerView. It
 * uses the same two-list scheme as the history adapter: documentList is the full set and
 * documentFilterList is what is displayed. ValueFilter matches on externalValue, which is also the
 * only text each row shows, so a search matches exactly what the user sees. A tap passes the view,
 * the bound position and the current documentFilterList to CustomListItemClickGeneric, so the
 * receiver gets the list that the position indexes.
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
import com.obridex.sam.Models.Services.HR.DocumentRequest.GenerateRequest.RequestListModel
import com.obridex.sam.R

import java.util.Locale

class DocumentListAdapter(private var mContext: Activity, var documentList: List<RequestListModel.Result>,
var customListItemClick: CustomListItemClickGeneric): RecyclerView.Adapter<DocumentListAdapter.MyViewHolder>(), Filterable {

    private val ITEM = 0
    private val LOADING = 1
    var valueFilter: ValueFilter? = null
    private var lastPosition = -1
    private var isLoadingAdded = false
    /**
     * Initially refers to the same list object as documentList; publishResults later replaces it
     * with the filter's result list.
     */
    var documentFilterList: List<RequestListModel.Result> = documentList

    companion object{
        const val REQUEST_PERMISSION_CODE = 300;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val preferences: SharedPreferences = mContext.getSharedPreferences(
                Prefs.PREF_NAME,
                Context.MODE_PRIVATE
        )
        val themDark: Boolean = Prefs.getBooleanPref(preferences, Prefs.themDark)

        return MyViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.layout_adapter_leave_types_list,
                parent,
                false
        ))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Each row displays only the type's externalValue; a null value leaves the text empty.
        val request = documentFilterList[position]
        val requestName = request?.externalValue
        holder.tv_leave_type.text = requestName
        holder.ll_main.setOnClickListener {
            // documentFilterList is read when the click happens, not when the row is bound. The
            // position is kept valid because every publish calls notifyDataSetChanged, which
            // rebinds the rows and their listeners.
            customListItemClick.onSingleItemClick(it, position, documentFilterList)
        }
    }

    override fun getItemCount(): Int {
        return documentFilterList.size
    }
    override fun getItemViewType(position: Int): Int {
        return if (position == documentFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }
    /**
     * Builds the ValueFilter lazily on the first call and reuses that one instance afterwards.
     */
    override fun getFilter(): Filter {
        return if (valueFilter == null) {
            ValueFilter().also { valueFilter = it }
        } else {
            valueFilter as ValueFilter
        }
    }

    inner class ValueFilter : Filter() {
        /**
         * Filter calls this off the UI thread, so it only produces a fresh list. The shown list is
         * swapped later in publishResults.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterstr = constraint.toString()
            val results = FilterResults()
            // An empty constraint returns the full documentList.
            if (filterstr.isEmpty()) {
                val filterResults = FilterResults()
                filterResults.values = documentList
                filterResults.count = documentList.size
                return filterResults
            }
            else if (constraint.isNotEmpty()) {
                val filterList: MutableList<RequestListModel.Result> = ArrayList()
                // Each pass searches the full documentList. The match is a case-insensitive
                // substring test on externalValue using Locale.ROOT; a null externalValue never
                // matches.
                for (i in documentList.indices) {
                    if (documentList[i].externalValue?.toUpperCase(Locale.ROOT)
                                    ?.contains(constraint.toString().toUpperCase(Locale.ROOT)) == true)
                    {
                        filterList.add(documentList[i])
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = documentFilterList.size
                results.values = documentFilterList
            }
            return results
        }

        /**
         * Filter runs this on the UI thread. Every branch above stores a List in values, so the
         * cast holds. The new list replaces documentFilterList, and notifyDataSetChanged redraws
         * the rows from it.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val filteredResult: List<RequestListModel.Result> = results.values as List<RequestListModel.Result>
            documentFilterList = filteredResult
            notifyDataSetChanged()
        }
    }

    /**
     * Caches the row's views once per inflation; ll_main is the tap target for the whole row.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val tv_leave_type : TextView = view.findViewById(R.id.tv_leave_type)
        var ll_main: RelativeLayout = view.findViewById(R.id.ll_main)
    }
}
