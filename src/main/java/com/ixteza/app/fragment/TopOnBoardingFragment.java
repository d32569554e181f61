/*
 * First onboarding step: slides in and out at the top with its own layout, and names
 * BottomOnBoardingFragment as the step that follows.
 */
package com.ixteza.app.fragment;

import com.ixteza.app.R;

public class TopOnBoardingFragment extends AbstractChildOnBoardingFragment {
    @Override
    protected int getInAnim() {
        return R.anim.slide_in_top;
    }

    @Override
    protected int getOutAnim() {
        return R.anim.slide_out_top;
    }

    @Override
    protected AbstractChildOnBoardingFragment getNextFragment() {
        return new BottomOnBoardingFragment();
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_top_onboarding;
    }
}
