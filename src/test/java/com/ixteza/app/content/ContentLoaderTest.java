/*
 * Checks where the pager's stories come from across app starts. Each test first starts the app
 * against the feed server and then cuts off the source. A later start that is offline, or gets a
 * broken download, must still show the three stories of the earlier successful run. With neither
 * network nor earlier data, the app must show a toast and finish.
 */
package com.ixteza.app.content;

import static com.ixteza.app.FeedServer.page;
import static com.ixteza.app.FeedServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;

import com.ixteza.app.FeedServer;
import com.ixteza.app.activity.RootActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {
    @Rule
    public final FeedServer server = new FeedServer();

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network on the shadow ConnectivityManager, the app sees the device as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static void assertShowsTheFeed(ViewPager pager) {
        assertEquals(3, pager.getAdapter().getCount());
        assertNotNull(page(pager, "Der Herbst der Entscheidungen"));
    }

    @Test
    public void offlineRunShowsTheStoriesOfTheLastOnlineRun() {
        FeedServer.startAppToPager();
        // With the served feed cleared, the second start cannot take the stories from the server.
        server.feed = null;
        goOffline();
        assertShowsTheFeed(FeedServer.startAppToPager());
    }

    @Test
    public void failedDownloadFallsBackToTheCache() {
        FeedServer.startAppToPager();
        // An HTML page instead of the JSON feed makes the download unusable, so the stories must
        // come from the earlier run.
        server.feed = "<html>down for maintenance</html>";
        assertShowsTheFeed(FeedServer.startAppToPager());
        // Still showing the feed after this proves that the failed download did not overwrite the
        // stored stories.
        server.feed = null;
        assertShowsTheFeed(FeedServer.startAppToPager());
    }

    @Test
    public void withoutNetworkAndCacheTheAppSaysSoAndCloses() {
        goOffline();
        RootActivity activity = FeedServer.startApp();
        // Finishing and the toast happen after startup, so the test polls until the activity is
        // finishing before it reads the toast.
        waitFor(activity::isFinishing);
        assertEquals("No data is available", ShadowToast.getTextOfLatestToast());
    }
}
