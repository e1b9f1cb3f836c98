package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.open;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 52: the PO history tiles (310 creator, 311 approver) list the stand-in's purchase orders of the user. */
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
}
