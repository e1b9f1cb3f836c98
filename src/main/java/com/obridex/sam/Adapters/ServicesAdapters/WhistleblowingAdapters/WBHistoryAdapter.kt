/*
 * Lists past whistleblowing reports in a RecyclerView, showing each one's concern and case
 * details, and lets the user search them by concern. The full list stays in resultList and the
 * rows on screen come from resultFilterList; both start as the same list. ValueFilter builds a
 * matching subset from resultList, and publishResults swaps that subset into resultFilterList and
 * redraws, so counts, binding and click positions all follow the filtered list. Row taps go to
 * CustomListItemClick with the row's position, and each bound row gets a zoom-out animation from
 * ConstantFunctions.
 */
package com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.WhistleBlowingModel.WHHistoryModel
import com.obridex.sam.R

import java.util.Locale

class WBHistoryAdapter(
    private val mContext: Activity,
    private val resultList: List<WHHistoryModel.Results>,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<WBHistoryAdapter.MyViewHolder>(), Filterable {

    /**
     * Declared as var, unlike resultList: each filter run replaces it, while resultList stays the
     * source that every search starts from.
     */
    private var resultFilterList: List<WHHistoryModel.Results>
    private val lastPosition = -1

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    private var isLoadingAdded = false
    var valueFilter: ValueFilter? = null

    init {
        resultFilterList = resultList
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
        return resultFilterList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_whistle_blowing_history_adapter, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The spacer shows only below the last row of the current, possibly filtered, list.
        if(position+1==resultFilterList.size)
            holder.spaceView.visibility=View.VISIBLE
        else
        holder.spaceView.visibility=View.GONE

        holder.tv_name.text=resultFilterList[position].concern
        holder.tv_details.text=resultFilterList[position].detailsOfCase

        // position indexes resultFilterList as it was at bind time; if a search leaves only the
        // report that sat at index 4, its row reports position 0.
        holder.rl_main.setOnClickListener { customListItemClick.onSingleItemClick(holder.rl_main, position) }

        // Runs the shared zoom-out animation on the whole row view, passing this row's position
        // and lastPosition, which stays -1.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position,
            mContext,
            lastPosition
        )

    }


    /**
     * The filter is built on first use and reused, so every search goes through the same
     * ValueFilter.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val rl_main: RelativeLayout =
            view.findViewById(R.id.rl_main) as RelativeLayout
        private val rl_more: RelativeLayout =
            view.findViewById(R.id.rl_more) as RelativeLayout
        private val  tv_date: TextView =
            view.findViewById(R.id.tv_date) as TextView
        val tv_name: TextView =
            view.findViewById(R.id.tv_name) as TextView
        val  tv_details: TextView =
            view.findViewById(R.id.tv_details) as TextView
        private val ll_date: LinearLayout =
            view.findViewById(R.id.ll_date) as LinearLayout
        val spaceView: View =
            view.findViewById(R.id.spaceView) as View
    }

    // Case-insensitive match of the query against each item's concern
     inner class ValueFilter : Filter() {
        /**
         * Runs on Filter's worker thread; it reads only resultList and builds its result
         * separately, leaving the swap of resultFilterList to publishResults on the main thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val charString = constraint.toString()
            val filtered: List<WHHistoryModel.Results>
            // An empty query restores the full list, so clearing the search box shows every report
            // again.
            if (charString.isEmpty()) {
                filtered = resultList
            } else {
                val filteredList:MutableList<WHHistoryModel.Results> = ArrayList()
                for (row in resultList) {
                    // Both sides are lowercased with the default locale, so "fraud" matches a
                    // concern of "Suspected Fraud"; a row whose concern is null never matches.
                    if (row.concern?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault())) == true
                    ) {
                        filteredList.add(
                            row
                        )
                    }
                }
                filtered = filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = filtered
            filterResults.count = filtered.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The filter's output replaces the rows on screen, and notifyDataSetChanged then
            // rebinds every row to the new list.
            resultFilterList = results.values as List<WHHistoryModel.Results>
            this@WBHistoryAdapter.notifyDataSetChanged()
        }
    }



}
