package com.ixteza.app.extension;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.ixteza.app.fragment.OnBoardingFragment;

/**
 * Shows the onboarding once, on the app's first run.
 */
public class OnBoardingExtender {
    private static final String PREFERENCES_NAME = "onboarding";
    private static final String KEY_SHOWN = "key_shown";

    /**
     * A new onboarding fragment the first time it is asked, null ever after.
     */
    public Fragment getFragmentAsOnBoarding(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_SHOWN, false)) {
            return null;
        }
        preferences.edit().putBoolean(KEY_SHOWN, true).apply();
        return new OnBoardingFragment();
    }
}
