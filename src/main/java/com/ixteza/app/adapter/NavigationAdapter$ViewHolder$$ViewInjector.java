/*
 * Fills a NavigationAdapter.ViewHolder's position, title and subtitle text views by id from a
 * layout source, and reset clears the same three fields. This holder has no base class, so nothing
 * is delegated.
 */
package com.ixteza.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class NavigationAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixteza.app.adapter.NavigationAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name labels the failure if the id is absent.
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = (android.widget.TextView) view;
  }

  public static void reset(com.ixteza.app.adapter.NavigationAdapter.ViewHolder target) {
    target.position = null;
    target.title = null;
    target.subtitle = null;
  }
}
