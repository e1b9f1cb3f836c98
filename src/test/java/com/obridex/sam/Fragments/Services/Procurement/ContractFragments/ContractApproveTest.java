/*
 * Robolectric tests drive the Approve page of the procurement screen's Contract tab against an
 * in-memory backend stub. Each test opens the page through ProcurementFlow, waits for the rows to
 * load, then clicks row buttons and dialog buttons. It then checks the alert message and the
 * contract record the stub stored. Dialogs are found through Robolectric's record of the latest
 * dialog, so each click has to follow the order in which the page opens its dialogs.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.page;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.procurement;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.row;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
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

/** An approver approves one contract and rejects another with a reason (Procurement, Contract tab, Approve). */
@RunWith(RobolectricTestRunner.class)
public class ContractApproveTest {
    /**
     * Shared by setup and the tests, which read stored contracts back from it as JSON text to see
     * what an approval or rejection wrote.
     */
    private BackendStub stub;

    @Before
    public void signedIn() {
        stub = SessionFlow.backend();
        // Copies the stored text of contract 4600000301 and renames it 4600000305, so each test
        // starts with two pending contracts; any other place the old number appears in that record
        // is renamed too.
        stub.add("contracts", stub.find("contracts", "CONumber", "4600000301").replace("4600000301", "4600000305"));
        // Sign-in comes after the stub is seeded, so the page's first fetch already sees the copy.
        SessionFlow.signInIntent();
    }

    /**
     * Throws if no AlertDialog has been shown yet, so callers first wait for one to appear.
     */
    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void approvesOneAndRejectsOneWithReason() {
        RecyclerView list = page(procurement("Contract"), ContractApprove.class).rc_proc_contract_approve;
        // The list fills asynchronously; without this wait the order check below could see an
        // empty list.
        idleUntil(() -> texts(list, R.id.tv_pr_no).size() == 2);
        // Newest number first: the copy with the higher number comes before the contract it was
        // copied from.
        assertEquals(Arrays.asList("4600000305", "4600000301"), texts(list, R.id.tv_pr_no));

        row(list, R.id.tv_pr_no, "4600000305").findViewById(R.id.rl_approve).performClick();
        // The approve button only opens a confirmation; the request goes out on its yes button.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("CO has been Approved successfully", message());
        // The check matches the exact JSON text "Status2":"RELEASED", quotes included, in the
        // stored record.
        assertTrue(stub.find("contracts", "CONumber", "4600000305").contains("\"Status2\":\"RELEASED\""));
        idleUntil(() -> texts(list, R.id.tv_pr_no).equals(Arrays.asList("4600000301")));
        // Clears the approval's alert; otherwise the wait at the reject step would pass at once on
        // this stale dialog.
        ShadowAlertDialog.reset();

        row(list, R.id.tv_pr_no, "4600000301").findViewById(R.id.rl_reject).performClick();
        // After the yes click, a second dialog for the reason opens and becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_description)).setText("Validity too long");
        // Here rl_close submits the typed reason.
        reason.findViewById(R.id.rl_close).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("CO has been Rejected successfully", message());
        String rejected = stub.find("contracts", "CONumber", "4600000301");
        // The stored record is the failure message, so a failed check shows what the stub actually
        // holds.
        assertTrue(rejected, rejected.contains("\"Status2\":\"REJECTED\"") && rejected.contains("\"RejectReason\":\"Validity too long\""));
        assertTrue(texts(list, R.id.tv_pr_no).isEmpty());
    }

    @Test
    public void rejectingWithoutAReasonKeepsTheReasonDialogOpen() {
        RecyclerView list = page(procurement("Contract"), ContractApprove.class).rc_proc_contract_approve;
        idleUntil(() -> texts(list, R.id.tv_pr_no).size() == 2);

        row(list, R.id.tv_pr_no, "4600000301").findViewById(R.id.rl_reject).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // No reason has been typed, so this click must be refused.
        reason.findViewById(R.id.rl_close).performClick();
        assertTrue("a reject needs a reason", reason.isShowing());
        assertEquals("Should not be empty", ((EditText) reason.findViewById(R.id.et_description)).getError().toString());
    }

    @Test
    public void afterAnApprovalTheNextPageStartsAtTheContractThatMovedUp() {
        // Adds four more copies, giving six pending contracts in all.
        for (String n : new String[] {"4600000306", "4600000307", "4600000308", "4600000309"})
            stub.add("contracts", stub.find("contracts", "CONumber", "4600000301").replace("4600000301", n));
        RecyclerView list = page(procurement("Contract"), ContractApprove.class).rc_proc_contract_approve;
        // Only five of the six show on the first page.
        idleUntil(() -> texts(list, R.id.tv_pr_no).size() == 5);
        assertEquals(Arrays.asList("4600000309", "4600000308", "4600000307", "4600000306", "4600000305"), texts(list, R.id.tv_pr_no));

        row(list, R.id.tv_pr_no, "4600000309").findViewById(R.id.rl_approve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // scrolling to the end asks for the next page, which now begins at the fifth pending contract
        idleUntil(() -> {
            list.scrollBy(0, 200);
            return texts(list, R.id.tv_pr_no).size() == 5;
        });
        // Five contracts are still pending after the approval, and four are on screen. The next
        // page has to start at the fifth, 4600000301; an offset of five counted before the
        // approval would skip it.
        assertEquals(Arrays.asList("4600000308", "4600000307", "4600000306", "4600000305", "4600000301"), texts(list, R.id.tv_pr_no));
    }
}
