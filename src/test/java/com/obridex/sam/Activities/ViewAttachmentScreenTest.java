/*
 * Checks that a file linked to a purchase requisition can be opened from the PR history and shown
 * in ViewAttachmentScreen, and that the viewer's settings button leads back to the hub. The test
 * adds a file record to the BackendStub before signing in. It then walks the PR history list, the
 * details dialog and its attachment chip. It builds the activity from the intent that the chip
 * started and checks the image and the request it sent. Each step waits with idleUntil, because
 * lists, dialogs and images fill in after asynchronous backend replies.
 */
package com.obridex.sam.Activities;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.Activities.Services.Procurement.PRFlow;
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle;
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR.PRHistorySingleScreen;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An attachment chip of a PR's details opens the file in ViewAttachmentScreen. */
@RunWith(RobolectricTestRunner.class)
public class ViewAttachmentScreenTest {

    @Test
    public void attachmentOfAPROpensInTheViewer() {
        BackendStub stub = SessionFlow.backend();
        JsonObject icon = JsonParser.parseString(stub.find("files", "id", "ICON301")).getAsJsonObject();
        JsonObject photo = new JsonObject();
        photo.addProperty("id", "F9001");
        photo.addProperty("path", "/files/F9001/site-photo.png");
        photo.addProperty("fileName", "site-photo.png");
        photo.addProperty("mime", "image/png");
        // The base64 content is copied from the existing ICON301 record, so the viewer gets image
        // bytes it can decode into a drawable.
        photo.add("base64", icon.get("base64"));
        // BusinessObjectTypeName and LinkedSAPObjectKey link the file to the PR numbered
        // 1000000103. That key is the row clicked below, so exactly one chip is expected in its
        // details.
        photo.addProperty("BusinessObjectTypeName", "BUS2105");
        photo.addProperty("LinkedSAPObjectKey", "1000000103");
        // The record is added before the history screen loads, so the details dialog finds it when
        // it asks for attachments.
        stub.add("files", photo.toString());
        PRFlow.signIn(PRFlow.ALEX);

        Intent tile = new Intent(RuntimeEnvironment.getApplication(), PRHistorySingleScreen.class).putExtra("for", "creator");
        PRHistorySingleScreen history = Robolectric.buildActivity(PRHistorySingleScreen.class, tile).setup().visible().get();
        RecyclerView list = history.findViewById(R.id.rc_proc_pr_history);
        // The creator's history holds two rows in the stub data; the wait ends only when both are
        // bound, so the row lookup below can find the PR.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        PRFlow.click(PRFlow.row(list, "1000000103").findViewById(R.id.rl_main));
        // The dialog is shown before its attachment list exists in the view tree, so the wait
        // checks for both the dialog and rc_attachments.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rc_attachments) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        RecyclerView chips = details.findViewById(R.id.rc_attachments);
        idleUntil(() -> chips.getChildCount() == 1);
        PRFlow.click(chips.getChildAt(0).findViewById(R.id.ll_main));

        // The chip only starts an activity on the history screen; the viewer is then built from
        // that very intent, so its extras are the ones the chip set.
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(ViewAttachmentScreen.class.getName(), open.getComponent().getClassName());
        ViewAttachmentScreen viewer = Robolectric.buildActivity(ViewAttachmentScreen.class, open).setup().visible().get();
        ImageView image = viewer.findViewById(R.id.iv_);
        idleUntil(() -> image.getVisibility() == View.VISIBLE);
        assertNotNull(image.getDrawable());
        // The viewer loads the file by ArchiveDocumentID, which must equal the id given to the
        // added record.
        assertEquals("F9001", stub.lastRequest("GetPRAttachments").str("ArchiveDocumentID"));

        viewer.findViewById(R.id.rl_menu_settings).performClick(); // the viewer's bottom bar: Settings opens the hub's drawer
        // SessionFlow.start runs the intent that the settings button started; the hub is expected
        // to open with its drawer already out on the start side.
        HomePageSingle hub = SessionFlow.start(shadowOf(viewer).getNextStartedActivity());
        assertTrue(((DrawerLayout) hub.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
    }
}
