/*
 * Follows the path from the Office 365 tile list to the joined teams and then to one team's
 * members. At each step the test clicks a view and takes the intent the activity tried to start
 * from its Robolectric shadow. It asserts the intent's target class, then builds that activity
 * itself with SessionFlow.start. The stub from the @Before records requests, so the test can also
 * check the bearer header on the joined-teams call and the extras passed between screens.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Office365;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.MSActivities.MembersMSGroup;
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
import org.robolectric.RuntimeEnvironment;

/** The Office 365 "team" tile (list mode) lists my joined teams; a team's members button lists its members. */
@RunWith(RobolectricTestRunner.class)
public class TeamsSingleTest {
    private BackendStub stub;

    @Before
    public void signedIn() {
        // Runs before each test; the returned stub is the one the request checks below read from.
        stub = SessionFlow.backend();
        SessionFlow.signInIntent();
    }

    /**
     * Collects the text of the given view id from each row currently laid out, in child order.
     * Rows without a laid-out view are not included, so callers wait for the child count before
     * calling this.
     */
    private static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    @Test
    public void teamsListOpensTheTeamsMembers() {
        // Office 365 switched to list mode: its Teams tile opens the teams.
        Office365Single office = Robolectric.buildActivity(Office365Single.class,
                new Intent(RuntimeEnvironment.getApplication(), Office365Single.class)).setup().get();
        office.findViewById(R.id.ll_grid_list).performClick();
        RecyclerView tiles = office.findViewById(R.id.rc_proc_menu);
        // Scrolling first gives position 1 a bound view; findViewHolderForAdapterPosition returns
        // null for a position with no bound view, which the wait guards against.
        tiles.scrollToPosition(1);
        idleUntil(() -> tiles.findViewHolderForAdapterPosition(1) != null);
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_main).performClick();
        // The intent is only recorded, not launched, so the test starts TeamsSingle by hand on the
        // next step.
        Intent openTeams = shadowOf(office).getNextStartedActivity();
        assertEquals(TeamsSingle.class.getName(), openTeams.getComponent().getClassName());

        TeamsSingle teams = SessionFlow.start(openTeams);
        RecyclerView list = teams.findViewById(R.id.rc_team_frag);
        // Two teams are expected; names reads only laid-out children, so the wait is on the child
        // count rather than the adapter.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(List.of("Procurement", "Leadership"), names(list, R.id.tv_chat_person_name));
        // Confirms the signed-in user's token reached the most recent joined-teams request as a
        // bearer header.
        assertTrue(stub.lastRequest("graph/me/joinedTeams").header("Authorization").startsWith("Bearer MS-AMORGAN-"));

        list.getChildAt(0).findViewById(R.id.ll_team_view_members).performClick();
        Intent open = shadowOf(teams).getNextStartedActivity();
        assertEquals(MembersMSGroup.class.getName(), open.getComponent().getClassName());
        // The "key" extra carries the first team's id, while its display name appears on the
        // members screen below.
        assertEquals("team-procurement", open.getStringExtra("key"));

        MembersMSGroup members = SessionFlow.start(open);
        assertEquals("Procurement", ((TextView) members.findViewById(R.id.tv_selected_group_text)).getText().toString());
        RecyclerView people = members.findViewById(R.id.rc_group_member);
        // Waits for at least one bound row; the adapter count below covers all three members even
        // if fewer are laid out.
        idleUntil(() -> people.getAdapter() != null && people.getChildCount() > 0);
        assertEquals(3, people.getAdapter().getItemCount());
        assertEquals("Alex Morgan", names(people, R.id.tv_chat_person_name).get(0));
    }
}
