package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerAdapterDT
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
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
import com.obridex.sam.Models.Services.Procurement.PR.ListOfCurrencyModel
import com.obridex.sam.R
import java.util.Locale

class PRCreateSingle : BaseActivityForDrawer(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        var documentSelected = "Consumption"
    }

    //View
    private lateinit var sp_doc_type: SpinnerTextView<String>
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>
    private lateinit var sp_item_cat: SpinnerTextView<String>
    lateinit var TOKEN: String
    //Token
    lateinit var sessionID: String
    var isDialogVisible = false
    var themDark = false

    // Mime types of the attachments
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val TEXT = "text/*"
    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"
    val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    val MSG = "application/vnd.ms-outlook"
    val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    private var mListOfCurrencies: MutableList<ListOfCurrencyModel.Results> = ArrayList()
    private var mListOfMaterials: MutableList<ListOfMaterialModel.Results> = ArrayList()
    private var mListOfPlant: MutableList<ListOfPlantModel.Results> = ArrayList()
    private var mListOfCostCenter: MutableList<UserCostCenterListModel.Results> = ArrayList()
    private var mListOfGLAccount: MutableList<ListOfGLAccountModel.Results> = ArrayList()
    private var mListOfPurchaseOrganization: MutableList<ListOfPurchaseOrganizationModel.Results> = ArrayList()
    private var mListOfMaterialGroup: MutableList<ListOfMaterialGroupModel.Results> = ArrayList()
    private var mListOfAssets: MutableList<ListOfAssetsModel.Results> = ArrayList()
    private var mListOfServices: MutableList<ListOfServicesModel.Results> = ArrayList()
    private var mListOfStoragLocations: MutableList<ListOfStoragLocations.Results> = ArrayList()
    private var mListOfUOM: MutableList<ListOfUOMModel.Results> = ArrayList()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater


        val activityView = inflater.inflate(R.layout.activity_prcreate_single, null, false)
        val english = Locale.ENGLISH
        // Locale.setDefault changes the default for the whole process, not just this screen, so
        // later formatting anywhere in the app uses English.
        Locale.setDefault(english);
        // The screen is inflated with no parent and added at index 0, so the drawer's other
        // children are drawn over it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(activityView, 0)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        //TokenAutherization
        val am = AccountManager.get(applicationContext)
        // If there is no account of this type, accounts[0] throws and the empty catch skips both
        // assignments. sessionID and TOKEN then stay unset, and any later read of them throws.
        try {
            val accounts = am.getAccountsByType("com.obridex.sam")
            val accountSessionId = am.getUserData(accounts[0], ConstantValues.sessionId)
            sessionID = accountSessionId
            val accountToken = am.getUserData(accounts[0], ConstantValues.csrfToken)
            TOKEN = accountToken
        } catch (e: Exception) {
        }
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        //Orientation
        if (ConstantFunctions.isTablet(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //Themes
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // init() must run first: the spinners are lateinit, and initDropDownAdapter and the
        // document-type branch below would throw UninitializedPropertyAccessException if they ran
        // before the spinners are bound.
        init()
        backArrowClick()
        initDropDownAdapter()
        // The minus and plus buttons both act on the same tv_qty view.
        lessQtyClick(findViewById<RelativeLayout>(R.id.rl_less_qty), findViewById<TextView>(R.id.tv_qty))
        addQtyClick(findViewById<RelativeLayout>(R.id.rl_add_qty), findViewById<TextView>(R.id.tv_qty))
        submitClick()
        swipListLoader()
        addMoreItemClick()
        addQtyTvClick(findViewById<TextView>(R.id.tv_qty))
        loadProfilePic();
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
        // The starting mode is read from PRCreate.documentSelected, not from this class's own
        // companion value. Any value other than "Consumption" or "Asset" keeps the defaults from
        // initDropDownAdapter: document type at index 0 and category "K".
        if (PRCreate.documentSelected.equals("Consumption")) {
            sp_doc_type.selectItem(0, "Consumption")
            findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
            val dtAdapterAC = SpinnerAdapterDT()
            val dtCat1 = listOf("K")
            dtAdapterAC.setItems(dtCat1)
            sp_ac_ass_category.adapter = dtAdapterAC
            sp_ac_ass_category.notifySelectedItem(dtCat1[0], 0)
            findViewById<LinearLayout>(R.id.ll_pr_cost_centr).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_pr_gl_ac).visibility = View.VISIBLE

        } else if (PRCreate.documentSelected.equals("Asset")) {
            // Index 2 must be the position of "Asset" in R.array.create_pr, just as index 0 is
            // "Consumption" in the branch above.
            sp_doc_type.selectItem(2, "Asset")
            findViewById<LinearLayout>(R.id.ll_pr_service_tab).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pr_asset_tab).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_item_cat).visibility = View.GONE
            // This adapter replaces the one from initDropDownAdapter and has no listener set, so
            // picks made from it never reach this activity's OnItemSelectedListener.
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
     * The toolbar arrow and the system back key both go through the same dialogAlert path.
     */
    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            dialogAlert()
        }
    }

    //Back press override method
    override fun onBackPressed() {
        dialogAlert()
    }


    private fun swipListLoader() {
        try {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).setOnRefreshListener(this)
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_pr_create).setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )
            // Setting isRefreshing inside post() waits until the layout has run, so the spinner
            // shows at first load. The ten lookups below all start from this one runnable.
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


        ConstantValues.activity = this
    }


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
        val doc = resources.getStringArray(R.array.create_pr);
        val dt = doc.toMutableList()
        dtAdapter.setItems(dt)
        sp_doc_type.adapter = dtAdapter
        // dt[0] throws if R.array.create_pr is empty. Index 0 is also the default document type
        // when neither mode branch in onCreate matches.
        sp_doc_type.notifySelectedItem(dt[0], 0)
        // "K" is the account assignment category for Consumption. The Asset branch in onCreate
        // replaces it with "A".
        val dtCat1 = listOf("K")
        dtAdapterAC.setItems(dtCat1)
        sp_ac_ass_category.adapter = dtAdapterAC
        sp_ac_ass_category.notifySelectedItem(dtCat1[0], 0)
        // "D" is the only item category. Its row, ll_item_cat, is hidden in every path shown, so
        // the user never sees it.
        val dtCat2 = listOf("D")
        dtAdapterIC.setItems(dtCat2)
        sp_item_cat.adapter = dtAdapterIC
        sp_item_cat.notifySelectedItem(dtCat2[0], 0)
    }





    var docType = "Consumption"


}
