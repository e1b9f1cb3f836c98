/*
 * Shows the sub-service lines of a pending purchase request in a RecyclerView and, for each bound
 * row, asks the server for the available budget of that row's cost centre and GL account.
 * onBindViewHolder fills the row's text views from one PRPendingApprovalsModel.SubServices item,
 * then marks the budget TextView with a fresh tag object and calls getAvailableBudget, which
 * queues a Volley POST. Its response and error listeners run later and touch the row's views only
 * while that tag is unchanged, so a recycled holder ignores answers meant for an earlier item. The
 * request headers come from the first stored account of type com.obridex.sam, and the body comes
 * from the plant, cost centre and GL account.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.Procurement.PR.BudgetAvailableCostCenterModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import org.json.JSONException
import org.json.JSONObject

/**
 * plant is sent with every budget request as CoCode. prList is the data passed in, but the rows
 * are read from prFilterList.
 */
class SubItemsDetailsListAdapterApprover(
    private val mContext: Activity,
    private val plant: String,
    var prList: List<PRPendingApprovalsModel.SubServices>,
) :
    RecyclerView.Adapter<SubItemsDetailsListAdapterApprover.MyViewHolder>() {

    private var isLoadingAdded = false
    private val lastPosition = -1
    /**
     * Starts as the same list as prList. The count, view type and binding read only this field, so
     * replacing prList alone does not change what is shown.
     */
    var prFilterList : List<PRPendingApprovalsModel.SubServices> = prList

    companion object {
        /**
         * These are the values getItemViewType returns. onCreateViewHolder ignores viewType, so
         * both inflate the same layout.
         */
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // position is within prFilterList because getItemCount reports that list's size.
        val currentItem = prFilterList[position]


        val currency: String
        val serviceNo: String
        val lineNo: String
        val gross_price: String

        val costCenter: String
        val gl_acc: String
        val quantity: String
        val uom: String
        val itemText: String

        currentItem.serialNo
        // Each null field becomes an empty string, so the views never receive null and the
        // emptiness checks below and in getBody apply.
        currency  = currentItem.currency?:""
        serviceNo  =   currentItem.serviceNo?:""
        lineNo  =  currentItem.line?:""
        gross_price  = currentItem.grossPrice?:""
        costCenter  = currentItem.costCentre?:""
        gl_acc  =  currentItem.gLAccount?:""
        quantity  =   currentItem.quantity?:""
        uom  =  currentItem.unit?:""
        itemText  =  currentItem.shortText2?:""


        val uomEdit = uom
        val quantityEdit = quantity
        val gross_priceEdit = gross_price
        val itemTextEdit = itemText


        // Only non-empty values go through removeLeadingZeros; an empty service or line number
        // stays empty.
        val serviceNo2 = if (serviceNo.isNotEmpty()) ConstantFunctions.removeLeadingZeros(serviceNo) else serviceNo
        val lineNo2 = if (lineNo.isNotEmpty()) ConstantFunctions.removeLeadingZeros(lineNo) else lineNo

        holder.tv_service_no.text =  serviceNo2
        holder.tv_line_no.text = lineNo2
        holder.tv_uom.text = uomEdit
        holder.tv_gl_acc.text = gl_acc
        holder.tv_cost_center_and_gl_acc.text = costCenter
        holder.tv_quantity.text= quantityEdit
        // For example, a gross price "150.00" with currency "USD" shows "150.00 USD". A missing
        // currency leaves a trailing space.
        holder.tv_price.text = gross_priceEdit+" "+currency
        holder.tv_short_Text.text= itemTextEdit

        //  AvailableBudget Annual  API Call
        holder.tv_annual_budge.tag = Any()
        getAvailableBudget(plant,costCenter,gl_acc, holder.ll_annual_budge,holder.tv_annual_budge)



    }


    fun getPlant(): String {
        return plant
    }


    override fun getItemCount(): Int {
        return prFilterList.size
    }


    override fun getItemViewType(position: Int): Int {
        // Returns LOADING only for the last row and only while isLoadingAdded is true; every other
        // row is ITEM.
        return if (position == prFilterList!!.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPreferencesFile = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        val isDark = Prefs.getBooleanPref(sharedPreferencesFile, Prefs.themDark)

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_pr_history_details_sub_items, parent, false)
        return MyViewHolder(view)
    }


    private fun getAvailableBudget(
        plant: String,
        costCenter: String,
        glAccount: String,
        ll_annual_budge: LinearLayout,
        tv_annual_budge: TextView
    ) {


        try {
            val urlName: String = APIURLS.BudgetAvailableCostCenter
            // Captures the tag object set during binding. The listeners compare by identity (!==),
            // so only this exact object counts as the same bind, not an equal one.
            val boundTag = tv_annual_budge.tag


            // The budget row is filled in asynchronously, so its views are written when this
            // response arrives, after binding has already returned, unless the row was bound again.
            val myReq = object : JsonObjectRequest (Request.Method.POST, urlName, null,
                Response.Listener { response ->
                    if (tv_annual_budge.tag !== boundTag) return@Listener

                    val jObjError = JSONObject(response.toString())


                    // The body is parsed only when StatusCode equals the integer 200. Any other
                    // code hides and clears the budget row, and the error listener does the same
                    // for a failed request.
                    if (jObjError["StatusCode"] == 200)
                    {
                        val gson = Gson()
                        val base = gson.fromJson(
                               response.toString(),
                              BudgetAvailableCostCenterModel.Base::class.java
                        )

                        // Only the first result is used. A missing result at any level leaves the
                        // budget null, and the row is then hidden and cleared.
                        var availableBudget: String? = base?.result?.d?.outputCollection?.results?.getOrNull(0)?.availableBudget


                        if (!availableBudget.isNullOrEmpty())
                        {
                            // For example, a budget of "5000" is shown as "5000 AED". Text and
                            // visibility are set only for a non-empty value.
                            availableBudget+= " AED"
                            tv_annual_budge.text = availableBudget
                            ll_annual_budge.visibility = View.VISIBLE
                        } else {
                            ll_annual_budge.visibility = View.GONE
                            tv_annual_budge.text = ""
                        }
                    }else{
                        ll_annual_budge.visibility = View.GONE
                        tv_annual_budge.text = ""

                    }



            }, Response.ErrorListener { error ->
                if (tv_annual_budge.tag !== boundTag) return@ErrorListener

                ll_annual_budge.visibility = View.GONE
                tv_annual_budge.text = ""

            }) {
                // Volley calls this to build the POST payload. Plant, cost centre and GL become a
                // JSON object with the keys CoCode, CostCenter and GL. Each value goes through
                // removeLeadingZeros when it is non-empty, and empty values are sent as empty
                // strings.
                override fun getBody(): ByteArray {
                    val params = JSONObject()

                    var plantEdit = plant
                    var costCenterEdit = costCenter
                    var gl_accEdit = glAccount

                    try {
                        if (plantEdit.isNotEmpty()) plantEdit =
                            ConstantFunctions.removeLeadingZeros(plantEdit)
                        if (costCenterEdit.isNotEmpty()) costCenterEdit =
                            ConstantFunctions.removeLeadingZeros(costCenterEdit)
                        if (gl_accEdit.isNotEmpty()) gl_accEdit =
                            ConstantFunctions.removeLeadingZeros(gl_accEdit)
                        params.put("CoCode", plantEdit)
                        params.put("CostCenter", costCenterEdit)
                        params.put("GL", gl_accEdit)

                    } catch (e: JSONException) {
                        // If a put throws, the keys added before the failure are still sent.
                        e.printStackTrace()
                    }

                    return params.toString().toByteArray(Charsets.UTF_8)
                }

                // Each header value is read in turn from the first account of type
                // com.obridex.sam. Because the tries are nested, a failure at one step (no
                // account, or a null email hitting !!) leaves that value and every later one as an
                // empty string, while the earlier values are kept. All four headers are always
                // sent.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val info = HashMap<String, String>()
                    val mAccountManager = AccountManager.get(mContext)
                    var xapiKey = ""
                    var sessionID = ""
                    var csrf_Token = ""
                    var email = ""
                    try {
                        val account = mAccountManager.getAccountsByType("com.obridex.sam")
                        xapiKey = mAccountManager.getUserData(account[0], ConstantValues.xapiKey)
                        try {
                            sessionID =
                                mAccountManager.getUserData(account[0], ConstantValues.sessionId)
                            try {
                                csrf_Token =
                                    mAccountManager.getUserData(account[0], ConstantValues.csrfToken)
                                try {
                                    email = mAccountManager.getUserData(
                                        account[0],
                                        ConstantValues.EAMIL
                                    )!!
                                } catch (e: java.lang.Exception) {
                                }
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    info["X-AppApiKey"] = xapiKey
                    info["SessionID"] = sessionID
                    info["x-csrf-token"] = csrf_Token
                    info[ConstantValues.Email] = email

                    return info
                }

            }

            // One attempt only: a 100000 ms timeout, zero retries and a backoff multiplier of 1.
            myReq.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            // The request runs after the bind call has returned. Any exception thrown while
            // building or queuing it is caught and printed below, and the row's budget views are
            // left as they were.
            AppSingleton.getInstance(mContext)!!.addToRequestQueue(myReq)




        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }




    }


    /**
     * Looks up the row's views once per inflated layout, so rebinding does not search the view
     * tree again. Each as cast throws if an id is missing or belongs to a view of another type.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_service_no = view.findViewById<View>(R.id.tv_service_no) as TextView
        val tv_line_no = view.findViewById<View>(R.id.tv_line_no) as TextView
        val tv_uom = view.findViewById<View>(R.id.tv_uom) as TextView
        /**
         * Binding writes only the cost centre into this view; the GL account goes to tv_gl_acc.
         */
        val tv_cost_center_and_gl_acc = view.findViewById<View>(R.id.tv_cost_center_and_gl_acc) as TextView
        val tv_gl_acc = view.findViewById<View>(R.id.tv_gl_acc) as TextView
        val tv_quantity = view.findViewById<View>(R.id.tv_quantity) as TextView
        val tv_price = view.findViewById<View>(R.id.tv_price) as TextView
        val tv_short_Text = view.findViewById<View>(R.id.tv_short_Text) as TextView
        /**
         * Its tag marks the current bind for the budget request. ll_annual_budge is the container
         * that is shown or hidden along with it.
         */
        val tv_annual_budge = view.findViewById<View>(R.id.tv_annual_budge) as TextView
        val ll_annual_budge = view.findViewById<View>(R.id.ll_annual_budge) as LinearLayout

    }


}
