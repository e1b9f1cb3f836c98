package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerAdapterDT
import com.obridex.sam.Adapters.SpinnerAdapters.SpinnerTextViewBaseAdapterDT
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Helpers.Spinner.SpinnerTextView
import com.obridex.sam.R

class PRCreate : Fragment(), SpinnerTextViewBaseAdapterDT.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    lateinit var sharedPreferences: SharedPreferences
    lateinit var sessionID: String
    lateinit var TOKEN: String
    var themDark = false
    lateinit var spin_kit: SpinKitView
    lateinit var rl_bg: RelativeLayout
    lateinit var n_scroll_view: NestedScrollView
    lateinit var ll_material_title: RelativeLayout
    lateinit var ll_search: LinearLayout
    lateinit var rl_remove_item_m: RelativeLayout
    lateinit var ll_items_view: LinearLayout
    lateinit var ll_main_item_views: LinearLayout
    lateinit var ll_add_material: LinearLayout
    lateinit var tv_pr_storage_location_id: TextView
    lateinit var tv_pr_purchase_org_id: TextView
    private lateinit var sp_ac_ass_category: SpinnerTextView<String>
    private lateinit var sp_doc_type: SpinnerTextView<String>

    var docType: String = ""

     /**
      * documentSelected lives in the companion object, so it is shared by every PRCreate instance
      * and keeps its value when the fragment is recreated in the same process.
      */
     companion object{
         private var documentSelected: String = "Consumption"
     }



    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {

        sharedPreferences =requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val accountManager = AccountManager.get(requireContext())
        try {
            // getAccountsByType returns an empty array when no account of this type exists, so [0]
            // throws. The catch swallows that and leaves sessionID and TOKEN unassigned, so any
            // later read of them throws UninitializedPropertyAccessException.
            val account = accountManager.getAccountsByType("com.obridex.sam")[0]
            sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
            TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
        } catch (ignored: Exception) {
        }

        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val v = inflater.inflate(R.layout.layout_fragment_pr_create, container, false)

        init(v)
        initDropDownAdapter()
        lessQtyClick(rl_less_qty, tv_qty)
        addQtyClick(rl_add_qty, tv_qty)
        submitClick()
        swipListLoader()

        addMoreItemClick()
        addQtyTvClick(tv_qty)


        // for consumption
        if(documentSelected == "Consumption"){
            // Index 0 of the document type spinner is "Consumption". The account assignment
            // category is limited to the single value "K".
            sp_doc_type.selectItem(0, "Consumption")
            ll_pr_service_tab.visibility = View.GONE
            ll_pr_asset_tab.visibility = View.GONE
            ll_item_cat.visibility = View.GONE
            //calling Category adapter
            val categoryAdapter = SpinnerAdapterDT()
            val categories = listOf("K")
            categoryAdapter.setItems(categories)
            sp_ac_ass_category.setAdapter(categoryAdapter)
            // The category list has exactly one entry, so selecting index 0 fixes the choice.
            sp_ac_ass_category.notifySelectedItem(categories[0], 0)
            ll_pr_cost_centr.visibility = View.VISIBLE
            ll_pr_gl_ac.visibility = View.VISIBLE
        }
        // for asset
        else if(documentSelected == "Asset"){
            // Index 2 of the document type spinner is "Asset". The category is limited to "A", and
            // only the asset tab is shown.
            sp_doc_type.selectItem(2, "Asset")
            ll_pr_service_tab.visibility = View.GONE
            ll_pr_asset_tab.visibility = View.VISIBLE
            ll_item_cat.visibility = View.GONE

            //calling Category adapter
            val categoryAdapter = SpinnerAdapterDT()
            val categories = listOf("A")
            categoryAdapter.setItems(categories)
            sp_ac_ass_category.setAdapter(categoryAdapter)
            sp_ac_ass_category.notifySelectedItem(categories[0], 0)
            ll_pr_cost_centr.visibility = View.VISIBLE
            ll_pr_gl_ac.visibility = View.VISIBLE
        }

        return v
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG", "the fragment visible is PR Create")
    }

    private fun swipListLoader() {

        // This catch covers only the listener and colour setup. The list loaders run later inside
        // the posted Runnable, so their exceptions are not caught here.
        try {
            swipe_container_pr_create.setOnRefreshListener(this) //swipe
            swipe_container_pr_create.setColorSchemeResources(R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)
            // post defers this to the UI thread's queue, after the current layout pass, so the
            // refresh spinner is attached when isRefreshing is set.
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





}
