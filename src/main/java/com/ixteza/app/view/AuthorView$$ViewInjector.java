/*
 * Binds AuthorView's avatar and name fields to the views with ids avatar and name found under
 * source, casting each, and sets both back to null in reset; findRequiredView throws when an id is
 * missing and quotes the given field name.
 */
package com.ixteza.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class AuthorView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixteza.app.view.AuthorView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
  }

  public static void reset(com.ixteza.app.view.AuthorView target) {
    target.avatar = null;
    target.name = null;
  }
}
