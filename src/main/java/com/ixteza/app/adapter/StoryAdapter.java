/*
 * Pages through stories in a ViewPager, each page a ListView with a full-height cover header, the
 * story's comment rows and a footer that links to the next story. updateModel merges fresh data
 * through ModelMerger but keeps the old object of the story on screen, stashing the fresh copy in
 * firstStep. setPrimaryItem swaps that copy in on the next change of primary page. Each page has
 * its own ShadowingListener that fades the cover as it scrolls, and only the listener of the
 * primary page, held in currentListener, reports header movement. The listeners map holds a page's
 * listener from instantiateItem until destroyItem.
 */
package com.ixteza.app.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixteza.app.R;
import com.ixteza.app.content.ImageLoaderWrapper;
import com.ixteza.app.content.ModelMerger;
import com.ixteza.app.content.VisitedStories;
import com.ixteza.app.fragment.MainFragment;
import com.ixteza.app.model.Story;
import com.ixteza.app.tracking.Tracker;
import com.ixteza.app.util.MyLog;
import com.ixteza.app.view.AuthorView;
import com.ixteza.app.view.LoopViewPager;
import com.ixteza.app.view.TextViewUtils;
import com.ixteza.app.view.updatedview.UpdateFlagView;

import java.util.List;
import java.util.Map;

public final class StoryAdapter extends PagerAdapter {
    public static final String ACTION_NEW_MODEL_SET = "action.new.model.set";
    private List<Story> stories;
    private final OnCurrentHeaderMovedListener headerMovedListener;
    /**
     * Height of every cover header and the scale for the shadow effect, read once from the decor
     * view's bottom in the constructor.
     */
    private final int height;
    private final View.OnClickListener nextStoryClickListener;
    private LoopViewPager viewPager;
    /**
     * Stays -1 until the first setPrimaryItem, so the first page shown always counts as a new
     * position.
     */
    private int currentPrimary = -1;
    private ListView currentPage;
    /**
     * Set by updateModel and cleared by setPrimaryItem after it attaches currentNewStory; while
     * non-null, a fresh copy of the story that was on screen still waits to replace the old one.
     */
    private ModelMerger.FirstStep firstStep;
    private AbsListView.OnScrollListener currentListener;
    private final Map<Object, AbsListView.OnScrollListener> listeners = new ArrayMap<>();
    /**
     * Cleared while pages are rebuilt, so any setPrimaryItem call made during a rebuild leaves
     * firstStep alone.
     */
    private boolean useFirstStep = true;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final OnPrimaryPageSetListener primaryPageSetListener;

    public StoryAdapter(List<Story> stories, Window window, final ViewPager viewPager,
                        OnCurrentHeaderMovedListener headerMovedListener,
                        AdapterView.OnItemClickListener onItemClickListener,
                        OnPrimaryPageSetListener primaryPageSetListener) {
        this.stories = stories;
        this.headerMovedListener = headerMovedListener;
        this.onItemClickListener = onItemClickListener;
        this.primaryPageSetListener = primaryPageSetListener;
        this.height = window.getDecorView().getBottom();
        this.nextStoryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Footers carry their target position as a tag, which is parsed back here to jump
                // there without animation; this uses the constructor's viewPager, not the field
                // that updateModel sets.
                viewPager.setCurrentItem(Integer.valueOf(v.getTag().toString()), false);
            }
        };
    }

    public List<Story> getCurrentModel() {
        return stories;
    }

    public interface OnCurrentHeaderMovedListener {
        void onCurrentHeaderMoved(int headerBottom, int maxHeaderBottom, int firstVisibleItem);
    }

    public static interface OnPrimaryPageSetListener {
        void onPrimaryPageSet(int position);
    }

    private static void sendNewModelSetBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NEW_MODEL_SET));
    }

    public Story getItem(int position) {
        return stories.get(position);
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Every page is rebuilt after a model change, so each shows the story now at its position.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Story item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        final ListView page = (ListView) inflater.inflate(R.layout.page_main, container, false);
        View header;
        // The header is added as not selectable, so it raises no item click; its own click
        // listener from makeHeader still works.
        page.addHeaderView(header = makeHeader(item, inflater, page), null, false);
        ImageLoaderWrapper.loadImage(item.getImage().getUrl(), (ImageView) header.findViewById(R.id.image));
        View footer;
        // The footer stays selectable and also has its own click listener from makeFooter.
        page.addFooterView(footer = makeFooter(position, inflater, page), null, true);
        page.setAdapter(new CommentsAdapter(container.getContext(), item.getItems()));
        page.setOnItemClickListener(onItemClickListener);
        ShadowingListener onScrollListener = new ShadowingListener(header, height);
        // Keyed by page, so setPrimaryItem can find the primary page's listener and destroyItem
        // can drop it.
        listeners.put(page, onScrollListener);
        page.setOnScrollListener(onScrollListener);
        container.addView(page);
        return page;
    }

    /**
     * position is the index in the current stories of the page on screen. Example: on B at index 1
     * of [A,B,C] with fresh data [X,B',Y], the pager shows [X,B,Y] at index 1 and returns
     * PageIndicator(1, 3); B' is attached later by setPrimaryItem.
     */
    public MainFragment.PageIndicator updateModel(List<Story> newData, int position,
                                                  LoopViewPager viewPager) {
        this.viewPager = viewPager;
        firstStep = ModelMerger.mergeOldAndNewData(stories, newData, position, viewPager.getContext());
        stories = firstStep.dataForShow;

        useFirstStep = false;
        final int savedPosition;
        final int savedListTop;
        // The shown page's scroll is saved before the rebuild, because every page is recreated and
        // would otherwise start at the top.
        if (currentPage == null) {
            savedPosition = -1;
            savedListTop = -1;
        } else {
            savedPosition = currentPage.getFirstVisiblePosition();
            View firstVisibleView = currentPage.getChildAt(0);
            // An empty list has no child, so the offset falls back to 0.
            if (firstVisibleView == null) {
                savedListTop = 0;
            } else {
                savedListTop = firstVisibleView.getTop();
            }
        }
        viewPager.notifyDataSetChanged();
        // -1 means the story on screen is absent from the new data; the pager then keeps whatever
        // item it holds after the rebuild.
        if (firstStep.positionInNewData != -1) {
            viewPager.setCurrentItem(firstStep.positionInNewData, false);
        }
        if (currentPage != null) {
            // currentPage is read after the rebuild, so the restore goes to the page
            // setPrimaryItem last reported.
            currentPage.setSelectionFromTop(savedPosition, savedListTop);
        }
        useFirstStep = true;
        // Tells local receivers of ACTION_NEW_MODEL_SET that the pager now holds the merged list.
        sendNewModelSetBroadcast(viewPager.getContext());
        return new MainFragment.PageIndicator(viewPager.getCurrentItem(), stories.size());
    }

    /**
     * Shows the next story's title and wraps around: with 5 stories, the footer of the page at 4
     * points to 0.
     */
    private View makeFooter(int position, LayoutInflater inflater, ListView page) {
        View footer = inflater.inflate(R.layout.list_footer, page, false);
        int nextPosition = position + 1;
        // after the last story the footer points back to the first one
        if (nextPosition == stories.size()) {
            nextPosition = 0;
        }
        TextViewUtils.setText(footer, R.id.nextStoryTitle, getItem(nextPosition).getTitle());
        footer.setTag(nextPosition);
        footer.setOnClickListener(nextStoryClickListener);
        return footer;
    }

    private View makeHeader(Story story, LayoutInflater inflater, final ListView page) {
        View header = inflater.inflate(R.layout.list_header, page, false);
        // Every header is exactly the stored height, which ShadowingListener uses as its full
        // scroll range.
        header.getLayoutParams().height = height;
        TextViewUtils.setText(header, R.id.title, story.getTitle());
        TextViewUtils.setText(header, R.id.subtitle, story.getSubtitle());
        UpdateFlagView updateFlagView = (UpdateFlagView) header.findViewById(R.id.strangeMessage);
        // The story's flag handler, chosen by VisitedStories from whether the id was seen, decides
        // what the flag view shows.
        story.getUpdateFlagHandler().setTo(updateFlagView);
        AuthorView authorView = (AuthorView) header.findViewById(R.id.author);
        authorView.setAuthor(story.getAuthor());
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 is the first comment row because position 0 is the header, so a tap
                // scrolls the cover away.
                page.smoothScrollToPositionFromTop(1, 0);
            }
        });
        View shareBtn = header.findViewById(R.id.shareStory);
        // Only layouts that include a share button get the share listener.
        if (shareBtn != null) {
            shareBtn.setOnClickListener(new ShareStoryClickListener(story));
        }
        return header;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Kept so updateModel can save and restore this page's scroll.
        currentPage = (ListView) object;
        // if not current - scroll to top
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Assumes every child of the container is a ListView page.
            ListView child = (ListView) container.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (object != child) {
                child.setSelection(0);
            } else {
                // From now on only this listener's onScroll reports header movement.
                currentListener = listeners.get(object);
            }
        }
        // Tracking, visited marking and the pending swap run once per change of position, not on
        // every call.
        if (position == currentPrimary) {
            return;
        }
        currentPrimary = position;
        Story item = stories.get(position);
        Tracker.didSeeCover(item.getTitle());
        // Marking the story visited gives it the default flag handler on the next load instead of
        // the new one.
        VisitedStories.add(container.getContext(), item.getId());
        // Example: after updateModel kept B in [X,B,Y], moving to X replaces B with B' from
        // firstStep and rebuilds the pages.
        if (useFirstStep && firstStep != null) {
            boolean doesVisibleViewsContainNewItem = firstStep.currentNewStory != null;

            if (doesVisibleViewsContainNewItem) {
                stories = ModelMerger.attachNewStoryToData(stories, firstStep.currentNewStory);
            }
            firstStep = null;

            // useFirstStep is cleared around notifyDataSetChanged so setPrimaryItem calls during
            // the rebuild skip this block; viewPager was kept only for this swap and is dropped.
            useFirstStep = false;
            if (doesVisibleViewsContainNewItem) {
                viewPager.notifyDataSetChanged();
            }
            useFirstStep = true;
            viewPager = null;
        }
        primaryPageSetListener.onPrimaryPageSet(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the listener with its page keeps the map limited to live pages.
        listeners.remove(object);
        container.removeView((View) object);
    }

    /**
     * Opens the system share chooser with plain text built from the story; the share is tracked
     * only if the chooser starts.
     */
    private static class ShareStoryClickListener implements View.OnClickListener {
        private Story story;

        private ShareStoryClickListener(Story story) {
            this.story = story;
        }

        @Override
        public void onClick(View v) {
            // The view's context must be an Activity.
            Activity activity = (Activity) v.getContext();
            try {
                ShareCompat.IntentBuilder.from(activity)
                        .setText(makeMessage())
                        .setType("text/plain")
                        .startChooser();
                Tracker.didShareStory();
            } catch (ActivityNotFoundException e) {
                MyLog.logStackTrace(e);
            }
        }

        /**
         * Joins title, subtitle and share link with newlines and skips null parts: title T,
         * subtitle null and link L give T, a newline, then L.
         */
        private String makeMessage() {
            StringBuilder stringBuilder = new StringBuilder();
            attachString(story.getTitle(), stringBuilder, false);
            attachString(story.getSubtitle(), stringBuilder, true);
            attachString(story.getShareUrl(), stringBuilder, true);
            return stringBuilder.toString();
        }

        private void attachString(String s, StringBuilder stringBuilder, boolean asNewLine) {
            if (s != null) {
                if (asNewLine) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(s);
            }
        }
    }

    /**
     * Fades a shadow over the cover and pushes the image down by half the scrolled distance.
     * Example: height 1000 and header bottom 600 give ratio 0.6, shadow alpha 0.4 and top padding
     * 200.
     */
    private final class ShadowingListener implements AbsListView.OnScrollListener {
        private View header, image, shadow;
        private int height;

        private ShadowingListener(View header, int height) {
            this.header = header;
            this.image = header.findViewById(R.id.image);
            this.shadow = header.findViewById(R.id.shadow);
            this.height = height;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int current = header.getBottom();
            // A bottom of 0 counts as fully scrolled, giving alpha 1 and a padding of height / 2.
            float ratio = current == 0 ? 0f : (float) current / height;
            shadow.setAlpha(1 - ratio);
            image.setPadding(0, (height - current) / 2, 0, 0);
            // Every page's listener updates its own cover, but only the primary page's reports to
            // headerMovedListener.
            if (this == currentListener) {
                headerMovedListener.onCurrentHeaderMoved(header.getBottom(), height, firstVisibleItem);
            }
        }
    }
}
