/*
 * Robolectric tests drive the SES tab's Approve page against the backend stub. Setup seeds a
 * pending entry sheet and clears the static approval flag, and teardown clears the flag again. The
 * first test approves the sheet and checks the alert, the stored status and a second list fetch.
 * The second removes the page before the answer arrives and checks that the stored approval still
 * stands.
 */
package com.obridex.sam.Fragments.Services.Procurement.SESFragments;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.page;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.procurement;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.TimeNow.TimeNowFlow;
import com.obridex.sam.Helpers.ConstantValues;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * SESApprove approves an entry sheet waiting for the user. Alex's ZD_MM_APPR_SES_1100 role gives the SES tab its
 * Approve page.
 */
@RunWith(RobolectricTestRunner.class)
public class SESApproveTest {
    /**
     * Holds the seeded sheet and counts requests such as SEPendingApprovals and ApproveSE.
     */
    private BackendStub stub;

    @Before
    public void signedIn() {
        ConstantValues.canApproveSES = false; // starts without it: only the role check may set it
        stub = SessionFlow.backend();
        // Copies approved sheet 1000000001 as 1000000002, swaps its processor name and turns
        // APPROVED into PENDING, making a sheet that waits for approval.
        stub.add("ses", stub.find("ses", "EntrySheetNo", "1000000001").replace("1000000001", "1000000002")
                .replace("DPRICE", "AMORGAN").replace("APPROVED", "PENDING"));
        // Sign-in runs after seeding and after the flag is cleared.
        SessionFlow.signInIntent();
    }

    /** The role check sets the static flag; the next test starts without it. */
    @After
    public void flagOff() {
        // The flag is a static field, so without this reset its value from one test would carry
        // into the next.
        ConstantValues.canApproveSES = false;
    }

    @Test
    public void approvesPendingEntrySheet() {
        RecyclerView list = page(procurement("SES"), SESApprove.class).rc_grn_history;
        // Waits for the asynchronous fetch to fill the list.
        idleUntil(() -> !texts(list, R.id.tv_pr_no).isEmpty());
        // Only the seeded copy is pending; the approved original is not listed.
        assertEquals(Arrays.asList("1000000002"), texts(list, R.id.tv_pr_no));

        list.getChildAt(0).findViewById(R.id.rl_approve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The alert message includes the sheet number.
        assertEquals("Service entry sheet 1000000002 approved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(stub.find("ses", "EntrySheetNo", "1000000002").contains("\"Status\":\"APPROVED\""));
        // A second fetch of pending sheets shows that the list was reloaded after the approval.
        idleUntil(() -> stub.requests().stream().filter(r -> "SEPendingApprovals".equals(r.name)).count() == 2);
        assertEquals("the list reloads", 2, stub.requests().stream().filter(r -> "SEPendingApprovals".equals(r.name)).count());
    }

    /** An approval sent just before the page goes: the answer comes back to a detached page and the approval stands. */
    @Test
    public void approvalAnsweredAfterThePageIsGoneIsKept() {
        SESApprove approve = page(procurement("SES"), SESApprove.class);
        idleUntil(() -> !texts(approve.rc_grn_history, R.id.tv_pr_no).isEmpty());
        approve.rc_grn_history.getChildAt(0).findViewById(R.id.rl_approve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        // The page is removed before the approval's answer comes back.
        approve.getParentFragmentManager().beginTransaction().remove(approve).commitNow();
        idleUntil(() -> stub.lastRequest("ApproveSE") != null);
        // Lets the pending answer arrive at the detached page.
        TimeNowFlow.settle();
        // The stub still holds the approval even though the page was gone when the answer arrived.
        assertTrue(stub.find("ses", "EntrySheetNo", "1000000002").contains("\"Status\":\"APPROVED\""));
    }
}
