/*
 * Runs one step of the onboarding. Once the activity is created, a click on the step's nextPage
 * view calls showNext. While a next step exists, showNext swaps it into the parent's container
 * with animations. After the last step it works on the activity's fragment manager: it removes the
 * whole onboarding fragment, shows the main fragment, and broadcasts that the intro animation may
 * start once the main view has laid out.
 */
package com.ixteza.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixteza.app.R;

/**
 * One onboarding step inside OnBoardingFragment. Its forward button shows the next step, or ends
 * the onboarding after the last one.
 */
public abstract class AbstractChildOnBoardingFragment extends AbstractMZFragment {

    /**
     * Enter animation, used when this step replaces the step before it.
     */
    protected abstract int getInAnim();

    /**
     * Exit animation, played by this step as the next one comes in.
     */
    protected abstract int getOutAnim();

    /**
     * Null for the last step.
     */
    protected abstract AbstractChildOnBoardingFragment getNextFragment();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each step's layout needs a view with id nextPage, because the listener is set on it
        // without a null check.
        getView().findViewById(R.id.nextPage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNext();
            }
        });
    }

    private void showNext() {
        AbstractChildOnBoardingFragment next = getNextFragment();
        if (next != null) {
            // This manager belongs to the parent fragment, so the step is replaced inside the
            // parent's onboardingContainer. The replacement pairs the next step's enter animation
            // with this step's exit animation.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(next.getInAnim(), getOutAnim())
                    .replace(R.id.onboardingContainer, next)
                    .commit();
        } else {
            // The last step uses the activity's manager, because the parent onboarding fragment
            // and the main fragment are added there, not among this step's siblings.
            FragmentManager activityFragmentManager = getActivity().getSupportFragmentManager();
            final Fragment mainFragment = activityFragmentManager.findFragmentByTag(MainFragment.TAG);
            final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            activityFragmentManager.beginTransaction()
                    .remove(getParentFragment())
                    .show(mainFragment)
                    .commit();
            // Runs the removal and show at once, so the main fragment's view is attached and
            // visible before the layout listener is added to it.
            activityFragmentManager.executePendingTransactions();
            // Told once the shown pager has laid out its pages, which the shake moves.
            mainFragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener at once makes the broadcast go out a single time
                    // rather than on every later layout pass.
                    mainFragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    broadcastManager.sendBroadcast(new Intent(MainFragment.ACTION_IN_ANIMATION_FINISHED));
                }
            });
        }
    }
}
