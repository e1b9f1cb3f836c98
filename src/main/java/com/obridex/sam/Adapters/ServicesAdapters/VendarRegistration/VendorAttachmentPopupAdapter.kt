/*
 * Lists a category's attachments with a file name and a type icon, and reports taps by position.
 * The list is fixed at construction, and binding reads only the name and extension entries.
 */
package com.obridex.sam.Adapters.ServicesAdapters.VendarRegistration

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.R

/**
 * The attachments of one vendor-document category in the popup dialog. Each entry holds "fileName",
 * "files" (base64 content) and "fileExt"; a tap hands the position to the click listener.
 */
class VendorAttachmentPopupAdapter(
    private val mContext: Activity,
    private val attachments: List<HashMap<String, String?>>,
    private val customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<VendorAttachmentPopupAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivFile: ImageView = view.findViewById(R.id.iv_file)
        val tvFileName: TextView = view.findViewById(R.id.tv_file_name)
    }

    /**
     * Inflates with the activity as context rather than the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_layout_attachments, parent, false))

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = attachments[position]
        holder.tvFileName.text = item["fileName"] ?: ""
        // The extension is compared ignoring case, so "PDF" and "pdf" both get the PDF icon. A
        // missing extension gets the placeholder.
        holder.ivFile.setImageResource(
            if (item["fileExt"].equals("pdf", true)) R.drawable.pdf else R.drawable.ic_placeholder
        )
        // adapterPosition is read at tap time, so it matches the holder's current place in the
        // list.
        holder.itemView.setOnClickListener { customListItemClick.onSingleItemClick(it, holder.adapterPosition) }
    }
}
