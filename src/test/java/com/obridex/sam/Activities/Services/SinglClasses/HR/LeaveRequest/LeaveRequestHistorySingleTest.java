/*
 * Drives the leave history screen under Robolectric against the backend stub. After signing in,
 * the test types a date window into the screen's separate day, month and year fields and generates
 * the list. It checks the grouped rows and their statuses, then opens a pending leave's details
 * and confirms its cancellation. Last it reads the stub twice: for the stored leave's new approval
 * status and for the DeleteRequestLeave request the screen sent. The steps depend on each other,
 * so they run in a fixed order: sign in, set dates, generate, open details, cancel, confirm.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history lists the user's leaves by type with their status; a pending one is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestHistorySingleTest {
    /**
     * Kept from SessionFlow.backend() so the test can read the stored leaves and the requests the
     * screen sent.
     */
    private BackendStub stub;

    /**
     * Runs before each test; the stub is set up first and the sign-in follows it.
     */
    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
    }

    /**
     * Writes one date into three fields: day and month zero-padded to two digits, year unpadded,
     * so day 7 of month 3 gives "07" and "03". The field ids are passed in so the same helper
     * fills both the start and the end date.
     */
    private static void setDate(LeaveRequestHistorySingle s, int day, int month, int year, LocalDate d) {
        ((EditText) s.findViewById(day)).setText(String.format("%02d", d.getDayOfMonth()));
        ((EditText) s.findViewById(month)).setText(String.format("%02d", d.getMonthValue()));
        ((EditText) s.findViewById(year)).setText(String.valueOf(d.getYear()));
    }

    @Test
    public void listsLeavesWithStatusAndCancelsOne() {
        LeaveRequestHistorySingle screen = HrFlow.open(LeaveRequestHistorySingle.class, new Intent());
        // The window starts five days back and ends fifteen days ahead, so it moves with the
        // current date and must cover the two leave groups expected below.
        setDate(screen, R.id.et_start_date_day, R.id.et_start_date_month, R.id.et_start_date_year, LocalDate.now().minusDays(5));
        setDate(screen, R.id.et_end_date_day, R.id.et_end_date_month, R.id.et_end_date_year, LocalDate.now().plusDays(15));
        screen.findViewById(R.id.ll_generate).performClick();
        RecyclerView list = screen.findViewById(R.id.rc_leave_history);
        // The null check comes first because the list may have no adapter before the results load;
        // two items means two leave-type groups.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        String rows = HrFlow.rowsText(list);
        // The pipes in the expected text mark field boundaries in the rowsText output, so
        // "|PENDING|" matches a whole status field rather than part of a longer word.
        assertTrue(rows, rows.contains("Annual Leave|") && rows.contains("Sick Leave|") && rows.contains("|PENDING|"));

        // the Annual Leave group holds L1002: its page opens the details, whose cancel asks, and "Yes" cancels it
        View annual = list.findViewHolderForAdapterPosition(0).itemView;
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, which is why
        // that child is cast and used to click page 0.
        RecyclerView pages = (RecyclerView) HrFlow.find(annual, ViewPager2.class).getChildAt(0);
        HrFlow.clickRow(pages, 0, R.id.rl_main);
        // Waits for a dialog that has the cancel control, because the details dialog appears only
        // after the click has been handled.
        idleUntil(() -> HrFlow.latestDialog() != null && HrFlow.latestDialog().findViewById(R.id.rl_cancel_leave_history) != null);
        Dialog details = HrFlow.latestDialog();
        assertEquals("PENDING", ((TextView) details.findViewById(R.id.tv_status)).getText().toString());
        details.findViewById(R.id.rl_cancel_leave_history).performClick();
        // After the cancel click the newest dialog is the confirmation, and the view with this id
        // is its "Yes".
        HrFlow.latestDialog().findViewById(R.id.rl_mc_create_button_).performClick();
        // This loose text match only decides when to stop waiting; the assertion below checks the
        // exact approvalStatus field.
        idleUntil(() -> stub.find("leaves", "externalCode", "L1002").contains("CANCELLED"));

        assertTrue(stub.find("leaves", "externalCode", "L1002").contains("\"approvalStatus\":\"CANCELLED\""));
        // The delete request must carry the same external code as the leave that was cancelled.
        assertEquals("L1002", stub.lastRequest("DeleteRequestLeave").str("RequestLeaveId"));
    }
}
