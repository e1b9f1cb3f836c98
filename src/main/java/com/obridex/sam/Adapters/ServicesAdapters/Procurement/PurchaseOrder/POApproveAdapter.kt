/*
 * Shows purchase orders pending approval as a searchable RecyclerView list. Each row holds one
 * order's PR and PO numbers, a reformatted date and a horizontal pager of its line items. poList
 * holds every loaded order and poFilterList holds the rows on screen. ValueFilter builds a
 * filtered copy from poList and publishResults swaps it into poFilterList, while addItems appends
 * new orders to both lists. Each bind rebuilds the row's line-item pager and registers one page
 * callback, kept in the pager's tag, that updates the description text and materialItemPosition;
 * approve, reject and details taps go to customListItemClick with the row's position in
 * poFilterList.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder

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
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R

import java.util.ArrayList
import java.util.Locale

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class POApproveAdapter(
    private val mContext: Activity,
    var poList: MutableList<POPendingApprovalsModel.Results>,
    var customListItemClick: CustomItemPRApproveClick
) : RecyclerView.Adapter<POApproveAdapter.MyViewHolder>(), Filterable {

    /**
     * Shared by every row: it holds the page last selected in whichever row's pager changed most
     * recently, not the page of any particular row.
     */
    var materialItemPosition: Int = 0

    companion object {
        private val ITEM = 0
        private val LOADING = 1
        val REQUEST_PERMISSION_CODE = 300

    }

    /**
     * getItemViewType reports LOADING only while this is true, and nothing in the adapter sets it
     * to true.
     */
    private var isLoadingAdded = false
    /**
     * Fixed at -1 and passed unchanged to the zoom-out animation on every bind.
     */
    private val lastPosition = -1

    /**
     * Until a filter publishes, this is the same list object as poList, since the cast makes no
     * copy. addItems grows poList as well when a search has made a separate filtered copy.
     */
    var poFilterList: MutableList<POPendingApprovalsModel.Results> = poList as MutableList<POPendingApprovalsModel.Results>
    var valueFilter: ValueFilter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val prefs: SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themDark = Prefs.getBooleanPref(prefs, Prefs.themDark)

        val view: View

        // Every view type, LOADING included, inflates this same row layout.
        view = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_po_approve, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A one-based position, so it equals the list size only on the last row; with 5 rows,
        // position 4 gives 5 and shows the spacer.
        val mPosition: Int = position + 1

        var poNumber = poFilterList[position].PRNumber

        // PRNumber and PONumber must be non-null here, since the !! throws otherwise; empty
        // strings skip removeLeadingZeros and are shown as they are.
        if (poNumber!!.isNotEmpty()) {
            poNumber = ConstantFunctions.removeLeadingZeros(poNumber)
        }
        var PONumber = poFilterList[position].PONumber
        if (PONumber!!.isNotEmpty()) {
            PONumber = ConstantFunctions.removeLeadingZeros(PONumber)
        }
        val date = poFilterList[position].date

        // date comes as yyyyMMdd and is shown as dd/MM/yyyy
        var dateString=""
        if(!date.isNullOrEmpty()) {
            // The slicing needs at least eight characters: 0–3 are the year, 4–5 the month and 6–7
            // the day. A shorter non-empty date makes substring throw, while a null or empty one
            // leaves the date text blank.
            val year = date.substring(0, 4)
            val month = date.substring(4, 6)
            val day = date.substring(6, 8)

            dateString="$day/$month/$year"

        }
        var listOfPOItems : List<POPendingApprovalsModel.ListOfPOItems>?

        holder.tv_pr_no.text = poNumber
        holder.tv_po_number.text = PONumber
        holder.tv_date.text = dateString
        listOfPOItems= poFilterList[position].listOfPOItems
        // The pager gets a new adapter and page callback on every bind, so a recycled holder shows
        // only this row's line items.
        settingPOItemMaterialsAdapter(listOfPOItems, holder.po_item_materials_viewpager, holder.tv_description, holder.indicator)

        if (mPosition == poFilterList.size) holder.spaceView.visibility = View.VISIBLE
        else holder.spaceView.visibility = View.GONE
        // The listeners capture position at bind time, and it indexes poFilterList, the filtered
        // list, not poList.
        holder.rl_approve.setOnClickListener {
            customListItemClick.onApproveClick(it, position)
        }

        holder.rl_reject.setOnClickListener(object: View.OnClickListener{

            override fun onClick(view: View) {
                customListItemClick.onRejectClick(view, position)
            }

        })

        holder.rl_details.setOnClickListener(object: View.OnClickListener{

            override fun onClick(view: View) {



                // Passes the page currently shown in this row's pager.
                customListItemClick.onDetailClickPO(view, position,poFilterList,holder.po_item_materials_viewpager.currentItem)

            }

        })

        // The zoom-out entry animation runs only while the displayed list has fewer than six rows.
        if (poFilterList.size < 6)
            ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)

    }

    override fun getItemCount() = poFilterList.size

    /**
     * The loading type applies only to the last position, and only while isLoadingAdded is set.
     */
    override fun getItemViewType(position: Int) = if (position == poFilterList.size - 1 && isLoadingAdded) LOADING else ITEM

    override fun getFilter(): Filter {
        // Created once and then reused, so every call returns the same filter instance.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    private fun settingPOItemMaterialsAdapter(listOfPOItems : List<POPendingApprovalsModel.ListOfPOItems>?,
                                              viewPager2: ViewPager2,
                                              tv_description : TextView,
                                              indicator: ScrollingPagerIndicator) {
        try {
            // The line-item adapter gets click callbacks that do nothing, so taps inside the pager
            // are not reported to this adapter's listener.
            val materialItemAdapter = (MaterialItemAdapterPO(mContext, listOfPOItems, object : CustomInerListItemClick{
                override fun onSingleItemClickGRN(v: View?, mPosition: Int,position : Int,listOfPOList : MutableList<GRNListModel.ListOfPO>?) {
                }

                override fun onSingleItemClickSES(v: View?, mPosition: Int,position: Int, listOfPOList : MutableList<SESListModel.ListOfPO>?) {
                }

                override fun onSingleItemClick(v: View, position : Int,mPosition: Int) {
                }

                override fun onLongSingleItemClick(v: View, mPosition : Int){

                }

            }))
            viewPager2.adapter = materialItemAdapter
            indicator.attachToPager(viewPager2)
            viewPager2.setOffscreenPageLimit(1)
            // The indicator is hidden only for exactly one item; a null or empty list still shows
            // it.
            if(listOfPOItems != null && listOfPOItems.size == 1){
                indicator.visibility = View.GONE
            }else{
                indicator.visibility = View.VISIBLE
            }
            (viewPager2.tag as? ViewPager2.OnPageChangeCallback)?.let { viewPager2.unregisterOnPageChangeCallback(it) }
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        // Reads from this bind's listOfPOItems, and an out-of-range page is caught
                        // and only printed.
                        tv_description.text = listOfPOItems?.get(position)?.ShortText
                        materialItemPosition = position
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
            viewPager2.registerOnPageChangeCallback(pageChangeCallback)
            viewPager2.tag = pageChangeCallback

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * items must be non-null, because the !! throws otherwise. New orders go into the filtered
     * copy without being checked against the current search.
     */
    fun addItems(items: MutableList<POPendingApprovalsModel.Results>?) {
        poFilterList.addAll(items!!)
        // Without a separate filtered copy the two names refer to one list, so a single addAll
        // covers both. With a copy of 3 rows over 10 loaded orders, adding 5 gives 8 shown rows
        // and 15 in poList.
        if (poFilterList !== poList) poList.addAll(items)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup is cast to a non-null type, so the row layout must contain every one of
         * these ids or binding the holder throws.
         */
        var rl_approve=view.findViewById<View>(R.id.rl_approve) as RelativeLayout
        var rl_reject=view.findViewById<View>(R.id.rl_reject) as RelativeLayout
        var rl_details=view.findViewById<View>(R.id.rl_details) as RelativeLayout
         var spaceView: View=view.findViewById<View>(R.id.spaceView) as View

        val tv_pr_no = view.findViewById<View>(R.id.tv_pr_no) as TextView
        private val tv_price = view.findViewById<View>(R.id.tv_price) as TextView

        private val tv_material = view.findViewById<View>(R.id.tv_material) as TextView
        private val tv_plant_no = view.findViewById<View>(R.id.tv_plant_no) as TextView
        val tv_description=view.findViewById<View>(R.id.tv_description) as TextView

        val tv_date = view.findViewById<View>(R.id.tv_date) as TextView
        val tv_po_number = view.findViewById<View>(R.id.tv_po_number) as TextView
        val po_item_materials_viewpager = view.findViewById<View>(R.id.po_item_materials_viewpager) as ViewPager2
        val indicator = view.findViewById<View>(R.id.indicator) as ScrollingPagerIndicator

    }


    inner class ValueFilter : Filter() {
        /**
         * Runs on the Filter's worker thread and reads poList, so poList should not be changed
         * while a search is running.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            // An empty search returns poList itself rather than a copy, so after publishing,
            // poFilterList and poList are the same object again.
            if (filterString.isEmpty()) {
                val fullList = (poList as MutableList<POPendingApprovalsModel.Results>)
                val results = FilterResults()
                results.values = fullList
                results.count = fullList.size
                return results
            }
            if (constraint.isNotEmpty()) {
                val filterList: ArrayList<POPendingApprovalsModel.Results> = ArrayList()
                // An order is kept when any of its line items contains the search text, ignoring
                // case, in any of the nine checked item fields. Orders with no line items never
                // match.
                for (listItem in poList) {
                    if(listItem.listOfPOItems != null){
                        for(list in listItem.listOfPOItems!!){
                            if (list.PRNumber?.uppercase(Locale.getDefault())
                                    ?.contains(filterString.uppercase(Locale.getDefault())) == true || list.PONumber?.uppercase(
                                    Locale.getDefault())?.contains(filterString.uppercase(Locale.getDefault())) == true
                                || list.Status?.uppercase(Locale.getDefault())
                                    ?.contains(filterString.uppercase(Locale.getDefault())) == true || list.date?.uppercase(
                                    Locale.getDefault())?.contains(filterString.uppercase(Locale.getDefault())
                            ) == true || list.Price?.uppercase(Locale.getDefault())?.contains(filterString.uppercase(
                                    Locale.getDefault())
                            ) == true || list.Plant?.uppercase(Locale.getDefault())?.contains(filterString.uppercase(
                                    Locale.getDefault())) == true || list.Material?.uppercase(Locale.getDefault())?.contains(filterString.uppercase(
                                    Locale.getDefault())) == true || list.ShortText?.uppercase(Locale.getDefault())?.contains(filterString.uppercase(
                                    Locale.getDefault())) == true || list.Supplier?.uppercase(Locale.getDefault())?.contains(filterString.uppercase(
                                    Locale.getDefault())) == true) {
                                filterList.add(listItem)
                                // Stops at the first matching line item, so each order is added at
                                // most once.
                                break
                            }
                        }
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = poFilterList.size
                results.values = poFilterList
            }
            return results
        }

        override fun publishResults(
                constraint: CharSequence,
                results: FilterResults
        ) {
            // Runs on the UI thread and replaces the displayed list with the list the filter
            // built, then redraws every row.
            poFilterList = results.values as MutableList<POPendingApprovalsModel.Results>
            notifyDataSetChanged()
        }
    }
}
