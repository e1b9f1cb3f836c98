/*
 * Shows the user's read notifications in a vertical RecyclerView through NFAdapter and reacts to
 * the adapter's item callbacks. The list is handed in through settingNFRead, which needs
 * onCreateView to have run first so the view fields are bound. A tap sends a read-status POST,
 * marks the row read and opens a screen chosen from the notification type. A long press shows a
 * detail dialog with a module tag guessed from keywords. A remove asks for confirmation, then
 * sends a delete POST and drops the row. Both requests send the same {"id": ...} body and an
 * X-AppApiKey header taken from AccountManager, and each makes a single attempt with no retries.
 */
package com.obridex.sam.Fragments.Services.Notifications

import android.accounts.AccountManager
import android.annotation.SuppressLint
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
import com.android.volley.Response
import com.android.volley.VolleyError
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
 * Holds no list of its own: every callback reads and changes the dataList passed to settingNFRead,
 * which the adapter also holds, so a notify call makes the changes visible.
 */
class NotificationRead : Fragment() {

    /**
     * Full-screen overlay that is shown together with spin_kit only while the read-status request
     * is in flight.
     */
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var rc_nt_read_history: RecyclerView
    /**
     * Opened in onCreateView; both dialogs read the dark-theme flag from it to pick a layout.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced on every settingNFRead call; the callbacks of the newest adapter refer to this
     * field when they refresh rows.
     */
    lateinit var adapter: NFAdapter

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before either dialog opens, because both dialogs read Prefs.themDark through
        // this field.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view = inflater.inflate(R.layout.layout_notification_read_fragment, container, false)
        // Binds the lateinit views, so settingNFRead and the request callbacks need this call to
        // have happened first or they throw on first access.
        init(view)
        return view
    }

    private fun init(view: View) {
        rl_bg               = view.findViewById(R.id.rl_bg)
        spin_kit            = view.findViewById(R.id.spin_kit)
        rc_nt_read_history  = view.findViewById(R.id.rc_nt_read_history)

        // Vertical and not reversed, so rows appear in the same order as dataList.
        val linear = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rc_nt_read_history!!.layoutManager = linear
    }

    /**
     * Builds a new NFAdapter over the given list and attaches it; the false and isAllChecked
     * arguments are passed through unchanged. Call only after onCreateView, since
     * rc_nt_read_history is read here.
     */
    fun settingNFRead(dataList: MutableList<GetNotificationModel.Result>, isAllChecked: Boolean) {
        adapter = NFAdapter(requireActivity(), dataList, false, isAllChecked, object : SelectedFileClick {
            override fun onSingleItemClick(view: View?, position: Int) {
                val notificationType = dataList[position]?.notificationType
                val title = dataList[position]?.title
                val message = dataList[position]?.message

                // A tap does nothing unless type, title and message are all present. If id is
                // null, the id passed on is the text "null", and the server receives that text as
                // the id.
                if(notificationType != null && title != null && message != null){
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
            // A long press only opens the detail dialog; it does not mark the row as read.
            override fun onLongSingleItemClick(view: View?, position: Int) {
                showDetailsDialog(dataList[position])
            }
            override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {
                // The row to delete is found by matching itemId rather than trusting position. If
                // no row has that id, no dialog opens.
                var Index = 0
                for(data in dataList)
                {
                    if(itemId == data?.id){
                        showDeleteDialog(itemId, Index, adapter, dataList)
                        break
                    }
                    Index = Index + 1
                }
            }
            override fun onCheckChangeItemClick(
                view: View?,
                position: Int,
                isChecked: Boolean,
                itemId: String
            ) {
                // Every row whose id matches is updated, so duplicate ids all toggle together. The
                // flag is stored as the text "true" or "false", not as a Boolean.
                for (i in 0..dataList.size - 1) {
                    if (dataList[i]?.id == itemId) {
                        if (isChecked) {
                            dataList[i]?.selected = "true"
                        } else {
                            dataList[i]?.selected = "false"
                        }
                    }
                }

                // The refresh is posted to the view's queue instead of run at once. This keeps it
                // out of any layout or scroll pass that may be under way, since RecyclerView
                // rejects adapter changes during those passes.
                rc_nt_read_history.post(Runnable { adapter!!.notifyDataSetChanged() })
            }
        })
        rc_nt_read_history!!.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Fills the dialog with the message and a short module tag. Null title, message or type become
     * empty strings, and these match none of the keyword checks.
     */
    fun showDetailsDialog(items: GetNotificationModel.Result){
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if(Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)){
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail_dark)
        }else{
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail)
        }

        val rl_cancel_bt = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tv_detail = dialog.findViewById(R.id.tv_detail) as TextView
        val tv_nf_tag = dialog.findViewById(R.id.tv_nf_tag) as TextView

        tv_detail.setText(items.message)
        val title = items.title ?: ""
        val message = items.message ?: ""
        val notificationType = items.notificationType ?: ""

        // The branches are tried in order and the first match wins. For example, a type of "PR
        // Approval Notification" with a message mentioning "Leave" is tagged MM, not HR. A title
        // of "Missing Cheque" is tagged GT, because the GT check comes before the TN check.
        if (message.contains("Purchase requisition")) {
            tv_nf_tag.text = "MM"
        } else if (
            notificationType.contains("PR Create Notification") ||
            notificationType.contains("PR Approval Notification") ||
            notificationType.contains("Contract Approval Notification") ||
            notificationType.contains("Purchase Order Approval Notification") ||
            notificationType.contains("PO Approval Notification") ||
            notificationType.contains("Service Entry Create Notification") ||
            notificationType.contains("Goods Receipt Create Notification") ||
            notificationType.contains("PR Approval Completion Notification")
        ) {
            tv_nf_tag.text = "MM"
        } else if (
            notificationType.contains("TMMS") ||
            message.contains("Cheque") ||
            title.contains("Cheque") ||
            notificationType.contains("Cheque")
        ) {
            tv_nf_tag.text = "GT"
        } else if (
            message.contains("Missing") ||
            title.contains("Missing") ||
            message.contains("Punched") ||
            title.contains("Punched") ||
            message.contains("Punchin") ||
            title.contains("Punchin") ||
            message.contains("Punchout") ||
            title.contains("Punchout") ||
            message.contains("Attendance") ||
            title.contains("Attendance") ||
            message.contains("Attendance Correction") ||
            title.contains("Attendance Correction") ||
            notificationType.contains("Missing") ||
            notificationType.contains("Punched") ||
            notificationType.contains("Punchin") ||
            notificationType.contains("Punchout") ||
            notificationType.contains("Attendance") ||
            notificationType.contains("Attendance Correction")
        ) {
            tv_nf_tag.text = "TN"
        } else if (
            (
                    notificationType.contains("Leave_Request") ||
                            message.contains("Leave") ||
                            title.contains("Leave") ||
                            message.contains("Leave Request") ||
                            title.contains("Leave Request") ||
                            notificationType.contains("Leave Request") ||
                            message.contains("Document Request") ||
                            title.contains("Document Request") ||
                            notificationType.contains("Document Request")
                    )
        ) {
            tv_nf_tag.text = "HR"
        } else if (
            notificationType.contains("MC") ||
            message.contains("MC") ||
            title.contains("MC") ||
            message.contains("New Content Posted") ||
            title.contains("New Content Posted") ||
            notificationType.contains("New Content Posted") ||
            message.contains("Whats New") ||
            title.contains("Whats New") ||
            notificationType.contains("Whats New")
        ) {
            tv_nf_tag.text = "MC"
        } else {
            // When nothing matched, the tag becomes "N/A" only for a non-empty type. With an empty
            // type, the tag keeps whatever text the layout gives it.
            if (notificationType.length > 0) {
                notificationType.take(2)
                tv_nf_tag.text = "N/A"
            }
        }
        // The dialog has no action besides closing. Touching outside or pressing back also closes
        // it, because the dialog is cancelable.
        rl_cancel_bt.setOnClickListener { v: View? -> dialog.dismiss() }

        dialog.setCancelable(true)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes.windowAnimations = R.style.DilaogItem
        // The dialog is sized to 90% of the screen width and 80% of its height. For example, a
        // 1080×2400 px screen gives a 972×1920 px window.
        val displayMetrics = resources.displayMetrics
        val percentWidth = 0.90 // 90%
        val percentHeight = 0.80 // 80%
        val dialogWindowWidth = (displayMetrics.widthPixels * percentWidth).toInt()
        val dialogWindowHeight = (displayMetrics.heightPixels * percentHeight).toInt()

        window?.setLayout(dialogWindowWidth, dialogWindowHeight)
        dialog.show()
    }

    /**
     * Asks for confirmation before deleting. The position argument is only passed on;
     * deleteNotifications finds the row again by itemId.
     */
    fun showDeleteDialog(itemId: String, position: Int, adapter: NFAdapter, dataList: MutableList<GetNotificationModel.Result>) {
        val dialog = activity?.let { Dialog(it) } as Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if(Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)){
            dialog.setContentView(R.layout.custom_alert_dialog_dark)
        }else{
            dialog.setContentView(R.layout.custom_alert_dialog)
        }

        val rl_no = dialog.findViewById(R.id.rl_no) as RelativeLayout
        val rl_yes = dialog.findViewById(R.id.rl_yes) as RelativeLayout
        val rl_cancel_bt = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val tv_deleteuser = dialog.findViewById(R.id.tv_deleteuser) as TextView

        val iv_logo = dialog.findViewById(R.id.iv_logo) as ImageView

        tv_deleteuser.text = resources.getString(R.string.do_you_want_to_delete_nf)
        // The dialog closes before the request is sent. The row stays in the list until the server
        // answers with status 200.
        rl_yes.setOnClickListener { v: View? ->
            dialog.dismiss()
            deleteNotifications(itemId, position, adapter, dataList)
        }

        // "No" and the cancel button both just close the dialog, and nothing is sent.
        rl_no.setOnClickListener { v: View? -> dialog.dismiss() }

        rl_cancel_bt.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.setCancelable(true)

        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }

    /**
     * Sends the delete request and removes the row only on a 200 status. A response without
     * "StatusCode" in its text is ignored with no message, and so is a network error.
     */
    private fun deleteNotifications(
        notificationId: String,
        position: Int,
        adapter: NFAdapter,
        dataList: MutableList<GetNotificationModel.Result>
    ) {
        try {
            val url = APIURLS.DeleteNotification

            val sr = object : JsonObjectRequest(
                Method.POST,
                url, null,
                Response.Listener { response: JSONObject? ->
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val ErrorMessage = jsonObject["ErrorMessage"]
                        val StatusCode = jsonObject["StatusCode"]
                        val Result = jsonObject["Result"]

                        // The comparison is between an Any and an Int. It holds only when the
                        // server sends the code as a JSON integer; a string "200" goes to the
                        // error branch.
                        if (StatusCode == 200) {
                            // The row is looked up again from notificationId, as an earlier
                            // delete may have shifted the list since the dialog opened.
                            val index = dataList.indexOfFirst { it.id == notificationId }
                            if (index >= 0) {
                                dataList.removeAt(index)
                                adapter.notifyItemRemoved(index)
                            }
                        } else {
                            // Picks the text to show. If the response text contains "value", it is
                            // parsed as ErrorModel.Base, which shows Result when the parsed result
                            // is null and the nested message value otherwise. If not, the
                            // top-level ErrorMessage is shown.
                            if (response.toString().contains("value")) {
                                val baseModel = Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                // The response can arrive after the fragment is detached, when
                                // requireActivity would throw. In that case no dialog is shown.
                                if (activity != null) {
                                    if (baseModel.result == null) {
                                        ConstantFunctions.showLoginErrorDialog(Result.toString(), requireActivity())
                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            baseModel.result?.error?.message?.value, requireActivity()
                                        )
                                    }
                                }
                            } else {
                                activity?.let { ConstantFunctions.showLoginErrorDialog(ErrorMessage.toString(), it) }
                            }
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError? -> }) {

                // JsonObjectRequest was given a null body, so this override supplies the JSON
                // instead. If the fragment is detached, the id is skipped and the body is "{}".
                // Kotlin's toByteArray encodes as UTF-8.
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    try {
                        if (activity != null) {
                            params.put("id", notificationId)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params.toString().toByteArray()
                }

                // Passing some request headers
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // If the fragment is detached, an empty map is returned and the request goes
                    // out with no X-AppApiKey header.
                    val headers = HashMap<String, String>()

                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var xAppApiKey = ""

                        try {
                            // The key comes from the first account of type "com.obridex.sam". With
                            // no such account the index throws, the catch ignores it and the
                            // header is sent with an empty value.
                            xAppApiKey = accountManager.getUserData(
                                accountManager.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        }catch (e:Exception){

                        }

                        headers["X-AppApiKey"] = xAppApiKey!!
                    }

                    return headers
                }

            }
            // 100 seconds per attempt, with zero retries and a backoff multiplier of 1, so the
            // request is tried exactly once.
            val socketTimeout = 100000 // request timeout in milliseconds
            val retryPolicy = DefaultRetryPolicy(socketTimeout, 0, 1f)
            sr.setRetryPolicy(retryPolicy)
            // The request queue comes from AppSingleton for the current activity. If the fragment
            // is detached, the !! throws, the catch below swallows it and nothing is sent.
            val requestQueue =
                activity?.let { AppSingleton.getInstance(it) }
            requestQueue!!.addToRequestQueue(sr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the overlay, POSTs the read status and, on status 200, marks the row read and opens
     * the matching screen. The position must still point at the same row when the response
     * arrives, because the row is not looked up again by id.
     */
    fun updateNotificationsAndNavToScreen(position: Int, notificationId: String, dataList: List<GetNotificationModel.Result>, adapter: NFAdapter, type: String, title: String, message: String)
    {
        try {
            rl_bg!!.visibility = View.VISIBLE
            spin_kit!!.visibility = View.VISIBLE
            val url = APIURLS.UpdateReadStatusOfNotification
            val sr: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                url, null,
                Response.Listener { response: JSONObject? ->
                    rl_bg!!.visibility = View.GONE
                    spin_kit!!.visibility = View.GONE
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response.toString())
                        val ErrorMessage = jsonObject["ErrorMessage"]
                        val StatusCode = jsonObject["StatusCode"]
                        val Result = jsonObject["Result"]
                        // The same integer-only comparison as in deleteNotifications. On success
                        // the read flag is set as the text "true" and only that row is redrawn.
                        if (StatusCode == 200) {
                            dataList[position]?.isRead = "true"
                            adapter!!.notifyItemChanged(position)

                            // If the fragment has detached by now, the row stays marked as read
                            // but no screen is opened.
                            if (activity == null) return@Listener
                            // The default target. It is used when no type check below matches, and
                            // it is started as is.
                            var intent = Intent(requireActivity(), HomeScreen::class.java)

                            // Each check is an independent if, so a later match would replace an
                            // earlier intent. These checks ignore case: "pr approval notification"
                            // still opens ProcurementActivity with fragment "PR". Each target
                            // receives fromNF = true, title, message, type and a fragment key
                            // naming the section to show.
                            if(type.equals("PR Create Notification", ignoreCase = true) || type.equals("PR Approval Notification", ignoreCase = true) || type.equals("PR Approval Completion Notification", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment","PR")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if(type.equals("Contract Approval Notification", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment","Contract")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if(type.equals("Purchase Order Approval Notification", ignoreCase = true) || type.equals("PO Approval Notification", ignoreCase = true) || type.equals("Purchase Order Approval Completion Notification", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment","PO")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if(type.equals("Service Entry Create Notification", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment","SES")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if(type.equals("Goods Receipt Create Notification", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment","GRN")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            // Matches only the exact words "What's New" (with the apostrophe) or
                            // "MC", ignoring case. This routing does not use the substring checks
                            // from the detail dialog.
                            if(type.equals("What's New", ignoreCase = true) || type.equals("MC", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), NewsActivity::class.java)
                                intent.putExtra("fragment","WN")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if(type.equals("TMMS", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), CheckApproval::class.java)
                                intent.putExtra("fragment","TMMS")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if(type.equals("Leave_Request", ignoreCase = true))
                            {
                                intent = Intent(requireActivity(), HR::class.java)
                                intent.putExtra("fragment","Leave_Request")
                                intent.putExtra("fromNF",true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            // Unlike the ifs above, this check is case-sensitive. "attendance
                            // correction" in lower case matches nothing here and opens HomeScreen.
                            when (type) {
                                "Attendance Correction approve reject", "pi po approve reject", "MPIA", "MPIR", "MPOA", "MPOR", "Attendance Correction" -> {
                                    intent = Intent(requireActivity(), TimeNow::class.java)
                                    intent.putExtra("fragment","tm")
                                    intent.putExtra("fromNF",true)
                                    intent.putExtra("title", title)
                                    intent.putExtra("message", message)
                                    intent.putExtra("type", type)
                                }
                            }
                            // Runs for every successful response while attached, whether or not a
                            // type matched.
                            startActivity(intent)
                        } else {
                            // Same message choice as in deleteNotifications, except that a missing
                            // nested message value shows no dialog at all.
                            if (response.toString().contains("value")) {
                                val baseModel = Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )
                                if (activity != null) {
                                    if (baseModel.result == null) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            Result.toString(),
                                            requireActivity()
                                        )
                                    } else {
                                        baseModel.result?.error?.message?.value?.let {
                                            ConstantFunctions.showLoginErrorDialog(
                                                it,
                                                requireActivity()
                                            )
                                        }
                                    }
                                }
                            } else {
                                if (activity != null) ConstantFunctions.showLoginErrorDialog(
                                    ErrorMessage.toString(),
                                    requireActivity()
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError? ->
                    rl_bg.visibility = View.GONE
                    // On a network or HTTP failure, the overlay and spinner are hidden with no
                    // message, and the row keeps its previous read flag.
                    spin_kit.visibility = View.GONE
                }) {

                // Same body as the delete request: {"id": notificationId}, or "{}" when the
                // fragment is detached.
                override fun getBody(): ByteArray {
                    val params = JSONObject()
                    try {
                        if (activity != null) {
                            params.put("id", notificationId)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return params.toString().toByteArray()
                }

                // Passing some request headers
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // Same header rule as the delete request: the header is sent with an empty key
                    // if no account is found, and no header is sent when the fragment is detached.
                    val headers = HashMap<String, String>()

                    if (activity != null) {
                        val accountManager = AccountManager.get(requireContext())
                        var xAppApiKey = ""

                        try {
                            // The key comes from the first account of type "com.obridex.sam". With
                            // no such account the index throws, the catch ignores it and the
                            // header is sent with an empty value.
                            xAppApiKey = accountManager.getUserData(
                                accountManager.getAccountsByType("com.obridex.sam")[0],
                                ConstantValues.xapiKey
                            )
                        }catch (e:Exception){

                        }

                        headers["X-AppApiKey"] = xAppApiKey!!
                    }

                    return headers
                }
            }
            // One attempt of up to 100 seconds; the overlay stays visible until it succeeds or
            // fails.
            val socketTimeout = 100000 // request timeout in milliseconds
            val retryPolicy = DefaultRetryPolicy(socketTimeout, 0, 1f)
            sr.setRetryPolicy(retryPolicy)
            val requestQueue =
                activity?.let { AppSingleton.getInstance(it) }
            // If the fragment is detached, the !! throws and the catch below swallows it. The
            // overlay was already made visible above, and no listener runs to hide it again.
            requestQueue!!.addToRequestQueue(sr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
