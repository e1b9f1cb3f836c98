/*
 * Lists deleted notifications and lets the user open, inspect or delete them; each server call is
 * a Volley POST with an X-AppApiKey header taken from AccountManager. getDeletedNotifications
 * posts the user's email and passes the parsed rows to settingNFUnread, whose NFAdapter callbacks
 * drive the rest. A tap marks a row read and then starts an activity picked from its type. A long
 * press shows a detail dialog and marks the row read, and a confirmed delete removes the row and
 * rewrites the shared notification count. One MutableList is shared by the adapter and every
 * request method, and all listeners rely on init having set the lateinit views.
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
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
 * Fragment whose views are bound once in init; every Volley listener below reads those lateinit
 * fields, so a response that arrives before onCreateView has run would throw
 * UninitializedPropertyAccessException.
 */
class NotificationDeleted : Fragment() {
    /**
     * Receives the rows loaded by getDeletedNotifications; it has no adapter until the first
     * successful response reaches settingNFUnread.
     */
    lateinit var rc_nt_unread_history: RecyclerView
    /**
     * Assigned in onCreateView and read by both dialog builders to choose between the dark and
     * light layouts.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced on every settingNFUnread call; the click callbacks pass this field on to the
     * request methods, which notify it after changing the list.
     */
    lateinit var adapter: NFAdapter
    /**
     * Full-screen overlay shown together with spin_kit while getDeletedNotifications or
     * updateNotificationsAndNavToScreen is waiting; both the success and error listeners hide it
     * again.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var ll_data_not_found: LinearLayout

    /**
     * Gets the preferences and inflates the layout, then calls init, which queues the load request
     * before the view is returned to the framework.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored in the field so that the dialogs opened later from list clicks can read the
        // dark-theme flag without fetching the preferences again.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // attachToRoot is false because the Fragment framework attaches the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.layout_notification_unread_fragment, container, false)

        // The network load starts here, during view creation; its listener runs later on the main
        // thread, after the views have been bound.
        init(rootView)
        return rootView
    }

    /**
     * Binds the overlay, spinner and list, gives the list a vertical manager and starts the fetch;
     * the fetch must come last because its listeners use all three fields.
     */
    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rc_nt_unread_history = view.findViewById(R.id.rc_nt_unread_history)
        // Vertical and not reversed, so the first row of the server list appears at the top.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_nt_unread_history.layoutManager = linearLayoutManager
        // The adapter is attached only when the reply comes back, so until then the RecyclerView
        // shows no rows.
        getDeletedNotifications()


    }

    /**
     * Builds a new NFAdapter around the list from the server and installs it; the callbacks
     * capture that same dataList, so a click position is used directly as an index into it.
     */
    fun settingNFUnread(dataList: MutableList<GetNotificationModel.Result>) {
        adapter = NFAdapter(
            requireActivity(), dataList, true, false,
            object : SelectedFileClick {
                override fun onSingleItemClick(view: View?, position: Int) {
                    // All three fields must be non-null before a tap does anything; a row whose
                    // notificationType is null is ignored, with no request and no navigation.
                    val notificationType = dataList[position]?.notificationType
                    val title = dataList[position]?.title
                    val message = dataList[position]?.message
                    if (notificationType != null && title != null && message != null)
                        updateNotificationsAndNavToScreen(
                            position, dataList[position]?.id.toString(), dataList, adapter,
                            notificationType, title, message
                        )
                }

                override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {

                    for (i in dataList) {
                        if (itemId == i.id.toString()) {
                            break
                        }
                    }

                }

                override fun onCheckChangeItemClick(
                    view: View?,
                    position: Int,
                    checked: Boolean,
                    itemId: String
                ) {

                }

                // The dialog opens at once and the read-status request is sent after it, without
                // the overlay; the dialog stays open whatever the request returns.
                override fun onLongSingleItemClick(view: View?, position: Int) {
                    showDetailsDialog(dataList[position])
                    updateNotifications(
                        position,
                        dataList[position]?.id.toString(),
                        dataList,
                        adapter
                    )

                }
            })
        // Setting a new adapter replaces any earlier one together with its callbacks.
        rc_nt_unread_history.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows one notification's message in a themed dialog and sets a short module tag in
     * tv_nf_tag; it changes no list state itself.
     */
    fun showDetailsDialog(items: GetNotificationModel.Result) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Both layouts must define rl_cancel_bt_dialog, tv_detail and tv_nf_tag, because the
        // lookups below assign the results to non-null types.
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail)
        }
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val tv_detail: TextView = dialog.findViewById(R.id.tv_detail)
        val text: TextView = dialog.findViewById(R.id.tv_nf_tag)

        tv_detail.text = items.message
        // The three fields are copied and any null is replaced by an empty string, so that the
        // contains checks below can run; an empty string matches none of the patterns.
        var title = items.title
        var message = items.message
        var notificationType = items.notificationType

        if (notificationType != null) {
            notificationType = notificationType
        } else {
            notificationType = ""
        }

        if (message != null) {
            message = message
        } else {
            message = ""
        }

        if (title != null) {
            title = title
        } else {
            title = ""
        }

        // Module tag derived from the notification's type, message and title
        if (message.contains("Purchase requisition")) {
            text.text = "MM"
        } else if (notificationType.contains("PR Create Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("PR Approval Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("Contract Approval Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("Purchase Order Approval Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("PO Approval Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("Service Entry Create Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("Goods Receipt Create Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("PR Approval Completion Notification")) {
            text.text = "MM"
        } else if (notificationType.contains("TMMS")) {
            text.text = "GT"
        }else if (message.contains("Cheque")) {
            text.text = "GT"
        } else if (title.contains("Cheque")) {
            text.text = "GT"
        } else if (notificationType.contains("Cheque")) {
            text.text = "GT"
        } else if (message.contains("Missing")) {
            text.text = "TN"
        } else if (title.contains("Missing")) {
            text.text = "TN"
        } else if (message.contains("Punched")) {
            text.text = "TN"
        } else if (title.contains("Punched")) {
            text.text = "TN"
        } else if (message.contains("Punchin")) {
            text.text = "TN"
        } else if (title.contains("Punchin")) {
            text.text = "TN"
        } else if (message.contains("Punchout")) {
            text.text = "TN"
        } else if (title.contains("Punchout")) {
            text.text = "TN"
        } else if (message.contains("Attendance")) {
            text.text = "TN"
        } else if (title.contains("Attendance")) {
            text.text = "TN"
        } else if (message.contains("Attendance Correction")) {
            text.text = "TN"
        } else if (title.contains("Attendance Correction")) {
            text.text = "TN"
        } else if (notificationType.contains("Missing")) {
            text.text = "TN"
        } else if (notificationType.contains("Punched")) {
            text.text = "TN"
        } else if (notificationType.contains("Punchin")) {
            text.text = "TN"
        } else if (notificationType.contains("Punchout")) {
            text.text = "TN"
        } else if (notificationType.contains("Attendance")) {
            text.text = "TN"
        } else if (notificationType.contains("Attendance Correction")) {
            text.text = "TN"
        } else if (notificationType.contains("Leave_Request")) {
            text.text = "HR"
        } else if (message.contains("Leave")) {
            text.text = "HR"
        } else if (title.contains("Leave")) {
            text.text = "HR"
        } else if (message.contains("Leave Request")) {
            text.text = "HR"
        } else if (title.contains("Leave Request")) {
            text.text = "HR"
        } else if (notificationType.contains("Leave Request")) {
            text.text = "HR"
        } else if (message.contains("Document Request")) {
            text.text = "HR"
        } else if (title.contains("Document Request")) {
            text.text = "HR"
        } else if (notificationType.contains("Document Request")) {
            text.text = "HR"
        } else if (notificationType.contains("MC")) {
            text.text = "MC"
        } else if (message.contains("MC")) {
            text.text = "MC"
        } else if (title.contains("MC")) {
            text.text = "MC"
        } else if (message.contains("New Content Posted")) {
            text.text = "MC"
        } else if (title.contains("New Content Posted")) {
            text.text = "MC"
        } else if (notificationType.contains("New Content Posted")) {
            text.text = "MC"
        } else if (message.contains("Whats New")) {
            text.text = "MC"
        } else if (title.contains("Whats New")) {
            text.text = "MC"
        } else if (notificationType.contains("Whats New")) {
            text.text = "MC"
        } else {
            // When no branch matches, the tag becomes "N/A" if the type is non-empty. If the type
            // is empty, tv_nf_tag keeps whatever text its layout sets.
            if (notificationType.isNotEmpty()) {
                var firstTwoCharacters = notificationType.take(2)
                text.text = "N/A"
            }
        }


        // Both the close button and a touch outside or the back key close the dialog, because it
        // is cancelable.
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        val window = dialog.window
        // The transparent window background lets the layout's own shape show; window!! throws if
        // the dialog has no window.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem
        // The size is a share of the screen: on a 1080 by 2340 pixel display the dialog is 972 by
        // 1872 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        dialog.show()
    }

    /**
     * Posts the notification id to the read-status endpoint and, on a 200 reply, sets isRead to
     * "true" on the row at position and redraws only that row. There is no overlay, so the user
     * can keep scrolling while it runs.
     */
    fun updateNotifications(
        position: Int,
        notificationId: String,
        dataList: MutableList<GetNotificationModel.Result>,
        adapter: NFAdapter
    ) {
        try {
            val url = APIURLS.UpdateReadStatusOfNotification
            val jsonResult: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null,
                    Response.Listener { response ->
                        var statusCode: Any? = null
                        var errorMessage: Any? = null
                        var result: Any? = null
                        // The body is parsed only when its raw text contains "StatusCode"; any
                        // other body is ignored without a message.
                        if (response != null) {
                            val checkResponse = response.toString()
                            if (checkResponse.contains("StatusCode")) {
                                val res = JSONObject(response.toString())
                                errorMessage = res["ErrorMessage"]
                                statusCode = res["StatusCode"]
                                result = res["Result"]

                                // JSONObject gives an Integer for a JSON number, so this holds
                                // only when the server sends the number 200; a string "200" is
                                // treated as an error.
                                if (statusCode == 200) {

                                    // The row is addressed by the position captured at click time,
                                    // not looked up again by id.
                                    dataList[position].setIsRead("true")
                                    adapter.notifyItemChanged(position)
                                } else {
                                    val checkMessage = response.toString()

                                    // Error replies whose text contains "value" are parsed as
                                    // ErrorModel.Base and show the nested error message. The
                                    // others show ErrorMessage. The activity checks are there
                                    // because the fragment may be detached by the time the reply
                                    // arrives, and requireActivity would then throw.
                                    if (checkMessage.contains("value")) {
                                        val baseModel =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                        if (activity != null) {
                                            // When the parsed model has no result, the raw Result
                                            // field from the JSON is shown instead, turned into
                                            // text by the string template.
                                            if (baseModel.result == null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    "$result",
                                                    requireActivity()
                                                )
                                            } else {
                                                if (baseModel != null) {
                                                    val errorMessage =
                                                        baseModel.result?.error?.message?.value
                                                    if (errorMessage != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            errorMessage,
                                                            requireActivity()
                                                        )
                                                    }


                                                }

                                            }

                                        }
                                    } else {
                                        if (activity != null) ConstantFunctions.showLoginErrorDialog(
                                            "$errorMessage",
                                            requireActivity()
                                        )
                                    }

                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                    }) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // The key comes from the user data of the first account of the given type.
                    // With no such account, indexing [0] throws and the key falls back to an empty
                    // string; when the fragment is detached, no header is added.
                    val headers = HashMap<String, String>()
                    if (activity != null) {
                        val am =
                            AccountManager.get(requireContext())

                        val xapiKey = try {
                            // Declaring the value as a non-null String makes Kotlin check the
                            // platform return; a null user-data value throws here and the catch
                            // also turns it into an empty key.
                            val xapiKey: String = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                            xapiKey
                        } catch (e: Exception) {
                            ""
                        }
                        headers["X-AppApiKey"] = xapiKey.toString()
                    }
                    return headers
                }

                // Supplies the JSON body {"id": notificationId} in place of the null request
                // object passed to the constructor. When the fragment is detached, the body is
                // just {}.
                override fun getBody(): ByteArray {

                    val params2 = JSONObject()
                    try {
                        if (activity != null) {
                            params2.put("id", notificationId)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return params2.toString().toByteArray()
                }
            }
            // Timeout of 100000 ms, zero retries and a backoff multiplier of 1, so the request is
            // tried once and waits up to 100 seconds.
            jsonResult.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)
            // When the fragment is detached, the !! throws; the outer catch prints the stack trace
            // and no request is queued.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonResult)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation with a themed yes/no dialog; only the yes button goes on to
     * deleteNotifications, while no, close and cancel just dismiss.
     */
    private fun showDeleteDialog(
        itemId: String, position: Int,
        adapter: NFAdapter, dataList: MutableList<GetNotificationModel.Result>
    ) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            // Both layouts must define rl_no, rl_yes, rl_cancel_bt_dialog, txt1 and iv_logo, since
            // each lookup is assigned to a non-null type.
            dialog.setContentView(R.layout.custom_alert_dialog_dark)
        } else {
            dialog.setContentView(R.layout.custom_alert_dialog)
        }

        val rl_no: RelativeLayout = dialog.findViewById(R.id.rl_no)
        val rl_yes: RelativeLayout = dialog.findViewById(R.id.rl_yes)
        val rl_cancel_bt_dialog: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)
        val textview1: TextView = dialog.findViewById(R.id.txt1)
        val iv_logo: ImageView = dialog.findViewById(R.id.iv_logo)

        textview1.text = resources.getString(R.string.do_you_want_to_delete_nf)


        rl_yes.setOnClickListener {
            // The dialog is dismissed before the request is queued, so a second confirmation
            // cannot come from this same dialog.
            dialog.dismiss()
            deleteNotifications(itemId, position, adapter, dataList)
        }


        rl_no.setOnClickListener { dialog.dismiss() }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()

    }

    /**
     * Posts the notification id to the delete endpoint and, on a 200 reply, removes the matching
     * row from the shared list, tells the adapter and stores the remaining count.
     */
    private fun deleteNotifications(
        notificationId: String,
        position: Int,
        adapter: NFAdapter,
        dataList: MutableList<GetNotificationModel.Result>
    ) {
        try {
            val url = APIURLS.DeleteNotification
            val jsonResult: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null,
                    Response.Listener { response ->
                        var statusCode: Any? = null
                        var errorMessage: Any? = null
                        var result: Any? = null
                        if (response != null) {
                            val checkResponse = response.toString()
                            // The same StatusCode gate and integer-200 rule as in
                            // updateNotifications apply here.
                            if (checkResponse.contains("StatusCode")) {
                                val res = JSONObject(response.toString())
                                errorMessage = res["ErrorMessage"]
                                statusCode = res["StatusCode"]
                                result = res["Result"]

                                if (statusCode == 200) {

                                    // The row is looked up again from notificationId, as an
                                    // earlier delete may have shifted the list since the click.
                                    val index = dataList.indexOfFirst { it.id == notificationId }
                                    // indexOfFirst returns -1 when the id is no longer in the
                                    // list, so a reply for a row that has already gone removes
                                    // nothing.
                                    if (index >= 0) {
                                        dataList.removeAt(index)
                                        // notifyItemRemoved is given the same index as the
                                        // removal, so the adapter's positions stay in step with
                                        // dataList.
                                        adapter.notifyItemRemoved(index)
                                    }
                                    // The loop counts the rows that remain, giving the same value
                                    // as dataList.size. For example, 5 rows with one removed store
                                    // "4".
                                    var counter = 0

                                    for (i in dataList) {
                                        counter = counter + 1

                                    }
                                    // The count is written as a string into the shared
                                    // ConstantValues field, not into this fragment.
                                    ConstantValues.notificationCount = counter.toString()
                                } else {
                                    val checkMessage = response.toString()

                                    // Error replies are handled as in updateNotifications: a
                                    // nested message when the text contains "value", otherwise
                                    // ErrorMessage, and only while the fragment is attached.
                                    if (checkMessage.contains("value")) {
                                        val baseModel =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                        if (activity != null) {
                                            if (baseModel.result == null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    "$result",
                                                    requireActivity()
                                                )
                                            } else {
                                                if (baseModel != null) {
                                                    val errorMessage =
                                                        baseModel.result?.error?.message?.value
                                                    if (errorMessage != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            errorMessage,
                                                            requireActivity()
                                                        )
                                                    }


                                                }

                                            }

                                        }
                                    } else {
                                        if (activity != null) ConstantFunctions.showLoginErrorDialog(
                                            "$errorMessage",
                                            requireActivity()
                                        )
                                    }

                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                    }) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Same header rule as in updateNotifications: the first account's key, or an
                    // empty string when the lookup fails.
                    val headers = HashMap<String, String>()
                    if (activity != null) {
                        val am =
                            AccountManager.get(requireContext())

                        val xapiKey = try {
                            val xapiKey: String = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                            xapiKey
                        } catch (e: Exception) {
                            ""
                        }
                        headers["X-AppApiKey"] = xapiKey.toString()
                    }
                    return headers
                }

                override fun getBody(): ByteArray {

                    // Body {"id": notificationId}, or {} when the fragment has been detached.
                    val params2 = JSONObject()
                    try {
                        if (activity != null) {
                            params2.put("id", notificationId)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return params2.toString().toByteArray()
                }
            }
            // One attempt with a 100 second timeout, as for the other requests.
            jsonResult.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)
            // A detached fragment makes the !! throw; the catch prints the stack trace and the
            // delete is never sent.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonResult)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the overlay, marks the notification read and, on a 200 reply, opens the screen for its
     * type. The view changes and the start of the activity all happen in the response listener, so
     * navigation waits for the server.
     */
    fun updateNotificationsAndNavToScreen(
        position: Int, notificationId: String,
        dataList: MutableList<GetNotificationModel.Result>, adapter: NFAdapter,
        type: String, title: String, message: String
    ) {
        try {
            // The overlay is hidden first in both listeners, so it goes away whether the reply
            // succeeds, fails or cannot be parsed.
            rl_bg.visibility = View.VISIBLE
            spin_kit.visibility = View.VISIBLE
            val url = APIURLS.UpdateReadStatusOfNotification
            val jsonResult: JsonObjectRequest = object :
                JsonObjectRequest(Method.POST, url, null,
                    Response.Listener { response ->
                        var statusCode: Any? = null
                        rl_bg.visibility = View.GONE
                        spin_kit.visibility = View.GONE
                        var errorMessage: Any? = null
                        var result: Any? = null
                        if (response != null) {
                            val checkResponse = response.toString()
                            if (checkResponse.contains("StatusCode")) {
                                val res = JSONObject(response.toString())
                                errorMessage = res["ErrorMessage"]
                                statusCode = res["StatusCode"]
                                result = res["Result"]

                                if (statusCode == 200) {

                                    // The list row is updated before navigating, so the row
                                    // already shows as read when the user comes back.
                                    dataList[position]?.setIsRead("true")
                                    adapter.notifyItemChanged(position)

                                    // Without an attached activity the listener stops here,
                                    // because requireActivity below would throw.
                                    if (activity == null) return@Listener
                                    // HomeScreen is the default target for any type that matches
                                    // none of the checks below.
                                    var intent: Intent = Intent(requireActivity(), HomeScreen::class.java)

                                    // Each if below replaces intent, but the type strings are all
                                    // different, so at most one matches. The first groups ignore
                                    // case, so "pr create notification" opens ProcurementActivity
                                    // with fragment "PR".
                                    if (type.equals("PR Create Notification", true) ||
                                        type.equals("PR Approval Notification", true) ||
                                        type.equals("PR Approval Completion Notification", true)
                                    ) {
                                        intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                        intent.putExtra("fragment", "PR")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    // Every non-default target gets the same extras: a "fragment"
                                    // key for the target screen, fromNF set to true, and the
                                    // title, message and type from the row.
                                    if (type.equals("Contract Approval Notification", true)) {
                                        intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                        intent.putExtra("fragment", "Contract")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    if (type.equals("Purchase Order Approval Notification", true) ||
                                        type.equals("PO Approval Notification", true) ||
                                        type.equals("Purchase Order Approval Completion Notification", true)
                                    ) {
                                        intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                        intent.putExtra("fragment", "PO")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    if (type.equals("Service Entry Create Notification", true)) {
                                        intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                        intent.putExtra("fragment", "SES")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    if (type.equals("Goods Receipt Create Notification", true)) {
                                        intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                        intent.putExtra("fragment", "GRN")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    // "What's New" and "MC", in any case, open NewsActivity with
                                    // fragment "WN".
                                    if (type.equals("What's New", true) ||
                                        type.equals("MC", true)
                                    ) {
                                        intent = Intent(requireActivity(), NewsActivity::class.java)
                                        intent.putExtra("fragment", "WN")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    if (type.equals("TMMS", true)) {
                                        intent = Intent(requireActivity(), CheckApproval::class.java)
                                        intent.putExtra("fragment", "TMMS")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    if (type.equals("Leave_Request", true)) {
                                        intent = Intent(requireActivity(), HR::class.java)
                                        intent.putExtra("fragment", "Leave_Request")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    // These checks use ==, so they are case-sensitive: "MPIA"
                                    // opens TimeNow, but "mpia" falls back to HomeScreen.
                                    if (type == "Attendance Correction approve reject" ||
                                        type == "pi po approve reject" ||
                                        type == "MPIA" ||
                                        type == "MPIR" ||
                                        type == "MPOA" ||
                                        type == "MPOR" ||
                                        type == "Attendance Correction"
                                    ) {
                                        intent = Intent(requireActivity(), TimeNow::class.java)
                                        intent.putExtra("fragment", "tm")
                                        intent.putExtra("fromNF", true)
                                        intent.putExtra("title", title)
                                        intent.putExtra("message", message)
                                        intent.putExtra("type", type)
                                    }

                                    // The activity is started even when no type matched, so every
                                    // successful tap leaves this screen.
                                    startActivity(intent)

                                } else {
                                    // Error replies show a dialog in the same way as in
                                    // updateNotifications, and no activity is started.
                                    val checkMessage = response.toString()

                                    if (checkMessage.contains("value")) {
                                        val baseModel =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                        if (activity != null) {
                                            if (baseModel.result == null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    "$result",
                                                    requireActivity()
                                                )
                                            } else {
                                                if (baseModel != null) {
                                                    val errorMessage =
                                                        baseModel.result?.error?.message?.value
                                                    if (errorMessage != null) {
                                                        ConstantFunctions.showLoginErrorDialog(
                                                            errorMessage,
                                                            requireActivity()
                                                        )
                                                    }


                                                }

                                            }

                                        }
                                    } else {
                                        if (activity != null) ConstantFunctions.showLoginErrorDialog(
                                            "$errorMessage",
                                            requireActivity()
                                        )
                                    }

                                }
                            }
                        }
                    },
                    Response.ErrorListener { error ->
                        rl_bg.visibility = View.GONE
                        spin_kit.visibility = View.GONE
                    }) {

                // Body {"id": notificationId}; it is built when Volley sends the request, so the
                // activity check uses the fragment's state at that moment.
                override fun getBody(): ByteArray {

                    val params2 = JSONObject()
                    try {
                        if (activity != null) {
                            params2.put("id", notificationId)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return params2.toString().toByteArray()
                }

                // Key lookup as in the other requests, with an empty string when there is no
                // account or no value.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    if (activity != null) {
                        val am =
                            AccountManager.get(requireContext())

                        val xapiKey = try {
                            val xapiKey: String = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                            xapiKey
                        } catch (e: Exception) {
                            ""
                        }
                        headers["X-AppApiKey"] = xapiKey.toString()
                    }
                    return headers
                }
            }
            jsonResult.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)
            // Queued through the shared AppSingleton queue; a detached fragment makes the !!
            // throw, and the catch then skips the request.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonResult)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the deleted notifications for the signed-in email and hands a non-empty result list to
     * settingNFUnread; an empty list leaves the RecyclerView as it was.
     */
    fun getDeletedNotifications() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            // Looked up in the parent fragment's view, so it is null when there is no parent or
            // the id is missing there; the safe calls then skip it.
            val iv_no_result_view: TextView? =
                parentFragment?.view?.findViewById(R.id.iv_no_result_view)
            iv_no_result_view?.isVisible = false
            val url = APIURLS.DeletedNotificationAll
            var jsonResult: JsonObjectRequest = object :
                JsonObjectRequest(
                    Method.POST,
                    url,
                    null,
                    Response.Listener { response ->
                        var statusCode: Any? = null
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        // The parent's no-result view stays hidden after every reply, including an
                        // empty list.
                        iv_no_result_view?.isVisible = false
                        var errorMessage: Any? = null
                        if (response != null) {
                            val checkResponse = response.toString()
                            // A reply must contain both "StatusCode" and "Timestamp" in its text
                            // before any of its fields are read.
                            if (checkResponse.contains("StatusCode")) {
                                val res = JSONObject(response.toString())
                                val t = res.toString()

                                if (t.contains("Timestamp")) {
                                    errorMessage = res["ErrorMessage"]
                                    statusCode = res["StatusCode"]

                                    // As elsewhere, only an integer 200 counts as success.
                                    if (statusCode == 200) {

                                        // Gson maps the whole reply onto
                                        // GetNotificationModel.Base; its result becomes the list
                                        // that the adapter and every click callback share.
                                        val baseModel =
                                            Gson().fromJson(
                                                response.toString(),
                                                GetNotificationModel.Base::class.java
                                            )

                                        val arrayList: MutableList<GetNotificationModel.Result>? =
                                            baseModel?.result
                                        if (arrayList != null) {
                                            if (activity != null) {
                                                // settingNFUnread runs only for a non-empty list
                                                // while the fragment is attached.
                                                if (arrayList.isNotEmpty()) {
                                                    if (activity != null) {
                                                        settingNFUnread(arrayList)
                                                    }
                                                }

                                                if (arrayList.isNullOrEmpty()) {

                                                }
                                            }
                                        }

                                    } else {
                                        // A non-200 reply is parsed as ErrorModel.Base, but the
                                        // code shows nothing to the user here.
                                        val baseModel =
                                            Gson().fromJson(
                                                response.toString(),
                                                ErrorModel.Base::class.java
                                            )
                                        if (activity != null) {
                                            if (baseModel.result == null) {
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    },
                    Response.ErrorListener {
                        // A network error hides the spinner and overlay and leaves the list
                        // unchanged.
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                    }) {

                // Body {"email": ...} built from the user data stored under ConstantValues.EAMIL
                // on the first account of the type; when that lookup throws, an empty string is
                // sent instead.
                override fun getBody(): ByteArray {

                    val params2 = JSONObject()
                    try {
                        if (activity != null) {
                            var EAMIL = ""
                            val am =
                                AccountManager.get(requireContext())
                            val email = try {
                                val userEmail: String = am.getUserData(
                                    am.getAccountsByType("com.obridex.sam")[0],
                                    ConstantValues.EAMIL
                                )
                                userEmail
                            } catch (e: Exception) {
                                ""
                            }
                            // The local var only passes the looked-up value on to the JSON body;
                            // the try expression above has already chosen the fallback.
                            EAMIL = email
                            params2.put("email", EAMIL)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return params2.toString().toByteArray()
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // The key comes from the first account of the type, with an empty string when
                    // there is no account or no value.
                    val headers = HashMap<String, String>()
                    if (activity != null) {

                        val am =
                            AccountManager.get(requireContext())

                        val xapiKey = try {
                            val xapiKey: String = am.getUserData(
                                am.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                            xapiKey
                        } catch (e: Exception) {
                            ""
                        }
                        headers["X-AppApiKey"] = xapiKey
                    }
                    return headers
                }
            }
            // One attempt with a 100 second timeout.
            jsonResult.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)
            // Here the queue call is guarded with an if instead of !!, so a detached fragment
            // skips the request without throwing.
            if (activity != null) {
                AppSingleton.getInstance(requireActivity()).addToRequestQueue(jsonResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
