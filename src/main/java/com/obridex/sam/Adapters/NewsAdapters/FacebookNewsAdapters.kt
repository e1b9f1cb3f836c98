/*
 * Binds a list of social media posts into news rows in a RecyclerView. Each row shows the post
 * text, a single image, a photo strip or an inline video depending on the attachment types, along
 * with a relative or formatted post time and a platform icon chosen by the icon string. Posts flow
 * from resultList into resultFilterList, which every count and bind reads; ValueFilter swaps
 * resultFilterList and then triggers a full redraw. Companion helpers turn a post's updated_time
 * string into a Date and then into an "ago" phrase, where "0" signals a fallback to a formatted
 * date. Row clicks go out through CustomListItemClick, and taps on the video area toggle the
 * shared mute flag in ConstantValues.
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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.NewsFeed.SocialMediaGeneraModel
import com.obridex.sam.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class FacebookNewsAdapters(
    private val mContext: Activity,
    private val resultList: List<SocialMediaGeneraModel.dataFacebook>,
    private var icon: String,
    var customListItemClick: CustomListItemClick,
) : RecyclerView.Adapter<FacebookNewsAdapters.MyViewHolder>(), Filterable {

    /**
     * Starts as the same list as resultList; the filter replaces it, and getItemCount and
     * onBindViewHolder read only this one.
     */
    private var resultFilterList: List<SocialMediaGeneraModel.dataFacebook> = resultList
    /**
     * Created lazily by getFilter and reused for every later call.
     */
    var valueFilter: ValueFilter? = null
    private var isLoadingAdded = false
    /**
     * Fixed at -1 and passed to the animation helper on every bind.
     */
    private val lastPosition = -1

    companion object {

        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss+SSSS"
        const val REQUEST_PERMISSION_CODE = 300

        private const val ITEM = 0
        private const val LOADING = 1

        /**
         * The Z in the pattern expects an RFC 822 offset such as +0000; a ParseException is logged
         * and yields null, and a null input yields null without parsing.
         */
        fun parseDate(date_String: String?): Date? {
            var date: Date? = null
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            try {
                date = date_String?.let { parser.parse(it) }
            } catch (e: ParseException) {
                Log.w("TAG", "Unable to parse date string \"$date_String\"")
            }
            return date
        }

        /**
         * Precondition: from must be non-null, since the !! throws otherwise; onBindViewHolder
         * checks for null before calling.
         */
        fun timeAgoInWords(from: Date?): String? {
            val now = Date()
            val minuteInMilliseconds = 60 * 1000
            // Dividing the millisecond gap by 60000 leaves whole minutes elapsed, truncated toward
            // zero.
            val distanceInMilliseconds = (now.time - from!!.time) / minuteInMilliseconds
            var time = ""
            // Branches are tested in order, so shared edges go to the earlier one: 1 minute gives
            // "Less than 1 minute ago", 45 gives "45 minutes ago", and 30 gives "30 minutes ago".
            time = if (0 <= distanceInMilliseconds && distanceInMilliseconds <= 1) {
                "Less than 1 minute ago"
            } else if (1 <= distanceInMilliseconds && distanceInMilliseconds <= 45) {
                "$distanceInMilliseconds minutes ago"
            } else if (45 <= distanceInMilliseconds && distanceInMilliseconds <= 89) {
                "About 1 hour"
            } else if (90 <= distanceInMilliseconds && distanceInMilliseconds <= 1439) {
                // Integer division, so 200 minutes gives 3 and the text "About 3 hours ago".
                val countOfHours = distanceInMilliseconds / 60
                "About $countOfHours hours ago"
            } else if (1440 <= distanceInMilliseconds && distanceInMilliseconds <= 2529) {
                "0"
            } else {
                val countOfYears = distanceInMilliseconds / 525600
                "0"
            }
            // Returns "0" for gaps of 1440 minutes or more and for negative gaps, such as a time
            // in the future; onBindViewHolder reads "0" as the cue to show the formatted date
            // instead.
            return time
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vd_v: VideoView
        private val tv_details: TextView
        val tv_title: TextView
        val iv_icon: ImageView
        val iv_post_image: ImageView
        val rl_main: RelativeLayout
        val rc_multi_photos: RecyclerView
        private val iv_video_thumb_image: ImageView
        val posted_date: TextView
        val tv_video_url: TextView
        val spaceView: View
        val video_view: RelativeLayout


        init {
            rl_main = view.findViewById<View>(R.id.rl_main) as RelativeLayout
            video_view = view.findViewById<View>(R.id.video_view) as RelativeLayout
            vd_v = view.findViewById<View>(R.id.vd_v) as VideoView
            spaceView = view.findViewById(R.id.spaceView)
            rc_multi_photos = view.findViewById<View>(R.id.rc_multi_photos) as RecyclerView
            iv_icon = view.findViewById<View>(R.id.iv_icon) as ImageView
            tv_title = view.findViewById<View>(R.id.tv_title) as TextView
            tv_details = view.findViewById<View>(R.id.tv_details) as TextView
            iv_post_image = view.findViewById<View>(R.id.iv_post_image) as ImageView
            iv_video_thumb_image = view.findViewById<View>(R.id.iv_video_thumb_image) as ImageView
            posted_date = view.findViewById<View>(R.id.posted_date) as TextView
            tv_video_url = view.findViewById<View>(R.id.tv_video_url) as TextView
            // Each holder gets its own horizontal layout manager, so the multi photo strip scrolls
            // sideways.
            rc_multi_photos.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Every view type inflates the same layout, and viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        LayoutInflater.from(parent.context)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_news_item, parent, false)
        return MyViewHolder(view)

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Only the last row shows the spacer: with 5 items, position 4 gives 4 + 1 == 5. Both
        // branches are needed because a recycled holder keeps the visibility from its previous
        // row.
        if (position + 1 == resultFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        holder.tv_title.text = resultFilterList[position]?.message
        // Both values come from updated_time: the formatted string is the fallback text, and the
        // Date feeds the ago phrase.
        val posted_date = ConstantFunctions.parseDateToddMMyyyyMMHH(resultFilterList[position]?.updated_time)
        val currentDate = parseDate(resultFilterList[position]?.updated_time)

        if (resultFilterList[position]?.attachments != null) {
            // Each attachment sets all four media visibilities, so when a post has several
            // attachments, the last one's type decides what the row shows.
            for (tempPosition in 0 until resultFilterList[position]?.attachments?.data?.size!!) {
                if (resultFilterList[position]?.attachments?.data?.get(tempPosition)?.type.equals("album", ignoreCase = true)) {
                    holder.iv_post_image.visibility = View.GONE
                    holder.rc_multi_photos.visibility = View.VISIBLE
                    holder.video_view.visibility = View.GONE
                    holder.vd_v.visibility = View.GONE
                } else if (resultFilterList[position]?.attachments?.data?.get(tempPosition)?.type.equals("video_inline", ignoreCase = true)) {
                    // The video source is loaded and playback starts during binding. Each bind
                    // creates a new MediaController anchored to this row's VideoView.
                    val videoUri = Uri.parse(resultFilterList[position]?.attachments?.data?.get(tempPosition)?.media?.source)
                    holder.vd_v.setVideoURI(videoUri)

                    //Creating MediaController
                    val mediaController = MediaController(mContext)
                    mediaController.setAnchorView(holder.vd_v)

                    //Setting MediaController, then starting the videoView
                    mediaController.setMediaPlayer(holder.vd_v)
                    holder.vd_v.setMediaController(mediaController)
                    holder.vd_v.start()

                    holder.vd_v.setOnCompletionListener {
                        Toast.makeText(mContext, "Thank You...!!!", Toast.LENGTH_LONG).show()
                    }

                    holder.vd_v.setOnErrorListener { mp, what, extra ->
                        Toast.makeText(mContext, "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show()
                        false
                    }

                    // The source URL is also stored in the text view, which is where the video
                    // area click handler reads it back.
                    holder.tv_video_url.text = resultFilterList[position]?.attachments?.data?.get(tempPosition)?.media?.source
                    holder.video_view.visibility = View.VISIBLE
                    holder.iv_post_image.visibility = View.GONE
                    holder.rc_multi_photos.visibility = View.GONE
                    holder.vd_v.visibility = View.VISIBLE

                } else {
                    // Any other attachment type shows the single image that Glide fills further
                    // down.
                    holder.iv_post_image.visibility = View.VISIBLE
                    holder.rc_multi_photos.visibility = View.GONE
                    holder.video_view.visibility = View.GONE
                    holder.vd_v.visibility = View.GONE
                }

            }
        } else {
            // A post without attachments hides every media view, which clears whatever a recycled
            // holder showed before.
            holder.iv_post_image.visibility = View.GONE
            holder.rc_multi_photos.visibility = View.GONE
            holder.video_view.visibility = View.GONE
            holder.vd_v.visibility = View.GONE
        }


        // A null date, from a missing or unparseable time, also takes the "0" path, so the
        // formatted date is shown.
        val timeinwords = if (currentDate != null) timeAgoInWords(currentDate) else "0"

        if (timeinwords.equals("0"))
            holder.posted_date.text = posted_date
        else
            holder.posted_date.text = timeinwords

        // Matching ignores case. An icon string that matches none of these leaves the image view
        // unchanged, which for a recycled holder means the previous row's icon.
        if (icon.equals("facebook", ignoreCase = true)) {
            holder.iv_icon.setImageResource(R.drawable.fb_2)
        } else if (icon.equals("twitter", ignoreCase = true)) {
            holder.iv_icon.setImageResource(R.drawable.twitter_2)
        } else if (icon.equals("instagram", ignoreCase = true)) {
            holder.iv_icon.setImageResource(R.drawable.instagram_2)
        } else if (icon.equals("linkedin", ignoreCase = true)) {
            holder.iv_icon.setImageResource(R.drawable.linkedin_2)
        } else if (icon.equals("youtube", ignoreCase = true)) {
            holder.iv_icon.setImageResource(R.drawable.youtube_2)
        } else if (icon.equals("sam", ignoreCase = true)) {
            holder.iv_icon.setImageResource(R.drawable.sam_2)
        }


        // The post picture is loaded at its original size on every bind, even when the image view
        // is hidden.
        Glide.with(mContext)
            .load(resultFilterList[position]?.full_picture)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(holder.iv_post_image)


        // The URL is read back from tv_video_url, so the handler follows whatever the last bind
        // stored there.
        holder.video_view.setOnClickListener {
            val videoUrl = holder.tv_video_url.text.toString()
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))

            val audioManager: AudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager


            // Each tap flips the music stream mute and the shared ConstantValues.isMuted flag
            // together. The flag must stay in step with the stream for the next tap to invert it
            // correctly.
            if (ConstantValues.isMuted) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false)
                ConstantValues.isMuted = false
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
                ConstantValues.isMuted = true
            }

        }

        holder.rl_main.setOnClickListener {
            // The position is captured at bind time, so it refers to resultFilterList as it stood
            // then.
            customListItemClick.onSingleItemClick(holder.rl_main, position)
        }


        // Here you apply the animation when the view is bound
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        // Pausing here stops a video started in onBindViewHolder from playing on after its row
        // leaves the window.
        holder.vd_v.pause()
        super.onViewDetachedFromWindow(holder)
    }


    override fun getItemCount(): Int {
        return resultFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns LOADING only for the last position while isLoadingAdded is true;
        // onCreateViewHolder builds the same holder for either type.
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        /**
         * Filter runs this on a worker thread. An empty constraint restores the full resultList.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults? {
            val filterResults = FilterResults()
            var filtered: List<SocialMediaGeneraModel.dataFacebook> = resultFilterList
            if (constraint.toString().isEmpty()) {
                filtered = resultList
            } else {
                // Entries are read but none is added, so a non-empty query yields an empty list
                val filterList: MutableList<SocialMediaGeneraModel.dataFacebook> = ArrayList()
                for (data in resultFilterList) {
                    val (field1, field2, field3, field4, field5) = data
                }
                filtered = filterList
            }
            // The count is taken from whichever list was chosen above, so it always matches the
            // values.
            filterResults.values = filtered
            filterResults.count = filtered.size
            return filterResults
        }

        override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults
        ) {
            // The shown list is replaced here on the main thread, then the view is told to
            // redraw.
            @Suppress("UNCHECKED_CAST")
            resultFilterList = filterResults.values as List<SocialMediaGeneraModel.dataFacebook>
            notifyDataSetChanged()
        }
    }

}
