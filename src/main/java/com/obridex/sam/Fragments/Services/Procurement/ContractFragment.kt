/*
 * Shows contracts as a ViewPager with a History page and, only when ConstantValues.canApproveCO is
 * true, an Approve page, above two header tabs. Each tab has a selected and an unselected view,
 * and the code toggles them to match the current page. onCreateView picks a dark or light layout
 * from the saved theme preference, binds the views, wires the tab taps and then builds the
 * adapter. Swipes and tab taps update the same four selection views. The launch intent's "fromNF"
 * extra picks the first page shown.
 */
package com.obridex.sam.Fragments.Services.Procurement

import android.content.Context
import android.content.SharedPreferences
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
import com.obridex.sam.Fragments.Services.Procurement.ContractFragments.ContractApprove
import com.obridex.sam.Fragments.Services.Procurement.ContractFragments.ContractHistory
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation

class ContractFragment : Fragment() {

    var isTablet = false

    lateinit var main_viewpager_contract: ViewPager
    lateinit var rl_history: RelativeLayout
    lateinit var rl_selected_history: RelativeLayout
    lateinit var rl_selected_history_not: RelativeLayout
    lateinit var rl_selected_approve: RelativeLayout
    lateinit var rl_bg: RelativeLayout
    lateinit var rl_selected_approve_not: RelativeLayout
    lateinit var ll_top_bar: LinearLayout
    lateinit var tv_not_selected_history: TextView
    lateinit var spin_kit: SpinKitView
    lateinit var ll_search: LinearLayout
    lateinit var rl_approve: RelativeLayout

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Read once from preferences in onCreateView. Later code uses it to choose between the dark
     * and light single-tab backgrounds.
     */
    var isDarkMode: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        // The preferences have to be loaded before inflating, because the saved theme flag decides
        // which of the two layouts is used.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        val view: View
        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        view = if (isDarkMode) {
            inflater.inflate(R.layout.layout_contract_fragment_dark, container, false)
        } else {
            inflater.inflate(R.layout.layout_contract_fragment, container, false)
        }


        isTablet = ConstantFunctions.isTablet(requireActivity())

        spin_kit = view.findViewById(R.id.spin_kit)
        rl_bg = view.findViewById(R.id.rl_bg)
        main_viewpager_contract = view.findViewById(R.id.main_viewpager_contract)
        rl_history = view.findViewById(R.id.rl_history)
        rl_approve = view.findViewById(R.id.rl_approve)
        rl_selected_history = view.findViewById(R.id.rl_selected_history)
        rl_selected_history_not = view.findViewById(R.id.rl_selected_history_not)
        rl_selected_approve = view.findViewById(R.id.rl_selected_approve)
        rl_selected_approve_not = view.findViewById(R.id.rl_selected_approve_not)
        ll_top_bar = view.findViewById(R.id.ll_top_bar)
        tv_not_selected_history = view.findViewById(R.id.tv_not_selected_history)
        // This view comes from the host activity's view hierarchy, not from the inflated fragment
        // view.
        ll_search = requireActivity().findViewById(R.id.ll_search)

        // The listeners only capture views that are already bound above, so they can be attached
        // before the adapter exists.
        historyClick()
        approveClick()

        main_viewpager_contract.currentItem = 0
        setupViewPager(main_viewpager_contract)
        // A limit of 10 is more than the one or two pages this pager ever holds, so every page
        // stays alive rather than being recreated when it goes off screen.
        main_viewpager_contract!!.offscreenPageLimit = 10
        main_viewpager_contract!!.setPageTransformer(true, CubeInScalingAnimation())


        // Defaults to false when the launching intent does not carry the extra.
        val fromNF = requireActivity().intent.getBooleanExtra("fromNF", false)

        // The Approve page exists at index 1 only when canApproveCO is true. For example, fromNF
        // true with approval allowed opens on Approve, and fromNF true without approval stays on
        // History at index 0.
        if (ConstantValues.canApproveCO && fromNF) {
            main_viewpager_contract.currentItem = 1
        }

        if (!ConstantValues.canApproveCO && fromNF) {
            main_viewpager_contract.currentItem = 0
        }

        return view
    }


    /**
     * Tapping the History tab moves the pager to page 0 and marks History selected and Approve
     * unselected. Without approval rights it hides the Approve tab again and gives History the
     * single-tab background.
     */
    private fun historyClick() {
        rl_history.setOnClickListener {
            main_viewpager_contract.setCurrentItem(0)
            rl_selected_history!!.visibility = View.VISIBLE
            rl_selected_history_not!!.visibility = View.GONE
            rl_selected_approve!!.visibility = View.GONE
            rl_selected_approve_not!!.visibility = View.VISIBLE
            if (!ConstantValues.canApproveCO) {
                rl_approve.visibility = View.GONE
                if (isDarkMode) {
                    rl_selected_history!!.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.single_tab_bg_dark
                    )
                } else {
                    rl_selected_history!!.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.singl_tab_bg
                    )
                }
            }

        }
    }


    /**
     * Moves to page 1 and swaps the markers. The Approve tab is only visible, and so only
     * tappable, when setupViewPager added the Approve page.
     */
    private fun approveClick() {
        rl_approve.setOnClickListener {
            main_viewpager_contract.setCurrentItem(1)
            rl_selected_history!!.visibility = View.GONE
            rl_selected_history_not!!.visibility = View.VISIBLE
            rl_selected_approve!!.visibility = View.VISIBLE
            rl_selected_approve_not!!.visibility = View.GONE
        }
    }

    /**
     * History is always added first, at index 0, and Approve is added second only with approval
     * rights, so the pager holds one or two pages. This needs rl_approve and rl_selected_history
     * to be bound already, because the else branch hides the Approve tab and restyles History as a
     * lone tab.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val fragments = ViewPagerAdapterForFragments(childFragmentManager)
        fragments.addFragment(ContractHistory(), "History")
        if (ConstantValues.canApproveCO) {
            fragments.addFragment(ContractApprove(), "Approve")
        } else {
            rl_approve.visibility = View.GONE
            if (isDarkMode) {
                rl_selected_history!!.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.single_tab_bg_dark
                )
            } else {
                rl_selected_history!!.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.singl_tab_bg
                )
            }
        }

        viewPager.adapter = fragments
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Matches on the page title rather than the index, so these strings must equal those
            // passed to addFragment. A title that matches neither case leaves the tab views
            // unchanged.
            override fun onPageSelected(position: Int) {

                when (fragments.getPageTitle(position)) {
                    "History" -> {
                        rl_selected_history!!.visibility = View.VISIBLE
                        rl_selected_history_not!!.visibility = View.GONE
                        rl_selected_approve!!.visibility = View.GONE
                        rl_selected_approve_not!!.visibility = View.VISIBLE

                        // Keeps the Approve tab hidden whenever approval is not allowed, whichever
                        // page is selected.
                        if (!ConstantValues.canApproveCO) {
                            rl_approve.visibility = View.GONE
                        }
                    }
                    "Approve" -> {
                        rl_selected_history!!.visibility = View.GONE
                        rl_selected_history_not!!.visibility = View.VISIBLE
                        rl_selected_approve!!.visibility = View.VISIBLE
                        rl_selected_approve_not!!.visibility = View.GONE

                        if (!ConstantValues.canApproveCO) {
                            rl_approve.visibility = View.GONE
                        }
                    }
                }

            }

        })
    }

}
