/*
 * Binds purchase-request rows in a RecyclerView. Each row shows the request number, a date, an
 * overall status label, a four-step approval timeline, and a swipeable pager over the request's
 * items that drives the price and description text. Rows are read from prFilterList. It starts as
 * the caller's prList and is swapped by ValueFilter when a search is published, while addItems
 * appends later pages to it, and during a search to prList too. onBindViewHolder derives the label
 * and timeline from status2, status3 and status4, sets up the item pager through
 * settingPRItemMaterialsAdapter, and reports a row tap to the CustomListItemClickPRHistory
 * callback with the row's position and the pager's current page. Page-change callbacks are tracked
 * per pager in pageCallbacks, so a reused row swaps its old callback instead of adding another.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Interfaces.CustomListItemClickPRHistory
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.PR.PRListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import java.util.ArrayList
import java.util.Locale
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Takes the host Activity, used for colors, the tooltip and shared preferences, plus the full list
 * of rows and a click callback. The list passed in is held by reference, so addItems appends
 * change the caller's list object as well.
 */
class PRHistoryAdapter(
    private val mContext: Activity,
    var prList: MutableList<PRListModel.Result>,
    var customListItemClick: CustomListItemClickPRHistory
) :
    RecyclerView.Adapter<PRHistoryAdapter.MyViewHolder>(), Filterable {
    /**
     * Stays at -1 and is handed to ConstantFunctions.setAnimationZoomOut on every bind.
     */
    private val lastPosition = -1
    /**
     * Read only by getItemViewType. While it is false, every position reports ITEM.
     */
    private var isLoadingAdded: Boolean = false
    private val isPageAdded: Boolean = true
    /**
     * Created on the first getFilter call and reused after that, so one ValueFilter instance
     * handles every search.
     */
    var valueFilter: ValueFilter? = null
    /**
     * prFilterList starts as the same list object as prList, not a copy. Until a non-empty search
     * replaces it, addItems appends to prList as well. After a search, addItems appends to both
     * the filtered list and prList, so clearing the search still shows those rows.
     */
    var prFilterList: MutableList<PRListModel.Result> = prList
    /**
     * A single field for the whole adapter, written by the page callback of whichever row's pager
     * fired last. It starts at 0.
     */
    private var materialItemPosition: Int = 0
    /**
     * Maps each row's pager to the page-change callback currently registered on it, so
     * settingPRItemMaterialsAdapter can unregister that one before adding a new one. Binding the
     * same pager again replaces its entry.
     */
    private val pageCallbacks = HashMap<ViewPager2, ViewPager2.OnPageChangeCallback>()


    /**
     * attachToRoot is false because RecyclerView adds the inflated view to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val shared_Pref = mContext.getSharedPreferences(Prefs.PREF_NAME, Activity.MODE_PRIVATE)
        Prefs.getBooleanPref(shared_Pref, Prefs.themDark)
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_adapter_pr_history, parent, false)
        )
    }

    /**
     * Fills one row from prFilterList in a fixed order: release dates, number, item pager, header
     * label, approval timeline, creation date, spacer, listeners, animation. Each timeline branch
     * writes the same set of properties, because holders are reused across rows and would
     * otherwise keep the previous row's look.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // One-based position, compared with the list size further down to find the last row.
            val newPosition = position + 1

            // Read from prFilterList, so position indexes the shown list, which may be a search
            // result.
            val result = prFilterList[position]
            val prNo = result.prNumber
            val status2 = result.status2
            val status3 = result.status3
            val status4 = result.status4
            val date = result.date
            // Captured now for the info balloon. The elvis operator turns a null note into an
            // empty string.
            val approValNote = result.approvalNote ?: ""
            // Release dates come from the first PR item only. An empty or null item list leaves
            // them empty.
            val prItem = result.listOfPRItems?.firstOrNull()
            val relDate2 = prItem?.relDate2
            val relDate3 = prItem?.relDate3
            val relDate4 = prItem?.relDate4

            // Each release date is formatted only when non-empty. Otherwise the text is cleared,
            // so a reused holder drops the previous row's date. The colors of these dates are set
            // later by the timeline branches.
            holder.tv_2_d.text = if (!relDate2.isNullOrEmpty()) ConstantFunctions.parseDateToddMMMYYY(relDate2) else ""

            holder.tv_3_d.text = if (!relDate3.isNullOrEmpty()) ConstantFunctions.parseDateToddMMMYYY(relDate3) else ""

            holder.tv_4_d.text = if (!relDate4.isNullOrEmpty()) ConstantFunctions.parseDateToddMMMYYY(relDate4) else ""

            // A null or empty number goes to the TextView unchanged. Any other value passes
            // through ConstantFunctions.removeLeadingZeros first.
            val pr_no = if (!prNo.isNullOrEmpty()) ConstantFunctions.removeLeadingZeros(prNo) else prNo
            holder.tv_pr_no.text = pr_no

            // Starts as the row position. The page callback later overwrites it with the selected
            // page index.
            holder.tv_selected.text = "" + position

            // The pager is set up only when listOfPRItems has items. Otherwise the pager, its
            // indicator, price and description are cleared.
            if (!result.listOfPRItems.isNullOrEmpty()) {
                // Passes the row's own price, description, indicator and tv_selected views, so the
                // pager only ever writes into this row.
                settingPRItemMaterialsAdapter(
                    result.listOfPRItems,
                    holder.pr_item_materials_viewpager,
                    holder.tv_price,
                    holder.tv_description,
                    holder.indicator,
                    holder.tv_selected
                )
            } else {
                // Clearing the adapter keeps a reused holder from showing the previous row's items
                // in its pager.
                holder.pr_item_materials_viewpager.adapter = null
                holder.indicator.visibility = View.GONE
                holder.tv_price.text = ""
                holder.tv_description.text = ""
            }

            when {
                // The branch order decides the header label. If any step is the current approver,
                // the row shows Pending even when another step is rejected or released, and
                // Rejected wins over Released. If no step holds one of these three values, the
                // label is cleared and the tints are removed.
                status2.equals("CURRENT APPROVER", true)
                        || status3.equals(
                    "CURRENT APPROVER",
                    true
                ) || status4.equals(
                    "CURRENT APPROVER",
                    true
                )-> {
                    // Example: status2 RELEASED, status3 CURRENT APPROVER and status4 null give
                    // Pending. home_orange is applied to the text, the info icon and the status
                    // bar tint. Each of the three labelled branches writes all three colors, so a
                    // reused holder loses the previous row's colors.
                    holder.tv_status.text = "Pending"
                    holder.iv_info.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_orange
                        )
                    )
                    holder.tv_status.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_orange
                        )
                    )
                    holder.view_status.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_orange
                            )
                        )
                }
                // Reached only when no step is CURRENT APPROVER. A single REJECTED step is enough,
                // whatever the other two hold.
                status2.equals("REJECTED", true)
                        || status3.equals("REJECTED", true)
                        || status4.equals("REJECTED",true)
                -> {
                    holder.tv_status.text = "Rejected"
                    holder.iv_info.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                    holder.tv_status.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                    holder.view_status.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_red_2
                            )
                        )
                }
                // Reached only when no step is CURRENT APPROVER or REJECTED. A single RELEASED
                // step is enough: status2 RELEASED with status3 and status4 null shows Approved in
                // home_green.
                status2.equals("RELEASED", true)
                        || status3.equals("RELEASED", true)
                        || status4.equals("RELEASED", true)->  {
                    holder.tv_status.text = "Approved"
                    holder.iv_info.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_green
                        )
                    )
                    holder.tv_status.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_green
                        )
                    )
                    holder.view_status.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_green
                            )
                        )
                }
                else -> {
                    holder.tv_status.text = ""
                    holder.iv_info.clearColorFilter()
                    holder.view_status.backgroundTintList = null
                }
            }

            // Approval steps: status2 = finance, status3 = line manager, status4 = procurement manager
            if (status2.equals("CURRENT APPROVER", true)) {
                // First matching case: status2 holds CURRENT APPROVER. Only the created step is
                // filled blue. The other three circles get the outlined drawable, their check
                // icons are hidden and their connector bars turn hintColor, while all three labels
                // and dates stay blue. The comparisons ignore case, and a null status matches none
                // of them.
                holder.rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
                holder.iv_created.visibility = View.VISIBLE
                holder.view_bg_created.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_blue
                    )
                )
                holder.rl_circle_finance.setBackgroundResource(R.drawable.circle_with_boundry)
                holder.iv_finance_c.visibility = View.GONE
                holder.iv_finance.visibility = View.GONE
                holder.view_bg_finance.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColor
                    )
                )
                holder.tv_finance.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_blue
                    )
                )
                holder.tv_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                holder.rl_circle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                holder.iv_line_manager.visibility = View.GONE
                holder.iv_line_manager_c.visibility = View.GONE
                holder.view_bg_line_manager.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColor
                    )
                )
                holder.tv_line_manager.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_blue
                    )
                )
                holder.tv_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                holder.rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                holder.iv_pr_manager.visibility = View.GONE
                holder.iv_pr_manager_c.visibility = View.GONE
                holder.view_bg_pr_manager.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColor
                    )
                )
                holder.tv_procurement_manager.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_blue
                    )
                )
                holder.tv_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))




            } else if (status2.equals("REJECTED", true)) {

                // status2 rejected: the finance circle turns red, showing iv_finance_c in place of
                // iv_finance, and its label and tv_2_d turn red. The line manager and procurement
                // steps are outlined and greyed, as in the pending case.
                holder.rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
                holder.iv_created.visibility = View.VISIBLE
                holder.view_bg_created.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_blue
                    )
                )
                holder.rl_circle_finance.setBackgroundResource(R.drawable.circle_red)
                holder.iv_finance.visibility = View.GONE
                holder.iv_finance_c.visibility = View.VISIBLE
                holder.view_bg_finance.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColor
                    )
                )
                holder.tv_finance.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_red_2
                    )
                )
                holder.tv_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))

                holder.rl_circle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                holder.iv_line_manager.visibility = View.GONE
                holder.iv_line_manager_c.visibility = View.GONE
                holder.view_bg_line_manager.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColor
                    )
                )
                holder.tv_line_manager.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_blue
                    )
                )
                holder.tv_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                holder.rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                holder.iv_pr_manager.visibility = View.GONE
                holder.iv_pr_manager_c.visibility = View.GONE
                holder.view_bg_pr_manager.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hintColor
                    )
                )
                holder.tv_procurement_manager.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_blue
                    )
                )
                holder.tv_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))


            } else {
                // Reached only when status2 is neither CURRENT APPROVER nor REJECTED, for example
                // RELEASED, empty or null. Example: status2 RELEASED with status3 CURRENT
                // APPROVER. Finance is drawn complete in blue, the line manager circle is outlined
                // but keeps iv_line_manager visible, and the procurement step stays outlined over
                // a grey bar.
                if (status3.equals("CURRENT APPROVER", true)) {
                    holder.rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
                    holder.iv_created.visibility = View.VISIBLE
                    holder.view_bg_created.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
                    holder.iv_finance.visibility = View.VISIBLE
                    holder.iv_finance_c.visibility = View.GONE
                    holder.view_bg_finance.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.tv_finance.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.tv_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                    holder.rl_circle_line_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                    holder.iv_line_manager.visibility = View.VISIBLE
                    holder.iv_line_manager_c.visibility = View.GONE
                    holder.view_bg_line_manager.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.hintColor
                        )
                    )
                    holder.tv_line_manager.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.tv_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                    holder.rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                    holder.iv_pr_manager.visibility = View.GONE
                    holder.iv_pr_manager_c.visibility = View.GONE
                    holder.view_bg_pr_manager.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.hintColor
                        )
                    )
                    holder.tv_procurement_manager.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.tv_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                } else if (status3.equals("REJECTED", true)) {
                    // status3 rejected: finance is drawn complete in blue. The line manager circle
                    // turns red with iv_line_manager_c shown, and its label and tv_3_d turn red.
                    // The procurement step stays outlined and grey.
                    holder.rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
                    holder.iv_created.visibility = View.VISIBLE
                    holder.view_bg_created.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
                    holder.iv_finance.visibility = View.VISIBLE
                    holder.iv_finance_c.visibility = View.GONE
                    holder.view_bg_finance.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.tv_finance.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.tv_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                    holder.rl_circle_line_manager.setBackgroundResource(R.drawable.circle_red)
                    holder.iv_line_manager.visibility = View.GONE
                    holder.iv_line_manager_c.visibility = View.VISIBLE
                    holder.view_bg_line_manager.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.hintColor
                        )
                    )
                    holder.tv_line_manager.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_red_2
                        )
                    )
                    holder.tv_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))

                    holder.rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                    holder.iv_pr_manager.visibility = View.GONE
                    holder.iv_pr_manager_c.visibility = View.GONE
                    holder.view_bg_pr_manager.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.hintColor
                        )
                    )
                    holder.tv_procurement_manager.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_blue
                        )
                    )
                    holder.tv_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                } else {
                    // Checked only after both status2 and status3 failed to match either value.
                    // status4 CURRENT APPROVER draws finance and line manager complete in blue,
                    // and draws the procurement circle outlined with iv_pr_manager visible over a
                    // grey bar.
                    if (status4.equals("CURRENT APPROVER", true)) {
                        holder.rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_created.visibility = View.VISIBLE
                        holder.view_bg_created.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_finance.visibility = View.VISIBLE
                        holder.iv_finance_c.visibility = View.GONE
                        holder.view_bg_finance.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_finance.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                        holder.rl_circle_line_manager.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_line_manager.visibility = View.VISIBLE
                        holder.iv_line_manager_c.visibility = View.GONE
                        holder.view_bg_line_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_line_manager.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                        holder.rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_with_boundry)
                        holder.iv_pr_manager.visibility = View.VISIBLE
                        holder.iv_pr_manager_c.visibility = View.GONE
                        holder.view_bg_pr_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.hintColor
                            )
                        )
                        holder.tv_procurement_manager.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                    } else if (status4.equals("REJECTED", true)) {
                        // status4 rejected: finance and line manager are drawn complete. The
                        // procurement circle turns red with iv_pr_manager_c shown, and its label
                        // and tv_4_d turn red. In this branch the procurement bar is set to
                        // home_blue, not hintColor.
                        holder.rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_created.visibility = View.VISIBLE
                        holder.view_bg_created.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_finance.visibility = View.VISIBLE
                        holder.iv_finance_c.visibility = View.GONE
                        holder.view_bg_finance.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_finance.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                        holder.rl_circle_line_manager.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_line_manager.visibility = View.VISIBLE
                        holder.iv_line_manager_c.visibility = View.GONE
                        holder.view_bg_line_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_line_manager.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                        holder.rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_red)
                        holder.iv_pr_manager.visibility = View.GONE
                        holder.iv_pr_manager_c.visibility = View.VISIBLE
                        holder.view_bg_pr_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_procurement_manager.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_red_2
                            )
                        )
                        holder.tv_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_red_2))

                    } else {
                        // No step matched CURRENT APPROVER or REJECTED. This covers all three
                        // being RELEASED and all three being null. Every circle is filled blue
                        // with its plain icon shown, and every bar is blue.
                        holder.rl_circle_created.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_created.visibility = View.VISIBLE
                        holder.view_bg_created.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.rl_circle_finance.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_finance.visibility = View.VISIBLE
                        holder.iv_finance_c.visibility = View.GONE
                        holder.view_bg_finance.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_finance.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_2_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                        holder.rl_circle_line_manager.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_line_manager.visibility = View.VISIBLE
                        holder.iv_line_manager_c.visibility = View.GONE
                        holder.view_bg_line_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_line_manager.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_3_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                        holder.rl_circle_pr_manager.setBackgroundResource(R.drawable.circle_blue)
                        holder.iv_pr_manager.visibility = View.VISIBLE
                        holder.iv_pr_manager_c.visibility = View.GONE
                        holder.view_bg_pr_manager.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_procurement_manager.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.home_blue
                            )
                        )
                        holder.tv_4_d.setTextColor(ContextCompat.getColor(mContext, R.color.home_blue))

                    }
                }
            }

            // date arrives as yyyyMMdd and is shown as dd/MM/yyyy
            if (!date.isNullOrEmpty()) {
                // substring(0, 4), (4, 6) and (6, 8) take year, month and day by fixed position,
                // so the value needs at least 8 characters. A shorter one throws
                // StringIndexOutOfBoundsException, which the outer IndexOutOfBoundsException catch
                // takes, skipping the spacer, listeners and animation for this row. Characters
                // after index 8 are ignored.
                val year: String = date.substring(0, 4)
                val month: String = date.substring(4, 6)
                val day: String = date.substring(6, 8)
                val mDate = "$day/$month/$year"

                holder.tv_date.text = mDate
            } else {
                holder.tv_date.text = ""
            }



            // Example: with 5 rows shown, position 4 gives newPosition 5, so only the last row
            // shows spaceView. The size is taken from prFilterList, so during a search the spacer
            // follows the last filtered row.
            if (newPosition == prFilterList.size) {
                holder.spaceView.visibility = View.VISIBLE
            } else {
                holder.spaceView.visibility = View.GONE
            }

            // Each tap builds a new Balloon. Its text is the approValNote captured at bind time,
            // rendered as HTML because setTextIsHtml is true.
            holder.iv_info.setOnClickListener {
                val balloon = Balloon.Builder(mContext)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.TOP)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowPosition(0.5f)
                    .setWidth(100)
                    .setTextSize(12F)
                    .setCornerRadius(8f)
                    .setAlpha(0.9f)
                    .setPadding(5)
                    .setText(approValNote)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    .setTextIsHtml(true)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .build()
                // The balloon opens below the info icon, with its top arrow centred at 0.5 along
                // the anchor.
                balloon.showAlignBottom(holder.iv_info)
            }


            // setOnClickListener replaces the listener from the previous bind of this holder, so a
            // tap reports the row most recently bound here.
            holder.rl_main.setOnClickListener {
                // The page index passed here is the current page of this row's own pager.
                // position is the index captured at bind time into prFilterList, the filtered
                // list, not prList.
                customListItemClick.onSingleItemClick(
                    it,
                    position,
                    prFilterList,
                    holder.pr_item_materials_viewpager.currentItem
                )
            }
            // Runs last, after every view has its content, and receives the bind position together
            // with lastPosition.
            ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
        } catch (e: IndexOutOfBoundsException) {
            // An index error anywhere above ends binding for this row at that point. Views not yet
            // written keep what the holder showed before, and the error is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Counts the shown list, so a search shrinks the count and an empty query restores prList's
     * size.
     */
    override fun getItemCount(): Int {
        return prFilterList.size
    }

    /**
     * Each view is looked up once when the holder is created. onBindViewHolder then only writes to
     * these references.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rl_main: RelativeLayout = itemView.findViewById(R.id.rl_main)
        var spaceView: View = itemView.findViewById(R.id.spaceView)
        val tv_pr_no: TextView = itemView.findViewById(R.id.tv_pr_no)
        val tv_status: TextView = itemView.findViewById(R.id.tv_status)
        val tv_price: TextView = itemView.findViewById(R.id.tv_price)
        private val tv_material: TextView = itemView.findViewById(R.id.tv_material)
        private val tv_plant_no: TextView = itemView.findViewById(R.id.tv_plant_no)
        val tv_description: TextView = itemView.findViewById(R.id.tv_description)
        val tv_selected: TextView = itemView.findViewById(R.id.tv_selected)

        val view_bg_created: View = itemView.findViewById(R.id.view_bg_created)
        val view_bg_finance: View = itemView.findViewById(R.id.view_bg_finance)
        val view_bg_line_manager: View = itemView.findViewById(R.id.view_bg_line_manager)
        val view_bg_pr_manager: View = itemView.findViewById(R.id.view_bg_pr_manager)


        val tv_date: TextView = itemView.findViewById(R.id.tv_date)
        val tv_1_d: TextView = itemView.findViewById(R.id.tv_1_d)
        val tv_2_d: TextView = itemView.findViewById(R.id.tv_2_d)
        val tv_3_d: TextView = itemView.findViewById(R.id.tv_3_d)
        val tv_4_d: TextView = itemView.findViewById(R.id.tv_4_d)
        val iv_info: ImageView = itemView.findViewById(R.id.iv_info)
        val view_status: View = itemView.findViewById(R.id.view_status)

        // Circles

        val iv_created: ImageView = itemView.findViewById(R.id.iv_created)

        val iv_finance: ImageView = itemView.findViewById(R.id.iv_finance)
        val iv_finance_c: ImageView = itemView.findViewById(R.id.iv_finance_c)

        val iv_pr_manager: ImageView = itemView.findViewById(R.id.iv_pr_manager)
        val iv_pr_manager_c: ImageView = itemView.findViewById(R.id.iv_pr_manager_c)

        val iv_line_manager: ImageView = itemView.findViewById(R.id.iv_line_manager)
        val iv_line_manager_c: ImageView = itemView.findViewById(R.id.iv_line_manager_c)

        val rl_circle_created: RelativeLayout = itemView.findViewById(R.id.rl_circle_created)
        val rl_circle_finance: RelativeLayout = itemView.findViewById(R.id.rl_circle_finance)
        val rl_circle_line_manager: RelativeLayout =
            itemView.findViewById(R.id.rl_circle_line_manager)
        val rl_circle_pr_manager: RelativeLayout = itemView.findViewById(R.id.rl_circle_pr_manager)

        val tv_finance: TextView = itemView.findViewById(R.id.tv_finance)
        val tv_line_manager: TextView = itemView.findViewById(R.id.tv_line_manager)
        val tv_procurement_manager: TextView = itemView.findViewById(R.id.tv_procurement_manager)


        private val  pr_material_item_tab_layout: TabLayout = itemView.findViewById(R.id.pr_material_item_tab_layout)
        /**
         * One pager per row. settingPRItemMaterialsAdapter gives it a new adapter on every bind
         * where the row has items, and the pager object is the key in pageCallbacks.
         */
        val pr_item_materials_viewpager: ViewPager2 =
            itemView.findViewById(R.id.pr_item_materials_viewpager)
        val indicator: ScrollingPagerIndicator = itemView.findViewById(R.id.indicator)


    }

    /**
     * ITEM and LOADING are the two values getItemViewType returns.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * LOADING is returned only for the last position while isLoadingAdded is true.
     * onCreateViewHolder does not read viewType, so both types inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    /**
     * Lazy creation: the first call builds the filter, and later calls return the same instance.
     */
    override fun getFilter(): Filter {

        if (valueFilter == null) {

            valueFilter = ValueFilter()

        }

        return valueFilter as ValueFilter

    }

    // using search function here , I am filtering the list

    inner class ValueFilter : Filter() {

        /**
         * Android's Filter runs this on a worker thread and passes the result to publishResults on
         * the main thread. The query is compared case-insensitively, by uppercasing in the default
         * locale, against fields of each row's items rather than the row's own status fields.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()

            val results = FilterResults()
            if (filterString.isEmpty()) {
                // An empty query hands back the prList object, and publishResults makes it the
                // shown list on the main thread.
                results.values = prList
                results.count = prList.size
                return results
            }
            // Check for empty filter condition
            if (constraint.isNotEmpty()) {

                // A new list, so a search result never shares storage with prList, and addItems
                // can tell the two apart by reference.
                val filterList = ArrayList<PRListModel.Result>()

                // The search runs over prList, the full list, so each query is matched against
                // every loaded row.
                for (lists in prList) {

                    // orEmpty turns a null item list into an empty one, so rows without items
                    // never match a non-empty query.
                    for (filterItemValue in lists.listOfPRItems.orEmpty()) {
                        // A row matches when any one of its items contains the query in any of
                        // these seven fields. Example: query abc becomes ABC. An item whose
                        // material is xabcy becomes XABCY, which contains ABC, so the row is kept.
                        // A null field yields null through the safe calls, and null == true is
                        // false.
                        if (filterItemValue.prNumber?.uppercase(Locale.getDefault())
                                ?.contains(filterString.uppercase(Locale.getDefault())) == true
                            || filterItemValue.status?.uppercase(Locale.getDefault())
                                ?.contains(filterString.uppercase(Locale.getDefault())) == true
                            || filterItemValue.date?.uppercase(Locale.getDefault())
                                ?.contains(filterString.uppercase(Locale.getDefault())) == true
                            || filterItemValue.price?.uppercase(Locale.getDefault())
                                ?.contains(filterString.uppercase(Locale.getDefault())) == true
                            || filterItemValue.plant?.uppercase(Locale.getDefault())
                                ?.contains(filterString.uppercase(Locale.getDefault())) == true
                            || filterItemValue.material?.uppercase(Locale.getDefault())
                                ?.contains(filterString.uppercase(Locale.getDefault())) == true
                            || filterItemValue.shortText?.uppercase(Locale.getDefault())
                                ?.contains(filterString.uppercase(Locale.getDefault())) == true
                        ) {
                            filterList.add(lists)
                            // Stops checking this row's other items after the first hit, so each
                            // matching row is added once and keeps its prList order.
                            break
                        }
                    }
                }
                // A query with no hits publishes an empty list, so the RecyclerView shows zero
                // rows.
                results.count = filterList.size

                results.values = filterList

            } else {
                results.count = prFilterList.size
                results.values = prFilterList
            }
            return results

        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // Replaces the reference rather than copying. After an empty query, this makes
            // prFilterList the prList object again, which is exactly what addItems tests with !==.
            // notifyDataSetChanged then rebinds every visible row, since the old and new lists are
            // not compared.
            prFilterList = results.values as MutableList<PRListModel.Result>
            notifyDataSetChanged()

        }

    }

    /**
     * Gives the row's pager a new MaterialItemAdapter over the row's items and wires up the
     * indicator. It then keeps the price, description and tv_selected in step with the selected
     * page. All TextViews passed in belong to the same holder as the pager.
     */
    private fun settingPRItemMaterialsAdapter(
        pr_viewPager: List<PRListModel.ListOfPRItems?>?, pager: ViewPager2,
        tv_price: TextView,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        tv_selected: TextView,
    ) {
        try {

            // The adapter receives tv_price and tv_description along with the items. The click
            // callbacks passed in have empty bodies, so taps that reach this object do nothing.
            val materialsAdapter = MaterialItemAdapter(
                mContext,
                pr_viewPager,
                false,
                object : CustomInerListItemClick {
                    override fun onSingleItemClick(view: View, position: Int, mPosition: Int) {
                    }

                    override fun onSingleItemClickGRN(
                        view: View, mPosition: Int, position: Int, listOf_PR: List<GRNListModel.ListOfPO?>?
                    ) {

                    }

                    override fun onSingleItemClickSES(
                        view: View, mPosition: Int, position: Int, listOf_PR: List<SESListModel.ListOfPO?>?
                    ) {

                    }

                    override fun onLongSingleItemClick(view: View, position: Int) {

                    }
                },
                tv_price,
                tv_description
            )
            // Setting a new adapter replaces the one a reused holder kept from its previous row.
            pager.adapter = materialsAdapter
            // Runs after the adapter is set, so the indicator is attached to a pager that already
            // holds this row's items.
            indicator.attachToPager(pager)
            // Keeps one page on each side of the visible page laid out.
            pager.offscreenPageLimit = 1
            // The indicator is hidden only for exactly one item.
            if (pr_viewPager?.size == 1) {
                indicator.visibility = View.GONE
            } else {
                // Zero or several items show the indicator. Bind calls this only with a non-empty
                // list, so zero does not arrive from there.
                indicator.visibility = View.VISIBLE
            }


            // A reused holder brings its pager back with the callback from its previous row, and
            // that callback still reads the old item list. Removing and unregistering it first
            // leaves one callback per pager, bound to the current items.
            pageCallbacks.remove(pager)?.let { pager.unregisterOnPageChangeCallback(it) }
            val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                // Runs when a page is selected, and rewrites the row's price, description and
                // tv_selected from the item at that page.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        val mcurrency = pr_viewPager?.get(position)?.currency
                        // An item with null or empty currency is shown in AED. Example: totalPrice
                        // 150 with a null currency gives "150 AED". With currency USD it gives
                        // "150 USD".
                        val currency = if (mcurrency.isNullOrEmpty()) {
                            "AED"
                        } else {
                            mcurrency
                        }
                        tv_price.text = "${pr_viewPager?.get(position)?.totalPrice} $currency"

                        // Overwrites the row position written in onBindViewHolder with the page
                        // index.
                        tv_selected.text = "" + position
                        val shortText = pr_viewPager?.get(position)?.shortText
                        tv_description.text = shortText

                        // Shared across rows, so after this line it holds the page just selected
                        // in this row's pager.
                        materialItemPosition = position

                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }
            // Registered after the old callback was removed, then recorded in pageCallbacks so the
            // next bind of this holder can find and remove it.
            pager.registerOnPageChangeCallback(pageCallback)
            pageCallbacks[pager] = pageCallback
        } catch (e: Exception) {

            // A failure while wiring the pager is printed, and the row keeps whatever pager state
            // it had reached.
            e.printStackTrace()
        }
    }


    /**
     * Appends a page of rows and announces only the inserted range, so existing rows are not
     * rebound. Example: 10 rows shown and 5 new items give notifyItemRangeInserted(10, 5).
     */
    fun addItems(items: List<PRListModel.Result>?) {
        val positionStart = this.prFilterList.size
        // The !== test is true only while a search result is shown, and then prList receives the
        // items too. A null items argument throws on !! before either list changes.
        if (this.prFilterList !== this.prList) this.prList.addAll(items!!)
        // The new rows go into the shown list whether or not they match the current query.
        this.prFilterList.addAll(items!!)
        // positionStart was read before appending, so it is the index of the first new row.
        notifyItemRangeInserted(positionStart, items.size)
    }
}
