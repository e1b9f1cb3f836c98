/*
 * Shows attendance summary Result rows as day tiles, each with its upper-cased day name and its
 * date, and highlights one selected tile. onBindViewHolder tints a tile home_blue when its
 * position equals selected_default and circule_bg otherwise. A tap reports the position through
 * CustomListItemClick, moves the selection and asks RecyclerView to rebind the old and new tiles
 * so the highlight moves. Rows are read from daysFilterList, which starts as the same list as
 * daysList and can be reset through the Filter returned by getFilter.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.AttendanceSummaryAdapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel.Result
import com.obridex.sam.R
import java.util.ArrayList
import java.util.Locale

class ASDaysOfWeekAdapter(
    private val mContext: Activity,
    daysList: List<Result>,
    customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<ASDaysOfWeekAdapter.MyViewHolder>(), Filterable {


    var daysList: List<Result>
    /**
     * getItemCount and onBindViewHolder read this list. It starts as the same list object as
     * daysList, and the filter sets it back to daysList on an empty constraint.
     */
    var daysFilterList: List<Result>
    var valueFilter: ValueFilter? = null
    var customListItemClick: CustomListItemClick
    private var isLoadingAdded = false
    /**
     * Position of the tile highlighted before the latest tap. It starts at 0 to match
     * selected_default, so the first tap on another tile rebinds tile 0 and clears its highlight.
     */
    private var lastPosition = 0
    /**
     * Position drawn with the home_blue tint. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    private var selected_default:Int = 0
    init {
        this.daysList = daysList
        this.daysFilterList = daysList
        this.customListItemClick = customListItemClick
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_as_days_of_week, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val day = daysFilterList[position].day
        val date = daysFilterList[position].date



        // The !! throws a NullPointerException if a row's day is null, so every Result bound here
        // needs a day.
        holder.tv_day_name.text = day!!.uppercase(Locale.getDefault())
        holder.tv_day_date.text = date
        //add condition to change the default selected row
        if (position == selected_default) {
            holder.ll_main.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_blue))

            holder.tv_day_date.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.tv_day_name.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.ll_main.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.circule_bg))

            holder.tv_day_date.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            holder.tv_day_name.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }

        // The listener keeps the position this row had when it was bound. Example: with tile 0
        // selected, tapping tile 3 sets selected_default to 3, rebinds tile 0 back to circule_bg,
        // stores 3 in lastPosition and rebinds tile 3 in home_blue.
        holder.ll_main.setOnClickListener(View.OnClickListener { view ->
            customListItemClick.onSingleItemClick(view, position)
            selected_default = position
            if (lastPosition != -1) {
                notifyItemChanged(lastPosition)
                lastPosition = selected_default
            } else {
                lastPosition = position
            }

            notifyItemChanged(selected_default)
        })

    }

    override fun getItemCount(): Int {
        return daysFilterList.size
    }

    /**
     * Returns LOADING only for the last row while isLoadingAdded is true. onCreateViewHolder
     * inflates the same layout for either type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == daysFilterList.size - 1 && isLoadingAdded){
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
        var ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        val tv_day_name: TextView = view.findViewById(R.id.tv_day_name)
        val tv_day_date: TextView = view.findViewById(R.id.tv_day_date)
    }

    inner class ValueFilter : Filter() {
        @SuppressLint("NotifyDataSetChanged")
        protected override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // Runs on the UI thread after performFiltering and rebinds every row from
            // daysFilterList, which performFiltering has already updated; results itself is not
            // read.
            notifyDataSetChanged()
        }

        /**
         * Runs on the Filter's worker thread. Only an empty constraint changes daysFilterList,
         * resetting it to the full daysList, and the results carry whatever list and size are
         * current after that.
         */
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            if (constraint.toString().length != 0) {
                val filterList: ArrayList<Result> = ArrayList()
            } else {
                daysFilterList = daysList
            }
            val results = FilterResults()
            results.values = daysFilterList
            results.count = daysFilterList.size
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
