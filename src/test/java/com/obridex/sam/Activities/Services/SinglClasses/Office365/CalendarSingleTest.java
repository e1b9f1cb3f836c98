/*
 * Drives the calendar screen under Robolectric against the backend stub. After sign-in the test
 * waits for the event list's adapter, selects today, and checks three things: the single event
 * row, its end time, and the start of day sent to the calendar-view endpoint. A long press on the
 * same day then opens a dialog. That dialog's create button must start a view intent for a new
 * Teams meeting on today's date.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Office365;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.time.LocalDate;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My calendar lists a picked day's events, and "create event" opens a new Teams meeting. */
@RunWith(RobolectricTestRunner.class)
public class CalendarSingleTest {

    @Test
    public void pickedDayListsItsEventsAndCreateEventOpensTeams() {
        BackendStub stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        CalendarSingle calendar = Robolectric.buildActivity(CalendarSingle.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarSingle.class)).setup().get();
        RecyclerView events = calendar.findViewById(R.id.rc_ms_calendar);
        // The adapter is set after the activity is built, so the getAdapter() calls below would
        // throw a NullPointerException without this wait.
        idleUntil(() -> events.getAdapter() != null);

        Calendar today = Calendar.getInstance();
        calendar.onDaySelected(today);
        // Both counts are awaited because the adapter can hold the item before the RecyclerView
        // has laid out a child, and getChildAt(0) needs that child.
        idleUntil(() -> events.getAdapter().getItemCount() == 1 && events.getChildCount() == 1);
        assertEquals("Weekly procurement sync",
                ((TextView) events.getChildAt(0).findViewById(R.id.eventsubject)).getText().toString());
        assertTrue(((TextView) events.getChildAt(0).findViewById(R.id.eventend)).getText().toString().endsWith("09:30"));
        // The expected start is today's local date at midnight with a literal +04:00 offset. For
        // example, a run on 2025-03-02 expects "2025-03-02T00:00:00+04:00" in the startDateTime
        // parameter.
        assertEquals(LocalDate.now() + "T00:00:00+04:00", stub.lastRequest("graph/me/calendarview").params.get("startDateTime"));

        calendar.onDayLongPressed(today);
        // Works on the most recently shown dialog, which is the one opened by the long press; if
        // no dialog was shown, getLatestDialog returns null and this line throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_mc_create_button_).performClick();
        // getNextStartedActivity only hands back the intent the activity asked to start, so the
        // test can read its action and data without leaving the screen.
        Intent meeting = shadowOf(calendar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        // The data string is also the assertion message, so a failure prints the actual meeting
        // link.
        assertTrue(meeting.getDataString(),
                meeting.getDataString().startsWith("https://teams.microsoft.com/l/meeting/new?startTime=" + LocalDate.now()));
    }
}
