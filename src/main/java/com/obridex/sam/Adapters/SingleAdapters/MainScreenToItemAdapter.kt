/*
 * Feeds a RecyclerView of main-screen service tiles from a list of ServicesModel.ServiceModel
 * entries. Each tile's icon is chosen by matching its itemImage against string resources, and taps
 * go to a CustomListItemClick with the row position. The item count comes from NFFilterList, which
 * starts as the same list as NFList, while binding reads NFList directly. Only the first four rows
 * show until toggleExpansion flips isExpanded and rebinds every row. getFilter hands out one
 * lazily created ValueFilter.
 */
package com.obridex.sam.Adapters.SingleAdapters

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R

class MainScreenToItemAdapter(private val mContext: Activity, var NFList: List<ServicesModel.ServiceModel?>, var customListItemClick: CustomListItemClick) :
    RecyclerView.Adapter<MainScreenToItemAdapter.MyViewHolder>(),
    Filterable {
    /**
     * Drives getItemCount and getItemViewType; init points it at NFList, and ValueFilter can
     * reassign it.
     */
    var NFFilterList: List<ServicesModel.ServiceModel?>
    var valueFilter: ValueFilter? = null
    private val lastPosition = -1
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, i: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val prefs = mContext.getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        val themDark = Prefs.getBooleanPref(prefs, Prefs.themDark)
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_layout_main_page_items, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(@NonNull holder: MyViewHolder, i: Int) {
        val itemName = NFList!![i]?.itemName
        val itemImage = NFList!![i]?.itemImage
        holder.tv_label_text.text = itemName
        // These checks are independent ifs, so if itemImage matches none of the strings, no
        // drawable is set here and the view keeps whatever image it already shows.
        if (itemImage == mContext.resources.getString(R.string.procurement)) {
            holder.iv_label.setImageDrawable(mContext.getDrawable(R.drawable.home_procurement))
        }
        if (itemImage == mContext.resources.getString(R.string.human_resource)) {
            holder.iv_label.setImageDrawable(mContext.getDrawable(R.drawable.home_hr))
        }
        if (itemImage == mContext.resources.getString(R.string.approve_from_web)) {
            holder.iv_label.setImageDrawable(mContext.getDrawable(R.drawable.scane_qr_code))
        }
        if (itemImage == mContext.resources.getString(R.string.downloaded_etters)) {
            holder.iv_label.setImageDrawable(mContext.getDrawable(R.drawable.download__1_))
        }
        if (itemImage == mContext.resources.getString(R.string.suggestion)) {
            holder.iv_label.setImageDrawable(mContext.getDrawable(R.drawable.home_suggestion_new))
        }
        if (itemImage == mContext.resources.getString(R.string.office360)) {
            holder.iv_label.setImageDrawable(mContext.getDrawable(R.drawable.home_office))
        }

        // The listener captures the position i from this bind, together with the row's
        // LinearLayout.
        holder.ll_item.setOnClickListener { v -> customListItemClick.onSingleItemClick(holder.ll_item, i) }
        // The list is looked up through the host activity by id; if that id is absent, the lookup
        // yields null and the whole visibility block below is skipped.
        val recyclerView = mContext.findViewById<RecyclerView>(R.id.rv_main_page)

        recyclerView?.let {
            // Animate the size change when items are shown or hidden
            val changeBounds = ChangeBounds()
            changeBounds.duration = 300
            // Each bind starts a 300 ms ChangeBounds transition on the list, so the rows resize
            // with animation.
            TransitionManager.beginDelayedTransition(it, changeBounds)

            // For example, with six services and isExpanded false, positions 0 to 3 stay visible
            // and positions 4 and 5 are collapsed to zero height as well as hidden.
            if (i >= 4 && !isExpanded) {
                holder.itemView.visibility = View.GONE // Hide item
                holder.itemView.layoutParams.height = 0 // Ensure item takes no space
            } else {
                holder.itemView.visibility = View.VISIBLE // Show item
                // Reset height to wrap_content
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun getItemCount(): Int {
        return NFFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns ITEM for every position while isLoadingAdded is false; with five rows and the
        // flag true, position 4 would be LOADING.
        return if (position == NFFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        // The filter is created on first request and then reused for all later calls.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ll_item: LinearLayout = itemView.findViewById(R.id.ll_item)
        val iv_label: ImageView = itemView.findViewById(R.id.iv_label)
        val tv_label_text: TextView = itemView.findViewById(R.id.tv_label_text)

    }

    inner class ValueFilter : Filter() {
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint restores the full NFList, and the results report whatever
            // NFFilterList holds afterwards.
            if (constraint.toString().length == 0) {
                NFFilterList = NFList
            }
            val filterResults = FilterResults()
            filterResults.values = NFFilterList
            filterResults.count = NFFilterList.size
            return filterResults
        }

        protected override fun publishResults(contraint: CharSequence, results: FilterResults) {
            // Rebinds every row against the current lists and the current isExpanded value.
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    init {
        NFFilterList = this.NFList
    }

    private var isExpanded = false
    private var isLoadingAdded = false

    /**
     * Each call flips between the collapsed and the expanded view, and rebinding applies the new
     * state to every row.
     */
    fun toggleExpansion() {
        isExpanded = !isExpanded
        notifyDataSetChanged() // Refresh RecyclerView to show/hide items
    }
}
