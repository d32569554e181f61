/*
 * Base holder for list rows, carrying the image view that the article, image and quote holders
 * share.
 */
package com.ixteza.app.adapter;

import android.widget.ImageView;

import butterknife.InjectView;

import com.ixteza.app.R;

class OnlyImageViewHolder
{

	@InjectView(R.id.item_image)
	ImageView image;

}
