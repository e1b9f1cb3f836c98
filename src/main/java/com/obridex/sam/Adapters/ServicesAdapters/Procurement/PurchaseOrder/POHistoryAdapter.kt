/*
 * Binds purchase-order results into RecyclerView cards that show the PR and PO numbers, material,
 * plant, supplier, date and a chain of up to four approval levels, each coloured by where the
 * order stands. Every bind reads from poFilterList, which is also the list getItemCount counts.
 * ValueFilter swaps poFilterList for a subset of poList matched on item fields, and addItems
 * appends later pages. Each card holds a ViewPager2 of the order's items, set up by
 * settingPOItemMaterialsAdapter; its page changes rewrite the description and the shared
 * materialItemPosition. Card taps go to the CustomListItemClickPOHistory callback, and info-icon
 * taps show a balloon with the status message.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder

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
import com.obridex.sam.Interfaces.CustomListItemClickPOHistory
import com.obridex.sam.Models.Services.Procurement.PO.ListOfPOModel
import com.obridex.sam.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import java.util.Locale

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * mContext is the Context for colours, shared preferences and balloons, so it must stay valid
 * while rows are bound. The constructor list is kept as poList and, through init, as poFilterList
 * too. Until a filter publishes results, both properties refer to the same list object, and
 * addItems depends on that identity.
 */
class POHistoryAdapter(private val mContext: Activity, poList: MutableList<ListOfPOModel.Results>, var customListItemClick: CustomListItemClickPOHistory) :
    RecyclerView.Adapter<POHistoryAdapter.MyViewHolder>(),
    Filterable {

    /**
     * Holds the rows actually shown and counted. Its initial empty list is replaced in init.
     * Later, publishResults replaces it with either poList itself or a new filtered list, so its
     * identity changes with every filter run.
     */
    var poFilterList: MutableList<ListOfPOModel.Results> = mutableListOf()

    /**
     * The unfiltered source that ValueFilter searches and that an empty query restores. Assigning
     * a new list here from outside does not change poFilterList. The shown rows change only after
     * a filter run or a call to addItems.
     */
    var poList = poList

    /**
     * Created on the first getFilter call and reused afterwards, so every filter run goes through
     * one ValueFilter instance.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Every row's page callback writes to this one field. It keeps only the page index most
     * recently selected in any row, not a page per order.
     */
    var materialItemPosition =0
    /**
     * getItemViewType returns LOADING for the last row only while this is true; it starts as
     * false.
     */
    private var isLoadingAdded = false

    /**
     * ITEM and LOADING are the two values getItemViewType can return. onCreateViewHolder inflates
     * the same card layout for both.
     */
    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1

    }

    /**
     * Assigns the constructor list itself, not a copy. While poFilterList and poList are this same
     * object, addItems adds new rows only once, and a filter run with an empty query points
     * poFilterList back here.
     */
    init {
        poFilterList = poList
    }

    /**
     * Always -1. It is passed to ConstantFunctions.setAnimationZoomOut as the last argument on
     * every bind.
     */
    private val lastPosition = -1

    /**
     * Holders are created once and then reused across orders, so everything that differs per order
     * is set in onBindViewHolder. Every view type gets the same card layout, so a LOADING row
     * would be an ordinary order card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPrefs = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themDark = Prefs.getBooleanPref(sharedPrefs!!, Prefs.themDark)

        // Passing parent with attachToRoot false lets the card's layout params resolve against the
        // RecyclerView, while RecyclerView does the attaching itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_po_history, parent, false)
        return MyViewHolder(view)

    }

    /**
     * Fills one card from poFilterList at position. Because holders are recycled, each text,
     * visibility and colour that varies between orders is set on every bind. The order of steps
     * is: texts and date cells first, then a reset of all level colours to home_dark, then one
     * branch of the status chain, which recolours the levels and picks the balloon message. The
     * date, the spacer and both click listeners come last.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // A one-based row number, used only to spot the last row at the spacer check. With 10
        // shown rows, position 9 gives 10, which equals poFilterList.size.
        var adapterPosition = position + 1

        // Each field is read through safe calls, so a null field gives null text rather than an
        // exception. The get(position) itself must be in range, which the RecyclerView count
        // guarantees while poFilterList is unchanged.
        val pr_no = poFilterList?.get(position)?.getPRNumber()
        val po_no = poFilterList?.get(position)?.getPONumber()
        val material = poFilterList?.get(position)?.getMaterial()
        val plant = poFilterList?.get(position)?.getPlant()
        val date = poFilterList?.get(position)?.getDate()
        // The supplier, the release dates and the reject date all come from the order's first
        // item. A non-null items list must therefore hold at least one entry, since get(0) throws
        // on an empty list. A null list yields null values.
        val supplier = poFilterList?.get(position)?.getListOfPOItems()?.get(0)?.getSupplier()
        // Starts as the server's reject reason. The pending and approved branches below overwrite
        // it. The info-icon listener reads the value left after the chain, so rejected orders keep
        // the server text in their balloon.
        var rejectErrorMsg = poFilterList?.get(position)?.getRejectReason()
        val status = poFilterList?.get(position)?.getStatus()

        // Level 1 of the chain uses the getProgress2 and getStatus2 pair, level 2 the pair ending
        // in 3, and so on up to level 4 with the pair ending in 5. The designation string also
        // serves as the state that the chain below compares against.
        val approver1Name = poFilterList?.get(position)?.getProgress2()
        val approver1Designation = poFilterList?.get(position)?.getStatus2()

        val approver2Name = poFilterList?.get(position)?.getProgress3()
        val approver2Designation = poFilterList?.get(position)?.getStatus3()

        val approver3Name = poFilterList?.get(position)?.getProgress4()
        val approver3Designation = poFilterList?.get(position)?.getStatus4()

        val approver4Name = poFilterList?.get(position)?.getProgress5()
        val approver4Designation = poFilterList?.get(position)?.getStatus5()

        // Release dates line up the same way: getRelDate2 belongs to level 1 and getRelDate5 to
        // level 4.
        val reldate_2 = poFilterList?.get(position)?.getListOfPOItems()?.get(0)?.getRelDate2()
        val reldate_3 = poFilterList?.get(position)?.getListOfPOItems()?.get(0)?.getRelDate3()
        val reldate_4 = poFilterList?.get(position)?.getListOfPOItems()?.get(0)?.getRelDate4()
        val reldate_5 = poFilterList?.get(position)?.getListOfPOItems()?.get(0)?.getRelDate5()

        // There is only one reject date. Each rejected branch below writes it into the date cell
        // of the level that rejected.
        val rejectDate = poFilterList?.get(position)?.getListOfPOItems()?.get(0)?.getRejectDate()



        // Each date cell is either set or cleared, so a recycled holder never keeps a date from
        // the order it showed before. The final colours of these cells are decided later, by the
        // reset and the status branches.
        if (!reldate_2.isNullOrEmpty()) {
            val date = ConstantFunctions.parseDateToddMMMYYY(reldate_2)
            holder.tv_status_1_d.text = date
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.dark_white))
        } else {
            holder.tv_status_1_d.text = ""
        }

        if (!reldate_3.isNullOrEmpty()) {
            val date = ConstantFunctions.parseDateToddMMMYYY(reldate_3)
            holder.tv_status_2_d.text = date
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.dark_white))
        } else {
            holder.tv_status_2_d.text = ""
        }

        if (!reldate_4.isNullOrEmpty()) {
            val date = ConstantFunctions.parseDateToddMMMYYY(reldate_4)
            holder.tv_status_3_d.text = date
            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.dark_white))
        } else {
            holder.tv_status_3_d.text = ""
        }

        if (!reldate_5.isNullOrEmpty()) {
            val date = ConstantFunctions.parseDateToddMMMYYY(reldate_5)
            holder.tv_status_4_d.text = date
            holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.dark_white))
        } else {
            holder.tv_status_4_d.text = ""
        }


        // Leading zeros are stripped only from a non-empty number. Null or empty passes through
        // unchanged, and the TextView then shows nothing.
        val po_number = if (!po_no.isNullOrEmpty()) {
            ConstantFunctions.removeLeadingZeros(po_no)
        } else {
            po_no
        }

        // The PR number shown in tv_pr_no follows the same rule.
        val strName = if (!pr_no.isNullOrEmpty()) {
            ConstantFunctions.removeLeadingZeros(pr_no)
        } else {
            pr_no
        }

        // The supplier falls back to an empty string, so a recycled card never keeps the previous
        // order's supplier.
        var tvSupplier = ""
        tvSupplier = if (!supplier.isNullOrEmpty()) {
            supplier
        } else {
            ""
        }

        holder!!.tv_pr_no!!.text = strName
        holder!!.tv_po_number!!.text = po_number
        // Material and plant go in as read; a null value clears the view.
        holder!!.tv_material!!.text = material
        holder!!.tv_plant_no!!.text = plant
        holder!!.tv_supplier_name!!.text = tvSupplier
        // Shows the row position until the pager's page callback replaces it with the selected
        // page index.
        holder!!.tv_selected!!.text = position.toString() + ""

        // Names and designations go to rows 1 to 4 in level order.
        holder!!.tv_approval_1!!.text = approver1Name
        holder!!.tv_status_1!!.text = approver1Designation

        holder!!.tv_approval_2!!.text = approver2Name
        holder!!.tv_status_2!!.text = approver2Designation



        holder!!.tv_approval_3!!.text = approver3Name
        holder!!.tv_status_3!!.text = approver3Designation



        holder!!.tv_approval_4!!.text = approver4Name
        holder!!.tv_status_4!!.text = approver4Designation




        holder!!.tv_approval_5!!.text = approver4Name
        holder!!.tv_status_5!!.text = approver4Designation



        // Rows are hidden only for an empty designation; a missing one keeps the row visible
        if (approver1Designation?.isEmpty() == true) {
            holder.ll_status_1.visibility = View.GONE
        } else {
            // VISIBLE is set explicitly because the holder may come from an order whose row was
            // hidden.
            holder.ll_status_1.visibility = View.VISIBLE
        }

        if (approver2Designation?.isEmpty() == true) {
            holder.ll_status_2.visibility = View.GONE
        } else {
            holder.ll_status_2.visibility = View.VISIBLE
        }

        if (approver3Designation?.isEmpty() == true) {
            holder.ll_status_3.visibility = View.GONE
        } else {
            holder.ll_status_3.visibility = View.VISIBLE
        }

        if (approver4Designation?.isEmpty() == true) {
            holder.ll_status_4.visibility = View.GONE
        } else {
            holder.ll_status_4.visibility = View.VISIBLE
        }

        // The fifth row is hidden for every order, so the card never shows more than four levels.
        holder.ll_status_5.visibility = View.GONE

        // Builds this row's item pager and passes it the row's own description, indicator and
        // position views, so page changes write into this card only.
        settingPOItemMaterialsAdapter(poFilterList?.get(position)?.getListOfPOItems(),holder!!.po_item_materials_viewpager,holder!!.tv_description,holder!!.indicator,holder!!.tv_selected)

        // The theme flag is read on every bind. Only the overall-pending and overall-rejected
        // branches consult it.
        val sharedPrefs = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themDark = Prefs.getBooleanPref(sharedPrefs!!, Prefs.themDark)

        // Every level colour is reset before the status chain, so a recycled holder never keeps
        // colours from its previous order. Each branch then overwrites only the views it names.
        // Any view a branch leaves out stays home_dark, such as tv_status_5_d in the approved
        // branch.
        holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))
        holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_dark))

        // The overall status comes first, then the first approver level that is pending or rejected
        if (status.equals("CURRENT APPROVER", true) ||
            status.equals("TO APPROVE", true)
        ) {
            // The order-level status is checked before the per-level checks, ignoring case. A null
            // status equals none of the strings, so in that case the chain falls through to the
            // level designations.
            holder.tv_status.text = "Pending"
            // In every branch, the status label, the colour bar and the info icon share one
            // colour: orange for pending, red for rejected and green for approved.
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange));

            // In both themes, level 1 turns orange and the other levels are greyed out. Only the
            // grey differs: color_text_hint in dark theme and hintColorW otherwise. This branch
            // always highlights level 1, whichever level is actually waiting.
            if (themDark) {
                holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
                holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
                holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hint))
            } else {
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
                holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
                holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            }

            // Replaces any server reason, so the balloon of a pending order shows this fixed text.
            rejectErrorMsg = "Pending for approval"

        } else if (status.equals("REJECTED", true)) {
            // The order is rejected as a whole. The reject date goes into the level-1 date cell,
            // and rejectErrorMsg keeps the server's reason for the balloon.
            holder.tv_status.text = "Rejected"

            if (!rejectDate.isNullOrEmpty()) {
                val date = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                holder.tv_status_1_d.text = date
                holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            }

            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_red_2
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2));

            // tv_01 turns red only in dark theme; in light theme it keeps home_dark from the
            // reset.
            if (themDark) {
                holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            }

            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

        } else if (approver1Designation.equals("CURRENT APPROVER", true) || approver1Designation.equals("TO APPROVE", true)) {
            // Reached only when the order-level status is neither pending nor rejected. From here
            // the chain walks the levels in order and stops at the first designation that is
            // pending or rejected. Levels before it turn green, that level turns orange or red,
            // and later levels are greyed out.
            holder.tv_status.text = "Pending"
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange));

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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

            rejectErrorMsg = "Pending for approval"


        } else if (approver1Designation.equals("REJECTED", true)) {
            // Level 1 rejected. The reject date, if any, goes into the level-1 date cell, and that
            // cell is coloured red even when no date was written.
            holder.tv_status.text = "Rejected"


            if (!rejectDate.isNullOrEmpty()) {
                val date = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                holder.tv_status_1_d.text = date
            }

            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_red_2
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2));

            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

        } else if (approver2Designation.equals("CURRENT APPROVER", true) || approver2Designation.equals("TO APPROVE", true) ) {
            // Level 2 pending: level 1 counts as passed and turns green, level 2 turns orange, and
            // levels 3 to 5 are greyed out. For example, this branch is taken when level 1's
            // designation is none of CURRENT APPROVER, TO APPROVE or REJECTED and level 2's is TO
            // APPROVE.
            holder.tv_status.text = "Pending"
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange));

            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))


            rejectErrorMsg = "Pending for approval"

        } else if (approver2Designation.equals("REJECTED", true)) {
            // Level 2 rejected. The date goes into the level-2 cell, level 1 turns green, level 2
            // red and the rest grey. The server reason stays as the balloon text.
            holder.tv_status.text = "Rejected"

            if (!rejectDate.isNullOrEmpty()) {
                val date = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                holder.tv_status_2_d.text = date
            }

            holder.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_red_2
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2));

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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

        } else if (approver3Designation.equals("CURRENT APPROVER", true) || approver3Designation.equals("TO APPROVE", true)) {
            // Level 3 pending: levels 1 and 2 are green, level 3 orange, and levels 4 and 5 grey.
            holder.tv_status.text = "Pending"
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange));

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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

            rejectErrorMsg = "Pending for approval"

        } else if (approver3Designation.equals("REJECTED", true)) {
            // Level 3 rejected: levels 1 and 2 are green, level 3 red with the reject date, and
            // levels 4 and 5 grey.
            holder.tv_status.text = "Rejected"

            if (!rejectDate.isNullOrEmpty()) {
                val date = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                holder.tv_status_3_d.text = date
            }

            holder.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_red_2
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2));

            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

        } else if (approver4Designation.equals("CURRENT APPROVER", true) || approver4Designation.equals("TO APPROVE", true) ) {
            // Level 4 pending: levels 1 to 3 are green, level 4 orange, and row 5 grey.
            holder.tv_status.text = "Pending"
            holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_orange))
            holder!!.view_status.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_orange
                    )
                )
            );
            holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_orange));

            holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
            holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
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
            holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
            holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

            rejectErrorMsg = "Pending for approval"

        } else {

            // Reached when no earlier check matched. Unless level 4 is REJECTED, the order is
            // shown as APPROVED. That also covers null designations and any value other than the
            // strings checked above.
            if (!approver4Designation.equals("REJECTED", true)) {
                holder.tv_status.text = "APPROVED"

                holder!!.tv_status_1_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder!!.tv_status_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder!!.tv_status_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder!!.tv_status_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))

                holder.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_green
                        )
                    )
                );
                holder.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_green));

                holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_status_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_02.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_status_2.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_03.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_status_3.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_04.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_status_4.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_05.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))

                // The balloon text for a fully approved order.
                rejectErrorMsg = "Completely Released"
            } else {

                // Level 4 rejected: levels 1 to 3 are green and level 4 is red with the reject
                // date. The server reason is kept for the balloon.
                holder.tv_status.text = "Rejected"

                if (!rejectDate.isNullOrEmpty()) {
                    val date = ConstantFunctions.parseDateToddMMMYYY(rejectDate)
                    holder.tv_status_4_d.text = date
                }

                holder.tv_status_4_d.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_red_2
                    )
                )
                holder!!.tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))
                holder!!.view_status.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                );
                holder!!.iv_info.setColorFilter(ContextCompat.getColor(mContext, R.color.home_red_2));

                holder.tv_01.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
                holder.tv_approval_1.setTextColor(ContextCompat.getColor(mContext, R.color.home_green))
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
                holder.tv_status_5_d.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))
                holder.tv_status_5.setTextColor(ContextCompat.getColor(mContext, R.color.hintColorW))

            }

        }

        // The date arrives as yyyyMMdd and is shown as dd/MM/yyyy
        if (!date.isNullOrEmpty()){
            // The offsets are fixed: characters 0 to 3 are the year, 4 and 5 the month, 6 and 7
            // the day. A non-empty string shorter than eight characters throws
            // StringIndexOutOfBoundsException.
            val year = date.substring(0,4)
            val month = date.substring(4,6)
            val day = date.substring(6,8)
            holder.tv_date.text = day + "/"+ month+"/"+year
        } else {
            holder.tv_date.text = ""
        }

        // The spacer appears only below the last card. With 5 rows, position 4 gives
        // adapterPosition 5, which equals the size, so that row shows the spacer.
        if (adapterPosition==poFilterList.size){
            holder.spaceView.visibility = View.VISIBLE
        }else{
            holder.spaceView.visibility = View.GONE
        }

        // Each bind replaces the previous listener. The new one captures rejectErrorMsg as the
        // status chain left it and builds a fresh balloon on every tap. A null message builds no
        // balloon, and the tap then does nothing. The message is treated as HTML.
        holder.iv_info!!.setOnClickListener { view ->
            val balloon = rejectErrorMsg?.let {
                Balloon.Builder(mContext)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.TOP)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(0.5f)
                    .setWidth(100)
                    .setTextSize(12f)
                    .setCornerRadius(8f)
                    .setAlpha(0.9f)
                    .setPadding(5)
                    .setText(it)
                    .setTextColor(ContextCompat.getColor(mContext!!,R.color.black))
                    .setTextIsHtml(true)
                    .setBackgroundColor(ContextCompat.getColor(mContext!!,R.color.colorPrimary))
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .build()
            }
            if (balloon != null) {
                // The balloon is shown below the icon, which matches its top-facing arrow.
                balloon.showAlignBottom(holder.iv_info)
            }

        }

        // position is the one captured at this bind, while poFilterList and the pager's current
        // page are read when the tap happens. addItems only appends, so earlier rows keep valid
        // positions without being rebound.
        holder.rl_main.setOnClickListener { view ->
            customListItemClick.onSingleItemClick(view, position, poFilterList,holder.po_item_materials_viewpager.currentItem)
        }

        ConstantFunctions.setAnimationZoomOut(holder.itemView,position,mContext,lastPosition)

    }

    /**
     * Counts the shown list, so filtering changes the number of rows.
     */
    override fun getItemCount(): Int {
        return poFilterList!!.size
    }

    /**
     * Returns LOADING only for the last row and only while isLoadingAdded is true; otherwise it
     * returns ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == poFilterList!!.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    /**
     * Looks up every view once, when the holder is created. The properties have non-null types, so
     * the card layout must contain each of these ids or creation throws.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        var rl_main: RelativeLayout = view.findViewById(R.id.rl_main)
        /**
         * The space under the card; it is made visible for the last row only.
         */
        var spaceView: View = view.findViewById(R.id.spaceView)
        val tv_pr_no: TextView = view.findViewById(R.id.tv_pr_no)
        val tv_po_number: TextView = view.findViewById(R.id.tv_po_number)
        /**
         * The order-level status label, set to Pending, Rejected or APPROVED by the status chain.
         */
        val tv_status: TextView = view.findViewById(R.id.tv_status)
        private val tv_price: TextView = view.findViewById(R.id.tv_price)
        val tv_material: TextView = view.findViewById(R.id.tv_material)
        val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no)

        val tv_description: TextView = view.findViewById(R.id.tv_description)

        val tv_supplier_name: TextView = view.findViewById(R.id.tv_supplier_name)
        /**
         * Holds either the row position or the selected page index, whichever was written last.
         */
        val tv_selected: TextView = view.findViewById(R.id.tv_selected)

        /**
         * Five parallel sets of views, one per approval row: tv_0n, tv_approval_n, tv_status_n and
         * the tv_status_n_d date cell, with ll_status_n wrapping the row for visibility.
         */
        val tv_01: TextView = view.findViewById(R.id.tv_01)
        val tv_02: TextView = view.findViewById(R.id.tv_02)
        val tv_03: TextView = view.findViewById(R.id.tv_03)
        val tv_04: TextView = view.findViewById(R.id.tv_04)
        val tv_05: TextView = view.findViewById(R.id.tv_05)

        val tv_approval_1: TextView = view.findViewById(R.id.tv_approval_1)
        val tv_approval_2: TextView = view.findViewById(R.id.tv_approval_2)
        val tv_approval_3: TextView = view.findViewById(R.id.tv_approval_3)
        val tv_approval_4: TextView = view.findViewById(R.id.tv_approval_4)
        val tv_approval_5: TextView = view.findViewById(R.id.tv_approval_5)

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

        val tv_date: TextView = view.findViewById(R.id.tv_date)
        /**
         * Tapping this icon shows the status balloon; its tint follows the status colour.
         */
        val iv_info: ImageView = view.findViewById(R.id.iv_info)
        /**
         * The status colour bar, retinted on every bind.
         */
        val view_status: View = view.findViewById(R.id.view_status)

        /**
         * Pages through the order's items. Its current page is passed along with card taps.
         */
        val po_item_materials_viewpager: ViewPager2 = view.findViewById(R.id.po_item_materials_viewpager)
        val indicator: ScrollingPagerIndicator = view.findViewById(R.id.indicator)

    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so only publishResults touches poFilterList and notifies the adapter.
     */
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults? {
            var text = constraint.toString()
            val results = FilterResults()
            if (text.isEmpty()) {
                // An empty query restores poList in full. Any other query matches against
                // poList, so each query starts again from the full list.
                val filterResults = FilterResults()
                filterResults.values = poList
                // The count mirrors the full list's size, so restoring reports every row.
                filterResults.count = poList.size
                return filterResults
            }
            if (constraint.length > 0) {
                val filterList = ArrayList<ListOfPOModel.Results>()
                // The query and every field are upper-cased with the default locale, which makes
                // the substring match ignore case. For example, the query po12 becomes PO12 and
                // matches any field that contains po12 in any mix of case.
                val upperString: String = constraint.toString().uppercase(Locale.getDefault())
                for (model in poList) {
                    // An order matches when any of its items matches on any of the listed fields;
                    // the order's own fields are not searched. A null items list counts as empty,
                    // so such an order never matches a non-empty query.
                    for (list in model.getListOfPOItems().orEmpty()){
                        if (list.getPRNumber()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getPONumber()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getStatus()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getDate()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getPrice()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getPlant()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getMaterial()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getShortText()?.uppercase(Locale.getDefault())?.contains(upperString) == true ||
                            list.getSupplier()?.uppercase(Locale.getDefault())?.contains(upperString) == true
                        ) {
                            filterList.add(model)
                            // Stops at the first matching item, so an order is added only once
                            // even when several of its items match.
                            break
                        }
                    }
                }
                // The result is a new list; filtering never changes poList itself.
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = poFilterList.size
                results.values = poFilterList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // After a non-empty query, poFilterList becomes a new list separate from poList; after
            // an empty one, it is poList again. notifyDataSetChanged then rebinds every row.
            poFilterList = results.values as MutableList<ListOfPOModel.Results>
            notifyDataSetChanged()
        }
    }
    /**
     * Sets up one card's item pager. It must run on every bind, since the pager, the indicator and
     * the text views belong to a recycled holder.
     */
    private fun settingPOItemMaterialsAdapter(list: MutableList<ListOfPOModel.ListOfPOItems>?,
                                              mViewPager: ViewPager2,
                                              tv_description: TextView,
                                              indicator: ScrollingPagerIndicator,
                                              tv_selected: TextView) {
        // Exceptions are printed and not rethrown, so the bind carries on after a failure here.
        try {
            // A new item adapter and a new page callback are set on every bind, because the holder
            // may have shown another order before. The callback from the previous bind is removed.
            (mViewPager.getTag(R.id.po_item_materials_viewpager) as? ViewPager2.OnPageChangeCallback)?.let {
                mViewPager.unregisterOnPageChangeCallback(it)
            }
            // Each bind creates a fresh item adapter, and a null list is shown as empty. Item
            // clicks inside the pager go to a callback that does nothing.
            mViewPager.adapter = MaterialItemAdapterPO(mContext,list.orEmpty(),false,object : CustomInerListItemClick {
                override fun onSingleItemClick(view: View?, position: Int) {
                }
            })
            // Attached after the adapter is assigned, so the indicator follows this bind's
            // adapter.
            indicator.attachToPager(mViewPager)
            // Keeps one page on each side of the current page laid out.
            mViewPager.offscreenPageLimit =1
            // A null list hides the indicator and clears the description, and no page callback is
            // registered. A single item hides the indicator, since there is nothing to page through.
            if (list == null) {
                indicator.visibility = View.GONE
                tv_description.text = ""
                return
            }
            // An empty list matches neither the null check nor the single-item check, so the
            // indicator stays visible.
            if (list.size == 1){
                indicator.visibility = View.GONE

            } else{
                indicator.visibility = View.VISIBLE
            }
            // Captures this bind's list and views. The unregister step at the top of the method
            // keeps a recycled pager from running an older callback that would write another
            // order's text.
            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The page index selects the item whose short text fills the description.
                    tv_description.text = list[position].getShortText()
                    tv_selected.text = position.toString()
                    // materialItemPosition is one field shared by all rows. It holds the page last
                    // selected in whichever row's pager moved most recently.
                    materialItemPosition = position
                }
            }
            mViewPager.registerOnPageChangeCallback(pageCallback)
            // Stored on the pager under the pager's own id resource, so the next bind can find and
            // unregister it. setTag with a key needs an application resource id, and this is one.
            mViewPager.setTag(R.id.po_item_materials_viewpager, pageCallback)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rows are appended to poFilterList. While a filter is active they join the shown result and poList.
     * A null argument throws at the non-null assertion.
     */
    fun addItems(items: MutableList<ListOfPOModel.Results>?) {
        // New rows start where the current list ends
        val insertStart = poFilterList!!.size
        poFilterList!!.addAll(items!!)
        // When a filter has separated the two lists, the new rows also go into poList, so they
        // remain after the query is cleared. While both names point to one list, adding a second
        // time would show every new row twice.
        if (poFilterList !== poList) poList.addAll(items)
        // For example, with 20 shown rows and 10 new items, insertStart is 20 and rows 20 to 29
        // are announced as inserted. Rows that already exist are not rebound.
        notifyItemRangeInserted(insertStart, items.size)
    }


}
