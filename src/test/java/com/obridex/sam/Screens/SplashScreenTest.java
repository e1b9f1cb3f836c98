package com.obridex.sam.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.obridex.sam.R;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash shows its layout, then opens LoginScreen and finishes itself. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** SplashScreen's timers run on their own threads and post to the main looper. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsLayoutThenOpensLoginAndFinishes() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View main = splash.findViewById(R.id.rl_main);

        idleUntil(() -> main.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.getVisibility());

        // The timer thread starts LoginScreen, then finishes the splash.
        idleUntil(splash::isFinishing);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
    }
}
