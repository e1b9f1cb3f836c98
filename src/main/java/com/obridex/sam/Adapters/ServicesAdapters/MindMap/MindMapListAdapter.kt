/*
 * Shows a list of mind-map topics in a RecyclerView and lets it be narrowed through the Android
 * Filter interface. PSList holds the full data, while PSFilterList holds the rows actually counted
 * and bound. getFilter hands out a single lazily created ValueFilter. Its performFiltering builds
 * a result list from the search text, and publishResults then replaces PSFilterList and redraws
 * every row. A tap on a topic row is passed to customListItemClick together with that row's index
 * in PSFilterList.
 */
package com.obridex.sam.Adapters.ServicesAdapters.MindMap

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.MindMap.MindMapModel
import com.obridex.sam.R

/**
 * PSList is the unfiltered source that an empty search brings back; assigning it later does not
 * change PSFilterList or refresh the view by itself.
 */
class MindMapListAdapter(private val mContext: Activity, var PSList: List<MindMapModel.Result>, var customListItemClick: CustomListItemClick) :
    RecyclerView.Adapter<MindMapListAdapter.MyViewHolder>(), Filterable {
    private val lastPosition = -1
    /**
     * Every index used in onBindViewHolder, getItemCount and getItemViewType refers to this list,
     * not to PSList.
     */
    var PSFilterList: List<MindMapModel.Result>
    var valueFilter: ValueFilter? = null
    private var isLoadingAdded: Boolean = false

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_topic: RelativeLayout = view.findViewById(R.id.rl_topic)

        val tv_topic: TextView = view.findViewById(R.id.tv_topic)

    }

    init {
        // Starts as the same list, so every topic is shown until a filter result is published.
        this.PSFilterList = PSList

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.layout_adapter_mindmap_list, parent, false)
        return MyViewHolder(v)

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val topic = PSFilterList?.get(position)?.topic
        holder.tv_topic?.setText(topic)

        // The lambda captures position at bind time, so the reported index is the one this row had
        // when it was last bound.
        holder.rl_topic.setOnClickListener { customListItemClick.onSingleItemClick(it, position) }
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }


    override fun getItemCount(): Int {
        return PSFilterList.size
    }


    override fun getItemViewType(position: Int): Int {
        // LOADING is returned only for the last row while isLoadingAdded is true, e.g. position 4
        // of 5 rows; every other case returns ITEM.
        return if (position == PSFilterList.size - 1 && isLoadingAdded)
            LOADING
        else
            ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }


    inner class ValueFilter : Filter() {
        /**
         * An empty constraint returns PSList itself, so clearing the search shows every topic
         * again.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()

            //STEP 2: SEARCH CONDITION:
            if (filterString.isEmpty()) {
                val filterResults = FilterResults()
                filterResults.values = PSList
                filterResults.count = PSList.size
                return filterResults
            }
            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<MindMapModel.Result>()

                // No match criteria are applied, so a non-empty search yields an empty list.
                for (ml in PSFilterList) {
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = PSFilterList.size
                results.values = PSFilterList
            }
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {

            //STEP 4: LAUNCH FILTERED RESULTS:
            PSFilterList = results.values as List<MindMapModel.Result>
            // The whole list is refreshed because the filtered rows can differ from the old ones
            // in count and order.
            notifyDataSetChanged()

        }

    }

}
