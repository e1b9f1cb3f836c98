/*
 * Checks the home hub under Robolectric against the backend stub. A public helper signs in and
 * builds the hub, and another taps an item by position. The test then walks the items, comparing
 * each started activity's class with the expected screen. Both helpers are static and public, so
 * other test classes can call them.
 */
package com.obridex.sam.Activities.Services.SinglClasses;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.SinglClasses.Finance.FinanceSingleScreen;
import com.obridex.sam.Activities.Services.SinglClasses.HR.HRSingleScreen;
import com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest.LetterDownloads;
import com.obridex.sam.Activities.Services.SinglClasses.Office365.Office365Single;
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.ProcurementSingleScreen;
import com.obridex.sam.Activities.Services.Whistleblowing.WhistleblowingActivity;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hub's items open the category screens (Approve from web: see QRCodeScanFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class HomePageSingleTest {

    /** Signed in, the hub as the Single screens' Home buttons open it. */
    public static HomePageSingle openHub() {
        // The backend stub is set up before the sign-in, which in turn comes before the hub is
        // built.
        SessionFlow.backend();
        SessionFlow.signInIntent();
        // setup() takes the activity through create, start and resume, so its views are ready to
        // use.
        return Robolectric.buildActivity(HomePageSingle.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageSingle.class)).setup().get();
    }

    /** Clicks the hub item at a position, as the user taps it. */
    public static void tapItem(HomePageSingle hub, int position) {
        RecyclerView items = hub.findViewById(R.id.rc_main_items);
        // The holder exists only once the list has bound that position, so the helper waits for it
        // before clicking.
        idleUntil(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item).performClick();
    }

    @Test
    public void itemsOpenTheirScreens() {
        HomePageSingle hub = openHub();
        assertEquals("Alex Morgan", ((TextView) hub.findViewById(R.id.tv_user_fullName)).getText().toString());
        // null marks the one position, 2, whose target is not checked here.
        Class<?>[] expected = {ProcurementSingleScreen.class, HRSingleScreen.class, null, LetterDownloads.class,
                WhistleblowingActivity.class, Office365Single.class};
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] == null) continue;
            tapItem(hub, i);
            // getNextStartedActivity removes the intent from the queue, so each tap is checked
            // against its own intent.
            assertEquals(expected[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // Finance is a separate view outside the item list.
        hub.findViewById(R.id.ll_h_finance).performClick();
        assertEquals(FinanceSingleScreen.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
