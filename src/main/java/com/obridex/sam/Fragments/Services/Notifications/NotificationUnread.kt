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
import java.util.HashMap
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

class NotificationUnread : Fragment() {

    lateinit var sharedPreferences: SharedPreferences
    lateinit var rc_nt_unread_history: RecyclerView
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var adapter: NFAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // inflate the layout for this fragment
        val view = inflater.inflate(R.layout.layout_notification_unread_fragment, container, false)
        init(view)
        return view
    }

    private fun init(view: View) {
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        rc_nt_unread_history = view.findViewById(R.id.rc_nt_unread_history)
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_nt_unread_history.setLayoutManager(mLayoutManager)

    }

    fun settingNFUnread(
        dataList: MutableList<GetNotificationModel.Result>,
        isAllChecked: Boolean,
    ) {
        val selectedClick: SelectedFileClick = object : SelectedFileClick {
            override fun onSingleItemClick(view: View?, position: Int) {
                val notificationType = dataList[position].notificationType
                val title = dataList[position].title
                val message = dataList[position].message

                if (notificationType != null && title != null && message != null) {

                    updateNotificationsAndNavToScreen(
                        position,
                        dataList[position].id.toString(),
                        dataList,
                        adapter,
                        notificationType,
                        title,
                        message
                    )
                }

            }

            override fun onLongSingleItemClick(view: View?, position: Int) {
                showDetailsDialog(dataList[position])
                updateNotifications(
                    position,
                    dataList[position].id.toString(),
                    dataList,
                    adapter
                )
            }

            override fun onRemoveItemClick(view: View?, position: Int, itemId: String) {
                for ((index, selectedVTR) in dataList.withIndex()) {
                    val id = selectedVTR.id
                    if (itemId == id) {
                        showDeleteDialog(id, index, adapter, dataList)
                        break
                    }
                }
            }

            override fun onCheckChangeItemClick(view: View?, position: Int, isChecked: Boolean, itemId: String) {
                for (i in 0 until dataList.size) {
                    if(dataList[i].id == itemId){
                        if(isChecked){
                            dataList[i].setSelected("true")
                        }else{
                            dataList[i].setSelected("false")
                        }
                    }
                }
                rc_nt_unread_history!!.post(Runnable {
                    adapter.notifyDataSetChanged()
                })
            }
        }

        adapter = NFAdapter(requireActivity(), dataList, false,isAllChecked, selectedClick)
        rc_nt_unread_history!!.adapter = adapter
        adapter!!.notifyDataSetChanged()

    }

    fun showDetailsDialog(items: GetNotificationModel.Result) {

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail_dark)
        } else {
            dialog.setContentView(R.layout.custome_layout_popup_nf_detail)
        }

        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)

        val tvDetail = dialog.findViewById<TextView>(R.id.tv_detail)
        val tvTag = dialog.findViewById<TextView>(R.id.tv_nf_tag)
        tvDetail.text = items.message
        val title: String = items.title ?: ""
        val message = items.message ?: ""
        val notificationType = items.notificationType ?: ""
        // Tag the notification with its module, judged by its type, title and message
        if ((items?.message?.contains("Purchase requisition") == true)) {
            tvTag.text = "MM"
        } else if (items?.notificationType!!.contains("PR Create Notification")) {
            tvTag.text = "MM"
        } else if ((notificationType.contains("PR Approval Notification") == true)
            || (notificationType.contains("Contract Approval Notification") == true)
            || (notificationType.contains("Purchase Order Approval Notification") == true)
            ||  (notificationType.contains("PO Approval Notification") == true)
            ||  (notificationType.contains("Service Entry Create Notification") == true)
            ||  (notificationType.contains("Goods Receipt Create Notification") == true)
            ||  (notificationType.contains("PR Approval Completion Notification") == true)
        )
        {
            tvTag.text = "MM"
        }else if ((notificationType.contains("TMMS") == true) ||
            (message.contains("Cheque") == true) || (title.contains("Cheque") == true)
            || (notificationType?.contains("Cheque") == true)) {
            tvTag.text = "GT"
        } else if ((message.contains("Missing") == true) ||
            (title.contains("Missing") == true) ||
            (message.contains("Punched") == true) ||
            (title.contains("Punched") == true) ||
            (message.contains("Punchin") == true) ||
            (title.contains("Punchin") == true) ||
            (message.contains("Punchout") == true) ||
            (title.contains("Punchout") == true) ||
            (message.contains("Attendance") == true) ||
            (title.contains("Attendance") == true) ||
            (message.contains("Attendance Correction") == true) ||
            (title.contains("Attendance Correction") == true) ||
            (notificationType?.contains("Missing") == true) ||
            (notificationType?.contains("Punched") == true) ||
            (notificationType?.contains("Punchin") == true) ||
            (notificationType?.contains("Punchout") == true) ||
            (notificationType?.contains("Attendance") == true) ||
            (notificationType?.contains("Attendance Correction") == true)) {
            tvTag.text = "TN"
        } else if ((notificationType?.contains("Leave_Request") == true) ||
            (message.contains("Leave") == true) || (title.contains("Leave") == true)
            || (message.contains("Leave Request") == true) || (title.contains("Leave Request") == true)
            || (notificationType?.contains("Leave Request") == true)
            || (message.contains("Document Request") == true) || (title.contains("Document Request") == true)
            || (notificationType.contains("Document Request") == true)) {
            tvTag.text = "HR"
        } else if ((notificationType?.contains("MC") == true) ||
            (message.contains("MC") == true) || (title.contains("MC") == true)
            || (message.contains("New Content Posted") == true) || (title.contains("New Content Posted") == true)
            || (notificationType?.contains("New Content Posted") == true) || (message.contains("Whats New") == true) || (title.contains("Whats New") == true)
            || (notificationType?.contains("Whats New") == true)) {
            tvTag.text = "MC"
        } else {
            if (notificationType!!.length > 0) {
                val firstTwoCharacters = notificationType.take(2)
                tvTag.text = "N/A"
            }
        }


        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        dialog.window!!.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            (resources.displayMetrics.heightPixels * 0.8).toInt()
        )
        dialog.show()

    }

    private fun updateNotifications(
        mAdapterPosition: Int,
        id: String,
        mList: List<GetNotificationModel.Result>,
        mAdapter: NFAdapter,

        ) {

        try {
            var urlupdateNotificationsAsRead = APIURLS.UpdateReadStatusOfNotification
            val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                urlupdateNotificationsAsRead,
                null,
                Response.Listener { response ->
                    if (response != null && response!!.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response?.toString()!!)
                        val ErrorMessage = jsonObject["ErrorMessage"]
                        val StatusCode = jsonObject["StatusCode"]
                        val Result = jsonObject["Result"]
                        if (StatusCode == 200) {
                            mList[mAdapterPosition].setIsRead("true")
                            mAdapter.notifyItemChanged(mAdapterPosition)
                        } else {
                            if (response.toString().contains("value")) {
                                val errorModel =
                                    Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                if(getActivity() != null) {
                                    if (errorModel!!.result != null) {
                                        val result = errorModel.result?.error?.message?.value
                                        if (result != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                result,
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            Result.toString(),
                                            requireActivity()
                                        )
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
                }, Response.ErrorListener {

                }) {

                override fun getBody(): ByteArray {
                    val requestBody = JSONObject()
                    try {
                        if (activity != null) {
                            requestBody.put("id", id)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return requestBody.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    val params = HashMap<String, String>()
                    if (activity != null) {
                        val mAccountManager: AccountManager = AccountManager.get(requireContext())
                        var apiKey: String = ""
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam")
                            apiKey = mAccountManager.getUserData(
                                account[0],
                                ConstantValues.xapiKey
                            )
                        } catch (ex: java.lang.Exception) {
                            apiKey = ""
                        }
                        params["X-AppApiKey"] = "$apiKey"
                    }
                    return params
                }
            }

            jsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )


            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun showDeleteDialog(
        notificationId: String,
        adapterPosition: Int,
        adapter: NFAdapter,
        mList: List<GetNotificationModel.Result>
    ) {

        val dialog = activity?.let { Dialog(it) }
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {
            dialog.setContentView(R.layout.custom_alert_dialog_dark)
        } else {
            dialog.setContentView(R.layout.custom_alert_dialog)
        }

        val rl_no = dialog.findViewById<RelativeLayout>(R.id.rl_no)
        val rl_yes = dialog.findViewById<RelativeLayout>(R.id.rl_yes)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tv_mes = dialog.findViewById<TextView>(R.id.tv_mes)
        val ivLogo = dialog.findViewById<ImageView>(R.id.iv_logo)
        tv_mes.text = resources.getString(R.string.do_you_want_to_delete_nf)
        rl_yes.setOnClickListener {
            dialog.dismiss()
            deleteNotifications(notificationId, adapterPosition, adapter, mList)
        }
        rl_no.setOnClickListener { dialog.dismiss() }
        rl_cancel_bt_dialog.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()

    }

    private fun deleteNotifications(
        id: String,
        mAdapterPosition: Int,
        mAdapter: NFAdapter,
        mList: List<GetNotificationModel.Result>


    ) {

        try {
            val urlDeleteNotification = APIURLS.DeleteNotification
            val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                urlDeleteNotification,
                null,
                Response.Listener { response ->
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response?.toString()!!)
                        val ErrorMessage = jsonObject["ErrorMessage"]
                        val StatusCode = jsonObject["StatusCode"]
                        val Result = jsonObject["Result"]
                        if (StatusCode == 200) {
                            val index = mList.indexOfFirst { it.id == id }
                            if (index >= 0) {
                                (mList as MutableList).removeAt(index)
                                mAdapter.notifyItemRemoved(index)
                            }
                            val size = mList.size
                            val tv_noti_count_selected =
                                requireActivity().findViewById<TextView>(R.id.tv_noti_count_selected)
                            ConstantValues.notificationCount = size.toString()
                            tv_noti_count_selected.setText("" + size)
                        } else {
                            if (response.toString().contains("value")) {
                                val errorModel =
                                    Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                if(getActivity() != null) {
                                    if (errorModel!!.result != null) {
                                        val result = errorModel.result?.error?.message?.value
                                        if (result != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                result,
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            Result.toString(),
                                            requireActivity()
                                        )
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
                }, Response.ErrorListener {

                }) {

                override fun getBody(): ByteArray {
                    val requestBody = JSONObject()
                    try {
                        if (activity != null) {
                            requestBody.put("id", id)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return requestBody.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    val params = HashMap<String, String>()
                    if (activity != null) {
                        val mAccountManager: AccountManager = AccountManager.get(requireContext())
                        var apiKey: String = ""
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam")
                            apiKey = mAccountManager.getUserData(
                                account[0],
                                ConstantValues.xapiKey
                            )
                        } catch (ex: java.lang.Exception) {
                            apiKey = ""
                        }
                        params["X-AppApiKey"] = "$apiKey"
                    }
                    return params
                }
            }

            jsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    fun updateNotificationsAndNavToScreen(
        mAdapterPosition: Int,
        id: String,
        mList: List<GetNotificationModel.Result>,
        mAdapter: NFAdapter,
        type: String,
        title : String,
        message : String
    ) {

        try {
            rl_bg.setVisibility(View.VISIBLE)
            spin_kit.setVisibility(View.VISIBLE)
            var urlupdateNotificationsAsRead = APIURLS.UpdateReadStatusOfNotification
            val jsonRequest: JsonObjectRequest = object : JsonObjectRequest(
                Method.POST,
                urlupdateNotificationsAsRead,
                null,
                Response.Listener { response ->
                    rl_bg.setVisibility(View.GONE)
                    spin_kit.setVisibility(View.GONE)
                    if (response != null && response!!.toString().contains("StatusCode")) {
                        val jsonObject = JSONObject(response?.toString()!!)
                        val ErrorMessage = jsonObject["ErrorMessage"]
                        val StatusCode = jsonObject["StatusCode"]
                        val Result = jsonObject["Result"]
                        if (StatusCode == 200) {
                            mList[mAdapterPosition].setIsRead("true")
                            mAdapter.notifyItemChanged(mAdapterPosition)
                            if (activity == null) return@Listener
                            var intent = Intent(requireActivity(), HomeScreen::class.java)
                            if ((type.equals("PR Create Notification",true) == true) ||
                                (type.equals("PR Approval Notification",true) == true)||
                                (type.equals("PR Approval Completion Notification",true) == true))  {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment", "PR")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type.equals("Contract Approval Notification",true) == true))  {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment", "Contract")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type.equals("Purchase Order Approval Notification",true) == true) ||
                                (type.equals("PO Approval Notification",true) == true) ||
                                (type.equals("Purchase Order Approval Completion Notification",true) == true)) {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment", "PO")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type.equals("Service Entry Create Notification",true) == true)) {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment", "SES")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type.equals("Goods Receipt Create Notification",true) == true)) {
                                intent = Intent(requireActivity(), ProcurementActivity::class.java)
                                intent.putExtra("fragment", "GRN")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type.equals("What's New",true) == true) || (type.equals("MC",true) == true)) {
                                intent = Intent(requireActivity(), NewsActivity::class.java)
                                intent.putExtra("fragment", "WN")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type.equals("TMMS",true) == true)) {
                                intent = Intent(requireActivity(), CheckApproval::class.java)
                                intent.putExtra("fragment", "TMMS")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type.equals("Leave_Request",true) == true)) {
                                intent = Intent(requireActivity(), HR::class.java)
                                intent.putExtra("fragment", "Leave_Request")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            if ((type == "Attendance Correction approve reject") || (type == "pi po approve reject") ||
                                        (type == "MPIA") || (type == "MPIR") || (type == "MPOA")
                                        || (type == "MPOR") || (type == "Attendance Correction")) {
                                intent = Intent(requireActivity(), TimeNow::class.java)
                                intent.putExtra("fragment", "tm")
                                intent.putExtra("fromNF", true)
                                intent.putExtra("title", title)
                                intent.putExtra("message", message)
                                intent.putExtra("type", type)
                            }
                            startActivity(intent);
                        } else {
                            if (response.toString().contains("value")) {
                                val errorModel =
                                    Gson().fromJson(
                                        response.toString(),
                                        ErrorModel.Base::class.java
                                    )
                                if(getActivity() != null) {
                                    if (errorModel!!.result != null) {
                                        val result = errorModel.result?.error?.message?.value
                                        if (result != null) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                result,
                                                requireActivity()
                                            )
                                        }
                                    } else {
                                        ConstantFunctions.showLoginErrorDialog(
                                            Result.toString(),
                                            requireActivity()
                                        )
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
                }, Response.ErrorListener {
                    rl_bg.setVisibility(View.GONE)
                    spin_kit.setVisibility(View.GONE)
                }) {

                override fun getBody(): ByteArray {
                    val requestBody = JSONObject()
                    try {
                        if (activity != null) {
                            requestBody.put("id", id)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return requestBody.toString().toByteArray(Charsets.UTF_8)
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String>? {
                    val params = HashMap<String, String>()
                    if (activity != null) {
                        val mAccountManager: AccountManager = AccountManager.get(requireContext())
                        var apiKey: String = ""
                        try {
                            val account = mAccountManager.getAccountsByType("com.obridex.sam")
                            apiKey = mAccountManager.getUserData(
                                account[0],
                                ConstantValues.xapiKey
                            )
                        } catch (ex: java.lang.Exception) {
                            apiKey = ""
                        }
                        params["X-AppApiKey"] = "$apiKey"
                    }
                    return params
                }
            }

            jsonRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )


            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
