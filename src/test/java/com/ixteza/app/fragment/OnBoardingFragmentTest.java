/*
 * Checks the first-run onboarding shown over the main screen. On the first start, the main
 * fragment is added hidden and the onboarding fragment shows two steps, Top then Bottom, each left
 * through its nextPage button. The pager rejects touches until the onboarding ends. A later start
 * shows no onboarding, and a destroyed activity must cope with the late end-of-animation
 * broadcast.
 */
package com.ixteza.app.fragment;

import static com.ixteza.app.FeedServer.shown;
import static com.ixteza.app.FeedServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixteza.app.FeedServer;
import com.ixteza.app.R;
import com.ixteza.app.activity.RootActivity;
import com.ixteza.app.extension.OnBoardingExtender;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingFragmentTest {
    @Rule
    public final FeedServer server = new FeedServer();

    /**
     * Returns whichever onboarding step currently fills the child container.
     */
    private static Fragment step(OnBoardingFragment onBoarding) {
        return onBoarding.getChildFragmentManager().findFragmentById(R.id.onboardingContainer);
    }

    private static boolean swipable(RootActivity activity) {
        long now = SystemClock.uptimeMillis();
        // A synthetic touch-down at (10,10): onTouchEvent returns true only when the pager accepts
        // the touch, which the tests read as swiping being enabled.
        return activity.findViewById(R.id.pager).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void firstRunGoesThroughBothStepsToTheSwipablePager() {
        RootActivity activity = FeedServer.startApp();
        FragmentManager fragments = activity.getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(MainFragment.TAG) != null);
        Fragment main = fragments.findFragmentByTag(MainFragment.TAG);
        OnBoardingFragment onBoarding = (OnBoardingFragment) shown(activity);
        assertTrue(main.isHidden());
        // The first step is attached after the onboarding itself, so it is awaited.
        waitFor(() -> step(onBoarding) instanceof TopOnBoardingFragment);

        step(onBoarding).getView().findViewById(R.id.nextPage).performClick();
        // The step's view is awaited too, because the next click needs it.
        waitFor(() -> step(onBoarding) instanceof BottomOnBoardingFragment && step(onBoarding).getView() != null);
        assertFalse(swipable(activity));

        step(onBoarding).getView().findViewById(R.id.nextPage).performClick();
        waitFor(() -> !onBoarding.isAdded());
        assertFalse(main.isHidden());
        View pager = activity.findViewById(R.id.pager);
        // The layer type drops back to none once the pager's entry animation is over.
        waitFor(() -> pager.getLayerType() == View.LAYER_TYPE_NONE);
        // Another second of looper time lets any pending translation settle, so the first page
        // should sit at x offset 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((ViewGroup) pager).getChildAt(0).getTranslationX(), 0);
        assertTrue(swipable(activity));
    }

    @Test
    public void appClosedDuringOnboardingLetsItsEndPass() {
        RootActivity activity = FeedServer.startApp();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        // The activity is destroyed while the onboarding is still running.
        FeedServer.controller.pause().stop().destroy();
        // This test has no assertion: it passes if the broadcast sent after destruction throws
        // nothing.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent(MainFragment.ACTION_IN_ANIMATION_FINISHED));
    }

    @Test
    public void laterRunShowsNoOnboarding() {
        RootActivity first = FeedServer.startApp();
        waitFor(() -> first.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);

        // The second start follows a first start that already reached the main fragment, so it
        // should skip onboarding.
        RootActivity later = FeedServer.startApp();
        FeedServer.waitForPager(later);
        assertTrue(shown(later) instanceof MainFragment);
        assertTrue(swipable(later));
        // The extender finds no onboarding fragment to show.
        assertNull(new OnBoardingExtender().getFragmentAsOnBoarding(later));
    }
}
