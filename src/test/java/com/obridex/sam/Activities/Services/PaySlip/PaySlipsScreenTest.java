/*
 * Signs in a seeded user against the backend stub, opens the pay slip list, opens the first slip
 * in the viewer and downloads it. The checks cover both sides: what the screen shows and writes to
 * the Downloads folder, and what the stub recorded as requested and holds for that user.
 */
package com.obridex.sam.Activities.Services.PaySlip;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Tile 402: the user's pay slips are listed; one opens in the viewer and is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class PaySlipsScreenTest {
    /**
     * Kept so that later steps can read the requests the stub recorded and the records it stores.
     */
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.ALEX);
        HrFlow.freshFileProvider();
    }

    @Test
    public void listOpensASlipAndDownloadsIt() {
        PaySlipsScreen screen = HrFlow.open(PaySlipsScreen.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rc_ps);
        // The rows arrive asynchronously, so the looper runs until the adapter exists and holds at
        // least one slip.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String rows = HrFlow.rowsText(list);
        assertTrue(rows, rows.contains("Price: AED 23,500.00"));

        // Clicking the first row's main view opens that slip.
        HrFlow.clickRow(list, 0, R.id.ll_main);
        idleUntil(() -> list.getVisibility() == View.GONE); // the viewer takes the list's place
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_download_view).getVisibility());
        // The sequence number the viewer asked for is looked up in the stub's pay slip records.
        // The match proves the slip belongs to person 10001.
        String asked = stub.lastRequest("PaySlipsById").str("SEQUENCENUMBER");
        assertTrue(stub.find("paySlips", "SEQUENCENUMBER", asked).contains("\"PersonId\":\"10001\""));

        // a device's shared storage, which holds the public Downloads folder (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        screen.findViewById(R.id.ll_donwload).performClick();
        // Downloads must then hold exactly one non-empty file whose name starts with paySlip, and
        // the alert must confirm where the file went.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().startsWith("paySlip") && saved[0].length() > 0);
        assertEquals("PaySlip has been Downloaded in Download Directory of your phone", HrFlow.alertText());
    }
}
