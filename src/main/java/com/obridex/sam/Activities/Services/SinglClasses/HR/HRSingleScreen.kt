/*
 * Shows the human-resources service menu inside the shared drawer layout, either as a three-column
 * grid or as a list of the same items. On create it reads the account email. A coroutine then
 * waits for the roles POST to settle before it queues the services POST, because the roles reply
 * sets the global leave-approval flag that the services reply uses to filter items. The services
 * reply takes the second service group, drops a few items by itemId, builds both adapters over
 * that one list and shows the grid. A single Firebase read may then remove one more item and
 * rebuild both adapters, while the bottom menu, back arrow and QR card lead to other screens.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.SingleAdapters.ProGridAndListAdapterSingleList
import com.obridex.sam.Adapters.SingleAdapters.ProcGridAndListAdapterSingleGrid
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.HR.TimeOff.Manager.GetRolesByIdModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap
import java.util.Locale

class HRSingleScreen : BaseActivityForDrawer() {
    /**
     * Both adapters wrap the same list and are kept together, so the grid/list toggle only swaps
     * the layout manager and adapter, with no new request. Each is lateinit and is first assigned
     * in the services reply, so setGridLayout or setLinearLayout called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mServicesAdapterGrid: ProcGridAndListAdapterSingleGrid
    lateinit var mServicesAdapterList: ProGridAndListAdapterSingleList
    /**
     * True while the grid adapter is attached; the toggle in changeGridListClick reads it to pick
     * the other mode.
     */
    private var isGridLayout = true
    /**
     * The Main dispatcher makes the async blocks launched in onCreate run on the UI thread, so the
     * fetch methods can touch views before queuing requests. SupervisorJob keeps a failing child
     * from cancelling its siblings.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * The account email, filled in onCreate; it stays empty when the lookup fails. It is sent as
     * the services request body and compared with canSeeLetter in checkLetterRestriction.
     */
    var mEmail = ""
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View =
            inflater.inflate(R.layout.activity_hrsingle_screen, null, false)
        // Sets the process-wide default locale, so later default-locale formatting in this process
        // uses English.
        Locale.setDefault(Locale.ENGLISH)
        // The inflated screen goes in at index 0 so it is the drawer layout's first child, the
        // position DrawerLayout treats as the main content under the sliding drawer.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(
            contentView,
            0
        )
        // Assigns the inherited preferences field; loadProfilePic and the roles reply both go
        // through it, so it must be set before either runs.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Tablets follow the sensor between the two landscape directions; phones are held in
        // portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
        val am = AccountManager.get(applicationContext)

        // Indexing the first account of this type throws when none exists, and a null user-data
        // value fails the non-null assignment; either way the empty catch leaves mEmail as an
        // empty string.
        try {
            mEmail = am.getUserData(
                am.getAccountsByType("com.obridex.sam")[0],
                ConstantValues.EAMIL
            )
            val account = AccountManager.get(applicationContext)
                .getAccountsByType("com.obridex.sam")[0]
        } catch (e: Exception) {
        }


        // Starts as a three-column grid; no adapter is attached until the services reply arrives.
        val llm = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = llm
        findViewById<TextView>(R.id.tv_class_name).text = resources.getString(R.string.human_resource)

        // Listeners and the profile picture are set up before any request, so the back arrow and
        // menu already work while the spinner shows.
        backArrowClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        ConstantFunctions.changeTopBottomColor(this)
        // The roles reply is awaited before the services request is queued, so the approve flag
        // is set before filtering. The results are handled in the Volley listeners on the main thread.
        coroutineScope.launch {
            val rolesDeferred = async { fetchRolesById() }
            // async wraps a method that itself returns a Deferred, so the first await yields that
            // CompletableDeferred and the second waits until a Volley listener completes it with
            // results or null.
            rolesDeferred.await().await()
            val serviceDeferred = async {
                fetchingServices()
            }

            // Returns only if fetchingServices completes its deferred, which happens on a reply
            // with a non-null services list; otherwise the coroutine stays suspended, with nothing
            // after this line to run.
            serviceDeferred.await()
        }
    }

    override fun onResume() {
        super.onResume()
        // REQUEST_CODE_ACTIVITYS is a shared static flag that the home button sets before
        // finishing. A screen of this class that resumes with it set also finishes and resets it
        // to false.
        if (ConstantValues.REQUEST_CODE_ACTIVITYS) {
            finish()
            ConstantValues.REQUEST_CODE_ACTIVITYS = false
        }
    }

    private fun changeGridListClick() {
        // The label and icon name the mode the next tap switches to: after switching to list they
        // read Tile, after switching to grid they read List. Calling this again replaces the click
        // listener rather than adding a second one.
        findViewById<LinearLayout>(R.id.ll_grid_list).setOnClickListener {
            if (isGridLayout) {
                setLinearLayout()
                findViewById<ImageView>(R.id.iv_grid_list_icon).setImageResource(R.drawable.tiles)
                findViewById<TextView>(R.id.tv_grid_list_lable).text = "Tile"
            } else {
                setGridLayout()
                findViewById<ImageView>(R.id.iv_grid_list_icon).setImageResource(R.drawable.list)
                findViewById<TextView>(R.id.tv_grid_list_lable).text = "List"
            }
        }
    }

    /**
     * A fresh three-column manager is created on each switch; mServicesAdapterGrid must already be
     * assigned.
     */
    private fun setGridLayout() {
        val llm = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = llm
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid
        isGridLayout = true
    }

    private fun setLinearLayout() {
        // A vertical list manager; mServicesAdapterList must already be assigned by
        // settingAdapterList.
        val llm = LinearLayoutManager(this@HRSingleScreen)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = llm
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList
        isGridLayout = false
    }

    /**
     * Builds a new grid adapter over the caller's list and attaches it at once; the callers then
     * call setGridLayout. The second constructor argument is passed as false, and all three click
     * callbacks have empty bodies here. An exception while building is printed and leaves the
     * field as it was.
     */
    private fun settingAdapterGrid(servicesClasses: List<ServicesModel.ServiceModel>) {
        try {

            mServicesAdapterGrid =
                ProcGridAndListAdapterSingleGrid(
                    this,
                    false, servicesClasses,
                    object : CustomListItemClick {
                        override fun onSingleItemClick(v: View?, position: Int) {}
                        override fun onSingleItemClickGRN(
                            v: View?,
                            position: Int,
                            poList: List<POListByUserModel.Results?>?
                        ) {
                        }

                        override fun onLongSingleItemClick(v: View?, position: Int) {}
                    })
            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid
            mServicesAdapterGrid.notifyDataSetChanged()


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like settingAdapterGrid but for the list adapter. Attaching it here briefly makes the
     * list the shown adapter, which is why both callers call setGridLayout right after building
     * both.
     */
    private fun settingAdapterList(servicesClasses: List<ServicesModel.ServiceModel>) {
        try {

            mServicesAdapterList =
                ProGridAndListAdapterSingleList(
                    this, servicesClasses, object : CustomListItemClick {
                        override fun onSingleItemClick(v: View?, position: Int) {}
                        override fun onSingleItemClickGRN(
                            v: View?,
                            position: Int,
                            poList: List<POListByUserModel.Results?>?
                        ) {
                        }

                        override fun onLongSingleItemClick(v: View?, position: Int) {}
                    })
            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList
            mServicesAdapterList.notifyDataSetChanged()


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun backArrowClick() {

        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            // Finishes without touching REQUEST_CODE_ACTIVITYS, so only this screen closes.
            finish()
        }
    }

    /**
     * Shows the spinner overlay, POSTs the user id to the roles endpoint and returns a
     * CompletableDeferred at once. The Volley listeners or the outer catch settle it later, so
     * callers must await it rather than read a value.
     */
    fun fetchRolesById(): Deferred<List<GetRolesByIdModel.Results?>?> {
        val deferredResult = CompletableDeferred<List<GetRolesByIdModel.Results?>?>()
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            val url: String = APIURLS.GetRolesById
            val mResponseListener: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    // Validity is a plain substring test on the whole reply text; a reply without
                    // StatusCode skips every branch and only reaches the null completion below.
                    val isValidJson = response?.toString()?.contains("StatusCode") ?: false
                    if (isValidJson) {
                        val jsonObject =
                            JSONObject(response.toString())
                        // get returns an untyped value, so the comparison with 200 matches only
                        // when the JSON holds an integer; a quoted "200" or 200.0 falls to the
                        // else branch.
                        val statusCode = jsonObject["StatusCode"]
                        if (statusCode == 200) {
                            val mResult = Gson().fromJson(
                                response.toString(),
                                GetRolesByIdModel.Base::class.java
                            )

                            // The time type profile code comes from the first result, as the
                            // tabbed TimeOff stores it; the leave edit screen sends it.
                            mResult?.result?.timeProfileCode?.d?.results?.firstOrNull()?.timeTypeProfileCode?.let {
                                // A shared static; when the path yields null the earlier value is
                                // kept, so a reply without a profile code does not clear it.
                                ConstantValues.timeTypeProfileCode = it
                            }

                            // The deferred completes with the results on a 200 reply whose
                            // d.results is non-null. On 401, errors, or a missing results list it
                            // completes with null.
                            if (mResult?.result?.d != null && mResult?.result?.d?.results != null) {
                                // An empty results list skips the loop and leaves the flag and the
                                // pref as they were, but it still completes with that empty list
                                // below.
                                if (mResult?.result?.d?.results?.isNotEmpty() == true) {

                                    // Roles are checked in list order and each can write the pref.
                                    // An Employee role stores the current in-memory flag, so an
                                    // earlier Manager role is kept. The in-memory flag is only
                                    // ever set to true here.
                                    for (i in mResult?.result?.d?.results!!) {
                                        // Matching is a substring test in two spellings only, so a
                                        // name like "EMPLOYEE" matches neither, and a name
                                        // containing both Employee and Manager runs both blocks.
                                        // Example: with the flag false and roles [Employee,
                                        // Manager], the pref is written false and then true; with
                                        // [Manager, Employee] it is written true twice.
                                        if (i.roleName?.contains("Employee") == true || i.roleName?.contains(
                                                "employee"
                                            ) == true
                                        ) {


                                            // keep the in-memory leave status
                                            val tempBool = ConstantValues.canApproveLeaveRequest
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences,
                                                Prefs.canApproveLeaveRequest,
                                                tempBool
                                            )

                                        }


                                        if (i.roleName?.contains("Manager") == true || i.roleName?.contains(
                                                "manager"
                                            ) == true
                                        ) {
                                            // set true leave status
                                            ConstantValues.canApproveLeaveRequest = true
                                            Prefs.StoreBooleanPref(
                                                sharedPreferences,
                                                Prefs.canApproveLeaveRequest,
                                                true
                                            )

                                        }
                                    }

                                }
                                deferredResult.complete(mResult?.result?.d?.results)

                            }

                        } else if (statusCode == 401) {
                            // The dialog comes from ConstantFunctions. The deferred still settles
                            // with null below, so onCreate goes on to request services.
                            ConstantFunctions.showLoginSessionExpiredDialog(this@HRSingleScreen)
                        } else {
                            val message = jsonObject.get("ErrorMessage")

                            if (response.toString().contains("message")) {
                                val error = Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )
                            }
                        }
                    }
                    // CompletableDeferred.complete does nothing once the deferred is already
                    // complete, so after the success path this call has no effect; in every other
                    // branch it settles the result with null.
                    deferredResult.complete(null)
                }


            // The request is built with a null JSON body, and getBody is overridden to supply the
            // payload that is actually sent.
            val stringRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url, null,
                    mResponseListener,
                    Response.ErrorListener {
                        // On a network error or timeout the overlay is hidden and the deferred
                        // settles with null, so the roles step never holds back the services
                        // request.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                        deferredResult.complete(null)
                    }) {

                    // The body is built when Volley sends the request and reads the user id from
                    // the account at that moment. With no account, UserId is whatever
                    // ConstantFunctions.removeLeadingZeros returns for an empty string.
                    override fun getBody(): ByteArray {
                        val mBODY = JSONObject()
                        try {
                            val userId: String
                            val am = AccountManager.get(this@HRSingleScreen.applicationContext)
                            userId = try {
                                am.getUserData(
                                    am.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.userId
                                )
                            } catch (e: Exception) {
                                ""
                            }
                            mBODY.put("UserId", ConstantFunctions.removeLeadingZeros(userId))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return mBODY.toString().toByteArray(charset("utf-8"))
                    }


                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        var sfToken = ""
                        var xapiKey = ""
                        var mEmail: String=""

                        val am = AccountManager.get(this@HRSingleScreen.applicationContext)
                        try {

                            sfToken = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.sfToken
                            )
                            xapiKey = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                            mEmail = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.EAMIL
                            )
                        } catch (e: Exception) {
                        }
                        params[ConstantValues.Email] = mEmail
                        params["X-AppApiKey"] = xapiKey.toString()

                        params["Token"] = sfToken.toString()
                        return params
                    }


                }

            // A 100000 ms timeout with zero retries: one attempt that may take up to 100 seconds
            // before the error listener runs.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // A null singleton makes !! throw, and the outer catch turns that into a null
            // completion.
            AppSingleton.getInstance(applicationContext)!!
                .addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            deferredResult.complete(null)
        }
        return deferredResult
    }

    /**
     * Follows the same request pattern as fetchRolesById, against the content endpoint, with the
     * account email as the body and only the API key as a header. The deferred completes only from
     * the success path below.
     */
    fun fetchingServices(): Deferred<List<ServicesModel.ServiceListModel?>?> {
        val deferredResult = CompletableDeferred<List<ServicesModel.ServiceListModel?>?>()
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            val url: String = APIURLS.GetContentNew
            val mResponseListener: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    val isValidJson = response?.toString()?.contains("StatusCode") ?: false

                    if (isValidJson) {

                        // Unlike the roles reply, StatusCode is not compared here; any reply
                        // containing that text is parsed as a services payload.
                        val mResult = Gson().fromJson(
                            response.toString(),
                            ServicesModel.Services::class.java
                        )

                        if (mResult.services != null) {
                            val mServicesList =
                                mutableListOf<ServicesModel.ServiceListModel?>()
                            // Only the second service group is filtered and shown; the other
                            // groups in the reply are not displayed.
                            val mList = mResult.services?.get(1)
                            if (mList != null) {

                                // Each removal step deletes the first item with the given itemId,
                                // and only while more than one item remains, so these steps never
                                // empty the list. The break right after remove stops the loop,
                                // since iterating on over the changed list could throw
                                // ConcurrentModificationException. Example: with the flag false
                                // and items [401, 412, 603], 412 is dropped, then 603, leaving
                                // [401]; the 606 and 409 steps are skipped because the size is 1.
                                if (!ConstantValues.canApproveLeaveRequest) {
                                    if (mList.servicesItems?.size!! > 1)
                                        for (i in mList.servicesItems!!) {
                                            if (i.itemId == "412") {
                                                mList.servicesItems?.remove(i)
                                                break
                                            }
                                        }

                                }
                                if (mList.servicesItems?.size!! > 1)
                                    for (i in mList.servicesItems!!) {
                                        if (i.itemId == "603"
                                        ) {
                                            mList.servicesItems?.remove(i)
                                            break
                                        }
                                    }
                                if (mList.servicesItems?.size!! > 1)
                                    for (i in mList.servicesItems!!) {
                                        if (i.itemId == "606"
                                        ) {
                                            mList.servicesItems?.remove(i)
                                            break
                                        }
                                    }
                                if (mList.servicesItems?.size!! > 1)
                                    for (i in mList.servicesItems!!) {
                                        if (i.itemId == "409"
                                        ) {
                                            mList.servicesItems?.remove(i)
                                            break
                                        }
                                    }
                                // True whenever servicesItems is non-null. Both adapters get this
                                // same list object, the grid is shown and the toggle is wired; the
                                // Firebase check may later remove an item from the same list and
                                // rebuild the adapters.
                                if (mList.servicesItems?.size != null) {
                                    this.settingAdapterGrid(mList.servicesItems!!)
                                    this.settingAdapterList(mList.servicesItems!!)
                                    setGridLayout()
                                    changeGridListClick()
                                    checkLetterRestriction(mList.servicesItems!!)
                                }


                            }
                            // Completes with every service group from the reply, not only the
                            // filtered one.
                            deferredResult.complete(mResult.services)
                        }


                    }


                }

            val stringRequest: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url, null,
                    mResponseListener,
                    Response.ErrorListener {
                        // Only the overlay is hidden; the deferred is left incomplete.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                    }) {

                    override fun getBody(): ByteArray {
                        val mBODY = JSONObject()
                        try {
                            // mEmail is read when the body is built, after onCreate has set it; an
                            // empty email goes out as an empty string.
                            mBODY.put("email", mEmail)


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return mBODY.toString().toByteArray(charset("utf-8"))
                    }


                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()

                        val am = AccountManager.get(this@HRSingleScreen.applicationContext)
                        // A missing account or a failed lookup sends an empty X-AppApiKey header.
                        val xapiKey: String = try {
                            am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )

                        } catch (e: Exception) {
                            ""
                        }

                        params["X-AppApiKey"] = xapiKey.toString()

                        return params
                    }


                }

            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            AppSingleton.getInstance(applicationContext)!!
                .addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deferredResult
    }


    /**
     * Decodes the Base64 profile image stored in preferences with default flags. When the bytes
     * are not a decodable image, BitmapFactory returns null and the view gets no bitmap. An empty
     * stored string shows the default_person drawable instead.
     */
    private fun loadProfilePic() {
        val base64 = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val imageAsBytes = Base64.decode(base64, 0)
        val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        if (base64 != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            if (base64.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            }

        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {
        // Opens the QR profile screen on top of this one without finishing it.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    private fun onBottomMenuClick() {

        // Sets the shared flag before finishing, so screens that check it in onResume close as
        // they come back into view. The fade animations replace the default exit transition.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {

            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(
                com.obridex.sam.R.anim.fade_balloon_library,
                com.obridex.sam.R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {

            // Opens the inbox screen with the extra screen set to 1 and the two clear flags, then
            // finishes this screen.
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()

            overridePendingTransition(
                com.obridex.sam.R.anim.fade_balloon_library,
                com.obridex.sam.R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            // The notifications tab opens Profile with the extra screen set to 2, in the same way
            // as the services tab.
            val intent = Intent(this, Profile::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()

            overridePendingTransition(
                com.obridex.sam.R.anim.fade_balloon_library,
                com.obridex.sam.R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // The settings tab opens the drawer from the start edge instead of starting another
            // screen.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }

    /**
     * Single read of the node, with no live updates. Item "413" is removed only when
     * isLetterRistricted is true and canSeeLetter does not hold a string equal to mEmail. Otherwise the
     * shown list is left as it is.
     */
    fun checkLetterRestriction(servicesClasses: MutableList<ServicesModel.ServiceModel>) {
        // The node is read once per call, so each services reply that reaches this method triggers
        // one read.
        val mostUsed: DatabaseReference =
            FirebaseDatabase.getInstance().getReference("MK/letterReuqest/")
        mostUsed.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {

                if (dataSnapshot.exists()) {
                    val canSeeLetterValue =
                        dataSnapshot.child("canSeeLetter").getValue()
                    val isLetterRestricted: Boolean? =
                        dataSnapshot.child("isLetterRistricted")
                            .getValue(Boolean::class.java)

                    // canSeeLetterValue is read untyped, so a number or map stored there never
                    // equals the email string and the item is removed.
                    if (isLetterRestricted == true && canSeeLetterValue != mEmail) {
                        // Removes only the first 413 item and breaks at once so the loop does not
                        // continue over the changed list. Unlike the earlier steps, this removal
                        // has no size guard, so it can empty a one-item list.
                        for (sm in servicesClasses) {
                            if (sm.itemId == "413") {

                                servicesClasses.remove(sm)
                                break
                            }
                        }
                        // These run whenever the restriction holds, even if no 413 item was found.
                        // They put the screen back in grid mode with the toggle re-registered,
                        // even if the user had switched to list.
                        settingAdapterGrid(servicesClasses)
                        settingAdapterList(servicesClasses)
                        setGridLayout()
                        changeGridListClick()
                    }
                } else {
                    // When the node is absent, the integer 1 is written at this path and the shown
                    // list is kept. A later read then finds a primitive node whose children read
                    // as null, so isLetterRestricted is not true and nothing is removed.
                    mostUsed.setValue(1)
                }
            }


            // A cancelled read changes nothing, so the list stays as the services reply left it.
            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }
}
