/*
 * Tests the leave request form of the HR dashboard, signed in as HrFlow.SAM. openForm waits for
 * the TimeOff pager, switches to the leave request tab and returns the LeaveRequest fragment once
 * its leave type row is clickable. The form starts on sick leave, which needs an attachment. One
 * test fails for lack of one, one switches to annual leave, and one attaches a Word file through
 * the picker. Each send is checked against the leaves and files in the BackendStub and against the
 * notification to HrFlow.ALEX.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.obridex.sam.Activities.Services.HRDashboard.HR;
import com.obridex.sam.Fragments.Services.HRDashboard.TimeOff;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's leave request tab stores a pending request and notifies the user's manager. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest {
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
    }

    private static LeaveRequest openForm(HR hr) {
        idleUntil(() -> HrFlow.fragment(hr, TimeOff.class) != null && HrFlow.fragment(hr, TimeOff.class).main_viewpager_time_off.getAdapter() != null);
        HrFlow.fragment(hr, TimeOff.class).rl_leave_request.performClick();
        // A click listener on rl_leave_type shows that the form has finished wiring its views, so
        // the returned fragment is ready for input.
        idleUntil(() -> HrFlow.fragment(hr, LeaveRequest.class) != null && HrFlow.fragment(hr, LeaveRequest.class).rl_leave_type.hasOnClickListeners());
        return HrFlow.fragment(hr, LeaveRequest.class);
    }

    /** The form starts on sick leave, which is not sent without an attachment. */
    @Test
    public void sickLeaveWithoutAttachmentIsNotSent() {
        LeaveRequest form = openForm(HrFlow.open(HR.class, new Intent()));
        form.ll_submnit.performClick();
        idleUntil(() -> true);

        // The toast is the refusal message; no RequestForLeave is recorded because the form stops
        // before sending.
        assertEquals("Attachment is Required for Sick Leave", ShadowToast.getTextOfLatestToast());
        assertNull(stub.lastRequest("RequestForLeave"));
    }

    @Test
    public void requestIsStoredAndManagerNotified() {
        HR hr = HrFlow.open(HR.class, new Intent());
        LeaveRequest form = openForm(hr);
        form.rl_leave_type.performClick();
        // The first row of the leave type dialog is annual leave, as getSickLeaveType confirms.
        HrFlow.clickRow(HrFlow.latestDialog().findViewById(R.id.rc_leave_types), 0, R.id.ll_main);
        assertEquals("AnnualLeave", form.getSickLeaveType());

        // The start is the next Monday more than 30 days ahead, so it lies in the future and on a
        // weekday; the %02d format pads single-digit days and months to two digits.
        LocalDate monday = LocalDate.now().plusDays(30).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        form.et_start_date_day.setText(String.format("%02d", monday.getDayOfMonth()));
        form.et_start_date_month.setText(String.format("%02d", monday.getMonthValue()));
        form.et_start_date_year.setText(String.valueOf(monday.getYear()));
        // The end is the Wednesday two days later; counting both ends gives three days, the
        // quantityInDays expected below.
        form.et_end_date_day.setText(String.format("%02d", monday.plusDays(2).getDayOfMonth()));
        form.et_end_date_month.setText(String.format("%02d", monday.plusDays(2).getMonthValue()));
        form.et_end_date_year.setText(String.valueOf(monday.plusDays(2).getYear()));
        form.et_comment.setText("Family wedding");
        form.ll_submnit.performClick();
        idleUntil(() -> HrFlow.latestDialog().findViewById(R.id.tv_error_text) != null);
        assertEquals("Leave Request Submitted", ((TextView) HrFlow.latestDialog().findViewById(R.id.tv_error_text)).getText().toString());

        String stored = stub.find("leaves", "comment", "Family wedding");
        assertTrue(stored, stored.contains("\"userId\":\"10002\"") && stored.contains("\"approvalStatus\":\"PENDING\"")
                && stored.contains("\"quantityInDays\":\"3\"") && stored.contains(monday + "T00:00:00"));
        // The manager's notice goes to HrFlow.ALEX.
        assertEquals(HrFlow.ALEX, stub.lastRequest("SendNotificationToSingleUser").str("email"));
    }

    /** A Word file is an attachment too: the default sick leave goes out with it. */
    @Test
    public void sickLeaveWithWordFileIsSentAndStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HR hr = HrFlow.open(HR.class, new Intent());
        LeaveRequest form = openForm(hr);
        // A single day, the next Monday after 50 days, keeps this request apart from the one in
        // the previous test.
        LocalDate monday = LocalDate.now().plusDays(50).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        form.et_start_date_day.setText(String.format("%02d", monday.getDayOfMonth()));
        form.et_start_date_month.setText(String.format("%02d", monday.getMonthValue()));
        form.et_start_date_year.setText(String.valueOf(monday.getYear()));
        form.et_end_date_day.setText(String.format("%02d", monday.getDayOfMonth()));
        form.et_end_date_month.setText(String.format("%02d", monday.getMonthValue()));
        form.et_end_date_year.setText(String.valueOf(monday.getYear()));
        form.et_comment.setText("Migraine");
        // Here the attachment button starts the picker directly on HR, with no dialog in between.
        form.ll_add_attachement.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(hr).getNextStartedActivityForResult();
        File file = File.createTempFile("sick-note", ".docx");
        Files.write(file.toPath(), "PK word note".getBytes());
        shadowOf(hr).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        form.ll_submnit.performClick();
        idleUntil(() -> HrFlow.latestDialog() != null && HrFlow.latestDialog().findViewById(R.id.tv_error_text) != null
                && "Leave Request Submitted".equals(((TextView) HrFlow.latestDialog().findViewById(R.id.tv_error_text)).getText().toString()));

        String leave = stub.find("leaves", "comment", "Migraine");
        // The leave type was never changed, so the stored timeType is the form's default, and an
        // attachmentId must be present.
        assertTrue(String.valueOf(leave), leave != null && leave.contains("\"timeType\":\"2001\"") && leave.contains("\"attachmentId\""));
        // The greedy regex keeps the last attachmentId value in the one-line JSON, and that id is
        // used to look up the stored file.
        String id = leave.replaceAll(".*\"attachmentId\":\"([^\"]+)\".*", "$1");
        // The file stored under that id must carry the picked file's name, which shows the upload
        // and the leave are linked.
        assertTrue(stub.find("files", "attachmentId", id).contains(file.getName()));
    }
}
