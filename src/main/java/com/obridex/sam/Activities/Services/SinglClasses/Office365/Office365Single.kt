/*
 * Shows a menu of four Office 365 service tiles (Chat, Teams, Emails, Calendar) in one
 * RecyclerView that can switch between a three-column grid and a single-column list. onCreate
 * inflates its layout into the drawer layout provided by BaseActivityForDrawer, builds a grid
 * adapter and a list adapter over the same list, and then wires the toolbar, profile picture, QR
 * card and bottom-menu buttons. The item-click callbacks passed to both adapters have empty
 * bodies, so tapping a tile does nothing here. The home button and onResume share the static flag
 * ConstantValues.REQUEST_CODE_ACTIVITYS, which lets a home tap close this screen and the activity
 * resumed beneath it.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Office365

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.obridex.sam.Models.ServicesModel.ServiceModel
import com.obridex.sam.R

import java.util.ArrayList
import java.util.Locale

class Office365Single : BaseActivityForDrawer() {

    /**
     * Both adapters are assigned in settingAdapterGrid and settingAdapterList, which onCreate
     * calls before setGridLayout. The grid/list toggle then swaps between them without rebuilding
     * them.
     */
    lateinit var mServicesAdapterGrid: ProcGridAndListAdapterSingleGrid
    lateinit var mServicesAdapterList: ProGridAndListAdapterSingleList
    /**
     * Records which adapter is attached. It starts true to match the setGridLayout call at the end
     * of the onCreate setup.
     */
    private var isGridLayout = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.activity_office365_single, null, false)
        Locale.setDefault(Locale.ENGLISH)
        // The content goes in at index 0 so that it sits beneath the drawer panel, because
        // DrawerLayout treats its first child as the main content.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(contentView, 0) // here we change is as we have main menu drawer

        // The inherited sharedPreferences field must be set here, before loadProfilePic reads the
        // stored image from it.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        // Tablets follow the sensor between the two landscape directions, and phones are locked to
        // portrait.
        if (ConstantFunctions.isTablet(this))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = GridLayoutManager(this, 3)

        val servicesClasses: ArrayList<ServiceModel> = ArrayList()

        servicesClasses.addAll(listOf(
            ServiceModel("Chat", "1", "chat"),
            ServiceModel("Teams", "2", "team"),
            ServiceModel("Emails", "3", "email"),
            ServiceModel("Calendar", "3", "calendar")
        ))


        settingAdapterGrid(servicesClasses)
        settingAdapterList(servicesClasses)
        setGridLayout()
        changeGridListClick()
        backArrowClick()
        loadProfilePic()
        onQRLogoClick()
        onBottomMenuClick()


        ConstantFunctions.changeTopBottomColor(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set by a home tap. When this activity resumes and finds the flag set, it
        // finishes and clears the flag, so an activity resumed after it sees false unless the flag
        // is set again.
        if (ConstantValues.REQUEST_CODE_ACTIVITYS) {

            finish()
            ConstantValues.REQUEST_CODE_ACTIVITYS = false
        }
    }

    /**
     * Change recycler View from grid to list
     */
    private fun changeGridListClick() {
        findViewById<LinearLayout>(R.id.ll_grid_list).setOnClickListener {

            // The icon and label show the mode the next tap switches to. From grid, a tap shows
            // the list and changes the label to "Tile". A second tap brings back the grid and
            // changes the label to "List".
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
     * A new GridLayoutManager is created on every switch, because a layout manager cannot be
     * shared between RecyclerViews or reused after it is replaced.
     */
    private fun setGridLayout() {
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid

        isGridLayout = true
    }

    private fun setLinearLayout() {
        findViewById<RecyclerView>(R.id.rc_proc_menu).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList

        isGridLayout = false
    }

    private fun settingAdapterGrid(it: List<ServiceModel>) {

        try {

            // The adapter gets this activity, a boolean flag and the service list. All three
            // callbacks are left empty.
            mServicesAdapterGrid = ProcGridAndListAdapterSingleGrid(
                this, false,

                it, object : CustomListItemClick {
                    override fun onSingleItemClick(view: View, position: Int) {


                    }

                    override fun onLongSingleItemClick(view: View, position: Int) {
                    }

                    override fun onSingleItemClickGRN(
                        view: View, position: Int,
                        listOfPOList: List<POListByUserModel.Results>
                    ) {
                    }

                })

            // Attaching the adapter here is temporary when the list adapter is built afterwards,
            // because settingAdapterList replaces it.
            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterGrid
            mServicesAdapterGrid.notifyDataSetChanged()


        } catch (e: Exception) {
            // A failure is only printed and onCreate continues. In that case mServicesAdapterGrid
            // stays unassigned.
            e.printStackTrace()
        }
    }

    private fun settingAdapterList(it: List<ServiceModel>) {

        try {

            mServicesAdapterList = ProGridAndListAdapterSingleList(
                this,

                it, object : CustomListItemClick {
                    override fun onSingleItemClick(view: View, position: Int) {


                    }

                    override fun onLongSingleItemClick(view: View, position: Int) {
                    }

                    override fun onSingleItemClickGRN(
                        view: View, position: Int,
                        listOfPOList: List<POListByUserModel.Results>
                    ) {
                    }

                })

            findViewById<RecyclerView>(R.id.rc_proc_menu).adapter = mServicesAdapterList
            mServicesAdapterList.notifyDataSetChanged()


        } catch (e: Exception) {
            // As with the grid adapter, a failure is printed and mServicesAdapterList stays
            // unassigned.
            e.printStackTrace()
        }
    }


    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {

            // Finishes without setting the shared flag, so the previous activity resumes normally.
            finish()

        }
    }


    /**
     * loading Image from local Storage to Circular Image View
     */
    private fun loadProfilePic() {

        // The picture is stored in preferences as Base64 text and is decoded before the null and
        // empty checks below.
        val imgStr = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        val decodedString = Base64.decode(imgStr, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes do not form an image, and
        // setImageBitmap(null) leaves the view blank. An empty stored string decodes to zero
        // bytes, and the empty-string branch then shows default_person instead.
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString!!.size)
        if (imgStr != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (imgStr.isEmpty())
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            else
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
        } else
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

    }

    private fun onQRLogoClick() {
        // QRProfileScreen opens on top of this activity, which stays on the back stack.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(
                Intent(this, QRProfileScreen::class.java)
            )
        }
    }

    private fun onBottomMenuClick() {
        /**
         * Bottom Navigations Click
         */
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // The flag is set before finishing so that the activity resumed next finds it in
            // onResume.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            // Called just after finish so that the fade pair becomes this activity's exit
            // transition.
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            // Starts InboxSingleScreen with the extra "screen" set to 1, then finishes this
            // activity.
            startActivity(
                Intent(this, InboxSingleScreen::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("screen", 1)
            )
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }


        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            // Opens Profile with "screen" set to 2, despite the button's notifications id.
            startActivity(
                Intent(this, Profile::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("screen", 2))
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {

            // The settings button does not start a screen. It opens the navigation drawer from the
            // start edge of the same DrawerLayout that holds the content.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }

    }
}
