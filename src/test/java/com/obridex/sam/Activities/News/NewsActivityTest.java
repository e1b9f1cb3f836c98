/*
 * Tests the news screen's merged feed. Setup signs in, builds the screen and waits for the two
 * company posts. The tests then tap source buttons and inspect getResultList, which must match the
 * adapter's item count. Each tap adds or removes one source's posts, and the merged list must stay
 * in non-increasing date order. Further cases cover a video story whose lookup has no source, a
 * refresh after hiding the company source, and both adapters' date parsers applying a numeric
 * offset.
 */
package com.obridex.sam.Activities.News;

import static com.obridex.sam.SessionFlow.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obridex.sam.Adapters.NewsAdapters.MultiplePhotosInNewsListAdapter;
import com.obridex.sam.Adapters.SingleAdapters.NewsAdaptersSingle.MultiplePhotosInNewsListAdapterSingle;
import com.obridex.sam.Models.NewsFeed.GeneraMixModel;
import com.obridex.sam.R;
import com.obridex.sam.SessionFlow;
import com.android.volley.RequestQueue;
import com.obridex.sam.VolleyLibraryFiles.AppSingleton;
import com.obridex.sam.stub.BackendStub;
import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The company's posts, then the social feeds merged into them, newest first. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private BackendStub stub;
    private NewsActivity news;

    @Before
    public void openNews() {
        stub = SessionFlow.backend();
        SessionFlow.signInIntent();
        news = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup().get();
        // Two is the company post count, the baseline the counts below build on.
        idleUntil(() -> news.getResultList().size() == 2);
    }

    /**
     * Scans the current result list for any post whose source equals the given string. Calling
     * equals on the argument means a post with a null source simply doesn't match.
     */
    private boolean has(String source) {
        for (GeneraMixModel.Base post : news.getResultList()) if (source.equals(post.getSource())) return true;
        return false;
    }

    @Test
    public void companyFeedShowsTheBackendPosts() {
        // The company feed request asks for every record with Record set to all.
        assertEquals("all", stub.lastRequest("WhatsNew").str("Record"));
        RecyclerView list = news.findViewById(R.id.rc_news);
        // Waiting for a laid-out row makes the first child's title readable. Together with the
        // second list entry, it pins the order of the two company posts.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Town hall", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("New procurement policy", news.getResultList().get(1).getTitle());
    }

    @Test
    public void socialFeedsMergeNewestFirst() {
        news.findViewById(R.id.rl_facebook).performClick();
        idleUntil(() -> has("facebook"));
        news.findViewById(R.id.rl_twitter).performClick();
        idleUntil(() -> has("twitter"));
        assertNotNull(stub.lastRequest("twitter"));

        List<GeneraMixModel.Base> merged = news.getResultList();
        // 2 company posts + 1 facebook post + 2 twitter posts = 5.
        assertEquals(2 + 1 + 2, merged.size());
        assertEquals(merged.size(), ((RecyclerView) news.findViewById(R.id.rc_news)).getAdapter().getItemCount());
        // The facebook post is the newest, so it heads the list. The loop checks each adjacent
        // pair with compareTo >= 0, which allows equal times.
        assertEquals("facebook", merged.get(0).getSource());
        for (int i = 1; i < merged.size(); i++)
            assertTrue(merged.get(i - 1).getDateTime() + " before " + merged.get(i).getDateTime(),
                    merged.get(i - 1).getDateTime().compareTo(merged.get(i).getDateTime()) >= 0);

        // A second tap removes facebook's single post, leaving 5 - 1 = 4 with the other two
        // sources still present. No idling happens first, so the removal must take effect within
        // the click.
        news.findViewById(R.id.rl_facebook).performClick();
        assertEquals(4, news.getResultList().size());
        assertTrue(!has("facebook") && has("twitter") && has("sam"));
    }

    @Test
    public void aVideoStoryWhoseLookupHasNoSourceLeavesTheFeedShown() {
        // Adds a story dated today at 08:00 and a video record carrying only the same id, so the
        // media lookup for that id answers without a source.
        stub.add("facebookStories", "{\"post_id\":\"111_302\",\"status\":\"PUBLISHED\",\"creation_time\":\"" + LocalDate.now()
                + "T08:00:00+0000\",\"media_type\":\"video\",\"media_id\":\"17900000003\",\"url\":\"https://cdn.social.example/story2.mp4\"}");
        stub.add("facebookVideos", "{\"id\":\"17900000003\"}");
        AtomicBoolean answered = new AtomicBoolean();
        // The flag flips to true on the first finished request whose URL asks for that media id.
        // Once true, compareAndSet(false, ...) can no longer change it.
        RequestQueue.RequestEventListener heard = (request, event) -> answered.compareAndSet(false,
                event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("/17900000003?"));
        // The listener goes on the app's shared Volley queue and comes off in finally, so it does
        // not outlive this test even when the wait fails.
        RequestQueue queue = AppSingleton.getInstance(news).getRequestQueue();
        queue.addRequestEventListener(heard);
        try {
            news.findViewById(R.id.rl_facebook).performClick();
            idleUntil(answered::get);
        } finally {
            queue.removeRequestEventListener(heard);
        }
        assertTrue(answered.get());
        assertEquals("17900000003", news.getResultList().get(0).getId());
        // The story's id is at the head of the list, and 2 company posts + 2 facebook items = 4
        // rows are still shown.
        assertEquals(4, ((RecyclerView) news.findViewById(R.id.rc_news)).getAdapter().getItemCount());
    }

    @Test
    public void refreshAfterHidingTheCompanyFeedLetsTheNextTapHideItAgain() {
        // The first tap hides the company posts and onRefresh brings them back. The next tap must
        // hide them again, so refresh has to leave the button's toggle state in step with the
        // list.
        news.findViewById(R.id.rl_sam).performClick();
        news.onRefresh();
        idleUntil(() -> has("sam"));
        news.findViewById(R.id.rl_sam).performClick();
        assertTrue(!has("sam"));
    }

    @Test
    public void aGraphTimeIsReadWithItsOffset() {
        // 10:20:30 at +0200 is 08:20:30 UTC, so both parsers must return that instant in epoch
        // milliseconds.
        long instant = Instant.parse("2021-03-04T08:20:30Z").toEpochMilli();
        assertEquals(instant, MultiplePhotosInNewsListAdapterSingle.Companion.parseDate("2021-03-04T10:20:30+0200").getTime());
        assertEquals(instant, MultiplePhotosInNewsListAdapter.Companion.parseDate("2021-03-04T10:20:30+0200").getTime());
    }
}
