/*
 * Binds a list of notification results to RecyclerView rows and exposes a Filterable wrapper over
 * that list. Rows are always read from NFFilterList, which starts as the same list as NFList and
 * is pointed back at NFList whenever the filter runs with an empty constraint. Each bind fills the
 * title, id, message, a module tag and a time label, shows or hides the action views according to
 * the constructor flags, and wires clicks back to the SelectedFileClick callback. Reassigning
 * NFList alone does not change what is shown until NFFilterList is updated, for example by running
 * the filter.
 */
package com.obridex.sam.Adapters.Notifications

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.Services.GetNotificationModel
import com.obridex.sam.R
import java.util.Calendar
import java.util.Date

/**
 * isFromDeletedL hides the read-more, delete and checkbox views on every row, while isAllChecked
 * decides whether the checkbox appears on the other lists.
 */
class NFAdapter(
    private val mContext: Activity,
    var NFList: List<GetNotificationModel.Result>,
    private val isFromDeletedL: Boolean,
    private val isAllChecked: Boolean,
    var customListItemClick: SelectedFileClick
) : RecyclerView.Adapter<NFAdapter.MyViewHolder>(), Filterable {

    private val lastPosition = -1
    private var isLoadingAdded = false
    var valueFilter: ValueFilter? = null
    /**
     * This is the list that getItemCount, getItemViewType and onBindViewHolder index into, so
     * positions reported to the callback refer to it and not to NFList.
     */
    var NFFilterList: List<GetNotificationModel.Result> = NFList

    /**
     * Every viewType gets the same layout_adapter_nf row, inflated with attachToRoot false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPreferences: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isDarkTheme: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val viewHolder: MyViewHolder
        val v1: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_nf, parent, false)
        viewHolder = MyViewHolder(v1)
        return viewHolder
    }

    override fun onBindViewHolder(
        holder1: MyViewHolder,
        i: Int
    ) {
        val size = i + 1
        val id: String? = NFFilterList[i].getId()
        val title: String? = NFFilterList[i].getTitle()
        val notificationType: String? = NFFilterList[i].getNotificationType()
        var message: String? = NFFilterList[i].getMessage()
        val dateTime: String? = NFFilterList[i].getDateTime()
        val isRead: String? = NFFilterList[i].getIsRead()
        val isSelected: String? = NFFilterList[i].isSelected

        // Only the exact lowercase string "true" checks the box, so null or "TRUE" leaves it
        // unchecked. It is set on every bind so a recycled row does not keep an earlier row's
        // check.
        holder1.ch_box.isChecked = isSelected == "true"

        var mNotificationType: String = notificationType ?: ""

        // The result is that the checkbox is visible only when the list is not the deleted list
        // and isAllChecked is true. Read-more and delete depend only on isFromDeletedL.
        if (isFromDeletedL) {
            holder1.rl_read_more.visibility = RelativeLayout.GONE
            holder1.rl_delete.visibility = RelativeLayout.GONE
            holder1.ch_box.visibility = LinearLayout.GONE
        } else {
            holder1.rl_read_more.visibility = RelativeLayout.VISIBLE
            holder1.rl_delete.visibility = RelativeLayout.VISIBLE
            holder1.ch_box.visibility = LinearLayout.VISIBLE
            if (isAllChecked) {
                holder1.ch_box.visibility = LinearLayout.VISIBLE
            } else {
                holder1.ch_box.visibility = LinearLayout.GONE
            }
        }
        // Defaulting to an empty string lets the contains checks below run without null handling.
        if (message == null) message = ""
        var mTitle: String = title ?: ""
        holder1.tv_title.text = mTitle
        holder1.tv_id.text = id
        val msgLen: Int = message.length
        holder1.tv_detail.text = message
        // Tag the notification by module, based on its message, title and type
        if (message.contains("Purchase requisition")) {
            holder1.tv_nf_tag.text = "MM"
        } else if (mNotificationType.contains("PR Create Notification") ||
            mNotificationType.contains("PR Approval Notification") || mNotificationType.contains(
                "Contract Approval Notification"
            ) || mNotificationType.contains("Purchase Order Approval Notification") || mNotificationType.contains(
                "PO Approval Notification"
            ) || mNotificationType.contains("Service Entry Create Notification") || mNotificationType.contains(
                "Goods Receipt Create Notification"
            ) || mNotificationType.contains("PR Approval Completion Notification")
        ) {
            holder1.tv_nf_tag.text = "MM"
        } else if (mNotificationType.contains("TMMS") || message.contains("Cheque") || mTitle.contains(
                "Cheque"
            ) || mNotificationType.contains("Cheque")
        ) {
            // The branches are tried in order and the first match wins, with case-sensitive
            // contains checks. A title "Leave Cheque" with an empty type becomes "GT", because the
            // cheque test comes before the leave test.
            holder1.tv_nf_tag.text = "GT"
        } else if (message.contains("Missing") || mTitle.contains("Missing") || message.contains(
                "Punched"
            ) || mTitle.contains("Punched") || message.contains("Punchin") || mTitle.contains(
                "Punchin"
            ) || mTitle.contains("Punched Out") || mTitle.contains("Punched In") || message.contains(
                "Punchout"
            ) || mTitle.contains("Punchout") || message.contains("Attendance") || mTitle.contains(
                "Attendance"
            ) || message.contains("Attendance Correction") || mTitle.contains("Attendance Correction") || message.contains(
                "Punch in/Out"
            ) || mNotificationType.contains("Missing") || mNotificationType.contains("Punched") || mNotificationType.contains(
                "Punchin"
            ) || mNotificationType.contains("Punchout") || mNotificationType.contains("Attendance") || mNotificationType.contains(
                "Attendance Correction"
            ) || mNotificationType.contains("MOPR") || mNotificationType.contains("MPIR") || mNotificationType.contains(
                "pTypeNT"
            )
        ) {
            holder1.tv_nf_tag.text = "TN"
        } else if (mNotificationType.contains("Leave_Request") || message.contains("Leave") || mTitle.contains(
                "Leave"
            ) || message.contains("Leave Request") || mTitle.contains("Leave Request") || mNotificationType.contains(
                "Leave Request"
            ) || message.contains("Document Request") || mTitle.contains("Document Request") || mNotificationType.contains(
                "Document Request"
            )
        ) {
            holder1.tv_nf_tag.text = "HR"
        } else if (mNotificationType.contains("MC") || message.contains("MC") || mTitle.contains(
                "MC"
            ) || message.contains("New Content Posted") || mTitle.contains(
                "New Content Posted"
            ) || mNotificationType.contains("New Content Posted") || message.contains("Whats New") || mTitle.contains(
                "Whats New"
            ) || mNotificationType.contains("Whats New")
        ) {
            // Any message, title or type containing the capitals "MC" reaches this branch once the
            // earlier ones fail, so a title such as "MCQ Results" is tagged "MC".
            holder1.tv_nf_tag.text = "MC"
        } else {
            if (mNotificationType.length > 0) {
                mNotificationType.take(2)
                // "N/A" is written only when the type is non-empty. With an empty type and no
                // earlier match, the tag text is not set during this bind.
                holder1.tv_nf_tag.text = "N/A"
            }
        }

        // The time label is written when a non-empty date string is present, and cleared otherwise.
        if (dateTime != null && dateTime.length > 0) {
            val dateParse: String? = ConstantFunctions.parseDateToddMMyyyyMMHH(dateTime)

            var date: Date?
            date = ConstantFunctions.parseDate(dateTime)

            // If ConstantFunctions.parseDate returns null, the current time is used instead, so
            // timeAgoInWords always receives a date.
            if(null == date) {
                date = Calendar.getInstance().time
            }

            val timeAgo = ConstantFunctions.timeAgoInWords(date)
            if (timeAgo === "0") {
                holder1.tv_nf_time.text = dateParse
            } else {
                holder1.tv_nf_time.text = timeAgo
            }
        } else {
            holder1.tv_nf_time.text = ""
        }


        // size is the 1-based row number, so with 5 items only i = 4 gives size 5. That last row
        // shows the spacer and hides its bottom divider.
        if (size == NFFilterList.size) {
            holder1.spaceView.visibility = View.VISIBLE
            holder1.view_bottom_line.visibility = View.GONE
        } else {
            holder1.spaceView.visibility = View.GONE
            holder1.view_bottom_line.visibility = View.VISIBLE
        }
        // The nullable-receiver equals makes a null isRead compare false, so rows with no read
        // flag show the new-item indicator.
        if (isRead.equals("true",ignoreCase = true)) {
            holder1.view_if_new.visibility = View.GONE
        } else {
            holder1.view_if_new.visibility = View.VISIBLE
        }
        // Each listener reports the holder's current position, an index into NFFilterList after
        // any removal above it.
        holder1.rl_read_more.setOnClickListener { view: View? ->
            customListItemClick.onLongSingleItemClick(
                view!!, holder1.adapterPosition
            )
        }
        // The id comes from the item at bind time, while the position is read at click time. The
        // two are taken at different moments.
        holder1.rl_delete.setOnClickListener { view: View? ->
            customListItemClick.onRemoveItemClick(
                view!!,
                holder1.adapterPosition,
                id
            )
        }
        holder1.rl_main.setOnClickListener { view: View? ->
            customListItemClick.onSingleItemClick(
                view!!,
                holder1.adapterPosition
            )
        }

        // By the time the listener runs, the checkbox has already toggled, so isChecked is the new
        // state passed to the callback together with the bound id.
        holder1.ch_box.setOnClickListener { view: View? ->
            if (holder1.ch_box.isChecked) {
                customListItemClick.onCheckChangeItemClick(holder1.ch_box, holder1.adapterPosition, true, id)
            } else {
                customListItemClick.onCheckChangeItemClick(holder1.ch_box, holder1.adapterPosition, false, id)
            }
        }
    }

    /**
     * The count follows the filtered list. After NFFilterList is replaced, notifyDataSetChanged is
     * needed for RecyclerView to see the new size.
     */
    override fun getItemCount(): Int {
        return NFFilterList.size
    }

    override fun getItemViewType(
        position: Int
    ): Int {
        // LOADING is returned only for the final position while isLoadingAdded is true; every
        // other position is ITEM.
        return if (position == NFFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * The filter is created on first request and the same instance is returned afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    /**
     * The holder looks up each child view once when the row is inflated, so later binds only set
     * values on cached references.
     */
    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rl_main: RelativeLayout
        var rl_read_more: RelativeLayout
        var rl_delete: RelativeLayout
        val view_bottom_line: View
        val spaceView: View
        val view_if_new: View
        val tv_title: TextView
        val tv_detail: TextView
        val tv_nf_time: TextView
        val tv_nf_tag: TextView
        val tv_id: TextView
        val ch_box: CheckBox

        init {
            rl_main = itemView.findViewById(R.id.rl_main)
            rl_read_more = itemView.findViewById(R.id.rl_read_more)
            rl_delete = itemView.findViewById(R.id.rl_delete)
            view_bottom_line = itemView.findViewById(R.id.view_bottom_line)
            spaceView = itemView.findViewById(R.id.spaceView)
            view_if_new = itemView.findViewById(R.id.view_if_new)
            tv_title = itemView.findViewById(R.id.tv_title)
            tv_detail = itemView.findViewById(R.id.tv_detail)
            tv_nf_time = itemView.findViewById(R.id.tv_nf_time)
            tv_nf_tag = itemView.findViewById(R.id.tv_nf_tag)
            tv_id = itemView.findViewById(R.id.tv_id)
            ch_box = itemView.findViewById(R.id.ch_box)
        }
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(
            constraint: CharSequence
        ): FilterResults {
            // An empty constraint points NFFilterList back at the full NFList. A non-empty
            // constraint leaves NFFilterList as it was, so the result reports the current list and
            // its size.
            if (constraint.toString().length == 0) {
                NFFilterList = NFList
            } else {
                val filterLiFt: MutableList<GetNotificationModel.Result> =
                    ArrayList<GetNotificationModel.Result>()
            }
            val filterResults = FilterResults()
            filterResults.values = NFFilterList
            filterResults.count = NFFilterList.size
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // Android calls publishResults on the main thread after performFiltering. The results
            // object is not read here, because performFiltering has already replaced NFFilterList,
            // and this call redraws every row from it.
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE: Int = 300
    }
}
