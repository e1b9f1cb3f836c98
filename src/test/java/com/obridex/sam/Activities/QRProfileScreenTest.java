/*
 * Tests the QR profile card. After sign-in the screen fetches the Graph profile, shows the name
 * and job title, and draws a QR code; the test decodes that code with ZXing and checks its vCard
 * fields. A second test selects the scan tab and checks that the scan intent is started for a
 * result.
 */
package com.obridex.sam.Activities;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The QR card shows the Graph profile and its code is the user's vCard. */
@RunWith(RobolectricTestRunner.class)
public class QRProfileScreenTest {

    @Test
    public void cardEncodesVCardOfGraphProfile() throws Exception {
        BackendStub stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        // The QR logo of every Single screen opens it this way.
        QRProfileScreen screen = Robolectric.buildActivity(QRProfileScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), QRProfileScreen.class)).setup().get();
        TextView name = screen.findViewById(R.id.tv_name_title);
        idleUntil(() -> name.getText().toString().equals("Alex Morgan"));
        assertEquals("Procurement Manager", ((TextView) screen.findViewById(R.id.tv_job_title)).getText().toString());
        assertTrue(stub.lastRequest("graph/me").header("Authorization").startsWith("Bearer MS-"));

        // The code is read back as the ImageView's BitmapDrawable. Its pixels are copied row by
        // row, with stride equal to the width, into an ARGB array for ZXing's luminance source.
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_profile_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it.
        // decode throws if no code is found, which fails the test.
        String vcard = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Matching from the colon lets the email and phone lines carry any type parameters. The
        // comma in the address must be escaped with a backslash, as vCard text values require.
        assertTrue(vcard, vcard.startsWith("BEGIN:VCARD") && vcard.contains("FN:Alex Morgan")
                && vcard.contains(":alex.morgan@company.example") && vcard.contains("TITLE:Procurement Manager")
                && vcard.contains(":+971500000001") && vcard.contains("HQ\\, 3rd floor"));
    }

    @Test
    public void theScanTabStartsTheScanner() {
        SessionFlow.backend();
        SessionFlow.signInIntent();
        QRProfileScreen screen = Robolectric.buildActivity(QRProfileScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), QRProfileScreen.class)).setup().get();
        // The name appearing shows the profile has loaded before the tabs are used.
        idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_name_title)).getText().toString().equals("Alex Morgan"));
        TabLayout tabs = screen.findViewById(R.id.qr_tabs);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // The main looper is idled so any posted tab handling runs before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }
}
