/*
 * Binds each leave-history entry to a row showing its approval status, start date, end date and
 * day count, and colours the status text and marker by that status. Rows are drawn from
 * leaveHistoryFilterList, which ValueFilter points back at the full leaveHistoryList for an empty
 * constraint before publishResults redraws. Row clicks go to the CustomInerListItemClick callback
 * with the row position and the fixed mainPosition. LeaveHistoryTopAdapter creates one of these
 * per outer row and passes that row's position as mainPosition.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveHistory

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.LeavesHistoryModel
import com.obridex.sam.R

/**
 * mainPosition is fixed for the life of this instance and goes out unchanged with every click, so
 * a receiver can tell which outer row the clicked entry belongs to.
 */
class LeaveHistoryAdapter(
    private val mContext: Activity,
    var leaveHistoryList: List<LeavesHistoryModel.ListOfLeaveHistory?>,
    private val mainPosition: Int,
    var customListItemClick: CustomInerListItemClick,
) :
    RecyclerView.Adapter<LeaveHistoryAdapter.MyViewHolder>(), Filterable {

    /**
     * Created on the first getFilter call and reused after that, so every caller shares one
     * ValueFilter.
     */
    var valueFilter: ValueFilter? = null

    private var isLoadingAdded = false
    private val lastPosition = -1
    /**
     * Starts as the same list reference as leaveHistoryList. getItemCount and onBindViewHolder read
     * only this list.
     */
    var leaveHistoryFilterList: List<LeavesHistoryModel.ListOfLeaveHistory?> =
        leaveHistoryList

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint makes leaveHistoryFilterList the same list as leaveHistoryList
            // again, so the redraw shows every entry.
            if (constraint.toString().isEmpty()) {
                leaveHistoryFilterList = leaveHistoryList
            } else {
                val filteredList = mutableListOf<LeavesHistoryModel.ListOfLeaveHistory>()
            }

            val filterResults = FilterResults()
            // publishResults does not read these values. It redraws from leaveHistoryFilterList as
            // set above.
            filterResults.values = leaveHistoryFilterList
            filterResults.count = leaveHistoryFilterList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            notifyDataSetChanged()
        }

    }

    /**
     * Creates the filter only once and then returns the stored instance.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1

        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * The views are found once per holder and reused on every rebind. A cast throws if the
     * inflated layout lacks one of these ids or gives it another view type.
     */
    inner class MyViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        var rl_main = view.findViewById<View>(R.id.rl_main) as RelativeLayout
        val tv_status = view.findViewById<View>(R.id.tv_status) as TextView
        val tv_start_date = view.findViewById<View>(R.id.tv_start_date) as TextView
        val tv_end_date = view.findViewById<View>(R.id.tv_end_date) as TextView
        val tv_days = view.findViewById<View>(R.id.tv_days) as TextView
        private val spaceView = view.findViewById<View>(R.id.spaceView) as View
        val view_status = view.findViewById<View>(R.id.view_status) as View
    }

    /**
     * viewType is not read, so every position gets the same row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val prefs = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(prefs, Prefs.themDark)

        val binding: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_leave_history_items, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        // The element may be null, and then startDate, endDate, status and days are all null.
        val model = leaveHistoryFilterList[position]

        var startDate = model?.startDate
        var endDate = model?.endDate
        var status = model?.approvalStatus
        var days = model?.quantityInDays

        // Dates are reformatted only when present. A null date stays null and is shown as empty
        // text.
        if (startDate != null)
            startDate = ConstantFunctions.parseDateToWBHistory(startDate)

        if (endDate != null)
            endDate = ConstantFunctions.parseDateToWBHistory(endDate)

        // Turning a null status into "" gives the status view empty text and sends the row to the
        // orange branch below.
        if (status == null)
            status = ""

        holder.tv_status.text = status
        holder.tv_start_date.text = startDate
        holder.tv_end_date.text = endDate
        holder.tv_days.text = days



        // The comparisons ignore case, so "Rejected" or "CANCELLED" turns red and "APPROVED" turns
        // green. Anything else, such as "" or "pending", turns orange. Each branch sets both the
        // text colour and the tint so a recycled row never keeps the previous row's colours.
        if (status.equals("cancelled", true) || status.equals("rejected", true)) {
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_red_2
                    )
                )
            )
        } else if (status.equals("approved", true)) {
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_green
                    )
                )
            )
        } else {
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
            )
        }

        // The listener captures the position it was bound at. Clicks report that position together
        // with mainPosition.
        holder.rl_main.setOnClickListener { v ->
            customListItemClick.onSingleItemClick(
                v, position, mainPosition
            )
        }


        // Runs the shared zoom-out animation helper on every bind, using the constant lastPosition
        // of -1.
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun getItemCount(): Int {
        return leaveHistoryFilterList.size
    }


    /**
     * Returns LOADING only for the last position while isLoadingAdded is true. The layout stays
     * the same because onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == leaveHistoryFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

}
