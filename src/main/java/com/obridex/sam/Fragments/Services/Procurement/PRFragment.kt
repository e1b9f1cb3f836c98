/*
 * Shows the purchase-request screen: a ViewPager of child fragments plus a row of tab layouts that
 * highlight whichever page is showing. The pages depend on two flags in ConstantValues,
 * canCreatePR and canApprovePR. History is always first, APR History is added only when both flags
 * are set, then Create PR, then Approve, so a page's index shifts with the flags. onCreateView
 * picks a themed layout, binds every view, attaches click listeners, builds the pager in
 * setupViewPager and then chooses the starting page from the launching intent's extras. Tab clicks
 * move the pager by index, while the page-change listener updates the highlights by page title, so
 * the two must agree on which page sits at which index. A separate quantity stepper edits tv_qty
 * in place.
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

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRApprove
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRApproverHistory
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRHistory
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation

/**
 * Every view field is lateinit and bound only in onCreateView, so the click helpers and
 * setupViewPager must run after the findViewById block, as they do there; touching a field earlier
 * throws UninitializedPropertyAccessException.
 */
class PRFragment : Fragment() {

    // region Views
    lateinit var rl_history: RelativeLayout
    lateinit var rl_create_pr: RelativeLayout
    lateinit var rl_create_pr_selected: RelativeLayout
    lateinit var rl_cpr: RelativeLayout
    lateinit var rl_approve: RelativeLayout
    lateinit var tv_create_pr: TextView

    /**
     * Each tab has a selected and a not-selected layout pair; every handler that touches a pair
     * makes one of the two VISIBLE and the other GONE, which is how the active tab is drawn.
     */
    lateinit var rl_selected_history_not: RelativeLayout
    lateinit var tv_selected_history: TextView
    lateinit var tv_selected_history_not: TextView
    lateinit var rl_selected_history: RelativeLayout
    lateinit var rl_selected_cpr: RelativeLayout
    lateinit var rl_selected_cpr_not: RelativeLayout
    lateinit var rl_selected_approve: RelativeLayout
    lateinit var rl_selected_approve_not: RelativeLayout

    lateinit var rl_approver_history: RelativeLayout
    lateinit var rl_selected_rl_approver_history: RelativeLayout
    lateinit var rl_selected_rl_approver_history_not: RelativeLayout
    lateinit var tv_selected_rl_approver_history: TextView
    lateinit var tv_selected_rl_approver_history_not: TextView


    /**
     * This pair and the rl_create_pr pair form a second, two-way toggle handled by
     * viewHistoryClick and cratePrClick; toggling it never moves the pager.
     */
    lateinit var rl_view_history_selected: RelativeLayout
    lateinit var rl_view_history: RelativeLayout
    lateinit var tv_view_history: TextView

    /**
     * Quantity stepper: rl_less_qty and rl_add_qty change the integer shown in tv_qty, which is
     * the only place the count is kept.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var rl_less_qty: RelativeLayout
    lateinit var rl_add_qty: RelativeLayout
    lateinit var tv_qty: TextView

    lateinit var rl_pr_submit_button: RelativeLayout
    lateinit var spin_kit: SpinKitView

    //**** variables
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read from the same theme preference that chose the layout, and used to tint restyled tab
     * backgrounds with home_dark_mode.
     */
    var isDarkMode: Boolean = false
    /**
     * When true, the restyle steps replace the phone drawable with ic_abcaprove.
     */
    var isTablet: Boolean = false
    /**
     * Filled from the activity intent in onCreateView, falling back to an empty string when the
     * extra is absent.
     */
    var message = ""// Get the data of the message
    /**
     * Page indices depend on the permission flags; see setupViewPager for the order in which pages
     * are added.
     */
    lateinit var main_viewpager_pr: ViewPager
    /**
     * Looked up in the host activity's view hierarchy rather than in this fragment's rootView.
     */
    lateinit var ll_search: LinearLayout

    //endregion
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Preferences are opened before inflation because the stored dark-theme flag decides which
        // layout file is inflated.
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        // Assigned exactly once in the if/else below, which is why it can be a val without an
        // initializer.
        val rootView: View

        // Inflate the layout for this fragment
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            // Both layout variants need every id bound below; otherwise the matching field ends up
            // without a view and fails when used.
            rootView = inflater.inflate(R.layout.layout_fragment_pr_dark, container, false)
        } else {
            // Light variant, used when the preference is false or was never stored.
            rootView = inflater.inflate(R.layout.layout_fragment_pr, container, false)
        }

        // **** check is table ****
        isTablet = ConstantFunctions.isTablet(requireActivity())
        // Read from the same key as the layout choice, so tints applied later match the inflated
        // variant.
        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Sets the process-wide AppCompat night mode to off, so the system dark setting does not
        // switch resources; darkness on this screen comes only from the preference-selected layout
        // and the tints applied here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        //**** find views
        spin_kit = rootView.findViewById(R.id.spin_kit)
        rl_bg = rootView.findViewById(R.id.rl_bg)
        rl_less_qty = rootView.findViewById(R.id.rl_less_qty)
        rl_add_qty = rootView.findViewById(R.id.rl_add_qty)
        tv_qty = rootView.findViewById(R.id.tv_qty)
        rl_pr_submit_button = rootView.findViewById(R.id.rl_pr_submit_button)
        rl_create_pr_selected = rootView.findViewById(R.id.rl_create_pr_selected)
        rl_view_history = rootView.findViewById(R.id.rl_view_history)
        rl_create_pr = rootView.findViewById(R.id.rl_create_pr)
        tv_view_history = rootView.findViewById(R.id.tv_view_history)
        rl_view_history_selected = rootView.findViewById(R.id.rl_view_history_selected)
        spin_kit = rootView.findViewById(R.id.spin_kit)
        main_viewpager_pr = rootView.findViewById(R.id.main_viewpager_pr)
        rl_history = rootView.findViewById(R.id.rl_history)
        rl_cpr = rootView.findViewById(R.id.rl_cpr)
        rl_approve = rootView.findViewById(R.id.rl_approve)

        rl_selected_history = rootView.findViewById(R.id.rl_selected_history)
        rl_selected_history_not = rootView.findViewById(R.id.rl_selected_history_not)
        rl_selected_cpr = rootView.findViewById(R.id.rl_selected_cpr)
        rl_selected_cpr_not = rootView.findViewById(R.id.rl_selected_cpr_not)
        rl_selected_approve = rootView.findViewById(R.id.rl_selected_approve)
        rl_selected_approve_not = rootView.findViewById(R.id.rl_selected_approve_not)
        tv_selected_history = rootView.findViewById(R.id.tv_selected_history)
        tv_selected_history_not = rootView.findViewById(R.id.tv_selected_history_not)

        rl_approver_history = rootView.findViewById(R.id.rl_approver_history)
        rl_selected_rl_approver_history =
            rootView.findViewById(R.id.rl_selected_rl_approver_history)
        rl_selected_rl_approver_history_not =
            rootView.findViewById(R.id.rl_selected_rl_approver_history_not)
        tv_selected_rl_approver_history_not =
            rootView.findViewById(R.id.tv_selected_rl_approver_history_not)
        tv_selected_rl_approver_history =
            rootView.findViewById(R.id.tv_selected_rl_approver_history)
        // Uses requireActivity() because this view belongs to the host activity, not to this
        // fragment's layout.
        ll_search = requireActivity().findViewById(R.id.ll_search)


        // The host activity's intent supplies both the message extra and the navigation extras
        // read below.
        val intent = requireActivity().intent
        // getStringExtra returns null when the key is absent; the elvis operator turns that into
        // an empty string.
        message = intent.getStringExtra("message") ?: ""// Get the data of the message

        // Listeners are attached before setupViewPager, but they read the permission flags only
        // when clicked, so the order between the two does not change their behavior.
        lessQtyClick()
        addQtyClick()
        submitClick()
        viewHistoryClick()
        cratePrClick()
        historyClick()
        aprHistoryClick()
        cprClick()
        approveClick()

        // ======= Setup view pager, adapter =======
        main_viewpager_pr.currentItem = 0
        // Adds pages in permission-dependent order, sets tab labels and visibility, and attaches
        // the page-change listener that drives the highlights.
        setupViewPager(main_viewpager_pr)
        // There are at most four pages, so a limit of 10 keeps every page that has been created
        // alive, and child fragments keep their state while swiping.
        main_viewpager_pr.offscreenPageLimit = 10
        // The first argument true asks ViewPager to draw pages in reverse order while
        // CubeInScalingAnimation transforms them.
        main_viewpager_pr.setPageTransformer(true, CubeInScalingAnimation())


        //===== Navigation
        val fromNF = intent.getBooleanExtra("fromNF", false)
        // With both flags set the pages are History, APR History, Create PR and Approve, so index
        // 3 is Approve; it opens when fromNF is true or the type extra equals "PR Approval
        // Notification".
        if(ConstantValues.canCreatePR && ConstantValues.canApprovePR) {
            if (fromNF) {
                main_viewpager_pr.currentItem = 3
            } else {
                val type = intent.getStringExtra("type")
                if (type != null) {
                    if (type == "PR Approval Notification") {
                        main_viewpager_pr.currentItem = 3
                    }
                }
            }
        }
        // With approval but no create permission the pages are History and Approve, so Approve is
        // index 1 for the same two launch conditions.
        if(!ConstantValues.canCreatePR && ConstantValues.canApprovePR) {
            if (fromNF) {
                main_viewpager_pr.currentItem = 1
            } else {
                val type = intent.getStringExtra("type")
                if (type != null) {
                    if (type == "PR Approval Notification") {
                        main_viewpager_pr.currentItem = 1
                    }
                }
            }
        }
        // Without approval permission, a launch with fromNF lands on History at index 0.
        if(!ConstantValues.canApprovePR) {
            if (fromNF){
                main_viewpager_pr.currentItem = 0
            }
        }
        return rootView
    }

    /**
     * Purpose of this function is to handle the click event of RelativeLayout History Button.
     */
    private fun historyClick() {
        // History is always index 0 because setupViewPager adds PRHistory first under every flag
        // combination.
        rl_history.setOnClickListener {
            main_viewpager_pr.currentItem = 0
            rl_selected_history.visibility = View.VISIBLE
            rl_selected_history_not.visibility = View.GONE
            rl_selected_rl_approver_history.visibility = View.GONE
            rl_selected_rl_approver_history_not.visibility = View.VISIBLE
            rl_selected_cpr.visibility = View.GONE
            rl_selected_cpr_not.visibility = View.VISIBLE
            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE
            if(!ConstantValues.canCreatePR) {
                rl_cpr.visibility = View.GONE
            }
            // Restyle block repeated across handlers: without approval, the Approve tab is hidden
            // and rl_selected_cpr gets ic_approve_button, or ic_abcaprove on tablets. The tint is
            // applied last, after the drawable, and only in dark mode.
            if(!ConstantValues.canApprovePR) {
                rl_approve.visibility = View.GONE
                rl_selected_cpr.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                if (isTablet)
                    rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                if(isDarkMode)
                    rl_selected_cpr.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
            }
        }
    }
    /**
     * setupViewPager shows this tab only when both flags are set, and in that case APR History is
     * index 1.
     */
    private fun aprHistoryClick() {
        rl_approver_history.setOnClickListener {
            if(ConstantValues.canCreatePR && ConstantValues.canApprovePR) {
                main_viewpager_pr.currentItem = 1
            } else {
                main_viewpager_pr.currentItem = 2
            }
            rl_selected_rl_approver_history.visibility = View.VISIBLE
            rl_selected_rl_approver_history_not.visibility = View.GONE
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_cpr.visibility = View.GONE
            rl_selected_cpr_not.visibility = View.VISIBLE
            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE
            if(!ConstantValues.canCreatePR) {
                rl_cpr.visibility = View.GONE
            }
            if(!ConstantValues.canApprovePR) {
                rl_approve.visibility = View.GONE
                rl_selected_cpr.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                if (isTablet)
                    rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                if(isDarkMode)
                    rl_selected_cpr.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
            }
        }
    }

    /**
     * This function is responsible fro click the "Create"(CRP) button.
     */
    private fun cprClick() {
        // Create PR is index 2 with both flags, and index 1 with create permission only (History,
        // Create PR).
        rl_cpr.setOnClickListener {
            if(ConstantValues.canCreatePR && ConstantValues.canApprovePR) {
                main_viewpager_pr.currentItem = 2
            } else {
                main_viewpager_pr.currentItem = 1
            }
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_rl_approver_history.visibility = View.GONE
            rl_selected_rl_approver_history_not.visibility = View.VISIBLE
            rl_selected_cpr.visibility = View.VISIBLE
            rl_selected_cpr_not.visibility = View.GONE
            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE
            if(!ConstantValues.canCreatePR) {
                rl_cpr.visibility = View.GONE
            }
            // Same restyle as in historyClick: this runs on every click, so the hidden Approve tab
            // and the Create tab background stay consistent whichever tab was tapped.
            if(!ConstantValues.canApprovePR) {
                rl_approve.visibility = View.GONE
                rl_selected_cpr.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                if (isTablet)
                    rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                if(isDarkMode)
                    rl_selected_cpr.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
            }
        }
    }

    /**
     * This function is responsible fro click the "Approve" button.
     */
    private fun approveClick() {
        // With both flags Approve is the fourth page added, index 3.
        rl_approve.setOnClickListener {
            if(ConstantValues.canCreatePR && ConstantValues.canApprovePR) {
                main_viewpager_pr.currentItem = 3
            } else {
                main_viewpager_pr.currentItem = 2
            }
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_rl_approver_history.visibility = View.GONE
            rl_selected_rl_approver_history_not.visibility = View.VISIBLE
            rl_selected_cpr.visibility = View.GONE
            rl_selected_cpr_not.visibility = View.VISIBLE
            rl_selected_approve.visibility = View.VISIBLE
            rl_selected_approve_not.visibility = View.GONE
            if(!ConstantValues.canCreatePR) {
                rl_cpr.visibility = View.GONE
            }
            if(!ConstantValues.canApprovePR) {
                rl_approve.visibility = View.GONE
                rl_selected_cpr.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                if (isTablet)
                    rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                if(isDarkMode)
                    rl_selected_cpr.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
            }
        }
    }

    /**
     * This function is responsible fro click the "Less Qty" button.
     */
    private fun lessQtyClick() {
        // Floors at 1: "3" becomes "2" and "1" stays "1". toInt throws NumberFormatException if
        // tv_qty ever holds non-integer text.
        rl_less_qty.setOnClickListener {
            val qty = tv_qty.text
            if (qty.toString().toInt() > 1) {
                tv_qty.text = (qty.toString().toInt() - 1).toString()
            }
        }
    }

    /**
     * This function is responsible fro click the "Add Qty" button.
     */
    private fun addQtyClick() {
        // Has no upper bound: "5" becomes "6" on each tap, parsed from the current text.
        rl_add_qty.setOnClickListener {
            tv_qty.text = (tv_qty.text.toString().toInt() + 1).toString()
        }
    }

    /**
     * This function is responsible fro click the "ViewHistory" button.
     */
    private fun viewHistoryClick() {
        // Tapping the unselected View History layout swaps in its selected twin and puts Create PR
        // back in its unselected state.
        rl_view_history.setOnClickListener {
            rl_view_history_selected.visibility = View.VISIBLE
            rl_view_history.visibility = View.GONE
            rl_create_pr_selected.visibility = View.GONE
            rl_create_pr.visibility = View.VISIBLE

        }
        // Tapping the already-selected layout keeps the same state and also re-applies the
        // permission hiding and restyle.
        rl_view_history_selected.setOnClickListener {
            rl_view_history_selected.visibility = View.VISIBLE
            rl_view_history.visibility = View.GONE
            rl_create_pr_selected.visibility = View.GONE
            rl_create_pr.visibility = View.VISIBLE
            if(!ConstantValues.canCreatePR) {
                rl_cpr.visibility = View.GONE
            }
            if(!ConstantValues.canApprovePR) {
                rl_approve.visibility = View.GONE
                rl_selected_cpr.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                if (isTablet)
                    rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                if(isDarkMode)
                    rl_selected_cpr.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
            }
        }
    }

    /**
     * This function is responsible fro click the "Create PR" button.
     */
    private fun cratePrClick() {
        // Mirror of viewHistoryClick: selecting Create PR swaps View History back to its
        // unselected layout.
        rl_create_pr.setOnClickListener {
            rl_create_pr_selected.visibility = View.VISIBLE
            rl_create_pr.visibility = View.GONE
            rl_view_history_selected.visibility = View.GONE
            rl_view_history.visibility = View.VISIBLE

        }
        // Re-tapping the selected Create PR layout keeps the state and re-applies the permission
        // hiding and restyle.
        rl_create_pr_selected.setOnClickListener {
            rl_create_pr_selected.visibility = View.VISIBLE
            rl_create_pr.visibility = View.GONE
            rl_view_history_selected.visibility = View.GONE
            rl_view_history.visibility = View.VISIBLE
            if(!ConstantValues.canCreatePR) {
                rl_cpr.visibility = View.GONE
            }
            if(!ConstantValues.canApprovePR) {
                rl_approve.visibility = View.GONE
                rl_selected_cpr.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                if (isTablet)
                    rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                if(isDarkMode)
                    rl_selected_cpr.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
            }
        }
    }

    /**
     * This function is responsible fro click the "Submit" button.
     */
    private fun submitClick() {
        rl_pr_submit_button.setOnClickListener {

        }
    }

    /**
     * This function is responsible for the drag and responsive viewPager while using the switching between
     * the items and selecting the "items" on the layout one by one.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // Built on childFragmentManager, so the page fragments are managed by this fragment's own
        // child fragment manager.
        var adapter =
            ViewPagerAdapterForFragments(
                childFragmentManager
            )
        // Titles passed here are the keys onPageSelected compares against, so renaming one means
        // changing both places.
        adapter.addFragment(PRHistory(), "History")
        // Only with both flags is APR History inserted at index 1 and its tab shown. The history
        // tabs are relabelled "CRT History" on screen, but the page title stays "History".
        if(ConstantValues.canCreatePR && ConstantValues.canApprovePR) {
            rl_approver_history.visibility = View.VISIBLE
            adapter.addFragment(PRApproverHistory(), "APR History")
            tv_selected_history.text = "CRT History"
            tv_selected_history_not.text = "CRT History"
        }
        else {
            tv_selected_history.text = "History"
            tv_selected_history_not.text = "History"
            rl_approver_history.visibility = View.GONE
            // When APR History is absent, rl_selected_approve gets ic_approve_button, or
            // ic_abcaprove on tablets, tinted in dark mode, with the tint set after the drawable.
            rl_selected_approve.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_approve_button
                )
            if (isTablet)
                rl_selected_approve.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
            if(isDarkMode)
                rl_selected_approve.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
        }
        // Create PR lands at index 2 with both flags and at index 1 with create permission only;
        // without permission its tab is hidden and no page is added.
        if(ConstantValues.canCreatePR) {
            adapter.addFragment(PRCreate(), "Create PR")
        } else {
            rl_cpr.visibility = View.GONE
        }
        // Approve is added last, so with both flags it is index 3 and with approval only it is
        // index 1; without approval its tab is hidden and the Create tab's selected background is
        // restyled.
        if(ConstantValues.canApprovePR) {
            adapter.addFragment(PRApprove(), "Approve")
        } else {
            rl_approve.visibility = View.GONE
            rl_selected_cpr.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_approve_button
                )
            if (isTablet)
                rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
            if(isDarkMode)
                rl_selected_cpr.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
        }
        // With neither flag only the History page exists, so both other tabs are hidden and the
        // history highlight gets a single-tab drawable chosen by theme.
        if(!ConstantValues.canCreatePR && !ConstantValues.canApprovePR) {
            rl_approve.visibility = View.GONE
            rl_cpr.visibility = View.GONE
            if(isDarkMode) {
                rl_selected_history.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.single_tab_bg_dark
                    )
            } else {
                rl_selected_history.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.singl_tab_bg
                    )
            }
        }

        // Assigned after every addFragment call so the pager sees the final page count.
        viewPager.adapter = adapter

        // ViewPager calls onPageSelected for swipes and for currentItem changes alike, so tab
        // clicks and swipes both end with the highlights set here.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Required by the interface; scroll progress is not used.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Matches on the page title rather than the index because indices shift with the
            // permission flags; a title that matches no branch leaves the highlights unchanged.
            override fun onPageSelected(position: Int) {
                val pageTitle = adapter.getPageTitle(position)
                if (pageTitle == "History") {
                    rl_selected_history.visibility = View.VISIBLE
                    rl_selected_history_not.visibility = View.GONE
                    rl_selected_rl_approver_history.visibility = View.GONE
                    rl_selected_rl_approver_history_not.visibility = View.VISIBLE
                    rl_selected_cpr.visibility = View.GONE
                    rl_selected_cpr_not.visibility = View.VISIBLE
                    rl_selected_approve.visibility = View.GONE
                    rl_selected_approve_not.visibility = View.VISIBLE
                    if(!ConstantValues.canCreatePR) {
                        rl_cpr.visibility = View.GONE
                    }
                    if(!ConstantValues.canApprovePR) {
                        rl_approve.visibility = View.GONE
                        rl_selected_cpr.background =
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_approve_button
                            )
                        if (isTablet)
                            rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                        if(isDarkMode)
                            rl_selected_cpr.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
                    }
                } else if (pageTitle == "APR History") {
                    // Reached only when both flags are set, since that is the only case in which
                    // APR History is added.
                    rl_selected_rl_approver_history.visibility = View.VISIBLE
                    rl_selected_rl_approver_history_not.visibility = View.GONE
                    rl_selected_history.visibility = View.GONE
                    rl_selected_history_not.visibility = View.VISIBLE
                    rl_selected_cpr.visibility = View.GONE
                    rl_selected_cpr_not.visibility = View.VISIBLE
                    rl_selected_approve.visibility = View.GONE
                    rl_selected_approve_not.visibility = View.VISIBLE
                    if(!ConstantValues.canCreatePR) {
                        rl_cpr.visibility = View.GONE
                    }
                    if(!ConstantValues.canApprovePR) {
                        rl_approve.visibility = View.GONE
                        rl_selected_cpr.background =
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_approve_button
                            )
                        if (isTablet)
                            rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                        if(isDarkMode)
                            rl_selected_cpr.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
                    }
                } else if (pageTitle == "Create PR") {
                    // Highlights Create PR and re-applies the permission hiding, as cprClick does.
                    rl_selected_history.visibility = View.GONE
                    rl_selected_history_not.visibility = View.VISIBLE
                    rl_selected_rl_approver_history.visibility = View.GONE
                    rl_selected_rl_approver_history_not.visibility = View.VISIBLE
                    rl_selected_cpr.visibility = View.VISIBLE
                    rl_selected_cpr_not.visibility = View.GONE
                    rl_selected_approve.visibility = View.GONE
                    rl_selected_approve_not.visibility = View.VISIBLE
                    if(!ConstantValues.canCreatePR) {
                        rl_cpr.visibility = View.GONE
                    }
                    if(!ConstantValues.canApprovePR) {
                        rl_approve.visibility = View.GONE
                        rl_selected_cpr.background =
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_approve_button
                            )
                        if (isTablet)
                            rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                        if(isDarkMode)
                            rl_selected_cpr.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
                    }
                } else if (pageTitle == "Approve") {
                    // Highlights Approve; its restyle block never runs here, because this page
                    // exists only when canApprovePR is true.
                    rl_selected_history.visibility = View.GONE
                    rl_selected_history_not.visibility = View.VISIBLE
                    rl_selected_rl_approver_history.visibility = View.GONE
                    rl_selected_rl_approver_history_not.visibility = View.VISIBLE
                    rl_selected_cpr.visibility = View.GONE
                    rl_selected_cpr_not.visibility = View.VISIBLE
                    rl_selected_approve.visibility = View.VISIBLE
                    rl_selected_approve_not.visibility = View.GONE
                    if(!ConstantValues.canCreatePR) {
                        rl_cpr.visibility = View.GONE
                    }
                    if(!ConstantValues.canApprovePR) {
                        rl_approve.visibility = View.GONE
                        rl_selected_cpr.background =
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_approve_button
                            )
                        if (isTablet)
                            rl_selected_cpr.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                        if(isDarkMode)
                            rl_selected_cpr.backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
                    }
                }
            }

            // Required by the interface; scroll state changes are not used.
            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }
}
