/*
 * Binds NavigationFragment's list and click handlers to views in the given source. inject stores
 * the navigationList view, forwards its item clicks by position to onStorySelected, and sets click
 * listeners on the closeMenu and info views that call onCloseMenuClick and onInfoClick. reset
 * clears only navigationList, because the other two views are not kept in fields and their
 * listeners stay on the views.
 */
package com.ixteza.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class NavigationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NavigationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigationList, "field 'navigationList' and method 'onStorySelected'");
    target.navigationList = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position is passed on; the list, row view and row id are dropped.
          target.onStorySelected(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.closeMenu, "method 'onCloseMenuClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCloseMenuClick();
        }
      });
    view = finder.findRequiredView(source, R.id.info, "method 'onInfoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onInfoClick();
        }
      });
  }

  public static void reset(NavigationFragment target) {
    target.navigationList = null;
  }
}
