/*
 * Base for the app's fragments. onCreateView inflates the layout that the subclass names without
 * attaching it to the container, and injects the annotated fields. onDestroyView resets those
 * fields so they no longer point into a discarded view hierarchy.
 */
package com.ixteza.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base fragment: inflates the layout of getLayoutResId and binds the annotated views to it.
 */
public abstract class AbstractMZFragment extends Fragment {

    /**
     * Package-private, so only subclasses in this package can supply the layout.
     */
    abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
