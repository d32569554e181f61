/*
 * Drives the story pages against the served feed with onboarding skipped. The first test reads the
 * cover header, the rows and the footer of the first story, and checks the intents that clicks
 * start, the scroll-linked fades and the move to the next story. The second test checks that empty
 * fields are hidden and that the last footer wraps to the first story. The third checks image
 * sizing, and the fourth checks how parsed item URLs get a scheme.
 */
package com.ixteza.app.adapter;

import static com.ixteza.app.FeedServer.page;
import static com.ixteza.app.FeedServer.text;
import static com.ixteza.app.FeedServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixteza.app.FeedServer;
import com.ixteza.app.R;
import com.ixteza.app.content.GsonWrapper;
import com.ixteza.app.model.AbstractListItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StoryAdapterTest {
    /**
     * Titles of the three stories in the served feed, in pager order. The page helper finds a page
     * by its header title.
     */
    private static final String FIRST = "Der Herbst der Entscheidungen";
    private static final String SECOND = "Neue Wege im Stadion";
    private static final String THIRD = "Ein Blick zurück";

    @Rule
    public final FeedServer server = new FeedServer();

    /**
     * Visibility of a child view, compared against View.GONE or View.VISIBLE.
     */
    private static int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    @Test
    public void storyPageShowsCoverRowsAndFooterAndOpensThem() {
        // Marks the onboarding as seen, so the app goes straight to the pager and returns once the
        // pager has children.
        ViewPager pager = FeedServer.startAppToPager();
        ShadowActivity activity = shadowOf((Activity) pager.getContext());
        ListView page = page(pager, FIRST);
        // Position 0 of each page's adapter is the story's cover header.
        View header = page.getAdapter().getView(0, null, page);
        assertEquals("Was die Liga in diesem Monat bewegt", text(header, R.id.subtitle));
        assertEquals("NEU", text(header.findViewById(R.id.strangeMessage), R.id.text));
        assertEquals("Anna Autorin", text(header, R.id.name));
        assertEquals(View.VISIBLE, visibility(header, R.id.avatar));

        // the item of unknown type is dropped: header, three rows, footer
        assertEquals(5, page.getAdapter().getCount());
        // Rows 1 to 3 follow in feed order: an article, a quote and a further titled row.
        View article = page.getAdapter().getView(1, null, page);
        assertEquals("Ein Spiel, zwei Meinungen", text(article, R.id.item_title));
        assertEquals("Lokalblatt", text(article, R.id.item_source_name));
        View quote = page.getAdapter().getView(2, null, page);
        assertEquals("\"Das war ein starkes Spiel.\"", text(quote, R.id.item_quote));
        assertEquals("@maxmustermann aus Twitter", text(quote, R.id.item_quote_person_handle));
        assertEquals("Die Kurve vor dem Anpfiff", text(page.getAdapter().getView(3, null, page), R.id.item_title));

        // Clicking the article row starts a VIEW intent with the article's URL. The row at
        // position 3 starts nothing, so the next started activity is null.
        page.performItemClick(article, 1, 0);
        Intent opened = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8765/article/1001", opened.getDataString());
        page.performItemClick(page.getAdapter().getView(3, null, page), 3, 0);
        assertNull(activity.getNextStartedActivity());

        header.findViewById(R.id.author).performClick();
        assertEquals("http://127.0.0.1:8765/author/anna", activity.getNextStartedActivity().getDataString());

        // Sharing goes through a chooser. The actual intent sits in EXTRA_INTENT, with the title,
        // subtitle and story URL on separate lines.
        header.findViewById(R.id.shareStory).performClick();
        Intent chooser = activity.getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(FIRST + "\nWas die Liga in diesem Monat bewegt\nhttp://127.0.0.1:8765/story/101",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // scrolling fades in the cover's shadow and fades out the menu button
        page.scrollListBy(header.getHeight() / 2);
        // bottom is the fraction of the header still visible after scrolling half its height. For
        // example, a 400-pixel header scrolled by 200 leaves about 0.5, so the shadow's alpha is
        // about 0.5 and the menu button's alpha is about 0.5.
        float bottom = (float) header.getBottom() / header.getHeight();
        assertTrue(bottom < 0.9);
        assertEquals(1 - bottom, header.findViewById(R.id.shadow).getAlpha(), 0.01);
        assertEquals(bottom, pager.getRootView().findViewById(R.id.menuButton).getAlpha(), 0.01);

        // The footer is the page's last item and names the next story. Clicking it moves the pager
        // to index 1, and the counter then reads 2.
        View footer = page.getAdapter().getView(4, null, page);
        assertEquals(SECOND, text(footer, R.id.nextStoryTitle));
        footer.performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals("2", text(pager.getRootView(), R.id.actualPage));
    }

    @Test
    public void emptyFieldsAreHiddenAndLastFooterLeadsToFirstStory() {
        ViewPager pager = FeedServer.startAppToPager();
        // Jumps without smooth scrolling, then runs the looper until the second story's page has
        // been laid out.
        pager.setCurrentItem(1, false);
        waitFor(() -> page(pager, SECOND) != null);
        ListView second = page(pager, SECOND);
        View header = second.getAdapter().getView(0, null, second);
        // The second story has no author, so the whole author block is gone, not just the name.
        assertEquals(View.GONE, visibility(header, R.id.author));
        View article = second.getAdapter().getView(1, null, second);
        // An article with no abstract, source or image hides each of those views instead of
        // leaving them empty.
        assertEquals(View.GONE, visibility(article, R.id.item_abstract));
        assertEquals(View.GONE, visibility(article, R.id.item_source_name));
        assertEquals(View.GONE, visibility(article, R.id.item_image));
        // The handle followed by the localized label of the other known source key.
        assertEquals("@erika aus Facebook", text(second.getAdapter().getView(2, null, second), R.id.item_quote_person_handle));
        assertEquals(View.GONE, visibility(second.getAdapter().getView(3, null, second), R.id.item_title));

        pager.setCurrentItem(2, false);
        waitFor(() -> page(pager, THIRD) != null);
        ListView third = page(pager, THIRD);
        header = third.getAdapter().getView(0, null, third);
        assertEquals(View.VISIBLE, visibility(header, R.id.author));
        // The third story has an author but no avatar image, so only the avatar is hidden.
        assertEquals(View.GONE, visibility(header, R.id.avatar));
        View quote = third.getAdapter().getView(1, null, third);
        // A quote with no handle and no image hides both the handle line and the portrait.
        assertEquals(View.GONE, visibility(quote, R.id.item_quote_person_handle));
        assertEquals(View.GONE, visibility(quote, R.id.item_quote_person_image));
        // The last story's footer points back to the first story, and clicking it wraps the pager
        // to index 0.
        View footer = third.getAdapter().getView(third.getAdapter().getCount() - 1, null, third);
        assertEquals(FIRST, text(footer, R.id.nextStoryTitle));
        footer.performClick();
        waitFor(() -> pager.getCurrentItem() == 0);
    }

    @Test
    public void imageKeepsItsAspectOverTheRowAndAvatarIsDrawnAtItsViewSize() {
        ViewPager pager = FeedServer.startAppToPager();
        ListView page = page(pager, FIRST);
        ImageView image = (ImageView) page.getAdapter().getView(1, null, page).findViewById(R.id.item_image);
        // 64 x 48 over the whole row
        assertEquals(page.getWidth() * 48 / 64, image.getLayoutParams().height);

        ImageView avatar = (ImageView) page.getAdapter().getView(2, null, page).findViewById(R.id.item_quote_person_image);
        // The avatar is fetched from the feed server on the image loader's thread, so the looper
        // runs until a bitmap is set. That bitmap's width must equal the view's layout width.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap() != null);
        assertEquals(avatar.getLayoutParams().width, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        // a drawable without a size of its own, such as a colour placeholder, is shown as it is
        ColorDrawable placeholder = new ColorDrawable(Color.GRAY);
        avatar.setImageDrawable(placeholder);
        assertEquals(placeholder, avatar.getDrawable());
    }

    @Test
    public void urlsWithoutSchemeGetHttp() {
        // Gson reads these unquoted names leniently. The first URL lacks a scheme, the second has
        // one, and the third item has no URL at all.
        String items = "[{type:'article',url:'a.example/x'},{type:'quote',url:'https://b.example/y'},{type:'image'}]";
        AbstractListItem[] parsed = GsonWrapper.getInstance().fromJson(items, AbstractListItem[].class);
        assertEquals("http://a.example/x", parsed[0].getUrl());
        assertEquals("https://b.example/y", parsed[1].getUrl());
        assertNull(parsed[2].getUrl());
    }
}
