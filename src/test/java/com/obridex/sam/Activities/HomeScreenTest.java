/*
 * Checks the home screen after the shared sign-in flow. It loads the profile from the Graph
 * endpoint, shows the full name and stores the designation. It also registers the device with the
 * backend and asks the backend to push pending notifications for the user's email.
 */
package com.obridex.sam.Activities;

import static com.obridex.sam.SessionFlow.EMAIL;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.content.Context;
import android.widget.TextView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After sign-in the home page shows the Graph profile, registers the device and flushes queued pushes. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeShowsProfileRegistersDeviceAndFlushesQueue() {
        BackendStub stub = SessionFlow.backend();
        HomeScreen home = SessionFlow.start(SessionFlow.signInIntent());
        TextView name = home.findViewById(R.id.tv_user_full_name);

        // The device record and the displayed name both arrive asynchronously and in no fixed
        // order, so one wait covers both before any assertion runs.
        idleUntil(() -> stub.collection("devices").contains(EMAIL) && "Alex Morgan".contentEquals(name.getText()));
        assertEquals("Alex Morgan", name.getText().toString());
        assertEquals("Procurement Manager", home.getSharedPreferences("sam_user", Context.MODE_PRIVATE)
                .getString("designation", ""));

        // The token saved on the first account under msToken must match two things: the Bearer
        // Authorization header sent to Graph and the value kept in the devices collection.
        String msToken = AccountManager.get(home).getUserData(
                AccountManager.get(home).getAccountsByType("com.obridex.sam")[0], "msToken");
        assertEquals("Bearer " + msToken, stub.lastRequest("graph/me").header("Authorization"));
        assertTrue(stub.collection("devices").contains(msToken));
        assertEquals(EMAIL, stub.lastRequest("PushPendingNotifications").str("email"));
    }
}
