package com.obridex.sam.Activities.Services.HRDashboard;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.RequestQueue;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.VolleyLibraryFiles.AppSingleton;
import com.obridex.sam.stub.BackendStub;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HR dashboard shows the approve tab to managers only, and the leave balances. */
@RunWith(RobolectricTestRunner.class)
public class HRTest {
    private BackendStub stub;

    @Before
    public void backend() {
        stub = SessionFlow.backend();
    }

    /** Sam has 30 annual days accrued and none taken yet, 15 sick days of which his stored sick leave took one. */
    @Test
    public void employeeSeesBalancesFromStoredLeaveAndNoApproveTab() {
        HrFlow.signIn(HrFlow.SAM);
        HR hr = HrFlow.open(HR.class, new Intent());
        idleUntil(() -> hr.findViewById(R.id.total_sick_leave) != null
                && text(hr, R.id.total_sick_leave).startsWith("Total")
                && ((ViewPager) hr.findViewById(R.id.main_viewpager_time_off)).getAdapter() != null); // set once the roles came
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the count animation

        assertEquals("30", text(hr, R.id.tv_annual_leave_days));
        assertEquals("Total 30 Days", text(hr, R.id.tv_total_annual_leaves));
        assertEquals("14", text(hr, R.id.tv_sick_leave_days));
        assertEquals("Total 15 Days", text(hr, R.id.total_sick_leave));
        assertEquals(View.GONE, hr.findViewById(R.id.rl_approve).getVisibility());
    }

    /** Leaving the screen before its roles request has gone out: no answer reaches the gone screen, and nothing fails. */
    @Test
    public void leavingBeforeTheRolesAnswerIsSafe() {
        HrFlow.signIn(HrFlow.SAM);
        RequestQueue queue = AppSingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        queue.stop(); // the answers go out only once the screen is gone
        Robolectric.buildActivity(HR.class, new Intent(RuntimeEnvironment.getApplication(), HR.class)).setup().pause().stop().destroy();
        queue.start();
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** A half-day accrual comes as "1.5"; the balances still show, counting its whole day. */
    @Test
    public void halfDayAccrualStillShowsBalances() {
        String year = String.valueOf(java.time.LocalDate.now().getYear());
        stub.add("leaveAccruals", "{\"userId\":\"10002\",\"accountType\":\"Annual_Account_type\",\"bookingType\":\"ACCRUAL\","
                + "\"bookingAmount\":\"1.5\",\"accrualPeriodId\":\"" + year + "\",\"bookingDate\":\"" + year + "-01-01T00:00:00\"}");
        HrFlow.signIn(HrFlow.SAM);
        HR hr = HrFlow.open(HR.class, new Intent());
        idleUntil(() -> hr.findViewById(R.id.tv_total_annual_leaves) != null && text(hr, R.id.tv_total_annual_leaves).startsWith("Total"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the count animation

        assertEquals("31", text(hr, R.id.tv_annual_leave_days));
        assertEquals("Total 31 Days", text(hr, R.id.tv_total_annual_leaves));
    }

    private static String text(HR hr, int id) {
        return ((TextView) hr.findViewById(id)).getText().toString();
    }
}
