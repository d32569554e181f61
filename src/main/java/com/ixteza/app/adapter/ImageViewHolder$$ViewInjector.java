/*
 * Fills an ImageViewHolder by first binding the inherited image through the OnlyImageViewHolder
 * injector and then its title text view. reset clears the base field and then the title.
 */
package com.ixteza.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class ImageViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixteza.app.adapter.ImageViewHolder target, Object source) {
    // The image field lives on the base holder, so the base injector binds it.
    com.ixteza.app.adapter.OnlyImageViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = (android.widget.TextView) view;
  }

  public static void reset(com.ixteza.app.adapter.ImageViewHolder target) {
    com.ixteza.app.adapter.OnlyImageViewHolder$$ViewInjector.reset(target);
    target.title = null;
  }
}
