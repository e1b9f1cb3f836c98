package com.obridex.sam.Activities.Services.SinglClasses.HR;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.LeaveRequestSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest.LetterRequestSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingleTest;
import com.obridex.sam.Adapters.SingleAdapters.ProcGridAndListAdapterSingleGrid;
import com.obridex.sam.Models.ServicesModel;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the HR category screen shows the stand-in's HR tiles; a tile opens its screen and is counted. */
@RunWith(RobolectricTestRunner.class)
public class HRSingleScreenTest {

    @Test
    public void tilesOpenTheirScreens() {
        FirebaseDatabase.getInstance().getReference("MK/MostUsed/10001/407").setValue(null);
        HomePageSingle hub = HomePageSingleTest.openHub();
        HomePageSingleTest.tapItem(hub, 1);
        HRSingleScreen hr = SessionFlow.start(shadowOf(hub).getNextStartedActivity());
        RecyclerView tiles = hr.findViewById(R.id.rc_proc_menu);
        idleUntil(() -> tiles.getAdapter() instanceof ProcGridAndListAdapterSingleGrid);

        tap(hr, tiles, "407");
        assertEquals(LeaveRequestSingle.class.getName(), shadowOf(hr).getNextStartedActivity().getComponent().getClassName());
        tap(hr, tiles, "413");
        assertEquals(LetterRequestSingle.class.getName(), shadowOf(hr).getNextStartedActivity().getComponent().getClassName());

        AtomicReference<Object> count = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference("MK/MostUsed/10001/407").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { count.set(snapshot.child("clickCount").getValue()); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        idleUntil(() -> count.get() != null);
        assertEquals("1", count.get());
    }

    private static void tap(HRSingleScreen hr, RecyclerView tiles, String itemId) {
        List<ServicesModel.ServiceModel> shown = ((ProcGridAndListAdapterSingleGrid) tiles.getAdapter()).getNFFilterList();
        int position = -1;
        for (int i = 0; i < shown.size(); i++) if (itemId.equals(shown.get(i).getItemId())) position = i;
        int at = position;
        tiles.scrollToPosition(at);
        idleUntil(() -> tiles.findViewHolderForAdapterPosition(at) != null);
        tiles.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ll_main).performClick();
    }
}
