/*
 * Shows an employee's document request history as a searchable RecyclerView list. The adapter
 * keeps two lists: documentList holds every row, and documentFilterList holds the rows currently
 * shown. Counting, binding and view types all read documentFilterList. The inner ValueFilter
 * rebuilds documentFilterList from documentList and publishes it on the UI thread. A tap on a
 * row's ll_main sends the view and its position to CustomListItemClick; that position is an index
 * into documentFilterList as it stood when the row was bound.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.HR.DocumentRequest.RequestHistory.GetEmployeeRequestsHistoryModel
import com.obridex.sam.R

import java.util.Locale

class DocumentHistoryAdapter(private var mContext: Activity, var documentList: List<GetEmployeeRequestsHistoryModel.Results>,
var customListItemClick: CustomListItemClick): RecyclerView.Adapter<DocumentHistoryAdapter.MyViewHolder>(), Filterable {

    private val ITEM = 0
    private val LOADING = 1
    var valueFilter: ValueFilter? = null
    private var lastPosition = -1
    private var isLoadingAdded = false
    /**
     * Starts as the same list object as documentList, so until a filter result is published both
     * properties refer to one list.
     */
    var documentFilterList: List<GetEmployeeRequestsHistoryModel.Results> = documentList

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
                R.layout.layout_adapter_request_history_item,
                parent,
                false
        ))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val dataCount = documentFilterList.size
        // Only the final row shows the spacer: with 5 rows, position 4 gives 4 + 1 == 5. The else
        // branch must reset it to GONE because holders are recycled, and a holder that once showed
        // the spacer may later be bound to a middle row.
        if(position + 1 == dataCount){
            holder.spaceView.visibility = View.VISIBLE
        }
        else
            holder.spaceView.visibility = View.GONE

        // The row's fields are read with safe calls because list, and the values taken from it,
        // may be absent.
        val documentName = documentFilterList[position]?.externalValue
        val requestedReason = documentFilterList[position]?.list?.cust_Comments
        val reasonForRequesting = documentFilterList[position]?.requestExternalValue
        var createdDateTime = documentFilterList[position]?.list?.createdDateTime
        // A null or empty date is passed through as it is. Only a non-empty value is reformatted
        // by ConstantFunctions.parseDateToddMMyyyyMMHH_.
        createdDateTime = if(createdDateTime.isNullOrEmpty()){
            createdDateTime
        }
        else{
            ConstantFunctions.parseDateToddMMyyyyMMHH_(createdDateTime)
        }
        // When a row has no request reason, it shows the fixed label "Personal Request" instead of
        // an empty field.
        val reasonForRequestingStr = if(reasonForRequesting.isNullOrEmpty()){
            "Personal Request"
        }
        else{
            reasonForRequesting
        }
        holder.tv_document_type.text = documentName
        holder.tv_created_date.text = createdDateTime
        holder.tv_comments.text = requestedReason
        holder.tv_reason_for_requesting.text = reasonForRequestingStr
        // The listener captures the position at bind time. It still matches the shown list after
        // filtering because publishResults calls notifyDataSetChanged, which rebinds the visible
        // rows with fresh listeners.
        holder.ll_main.setOnClickListener {
            customListItemClick.onSingleItemClick(it,position)
        }
    }

    override fun getItemCount(): Int {
        return documentFilterList.size
    }
    override fun getItemViewType(position: Int): Int {
        return if (position == documentFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }
    /**
     * Creates the ValueFilter on the first call and hands the same instance back on every later
     * call.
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
         * Filter calls this on a worker thread. It only builds a new list and never touches
         * documentFilterList, which is changed solely in publishResults on the UI thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterstr = constraint.toString()
            val results = FilterResults()
            // An empty constraint returns the full documentList; publishResults assigns it to
            // documentFilterList.
            if (filterstr.isEmpty()) {
                val fullList = documentList
                val filterResults = FilterResults()
                filterResults.values = fullList
                filterResults.count = fullList.size
                return filterResults
            }
            else if (constraint.isNotEmpty()) {
                val filterList: MutableList<GetEmployeeRequestsHistoryModel.Results> = ArrayList()
                // Each pass searches the full documentList, so a broader constraint brings rows
                // back. Matching is a case-insensitive substring test on
                // list.externalCode, uppercased in Locale.ROOT so the device locale does not
                // matter; "ab" matches "XABY". Rows with no list or externalCode never match.
                for (i in documentList.indices) {
                    if (documentList[i].list?.externalCode?.toUpperCase(Locale.ROOT)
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
         * Filter runs this on the UI thread. Every branch of performFiltering stores a List in
         * values, so the cast holds. Assigning the result and calling notifyDataSetChanged makes
         * getItemCount and onBindViewHolder read the new rows.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val filteredResult: List<GetEmployeeRequestsHistoryModel.Results> = results.values as List<GetEmployeeRequestsHistoryModel.Results>
            documentFilterList = filteredResult
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so binding a recycled holder only sets
     * text and visibility.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val tv_document_type : TextView = view.findViewById(R.id.tv_document_type)
        val tv_reason_for_requesting : TextView = view.findViewById(R.id.tv_reason_for_requesting)
        val tv_created_date : TextView = view.findViewById(R.id.tv_created_date)
        val tv_comments : TextView = view.findViewById(R.id.tv_comments)
        var ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        var spaceView: View = view.findViewById(R.id.spaceView)
    }
}
