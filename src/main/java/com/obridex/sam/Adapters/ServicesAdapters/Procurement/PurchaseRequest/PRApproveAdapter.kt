/*
 * Shows pending purchase requests in a RecyclerView, one row per request, with the request number,
 * a reordered date and a ViewPager2 of that request's items whose selected page sets the price,
 * description and selected-index text. Approve, reject and details taps are passed to the
 * CustomItemPRApproveClick given to the constructor, together with the row's index in
 * prFilterList. prList holds every loaded request and prFilterList holds the rows on screen; the
 * Filter replaces prFilterList with the requests whose items match the query, and a blank query
 * restores prList. addItems appends further requests and keeps both lists in step during a search.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest

import android.annotation.SuppressLint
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
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import java.util.Locale

class PRApproveAdapter(
    private val mContext: Activity,
    var prList: MutableList<PRPendingApprovalsModel.Results>,
    var customListItemClick: CustomItemPRApproveClick
):
    RecyclerView.Adapter<PRApproveAdapter.MyViewHolder>(), Filterable {
    /**
     * Created on the first getFilter call and reused for every later search.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Stays -1 and is passed to setAnimationZoomOut for every bound row.
     */
    private val lastPosition = -1
    /**
     * Page index most recently selected in any row's pager. One field serves the whole adapter, so
     * it follows the latest swipe in any row, not one particular row.
     */
    var materialItemPosition:Int=0
    /**
     * Starts as the same list object as prList. A search assigns a different list.
     */
    var prFilterList: MutableList<PRPendingApprovalsModel.Results> = prList

    private var isLoadingAdded = false
    /**
     * Reports LOADING only for the last index while isLoadingAdded is true; for example, with 5
     * rows only index 4 qualifies. onCreateViewHolder inflates the same layout for either type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val LOADING = 1
        private const val ITEM = 0

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.context)
        val sharedPreferences: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(
            sharedPreferences, Prefs.themDark
        )
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_pr_approve, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // pos becomes the one-based row number and is used only to detect the last row.
            var pos = position
            val pr = prFilterList[position]?.pRNumber
        var date = prFilterList[position]?.date
            pos += 1
        // Starts as the row index; the pager callback later overwrites it with the selected page
        // index.
        holder.tv_selected.text = "" + position

        // Leading zeros are removed only from a non-empty number; null or empty is shown as it is.
        val splitted = if (!pr.isNullOrEmpty()) {
            ConstantFunctions.removeLeadingZeros(pr)
        } else {
            pr
        }
        holder.tv_pr_no.text = splitted

        // Needs at least 8 characters, or substring throws. The three parts are written in reverse
        // order, so a value laid out as ABCDEFGH becomes GH/EF/ABCD.
        if (!date.isNullOrEmpty()) {
            val day = date.substring(0, 4)
            val monthNumber = date.substring(4, 6)
            val year = date.substring(6, 8)

            date = "$year/$monthNumber/$day"
        }
        holder.tv_date.text = date

        // May be null; the item pager then gets a null list and the indicator stays visible.
        val listOfItems = prFilterList[position]?.listOfPRItems
        settingPRItemMaterialsAdapter(listOfItems,holder.pr_item_materials_viewpager,holder.tv_price,holder.tv_description,holder.indicator,holder.tv_selected)

        // The spacer appears only under the last row; with 3 rows, index 2 gives pos 3, which
        // equals the size.
        if (pos == (prFilterList.size)) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        // The index is captured at bind time and refers to prFilterList as filtered then, so the
        // receiver has to read that list, not prList.
        holder.rl_approve.setOnClickListener {
            customListItemClick.onApproveClick(
                it,
                position
            )
        }
        holder.rl_reject.setOnClickListener {
            customListItemClick.onRejectClick(
                it,
                position
            )
        }
        // Passes the filtered list itself along with the index, so the receiver can look up the
        // request and the item on the current page.
        holder.rl_details.setOnClickListener {
            // The pager's current item is the page shown in this row.
            customListItemClick.onDetailClickPR(it, position,prFilterList, holder.pr_item_materials_viewpager.currentItem)
        }

        // The zoom-out animation runs only while fewer than 6 rows are listed.
        if (prFilterList.size < 6) {
            ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
        }
    }

    override fun getItemCount(): Int {
        return prFilterList.size
    }

    //---------------------------ItemFilter Class for Filter list----------------------------------
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {

        /**
         * Android runs this on a worker thread and hands the result to publishResults on the main
         * thread; it reads prList, never prFilterList.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterSequence = constraint.toString()
            val results = FilterResults()

            //If search is blank then set list same as before...
            if (filterSequence.isEmpty()) {
                // Returns prList itself, not a copy, so after a cleared search prFilterList and
                // prList are again one object.
                val filterResults = FilterResults()
                filterResults.values = prList
                filterResults.count = prList.size
                return filterResults
            }

            //If length > 0 ...........................
            if (constraint.isNotEmpty()) {
                val filterList =
                    ArrayList<PRPendingApprovalsModel.Results>()
                // The query and every field are uppercased with the same locale, which makes the
                // match case-insensitive.
                val toSearch = constraint.toString().uppercase(Locale.getDefault())
                // A request matches when any of its items matches
                for (prResult in prList) {
                    // Only item fields are searched, not the request's own fields, and a request
                    // with a null item list never matches. For each item the fields are checked in
                    // a fixed order: pRNumber, status, date, price, plant, material, shortText.
                    // The first hit adds the request and breaks out of the item loop, so each
                    // request is added at most once.
                    val listOfPRItems = prResult.listOfPRItems
                    if (listOfPRItems != null) {
                        for (item in listOfPRItems) {
                            val prNumber = item.pRNumber
                            if (prNumber?.uppercase(Locale.getDefault())?.contains(toSearch) == true) {
                                filterList.add(prResult)
                                break
                            } else {
                                val status = item.status
                                if (status?.uppercase(Locale.getDefault())?.contains(toSearch) == true) {
                                    filterList.add(prResult)
                                    break
                                } else {
                                    val date = item.date
                                    if (date?.uppercase(Locale.getDefault())?.contains(toSearch) == true) {
                                        filterList.add(prResult)
                                        break
                                    } else {
                                        val amount = item.price
                                        if (amount?.uppercase(Locale.getDefault())?.contains(toSearch) == true) {
                                            filterList.add(prResult)
                                            break
                                        } else {
                                            val plantNo = item.plant
                                            if (plantNo?.uppercase(Locale.getDefault())
                                                    ?.contains(toSearch) == true
                                            ) {
                                                filterList.add(prResult)
                                                break
                                            } else {
                                                val materialNumber = item.material
                                                if (materialNumber?.uppercase(Locale.getDefault())
                                                        ?.contains(toSearch) == true
                                                ) {
                                                    filterList.add(prResult)
                                                    break
                                                } else {
                                                    val description = item.shortText
                                                    if (description?.uppercase(Locale.getDefault())
                                                            ?.contains(toSearch) == true
                                                    ) {
                                                        filterList.add(prResult)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The new ArrayList keeps requests in their prList order.
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = prFilterList.size
                results.values = prFilterList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replaces the displayed list with either a new ArrayList or prList itself; the
            // unchecked cast relies on performFiltering always storing a MutableList.
            prFilterList = results.values as MutableList<PRPendingApprovalsModel.Results>
            notifyDataSetChanged()
        }


    }

    /**
     * Looks up every child view once per inflated row; recycled rows reuse these references.
     */
    @SuppressLint("SetTextI18n")
    inner class MyViewHolder(
        view: View
    ) :
        RecyclerView.ViewHolder(view) {
        var rl_approve: RelativeLayout = view.findViewById(R.id.rl_approve)
        var rl_reject: RelativeLayout = view.findViewById(R.id.rl_reject)
        var rl_details: RelativeLayout = view.findViewById(R.id.rl_details)
        var spaceView: View = view.findViewById(R.id.spaceView)
        val tv_pr_no: TextView = view.findViewById(R.id.tv_pr_no)
        val tv_price: TextView = view.findViewById(R.id.tv_price)
        private val tv_material: TextView = view.findViewById(R.id.tv_material)
        private val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no)
        val tv_description: TextView = view.findViewById(R.id.tv_description)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_selected: TextView = view.findViewById(R.id.tv_selected)
        val pr_item_materials_viewpager: ViewPager2 = view.findViewById(R.id.pr_item_materials_viewpager)
        val indicator: ScrollingPagerIndicator = view.findViewById(R.id.indicator)

    }


    /**
     * Builds a new MaterialItemAdapter on every bind and gives it the price and description views.
     * Its click listener has empty bodies, so page taps do nothing here. It also wires the
     * indicator and a page callback that keeps the row texts in step with the visible item.
     */
    private fun settingPRItemMaterialsAdapter(
        listOfItems: List<PRPendingApprovalsModel.ListOfPRItems>?,
        pager: ViewPager2,
        tv_price: TextView,
        tv_description: TextView, indicator: ScrollingPagerIndicator,
        tv_selected: TextView) {
        // Any exception is printed and swallowed, so a failing row is shown without part of its
        // pager setup.
        try {
            val materialItemAdapter = MaterialItemAdapter(
                mContext, listOfItems,
                object : CustomInerListItemClick {
                    override fun onSingleItemClick(view: View, position: Int, mPosition: Int) {
                    }

                    override fun onLongSingleItemClick(view: View, position: Int) {
                    }

                    override fun onSingleItemClickGRN(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: List<GRNListModel.ListOfPO>
                    ) {
                    }

                    override fun onSingleItemClickSES(
                        view: View?,
                        mPosition: Int,
                        position: Int,
                        listOfPOList: List<SESListModel.ListOfPO>
                    ) {
                    }
                },
                tv_price,
                tv_description
            )
            pager.adapter = materialItemAdapter
            indicator.attachToPager(pager)
            // Keeps one page on each side of the visible item built ahead of time.
            pager.offscreenPageLimit = 1

            // A single item needs no page indicator
            if (listOfItems?.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }

            (pager.getTag(R.id.pr_item_materials_viewpager) as? ViewPager2.OnPageChangeCallback)?.let {
                // A recycled row still carries the callback from its previous binding in this tag;
                // without unregistering it, swipes would also write the old request's items into
                // this row's text views.
                pager.unregisterOnPageChangeCallback(it)
            }
            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        // An index beyond the list throws IndexOutOfBoundsException, which is
                        // caught below and leaves the texts unchanged.
                        tv_price.text = listOfItems?.get(position)?.totalPrice
                        tv_description.text = listOfItems?.get(position)?.shortText
                        tv_selected.text = "" + position
                        // Written to the adapter field, not to the row, which is why it holds the
                        // latest selection from any row.
                        this@PRApproveAdapter.materialItemPosition=position
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
            pager.registerOnPageChangeCallback(pageCallback)
            // Keyed by the pager's own view id so the next bind of this holder can find and remove
            // this callback.
            pager.setTag(R.id.pr_item_materials_viewpager, pageCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

//adding items at the bottom of the recycler view
    fun addItems(items: List<PRPendingApprovalsModel.Results>?) {
        // A null argument throws here. During an active search the items are also added to the
        // full list, so clearing the search keeps them.
        prFilterList.addAll(items!!)
        // Compares identity: when the two names hold one list, a single addAll covers both, and a
        // second call would duplicate the items.
        if (prFilterList !== prList) prList.addAll(items)
        // Rebinds every row, so every visible row gets a new item pager adapter.
        notifyDataSetChanged()
    }


}
