/*
 * Builds one anonymous extender in a static field, and getExtender always returns that same
 * object. As a result, every caller shares its onboarding, list-item, item-type and tracker
 * extenders. The item-type extender is an empty subclass, so it keeps every default of its base.
 */
package com.ixteza.app.extension;

/**
 * Hands out the extender of this flavor, one instance for the whole app.
 */
public final class ExtenderProvider {
    private static final AbstractExtender EXTENDER = new AbstractExtender() {
        private final OnBoardingExtender onBoardingExtender = new OnBoardingExtender();
        private final ListItemExtender listItemExtender = new ListItemExtender();
        private final AbstractItemTypeExtender itemTypeExtender = new AbstractItemTypeExtender() {
        };
        private final TrackerExtender trackerExtender = new TrackerExtender();

        @Override
        public OnBoardingExtender getOnBoardingExtender() {
            return onBoardingExtender;
        }

        @Override
        public AbstractMainFragmentExtender getMainFragmentExtender() {
            // This one is not kept in a field like the others, so two main fragments never share
            // one menu-button reference.
            return new AbstractMainFragmentExtender() {
            };
        }

        @Override
        public ListItemExtender getListItemExtender() {
            return listItemExtender;
        }

        @Override
        public AbstractItemTypeExtender getItemTypeExtender() {
            return itemTypeExtender;
        }

        @Override
        public TrackerExtender getTrackerExtender() {
            return trackerExtender;
        }
    };

    private ExtenderProvider() {
    }

    public static AbstractExtender getExtender() {
        return EXTENDER;
    }
}
