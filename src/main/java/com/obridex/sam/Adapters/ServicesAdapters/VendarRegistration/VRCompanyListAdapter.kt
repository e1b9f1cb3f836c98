/*
 * Shows vendor-registration companies in a RecyclerView, colouring each row by the approval state
 * of its six steps and loading a company logo for each row over the network. onBindViewHolder
 * reads each row from vrCompanyListFilter, which starts as the very same list object as
 * vrCompanyList, and the filter only ever repoints it. For a row with a VAT number, bind tags the
 * logo view and calls getLogoDocument. That method posts the number through Volley and, when the
 * reply still matches the view's tag, decodes a base64 image and hands it to Glide. Clicks are
 * passed on to the CustomListItemClick supplied by the caller.
 */
package com.obridex.sam.Adapters.ServicesAdapters.VendarRegistration

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.VRDataModel.GetLogoDocuments
import com.obridex.sam.Models.Services.VRDataModel.VRCompaniesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * Null entries in the incoming list are dropped, and a null list becomes an empty one, so rows
 * never hold null items.
 */
class VRCompanyListAdapter(
    private val mContext: Activity,
    vrCompanyList: List<VRCompaniesModel.Results?>?,
    customListItemClick: CustomListItemClick
) :
    RecyclerView.Adapter<VRCompanyListAdapter.MyViewHolder>(), Filterable {
    var vrCompanyList: MutableList<VRCompaniesModel.Results> = vrCompanyList.orEmpty().filterNotNull().toMutableList()
    /**
     * Aliases vrCompanyList rather than copying it, so until the filter runs both fields name one
     * list and a change through either shows in both.
     */
    var vrCompanyListFilter: MutableList<VRCompaniesModel.Results> = this.vrCompanyList
    var valueFilter: ValueFilter? = null
    var customListItemClick = customListItemClick
    private var isLoadingAdded = false
    /**
     * Stays -1 for the adapter's whole life and is handed unchanged to every animation call.
     */
    private val lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val sharedPref: SharedPreferences = mContext.getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        val themDark: Boolean = Prefs.getBooleanPref(sharedPref, Prefs.themDark)

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_vr_company_list, parent, false)

        // viewType is not consulted, so ITEM and LOADING rows get the same layout and holder.
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val i = position
        // Values read through a nullable chain and then passed through toString() become the text
        // "null" when a field is missing.
        val id = vrCompanyListFilter.get(i)?.registration?.id.toString()




        val companyName = vrCompanyListFilter.get(i)?.registration?.companyName
        val name = vrCompanyListFilter.get(i)?.registration?.name
        val organizationSector = vrCompanyListFilter.get(i)?.registration?.organizationSector
        val address = vrCompanyListFilter.get(i)?.registration?.stringernetAddress.toString()

        val street = vrCompanyListFilter.get(i)?.registration?.street.toString()
        val streetNo = vrCompanyListFilter.get(i)?.registration?.streetNo.toString()
        val building = vrCompanyListFilter.get(i)?.registration?.building.toString()
        val city = vrCompanyListFilter.get(i)?.registration?.city.toString()

        val addressText = "$street $streetNo $building, $city"

        val dateTime = vrCompanyListFilter.get(i)?.registration?.dateTime.toString()
        val isAllApproved = vrCompanyListFilter.get(i)?.registration?.isAllApproved.toString()
        val vatNumber = vrCompanyListFilter.get(i)?.registration?.VATTRN

        val isApprovedStep1 = vrCompanyListFilter.get(i)?.registration?.isApprovedStep1
        val isApprovedStep2 = vrCompanyListFilter.get(i)?.registration?.isApprovedStep2
        val isApprovedStep3 = vrCompanyListFilter.get(i)?.registration?.isApprovedStep3
        val isApprovedStep4 = vrCompanyListFilter.get(i)?.registration?.isApprovedStep4
        val isApprovedStep5 = vrCompanyListFilter.get(i)?.registration?.isApprovedStep5
        val isApprovedStep6 = vrCompanyListFilter.get(i)?.registration?.isApprovedStep6


        //approved line all step
        if (isApprovedStep1 == "1" && isApprovedStep2 == "1" && isApprovedStep3 == "1" && isApprovedStep4 == "1" &&
            isApprovedStep5 == "1" && isApprovedStep6 == "1"
        ) {

            // Steps are compared as strings. All six equal to "1" gives the green look; otherwise
            // any single "0" gives the red look and the rejected label; anything else, such as a
            // null, falls to the neutral look below. For example "1","1","0","1","1","1" shows as
            // rejected, while "1","1",null,"1","1","1" shows neutral.
            holder.rl_more.backgroundTintList =
                ContextCompat.getColorStateList(mContext, R.color.home_green)

            holder.cv_vr.background = ContextCompat.getDrawable(mContext, R.drawable.bg_re_vr_green_outline)

            holder.tv_lable_rejected.visibility = View.GONE
            // Each branch sets the tint, the background and both label visibilities, because a
            // recycled holder keeps whatever the previous row set.
            holder.temp.visibility = View.VISIBLE


        } else if (isApprovedStep1 == "0" || isApprovedStep2 == "0" || isApprovedStep3 == "0" || isApprovedStep4 == "0" ||
            isApprovedStep5 == "0" || isApprovedStep6 == "0"
        ) {
            // at least one step rejected

            holder.rl_more.backgroundTintList =
                ContextCompat.getColorStateList(mContext, R.color.vr_solid)
            holder.cv_vr.background = ContextCompat.getDrawable(mContext, R.drawable.bg_re_vr_red_outline)

            holder.tv_lable_rejected.visibility = View.VISIBLE
            holder.temp.visibility = View.GONE

        } else {

            holder.rl_more.backgroundTintList =
                ContextCompat.getColorStateList(mContext, R.color.home_dark)
            holder.cv_vr.background = ContextCompat.getDrawable(mContext, R.drawable.bg_re_vr)

            holder.tv_lable_rejected.visibility = View.GONE
            holder.temp.visibility = View.VISIBLE
        }


        holder.tv_company_name.text = companyName
        // tv_com_address receives the registration name, not the address.
        holder.tv_com_address.text = name
        holder.tv_organization.text = organizationSector



        // A logo request is sent on every bind that has a VAT number, with the row's current image
        // view as the target. The view is tagged with the VAT number so that a late reply for an
        // earlier row leaves it alone, and the previous row's logo is cleared first.
        holder.iv_company_logo.setTag(R.id.iv_company_logo, vatNumber)
        // Glide.with throws for a destroyed activity, hence the guard; clearing cancels any
        // pending Glide load into this view, so an earlier row's image cannot land after the
        // reset.
        if (!mContext.isDestroyed) Glide.with(mContext).clear(holder.iv_company_logo)
        // Blanks the view so a row without a VAT number, or one whose reply fails, shows no
        // leftover logo.
        holder.iv_company_logo.setImageDrawable(null)
        if (vatNumber != null)
        {
            getLogoDocument(vatNumber, holder.iv_company_logo)
        }


        // Only the final row shows spaceView; with 5 rows, position 4 gives 4 + 1 == 5.
        if (i + 1 == vrCompanyListFilter.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        // The listener captures position as it was at bind time and reports it before the click
        // effect runs.
        holder.rl_main.setOnClickListener { v ->
            customListItemClick.onSingleItemClick(v, position)
            ConstantFunctions.applyClickEffect(
                holder.rl_main
            )
        }


        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)

    }

    override fun getItemCount(): Int {
        // Counts the filtered list, so the row count follows whatever list the filter last
        // assigned.
        return vrCompanyListFilter.size
    }

    override fun getItemViewType(position: Int): Int {
        // LOADING is returned only for the last row and only while isLoadingAdded is true; every
        // other row is ITEM.
        return if (position == vrCompanyListFilter.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        // One ValueFilter is created on the first request and reused afterwards.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        /**
         * Android runs this on a worker thread. Only an empty constraint changes
         * vrCompanyListFilter, pointing it back at the full vrCompanyList; the FilterResults just
         * mirror the list the field then holds.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            if (constraint.toString().isEmpty()) {
                vrCompanyListFilter = vrCompanyList
            } else {
                val companyDetails: MutableList<VRCompaniesModel.Results> =
                    ArrayList<Any?>() as MutableList<VRCompaniesModel.Results>
            }

            val filterResults = FilterResults()
            filterResults.values = vrCompanyListFilter
            filterResults.count = vrCompanyListFilter.size
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // results is not read: the field was already repointed in performFiltering, so only a
            // full refresh is needed.
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up every row view once per holder so that later binds reuse the references.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rl_main: LinearLayout = view.findViewById(R.id.rl_main)
        val cv_vr: RelativeLayout = view.findViewById(R.id.cv_vr)
        val ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        val iv_company_logo: ImageView = view.findViewById(R.id.iv_company_logo)
        val tv_company_name: TextView = view.findViewById<TextView>(R.id.tv_company_name)
        val tv_com_address: TextView = view.findViewById<TextView>(R.id.tv_com_address)
        val tv_organization: TextView = view.findViewById<TextView>(R.id.tv_organization)
        val tv_lable_rejected: TextView = view.findViewById<TextView>(R.id.tv_lable_rejected)
        val rl_more: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_more)
        val temp : TextView = view.findViewById<TextView>(R.id.temp)
        val spaceView: View = view.findViewById(R.id.spaceView)
    }

    // Fetches the company logo for the given TRN and shows it in the image view
    private fun getLogoDocument(trnNumber: String, companyLogoImage: ImageView) {
        try {
            // The endpoint name is appended to the VendorRegistration base address.
            val url: String = APIURLS.VendorRegistration + "GetLogoDocuments"

            // The tag check drops a reply whose view has since been rebound to another VAT number.
            // A reply is used only when its text holds "StatusCode" and "Timestamp" and StatusCode
            // is the integer 200; a null or missing result.files ends the handler without touching
            // the view.
            val response = Response.Listener { response: JSONObject? ->
                if (companyLogoImage.getTag(R.id.iv_company_logo) != trnNumber) return@Listener
                val vData = response?.toString()?.contains("StatusCode")
                if (vData == true) {
                    val jsonObject = JSONObject(response.toString())

                    if (jsonObject.toString().contains("Timestamp") && jsonObject.get("StatusCode") == 200)
                    {

                        val userTokenData : GetLogoDocuments.Base? =
                            Gson().fromJson(response.toString(), GetLogoDocuments.Base::class.java)

                        val bytesData = userTokenData?.result?.files ?: return@Listener

                        // The files string is read as base64 image data; BitmapFactory yields null
                        // when the bytes are not a decodable image.
                        val imageBytes: ByteArray = Base64.decode(bytesData, Base64.DEFAULT)
                        val decodedImage: Bitmap? =
                            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)


                        // Glide crops the bitmap to fill the view, rounds its corners with a 16
                        // pixel radius and cross-fades it in.
                        Glide.with(mContext)
                            .load(decodedImage)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(companyLogoImage);
                    }
                }
            }

            // Failures are only logged, leaving the view blank as it was set at bind time.
            val errorListener =
                Response.ErrorListener { error -> Log.d("TAG", "the string response is $error") }

            val stringRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, url, null, response, errorListener) {
                    // The body is a JSON object with one TRN field, sent as UTF-8; the null body
                    // given to the constructor is replaced by this override.
                    override fun getBody(): ByteArray {

                        val jsonObject = JSONObject()
                        jsonObject.put("TRN", trnNumber)
                        val requestBody = jsonObject.toString()
                        return requestBody.toByteArray(Charsets.UTF_8)
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        val mAccountManager: android.accounts.AccountManager? =
                            android.accounts.AccountManager.get(
                                mContext
                            )

                        // The header value keeps this initial value when no account of this type
                        // exists or its user data is null, since arr[0] or the null assignment
                        // throws into the empty catch.
                        var xApiKey = ""

                        try {
                            val arr: Array<Account> =
                                mAccountManager!!.getAccountsByType("com.obridex.sam")
                            xApiKey =
                                mAccountManager.getUserData(arr[0], ConstantValues.xapiKey)
                        } catch (e: Exception) {

                        }
                        params["X-AppApiKey"] = xApiKey.toString()

                        return params
                    }
                }
            // Waits up to 100000 ms for a reply and never retries, so one bind sends at most one
            // request.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // The request joins the app-wide queue held by AppSingleton; if getInstance returns
            // null, nothing is sent.
            AppSingleton.getInstance(mContext)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            // Any exception while building or queueing the request is printed, and the row keeps
            // its blank logo.
            e.printStackTrace()
        }


    }


    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        /**
         * These are the values returned by getItemViewType.
         */
        private const val ITEM = 0
        private const val LOADING = 1
    }
}
