package com.obridex.sam;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.FirebaseApp;
import com.obridex.sam.Activities.HomeScreen;
import com.obridex.sam.Helpers.ConstantValues;
import com.obridex.sam.Screens.LoginScreen;
import com.obridex.sam.VolleyLibraryFiles.AppSingleton;
import com.obridex.sam.stub.BackendStub;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support for the session tests: the backend stand-in, the main looper, and signing in through LoginScreen. */
public final class SessionFlow {
    public static final String EMAIL = "alex.morgan@company.example";
    public static final String PASSWORD = "Sam@2024";

    private SessionFlow() {}

    /**
     * Starts the stand-in (before APIURLS loads) with its seeded state, and FirebaseApp, which the app's merged
     * FirebaseInitProvider starts on a device but Robolectric does not run. The static flags an earlier test's sign-in
     * or screens set are cleared first, and the requests an earlier test left in Volley's queue are cancelled (the
     * queue of this test's application replaces that one), so none of them answers into this test.
     */
    public static BackendStub backend() {
        clearFlags();
        AppSingleton.getInstance(RuntimeEnvironment.getApplication());
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        BackendStub stub = BackendStub.start();
        stub.reset();
        return stub;
    }

    /** Puts ConstantValues' static role and state flags back to false, as the class declares them (isProduction stays). */
    public static void clearFlags() {
        try {
            for (Field f : ConstantValues.class.getFields())
                if ((f.getType() == boolean.class || f.getType() == Boolean.class) && Modifier.isStatic(f.getModifiers())
                        && !Modifier.isFinal(f.getModifiers()) && !f.getName().equals("isProduction"))
                    f.set(null, false);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Volley and the screens' timers deliver on the main looper: run it, and its clock, until the condition holds (15 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's fragments, each followed by the pages that its own pager keeps in its child manager. */
    public static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            out.add(f);
            out.addAll(f.getChildFragmentManager().getFragments());
        }
        return out;
    }

    /** Types into LoginScreen's fields and clicks its sign-in button. */
    public static void signIn(LoginScreen login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_sign_in).performClick();
    }

    /** Signs in as the seeded user and returns the intent LoginScreen starts once the stand-in has answered. */
    public static Intent signInIntent() {
        return signInIntent(EMAIL);
    }

    public static Intent signInIntent(String email) {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        signIn(login, email, PASSWORD);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("LoginScreen opened no screen", next);
        return next;
    }

    /** Starts the HomeScreen that a bottom bar's Settings button opened; true once its drawer has slid open on the user. */
    public static boolean settingsDrawerOpens(Activity from, String fullName) {
        HomeScreen home = start(shadowOf(from).getNextStartedActivity());
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        View root = home.getWindow().getDecorView(); // the drawer slides in as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        idleUntil(() -> {
            root.draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.START)
                    && fullName.contentEquals(((TextView) home.findViewById(R.id.tv_user_full_name)).getText());
        });
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /** Starts the screen that an intent names, as Android would. */
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
