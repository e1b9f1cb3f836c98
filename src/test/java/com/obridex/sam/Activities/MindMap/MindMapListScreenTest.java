/*
 * Tests the topic list screen. Setup signs in, builds the screen and waits until the backend's
 * single existing topic is shown. One test submits a new topic and checks that it is listed second
 * and stored under parent 1 with the user's email. The other checks that an empty submission is
 * refused on the screen, before any request is made.
 */
package com.obridex.sam.Activities.MindMap;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.obridex.sam.stub.BackendStub;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The topics under the shown parent, and a new topic added under it. */
@RunWith(RobolectricTestRunner.class)
public class MindMapListScreenTest {
    private BackendStub stub;
    private MindMapListScreen screen;
    private RecyclerView topics;

    @Before
    public void open() {
        stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        screen = Robolectric.buildActivity(MindMapListScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), MindMapListScreen.class)).setup().get();
        topics = screen.findViewById(R.id.rc_mind_map_list);
        // Both an adapter and exactly one laid-out row are required, so topic(0) below reads a
        // bound view.
        idleUntil(() -> topics.getAdapter() != null && topics.getChildCount() == 1);
    }

    /**
     * Reads the topic text from the child view at the given index. Only laid-out rows exist as
     * children, so an index at or beyond getChildCount fails.
     */
    private String topic(int row) {
        return ((TextView) topics.getChildAt(row).findViewById(R.id.tv_topic)).getText().toString();
    }

    @Test
    public void topicIsAddedUnderItsParentAndListed() {
        assertEquals("Paperless approvals", topic(0));
        ((EditText) screen.findViewById(R.id.et_value_mind_map)).setText("E-signatures");
        screen.findViewById(R.id.rl_submit).performClick();
        idleUntil(() -> topics.getChildCount() == 2);
        assertEquals("E-signatures", topic(1));
        // The stored record is found by its topic value and checked as raw JSON text; passing it
        // as the assertion message shows the whole record on failure.
        String stored = stub.find("mindmap", "topic", "E-signatures");
        assertTrue(stored, stored.contains("\"ParentId\":\"1\"") && stored.contains("alex.morgan@company.example"));
    }

    @Test
    public void emptyTopicIsRefused() {
        screen.findViewById(R.id.rl_submit).performClick();
        // The empty field must carry the should_not_empty error, and the null lastRequest shows
        // that no AddMindMap request was sent.
        assertEquals(screen.getString(R.string.should_not_empty),
                ((EditText) screen.findViewById(R.id.et_value_mind_map)).getError().toString());
        assertNull(stub.lastRequest("AddMindMap"));
    }
}
