/*
 * Shows purchase-order line items as editable RecyclerView rows, each backed by a string map.
 * onBindViewHolder reads the filtered list, fills the row's views, and wires a checkbox and a
 * quantity text watcher that report edits through the GRNPOItemClick callback with the row
 * position and Id. Each holder keeps its current watcher so a rebind can detach it before setting
 * new text. The filter replaces POItemsFilterList, which both the count and binding read, and then
 * refreshes the list.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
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

class GetByPONumberAdapter(private val mContext: Activity, var POItemsList: ArrayList<HashMap<String, String>>, customListItemClick: GRNPOItemClick) : RecyclerView.Adapter<GetByPONumberAdapter.MyViewHolder>(), Filterable {

    /**
     * This starts as the same list instance as POItemsList, and every count and bind reads it
     * rather than the source list.
     */
    var POItemsFilterList: ArrayList<HashMap<String, String>> = POItemsList
    var customListItemClick: GRNPOItemClick = customListItemClick

    var valueFilter: ValueFilter? = null

    private var isLoadingAdded = false
    private val lastPosition = -1


    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val prefs = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isDarkTheme = Prefs.getBooleanPref(prefs, Prefs.themDark)
        val viewHolder: MyViewHolder
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_adapter_grn_item_list, parent, false)
        viewHolder = MyViewHolder(v)
        return viewHolder
    }


    // Returns the number of items in the data set
    override fun getItemCount(): Int {
        return POItemsFilterList.size
    }

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // Holders are pooled by view type, so a recycled holder only returns to the same position;
        // onCreateViewHolder ignores the type, so all rows use one layout.
        return position
    }

    // method overriden to get the unique id of the row
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holderIA: MyViewHolder, p: Int) {
        val position = p
        val line = "${position + 1}"
        val material_id = POItemsFilterList[position]["Id"]
        val mat_short_text = POItemsFilterList[position]["ShortText"]
        val quantity_for_edt = POItemsFilterList[position]["Quantity"]
        val quantity = POItemsFilterList[position]["QtyPosted"]
        val quantity_actual = POItemsFilterList[position]["QtyUE"]
        var quantity_edt = POItemsFilterList[position]["selectedQTY"]
        var selectedQTYStatus = POItemsFilterList[position]["isCheck"]
        val material = POItemsFilterList[position]["Material"]
        val plant = POItemsFilterList[position]["Plant"]
        val date = POItemsFilterList[position]["DocumentDate"]

        // selectedQTY is parsed as a double and truncated, e.g. "3.0" gives 3 and "2.7" gives 2; a
        // missing key throws through the !! operator.
        val edtValP = Integer.parseInt("${quantity_edt!!.toDouble().toInt()}")
        val selected_qty = "$edtValP"
        // Quantity becomes the upper bound for typed values, e.g. "10.000" gives a limit of 10.
        val quantity_for_limit = Integer.parseInt("${quantity_for_edt!!.toDouble().toInt()}")
        // quantity_edt is overwritten with the truncated QtyPosted, so tv_que shows the posted
        // quantity, not selectedQTY.
        quantity_edt = Integer.parseInt("${quantity!!.toDouble().toInt()}").toString()
        // A null or empty material is shown as it is; otherwise the helper strips its leading
        // zeros.
        val my_material =
                if (material == null || material.isEmpty()) {
                    material
                } else {
                    ConstantFunctions.removeLeadingZeros(material)
                }

        // The shown line number is position + 1 with a zero appended, e.g. position 0 shows "10"
        // and position 4 shows "50".
        holderIA.tv_line.text = "$line" + "0"
        holderIA.tv_mat_short_text.text = mat_short_text
        val total = quantity_actual!!.toDouble()
        val intVal  = total.toInt()
        val quantity_actual_edt = "$intVal"
        holderIA.tv_que.text = "$quantity_edt"
        holderIA.tv_que_actual.text = "$quantity_actual_edt"
        holderIA.tv_material_id.text = material_id
        holderIA.tv_material.text = my_material
        holderIA.tv_plant_no.text = plant
        holderIA.tv_date.text = date
        // The previous bind's watcher is detached first, so the setText below does not fire that
        // watcher's callback.
        holderIA.qtyWatcher?.let { holderIA.et_item_qty.removeTextChangedListener(it) }
        holderIA.et_item_qty.setText(selected_qty)
        // Only an isCheck value of exactly "1" checks the box; any other value, or a missing key,
        // leaves it unchecked.
        holderIA.ch_check_item_ok.isChecked = selectedQTYStatus == "1"
        // The listener reports the new checked state with the position and Id captured in this
        // bind.
        holderIA.ch_check_item_ok.setOnCheckedChangeListener { compoundButton, b ->
            customListItemClick.onItemCheckClick(position, b, material_id)
        }
        val qtyWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // A cleared field sends nothing to the callback.
                if (charSequence.isNotEmpty()) {
                    // Text that is not an integer, such as "-" or a value past Int range, becomes
                    // Int.MAX_VALUE, so it fails the limit check below.
                    val aInt = charSequence.toString().toIntOrNull() ?: Int.MAX_VALUE
                    if (quantity_for_limit < aInt) {
                        Toast.makeText(mContext, "Invalid Item Enter", Toast.LENGTH_SHORT).show()
                        // With a limit of 10, typing 12 shows the toast and restores the bound
                        // selectedQTY; that setText fires this watcher again with the restored
                        // value.
                        holderIA.et_item_qty.setText(selected_qty)
                    } else {
                        // The raw text and the EditText itself go to the callback.
                        customListItemClick.onItemQtyClick(position, charSequence, material_id, holderIA.et_item_qty)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }

        }
        holderIA.et_item_qty.addTextChangedListener(qtyWatcher)
        // The watcher is stored so the next bind of this holder can remove it at the start of
        // onBindViewHolder.
        holderIA.qtyWatcher = qtyWatcher

    }

    /**
     * Looks up the row views once when the holder is created; qtyWatcher is its only field that
     * changes after that.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ll_main: LinearLayout
        val tv_line: TextView
        val tv_mat_short_text: TextView
        val tv_que: TextView
        val tv_que_actual: TextView
        val tv_material_id: TextView
        val tv_material: TextView
        val tv_plant_no: TextView
        val tv_date: TextView
        val ch_check_item_ok: CheckBox
        val et_item_qty: EditText
        var qtyWatcher: TextWatcher? = null


        init {

            ch_check_item_ok = view.findViewById(R.id.ch_check_item_ok) as CheckBox
            et_item_qty = view.findViewById(R.id.et_item_qty) as EditText
            ll_main = view.findViewById(R.id.ll_row_all) as LinearLayout
            tv_line = view.findViewById(R.id.tv_line) as TextView
            tv_que_actual = view.findViewById(R.id.tv_que_actual) as TextView
            tv_mat_short_text = view.findViewById(R.id.tv_mat_short_text) as TextView
            tv_que = view.findViewById(R.id.tv_que) as TextView
            tv_material_id = view.findViewById(R.id.tv_material_id) as TextView
            tv_material = view.findViewById(R.id.tv_material) as TextView
            tv_plant_no = view.findViewById(R.id.tv_plant_no) as TextView
            tv_date = view.findViewById(R.id.tv_date) as TextView
        }
    }


    /**
     * The filter is created on first use and then reused.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }


    inner class ValueFilter: Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint restores the full source list; the results point at the same
            // list the adapter reads.
            if (constraint.toString().isEmpty()) {
                POItemsFilterList = POItemsList
            } else {
                val final_item = ArrayList<HashMap<String, String>>()
            }

            val results = FilterResults()
            results.values = POItemsFilterList
            results.count = POItemsFilterList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The results object is not read here; the refresh relies on POItemsFilterList having
            // been set during filtering.
            notifyDataSetChanged()
        }
    }

}
