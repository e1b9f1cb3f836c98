/*
 * A RecyclerView adapter that shows posted SES entries, one row each, with the entry sheet number,
 * short text, and formatted document and posting dates. listOfPO holds the full data, and
 * listOfPOFilter holds what the rows show. The row count, binding and click payloads all read
 * listOfPOFilter. The filter replaces that list and then refreshes every row, and taps go to the
 * CustomInerListItemClick callback.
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

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R

/**
 * mPosition is passed unchanged to every click callback, alongside the tapped row's own index.
 */
class PostedSESItemsAdapter(
    private val mContext: Activity,
    var listOfPO: List<SESListModel.ListOfPO>,
    private var mPosition: Int,
    var customListItemClick: CustomInerListItemClick
) : RecyclerView.Adapter<PostedSESItemsAdapter.MyViewHolder>(), Filterable {
    private var isLoadingAdded = false
    var valueFilter: ValueFilter? = null
    private val lastPosition = -1
    /**
     * Starts as the same list reference as listOfPO, so before any filtering both fields point at
     * one list.
     */
    var listOfPOFilter: List<SESListModel.ListOfPO> = listOfPO

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.context)
        // Reads the dark-theme flag from private shared preferences each time a row is created.
        val pref = mContext.getSharedPreferences(Prefs.PREF_NAME, Activity.MODE_PRIVATE)
        Prefs.getBooleanPref(pref, Prefs.themDark)
        val mView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_grn_posted_item_list, parent, false)
        return MyViewHolder(mView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val entrySheetNo = listOfPOFilter?.get(position)?.entrySheetNo
        // Null dates become an empty string, so the isNotEmpty checks below skip parsing and the
        // cell shows blank.
        var documentDate = listOfPOFilter?.get(position)?.documentDate ?: ""
        var postingDate = listOfPOFilter?.get(position)?.postingDate ?: ""
        val shortText = listOfPOFilter?.get(position)?.shortText

        holder.tv_material_document.text = entrySheetNo
        holder.tv_description.text = shortText
        holder.tv_doc_tag.text = mContext.getString(R.string.ses_number)


        val formatedDocDat =
            if (documentDate.isNotEmpty()) ConstantFunctions.parseDateToddMMMYYY(documentDate) else documentDate
        val formatedPostDat =
            if (postingDate.isNotEmpty()) ConstantFunctions.parseDateToddMMMYYY(postingDate) else postingDate

        holder.tv_document_date.text = formatedDocDat
        holder.tv_posting_date.text = formatedPostDat
        // The listener captures the position from bind time and passes the whole current filtered
        // list, so the receiver can index into it.
        holder.rl_main.setOnClickListener {
            customListItemClick.onSingleItemClickSES(it, mPosition, position, listOfPOFilter)
        }

        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)

    }

    override fun getItemCount(): Int {
        return listOfPOFilter.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns LOADING for the last index only while isLoadingAdded is true; with 5 rows and
        // the flag set, position 4 is LOADING and 0–3 are ITEM.
        return if (position == listOfPOFilter.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    override fun getFilter(): Filter {
        // Creates one ValueFilter on first use and returns that same instance on later calls.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        protected override fun performFiltering(constraint: CharSequence): FilterResults {

            val keyId = constraint.toString()
            val oReturn = FilterResults()
            // Only an empty query is handled: it restores the full list
            if (keyId.isEmpty()) {
                listOfPOFilter = listOfPO
            }

            // A non-empty query leaves listOfPOFilter as it is, so the results repeat the list
            // already shown.
            val results = FilterResults()
            results.values = listOfPOFilter
            results.count = listOfPOFilter.size
            return results
        }

        protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // performFiltering always stores a list in values, which this cast relies on;
            // notifyDataSetChanged then rebinds every visible row.
            listOfPOFilter = results.values as List<SESListModel.ListOfPO>
            notifyDataSetChanged()
        }

    }


    /**
     * Looks up each row view once when the row is inflated, so binding only sets text and
     * listeners.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rl_main: LinearLayout = view.findViewById(R.id.rl_main)
        var spaceView: View = view.findViewById(R.id.spaceView)
        val tv_material_document: TextView = view.findViewById(R.id.tv_material_document)
        val tv_document_date: TextView = view.findViewById(R.id.tv_document_date)
        val tv_posting_date: TextView = view.findViewById(R.id.tv_posting_date)
        val tv_description: TextView = view.findViewById(R.id.tv_description)
        val tv_doc_tag: TextView = view.findViewById(R.id.tv_doc_tag)

    }

}
