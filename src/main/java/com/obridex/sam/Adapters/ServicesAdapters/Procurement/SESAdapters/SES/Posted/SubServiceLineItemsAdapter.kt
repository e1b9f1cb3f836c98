/*
 * Shows each SES timesheet line item as a row with its line number (leading zeros stripped), entry
 * sheet number, two quantities and short text, and for every bound row posts a request for that
 * entry sheet's attachments. On bind, the row's attachment area is hidden, its adapter is cleared
 * and it is tagged with the sheet number. The Volley response fills a horizontal
 * AttachedFilsListAdapter only if that tag still matches, so a recycled row never shows another
 * sheet's files. Request headers come from the first account of type com.obridex.sam in
 * AccountManager. The filter ignores its text and republishes the current list.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.SESAdapters.SES.Posted

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.SES.SESListModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

/**
 * Rows come from grnList, which publishResults can replace; getItemCount and every bind read
 * whatever list is current at that moment.
 */
class SubServiceLineItemsAdapter(
    private val mContext: Activity,
    var grnList: List<SESListModel.ListOfTimeSheet>) : RecyclerView.Adapter<SubServiceLineItemsAdapter.MyViewHolder>(),
    Filterable {

    /**
     * When true, getItemViewType reports the last position as LOADING, but onCreateViewHolder
     * inflates the same row layout for every view type.
     */
    private var isLoadingAdded = false
    var valueFilter: ValueFilter? = null
    /**
     * Always -1; it is passed unchanged to setAnimationZoomOut on every bind.
     */
    private val lastPosition = -1
    var customInerListItemClick: CustomInerListItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // The parent is passed only so the row gets the right layout params; false leaves
        // attaching to the RecyclerView.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.subservices_lineitems_ses_adapter, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val pos = position + 1

        // Visibility is reset on every bind because holders are recycled and may still carry the
        // previous row's state.
        if (grnList.size >1) {
            holder.line_view.visibility=View.VISIBLE
        }
        // Example with three items: positions 0 and 1 give pos 1 and 2, so they show the divider
        // and hide the spacer; position 2 gives pos 3, so it shows the spacer and hides the
        // divider. With one item, its only row is the last, so it gets the spacer and no divider.
        if (pos == grnList.size) {
            holder!!.spaceView.visibility=View.VISIBLE
            holder.line_view.visibility=View.GONE
        }
        else {
            holder!!.spaceView.visibility=View.GONE
            if (grnList.size >1) {
                holder.line_view.visibility=View.VISIBLE
            }
        }

        val QtyPO = grnList[position]?.qtyPO
        val Qty = grnList[position]?.quantity
        val sesNum = grnList[position]?.entrySheetNo
        val description = grnList[position]?.shortText
        var extRow = grnList[position]?.extRow

        // Only runs when extRow is non-null; a null value leaves the line label empty.
        extRow = extRow?.let { ConstantFunctions.removeLeadingZeros(it) }

            holder.tv_line.text = extRow
            holder.tv_ses_number.text = sesNum
            holder.tv_que.text = QtyPO
            holder.tv_qiue.text = Qty
            holder.tv_description.text = description


            ConstantFunctions.setAnimationZoomOut(holder.itemView,position,mContext,lastPosition)
        // Clears any attachments left from the holder's previous row before the new request, so
        // stale files are not shown while it is in flight.
        holder.rl_attachments.visibility = View.GONE
        holder.rc_attachments.adapter = null
        // The tag records which sheet this holder now belongs to; the response handler compares it
        // with the sheet it asked for.
        holder.rl_attachments.setTag(R.id.rl_attachments, sesNum.toString())
        // A new request is sent on every bind, so scrolling a row back into view fetches its
        // attachments again.
        fetchSESAttachment(sesNum.toString(),holder.rl_attachments,holder.rc_attachments)
        // Lets the horizontal attachments list keep its scroll gestures inside the parent list
        val mScrollTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
            // On a move event it asks the ancestors not to steal the gesture; this request passes
            // up the whole parent chain. Returning false lets the attachments list still handle
            // the touch itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        (holder.rc_attachments.getTag(R.id.rc_attachments) as? RecyclerView.OnItemTouchListener)?.let {
            holder.rc_attachments.removeOnItemTouchListener(it)
        }
        holder.rc_attachments.addOnItemTouchListener(mScrollTouchListener)
        holder.rc_attachments.setTag(R.id.rc_attachments, mScrollTouchListener)
        }

    override fun getItemCount(): Int {
        return grnList.size
    }

    /**
     * Returns LOADING only for the last position, and only while isLoadingAdded is set.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == grnList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Created on first use and reused afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var spaceView: View = itemView.findViewById(R.id.spaceView)
        var line_view: View = itemView.findViewById(R.id.line_view)
        val tv_line: TextView = itemView.findViewById(R.id.tv_line)
        val tv_ses_number: TextView = itemView.findViewById(R.id.tv_ses_number)
        val tv_que: TextView = itemView.findViewById(R.id.tv_que)
        val tv_qiue: TextView = itemView.findViewById(R.id.tv_qiue)
        val tv_description: TextView = itemView.findViewById(R.id.tv_description)
        var rl_attachments: LinearLayout = itemView.findViewById(R.id.rl_attachments)
        var rc_attachments: RecyclerView = itemView.findViewById(R.id.rc_attachments)


        init {

            // Set once per holder; a response with attachments replaces it with a new horizontal
            // manager.
            val layoutmanager_attachments = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            rc_attachments.layoutManager = layoutmanager_attachments
        }
    }

    inner class ValueFilter : Filter() {
        /**
         * The constraint is never applied, so every query, empty or not, returns the whole current
         * list and its size.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            if (constraint.toString().isEmpty()) {
                grnList = grnList

            }
            val filterResults = FilterResults()
            filterResults.values = grnList
            filterResults.count = grnList.size
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // Runs on the main thread after filtering and swaps in the returned list, then redraws
            // every row.
            grnList = results.values as List<SESListModel.ListOfTimeSheet>
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * Posts the sheet number and, on a 200 or 201 status with a non-empty result list, shows the
     * container and fills the horizontal list. Any other outcome leaves the container as bind left
     * it, which is hidden, except that an empty result list hides it explicitly.
     */
    private fun fetchSESAttachment(SESNumber: String, rl_Attachments: LinearLayout, rc_Attachments: RecyclerView) {
        try {
            var fetchAttachmentsURL: String = APIURLS.SESAttachments
            val fetchAttachmentsRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Request.Method.POST,
                    fetchAttachmentsURL,
                    null,
                    Response.Listener<JSONObject?> { response ->
                        if (response != null && rl_Attachments.getTag(R.id.rl_attachments) == SESNumber) {
                            if (response.toString().contains("StatusCode")) {
                                val returnedValue = JSONObject(response.toString()).get("StatusCode")
                                // get returns an untyped value, so only a status parsed as a
                                // number equal to 200 or 201 passes; a status sent as text does
                                // not.
                                if (returnedValue == 200 || returnedValue == 201) {

                                    val responseObj: POAttachmentsModel.Base? = Gson().fromJson(
                                        response.toString(),
                                        POAttachmentsModel.Base::class.java
                                    )
                                    // Both null results and an empty list lead to the else branch,
                                    // which hides the container.
                                    if (responseObj?.result?.d?.results != null && responseObj?.result?.d?.results!!.isNotEmpty()) {
                                        rl_Attachments.visibility = View.VISIBLE

                                        rc_Attachments.layoutManager =
                                            LinearLayoutManager(
                                                mContext,
                                                RecyclerView.HORIZONTAL,
                                                false
                                            )
                                        if (mContext != null) {
                                            var filesListAdapter: AttachedFilsListAdapter? = null
                                            // The click callback is empty, so tapping a file does
                                            // nothing here.
                                            rc_Attachments.adapter = if (responseObj?.result?.d?.results != null) {

                                                filesListAdapter =
                                                    AttachedFilsListAdapter(
                                                        mContext,
                                                        responseObj?.result?.d?.results!!,
                                                        object : CustomListItemClick {
                                                            override fun onItemClick(position: Int) {
                                                            }
                                                        }
                                                    )
                                                filesListAdapter
                                            } else {
                                                filesListAdapter
                                            }
                                        }
                                    }
                                    else {
                                        rl_Attachments.visibility = View.GONE

                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener {


                    }
                ) {

                    // Sends a JSON body of the form {"SESDocumentNumber": sheet number} in UTF-8,
                    // in place of the null body given to the constructor.
                    override fun getBody(): ByteArray? {
                        val jsonBody = JSONObject()
                        if (mContext != null) {
                            try {
                                jsonBody.put("SESDocumentNumber", SESNumber)

                            } catch (e1: JSONException) {
                                e1.printStackTrace()
                            }
                        }

                        val mRequestBody = jsonBody.toString()
                        return mRequestBody!!.toByteArray(Charsets.UTF_8)
                    }

                    // Reads session data from the first account of this type. With no account,
                    // accounts[0] throws. A missing user-data key also throws, because the Java
                    // result is assigned to a non-null String. Both are caught, so the failing
                    // field and every field after it are sent as empty strings.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val params: MutableMap<String, String> = HashMap()

                        if (mContext != null) {
                            val am = AccountManager.get(mContext)

                            var sessionId: String = ""
                            var xCsrfToken: String = ""
                            var xapi_key: String = ""
                            var email: String = ""

                            try {
                                val accounts = am.getAccountsByType("com.obridex.sam")
                                val account = accounts[0]

                                sessionId = am.getUserData(account, ConstantValues.sessionId)
                                xCsrfToken = am.getUserData(account, ConstantValues.csrfToken)
                                xapi_key = am.getUserData(account, ConstantValues.xapiKey)
                                email = am.getUserData(account, ConstantValues.EAMIL)


                            } catch (e: java.lang.Exception) {
                            }

                            params["X-AppApiKey"] = xapi_key.toString()
                            params["SessionID"] = sessionId
                            params["x-csrf-token"] = xCsrfToken
                            params[ConstantValues.Email] = email
                            params["X-Requested-With"] = "application/xml"

                        }
                        return params
                    }

                }
            // A 100000 ms timeout with 0 retries and a 1.0 multiplier means a single attempt;
            // since the error listener is empty, a failure leaves the attachment area hidden.
            fetchAttachmentsRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            val appSingleton = AppSingleton.getInstance(mContext)
            // The safe call means that if getInstance returns null, no request is queued.
            appSingleton?.addToRequestQueue(fetchAttachmentsRequest)
        } catch (ex: java.lang.Exception) {
            // An exception while building or queueing the request is only printed, and the row
            // keeps its hidden attachment area.
            ex.printStackTrace()
        }
    }
}
