/*
 * Shows a list of service categories, each row holding its own grid of service items drawn by a
 * ServicesItemAdapter. servicesList is the source data and servicesFilterList is what is
 * displayed. ValueFilter builds a narrowed copy from servicesList, and publishResults swaps it
 * into servicesFilterList and redraws. Each bind creates a new item adapter for that row's nested
 * RecyclerView.
 */
package com.obridex.sam.Adapters.ServicesAdapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import java.util.ArrayList
import java.util.Locale

class ServicesAdapter(
      private val mContext: Activity,
      var servicesList: List<ServicesModel.ServiceListModel>?,
      var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<ServicesAdapter.MyViewHolder>(), Filterable {

    private val lastPosition = -1
    private var isLoadingAdded = false

    var valueFilter: ValueFilter? = null
    /**
     * Starts as the same list reference as servicesList. Item count and binding read only this
     * list, so filtering changes what is shown without touching the source.
     */
    var servicesFilterList: List<ServicesModel.ServiceListModel>? = servicesList
    /**
     * Overwritten on every bind, so it holds only the adapter of the most recently bound row.
     */
    var itemsAdapter: ServicesItemAdapter? = null

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        var spaceView: View = view.findViewById(R.id.spaceView)
        private val cv_item_card: CardView = view.findViewById(R.id.cv_item_card)
        var rc_service_items: RecyclerView = view.findViewById(R.id.rc_service_items)
        val tv_service_name: TextView = view.findViewById(R.id.tv_service_name)
    }

    companion object {

        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    /**
     * viewType is not used here, so every row, LOADING or ITEM, is inflated from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.layout_adapter_services_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // One-based position used to spot the last row. For example, with 4 rows, position 3 gives
        // 4, which equals the size, so only that row shows spaceView.
        val arraySize = position + 1
        val serviceName = servicesFilterList?.get(position)?.serviceTitle
        val serviceColorCode = servicesFilterList?.get(position)?.serviceColorCode
        holder.tv_service_name.text = serviceName
        if (servicesFilterList != null && arraySize == servicesFilterList!!.size) {

            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        val servicesItems = servicesFilterList?.get(position)?.servicesItems
        // When either the items or the colour code is null, the nested grid gets no adapter and
        // stays empty.
        itemsAdapter = if (servicesItems != null && serviceColorCode != null) {

            ServicesItemAdapter(mContext, servicesItems, serviceColorCode, object : CustomListItemClick {
                override fun onSingleItemClick(view: View, position: Int) {

                }

                override fun onLongSingleItemClick(view: View, position: Int) {

                }

                override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>?) {

                }
            })
        } else {
            null
        }

        // Two columns by default, or three when ConstantFunctions.isTablet reports a tablet.
        var gridlayoutManager: GridLayoutManager = GridLayoutManager(mContext, 2)
        if (ConstantFunctions.isTablet(mContext)) {
            gridlayoutManager = GridLayoutManager(mContext, 3)
        }

        holder.rc_service_items.layoutManager = gridlayoutManager
        holder.rc_service_items.adapter = itemsAdapter
        // Passes an empty search text to the new item adapter's own filter each time the row is
        // bound.
        itemsAdapter?.let { search(it, "") }
        holder.ll_main.setOnClickListener {

        }

        // lastPosition is a val fixed at -1, so the same value is passed for every row.
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)

    }

    override fun getItemCount(): Int {

        // A null list gives zero rows rather than an error.
        return servicesFilterList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Returns LOADING only for the final position and only while isLoadingAdded is true.
        return if (position == (servicesFilterList?.size ?: 0) - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {

        // Created lazily on the first call, and the same instance is returned on later calls.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    private fun search(itemAdapter: ServicesItemAdapter, searchText: String) {
        itemAdapter.getFilter().filter(searchText)
    }

    inner class ValueFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint returns the unfiltered servicesList itself rather than a copy.
            val charString = constraint.toString()
            val filtered: List<ServicesModel.ServiceListModel>?
            if (charString.isEmpty()) {
                filtered = servicesList
            } else {

                // Matching is case-insensitive using the default locale. For example, categories A
                // with items "Pay" and "Payroll" and B with "Leave", searched with "PAY", yield
                // only A holding "Pay".
                val filteredList = ArrayList<ServicesModel.ServiceListModel>()

                for (row in servicesList!!) {

                    // Destructuring is positional, so these names follow the order of
                    // ServiceListModel's components, not their property names.
                    val (catID, serviceName, serviceColorCode, servicesItem) = row

                    // Keeps the category with its first item whose name contains the search text
                    for (row in servicesItem.orEmpty()) {

                        // A fresh list is made for each item checked, so every category kept holds
                        // exactly one item.
                        val filteredItem = ArrayList<ServicesModel.ServiceModel>()
                        val itemName = row.itemName
                        if (itemName!!.lowercase(Locale.getDefault())
                              .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredItem.add(row)
                            filteredList.add(
                                  ServicesModel.ServiceListModel(
                                        catID,
                                        serviceName,
                                        serviceColorCode,
                                        filteredItem
                                  )
                            )
                            // Stops at the first match, so later matching items in the same
                            // category are left out.
                            break
                        }
                    }
                }
                filtered = filteredList
            }

            val filterResults = FilterResults()
            filterResults.values = filtered
            // A null result is reported with a count of 0.
            filterResults.count = filtered?.size ?: 0
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The filtered list replaces servicesFilterList here, on the main thread, before the
            // rows are redrawn.
            servicesFilterList = results.values as List<ServicesModel.ServiceListModel>?
            notifyDataSetChanged()
        }
    }
}
