/*
 * Tests the approvals screen for two users. openAs signs in through the login screen with the
 * given email, waits until login starts its next activity, then builds the approvals screen. An
 * approver gets the web view loaded with the address the backend returns. A user without access
 * gets an error dialog instead, and no page is loaded.
 */
package com.obridex.sam.Activities.Services.CheckApproval;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.obridex.sam.R;
import com.obridex.sam.Screens.LoginScreen;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Web approvals open the address the backend gives an approver; others are told they have no access. */
@RunWith(RobolectricTestRunner.class)
public class CheckApprovalTest {
    private BackendStub stub;

    @Before
    public void backend() {
        stub = SessionFlow.backend();
    }

    private CheckApproval openAs(String email) {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        SessionFlow.signIn(login, email, SessionFlow.PASSWORD);
        // Login starting its next activity marks sign-in as finished, so the approvals screen is
        // built with the session in place.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(CheckApproval.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckApproval.class)).setup().get();
    }

    @Test
    public void approverSeesTheWebApprovalsPage() {
        CheckApproval screen = openAs(SessionFlow.EMAIL);
        WebView web = screen.findViewById(R.id.v_webview);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded address is the backend base URL plus the approvals path for user 10001. The
        // CheckApproval request carries the signed-in email in its UserId header.
        assertEquals(stub.baseUrl() + "/checkapproval/?user=10001", shadowOf(web).getLastLoadedUrl());
        assertEquals(SessionFlow.EMAIL, stub.lastRequest("CheckApproval").header("UserId"));
    }

    @Test
    public void userWithoutAccessIsToldSo() {
        CheckApproval screen = openAs("sam.lee@company.example");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text);
        assertEquals("User not have Access", text.getText().toString());
        // A null last URL shows the web view loaded nothing once access was refused.
        assertEquals(null, shadowOf((WebView) screen.findViewById(R.id.v_webview)).getLastLoadedUrl());
    }
}
