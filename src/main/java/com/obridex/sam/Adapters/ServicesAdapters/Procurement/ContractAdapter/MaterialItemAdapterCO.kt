/*
 * Shows the material items of a contract in a RecyclerView, drawn either from pending-approval
 * data or from contract-list data depending on which constructor built it. Each mode keeps a full
 * list to search and a filtered list that drives the row count and binding. ValueFilter builds a
 * new filtered list from the full one, and publishResults swaps it in and redraws every row.
 * Binding fills the row's own views and also writes price and description into two views outside
 * the list, so those show whatever row was bound last. Row taps go to the caller's
 * CustomInerListItemClick with the row position.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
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
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.Contract.ListOfContractsModel
import com.obridex.sam.R

import java.util.ArrayList
import java.util.Locale

class MaterialItemAdapterCO : RecyclerView.Adapter<MaterialItemAdapterCO.MyViewHolder>,
    Filterable {
    /**
     * getItemViewType reports LOADING for the last row only while this is true.
     */
    private var isLoadingAdded = false
    private val lastPosition = -1
    var customListItemClick: CustomInerListItemClick
    /**
     * Full pending list; ValueFilter always searches this one, so narrowing the query never loses
     * items.
     */
    var prListPending: List<ContractsPendingApprovalsModel.ListOfPOItems>? = null
    /**
     * Pending list currently shown; getItemCount and onBindViewHolder read this, and
     * publishResults replaces it.
     */
    var prFilterListPending: List<ContractsPendingApprovalsModel.ListOfPOItems>? = null
    /**
     * Full contract-list items, searched by ValueFilter when isPending is false.
     */
    var prList: List<ListOfContractsModel.ListOfPOItems>? = null
    /**
     * Contract-list items currently shown; replaced on each filter result.
     */
    var prFilterList: List<ListOfContractsModel.ListOfPOItems>? = null

    /**
     * Created on the first getFilter call and reused after that.
     */
    var valueFilter: ValueFilter? = null
    private val mContext: Activity
    /**
     * Picks which pair of lists every method reads; the first constructor always sets it to true.
     */
    private var isPending = false
    /**
     * A view outside the list, passed in by the caller; every bind overwrites its text with that
     * row's amount and currency.
     */
    var tv_price: TextView
    var tv_description: TextView

    /**
     * Pending mode: the full and filtered lists start as the same list object, so the whole list
     * shows until a filter result arrives.
     */
    constructor(
        context: Activity,
        prListPending: List<ContractsPendingApprovalsModel.ListOfPOItems>?,
        customListItemClick: CustomInerListItemClick,
        tv_price: TextView,
        tv_description: TextView

    ) {
        mContext = context
        this.prListPending = prListPending
        prFilterListPending = prListPending
        this.customListItemClick = customListItemClick
        this.isPending = true
        this.tv_price = tv_price
        this.tv_description = tv_description

    }

    /**
     * Contract-list mode: fills only prList and prFilterList, and the pending lists stay null;
     * isPending is stored exactly as passed.
     */
    constructor(
        context: Activity,
        prList: List<ListOfContractsModel.ListOfPOItems>?,
        isPending: Boolean,
        customListItemClick: CustomInerListItemClick,
        tv_price: TextView,
        tv_description: TextView
    ) {
        mContext = context
        this.prList = prList
        prFilterList = prList
        this.customListItemClick = customListItemClick
        this.isPending = isPending
        this.tv_price = tv_price
        this.tv_description = tv_description
    }


    /**
     * Builds a row from layout_adapter_co_history_material_items; the row views are looked up
     * once, in MyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.getContext())

        val sp: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        Prefs.getBooleanPref(sp, Prefs.themDark)

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        var view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_adapter_co_history_material_items, parent, false
        );


        return MyViewHolder(view)
    }

    /**
     * Reads one item from the filtered list of the current mode, turns missing text into safe
     * display values, and writes it to the row. The two branches apply the same rules to the two
     * model types.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var pr_NO: String? = null
        var document_Date: String? = null
        var material: String? = null
        var plant: String? = null
        var amount: String? = null
        var shortText: String? = null
        var start_date: String? = null
        var end_date: String? = null
        // Fallback currency, used whenever the item's currency is null or empty.
        var currencyCode = "AED"

        if (isPending) {

            pr_NO = prFilterListPending?.get(position)?.PRNumber;
            document_Date = prFilterListPending?.get(position)?.date;
            material = prFilterListPending?.get(position)?.material;
            plant = prFilterListPending?.get(position)?.plant;
            // orEmpty turns a null currency into "", so the check below catches both cases; a null
            // currency ends up as "AED".
            currencyCode = prFilterListPending?.get(position)?.currency.orEmpty()
            amount = prFilterListPending?.get(position)?.totalPrice;
            shortText = prFilterListPending?.get(position)?.shortText;
            start_date = prFilterListPending?.get(position)?.valStart;
            end_date = prFilterListPending?.get(position)?.valEnd;
            if (currencyCode.isNullOrEmpty())
                currencyCode = "AED"
            // A missing amount becomes "", so the price view reads " AED" rather than "null AED".
            if (amount == null)
                amount = ""
            if (shortText == null)
                shortText = ""

            if (document_Date == null)
                document_Date = ""
            // Only non-empty dates are reformatted; an empty date is shown blank.
            if (document_Date.length > 0)
                document_Date = ConstantFunctions.parseDateToddMMMYYY(document_Date)


            if (start_date == null)
                start_date = ""
            if (start_date.length > 0)
                start_date = ConstantFunctions.parseDateToddMMMYYY(start_date)

            if (end_date == null)
                end_date = ""
            if (end_date.length > 0)
                end_date = ConstantFunctions.parseDateToddMMMYYY(end_date)

            // An empty material is shown as "N/A"; a missing one stays unset
            if (material != null && material.length > 0)
                material = ConstantFunctions.removeLeadingZeros(material)
            else if (material != null)
                material = "N/A"


            // Leading zeros are stripped only from a non-empty plant; a null plant clears the
            // view.
            if (plant != null && plant.length > 0)
                plant = ConstantFunctions.removeLeadingZeros(plant)

            if (pr_NO != null && pr_NO.length > 0)
                pr_NO = ConstantFunctions.removeLeadingZeros(pr_NO)
            holder.tv_date.setText(document_Date)
            holder.tv_material.setText(material)
            holder.tv_plant_no.setText(plant)
            holder.tv_contract_start_date.setText(start_date)
            holder.tv_contract_end_date.setText(end_date)
            holder.pr_number.setText(pr_NO)
            // The price and description views are shared by all rows, so after scrolling they hold
            // the values of the row bound most recently.
            tv_price.setText(amount + " " + currencyCode)
            tv_description.setText(shortText);
        } else {

            pr_NO = prFilterList?.get(position)?.PRNumber;
            document_Date = prFilterList?.get(position)?.date;
            material = prFilterList?.get(position)?.material;
            plant = prFilterList?.get(position)?.plant;
            // Same defaulting as the pending branch: a null or empty currency becomes "AED" below.
            currencyCode = prFilterList?.get(position)?.currency.orEmpty()
            amount = prFilterList?.get(position)?.totalPrice;
            shortText = prFilterList?.get(position)?.shortText;
            start_date = prFilterList?.get(position)?.valStart;
            end_date = prFilterList?.get(position)?.valEnd;

            if (currencyCode.isNullOrEmpty())
                currencyCode = "AED"
            if (amount == null)
                amount = ""
            if (shortText == null)
                shortText = ""

            if (document_Date == null)
                document_Date = ""
            // Date formatting is again skipped for an empty string.
            if (document_Date.length > 0)
                document_Date = ConstantFunctions.parseDateToddMMMYYY(document_Date)

            if (start_date == null)
                start_date = ""
            if (start_date.length > 0)
                start_date = ConstantFunctions.parseDateToddMMMYYY(start_date)

            if (end_date == null)
                end_date = ""
            if (end_date.length > 0)
                end_date = ConstantFunctions.parseDateToddMMMYYY(end_date)

            // An empty material is shown as "N/A"; a missing one stays unset
            if (material != null && material.length > 0)
                // Material is stripped of leading zeros, an empty one becomes "N/A", and a null
                // one clears the view.
                material = ConstantFunctions.removeLeadingZeros(material)
            else if (material != null)
                material = "N/A"


            if (plant != null && plant.length > 0)
                plant = ConstantFunctions.removeLeadingZeros(plant)

            if (pr_NO != null && pr_NO.length > 0)
                pr_NO = ConstantFunctions.removeLeadingZeros(pr_NO)

            // Row views get the cleaned values; the shared views below are overwritten by this
            // row.
            holder.tv_date.setText(document_Date)
            holder.tv_material.setText(material)
            holder.tv_plant_no.setText(plant)
            holder.tv_contract_start_date.setText(start_date)
            holder.tv_contract_end_date.setText(end_date)
            holder.pr_number.setText(pr_NO)
            tv_price.setText(amount + " " + currencyCode)
            tv_description.setText(shortText);
        }

        // A new listener is set on every bind, replacing the one left on a recycled view. It
        // reports the position captured at bind time, passed as both arguments.
        holder.ll_main.setOnClickListener { v: View? ->
            customListItemClick.onSingleItemClick(
                v,
                position,
                position
            )
        }
    }


    /**
     * Counts the filtered list of the current mode; the !! throws if that list is null.
     */
    override fun getItemCount(): Int {
        return if (isPending) {
            prFilterListPending!!.size
        } else {
            prFilterList!!.size
        }
    }

    /**
     * Returns LOADING only for the last filtered row and only while isLoadingAdded is set;
     * otherwise every row is ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isPending) {
            if (position == prFilterListPending!!.size - 1 && isLoadingAdded) LOADING else ITEM
        } else {
            if (position == prFilterList!!.size - 1 && isLoadingAdded) LOADING else ITEM
        }
    }


    /**
     * Returns the same ValueFilter on every call, so all filter requests go through one instance.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    /**
     * Caches the row views once per inflated row, so binding does no further lookups.
     */
    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        val tv_material: TextView = view.findViewById(R.id.tv_material)
        val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_contract_start_date: TextView = view.findViewById(R.id.tv_contract_start_date)
        val tv_contract_end_date: TextView = view.findViewById(R.id.tv_contract_end_date)
        val pr_number: TextView = view.findViewById(R.id.pr_number)
    }

    /**
     * An inner class, so it reads and replaces the adapter's lists directly.
     */
    inner class ValueFilter() : Filter() {
        /**
         * Android runs this off the main thread. An empty query returns the full list of the
         * current mode. Otherwise it keeps items whose PR number, material or plant contains the
         * query, after upper-casing both sides in the default locale.
         */
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()

            //CHECK IF THE USER ENTERED EMPTY TEXT
            if (filterString.length == 0) {
                // The full list is returned as is, which resets the display after a search is
                // cleared.
                val filterList = FilterResults()
                if (isPending) {
                    filterList.values = prListPending
                    filterList.count = prListPending!!.size
                } else {
                    filterList.values = prList
                    filterList.count = prList!!.size
                }
                return filterList
            } else {
                if (isPending) {
                    if (constraint.length > 0) {
                        val filterList = ArrayList<ContractsPendingApprovalsModel.ListOfPOItems>()
                        // This searches prListPending, the full list, so every query is matched
                        // against all items.
                        for (itemList in prListPending!!) {
                            // Match on PR number, material or plant, ignoring case
                            if (itemList.PRNumber?.uppercase(Locale.getDefault())
                                    ?.contains(
                                        constraint.toString().uppercase(
                                            Locale.getDefault()
                                        )
                                    ) == true || itemList.material?.uppercase(
                                    Locale.getDefault()
                                )
                                    ?.contains(
                                        constraint.toString().uppercase(
                                            Locale.getDefault()
                                        )
                                    ) == true ||
                                itemList.plant?.uppercase(Locale.getDefault())
                                    ?.contains(
                                        constraint.toString().uppercase(
                                            Locale.getDefault()
                                        )
                                    ) == true
                            ) {
                                filterList.add(itemList)
                            }
                        }
                        // The count is the number of matches; zero matches gives an empty list,
                        // not the full one.
                        results.count = filterList.size
                        results.values = filterList
                    } else {
                        results.count = prFilterListPending!!.size
                        results.values = prFilterListPending
                    }
                } else {
                    if (constraint.length > 0) {
                        val filterList = ArrayList<ListOfContractsModel.ListOfPOItems>()
                        // This searches prList, the full list, so every query is matched against
                        // all items.
                        for (itemList in prList!!) {
                            // Match on PR number, material or plant, ignoring case
                            if (itemList.PRNumber?.uppercase(Locale.getDefault())
                                    ?.contains(
                                        constraint.toString().uppercase(
                                            Locale.getDefault()
                                        )
                                    ) == true || itemList.material?.uppercase(
                                    Locale.getDefault()
                                )
                                    ?.contains(
                                        constraint.toString().uppercase(
                                            Locale.getDefault()
                                        )
                                    ) == true ||
                                itemList.plant?.uppercase(Locale.getDefault())
                                    ?.contains(
                                        constraint.toString().uppercase(
                                            Locale.getDefault()
                                        )
                                    ) == true
                            ) {
                                filterList.add(itemList)
                            }
                        }
                        // Results hold a fresh list, so the full prList stays unchanged for later
                        // queries.
                        results.count = filterList.size
                        results.values = filterList
                    } else {
                        results.count = prFilterList!!.size
                        results.values = prFilterList
                    }
                }

            }
            return results
        }

        /**
         * Runs on the main thread after performFiltering. It stores the result as the filtered
         * list of the current mode, relying on an unchecked cast that matches the list type built
         * above.
         */
        protected override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            if (isPending) {
                prFilterListPending = results.values as List<ContractsPendingApprovalsModel.ListOfPOItems>
            } else {
                prFilterList = results.values as List<ListOfContractsModel.ListOfPOItems>
            }
            // Redraws all rows, because the whole filtered list may have changed.
            notifyDataSetChanged()
        }
    }


    companion object {
        const val REQUEST_PERMISSION_CODE = 300

        /***************************For Pagination **************************///////////////
        private const val ITEM = 0
        /**
         * View-type codes returned by getItemViewType; ITEM is 0 and LOADING is 1.
         */
        private const val LOADING = 1
    }
}
