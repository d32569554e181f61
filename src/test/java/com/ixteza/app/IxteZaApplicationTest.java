/*
 * Checks that the application's low-memory callback empties the shared image loader's memory
 * cache. It sets the loader up, stores a 4×4 bitmap under a URL key, calls onLowMemory, and
 * expects no keys to remain.
 */
package com.ixteza.app;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.ixteza.app.content.ImageLoaderWrapper;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IxteZaApplicationTest {
    @Test
    public void lowMemoryEmptiesTheImageMemoryCache() {
        Application application = RuntimeEnvironment.getApplication();
        // Sets up the shared loader first, so that getMemoryCache returns a cache that can take
        // the put.
        ImageLoaderWrapper.preCache(application);
        MemoryCache cache = ImageLoader.getInstance().getMemoryCache();
        cache.put("http://127.0.0.1:8765/cover.png", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        application.onLowMemory();

        assertTrue(cache.keys().isEmpty());
    }
}
