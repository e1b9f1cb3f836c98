/*
 * Each posted GRN document of one purchase order becomes a row, and every tap goes to the listener
 * together with the outer row index fixed at construction. The adapter keeps only that list and
 * that index, so a tap always reports the outer row it was built for, whatever row now shows it.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.Posted

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.R

/**
 * The posted GRN documents of one PO row of GRNHistoryListAdapter: document number, short text,
 * document and posting dates. A tap reports the outer row (mPosition) and the document's position
 * through onSingleItemClickGRN; the GRN twin of PostedSESItemsAdapter.
 */
class PostedItemsAdapter(
    private val mContext: Activity,
    var listOfPOList: List<GRNListModel.ListOfPO>,
    private val mPosition: Int,
    var customListItemClick: CustomInerListItemClick
) : RecyclerView.Adapter<PostedItemsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_grn_posted_item_list, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = listOfPOList[position]
        // A null date becomes an empty string, so the date parser only ever receives non-empty
        // text and an empty date leaves its field blank.
        val documentDate = item.documentDate ?: ""
        val postingDate = item.postingDate ?: ""
        holder.tv_material_document.text = item.documentNo
        holder.tv_description.text = item.shortText
        // The tag uses the same string resource on every row.
        holder.tv_doc_tag.text = mContext.getString(R.string.grn_number)
        holder.tv_document_date.text = if (documentDate.isNotEmpty()) ConstantFunctions.parseDateToddMMMYYY(documentDate) else documentDate
        holder.tv_posting_date.text = if (postingDate.isNotEmpty()) ConstantFunctions.parseDateToddMMMYYY(postingDate) else postingDate
        holder.rl_main.setOnClickListener {
            // position is the document's index in this inner list and mPosition the outer row's
            // index. The listener also receives the whole list so it can look the document up
            // itself.
            customListItemClick.onSingleItemClickGRN(it, mPosition, position, listOfPOList)
        }
    }

    override fun getItemCount(): Int = listOfPOList.size

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_main: LinearLayout = view.findViewById(R.id.rl_main)
        val tv_material_document: TextView = view.findViewById(R.id.tv_material_document)
        val tv_document_date: TextView = view.findViewById(R.id.tv_document_date)
        val tv_posting_date: TextView = view.findViewById(R.id.tv_posting_date)
        val tv_description: TextView = view.findViewById(R.id.tv_description)
        val tv_doc_tag: TextView = view.findViewById(R.id.tv_doc_tag)
    }
}
