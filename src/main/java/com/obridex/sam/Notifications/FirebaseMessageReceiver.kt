/*
 * Turns incoming Firebase data messages into tappable system notifications. onMessageReceived
 * reads the message's data map and checks a master switch in the app's shared preferences. It
 * reduces most payloads to a number, acknowledges the message to the server with
 * acknowledgeNotificationReceived, and then checks a per-category switch for the message type.
 * When the type is allowed it calls showNotification. showNotification picks the screen to open
 * from the type, attaches extras, wraps the intent in a PendingIntent, makes sure the channel
 * exists and posts the notification. The acknowledgement is queued on a shared Volley queue and
 * does not hold up or change the notification.
 */
package com.obridex.sam.Notifications

import android.accounts.AccountManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obridex.sam.Activities.News.NewsActivity
import com.obridex.sam.Activities.Services.CheckApproval.CheckApproval
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.LeaveRequestHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection.LateinEarlyoutHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO.MissingPIPOHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts.ContractHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN.GRNHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO.POHisotrySingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR.PRHistorySingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES.SESHisotrySingle
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import com.obridex.sam.Screens.LoginScreen
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.util.HashMap
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

/**
 * The service has no fields of its own, so each message reads the preferences again and toggles
 * take effect for the next message.
 */
class FirebaseMessageReceiver : FirebaseMessagingService() {
    /**
     * Nothing happens, not even the acknowledgement, unless the master switch read from
     * preferences is on; the later category switches only decide whether a notification is shown.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This one preferences file holds both the master switch and the per-category switches
        // read below.
        val pref = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
        var notificationData: MutableMap<String, String>
        if (Prefs.getBooleanPrefNotification(pref, Prefs.canReceiveNotificafications))
        {
            if (remoteMessage.data != null) {
                notificationData = remoteMessage.data
                // Title and body can be absent from the map; they stay nullable and are passed as
                // they are to the notification builder and the intent extras.
                val notificationTitle = notificationData["title"]
                val notificationMessage = notificationData["body"]
                // A missing "Id" key gives the text "null" here, because toString on a null value
                // returns that text; the same happens for a missing "payload" on the next line.
                val id = notificationData["Id"].toString()
                var payload = notificationData["payload"].toString()

                // The "notificationtype" value is the key for every routing decision below, both
                // whether to show and which screen to open.
                var extractpayLoad = notificationData["notificationtype"]
                if (payload != null) {
                    // Leave request payloads are passed on as they are; others keep only the number in braces
                    when (extractpayLoad) {
                        "Leave_Request", "Leave Request Approval", "leave_request_approved" -> {}
                        else -> payload = ConstantFunctions.extractNumberFromBraces(payload.toString())
                    }
                }


                // The acknowledgement goes out before the category switches are checked, so a
                // message dropped because its category is off has still been reported as received.
                acknowledgeNotificationReceived(if (id.isEmpty()) "" else id)
                // A missing type becomes the empty string, which is shown by the last check in
                // this method and then falls to the LoginScreen branch of showNotification.
                val notificationType: String = extractpayLoad ?: ""
                // Each business area has its own switch in the same preferences; a type outside
                // every listed set ignores these switches and depends only on the master switch.
                val confProcurementNotification =
                    Prefs.getBooleanPrefDefaultTrue(pref, Prefs.isProcurementNTEnabled)
                val confHRNotification =
                    Prefs.getBooleanPrefDefaultTrue(pref, Prefs.isHRNTEnabled)
                val confTimeNowtNotification =
                    Prefs.getBooleanPrefDefaultTrue(pref, Prefs.isTimeNowNTEnabled)

                val confTMMSNotification: Boolean =
                    Prefs.getBooleanPrefDefaultTrue(pref, Prefs.isTMMSNTEnabled)





                // Procurement types. Each listed string shows the notification with the same
                // arguments, and any other string matches nothing here. The type sets checked in
                // this method do not overlap, so a message produces at most one notification.
                if (confProcurementNotification) {
                    when (notificationType) {
                        "Purchase Order Approval Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "Purchase Order Create Approval Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "Purchase Order Approval Completion Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )


                        "PO Approval Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "PR Approval Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "PR Create Approval Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "Service Entry Create Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "Goods Receipt Create Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "PR Create Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "PR Approval Completion Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "Contract Approval Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "Contract Create Approval Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "Purchase Contract Approval Completion Notification" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                    }
                }



                // TMMS is a single exact type that is gated by its own switch and opens
                // CheckApproval in showNotification.
                if (confTMMSNotification) {
                    if (notificationType == "TMMS") {
                        showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                    }
                }


                // HR leave types. These are the three types whose payload was left whole, and
                // showNotification passes that payload on in the "title" extra instead of the
                // notification title.
                if (confHRNotification) {
                    when (notificationType) {
                        "Leave_Request" -> {
                            showNotification(
                                notificationTitle,
                                notificationMessage,
                                notificationType,
                                payload
                            )
                        }

                        "Leave Request Approval" -> {
                            showNotification(
                                notificationTitle,
                                notificationMessage,
                                notificationType,
                                payload
                            )
                        }

                        "leave_request_approved" -> {
                            showNotification(
                                notificationTitle,
                                notificationMessage,
                                notificationType,
                                payload
                            )
                        }
                    }

                }


                // Time and attendance types, covering missing punch requests and approvals and
                // attendance corrections. They are matched exactly, with case counting, here and
                // in showNotification.
                if (confTimeNowtNotification) {

                    when (notificationType) {

                        "Attendance Correction approve reject" ->
                            showNotification(
                                notificationTitle,
                                notificationMessage,
                                notificationType,
                                payload
                            )

                        "pTypeNT" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "pi po approve reject" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "MPIR" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "MPOR" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "MPIA" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )

                        "MPOA" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )


                        "Attendance Correction" -> showNotification(
                            notificationTitle,
                            notificationMessage,
                            notificationType,
                            payload
                        )
                    }
                }


                // News types have no category switch. Because showNotification ignores case when
                // it matches "What's New", that type uses the "WN" branch there, while "MC" goes
                // on to the later branch with fragment "wn".
                if (notificationType == "What's New" || notificationType == "MC") {
                    showNotification(
                        notificationTitle, notificationMessage, notificationType,
                        payload
                    )
                }

                // showNotification has no branch for "bulkReject", so tapping this notification
                // opens LoginScreen with no extras.
                if (notificationType == "bulkReject") {
                    showNotification(
                        notificationTitle, notificationMessage, notificationType,
                        payload
                    )
                }


                // Vendor approval has no category switch and opens the inbox screen with fragment
                // "VR".
                if (notificationType == "Vendor_Approval") {
                    showNotification(
                        notificationTitle,
                        notificationMessage,
                        notificationType,
                        payload
                    )
                }

                // A message without a type is still shown. Its tap goes to LoginScreen because no
                // branch matches the empty string.
                if (notificationType.isEmpty()) {
                    showNotification(
                        notificationTitle,
                        notificationMessage,
                        notificationType,
                        payload
                    )
                }
            }
        }
    }

    /**
     * Fills the title, message and icon views of the notification layout in this package and
     * returns them as RemoteViews. It posts nothing itself.
     */
    private fun getCustomDesign(title: String?, message: String?): RemoteViews {
        val remoteViews =
            RemoteViews(applicationContext.packageName, R.layout.notification)
        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.message, message)
        remoteViews.setImageViewResource(R.id.icon, R.drawable.logo_notification)

        return remoteViews
    }

    /**
     * Chooses the target screen by type, then builds and posts one notification with a random id.
     * Every branch except the fallback adds the same five extras: "fragment", "fromNF" set to
     * true, "title", "message" and "type". Those extras are how the opened screen can tell it was
     * launched from a notification and which list to show.
     */
    fun showNotification(
        notificationTitle: String?,
        notificationMessage: String?,
        type: String,
        payLoad: String,

    ) {
        // Every branch below replaces this intent, the fallback included. The earlier branches use
        // equals with ignoreCase true, so "pr approval notification" also matches. The branches
        // from the missing punch types onward compare with == and need exact case.
        var intent = Intent(this, HomePageSingle::class.java)

        if (type.equals("PR Create Notification", true) || type.equals("PR Approval Completion Notification", true) || type.equals("PR Create Approval Notification", true)) {
            intent = Intent(this, PRHistorySingleScreen::class.java)
            intent.putExtra("fragment", "PR")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("PR Approval Notification", true)) {
            intent = Intent(this, InboxSingleScreen::class.java)
            intent.putExtra("fragment", "PR")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("Contract Approval Notification", true)) {
            intent = Intent(this, InboxSingleScreen::class.java)
            intent.putExtra("fragment", "Contract")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals(
                "Contract Create Approval Notification",
                true
            ) || type.equals("Purchase Contract Approval Completion Notification", true)
        ) {
            intent = Intent(this, ContractHistorySingle::class.java)
            intent.putExtra("fragment", "Contract")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("Purchase Order Approval Notification", true) || type.equals("PO Approval Notification", true)) {
            intent = Intent(this, InboxSingleScreen::class.java)
            intent.putExtra("fragment", "PO")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("Purchase Order Approval Completion Notification", true) ||
            type.equals("Purchase Order Create Approval Notification", true)
        ) {
            intent = Intent(this, POHisotrySingle::class.java)
            intent.putExtra("fragment", "PO")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("Service Entry Create Notification", true)) {
            intent = Intent(this, SESHisotrySingle::class.java)
            intent.putExtra("fragment", "GRN")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("Goods Receipt Create Notification", true)) {
            intent = Intent(this, GRNHistorySingle::class.java)
            intent.putExtra("fragment", "SES")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("What's New", true)) {
            intent = Intent(this, NewsActivity::class.java)
            intent.putExtra("fragment", "WN")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("TMMS", true)) {
            intent = Intent(this, CheckApproval::class.java)
            intent.putExtra("fragment", "TMMS")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type.equals("Leave_Request", true) || type.equals("Leave Request Approval", true)) {

                intent = Intent(this, InboxSingleScreen::class.java)
                intent.putExtra("fragment", "Leave_Request")
                intent.putExtra("fromNF", true)
                intent.putExtra("title", payLoad)
                intent.putExtra("message", notificationMessage)
                intent.putExtra("type", type)
        } else if (type.equals("leave_request_approved", true)) {
            intent = Intent(this, LeaveRequestHistorySingle::class.java)
            intent.putExtra("fragment", "Leave_Request")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", payLoad)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type == "pi po approve reject" || type == "MPOR" || type == "MPIR" || type == "MPIA" || type =="MPOA") {
            intent = Intent(this, MissingPIPOHistorySingle::class.java)
            intent.putExtra("fragment", "tm")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", payLoad)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type == "pTypeNT") {
            intent = Intent(this, InboxSingleScreen::class.java)
            intent.putExtra("fragment", "tm")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", payLoad)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type == "Attendance Correction approve reject") {
            intent =
                    Intent(this, LateinEarlyoutHistorySingle::class.java)
            intent.putExtra("fragment", "tm")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", payLoad)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type == "Attendance Correction") {
            intent = Intent(this, InboxSingleScreen::class.java)
            intent.putExtra("fragment", "tm")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", payLoad)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else if (type == "What's New" || type == "MC") {
            intent = Intent(this, NewsActivity::class.java)
            intent.putExtra("fragment", "wn")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", notificationTitle)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)

        } else if (type == "Vendor_Approval") {
            intent = Intent(this, InboxSingleScreen::class.java)
            intent.putExtra("fragment", "VR")
            intent.putExtra("fromNF", true)
            intent.putExtra("title", payLoad)
            intent.putExtra("message", notificationMessage)
            intent.putExtra("type", type)
        } else {

            // Unknown, empty and "bulkReject" types all land here, with no extras and no record
            // identifier.
            intent = Intent(this, LoginScreen::class.java)
        }
        // One fixed channel id, so every notification shares the one channel the user configures.
        val channel = "SAM_app"
        // nextInt(8999) gives 0 to 8998, so with the offset the id falls between 1000 and 9998.
        // For example, a draw of 0 gives 1000. Two notifications replace each other only when
        // their random ids happen to match.
        val id = Random().nextInt(9999 - 1000) + 1000
        // CLEAR_TOP means that if the target screen is already in the task, the screens above it
        // are closed and that instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // A random request code keeps each PendingIntent separate, because the system treats
        // PendingIntents that differ only in extras as the same one. Without it, a newer
        // notification could overwrite an older one's record identifier. Android 12 and later
        // require one of the mutability flags.
        val pendingIntent = PendingIntent.getActivity(
            this,
            Random().nextInt(),
            intent,

            PendingIntent.FLAG_MUTABLE
        )

        // Auto-cancel removes the notification when it is tapped. The vibration pattern is 1000 ms
        // wait, then 1000 ms buzz, twice, then a final 1000 ms wait. On Android 8 and later the
        // channel's own settings govern sound and vibration.
        val builder =
            NotificationCompat.Builder(applicationContext, channel)
                .setSmallIcon(R.drawable.logo_notification)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)

        // The title and text are the raw message values, so a message without them produces a
        // notification that shows only the icon.
        builder.setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setSmallIcon(R.drawable.logo_notification)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created again before every post. Creating an existing channel id changes
        // only its name and description, so importance and other settings the user has set stay as
        // they are.
        val notificationChannel =
            NotificationChannel(channel, "SAM_app", NotificationManager.IMPORTANCE_HIGH)

        notificationManager.createNotificationChannel(notificationChannel)
        // The random id from above is the notification's identity, so separate messages stack
        // rather than update one another.
        notificationManager.notify(
            id,
            builder.build()
        )


    }


    /**
     * Posts {"Id": notificationId} as UTF-8 JSON, using the API key stored on the first account of
     * type "com.obridex.sam". Response and error listeners are empty, and exceptions are only
     * printed, so a failed acknowledgement never affects whether the notification is shown.
     */
    private fun acknowledgeNotificationReceived(notificationId: String) {
        // The catch covers building and queueing the request. The send itself runs later on
        // Volley's threads, where the empty listeners swallow the outcome.
        try {
            val urlAcknowledgePushNotification = APIURLS.UpdateStatusNotification
            val stringRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, urlAcknowledgePushNotification, null,
                    Response.Listener { },
                    Response.ErrorListener { }) {
                    // Volley calls this when the request is sent, so the API key is read from the
                    // account at send time, not when the message arrives.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val headers: MutableMap<String, String> = HashMap()
                        // With no matching account, or if reading the user data throws, the header
                        // is still sent, holding an empty string.
                        var sAppAPIKey = ""
                        val am = AccountManager.get(applicationContext)
                        val accounts = am.getAccountsByType("com.obridex.sam")
                        if (accounts.isNotEmpty()) {
                            try {
                                sAppAPIKey = am.getUserData(accounts[0], ConstantValues.xapiKey)
                            } catch (ignored: Exception) {
                            }
                        }
                        headers["X-AppApiKey"] = sAppAPIKey.toString()
                        return headers
                    }

                    // Null was passed as the JSON body to the constructor, so the body comes only
                    // from this override. A JSONException here would leave an empty object "{}" as
                    // the body.
                    override fun getBody(): ByteArray {
                        val params2 = JSONObject()
                        try {
                            params2.put("Id", notificationId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        //returning parameters
                        return params2.toString().toByteArray(Charsets.UTF_8)
                    }
                }
            // Timeout of 100000 ms with zero retries means a single attempt that can wait up to
            // 100 seconds. The backoff multiplier of 1 has no effect when there are no retries.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1f
            )
            // The request uses the app-wide queue from AppSingleton. The safe call means nothing
            // is sent if no instance is returned, and no error is raised.
            val requestQueue =
                AppSingleton.getInstance(applicationContext)
            requestQueue?.addToRequestQueue(stringRequest)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * Public constant readable as FirebaseMessageReceiver.ACTION_1.
         */
        const val ACTION_1 = "action_1"
    }

}
