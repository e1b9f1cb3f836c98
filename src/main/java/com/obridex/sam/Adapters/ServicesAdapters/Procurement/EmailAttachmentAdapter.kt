/*
 * Lists email attachments as RecyclerView rows, each showing the attachment's toString text as a
 * file name and an icon chosen by the extension found in that text. A row click passes the row
 * layout and its position to the CustomListItemClick given to the constructor. atListList holds
 * the constructor list and is the only list read for counts, binding and filtering. getFilter
 * creates one ValueFilter on first use and returns it afterwards. Its results always contain
 * atListList, and publishing just refreshes the adapter.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.auxilii.msgparser.attachment.Attachment
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.R

class EmailAttachmentAdapter(private val mContext: Activity, var atList: List<Attachment?>, var customListItemClick: CustomListItemClick) : RecyclerView.Adapter<EmailAttachmentAdapter.MyViewHolder>(), Filterable {
    private val lastPosition = -1
    private var isLoadingAdded: Boolean = false
    var valueFilter: ValueFilter? = null
    var atListList: List<Attachment?>

    init {
        atListList = atList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_email_attachments, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null entry still yields a string, since Kotlin's toString on a nullable receiver
        // returns "null"; such a row shows "null" with the generic file icon.
        val fileName = atListList?.get(position).toString()
        if (null != fileName) {
            holder.tv_file_name.text = fileName
            // Caps the name width at 100 dp converted to pixels: at density 2.0 that is 200 px, at
            // 1.5 it is 150 px.
            val a = (100 * mContext.resources.displayMetrics.density).toInt()
            holder.tv_file_name.maxWidth = a
            // Extensions are found by substring, in all-lower or all-upper case only, and the
            // first match wins: "scan.pdf.docx" gets the pdf icon, and a mixed-case ".Pdf" falls
            // through to the generic icon.
            if (fileName.contains(".jpg") || fileName.contains(".JPG")) {
                holder.iv_file.setImageResource(R.drawable.picture)
            } else if (fileName.contains(".png") || fileName.contains(".PNG")) {
                holder.iv_file.setImageResource(R.drawable.picture)
            } else if (fileName.contains(".jpeg") || fileName.contains(".JPEG")) {
                holder.iv_file.setImageResource(R.drawable.picture)
            } else if (fileName.contains(".bmp") || fileName.contains(".BMP")) {
                holder.iv_file.setImageResource(R.drawable.picture)
            } else if (fileName.contains(".pdf") || fileName.contains(".PDF")) {
                holder.iv_file.setImageResource(R.drawable.pdf)
            } else if (fileName.contains(".docx") || fileName.contains(".DOCX")) {
                holder.iv_file.setImageResource(R.drawable.docx)
            } else if (fileName.contains(".ppt") || fileName.contains(".PPT")) {
                holder.iv_file.setImageResource(R.drawable.ppt)
            } else if (fileName.contains(".xls") || fileName.contains(".XLS") || fileName.contains(".xlsx") || fileName.contains(".XLSX")) {
                holder.iv_file.setImageResource(R.drawable.xls)
            } else if (fileName.contains(".msg") || fileName.contains(".MSG")) {
                holder.iv_file.setImageResource(R.drawable.attachment)
            } else {
                holder.iv_file.setImageResource(R.drawable.files)
            }
            // The listener captures the position passed to this bind call and reports it together
            // with the row layout.
            holder.ll_main.setOnClickListener { customListItemClick.onSingleItemClick(holder.ll_main, position) }
        }
    }

    override fun getItemCount(): Int {
        return atListList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Reports LOADING only for the last position while isLoadingAdded is true; nothing in this
        // class sets that private flag, so every position is ITEM.
        return if (position == atListList!!.size - 1) {
            if (isLoadingAdded) LOADING else ITEM
        } else ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ll_main: LinearLayout
        val iv_file: ImageView
        val tv_file_name: TextView


        init {
            ll_main = itemView.findViewById(R.id.ll_main)
            iv_file = itemView.findViewById(R.id.iv_file)
            tv_file_name = itemView.findViewById(R.id.tv_file_name)
        }
    }

    // Does not narrow the list; always publishes the full attachment list.
    inner class ValueFilter : Filter() {
        /**
         * Filter runs this on a worker thread and publishResults on the UI thread, so
         * notifyDataSetChanged is called from the UI thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            constraint.toString()
            val results = FilterResults()
            results.values = atListList
            results.count = atListList!!.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            notifyDataSetChanged()
        }

    }
}
