/*
 * Shows contracts awaiting approval as RecyclerView rows. Each row has the contract and PR
 * numbers, the supplier, reformatted dates and a swipeable pager of its items, and the page shown
 * in the pager sets the row's price and description. Approve, reject and details taps pass the row
 * position to the CustomItemPRApproveClick listener. The search filter builds the shown list,
 * prFilterList, from the full list, prList, by matching the query against item fields; addItems
 * appends later rows to these lists. Page callbacks are stored per pager, so rebinding a recycled
 * row replaces its callback instead of adding another.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Interfaces.CustomItemPRApproveClick
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import java.util.ArrayList
import java.util.Locale
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * prList holds every loaded contract, and prFilterList is what getItemCount and onBindViewHolder
 * read; the init block makes both point to the same list object.
 */
class ContractApproveAdapter(
    private val mContext: Activity, var prList: MutableList<ContractsPendingApprovalsModel.Results>,
    var customListItemClick: CustomItemPRApproveClick
) : RecyclerView.Adapter<ContractApproveAdapter.MyViewHolder>(), Filterable {

    /**
     * Created on the first getFilter call and reused for every later search.
     */
    var valueFilter: ValueFilter? = null
    var prFilterList: MutableList<ContractsPendingApprovalsModel.Results>
    /**
     * Always -1, and passed as-is to the zoom-out animation helper.
     */
    private val lastPosition = -1
    /**
     * Shared by all rows: it holds the page index last selected in any row's pager, not a per-row
     * value.
     */
    var materialItemPosition = 0
    /**
     * Keyed by pager instance, so a recycled row's pager can have its old callback found and
     * unregistered when it is bound to another contract.
     */
    private val pageCallbacks = mutableMapOf<ViewPager2, ViewPager2.OnPageChangeCallback>()
    private var isLoadingAdded = false

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    init {
        prFilterList = prList
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_pr_no: TextView = view.findViewById(R.id.tv_pr_no)
        val pr_number: TextView = view.findViewById(R.id.pr_number)
        var rl_approve: RelativeLayout = view.findViewById(R.id.rl_approve)
        var rl_reject: RelativeLayout = view.findViewById(R.id.rl_reject)
        var spaceView: View = view.findViewById(R.id.spaceView)
        var rl_details: RelativeLayout = view.findViewById(R.id.rl_details)
        val tv_price: TextView = view.findViewById(R.id.tv_price)
        private val tv_material: TextView = view.findViewById(R.id.tv_material)
        private val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no)
        val tv_description: TextView = view.findViewById(R.id.tv_description)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_contract_start_date: TextView = view.findViewById(R.id.tv_contract_start_date)
        val tv_contrac_end_date: TextView = view.findViewById(R.id.tv_contrac_end_date)
        val tv_supplier_name: TextView = view.findViewById(R.id.tv_supplier_name)
        val co_item_materials_viewpager: ViewPager2 =
            view.findViewById(R.id.pr_item_materials_viewpager)
        val indicator: ScrollingPagerIndicator = view.findViewById(R.id.indicator)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val preferences: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(preferences, Prefs.themDark)
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_adapter_contract_approve,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        // One-based position, used only to detect the last row.
        val j = i + 1

        val coNo = prFilterList[i].cONumber
        val prNo = prFilterList[i].pRNumber
        val contract_start = prFilterList[i].vALStart
        val contract_end = prFilterList[i].vALEnd
        val supplier = prFilterList[i].supplier
        val date = prFilterList[i].date

        var co_number = coNo
        var pr_number = prNo
        var start_date = contract_start
        var end_date = contract_end
        var supplier_name = supplier
        var posting_date = date

        // Null or empty numbers skip the zero-stripping helper and are shown unchanged.
        if (!co_number.isNullOrEmpty())
            co_number = ConstantFunctions.removeLeadingZeros(coNo.toString())

        if (!pr_number.isNullOrEmpty())
            pr_number = ConstantFunctions.removeLeadingZeros(prNo.toString())

        holder.tv_pr_no.text = co_number
        holder.pr_number.text = pr_number
        holder.tv_supplier_name.text = supplier_name

        // Dates arrive as yyyyMMdd and are shown as dd/MM/yyyy
        if (!posting_date.isNullOrEmpty()) {
            // Characters 6–8 become the day, 4–6 the month and 0–4 the year, so "12345678" is
            // shown as "78/56/1234"; a non-empty value shorter than eight characters makes
            // substring throw.
            posting_date =
                posting_date.substring(6, 8) + '/' + posting_date.substring(
                    4,
                    6
                ) + '/' + posting_date.substring(0, 4)
        }

        if (!start_date.isNullOrEmpty()) {
            start_date =
                start_date.substring(6, 8) + '/' + start_date.substring(4, 6) + '/' + start_date.substring(0, 4)
        }

        if (!end_date.isNullOrEmpty()) {
            end_date =
                end_date.substring(6, 8) + '/' + end_date.substring(4, 6) + '/' + end_date.substring(0, 4)
        }


        holder.tv_date.text = posting_date
        holder.tv_contract_start_date.text = start_date
        holder.tv_contrac_end_date.text = end_date


        // With items, the row's pager gets a fresh item adapter, and the price and description
        // follow the page the pager shows.
        prFilterList[i].listOfPOItems?.let {
            settingCOItemMaterialsAdapter(
                it,
                holder.co_item_materials_viewpager,
                holder.tv_price,
                holder.tv_description,
                holder.indicator
            )
        } ?: run {
            // Without an item list the pager, its indicator, price and description are cleared.
            holder.co_item_materials_viewpager.adapter = null
            holder.indicator.visibility = View.GONE
            holder.tv_price.text = ""
            holder.tv_description.text = ""
        }


        // Only the last row shows the spacer; every other row hides it, because a recycled view
        // may have shown it before.
        if (j == prFilterList.size)
            holder.spaceView.visibility = View.VISIBLE
        else
            holder.spaceView.visibility = View.GONE

        // The listeners capture i as it was at bind time and pass that index, which points into
        // prFilterList, not prList, while a search is active.
        holder.rl_approve.setOnClickListener {
            customListItemClick.onApproveClick(
                it,
                i
            )
        }
        holder.rl_reject.setOnClickListener {
            customListItemClick.onRejectClick(
                it,
                i
            )
        }
        // The page passed is the one currently shown in this row's pager.
        holder.rl_details.setOnClickListener {
            // The current filtered list is passed along, so the receiver can read the contract at
            // i from the same list the row came from.
            customListItemClick.onDetailClickCO(
                it,
                i,
            prFilterList, holder.co_item_materials_viewpager.currentItem)
        }

        // Rows animate only when fewer than six contracts are shown.
        if (prFilterList.size < 6)
            ConstantFunctions.setAnimationZoomOut(holder.itemView, i, mContext, lastPosition)
    }

    override fun getItemCount(): Int {
        return prFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last position counts as LOADING only while isLoadingAdded is true; every other
        // position is an ITEM row.
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }

        return valueFilter!!
    }

    inner class ValueFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {

            val filterString = constraint.toString()
            val results = FilterResults()

            // An empty query restores the full prList. Any other query searches prList too, so
            // each new query starts from every contract rather than narrowing the previous result.
            if (filterString.isEmpty()) {
                results.values = prList
                results.count = prList.size
            } else {
                // A contract is searched only through its item list: contracts with a null or
                // empty item list never match a non-empty query, even if their own header fields
                // contain it.
                if (constraint.isNotEmpty()) {
                    val filterList = ArrayList<ContractsPendingApprovalsModel.Results>()


                    // The query and each field are upper-cased with the same locale, so the match
                    // ignores case: "ab" becomes "AB" and matches a shortText of "Cable" through
                    // "CABLE".
                    val filterPattern = constraint.toString().uppercase(Locale.getDefault())
                    for (item in prList) {
                        val listOfSESItem = item.listOfPOItems
                        if (listOfSESItem.isNullOrEmpty())
                            continue

                        // A contract matches when any of its items contains the query in one of these fields
                        for (data in listOfSESItem) {
                            // Null fields are skipped in the loop below rather than treated as
                            // non-matches that throw.
                            val matchListQuery = listOf(
                                data.cONumber,
                                data.pRNumber,
                                data.status,
                                data.date,
                                data.price,
                                data.plant,
                                data.material,
                                data.shortText,
                                data.supplier,
                                data.valStart,
                                data.valEnd
                            )
                            var matchFound = false
                            for (matchQueryFeature in matchListQuery) {
                                if (matchQueryFeature != null && matchQueryFeature.uppercase(
                                        Locale.getDefault()
                                    ).contains(filterPattern)
                                ) {
                                    matchFound = true
                                    break
                                }
                            }
                            if (matchFound) {
                                filterList.add(item)
                                // Leaving the item loop after the first match adds each contract
                                // at most once, however many of its items match.
                                break
                            }
                        }

                    }
                    results.count = filterList.size
                    results.values = filterList
                } else {
                    results.count = prFilterList.size
                    results.values = prFilterList
                }
            }
            return results

        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The published list replaces prFilterList. After an empty query this is prList itself
            // again, so the two fields share one list once more; after any other query it is a new
            // list.
            prFilterList = results.values as MutableList<ContractsPendingApprovalsModel.Results>
            notifyDataSetChanged()
        }

    }


    /**
     * prList.addAll runs only when the lists differ, because when they are the same object a
     * second addAll would add every row twice.
     */
    fun addItems(postItems: List<ContractsPendingApprovalsModel.Results>?) {
        // A null argument throws here. The rows are appended to whatever list is currently shown,
        // filtered or not, and to prList as well when a search has made a separate list.
        if (prFilterList !== prList) prList.addAll(postItems!!)
        prFilterList.addAll(postItems!!)
        notifyDataSetChanged()
    }

    /**
     * Called on every bind that has an item list. It sets the pager's adapter, indicator and page
     * callback together, and MaterialItemAdapterCO also receives the row's price and description
     * views.
     */
    private fun settingCOItemMaterialsAdapter(
        listOfPOItems: List<ContractsPendingApprovalsModel.ListOfPOItems>,
        purchaseRequisitionMaterials: ViewPager2,
        tv_price: TextView,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator
    ) {
        try {
            val materiItemAdapter =
                listOfPOItems.let {
                    // Every click method of the listener is empty, so taps inside the item pages
                    // take no action here; row actions come only from the approve, reject and
                    // details views.
                    MaterialItemAdapterCO(
                        mContext,
                        it,
                        object : CustomInerListItemClick {
                            override fun onSingleItemClick(
                                view: View,
                                position: Int, mPosition: Int
                            ) {
                            }

                            override fun onSingleItemClickSES(
                                view: View?,
                                position: Int,
                                itemPosition: Int,
                                listOfPO: List<SESListModel.ListOfPO>?
                            ) {

                            }

                            override fun onSingleItemClickGRN(
                                view: View?,
                                position: Int,
                                itemPosition: Int,
                                listOfPO: List<GRNListModel.ListOfPO>?
                            ) {

                            }

                            override fun onLongSingleItemClick(view: View, position: Int) {

                            }
                        },
                        tv_price,
                        tv_description
                    )
                }
            purchaseRequisitionMaterials.adapter = materiItemAdapter
            // The indicator is attached after the adapter is set, so it reads the page count of
            // this row's items.
            indicator.attachToPager(purchaseRequisitionMaterials)

            // Keeps one page on each side of the current one built while off screen.
            purchaseRequisitionMaterials.offscreenPageLimit = 1
            // A single item needs no indicator. With two or more items it is shown again, because
            // a recycled row may have hidden it.
            if (listOfPOItems.size == 1)
                indicator.visibility = View.GONE
            else
                indicator.visibility = View.VISIBLE

            // The callback registered by this pager's previous bind is removed first.
            pageCallbacks[purchaseRequisitionMaterials]?.let { purchaseRequisitionMaterials.unregisterOnPageChangeCallback(it) }
            // When the user swipes, the price and description change to the selected item's
            // totalPrice and shortText, and the page index is stored in materialItemPosition.
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // An index beyond listOfPOItems is caught and printed, so the text views keep
                    // their previous values.
                    try {
                        tv_price.text = listOfPOItems[position].totalPrice
                        tv_description.text = listOfPOItems[position].shortText
                        materialItemPosition = position

                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
            // The callback is stored before it is registered, so the next bind of this pager can
            // remove it.
            pageCallbacks[purchaseRequisitionMaterials] = callback
            purchaseRequisitionMaterials.registerOnPageChangeCallback(callback)
        } catch (e: Exception) {
            // Any failure while setting up the pager is only printed, and the row stays bound with
            // whatever pager state was already set.
            e.printStackTrace()
        }
    }

}
