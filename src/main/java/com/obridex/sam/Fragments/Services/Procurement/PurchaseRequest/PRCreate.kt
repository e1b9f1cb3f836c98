package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.content.SharedPreferences
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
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

class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held in the companion, so one value is shared by every PRCreate instance and outlives any
     * single fragment's view. It starts as "Consumption" until it is reassigned.
     */
    companion object {
        var documentSelected: String = "Consumption"
    }

    /**
     * A refresh only clears the item rows. The indicator is switched off at once, since nothing
     * here waits for a reload. Every view added to ll_main_item_views is dropped.
     */
    override fun onRefresh() {

        // Without this the swipe indicator keeps spinning, because no other step here turns it
        // off.
        swipe_container_pr_create.isRefreshing = false
        ll_main_item_views.removeAllViews()
    }


    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException. onRefresh reads swipe_container_pr_create and
     * ll_main_item_views, so both must be set before the refresh listener can fire.
     */
    lateinit var n_scroll_view: NestedScrollView
    lateinit var spin_kit: SpinKitView
    lateinit var sharedPreferences: SharedPreferences
    lateinit var TOKEN: String
    lateinit var sessionID: String
    /**
     * Stays false unless assigned, so light-theme behaviour is the default.
     */
    private var themDark: Boolean = false
    lateinit var swipe_container_pr_create: SwipeRefreshLayout

    lateinit var rl_dp_doc_type: RelativeLayout
    lateinit var ll_dp_doc_type: LinearLayout
    private lateinit var sp_doc_type: SpinnerTextView<String>

    lateinit var rl_ac_ass_category: RelativeLayout
    lateinit var ll_ac_ass_category: LinearLayout
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>

    lateinit var rl_item_cat: RelativeLayout
    lateinit var ll_item_cat: LinearLayout
    private lateinit var sp_item_cat: SpinnerTextView<String>


    lateinit var ll_main_item_views: LinearLayout
    lateinit var ll_items_view: LinearLayout

    lateinit var tv_qty: TextView

    lateinit var rl_remove_item_m: RelativeLayout


    lateinit var rl_add_qty: RelativeLayout
    lateinit var rl_less_qty: RelativeLayout


    lateinit var rl_bg: RelativeLayout

    lateinit var ll_search: LinearLayout
    lateinit var ll_material_title: RelativeLayout
    lateinit var ll_add_material: LinearLayout
    lateinit var rl_pr_short_description: RelativeLayout
    lateinit var ll_pr_short_description: LinearLayout
    lateinit var et_pr_short_description: EditText
    lateinit var rl_pr_valuation_price: RelativeLayout
    lateinit var ll_pr_valuation_price: LinearLayout
    lateinit var et_pr_valuation_price: EditText
    lateinit var rl_pr_material: RelativeLayout
    lateinit var ll_pr_material: LinearLayout
    lateinit var et_pr_material: AppCompatAutoCompleteTextView
    lateinit var tv_pr_material_id: TextView
    lateinit var rl_pr_plant: RelativeLayout
    lateinit var ll_pr_plant: LinearLayout
    lateinit var et_pr_plant: AppCompatAutoCompleteTextView
    lateinit var tv_pr_plant_id: TextView
    lateinit var rl_pr_cost_centr: RelativeLayout
    lateinit var ll_pr_cost_centr: LinearLayout
    lateinit var et_pr_cost_centr: AppCompatAutoCompleteTextView
    lateinit var tv_pr_cost_centr_id: TextView
    lateinit var rl_pr_gl_ac: RelativeLayout
    lateinit var ll_pr_gl_ac: LinearLayout
    lateinit var et_pr_gl_ac: AppCompatAutoCompleteTextView
    lateinit var tv_pr_gl_ac_id: TextView
    lateinit var ll_pr_qty: LinearLayout
    lateinit var rl_pr_purchase_org: RelativeLayout
    lateinit var ll_pr_purchase_org: LinearLayout
    lateinit var et_pr_purchase_org: AppCompatAutoCompleteTextView
    lateinit var tv_pr_purchase_org_id: TextView
    lateinit var rl_pr_material_group: RelativeLayout
    lateinit var ll_pr_material_group: LinearLayout
    lateinit var et_pr_material_group: AppCompatAutoCompleteTextView
    lateinit var tv_pr_material_group_id: TextView
    lateinit var rl_pr_asset_tab: RelativeLayout
    lateinit var ll_pr_asset_tab: LinearLayout
    lateinit var et_pr_asset_tab: AppCompatAutoCompleteTextView
    lateinit var tv_pr_asset_tab_id: TextView
    lateinit var rl_pr_service_tab: RelativeLayout
    lateinit var ll_pr_service_tab: LinearLayout
    lateinit var et_pr_service_tab: AppCompatAutoCompleteTextView
    lateinit var tv_pr_service_tab_id: TextView
    lateinit var rl_pr_storage_location: RelativeLayout
    lateinit var ll_pr_storage_location: LinearLayout
    lateinit var et_pr_storage_location: AppCompatAutoCompleteTextView
    lateinit var tv_pr_storage_location_id: TextView
    lateinit var rl_pr_uom: RelativeLayout
    lateinit var ll_pr_uom: LinearLayout
    lateinit var et_pr_uom: AppCompatAutoCompleteTextView
    lateinit var tv_pr_uom_id: TextView
    lateinit var et_doc_header: EditText
    lateinit var rl_pr_submit_button: RelativeLayout

    private lateinit var ll_add_attachment: LinearLayout
    private lateinit var rc_selected_files: RecyclerView

    /**
     * MIME type strings. IMAGE and TEXT are wildcards that match any subtype of their family, and
     * the others each name one exact format.
     */
    val DOC = "application/msword"
    val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    val IMAGE = "image/*"
    val TEXT = "text/*"

    val PDF = "application/pdf"
    val XLS = "application/vnd.ms-excel"
    val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    val MSG = "application/vnd.ms-outlook"
    val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    /**
     * The lookup lists start empty rather than lateinit, so reading one before its data arrives
     * gives an empty list instead of an exception.
     */
    private var mListOfMaterials: List<ListOfMaterialModel.Results> = ArrayList()
    private var mListOfPlant: List<ListOfPlantModel.Results> = ArrayList()
    private var mListOfCostCenter: List<UserCostCenterListModel.Results> = ArrayList()
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results> = ArrayList()
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results> =
        ArrayList()
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results> = ArrayList()
    private var mListOfAssets: List<ListOfAssetsModel.Results> = ArrayList()
    private var mListOfServices: List<ListOfServicesModel.Results> = ArrayList()
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results> = ArrayList()
    private var mListOfUOM: List<ListOfUOMModel.Results> = ArrayList()

    /**
     * This per-instance value starts as "Consumption", the same as documentSelected. The two are
     * separate fields, so changing one never changes the other.
     */
    private var docType = "Consumption"

}
