/*
 * Opens the document request history for a seeded user, waits for its single row, and uses that
 * row's dialog to start the edit screen. The edit intent must carry the request's external code.
 * After HrFlow edits and submits, the stub's stored record must show the new comment and reason.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.DocumentRequet;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.HRDashboard.EditDocumentRequest;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tile 406: the user's document requests are listed; one is opened in the edit screen and changed. */
@RunWith(RobolectricTestRunner.class)
public class DocumentRequeastHistorySingleTest {
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.ALEX);
    }

    @Test
    public void listsRequestAndEditsIt() {
        DocumentRequeastHistorySingle history = HrFlow.open(DocumentRequeastHistorySingle.class, new Intent());
        RecyclerView list = history.findViewById(R.id.rc_doc_history);
        // Waits for exactly one row: the single request this user has in the stub.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        String rows = HrFlow.rowsText(list);
        assertTrue(rows, rows.contains("Salary Certificate") && rows.contains("Bank"));

        HrFlow.clickRow(list, 0, R.id.ll_main);
        // The dialog's button starts the edit screen. The started intent is then read from the
        // history activity's shadow and launched by the test.
        HrFlow.latestDialog().findViewById(R.id.rl_mc_create_button_).performClick();
        Intent editIntent = shadowOf(history).getNextStartedActivity();
        assertEquals("DR1001", editIntent.getStringExtra("externalCode"));
        EditDocumentRequest edit = HrFlow.open(EditDocumentRequest.class, editIntent);
        // The helper's returned text is compared with the screen's submit message, then the stored
        // record is checked for the changed fields.
        assertEquals("Request has been Submitted to HR", HrFlow.editDocumentRequest(edit));
        String stored = stub.find("documentRequests", "externalCode", "DR1001");
        assertTrue(stored, stored.contains("\"comments\":\"Loan application, second bank\"") && stored.contains("\"requestReason\":\"OTHER\""));
    }
}
