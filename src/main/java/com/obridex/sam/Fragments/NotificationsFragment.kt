/*
 * Hosts a four-page notification inbox (All, Unread, Read, Deleted) in a ViewPager, with a row of
 * tab buttons whose tint and label colour follow the visible page, and loads notifications through
 * Volley POST requests that carry an X-AppApiKey header read from the device account. Each
 * successful fetch stores the parsed list in the companion result, then pushes it into the All,
 * Unread and Read pages, reversed and split by the string isRead flag. The select-all checkbox
 * sets every item's isSelected, and the options icon opens a dialog that posts the selected ids to
 * a read or delete endpoint, after which the list is fetched again. onResume starts the
 * swipe-refresh fetch and shows the cached base64 profile photo, while onCreateView requests a
 * fresh photo and caches it. init has to run before the click helpers, the fetch and onResume,
 * because they all use the lateinit views it binds.
 */
package com.obridex.sam.Fragments

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.Notifications.NotificationAll
import com.obridex.sam.Fragments.Services.Notifications.NotificationDeleted
import com.obridex.sam.Fragments.Services.Notifications.NotificationRead
import com.obridex.sam.Fragments.Services.Notifications.NotificationUnread
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Profile.GetUserPhotoModel
import com.obridex.sam.Models.Services.GetNotificationModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.Transformations.ZoomOutPageTransformer
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so the pull gesture lands in onRefresh; the
 * fragment registers itself as that listener in swipListLoader, which runs from onResume.
 */
class NotificationsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    //region NOTIFICATION TOP VIEW
    lateinit var rl_top_bar: RelativeLayout
    /**
     * rl_top_bar and this strip are repainted with home_dark and whiteColor in onCreateView and on
     * every tab change, so they keep the same colours on all four pages.
     */
    lateinit var rl_nf_top_view: RelativeLayout

    /**
     * Tab buttons for page 0 (rl_read_all), 3 (rl_deleted), 1 (rl_unread) and 2 (rl_read).
     * Clicking one sets the pager's current item; the button for the visible page is tinted
     * home_blue and the other three hintColor.
     */
    lateinit var rl_read_all: RelativeLayout
    lateinit var rl_deleted: RelativeLayout
    lateinit var rl_unread: RelativeLayout
    lateinit var rl_read: RelativeLayout
    /**
     * Labels inside the tab buttons; the label of the visible page is home_blue and the other
     * three are home_dark.
     */
    lateinit var tv_read_all: TextView
    lateinit var tv_unread: TextView
    lateinit var tv_read: TextView
    lateinit var tv_deleted: TextView
    /**
     * Select-all toggle, visible on pages 0 to 2 and hidden on page 3. Its click listener is
     * replaced after each successful fetch so it acts on the latest list, and it is unchecked each
     * time a fetch, read or delete request is queued.
     */
    lateinit var iv_checkAll: CheckBox
    /**
     * Opens the read/delete dialog. It starts GONE in init, is made visible only while iv_checkAll
     * is checked, and is hidden again on page 3 or when the box is unchecked; its click listener
     * is set only after a successful fetch.
     */
    lateinit var iv_dot_options: ImageView
    //endregion

    lateinit var main_viewpager_notifications: ViewPager
    /**
     * Back arrow; it moves the host activity's own pager (main_viewpager) to its first page
     * instead of changing the notification pager.
     */
    lateinit var notification_screen_iv_back_arrow: ImageView
    /**
     * Shows the refresh spinner while a request runs; once swipListLoader registers this fragment,
     * pulling it calls onRefresh.
     */
    lateinit var swipe_container_notification: SwipeRefreshLayout
    /**
     * rl_bg and spin_kit form the loading overlay: both are made visible before a request is
     * queued and hidden again in that request's success and error listeners.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    /**
     * Holds the four pages in index order 0 All, 1 Unread, 2 Read, 3 Deleted. The fetch and
     * select-all code casts getItem results by these indices, so the order in setupViewPager has
     * to stay in step with those casts.
     */
    lateinit var vpAdapter: ViewPagerAdapterForFragments
    lateinit var iv_person: ImageView
    lateinit var ll_bottom_hr_line: LinearLayout
    /**
     * Empty-state view; each request path in this class sets it GONE.
     */
    lateinit var ll_data_not_found: LinearLayout

    /**
     * Private preferences file Prefs.PREF_NAME. It holds the theme flag and the base64 profile
     * image that fetchingProfilePhotoData caches and onResume redisplays.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Theme flag, read from preferences in onCreateView.
     */
    var themDark = false


    /**
     * Binds the views, restores the saved page, paints the All tab as selected, wires the four tab
     * clicks, asks the server for the profile photo, then shows the photo already cached so the
     * header has an image before that request returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Assigned before anything else because onResume and the photo request read it; as a
        // lateinit it throws if read before this line.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        val v = inflater.inflate(R.layout.layout_notifications_fragment, container, false)
        init(v)
        // Restoring happens after init has installed the adapter and set item 0, so the saved
        // index (key view_pager_position, written in onSaveInstanceState) overrides that default;
        // with no saved state the pager stays on page 0.
        if (savedInstanceState != null) {
            val viewPagerPosition = savedInstanceState.getInt("view_pager_position", 0)
            main_viewpager_notifications.currentItem = viewPagerPosition
        }
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Starting colours match page 0: the All label is home_blue and the other three labels
        // home_dark. Button tints are not set here, so they come from the layout until the first
        // page change or tab click.
        rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
        rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
        tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
        tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
        tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
        tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))

        // Each helper installs one tab button's click listener; the order of these four calls does
        // not matter because each listener restyles all four tabs itself.
        allClick()
        unreadClick()
        readClick()
        deletedClick()

        // The user id comes from the first account of the app's type. With no such account,
        // account[0] throws, the empty catch swallows it and an empty id is passed on.
        if (activity != null) {
            val accountM = AccountManager.get(requireContext())
            var userId = ""
            try {
                val account = accountM.getAccountsByType("com.obridex.sam")
                userId = accountM.getUserData(account[0], ConstantValues.userId)
            } catch (e: Exception) {
            }
            // The id goes through ConstantFunctions.removeLeadingZeros before being posted; the
            // reply updates iv_person later, after the cached image below is already on screen.
            fetchingProfilePhotoData(ConstantFunctions.removeLeadingZeros(userId))
        }

        // Shows the cached base64 photo straight away: a null or empty string gives the default
        // drawable, and any other string is decoded with Base64.DEFAULT and handed to
        // BitmapFactory.
        val response = Prefs.getStringPref(
            sharedPreferences, Prefs.profileImage
        )

        val decodedString: ByteArray =
            Base64.decode(response, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(
            decodedString, 0,
            decodedString.size
        )
        if (response == null) {
            iv_person.setImageResource(R.drawable.default_person)
        } else if (response.isEmpty()) {
            iv_person.setImageResource(R.drawable.default_person)

        } else {
            iv_person.setImageBitmap(decodedByte)
        }
        return v
    }

    /**
     * Looks up every view field from the inflated layout and configures the notification pager;
     * every other method uses these lateinit fields, so init has to finish first.
     */
    private fun init(v: View) {
        // findViewById returns a plain View here, so the explicit cast throws ClassCastException
        // if the layout ever gives this id a different widget type.
        rl_top_bar = v.findViewById<View>(R.id.rl_top_bar) as RelativeLayout
        rl_nf_top_view = v.findViewById<View>(R.id.rl_nf_top_view) as RelativeLayout
        rl_read_all = v.findViewById<View>(R.id.rl_read_all) as RelativeLayout
        rl_deleted = v.findViewById<View>(R.id.rl_deleted) as RelativeLayout
        rl_unread = v.findViewById<View>(R.id.rl_unread) as RelativeLayout
        ll_bottom_hr_line = v.findViewById(R.id.ll_bottom_hr_line)
        ll_data_not_found = v.findViewById(R.id.ll_data_not_found)
        rl_read = v.findViewById<View>(R.id.rl_read) as RelativeLayout
        tv_read_all = v.findViewById<View>(R.id.tv_read_all) as TextView
        tv_unread = v.findViewById<View>(R.id.tv_unread) as TextView
        tv_read = v.findViewById<View>(R.id.tv_read) as TextView
        tv_deleted = v.findViewById<View>(R.id.tv_deleted) as TextView
        spin_kit = v.findViewById(R.id.spin_kit)
        rl_bg = v.findViewById(R.id.rl_bg)
        notification_screen_iv_back_arrow = v.findViewById(R.id.notification_screen_iv_back_arrow)
        main_viewpager_notifications = v.findViewById(R.id.main_viewpager_notifications)
        swipe_container_notification = v.findViewById(R.id.swipe_container_notification)
        iv_person = v.findViewById(R.id.iv_person)
        iv_checkAll = v.findViewById(R.id.iv_checkAll)
        iv_dot_options = v.findViewById(R.id.iv_dot_options)
        // Hidden until select-all is checked; the pager listener and the tab clicks decide when it
        // appears.
        iv_dot_options.visibility = View.GONE
        // Sets page 0 before the adapter exists; the restore in onCreateView can move it
        // afterwards.
        main_viewpager_notifications.currentItem = 0
        setupViewPager(main_viewpager_notifications)
        // With four pages, a limit of 3 keeps every page alive beside the visible one, so once the
        // pager has created them the isAdded checks in the fetch and select-all code hold for all
        // four.
        main_viewpager_notifications.offscreenPageLimit = 3
        // The true flag reverses the drawing order of the pages while ZoomOutPageTransformer
        // animates them during a swipe.
        main_viewpager_notifications.setPageTransformer(true, ZoomOutPageTransformer())



        // main_viewpager belongs to the host activity and is a different pager from
        // main_viewpager_notifications; if the activity or that view is missing, the ?. chain does
        // nothing.
        notification_screen_iv_back_arrow.setOnClickListener { _ ->
            val fragmentHostLayout =
                activity?.findViewById<ViewPager>(R.id.main_viewpager)
            fragmentHostLayout?.currentItem = 0
        }
    }

    /**
     * Builds the adapter with the four pages and attaches a listener that restyles the tab row
     * whenever the selected page changes, whether by swipe or by a tab click that sets
     * currentItem.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // Pages are attached through this fragment's child manager, so they are its children.
        vpAdapter = ViewPagerAdapterForFragments(childFragmentManager)
        // This order defines the page numbers used everywhere else: 0 All, 1 Unread, 2 Read, 3
        // Deleted. The Unread title keeps its leading space as written.
        vpAdapter.addFragment(NotificationAll(), "All")
        vpAdapter.addFragment(NotificationUnread(), " Unread")
        vpAdapter.addFragment(NotificationRead(), "Read")
        vpAdapter.addFragment(NotificationDeleted(), "Deleted")
        viewPager.adapter = vpAdapter

        // Only onPageSelected does any work; scroll progress and scroll state changes are ignored.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Highlights the tab for position: its button tint and label turn home_blue, the other
            // three buttons get hintColor and their labels home_dark. For example, position 2
            // tints rl_read blue and greys rl_read_all, rl_unread and rl_deleted.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        rl_read_all.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )
                        tv_read_all.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_blue
                            )
                        )
                        rl_unread.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_unread.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_read.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_read.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_deleted.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_deleted.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        // Pages 0 to 2 show the select-all box; the options icon is made visible
                        // only if the box is still checked, and this branch does not hide it.
                        iv_checkAll.visibility = View.VISIBLE
                        if (iv_checkAll.isChecked) {
                            iv_dot_options.visibility = View.VISIBLE
                        }


                         // Repaints the two bars with fixed colours and sets the four label
                         // colours a second time, with the same values as above.
                         rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
                        tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
                        tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                    }

                    // Unread page: rl_unread and tv_unread are the blue pair, the rest are greyed.
                    1 -> {
                        rl_read_all.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_read_all.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_unread.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )
                        tv_unread.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_blue
                            )
                        )
                        rl_read.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_read.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_deleted.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_deleted.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        iv_checkAll.visibility = View.VISIBLE
                        if (iv_checkAll.isChecked) {
                            iv_dot_options.visibility = View.VISIBLE
                        }

                        rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
                        tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
                        tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                    }
                    // Read page: rl_read and tv_read are the blue pair, the rest are greyed.
                    2 -> {
                        rl_read_all.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_read_all.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_unread.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_unread.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_read.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )
                        tv_read.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_blue
                            )
                        )
                        rl_deleted.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_deleted.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        iv_checkAll.visibility = View.VISIBLE
                        if (iv_checkAll.isChecked) {
                            iv_dot_options.visibility = View.VISIBLE
                        }
                        rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
                        tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
                        tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                    }

                    // Deleted page: besides the highlighting, both the select-all box and the
                    // options icon are hidden, so no bulk read or delete can be started from this
                    // page.
                    3 -> {
                        rl_read_all.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_read_all.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_unread.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_unread.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_read.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.hintColor
                                )
                            )
                        tv_read.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_dark
                            )
                        )
                        rl_deleted.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.home_blue
                                )
                            )
                        tv_deleted.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.home_blue
                            )
                        )
                        iv_checkAll.visibility = View.GONE
                        iv_dot_options.visibility = View.GONE


                        rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
                        tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
                        tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
                    }
                }
            }
        })
    }

    /**
     * Stores the visible page under view_pager_position, the key onCreateView reads back; the
     * pager field is bound by then because onCreateView has already run.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("view_pager_position", main_viewpager_notifications.currentItem)
    }

    /**
     * Tab click for page 0. Setting currentItem also fires onPageSelected when the page actually
     * changes, which applies the same styling; the styling in this listener still runs when page 0
     * was already showing.
     */
    private fun allClick() {
        rl_read_all.setOnClickListener {
            main_viewpager_notifications.currentItem = 0
            rl_read_all.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            tv_read_all.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_unread.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_unread.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_read.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_read.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_deleted.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_deleted.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            // Same visibility rule as onPageSelected: the box shows on pages 0 to 2 and the
            // options icon follows its checked state.
            iv_checkAll.visibility = View.VISIBLE
            if (iv_checkAll.isChecked) {
                iv_dot_options.visibility = View.VISIBLE
            }

            rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
            tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
            tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
        }
    }

    /**
     * Same pattern as allClick for page 1, Unread.
     */
    private fun unreadClick() {
        rl_unread.setOnClickListener {
            main_viewpager_notifications.currentItem = 1
            rl_read_all.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_read_all.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_unread.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            tv_unread.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_read.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_read.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_deleted.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_deleted.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            iv_checkAll.visibility = View.VISIBLE
            if (iv_checkAll.isChecked) {
                iv_dot_options.visibility = View.VISIBLE
            }
            rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
            tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
            tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
        }
    }

    /**
     * Same pattern as allClick for page 2, Read.
     */
    private fun readClick() {
        rl_read.setOnClickListener {
            main_viewpager_notifications.currentItem = 2
            rl_read_all.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_read_all.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_unread.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_unread.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_read.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            tv_read.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            rl_deleted.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_deleted.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            iv_checkAll.visibility = View.VISIBLE
            if (iv_checkAll.isChecked) {
                iv_dot_options.visibility = View.VISIBLE
            }

            rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
            tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
            tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
        }
    }

    /**
     * Tab click for page 3, Deleted; like the pager listener for that page, it also hides the
     * select-all box and the options icon.
     */
    private fun deletedClick() {
        rl_deleted.setOnClickListener {

            main_viewpager_notifications.currentItem = 3
            rl_read_all.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_read_all.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_unread.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_unread.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_read.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.hintColor
                    )
                )
            tv_read.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_dark
                )
            )
            rl_deleted.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            tv_deleted.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue
                )
            )
            iv_checkAll.visibility = View.GONE
            iv_dot_options.visibility = View.GONE

            rl_top_bar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            rl_nf_top_view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.whiteColor))
            tv_read_all.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_unread.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_read.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_dark))
            tv_deleted.setTextColor(ContextCompat.getColor(requireActivity(), R.color.home_blue))
        }
    }

    //region SWIP TO REFRESH WORK:
    override fun onRefresh() {
        // Pull-to-refresh path: reloads the full list, and the request then unchecks select-all
        // and drives the refresh spinner.
        gettingAllNotifications()
    }

    /**
     * Runs on each onResume: registers this fragment as the refresh listener, sets the four
     * spinner colours and starts a fetch. Any exception thrown here is printed and no fetch is
     * started.
     */
    private fun swipListLoader() {
        try {
            swipe_container_notification.setOnRefreshListener(this)
            swipe_container_notification.setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            )

            // Posting puts the call on the view's message queue, so setRefreshing(true) runs once
            // the SwipeRefreshLayout is attached and the spinner shows; the fetch starts in the
            // same runnable.
            swipe_container_notification.post(Runnable {
                swipe_container_notification.setRefreshing(true)
                gettingAllNotifications()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    //region LISTS ALL NOTIFTCATOIONS:
    fun gettingAllNotifications() {
        // Shows the loading overlay and spinner, then queues a POST whose body carries the account
        // email and whose header carries X-AppApiKey; the success listener hands the reply to the
        // pages, and an exception while building or queueing is printed.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_notification.setRefreshing(true)
            ll_data_not_found.visibility = View.GONE
            val url = APIURLS.GetNotification
            val request: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url, null,
                    Response.Listener { response ->
                        spin_kit.visibility = View.GONE
                        // The overlay and spinner are cleared before any check, so they disappear
                        // even when the body is null or fails the checks below.
                        rl_bg.visibility = View.GONE
                        swipe_container_notification.setRefreshing(false)
                        ll_data_not_found.visibility = View.GONE
                        if (response == null) return@Listener
                        // A reply is used only if its text contains both StatusCode and Timestamp;
                        // any other reply is dropped after the indicators are cleared.
                        if (response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            if (jsonObject.toString().contains("Timestamp")) {
                                // jsonObject["StatusCode"] returns the parsed value; a numeric 200
                                // arrives as an Int and equals 200, while a string "200" or any
                                // other code takes the error branch.
                                if (jsonObject["StatusCode"] == 200) {
                                    val notificationAll = Gson().fromJson(
                                        response.toString(),
                                        GetNotificationModel.Base::class.java
                                    )
                                    // The parsed list goes into the companion result, which every
                                    // instance of this fragment shares and which the code below
                                    // reads through result!!.
                                    result = notificationAll?.result
                                    if (result == null) return@Listener
                                    // Stops if the list is absent or the fragment detached while
                                    // the request was in flight.
                                    if (activity == null) return@Listener
                                    // region SETTING NOTIFICATIONS IN ALL FRAGMENT:
                                    val fragment0 =
                                        vpAdapter.getItem(0)
                                    // The All page gets the whole list reversed: a reply [a, b, c]
                                    // is shown as [c, b, a]. An empty list is not pushed, so the
                                    // page keeps what it showed before. The third flag is the one
                                    // selectAllClick sets to true when every item is selected.
                                    if (fragment0.isAdded && result != null && result!!.isNotEmpty()) {
                                        val list: MutableList<GetNotificationModel.Result> =
                                            ArrayList()
                                        list.addAll(result!!.reversed())
                                        (fragment0 as NotificationAll?)!!.settingNFAll(
                                            list,
                                            false,
                                            false
                                        )
                                    }
                                    // endregion

                                    // region SETTING NOTIFICATIONS IN UN-READ FRAGMENT:
                                    val newFragment =
                                        vpAdapter.getItem(1)
                                    // Unread items are those whose isRead string is exactly
                                    // "false"; any other value, null included, puts an item in
                                    // neither the Unread nor the Read list.
                                    if (newFragment.isAdded) {
                                        val unReadNotifications: MutableList<GetNotificationModel.Result> =
                                            ArrayList()
                                        for (item in result!!) {
                                            if ((item.isRead == "false")) {
                                                unReadNotifications.add(item)
                                            }
                                            val title = item.title
                                            val message = item.message
                                            val notificationType = item.notificationType
                                            val localNotify: Boolean = ConstantValues.localNotify
                                        }
                                        // ConstantValues.localNotify is set to true after every
                                        // pass, whatever the list holds.
                                        ConstantValues.localNotify = true
                                        // When unread items exist, the count is stored as a string
                                        // (3 unread gives "3") and the items go to the page
                                        // reversed. When there are none, the empty list is still
                                        // pushed so the page empties, and notificationCount keeps
                                        // its previous value.
                                        if (unReadNotifications.isNotEmpty()) {
                                            ConstantValues.notificationCount =
                                                unReadNotifications.size.toString()
                                            val list: MutableList<GetNotificationModel.Result> =
                                                ArrayList()
                                            list.addAll(unReadNotifications.reversed())
                                            (newFragment as NotificationUnread?)!!.settingNFUnread(
                                                list as ArrayList<GetNotificationModel.Result>,
                                                false
                                            )
                                        } else {
                                            (newFragment as NotificationUnread?)!!.settingNFUnread(
                                                unReadNotifications as ArrayList<GetNotificationModel.Result>,
                                                false
                                            )
                                        }
                                    }
                                    // endregion
                                    // region SETTING NOTIFICATIONS IN READ FRAGMENT:
                                    val f =
                                        vpAdapter.getItem(2)
                                    // Mirrors the Unread logic with isRead exactly "true"; an
                                    // empty list is pushed too, which empties the Read page.
                                    if (f.isAdded) {
                                        val readList: MutableList<GetNotificationModel.Result> =
                                            ArrayList()
                                        for (item in result!!) {
                                            if ((item.isRead == "true")) {
                                                readList.add(item)
                                            }
                                        }
                                        if (readList.isNotEmpty()) {
                                            val list: MutableList<GetNotificationModel.Result> =
                                                ArrayList()
                                            list.addAll(readList.reversed())
                                            (f as NotificationRead?)!!.settingNFRead(
                                                list as ArrayList<GetNotificationModel.Result>,
                                                false
                                            )
                                        } else {
                                            (f as NotificationRead?)!!.settingNFRead(
                                                readList as ArrayList<GetNotificationModel.Result>,
                                                false
                                            )
                                        }
                                    }
                                    //  endregion
                                    if (result!!.isEmpty()) {
                                        ll_data_not_found.visibility = View.GONE
                                    }
                                    result!!.reversed()
                                    // Rebinds the checkbox and options listeners to the newly
                                    // fetched list; until the first successful fetch neither of
                                    // them has a click listener.
                                    selectAllClick(result)
                                    dottedButtonClick(result)

                                } else {
                                    val serviceErrorModel = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (activity != null) {
                                        serviceErrorModel.result
                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                        spin_kit.visibility = View.GONE
                        // Network or HTTP failure: only the loading indicators are cleared, so the
                        // pages keep their current lists and result is not changed.
                        rl_bg.visibility = View.GONE
                        swipe_container_notification.setRefreshing(false)
                    }) {

                    // Volley calls getHeaders and getBody when it sends the request, so both check
                    // activity again because the fragment may have detached after queueing. The
                    // API key is user data on the first account of the app's type; with no account
                    // it is sent empty, and a detached fragment sends no header.
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountM = AccountManager.get(requireContext())
                            var value = ""
                            try {
                                val account = accountM.getAccountsByType("com.obridex.sam")
                                value = accountM.getUserData(
                                    account[0],
                                    ConstantValues.xapiKey
                                )
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = value
                        }
                        return params
                    }

                    // Builds {"email": <account email>}; if the account lookup fails the email is
                    // empty, and if the fragment is detached the body is {}.
                    override fun getBody(): ByteArray {
                        val jsonObject = JSONObject()
                        try {
                            if (this@NotificationsFragment.activity != null) {
                                val accountM = AccountManager.get(requireContext())
                                var email = ""
                                try {
                                    val account =
                                        accountM.getAccountsByType("com.obridex.sam")
                                    email = accountM.getUserData(
                                        account[0],
                                        ConstantValues.EAMIL
                                    )
                                } catch (e: Exception) {
                                }
                                jsonObject.put(
                                    "email",
                                    email
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return jsonObject.toString().toByteArray()
                    }
                }
            // 100000 ms timeout (100 s) with 0 retries, so a failed attempt goes to the error
            // listener once and is not resent.
            request.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Queued on the app-wide request queue from AppSingleton; a detached fragment skips
            // the send.
            if (activity != null) activity?.let { AppSingleton.getInstance(it) }!!
                .addToRequestQueue(request)
            // Unchecked as soon as the request is queued, not when the reply arrives; setting
            // isChecked from code does not fire the click listener, so each item's isSelected
            // stays as it was.
            iv_checkAll.isChecked = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each resume starts a fresh fetch through swipListLoader and redisplays the cached profile
     * image.
     */
    override fun onResume() {
        super.onResume()
        swipListLoader()
        var response = Prefs.getStringPref(
            sharedPreferences, Prefs.profileImage
        )
        // A stored literal "null" string is treated like no value, so both end up showing the
        // default drawable.
        if (response == "null" || response == null) {
            response = ""
        }
        // A non-empty string is decoded and shown; BitmapFactory returns null for bytes it cannot
        // read, which leaves the view with no bitmap.
        if (response.isNotEmpty()) {
            val decodedString: ByteArray =
                Base64.decode(response, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString, 0,
                decodedString.size
            )
            iv_person.setImageBitmap(decodedByte)
        } else {
            iv_person.setImageResource(R.drawable.default_person)
        }
    }

    /**
     * Posts {"userId": userId} with the API key header. A 200 reply stores result.d.photo in
     * preferences under Prefs.profileImage, where onCreateView and onResume read it, and shows it;
     * any other code shows the default drawable, and network errors are ignored.
     */
    private fun fetchingProfilePhotoData(userId: String) {
        try {
            val url = APIURLS.GetUserPhoto
            val request: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url, null,
                    Response.Listener { response ->
                        if (!response.toString().contains("StatusCode")) {
                            // A reply without a StatusCode field is parsed and nothing else
                            // happens, so the image stays as it was.
                            val jsonObject = JSONObject(response.toString())
                        } else {
                            val jsonObject = JSONObject(response.toString())
                            val message = jsonObject["ErrorMessage"]
                            val code = jsonObject["StatusCode"]
                            // Guards the view and preference updates against a reply that arrives
                            // after the fragment has detached.
                            if (activity != null) {
                                if (code == 200) {
                                    val userProfileData = Gson().fromJson(
                                        response.toString(),
                                        GetUserPhotoModel.Base::class.java
                                    )
                                    if (userProfileData != null) {
                                        val result: GetUserPhotoModel.Result? =
                                            userProfileData.result
                                        var UserImage: String? = null
                                        if (result != null) {
                                            val d: GetUserPhotoModel.D? = result.d
                                            if (d != null) {
                                                UserImage = d.photo
                                            }
                                            // Only a non-null photo replaces the cache, so a reply
                                            // without d or photo keeps the previously cached
                                            // image.
                                            if (UserImage != null) {
                                                Prefs.StoreStringPref(
                                                    sharedPreferences,
                                                    Prefs.profileImage,
                                                    UserImage
                                                )
                                            }

                                            var decodedString: ByteArray =
                                                Base64.decode(UserImage, Base64.DEFAULT)
                                            val decodedByte = BitmapFactory.decodeByteArray(
                                                decodedString, 0,
                                                decodedString.size
                                            )
                                            // Shows the new photo immediately; later resumes read
                                            // the same string from preferences.
                                            iv_person.setImageBitmap(decodedByte)
                                        }
                                    }
                                } else {
                                    // Any StatusCode other than 200 falls back to the default
                                    // drawable while leaving the cached string untouched.
                                    iv_person.setImageResource(R.drawable.default_person)
                                }
                            }
                        }
                    },
                    Response.ErrorListener { error -> }
                ) {

                    // The body depends only on the userId captured when this request object was
                    // built, not on the account.
                    override fun getBody(): ByteArray {
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("userId", userId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return jsonObject.toString().toByteArray()
                    }

                    // Same header rule as the notification fetch: the API key comes from the first
                    // account, empty if none, and a detached fragment sends no header.
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountM = AccountManager.get(requireContext())
                            var value = ""
                            try {
                                val account = accountM.getAccountsByType("com.obridex.sam")
                                value = accountM.getUserData(
                                    account[0],
                                    ConstantValues.xapiKey
                                )
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = value
                        }
                        return params
                    }
                }
            request.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // There is no attached check here: if activity is null the !! throws, the outer catch
            // prints it and no request is sent.
            activity?.let { AppSingleton.getInstance(it) }!!
                .addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    //region select item:
    private fun selectAllClick(result: List<GetNotificationModel.Result>?) {
        // Each click reads the new checked state and pushes the captured list back to the pages
        // with every item marked selected or unselected. isSelected is set on the same model
        // objects held in the companion result, which dottedButtonClick reads. These lists go out
        // in server order, not reversed as in gettingAllNotifications.
        iv_checkAll.setOnClickListener { _ ->
            val fragment1 =
                vpAdapter.getItem(0)
            val f2 =
                vpAdapter.getItem(1)
            val f3 =
                vpAdapter.getItem(2)
            if (iv_checkAll.isChecked) {
                iv_dot_options.visibility = View.VISIBLE
                // result!! throws if the listener was bound with a null list;
                // gettingAllNotifications binds it only after checking result is non-null.
                val list_size: Int = result!!.size
                for (i in 0 until list_size) {
                    // Marks every item, e.g. a 5-item list gets isSelected "true" on all 5, so the
                    // dialog later collects all 5 ids.
                    result[i].isSelected = ("true")
                }
                (fragment1 as NotificationAll).settingNFAll(
                    result as MutableList<GetNotificationModel.Result>,
                    false,
                    true
                )

                if (f3.isAdded) {
                    var list: MutableList<GetNotificationModel.Result> =
                        java.util.ArrayList()
                    // Unread subset is the items with isRead exactly "false"; it is pushed only
                    // when non-empty, with true as the selection flag.
                    for (item in result) {
                        if ((item.isRead == "false")) {
                            list.add(item)
                        }
                    }
                    if (list.isNotEmpty()) {
                        (f2 as NotificationUnread).settingNFUnread(
                            list as ArrayList<GetNotificationModel.Result>,
                            true
                        )
                    }
                }
                if (f3.isAdded) {
                    var list: MutableList<GetNotificationModel.Result> =
                        java.util.ArrayList()
                    // Read subset is the items with isRead exactly "true"; it is pushed only when
                    // non-empty, with true as the selection flag.
                    for (item in result) {
                        if ((item.isRead == "true")) {
                            list.add(item)
                        }
                    }
                    if (list.isNotEmpty()) {
                        (f3 as NotificationRead?)!!.settingNFRead(
                            list as ArrayList<GetNotificationModel.Result>,
                            true
                        )
                    }
                }
            } else {
                // Unchecking hides the options icon and resets every isSelected to "false" before
                // the pages are repainted.
                iv_dot_options.visibility = View.GONE
                val list_size: Int = result!!.size
                for (i in 0 until list_size) {
                    result[i].isSelected = ("false")
                }
                (fragment1 as NotificationAll).settingNFAll(result as MutableList<GetNotificationModel.Result>, false, false)
                // Same unread and read filtering as the checked branch, now with false as the
                // selection flag; empty subsets are not pushed.
                if (f2.isAdded) {
                    var list: MutableList<GetNotificationModel.Result> =
                        java.util.ArrayList()
                    for (item in result) {
                        if ((item.isRead == "false")) {
                            list.add(item)
                        }
                    }
                    if (list.isNotEmpty()) {
                        (f2 as NotificationUnread).settingNFUnread(
                            list as java.util.ArrayList<GetNotificationModel.Result>,
                            false
                        )
                    }
                }
                if (f3.isAdded) {
                    var list: MutableList<GetNotificationModel.Result> =
                        java.util.ArrayList()
                    for (item in result) {
                        if ((item.isRead == "true")) {
                            list.add(item)
                        }
                    }
                    if (list.isNotEmpty()) {
                        (f3 as NotificationRead?)!!.settingNFRead(
                            list as java.util.ArrayList<GetNotificationModel.Result>,
                            false
                        )
                    }
                }
            }
        }
    }

    //endregion
    //region SUBMIT ALL NOTIFICATIONS
    private fun dottedButtonClick(result: List<GetNotificationModel.Result>?) {
        // Each tap builds a new dialog with read-all, delete-all and cancel rows; the read and
        // delete rows act only on items whose isSelected is "true" in the list captured at the
        // last successful fetch.
        iv_dot_options.setOnClickListener { view: View? ->
            val dialog = Dialog(requireActivity())
            // The title feature is removed before setContentView, which is the order Dialog
            // requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.custome_dialog_read_and_delete_all_notifications)
            val rl_read_all_notificatinos =
                dialog.findViewById<RelativeLayout>(R.id.rl_read_all_notificatinos)
            val rl_deleted_all_notifications =
                dialog.findViewById<RelativeLayout>(R.id.rl_deleted_all_notifications)
            val rl_cancel_bt_dialog =
                dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
            rl_deleted_all_notifications.setOnClickListener { view1: View? ->
                val map = ArrayList<HashMap<String, String?>>()
                for (item in result!!) {
                    val map1 = HashMap<String, String?>()
                    val selectAll = item.isSelected
                    if (selectAll == "true") {
                        map1["id"] = item.id
                        map.add(map1)
                    }
                }
                val selectList = ArrayList<String>()
                for (i in map.indices) {
                    val model = map[i]
                    val modelId = model["id"]
                    if (modelId != null) {
                        selectList.add(modelId)
                    }
                }

                // An empty selection shows a toast instead of calling the server; the dialog
                // closes either way.
                if (selectList.size > 0) {
                    deleteAllNotifications(selectList)
                } else {
                    Toast.makeText(requireActivity(), "No item selected", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            // Same id collection as the delete row, but the ids go to readAllNotifications.
            rl_read_all_notificatinos.setOnClickListener { view1: View? ->
                val map = ArrayList<HashMap<String, String?>>()
                for (item in result!!) {
                    val map1 = HashMap<String, String?>()
                    val selectAll = item.isSelected
                    if (selectAll == "true") {
                        map1["id"] = item.id
                        map.add(map1)
                    }
                }

                val selectList = ArrayList<String>()
                for (i in map.indices) {
                    val model = map[i]
                    val modelId = model["id"]
                    if (modelId != null) {
                        selectList.add(modelId)
                    }
                }
                if (selectList.size > 0) {
                    readAllNotifications(selectList)
                } else {
                    Toast.makeText(requireActivity(), "No item selected", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            // Cancel only closes the dialog; the selection flags are left as they are.
            rl_cancel_bt_dialog.setOnClickListener { view1: View? -> dialog.dismiss() }
            // The transparent window background lets the layout's own shape show, and the
            // animation style is set before show() so the opening uses it.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
            // Cancelable, so the back button or a tap outside also dismisses the dialog without
            // any request.
            dialog.setCancelable(true)
            dialog.show()
        }
    }
    //endregion

    //region SUBMIT READ ALL NOTIFICATIONS
    private fun readAllNotifications(selectList: ArrayList<String>) {
        // Shows the loading state and posts the selected ids to the read endpoint; a 200 reply
        // calls gettingAllNotifications, so the pages reload with the updated isRead flags.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_notification.setRefreshing(true)
            val url = APIURLS.ReadNotificationAllByIds
            val request: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url, null,
                    Response.Listener { response ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_notification.setRefreshing(false)
                        ll_data_not_found.visibility = View.GONE
                        // The indicators are already cleared above, so a null reply just ends
                        // here.
                        if (response == null) return@Listener
                        if (response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            if (jsonObject.toString().contains("Timestamp")) {
                                val statMsg = jsonObject["ErrorMessage"]
                                val statusCode = jsonObject["StatusCode"]
                                // Same StatusCode and Timestamp checks as the fetch; success
                                // starts a full reload, which shows the overlay again until that
                                // reply arrives.
                                if (statusCode == 200) {
                                    gettingAllNotifications()
                               } else {
                                    val serviceErrorModel = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (activity != null) {
                                        serviceErrorModel.result
                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_notification.setRefreshing(false)
                    }) {

                    // The body holds the selected ids under "id", built only while the fragment is
                    // attached; a detached fragment sends {}.
                    override fun getBody(): ByteArray {
                        val jsonObject = JSONObject()
                        try {
                            if (this@NotificationsFragment.activity != null) {
                                val accountM = AccountManager.get(requireContext())
                                var email = ""
                                try {
                                    val account =
                                        accountM.getAccountsByType("com.obridex.sam")
                                    email = accountM.getUserData(
                                        account[0],
                                        ConstantValues.EAMIL
                                    )
                                } catch (e: Exception) {
                                }
                                jsonObject.put(
                                    "id",
                                    selectList
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return jsonObject.toString().toByteArray()
                    }

                    // Same API key header as the other requests: first account's key, empty if
                    // none, none at all when detached.
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountM = AccountManager.get(requireContext())
                            var value = ""
                            try {
                                val account = accountM.getAccountsByType("com.obridex.sam")
                                value = accountM.getUserData(
                                    account[0],
                                    ConstantValues.xapiKey
                                )
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = value
                        }
                        return params
                    }
                }
            // 100 s timeout and no retries, the same as the other requests.
            request.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            if (activity != null) activity?.let { AppSingleton.getInstance(it) }!!
                .addToRequestQueue(request)
            // The box is unchecked once the request is queued; the reload after success rebinds
            // its listener to the new list.
            iv_checkAll.isChecked = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    //region SUBMIT DELETE ALL  NOTIFICATIONS
    private fun deleteAllNotifications(selectList: ArrayList<String>) {
        // Same flow as readAllNotifications against the delete endpoint; on a 200 reply the list
        // is fetched again so deleted items drop out of the All, Unread and Read pages.
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            swipe_container_notification.setRefreshing(true)
            val url = APIURLS.DeleteNotificationAllByIds
            val request: JsonObjectRequest =
                object : JsonObjectRequest(
                    Method.POST, url, null,
                    Response.Listener { response ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_notification.setRefreshing(false)
                        ll_data_not_found.visibility = View.GONE
                        if (response == null) return@Listener
                        if (response.toString().contains("StatusCode")) {
                            val jsonObject = JSONObject(response.toString())
                            if (jsonObject.toString().contains("Timestamp")) {
                                val statMsg = jsonObject["ErrorMessage"]
                                val statusCode = jsonObject["StatusCode"]
                                // Success reloads everything through gettingAllNotifications, the
                                // only path that refreshes the pages.
                                if (statusCode == 200) {
                                    gettingAllNotifications()
                                } else {
                                    val serviceErrorModel = Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                    if (activity != null) {
                                        serviceErrorModel.result
                                    }
                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        swipe_container_notification.setRefreshing(false)
                    }) {

                    override fun getBody(): ByteArray {
                        val jsonObject = JSONObject()
                        try {
                            if (this@NotificationsFragment.activity != null) {
                                val accountM = AccountManager.get(requireContext())
                                var email = ""
                                try {
                                    val account =
                                        accountM.getAccountsByType("com.obridex.sam")
                                    email = accountM.getUserData(
                                        account[0],
                                        ConstantValues.EAMIL
                                    )
                                } catch (e: Exception) {
                                }
                                // The ids are wrapped in a JSONArray, so ["4", "6"] is sent as
                                // {"id":["4","6"]}.
                                jsonObject.put(
                                    "id",
                                    JSONArray(selectList)
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return jsonObject.toString().toByteArray()
                    }

                    // Same header rule as the other requests.
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            val accountM = AccountManager.get(requireContext())
                            var value = ""
                            try {
                                val account = accountM.getAccountsByType("com.obridex.sam")
                                value = accountM.getUserData(
                                    account[0],
                                    ConstantValues.xapiKey
                                )
                            } catch (e: Exception) {
                            }
                            params["X-AppApiKey"] = value
                        }
                        return params
                    }
                }
            request.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Queued only while attached, like the fetch and read requests.
            if (activity != null) activity?.let { AppSingleton.getInstance(it) }!!
                .addToRequestQueue(request)
            // Unchecked right after queueing, as with the fetch and read requests.
            iv_checkAll.isChecked = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion
    companion object {
        /**
         * Last successfully fetched list. It lives in the companion, so every instance shares it
         * and it outlives view recreation; each successful fetch replaces it, including with an
         * empty list.
         */
        var result: List<GetNotificationModel.Result>? = null
        var frgAdded = true
    }
}
