/*
 * Checks the start-up sequence against the local feed server. With the onboarding marked seen, the
 * splash fragment fills the content while the feed's answer is held back. Once the answer is let
 * through, the main fragment shows a pager with three stories and a counter reading 1 of 3.
 */
package com.ixteza.app.activity;

import static com.ixteza.app.FeedServer.shown;
import static com.ixteza.app.FeedServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.ixteza.app.FeedServer;
import com.ixteza.app.R;
import com.ixteza.app.fragment.MainFragment;
import com.ixteza.app.fragment.SplashFragment;

import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {
    @Rule
    public final FeedServer server = new FeedServer();

    @Test
    public void startShowsSplashThenFirstStory() {
        FeedServer.markOnboardingSeen();
        // A gate with a count of one holds the feed's answer, so the splash is certain to be on
        // screen when the first assertion runs.
        server.gate = new CountDownLatch(1);
        RootActivity activity = FeedServer.startApp();
        assertTrue(shown(activity) instanceof SplashFragment);

        // Opening the gate lets the server answer. waitForPager then runs the looper until the
        // pager has pages.
        server.gate.countDown();
        ViewPager pager = FeedServer.waitForPager(activity);
        assertTrue(shown(activity) instanceof MainFragment);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1", text(pager.getRootView(), R.id.actualPage));
        assertEquals("3", text(pager.getRootView(), R.id.totalPages));
        assertTrue(FeedServer.page(pager, "Der Herbst der Entscheidungen") != null);
    }
}
