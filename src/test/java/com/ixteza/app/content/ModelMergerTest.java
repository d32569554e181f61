/*
 * Tests how a newly loaded feed is merged with the stories already on screen. It does so end to
 * end by restarting the activity with a changed feed, and directly through ModelMerger's two
 * steps. One test also checks the visited-story record that decides which update flag each story
 * gets. The restart test builds its second feed from the one the server first served. So it must
 * read server.feed before replacing it.
 */
package com.ixteza.app.content;

import static com.ixteza.app.FeedServer.page;
import static com.ixteza.app.FeedServer.shown;
import static com.ixteza.app.FeedServer.text;
import static com.ixteza.app.FeedServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixteza.app.FeedServer;
import com.ixteza.app.R;
import com.ixteza.app.activity.RootActivity;
import com.ixteza.app.adapter.StoryAdapter;
import com.ixteza.app.fragment.NavigationFragment;
import com.ixteza.app.model.Story;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelMergerTest {
    @Rule
    public final FeedServer server = new FeedServer();

    /**
     * Renders the page list's first row and reads the text of its strangeMessage view, which holds
     * the story's update flag.
     */
    private static String flag(ListView page) {
        return text(page.getAdapter().getView(0, null, page).findViewById(R.id.strangeMessage), R.id.text);
    }

    /**
     * The feed with a new story in front and the second story retitled.
     */
    private String secondFeed() {
        JsonArray stories = new JsonParser().parse(server.feed).getAsJsonArray();
        stories.get(1).getAsJsonObject().addProperty("title", "Neue Wege im Stadion, Teil 2");
        // Re-parsing the element's JSON text gives an independent copy, so changing its id and
        // title leaves the original third story untouched.
        JsonObject fresh = new JsonParser().parse(stories.get(2).toString()).getAsJsonObject();
        fresh.addProperty("id", 104);
        fresh.addProperty("title", "Ganz neu");
        JsonArray second = new JsonArray();
        second.add(fresh);
        // The old stories follow the new one, so each old index moves up by one. The result has
        // four stories, and the second story keeps its id but carries the new title.
        for (int i = 0; i < stories.size(); i++) {
            second.add(stories.get(i));
        }
        return second.toString();
    }

    @Test
    public void restartMergesTheNewFeedAroundTheStoryOnScreen() {
        ViewPager pager = FeedServer.startAppToPager();
        RootActivity activity = (RootActivity) pager.getContext();
        pager.setCurrentItem(1, false);
        waitFor(() -> page(pager, "Neue Wege im Stadion") != null);
        pager.getRootView().findViewById(R.id.menuButton).performClick();
        waitFor(() -> shown(activity) instanceof NavigationFragment);
        ListView menu = (ListView) activity.findViewById(R.id.navigationList);

        server.feed = secondFeed();
        // The closed latch holds the load back, so the progress view can be checked while loading
        // is still pending.
        server.gate = new CountDownLatch(1);
        // This walks the activity through a full restart, which makes it load the feed again.
        FeedServer.controller.pause().stop().restart().start().resume();
        View progress = pager.getRootView().findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        server.gate.countDown();
        waitFor(() -> progress.getVisibility() == View.GONE);

        // The story that was shown at index 1 moved to index 2 because a story was put in front.
        // The counter shows it one-based as 3 of 4, and the pager follows it.
        assertEquals("4", text(pager.getRootView(), R.id.totalPages));
        assertEquals("3", text(pager.getRootView(), R.id.actualPage));
        assertEquals(2, pager.getCurrentItem());
        // Once the page's left edge equals the pager's scroll offset, that page is the one
        // actually on screen.
        waitFor(() -> page(pager, "Neue Wege im Stadion") != null
                && page(pager, "Neue Wege im Stadion").getLeft() == pager.getScrollX());
        assertEquals(4, menu.getAdapter().getCount());
        // the story on screen keeps its old version until the next page change
        assertEquals("Neue Wege im Stadion", ((Story) menu.getAdapter().getItem(2)).getTitle());

        pager.setCurrentItem(0, false);
        waitFor(() -> page(pager, "Ganz neu") != null);
        // Leaving the page lets the new version of the retitled story replace the old one it kept.
        assertEquals("Neue Wege im Stadion, Teil 2", ((StoryAdapter) pager.getAdapter()).getItem(2).getTitle());
        assertEquals("NEU", flag(page(pager, "Ganz neu")));
        pager.setCurrentItem(1, false);
        waitFor(() -> page(pager, "Der Herbst der Entscheidungen") != null);
        // The new story is flagged as new, while the old one shows its age in days.
        assertTrue(flag(page(pager, "Der Herbst der Entscheidungen")).matches("vor \\d+ Tagen"));
    }

    /**
     * Builds minimal stories through the app's Gson setup. For ids 1 and 2 the text is
     * [{id:1,items:[]},{id:2,items:[]}]. A comma is added only once the builder holds more than
     * the opening bracket.
     */
    private static List<Story> stories(long... ids) {
        StringBuilder json = new StringBuilder("[");
        for (long id : ids) {
            json.append(json.length() > 1 ? "," : "").append("{id:").append(id).append(",items:[]}");
        }
        return GsonWrapper.getInstance().fromJson(json.append("]").toString(), new TypeToken<List<Story>>() {
        }.getType());
    }

    @Test
    public void mergeKeepsTheOldStoryAtItsNewPosition() {
        Context context = RuntimeEnvironment.getApplication();
        List<Story> old = stories(1, 2, 3);
        List<Story> fresh = stories(9, 3, 2);
        Story newTwo = fresh.get(2);
        // Old order 1,2,3 and new order 9,3,2, with index 1 (id 2) on screen. The new list has id
        // 2 at index 2, so the shown data takes the new layout. Slot 2 keeps the old object until
        // attachNewStoryToData swaps in the new one.
        ModelMerger.FirstStep step = ModelMerger.mergeOldAndNewData(old, fresh, 1, context);
        assertEquals(2, step.positionInNewData);
        assertSame(newTwo, step.currentNewStory);
        assertSame(old.get(1), step.dataForShow.get(2));
        assertEquals(3, step.dataForShow.size());
        ModelMerger.attachNewStoryToData(step.dataForShow, step.currentNewStory);
        assertSame(newTwo, step.dataForShow.get(2));

        // Id 1 is absent from 7,8, so there is no position and no new story, and the new list is
        // shown as is.
        ModelMerger.FirstStep gone = ModelMerger.mergeOldAndNewData(old, stories(7, 8), 0, context);
        assertEquals(-1, gone.positionInNewData);
        assertNull(gone.currentNewStory);
        // The expected list is parsed again, so this comparison relies on Story's equals rather
        // than on object identity.
        assertEquals(new ArrayList<>(stories(7, 8)), gone.dataForShow);
    }

    @Test
    public void visitedStoriesAreKeptAcrossLoads() {
        Context context = RuntimeEnvironment.getApplication();
        // Adding the same id twice must still leave a single entry in the stored set.
        VisitedStories.add(context, 2);
        VisitedStories.add(context, 2);
        List<Story> loaded = stories(1, 2);
        ContentLoader.attachUpdateViewStatus(loaded, context);
        // Visited and unvisited stories must get distinct flag handlers.
        assertTrue(loaded.get(0).getUpdateFlagHandler() != loaded.get(1).getUpdateFlagHandler());
        assertEquals(1, context.getSharedPreferences("visited_stories", Context.MODE_PRIVATE)
                .getStringSet("key_ids", null).size());
    }
}
