/*
 * Shows a list of punch-in and punch-out records as rows, each with its date, shift timing and
 * both punch values. A punch that is null or empty is shown as "Missing" in red, with a marker
 * circle and a tappable area. Tapping that area passes the row position to the
 * CustomListItemClickPIPO callback. Rows are always read from missingPiPoFilterList, which starts
 * as the constructor list. The Filterable side replaces that list on the main thread and then
 * rebinds every row.
 */
package com.obridex.sam.Adapters.ServicesAdapters.TimeNow.MissingPIPO

import android.app.Activity
import android.content.Context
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
import com.obridex.sam.Interfaces.CustomListItemClickPIPO
import com.obridex.sam.Models.Services.TimeNow.MissingPInPOut.GetPunchInAndOutRequestsModel
import com.obridex.sam.R

import java.util.ArrayList

class MissingPIPOAddAdapter(
    private val mContext: Activity,
    var missingPiPoList: List<GetPunchInAndOutRequestsModel.Result?>,
    var customListItemClick: CustomListItemClickPIPO
) : RecyclerView.Adapter<MissingPIPOAddAdapter.MyViewHolder>(), Filterable {


    private val lastPosition = -1
    private var isLoadingAdded = false

    /**
     * Starts as the same list reference as missingPiPoList. getItemCount, onBindViewHolder and
     * getItemViewType all index this list, so click positions refer to it.
     */
    var missingPiPoFilterList = missingPiPoList
    /**
     * Built on the first getFilter call and reused after that.
     */
    var valueFilter: ValueFilter? = null



    /**
     * Every row uses one layout. The viewType argument is not consulted, so ITEM and LOADING rows
     * are inflated alike. Passing false leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val themeMode = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val pref = Prefs.getBooleanPref(themeMode, Prefs.themDark)

        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_adapter_missing_pipo_add, parent, false
            )
        )
    }


    /**
     * Every visibility and colour is set in both branches because holders are recycled. A row left
     * red from an earlier bind would otherwise keep that state.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Only the last row shows the spacer. For example, with 3 items, position 2 gives 2 + 1 ==
        // 3, so it is visible, while positions 0 and 1 hide it.
        if (position + 1 == missingPiPoFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        val date: String? = missingPiPoFilterList[position]?.date
        val shift: String? = missingPiPoFilterList[position]?.shiftTiming
        var puncIn: String? = missingPiPoFilterList[position]?.punch_in
        var puncOut: String? = missingPiPoFilterList[position]?.punch_out


        // A null or empty punch is shown as "Missing" with the add button visible
        if (puncIn == null) {
            holder.view_pipo_puchn_in_circle.visibility = View.VISIBLE
            holder.tv_punch_in_date_or_missing.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.home_red_2
                )
            )
            holder.rl_pi.visibility = View.VISIBLE
            puncIn = "Missing"
        } else {
            if (puncIn.isEmpty()) {
                holder.view_pipo_puchn_in_circle.visibility = View.VISIBLE
                holder.tv_punch_in_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.home_red_2
                    )
                )
                holder.rl_pi.visibility = View.VISIBLE
                puncIn = "Missing"
            } else {
                // A real punch-in value hides the circle and the add area and uses the dark text
                // colour.
                holder.view_pipo_puchn_in_circle.visibility = View.GONE
                holder.tv_punch_in_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.home_dark
                    )
                )
                holder.rl_pi.visibility = View.GONE
            }
        }


        // Punch-out follows the same null, empty or present rule as punch-in, using its own
        // circle, text and rl_po area.
        if (puncOut == null) {
            holder.view_pipo_puchn_out_circle.visibility = View.VISIBLE
            holder.tv_punch_out_date_or_missing.setTextColor(
                ContextCompat.getColor(
                    mContext, R.color.home_red_2
                )
            )
            holder.rl_po.visibility = View.VISIBLE
            puncOut = "Missing"
        } else {
            if (puncOut.isEmpty()) {
                holder.view_pipo_puchn_out_circle.visibility = View.VISIBLE
                holder.tv_punch_out_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.home_red_2
                    )
                )
                holder.rl_po.visibility = View.VISIBLE
                puncOut = "Missing"
            } else {
                holder.view_pipo_puchn_out_circle.visibility = View.GONE
                holder.tv_punch_out_date_or_missing.setTextColor(
                    ContextCompat.getColor(
                        mContext, R.color.home_dark
                    )
                )
                holder.rl_po.visibility = View.GONE
            }
        }
        // Both punch values are non-null here, because a null or empty value was replaced by
        // "Missing" above.
        holder.tv_punch_in_date_or_missing.text = puncIn.toString()
        holder.tv_punch_out_date_or_missing.text = puncOut.toString()
        holder.tv_date.text = date
        holder.tv_shift_time.text = shift

        // The listener captures the bind-time position, so a rebind after filtering installs a new
        // listener with the new index.
        holder.rl_pi.setOnClickListener { customListItemClick.onMissingPIClick(it, position) }
        holder.rl_po.setOnClickListener { customListItemClick.onMissingPOClick(it, position) }


        // lastPosition is a val fixed at -1, so the same value is passed on every bind.
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)

    }


    override fun getItemCount(): Int {

        return missingPiPoFilterList.size
    }

    /**
     * Returns LOADING only for the final position and only while isLoadingAdded is true. That flag
     * starts false and is not changed in this class, so every row is ITEM here.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == missingPiPoFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    /**
     * Callers always get the same ValueFilter instance.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread. Because of this, the adapter's list is only reassigned on the main thread.
     */
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Only an empty constraint resets the list; otherwise the current list is kept
            var resultList = missingPiPoFilterList
            if (constraint.toString().isEmpty()) {
                resultList = missingPiPoList
            } else {
                val filteredList: MutableList<GetPunchInAndOutRequestsModel.Result?> = ArrayList()


            }
            val filterResults = FilterResults()
            // The results carry the chosen list; publishResults stores it into
            // missingPiPoFilterList on the main thread.
            filterResults.values = resultList
            // Count mirrors the chosen list's size, so an empty source list gives 0.
            filterResults.count = resultList.size
            return filterResults
        }

        /**
         * The cast matches what performFiltering stores in values. notifyDataSetChanged then
         * redraws all rows from the new list.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            missingPiPoFilterList = results.values as List<GetPunchInAndOutRequestsModel.Result?>
            notifyDataSetChanged()
        }
    }


    /**
     * Looks up the row's views once when the holder is created, so binding only sets their text,
     * colour and visibility.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rl_main: RelativeLayout


        /**
         * rl_pi and rl_po are the tap areas. They are made visible only for a missing punch, and
         * they receive the click listeners.
         */
        var rl_pi: RelativeLayout
        var rl_po: RelativeLayout

        var rl_add_pi: RelativeLayout
        var rl_add_po: RelativeLayout

        val spaceView: View
        val view_pipo_puchn_in_circle: View
        val view_pipo_puchn_out_circle: View

        val tv_punch_in_date_or_missing: TextView
        val tv_punch_out_date_or_missing: TextView
        val tv_date: TextView
        val tv_shift_time: TextView

        init {

            rl_main = itemView.findViewById(R.id.rl_main)

            rl_pi = itemView.findViewById(R.id.rl_pi)
            rl_po = itemView.findViewById(R.id.rl_po)

            rl_add_pi = itemView.findViewById(R.id.rl_add_pi)
            rl_add_po = itemView.findViewById(R.id.rl_add_po)

            spaceView = itemView.findViewById(R.id.spaceView)
            view_pipo_puchn_in_circle = itemView.findViewById(R.id.view_pipo_puchn_in_circle)
            view_pipo_puchn_out_circle = itemView.findViewById(R.id.view_pipo_puchn_out_circle)

            tv_punch_in_date_or_missing =
                itemView.findViewById(R.id.tv_punch_in_date_or_missing)
            tv_punch_out_date_or_missing =
                itemView.findViewById(R.id.tv_punch_out_date_or_missing)
            tv_date = itemView.findViewById(R.id.tv_date)
            tv_shift_time = itemView.findViewById(R.id.tv_shift_time)

        }
    }


    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        /**
         * These are the view-type values returned by getItemViewType.
         */
        private const val ITEM = 0
        private const val LOADING = 1
    }
}
