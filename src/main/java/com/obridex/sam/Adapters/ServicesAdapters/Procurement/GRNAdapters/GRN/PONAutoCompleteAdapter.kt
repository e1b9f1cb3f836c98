package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.obridex.sam.R

/**
 * Rows of the PO-number autocompletes of GRNFragment and SESFragment. Each row shows "label: value"
 * in tv_det and tv_po_item (the two screens split that text at the colon), a second line in
 * tv_code and the value in tv_id. Typing keeps the rows whose texts contain the typed text.
 */
abstract class PONAutoCompleteAdapter<T>(private val context: Context, private val all: List<T>) : BaseAdapter(), Filterable {
    private var shown: List<T> = all

    /** "label: value" of a row. */
    abstract fun title(item: T): String

    /** The second line of a row. */
    abstract fun detail(item: T): String

    abstract fun id(item: T): String

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): Any? = shown[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.custom_autocomplet_list_item_dark, parent, false)
        val item = shown[position]
        view.findViewById<TextView>(R.id.tv_det).text = title(item)
        view.findViewById<TextView>(R.id.tv_po_item).text = title(item)
        view.findViewById<TextView>(R.id.tv_code).text = detail(item)
        view.findViewById<TextView>(R.id.tv_id).text = id(item)
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim().orEmpty()
            val list = if (text.isEmpty()) all else all.filter {
                title(it).contains(text, true) || detail(it).contains(text, true)
            }
            return FilterResults().apply { values = list; count = list.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            shown = (results?.values as? List<T>) ?: all
            notifyDataSetChanged()
        }
    }
}
