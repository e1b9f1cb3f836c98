/*
 * Shows Twitter posts in a RecyclerView, one inflated news item layout per post, with text,
 * posting date, a platform icon and either a photo or a video. Each row's media is found by
 * matching the post's first media key against the shared includes.media list. Rows whose first
 * linked URL contains "video" also start an asynchronous Volley lookup of the tweet, which
 * replaces the row's video once the response arrives. A Filter swaps resultFilterList and rebinds
 * every row, so all bind logic reads from that list, never from resultList directly.
 */
package com.obridex.sam.Adapters.NewsAdapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.NewsFeed.SocialMediaGeneraModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * The holder is an inner class because it needs mContext to build its layout manager; icon selects
 * which platform logo every row shows.
 */
class TwitterNewsAdapter(
    private val mContext: Activity,
    private val resultList: List<SocialMediaGeneraModel.DataTwitter>,
    private val includes: SocialMediaGeneraModel.IncludesTwitter,
    private var icon: String,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<TwitterNewsAdapter.MyViewHolder>(),
    Filterable {
    /**
     * A val fixed at -1, so every bind passes -1 to the animation helper.
     */
    private val lastPosition = -1

    /**
     * Starts as the same list as resultList and is reassigned only by publishResults.
     */
    private var resultFilterList = resultList
    var valueFilter: ValueFilter? = null

    /**
     * getItemViewType reports LOADING only while this is true, and only for the last row.
     */
    private var isLoadingAdded = false

    override fun getItemCount(): Int {
        return resultFilterList.size
    }


    override fun getItemViewType(position: Int): Int {
        // For example, with 10 items, position 9 returns LOADING only if isLoadingAdded is set.
        // onCreateViewHolder ignores the type and inflates the same layout either way.
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Layout to be loaded in Recyclerview
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_news_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the last row shows spaceView; with 5 items, position 4 gets VISIBLE and positions 0
        // to 3 get GONE.
        if (position + 1 == resultFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }
        holder.tv_title.text = resultFilterList[position]?.text
        // The tag records which tweet this VideoView is bound to, so a late response from
        // videoUrlApplying can be dropped once the holder is recycled for another post.
        holder.vd_v.tag = resultFilterList[position]?.id.toString()

        holder.itemView.findViewById<TextView>(R.id.posted_date).text =
            ConstantFunctions.parseDateToddMMyyyyMMHH(resultFilterList[position]?.created_at)

        parseDate(
            java.lang.String.valueOf(
                resultFilterList[position]?.created_at
            )
        )

        // Compared case-insensitively; a value matching none of these leaves the icon the recycled
        // holder already had.
        if (icon.equals("facebook", true)) {
            holder.iv_icon.setImageResource(R.drawable.fb_2)
        } else if (icon.equals("twitter", true)) {
            holder.iv_icon.setImageResource(R.drawable.twitter_2)
        } else if (icon.equals("instagram", true)) {
            holder.iv_icon.setImageResource(R.drawable.instagram_2)
        } else if (icon.equals("linkedin", true)) {
            holder.iv_icon.setImageResource(R.drawable.linkedin_2)
        } else if (icon.equals("youtube", true)) {
            holder.iv_icon.setImageResource(R.drawable.youtube_2)
        } else if (icon.equals("sam", true)) {
            holder.iv_icon.setImageResource(R.drawable.sam_2)
        }

        if (resultFilterList[position]?.entities != null) {
            if (resultFilterList[position]?.entities?.urls != null) {
                val url =
                    resultFilterList[position]?.entities?.urls?.get(0)?.expanded_url
                // Only the first entity URL is checked. The lookup is asynchronous, and its
                // response is delivered on the main thread after this bind returns, so the
                // visibility it sets comes after the reset below.
                if (url?.contains("video") == true) {
                    videoUrlApplying(
                        resultFilterList[position]?.id.toString(),
                        holder.video_view,
                        holder.iv_post_image,
                        holder.vd_v
                    )
                }
            }
        }

        // Reset to visible because a recycled holder may still carry GONE from a video row, and
        // clear the image and video a recycled holder may still show.
        holder.iv_post_image.visibility = View.VISIBLE
        Glide.with(mContext).clear(holder.iv_post_image)
        holder.video_view.visibility = View.GONE
        if (resultFilterList[position]?.attachments != null) {
            // An empty media_keys list throws here; a null includes.media skips the loop.
            val key: String? = resultFilterList[position]?.attachments?.media_keys?.get(0)

            var search_url = ""
            var type = ""
            // With several media entries, the last one whose key matches wins. If none matches,
            // type stays empty and neither branch runs, which leaves the row with a cleared,
            // visible image and a hidden video.
            if (includes.media != null) for (i in includes.media.indices) {
                val media = includes.media[i]
                if (media?.media_key != null && media.media_key.equals(key, ignoreCase = true)) {
                    search_url = includes.media[i]?.url.toString()
                    type = includes.media[i]?.type.toString()
                }
            }
            if (type.equals("photo", ignoreCase = true)) {
                holder.iv_post_image.visibility = View.VISIBLE
                holder.rc_multi_photos.visibility = View.GONE
                holder.video_view.visibility = View.GONE
                // Requests the original size, so the image is not downscaled to the view's bounds.
                Glide.with(mContext).load(search_url)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(holder.iv_post_image)
            } else if (type.equals("video", ignoreCase = true)) {
                holder.iv_post_image.visibility = View.GONE
                holder.rc_multi_photos.visibility = View.GONE
                holder.video_view.visibility = View.VISIBLE
                val vidUri = Uri.parse(search_url)
                holder.vd_v.setVideoURI(vidUri)

                //creating media controller
                val mediaController = MediaController(mContext)
                mediaController.setAnchorView(holder.vd_v)

                //setting media controller
                mediaController.setMediaPlayer(holder.vd_v)
                holder.vd_v.setMediaController(mediaController)

                //starting video
                holder.vd_v.start()

                //display this toast on confirmation of video
                holder.vd_v.setOnCompletionListener {
                    Toast.makeText(
                        mContext,
                        "Thank You...!!!",
                        Toast.LENGTH_LONG
                    ).show()
                }

                //display this toast when an error occurs
                holder.vd_v.setOnErrorListener { mp, what, extra ->
                    Toast.makeText(
                        mContext,
                        "Oops An Error Occur While Playing Video...!!!",
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnErrorListener false
                }
            }
        }
        // Tapping the video area toggles mute on the music stream and records the state in the
        // app-wide ConstantValues.isMuted flag, so one tap affects every row.
        holder.video_view.setOnClickListener {
            val url = holder.tv_video_url.text.toString()

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            val manager =
                mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (ConstantValues.isMuted) {
                manager.setStreamMute(AudioManager.STREAM_MUSIC, false)
                ConstantValues.isMuted = false
            } else {
                manager.setStreamMute(AudioManager.STREAM_MUSIC, true)
                ConstantValues.isMuted = true
            }
        }

        // The listener captures the position this row was bound at.
        holder.rl_main.setOnClickListener {
            customListItemClick.onSingleItemClick(
                holder.rl_main, position
            )
        }

        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        // Playback is stopped when a row scrolls off screen, so hidden rows do not keep playing.
        holder.vd_v.resume()
        holder.vd_v.stopPlayback()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder) {
        // Playback restarts whenever the row comes back on screen.
        holder.vd_v.start()
        super.onViewAttachedToWindow(holder)
    }


    /**
     * Creates a single ValueFilter the first time it is called and then returns that same
     * instance.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        /**
         * SimpleDateFormat treats 'T' as a literal and SSSS after '+' as milliseconds.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+SSSS"
        /**
         * Returns null and logs a warning when the string does not match DATE_FORMAT; it uses the
         * default locale and time zone.
         */
        fun parseDate(str: String): Date? {
            val dateFormat = SimpleDateFormat(DATE_FORMAT)
            return try {
                dateFormat.parse(str)
            } catch (e: ParseException) {
                Log.w("TAG", "Unable to parse date string \"$str\"")
                null
            }
        }

        fun timeAgoInWords(from: Date): String {
            val DAY_IN_MINUTES: Long = 24 * 60
            val today = Date()
            // Whole minutes, truncated. Because the checks run in order, 1 minute gives "Less than
            // 1 minute ago", 45 gives "45 minutes ago" and 90 gives "About 1 hours ago". Values
            // from 1440 upward, and negative ones, return "0".
            val distanceInMin = (today.time - from.time) / 1000 / 60

            return if (distanceInMin in 0..1) {
                "Less than 1 minute ago"
            } else if (distanceInMin in 1..45) {
                "$distanceInMin minutes ago"
            } else if (distanceInMin in 45..89) {
                "About 1 hour"
            } else if (distanceInMin in 90..(DAY_IN_MINUTES - 1)) {
                "About " + distanceInMin / 60 + " hours ago"
            } else {
                // a day or more, or a date in the future
                "0"
            }
        }

        const val REQUEST_PERMISSION_CODE = 300
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_main: RelativeLayout = view.findViewById(R.id.rl_main)


        val iv_icon: ImageView = view.findViewById(R.id.iv_icon)
        private val iv_video_thumb_image: ImageView = view.findViewById(R.id.iv_video_thumb_image)
        val iv_post_image: ImageView = view.findViewById(R.id.iv_post_image)
        private val posted_date: TextView = view.findViewById(R.id.posted_date)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        private val tv_details: TextView = view.findViewById(R.id.tv_details)

        val tv_video_url: TextView = view.findViewById(R.id.tv_video_url)

        val spaceView: View = view.findViewById(R.id.spaceView)
        val video_view: RelativeLayout = view.findViewById(R.id.video_view)
        val vd_v: VideoView = view.findViewById(R.id.vd_v)

        val rc_multi_photos: RecyclerView = view.findViewById(R.id.rc_multi_photos)

        /**
         * Sets the multi-photo strip to scroll horizontally.
         */
        init {
            rc_multi_photos.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }


    inner class ValueFilter : Filter() {
        /**
         * Filter runs this on a worker thread, so it builds a new list and leaves adapter state
         * alone.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val resultConstraint = constraint.toString()

            // The filtered list is handed over in FilterResults and applied in publishResults.
            val filteredList = if (resultConstraint.isEmpty()) {
                resultList
            } else {
                // a non-empty constraint matches no items
                ArrayList<SocialMediaGeneraModel.DataTwitter>()
            }

            return FilterResults().apply { values = filteredList }.apply { count = filteredList.size }
        }

        /**
         * Replaces resultFilterList with the filtered list and triggers a full rebind.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Filter calls this on the UI thread, which is why the list is reassigned and notified
            // here.
            @Suppress("UNCHECKED_CAST")
            resultFilterList = results.values as List<SocialMediaGeneraModel.DataTwitter>
            notifyDataSetChanged()
        }
    }

    /**
     * Fetches the tweet by id with tweet_mode=extended and plays the first variant of the first
     * media item. The views passed in are updated when the response arrives, unless vd_v has been
     * bound to another tweet meanwhile.
     */
    fun videoUrlApplying(
        tweetId: String,
        video_view: RelativeLayout,
        iv_post_image: ImageView,
        vd_v: VideoView
    ) {
        try {
            // tweet_mode=extended asks for extended_entities, which the parsing below relies on.
            val url = APIURLS.TwitterAPI + "/1.1/statuses/show/" +
                    tweetId + ".json?tweet_mode=extended"

            val request: StringRequest = object : StringRequest(
                Method.GET, url, Response.Listener<String> { response ->
                    try {
                        // A mismatched tag means the holder now shows a different tweet, so the
                        // response is ignored.
                        if (vd_v.tag != tweetId) return@Listener
                        val parsableString: String = response

                        val json = JSONObject(parsableString)

                        // If any key in this chain is missing, a JSONException is thrown and
                        // caught below, and the row keeps what the bind set.
                        val url = json
                            .getJSONObject("extended_entities")
                            .getJSONArray("media")
                            .getJSONObject(0)
                            .getJSONObject("video_info")
                            .getJSONArray("variants")
                            .getJSONObject(0)
                            .getString("url")

                        video_view.visibility = View.VISIBLE
                        iv_post_image.visibility = View.GONE
                        vd_v.visibility = View.VISIBLE

                        val vidUri = Uri.parse(url)
                        vd_v.setVideoURI(vidUri)

                        val mediaController = MediaController(mContext)
                        mediaController.setAnchorView(vd_v)

                        mediaController.setMediaPlayer(vd_v)
                        vd_v.setMediaController(mediaController)

                        // Calling start only when not already playing avoids restarting a video
                        // that is already running.
                        if (!vd_v.isPlaying) {
                            vd_v.start()
                        }

                        // Replacing the listeners set during bind removes the completion toast for
                        // this video.
                        vd_v.setOnCompletionListener {
                        }

                        // Returning true marks the error as handled, so VideoView takes no further
                        // action and shows nothing.
                        vd_v.setOnErrorListener { mp, what, extra ->
                            return@setOnErrorListener true
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, Response.ErrorListener {
                }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>{
                    val headers = HashMap<String, String>()
                    headers["Content-Type"] = "application/json"
                    headers["Authorization"] =
                        "Bearer YOUR_TWITTER_BEARER_TOKEN"
                    return headers
                }
            }
            request.retryPolicy.currentRetryCount
            // Queued on the app's shared request queue; if getInstance returns null, the resulting
            // exception is caught below and no request is sent.
            val instance =
                AppSingleton.getInstance(mContext)
            instance!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
