/*
 * Shows a history of missing punch-in and punch-out records in a RecyclerView, one row per record,
 * using a layout that also holds a horizontal grid for attached files. Each bind reads one record
 * from missingPiPoFilterList by position. An empty punch time is shown as the text "Missing" in
 * red with a circle marker, and the workflow status label and its marker are tinted by the status
 * value. Row count and binding both read missingPiPoFilterList, so the filter reassigns that field
 * before publishResults calls notifyDataSetChanged. A tap on a row is passed to the
 * CustomListItemClick with the bound position.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutHistoryModel
import com.obridex.sam.R

class MissingPIPOHistoryAdapter(
    private val mContext: Activity,
    var missingPiPoList: List<GetPunchInAndOutHistoryModel.Result>,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<MissingPIPOHistoryAdapter.MyViewHolder>(), Filterable {

    /**
     * Starts as the same list reference as missingPiPoList, and every count, bind and click index
     * refers to it.
     */
    var missingPiPoFilterList: List<GetPunchInAndOutHistoryModel.Result> = missingPiPoList

    /**
     * Never changes, so setAnimationZoomOut gets -1 on every bind.
     */
    private val lastPosition = -1
    /**
     * When true, getItemViewType reports the last row as LOADING.
     */
    private var isLoadingAdded = false

    /**
     * Inflates the same layout for every viewType. The false argument leaves attaching the row to
     * the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sp: SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sp, Prefs.themDark)

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_missing_pipo_history, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Looks up each child view once per holder so that rebinding a recycled row only sets values.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rl_main: RelativeLayout = itemView.findViewById(R.id.rl_main)
        var rl_add: RelativeLayout = itemView.findViewById(R.id.rl_add)
        val view_pipo_puchn_in_circle: View = itemView.findViewById(R.id.view_pipo_puchn_in_circle)
        val view_pipo_puchn_out_circle: View = itemView.findViewById(R.id.view_pipo_puchn_out_circle)
        val spaceView: View = itemView.findViewById(R.id.spaceView)
        val tv_punch_in_date_or_missing: TextView = itemView.findViewById(R.id.tv_punch_in_date_or_missing)
        val tv_punch_out_date_or_missing: TextView = itemView.findViewById(R.id.tv_punch_out_date_or_missing)
        private val tv_tag1: TextView = itemView.findViewById(R.id.tv_tag1)
        private val tv_tag2: TextView = itemView.findViewById(R.id.tv_tag2)
        val tv_date: TextView = itemView.findViewById(R.id.tv_date)
        val tv_shift_time: TextView = itemView.findViewById<TextView>(R.id.tv_shift_time)
        val tv_pipo_history_status: TextView = itemView.findViewById<TextView>(R.id.tv_pipo_history_status)
        val tv_reason: TextView = itemView.findViewById(R.id.tv_reason)
        val tv_remark: TextView = itemView.findViewById(R.id.tv_remark)
        val view_pipo_history_status: View = itemView.findViewById<View>(R.id.view_pipo_history_status)
        private val rc_pipo_history_item_attached_file: RecyclerView =
            itemView.findViewById(R.id.rc_pipo_history_item_attached_file)
        val ll_reason: LinearLayout = itemView.findViewById(R.id.ll_reason)

        init {
            // With HORIZONTAL orientation the span count of 3 is the number of rows, and items
            // flow sideways across columns.
            rc_pipo_history_item_attached_file.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // One-based index used to detect the last row: with 5 items, position 4 gives pos 5, which
        // equals the size, so the spacer is shown.
        val pos = position + 1
        val date = missingPiPoFilterList?.get(position)?.date
        var punch_in: String? = missingPiPoFilterList?.get(position)?.punch_in
        var punch_out: String? = missingPiPoFilterList?.get(position)?.punch_out
        val shift_time = missingPiPoFilterList?.get(position)?.shiftTiming
        val reason = missingPiPoFilterList?.get(position)?.reason
        val remark = missingPiPoFilterList?.get(position)?.remarks
        val workFlowRemarks: String? = missingPiPoFilterList?.get(position)?.workFlowsRemarks
        val status = missingPiPoFilterList?.get(position)?.workFlowstatus
        // A null punch_in skips both branches, so the circle and text colour keep whatever an
        // earlier bind of this recycled holder set, and the text becomes null at the later
        // assignment.
        if (punch_in != null) {
            if (punch_in.isEmpty()) {
                holder.view_pipo_puchn_in_circle.visibility = View.VISIBLE
                holder.tv_punch_in_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.home_red_2
                    )
                )
                // The replaced text is written to the view only after the status colours are set.
                punch_in = "Missing"
            } else {
                holder.view_pipo_puchn_in_circle.visibility = View.GONE
                holder.tv_punch_in_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.dark_white
                    )
                )
            }
        }
        // Same rules as punch-in: an empty value becomes "Missing" with a red colour and a visible
        // circle, and a null value leaves the circle and colour as they were.
        if (punch_out != null) {
            if (punch_out.isEmpty()) {
                holder.view_pipo_puchn_out_circle.visibility = View.VISIBLE
                holder.tv_punch_out_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.home_red_2
                    )
                )
                punch_out = "Missing"
            } else {
                holder.view_pipo_puchn_out_circle.visibility = View.GONE
                holder.tv_punch_out_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.dark_white
                    )
                )
            }
        }
        // Because && binds tighter than ||, this reads as (non-null and Cancelled) or (non-null
        // and Rejected). The comparisons ignore case, so "rejected" is also red.
        if (status != null && (status.equals("Cancelled", ignoreCase = true)) ||
            status != null && (status.equals("Rejected", ignoreCase = true))
        ) {
            holder.view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    R.color.home_red_2
                )
            )
            holder.tv_pipo_history_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
        } else if (status != null && (status.equals("InProgress", ignoreCase = true))) {
            holder.view_pipo_history_status.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    R.color.home_orange
                )
            )
            holder.tv_pipo_history_status.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.home_orange
                )
            )
        } else if (status != null && (status.equals("Approved", ignoreCase = true))) {
            holder.view_pipo_history_status
                .backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_pipo_history_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
        } else {
            // Covers a null status and any value other than the four named ones, using the neutral
            // dark_white tint.
            val sp: SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
            Prefs.getBooleanPref(sp, Prefs.themDark)
            holder.view_pipo_history_status
                .backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.dark_white))
            holder.tv_pipo_history_status.setTextColor(ContextCompat.getColor(mContext, R.color.dark_white))
        }
        holder.tv_punch_in_date_or_missing.text = punch_in
        holder.tv_punch_out_date_or_missing.text = punch_out
        holder.tv_reason.setText(reason)
        holder.tv_remark.setText(remark)
        // Kotlin == is equals and is null-safe, so the reason block is also hidden when both
        // remark values are null.
        if (remark == workFlowRemarks) {
            holder.ll_reason.visibility = View.GONE
        } else {
            holder.ll_reason.visibility = View.VISIBLE
        }
        holder.tv_pipo_history_status.setText(status)
        // The raw date goes through ConstantFunctions.convertToDateBackSlash before display.
        val s = ConstantFunctions.convertToDateBackSlash(date)
        holder.tv_date.setText(s)
        holder.tv_shift_time.setText(shift_time)
        // Only the final row of the filtered list shows the spacer. Every other row hides it,
        // which clears the spacer on recycled holders.
        if (pos == missingPiPoFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }
        // The lambda captures the position from this bind, which indexes missingPiPoFilterList,
        // and passes it with the clicked view.
        holder.rl_main.setOnClickListener { v: View? ->
            customListItemClick.onSingleItemClick(
                v,
                position
            )
        }

        // Runs the zoom-out animation on every bind with the row position and the fixed
        // lastPosition.
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    /**
     * Returns LOADING only for the last index and only while isLoadingAdded is set. All other rows
     * are ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == missingPiPoFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Counts the filtered list, not missingPiPoList, so a filter change alters the number of rows.
     */
    override fun getItemCount(): Int {
        return missingPiPoFilterList.size
    }

    /**
     * Creates the ValueFilter on first use and returns the same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        /**
         * An empty constraint restores missingPiPoFilterList to the full missingPiPoList. For any
         * non-empty constraint the field is left as it was. The field is assigned here directly,
         * inside the filtering step.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            if (constraint.toString().length == 0) {
                missingPiPoFilterList = missingPiPoList
            } else {
                val filterList: MutableList<GetPunchInAndOutHistoryModel.Result> = ArrayList()
            }
            // Reports the list now held in missingPiPoFilterList and its size. publishResults
            // redraws from that field.
            val results = FilterResults()
            results.values = missingPiPoFilterList
            results.count = missingPiPoFilterList.size
            return results
        }

        /**
         * Redraws every row, which re-reads getItemCount and rebinds against the current
         * missingPiPoFilterList.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the lazily created filter so that getFilter can return the same instance each time.
     */
    var valueFilter: ValueFilter? = null

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        /**
         * View type values returned by getItemViewType: ITEM is 0 and LOADING is 1.
         */
        private const val ITEM = 0
        private const val LOADING = 1
    }
}
