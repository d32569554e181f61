/*
 * Hosts the onboarding sequence in a child container, starting with TopOnBoardingFragment.
 * onCreate clears the image loader's memory cache first. The top step is added only when the
 * container is empty, so a child fragment the child manager restores on recreation is not
 * replaced.
 */
package com.ixteza.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.ixteza.app.R;
import com.ixteza.app.content.ImageLoaderWrapper;

public class OnBoardingFragment extends AbstractMZFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoaderWrapper.clearMemoryCache(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.findFragmentById(R.id.onboardingContainer) == null) {
            childFragmentManager.beginTransaction().replace(R.id.onboardingContainer, new TopOnBoardingFragment()).commit();
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_onboarding;
    }
}
