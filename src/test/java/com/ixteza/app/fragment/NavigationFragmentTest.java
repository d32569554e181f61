/*
 * Drives the navigation menu and its info dialog through real clicks on a started app. openMenu
 * opens the menu from the pager screen and records the activity that the tests later use for back
 * presses and fragment checks, so it must run before those checks. The tests cover jumping to a
 * story, the info texts, the contact email, and how the close button, back presses and menu
 * removal dismiss things. The last test changes one resource flag to check which info entries are
 * offered.
 */
package com.ixteza.app.fragment;

import static com.ixteza.app.FeedServer.shown;
import static com.ixteza.app.FeedServer.text;
import static com.ixteza.app.FeedServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixteza.app.FeedServer;
import com.ixteza.app.R;
import com.ixteza.app.activity.RootActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {
    @Rule
    public final FeedServer server = new FeedServer();
    private RootActivity activity;

    /**
     * Besides returning the shown menu, this sets the activity field, so each test calls it before
     * using activity.
     */
    private NavigationFragment openMenu(ViewPager pager) {
        activity = (RootActivity) pager.getContext();
        pager.getRootView().findViewById(R.id.menuButton).performClick();
        waitFor(() -> shown(activity) instanceof NavigationFragment);
        return (NavigationFragment) shown(activity);
    }

    private AlertDialog openInfo(NavigationFragment menu) {
        menu.getView().findViewById(R.id.info).performClick();
        // Clicking info opens the dialog at once, so the shadow's latest dialog is that one.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void menuJumpsToAStoryAndOpensAnInfoText() {
        ViewPager pager = FeedServer.startAppToPager();
        NavigationFragment menu = openMenu(pager);
        ListView list = (ListView) menu.getView().findViewById(R.id.navigationList);
        assertEquals(3, list.getAdapter().getCount());
        View third = list.getAdapter().getView(2, null, list);
        // Rows number the stories from one, so the row at index 2 shows 3.
        assertEquals("3", text(third, R.id.position));
        assertEquals("Ein Blick zurück", text(third, R.id.title));
        assertEquals("Die Saison in Bildern", text(third, R.id.subtitle));

        // Picking a row closes the menu and moves the pager to that story's index.
        list.performItemClick(third, 2, 2);
        waitFor(() -> !menu.isAdded());
        assertEquals(2, pager.getCurrentItem());

        NavigationFragment again = openMenu(pager);
        AlertDialog info = openInfo(again);
        // The dialog lists three entries. The first opens the Impressum text as its own fragment.
        assertEquals(3, info.getListView().getCount());
        info.getListView().performItemClick(null, 0, 0);
        waitFor(() -> shown(activity) instanceof TextFragment);
        View text = shown(activity).getView();
        assertEquals("Impressum", text(text, R.id.title));
        assertEquals(activity.getString(R.string.impressum_text), text(text, R.id.text));

        activity.onBackPressed();
        // Back from the text returns to the same menu instance, not a new one.
        waitFor(() -> shown(activity) == again);
    }

    @Test
    public void closeButtonAndBackCloseTheMenuAndBackThenLeaves() {
        ViewPager pager = FeedServer.startAppToPager();
        NavigationFragment menu = openMenu(pager);
        menu.getView().findViewById(R.id.closeMenu).performClick();
        waitFor(() -> !menu.isAdded());
        NavigationFragment again = openMenu(pager);
        // The first back press only closes the menu, and the activity keeps running.
        activity.onBackPressed();
        waitFor(() -> !again.isAdded());
        assertFalse(activity.isFinishing());
        // With the menu gone, back leaves the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactWritesAnEmailAndTheDialogCloses() {
        NavigationFragment menu = openMenu(FeedServer.startAppToPager());
        AlertDialog info = openInfo(menu);
        info.getListView().performItemClick(null, 2, 2);
        // The started intent wraps the email intent in its EXTRA_INTENT extra, so the mail intent
        // is read from there.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("kontakt@example.com", email.getData().getSchemeSpecificPart());
        assertEquals("Feedback zur App", email.getStringExtra(Intent.EXTRA_SUBJECT));

        info = openInfo(menu);
        info.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal runs through the main looper, so the looper is idled before checking that
        // the dialog is no longer showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
        info = openInfo(menu);
        // Removing the menu fragment must also take down a dialog it opened.
        activity.getSupportFragmentManager().beginTransaction().remove(menu).commitAllowingStateLoss();
        waitFor(() -> !menu.isAdded());
        assertFalse(info.isShowing());
    }

    @Test
    public void withoutTheBoolOnlyContactIsOffered() {
        Resources real = RuntimeEnvironment.getApplication().getResources();
        // This overrides only the one flag and returns false for it without asking the real
        // resources. Every other id keeps its real value.
        Resources withoutFirstTwo = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                return id != R.bool.need_first_two_buttons_of_navigation_dialog && super.getBoolean(id);
            }
        };
        List<AbstractMenuItem> items = InfoDialogExtenderProvider.getExtender().getItems(withoutFirstTwo);
        // Without that flag, only the contact entry of the three is offered.
        assertEquals(1, items.size());
        assertEquals("Kontakt", items.get(0).getName());
        assertEquals(3, InfoDialogExtenderProvider.getExtender().getItems(real).size());
    }
}
