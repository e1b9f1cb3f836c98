/*
 * Starts two activities straight from explicit intents, checking first that the package manager
 * resolves each one, then drives the purchase request's quantity buttons up and down. Because
 * start asserts registration before building, an unregistered screen fails with its class name as
 * the message instead of failing inside Robolectric's activity controller.
 */
package com.obridex.sam.Activities.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.obridex.sam.Activities.Services.TimeOff.TimeOff;
import com.obridex.sam.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that nothing in the app opens are registered, so a host can start them, and they run. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

    /**
     * Generic over the screen class, so each caller gets its own activity type back without a
     * cast. setup takes the activity through creation and resume before it is returned.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, screen);
        assertNotNull(screen.getName(), app.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void leftoverScreensStartAndQuantityStaysAtLeastOne() {
        assertFalse(start(TimeOff.class).isFinishing());
        PurchaseRequest request = start(PurchaseRequest.class);
        TextView qty = request.findViewById(R.id.tv_qty);
        request.findViewById(R.id.rl_add_qty).performClick();
        request.findViewById(R.id.rl_add_qty).performClick();
        assertEquals("3", qty.getText().toString());
        // Two plus presses from 1 give 3. Four minus presses from 3 would reach -1 with no floor,
        // so the expected 1 shows the count stops at one.
        for (int i = 0; i < 4; i++) request.findViewById(R.id.rl_less_qty).performClick();
        assertEquals("1", qty.getText().toString());
    }
}
