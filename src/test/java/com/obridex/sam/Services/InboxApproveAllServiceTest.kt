/*
 * Signs in against BackendStub, opens the inbox and hands its PR and PIPO items to
 * InboxApproveAllService in an intent. It then checks that exactly one BulkApproveReject request
 * went out, that its first body object lists one resultPR entry per PR item, and that the first
 * PIPO item's punch request ended up Approved in the stub.
 */
package com.obridex.sam.Services

import android.content.Intent
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreenTest
import com.obridex.sam.SessionFlow
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The background service approves the inbox items it is handed in one bulk request. */
@RunWith(RobolectricTestRunner::class)
class InboxApproveAllServiceTest {

    @Test
    fun approvesTheHandedItemsInOneBulkRequest() {
        val stub = InboxSingleScreenTest.signIn()
        val inbox = InboxSingleScreenTest.openInbox()
        // ArrayList makes the list Serializable for putExtra; first{} further down throws if the
        // seeded inbox holds no PIPO item.
        val items = ArrayList(inbox.mDataList.filter { it.type == "PR" || it.type == "PIPO" })
        val intent = Intent(RuntimeEnvironment.getApplication(), InboxApproveAllService::class.java)
            .setAction(InboxApproveAllService.ACTION_API_CALL_ALL_APPROVE).putExtra("dataList", items)
        // handleIntent runs the service's handler on the test thread, but the reply arrives on the
        // main looper, so the idle loop below is needed before counting requests.
        Robolectric.buildIntentService(InboxApproveAllService::class.java, intent).create().handleIntent()
        SessionFlow.idleUntil { stub.lastRequest("BulkApproveReject") != null }

        assertEquals(1, stub.requests().count { it.name.equals("BulkApproveReject", true) })
        val body = JSONArray(stub.lastRequest("BulkApproveReject").body).getJSONObject(0)
        assertEquals(items.count { it.type == "PR" }, body.getJSONArray("resultPR").length())
        val punch = items.first { it.type == "PIPO" }.resultTimeNowMPIPO!!.requestid
        assertEquals("Approved", JSONObject(stub.find("punchRequests", "requestid", punch)).getString("WorkFlowstatus"))
    }
}
