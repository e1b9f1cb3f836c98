/*
 * Shows a scrolling list of contract history rows and lets the user search them. onBindViewHolder
 * takes one contract from prFilterList and fills a recycled row with its numbers, supplier, price,
 * request date, per-stage release dates and the stage texts. It then walks an ordered chain of
 * status checks (overall status first, then the remarks of stages 2 to 5) to choose the badge
 * text, the colour of each stage and the text of the info balloon. It also gives the row's
 * ViewPager2 a fresh MaterialItemAdapterCO through settingCOItemMaterialsAdapter, which keeps at
 * most one page callback per pager in pageCallbacks. ValueFilter swaps prFilterList for a search
 * result or back to prList, and addItems appends pages of results, so the identity of those two
 * list references is the state every part depends on.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Interfaces.CustomListItemClickCOHistory
import com.obridex.sam.Models.Services.Procurement.Contract.ListOfContractsModel
import com.obridex.sam.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import java.util.Locale
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Lists contract history rows. Each row has up to four approval stages, a status badge with an
 * info balloon, and a pager over the contract's items. prList holds the full data and is
 * searched, and prFilterList is what is shown and appended to.
 */
class ContractHistoryAdapter(
    private val mContext: Activity,
    prList: MutableList<ListOfContractsModel.Results>,
    customListItemClick: CustomListItemClickCOHistory
) : RecyclerView.Adapter<ContractHistoryAdapter.MyViewHolder>(), Filterable {
    /**
     * Assigned in init from the constructor argument. ValueFilter searches this list, and an empty
     * query republishes this very object as the shown list.
     */
    var prList: MutableList<ListOfContractsModel.Results>
    /**
     * getItemCount, getItemViewType and onBindViewHolder all index this list, so its size is the
     * row count. publishResults replaces the reference and does not edit the list in place.
     */
    var prFilterList: MutableList<ListOfContractsModel.Results>
    /**
     * Called only from the row click listener set in onBindViewHolder.
     */
    var customListItemClick: CustomListItemClickCOHistory
    /**
     * Declared as a val, so it stays -1. It is passed unchanged to
     * ConstantFunctions.setAnimationZoomOut on every bind.
     */
    private val lastPosition = -1
    /**
     * Read only by getItemViewType. While it is false, every position reports ITEM.
     */
    private var isLoadingAdded = false
    /**
     * This is the page last selected in any row's pager.
     */
    var materialItemPosition = 0
    /**
     * Keyed by the ViewPager2 instance, not by adapter position. A recycled holder brings back the
     * same pager for another contract, so the entry lets the previous callback be removed before a
     * new one is registered.
     */
    private val pageCallbacks = mutableMapOf<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /**
     * Inflates the same row layout whatever viewType is asked for. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var themDark = false
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_contract_history, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Holders are recycled, so each bind must set again every text, colour and visibility it uses.
     * Otherwise a row would keep values from the contract it showed before. The order below is:
     * plain texts and dates, stage visibility, the item pager, a colour reset, the status chain
     * that overrides the reset, the click handlers, the request date, the end spacer, and then the
     * animation.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A 1-based copy of the position, used only to detect the last row. For example, with 5
        // rows, position 4 gives i = 5.
        val i = position + 1
        // pr_no reads cONumber and po_no reads pRNumber. pr_no is then shown in tv_pr_no and po_no
        // in pr_number.
        val pr_no = prFilterList[position]?.cONumber
        val po_no = prFilterList[position]?.pRNumber
        val po_status_1 = prFilterList[position]?.status
        val po_requested_date = prFilterList[position]?.date
        val supplier = prFilterList[position]?.supplier
        val rejectReason = prFilterList[position]?.rejectReason
        // Stage values are offset by one. progressN and statusN feed on-screen stage N-1, so
        // progress2/status2 fill tv_approval_1/tv_status_1, and progress5/status5 fill stage 4.
        val status_2 = prFilterList[position]?.progress2
        val remarks_2 = prFilterList[position]?.status2

        val status_3 = prFilterList[position]?.progress3
        val remarks_3 = prFilterList[position]?.status3
        val status_4 = prFilterList[position]?.progress4
        val remarks_4 = prFilterList[position]?.status4
        val status_5 = prFilterList[position]?.progress5
        val remarks_5 = prFilterList[position]?.status5
        // All release dates, the reject date, the price and the currency come from the first entry
        // of listOfPOItems. If listOfPOItems is null, the safe calls make each of them null.
        val relDate2 = prFilterList[position]?.listOfPOItems?.get(0)?.relDate2
        val relDate3 = prFilterList[position]?.listOfPOItems?.get(0)?.relDate3
        val relDate4 = prFilterList[position]?.listOfPOItems?.get(0)?.relDate4
        val relDate5 = prFilterList[position]?.listOfPOItems?.get(0)?.relDate5
        val rejectDate = prFilterList[position]?.listOfPOItems?.get(0)?.rejectDate

        // Only the first item's totalPrice is used for the row's price text.
        val totalPrice = prFilterList[position]?.listOfPOItems?.get(0)?.totalPrice

        // The lambda is called with plain .let, not ?.let, so a null currency still reaches it.
        // Both null and empty values become "AED", and a value such as "USD" is kept.
        val currency = prFilterList[position]?.listOfPOItems?.get(0)?.currency.let { if (it.isNullOrEmpty()) "AED" else it }
        // A null or empty price becomes an empty string. If both price and currency are missing,
        // tv_price shows " AED" with a leading space.
        val total_price = totalPrice.let { if (it.isNullOrEmpty()) "" else totalPrice }
        holder.tv_price.text = "$total_price $currency"

        // Each stage date is blanked when the source is null or empty and formatted by
        // ConstantFunctions.parseDateToddMMMYYY otherwise. The explicit blanking stops a recycled
        // row from showing another contract's date. relDate2 goes to stage 1 and relDate5 goes to
        // stage 4.
        if (relDate2 != null) {
            if (relDate2.isNotEmpty()) {
                val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(relDate2)
                holder.tv_status_1_d.text = formattedCreatedDate
            } else {
                holder.tv_status_1_d.text = ""
            }
        } else {
            holder.tv_status_1_d.text = ""
        }

        if (relDate3 != null) {
            if (relDate3.isNotEmpty()) {
                val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(relDate3)
                holder.tv_status_2_d.text = formattedCreatedDate
            } else {
                holder.tv_status_2_d.text = ""
            }
        } else {
            holder.tv_status_2_d.text = ""
        }

        if (relDate4 != null) {
            if (relDate4.isNotEmpty()) {
                val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(relDate4)
                holder.tv_status_3_d.text = formattedCreatedDate
            } else {
                holder.tv_status_3_d.text = ""
            }
        } else {
            holder.tv_status_3_d.text = ""
        }

        if (relDate5 != null) {
            if (relDate5.isNotEmpty()) {
                val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(relDate5)
                holder.tv_status_4_d.text = formattedCreatedDate
            } else {
                holder.tv_status_4_d.text = ""
            }
        } else {
            holder.tv_status_4_d.text = ""
        }

        // Shows the 0-based adapter position as text. The first row shows "0".
        holder.tv_selected.text = "" + position

        // for pr and po text
        val pr_no_text =
            if (pr_no != null && pr_no.isNotEmpty()) ConstantFunctions.removeLeadingZeros(pr_no) else pr_no
        val po_no_text =
            if (po_no != null && po_no.isNotEmpty()) ConstantFunctions.removeLeadingZeros(po_no) else po_no

        holder.tv_pr_no.text = pr_no_text
        holder.pr_number.text = po_no_text
        holder.tv_supplier_name.text = supplier
        // Each on-screen stage N pairs the progress text of source N+1 (tv_approval_N) with its
        // status text (tv_status_N).
        holder.tv_approval_1.text = status_2
        holder.tv_status_1.text = remarks_2
        holder.tv_approval_2.text = status_3
        holder.tv_status_2.text = remarks_3
        holder.tv_approval_3.text = status_4
        holder.tv_status_3.text = remarks_4
        holder.tv_approval_4.text = status_5
        holder.tv_status_4.text = remarks_5

        // Stage 5 repeats the values already shown in stage 4. Its container is hidden a few lines
        // below regardless of content.
        holder.tv_approval_5.text = status_5
        holder.tv_status_5.text = remarks_5

        // A stage container is shown when its text is non-empty and hidden when it is empty. A
        // null value skips its check, so the container keeps whatever visibility the view already
        // had. ll_status_1 is decided twice, first by the overall status and then by remarks_2.
        // When remarks_2 is not null, it wins: status "Open" with remarks_2 "" ends GONE.
        if (po_status_1 != null) {
            if (po_status_1.isEmpty()) {
                holder.ll_status_1.visibility = View.GONE
            } else {
                holder.ll_status_1.visibility = View.VISIBLE
            }
        }
        // Overrides the ll_status_1 choice made just above whenever remarks_2 is not null.
        if (remarks_2 != null) {
            if (remarks_2.isEmpty()) {
                holder.ll_status_1.visibility = View.GONE
            } else {
                holder.ll_status_1.visibility = View.VISIBLE
            }
        }
        if (remarks_3 != null) {
            if (remarks_3.isEmpty()) {
                holder.ll_status_2.visibility = View.GONE
            } else {
                holder.ll_status_2.visibility = View.VISIBLE
            }
        }
        if (remarks_4 != null) {
            if (remarks_4.isEmpty()) {
                holder.ll_status_3.visibility = View.GONE
            } else {
                holder.ll_status_3.visibility = View.VISIBLE
            }
        }
        if (remarks_5 != null) {
            if (remarks_5.isEmpty()) {
                holder.ll_status_4.visibility = View.GONE
            } else {
                holder.ll_status_4.visibility = View.VISIBLE
            }
        }
        // Stage 5's container is hidden on every bind, whatever stage 5 was given.
        holder.ll_status_5.visibility = View.GONE
        // Material Item Adaptor Settings
        val pr_list: List<ListOfContractsModel.ListOfPOItems>? = prFilterList[position]?.listOfPOItems
        if (pr_list != null) {
            settingCOItemMaterialsAdapter(
                pr_list,
                holder.co_item_materials_viewpager,
                holder.tv_price,
                holder.tv_description,
                holder.indicator,
                holder.tv_selected
            )
        }

        // This default is kept by every Pending branch. Each Rejected branch replaces it with
        // rejectReason, and the final approved branch replaces it with "Completely Released".
        var balloonText: String? = "Pending for approval"
        // Read again from shared preferences on each bind. Only the remarks_3 Pending branch looks
        // at it.
        var themDark = false
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Resets all stage colours to home_dark before the status chain runs. The branches do not
        // all colour every view: tv_status_5_d is never set by any branch, and the Pending and
        // Rejected branches also skip it. Views a branch leaves out keep this reset colour instead
        // of a recycled one.
        holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))

        // The chain is checked in order and the first match wins: overall status, then remarks_2,
        // remarks_3, remarks_4 and remarks_5. For each source, Pending ("Current Approver" or "To
        // Approve", any case) is tested before "Rejected". A null value never equals these
        // non-null literals, so it falls through to the next check. For example, status "",
        // remarks_2 "Approved" and remarks_3 "to approve" land in the remarks_3 Pending branch.
        if (po_status_1.equals("Current Approver", ignoreCase = true) || po_status_1.equals(
                "To Approve",
                ignoreCase = true
            )
        ) {
            // The overall status is Pending. Stage 1 becomes the active stage in orange and stages
            // 2 to 5 turn hintColorW.
            holder.tv_status.text = "Pending"
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange))

            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
        } else if (po_status_1.equals("Rejected", ignoreCase = true)) {
            holder.tv_status.text = "Rejected"
            if (rejectDate != null) {
                if (rejectDate.isNotEmpty()) {
                    val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                    holder.tv_status_1_d.text = ""
                }
            }
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            // rejectReason may be null. The balloon turns that into empty text through orEmpty.
            balloonText = rejectReason

        } else if (remarks_2.equals("Current Approver", ignoreCase = true) || remarks_2.equals(
                "To Approve",
                ignoreCase = true
            )
        ) {
            holder.tv_status.text = "Pending"
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))

            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
        } else if (remarks_2.equals(
                "Rejected", true
            )
        ) {
            // The first stage is rejected. Stage 1 and its date turn red, a non-empty rejectDate
            // blanks stage 1's date, and the balloon shows the reject reason.
            holder.tv_status.text = "Rejected"
            if (rejectDate != null) {
                if (rejectDate.isNotEmpty()) {
                    val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(rejectDate)

                    holder.tv_status_1_d.text = ""
                    holder.tv_status_1_d.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                }
            }
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            balloonText = rejectReason
        } else if (remarks_3.equals("Current Approver", ignoreCase = true) || remarks_3.equals(
                "To Approve",
                ignoreCase = true
            )
        ) {
            holder.tv_status.text = "Pending"
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange))
            // The dark theme colours stages 3 to 5 with color_text_hint. The light branch below
            // uses hintColorW for the same views. Stage 1 and stage 2 colours are the same in
            // both.
            if (themDark) {
                holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_1.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_green
                    )
                )
                holder.tv_status_1_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_green
                    )
                )
                holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_approval_2.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
                holder.tv_status_2_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
                holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_approval_3.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
                holder.tv_status_3_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
                holder.tv_status_3.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
                holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_approval_4.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
                holder.tv_status_4_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
                holder.tv_status_4.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
                holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_approval_5.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
                holder.tv_status_5.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_text_hint
                    )
                )
            } else {
                holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_1.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_green
                    )
                )
                holder.tv_status_1_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_green
                    )
                )
                holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_approval_2.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
                holder.tv_status_2_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
                holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
                holder.tv_approval_3.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColorW
                    )
                )
                holder.tv_status_3_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColorW
                    )
                )
                holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
                holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
                holder.tv_approval_4.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColorW
                    )
                )
                holder.tv_status_4_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColorW
                    )
                )
                holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
                holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
                holder.tv_approval_5.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColorW
                    )
                )
                holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            }
        } else if (remarks_3.equals("Rejected", ignoreCase = true)) {
            holder.tv_status.text = "Rejected"
            if (rejectDate != null) {
                if (rejectDate.isNotEmpty()) {
                    val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(rejectDate)

                    holder.tv_status_2_d.text = ""
                    holder.tv_status_2_d.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                }
            }
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            balloonText = rejectReason
        } else if (remarks_4.equals("Current Approver", ignoreCase = true) || remarks_4.equals(
                "To Approve",
                ignoreCase = true
            )
        ) {
            holder.tv_status.text = "Pending"
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
        } else if (remarks_4.equals("Rejected", ignoreCase = true)) {
            holder.tv_status.text = "Rejected"
            if (rejectDate != null) {
                if (rejectDate.isNotEmpty()) {
                    val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                    holder.tv_status_3_d.text = ""
                    holder.tv_status_3_d.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                }
            }
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            balloonText = rejectReason
        } else if (remarks_5.equals("Current Approver", ignoreCase = true) || remarks_5.equals(
                "To Approve",
                ignoreCase = true
            )
        ) {
            holder.tv_status.text = "Pending"
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
        } else if (remarks_5.equals("Rejected", ignoreCase = true)) {
            holder.tv_status.text = "Rejected"
            if (rejectDate != null) {
                if (rejectDate.isNotEmpty()) {
                    val formattedCreatedDate = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                    holder.tv_status_4_d.text = ""
                    holder.tv_status_4_d.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                }
            }
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            balloonText = rejectReason
        } else {
            // Every stage view is turned green here except tv_status_5_d, which keeps the
            // home_dark reset colour.
            holder.tv_status.text = "APPROVED"

            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.home_green))
            holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            balloonText = "Completely Released"
        }
        // The text is copied into a val so the click lambda shows the text chosen for this bind. A
        // null rejectReason shows as empty text.
        val reasonText = balloonText
        // A new Balloon is built on each tap, so it always shows the reasonText captured for the
        // current bind. setTextIsHtml(true) means the text, including a reject reason, is read as
        // HTML markup rather than shown literally.
        holder.iv_info.setOnClickListener { view: View? ->
            val balloon = Balloon.Builder(mContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setWidth(100)
                .setTextSize(12f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(reasonText.orEmpty())
                .setTextColor(ContextCompat.getColor(mContext, R.color.black))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            // The balloon is anchored to the info icon and shown below it.
            balloon.showAlignBottom(holder.iv_info)
        }
        // The click passes three things: the position captured at this bind, prFilterList as it
        // stands at click time, and the page currently shown in this row's pager.
        holder.rl_main.setOnClickListener { view: View? ->
            customListItemClick.onSingleItemClick(
                view, position, prFilterList, holder.co_item_materials_viewpager.currentItem
            )
        }

        // The date arrives as yyyyMMdd and is shown as dd/MM/yyyy
        var date = ""
        // The input must hold at least 8 characters, or substring throws. Characters 0 to 3 become
        // the year, 4 and 5 the month, and 6 and 7 the day.
        if (po_requested_date != null) {
            if (po_requested_date.isNotEmpty()) {
                date =
                    po_requested_date.substring(6, 8) + "/" + po_requested_date.substring(4, 6) + "/" + po_requested_date.substring(
                        0, 4
                    )
            }
        }
        // Null or empty input leaves the date text blank on a recycled row.
        holder.tv_date.text = date

        // Only the last row shows the spacer view. With 5 rows, position 4 gives i = 5, which
        // equals the size, so the spacer is shown.
        if (i == prFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE

        }

        // Called last, after all content is set, with the current position and the fixed
        // lastPosition of -1.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView, position, mContext, lastPosition
        )

    }

    /**
     * Counts the shown list, so a search result shrinks the row count while prList keeps the full
     * data.
     */
    override fun getItemCount(): Int {
        return prFilterList.size
    }

    /**
     * LOADING is returned only for the last position, and only while isLoadingAdded is true.
     * onCreateViewHolder ignores the type, so both types get the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == prFilterList.size - 1 && isLoadingAdded) {
            LOADING
        } else {
            ITEM
        }
    }

    /**
     * Looks up each view once per holder, so binds reuse the references instead of searching the
     * view tree.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tv_01: TextView = view.findViewById(R.id.tv_01)
        val tv_02: TextView = view.findViewById(R.id.tv_02)
        val tv_03: TextView = view.findViewById(R.id.tv_03)
        val tv_04: TextView = view.findViewById(R.id.tv_04)
        val tv_05: TextView = view.findViewById(R.id.tv_05)
        /**
         * The row's whole-area click target, which onBindViewHolder wires to customListItemClick.
         */
        var rl_main: RelativeLayout = view.findViewById(R.id.rl_main)
        var spaceView: View = view.findViewById(R.id.spaceView)
        val tv_pr_no: TextView = view.findViewById(R.id.tv_pr_no)
        val pr_number: TextView = view.findViewById(R.id.pr_number)
        val tv_status: TextView = view.findViewById(R.id.tv_status)
        val tv_price: TextView = view.findViewById(R.id.tv_price)
        private val tv_material: TextView = view.findViewById(R.id.tv_material)
        private val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no)
        val tv_description: TextView = view.findViewById(R.id.tv_description)
        val tv_supplier_name: TextView = view.findViewById(R.id.tv_supplier_name)
        val tv_approval_1: TextView = view.findViewById(R.id.tv_approval_1)
        val tv_approval_2: TextView = view.findViewById(R.id.tv_approval_2)
        val tv_approval_3: TextView = view.findViewById(R.id.tv_approval_3)
        val tv_approval_4: TextView = view.findViewById(R.id.tv_approval_4)
        val tv_approval_5: TextView = view.findViewById(R.id.tv_approval_5)
        val tv_selected: TextView = view.findViewById(R.id.tv_selected)
        val tv_status_1: TextView = view.findViewById(R.id.tv_status_1)
        val tv_status_2: TextView = view.findViewById(R.id.tv_status_2)
        val tv_status_3: TextView = view.findViewById(R.id.tv_status_3)
        val tv_status_4: TextView = view.findViewById(R.id.tv_status_4)
        val tv_status_5: TextView = view.findViewById(R.id.tv_status_5)

        val tv_status_1_d: TextView = view.findViewById(R.id.tv_status_1_d)
        val tv_status_2_d: TextView = view.findViewById(R.id.tv_status_2_d)
        val tv_status_3_d: TextView = view.findViewById(R.id.tv_status_3_d)
        val tv_status_4_d: TextView = view.findViewById(R.id.tv_status_4_d)
        val tv_status_5_d: TextView = view.findViewById(R.id.tv_status_5_d)
        val ll_status_1: LinearLayout = view.findViewById(R.id.ll_status_1)
        val ll_status_2: LinearLayout = view.findViewById(R.id.ll_status_2)
        val ll_status_3: LinearLayout = view.findViewById(R.id.ll_status_3)
        val ll_status_4: LinearLayout = view.findViewById(R.id.ll_status_4)
        val ll_status_5: LinearLayout = view.findViewById(R.id.ll_status_5)

        private val tv_contract_end_date: TextView = view.findViewById(R.id.tv_contract_end_date)
        private val tv_contract_start_date: TextView = view.findViewById(R.id.tv_contract_start_date)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val iv_info: ImageView = view.findViewById(R.id.iv_info)
        val view_status: View = view.findViewById(R.id.view_status)

        /**
         * The layout id is pr_item_materials_viewpager. The as cast throws ClassCastException if
         * that view is not a ViewPager2.
         */
        val co_item_materials_viewpager: ViewPager2 =
            view.findViewById<View?>(R.id.pr_item_materials_viewpager) as ViewPager2

        val indicator: ScrollingPagerIndicator = view.findViewById(R.id.indicator)
    }

    // Filter the list using the search text.
    override fun getFilter(): Filter {
        // Created on first use and reused afterwards, so every query goes through one ValueFilter
        // instance.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    /**
     * Public and nullable. getFilter fills it lazily and returns it with !!.
     */
    var valueFilter: ValueFilter? = null

    inner class ValueFilter : Filter() {
        /**
         * android.widget.Filter runs this method on a worker thread and then hands the result to
         * publishResults on the main thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val charString = constraint.toString()
            val filterResults = FilterResults()

            // An empty query returns prList itself, not a copy. After it is published,
            // prFilterList and prList are the same object again, and addItems goes back to a
            // single append.
            if (charString.isEmpty()) {
                filterResults.values = prList
                filterResults.count = prList.size
            } else if (constraint.isNotEmpty()) {
                // The query and every compared field are upper-cased with the default locale, so
                // matching ignores case. For example, "abc" matches "xABCy".
                val filterPattern = charString.uppercase(Locale.getDefault())

                val filteredList = mutableListOf<ListOfContractsModel.Results>() // explicitly typed

                // The search runs over prList, the full data, not over the list currently shown.
                // Each non-empty query is therefore matched against every contract, whatever the
                // query before it was.
                for (resultItem in prList) {
                    // Only the fields of the contract's items are compared, not the Results
                    // object's own fields. A contract whose listOfPOItems is null never matches a
                    // non-empty query.
                    val listOfPOItems = resultItem.listOfPOItems
                    if (listOfPOItems != null) {
                        for (item in listOfPOItems) {
                            if (item.cONumber?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.pRNumber?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.status?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.date?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.price?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.plant?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.material?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.shortText?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.supplier?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.valStart?.uppercase(Locale.getDefault())?.contains(filterPattern) == true ||
                                item.valEnd?.uppercase(Locale.getDefault())?.contains(filterPattern) == true
                            ) {
                                // The first matching item adds its contract once, and the break
                                // stops checking that contract's remaining items. The result keeps
                                // prList's order.
                                filteredList.add(resultItem)
                                break
                            }
                        }
                    }
                }

                // This is a new list, so after publishing, prFilterList no longer shares its
                // object with prList.
                filterResults.count = filteredList.size
                filterResults.values = filteredList
            } else {
                filterResults.count = prFilterList.size
                filterResults.values = prFilterList
            }

            return filterResults
        }

        /**
         * Runs on the main thread after performFiltering.
         */
        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // The values are always a MutableList of Results built by performFiltering, so the
            // unchecked cast holds. The shown list is replaced as a reference, and
            // notifyDataSetChanged rebinds every visible row.
            prFilterList = results.values as MutableList<ListOfContractsModel.Results>
            notifyDataSetChanged()
        }

    }

    // Sets up the material items pager of a contract
    private fun settingCOItemMaterialsAdapter(
        list: List<ListOfContractsModel.ListOfPOItems>,
        pager: ViewPager2,
        tv_price: TextView,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        tv_selected: TextView
    ) {
        try {
            val adapter =
                MaterialItemAdapterCO(mContext, list, false, object : CustomInerListItemClick {
                    override fun onSingleItemClick(view: View?, position: Int) {
                    }
                }, tv_price, tv_description)
            // The indicator is attached after the new adapter is in place, so it is bound to this
            // contract's pages.
            pager.setAdapter(adapter)
            indicator.attachToPager(pager)
            // ViewPager2 keeps one page on each side of the current one laid out.
            pager.setOffscreenPageLimit(1)
            // The indicator is hidden only for exactly one item. Two or more items show it, and so
            // does an empty list (size 0).
            if (list.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }
            // Removes the callback registered when this pager was last bound. A recycled pager
            // therefore never carries more than one callback.
            pageCallbacks[pager]?.let { pager.unregisterOnPageChangeCallback(it) }
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The page is stored adapter-wide, so it holds the last swipe in any row.
                    materialItemPosition = position
                }
            }
            // Stored before registering, so the next bind of this pager can find it and remove it.
            pageCallbacks[pager] = callback
            pager.registerOnPageChangeCallback(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ITEM and LOADING are the two codes getItemViewType can return.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * positionStart is taken before appending. With 20 rows shown and 10 new items, the call is
     * notifyItemRangeInserted(20, 10). newItems must not be null, because the !! throws. During a
     * search, new items are added to the shown list without being matched against the current
     * query.
     */
    fun addItems(newItems: List<ListOfContractsModel.Results>?) {
        val positionStart = prFilterList.size
        // !== compares object identity, not contents. prList gets its own addAll only when a
        // search has published a separate list.
        if (prFilterList !== prList) prList.addAll(newItems!!)
        prFilterList.addAll(newItems!!)
        notifyItemRangeInserted(positionStart, newItems.size)  // Notify that data has been inserted
    }

    /**
     * Runs after the property declarations. prList, prFilterList and customListItemClick are
     * declared without initial values and receive them here.
     */
    init {
        this.prList = prList
        // Both names point to the same list object until a non-empty search publishes a new one.
        // While they share it, addItems grows prList as well. Once they differ, addItems appends
        // to both lists.
        prFilterList = prList
        this.customListItemClick = customListItemClick
    }
}
