/*
 * Checks the text of the update flag: the new-story label, the age in minutes, hours or days with
 * singular forms, and blank text for a date that cannot be parsed. Dates are produced in the
 * feed's UTC format. The JVM default zone is set to UTC for each test and restored afterwards, so
 * one test can also switch it to a zone on summer time without affecting others.
 */
package com.ixteza.app.view.updatedview;

import static com.ixteza.app.FeedServer.text;
import static org.junit.Assert.assertEquals;

import com.ixteza.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateFlagViewTest {
    private TimeZone zone;

    @Before
    public void setUp() {
        // setDefault is JVM-wide, so the old zone is saved to restore it after each test.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Formats a moment this many seconds ago as a feed timestamp ending in the literal .000Z, sets
     * it on a fresh view, and returns the shown text.
     */
    private static String vor(long secondsAgo) {
        SimpleDateFormat feedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'", Locale.GERMAN);
        feedFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        UpdateFlagView view = new UpdateFlagView(RuntimeEnvironment.getApplication());
        view.setAsVor(feedFormat.format(new Date(System.currentTimeMillis() - secondsAgo * 1000)));
        return text(view, R.id.text);
    }

    @Test
    public void flagCountsMinutesHoursOrDaysWithTheSingularForOne() {
        // Ages are rounded down: 90 s is 1 Minute, 119 minutes is 1 Stunde and 47 hours is 1 Tag.
        // The extra seconds in the other cases keep each value clear of a boundary while the clock
        // runs.
        assertEquals("vor 1 Minute", vor(90));
        assertEquals("vor 30 Minuten", vor(30 * 60 + 30));
        assertEquals("vor 1 Stunde", vor(119 * 60));
        assertEquals("vor 5 Stunden", vor(5 * 3600 + 60));
        assertEquals("vor 1 Tag", vor(47 * 3600));
        assertEquals("vor 3 Tagen", vor(73 * 3600));

        // a zone on summer time now: Berlin in the northern summer, Sydney in the southern
        String summer = TimeZone.getTimeZone("Europe/Berlin").inDaylightTime(new Date()) ? "Europe/Berlin" : "Australia/Sydney";
        // A default zone with an offset must give the same result, so the trailing Z has to be
        // read as UTC and not as local time.
        TimeZone.setDefault(TimeZone.getTimeZone(summer));
        assertEquals("vor 30 Minuten", vor(30 * 60 + 30));
    }

    @Test
    public void newStoryShowsNeuAndAnUnreadableDateNothing() {
        UpdateFlagView view = new UpdateFlagView(RuntimeEnvironment.getApplication());
        // A handler from makeNewHandler marks the view as new.
        UpdateFlagFactory.makeNewHandler().setTo(view);
        assertEquals("NEU", text(view, R.id.text));
        view.setAsVor("gestern");
        // An unreadable date leaves the text empty and also replaces the earlier label.
        assertEquals("", text(view, R.id.text));
    }
}
