/*
 * Shows employee attendance-summary results as selectable cards in a RecyclerView, with one card
 * highlighted at a time. Each bind reads the employee name and designation from summaryFilterList.
 * That list starts as the full summaryList, and it is what the RecyclerView counts and draws. A
 * click passes the position to the CustomListItemClick callback, then moves the highlight and
 * redraws both the old and the new card. The filter only resets summaryFilterList to summaryList,
 * on an empty constraint, and then redraws the whole list.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MyEMPSummary.GetAttendanceSummaryReportForEmployeeModel
import com.obridex.sam.R

import java.util.ArrayList
import java.util.Locale

class ASMyEMPAdapter(mContext: Activity, summaryList: List<GetAttendanceSummaryReportForEmployeeModel.Result>, customListItemClick: CustomListItemClick) : RecyclerView.Adapter<ASMyEMPAdapter.MyViewHolder>(), Filterable {
    /**
     * getItemCount, getItemViewType and onBindViewHolder all read this list; summaryList holds the
     * full set that it is reset to.
     */
    var summaryFilterList: List<GetAttendanceSummaryReportForEmployeeModel.Result>
    var summaryList: List<GetAttendanceSummaryReportForEmployeeModel.Result>
    var valueFilter: ValueFilter? = null
    private val mContext: Activity
    private var isLoadingAdded = false
    var customListItemClick: CustomListItemClick
    /**
     * lastPosition and selected_default both start at 0, so the first card is drawn as selected
     * before any click, and the first click redraws card 0.
     */
    private var lastPosition =  0
    private var selected_default =  0

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_emp_name: TextView
        val tv_tv_emp_designation: TextView
        var ll_top: LinearLayout
        val rl_bg_circle: RelativeLayout
        var ll_main: LinearLayout
        private val iv_person_photo: CircleImageView


        init {
            ll_main = view.findViewById<LinearLayout>(R.id.ll_main)
            ll_top = view.findViewById<LinearLayout>(R.id.ll_top)
            tv_emp_name = view.findViewById<TextView>(R.id.tv_emp_name)
            tv_tv_emp_designation = view.findViewById<TextView>(R.id.tv_tv_emp_designation)
            rl_bg_circle = view.findViewById<RelativeLayout>(R.id.rl_bg_circle)
            iv_person_photo = view.findViewById<CircleImageView>(R.id.iv_person_photo)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder { // This method is used to inflate id layout

        LayoutInflater.from(viewGroup.context)
        // The view is inflated with attachToRoot set to false because the RecyclerView attaches it
        // itself.
        val controlLevelView = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_adapter_as_my_emp_list, viewGroup, false)
        return MyViewHolder(controlLevelView)
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val person_name = summaryFilterList?.get(position)?.employeeName
        val designation = summaryFilterList?.get(position)?.designation
        // The name is upper-cased with the device's default locale; a null name passes null to
        // setText.
        viewHolder.tv_emp_name.setText(person_name?.toUpperCase(Locale.getDefault()))
        viewHolder.tv_tv_emp_designation.text = designation
        // Both branches set every styled property, because a recycled holder still carries the
        // look of the card it last showed.
        if (position == selected_default) {
            viewHolder.ll_main.setBackgroundResource(R.drawable.bg_rec_my_emp_list_selected)
            viewHolder.ll_main.setForeground(ContextCompat.getDrawable(mContext, R.drawable.fg_rec_my_emp_list_2))
            viewHolder.rl_bg_circle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white))
            viewHolder.tv_emp_name.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            viewHolder.tv_tv_emp_designation.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            // The cast needs ll_main's parent in the inflated layout to be a LinearLayout, or it
            // throws ClassCastException. The selected card is 5 dp taller and wider than the
            // others: 125 by 155 dp against 120 by 150.
            val params1: LinearLayout.LayoutParams = viewHolder.ll_main.layoutParams as LinearLayout.LayoutParams
            params1.height = ConstantFunctions.dpToPx(125)
            params1.width = ConstantFunctions.dpToPx(155)

            viewHolder.ll_main.setLayoutParams(params1);

        } else {
            viewHolder.ll_main.setBackgroundResource(R.drawable.bg_rec_my_emp_list)
            viewHolder.ll_main.setForeground(ContextCompat.getDrawable(mContext, R.drawable.fg_rec_my_emp_list))
            viewHolder.rl_bg_circle.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_dark))
            viewHolder.tv_emp_name.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
            viewHolder.tv_tv_emp_designation.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
            val params1: LinearLayout.LayoutParams = viewHolder.ll_main.layoutParams as LinearLayout.LayoutParams
            params1.height = ConstantFunctions.dpToPx(120)
            params1.width = ConstantFunctions.dpToPx(150)

            viewHolder.ll_main.setLayoutParams(params1);

        }
        // The listener captures position as it was at bind time. Example: with card 2 selected,
        // clicking card 5 reports 5 to the callback, sets selected_default to 5, redraws card 2 as
        // unselected, stores 5 in lastPosition and redraws card 5 as selected.
        viewHolder.ll_main.setOnClickListener { view ->
            customListItemClick.onSingleItemClick(view, position)
            selected_default = position
            if (lastPosition != -1) notifyItemChanged(lastPosition) //Redraws the previously selected item as unselected
            lastPosition = selected_default
            notifyItemChanged(selected_default)
        }

    }



    override fun getItemCount(): Int {
        return summaryFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns LOADING only for the last position while isLoadingAdded is true, and ITEM
        // otherwise.
        return if (position == summaryFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        // One ValueFilter is created on the first request and reused after that.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        /**
         * android.widget.Filter calls this on a worker thread, then hands its result to
         * publishResults on the UI thread.
         */
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            if (constraint.toString().length == 0) {
                summaryFilterList = summaryList
            } else {
                // A non-empty constraint leaves the current filtered list unchanged
                val filterList: MutableList<GetAttendanceSummaryReportForEmployeeModel.Result> = ArrayList<GetAttendanceSummaryReportForEmployeeModel.Result>()
            }
            // The results mirror whatever summaryFilterList holds after the branch above.
            val filterResults = FilterResults()
            filterResults.values = summaryFilterList
            filterResults.count = summaryFilterList.size
            return filterResults
        }

        protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // results is not read; the redraw uses summaryFilterList as performFiltering left it.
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
        // Both list fields start as the same list, so the adapter shows every item until a filter
        // runs.
        this.mContext = mContext
        summaryFilterList = summaryList
        this.summaryList = summaryList
        this.customListItemClick = customListItemClick
    }
}
