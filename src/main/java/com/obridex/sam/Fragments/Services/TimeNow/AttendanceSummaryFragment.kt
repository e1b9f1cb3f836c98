/*
 * Shows attendance summary pages in a ViewPager under a two-tab header, using a dark or light
 * layout chosen from the stored theme preference. onCreateView reads the session id and CSRF token
 * from the first app account and inflates the layout. It then binds the header views, builds the
 * pages in setupViewPager and attaches the two tab click handlers. The tab highlight is kept in
 * step from both sides: tapping a header moves the pager, and swiping triggers onPageSelected,
 * which sets the same four visibilities by page title. When ConstantValues.isManagerTN is false,
 * only the own-summary page exists and the second header is hidden.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments.AttendanceSummary
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments.MyEmpAttendanceSummary
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation

class AttendanceSummaryFragment : Fragment() {
    //Main Components
    lateinit var rl_bg:RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var main_viewpager_as: ViewPager
    lateinit var rl_as:RelativeLayout
    lateinit var rl_meas:RelativeLayout
    lateinit var ll_top_nav_bar:LinearLayout
    /**
     * Each tab has a selected and an unselected view; the click handlers and onPageSelected show
     * one of each pair and hide the other.
     */
    lateinit var rl_selected_as:RelativeLayout
    lateinit var rl_selected_as_not:RelativeLayout
    lateinit var rl_selected_meas:RelativeLayout
    lateinit var rl_selected_meas_not:RelativeLayout
    //----

    //Etc
    var isTablet:Boolean=false
    var isDarkMode:Boolean=false
    //----


    //Cookies
    var sessionID:String = ""
    /**
     * Both session values stay empty strings when reading the account in onCreateView fails.
     */
    var TOKEN:String = ""
    //-----


    //Shared Pref Call
    lateinit var sharedPreferences: SharedPreferences
    //-----

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        //Initialize Shared Pref
        sharedPreferences=requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)


        val am = AccountManager.get(requireContext())
        try {
            // Index 0 throws when no account of this type exists, and a missing user-data value
            // throws on assignment; both are swallowed, leaving the remaining fields empty.
            val account = am.getAccountsByType("com.obridex.sam")[0]
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN=am.getUserData(account, ConstantValues.csrfToken)
        }catch (e:Exception){

        }
        // The theme flag picks the layout here and is read again in setupViewPager to pick the
        // tint of the lone tab.
        isDarkMode=Prefs.getBooleanPref(sharedPreferences,Prefs.themDark)
        var view: View? =if (isDarkMode)
            inflater.inflate(R.layout.layout_attendance_summary_fragment_dark, container, false)
        else
            inflater.inflate(R.layout.layout_attendance_summary_fragment, container, false)
        isTablet= ConstantFunctions.isTablet(requireActivity())



        // inflate returns a non-null view, so the !! only narrows the nullable type declared for
        // view.
        rl_bg=view!!.findViewById(R.id.rl_bg)
        spin_kit=view!!.findViewById(R.id.spin_kit)
        main_viewpager_as=view.findViewById(R.id.main_viewpager_as)
        rl_as=view.findViewById(R.id.rl_as)
        ll_top_nav_bar=view.findViewById(R.id.ll_top_nav_bar)
        rl_selected_as=view.findViewById(R.id.rl_selected_as)
        rl_selected_as_not=view.findViewById(R.id.rl_selected_as_not)
        rl_meas=view.findViewById(R.id.rl_meas)
        rl_selected_meas=view.findViewById(R.id.rl_selected_meas)
        rl_selected_meas_not=view.findViewById(R.id.rl_selected_meas_not)

        main_viewpager_as.setCurrentItem(0)


        // Must run after the header views are bound, because the non-manager branch hides rl_meas
        // and restyles rl_selected_as.
        setupViewPager(main_viewpager_as)
        attendanceSummaryClick()
        myEmployeeAttendanceSummaryClick()

        // Passing true draws pages in reverse order while the cube transformation scales them
        // during a swipe.
        main_viewpager_as.setPageTransformer(true, CubeInScalingAnimation())
        return view
    }



    /**
     * Tapping the first header moves to page 0, shows the first tab as selected and the second as
     * unselected.
     */
    private fun attendanceSummaryClick() {
        rl_as.setOnClickListener {
            main_viewpager_as.setCurrentItem(0)

            rl_selected_as.setVisibility(View.VISIBLE)
            rl_selected_as_not.setVisibility(View.GONE)
            rl_selected_meas.setVisibility(View.GONE)
            rl_selected_meas_not.setVisibility(View.VISIBLE)
        }
    }

    private fun myEmployeeAttendanceSummaryClick() {
        rl_meas.setOnClickListener {
            // Page 1 exists only for managers; for everyone else rl_meas is GONE, so this handler
            // cannot be triggered.
            main_viewpager_as.setCurrentItem(1)

            rl_selected_as.setVisibility(View.GONE)
            rl_selected_as_not.setVisibility(View.VISIBLE)
            rl_selected_meas.setVisibility(View.VISIBLE)
            rl_selected_meas_not.setVisibility(View.GONE)
        }
    }


    // Non-managers only get their own summary page, so the second tab is hidden
    private fun setupViewPager(viewPager: ViewPager) {
        // Pages are added to this fragment's child fragment manager.
        var mAdapter: ViewPagerAdapterForFragments= ViewPagerAdapterForFragments(childFragmentManager)

        mAdapter.addFragment(AttendanceSummary(),"Attendance Summary")
        // This global flag is read each time the view is created and sets the page count: two for
        // managers, one otherwise.
        if (ConstantValues.isManagerTN){
            mAdapter.addFragment(MyEmpAttendanceSummary(),"My EMP Attendance Summary")
        }else{

             rl_meas.setVisibility(View.GONE)
            // The lone tab gets a rounded fill tinted home_red_2, and in dark mode the tint is
            // replaced with home_dark_mode.
            rl_selected_as.setBackground(ContextCompat.getDrawable(requireActivity(),R.drawable.fil_rec_10_edge))
            rl_selected_as.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(),R.color.home_red_2)))
            if (isDarkMode){
                rl_selected_as.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(),R.color.home_dark_mode)))
            }
        }

        viewPager.adapter= mAdapter

       // A limit of 10 is more than the one or two pages, so every page stays created once the
       // pager has built it.
       viewPager.offscreenPageLimit=10

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Pages are matched by title, so these strings must equal those passed to
                // addFragment; an unmatched title changes nothing.
                when (mAdapter.getPageTitle(position)) {

                    "Attendance Summary" -> {
                        rl_selected_as.setVisibility(View.VISIBLE)
                        rl_selected_as_not.setVisibility(View.GONE)
                        rl_selected_meas.setVisibility(View.GONE)
                        rl_selected_meas_not.setVisibility(View.VISIBLE)

                    }

                    "My EMP Attendance Summary" -> {
                        rl_selected_as.setVisibility(View.GONE)
                        rl_selected_as_not.setVisibility(View.VISIBLE)
                        rl_selected_meas.setVisibility(View.VISIBLE)
                        rl_selected_meas_not.setVisibility(View.GONE)
                    }

                }
            }
        })
    }




}
