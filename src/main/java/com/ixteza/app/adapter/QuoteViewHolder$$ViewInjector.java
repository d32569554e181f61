/*
 * Fills a QuoteViewHolder. The inherited image is bound first through the OnlyImageViewHolder
 * injector, and then the avatar, person name, person handle and quote text views by id. reset
 * clears the base field before its own four, mirroring the binding order.
 */
package com.ixteza.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class QuoteViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixteza.app.adapter.QuoteViewHolder target, Object source) {
    com.ixteza.app.adapter.OnlyImageViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.item_quote_person_image, "field 'quotePersonImage'");
    // The view at this id must be an AbstractAvatarView or a subclass, since ItemType.QUOTE calls
    // setUseShadow on it; any other class fails this cast.
    target.quotePersonImage = (com.ixteza.app.view.AbstractAvatarView) view;
    view = finder.findRequiredView(source, R.id.item_quote_person, "field 'quotePerson'");
    target.quotePerson = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_quote_person_handle, "field 'quotePersonHandle'");
    target.quotePersonHandle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_quote, "field 'quote'");
    target.quote = (android.widget.TextView) view;
  }

  public static void reset(com.ixteza.app.adapter.QuoteViewHolder target) {
    com.ixteza.app.adapter.OnlyImageViewHolder$$ViewInjector.reset(target);
    target.quotePersonImage = null;
    target.quotePerson = null;
    target.quotePersonHandle = null;
    target.quote = null;
  }
}
