/*
 * Robolectric tests of vendor registration approval against the backend stub. They cover the
 * pending list, single steps approved by swipe or by direct call, rejection with a reason, and the
 * submit button that appears once every permitted step is approved. They also cover opening and
 * zooming attachments, and the two-level sign-off that moves a registration to the approved list.
 * Most tests reach the review screen through openFirstReview, which signs in, taps the first
 * pending row and builds the activity from the recorded intent. They then call the screen's
 * methods or dispatch touches, and check both the stub's vendor record and the screen's views.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Vendor;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.VendarRegistration.VRAprroveOrReject;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obridex.sam.HrFlow;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The registrations waiting for my approval, a step approved or rejected (with a reason) on the review
 * screen, and the whole registration approved by procurement (Alex, role 1) and then finance (Dana, role 2).
 */
@RunWith(RobolectricTestRunner.class)
public class VRApproveSingleTest {

    /**
     * Opens the pending list as the default signed-in account.
     */
    private static VRApproveSingle openPending() {
        return openPending(SessionFlow.EMAIL);
    }

    /**
     * Signs in as the given account and builds the pending list activity through its full
     * lifecycle. It returns only once the adapter holds at least one row, so callers can tap
     * position 0 at once.
     */
    private static VRApproveSingle openPending(String email) {
        SessionFlow.signInIntent(email);
        VRApproveSingle screen = Robolectric.buildActivity(VRApproveSingle.class,
                new Intent(RuntimeEnvironment.getApplication(), VRApproveSingle.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_vr_add);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * True when the stub's vendor record with this Id stores step 1 as "1". Spaces are stripped
     * first so the match does not depend on how the stored JSON is spaced.
     */
    private static boolean approvedStep1(BackendStub stub, String id) {
        return stub.find("vendors", "Id", id).replace(" ", "").contains("\"IsApprovedStep1\":\"1\"");
    }

    @Test
    public void pendingListOpensTheReviewAndAStepDecisionIsRecorded() {
        BackendStub stub = SessionFlow.backend();
        VRApproveSingle pending = openPending();
        RecyclerView list = pending.findViewById(R.id.rc_vr_add);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The adapter can report items before its first row is laid out, so the test waits for the
        // view holder itself.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        // Robolectric records the started intent without launching it. The review screen is built
        // from that intent, which carries the registration's Id.
        Intent review = shadowOf(pending).getNextStartedActivity();
        assertEquals(VRAprroveOrReject.class.getName(), review.getComponent().getClassName());
        String id = review.getStringExtra("Id");

        VRAprroveOrReject screen = Robolectric.buildActivity(VRAprroveOrReject.class, review).setup().get();
        // Step 1 is approved by calling the screen's method directly rather than through the swipe
        // gesture.
        screen.callingApprovalOrRejectApi("1", id, true, "");
        // The wait ends only when the request has reached the stub and the stored record shows
        // step 1 as "1".
        idleUntil(() -> stub.lastRequest("ApproveStepRegistration") != null
                && approvedStep1(stub, id));
        assertTrue(approvedStep1(stub, id));
    }

    /** Signs in, taps the first pending registration and opens the review screen it starts. */
    private static VRAprroveOrReject openFirstReview(String email) {
        VRApproveSingle pending = openPending(email);
        RecyclerView list = pending.findViewById(R.id.rc_vr_add);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        Intent review = shadowOf(pending).getNextStartedActivity();
        assertEquals(VRAprroveOrReject.class.getName(), review.getComponent().getClassName());
        VRAprroveOrReject screen = Robolectric.buildActivity(VRAprroveOrReject.class, review).setup().get();
        // The role id is filled in after setup, so the helper returns only once it is non-empty;
        // the role assertions in later tests depend on this.
        idleUntil(() -> !screen.getMRoleId().isEmpty());
        return screen;
    }

    /**
     * Returns the stored vendor record as text with all spaces removed, so contains checks on
     * "key":"value" pairs match exactly.
     */
    private static String vendor(BackendStub stub, String id) {
        return stub.find("vendors", "Id", id).replace(" ", "");
    }

    /** Approves steps 1 to 6 as the swipe does, then taps the submit button once it is offered. */
    private static void approveAllStepsAndSubmit(BackendStub stub, VRAprroveOrReject screen) {
        // companyId is passed as the registration id in every approval call.
        for (int n = 1; n <= 6; n++) screen.callingApprovalOrRejectApi(String.valueOf(n), screen.companyId, true, "");
        // The six calls complete asynchronously, so the screen's own flags decide when all replies
        // have been applied.
        idleUntil(() -> screen.getFlag_isApprovedStep1() && screen.getFlag_isApprovedStep2() && screen.getFlag_isApprovedStep3()
                && screen.getFlag_isApprovedStep4() && screen.getFlag_isApprovedStep5() && screen.getFlag_isApprovedStep6());
        View submit = screen.findViewById(R.id.rl_submit_button);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertTrue(submit.isClickable());
        // Before submitting, every step is also checked in the stub record as "1".
        for (int n = 1; n <= 6; n++) assertTrue(vendor(stub, screen.companyId).contains("\"IsApprovedStep" + n + "\":\"1\""));
        submit.performClick();
        // The wait needs the latest dialog to be showing and to carry the approved_successfully
        // text, not merely to exist.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && screen.getString(R.string.approved_successfully).equals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_desc)).getText().toString()));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.approved_successfully),
                ((TextView) done.findViewById(R.id.text_desc)).getText().toString());
        // Confirming the success dialog must finish the review screen.
        done.findViewById(R.id.rl_yes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappingAStepCardWithoutSwipingLeavesItPending() {
        BackendStub stub = SessionFlow.backend();
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        View card = screen.findViewById(R.id.cv_org_types);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP are sent at the same point, three quarters across the card plus one
            // pixel, with no MOVE between them: a tap, not a swipe. For a 400-pixel card, x is
            // 301.
            MotionEvent event = MotionEvent.obtain(now, now, action, card.getWidth() * 3 / 4 + 1, 10, 0);
            card.dispatchTouchEvent(event);
            event.recycle();
        }
        // A two-second window gives a wrongly sent request time to arrive, and the wait ends early
        // if one does.
        long until = System.currentTimeMillis() + 2000;
        idleUntil(() -> stub.lastRequest("ApproveStepRegistration") != null || System.currentTimeMillis() > until);

        assertNull(stub.lastRequest("ApproveStepRegistration"));
        // The stored step 1 flag must not read "1".
        assertFalse(approvedStep1(stub, screen.companyId));
    }

    @Test
    public void flingingAStepCardApprovesItOnce() {
        BackendStub stub = SessionFlow.backend();
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        View card = screen.findViewById(R.id.cv_org_types);
        long now = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP are sent 10 ms apart, each half the card's width further right. For a
        // 400-pixel card, x runs 10, 210, 410.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 10, actions[i], 10 + i * card.getWidth() / 2f, 10, 0);
            card.dispatchTouchEvent(event);
            event.recycle();
        }
        long until = System.currentTimeMillis() + 2000;
        // Waits up to two seconds so that a second approval from the same fling would be counted.
        // When none comes, the window simply runs out.
        idleUntil(() -> approvals(stub) > 1 || System.currentTimeMillis() > until);

        // Exactly one ApproveStepRegistration request must be recorded, and step 1 must be stored
        // as approved.
        assertEquals(1, approvals(stub));
        assertTrue(approvedStep1(stub, screen.companyId));
    }

    /**
     * Counts every ApproveStepRegistration request the stub has recorded so far.
     */
    private static long approvals(BackendStub stub) {
        return stub.requests().stream().filter(r -> "ApproveStepRegistration".equals(r.name)).count();
    }

    @Test
    public void rejectingAStepNeedsAReasonAndRecordsIt() {
        BackendStub stub = SessionFlow.backend();
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        String id = screen.companyId;
        TextView card = screen.findViewById(R.id.tv_pro_cat);
        // The step 2 card's text colour before any rejection, used later to show that a refused
        // rejection changes nothing.
        int before = card.getCurrentTextColor();
        int red = androidx.core.content.ContextCompat.getColor(screen, R.color.home_red_2);

        // Without a reason the stand-in refuses the rejection: nothing is recorded.
        screen.dialogAlert("2", id);
        // The yes button of the confirmation opens the reason dialog, which then becomes the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.rl_submit).performClick();
        // The request is sent even with an empty reason. The test waits for it and for the spinner
        // to hide, so the reply has been handled before checking that nothing changed.
        idleUntil(() -> stub.lastRequest("RejectStepRegistration") != null
                && screen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
        // The record must hold no string value for Step2RejectReason.
        assertFalse(vendor(stub, id).contains("Step2RejectReason\":\""));
        assertEquals(before, card.getCurrentTextColor());

        // With a reason the step is rejected, the reason stored, and the card marked rejected.
        screen.dialogAlert("2", id);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_description)).setText("Trade licence category missing");
        reason.findViewById(R.id.rl_submit).performClick();
        // The card turns home_red_2 once the rejection reply has been applied.
        idleUntil(() -> card.getCurrentTextColor() == red);
        JsonObject v = JsonParser.parseString(stub.find("vendors", "Id", id)).getAsJsonObject();
        assertEquals("Trade licence category missing", v.get("Step2RejectReason").getAsString());
        // A rejected step is stored as "0", alongside its reason text.
        assertEquals("0", v.get("IsApprovedStep2").getAsString());
        assertEquals(red, card.getCurrentTextColor());
        // The step's reject info icon becomes visible so the reason can be viewed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_reject_info_pro_cat).getVisibility());
    }

    @Test
    public void aRejectedContactFinanceOrDocumentStepShowsItsReasonOnItsOwnIcon() {
        BackendStub stub = SessionFlow.backend();
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        // Icons for steps 4, 5 and 6 in that order, so icons[n - 4] picks step n's icon; for
        // example, step 5 uses iv_reject_info_fd.
        int[] icons = {R.id.iv_reject_info_cp_info, R.id.iv_reject_info_fd, R.id.iv_reject_info_doc_attach};
        for (int n = 4; n <= 6; n++) {
            // Each step gets a distinct reason, so a popup showing another step's reason fails the
            // check.
            String reason = "Step " + n + " is incomplete";
            screen.dialogAlert(String.valueOf(n), screen.companyId);
            ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
            Dialog form = ShadowDialog.getLatestDialog();
            ((EditText) form.findViewById(R.id.et_description)).setText(reason);
            form.findViewById(R.id.rl_submit).performClick();
            View icon = screen.findViewById(icons[n - 4]);
            idleUntil(() -> stub.find("vendors", "Id", screen.companyId).contains(reason)
                    && icon.getVisibility() == View.VISIBLE); // the reply has marked the step rejected
            // The latest popup before the tap is kept so a newly opened one can be told apart from
            // it.
            PopupWindow before = shadowOf(screen.getApplication()).getLatestPopupWindow();
            icon.performClick();
            idleUntil(() -> shadowOf(screen.getApplication()).getLatestPopupWindow() != before);
            PopupWindow balloon = shadowOf(screen.getApplication()).getLatestPopupWindow();
            assertTrue("step " + n + "'s reject icon opens no reason", balloon != before && balloon.isShowing());
            // The popup is a balloon from the skydoves library, and its text view must carry this
            // step's reason.
            assertEquals(reason, ((TextView) balloon.getContentView().findViewById(com.skydoves.balloon.R.id.balloon_text)).getText().toString());
            // The balloon is closed before the next step's rejection dialog is opened.
            balloon.dismiss();
        }
    }

    @Test
    public void rejectingAnApprovedStepWithdrawsTheSubmitButton() {
        BackendStub stub = SessionFlow.backend();
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        View submit = screen.findViewById(R.id.rl_submit_button);
        // All six steps are approved first so the submit button appears.
        for (int n = 1; n <= 6; n++) screen.callingApprovalOrRejectApi(String.valueOf(n), screen.companyId, true, "");
        idleUntil(() -> submit.getVisibility() == View.VISIBLE);
        // Step 3 is then rejected with a reason through the same confirmation-then-reason dialog
        // sequence.
        screen.dialogAlert("3", screen.companyId);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_description)).setText("Trade licence expired");
        form.findViewById(R.id.rl_submit).performClick();
        idleUntil(() -> stub.find("vendors", "Id", screen.companyId).contains("Trade licence expired")
                && screen.findViewById(R.id.reject_info_gi).getVisibility() == View.VISIBLE); // the reply has marked it rejected
        // One rejected step is enough to hide the submit button and clear step 3's approved flag.
        assertEquals(View.GONE, submit.getVisibility());
        assertFalse(screen.getFlag_isApprovedStep3());
    }

    @Test
    public void aReviewerWhosePermittedStepsAreAllApprovedIsOfferedTheSubmitButton() {
        BackendStub stub = SessionFlow.backend();
        // A second user is built from a copy of the default account's record, with its tokens
        // removed and its identity fields replaced.
        JsonObject kim = JsonParser.parseString(stub.user(SessionFlow.EMAIL)).getAsJsonObject();
        kim.remove("tokens");
        for (String[] f : new String[][] {{"userId", "10009"}, {"empNo", "00010009"}, {"sapUser", "KPARK"},
                {"email", "kim.park@company.example"}, {"fullName", "Kim Park"}, {"msId", "6f1c2a10-0009-4000-8000-000000010009"}})
            kim.addProperty(f[0], f[1]);
        // This reviewer may act on steps 1 and 2 only.
        kim.getAsJsonObject("vendorRole").addProperty("Permissions", "1,2");
        stub.add("users", kim.toString());

        VRAprroveOrReject first = openFirstReview("kim.park@company.example");
        // Only the two permitted steps are approved on the first review screen.
        for (int n = 1; n <= 2; n++) first.callingApprovalOrRejectApi(String.valueOf(n), first.companyId, true, "");
        idleUntil(() -> first.getFlag_isApprovedStep1() && first.getFlag_isApprovedStep2());

        // A fresh review screen loads the stored state. The submit button must be offered even
        // though steps 3 to 6 were never approved.
        VRAprroveOrReject screen = openFirstReview("kim.park@company.example");
        View submit = screen.findViewById(R.id.rl_submit_button);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertTrue(submit.isClickable());
    }

    @Test
    public void anAttachmentNamedWithoutADotIsWrittenAndOpened() throws Exception {
        // The file provider is reset before the attachment is written to storage.
        HrFlow.freshFileProvider();
        BackendStub stub = SessionFlow.backend();
        // FileName has no dot, and the extension is given separately in Fileext.
        stub.add("vendorDocuments", "{\"Id\":\"D13\",\"TRNNumber\":\"100200300400001\",\"Files\":\"aGVsbG8=\","
                + "\"FileName\":\"bank-letter\",\"Fileext\":\"docx\",\"Isdeleted\":\"false\",\"IsLogo\":false}");
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        // The attachment slot becomes visible only once the documents have loaded.
        View slot = screen.findViewById(R.id.ll_at_2);
        idleUntil(() -> slot.getVisibility() == View.VISIBLE);
        slot.performClick();
        // Tapping the slot shows a dialog, which is dismissed so the written file and the view
        // intent can be checked.
        ShadowDialog.getLatestDialog().dismiss();
        java.io.File file = screen.getMFile();
        // The written file's name must start with the stored FileName.
        assertTrue("the attachment was not written", file != null && file.getName().startsWith("bank-letter"));
        try {
            // The written bytes must read back as the expected UTF-8 text.
            assertEquals("hello", new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            Intent view = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The view intent must carry the standard MIME type for a .docx file, taken from
            // Fileext.
            assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        } finally {
            // The file is removed even when an assertion fails.
            file.delete();
        }
    }

    @Test
    public void aZoomedPictureAttachmentFollowsTheFingerLeftOnItWithoutAJump() {
        BackendStub stub = SessionFlow.backend();
        // A PNG attachment is seeded so the viewer shows a picture in doc_viewer.
        stub.add("vendorDocuments", "{\"Id\":\"D14\",\"TRNNumber\":\"100200300400001\",\"Files\":"
                + "\"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAAAAADhZOFXAAAADklEQVR4nGNogAIGyhgAgIQgAQ2AJGEAAAAASUVORK5CYII=\","
                + "\"FileName\":\"site-photo\",\"Fileext\":\"png\",\"Isdeleted\":\"false\",\"IsLogo\":false}");
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        View slot = screen.findViewById(R.id.ll_at_2);
        idleUntil(() -> slot.getVisibility() == View.VISIBLE);
        slot.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        ImageView picture = viewer.findViewById(R.id.doc_viewer);
        // Touches only mean something once the image is laid out and has its drawable.
        idleUntil(() -> picture.getWidth() > 0 && picture.getDrawable() != null);
        View window = viewer.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // Finger 0 goes down at (120, 200), then finger 1 at (200, 200). The action's index bits
        // mark the new pointer as index 1.
        touch(window, down, MotionEvent.ACTION_DOWN, 0, 120, 200);
        touch(window, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 120, 200, 1, 200, 200);
        // Each move spreads the fingers 20 pixels further apart on each side. After four moves
        // finger 0 is at (40, 200) and finger 1 at (280, 200), a gap of 240 instead of 80.
        for (int i = 1; i <= 4; i++) touch(window, down, MotionEvent.ACTION_MOVE, 0, 120 - 20 * i, 200, 1, 200 + 20 * i, 200);
        // The pinch must have switched the picture to matrix scaling.
        assertEquals(ImageView.ScaleType.MATRIX, picture.getScaleType());
        // Finger 0 lifts; finger 1 drags on by (10, 10).
        touch(window, down, MotionEvent.ACTION_POINTER_UP, 0, 40, 200, 1, 280, 200);
        // With no index bits, the POINTER_UP refers to index 0, so finger 0 is the one that lifts.
        // The matrix is read just before the single-finger drag.
        float[] before = values(picture);
        // Finger 1 moves from (280, 200) to (290, 210), so the translation must grow by exactly
        // (10, 10): the picture follows the remaining finger with no jump.
        touch(window, down, MotionEvent.ACTION_MOVE, 1, 290, 210);
        float[] after = values(picture);
        assertEquals(10f, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01f);
        assertEquals(10f, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01f);
        // Finger 0 comes back as pointer 0, ahead of finger 1; both move by (1, 1) before a pinch starts.
        touch(window, down, MotionEvent.ACTION_POINTER_DOWN, 0, 100, 200, 1, 290, 210);
        // Both fingers move one pixel right and down, and the translation must change by exactly
        // (1, 1) after the pointer returns.
        touch(window, down, MotionEvent.ACTION_MOVE, 0, 101, 201, 1, 291, 211);
        before = after;
        after = values(picture);
        assertEquals(1f, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01f);
        assertEquals(1f, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01f);
        viewer.dismiss();
    }

    /** Sends one touch event to the view (the dialog's window here): for each pointer down, its id, x and y. */
    private static void touch(View view, long downTime, int action, float... idXY) {
        // The varargs come in id, x, y triples, one per pointer, so six values give two pointers.
        int n = idXY.length / 3;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids are passed as floats and cast back to int.
            properties[i].id = (int) idXY[3 * i];
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = idXY[3 * i + 1];
            coords[i].y = idXY[3 * i + 2];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The down time stays fixed across the gesture, while the event time is the current
        // uptime. The source is touchscreen, with zero meta and button state and unit precision.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Copies the image matrix's nine values, which are read by Matrix index constants such as
     * MTRANS_X and MTRANS_Y.
     */
    private static float[] values(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void procurementApprovesAllStepsAndSubmitsToFinance() {
        BackendStub stub = SessionFlow.backend();
        VRAprroveOrReject screen = openFirstReview(SessionFlow.EMAIL);
        // The default account is expected to hold role "1".
        assertEquals("1", screen.getMRoleId());
        String id = screen.companyId;
        approveAllStepsAndSubmit(stub, screen);
        // Submitting as role 1 must send the procurement-wide approval request.
        assertTrue(stub.lastRequest("ApproveRegistrationByProcurementAll") != null);
        String v = vendor(stub, id);
        // After this sign-off the record must be level-one approved but not fully approved.
        assertTrue(v, v.contains("\"IsAllLevelOneApproved\":true"));
        assertTrue(v, v.contains("\"IsAllApproved\":false"));
        assertTrue("finance reviews the steps anew: " + v, v.contains("\"IsApprovedStep1\":\"2\""));
    }

    @Test
    public void financeApprovesAllStepsAndTheRegistrationMovesToTheApprovedList() {
        BackendStub stub = SessionFlow.backend();
        VRAprroveOrReject screen = openFirstReview("dana.price@company.example");
        // This account is expected to hold role "2".
        assertEquals("2", screen.getMRoleId());
        String id = screen.companyId;
        approveAllStepsAndSubmit(stub, screen);
        // Submitting as role 2 must send the finance-wide approval and mark the registration fully
        // approved.
        assertTrue(stub.lastRequest("ApproveRegistrationByFinanceAll") != null);
        assertTrue(vendor(stub, id).contains("\"IsAllApproved\":true"));

        VRHistorySingle approved = Robolectric.buildActivity(VRHistorySingle.class,
                new Intent(RuntimeEnvironment.getApplication(), VRHistorySingle.class)).setup().get();
        RecyclerView list = approved.findViewById(R.id.rc_vr_add);
        // The approved list is expected to hold two registrations, the newly approved one
        // included. The wait also needs the second row to be bound.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);
        String company = JsonParser.parseString(stub.find("vendors", "Id", id)).getAsJsonObject()
                .get("CompanyName").getAsString();
        // The order of the rows is not asserted, so the company name may appear in either row.
        boolean shown = false;
        for (int i = 0; i < 2; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_company_name);
            shown |= company.equals(name.getText().toString());
        }
        assertTrue(company + " is not in the approved list", shown);
    }
}
