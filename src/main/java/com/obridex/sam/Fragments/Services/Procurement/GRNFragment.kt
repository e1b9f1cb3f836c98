/*
 * Drives a goods receipt screen for purchase orders. onCreateView picks a light or dark layout
 * from a saved preference and reads the session id and CSRF token from the first account of the
 * app's type. It then binds views in init and hosts a two-page ViewPager whose tab highlights are
 * set the same way by tab taps and by swipes. Search controls show one of three input rows by
 * spinner position, Volley GET requests load purchase order lists into autocomplete fields, and
 * picking a PO number posts a lookup that fills mDataList with one string map per item. Every
 * request shows the spinner overlay and refresh indicator, hides both in its success and error
 * listeners, and makes one attempt of up to 100 seconds.
 */
package com.obridex.sam.Fragments.Services.Procurement

import android.accounts.AccountManager
import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.PONByDateAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.PONByMaterialAndPlantACAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN.PONFromMaterialAdapter
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.Procurement.GRNFragments.GRNFragmentAdd
import com.obridex.sam.Fragments.Services.Procurement.GRNFragments.GRNFragmentHistory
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
import java.util.TimerTask

import org.json.JSONObject

/**
 * Every view field is lateinit and assigned in init, which onCreateView calls before wiring clicks
 * or the pager, so no listener set up here can touch an unbound view. The OnRefreshListener
 * interface lets swipListLoader pass this fragment to the refresh layout.
 */
class GRNFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var rl_selected_history: RelativeLayout
    lateinit var rl_selected_history_not: RelativeLayout
    lateinit var rl_history: RelativeLayout
    lateinit var rl_post_button: RelativeLayout
    lateinit var rl_selected_add: RelativeLayout
    lateinit var rl_selected_add_not: RelativeLayout
    lateinit var ll_search: LinearLayout
    lateinit var rl_add: RelativeLayout
    lateinit var swipe_container_pr_create: SwipeRefreshLayout
    lateinit var ll_grn_po_number: LinearLayout
    lateinit var ll_grn_material_number: LinearLayout
    lateinit var ll_grn_grn_date: LinearLayout
    lateinit var et_po_number: AppCompatAutoCompleteTextView
    lateinit var et_material_number: AppCompatAutoCompleteTextView
    lateinit var ll_select_grn_start_date: LinearLayout
    lateinit var ll_select_grn_end_date: LinearLayout
    lateinit var sp_grn_type: Spinner
    lateinit var sp_grn_vendor_performance: Spinner
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    /**
     * Held as fields and read by each getHeaders, whereas the API key and email are looked up from
     * the account manager again on every request.
     */
    var TOKEN: String = ""
    var sessionID: String = ""
    /**
     * Replaced wholesale by a successful by-date fetch; until then it is an empty list.
     */
    private var mListOfPONumberByDate: List<ListOfPOByDate.Results> = ArrayList()
    lateinit var main_viewpager_grn: ViewPager
    lateinit var ll_top_nav_bar: LinearLayout
    var isTablet: Boolean = false
    lateinit var sharedPreferences: SharedPreferences
    var isDarkMode: Boolean = false
    /**
     * Replaced by each successful material-and-plant fetch, which also hands it to the PO field's
     * watcher as its suggestion source.
     */
    private var mListOfOfPONumberMaterialAndPlant: List<ListOfPOByMaterialAndPlant.Results> = ArrayList()
    /**
     * One map per purchase order item, with every value a string. Cleared when the type spinner
     * changes and at the start of each successful GetByPONumber response; "isCheck" starts as "0"
     * and "selectedQTY" starts equal to the available quantity.
     */
    private var mDataList = ArrayList<HashMap<String, String>>()
    /**
     * Cancelled on each PO text change and in onDestroy; afterTextChanged swaps in a new instance
     * because a cancelled Timer cannot schedule again.
     */
    var timer: Timer = Timer()
    lateinit var tv_select_grn_start_date: TextView
    lateinit var tv_select_grn_end_date: TextView
    lateinit var tv_document_date:TextView
    lateinit var tv_posting_date:TextView
    lateinit var rc_grn_list: RecyclerView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Loaded first because the theme flag below and the Username sent by GetByPONumber both
        // come from these preferences.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(requireContext())
        try {
            // Only the first account of this type is read. sessionID and TOKEN are assigned only
            // in this block, and every getHeaders override later sends them as SessionID and
            // x-csrf-token. The catch leaves them empty when no account exists or a lookup
            // throws.
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)
        } catch (e: Exception) {
        }
        val view :View
        isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Both layouts go through the same init, so each must contain every id it looks up,
        // including those of the hidden search rows.
        view = if (isDarkMode) {
            inflater.inflate(R.layout.layout_fragment_grn_recive_note_dark, container, false)
        } else {
            inflater.inflate(R.layout.layout_fragment_grn_recive_note, container, false)
        }
        isTablet = ConstantFunctions.isTablet(requireActivity())

        // init has to run before addClick, historyClick and setupViewPager, since they reference
        // lateinit views it assigns; reordering throws UninitializedPropertyAccessException.
        init(view)
        addClick()
        historyClick()
        main_viewpager_grn.currentItem = 0
        // Attaching the adapter shows page 0, GRNFragmentAdd, first.
        setupViewPager(main_viewpager_grn)
        // The true flag makes the pager draw its children in reverse order while the cube
        // animation transforms them during a swipe.
        main_viewpager_grn.setPageTransformer(true, CubeInScalingAnimation())
        requireActivity().intent.getBooleanExtra("fromNF", false)
        return view
    }


    /**
     * Binds every view field, gives the list a vertical LinearLayoutManager, fills both spinners
     * from string arrays and installs the type listener that switches search rows.
     */
    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        main_viewpager_grn = view.findViewById(R.id.main_viewpager_grn)
        ll_top_nav_bar = view.findViewById(R.id.ll_top_nav_bar)
        rl_add = view.findViewById(R.id.rl_add)
        rl_selected_add = view.findViewById(R.id.rl_selected_add)
        rl_selected_add_not = view.findViewById(R.id.rl_selected_add_not)
        rl_history = view.findViewById(R.id.rl_history)
        rl_selected_history = view.findViewById(R.id.rl_selected_history)
        rl_selected_history_not = view.findViewById(R.id.rl_selected_history_not)
        sp_grn_type = view.findViewById(R.id.sp_grn_type)
        sp_grn_vendor_performance = view.findViewById(R.id.sp_grn_vendor_performance)
        et_material_number = view.findViewById(R.id.et_material_number)
        et_po_number = view.findViewById(R.id.et_po_number)
        tv_document_date = view.findViewById(R.id.tv_document_date)
        tv_posting_date = view.findViewById(R.id.tv_posting_date)
        rc_grn_list = view.findViewById(R.id.rc_grn_list)
        rl_post_button = view.findViewById(R.id.rl_post_button)
        ll_select_grn_start_date = view.findViewById(R.id.ll_select_grn_start_date)
        ll_select_grn_end_date = view.findViewById(R.id.ll_select_grn_end_date)
        tv_select_grn_start_date = view.findViewById(R.id.tv_select_grn_start_date)
        tv_select_grn_end_date = view.findViewById(R.id.tv_select_grn_end_date)
        ll_grn_po_number = view.findViewById(R.id.ll_grn_po_number)
        ll_grn_material_number = view.findViewById(R.id.ll_grn_material_number)
        ll_grn_grn_date = view.findViewById(R.id.ll_grn_grn_date)
        swipe_container_pr_create = view.findViewById(R.id.swipe_container_pr_create)
        // Looked up in the hosting activity rather than in this fragment's view, so the activity's
        // layout has to hold this id; a null result fails with NullPointerException when it is
        // assigned to the non-null field.
        ll_search = requireActivity().findViewById(R.id.ll_search)
        val linearLayoutManager = LinearLayoutManager(
            activity as Context,
            LinearLayoutManager.VERTICAL, false
        )
        rc_grn_list.layoutManager = linearLayoutManager
        // Spinner positions follow the array order, and the type listener below maps positions 0,
        // 1 and 2 to the PO, material and date rows, so reordering grn_type changes which row each
        // entry opens.
        val grnTypes = resources.getStringArray(R.array.grn_type)
        val grnVendorPerformance = resources.getStringArray(R.array.grn_vendor_performance)
        val aaGRNType = ArrayAdapter(
            requireActivity().applicationContext,
            android.R.layout.simple_spinner_dropdown_item,
            grnTypes
        )
        aaGRNType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_grn_type.adapter = aaGRNType
        val aaVendorPerformance = ArrayAdapter(
            requireActivity().applicationContext,
            android.R.layout.simple_spinner_dropdown_item,
            grnVendorPerformance
        )
        aaVendorPerformance.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_grn_vendor_performance.adapter = aaVendorPerformance
        // Android also reports the initial selection once the spinner is laid out, so this runs at
        // start-up with position 0 and leaves only the PO number row visible.
        sp_grn_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                // Clears both inputs, resets the start date to today and empties mDataList, so
                // items fetched under one search mode do not carry over to another.
                et_material_number.text.clear()
                et_po_number.text.clear()
                tv_select_grn_start_date.text =ConstantFunctions.currentDate()
                mDataList.clear()
                // Positions outside 0 to 2 leave the three rows as they were; for example, a
                // fourth array entry at position 3 keeps whichever row was last shown.
                when(p2){
                    0 -> {
                        ll_grn_po_number.visibility = View.VISIBLE
                        ll_grn_material_number.visibility = View.GONE
                        ll_grn_grn_date.visibility = View.GONE
                    }
                    1 -> {
                        ll_grn_po_number.visibility = View.GONE
                        ll_grn_material_number.visibility = View.VISIBLE
                        ll_grn_grn_date.visibility = View.GONE
                    }

                    2 -> {
                        ll_grn_po_number.visibility = View.GONE
                        ll_grn_material_number.visibility = View.GONE
                        ll_grn_grn_date.visibility = View.VISIBLE
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        sp_grn_vendor_performance.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

    }

    /**
     * A tab tap sets the page and the four highlight views; onPageSelected sets the same four
     * views, so a tap and a swipe leave identical states.
     */
    private fun addClick() {
        rl_add.setOnClickListener {
            main_viewpager_grn.currentItem = 0
            rl_selected_add.visibility = View.VISIBLE
            rl_selected_add_not.visibility = View.GONE
            rl_selected_history.visibility = View.GONE
            rl_selected_history_not.visibility = View.VISIBLE
        }
    }

    /**
     * Mirror of addClick for page 1: the history highlight turns on and the add highlight turns
     * off.
     */
    private fun historyClick() {
        rl_history.setOnClickListener {
            main_viewpager_grn.currentItem = 1
            rl_selected_add.visibility = View.GONE
            rl_selected_add_not.visibility = View.VISIBLE
            rl_selected_history.visibility = View.VISIBLE
            rl_selected_history_not.visibility = View.GONE
        }
    }

    /**
     * Pages are added in order, so position 0 is GRNFragmentAdd and position 1 is
     * GRNFragmentHistory, and onPageSelected below relies on that order. childFragmentManager is
     * used because the pages are nested inside this fragment.
     */
    private fun setupViewPager(viewpager: ViewPager) {
        try {
            val adapterforfragments =
                ViewPagerAdapterForFragments(childFragmentManager)
            adapterforfragments.addFragment(GRNFragmentAdd(), "Generate")
            adapterforfragments.addFragment(GRNFragmentHistory(), "Posted GRN")
            viewpager.adapter = adapterforfragments
            // A limit of 10 exceeds the two pages, so neither page is destroyed while the pager
            // lives.
            viewpager.offscreenPageLimit = 10
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {

                }

                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            rl_selected_add.visibility = View.VISIBLE
                            rl_selected_add_not.visibility = View.GONE
                            rl_selected_history.visibility = View.GONE
                            rl_selected_history_not.visibility = View.VISIBLE

                        }
                        1 -> {
                            rl_selected_add.visibility = View.GONE
                            rl_selected_add_not.visibility = View.VISIBLE
                            rl_selected_history.visibility = View.VISIBLE
                            rl_selected_history_not.visibility = View.GONE
                        }
                    }
                }

            })
        } catch (ex: java.lang.Exception) {
            // A failure here leaves the pager without an adapter; the stack trace is the only
            // signal.
            ex.printStackTrace()
        }
    }

    /**
     * Registers this fragment for pull-to-refresh, sets the indicator colours, then starts both
     * list fetches. The two requests share one indicator and overlay, so whichever response or
     * error arrives first hides them while the other may still be pending.
     */
    private fun swipListLoader() {
        try {
            swipe_container_pr_create.setOnRefreshListener(this)
            swipe_container_pr_create.setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )
            // post defers the block to the UI thread's queue, so the indicator is switched on
            // after the current layout pass rather than during it.
            swipe_container_pr_create.post {
                swipe_container_pr_create.isRefreshing = true
                listOfPONumberByDate()
                listOfPONumberByMaterialAndPlant()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * java.util.Timer runs its own non-daemon thread until cancelled, so cancelling here ends it
     * along with any task still scheduled from the PO field.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun onRefresh() {
    }

    /**
     * Seeds the label with today's date and wires the row to a date picker. The listener writes
     * into the same myCalendar the click reads, so the dialog opens on today first and afterwards
     * on the last picked date.
     */
    private fun selectStartDateClick() {
        tv_select_grn_start_date.text = ConstantFunctions.currentDate()
        val myCalendar = Calendar.getInstance()
        val dateListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // MONTH is zero-based, so a picked monthOfYear of 2 prints as 03 in the MM field;
                // Locale.US keeps ASCII digits whatever the device locale.
                val myFormat = "MM/dd/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_select_grn_start_date.text = sdf.format(myCalendar.time)
            }
        ll_select_grn_start_date.setOnClickListener {
            DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                dateListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Same flow as selectStartDateClick with its own calendar, so the start and end pickers
     * remember their dates independently.
     */
    private fun selectEndDateClick() {
        tv_select_grn_end_date.text = ConstantFunctions.currentDate()
        val myCalendar = Calendar.getInstance()
        val dateListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = "MM/dd/yyyy"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                tv_select_grn_end_date.text = sdf.format(myCalendar.time)
            }
        ll_select_grn_end_date.setOnClickListener {
            DatePickerDialog(
                requireActivity(),
                R.style.datepicker,
                dateListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    private fun onPoNumberTextChange() {
        et_po_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Calling the api list of Po number ordered by date
     */
    private fun listOfPONumberByDate() {
        try {

            // Shown here and hidden in both the success and error listeners below, so each
            // finished request clears the overlay.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val listOfPO = APIURLS.ListOfPOByDate
            // Request a string response from the provided URL.
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, listOfPO,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val gson = Gson()
                    // StatusCode in the parsed body, not the HTTP status, decides the branch. A
                    // 200 body must carry Result.d.results; if any level is null, the !! throws
                    // inside this listener, outside the surrounding try.
                    val mList: ListOfPOByDate.Base =
                        gson.fromJson(response, ListOfPOByDate.Base::class.java)
                    //checking the status code 200
                    if (mList.StatusCode == 200) {
                        //if status code 200 ok then executing the following code
                        mListOfPONumberByDate = mList?.Result?.d?.results!!
                    } else {
                        //if status code != 200  then executing the following code
                        val mListError =
                            Gson().fromJson<ErrorModel.Base>(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                        //checking of error is not equal to null or empty
                        if (mListError.Result == null) {
                            // The same body is parsed again as ErrorModel.Base. If it has no
                            // Result, the top-level ErrorMessage from the first parse is shown;
                            // otherwise the nested Error.Message.value is used.
                            ConstantFunctions.showLoginErrorDialog(
                                mList.ErrorMessage,
                                requireActivity()
                            )
                        } else {
                            val errorResponse =
                                mListError?.Result?.Error?.Message?.value
                            // A Result with no message value shows no dialog, so the user sees
                            // only the cleared overlay.
                            if (errorResponse != null)
                                ConstantFunctions.showLoginErrorDialog(
                                    errorResponse,
                                    requireActivity()
                                )
                        }
                    }
                }, Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    // Network errors and timeouts are only logged; no dialog is shown and the
                    // by-date list keeps its previous content.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }) {
                // Volley calls this when sending. With no activity attached it returns an empty
                // map, so the request goes out without any of these headers. A missing account
                // sets an empty API key and skips the email lookup; a failing email lookup alone
                // keeps the key and sends an empty email.
                override fun getHeaders(): MutableMap<String, String> {
                    //passing to the the header in volley library
                    val map = HashMap<String, String>()
                    if (activity != null) {
                        //here we are retrieving the user email from the Account manager
                        val am = AccountManager.get(requireContext())
                        var UserEmail = ""
                        var authToken: String
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            authToken = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                UserEmail = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            authToken = ""
                        }
                        //return email to the api header with email name and with the authToken which is comming
                        map["X-AppApiKey"] = authToken.toString()
                        map["SessionID"] = sessionID
                        map["x-csrf-token"] = TOKEN
                        map[ConstantValues.Email] = UserEmail
                    }
                    return map
                }
            }
            // Timeout of 100000 ms with zero retries: a slow or failed request reaches the error
            // listener once, after at most 100 seconds, and is never resent.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            //defining the Volley framework request queue and use of framework
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            // Catches failures while building or queueing, including the NullPointerException from
            // !! when the fragment has no activity; exceptions thrown later inside the listeners
            // are not caught here.
            ex.printStackTrace()
        }

    }

    /**
     * Calling the api list of Po number ordered by matrerial number
     */
    private fun listOfPONumberByMaterialAndPlant() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val listOfPO = APIURLS.ListOfPOByMaterialAndPlant
            // Request a string response from the provided URL.
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, listOfPO,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val gson = Gson()
                    // StatusCode in the parsed body decides the branch; a 200 body must carry
                    // Result.d.results or the !! throws inside this listener.
                    val mList: ListOfPOByMaterialAndPlant.Base =
                        gson.fromJson(response, ListOfPOByMaterialAndPlant.Base::class.java)
                    //checking the status code 200
                    if (mList.StatusCode == 200) {
                        //if status code 200 ok then executing the following code
                        val mListResults = mList?.Result?.d?.results!!
                        // The list is stored and handed to watchers on both autocomplete fields.
                        // addTextChangedListener adds rather than replaces, so another successful
                        // fetch stacks one more watcher on each field.
                        mListOfOfPONumberMaterialAndPlant = mListResults
                        onMaterialTextChangeListener(mListResults)
                        // The PO field takes its suggestions from this material-and-plant list,
                        // not from mListOfPONumberByDate.
                        onPOTextChangeListener(mListOfOfPONumberMaterialAndPlant)
                    } else {
                        //if status code != 200  then executing the following code
                        val mListError =
                            Gson().fromJson<ErrorModel.Base>(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                        //checking of error is not equal to null or empty
                        if (mListError.Result == null) {
                            // Error reporting follows the by-date fetch: the top-level
                            // ErrorMessage when the re-parsed body has no Result, else the nested
                            // message if present.
                            ConstantFunctions.showLoginErrorDialog(
                                mList.ErrorMessage,
                                requireActivity()
                            )
                        } else {
                            val errorResponse =
                                mListError?.Result?.Error?.Message?.value
                            if (errorResponse != null)
                                ConstantFunctions.showLoginErrorDialog(
                                    errorResponse,
                                    requireActivity()
                                )
                        }
                    }
                }, Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    // Only logged; the previous lists and watchers stay in place.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }) {
                // Builds the same header set as listOfPONumberByDate, with the same empty-map
                // result when detached.
                override fun getHeaders(): MutableMap<String, String> {
                    //passing to the the header in volley library
                    val map = HashMap<String, String>()
                    if (activity != null) {
                        //here we are retrieving the user email from the Account manager
                        val am = AccountManager.get(requireContext())
                        var UserEmail = ""
                        var authToken: String
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            authToken = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                UserEmail = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            authToken = ""
                        }
                        //return email to the api header with email name and with the authToken which is comming
                        map["X-AppApiKey"] = authToken.toString()
                        map["SessionID"] = sessionID
                        map["x-csrf-token"] = TOKEN
                        map[ConstantValues.Email] = UserEmail
                    }
                    return map
                }
            }
            // One attempt, timing out after 100000 ms.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            //defining the Volley framework request queue and use of framework
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * @param materialsList
     * this method listen to the the text change of the edittext view
     */
    private fun onMaterialTextChangeListener(materialsList: List<ListOfPOByMaterialAndPlant.Results>) {
        try {
            // Each keystroke, including those made by setText, rebuilds the material adapter from
            // the list captured when the watcher was registered.
            et_material_number.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                    s.length
                    listOfMaterialAdapter(materialsList)
                }

                override fun afterTextChanged(s: Editable) {
                    s.length
                }

            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * @param materialsList
     * this method helps in attaching to the list of material number to the adapter to the autocomplete edit text
     */
    private fun listOfMaterialAdapter(materialsList: List<ListOfPOByMaterialAndPlant.Results>) {
        try {
            // A new adapter over the same list is built on every call and replaces the previous
            // one on the field.
            val mListOfPONumberAdapter =
                PONByMaterialAndPlantACAdapter(
                    requireActivity(),
                    materialsList
                )
            et_material_number.setAdapter(mListOfPONumberAdapter)
            // The tapped row's tv_det text is split on colons and the second piece becomes the
            // field text; for example, "Material: X12" gives "X12". Text without a colon leaves a
            // single piece, and cutText[1] then throws inside this click listener, outside the
            // try.
            et_material_number.setOnItemClickListener { parent, view, position, id ->
                // hide the keyboard
                et_material_number.hideKeyboard()
                val text: TextView = view.findViewById(R.id.tv_det)
                val textID: TextView = view.findViewById(R.id.tv_id)
                val cutText = text.text.toString().trim().split(":")
                val id = textID.text.toString().trim()
                // setText fires this field's watcher, so the adapter is rebuilt once more after a
                // pick.
                et_material_number.setText(cutText[1].trim())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * @param materialsList
     * this method listen to the the text change of the edittext view
     */
    private fun onPOTextChangeListener(materialsList: List<ListOfPOByMaterialAndPlant.Results>) {
        try {
            et_po_number.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Every change rebuilds the PO adapter and cancels the running timer;
                // afterTextChanged then starts a fresh one, so the 2000 ms delay restarts on each
                // keystroke and runs out only after typing pauses.
                override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                    s.length
                    listOfPOAdapter(materialsList)
                    // cancel the previously scheduled task
                    if (timer != null) {
                        timer.cancel()
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // Empty text leaves the timer cancelled until the next non-empty change
                    // creates a new one. A new Timer is needed because schedule on a cancelled
                    // Timer throws IllegalStateException.
                    if (s.isNotEmpty()) {
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                            }
                        }, 2000)
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * @param materialsList
     * this method helps in attaching to the list of PO item to the adapter to the autocomplete edit text
     */
    private fun listOfPOAdapter(materialsList: List<ListOfPOByMaterialAndPlant.Results>) {
        try {
            val mListOfPONumberAdapter =
                PONFromMaterialAdapter(
                    requireActivity(),
                    materialsList,
                )
            et_po_number.setAdapter(mListOfPONumberAdapter)
            // Parses the picked row like the material field: the text after the first colon,
            // trimmed, becomes the PO number. It is written to the field and then sent to
            // GetByPONumber.
            et_po_number.setOnItemClickListener { parent, view, position, id ->
                // hide the keyboard
                et_po_number.hideKeyboard()

                val text: TextView = view.findViewById(R.id.tv_det)
                val textID: TextView = view.findViewById(R.id.tv_id)
                val cutText = text.text.toString().trim().split(":")
                val id: String = textID.text.toString().trim()
                // setText runs the watcher first, rebuilding the adapter and restarting the timer,
                // before GetByPONumber is called.
                et_po_number.setText(cutText[1].trim())
                GetByPONumber(cutText[1].trim())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * @param materialsList
     * this method helps in attaching to the list of PO by date to the adapter to the autocomplete edit text
     */
    private fun listOfPOByDateAdapter(materialsList: List<ListOfPOByDate.Results>) {
        // Puts by-date suggestions on the material field, replacing whatever adapter and click
        // listener it had.
        try {
            val mListOfPONumberAdapter =
                PONByDateAdapter(
                    requireActivity(),
                    materialsList
                )
            et_material_number.setAdapter(mListOfPONumberAdapter)
            et_material_number.setOnItemClickListener { parent, view, position, id ->
                // hide the keyboard
                et_material_number.hideKeyboard()
                val text: TextView = view.findViewById(R.id.tv_det)
                val textID: TextView = view.findViewById(R.id.tv_id)
                val cutText = text.text.toString().trim().split(":")
                val id = textID.text.toString()
                // Unlike the other two pickers, this one does not trim the second piece, so a row
                // "PO: X12" writes " X12" with its leading space.
                et_material_number.setText(cutText[1])
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Declared inside the fragment, so it is usable only here. It passes the view's window token,
     * which exists only while the view is attached.
     */
    fun View.hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * @param poNumber
     * fetching the items of the purchase order given by the user
     */
    internal fun GetByPONumber(poNumber: String) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val listOfPO = APIURLS.GetByPONumber

            // POSTs a JSON body with PONumber and UserID, the saved Username; JsonObjectRequest
            // sends that object as the request body and delivers the reply as a JSONObject.
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, listOfPO, JSONObject().put("PONumber", poNumber).put("UserID", Prefs.getStringPref(sharedPreferences, Prefs.Username)),
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    // The JSONObject reply is turned back into a string so Gson can map it onto
                    // GetByPONumberModel.Base.
                    val mList: GetByPONumberModel.Base =
                        Gson().fromJson(response.toString(), GetByPONumberModel.Base::class.java)
                    //checking the status code 200
                    if (mList.StatusCode == 200) {
                        // Cleared only on success, so a failed lookup leaves the previous PO's
                        // items in mDataList.
                        mDataList.clear()
                        //if status code 200 ok then executing the following code
                        val mListResuls = mList?.Result?.d?.results!!
                        // Each result becomes one map. QtyAvailable fills both "Quantity" and
                        // "selectedQTY", so every row starts with its full available quantity
                        // selected, and "isCheck" starts as "0".
                        for (i in mListResuls) {
                            val map: HashMap<String, String> = HashMap()
                            map["PONumber"] = i.PONumber
                            map["POItem"] = i.POItem
                            map["Material"] = i.Material
                            map["ShortText"] = i.ShortText
                            map["Quantity"] = i.QtyAvailable
                            map["Unit"] = i.Unit
                            map["Plant"] = i.Plant
                            map["PostingDate"] = i.PostingDate
                            map["DocumentDate"] = i.DocumentDate
                            map["isCheck"] = "0"
                            map["selectedQTY"] = i.QtyAvailable
                            mDataList.add(map)
                        }
                    } else {
                        //if status code != 200  then executing the following code
                        val mListError =
                            Gson().fromJson<ErrorModel.Base>(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                        //checking of error is not equal to null or empty
                        if (mListError.Result == null) {
                            // ErrorMessage here comes from the error model's parse of the body,
                            // which is the same text the first parse read.
                            ConstantFunctions.showLoginErrorDialog(
                                mListError.ErrorMessage,
                                requireActivity()
                            )
                        } else {
                            val errorResponse =
                                mListError?.Result?.Error?.Message?.value
                            if (errorResponse != null)
                                ConstantFunctions.showLoginErrorDialog(
                                    errorResponse,
                                    requireActivity()
                                )
                        }
                    }
                }, Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    // Failures here are neither logged nor shown, and mDataList keeps its previous
                    // items.
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                }) {
                // Same header set and detached behaviour as the list fetches.
                override fun getHeaders(): MutableMap<String, String> {
                    //passing to the the header in volley library
                    val map = HashMap<String, String>()
                    if (activity != null) {
                        //here we are retrieving the user email from the Account manager
                        val am = AccountManager.get(requireContext())
                        var UserEmail = ""
                        var authToken: String
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            authToken = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                UserEmail = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            authToken = ""
                        }
                        //return email to the api header with email name and with the authToken which is comming
                        map["X-AppApiKey"] = authToken.toString()
                        map["SessionID"] = sessionID
                        map["x-csrf-token"] = TOKEN
                        map[ConstantValues.Email] = UserEmail
                    }
                    return map
                }
            }
            // The POST is likewise sent once, with a 100000 ms timeout.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            //defining the Volley framework request queue and use of framework
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(stringRequest)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

    }

    private fun onPostClick() {
        try{
        rl_post_button.setOnClickListener {
            for (i in mDataList){

            }
           postGRN("0000216009",
                "00060",
                "000000000000100066",
                "TEST3",
                "1.000",
                "ST",
                "01012021",
                "01012021",
                "1100",
                "SM01",
                "")
        }
        }catch (ex:Exception){
            ex.printStackTrace()}
    }

    /**
     * Sends one goods receipt line. The body comes from getParams through the getBody override,
     * with date sent as PostingDate, date1 as DocumentDate and SLoc as StorageLocation. The
     * reply's StatusCode chooses between a success dialog and the error message path.
     */
    private fun postGRN(poNumber :String, poItem:String,
                        materialNo:String,shoertext :String,qty:String
                        ,Unit :String,date:String,date1:String,
                        plant :String,SLoc :String,remark :String) {

        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val createGRN = APIURLS.CreateGRN
            val stringRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST, createGRN, null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    // Reads the reply through org.json; get throws JSONException when
                    // ErrorMessage, StatusCode or Result is absent, and that happens inside this
                    // listener.
                    val mJSON = JSONObject(response.toString())
                    val errorMessage = mJSON.get("ErrorMessage")
                    val statusCode = mJSON.get("StatusCode")
                    val result = mJSON.get("Result")
                    if (statusCode != null) {
                        // statusCode is whatever org.json parsed, so a JSON number 200 or 201
                        // counts as success, while a string "200" does not equal the Int 200 and
                        // falls to the error path.
                        if (statusCode.equals(200) || statusCode.equals(201)) {
                            // The dialog helper shows the success text with DocumentNo from
                            // Result.d after a line break; getJSONObject throws if Result or d is
                            // not an object.
                            ConstantFunctions.showLoginErrorDialog(
                                "PO have been Updated, Your Document Number is \n" +
                                        mJSON.getJSONObject("Result").getJSONObject("d")
                                            .get("DocumentNo"), requireActivity()
                            )
                        } else {
                            // Same fallback as the other requests: the top-level ErrorMessage when
                            // Result is null, else the nested message when present.
                            val mError = Gson().fromJson(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                            //checking of error is not equal to null or empty
                            if (mError.Result == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    mError.ErrorMessage,
                                    requireActivity()
                                )
                            } else {
                                val errorResponse =
                                    mError?.Result?.Error?.Message?.value
                                if (errorResponse != null)
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorResponse,
                                        requireActivity()
                                    )
                            }
                        }
                    }
                }, Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    // Errors are logged and the overlay cleared; no dialog is shown.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                }) {
                // Same header set as the other requests.
                override fun getHeaders(): MutableMap<String, String> {
                    //passing to the the header in volley library
                    val map = HashMap<String, String>()
                    if (activity != null) {
                        //here we are retrieving the user email from the Account manager
                        val am = AccountManager.get(requireContext())
                        var UserEmail = ""
                        var authToken: String
                        try {
                            val account = am.getAccountsByType("com.obridex.sam")[0]
                            authToken = am.getUserData(account, ConstantValues.xapiKey)
                            try {
                                UserEmail = am.getUserData(account, ConstantValues.EAMIL)
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            authToken = ""
                        }
                        //return email to the api header with email name and with the authToken which is comming
                        map["X-AppApiKey"] = authToken.toString()
                        map["SessionID"] = sessionID
                        map["x-csrf-token"] = TOKEN
                        map[ConstantValues.Email] = UserEmail
                    }
                    return map
                }

                // Builds the fields of the receipt line. Every value is a string, so
                // JSONObject(getParams()) in getBody writes quantities such as "2.5" as JSON
                // strings, and Unit goes out under the key "Uint".
                @Throws(AuthFailureError::class)
                override fun getParams(): MutableMap<String, String>? {
                    val params: MutableMap<String, String> = HashMap()
                    params["PONumber"] = poNumber
                    params["POItem"] = poItem
                    params["Material"] =materialNo
                    params["ShortText"] =shoertext
                    params["Quantity"] =qty
                    params["Uint"] = Unit
                    params["Plant"] =plant
                    params["StorageLocation"] =SLoc
                    params["PostingDate"] =date
                    params["DocumentDate"] =date1
                    params["Remarks"] =remark
                    return params
                }

                // JsonObjectRequest was given no JSON object, so without this override the body
                // would be null; here it is the params map serialised as JSON and encoded in
                // UTF-8.
                override fun getBody(): ByteArray {
                    return JSONObject(getParams()).toString().toByteArray(Charsets.UTF_8)
                }
            }

            // Timeout of 100000 ms with no retry, so Volley never sends the same receipt twice on
            // its own.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            //defining the Volley framework request queue and use of framework
            AppSingleton.getInstance(requireContext())?.addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            // Catches failures while building or queueing, such as requireContext on a detached
            // fragment.
            ex.printStackTrace()
        }
    }

    /**
     * Hides ll_top_nav_bar. It needs onCreateView to have run, because the lateinit field throws
     * UninitializedPropertyAccessException until init assigns it.
     */
    fun setTitleBarVisilityGone() {
        Log.d("TAg", "the function call is here ")
        ll_top_nav_bar.visibility = View.GONE
    }

}
