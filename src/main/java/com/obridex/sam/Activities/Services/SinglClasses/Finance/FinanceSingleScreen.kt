/*
 * Shows a screen of finance service tiles inside the drawer layout, loaded by one remote GET
 * request when the activity is created. onCreate inflates the layout, locks the orientation and
 * starts fetchingServices, whose Volley response filters the item list of one service group by the
 * user's role flags. That list goes to both a grid adapter and a list adapter. setGridLayout and
 * setLinearLayout switch the single RecyclerView between those two adapters, with isGridLayout
 * recording which one is shown, and both need the adapters built first. The back arrow and the
 * bottom menu leave the screen, and the shared ConstantValues.REQUEST_CODE_ACTIVITYS flag makes
 * the screen close itself when it is resumed.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Finance

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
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
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap
import java.util.Locale

class FinanceSingleScreen : BaseActivityForDrawer() {
    /**
     * True while the RecyclerView shows the grid adapter; the toggle click reads it to pick the
     * other layout, and both layout setters keep it in step.
     */
    private var isGridLayout = true
    /**
     * Assigned only in settingAdapterGrid after a usable response arrives, so reading it earlier
     * throws; this is why the response handler checks isInitialized before calling setGridLayout.
     */
    lateinit var mServicesAdapterGrid: ProcGridAndListAdapterSingleGrid
    lateinit var mServicesAdapterList: ProGridAndListAdapterSingleList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = this
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so it is attached by hand on the next lines rather than through
        // setContentView.
        val ApplyRootView = inflater.inflate(R.layout.activity_hrsingle_screen, null)
        val locale = Locale.ENGLISH
        // Sets the default locale for the whole process, not only this screen, so later
        // locale-dependent formatting anywhere in the app uses English.
        Locale.setDefault(locale)
        // Index 0 makes the inflated screen the first child of the DrawerLayout, which
        // DrawerLayout treats as the main content, with the drawer panel drawn above it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(ApplyRootView, 0)
        val sharedPreferences: SharedPreferences = this.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // Must run before loadProfilePic, which reads the stored image through
        // sharedPreferences.
        this.sharedPreferences = sharedPreferences
        // Tablets are held in landscape (either way round, following the sensor) and phones in
        // portrait.
        if (ConstantFunctions.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A three-column grid is set before any data arrives; the adapter is attached only once
        // the response has been parsed.
        val gridLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = gridLayoutManager
        findViewById<TextView>(R.id.tv_class_name).text = resources.getString(R.string.finance)
        fetchingServices()
        backArrowClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()
        //change status bar, top and bottom screen appearances color
        ConstantFunctions.changeTopBottomColor(this)
    }


    override fun onResume() {
        super.onResume()
        // The home button in onBottomMenuClick sets this shared flag and finishes. Whenever this
        // screen resumes with the flag set, it closes itself too and clears the flag.
        if (ConstantValues.REQUEST_CODE_ACTIVITYS) {
            finish()
            ConstantValues.REQUEST_CODE_ACTIVITYS = false
        }

    }

    private fun changeGridListClick() {
        findViewById<LinearLayout>(R.id.ll_grid_list).setOnClickListener {

            // When the grid is showing, the click switches to the list and relabels the button
            // "Tile" so that it offers the way back; the other branch mirrors this.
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


    private fun setGridLayout() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = gridLayoutManager
        // Uses the lateinit grid adapter, so this must only run after settingAdapterGrid has
        // succeeded.
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid
        isGridLayout = true

    }

    private fun setLinearLayout() {
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList
        isGridLayout = false


    }


    private fun settingAdapterGrid(servicesClasses: List<ServicesModel.ServiceModel>) {
        // If building the adapter throws, the error is only printed and mServicesAdapterGrid keeps
        // its earlier state, possibly still uninitialised.
        try {
            mServicesAdapterGrid = ProcGridAndListAdapterSingleGrid(this, false, servicesClasses, object : CustomListItemClick {
                override fun onSingleItemClick(v: View, pos: Int) {

                }

                override fun onSingleItemClickGRN(v: View, pos: Int, listOfPOList: List<POListByUserModel.Results>) {

                }

                override fun onLongSingleItemClick(v: View, pos: Int) {}
            })
            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid
            mServicesAdapterGrid.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Gets the same item list as settingAdapterGrid, so toggling layouts shows the same items. It
     * also attaches the list adapter at once, and setGridLayout later replaces it.
     */
    private fun settingAdapterList(servicesClasses: List<ServicesModel.ServiceModel>) {
        try {
            mServicesAdapterList = ProGridAndListAdapterSingleList(this, servicesClasses, object : CustomListItemClick {
                override fun onSingleItemClick(v: View, pos: Int) {

                }

                override fun onSingleItemClickGRN(v: View, pos: Int, listOfPOList: List<POListByUserModel.Results>) {

                }

                override fun onLongSingleItemClick(v: View, pos: Int) {}
            })
            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList
            mServicesAdapterList.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }

    private fun loadProfilePic() {
        // An empty or missing stored string leads to the bundled default picture; otherwise the
        // bitmap decoded from the Base64 text is shown.
        val base64String: String? = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val imageAsBytes: ByteArray = Base64.decode(base64String, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        if (base64String != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
            if (base64String.length == 0)
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            else
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(bitmap)
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {


        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(
                Intent(
                    this, QRProfileScreen::class.java
                )
            )
        }

    }

    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // Sets the shared flag before finishing, so a screen that checks it in onResume will
            // also close when it comes back to the front.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            // Both flags are set together with the extra "screen" = 1; the notifications button
            // below does the same but opens Profile with "screen" = 2.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            // Opens the drawer panel from the start edge instead of starting another activity.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START)
        }
    }

    private fun fetchingServices() {
        // This try only covers building and queuing the request. The listeners run later, when the
        // response is delivered, so exceptions thrown inside them are not caught here.
        try {
            // The spinner and background overlay stay visible until either the success listener or
            // the error listener hides them.
            findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.VISIBLE)
            val servicesUrl = APIURLS.GetContent
            val listReq: StringRequest = object : StringRequest(Method.GET, servicesUrl, Response.Listener<String?> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.GONE)
                var result: String? = ""
                // A response counts as data only if its text contains "StatusCode"; anything else
                // is ignored after the spinner has been hidden.
                var isData = false
                if (response != null) {
                    result = response.toString()
                    if (result.contains("StatusCode")) {
                        isData = true
                    }
                }
                if (isData === true) {
                    val gson = Gson()
                    val servicesData = gson.fromJson(response, ServicesModel.Services::class.java)
                    if (servicesData.services != null) {
                        // Takes the group at index 3 of the parsed services list, so the response
                        // must hold at least four groups.
                        val x =servicesData.services?.get(3)
                        if(x!=null && x.servicesItems!=null) {
                            if (!ConstantValues.isCHApprover) {
                                // Each removal step runs only while more than one item remains and
                                // removes at most the first matching item. The break ends the loop
                                // right after the removal, so iteration does not go on over the
                                // changed list.
                                if (x.servicesItems?.size!! > 1) {
                                    for (item in x.servicesItems) {
                                        if (item.itemId.equals("503")) {
                                            x.servicesItems?.remove(item)
                                            break
                                        }
                                    }
                                }

                            }
                            // Example: items 501, 502, 503 and one other, with both role flags
                            // false. Step 503 leaves 3 items, step 502 leaves 2 and step 501
                            // leaves 1, so the last step finds only one item and removes nothing.
                            if (!ConstantValues.isVendorRols) {
                                if (x.servicesItems?.size!! > 1) {
                                    for (item in x.servicesItems) {
                                        if (item.itemId.equals("502")) {
                                            x.servicesItems?.remove(item)
                                            break
                                        }
                                    }
                                }

                            }
                            if (!ConstantValues.isVendorRols) {
                                if (x.servicesItems?.size!! > 1) {
                                    for (item in x.servicesItems) {
                                        if (item.itemId.equals("501")) {
                                            x.servicesItems?.remove(item)
                                            break
                                        }
                                    }
                                }

                            }
                            if (!ConstantValues.isVendorRols || ConstantValues.isVendorRols) {
                                if (x.servicesItems?.size!! > 1) {
                                    for (item in x.servicesItems) {
                                        if (item.itemId.equals("501")) {
                                            x.servicesItems?.remove(item)
                                            break
                                        }
                                    }
                                }

                            }
                            // Builds both adapters from the same filtered list, then shows the
                            // grid and wires the toggle; the toggle must be wired after the
                            // adapters exist.
                            if (x.servicesItems != null) {
                                settingAdapterGrid(x.servicesItems!!)
                                settingAdapterList(x.servicesItems!!)
                                setGridLayout()
                                changeGridListClick()
                            }
                        }
                        // Runs only if the grid adapter was actually built, so setGridLayout never
                        // reads an uninitialised property when group 3 or its items are missing.
                        if (::mServicesAdapterGrid.isInitialized) {
                            setGridLayout()
                            changeGridListClick()
                        }


                    }
                }
            }, Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                // Network errors are only logged; the list stays empty and the overlay is hidden
                // so the screen is not blocked.
                findViewById<SpinKitView>(R.id.spin_kit).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.rl_bg).setVisibility(View.GONE)
            }) {
                // The API key comes from the first account of type "com.obridex.sam". If there is
                // no such account, or the lookup throws or yields null, the header is still sent
                // with an empty value.
                override fun getHeaders(): Map<String, String> {
                    var apiKey = ""
                    val params: MutableMap<String, String> = HashMap()
                    val am = AccountManager.get(this@FinanceSingleScreen)
                    try {
                        apiKey = am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.xapiKey)
                    } catch (e: Exception) {
                    }
                    params["X-AppApiKey"] = apiKey.toString()
                    return params
                }
            }

            // In Volley's DefaultRetryPolicy these values give a 100-second timeout, no retries
            // and a backoff multiplier of 1, so a slow server gets one long attempt.
            listReq.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            // Adding request to request queue
            AppSingleton.getInstance(applicationContext)!!.addToRequestQueue(listReq)

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }


}
