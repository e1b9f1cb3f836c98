package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
import com.obridex.sam.R

// Finds the views of the purchase request form in the fragment's layout, stores them
// in their properties, sets up the list of selected files and hides the item category row.
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener {


    private lateinit var sp_item_cat: SpinnerTextView<String>
    private lateinit var sp_doc_type: SpinnerTextView<String>
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>


    /**
     * Bound in init together with rc_selected_files, so both come from the same inflated view.
     */
    private lateinit var ll_add_attachment: LinearLayout
    private lateinit var rc_selected_files: RecyclerView



    /**
     * Must run after this fragment is attached to its activity, since requireActivity() throws
     * otherwise. Every lateinit property below throws if read before this method has assigned it.
     */
    private fun init(view: View){

        ll_dp_doc_type = view.findViewById(R.id.ll_dp_doc_type)
        ll_ac_ass_category = view.findViewById(R.id.ll_ac_ass_category)

        ll_item_cat = view.findViewById(R.id.ll_item_cat)
        swipe_container_pr_create = view.findViewById(R.id.swipe_container_pr_create)

        rl_ac_ass_category = view.findViewById(R.id.rl_ac_ass_category)
        rl_dp_doc_type = view.findViewById(R.id.rl_dp_doc_type)

        rl_item_cat = view.findViewById(R.id.rl_item_cat)
        // The view type is inferred from the property type. A layout whose view under this id is
        // not a SpinnerTextView fails with a ClassCastException at runtime.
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


        // This property name differs from the layout id it is bound to (rl_remove_item). Searching
        // for one name will not find the other.
        rl_remove_item_m = view.findViewById(R.id.rl_remove_item)
        n_scroll_view = view.findViewById(R.id.n_scroll_view)

        ll_add_attachment = view.findViewById(R.id.ll_add_attachment)
        rc_selected_files = view.findViewById(R.id.rc_selected_files)

        // The activity is known to be attached here, because requireActivity() ran earlier in this
        // method. Selected files are listed top to bottom, in adapter order.
        val layoutManager1 = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_selected_files.setLayoutManager(layoutManager1)




        // GONE also frees the row's space in the layout, so the rows below move up. INVISIBLE
        // would keep a blank gap.
        ll_item_cat.visibility = View.GONE



        // Each call overwrites ConstantValues.activity, so it points at the activity of the
        // fragment that last ran init. requireActivity() has already succeeded above, so the value
        // stored here is not null.
        ConstantValues.activity = activity


    }


}
