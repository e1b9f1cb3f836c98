/*
 * Hosts a tabbed screen (Add, History, Notification and, for managers only, Approve) whose pages
 * are child fragments in a ViewPager. onCreateView reads the theme flag from shared preferences
 * and account data from AccountManager, inflates a dark or light layout, binds the tab views,
 * wires the tab clicks and then builds the pager. Each tab has a pair of indicator views, one for
 * selected and one for not selected. The click handlers and the page-change listener both keep
 * exactly one view of each pair visible. A launch intent marked as coming from a notification can
 * choose the starting page.
 */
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
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments.FragmentPiPoAdd
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments.FragmentPiPoApprove
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments.FragmentPiPoHistory
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments.FragmentPiPoNotification
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation

/**
 * Fields are bound in onCreateView before setupViewPager runs, because setupViewPager and its
 * listener read rl_approve, the indicator views, isDarkMode and isTablet.
 */
class MissingPiPoFragment : Fragment() {

    lateinit var rl_add: RelativeLayout
    lateinit var rl_approve: RelativeLayout
    lateinit var rl_bg: RelativeLayout
    lateinit var rl_history: RelativeLayout
    lateinit var rl_notification: RelativeLayout
    /**
     * Read from the themDark preference on each onCreateView; it picks the layout and, for
     * non-managers, the dark tint on the restyled indicators.
     */
    var isDarkMode: Boolean = false
    /**
     * When true, the tablet drawable replaces the phone drawable on the restyled indicators.
     */
    var isTablet: Boolean = false
    lateinit var main_viewpager_missing_pipo: ViewPager
    /**
     * Each rl_selected_X / rl_selected_X_not pair shows one tab's state, and every handler sets
     * one of the two VISIBLE and the other GONE.
     */
    lateinit var rl_selected_add: RelativeLayout
    lateinit var rl_selected_add_not: RelativeLayout
    lateinit var rl_selected_approve: RelativeLayout
    lateinit var rl_selected_approve_not: RelativeLayout
    lateinit var rl_selected_history: RelativeLayout
    lateinit var rl_selected_history_not: RelativeLayout
    lateinit var rl_selected_notification: RelativeLayout
    lateinit var rl_selected_notification_not: RelativeLayout
    /**
     * Stays empty when the account lookup below fails.
     */
    var sessionID: String = ""
    lateinit var spin_kit: SpinKitView
    var TOKEN: String = ""

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Returns the inflated layout; the views, listeners and pager adapter are all rebuilt on each
     * call.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Opened first because the theme flag read below decides which layout to inflate.
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )

        val accountManager = AccountManager.get(requireContext())
        // If no account of this type exists, the [0] index throws and the empty catch leaves
        // sessionID and TOKEN empty.
        try {
            val account =
                accountManager.getAccountsByType("com.obridex.sam")[0]
            // getUserData returns a platform type, so a null assigned to these non-null fields
            // throws inside the try; a missing csrfToken leaves TOKEN empty while sessionID keeps
            // the value already read.
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN= accountManager.getUserData(account,ConstantValues.csrfToken)
        } catch (e: Exception) {

        }
        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val inflatedView: View
        // Both layouts must define every id looked up below, or a null from findViewById reaches a
        // lateinit field of non-null type and throws.
        inflatedView = if(isDarkMode){
            inflater.inflate(R.layout.layout_missing_pipo_fragment_dark, container, false)
        }else{
            inflater.inflate(R.layout.layout_missing_pipo_fragment, container, false)
        }

        // Must be set before setupViewPager, which reads it when choosing the indicator drawable.
        isTablet =  ConstantFunctions.isTablet(requireActivity())

        spin_kit = inflatedView.findViewById(R.id.spin_kit)
        rl_bg = inflatedView.findViewById(R.id.rl_bg)

        main_viewpager_missing_pipo = inflatedView.findViewById(R.id.main_viewpager_missing_pipo)

        rl_add = inflatedView.findViewById(R.id.rl_add)
        rl_selected_add = inflatedView.findViewById(R.id.rl_selected_add)
        rl_selected_add_not = inflatedView.findViewById(R.id.rl_selected_add_not)
        rl_history = inflatedView.findViewById(R.id.rl_history)
        rl_selected_history = inflatedView.findViewById(R.id.rl_selected_history)
        rl_selected_history_not = inflatedView.findViewById(R.id.rl_selected_history_not)
        rl_notification = inflatedView.findViewById(R.id.rl_notification)
        rl_selected_notification = inflatedView.findViewById(R.id.rl_selected_notification)
        rl_selected_notification_not =
            inflatedView.findViewById(R.id.rl_selected_notification_not)
        rl_approve = inflatedView.findViewById(R.id.rl_approve)
        rl_selected_approve = inflatedView.findViewById(R.id.rl_selected_approve)
        rl_selected_approve_not = inflatedView.findViewById(R.id.rl_selected_approve_not)


        // Listeners are attached before the pager is built, but they run only on a later click,
        // when the adapter is already set.
        addClick()
        historyClick()
        notificationClick()
        approveClick()

        main_viewpager_missing_pipo.setCurrentItem(0)
        // Builds the adapter and the page listener, and may jump to a page named by the launch
        // intent.
        setupViewPager(main_viewpager_missing_pipo)

        // Set after the adapter; the first argument true makes the pager draw pages from last to
        // first.
        val viewPagerAnimation = CubeInScalingAnimation()
        main_viewpager_missing_pipo.setPageTransformer(true, viewPagerAnimation)

        return inflatedView

    }

    /**
     * Selects page 0 and shows only Add's selected indicator. When the page actually changes,
     * onPageSelected also fires and sets the same visibilities by title, so both paths must be
     * kept in step.
     */
    private fun addClick() {
        rl_add.setOnClickListener {
            main_viewpager_missing_pipo.setCurrentItem(0)
            rl_selected_add.visibility = View.VISIBLE
            rl_selected_add_not.visibility = View.GONE
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_notification.visibility = View.GONE
            rl_selected_notification_not.visibility = View.VISIBLE
            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE
        }
    }


    /**
     * Same pattern for index 1; for non-managers rl_selected_history carries the approve-button
     * drawable set in setupViewPager.
     */
    private fun historyClick() {
        rl_history.setOnClickListener {
            main_viewpager_missing_pipo.setCurrentItem(1)
            rl_selected_add.visibility = View.GONE
            rl_selected_add_not.visibility = View.VISIBLE
            rl_selected_history.visibility = View.VISIBLE
            rl_selected_history_not.visibility = View.GONE
            rl_selected_notification.visibility = View.GONE
            rl_selected_notification_not.visibility = View.VISIBLE
            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE

        }

    }

    /**
     * Index 2, which is the last page for non-managers.
     */
    private fun notificationClick() {
        rl_notification.setOnClickListener {
            main_viewpager_missing_pipo.setCurrentItem(2)

            rl_selected_add.visibility = View.GONE
            rl_selected_add_not.visibility = View.VISIBLE
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_notification.visibility = View.VISIBLE
            rl_selected_notification_not.visibility = View.GONE
            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE
        }
    }

    /**
     * Index 3 exists only for managers; for non-managers rl_approve is GONE, so a click cannot
     * reach this listener.
     */
    private fun approveClick() {
        rl_approve.setOnClickListener {
            main_viewpager_missing_pipo.setCurrentItem(3)

            rl_selected_add.visibility = View.GONE
            rl_selected_add_not.visibility = View.VISIBLE
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
            rl_selected_notification.visibility = View.GONE
            rl_selected_notification_not.visibility = View.VISIBLE
            rl_selected_approve.visibility = View.VISIBLE
            rl_selected_approve_not.visibility = View.GONE
        }
    }

    /**
     * This builds the page list in a fixed order: Add at 0, History at 1, Notification at 2 and,
     * for managers only, Approve at 3. Tab clicks and notification deep links rely on these indices.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        val adapter = ViewPagerAdapterForFragments(childFragmentManager)
        adapter.addFragment(FragmentPiPoAdd(), "Add")
        adapter.addFragment(FragmentPiPoHistory(), "History")
        adapter.addFragment(FragmentPiPoNotification(), "Notification")
        // The manager flag is read once here, so the page count (three or four) is fixed for the
        // life of this adapter.
        if(ConstantValues.isManagerTN){
            adapter.addFragment(FragmentPiPoApprove(), "Approve")
        }else{
            rl_approve.visibility = View.GONE

            // Non-managers have no Approve tab. The selected History indicator takes over the
            // approve-button look.
            rl_selected_history.setBackground(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_approve_button
                )
            )
            // Runs after the phone drawable is set, so on tablets ic_abcaprove is the drawable
            // that stays.
            if(isTablet){
                rl_selected_history.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_abcaprove
                    )
                )
            }
            // Applied after the drawable is chosen, so the tint colors whichever drawable was
            // kept.
            if (isDarkMode){
                rl_selected_history.backgroundTintList =  ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_dark_mode
                    )
                );
            }
        }
        viewPager.adapter = adapter

         // At most four pages exist, so a limit of 10 keeps every page alive and none is
         // destroyed and recreated while swiping.
         viewPager.offscreenPageLimit = 10

        // Only onPageSelected does work. It fires for swipes and for setCurrentItem calls that
        // change the page.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Branches by page title, not by index, so the same code serves both the
                // three-page and the four-page adapter; a title that matches none of the four
                // strings changes nothing. For example, a manager swiping from index 2 to 3 gets
                // the title "Approve", and only rl_selected_approve is shown.
                if (adapter.getPageTitle(position) == "Add") {
                    rl_selected_add.visibility = View.VISIBLE
                    rl_selected_add_not.visibility = View.GONE
                    rl_selected_history.visibility = View.GONE
                    rl_selected_history_not.visibility = View.VISIBLE
                    rl_selected_notification.visibility = View.GONE
                    rl_selected_notification_not.visibility = View.VISIBLE
                    rl_selected_approve.visibility = View.GONE
                    rl_selected_approve_not.visibility = View.VISIBLE

                } else if (adapter.getPageTitle(position) == "History") {
                    rl_selected_add.visibility = View.GONE
                    rl_selected_add_not.visibility = View.VISIBLE
                    rl_selected_history.visibility = View.VISIBLE
                    rl_selected_history_not.visibility = View.GONE
                    rl_selected_notification.visibility = View.GONE
                    rl_selected_notification_not.visibility = View.VISIBLE
                    rl_selected_approve.visibility = View.GONE
                    rl_selected_approve_not.visibility = View.VISIBLE
                } else if (adapter.getPageTitle(position) == "Notification") {
                    rl_selected_add.visibility = View.GONE
                    rl_selected_add_not.visibility = View.VISIBLE
                    rl_selected_history.visibility = View.GONE
                    rl_selected_history_not.visibility = View.VISIBLE
                    rl_selected_notification.visibility = View.VISIBLE
                    rl_selected_notification_not.visibility = View.GONE
                    rl_selected_approve.visibility = View.GONE
                    rl_selected_approve_not.visibility = View.VISIBLE

                    // For non-managers the selected Notification indicator is restyled the same
                    // way as History in the else branch above: the phone drawable, replaced by the
                    // tablet one when isTablet is true, then the dark tint. This is reapplied
                    // every time Notification is selected.
                    if(!ConstantValues.isManagerTN){
                        rl_selected_notification.setBackground(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.ic_approve_button
                            )
                        )
                        if(isTablet){
                            rl_selected_notification.setBackground(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.ic_abcaprove
                                )
                            )
                        }
                        if (isDarkMode){
                            rl_selected_notification.backgroundTintList =  ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_dark_mode
                                )
                            );
                        }
                    }


                } else if (adapter.getPageTitle(position) == "Approve") {

                    rl_selected_add.visibility = View.GONE
                    rl_selected_add_not.visibility = View.VISIBLE
                    rl_selected_history.visibility = View.GONE
                    rl_selected_history_not.visibility = View.VISIBLE
                    rl_selected_notification.visibility = View.GONE
                    rl_selected_notification_not.visibility = View.VISIBLE
                    rl_selected_approve.visibility = View.VISIBLE
                    rl_selected_approve_not.visibility = View.GONE


                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The extras come from the host activity's intent, so the same jump repeats each time this
        // view is created while that intent stays unchanged.
        if(activity!=null){
            val intent = requireActivity().getIntent()
            // A missing extra defaults to false, and a null type leaves the pager on its current
            // page.
            if (intent.getBooleanExtra("fromNF", false)) {
                val type = intent.getStringExtra("type")
                if (type != null) {
                    // The notification type picks the start page. A request to approve opens
                    // Approve (3); non-managers have no page 3, so the pager clamps to Notification.
                    if((type == "MPIA")|| (type == "MPOA")){
                        // These two type codes open page 0, Add.
                        viewPager.setCurrentItem(0);
                    }
                    // Each if is tested separately, but the codes are all distinct, so at most one
                    // setCurrentItem runs.
                    if((type == "MPOR")|| (type == "MPIR")){
                        viewPager.setCurrentItem(3);
                    }
                    // This type opens page 1, History.
                    if((type == "pi po approve reject")){
                        viewPager.setCurrentItem(1);
                    }
                }
            }
        }

    }



}
