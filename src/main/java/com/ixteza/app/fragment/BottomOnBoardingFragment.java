package com.ixteza.app.fragment;

import com.ixteza.app.R;

/**
 * Last onboarding step. It slides in and out at the bottom; its forward button ends the
 * onboarding.
 */
public class BottomOnBoardingFragment extends AbstractChildOnBoardingFragment {
    @Override
    protected int getInAnim() {
        return R.anim.slide_in_bottom;
    }

    @Override
    protected int getOutAnim() {
        return R.anim.slide_out_bottom;
    }

    @Override
    protected AbstractChildOnBoardingFragment getNextFragment() {
        return null;
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_bottom_onboarding;
    }
}
