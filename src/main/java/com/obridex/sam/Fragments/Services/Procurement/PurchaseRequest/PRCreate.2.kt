package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT

// View references for the purchase request form fields, their layout containers and ID labels.
class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    // regular Edittext

    lateinit var et_pr_short_description: EditText
    lateinit var et_pr_valuation_price: EditText
    lateinit var et_doc_header: EditText

    // autocomplete Edittext

    lateinit var et_pr_asset_tab: AppCompatAutoCompleteTextView
    /**
     * Each of these has a matching tv_*_id label below except et_pr_purchase_org and
     * et_pr_storage_location, which have no id TextView in this class.
     */
    lateinit var et_pr_cost_centr: AppCompatAutoCompleteTextView
    lateinit var et_pr_gl_ac: AppCompatAutoCompleteTextView
    lateinit var et_pr_material: AppCompatAutoCompleteTextView
    lateinit var et_pr_material_group: AppCompatAutoCompleteTextView
    lateinit var et_pr_plant: AppCompatAutoCompleteTextView
    lateinit var et_pr_purchase_org: AppCompatAutoCompleteTextView
    lateinit var et_pr_service_tab: AppCompatAutoCompleteTextView
    lateinit var et_pr_storage_location: AppCompatAutoCompleteTextView
    lateinit var et_pr_uom: AppCompatAutoCompleteTextView

    // Text view to hold ids for auto complete values

    lateinit var tv_pr_asset_tab_id: TextView
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so use these only after the fragment binds its views.
     */
    lateinit var tv_pr_material_group_id: TextView
    lateinit var tv_pr_gl_ac_id: TextView
    lateinit var tv_pr_cost_centr_id: TextView
    lateinit var tv_pr_material_id: TextView
    lateinit var tv_pr_plant_id: TextView
    lateinit var tv_pr_service_tab_id: TextView
    lateinit var tv_pr_uom_id: TextView

    // Relative Layout declarations

    lateinit var rl_pr_material_group: RelativeLayout
    /**
     * Each layout wraps one input field, except rl_pr_submit_button; et_pr_material and
     * et_doc_header have no container field here.
     */
    lateinit var rl_pr_short_description: RelativeLayout
    lateinit var rl_pr_service_tab: RelativeLayout
    lateinit var rl_pr_valuation_price: RelativeLayout
    lateinit var rl_pr_gl_ac: RelativeLayout
    lateinit var rl_pr_cost_centr: RelativeLayout
    lateinit var rl_pr_asset_tab: RelativeLayout
    lateinit var rl_pr_storage_location: RelativeLayout
    lateinit var rl_pr_purchase_org: RelativeLayout
    lateinit var rl_pr_plant: RelativeLayout
    lateinit var rl_pr_uom: RelativeLayout
    lateinit var rl_pr_submit_button: RelativeLayout
}
