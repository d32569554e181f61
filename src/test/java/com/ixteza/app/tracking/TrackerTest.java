/*
 * Checks the events the Tracker sends. Before each test, a local HTTP server stands in for the
 * events endpoint. It decodes each track request and collects the events, and the tests then
 * search them by name and properties. Delivery runs apart from the test thread, so tests flush and
 * then poll or sleep before checking. With a device account the events are sent, and without one
 * the app runs with tracking off.
 */
package com.ixteza.app.tracking;

import static com.ixteza.app.FeedServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.util.Base64;

import com.ixteza.app.FeedServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    @Rule
    public final FeedServer server = new FeedServer();
    private HttpServer mixpanel;
    /**
     * The events that reached the manifest's events endpoint.
     */
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Events only arrive here if the app's events endpoint points at this loopback host and
        // port.
        mixpanel = HttpServer.create(new InetSocketAddress("127.0.0.1", 8766), 0);
        mixpanel.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is read first, because it is needed for decoding and the exchange
                // is closed afterwards.
                in.transferTo(body);
            }
            if (exchange.getRequestURI().getPath().equals("/track")) {
                try {
                    // The body is form-encoded. It is URL-decoded, its leading data= is stripped,
                    // and the rest is Base64 that decodes to a JSON array of events.
                    String data = URLDecoder.decode(body.toString("UTF-8"), "UTF-8").replaceFirst("^data=", "");
                    JSONArray batch = new JSONArray(new String(Base64.decode(data, Base64.DEFAULT), "UTF-8"));
                    for (int i = 0; i < batch.length(); i++) {
                        events.add(batch.getJSONObject(i));
                    }
                } catch (Exception e) {
                    // The lambda may throw only IOException, so JSON and decoding failures are
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
            // The reply always has status 200 and a one-byte body, the single character written
            // next.
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write('1');
            exchange.close();
        });
        mixpanel.start();
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the fixed port for the next test.
        mixpanel.stop(0);
    }

    /**
     * Starts tracking as the app does at its start, with a Google account on the device.
     */
    private static void startWithAccount() {
        Application app = RuntimeEnvironment.getApplication();
        // The account is added before onCreate runs again, so the app's startup sees a Google-type
        // account.
        shadowOf(AccountManager.get(app)).addAccount(new Account("reader@example.com", "com.google"));
        app.onCreate();
    }

    /**
     * Flushes pending events, then returns the properties JSON of each received event with this
     * name, in the order received.
     */
    private List<String> sent(String event) throws Exception {
        Tracker.flush();
        List<String> found = new ArrayList<>();
        for (JSONObject e : events) {
            if (e.getString("event").equals(event)) {
                found.add(e.getJSONObject("properties").toString());
            }
        }
        return found;
    }

    @Test
    public void coverSeenReachesTheEventsEndpointWithTheStoryTitle() {
        startWithAccount();
        FeedServer.startAppToPager();
        FeedServer.controller.pause();
        waitFor(() -> events.stream().anyMatch(e -> e.toString().contains("Cover seen")
                && e.toString().contains("Der Herbst der Entscheidungen")));
        // A start with an account also sends a sign-up event.
        assertTrue(events.stream().anyMatch(e -> e.toString().contains("Sign up")));
    }

    @Test
    public void withoutAccountTheAppRunsWithTrackingOff() throws Exception {
        FeedServer.startAppToPager();
        FeedServer.controller.pause().stop().destroy();
        // This gives the app time to send anything, so an empty list means nothing was sent rather
        // than nothing yet.
        Thread.sleep(500);
        assertTrue(events.isEmpty());
        // The run without an account is expected to log this exception name under the Crashlytics
        // tag while the app keeps running.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream()
                .anyMatch(log -> log.msg.contains("ArrayIndexOutOfBoundsException")));
    }

    @Test
    public void coversAndOpenedStoriesCountOnceAndDurationsInWholeSeconds() throws Exception {
        startWithAccount();
        Tracker.didSeeCover("A");
        Tracker.didSeeCover("A");
        Tracker.didOpenStory();
        Tracker.didOpenStory();
        // Cover A was on screen for about 1.5 s before cover B replaces it. Whole seconds turn
        // that into a duration of 1.
        Thread.sleep(1500);
        Tracker.didSeeCover("B");
        Tracker.didShareStory();
        Tracker.flush();
        // The share event comes last, so once it arrives the rest of the batch has come with it or
        // just before it.
        waitFor(() -> events.stream().anyMatch(e -> e.toString().contains("Story shared")));
        Thread.sleep(300);
        List<String> covers = sent("Cover seen");
        // A was seen twice but counts once, and the two opens make one opened event for A.
        assertEquals(1, covers.stream().filter(c -> c.contains("\"title\":\"A\"")).count());
        assertEquals(1, covers.stream().filter(c -> c.contains("\"title\":\"B\"")).count());
        assertEquals(1, sent("Story opened").stream().filter(c -> c.contains("\"title\":\"A\"")).count());
        List<String> durations = sent("Story duration");
        assertTrue(durations.get(durations.size() - 1).contains("\"length\":\"1\""));
    }
}
