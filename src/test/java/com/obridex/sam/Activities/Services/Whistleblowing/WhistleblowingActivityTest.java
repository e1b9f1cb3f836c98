/*
 * Drives the suggestion form of WhistleblowingActivity through Robolectric against a BackendStub
 * and checks what reaches its "suggestions" collection. The @Before method prepares the stub and
 * the sign-in, then builds the activity, which both tests share through the screen field. The
 * first test fills every field, picks a day in the date dialog and hands back a file from the
 * document picker. It then submits, reads the stored record and closes the thank-you dialog, which
 * finishes the screen. The second test leaves the concern blank and checks that validation stops
 * the send.
 */
package com.obridex.sam.Activities.Services.Whistleblowing;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A suggestion with its concern, place, details and a picked file reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class WhistleblowingActivityTest {
    private BackendStub stub;
    private WhistleblowingActivity screen;

    @Before
    public void signedIn() {
        // The stub and the signed-in session must exist before the activity is built, because
        // setup() runs onCreate and onResume at once.
        stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        screen = Robolectric.buildActivity(WhistleblowingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WhistleblowingActivity.class)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void suggestionWithFileIsStored() throws Exception {
        // The permissions are granted up front so the attachment dialog can go straight to the
        // picker; the asserts below expect a started activity, not a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        type(R.id.et_concern, "Parking");
        type(R.id.et_office, "More bays at HQ");
        type(R.id.et_details, "Fewer late arrivals");
        screen.findViewById(R.id.rl_pick_date).performClick();
        DatePickerDialog picked = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is the first month; the stored DateOfHappen
        // checked below shows day, then month plus one, then year.
        picked.updateDate(2026, 0, 5);
        picked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date callback that was posted to the main looper, so the chosen day is
        // on the form before the attachment step.
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.ll_attachment).performClick();
        // In the attachment dialog, the rl_delete_photo row is the one that launches the document
        // picker, as the next assert checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File file = File.createTempFile("site-plan", ".pdf");
        Files.write(file.toPath(), "%PDF-1.4 plan".getBytes());
        // A real temp file is returned as a file URI, so the screen can read its bytes and name;
        // the name must reach the stored record.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        screen.findViewById(R.id.rl_submit_button).performClick();
        // Submitting is asynchronous, so the test waits until the collection holds the concern
        // text before it reads the record.
        idleUntil(() -> stub.collection("suggestions").contains("Parking"));
        String stored = stub.collection("suggestions");
        // The asserts pin the field mapping: et_office goes to DetailsOfCase and et_details to
        // DesiredOutcome. The email comes from the signed-in session, not from the form.
        assertTrue(stored, stored.contains("\"DetailsOfCase\":\"More bays at HQ\"")
                && stored.contains("\"DesiredOutcome\":\"Fewer late arrivals\"")
                && stored.contains("\"PersonEmail\":\"alex.morgan@company.example\"")
                && stored.contains("\"DateOfHappen\":\"05/01/2026\"")
                && stored.contains(file.getName()));

        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text) != null);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text);
        assertEquals("Thank You! your suggestion has been submitted", text.getText().toString());
        // The success dialog's button is expected to finish the activity, not just close the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_mc_create_button_).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyConcernIsRefusedAndNothingIsSent() {
        type(R.id.et_office, "HQ");
        type(R.id.et_details, "Details");
        // The concern is the only field left empty. The asserts run right after the click, without
        // idling, so the refusal must happen during the click itself.
        screen.findViewById(R.id.rl_submit_button).performClick();
        assertEquals("Should not be empty", ((EditText) screen.findViewById(R.id.et_concern)).getError().toString());
        assertEquals(null, stub.lastRequest("Suggestion"));
    }
}
