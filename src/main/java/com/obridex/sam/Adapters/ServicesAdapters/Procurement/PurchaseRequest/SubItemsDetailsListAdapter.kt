package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.Procurement.PR.BudgetAvailableCostCenterModel
import com.obridex.sam.Models.Services.Procurement.PR.PRListModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Binds each purchase-request sub-item to one row. On every bind it also posts a request for that
 * row's available budget, using the adapter's plant with the row's cost centre and GL account.
 */
public class SubItemsDetailsListAdapter(
    private val mContext: Activity,
    val plant: String,
    var prList: List<PRListModel.SubSResults?>
) : RecyclerView.Adapter<SubItemsDetailsListAdapter.MyViewHolder>() {
    /**
     * Lets getItemViewType report LOADING for the last position; while it stays false, every row
     * is ITEM.
     */
    private var isLoadingAdded = false
    private val lastPosition = -1
    /**
     * The adapter reads this list for its count and for binding. init points it at prList, so
     * reassigning prList later changes nothing on screen unless this list is reassigned too.
     */
    var prFilterList: List<PRListModel.SubSResults?>
    /**
     * The same layout is inflated whatever viewType is, so ITEM and LOADING rows look alike here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPreferences: SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val darkTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_adapter_pr_history_details_sub_items,
            parent, false
        )
        return MyViewHolder(view)
    }

    /**
     * Null fields fall back to empty strings; serialNo and netPrice are read but not shown. Every
     * text view is set on every bind, so a recycled row never keeps values from the item it showed
     * before.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val serialNo = prFilterList[position]?.serialNo
        val currency = prFilterList[position]?.currency ?: ""
        val serviceNo = prFilterList[position]?.serviceNo ?: ""
        val line = prFilterList[position]?.line ?: ""
        val costCentre: String
        val PriceAfterDiscount: String
        val PriceBeforeDiscount: String?
        var GL: String
        PriceBeforeDiscount =  prFilterList[position]?.netPrice
        PriceAfterDiscount = prFilterList[position]?.grossPrice ?: ""
        costCentre= prFilterList[position]?.costCentre ?: ""
        GL= prFilterList[position]?.gLAccount ?: ""
        val Qty = prFilterList[position]?.quantity ?: ""
        val Uom = prFilterList[position]?.unit ?: ""
        val shortText = prFilterList[position]?.shortText2 ?: ""
        val priceAfterDiscount: String? = PriceAfterDiscount
        val qty: String? = Qty
        val uom: String? = Uom
        val productName = shortText
        // Empty numbers skip the helper and stay empty; non-empty ones go through
        // ConstantFunctions.removeLeadingZeros before they are shown.
        val mainServiceNo = if (serviceNo.length > 0) ConstantFunctions.removeLeadingZeros(serviceNo) else serviceNo
        val mainlineNo = if (line.length > 0) ConstantFunctions.removeLeadingZeros(line) else line
        holder.tv_service_no.setText(mainServiceNo)
        holder.tv_line_no.setText(mainlineNo)
        holder.tv_uom.setText(uom)
        holder.tv_gl_acc.setText(GL)
        // This view gets only the cost centre, since the GL account goes to tv_gl_acc above.
        holder.tv_cost_center_and_gl_acc.setText(costCentre)
        holder.tv_quantity.setText(qty)
        // Joins gross price and currency with a space. For example, "150.00" and "AED" give
        // "150.00 AED", and a missing gross price gives " AED".
        holder.tv_price.setText("$priceAfterDiscount $currency")
        holder.tv_short_Text.setText(productName)
        //set available Budget
        getAvailableBudget(plant, costCentre, GL, holder.ll_annual_budge, holder.tv_annual_budge)
    }

    override fun getItemCount(): Int {
        return prFilterList.size
    }

    /**
     * Only the last position can be LOADING, and only while isLoadingAdded is true.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Fires one POST per call and updates the passed views asynchronously. Rows are recycled, so
     * when the answer arrives these views may already show another item; the tag check below
     * guards against that.
     */
    private fun getAvailableBudget(
        plant: String,
        costCenter: String,
        glAccount: String,
        ll_annual_budge: LinearLayout,
        tv_annual_budge: TextView
    ) {
        try {
            val url: String = APIURLS.BudgetAvailableCostCenter
            // A fresh object is made per call and stored as the TextView's tag. Both listeners
            // compare it by identity and drop any response whose tag a newer bind of the same view
            // has replaced.
            val token = Any()
            tv_annual_budge.tag = token
            val listener: Response.Listener<JSONObject?> =
                Response.Listener<JSONObject?> { response ->
                    if (tv_annual_budge.tag !== token) return@Listener
                    val jsonObject = JSONObject(response.toString())
                    // The budget is shown only when StatusCode equals the integer 200; any other
                    // value hides the budget row and clears its text.
                    if (jsonObject.get("StatusCode") == 200) {
                        val gson = Gson()
                        val base: BudgetAvailableCostCenterModel.Base? = gson.fromJson(
                            response.toString(),
                            BudgetAvailableCostCenterModel.Base::class.java
                        )
                        // Takes availableBudget from the first result only. A missing wrapper or
                        // an empty results list yields null and hides the row, while a value of
                        // "12500" is shown as "12500 AED".
                        val res: String? =
                            base?.result?.d?.outputCollection?.results
                                ?.firstOrNull()?.availableBudget
                        // A null or empty budget hides the row and clears its text.
                        if (res != null && res.length > 0) {
                            tv_annual_budge.setText("$res AED")
                            ll_annual_budge.setVisibility(View.VISIBLE)
                        } else {
                            ll_annual_budge.setVisibility(View.GONE)
                            tv_annual_budge.setText("")
                        }
                    } else {
                        ll_annual_budge.setVisibility(View.GONE)
                        tv_annual_budge.setText("")
                    }
                }
            // Network errors and timeouts also hide and clear the row, unless a newer bind has
            // taken over the view.
            val errorListener: Response.ErrorListener = Response.ErrorListener { error ->
                if (tv_annual_budge.tag !== token) return@ErrorListener
                ll_annual_budge.setVisibility(View.GONE)
                tv_annual_budge.setText("")
            }
            val objectRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url, null,
                listener,
                errorListener
            ) {
                // Builds the JSON body each time Volley asks for it. Plant, cost centre and GL go
                // under CoCode, CostCenter and GL; each non-empty value first passes through
                // removeLeadingZeros, and empty values are sent as empty strings.
                override fun getBody(): ByteArray {
                    val jsonBody = JSONObject()
                    try {
                        var iplant: String = plant
                        var CostCenter: String = costCenter
                        var GL: String = glAccount
                        if (iplant.length > 0) iplant = ConstantFunctions.removeLeadingZeros(iplant)
                        if (CostCenter.length > 0) CostCenter =
                            ConstantFunctions.removeLeadingZeros(CostCenter)
                        if (GL.length > 0) GL = ConstantFunctions.removeLeadingZeros(GL)
                        jsonBody.put("CoCode", iplant)
                        jsonBody.put("CostCenter", CostCenter)
                        jsonBody.put("GL", GL)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val bodyStr = jsonBody.toString()
                    return bodyStr.toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Reads the credentials from the first account of type "com.obridex.sam". If
                    // there is no such account or a read fails, the exception is swallowed. Values
                    // read before the failure are kept and the rest stay empty strings.
                    val params: MutableMap<String, String> = HashMap()
                    val am = AccountManager.get(mContext)
                    var xapiKey = ""
                    var csrfToken = ""
                    var sessionId = ""
                    var emailStr = ""
                    try {
                        val accounts =
                            am.getAccountsByType("com.obridex.sam")
                        xapiKey = am.getUserData(accounts[0], ConstantValues.xapiKey)
                        sessionId = am.getUserData(accounts[0], ConstantValues.sessionId)
                        csrfToken = am.getUserData(accounts[0], ConstantValues.csrfToken)
                        emailStr = am.getUserData(accounts[0], ConstantValues.EAMIL)
                    } catch (e: Exception) {
                    }
                    // All four headers are always sent, even when they are empty.
                    params["X-AppApiKey"] = xapiKey
                    params["SessionID"] = sessionId
                    params["x-csrf-token"] = csrfToken
                    params[ConstantValues.Email] = emailStr
                    return params
                }
            }
            // A 100000 ms timeout with zero retries means a slow budget call is tried once and
            // then reaches errorListener.
            objectRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // The !! and any exception while building or queuing are caught below and only
            // printed. The row then keeps whatever budget text and visibility it had, while the
            // new tag still discards replies from earlier binds.
            AppSingleton.getInstance(mContext)!!.addToRequestQueue(objectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up each row's views once, when the holder is created, so later binds reuse them.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_service_no: TextView = view.findViewById(R.id.tv_service_no)
        val tv_line_no: TextView = view.findViewById(R.id.tv_line_no)
        val tv_uom: TextView = view.findViewById(R.id.tv_uom)
        val tv_cost_center_and_gl_acc: TextView = view.findViewById(R.id.tv_cost_center_and_gl_acc)
        val tv_gl_acc: TextView = view.findViewById(R.id.tv_gl_acc)
        val tv_quantity: TextView = view.findViewById(R.id.tv_quantity)
        val tv_price: TextView = view.findViewById(R.id.tv_price)
        val tv_short_Text: TextView = view.findViewById(R.id.tv_short_Text)
        val tv_annual_budge: TextView = view.findViewById(R.id.tv_annual_budge)
        val ll_annual_budge: LinearLayout = view.findViewById(R.id.ll_annual_budge)

    }

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        /**
         * View type codes returned by getItemViewType.
         */
        private const val ITEM = 0
        private const val LOADING = 1
    }

    init {
        // Both properties refer to the same list object at first.
        prFilterList = prList
    }
}
