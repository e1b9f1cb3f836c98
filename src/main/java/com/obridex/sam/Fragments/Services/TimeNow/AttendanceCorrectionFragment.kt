package com.obridex.sam.Fragments.Services.TimeNow

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments.FragmentACAdd
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments.FragmentACApprove
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments.FragmentACHistory
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments.FragmentACNotification
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation

/**
 * Shows attendance correction as a ViewPager of three pages, or four for managers, with a row of
 * tab views above it. Each tab has a "selected" and a "not selected" view, and which of the two is
 * visible marks the active tab. Taps, swipes and notification intents all move the pager, and the
 * page change listener keeps the tab views in step.
 */
class AttendanceCorrectionFragment : Fragment() {
    /**
     * Set from the theme preference in onCreateView. Besides choosing the layout, it decides
     * whether the non-manager indicator backgrounds get the dark tint.
     */
    var isDarkMode = false
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Both stay empty unless the account read in onCreateView succeeds.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    var isTablet = false
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var main_viewpager_ac: ViewPager
    lateinit var rl_ac_add: RelativeLayout
    /**
     * Each tab's selected/not pair should have exactly one view VISIBLE at a time, and every
     * handler below sets both views of a pair together.
     */
    lateinit var rl_ac_selected_add: RelativeLayout
    lateinit var rl_ac_selected_add_not: RelativeLayout
    lateinit var rl_ac_history: RelativeLayout
    lateinit var rl_ac_selected_history: RelativeLayout
    lateinit var rl_ac_selected_history_not: RelativeLayout
    lateinit var rl_notification: RelativeLayout
    lateinit var rl_selected_notification: RelativeLayout
    lateinit var rl_selected_notification_not: RelativeLayout
    lateinit var rl_approve: RelativeLayout
    lateinit var rl_selected_approve: RelativeLayout
    lateinit var rl_selected_approve_not: RelativeLayout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Read before inflating, because the dark flag stored here picks the layout.
        sharedPreferences = requireActivity()
            .getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(requireContext())
        // With no account of this type, accounts[0] throws and the exception is caught. sessionID
        // and TOKEN then stay empty.
        try {
            // Only the first account of this type is read; any others are ignored.
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            // getUserData returns null for a missing key, and assigning that to a non-null String
            // property throws in Kotlin. So a missing session id also lands in the catch, and
            // TOKEN is then never read.
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Both layouts must define every id looked up below, because the lookups do not check
        // which layout was inflated and the lateinit fields must all be set before any handler
        // runs.
        val view: View = if (isDarkMode) {
            inflater.inflate(R.layout.layout_ac_fragment_dark, container, false)
        } else {
            inflater.inflate(R.layout.layout_ac_fragment, container, false)
        }

        // Only used when the Approve tab is absent, to swap in the tablet drawable for the
        // indicator backgrounds.
        isTablet = ConstantFunctions.isTablet(requireActivity())

        spin_kit = view.findViewById(R.id.spin_kit)
        rl_bg = view.findViewById(R.id.rl_bg)
        main_viewpager_ac = view.findViewById(R.id.main_viewpager_ac)
        rl_ac_add = view.findViewById(R.id.rl_ac_add)
        rl_ac_selected_add = view.findViewById(R.id.rl_ac_selected_add)
        rl_ac_selected_add_not = view.findViewById(R.id.rl_ac_selected_add_not)
        rl_ac_history = view.findViewById(R.id.rl_ac_history)
        rl_ac_selected_history = view.findViewById(R.id.rl_ac_selected_history)
        rl_ac_selected_history_not = view.findViewById(R.id.rl_ac_selected_history_not)
        rl_notification = view.findViewById(R.id.rl_notification)
        rl_selected_notification = view.findViewById(R.id.rl_selected_notification)
        rl_selected_notification_not = view.findViewById(R.id.rl_selected_notification_not)
        rl_approve = view.findViewById(R.id.rl_approve)
        rl_selected_approve = view.findViewById(R.id.rl_selected_approve)
        rl_selected_approve_not = view.findViewById(R.id.rl_selected_approve_not)

        // These listeners run only on taps after this method returns, and by then setupViewPager
        // has attached the adapter.
        addClick()
        historyClick()
        notificationClick()
        approveClick()

        main_viewpager_ac.setCurrentItem(0)
        setupViewPager(main_viewpager_ac)

        val transformer = CubeInScalingAnimation()
        // Passing true asks the pager to draw its pages in reverse order while the transformer is
        // applied.
        main_viewpager_ac.setPageTransformer(true, transformer)
        return view
    }

    private fun addClick() {
        // Changing to page 0 also fires onPageSelected when the page actually changes, and that
        // listener resets all four indicator pairs. This handler itself only touches the Add and
        // History pairs.
        rl_ac_add.setOnClickListener {
            main_viewpager_ac.setCurrentItem(
                0
            )
            rl_ac_selected_add.visibility = View.VISIBLE
            rl_ac_selected_add_not.visibility = View.GONE

            rl_ac_selected_history.visibility = View.GONE
            rl_ac_selected_history_not.visibility = View.VISIBLE
        }
    }

    private fun historyClick() {
        // Same pattern as addClick, with index 1. The Notification and Approve pairs are updated
        // by the page listener when the page changes.
        rl_ac_history.setOnClickListener {
            main_viewpager_ac.setCurrentItem(
                1
            )
            rl_ac_selected_add.visibility = View.GONE
            rl_ac_selected_add_not.visibility = View.VISIBLE

            rl_ac_selected_history.visibility = View.VISIBLE
            rl_ac_selected_history_not.visibility = View.GONE
        }
    }

    /**
     * Index 2 is the Notification page.
     */
    private fun notificationClick() {
        // All four pairs are set here directly, so the indicators are right even if the pager is
        // already on page 2 and no page change fires.
        rl_notification!!.setOnClickListener {
            main_viewpager_ac!!.setCurrentItem(
                2
            )
            rl_ac_selected_add.visibility = View.GONE
            rl_ac_selected_add_not.visibility = View.VISIBLE

            rl_ac_selected_history.visibility = View.GONE
            rl_ac_selected_history_not.visibility = View.VISIBLE

            rl_selected_notification.visibility = View.VISIBLE
            rl_selected_notification_not.visibility = View.GONE

            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE
        }
    }

    /**
     * Index 3 is the Approve page, which only managers have.
     */
    private fun approveClick() {
        // Only reachable for managers, because setupViewPager hides rl_approve otherwise.
        rl_approve!!.setOnClickListener {
            main_viewpager_ac!!.setCurrentItem(
                3
            )
            rl_ac_selected_add.visibility = View.GONE
            rl_ac_selected_add_not.visibility = View.VISIBLE

            rl_ac_selected_history.visibility = View.GONE
            rl_ac_selected_history_not.visibility = View.VISIBLE

            rl_selected_notification.visibility = View.GONE
            rl_selected_notification_not.visibility = View.VISIBLE

            rl_selected_approve.visibility = View.VISIBLE
            rl_selected_approve_not.visibility = View.GONE
        }
    }

    /**
     * Page order is Add (0), History (1), Notification (2), then Approve (3) for managers only.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // childFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        val adapter = ViewPagerAdapterForFragments(childFragmentManager)

        adapter.addFragment(FragmentACAdd(), "Add")
        adapter.addFragment(FragmentACHistory(), "History")
        adapter.addFragment(FragmentACNotification(), "Notification")

        // Only managers get the approve tab
        if (ConstantValues.isManagerTN) {
            // Pages 0 to 2 are always present, so this makes the count 4.
            adapter.addFragment(FragmentACApprove(), "Approve")
        } else {
            // Without the Approve tab, the selected History indicator takes the approve button's
            // background.
            rl_approve!!.visibility = View.GONE

            // This drawable is set first and is only replaced when isTablet is true, so phones
            // keep ic_approve_button.
            rl_ac_selected_history.setBackground(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_approve_button
                )
            )
            if (isTablet) {
                rl_ac_selected_history.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_abcaprove
                    )
                )
            }
            // The tint is layered on whichever drawable was chosen above. In light mode no tint is
            // set.
            if (isDarkMode) {
                rl_ac_selected_history.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireActivity(), R.color.home_dark_mode)
                    )
                )
            }
        }
        viewPager.setAdapter(adapter)
        // With at most four pages, a limit of 10 keeps every page created once the adapter is
        // attached, so switching tabs never recreates a page fragment.
        viewPager.setOffscreenPageLimit(10)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageSelected(i: Int) {
                // Matching on the title instead of the index keeps the mapping right with or
                // without the Approve page. The titles must stay identical to those passed to
                // addFragment above, or no branch runs and the indicators stay as they were.
                when (adapter.getPageTitle(i)) {
                    "Add" -> {
                        rl_ac_selected_add.visibility = View.VISIBLE
                        rl_ac_selected_add_not.visibility = View.GONE

                        rl_ac_selected_history.visibility = View.GONE
                        rl_ac_selected_history_not.visibility = View.VISIBLE

                        rl_selected_notification.visibility = View.GONE
                        rl_selected_notification_not.visibility = View.VISIBLE

                        rl_selected_approve.visibility = View.GONE
                        rl_selected_approve_not.visibility = View.VISIBLE
                    }

                    "History" -> {
                        rl_ac_selected_add.visibility = View.GONE
                        rl_ac_selected_add_not.visibility = View.VISIBLE

                        rl_ac_selected_history.visibility = View.VISIBLE
                        rl_ac_selected_history_not.visibility = View.GONE

                        rl_selected_notification.visibility = View.GONE
                        rl_selected_notification_not.visibility = View.VISIBLE

                        rl_selected_approve.visibility = View.GONE
                        rl_selected_approve_not.visibility = View.VISIBLE
                    }

                    "Notification" -> {
                        rl_ac_selected_add.visibility = View.GONE
                        rl_ac_selected_add_not.visibility = View.VISIBLE

                        rl_ac_selected_history.visibility = View.GONE
                        rl_ac_selected_history_not.visibility = View.VISIBLE

                        rl_selected_notification.visibility = View.VISIBLE
                        rl_selected_notification_not.visibility = View.GONE

                        rl_selected_approve.visibility = View.GONE
                        rl_selected_approve_not.visibility = View.VISIBLE

                        // For non-managers, the selected Notification indicator gets the same
                        // treatment History got during setup. It gets ic_approve_button, which is
                        // replaced by ic_abcaprove on tablets and then tinted in dark mode. This
                        // is redone on every selection, so it is first applied the first time the
                        // Notification page is chosen.
                        if (!ConstantValues.isManagerTN) {
                            rl_selected_notification.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_approve_button)
                            if (isTablet) {
                                rl_selected_notification.background = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_abcaprove)
                            }
                            if (isDarkMode) {
                                rl_selected_notification.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_dark_mode))
                            }
                        }
                    }

                    "Approve" -> {
                        rl_ac_selected_add.visibility = View.GONE
                        rl_ac_selected_add_not.visibility = View.VISIBLE

                        rl_ac_selected_history.visibility = View.GONE
                        rl_ac_selected_history_not.visibility = View.VISIBLE

                        rl_selected_notification.visibility = View.GONE
                        rl_selected_notification_not.visibility = View.VISIBLE

                        rl_selected_approve.visibility = View.VISIBLE
                        rl_selected_approve_not.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
        })

        // When opened from a notification, jump to the tab matching its type
        if (activity != null) {
            val intent = requireActivity().intent
            // A missing extra reads as false, so ordinary launches stay on page 0.
            if (intent.getBooleanExtra("fromNF", false)) {
                val type = intent.getStringExtra("type")
                if (type != null) {
                    if (type == "Attendance Correction") {
                        // For managers this is the Approve page. Non-managers have no page 3, so
                        // the pager clamps to Notification.
                        viewPager.currentItem = 3
                    }
                    if (type == "Attendance Correction approve reject") {
                        // Index 1 is History for managers and non-managers alike, so this jump
                        // needs no manager check.
                        viewPager.currentItem = 1
                    }
                }
            }
        }
    }
}
