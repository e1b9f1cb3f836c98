/*
 * Shows posted GRN results in a RecyclerView, one row per result, with its PR and PO numbers and a
 * nested vertical list of its PO items drawn by PostedItemsAdapter. The full list stays in
 * grnList, and rows are drawn from grnFilterList. ValueFilter rebuilds grnFilterList from grnList
 * on each search and then redraws. Clicks on nested items come back through an inner listener and
 * go to the supplied listener as GRN clicks, with both the row position and the item position.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.Posted

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R

import java.util.Locale

/**
 * grnList is the source that every search starts from; customInerListItemClick receives only the
 * GRN item clicks forwarded from the nested lists.
 */
class GRNHistoryListAdapter(
    private val mContext: Activity,
    var grnList: List<GRNListModel.Result>,
    var customInerListItemClick: CustomInerListItemClick
) : RecyclerView.Adapter<GRNHistoryListAdapter.MyViewHolder>(), Filterable {

    private var isLoadingAdded = false
    /**
     * Created on the first getFilter call and reused for later searches.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Stays at -1 and is passed to setAnimationZoomOut on every bind.
     */
    private val lastPosition = -1
    /**
     * Starts as the same list object as grnList, so every result shows until a filter publishes a
     * new list.
     */
    var grnFilterList: List<GRNListModel.Result> = grnList

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isLightTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_grn_posted_list,
                parent,
                false
            )
        )
    }

    /**
     * Binds one result row and rebuilds that row's nested PO list each time the row is bound.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val totalSize = grnFilterList.size
        val currentPosition = position + 1  // Starting from first item visually

        // Only the last row shows spaceView; with 5 results, position 4 gives currentPosition 5,
        // which equals totalSize.
        if (currentPosition == totalSize) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }
        var PONumber: String? = ""
        var PRNumber: String? = ""

        // A null or empty number is shown as it is; any other value goes through
        // removeLeadingZeros, and the non-null assertion holds because that branch runs only for a
        // non-empty value.
        if (grnFilterList[position].PONumber.isNullOrEmpty()) {
            PONumber = grnFilterList[position].PONumber
        } else {
            PONumber =
                ConstantFunctions.removeLeadingZeros(grnFilterList[position].PONumber!!)
        }

        if (grnFilterList[position].PRNumber.isNullOrEmpty()) {
            PRNumber = grnFilterList[position].PRNumber
        } else {
            PRNumber =
                ConstantFunctions.removeLeadingZeros(grnFilterList[position].PRNumber!!)
        }

        holder.tv_pr_number.text = PRNumber
        holder.tv_po_number.text = PONumber

        val listOfPOList = grnFilterList[position].ListOfPO


        // When ListOfPO is null, settingAdapter is skipped and the nested RecyclerView keeps
        // whatever adapter it was last given.
        if (listOfPOList != null) {
            settingAdapter(
                listOfPOList,
                holder.rc_posted_gr_items,
                PONumber,
                PRNumber,
                position,
                customInerListItemClick
            )
        }

        holder.ll_main.setOnClickListener {
        }
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun getItemCount(): Int {
        return grnFilterList.size
    }

    /**
     * Returns LOADING only for the last position while isLoadingAdded is true; every other
     * position is ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == grnFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }

        return valueFilter!!
    }

    /**
     * The nested list gets its vertical layout manager once, when the holder is created, so each
     * bind only has to swap in a new adapter.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tv_po_number: TextView = v.findViewById<View>(R.id.tv_po_number) as TextView
        val tv_pr_number: TextView = v.findViewById<View>(R.id.tv_pr_number) as TextView
        val rc_posted_gr_items: RecyclerView = v.findViewById<View>(R.id.rc_posted_gr_items) as RecyclerView
        var ll_main: LinearLayout = v.findViewById<View>(R.id.ll_main) as LinearLayout
        var spaceView: View = v.findViewById<View>(R.id.spaceView) as View

        init {
            rc_posted_gr_items.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }
    }


    /**
     * Builds a fresh PostedItemsAdapter for one row and passes it mPosition, so nested clicks can
     * report which parent row they came from; click types other than GRN are given empty handlers.
     */
    private fun settingAdapter(
        listOfPOList: List<GRNListModel.ListOfPO>,
        rc_posted_gr_items: RecyclerView,
        poNo: String?,
        prNo: String?,
        mPosition: Int,
        customInerListItemClick: CustomInerListItemClick
    ) {

        val postedItemsAdapter = PostedItemsAdapter(mContext, listOfPOList,
            mPosition,
            object : CustomInerListItemClick {
                override fun onSingleItemClickSES(view: View?, position: Int, childPosition: Int, resultList: List<SESListModel.ListOfPO>?) {

                }

                // Passes the parent row position, the nested item position and the nested list on
                // to the outer listener unchanged.
                override fun onSingleItemClickGRN(view: View?, position: Int, childPosition: Int, resultList: List<GRNListModel.ListOfPO>?) {
                    customInerListItemClick.onSingleItemClickGRN(view,position,childPosition,resultList)
                }

                override fun onLongSingleItemClick(view: View, position: Int) {
                }

                override fun onSingleItemClick(view: View, position: Int, actions: Int) {
                }

            })
        rc_posted_gr_items.adapter = postedItemsAdapter
        postedItemsAdapter.notifyDataSetChanged()
    }

    /**
     * Matches a result on its nested PO entries, not on the row-level PR and PO numbers shown by
     * onBindViewHolder.
     */
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val searchValue = constraint.toString()
            val results = FilterResults()

            // An empty search restores the full grnList.
            if (searchValue.isEmpty()) {
                results.values = grnList
                results.count = grnList.size
                return results
            }

            if (constraint.isNotEmpty()) {
                val filteredList = mutableListOf<GRNListModel.Result>()

                // Loop through each GRNListModel.Result item
                for (grn in grnList) {
                    var matchFound = false

                    // Loop through each ListOfPO item in the current GRN result
                    for (po in grn.ListOfPO.orEmpty()) {
                        // Check if any field in the ListOfPO matches the search value
                        val matches = (po.PRNumber?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                                || po.PONumber?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                                || po.documentNo?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                                || po.price?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                                || po.plant?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                                || po.material?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                                || po.shortText?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true
                                ) == true

                        if (matches) {
                            matchFound = true
                            // One matching PO entry is enough to keep the whole result, so the
                            // remaining entries are not checked.
                            break // No need to check further items if one matches
                        }
                    }

                    // Add the result if a match was found
                    if (matchFound) {
                        filteredList.add(grn)
                    }
                }

                results.count = filteredList.size
                results.values = filteredList
            } else {
                results.count = grnFilterList.size
                results.values = grnFilterList
            }

            return results
        }
        /**
         * Replaces the shown list with the filter output and redraws every row, which also
         * recomputes which row is last for spaceView.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            grnFilterList = results.values as MutableList<GRNListModel.Result>
            notifyDataSetChanged()
        }
    }


}
