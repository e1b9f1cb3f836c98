/*
 * Fills in and submits the document request form for seeded users, then checks the records the
 * stub stored. A shared helper waits for the screen's loading chain to finish, picks the second
 * entry in both the document and the reason dialogs, sets the comment and submits. The cases cover
 * a first request stored with its type and reason, an empty comment refused with nothing sent, and
 * a user with a request on file getting a second record while the first is kept.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.DocumentRequet;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tile 405: a document request with the chosen type, reason and comment is stored. */
@RunWith(RobolectricTestRunner.class)
public class DocumentRequestSingleTest {
    private BackendStub stub;

    @Before
    public void backend() {
        stub = SessionFlow.backend();
    }

    /**
     * Picks position 1 in each list. With the stub's data, firstRequestIsStored shows this to be
     * the employment certificate with the EMBASSY reason.
     */
    private DocumentRequestSingle requestEmploymentCertificate(String comment) {
        DocumentRequestSingle screen = HrFlow.open(DocumentRequestSingle.class, new Intent());
        idleUntil(() -> stub.lastRequest("GetEmployeeRequestsHistory") != null // the last of the chain, which hides the spinner
                && screen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        screen.findViewById(R.id.rl_document_list).performClick();
        // The document and reason pickers both open a dialog whose list uses the rc_leave_types
        // id, so the same lookup serves both.
        HrFlow.clickRow(HrFlow.latestDialog().findViewById(R.id.rc_leave_types), 1, R.id.ll_main);
        screen.findViewById(R.id.rl_reasons_list).performClick();
        HrFlow.clickRow(HrFlow.latestDialog().findViewById(R.id.rc_leave_types), 1, R.id.ll_main);
        ((EditText) screen.findViewById(R.id.et_comment)).setText(comment);
        screen.findViewById(R.id.rl_submit).performClick();
        // Returns only once the alert reads the success text, so callers can check the stub's
        // store right away.
        idleUntil(() -> HrFlow.alertText().equals("Request has been Submitted"));
        return screen;
    }

    @Test
    public void firstRequestIsStored() {
        HrFlow.signIn(HrFlow.SAM);
        DocumentRequestSingle screen = requestEmploymentCertificate("For the visa office");

        assertEquals("Employment Certificate", ((TextView) screen.findViewById(R.id.tv_document_list)).getText().toString());
        assertEquals("Request has been Submitted", HrFlow.alertText());
        String stored = stub.find("documentRequests", "comments", "For the visa office");
        assertTrue(stored, stored.contains("\"userId\":\"10002\"") && stored.contains("\"documentType\":\"EMP_CERT\"")
                && stored.contains("\"requestReason\":\"EMBASSY\""));
    }

    @Test
    public void emptyCommentIsRefused() {
        HrFlow.signIn(HrFlow.SAM);
        DocumentRequestSingle screen = HrFlow.open(DocumentRequestSingle.class, new Intent());
        idleUntil(() -> stub.lastRequest("GetEmployeeRequestsHistory") != null && screen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        screen.findViewById(R.id.rl_submit).performClick();
        // Lets the looper run again, so any request the click posted could reach the stub before
        // the null check below.
        idleUntil(() -> true);

        assertNotNull(((EditText) screen.findViewById(R.id.et_comment)).getError());
        // No apply request reached the stub, so the empty comment is stopped on the form itself.
        assertNull(stub.lastRequest("ApplyEmployeeRequestsHistory"));
    }

    /** With a request on file the screen posts to the update endpoint under the user's key: a new request all the same. */
    @Test
    public void laterRequestIsStoredBesideTheFirst() {
        // This user already has request DR1001 on file, which sends the screen down its update
        // path.
        HrFlow.signIn(HrFlow.ALEX);
        requestEmploymentCertificate("Second one");

        assertNotNull(stub.lastRequest("UpdateEmployeeRequestsHistory"));
        assertTrue(stub.find("documentRequests", "comments", "Second one").contains("\"documentType\":\"EMP_CERT\""));
        // The earlier request keeps its original comment, which shows the update endpoint added a
        // record instead of overwriting the old one.
        assertTrue(stub.find("documentRequests", "externalCode", "DR1001").contains("\"comments\":\"Loan application\""));
    }
}
