/*
 * Shows a purchase-order screen with two tabs: a ViewPager whose first page is POHistory and, only
 * when ConstantValues.canApprovePO is true, a second POApprove page. onCreateView picks the dark
 * or light layout from the theme preference, binds the views, wires the tab clicks, builds the
 * pager, and may then jump to the approve page when the activity was started from a notification.
 * The click handlers and the page-change listener both keep the tab highlight in step by toggling
 * paired "selected" and "not selected" layouts. When approval is not permitted, the approve tab is
 * hidden and the history tab is drawn in a single-tab style.
 */
package com.obridex.sam.Fragments.Services.Procurement

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder.POApprove
import com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder.POHistory
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation

class ApprovePOFragment : Fragment() {
    lateinit var main_viewpager_po: ViewPager
    lateinit var spin_kit: SpinKitView
    lateinit var rl_history: RelativeLayout
    lateinit var rl_approve: RelativeLayout
    lateinit var rl_selected_history: RelativeLayout
    lateinit var rl_selected_history_not: RelativeLayout
    lateinit var rl_selected_approve: RelativeLayout
    lateinit var rl_selected_approve_not: RelativeLayout
    lateinit var ll_top_bar: LinearLayout
    lateinit var ll_search: LinearLayout
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set in onCreateView and read later in setupViewPager to choose the single-tab background, so
     * it must be assigned before the pager is built.
     */
    var isDarkMode = false
    var isTablet = false
    lateinit var rl_bg: RelativeLayout
    lateinit var tv_not_selected_history : TextView



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // The theme preference picks both the inflated layout and isDarkMode, so the dark
        // drawables chosen later match the dark layout.
        val view: View = if(Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)){
            isDarkMode = true
            inflater.inflate(R.layout.layout_po_fragment_dark, container, false)
        }else{
            isDarkMode = false
             inflater.inflate(R.layout.layout_po_fragment, container, false)
        }

        isTablet = ConstantFunctions.isTablet(requireActivity())
        spin_kit = view.findViewById(R.id.spin_kit) as SpinKitView
        rl_bg = view.findViewById(R.id.rl_bg) as RelativeLayout
        tv_not_selected_history = view.findViewById(R.id.tv_not_selected_history) as TextView
        main_viewpager_po = view.findViewById(R.id.main_viewpager_po) as ViewPager
        rl_history = view.findViewById(R.id.rl_history) as RelativeLayout
        rl_approve = view.findViewById(R.id.rl_approve) as RelativeLayout
        rl_selected_history = view.findViewById(R.id.rl_selected_history) as RelativeLayout
        rl_selected_history_not = view.findViewById(R.id.rl_selected_history_not) as RelativeLayout
        rl_selected_approve = view.findViewById(R.id.rl_selected_approve) as RelativeLayout
        rl_selected_approve_not = view.findViewById(R.id.rl_selected_approve_not) as RelativeLayout

        ll_top_bar = view.findViewById(R.id.ll_top_bar) as LinearLayout
        // Looked up in the host activity's views, not in this fragment's inflated view, so the
        // activity layout must contain ll_search or the cast throws.
        ll_search = requireActivity().findViewById(R.id.ll_search) as LinearLayout

        // Both listeners use views bound just above, so they must be attached after the
        // findViewById calls.
        historyClick()
        approveClick()


        //set default current item
        main_viewpager_po.setCurrentItem(0)
        //bind fragments to view pager
        setupViewPager(main_viewpager_po)
        // The adapter holds at most two pages, so this limit keeps every page alive and switching
        // tabs never recreates a page fragment.
        main_viewpager_po.offscreenPageLimit = 10

        main_viewpager_po.setPageTransformer(true, CubeInScalingAnimation())

        ///Click event from notification
        val intent = requireActivity().intent
        // Starting from a notification is signalled either by this flag or, further down, by the
        // "type" extra matching the approval notification text.
        val fromNf  = intent.getBooleanExtra("fromNF",false)

        // Page 1 exists only when canApprovePO added POApprove to the adapter, so the jump to the
        // approve page is guarded by the same flag.
        if(ConstantValues.canApprovePO) {
            if (fromNf) {
                main_viewpager_po.setCurrentItem(1)
            } else {
                val type = intent.getStringExtra("type")
                if (type != null) {
                    if (type.equals("Purchase Order Approval Notification")) {
                        main_viewpager_po.setCurrentItem(1)
                    }
                }
            }
        }
        // Without approval rights, a notification launch stays on the history page, which is the
        // only page.
        if (!ConstantValues.canApprovePO && fromNf) {
            main_viewpager_po.setCurrentItem(0)
        }
        return view
    }


    /**
     * Selecting history highlights its tab and un-highlights approve. Without approval rights it
     * instead shows the not-selected history layout, which setupViewPager restyled as the lone
     * full-width tab.
     */
    private fun historyClick(){
        rl_history.setOnClickListener {
            main_viewpager_po.setCurrentItem(0)
            rl_selected_history.visibility = View.VISIBLE
            rl_selected_history_not.visibility = View.GONE
            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE
            if(!ConstantValues.canApprovePO){
                rl_approve.visibility = View.GONE
                rl_selected_history_not.visibility = View.VISIBLE
                rl_selected_history.visibility = View.GONE
            }
        }
    }


    /**
     * Mirrors historyClick for page 1. Without approval rights rl_approve is already hidden by
     * setupViewPager, and this handler hides it again.
     */
    private fun approveClick(){
        rl_approve.setOnClickListener {
            main_viewpager_po.setCurrentItem(1)
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_approve.visibility = View.VISIBLE
            rl_selected_approve_not.visibility = View.GONE
            if(!ConstantValues.canApprovePO){
                rl_approve.visibility = View.GONE
            }
        }
    }



    /**
     * childFragmentManager makes POHistory and POApprove children of this fragment, so they share
     * its lifecycle.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter =
            ViewPagerAdapterForFragments(childFragmentManager)
        adapter.addFragment(
            POHistory(),
            "History")
        if(ConstantValues.canApprovePO) {
            adapter.addFragment(
                POApprove(),
                "Approve"
            )
        }else{
            // In single-tab mode the not-selected history layout is reused as the only visible
            // tab. It gets the single-tab background for the current theme and white text.
            rl_approve.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_history.visibility = View.GONE
            if(isDarkMode){
                rl_selected_history_not.background = ContextCompat.getDrawable(requireActivity(),R.drawable.single_tab_bg_dark)
            }else{
                rl_selected_history_not.background = ContextCompat.getDrawable(requireActivity(),R.drawable.singl_tab_bg)
            }

            tv_not_selected_history.setTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(),R.color.whiteColor)))
        }

        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Tabs are matched by title, not by position, so these strings must equal the
                // titles passed to addFragment. For example, with approval rights position 1
                // returns "Approve"; renaming a title silently stops the highlight from updating.
                val title = adapter.getPageTitle(position).toString()
                when(title) {
                    "History" -> {
                        rl_selected_history.visibility = View.VISIBLE
                        rl_selected_history_not.visibility = View.GONE
                        rl_selected_approve.visibility = View.GONE
                        rl_selected_approve_not.visibility = View.VISIBLE
                        // The same single-tab override as in historyClick, so swiping back to
                        // history does not bring back the two-tab highlight.
                        if(!ConstantValues.canApprovePO){
                            rl_approve.visibility = View.GONE
                            rl_selected_history_not.visibility = View.VISIBLE
                            rl_selected_history.visibility = View.GONE
                        }
                    }
                    "Approve" -> {
                        rl_selected_history.visibility = View.GONE
                        rl_selected_history_not.visibility = View.VISIBLE
                        rl_selected_approve.visibility = View.VISIBLE
                        rl_selected_approve_not.visibility = View.GONE
                    }
                }
            }
        })
    }
}
