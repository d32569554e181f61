/*
 * Shows Story objects as numbered navigation rows. updateWith replaces the whole contents. getView
 * binds each row's one-based position, title and subtitle through a ViewHolder kept in the row's
 * tag, so recycled rows skip the view lookups.
 */
package com.ixteza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixteza.app.R;
import com.ixteza.app.model.Story;

import java.util.List;

public class NavigationAdapter extends ArrayAdapter<Story>
{

	public NavigationAdapter(Context context, List<Story> objects)
	{
		super(context, 0, objects);
	}

	public void updateWith(List<Story> stories)
	{
		// Clearing first makes this a replacement of the list rather than an append.
		clear();
		addAll(stories);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final View resultView;
		final ViewHolder viewHolder;
		if (convertView == null)
		{
			// Inflating with attachToRoot false applies the parent's layout params but lets the
			// list attach the row itself.
			resultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_navigation, parent, false);
			viewHolder = new ViewHolder();
			ButterKnife.inject(viewHolder, resultView);
			resultView.setTag(viewHolder);
		}
		else
		{
			resultView = convertView;
			viewHolder = (ViewHolder)convertView.getTag();
		}

		final Story story = getItem(position);
		// Positions are zero-based, so the first row shows "1".
		viewHolder.position.setText(String.valueOf(position + 1));
		viewHolder.title.setText(story.getTitle());
		viewHolder.subtitle.setText(story.getSubtitle());
		return resultView;
	}

	/**
	 * Caches a navigation row's three text views; ButterKnife.inject fills them once per inflated
	 * row.
	 */
	static class ViewHolder
	{

		@InjectView(R.id.position)
		TextView position;

		@InjectView(R.id.title)
		TextView title;

		@InjectView(R.id.subtitle)
		TextView subtitle;

	}

}
