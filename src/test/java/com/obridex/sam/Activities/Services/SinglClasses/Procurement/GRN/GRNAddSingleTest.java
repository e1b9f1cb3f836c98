/*
 * Covers posting a goods receipt for chosen items of a purchase order, plus the quantity checks
 * and searches around it. The @Before opens the GRN add screen and checks that two open-item rows
 * of one order are listed. It then taps the first row and waits for its two item lines. Tests tick
 * and edit those lines through the screen and items fields, post, and read the new GRN from the
 * stub. They also search the posted-GRN history and the order list, and enter quantities that must
 * be refused.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.open;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.row;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A goods receipt for chosen items of a PO (tile 306) is posted and then listed among the posted GRNs (tile 315). */
@RunWith(RobolectricTestRunner.class)
public class GRNAddSingleTest {
    private BackendStub stub;
    private GRNAddSingle screen;
    private RecyclerView items;

    @Before
    public void openPurchaseOrder() {
        stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        screen = open(GRNAddSingle.class, null);
        RecyclerView orders = screen.findViewById(R.id.rc_grn_history);
        idleUntil(() -> texts(orders, R.id.tv_po_no).size() == 2);
        // Both rows carry the same order number, so the row to tap is chosen by position rather
        // than by number.
        assertEquals("the open items of Alex's released order", Arrays.asList("4500000201", "4500000201"), texts(orders, R.id.tv_po_no));
        orders.getChildAt(0).findViewById(R.id.rl_main).performClick();
        items = screen.findViewById(R.id.rc_grn_list);
        idleUntil(() -> texts(items, R.id.tv_line).size() == 2);
    }

    /**
     * Looks the row up again on every call instead of keeping a view, since the RecyclerView can
     * rebind its rows.
     */
    private EditText quantity(String line) {
        return row(items, R.id.tv_line, line).findViewById(R.id.et_item_qty);
    }

    @Test
    public void chosenItemIsPostedAndListedAmongPostedGRNs() {
        assertEquals("6", quantity("10").getText().toString());
        ((CheckBox) row(items, R.id.tv_line, "10").findViewById(R.id.ch_check_item_ok)).setChecked(true);
        quantity("10").setText("2");
        screen.findViewById(R.id.rl_post_button).performClick();

        idleUntil(() -> stub.find("grns", "DocumentNo", "5000000002") != null);
        String grn = stub.find("grns", "DocumentNo", "5000000002");
        // The check runs on the raw JSON text: item 00010 with quantity 2 must be present and item
        // 00020 absent. The GRN text is the assertion message, so a failure shows it.
        assertTrue(grn, grn.contains("\"POItem\":\"00010\"") && grn.contains("\"Quantity\":\"2\"") && !grn.contains("\"POItem\":\"00020\""));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text)).getText().toString();
        assertTrue(shown, shown.contains("5000000002"));

        View posted = open(GRNHistorySingle.class, null).findViewById(R.id.rc_grn_history);
        idleUntil(() -> texts(posted, R.id.tv_material_document).contains("5000000002"));
        // The earlier GRN 5000000001 is still listed alongside the new one.
        assertTrue(texts(posted, R.id.tv_material_document).contains("5000000001"));
    }

    @Test
    public void eachSearchOfPostedGRNsLooksThroughAllOfThem() {
        // Adds GRN 5000000009 for another order, so the searches below have a GRN that the first
        // query filters out.
        stub.add("grns", "{\"DocumentNo\":\"5000000009\",\"MatDocYear\":\"2025\",\"PONumber\":\"4500000203\",\"PRNumber\":\"\","
                + "\"Name\":\"AMORGAN\",\"DocumentDate\":\"2025-01-10\",\"PostingDate\":\"2025-01-10\",\"items\":[{\"POItem\":\"00010\","
                + "\"DocNoItem\":\"0001\",\"Material\":\"SRV-3002\",\"ShortText\":\"Cleaning per month\",\"Quantity\":\"1\",\"QtyPO\":\"12\"}]}");
        GRNHistorySingle history = open(GRNHistorySingle.class, null);
        RecyclerView posted = history.findViewById(R.id.rc_grn_history);
        idleUntil(() -> texts(posted, R.id.tv_material_document).contains("5000000009"));
        EditText search = history.findViewById(R.id.et_search_name);
        search.setText("5000000001");
        idleUntil(() -> !texts(posted, R.id.tv_material_document).contains("5000000009"));
        // This search must run over all posted GRNs, not over the rows left by the previous query,
        // which no longer include 5000000009.
        search.setText("5000000009");
        idleUntil(() -> texts(posted, R.id.tv_material_document).contains("5000000009"));
        assertEquals(Arrays.asList("5000000009"), texts(posted, R.id.tv_material_document));
    }

    @Test
    public void openItemsOfAnOrderWithoutPROrPlantAreListedAndSearched() {
        // Adds order 4500000209 with no PR number or plant fields; it must still be listed as a
        // third row.
        stub.add("pos", "{\"PONumber\":\"4500000209\",\"CreatedBy\":\"AMORGAN\",\"ListOfPOItems\":[{\"POItem\":\"00010\","
                + "\"Material\":\"MAT-1003\",\"ShortText\":\"DESK\",\"Quantity\":\"2\",\"Unit\":\"EA\",\"Price\":\"900\"}]}");
        GRNAddSingle list = open(GRNAddSingle.class, null);
        RecyclerView orders = list.findViewById(R.id.rc_grn_history);
        idleUntil(() -> texts(orders, R.id.tv_po_no).size() == 3);
        ((EditText) list.findViewById(R.id.et_search_name)).setText("1000000104");
        idleUntil(() -> texts(orders, R.id.tv_po_no).size() == 2);
        assertEquals(Arrays.asList("4500000201", "4500000201"), texts(orders, R.id.tv_po_no));
    }

    @Test
    public void quantityAboveWhatIsOpenIsRefused() {
        // 9 is above the 6 shown; the screen must refuse it with a toast and put 6 back.
        quantity("10").setText("9");
        assertEquals("Invalid Item Enter", ShadowToast.getTextOfLatestToast());
        assertEquals("6", quantity("10").getText().toString());
    }

    @Test
    public void quantityPastTheIntegerRangeIsRefused() {
        // 99999999999 is beyond Integer.MAX_VALUE (2147483647), so it cannot be read as an int.
        // The screen must answer with the same toast and restore 6.
        quantity("10").setText("99999999999");
        assertEquals("Invalid Item Enter", ShadowToast.getTextOfLatestToast());
        assertEquals("6", quantity("10").getText().toString());
    }
}
