/*
 * Feeds FCM data messages straight into a newly created FirebaseMessageReceiver. Each test checks
 * two results: the matching record in the backend stub gets IsMobileRecieved set to "true", and a
 * system notification is posted only when the user's setting for that category allows it. setUp
 * signs in and seeds record 99. receive builds the message and then waits for the acknowledgement,
 * so every assertion runs after the service's backend call has landed. The posted notification's
 * pending intent is opened up to check that it targets the inbox at its PR page.
 */
package com.obridex.sam.Notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.SessionFlow
import com.obridex.sam.stub.BackendStub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message is acknowledged, and shown only when the user allows its category. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessageReceiverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read wraps the current NotificationManager in a fresh shadow instead of
     * keeping one.
     */
    private val manager get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private lateinit var stub: BackendStub

    /** Signed in through LoginScreen, which allows notifications; one unacknowledged notification in the stand-in. */
    @Before
    fun setUp() {
        stub = SessionFlow.backend()
        SessionFlow.signInIntent()
        // This Id must match the Id in the message data, since receive looks the record up by it.
        stub.add("notifications", """{"Id":"99","Title":"PR approval","NotificationType":"PR Approval Notification","UserId":"alex.morgan@company.example","IsMobileRecieved":"false"}""")
    }

    private fun receive(id: String = "99") {
        val message = RemoteMessage.Builder("fcm@example").setData(mapOf(
            "title" to "PR approval", "body" to "PR 1000000101 waits for your approval", "Id" to id,
            "payload" to "{1000000101}", "notificationtype" to "PR Approval Notification"
        )).build()
        // Each call creates a new service instance, so two calls mean two instances posting to the
        // same manager.
        Robolectric.buildService(FirebaseMessageReceiver::class.java).create().get().onMessageReceived(message)
        // Waits until this id's record is acknowledged; the flag is stored as a string, so it is
        // compared as text.
        SessionFlow.idleUntil { JSONObject(stub.find("notifications", "Id", id)).getString("IsMobileRecieved") == "true" }
    }

    @Test
    fun aMessageIsAcknowledgedAndShownOpeningTheInboxOnItsType() {
        receive()
        assertEquals("true", JSONObject(stub.find("notifications", "Id", "99")).getString("IsMobileRecieved"))
        assertEquals(1, manager.allNotifications.size)
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap on the notification opens.
        val intent = shadowOf(manager.allNotifications[0].contentIntent).savedIntent
        assertEquals(InboxSingleScreen::class.java.name, intent.component!!.className)
        // The "PR Approval Notification" type becomes "PR" in the fragment extra.
        assertEquals("PR", intent.getStringExtra("fragment"))
    }

    @Test
    fun twoMessagesShareOneNotificationChannel() {
        stub.add("notifications", """{"Id":"100","Title":"PR approval","NotificationType":"PR Approval Notification","UserId":"alex.morgan@company.example","IsMobileRecieved":"false"}""")
        receive()
        receive("100")
        // One channel after two posts shows the second post reused the channel the first one made.
        assertEquals(1, manager.notificationChannels.size)
    }

    @Test
    fun aMessageOfASwitchedOffCategoryIsAcknowledgedButNotShown() {
        // Turns off the procurement setting that sign-in left on; a PR approval message falls
        // under it, so it is acknowledged but not posted.
        app.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(Prefs.isProcurementNTEnabled, false).apply()
        receive()
        assertEquals("true", JSONObject(stub.find("notifications", "Id", "99")).getString("IsMobileRecieved"))
        assertEquals(0, manager.allNotifications.size)
    }
}
