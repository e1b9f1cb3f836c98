/*
 * Covers LoginScreen's success and failure paths against a backend stub made before each test. The
 * success test takes the HomeScreen intent that SessionFlow gets by signing in, then reads back
 * what sign-in stored: one account of the app's type holding session tokens and profile data, and
 * Prefs values for roles, notifications and the manager fields, which may arrive later and are
 * waited for. The failure test drives one LoginScreen through an empty password and then a wrong
 * one. Each time it expects a dialog and no account, no next screen, and for the empty field no
 * request at all.
 */
package com.obridex.sam.Screens;

import static com.obridex.sam.SessionFlow.EMAIL;
import static com.obridex.sam.SessionFlow.PASSWORD;
import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.obridex.sam.Helpers.Prefs;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Signing in fills the com.obridex.sam account and Prefs and opens HomeScreen; bad input stays here. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private BackendStub stub;

    @Before
    public void backend() {
        // A new stub for each test, so lastRequest only sees this test's calls.
        stub = SessionFlow.backend();
    }

    @Test
    public void goodSignInFillsAccountAndOpensHome() {
        Intent next = SessionFlow.signInIntent();
        assertEquals("com.obridex.sam.Activities.HomeScreen", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fLogin", false));

        AccountManager am = AccountManager.get(RuntimeEnvironment.getApplication());
        Account[] accounts = am.getAccountsByType("com.obridex.sam");
        assertEquals(1, accounts.length);
        assertEquals(PASSWORD, stub.lastRequest("Authentication").str("Password"));
        // Each of the five session keys must be present and non-empty in the account's data; their
        // values are not checked.
        for (String key : new String[] {"xapiKey", "sessionId", "csrfToken", "sfToken", "msToken"})
            assertFalse(key, am.getUserData(accounts[0], key) == null || am.getUserData(accounts[0], key).isEmpty());
        // Read under the key "EAMIL", the spelling the account data uses.
        assertEquals(EMAIL, am.getUserData(accounts[0], "EAMIL"));
        assertEquals("00010001", am.getUserData(accounts[0], "userId"));
        assertEquals("Alex Morgan", am.getUserData(accounts[0], "fullName"));

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Prefs.INSTANCE.getPREF_NAME(), Context.MODE_PRIVATE);
        assertEquals("AMORGAN", prefs.getString("Username", ""));
        assertTrue(prefs.getString("userRoles", "").contains("ZD_MM_DPR_1100"));
        // The key is read as spelled, "canReceiveNotificafications".
        assertTrue(prefs.getBoolean("canReceiveNotificafications", false));
        // The manager values may be stored after the sign-in intent comes back, so the test waits
        // for both keys before reading them.
        idleUntil(() -> prefs.contains("userManager") && prefs.contains("userManagerSS"));
        assertTrue(prefs.getBoolean("isManagerTN", false));
        assertEquals("dana.price@company.example", prefs.getString("userManager", ""));
        assertEquals("dana.price@company.example", prefs.getString("userManagerSS", ""));
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsErrorAndStays() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();

        SessionFlow.signIn(login, EMAIL, "");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(empty);
        // null shows that no Authentication request was made, so the empty field is rejected
        // before any call goes out.
        assertNull("an empty field sends nothing", stub.lastRequest("Authentication"));
        empty.dismiss();
        // Clearing the latest dialog ensures the next wait can only end on the dialog from the
        // wrong-password attempt.
        ShadowAlertDialog.reset();

        SessionFlow.signIn(login, EMAIL, "wrong");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid username or password",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The failed attempt stores no account, even on the same LoginScreen that just showed an
        // error.
        assertEquals(0, AccountManager.get(login).getAccountsByType("com.obridex.sam").length);
    }
}
