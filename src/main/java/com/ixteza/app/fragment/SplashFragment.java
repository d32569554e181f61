/*
 * Supplies only the splash layout to the shared fragment base.
 */
package com.ixteza.app.fragment;

import com.ixteza.app.R;

public class SplashFragment extends AbstractMZFragment {
    @Override
    int getLayoutResId() {
        return R.layout.fragment_splash;
    }
}
