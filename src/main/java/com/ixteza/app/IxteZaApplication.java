/*
 * Application subclass that starts crash reporting, sets the default font and initializes tracking
 * when the process is created, and clears the image loader's memory cache on low memory.
 */
package com.ixteza.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.ixteza.app.content.ImageLoaderWrapper;
import com.ixteza.app.extension.AbstractExtender;
import com.ixteza.app.extension.ExtenderProvider;
import com.ixteza.app.tracking.Tracker;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class IxteZaApplication extends Application {
    /**
     * Obtained once, when this class is first loaded, and shared across the whole process.
     */
    public static final AbstractExtender EXTENDER = ExtenderProvider.getExtender();

    @Override
    public void onCreate() {
        super.onCreate();

		Crashlytics.start(this);

		CalligraphyConfig.initDefault(getString(R.string.font_default));

        Tracker.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoaderWrapper.clearMemoryCache(this);
    }

}
