/*
 * Holder for a quote row: an avatar view, the person's name and handle, and the quote text, plus
 * the image inherited from OnlyImageViewHolder.
 */
package com.ixteza.app.adapter;

import android.widget.TextView;

import butterknife.InjectView;

import com.ixteza.app.R;
import com.ixteza.app.view.AbstractAvatarView;

class QuoteViewHolder extends OnlyImageViewHolder
{

	@InjectView(R.id.item_quote_person_image)
	AbstractAvatarView quotePersonImage;

	@InjectView(R.id.item_quote_person)
	TextView quotePerson;

	@InjectView(R.id.item_quote_person_handle)
	TextView quotePersonHandle;

	@InjectView(R.id.item_quote)
	TextView quote;

}
