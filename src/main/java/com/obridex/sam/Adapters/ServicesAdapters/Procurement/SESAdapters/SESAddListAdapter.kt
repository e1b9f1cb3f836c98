/*
 * Binds a list of service entry sheet rows into a RecyclerView, each row showing trimmed PO and PR
 * numbers and a nested ViewPager2 that pages through that row's PO items. prList keeps the full
 * data while prFilterList holds the rows actually bound. ValueFilter builds a subset from prList
 * off the UI thread, and publishResults swaps it into prFilterList and rebinds every row. On each
 * bind, settingPRItemMaterialsAdapter gives the row's pager a fresh item adapter and one page
 * callback, tracked in pageCallbacks so a recycled pager drops its previous callback. A row click
 * reports the bound position, the filtered list and the pager's current page to
 * customListItemClick.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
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
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Generate.MaterialItemAdapterSES
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Interfaces.CustomListItemClickSESGenerate
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListByUserModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R

import java.util.Locale

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * prList is the unfiltered source that ValueFilter always searches, and positions handed to
 * customListItemClick index prFilterList, not prList.
 */
class SESAddListAdapter(
    private val mContext: Activity,
    var prList: List<SESListByUserModel.Result>,
    var customListItemClick: CustomListItemClickSESGenerate

) : RecyclerView.Adapter<SESAddListAdapter.MyViewHolder>(), Filterable {

    /**
     * Every row's page callback writes here, so it holds the page last selected in whichever row
     * changed most recently.
     */
    var materialItemPosition = 0
    /**
     * Keyed by pager instance, which is reused when RecyclerView recycles a holder, so at most one
     * callback per pager is kept and the one from a previous bind can be found and unregistered.
     */
    private val pageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /**
     * Read only by getItemViewType; while it is false every position reports ITEM.
     */
    private var isLoadingAdded = false
    private val lastPosition = -1
    /**
     * Created lazily in getFilter and then reused, so all filter calls go through one ValueFilter
     * instance.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Starts as the same list object as prList, so before any filtering every row is shown; only
     * publishResults replaces it.
     */
    var prFilterList: List<SESListByUserModel.Result> = prList

    companion object {

        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * The same row layout is inflated whatever viewType is passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val preferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isthemeDark = Prefs.getBooleanPref(preferences, Prefs.themDark)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_ses_add_list, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Only the final row shows spaceView: with 5 rows, position 4 gives 4 + 1 == 5 and is
        // VISIBLE, positions 0 to 3 are GONE.
        val size = prFilterList.size
        if (position + 1 == size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        var poNumber = prFilterList[position].getPONumber()
        var prNumber = prFilterList[position].getPRNumber()

        // Leading zeros are stripped only from non-empty numbers; a null or empty number goes to
        // the TextView unchanged.
        if (!poNumber.isNullOrEmpty()) {
            poNumber = ConstantFunctions.removeLeadingZeros(poNumber)
        }

        if (!prNumber.isNullOrEmpty()) {
            prNumber = ConstantFunctions.removeLeadingZeros(prNumber)
        }

        holder.ll_pr_short_description.visibility = View.GONE

        holder.tv_po_no.text = poNumber
        holder.tv_pr_no.text = prNumber
        holder.tv_grn_or_ses_tag.text = mContext.resources.getString(R.string.ses)
        // Shows the row position until the pager's callback overwrites it with the selected page
        // index, for example row 3 showing "3" until its second page is selected and it becomes
        // "1".
        holder.tv_selected.text = "" + position
        holder.tv_status.text = "Pending"

        val listOfItemsPO = prFilterList[position].getListOfItemsPO()

        // The pager adapter and its page callback are rebuilt on every bind, so a recycled holder
        // never keeps another row's items.
        settingPRItemMaterialsAdapter(
            listOfItemsPO, holder.pr_item_materials_viewpager,
            holder.tv_description, holder.indicator, holder.tv_selected
        )


        // position is captured at bind time, and currentItem is read only when the click happens,
        // so the reported page is whatever page the user is viewing then.
        holder.rl_main.setOnClickListener { view ->
            customListItemClick.onSingleItemClick(
                view,
                position,
                prFilterList,
                holder.pr_item_materials_viewpager.currentItem
            )
        }

        // lastPosition is fixed at -1, so the helper receives the same value on every bind.
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun getItemCount(): Int {
        return prFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // LOADING can only apply to the last position, and only while isLoadingAdded is true.
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        // Invoked in a worker thread to filter the data according to the
        // constraint.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // A row is kept when any of its PO items has a PR number, PO number, value, plant or
            // short text containing the constraint, compared in upper case with the default
            // locale; for example "ab12" matches a PO number "X-AB123".
            val str = constraint.toString()
            val results = FilterResults()
            // An empty constraint restores every row. prFilterList itself is set only in
            // publishResults.
            if (str.isEmpty()) {
                val allRows = prList
                val filterResults = FilterResults()
                filterResults.values = allRows
                filterResults.count = allRows.size
                return filterResults
            } else if (constraint.isNotEmpty()) {
                val filterList = mutableListOf<SESListByUserModel.Result>()
                for (p in prList) {
                    // A row whose item list is null can never match a non-empty constraint and is
                    // dropped.
                    val items = p.getListOfItemsPO() ?: continue
                    for (po in items) {
                        // Null fields yield null from the safe calls, and "== true" turns that
                        // into no match instead of throwing.
                        val matches = listOf(
                            po.getPRNumber(),
                            po.getPONumber(),
                            po.getValue(),
                            po.getPlant(),
                            po.getShortText()
                        ).any { it?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true }

                        if (matches) {
                            filterList.add(p)
                            // The break adds a row at most once, even when several of its items
                            // match.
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
            return results
        }

        // Invoked in the UI thread to publish the filtering results in the
        // user interface.
        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast assumes values is always a List of Result, which holds for every branch of
            // performFiltering.
            prFilterList = results.values as List<SESListByUserModel.Result>
            // The whole list is redrawn because the filtered rows share no stable positions with
            // the previous list.
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up every row view once per holder, so onBindViewHolder only sets values on the stored
     * references.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var rl_main: RelativeLayout = view.findViewById(R.id.rl_main_ses_list)
        var spaceView: View = view.findViewById(R.id.spaceView)

        val tv_pr_no: TextView = view.findViewById(R.id.tv_pr_no)
        val tv_po_no: TextView = view.findViewById(R.id.tv_po_no)
        val tv_grn_or_ses_tag: TextView = view.findViewById(R.id.tv_grn_or_ses_tag)
        val tv_status: TextView = view.findViewById(R.id.tv_status)
        val tv_selected: TextView = view.findViewById(R.id.tv_selected)
        val tv_description: TextView = view.findViewById(R.id.tv_description)

        private val view_bg_created: View = view.findViewById(R.id.view_bg_created)
        private val view_bg_finance: View = view.findViewById(R.id.view_bg_finance)
        private val view_bg_line_manager: View = view.findViewById(R.id.view_bg_line_manager)
        private val view_bg_pr_manager: View = view.findViewById(R.id.view_bg_pr_manager)
        private val iv_info: ImageView = view.findViewById(R.id.iv_info)
        private val view_status: View = view.findViewById(R.id.view_status)
        private val iv_line_manager: ImageView = view.findViewById(R.id.iv_line_manager)
        private val iv_created: ImageView = view.findViewById(R.id.iv_created)
        private val iv_finance: ImageView = view.findViewById(R.id.iv_finance)
        private val iv_pr_manager: ImageView = view.findViewById(R.id.iv_pr_manager)

        private val rl_circle_created: RelativeLayout = view.findViewById(R.id.rl_circle_created)
        private val rl_circle_finance: RelativeLayout = view.findViewById(R.id.rl_circle_finance)
        private val rl_circle_line_manager: RelativeLayout =
            view.findViewById(R.id.rl_circle_line_manager)
        private val rl_circle_pr_manager: RelativeLayout = view.findViewById(R.id.rl_circle_pr_manager)
        val ll_pr_short_description: LinearLayout = view.findViewById(R.id.ll_pr_short_description)

        private val pr_material_item_tab_layout: TabLayout =
            view.findViewById(R.id.pr_material_item_tab_layout)
        /**
         * Used both by the bind logic and by the click handler, which reads its currentItem.
         */
        val pr_item_materials_viewpager: ViewPager2 =
            view.findViewById(R.id.pr_item_materials_viewpager)

        val indicator: ScrollingPagerIndicator = view.findViewById(R.id.indicator)
    }

    /**
     * Sets up one row's item pager; list is that row's PO items and may be null.
     */
    private fun settingPRItemMaterialsAdapter(
        list: List<SESListByUserModel.ListOfItemsPO>?,
        pager: ViewPager2,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        tv_selected: TextView
    ) {
        try {
            // orEmpty lets a null list become an empty adapter, so the pager always gets an
            // adapter even when the row has no items.
            val materialsAdapter =
                MaterialItemAdapterSES(mContext, list.orEmpty(), false, object : CustomInerListItemClick {
                    override fun onSingleItemClick(
                        view: View,
                        position: Int,
                        mPosition: Int
                    ) {

                    }

                    override fun onLongSingleItemClick(view: View, position: Int) {

                    }

                    override fun onSingleItemClickSES(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: MutableList<SESListModel.ListOfPO>?
                    ) {

                    }

                    override fun onSingleItemClickGRN(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: MutableList<GRNListModel.ListOfPO>?
                    ) {

                    }

                })

            pager.adapter = materialsAdapter
            // The indicator is attached after the adapter is assigned, so it reads this row's page
            // count.
            indicator.attachToPager(pager)
            // Keeps one page on each side of the visible one laid out in advance.
            pager.offscreenPageLimit = 1
            // Unregisters the callback from the pager's previous bind first; without this an old
            // callback would keep writing another row's text into this holder.
            pageCallbacks.remove(pager)?.let { pager.unregisterOnPageChangeCallback(it) }
            // A null list hides the indicator and clears the description, and no page callback
            // is registered. One item hides the indicator; an empty
            // list still shows it.
            if (list == null) {
                indicator.visibility = View.GONE
                tv_description.text = ""
                return
            }
            // Visibility is set on every bind because a recycled indicator may still carry the
            // state of its previous row.
            if (list.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }

            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        // list is this bind's list, so a page index past its end is caught below
                        // instead of crashing the pager.
                        tv_description.text = list[position].getShortText()
                        tv_selected.text = "" + position
                        // This field is shared by every row, so it holds the page last selected in
                        // whichever row changed most recently.
                        materialItemPosition = position
                    } catch (ex: IndexOutOfBoundsException) {
                        ex.printStackTrace()
                    }
                }
            }
            // The callback is stored next to the pager so the next bind of this pager can
            // unregister it.
            pager.registerOnPageChangeCallback(callback)
            pageCallbacks[pager] = callback
        } catch (e: Exception) {
            // Any failure while setting up the pager is only logged, leaving the row with whatever
            // the pager showed before.
            e.printStackTrace()
        }
    }

}
