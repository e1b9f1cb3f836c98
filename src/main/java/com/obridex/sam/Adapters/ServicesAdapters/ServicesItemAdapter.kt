/*
 * Shows the service tiles of one category and narrows them by name. servicesItems is the full list
 * and servicesItemsFilterList holds the tiles on screen. Binding and counting read the filtered
 * list, while filtering always starts from the full one. Every tile takes its background from the
 * single colour string serviceColorCode.
 */
package com.obridex.sam.Adapters.ServicesAdapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import java.util.Locale

/**
 * The tiles of one service category (ServicesAdapter's inner grid): the item name, its icon from
 * BASEURL + itemImage, and the category colour behind it. A tap goes to customListItemClick. The
 * filter keeps the items whose name contains the search text.
 */
class ServicesItemAdapter(
    private val mContext: Activity,
    var servicesItems: List<ServicesModel.ServiceModel>,
    var serviceColorCode: String,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<ServicesItemAdapter.MyViewHolder>(), Filterable {

    /**
     * Points at the full list until the first filter result replaces it.
     */
    var servicesItemsFilterList: List<ServicesModel.ServiceModel> = servicesItems

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_item: RelativeLayout = view.findViewById(R.id.rl_item)
        val ll_item_bg: LinearLayout = view.findViewById(R.id.ll_item_bg)
        val iv_item_image: ImageView = view.findViewById(R.id.iv_item_image)
        val tv_item_name: TextView = view.findViewById(R.id.tv_item_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_services_items_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = servicesItemsFilterList[position]
        holder.tv_item_name.text = item.itemName
        // Color.parseColor throws IllegalArgumentException on a string it cannot read. The tile
        // then keeps whatever background it had, and binding carries on.
        try {
            holder.ll_item_bg.setBackgroundColor(Color.parseColor(serviceColorCode))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Glide is asked to load or clear only while the activity is not destroyed, since Glide
        // refuses to start requests for a destroyed activity.
        if (item.itemImage != null && !mContext.isDestroyed) {
            Glide.with(mContext).load(APIURLS.BASEURL + item.itemImage).into(holder.iv_item_image)
        } else {
            // A recycled holder may still carry an earlier tile's image request. It is cleared and
            // the drawable set to null, so the tile shows no icon.
            if (!mContext.isDestroyed) Glide.with(mContext).clear(holder.iv_item_image)
            holder.iv_item_image.setImageDrawable(null)
        }
        holder.rl_item.setOnClickListener {
            // adapterPosition is read at tap time, so the index points into the filtered list as
            // currently shown, not into servicesItems.
            customListItemClick.onSingleItemClick(it, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return servicesItemsFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The query and the names are both lowercased with the default locale, so matching
                // ignores case. An item with a null name never matches a non-empty query.
                val text = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
                val filterResults = FilterResults()
                filterResults.values = if (text.isEmpty()) servicesItems else servicesItems.filter {
                    it.itemName?.lowercase(Locale.getDefault())?.contains(text) == true
                }
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // The cast relies on performFiltering always putting a list into values.
                servicesItemsFilterList = results.values as List<ServicesModel.ServiceModel>
                notifyDataSetChanged()
            }
        }
    }
}
