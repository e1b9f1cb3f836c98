/*
 * Shows a row of day cells, each with a day name and a date, from attendance records in a
 * RecyclerView, with one cell highlighted. It follows the same pattern as the employee-card
 * adapter. Binding reads daysFilterList, and a click reports the position to CustomListItemClick
 * and moves the highlight. The filter resets daysFilterList to daysList on an empty constraint.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryReportForEmployeeModel
import com.obridex.sam.R

import java.util.Locale

class MYEMPASDaysOfWeekAdapter
    (mContext: Activity, daysList: List<GetAttendanceSummaryReportForEmployeeModel.ListOfRecord>, customListItemClick: CustomListItemClick) : RecyclerView.Adapter<MYEMPASDaysOfWeekAdapter.MyViewHolder>(), Filterable {
    // getItemCount, getItemViewType and onBindViewHolder all read this list; it starts equal to
    // daysList.
    var daysFilterList: List<GetAttendanceSummaryReportForEmployeeModel.ListOfRecord>
    var daysList: List<GetAttendanceSummaryReportForEmployeeModel.ListOfRecord>
    var valueFilter: ValueFilter? = null
    private val mContext: Activity
    private var isLoadingAdded = false
    var customListItemClick: CustomListItemClick
    // Both start at 0, so the first day is highlighted before any click.
    private var lastPosition = 0
    private var selected_default = 0

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ll_main: LinearLayout

        val tv_day_name: TextView
        val tv_day_date: TextView

        init {
            ll_main = view.findViewById<LinearLayout>(R.id.ll_main)

            tv_day_name = view.findViewById<TextView>(R.id.tv_day_name)
            tv_day_date = view.findViewById<TextView>(R.id.tv_day_date)

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder { // This method is used to inflate id layout


        LayoutInflater.from(viewGroup.context)
        val controlLevelView = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_adapter_as_days_of_week, viewGroup, false)
        return MyViewHolder(controlLevelView)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val day = daysFilterList?.get(position)?.day
        val date = daysFilterList?.get(position)?.date
        // The day name is upper-cased with the device's default locale and set only when it is
        // present; the date is set as it is, null included.
        if (day != null) viewHolder.tv_day_name.setText(day.toUpperCase(Locale.getDefault()))
        viewHolder.tv_day_date.setText(date)





        // Only the background tint differs between the two states: home_blue when selected and
        // circule_bg otherwise. The text is white in both, and each branch sets all three
        // properties so a recycled cell drops its previous state.
        if (position == selected_default) {
            viewHolder.ll_main.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_blue)))
            viewHolder.tv_day_date.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            viewHolder.tv_day_name.setTextColor(ContextCompat.getColor(mContext, R.color.white))

        } else {
            viewHolder.ll_main.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.circule_bg)))
            viewHolder.tv_day_date.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            viewHolder.tv_day_name.setTextColor(ContextCompat.getColor(mContext, R.color.white))

        }
        // Example: with day 0 highlighted, clicking day 3 reports 3, sets selected_default to 3,
        // redraws day 0 with the plain tint, stores 3 in lastPosition and redraws day 3 as
        // highlighted.
        viewHolder.ll_main.setOnClickListener { view ->
            customListItemClick.onSingleItemClick(view, position)
            selected_default = position
            if (lastPosition != -1) notifyItemChanged(lastPosition) //Redraws the previously selected item as unselected
            lastPosition = selected_default
            notifyItemChanged(selected_default)
        }

    }

    override fun getItemCount(): Int {
        return daysFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == daysFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    // The filter is built once, on first use, and then reused.
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            // Only an empty constraint changes the list. android.widget.Filter runs this on a
            // worker thread, and publishResults follows on the UI thread.
            if (constraint.toString().length == 0) {
                daysFilterList = daysList
            }
            val filterResults = FilterResults()
            filterResults.values = daysFilterList
            filterResults.count = daysFilterList.size
            return filterResults
        }

        protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // results is ignored; the full redraw reads daysFilterList directly.
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    // Constructor
    init {
        // daysFilterList and daysList begin as the same list, so every day shows until a filter
        // runs.
        this.mContext = mContext
        daysFilterList = daysList
        this.daysList = daysList
        this.customListItemClick = customListItemClick
    }
}
