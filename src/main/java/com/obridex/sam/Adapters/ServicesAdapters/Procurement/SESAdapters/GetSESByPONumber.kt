/*
 * RecyclerView adapter that lists service entry sheet lines, each a map of string keys, with an
 * editable quantity field per row. onBindViewHolder fills the row's text views and attaches a
 * TextWatcher that checks each typed quantity against the row's available quantity, forwarding
 * accepted values to the GRNPOItemClick callback. The displayed rows come from POItemsFilterList,
 * which getItemCount and binding both read. ValueFilter resets that list to POItemsList on an
 * empty constraint and otherwise keeps it as is, then triggers a full redraw.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.GRNPOItemClick
import com.obridex.sam.R

import java.util.ArrayList
import java.util.HashMap

class GetSESByPONumber(private val mContext: Activity, var POItemsList:ArrayList<HashMap<String, String>>,
                        var customListItemClick: GRNPOItemClick) :
    RecyclerView.Adapter<GetSESByPONumber.MyViewHolder>(), Filterable {

    var valueFilter: ValueFilter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.context)
        val sharedPref = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPref, Prefs.themDark)
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_ses_item_list, parent, false))
    }
    private var isLoadingAdded = false

    private val lastPosition = -1
    /**
     * Holds the same list object as POItemsList, not a copy, until ValueFilter reassigns it.
     */
    var POItemsFilterList = POItemsList

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val aMatShortText = POItemsFilterList?.get(position)?.get("ShortText")
        val aAvaQty = POItemsFilterList?.get(position)?.get("AvaQty")
        val selectedQTY = POItemsFilterList?.get(position)?.get("selectedQTY")
        val aProductId = POItemsFilterList?.get(position)?.get("Id")
        val aSESNo = POItemsFilterList?.get(position)?.get("EntrySheetNo")
        val aSESLine = POItemsFilterList?.get(position)?.get("ExtLine")

        holder.tv_ses_no.text = aSESNo
        // Throws if "selectedQTY" is missing or not numeric; "2.0" becomes 2.0, then 2, then "2".
        val selectedQTY1 = selectedQTY!!.toDouble().toInt().toString()
        holder.tv_line.text = if (aSESLine != null) ConstantFunctions.removeLeadingZeros(aSESLine) else null
        holder.tv_mat_short_text.text = aMatShortText
        // Null when "AvaQty" is absent, which later disables the quantity check; decimals
        // truncate, so "10.7" gives 10.
        val availableQty = aAvaQty?.toDouble()?.toInt()
        holder.tv_que.text = availableQty.toString()
        holder.tv_material_id.text = aProductId
        // Detaches the watcher from the holder's previous binding first, so the setText below
        // cannot report to the callback under an old position.
        holder.qtyWatcher?.let { holder.et_item_qty.removeTextChangedListener(it) }
        // Runs before the new watcher is attached, so filling in the stored quantity does not
        // reach the callback.
        holder.et_item_qty.setText(selectedQTY1)

        val qtyWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    // Text that does not parse, such as "-" or an overflowing "99999999999",
                    // becomes Int.MAX_VALUE and so exceeds any available quantity.
                    val qtyValue = editable.toString().toIntOrNull() ?: Int.MAX_VALUE
                    // With no available quantity known, input is neither rejected nor forwarded.
                    if (availableQty != null) {
                        // With 10 available, typing 12 is rejected and the field is reset, while
                        // typing 10 is forwarded.
                        if (availableQty < qtyValue) {
                            Toast.makeText(
                                mContext,
                                "Invalid Item Enter",
                                Toast.LENGTH_SHORT
                            ).show()
                            // The watcher is still attached, so this reset fires afterTextChanged
                            // again with the stored quantity, which is forwarded if it is within
                            // the limit.
                            holder.et_item_qty.setText(selectedQTY1)
                        } else {
                            // position is the one captured at bind time, passed with the live
                            // editable, the row's "Id" value and the field itself.
                            customListItemClick.onItemQtyClick(
                                position, editable, aProductId,holder.et_item_qty
                            )
                        }
                    }
                }
            }
        }
        holder.qtyWatcher = qtyWatcher
        holder.et_item_qty.addTextChangedListener(qtyWatcher)
    }

    override fun getItemCount(): Int {
            return POItemsFilterList.size;
        }

    /**
     * Creates the filter once and reuses the same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()

        }
        return valueFilter!!
    }

    /**
     * Ids equal positions, so they are not stable across list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_ses_no: TextView = view.findViewById(R.id.tv_ses_no)
        val tv_line: TextView = view.findViewById(R.id.tv_line)
        private val ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        val tv_mat_short_text: TextView = view.findViewById(R.id.tv_mat_short_text)
        val tv_que: TextView = view.findViewById(R.id.tv_que)
        val tv_material_id: TextView = view.findViewById(R.id.tv_material_id)
        val et_item_qty: EditText = view.findViewById(R.id.et_item_qty)
        var qtyWatcher: TextWatcher? = null

    }


    companion object {
        private const val LOADING = 1
        private const val ITEM = 0

        const val REQUEST_PERMISSION_CODE = 300
    }

    inner class
    ValueFilter : Filter() {

        // Assigns POItemsFilterList directly from the filtering call rather than through the
        // returned results.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            if (constraint.toString().isEmpty()) {
                POItemsFilterList= POItemsList
            } else {
                // A non-empty constraint leaves the current list unchanged
                val filterList= ArrayList<HashMap<String, String>>()
            }

            val filterResults = FilterResults()
            filterResults.values = POItemsFilterList
            filterResults.count = POItemsFilterList.size
            return filterResults
        }

        // Ignores results and redraws every row from the current POItemsFilterList.
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            notifyDataSetChanged()
        }
    }
}
