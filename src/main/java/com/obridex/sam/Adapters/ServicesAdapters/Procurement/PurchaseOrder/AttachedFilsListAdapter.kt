/*
 * Shows purchase-order attachments as rows with a file name and an icon chosen from the name's
 * extension, and passes each row tap to a CustomListItemClick along with the row position. The
 * adapter holds two list references: atList is the list given to the constructor, and atListList
 * is the list that is counted, typed and bound. Both point to the same list after init. getFilter
 * creates one ValueFilter on first use and returns it after that; the filter can only reset
 * atListList to atList, and then redraws every row.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder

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

import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.R

class AttachedFilsListAdapter(
    private val mContext: Activity,
    atList: List<POAttachmentsModel.Results>,
    customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<AttachedFilsListAdapter.MyViewHolder>(), Filterable {
    /**
     * The constructor's list, read only by ValueFilter to restore the shown list.
     */
    var atList: List<POAttachmentsModel.Results>
    private val lastPosition = -1
    var valueFilter: ValueFilter? = null
    /**
     * The shown list; getItemCount, getItemViewType and onBindViewHolder all read this one, not
     * atList.
     */
    var atListList: List<POAttachmentsModel.Results>
    var customListItemClick: CustomListItemClick
    private var isLoadingAdded = false

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ll_main: LinearLayout = itemView.findViewById(R.id.ll_main)
        val iv_file: ImageView
        val tv_file_name: TextView

        init {
            iv_file = itemView.findViewById(R.id.iv_file)
            tv_file_name = itemView.findViewById(R.id.tv_file_name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_layout_attachments, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Holders are recycled, so every bind sets or clears all three views; otherwise a reused row
     * would keep the previous item's name, icon or listener.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val attachment: POAttachmentsModel.Results? = atListList?.get(position)
        val fileName = attachment?.fileName
        // With a null entry or file name, the row's text, icon and click listener are cleared.
        if (fileName != null) {
            holder.tv_file_name.setText(fileName)
            // The icon is chosen from the extension found in the file name
            if (fileName.contains(".jpg") || fileName.contains(".JPG") ||
                fileName.contains(".png") || fileName.contains(".PNG") ||
                fileName.contains(".jpeg") || fileName.contains(".JPEG") ||
                fileName.contains(".bmp") || fileName.contains(".BMP")
            ) {
                // The checks run in order and use contains on the whole name, so the first match
                // anywhere wins: "scan.png.pdf" gets this picture icon. A mixed-case extension
                // such as ".Pdf" matches no branch and gets the generic files icon.
                holder.iv_file.setImageResource(R.drawable.picture)
            } else if (fileName.contains(".pdf") || fileName.contains(".PDF")) {
                holder.iv_file.setImageResource(R.drawable.pdf)
            } else if (fileName.contains(".docx") || fileName.contains(".DOCX")) {
                // Only ".docx" matches here, so a ".doc" name falls through to the files icon.
                holder.iv_file.setImageResource(R.drawable.docx)
            } else if (fileName.contains(".ppt") || fileName.contains(".PPT")) {
                // Because contains is used, ".pptx" also matches here.
                holder.iv_file.setImageResource(R.drawable.ppt)
            } else if (fileName.contains(".xls") || fileName.contains(".XLS") ||
                fileName.contains(".xlsx") || fileName.contains(".XLSX")
            ) {
                // The ".xls" test already covers ".xlsx".
                holder.iv_file.setImageResource(R.drawable.xls)
            } else if (fileName.contains(".msg") || fileName.contains(".MSG")) {
                holder.iv_file.setImageResource(R.drawable.attachment)
            } else {
                holder.iv_file.setImageResource(R.drawable.files)
            }
            // The position is the adapter index at bind time, and it is passed with ll_main as the
            // clicked view.
            holder.ll_main.setOnClickListener(View.OnClickListener {
                customListItemClick.onSingleItemClick(
                    holder.ll_main,
                    position
                )
            })
        } else {
            holder.tv_file_name.setText("")
            holder.iv_file.setImageDrawable(null)
            holder.ll_main.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return atListList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last row can be LOADING, and only while isLoadingAdded is true.
        // onCreateViewHolder ignores viewType, so both kinds use the same layout.
        return if (position == atListList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        /**
         * Filter calls this on a worker thread, so the assignment to atListList happens off the UI
         * thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint restores the full list; any other leaves the current list as is
            if (constraint.toString().length == 0) {
                atListList = atList
            }
            val results = FilterResults()
            // publishResults does not read these values. The redraw depends on atListList having
            // already been set above.
            results.values = atListList
            results.count = atListList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Redraws every row instead of sending item-level change events.
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * Both fields start as the same list object, so they are identical until a filter runs.
     */
    init {
        this.atList = atList
        atListList = atList
        this.customListItemClick = customListItemClick
    }
}
