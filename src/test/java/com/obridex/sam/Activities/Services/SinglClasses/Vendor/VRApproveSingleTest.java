package com.obridex.sam.Activities.Services.SinglClasses.Vendor;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.VendarRegistration.VRAprroveOrReject;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 67 and 68: the registrations waiting for my approval, and a step decided on the review screen. */
@RunWith(RobolectricTestRunner.class)
public class VRApproveSingleTest {

    private static VRApproveSingle openPending() {
        SessionFlow.signInIntent();
        VRApproveSingle screen = Robolectric.buildActivity(VRApproveSingle.class,
                new Intent(RuntimeEnvironment.getApplication(), VRApproveSingle.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_vr_add);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return screen;
    }

    private static boolean approvedStep1(BackendStub stub, String id) {
        return stub.find("vendors", "Id", id).replace(" ", "").contains("\"IsApprovedStep1\":true");
    }

    @Test
    public void pendingListOpensTheReviewAndAStepDecisionIsRecorded() {
        BackendStub stub = SessionFlow.backend();
        VRApproveSingle pending = openPending();
        RecyclerView list = pending.findViewById(R.id.rc_vr_add);
        assertTrue(list.getAdapter().getItemCount() > 0);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        Intent review = shadowOf(pending).getNextStartedActivity();
        assertEquals(VRAprroveOrReject.class.getName(), review.getComponent().getClassName());
        String id = review.getStringExtra("Id");

        VRAprroveOrReject screen = Robolectric.buildActivity(VRAprroveOrReject.class, review).setup().get();
        screen.callingApprovalOrRejectApi("1", id, true, "");
        idleUntil(() -> stub.lastRequest("ApproveStepRegistration") != null
                && approvedStep1(stub, id));
        assertTrue(approvedStep1(stub, id));
    }
}
