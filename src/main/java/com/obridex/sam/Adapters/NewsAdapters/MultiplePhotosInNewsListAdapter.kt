/*
 * Shows a news item's photos as a scrolling list, loading each URL with Glide at its original
 * size. Rows come from resultFilterList, which starts as the same list object as resultList and is
 * swapped by the shared ValueFilter before a full redraw. Row taps go to the CustomListItemClick
 * callback with the bound position. The companion object also parses date strings and turns the
 * gap from a date to now into a relative-time phrase.
 */
package com.obridex.sam.Adapters.NewsAdapters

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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.NewsFeed.GeneraMixModel
import com.obridex.sam.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MultiplePhotosInNewsListAdapter(private val mContext: Activity,
                                      private val resultList: MutableList<GeneraMixModel.URL>,
                                      var customListItemClick: CustomListItemClick) :
    RecyclerView.Adapter<MultiplePhotosInNewsListAdapter.MyViewHolder>(), Filterable{

    private val ITEM = 0
    private val LOADING = 1
    private var isLoadingAdded = false
    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        /**
         * Makes a new formatter on each call, so no SimpleDateFormat instance is shared between
         * threads. The Z pattern expects a numeric zone such as +0000; a string that does not
         * parse is logged and gives null.
         */
        fun parseDate(str: String): Date? {
            val df = SimpleDateFormat(DATE_FORMAT)
            var date: Date? = null
            try {
                date = df.parse(str)
            } catch (e: ParseException) {
                Log.w("TAG", "Unable to parse date string \"$str\"")
            }
            return date
        }

        fun timeAgoInWords(from: Date): String {
            val now = Date()
            // Integer division of the millisecond gap by 60000 drops partial minutes, so a gap of
            // 119 seconds gives 1.
            val distance = (now.time - from.time) / 60000 // distance in minutes

            var words: kotlin.String
            // Branches are tried in order and their ranges touch, so the first match wins: a gap
            // of 1 gives the under-a-minute text, and a gap of 45 gives "45 minutes ago".
            when {
                0 <= distance && distance <= 1 -> words = "Less than 1 minute ago"
                1 <= distance && distance <= 45 -> words = "$distance minutes ago"
                45 <= distance && distance <= 89 -> words = "About 1 hour"
                // Hours are whole numbers, rounded down: a gap of 200 minutes gives "About 3 hours
                // ago".
                90 <= distance && distance <= 1439 -> words = "About ${distance / 60} hours ago"
                else -> {
                    if (distance < 1440 || distance > 2529) {
                        val years = distance / 525600
                    }
                    words = "0"
                }
            }

            return words
        }
    }

    /**
     * Starts as the same list object as resultList and is replaced only in publishResults.
     */
    private var resultFilterList: MutableList<GeneraMixModel.URL> = resultList

    var valueFilter: ValueFilter? = null

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_main = view.findViewById<View>(R.id.ll_main) as LinearLayout
        val iv_post_m_image = view.findViewById<View>(R.id.iv_post_m_image) as ImageView
        val spaceView = view.findViewById<View>(R.id.spaceView) as View
    }

    private val lastPosition = -1
    /**
     * Inflates the same row layout whatever viewType is, so a LOADING row draws like an ordinary
     * one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
       return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_new_for_multiple_photos, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.apply {

            // Only the last row shows spaceView; both branches set it because recycled rows keep
            // their old visibility.
            if(position+1 == resultFilterList.size){
                spaceView.visibility = View.VISIBLE
            }else{
                spaceView.visibility = View.GONE
            }

            // Skips the load when the Activity is destroyed, since Glide.with fails then; the row
            // keeps whatever image it already had.
            if (!mContext.isDestroyed)
                Glide.with(mContext).load(resultFilterList[position]?.url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(iv_post_m_image)
            // The position passed is the one captured at bind time, not re-read when the tap
            // happens.
            ll_main.setOnClickListener{
                customListItemClick.onSingleItemClick(ll_main, position)
            }
            ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext,lastPosition)
        }
    }

    override fun getItemCount(): Int {
      return resultFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last row is LOADING only while isLoadingAdded is true; every other row is ITEM.
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }



    override fun getFilter(): Filter {
        // Created lazily and reused, so every getFilter caller shares one filter.
        if (valueFilter == null) valueFilter = ValueFilter()
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        /**
         * Runs off the main thread. An empty constraint restores the full resultList, while any
         * other constraint filters the list currently shown.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
             val filteredList: MutableList<GeneraMixModel.URL> = if (constraint.isEmpty()) {
                resultList
            } else {
                 resultFilterList.filterTo(ArrayList()) {post->
                     val (url) = post
                     // No field is compared, so a non-empty constraint matches nothing
                     false
                }
              }

            // values carries the list that publishResults casts back and installs.
            val filterResults = FilterResults()
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The filtered list is applied on the main thread before notifying.
            @Suppress("UNCHECKED_CAST")
            resultFilterList = results.values as MutableList<GeneraMixModel.URL>
            notifyDataSetChanged()
        }
    }

}
