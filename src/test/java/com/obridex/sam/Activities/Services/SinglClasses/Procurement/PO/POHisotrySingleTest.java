/*
 * Tests the purchase order history screen in its creator and approver modes. Rows are read by
 * their PO number views through the ProcurementFlow helpers. Tests cover the first page of each
 * mode and paging without repeated orders. They also check that a detail dialog shows the tapped
 * row's own item even when another row's item pager was moved. The last test checks that a shorter
 * search query widens the list again.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.open;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.row;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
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

/** The PO history tiles (310 creator, 311 approver) list the stand-in's purchase orders of the user. */
@RunWith(RobolectricTestRunner.class)
public class POHisotrySingleTest {
    @Before
    public void signedIn() {
        SessionFlow.backend();
        SessionFlow.signInIntent();
    }

    /**
     * Opens the screen for "creator" or "approver" and waits until at least rows PO numbers are
     * shown. It returns all numbers then laid out, in row order.
     */
    private static List<String> shown(String forWhom, int rows) {
        View list = open(POHisotrySingle.class, forWhom).findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_po_number).size() >= rows);
        return texts(list, R.id.tv_po_number);
    }

    @Test
    public void creatorAndApproverListTheirPurchaseOrders() {
        // The order of the expected list matters: 4500000203 must come before 4500000201.
        assertEquals(Arrays.asList("4500000203", "4500000201"), shown("creator", 2));
        assertEquals(Arrays.asList("4500000204"), shown("approver", 1));
    }

    /** The rows shown once the list, scrolled to its end, has had its next page from the endpoint. */
    private static List<String> afterNextPage(BackendStub stub, String forWhom, String endpoint, int rows) {
        POHisotrySingle screen = open(POHisotrySingle.class, forWhom);
        RecyclerView list = screen.findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_po_number).size() >= rows);
        // Scrolling to the last loaded row asks for the next page; the wait then needs a second
        // request to the endpoint and isLoading() false.
        list.scrollToPosition(rows - 1);
        idleUntil(() -> stub.requests().stream().filter(r -> r.name.equals(endpoint)).count() >= 2 && !screen.isLoading());
        return texts(list, R.id.tv_po_number);
    }

    @Test
    public void nextPageAddsNoOrderTwice() {
        BackendStub stub = BackendStub.start();
        // Adds creator copies 4500000301 to 4500000305 and approver copies 4500000401 to
        // 4500000405. That gives seven creator rows (2 + 5) and six approver rows (1 + 5), the
        // counts passed below.
        for (int n = 1; n <= 5; n++) {
            stub.add("pos", stub.find("pos", "PONumber", "4500000201").replace("4500000201", "450000030" + n));
            stub.add("pos", stub.find("pos", "PONumber", "4500000204").replace("4500000204", "450000040" + n));
        }
        List<String> creator = afterNextPage(stub, "creator", "ListOfPO", 7);
        assertEquals(new ArrayList<>(new LinkedHashSet<>(creator)), creator);
        List<String> approver = afterNextPage(stub, "approver", "ListOfPOAPProver", 6);
        assertEquals(new ArrayList<>(new LinkedHashSet<>(approver)), approver);
    }

    @Test
    public void tappedRowOpensItemOnItsOwnPage() {
        POHisotrySingle screen = open(POHisotrySingle.class, "creator");
        RecyclerView list = screen.findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_po_number).size() >= 2);
        ((ViewPager2) row(list, R.id.tv_po_number, "4500000201").findViewById(R.id.po_item_materials_viewpager)).setCurrentItem(1, false);
        row(list, R.id.tv_po_number, "4500000203").findViewById(R.id.rl_main).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Office cleaning", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_short_text)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void shorterQuerySearchesAllOrders() {
        POHisotrySingle screen = open(POHisotrySingle.class, "creator");
        View list = screen.findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_po_number).size() >= 2);
        EditText search = screen.findViewById(R.id.et_search_name);
        // "OFFICE CH" narrows the list to one order. Shortening it to "OFFICE" must bring both
        // orders back, so each query is matched against all orders rather than the narrowed rows.
        search.setText("OFFICE CH");
        idleUntil(() -> texts(list, R.id.tv_po_number).size() == 1);
        search.setText("OFFICE");
        idleUntil(() -> texts(list, R.id.tv_po_number).size() >= 2);
        assertEquals(Arrays.asList("4500000203", "4500000201"), texts(list, R.id.tv_po_number));
    }
}
