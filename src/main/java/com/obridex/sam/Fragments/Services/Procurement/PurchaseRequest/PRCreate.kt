/*
 * Builds the purchase request form, loads its lookup lists and submits the request. onCreateView
 * reads the session id and CSRF token from the app's first account, binds the views and wires the
 * spinners, steppers and buttons. It then posts nine list requests; each one stores a result list
 * and attaches a search-help adapter to its field. A document type pick is kept in the companion
 * field documentSelected: Consumption and Asset recreate the activity so onCreateView redraws the
 * form, while Service builds its rows in place. Add-more handlers validate rows before appending
 * one, and submit validates by type before createPrAPI posts.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Activities.Services.Procurement.UploadingPRAttachments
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
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerAdapterDT
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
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
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

// View references for the purchase request form fields, their layout containers and ID labels.
// Finds the views of the purchase request form in the fragment's layout, stores them
// in their properties, sets up the list of selected files and hides the item category row.
/**
 * Every dropdown adapter reports back to this one fragment through onItemSelected, so a single
 * callback serves all three spinners.
 *
 * Fragment that builds the rows of a purchase request; it also listens for spinner item selection
 * and pull to refresh.
 *
 * Screen for creating a purchase request. Each list-of-values loader below fetches one dropdown
 * source, shows the spinner, dim background and refresh indicator while waiting, then stores the
 * parsed results and wires them to their input field.
 *
 * Purchase request form screen. Each search-help field is an AppCompatAutoCompleteTextView.
 * Picking a suggestion writes the row's name into the field and its id into a matching id
 * TextView, then moves focus to the next field in the form.
 *
 * Fragment for creating a purchase request. It inflates item rows at run time, validates them
 * before allowing another row, and wires the search-help lists into each row's fields. It also
 * receives spinner selections and swipe-to-refresh events.
 *
 * Fragment for creating a purchase request. It handles the document type picked in the spinner and
 * builds the sub service rows, each with its own quantity stepper and lookup fields.
 */
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    // ============================================ Code from here ================================================
    // the document selected on this screen, shared across instances
    /**
     * Held in the companion, so one value is shared by every PRCreate instance and outlives any
     * single fragment's view. It starts as "Consumption" until it is reassigned.
     *
     * documentSelected lives in the companion object, so it is shared by every PRCreate instance
     * and keeps its value when the fragment is recreated in the same process.
     *
     * Held in the companion object, so one value is shared by every PRCreate instance and outlives
     * any single fragment.
     *
     * Shared by all instances and kept when the fragment is recreated. It reads "Consumption"
     * until a document type is picked.
     */
    companion object {

        /**
         * Being in the companion object, this value outlives recreate() and is shared by every
         * PRCreate instance in the process. It starts as "Consumption".
         *
         * Shared by every PRCreate instance because it lives in the companion object. It starts as
         * "Consumption", so that branch of onSubmitClick applies until something else assigns it.
         *
         * Held in the companion object, so one value is shared by every PRCreate instance and
         * survives the fragment being recreated. createPrAPI reads it to pick the endpoint.
         *
         * This lives in the companion object, so one value is shared by every PRCreate instance
         * and outlives any single fragment. It starts as "Consumption", so addMoreItemClick takes
         * the non-service path until the value is exactly "Service".
         */
        var documentSelected: String = "Consumption"
    }

    /**
     * A pull to refresh clears the item rows and reloads every lookup list the form uses. Every
     * view added to ll_main_item_views is dropped. Each loader switches the indicator on again
     * and off when its answer arrives.
     */
    override fun onRefresh() {
        // The indicator is switched off at once so the pull gesture does not leave it running on
        // its own. Each loader below turns it on again, and each response listener turns it off,
        // so it goes off when the first of the nine answers arrives even while the others are
        // still pending.
        swipe_container_pr_create.isRefreshing = false
        // With no rows left, the validation loop in addMoreItemClick has nothing to check, so the
        // next tap on ll_add_material appends a first row straight away.
        ll_main_item_views.removeAllViews()
        // These calls only queue requests and return, and the answers can arrive in any order. A
        // reload also gives back full GL account, purchase organization and storage location lists
        // that an earlier plant pick had narrowed, because each loader replaces its list with the
        // server's full result.
        listOfMaterial()
        listOfPlant()
        listOfGLAccount()
        listOfPurchaseOrganization()
        listOfMaterialGroup()
        listOfAssets()
        listOfServices()
        listOfStorageLocations()
        listOfUOM()
    }

    /**
     * Scrolled by the add-more handlers after a row is appended. init binds it from
     * R.id.n_scroll_view.
     */
    lateinit var n_scroll_view: NestedScrollView
    /**
     * Progress animation that every loader and createPrAPI make visible before queueing. Their
     * success and error listeners hide it again.
     */
    lateinit var spin_kit: SpinKitView
    /**
     * Opened in onCreateView with Prefs.PREF_NAME in private mode. This class reads only the theme
     * flag from it.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * CSRF token read from the account's user data in onCreateView and sent as the x-csrf-token
     * header by every lookup request. It keeps its empty default when the account lookup throws.
     */
    var TOKEN: String = ""
    /**
     * Sent as the SessionID header on every lookup request. It is read in onCreateView from the
     * same account as TOKEN and stays empty when that lookup fails.
     */
    var sessionID: String = ""
    /**
     * Stays false unless assigned, so light-theme behaviour is the default.
     *
     * Decides between the light and the "_dark" row layouts when the Service rows are inflated. It
     * stays false unless set elsewhere.
     *
     * Read each time a row is inflated to pick the dark or light sub item layout; rows already
     * shown keep their layout.
     */
    var themDark = false
    /**
     * Pull-to-refresh container. swipListLoader registers this fragment as its listener, and every
     * request switches isRefreshing on before queueing and off in its listeners.
     */
    lateinit var swipe_container_pr_create: SwipeRefreshLayout

    /**
     * The document type, account assignment and item category rows each have a RelativeLayout, a
     * LinearLayout and a SpinnerTextView. Of these wrappers, only ll_item_cat has its visibility
     * changed in this class.
     */
    lateinit var rl_dp_doc_type: RelativeLayout
    lateinit var ll_dp_doc_type: LinearLayout
    // DropDown
    private lateinit var sp_doc_type: SpinnerTextView<String>

    lateinit var rl_ac_ass_category: RelativeLayout
    lateinit var ll_ac_ass_category: LinearLayout
    /**
     * Whenever a document type is applied, its adapter is replaced with a one-item list holding
     * "K" or "A". onSubmitClick reads its selected item as accountAssignment.
     */
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>

    lateinit var rl_item_cat: RelativeLayout
    lateinit var ll_item_cat: LinearLayout
    /**
     * initDropDownAdapter offers it only "D". Its row ll_item_cat is hidden in init and every
     * document type branch keeps it hidden.
     */
    private lateinit var sp_item_cat: SpinnerTextView<String>

    /**
     * Holds the item rows added at run time. onRefresh and the Service choice empty it, and the
     * add-more handlers validate and collapse every child before appending a new one. deletingView
     * hides the remove button once a single child remains.
     */
    lateinit var ll_main_item_views: LinearLayout
    /**
     * Item container at the fragment level. Header click handlers of newly added rows toggle this
     * view rather than a view inside their own row.
     */
    lateinit var ll_items_view: LinearLayout

    /**
     * Quantity display of the form itself. The stepper buttons and the tap-to-edit dialog write it
     * as text, and onSubmitClick parses it with toInt.
     */
    lateinit var tv_qty: TextView

    /**
     * Bound to R.id.rl_remove_item in the form layout. deletingView searches for the same id
     * inside every top-level row.
     */
    lateinit var rl_remove_item_m: RelativeLayout

    /**
     * Plus and minus buttons for the form's tv_qty, wired in onCreateView through addQtyClick and
     * lessQtyClick.
     */
    lateinit var rl_add_qty: RelativeLayout
    lateinit var rl_less_qty: RelativeLayout

    /**
     * Dimming layer shown together with spin_kit while a request is pending. Each listener hides
     * it, whichever request finishes.
     */
    lateinit var rl_bg: RelativeLayout

    lateinit var ll_search: LinearLayout
    lateinit var ll_material_title: RelativeLayout
    /**
     * Tapping it runs the handler set in addMoreItemClick. That handler picks the Service path or
     * the material path from documentSelected at the time of the tap.
     */
    lateinit var ll_add_material: LinearLayout
    lateinit var rl_pr_short_description: RelativeLayout
    lateinit var ll_pr_short_description: LinearLayout
    // regular Edittext
    lateinit var et_pr_short_description: EditText
    lateinit var rl_pr_valuation_price: RelativeLayout
    lateinit var ll_pr_valuation_price: LinearLayout
    lateinit var et_pr_valuation_price: EditText
    lateinit var rl_pr_material: RelativeLayout
    lateinit var ll_pr_material: LinearLayout
    /**
     * Each edit rebuilds its suggestion adapter from the material list it captured. A pick writes
     * the name here and the id into tv_pr_material_id, then moves focus to et_pr_uom.
     */
    lateinit var et_pr_material: AppCompatAutoCompleteTextView
    /**
     * Holds the id of the last picked material. Typing freely afterwards changes the name field
     * but leaves this id as it was.
     */
    lateinit var tv_pr_material_id: TextView
    lateinit var rl_pr_plant: RelativeLayout
    lateinit var ll_pr_plant: LinearLayout
    /**
     * onSubmitClick compares its text with "1100" to choose the purchasing group argument. After a
     * pick it holds the name taken from the suggestion row.
     */
    lateinit var et_pr_plant: AppCompatAutoCompleteTextView
    /**
     * Receives the picked plant's id. listOfPlantAdapter uses the same id to narrow the GL
     * account, purchase organization and storage location lists.
     */
    lateinit var tv_pr_plant_id: TextView
    lateinit var rl_pr_cost_centr: RelativeLayout
    lateinit var ll_pr_cost_centr: LinearLayout
    /**
     * No loader attaches cost centers to this field at start. It first gets a watcher and adapter
     * when a plant pick re-registers it.
     */
    lateinit var et_pr_cost_centr: AppCompatAutoCompleteTextView
    lateinit var tv_pr_cost_centr_id: TextView
    lateinit var rl_pr_gl_ac: RelativeLayout
    lateinit var ll_pr_gl_ac: LinearLayout
    /**
     * GL account field of the form. listOfGLAccount wires it with the full list, and a plant pick
     * wires it again with the list narrowed by bukrs.
     */
    lateinit var et_pr_gl_ac: AppCompatAutoCompleteTextView
    lateinit var tv_pr_gl_ac_id: TextView
    lateinit var ll_pr_qty: LinearLayout
    lateinit var rl_pr_purchase_org: RelativeLayout
    lateinit var ll_pr_purchase_org: LinearLayout
    /**
     * Purchase organization field. A plant pick may set its text to "1100" directly, which fires
     * its own watchers.
     */
    lateinit var et_pr_purchase_org: AppCompatAutoCompleteTextView
    lateinit var tv_pr_purchase_org_id: TextView
    // Relative Layout declarations
    lateinit var rl_pr_material_group: RelativeLayout
    lateinit var ll_pr_material_group: LinearLayout
    lateinit var et_pr_material_group: AppCompatAutoCompleteTextView
    lateinit var tv_pr_material_group_id: TextView
    lateinit var rl_pr_asset_tab: RelativeLayout
    lateinit var ll_pr_asset_tab: LinearLayout
    // autocomplete Edittext
    lateinit var et_pr_asset_tab: AppCompatAutoCompleteTextView
    // Text view to hold ids for auto complete values
    lateinit var tv_pr_asset_tab_id: TextView
    lateinit var rl_pr_service_tab: RelativeLayout
    lateinit var ll_pr_service_tab: LinearLayout
    lateinit var et_pr_service_tab: AppCompatAutoCompleteTextView
    lateinit var tv_pr_service_tab_id: TextView
    lateinit var rl_pr_storage_location: RelativeLayout
    lateinit var ll_pr_storage_location: LinearLayout
    /**
     * Storage location field. When it is empty, onSubmitClick treats the storage location id as
     * empty whatever tv_pr_storage_location_id holds.
     */
    lateinit var et_pr_storage_location: AppCompatAutoCompleteTextView
    lateinit var tv_pr_storage_location_id: TextView
    lateinit var rl_pr_uom: RelativeLayout
    lateinit var ll_pr_uom: LinearLayout
    lateinit var et_pr_uom: AppCompatAutoCompleteTextView
    /**
     * Receives the UOM id on a pick, after which focus moves to et_pr_material_group.
     */
    lateinit var tv_pr_uom_id: TextView
    /**
     * Document header text. onSubmitClick checks it first for every document type, and no request
     * is made while it is empty.
     */
    lateinit var et_doc_header: EditText
    /**
     * Submit button. The listener that submitClick attaches runs onSubmitClick.
     */
    lateinit var rl_pr_submit_button: RelativeLayout

    private lateinit var ll_add_attachment: LinearLayout
    private lateinit var rc_selected_files: RecyclerView

    /**
     * Standard MIME type strings. IMAGE and TEXT are wildcards that match every image or text
     * subtype.
     */
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val TEXT = "text/*"

    /**
     * Standard MIME types for PDF, the older and the OpenXML spreadsheet formats, Outlook messages
     * and OpenXML presentations.
     */
    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"
    val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    val MSG = "application/vnd.ms-outlook"
    val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    //Sub
    /**
     * The lookup lists start empty rather than lateinit, so reading one before its data arrives
     * gives an empty list instead of an exception.
     *
     * These lists stay null until filled. Rows take whatever reference is held when they are
     * created.
     */
    private var mListOfMaterials: List<ListOfMaterialModel.Results> = ArrayList()
    // ============================================ Code from here ================================================
    // ============================================ From here List of(LOV) purchase related dropdowns ================================================
        /** The list of plant that will be loaded */
    private var mListOfPlant: List<ListOfPlantModel.Results> = ArrayList()
    /**
     * Unlike the other lists, none of the nine loaders assigns this one. listOfPlantAdapter
     * replaces it with a new list on each plant pick.
     */
    private var mListOfCostCenter: List<UserCostCenterListModel.Results> = ArrayList()
    /** The list of g/l account that will be loaded */
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results> = ArrayList()
    /** The list of purchase organization that will be loaded */
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results> =
        ArrayList()
    /** The list of material group that will be loaded */
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results> = ArrayList()
    /**
     * Filled by listOfAssets on a 200 status. Each asset watcher registered afterwards is handed
     * whatever this field holds at that moment.
     */
    private var mListOfAssets: List<ListOfAssetsModel.Results> = ArrayList()
    /**
     * Filled by listOfServices. Service suggestions come from this list, and a pick also copies
     * the shown description into a short description field.
     */
    private var mListOfServices: List<ListOfServicesModel.Results> = ArrayList()
    /**
     * Narrowed on each plant pick to the entries whose werks equals the picked plant id. The next
     * storage location load replaces it with the full list.
     */
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results> = ArrayList()
    /**
     * Filled by listOfUOM. Every row with a quantity registers a UOM watcher that captures this
     * list as it is when the row is made.
     */
    private var mListOfUOM: List<ListOfUOMModel.Results> = ArrayList()

    // varibale
    /**
     * This per-instance value starts as "Consumption", the same as documentSelected. The two are
     * separate fields, so changing one never changes the other.
     *
     * When "Service", each added row shows the service, cost center and GL account fields and
     * hides the asset field.
     */
    private var docType = "Consumption"

    /**
     * The order of calls matters. init must bind every lateinit view first, and
     * initDropDownAdapter fills the three spinners before the document type branch overrides their
     * selection. swipListLoader posts the nine requests so they start after this method has
     * returned the view.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {

        sharedPreferences =requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Only the first account of the app's account type is read. The session id and CSRF token
        // stored there become the SessionID and x-csrf-token headers of every lookup request.
        val accountManager = AccountManager.get(requireContext())
        try {
            // getAccountsByType returns an empty array when no account of this type exists, so [0]
            // throws. The catch swallows that and leaves sessionID and TOKEN empty.
            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
            // If this lookup fails, the token line is skipped as well, so TOKEN also keeps its
            // empty default.
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (ignored: Exception) {
        }

        // Replaces the false default. It is read again each time a service item or sub service row
        // is inflated in onItemSelected and onItemSelectedSubService.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.layout_fragment_pr_create, container, false)

        // Must run before any other call here, because the rest use lateinit view fields that only
        // init assigns.
        init(v)
        // Gives the document type, account assignment and item category spinners their adapters,
        // selects the first item of each and makes this fragment their selection listener.
        initDropDownAdapter()
        // Both steppers act on the form's own tv_qty. Rows added later register their own steppers
        // on their own quantity views.
        lessQtyClick(rl_less_qty, tv_qty)
        addQtyClick(rl_add_qty, tv_qty)
        submitClick()
        // Registers onRefresh for later pulls and queues the nine list loads through a posted
        // runnable.
        swipListLoader()

        // Registers the add-more handler once. The handler reads documentSelected at tap time, so
        // it follows later document type changes.
        addMoreItemClick()
        addQtyTvClick(tv_qty)

        // for consumption
        if(documentSelected == "Consumption"){
            // Position 0 here and position 2 in the Asset branch index the document type list that
            // initDropDownAdapter loaded from R.array.create_pr.
            sp_doc_type.selectItem(0, "Consumption")
            ll_pr_service_tab.visibility = View.GONE
            ll_pr_asset_tab.visibility = View.GONE
            ll_item_cat.visibility = View.GONE
            //calling Category adapter
            val categoryAdapter = SpinnerAdapterDT()
            // A new single-item adapter replaces the one set in initDropDownAdapter. No selection
            // listener is set on this one.
            val categories = listOf("K")
            categoryAdapter.setItems(categories)
            sp_ac_ass_category.setAdapter(categoryAdapter)
            sp_ac_ass_category.notifySelectedItem(categories[0], 0)
            // The cost center and GL account rows are shown for Consumption and for Asset alike.
            ll_pr_cost_centr.visibility = View.VISIBLE
            ll_pr_gl_ac.visibility = View.VISIBLE
        }
        // for asset
        else if(documentSelected == "Asset"){
            sp_doc_type.selectItem(2, "Asset")
            ll_pr_service_tab.visibility = View.GONE
            // Asset is the only type whose branch shows the form's asset row at start.
            ll_pr_asset_tab.visibility = View.VISIBLE
            ll_item_cat.visibility = View.GONE

            //calling Category adapter
            val categoryAdapter = SpinnerAdapterDT()
            // The Asset branch differs from Consumption only in the category letter and the
            // visible asset row.
            val categories = listOf("A")
            categoryAdapter.setItems(categories)
            sp_ac_ass_category.setAdapter(categoryAdapter)
            sp_ac_ass_category.notifySelectedItem(categories[0], 0)
            ll_pr_cost_centr.visibility = View.VISIBLE
            ll_pr_gl_ac.visibility = View.VISIBLE
        }

        return v
    }

    /**
     * Only writes a log line. The lists are loaded on view creation and on a pull, not on resume.
     */
    override fun onResume() {
        super.onResume()
        Log.d("TAG", "the fragment visible is PR Create")
    }

    /**
     * Runs once from onCreateView. The try only covers this setup; each loader catches its own
     * exceptions.
     */
    private fun swipListLoader() {

        try {
            // Makes onRefresh run on every later pull gesture.
            swipe_container_pr_create.setOnRefreshListener(this) //swipe
            swipe_container_pr_create.setColorSchemeResources(R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)
            // Posting defers the loads to the view's message queue, after onCreateView has
            // returned, so the refresh indicator is switched on for an attached container.
            swipe_container_pr_create.post(Runnable {
                swipe_container_pr_create.isRefreshing = true
                //load all the lists
                listOfMaterial()
                listOfPlant()
                listOfGLAccount()
                listOfPurchaseOrganization()
                listOfMaterialGroup()
                listOfAssets()
                listOfServices()
                listOfStorageLocations()
                listOfUOM()

            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the lateinit view fields from the inflated form. Until it runs, touching any of them
     * throws UninitializedPropertyAccessException.
     */
    private fun init(view: View){

        ll_dp_doc_type = view.findViewById(R.id.ll_dp_doc_type)
        ll_ac_ass_category = view.findViewById(R.id.ll_ac_ass_category)

        ll_item_cat = view.findViewById(R.id.ll_item_cat)
        swipe_container_pr_create = view.findViewById(R.id.swipe_container_pr_create)

        rl_ac_ass_category = view.findViewById(R.id.rl_ac_ass_category)
        rl_dp_doc_type = view.findViewById(R.id.rl_dp_doc_type)

        rl_item_cat = view.findViewById(R.id.rl_item_cat)
        sp_doc_type = view.findViewById(R.id.sp_doc_type)
        sp_ac_ass_category = view.findViewById(R.id.sp_ac_ass_category)

        sp_item_cat = view.findViewById(R.id.sp_item_cat)

        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)

        ll_pr_qty = view.findViewById(R.id.ll_pr_qty)
        rl_less_qty = view.findViewById(R.id.rl_less_qty)
        rl_add_qty = view.findViewById(R.id.rl_add_qty)
        tv_qty = view.findViewById(R.id.tv_qty)

        ll_main_item_views = view.findViewById(R.id.ll_main_item_views)
        ll_add_material = view.findViewById(R.id.ll_add_material)
        ll_material_title = view.findViewById(R.id.ll_material_title)
        ll_items_view = view.findViewById(R.id.ll_items_view)
        // The search bar lives in the hosting activity, not in this fragment's layout
        ll_search = requireActivity().findViewById(R.id.ll_search)

        ll_pr_material = view.findViewById(R.id.ll_pr_material)
        ll_pr_uom = view.findViewById(R.id.ll_pr_uom)
        ll_pr_service_tab = view.findViewById(R.id.ll_pr_service_tab)
        ll_pr_asset_tab = view.findViewById(R.id.ll_pr_asset_tab)
        ll_pr_material_group = view.findViewById(R.id.ll_pr_material_group)
        ll_pr_plant = view.findViewById(R.id.ll_pr_plant)
        ll_pr_cost_centr = view.findViewById(R.id.ll_pr_cost_centr)
        ll_pr_gl_ac = view.findViewById(R.id.ll_pr_gl_ac)
        ll_pr_purchase_org = view.findViewById(R.id.ll_pr_purchase_org)
        ll_pr_storage_location = view.findViewById(R.id.ll_pr_storage_location)
        ll_pr_valuation_price = view.findViewById(R.id.ll_pr_valuation_price)
        ll_pr_short_description = view.findViewById(R.id.ll_pr_short_description)

        rl_pr_material = view.findViewById(R.id.rl_pr_material)
        rl_pr_uom = view.findViewById(R.id.rl_pr_uom)
        rl_pr_service_tab = view.findViewById(R.id.rl_pr_service_tab)
        rl_pr_asset_tab = view.findViewById(R.id.rl_pr_asset_tab)
        rl_pr_material_group = view.findViewById(R.id.rl_pr_material_group)
        rl_pr_plant = view.findViewById(R.id.rl_pr_plant)
        rl_pr_cost_centr = view.findViewById(R.id.rl_pr_cost_centr)
        rl_pr_gl_ac = view.findViewById(R.id.rl_pr_gl_ac)
        rl_pr_purchase_org = view.findViewById(R.id.rl_pr_purchase_org)
        rl_pr_storage_location = view.findViewById(R.id.rl_pr_storage_location)
        rl_pr_valuation_price = view.findViewById(R.id.rl_pr_valuation_price)
        rl_pr_short_description = view.findViewById(R.id.rl_pr_short_description)

        rl_pr_submit_button = view.findViewById(R.id.rl_pr_submit_button)

        et_pr_material = view.findViewById(R.id.et_pr_material)
        et_pr_uom = view.findViewById(R.id.et_pr_uom)
        et_pr_service_tab = view.findViewById(R.id.et_pr_service_tab)
        et_pr_asset_tab = view.findViewById(R.id.et_pr_asset_tab)
        et_pr_material_group = view.findViewById(R.id.et_pr_material_group)
        et_pr_plant = view.findViewById(R.id.et_pr_plant)
        et_pr_cost_centr = view.findViewById(R.id.et_pr_cost_centr)
        et_pr_gl_ac = view.findViewById(R.id.et_pr_gl_ac)
        et_pr_purchase_org = view.findViewById(R.id.et_pr_purchase_org)
        et_pr_storage_location = view.findViewById(R.id.et_pr_storage_location)

        et_pr_valuation_price = view.findViewById(R.id.et_pr_valuation_price)

        et_pr_short_description = view.findViewById(R.id.et_pr_short_description)

        et_doc_header = view.findViewById(R.id.et_doc_header)

        tv_pr_material_id = view.findViewById(R.id.tv_pr_material_id)
        tv_pr_uom_id = view.findViewById(R.id.tv_pr_uom_id)
        tv_pr_service_tab_id = view.findViewById(R.id.tv_pr_service_tab_id)
        tv_pr_asset_tab_id = view.findViewById(R.id.tv_pr_asset_tab_id)
        tv_pr_material_group_id = view.findViewById(R.id.tv_pr_material_group_id)
        tv_pr_plant_id = view.findViewById(R.id.tv_pr_plant_id)
        tv_pr_cost_centr_id = view.findViewById(R.id.tv_pr_cost_centr_id)
        tv_pr_gl_ac_id = view.findViewById(R.id.tv_pr_gl_ac_id)
        tv_pr_purchase_org_id = view.findViewById(R.id.tv_pr_purchase_org_id)
        tv_pr_storage_location_id = view.findViewById(R.id.tv_pr_storage_location_id)

        // Binds R.id.rl_remove_item in the form layout, the same id that deletingView later
        // searches for inside every top-level row.
        rl_remove_item_m = view.findViewById(R.id.rl_remove_item)
        n_scroll_view = view.findViewById(R.id.n_scroll_view)

        ll_add_attachment = view.findViewById(R.id.ll_add_attachment)
        rc_selected_files = view.findViewById(R.id.rc_selected_files)

        val layoutManager1 = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_selected_files.setLayoutManager(layoutManager1)

        // Hidden at start. No code in this class makes it visible again.
        ll_item_cat.visibility = View.GONE

        // Publishes the hosting activity through the shared ConstantValues object at view
        // creation.
        ConstantValues.activity = activity

    }

    /**
     * All three adapters report picks to onItemSelected(any, title, position), which tells the
     * spinners apart only by the picked text.
     */
    private fun initDropDownAdapter() {

        // Item Adapter
        val doc_t_adapter = SpinnerAdapterDT()
        val acc_a_c_adapter = SpinnerAdapterDT()
        val item_cat_adapter = SpinnerAdapterDT()

        // Listener
        doc_t_adapter.setListener(this)
        acc_a_c_adapter.setListener(this)
        item_cat_adapter.setListener(this)

        // doc_type
        val doc_type: Array<String> =
            requireActivity().resources.getStringArray(R.array.create_pr)
        var doc_t_mList: MutableList<String>
        doc_t_mList = doc_type.toMutableList()
        // The full document type list from R.array.create_pr is offered, and onCreateView then
        // selects the entry that matches documentSelected.
        doc_t_adapter.setItems(doc_t_mList)
        sp_doc_type.setAdapter(doc_t_adapter)
        sp_doc_type.notifySelectedItem(doc_t_mList[0], 0)

        // account_cat
        val acc_assn_cat: Array<String> =
            requireActivity().resources.getStringArray(R.array.create_pr_account_assignment_category)
        var acc_assn_cat_mList: List<String>
        acc_assn_cat_mList = acc_assn_cat.toMutableList()
        // The resource array is read into the list and then replaced by the single value "K", so
        // the spinner offers only "K" at start.
        acc_assn_cat_mList = listOf("K")

        acc_a_c_adapter.setItems(acc_assn_cat_mList)
        sp_ac_ass_category.setAdapter(acc_a_c_adapter)
        sp_ac_ass_category.notifySelectedItem(acc_assn_cat_mList[0], 0)

        // item_cat
        val item_cat: Array<String> =
            requireActivity().resources.getStringArray(R.array.create_pr_item_category)
        var item_cat_mList: List<String>
        item_cat_mList = item_cat.toMutableList()
        // As with the category list, the resource array is read and then replaced, so the item
        // category spinner offers only "D".
        item_cat_mList = listOf("D")

        item_cat_adapter.setItems(item_cat_mList)
        sp_item_cat.setAdapter(item_cat_adapter)
        sp_item_cat.notifySelectedItem(item_cat_mList[0], 0)

    }

    /**
     * Dispatch is by text alone. The three document type names, the five category letters and "D"
     * do not overlap, so at most one of the three blocks acts on a call. Any exception inside is
     * printed and swallowed.
     */
    override fun onItemSelected(any: Any, title: String, position: Int) {
        try {
            // Doc Type
            if (title == "Consumption" || title == "Service" || title == "Asset") {
                sp_doc_type.notifySelectedItem(title, position)
                // docType belongs to this instance and starts again at "Consumption" in the
                // fragment built after recreate. documentSelected, set below, is the value that
                // survives.
                docType = title
                if (title == "Consumption") {
                    documentSelected = "Consumption"
                    // recreate() rebuilds the hosting activity. The view changes that follow apply
                    // to the current views, which are replaced when the new fragment builds its
                    // form in onCreateView.
                    requireActivity().recreate()
                    ll_pr_service_tab.visibility = View.GONE
                    ll_pr_asset_tab.visibility = View.GONE
                    ll_item_cat.visibility = View.GONE
                    val acc_a_c_adapter = SpinnerAdapterDT()
                    acc_a_c_adapter.setItems(listOf("K"))
                    sp_ac_ass_category.setAdapter(acc_a_c_adapter)
                    sp_ac_ass_category.notifySelectedItem(listOf("K")[0], 0)

                    ll_pr_cost_centr.visibility = View.VISIBLE
                    ll_pr_gl_ac.visibility = View.VISIBLE
                }
                if (title == "Service") {
                    // Service is the one type built in place without recreating. The item rows are
                    // cleared, and one service item with a single sub service row is inflated.
                    documentSelected = "Service"
                    ll_pr_service_tab.visibility = View.VISIBLE
                    ll_pr_asset_tab.visibility = View.GONE
                    ll_item_cat.visibility = View.GONE
                    val acc_a_c_adapter = SpinnerAdapterDT()
                    acc_a_c_adapter.setItems(listOf("K"))
                    sp_ac_ass_category.setAdapter(acc_a_c_adapter)
                    sp_ac_ass_category.notifySelectedItem(listOf("K")[0], 0)

                    ll_pr_cost_centr.visibility = View.VISIBLE
                    ll_pr_gl_ac.visibility = View.VISIBLE

                    // Rows left from an earlier type are dropped before the service item is added.
                    ll_main_item_views.removeAllViews()
                    val inflater =
                        requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val dialogView =
                        inflater?.inflate(R.layout.custom_layout_create_service_pr, null)
                    // themDark picks the dark or the light version of the service item layout.
                    val rowView = if (themDark) {
                        inflater!!.inflate(
                            R.layout.custom_layout_create_service_pr_dark,
                            null
                        )
                    } else {
                        inflater!!.inflate(
                            R.layout.custom_layout_create_service_pr,
                            null
                        )
                    }

                    // Passing childCount as the index appends the row at the end.
                    ll_main_item_views.addView(rowView, ll_main_item_views.childCount)

                    val ll_to_inflat: LinearLayout = rowView.findViewById(R.id.ll_to_inflat)

                    // These locals shadow the fragment fields with the same names, so the lookups
                    // and watchers bind to the new row. The pick handlers inside the adapters
                    // still write ids into the form's tv_..._id views and move focus between the
                    // form's fields.
                    val et_pr_material: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_material)
                    val et_pr_material_group: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_material_group)
                    val et_pr_plant: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_plant)
                    val et_pr_purchase_org: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_purchase_org)
                    val et_pr_storage_location: AppCompatAutoCompleteTextView =
                        rowView.findViewById(R.id.et_pr_storage_location)

                    val ll_add_material_sub: LinearLayout = rowView.findViewById(R.id.ll_add_material_sub)
                    // Each list is captured as it is at this moment. If the user picks Service
                    // before a lookup answer arrives, that field of the row searches the empty
                    // starting list.
                    onMaterialTextChangeListener(et_pr_material, mListOfMaterials)
                    onMaterialGroupTextChangeListener(
                        et_pr_material_group,
                        mListOfMaterialGroup
                    )
                    // The plant watcher is given this row's purchase organization field. A pick
                    // then sets the form's tv_pr_plant_id and wires the form's cost center, GL
                    // account and storage location fields again, along with the purchase
                    // organization field passed in.
                    onPlantTextChangeListener(et_pr_plant, et_pr_purchase_org, mListOfPlant)
                    onPOTextChangeListener(et_pr_purchase_org, mListOfPurchaseOrganization)
                    onStorageLocationTextChangeListener(
                        et_pr_storage_location,
                        mListOfStoragLocations
                    )

                    // Sub Layout
                    var ll_main_item_views_sub: LinearLayout = rowView.findViewById(R.id.ll_main_item_views_sub)

                    val inflater2 =
                        requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    val dialogView2 =
                        inflater2?.inflate(R.layout.custome_add_more_material_layout, null)
                    // The sub service row has its own dark and light layouts, chosen by the same
                    // themDark flag.
                    val rowView2 =  if (themDark) {inflater2!!.inflate(
                        R.layout.custom_layout_create_pr_services_sub_item_dark,
                        null)}else{inflater2!!.inflate(
                        R.layout.custom_layout_create_pr_services_sub_item,
                        null
                    )}

                    // Emptied before adding, so the new service item holds exactly one sub service
                    // row.
                    ll_main_item_views_sub.removeAllViews()
                    ll_main_item_views_sub.addView(rowView2, ll_main_item_views_sub.childCount)

                    val ll_to_inflat_sub: LinearLayout =
                        rowView2.findViewById(R.id.ll_to_inflat_sub)

                    // These sub row fields are the six that onItemSelectedSubService requires in
                    // every row before it allows another one.
                    val et_pr_service_tab: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_service_tab)
                    val et_pr_short_description: EditText =
                        rowView2.findViewById(R.id.et_pr_short_description)
                    val et_pr_uom: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_uom)
                    val et_pr_cost_centr: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_cost_centr)
                    val et_pr_gl_ac: AppCompatAutoCompleteTextView =
                        rowView2.findViewById(R.id.et_pr_gl_ac)
                    val et_pr_valuation_price: EditText = rowView2.findViewById(R.id.et_pr_valuation_price)
                    val tv_qty: TextView = rowView2.findViewById(R.id.tv_qty)
                    val rl_add_qty: RelativeLayout = rowView2.findViewById(R.id.rl_add_qty)
                    val rl_less_qty: RelativeLayout = rowView2.findViewById(R.id.rl_less_qty)

                    // Picking a service fills this row's short description with the description
                    // shown in the suggestion.
                    onServiceTextChangeListener(
                        et_pr_service_tab,
                        et_pr_short_description,
                        mListOfServices
                    )
                    onCostCenterTextChangeListener(et_pr_cost_centr, mListOfCostCenter)
                    onGLAccountTextChangeListener(et_pr_gl_ac, mListOfGLAccount)
                    // No asset field is looked up in the row, so this call uses the form's
                    // et_pr_asset_tab. Each such call adds one more watcher to that field.
                    onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)
                    onUOMTextChangeListener(et_pr_uom, mListOfUOM)

                    // The quantity controls are bound to this sub row's own tv_qty, not to the
                    // form's.
                    addQtyClick(rl_add_qty, tv_qty)
                    lessQtyClick(rl_less_qty, tv_qty)
                    addQtyTvClick(tv_qty)

                    // The nested add button appends sub service rows to this item only, and it
                    // passes this fragment in as procurementCreate.
                    ll_add_material_sub.setOnClickListener {
                        onItemSelectedSubService(
                            ll_main_item_views_sub,
                            this,
                            it
                        )
                    }
                }
                if (title == "Asset") {
                    documentSelected = "Asset"
                    // Like Consumption, Asset recreates the activity, so onCreateView applies its
                    // Asset branch with the asset row visible.
                    requireActivity().recreate()
                    ll_pr_service_tab.visibility = View.GONE
                    ll_pr_asset_tab.visibility = View.VISIBLE
                    ll_item_cat.visibility = View.GONE
                    val acc_a_c_adapter = SpinnerAdapterDT()
                    acc_a_c_adapter.setItems(listOf("A"))
                    sp_ac_ass_category.setAdapter(acc_a_c_adapter)
                    sp_ac_ass_category.notifySelectedItem(listOf("A")[0], 0)

                    ll_pr_cost_centr.visibility = View.VISIBLE
                    ll_pr_gl_ac.visibility = View.VISIBLE
                }

            }

            // Acc Cat
            if (title == "A" || title == "K" || title == "N" || title == "P" || title == "Q") {
                // A category pick is passed back to its own spinner and nothing else changes.
                // onSubmitClick reads the letter later from selectedItem.
                sp_ac_ass_category.notifySelectedItem(title, position)
            }

            // Item Cat
            if (title == "D") {
                // The only item category value is handed back to its spinner the same way.
                sp_item_cat.notifySelectedItem(title, position)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When every existing sub service row passes, this collapses all of them under numbered
     * headers. It then appends a new row with its own lookups, quantity controls and remove
     * button.
     */
    private fun onItemSelectedSubService(
        mainItemViews: LinearLayout,
        procurementCreate: PRCreate,
        view: View
    ) {
        // A new sub service row is only added when every existing row is fully filled in
        var conVal = true
        // Every row is checked rather than stopping at the first failure, so each incomplete row
        // gets an error. Each failing row calls requestFocus, so focus ends in the last one: with
        // rows 1 and 3 incomplete, both show an error and the cursor lands in row 3.
        for (i in 0 until mainItemViews.childCount) {
            val childView = mainItemViews.getChildAt(i) as View
            val etServiceTab =
                childView.findViewById(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView
            val etShortDescription =
                childView.findViewById(R.id.et_pr_short_description) as EditText
            val etUom = childView.findViewById(R.id.et_pr_uom) as AppCompatAutoCompleteTextView
            val etCostCenter =
                childView.findViewById(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView
            val etGlAccount =
                childView.findViewById(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView
            val etValuationPrice =
                childView.findViewById(R.id.et_pr_valuation_price) as EditText

            val serviceTab = etServiceTab.text
            val shortDesc = etShortDescription.text
            val uom = etUom.text
            val costCenter = etCostCenter.text
            val glAccount = etGlAccount.text
            val valuationPrice = etValuationPrice.text

            // Within a row, only the first empty field is flagged, in the order service, short
            // description, UOM, cost center, GL account, valuation price.
            if (serviceTab.isEmpty()) {
                conVal = false
                etServiceTab.setError(resources.getString(R.string.should_not_empty))
                etServiceTab.requestFocus()
            } else if (shortDesc.isEmpty()) {
                conVal = false
                etShortDescription.setError(resources.getString(R.string.should_not_empty))
                etShortDescription.requestFocus()
            } else if (uom.isEmpty()) {
                conVal = false
                etUom.setError(resources.getString(R.string.should_not_empty))
                etUom.requestFocus()
            } else if (costCenter.isEmpty()) {
                conVal = false
                etCostCenter.setError(resources.getString(R.string.should_not_empty))
                etCostCenter.requestFocus()
            } else if (glAccount.isEmpty()) {
                conVal = false
                etGlAccount.setError(resources.getString(R.string.should_not_empty))
                etGlAccount.requestFocus()
            } else if (valuationPrice.isEmpty()) {
                conVal = false
                etValuationPrice.setError(resources.getString(R.string.should_not_empty))
                etValuationPrice.requestFocus()
            }
        }

        // Nothing is added while any row has failed; the user sees the error markers instead.
        if (conVal) {

            val layoutInflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val view: View = if (themDark) {
                // The new row follows themDark like the first sub service row did. The !! throws
                // if no inflater could be obtained.
                layoutInflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item_dark,
                    null
                )!!
            } else {
                layoutInflater?.inflate(
                    R.layout.custom_layout_create_pr_services_sub_item,
                    null
                )!!
            }

            val llMain = view.findViewById(R.id.ll_to_inflat_sub) as LinearLayout
            // Collapses each existing row to its header and numbers it from 1 in its current
            // order, so after a removal the numbers close up again.
            for (i in 0 until mainItemViews.childCount) {
                val childView = mainItemViews.getChildAt(i) as View

                val llMaterialTitle =
                    childView.findViewById(R.id.ll_material_title_sub) as RelativeLayout
                val rlMaterialItemHeader: RelativeLayout =
                    childView.findViewById(R.id.rl_material_item_header_sub) as RelativeLayout
                val llItemsView = childView.findViewById(R.id.ll_items_view_sub) as LinearLayout
                val tvMaterialTitle = childView.findViewById(R.id.tv_material_title_sub) as TextView
                val ivDownArrow = childView.findViewById(R.id.iv_down_arrow_sub) as ImageView
                val ivUpArrow = childView.findViewById(R.id.iv_up_arrow_sub) as ImageView
                val rlRemoveItem: RelativeLayout =
                    childView.findViewById(R.id.rl_remove_item_sub) as RelativeLayout

                llMaterialTitle.visibility = View.VISIBLE
                llItemsView.visibility = View.GONE
                ivDownArrow.visibility = View.GONE
                ivUpArrow.visibility = View.VISIBLE
                // Titles start as "View Sub Service n". After a header tap they change to "View
                // Material n" or "Material n".
                tvMaterialTitle.setText("View Sub Service " + (i + 1))
                // Copied into a val so each click handler keeps its own row number; for the second
                // row, value is 2.
                val value = (i + 1)

                rlMaterialItemHeader.setOnClickListener {
                    // A visible down arrow means the row is open, so this branch collapses it; the
                    // else branch opens it again.
                    if (ivDownArrow.visibility == View.VISIBLE) {
                        llMaterialTitle.visibility = View.VISIBLE
                        llItemsView.visibility = View.GONE
                        ivDownArrow.visibility = View.GONE
                        ivUpArrow.visibility = View.VISIBLE
                        tvMaterialTitle.setText("View Material " + value)
                    } else {
                        llMaterialTitle.visibility = View.VISIBLE
                        llItemsView.visibility = View.VISIBLE
                        ivDownArrow.visibility = View.VISIBLE
                        ivUpArrow.visibility = View.GONE
                        tvMaterialTitle.setText("Material " + value)
                    }
                }
                // Binds the remove button again, so tapping it drops this row from its container.
                deletingView(childView, rlRemoveItem)
            }

            // Appended after the loop, so the collapse loop above never touches the new row.
            mainItemViews.addView(view, mainItemViews.childCount)
            val serviceTab = view.findViewById(R.id.et_pr_service_tab) as AppCompatAutoCompleteTextView
            val shortDescription = view.findViewById(R.id.et_pr_short_description) as EditText
            val uOM = view.findViewById(R.id.et_pr_uom) as AppCompatAutoCompleteTextView
            val costCenter =
                view.findViewById(R.id.et_pr_cost_centr) as AppCompatAutoCompleteTextView
            val glAccount =
                view.findViewById(R.id.et_pr_gl_ac) as AppCompatAutoCompleteTextView
            val valuationPrice =
                view.findViewById(R.id.et_pr_valuation_price) as EditText
            val tvQty =
                view.findViewById(R.id.tv_qty) as TextView
            val rlAddQty =
                view.findViewById(R.id.rl_add_qty) as RelativeLayout
            val rlLessQty =
                view.findViewById(R.id.rl_less_qty) as RelativeLayout

            // scrollX and scrollY are the field's own content scroll offsets, so the target
            // coordinates are those offsets inside n_scroll_view, not the field's place in the
            // layout.
            n_scroll_view.smoothScrollTo(serviceTab.scrollX, serviceTab.scrollY)
            serviceTab.requestFocus()
            val rlMaterialItemHeader: RelativeLayout =
                view.findViewById(R.id.rl_material_item_header_sub) as RelativeLayout
            val tvMaterialTitle = view.findViewById(R.id.tv_material_title_sub) as TextView
            val ivDownArrow = view.findViewById(R.id.iv_down_arrow_sub) as ImageView
            val ivUpArrow = view.findViewById(R.id.iv_up_arrow_sub) as ImageView
            val rlRemoveItem =
                view.findViewById(R.id.rl_remove_item_sub) as RelativeLayout
            // childCount already includes the new row, so with two earlier rows the title reads
            // "View Sub Service 3".
            tvMaterialTitle.setText("View Sub Service " + mainItemViews.childCount)
            // This header handler toggles the form-level ll_material_title and ll_items_view. It
            // numbers by the count of top-level item rows, not by the count of sub service rows.
            rlMaterialItemHeader.setOnClickListener(View.OnClickListener {
                if (ivDownArrow.visibility == View.VISIBLE) {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.GONE
                    ivDownArrow.visibility = View.GONE
                    ivUpArrow.visibility = View.VISIBLE
                    tvMaterialTitle.setText("View Sub Service " + ll_main_item_views.childCount)
                } else {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.VISIBLE
                    ivDownArrow.visibility = View.VISIBLE
                    ivUpArrow.visibility = View.GONE
                    tvMaterialTitle.setText("Sub Service " + ll_main_item_views.childCount)
                }
            })
            // Raised above its siblings, so the remove button is drawn over the row content and
            // gets touches there first.
            rlRemoveItem.bringToFront()

            deletingView(view, rlRemoveItem)
            // procurementCreate is this fragment in every call made here, so this reads the same
            // docType field.
            if (procurementCreate.docType.equals("Service")) {
                ll_pr_service_tab.visibility = View.VISIBLE
                ll_pr_asset_tab.visibility = View.GONE
                ll_pr_cost_centr.visibility = View.VISIBLE
                ll_pr_gl_ac.visibility = View.VISIBLE
            }

            // The new row's watchers get the current list references, including cost center and GL
            // account lists that a plant pick may have narrowed.
            procurementCreate.onCostCenterTextChangeListener(costCenter, mListOfCostCenter)
            procurementCreate.onGLAccountTextChangeListener(glAccount, mListOfGLAccount)
            // Adds yet another watcher to the form's asset field for each new sub service row.
            procurementCreate.onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)
            procurementCreate.onUOMTextChangeListener(uOM, mListOfUOM)
            procurementCreate.onServiceTextChangeListener(
                serviceTab,
                shortDescription,
                mListOfServices
            )
            procurementCreate.addQtyClick(rlAddQty, tvQty)
            procurementCreate.lessQtyClick(rlLessQty, tvQty)
            procurementCreate.addQtyTvClick(tvQty)

            // The slide-in animation is attached here and plays when the new row is first drawn.
            val animation = AnimationUtils.loadAnimation(
                requireActivity().applicationContext,
                R.anim.right_to_left_for_procuts_item_views
            )
            view.setAnimation(animation)
        }
    }

    /**
     * This button never takes the quantity below 1: "3" becomes "2", "1" stays "1". Text that is
     * not an integer is caught and leaves the count unchanged.
     *
     * Lowers the count only when it is above 1, or exactly 0. A count of 1 stays at 1, and empty
     * text is ignored.
     */
    private fun lessQtyClick(rlLessQty: RelativeLayout, tvQty: TextView) {
        rlLessQty.setOnClickListener {
            try {
                val currentQte = tvQty.text
                // Only values above 1 are lowered. "0" and negative values stay as they are, just
                // like "1".
                if (Integer.parseInt(currentQte.toString()) > 1) {
                    tvQty.setText((Integer.parseInt(currentQte.toString()) - 1).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each tap adds one, so "4" becomes "5". Text that does not parse as an Int, including digits
     * above 2147483647, is caught and logged without changing the count.
     *
     * Empty text counts as 0, so the first tap shows 1. Otherwise the text must be a whole number,
     * or toInt throws.
     */
    private fun addQtyClick(rlAddQty: RelativeLayout, tvQty: TextView) {
        rlAddQty.setOnClickListener {
            try {
                // trim drops surrounding spaces, so " 4 " parses as 4, and text that is empty
                // after trimming counts as 0.
                var finalQty = tvQty.text.toString().trim()
                if (finalQty.isEmpty()) finalQty = "0"
                var finalQTy = finalQty.toInt()

                // The result is written back as plain digits, so later parses in lessQtyClick and
                // onSubmitClick read the same value.
                finalQTy+=1
                tvQty.text = finalQTy.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The listener passes the clicked view on, but onSubmitClick reads only the form fields.
     */
    private fun submitClick() {
        rl_pr_submit_button.setOnClickListener {
            onSubmitClick(it)
        }
    }

    /**
     * Validates the form fields for the type in documentSelected in a fixed order. It stops at the
     * first empty field by setting an error on it and focusing it. Only a form that passes every
     * check reaches createPrAPI, once per click.
     */
    private fun onSubmitClick(view: View) {
        val docHeader = et_doc_header.text.toString()
        // This local shadows the docType field; the branches below test documentSelected instead.
        val docType = sp_doc_type.selectedItem.toString()
        val accountAssignment = sp_ac_ass_category.selectedItem.toString()
        val itemCategory = sp_item_cat.selectedItem.toString()
        // EditText.text returns the current Editable, so all these values are read at the moment
        // of the click.
        val material = et_pr_material.text
        val uom = et_pr_uom.text
        val serviceTab = et_pr_service_tab.text.toString()
        val assetTab = et_pr_asset_tab.text
        val materialGroup = et_pr_material_group.text
        val plant = et_pr_plant.text
        val costCenter = et_pr_cost_centr.text
        val glAccount = et_pr_gl_ac.text
        val purchaseOrganization = et_pr_purchase_org.text
        val storageLocation = et_pr_storage_location.text
        val valuationPrice = et_pr_valuation_price.text
        val qty = tv_qty.text
        val shortDecription = et_pr_short_description.text

        // For Service only the document header is required here; onSubmitClick does not look at
        // the sub service rows.
        if (documentSelected == "Service") {
            if (docHeader.isEmpty()) {
                et_doc_header.error = resources.getString(R.string.should_not_empty)
                et_doc_header.requestFocus()
            } else {
                // Plant text of exactly "1100" gives "111". Any other text, including a picked
                // plant name or an empty field, gives an empty string.
                val purGrp = if (plant.toString() == "1100") "111" else ""
                // The arguments are positional. "ZSER" becomes selectedItem, purGrp selectedGroup,
                // "0" quantity, accountAssignment deliveryDate, "129" description and serviceTab
                // serialNo, while recyclerViewPr is empty.
                createPrAPI(documentSelected, "", "ZSER", purGrp, "0", accountAssignment, "129", serviceTab)
            }
        } else if (docHeader.isEmpty()) {
            et_doc_header.error = resources.getString(R.string.should_not_empty)
            et_doc_header.requestFocus()
        } else if (uom.isEmpty()) {
            et_pr_uom.error = resources.getString(R.string.should_not_empty)
            et_pr_uom.requestFocus()
        } else if (materialGroup.isEmpty()) {
            et_pr_material_group.error = resources.getString(R.string.should_not_empty)
            et_pr_material_group.requestFocus()
        } else if (plant.isEmpty()) {
            et_pr_plant.error = resources.getString(R.string.should_not_empty)
            et_pr_plant.requestFocus()
        } else if (purchaseOrganization.isEmpty()) {
            et_pr_purchase_org.error = resources.getString(R.string.should_not_empty)
            et_pr_purchase_org.requestFocus()
        } else if (valuationPrice.isEmpty()) {
            et_pr_valuation_price.error = resources.getString(R.string.should_not_empty)
            et_pr_valuation_price.requestFocus()
        } else if (shortDecription.isEmpty()) {
            et_pr_short_description.error = resources.getString(R.string.should_not_empty)
            et_pr_short_description.requestFocus()
        } else if (documentSelected == "Consumption") {
            if (costCenter.isEmpty()) {
                et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                et_pr_cost_centr.requestFocus()
            } else if (glAccount.isEmpty()) {
                // Here focus is requested before the error is set, the reverse of the other
                // fields; both end up applied.
                et_pr_gl_ac.requestFocus()
                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
            } else {
                var storageLocationId: CharSequence = tv_pr_storage_location_id.text
                if (storageLocation.isEmpty()) {
                    storageLocationId = ""
                }
                val quantity = qty.toString().toInt()
                val totalPrice = (valuationPrice.toString().toDouble() * quantity).toString()
                // An empty service field on a Consumption form gives serial number "1"; any
                // service text is passed on unchanged.
                val serialNo = if (serviceTab.isEmpty()) "1" else serviceTab
                val purGrp = if (plant.toString() == "1100") "111" else ""
                // Consumption sends "ZSTD" where Service sends "ZSER" and Asset "ZAST"; the other
                // fixed values are the same.
                createPrAPI(documentSelected, "", "ZSTD", purGrp, "0", accountAssignment, "129", serialNo)
            }
        } else if (documentSelected == "Service") {
            if (serviceTab.isEmpty()) {
                et_pr_service_tab.error = resources.getString(R.string.should_not_empty)
                et_pr_service_tab.requestFocus()
            } else if (costCenter.isEmpty()) {
                et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                et_pr_cost_centr.requestFocus()
            } else if (glAccount.isEmpty()) {
                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
                et_pr_gl_ac.requestFocus()
            } else {
                var storageLocationId: CharSequence = tv_pr_storage_location_id.text
                if (storageLocation.isEmpty()) {
                    storageLocationId = ""
                }
                val quantity = qty.toString().toInt()
                val totalPrice = (valuationPrice.toString().toDouble() * quantity).toString()
            }
        } else if (documentSelected == "Asset") {
            // Asset requires the asset field, checked before cost center and GL account.
            if (assetTab.isEmpty()) {
                et_pr_asset_tab.error = resources.getString(R.string.should_not_empty)
                et_pr_asset_tab.requestFocus()
            } else if (costCenter.isEmpty()) {
                et_pr_cost_centr.error = resources.getString(R.string.should_not_empty)
                et_pr_cost_centr.requestFocus()
            } else if (glAccount.isEmpty()) {
                et_pr_gl_ac.error = resources.getString(R.string.should_not_empty)
                et_pr_gl_ac.requestFocus()
            } else {
                var storageLocationId: CharSequence = tv_pr_storage_location_id.text
                if (storageLocation.isEmpty()) {
                    storageLocationId = ""
                }
                val quantity = qty.toString().toInt()
                val totalPrice = (valuationPrice.toString().toDouble() * quantity).toString()
                val serialNo = if (serviceTab.isEmpty()) "1" else serviceTab
                // Asset uses "110" for plant "1100", where the other types use "111".
                val purGrp = if (plant.toString() == "1100") "110" else ""
                createPrAPI(documentSelected, "", "ZAST", purGrp, "0", accountAssignment, "129", serialNo)
            }
        }
    }

    /**
     * Loads the material list. On a 200 status it stores the results and wires the form's material
     * field. Otherwise it parses the body again as ErrorModel and, while the screen has focus,
     * shows the message in a dialog.
     */
    private fun listOfMaterial() {
        try {
            // The overlay and the refresh indicator are switched on before queueing and switched
            // off in whichever listener runs.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val url = APIURLS.ListOfMaterial
            // A StringRequest keeps the raw body, so on failure it can be parsed a second time as
            // ErrorModel.
            val jsonArrayRequest = object : StringRequest(/* method = */ Method.GET,
                /* url = */ url,
                /* listener = */ { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                    // The outer try only covers building and queueing the request. This listener
                    // runs later, outside it, so a parse exception thrown here is not caught by
                    // it.
                    val listOfMaterials = Gson().fromJson(response, ListOfMaterialModel.Base::class.java)

                    if (listOfMaterials.statusCode == 200) {

                        // If result, d or results is missing, the !! throws here, before any field
                        // is wired.
                        mListOfMaterials = listOfMaterials?.result?.d?.results!!

                        // The block runs for any assigned list, including an empty one, which
                        // gives the field an adapter with no suggestions.
                        mListOfMaterials?.let { results ->

                            onMaterialTextChangeListener(et_pr_material, results)

                        }
                    }

                    else {
                        if (activity != null) {
                            // A null errorModel.result means the body held no nested error, so the
                            // dialog falls back to errorMessage from the material model.
                            val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)

                            // Error dialogs are only shown while one of the fragment's views has window focus
                            if (errorModel.result == null) {
                                if (view != null && (view as ViewGroup).children.any { it.hasWindowFocus() }) {
                                    ConstantFunctions.showLoginErrorDialog(listOfMaterials.errorMessage, requireActivity())
                                }
                            } else if (view != null && (view as ViewGroup).children.any { it.hasWindowFocus() }) {
                                // When the nested message value is null, no dialog is shown.
                                errorModel?.result?.error?.message?.value?.let { message ->
                                    ConstantFunctions.showLoginErrorDialog(message, requireActivity())
                                }
                            }
                        }

                    }
                },
                /* errorListener = */ {
                    // Volley errors such as timeouts only hide the overlay. No message is shown
                    // and mListOfMaterials keeps its earlier contents.
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false

                }) {
            // Volley asks for headers when it sends the request, so the API key is read from the
            // account at that point. sessionID and TOKEN are the values read in onCreateView.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                // A detached fragment sends no headers at all, because requireContext would throw
                // without an activity.
                if (activity != null) {
                    val xId = "X-AppApiKey"
                    val am = AccountManager.get(requireContext())
                    val xApiKey: String = try {
                        // Any failure while reading the key, including having no account of the
                        // type, gives an empty key instead of stopping the request.
                        am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
                    } catch (e: Exception) {
                        ""
                    }
                    val SESSIONID = "SessionID"
                    headers[xId] = xApiKey.toString()
                    headers[SESSIONID] = sessionID.toString()
                    headers["x-csrf-token"] = TOKEN.toString()
                }
                return headers
            }
        }
            .apply {
                // A 100000 ms timeout, that is 100 seconds, with zero retries, so each load is
                // tried once.
                retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            }
        // With no activity, let yields null and !! throws; the catch below logs it, so the request
        // is never queued.
        activity?.let { it1 -> AppSingleton.getInstance(it1) }!!.addToRequestQueue(jsonArrayRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // ============================================ From here List of(LOV) purchase related dropdowns ================================================
    // ============================================ From here loading the(LOV) purchase related dropdowns ================================================
        /**
         * The API request method for the list of plant
         *
         */
    private fun listOfPlant() {
        // Loads the plant list. It wires the form's plant field together with the form's purchase
        // organization field, which a plant pick can fill and wire again.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of plant screen
            val url = APIURLS.ListOfPlant
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */

                    val base = Gson().fromJson(response, ListOfPlantModel.Base::class.java)
                    // Any status other than 200, a null status included, goes to the else branch.
                    when (base.statusCode) {
                        200 -> {
                            // An empty result list is stored as it is, leaving the plant field
                            // without suggestions.
                            mListOfPlant = base?.result?.d?.results!!
                            if (mListOfPlant != null) {
                                // The form's purchase organization field is handed over too, so a
                                // plant pick can set "1100" there and give it the narrowed list.
                                onPlantTextChangeListener(et_pr_plant, et_pr_purchase_org, mListOfPlant)
                            }
                        }
                        else -> {
                            if (activity != null) {
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                if (errorModel.result == null) {
                                    if (view != null) {
                                        // the dialog is only shown while the screen has the window focus
                                        val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                        if (hasFocus) {
                                            // showing the error message and response to the activity screen
                                            ConstantFunctions.showLoginErrorDialog(
                                                base.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        // return@Listener leaves only this response lambda; the
                                        // request itself has already finished.
                                        return@Listener
                                    }
                                } else if (view != null) {
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    return@Listener
                                }
                            }
                        }
                    }

            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                // Errors are only logged; the plant list keeps whatever it held before.
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    // Falls back to an empty key when no account of type "com.obridex.sam" exists
                    // (indexing [0] throws on an empty array) or the lookup fails. Only the first
                    // account of that type is read.
                    var key = ""
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        // sessionID and TOKEN are not read again here; they hold the values from
                        // onCreateView.
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            // If activity is null, the cast to Context throws and the catch logs it, so no request
            // is queued.
            AppSingleton.getInstance(activity as Context).addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The API request method for the list of g/l account
     *
     */
    private fun listOfGLAccount() {
        // Loads the full GL account list and wires the form's GL account field. A later plant pick
        // narrows this list by bukrs.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of g/l account screen
            val url = APIURLS.ListOfGLAccount
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */
                    val base = Gson().fromJson(response, ListOfGLAccountModel.Base::class.java)
                    when (base.statusCode) {
                        200 -> {
                            // If this answer arrives after a plant pick, it overwrites the
                            // narrowed list with the full one.
                            mListOfGLAccount = base?.result?.d?.results!!
                            if (mListOfGLAccount != null) {
                                onGLAccountTextChangeListener(et_pr_gl_ac, mListOfGLAccount)
                            }
                        }

                        else -> {
                            if (activity != null) {
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                // Unlike listOfPlant, window focus is checked before
                                // errorModel.result is tested; the dialogs shown are the same.
                                if (view != null) {
                                    // the dialog is only shown while the screen has the window focus
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    if (errorModel.result == null) {
                                        if (hasFocus) {
                                            // showing the error message and response to the activity screen
                                            ConstantFunctions.showLoginErrorDialog(
                                                base.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        return@Listener
                                    }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    return@Listener
                                }
                            }
                        }
                    }
            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var key = ""
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType( "com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            // Queueing happens inside the try, so a missing activity is logged instead of
            // propagating.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The API request method for the list of purchase organization
     *
     */
    private fun listOfPurchaseOrganization() {
        // Loads purchase organizations and wires the form's field. A plant pick later keeps only
        // the entries whose ekorg equals the plant id.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of purchase organization screen
            val url = APIURLS.ListOfPurchaseOrganization
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */

                    val base = Gson().fromJson(response, ListOfPurchaseOrganizationModel.Base::class.java)
                    when (base.statusCode) {
                        200 -> {
                            // Replaces any list that an earlier plant pick narrowed.
                            mListOfPurchaseOrganization = base?.result?.d?.results!!
                            if (mListOfPurchaseOrganization != null) {
                                // Each successful load registers one more watcher; watchers added
                                // earlier on the same field stay attached.
                                onPOTextChangeListener(et_pr_purchase_org, mListOfPurchaseOrganization)
                            }
                        }
                        else -> {
                            if (activity != null) {
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                if (view != null) {
                                    // the dialog is only shown while the screen has the window focus
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    if (errorModel.result == null) {
                                        if (hasFocus) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                base.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        return@Listener
                                    }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    return@Listener
                                }
                            }
                        }
                    }

            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var key = ""
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The API request method for the list of material group
     *
     */
    private fun listOfMaterialGroup() {
        // Loads material groups. A pick in the group field then moves focus to the form's plant
        // field.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            // getting the url of the list of material group screen
            val url = APIURLS.ListOfMaterialGroup
            // the success response for volley library(String response)
            val responseListener = Response.Listener<String> { response ->
                /* showing the main layout of the current screen and disabling the progress layout*/
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
                /**
                 * The response will be parsed at first time in order to know the status of api call to decide weather the request is true or the response has some errors
                 * When there is no error, the data will be parsed one by one in different objects and will be assigned to the different screen variables
                 */
                    val base = Gson().fromJson(response, ListOfMaterialGroupModel.Base::class.java)
                    when (base.statusCode) {
                        200 -> {
                            mListOfMaterialGroup = base?.result?.d?.results!!
                            if (mListOfMaterialGroup != null) {
                                // Plant picks never narrow the material group list, so it always
                                // stays as loaded.
                                onMaterialGroupTextChangeListener(et_pr_material_group, mListOfMaterialGroup)
                            }
                        }
                        else -> {
                            if (activity != null) {
                                val errorModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                if (view != null) {
                                    // the dialog is only shown while the screen has the window focus
                                    val hasFocus = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                    if (errorModel.result == null) {
                                        if (hasFocus) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                base.errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                        return@Listener
                                    }
                                    if (hasFocus) {
                                        val errorMessage = errorModel?.result?.error?.message?.value
                                        if (errorMessage != null) {

                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()!!
                                            )
                                        }
                                    }
                                    return@Listener
                                }
                            }
                        }
                    }

            }
            // the error response for volley library(String response)
            val errorListener = Response.ErrorListener { volleyError ->
                /* logging the error and stopping the progress bar */
                Log.d("TAG", "the string response is $volleyError")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                swipe_container_pr_create.isRefreshing = false
            }
            // initializing the volley library for getting the response from the api
            val request = object : StringRequest(Method.GET, url, responseListener, errorListener) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params = HashMap<String, String>()
                    var key = ""
                    if (activity != null) {
                        val am: AccountManager = AccountManager.get(requireContext())
                        try {
                            key = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            key = ""
                        }
                        // adding the headers before sending to the api
                        params["X-AppApiKey"] = key.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN
                    }

                    return params
                }
            }
            // setting the timeout and retry policy for the volley library(String response)
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1.0f))
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the asset list. It tests the status with a null-safe toInt comparison and scans the
     * root view's children for window focus in a loop instead of any.
     */
    private fun listOfAssets(
    ) {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfAssets
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val base = Gson().fromJson(response, ListOfAssetsModel.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    // A null statusCode goes to the error branch instead of throwing.
                    if (statusCode != null && statusCode.toInt() == 200) {

                        mListOfAssets = base?.result?.d?.results!!
                        if (mListOfAssets != null)
                            // Only the form's asset field is wired here.
                            onAssetTextChangeListener(
                                et_pr_asset_tab,
                                mListOfAssets
                            )

                    } else {

                        if (activity != null) {
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )

                            // Without a view the error is dropped silently.
                            if (view != null) {
                                val root = view as ViewGroup
                                // Stops at the first child that has window focus; hasFocus then
                                // allows a dialog.
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }

                                // A null baseGSON.result takes the message from errorMessage of
                                // the asset model. Otherwise the nested error value is shown when
                                // it is not null.
                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity()
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()
                                            )
                                    }
                                }
                            }
                        }
                    }

                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var xApiKey: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        try {
                            xApiKey =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            xApiKey = ""
                        }

                        params["X-AppApiKey"] = xApiKey.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            // The same 100 second timeout and zero retries as the other list loads.
            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )

            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the services list and wires the form's service field together with the form's short
     * description field.
     */
    private fun listOfServices() {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfServices
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val base = Gson().fromJson(response, ListOfServicesModel.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    if (statusCode != null && statusCode.toInt() == 200) {

                        mListOfServices = base?.result?.d?.results!!
                        if (mListOfServices != null)
                            // A service pick fills et_pr_short_description with the service's
                            // description, which then satisfies that required field in
                            // onSubmitClick.
                            onServiceTextChangeListener(
                                et_pr_service_tab,
                                et_pr_short_description,
                                mListOfServices
                            )

                    } else {

                        if (activity != null) {
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )

                            if (view != null) {
                                val root = view as ViewGroup
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }

                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity()
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()
                                            )
                                    }
                                }
                            }
                        }
                    }

                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var xApiKey: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        try {
                            xApiKey =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            xApiKey = ""
                        }

                        params["X-AppApiKey"] = xApiKey.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )

            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads storage locations. A plant pick later keeps only the entries whose werks equals the
     * plant id.
     */
    private fun listOfStorageLocations() {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfStoragLocations
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val base = Gson().fromJson(response, ListOfStoragLocations.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    if (statusCode != null && statusCode.toInt() == 200) {

                        // If this answer arrives after a plant pick, the narrowed list is replaced
                        // by the full one.
                        mListOfStoragLocations = base?.result?.d?.results!!
                        if (mListOfStoragLocations != null)
                            // Adds another watcher to the form's storage location field; after a
                            // keystroke, the adapter from the newest watcher is the one that
                            // remains.
                            onStorageLocationTextChangeListener(
                                et_pr_storage_location,
                                mListOfStoragLocations
                            )

                    } else {

                        if (activity != null) {
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )

                            if (view != null) {
                                val root = view as ViewGroup
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }

                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity()
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()
                                            )
                                    }
                                }
                            }
                        }
                    }

                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var xApiKey: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        try {
                            xApiKey =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            xApiKey = ""
                        }

                        params["X-AppApiKey"] = xApiKey.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )

            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads units of measure. A pick moves focus on to the form's material group field.
     */
    private fun listOfUOM() {
        try {

            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_pr_create.isRefreshing = true
            val finalURL = APIURLS.ListOfUOM
            val postRequest: StringRequest = object : StringRequest(
                Request.Method.GET, finalURL,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                    val base = Gson().fromJson(response, ListOfUOMModel.Base::class.java)
                    val statusCode = base.statusCode

                    var hasFocus = false
                    if (statusCode != null && statusCode.toInt() == 200) {

                        mListOfUOM = base?.result?.d?.results!!
                        if (mListOfUOM != null)
                            // Every row type uses a UOM field, and each new row captures
                            // mListOfUOM as it is when the row is created.
                            onUOMTextChangeListener(
                                et_pr_uom,
                                mListOfUOM
                            )

                    } else {

                        if (activity != null) {
                            val baseGSON =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )

                            if (view != null) {
                                val root = view as ViewGroup
                                for (i in root.children) {
                                    if (i.hasWindowFocus()) {
                                        // at least one child of the root view has window focus
                                        hasFocus = true
                                        break
                                    }
                                }

                                if (baseGSON?.result == null) {
                                    if (hasFocus) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            base.errorMessage,
                                            requireActivity()
                                        )
                                    }
                                } else {
                                    if (hasFocus) {
                                        val errorMessage = baseGSON?.result?.error?.message?.value
                                        if (errorMessage != null)
                                            ConstantFunctions.showLoginErrorDialog(
                                                errorMessage,
                                                requireActivity()
                                            )
                                    }
                                }
                            }
                        }
                    }

                }, Response.ErrorListener { error ->
                    Log.d(
                        "TAG",
                        "the string response is ${error}"
                    )
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_container_pr_create.isRefreshing = false
                }
            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        var xApiKey: String = ""

                        val accountManager = AccountManager.get(requireContext())
                        try {
                            xApiKey =
                                accountManager.getUserData(
                                    accountManager.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.xapiKey
                                )
                        } catch (e: Exception) {
                            xApiKey = ""
                        }

                        params["X-AppApiKey"] = xApiKey.toString()
                        params["SessionID"] = sessionID
                        params["x-csrf-token"] = TOKEN

                    }
                    return params
                }
            }

            postRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )

            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(postRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //========================================== Material List Search Help ========================================
    private fun onMaterialTextChangeListener(
        et_pr_material: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialModel.Results>
    ) {
        // Each call adds one more watcher, and none is ever removed. The loaders and the add-more
        // handlers call this again for the same field, so one keystroke can run the adapter setup
        // several times. Watchers run in the order they were added, so the adapter from the newest
        // call is the one left.
        et_pr_material.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                // A new adapter is built from the captured list on every text change, including
                // the change made by setText after a pick.
                listOfMaterialAdapter(et_pr_material, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    /**
     * Replaces the field's adapter and its item click handler each time it is called.
     */
    private fun listOfMaterialAdapter(
        et_pr_material: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialModel.Results>
    ) {
        try {

            // requireActivity throws when the fragment is detached; the catch below logs it and
            // the field keeps its old adapter.
            val adapter = MaterialListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_material.setAdapter(adapter)

            // The click handler takes the name and id from the suggestion row's own views rather
            // than from the list item at that position.
            et_pr_material.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    // Calls the View.hideKeyboard extension, which closes the soft keyboard for
                    // this field's window.
                    et_pr_material.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    // setText fires this field's watchers, so the adapter is rebuilt once more
                    // after the pick.
                    et_pr_material.setText(name)
                    // The id always goes to the form's tv_pr_material_id, even when the field
                    // belongs to an added row.
                    tv_pr_material_id.text = id
                    // Focus moves to the form's UOM field, the next step in the form's field
                    // order.
                    et_pr_uom.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //=========================================== Material Group =======================================================
    private fun onMaterialGroupTextChangeListener(
        et_pr_material_group: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialGroupModel.Results>
    ) {
        // The same pattern as the material field: every call stacks another watcher on the field.
        et_pr_material_group.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfMaterialGroupAdapter(et_pr_material_group, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    private fun listOfMaterialGroupAdapter(
        et_pr_material_group: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfMaterialGroupModel.Results>
    ) {
        try {

            // Rebuilt from the captured group list on every text change.
            val adapter = MaterialGroupListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_material_group.setAdapter(adapter)

            et_pr_material_group.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_material_group.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    et_pr_material_group.setText(name)
                    // The form-level group id view receives the id, whichever row the field
                    // belongs to.
                    tv_pr_material_group_id.text = id
                    // Focus then moves to the form's plant field.
                    et_pr_plant.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //=====================================================  Plant  =======================================================
    private fun onPlantTextChangeListener(
        et_pr_plant: AppCompatAutoCompleteTextView,
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPlantModel.Results>
    ) {
        // Captures both the plant field and the purchase organization field that a pick should
        // update.
        et_pr_plant.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfPlantAdapter(et_pr_plant, et_pr_purchase_org, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    private fun listOfPlantAdapter(
        et_pr_plant: AppCompatAutoCompleteTextView,
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPlantModel.Results>
    ) {
        try {

            // PlantListAutoCompleteAdapter is built from the list captured when the watcher was
            // registered.
            val adapter = PlantListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_plant.setAdapter(adapter)

            et_pr_plant.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_plant.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    et_pr_plant.setText(name)
                    // The id read here drives the filtering below; a plant that is typed without
                    // picking a suggestion never narrows the other lists.
                    tv_pr_plant_id.text = id
                    // Focus goes to the form's cost center field even when the plant field belongs
                    // to a row.
                    et_pr_cost_centr.requestFocus()

                    // New lists for the narrowed results. The loops below fill three of the four
                    // from the current fragment lists.
                    val filteredCostCenter: MutableList<UserCostCenterListModel.Results?> =
                        ArrayList()
                    val filteredGLAccount: MutableList<ListOfGLAccountModel.Results?> =
                        ArrayList()
                    val filteredPurchasersOrg: MutableList<ListOfPurchaseOrganizationModel.Results?> =
                        ArrayList()
                    val filteredStoragLocations: MutableList<ListOfStoragLocations.Results?> =
                        ArrayList()

                    // Keeps the GL rows whose bukrs equals the plant id; picking plant id "1100"
                    // keeps only the rows with bukrs "1100". The !! throws on a null element.
                    for (i in mListOfGLAccount.indices) {
                        if (mListOfGLAccount[i]!!.bukrs == id)
                            filteredGLAccount.add(mListOfGLAccount[i])
                    }

                    // Purchase organizations are matched on ekorg against the same plant id.
                    for (i in mListOfPurchaseOrganization.indices) {
                        if (mListOfPurchaseOrganization[i]!!.ekorg == id) {
                            filteredPurchasersOrg.add(mListOfPurchaseOrganization[i])
                            // When a matching entry is "1100", the purchase organization field
                            // passed in is set to "1100", which fires its watchers.
                            if (mListOfPurchaseOrganization[i]!!.ekorg == "1100") {
                                et_pr_purchase_org.setText("1100")
                            }

                        }
                    }

                    // Storage locations are matched on werks against the plant id.
                    for (i in mListOfStoragLocations.indices) {
                        if (mListOfStoragLocations[i]!!.werks == id)
                            filteredStoragLocations.add(mListOfStoragLocations[i])
                    }

                    // The casts from lists of nullable elements succeed at run time because
                    // generic types are erased.
                    mListOfCostCenter = filteredCostCenter as List<UserCostCenterListModel.Results>
                    // The fragment lists themselves are replaced, so a second plant pick filters
                    // lists that are already narrowed. After picking plant "1100" and then plant
                    // "1200", the GL account, purchase organization and storage location lists
                    // hold nothing until they are loaded again.
                    mListOfGLAccount = filteredGLAccount as List<ListOfGLAccountModel.Results>
                    mListOfPurchaseOrganization =
                        filteredPurchasersOrg as List<ListOfPurchaseOrganizationModel.Results>
                    mListOfStoragLocations =
                        filteredStoragLocations as List<ListOfStoragLocations.Results>

                    // Watchers carrying the new lists are added to the form's cost center, GL
                    // account and storage location fields and to the purchase organization field
                    // passed in. The older watchers stay attached but run first.
                    onCostCenterTextChangeListener(et_pr_cost_centr, mListOfCostCenter)
                    onGLAccountTextChangeListener(et_pr_gl_ac, mListOfGLAccount)
                    onPOTextChangeListener(et_pr_purchase_org, mListOfPurchaseOrganization)
                    onStorageLocationTextChangeListener(
                        et_pr_storage_location,
                        mListOfStoragLocations
                    )

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //=============================================  Cost Center ========================================================
    private fun onCostCenterTextChangeListener(
        et_pr_cost_centr: AppCompatAutoCompleteTextView,
        materialsList: List<UserCostCenterListModel.Results>
    ) {
        // The same lookup pattern, applied to cost centers.
        et_pr_cost_centr.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfCostCenterAdapter(et_pr_cost_centr, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    private fun listOfCostCenterAdapter(
        et_pr_cost_centr: AppCompatAutoCompleteTextView,
        materialsList: List<UserCostCenterListModel.Results>
    ) {
        try {

            // Built from the captured cost center list, which is empty unless a plant pick has
            // replaced it.
            val adapter = CostCenterListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_cost_centr.setAdapter(adapter)

            et_pr_cost_centr.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_cost_centr.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    et_pr_cost_centr.setText(name)
                    // The id goes to the form's tv_pr_cost_centr_id, then focus moves to the
                    // form's GL account field.
                    tv_pr_cost_centr_id.text = id
                    et_pr_gl_ac.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //================================================== GL Account =======================================================
    private fun onGLAccountTextChangeListener(
        et_pr_gl_ac: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfGLAccountModel.Results>
    ) {
        // Every call stacks another watcher; after a plant pick, the newest watcher uses the
        // narrowed GL list.
        et_pr_gl_ac.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfGLAccountAdapter(et_pr_gl_ac, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    private fun listOfGLAccountAdapter(
        et_pr_gl_ac: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfGLAccountModel.Results>
    ) {
        try {

            // GL suggestions come from the list captured when this watcher was added.
            val adapter = GLAccountListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_gl_ac.setAdapter(adapter)

            et_pr_gl_ac.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_gl_ac.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    // Unlike most lookups, the id is written before the name; setText then fires
                    // the field's watchers.
                    tv_pr_gl_ac_id.text = id
                    et_pr_gl_ac.setText(name)
                    // Focus moves on to the form's purchase organization field.
                    et_pr_purchase_org.requestFocus()

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //===================================================  Purchase Organization =================================================
    private fun onPOTextChangeListener(
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPurchaseOrganizationModel.Results>
    ) {
        // Purchase organization lookup, registered again after each load and after each plant
        // pick.
        et_pr_purchase_org.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfPOAdapter(et_pr_purchase_org, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    private fun listOfPOAdapter(
        et_pr_purchase_org: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfPurchaseOrganizationModel.Results>
    ) {
        try {

            val adapter = POrgAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_purchase_org.setAdapter(adapter)

            et_pr_purchase_org.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {
                    et_pr_purchase_org.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    // The id is written to the form-level view, and the picked name replaces the
                    // typed text.
                    tv_pr_purchase_org_id.text = id

                    et_pr_purchase_org.setText(name)
                    // Storage location is next in the form's field order.
                    et_pr_storage_location.requestFocus()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //================================================== Asset Adapter ===================================================
    private fun onAssetTextChangeListener(
        et_pr_asset_tab: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfAssetsModel.Results>
    ) {
        // Asset lookup. Several callers register it on the form's asset field, so that field can
        // carry many watchers.
        et_pr_asset_tab.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                s.length
                listOfAseetsAdapter(et_pr_asset_tab, materialsList)
            }

            override fun afterTextChanged(editable: Editable) {
                editable.length
            }
        })
    }

    private fun listOfAseetsAdapter(
        et_pr_asset_tab: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfAssetsModel.Results>
    ) {
        try {

            // Built from the captured asset list.
            val adapter = AssetsListAutoCompleteAdapter(requireActivity(), materialsList)
            et_pr_asset_tab.setAdapter(adapter)

            et_pr_asset_tab.onItemClickListener = object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    rowId: Long
                ) {

                    et_pr_asset_tab.hideKeyboard()

                    val tv_name = view.findViewById<View>(R.id.tv_name) as TextView
                    val name = tv_name.text.toString()

                    val tv_id = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = tv_id.text.toString()

                    tv_pr_asset_tab_id.text = id

                    // No focus change follows an asset pick.
                    et_pr_asset_tab.setText(name)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Storage location lookup, registered by listOfStorageLocations, by plant picks and by each
     * new row.
     */
    private fun onStorageLocationTextChangeListener(
        et_pr_storage_location: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfStoragLocations.Results>){
        et_pr_storage_location.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {

                s.length

                listOfStorageLocationAdapter(et_pr_storage_location,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                s.length

            }
        })
    }

    private fun listOfStorageLocationAdapter(
        et_pr_storage_location: AppCompatAutoCompleteTextView, materialsList: List<ListOfStoragLocations.Results>
    ) {
        try {
            // Built from the captured storage location list, which a plant pick may have narrowed.
            val adapter = StorageLocationListAutoCompleteAdapter(requireActivity(), materialsList)

            et_pr_storage_location.setAdapter(adapter)
            et_pr_storage_location.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    // Calls the member hideKeyboard directly with the field.
                    hideKeyboard(et_pr_storage_location)
                    // The name view is found by a literal integer id rather than an R.id name; the
                    // id column still comes from R.id.tv_id.
                    val text = view?.findViewById<View>(2131363785) as TextView
                    val idName = view.findViewById<View>(R.id.tv_id) as TextView

                    val name = text.text.toString()
                    val id = idName.text.toString()

                    // The form's storage location id view gets the id, then focus moves to the
                    // form's valuation price field.
                    tv_pr_storage_location_id.text = id
                    et_pr_storage_location.setText(name)
                    et_pr_valuation_price.requestFocus()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as the storage location field: every edit rebuilds the adapter from the full
     * UOM list.
     *
     * Same matching as the service lookup, on uOMAndDesc. Only the field itself is set.
     */
    private fun onUOMTextChangeListener(
        et_pr_uom: AppCompatAutoCompleteTextView,
        materialsList: List<ListOfUOMModel.Results>
    ){
        // Each call adds another watcher to the UOM field it is given.
        et_pr_uom.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {

                s.length

                listOfUOMAdapter(et_pr_uom,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                s.length

            }
        })
    }

    private fun listOfUOMAdapter(
        et_pr_uom: AppCompatAutoCompleteTextView, materialsList: List<ListOfUOMModel.Results>
    ) {
        try {
            // Built from the captured UOM list.
            val adapter = UOMListAutoCompleteAdapter(requireActivity(), materialsList)

            et_pr_uom.setAdapter(adapter)
            et_pr_uom.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    hideKeyboard(et_pr_uom)

                    // Only NullPointerException is caught around these lookups; any other
                    // exception leaves this handler.
                    try {
                        val text = view?.findViewById<View>(2131363785) as TextView
                        val idName = view.findViewById<View>(R.id.tv_id) as TextView

                        val name = text.text.toString()
                        val id = idName.text.toString()

                        // The id goes to the form's tv_pr_uom_id and the name into the field, then
                        // focus moves to the form's material group field.
                        tv_pr_uom_id.text = id
                        et_pr_uom.setText(name)
                        et_pr_material_group.requestFocus()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The service adapter is rebuilt on every edit. A pick also fills the short description from
     * the chosen row.
     *
     * When a suggestion is picked, every model whose description equals it is matched, and there
     * is no early exit. The field and the short description get the picked text. With no match,
     * nothing changes.
     */
    private fun onServiceTextChangeListener(
        et_pr_service_tab: AppCompatAutoCompleteTextView,
        et_pr_short_description: EditText,
        materialsList: List<ListOfServicesModel.Results>
    ){
        // Service lookup. It takes the short description field so that a pick can fill it.
        et_pr_service_tab.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
            {

                s.length

                listOfServiceAdapter(et_pr_service_tab,et_pr_short_description,materialsList)
            }

            override fun afterTextChanged(s: Editable) {
                s.length

            }
        })
    }

    private fun listOfServiceAdapter(
        et_pr_service_tab: AppCompatAutoCompleteTextView, et_pr_short_description: EditText, servicesList: List<ListOfServicesModel.Results>
    ) {
        try {
            // Built from the captured service list.
            val adapter = ServiceListAutoCompleteAdapter(requireActivity(), servicesList)

            et_pr_service_tab.setAdapter(adapter)

            et_pr_service_tab.onItemClickListener = object :
                AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    hideKeyboard(et_pr_service_tab)
                    val text = view?.findViewById<View>(2131363785) as TextView
                    // The description comes from the suggestion row's R.id.tv_des_name view.
                    val description = view.findViewById<View>(R.id.tv_des_name) as TextView
                    val name = text.text.toString()
                    val descriptionName = description.text.toString()
                    val idName = view.findViewById<View>(R.id.tv_id) as TextView
                    val id = idName.text.toString()

                    // The form's service id view receives the id; the service and description
                    // fields that were passed in receive the texts.
                    tv_pr_service_tab_id.text = id
                    et_pr_service_tab.setText(name)
                    et_pr_short_description.setText(descriptionName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the soft keyboard using the given view's window token. Flag 0 adds no extra hide
     * conditions.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * On the JVM, an extension View.hideKeyboard() compiles to hideKeyboard(View), the same
     * signature as the member above, so JvmName gives it a different name.
     */
    @JvmName("hideKeyboardOf") fun View.hideKeyboard() = hideKeyboard(this)

    /**
     * Posts the purchase request to the endpoint chosen by documentSelected and reacts to the JSON
     * reply. A 200 or 201 status opens the success dialog with the PR number; other statuses show
     * an error dialog built from the reply.
     */
    private fun createPrAPI(
        prType: String, recyclerViewPr: String, selectedItem: String, selectedGroup: String,
        quantity: String, deliveryDate: String, description: String, serialNo: String
    ) {
       try{
           spin_kit.visibility = View.VISIBLE
           rl_bg.visibility = View.VISIBLE
           var createPrApi = ""
           // The endpoint follows documentSelected, and any value other than the three names falls
           // back to APIURLS.PR.
           createPrApi = when {
               documentSelected == "Consumption" -> {
                   APIURLS.PR
               }
               documentSelected == "Service" -> {
                   APIURLS.CreateService
               }
               documentSelected == "Asset" -> {
                   APIURLS.CreateAsset
               }
               else -> {
                   APIURLS.PR
               }
           }
           // The success listener runs outside the surrounding try, so JSON exceptions thrown in
           // it are not caught by that try.
           val myReqSuccessListener = Response.Listener { response: JSONObject? ->
               spin_kit.visibility = View.GONE
               rl_bg.visibility = View.GONE
               // A reply without a "StatusCode" key only hides the overlay; no dialog is shown.
               if (response != null && response.toString().contains("StatusCode")) {
                   val responseCode = JSONObject(response.toString())
                   // JSONObject.get throws JSONException when a key is absent, so ErrorMessage,
                   // StatusCode and Result must all be present.
                   val erroMsg: Any? = responseCode.get("ErrorMessage")
                   val statusCode: Any? = responseCode.get("StatusCode")
                   val prNumber: Any? = responseCode.get("Result")
                   if (statusCode != null) {
                       when (statusCode) {
                           // when compares with equals, so a StatusCode parsed as the Integer 200
                           // or 201 matches.
                           200, 201 -> {
                               // The PR number is read from Result.d.PRNumber.
                               val result: Any? = responseCode.getJSONObject("Result").getJSONObject("d")["PRNumber"]

                               // Cleared so that the guard in showLoginErrorDialog does not hold
                               // back the success dialog.
                               ConstantValues.isDialogVisible = false
                               showLoginErrorDialog("PR have been Submitted, Your PR Number is \n$result \nDo you want to add Attachments?", result.toString())

                           }

                           else -> {
                               if (prNumber != null) {
                                   // A Result whose text contains a brace is treated as a JSON
                                   // object and parsed as ErrorModel; otherwise the top-level
                                   // ErrorMessage is shown.
                                   if (prNumber.toString().contains("{")) {
                                       val g = Gson()
                                       val categoryData: MutableList<ErrorModel.Base> = mutableListOf()
                                       categoryData.add(g.fromJson(response.toString(), ErrorModel.Base::class.java))
                                       if (categoryData[0].result == null) {
                                           ConstantValues.isDialogVisible = false
                                           ConstantFunctions.showLoginErrorDialog("$erroMsg", requireActivity())
                                       } else {
                                           var errorString = ""
                                           val errorDetailsList = categoryData[0].result?.error?.innererror?.errordetails
                                           var errorValue = categoryData[0].result?.error?.message?.value
                                           // A top-level message containing "delivery date" in
                                           // lower case is blanked, and so is one containing "No
                                           // instance of object"; any other message starts the
                                           // error text.
                                           if (errorValue != null && errorValue.contains("delivery date")) {
                                               errorValue = ""
                                           }

                                           if (errorValue != null && !errorValue.contains("No instance of object")) {
                                               errorString = errorValue
                                           }

                                           if (errorDetailsList != null) {
                                               for (i in 0 until errorDetailsList.size) {
                                                   // Only details with severity "error" are added, each
                                                   // on a new line, and a detail containing both
                                                   // "Delivery date" and "No instance of object type"
                                                   // is left out. For kept details "A" and "B" after a
                                                   // kept top message "M", the text is "M\nA\nB".
                                                   if (errorDetailsList[i].severity == "error") {
                                                       if (errorDetailsList[i].message!!.contains("Delivery date") && errorDetailsList[i].message.toString().contains(
                                                               "No instance of object type"
                                                           )
                                                       ) {

                                                       } else {
                                                           errorString += "\n" + errorDetailsList[i].message.toString()
                                                       }

                                                   }
                                               }
                                           }
                                           ConstantValues.isDialogVisible = false
                                           ConstantFunctions.showLoginErrorDialog(errorString, requireActivity())
                                       }
                                   } else {
                                       ConstantValues.isDialogVisible = false
                                       // A message containing "One or more errors occurred" is
                                       // replaced by a fixed access message.
                                       if (erroMsg.toString().contains("One or more errors occurred")) {
                                           ConstantFunctions.showLoginErrorDialog("You Don’t have access please contact Administrator", requireActivity())

                                       } else {
                                           ConstantFunctions.showLoginErrorDialog("$erroMsg", requireActivity())
                                       }
                                   }
                               }

                           }
                       }
                   }
               }
           }

           // Create an error listener
           val myReqErrorListener: Response.ErrorListener = Response.ErrorListener { error ->
               Log.d("TAG", "the string response is $error")
               // Network errors only hide the overlay; the user gets no dialog.
               spin_kit.visibility = View.GONE
               rl_bg.visibility = View.GONE
           }

           // The values are handed on in the order URL, this fragment, recyclerViewPr,
           // deliveryDate, selectedGroup, description, quantity, serialNo, prType, then the two
           // listeners.
           val jsonObjectRequest: JsonObjectRequest = PRCreateJsonRequest(
               createPrApi, this, recyclerViewPr, deliveryDate, selectedGroup, description,
               quantity, serialNo, prType, myReqSuccessListener, myReqErrorListener
           )

           // A 500000 ms timeout, that is 500 seconds, with zero retries, so Volley sends the
           // submission only once.
           jsonObjectRequest.retryPolicy = DefaultRetryPolicy(500000,
               0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

           AppSingleton.getInstance(requireContext())?.addToRequestQueue(jsonObjectRequest)
       }catch (e:Exception){
           e.printStackTrace()
       }

    }

    /**
     * Dialog shown after a PR is created. Yes opens UploadingPRAttachments, Not Now goes back to
     * ProcurementActivity, and the cancel button only closes the dialog.
     */
    private fun showLoginErrorDialog(message: String, prNumber: String) {
        if (activity != null) {
            val callSessionDialog = Dialog(requireActivity())
            callSessionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            callSessionDialog.setContentView(R.layout.layout_dialog_pr_created)

            val tv_error_text: TextView = callSessionDialog.findViewById(R.id.tv_error_text)
            val tv_button_text: TextView = callSessionDialog.findViewById(R.id.tv_button_text)
            val tv_button_no: TextView = callSessionDialog.findViewById(R.id.tv_button_no)
            val rl_mc_create_button_: RelativeLayout = callSessionDialog.findViewById(R.id.rl_mc_create_button_)
            val rl_cancel_bt_dialog: RelativeLayout = callSessionDialog.findViewById(R.id.rl_cancel_bt_dialog)
            val rl_no_: RelativeLayout = callSessionDialog.findViewById(R.id.rl_no_)
            tv_error_text.text = message
            tv_button_text.text = "Yes"
            tv_button_no.text = "Not Now"

            // Yes passes the PR number with from set to "PR" and an empty postingYear, then
            // finishes the current activity.
            rl_mc_create_button_.setOnClickListener {
                callSessionDialog.dismiss()
                ConstantValues.isDialogVisible = false
                val intent = Intent(requireActivity(), UploadingPRAttachments::class.java)
                intent.putExtra("prNumber",prNumber)
                intent.putExtra("from", "PR")
                intent.putExtra("postingYear", "")
                startActivity(intent)
                requireActivity().finish()
            }

            rl_no_.setOnClickListener {
                callSessionDialog.dismiss()
                ConstantValues.isDialogVisible = false
                val intent = Intent(requireActivity(), ProcurementActivity::class.java)
                // The clear flags and the extra "fragment" set to "PR" go with the intent, and the
                // current activity is finished afterwards.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("fragment", "PR")
                startActivity(intent)
                requireActivity().finish()

            }

            // Cancel keeps the user on this screen with the form as it was filled in.
            rl_cancel_bt_dialog.setOnClickListener {
                callSessionDialog.dismiss()
                ConstantValues.isDialogVisible = false
            }

            // Back presses and outside taps cannot close it; one of the three buttons must be
            // used.
            callSessionDialog.setCancelable(false)
            callSessionDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            callSessionDialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // ConstantValues.isDialogVisible is a shared flag. While it is true no second dialog
            // is shown, and every button of this dialog resets it.
            if (!ConstantValues.isDialogVisible) {
                callSessionDialog.show()
                ConstantValues.isDialogVisible = true
            }
        }

    }

    /**
     * Attaches the add-more handler to ll_add_material. The handler receives this fragment and the
     * clicked view.
     *
     * Checks the item rows on screen and, when all are filled, collapses them and adds a new material or service row.
     */
    private fun addMoreItemClick() {
        // documentSelected is read on each tap, so the path taken follows the latest document type
        // even when the activity was not recreated.
        ll_add_material.setOnClickListener(View.OnClickListener {
            if(documentSelected=="Service"){
                var check = true
                // Rows are read by position. Each service item must contain its own material,
                // group, plant, purchase organization and storage location fields and a sub row
                // container.
                val itemViewsCount = ll_main_item_views.childCount
                for (i in 0 until itemViewsCount) {
                    val myView = ll_main_item_views.getChildAt(i)
                    /**Check views*/
                    val et_material_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_material);
                    val et_mat_grp_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_material_group)
                    val et_plant_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_plant);
                    val et_purchase_org_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_purchase_org);
                    val et_storage_loc_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_storage_location);
                    val ll_main_item_views_sub: LinearLayout = myView.findViewById(R.id.ll_main_item_views_sub);

                    val material = et_material_tab.text
                    val materialGroup = et_mat_grp_tab.text
                    val plant = et_plant_tab.text
                    val purchaseOrganization = et_purchase_org_tab.text
                    val storageLocation = et_storage_loc_tab.text
                    // At item level only material, material group, plant and purchase organization
                    // are checked, and only the first empty one per item is flagged. Storage
                    // location is checked later, by the item's own add button.
                    if (material.isEmpty()) {
                        et_material_tab.error = resources.getString(R.string.should_not_empty);
                        et_material_tab.requestFocus();
                        check = false;
                    } else if (materialGroup.isEmpty()) {
                        et_mat_grp_tab.error = resources.getString(R.string.should_not_empty);
                        et_mat_grp_tab.requestFocus();
                        check = false;
                    } else if (plant.isEmpty()) {
                        et_plant_tab.error = resources.getString(R.string.should_not_empty);
                        et_plant_tab.requestFocus();
                        check = false;
                    } else if (purchaseOrganization.isEmpty()) {
                        et_purchase_org_tab.error = resources.getString(R.string.should_not_empty);
                        et_purchase_org_tab.requestFocus();
                        check = false;
                    }
                    // Sub rows are checked even when their item failed, so errors can show in both
                    // at once.
                    val itemCount = ll_main_item_views_sub.childCount
                    for (itemPosition in 0 until itemCount) {
                        val desView = ll_main_item_views_sub.getChildAt(itemPosition)
                        val et_service_tab: AppCompatAutoCompleteTextView = desView.findViewById(R.id.et_pr_service_tab);
                        val et_short_desc_tab: EditText = desView.findViewById(R.id.et_pr_short_description);
                        val et_uom_tab: AppCompatAutoCompleteTextView = desView.findViewById(R.id.et_pr_uom);
                        val et_cost_center_tab: AppCompatAutoCompleteTextView = desView.findViewById(R.id.et_pr_cost_centr);
                        val et_gl_acc_tab: AppCompatAutoCompleteTextView = desView.findViewById(R.id.et_pr_gl_ac);
                        val et_valuation_price_tab: EditText = desView.findViewById(R.id.et_pr_valuation_price);

                        val serviceTab = et_service_tab.text
                        val shortDescription = et_short_desc_tab.text
                        val uom = et_uom_tab.text
                        val costCenter = et_cost_center_tab.text
                        val glAccount = et_gl_acc_tab.text
                        val valuationPrice = et_valuation_price_tab.text

                        if (serviceTab.isEmpty()) {
                            et_service_tab.error = resources.getString(R.string.should_not_empty);
                            et_service_tab.requestFocus();
                            check = false;
                        } else if (shortDescription.isEmpty()) {
                            et_short_desc_tab.error = resources.getString(R.string.should_not_empty);
                            et_short_desc_tab.requestFocus();
                            check = false;
                        } else if (uom.isEmpty()) {
                            et_uom_tab.error = resources.getString(R.string.should_not_empty);
                            et_uom_tab.requestFocus();
                            check = false;
                        } else if (costCenter.isEmpty()) {
                            et_cost_center_tab.error = resources.getString(R.string.should_not_empty);
                            et_cost_center_tab.requestFocus();
                            check = false;
                        } else if (glAccount.isEmpty()) {
                            et_gl_acc_tab.error = resources.getString(R.string.should_not_empty);
                            et_gl_acc_tab.requestFocus();
                            check = false;
                        } else if (valuationPrice.isEmpty()) {
                            et_valuation_price_tab.error = resources.getString(R.string.should_not_empty);
                            et_valuation_price_tab.requestFocus();
                            check = false;
                        }

                    }

                }
                // A single failure anywhere blocks the new item.
                if (check) {
                    val inflater =
                            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    inflater?.inflate(R.layout.custom_layout_create_service_pr, null)
                    // On this path the service item always comes from the light layout, without
                    // the themDark check used in onItemSelected.
                    val layoutView: View? = inflater?.inflate(
                            R.layout.custom_layout_create_service_pr,
                            null
                    )

                    val itemCount = ll_main_item_views.childCount
                    for (i in 0 until itemCount) {
                        val myView = ll_main_item_views.getChildAt(i)

                        val rl_material_item_content =
                                myView.findViewById<RelativeLayout>(R.id.rl_material_item_content)
                        val rl_material_item_header =
                                myView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                        // Inside this loop the local ll_main_item_views is the row's own nested
                        // container, found by the same id. The fragment field of that name is back
                        // in scope after the loop.
                        val ll_main_item_views = myView.findViewById<LinearLayout>(R.id.ll_main_item_views)

                        val tv_material_title = myView.findViewById<TextView>(R.id.tv_material_title)
                        val iv_down_arrow = myView.findViewById<ImageView>(R.id.iv_down_arrow)
                        val iv_up_arrow = myView.findViewById<ImageView>(R.id.iv_up_arrow)
                        val rl_remove_item = myView.findViewById<RelativeLayout>(R.id.rl_remove_item)

                        rl_material_item_content.visibility = View.VISIBLE
                        ll_main_item_views.visibility = View.GONE
                        iv_down_arrow.visibility = View.GONE
                        iv_up_arrow.visibility = View.VISIBLE
                        // Service items are titled "View Material n" by position, starting from 1.
                        tv_material_title.text = "View Material " + (i + 1)

                        // i is captured per row, so each header keeps its own number.
                        rl_material_item_header.setOnClickListener {
                            if (iv_down_arrow.visibility == View.VISIBLE) {
                                iv_up_arrow.visibility = View.VISIBLE;
                                iv_down_arrow.visibility = View.GONE;
                                rl_material_item_content.visibility = View.VISIBLE;
                                ll_main_item_views.visibility = View.GONE;
                                tv_material_title.text = "View Material " + (i + 1);
                            } else {
                                iv_down_arrow.visibility = View.VISIBLE;
                                iv_up_arrow.visibility = View.GONE;
                                rl_material_item_content.visibility = View.GONE;
                                ll_main_item_views.visibility = View.VISIBLE;
                                tv_material_title.text = "View Material " + (i + 1);
                            }
                        }
                        deletingView(myView, rl_remove_item)
                    }

                    // This is the fragment's ll_main_item_views again; the new item is appended
                    // last and is not collapsed.
                    ll_main_item_views.addView(layoutView, ll_main_item_views.childCount)
                    // For Item Level
                    val ll_inflat_here = layoutView!!.findViewById<View>(R.id.ll_to_inflat) as LinearLayout
                    val et_material_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_material);
                    val et_mat_grp_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_material_group);
                    val et_plant_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_plant);
                    val et_purchase_org_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_purchase_org);
                    var et_storage_loc_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_storage_location);
                    val ll_add_material_sub: LinearLayout = layoutView.findViewById(R.id.ll_add_material_sub);

                    // The new item's material-level fields get watchers carrying the current
                    // lists.
                    onMaterialTextChangeListener(et_material_tab, mListOfMaterials)
                    onMaterialGroupTextChangeListener(et_mat_grp_tab, mListOfMaterialGroup);
                    onPlantTextChangeListener(et_plant_tab, et_purchase_org_tab, mListOfPlant);
                    onPOTextChangeListener(et_purchase_org_tab, mListOfPurchaseOrganization)
                    onStorageLocationTextChangeListener(et_storage_loc_tab, mListOfStoragLocations);

                    // For Item Level Details
                    var ll_main_item_views_sub: LinearLayout = layoutView.findViewById(R.id.ll_main_item_views_sub);
                    val inflaterSub =
                            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    inflaterSub?.inflate(R.layout.custome_add_more_material_layout, null)
                    // The first sub row of a new service item also uses the light layout.
                    val layoutViewSub: View? = inflaterSub?.inflate(
                            R.layout.custom_layout_create_pr_services_sub_item,
                            null
                    )
                    // Emptied so that the item holds exactly this one sub row.
                    ll_main_item_views_sub.removeAllViews()
                    ll_main_item_views_sub.addView(layoutViewSub, ll_main_item_views_sub.childCount)

                    val ll_inflat_here_sub_second = layoutViewSub!!.findViewById<View>(R.id.ll_to_inflat_sub) as LinearLayout

                    val et_service_tab: AppCompatAutoCompleteTextView = layoutViewSub.findViewById(R.id.et_pr_service_tab);
                    val et_short_desc_tab: EditText = layoutViewSub.findViewById(R.id.et_pr_short_description);
                    val et_unit_of_measur_tab: AppCompatAutoCompleteTextView = layoutViewSub.findViewById(R.id.et_pr_uom);
                    val et_cost_center_tab: AppCompatAutoCompleteTextView = layoutViewSub.findViewById(R.id.et_pr_cost_centr);
                    val et_gl_acc_tab: AppCompatAutoCompleteTextView = layoutViewSub.findViewById(R.id.et_pr_gl_ac);
                    val et_valuation_price_tab: EditText = layoutViewSub.findViewById(R.id.et_pr_valuation_price);
                    val tv_qty: TextView = layoutViewSub.findViewById(R.id.tv_qty);
                    val rl_add_qty: RelativeLayout = layoutViewSub.findViewById(R.id.rl_add_qty);
                    val rl_less_qty: RelativeLayout = layoutViewSub.findViewById(R.id.rl_less_qty);

                    // The sub row fields get service, cost center, GL account and UOM lookups.
                    onServiceTextChangeListener(et_service_tab, et_short_desc_tab, mListOfServices);
                    onCostCenterTextChangeListener(et_cost_center_tab, mListOfCostCenter)
                    onGLAccountTextChangeListener(et_gl_acc_tab, mListOfGLAccount)
                    // The asset watcher again goes to the form's field, not to this sub row.
                    onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)
                    onUOMTextChangeListener(et_unit_of_measur_tab, mListOfUOM);

                    // The stepper and tap-to-edit handlers are bound to this sub row's quantity
                    // view.
                    addQtyClick(rl_add_qty, tv_qty);
                    lessQtyClick(rl_less_qty, tv_qty);
                    addQtyTvClick(tv_qty)

                    // Adds one more service line to this item once its storage location is set
                    ll_add_material_sub.setOnClickListener {
                        // The closure holds this item's own storage location field, so each item's
                        // button checks its own field.
                        if (et_storage_loc_tab.text.isEmpty()) {
                            et_storage_loc_tab.error = resources.getString(R.string.should_not_empty)
                            et_storage_loc_tab.requestFocus()
                        } else {
                            val inflaterMore =
                                    requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                            val layoutViewMore: View? = inflaterMore?.inflate(
                                    R.layout.custom_layout_create_pr_services_sub_item,
                                    null
                            )
                            // Rows appended here go into this item's container and use the light
                            // layout.
                            ll_main_item_views_sub.addView(layoutViewMore, ll_main_item_views_sub.childCount)
                        }
                    }
                }

            } else{
                // Material path, taken for Consumption, Asset and any value other than "Service".
                var check = true
                val itemViewsCount = ll_main_item_views.childCount
                for (i in 0 until itemViewsCount) {
                    val myView = ll_main_item_views.getChildAt(i)
                    /**Check views*/
                    val et_material_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_material);
                    val et_unit_of_measur_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_uom);
                    val et_service_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_service_tab);
                    val et_asset_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_asset_tab);
                    val et_mat_grp_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_material_group);
                    val et_plant_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_plant);
                    val et_cost_center_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_cost_centr);
                    val et_gl_acc_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_gl_ac);
                    val et_purchase_org_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_purchase_org);
                    val et_storage_loc_tab: AppCompatAutoCompleteTextView = myView.findViewById(R.id.et_pr_storage_location);
                    val et_valuation_price_tab: EditText = myView.findViewById(R.id.et_pr_valuation_price);
                    val et_short_desc_tab: EditText = myView.findViewById(R.id.et_pr_short_description);

                    val material = et_material_tab.text
                    val uom = et_unit_of_measur_tab.text
                    val serviceTab = et_service_tab.text
                    val asset = et_asset_tab.text
                    val materialGroup = et_mat_grp_tab.text
                    val plant = et_plant_tab.text
                    val costCenter = et_cost_center_tab.text
                    val glAccount = et_gl_acc_tab.text
                    val purchaseOrganization = et_purchase_org_tab.text
                    val storageLocation = et_storage_loc_tab.text
                    val valuationPrice = et_valuation_price_tab.text
                    val qty = tv_qty.text
                    val shortDescription = et_short_desc_tab.text

                    // Within a row, the first empty field is flagged in the order UOM, material
                    // group, plant, cost center, GL account, purchase organization, valuation
                    // price, short description. Material, service, asset and storage location are
                    // not required here.
                    if (uom.isEmpty()) {
                        et_unit_of_measur_tab.error = resources.getString(R.string.should_not_empty);
                        et_unit_of_measur_tab.requestFocus();
                        check = false;
                    } else if (materialGroup.isEmpty()) {
                        et_mat_grp_tab.error = resources.getString(R.string.should_not_empty);
                        et_mat_grp_tab.requestFocus();
                        check = false;
                    } else if (plant.isEmpty()) {
                        et_plant_tab.error = resources.getString(R.string.should_not_empty);
                        et_plant_tab.requestFocus();
                        check = false;
                    } else if (costCenter.isEmpty()) {
                        et_cost_center_tab.error = resources.getString(R.string.should_not_empty);
                        et_cost_center_tab.requestFocus();
                        check = false;
                    } else if (glAccount.isEmpty()) {
                        et_gl_acc_tab.error = resources.getString(R.string.should_not_empty);
                        et_gl_acc_tab.requestFocus();
                        check = false;
                    } else if (purchaseOrganization.isEmpty()) {
                        et_purchase_org_tab.error = resources.getString(R.string.should_not_empty);
                        et_purchase_org_tab.requestFocus();
                        check = false;
                    } else if (valuationPrice.isEmpty()) {
                        et_valuation_price_tab.error = resources.getString(R.string.should_not_empty);
                        et_valuation_price_tab.requestFocus();
                        check = false;
                    } else if (shortDescription.isEmpty()) {
                        et_short_desc_tab.error = resources.getString(R.string.should_not_empty);
                        et_short_desc_tab.requestFocus();
                        check = false;
                    }
                }
                // One failing row blocks the new one.
                if (check) {
                    val inflater =
                            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    inflater?.inflate(R.layout.custome_add_more_material_layout, null)
                    // Material rows use custome_add_more_material_layout; this path has no dark
                    // variant.
                    val layoutViewProudcts: View? = inflater?.inflate(
                            R.layout.custome_add_more_material_layout,
                            null
                    )
                    val ll_inflat_here = layoutViewProudcts!!.findViewById<View>(R.id.ll_to_inflat) as LinearLayout

                    // The same collapse and numbering loop as the Service path, with titles "View
                    // Material n".
                    val itemCount = ll_main_item_views.childCount
                    for (i in 0 until itemCount) {
                        val myView = ll_main_item_views.getChildAt(i);
                        val rl_material_item_content =
                                myView.findViewById<RelativeLayout>(R.id.rl_material_item_content)
                        val rl_material_item_header =
                                myView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                        // Local shadow of ll_main_item_views again, pointing at the row's nested
                        // container.
                        val ll_main_item_views = myView.findViewById<LinearLayout>(R.id.ll_main_item_views)
                        val tv_material_title = myView.findViewById<TextView>(R.id.tv_material_title)
                        val iv_down_arrow = myView.findViewById<ImageView>(R.id.iv_down_arrow)
                        val iv_up_arrow = myView.findViewById<ImageView>(R.id.iv_up_arrow)
                        val rl_remove_item = myView.findViewById<RelativeLayout>(R.id.rl_remove_item)

                        rl_material_item_content.visibility = View.VISIBLE
                        ll_main_item_views.visibility = View.GONE
                        iv_down_arrow.visibility = View.GONE
                        iv_up_arrow.visibility = View.VISIBLE
                        tv_material_title.text = "View Material " + (i + 1)

                        rl_material_item_header.setOnClickListener {
                            if (iv_down_arrow.visibility == View.VISIBLE) {
                                iv_up_arrow.visibility = View.VISIBLE;
                                iv_down_arrow.visibility = View.GONE;
                                rl_material_item_content.visibility = View.VISIBLE;
                                ll_main_item_views.visibility = View.GONE;
                                tv_material_title.text = "View Material " + (i + 1);

                            } else {
                                iv_down_arrow.visibility = View.VISIBLE;
                                iv_up_arrow.visibility = View.GONE;
                                rl_material_item_content.visibility = View.GONE;
                                ll_main_item_views.visibility = View.VISIBLE;
                                tv_material_title.text = "View Material " + (i + 1);
                            }
                        }
                        deletingView(myView, rl_remove_item)
                    }

                    // Appended after the collapse loop, so only the earlier rows are collapsed.
                    ll_main_item_views.addView(layoutViewProudcts, ll_main_item_views.childCount)

                    val et_material_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_material);
                    val et_unit_of_measur_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_uom);
                    val et_service_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_service_tab);
                    val et_asset_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_asset_tab);
                    val et_mat_grp_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_material_group);
                    val et_plant_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_plant);
                    val et_cost_center_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_cost_centr);
                    val et_gl_acc_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_gl_ac);
                    val et_purchase_org_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_purchase_org);
                    val et_storage_loc_tab: AppCompatAutoCompleteTextView =
                            layoutViewProudcts.findViewById(R.id.et_pr_storage_location);
                    val et_valuation_price_tab: EditText = layoutViewProudcts.findViewById(R.id.et_pr_valuation_price);
                    val et_short_desc_tab: EditText = layoutViewProudcts.findViewById(R.id.et_pr_short_description);
                    val tv_pr_material_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_material_id);
                    val tv_pr_uom_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_uom_id);
                    val tv_pr_service_tab_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_service_tab_id);
                    val tv_pr_asset_tab_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_asset_tab_id);
                    val tv_pr_material_group_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_material_group_id);
                    val tv_pr_plant_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_plant_id);
                    val tv_pr_cost_centr_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_cost_centr_id);
                    val tv_pr_gl_ac_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_gl_ac_id);
                    val tv_pr_purchase_org_id: TextView = layoutViewProudcts.findViewById(R.id.tv_pr_purchase_org_id);
                    val tv_pr_storage_location_id: TextView =
                            layoutViewProudcts.findViewById(R.id.tv_pr_storage_location_id);
                    val tv_qty_tab: TextView = layoutViewProudcts.findViewById(R.id.tv_qty);
                    val rl_add_qty_tab: RelativeLayout = layoutViewProudcts.findViewById(R.id.rl_add_qty);
                    val rl_less_qty_tab: RelativeLayout = layoutViewProudcts.findViewById(R.id.rl_less_qty);
                    val ll_consumption_vendor_and_mate_info =
                            layoutViewProudcts.findViewById<View>(R.id.ll_consumption_vendor_and_mate_info) as LinearLayout
                    val ll_service_vendor_and_mate_info =
                            layoutViewProudcts.findViewById<View>(R.id.ll_service_vendor_and_mate_info) as LinearLayout
                    val ll_consumption_item_info =
                            layoutViewProudcts.findViewById<View>(R.id.ll_consumption_item_info) as LinearLayout
                    val ll_service_item_info =
                            layoutViewProudcts.findViewById<View>(R.id.ll_service_item_info) as LinearLayout

                    // Uses the material field's own scroll offsets as the target coordinates.
                    n_scroll_view.smoothScrollTo(et_material_tab.scrollX, et_material_tab.scrollY);

                    /**Add New View Details*/
                    val ll_item_view = layoutViewProudcts.findViewById<RelativeLayout>(R.id.rl_material_item_header);
                    val tv_material_title = layoutViewProudcts.findViewById<TextView>(R.id.tv_material_title);
                    val iv_down_arrow = layoutViewProudcts.findViewById<ImageView>(R.id.iv_down_arrow);
                    val iv_up_arrow = layoutViewProudcts.findViewById<ImageView>(R.id.iv_up_arrow);
                    val rl_remove_item = layoutViewProudcts.findViewById<RelativeLayout>(R.id.rl_remove_item);

                    // childCount includes the new row, so the third row is titled "View Material
                    // 3".
                    tv_material_title.text = "View Material " + ll_main_item_views.childCount

                    // This header toggle swaps only the arrows and reads childCount at tap time,
                    // so after other rows are removed its number follows the current count.
                    ll_item_view.setOnClickListener {
                        if (iv_down_arrow.visibility == View.VISIBLE) {
                            iv_up_arrow.visibility = View.VISIBLE;
                            iv_down_arrow.visibility = View.GONE;
                            tv_material_title.text = "View Material " + ll_main_item_views.childCount;
                        } else {
                            iv_down_arrow.visibility = View.VISIBLE;
                            iv_up_arrow.visibility = View.GONE;
                            tv_material_title.text = "View Material " + ll_main_item_views.childCount;
                        }
                    }
                    rl_remove_item.bringToFront()
                    deletingView(layoutViewProudcts, rl_remove_item)
                    // docType starts again at "Consumption" in each new fragment, while
                    // documentSelected survives recreate. After Asset is chosen, which recreates,
                    // docType reads "Consumption", so this block runs first; the Asset block
                    // below, reached through documentSelected, then overrides the two vendor
                    // sections.
                    if (docType == "Consumption") {
                        ll_consumption_vendor_and_mate_info.visibility = View.GONE;
                        ll_service_vendor_and_mate_info.visibility = View.GONE;
                        ll_item_cat.visibility = View.GONE;
                        ll_consumption_item_info.visibility = View.VISIBLE;
                        ll_service_item_info.visibility = View.VISIBLE;
                    }
                    if (docType == "Service") {
                        ll_consumption_vendor_and_mate_info.visibility = View.VISIBLE;
                        ll_service_vendor_and_mate_info.visibility = View.GONE;
                        ll_consumption_item_info.visibility = View.VISIBLE;
                        ll_service_item_info.visibility = View.VISIBLE;
                    }
                    // Asset shows the service vendor section and hides the consumption one. The
                    // two item info sections end up visible in every block.
                    if (docType == "Asset" || documentSelected == "Asset") {
                        ll_consumption_vendor_and_mate_info.visibility = View.GONE;
                        ll_service_vendor_and_mate_info.visibility = View.VISIBLE;
                        ll_item_cat.visibility = View.GONE;
                        ll_consumption_item_info.visibility = View.VISIBLE;
                        ll_service_item_info.visibility = View.VISIBLE;
                    }
                    // Every field of the new row gets its lookup, carrying the list references
                    // held at this moment.
                    onMaterialTextChangeListener(et_material_tab, mListOfMaterials)
                    onMaterialGroupTextChangeListener(et_mat_grp_tab, mListOfMaterialGroup)
                    onPlantTextChangeListener(et_plant_tab, et_purchase_org_tab, mListOfPlant)
                    onCostCenterTextChangeListener(et_cost_center_tab, mListOfCostCenter)
                    onGLAccountTextChangeListener(et_gl_acc_tab, mListOfGLAccount)
                    onPOTextChangeListener(et_purchase_org_tab, mListOfPurchaseOrganization)
                    onAssetTextChangeListener(et_asset_tab, mListOfAssets)
                    onStorageLocationTextChangeListener(et_storage_loc_tab, mListOfStoragLocations)
                    onUOMTextChangeListener(et_unit_of_measur_tab, mListOfUOM)
                    onServiceTextChangeListener(et_service_tab, et_short_desc_tab, mListOfServices)

                    // Each row has its own quantity view and controls, starting from whatever
                    // value its layout gives.
                    addQtyClick(rl_add_qty_tab, tv_qty_tab);
                    lessQtyClick(rl_less_qty_tab, tv_qty_tab);
                    addQtyTvClick(tv_qty_tab);
                    val animation_sub: Animation = AnimationUtils.loadAnimation(
                            requireActivity().applicationContext,
                            R.anim.right_to_left_for_procuts_item_views
                    )
                    // The slide-in animation plays when the row is first drawn.
                    layoutViewProudcts.animation = animation_sub
                }

            }
        })
    }

    /**
     * Used for top-level rows and sub service rows alike. The check for a last remaining row
     * always counts the top-level ll_main_item_views.
     */
    fun deletingView(myView: View, rl_close: RelativeLayout) {
        // Each call replaces the button's previous click listener.
        rl_close.setOnClickListener {
            (myView.parent as ViewGroup).removeView(myView)
            // The animation is set after the view has already been detached.
            val animation1 = AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.right_to_left_2)
            myView.animation = animation1

            // With a single row left, it can no longer be removed
            if (ll_main_item_views.childCount == 1) {
                // Runs only when exactly one child is left, so it hides that last row's remove
                // button.
                for (x in 0 until ll_main_item_views.childCount) {
                    val v = ll_main_item_views.getChildAt(x)
                    // Looks up the button by R.id.rl_remove_item; sub service rows carry theirs
                    // under R.id.rl_remove_item_sub instead.
                    val rl_remove_item = v.findViewById<RelativeLayout>(R.id.rl_remove_item)
                    rl_remove_item.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The text is read at tap time, so the dialog opens with the current quantity.
     */
    fun addQtyTvClick(view: TextView) {
        view.setOnClickListener {
            addQtyPopup(view, view.text.toString())
        }
    }

    /**
     * Opens a dialog for typing a quantity. Set copies non-empty text to the given view and
     * closes; Cancel closes without any change.
     */
    fun addQtyPopup(view: TextView, currentValue: String){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_enter_qty)

        val et_enter_qty = dialog.findViewById(R.id.et_enter_qty) as EditText
        val rl_set_value = dialog.findViewById(R.id.rl_set_value) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        et_enter_qty.setText(currentValue)

        rl_set_value.setOnClickListener {
            // Empty input only shows an error and keeps the dialog open.
            if (et_enter_qty.text.isEmpty()) et_enter_qty.error = resources.getString(R.string.should_not_empty)
            else{
                // The text is copied unchanged. The steppers later parse it with parseInt or
                // toInt, and onSubmitClick with toInt.
                view.text = et_enter_qty.text.toString()
                dialog.dismiss()
            }

        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        // A back press or a tap outside closes it without changing the quantity.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    // Expands or collapses a material row and updates its title
    private fun materialHeaderClickListener(
        ll_material_title: RelativeLayout,
        ll_items_view: LinearLayout,
        iv_down_arrow: ImageView,
        iv_up_arrow: ImageView,
        tv_material_title: TextView,
        countItems: Int
    ) = View.OnClickListener {
        // countItems is fixed when the listener is created, so titles keep that number even after
        // rows are removed.
        if (iv_down_arrow.visibility == View.VISIBLE) {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.GONE
            iv_down_arrow.visibility = View.GONE
            iv_up_arrow.visibility = View.VISIBLE
            tv_material_title.text = "View Material $countItems"
        } else {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.VISIBLE
            iv_down_arrow.visibility = View.VISIBLE
            iv_up_arrow.visibility = View.GONE
            tv_material_title.text = "Material $countItems"
        }
    }

    // Expands or collapses an existing sub service row and updates its title
    private fun subServiceRowHeaderClickListener(ll_material_title_sub: RelativeLayout, ll_items_view_sub: LinearLayout, iv_down_arrow_sub: ImageView, iv_up_arrow_sub: ImageView, tv_material_title_sub: TextView, countItemsSub: Int) = View.OnClickListener {
        // A visible down arrow means the row is open, so this collapses it and shows "View Sub
        // Service n".
        if (iv_down_arrow_sub.visibility == View.VISIBLE) {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.GONE
            iv_down_arrow_sub.visibility = View.GONE
            iv_up_arrow_sub.visibility = View.VISIBLE
            tv_material_title_sub.text = "View Sub Service $countItemsSub"
        } else {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.VISIBLE
            iv_down_arrow_sub.visibility = View.VISIBLE
            iv_up_arrow_sub.visibility = View.GONE
            tv_material_title_sub.text = "Sub Service $countItemsSub"
        }
    }

    /**
     * Collapses and expands like the other helpers but keys on the up arrow. When it is visible
     * the row collapses and the down arrow shows, and the titles use "Material n".
     */
    private fun subMaterialHeaderClickListener(ll_material_title_sub: RelativeLayout, ll_items_view_sub: LinearLayout, iv_up_arrow_sub: ImageView, iv_down_arrow_sub: ImageView, tv_material_title_sub: TextView, countItemsSub: Int) = View.OnClickListener {
        if (iv_up_arrow_sub.visibility == View.VISIBLE) {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.GONE
            iv_up_arrow_sub.visibility = View.GONE
            iv_down_arrow_sub.visibility = View.VISIBLE
            tv_material_title_sub.text = "View Material $countItemsSub"
        } else {
            ll_material_title_sub.visibility = View.VISIBLE
            ll_items_view_sub.visibility = View.VISIBLE
            iv_up_arrow_sub.visibility = View.VISIBLE
            iv_down_arrow_sub.visibility = View.GONE
            tv_material_title_sub.text = "Material $countItemsSub"
        }
    }

    // Expands or collapses the main material view, numbering by the current item count
    private fun mainMaterialHeaderClickListener(iv_up_arrow_sub: ImageView, iv_down_arrow_sub: ImageView, tv_material_title_sub: TextView) = View.OnClickListener {
        // Toggles the form-level ll_material_title and ll_items_view and numbers by the top-level
        // row count read at tap time.
        if (iv_up_arrow_sub.visibility == View.VISIBLE) {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.GONE
            iv_up_arrow_sub.visibility = View.GONE
            iv_down_arrow_sub.visibility = View.VISIBLE
            tv_material_title_sub.text = "View Material ${ll_main_item_views.childCount}"
        } else {
            ll_material_title.visibility = View.VISIBLE
            ll_items_view.visibility = View.VISIBLE
            iv_up_arrow_sub.visibility = View.VISIBLE
            iv_down_arrow_sub.visibility = View.GONE
            tv_material_title_sub.text = "Material ${ll_main_item_views.childCount}"
        }
    }

    /**
     * This overload only stores the picked name in documentSelected. It neither recreates nor
     * changes any view, so the form follows the new value only at the next onCreateView, add-more
     * tap or submit.
     */
    override fun onItemSelected(result: String, documentItemName: String, documentItemID: Int, documentItemNumber: String) {
        documentSelected = documentItemName
    }

    // Validates the existing sub service rows and, if all are filled in, appends a new one
    private fun addSubServiceItem(ll_main_item_views_sub: LinearLayout, et_pr_storage_location: AppCompatAutoCompleteTextView) {
        // Validates every sub row in the container, then collapses them under numbered headers. It
        // appends a light-layout sub row with its watchers and quantity controls.
        var isValid = true
        // With an empty container no checks run, and a first row is added straight away.
        if (ll_main_item_views_sub.childCount >= 1){
            for (x in 0 until ll_main_item_views_sub.childCount) {
                val v = ll_main_item_views_sub.getChildAt(x)
                val etPrServiceTab = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val etPrShortDescription = v.findViewById<EditText>(R.id.et_pr_short_description)
                val etPrUom = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val etPrCostCenter = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val etPrGLAccount = v.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val etPrValuationPrice = v.findViewById<EditText>(R.id.et_pr_valuation_price)

                val servicTab = etPrServiceTab.text
                val shortDescription = etPrShortDescription.text
                val uoM = etPrUom.text
                val costCenter = etPrCostCenter.text
                val glAccount = etPrGLAccount.text
                val valuationPrice = etPrValuationPrice.text

                // The same per-row order as onItemSelectedSubService: service, short description,
                // UOM, cost center, GL account, valuation price.
                if (servicTab.isEmpty()) {
                    etPrServiceTab.error = resources.getString(R.string.should_not_empty)
                    etPrServiceTab.requestFocus()
                    isValid = false
                } else if (shortDescription.isEmpty()) {
                    etPrShortDescription.error = resources.getString(R.string.should_not_empty)
                    etPrShortDescription.requestFocus()
                    isValid = false
                } else if (uoM.isEmpty()) {
                    etPrUom.error = resources.getString(R.string.should_not_empty)
                    etPrUom.requestFocus()
                    isValid = false
                } else if (costCenter.isEmpty()) {
                    etPrCostCenter.error = resources.getString(R.string.should_not_empty)
                    etPrCostCenter.requestFocus()
                    isValid = false
                } else if (glAccount.isEmpty()) {
                    etPrGLAccount.error = resources.getString(R.string.should_not_empty)
                    etPrGLAccount.requestFocus()
                    isValid = false
                } else if (valuationPrice.isEmpty()) {
                    etPrValuationPrice.error = resources.getString(R.string.should_not_empty)
                    etPrValuationPrice.requestFocus()
                    isValid = false
                }
            }
        }

        // No row is added while any field has failed.
        if (isValid) {
            val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            layoutInflater?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)
            val rowView = layoutInflater?.inflate(R.layout.custom_layout_create_pr_services_sub_item, null)!!

            val ll_to_inflat_sub = rowView.findViewById<View>(R.id.ll_to_inflat_sub) as LinearLayout
            // Collapses every existing sub row and numbers it by its current position.
            for (x in 0 until ll_main_item_views_sub.childCount) {
                val view = ll_main_item_views_sub.getChildAt(x)

                val ll_material_title_sub = view.findViewById<RelativeLayout>(R.id.ll_material_title_sub)
                val rl_material_item_header_sub = view.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
                val ll_items_view_sub = view.findViewById<LinearLayout>(R.id.ll_items_view_sub)
                val tv_material_title_sub = view.findViewById<TextView>(R.id.tv_material_title_sub)
                val iv_down_arrow_sub = view.findViewById<ImageView>(R.id.iv_down_arrow_sub)
                val iv_up_arrow_sub = view.findViewById<ImageView>(R.id.iv_up_arrow_sub)
                val removeItemsCloseSub = view.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

                ll_material_title_sub.visibility = View.VISIBLE
                ll_items_view_sub.visibility = View.GONE
                iv_down_arrow_sub.visibility = View.GONE
                iv_up_arrow_sub.visibility = View.VISIBLE
                tv_material_title_sub.text = "View Sub Service ${x+1}"

                // The shared helper fixes the number at x + 1 when it is created, so the second
                // row keeps 2 until the next rebuild.
                rl_material_item_header_sub.setOnClickListener(
                        subServiceRowHeaderClickListener(
                                ll_material_title_sub,
                                ll_items_view_sub,
                                iv_down_arrow_sub,
                                iv_up_arrow_sub,
                                tv_material_title_sub,
                                x + 1
                        )
                )
                // The remove button of each existing row is bound again.
                deletingView(view, removeItemsCloseSub)

            }

            // Appended last, so the new row is not collapsed.
            ll_main_item_views_sub.addView(rowView, ll_main_item_views_sub.childCount)

            val etPrServiceTab = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
            val etPrShortDescription = rowView.findViewById<EditText>(R.id.et_pr_short_description)
            val etPrUom = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
            val etPrCostCenter = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
            val etPrGLAccount = rowView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
            val etPrValuationPrice = rowView.findViewById<EditText>(R.id.et_pr_valuation_price)

            val tv_qty = rowView.findViewById<TextView>(R.id.tv_qty)
            val rl_add_qty = rowView.findViewById<RelativeLayout>(R.id.rl_add_qty)
            val rl_less_qty = rowView.findViewById<RelativeLayout>(R.id.rl_less_qty)

            // The scroll target is the storage location field's own scroll offsets.
            n_scroll_view.smoothScrollTo(et_pr_storage_location.scrollX, et_pr_storage_location.scrollY)

            val rl_material_item_header_sub = rowView.findViewById<RelativeLayout>(R.id.rl_material_item_header_sub)
            val tv_material_title_sub = rowView.findViewById<TextView>(R.id.tv_material_title_sub)
            val iv_down_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_down_arrow_sub)
            val iv_up_arrow_sub = rowView.findViewById<ImageView>(R.id.iv_up_arrow_sub)
            val removeItemsCloseSub = rowView.findViewById<RelativeLayout>(R.id.rl_remove_item_sub)

            // childCount includes the new row, so with one earlier row it reads "View Sub Service
            // 2".
            tv_material_title_sub.text = "View Sub Service ${ll_main_item_views_sub.childCount}"
            // This toggle affects the form-level ll_material_title and ll_items_view and numbers
            // by the top-level row count.
            rl_material_item_header_sub.setOnClickListener {
                if (iv_down_arrow_sub.visibility == View.VISIBLE) {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.GONE
                    iv_down_arrow_sub.visibility = View.GONE
                    iv_up_arrow_sub.visibility = View.VISIBLE
                    tv_material_title_sub.text = "View Sub Service ${ll_main_item_views.childCount}"
                } else {
                    ll_material_title.visibility = View.VISIBLE
                    ll_items_view.visibility = View.VISIBLE
                    iv_down_arrow_sub.visibility = View.VISIBLE
                    iv_up_arrow_sub.visibility = View.GONE
                    tv_material_title_sub.text = "Sub Service ${ll_main_item_views.childCount}"
                }
            }
            // Raised above the row content, so the remove button is drawn on top.
            removeItemsCloseSub.bringToFront()
            deletingView(rowView,removeItemsCloseSub)
            // Reads the per-instance docType, which is "Service" only after onItemSelected picked
            // Service in this fragment.
            if (docType == "Service"){
                ll_pr_service_tab.visibility = View.VISIBLE
                ll_pr_asset_tab.visibility = View.GONE
                ll_pr_cost_centr.visibility = View.VISIBLE
                ll_pr_gl_ac.visibility = View.VISIBLE
            }

            onCostCenterTextChangeListener(etPrCostCenter, mListOfCostCenter)
            onGLAccountTextChangeListener(etPrGLAccount, mListOfGLAccount)
            // The asset watcher goes to the form's field once more.
            onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)

            onUOMTextChangeListener(etPrUom, mListOfUOM)
            onServiceTextChangeListener(etPrServiceTab, etPrShortDescription, mListOfServices)

            //add qty
            addQtyClick(rl_add_qty, tv_qty)
            // The stepper and tap-to-edit handlers are bound to the new row's own tv_qty.
            lessQtyClick(rl_less_qty, tv_qty)
            addQtyTvClick(tv_qty)

            // The slide-in animation plays when the new row is first drawn.
            val animation = AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.right_to_left_for_procuts_item_views)
            rowView.animation = animation
        }
    }

    // ============================================ From here loading the(LOV) purchase related dropdowns ================================================
}
