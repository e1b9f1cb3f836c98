package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.MaterialItemAdapterCO
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.MaterialItemAdapterPO
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.MaterialItemAdapter
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class InboxSingleScreen : BaseActivityForDrawer() {

    var adapter:InboxAdapter?=null
    var mDataList=ArrayList<InboxModelSingle.Base>()

    private fun callingApproveAll(paylod: String?, action: String, rejectReason: String?) {
        try {
            val spin_kit = findViewById<SpinKitView>(R.id.spin_kit)
            val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
            // The spinner and backdrop are hidden before the request is queued, not when it
            // finishes.
            spin_kit.visibility = View.GONE
            rl_bg.visibility = View.GONE
            val url = APIURLS.BulkApproveReject
            // A null payload makes getBody return null, so the POST goes out with no body.
            val loginReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response ->
                    if (response != null) {
                        // The key is checked first because reading a missing key from JSONObject
                        // throws, and that would end the listener.
                        if (response.toString().contains("StatusCode")) {
                            val objJson = JSONObject(response.toString())
                            val data = objJson["StatusCode"]
                            if (data != null) {
                                // Only 200 and 201 count as success. Any other status code shows
                                // the toast, and nothing happens for either action code.
                                if (data == 200 || data == 201) {
                                    if (action == "R") {
                                    } else if (action == "A") {
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "Something went wrong while processing your request",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }, Response.ErrorListener { error -> ConstantFunctions.Log("AAAAA error $error") }) {
                // sends the prepared payload as the request body
                override fun getBody(): ByteArray? = paylod?.toByteArray(Charsets.UTF_8)
            }
            // The 100000 ms timeout with 0 retries means the bulk POST goes out exactly once.
            // Volley never resends it on a timeout, so an approve or reject is not submitted twice
            // by the queue.
            loginReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // If getInstance returns null, the request is dropped without any message.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(loginReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The timer fires once, 20000 ms after this call, and hides the spinner and backdrop no matter
     * whether any request has finished.
     */
    fun startTimer() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, and views may only be changed on the main
                // thread, so the work is posted with runOnUiThread.
                runOnUiThread(Runnable {
                    val spin_kit = findViewById<SpinKitView>(R.id.spin_kit)
                    val rl_bg = findViewById<RelativeLayout>(R.id.rl_bg)
                    val ll_grid_list = findViewById<LinearLayout>(R.id.ll_grid_list)
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    ll_grid_list.visibility
                })
            }
        }, 20000)
    }

    /**
     * This picks a dialog or fetch by the item's type code. Each check is independent, and a type
     * matching none of them does nothing. position must be a valid index into dataList.
     */
    private fun showSingleItemPopup(dataList: ArrayList<InboxModelSingle.Base>, position: Int) {
        if (dataList[position]?.type == "AC") {
            dataList[position]?.resultTimeNowAC?.let { showACDetailsDialog(it) }
        }
        if (dataList[position]?.type == "PIPO") {
            dataList[position]?.resultTimeNowMPIPO?.let { showPIPODetailsDialog(it) }
        }
        if (dataList[position]?.type == "PO") {
            dataList[position]?.resultsPO?.PONumber?.let { poNumber ->
                dataList[position]?.resultsPO?.let {
                    fetchPOAttachment(
                        poNumber,
                        it,
                        position
                    )
                }
            }
        }
        if (dataList[position]?.type == "CO") {
            dataList[position]?.resultContract?.CONumber?.let { coNumber ->
                dataList[position]?.resultContract?.let {
                    fetchCOAttachment(
                        coNumber,
                        it,
                        position
                    )
                }
            }
        }
        if (dataList[position]?.type == "PR") {
            dataList[position]?.resultsPR?.prNumber?.let { prNumber ->
                val status = dataList[position]?.resultsPR?.status.toString()
                val date = dataList[position]?.resultsPR?.date
                dataList[position]?.resultsPR?.let {
                    // date is forced non-null, so a PR with a number but no date throws here.
                    fetchPRAttachment(
                        date!!,
                        "00:00 S",
                        status,
                        prNumber,
                        it
                    )
                }
            }
        }
        if (dataList[position]?.type == "TO") {
            // Only the first workflow result's externalCode is used. An empty or missing result
            // list opens nothing.
            if (dataList[position]?.resultTimeOff?.workFlow?.d?.results?.isNotEmpty() == true) {
                dataList[position]?.resultTimeOff?.workFlow?.d?.results?.get(0)?.externalCode?.let {
                    gettingAttachedFile(
                        it, dataList[position]?.resultTimeOff!!
                    )
                }

            }


        }
        if (dataList[position]?.type == "VR") {
           dataList[position]?.resultsVR?.let { startVrApproveRejectActivity(it) }
        }
    }

    /**
     * This reads the list once and sets the flag to true on a match. It never sets it back to
     * false, so a true value stays in place for the life of the process.
     */
    private fun checkRolMails() {
        val mailsReference: DatabaseReference =
            FirebaseDatabase.getInstance().getReference("MK/rulesEmails/CEOs")
        mailsReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // Firebase returns a stored array as a List, which is why the value is cast
                    // this way.
                    val mails = snapshot.value as List<String>
                    for (mail in mails) {
                        if (mEmail == mail) {
                            ConstantValues.isInboxFilterRols = true
                        }
                    }
                }
            }

            // A cancelled read leaves the flag as it was.
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun settingPRItemMaterialsAdapter(
        list: List<PRPendingApprovalsModel.ListOfPRItems?>?,
        pager: ViewPager2,
        tv_price: TextView,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        tv_selected: TextView,
        rc_sub_material_items: RecyclerView,
        tv_material_group: TextView,
        tv_plant_no: TextView,
        tv_uom: TextView,
        tv_cost_center_and_gl_acc: TextView,
        tv_gl_acc: TextView,
        tv_quantity: TextView,
        tv_quantity_unit_price: TextView,
        ll_annual_budge: LinearLayout,
        tv_annual_budge: TextView
    ) {
        // The first item's budget is requested right away. Later page changes request it again for
        // whichever item is shown.
        try {
            if (!list.isNullOrEmpty()) {
                val plant = list[0]?.plant
                val costCentre = list[0]?.costCentre
                val glAccount = list[0]?.glAccount
                // The budget is requested only when all three values are present.
                if (plant != null && costCentre != null && glAccount != null) {
                    getAvailableBudget(plant, costCentre, glAccount, ll_annual_budge, tv_annual_budge)
                }
            }
            pager.adapter = MaterialItemAdapter(
                this,
                list,
                object : CustomInerListItemClick {
                    override fun onItemClick(position: Int) {}
                },
                tv_price,
                tv_description
            )
            indicator.attachToPager(pager)
            // This keeps one page on each side of the current page created.
            pager.offscreenPageLimit = 1
            // Only a list of exactly one item hides the indicator. A null or empty list leaves it
            // visible.
            if (list?.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // If the selected page has no matching item, the callback stops and the fields
                    // keep their old text.
                    val item = list?.getOrNull(position) ?: return
                    tv_plant_no.text = item.plant
                    tv_cost_center_and_gl_acc.text = item.costCentre
                    tv_gl_acc.text = item.glAccount
                    val plant = item.plant
                    val costCentre = item.costCentre
                    val glAccount = item.glAccount
                    // refreshes the annual budget for the item on the selected page
                    if (plant != null && costCentre != null && glAccount != null) {
                        getAvailableBudget(plant, costCentre, glAccount, ll_annual_budge, tv_annual_budge)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun settingCOItemMaterialsAdapter(
        list: List<ContractsPendingApprovalsModel.ListOfPOItems>,
        pager: ViewPager2,
        tv_price: TextView,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        rc_sub_material_items: RecyclerView,
        tv_purchase_organization: TextView,
        tv_purchasing_group: TextView,
        tv_company_code: TextView,
        tv_terms_of_payment: TextView,
        tv_incoterms: TextView,
        tv_incoters_part_2: TextView,
        tv_address: TextView,
        tv_email_address: TextView,
        tv_phone: TextView,
        tv_mobile_phone: TextView,
        tv_quantity: TextView,
        tv_quantity_unit_price: TextView
    ) {
        // Any exception while setting up the pager is only printed, so the views keep what they
        // showed before.
        try {
            pager.adapter = MaterialItemAdapterCO(
                this,
                list,
                object : CustomInerListItemClick {
                    override fun onItemClick(position: Int) {}
                },
                tv_price,
                tv_description
            )
            indicator.attachToPager(pager)
            pager.offscreenPageLimit = 1
            if (list.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }
            // Only description, quantity and unit of measure change per page. The price and
            // description given to the adapter are the adapter's own concern.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = list.getOrNull(position) ?: return
                    tv_description.text = item.shortText
                    tv_quantity.text = item.quantity?.toString()
                    tv_quantity_unit_price.text = item.unitOfMeasure
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun settingPOItemMaterialsAdapter(
        list: List<POPendingApprovalsModel.ListOfPOItems>?,
        pager: ViewPager2,
        tv_description: TextView,
        indicator: ScrollingPagerIndicator,
        rc_sub_material_items: RecyclerView,
        tv_supplier_name: TextView,
        tv_terms_of_payment: TextView,
        tv_incoterms: TextView,
        tv_incoters_part_2: TextView,
        tv_company_code: TextView,
        tv_purchasing_group: TextView,
        tv_purchase_organization: TextView,
        tv_created_by: TextView,
        tv_quantity: TextView,
        tv_quantity_unit_price: TextView
    ) {
        try {
            pager.adapter = MaterialItemAdapterPO(
                this,
                list,
                object : CustomInerListItemClick {
                    override fun onItemClick(position: Int) {}
                }
            )
            indicator.attachToPager(pager)
            pager.offscreenPageLimit = 1
            if (list?.size == 1) {
                indicator.visibility = View.GONE
            } else {
                indicator.visibility = View.VISIBLE
            }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = list?.getOrNull(position) ?: return
                    tv_description.text = item.shortText
                    tv_quantity.text = item.quantity?.toString()
                    tv_quantity_unit_price.text = item.unitOfMeasure
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If at least one item is selected, the adapter shows only the selected items in their
     * original order. Otherwise it shows the whole list. mDataList itself is not changed.
     */
    private fun makeTopSelectedData() {
        val arrayList=ArrayList<InboxModelSingle.Base>().apply {
            for (i in 0 until  mDataList.size){
                if (mDataList.get(i)?.isSelected == true){
                    add(mDataList.get(i))
                }
            }
        }
        if (arrayList.size>0){
            adapter?.updateItemList(arrayList)
        }else{
            adapter?.updateItemList(mDataList)
        }
    }


    /**
     * The request body is built when Volley sends it, from the values captured here. On Android,
     * putting a null value into JSONObject leaves that key out of the body. The response and error
     * are both passed on with the layout and text view they should fill.
     */
    fun getAvailableBudget(plant: String?, costCenter: String?,glAccount:String?,ll_annual_budge:LinearLayout,tv_annual_budge:TextView) {
        try {
            val url = APIURLS.BudgetAvailableCostCenter
            val loginReq: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response -> onAvailableBudgetResponse(this@InboxSingleScreen,ll_annual_budge,tv_annual_budge,response) },
                Response.ErrorListener { error ->      onAvailableBudgetError(this@InboxSingleScreen,ll_annual_budge,tv_annual_budge,error) }) {
                // sends the plant, cost center and GL account of the item as the request body
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("Plant", plant)
                    body.put("CostCenter", costCenter)
                    body.put("GLAccount", glAccount)
                    return body.toString().toByteArray(Charsets.UTF_8)
                }
            }
            loginReq.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // A null instance throws here. The catch below catches it, and no request is sent.
            AppSingleton.getInstance(this)!!.addToRequestQueue(loginReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




}
