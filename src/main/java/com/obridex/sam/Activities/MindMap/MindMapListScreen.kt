/*
 * Shows one level of a server-held topic tree as a list, lets the user drill into a child or step
 * back up, and posts new topics under the level on screen. Two fields hold the shared state:
 * mParentId is the id whose children are shown, and parentIdArray is a stack of ids from the root
 * "1" down to that level. Tapping a row pushes its id and reloads, while the back arrow or system
 * back pops one id and reloads, leaving the screen only at the root. Loads and adds are Volley
 * POSTs with a JSON body and an X-AppApiKey header read from AccountManager, and a reply is acted
 * on only when it contains StatusCode and Timestamp. The layout is injected into the base drawer
 * in onCreate, so that step must come before init and the listener setup, which all look views up
 * by id.
 */
package com.obridex.sam.Activities.MindMap

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.MindMap.MindMapListAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.MindMap.MindMapModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap
import java.util.Locale

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnRefreshListener so a pull on the swipe container reloads the level now on screen
 * rather than returning to the root.
 */
class MindMapListScreen : BaseActivityForDrawer(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var rc_mind_map_list: RecyclerView
    /**
     * Starts at the same root id that init pushes onto parentIdArray. The two must stay in step,
     * because submit adds topics under mParentId while back navigation reads the stack.
     */
    var mParentId: String = "1"
    // stack of visited parent ids; the last entry is the level currently shown
    var parentIdArray: ArrayList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent so that it can be handed to the DrawerLayout below as a separate
        // child.
        val contentView = inflater.inflate(R.layout.activity_mind_map_list_screen, null, false)
        Locale.setDefault(Locale.ENGLISH)
        // Index 0 puts the content before the drawer's existing children, so it is drawn beneath
        // the sliding menu.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0)
        // Runs first because it assigns rc_mind_map_list and sharedPreferences. The response
        // handlers use the list, and a lateinit read before assignment throws.
        init()
        onBackArrowClick()
        onBottomMenuClick()
        submit()
        showMap()
        onQRLogoClick()
    }

    fun init() {
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        rc_mind_map_list = findViewById(R.id.rc_mind_map_list)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rc_mind_map_list.layoutManager = layoutManager
            // The base entry of the stack. Back handling only pops while more than one id remains,
            // so this root is never removed.
            parentIdArray.add("1")
            // Starts the first load of the root level; the request itself is posted to run after
            // layout.
            swipListLoader()

        val str = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        // The profile picture is kept in preferences as Base64 text and turned back into a bitmap
        // here.
        val decodedString: ByteArray = Base64.decode(str, Base64.DEFAULT)
        val decodedByte =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        val iv_person = findViewById<CircleImageView>(R.id.iv_person)
        if (str== null) {
            iv_person.setImageResource(R.drawable.default_person)
        } else {
            iv_person.setImageBitmap(decodedByte)
            // An empty stored string swaps the bitmap just set for the default drawable; any other
            // string keeps the decoded bitmap.
            if (str!!.length == 0) {
                iv_person.setImageResource(R.drawable.default_person)
            } else {
                iv_person.setImageBitmap(decodedByte)
            }
        }

    }

    /**
     * Steps one level up. For example, with stack ["1","7","12"] it removes "12", sets mParentId
     * to "7" and fetches the children of 7; with stack ["1"] it closes the screen.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow_ps).setOnClickListener {
            if(parentIdArray.size > 1){
                parentIdArray.removeAt(parentIdArray.lastIndex)
                var parentId = parentIdArray.get(parentIdArray.size -1)
                mParentId = parentId
                gettingMindMapList(parentId)

            }else{
                finish()
            }
        }
    }

    /**
     * Same pop-and-reload rule as the on-screen back arrow, so the system back button climbs the
     * tree before it leaves the activity.
     */
    override fun onBackPressed() {
        if(parentIdArray.size > 1){
            parentIdArray.removeAt(parentIdArray.lastIndex)
            var parentId = parentIdArray.get(parentIdArray.size -1)
            mParentId = parentId
            gettingMindMapList(parentId)

        }else{
            super.onBackPressed()
        }
    }

    /**
     * Home and settings both open the side drawer. Services and notifications start another screen
     * with an int "screen" extra and finish this one, so the tree position is dropped.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)

        }
    }

    /**
     * Sets up pull-to-refresh. Any exception while finding or configuring the container is printed
     * and swallowed, which leaves the list unloaded.
     */
    private fun swipListLoader() {
        try {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setOnRefreshListener(this)
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )
            // first load runs with the refresh indicator shown
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).post {
                findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).isRefreshing = true
                findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility = View.GONE
                gettingMindMapList(mParentId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads with mParentId, so a refresh while two levels deep fetches that same level again.
     */
    override fun onRefresh() {
        gettingMindMapList(mParentId)
    }

    /**
     * Fetches the children of parentId and replaces the list with them. It shows the spinner and
     * dimmed background first, and every outcome hides them again. Callers update mParentId and
     * the stack themselves before calling, because this method changes neither.
     */
    fun gettingMindMapList(parentId: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit_ps).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility = View.GONE
            val url = APIURLS.GetMindMapByParent
            val listRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit_ps).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).isRefreshing = false
                    // Removes the current row views at once. The old adapter stays attached until
                    // settingAdapter installs a new one.
                    rc_mind_map_list.removeAllViewsInLayout()
                    // Plain substring checks on the raw JSON text. A reply missing either key is
                    // ignored silently, with no dialog and no list change.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val res = JSONObject(response.toString())
                        if (res.toString().contains("Timestamp")) {
                            val ErrorMessage = res.get("ErrorMessage")
                            val StatusCode = res.get("StatusCode")
                            // res.get returns a boxed value, so this is true only when the JSON
                            // number parsed as the integer 200. A quoted "200" would go to the
                            // error dialog.
                            if (StatusCode == 200) {
                                val model =
                                    Gson().fromJson(
                                        response.toString(),
                                        MindMapModel.Base::class.java
                                    )

                                // A null result leaves the previous rows' adapter in place. An
                                // empty list shows the not-found panel and still installs an empty
                                // adapter.
                                val psList = model?.result
                                if (psList != null) {
                                    if (psList!!.isEmpty()) {
                                        findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility = View.VISIBLE
                                    }
                                    settingAdapter(psList)
                                }

                            } else {
                                // Any status other than 200 shows the server's ErrorMessage text
                                // in a dialog.
                                ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), this@MindMapListScreen)
                            }
                        }
                    }
                }, Response.ErrorListener { error ->
                    findViewById<SpinKitView>(R.id.spin_kit_ps).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).isRefreshing = false
                }
            ) {

                // The request was built with a null JSON object, so the body comes from here, for
                // example {"Id":"7"} as UTF-8 bytes, with the id sent as a string.
                override fun getBody(): ByteArray {

                    val jsonObject = JSONObject()

                    try {
                        jsonObject.put("Id", parentId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    val strRequest = jsonObject.toString()
                    return strRequest.toByteArray(Charsets.UTF_8)
                }

                // Reads the API key from the first account of the app's type. If no such account
                // exists, or the lookup throws, the exception is swallowed and the header goes out
                // with an empty key.
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    val accountManager = AccountManager.get(this@MindMapListScreen.applicationContext)
                    val mAccountType = "com.obridex.sam"
                    var xapiKey = ""
                    try {
                        xapiKey =
                            accountManager.getUserData(
                                accountManager.getAccountsByType(
                                    mAccountType
                                ).get(0),
                                ConstantValues.xapiKey
                            )
                    } catch (e: Exception) {
                    }
                    params["X-AppApiKey"] = xapiKey!!
                    return params
                }
            }
            // A single attempt with a 100000 ms timeout and no retries, so a slow server holds the
            // spinner for up to 100 seconds.
            listRequest.retryPolicy =
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            // Volley calls the listeners above on the main thread, which is why they touch views
            // directly.
            AppSingleton.getInstance(this)!!.addToRequestQueue(listRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter for each loaded level. A tap on a row pushes that row's id and loads
     * its children; for example, at stack ["1"], tapping id "7" gives ["1","7"] with mParentId
     * "7". Rows whose id is null do nothing.
     */
    private fun settingAdapter(psList: List<MindMapModel.Result>) {
        try {
            val mAdapter = MindMapListAdapter(this@MindMapListScreen, psList, object : CustomListItemClick {
                override fun onSingleItemClick(view: View, position: Int) {
                    val mindMapModel = psList[position]
                    if(mindMapModel?.id !=null){
                        mParentId = mindMapModel?.id!!
                        parentIdArray.add(mParentId)
                        gettingMindMapList(mParentId)
                    }

                }

                // Long taps and the GRN callback required by the shared click interface do nothing
                // on this screen.
                override fun onLongSingleItemClick(view: View, position: Int) {

                }

                override fun onSingleItemClickGRN(
                    view: View,
                    position: Int,
                    listOfPOList: List<POListByUserModel.Results>
                ) {

                }
            })
            rc_mind_map_list.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rejects only a zero-length entry. Text made only of spaces passes and is sent as a topic.
     */
    private fun submit() {
        findViewById<RelativeLayout>(R.id.rl_submit).setOnClickListener {
            val value = findViewById<EditText>(R.id.et_value_mind_map).text.toString()
            if(value.length == 0){
                findViewById<EditText>(R.id.et_value_mind_map).setError(resources.getString(R.string.should_not_empty))
            }else{
                val parentId = mParentId
                val topic = value
                // The new topic is attached to the level currently on screen.
                submittingApi(parentId, topic)
            }
        }
    }

    /**
     * Adds a topic under parentId. On status 200 it clears the input and reloads mParentId, which
     * is the level shown when the reply arrives and so may differ from parentId if the user moved
     * in the meantime.
     */
    private fun submittingApi(parentId: String, topic: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit_ps).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.VISIBLE
            val url = APIURLS.AddMindMap
            val addRequest = object : JsonObjectRequest(
                Method.POST, url, null,
                Response.Listener { response ->
                    findViewById<SpinKitView>(R.id.spin_kit_ps).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                    if (response != null && response.toString().contains("StatusCode")) {
                        val res = JSONObject(response.toString())
                        if (res.toString().contains("Timestamp")) {
                            val ErrorMessage = res.get("ErrorMessage")
                            val StatusCode = res.get("StatusCode")
                            if (StatusCode == 200) {
                                findViewById<EditText>(R.id.et_value_mind_map).setText("")
                                gettingMindMapList(mParentId)
                            } else {
                                ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), this@MindMapListScreen)
                            }
                        }
                    }
                }, Response.ErrorListener { error ->
                    findViewById<SpinKitView>(R.id.spin_kit_ps).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                }
            ) {

                override fun getBody(): ByteArray {

                    // Reads the email from the same account user data. Any failure leaves it as an
                    // empty string, and the request is still sent.
                    val accountManager = AccountManager.get(this@MindMapListScreen)
                    val mAccountType = "com.obridex.sam"
                    var email = ""
                    try {
                        email =
                            accountManager.getUserData(
                                accountManager.getAccountsByType(
                                    mAccountType
                                ).get(0),
                                ConstantValues.EAMIL
                            )
                    } catch (e: Exception) {
                    }
                    // The body keys are topic, ParentId and email, with ParentId sent as a string.
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("topic", topic)
                        jsonObject.put("ParentId", parentId)
                        jsonObject.put("email", email)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val strRequest = jsonObject.toString()
                    return strRequest.toByteArray(Charsets.UTF_8)
                }

                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    val accountManager = AccountManager.get(this@MindMapListScreen.applicationContext)
                    val mAccountType = "com.obridex.sam"
                    var xapiKey = ""
                    try {
                        xapiKey =
                            accountManager.getUserData(
                                accountManager.getAccountsByType(
                                    mAccountType
                                ).get(0),
                                ConstantValues.xapiKey
                            )
                    } catch (e: Exception) {
                    }
                    params["X-AppApiKey"] = xapiKey!!
                    return params
                }
            }
            addRequest.retryPolicy =
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            AppSingleton.getInstance(this)!!.addToRequestQueue(addRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The floating button hands a fixed web address to whatever app handles ACTION_VIEW, outside
     * this activity.
     */
    private fun showMap() {
        findViewById<FloatingActionButton>(R.id.fab_button).setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://portal.example:4438/")
            startActivity(i)
        }

    }

    /**
     * Opens the QR profile on top of this screen without finishing it, so the tree position is
     * kept for the return.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo_ps).setOnClickListener {
            startActivity(Intent(this@MindMapListScreen, QRProfileScreen::class.java))
        }
    }

}
