package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts;

import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.open;
import static com.obridex.sam.Fragments.Services.Procurement.ProcurementFlow.texts;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 54: the contract history tiles (313 creator, 314 approver) list the stand-in's contracts of the user. */
@RunWith(RobolectricTestRunner.class)
public class ContractHistorySingleTest {
    @Before
    public void signedIn() {
        BackendStub stub = SessionFlow.backend();
        // a contract of Sam's that Alex has released
        stub.add("contracts", stub.find("contracts", "CONumber", "4600000301").replace("4600000301", "4600000304")
                .replace("CURRENT APPROVER", "RELEASED"));
        SessionFlow.signInIntent();
    }

    private static List<String> shown(String forWhom, int rows) {
        View list = open(ContractHistorySingle.class, forWhom).findViewById(R.id.rc_proc_pr_history);
        idleUntil(() -> texts(list, R.id.tv_pr_no).size() >= rows);
        return texts(list, R.id.tv_pr_no);
    }

    @Test
    public void creatorAndApproverListTheirContracts() {
        assertEquals(Arrays.asList("4600000302"), shown("creator", 1));
        assertEquals(Arrays.asList("4600000304"), shown("approver", 1));
    }
}
