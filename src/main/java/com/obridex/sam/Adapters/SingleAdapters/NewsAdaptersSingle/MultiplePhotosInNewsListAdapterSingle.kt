/*
 * Shows the photo URLs of one news item as rounded, centre-cropped image cells loaded with Glide,
 * and forwards taps on a cell to the supplied CustomListItemClick with its position. If an entry's
 * URL contains view_single=1, its image is not loaded from that URL. Instead a Volley GET asks the
 * Facebook Graph endpoint for the source field of the adapter's media id, and that result is
 * loaded into the cell when the response arrives. Binding and counting both read resultFilterList,
 * which starts as the constructor list and is replaced by the filter. A companion object holds a
 * date parser and a minutes-since text helper.
 */
package com.obridex.sam.Adapters.SingleAdapters.NewsAdaptersSingle

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.NewsFeed.GeneraMixModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

class MultiplePhotosInNewsListAdapterSingle(private val mContext: Activity, private val resultList: List<GeneraMixModel.URL>, private val mediaId: String,
    customListItemClick: CustomListItemClick): RecyclerView.Adapter<MultiplePhotosInNewsListAdapterSingle.MyViewHolder>(), Filterable {
    /**
     * The list the rows are built from, so positions passed to the click callback index this list
     * rather than resultList.
     */
    private var resultFilterList: List<GeneraMixModel.URL>
    /**
     * One id for the whole adapter, so every view_single entry asks the Graph endpoint for the
     * same media.
     */
    private val thisMediaId: String
    var customListItemClick: CustomListItemClick
    private var isLoadingAdded = false

    /**
     * Passed unchanged to ConstantFunctions.setAnimationZoomOut on every bind.
     */
    private val lastPosition = -1
    /**
     * Built on the first getFilter call and reused after that.
     */
    var valueFilter: ValueFilter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_new_for_multiple_photos_single, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the final row shows spaceView: with 3 entries, position 2 gives 2+1 == 3.
        if ((position+1) == resultFilterList.size){
            holder.spaceView.visibility = View.VISIBLE
        }else{
            holder.spaceView.visibility = View.GONE
        }
        val model: GeneraMixModel.URL = resultFilterList[position]
        val url = model.url
        if (url != null && url.contains("view_single=1")){
            // Single-view entries are resolved through the Graph API first
            playFBStoriesImage(thisMediaId, holder.iv_post_m_image)
        }else{
            Glide.with(mContext.applicationContext)
                .load(resultFilterList[position].url)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .transform(CenterCrop(), RoundedCorners(16))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_post_m_image)

        }

        // The position is captured at bind time, so a click reports the index this row had when it
        // was last bound.
        holder.ll_main.setOnClickListener {
            customListItemClick.onSingleItemClick(holder.ll_main, position)
        }

        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)

    }

    override fun getItemCount(): Int {
        return resultFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder ignores viewType, so LOADING and ITEM rows inflate the same layout.
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            constraint.toString()
            val filterList: List<GeneraMixModel.URL>
            // An empty constraint puts the full constructor list back into resultFilterList.
            filterList = if (constraint.isEmpty()) {
                resultList
            } else {
                val resultData: MutableList<GeneraMixModel.URL> = ArrayList()
                for (string in resultFilterList) {
                    string.component1()
                }
                resultData
            }
            resultFilterList = filterList
            val filterResults = FilterResults()
            filterResults.values = resultFilterList
            filterResults.count = resultFilterList.size
            return filterResults
        }

        /**
         * Only redraws, because performFiltering has already replaced resultFilterList.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }
    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val ll_main: LinearLayout
        val iv_post_m_image: ImageView
        val spaceView: View

        init {
            ll_main = view.findViewById(R.id.ll_main)
            iv_post_m_image = view.findViewById(R.id.iv_post_m_image)
            spaceView = view.findViewById(R.id.spaceView)
        }
    }

    /**
     * Builds a Graph request for the media's source field, sets its timeout and queues it on the
     * shared request queue; the image is loaded only later, in the response listener.
     */
    private fun playFBStoriesImage(mediaId: String, iv_post_m_image: ImageView) {
        try {
            val url = APIURLS.FacebookGraph + "/v12.0/"+mediaId+"?fields=source&access_token="+ "YOUR_ACCESS_TOKEN"
            val sr: StringRequest = object : StringRequest(Method.GET, url,
                Response.Listener { response ->
                    val responseDto = JSONObject(response.toString())
                    // opt returns null when the response has no source key, and in that case the
                    // cell keeps whatever it already showed.
                    val videoURL = responseDto.opt("source")
                    if (videoURL != null) {
                        Glide.with(mContext).load(videoURL)
                            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                            .transform(CenterCrop(), RoundedCorners(16))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(iv_post_m_image)


                    }
                },
                Response.ErrorListener { }) {
                override fun getParams(): Map<String, String> {
                    return HashMap()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    return HashMap()
                }
            }
            // Waits up to 100000 ms with zero retries, so the backoff multiplier never takes
            // effect.
            sr.retryPolicy = DefaultRetryPolicy(
                100000,
                0, 1.0f
            )
            AppSingletonWithoutCert.getInstance(mContext)!!.addToRequestQueue(sr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        /**
         * Z reads the zone offset, so "2021-03-04T10:20:30+0200" parses as 08:20:30 UTC whatever
         * the device's time zone.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val ITEM = 0
        private const val LOADING = 1

        /**
         * Builds a new formatter on each call and returns null after logging a warning when the
         * text does not match DATE_FORMAT.
         */
        fun parseDate(str: String): Date? {
            val format = SimpleDateFormat(DATE_FORMAT)
            var parsed: Date? = null
            try {
                parsed = format.parse(str)
            } catch (e: ParseException) {
                Log.w("TAG", "Unable to parse date string \"$str\"")
            }
            return parsed
        }

        fun timeAgoInWords(from: Date): String {
            val now = Date()

            // Integer division truncates the result: 150 000 ms gives 2 minutes.
            val minutesSince = (now.time - from.time) / 60000
            // The ranges are checked in order, so 1 matches the first branch and 45 matches the
            // second. For example, 150 minutes gives "About 2 hours ago".
            if (minutesSince in 0..1) return "Less than 1 minute ago" else if (minutesSince in 1..45) return "$minutesSince minutes ago" else if (minutesSince in 45..89) return "About 1 hour" else if (minutesSince in 90..1439) return "About " + minutesSince / 60 + " hours ago"
            val l = minutesSince / 525600
            // Reached for gaps of 1440 minutes or more, and for negative gaps when from lies in
            // the future.
            return "0"
        }

    }

    /**
     * Fills the non-null properties declared above without initializers, so resultFilterList
     * starts out as the same list that was passed in.
     */
    init {
        this.resultFilterList = resultList
        thisMediaId = mediaId
        this.customListItemClick = customListItemClick
    }
}
