/*
 * Shows one news list that merges posts from the "sam" feed with Facebook, Instagram and Twitter
 * content. Each source is fetched over HTTP, parsed with Gson and turned into GeneraMixModel.Base
 * items tagged by source. Every fetch and every source toggle first strips its own source's
 * entries from the shared resultList. It then appends the new items, sorts the whole list by
 * dateTime in descending order and rebuilds the RecyclerView adapter. Per-source state fields
 * decide whether tapping an icon hides a source locally or fetches it again, and onCreate wires
 * all handlers and starts only the "sam" load.
 */
package com.obridex.sam.Activities.News

import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aghajari.zoomhelper.ZoomHelper
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.NewsAdapters.FacebookNewsAdapters
import com.obridex.sam.Adapters.NewsAdapters.SAMNewsAdapter
import com.obridex.sam.Adapters.NewsAdapters.TwitterNewsAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.NewsFeed.GeneraMixModel
import com.obridex.sam.Models.NewsFeed.GeneraMixModel.Base
import com.obridex.sam.Models.NewsFeed.SocialMediaGeneraModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import kotlinx.android.synthetic.main.activity_news.*

import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Implements SwipeRefreshLayout.OnRefreshListener itself; swipListLoader registers this activity
 * as the listener, so a pull-down gesture lands in onRefresh.
 */
class NewsActivity : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from preferences in onCreate and applied as the app-wide night mode before any window
     * styling.
     */
    var themDark = false
    var isTablet = false
    /**
     * Visibility state per source: 0 means shown with the active icon, 1 means hidden. Only
     * samState starts at 0, which matches the single fetch onCreate starts; the other sources stay
     * hidden until their icon is tapped.
     */
    var samState = 0
    var twitterState = 1
    var facebookState= 1
    var instagramState = 1
    var linkedinState = 1
    var youtubState = 1
    /**
     * Set to true after the matching source's items are parsed into resultList, and back to false
     * when that source's icon hides it.
     */
    var twitterDataLoaded = false
    var fbDataLoaded = false
    var instaDataLoaded = false
    var linkedinDataLoaded = false
    var sameDataLoaded = false
    /**
     * Merged list of all shown sources. Each Base carries a source tag ("sam", "facebook",
     * "instagram", "twitter") that every filter keys on. Filtering clears this list and then
     * replaces the reference with a new list instead of removing items in place.
     */
    var resultList: MutableList<Base> = ArrayList()
    /**
     * Kept so onDestroy can unregister the same callback object; it is lateinit because it is
     * built partway through onCreate.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated by hand and inserted into the DrawerLayout rather than set with
        // setContentView.
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.activity_news, null, false)
        // Changes the default locale for the whole process, so later locale-sensitive formatting
        // anywhere in the app is affected, not only this screen.
        Locale.setDefault(Locale.ENGLISH)
        // Index 0 makes the news content the first child of the drawer, so later children such as
        // the drawer panel draw over it.
        with(findViewById<DrawerLayout>(R.id.drawerLayout)){
            addView(contentView, 0)
        }
        // Must be assigned before the Prefs reads below, which take it as their source.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)

        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        isTablet = ConstantFunctions.isTablet(this)
        // Phones are locked to portrait; tablets keep whatever orientation the system picks.
        if (!ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // setDefaultNightMode applies to the whole app, so this stored flag decides day or night
        // for every activity and may recreate this one.
        if (themDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Drawing system bar backgrounds and clearing translucent status are both needed for the
        // status and navigation bar colours below to take effect.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(applicationContext, R.color.home_dark_top_bottom)
            navigationBarColor = ContextCompat.getColor(applicationContext, R.color.home_dark_top_bottom)
        }
        // Vertical list that every adapter built later in this activity is attached to.
        rc_news.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        chat_screen_iv_back_arrow.setOnClickListener { finish() }
        // Initial load of the "sam" feed; it is the only source fetched when the screen opens,
        // matching samState starting at 0.
        gettingSamSocialData()
        onBottomMenuClick()
        samIconClick()
        instagramIconClick()
        facebookIconClick()
        twitterIconClick()
        linkedinIconClick()
        youtubeIconClick()
        // Also switches the refresh spinner on; the "sam" response listener switches it off again.
        swipListLoader()
        onQRLogoClick()
        // A single check at start-up; the callback registered below reports connections lost
        // later.
        if (!ConstantFunctions.isConnectedToInternet(this)) {
            val error = "No Internet Connection Found"
            ConstantFunctions.showLoginErrorDialog(error, this)
        }

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // onAvailable is empty, so regaining a connection neither dismisses the dialog nor reloads
        // data. onLost is called off the main thread, which is why the dialog is shown through
        // runOnUiThread.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {}
            override fun onLost(network: Network) {
                val error = "No Internet Connection Found"
                runOnUiThread { ConstantFunctions.showLoginErrorDialog(error, this@NewsActivity) }
            }
        }
        // The default-network callback follows only the system default network, so losing any
        // other network does not reach onLost.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        // The profile picture is kept as a Base64 string in preferences. An empty stored string
        // shows default_person; otherwise the decoded bitmap is shown, and decodeByteArray yields
        // null when the bytes are not an image.
        val encodedImage: String?= Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
        val decodeByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (encodedImage!= null){
            iv_person.setImageBitmap(decodeByte)
            if (encodedImage.isEmpty()){
                iv_person.setImageResource(R.drawable.default_person)
            }else {
                iv_person.setImageBitmap(decodeByte)
            }
        }else{
            iv_person.setImageResource(R.drawable.default_person)
        }

        if (ConstantValues.canTakeScreenshot) window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    }

    /**
     * Unregisters the connectivity callback so the system stops calling into this activity. The
     * isInitialized check keeps onDestroy from throwing if onCreate never reached the assignment.
     */
    override fun onDestroy() {
        if (::networkCallback.isInitialized) {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        }
        super.onDestroy()
    }

    /**
     * Wires the bottom bar. Home finishes this screen, services and notifications start
     * InboxSingleScreen and Profile with a "screen" extra of 1 and 2, and settings opens the side
     * drawer.
     */
    private fun onBottomMenuClick(){
        rl_menu_home.setOnClickListener {
            // Sets a global flag in ConstantValues before finishing, so the screen that resumes
            // next can read it.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library,R.anim.fade_out_balloon_library);
        }
        rl_menu_services.setOnClickListener {
            val intent = Intent(this@NewsActivity, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            // finish() after startActivity drops this screen from the back stack, and the
            // overridePendingTransition call right after it applies the fade pair to that change.
            finish()
            overridePendingTransition(R.anim.fade_balloon_library,R.anim.fade_out_balloon_library);
        }
        rl_menu_notifications.setOnClickListener {
            val intent = Intent(this@NewsActivity, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library,R.anim.fade_out_balloon_library);
        }
        rl_menu_settings.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }
    /**
     * Toggles the "sam" source. Hiding it filters the "sam" entries out locally without a network
     * call. Showing it always refetches, because the filtered items were thrown away.
     */
    private fun samIconClick(){
        rl_sam.setOnClickListener {
            if (samState == 0){
                iv_sam_active.visibility = View.GONE
                iv_sam_disable.visibility = View.VISIBLE
                samState = 1
                sameDataLoaded = false
                // With an empty list nothing is filtered and the adapter is not rebuilt; only the
                // icons and state change.
                if (resultList.isNotEmpty()){
                    val listAfterFiltring = ArrayList<Base>()
                    // Keeps every entry whose source differs. Example: items tagged sam, facebook,
                    // sam leave a one-item list holding the facebook entry.
                    for (mList in resultList){
                        if (mList.source != "sam"){
                            listAfterFiltring.add(mList)
                        }
                    }
                    resultList.clear()
                    resultList = listAfterFiltring
                    if (resultList.size > 1){
                        // Descending sort: the lambda names its parameters o2, o1, so compare(a,
                        // b) returns compareValues(b.dateTime, a.dateTime). For two items whose
                        // dateTime values compare x < y, the y item comes first. The same
                        // comparator is used wherever resultList is sorted.
                        resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                    }
                    // Stops the pull-to-refresh spinner in case an earlier fetch left it running.
                    swipe_social_media.isRefreshing =false
                    // A new adapter is built around the filtered list on every call.
                    settingSAMAdapter(resultList)
                }
            }else if (samState == 1){
                iv_sam_active.visibility = View.VISIBLE
                iv_sam_disable.visibility = View.GONE
                samState = 0
                // Showing "sam" again triggers a full reload. Its response handler strips any
                // leftover "sam" entries before adding new ones, so repeated taps do not duplicate
                // items.
                gettingSamSocialData()
            }
        }
    }
    /**
     * Same toggle pattern for "instagram". Showing it requests stories first, and
     * instagramPageStories falls back to the page feed when there are none.
     */
    private fun instagramIconClick(){
        rl_instagram.setOnClickListener {
            if (instagramState == 0){
                iv_instagram_active.visibility = View.GONE
                iv_instagram_disable.visibility = View.VISIBLE
                instagramState = 1
                instaDataLoaded = false
                if (resultList.isNotEmpty()){
                    val listAfterFiltring = ArrayList<Base>()
                    for (mList in resultList){
                        if (mList.source != "instagram"){
                            listAfterFiltring.add(mList)
                        }
                    }
                    resultList.clear()
                    resultList = listAfterFiltring
                    if (resultList.size > 1){
                        resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                    }
                    swipe_social_media.isRefreshing =false
                    settingSAMAdapter(resultList)
                }
            }else if (instagramState == 1){
                iv_instagram_active.visibility = View.VISIBLE
                iv_instagram_disable.visibility = View.GONE
                instagramState = 0
                instagramPageStories()
            }
        }
    }
    /**
     * Same toggle pattern for "facebook". Showing it requests page stories, which fall back to the
     * published-posts feed when the stories list is empty.
     */
    private fun facebookIconClick(){
        rl_facebook.setOnClickListener {
            if (facebookState == 0){
                iv_facebook_active.visibility = View.GONE
                iv_facebook_disable.visibility = View.VISIBLE
                facebookState = 1
                fbDataLoaded = false
                if (resultList.isNotEmpty()){
                    val listAfterFiltring = ArrayList<Base>()
                    for (mList in resultList){
                        if (mList.source != "facebook"){
                            listAfterFiltring.add(mList)
                        }
                    }
                    resultList.clear()
                    resultList = listAfterFiltring
                    if (resultList.size > 1){
                        resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                    }
                    swipe_social_media.isRefreshing =false
                    settingSAMAdapter(resultList)
                }
            }else if (facebookState == 1){
                iv_facebook_active.visibility = View.VISIBLE
                iv_facebook_disable.visibility = View.GONE
                facebookState = 0
                facebookPageStories()
            }
        }
    }
    /**
     * Same toggle pattern for "twitter"; showing it fetches the user's recent posts through
     * twitterPostFeed.
     */
    private fun twitterIconClick(){
        rl_twitter.setOnClickListener {
            if (twitterState == 0){
                iv_twitter_active.visibility = View.GONE
                iv_twitter_disable.visibility = View.VISIBLE
                twitterState = 1
                twitterDataLoaded = false
                if (resultList.isNotEmpty()){
                    val listAfterFiltring = ArrayList<Base>()
                    for (mList in resultList){
                        if (mList.source != "twitter"){
                            listAfterFiltring.add(mList)
                        }
                    }
                    resultList.clear()
                    resultList = listAfterFiltring
                    if (resultList.size > 1){
                        resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                    }
                    swipe_social_media.isRefreshing =false
                    settingSAMAdapter(resultList)
                }
            }else if (twitterState == 1){
                iv_twitter_active.visibility = View.VISIBLE
                iv_twitter_disable.visibility = View.GONE
                twitterState = 0
                twitterPostFeed()
            }
        }
    }
    private fun linkedinIconClick(){
        rl_linkedin.setOnClickListener {
            if (linkedinState == 0){
                iv_linkedin_active.visibility = View.GONE
                iv_linkedin_disable.visibility = View.VISIBLE
                linkedinState = 1
                linkedinDataLoaded = false

            }else if (linkedinState == 1){
                iv_linkedin_active.visibility = View.VISIBLE
                iv_linkedin_disable.visibility = View.GONE
                linkedinState = 0
            }
        }
    } private fun youtubeIconClick(){
        rl_youtube.setOnClickListener {
            if (youtubState == 0){
                iv_youtube_active.visibility = View.GONE
                iv_youtube_disable.visibility = View.VISIBLE
                youtubState = 1
            }else if (youtubState == 1){
                iv_youtube_active.visibility = View.VISIBLE
                iv_youtube_disable.visibility = View.GONE
                youtubState = 0
            }
        }
    }

    /**
     * Loads the page's published posts from the Graph API. Each post becomes a "facebook" Base
     * item whose attachments come from the post's attachments list. This is only called from
     * facebookPageStories when no stories come back.
     */
    private fun facebookPageFeed() {
        try {
            // The spinner, dim background and refresh indicator are shown together, and both the
            // success and error listeners hide all three again.
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_social_media.isRefreshing =true
            // The fields parameter limits each post to full_picture, message, updated_time and
            // attachments; the last three are the parts parsed below.
            val url = "${APIURLS.FacebookGraph}/v20.0/YOUR_FACEBOOK_PAGE_ID/published_posts/?fields=full_picture,message,updated_time,attachments&access_token=YOUR_ACCESS_TOKEN&debug=all&format=json&method=get&pretty=0&suppress_http_code=1&transport=cors"
            // A StringRequest built with only a URL uses GET; the anonymous subclass body is empty
            // and adds no headers or body.
            val stringRequest = object : StringRequest(
                url,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false
                    val gson = Gson()
                    // Gson returns null for an empty body, and the ?. chain below tolerates that.
                    val facebookMainResponseModel:SocialMediaGeneraModel.FeedFacebook? = gson.fromJson(response, SocialMediaGeneraModel.FeedFacebook::class.java)
                    // Existing "facebook" entries are removed before the new ones are added, so a
                    // reload replaces them instead of duplicating them.
                    if (resultList.isNotEmpty()){
                        val listAfterFiltring = ArrayList<Base>()
                        for (mList in resultList){
                            if (mList.source != "facebook"){
                                listAfterFiltring.add(mList)
                            }
                        }
                        resultList.clear()
                        resultList = listAfterFiltring
                    }
                    val data = facebookMainResponseModel?.data
                    if (data != null) {
                        for (actMedia in data){
                            val me =  actMedia.attachments
                            val attachmentsList = me?.data
                            val listAttachment = ArrayList<GeneraMixModel.Attachment>()
                            if (attachmentsList != null) {
                                for (media in attachmentsList){
                                    val childAttachimentsList = ArrayList<GeneraMixModel.URL>()
                                    val dataClass:GeneraMixModel.Attachment
                                    // URLs are chosen by attachment type. "photo" takes the image
                                    // src. "video_inline" prefers the media source and otherwise
                                    // uses the attachment url. "album" takes every
                                    // sub-attachment's image src, and any other type yields an
                                    // empty URL list.
                                    when(media.type){
                                        "photo"->{
                                            media.media?.image?.src?.let {
                                                childAttachimentsList.add(GeneraMixModel.URL(it))
                                            }
                                        }
                                        "video_inline"->{
                                            if (media.media?.source != null){
                                                media.media?.source?.let {
                                                    childAttachimentsList.add(GeneraMixModel.URL(it))
                                                }
                                            }else{
                                                media.url?.let {
                                                    childAttachimentsList.add(GeneraMixModel.URL(it))
                                                }
                                            }
                                        }
                                        "album"->{
                                            if (media.subattachments != null){
                                                media.subattachments?.data?.forEach { subDataItem ->
                                                    subDataItem.media?.image?.src?.let {
                                                        childAttachimentsList.add(GeneraMixModel.URL(it))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Fields the Graph response does not supply are passed as
                                    // empty strings; the fifth argument is "url" here, where the
                                    // "sam" feed passes "base64".
                                    dataClass = GeneraMixModel.Attachment(
                                        "",
                                        "",
                                        media.type.toString(),
                                        "",
                                        "url",
                                        childAttachimentsList
                                    )
                                    // Attachments with a null type are dropped; for those, the
                                    // when above matched nothing anyway.
                                    if (media.type != null){
                                        listAttachment.add(dataClass)
                                    }
                                }

                            }
                            // A post needs both an id and updated_time to become an item; if
                            // either is missing, the post is skipped. A missing message becomes an
                            // empty string. Example: a post with an id and a time but no message
                            // becomes a Base with empty text and its attachment list.
                            val message = actMedia.message?.toString() ?: ""
                            actMedia.id?.let {
                                actMedia.updated_time?.let { it1 ->
                                    GeneraMixModel.Base(
                                        it,
                                        message,
                                        "",
                                        it1,
                                        "facebook",
                                        listAttachment,
                                        ""
                                    )
                                }
                            }?.let { it2 ->
                                resultList.add(it2)
                            }
                        }
                        // Known to be non-null here since data was checked above. The merged list
                        // is re-sorted and the adapter is rebuilt with it.
                        if (facebookMainResponseModel.data != null){
                            fbDataLoaded = true
                            if (resultList.size > 1){
                                resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                            }
                            swipe_social_media.isRefreshing =false
                            settingSAMAdapter(resultList)
                        }
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false

                }
            ){
            }
            // Timeout of 100000 ms with zero retries: a slow server gets one long attempt instead
            // of several. DEFAULT_BACKOFF_MULT has no effect when there are no retries.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Social-media requests go through AppSingletonWithoutCert's queue, while the "sam"
            // request uses AppSingleton. The !! throws if getInstance returns null, and the catch
            // below only logs it.
            AppSingletonWithoutCert.getInstance(applicationContext)!!
                .addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            // Only failures while building or queuing the request land here; exceptions inside the
            // response listeners happen later, outside this try.
            ex.printStackTrace()
        }
    }
    /**
     * Requests the page's stories first. An empty data list hands off to facebookPageFeed, so one
     * load shows stories when there are any and published posts otherwise.
     */
    private fun facebookPageStories() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_social_media.isRefreshing =true
            val url = "${APIURLS.FacebookGraph}/v13.0/YOUR_FACEBOOK_PAGE_ID/stories/?access_token=YOUR_ACCESS_TOKEN&debug=all&format=json&method=get&pretty=0&suppress_http_code=1&transport=cors"
            val stringRequest = object : StringRequest(
                url,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false
                    val gson = Gson()
                    val facebookMainResponseModel:SocialMediaGeneraModel.FeedFacebook? = gson.fromJson(response, SocialMediaGeneraModel.FeedFacebook::class.java)
                    if (resultList.isNotEmpty()){
                        val listAfterFiltring = ArrayList<Base>()
                        for (mList in resultList){
                            if (mList.source != "facebook"){
                                listAfterFiltring.add(mList)
                            }
                        }
                        resultList.clear()
                        resultList = listAfterFiltring
                    }
                    val data = facebookMainResponseModel?.data
                    if (data != null) {
                        // data is already non-null here, so this only tests for an empty list.
                        // Example: a response of {"data":[]} triggers facebookPageFeed, whose own
                        // listeners manage the spinner.
                        if (data.isNullOrEmpty()){
                            facebookPageFeed()
                        }else {
                            for (actMedia in data){
                                val listAttachment = ArrayList<GeneraMixModel.Attachment>()
                                val mediaList = ArrayList<GeneraMixModel.URL>()
                                    // Only "photo" and "video" stories contribute their url; this
                                    // comparison is case-sensitive, unlike the Instagram handlers.
                                    if (actMedia.media_type == "photo" ||
                                        actMedia.media_type == "video"
                                    ){
                                        actMedia.url?.let {
                                            mediaList.add(GeneraMixModel.URL(it))
                                        }
                                    }
                                // An attachment is added only when the story has a media_type, and
                                // its URL list stays empty for types other than photo and video.
                                actMedia.media_type?.let {
                                    listAttachment.add(GeneraMixModel.Attachment("",
                                        "",
                                        it,
                                        "",
                                        "url",
                                        mediaList))
                                }
                                // Stories are keyed by media_id and creation_time, and a story
                                // missing either is skipped. The text fields are always empty for
                                // stories.
                                actMedia.media_id?.let {
                                    actMedia.creation_time?.let { it1 ->
                                        GeneraMixModel.Base(
                                            it,
                                            "",
                                            "",
                                            it1,
                                            "facebook",
                                            listAttachment,
                                            ""
                                        )
                                    }
                                }?.let { it2 ->
                                    resultList.add(it2)
                                }
                            }
                            if (facebookMainResponseModel.data != null){
                                fbDataLoaded = true
                                if (resultList.size > 1){
                                    resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                                }
                                swipe_social_media.isRefreshing =false
                                settingSAMAdapter(resultList)
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false

                }
            ){
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingletonWithoutCert.getInstance(applicationContext)!!
                .addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Fallback loader for Instagram, reached from instagramPageStories when no stories come back.
     * It fetches APIURLS.InstaGramFeed and parses the answer with the same FeedFacebook model as
     * the Graph requests.
     */
    private fun instagramPageFeed(){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_social_media.isRefreshing =true
            val stringRequest = object : StringRequest(
                APIURLS.InstaGramFeed,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false
                    val gson = Gson()
                    val facebookMainResponseModel: SocialMediaGeneraModel.FeedFacebook? = gson.fromJson(
                        response,
                        SocialMediaGeneraModel.FeedFacebook::class.java
                    )
                    if (resultList.isNotEmpty()){
                        val listAfterFiltring = ArrayList<Base>()
                        for (mList in resultList){
                            if (mList.source != "instagram"){
                                listAfterFiltring.add(mList)
                            }
                        }
                        resultList.clear()
                        resultList = listAfterFiltring
                    }
                    val data = facebookMainResponseModel?.data
                    if (data != null) {
                        for (actMedia in data) {
                            val mediaUrl = actMedia.media_url
                            val mediaType = actMedia.media_type
                            val mediaId = actMedia.id
                            val message = actMedia.caption
                            val mediaList = ArrayList<GeneraMixModel.URL>()
                            val listAttachment = ArrayList<GeneraMixModel.Attachment>()
                            // Media types are matched ignoring case, and a null type matches none
                            // of them. Example: type "image" matches "IMAGE" and gets one
                            // attachment; an unmatched type still produces a post, but with no
                            // attachments.
                            if (mediaType.equals("IMAGE", true) ||
                                mediaType.equals("photo", true) ||
                                mediaType.equals("profile_media", true) ||
                                mediaType.equals("Video", true) ||
                                mediaType.equals("video_inline", true)
                            ) {
                                // toString turns a null media_url into the text "null", which is
                                // then stored as the URL.
                                mediaList.add(GeneraMixModel.URL(mediaUrl.toString()))
                                listAttachment.add(
                                    GeneraMixModel.Attachment(
                                        mediaId,
                                        "",
                                        mediaType.toString(),
                                        "",
                                        "url",
                                        mediaList
                                    )
                                )
                            }

                            // Every item is added here without a presence check. A null id or
                            // timestamp becomes the text "null" through toString, and the text
                            // comes from the message field, falling back to an empty string.
                            resultList.add(GeneraMixModel.Base(
                                    actMedia.id.toString(),
                                    actMedia.message?.toString()?: "",
                                    "",
                                    actMedia.timestamp.toString(),
                                    "instagram",
                                    listAttachment,
                                    ""
                                )
                            )
                        }
                    }
                    // Runs even for an empty data list, so the adapter is rebuilt with the
                    // Instagram entries removed.
                    if (facebookMainResponseModel?.data != null) {
                        instaDataLoaded = true
                        if (resultList.size > 1){
                            resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                        }
                        swipe_social_media.isRefreshing =false
                        settingSAMAdapter(resultList)
                    }
                },
                Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false
                }
            ) {
            }

            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingletonWithoutCert.getInstance(applicationContext)!!
                .addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Loads up to 20 Instagram stories with media_url, media_type and timestamp. An empty list
     * falls back to instagramPageFeed, so stories take priority over regular posts.
     */
    private fun instagramPageStories(){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_social_media.isRefreshing =true
            val url = "${APIURLS.FacebookGraph}/v19.0/YOUR_INSTAGRAM_ACCOUNT_ID/stories/?access_token=YOUR_ACCESS_TOKEN&limit=20&debug=all&format=json&method=get&pretty=0&suppress_http_code=1&transport=cors&fields=media_url,%20media_type,%20timestamp"
            val stringRequest = object : StringRequest(
                url,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false
                    val gson = Gson()
                    val facebookMainResponseModel: SocialMediaGeneraModel.FeedFacebook? = gson.fromJson(
                        response,
                        SocialMediaGeneraModel.FeedFacebook::class.java
                    )
                    if (resultList.isNotEmpty()){
                        val listAfterFiltring = ArrayList<Base>()
                        for (mList in resultList){
                            if (mList.source != "instagram"){
                                listAfterFiltring.add(mList)
                            }
                        }
                        resultList.clear()
                        resultList = listAfterFiltring
                    }
                    val data = facebookMainResponseModel?.data
                    if (data != null) {
                        if (data.isNullOrEmpty()){
                            instagramPageFeed()
                        }else {
                            for (actMedia in data){
                                val listAttachment = ArrayList<GeneraMixModel.Attachment>()
                                val mediaList = ArrayList<GeneraMixModel.URL>()
                                // A case-insensitive match on photo, IMAGE, album or video decides
                                // whether media_url is kept; the attachment itself is added for
                                // every story.
                                if (actMedia.media_type.equals("photo",true) ||
                                    actMedia.media_type.equals("IMAGE",true) ||
                                    actMedia.media_type.equals("album",true)||
                                    actMedia.media_type.equals("video",true)
                                ){
                                    actMedia.media_url?.let {
                                        mediaList.add(GeneraMixModel.URL(it))
                                    }
                                }
                                // Example: media_type "VIDEO" becomes "InstagramVideos", while
                                // "IMAGE" stays "IMAGE". A null type becomes the text "null".
                                var mediaTypeAfterValidation = actMedia.media_type.toString()
                                if (mediaTypeAfterValidation.equals("video", true)) {
                                    mediaTypeAfterValidation = "InstagramVideos"
                                }
                                listAttachment.add(GeneraMixModel.Attachment("",
                                    "",
                                    mediaTypeAfterValidation,
                                    "",
                                    "url",
                                    mediaList))
                                // Stories lacking an id or a timestamp are skipped; the text
                                // fields of kept stories are empty.
                                actMedia.id?.let {
                                    actMedia.timestamp?.let { it1 ->
                                        GeneraMixModel.Base(
                                            it,
                                            "",
                                            "",
                                            it1,
                                            "instagram",
                                            listAttachment,
                                            ""
                                        )
                                    }
                                }?.let { it2 ->
                                    resultList.add(it2)
                                }
                            }
                            if (facebookMainResponseModel.data != null){
                                fbDataLoaded = true
                                if (resultList.size > 1){
                                    resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                                }
                                swipe_social_media.isRefreshing =false
                                settingSAMAdapter(resultList)
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false

                }
            ){
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingletonWithoutCert.getInstance(applicationContext)!!
                .addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Fetches up to 30 recent posts of one user from the Twitter v2 API, with media expanded into
     * the includes block. Each post is mapped to a "twitter" Base item.
     */
    private fun twitterPostFeed(){
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_social_media.isRefreshing =true
            // The expansions and media.fields parameters make the response carry an includes.media
            // list whose media_key values link back to each post's attachments.media_keys. The
            // parsing below depends on that link.
            val url = "${APIURLS.TwitterAPI}/2/users/YOUR_TWITTER_USER_ID/tweets?expansions=attachments.media_keys,entities.mentions.username,geo.place_id,in_reply_to_user_id,referenced_tweets.id,referenced_tweets.id.author_id&media.fields=duration_ms,height,media_key,preview_image_url,type,url,width,public_metrics,non_public_metrics,organic_metrics,promoted_metrics&tweet.fields=attachments,author_id,context_annotations,conversation_id,created_at,entities,geo,id,in_reply_to_user_id,lang,possibly_sensitive,public_metrics,referenced_tweets,reply_settings,source,text,withheld&user.fields=created_at,description,entities,id,location,name,pinned_tweet_id,profile_image_url,protected,public_metrics,url,username,verified,withheld&place.fields=contained_within,country,country_code,full_name,geo,id,name,place_type&poll.fields=duration_minutes,end_datetime,id,options,voting_status&max_results=30"
            val stringRequest = object : StringRequest(
                url,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false
                    val gson = Gson()
                    // data holds the posts, and includes holds the expanded media that is looked
                    // up by key.
                    val twitterMainResponseModel:SocialMediaGeneraModel.BaseTwitter? = gson.fromJson(response, SocialMediaGeneraModel.BaseTwitter::class.java)
                    val data = twitterMainResponseModel?.data
                    val include = twitterMainResponseModel?.includes
                    if (resultList.isNotEmpty()){
                        val listAfterFiltring = ArrayList<Base>()
                        for (mList in resultList){
                            if (mList.source != "twitter"){
                                listAfterFiltring.add(mList)
                            }
                        }
                        resultList.clear()
                        resultList = listAfterFiltring
                    }
                    if (data != null) {
                        for (actMedia in data){
                            val entities = actMedia?.entities
                            val urls = entities?.urls
                            val mediaTypeData = actMedia.attachments
                            val mediaList = ArrayList<GeneraMixModel.URL>()
                            val listAttachment = ArrayList<GeneraMixModel.Attachment>()
                            var url = ""
                            var mediaType = ""
                            // Only the first media key of a post is resolved. The includes media
                            // list is scanned in full and matched ignoring case, so if several
                            // entries share the key, the last one wins. Example: keys [k1, k2]
                            // take the url and type of the media whose key is k1.
                            if (mediaTypeData!= null && mediaTypeData.media_keys != null) {
                                val mediaKeyString =  mediaTypeData.media_keys?.get(0)
                                include?.media!!.forEach { media ->
                                    if (media.media_key.equals(mediaKeyString,true)){
                                        url = media.url.toString()
                                        mediaType = media.type.toString()
                                    }
                                }
                            }
                            // One attachment is always added per post, carrying the post id and
                            // the resolved media url and type. With no media, both are empty
                            // strings, and its URL list stays empty.
                            listAttachment.add(GeneraMixModel.Attachment(
                                actMedia?.id,
                                url,
                                mediaType,
                                "",
                                "url",
                                mediaList))
                            // Each linked URL whose expanded form contains "video", ignoring case,
                            // adds a further "video" attachment. That attachment's only URL entry
                            // is the post id, not the link.
                            if (urls != null) {
                                for (link in urls){
                                    val mediaList = ArrayList<GeneraMixModel.URL>()
                                    val url = link.expanded_url
                                    if (url != null && url.contains("video", true)) {
                                        mediaList.add(GeneraMixModel.URL(actMedia?.id.toString()))
                                        listAttachment.add(GeneraMixModel.Attachment(
                                            actMedia?.id.toString(),
                                            "",
                                            "video",
                                            "",
                                            "url",
                                            mediaList
                                        ))
                                    }
                                }
                            }
                            // A post becomes a Base with its id, its text or an empty string, and
                            // created_at; a null created_at becomes the text "null".
                            val dataClass = actMedia?.let { Base(
                                it.id.toString(),
                                it.text ?: "",
                                "",
                                it.created_at.toString(),
                                "twitter",
                                listAttachment,
                                ""
                            ) }
                            if (dataClass != null) {
                                resultList.add(dataClass)
                            }
                        }
                    }
                    // Any non-null data, even an empty list, marks Twitter loaded and rebuilds the
                    // adapter, so an empty response clears earlier Twitter entries from the
                    // screen.
                    if (data != null) {
                        twitterDataLoaded = true
                        if (resultList.size > 1){
                            resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                        }
                        swipe_social_media.isRefreshing =false
                        settingSAMAdapter(resultList)
                    }
                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false

                }
            ){
            }
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingletonWithoutCert.getInstance(applicationContext)!!
                .addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    private fun settingAdapterFB(dataList: MutableList<SocialMediaGeneraModel.dataFacebook>) {
        val adp = FacebookNewsAdapters(this,
                dataList,"facebook", object : CustomListItemClick {
                override fun onSingleItemClick(v: View?, position: Int) {
                    val pageUrl = "https://www.facebook.com/" + getString(R.string.facebook_page_id) + "/posts/"
                    val intent = Intent(Intent.ACTION_VIEW)
                    val postid =  dataList.get(position)?.id
                    val mURL:String?
                     if (dataList.get(position) != null && postid != null) {
                        mURL = getFacebookPageURL(pageUrl, postid)
                    } else {
                        mURL = null
                    }
                    intent.data = Uri.parse(mURL)
                    startActivity(intent)
                }

                override fun onLongSingleItemClick(v: View?, position: Int) {
                }
                override fun onSingleItemClickGRN(v: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>?) {}
            })
        rc_news.adapter = adp
        adp.notifyDataSetChanged()
    }
    private fun settingAdapterInstagram(dataList: MutableList<SocialMediaGeneraModel.dataFacebook>) {
        val adp = FacebookNewsAdapters(this,
                dataList,"instagram",object : CustomListItemClick {
                override fun onSingleItemClick(v: View?, position: Int) {
                    val pageUrl = "https://www.facebook.com/" + getString(R.string.facebook_page_id) + "/posts/" + dataList.get(position).id
                    val intent = Intent(Intent.ACTION_VIEW)
                    val mURL = getFacebookPageURL(pageUrl, dataList.get(position)?.id.toString())
                    intent.data = Uri.parse(mURL)
                    startActivity(intent)
                }

                override fun onLongSingleItemClick(v: View?, position: Int) {
                }
                override fun onSingleItemClickGRN(v: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>?) {}
            })
        rc_news.adapter = adp
        adp.notifyDataSetChanged()
    }
    private fun settingAdapterTwitter(dataList: MutableList<SocialMediaGeneraModel.DataTwitter>, include: SocialMediaGeneraModel.IncludesTwitter?) {
        val adp = include?.let {
            TwitterNewsAdapter(this,
                dataList,it,"twitter",object : CustomListItemClick {
                    override fun onSingleItemClick(v: View?, position: Int) {
                    }

                    override fun onLongSingleItemClick(v: View?, position: Int) {
                    }
                    override fun onSingleItemClickGRN(v: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>?) {}
                })
        }
        rc_news.adapter = adp
        adp?.notifyDataSetChanged()
    }
    /**
     * Every source's results end up in this one adapter. A fresh SAMNewsAdapter is created and
     * attached on each call, and its item click callbacks are empty.
     */
    private fun settingSAMAdapter(dataList: MutableList<Base>) {
        val adp = SAMNewsAdapter(this, dataList, "sam",
            object : CustomListItemClick {
                override fun onSingleItemClick(v: View?, position: Int) {
                }

                override fun onLongSingleItemClick(v: View?, position: Int) {
                }
                override fun onSingleItemClickGRN(v: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>?) {}
            })
        rc_news.adapter = adp
        adp.notifyDataSetChanged()
    }
    fun getFacebookPageURL(s: String,pstId: String): String {
        val pkManager = packageManager
        var mURL = s
        mURL = try {
            val kat = pkManager.getPackageInfo("com.facebook.katana", 0)
            if (kat.versionCode >= 3002850) {
                "fb://facewebmodal/f?href=$s"
            } else {
                "fb://post/" + pstId
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // go to browser
            return mURL
        }
        return mURL
    }
    /**
     * Registers this activity as the refresh listener and turns the spinner on at start. The post
     * defers setRefreshing until the view is laid out, since an indicator set earlier may not
     * appear.
     */
    private fun swipListLoader() {
        try {
            swipe_social_media.setOnRefreshListener(this)
            swipe_social_media.setColorSchemeResources(R.color.home_red_2, R.color.home_orange, R.color.home_green, R.color.home_blue)
            swipe_social_media.post(Runnable {
                swipe_social_media.setRefreshing(true)
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * A pull-down reloads only the "sam" feed and re-enables its icon; other sources keep their
     * current entries until their own icons are toggled.
     */
    override fun onRefresh() {
        iv_sam_active.visibility = View.VISIBLE
        iv_sam_disable.visibility = View.GONE
        samState = 0
        gettingSamSocialData()
    }
    /**
     * POSTs {"Record":"all"} to APIURLS.WhatsNew with an API key header and checks the response's
     * StatusCode. Each result is mapped to a "sam" Base whose attachments come from postContent,
     * and non-200 answers show an error dialog instead.
     */
    private fun gettingSamSocialData() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_social_media.isRefreshing =true
            // Null is passed as the JSON body here, but the getBody override below supplies the
            // real one, so the Record field is always sent.
            val stringRequest = object : JsonObjectRequest(
                Method.POST,
                APIURLS.WhatsNew,
                null,
                Response.Listener { response ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false
                    // The body is re-parsed so its text can be searched. Only responses containing
                    // "Timestamp" anywhere are handled; any other successful response is ignored
                    // after the spinner is hidden.
                    val responseAfterValidation = JSONObject(response.toString())
                    if (responseAfterValidation.toString().contains("Timestamp")) {
                        val errorMessageJSONObject =
                            responseAfterValidation.get("ErrorMessage")
                        val responseStatus = responseAfterValidation.get("StatusCode")
                        // JSONObject.get returns an Integer for a numeric StatusCode, so this
                        // matches only a numeric 200; a text value "200" goes to the error branch.
                        if (responseStatus == 200) {
                            val gson = Gson()
                            val facebookMainResponseModel: SocialMediaGeneraModel.BaseSam? = gson.fromJson(
                                    response.toString(), SocialMediaGeneraModel.BaseSam::class.java)
                                val data = facebookMainResponseModel?.result
                            if (data != null) {
                                // Old "sam" entries are removed only once a non-null result is in
                                // hand, so a load without a result leaves the current list as it
                                // is.
                                if (resultList.isNotEmpty()){
                                    val listAfterFiltring = ArrayList<Base>()
                                    for (mList in resultList){
                                        if (mList.source != "sam"){
                                            listAfterFiltring.add(mList)
                                        }
                                    }
                                    resultList.clear()
                                    resultList = listAfterFiltring
                                }
                                for (samData in data){
                                    val listPostData = samData.postContent
                                    val image = samData.imageurl?: ""
                                    val listAttachment = ArrayList<GeneraMixModel.Attachment>()
                                    // Each post part becomes one attachment: its id, its
                                    // attachment text, and ext as the type, marked "base64". The
                                    // attachment text is also its single URL entry, and urlLink is
                                    // the final argument. Missing values become empty strings.
                                    if(!listPostData.isNullOrEmpty()){
                                        for (postData in listPostData){
                                            val urlLink = postData.urlLink?: ""
                                            val mediaList = ArrayList<GeneraMixModel.URL>()
                                            val tempID = postData.id?: ""
                                            val uriLink = postData.attachment?: ""
                                            val tempType = postData.ext?: ""
                                            mediaList.add(GeneraMixModel.URL(uriLink))
                                            listAttachment.add(GeneraMixModel.Attachment(
                                                tempID,
                                                uriLink,
                                                tempType,
                                                "",
                                                "base64",
                                                mediaList,
                                                urlLink
                                            ))
                                        }
                                    }
                                    // Id, title, description and dateTime come from whatsnew;
                                    // toString on a missing whatsnew or a missing field yields the
                                    // text "null". imageurl falls back to an empty string.
                                    val dataClass = GeneraMixModel.Base(
                                        samData?.whatsnew?.id.toString(),
                                        samData?.whatsnew?.title.toString(),
                                        samData?.whatsnew?.description.toString(),
                                        samData?.whatsnew?.dateTime.toString(),
                                        "sam",
                                        listAttachment,
                                        image)
                                    resultList.add(dataClass)
                                }
                                // Reached even for an empty result, so an empty list still clears
                                // the previous "sam" items on screen.
                                sameDataLoaded = true
                                if (resultList.size > 1){
                                    resultList.sortWith (Comparator { o2, o1 -> compareValues(o1.dateTime, o2.dateTime)})
                                }
                                swipe_social_media.isRefreshing =false
                                settingSAMAdapter(resultList)
                            }
                        } else {
                            // If the body has no result object, the top-level ErrorMessage is
                            // shown. Otherwise result.error.message.value is shown, and nothing is
                            // shown when that chain is null.
                            val gson = Gson()
                            val errorDataModel = gson.fromJson(
                                response.toString(),
                                ErrorModel.Base::class.java
                            )
                            if (errorDataModel?.result == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessageJSONObject.toString(),
                                    this@NewsActivity
                                )
                            } else {
                                val error =
                                    errorDataModel.result?.error?.message?.value
                                error?.let {
                                    ConstantFunctions.showLoginErrorDialog(
                                        it,
                                        this@NewsActivity
                                    )
                                }
                            }
                        }
                    }

                },
                Response.ErrorListener { error ->
                    spin_kit.visibility = View.GONE
                    rl_bg.visibility = View.GONE
                    swipe_social_media.isRefreshing =false

                }
            ) {
                // Overrides the null body passed to the constructor and sends the Record field as
                // UTF-8 bytes of the JSON text.
                override fun getBody(): ByteArray {
                    val jsObject = JSONObject()
                    try {
                        jsObject.put("Record", "all")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return jsObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // The API key is read from the first account of type "com.obridex.sam". With
                    // no such account the index is out of range, and with no stored key a null
                    // lands in a non-null String; both throw, and the catch sends an empty header
                    // instead.
                    val params: MutableMap<String, String> = HashMap()
                    var authTokenPref: String
                    val accountManager = AccountManager.get(applicationContext)
                    try {
                        val accounts =
                            accountManager.getAccountsByType("com.obridex.sam")
                        authTokenPref =
                            accountManager.getUserData(accounts[0], ConstantValues.xapiKey)
                    } catch (e: java.lang.Exception) {
                        authTokenPref = ""
                    }
                    params["X-AppApiKey"] = authTokenPref.toString()
                    return params
                }
            }
            // Same single long attempt as the social requests, but through AppSingleton's queue,
            // which is given the activity as its context.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(this)!!
                .addToRequestQueue(stringRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * ZoomHelper sees every touch first. When it consumes the event, the activity's normal
     * dispatch is skipped, so views below receive the touch only when ZoomHelper returns false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return ZoomHelper.getInstance().dispatchTouchEvent(ev!!, this) || super.dispatchTouchEvent(ev)
    }

    class CustomComparator<T : Comparable<T>> : Comparator<T> {
        override fun compare(x: T, y: T): Int {
            return x.compareTo(y)
        }
    }
    /**
     * Opens QRProfileScreen without finishing, so this screen stays on the back stack, unlike the
     * bottom-bar targets.
     */
    private fun onQRLogoClick(){
        crdview_qr_logo.setOnClickListener {
            val intent = Intent(this,QRProfileScreen::class.java)
            startActivity(intent)
        }
    }
}
