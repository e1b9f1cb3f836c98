/*
 * Shows a list of notifications in a RecyclerView and reacts to taps, long presses, checkbox
 * changes and delete requests through the callbacks given to NFAdapter. Data arrives only through
 * settingNFAll, which needs onCreateView to have run first because it uses views bound in init. A
 * tap posts a read-status update with Volley, and on StatusCode 200 marks the row read and opens a
 * screen chosen from the notification type. A long press opens a detail dialog and posts the same
 * update without navigating. Delete asks for confirmation, then posts a delete request that
 * removes the row and recounts unread items into ConstantValues.notificationCount.
 */
package com.obridex.sam.Fragments.Services.Notifications

import android.accounts.AccountManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.HomeScreen
import com.obridex.sam.Activities.News.NewsActivity
import com.obridex.sam.Activities.Services.CheckApproval.CheckApproval
import com.obridex.sam.Activities.Services.HRDashboard.HR
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity
import com.obridex.sam.Activities.Services.TimeNow.TimeNow
import com.obridex.sam.Adapters.Notifications.NFAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.GetNotificationModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no data of its own. The list passed to settingNFAll is shared with the adapter and changed
 * in place by the click handlers and request callbacks, so both always see the same items.
 */
class NotificationAll : Fragment() {
    /**
     * Bound in init. Being lateinit, any read before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rc_nt_read_all_history: RecyclerView
    /**
     * Opened in onCreateView and read again for the dark-theme flag each time a dialog is built.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced on every settingNFAll call. The callbacks read this property when they fire rather
     * than capturing a value, so they always act on the newest adapter.
     */
    lateinit var adapter: NFAdapter
    /**
     * Full-screen overlay shown together with spin_kit only while the tap request is in flight.
     * The long-press and delete requests do not toggle it.
     */
    lateinit var rl_bg: RelativeLayout
    /**
     * Loading indicator that is made visible and hidden in step with rl_bg.
     */
    lateinit var spin_kit: SpinKitView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Must be set before any dialog is shown, because both dialogs choose their dark or light
        // layout from this preference file.
        sharedPreferences =
            requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // Passes attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view: View = inflater.inflate(R.layout.layout_notification_all_fragment, container, false)
        // Binds the views before the view is returned, so a settingNFAll call made after this
        // point can reach the RecyclerView.
        init(view)
        return view
    }

    /**
     * Looks up the overlay, the spinner and the list by id, then gives the list a vertical,
     * non-reversed LinearLayoutManager. Without a layout manager the RecyclerView lays out no
     * rows.
     */
    private fun init(view: View) {
        rl_bg = view.findViewById<RelativeLayout>(R.id.rl_bg)
        spin_kit = view.findViewById<SpinKitView>(R.id.spin_kit)
        rc_nt_read_all_history = view.findViewById<RecyclerView>(R.id.rc_nt_read_all_history)
        rc_nt_read_all_history.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
    }

    /**
     * Builds a fresh NFAdapter over dataList, passes isAllChecked through with the third argument
     * fixed to false, and installs it on the list. The positions the adapter reports index
     * straight into the same dataList the handlers below read.
     */
    fun settingNFAll(dataList: MutableList<GetNotificationModel.Result>, isUpdate: Boolean,isAllChecked:Boolean) {
        adapter = NFAdapter(requireActivity(), dataList, false,isAllChecked, object : SelectedFileClick {
            override fun onSingleItemClick(view: View?, position: Int) {
                // All three fields are read as nullable, and the tap is acted on only when every
                // one of them is present.
                val notificationType = dataList[position]?.notificationType
                val title = dataList[position]?.title
                val message = dataList[position]?.message

                // If any of type, title or message is null, the tap does nothing. The id is sent
                // as id.toString(), so a null id is sent as the text "null".
                if (notificationType != null && title != null && message != null) {
                    updateNotificationsAndNavToScreen(
                        position,
                        dataList[position]?.id.toString(),
                        dataList,
                        adapter,
                        notificationType,
                        title,
                        message
                    )
                }

            }

            // Opens the dialog at once and posts the read update at the same time. The dialog does
            // not wait for, or depend on, the server's answer.
            override fun onLongSingleItemClick(view: View?, position: Int) {

                showDetailsDialog(dataList[position])
                updateNotifications(
                    position,
                    dataList[position]?.id.toString(),
                    dataList,
                    adapter
                )
            }

            // Finds the index by scanning dataList for the first item whose id equals itemId,
            // rather than using position. For example, with ids [a, b, c] and itemId "b", i is 1.
            // If no item matches, no dialog opens.
            override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {
                var i = 0

                for (items in dataList) {
                    if (itemId == items.id) {
                        showDeleteDialog(itemId, i, adapter, dataList)
                        break
                    }
                    i++
                }
            }

            // Writes the string "true" or "false" into selected on every item whose id matches,
            // not only the first one, and then redraws the whole list.
            override fun onCheckChangeItemClick(
                view: View?,
                position: Int,
                isChecked: Boolean,
                itemId: String
            ) {
                for (i in 0 until dataList.size) {
                    if (dataList[i].id == itemId) {
                        if (isChecked) {
                            dataList[i]?.selected = "true"
                        } else {
                            dataList[i]?.selected = "false"
                        }
                    }
                }
                // Posting defers the redraw to the view's message queue. RecyclerView rejects
                // data-change notifications while it is computing a layout, which can be the
                // moment a checkbox listener fires during binding.
                rc_nt_read_all_history.post {
                    adapter.notifyDataSetChanged()
                }

            }

        })
        // Swaps in the new adapter, so settingNFAll drops whatever rows were shown before.
        rc_nt_read_all_history.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a title-less dialog in the themed layout that shows the message and a short module
     * tag. The window is sized to 90% of the screen width and 80% of its height.
     */
    private fun showDetailsDialog(
        items: GetNotificationModel.Result
    ) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail)
        }

        val rl_yes = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_detail = dialog.findViewById<TextView>(R.id.tv_detail)
        val tv_nf_tag = dialog.findViewById<TextView>(R.id.tv_nf_tag)


        tv_detail.text = items.message
        // Starts with the raw type as the tag. The branches below overwrite it when a keyword
        // matches.
        tv_nf_tag.text = items.notificationType
        // Null fields become "" so the contains checks below can run. An empty string matches no
        // keyword.
        val title = items.title ?: ""
        val message = items.message ?: ""
        val notificationType = items.notificationType ?: ""

        // Pick the module tag shown in the dialog from keywords in the type, message or title
        if (message.contains("Purchase requisition")) {
            // The branches are tested in order, each contains check is case-sensitive, and the
            // first match wins. For example, a type of "PR Approval Notification" with "Cheque" in
            // the message gives MM, because the MM branch is tested before GT.
            tv_nf_tag.text = "MM"
        } else if ((notificationType.contains("PR Create Notification") ||
                    notificationType.contains("PR Approval Notification") ||
                    notificationType.contains("Contract Approval Notification") ||
                    notificationType.contains("Purchase Order Approval Notification") ||
                    notificationType.contains("PO Approval Notification") ||
                    notificationType.contains("Service Entry Create Notification") ||
                    notificationType.contains("Goods Receipt Create Notification") ||
                    notificationType.contains("PR Approval Completion Notification"))
        ) {
            tv_nf_tag.text = "MM"
        } else if (
            (notificationType.contains("TMMS")) ||
            (message.contains("Cheque")) ||
            (title.contains("Cheque")) ||
            (notificationType.contains("Cheque"))
        ) {
            // For example, a title of "Cheque deposit" with no MM keywords in the type or message
            // gives GT.
            tv_nf_tag.text = "GT"
        } else if ((message.contains("Missing")) ||
            (title.contains("Missing")) ||
            (message.contains("Punched")) ||
            (title.contains("Punched")) ||
            (message.contains("Punchin")) ||
            (title.contains("Punchin")) ||
            (message.contains("Punchout")) ||
            (title.contains("Punchout")) ||
            (message.contains("Attendance")) ||
            (title.contains("Attendance")) ||
            (message.contains("Attendance Correction")) ||
            (title.contains("Attendance Correction")) ||
            (notificationType.contains("Missing")) ||
            (notificationType.contains("Punched")) ||
            (notificationType.contains("Punchin")) ||
            (notificationType.contains("Punchout")) ||
            (notificationType.contains("Attendance")) ||
            (notificationType.contains("Attendance Correction"))
        ) {
            // Attendance keywords are tested before leave keywords. A title containing both
            // "Attendance" and "Leave" therefore gives TN.
            tv_nf_tag.text = "TN"
        } else if (notificationType.contains("Leave_Request") ||
            (message.contains("Leave")) ||
            (title.contains("Leave")) ||
            (message.contains("Leave Request")) ||
            (title.contains("Leave Request")) ||
            (notificationType.contains("Leave Request")) ||
            (message.contains("Document Request")) ||
            (title.contains("Document Request")) ||
            (notificationType.contains("Document Request"))
        ) {
            // A bare "Leave" anywhere in the message or title is enough. "Your Leave was approved"
            // gives HR.
            tv_nf_tag.text = "HR"
        } else if ((notificationType.contains("MC")) ||
            (message.contains("MC")) ||
            (title.contains("MC")) ||
            (message.contains("New Content Posted")) ||
            (title.contains("New Content Posted")) ||
            (notificationType.contains("New Content Posted")) ||
            (message.contains("Whats New")) ||
            (title.contains("Whats New")) ||
            (notificationType.contains("Whats New"))
        ) {
            // "MC" is matched as a substring of type, message or title, so any text containing
            // those two capital letters lands here if no earlier branch matched.
            tv_nf_tag.text = "MC"
        } else {
            // With no keyword match, a non-empty type is shown as N/A. An empty or null type keeps
            // the blank text set earlier.
            if (notificationType.isNotEmpty()) {
                tv_nf_tag.text = "N/A"
            }
        }


        // This view is the dialog's close control. It only dismisses the dialog and changes no
        // data.
        rl_yes.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape show through at its edges.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // For example, a 1080×2400 px screen gives a 972×1920 px dialog.
        val screenWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val screenHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog.window!!.setLayout(
            screenWidth, screenHeight
        )
        dialog.show()

    }

    /**
     * A confirmation dialog in which only the yes control starts the delete. The no and close
     * controls, a back press and an outside touch all just dismiss it.
     */
    private fun showDeleteDialog(
        itemId: String,
        position: Int,
        adapter: NFAdapter,
        dataList: MutableList<GetNotificationModel.Result>
    ) {

        val dialog = activity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog?.setContentView(R.layout.custom_alert_dialog_dark)
        } else {
            dialog?.setContentView(R.layout.custom_alert_dialog)
        }


        val rl_no = dialog?.findViewById<RelativeLayout>(R.id.rl_no) as RelativeLayout
        val rl_yes = dialog?.findViewById<RelativeLayout>(R.id.rl_yes) as RelativeLayout
        val rl_cancel_bt_dialog = dialog?.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val txt = dialog?.findViewById<TextView>(R.id.txt) as TextView
        val iv_logo = dialog?.findViewById<ImageView>(R.id.iv_logo) as ImageView

        // Replaces the layout's default text with the delete question from string resources.
        txt.text = resources.getString(R.string.do_you_want_to_delete_nf)

        // Dismisses first, so the dialog is gone while the request is in flight. No loading
        // overlay is shown for deletes.
        rl_yes.setOnClickListener {
            dialog?.dismiss()
            deleteNotifications(
                itemId,
                position,
                adapter,
                dataList
            )


        }
        rl_no.setOnClickListener {
            dialog?.dismiss()
        }

        rl_cancel_bt_dialog.setOnClickListener {
            dialog?.dismiss()
        }

        // With cancelable set to true, a back press or an outside touch closes the dialog without
        // deleting anything.
        dialog!!.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen


        dialog.show()

    }

    /**
     * Shows the loading overlay, posts the notification id to the read-status endpoint, and on
     * success marks the row read and starts an activity. Any exception thrown while building or
     * queueing the request is caught and printed, and nothing is sent.
     */
    private fun updateNotificationsAndNavToScreen(
        position: Int,
        notificationId: String,
        dataList: MutableList<GetNotificationModel.Result>,
        adapter: NFAdapter,
        notificationType: String,
        title: String,
        message: String
    ) {
        try {
            rl_bg.visibility = View.VISIBLE
            spin_kit.visibility = View.VISIBLE
            val url = APIURLS.UpdateReadStatusOfNotification


            // Passes null as the JSON payload because the body is supplied by the getBody override
            // below.
            val jsonObject = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject? ->
                    rl_bg.visibility = View.GONE
                    // Both views are hidden on every response, before parsing, so the overlay
                    // never stays up after a reply.
                    spin_kit.visibility = View.GONE
                    if (response != null) {
                        // Only a reply whose text contains "StatusCode" is handled. Any other
                        // reply is dropped without a message.
                        if (response.toString().contains("StatusCode")) {
                            // JSONObject.get throws JSONException when a key is absent, so this
                            // branch needs all three keys: ErrorMessage, StatusCode and Result.
                            val reponse2 = JSONObject(response.toString())
                            val ErrorMessage = reponse2.get("ErrorMessage")
                            val StatusCode = reponse2.get("StatusCode")
                            val Result = reponse2.get("Result")


                            // Compares a boxed value with an Int. This is true only when the JSON
                            // holds the number 200. A string such as "200" takes the error branch.
                            if (StatusCode == 200) {
                                // Marks the item read locally and redraws only that row, without
                                // reloading the whole list.
                                dataList[position]?.isRead = "true"
                                adapter.notifyItemChanged(position)


                                // HomeScreen is the fallback destination. If the fragment is
                                // detached, the listener returns here and nothing is started.
                                var i = Intent(activity ?: return@Listener, HomeScreen::class.java)

                                // The if blocks below use equals with ignoreCase true, and each
                                // one that matches overwrites i. For example, "pr approval
                                // notification" opens ProcurementActivity with fragment "PR".
                                if (notificationType.equals(
                                        "PR Create Notification",
                                        true
                                    ) || notificationType.equals("PR Approval Notification", true)
                                    || notificationType.equals(
                                        "PR Approval Completion Notification",
                                        true
                                    )
                                ) {
                                    i = Intent(requireActivity(), ProcurementActivity::class.java)
                                    // Every branch puts the same five extras and differs only in
                                    // the target class and the fragment value.
                                    i.putExtra("fragment", "PR")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)
                                }
                                if (notificationType.equals(
                                        "Contract Approval Notification",
                                        true
                                    )
                                ) {
                                    i = Intent(requireActivity(), ProcurementActivity::class.java)
                                    i.putExtra("fragment", "Contract")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)
                                }

                                if (notificationType.equals(
                                        "Purchase Order Approval Notification",
                                        true
                                    ) || notificationType.equals("PO Approval Notification", true)
                                    || notificationType.equals(
                                        "Purchase Order Approval Completion Notification",
                                        true
                                    )
                                ) {

                                    i = Intent(requireActivity(), ProcurementActivity::class.java)
                                    i.putExtra("fragment", "PO")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)

                                }
                                if (notificationType.equals(
                                        "Service Entry Create Notification",
                                        true
                                    )
                                ) {
                                    i = Intent(requireActivity(), ProcurementActivity::class.java)
                                    i.putExtra("fragment", "SES")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)
                                }
                                if (notificationType.equals(
                                        "Goods Receipt Create Notification",
                                        true
                                    )
                                ) {
                                    i = Intent(requireActivity(), ProcurementActivity::class.java)
                                    i.putExtra("fragment", "GRN")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)
                                }
                                // These two types open NewsActivity with fragment "WN".
                                if (notificationType.equals("What's New", true)
                                    || notificationType.equals("MC", true)
                                ) {
                                    i = Intent(requireActivity(), NewsActivity::class.java)
                                    i.putExtra("fragment", "WN")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)
                                }
                                // Routes TMMS notifications to CheckApproval.
                                if (notificationType.equals("TMMS", true)) {
                                    i = Intent(requireActivity(), CheckApproval::class.java)
                                    i.putExtra("fragment", "TMMS")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)
                                }
                                // Routes Leave_Request notifications to HR.
                                if (notificationType.equals("Leave_Request", true)) {
                                    i = Intent(requireActivity(), HR::class.java)
                                    i.putExtra("fragment", "Leave_Request")
                                    i.putExtra("fromNF", true)
                                    i.putExtra("title", title)
                                    i.putExtra("message", message)
                                    i.putExtra("type", notificationType)
                                }

                                // Unlike the if blocks above, when compares exactly and is
                                // case-sensitive. "attendance correction" in lower case matches
                                // nothing here and falls back to whatever i already holds, usually
                                // HomeScreen.
                                when (notificationType) {
                                    "Attendance Correction approve reject",
                                    "pi po approve reject",
                                    "MPIA",
                                    "MPIR",
                                    "MPOA",
                                    "MPOR",
                                    "Attendance Correction" -> {
                                        i = Intent(requireActivity(), TimeNow::class.java)
                                        i.putExtra("fragment", "tm")
                                        i.putExtra("title", title)
                                        i.putExtra("fromNF", true)
                                        i.putExtra("message", message)
                                        i.putExtra("type", notificationType)
                                    }
                                }

                                // Starts whichever intent was assigned last.
                                startActivity(i)


                            } else {
                                // When the body contains "value", it is parsed with Gson into
                                // ErrorModel.Base. A null result shows the raw Result text.
                                // Otherwise the nested message value is shown, and if any link in
                                // that chain is null, no dialog appears.
                                if (response.toString().contains("value")) {
                                    val gson = Gson()
                                    val obj =
                                        gson.fromJson(response.toString(), ErrorModel.Base::class.java)
                                    activity?.let {
                                        if (obj.result == null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                Result.toString(),
                                                requireActivity()
                                            )
                                        } else {
                                            obj.result?.error?.message?.value?.let {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    it, requireActivity()
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // Otherwise the server's ErrorMessage is shown as text.
                                    activity?.let { ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), it) }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                    // On a network or HTTP error only the overlay is hidden. No message is shown
                    // and no navigation happens.
                    rl_bg.visibility = View.GONE
                    spin_kit.visibility = View.GONE
                }) {

                // Sends {"id": notificationId}. The id is added only while the fragment is
                // attached, so a detached fragment sends {}.
                override fun getBody(): ByteArray {
                    val jsonObject = JSONObject()
                    try {
                        activity?.let {
                            jsonObject.put(
                                "id", notificationId
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Kotlin's toByteArray encodes in UTF-8 by default.
                    return jsonObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    // The header is added only while the fragment is attached. A detached fragment
                    // sends no X-AppApiKey header.
                    val headers = HashMap<String, String>()
                    activity?.let {
                        // The API key is the user data stored on the first account of type
                        // "com.obridex.sam". With no such account the [0] lookup throws, and the
                        // header is sent empty.
                        val am: AccountManager = AccountManager.get(requireContext())
                        var apiKey = try {
                            am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            ""
                        }
                        // getUserData can return null, and toString on null gives the text "null",
                        // which is then sent as the header value.
                        headers["X-AppApiKey"] = apiKey.toString()
                    }
                    return headers
                }
            }
            // A 100000 ms timeout with 0 retries makes a single attempt that waits up to 100
            // seconds. The backoff multiplier has no effect when there are no retries.
            jsonObject.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // The request joins the app-wide queue. If the fragment is detached, the !! throws,
            // the catch below prints it, and nothing is sent.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the same read-status update as the tap path, but with no overlay and no navigation. On
     * StatusCode 200 it only marks the row read and redraws it.
     */
    private fun updateNotifications(
        position: Int,
        notificationId: String,
        dataList: MutableList<GetNotificationModel.Result>,
        adapter: NFAdapter
    ) {
        try {
            val url = APIURLS.UpdateReadStatusOfNotification



            val jsonObject = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject? ->
                    if (response != null) {
                        // Reply handling matches the tap path: "StatusCode" must appear, and all
                        // three keys must be present.
                        if (response.toString().contains("StatusCode")) {
                            val reponse2 = JSONObject(response.toString())
                            val ErrorMessage = reponse2.get("ErrorMessage")
                            val StatusCode = reponse2.get("StatusCode")
                            val Result = reponse2.get("Result")


                            // Only the numeric value 200 counts as success here too.
                            if (StatusCode == 200) {
                                dataList[position]?.isRead = "true"
                                adapter.notifyItemChanged(position)


                            } else {
                                // The same Gson error path as in the tap handler: the raw Result
                                // is shown when result is null, otherwise the nested message
                                // value.
                                if (response.toString().contains("value")) {
                                    val gson = Gson()
                                    val obj =
                                        gson.fromJson(response.toString(), ErrorModel.Base::class.java)
                                    activity?.let {
                                        if (obj.result == null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                Result.toString(),
                                                requireActivity()
                                            )
                                        } else {
                                            obj.result?.error?.message?.value?.let {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    it, requireActivity()
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    activity?.let { ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), it) }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                }) {

                // The body is {"id": notificationId} while attached, and {} otherwise.
                override fun getBody(): ByteArray {
                    val jsonObject = JSONObject()
                    try {
                        activity?.let {
                            jsonObject.put(
                                "id", notificationId
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return jsonObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    val headers = HashMap<String, String>()
                    // Reads the key with the same AccountManager lookup as the tap request.
                    activity?.let {
                        val am: AccountManager = AccountManager.get(requireContext())
                        var apiKey = try {
                            am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            ""
                        }
                        headers["X-AppApiKey"] = apiKey.toString()
                    }
                    return headers
                }
            }
            // A single attempt with a 100-second timeout, as for the other requests.
            jsonObject.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // If the fragment is detached, the !! throws here and the catch prints it.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Posts the id to the delete endpoint. On StatusCode 200 it removes the matching item, then
     * recomputes the shared unread count from what remains in dataList.
     */
    private fun deleteNotifications(
        notificationId: String,
        position: Int,
        adapter: NFAdapter,
        dataList: MutableList<GetNotificationModel.Result>
    ) {
        try {
            val url = APIURLS.DeleteNotification



            val jsonObject = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null,
                Response.Listener { response: JSONObject? ->
                    if (response != null) {
                        if (response.toString().contains("StatusCode")) {
                            val reponse2 = JSONObject(response.toString())
                            val ErrorMessage = reponse2.get("ErrorMessage")
                            val StatusCode = reponse2.get("StatusCode")
                            val Result = reponse2.get("Result")


                            // Any other status, or a reply without "StatusCode", leaves the list
                            // untouched.
                            if (StatusCode == 200) {

                                // Remove from the list before notifyItemRemoved so the adapter
                                // already sees the smaller size. The index is looked up again from
                                // notificationId when the reply arrives.
                                val index = dataList.indexOfFirst { it.id == notificationId }
                                if (index >= 0) {
                                    dataList.removeAt(index)

                                    adapter.notifyItemRemoved(index)
                                }

                                // Counts only items whose isRead is exactly the string "false".
                                // Null, "False" or any other value is not counted. For example,
                                // isRead values [false, true, false] give a count of 2.
                                var count = 0

                                for (i in 0 until dataList.size) {

                                    if (dataList[i].isRead == "false") {
                                        count += 1
                                    }

                                }

                                // Stored as text in a shared global, so other screens read the new
                                // value rather than a value from this fragment.
                                ConstantValues.notificationCount = count.toString()
                            } else {
                                // The same error handling as the read-status requests.
                                if (response.toString().contains("value")) {
                                    val gson = Gson()
                                    val obj =
                                        gson.fromJson(response.toString(), ErrorModel.Base::class.java)
                                    activity?.let {
                                        if (obj.result == null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                Result.toString(),
                                                requireActivity()
                                            )
                                        } else {
                                            obj.result?.error?.message?.value?.let {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    it, requireActivity()
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    activity?.let { ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), it) }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener {
                }) {

                // The body is {"id": notificationId} while attached, and {} otherwise.
                override fun getBody(): ByteArray {
                    val jsonObject = JSONObject()
                    try {
                        activity?.let {
                            jsonObject.put(
                                "id", notificationId
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return jsonObject.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    val headers = HashMap<String, String>()
                    // Uses the same AccountManager key lookup as the other two requests.
                    activity?.let {
                        val am: AccountManager = AccountManager.get(requireContext())
                        var apiKey = try {
                            am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        } catch (e: Exception) {
                            ""
                        }
                        headers["X-AppApiKey"] = apiKey.toString()
                    }
                    return headers
                }
            }
            // A single attempt with a 100-second timeout, so a slow delete is never sent twice.
            jsonObject.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // If the fragment is detached, the !! throws, the catch prints it, and the row stays
            // in the list.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
