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
import java.util.Arrays;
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

    private static List<String> shown(String forWhom, int rows) {
        View list = open(POHisotrySingle.class, forWhom).findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_po_number).size() >= rows);
        return texts(list, R.id.tv_po_number);
    }

    @Test
    public void creatorAndApproverListTheirPurchaseOrders() {
        assertEquals(Arrays.asList("4500000203", "4500000201"), shown("creator", 2));
        assertEquals(Arrays.asList("4500000204"), shown("approver", 1));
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
        search.setText("OFFICE CH");
        idleUntil(() -> texts(list, R.id.tv_po_number).size() == 1);
        search.setText("OFFICE");
        idleUntil(() -> texts(list, R.id.tv_po_number).size() >= 2);
        assertEquals(Arrays.asList("4500000203", "4500000201"), texts(list, R.id.tv_po_number));
    }
}
