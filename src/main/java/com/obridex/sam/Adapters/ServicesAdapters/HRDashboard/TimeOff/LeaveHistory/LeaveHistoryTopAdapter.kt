/*
 * Shows one card per leave time type. Each card has a title and a ViewPager2 that pages through
 * that type's leave-history entries through a nested LeaveHistoryAdapter, with a linked TabLayout.
 * Each bind calls settingAnnualLeaveAdapter to build a new inner adapter for the row's entries,
 * passing the outer row position as mainPosition. The inner adapter's clicks are relayed to this
 * adapter's customListItemClick with that position. Filtering works as it does in the inner
 * adapter: an empty constraint restores the full list and publishResults redraws.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveHistory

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
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.LeavesHistoryModel
import com.obridex.sam.Models.Services.Procurement.GRN.GRNListModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.RotateAboutTopTransformer

/**
 * The list is declared mutable, but this adapter only reads it, through leaveHistoryFilterList.
 */
class LeaveHistoryTopAdapter(
    private val mContext: Activity,
    var leaveHistoryList: MutableList<LeavesHistoryModel.Result>,
    var customListItemClick: CustomInerListItemClick
) :
    RecyclerView.Adapter<LeaveHistoryTopAdapter.MyViewHolder>(), Filterable {

    var valueFilter: ValueFilter? = null

    private var isLoadingAdded = false
    private val lastPosition = -1
    /**
     * Starts as the same list reference as leaveHistoryList. getItemCount, onBindViewHolder and
     * getItemViewType read only this list.
     */
    var leaveHistoryFilterList: MutableList<LeavesHistoryModel.Result> =
        leaveHistoryList

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint resets the shown list to the full list. publishResults ignores
            // the returned values and redraws from this field.
            if (constraint.toString().isEmpty()) {
                leaveHistoryFilterList = leaveHistoryList
            } else {
                val filteredList = mutableListOf<LeavesHistoryModel.Result>()
            }

            val filterResults = FilterResults()
            filterResults.values = leaveHistoryFilterList
            filterResults.count = leaveHistoryFilterList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            notifyDataSetChanged()
        }

    }

    /**
     * Lazily creates one ValueFilter and returns it on every call after that.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1

        const val REQUEST_PERMISSION_CODE = 300

    }

    /**
     * Each holder owns its own pager and tab strip, so a nested adapter is set on them again
     * whenever the holder is rebound.
     */
    inner class MyViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        var ll_main = view.findViewById<View>(R.id.ll_main) as LinearLayout

        val annual_leave_viewpager: ViewPager2 =
            view.findViewById<View>(R.id.annual_leave_viewpager) as ViewPager2
        val annual_leave_tab_layout: TabLayout =
            view.findViewById<View>(R.id.annual_leave_tab_layout) as TabLayout

        val tv_leave_title = view.findViewById<View>(R.id.tv_leave_title) as TextView
        val spaceView = view.findViewById<View>(R.id.spaceView) as View


    }

    /**
     * Ignores viewType and inflates the same card layout for every position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val prefs = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(prefs, Prefs.themDark)

        val binding: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_leave_history_items_top, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        // Only the last card shows the spacer. With three groups, position 2 shows it and
        // positions 0 and 1 hide it. Both branches set visibility because holders are recycled.
        if (position + 1 == leaveHistoryFilterList.size)
            holder.spaceView.visibility = View.VISIBLE
        else
            holder.spaceView.visibility = View.GONE

        val model = leaveHistoryFilterList[position]

        var timeTypeName = model?.timeTypeName

        // Builds a new inner adapter for this card's entries on each bind, passing this card's
        // position as mainPosition.
        settingAnnualLeaveAdapter(
            model?.listOfLeaveHistory,
            holder.annual_leave_viewpager,
            holder.annual_leave_tab_layout,
            position
        )

        holder.tv_leave_title.text = timeTypeName

        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun getItemCount(): Int {
        return leaveHistoryFilterList.size
    }


    override fun getItemViewType(position: Int): Int {
        return if (position == leaveHistoryFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    private fun settingAnnualLeaveAdapter(
        annualLeaveList: List<LeavesHistoryModel.ListOfLeaveHistory?>?, viewPager2: ViewPager2,
        tabLayout: TabLayout, mainPosition: Int
    ) {
        try {
            // A null entry list makes the !! throw. The catch below handles it, and the pager
            // keeps whatever adapter it already had.
            viewPager2.adapter =
                LeaveHistoryAdapter(
                    mContext, annualLeaveList!!,
                    mainPosition,
                    object : CustomInerListItemClick {
                        // Forwards the inner row position. It sends this method's mainPosition
                        // instead of the mPosition argument, which carries the same value because
                        // the inner adapter was built with it.
                        override fun onSingleItemClick(
                            view: View,
                            position: Int,
                            mPosition: Int
                        ) {
                            customListItemClick.onSingleItemClick(
                                view,
                                position,
                                mainPosition
                            )
                        }

                        // These callbacks do nothing, because LeaveHistoryAdapter only calls
                        // onSingleItemClick.
                        override fun onLongSingleItemClick(view: View, position: Int) {
                        }

                        override fun onSingleItemClickGRN(
                            view: View?,
                            mPosition: Int,
                            position: Int,
                            listOfPOList: MutableList<GRNListModel.ListOfPO>?
                        ) {
                        }

                        override fun onSingleItemClickSES(
                            view: View?,
                            mPosition: Int,
                            position: Int,
                            listOfPOList: MutableList<SESListModel.ListOfPO>?
                        ) {
                        }
                    }
                )

            // The transformer is replaced on every bind.
            viewPager2.setPageTransformer(RotateAboutTopTransformer())

            // The mediator makes one tab per page of the inner adapter. The empty strategy leaves
            // each tab without text or icon.
            val tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                viewPager2,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                }
            )
            // attach must come after viewPager2.adapter is set, because TabLayoutMediator throws
            // IllegalStateException when the pager has no adapter.
            tabLayoutMediator.attach()
        } catch (e: Exception) {
            // Any failure here, including the one from the !!, is only printed. onBindViewHolder
            // then goes on to set the title and run the animation.
            e.printStackTrace()

        }
    }

}
