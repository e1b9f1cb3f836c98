/*
 * Binds a mixed news feed into RecyclerView rows, choosing each row's icon, timestamp and media
 * layout from the post's source: "sam", "facebook", "instagram" or "twitter". onBindViewHolder
 * reads from resultFilterList, which starts as the same list object as resultList and is replaced
 * when ValueFilter publishes results. Multi-photo posts get a horizontal nested list, and video
 * posts play in the row's VideoView. Some videos need their playable address fetched first,
 * through Volley requests to the Facebook Graph API or the Twitter statuses API. A stale Twitter
 * response is dropped by checking the VideoView tag set during binding. The mute state for video
 * audio is shared through ConstantValues.isMuted.
 */
package com.obridex.sam.Adapters.NewsAdapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obridex.sam.Adapters.SingleAdapters.NewsAdaptersSingle.MultiplePhotosInNewsListAdapterSingle
import com.obridex.sam.Helpers.CirclePagerIndicatorDecoration
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.NewsFeed.GeneraMixModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

/**
 * Adapter for feed rows; rl_main clicks go to customListItemClick with the bound position, and the
 * adapter also exposes a Filter over the feed.
 */
class SAMNewsAdapter(
    private val mContext: Activity,
    private val resultList: MutableList<GeneraMixModel.Base>,
    private var icon: String,
    var customListItemClick: CustomListItemClick
) :
    RecyclerView.Adapter<SAMNewsAdapter.MyViewHolder>(), Filterable {

    /**
     * Starts as the very same MutableList instance as resultList, so changes to resultList show
     * here until publishResults assigns a new list.
     */
    private var resultFilterList: MutableList<GeneraMixModel.Base> = resultList
    /**
     * Created lazily by getFilter and then reused for every later filter call.
     */
    var valueFilter: ValueFilter? = null


    /**
     * Passed unchanged to ConstantFunctions.setAnimationZoomOut for every bound row.
     */
    private val lastPosition = -1
    /**
     * getItemViewType reports LOADING for the last row only while this is true.
     */
    private var isLoadingAdded: Boolean = false

    /**
     * Holds the views of layout_adapter_news_item; some post types show only some of them, and
     * each branch in onBindViewHolder sets their visibility.
     */
    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val rl_main: RelativeLayout = view.findViewById(R.id.rl_main)
        val iv_icon: ImageView = view.findViewById(R.id.iv_icon)
        private val iv_video_thumb_image: ImageView = view.findViewById(R.id.iv_video_thumb_image)
        val iv_post_image: ImageView = view.findViewById(R.id.iv_post_image)
        val posted_date: TextView = view.findViewById(R.id.posted_date)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val tv_details: TextView = view.findViewById(R.id.tv_details)
        val tv_video_url: TextView = view.findViewById(R.id.tv_video_url)
        val spaceView: View = view.findViewById(R.id.spaceView)
        val video_view: RelativeLayout = view.findViewById(R.id.video_view)
        val vd_v: VideoView = view.findViewById(R.id.vd_v)
        val iv_post_log: ImageView = view.findViewById(R.id.iv_post_log)
        val rc_multi_photos: RecyclerView = view.findViewById(R.id.rc_multi_photos)

        /**
         * The horizontal layout manager is set once per holder, so recycled holders keep it and
         * only the nested adapter is swapped on each bind.
         */
        init {
            rc_multi_photos.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        }
    }

    /**
     * The same layout is inflated for every viewType, so ITEM and LOADING rows share one holder
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPrefs = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themStyle = Prefs.getBooleanPref(sharedPrefs, Prefs.themDark)


        val inflater2 = LayoutInflater.from(parent.context)
        val view = inflater2.inflate(R.layout.layout_adapter_news_item, parent, false)
        return MyViewHolder(view)

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the final row shows the spacer; with 5 items, position 4 gets VISIBLE and positions
        // 0 to 3 get GONE.
        if (position + 1 == resultFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }
        holder.tv_title.text = resultFilterList[position].title
        holder.tv_details.text = resultFilterList[position].description
        // Every row hides the description text, whatever its source.
        holder.tv_details.visibility = View.GONE
        // The post id is stored on the VideoView so that async Twitter responses can check the
        // holder is still showing this post.
        holder.vd_v.tag = resultFilterList[position].id.toString()
        // The formatted absolute date is the text used when the relative time is not taken.
        val date = ConstantFunctions.parseDateToddMMyyyyMMHH(resultFilterList[position].dateTime)
        val postedBy = resultFilterList[position].source
        val logoURL: String? = resultFilterList[position].postLogoURL
        // A logo path is relative and gets prefixed with APIURLS.BASEURL; a null or empty path
        // falls back to the bundled logo drawable.
        if (logoURL != null && logoURL.isNotEmpty()) {
            val urlToLoadLogo = APIURLS.BASEURL + logoURL

            Glide.with(mContext).load(urlToLoadLogo)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .into(holder.iv_post_log)
        } else {
            holder.iv_post_log.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.logo)
                )
        }
            // Source matching ignores case, so "SAM" and "sam" both take this branch; any source
            // not matched below hides all media views.
            if (postedBy.equals("sam", true)){
                holder.iv_icon.setImageResource(R.drawable.sam_2)
                val dateTime = ConstantFunctions.parseDate(resultFilterList[position]?.dateTime)
                // If the date cannot be parsed, the current time is used, so the relative time is
                // measured from now.
                val timeAgo = ConstantFunctions.timeAgoInWords(dateTime  ?: Calendar.getInstance().time)
                if(timeAgo === "0"){
                    holder.posted_date.text = date
                }else{
                    holder.posted_date.text = timeAgo
                }
                // A SAM post with attachments shows them in the nested horizontal list; with none
                // it shows iv_post_image and hides the list and video views.
                if (resultFilterList[position]?.attachments?.size!! > 0){
                    holder.iv_post_image.visibility = View.GONE
                    holder.rc_multi_photos.visibility = View.VISIBLE
                    holder.video_view.visibility = View.GONE
                    holder.vd_v.visibility = View.GONE

                    // The nested adapter gets no-op click callbacks, so taps on individual photos
                    // do nothing here.
                    val resultAdapter = resultFilterList[position]?.attachments?.let {
                        MultiPhotoAdapterForSamPost(
                            mContext,
                            it, object : CustomListItemClick {
                                override fun onSingleItemClick(view: View, position: Int) {
                                }

                                override fun onSingleItemClickGRN(
                                    view: View?,
                                    position: Int,
                                    listOfPOList: MutableList<POListByUserModel.Results>?
                                ) {

                                }

                                override fun onLongSingleItemClick(view: View, position: Int) {

                                }


                            })
                    }
                    holder.rc_multi_photos.adapter = resultAdapter
                    // Recycled holders may still carry decorations from an earlier bind, so all
                    // are removed before deciding whether to add one.
                    while (holder.rc_multi_photos.itemDecorationCount > 0) {
                        holder.rc_multi_photos.removeItemDecorationAt(0)
                    }
                    // The page indicator dots are added only for more than one photo; 3
                    // attachments get dots, 1 gets none.
                    if ((resultFilterList[position]?.attachments)!!.size > 1) {
                        holder.rc_multi_photos.addItemDecoration(CirclePagerIndicatorDecoration())
                    }
                    resultAdapter?.notifyDataSetChanged()
                }else{
                    holder.iv_post_image.visibility = View.VISIBLE
                    holder.rc_multi_photos.visibility = View.GONE
                    holder.video_view.visibility = View.GONE
                    holder.vd_v.visibility = View.GONE
                }
            }else if (postedBy.equals("facebook", true) || postedBy.equals(
                    "instagram",
                    true
                )
            ){

                // Facebook and Instagram share the same date parsing and attachment handling
                // below; they differ only in the source icon.
                if (postedBy.equals("facebook", true)) {
                    holder.iv_icon.setImageResource(R.drawable.fb_2)
                }else{
                    holder.iv_icon.setImageResource(R.drawable.instagram_2)
                }
                // Facebook and Instagram dates go through parseFBDate, while SAM uses parseDate
                // and Twitter uses parseTwitterDate.
                val dateTime = ConstantFunctions.parseFBDate(resultFilterList[position]?.dateTime)
                val timeAgo = ConstantFunctions.timeAgoInWords(dateTime  ?: Calendar.getInstance().time)
                if(timeAgo === "0"){
                    holder.posted_date.text = date
                }else{
                    holder.posted_date.text = timeAgo
                }
                if (resultFilterList[position]?.attachments!!.size >0) {
                    // Each attachment sets the visibility of the media views in turn, so when
                    // types differ the last matching attachment decides what stays visible.
                    for (j in resultFilterList[position]?.attachments!!.indices) {
                        val type = resultFilterList[position]?.attachments!![j].type
                        when {
                            // Album, photo and IMAGE types, in any letter case, all show the
                            // attachment's urls in the nested photo list.
                            type.equals("album", true) || type.equals("photo", true) || type.equals("IMAGE", true) -> {
                                holder.iv_post_image.visibility = View.GONE
                                holder.rc_multi_photos.visibility = View.VISIBLE
                                holder.video_view.visibility = View.GONE
                                holder.vd_v.visibility = View.GONE
                                // An image attachment with an empty urls list hides every media
                                // view, including iv_post_image.
                                if (resultFilterList[position]?.attachments!![j].urls?.size!! > 0) {
                                    val resultAdapter =
                                        resultFilterList[position]?.attachments!![j].urls?.let {
                                            // The nested adapter also receives the post id as a
                                            // string, alongside the attachment's urls.
                                            MultiplePhotosInNewsListAdapterSingle(
                                                mContext,
                                                it,
                                                resultFilterList[position]?.id.toString(),
                                                object : CustomListItemClick {
                                                    override fun onSingleItemClick(
                                                        view: View,
                                                        position: Int
                                                    ) {
                                                    }

                                                    override fun onSingleItemClickGRN(
                                                        view: View?,
                                                        position: Int,
                                                        listOfPOList: MutableList<POListByUserModel.Results>?
                                                    ) {

                                                    }

                                                    override fun onLongSingleItemClick(
                                                        view: View,
                                                        position: Int
                                                    ) {

                                                    }


                                                })
                                        }
                                    // The same decoration reset as the SAM branch applies, since
                                    // this RecyclerView is reused across rows.
                                    holder.rc_multi_photos.adapter = resultAdapter
                                    while (holder.rc_multi_photos.itemDecorationCount > 0) {
                                        holder.rc_multi_photos.removeItemDecorationAt(0)
                                    }
                                    if (resultFilterList[position]?.attachments!![j].urls?.size!! > 1) {
                                        holder.rc_multi_photos.addItemDecoration(CirclePagerIndicatorDecoration())
                                    }
                                    resultAdapter?.notifyDataSetChanged()

                                } else {
                                    holder.iv_post_image.visibility = View.GONE
                                    holder.rc_multi_photos.visibility = View.GONE
                                    holder.video_view.visibility = View.GONE
                                    holder.vd_v.visibility = View.GONE
                                }

                            }

                            // Any of these four video types shows the video container, and the
                            // first url of the attachment is the source used for playback.
                            type.equals("video_inline", true) || type.equals("video_autoplay", true) ||
                                    type.equals("video", true) || type.equals("InstagramVideos", true) -> {
                                if (resultFilterList[position]?.attachments?.isNotEmpty() == true) {
                                    if (resultFilterList[position]?.attachments!![j].urls != null && resultFilterList[position]?.attachments!![j].urls?.isNotEmpty() == true) {
                                        holder.video_view.visibility = View.VISIBLE
                                        holder.vd_v.visibility = View.VISIBLE
                                        holder.iv_post_image.visibility = View.GONE
                                        holder.rc_multi_photos.visibility = View.GONE
                                        // Only the first url is read; any other urls in this
                                        // attachment are ignored for playback.
                                        if (resultFilterList[position]?.attachments!![j].urls!!.size > 0) {
                                            var videoURLs: Uri? = null
                                            videoURLs =
                                                resultFilterList[position]?.attachments!![j].urls!![0]?.url!!.toUri()
                                            if (videoURLs != null) {

                                                // For type "video", the post id rather than the URL
                                                // is sent to the Graph API to look up the playable
                                                // source.
                                                if (resultFilterList[position]?.attachments?.get(
                                                        j
                                                    )?.type.toString().equals("video", true)
                                                ) {
                                                    playFBVideo(
                                                        resultFilterList[position]?.id.toString(),
                                                        holder.vd_v
                                                    )
                                                } else {
                                                    // Take the last path segment of the URL as the video id
                                                    val videoId =
                                                        if (videoURLs.toString().contains("/")) {
                                                            // The id is whatever follows the last slash; a URL
                                                            // ending in "/videos/12345" gives "12345", which
                                                            // goes to the Graph lookup, while one ending in
                                                            // "/clip.mp4" gives "clip.mp4" and is played
                                                            // straight from the URL.
                                                            videoURLs.toString()
                                                                .substringAfterLast("/")
                                                        } else {
                                                            // Handle other cases
                                                            null
                                                        }

                                                    // Numeric ids go through the Graph API, anything else is played directly
                                                    if (videoId != null) {
                                                        if (TextUtils.isDigitsOnly(videoId)) {
                                                            playFBVideo(videoId, holder.vd_v)
                                                        } else {
                                                            // The VideoView setup is posted to the UI thread, so
                                                            // the listeners set below are attached before this
                                                            // block runs.
                                                            mContext.runOnUiThread {
                                                                try {
                                                                    holder.vd_v.setVideoURI(videoURLs)
                                                                    val mediaController =
                                                                        MediaController(mContext)
                                                                    mediaController.setAnchorView(
                                                                        holder.vd_v
                                                                    )
                                                                    mediaController.setMediaPlayer(
                                                                        holder.vd_v
                                                                    )
                                                                    holder.vd_v.setMediaController(mediaController)
                                                                    holder.vd_v.start()
                                                                    val audioManager =
                                                                        mContext.getSystemService(
                                                                            Context.AUDIO_SERVICE
                                                                        ) as AudioManager
                                                                    // Playback starts with the music stream muted; the
                                                                    // video_view click listener toggles it back.
                                                                    audioManager.setStreamMute(
                                                                        AudioManager.STREAM_MUSIC,
                                                                        true
                                                                    )


                                                                } catch (e: IllegalStateException) {
                                                                    e.printStackTrace()

                                                                }
                                                            }
                                                            val handler = Handler()
                                                            // Once prepared, the video starts; on completion it
                                                            // rewinds and restarts after 1000 ms, so it loops
                                                            // with a one-second pause.
                                                            holder.vd_v.setOnPreparedListener {
                                                                it.start()
                                                                it.setOnCompletionListener { mp ->
                                                                    mp.seekTo(0)
                                                                    handler.postDelayed({
                                                                        mp.start()
                                                                    }, 1000)
                                                                }
                                                            }
                                                            // Returning true marks the error as handled, so
                                                            // VideoView shows no error dialog and the row stays
                                                            // as it is.
                                                            holder.vd_v.setOnErrorListener { _, _, _ ->
                                                                true
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                    }
                                }
                            }

                        }

                    }

                }else{
                    // A Facebook or Instagram post with no attachments shows iv_post_image and
                    // hides the list and video views.
                    holder.iv_post_image.visibility = View.VISIBLE
                    holder.rc_multi_photos.visibility = View.GONE
                    holder.video_view.visibility = View.GONE
                    holder.vd_v.visibility = View.GONE
                }

            }else if (postedBy.equals("twitter", true)){
                holder.iv_icon.setImageResource(R.drawable.twitter_2)
                // Start as empty strings, so a null attachments list leaves the media views as
                // they were.
                var type: String? = ""
                var url: String? = ""
                val dateTime = ConstantFunctions.parseTwitterDate(resultFilterList[position].dateTime)
                val timeAgo = ConstantFunctions.timeAgoInWords(dateTime  ?: Calendar.getInstance().time)
                if(timeAgo === "0"){
                    holder.posted_date.text = date
                }else{
                    holder.posted_date.text = timeAgo
                }
                if (resultFilterList[position]?.attachments != null){
                    // The first attachment is read first; with more than one, the loop overwrites
                    // type and url, so the last attachment wins. For [photo, video] the row is
                    // treated as video.
                    type  = resultFilterList[position]?.attachments!![0].type
                    url  = resultFilterList[position]?.attachments!![0].url
                    if (resultFilterList[position]?.attachments!!.size >1) {
                        for (j in resultFilterList[position]?.attachments!!.indices) {
                            type = resultFilterList[position]?.attachments!![j].type
                            url = resultFilterList[position]?.attachments!![j].url
                        }
                    }
                    when {
                        type.equals("video", true) ->{
                            holder.iv_post_image.visibility = View.GONE
                            holder.rc_multi_photos.visibility = View.GONE
                            holder.video_view.visibility = View.VISIBLE
                            // The video request is skipped if this VideoView is already playing,
                            // so rebinding the same row does not reload it.
                            if (!holder.vd_v.isPlaying) {
                                // The tweet id is the post id; the video URL arrives
                                // asynchronously and is applied only if vd_v.tag still matches it.
                                videoUrlApplying(
                                    resultFilterList[position]?.id.toString(),
                                    holder.video_view,
                                    holder.iv_post_image,
                                    holder.vd_v
                                )
                            }
                        }
                        type.equals("photo", true) -> {
                            holder.iv_post_image.visibility = View.VISIBLE
                            holder.rc_multi_photos.visibility = View.GONE
                            holder.video_view.visibility = View.GONE
                            holder.vd_v.visibility = View.GONE
                            // The photo attachment URL is loaded at its original size, with no
                            // downscaling to the view.
                            Glide.with(mContext).load(url).override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                                .into(holder.iv_post_image)
                        }
                        else -> {
                            holder.iv_post_image.visibility = View.GONE
                            holder.rc_multi_photos.visibility = View.GONE
                            holder.video_view.visibility = View.GONE
                            holder.vd_v.visibility = View.GONE
                        }
                    }
                }

            }else{
                // Sources other than sam, facebook, instagram and twitter get a text-only row with
                // all media views hidden.
                holder.iv_post_image.visibility = View.GONE
                holder.rc_multi_photos.visibility = View.GONE
                holder.video_view.visibility = View.GONE
                holder.vd_v.visibility = View.GONE
            }

        // Tapping the video area flips the music stream mute, using the shared
        // ConstantValues.isMuted flag to decide the direction and then updating it.
        holder.video_view.setOnClickListener {
            val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (ConstantValues.isMuted) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false)
                ConstantValues.isMuted = false

            } else {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
                ConstantValues.isMuted = true

            }
        }
        // The position passed is the one captured at bind time, not re-read when the click
        // happens.
        holder.rl_main.setOnClickListener {
            customListItemClick.onSingleItemClick(
                holder.rl_main,
                position
            )
        }
        // Runs on every bind, so the animation is applied each time a row is bound.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position,
            mContext,
            lastPosition
        )

    }

    /**
     * Pausing here stops rows that scroll off screen from playing out of sight; the row's loop
     * listener can still restart playback after a completion.
     */
    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        holder.vd_v.pause()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Counts the currently filtered list, not resultList.
     */
    override fun getItemCount(): Int {
        return resultFilterList.size
    }

    /**
     * With isLoadingAdded false, every position reports ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1

        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * Returns one shared ValueFilter, so repeated calls do not create new filter objects.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    // Filter Class
    inner class ValueFilter : Filter() {
        /**
         * An empty constraint restores the full resultList. The count and values reported are
         * those of the list that publishResults will install.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Android's Filter runs this method on a background thread and then calls
            // publishResults on the UI thread.
            val filterString = constraint.toString()
            val results = Filter.FilterResults()

            val filtered: MutableList<GeneraMixModel.Base> =
                if (filterString.isEmpty()) {
                    resultList
                } else {
                    val filteredList: MutableList<GeneraMixModel.Base> = ArrayList()
                    for (itemsModel in resultFilterList) {
                        val (_, _, _, _, _, _, _) = itemsModel
                    }
                    filteredList
                }
            results.values = filtered
            results.count = filtered.size
            return results
        }

        /**
         * The published results list replaces resultFilterList, and the adapter redraws from it.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The values are always a MutableList here, because performFiltering only ever stores
            // one; the cast is unchecked at runtime.
            resultFilterList = results.values as MutableList<GeneraMixModel.Base>
            // A full refresh is used because the new list may differ in size and order from the
            // one shown.
            notifyDataSetChanged()
        }
    }
    /**
     * The tweet id is used as-is in the request path; the response, when parsed, makes the video
     * views visible and starts playback, unless vd_v has been bound to another post meanwhile.
     */
    fun videoUrlApplying(
        tweetId: String,
        video_view: RelativeLayout,
        iv_post_image: ImageView,
        vd_v: VideoView
    ) {
        try {
            // Builds the Twitter v1.1 statuses/show request with extended tweet mode, whose JSON
            // carries extended_entities with the media video variants.
            val url = APIURLS.TwitterAPI + "/1.1/statuses/show/" + tweetId + ".json?tweet_mode=extended"
            // Initializing Volley Request
            val personLoginWebService: StringRequest =
                object : StringRequest(Method.GET, url, Response.Listener<String?> { response ->
                    try {
                        // A recycled holder may now show another post, and then its tag differs
                        // and the response is dropped before anything is parsed.
                        if (vd_v.tag != tweetId) return@Listener
                        val jsonObject = JSONObject(response)
                        // Each getJSONObject or getJSONArray call throws JSONException when the
                        // key is missing, for example a tweet without media; the catch below then
                        // leaves the views as they were.
                        val extendedEntities = jsonObject.getJSONObject("extended_entities")
                        val mediaArray = extendedEntities.getJSONArray("media")
                        val media = mediaArray.getJSONObject(0)
                        val videoInfo = media.getJSONObject("video_info")
                        val variants = videoInfo.getJSONArray("variants")
                        var videoUrl: String = ""
                        if (variants != null) {
                            // The first variant in the array is taken, whatever its format or
                            // bitrate.
                            val videoVariant: JSONObject = variants.getJSONObject(0)
                            if (videoVariant != null) {
                                videoUrl = videoVariant.getString("url")
                            }
                        }

                        // Visibility is set again here because the row may have been bound with
                        // other visibility between the request and the response.
                        video_view.visibility = View.VISIBLE
                        iv_post_image.visibility = View.GONE
                        vd_v.visibility = View.VISIBLE
                        vd_v.setVideoURI(videoUrl.toUri())
                        val mediaController = MediaController(mContext)
                        mediaController.setAnchorView(vd_v)
                        mediaController.setMediaPlayer(vd_v)
                        vd_v.setMediaController(mediaController)
                        // Checking isPlaying avoids restarting a video that is already running in
                        // this view.
                        if (!vd_v.isPlaying) {
                            vd_v.start()
                        }
                        vd_v.setOnCompletionListener {
                        }
                        // Returning true handles playback errors without VideoView's error dialog.
                        vd_v.setOnErrorListener { mp, what, extra ->
                            true
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, Response.ErrorListener {

                }) {
                    // Every request to the Twitter API carries a JSON content type and a bearer
                    // Authorization header.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        headers["Content-Type"] = "application/json"
                        headers["Authorization"] =
                            "Bearer YOUR_TWITTER_BEARER_TOKEN"
                        return headers
                    }
                }
            personLoginWebService.retryPolicy.currentRetryCount
            // Adding request to request queue
            AppSingletonWithoutCert.getInstance(mContext)
                ?.addToRequestQueue(personLoginWebService)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun playFBVideo(videoId: String, vd_v: VideoView) {
        try {


            // Asks the Graph API only for the "source" field of the given video id, using an
            // access token passed as a query parameter.
            val url =
                APIURLS.FacebookGraph + "/v12.0/" + videoId + "?fields=source&access_token=YOUR_FACEBOOK_ACCESS_TOKEN"
            // Initializing Volley Request
            val personLoginWebService: StringRequest =
                object : StringRequest(Method.GET, url, Response.Listener<String?> { response ->
                    val jsonObject = JSONObject(response.toString())
                    // opt returns null when "source" is absent, and then nothing is played and no
                    // listeners are set.
                    val videoSource: Any? = jsonObject.opt("source")
                    if (videoSource != null) {
                        // VideoView calls must happen on the main thread, so setting the URI and
                        // starting playback are posted there.
                        mContext.runOnUiThread {
                            try {
                                vd_v.setVideoURI(videoSource.toString().toUri())
                                val mediaController = MediaController(mContext)
                                mediaController.setAnchorView(vd_v)
                                mediaController.setMediaPlayer(vd_v)
                                vd_v.setMediaController(mediaController)
                                vd_v.start()
                                val audioManager =
                                    mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()

                            }
                        }
                        // The Handler is bound to the thread running this listener and runs the
                        // delayed restart below.
                        val handler = Handler()


                        // Same loop as the direct-play path: start when prepared, rewind on
                        // completion and restart after 1000 ms.
                        vd_v.setOnPreparedListener {
                            it.start()
                            it.setOnCompletionListener { mp ->
                                mp.seekTo(0)
                                handler.postDelayed({
                                    mp.start()
                                }, 1000)
                            }
                        }

                        // Marks playback errors as handled, so VideoView shows no error dialog.
                        vd_v.setOnErrorListener { _, _, _ ->
                            true

                        }
                    }
                }, Response.ErrorListener {
                }) {
                    // Returns no body parameters; the GET request puts everything it needs in the
                    // URL.
                    protected override fun getParams(): MutableMap<String, String> {
                        return HashMap()
                    }

                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): MutableMap<String, String> {
                        return HashMap()
                    }
                }
            // Volley waits up to 100000 ms for the response and makes 0 retries, so the backoff
            // multiplier of 1f is never applied.
            personLoginWebService.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            // Unlike the Twitter request, this uses !!, so a null singleton throws and is caught
            // by the catch below.
            AppSingletonWithoutCert.getInstance(mContext)!!.addToRequestQueue(personLoginWebService)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
