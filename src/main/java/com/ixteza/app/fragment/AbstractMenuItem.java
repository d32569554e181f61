package com.ixteza.app.fragment;

/**
 * Entry of the info dialog: its title and what a tap on it does.
 */
public abstract class AbstractMenuItem {
    private final String name;

    AbstractMenuItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    abstract void handleClick(NavigationFragment navigationFragment);
}
