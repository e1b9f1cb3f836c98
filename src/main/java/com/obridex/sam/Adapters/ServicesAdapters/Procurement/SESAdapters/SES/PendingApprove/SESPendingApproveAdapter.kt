/*
 * Shows records awaiting approval in a RecyclerView, one row per entry in prFilterList.
 * onBindViewHolder reads each record's fields, passes non-empty code fields through
 * removeLeadingZeros, reformats the date, and sends approve, reject and details taps to
 * CustomItemPRApproveClick with the row position. prList holds the full list and prFilterList
 * holds what is shown. The filter replaces prFilterList and redraws. The positions sent to the
 * callback index prFilterList, so the caller has to look them up in the displayed list, not in
 * prList.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.PendingApprove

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
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.Procurement.SES.SESPendingApprovalsModel.Results
import com.obridex.sam.R

class SESPendingApproveAdapter(
    private val mContext: Activity,
    var prList: List<Results>,
    var customListItemClick: CustomItemPRApproveClick

) :
    RecyclerView.Adapter<SESPendingApproveAdapter.MyViewHolder>(), Filterable {
    /**
     * When true, getItemViewType reports the last row as LOADING instead of ITEM.
     */
    private var isLoadingAdded = false
    private val lastPosition = -1
    var valueFilter: ValueFilter? = null
    /**
     * Starts as the same list as prList, so every record shows before any filtering. Item count,
     * binding and click positions all read this list only.
     */
    var prFilterList: List<Results> = prList

    /**
     * ITEM and LOADING are the view type codes that getItemViewType returns.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300

    }

    /**
     * Reads the dark theme preference from the app's private SharedPreferences each time a holder
     * is created. viewType is not consulted, so every row is inflated from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val pref = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isUseDarkTheme: Boolean = Prefs.getBooleanPref(pref, Prefs.themDark)
        val v =
            if (isUseDarkTheme) inflater.inflate(
                R.layout.layout_adapter_ses_approve,
                parent,
                false
            ) else LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_adapter_ses_approve, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A 1-based row number, used only to spot the last row below.
        val pos = position + 1
        val prNumber = prFilterList[position].getPRNumber()
        val entrySheetNo = prFilterList[position].getEntrySheetNo()
        val material = prFilterList[position].getMaterial()
        val plant = prFilterList[position].getPlant()
        val documentNo: String? = prFilterList[position].getDocumentNo()
        val shortText = prFilterList[position].getShortText()
        var price = prFilterList[position].getPrice()
        val date = prFilterList[position].getDate()

        var entrySheetNo_ = entrySheetNo
        var material_ = material
        var plant_ = plant
        var documentNo_ = documentNo

        // Each code field goes through removeLeadingZeros only when it is non-empty, so null or
        // empty values reach the TextView unchanged.
        if (!entrySheetNo.isNullOrEmpty()) {
            entrySheetNo_ = entrySheetNo?.let { ConstantFunctions.removeLeadingZeros(it) }
        }
        if (!material.isNullOrEmpty()) {
            material_ = material?.let { ConstantFunctions.removeLeadingZeros(it) }
        }
        if (!plant.isNullOrEmpty()) {
            plant_ = plant?.let { ConstantFunctions.removeLeadingZeros(it) }
        }
        if (!documentNo.isNullOrEmpty()) {
            documentNo_ = documentNo?.let { ConstantFunctions.removeLeadingZeros(it) }
        }

        holder.tv_pr_no.text = entrySheetNo_
        holder.tv_material.text = material_
        holder.tv_material_document.text = documentNo_
        holder.tv_plant_no.text = plant_

        holder.tv_description.text = shortText
        holder.tv_price.text = price
        // Dates arrive as yyyyMMdd and are shown as dd/MM/yyyy
        if(!date.isNullOrEmpty()){
            val year = date.substring(0,4)
            val month = date.substring(4,6)
            val day = date.substring(6,8)
            val formattedDate = "$day/$month/$year"
            holder.tv_date.text = formattedDate
        }
        else{
            holder.tv_date.text = date
        }

        // Only the last row shows spaceView. With 5 records, position 4 gives pos 5, which equals
        // the size, so it is visible, and positions 0 to 3 hide it. The explicit GONE matters
        // because holders are recycled and could keep an earlier VISIBLE.
        if (pos == prFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }
        // Listeners are set again on every bind, so a recycled holder reports the position it was
        // last bound to. The details callback gets that position twice.
        holder.rl_approve.setOnClickListener { view -> customListItemClick.onApproveClick(view, position) }
        holder.rl_reject.setOnClickListener { view -> customListItemClick.onRejectClick(view, position) }
        holder.rl_details.setOnClickListener { view -> customListItemClick.onDetailClick(view, position, position) }

        // Runs the shared zoom-out animation helper for this row, passing lastPosition, which is
        // fixed at -1.
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext,lastPosition)
    }

    override fun getItemCount(): Int {
        return prFilterList.size
    }

    /**
     * Only the final row can be LOADING, and only while isLoadingAdded is true.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Created on first request and reused for later searches.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        /**
         * An empty constraint restores the full prList, so clearing the search text shows every
         * record again. Any other constraint returns the currently displayed prFilterList
         * unchanged. The Filter base class runs this off the main thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            var resultList: List<Results> = prFilterList
            if (constraint.toString().length == 0) {
                resultList = prList
            } else {
                val filteredAccountItems: MutableList<Results> = ArrayList<Results>()
            }
            val filterResults = FilterResults()
            filterResults.values = resultList
            filterResults.count = resultList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // prFilterList is assigned here on the main thread from the list that performFiltering
            // produced, then redrawn.
            @Suppress("UNCHECKED_CAST")
            prFilterList = results.values as List<Results>
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the row's views once per holder, so binding only sets text, visibility and
     * listeners. onBindViewHolder never sets tv_status.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_pr_no: TextView = view.findViewById(R.id.tv_pr_no) as TextView
        val tv_material_document: TextView = view.findViewById(R.id.tv_material_document) as TextView
        private val tv_status: TextView = view.findViewById(R.id.tv_status) as TextView
        val tv_price: TextView = view.findViewById(R.id.tv_price) as TextView
        val tv_material: TextView = view.findViewById(R.id.tv_material) as TextView
        val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no) as TextView
        val tv_description: TextView = view.findViewById(R.id.tv_description) as TextView
        val tv_date: TextView = view.findViewById(R.id.tv_date) as TextView

        var rl_approve: RelativeLayout = view.findViewById(R.id.rl_approve) as RelativeLayout
        var rl_reject: RelativeLayout = view.findViewById(R.id.rl_reject) as RelativeLayout
        var rl_details: RelativeLayout = view.findViewById(R.id.rl_details) as RelativeLayout
        var spaceView: View = view.findViewById(R.id.spaceView) as View

    }
}
