/*
 * Tests the PR history screen in creator and approver modes and the PR history tab of the
 * procurement page. Helpers open the screen with a "for" extra and count adapter items. They also
 * list the PageFrom-PageTo windows of recorded requests whose name starts with a given endpoint.
 * Tests seed PRs by editing a Gson copy of PR 1000000101 and sign a user in through PRFlow. They
 * then check row counts, paging windows, the date format and a PR with no items.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.Activities.Services.Procurement.PRFlow;
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.PRHistoryAdapter;
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRHistory;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The creator's and the approver's PR histories (procurement tiles 308 and 309). */
@RunWith(RobolectricTestRunner.class)
public class PRHistorySingleScreenTest {

    static PRHistorySingleScreen open(String forWhom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PRHistorySingleScreen.class).putExtra("for", forWhom);
        // visible() attaches the activity's window, so the RecyclerView lays out rows that
        // PRFlow.row can then find.
        return Robolectric.buildActivity(PRHistorySingleScreen.class, intent).setup().visible().get();
    }

    static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out children; it returns 0 before an adapter is
        // set, so waits can poll it from the start.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static List<String> windows(BackendStub stub, String endpoint) {
        List<String> out = new ArrayList<>();
        for (BackendStub.Request r : stub.requests())
            if (r.name.startsWith(endpoint)) out.add(r.str("PageFrom") + "-" + r.str("PageTo"));
        return out;
    }

    @Test
    public void creatorsHistoryListsTheStandInsPRsPageByPage() {
        BackendStub stub = SessionFlow.backend();
        JsonObject pr = JsonParser.parseString(stub.find("prs", "PRNumber", "1000000101")).getAsJsonObject();
        // One JsonObject is reused: each addProperty overwrites the number before the text is
        // taken, giving copies 1000000200 to 1000000203.
        for (int i = 0; i < 4; i++) {
            pr.addProperty("PRNumber", "100000020" + i);
            stub.add("prs", pr.toString());
        }
        PRFlow.signIn(PRFlow.SAM);
        RecyclerView list = open("creator").findViewById(R.id.rc_proc_pr_history);

        // The first page holds exactly five rows, matching the PageTo of 5 in its request window.
        idleUntil(() -> rows(list) == 5);
        assertEquals(5, rows(list));
        // scrolling to the end of the list, in a finger's short moves, asks for the next page
        idleUntil(() -> {
            list.scrollBy(0, 200);
            return rows(list) == 7;
        });
        assertEquals(7, rows(list));
        // The first window is "0-5" and the second "5-5": PageFrom moves to the five rows already
        // held while PageTo stays 5.
        assertEquals(List.of("0-5", "5-5"), windows(stub, "ListOfPR").subList(0, 2));
    }

    @Test
    public void approversHistoryListsWhatHeDecided() {
        BackendStub stub = SessionFlow.backend();
        PRFlow.signIn(PRFlow.ALEX);
        RecyclerView list = open("approver").findViewById(R.id.rc_proc_pr_history);

        idleUntil(() -> rows(list) == 1);
        assertEquals(1, rows(list));
        PRFlow.row(list, "1000000105");
        // The approver's first request uses the window "1-5", unlike the creator's "0-5".
        assertEquals("1-5", windows(stub, "PRApprovedHistory").get(0));
    }

    @Test
    public void aHistoryRowShowsItsDateAsDayMonthYear() {
        BackendStub stub = SessionFlow.backend();
        String stored = JsonParser.parseString(stub.find("prs", "PRNumber", "1000000101")).getAsJsonObject().get("Date").getAsString();
        PRFlow.signIn(PRFlow.SAM);
        RecyclerView list = open("creator").findViewById(R.id.rc_proc_pr_history);

        idleUntil(() -> rows(list) > 0);
        TextView date = ((PRHistoryAdapter.MyViewHolder) list.getChildViewHolder(PRFlow.row(list, "1000000101"))).getTv_date();
        // The stored Date is parsed as an ISO date and must appear as dd/MM/yyyy; for example,
        // "2025-01-10" shows as "10/01/2025".
        assertEquals(LocalDate.parse(stored).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), date.getText().toString());
    }

    @Test
    public void aPRWithNoItemsStillShowsItsNumber() {
        signInWithAPRWithNoItems();
        RecyclerView list = open("creator").findViewById(R.id.rc_proc_pr_history);

        idleUntil(() -> rows(list) > 0);
        // Even with an empty item list, the row still binds and shows the status Pending.
        TextView status = PRFlow.row(list, "1000000201").findViewById(R.id.tv_status);
        assertEquals("Pending", status.getText().toString());
    }

    @Test
    public void theHistoryTabOpensTheDetailsOfAPRWithNoItems() {
        signInWithAPRWithNoItems();
        // Reaches the same PR through the history tab of the procurement page; tapping it must
        // open the details even though it has no items.
        RecyclerView list = PRFlow.page(PRFlow.openProcurement(), PRHistory.class).rc_proc_pr_history;

        idleUntil(() -> rows(list) > 0);
        PRFlow.click(PRFlow.row(list, "1000000201").findViewById(R.id.rl_main));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pr_no) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("1000000201", ((TextView) details.findViewById(R.id.tv_pr_no)).getText().toString());
        details.dismiss();
    }

    /** Adds PR 1000000201, a copy of Sam's PR 1000000101 with no items, and signs Sam in. */
    private static void signInWithAPRWithNoItems() {
        BackendStub stub = SessionFlow.backend();
        JsonObject pr = JsonParser.parseString(stub.find("prs", "PRNumber", "1000000101")).getAsJsonObject();
        pr.addProperty("PRNumber", "1000000201");
        // Replaces the item array with an empty one and keeps the other fields of 1000000101.
        pr.add("ListOfPRItems", new JsonArray());
        stub.add("prs", pr.toString());
        PRFlow.signIn(PRFlow.SAM);
    }
}
