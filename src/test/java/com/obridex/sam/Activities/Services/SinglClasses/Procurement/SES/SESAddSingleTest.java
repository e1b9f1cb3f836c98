/*
 * Robolectric tests that drive the service entry sheet screens against the backend stub. One posts
 * a sheet with a lowered quantity, then checks the stored record, the confirmation dialog and the
 * posted list. The other seeds a sheet with no items straight into the stub and opens its details
 * from the posted list. Each test creates the stub before signing in and uses idleUntil to wait
 * for every asynchronous load.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.open;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.row;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A service entry sheet for a PO's service line (tile 304) is created and then listed among the posted SES (tile 305). */
@RunWith(RobolectricTestRunner.class)
public class SESAddSingleTest {
    @Test
    public void entrySheetIsCreatedAndListedAmongPostedSES() {
        BackendStub stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        SESAddSingle screen = open(SESAddSingle.class, null);
        ViewGroup orders = screen.findViewById(R.id.rc_grn_history);
        // The order list fills asynchronously, so the test waits for at least one PO number before
        // asserting that exactly one order is shown.
        idleUntil(() -> !texts(orders, R.id.tv_po_no).isEmpty());
        assertEquals(Arrays.asList("4500000203"), texts(orders, R.id.tv_po_no));

        // Tapping the order's row loads its service lines into a second list, which is expected to
        // hold exactly one line.
        orders.getChildAt(0).findViewById(R.id.rl_main_ses_list).performClick();
        ViewGroup lines = screen.findViewById(R.id.rc_grn_list);
        idleUntil(() -> lines.getChildCount() == 1);
        EditText quantity = lines.getChildAt(0).findViewById(R.id.et_item_qty);
        // The quantity field starts at the ordered quantity, 10. Posting 3 checks that the edited
        // value is sent, not the default.
        assertEquals("10", quantity.getText().toString());
        quantity.setText("3");
        screen.findViewById(R.id.rl_post_button).performClick();

        // The stub is expected to number the new sheet 1000000002, and the record must carry the
        // PO, the quantity 3 and a PENDING status.
        idleUntil(() -> stub.find("ses", "EntrySheetNo", "1000000002") != null);
        String ses = stub.find("ses", "EntrySheetNo", "1000000002");
        assertTrue(ses, ses.contains("\"PONumber\":\"4500000203\"") && ses.contains("\"Quantity\":\"3\"") && ses.contains("PENDING"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirmation dialog must report the new sheet number.
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text)).getText().toString();
        assertTrue(shown, shown.contains("1000000002"));

        View posted = open(SESHisotrySingle.class, null).findViewById(R.id.rc_ses_history);
        idleUntil(() -> texts(posted, R.id.tv_material_document).contains("1000000002"));
        // 1000000001 is already in the stub's data, so the posted list must show it alongside the
        // new sheet.
        assertTrue(texts(posted, R.id.tv_material_document).contains("1000000001"));
    }

    @Test
    public void entrySheetWithoutTimeSheetLinesOpensItsDetails() {
        BackendStub stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        // The seeded sheet has an empty items array, which is the case this test covers.
        stub.add("ses", "{\"EntrySheetNo\":\"1000000009\",\"PONumber\":\"4500000203\",\"PRNumber\":\"\",\"CreatedBy\":\"AMORGAN\","
                + "\"Status\":\"APPROVED\",\"ShortText\":\"Cleaning per month\",\"DocumentDate\":\"2025-01-10\",\"PostingDate\":\"2025-01-10\",\"items\":[]}");
        SESHisotrySingle screen = open(SESHisotrySingle.class, null);
        RecyclerView posted = screen.findViewById(R.id.rc_ses_history);
        idleUntil(() -> texts(posted, R.id.tv_material_document).contains("1000000009"));
        // Each posted row holds its own nested list of sheets: the outer row with the matching
        // document number is found first, then the matching sheet inside it is tapped.
        RecyclerView sheets = row(posted, R.id.tv_material_document, "1000000009").findViewById(R.id.rc_posted_gr_items);
        row(sheets, R.id.tv_material_document, "1000000009").findViewById(R.id.rl_main).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_ses_single_item_details).getVisibility());
        assertEquals("4500000203", ((TextView) screen.findViewById(R.id.tv_po_number)).getText().toString());
    }
}
