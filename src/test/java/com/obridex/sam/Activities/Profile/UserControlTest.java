/*
 * Tests the notification settings screen. Setup signs in and keeps a handle on the sam_user
 * preferences. open() builds a fresh screen each time, so a second open reads back what the first
 * one stored. One test turns off the HR category and checks that it persists while the time-now
 * switch stays on. The other turns off the master switch and checks that each of the four category
 * switches and its preference key go off too.
 */
package com.obridex.sam.Activities.Profile;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notification categories switched off are stored and read back; the master switch silences all. */
@RunWith(RobolectricTestRunner.class)
public class UserControlTest {
    private BackendStub stub;
    private SharedPreferences prefs;

    @Before
    public void signedIn() {
        stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sam_user", Context.MODE_PRIVATE);
    }

    /** The drawer's "Notification" item opens it; its GetContent answer rewrites the procurement switch from the roles. */
    private UserControl open() {
        UserControl screen = Robolectric.buildActivity(UserControl.class,
                new Intent(RuntimeEnvironment.getApplication(), UserControl.class)).setup().get();
        // The screen's GetContent answer rewrites the procurement switch, and a read made just
        // after the request could miss that rewrite. So the wait lasts until the request has been
        // seen and at least 500 ms of wall time have passed.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> stub.lastRequest("GetContent") != null && System.currentTimeMillis() > end);
        return screen;
    }

    /**
     * Reads the checked state through CompoundButton, which covers any switch subclass.
     */
    private static boolean checked(UserControl screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void categorySwitchedOffIsStoredAndReadBack() {
        UserControl screen = open();
        assertTrue(checked(screen, R.id.sc_switch_hr));
        screen.findViewById(R.id.sc_switch_hr).performClick();
        // With a default of true, this assertion fails if the key was never written, so it proves
        // the click stored false.
        assertFalse(prefs.getBoolean("isHRNTEnabled", true));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_off_hr).getVisibility());

        UserControl again = open();
        assertFalse(checked(again, R.id.sc_switch_hr));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_off_hr).getVisibility());
        // The time-now switch still being on shows that only the clicked category changed.
        assertTrue(checked(again, R.id.sc_switch_time_now));
    }

    @Test
    public void masterSwitchOffTurnsEveryCategoryOffAndBlocksNotifications() {
        UserControl screen = open();
        assertTrue(checked(screen, R.id.sc_all));
        screen.findViewById(R.id.sc_all).performClick();
        assertFalse(checked(screen, R.id.sc_all));
        for (int id : new int[] {R.id.sc_procurement, R.id.sc_switch_hr, R.id.sc_switch_time_now, R.id.sc_switch_tmms})
            assertFalse(checked(screen, id));
        // Every key defaults to true, so each assertion proves a false was actually written.
        assertFalse(prefs.getBoolean("canReceiveNotificafications", true));
        for (String key : new String[] {"isProcurementNTEnabled", "isHRNTEnabled", "isTimeNowNTEnabled", "isTMMSNTEnabled"})
            assertFalse(key, prefs.getBoolean(key, true));
        // A freshly opened screen must read the master switch back as off.
        assertFalse(checked(open(), R.id.sc_all));
    }
}
