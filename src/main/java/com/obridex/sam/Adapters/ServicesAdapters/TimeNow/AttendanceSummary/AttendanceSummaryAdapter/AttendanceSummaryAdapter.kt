/*
 * Shows attendance summary Result rows as history cards, filling each with its reformatted date
 * and fixed punch-in and shift-time texts. onBindViewHolder reads from summaryFilterList and shows
 * a spacer only under the last card. It also forwards taps to CustomListItemClick with the row
 * position and passes each card to ConstantFunctions.setAnimationZoomOut. The Filter from
 * getFilter can reset summaryFilterList to the full summaryList and then rebinds all rows. Each
 * view holder also sets up a nested horizontal grid for attached files when it is created.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.AttendanceSummaryAdapter

import android.annotation.SuppressLint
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
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel.Result
import com.obridex.sam.R
import java.util.ArrayList

class AttendanceSummaryAdapter(
    private val mContext: Activity,
    summaryList: List<Result>,
    customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<AttendanceSummaryAdapter.MyViewHolder>(), Filterable {


    var summaryList: List<Result>
    /**
     * getItemCount and onBindViewHolder read this list. It starts as the same list object as
     * summaryList, and the filter sets it back to summaryList on an empty constraint.
     */
    var summaryFilterList: List<Result>
    var valueFilter: ValueFilter? = null
    var customListItemClick: CustomListItemClick
    private var isLoadingAdded = false
    /**
     * Declared as a val, so it stays -1 for every setAnimationZoomOut call.
     */
    private val lastPosition = -1



    init {
        this.summaryList = summaryList
        this.summaryFilterList = summaryList
        this.customListItemClick = customListItemClick
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)


        val mPrefs: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isDark: Boolean = Prefs.getBooleanPref(mPrefs, Prefs.themDark)

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_ac_history, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // One-based position, compared with the list size below to find the last row.
        val pos = position + 1

        val createdAt = summaryFilterList[position].date

        holder.tv_punch_in_date_or_missing.text = "08:30 AM"
        val dateTime = ConstantFunctions.convertToDateBackSlash(createdAt)
        holder.tv_date.text = dateTime
        holder.tv_shift_time.text = "7:30AM - 2:30PM"


        // The punch-in circle is hidden and the punch-in text tinted home_blue on every bind, so a
        // recycled holder cannot keep a different state from another row.
        holder.view_pipo_puchn_in_circle.visibility = View.GONE

        holder.tv_punch_in_date_or_missing.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.home_blue
            )
        )

        // Example: with 5 rows, position 4 gives pos 5, so only that last card shows spaceView.
        // Every other card hides it, which also undoes the visible state a recycled holder may
        // carry.
        if (pos == summaryFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        // The listener keeps the position this card had when it was bound and passes it, with the
        // tapped view, to the callback.
        holder.rl_main.setOnClickListener(View.OnClickListener { view ->
            customListItemClick.onSingleItemClick(
                view,
                position
            )
        })

        // Called on every bind with the card's root view, its position, the activity and
        // lastPosition, which is -1.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position,
            mContext,
            lastPosition
        )
    }

    override fun getItemCount(): Int {
        return summaryFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns LOADING only for the last row while isLoadingAdded is true. onCreateViewHolder
        // inflates the same layout for either type.
        return if (position == summaryFilterList.size - 1 && isLoadingAdded){
            LOADING
        }else {
            ITEM
        }
    }


    /**
     * Creates the ValueFilter on first use and returns that same instance on later calls.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }
    //ViewHolder class
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rl_main: RelativeLayout = view.findViewById(R.id.rl_main)
        var rl_add: RelativeLayout = view.findViewById(R.id.rl_add)
        val view_pipo_puchn_in_circle: View = view.findViewById(R.id.view_pipo_puchn_in_circle)
        private val view_pipo_puchn_out_circle: View =
            view.findViewById(R.id.view_pipo_puchn_out_circle)
        val spaceView: View = view.findViewById(R.id.spaceView)
        val tv_punch_in_date_or_missing: TextView =
            view.findViewById(R.id.tv_punch_in_date_or_missing)
        private val tv_punch_out_date_or_missing: TextView =
            view.findViewById(R.id.tv_punch_out_date_or_missing)
        private val tv_tag1: TextView = view.findViewById(R.id.tv_tag1)
        private val tv_tag2: TextView = view.findViewById(R.id.tv_tag2)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_shift_time: TextView = view.findViewById(R.id.tv_shift_time)
        private val tv_reason: TextView = view.findViewById(R.id.tv_reason)
        private val tv_remark: TextView = view.findViewById(R.id.tv_remark)
        private val view_pipo_history_status: View =
            view.findViewById(R.id.view_pipo_history_status)
        private val rc_pipo_history_item_attached_file: RecyclerView =
            view.findViewById(R.id.rc_pipo_history_item_attached_file)

        init {

            // With HORIZONTAL orientation the span count of 3 sets the number of rows, so attached
            // files fill three rows and scroll sideways. This is set once per holder, not on each
            // bind.
            rc_pipo_history_item_attached_file.layoutManager =
                GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false)
        }


    }

    inner class ValueFilter : Filter() {
        @SuppressLint("NotifyDataSetChanged")
        protected override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        )
        {
            // Runs on the UI thread after performFiltering and rebinds every row from
            // summaryFilterList, which performFiltering has already updated; results itself is not
            // read.
            notifyDataSetChanged()
        }

        /**
         * Runs on the Filter's worker thread. Only an empty constraint changes summaryFilterList,
         * resetting it to the full summaryList, and the results carry whatever list and size are
         * current after that.
         */
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            if (constraint.toString().length != 0) {
                val filterList: ArrayList<Result> = ArrayList()
            } else {
                summaryFilterList = summaryList
            }
            val results = FilterResults()
            results.values = summaryFilterList
            results.count = summaryFilterList.size
            return results
        }
    }

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        /**
         * View type codes returned by getItemViewType.
         */
        private const val ITEM = 0
        private const val LOADING = 1
    }
}
