/*
 * Drives the hub's "approve from web" path under Robolectric. Before each test a vendor step is
 * seeded under the session node, the camera permission is granted and the hub is opened.
 * startScanner turns on the drawer switch, taps the grid item and builds the scanner screen from
 * the intent the hub started, keeping the SCAN request that screen then starts. Each test hands a
 * scan result or a cancel back to that request, and session() reads the node once to check what
 * was written. The @After step deletes the whole session node, so every test begins with only the
 * seeded vendor step.
 */
package com.obridex.sam.Fragments.Services.QRScannerFrag;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.client.android.Intents;
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle;
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingleTest;
import com.obridex.sam.Activities.Services.SinglClasses.QRScanner.QRCodeScanActivity;
import com.obridex.sam.Models.FirebaseData;
import com.obridex.sam.R;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** "Approve from web" opens the scanner's screen, which opens the user's web session in the database. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanFragmentTest {
    /**
     * The hub activity, opened again before each test; startScanner and the assertions read it.
     */
    private HomePageSingle hub;
    /**
     * Set only by startScanner, so only tests that call it may use screen or scanner.
     */
    private QRCodeScanActivity screen;
    /**
     * The scan request the scanner screen started; receiveResult is given its intent to route the
     * simulated scan back to that request.
     */
    private ShadowActivity.IntentForResult scanner;

    @Before
    public void hubOpen() {
        // Seeds a sibling child under the session node, so the success test can show that writing
        // the session kept the node's other children.
        FirebaseDatabase.getInstance().getReference("MK/VendorSession/10001/Vendors/V1/step1Status").setValue("approved");
        // Granted on the shadow application before any screen starts, so permission checks made by
        // the hub or the scanner see CAMERA as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        hub = HomePageSingleTest.openHub();
    }

    @After
    public void clearSession() {
        // Writing null deletes the node, removing both the seeded vendor step and any session
        // fields a test wrote.
        FirebaseDatabase.getInstance().getReference("MK/VendorSession/10001").setValue(null);
    }

    /** The drawer's scan-to-login switch on, the item tapped; the hub's request starts the scanner's screen. */
    private void startScanner() {
        ((NavigationView) hub.findViewById(R.id.mNavigationView)).getMenu().findItem(R.id.menu_scan_login)
                .getActionView().findViewById(R.id.sc_switch).performClick();
        // Grid position 2, which the switched-off test also taps.
        HomePageSingleTest.tapItem(hub, 2);
        // getNext consumes the recorded start, so a second call would not return the same one.
        ShadowActivity.IntentForResult opened = shadowOf(hub).getNextStartedActivityForResult();
        Intent open = opened.intent;
        assertEquals(QRCodeScanActivity.class.getName(), open.getComponent().getClassName());
        // A request code of 0 or more is what makes startActivityForResult deliver a result back
        // to the hub.
        assertTrue("started for a result", opened.requestCode >= 0);
        // The screen is built from the exact intent the hub sent, so any extras the hub put on it
        // reach the screen.
        screen = Robolectric.buildActivity(QRCodeScanActivity.class, open).setup().get();
        // peek leaves the scan request queued, so the next line can take it once it has appeared.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        scanner = shadowOf(screen).getNextStartedActivityForResult();
        // The action of the ZXing scan intent.
        assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.getAction());
    }

    /**
     * Reads the session node once and waits until the listener has handed over a snapshot;
     * onCancelled sets nothing, so a failed read never ends the wait with a value.
     */
    private static DataSnapshot session() {
        // The AtomicReference carries the snapshot out of the anonymous listener's callback.
        AtomicReference<DataSnapshot> read = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference("MK/VendorSession/10001").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) { read.set(snapshot); }
            @Override public void onCancelled(DatabaseError error) { }
        });
        idleUntil(() -> read.get() != null);
        return read.get();
    }

    @Test
    public void scannedPortalCodeOpensTheUsersWebSessionBackOnTheHub() {
        startScanner();
        // Taken before the result is delivered, so any login time the screen stamps afterwards
        // must be equal to it or greater.
        long before = System.currentTimeMillis();
        // The camera is a device: the scanner's answer is handed back as its activity would.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "portal-login-7f3a").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        DataSnapshot node = session();
        // fromSnapshot maps the node into the FData model whose getters the next lines check.
        FirebaseData.FData data = FirebaseData.Companion.fromSnapshot(node);
        assertEquals(Boolean.TRUE, data.getStatus());
        assertEquals("portal-login-7f3a", data.getQRValue());
        // The login time is kept as a decimal string and compared with currentTimeMillis; a value
        // that is not a number fails here.
        assertTrue(Long.parseLong(data.getLoginTime()) >= before);
        // The seeded vendor step is still there, so the write updated fields inside the node
        // rather than replacing it.
        assertEquals("the vendor steps stay", "approved", node.child("Vendors").child("V1").child("step1Status").getValue());
        // After a good scan the screen finishes and returns the scanned text to the hub under
        // "resultKey", while the hub stays open.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("portal-login-7f3a", shadowOf(screen).getResultIntent().getStringExtra("resultKey"));
        assertFalse(hub.isFinishing());
    }

    @Test
    public void cancelledScanWritesNothingBackOnTheHub() {
        startScanner();
        // A cancelled scan carries no data intent, so null is passed.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Scan cancelled", ShadowToast.getTextOfLatestToast());
        // Only Status is checked, because the seeded Vendors child still exists under the node.
        assertFalse(session().child("Status").exists());
        assertTrue(screen.isFinishing());
        assertFalse(hub.isFinishing());
    }

    @Test
    public void scanToLoginSwitchedOffOpensNoScanner() {
        // Without startScanner the drawer switch stays off, so the same tap must start nothing.
        HomePageSingleTest.tapItem(hub, 2);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals("Turn on Scan to Login in the menu first", ShadowToast.getTextOfLatestToast());
    }
}
