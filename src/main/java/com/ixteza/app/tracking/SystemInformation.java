package com.ixteza.app.tracking;

import android.content.Context;
import android.os.Build;

import com.ixteza.app.BuildConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * People properties that describe the app and the device.
 */
final class SystemInformation {
    private SystemInformation() {
    }

    /**
     * A new object on every call, so callers may add their own properties to it.
     */
    static JSONObject getDefaultProperties(final Context context) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("App version", BuildConfig.VERSION_NAME);
        properties.put("Android version", Build.VERSION.RELEASE);
        properties.put("Manufacturer", Build.MANUFACTURER);
        properties.put("Model", Build.MODEL);
        return properties;
    }
}
