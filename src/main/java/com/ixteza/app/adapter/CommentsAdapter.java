/*
 * Shows AbstractListItem objects as rows whose layout, holder class and data binding all come from
 * each item's ItemType. A new row is inflated, injected and tagged with its holder, while a
 * recycled row reuses the holder from its tag. Either way the type then fills in the data, and the
 * app-wide ListItemExtender is told when a row is created and each time it is updated.
 */
package com.ixteza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.ixteza.app.IxteZaApplication;
import com.ixteza.app.extension.ListItemExtender;
import com.ixteza.app.model.AbstractListItem;

import java.util.List;

public class CommentsAdapter extends ArrayAdapter<AbstractListItem> {

    private static final ListItemExtender LIST_ITEM_EXTENDER = IxteZaApplication.EXTENDER.getListItemExtender();

    private LayoutInflater inflater;

    public CommentsAdapter(Context context, List<AbstractListItem> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item's own ItemType, so any convertView handed back for
        // this position was built with the matching layout and holder class.
        return getItem(position).getType().getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // The count is the number of ItemType constants, so each constant's view-type number (0,
        // 1, 2) must stay below it.
        return ItemType.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AbstractListItem item = getItem(position);

        final View resultView;
        final OnlyImageViewHolder viewHolder;
        if (convertView == null) {
            resultView = inflater.inflate(item.getType().getLayoutResId(), parent, false);
            viewHolder = item.getType().newViewHolder();
            ButterKnife.inject(viewHolder, resultView);
            resultView.setTag(viewHolder);
            // listItemPostCreate runs once per inflated row, while listItemPostUpdate below runs
            // on every bind, recycled rows included.
            LIST_ITEM_EXTENDER.listItemPostCreate(resultView, item);
        } else {
            resultView = convertView;
            viewHolder = (OnlyImageViewHolder) convertView.getTag();
        }

        item.getType().applyData(item, viewHolder, parent);
        LIST_ITEM_EXTENDER.listItemPostUpdate(resultView, item);
        return resultView;
    }

}
