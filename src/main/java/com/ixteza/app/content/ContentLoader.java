/*
 * Loads the story list, trying the network first and then a copy cached in SharedPreferences. When
 * a network is connected, getContent fetches JSON over HTTP, removes null list items and stores
 * the result as JSON under KEY_PAGES. Both sources are parsed by the shared Gson from GsonWrapper.
 * Each story then gets its update flag handler from VisitedStories.
 */
package com.ixteza.app.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.reflect.TypeToken;
import com.ixteza.app.R;
import com.ixteza.app.model.Story;
import com.ixteza.app.util.MyLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ContentLoader {
    private static final String PREFERENCES_NAME = "pages";
    private static final String KEY_PAGES = "key_pages";

    ContentLoader() {
    }

    /**
     * Blocks on the HTTP request when online. Any exception, including a parse error, is logged
     * and leads to the cache; the result is null only when nothing usable was fetched and nothing
     * is cached.
     */
    public static List<Story> getContent(Context context) {
        List<Story> toReturn = null;
        if (isOnline(context)) {
            try {
                List<Story> storyList = getFromInternet(context.getString(R.string.data_url));
                if (storyList != null) {
                    // Any non-null parsed list, even an empty one, replaces the cache.
                    toReturn = denullify(storyList);
                    save(toReturn, context);
                }
            } catch (Exception e) {
                MyLog.logStackTrace(e);
            }
        }
        if (toReturn == null) {//в случае неудачи с сервером грузим кэш
            toReturn = getFromCache(context);
        }
        attachUpdateViewStatus(toReturn, context);
        return toReturn;
    }

    /**
     * Does nothing on a null or empty list, so a missing cache passes straight through.
     */
    public static void attachUpdateViewStatus(List<Story> stories, Context context) {
        if (stories != null && !stories.isEmpty()) {
            for (Story story : stories) {
                VisitedStories.attachUpdateViewStatus(story, context);
            }
        }
    }

    /**
     * Removes the null items GsonWrapper returns for entries with an unknown or missing type,
     * changing each story's list in place.
     */
    private static List<Story> denullify(List<Story> list) {
        for (Story story : list) {
            story.getItems().removeAll(Collections.singleton(null));
        }
        return list;
    }

    public static List<Story> getFromCache(Context context) {
        String encoded = getPreferences(context).getString(KEY_PAGES, null);
        // Returns null when nothing has been saved yet.
        return encoded != null ? decode(encoded) : null;
    }

    private static void save(List<Story> stories, Context context) {
        // apply writes to disk in the background.
        getPreferences(context).edit().putString(KEY_PAGES, encode(stories)).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static String encode(List<Story> stories) {
        return GsonWrapper.getInstance().toJson(stories);
    }

    private static List<Story> decode(String encoded) {
        return GsonWrapper.getInstance().fromJson(encoded, new TypeToken<List<Story>>() {
        }.getType());
    }

    private static List<Story> getFromInternet(String url) throws IOException {
        HttpGet request = new HttpGet(url);
        HttpClient client = new DefaultHttpClient();
        try {
            HttpResponse response = client.execute(request);
            String stringResponse = readString(response.getEntity().getContent());
            // Gson returns null for an empty body, which makes getContent fall back to the cache.
            return decode(stringResponse);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network counts as offline, so getContent goes straight to the cache.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Lines are joined without separators, which leaves JSON intact; on a read error the text read
     * so far is returned.
     */
    private static String readString(InputStream is) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String string;
            while ((string = bufferedReader.readLine()) != null) {
                stringBuilder.append(string);
            }
        } catch (IOException e) {
            MyLog.logStackTrace(e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    MyLog.logStackTrace(e);
                }
            }
        }
        return stringBuilder.toString();
    }

}
