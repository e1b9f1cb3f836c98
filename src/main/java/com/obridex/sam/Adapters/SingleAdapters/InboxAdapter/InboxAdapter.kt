/*
 * Binds inbox rows of several request types into one list, with date headers, selection marks and
 * approve and reject buttons. itemList holds the full data and filterList holds the rows on
 * screen. updateItemList replaces both at once, and the filter always searches itemList. Every
 * callback receives filterList, so the positions handed to the listener index that list, not
 * itemList. After each search the listener is also told whether any row matched.
 */
package com.obridex.sam.Adapters.SingleAdapters.InboxAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Interfaces.CustomListItemClickInbox
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import java.util.Locale

/**
 * Rows of the unified inbox (TO, AC, PIPO, CO, PO, PR and VR items). A tap, a long press and the
 * approve and reject buttons hand the row position and the list on screen to the listener; the
 * filter narrows that list by the text of each row.
 */
class InboxAdapter(
    private val screen: InboxSingleScreen,
    private var itemList: ArrayList<InboxModelSingle.Base>,
    private val listener: CustomListItemClickInbox
) : RecyclerView.Adapter<InboxAdapter.MyViewHolder>(), Filterable {

    // The date group header last bound; the screen clears it while the list scrolls.
    var lastDisplayedDate: String? = null
    /**
     * Starts as the very same object as itemList and stays so until a non-empty search replaces
     * it.
     */
    private var filterList: ArrayList<InboxModelSingle.Base> = itemList

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDateStatus: TextView = view.findViewById(R.id.tv_inbox_date_status)
        val llRow: LinearLayout = view.findViewById(R.id.ll_inbox_row)
        val tvItemType: TextView = view.findViewById(R.id.tv_item_type)
        val ivSelectedTick: ImageView = view.findViewById(R.id.iv_selected_tick)
        val tvTitle: TextView = view.findViewById(R.id.tv_inbox_title)
        val tvReference: TextView = view.findViewById(R.id.tv_inbox_reference)
        val tvDate: TextView = view.findViewById(R.id.tv_inbox_date)
        val rlApprove: RelativeLayout = view.findViewById(R.id.rl_inbox_approve)
        val rlReject: RelativeLayout = view.findViewById(R.id.rl_inbox_reject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_inbox_single, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = filterList[position]
        val header = item.dateStatusName
        // Only rows that carry a date status name show a header. Visibility and text are set on
        // every bind, so a recycled holder never keeps an old header.
        holder.tvDateStatus.visibility = if (header.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tvDateStatus.text = header
        // Follows bind order rather than screen order: it holds the header of the most recently
        // bound row that had one.
        if (!header.isNullOrEmpty()) lastDisplayedDate = header
        holder.tvItemType.text = item.type
        // A selected row swaps its type label for the tick, so the two are never visible together.
        holder.tvItemType.visibility = if (item.isSelected) View.GONE else View.VISIBLE
        holder.ivSelectedTick.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.llRow.setBackgroundResource(
            if (item.isSelected) R.drawable.bg_rec_my_emp_list_selected else R.drawable.bg_rec_my_emp_list
        )
        holder.tvTitle.text = item.typeLabel1
        holder.tvReference.text = reference(item)
        holder.tvDate.text = item.date
        // The position is read at tap time and filterList is passed as the live list, so the
        // listener sees the rows currently shown.
        holder.itemView.setOnClickListener { listener.onSingleItemClick(holder.itemView, holder.adapterPosition, filterList) }
        holder.itemView.setOnLongClickListener {
            listener.onLongSingleItemClick(holder.itemView, holder.adapterPosition, filterList)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }
        holder.rlApprove.setOnClickListener { listener.onItemApproveClick(it, holder.adapterPosition, filterList) }
        holder.rlReject.setOnClickListener { listener.onItemRejectClick(it, holder.adapterPosition, filterList) }
    }

    override fun getItemCount(): Int = filterList.size

    /**
     * Drops any search: both references become the new list, and all its rows show until the next
     * filter run.
     */
    fun updateItemList(list: ArrayList<InboxModelSingle.Base>) {
        itemList = list
        filterList = list
        notifyDataSetChanged()
    }

    /**
     * Returns the shown list itself, not a copy.
     */
    fun getPersonFilterList(): ArrayList<InboxModelSingle.Base> = filterList

    // The number or the requester that identifies an item of its type.
    private fun reference(item: InboxModelSingle.Base): String? = when (item.type) {
        "PR" -> item.resultsPR?.prNumber
        "PO" -> item.resultsPO?.poNumber
        "CO" -> item.resultContract?.coNumber
        "AC" -> item.resultTimeNowAC?.userdetail?.name
        "PIPO" -> item.resultTimeNowMPIPO?.userdetail?.name
        "TO" -> item.resultTimeOff?.workFlow?.d?.results?.firstOrNull()?.userIdNav?.let { "${it.firstName} ${it.lastName}" }
        "VR" -> item.resultsVR?.registration?.companyName
        else -> null
    }

    // Everything a search may match: labels, the reference, the date and the item's ids.
    private fun searchText(item: InboxModelSingle.Base): String {
        // For a time-off item, only the first workflow result is searched.
        val wf = item.resultTimeOff?.workFlow?.d?.results?.firstOrNull()
        // Null fields join as empty text, and the whole string is lowercased with the English
        // locale to match how the query is lowercased. A PR item with number 10001234, for
        // example, matches the query "1234".
        return listOf(
            item.type, item.typeLabel1, item.typeLabel2, reference(item), item.date,
            item.resultTimeNowAC?.requestid, item.resultTimeNowMPIPO?.requestid,
            wf?.externalCode, wf?.workflowRequestId, item.resultsVR?.registration?.id
        ).joinToString(" ") { it ?: "" }.lowercase(Locale.ENGLISH)
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The query is trimmed and lowercased the same way, so "  PR " finds rows whose type
            // is PR.
            val query = constraint?.toString()?.trim()?.lowercase(Locale.ENGLISH) ?: ""
            // An empty query hands back itemList itself, so filterList becomes the same object as
            // itemList again.
            val result = if (query.isEmpty()) itemList else ArrayList(itemList.filter { searchText(it).contains(query) })
            return FilterResults().apply { values = result; count = result.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null or unexpected result falls back to itemList.
            filterList = results?.values as? ArrayList<InboxModelSingle.Base> ?: itemList
            notifyDataSetChanged()
            // Runs after the refresh, passing false when no row matched the search.
            listener.onSearchResultFound(filterList.isNotEmpty())
        }
    }
}
