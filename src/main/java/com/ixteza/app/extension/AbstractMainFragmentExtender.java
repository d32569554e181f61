/*
 * Sets up the main fragment's menu button. onPostCreate looks the button up in the fragment's view
 * and makes a click open the navigation fragment. getViewAtTopLeftCorner hands the button out, and
 * onDestroy unhooks it. onPostCreate needs the fragment's view to exist already, and the getter
 * returns null before onPostCreate and after onDestroy.
 */
package com.ixteza.app.extension;

import android.view.View;

import com.ixteza.app.R;
import com.ixteza.app.fragment.MainFragment;
import com.ixteza.app.fragment.NavigationFragment;

/**
 * The main fragment's flavor part: its top-left view is the menu button that opens the story
 * menu.
 */
public abstract class AbstractMainFragmentExtender {
    private View menuButton;

    public View getViewAtTopLeftCorner() {
        return menuButton;
    }

    public void onPostCreate(final MainFragment mainFragment) {
        menuButton = mainFragment.getView().findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationFragment.start(mainFragment);
            }
        });
    }

    public boolean needInterruptBack() {
        return false;
    }

    public void onDestroy() {
        // Clearing the listener drops the listener's reference to the fragment.
        menuButton.setOnClickListener(null);
        menuButton = null;
    }
}
