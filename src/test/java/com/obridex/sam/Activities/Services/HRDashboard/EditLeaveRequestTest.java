/*
 * Tests editing a pending leave request. Setup signs in through the HR flow as HrFlow.SAM and
 * stores HrFlow.ALEX as that user's manager. The edit screen is then opened with the extras a
 * history row would pass. One test changes the end date and comment and submits. It then checks
 * the success dialog, the stored leave and the notification to the manager, and that the screen
 * returns RESULT_OK once the dialog is confirmed. The other checks that the bottom bar's settings
 * button opens the settings drawer.
 */
package com.obridex.sam.Activities.Services.HRDashboard;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pending leave request opened from the history is edited, stored, and the manager is told. */
@RunWith(RobolectricTestRunner.class)
public class EditLeaveRequestTest {
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
        // the SuccessFactors manager, as the HR dashboard stores it from GetManager
        RuntimeEnvironment.getApplication().getSharedPreferences("sam_user", Context.MODE_PRIVATE).edit()
                .putString("userManagerSS", HrFlow.ALEX).commit();
    }

    /** The extras the history row's edit button puts for a leave. */
    private static Intent historyRow(JsonObject leave) {
        // The dates, workflow id and comment are copied from the stored leave so they match the
        // backend record; the code, types and PENDING status are fixed values.
        return new Intent()
                .putExtra("externalCode", "L1002").putExtra("startDate", leave.get("startDate").getAsString())
                .putExtra("wfRID", leave.get("workflowRequestId").getAsString()).putExtra("requestType", "Annual Leave")
                .putExtra("endDate", leave.get("endDate").getAsString()).putExtra("comments", leave.get("comment").getAsString())
                .putExtra("timeType", "AnnualLeave").putExtra("approvalStatus", "PENDING");
    }

    @Test
    public void editedRequestIsStoredAndScreenReturnsOk() {
        JsonObject leave = JsonParser.parseString(stub.find("leaves", "externalCode", "L1002")).getAsJsonObject();
        EditLeaveRequest edit = HrFlow.open(EditLeaveRequest.class, historyRow(leave));
        // The comment field must be prefilled from the comments extra.
        assertEquals("Short trip", ((EditText) edit.findViewById(R.id.et_comment)).getText().toString());

        // The stored end date is an ISO date-time, and its first ten characters are the date. That
        // date is moved one day later and typed in the screen's dd-MMM-yyyy form with US month
        // names.
        LocalDate newEnd = LocalDate.parse(leave.get("endDate").getAsString().substring(0, 10)).plusDays(1);
        ((TextView) edit.findViewById(R.id.tv_end_date)).setText(newEnd.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US)));
        ((EditText) edit.findViewById(R.id.et_comment)).setText("Short trip, one day more");
        edit.findViewById(R.id.rl_update_button).performClick();
        // Each link of the chain is checked so the wait never dereferences a dialog or text view
        // that doesn't exist yet.
        idleUntil(() -> HrFlow.latestDialog() != null && HrFlow.latestDialog().findViewById(R.id.tv_error_text) != null
                && ((TextView) HrFlow.latestDialog().findViewById(R.id.tv_error_text)).getText().length() > 0);

        assertEquals("Leave Request has been Updated", ((TextView) HrFlow.latestDialog().findViewById(R.id.tv_error_text)).getText().toString());
        String stored = stub.find("leaves", "externalCode", "L1002");
        // The new end date must come back in ISO form at midnight, showing the screen converted
        // the typed date for storage.
        assertTrue(stored, stored.contains("\"comment\":\"Short trip, one day more\"") && stored.contains(newEnd + "T00:00:00"));
        // The notification goes to the manager stored in setup.
        assertEquals(HrFlow.ALEX, stub.lastRequest("SendNotificationToSingleUser").str("email"));
        // Confirming the success dialog must set RESULT_OK for the history screen that opened the
        // edit.
        HrFlow.latestDialog().findViewById(R.id.rl_mc_create_button_).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void settingsInTheBottomBarOpensTheSettingsDrawer() {
        JsonObject leave = JsonParser.parseString(stub.find("leaves", "externalCode", "L1002")).getAsJsonObject();
        EditLeaveRequest edit = HrFlow.open(EditLeaveRequest.class, historyRow(leave));
        edit.findViewById(R.id.rl_menu_settings).performClick();
        // settingsDrawerOpens is given the display name expected for the signed-in HR user.
        assertTrue(SessionFlow.settingsDrawerOpens(edit, "Sam Lee"));
    }
}
