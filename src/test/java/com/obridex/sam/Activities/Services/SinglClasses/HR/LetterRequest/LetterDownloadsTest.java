/*
 * Tests the letter downloads screen under Robolectric by writing files straight into the app's
 * external Downloads folder and then opening the screen. The tests check how many rows are listed
 * and in what order, and that the view button starts an ACTION_VIEW intent for a PDF whose URI
 * ends with the encoded file name. They also check that removing a row by swipe leaves the
 * remaining row linked to its own file, and that the bottom bar's services item starts the inbox.
 * Each test reads the list straight after opening the screen without waiting, so the files are
 * written first.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest.LettersDownloadsAdapter;
import com.obridex.sam.Helpers.SwipeToDeleteCallback;
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The letters saved in the Downloads folder are listed newest first, other files left out, and one opens. */
@RunWith(RobolectricTestRunner.class)
public class LetterDownloadsTest {

    @Test
    public void listsSavedLettersNewestFirstAndOpensOne() throws Exception {
        SessionFlow.backend();
        HrFlow.freshFileProvider();
        // getExternalFilesDir resolves the app's own Downloads folder; mkdirs makes sure the
        // folder exists before files are written into it.
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // named as LetterRequestSingle saves them
        Files.write(new File(downloads, "SALARY CERTIFICATE ENGLISH_1000.pdf").toPath(), new byte[] {'%', 'P'});
        Files.write(new File(downloads, "EMPLOYMENT CERTIFICATE ENGLISH_2000.pdf").toPath(), new byte[] {'%', 'P'});
        // A non-PDF file that the list must leave out.
        Files.write(new File(downloads, "notes.txt").toPath(), new byte[] {'x'});

        LetterDownloads screen = HrFlow.open(LetterDownloads.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rc_downloads);
        String rows = HrFlow.rowsText(list);
        // Two of the three files are listed, the text file excluded.
        assertEquals(2, list.getAdapter().getItemCount());
        // The letter with suffix 2000 must come above the one with suffix 1000, and no "notes" row
        // may appear.
        assertTrue(rows, rows.indexOf("EMPLOYMENT CERTIFICATE ENGLISH") < rows.indexOf("SALARY CERTIFICATE ENGLISH")
                && !rows.contains("notes"));

        // After ordering, position 1 holds the salary certificate.
        HrFlow.clickRow(list, 1, R.id.ll_view_doc);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Spaces in the file name appear as %20 in the URI, so the check compares against the
        // encoded name.
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("SALARY%20CERTIFICATE%20ENGLISH_1000.pdf"));
    }

    @Test
    public void afterSwipingALetterAwayTheOneBelowStillOpens() throws Exception {
        SessionFlow.backend();
        HrFlow.freshFileProvider();
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        Files.write(new File(downloads, "SALARY CERTIFICATE ENGLISH_1000.pdf").toPath(), new byte[] {'%', 'P'});
        Files.write(new File(downloads, "EMPLOYMENT CERTIFICATE ENGLISH_2000.pdf").toPath(), new byte[] {'%', 'P'});

        LetterDownloads screen = HrFlow.open(LetterDownloads.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rc_downloads);
        HrFlow.rowsText(list);
        // the swipe that ItemTouchHelper reports for the first row
        new SwipeToDeleteCallback(screen, (LettersDownloadsAdapter) list.getAdapter())
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The removed row is gone from the adapter, leaving one row.
        assertEquals(1, list.getAdapter().getItemCount());

        // The salary letter has moved up to position 0; clicking it must open the salary file, not
        // the one that was removed.
        HrFlow.clickRow(list, 0, R.id.ll_view_doc);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("SALARY%20CERTIFICATE%20ENGLISH_1000.pdf"));
    }

    /** The bottom bar's services item opens the inbox. */
    @Test
    public void servicesItemOpensTheInbox() {
        SessionFlow.backend();
        LetterDownloads screen = HrFlow.open(LetterDownloads.class, new Intent());
        // No one signs in here; only the backend stub is set up before the screen opens.
        screen.findViewById(R.id.rl_menu_services).performClick();

        Intent inbox = shadowOf(screen).getNextStartedActivity();
        // A missing intent becomes null, so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals(InboxSingleScreen.class.getName(), inbox == null ? null : inbox.getComponent().getClassName());
    }
}
