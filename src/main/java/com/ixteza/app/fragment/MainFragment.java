/*
 * Shows the activity's stories in a pager whose page counter, indicator and top-left handle fade
 * and slide as the current story's header scrolls. onActivityCreated reads the story list from
 * RootActivity, builds a StoryAdapter wired to the header, item-click and primary-page listeners,
 * and passes the fragment to an extender fetched from the application. New stories come from
 * RootActivity's consumePagesForUpdate and are merged either when the adapter reports a primary
 * page or when the loader stops while the pager is idle. When created to wait for onboarding,
 * swiping stays blocked until a local broadcast starts a one-time shake that re-enables it.
 */
package com.ixteza.app.fragment;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.InjectView;

import com.ixteza.app.IxteZaApplication;
import com.ixteza.app.R;
import com.ixteza.app.activity.RootActivity;
import com.ixteza.app.adapter.StoryAdapter;
import com.ixteza.app.extension.AbstractMainFragmentExtender;
import com.ixteza.app.model.AbstractListItem;
import com.ixteza.app.model.Story;
import com.ixteza.app.tracking.Tracker;
import com.ixteza.app.util.AbstractAnimatorListener;
import com.ixteza.app.view.UnswipableViewPager;

import java.util.List;

public class MainFragment extends AbstractMZFragment implements RootActivity.BackStoppable, RootActivity.LoaderListener {

    public static final String TAG = "mainFragment";
    /**
     * Action of the local broadcast that ends the onboarding wait; handleInAnimationListening
     * listens for it.
     */
    public static final String ACTION_IN_ANIMATION_FINISHED = "action_in_animation_finished";

    private static final String EXTRA_NEED_WAIT_FOR_ON_BOARDING = "extra_need_wait_for_on_boarding";
    public static final int ANIMATION_DURATION = 500;
    public static final int SHAKE_ANIMATION_DURATION = 300;
    public static final int SHAKE_RETURN_ANIMATION_DURATION = 500;
    /**
     * Compared with the handle alpha in MainOnCurrentHeaderMovedListener: bottomPosition 540 of
     * 600 gives 0.9 and tracks an opened story, while 590 of 600 gives about 0.983 and does not.
     */
    public static final double OPEN_STORY_THRESHOLD = 0.95;
    public static final int FORCE_BECOMING_VISIBLE_DURATION = 200;
    @InjectView(R.id.pager)
    UnswipableViewPager pager;
    @InjectView(R.id.pagerIndicator)
    View pagerIndicator;
    @InjectView(R.id.actualPage)
    TextView actualPage;

    @InjectView(R.id.totalPages)
    TextView totalPages;

    @InjectView(R.id.progress)
    View progress;

    /**
     * Tracks whether the pager's scroll state is idle; onLoaderStateChanged skips merging new data
     * while this is false.
     */
    private boolean pagerIdles = true;

    /**
     * On a new primary page, any running fade on the handle and indicator is cancelled, both snap
     * back to visible and unshifted, and they fade to full alpha over 200 ms; then pending stories
     * are merged around that page.
     */
    private final StoryAdapter.OnPrimaryPageSetListener primaryPageSetListener = new StoryAdapter.OnPrimaryPageSetListener() {
        @Override
        public void onPrimaryPageSet(int position) {
            for (View v : new View[] {mainFragmentExtender.getViewAtTopLeftCorner(), pagerIndicator}) {
                v.animate().cancel();
                v.setVisibility(View.VISIBLE);
                v.setTranslationY(0);
                v.animate().alpha(1).setDuration(FORCE_BECOMING_VISIBLE_DURATION);
            }
            tryHandleNewData(position);
        }
    };

    private AbstractMainFragmentExtender mainFragmentExtender;


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows sit inside a HeaderViewListAdapter, so the header count is subtracted to index
            // the wrapped adapter: with 2 headers, position 5 is item 3. Positions past the
            // wrapped count yield no URL, and only an item with a URL is tracked and opened with
            // ACTION_VIEW.
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) parent.getAdapter();
            int realPosition = position - headerViewListAdapter.getHeadersCount();
            ListAdapter wrappedAdapter = headerViewListAdapter.getWrappedAdapter();
            String url = null;

            if (realPosition < wrappedAdapter.getCount()) {
                url = ((AbstractListItem) wrappedAdapter.getItem(realPosition)).getUrl();
            }

            if (url != null) {
                Tracker.didOpenItem();
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
            }
        }
    };

    private final StoryAdapter.OnCurrentHeaderMovedListener headerMovedListener = new MainOnCurrentHeaderMovedListener();

    /**
     * Keeps the 1-based page counter in step with the selected page and records whether the pager
     * is idle.
     */
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        public void onPageSelected(int position) {
            actualPage.setText(String.valueOf(position + 1));
            Tracker.tryOpenInAppMessage(getActivity());
        }

        public void onPageScrollStateChanged(int state) {
            pagerIdles = state == ViewPager.SCROLL_STATE_IDLE;
        }
    };

    private StoryAdapter storyAdapter;

    private BroadcastReceiver inAnimationReceiver;

    /**
     * The flag goes into the arguments bundle, so it is still there when the fragment is
     * recreated; handleInAnimationListening reads it.
     */
    public static MainFragment makeInstance(boolean needWaitForOnBoarding) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(EXTRA_NEED_WAIT_FOR_ON_BOARDING, needWaitForOnBoarding);
        MainFragment mainFragment = new MainFragment();
        mainFragment.setArguments(arguments);
        return mainFragment;
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<Story> stories = getActivityModel();
        // Without a story list there is nothing to show, so the fragment removes itself and skips
        // all setup; mainFragmentExtender and inAnimationReceiver then stay null, which onDestroy
        // checks.
        if (stories == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // The counter starts as page 1 of stories.size().
        applyPageIndicator(new PageIndicator(0, stories.size()));
        pager.setOnPageChangeListener(onPageChangeListener);
        storyAdapter = new StoryAdapter(stories, getRootActivity().getWindow(), pager, headerMovedListener, onItemClickListener, primaryPageSetListener);
        pager.setAdapter(storyAdapter);
        handleInAnimationListening();
        mainFragmentExtender = IxteZaApplication.EXTENDER.getMainFragmentExtender();
        // The extender is fetched only after the pager and adapter are set, and onPostCreate
        // receives this fragment.
        mainFragmentExtender.onPostCreate(this);
    }

    @Override
    public void onDestroy() {
        if (mainFragmentExtender != null) {
            mainFragmentExtender.onDestroy();
        }
        if (inAnimationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(inAnimationReceiver);
        }
        super.onDestroy();
    }

    /**
     * While onboarding runs, the pager cannot be swiped and renders on a hardware layer. The
     * receiver unregisters itself on the first broadcast, so the shake runs once, and is
     * unregistered when the fragment is destroyed before it.
     */
    private void handleInAnimationListening() {
        if (getArguments().getBoolean(EXTRA_NEED_WAIT_FOR_ON_BOARDING)) {
            pager.setSwipable(false);
            pager.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            inAnimationReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    localBroadcastManager.unregisterReceiver(this);
                    doShake();
                }
            };
            localBroadcastManager.registerReceiver(inAnimationReceiver, new IntentFilter(ACTION_IN_ANIMATION_FINISHED));
        }
    }

    /**
     * Slides each child of the pager left by the shake_width dimension over 300 ms, then swaps in
     * a second listener and animates back to 0 over 500 ms; only after that return are swiping and
     * the normal layer restored. Only children present when the broadcast arrives are shaken.
     */
    private void doShake() {
        final int shakeWidth = getResources().getDimensionPixelSize(R.dimen.shake_width);
        for (int pos = 0; pos < pager.getChildCount(); pos++) {
            final ViewPropertyAnimator animate = pager.getChildAt(pos).animate();
            animate.translationX(-shakeWidth).setDuration(SHAKE_ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator()).setListener(new AbstractAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animate.setListener(new AbstractAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clearing the listener stops later animations on this child from
                            // rerunning the restore step.
                            animate.setListener(null);
                            pager.setSwipable(true);
                            pager.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                    }).setInterpolator(new AccelerateDecelerateInterpolator()).translationX(0).setDuration(SHAKE_RETURN_ANIMATION_DURATION);
                }
            });

        }
    }

    /**
     * Reads the story list from the pager's adapter; NavigationFragment calls this to fill its
     * list.
     */
    List<Story> getCurrentStories() {
        return ((StoryAdapter) pager.getAdapter()).getCurrentModel();
    }

    /**
     * Jumps without smooth scrolling; NavigationFragment calls this when a story is picked.
     */
    void setCurrentPage(int position) {
        pager.setCurrentItem(position, false);
    }

    /**
     * Consumes pending stories from the activity and, if there are any, lets the adapter merge
     * them around the given position and show the page counter it returns. The consumed list is
     * used without a null check, so consumePagesForUpdate has to return a list.
     */
    private void tryHandleNewData(int position) {
        List<Story> newData = consumeActivityModelForUpdate();
        if (!newData.isEmpty()) {
            applyPageIndicator(storyAdapter.updateModel(newData, position, pager));
        }
    }

    /**
     * The counter is 1-based: position 0 of 12 shows 1 and 12.
     */
    private void applyPageIndicator(PageIndicator pageIndicator) {
        totalPages.setText(String.valueOf(pageIndicator.totalCount));
        actualPage.setText(String.valueOf(pageIndicator.currentPosition + 1));
    }

    private List<Story> getActivityModel() {
        return getRootActivity().getPages();
    }

    private List<Story> consumeActivityModelForUpdate() {
        return getRootActivity().consumePagesForUpdate();
    }

    private RootActivity getRootActivity() {
        return (RootActivity) getActivity();
    }

    @Override
    public boolean needInterruptBack() {
        // Back handling is left entirely to the extender.
        return mainFragmentExtender.needInterruptBack();
    }

    @Override
    public void onLoaderStateChanged(boolean works) {
        // progress is null before views are bound or after reset, and the call is then ignored.
        // When loading stops while the pager is idle, pending stories merge at the current item;
        // otherwise they wait for the next primary-page callback.
        if (progress != null) {
            progress.setVisibility(works ? View.VISIBLE : View.GONE);
            if (!works && pagerIdles) {
                tryHandleNewData(pager.getCurrentItem());
            }
        }
    }

    /**
     * Zero-based current position and total page count, as returned by StoryAdapter.updateModel
     * and shown by applyPageIndicator.
     */
    public static final class PageIndicator {
        public final int currentPosition;
        public final int totalCount;

        public PageIndicator(int currentPosition, int totalCount) {
            this.currentPosition = currentPosition;
            this.totalCount = totalCount;
        }
    }

    private final class MainOnCurrentHeaderMovedListener implements StoryAdapter.OnCurrentHeaderMovedListener {
        @Override
        public void onCurrentHeaderMoved(int bottomPosition, int overallHeight, int firstVisibleItem) {
            final View handle = mainFragmentExtender.getViewAtTopLeftCorner();
            // While the first list item is visible, the header's visible bottom drives the handle
            // alpha and lifts the indicator by the hidden amount: bottomPosition 300 of
            // overallHeight 600 gives alpha 0.5 and translationY -300. A hidden handle is instead
            // faded back in with the indicator over 500 ms. Once the first item scrolls away, both
            // views are hidden and reset.
            if (firstVisibleItem == 0) {
                if (handle.getVisibility() == View.VISIBLE) {
                    handle.animate().cancel();
                    pagerIndicator.animate().cancel();
                    pagerIndicator.setAlpha(1);
                    float alpha = (float) bottomPosition / overallHeight;
                    handle.setAlpha(alpha);
                    pagerIndicator.setTranslationY(bottomPosition - overallHeight);
                    if (alpha < OPEN_STORY_THRESHOLD) {
                        Tracker.didOpenStory();
                    }
                } else {
                    handle.setVisibility(View.VISIBLE);
                    pagerIndicator.setVisibility(View.VISIBLE);
                    handle.animate().setDuration(ANIMATION_DURATION).alpha(1).start();
                    pagerIndicator.setAlpha(0);
                    pagerIndicator.animate().setDuration(ANIMATION_DURATION).alpha(1).start();
                }
            } else {
                handle.setVisibility(View.GONE);
                pagerIndicator.setTranslationY(0);
                pagerIndicator.setVisibility(View.GONE);
                handle.setAlpha(0);
            }
        }
    }
}
