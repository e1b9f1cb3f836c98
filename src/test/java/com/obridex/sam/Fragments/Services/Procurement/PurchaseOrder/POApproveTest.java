/*
 * A Robolectric test drives the Approve page of the procurement screen's PO tab against the
 * backend stub. It approves one pending order and rejects another with a reason. After each step
 * it checks the alert text, the stored order record and the list contents. The reject step also
 * shows that an empty reason is refused before any request is sent.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.page;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.procurement;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.row;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** An approver approves one purchase order and rejects another with a reason (Procurement, PO tab, Approve). */
@RunWith(RobolectricTestRunner.class)
public class POApproveTest {
    /**
     * Read back after each action to check the stored order's status, reason and requests.
     */
    private BackendStub stub;

    @Before
    public void signedIn() {
        // The stub is seeded before sign-in so that the first fetch returns both orders.
        stub = SessionFlow.backend();
        // a second order of Sam's waiting for Alex
        stub.add("pos", stub.find("pos", "PONumber", "4500000202").replace("4500000202", "4500000205"));
        SessionFlow.signInIntent();
    }

    /**
     * Presses yes on the newest dialog, the confirmation that approve and reject both open first.
     */
    private static void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
    }

    @Test
    public void approvesOneAndRejectsOneWithReason() {
        RecyclerView list = page(procurement("PO"), POApprove.class).rc_proc_contract_approve;
        // Waits for the asynchronous load before reading the rows.
        idleUntil(() -> texts(list, R.id.tv_po_number).size() == 2);
        assertEquals(Arrays.asList("4500000205", "4500000202"), texts(list, R.id.tv_po_number));

        row(list, R.id.tv_po_number, "4500000205").findViewById(R.id.rl_approve).performClick();
        yes();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("PO has been Approved successfully", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(stub.find("pos", "PONumber", "4500000205").contains("\"Status2\":\"RELEASED\""));
        // The approval request carries the fixed comment "Approving PO".
        assertEquals("Approving PO", stub.lastRequest("ApprovePO").str("Comments"));
        idleUntil(() -> texts(list, R.id.tv_po_number).equals(Arrays.asList("4500000202")));

        row(list, R.id.tv_po_number, "4500000202").findViewById(R.id.rl_reject).performClick();
        yes();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Submitting with an empty reason must not reach the backend.
        reason.findViewById(R.id.rl_submit).performClick();
        assertEquals("a reject needs a reason", "Should not be empty",
                ((EditText) reason.findViewById(R.id.et_description)).getError().toString());
        // Still exactly one ApprovePO request, the earlier approval, so the refused submit sent
        // none of that kind.
        assertEquals(1, stub.requests().stream().filter(r -> "ApprovePO".equals(r.name)).count());

        ((EditText) reason.findViewById(R.id.et_description)).setText("Price above the framework contract");
        reason.findViewById(R.id.rl_submit).performClick();
        // The stub is polled, not the screen, because the rejection is stored before the list
        // reloads.
        idleUntil(() -> stub.find("pos", "PONumber", "4500000202").contains("REJECTED"));
        assertTrue(stub.find("pos", "PONumber", "4500000202").contains("\"RejectReason\":\"Price above the framework contract\""));
        // Both orders have left the approver's list.
        idleUntil(() -> texts(list, R.id.tv_po_number).isEmpty());
    }
}
