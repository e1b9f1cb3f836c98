/*
 * Shows time-off requests awaiting approval as RecyclerView rows and passes each row's approve,
 * reject and detail taps to a CustomItemPRApproveClick listener, keyed by adapter position. Each
 * row reads only the first workflow entry of its Result: requester name, leave type, start and end
 * dates, and day count. dataList is the list the adapter displays. addItems appends later pages to
 * it, and a spinner on the last row shows that more may load.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.Approve

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.HR.TimeOff.Approve.GetTimeOffByIdModel
import com.obridex.sam.R

/**
 * mContext is used only to open the shared preferences. customListItemClick receives every tap
 * from every row.
 */
class TimeOffApproveAdapter(private val mContext: Activity, var dataListM: MutableList<GetTimeOffByIdModel.Result>,customListItemClick: CustomItemPRApproveClick): RecyclerView.Adapter<TimeOffApproveAdapter.MyViewHolder>(), Filterable {
    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }
    private val lastPosition = -1
    private var isLoadingAdded: Boolean = false
    /**
     * Starts as the same MutableList instance as dataListM, so items appended through dataList
     * also appear in dataListM.
     */
    var dataList:MutableList<GetTimeOffByIdModel.Result> = dataListM
    var customListItemClick= customListItemClick
    /**
     * Every view type inflates the same row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        var v: View? = null
        val themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        v = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_time_off_approve_items, parent, false)
        return MyViewHolder(v)
    }

    /**
     * All five strings default to empty, so a recycled row whose workflow results are null or
     * empty shows blank text, not the previous row's values.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val s = position + 1
        var start_date=""
        var end_date=""
        var requester_name=""
        var leave_type=""
        var requesting_days=""
        if (dataList[position]?.workFlow?.d?.results?.isNotEmpty()==true){
            // A null field still becomes the text "null", because toString is called on the
            // nullable value itself.
            start_date= dataList[position]?.workFlow?.d?.results?.get(0)?.startDate.toString()
            end_date=dataList[position]?.workFlow?.d?.results?.get(0)?.endDate.toString()
            requesting_days=dataList[position]?.workFlow?.d?.results?.get(0)?.quantityInDays.toString()
            leave_type=dataList[position]?.workFlow?.d?.results?.get(0)?.timeTypeNav?.externalName_localized.toString()
            val firstName: String= dataList[position]?.workFlow?.d?.results?.get(0)?.userIdNav?.firstName.toString()
            val lastName: String= dataList[position]?.workFlow?.d?.results?.get(0)?.userIdNav?.lastName.toString()

            requester_name= "$firstName $lastName"
            // Dates are reformatted only inside this branch, so the empty defaults never reach the
            // date parser.
            start_date= ConstantFunctions.parseDateToddMMyyyyMMHH(start_date)
            end_date= ConstantFunctions.parseDateToddMMyyyyMMHH(end_date)

        }

        holder.tv_start_date.text = start_date
        holder.tv_end_date.text = end_date
        holder.tv_requesting_days.text = requesting_days
        holder.tv_requester_name.text = "$requester_name"
        holder.tv_leave_type.text = leave_type


        // s is position plus one, so only the final row shows the spinner. For example, with 8
        // items, position 7 gives s = 8.
        if (s == dataList.size)
            holder.spin_kit_bottom.visibility = View.VISIBLE
        else
            holder.spin_kit_bottom.visibility = View.GONE
        // Lists with fewer than five items hide the spinner even on the last row. For example,
        // with 3 items, position 2 stays GONE.
        if (dataList.size < 5) {
            holder.spin_kit_bottom.visibility = View.GONE
        }
        // The listeners are reassigned on every bind and capture that bind's position.
        holder.rl_approve.setOnClickListener{
            customListItemClick.onApproveClick(it, position)
        }
        holder.rl_reject.setOnClickListener{
            customListItemClick.onRejectClick(it, position)
        }
        holder.rl_details.setOnClickListener {
            // The same position is passed as both arguments.
            customListItemClick.onDetailClick(it, position,position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    /**
     * Returns LOADING only for the final position, and only while isLoadingAdded is true.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position==(dataList.size-1) && isLoadingAdded) {
            LOADING
        } else {
            ITEM
        }
    }

    /**
     * Looks up its views once, when the holder is created, so binding only sets text, visibility
     * and listeners.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rl_main: RelativeLayout?=null
        val tv_requester_name:TextView
        val tv_leave_type:TextView
        val tv_start_date:TextView
        val tv_end_date:TextView
        val tv_requesting_days:TextView
        var rl_approve: RelativeLayout
        var rl_reject: RelativeLayout
        var rl_details: RelativeLayout
        var ll_item: LinearLayout
        var spaceView: View
        lateinit var spin_kit_bottom: SpinKitView

        init {
            ll_item = view.findViewById(R.id.ll_item)
            tv_requester_name=view.findViewById(R.id.tv_requester_name)
            tv_leave_type=view.findViewById(R.id.tv_leave_type)
            tv_start_date=view.findViewById(R.id.tv_start_date)
            tv_end_date=view.findViewById(R.id.tv_end_date)
            tv_requesting_days=view.findViewById(R.id.tv_requesting_days)
            spaceView = view.findViewById(R.id.spaceView)
            spin_kit_bottom = view.findViewById(R.id.spin_kit_bottom)
            ll_item = view.findViewById(R.id.ll_item)
            ll_item = view.findViewById(R.id.ll_item)
            rl_approve = view.findViewById(R.id.rl_approve)
            rl_reject = view.findViewById(R.id.rl_reject)
            rl_details = view.findViewById(R.id.rl_details)

        }
    }

    /**
     * Creates the filter on first request and returns the same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    var valueFilter: ValueFilter? = null

    inner class ValueFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            val results = Filter.FilterResults()
            // An empty constraint points dataList back at dataListM. The results then report
            // whatever dataList holds, along with its size.
            if (constraint.toString().isEmpty()) {
                dataList = dataListM
            } else {
                val data_label = ArrayList<GetTimeOffByIdModel.Result>()
            }
            results.values = dataList
            results.count = dataList!!.size
            return results
        }

        /**
         * Filtering has already swapped dataList, so publishing only needs to redraw.
         */
        override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
            notifyDataSetChanged()
        }
    }

    /**
     * Appends a page to the displayed list and redraws every row, which also moves the spinner to
     * the new last row.
     */
    fun addItems(items: List<GetTimeOffByIdModel.Result>) {
        dataList.addAll(items)
        notifyDataSetChanged()
    }

}
