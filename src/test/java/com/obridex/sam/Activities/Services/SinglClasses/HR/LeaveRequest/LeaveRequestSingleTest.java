/*
 * Exercises the leave request screen under Robolectric against the backend stub. Each test opens
 * the screen, either keeps the default type or picks one from the type dialog, fills the start and
 * end date fields, types a comment and submits. It then reads the alert text and the stored leave,
 * which it finds in the stub by that comment, so each test uses a comment no other test uses. One
 * test also answers the attachment picker with a temporary file and follows the stored attachment
 * id into the stub's files collection.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.io.File;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A leave request with a type and dates is stored as pending and the manager is told; the leave history shows it.
 *  The screen opens on sick leave (time type "2001"), which goes out only with a file. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestSingleTest {
    /**
     * Backend stub kept so each test can look up stored leaves, files and sent requests.
     */
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
    }

    /**
     * Waits for the leave-type row to get its click listener before tapping it, since a tap made
     * earlier does nothing. It then picks row 0 of the type dialog, which the first test expects
     * to give "AnnualLeave", and fills in the dates.
     */
    private LeaveRequestSingle openWithDates(LocalDate from, LocalDate to) {
        LeaveRequestSingle screen = HrFlow.open(LeaveRequestSingle.class, new Intent());
        idleUntil(() -> screen.binding.rlLeaveType.hasOnClickListeners());
        screen.binding.rlLeaveType.performClick();
        Dialog types = HrFlow.latestDialog();
        HrFlow.clickRow(types.findViewById(R.id.rc_leave_types), 0, R.id.ll_main);
        return withDates(screen, from, to);
    }

    /**
     * Fills the six date fields: day and month zero-padded, year unpadded. It returns the same
     * screen so callers can use it in one expression.
     */
    private LeaveRequestSingle withDates(LeaveRequestSingle screen, LocalDate from, LocalDate to) {
        screen.binding.etStartDateDay.setText(String.format("%02d", from.getDayOfMonth()));
        screen.binding.etStartDateMonth.setText(String.format("%02d", from.getMonthValue()));
        screen.binding.etStartDateYear.setText(String.valueOf(from.getYear()));
        screen.binding.etEndDateDay.setText(String.format("%02d", to.getDayOfMonth()));
        screen.binding.etEndDateMonth.setText(String.format("%02d", to.getMonthValue()));
        screen.binding.etEndDateYear.setText(String.valueOf(to.getYear()));
        return screen;
    }

    @Test
    public void requestIsStoredPendingAndManagerNotified() {
        // Goes thirty days ahead, then on to the next Monday, so the request always lies in the
        // future and starts on a Monday whatever day the test runs. Because next() never returns
        // the same day, a base that is already a Monday moves on a full week.
        LocalDate monday = LocalDate.now().plusDays(30).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        LeaveRequestSingle screen = openWithDates(monday, monday.plusDays(1));
        assertEquals("AnnualLeave", screen.getLeaveType());
        screen.binding.etComment.setText("Moving house");
        screen.binding.llSubmnit.performClick();
        // Submission reports back through an alert, so the test waits for that exact text before
        // reading the stub.
        idleUntil(() -> HrFlow.alertText().equals("Leave Request Submitted"));

        assertEquals("Leave Request Submitted", HrFlow.alertText());
        String leave = stub.find("leaves", "comment", "Moving house");
        // LocalDate's toString gives yyyy-MM-dd, so the start is matched as that date followed by
        // a midnight time, as the stored leave holds it.
        assertTrue(leave, leave.contains("\"userId\":\"10002\"") && leave.contains("\"approvalStatus\":\"PENDING\"")
                && leave.contains("\"timeType\":\"AnnualLeave\"") && leave.contains(monday + "T00:00:00"));
        // The notification must go to the HrFlow.ALEX address.
        assertEquals(HrFlow.ALEX, stub.lastRequest("SendNotificationToSingleUser").str("email"));
    }

    @Test
    public void defaultSickLeaveWithFileIsSentAndStored() throws Exception {
        // Uses a base fifty days ahead, not thirty, and a single-day leave whose start equals its
        // end.
        LocalDate monday = LocalDate.now().plusDays(50).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        LeaveRequestSingle screen = HrFlow.open(LeaveRequestSingle.class, new Intent());
        // The type label is checked only after the row is wired, which means the default type has
        // been set by then.
        idleUntil(() -> screen.binding.rlLeaveType.hasOnClickListeners());
        assertEquals("Sick Leave", screen.binding.tvLeaveType.getText().toString());
        withDates(screen, monday, monday);
        screen.binding.etComment.setText("Fever");
        screen.binding.llAddAttachement.performClick();
        // The attachment click starts an activity for result; the shadow records that intent so
        // the reply below can be matched to it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File file = File.createTempFile("sick-note", ".pdf");
        // Gives the file a small PDF-style header so it is not empty.
        Files.write(file.toPath(), "%PDF-1.4 note".getBytes());
        // Delivers RESULT_OK with the file's URI as data, which is what a file picker returns to
        // the screen.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        screen.binding.llSubmnit.performClick();
        idleUntil(() -> HrFlow.alertText().equals("Leave Request Submitted"));

        String leave = stub.find("leaves", "comment", "Fever");
        assertTrue(leave, leave.contains("\"timeType\":\"2001\"") && leave.contains("\"approvalStatus\":\"PENDING\"")
                && leave.contains("\"attachmentId\""));
        // Pulls out the attachmentId value with a regex over the whole JSON text. The leading
        // greedy .* makes it take the last occurrence, so {"attachmentId":"A7"} yields A7.
        String id = leave.replaceAll(".*\"attachmentId\":\"([^\"]+)\".*", "$1");
        // createTempFile adds a random part to the name, so finding that exact name shows the
        // stored file came from this test.
        assertTrue(stub.find("files", "attachmentId", id).contains(file.getName()));
    }

    @Test
    public void endBeforeStartIsRefused() {
        LocalDate monday = LocalDate.now().plusDays(30).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // The start is one day after the end, which the screen must refuse.
        LeaveRequestSingle screen = openWithDates(monday.plusDays(1), monday);
        screen.binding.etComment.setText("Backwards");
        screen.binding.llSubmnit.performClick();
        // Waits for any alert text, since this test asserts which text appears.
        idleUntil(() -> !HrFlow.alertText().isEmpty());

        assertEquals("The end date is before the start date", HrFlow.alertText());
        // stub.find gives null when no leave has this comment, which shows nothing was stored.
        assertEquals(null, stub.find("leaves", "comment", "Backwards"));
    }
}
