/*
 * Binds a list of calendar events, any of which may be null, into rows of one inflated layout for
 * a RecyclerView. onCreateViewHolder inflates the row, and MyViewHolder looks up its views once.
 * onBindViewHolder then reads the organizer, subject, start and end of the item at that position
 * and formats them through ConstantFunctions. It fills both the detailed text fields and the
 * compact day, weekday and time fields. The list is held as given, so changes to it show only
 * after the adapter is notified.
 */
package com.obridex.sam.Adapters.MSAdapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSCalendarModel
import com.obridex.sam.R

class EventListAdapter : RecyclerView.Adapter<EventListAdapter.MyViewHolder> {
    var mEventList: List<MSCalendarModel.Vale?>
    var customListItemClick: CustomListItemClick
    private val mContext: Activity
    private var isLoadingAdded = false
    /**
     * This stays -1 because it is a val, so the animation helper is always passed -1 as the last
     * animated position.
     */
    private val lastPosition = -1

    constructor(mContext: Activity, mEventList: List<MSCalendarModel.Vale?>, customListItemClick: CustomListItemClick) {
        this.mContext = mContext
        this.mEventList = mEventList
        this.customListItemClick = customListItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The same row layout is inflated for every viewType. attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.custom_ms_calendar_events_list_adapter, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This is a one-based index, compared with the list size below to find the last row.
        val ii = position + 1
        val orgnaizerObj = mEventList[position]?.organizer
        val organizerName = orgnaizerObj?.emailAddress?.name
        val startDateFulll = mEventList[position]?.start?.dateTime
        val subject = mEventList[position]?.subject

        //start date
        val startDateTime = startDateFulll?.replace(".0000000", "")
        val date1 = ConstantFunctions.parseDateToddMMyyyy(startDateFulll)
        // The time is parsed from the string with the ".0000000" fraction removed, so
        // "T09:30:00.0000000" becomes "T09:30:00". The date is parsed from the full string.
        val time1 = ConstantFunctions.parseDateToHHmm(startDateTime)

        //end date
        val endDateFulll = mEventList[position]?.end?.dateTime
        val date2 = ConstantFunctions.parseDateToddMMyyyy(endDateFulll)
        val time2 = ConstantFunctions.parseDateToHHmm(endDateFulll?.replace(".0000000", ""))

        //second design
        val startDayOfMonth = ConstantFunctions.parseDateToDayOfDate(startDateFulll)
        val strDay = ConstantFunctions.parseDateToDayofWeek(startDateFulll)
        // Only the last row shows rl_margin. With 5 events, position 4 gives ii 5, which makes it
        // visible. Both branches set the visibility because recycled holders keep the previous
        // one.
        if (ii == mEventList.size)
            holder.rl_margin.visibility = View.VISIBLE
        else
            holder.rl_margin.visibility = View.GONE
        holder.eventorganizer.text = organizerName
        holder.eventsubject.text = subject
        holder.eventstart.text = "$date1 $time1"
        holder.eventend.text = "$date2 $time2"

        //second design
        holder.tv_event_start_date.text = startDayOfMonth
        holder.tv_event_start_day.text = strDay
        // The 24-hour time computed above is reused for the compact layout's 12-hour display.
        holder.tv_event_start_time.text = ConstantFunctions.convertingTimeTo12HRfrom24HR(time1)
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun getItemCount(): Int {
        return mEventList.size
    }

    override fun getItemViewType(position: Int): Int {
        // LOADING is returned only for the final position while isLoadingAdded is true, and
        // onCreateViewHolder does not act on the type.
        return if (position == mEventList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * The row's views are cached at creation, so binding does not search the hierarchy again. Each
     * cast fails at creation if the layout lacks that id or holds another view type there.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ll_chat_main: RelativeLayout
        val rl_margin: RelativeLayout
        val eventsubject: TextView
        val eventorganizer: TextView
        val eventstart: TextView
        val eventend: TextView
        val tv_event_start_date: TextView
        val tv_event_start_day: TextView
        val tv_event_start_time: TextView

        init {
            eventsubject = view.findViewById<View>(R.id.eventsubject) as TextView
            eventorganizer = view.findViewById<View>(R.id.eventorganizer) as TextView
            eventstart = view.findViewById<View>(R.id.eventstart) as TextView
            eventend = view.findViewById<View>(R.id.eventend) as TextView
            ll_chat_main = view.findViewById<View>(R.id.ll_chat_main) as RelativeLayout
            rl_margin = view.findViewById<View>(R.id.rl_margin) as RelativeLayout
            tv_event_start_date = view.findViewById<View>(R.id.tv_event_start_date) as TextView
            tv_event_start_day = view.findViewById<View>(R.id.tv_event_start_day) as TextView
            tv_event_start_time = view.findViewById<View>(R.id.tv_event_start_time) as TextView
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }
}
