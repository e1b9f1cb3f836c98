/*
 * Shows purchase-order rows from POListByUserModel.Results as cards in a RecyclerView and lets a
 * text query narrow them. Two lists share the state: prList holds every row, and prFilterList
 * holds the rows on screen. Binding, item count and taps all index into prFilterList. ValueFilter
 * builds a new subset from prList, and publishResults swaps it in and redraws. Each tap is passed
 * to CustomListItemClick together with the list currently on screen.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import java.util.Locale

class GRNAdListAdapter(private val mContext: Activity, var prList: List<POListByUserModel.Results>, var customListItemClick: CustomListItemClick):
    RecyclerView.Adapter<GRNAdListAdapter.MyViewHolder>(), Filterable {
    /**
     * This is a val, so it stays -1, and every bind passes this same value to
     * ConstantFunctions.setAnimationZoomOut.
     */
    private val lastPosition = -1
    /**
     * getFilter creates this once and then reuses it, so repeated filter calls share one Filter.
     */
    var valueFilter: ValueFilter? = null
    /**
     * This starts as the same list object as prList and is replaced only in publishResults.
     * Assigning a new prList later does not update it.
     */
    var prFilterList: List<POListByUserModel.Results> = prList
    /**
     * Only getItemViewType reads this, and nothing here sets it to true, so every position reports
     * ITEM.
     */
    private var isLoadingAdded = false

    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var rl_main: RelativeLayout = view.findViewById(R.id.rl_main)
        var spaceView: View = view.findViewById(R.id.spaceView)
        val tv_pr_no: TextView = view.findViewById(R.id.tv_pr_no)
        val tv_po_no: TextView = view.findViewById(R.id.tv_po_no)
        val tv_status: TextView = view.findViewById(R.id.tv_status)
        val tv_material: TextView = view.findViewById(R.id.tv_material)
        val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_description: TextView = view.findViewById(R.id.tv_description)

        private val view_bg_created: View = view.findViewById(R.id.view_bg_created)
        private val view_bg_finance: View = view.findViewById(R.id.view_bg_finance)
        private val view_bg_line_manager: View = view.findViewById(R.id.view_bg_line_manager)
        private val view_bg_pr_manager: View = view.findViewById(R.id.view_bg_pr_manager)
        private val iv_info: ImageView = view.findViewById(R.id.iv_info)
        private val view_status: View = view.findViewById(R.id.view_status)
        private val iv_line_manager: ImageView = view.findViewById(R.id.iv_line_manager)
        private val iv_created: ImageView = view.findViewById(R.id.iv_created)
        private val iv_finance: ImageView = view.findViewById(R.id.iv_finance)
        private val iv_pr_manager: ImageView = view.findViewById(R.id.iv_pr_manager)
        private val rl_circle_created: RelativeLayout = view.findViewById(R.id.rl_circle_created)
        private val rl_circle_finance: RelativeLayout = view.findViewById(R.id.rl_circle_finance)
        private val rl_circle_line_manager: RelativeLayout = view.findViewById(R.id.rl_circle_line_manager)
        private val rl_circle_pr_manager: RelativeLayout = view.findViewById(R.id.rl_circle_pr_manager)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val getPrefs = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isDark: Boolean = Prefs.getBooleanPref(getPrefs, Prefs.themDark)
        // attachToRoot is false because RecyclerView attaches the item view itself. viewType is
        // ignored, so every row uses this one layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_grn_add_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Only the last row shows spaceView. With 5 rows, position 4 gives 4 + 1 == 5. The
        // explicit GONE branch matters because holders are recycled and may still carry VISIBLE
        // from an earlier bind.
        if (position + 1 == prFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        var poNo = prFilterList[position].pONumber
        var prNo = prFilterList[position].pRNumber
        val description = prFilterList[position].shortText
        var material = prFilterList[position].material
        var plant: String? = prFilterList[position].Plant
        var date = prFilterList[position].documentDate

        // removeLeadingZeros runs only on non-null, non-empty values. Null or empty fields reach
        // setText unchanged, and description and date are never altered.
        if(!poNo.isNullOrEmpty()){ poNo = ConstantFunctions.removeLeadingZeros(poNo) }
        if(!prNo.isNullOrEmpty()){ prNo = ConstantFunctions.removeLeadingZeros(prNo) }
        if(!material.isNullOrEmpty()){ material = ConstantFunctions.removeLeadingZeros(material) }
        if(!plant.isNullOrEmpty()){ plant = ConstantFunctions.removeLeadingZeros(plant) }
        holder.tv_po_no.text = poNo
        holder.tv_pr_no.text = prNo
        holder.tv_description.text = description
        // The status text is fixed and does not depend on the row's data.
        holder.tv_status.text = "Pending"
        holder.tv_material.text = material
        holder.tv_plant_no.text = plant
        holder.tv_date.text = date

        if (position + 1 == prFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        // The listener is replaced on every bind and captures the position from this bind. It
        // passes prFilterList, so the receiver must index into the filtered list, not prList.
        holder.rl_main.setOnClickListener { v ->
            customListItemClick.onSingleItemClickGRN(v, position, prFilterList)
        }
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun getItemViewType(position: Int): Int {
        // LOADING needs both the last position and isLoadingAdded; otherwise the result is ITEM.
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
        return prFilterList.size
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter: Filter() {
        /**
         * Android's Filter runs this on a worker thread, so it only builds results and must not
         * touch views. An empty query returns prList itself. Any other query is compared,
         * uppercased with the default locale, as a substring of seven raw fields. Because the
         * fields are not stripped, a query of "4500" matches a stored pONumber of "0045001234".
         * The displayed material and shortText are not searched.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val charString = constraint.toString()
            val filterResults = FilterResults()
            if (charString.isEmpty()) {
                filterResults.values = prList
                filterResults.count = prList.size
            } else if (constraint.length > 0) {
                val filteredList: MutableList<POListByUserModel.Results> = ArrayList()
                for (row in prList) {
                    val query = constraint.toString().uppercase(Locale.getDefault())

                    fun String?.matchesQuery(query: String): Boolean {
                        return this != null && this.uppercase(Locale.getDefault()).contains(query)
                    }

                    // A null field never matches.
                    if (
                        row.pONumber.matchesQuery(query) ||
                        row.pRNumber.matchesQuery(query) ||
                        row.price.matchesQuery(query) ||
                        row.Plant.matchesQuery(query) ||
                        row.postingDate.matchesQuery(query) ||
                        row.documentNo.matchesQuery(query) ||
                        row.documentDate.matchesQuery(query)
                    ) {
                        filteredList.add(row)
                    }
                }
                // count and values both come from the same new list, so the count always matches
                // what is displayed.
                filterResults.count = filteredList.size
                filterResults.values = filteredList
            } else {
                filterResults.count = prFilterList.size
                filterResults.values = prFilterList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // This runs on the UI thread. The cast relies on performFiltering only ever storing a
            // List of Results in values.
            prFilterList = results.values as List<POListByUserModel.Results>
            // A full refresh rebinds every visible row, which also refreshes the positions
            // captured by click listeners.
            notifyDataSetChanged()
        }

    }

    companion object {
        /**
         * These are the view type codes returned by getItemViewType; onCreateViewHolder does not
         * branch on them.
         */
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }
}
