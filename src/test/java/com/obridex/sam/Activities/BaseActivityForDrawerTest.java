/*
 * Drives the signed-in home screen's settings drawer under Robolectric. Setup creates the backend,
 * signs in, opens the drawer with the bottom bar's settings button and keeps the NavigationView.
 * Each test then fires drawer menu items and checks three things: what was stored in the sam_user
 * preferences and the AccountManager, which intents were started, and which requests reached the
 * backend.
 */
package com.obridex.sam.Activities;

import static com.obridex.sam.SessionFlow.EMAIL;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.navigation.NavigationView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's settings and its logout. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityForDrawerTest {
    private BackendStub stub;
    private HomeScreen home;
    private NavigationView drawer;

    @Before
    public void signedIn() {
        stub = SessionFlow.backend();
        home = SessionFlow.start(SessionFlow.signInIntent());
        home.findViewById(R.id.rl_menu_settings).performClick();
        drawer = home.findViewById(R.id.mNavigationView);
    }

    @Test
    public void scanLoginSwitchIsStoredAndPrivacyLinkOpensBrowser() {
        // The switch sits in the menu item's action view, so it is reached through the item and
        // not through the activity. One click from its starting state must turn it on, show the
        // "on" label and persist canScanLogin as true.
        View row = drawer.getMenu().findItem(R.id.menu_scan_login).getActionView();
        row.findViewById(R.id.sc_switch).performClick();
        assertTrue(((SwitchCompat) row.findViewById(R.id.sc_switch)).isChecked());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_on).getVisibility());
        assertTrue(home.getSharedPreferences("sam_user", Context.MODE_PRIVATE).getBoolean("canScanLogin", false));

        // performIdentifierAction fires the item as a tap would. The privacy item must start an
        // ACTION_VIEW intent for the policy page, which getNextStartedActivity takes off the
        // shadow's queue.
        drawer.getMenu().performIdentifierAction(R.id.menu_app_privacy_policy, 0);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.portal.example/Privacy-Policy/privacy-policy.html", browser.getDataString());
    }

    @Test
    public void logoutRemovesAccountAndReturnsToLogin() {
        drawer.getMenu().performIdentifierAction(R.id.menu_log_out, 0);
        // Logout first shows a confirmation dialog, and its confirm button is clicked through the
        // latest dialog. The rest runs asynchronously, so the test idles until some start is
        // queued; peek leaves that intent in place for the read below.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_mc_create_button_).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("com.obridex.sam.Screens.LoginScreen", next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the login screen replaces the task rather than
        // stacking on the home screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout must do all of the following: remove every account of the app's type, drop
        // userRoles from the preferences, send the session-handle request with the signed-in
        // email, and finish the home screen.
        assertEquals(0, AccountManager.get(home).getAccountsByType("com.obridex.sam").length);
        assertFalse(home.getSharedPreferences("sam_user", Context.MODE_PRIVATE).contains("userRoles"));
        assertEquals(EMAIL, stub.lastRequest("UserLoginSessionHandle").str("email"));
        assertTrue(home.isFinishing());
    }
}
