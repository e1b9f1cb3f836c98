/*
 * Covers the manager's approve tab of the HR time-off section, signed in as HrFlow.ALEX. The test
 * waits until the TimeOff fragment shows its approve button, the role lookup has been sent and the
 * pager has an adapter. It then opens the approve list of two pending requests. The first request
 * is approved through a yes dialog. The second is rejected through a yes dialog and then a reason
 * dialog. The test checks each stored leave in the BackendStub and the notification sent to the
 * requester.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.HRDashboard.HR;
import com.obridex.sam.Fragments.Services.HRDashboard.TimeOff;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manager's approve tab lists the team's pending leave; one is approved, one rejected with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ApproveTimeOffTest {
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.ALEX);
    }

    @Test
    public void managerApprovesOneAndRejectsOneWithReason() {
        HR hr = HrFlow.open(HR.class, new Intent());
        // rl_approve becomes visible only for a manager, and GetRolesById must be sent before the
        // pager is set up, so the test waits for all three before clicking.
        idleUntil(() -> HrFlow.fragment(hr, TimeOff.class) != null && HrFlow.fragment(hr, TimeOff.class).rl_approve.getVisibility() == View.VISIBLE
                && stub.lastRequest("GetRolesById") != null && HrFlow.fragment(hr, TimeOff.class).main_viewpager_time_off.getAdapter() != null);
        HrFlow.fragment(hr, TimeOff.class).rl_approve.performClick();
        // resultList is the fragment's list of pending requests; two are expected for this
        // manager's team.
        idleUntil(() -> HrFlow.fragment(hr, ApproveTimeOff.class) != null && HrFlow.fragment(hr, ApproveTimeOff.class).resultList.size() == 2);
        ApproveTimeOff approve = HrFlow.fragment(hr, ApproveTimeOff.class);
        RecyclerView list = approve.rc_for_approval_list;
        String rows = HrFlow.rowsText(list);
        assertTrue(rows, rows.contains("Sam Lee"));

        // the oldest request first: L1003 (sick), approved
        HrFlow.clickRow(list, 0, R.id.rl_approve);
        HrFlow.latestDialog().findViewById(R.id.rl_yes).performClick();
        idleUntil(() -> stub.find("leaves", "externalCode", "L1003").contains("APPROVED"));
        assertTrue(stub.find("leaves", "externalCode", "L1003").contains("\"approvalStatus\":\"APPROVED\""));

        // then L1002 (annual), rejected with a reason
        idleUntil(() -> approve.resultList.size() == 1);
        HrFlow.clickRow(list, 0, R.id.rl_reject);
        HrFlow.latestDialog().findViewById(R.id.rl_yes).performClick();
        // The yes dialog of a reject is followed by a second dialog that asks for the reason, so
        // the latest dialog is read again.
        Dialog reason = HrFlow.latestDialog();
        ((EditText) reason.findViewById(R.id.et_description)).setText("Team is short-staffed");
        reason.findViewById(R.id.rl_submit).performClick();
        idleUntil(() -> stub.find("leaves", "externalCode", "L1002").contains("REJECTED")
                && stub.find("leaves", "externalCode", "L1002").contains("short-staffed"));
        idleUntil(() -> approve.resultList.isEmpty()); // the reply is handled here, not in the next test
        String rejected = stub.find("leaves", "externalCode", "L1002");
        assertTrue(rejected, rejected.contains("\"approvalStatus\":\"REJECTED\"") && rejected.contains("\"rejectReason\":\"Team is short-staffed\""));
        // The rejection notice goes to HrFlow.SAM, the one who asked for the leave.
        assertEquals(HrFlow.SAM, stub.lastRequest("SendNotificationToSingleUser").str("email"));
    }
}
