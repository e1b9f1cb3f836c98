/*
 * Shows a two-page document-request screen: a ViewPager holds the generate-request page and the
 * request-history page, and two header tabs sit above it. Each tab has a selected and an
 * unselected layout, and exactly one of each pair is shown. The pairs are switched from two
 * places: the pager's page-selected callback on swipes, and each tab's click handler, which also
 * moves the pager. onCreateView must call init before the click setup, because the lateinit views
 * are only bound there.
 */
package com.obridex.sam.Fragments.Services.HRDashboard

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.HRDashboard.DocumentRequestedFragment.GenerateRequest
import com.obridex.sam.Fragments.Services.HRDashboard.DocumentRequestedFragment.RequestHistory
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation

class DocumentRequest : Fragment() {


    //View
    lateinit var main_viewpager_doc_request : ViewPager
    lateinit var rl_generate_request : RelativeLayout
    lateinit var rl_request_history : RelativeLayout
    /**
     * Selected and unselected layouts come in pairs per tab, and each pair is always set to
     * opposite visibilities.
     */
    lateinit var rl_selected_generate_request : RelativeLayout
    lateinit var rl_selected_generate_request_not : RelativeLayout
    lateinit var rl_selected_request_history : RelativeLayout
    lateinit var rl_selected_request_history_not : RelativeLayout

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {

        // Kept in a field, but in this class it is only used for the theme read below.
        sharedPreferences = requireActivity().getSharedPreferences(
            Prefs.PREF_NAME, Context.MODE_PRIVATE)!!

        // The theme flag is read but both themes share the same layout
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val rootView = inflater.inflate(R.layout.layout_document_requested_fragment, container, false)


        // Order matters: generateDocClick and requestHistoryClick touch lateinit fields that init
        // assigns, and would throw if run first.
        init(rootView)
        generateDocClick()
        requestHistoryClick()

        return rootView
    }



    fun init(rootView: View)
    {
        //View
        main_viewpager_doc_request = rootView.findViewById(R.id.main_viewpager_doc_request)


        rl_generate_request = rootView.findViewById(R.id.rl_generate_request)
        rl_request_history = rootView.findViewById(R.id.rl_request_history)

        rl_selected_generate_request = rootView.findViewById(R.id.rl_selected_generate_request)
        rl_selected_generate_request_not = rootView.findViewById(R.id.rl_selected_generate_request_not)

        rl_selected_request_history = rootView.findViewById(R.id.rl_selected_request_history)
        rl_selected_request_history_not = rootView.findViewById(R.id.rl_selected_request_history_not)

        main_viewpager_doc_request.setCurrentItem(0);
        setupViewPager(main_viewpager_doc_request)
        // With only two pages, a limit of 10 keeps both page fragments alive instead of letting
        // the pager release the one off screen.
        main_viewpager_doc_request.offscreenPageLimit = 10


        main_viewpager_doc_request!!.setPageTransformer(true, CubeInScalingAnimation())
    }



    private fun setupViewPager(viewPager : ViewPager)
    {
        // Uses the child fragment manager so both page fragments are nested inside this fragment
        // and follow its lifecycle.
        val adapter = ViewPagerAdapterForFragments(childFragmentManager)
        adapter.addFragment(GenerateRequest(), "Generate Request")
        adapter.addFragment(RequestHistory()," Request History")

        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int)
            {
                // Positions follow addFragment order, so 0 is GenerateRequest and 1 is
                // RequestHistory; any other position leaves the tabs unchanged.
                when(position)
                {
                    0 ->{
                        //Generate Request page
                        rl_selected_generate_request.visibility = View.VISIBLE
                        rl_selected_generate_request_not.visibility = View.GONE

                        rl_selected_request_history.visibility = View.GONE
                        rl_selected_request_history_not.visibility = View.VISIBLE

                    }

                    1 ->{
                        //Request History page
                        rl_selected_generate_request.visibility = View.GONE
                        rl_selected_generate_request_not.visibility = View.VISIBLE

                        rl_selected_request_history.visibility = View.VISIBLE
                        rl_selected_request_history_not.visibility = View.GONE
                    }


                }
            }

        })

    }



    private fun generateDocClick()
    {
        rl_generate_request.setOnClickListener {

            // If this changes the page, the pager also fires onPageSelected, which sets the same
            // visibilities again; the repeat does no harm because both paths set identical values.
            main_viewpager_doc_request.setCurrentItem(0);

            //Generate Click
            rl_selected_generate_request.visibility = View.VISIBLE
            rl_selected_generate_request_not.visibility = View.GONE

            //Request History
            rl_selected_request_history.visibility = View.GONE
            rl_selected_request_history_not.visibility = View.VISIBLE

        }
    }



    private fun requestHistoryClick()
    {
        rl_request_history.setOnClickListener {

            // Mirrors generateDocClick for page 1: the history tab's selected layout is shown and
            // the generate tab's unselected layout is shown.
            main_viewpager_doc_request.setCurrentItem(1);

            //Generate Click
            rl_selected_generate_request.visibility = View.GONE
            rl_selected_generate_request_not.visibility = View.VISIBLE

            //Request History
            rl_selected_request_history.visibility = View.VISIBLE
            rl_selected_request_history_not.visibility = View.GONE
        }
    }
}
