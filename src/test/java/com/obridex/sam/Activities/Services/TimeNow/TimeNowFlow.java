package com.obridex.sam.Activities.Services.TimeNow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.obridex.sam.Screens.LoginScreen;
import com.obridex.sam.SessionFlow;
import org.robolectric.Robolectric;

/** Test support for the TimeNow tests: signing in as one of the seeded users through LoginScreen. */
public final class TimeNowFlow {
    public static final String EMPLOYEE = "sam.lee@company.example";
    public static final String MANAGER = "alex.morgan@company.example";

    private TimeNowFlow() {}

    /** Runs the main looper for a second, for answers that are expected not to come. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        SessionFlow.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Signs in through LoginScreen, which fills the com.obridex.sam account that the TimeNow screens read. */
    public static void signIn(String email) {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        SessionFlow.signIn(login, email, SessionFlow.PASSWORD);
        SessionFlow.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull("the sign-in as " + email + " failed", shadowOf(login).getNextStartedActivity());
    }
}
