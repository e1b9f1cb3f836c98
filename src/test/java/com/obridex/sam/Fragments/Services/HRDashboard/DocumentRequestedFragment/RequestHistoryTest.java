/*
 * Checks the document request history of the HR dashboard from row to stored edit. The test signs
 * in as HrFlow.ALEX and opens HR. It switches to the document request fragment and then to its
 * history list, and it waits for the one history row. It follows that row's dialog to
 * EditDocumentRequest, lets HrFlow.editDocumentRequest submit the edit, and then compares the
 * record stored in the BackendStub with the request the app sent.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.DocumentRequestedFragment;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.Activities.Services.HRDashboard.EditDocumentRequest;
import com.obridex.sam.Activities.Services.HRDashboard.HR;
import com.obridex.sam.Fragments.Services.HRDashboard.DocumentRequest;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A row of the dashboard's request history opens the edit screen; the edit is sent and stored. */
@RunWith(RobolectricTestRunner.class)
public class RequestHistoryTest {
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.ALEX);
    }

    @Test
    public void rowIsEditedAndStored() {
        HR hr = HrFlow.open(HR.class, new Intent());
        hr.findViewById(R.id.ll_doc_request).performClick();
        // Both fragments must be attached before the history button is used, because the button
        // lives in DocumentRequest while the list lives in RequestHistory.
        idleUntil(() -> HrFlow.fragment(hr, DocumentRequest.class) != null && HrFlow.fragment(hr, RequestHistory.class) != null);
        HrFlow.fragment(hr, DocumentRequest.class).rl_request_history.performClick();
        RequestHistory history = HrFlow.fragment(hr, RequestHistory.class);
        idleUntil(() -> history.rc_doc_history.getAdapter() != null && history.rc_doc_history.getAdapter().getItemCount() == 1);

        HrFlow.clickRow(history.rc_doc_history, 0, R.id.ll_main);
        HrFlow.latestDialog().findViewById(R.id.rl_mc_create_button_).performClick();
        // The dialog's button only starts EditDocumentRequest on HR, so the edit screen is built
        // by HrFlow.open from that started intent.
        EditDocumentRequest edit = HrFlow.open(EditDocumentRequest.class, shadowOf(hr).getNextStartedActivity());
        // HrFlow.editDocumentRequest returns the message the edit screen shows after submitting,
        // which must be the success text.
        assertEquals("Request has been Submitted to HR", HrFlow.editDocumentRequest(edit));
        String stored = stub.find("documentRequests", "externalCode", "DR1001");
        assertTrue(stored, stored.contains("\"comments\":\"Loan application, second bank\"") && stored.contains("\"requestReason\":\"OTHER\""));
        JsonObject sent = stub.lastRequest("UpdateEmployeeRequestsHistory").obj();
        // The update is addressed by the record key in __metadata.uri, so the stored record DR1001
        // changes rather than a new one being added.
        assertEquals("cust_Doc_Gen_Request('DR1001')", sent.getAsJsonObject("__metadata").get("uri").getAsString());
        // The JSON elements are compared directly, so the sent effectiveStartDate must match the
        // stored value in the same format, not just the same day.
        assertEquals(JsonParser.parseString(stored).getAsJsonObject().get("effectiveStartDate"), sent.get("effectiveStartDate"));
    }
}
