/*
 * Robolectric tests sign in as the approver through PRFlow, open the procurement screen and switch
 * to its PR Approve page. The first test approves one requisition and rejects another, checking
 * the fields stored in the stub and the empty-list view. The second checks that the details dialog
 * belongs to the clicked row even after another row's line pager has moved. The third checks the
 * approval-step marks for a requisition already past its first approval.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.Activities.Services.Procurement.PRFlow;
import com.obridex.sam.Activities.Services.Procurement.ProcurementActivity;
import com.obridex.sam.Fragments.Services.Procurement.PRFragment;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The approver releases one pending PR and rejects another with a reason; both leave his list. */
@RunWith(RobolectricTestRunner.class)
public class PRApproveTest {

    /**
     * Parses the stub's stored text of a requisition so tests can read single fields instead of
     * matching substrings.
     */
    private static JsonObject pr(BackendStub stub, String number) {
        return JsonParser.parseString(stub.find("prs", "PRNumber", number)).getAsJsonObject();
    }

    @Test
    public void approverApprovesOneAndRejectsOneWithAReason() {
        BackendStub stub = SessionFlow.backend();
        // The approver signs in; his pending list has two requisitions.
        PRFlow.signIn(PRFlow.ALEX);
        ProcurementActivity activity = PRFlow.openProcurement();
        // The PR tab opens on another page; this button switches it to Approve.
        PRFlow.click(PRFlow.page(activity, PRFragment.class).rl_approve);
        PRApprove approve = PRFlow.page(activity, PRApprove.class);
        RecyclerView list = approve.rc_proc_pr_approve;
        // The adapter is set only after loading, so it is checked for null before its count.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        PRFlow.click(PRFlow.row(list, "1000000101").findViewById(R.id.rl_approve));
        PRFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes));
        // One row is left once the approval has gone through and the list has reloaded.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("RELEASED", pr(stub, "1000000101").get("Status2").getAsString());
        // Status3 now reads CURRENT APPROVER, which the third test also sets up for its copy.
        assertEquals("CURRENT APPROVER", pr(stub, "1000000101").get("Status3").getAsString());

        PRFlow.click(PRFlow.row(list, "1000000102").findViewById(R.id.rl_reject));
        PRFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes));
        Dialog reason = ShadowDialog.getLatestDialog();
        EditText comment = reason.findViewById(R.id.et_description);
        // An empty reason is refused with an error, and the dialog stays open.
        PRFlow.click(reason.findViewById(R.id.rl_submit));
        // Compared with the app's string resource rather than a literal.
        assertEquals(approve.getString(R.string.should_not_empty), String.valueOf(comment.getError()));
        assertTrue(reason.isShowing());
        comment.setText("Budget moved to next quarter");
        PRFlow.click(reason.findViewById(R.id.rl_submit));
        // The empty-state view appears once the last pending row has gone.
        idleUntil(() -> approve.ll_data_not_found.getVisibility() == View.VISIBLE);

        assertEquals(0, list.getAdapter().getItemCount());
        JsonObject rejected = pr(stub, "1000000102");
        assertEquals("REJECTED", rejected.get("Status2").getAsString());
        assertEquals("Budget moved to next quarter", rejected.get("RejectReason").getAsString());
    }

    @Test
    public void detailsShowTheLineOfTheirOwnRow() {
        SessionFlow.backend();
        PRFlow.signIn(PRFlow.ALEX);
        ProcurementActivity activity = PRFlow.openProcurement();
        PRFlow.click(PRFlow.page(activity, PRFragment.class).rl_approve);
        RecyclerView list = PRFlow.page(activity, PRApprove.class).rc_proc_pr_approve;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // the second line of 1000000101, then the details of 1000000102, which has one line
        ((ViewPager2) PRFlow.row(list, "1000000101").findViewById(R.id.pr_item_materials_viewpager)).setCurrentItem(1, false);
        // The details button of a different row is clicked after the first row's pager was moved
        // to its second line.
        PRFlow.click(PRFlow.row(list, "1000000102").findViewById(R.id.rl_details));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_short_text) != null);

        TextView shortText = ShadowDialog.getLatestDialog().findViewById(R.id.tv_short_text);
        // The dialog shows the short text of 1000000102's own line, not the line the other row's
        // pager showed.
        assertEquals("IT consulting", shortText.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void detailsAtTheSecondApproverMarkOnlyTheFirstStepDone() {
        BackendStub stub = SessionFlow.backend();
        // Copies 1000000102 as a JSON object and edits it into a new requisition that has already
        // passed its first approval.
        JsonObject pr = pr(stub, "1000000102");
        pr.addProperty("PRNumber", "1000000201");
        pr.addProperty("Status2", "RELEASED");
        pr.addProperty("Status3", "CURRENT APPROVER");
        pr.addProperty("Processor3", "AMORGAN");
        // Stored before sign-in, so the list loads three rows.
        stub.add("prs", pr.toString());
        PRFlow.signIn(PRFlow.ALEX);
        ProcurementActivity activity = PRFlow.openProcurement();
        PRFlow.click(PRFlow.page(activity, PRFragment.class).rl_approve);
        RecyclerView list = PRFlow.page(activity, PRApprove.class).rc_proc_pr_approve;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        PRFlow.click(PRFlow.row(list, "1000000201").findViewById(R.id.rl_details));
        // The dialog's views are filled asynchronously, so the wait is for the step icon to exist.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_line_manager) != null);

        Dialog details = ShadowDialog.getLatestDialog();
        // Finance is shown as current and the line-manager mark is gone.
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_finance).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.iv_line_manager).getVisibility());
        details.dismiss();
    }
}
