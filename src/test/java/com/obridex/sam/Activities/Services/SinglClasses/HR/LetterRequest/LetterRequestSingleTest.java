/*
 * Drives the letter request screen under Robolectric against the backend stub. The test waits
 * until the letter list request has reached the stub and the loading spinner is gone. It then
 * picks a letter and a bank from pick-list dialogs, which share the rc_leave_types list id, types
 * a comment and downloads. Last it checks the body of the letter request, the single file saved in
 * the app's Downloads folder and the ACTION_VIEW intent that opens it. A second test checks that
 * the pick-list's search widens again when the query is shortened.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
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

/** Tile 413: a salary transfer letter for the chosen bank is asked for, saved among the downloads and opened. */
@RunWith(RobolectricTestRunner.class)
public class LetterRequestSingleTest {
    /**
     * Backend stub kept so the test can read the letter requests the screen sent.
     */
    private BackendStub stub;

    @Before
    public void signIn() {
        stub = SessionFlow.backend();
        HrFlow.signIn(HrFlow.SAM);
        // Called before every test, after sign-in and before any screen opens.
        HrFlow.freshFileProvider();
    }

    @Test
    public void letterForChosenBankIsRequestedSavedAndOpened() {
        LetterRequestSingle screen = HrFlow.open(LetterRequestSingle.class, new Intent());
        // Both conditions are needed: the request has gone out and the spinner is hidden, so the
        // pick-list is filled before it is tapped.
        idleUntil(() -> stub.lastRequest("GetLettersList") != null && screen.binding.spinKit.getVisibility() == View.GONE);
        assertEquals("Example Holdings Co.", screen.binding.tvCompanyList.getText().toString());

        screen.binding.rlDocumentList.performClick();
        // Position 2 of the letter list is expected to be the salary transfer letter.
        HrFlow.clickRow(HrFlow.latestDialog().findViewById(R.id.rc_leave_types), 2, R.id.ll_main);
        assertEquals("Salary Transfer Certificate", screen.binding.tvLetterList.getText().toString());
        // Picking this letter makes the bank row visible; only then can a bank be chosen.
        assertEquals(View.VISIBLE, screen.binding.llBankList.getVisibility());
        screen.binding.rlBankList.performClick();
        // Position 1 of the bank list is expected to be the bank named in the request body below.
        HrFlow.clickRow(HrFlow.latestDialog().findViewById(R.id.rc_leave_types), 1, R.id.ll_main);
        screen.binding.etComment.setText("For the new salary account");
        screen.binding.rlDownload.performClick();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity can
        // still read it below.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        String body = stub.lastRequest("GetLetterWithUserInformation").body;
        // The request must carry the chosen letter's id, the bank's name and id, and a company
        // code.
        assertTrue(body, body.contains("\"LetterId\":\"3\"") && body.contains("\"BankName\":\"Harbour Savings Bank\"")
                && body.contains("\"BankId\":\"B02\"") && body.contains("\"Company\":\"1100\""));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File[] saved = screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Exactly one file, since the folder starts empty in this test.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().startsWith("SALARY TRANSFER CERTIFICATE ENGLISH_"));
        // The saved file is not empty, and the intent's URI ends with its name with spaces encoded
        // as %20.
        assertTrue(saved[0].length() > 0 && view.getData().toString().endsWith(saved[0].getName().replace(" ", "%20")));
    }

    @Test
    public void aShorterSearchBringsBackTheLettersThatMatchIt() {
        LetterRequestSingle screen = HrFlow.open(LetterRequestSingle.class, new Intent());
        idleUntil(() -> stub.lastRequest("GetLettersList") != null && screen.binding.spinKit.getVisibility() == View.GONE);
        screen.binding.rlDocumentList.performClick();
        RecyclerView list = HrFlow.latestDialog().findViewById(R.id.rc_leave_types);
        EditText search = HrFlow.latestDialog().findViewById(R.id.et_search_name);

        // The longer query "salary t" narrows the list to one letter.
        search.setText("salary t");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Shortening it to "salary" must bring back three letters, which shows the filter runs
        // over the full list and not over the previous result.
        search.setText("salary");
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
