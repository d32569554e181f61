package com.ixteza.app.activity;

import static com.ixteza.app.FeedServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.ixteza.app.FeedServer;
import com.ixteza.app.R;
import com.ixteza.app.fragment.MainFragment;
import com.ixteza.app.fragment.SplashFragment;
import com.ixteza.app.view.UnswipableViewPager;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {
    private FeedServer server;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a later run: no onboarding over the pager
        context.getSharedPreferences("onboarding", Context.MODE_PRIVATE).edit().putBoolean("key_shown", true).commit();
        server = new FeedServer(context);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void startShowsSplashThenFirstStory() {
        server.gate = new CountDownLatch(1);
        RootActivity activity = FeedServer.startApp();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SplashFragment);

        server.gate.countDown();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainFragment);
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        View view = main.getView();
        UnswipableViewPager pager = (UnswipableViewPager) view.findViewById(R.id.pager);
        waitFor(() -> pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1", ((TextView) view.findViewById(R.id.actualPage)).getText().toString());
        assertEquals("3", ((TextView) view.findViewById(R.id.totalPages)).getText().toString());
        ListView page = (ListView) pager.getChildAt(0);
        TextView title = (TextView) page.getChildAt(0).findViewById(R.id.title);
        assertNotNull(title);
        assertEquals("Der Herbst der Entscheidungen", title.getText().toString());
    }
}
