/*
 * Turns a list of purchase-order line items into rows showing material, plant, date and price with
 * currency, and lets a text query narrow which rows appear. The adapter runs in one of two modes
 * fixed at construction: history mode over ListOfPOModel items, or pending mode over
 * POPendingApprovalsModel items. The isPending flag chooses which pair of lists binding, counting
 * and filtering read. In each mode a full list and a shown list start as the same reference.
 * Binding and counting read the shown list, while ValueFilter searches the full list and
 * publishResults swaps in the matches before refreshing the view.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder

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
import com.obridex.sam.Models.Services.Procurement.PO.ListOfPOModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.R
import java.util.Locale

class MaterialItemAdapterPO : RecyclerView.Adapter<MaterialItemAdapterPO.MyViewHolder>,
    Filterable {
    /**
     * Rows shown in pending mode; getItemCount and onBindViewHolder read this list, and
     * publishResults replaces it.
     */
    var prFilterListPending: List<POPendingApprovalsModel.ListOfPOItems>? = null
    /**
     * Full pending list that each filter query searches; it is never replaced after construction.
     */
    var prListPending: List<POPendingApprovalsModel.ListOfPOItems>? = null
    /**
     * Chooses which list pair every lookup uses; the pending constructor always sets it to true.
     */
    private var isPending = false
    private val lastPosition = -1
    private var mContext: Activity? = null
    /**
     * Rows shown in history mode, replaced by publishResults after each query.
     */
    var prFilterList: List<ListOfPOModel.ListOfPOItems>? = null
    /**
     * Full history list searched by each query.
     */
    var prList: List<ListOfPOModel.ListOfPOItems>? = null
    var customListItemClick: CustomInerListItemClick
    /**
     * Created on the first getFilter call and reused afterwards, so every query goes through the
     * same ValueFilter.
     */
    var valueFilter: ValueFilter? = null

    /**
     * History-mode constructor. Both list fields receive the same reference, so before any
     * filtering the shown list is the full list. A null list makes getItemCount throw at its !!.
     */
    constructor(
        context: Activity,
        prList: List<ListOfPOModel.ListOfPOItems>?,
        isPending: Boolean,
        customListItemClick: CustomInerListItemClick
    ) {
        mContext = context
        this.prFilterList = prList
        this.prList = prList
        this.customListItemClick = customListItemClick
        this.isPending = isPending
    }

    /**
     * Pending-mode constructor. The history lists stay null, which is harmless because isPending
     * is true and every lookup is routed to the pending pair.
     */
    constructor(
        context: Activity,
        prListPending: List<POPendingApprovalsModel.ListOfPOItems>?,
        customListItemClick: CustomInerListItemClick
    ) {
        mContext = context
        this.prListPending = prListPending
        this.prFilterListPending = prListPending
        this.customListItemClick = customListItemClick
        this.isPending = true
    }

    /**
     * Every row is inflated from the same layout, whatever view type is passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext!!.getSharedPreferences(Prefs.PREF_NAME, Activity.MODE_PRIVATE)
        val isDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_pr_history_material_item_po, parent, false)
        return MyViewHolder(v)
    }

    /**
     * Reads the item at this position from the shown list of the current mode, normalises its
     * fields and fills the row's four text views.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        var date: String?
        var material: String?
        var plant: String?
        var price: String?
        var currency: String?
        if (isPending) {

            // The currency falls back to "AED" unless the item carries a non-empty one. For
            // example, an item currency of "" with price "150" shows "150 AED".
            currency = "AED"

            date = prFilterListPending?.get(position)?.date
            material = prFilterListPending?.get(position)?.material
            plant = prFilterListPending?.get(position)?.plant
            price = prFilterListPending?.get(position)?.totalPrice
            val itemCurrency = prFilterListPending?.get(position)?.currency
            if (itemCurrency != null && !itemCurrency.isEmpty()) currency = itemCurrency

            // Material, plant and price each pass through removeLeadingZeros only when non-null
            // and non-empty. A null value goes into the text view unchanged, and a null price is
            // printed as "null" by the string template below.
            if (material != null && material!!.length > 0)
                material = ConstantFunctions.removeLeadingZeros(material)

            if (plant != null && plant!!.length > 0)
                plant = ConstantFunctions.removeLeadingZeros(plant)

            if (price != null && price!!.length > 0)
                price = ConstantFunctions.removeLeadingZeros(price)

            // A null date is turned into "" so the length check that follows cannot throw, and the
            // row then shows an empty date.
            if (date == null) date = ""

            // Only a non-empty date is handed to parseDateToddMMMYYY for reformatting.
            if (date!!.length > 0) date = ConstantFunctions.parseDateToddMMMYYY(date)

            holder.tv_date.text = date
            holder.tv_material.text = material
            holder.tv_plant_no.text = plant
            // Price and currency are joined with a single space, for example "1200 USD".
            holder.tv_price.text = "$price $currency"


        } else {
            // The history branch applies the same defaults and conversions as the pending branch.
            // Here the date is converted first, but each field is handled on its own, so the order
            // does not change the result.
            currency = "AED"
            date = prFilterList?.get(position)?.date
            material = prFilterList?.get(position)?.material
            plant = prFilterList?.get(position)?.plant
            price = prFilterList?.get(position)?.totalPrice
            val itemCurrency = prFilterList?.get(position)?.currency
            if (itemCurrency != null && !itemCurrency.isEmpty()) currency = itemCurrency

            if (date == null) date = ""

            if (date!!.length > 0) date = ConstantFunctions.parseDateToddMMMYYY(date)

            if (material != null && material!!.length > 0)
                material = ConstantFunctions.removeLeadingZeros(material)

            if (plant != null && plant!!.length > 0)
                plant = ConstantFunctions.removeLeadingZeros(plant)

            if (price != null && price!!.length > 0)
                price = ConstantFunctions.removeLeadingZeros(price)

            holder.tv_date.text = date
            holder.tv_material.text = material
            holder.tv_plant_no.text = plant
            holder.tv_price.text = "$price $currency"

        }


        // The position captured at bind time is passed as both index arguments, so it refers to
        // the shown list as it was when the row was bound.
        holder.ll_main.setOnClickListener { view -> customListItemClick.onSingleItemClick(view, position, position) }
    }

    /**
     * The count comes from the shown list of the current mode, so it drops to the number of
     * matches once a filter is published.
     */
    override fun getItemCount(): Int {
        return if (isPending)
            prFilterListPending!!.size
        else
            prFilterList!!.size


    }

    /**
     * Gives LOADING only for the last position, and only while isLoadingAdded is true; every other
     * position gets ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        if (isPending) return if (position == prFilterListPending!!.size - 1 && isLoadingAdded) LOADING else ITEM
        else return if (position == prFilterList!!.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    private var isLoadingAdded = false

    /**
     * The view lookups run once per holder, and the holder is then reused across binds.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ll_main: LinearLayout = itemView.findViewById(R.id.ll_main)
        val tv_material: TextView = itemView.findViewById(R.id.tv_material)
        val tv_plant_no: TextView = itemView.findViewById(R.id.tv_plant_no)
        val tv_date: TextView = itemView.findViewById(R.id.tv_date)
        val tv_price: TextView = itemView.findViewById(R.id.tv_price)

    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        /**
         * An empty query short-circuits and returns the full list of the current mode with its
         * size. That restores every row once the search text is cleared.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            if (filterString.isEmpty()) {
                val filterResults = FilterResults()

                if (isPending) {
                    filterResults.values = prListPending
                    filterResults.count = prListPending!!.size
                } else {
                    filterResults.values = prList
                    filterResults.count = prList!!.size
                }
                return filterResults

            }

            // performing actual filtering
            if (isPending) {
                if (constraint.isNotEmpty()) {
                    val filterList = ArrayList<POPendingApprovalsModel.ListOfPOItems>()
                    // Matches are drawn from the full prListPending, so each query searches every
                    // row regardless of the previous result.
                    for (items in prListPending!!) {
                        // A row matches when its prNumber, material or plant contains the query,
                        // compared after upper-casing both sides in the default locale. Null
                        // fields are skipped. For example, the query "ab" matches the material
                        // "XAB12".
                        if (items.prNumber != null && items.prNumber!!
                                .uppercase(Locale.getDefault())
                                .contains(constraint.toString().uppercase(Locale.getDefault()))
                            || items.material != null && items.material!!
                                .uppercase(Locale.getDefault())
                                .contains(constraint.toString().uppercase(Locale.getDefault())) || items.plant != null && items.plant!!.uppercase(
                                Locale.getDefault()
                            )
                                .contains(constraint.toString().uppercase(Locale.getDefault()))
                        ) {
                            filterList.add(items)
                        }
                    }
                    // The matches are collected in a new list, so the full list is left unchanged.
                    results.count = filterList.size
                    results.values = filterList
                } else {
                    results.count = prFilterListPending!!.size
                    results.values = prFilterListPending
                }
            } else {
                if (constraint.isNotEmpty()) {
                    val filterList = ArrayList<ListOfPOModel.ListOfPOItems>()
                    // Like the pending branch, this searches the full prList, so each query
                    // searches every row regardless of the previous result.
                    for (items in prList!!) {
                        if (items.prNumber != null && items.prNumber!!
                                .uppercase(Locale.getDefault())
                                .contains(constraint.toString().uppercase(Locale.getDefault()))
                            || items.material != null && items.material!!
                                .uppercase(Locale.getDefault())
                                .contains(constraint.toString().uppercase(Locale.getDefault())) || items.plant != null && items.plant!!.uppercase(
                                Locale.getDefault()
                            )
                                .contains(constraint.toString().uppercase(Locale.getDefault()))
                        ) {
                            filterList.add(items)
                        }
                    }
                    results.count = filterList.size
                    results.values = filterList
                } else {
                    results.count = prFilterList!!.size
                    results.values = prFilterList
                }
            }


            return results
        }

        /**
         * The values are cast unchecked back to the list type of the current mode and become the
         * new shown list. notifyDataSetChanged then rebinds every row against it.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (isPending)
                prFilterListPending = results.values as List<POPendingApprovalsModel.ListOfPOItems>
            else
                prFilterList = results.values as List<ListOfPOModel.ListOfPOItems>


            // refresh the list with filtered data
            notifyDataSetChanged()
        }


    }

    /**
     * ITEM and LOADING are the two view-type values that getItemViewType can return.
     */
    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }


}
