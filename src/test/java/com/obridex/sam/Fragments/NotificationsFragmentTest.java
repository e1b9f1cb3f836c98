/*
 * Exercises the four notification tabs of HomeScreen (all, unread, read, deleted) against the
 * notifications that the BackendStub holds for the signed-in user. The @Before method adds one
 * record that is both read and deleted, opens the tab and waits until the all tab shows four rows.
 * After that, the private helpers find a tab's RecyclerView among the screen's fragments, read
 * titles from its NFAdapter and bring a row into view. The tests cover opening, deleting one or
 * two rows, marking all as read and a one-letter type. They also cover closing the screen while a
 * reply is still pending.
 */
package com.obridex.sam.Fragments;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.HomeScreen;
import com.obridex.sam.Adapters.Notifications.NFAdapter;
import com.obridex.sam.Fragments.Services.Notifications.NotificationAll;
import com.obridex.sam.Fragments.Services.Notifications.NotificationDeleted;
import com.obridex.sam.Fragments.Services.Notifications.NotificationRead;
import com.obridex.sam.Fragments.Services.Notifications.NotificationUnread;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The notification tabs against the stand-in's notifications of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    private BackendStub stub;
    private HomeScreen home;

    @Before
    public void openNotificationsTab() {
        stub = SessionFlow.backend();
        // The added record has both IsRead and IsDeleted set, so it must show only in the deleted
        // tab and never in the all, unread or read lists.
        stub.add("notifications", "{\"Id\":\"90\",\"UserId\":\"alex.morgan@company.example\",\"Title\":\"Old news\","
                + "\"Message\":\"Removed earlier\",\"NotificationType\":\"What's New\",\"DateTime\":\"2024-01-01T10:00:00\","
                + "\"IsRead\":\"true\",\"IsDeleted\":\"true\"}");
        home = SessionFlow.start(SessionFlow.signInIntent());
        home.findViewById(R.id.rl_menu_notifications).performClick();
        // Four rows means the seeded records minus the deleted one; the tests below rely on this
        // count being reached first.
        idleUntil(() -> count(NotificationAll.class, R.id.rc_nt_read_all_history) == 4);
    }

    private RecyclerView list(Class<? extends Fragment> page, int id) {
        // The first fragment of the given class that has a view wins; a page whose view is not
        // created yet is skipped, and if none is found the test fails with the page's name.
        for (Fragment f : SessionFlow.fragments(home))
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
        throw new AssertionError("no " + page.getSimpleName());
    }

    private int count(Class<? extends Fragment> page, int id) {
        RecyclerView.Adapter<?> adapter = list(page, id).getAdapter();
        // -1 stands for an adapter not yet attached, so a wait for a count of 0 cannot pass before
        // the list is loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private List<String> titles(Class<? extends Fragment> page, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list(page, id).getAdapter();
        if (adapter != null)
            for (int i = 0; i < adapter.getItemCount(); i++) out.add(((NFAdapter) adapter).getNFFilterList().get(i).getTitle());
        return out;
    }

    /** The row of a list by its title, laid out, with one of its views. */
    private View row(Class<? extends Fragment> page, int id, String title, int view) {
        RecyclerView rv = list(page, id);
        // The title must be listed; position is the adapter index that the scroll and the view
        // holder lookup both use.
        int position = titles(page, id).indexOf(title);
        rv.scrollToPosition(position);
        // Scrolling only asks for a layout; the wait lets the RecyclerView bind a view holder at
        // that position before it is read.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    @Test
    public void tabsListNotificationsByReadStateAndDeleted() {
        assertEquals(List.of("Missing punch", "What's new", "Leave request", "PR approval"),
                titles(NotificationAll.class, R.id.rc_nt_read_all_history));
        assertEquals(List.of("Leave request", "PR approval"), titles(NotificationUnread.class, R.id.rc_nt_unread_history));
        assertEquals(List.of("Missing punch", "What's new"), titles(NotificationRead.class, R.id.rc_nt_read_history));
        // The deleted tab fills separately from the others, so it gets its own wait before its
        // titles are compared.
        idleUntil(() -> count(NotificationDeleted.class, R.id.rc_nt_unread_history) > 0);
        assertEquals(List.of("Old news"), titles(NotificationDeleted.class, R.id.rc_nt_unread_history));
    }

    @Test
    public void openingOneMarksItReadAndOpensItsScreen() {
        row(NotificationUnread.class, R.id.rc_nt_unread_history, "PR approval", R.id.rl_main).performClick();
        // Opening a row first sends the read update and starts the next screen only afterwards,
        // hence the wait on a started activity.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent next = shadowOf(home).getNextStartedActivity();
        // A PR notification routes to ProcurementActivity on its PR fragment and marks the intent
        // with fromNF; record 1 is the one flagged read in the stub.
        assertEquals("com.obridex.sam.Activities.Services.Procurement.ProcurementActivity", next.getComponent().getClassName());
        assertEquals("PR", next.getStringExtra("fragment"));
        assertTrue(next.getBooleanExtra("fromNF", false));
        assertTrue(stub.find("notifications", "Id", "1").contains("\"IsRead\":\"true\""));
    }

    @Test
    public void deletingOneRemovesIt() {
        row(NotificationAll.class, R.id.rc_nt_read_all_history, "Leave request", R.id.rl_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.rl_yes).performClick();
        idleUntil(() -> count(NotificationAll.class, R.id.rc_nt_read_all_history) == 3);

        assertEquals(List.of("Missing punch", "What's new", "PR approval"),
                titles(NotificationAll.class, R.id.rc_nt_read_all_history));
        // The delete is a flag in the stub: the record stays with IsDeleted set, and the all tab
        // drops from four rows to three.
        assertTrue(stub.find("notifications", "Id", "2").contains("\"IsDeleted\":\"true\""));
    }

    @Test
    public void deletingTwoBeforeTheFirstReplyRemovesBoth() {
        View leave = row(NotificationAll.class, R.id.rc_nt_read_all_history, "Leave request", R.id.rl_delete);
        // Both delete views are taken while both rows are bound, before any delete changes the
        // positions.
        View pr = row(NotificationAll.class, R.id.rc_nt_read_all_history, "PR approval", R.id.rl_delete);
        leave.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        pr.performClick();
        // The second confirm is clicked before the looper idles, so both deletes are in flight at
        // once; two rows must remain.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        idleUntil(() -> count(NotificationAll.class, R.id.rc_nt_read_all_history) == 2);

        assertEquals(List.of("Missing punch", "What's new"), titles(NotificationAll.class, R.id.rc_nt_read_all_history));
    }

    @Test
    public void openingOneThenLeavingBeforeTheReplyDoesNotCrash() throws InterruptedException {
        // A controller of its own is built so the screen can be paused, stopped and destroyed
        // while a reply is still pending.
        ActivityController<HomeScreen> screen = Robolectric.buildActivity(HomeScreen.class, SessionFlow.signInIntent()).setup();
        home = screen.get();
        home.findViewById(R.id.rl_menu_notifications).performClick();
        idleUntil(() -> count(NotificationAll.class, R.id.rc_nt_read_all_history) == 4);
        View tapped = row(NotificationAll.class, R.id.rc_nt_read_all_history, "PR approval", R.id.rl_main);
        // rl_bg is the fragment's overlay, shown while the read update runs; it is taken before
        // the click so it can still be checked after destroy.
        View overlay = ((NotificationAll) SessionFlow.fragments(home).stream()
                .filter(NotificationAll.class::isInstance).findFirst().get()).getRl_bg();

        tapped.performClick();
        // The request reaches the stand-in; its reply waits on the main looper while the screen closes.
        for (int i = 0; i < 500 && stub.lastRequest("UpdateReadStatusOfNotification") == null; i++) Thread.sleep(10);
        screen.pause().stop().destroy();
        // The test passes if the reply handled after destroy hides the overlay without throwing,
        // and the stub still stores the read flag.
        idleUntil(() -> overlay.getVisibility() == View.GONE);
        assertTrue(stub.find("notifications", "Id", "1").contains("\"IsRead\":\"true\""));
    }

    @Test
    public void openingALowerRowAfterADeleteOpensThatRow() {
        // The lower row is bound before the delete, which moves it up without binding it again.
        View below = row(NotificationAll.class, R.id.rc_nt_read_all_history, "PR approval", R.id.rl_main);
        row(NotificationAll.class, R.id.rc_nt_read_all_history, "Leave request", R.id.rl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yes).performClick();
        idleUntil(() -> count(NotificationAll.class, R.id.rc_nt_read_all_history) == 3);

        below.performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("PR", shadowOf(home).getNextStartedActivity().getStringExtra("fragment"));
    }

    @Test
    public void selectAllThenMarkReadEmptiesUnread() {
        // iv_checkAll selects every row before the options dialog offers mark as read.
        home.findViewById(R.id.iv_checkAll).performClick();
        home.findViewById(R.id.iv_dot_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_read_all_notificatinos).performClick();
        idleUntil(() -> count(NotificationUnread.class, R.id.rc_nt_unread_history) == 0);

        assertEquals(0, count(NotificationUnread.class, R.id.rc_nt_unread_history));
        // Unread empties and read grows from two rows to all four; records 1 and 2 are the unread
        // ones in the stub.
        assertEquals(4, count(NotificationRead.class, R.id.rc_nt_read_history));
        for (String id : new String[] {"1", "2"})
            assertTrue(stub.find("notifications", "Id", id).contains("\"IsRead\":\"true\""));
    }

    @Test
    public void aOneLetterTypeIsListedWithoutATag() {
        stub.add("notifications", "{\"Id\":\"91\",\"UserId\":\"alex.morgan@company.example\",\"Title\":\"Reminder\","
                + "\"Message\":\"Please review\",\"NotificationType\":\"X\",\"DateTime\":\"2024-01-02T10:00:00\","
                + "\"IsRead\":\"false\",\"IsDeleted\":\"false\"}");
        // A new HomeScreen is started because the one from @Before loaded its list before this
        // record was added; the count rises from 4 to 5.
        home = SessionFlow.start(SessionFlow.signInIntent());
        home.findViewById(R.id.rl_menu_notifications).performClick();
        idleUntil(() -> count(NotificationAll.class, R.id.rc_nt_read_all_history) == 5);

        TextView tag = (TextView) row(NotificationAll.class, R.id.rc_nt_read_all_history, "Reminder", R.id.tv_nf_tag);
        // A NotificationType of one letter shows the tag N/A instead of a tag text.
        assertEquals("N/A", tag.getText().toString());
    }
}
