/*
 * Shows letter types in a RecyclerView, one row per form name, and lets the user narrow the rows
 * with a text search. The full list stays in letterTypeList, while the rows on screen come from
 * letterTypeFilterList, which starts as that same list. ValueFilter builds a new list from the
 * full one, and publishResults swaps it in and redraws. A row click passes its position and the
 * list currently shown to the CustomListItemClickGeneric callback, so positions refer to the
 * filtered list.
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
import com.obridex.sam.Models.Services.HR.LetterRequest.GetLettersListModel
import com.obridex.sam.R
import java.util.ArrayList
import java.util.Locale

class LetterTypeListAdapter(private val mContext: Activity, var letterTypeList: List<GetLettersListModel.Results>,
                            var customListItemClick: CustomListItemClickGeneric) : RecyclerView.Adapter<LetterTypeListAdapter.MyViewHolder>(),
    Filterable {
    private val lastPosition = -1
    private var isLoadingAdded = false
    /**
     * Rows actually displayed. Binding, item count and clicks all index into this list, and
     * publishResults replaces it as a whole.
     */
    var letterTypeFilterList: List<GetLettersListModel.Results> = letterTypeList
    /**
     * Created on the first getFilter call and reused after that.
     */
    var valueFilter: ValueFilter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val prefs: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themDark =
            Prefs.getBooleanPref(prefs, Prefs.themDark)


        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_leave_types_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position is bounded by getItemCount over this same list, so it stays in range while
        // the list changes only through publishResults.
        val getLetterTypesModel: GetLettersListModel.Results? = letterTypeFilterList[position]
        val lettersTypeName = getLetterTypesModel?.formName
        holder.tv_leave_type.text = lettersTypeName
        // The listener keeps the position from bind time but reads letterTypeFilterList when the
        // click happens.
        holder.ll_main.setOnClickListener { view ->
            customListItemClick.onSingleItemClick(
                view,
                position, letterTypeFilterList
            )
        }
    }

    override fun getItemCount(): Int {
        return letterTypeFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row can report LOADING, and only while isLoadingAdded is true. For
        // example, with 5 rows position 4 gives LOADING and positions 0 to 3 give ITEM.
        // onCreateViewHolder ignores the view type and inflates the same layout for both.
        return if (position == letterTypeFilterList.size - 1 && isLoadingAdded) LOADING
  else ITEM
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ll_main: RelativeLayout
        val tv_leave_type: TextView

        init {

            tv_leave_type = view.findViewById(R.id.tv_leave_type)
            ll_main = view.findViewById(R.id.ll_main)
        }
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()


            // An empty query restores the full letterTypeList, not the previous filtered result.
            if (filterString.isEmpty()) {
                val fullList = letterTypeList
                val results = FilterResults()
                results.values = fullList
                results.count = fullList.size
                return results
            } else {
                if (constraint.isNotEmpty()) {
                    val filterList: MutableList<GetLettersListModel.Results> = ArrayList()
                    // Both sides are upper-cased with Locale.ROOT, so "sal" matches "Salary
                    // Certificate". A null field counts as no match, and a row is added only once
                    // even when several fields match.
                    for (key in letterTypeList) {
                        // Match against the form name, the company or the Adobe form
                        if (key.formName?.uppercase(Locale.ROOT)?.contains(
                                constraint.toString().uppercase(Locale.ROOT)
                            ) == true ||
                                    key.company?.uppercase(Locale.ROOT)?.contains(
                                        constraint.toString().uppercase(Locale.ROOT)
                                    ) == true || key.adobeForm?.uppercase(Locale.ROOT)?.contains(
                                constraint.toString().uppercase(Locale.ROOT)
                            ) == true
                            )
                        {
                            filterList.add(key)
                        }
                    }
                    results.count = filterList.size
                    results.values = filterList
                } else {
                    results.count = letterTypeFilterList.size
                    results.values = letterTypeFilterList
                }
                return results
            }



        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast relies on performFiltering always storing a List of Results in values.
            // notifyDataSetChanged redraws every row because the new list may differ in size and
            // order.
            letterTypeFilterList = results.values as List<GetLettersListModel.Results>
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

}
