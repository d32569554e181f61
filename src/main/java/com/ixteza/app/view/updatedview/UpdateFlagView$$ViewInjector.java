/*
 * Binds UpdateFlagView's imageView and textView fields to the views with ids image and text under
 * source, and sets both back to null in reset. Each lookup is required, so a layout lacking either
 * id makes findRequiredView throw and quote the field name.
 */
package com.ixteza.app.view.updatedview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class UpdateFlagView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixteza.app.view.updatedview.UpdateFlagView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = (TextView) view;
  }

  public static void reset(com.ixteza.app.view.updatedview.UpdateFlagView target) {
    target.imageView = null;
    target.textView = null;
  }
}
