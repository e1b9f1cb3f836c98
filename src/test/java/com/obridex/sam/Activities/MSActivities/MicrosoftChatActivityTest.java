/*
 * Exercises the chat screen, built directly with an accessToken extra after the shared sign-in.
 * Its people list comes from the Graph people endpoint and is filtered by the search box, and a
 * row's chat button starts an ACTION_VIEW chat link. The emails tab and the office hub's emails
 * tile both start the same store-page view intent when the mail app is absent, each exactly once.
 * The backend must exist before sign-in, and sign-in must happen before the activity is built.
 */
package com.obridex.sam.Activities.MSActivities;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Activities.Services.SinglClasses.Office365.Office365Single;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the Home "Chats" button: find a colleague and chat in Teams; open the mail app. */
@RunWith(RobolectricTestRunner.class)
public class MicrosoftChatActivityTest {
    private BackendStub stub;
    private MicrosoftChatActivity chat;

    @Before
    public void open() {
        stub = SessionFlow.backend();
        // Only the sign-in call's effects matter here; the intent it returns is not used.
        SessionFlow.signInIntent();
        chat = Robolectric.buildActivity(MicrosoftChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MicrosoftChatActivity.class)
                        .putExtra("accessToken", "MS-AMORGAN-SEED")).setup().get();
    }

    @Test
    public void searchFindsColleagueAndChatOpensTeams() {
        RecyclerView people = chat.findViewById(R.id.rc_chat_frag);
        // Three people are expected from the backend before any filtering.
        idleUntil(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 3);
        assertTrue(stub.lastRequest("graph/me/people").header("Authorization").startsWith("Bearer MS-AMORGAN-"));

        ((EditText) chat.findViewById(R.id.et_search_name)).setText("rana");
        // Typing the query narrows the adapter to one match. The wait also requires one laid-out
        // child, because the adapter count can change before the RecyclerView binds the row that
        // getChildAt reads.
        idleUntil(() -> people.getAdapter().getItemCount() == 1 && people.getChildCount() == 1);
        assertEquals("Rana Haddad",
                ((TextView) people.getChildAt(0).findViewById(R.id.tv_chat_person_name)).getText().toString());
        // The row's chat action starts an ACTION_VIEW intent whose link names the person's address
        // in its users parameter.
        people.getChildAt(0).findViewById(R.id.ll_chat_chat).performClick();
        Intent teams = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, teams.getAction());
        assertEquals("https://teams.microsoft.com/l/chat/0/0?users=rana.haddad@company.example",
                teams.getDataString());
    }

    @Test
    public void emailsTabOpensOutlookStorePageWhenOutlookIsMissing() {
        chat.findViewById(R.id.ll_emails_frag).performClick();
        idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent store = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.microsoft.office.outlook", store.getDataString());
        // A null second intent proves the tab started exactly one activity.
        assertEquals(null, shadowOf(chat).getNextStartedActivity());

        // The Office 365 hub's Emails tile (grid) opens the same store page, once.
        Office365Single office = Robolectric.buildActivity(Office365Single.class,
                new Intent(RuntimeEnvironment.getApplication(), Office365Single.class)).setup().get();
        RecyclerView tiles = office.findViewById(R.id.rc_proc_menu);
        // Position 2 of the hub grid is the emails tile. Its view holder exists only once the grid
        // has laid out that position, hence the wait before clicking it.
        idleUntil(() -> tiles.findViewHolderForAdapterPosition(2) != null);
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_main).performClick();
        // The tile must open the same store URL as the chat screen's tab, and the null after it
        // shows it started only one activity.
        assertEquals(store.getDataString(), shadowOf(office).getNextStartedActivity().getDataString());
        assertEquals(null, shadowOf(office).getNextStartedActivity());
    }
}
