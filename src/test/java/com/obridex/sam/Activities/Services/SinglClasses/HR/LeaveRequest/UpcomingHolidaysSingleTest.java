/*
 * Checks the upcoming holidays screen under Robolectric against the backend stub. One test steps
 * the month arrow forward to the month of a holiday the stub holds, then compares the listed rows
 * with the stub's holidays collection. The other sets the default locale to French and checks that
 * the month label is still in English. The locale is restored in a finally block because
 * Locale.setDefault applies to the whole process and would otherwise carry into later tests.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tile 410: the stored public holidays, shown month by month. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingHolidaysSingleTest {
    /**
     * Backend stub kept so the test can read the stored holidays collection.
     */
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
    }

    @Test
    public void showsTheStoredHolidaysOfTheChosenMonth() {
        UpcomingHolidaysSingle screen = HrFlow.open(UpcomingHolidaysSingle.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rc_uh);
        idleUntil(() -> list.getAdapter() != null);
        // the seed's "National Day" is 12 days ahead, "New Year's Day" 45 days ahead
        LocalDate nationalDay = LocalDate.now().plusDays(12);
        // Counts how many month starts lie between this month and the holiday's month. For
        // example, twelve days after the 25th of a 30-day month falls in the next month, giving 1
        // click; twelve days after the 5th stays in the same month, giving 0.
        long months = ChronoUnit.MONTHS.between(LocalDate.now().withDayOfMonth(1), nationalDay.withDayOfMonth(1));
        // Each click on the right arrow moves the screen forward one month.
        for (int i = 0; i < months; i++) screen.findViewById(R.id.rl_righy_arrow).performClick();
        // The rows change only after the move has been handled, so the test waits for the holiday
        // name to appear.
        idleUntil(() -> HrFlow.rowsText(list).contains("National Day"));

        String rows = HrFlow.rowsText(list);
        assertTrue(rows, rows.contains("National Day") && stub.collection("holidays").contains("National Day"));
        // Fails only when New Year's Day is shown while it falls in a different month from
        // National Day; if both fall in the same month, its row is allowed.
        assertFalse(rows, rows.contains("New Year's Day") && !nationalDay.getMonth().equals(LocalDate.now().plusDays(45).getMonth()));
    }

    /** On a phone set to another language the arrows still name the months in English, the names the filter matches. */
    @Test
    public void arrowsNameTheMonthInEnglishOnAnotherLanguage() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            UpcomingHolidaysSingle screen = HrFlow.open(UpcomingHolidaysSingle.class, new Intent());
            RecyclerView list = screen.findViewById(R.id.rc_uh);
            idleUntil(() -> list.getAdapter() != null);
            // One click forward from the opening month, so the label should name next month.
            screen.findViewById(R.id.rl_righy_arrow).performClick();

            // The expected value is next month's full name in English, whatever the default
            // locale.
            assertEquals(LocalDate.now().plusMonths(1).getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    ((TextView) screen.findViewById(R.id.tv_month)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }
}
