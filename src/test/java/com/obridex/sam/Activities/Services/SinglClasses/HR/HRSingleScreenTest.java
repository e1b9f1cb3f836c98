/*
 * Covers the HR category screen in three cases. The first reaches it from the hub, taps two tiles
 * by item id, checks the activities they start, then reads back the click counter the tap wrote to
 * Firebase Realtime Database. The second walks from HR to leave history, then a pending leave and
 * its edit screen, changes the type to unpaid and checks the stub's record. The third writes a
 * letter restriction rule naming the signed-in user and checks that the letter tile stays. The
 * Firebase paths these checks rely on are cleared before or after use, so counts and rules do not
 * carry over between tests.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.obridex.sam.Activities.Services.HRDashboard.EditLeaveRequest;
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.LeaveRequestHistorySingle;
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.LeaveRequestSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest.LetterRequestSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingleTest;
import com.obridex.sam.Adapters.SingleAdapters.ProcGridAndListAdapterSingleGrid;
import com.obridex.sam.Helpers.ConstantValues;
import com.obridex.sam.HrFlow;
import com.obridex.sam.Models.ServicesModel;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HR category screen shows the stand-in's HR tiles; a tile opens its screen and is counted; a leave is edited from its history. */
@RunWith(RobolectricTestRunner.class)
public class HRSingleScreenTest {

    @Test
    public void tilesOpenTheirScreens() {
        // Clears the 407 counter first, so that one tap reads back as a count of 1 instead of
        // adding to a value left by an earlier test.
        FirebaseDatabase.getInstance().getReference("MK/MostUsed/10001/407").setValue(null);
        HomePageSingle hub = HomePageSingleTest.openHub();
        // Hub item 1 leads to the HR category, as the cast of the started activity below shows.
        // The test launches that intent itself.
        HomePageSingleTest.tapItem(hub, 1);
        HRSingleScreen hr = SessionFlow.start(shadowOf(hub).getNextStartedActivity());
        RecyclerView tiles = hr.findViewById(R.id.rc_proc_menu);
        // The grid adapter is set once the tile data arrives. Until then, tap cannot read its
        // filtered list.
        idleUntil(() -> tiles.getAdapter() instanceof ProcGridAndListAdapterSingleGrid);

        tap(hr, tiles, "407");
        assertEquals(LeaveRequestSingle.class.getName(), shadowOf(hr).getNextStartedActivity().getComponent().getClassName());
        tap(hr, tiles, "413");
        assertEquals(LetterRequestSingle.class.getName(), shadowOf(hr).getNextStartedActivity().getComponent().getClassName());

        // The listener is called asynchronously. Its value is handed over through an
        // AtomicReference, and the looper runs until the value is set.
        AtomicReference<Object> count = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference("MK/MostUsed/10001/407").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { count.set(snapshot.child("clickCount").getValue()); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        idleUntil(() -> count.get() != null);
        // The counter is stored as the string "1", not as a number.
        assertEquals("1", count.get());
    }

    /** HR → Leave History → Edit offers the user's leave types (from the profile the HR screen stored); the edit is stored. */
    @Test
    public void leaveHistoryEditChangesTheLeaveType() {
        BackendStub stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
        // The static profile code is shared across tests in this JVM. It is saved here and
        // restored in finally, so the override below cannot leak.
        String before = ConstantValues.timeTypeProfileCode;
        ConstantValues.timeTypeProfileCode = "timeTypeProfileCode"; // as the app starts, before any time-off screen
        try {
            HRSingleScreen hr = HrFlow.open(HRSingleScreen.class, new Intent());
            RecyclerView tiles = hr.findViewById(R.id.rc_proc_menu);
            idleUntil(() -> tiles.getAdapter() instanceof ProcGridAndListAdapterSingleGrid);
            tap(hr, tiles, "408");
            LeaveRequestHistorySingle history = HrFlow.open(LeaveRequestHistorySingle.class, shadowOf(hr).getNextStartedActivity());
            // Each row holds the day, month and year field ids followed by a day offset from
            // today: five days back for the start and fifteen ahead for the end. Day and month are
            // zero-padded to two digits, so the 7th of month 3 is entered as 07 and 03. The range
            // must include both leaves the list is expected to show.
            for (int[] f : new int[][] {{R.id.et_start_date_day, R.id.et_start_date_month, R.id.et_start_date_year, -5},
                    {R.id.et_end_date_day, R.id.et_end_date_month, R.id.et_end_date_year, 15}}) {
                LocalDate d = LocalDate.now().plusDays(f[3]);
                ((EditText) history.findViewById(f[0])).setText(String.format("%02d", d.getDayOfMonth()));
                ((EditText) history.findViewById(f[1])).setText(String.format("%02d", d.getMonthValue()));
                ((EditText) history.findViewById(f[2])).setText(String.valueOf(d.getYear()));
            }
            // Generating the history sends the date range and fills the list once the answer
            // arrives.
            history.findViewById(R.id.ll_generate).performClick();
            RecyclerView list = history.findViewById(R.id.rc_leave_history);
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            HrFlow.rowsText(list);
            // Row 0 holds a ViewPager2 of leave cards. Its first child is the inner RecyclerView
            // whose rows are clicked.
            RecyclerView pages = (RecyclerView) HrFlow.find(list.findViewHolderForAdapterPosition(0).itemView, ViewPager2.class).getChildAt(0);
            HrFlow.clickRow(pages, 0, R.id.rl_main); // L1002, Annual Leave, pending
            // The leave dialog appears only after the click's work runs, so the wait lasts until
            // its edit button can be found.
            idleUntil(() -> HrFlow.latestDialog() != null && HrFlow.latestDialog().findViewById(R.id.rl_edit_leave_history) != null);
            HrFlow.latestDialog().findViewById(R.id.rl_edit_leave_history).performClick();
            EditLeaveRequest edit = HrFlow.open(EditLeaveRequest.class, shadowOf(history).getNextStartedActivity());

            // The leave type row gets a click listener only once the edit screen has loaded.
            // Clicking earlier would do nothing.
            idleUntil(() -> edit.findViewById(R.id.rl_leave_type).hasOnClickListeners());
            edit.findViewById(R.id.rl_leave_type).performClick();
            RecyclerView types = HrFlow.latestDialog().findViewById(R.id.rc_leave_types);
            String shown = HrFlow.rowsText(types);
            // Finds the unpaid row by its text instead of a fixed position. unpaid stays -1 if no
            // row matches, and the assertion then prints the rows that were shown.
            int unpaid = -1;
            for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
                TextView type = types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_leave_type);
                if ("Unpaid Leave".equals(type.getText().toString())) unpaid = i;
            }
            assertTrue(shown, unpaid >= 0);
            HrFlow.clickRow(types, unpaid, R.id.ll_main);
            edit.findViewById(R.id.rl_update_button).performClick();
            // The wait also requires non-empty text, because the dialog and its text view can
            // exist before the message is set.
            idleUntil(() -> HrFlow.latestDialog().findViewById(R.id.tv_error_text) != null
                    && ((TextView) HrFlow.latestDialog().findViewById(R.id.tv_error_text)).getText().length() > 0);

            assertEquals("Leave Request has been Updated", ((TextView) HrFlow.latestDialog().findViewById(R.id.tv_error_text)).getText().toString());
            // The stub's record for L1002 must now carry the unpaid time type chosen above.
            String stored = stub.find("leaves", "externalCode", "L1002");
            assertTrue(stored, stored.contains("\"timeType\":\"UnpaidLeave\""));
        } finally {
            // Also clears the 408 counter that the history tap wrote for user 10002.
            ConstantValues.timeTypeProfileCode = before;
            FirebaseDatabase.getInstance().getReference("MK/MostUsed/10002/408").setValue(null);
        }
    }

    /** With the letter restricted, the user that the rule names keeps the letter tile. */
    @Test
    public void restrictedLetterStaysForThePermittedUser() {
        SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
        java.util.Map<String, Object> rule = new java.util.HashMap<>();
        // Written at the letter rule path before the screen opens, so the tiles are filtered with
        // the restriction in force. canSeeLetter names the signed-in user's email.
        rule.put("isLetterRistricted", true);
        rule.put("canSeeLetter", HrFlow.SAM);
        FirebaseDatabase.getInstance().getReference("MK/letterReuqest").setValue(rule);
        try {
            HRSingleScreen hr = HrFlow.open(HRSingleScreen.class, new Intent());
            RecyclerView tiles = hr.findViewById(R.id.rc_proc_menu);
            idleUntil(() -> tiles.getAdapter() instanceof ProcGridAndListAdapterSingleGrid);

            List<ServicesModel.ServiceModel> shown = ((ProcGridAndListAdapterSingleGrid) tiles.getAdapter()).getNFFilterList();
            assertTrue(shown.stream().anyMatch(tile -> "413".equals(tile.getItemId())));
        } finally {
            // Removed in finally, so later tests do not see this rule.
            FirebaseDatabase.getInstance().getReference("MK/letterReuqest").setValue(null);
        }
    }

    /**
     * Finds the tile's position in the adapter's filtered list by item id. If two tiles share an
     * id the last one wins, and an id that is not found leaves -1.
     */
    private static void tap(HRSingleScreen hr, RecyclerView tiles, String itemId) {
        List<ServicesModel.ServiceModel> shown = ((ProcGridAndListAdapterSingleGrid) tiles.getAdapter()).getNFFilterList();
        int position = -1;
        for (int i = 0; i < shown.size(); i++) if (itemId.equals(shown.get(i).getItemId())) position = i;
        // Copied into an effectively final local so the lambda below can capture it.
        int at = position;
        tiles.scrollToPosition(at);
        // The row gets a view holder only once the scroll has been laid out, so the wait for it
        // comes before the click.
        idleUntil(() -> tiles.findViewHolderForAdapterPosition(at) != null);
        tiles.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ll_main).performClick();
    }
}
