/*
 * Drives the TimeNow screens and their single-screen twins through Robolectric, with a BackendStub
 * that records each request and keeps the stored records. Each test signs in through TimeNowFlow,
 * opens a screen, waits with idleUntil for the backend answers the main looper delivers, then acts
 * on views and checks both the UI and the records the stub now holds. The private helpers share
 * one pattern: find a fragment or view, bind or lay out a list row, and act on the dialog shown
 * last. Dialog, spinner and list helpers wait before acting because answers and dialogs arrive on
 * later looper turns.
 */
package com.obridex.sam.Activities.Services.TimeNow;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttandanceSummary.MyAttendanceSummarySingle;
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection.LateinEarlyoutSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO.MissingPIPOHistorySingle;
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO.MissingPIPOSingle;
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrectionFragment;
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments.FragmentACAdd;
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments.FragmentACApprove;
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceCorrenctFragments.FragmentACHistory;
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments.AttendanceSummary;
import com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments.MyEmpAttendanceSummary;
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragment;
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments.FragmentPiPoAdd;
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments.FragmentPiPoApprove;
import com.obridex.sam.Fragments.Services.TimeNow.MissingPiPoFragments.FragmentPiPoHistory;
import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The TimeNow screen and its missing-punch, correction and summary tabs, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TimeNowTest {
    /**
     * Backend for the current test, set in backend() before each test; helpers such as record and
     * pending read and seed it.
     */
    private BackendStub stub;
    private Application app;

    /**
     * Runs before every test, so stub and app are already set when any helper is called.
     */
    @Before
    public void backend() {
        // Each test works against the BackendStub that SessionFlow.backend() returns at that
        // moment.
        stub = SessionFlow.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens TimeNow with the intent a TimeNow notification row builds, once its approver answer has built the tabs. */
    private TimeNow open(String type) {
        // The extras copy a notification row's intent; "type" picks the starting tab, e.g.
        // "Attendance Correction" opens item 1 and "MPIR" item 0, as the first test checks.
        Intent intent = new Intent(app, TimeNow.class).putExtra("fragment", "tm").putExtra("title", "TimeNow")
                .putExtra("fromNF", true).putExtra("message", type).putExtra("type", type);
        // windowFocusChanged(true) gives the window focus, which rows found through shownRow need
        // before they answer clicks.
        TimeNow screen = Robolectric.buildActivity(TimeNow.class, intent).setup().windowFocusChanged(true).get();
        ViewPager pager = screen.findViewById(R.id.main_viewpager_time_now);
        // The pager has no adapter until the approver answer builds the tabs, so tests that looked
        // for pages earlier would find none.
        idleUntil(() -> pager.getAdapter() != null);
        return screen;
    }

    /**
     * Returns the first fragment of the requested class among SessionFlow.fragments(screen).
     */
    private static <T extends Fragment> T page(TimeNow screen, Class<T> type) {
        for (Fragment f : SessionFlow.fragments(screen))
            if (type.isInstance(f)) return type.cast(f);
        // Failing with the class name shows which tab never got built.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends View> T view(Fragment page, int id) {
        // requireView throws if the fragment has no view yet, so callers need the page to be
        // created first.
        return page.requireView().findViewById(id);
    }

    /** Row pos of a list as its adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int pos) {
        // Raw types let one helper bind rows of any adapter without knowing its view holder class.
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a fresh holder outside the list's layout, so the row is never attached to the
        // window; rows that check window focus need shownRow instead.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    /** Row pos as the list lays it out in the window (rows that check window focus need this). */
    private static View shownRow(RecyclerView list, int pos) {
        // Runs at most 50 steps of 20 ms, about one second of looper time, until the list has laid
        // out the row; afterwards a still-missing row ends in a NullPointerException.
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(pos) == null; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Picks a spinner item as a tap does: the selection is reported when the spinner is laid out. */
    private static void choose(Spinner spinner, int pos) {
        // The property is set only around this one setSelection call and cleared in finally, even
        // if the call throws, so other spinners keep the default behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(pos);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** Clicks a view of the dialog that shows last. */
    private static void clickInDialog(int id) {
        // Waits until a dialog is showing and holds the view, since dialogs appear a looper turn
        // or a backend answer later; clicking too early would find no view.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Throws a ClassCastException if the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Types six separate fields with unpadded numbers: e.g. a start of 5 March 2024 gives "5", "3"
     * and "2024", since getMonthValue runs from 1 to 12.
     */
    private static void dates(Fragment page, LocalDate from, LocalDate to) {
        ((EditText) view(page, R.id.et_start_date_day)).setText(String.valueOf(from.getDayOfMonth()));
        ((EditText) view(page, R.id.et_start_date_month)).setText(String.valueOf(from.getMonthValue()));
        ((EditText) view(page, R.id.et_start_date_year)).setText(String.valueOf(from.getYear()));
        ((EditText) view(page, R.id.et_end_date_day)).setText(String.valueOf(to.getDayOfMonth()));
        ((EditText) view(page, R.id.et_end_date_month)).setText(String.valueOf(to.getMonthValue()));
        ((EditText) view(page, R.id.et_end_date_year)).setText(String.valueOf(to.getYear()));
    }

    /** Picks day in the date dialog that field opens. */
    private static void pick(View field, LocalDate day) {
        // The click opens the field's DatePickerDialog, which then becomes the latest dialog read
        // on the next line.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so March (getMonthValue 3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog reports the date on the next loop
    }

    /** A pending request of sam's for day (an attendance id), as the stand-in keeps it. */
    private void pending(String collection, String requestId, String day, String in, String out, String remarks) {
        // Copies the Date of the attendance record the request is for; an unknown day makes record
        // return null, and the get call then throws.
        JsonObject d = record("attendance", "id", day);
        // The JSON is built by concatenation without escaping, so arguments must not hold quotes
        // or backslashes; WorkFlowstatus Pending makes the request show in the manager's approve
        // lists.
        stub.add(collection, "{\"requestid\":\"" + requestId + "\",\"id\":\"" + day + "\",\"empid\":\"10002\","
                + "\"email\":\"" + TimeNowFlow.EMPLOYEE + "\",\"Date\":\"" + d.get("Date").getAsString() + "\",\"punch_in\":\"" + in
                + "\",\"punch_out\":\"" + out + "\",\"Remarks\":\"" + remarks + "\",\"WorkFlowstatus\":\"Pending\","
                + "\"modified_by\":\"" + TimeNowFlow.EMPLOYEE + "\"}");
    }

    private static int count(RecyclerView list) {
        // Returns -1 while the list has no adapter, so a wait such as count(list) == 0 cannot pass
        // before the first answer arrives.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static TextView latestDialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog is showing, so idleUntil keeps polling until a shown dialog
        // holds the view.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    private JsonObject record(String collection, String key, String value) {
        // The stub answers with a JSON string or null; null passes through so callers can assert
        // that no record exists.
        String json = stub.find(collection, key, value);
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void opensOnTheNotifiedTabAndShowsApproveTabsToManagersOnly() {
        // The same test signs in twice; the later manager sign-in replaces the employee's account
        // before the second open.
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        TimeNow screen = open("Attendance Correction");
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.main_viewpager_time_now)).getCurrentItem());
        assertEquals(TimeNowFlow.EMPLOYEE, stub.lastRequest("GetApprover").str("email"));
        // The employee gets no approve tab in the missing-punch pages.
        assertEquals(View.GONE, view(page(screen, MissingPiPoFragment.class), R.id.rl_approve).getVisibility());

        TimeNowFlow.signIn(TimeNowFlow.MANAGER);
        screen = open("MPIR");
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.main_viewpager_time_now)).getCurrentItem());
        assertEquals(View.VISIBLE, view(page(screen, MissingPiPoFragment.class), R.id.rl_approve).getVisibility());
        ViewPager pages = view(page(screen, MissingPiPoFragment.class), R.id.main_viewpager_missing_pipo);
        assertEquals("Approve", pages.getAdapter().getPageTitle(pages.getCurrentItem())); // a request to approve
        // A third screen, opened with the correction type, checks that the correction pages also
        // start on Approve for a manager.
        pages = view(page(open("Attendance Correction"), AttendanceCorrectionFragment.class), R.id.main_viewpager_ac);
        assertEquals("Approve", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    @Test
    public void theNotificationTabOpensTheNotificationPage() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        TimeNow screen = open("MPIA");
        MissingPiPoFragment pipo = page(screen, MissingPiPoFragment.class);
        // The notification tab is clicked on each of the two pages separately, since each has its
        // own inner pager.
        view(pipo, R.id.rl_notification).performClick();
        ViewPager pages = view(pipo, R.id.main_viewpager_missing_pipo);
        assertEquals("Notification", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
        AttendanceCorrectionFragment correction = page(screen, AttendanceCorrectionFragment.class);
        view(correction, R.id.rl_notification).performClick();
        pages = view(correction, R.id.main_viewpager_ac);
        assertEquals("Notification", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    @Test
    public void settingsInTheBottomBarOpensTheSettingsDrawer() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        TimeNow screen = open("MPIA");
        screen.findViewById(R.id.rl_menu_settings).performClick();
        // The check itself is SessionFlow.settingsDrawerOpens, given the screen and the signed-in
        // user's display name.
        assertTrue(SessionFlow.settingsDrawerOpens(screen, "Sam Lee"));
    }

    @Test
    public void anEmployeeStaysStoredAsNoManager() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        // Reads the same preferences file the app writes, under the name Prefs gives.
        SharedPreferences prefs = app.getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
        // Waiting here keeps the check below from passing just because the flag has not been
        // written yet.
        idleUntil(() -> prefs.contains("isManagerTN")); // the sign-in's own approver answer
        open("MPIR");
        // The default true means a missing key would also fail the test, not only a stored true.
        assertFalse(prefs.getBoolean("isManagerTN", true));
    }

    @Test
    public void missingPunchInRequestWithFileIsStoredAndShowsInHistory() throws Exception {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        // Granting the permissions first lets the attachment tap go straight to the file picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TimeNow screen = open("MPIR");
        FragmentPiPoAdd add = page(screen, FragmentPiPoAdd.class);
        RecyclerView days = view(add, R.id.rc_pipo_add);
        idleUntil(() -> count(days) == 2);
        assertEquals(2, count(days)); // today-5 lacks its punch-in, today-2 its punch-out

        // Row 0 is the day that lacks its punch-in, so its punch-in button opens the form.
        row(days, 0).findViewById(R.id.rl_pi).performClick();
        idleUntil(() -> view(add, R.id.swipe_container_pipo_add).getVisibility() == View.GONE); // the form replaces the list
        ((EditText) view(add, R.id.tv_t_minut_punched_in)).setText("07");
        ((EditText) view(add, R.id.tv_t_second_punched_in)).setText("50"); // AM is the spinner's first choice
        ((EditText) view(add, R.id.et_remarks)).setText("Came in through the site office");

        view(add, R.id.ll_main_item_views).performClick();
        // The attachment tap starts a picker for a result; the test answers it below instead of a
        // real file app.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // createTempFile adds its own random part to the name, so the assertion below compares
        // with scan.getName() rather than a fixed string.
        File scan = File.createTempFile("gate-log", ".pdf");
        Files.write(scan.toPath(), "%PDF gate log".getBytes());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));

        // With hours 07, minutes 50 and the first AM/PM choice, the request is stored as the
        // 24-hour "07:50".
        view(add, R.id.rl_submit_button).performClick();
        idleUntil(() -> latestDialogText(R.id.tv_error_text) != null);
        assertEquals("Missing Punch In Request has been Submitted", latestDialogText(R.id.tv_error_text).getText().toString());
        assertEquals(TimeNowFlow.EMPLOYEE, stub.lastRequest("UpdatePunchInOut").str("email"));
        // A1005 is the attendance day of row 0, which the stored request points to.
        JsonObject request = record("punchRequests", "id", "A1005");
        assertNotNull(request);
        assertEquals("07:50", request.get("punch_in").getAsString());
        assertEquals("Came in through the site office", request.get("Remarks").getAsString());
        assertEquals(scan.getName(), request.get("filename").getAsString());

        FragmentPiPoHistory history = page(screen, FragmentPiPoHistory.class);
        // The history tab lists nothing until its generate button is clicked.
        view(history, R.id.ll_generate).performClick();
        RecyclerView rows = view(history, R.id.rc_pipo_history);
        idleUntil(() -> count(rows) == 2);
        View mine = row(rows, 0); // newest day first
        assertEquals("Pending", ((TextView) mine.findViewById(R.id.tv_pipo_history_status)).getText().toString());
        assertTrue(((TextView) mine.findViewById(R.id.tv_remark)).getText().toString().contains("site office"));
    }

    @Test
    public void theSingleScreenSendsTheMissingPunchOutWithItsReason() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        MissingPIPOSingle screen = Robolectric.buildActivity(MissingPIPOSingle.class, new Intent(app, MissingPIPOSingle.class))
                .setup().windowFocusChanged(true).get(); // as the hub's tile 601 opens it
        RecyclerView days = screen.findViewById(R.id.rc_pipo_add);
        idleUntil(() -> count(days) == 2);
        // Row 1 is the day whose punch-out button opens the form.
        row(days, 1).findViewById(R.id.rl_po).performClick(); // today-2 lacks its punch-out
        idleUntil(() -> screen.findViewById(R.id.swipe_container_pipo_add).getVisibility() == View.GONE);
        ((EditText) screen.findViewById(R.id.tv_t_minut_punched_in)).setText("04");
        ((EditText) screen.findViewById(R.id.tv_t_second_punched_in)).setText("30");
        // Index 1 of the AM/PM spinner picks PM, so 04:30 becomes 16:30 (4 + 12) in the stored
        // request.
        choose(screen.findViewById(R.id.sp_am_pm_pdi_actual), 1);
        choose(screen.findViewById(R.id.sp_reason), 2);
        ((EditText) screen.findViewById(R.id.et_remarks)).setText("Left from the site office");
        screen.findViewById(R.id.rl_submit_button).performClick();
        idleUntil(() -> latestDialogText(R.id.tv_error_text) != null);
        assertEquals("Missing Punch Out Request has been Submitted", latestDialogText(R.id.tv_error_text).getText().toString());
        assertEquals("13", stub.lastRequest("UpdatePunchInOut").str("DetailsOfCase")); // the third reason
        JsonObject request = record("punchRequests", "id", "A1002");
        assertEquals("16:30", request.get("punch_out").getAsString());
        // Only the start of the remarks is checked, so text the screen adds after them does not
        // fail the test.
        assertTrue(request.get("Remarks").getAsString().startsWith("Left from the site office"));
    }

    @Test
    public void theSingleHistoryDetailListsTheRequestsAttachment() {
        // Seeded before sign-in so the history screen's first load already includes this request
        // with its attachment.
        stub.add("punchRequests", "{\"requestid\":\"PI7002\",\"id\":\"A1005\",\"empid\":\"10002\",\"Date\":\""
                + record("attendance", "id", "A1005").get("Date").getAsString() + "\",\"punch_in\":\"07:50\",\"punch_out\":\"16:05\","
                + "\"WorkFlowstatus\":\"Pending\",\"filename\":\"gate-log.pdf\",\"attachment\":\"/files/F1001/gate-log.pdf\"}");
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        MissingPIPOHistorySingle screen = Robolectric.buildActivity(MissingPIPOHistorySingle.class,
                new Intent(app, MissingPIPOHistorySingle.class)).setup().windowFocusChanged(true).get(); // as tile 602 opens it
        RecyclerView rows = screen.findViewById(R.id.rc_pipo_history);
        idleUntil(() -> count(rows) == 2);
        // The row's click handler needs window focus, hence shownRow rather than row.
        shownRow(rows, 0).findViewById(R.id.rl_main).performClick(); // newest day first: PI7002
        idleUntil(() -> latestDialogText(R.id.tv_date) != null);
        // The attached-files list lives in the detail dialog, not in the screen.
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.rc_attached_files);
        assertEquals(1, count(files));
        assertEquals("gate-log.pdf", text(row(files, 0), R.id.tv_file_name));
    }

    @Test
    public void managerApprovesOneMissingPunchAndRejectsOneWithRemarks() {
        // Seeds a second pending request, so the manager's list shows two.
        pending("punchRequests", "PI7002", "A1002", "08:02", "16:00", "Badge reader was down");
        TimeNowFlow.signIn(TimeNowFlow.MANAGER);
        TimeNow screen = open("pi po approve reject");
        FragmentPiPoApprove approve = page(screen, FragmentPiPoApprove.class);
        RecyclerView list = view(approve, R.id.rc_attendance_summary);
        idleUntil(() -> count(list) == 2);
        assertEquals(2, count(list));

        // Approving asks for confirmation first; rl_yes in the dialog sends the decision.
        shownRow(list, 0).findViewById(R.id.rl_approve).performClick(); // newest day first: PI7002
        clickInDialog(R.id.rl_yes);
        idleUntil(() -> count(list) == 1);
        assertEquals("Approved", record("punchRequests", "requestid", "PI7002").get("WorkFlowstatus").getAsString());
        // Approval also writes the requested punch-out into the attendance record.
        assertEquals("16:00", record("attendance", "id", "A1002").get("punch_out").getAsString());

        shownRow(list, 0).findViewById(R.id.rl_reject).performClick();
        clickInDialog(R.id.rl_yes);
        // Clicking OK with an empty reason sets an error on the field instead of sending.
        clickInDialog(R.id.rl_ok_bt_dialog); // a rejection needs a reason
        EditText reason = ShadowDialog.getLatestDialog().findViewById(R.id.et_description);
        assertNotNull(reason.getError());
        // The last recorded decision still carries the earlier approval's status, so the empty
        // reason sent nothing.
        assertEquals("A", stub.lastRequest("ApprovePunchInPunchOut").str("status"));
        reason.setText("No gate record that day");
        clickInDialog(R.id.rl_ok_bt_dialog);
        // The list empties once the rejection is stored.
        idleUntil(() -> count(list) == 0);
        JsonObject rejected = record("punchRequests", "requestid", "PI7001");
        assertEquals("Rejected", rejected.get("WorkFlowstatus").getAsString());
        assertEquals("No gate record that day", rejected.get("WorkFlowsRemarks").getAsString());
    }

    @Test
    public void leavingRightAfterApprovingDoesNotCrash() throws InterruptedException {
        pending("punchRequests", "PI7002", "A1002", "08:02", "16:00", "Badge reader was down");
        TimeNowFlow.signIn(TimeNowFlow.MANAGER);
        // Built by hand rather than through open, because the test needs the controller to pause,
        // stop and destroy the screen.
        ActivityController<TimeNow> controller = Robolectric.buildActivity(TimeNow.class, new Intent(app, TimeNow.class)
                .putExtra("fragment", "tm").putExtra("title", "TimeNow").putExtra("fromNF", true)
                .putExtra("message", "pi po approve reject").putExtra("type", "pi po approve reject"))
                .setup().windowFocusChanged(true);
        idleUntil(() -> ((ViewPager) controller.get().findViewById(R.id.main_viewpager_time_now)).getAdapter() != null);
        RecyclerView list = view(page(controller.get(), FragmentPiPoApprove.class), R.id.rc_attendance_summary);
        idleUntil(() -> count(list) == 2);
        shownRow(list, 0).findViewById(R.id.rl_approve).performClick();
        clickInDialog(R.id.rl_yes);
        // Polls in real time up to five seconds, because the request is recorded off the main
        // looper while the looper is not being run.
        long end = System.currentTimeMillis() + 5000; // the decision reached the stand-in; its answer waits on the main looper
        while (stub.lastRequest("ApprovePunchInPunchOut") == null && System.currentTimeMillis() < end) Thread.sleep(10);
        // The screen is destroyed before its looper delivers the answer, so the late callback
        // meets a destroyed screen.
        controller.pause().stop().destroy();
        // Running the looper for a second lets that pending answer arrive; the test fails if it
        // throws.
        TimeNowFlow.settle();
        // The decision must still be stored although the screen that sent it is gone.
        assertEquals("Approved", record("punchRequests", "requestid", "PI7002").get("WorkFlowstatus").getAsString());
    }

    @Test
    public void lateInCorrectionIsStoredAndShowsInHistory() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        TimeNow screen = open("Attendance Correction");
        FragmentACAdd add = page(screen, FragmentACAdd.class);
        RecyclerView days = view(add, R.id.rc_pipo_add);
        // The correction list runs oldest first: row 0 is today-4, row 1 today-3, row 2 today-2.
        idleUntil(() -> count(days) == 3);
        assertEquals(3, count(days)); // late on today-2 and today-3, early out on today-4

        row(days, 1).findViewById(R.id.row_outer).performClick(); // today-3: 08:35 AM to 04:10 PM
        assertEquals(View.GONE, view(add, R.id.ll_main).getVisibility()); // the form shows instead of the list
        ((EditText) view(add, R.id.tv_t_minut_out)).setText("08");
        ((EditText) view(add, R.id.tv_t_second_out)).setText("00");
        ((EditText) view(add, R.id.tv_t_minut_out_to)).setText("04");
        ((EditText) view(add, R.id.tv_t_second_out_to)).setText("10");
        // Index 1 picks PM for the end time, so 04:10 becomes 16:10 while 08:00 keeps AM.
        choose(view(add, R.id.sp_am_pm_out_to), 1);
        // The first submit has no remarks, so the screen must flag the field and send nothing.
        view(add, R.id.rl_submit_button).performClick(); // remarks are required
        assertNotNull(((EditText) view(add, R.id.et_remarks)).getError());
        // No recorded correction request proves the blank remarks blocked the call.
        assertNull(stub.lastRequest("InsertAttendanceCorrecionRequest"));
        ((EditText) view(add, R.id.et_remarks)).setText("Stuck at the gate barrier");
        view(add, R.id.rl_submit_button).performClick();
        idleUntil(() -> latestDialogText(R.id.tv_error_text) != null);
        assertEquals("Attendance correction request has been submitted", latestDialogText(R.id.tv_error_text).getText().toString());
        // A1003 is the attendance day of the today-3 row that was opened.
        JsonObject request = record("corrections", "id", "A1003");
        assertEquals("08:00", request.get("punch_in").getAsString());
        assertEquals("16:10", request.get("punch_out").getAsString());
        assertTrue(request.get("Remarks").getAsString().endsWith("Stuck at the gate barrier"));

        FragmentACHistory history = page(screen, FragmentACHistory.class);
        view(history, R.id.ll_generate).performClick();
        RecyclerView rows = view(history, R.id.rc_pipo_history);
        // Waits for two history rows: the request just sent and one more.
        idleUntil(() -> count(rows) == 2);
        View mine = row(rows, 0);
        assertEquals("Pending", text(mine, R.id.tv_pipo_history_status));
        assertTrue(text(mine, R.id.tv_remark).endsWith("Stuck at the gate barrier"));
    }

    @Test
    public void theCorrectionListShowsOnlyTheChosenDays() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        // Opening with the correction type lands on the correction tab, where FragmentACAdd is
        // found.
        FragmentACAdd add = page(open("Attendance Correction"), FragmentACAdd.class);
        RecyclerView days = view(add, R.id.rc_pipo_add);
        idleUntil(() -> count(days) == 3);
        // Moving the start date to today-3 should drop the today-4 row after regenerating.
        pick(view(add, R.id.ll_start_date), LocalDate.now().minusDays(3));
        view(add, R.id.ll_generate).performClick();
        idleUntil(() -> count(days) == 2);
        assertEquals(2, count(days)); // late on today-3 and today-2; the early out on today-4 is before the range
    }

    @Test
    public void aDayTwoHoursLateOpensAsALatePunchInWhateverTheDeviceLanguage() {
        // Seeds a fourth day, today-11, dated with Locale.US so the month abbreviation is English
        // whatever the device locale.
        stub.add("attendance", "{\"id\":\"A1099\",\"empid\":\"10002\",\"email\":\"" + TimeNowFlow.EMPLOYEE + "\",\"Date\":\""
                + LocalDate.now().minusDays(11).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US))
                + "\",\"shiftTimeIN\":\"08:00\",\"shiftTimeOut\":\"16:00\",\"punch_in\":\"10:00\",\"punch_out\":\"16:00\"}");
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        FragmentACAdd add = page(open("Attendance Correction"), FragmentACAdd.class);
        RecyclerView days = view(add, R.id.rc_pipo_add);
        // With today-11 added, the oldest-first list has four rows and row 0 is the new day.
        idleUntil(() -> count(days) == 4);
        Locale device = Locale.getDefault();
        // The default locale is swapped only around the click and restored in finally, so later
        // tests run with the device locale.
        Locale.setDefault(Locale.KOREA); // AM and PM read 오전 and 오후 there
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // the form sets its AM/PM spinners
        try {
            row(days, 0).findViewById(R.id.row_outer).performClick(); // today-11: in at 10:00, 60 min past the 09:00 mark
        } finally {
            Locale.setDefault(device);
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // The form must open with the late punch-in tag and the hour field at 10, the stored
        // punch-in.
        assertEquals(app.getString(R.string.update_time), text(add.requireView(), R.id.tv_pi_po_tag));
        assertEquals("10", ((EditText) view(add, R.id.tv_t_minut_out)).getText().toString());
    }

    @Test
    public void theSingleScreenSendsADayWithoutPunchOutWithItsFile() throws Exception {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        // Grants the media permissions the screen asks for before offering its picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        LateinEarlyoutSingle screen = Robolectric.buildActivity(LateinEarlyoutSingle.class,
                new Intent(app, LateinEarlyoutSingle.class)).setup().windowFocusChanged(true).get();
        RecyclerView days = screen.findViewById(R.id.rc_pipo_add);
        idleUntil(() -> count(days) == 3);
        // In the single screen's list of three, row 2 is today-2.
        row(days, 2).findViewById(R.id.row_outer).performClick(); // today-2: late in, no punch-out
        // The form's scroll view shows once a day is chosen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sc_single_item_add_pipo).getVisibility());

        ((EditText) screen.findViewById(R.id.tv_t_minut_out)).setText("08");
        ((EditText) screen.findViewById(R.id.tv_t_second_out)).setText("00");
        ((EditText) screen.findViewById(R.id.tv_t_minut_out_to)).setText("11");
        ((EditText) screen.findViewById(R.id.tv_t_second_out_to)).setText("00"); // AM on both rows
        ((EditText) screen.findViewById(R.id.et_remarks)).setText("Badge left at home");
        screen.findViewById(R.id.ll_main_item_views).performClick();
        // The attachment tap offers a choice in a dialog; rl_delete_photo is its file option.
        clickInDialog(R.id.rl_delete_photo); // the file option
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File note = File.createTempFile("gate-note", ".pdf");
        Files.write(note.toPath(), "%PDF gate note".getBytes());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(note)));
        screen.findViewById(R.id.rl_submit_button).performClick();
        idleUntil(() -> latestDialogText(R.id.tv_error_text) != null);
        assertEquals("Attendance correction request has been submitted", latestDialogText(R.id.tv_error_text).getText().toString());
        JsonObject request = record("corrections", "id", "A1002");
        // 08:00 AM is stored as "08:00"; the 11:00 AM end time is not asserted.
        assertEquals("08:00", request.get("punch_in").getAsString());
        assertEquals(note.getName(), request.get("filename").getAsString());
        // Dismissing the result dialog leaves no dialog showing after the test.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void theSingleScreenListsOnlyTheChosenDays() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        LateinEarlyoutSingle screen = Robolectric.buildActivity(LateinEarlyoutSingle.class,
                new Intent(app, LateinEarlyoutSingle.class)).setup().windowFocusChanged(true).get();
        RecyclerView days = screen.findViewById(R.id.rc_pipo_add);
        idleUntil(() -> count(days) == 3);
        // The same date-range check as on the correction tab, on the single screen.
        pick(screen.findViewById(R.id.ll_start_date), LocalDate.now().minusDays(3));
        screen.findViewById(R.id.ll_generate).performClick();
        idleUntil(() -> count(days) == 2);
        assertEquals(2, count(days)); // late on today-3 and today-2; the early out on today-4 is before the range
    }

    @Test
    public void managerApprovesOneCorrectionAndRejectsOneWithRemarks() {
        // Seeds a second pending correction for A1004, which shows first in the manager's list.
        pending("corrections", "AC8002", "A1004", "07:58", "16:00", "Client meeting ran late");
        TimeNowFlow.signIn(TimeNowFlow.MANAGER);
        TimeNow screen = open("Attendance Correction approve reject");
        FragmentACApprove approve = page(screen, FragmentACApprove.class);
        RecyclerView list = view(approve, R.id.rc_attendance_summary);
        idleUntil(() -> count(list) == 2);

        shownRow(list, 0).findViewById(R.id.rl_approve).performClick(); // AC8002 (today-4)
        clickInDialog(R.id.rl_yes);
        idleUntil(() -> count(list) == 1);
        assertEquals("Approved", record("corrections", "requestid", "AC8002").get("WorkFlowstatus").getAsString());
        // Approval writes the requested punch-out of 16:00 into A1004's attendance record.
        assertEquals("16:00", record("attendance", "id", "A1004").get("punch_out").getAsString());

        View row = shownRow(list, 0);
        ((EditText) row.findViewById(R.id.et_comment)).setText("No proof of the accident");
        row.findViewById(R.id.rl_reject).performClick();
        clickInDialog(R.id.rl_yes);
        idleUntil(() -> count(list) == 0);
        JsonObject rejected = record("corrections", "requestid", "AC8001");
        assertEquals("Rejected", rejected.get("WorkFlowstatus").getAsString());
        assertEquals("No proof of the accident", rejected.get("WorkFlowsRemarks").getAsString());
        // A rejection leaves attendance as stored, unlike the approval above, which changed A1004.
        assertEquals("08:40", record("attendance", "id", "A1007").get("punch_in").getAsString());
    }

    @Test
    public void mySummaryShowsTheTotalsOfTheChosenDays() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        TimeNow screen = open("MPIR");
        // Switches the main pager to the summary tab before the page is looked up.
        screen.findViewById(R.id.ll_attendance_summary).performClick();
        AttendanceSummary summary = page(screen, AttendanceSummary.class);
        // The range today-10 to today-1 holds 10 days, which is why the wait expects 10 rows.
        dates(summary, LocalDate.now().minusDays(10), LocalDate.now().minusDays(1));
        view(summary, R.id.ll_generate).performClick();
        RecyclerView days = view(summary, R.id.rc_week_days);
        // Waits for both the rows and the total, since the totals can show after the list.
        idleUntil(() -> count(days) == 10 && "54:47".equals(text(summary.requireView(), R.id.tv_th_value)));
        // from the seeded punches of today-10 to today-1 (shift 08:00 to 16:00)
        assertEquals("3", text(summary.requireView(), R.id.tv_lid_value));
        assertEquals("01:17", text(summary.requireView(), R.id.tv_lih_value));
        assertEquals("1", text(summary.requireView(), R.id.tv_eod_value));
        assertEquals("00:50", text(summary.requireView(), R.id.tv_eoh_value));
        assertEquals("00:40", text(summary.requireView(), R.id.tv_eh_value));
        assertEquals("25:53", text(summary.requireView(), R.id.tv_sf_value));
        assertEquals("54:47", text(summary.requireView(), R.id.tv_th_value));
        assertEquals(10, count(days));

        // Rows run oldest first from today-10, so index 7 is today-3 (-10 + 7).
        row(days, 7).findViewById(R.id.ll_main).performClick(); // today-3
        assertEquals("08:35", text(summary.requireView(), R.id.tv_time_in));
        // A day's row click fills the detail fields with that day's times.
        assertEquals("00:35", text(summary.requireView(), R.id.tv_late_in_hours));
    }

    @Test
    public void theSingleScreenFirstShowsTheLastFifteenDaysUpToToday() {
        TimeNowFlow.signIn(TimeNowFlow.EMPLOYEE);
        MyAttendanceSummarySingle screen = Robolectric.buildActivity(MyAttendanceSummarySingle.class,
                new Intent(app, MyAttendanceSummarySingle.class)).setup().get();
        RecyclerView days = screen.findViewById(R.id.rc_week_days);
        // today-15 to today inclusive gives 16 rows.
        idleUntil(() -> count(days) == 16);
        assertEquals(16, count(days)); // today-15 to today, the range the date fields show
        // The request's EndDate uses MM/dd/yyyy, so it is compared with today formatted the same
        // way.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
                stub.lastRequest("GetAttendanceSummaryReport").str("EndDate"));
    }

    @Test
    public void myEmployeesSummaryShowsEachReportsTotalsAndDays() {
        TimeNowFlow.signIn(TimeNowFlow.MANAGER);
        // The manager's summary tab holds the team page whose totals are checked.
        TimeNow screen = open("MPIR");
        screen.findViewById(R.id.ll_attendance_summary).performClick();
        MyEmpAttendanceSummary team = page(screen, MyEmpAttendanceSummary.class);
        dates(team, LocalDate.now().minusDays(10), LocalDate.now().minusDays(1));
        view(team, R.id.ll_generate).performClick();
        RecyclerView employees = view(team, R.id.rc_employees_list);
        // Waits for the totals, the one employee and the ten days together, since they arrive in
        // separate updates.
        idleUntil(() -> "54:47".equals(text(team.requireView(), R.id.tv_th_value)) && count(employees) == 1
                && count(view(team, R.id.rc_week_days)) == 10);
        assertEquals("3", text(team.requireView(), R.id.tv_lid_value));
        assertEquals("25:53", text(team.requireView(), R.id.tv_sf_value));
        View sam = row(employees, 0); // Alex's only report
        assertEquals("SAM LEE", text(sam, R.id.tv_emp_name)); // the adapter shows names in capitals

        // Clicking the employee row shows that employee's days, starting with the first of the
        // range.
        sam.findViewById(R.id.ll_main).performClick();
        assertEquals("07:55", text(team.requireView(), R.id.tv_time_in)); // the first day of the range
    }
}
