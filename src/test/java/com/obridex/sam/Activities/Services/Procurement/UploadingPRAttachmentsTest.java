/*
 * Drives the PR attachment screen from an intent that names a PR number, picks a small text file
 * through the document picker, and submits it. The pick is simulated: the test takes the
 * ACTION_OPEN_DOCUMENT intent the screen started and feeds a file URI back as its result. Success
 * is checked in two places, the screen's dialog text and the stub, which must have received the
 * upload headers and stored the file linked to that PR number.
 */
package com.obridex.sam.Activities.Services.Procurement;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A file picked for a PR is uploaded to it and listed among the PR's attachments. */
@RunWith(RobolectricTestRunner.class)
public class UploadingPRAttachmentsTest {

    @Test
    public void pickedFileIsUploadedAndListed() throws Exception {
        // Kept so that the upload request and the stored file record can be inspected at the end.
        BackendStub stub = SessionFlow.backend();
        PRFlow.signIn(PRFlow.SAM);
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow, so the screen's permission checks see camera and
        // media access as already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // as the "PR submitted" dialog's Yes button starts it
        Intent intent = new Intent(app, UploadingPRAttachments.class)
                .putExtra("prNumber", "1000000102").putExtra("from", "PR").putExtra("postingYear", "");
        UploadingPRAttachments screen = Robolectric.buildActivity(UploadingPRAttachments.class, intent).setup().visible().get();

        // The add button opens a dialog. Its rl_delete_photo view is the one that starts the
        // document picker, as the action assertion below confirms.
        PRFlow.click(screen.findViewById(R.id.ll_add_attachment));
        PRFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete_photo));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The file is written to the cache before its URI is returned, so the screen can read real
        // bytes from it.
        File file = new File(app.getCacheDir(), "delivery-note.txt");
        Files.write(file.toPath(), "delivered 12 chairs".getBytes(StandardCharsets.UTF_8));
        // Sends the picked file back as a RESULT_OK result for the picker's own intent, the way
        // the system would after a real pick.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        PRFlow.settle();
        RecyclerView selected = screen.findViewById(R.id.rc_selected_files);
        // The picked file must appear in the selected list before submit, or nothing would be
        // uploaded.
        assertEquals(1, selected.getAdapter().getItemCount());

        PRFlow.click(screen.findViewById(R.id.rl_submit_button));
        // The upload finishes asynchronously. The wait lasts until a dialog with an error-text
        // view exists, because that view also carries the success message.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text);
        assertEquals("Files Uploaded Successfully", message.getText().toString());

        // The headers show the upload was typed as BUS2105 and named after the picked file. The
        // stored record shows it was linked to the PR number from the intent.
        BackendStub.Request upload = stub.lastRequest("PRAttachmentsUploadAndroid");
        assertEquals("BUS2105", upload.header("BusinessObjectTypeName"));
        assertEquals("delivery-note.txt", upload.header("Slug"));
        String stored = stub.find("files", "fileName", "delivery-note.txt");
        assertNotNull(stored);
        assertTrue(stored, stored.contains("\"LinkedSAPObjectKey\":\"1000000102\""));
    }
}
