/*
 * Tests the profile screen, opened with the screen extra 2 as the bottom bar opens it. Setup signs
 * in and waits until the user's name appears. One test checks every profile field and the
 * GetUserById request. Another walks the photo picker through to the upload, the stored record,
 * the success dialog and the saved preference. The last checks that updating without a picked
 * photo shows only a toast and sends nothing.
 */
package com.obridex.sam.Activities.Profile;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile shows the stand-in's user and manager; a picked photo is uploaded and kept. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private BackendStub stub;
    private Profile screen;

    @Before
    public void signedIn() {
        stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        // The bottom bar's Profile button (every Single screen) opens it this way.
        screen = Robolectric.buildActivity(Profile.class,
                new Intent(RuntimeEnvironment.getApplication(), Profile.class).putExtra("screen", 2)).setup().get();
        idleUntil(() -> text(R.id.tv_person_name_p).equals("Alex Morgan"));
    }

    /**
     * Casting to TextView also covers EditText fields such as the email and phone ones.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsUserAndManager() {
        assertEquals("Alex Morgan", text(R.id.tv_person_name_p));
        assertEquals("Dana Price", text(R.id.tv_manager_p));
        assertEquals("Procurement", text(R.id.tv_department_p));
        assertEquals("Operations", text(R.id.tv_sector_p));
        assertEquals("alex.morgan@company.example", text(R.id.et_email_p));
        assertEquals("+971500000001", text(R.id.et_phone_p));
        // Only the suffix is fixed; the designation before the separator isn't checked.
        assertTrue(text(R.id.tv_person_designation_and_emp_id_p).endsWith("| Employee ID 10001"));
        // The user is fetched by employee id 10001, the same value the stored record holds as
        // userId.
        assertEquals("10001", stub.lastRequest("GetUserById").str("UserId"));
    }

    @Test
    public void pickedPhotoIsUploadedAndKept() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        screen.findViewById(R.id.rl_profile_photo_p).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_chose_photo).performClick();
        // The chooser's gallery option starts an ACTION_OPEN_DOCUMENT request for a result. The
        // test answers it itself with a file URI to a 16 by 16 PNG written to a temp file.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        // receiveResult delivers RESULT_OK and the data intent to the screen as the answer to the
        // picker intent it started.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        screen.findViewById(R.id.rl_update_button_p).performClick();
        // There are two waits: first for the record to gain photoName photo1, then for the spinner
        // to hide. The dialog and preference checked below are only in place after that.
        idleUntil(() -> stub.find("users", "userId", "10001").contains("\"photoName\":\"photo1\""));
        idleUntil(() -> screen.findViewById(R.id.spin_kit_p).getVisibility() != android.view.View.VISIBLE);
        // The Photo value sent in UpdateUserPhoto must match both the photo stored on the record
        // and the profileImage preference.
        String sent = stub.lastRequest("UpdateUserPhoto").str("Photo");
        assertEquals(sent, JsonParser.parseString(stub.find("users", "userId", "10001")).getAsJsonObject().get("photo").getAsString());
        assertEquals("Profile Picture update Successfully",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_text)).getText().toString());
        assertEquals(sent, screen.getSharedPreferences("sam_user", Context.MODE_PRIVATE).getString("profileImage", ""));
    }

    @Test
    public void updateWithoutPickedPhotoSendsNothing() {
        screen.findViewById(R.id.rl_update_button_p).performClick();
        // The expected toast text ends with a space.
        assertEquals("No Profile Photo Selected ", ShadowToast.getTextOfLatestToast());
        assertNull(stub.lastRequest("UpdateUserPhoto"));
    }
}
