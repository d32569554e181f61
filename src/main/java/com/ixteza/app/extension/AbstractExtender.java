package com.ixteza.app.extension;

/**
 * What a flavor adds to the app: one extender for each part that it changes.
 */
public abstract class AbstractExtender {

    public abstract OnBoardingExtender getOnBoardingExtender();

    /**
     * A new extender for each main fragment, since it holds on to that fragment's menu button.
     */
    public abstract AbstractMainFragmentExtender getMainFragmentExtender();

    public abstract ListItemExtender getListItemExtender();

    public abstract AbstractItemTypeExtender getItemTypeExtender();

    public abstract TrackerExtender getTrackerExtender();
}
