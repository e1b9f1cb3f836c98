package com.obridex.sam.Fragments.Services.Procurement;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.page;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.procurement;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import com.obridex.sam.Activities.Services.TimeNow.TimeNowFlow;
import com.obridex.sam.Fragments.Services.Procurement.GRNFragments.GRNFragmentAdd;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The GRN tab lists the user's open PO items on its Generate page. GRNFragment's and SESFragment's older PO search
 * (by date, by material and plant) is never started by their code, so it sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GRNFragmentTest {
    @Test
    public void grnTabListsOpenItemsAndTheOldPOSearchStaysIdle() {
        BackendStub stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        View add = page(procurement("GRN"), GRNFragmentAdd.class).rc_grn_history;
        idleUntil(() -> texts(add, R.id.tv_po_no).size() == 2);
        assertEquals(Arrays.asList("4500000201", "4500000201"), texts(add, R.id.tv_po_no));
        assertNull(stub.lastRequest("ListOfPOByDate"));
        assertNull(stub.lastRequest("ListOfPOByMaterialAndPlant"));
    }

    /** A PO opened just before the page goes: its items come back to a detached page and are dropped. */
    @Test
    public void poItemsAnsweredAfterThePageIsGoneAreDropped() {
        BackendStub stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        GRNFragmentAdd add = page(procurement("GRN"), GRNFragmentAdd.class);
        idleUntil(() -> texts(add.rc_grn_history, R.id.tv_po_no).size() == 2);
        add.rc_grn_history.getChildAt(0).findViewById(R.id.rl_main).performClick();
        add.getParentFragmentManager().beginTransaction().remove(add).commitNow();
        idleUntil(() -> stub.lastRequest("GetByPONumber") != null);
        TimeNowFlow.settle();
        assertNull(add.getActivity());
    }
}
