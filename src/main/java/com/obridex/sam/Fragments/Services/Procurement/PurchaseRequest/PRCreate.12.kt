package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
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

/**
 * Fragment for creating a purchase request. It inflates item rows at run time, validates them
 * before allowing another row, and wires the search-help lists into each row's fields. It also
 * receives spinner selections and swipe-to-refresh events.
 */
class PRCreate : Fragment(),
        SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener {
    private var docType: String? = null

    companion object{
        /**
         * This lives in the companion object, so one value is shared by every PRCreate instance
         * and outlives any single fragment. It starts as "Consumption", so addMoreItemClick takes
         * the non-service path until the value is exactly "Service".
         */
        private var documentSelected="Consumption"
    }
    /**
     * These lists stay null until filled. Rows take whatever reference is held when they are
     * created.
     */
    private var mListOfMaterials: List<ListOfMaterialModel.Results>? = null
    private var mListOfPlant: List<ListOfPlantModel.Results>? = null
    private var mListOfCostCenter: List<UserCostCenterListModel.Results>? = null
    private var mListOfGLAccount: List<ListOfGLAccountModel.Results>? = null
    private var mListOfPurchaseOrganization: List<ListOfPurchaseOrganizationModel.Results>? = null
    private var mListOfMaterialGroup: List<ListOfMaterialGroupModel.Results>? = null
    private var mListOfAssets: List<ListOfAssetsModel.Results>? = null
    private var mListOfServices: List<ListOfServicesModel.Results>? = null
    private var mListOfStoragLocations: List<ListOfStoragLocations.Results>? = null
    private var mListOfUOM: List<ListOfUOMModel.Results>? = null

    /** Checks the item rows on screen and, when all are filled, collapses them and adds a new material or service row. */
    private fun addMoreItemClick() {
        // This branches on documentSelected, while the visibility rules further down read docType.
        // The two are separate fields and can hold different values.
        if(documentSelected=="Service"){
            var check = true
            // Every row is visited even after a failure, so each incomplete row shows its own
            // error. check only ever goes from true to false. requestFocus is called for each
            // failing row, so the last failing row ends up holding focus.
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
                // Only the first empty field in this chain is flagged per row. Once it is filled,
                // the next empty field is reported on the following click.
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
                // Service lines are checked even when a header field above has already failed. One
                // click can therefore flag both a header field and a line field in the same row.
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


                    // Per service line, only the first empty field in this order gets the error.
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
            // With no rows yet, the loops do nothing and check stays true, so the first click
            // always adds a row. Otherwise nothing is added until every existing row and line
            // passes.
            if (check) {
                val inflater =
                        requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                inflater?.inflate(R.layout.custom_layout_create_service_pr, null)
                val layoutView: View? = inflater?.inflate(
                        R.layout.custom_layout_create_service_pr,
                        null
                )

                // Every existing row is collapsed before the new one is appended, so only the
                // newest row is left expanded.
                val itemCount = ll_main_item_views.childCount
                for (i in 0 until itemCount) {
                    val myView = ll_main_item_views.getChildAt(i)

                    val rl_material_item_content =
                            myView.findViewById<RelativeLayout>(R.id.rl_material_item_content)
                    val rl_material_item_header =
                            myView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                    // This local shadows the fragment-level ll_main_item_views. Inside this loop
                    // the name means the row's own inner container. The fragment-level list of
                    // rows is back in scope at the addView after the loop.
                    val ll_main_item_views = myView.findViewById<LinearLayout>(R.id.ll_main_item_views)

                    val tv_material_title = myView.findViewById<TextView>(R.id.tv_material_title)
                    val iv_down_arrow = myView.findViewById<ImageView>(R.id.iv_down_arrow)
                    val iv_up_arrow = myView.findViewById<ImageView>(R.id.iv_up_arrow)
                    val rl_remove_item = myView.findViewById<RelativeLayout>(R.id.rl_remove_item)

                    rl_material_item_content.visibility = View.VISIBLE
                    ll_main_item_views.visibility = View.GONE
                    iv_down_arrow.visibility = View.GONE
                    iv_up_arrow.visibility = View.VISIBLE
                    // i + 1 is captured per row, so the click handler below keeps showing the
                    // number this row had when the loop ran.
                    tv_material_title.text = "View Material " + (i + 1)

                    rl_material_item_header.setOnClickListener {
                        // A visible down arrow marks an expanded row, and clicking collapses it to
                        // its summary. The else branch expands it again.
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

                // Passing childCount as the index appends the new item after all existing ones.
                ll_main_item_views.addView(layoutView, ll_main_item_views.childCount)
                // For Item Level
                val ll_inflat_here = layoutView!!.findViewById<View>(R.id.ll_to_inflat) as LinearLayout
                val et_material_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_material);
                val et_mat_grp_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_material_group);
                val et_plant_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_plant);
                val et_purchase_org_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_purchase_org);
                var et_storage_loc_tab: AppCompatAutoCompleteTextView = layoutView.findViewById(R.id.et_pr_storage_location);
                val ll_add_material_sub: LinearLayout = layoutView.findViewById(R.id.ll_add_material_sub);

                // Each listener receives the list held at this moment. A row added before a list
                // is loaded gets null, and a later reassignment of the field does not reach rows
                // already on screen.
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
                val layoutViewSub: View? = inflaterSub?.inflate(
                        R.layout.custom_layout_create_pr_services_sub_item,
                        null
                )
                // This clears whatever the item layout ships in this container, so each new item
                // starts with exactly one service line.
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

                onServiceTextChangeListener(et_service_tab, et_short_desc_tab, mListOfServices);
                onCostCenterTextChangeListener(et_cost_center_tab, mListOfCostCenter)
                onGLAccountTextChangeListener(et_gl_acc_tab, mListOfGLAccount)
                onAssetTextChangeListener(et_pr_asset_tab, mListOfAssets)
                onUOMTextChangeListener(et_unit_of_measur_tab, mListOfUOM);

                addQtyClick(rl_add_qty, tv_qty);
                lessQtyClick(rl_less_qty, tv_qty);
                addQtyTvClick(tv_qty)

                // Adds one more service line to this item once its storage location is set
                ll_add_material_sub.setOnClickListener {
                    // This checks the storage location of the item this button belongs to,
                    // captured when the item was built, not that of the item added last.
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
                        // Each click appends one more blank service line. The validation above
                        // then requires every field in it on the next add-item click.
                        ll_main_item_views_sub.addView(layoutViewMore, ll_main_item_views_sub.childCount)
                    }
                }
            }

        } else{
            // check starts true on every click, so errors from an earlier click do not block this
            // one by themselves.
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

                // The order of this chain decides which empty field is flagged first. Material,
                // service, asset and storage location are not required on this path.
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
            // The same rule applies as on the service path: a row is added only when every
            // existing row passes, or when there are no rows yet.
            if (check) {
                val inflater =
                        requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                inflater?.inflate(R.layout.custome_add_more_material_layout, null)
                val layoutViewProudcts: View? = inflater?.inflate(
                        R.layout.custome_add_more_material_layout,
                        null
                )
                // Throws if the inflater was unavailable, before any existing row has been
                // collapsed.
                val ll_inflat_here = layoutViewProudcts!!.findViewById<View>(R.id.ll_to_inflat) as LinearLayout

                val itemCount = ll_main_item_views.childCount
                for (i in 0 until itemCount) {
                    val myView = ll_main_item_views.getChildAt(i);
                    val rl_material_item_content =
                            myView.findViewById<RelativeLayout>(R.id.rl_material_item_content)
                    val rl_material_item_header =
                            myView.findViewById<RelativeLayout>(R.id.rl_material_item_header)
                    // Same shadowing as in the service path. Within this loop ll_main_item_views
                    // is the row's inner container, not the list of rows.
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

                // Scrolling happens after the new row is added to the container, so the scroll
                // view already includes it.
                n_scroll_view.smoothScrollTo(et_material_tab.scrollX, et_material_tab.scrollY);

                /**Add New View Details*/
                val ll_item_view = layoutViewProudcts.findViewById<RelativeLayout>(R.id.rl_material_item_header);
                val tv_material_title = layoutViewProudcts.findViewById<TextView>(R.id.tv_material_title);
                val iv_down_arrow = layoutViewProudcts.findViewById<ImageView>(R.id.iv_down_arrow);
                val iv_up_arrow = layoutViewProudcts.findViewById<ImageView>(R.id.iv_up_arrow);
                val rl_remove_item = layoutViewProudcts.findViewById<RelativeLayout>(R.id.rl_remove_item);

                // The count is taken after the addView above, so it includes the new row. With two
                // rows already present, the new one reads "View Material 3".
                tv_material_title.text = "View Material " + ll_main_item_views.childCount

                ll_item_view.setOnClickListener {
                    if (iv_down_arrow.visibility == View.VISIBLE) {
                        iv_up_arrow.visibility = View.VISIBLE;
                        iv_down_arrow.visibility = View.GONE;
                        // The title is recomputed from the current row count on every click rather
                        // than fixed at creation. Once a fourth row exists, clicking this header
                        // shows "View Material 4". This header only swaps the arrows and leaves
                        // content visibility unchanged.
                        tv_material_title.text = "View Material " + ll_main_item_views.childCount;
                    } else {
                        iv_down_arrow.visibility = View.VISIBLE;
                        iv_up_arrow.visibility = View.GONE;
                        tv_material_title.text = "View Material " + ll_main_item_views.childCount;
                    }
                }
                // Raises the remove control above its siblings in drawing and touch order, so
                // overlapping views in the header do not cover it.
                rl_remove_item.bringToFront()
                deletingView(layoutViewProudcts, rl_remove_item)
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
                // This block runs after the Consumption and Service blocks, so its visibilities
                // win whenever either field is "Asset". Consumption and Asset hide ll_item_cat,
                // while Service leaves it as it was. A null docType matches neither of the first
                // two blocks.
                if (docType == "Asset" || documentSelected == "Asset") {
                    ll_consumption_vendor_and_mate_info.visibility = View.GONE;
                    ll_service_vendor_and_mate_info.visibility = View.VISIBLE;
                    ll_item_cat.visibility = View.GONE;
                    ll_consumption_item_info.visibility = View.VISIBLE;
                    ll_service_item_info.visibility = View.VISIBLE;
                }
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

                addQtyClick(rl_add_qty_tab, tv_qty_tab);
                lessQtyClick(rl_less_qty_tab, tv_qty_tab);
                addQtyTvClick(tv_qty_tab);
                // The animation is set through the view's animation property before the row is
                // first drawn, so the new row slides in as it appears.
                val animation_sub: Animation = AnimationUtils.loadAnimation(
                        requireActivity().applicationContext,
                        R.anim.right_to_left_for_procuts_item_views
                )
                layoutViewProudcts.animation = animation_sub
            }

        }
    }

}
