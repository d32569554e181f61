package com.ixteza.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixteza.app.activity.RootActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Serves the feed stand-in of stubs/feed on data_url's address, with a feed body the test may
 * change and a gate that holds the feed's answer until the test opens it.
 */
public final class FeedServer extends ExternalResource {
    public static final Path FEED_DIR = Paths.get("stubs", "feed");

    private HttpServer server;
    public volatile String feed;
    public volatile CountDownLatch gate = new CountDownLatch(0);
    /**
     * The last app started, to stop and restart it.
     */
    public static ActivityController<RootActivity> controller;

    @Override
    protected void before() throws IOException {
        Uri dataUrl = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.data_url));
        feed = new String(Files.readAllBytes(FEED_DIR.resolve("stories.json")), "UTF-8");
        server = HttpServer.create(new InetSocketAddress(dataUrl.getHost(), dataUrl.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            try {
                if (path.endsWith("stories.json")) {
                    gate.await();
                    body = feed == null ? null : feed.getBytes("UTF-8");
                } else if (Files.isRegularFile(FEED_DIR.resolve(path.substring(1)))) {
                    body = Files.readAllBytes(FEED_DIR.resolve(path.substring(1)));
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    @Override
    protected void after() {
        gate.countDown();
        server.stop(0);
    }

    /**
     * Starts the app as a person would, by touch.
     */
    public static RootActivity startApp() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        controller = Robolectric.buildActivity(RootActivity.class).setup();
        return controller.get();
    }

    /**
     * Starts the app after its onboarding was seen and waits until the pager shows its pages.
     */
    public static ViewPager startAppToPager() {
        markOnboardingSeen();
        return waitForPager(startApp());
    }

    public static void markOnboardingSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", Context.MODE_PRIVATE).edit()
                .putBoolean("key_shown", true).commit();
    }

    public static ViewPager waitForPager(RootActivity activity) {
        waitFor(() -> activity.findViewById(R.id.pager) != null
                && ((ViewPager) activity.findViewById(R.id.pager)).getChildCount() > 0);
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    /**
     * The pager's page of the story with the given title, or null while it has none.
     */
    public static ListView page(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView page = (ListView) pager.getChildAt(i);
            View header = page.getAdapter().getView(0, null, page);
            if (title.equals(((TextView) header.findViewById(R.id.title)).getText().toString())) {
                return page;
            }
        }
        return null;
    }

    /**
     * The fragment that fills the activity's content.
     */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, while the loader and image threads work.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
