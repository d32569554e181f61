package com.ixteza.app.extension;

import android.view.View;

import com.ixteza.app.model.AbstractListItem;

/**
 * Hooks on each list row; this flavor adds nothing to them.
 */
public class ListItemExtender {

    public void listItemPostCreate(View view, AbstractListItem item) {
    }

    public void listItemPostUpdate(View view, AbstractListItem item) {
    }
}
