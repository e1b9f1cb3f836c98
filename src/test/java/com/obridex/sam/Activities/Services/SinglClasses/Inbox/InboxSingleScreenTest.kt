/*
 * Runs the approvals inbox screen under Robolectric against the backend stub, signing in through
 * the login flow before each test. The companion's helpers sign in and open the inbox; opening
 * waits until the list holds a vendor registration and the filter is enabled. The private helpers
 * find a row by item type after forcing a layout, tap through the confirm and reason dialogs, and
 * drive the vendor review screen by swiping its step cards. Tests then read the inbox's mDataList
 * along with the stub's stored records and last requests. Static flags the sign-in and inbox set
 * are reset both before and after each test.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Activities.Services.VendarRegistration.VRAprroveOrReject
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.R
import com.obridex.sam.SessionFlow
import com.obridex.sam.stub.BackendStub
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The approvals inbox against the backend stand-in, signed in as the approver Alex Morgan. */
@RunWith(RobolectricTestRunner::class)
class InboxSingleScreenTest {

    /**
     * Its functions need no test instance, so setUp and the tests call them directly.
     */
    companion object {
        /** Signs in as Alex Morgan (the approver of everything) through LoginScreen and waits for the flags it stores. */
        fun signIn(): BackendStub {
            // The stub is set up before the sign-in and returned so the caller can inspect it.
            val stub = SessionFlow.backend()
            signIn(SessionFlow.EMAIL)
            return stub
        }

        /** Signs in through LoginScreen with no inbox list kept from before, and waits for the flags it stores. */
        fun signIn(email: String) {
            // Empties the shared inbox list and clears the filter flag, so a list held from an
            // earlier test cannot show up in this one.
            InboxDataViewModel.getInstance().setDataList(ArrayList())
            ConstantValues.isInboxFilterRols = false
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
            // Removes both manager flags and commits them synchronously, so the wait below passes
            // only once the new sign-in has stored them again.
            prefs.edit().remove(Prefs.isManagerTN).remove(Prefs.isManagerSS).commit()
            SessionFlow.signInIntent(email)
            SessionFlow.idleUntil { prefs.contains(Prefs.isManagerTN) && prefs.contains(Prefs.isManagerSS) }
        }

        /** Opens the inbox and waits until it has loaded, the registrations of the vendor role it learns on the way included. */
        fun openInbox(): InboxSingleScreen {
            // setup() creates and resumes the inbox, which then starts loading its list.
            val screen = Robolectric.buildActivity(InboxSingleScreen::class.java).setup().get()
            // Registrations arrive only after the vendor role is known, so this waits for a VR row
            // and for the filter to be enabled.
            SessionFlow.idleUntil { screen.mDataList.any { it.type == "VR" } && screen.isFilterClickEnable }
            return screen
        }
    }

    /**
     * Set in setUp before each test.
     */
    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        stub = signIn()
    }

    /** The inbox's GetPermissions answer sets these statics; they outlive the test otherwise. */
    @After
    fun clearVendorRole() {
        ConstantValues.isVendorRols = false
        ConstantValues.vrRoleId = ""
    }

    /**
     * Measures the list at 1080 px wide and up to 20000 px tall, then lays it out, so that holders
     * are bound for the rows. Without a layout, findViewHolderForAdapterPosition finds no holder.
     * If no row has the type, the index is -1, no holder is found and the !! throws.
     */
    private fun rowOf(screen: InboxSingleScreen, type: String): View {
        val rc = screen.findViewById<RecyclerView>(R.id.rc_inbox)
        rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rc.layout(0, 0, 1080, 20000)
        val position = screen.mDataList.indexOfFirst { it.type == type }
        return rc.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first registration's row and starts the review screen it opens, once it knows the user's role. */
    private fun openRegistration(screen: InboxSingleScreen): VRAprroveOrReject {
        rowOf(screen, "VR").performClick()
        // The click's result goes through the main looper, so it is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val review = shadowOf(screen).nextStartedActivity
        assertEquals(VRAprroveOrReject::class.java.name, review.component!!.className)
        // Builds the review screen from the intent the inbox started, so it receives the same
        // extras.
        val vr = Robolectric.buildActivity(VRAprroveOrReject::class.java, review).setup().get()
        // Waits for the role id, since the review's swipes depend on it.
        SessionFlow.idleUntil { vr.mRoleId.isNotEmpty() }
        return vr
    }

    /**
     * Sends down, move and up events that share one down time: down at x=10, move to the card's
     * full width after 50 ms, up there after 100 ms, with y fixed at 10.
     */
    private fun swipeRight(card: View) {
        val t = SystemClock.uptimeMillis()
        for ((dt, action, x) in listOf(Triple(0, MotionEvent.ACTION_DOWN, 10f), Triple(50, MotionEvent.ACTION_MOVE, card.width.toFloat()),
                Triple(100, MotionEvent.ACTION_UP, card.width.toFloat())))
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, 10f, 0))
    }

    /** The status of the approval step of a stand-in PR, PO or contract that is the signed-in user's. */
    private fun myStep(doc: JSONObject): String = (2..6).first { doc.optString("Processor$it") == "AMORGAN" }.let { doc.getString("Status$it") }

    /**
     * Taps "Yes" on the newest dialog and idles the main looper so the action it starts runs.
     */
    private fun yesOnLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_yes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsThePendingItemsOfEveryTypeTheUserMayApproveNewestFirst() {
        val screen = openInbox()
        val types = screen.mDataList.map { it.type }.toSet()
        // Exactly these seven item types must be present, the vendor registrations included.
        assertEquals(setOf("TO", "AC", "PIPO", "PR", "PO", "CO", "VR"), types)
        // The !! makes any row whose date cannot be parsed fail the test.
        val dates = screen.mDataList.map { com.obridex.sam.Helpers.ConstantFunctions.parseDate(it.date)!! }
        // The dates must equal their own copy sorted in descending order, which means newest
        // first.
        assertEquals(dates.sortedDescending(), dates)
        // A leave request shows its requester; the first PR row its number.
        val pr = JSONArray(stub.collection("prs"))
        // The first PR row's number must match a PR the stub holds.
        assertTrue((0 until pr.length()).any { pr.getJSONObject(it).getString("PRNumber") == screen.mDataList.first { b -> b.type == "PR" }.resultsPR?.prNumber })
    }

    @Test
    fun approvingOneAndRejectingOneWithAReasonRemovesThemAndTheStandInRecordsBoth() {
        val screen = openInbox()
        val prNumber = screen.mDataList.first { it.type == "PR" }.resultsPR!!.prNumber!!
        val poNumber = screen.mDataList.first { it.type == "PO" }.resultsPO!!.poNumber!!
        // Approves the PR first and then the PO, each through its row's approve button and "Yes".
        for (type in listOf("PR", "PO")) {
            rowOf(screen, type).findViewById<View>(R.id.rl_inbox_approve).performClick()
            yesOnLatestDialog()
            // Since && binds tighter than ||, the wait is for the PR to leave the list, or for the
            // PO as well once the loop reaches it.
            SessionFlow.idleUntil { screen.mDataList.none { it.resultsPR?.prNumber == prNumber || it.resultsPO?.poNumber == poNumber && type == "PO" } }
        }
        assertTrue(screen.mDataList.none { it.resultsPR?.prNumber == prNumber || it.resultsPO?.poNumber == poNumber })
        // The approval request's first inbox item carries action "A".
        assertEquals("A", JSONObject(stub.lastRequest("ApprovePR").body).getJSONArray("InboxItemCollection").getJSONObject(0).getString("Action"))
        // Checks the step whose processor is the signed-in user, not the document's overall
        // status.
        assertEquals("RELEASED", myStep(JSONObject(stub.find("prs", "PRNumber", prNumber))))
        assertEquals("RELEASED", myStep(JSONObject(stub.find("pos", "PONumber", poNumber))))

        // Keeps the leave's workflow request id so its stored record can be found after it leaves
        // the list.
        val leave = screen.mDataList.first { it.type == "TO" }.resultTimeOff!!.workFlow!!.d!!.results!![0]!!
        rowOf(screen, "TO").findViewById<View>(R.id.rl_inbox_reject).performClick()
        yesOnLatestDialog()
        // "Yes" on reject opens a second dialog that asks for the reason.
        val reasonDialog = ShadowDialog.getLatestDialog()
        reasonDialog.findViewById<EditText>(R.id.et_description).setText("Project deadline")
        reasonDialog.findViewById<View>(R.id.rl_submit).performClick()
        // Waits both for the reject request to reach the stub and for that leave's row to leave
        // the list.
        SessionFlow.idleUntil { stub.lastRequest("RejectTimeOff") != null && screen.mDataList.none { it.type == "TO" && it.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId == leave.workflowRequestId } }
        val stored = JSONObject(stub.find("leaves", "workflowRequestId", leave.workflowRequestId))
        assertEquals("REJECTED", stored.getString("approvalStatus"))
        assertEquals("Project deadline", stored.getString("rejectReason"))
    }

    @Test
    fun aRejectionWithoutAReasonIsRefused() {
        val screen = openInbox()
        rowOf(screen, "TO").findViewById<View>(R.id.rl_inbox_reject).performClick()
        yesOnLatestDialog()
        val reasonDialog = ShadowDialog.getLatestDialog()
        reasonDialog.findViewById<View>(R.id.rl_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Submitting with an empty reason sets an error on the field, keeps the dialog open and
        // sends neither request.
        assertNotNull(reasonDialog.findViewById<EditText>(R.id.et_description).error)
        assertTrue(reasonDialog.isShowing)
        assertNull(stub.lastRequest("RejectTimeOff"))
        assertNull(stub.lastRequest("PostRejectReason"))
    }

    @Test
    fun selectingSeveralAndApprovingAllSendsOneBulkRequestAndRemovesThem() {
        val screen = openInbox()
        val prNumber = screen.mDataList.first { it.type == "PR" }.resultsPR!!.prNumber!!
        val punch = screen.mDataList.first { it.type == "PIPO" }.resultTimeNowMPIPO!!.requestid!!
        // A long press selects a row rather than opening it.
        rowOf(screen, "PR").performLongClick()
        rowOf(screen, "PIPO").performLongClick()
        assertEquals("Total 2 Selected", screen.findViewById<TextView>(R.id.tv_selected_item_count).text.toString())
        screen.findViewById<View>(R.id.rl_approve_all).performClick()
        yesOnLatestDialog()
        SessionFlow.idleUntil { stub.lastRequest("BulkApproveReject") != null }
        // Exactly one bulk request for the two selected rows.
        assertEquals(1, stub.requests().count { it.name.equals("BulkApproveReject", true) })
        // The body is an array whose first object holds one array per item type.
        val body = JSONArray(stub.lastRequest("BulkApproveReject").body).getJSONObject(0)
        assertEquals(1, body.getJSONArray("resultPR").length())
        assertEquals(1, body.getJSONArray("resultPIPO").length())
        assertEquals(0, body.getJSONArray("resultPO").length())
        assertEquals("RELEASED", myStep(JSONObject(stub.find("prs", "PRNumber", prNumber))))
        // The punch request's workflow status is stored as "Approved".
        assertEquals("Approved", JSONObject(stub.find("punchRequests", "requestid", punch)).getString("WorkFlowstatus"))
        assertTrue(screen.mDataList.none { it.resultsPR?.prNumber == prNumber || it.resultTimeNowMPIPO?.requestid == punch })

        // A reject-all right after sends only what is selected now, not the approved two again.
        val correction = screen.mDataList.first { it.type == "AC" }.resultTimeNowAC!!.requestid!!
        // A fresh selection made after the approve-all.
        rowOf(screen, "AC").performLongClick()
        screen.findViewById<View>(R.id.rl_reject_all).performClick()
        // Reject-all goes straight to the reason dialog, with no "Yes" step in between.
        shadowOf(Looper.getMainLooper()).idle()
        val reasonDialog = ShadowDialog.getLatestDialog()
        reasonDialog.findViewById<EditText>(R.id.et_description).setText("Wrong day")
        reasonDialog.findViewById<View>(R.id.rl_submit).performClick()
        // Waits for the second bulk request, so its body can be compared with the first.
        SessionFlow.idleUntil { stub.requests().count { it.name.equals("BulkApproveReject", true) } == 2 }
        val second = JSONArray(stub.lastRequest("BulkApproveReject").body).getJSONObject(0)
        assertEquals(1, second.getJSONArray("resultAC").length())
        assertEquals(0, second.getJSONArray("resultPR").length())
        assertEquals(0, second.getJSONArray("resultPIPO").length())
        assertEquals("Rejected", JSONObject(stub.find("corrections", "requestid", correction)).getString("WorkFlowstatus"))
        // No row remains selected after the reject-all.
        assertTrue(screen.mDataList.none { it.isSelected })
    }

    @Test
    fun rejectingAMissingPunchSendsTheTypedReason() {
        val screen = openInbox()
        val punch = screen.mDataList.first { it.type == "PIPO" }.resultTimeNowMPIPO!!.requestid!!
        rowOf(screen, "PIPO").findViewById<View>(R.id.rl_inbox_reject).performClick()
        yesOnLatestDialog()
        val reasonDialog = ShadowDialog.getLatestDialog()
        reasonDialog.findViewById<EditText>(R.id.et_description).setText("No gate record")
        reasonDialog.findViewById<View>(R.id.rl_submit).performClick()
        SessionFlow.idleUntil { screen.mDataList.none { it.resultTimeNowMPIPO?.requestid == punch } }
        // The reason typed in the dialog is sent as the request's remarks.
        assertEquals("No gate record", JSONObject(stub.lastRequest("ApprovePunchInPunchOut").body).getString("remarks"))
        val stored = JSONObject(stub.find("punchRequests", "requestid", punch))
        assertEquals("Rejected", stored.getString("WorkFlowstatus"))
        assertEquals("No gate record", stored.getString("WorkFlowsRemarks"))
    }

    @Test
    fun tappingAnItemShowsItsDetails() {
        val screen = openInbox()
        val ac = screen.mDataList.first { it.type == "AC" }.resultTimeNowAC!!
        // A plain tap opens the details dialog rather than selecting the row.
        rowOf(screen, "AC").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(ac.remarks, dialog.findViewById<TextView>(R.id.tv_remark).text.toString())
    }

    @Test
    fun aPendingRegistrationIsInTheProcurementApproversInboxAndItsFirstStepIsApprovedThere() {
        val screen = openInbox()
        // Exactly one registration is listed, the one with id "1".
        assertEquals(listOf("1"), screen.mDataList.filter { it.type == "VR" }.map { it.resultsVR?.registration?.id })

        val vr = openRegistration(screen)
        // Swiping the first step card right approves that step.
        swipeRight(vr.findViewById(R.id.cv_org_types))
        SessionFlow.idleUntil { JSONObject(stub.find("vendors", "Id", "1")).optString("IsApprovedStep1") == "1" }
        assertEquals("1", JSONObject(stub.find("vendors", "Id", "1")).getString("IsApprovedStep1"))
        // The swipe area hides once the step has been recorded.
        SessionFlow.idleUntil { vr.findViewById<View>(R.id.ll_swipe_org_type).visibility == View.GONE }
    }

    @Test
    fun aContractsDetailsListItsAttachment() {
        val screen = openInbox()
        // Finds the row of a specific contract by number; -1 would mean it is not listed.
        val row = screen.mDataList.indexOfFirst { it.type == "CO" && it.resultContract?.CONumber == "4600000301" }
        assertTrue(row >= 0)
        screen.findViewById<RecyclerView>(R.id.rc_inbox).let { rc ->
            rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            rc.layout(0, 0, 1080, 20000)
            rc.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        // Safe calls, because the dialog and its attachment list may not exist yet while the
        // details load.
        SessionFlow.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_attachments)?.adapter != null }
        val attachments = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_attachments)
        assertEquals(1, attachments.adapter!!.itemCount)
        assertTrue(com.obridex.sam.HrFlow.rowsText(attachments).contains("contract"))
    }

    @Test
    fun theFiltersVendorEntrySelectsTheVendorRegistrations() {
        val screen = openInbox()
        // This view opens the filter dialog.
        screen.findViewById<View>(R.id.ll_grid_list).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = ShadowDialog.getLatestDialog()
        // Picking the vendor entry marks the registration rows as selected; the dialog is then
        // dismissed and the selection is read from mDataList.
        filter.findViewById<View>(R.id.ll_vr).performClick()
        filter.dismiss()
        assertEquals(listOf("1"), screen.mDataList.filter { it.isSelected }.map { it.vr_number })
    }

    /** Swipes the six steps of the open review right, submits them once the submit button shows and confirms the answer. */
    private fun approveAllSteps(vr: VRAprroveOrReject) {
        // Swipes the six step cards in the order the review shows them.
        for (card in listOf(R.id.cv_org_types, R.id.cv_pro_cat, R.id.cv_gi, R.id.cv_cp_info, R.id.cv_fd, R.id.cv_doc_attach))
            swipeRight(vr.findViewById(card))
        val submit = vr.findViewById<View>(R.id.rl_submit_button)
        // The submit button appears only after every step is done.
        SessionFlow.idleUntil { submit.visibility == View.VISIBLE }
        submit.performClick()
        // Waits for the dialog whose text matches the app's approved-successfully string, which
        // shows the submission succeeded.
        SessionFlow.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing
                && it.findViewById<TextView>(R.id.text_desc).text.toString() == vr.getString(R.string.approved_successfully) } == true }
        // Confirms, closing the review.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_yes).performClick()
    }

    /** A vendor-approval push that finds nothing pending any more keeps the list the inbox held before, on screen and for the next visit. */
    @Test
    fun aReloadThatFindsNothingKeepsTheEarlierList() {
        // The registration is fully approved first, so the reload below finds nothing pending.
        approveAllSteps(openRegistration(openInbox()))
        // new ArrayList copies the list, so the comparison is against the list as it was before
        // the reload.
        val earlier = ArrayList(InboxDataViewModel.getInstance().getDataList())
        // The extras are those a vendor-approval push opens the inbox with.
        val push = Intent(RuntimeEnvironment.getApplication(), InboxSingleScreen::class.java).putExtra("fragment", "VR")
                .putExtra("fromNF", true).putExtra("title", "1").putExtra("message", "A vendor registration is waiting for your approval")
        val screen = Robolectric.buildActivity(InboxSingleScreen::class.java, push).setup().get()
        SessionFlow.idleUntil { screen.isFilterClickEnable }
        // The earlier list held all seven item types.
        assertEquals(7, earlier.map { it.type }.toSet().size)
        assertEquals(earlier, screen.mDataList)
        assertEquals(earlier, InboxDataViewModel.getInstance().getDataList())
    }

    /** A vendor registration approved at both levels: once procurement has approved, finance's first inbox lists the registration and her approval completes it. */
    @Test
    fun aRegistrationProcurementApprovedIsInTheFinanceApproversFirstInboxAndHerApprovalCompletesIt() {
        // The first approval level is completed under the first sign-in.
        approveAllSteps(openRegistration(openInbox()))
        // Signs in as a second approver; signIn clears the held inbox list first.
        signIn("dana.price@company.example")
        val screen = openInbox()
        assertEquals("Bluewave Trading", screen.mDataList.first { it.type == "VR" }.resultsVR?.registration?.companyName)
        approveAllSteps(openRegistration(screen))
        assertTrue(JSONObject(stub.find("vendors", "Id", "1")).getBoolean("IsAllApproved"))
        // Reads the stub's approved registrations endpoint directly over HTTP, not through the
        // app.
        val approved = JSONObject(URL(stub.baseUrl() + "/vendor/api/GetApprovedRegistrations").readText()).getJSONArray("Result")
        // The registration with id "1" must be among the approved ones.
        assertTrue((0 until approved.length()).any { approved.getJSONObject(it).getJSONObject("registration").getString("Id") == "1" })
    }
}
