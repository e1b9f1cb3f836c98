/*
 * Tests the contract history screen in its creator and approver modes, and the contract history
 * tab of the procurement page. The stub is seeded by copying an existing contract's JSON text and
 * changing its number and status with plain string replacement. Each screen is then opened through
 * ProcurementFlow.open, and the test reads contract numbers from the rows. The paging test scrolls
 * until the list endpoint has been called twice and checks that no number repeats. The last test
 * checks how a rejection date is shown in the detail dialog.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.open;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.page;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.procurement;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.row;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Fragments.Services.Procurement.ContractFragments.ContractHistory;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The contract history tiles (313 creator, 314 approver) list the stand-in's contracts of the user. */
@RunWith(RobolectricTestRunner.class)
public class ContractHistorySingleTest {
    private BackendStub stub;

    @Before
    public void signedIn() {
        // find returns a stored contract as JSON text, so replace renames the copy and rewrites
        // its status text before it is added next to the original 4600000301.
        stub = SessionFlow.backend();
        // a contract of Sam's that Alex has released
        stub.add("contracts", stub.find("contracts", "CONumber", "4600000301").replace("4600000301", "4600000304")
                .replace("CURRENT APPROVER", "RELEASED"));
        SessionFlow.signInIntent();
    }

    /**
     * Opens the screen for "creator" or "approver" and waits until at least rows contract numbers
     * are shown. It returns all numbers then laid out, in row order.
     */
    private static List<String> shown(String forWhom, int rows) {
        View list = open(ContractHistorySingle.class, forWhom).findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_pr_no).size() >= rows);
        return texts(list, R.id.tv_pr_no);
    }

    @Test
    public void creatorAndApproverListTheirContracts() {
        // The creator list holds only 4600000302 and the approver list only 4600000304; the
        // original 4600000301 appears in neither.
        assertEquals(Arrays.asList("4600000302"), shown("creator", 1));
        assertEquals(Arrays.asList("4600000304"), shown("approver", 1));
    }

    /** The rows shown once the list, scrolled to its end, has had its next page from the endpoint. */
    private List<String> afterNextPage(String forWhom, String endpoint, int rows) {
        ContractHistorySingle screen = open(ContractHistorySingle.class, forWhom);
        RecyclerView list = screen.findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_pr_no).size() >= rows);
        // Each pass scrolls 200 pixels further, so the list reaches its end in short moves. The
        // wait ends once the endpoint has two recorded requests, the first page and the next, and
        // the load-more bar is gone again.
        idleUntil(() -> {
            list.scrollBy(0, 200);
            return stub.requests().stream().filter(r -> r.name.equals(endpoint)).count() >= 2
                    && screen.load_more_prg_bar.getVisibility() == View.GONE;
        });
        return texts(list, R.id.tv_pr_no);
    }

    @Test
    public void nextPageAddsNoContractTwice() {
        // Five rounds add creator contracts 4600000311 to 4600000315 and approver contracts
        // 4600000321 to 4600000325. With the seeded rows that gives six of each, the row count
        // passed to afterNextPage.
        for (int n = 1; n <= 5; n++) {
            stub.add("contracts", stub.find("contracts", "CONumber", "4600000302").replace("4600000302", "460000031" + n));
            stub.add("contracts", stub.find("contracts", "CONumber", "4600000304").replace("4600000304", "460000032" + n));
        }
        List<String> creator = afterNextPage("creator", "ListOfContracts", 6);
        // Passing the list through a LinkedHashSet drops repeats but keeps order, so equality
        // holds only when no number appears twice. For example, [a, b, a] becomes [a, b] and
        // fails.
        assertEquals(new ArrayList<>(new LinkedHashSet<>(creator)), creator);
        List<String> approver = afterNextPage("approver", "ListOfContractsApproverHistory", 6);
        assertEquals(new ArrayList<>(new LinkedHashSet<>(approver)), approver);
    }

    @Test
    public void historyTabDetailsShowTheRejectDate() {
        // a contract of Sam's that Alex has rejected
        stub.add("contracts", stub.find("contracts", "CONumber", "4600000301").replace("4600000301", "4600000306")
                .replace("CURRENT APPROVER", "REJECTED").replace("\"ApprovalNote\"", "\"RejectDate\":\"2025-03-02\",\"ApprovalNote\""));
        // Reads the list from the ContractHistory page of the procurement screen rather than from
        // ContractHistorySingle.
        RecyclerView list = page(procurement("Contract"), ContractHistory.class).rc_proc_pr_history;
        idleUntil(() -> texts(list, R.id.tv_pr_no).contains("4600000306"));

        row(list, R.id.tv_pr_no, "4600000306").findViewById(R.id.rl_main).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The stored "2025-03-02" must appear as day, abbreviated month and year: "02-Mar-2025".
        assertEquals("02-Mar-2025", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_status_1_d)).getText().toString());
    }
}
