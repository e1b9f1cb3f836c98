/*
 * Shows posted service entry sheets grouped by purchase order, and each row hosts its own nested
 * list of sheets. sesList is the full data and sesFilterList is the set of rows on screen. Binding
 * and counting read only the filtered list, while the filter always searches the full one. Each
 * bind builds a new inner adapter that passes only SES taps upward, tagged with the outer row's
 * position.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Posted

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R

/**
 * Posted SES rows, the SES twin of GRNHistoryListAdapter: PR and PO numbers above the PO's entry
 * sheets (PostedSESItemsAdapter). A tapped entry sheet reaches the screen through
 * onSingleItemClickSES(view, row, sheet, sheets). Search keeps the rows whose PO, PR, entry sheet
 * number or text contains the typed text.
 */
class SESHistoryListAdapter(
    private val mContext: Activity,
    var sesList: List<SESListModel.Result?>?,
    var customInerListItemClick: CustomInerListItemClick
) : RecyclerView.Adapter<SESHistoryListAdapter.MyViewHolder>(), Filterable {

    /**
     * Starts as the full list, so every row shows before any search. A null sesList gives no rows.
     */
    var sesFilterList: List<SESListModel.Result?> = sesList.orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_grn_posted_list, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val row = sesFilterList[position]
        // The spacer appears only under the last row. With 3 rows, for example, it shows at
        // position 2 and is hidden at 0 and 1.
        holder.spaceView.visibility = if (position + 1 == sesFilterList.size) View.VISIBLE else View.GONE
        // An empty number is shown unchanged, a non-empty one goes through removeLeadingZeros, and
        // a null number sets null text.
        holder.tv_po_number.text = row?.PONumber?.let { if (it.isEmpty()) it else ConstantFunctions.removeLeadingZeros(it) }
        holder.tv_pr_number.text = row?.PRNumber?.let { if (it.isEmpty()) it else ConstantFunctions.removeLeadingZeros(it) }
        // Null sheet entries are dropped before they reach the inner adapter.
        val sheets = row?.ListOfPO.orEmpty().filterNotNull()
        // The outer position passed here becomes the row index that the inner adapter reports with
        // each tap.
        holder.rc_posted_gr_items.adapter = PostedSESItemsAdapter(mContext, sheets, position, object : CustomInerListItemClick {
            override fun onSingleItemClickSES(view: View?, position: Int, subPos: Int, list: List<SESListModel.ListOfPO>?) {
                customInerListItemClick.onSingleItemClickSES(view, position, subPos, list)
            }

            // GRN taps, plain clicks and long clicks are ignored here. Only entry-sheet taps are
            // passed on.
            override fun onSingleItemClickGRN(view: View?, position: Int, subPos: Int, list: List<GRNListModel.ListOfPO>?) {
            }

            override fun onSingleItemClick(view: View?, position: Int, subPos: Int) {
            }

            override fun onLongSingleItemClick(view: View?, position: Int) {
            }
        })
    }

    override fun getItemCount(): Int = sesFilterList.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The typed text is not trimmed, and case is ignored. For example, "4500" keeps a row
            // if its PO, its PR or any of its sheet numbers or texts contains 4500.
            val text = constraint?.toString().orEmpty()
            val all = sesList.orEmpty()
            // Empty text restores the whole list. A null row never matches a non-empty search.
            val list = if (text.isEmpty()) all else all.filter { row ->
                row != null && (listOf(row.PONumber, row.PRNumber) + row.ListOfPO.orEmpty().flatMap { listOf(it?.entrySheetNo, it?.shortText) })
                    .any { it?.contains(text, true) == true }
            }
            return FilterResults().apply { values = list; count = list.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing or mistyped result falls back to the full list.
            sesFilterList = (results?.values as? List<SESListModel.Result?>) ?: sesList.orEmpty()
            notifyDataSetChanged()
        }
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tv_po_number: TextView = v.findViewById(R.id.tv_po_number)
        val tv_pr_number: TextView = v.findViewById(R.id.tv_pr_number)
        val rc_posted_gr_items: RecyclerView = v.findViewById(R.id.rc_posted_gr_items)
        val ll_main: LinearLayout = v.findViewById(R.id.ll_main)
        val spaceView: View = v.findViewById(R.id.spaceView)

        init {
            // Each holder sets its vertical layout manager once, so a recycled row keeps it when a
            // new inner adapter is attached.
            rc_posted_gr_items.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }
    }
}
