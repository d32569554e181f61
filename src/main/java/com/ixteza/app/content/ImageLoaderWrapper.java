/*
 * Wraps the Universal Image Loader singleton. On first use it is configured with disk caching, a
 * 400 ms fade-in and only one cached size per image in memory. Every method goes through
 * getImageLoader, so callers need no setup step.
 */
package com.ixteza.app.content;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public final class ImageLoaderWrapper {
    public static final int FADE_IN_ANIMATION_DURATION = 400;

    private ImageLoaderWrapper() {
    }

    public static void loadImage(String url, ImageView iv) {
        // Clearing first keeps a reused view from showing its previous image while the new one
        // loads.
        iv.setImageBitmap(null);
        getImageLoader(iv.getContext()).displayImage(url, iv);
    }

    private static ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Configuration happens once per process; later calls reuse it, whichever context came
        // first.
        if (!imageLoader.isInited()) {
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(FADE_IN_ANIMATION_DURATION))
                    .build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .defaultDisplayImageOptions(displayImageOptions)
                    .denyCacheImageMultipleSizesInMemory()
                    .build();
            imageLoader.init(config);
        }
        return imageLoader;
    }

    public static void clearMemoryCache(Context context) {
        getImageLoader(context).clearMemoryCache();
    }

    /**
     * Loads each URL with no target or listener, only to fill the caches ahead of display.
     */
    public static void preCache(Context context, String... urls) {
        ImageLoader imageLoader = getImageLoader(context);
        for (String url : urls) {
            imageLoader.loadImage(url, null);
        }
    }
}
