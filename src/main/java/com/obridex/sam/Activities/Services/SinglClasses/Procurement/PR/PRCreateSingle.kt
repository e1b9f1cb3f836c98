/*
 * Drives a purchase-request form for Consumption, Service and Asset documents, hosted inside the
 * drawer layout. onCreate reads the session id and CSRF token from the device account and wires
 * the spinners, buttons and menus. swipListLoader then fires Volley lookups whose Gson-parsed
 * lists fill the mListOf properties and are bound to autocomplete fields through paired
 * on...TextChangeListener and listOf...Adapter methods. Item and sub-service rows are appended
 * only after every existing row passes its checks, then prefilled from the first row.
 * PRCreate.documentSelected chooses layout, validation and endpoint, and submitClick ends in
 * createPrAPI, whose success dialog leads to attachments or back to procurement.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.ProcurementSingleScreen
import com.obridex.sam.Adapters.SearchHelpAdapters.AssetsListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.CostCenterListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.GLAccountListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.MaterialGroupListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.MaterialListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.POrgAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.PlantListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.ServiceListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.StorageLocationListAutoCompleteAdapter
import com.obridex.sam.Adapters.SearchHelpAdapters.UOMListAutoCompleteAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.CurrencyTypeListAdapter
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerAdapterDT
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.Models.Services.Procurement.PR.BudgetAvailableCostCenterModel
import com.obridex.sam.Models.Services.Procurement.PR.ListOfCurrencyModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

// Loads the currency, cost center and GL account lists over Volley and hands the results
// to the screen's list and popup helpers.
// Loads the purchase organization, material group and asset lists from the server
// and hands them to their text listeners.
/**
 * This activity handles the purchase-request form. It receives spinner selections and
 * pull-to-refresh events through the two listener interfaces.
 *
 * Screen for creating a single purchase request. Quantity buttons and the submit button are wired
 * by the private helpers below.
 *
 * The three lookups share one spinner, overlay and swipe refresh indicator. If more than one runs
 * at once, the first to finish hides them while the others are still loading.
 *
 * Sets up text watchers and dropdown adapters for material, material group,
 * plant and cost centre inputs, and handles the item selections that fill
 * related fields.
 *
 * Wires the purchase-request autocomplete fields to their search-help lists. Every pick follows
 * one rule: the row's tv_id text goes into a separate id view and its tv_name text into the field
 * itself. Both values are read from the clicked row view, not looked up in the list by position.
 *
 * Purchase-request creation screen. Each item is a row in ll_main_item_views. A new row is added
 * only after every existing row passes the required-field checks.
 *
 * Activity for creating a PR. Spinner selections and swipe-to-refresh are routed through this
 * class.
 */
@Suppress("DEPRECATION", "UNUSED_EXPRESSION", "RedundantModalityModifier", "NAME_SHADOWING", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class PRCreateSingle : BaseActivityForDrawer(),
    SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    companion object {

        /**
         * submitClick reads PRCreate.documentSelected, not this field.
         *
         * Held in the companion object, so the value is shared by every instance and outlives the
         * activity.
         *
         * It lives in the companion object, so one value is shared by every instance and outlives
         * the activity.
         *
         * This lives in the companion object, so it is shared by every instance and survives for
         * the life of the process. addMoreItemClick does not read it; it reads
         * PRCreate.documentSelected.
         *
         * This is a companion value, so it is shared by every instance and outlives any one
         * activity within the process. It starts empty.
         *
         * Companion state is shared by every instance of this activity.
         */
        private var documentSelected = ""

        /**
         * Returns the stored string as is; it is empty until setDocumentSelected runs. The flows
         * in this class branch on PRCreate.documentSelected rather than on this value, so the two
         * can hold different strings at the same time.
         */
        fun getDocumentSelected():String{
            return documentSelected
        }

        /**
         * Stores the flag verbatim, with no trimming and no check against "Consumption", "Service"
         * or "Asset". Because the companion outlives instances, the value survives recreate() and
         * later launches in the same process.
         */
        fun setDocumentSelected(documentSelectedFlag: String) {
            documentSelected = documentSelectedFlag
        }
    }

    //View
    private lateinit var sp_doc_type: SpinnerTextView<String>
    /**
     * Account assignment category spinner. Each document type branch replaces its adapter with a
     * one-entry list: "K" for Consumption and Service, "A" for Asset. submitClick reads its
     * selected item and hands it to createPrAPI in the plant position.
     */
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>
    /**
     * Item category spinner. initDropDownAdapter fills it with "D" only. Its container ll_item_cat
     * is hidden by init, by onCreate and by every document type branch, so the user never sees it.
     */
    private lateinit var sp_item_cat: SpinnerTextView<String>
    /**
     * CSRF token taken from the account's user data in onCreate and sent as the x-csrf-token
     * header on the lookup requests. It stays an empty string when onCreate finds no account, and
     * the headers then carry that empty value.
     */
    var TOKEN: String = ""
    //Token
    var sessionID: String = ""
    var isDialogVisible = false
    /**
     * When false, the light variant of the sub-item layout is used.
     *
     * When true, new sub-service rows are inflated from the dark layout.
     */
    var themDark = false

    // Mime types of the attachments
    val DOC = "application/msword"
    /**
     * The openxmlformats entries are the standard MIME types for word-processing, spreadsheet and
     * presentation documents. The shorter application/ entries above and below are the older
     * binary formats.
     */
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val TEXT = "text/*"
    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"
    val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    /**
     * Like the other constants in this group, this is a fixed MIME type string. Nothing in this
     * class reassigns these values.
     */
    val MSG = "application/vnd.ms-outlook"
    val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    /**
     * listOfCurrencies replaces this with a deduplicated list that puts AED and USD first.
     * showCurrencyListPopup reads the property when the currency field is tapped, not when the
     * listener is wired. A popup opened before the response arrives therefore shows the initial
     * empty list.
     */
    private var mListOfCurrencies: List<ListOfCurrencyModel.Results> = ArrayList()
    /**
     * Every list starts empty and is handed by reference to the listeners wired below. Reassigning
     * one of these properties later does not change the list a listener already holds.
     *
     * These lookup lists stay null until assigned, and each new row's handlers receive whatever
     * list is held at that moment.
     */
    private var mListOfMaterials: List<ListOfMaterialModel.Results> = ArrayList()
    /**
     * Filled only by listOfPlant. Unlike the GL account, storage location and cost center lists,
     * it is never narrowed by a plant pick. Every new row therefore receives the full plant list
     * that was last loaded.
     */
    private var mListOfPlant: List<ListOfPlantModel.Results> = ArrayList()
    /**
     * Null until the matching response arrives. Each successful response replaces the list.
     *
     * These lists are replaced with plant-filtered copies each time a plant is picked.
     *
     * These lateinit lists are read when a row is added. They must be assigned before the add
     * action can run, or access throws UninitializedPropertyAccessException.
     */
    private var mListOfCostCenter: List<UserCostCenterListModel.Results> = ArrayList()
    /**
     * listOfPlantAdapter narrows this to the entries whose bukrs equals the picked plant id. Rows
     * added afterwards receive the narrowed list until onRefresh reloads the full one.
     */
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results> = ArrayList()
    /**
     * listOfPlantAdapter searches this list for the entry whose ekorg equals the picked plant id,
     * and that entry fills and locks the purchase organization field. listOfPurchaseOrganization
     * replaces the list on each successful load.
     */
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results> = ArrayList()
    /**
     * Material group lookup list. Each successful listOfMaterialGroup response replaces it, and
     * every material group field wired after that moment receives the new list.
     */
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results> = ArrayList()
    /**
     * Most wiring calls bind this list to the activity-level et_pr_asset_tab found through
     * findViewById. Only the add-item path for non-Service documents binds it to the asset field
     * inside the new row.
     */
    private var mListOfAssets: List<ListOfAssetsModel.Results> = ArrayList()
    /**
     * Service lookup list. When an entry is picked in listOfServiceAdapter, its name fills the
     * service field and its description fills the short description field.
     */
    private var mListOfServices: List<ListOfServicesModel.Results> = ArrayList()
    /**
     * listOfPlantAdapter narrows this to the entries whose werks equals the picked plant id. Rows
     * added later, and the activity-level storage field, then use the narrowed list.
     */
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results> = ArrayList()
    // Shared caches populated by the in-view searchable dropdowns.
    private var mListOfUOM: List<ListOfUOMModel.Results> = ArrayList()

    /**
     * Setup order matters. The form layout must sit in the drawer before any findViewById runs.
     * init must run before initDropDownAdapter and before the document-type branch, because both
     * use the lateinit spinners. swipListLoader starts the lookups whose responses bind the
     * autocomplete fields found here.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated with no parent, then added at index 0, so the form becomes the DrawerLayout's
        // first child. DrawerLayout expects its primary content view in that position, beneath the
        // drawer panel.
        val activityView = inflater.inflate(R.layout.activity_prcreate_single, null, false)
        // Changes the JVM default locale for the whole process. This also governs the lowercase
        // conversion in searchCurrency and any default-locale formatting elsewhere in the app.
        val english = Locale.ENGLISH
        Locale.setDefault(english);
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(activityView, 0)
        // Later reads of the dark-theme flag, of the username that costCenterListForPlant posts
        // and of the stored profile picture all go through this preferences object.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        //TokenAutherization
        val am = AccountManager.get(applicationContext)
        // If there is no account of this type, accounts[0] throws and the empty catch skips both
        // assignments. sessionID and TOKEN then stay empty.
        try {
            // Only the first account of this type is used; any further accounts of the same type
            // are ignored.
            val accounts = am.getAccountsByType("com.obridex.sam")
            val accountSessionId = am.getUserData(accounts[0], ConstantValues.sessionId)
            sessionID = accountSessionId
            val accountToken = am.getUserData(accounts[0], ConstantValues.csrfToken)
            TOKEN = accountToken
        } catch (e: Exception) {
        }
        // Read once here. The Service branch of onItemSelected and onAddSubServiceClick choose the
        // dark or light sub-item layout from this value. currencyTypeListPopup and dialogAlert
        // read the preference again themselves.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        //Orientation
        if (ConstantFunctions.isTablet(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //Themes
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Binds the spinner properties before anything touches them. Reading a lateinit property
        // before assignment throws UninitializedPropertyAccessException.
        init()
        backArrowClick()
        initDropDownAdapter()
        // The quantity buttons and tv_qty are found from the activity root. They are therefore the
        // first matches in the view tree, not controls inside a particular row.
        lessQtyClick(findViewById<RelativeLayout>(R.id.rl_less_qty), findViewById<TextView>(R.id.tv_qty))
        addQtyClick(findViewById<RelativeLayout>(R.id.rl_add_qty), findViewById<TextView>(R.id.tv_qty))
        submitClick()
        // Starts the initial lookups. Every list-driven field offers no suggestions until its
        // response has arrived and been bound.
        swipListLoader()
        // Wires ll_add_material. A tap appends an item row only after every existing row has been
        // validated.
        addMoreItemClick()
        addQtyTvClick(findViewById<TextView>(R.id.tv_qty))
        loadProfilePic();
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
        // onItemSelected sets PRCreate.documentSelected right before recreate(), so this block is
        // how the recreated instance restores the Consumption or Asset layout. A "Service" value,
        // or any other string, leaves the defaults from initDropDownAdapter in place.
        if (PRCreate.documentSelected.equals("Consumption")) {
            sp_doc_type.selectItem(0, "Consumption")
            findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
            // Unlike the adapters built in initDropDownAdapter, this one receives no setListener
            // call before it replaces the category spinner's adapter.
            val dtAdapterAC = SpinnerAdapterDT()
            val dtCat1 = listOf("K")
            dtAdapterAC.setItems(dtCat1)
            sp_ac_ass_category.adapter = dtAdapterAC
            sp_ac_ass_category.notifySelectedItem(dtCat1[0], 0)
            findViewById<LinearLayout>(R.id.ll_pr_cost_centr).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_pr_gl_ac).visibility = View.VISIBLE

        } else if (PRCreate.documentSelected.equals("Asset")) {
            // Asset is shown at position 2 of the document type spinner and makes the asset tab
            // visible. The account assignment category list becomes the single entry "A".
            sp_doc_type.selectItem(2, "Asset")
            findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
            val dtAdapterAC = SpinnerAdapterDT()
            val dtCat1 = listOf("A")
            dtAdapterAC.setItems(dtCat1)
            sp_ac_ass_category.adapter = dtAdapterAC
            sp_ac_ass_category.notifySelectedItem(dtCat1[0], 0)
            findViewById<LinearLayout>(R.id.ll_pr_cost_centr).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_pr_gl_ac).visibility = View.VISIBLE
        }
        // Create Layout manager with FLOW direction
        val firstLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.rc_selected_files).layoutManager = firstLayoutManager // set LayoutManager to RecyclerView

        findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
            View.GONE

        ConstantValues.activity = this
    }

    /**
     * The back arrow and the system back key both open the same confirmation. The form is left
     * only through the yes button of dialogAlert.
     */
    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            dialogAlert()
        }
    }

    //Back press override method
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen and dialogAlert
        // makes the decision.
        dialogAlert()
    }

    /**
     * The setup is wrapped in a try, so an exception while finding or configuring the refresh
     * layout is printed instead of aborting onCreate.
     */
    private fun swipListLoader() {
        try {
            // This activity is the refresh listener, so a pull-down gesture calls onRefresh.
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).setOnRefreshListener(this)
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )
            // post defers the work to a later message on the main thread, after the current setup
            // has finished. The ten lookups are then queued together on Volley and may complete in
            // any order.
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).post {
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
                //call json func
                listOfPlant()
                listOfCurrencies()
                listOfMaterial()
                listOfGLAccount()
                listOfPurchaseOrganization()
                listOfMaterialGroup()
                listOfAssets()
                listOfServices()
                listOfStorageLocations()
                listOfUOM()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Must run before initDropDownAdapter and before onCreate's document-type branch, because both
     * assign adapters to the spinners bound here.
     */
    private fun init() {
        //Spinner
        sp_doc_type = findViewById(R.id.sp_doc_type)
        sp_ac_ass_category = findViewById(R.id.sp_ac_ass_category)
        sp_item_cat = findViewById(R.id.sp_item_cat)
        // Create Layout manager with FLOW direction
        val firstLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.rc_selected_files).layoutManager = firstLayoutManager // set LayoutManager to RecyclerView

        findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
            View.GONE

        // ConstantValues.activity is a shared static slot. After this call it points at this
        // instance, and a recreate() moves it to the replacement when that instance runs init.
        ConstantValues.activity = this
    }

    /**
     * All three adapters register this activity as their listener. A pick in any spinner therefore
     * reaches onItemSelected, which tells the spinners apart only by the text of the picked entry.
     */
    private fun initDropDownAdapter() {

        val dtAdapter = SpinnerAdapterDT().apply {
            setListener(this@PRCreateSingle)
        }
        val dtAdapterAC = SpinnerAdapterDT().apply {
            setListener(this@PRCreateSingle)
        }
        val dtAdapterIC = SpinnerAdapterDT().apply {
            setListener(this@PRCreateSingle)
        }
        // Document types come from the create_pr string array. onItemSelected matches entries by
        // exact text, so the branches fire only for entries reading "Consumption", "Service" or
        // "Asset".
        val doc = resources.getStringArray(R.array.create_pr);
        val dt = doc.toMutableList()
        dtAdapter.setItems(dt)
        sp_doc_type.adapter = dtAdapter
        // Shows the first array entry as selected. It does not write PRCreate.documentSelected or
        // docType.
        sp_doc_type.notifySelectedItem(dt[0], 0)
        // The defaults are one entry each: account assignment "K" and item category "D". These
        // spinners offer no real choice until a document type branch swaps the category list.
        val dtCat1 = listOf("K")
        dtAdapterAC.setItems(dtCat1)
        sp_ac_ass_category.adapter = dtAdapterAC
        sp_ac_ass_category.notifySelectedItem(dtCat1[0], 0)
        val dtCat2 = listOf("D")
        dtAdapterIC.setItems(dtCat2)
        sp_item_cat.adapter = dtAdapterIC
        sp_item_cat.notifySelectedItem(dtCat2[0], 0)
    }

    /**
     * Holds the last document type title; it stays empty until a document type is chosen.
     *
     * This is compared against "Service" when a sub-service row is added.
     *
     * Chooses which item sections are visible in the material-layout branch. When null, none of
     * the three docType checks match.
     *
     * Only the value "Service" changes behaviour in the sub-row add flow.
     */
    var docType = "Consumption"

    /**
     * One callback serves all three spinners. Each title passes through three when blocks in turn,
     * and document types, category letters and "D" share one title space. A new spinner entry
     * whose text equals an existing title would therefore run that title's branch. Unknown titles
     * fall through all three blocks without effect.
     */
    override fun onItemSelected(any: Any, title: String, position: Int) {
        try {
            when (title) {

                "Consumption" -> {
                    // Marks the pick in the document type spinner before the layout changes.
                    sp_doc_type.notifySelectedItem(
                        title,
                        position
                    )
                    docType = title
                    if (docType == "Consumption") {
                        // recreate() only schedules the restart. The view changes that follow
                        // still run on this instance, and the replacement rebuilds the Consumption
                        // layout in onCreate from PRCreate.documentSelected. docType is an
                        // instance field, so it starts again as "Consumption" in the new instance.
                        PRCreate.documentSelected = "Consumption"
                        recreate()
                        findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
                            View.GONE

                        var adapterOfAssetCat =
                            SpinnerAdapterDT()
                        var listOfAssetCat = listOf(
                            "K"
                        )
                        adapterOfAssetCat.setItems(listOfAssetCat)
                        sp_ac_ass_category.setAdapter(adapterOfAssetCat)
                        sp_ac_ass_category.notifySelectedItem(listOfAssetCat[0], 0)

                        findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                        findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)

                    }
                }
                "Service" -> {
                    // Service is handled in place, without recreate(). The item container is
                    // rebuilt with one service item holding one sub-service row.
                    sp_doc_type.notifySelectedItem(
                        title,
                        position
                    )
                    docType = title
                    // Written before the rows are rebuilt, so that submitClick, addMoreItemClick
                    // and createPrAPI all see Service. Because it sits in shared state, it also
                    // survives a later recreate().
                    PRCreate.documentSelected = "Service"
                    findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility =
                        View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
                        View.GONE

                    var adapterOfAssetCat =
                        SpinnerAdapterDT()
                    var listOfAssetCat = listOf(
                        "K"
                    )
                    adapterOfAssetCat.setItems(listOfAssetCat)
                    sp_ac_ass_category.setAdapter(adapterOfAssetCat)
                    sp_ac_ass_category.notifySelectedItem(listOfAssetCat[0], 0)

                    findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)

                    /******** Create 1st item */
                    findViewById<LinearLayout>(R.id.ll_main_item_views).removeAllViews()
                    // The item rows were cleared just above, so this item becomes the container's
                    // only child. Inflating with a null parent means the XML root's layout_
                    // attributes are not applied to it.
                    val rowViewSub: View?
                    var inflaterSub =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

                    rowViewSub = inflaterSub?.inflate(
                        R.layout.custom_layout_create_service_pr,
                        null
                    )
                    /******** add item */
                    findViewById<LinearLayout>(R.id.ll_main_item_views).addView(
                        rowViewSub,
                        findViewById<LinearLayout>(R.id.ll_main_item_views).getChildCount()
                    )

                    // From here on, each lookup field of the service item is wired to the list
                    // held at this moment. A list whose response has not arrived is still the
                    // initial empty ArrayList, and the field keeps that empty list.
                    val et_pr_material: AppCompatAutoCompleteTextView =
                        rowViewSub!!.findViewById(R.id.et_pr_material)
                    val tv_pr_material_id: TextView = rowViewSub.findViewById(R.id.tv_pr_material_id)

                    val et_pr_material_group: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_material_group)
                    val tv_pr_material_group_id: TextView =
                        rowViewSub.findViewById(R.id.tv_pr_material_group_id)

                    val et_pr_plant: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_plant)

                    val et_pr_purchase_org: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_purchase_org)
                    val tv_pr_purchase_org_id: TextView =
                        rowViewSub.findViewById(R.id.tv_pr_purchase_org_id)

                    val et_pr_storage_location: AppCompatAutoCompleteTextView =
                        rowViewSub.findViewById(R.id.et_pr_storage_location)

                    val ll_add_material_sub: LinearLayout = rowViewSub.findViewById(R.id.ll_add_material_sub)

                    onMaterialTextChangeListener(
                        tv_pr_material_id,
                        et_pr_material,
                        mListOfMaterials
                    )

                    onMaterialGroupTextChangeListener(
                        tv_pr_material_group_id,
                        et_pr_material_group,
                        mListOfMaterialGroup
                    )

                    // The plant id target comes from the activity root, so a pick here writes to
                    // the first tv_pr_plant_id in the tree. submitClick and addMoreItemClick read
                    // that same view.
                    onPlantTextChangeListener(
                        findViewById(R.id.tv_pr_plant_id),
                        et_pr_plant,
                        tv_pr_purchase_org_id,
                        et_pr_purchase_org,
                        mListOfPlant
                    )

                    onPOTextChangeListener(
                        tv_pr_purchase_org_id,
                        et_pr_purchase_org,
                        mListOfPurchaseOrganization
                    )

                    // Storage location picks write their id to the activity-level
                    // tv_pr_storage_location_id, because listOfStorageLocationAdapter takes no id
                    // view parameter.
                    onStorageLocationTextChangeListener(
                        et_pr_storage_location,
                        mListOfStoragLocations
                    )

//**********************___________service sub item*****************************
                    var ll_main_item_views_sub =
                        rowViewSub.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)

                    /******** Create 1st sub item */

                    var inflaterSubSub =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

                    var rowViewSubSub: View? =
                        inflaterSubSub?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)

                    // themDark selects the sub-row layout. The light inflation on the declaration
                    // above is replaced in either branch.
                    if (themDark) {
                        rowViewSubSub = inflaterSubSub?.inflate(
                            R.layout.custom_layout_create_pr_services_sub_item_dark,
                            null
                        )
                    } else {
                        rowViewSubSub = inflaterSubSub?.inflate(
                            R.layout.custom_layout_create_pr_services_sub_item,
                            null
                        )
                    }

                    // Empties the sub container of anything the item layout inflated into it, so
                    // exactly one sub row exists afterwards.
                    ll_main_item_views_sub.removeAllViews()
                    /******** add sub item */
                    ll_main_item_views_sub.addView(
                        rowViewSubSub,
                        ll_main_item_views_sub.getChildCount()
                    )

                    // Sub-row fields are looked up inside rowViewSubSub, so the bindings below
                    // apply only to this first sub row.
                    val et_pr_service_tab: AppCompatAutoCompleteTextView =
                        rowViewSubSub!!.findViewById(R.id.et_pr_service_tab)
                    val tv_pr_service_tab_id: TextView =
                        rowViewSubSub!!.findViewById(R.id.tv_pr_service_tab_id)

                    var ll_pr_short_description = rowViewSubSub!!.findViewById<View>(R.id.ll_pr_short_description)
                    val et_pr_short_description: EditText = rowViewSubSub.findViewById(R.id.et_pr_short_description)

                    val et_pr_uom: AppCompatAutoCompleteTextView =
                        rowViewSubSub.findViewById(R.id.et_pr_uom)
                    val tv_pr_uom_id: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_uom_id)

                    val et_pr_cost_centr: AppCompatAutoCompleteTextView =
                        rowViewSubSub.findViewById(R.id.et_pr_cost_centr)

                    val tv_pr_cost_centr_id: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_cost_centr_id)

                    val iv_arrow_cc_list: ImageView =
                        rowViewSubSub.findViewById(R.id.iv_arrow_cc_list)

                    /* adding GlAcct, price, budget etc */
                    val et_pr_gl_ac: AppCompatAutoCompleteTextView =
                        rowViewSubSub.findViewById(R.id.et_pr_gl_ac)
                    val tv_pr_gl_ac_id: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_gl_ac_id)

                    val et_pr_valuation_price: EditText =
                        rowViewSubSub.findViewById(R.id.et_pr_valuation_price)

                    val rl_pr_currency: RelativeLayout =
                        rowViewSubSub.findViewById(R.id.rl_pr_currency)
                    val tv_pr_currency: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_currency)

                    var ll_pr_annula_budget: LinearLayout = rowViewSubSub.findViewById(R.id.ll_pr_annula_budget)
                    val tv_pr_annula_budget: TextView =
                        rowViewSubSub.findViewById(R.id.tv_pr_annula_budget)

                    val tv_qty: TextView =
                        rowViewSubSub.findViewById(R.id.tv_qty)

                    val rl_add_qty: RelativeLayout =
                        rowViewSubSub.findViewById(R.id.rl_add_qty)

                    val rl_less_qty: RelativeLayout =
                        rowViewSubSub.findViewById(R.id.rl_less_qty)

                    // Connects this row's currency field to the shared currency popup. A chosen
                    // code is written only into this row's tv_pr_currency.
                    showCurrencyListPopup(rl_pr_currency, tv_pr_currency)

                    // Picking a service copies its description into et_pr_short_description and
                    // then hides ll_pr_short_description. The cast requires that view to be a
                    // LinearLayout.
                    onServiceTextChangeListener(
                        tv_pr_service_tab_id,
                        et_pr_service_tab,
                        ll_pr_short_description as LinearLayout,
                        et_pr_short_description,
                        mListOfServices
                    )
                    // Every keystroke in the cost center field attaches a fresh adapter built over
                    // the list captured by this call.
                    onCostCenterTextChangeListener(
                        tv_pr_cost_centr_id,
                        et_pr_cost_centr,
                        mListOfCostCenter
                    )
                    // Tapping the arrow opens the full cost center dropdown without any typing.
                    showCostCenterDripDown(
                        iv_arrow_cc_list,
                        tv_pr_cost_centr_id,
                        et_pr_cost_centr,
                        mListOfCostCenter
                    )

                    // The cost center field and plant id view are passed along so that a GL
                    // account pick can request the available budget once both hold text.
                    onGLAccountTextChangeListener(
                        findViewById(R.id.tv_pr_plant_id),
                        et_pr_cost_centr,
                        tv_pr_gl_ac_id,
                        et_pr_gl_ac,
                        ll_pr_annula_budget,
                        tv_pr_annula_budget,
                        mListOfGLAccount
                    )

                    // The asset listener targets the activity-level asset views, not views inside
                    // this row.
                    onAssetTextChangeListener(
                        findViewById(R.id.tv_pr_asset_tab_id),
                        findViewById(R.id.et_pr_asset_tab),
                        mListOfAssets
                    )

                    onUOMTextChangeListener(
                        tv_pr_uom_id,
                        et_pr_uom,
                        mListOfUOM
                    )

                    // Quantity controls of this sub row. Each row keeps its own count, starting
                    // from the layout's default text.
                    addQtyClick(rl_add_qty, tv_qty)
                    lessQtyClick(rl_less_qty, tv_qty)
                    addQtyTvClick(tv_qty)

//*******          +add subitem
                    // Held in refs so the row state is shared between clicks
                    val ll_main_item_views_sub_ref = Ref.ObjectRef<View>()
                    // Ref.ObjectRef is a mutable box. The click lambda captures the box and
                    // onAddSubServiceClick reads its element, so every later click sees the same
                    // first-row views.
                    ll_main_item_views_sub_ref.element = ll_main_item_views_sub
                    val rowViewSubSub_ref = Ref.ObjectRef<View>()
                    rowViewSubSub_ref.element = rowViewSubSub
                    val ll_pr_short_description_ref = Ref.ObjectRef<LinearLayout>()
                    ll_pr_short_description_ref.element = ll_pr_short_description as LinearLayout
                    // Each tap validates every sub row in this item before appending one; see
                    // onAddSubServiceClick.
                    ll_add_material_sub.setOnClickListener {
                        onAddSubServiceClick(ll_main_item_views_sub_ref, rowViewSubSub_ref, ll_pr_short_description_ref, it)
                    }

                }
                "Asset" -> {
                    // Asset mirrors Consumption: PRCreate.documentSelected is written and
                    // recreate() rebuilds the screen. The new onCreate selects position 2 and
                    // shows the asset tab.
                    sp_doc_type.notifySelectedItem(
                        title,
                        position
                    )
                    docType = title
                    PRCreate.documentSelected = "Asset"
                    recreate()
                    findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility =
                        View.GONE
                    findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility =
                        View.VISIBLE

                    findViewById<LinearLayout>(R.id.ll_item_cat).visibility =
                        View.GONE

                    var adapterOfAssetCat =
                        SpinnerAdapterDT()
                    var listOfAssetCat = listOf(
                        "A"
                    )
                    adapterOfAssetCat.setItems(listOfAssetCat)
                    sp_ac_ass_category.setAdapter(adapterOfAssetCat)
                    sp_ac_ass_category.notifySelectedItem(listOfAssetCat[0], 0)

                    findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)

                }

            }

            // Category titles only update what sp_ac_ass_category displays; no layout or shared
            // state changes. "N", "Q" and "P" can match only if such entries reach a category
            // list, since every list set in this class holds "K" or "A".
            when (title) {

                "A" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }
                "K" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )

                }
                "N" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }
                "Q" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }
                "P" -> {
                    sp_ac_ass_category.notifySelectedItem(
                        title,
                        position
                    )
                }

            }

            // The item category "D" only updates what the item category spinner displays.
            when (title) {

                "D" -> {
                    sp_item_cat.notifySelectedItem(
                        title,
                        position
                    )
                }
            }

        }catch (e: Exception){
            // Any exception inside the branches, including one from the Service row setup, is
            // printed and the pick is otherwise dropped.
            e.printStackTrace()
        }
    }

    // Validates every sub-service row; when all are filled, appends a new row,
    // copies the first item's values into it and wires its listeners.
    private fun onAddSubServiceClick(
        llMainItemViewsSub: Ref.ObjectRef<View>,
        rowViewSub: Ref.ObjectRef<View>,
        llPrShortDescription: Ref.ObjectRef<LinearLayout>,
        view: View
    ) {

        // Rows are validated first. Nothing is added unless every existing sub row passes.
        val childViewCount = (llMainItemViewsSub.element as LinearLayout).childCount

        var allReady = true

        // Every row is checked, not just rows up to the first failure. Within a row, only the
        // first empty field in the order service, short description, UOM, cost center, GL account,
        // valuation price gets an error. Example: rows 1 and 3 both lack UOM. Both show the error,
        // focus ends on row 3's UOM because it was requested last, and no row is added.
        for (i in 0 until childViewCount) {

            val rowView = (llMainItemViewsSub.element as LinearLayout).getChildAt(i)

            var et_pr_service_tab =
                rowView.findViewById<View>(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView

            var tv_pr_service_tab_id = rowView.findViewById<View>(R.id.tv_pr_service_tab_id) as TextView

            var et_pr_short_description = rowView.findViewById<View>(R.id.et_pr_short_description) as EditText

            var et_pr_uom = rowView.findViewById<View>(R.id.et_pr_uom) as AppCompatAutoCompleteTextView

            var tv_pr_uom_id = rowView.findViewById<View>(R.id.tv_pr_uom_id) as TextView

            var et_pr_cost_centr = rowView.findViewById<View>(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView

            var tv_pr_cost_centr_id = rowView.findViewById<View>(R.id.tv_pr_cost_centr_id) as TextView

            var iv_arrow_cc_list = rowView.findViewById<View>(R.id.iv_arrow_cc_list) as ImageView

            var et_pr_gl_ac = rowView.findViewById<View>(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView

            var tv_pr_gl_ac_id = rowView.findViewById<View>(R.id.tv_pr_gl_ac_id) as TextView

            var et_pr_valuation_price = rowView.findViewById<View>(R.id.et_pr_valuation_price) as EditText

            var rl_pr_currency = rowView.findViewById<View>(R.id.rl_pr_currency) as RelativeLayout

            var tv_pr_currency = rowView.findViewById<View>(R.id.tv_pr_currency) as TextView

            var ll_pr_annula_budget =
                (rowViewSub.element as View).findViewById<View>(R.id.ll_pr_annula_budget) as LinearLayout
            var tv_pr_annula_budget =
                (rowViewSub.element as View).findViewById<View>(R.id.tv_pr_annula_budget) as TextView

            // These are the live Editable objects, read immediately, so emptiness reflects the
            // text at the moment of the tap.
            var strServiceTab = et_pr_service_tab.text
            var strShortDescription = et_pr_short_description.text
            var strUOM = et_pr_uom.text
            var strCostCentr = et_pr_cost_centr.text
            var strGLAc = et_pr_gl_ac.text
            var strValPrice = et_pr_valuation_price.text

            // The visible text is checked, not the hidden id views. Text typed without a dropdown
            // pick therefore passes this check.
            if (strServiceTab.isEmpty()) {
                et_pr_service_tab.error = resources.getString(R.string.should_not_empty)
                et_pr_service_tab.requestFocus()
                allReady = false
            } else {
                if (strShortDescription.isEmpty()) {
                    et_pr_short_description.error =
                        resources.getString(R.string.should_not_empty)
                    et_pr_short_description.requestFocus()
                    allReady = false
                } else {
                    if (strUOM.isEmpty()) {
                        et_pr_uom.error = resources.getString(R.string.should_not_empty)
                        allReady = false
                        et_pr_uom.requestFocus()
                    } else {
                        if (strCostCentr.isEmpty()) {
                            et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                            allReady = false
                            et_pr_cost_centr.requestFocus()
                        } else {
                            if (strGLAc.isEmpty()) {
                                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
                                allReady = false
                                et_pr_gl_ac.requestFocus()
                            } else {
                                if (strValPrice.isEmpty()) {
                                    et_pr_valuation_price.error =
                                        resources.getString(R.string.should_not_empty)
                                    allReady = false
                                    et_pr_valuation_price.requestFocus()
                                }
                            }
                        }
                    }
                }
            }

        }

        // Reached only when every sub row passed.
        if (allReady) {

            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val view = inflater?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)

            var view1: View? = null
            // The row actually appended is view1, inflated from the dark or light layout according
            // to themDark.
            if (themDark)
                view1 = inflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item_dark,
                    null
                )
            else
                view1 = inflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item,
                    null
                )

            // Before appending, every existing row is collapsed: header shown, body hidden, up
            // arrow visible and a 1-based title. Example: with two rows the titles read "View Sub
            // Service 1" and "View Sub Service 2", and the new row becomes number 3.
            var cur = (llMainItemViewsSub.element as LinearLayout).childCount

            for (i1 in 0 until cur) {

                val rowView = (llMainItemViewsSub.element as LinearLayout).getChildAt(i1);

                val rl_material_title_sub =
                    rowView.findViewById<RelativeLayout>(R.id.ll_material_title_sub)

                val rl_material_item_header_sub =
                    rowView.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)

                val ll_items_view_sub = rowView.findViewById<LinearLayout>(R.id.ll_items_view_sub)

                val tv_material_title_sub = rowView.findViewById<TextView>(R.id.tv_material_title_sub)

                val iv_down_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_down_arrow_sub)

                val iv_up_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_up_arrow_sub)

                val rl_remove_item_sub = rowView.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

                rl_material_title_sub.visibility = View.VISIBLE
                ll_items_view_sub.visibility = View.GONE
                iv_down_arrow_sub.visibility = View.GONE
                iv_up_arrow_sub.visibility = View.VISIBLE

                tv_material_title_sub.text = "View Sub Service " + (i1 + 1)

                // Add onClickListener
                rl_material_item_header_sub.setOnClickListener {

                    if (ll_items_view_sub.visibility == View.VISIBLE) {
                        ll_items_view_sub.visibility = View.GONE
                        iv_up_arrow_sub.visibility = View.VISIBLE
                        iv_down_arrow_sub.visibility = View.GONE
                        // The cast assumes the header's parent is a LinearLayout; any other parent
                        // type throws ClassCastException. Collapsed rows get a 10sdp bottom margin
                        // and expanded rows get none.
                        val param = it.layoutParams as LinearLayout.LayoutParams
                        param.setMargins(
                            0,
                            0,
                            0,
                            it.resources.getDimension(com.obridex.sam.R.dimen._10sdp).toInt()
                        )
                        it.layoutParams = param
                    } else {
                        ll_items_view_sub.visibility = View.VISIBLE
                        iv_down_arrow_sub.visibility = View.VISIBLE
                        iv_up_arrow_sub.visibility = View.GONE
                        val param = it.layoutParams as LinearLayout.LayoutParams
                        param.setMargins(
                            0,
                            0,
                            0,
                            it.resources.getDimension(com.obridex.sam.R.dimen._0sdp).toInt()
                        )
                        it.layoutParams = param
                    }

                }

                // Let the row be removed.
                deletingView(rowView!!, rl_remove_item_sub)

            }

            (llMainItemViewsSub.element as LinearLayout).addView(
                view1,
                (llMainItemViewsSub.element as LinearLayout).childCount
            );

            // view1 is non-null only when the inflater service was available; the !! on the next
            // statement throws otherwise.
            lateinit var rowViewSub2: View

            rowViewSub2 =
                view1!!

            var vSubTvServiceTab = rowViewSub2?.findViewById<View?>(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView

            var vSubTvServiceTabId = rowViewSub2?.findViewById<View?>(R.id.tv_pr_service_tab_id) as TextView

            var vSubTvShortDescription = rowViewSub2?.findViewById<View?>(R.id.et_pr_short_description) as EditText

            var vSubTvUOM = rowViewSub2?.findViewById<View?>(R.id.et_pr_uom) as AppCompatAutoCompleteTextView

            var vSubTvUOMId = rowViewSub2?.findViewById<View?>(R.id.tv_pr_uom_id) as TextView

            var vSubEdtPrCostCentr = rowViewSub2?.findViewById<View?>(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView

            var vSubTvPrCostCentr = rowViewSub2?.findViewById<View?>(R.id.tv_pr_cost_centr_id) as TextView

            var vSubCCArrow = rowViewSub2?.findViewById<View?>(R.id.iv_arrow_cc_list) as ImageView

            var vSubEdtGlAc = rowViewSub2?.findViewById<View?>(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView

            var vSubTvGlAc = rowViewSub2?.findViewById<View?>(R.id.tv_pr_gl_ac_id) as TextView

            var vSubEdtValPrice = rowViewSub2?.findViewById<View?>(R.id.et_pr_valuation_price) as EditText

            var vSubRlPrCurrency = rowViewSub2?.findViewById<View?>(R.id.rl_pr_currency) as RelativeLayout

            var vSubTvPrCurrency = rowViewSub2?.findViewById<View?>(R.id.tv_pr_currency) as TextView

            var vSubLlAnnBudget = rowViewSub2?.findViewById<View?>(R.id.ll_pr_annula_budget) as LinearLayout

            var vSubTvAnnualBudget = rowViewSub2?.findViewById<View?>(R.id.tv_pr_annula_budget) as TextView

            var tvQty = rowViewSub2?.findViewById<View?>(R.id.tv_qty) as TextView

            var rlAddQty = rowViewSub2?.findViewById<View?>(R.id.rl_add_qty) as RelativeLayout

            var rlLessQty = rowViewSub2?.findViewById<View?>(R.id.rl_less_qty) as RelativeLayout

            var scrollViewParent = findViewById<View>(R.id.n_scroll_view) as NestedScrollView

            //Scrolling Down after adding a view.
            scrollViewParent.smoothScrollTo(vSubTvServiceTab.scrollX, vSubTvServiceTab.scrollY)

            vSubTvServiceTab.requestFocus()

            val rl_material_item_header_sub =
                rowViewSub2.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)

            val tv_material_title_sub = rowViewSub2.findViewById<TextView>(R.id.tv_material_title_sub)

            val iv_down_arrow_sub = rowViewSub2.findViewById<ImageView>(R.id.iv_down_arrow_sub)

            val iv_up_arrow_sub = rowViewSub2.findViewById<ImageView>(R.id.iv_up_arrow_sub)

            val rl_remove_item_sub = rowViewSub2.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

            // The count is read after the add, so it equals the new row's 1-based position.
            tv_material_title_sub.text =
                "View Sub Service " + (llMainItemViewsSub.element as LinearLayout).childCount

            // Add onClickListener
            rl_material_item_header_sub.setOnClickListener {

                // The body is looked up from the activity root at tap time. This toggles the first
                // ll_items_view_sub in the view tree, whichever row that view belongs to.
                val ll_items_view_sub = findViewById<LinearLayout>(R.id.ll_items_view_sub)

                if (ll_items_view_sub.visibility == View.VISIBLE) {
                    ll_items_view_sub.visibility = View.GONE
                    iv_up_arrow_sub.visibility = View.VISIBLE
                    iv_down_arrow_sub.visibility = View.GONE
                    val param = it.layoutParams as LinearLayout.LayoutParams
                    param.setMargins(
                        0,
                        0,
                        0,
                        resources.getDimension(com.obridex.sam.R.dimen._10sdp).toInt()
                    )
                    it.layoutParams = param
                } else {
                    ll_items_view_sub.visibility = View.VISIBLE
                    iv_down_arrow_sub.visibility = View.VISIBLE
                    iv_up_arrow_sub.visibility = View.GONE
                    val param = it.layoutParams as LinearLayout.LayoutParams
                    param.setMargins(
                        0,
                        0,
                        0,
                        resources.getDimension(com.obridex.sam.R.dimen._0sdp).toInt()
                    )
                    it.layoutParams = param
                }

            }

            // Let the row be removed.
            rl_remove_item_sub.bringToFront()
            deletingView(rowViewSub2, rl_remove_item_sub)

            // Reapplies the Service visibility of the activity-level sections each time a sub row
            // is added.
            if (docType.equals("Service")) {
                (findViewById<View>(R.id.ll_pr_service_tab) as LinearLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.ll_pr_asset_tab) as LinearLayout).visibility = View.GONE
                (findViewById<View>(R.id.ll_pr_cost_centr) as LinearLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.ll_pr_gl_ac) as LinearLayout).visibility = View.VISIBLE
            }

            // Prefill the new row from the first item row.
            if ((llMainItemViewsSub.element as LinearLayout).childCount >= 2) {

                // Child 0 of ll_main_item_views is the first item, and findViewById searches
                // depth-first, so each lookup below returns a field of that item's first sub row.
                // The guard holds whenever another sub row existed before the add.
                val rowView = (findViewById<View>(R.id.ll_main_item_views) as LinearLayout).getChildAt(0);

                var vTvServiceTab = rowView?.findViewById<View?>(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView

                var vTvServiceTabId = rowView?.findViewById<View?>(R.id.tv_pr_service_tab_id) as TextView

                var vLlShortDescription = rowView?.findViewById<View?>(R.id.ll_pr_short_description) as LinearLayout

                var vTvShortDescription = rowView?.findViewById<View?>(R.id.et_pr_short_description) as EditText

                var vTvUOM = rowView?.findViewById<View?>(R.id.et_pr_uom) as AppCompatAutoCompleteTextView

                var vTvUOMId = rowView?.findViewById<View?>(R.id.tv_pr_uom_id) as TextView

                var vEdtPrCostCentr = rowView?.findViewById<View?>(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView

                var vTvPrCostCentr = rowView?.findViewById<View?>(R.id.tv_pr_cost_centr_id) as TextView

                var vEdtGlAc = rowView?.findViewById<View?>(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView

                var vTvGlAc = rowView?.findViewById<View?>(R.id.tv_pr_gl_ac_id) as TextView

                var vEdtValPrice = rowView?.findViewById<View?>(R.id.et_pr_valuation_price) as EditText

                var vTvPrCurrency = rowView?.findViewById<View?>(R.id.tv_pr_currency) as TextView

                var vTvAnnualBudget = rowView?.findViewById<View?>(R.id.tv_pr_annula_budget) as TextView

                var vtvQty = rowView?.findViewById<View?>(R.id.tv_qty) as TextView

                // Values are copied before any of this class's text watchers are attached to the
                // new row, so the copies do not trigger adapter rebuilds through these listeners.
                vSubTvServiceTab.setText(vTvServiceTab.text)
                vSubTvServiceTabId.setText(vTvServiceTabId.text)
                vSubTvShortDescription.setText(vTvShortDescription.text)
                vSubTvUOM.setText(vTvUOM.text)
                vSubTvUOMId.setText(vTvUOMId.text)
                vSubEdtPrCostCentr.setText(vEdtPrCostCentr.text)
                vSubTvPrCostCentr.setText(vTvPrCostCentr.text)
                vSubEdtGlAc.setText(vEdtGlAc.text)
                vSubTvGlAc.setText(vTvGlAc.text)
                vSubEdtValPrice.setText(vEdtValPrice.text)
                vSubTvPrCurrency.setText(vTvPrCurrency.text)
                vSubTvAnnualBudget.setText(vTvAnnualBudget.text)
                // Quantity is copied as text, so the new row starts with the first row's count.
                tvQty.setText(vtvQty.text.toString())

            }

            // setOnClickListener keeps only the last listener set, so the repeated call leaves a
            // single currency handler on the field.
            showCurrencyListPopup(vSubRlPrCurrency, vSubTvPrCurrency)

            showCurrencyListPopup(vSubRlPrCurrency, vSubTvPrCurrency)

            // The lookup listeners use the lists held now. A list narrowed by an earlier plant
            // pick stays narrowed for this row.
            onCostCenterTextChangeListener(
                vSubTvPrCostCentr,
                vSubEdtPrCostCentr,
                mListOfCostCenter
            )

            showCostCenterDripDown(
                vSubCCArrow,
                vSubTvPrCostCentr,
                vSubEdtPrCostCentr,
                mListOfCostCenter
            )

            // GL picks in this row read the plant id from the activity-level view, as every
            // service sub row does.
            val mTvIdPlant = findViewById<TextView>(R.id.tv_pr_plant_id)

            onGLAccountTextChangeListener(
                mTvIdPlant,
                vSubEdtPrCostCentr,
                vSubTvGlAc,
                vSubEdtGlAc,
                vSubLlAnnBudget,
                vSubTvAnnualBudget,
                mListOfGLAccount
            )

            // addTextChangedListener adds rather than replaces, so each new sub row stacks one
            // more watcher on the shared asset field.
            val et_pr_asset_tab_id = findViewById<TextView>(R.id.tv_pr_asset_tab_id)
            val et_pr_asset_tab = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)

            onAssetTextChangeListener(
                et_pr_asset_tab_id,
                et_pr_asset_tab,
                mListOfAssets
            )

            onUOMTextChangeListener(
                vSubTvUOMId,
                vSubTvUOM,
                mListOfUOM
            )

            // The description container passed here is the one captured from the first sub row and
            // held in llPrShortDescription.
            onServiceTextChangeListener(
                vSubTvServiceTabId,
                vSubTvServiceTab,
                llPrShortDescription.element,
                vSubTvShortDescription,
                mListOfServices
            )

            addQtyClick(rlAddQty, tvQty)

            lessQtyClick(rlLessQty, tvQty)

            addQtyTvClick(tvQty)

            // setAnimation attaches the slide-in without calling start. It begins on the next
            // frame in which the row is drawn.
            val animation1: Animation =
                AnimationUtils.loadAnimation(
                    applicationContext,
                    R.anim.right_to_left_for_procuts_item_views
                )

            rowViewSub2.animation = animation1
        }
    }

    /**
     * Decrements with a floor of 1: "3" becomes "2" and "1" stays "1". Text that is not an integer
     * throws NumberFormatException, which is caught and printed, leaving the text unchanged.
     */
    private fun lessQtyClick(rl_less_qty: RelativeLayout, tv_qty: TextView) {
        rl_less_qty.setOnClickListener { v: View? ->
            try {
                val qty: Int = tv_qty.getText().toString().toInt()
                if (qty > 1) {
                    tv_qty.setText((qty - 1).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Increments with no upper bound: "5" becomes "6". Int arithmetic wraps, so "2147483647" would
     * become "-2147483648". Text that is not an integer is caught and left unchanged.
     */
    private fun addQtyClick(rl_add_qty: RelativeLayout, tv_qty: TextView) {
        rl_add_qty.setOnClickListener { v: View? ->
            try {
                val qty: Int = tv_qty.getText().toString().toInt()
                tv_qty.setText((qty + 1).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Validates the fields required by the selected document type, then creates the purchase request
    private fun submitClick() {
        // Every field is read from the activity root, so only the first match in the view tree is
        // validated: the first item and its first sub row. Later rows are not read by this
        // handler.
        findViewById<RelativeLayout>(R.id.rl_pr_submit_button).setOnClickListener { v: View? ->
            val strDocHeader: String = findViewById<EditText>(R.id.et_doc_header).getText().toString()
            // Each spinner returns the entry it shows, and toString gives the raw title text.
            val selectedDocType: String = sp_doc_type.getSelectedItem().toString()
            val printSelectedAcAssCat: String = sp_ac_ass_category.getSelectedItem().toString()
            var itemCategoryPath: String? = sp_item_cat.getSelectedItem().toString()
            val strNoteMaterial: CharSequence = findViewById<TextView>(R.id.tv_pr_material_id).getText()
            val strUOM: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).getText()
            var strServTable: String = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab).getText().toString()
            val strServTableId: String = findViewById<TextView>(R.id.tv_pr_service_tab_id).getText().toString()
            val strAssetTab: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab).getText()
            val strMatriGroup: CharSequence = findViewById<TextView>(R.id.tv_pr_material_group_id).getText()
            // The plant id comes from the hidden view filled by a dropdown pick. It decides purGrp
            // below and is required for the other document types.
            val strPlant: CharSequence = findViewById<TextView>(R.id.tv_pr_plant_id).getText()
            val strCostCentr: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).getText()
            val strGlAccount: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).getText()
            val strPurchOrg: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org).getText()
            val strStorage: Editable = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location).getText()
            val strAmountPrice: Editable = findViewById<EditText>(R.id.et_pr_valuation_price).getText()
            val strQuantity: CharSequence = findViewById<TextView>(R.id.tv_qty).getText()
            val strShortDesc: Editable = findViewById<EditText>(R.id.et_pr_short_description).getText()
            val strTotalAmount: String
            // Service submissions only check that the document header is filled before createPrAPI
            // is called.
            if (PRCreate.documentSelected.equals("Service")) {
                if (strDocHeader.length == 0) {
                    findViewById<EditText>(R.id.et_doc_header).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_doc_header).requestFocus()
                } else {
                    // purGrp becomes "111" when the plant id text is exactly "1100". Any other
                    // text, including an empty one, gives an empty string.
                    var purGrp: String = ""
                    purGrp = if (strPlant.toString() != "1100") {
                        ""
                    } else {
                        "111"
                    }
                    // Arguments bind by position: "ZSER" fills sLoc, purGrp fills
                    // purchaseOrganization, "0" fills date, the account assignment category fills
                    // plant, "129" fills prPurchaseGroup and the service text fills materialNo.
                    createPrAPI(PRCreate.documentSelected, "", "ZSER", purGrp, "0", printSelectedAcAssCat, "129", strServTable)
                }
            } else {
                // Checks for the other document types run in a fixed order and stop at the first
                // failure: header, UOM text, material group id, plant id, purchase organization,
                // valuation price, short description, then the per-type fields. Material group and
                // plant are read from hidden id views that only dropdown picks fill, so typed text
                // alone fails.
                if (strDocHeader.length == 0) {
                    findViewById<EditText>(R.id.et_doc_header).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_doc_header).requestFocus()
                } else if (strUOM.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).requestFocus()
                } else if (strMatriGroup.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group).requestFocus()
                } else if (strPlant.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant).requestFocus()
                } else if (strPurchOrg.length == 0) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org).setError(resources.getString(R.string.should_not_empty))
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org).requestFocus()
                } else if (strAmountPrice.length == 0) {
                    findViewById<EditText>(R.id.et_pr_valuation_price).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_pr_valuation_price).requestFocus()
                } else if (strShortDesc.length == 0) {
                    findViewById<EditText>(R.id.et_pr_short_description).setError(resources.getString(R.string.should_not_empty))
                    findViewById<EditText>(R.id.et_pr_short_description).requestFocus()
                } else if (PRCreate.documentSelected == "Consumption") {
                    // Consumption additionally requires cost center text and GL account text.
                    if (strCostCentr.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).requestFocus()
                    } else if (strGlAccount.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).setError(resources.getString(R.string.should_not_empty))
                    } else {
                        var storage: CharSequence = findViewById<TextView>(R.id.tv_pr_storage_location_id).getText()
                        if (strStorage.length == 0) storage = ""
                        // Example: quantity "3" and valuation price "12.5" give 37.5, stored as
                        // "37.5".
                        val qty: Int = strQuantity.toString().toInt()
                        val valPrice: Double = strAmountPrice.toString().toDouble()
                        val totalAmt: Double = qty * valPrice
                        strTotalAmount = totalAmt.toString()
                        // An empty service text becomes "1" before it is passed as createPrAPI's
                        // materialNo.
                        if (strServTable.length == 0) strServTable = "1"
                        var purGrp: String = ""
                        purGrp = if (strPlant.toString() != "1100") {
                            ""
                        } else {
                            "111"
                        }
                        // Consumption passes "ZSTD" in the sLoc position; the other positions are
                        // built as in the Service call.
                        createPrAPI(
                            PRCreate.documentSelected,
                            "",
                            "ZSTD",
                            purGrp,
                            "0",
                            printSelectedAcAssCat,
                            "129",
                            strServTable
                        )
                    }
                } else if (PRCreate.documentSelected == "Service") {
                    if (strServTable.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab).requestFocus()
                    } else if (strCostCentr.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).requestFocus()
                    } else if (strGlAccount.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                    } else {
                        var storage: CharSequence = findViewById<TextView>(R.id.tv_pr_storage_location_id).getText()
                        if (strStorage.length == 0) storage = ""
                        val qty: Int = strQuantity.toString().toInt()
                        val valPrice: Double = strAmountPrice.toString().toDouble()
                        val totalAmt: Double = qty * valPrice
                        strTotalAmount = totalAmt.toString()
                    }
                } else if (PRCreate.documentSelected == "Asset") {
                    // Asset additionally requires the asset field, cost center text and GL account
                    // text.
                    if (strAssetTab.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab).requestFocus()
                    } else if (strCostCentr.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr).requestFocus()
                    } else if (strGlAccount.length == 0) {
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).setError(resources.getString(R.string.should_not_empty))
                        findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                    } else {
                        var storage: CharSequence = findViewById<TextView>(R.id.tv_pr_storage_location_id).getText()
                        if (strStorage.length == 0) storage = ""
                        val qty: Int = strQuantity.toString().toInt()
                        val valPrice: Double = strAmountPrice.toString().toDouble()
                        val totalAmt: Double = qty * valPrice
                        strTotalAmount = totalAmt.toString()
                        if (strServTable.length == 0) strServTable = "1"
                        var purGrp: String = ""
                        // For Asset, plant id "1100" maps to "110" instead of "111".
                        purGrp = if (strPlant.toString() != "1100") {
                            ""
                        } else {
                            "110"
                        }
                        // "ZAST" in the sLoc position is the only constant that differs from the
                        // Consumption call.
                        createPrAPI(
                            PRCreate.documentSelected,
                            "",
                            "ZAST",
                            purGrp,
                            "0",
                            printSelectedAcAssCat,
                            "129",
                            strServTable
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the material list and binds it to the activity-level material field. The overlay,
     * SpinKit spinner and swipe indicator are switched on before the request, and both listeners
     * switch them off before doing anything else.
     */
    private fun listOfMaterial() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            // A plain GET with no query parameters; all request context travels in the headers.
            val url = APIURLS.ListOfMaterial
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                Response.Listener { response -> //This code is executed if the server responds, whether or not the response contains data.
                    //The String 'response' contains the server's response.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                    // Gson maps the whole body. The status is read from the payload, because
                    // Volley calls this listener only for HTTP success responses.
                    val mListOfMateriaslBase = Gson().fromJson(
                        response, ListOfMaterialModel.Base::class.java
                    )
                    // Only this lookup treats a payload status of 401 separately; the other
                    // lookups show their generic error for it.
                    if (mListOfMateriaslBase.statusCode != null && mListOfMateriaslBase.statusCode == 200) {
                        mListOfMaterials = mListOfMateriaslBase.result!!.d!!.results!!
                        if (mListOfMaterials != null) {
                            onMaterialTextChangeListener(
                                findViewById<TextView>(R.id.tv_pr_material_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material),
                                mListOfMaterials
                            )
                        }
                    } else if (mListOfMateriaslBase.statusCode != null && mListOfMateriaslBase.statusCode == 401) {
                        // A 401 in the payload opens the session-expired dialog instead of an
                        // error message.
                        ConstantFunctions.showLoginSessionExpiredDialog(this)
                    } else {
                        // The same body is parsed a second time with the error model to reach the
                        // nested message.
                        val errorBase = Gson().fromJson(response, ErrorModel.Base::class.java)
                        var focus = false
                        // hasWindowFocus reports the focus of the window that holds the view, so
                        // every child gives the same answer. The loop is true whenever rl_main has
                        // children and this window is focused. While a dialog window holds focus,
                        // or the screen is in the background, the error is dropped.
                        for (v in findViewById<RelativeLayout>(R.id.rl_main).children) {
                            if (v.hasWindowFocus()) {
                                focus = true
                                break
                            }
                        }
                        if (focus) {
                            // A present result whose nested message is null shows nothing at all.
                            // Only an absent result falls back to the top-level errorMessage.
                            if (errorBase.result != null) {
                                val errorMessage =
                                    errorBase.result?.error?.message?.value
                                if (errorMessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage, this
                                    )
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    mListOfMateriaslBase.errorMessage, this
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { //This code is executed if there is an error.
                    // Transport failures and non-2xx HTTP responses arrive here. They only hide
                    // the loaders; no message is shown.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                }) {
                // Headers are built for each send. The API key is read from the account every
                // time, while SessionID and the CSRF token come from the fields set in onCreate.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    val accMgr =
                        AccountManager.get(applicationContext)
                    // A missing account or key yields an empty X-AppApiKey instead of an
                    // exception.
                    val accountByType: String = try {
                        accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam").get(
                                0
                            ),
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        ""
                    }
                    headers["X-AppApiKey"] = accountByType
                    // sessionID and TOKEN are empty when onCreate found no account.
                    headers["SessionID"] = sessionID!!
                    headers["x-csrf-token"] = TOKEN!!
                    return headers
                }

            }

            // DefaultRetryPolicy takes timeout, retry count and backoff: 100000 ms with 0 retries,
            // so the request is sent once and may wait up to 100 seconds.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // The safe call skips queueing when AppSingleton.getInstance returns null. The other
            // lookups use !! here and throw instead, which their surrounding try prints.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches plants and binds the activity-level plant field together with the purchase
     * organization views that a plant pick fills.
     */
    private fun listOfPlant() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val url = APIURLS.ListOfPlant
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                    val mlistOfPlantBase = Gson().fromJson(
                        response, ListOfPlantModel.Base::class.java
                    )
                    // There is no 401 branch here, so a payload 401 reaches the generic error
                    // handling.
                    if (mlistOfPlantBase.statusCode != null && mlistOfPlantBase.statusCode == 200) {
                        mListOfPlant = mlistOfPlantBase.result!!.d!!.results!!
                        if (mListOfPlant != null) {
                            // The plant listener also receives the purchase organization id and
                            // text views, because listOfPlantAdapter fills them and may disable
                            // the text field.
                            onPlantTextChangeListener(
                                findViewById<TextView>(R.id.tv_pr_plant_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant),
                                findViewById<TextView>(R.id.tv_pr_purchase_org_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org),
                                mListOfPlant
                            )
                        }
                    } else {
                        // Error parsing and the focus check follow the same steps as
                        // listOfMaterial.
                        val errorBase = Gson().fromJson(response, ErrorModel.Base::class.java)
                        var focus = false
                        for (v in findViewById<RelativeLayout>(R.id.rl_main).children) {
                            if (v.hasWindowFocus()) {
                                focus = true
                                break
                            }
                        }
                        if (focus) {
                            if (errorBase.result != null) {
                                val errorMessage =
                                    errorBase.result?.error?.message?.value
                                if (errorMessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage, this
                                    )
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    mlistOfPlantBase.errorMessage, this
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    //This code is executed if there is an error.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                }) {
                // Same header set as the other lookups. Here the account manager is obtained from
                // the activity context.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    val accMgr =
                        AccountManager.get(this@PRCreateSingle)
                    val accountByType: String = try {
                        accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam").get(
                                0
                            ),
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        ""
                    }
                    headers["X-AppApiKey"] = accountByType
                    headers["SessionID"] = sessionID!!
                    headers["x-csrf-token"] = TOKEN!!
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the general cost center list. Its results sit one level deeper, under
     * d.outputCollection, than those of the other lookups.
     */
    private fun listOfCostCenter() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val url = APIURLS.ListOfCostCenter
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                Response.Listener { response -> //This code is executed if the server responds, whether or not the response contains data.
                    //The String 'response' contains the server's response.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    //isRefreshing gives a value of true if refreshing is in progress.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                    val mListOfCostCentersBase = Gson().fromJson(
                        response, UserCostCenterListModel.Base::class.java
                    )
                    if (mListOfCostCentersBase.statusCode != null && mListOfCostCentersBase.statusCode == 200) {
                        // Rows wired after this assignment receive this list; rows wired earlier
                        // keep the list they captured.
                        mListOfCostCenter = mListOfCostCentersBase.result!!.d!!.outputCollection!!.results!!
                        if (mListOfCostCenter != null) {
                            // Both the typing listener and the arrow dropdown are bound, so the
                            // field works with or without typing.
                            onCostCenterTextChangeListener(
                                findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                                mListOfCostCenter
                            )
                            showCostCenterDripDown(
                                findViewById<ImageView>(R.id.iv_arrow_cc_list),
                                findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                                mListOfCostCenter
                            )
                        }
                    } else {
                        val errorBase = Gson().fromJson(response, ErrorModel.Base::class.java)
                        var focus = false
                        for (v in findViewById<RelativeLayout>(R.id.rl_main).children) {
                            if (v.hasWindowFocus()) {
                                focus = true
                                break
                            }
                        }
                        if (focus) {
                            if (errorBase.result != null) {
                                val errorMessage =
                                    errorBase.result?.error?.message?.value
                                if (errorMessage != null) {
                                    ConstantFunctions.showLoginErrorDialog(
                                        errorMessage, this
                                    )
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    mListOfCostCentersBase.errorMessage, this
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { //This code is executed if there is an error.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    val accMgr =
                        AccountManager.get(this@PRCreateSingle)
                    val accountByType: String = try {
                        accMgr.getUserData(
                            accMgr.getAccountsByType("com.obridex.sam").get(
                                0
                            ),
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        ""
                    }
                    headers["X-AppApiKey"] = accountByType
                    headers["SessionID"] = sessionID!!
                    headers["x-csrf-token"] = TOKEN!!
                    return headers
                }

            }

            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads currencies with a JsonObjectRequest and shows no loading UI. Transport failures are
     * only logged, and a payload status other than 200 is ignored silently.
     */
    private fun listOfCurrencies() {
        try {

            val endURL = APIURLS.ListOfCurrency
            val listener = Response.Listener<JSONObject> { response ->
                val result: JSONObject?
                result = JSONObject(response.toString())
                // JSONObject.get returns the parsed number object, and equality with 200 holds
                // only when that object is an Integer. A status written as 200.0 therefore counts
                // as a failure.
                if (result.get("StatusCode") == 200) {
                    val gson = Gson()
                    val base = gson.fromJson(response.toString(), ListOfCurrencyModel.Base::class.java)
                    mListOfCurrencies = base?.result?.d?.results!!
                    if (mListOfCurrencies != null) {
                        val topPriorityCurrencies = listOf("AED", "USD")
                        // Entries with a repeated currency code are dropped and AED/USD entries
                        // move to the front; see sortUniqueCurrenciesWithTopPriority.
                        mListOfCurrencies = sortUniqueCurrenciesWithTopPriority(mListOfCurrencies!!, topPriorityCurrencies)

                        // Each entry is printed to standard output as "code - short text - long
                        // text".
                        mListOfCurrencies!!.forEach { currency ->
                            val summary = "${currency.waers} - ${currency.ktext} - ${currency.ltext}"
                            println(summary)
                        }

                        val tvCurrency = findViewById<TextView>(R.id.tv_pr_currency)
                        // The activity-level currency field starts with the first entry's code.
                        // That is USD or AED if either is present, whichever came first in the
                        // response, and otherwise the first of the remaining currencies.
                        tvCurrency.setText(mListOfCurrencies?.get(0)?.waers.toString())
                        val rlCurrency = findViewById<RelativeLayout>(R.id.rl_pr_currency)
                        // Only the activity-level currency field is wired here; row currency
                        // fields are wired when their rows are created.
                        showCurrencyListPopup(rlCurrency,tvCurrency)
                    }
                }
            }
            val errorListener = Response.ErrorListener { e: VolleyError -> Log.d("TAG", "the string response is $e") }
            val jsonArrayRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.GET, endURL, null, listener, errorListener) {
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        var xAPIKey = ""
                        val mAccountManager = AccountManager.get(this@PRCreateSingle)
                        try {
                            xAPIKey = mAccountManager.getUserData(
                                mAccountManager.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                        }
                        headers["X-AppApiKey"] = xAPIKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        return headers
                    }
                }
            // The same send-once policy with a wait of up to 100 seconds. The backoff multiplier
            // has no effect when there are zero retries.
            jsonArrayRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            AppSingleton.getInstance(this)!!.addToRequestQueue(jsonArrayRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called after a plant pick. Posts the user name and plant id, then replaces mListOfCostCenter
     * with the plant's cost centers and rebinds the activity-level cost center field and arrow.
     */
    private fun costCenterListForPlant(plant: String) {
        try {

            val endURL = APIURLS.UserCostCenterList
            val listener = Response.Listener<JSONObject> { response ->
                val result: JSONObject?
                result = JSONObject(response.toString())
                if (result.get("StatusCode") == 200) {
                    val gson = Gson()
                    val base = gson.fromJson(response.toString(), UserCostCenterListModel.Base::class.java)
                    // Rows wired after this response receive the plant's list; rows wired earlier
                    // keep the list they captured.
                    mListOfCostCenter = base?.result?.d?.outputCollection?.results!!
                    if (mListOfCostCenter != null) {
                        // Despite their names, etPlant and tvPlantId are looked up by the cost
                        // center ids, so both calls bind the cost center field.
                        val tvCostCenterId = findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val etPlant = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        onCostCenterTextChangeListener(tvCostCenterId, etPlant, mListOfCostCenter)
                        val ivArrowPlantList = findViewById<ImageView>(R.id.iv_arrow_cc_list)
                        val tvPlantId = findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val etCostCenter = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        showCostCenterDripDown(ivArrowPlantList,tvPlantId,etCostCenter, mListOfCostCenter)
                    }
                }
            }
            val errorListener = Response.ErrorListener { e: VolleyError -> Log.d("TAG", "the string response is $e") }
            val jsonArrayRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, endURL, null, listener, errorListener) {

                    // The request was built with a null JSON body, so this override supplies the
                    // body. Volley's JsonRequest declares the content type as JSON in UTF-8, and
                    // Kotlin's toByteArray encodes UTF-8 as well.
                    override fun getBody(): ByteArray {
                        val username = Prefs.getStringPref(sharedPreferences, Prefs.Username).toString()
                        // Create a JSON object containing the username, plant and company code
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("UserName", username)
                            jsonObject.put("Plant", plant)
                            // CoCode receives the plant id too, so both keys carry the same value.
                            jsonObject.put("CoCode", plant)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val requestBody = jsonObject.toString()
                        return requestBody.toByteArray()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        var xAPIKey = ""
                        var email = ""
                        val mAccountManager = AccountManager.get(this@PRCreateSingle)
                        // The nested try keeps an API key that was already read when only the
                        // email lookup fails. A failure in the outer block leaves both values
                        // empty.
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam")[0]
                            xAPIKey = mAccountManager.getUserData(
                                account,
                                ConstantValues.xapiKey
                            )
                            try {
                                email = mAccountManager.getUserData(
                                    account,
                                    ConstantValues.EAMIL
                                )
                            } catch (e: Exception) {
                            }

                        } catch (e: Exception) {
                        }
                        headers["X-AppApiKey"] = xAPIKey.toString()
                        headers["SessionID"] = sessionID
                        headers["x-csrf-token"] = TOKEN
                        headers[ConstantValues.Email] = email
                        return headers
                    }
                }
            jsonArrayRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            AppSingleton.getInstance(this)!!.addToRequestQueue(jsonArrayRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads GL accounts and binds the activity-level GL field together with the plant id, cost
     * center field and budget views, so that a pick can request the available budget.
     */
    private fun listOfGLAccount() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing =
                true

            val endURL = APIURLS.ListOfGLAccount
            val listener = Response.Listener<String> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing =
                    false

                val gson = Gson()
                val base = gson.fromJson(response, ListOfGLAccountModel.Base::class.java)
                // A status of 200 stores the full list; a later plant pick narrows it by bukrs.
                if (base.statusCode == 200) {
                    mListOfGLAccount = base?.result?.d?.results!!
                    if (mListOfGLAccount != null) {
                        val tvPlantId = findViewById<TextView>(R.id.tv_pr_plant_id)
                        val etCostCenter = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        val tvGlAcId = findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                        val etGlAc = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                        val llAnnualBudget = findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                        val tvAnnualBudget = findViewById<TextView>(R.id.tv_pr_annula_budget)
                        // These views are the first matches in the tree, so this binding serves
                        // the first row's GL field.
                        onGLAccountTextChangeListener(
                            tvPlantId,
                            etCostCenter,
                            tvGlAcId,
                            etGlAc,
                            llAnnualBudget,
                            tvAnnualBudget,
                            mListOfGLAccount
                        )
                    }
                } else {
                    val baseError = gson.fromJson(response.toString(), ErrorModel.Base::class.java)
                    var isWindowFocus = false

                    for (view in findViewById<RelativeLayout>(R.id.rl_main).children) {
                        if (view.hasWindowFocus()) {
                            isWindowFocus = true
                            break
                        }
                    }

                    if (isWindowFocus) {
                        // An error model without a result shows the top-level errorMessage.
                        // return@Listener leaves only this listener lambda.
                        if (baseError.result == null) {
                            ConstantFunctions.showLoginErrorDialog(base.errorMessage, this)
                            return@Listener
                        }

                        val errorMessage = baseError?.result?.error?.message?.value
                        if (errorMessage != null) {
                            ConstantFunctions.showLoginErrorDialog(errorMessage, this)
                            return@Listener
                        }
                    }
                }
            }

            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")

                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing =
                    false
            }
            val stringRequest: StringRequest = object : StringRequest(Method.GET,
                endURL,
                listener,
                errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    var xAPIKey = ""
                    val mAccountManager = AccountManager.get(this@PRCreateSingle)
                    try {
                        xAPIKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                    }
                    headers["X-AppApiKey"] = xAPIKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000, //time out
                0, //try again
                1f
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads purchase organizations. listOfPlantAdapter consults this list to fill and lock the
     * field after a plant pick, and the binding here allows a manual search.
     */
    private fun listOfPurchaseOrganization() {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val mURL = APIURLS.ListOfPurchaseOrganization
            val stringRequest = object : StringRequest(Request.Method.GET, mURL, Response.Listener<String> { s ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val gson = Gson()
                val base = gson.fromJson(s, ListOfPurchaseOrganizationModel.Base::class.java)
                if (base.statusCode == 200) {
                    mListOfPurchaseOrganization = base?.result?.d?.results!!
                    // let runs with the list just assigned, so the listener receives the same
                    // object the property now holds.
                    mListOfPurchaseOrganization?.let {

                        onPOTextChangeListener(
                            findViewById(R.id.tv_pr_purchase_org_id),
                            findViewById(R.id.et_pr_purchase_org),
                            it
                        )
                    }
                } else {

                    // The error path walks rl_main's children by index; finding any child with
                    // window focus means the window is focused.
                    val errorBase = gson.fromJson(s.toString(), ErrorModel.Base::class.java)
                    val rlMain = findViewById<RelativeLayout>(R.id.rl_main)
                    // The error is only shown while a child of the main layout has window focus
                    var view: View? = null
                    val childCount = rlMain.childCount
                    for (i in 0 until childCount) {
                        val v: View = rlMain.getChildAt(i)
                        if (v.hasWindowFocus()) {
                            view = v
                            break
                        }
                    }
                    if (view != null) {
                        if (errorBase.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                this@PRCreateSingle
                            )
                        } else {
                            // The nested checks equal the safe-call chain used in the other
                            // lookups. A missing level leaves errorMessage null, and nothing is
                            // shown.
                            var errorMessage: String? = null
                            if (errorBase != null) {
                                if (errorBase.result != null) {
                                    if (errorBase.result?.error != null) {
                                        if (errorBase.result?.error?.message != null) {
                                            errorMessage =
                                                errorBase.result?.error?.message?.value
                                        }
                                    }
                                }
                            }
                            if (errorMessage != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage,
                                    this@PRCreateSingle
                                )
                            }
                        }
                    }
                }

            }, Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false

            }) {
                // Volley calls this when it sends the request, so the API key, sessionID and TOKEN
                // are read at send time, not when the request is built.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val mAccountManager = AccountManager.get(applicationContext)
                    var apiKey: String = ""
                    try {
                        apiKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        apiKey = ""
                    }
                    headers["X-AppApiKey"] = apiKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Loads material groups. A pick fills the hidden tv_pr_material_group_id, which submitClick
     * requires for document types other than Service.
     */
    private fun listOfMaterialGroup() {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val mURL = APIURLS.ListOfMaterialGroup
            val stringRequest = object : StringRequest(Request.Method.GET, mURL, Response.Listener<String> { s ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val gson = Gson()
                val base = gson.fromJson(s, ListOfMaterialGroupModel.Base::class.java)
                if (base.statusCode == 200) {
                    // Replacing the property does not affect watchers already attached; they keep
                    // the list they captured.
                    mListOfMaterialGroup = base?.result?.d?.results!!
                    mListOfMaterialGroup?.let {

                        onMaterialGroupTextChangeListener(
                            findViewById(R.id.tv_pr_material_group_id),
                            findViewById(R.id.et_pr_material_group),
                            it
                        )
                    }
                } else {

                    val errorBase = gson.fromJson(s.toString(), ErrorModel.Base::class.java)
                    val rlMain = findViewById<RelativeLayout>(R.id.rl_main)
                    // The error is only shown while a child of the main layout has window focus
                    var view: View? = null
                    val childCount = rlMain.childCount
                    for (i in 0 until childCount) {
                        val v: View = rlMain.getChildAt(i)
                        if (v.hasWindowFocus()) {
                            view = v
                            break
                        }
                    }
                    if (view != null) {
                        if (errorBase.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                this@PRCreateSingle
                            )
                        } else {
                            var errorMessage: String? = null
                            if (errorBase != null) {
                                if (errorBase.result != null) {
                                    if (errorBase.result?.error != null) {
                                        if (errorBase.result?.error?.message != null) {
                                            errorMessage =
                                                errorBase.result?.error?.message?.value
                                        }
                                    }
                                }
                            }
                            if (errorMessage != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage,
                                    this@PRCreateSingle
                                )
                            }
                        }
                    }
                }

            }, Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false

            }) {
                // Headers match the other lookups: the API key is read per send, and the session
                // id and token come from onCreate.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val mAccountManager = AccountManager.get(applicationContext)
                    var apiKey: String = ""
                    try {
                        apiKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        apiKey = ""
                    }
                    headers["X-AppApiKey"] = apiKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Loads assets and binds them to the activity-level asset field, whose text submitClick
     * requires for Asset documents.
     */
    private fun listOfAssets() {

        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val mURL = APIURLS.ListOfAssets
            val stringRequest = object : StringRequest(Request.Method.GET, mURL, Response.Listener<String> { s ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val gson = Gson()
                val base = gson.fromJson(s, ListOfAssetsModel.Base::class.java)
                if (base.statusCode == 200) {
                    mListOfAssets = base?.result?.d?.results!!
                    mListOfAssets?.let {

                        onAssetTextChangeListener(
                            findViewById(R.id.tv_pr_asset_tab_id),
                            findViewById(R.id.et_pr_asset_tab),
                            it
                        )
                    }
                } else {

                    val errorBase = gson.fromJson(s.toString(), ErrorModel.Base::class.java)
                    val rlMain = findViewById<RelativeLayout>(R.id.rl_main)
                    // The error is only shown while a child of the main layout has window focus
                    var view: View? = null
                    val childCount = rlMain.childCount
                    for (i in 0 until childCount) {
                        val v: View = rlMain.getChildAt(i)
                        if (v.hasWindowFocus()) {
                            view = v
                            break
                        }
                    }
                    // When no child has window focus, the error is discarded and no retry is made.
                    if (view != null) {
                        if (errorBase.result == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                base.errorMessage,
                                this@PRCreateSingle
                            )
                        } else {
                            var errorMessage: String? = null
                            if (errorBase != null) {
                                if (errorBase.result != null) {
                                    if (errorBase.result?.error != null) {
                                        if (errorBase.result?.error?.message != null) {
                                            errorMessage =
                                                errorBase.result?.error?.message?.value
                                        }
                                    }
                                }
                            }
                            if (errorMessage != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage,
                                    this@PRCreateSingle
                                )
                            }
                        }
                    }
                }

            }, Response.ErrorListener { volleyError ->
                Log.d("TAG", "the string response is $volleyError")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false

            }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    val mAccountManager = AccountManager.get(applicationContext)
                    var apiKey: String = ""
                    try {
                        apiKey = mAccountManager.getUserData(
                            mAccountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        apiKey = ""
                    }
                    headers["X-AppApiKey"] = apiKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    return headers
                }
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(stringRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Loads services. A pick fills the service field, its hidden id and the short description,
     * then hides the description container.
     */
    private fun listOfServices() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val urlBuild = APIURLS.ListOfServices
            val responseListener = Response.Listener<String> {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val list = Gson().fromJson(it, ListOfServicesModel.Base::class.java)
                if (list.statusCode != null && list.statusCode == 200) {
                    val baseMArsh = list.result!!
                    val res = baseMArsh.d
                    mListOfServices = res?.results!!
                    if (mListOfServices != null) {
                        val tvServiceTabId = findViewById<TextView>(R.id.tv_pr_service_tab_id)
                        val etServicetab =
                            findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                        val llShortDescription =
                            findViewById<LinearLayout>(R.id.ll_pr_short_description)
                        val etShortDescription =
                            findViewById<EditText>(R.id.et_pr_short_description)
                        // Binds the first matching views in the tree, so only the first service
                        // field and description found there receive this list.
                        onServiceTextChangeListener(
                            tvServiceTabId,
                                etServicetab,
                                llShortDescription,
                                etShortDescription,
                                mListOfServices
                        )
                    }
                } else {
                    val errorMArsh = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                    var flag = false
                    val rl = findViewById<RelativeLayout>(R.id.rl_main)
                    // the error dialog is only shown while this screen has window focus
                    for (i in rl.children) {
                        if (i.hasWindowFocus()) {
                            flag = true
                            break
                        }
                    }
                    // When the error model has a result, its nested message is shown if present
                    // and the top-level errorMessage is not used. Only a missing result falls back
                    // to that top-level message.
                    if (flag) {
                        if (errorMArsh.result != null) {
                            val message = errorMArsh.result?.error?.message?.value
                            if (message != null)
                                ConstantFunctions.showLoginErrorDialog(message, this)
                            return@Listener
                        }
                        ConstantFunctions.showLoginErrorDialog(list.errorMessage, this)
                    }
                }
            }
            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
            }
            val vr = object : StringRequest(
                Request.Method.GET, urlBuild, responseListener,
                errorListener
            ) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var xBaseAuth: String
                    val accountManager = AccountManager.get(applicationContext)
                    try {
                        xBaseAuth = accountManager.getUserData(
                            accountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        xBaseAuth = ""
                    }
                    params["X-AppApiKey"] = xBaseAuth.toString()
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = TOKEN
                    return params
                }
            }
            // The same send-once, 100-second policy as the other lookups.
            vr.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f);
            AppSingleton.getInstance(this.applicationContext)!!
                .addToRequestQueue(vr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads storage locations. A pick writes the id to the activity-level
     * tv_pr_storage_location_id and moves focus to the valuation price.
     */
    private fun listOfStorageLocations() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val urlBuild = APIURLS.ListOfStoragLocations
            val responseListener = Response.Listener<String> {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val list = Gson().fromJson(it, ListOfStoragLocations.Base::class.java)
                if (list.statusCode != null && list.statusCode == 200) {
                    val base = list.result!!
                    val res = base.d
                    // A later plant pick narrows this list by werks, so this response is the only
                    // full copy until the next refresh.
                    mListOfStoragLocations = res?.results!!
                    if (mListOfStoragLocations != null) {
                        val etStorageLocation =
                            findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                        onStorageLocationTextChangeListener(
                                etStorageLocation,
                                mListOfStoragLocations
                        )
                    }
                } else {
                    val errorMArsh = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                    var flag = false
                    val rl = findViewById<RelativeLayout>(R.id.rl_main)
                    // the error dialog is only shown while this screen has window focus
                    for (i in rl.children) {
                        if (i.hasWindowFocus()) {
                            flag = true
                            break
                        }
                    }
                    if (flag) {
                        if (errorMArsh.result != null) {
                            val message = errorMArsh.result?.error?.message?.value
                            if (message != null)
                                ConstantFunctions.showLoginErrorDialog(message, this)
                            return@Listener
                        }
                        ConstantFunctions.showLoginErrorDialog(list.errorMessage, this)
                    }
                }
            }
            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
            }
            val vr = object : StringRequest(
                Request.Method.GET, urlBuild, responseListener,
                errorListener
            ) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var xBaseAuth: String
                    val accountManager = AccountManager.get(this@PRCreateSingle)
                    try {
                        xBaseAuth = accountManager.getUserData(
                            accountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        xBaseAuth = ""
                    }
                    params["X-AppApiKey"] = xBaseAuth.toString()
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = TOKEN
                    return params
                }
            }
            vr.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f);
            AppSingleton.getInstance(this.applicationContext)!!
                .addToRequestQueue(vr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads units of measure. A pick fills tv_pr_uom_id, the hidden view that the add-item checks
     * and addMoreSubServiceClick treat as required.
     */
    private fun listOfUOM() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = true
            val urlBuild = APIURLS.ListOfUOM
            val responseListener = Response.Listener<String> {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
                val list = Gson().fromJson(it, ListOfUOMModel.Base::class.java)
                if (list.statusCode != null && list.statusCode == 200) {
                    val base = list.result!!
                    val res = base.d
                    mListOfUOM = res?.results!!
                    if (mListOfUOM != null) {
                        val tvUomId = findViewById<TextView>(R.id.tv_pr_uom_id)
                        val etUom = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                        // Binds the first UOM field in the tree, with its hidden id view.
                        onUOMTextChangeListener(tvUomId, etUom, mListOfUOM)
                    }
                } else {
                    val errorMArsh = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                    var flag = false
                    val rl = findViewById<RelativeLayout>(R.id.rl_main)
                    // the error dialog is only shown while this screen has window focus
                    for (i in rl.children) {
                        if (i.hasWindowFocus()) {
                            flag = true
                            break
                        }
                    }
                    if (flag) {
                        if (errorMArsh.result != null) {
                            val message = errorMArsh.result?.error?.message?.value
                            if (message != null)
                                ConstantFunctions.showLoginErrorDialog(message, this)
                            return@Listener
                        }
                        ConstantFunctions.showLoginErrorDialog(list.errorMessage, this)
                    }
                }
            }
            val errorListener = Response.ErrorListener {
                Log.d("TAG", "the string response is $it")
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).isRefreshing = false
            }
            val vr = object : StringRequest(
                Request.Method.GET, urlBuild, responseListener,
                errorListener
            ) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var xBaseAuth: String
                    val accountManager = AccountManager.get(applicationContext)
                    try {
                        xBaseAuth = accountManager.getUserData(
                            accountManager.getAccountsByType("com.obridex.sam")[0],
                            ConstantValues.xapiKey
                        )
                    } catch (e: Exception) {
                        xBaseAuth = ""
                    }
                    params["X-AppApiKey"] = xBaseAuth.toString()
                    params["SessionID"] = sessionID
                    params["x-csrf-token"] = TOKEN
                    return params
                }
            }
            vr.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f);
            AppSingleton.getInstance(this.applicationContext)!!
                .addToRequestQueue(vr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches a watcher that, on every text change, builds a new adapter over the list captured
     * here and sets the pick handler again. Each call adds another watcher and none are removed,
     * so a field wired twice rebuilds its adapter twice per keystroke.
     */
    private fun onMaterialTextChangeListener(tvPrMaterialId : TextView,etPrMaterial: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialModel.Results>) {
         etPrMaterial.addTextChangedListener(object :
             TextWatcher {
             override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
             }

             override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                 val keyword = s.length
                 listOfMaterialAdapter(tvPrMaterialId,etPrMaterial,materialsList)
             }
             override fun afterTextChanged(s: Editable) {
                 val keyword = s.length
             }
         })
     }

    /**
     * The pick handler reads the name and id from the clicked row's tv_name and tv_id, so it does
     * not depend on the position within a filtered list.
     */
    private fun listOfMaterialAdapter(tvPrMaterialId : TextView,etPrMaterial: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialModel.Results>) {
        try {
            etPrMaterial.setAdapter(MaterialListAutoCompleteAdapter(applicationContext,materialsList))
            etPrMaterial.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                etPrMaterial.hideKeyboard()
                val tvName = v.findViewById<TextView>(R.id.tv_name)
                // The name is trimmed before display; the id is taken as is.
                val name = tvName.text.toString().trim()
                val tvId = v.findViewById<TextView>(R.id.tv_id)
                val id = tvId.text.toString()
                etPrMaterial.setText(name)
                tvPrMaterialId.setText(id)
                // Focus moves to the first et_pr_uom in the activity, which is not necessarily the
                // UOM field of the same row.
                findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom).requestFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same watcher pattern as the material field: every text change rebuilds the material group
     * adapter over the captured list.
     */
    private fun onMaterialGroupTextChangeListener(tvPrMaterialGroupId : TextView,etPrMaterialGroup: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialGroupModel.Results>) {
        etPrMaterialGroup.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.length
                listOfMaterialGroupAdapter(tvPrMaterialGroupId,etPrMaterialGroup,materialsList)
            }
            override fun afterTextChanged(s: Editable) {
                val keyword = s.length
            }
        })
    }

    /**
     * A pick writes the untrimmed name into the field and the id into the hidden view. Focus stays
     * where it is.
     */
    private fun listOfMaterialGroupAdapter(tvPrMaterialGroupId : TextView,etPrMaterialGroup: AppCompatAutoCompleteTextView,materialsList : List<ListOfMaterialGroupModel.Results>) {
        try {
            etPrMaterialGroup.setAdapter( MaterialGroupListAutoCompleteAdapter(applicationContext,materialsList))
            etPrMaterialGroup.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                etPrMaterialGroup.hideKeyboard()
                val tvName = v.findViewById<TextView>(R.id.tv_name)
                val name = tvName.text.toString()
                val tvId = v.findViewById<TextView>(R.id.tv_id)
                val id = tvId.text.toString()
                etPrMaterialGroup.setText(name)
                tvPrMaterialGroupId.setText(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the plant field. The purchase organization views are passed through so that a pick can
     * fill them.
     */
    private fun onPlantTextChangeListener(
        tvPrPlantId : TextView,
        etPrPlant: AppCompatAutoCompleteTextView,
        tvPrPurchaseOrgId : TextView,
        etPrPurchaseOrg : AppCompatAutoCompleteTextView,
        materialsList : List<ListOfPlantModel.Results>) {
        etPrPlant.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.length
                listOfPlantAdapter(tvPrPlantId,etPrPlant,tvPrPurchaseOrgId,etPrPurchaseOrg,materialsList)
            }
            override fun afterTextChanged(s: Editable) {
                val keyword = s.length
            }
        })
    }

    /**
     * A plant pick shows the label, stores the plant id, and narrows the GL account and storage
     * location lists to that id. It then resolves the purchase organization, rebinds the dependent
     * activity-level fields and fetches the plant's cost centers.
     */
    private fun listOfPlantAdapter(
        tvPrPlantId : TextView,
        etPrPlant: AppCompatAutoCompleteTextView,
        tvPrPurchaseOrgId : TextView,
        etPrPurchaseOrg : AppCompatAutoCompleteTextView,
        materialsList : List<ListOfPlantModel.Results>) {
        try {
            etPrPlant.setAdapter(PlantListAutoCompleteAdapter(applicationContext,materialsList))
            etPrPlant.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                etPrPlant.hideKeyboard()
                val tvName = v.findViewById<TextView>(R.id.tv_name)
                val tvId = v.findViewById<TextView>(R.id.tv_id)
                val tvTagName = v.findViewById<TextView>(R.id.tv_tag_name)
                val tvCode = v.findViewById<TextView>(R.id.tv_code)
                val id = tvId.text.toString()
                // The field shows the text of tv_tag_name, while the id used for all matching
                // below comes from tv_id.
                etPrPlant.setText("${tvTagName.text}")
                val bukrs = tvId.text.toString()
                tvPrPlantId.setText(id)
                var costCentrList = ArrayList<UserCostCenterListModel.Results>()
                var glaccountList = ArrayList<ListOfGLAccountModel.Results>()
                var ponList = ArrayList<ListOfPurchaseOrganizationModel.Results>()
                var storgList = ArrayList<ListOfStoragLocations.Results>()
                // GL accounts are kept when their bukrs equals the plant id, compared by exact
                // string equality.
                for (data in mListOfGLAccount){
                    if(data.getBukrs() == bukrs){
                        glaccountList.add(data)
                    }
                }
                // Fill and lock the purchase organisation from the entry matching the plant
                for (data in mListOfPurchaseOrganization){
                    // The loop stops at the first entry whose ekorg equals the id and has text,
                    // leaving the field filled and disabled. Every other entry visited clears and
                    // re-enables it. Example: for entries 1000 and 1100-with-text and id 1100, the
                    // first clears the field and the second fills it and breaks. With no match,
                    // the last entry leaves the field cleared and enabled.
                    if(data.getEkorg() == bukrs){
                       if( data.getEkotx()!=null){
                           tvPrPurchaseOrgId.setText(data.getEkorg())
                           etPrPurchaseOrg.setText(data.getEkotx())
                           etPrPurchaseOrg.isEnabled = false
                           break
                        }else{
                           tvPrPurchaseOrgId.setText("")
                           etPrPurchaseOrg.setText("")
                           etPrPurchaseOrg.isEnabled = true
                       }
                    }else{
                        tvPrPurchaseOrgId.setText("")
                        etPrPurchaseOrg.setText("")
                        etPrPurchaseOrg.isEnabled = true
                    }
                }
                // Storage locations are kept when their werks equals the plant id.
                for (data in mListOfStoragLocations){
                    if(data.getWerks() == bukrs){
                        storgList.add(data)
                    }
                }
                // These assignments replace the shared properties, so every row wired after this
                // pick receives the replaced lists.
                mListOfCostCenter = costCentrList
                mListOfGLAccount = glaccountList
                mListOfPurchaseOrganization = ponList
                mListOfStoragLocations = storgList

                // Rebinding adds new watchers to the activity-level fields; the earlier watchers
                // keep the lists they captured.
                onCostCenterTextChangeListener(
                    findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                    mListOfCostCenter)
                showCostCenterDripDown(
                    findViewById<ImageView>(R.id.iv_arrow_cc_list),
                    findViewById<TextView>(R.id.tv_pr_cost_centr_id),
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                    mListOfCostCenter)
                onGLAccountTextChangeListener(
                    tvPrPlantId,
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr),
                    findViewById<TextView>(R.id.tv_pr_gl_ac_id),
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac),
                    findViewById<LinearLayout>(R.id.ll_pr_annula_budget),
                    findViewById<TextView>(R.id.tv_pr_annula_budget),
                    mListOfGLAccount)
                // The purchase organization listener is attached once more here, on top of any
                // watchers left by earlier picks.
                onPOTextChangeListener(tvPrPurchaseOrgId,etPrPurchaseOrg,mListOfPurchaseOrganization)
                onStorageLocationTextChangeListener(
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location),
                    mListOfStoragLocations)
                // Fetches the plant's cost centers. When the response arrives, it replaces
                // mListOfCostCenter and rebinds the cost center field.
                costCenterListForPlant(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A watcher that rebuilds the cost center adapter over the captured list on every text change.
     */
    private fun onCostCenterTextChangeListener(tvPrCostCentrId : TextView,etPrCostCentr: AppCompatAutoCompleteTextView,materialsList: List<UserCostCenterListModel.Results>) {
        etPrCostCentr.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.length
                listOfCostCenterAdapter(tvPrCostCentrId,etPrCostCentr,materialsList)
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * An arrow tap sets a fresh adapter over the captured list, opens the dropdown without typing
     * and installs the pick handler. The list is fixed when this method runs, so a later plant
     * pick does not change an arrow that is already wired.
     */
    private fun showCostCenterDripDown(ivArrowCcList : ImageView,tvPrCostCentrId : TextView,etPrCostCentr: AppCompatAutoCompleteTextView,materialsList: List<UserCostCenterListModel.Results>) {
        ivArrowCcList.setOnClickListener {
            try {
                etPrCostCentr?.setAdapter( CostCenterListAutoCompleteAdapter(this,materialsList))
                etPrCostCentr?.showDropDown()
                etPrCostCentr?.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
                    etPrCostCentr.hideKeyboard()
                    val tvName = v.findViewById<TextView>(R.id.tv_name)
                    val name = tvName.text.toString()
                    val tvId = v.findViewById<TextView>(R.id.tv_id)
                    val id = tvId.text.toString()
                    etPrCostCentr.setText(name)
                    tvPrCostCentrId.text = id
                    // After a pick, focus goes to the first et_pr_gl_ac in the activity.
                    findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac).requestFocus()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The typing path for cost centers. Picks are handled as on the arrow path: the name goes to
     * the field and the id to the hidden view.
     */
    private fun listOfCostCenterAdapter(tv_pr_cost_centr_id:TextView,et_pr_cost_centr:AppCompatAutoCompleteTextView,materialsList : List<UserCostCenterListModel.Results>){

        try {
            var  listOfUserCostCenterAdapter =
                CostCenterListAutoCompleteAdapter(this, materialsList)
            et_pr_cost_centr.setAdapter(listOfUserCostCenterAdapter)
            et_pr_cost_centr.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_cost_centr.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();
                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()
                et_pr_cost_centr.setText(name)
                tv_pr_cost_centr_id.setText(supervalue)
                val et_pr_gl_ac = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                et_pr_gl_ac.requestFocus();

            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Carries the plant id view, cost center field and budget views through to the adapter, so
     * that a pick can query the budget.
     */
    private fun onGLAccountTextChangeListener(tv_pr_plant_id:TextView,et_pr_cost_centr:AppCompatAutoCompleteTextView,tv_pr_gl_ac_id:TextView,et_pr_gl_ac:AppCompatAutoCompleteTextView,ll_pr_annula_budget:LinearLayout,tv_pr_annula_budget:TextView,materialsList : List<ListOfGLAccountModel.Results>){
        et_pr_gl_ac.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                listOfGLAccountAdapter(tv_pr_plant_id,et_pr_cost_centr,tv_pr_gl_ac_id,et_pr_gl_ac,ll_pr_annula_budget,tv_pr_annula_budget,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    /**
     * internal rather than private, so it can also be called from elsewhere in the same module.
     */
    internal fun listOfGLAccountAdapter(tv_pr_plant_id:TextView,et_pr_cost_centr:AppCompatAutoCompleteTextView,tv_pr_gl_ac_id:TextView,et_pr_gl_ac:AppCompatAutoCompleteTextView,ll_pr_annula_budget:LinearLayout,tv_pr_annula_budget:TextView,materialsList : List<ListOfGLAccountModel.Results>){

        try {
            var  listOfGLAccountAdapter =
                GLAccountListAutoCompleteAdapter(this, materialsList)
            et_pr_gl_ac.setAdapter(listOfGLAccountAdapter)
            et_pr_gl_ac.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_gl_ac.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                val superid = supervalue

                tv_pr_gl_ac_id.setText(supervalue)
                et_pr_gl_ac.setText(name)

                // The available budget needs both a cost center and a plant
                val cost_center_text:Editable = et_pr_cost_centr.getText()
                val plant_id_text:CharSequence = tv_pr_plant_id.text
                // The budget is requested only when the cost center field and the plant id both
                // hold text. The cost center sent is the field's visible text, not the hidden id.
                // Example: field "CC-A", plant id "1100" and picked GL id "400000" post CostCenter
                // "CC-A", GLAccount "400000", Plant "1100".
                if(cost_center_text.length>0){
                    if(plant_id_text.length>0){
                        getAvailableBudget(plant_id_text.toString(),cost_center_text.toString(),superid,ll_pr_annula_budget,tv_pr_annula_budget)
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Purchase organization watcher. The setText calls made by listOfPlantAdapter fire it too, not
     * only typing.
     */
    private fun onPOTextChangeListener(tv_pr_purchase_org_id:TextView,et_pr_purchase_org:AppCompatAutoCompleteTextView,materialsList : List<ListOfPurchaseOrganizationModel.Results>){
        et_pr_purchase_org.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                listOfPOAdapter(tv_pr_purchase_org_id,et_pr_purchase_org,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    /**
     * A pick writes the id and name, then focuses the first et_pr_storage_location in the
     * activity.
     */
    private fun listOfPOAdapter(tv_pr_purchase_org_id:TextView,et_pr_purchase_org:AppCompatAutoCompleteTextView,materialsList : List<ListOfPurchaseOrganizationModel.Results>){

        try {
            var  listOfPOAdapter =
                POrgAutoCompleteAdapter(this, materialsList)
            et_pr_purchase_org.setAdapter(listOfPOAdapter)
            et_pr_purchase_org.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_purchase_org.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                tv_pr_purchase_org_id.setText(supervalue)
                et_pr_purchase_org.setText(name)
                val et_pr_storage_location = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                et_pr_storage_location.requestFocus();
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The same per-keystroke adapter rebuild, applied to the asset field.
     */
    private fun onAssetTextChangeListener(tv_pr_asset_tab_id:TextView,et_pr_asset_tab:AppCompatAutoCompleteTextView,materialsList : List<ListOfAssetsModel.Results>){
        et_pr_asset_tab.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                listOfAseetsAdapter(tv_pr_asset_tab_id,et_pr_asset_tab,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
            }
        });
    }

    /**
     * A pick writes the id and name; focus is left unchanged.
     */
    private fun listOfAseetsAdapter(tv_pr_asset_tab_id:TextView,et_pr_asset_tab:AppCompatAutoCompleteTextView,materialsList : List<ListOfAssetsModel.Results>){

        try {
            var  listOfAssetsAdapter =
                AssetsListAutoCompleteAdapter(this, materialsList)
            et_pr_asset_tab.setAdapter(listOfAssetsAdapter)
            et_pr_asset_tab.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_asset_tab.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                tv_pr_asset_tab_id.setText(supervalue)
                et_pr_asset_tab.setText(name)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * This method takes no id view parameter, so storage picks always target the activity-level id
     * view.
     */
    private fun onStorageLocationTextChangeListener(et_pr_storage_location:AppCompatAutoCompleteTextView,materialsList : List<ListOfStoragLocations.Results>){

        et_pr_storage_location.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length;
                listOfStorageLocationAdapter(et_pr_storage_location,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    /**
     * The storage location pick handler, installed anew on every text change.
     */
    private fun listOfStorageLocationAdapter(et_pr_storage_location:AppCompatAutoCompleteTextView,materialsList : List<ListOfStoragLocations.Results>){

        try {
            var  listOfStorageLocationAdapter =
                StorageLocationListAutoCompleteAdapter(this, materialsList)
            et_pr_storage_location.setAdapter(listOfStorageLocationAdapter)
            et_pr_storage_location.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_storage_location.hideKeyboard()
                val tv_name = view.findViewById<TextView>(R.id.tv_name)
                val name = tv_name.text.toString();

                val id = view.findViewById<TextView>(R.id.tv_id)
                val supervalue = id.text.toString()

                // The id goes to the first tv_pr_storage_location_id in the activity, whichever
                // row the field belongs to; submitClick reads that view.
                findViewById<TextView>(R.id.tv_pr_storage_location_id).setText(supervalue)
                et_pr_storage_location.setText(name)
                val et_pr_valuation_price = findViewById<EditText>(R.id.et_pr_valuation_price)
                et_pr_valuation_price.requestFocus();
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun onUOMTextChangeListener(tv_pr_uom_id:TextView,et_pr_uom:AppCompatAutoCompleteTextView,materialsList : List<ListOfUOMModel.Results>){
        et_pr_uom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length;
                listOfUOMAdapter(tv_pr_uom_id,et_pr_uom,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length;
            }
        });
    }

    /**
     * Rebuilds the UOM adapter and pick handler on each change.
     */
    private fun listOfUOMAdapter(tv_pr_uom_id:TextView,et_pr_uom:AppCompatAutoCompleteTextView,materialsList : List<ListOfUOMModel.Results>){

        try {
            var  listOfUOMAdapter =
                UOMListAutoCompleteAdapter(this, materialsList)
            et_pr_uom.setAdapter(listOfUOMAdapter)
            et_pr_uom.setOnItemClickListener { adapterView, view, i, l ->
                et_pr_uom.hideKeyboard()
                // The pick body has its own NullPointerException catch for missing views; other
                // exception types propagate out of the click.
                try {
                    val tv_name = view.findViewById<TextView>(R.id.tv_name)
                    val name = tv_name.text.toString();

                    val id = view.findViewById<TextView>(R.id.tv_id)
                    val supervalue = id.text.toString()

                    tv_pr_uom_id.setText(supervalue)
                    et_pr_uom.setText(name)
                    val et_pr_material_group = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    // Focus then jumps to the first material group field in the activity.
                    et_pr_material_group.requestFocus()
                }catch (e:NullPointerException){
                    e.printStackTrace()
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The same watcher pattern, also carrying the short description container and field needed by
     * the pick handler.
     */
    private fun onServiceTextChangeListener(tv_pr_service_tab_id:TextView,et_pr_service_tab:AppCompatAutoCompleteTextView,ll_pr_short_description:LinearLayout,et_pr_short_description:EditText,materialsList : List<ListOfServicesModel.Results>){
        et_pr_service_tab.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val enteredText = s.length
                listOfServiceAdapter(tv_pr_service_tab_id,et_pr_service_tab,ll_pr_short_description,et_pr_short_description,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                val enteredText = s.length
            }
        });
    }

    /**
     * Service rows use tv_service_name and tv_des_name rather than tv_name, and the description
     * text goes into the short description field.
     */
    private fun listOfServiceAdapter(tv: TextView, et : AppCompatAutoCompleteTextView, ll: LinearLayout, et_short: EditText, modelList:List<ListOfServicesModel.Results>) {
      try {
        val adapter = ServiceListAutoCompleteAdapter(this, modelList)
        et.setAdapter(adapter)

        et.onItemClickListener = AdapterView.OnItemClickListener { _, view, _, _ ->
              et.hideKeyboard()
              val tvName = view.findViewById<TextView>(R.id.tv_service_name)
          val tvDESName  =view.findViewById<TextView>(R.id.tv_des_name)
              val prt =tvName.text.toString()
              val prtDES =tvDESName.text.toString()

              val tvId = view.findViewById<TextView>(R.id.tv_id)
          tv.text = tvId.text.toString()
          et.setText(prt)
          et_short.setText(prtDES)
          // The container is hidden after it is filled, so the description value stays available
          // to the validation checks while no longer being shown.
          ll.visibility= View.GONE

        }
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
      }
    }

    /**
     * A member extension, usable only inside this class. hideSoftInputFromWindow with flags 0
     * closes the soft keyboard for the window holding this view.
     */
    fun View.hideKeyboard() {
      val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Shows the overlay, chooses the endpoint from PRCreate.documentSelected and queues a
     * PRCreateSingleJsonRequest. The docType parameter is passed on to the request, but the URL
     * choice reads the shared flag instead.
     */
    private fun createPrAPI(docType: String, serviceNumber: String, sLoc: String, purchaseOrganization: String, date: String, plant: String, prPurchaseGroup: String, materialNo: String) {
      try {
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
        // APIURLS.PR stays in place for any value other than the three document types.
        var url = APIURLS.PR

        if (PRCreate.documentSelected =="Consumption"){
          url = APIURLS.PR

        }else if (PRCreate.documentSelected =="Service"){
          url = APIURLS.CreateService

        }else if (PRCreate.documentSelected =="Asset") {
          url = APIURLS.CreateAsset
        }
        // The argument order differs from this method's parameter order: serviceNumber and plant
        // come first and docType last.
        val request = PRCreateSingleJsonRequest(this@PRCreateSingle, url, serviceNumber, plant,
            purchaseOrganization, prPurchaseGroup, date, materialNo, docType,
            Response.Listener { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                // Only responses whose text contains "StatusCode" are handled; anything else just
                // hides the overlay.
                if (response != null && response.toString().contains("StatusCode")) {
                  val prNumber: String
                  val `object` = JSONObject(response.toString())
                  val errorMessage = `object`["ErrorMessage"]
                  val statusCode = `object`["StatusCode"]
                  val result = `object`["Result"]
                  if (statusCode != null) {
                    // Both 200 and 201 count as success, and the PR number is read from
                    // Result.d.PRNumber.
                    if (statusCode == 200 || statusCode == 201) {
                      prNumber =
                        `object`.getJSONObject("Result").getJSONObject("d")["PRNumber"].toString()
                      // Clears the shared dialog guard, so the success dialog is not held back by
                      // a flag left over from an earlier dialog.
                      ConstantValues.isDialogVisible= false

                     showLoginErrorDialog(
                        "PR have been Submitted, Your PR Number is " + "\n" + prNumber + " " + "\n" + "Do you want to add Attachments?",
                        prNumber
                      )
                    } else {
                      if (result != null) {
                        // A Result whose text contains "{" is treated as a structured error and
                        // parsed with ErrorModel. Otherwise the top-level ErrorMessage is shown.
                        if (result.toString().contains("{")) {
                          val mcItemSubmission = Gson().fromJson(
                            response.toString(),
                            ErrorModel.Base::class.java
                          )
                          // errors are only shown while this screen holds the window focus
                          var isRelativeLayoutVisible = false
                          val layout = findViewById<RelativeLayout>(R.id.rl_main)
                          for (child in layout.children) {
                            if (child.hasWindowFocus()) {
                              isRelativeLayoutVisible = true
                              break
                            }
                          }
                          if (isRelativeLayoutVisible) {

                            if (mcItemSubmission.result == null) {
                              ConstantValues.isDialogVisible = false
                              ConstantFunctions.showLoginErrorDialog(
                                errorMessage.toString(),
                                this@PRCreateSingle
                              )
                              return@Listener
                            }
                            var errorMsg: String? = ""
                            val errorDetails =mcItemSubmission?.result?.error?.innererror?.errordetails
                            var errorBaseMessage = mcItemSubmission?.result?.error?.message?.value
                            // A base message containing "delivery date" or "No instance of object"
                            // is blanked. The match is case-sensitive.
                            errorBaseMessage = if (errorBaseMessage!=null && errorBaseMessage.contains("delivery date")) {
                              ""
                            }else if (errorBaseMessage !=null &&errorBaseMessage.contains("No instance of object")){
                              ""
                            }else {
                              errorBaseMessage
                            }
                            errorMsg = errorBaseMessage
                            if (errorDetails != null) {
                              // Only detail entries with severity "error" are appended, each after
                              // a newline, except those whose message contains both "Delivery
                              // date" and "No instance of object type". Example: base "Check
                              // delivery date" with details error "Quantity missing" and warning
                              // "Late" gives a newline followed by "Quantity missing".
                              for (errorLoop in errorDetails) {
                                if (errorLoop.severity == "error") {
                                  val isTrue:Boolean = errorLoop.message?.contains("Delivery date")!!
                                  if (isTrue && (errorLoop.message.contains("No instance of object type"))){

                                  }else{
                                    errorMsg += "\n" + errorLoop.message
                                  }
                                }
                              }
                            }
                            ConstantValues.isDialogVisible = false
                            ConstantFunctions.showLoginErrorDialog(errorMsg, this@PRCreateSingle)

                          }
                        } else {
                          // errors are only shown while this screen holds the window focus
                          var isRelativeLayoutVisible = false
                          val layout = findViewById<RelativeLayout>(R.id.rl_main)
                          for (child in layout.children) {
                            if (child.hasWindowFocus()) {
                              isRelativeLayoutVisible = true
                              break
                            }
                          }
                          if (isRelativeLayoutVisible) {
                            ConstantValues.isDialogVisible = false
                            // The generic "One or more errors occurred" text is replaced by an
                            // access message.
                            if (errorMessage.toString().contains("One or more errors occurred")) {
                              ConstantFunctions.showLoginErrorDialog(
                                "You Don’t have access please contact Administrator",
                                this@PRCreateSingle
                              )
                            }else{
                              ConstantFunctions.showLoginErrorDialog(
                                errorMessage.toString(),
                                this@PRCreateSingle
                              )
                            }

                          }
                        }
                      }
                    }
                  }

                }
              },
            Response.ErrorListener { error ->
              Log.d("TAG", "the string response is $error")
              findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
              findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
            })
        // A 500000 ms timeout with no retry, so the create call is sent once and may wait up to
        // 500 seconds.
        request.retryPolicy = DefaultRetryPolicy(
          500000,
          0,
          DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        AppSingleton.getInstance(applicationContext)?.addToRequestQueue(request)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    /**
     * Pull-to-refresh reloads nine lookups but not the currencies. Each reload rebinds only the
     * activity-level fields, and the plant-narrowed lists go back to the full server lists.
     */
    override fun onRefresh() {
   listOfPlant()
   listOfMaterial()
   listOfMaterialGroup()
   listOfUOM()
   listOfGLAccount()
   listOfPurchaseOrganization()
   listOfAssets()
   listOfServices()
   listOfStorageLocations()

    }

    /**
     * A private dialog for a created PR, separate from ConstantFunctions.showLoginErrorDialog. It
     * is not cancelable, so one of its three buttons has to be used.
     */
    private  fun showLoginErrorDialog(error: String, prNumber: String ) {
      val dialog = Dialog(this)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.setContentView(R.layout.layout_dialog_pr_created)
      val text = dialog.findViewById(R.id.tv_error_text) as TextView
      val yes_text = dialog.findViewById(R.id.tv_button_text) as TextView
      val no_text = dialog.findViewById(R.id.tv_button_no) as TextView
      val rl_yes = dialog.findViewById(R.id.rl_mc_create_button_) as RelativeLayout
      val rl_cancel = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
      val rl_no = dialog.findViewById(R.id.rl_no_) as RelativeLayout

      // The text includes the PR number and the attachments question that createPrAPI built.
      text.text = error
      yes_text.text = "Yes"
      no_text.text ="Not Now"

      // Yes opens UploadingPRAttachments with the PR number, from "PR" and an empty posting year,
      // then finishes this form.
      rl_yes.setOnClickListener {
        dialog.dismiss()
        ConstantValues.isDialogVisible = false
        val intent =Intent(applicationContext,UploadingPRAttachments::class.java)
        intent.putExtra("prNumber",prNumber)
        intent.putExtra("from","PR")
        intent.putExtra("postingYear", "")
        startActivity(intent)
        finish()
      }

      // Not Now opens ProcurementSingleScreen on its PR fragment with the clear-top and clear-task
      // flags, then finishes this form.
      rl_no.setOnClickListener {
        dialog.dismiss()
        ConstantValues.isDialogVisible = false
        val intent =Intent(applicationContext,ProcurementSingleScreen::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("fragment","PR")
        startActivity(intent)
        finish()
      }

      // Cancel only closes the dialog; the form stays open with its data.
      rl_cancel.setOnClickListener {
        dialog.dismiss()
        ConstantValues.isDialogVisible = false
      }

      dialog.setCancelable(false)
      dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
      dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
      // The dialog shows only while the shared flag is false, and every button resets the flag.
      // Another guarded dialog that is still flagged as visible blocks this one.
      if (!ConstantValues.isDialogVisible) {
        dialog.show()
        ConstantValues.isDialogVisible = true
      }
    }

    /**
     * Validates every item row and, only when all pass, collapses the existing rows and appends a
     * new one prefilled from the first. Service builds item-plus-sub-row structures; every other
     * document type uses the single material layout.
     */
    private fun addMoreItemClick(){
        findViewById<LinearLayout>(R.id.ll_add_material).setOnClickListener {
            if (PRCreate.documentSelected == "Service") {

                var checkStatus = true
                val mainParent = findViewById<LinearLayout>(R.id.ll_main_item_views)
                // For each item, the item fields are checked first (material id, material group
                // text, plant id, purchase organization text, first failure only), then every sub
                // row with its own first-failure check. One item can therefore show an item error
                // and a sub-row error at the same time.
                for (count in 0 until mainParent.childCount) {
                    val view = findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                    val etMaterial = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                    val tvMaterialId = view.findViewById<TextView>(R.id.tv_pr_material_id)
                    val etMaterialGroup =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    val tvMaterialGroupId = view.findViewById<TextView>(R.id.tv_pr_material_group_id)
                    val etPlant = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                    val etPurchaseOrg =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                    val tvPurchaseOrgId = view.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                    val etStorageLocation =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)

                    val llMainItemViewsSub = view.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)

                    val material = tvMaterialId.text.toString()
                    val materialGroup = etMaterialGroup.text.toString()
                    // The plant is read from the activity-level tv_pr_plant_id for every item, so
                    // all items pass or fail this check together.
                    val plant = findViewById<TextView>(R.id.tv_pr_plant_id).text.toString()
                    val purchaseOrg = etPurchaseOrg.text.toString()
                    val purchaseOrgId = tvPurchaseOrgId.text.toString()
                    val storageLocation = etStorageLocation.text.toString()
                    // The material is checked through its hidden id, so only a dropdown pick
                    // satisfies it.
                    if (material.isEmpty()) {
                        etMaterial.error = resources.getString(R.string.should_not_empty)
                        etMaterial.requestFocus()
                        checkStatus = false
                    } else if (materialGroup.isEmpty()) {
                        etMaterialGroup.error = resources.getString(R.string.should_not_empty)
                        etMaterialGroup.requestFocus()
                        checkStatus = false
                    } else if (plant.isEmpty()) {
                        etPlant.error = resources.getString(R.string.should_not_empty)
                        etPlant.requestFocus()
                        checkStatus = false
                    } else if (purchaseOrg.isEmpty()) {
                        etPurchaseOrg.error = resources.getString(R.string.should_not_empty)
                        etPurchaseOrg.requestFocus()
                        checkStatus = false
                    }
                    for (childCount in 0 until llMainItemViewsSub.childCount) {
                        val subView = llMainItemViewsSub.getChildAt(childCount)
                        val etServiceTab =
                            subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                        val tvServiceTabId = subView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                        val etShortDescription =
                            subView.findViewById<EditText>(R.id.et_pr_short_description)
                        val etUom =
                            subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                        val tvUomId = subView.findViewById<TextView>(R.id.tv_pr_uom_id)
                        val etCostCenter =
                            subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        val tvCostCenterId = subView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val ivArrowCcList = subView.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                        val etGLAccount =
                            subView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                        val tvGlAccountId = subView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                        val etValuationPrice =
                            subView.findViewById<EditText>(R.id.et_pr_valuation_price)
                        val rlCurrency = subView.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                        val tvCurrency = subView.findViewById<TextView>(R.id.tv_pr_currency)
                        val llAnnualBudget = subView.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                        val tvAnnualBudget = subView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                        val serviceTab = etServiceTab.text.toString()
                        val serviceTabId = tvServiceTabId.text.toString()
                        val shortDescription = etShortDescription.text.toString()
                        // UOM is checked through its hidden id; the other sub-row fields are
                        // checked through their visible text.
                        val uom = tvUomId.text.toString()
                        val costCenter = etCostCenter.text.toString()
                        val glAccount = etGLAccount.text.toString()
                        val valuationPrice = etValuationPrice.text.toString()
                        when {
                            serviceTab.isEmpty() -> {
                                etServiceTab.error = resources.getString(R.string.should_not_empty)
                                etServiceTab.requestFocus()
                                checkStatus = false
                            }
                            shortDescription.isEmpty() -> {
                                etShortDescription.error = resources.getString(R.string.should_not_empty)
                                etShortDescription.requestFocus()
                                checkStatus = false
                            }
                            uom.isEmpty() -> {
                                etUom.error = resources.getString(R.string.should_not_empty)
                                etUom.requestFocus()
                                checkStatus = false
                            }
                            costCenter.isEmpty() -> {
                                etCostCenter.error = resources.getString(R.string.should_not_empty)
                                etCostCenter.requestFocus()
                                checkStatus = false
                            }
                            glAccount.isEmpty() -> {
                                etGLAccount.error = resources.getString(R.string.should_not_empty)
                                etGLAccount.requestFocus()
                                checkStatus = false
                            }
                            valuationPrice.isEmpty() -> {
                                etValuationPrice.error = resources.getString(R.string.should_not_empty)
                                etValuationPrice.requestFocus()
                                checkStatus = false
                            }
                        }
                    }
                }
                // Reached only when every item and sub row passed.
                if (checkStatus) {
                    val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val rowView: View? =
                        inflater?.inflate(R.layout.custom_layout_create_service_pr, null)
                    val viewCount = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                    // Collapses each existing item and numbers it from 1: "View Material 1", "View
                    // Material 2" and so on.
                    for (count in 0 until viewCount) {
                        val prevView =
                            findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                        val rlItemLayout = prevView.findViewById<RelativeLayout>(R.id.rl_item_layout)
                        val rlMaterialItemHeader =
                            prevView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                        val llMaterialDetail =
                            prevView.findViewById<LinearLayout>(R.id.ll_material_detail)
                        val tvMaterialTitle = prevView.findViewById<TextView>(R.id.tv_material_title)
                        val ivDownArrow = prevView.findViewById<ImageView>(R.id.iv_down_arrow)
                        val ivUpArrow = prevView.findViewById<ImageView>(R.id.iv_up_arrow)
                        val rlRemoveItem = prevView.findViewById<RelativeLayout>(R.id.rl_remove_item)
                        rlItemLayout.visibility = View.VISIBLE
                        llMaterialDetail.visibility = View.GONE
                        ivDownArrow.visibility = View.GONE
                        ivUpArrow.visibility = View.VISIBLE
                        tvMaterialTitle.text = "View Material " + (count + 1)
                        // The lambda captures count at add time, so after a middle item is deleted
                        // the later items keep their old numbers until the next add relabels them.
                        // Example: with items 1 to 3, deleting item 2 leaves the last one reading
                        // "Material 3" when expanded.
                        rlMaterialItemHeader.setOnClickListener {

                            if (ivDownArrow.visibility == View.VISIBLE) {
                                rlItemLayout.visibility = View.VISIBLE
                                llMaterialDetail.visibility = View.GONE
                                ivDownArrow.visibility = View.GONE
                                ivUpArrow.visibility = View.VISIBLE
                                tvMaterialTitle.text = "View Material " + (count + 1)
                            } else {
                                rlItemLayout.visibility = View.VISIBLE
                                llMaterialDetail.visibility = View.VISIBLE
                                ivDownArrow.visibility = View.VISIBLE
                                ivUpArrow.visibility = View.GONE
                                tvMaterialTitle.text = "Material " + (count + 1)
                            }
                        }

                        // Each registration replaces the remove handler on that item.
                        deletingView(prevView, rlRemoveItem)
                    }
                    // The new item goes last. It was inflated with a null parent, so the XML
                    // root's layout attributes are not applied.
                    findViewById<LinearLayout>(R.id.ll_main_item_views).addView(
                        rowView,
                        findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                    )
                    val llToInflate = rowView!!.findViewById<View>(R.id.ll_to_inflat) as LinearLayout
                    val etMaterial = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                    val tvMaterialId = rowView.findViewById<TextView>(R.id.tv_pr_material_id)
                    val etMaterialGroup =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    val tvMaterialGroupId = rowView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                    val etPlant = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                    val etPurchaseOrg =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                    val tvPurchaseOrg = rowView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                    var etStorageLocation =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                    val llAddMaterialSub = rowView.findViewById<LinearLayout>(R.id.ll_add_material_sub)

                

                    // The item-level lookups are wired before the prefill below, so the setText
                    // calls there fire these new watchers and rebuild their adapters.
                    onMaterialTextChangeListener(tvMaterialId, etMaterial, mListOfMaterials)
                    onMaterialGroupTextChangeListener(
                        tvMaterialGroupId,
                        etMaterialGroup,
                        mListOfMaterialGroup
                    )
                    val tvPlantId = findViewById<TextView>(R.id.tv_pr_plant_id)
                    onPlantTextChangeListener(tvPlantId, etPlant, tvPurchaseOrg, etPurchaseOrg, mListOfPlant)
                    onPOTextChangeListener(tvPurchaseOrg, etPurchaseOrg, mListOfPurchaseOrganization)
                    onStorageLocationTextChangeListener(etStorageLocation, mListOfStoragLocations)

                    var llMainItemViewsSub = rowView.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)

                    val inflaterSub = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    inflaterSub?.inflate(R.layout.custome_add_more_material_layout, null)

                    // This path always inflates the light sub-item layout; themDark is not
                    // consulted here.
                    val rowViewSub: View? =
                        inflaterSub?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)

                    // Clears the new item's sub container, so it holds exactly one sub row.
                    llMainItemViewsSub.removeAllViews()
                    llMainItemViewsSub.addView(
                        rowViewSub,
                        llMainItemViewsSub.childCount
                    )
                    val llToInflateSub = rowViewSub!!.findViewById<View>(R.id.ll_to_inflat_sub) as LinearLayout
                    val etServiceTab =
                        rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                    val tvServiceTabId = rowViewSub.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                    val etShortDescription =
                        rowViewSub.findViewById<EditText>(R.id.et_pr_short_description)
                    val llShortDescription =
                        rowViewSub.findViewById<LinearLayout>(R.id.ll_pr_short_description)
                    val etUom = rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val tvUomId = rowViewSub.findViewById<TextView>(R.id.tv_pr_uom_id)
                    val etCostCenter =
                        rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val tvCostCenterId = rowViewSub.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                    val ivArrowCcList = rowViewSub.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                    val etGlAccount =
                        rowViewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val tvGlAccountId = rowViewSub.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                    val etValuationPrice =
                        rowViewSub.findViewById<EditText>(R.id.et_pr_valuation_price)
                    val rlCurrency = rowViewSub.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                    val tvCurrency =  rowViewSub.findViewById<TextView>(R.id.tv_pr_currency)
                    val llAnnualBudget = rowViewSub.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                    val tvAnnualBudget = rowViewSub.findViewById<TextView>(R.id.tv_pr_annula_budget)
                    val tvQty = rowViewSub.findViewById<TextView>(R.id.tv_qty)
                    val rlAddQty = rowViewSub.findViewById<RelativeLayout>(R.id.rl_add_qty)
                    val rlLessQty = rowViewSub.findViewById<RelativeLayout>(R.id.rl_less_qty)

                
                
          
                    // Prefill the new item with the values of the first item
                    if (findViewById<LinearLayout>(R.id.ll_main_item_views).childCount >= 2) {
                        // The prefill copies the first item and its first sub row. The guard holds
                        // whenever an item existed before this add.
                        val prevRootView =
                            findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(0)
                        val preEtMaterial =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                        val preTvMaterialId = prevRootView.findViewById<TextView>(R.id.tv_pr_material_id)
                        val preEtMaterialGroup =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                        val preTvMaterialGroupId =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                        val preEtPlant =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                        val preTvPlantId =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_plant_id)
                        val preEtPurchaseOrg =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                        val preTvPurchaseOrg =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                        val preEtStorageLocation =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)

                        etMaterial.setText(preEtMaterial.text.toString())
                        tvMaterialId.setText(preTvMaterialId.text.toString())
                        etMaterialGroup.setText(preEtMaterialGroup.text.toString())
                        tvMaterialGroupId.setText(preTvMaterialGroupId.text.toString())
                        etPlant.setText(preEtPlant.text.toString())
                        etPurchaseOrg.setText(preEtPurchaseOrg.text.toString())
                        tvPurchaseOrg.setText(preTvPurchaseOrg.text.toString())
                        etStorageLocation.setText(preEtStorageLocation.text.toString())

                        val preLlMainItemViewsSub = prevRootView.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)
                        // getChildAt(0) of the first item's sub container, so only the first sub
                        // row is copied, whatever later sub rows hold.
                        val preView = preLlMainItemViewsSub.getChildAt(0)

                        val preTevServiceTab = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                        val preTvServiceTabId = preView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                        val preEtShortDescription = preView.findViewById<EditText>(R.id.et_pr_short_description)
                        val preEtUom = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                        val preTVUom = preView.findViewById<TextView>(R.id.tv_pr_uom_id)
                        val preEtCostCenter = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        val preTvCostCenter = preView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val preEtGLAccount = preView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                        val preTvGLAccount = preView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                        val preEtValuationPrice = preView.findViewById<EditText>(R.id.et_pr_valuation_price)
                        val preTvCurrency = preView.findViewById<TextView>(R.id.tv_pr_currency)
                        val preTvAnnualBudget = preView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                        val preEtAddMore = preView.findViewById<TextView>(R.id.tv_qty)

                        // Sub-row fields receive their text before their watchers are attached
                        // below, so these copies do not fire this class's listeners.
                        etServiceTab.setText(preTevServiceTab.text.toString())
                        tvServiceTabId.setText(preTvServiceTabId.text)
                        etShortDescription.setText(preEtShortDescription.text.toString())
                        etUom.setText(preEtUom.text.toString())
                        tvUomId.setText(preTVUom.text.toString())
                        etCostCenter.setText(preEtCostCenter.text.toString())
                        tvCostCenterId.setText(preTvCostCenter.text.toString())
                        etGlAccount.setText(preEtGLAccount.text.toString())
                        tvGlAccountId.setText(preTvGLAccount.text.toString())
                        etValuationPrice.setText(preEtValuationPrice.text.toString())
                        tvCurrency.setText(preTvCurrency.text.toString())
                        tvAnnualBudget.setText(preTvAnnualBudget.text.toString())
                        tvQty.setText(preEtAddMore.text.toString())
                    }

                    // Sub-row lookups for the new item use the lists held at this moment.
                    showCurrencyListPopup(rlCurrency, tvCurrency)
                    onServiceTextChangeListener(tvServiceTabId, etServiceTab, llShortDescription,etShortDescription, mListOfServices)
                    onCostCenterTextChangeListener(
                        tvCostCenterId,
                        etCostCenter,
                        mListOfCostCenter
                    )
                    showCostCenterDripDown(ivArrowCcList, tvCostCenterId, etCostCenter, mListOfCostCenter)
                    // GL picks in the new sub row read the plant id from the activity-level view.
                    onGLAccountTextChangeListener(
                        tvPlantId,
                        etCostCenter,
                        tvGlAccountId,
                        etGlAccount,
                        llAnnualBudget,
                        tvAnnualBudget,
                        mListOfGLAccount
                    )
                    val tvAssetsPlantId = findViewById<TextView>(R.id.tv_pr_asset_tab_id)
                    val etAssetsPlant = findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                    onAssetTextChangeListener(tvAssetsPlantId, etAssetsPlant, mListOfAssets)
                    onUOMTextChangeListener(tvUomId, etUom, mListOfUOM)

                
                    addQtyClick(rlAddQty, tvQty)
                    lessQtyClick(rlLessQty, tvQty)
                    addQtyTvClick(tvQty)

                    // This handler only inflates a light sub row, appends it and scrolls. No
                    // validation, prefill or listener wiring is done for the appended row.
                    llAddMaterialSub.setOnClickListener {
                        val inflaterNewSub = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                        val newRowViewSub =
                            inflaterNewSub?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)
                        if (newRowViewSub != null) {
                            llMainItemViewsSub.addView(
                                newRowViewSub,
                                llMainItemViewsSub.childCount
                            )
                        }
                        // The scroll target is the storage field's own scroll offsets.
                        findViewById<NestedScrollView>(R.id.n_scroll_view).smoothScrollTo(etStorageLocation.scrollX, etStorageLocation.scrollY)
                    }
                }
            } else {
                // Items of the other document types share one layout. Each is checked in the fixed
                // order UOM id, material group text, plant id, cost center id, GL account id,
                // purchase organization text, valuation price and short description, and only the
                // first failure per item is flagged.
                var checkStatus = true
                val mainParent = findViewById<LinearLayout>(R.id.ll_main_item_views)
                for (count in 0 until mainParent.childCount) {
                    val view = findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                    val etMaterial = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                    val tvMaterialId = view.findViewById<TextView>(R.id.tv_pr_material_id)
                    val etUom = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val tvUomId = view.findViewById<TextView>(R.id.tv_pr_uom_id)
                    val etServiceTab =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                    val tvServiceTabId = view.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                    val etAssetTab = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                    val tvAssetTabId = view.findViewById<TextView>(R.id.tv_pr_asset_tab_id)
                    val etMaterialGroup =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    val tvMaterialGroupId = view.findViewById<TextView>(R.id.tv_pr_material_group_id)
                    val etPlant = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                    val etCostCenter =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val tvCostCenterId = view.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                    val ivArrowCcList = view.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                    val etGLAccount = view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val tvGLAccountId = view.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                    val etPurchaseOrg =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                    val tvPurchaseOrgId = view.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                    val etStorageLocation =
                        view.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                    val etValuationPrice =
                        view.findViewById<EditText>(R.id.et_pr_valuation_price)
                    val rlCurrency = view.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                    val tvCurrency = view.findViewById<TextView>(R.id.tv_pr_currency)
                    val etShortDescription =
                        view.findViewById<EditText>(R.id.et_pr_short_description)
                    val llAnnualBudget = view.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                    val tvAnnualBudget = view.findViewById<TextView>(R.id.tv_pr_annula_budget)
                    val material = tvMaterialId.text.toString()
                    val uom = tvUomId.text.toString()
                    val serviceTab = etServiceTab.text.toString()
                    val assetTab = etAssetTab.text.toString()
                    val materialGroup = etMaterialGroup.text.toString()
                    val plant = findViewById<TextView>(R.id.tv_pr_plant_id).text.toString()
                    val costCenterId = tvCostCenterId.text.toString()
                    val glAccountId = tvGLAccountId.text.toString()
                    val purchaseOrg = etPurchaseOrg.text.toString()
                    val purchaseOrgId = tvPurchaseOrgId.text.toString()
                    val storageLocation = etStorageLocation.text.toString()
                    val valuationPrice = etValuationPrice.text.toString()
                    val qty = findViewById<TextView>(R.id.tv_qty).text.toString()
                    val shortDescription = etShortDescription.text.toString()
                    when {
                        uom.isEmpty() -> {
                            etUom.error = resources.getString(R.string.should_not_empty)
                            etUom.requestFocus()
                            checkStatus = false
                        }
                        materialGroup.isEmpty() -> {
                            etMaterialGroup.error = resources.getString(R.string.should_not_empty)
                            etMaterialGroup.requestFocus()
                            checkStatus = false
                        }
                        plant.isEmpty() -> {
                            etPlant.error = resources.getString(R.string.should_not_empty)
                            etPlant.requestFocus()
                            checkStatus = false
                        }
                        // Cost center and GL account are checked through their hidden ids, so only
                        // dropdown picks satisfy them.
                        costCenterId.isEmpty() -> {
                            etCostCenter.error = resources.getString(R.string.should_not_empty)
                            etCostCenter.requestFocus()
                            checkStatus = false
                        }
                        glAccountId.isEmpty() -> {
                            etGLAccount.error = resources.getString(R.string.should_not_empty)
                            etGLAccount.requestFocus()
                            checkStatus = false
                        }
                        purchaseOrg.isEmpty() -> {
                            etPurchaseOrg.error = resources.getString(R.string.should_not_empty)
                            etPurchaseOrg.requestFocus()
                            checkStatus = false
                        }
                        valuationPrice.isEmpty() -> {
                            etValuationPrice.error = resources.getString(R.string.should_not_empty)
                            etValuationPrice.requestFocus()
                            checkStatus = false
                        }
                        shortDescription.isEmpty() -> {
                            etShortDescription.error = resources.getString(R.string.should_not_empty)
                            etShortDescription.requestFocus()
                            checkStatus = false
                        }
                    }
                }
                if (checkStatus) {
                    val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    inflater?.inflate(R.layout.custome_add_more_material_layout, null)
                    val rowView: View =
                        inflater?.inflate(R.layout.custome_add_more_material_layout, null)!!
                    val llToInflate =
                        rowView.findViewById<View>(R.id.ll_to_inflat) as LinearLayout
                    val viewCount = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                    // Existing items are collapsed and renumbered exactly as in the Service path.
                    for (count in 0 until viewCount) {
                        val prevView =
                            findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(count)
                        val rlItemLayout = prevView.findViewById<RelativeLayout>(R.id.rl_item_layout)
                        val rlMaterialItemHeader =
                            prevView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                        val llMaterialDetail =
                            prevView.findViewById<LinearLayout>(R.id.ll_material_detail)
                        val tvMaterialTitle = prevView.findViewById<TextView>(R.id.tv_material_title)
                        val ivDownArrow = prevView.findViewById<ImageView>(R.id.iv_down_arrow)
                        val ivUpArrow = prevView.findViewById<ImageView>(R.id.iv_up_arrow)
                        val rlRemoveItem = prevView.findViewById<RelativeLayout>(R.id.rl_remove_item)
                        rlItemLayout.visibility = View.VISIBLE
                        llMaterialDetail.visibility = View.GONE
                        ivDownArrow.visibility = View.GONE
                        ivUpArrow.visibility = View.VISIBLE
                        tvMaterialTitle.text = "View Material " + (count + 1)
                        rlMaterialItemHeader.setOnClickListener {

                            if (ivDownArrow.visibility == View.VISIBLE) {
                                rlItemLayout.visibility = View.VISIBLE
                                llMaterialDetail.visibility = View.GONE
                                ivDownArrow.visibility = View.GONE
                                ivUpArrow.visibility = View.VISIBLE
                                tvMaterialTitle.text = "View Material " + (count + 1)
                            } else {
                                rlItemLayout.visibility = View.VISIBLE
                                llMaterialDetail.visibility = View.VISIBLE
                                ivDownArrow.visibility = View.VISIBLE
                                ivUpArrow.visibility = View.GONE
                                tvMaterialTitle.text = "Material " + (count + 1)
                            }

                        }

                        deletingView(prevView, rlRemoveItem)
                    }
                    // Appended last, so its index equals the previous child count.
                    findViewById<LinearLayout>(R.id.ll_main_item_views).addView(
                        rowView,
                        findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                    )

                    val etMaterial = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                    val tvMaterialId = rowView.findViewById<TextView>(R.id.tv_pr_material_id)
                    val etUom = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val tvUomId = rowView.findViewById<TextView>(R.id.tv_pr_uom_id)
                    val etServiceTab =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                    val tvServiceTabId = rowView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                    val etAssetTab =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                    val tvAssetTabId = rowView.findViewById<TextView>(R.id.tv_pr_asset_tab_id)
                    val etMaterialGroup =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                    val tvMaterialGroupId = rowView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                    val etPlant = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                    val etCostCenter = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val tvCostCenterId = rowView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                    val ivArrowCcList = rowView.findViewById<ImageView>(R.id.iv_arrow_cc_list)
                    val etGLAccount =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val tvGLAccountId = rowView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                    val etPurchaseOrg =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                    val tvPO = rowView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                    val etStorageLocation =
                        rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                    val etValuationPrice =
                        rowView.findViewById<EditText>(R.id.et_pr_valuation_price)
                    val rlCurrency = rowView.findViewById<RelativeLayout>(R.id.rl_pr_currency)
                    val tvCurrency = rowView.findViewById<TextView>(R.id.tv_pr_currency)
                    val llAnnualBudget = rowView.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
                    val tvAnnualBudget = rowView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                    val etShortDescription =
                        rowView.findViewById<EditText>(R.id.et_pr_short_description)
                    val llShortDescription = rowView.findViewById<LinearLayout>(R.id.ll_pr_short_description)
                    val tvPlantId = rowView.findViewById<TextView>(R.id.tv_pr_plant_id)
                    val tvStorageLocationId = rowView.findViewById<TextView>(R.id.tv_pr_storage_location_id)
                    val tvQty = rowView.findViewById<TextView>(R.id.tv_qty)
                    val rlAddQty = rowView.findViewById<RelativeLayout>(R.id.rl_add_qty)
                    val rlLessQty = rowView.findViewById<RelativeLayout>(R.id.rl_less_qty)
                    val llSection1 = rowView.findViewById<View>(R.id.ll_section_one) as LinearLayout
                    val llSection2 = rowView.findViewById<View>(R.id.ll_section_two) as LinearLayout
                    val llSection3 = rowView.findViewById<View>(R.id.ll_section_three) as LinearLayout
                    val llSection4 = rowView.findViewById<View>(R.id.ll_section_four) as LinearLayout

                    // The scroll target is the material field's own scroll offsets.
                    val nestedScrollView = findViewById<NestedScrollView>(R.id.n_scroll_view)
                    nestedScrollView.smoothScrollTo(etMaterial.scrollX, etMaterial.scrollY)

                    val rlMaterialHeader = rowView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                    val tvMaterialTitle = rowView.findViewById<TextView>(R.id.tv_material_title)
                    val ivDownArrow = rowView.findViewById<ImageView>(R.id.iv_down_arrow)
                    val ivUpArrow = rowView.findViewById<ImageView>(R.id.iv_up_arrow)
                    val rlRemoveItem = rowView.findViewById<RelativeLayout>(R.id.rl_remove_item)

                    // Read after the add, so the title carries the new item's 1-based position.
                    tvMaterialTitle.text = "View Material " + findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

                    // This header toggle flips only the arrows and the title; the body's
                    // visibility is not touched. The number shown is the child count at tap time,
                    // so it changes as items are added or removed.
                    rlMaterialHeader.setOnClickListener {
                        if (ivDownArrow.visibility == View.VISIBLE) {
                            ivDownArrow.visibility = View.GONE
                            ivUpArrow.visibility = View.VISIBLE
                            tvMaterialTitle.text = "View Material " + findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                        } else {
                            ivDownArrow.visibility = View.VISIBLE
                            ivUpArrow.visibility = View.GONE
                            tvMaterialTitle.text = "Material " + findViewById<LinearLayout>(R.id.ll_main_item_views).childCount
                        }
                    }
                    // Raises the remove button in its parent's drawing order, so overlapping views
                    // do not take its taps.
                    rlRemoveItem.bringToFront()
                    deletingView(rowView, rlRemoveItem)

                    // Section visibility by type: Consumption shows sections three and four,
                    // Service one, three and four, Asset two, three and four. docType restarts as
                    // "Consumption" after recreate(), so on an Asset screen both the Consumption
                    // and Asset blocks run. The Asset block runs last, so its settings win.
                    if(docType == "Consumption") {
                        llSection1.visibility = View.GONE
                        llSection2.visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
                        llSection3.visibility = View.VISIBLE
                        llSection4.visibility = View.VISIBLE
                    }
               
                
                    if(docType == "Service") {
                        llSection1.visibility = View.VISIBLE
                        llSection2.visibility = View.GONE
                        llSection3.visibility = View.VISIBLE
                        llSection4.visibility = View.VISIBLE
                    }

                    if(docType == "Asset" || PRCreate.documentSelected == "Asset") {
                        llSection1.visibility = View.GONE
                        llSection2.visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
                        llSection3.visibility = View.VISIBLE
                        llSection4.visibility = View.VISIBLE
                    }

                    // Prefill the last (new) item with the values of the first item
                    if (findViewById<LinearLayout>(R.id.ll_main_item_views).childCount >= 2) {
                        val prevRootView =
                            findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(0)
                        val lastRootView =
                            findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(findViewById<LinearLayout>(R.id.ll_main_item_views).childCount-1)
                    
                    

                        val preEtMaterial =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                        val preTvMaterialId = prevRootView.findViewById<TextView>(R.id.tv_pr_material_id)
                        val preEtUom =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                        val preTvUomId =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_uom_id)
                        val preEtMaterialGroup =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                        val preTvMaterialGroupId =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                        val preEtPlant =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                        val preEtCostCenter =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        val preTvCostCenter =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val preEtGLAcoount =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                        val preTvGLAcoount =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                        val preEtPurchaseOrg =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                        val preTvPurchaseOrg =
                            prevRootView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                        val preEtStorageLocation =
                            prevRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                        val preEtValuationPrice =
                            prevRootView.findViewById<EditText>(R.id.et_pr_valuation_price)
                        val preEtShortDescriptionPrice =
                            prevRootView.findViewById<EditText>(R.id.et_pr_short_description)
                        val preTVQty= prevRootView.findViewById<TextView>(R.id.tv_qty)
                        val preTvPlant = prevRootView.findViewById<TextView>(R.id.tv_pr_plant_id)
                       val preTvCurrencyService = prevRootView.findViewById<TextView>(R.id.tv_pr_currency)

                  
                        val lastTvMaterialId = lastRootView.findViewById<TextView>(R.id.tv_pr_material_id)
                        val lastEtMaterial = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                        val lastEtUom = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                        val lastTvUomId = lastRootView.findViewById<TextView>(R.id.tv_pr_uom_id)
                        val lastEtMaterialGroup = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                        val lastTvMaterialGroupId = lastRootView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                        val lastEtPlant = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                        val lastEtCostCenter = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                        val lastTvCostCenter = lastRootView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                        val lastEtGLAcoount = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                        val lastTvGLAcoount = lastRootView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                        val lastEtPurchaseOrg = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                        val lastTvPurchaseOrg = lastRootView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                        val lastEtStorageLocation = lastRootView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                        val lastEtValuationPrice = lastRootView.findViewById<EditText>(R.id.et_pr_valuation_price)
                        val lastEtShortDescriptionPrice = lastRootView.findViewById<EditText>(R.id.et_pr_short_description)
                        val lastTVQty = lastRootView.findViewById<TextView>(R.id.tv_qty)
                        val lastTvPlant = lastRootView.findViewById<TextView>(R.id.tv_pr_plant_id)
                        val lastTvCurrencyService = lastRootView.findViewById<TextView>(R.id.tv_pr_currency)

                        // This prefill runs before the lookup watchers below are attached, so the
                        // copies do not fire this class's listeners.
                        lastTvMaterialId.setText(preTvMaterialId.text)
                        lastEtMaterial.setText(preEtMaterial.text.toString())
                        lastEtUom.setText(preEtUom.text.toString())
                        lastTvUomId.setText(preTvUomId.text.toString())
                        lastEtMaterialGroup.setText(preEtMaterialGroup.text.toString())
                        lastTvMaterialGroupId.setText(preTvMaterialGroupId.text.toString())
                        lastEtPlant.setText(preEtPlant.text.toString())
                        lastEtCostCenter.setText(preEtCostCenter.text.toString())
                        lastTvCostCenter.setText(preTvCostCenter.text.toString())
                        lastEtGLAcoount.setText(preEtGLAcoount.text.toString())
                        lastTvGLAcoount.setText(preTvGLAcoount.text)
                        lastEtPurchaseOrg.setText(preEtPurchaseOrg.text.toString())
                        lastTvPurchaseOrg.setText(preTvPurchaseOrg.text.toString())
                        lastEtStorageLocation.setText(preEtStorageLocation.text.toString())
                        lastEtValuationPrice.setText(preEtValuationPrice.text.toString())
                        lastEtShortDescriptionPrice.setText(preEtShortDescriptionPrice.text.toString())
                        lastTVQty.setText(preTVQty.text.toString())
                        // Each item in this layout has its own tv_pr_plant_id, and this copies the
                        // first item's value into it.
                        lastTvPlant.setText(preTvPlant.text.toString())
                        lastTvCurrencyService.setText(preTvCurrencyService.text)
                    
                    }

                    showCurrencyListPopup(rlCurrency, tvCurrency)
                    onMaterialTextChangeListener(tvMaterialId, etMaterial, mListOfMaterials)
                    onMaterialGroupTextChangeListener(
                        tvMaterialGroupId,
                        etMaterialGroup,
                        mListOfMaterialGroup
                    )
                    // The plant listener receives the new item's own tvPlantId, so picks made
                    // there write into it. submitClick and the add checks still read the first
                    // tv_pr_plant_id in the tree.
                    onPlantTextChangeListener(tvPlantId, etPlant, tvPO, etPurchaseOrg, mListOfPlant)
                    onCostCenterTextChangeListener(
                        tvCostCenterId,
                        etCostCenter,
                        mListOfCostCenter
                    )
                    showCostCenterDripDown(ivArrowCcList, tvCostCenterId, etCostCenter, mListOfCostCenter)
                    onGLAccountTextChangeListener(
                        tvPlantId,
                        etCostCenter,
                        tvGLAccountId,
                        etGLAccount,
                        llAnnualBudget,
                        tvAnnualBudget,
                        mListOfGLAccount
                    )
                    onPOTextChangeListener(tvPO, etPurchaseOrg, mListOfPurchaseOrganization)
                    // Here the asset listener is bound to the new item's own asset field.
                    onAssetTextChangeListener(tvAssetTabId, etAssetTab, mListOfAssets)
                    onStorageLocationTextChangeListener(etStorageLocation, mListOfStoragLocations)
                    onUOMTextChangeListener(tvUomId, etUom, mListOfUOM)
                    onServiceTextChangeListener(tvServiceTabId, etServiceTab, llShortDescription,etShortDescription, mListOfServices)
                    addQtyClick(rlAddQty, tvQty)
                    lessQtyClick(rlLessQty, tvQty)
                    addQtyTvClick(tvQty)
                    // The slide-in starts on the new item's next drawn frame.
                    val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.right_to_left_for_procuts_item_views)
                    rowView.setAnimation(anim)

               
                }
            }
        }
    }

    // Validates every existing sub-service row; only when all are filled a new sub-service row is appended
    private fun addMoreSubServiceClick(
        llMainItemViewsSub: Ref.ObjectRef<LinearLayout>,
        single: PRCreateSingle,
        scrollRef: Ref.ObjectRef<AppCompatAutoCompleteTextView>,
        view: View
    ) {
        // A variant of onAddSubServiceClick that receives the activity as single and reaches every
        // view and list through it. It validates all sub rows in the given container before
        // appending a light sub row.
        val childCount = llMainItemViewsSub.element!!.childCount
        var flageCanAddSub = true
        for (i in 0 until childCount) {
            val viewSub = llMainItemViewsSub.element!!.getChildAt(i)
            val etServiceTab = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
            val tvServiceTabId = viewSub.findViewById<TextView>(R.id.tv_pr_service_tab_id)
            val llShortDescription = viewSub.findViewById<LinearLayout>(R.id.ll_pr_short_description)
            val etShortDescription = viewSub.findViewById<EditText>(R.id.et_pr_short_description)
            val etUOM = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
            val tvUOMId = viewSub.findViewById<TextView>(R.id.tv_pr_uom_id)
            val etCostCenter = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
            val tvCostCenterId = viewSub.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
            val ivListCostCenter = viewSub.findViewById<ImageView>(R.id.iv_arrow_cc_list)
            val et_gl_ac = viewSub.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
            val tv_gl_ac_id = viewSub.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
            val etValuationPrice = viewSub.findViewById<EditText>(R.id.et_pr_valuation_price)
            val rlCurrency = viewSub.findViewById<RelativeLayout>(R.id.rl_pr_currency)
            val tvCurrency = viewSub.findViewById<TextView>(R.id.tv_pr_currency)
            val llAnnualBudget = viewSub.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
            val tvAnnualBudget = viewSub.findViewById<TextView>(R.id.tv_pr_annula_budget)
            val etText = etServiceTab.text
            val etTextShort = etShortDescription.text
            val txtUOMId = tvUOMId.text
            val txtCostCenter = etCostCenter.text
            val txtGlAc = et_gl_ac.text
            val txtValuationTab = etValuationPrice.text
            // UOM is checked here through its hidden id, whereas onAddSubServiceClick checks the
            // UOM text.
            if (etText.isEmpty()) {
                etServiceTab.error = single.resources.getString(R.string.should_not_empty)
                etServiceTab.requestFocus()
                flageCanAddSub = false
            } else if (etTextShort.isEmpty()) {
                etShortDescription.error = single.resources.getString(R.string.should_not_empty)
                etShortDescription.requestFocus()
                flageCanAddSub = false
            } else if (txtUOMId.isEmpty()) {
                etUOM.error = single.resources.getString(R.string.should_not_empty)
                etUOM.requestFocus()
                flageCanAddSub = false
            } else if (txtCostCenter.isEmpty()) {
                etCostCenter.error = single.resources.getString(R.string.should_not_empty)
                etCostCenter.requestFocus()
                flageCanAddSub = false
            } else if (txtGlAc.isEmpty()) {
                et_gl_ac.error = single.resources.getString(R.string.should_not_empty)
                et_gl_ac.requestFocus()
                flageCanAddSub = false
            } else if (txtValuationTab.isEmpty()) {
                etValuationPrice.error = single.resources.getString(R.string.should_not_empty)
                etValuationPrice.requestFocus()
                flageCanAddSub = false
            }
        }
        // Reached only when every sub row passed.
        if (flageCanAddSub) {
            val inflater = single.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            var rowView2 = inflater?.inflate(
                R.layout.custom_layout_create_pr_services_sub_item,
                null
            )
            rowView2 = inflater?.inflate(
                R.layout.custom_layout_create_pr_services_sub_item,
                null
            )
            val llToInflatSub = rowView2!!.findViewById<View>(R.id.ll_to_inflat_sub) as LinearLayout
            val mainSub = llMainItemViewsSub.element!!.getChildCount()
            // Existing sub rows are collapsed and titled "View Sub Service n", with n counted from
            // 1.
            for (ml in 0 until mainSub) {
                val view1 = llMainItemViewsSub.element!!.getChildAt(ml)
                val materialHeaderSub =
                    view1.findViewById<RelativeLayout>(R.id.ll_material_title_sub)
                val materialItemsSub =
                    view1.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
                val itemsViewSub = view1.findViewById<LinearLayout>(R.id.ll_items_view_sub)
                val itemTitle = view1.findViewById<TextView>(R.id.tv_material_title_sub)
                val itemsDown = view1.findViewById<ImageView>(R.id.iv_down_arrow_sub)
                val itemsUp = view1.findViewById<ImageView>(R.id.iv_up_arrow_sub)
                val rlRemoveItem = view1.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)
                materialHeaderSub.visibility = View.VISIBLE
                itemsViewSub.setVisibility(View.GONE)
                itemsDown.setVisibility(View.GONE)
                itemsUp.setVisibility(View.VISIBLE)
                itemTitle.setText("View Sub Service " + (ml + 1))
             // A per-iteration copy of the index for the toggle lambda. When tapped,
             // addMoreItemViewToggle relabels the row as "View Material n" or "Material n".
             val childUpDownArrowMSub = ml + 1
                materialItemsSub.setOnClickListener(View.OnClickListener { v ->
                    addMoreItemViewToggle(
                        itemsDown,
                        materialHeaderSub,
                        itemsViewSub,
                        itemsUp,
                        itemTitle,
                        childUpDownArrowMSub,
                        v
                    )
                })
                single.deletingView(view1, rlRemoveItem)
            }
            // Append the new row after the existing ones
            llMainItemViewsSub.element!!.addView(
                rowView2,
                llMainItemViewsSub.element!!.getChildCount()
            )
            val etServiceTab = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
            val tvServiceTabId = rowView2.findViewById<TextView>(R.id.tv_pr_service_tab_id)
            val etShortDescription = rowView2.findViewById<EditText>(R.id.et_pr_short_description)
            val llShortDescription = rowView2.findViewById<LinearLayout>(R.id.ll_pr_short_description)

            val etUOM = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
            val tvUOMId = rowView2.findViewById<TextView>(R.id.tv_pr_uom_id)
            val etCostCenter = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
            val tvCostCenterId = rowView2.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
            val ivListCostCenter = rowView2.findViewById<ImageView>(R.id.iv_arrow_cc_list)
            val et_gl_ac = rowView2.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
            val tv_gl_ac_id = rowView2.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
            val etValuationPrice = rowView2.findViewById<EditText>(R.id.et_pr_valuation_price)
            val rlCurrency = rowView2.findViewById<RelativeLayout>(R.id.rl_pr_currency)
            val tvCurrency = rowView2.findViewById<TextView>(R.id.tv_pr_currency)
            val llAnnualBudget = rowView2.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)
            val tvAnnualBudget = rowView2.findViewById<TextView>(R.id.tv_pr_annula_budget)
            val tvQty = rowView2.findViewById<TextView>(R.id.tv_qty)
            val rlAddQty = rowView2.findViewById<RelativeLayout>(R.id.rl_add_qty)
            val rlLessQty = rowView2.findViewById<RelativeLayout>(R.id.rl_less_qty)
            val rlNScrollView =
                single.findViewById<NestedScrollView>(R.id.n_scroll_view)
            // The scroll target is the scrollRef field's own scroll offsets.
            rlNScrollView.smoothScrollTo(scrollRef.element!!.getScrollX(), scrollRef.element!!.getScrollY())
            // Child Material Title
            val materialHeader = rowView2.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
            val itemTitle = rowView2.findViewById<TextView>(R.id.tv_material_title_sub)
            val itemsDown = rowView2.findViewById<ImageView>(R.id.iv_down_arrow_sub)
            val itemUp = rowView2.findViewById<ImageView>(R.id.iv_up_arrow_sub)
            val rlRemoveItem = rowView2.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)
            // Read after the add, so it is the new row's 1-based position.
            itemTitle.setText("View Sub Service " + llMainItemViewsSub.element!!.getChildCount())

            // This toggle acts on the activity-level ll_material_title and ll_items_view, not on
            // views inside the new row.
            materialHeader.setOnClickListener(View.OnClickListener { v ->
                addMoreItemViewToggleWithCount(itemsDown, itemUp, itemTitle, v)
            })
            rlRemoveItem.bringToFront()
            single.deletingView(rowView2, rlRemoveItem)
            if (single.docType.equals("Service")) {
                single.findViewById<LinearLayout>(R.id.ll_pr_service_tab).setVisibility(View.VISIBLE)
                single.findViewById<LinearLayout>(R.id.ll_pr_asset_tab).setVisibility(View.GONE)
                single.findViewById<LinearLayout>(R.id.ll_pr_cost_centr).setVisibility(View.VISIBLE)
                single.findViewById<LinearLayout>(R.id.ll_pr_gl_ac).setVisibility(View.VISIBLE)
            }
            // The prefill guard counts item rows, not sub rows: the first item's first sub row is
            // copied only when at least two items exist.
            if (single.findViewById<LinearLayout>(R.id.ll_main_item_views).childCount >= 2) {
                val materialData =
                    single.findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(0)
                        .findViewById<LinearLayout>(R.id.ll_main_item_views_sub)
                val childView = materialData.getChildAt(0)
                val et_service_tab =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val tv_service_tab_id =
                    childView.findViewById<TextView>(R.id.tv_pr_service_tab_id)
                val etShortDescriptionSource =
                    childView.findViewById<EditText>(R.id.et_pr_short_description)
                val etUOMSource =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val tvUOMIdSource =
                    childView.findViewById<TextView>(R.id.tv_pr_uom_id)
                val etCostCenterSource =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val tvCostCentreIdSource =
                    childView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                val et_gl_ac_source =
                    childView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val tv_gl_ac_id_source =
                    childView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                val etValuationPriceSource =
                    childView.findViewById<EditText>(R.id.et_pr_valuation_price)
                val tvCurrencySource = childView.findViewById<TextView>(R.id.tv_pr_currency)
                val tvAnnualBudgetSource =
                    childView.findViewById<TextView>(R.id.tv_pr_annula_budget)
                val tvQtySource = childView.findViewById<TextView>(R.id.tv_qty)
                val text = et_service_tab.text
                val text_id = tv_service_tab_id.text
                val shortDescription = etShortDescriptionSource.text
                val uomText = etUOMSource.text
                val uomTextId = tvUOMIdSource.text
                val etText = etCostCenterSource.text
                val costCentreIdText = tvCostCentreIdSource.text
                val glAccountText = et_gl_ac_source.text
                val glAccountIdText = tv_gl_ac_id_source.text
                val txtValuationPrice = etValuationPriceSource.text
                tvQty.setText(tvQtySource.getText().toString())
                etServiceTab.setText(text)
                tvServiceTabId.setText(text_id)
                etShortDescription.setText(shortDescription)
                etUOM.setText(uomText)
                tvUOMId.setText(uomTextId)
                etCostCenter.setText(etText)
                tvCostCenterId.setText(costCentreIdText)
                et_gl_ac.setText(glAccountText)
                tv_gl_ac_id.setText(glAccountIdText)
                etValuationPrice.setText(txtValuationPrice)
                tvCurrency.setText(tvCurrencySource.getText())
                tvAnnualBudget.setText(tvAnnualBudgetSource.getText())
            }
            // All wiring goes through single and uses the lists it holds now.
            single.showCurrencyListPopup(rlCurrency, tvCurrency)
            single.onCostCenterTextChangeListener(tvCostCenterId, etCostCenter, single.mListOfCostCenter)
            single.showCostCenterDripDown(
                ivListCostCenter,
                tvCostCenterId,
                etCostCenter,
                single.mListOfCostCenter
            )
            // GL picks read the activity-level plant id.
            val tvplantId = single.findViewById<TextView>(R.id.tv_pr_plant_id)
            single.onGLAccountTextChangeListener(
                tvplantId,
                etCostCenter,
                tv_gl_ac_id,
                et_gl_ac,
                llAnnualBudget,
                tvAnnualBudget,
                single.mListOfGLAccount
            )
            //for main
            val tvMainAssetId =
                single.findViewById<TextView>(R.id.tv_pr_asset_tab_id)
            val et_asset =
                single.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
            single.onAssetTextChangeListener(tvMainAssetId, et_asset, single.mListOfAssets)
            //for sub
            single.onUOMTextChangeListener(tvUOMId, etUOM, single.mListOfUOM)
            single.onServiceTextChangeListener(
                tvServiceTabId,
                etServiceTab,
                llShortDescription,
            etShortDescription,
            single.mListOfServices
            )
            single.addQtyClick(rlAddQty, tvQty)
            single.lessQtyClick(rlLessQty, tvQty)
            single.addQtyTvClick(tvQty)
            val animation = AnimationUtils.loadAnimation(single.applicationContext, R.anim.right_to_left_for_procuts_item_views)
            rowView2.setAnimation(animation)

        }
    }

    // Collapses or expands a material item, labelled with its index
    private fun addMoreItemViewToggle(
        iv_material_view_main_item: ImageView,
        rl_materials_main_item: RelativeLayout,
        ll_items_main_item: LinearLayout,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        index: Int,
        view: View
    ) {
        // The state is read from the first image. When it is visible the item collapses and the
        // second image shows; otherwise the item expands. The container stays visible either way.
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.GONE
            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE
            tv_item_view_name.text = "View Material $index"
        } else {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE
            tv_item_view_name.text = "Material $index"
        }
    }

    // Collapses or expands the main sub service item, labelled with the item count
    private fun addMoreItemViewToggleWithCount(
        iv_material_view_main_item: ImageView,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        view: View
    ) {
        // Toggles the activity-level title and body views, which are the first matches in the
        // tree. The label number is the item row count at tap time, not this row's position.
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.GONE

            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE

            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

            tv_item_view_name.text = "View Sub Service " + count
        } else {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE
            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

            tv_item_view_name.text = "Sub Service " + count
        }

    }

    // Collapses or expands a material item, labelled with its index
    private fun addMoreItemViewToggleIndexed(
        iv_material_view_main_item: ImageView,
        rl_materials_main_item: RelativeLayout,
        ll_items_main_item: LinearLayout,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        indexedPosition: Int,
        view: View
    ) {
        // Behaves exactly like addMoreItemViewToggle; only the name of the index parameter
        // differs.
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.GONE
            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE
            tv_item_view_name.text = "View Material $indexedPosition"
        } else {
            rl_materials_main_item.visibility = View.VISIBLE
            ll_items_main_item.visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE
            tv_item_view_name.text = "Material $indexedPosition"
        }
    }

    // Collapses or expands the main material item, labelled with the item count
    private fun addMoreItemViewToggleMaterial(
        iv_material_view_main_item: ImageView,
        iv_add_more_item_view: ImageView,
        tv_item_view_name: TextView,
        view: View
    ) {
        // Works like addMoreItemViewToggleWithCount, but labels with Material instead of Sub
        // Service.
        if (iv_material_view_main_item.getVisibility() == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.GONE
            iv_material_view_main_item.visibility = View.GONE
            iv_add_more_item_view.visibility = View.VISIBLE

            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

            tv_item_view_name.text = "View Material " + count
        } else {
            findViewById<RelativeLayout>(R.id.ll_material_title).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_items_view).visibility = View.VISIBLE
            iv_material_view_main_item.visibility = View.VISIBLE
            iv_add_more_item_view.visibility = View.GONE

            val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

            tv_item_view_name.text = "Material " + count
        }
    }

    /**
     * The close handler detaches myView from whatever parent it has at tap time, so it serves item
     * rows and sub rows alike. Calling it again for the same view replaces the earlier handler.
     */
    fun deletingView(myView: View, rl_close: RelativeLayout) {
        rl_close.setOnClickListener {
            // The cast needs a parent. At every call site the close button sits inside myView, so
            // it cannot be tapped once the view has been detached.
            val parent = myView.parent as ViewGroup
            // Remove the item view from its parent
            parent.removeView(myView)
            myView.animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.right_to_left_2)

            // With a single item left, its close button is hidden
            if (findViewById<LinearLayout>(R.id.ll_main_item_views).childCount == 1) {
                // The check counts item rows even when a sub row was removed. When one item
                // remains, its rl_material_close is hidden, and with exactly one child the loop
                // runs once.
                val count = findViewById<LinearLayout>(R.id.ll_main_item_views).childCount

                for (i in 0 until count) {
                    findViewById<LinearLayout>(R.id.ll_main_item_views).getChildAt(i)
                        .findViewById<RelativeLayout>(R.id.rl_material_close).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The text is read at tap time, so the popup opens with the current count.
     */
    fun addQtyTvClick(view: TextView) {
        view.setOnClickListener {
            val currentValue = view.text.toString()
            addQtyPopup(view, currentValue)
        }
    }

    /**
     * Set accepts any non-empty text, and the dialog layout's input type is the only other limit.
     * Entering "0" is accepted; after that, minus does nothing because 0 is not greater than 1,
     * and plus gives "1".
     */
    fun addQtyPopup(view: TextView, currentValue: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_enter_qty)

        val et_enter_qty = dialog.findViewById(R.id.et_enter_qty) as EditText
        val rl_set_value = dialog.findViewById(R.id.rl_set_value) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        et_enter_qty.setText(currentValue)

        rl_set_value.setOnClickListener {

            if (et_enter_qty.text.length == 0) {
                et_enter_qty.error = this@PRCreateSingle.resources.getString(R.string.should_not_empty)
            } else {

                view.setText(et_enter_qty.text.toString())
                dialog.dismiss()

            }

        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        // Cancelable, so back or a tap outside closes the dialog without changing the count.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()

    }

    /**
     * Decodes the Base64 profile image stored in preferences. An empty string decodes to an empty
     * array, decodeByteArray returns null and the default picture is set. Data that is not an
     * image also gives a null bitmap, which clears the view.
     */
    private fun loadProfilePic() {
        val prefs = sharedPreferences

        val encodeByte: String? =
            Prefs.getStringPref(prefs, Prefs.profileImage)

        val imageAsBytes = Base64.decode(encodeByte, Base64.DEFAULT)
        val retrieved_image =
            BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)

        if (encodeByte != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(retrieved_image)
            if (encodeByte.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(retrieved_image)
            }

        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    /**
     * The QR card opens QRProfileScreen on top of this form without finishing it.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Home finishes this form after setting ConstantValues.REQUEST_CODE_ACTIVITYS. Services and
     * the notifications slot start other screens with clear-top and clear-task flags and finish,
     * and settings opens the drawer. None of these go through dialogAlert, so form data is dropped
     * without confirmation.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true

            finish();
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }

        // Services opens InboxSingleScreen with screen 1.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )

        }
        // The notifications slot opens Profile with screen 2.
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {

            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )

        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // Gravity.START opens the drawer from the leading edge, which follows the layout
            // direction.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }

    /**
     * Posts the cost center text, the GL account id (received as sFixedAsset) and the plant id,
     * then shows the first returned available budget prefixed with "AED". Unlike the lookups, this
     * request adds no custom headers.
     */
    private fun getAvailableBudget(
        sPlantNumber: String,
        sCostCenter: String,
        sFixedAsset: String,
        ll_pr_annual_budget: LinearLayout,
        tv_pr_annual_budget: TextView
    ) {
        try {

            val listener: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    val responseJSON = JSONObject(response.toString())
                    // The same Integer-only status comparison as in the currency lookup.
                    if (responseJSON.get("StatusCode") == 200) {
                        val getAvaliableBudget = Gson().fromJson(
                            response.toString(),
                            BudgetAvailableCostCenterModel.Base::class.java
                        )

                        // Only the first result is used. An empty results array gives null and
                        // leaves the views unchanged.
                        val strAvailableBudget =
                            getAvaliableBudget?.getResult()?.getD()?.getOutputCollection()
                                ?.getResults()?.firstOrNull()?.getAvailableBudget()

                        // A 200 response with a missing or empty budget leaves whatever was shown
                        // before.
                        if (strAvailableBudget != null) {
                            if (strAvailableBudget.length > 0) {
                                ll_pr_annual_budget.visibility = View.VISIBLE
                                tv_pr_annual_budget.setText("AED ${strAvailableBudget}")
                            }
                        }
                    } else {
                        // Any other status hides the budget line and clears its text. Transport
                        // errors are only logged.
                        ll_pr_annual_budget.visibility = View.GONE
                        tv_pr_annual_budget.setText("")

                    }
                }

            val errorListener: Response.ErrorListener =
                Response.ErrorListener { error -> Log.d("TAG", "the string response is $error") }

            val postRequest = object : JsonObjectRequest(
                Request.Method.POST,
                APIURLS.BudgetAvailableCostCenter,
                null,
                listener,
                errorListener
            ) {
                // Request body with the cost center, G/L account and plant
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("CostCenter", sCostCenter)
                    body.put("GLAccount", sFixedAsset)
                    body.put("Plant", sPlantNumber)
                    return body.toString().toByteArray()
                }
            }

            // A 100-second timeout, and the request is sent once.
            val socketTimeout = 100000
            postRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    socketTimeout,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )

            AppSingleton.getInstance(this)!!.addToRequestQueue(postRequest)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Confirmation before leaving: yes finishes the activity, while no and the close button only
     * dismiss. A new Dialog is built on every call.
     */
    private fun dialogAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val darkmode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        dialog.setContentView(R.layout.custom_alert_dialog)

        val rl_no = dialog.findViewById(R.id.rl_no) as RelativeLayout
        val rl_yes = dialog.findViewById(R.id.rl_yes) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tv_dialog_text_alert =
            dialog.findViewById(R.id.tv_dialog_text_alert) as TextView
        tv_dialog_text_alert.text =
            this@PRCreateSingle.resources.getString(R.string.do_you_want_go_back)

        rl_yes.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        rl_no.setOnClickListener {
            dialog.dismiss()

        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (!dialog.isShowing)
            dialog.show()
    }

    /**
     * The list is read from mListOfCurrencies at tap time, so taps after the currency response see
     * the loaded list.
     */
    private fun showCurrencyListPopup(
        rl_pr_currency: RelativeLayout,
        tv_pr_currency: TextView
    ) {
        rl_pr_currency.setOnClickListener {
            currencyTypeListPopup(mListOfCurrencies, tv_pr_currency)
        }
    }

    /**
     * Builds a searchable currency dialog, reusing the leave-types popup layouts in their dark or
     * light form. Picking an entry writes its waers code into the given field only.
     */
    private fun currencyTypeListPopup(list: List<ListOfCurrencyModel.Results>, tv_pr_currency: TextView) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
        }
        val et_search_name: AppCompatEditText = dialog.findViewById(R.id.et_search_name)
        val rc_leave_types: RecyclerView = dialog.findViewById(R.id.rc_leave_types)
        // Picking a currency shows it in the field, clears the search and closes the popup
        val adapter = CurrencyTypeListAdapter(this, list, object : CustomListItemClickGeneric {
            override fun <T> onSingleItemClick(view: View?, position: Int, dataList: List<T>?) {
                // The item comes from the list the adapter passes in. The cast requires
                // ListOfCurrencyModel.Results entries and throws ClassCastException otherwise.
                val item = dataList?.get(position) as ListOfCurrencyModel.Results
                tv_pr_currency.text = item.waers
                // Clearing the search field fires the filter watcher with empty text just before
                // the dialog closes.
                et_search_name.setText("")
                dialog.dismiss()
            }
        })

        rc_leave_types.run {
            layoutManager = LinearLayoutManager(
                    this@PRCreateSingle,
                    LinearLayoutManager.VERTICAL,
                    false
            )
            this.adapter = adapter
        }

        adapter.notifyDataSetChanged()
        // The search watcher is attached after the adapter has been set on the list.
        searchCurrency(et_search_name, adapter)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Filters in afterTextChanged, using text lowercased in the default locale that onCreate set
     * to English. Android's Filter runs asynchronously, so results update after this call returns,
     * and the matching itself is up to the adapter's Filter.
     */
    private fun searchCurrency(et_search_name: AppCompatEditText, adapter: CurrencyTypeListAdapter) {
        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString().toLowerCase(Locale.getDefault())
                adapter.getFilter().filter(text)
            }
        })
    }

    /**
     * Keeps the first entry for each currency code and moves the priority codes to the front, each
     * group in input order. Example: USD, EUR, AED, USD, GBP with priorities AED, USD returns USD,
     * AED, EUR, GBP. The order of the priority list itself does not matter.
     */
    fun sortUniqueCurrenciesWithTopPriority(
        currencies: List<ListOfCurrencyModel.Results>,
        topPriorityCurrencies: List<String>
    ): List<ListOfCurrencyModel.Results> {
        val topPrioritySet = topPriorityCurrencies.toSet()

        // The duplicate key is waers.toString(), so entries with a null code share the key "null"
        // and only the first of them survives.
        val uniqueWaersSet = hashSetOf<String>()
        val topPriority = mutableListOf<ListOfCurrencyModel.Results>()
        val others = mutableListOf<ListOfCurrencyModel.Results>()

        for (currency in currencies) {
            val waers = currency.waers.toString()

            // Skip if this waers already added
            if (!uniqueWaersSet.add(waers)) continue

            // Check if marked as top priority
            if (topPrioritySet.contains(currency.waers)) {
                topPriority.add(currency)
            } else {
                others.add(currency)
            }
        }

        // Adding two lists creates a new list; the input list is not modified.
        return topPriority + others
    }
}
