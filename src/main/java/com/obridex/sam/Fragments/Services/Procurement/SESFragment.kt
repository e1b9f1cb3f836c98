/*
 * Builds the SES screen. It reads the session ID and CSRF token from the app's account, inflates a
 * dark or light layout based on a saved preference, and links three top-bar buttons to a
 * ViewPager. That pager gets its Generate, Posted SES and Approve pages according to
 * ConstantValues.canGenerateSES and canApproveSES. It also holds a search form whose autocomplete
 * fields are filled by Volley requests for PO lists; picking a PO loads its lines into mDataList,
 * and postGRN sends a goods receipt. Every request shows the shared spin_kit, rl_bg and swipe
 * indicator, and hides them again in both of its listeners.
 */
package com.obridex.sam.Fragments.Services.Procurement

import android.accounts.Account
import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.PONByDateAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.PONByMaterialAndPlantACAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.PONFromMaterialAdapter
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.Procurement.SESFragments.SESApprove
import com.obridex.sam.Fragments.Services.Procurement.SESFragments.SESFragmentAdd
import com.obridex.sam.Fragments.Services.Procurement.SESFragments.SESFragmentHistory
import com.obridex.sam.Fragments.Services.Procurement.GRNFragments.GetByPONumberRequest
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.Procurement.GRN.GetByPONumberModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.ListOfPOByDate
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.ListOfPOByMaterialAndPlant
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.Transformations.CubeInScalingAnimation
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Timer

import org.json.JSONObject

/**
 * Implements OnRefreshListener so that swipListLoader can register the fragment itself on
 * swipe_container_pr_create.
 */
class SESFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var ll_top_nav_bar: LinearLayout
    lateinit var tv_posting_date: TextView
    lateinit var swipe_container_pr_create: SwipeRefreshLayout
    lateinit var tv_document_date: TextView
    lateinit var rl_generate: RelativeLayout
    lateinit var rl_selected_generate: RelativeLayout
    lateinit var rl_selected_generate_not: RelativeLayout
    lateinit var rl_posted_ses: RelativeLayout
    lateinit var rl_selected_posted_ses: RelativeLayout
    lateinit var tv_select_ses_end_date: TextView
    lateinit var tv_select_ses_start_date: TextView
    lateinit var rl_selected_posted_ses_not: RelativeLayout
    lateinit var rl_approve: RelativeLayout
    lateinit var rl_selected_approve: RelativeLayout
    lateinit var rl_selected_approve_not: RelativeLayout
    lateinit var sp_ses_type: Spinner
    lateinit var sp_ses_vendor_performance: Spinner
    lateinit var et_po_number: AppCompatAutoCompleteTextView
    lateinit var et_material_number: AppCompatAutoCompleteTextView
    lateinit var main_viewpager_ses: ViewPager
    lateinit var rc_ses_list: RecyclerView
    lateinit var ll_select_ses_start_date: LinearLayout
    lateinit var ll_select_ses_end_date: LinearLayout
    lateinit var ll_ses_po_number: LinearLayout
    lateinit var ll_ses_material_number: LinearLayout
    lateinit var ll_ses_ses_date: LinearLayout
    lateinit var ll_search: LinearLayout
    /**
     * Both start empty and are sent unchanged as the SessionID and x-csrf-token headers by the two
     * list requests.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    lateinit var rl_post_button: RelativeLayout
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    /**
     * Starts as an empty list and is replaced by the results of listOfPONumberByDate when the
     * server answers with status 200. A failed or non-200 answer leaves the previous list in
     * place.
     */
    private var mListOfPONumberByDate: List<ListOfPOByDate.Results> = ArrayList()
    /**
     * Replaced by listOfPONumberByMaterialAndPlant on a status 200 answer. The same list is then
     * handed to both the material and the PO text watchers, which build their dropdown adapters
     * from it on each keystroke.
     */
    private var mListOfOfPONumberMaterialAndPlant: List<ListOfPOByMaterialAndPlant.Results> =
        ArrayList()
    /**
     * Holds one map per PO line, built by GetByPONumber with the keys PONumber, POItem, Material,
     * ShortText, Quantity, Unit, Plant, PostingDate, DocumentDate, isCheck and selectedQTY. It is
     * cleared whenever the search type spinner fires and before each successful fill, so it holds
     * only the lines of the latest lookup.
     */
    private var mDataList = ArrayList<HashMap<String, String>>()

    /**
     * Debounce timer for the PO field. A cancelled java.util.Timer cannot schedule again, so
     * afterTextChanged creates a new Timer before each schedule. onTextChanged and onDestroy
     * cancel it, which drops any search still pending.
     */
    var timer: Timer = Timer()
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read once in onCreateView. It picks the dark layout there, and it makes the button handlers
     * and setupViewPager add the home_dark_mode tint to the posted SES highlight.
     */
    var isDarkMode: Boolean = false
    /**
     * Must be set before setupViewPager runs, because setupViewPager and the click handlers use it
     * to swap the posted SES highlight to the ic_abcaprove drawable on tablets.
     */
    var isTablet: Boolean = false

    /**
     * Order of work: account data first, then the layout choice, view binding, button wiring and
     * finally the pager. The layout choice and view binding must come before anything that touches
     * the lateinit views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Private preferences file named by Prefs.PREF_NAME. Only the dark theme flag is read from
        // it here.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(requireContext())
        try {
            // The first account of type "com.obridex.sam" supplies the session ID and CSRF token.
            // When there is no such account, accounts.get(0) throws, the empty catch swallows it,
            // and both properties stay empty.
            val accounts: Array<out Account> = am.getAccountsByType("com.obridex.sam")
            val acct: Account? = accounts.get(0)
            sessionID = am.getUserData(acct, ConstantValues.sessionId)
            TOKEN = am.getUserData(acct, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }

        // Either layout is passed to init, which looks up the same view ids in both, so an id
        // added to one layout is needed in the other as well.
        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view: View = if (isDarkMode) {
            inflater.inflate(R.layout.layout_fragment_ses_generate_dark, container, false)
        } else {
            inflater.inflate(R.layout.layout_fragment_ses_generate, container, false)
        }
        isTablet = ConstantFunctions.isTablet(requireActivity())
        // init binds every lateinit view, so it must come before generateClick, postedSESClick,
        // approveClick and setupViewPager, which all touch those views.
        init(view)
        generateClick()
        postedSESClick()
        approveClick()

        main_viewpager_ses.setCurrentItem(0)
        // Adds only the pages the permissions allow and hides the top-bar buttons of the missing
        // ones. As a result, the index each page ends up at depends on
        // ConstantValues.canGenerateSES and canApproveSES.
        setupViewPager(main_viewpager_ses)
        // The true argument draws pages in reverse order, while CubeInScalingAnimation transforms
        // them as the user swipes.
        main_viewpager_ses.setPageTransformer(true, CubeInScalingAnimation())

        // opened from the notifications screen: start on the second page
        if (requireActivity().getIntent().getBooleanExtra("fromNF", false)) {
            main_viewpager_ses.setCurrentItem(1);
        }
        return view
    }

    /**
     * Binds the lateinit views, then sets up the list layout, the two spinners and their
     * listeners. Every lookup here reads the inflated fragment view, except the search bar.
     */
    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        main_viewpager_ses = view.findViewById(R.id.main_viewpager_ses)
        ll_top_nav_bar = view.findViewById(R.id.ll_top_nav_bar)
        rl_generate = view.findViewById(R.id.rl_generate)
        rl_selected_generate = view.findViewById(R.id.rl_selected_generate)
        rl_selected_generate_not = view.findViewById(R.id.rl_selected_generate_not)
        rl_posted_ses = view.findViewById(R.id.rl_posted_ses)
        rl_selected_posted_ses = view.findViewById(R.id.rl_selected_posted_ses)
        rl_selected_posted_ses_not = view.findViewById(R.id.rl_selected_posted_ses_not)
        rl_approve = view.findViewById(R.id.rl_approve)
        rl_selected_approve = view.findViewById(R.id.rl_selected_approve)
        rl_selected_approve_not = view.findViewById(R.id.rl_selected_approve_not)
        sp_ses_type = view.findViewById(R.id.sp_ses_type)
        sp_ses_vendor_performance = view.findViewById(R.id.sp_ses_vendor_performance)
        et_material_number = view.findViewById(R.id.et_material_number)
        et_po_number = view.findViewById(R.id.et_po_number)

        tv_document_date = view.findViewById(R.id.tv_document_date)
        tv_posting_date = view.findViewById(R.id.tv_posting_date)
        rc_ses_list = view.findViewById(R.id.rc_ses_list)
        rl_post_button = view.findViewById(R.id.rl_post_button)
        ll_select_ses_start_date = view.findViewById(R.id.ll_select_ses_start_date)
        ll_select_ses_end_date = view.findViewById(R.id.ll_select_ses_end_date)
        tv_select_ses_start_date = view.findViewById(R.id.tv_select_ses_start_date)
        tv_select_ses_end_date = view.findViewById(R.id.tv_select_ses_end_date)
        ll_ses_po_number = view.findViewById(R.id.ll_ses_po_number)
        ll_ses_material_number = view.findViewById(R.id.ll_ses_material_number)
        ll_ses_ses_date = view.findViewById(R.id.ll_ses_ses_date)
        swipe_container_pr_create = view.findViewById(R.id.swipe_container_pr_create)
        // Looked up in the host activity's layout rather than in this fragment's view, so it only
        // resolves while the fragment is attached to an activity whose layout has ll_search.
        ll_search = requireActivity().findViewById(R.id.ll_search)


        // Vertical, non-reversed layout for the SES list.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_ses_list.layoutManager = linearLayoutManager

        // Both spinners are filled from the GRN string arrays. The search-type listener below
        // treats positions 0, 1 and 2 of the type array as PO, material and date, in that order.
        val sesType: Array<String> = resources.getStringArray(R.array.grn_type)
        val sesVendorPerformance: Array<String> =
            resources.getStringArray(R.array.grn_vendor_performance)

        // The adapters use the application context and the stock dropdown row for both the closed
        // spinner and its popup.
        val typeArrayAdapter = ArrayAdapter(
            requireActivity().applicationContext,
            android.R.layout.simple_spinner_dropdown_item,
            sesType
        )


        typeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_ses_type.adapter = typeArrayAdapter

        val vendorPerformanceArrayAdapter = ArrayAdapter(
            requireActivity().applicationContext,
            android.R.layout.simple_spinner_dropdown_item,
            sesVendorPerformance
        )

        vendorPerformanceArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_ses_vendor_performance.adapter = vendorPerformanceArrayAdapter

        // Android calls onItemSelected once when the spinner first gets its selection as well as
        // on every user choice. So the two text fields, the start date and mDataList are also
        // reset when the screen first appears.
        sp_ses_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                et_material_number.text.clear()
                et_po_number.text.clear()
                // The start date label goes back to today's date on every type change, discarding
                // any date picked earlier.
                tv_select_ses_start_date.text = ConstantFunctions.currentDate()
                mDataList.clear()

                // Positions 0, 1 and 2 each show exactly one of the PO, material and date rows.
                // Any other position leaves the rows' visibility as it was.
                when (position) {
                    //po
                    0 -> {
                        ll_ses_po_number.visibility = View.VISIBLE
                        ll_ses_material_number.visibility = View.GONE
                        ll_ses_ses_date.visibility = View.GONE
                    }
                    //material
                    1 -> {
                        ll_ses_po_number.visibility = View.GONE
                        ll_ses_material_number.visibility = View.VISIBLE
                        ll_ses_ses_date.visibility = View.GONE
                    }
                    //ses
                    2 -> {
                        ll_ses_po_number.visibility = View.GONE
                        ll_ses_material_number.visibility = View.GONE
                        ll_ses_ses_date.visibility = View.VISIBLE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        sp_ses_vendor_performance.onItemSelectedListener = VendorPerformanceSelectedListener()
    }

    /**
     * Registers the Generate button. It jumps to page 0 and shows only the Generate highlight,
     * leaving Posted SES and Approve in their unselected state.
     */
    private fun generateClick() {
        rl_generate.setOnClickListener {
            main_viewpager_ses.setCurrentItem(0)

            rl_selected_generate.visibility = View.VISIBLE
            rl_selected_generate_not.visibility = View.GONE

            rl_selected_posted_ses.visibility = View.GONE
            rl_selected_posted_ses_not.visibility = View.VISIBLE

            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE

            //when only post ses is selected
            //show it on next layout
            if (ConstantValues.canApproveSES == false) {
                // When canApproveSES is false, setupViewPager has already hidden the Approve
                // button. The posted SES highlight then gets the approve button drawable,
                // ic_abcaprove on a tablet, and the dark tint in dark mode. The same three steps
                // appear in postedSESClick and setupViewPager, so they must change together.
                rl_selected_posted_ses.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                )
                if (isTablet) {
                    rl_selected_posted_ses.setBackground(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_abcaprove
                        )
                    )
                }
                if (isDarkMode) {
                    rl_selected_posted_ses.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark_mode
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Registers the Posted SES button. It jumps to page 1 and shows only the Posted SES highlight,
     * mirroring generateClick with the selected button swapped.
     */
    private fun postedSESClick() {
        rl_posted_ses.setOnClickListener {
            main_viewpager_ses.setCurrentItem(1)


            rl_selected_generate.visibility = View.GONE
            rl_selected_generate_not.visibility = View.VISIBLE

            rl_selected_posted_ses.visibility = View.VISIBLE
            rl_selected_posted_ses_not.visibility = View.GONE

            rl_selected_approve.visibility = View.GONE
            rl_selected_approve_not.visibility = View.VISIBLE

            // Restyles the posted SES highlight in the same way as in generateClick and
            // setupViewPager, so the look stays the same whichever button was pressed last.
            if (ConstantValues.canApproveSES == false) {
                rl_selected_posted_ses.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                )
                if (isTablet) {
                    rl_selected_posted_ses.setBackground(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_abcaprove
                        )
                    )
                }
                if (isDarkMode) {
                    rl_selected_posted_ses.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark_mode
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Registers the Approve button. It asks the pager for page 2 and highlights Approve, except in
     * the case handled below.
     */
    private fun approveClick() {
        rl_approve.setOnClickListener {
            main_viewpager_ses.setCurrentItem(2)

            rl_selected_generate.visibility = View.GONE
            rl_selected_generate_not.visibility = View.VISIBLE

            rl_selected_posted_ses.visibility = View.GONE
            rl_selected_posted_ses_not.visibility = View.VISIBLE

            rl_selected_approve.visibility = View.VISIBLE
            rl_selected_approve_not.visibility = View.GONE

            // Only the false case acts: without canGenerateSES, the Approve highlight is switched
            // back to its unselected state right after being shown. The true case leaves the
            // highlight as set above.
            when (ConstantValues.canGenerateSES) {
                true -> {

                }

                false -> {
                    rl_selected_approve.visibility = View.GONE
                    rl_selected_approve_not.visibility = View.VISIBLE
                }

            }

        }
    }

    /**
     * Builds the pager adapter from the two permission flags and hides the buttons of pages that
     * are not added. With both flags true, Generate, Posted SES and Approve sit at 0, 1 and 2;
     * with only canApproveSES, Approve is the sole page, at 0.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // The page fragments are owned by this fragment's child manager, not the activity's
        // fragment manager.
        val adapter = ViewPagerAdapterForFragments(childFragmentManager)

        // The else branch covers every value other than true. In that case neither Generate nor
        // Posted SES is added, and both of their buttons are hidden.
        when (ConstantValues.canGenerateSES) {
            true -> {
                adapter.addFragment(SESFragmentAdd(), "Generate")
                adapter.addFragment(SESFragmentHistory(), "Posted SES")
            }

            else -> {
                rl_generate.visibility = View.GONE
                rl_posted_ses.visibility = View.GONE
            }

        }
        // Approve is always added after the generate pages, so it lands at index 2 when both flags
        // hold and at index 0 when only this one does.
        when (ConstantValues.canApproveSES) {
            true -> {
                adapter.addFragment(SESApprove(), "Approve")
            }

            else -> {
                // Without the Approve page, the posted SES highlight takes the approve button
                // look, using the same three steps as the click handlers.
                rl_approve.visibility = View.GONE
                rl_selected_posted_ses.setBackground(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_approve_button
                    )
                )
                if (isTablet) {
                    rl_selected_posted_ses.setBackground(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_abcaprove
                        )
                    )
                }
                if (isDarkMode) {
                    rl_selected_posted_ses.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark_mode
                            )
                        )
                    )
                }


            }

        }


        // The adapter must be attached before the page change listener below, which receives the
        // same adapter instance.
        viewPager.adapter = adapter

        // At most three pages are added, so a limit of 12 keeps every page alive once created
        // instead of destroying pages that scroll out of view.
        viewPager.offscreenPageLimit = 12
        viewPager.addOnPageChangeListener(SetupViewPagerPageChangeListener(adapter, this))

    }

    /**
     * Sets up the swipe container and starts both PO list requests. The posting is deferred so
     * that setting isRefreshing takes effect once the container has been laid out.
     */
    private fun swipListLoader() {
        swipe_container_pr_create.setOnRefreshListener(this)
        swipe_container_pr_create.setColorSchemeResources(
            R.color.home_red_2,
            R.color.home_orange,
            R.color.home_green,
            R.color.home_blue
        )
        // Both requests run at the same time and share the loader views. Each one hides them when
        // it completes, so the loader disappears as soon as the first of the two finishes.
        swipe_container_pr_create.post {
            swipe_container_pr_create.isRefreshing = true
            listOfPONumberByDate()
            listOfPONumberByMaterialAndPlant()
        }

    }

    /**
     * Shows today's date, then opens a date picker on tap. The picker writes the chosen day back
     * as MM/dd/yyyy.
     */
    private fun selectStartDateClick() {
        //get instance of current date
        tv_select_ses_start_date.text = ConstantFunctions.currentDate()
        // This Calendar lives as long as the listeners that capture it, so reopening the picker
        // starts from the last chosen date rather than today.
        val calStartDate: Calendar = Calendar.getInstance()
        //create DatePickerDialog dateSetListener object
        val startDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                // set day of month , month and year value in the text view
                calStartDate.set(Calendar.YEAR, year);
                // DatePicker passes a zero-based month, and Calendar.MONTH is also zero-based, so
                // it is stored unchanged. MM then prints month 0 as "01".
                calStartDate.set(Calendar.MONTH, monthOfYear);
                calStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the digits and separators fixed regardless of the device
                // language.
                val myFormat = "MM/dd/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_select_ses_start_date.text = sdf.format(calStartDate.getTime())
            }

        //select ses start date
        ll_select_ses_start_date.setOnClickListener {
            //create DatePickerDialog providing  context, style and dateSetListener
            DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                startDateSetListener,
                calStartDate[Calendar.YEAR],
                calStartDate[Calendar.MONTH],
                calStartDate[Calendar.DAY_OF_MONTH]
            ).show()

            //Open start date
        }
    }

    /**
     * Mirrors selectStartDateClick for the end date, using its own Calendar and label, so the two
     * dates are tracked separately.
     */
    private fun selectEndDateClick() {
        //get instance of current date
        tv_select_ses_end_date.text = ConstantFunctions.currentDate()
        val calEndDate: Calendar = Calendar.getInstance()
        //create DatePickerDialog dateSetListener object
        val endDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                // set day of month , month and year value in the text view
                calEndDate.set(Calendar.YEAR, year);
                calEndDate.set(Calendar.MONTH, monthOfYear);
                calEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                val myFormat = "MM/dd/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_select_ses_end_date.text = sdf.format(calEndDate.getTime())
            }

        //select ses end date
        ll_select_ses_end_date.setOnClickListener {
            //create DatePickerDialog providing  context, style and dateSetListener
            DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                endDateSetListener,
                calEndDate[Calendar.YEAR],
                calEndDate[Calendar.MONTH],
                calEndDate[Calendar.DAY_OF_MONTH]
            ).show()

            //Open end date
        }
    }

    private fun onPoNumberTextChange() {
        et_po_number.addTextChangedListener(PoNumberTextWatcher())
    }

    /**
     * List of PO by date
     */
    private fun listOfPONumberByDate() {
        // Loads the PO-by-date list. On status 200, the nested result, d and results must all be
        // non-null, because the !! assertions throw otherwise.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true

            // A GET with no body; the filter comes only from the headers built below.
            val url = APIURLS.ListOfPOByDate

            // Request a string response from the provided URL.
            val stringRequest: StringRequest = object : StringRequest(Request.Method.GET,
                url,
                Response.Listener<String> { response ->

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                    // Volley delivers the response on the main thread, so the views can be updated
                    // directly inside this listener.
                    val base: ListOfPOByDate.Base =
                        Gson().fromJson<ListOfPOByDate.Base>(
                            response,
                            ListOfPOByDate.Base::class.java
                        )
                    // A null statusCode is treated like any non-200 code and goes to the error
                    // path.
                    if (base.statusCode != null && base.statusCode == 200) {
                        mListOfPONumberByDate = base.result!!.d!!.results!!

                    } else {
                        // The same response text is parsed a second time as ErrorModel.Base to
                        // look for a nested error message.
                        val baseError: ErrorModel.Base =
                            Gson().fromJson<ErrorModel.Base>(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )


                        // With no nested result, the top-level errorMessage from the first parse
                        // is shown. Otherwise result.error.message.value is shown, and nothing is
                        // shown when that value is null.
                        if (baseError.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                requireActivity()
                            )
                        } else {
                            val error: String? = baseError.result?.error?.message?.value
                            if (error != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    error,
                                    requireActivity()
                                )
                            }

                        }
                    }
                },
                Response.ErrorListener {

                    // A network failure or timeout only hides the loaders; no message is shown and
                    // the stored list is kept.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                }) {
                // Volley calls this when it sends the request, so the account is read again at
                // that moment rather than when the request is built.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // When the fragment is detached, no headers at all are sent.
                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var apiKey: String = ""
                        var email: String = ""
                        // The outer try leaves both the key and the email empty when there is no
                        // account.
                        try {
                            val accounts: Array<out Account> = am.getAccountsByType("com.obridex.sam")
                            val acct: Account? = accounts.get(0)
                            apiKey = am.getUserData(acct, ConstantValues.xapiKey)
                            // The inner try keeps an API key that was already read even if reading
                            // the email fails.
                            try {
                                email = am.getUserData(acct, ConstantValues.EAMIL)

                            } catch (e: Exception) {

                            }
                        } catch (e: Exception) {

                        }
                        params["X-AppApiKey"] = apiKey.toString()
                        // sessionID and TOKEN are assigned only in onCreateView. If no account was
                        // found there, they are still empty.
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = email

                    }

                    return params
                }
            }


            // 100000 ms is a 100-second timeout. With 0 retries, the backoff multiplier of 1 is
            // never applied.
            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)

            // Add the request to the RequestQueue.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            // Only covers building and queuing the request, including the NullPointerException
            // from !! when the fragment has no activity. The listeners run later, outside this
            // try, so anything they throw is not caught here.
            e.printStackTrace()
        }
    }

    /**
     * List of PO by material and plant
     */
    private fun listOfPONumberByMaterialAndPlant() {
        // Same flow and headers as listOfPONumberByDate, but for the PO-by-material-and-plant
        // list. It also wires the text fields once the list arrives.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true

            val url = APIURLS.ListOfPOByMaterialAndPlant

            // Request a string response from the provided URL.
            val stringRequest: StringRequest = object : StringRequest(Request.Method.GET,
                url,
                Response.Listener<String> { response ->

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                    val base: ListOfPOByMaterialAndPlant.Base =
                        Gson().fromJson<ListOfPOByMaterialAndPlant.Base>(
                            response,
                            ListOfPOByMaterialAndPlant.Base::class.java
                        )
                    // On status 200 the same !! rules apply, and the list is stored before it is
                    // passed on.
                    if (base.statusCode != null && base.statusCode == 200) {
                        mListOfOfPONumberMaterialAndPlant = base.result!!.d!!.results!!
                        // addTextChangedListener adds to any existing watchers, so every
                        // successful response attaches one more watcher to each of the two fields.
                        onMaterialTextChangeListener(mListOfOfPONumberMaterialAndPlant)
                        onPOTextChangeListener(mListOfOfPONumberMaterialAndPlant)
                    } else {
                        val baseError: ErrorModel.Base =
                            Gson().fromJson<ErrorModel.Base>(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )


                        if (baseError.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                requireActivity()
                            )
                        } else {
                            val error: String? = baseError.result?.error?.message?.value
                            if (error != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    error,
                                    requireActivity()
                                )
                            }

                        }
                    }
                },
                Response.ErrorListener {
                    // Logs the Volley error, then clears the loaders the same way as the success
                    // path.
                    Log.d("TAG", "the string response is " + it)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val am = AccountManager.get(requireContext())
                        var apiKey: String = ""
                        var email: String = ""
                        try {
                            val accounts: Array<out Account> = am.getAccountsByType("com.obridex.sam")
                            val acct: Account? = accounts.get(0)
                            apiKey = am.getUserData(acct, ConstantValues.xapiKey)
                            try {
                                email = am.getUserData(acct, ConstantValues.EAMIL)

                            } catch (e: Exception) {

                            }
                        } catch (e: Exception) {

                        }
                        params["X-AppApiKey"] = apiKey.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                        params[ConstantValues.Email] = email
                    }

                    return params
                }
            }


            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)

            // Add the request to the RequestQueue.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Watches the material field and rebuilds its dropdown from the given list on every change.
     */
    private fun onMaterialTextChangeListener(
        materialsList: List<ListOfPOByMaterialAndPlant.Results>
    ) {
        try {
            // The list is captured when the watcher is created, so later responses only take
            // effect through the watchers they add themselves.
            et_material_number.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Runs on every character typed or set, including the setText from an item click.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    listOfMaterialAdapter(materialsList)
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches a fresh material-and-plant adapter to the material field and handles picking a row.
     */
    private fun listOfMaterialAdapter(
        materialsList: List<ListOfPOByMaterialAndPlant.Results>
    ) {
        try {
            // A new adapter replaces the old one on each call; the filtering is left to the
            // adapter.
            val adapter = PONByMaterialAndPlantACAdapter(requireActivity(), materialsList)
            et_material_number.setAdapter(adapter)
            // On a pick, the keyboard closes and the row's PO text is copied into the field.
            et_material_number.setOnItemClickListener { parent, view, position, id ->

                et_material_number.hideKeyboard()
                // The row text must contain a colon, because the part after the first colon is
                // taken. For example, "PO:123" gives "123"; without a colon, index 1 throws inside
                // the click listener.
                val tv_po_number =
                    (view.findViewById<View>(R.id.tv_po_item) as TextView)
                        .text.toString().trim().split(":")[1]
                val id = (view.findViewById<View>(R.id.tv_id) as TextView)
                    .text.trim().toString()
                //set on the search edit text
                et_material_number.setText(tv_po_number.trim())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Watches the PO field: it rebuilds the dropdown on each change and runs a delayed search
     * after typing pauses.
     */
    private fun onPOTextChangeListener(
        materialsList: List<ListOfPOByMaterialAndPlant.Results>
    ) {
        try {
            et_po_number.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Each change cancels any pending search, so only the last edit within two seconds
                // leads to a search.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    listOfPOAdapter(materialsList)
                    if (timer != null) {
                        timer.cancel()
                    }
                }

                // An empty field schedules nothing. Any other text starts a new Timer, because the
                // cancelled one cannot be reused.
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        timer = Timer()
                        // SearchPOTask runs 2000 ms after the last edit, on the Timer's own
                        // background thread rather than the main thread. For example, typing "4",
                        // then "5" one second later, runs the task once, two seconds after the
                        // "5".
                        timer.schedule(SearchPOTask(this@SESFragment, s), 2000)
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as listOfMaterialAdapter, but for the PO field, and a pick also loads that PO's lines.
     */
    private fun listOfPOAdapter(
        materialsList: List<ListOfPOByMaterialAndPlant.Results>
    ) {
        try {
            val adapter = PONFromMaterialAdapter(requireActivity(), materialsList)
            et_po_number.setAdapter(adapter)
            et_po_number.setOnItemClickListener { parent, view, position, id ->

                et_po_number.hideKeyboard()
                val tv_po_number =
                    (view.findViewById<View>(R.id.tv_po_item) as TextView)
                        .text.toString().trim().split(":")[1]
                val id = (view.findViewById<View>(R.id.tv_id) as TextView)
                    .text.trim().toString()
                //set on the search edit text
                et_po_number.setText(tv_po_number.trim())
                // Called with the trimmed number, which triggers a network lookup for every row
                // the user picks.
                GetByPONumber(tv_po_number.trim())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches the by-date adapter to the material field, replacing whichever adapter was set on
     * it before.
     */
    private fun listOfPOByDateAdapter(
        materialsList: List<ListOfPOByDate.Results>
    ) {
        try {
            val adapter = PONByDateAdapter(requireActivity(), materialsList)
            et_material_number.setAdapter(adapter)
            et_material_number.setOnItemClickListener { parent, view, position, id ->

                et_material_number.hideKeyboard()
                // The same colon rule applies. Here the text after the colon is put into the field
                // without the extra trim used by the other two adapters.
                val tv_po_number =
                    (view.findViewById<View>(R.id.tv_po_item) as TextView)
                        .text.toString().trim().split(":")[1]
                val id = (view.findViewById<View>(R.id.tv_id) as TextView)
                    .text.toString()
                //set on the search edit text
                et_material_number.setText(tv_po_number)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Extension function to simplify hiding the keyboard
     */
    fun View.hideKeyboard() {
        // A member extension, so it can only be called from inside this fragment. It closes the
        // soft keyboard for whatever window the view is attached to.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(windowToken, 0)

    }

    //Get By PO Number
    internal fun GetByPONumber(poNumber: String) {
        // Looks up one PO number and rebuilds mDataList from its lines, using the same loader
        // handling as the list requests.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true

            val url = APIURLS.GetByPONumber

            // GetByPONumberRequest takes the PO number, this fragment and the URL; its response
            // arrives as a JSONObject.
            val request = GetByPONumberRequest(
                poNumber,
                this,
                url, Response.Listener<JSONObject> { response ->

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                    val base: GetByPONumberModel.Base =
                        Gson().fromJson<GetByPONumberModel.Base>(
                            response.toString(), GetByPONumberModel.Base::class.java
                        )

                    // Compared without a separate null check, so a missing status code falls
                    // through to the error path.
                    if (base.statusCode == 200) {

                        // Cleared only on success, so a failed lookup keeps the previous lines.
                        mDataList.clear()
                        for (results in base.result!!.d!!.results!!) {

                            val mPoData = HashMap<String, String>()
                            mPoData["PONumber"] = results.PONumber
                            mPoData["POItem"] = results.POItem
                            mPoData["Material"] = results.Material
                            mPoData["ShortText"] = results.ShortText
                            mPoData["Quantity"] = results.QtyAvailable
                            mPoData["Unit"] = results.Unit
                            mPoData["Plant"] = results.Plant
                            mPoData["PostingDate"] = results.PostingDate
                            mPoData["DocumentDate"] = results.DocumentDate
                            // Each line starts unchecked, marked with "0".
                            mPoData["isCheck"] = "0"
                            // The selected quantity starts equal to the available quantity, which
                            // is also stored under Quantity.
                            mPoData["selectedQTY"] = results.QtyAvailable
                            mDataList.add(mPoData)
                        }
                    } else {
                            // Same nested-error handling as the list requests, using the top-level
                            // errorMessage from the first parse when there is no nested result.
                            val baseError: ErrorModel.Base =
                                Gson().fromJson<ErrorModel.Base>(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )


                            if (baseError.result == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    base.errorMessage,
                                    requireActivity()
                                )
                            } else {
                                val error: String? = baseError.result?.error?.message?.value
                                if (error != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        error,
                                        requireActivity()
                                    )
                                }

                            }
                        }
                    },
                Response.ErrorListener {

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                })

            request.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)

            // Add the request to the RequestQueue.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPostClick() {
        try {
            rl_post_button.setOnClickListener {
                for (i in mDataList) {
                }
                postGRN(
                    "0000216009",
                    "00060",
                    "000000000000100066",
                    "TEST3",
                    "1.000",
                    "ST",
                    "01012021",
                    "01012021",
                    "1100",
                    "SM01",
                    ""
                )

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //post GRN
    private fun postGRN(
        poNumber: String,
        poItem: String,
        material: String,
        shortText: String,
        quantity: String,
        unit: String,
        postingDate: String,
        documentDate: String,
        storageLocation: String,
        plant: String,
        extraField: String
    ) {
        // Sends one goods-receipt line through PostGRNRequest and reports the document number or
        // the error in a dialog.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val url = APIURLS.CreateGRN

            // The eleven values are passed to PostGRNRequest in the same order as this method's
            // parameters.
            val request = PostGRNRequest(
                poNumber,
                poItem,
                material,
                shortText,
                quantity,
                unit,
                postingDate,
                documentDate,
                storageLocation,
                plant,
                extraField,
                this,
                url, Response.Listener<JSONObject> { response ->

                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                    // The text check guards the get below, since JSONObject.get throws when the
                    // StatusCode key is absent.
                    if (response!=null && response.toString().contains("StatusCode")) {
                        val jsonData = JSONObject(response.toString())
                        jsonData.get("ErrorMessage");
                        // get returns the parsed value as it is, for example an Integer for a
                        // plain JSON number.
                        val statusCode = jsonData.get("StatusCode");
                        if (statusCode != null) {
                            // equals matches only an Integer 200 or 201. A status sent as the
                            // string "200" would not match and would go to the error path.
                            if (statusCode.equals(200) || statusCode.equals(201)) {

                                // Success reads Result.d.DocumentNo, and getJSONObject throws if
                                // Result or d is missing.
                                ConstantFunctions.showLoginErrorDialog(
                                        "PO have been Updated, " +
                                                "Your Document Number is \n" + jsonData.getJSONObject(
                                            "Result"
                                        ).getJSONObject(
                                            "d"
                                        )
                                            .get("DocumentNo"),

                                    requireActivity()
                                )
                            } else {
                                // Unlike the list requests, the top-level message shown here comes
                                // from the ErrorModel parse itself.
                                val baseError: ErrorModel.Base =
                                    Gson().fromJson<ErrorModel.Base>(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )


                                if (baseError.result == null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        baseError.errorMessage,
                                        requireActivity()
                                    )
                                } else {
                                    val error: String? = baseError.result?.error?.message?.value
                                    if (error != null) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            error,
                                            requireActivity()
                                        )
                                    }

                                }
                            }
                        }


                    }
                },
                Response.ErrorListener {
                    Log.d("TAG", "the string response is " + it)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                })

            request.retryPolicy = DefaultRetryPolicy(100000, 0, 1f)

            // Add the request to the RequestQueue.
            var appSingleton = AppSingleton.getInstance(requireContext())
            // Uses requireContext and a null check instead of the !! used by the other requests.
            if (appSingleton != null) {
                appSingleton.addToRequestQueue(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Hides the fragment's top button bar. It must only be called after onCreateView, because
     * ll_top_nav_bar is lateinit.
     */
    fun setTitleBarVisilityGone() {
        Log.d("TAg","the function call is here ")
        // Hiding the bar removes the Generate, Posted SES and Approve buttons together.
        ll_top_nav_bar.visibility = View.GONE
    }

    /**
     * Runs when the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        // Discards any SearchPOTask still waiting, so no search fires after the fragment is gone.
        timer.cancel()
        super.onDestroy()
    }

    override fun onRefresh() {

    }
}
