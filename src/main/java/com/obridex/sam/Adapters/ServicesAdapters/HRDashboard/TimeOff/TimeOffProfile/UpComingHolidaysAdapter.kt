/*
 * Lists upcoming holidays with a title, a class tag and a formatted date, and lets the user filter
 * them by month name. holidaysList is the full source and holidaysFilterList, which starts as the
 * same list, is what the RecyclerView reads. The filter compares the query with each holiday's
 * English month name; publishResults then replaces the displayed list, redraws it, and tells
 * filterListener whether the result is empty so the host can react. As with any Android Filter,
 * performFiltering runs on a worker thread and publishResults on the UI thread, so the displayed
 * list changes only on the UI thread.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.TimeOffProfile

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.HR.TimeOff.TimeOffProfile.GetAllHolidaysModel
import com.obridex.sam.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class UpComingHolidaysAdapter(
    private val mContext: Activity,
    var holidaysList: MutableList<GetAllHolidaysModel.Result>,
    var customListItemClick: CustomListItemClick,
    private val filterListener: FilterListener
) : RecyclerView.Adapter<UpComingHolidaysAdapter.MyViewHolder>(), Filterable {

    /**
     * Called after every published filter result; isEmpty is true both when nothing matched and
     * when holidaysList itself is empty.
     */
    interface FilterListener {
        fun onFilterEmptyOrNoMatch(isEmpty: Boolean)
    }

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    var valueFilter: ValueFilter? = null

    private val lastPosition = -1
    private var isLoadingAdded = false


    var holidaysFilterList: MutableList<GetAllHolidaysModel.Result> = holidaysList


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val dark_ = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_upcoming_time_off, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The spacer shows only under the last row, for example at position 2 of a three-item
        // list, and is hidden on every other row because views are recycled.
        if ((position + 1) == holidaysFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }


        val model = holidaysFilterList[position]
        val title = model?.holiday
        val dateTime = holidaysFilterList[position]?.date
        val tag = model?.holidayClass

        holder.tv_title.text = title
        holder.tv_type.text = tag
        // When the holiday has no date, let yields null and the date text is set to null.
        holder.tv_date.text = dateTime?.let {
            ConstantFunctions.parseDateToWBHistory(
                it
            )
        }

        // The position passed on click indexes holidaysFilterList, not holidaysList, while a
        // filter is active.
        holder.ll_main.setOnClickListener {
            customListItemClick.onSingleItemClick(it, position)
        }

        // lastPosition is a val fixed at -1, so every bind passes the same value here.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position,
            mContext,
            lastPosition
        )
    }


    override fun getItemCount(): Int {
        return holidaysFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == holidaysFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_type: TextView = view.findViewById(R.id.tv_type)
        val spaceView: View = view.findViewById(R.id.spaceView)
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val query = constraint.toString()
            val results = FilterResults()

            // If the query is empty, don't apply any filtering
            if (query.isEmpty()) {
                // This local shadows the property of the same name, so the displayed list is left
                // untouched until publishResults runs.
                val holidaysFilterList = holidaysList
                val results = FilterResults()
                results.values = holidaysFilterList
                results.count = holidaysFilterList.size
                return results
            }

            // Matching always starts from the full holidaysList, so each query searches all
            // holidays rather than narrowing the last result.
            val holidaysFilterList = holidaysList

            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<GetAllHolidaysModel.Result>()
                holidaysFilterList.forEach { item ->
                    val monthName = item.date?.let { getMonthNameFromDate(it) }
                    if (monthName.orEmpty()
                            .lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault()))
                    ) {
                        filterList.add(item)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = holidaysFilterList.size
                results.values = holidaysFilterList
            }

            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast holds because values is either holidaysList or the ArrayList built above.
            holidaysFilterList = results.values as MutableList<GetAllHolidaysModel.Result>
            notifyDataSetChanged()

            // Trigger the interface method based on the filtered list's size
            val isEmpty = holidaysFilterList.isEmpty()
            filterListener.onFilterEmptyOrNoMatch(isEmpty)
        }
    }

    /**
     * Turns a timestamp into its full English month name, so the result does not depend on the
     * device locale even though the query is lowercased with the default locale.
     */
    fun getMonthNameFromDate(dateString: String): String {
        // The trailing Z is a quoted literal, so no time zone is applied; the string must have
        // exactly this shape with no fractional seconds, or LocalDateTime.parse throws
        // DateTimeParseException, which is not caught here and escapes performFiltering.
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)

        // Parse the date string into LocalDateTime object
        val dateTime = LocalDateTime.parse(dateString, inputFormatter)

        // Define a DateTimeFormatter for month name
        val outputFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH)

        // Format the LocalDateTime object to get month name
        return dateTime.format(outputFormatter)
    }


}
