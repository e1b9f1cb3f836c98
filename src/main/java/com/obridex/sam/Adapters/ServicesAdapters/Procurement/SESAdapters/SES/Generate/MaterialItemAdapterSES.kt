/*
 * Shows procurement items in a RecyclerView, one row per item with price and currency, short text
 * and plant, and narrows the rows by a text search. Which constructor is used decides the mode:
 * pending mode over PRPendingApprovalsModel.ListOfPRItems, or PO mode over ListOfItemsPO, recorded
 * in isPendingList. Each mode keeps a full list and a filtered list. Binding, counting and view
 * types read only the filtered list of the active mode, while ValueFilter builds a new filtered
 * list and publishResults swaps it in and redraws. Row taps go to the CustomInerListItemClick
 * callback with the row position.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Generate

import android.app.Activity
import android.content.Context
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
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListByUserModel.ListOfItemsPO
import com.obridex.sam.R

import java.util.Locale

/**
 * The primary constructor sets up pending mode: the init block stores the given list as both the
 * full and the filtered pending list.
 */
class MaterialItemAdapterSES(
    context: Activity,
    prList: List<PRPendingApprovalsModel.ListOfPRItems>?,
    customListItemClick: CustomInerListItemClick
) : RecyclerView.Adapter<MaterialItemAdapterSES.MyViewHolder>() , Filterable {
    private var mContext: Activity = context
    private val lastPosition = -1
    private val isLoadingAdded = false

    /**
     * Full pending-mode list, used to restore the rows when the search query is empty.
     */
    var prListPending: List<PRPendingApprovalsModel.ListOfPRItems>? = null
    /**
     * Rows shown in pending mode; starts as the same list as prListPending and is replaced by
     * publishResults.
     */
    var prFilterListPending: List<PRPendingApprovalsModel.ListOfPRItems>? = null
    lateinit var customListItemClick: CustomInerListItemClick
    var isPendingList = false

    /**
     * Full PO-mode list; non-empty searches scan this list.
     */
    var prList: List<ListOfItemsPO>? = null
    /**
     * Rows shown in PO mode; starts as prList and is replaced by publishResults.
     */
    var prFilterList: List<ListOfItemsPO>? = null
    /**
     * Created on the first getFilter call and then reused, so every search on this adapter goes
     * through one filter.
     */
    var valueFilter: ValueFilter?=null

    /**
     * Delegates with a null pending list, so init runs first and sets isPendingList to true; this
     * body then runs and overwrites the flag with the caller's value, so the order of the two
     * blocks decides the mode.
     */
    constructor(
        context: Activity,
        prList: List<ListOfItemsPO>?,
        isPendingList: Boolean,
        customListItemClick: CustomInerListItemClick
    ) : this(context, null, customListItemClick) {
        this.prList = prList
        this.prFilterList = prList
        this.customListItemClick = customListItemClick
        this.isPendingList = isPendingList
    }

    /**
     * Runs for both constructors, before any secondary constructor body.
     */
    init {
        this.prListPending = prList
        this.prFilterListPending = prList
        this.customListItemClick = customListItemClick
        this.isPendingList = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.context)

        val sharedpreferences = mContext.getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        // Reads the theme flag from the shared preferences file; both branches below inflate the
        // same row layout.
        val isDarkTheme: Boolean = Prefs.getBooleanPref(sharedpreferences, Prefs.themDark)

        val view: View =
            if (isDarkTheme) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_adapter_pr_history_material_item, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_adapter_pr_history_material_item, parent, false)
            }
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Only pending mode looks up a pending item; PO mode reads each field from prFilterList at
        // the same position.
        val pending = if (isPendingList) prFilterListPending?.get(position) else null
        var value = "${if (isPendingList) pending?.totalPrice else prFilterList?.get(position)?.value}"
        var currency = "${if (isPendingList) pending?.currency else prFilterList?.get(position)?.currency}"
        val shortText = if (isPendingList) pending?.shortText else prFilterList?.get(position)?.shortText

        var plant = if (isPendingList) pending?.plant else prFilterList?.get(position)?.plant

        // Only a non-null, non-empty plant goes through ConstantFunctions.removeLeadingZeros; a
        // null or empty plant is shown as it is.
        if (plant != null && plant.isNotEmpty()) {
            plant = ConstantFunctions.removeLeadingZeros(plant)
        }

        // The row's date views are reused to show the price, with fixed labels from string
        // resources.
        holder.tv_date_tage.text = mContext.getString(R.string.price_)
        holder.material_tag.text = mContext.getString(R.string.short_text)
        holder.tv_date.text = "$value $currency"
        holder.tv_material.text = shortText
        holder.tv_plant_no.text = plant

        // The position captured at bind time is passed as both index arguments of the callback.
        holder.ll_main.setOnClickListener {view->
            customListItemClick.onSingleItemClick(view, position, position)
        }
    }

    override fun getItemCount(): Int {
        // The !! means a null filtered list for the active mode throws here, for example PO mode
        // built with a null prList.
        return if (isPendingList) {
            prFilterListPending!!.size
        } else {
            prFilterList!!.size
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (isPendingList) {
            // isLoadingAdded is a val set to false, so this returns ITEM for every position.
            if (position == prFilterListPending!!.size - 1 && isLoadingAdded) LOADING else ITEM
        } else {
            if (position == prFilterList!!.size - 1 && isLoadingAdded) LOADING else ITEM
        }


    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets text and
     * listeners.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var ll_main = view.findViewById<LinearLayout>(R.id.ll_main)
        val tv_material = view.findViewById<TextView>(R.id.tv_material)
        val material_tag = view.findViewById<TextView>(R.id.material_tag)
        val tv_plant_no = view.findViewById<TextView>(R.id.tv_plant_no)
        val tv_date_tage = view.findViewById<TextView>(R.id.tv_date_tage)
        val tv_date = view.findViewById<TextView>(R.id.tv_date)


    }


    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    /**
     * Every caller gets the same ValueFilter instance.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        /**
         * An empty query returns the full list of the active mode, which clears any earlier
         * search.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val query = constraint.toString()
            val results = FilterResults()
            if (query.isEmpty()) {
                val fl = FilterResults()
                if (isPendingList) {
                    fl.values = prListPending
                    fl.count = prListPending!!.size
                } else {

                    fl.values = prList
                    fl.count = prList!!.size
                }

                return fl
            } else {

                if (constraint.isNotEmpty()) {
                    // Case-insensitive substring match: the field and the query are both
                    // upper-cased with the default locale, so the query "45" matches the PO number
                    // "4500012".
                    val filteredList = ArrayList<ListOfItemsPO>()
                    // A non-empty query searches the full prList, not the items currently
                    // shown.
                    for (pr in prList.orEmpty()) {
                        var isSearched = false

                        // Match on PR number, then PO number, then plant
                        if (pr.pRNumber?.uppercase(Locale.getDefault())
                                ?.contains(query.uppercase(Locale.getDefault())) == true
                        ) {
                            isSearched = true
                        }

                        if (!isSearched) {
                            if (pr.pONumber?.uppercase(Locale.getDefault())
                                    ?.contains(query.uppercase(Locale.getDefault())) == true
                            ) {
                                isSearched = true
                            }
                        }

                        if (!isSearched) {
                            if (pr.plant?.uppercase(Locale.getDefault())
                                    ?.contains(query.uppercase(Locale.getDefault())) == true
                            ) {
                                isSearched = true
                            }
                        }

                        // An item is added at most once, even when several of its fields match.
                        if (isSearched) {
                            filteredList.add(pr)
                        }
                    }
                    // The count comes from the new list, not from the rows currently shown.
                    results.count = filteredList.size
                    results.values = filteredList
                } else {
                    if (isPendingList) {
                        results.count = prFilterListPending?.size!!
                        results.values = prFilterListPending
                    } else {
                        results.count = prFilterList?.size!!
                        results.values = prFilterList
                    }

                }

                return results

            }
        }
        /**
         * Replaces the filtered list of the active mode with the result list; the unchecked cast
         * takes whatever performFiltering returned.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {

            if (isPendingList) {
                prFilterListPending = results.values as List<PRPendingApprovalsModel.ListOfPRItems>
            } else {
                prFilterList = results.values as List<ListOfItemsPO>
            }


            // Redraws every row, because the new list can differ from the old one in both length
            // and order.
            notifyDataSetChanged()

        }


    }


}
