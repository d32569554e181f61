/*
 * Each constant ties one kind of list row to a view-type number, a layout and a holder class, and
 * knows how to fill that holder from its item subclass. CommentsAdapter calls newViewHolder when
 * it inflates a row and applyData on every bind. applyData casts both arguments, so an item must
 * arrive with the holder its own type created. Shared helpers hide a text or image view when its
 * data is missing, size images to the parent's width, and route source, handle and quote
 * formatting through the app's item-type extender.
 */
package com.ixteza.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixteza.app.IxteZaApplication;
import com.ixteza.app.R;
import com.ixteza.app.content.ImageLoaderWrapper;
import com.ixteza.app.extension.AbstractItemTypeExtender;
import com.ixteza.app.model.AbstractListItem;
import com.ixteza.app.model.ArticleItem;
import com.ixteza.app.model.Image;
import com.ixteza.app.model.ImageItem;
import com.ixteza.app.model.QuoteItem;
import com.ixteza.app.view.AbstractAvatarView;

public enum ItemType
{

	ARTICLE(0, R.layout.list_article)
	{

		@Override
		OnlyImageViewHolder newViewHolder()
		{
			return new ArticleViewHolder();
		}

		@Override
		void applyData(AbstractListItem item, OnlyImageViewHolder viewHolder, ViewGroup parent)
		{
			// Both casts throw if the holder or the item belongs to another type; the adapter
			// prevents this by keying view types on the item's type.
			final ArticleViewHolder realHolder = (ArticleViewHolder)viewHolder;
			final ArticleItem realItem = (ArticleItem)item;
			applyText(realHolder.title, realItem.getTitle());
			applyText(realHolder.articleAbstract, realItem.getArticleAbstract());
			applyText(realHolder.sourceName, makeArticleSource(realItem.getSourceName()));
			applyImage(realHolder.image, realItem.getImage(), parent);
			// applyImage may have changed an image's height through its layout params, so the
			// parent is asked to lay out again and redraw.
			parent.requestLayout();
			parent.invalidate();
		}

	},

	IMAGE(1, R.layout.list_image)
	{

		@Override
		OnlyImageViewHolder newViewHolder()
		{
			return new ImageViewHolder();
		}

		@Override
		void applyData(AbstractListItem item, OnlyImageViewHolder viewHolder, ViewGroup parent)
		{
			final ImageViewHolder realHolder = (ImageViewHolder)viewHolder;
			final ImageItem realItem = (ImageItem)item;
			applyText(realHolder.title, realItem.getTitle());
			applyImage(realHolder.image, realItem.getImage(), parent);
			parent.requestLayout();
			parent.invalidate();
		}

	},

	QUOTE(2, R.layout.list_quote)
	{

		@Override
		OnlyImageViewHolder newViewHolder()
		{
			return new QuoteViewHolder();
		}

		@Override
		void applyData(AbstractListItem item, OnlyImageViewHolder viewHolder, ViewGroup parent)
		{
			final QuoteViewHolder realHolder = (QuoteViewHolder)viewHolder;
			final QuoteItem realItem = (QuoteItem)item;
			setQuote(realHolder.quote, realItem.getQuote());
			applyText(realHolder.quotePerson, realItem.getQuotePerson());
			// How the handle and quote source are combined into one view is left to the extender.
			ITEM_TYPE_EXTENDER.setupNicknameAndSource(realHolder.quotePersonHandle, realItem.getQuoteSource(),
					realItem.getQuotePersonHandle());
			applyImage(realHolder.image, realItem.getImage(), parent);
			// The main image is passed along so the avatar can decide on its shadow.
			applyAvatar(realHolder.quotePersonImage, realItem.getQuotePersonImage(), realItem.getImage(), parent);
			parent.requestLayout();
			parent.invalidate();
		}

	};

	/**
	 * Format used by setQuote to wrap quote text in double quotes.
	 */
	public static final String IN_QUOTES = "\"%s\"";

	/**
	 * Read once when the enum class is initialized, so IxteZaApplication.EXTENDER must already be
	 * set by then.
	 */
	private static final AbstractItemTypeExtender ITEM_TYPE_EXTENDER = IxteZaApplication.EXTENDER
			.getItemTypeExtender();

	/**
	 * Returned by getViewType for the adapter; constants use 0 to 2, matching the adapter's
	 * view-type count of three.
	 */
	private int viewType;

	private int layoutResId;

	ItemType(int viewType, int layoutResId)
	{
		this.viewType = viewType;
		this.layoutResId = layoutResId;
	}

	public int getViewType()
	{
		return viewType;
	}

	public int getLayoutResId()
	{
		return layoutResId;
	}

	abstract OnlyImageViewHolder newViewHolder();

	abstract void applyData(AbstractListItem item, OnlyImageViewHolder viewHolder, ViewGroup parent);

	private static void applyText(TextView textView, String text)
	{
		// Null or empty text hides the view with GONE, so it takes no space. Otherwise the view is
		// shown again, which undoes any hiding left by a recycled row.
		if (!TextUtils.isEmpty(text))
		{
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}
		else
		{
			textView.setVisibility(View.GONE);
		}
	}

	private static void applyImage(ImageView imageView, Image image, ViewGroup parent)
	{
		if (image != null && !TextUtils.isEmpty(image.getUrl()))
		{
			final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
			// Keeps the image's aspect ratio across the parent's width minus the horizontal
			// margins. For example, a parent 1080 wide with margins of 20 each and an 800x600
			// image gives (1080-40)*600/800 = 780. Multiplying before the integer division keeps
			// precision.
			params.height = (parent.getWidth() - params.leftMargin - params.rightMargin) * image.getHeight()
					/ image.getWidth();
			imageView.setLayoutParams(params);
			imageView.setVisibility(View.VISIBLE);
			ImageLoaderWrapper.loadImage(image.getUrl(), imageView);
		}
		else
		{
			imageView.setVisibility(View.GONE);
		}
	}

	private static void applyAvatar(AbstractAvatarView imageView, Image avatar, Image image, ViewGroup parent)
	{
		if (avatar != null && !TextUtils.isEmpty(avatar.getUrl()))
		{
			imageView.setVisibility(View.VISIBLE);
			// The shadow is on only when the item has no main image.
			imageView.setUseShadow(image == null);
			// Clearing the old bitmap stops a recycled row from showing the previous avatar while
			// the new one loads.
			imageView.setImageBitmap(null);
			ImageLoaderWrapper.loadImage(avatar.getUrl(), imageView);
		}
		else
		{
			imageView.setVisibility(View.GONE);
		}
	}

	private static String makeArticleSource(String realName)
	{
		// An empty name becomes null, so applyText hides the source view and the extender is not
		// called.
		return TextUtils.isEmpty(realName) ? null : ITEM_TYPE_EXTENDER.processArticleSource(realName);
	}

	private static void setQuote(TextView textView, String quote)
	{
		String processedQuote = quote;
		// A null quote passes through unchanged and then hides the view; wrapping in quotes
		// happens only when the extender asks for it.
		if (quote != null && ITEM_TYPE_EXTENDER.useQuotes())
		{
			processedQuote = String.format(IN_QUOTES, quote);
		}
		applyText(textView, processedQuote);
	}

}
