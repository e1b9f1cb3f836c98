/*
 * Robolectric test of the approved registration list. It expects one approved vendor, opens its
 * detail screen from the row's tap and checks the general and finance fields. It then waits for
 * the documents to load and opens the first one in the viewer dialog.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Vendor;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.VendarRegistration.VendarApprovedHistory;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The approved registrations, a vendor's details and its documents. */
@RunWith(RobolectricTestRunner.class)
public class VRHistorySingleTest {

    /**
     * Reads the text of the TextView with this id on the given activity; the cast fails if the
     * view is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void approvedListShowsTheVendorsDetailsAndItsDocumentsOpen() {
        SessionFlow.backend();
        SessionFlow.signInIntent();
        VRHistorySingle approved = Robolectric.buildActivity(VRHistorySingle.class,
                new Intent(RuntimeEnvironment.getApplication(), VRHistorySingle.class)).setup().get();
        RecyclerView list = approved.findViewById(R.id.rc_vr_add);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        // Exactly one registration is expected among the approved ones in the stub's data.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Northwind Traders", ((TextView) row.findViewById(R.id.tv_company_name)).getText().toString());
        row.findViewById(R.id.rl_main).performClick();
        // The row's tap starts the detail screen. Robolectric records the intent instead of
        // launching it, so the test builds that screen from the same intent.
        Intent details = shadowOf(approved).getNextStartedActivity();
        assertEquals(VendarApprovedHistory.class.getName(), details.getComponent().getClassName());

        VendarApprovedHistory screen = Robolectric.buildActivity(VendarApprovedHistory.class, details).setup().get();
        assertEquals("Northwind Traders", text(screen, R.id.tv_gi_com_name));
        assertEquals("100200300400003", text(screen, R.id.tv_fd_vat));

        // Attachments arrive after the screen is set up, so the first slot's label is polled until
        // it shows the document's name.
        idleUntil(() -> text(screen, R.id.tv_at_1).startsWith("trade-licence"));
        assertTrue(text(screen, R.id.tv_at_1), text(screen, R.id.tv_at_1).startsWith("trade-licence"));
        screen.findViewById(R.id.ll_at_1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer's title is the file name joined to its extension with no dot between them,
        // and a PDF is shown in pdfView.
        assertEquals("trade-licencepdf", ((TextView) viewer.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pdfView).getVisibility());
    }
}
