/*
 * Binds the image view shared by the article, image and quote holders. Their injectors call inject
 * and reset here before handling their own fields.
 */
package com.ixteza.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class OnlyImageViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixteza.app.adapter.OnlyImageViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'image'");
    target.image = (android.widget.ImageView) view;
  }

  public static void reset(com.ixteza.app.adapter.OnlyImageViewHolder target) {
    target.image = null;
  }
}
