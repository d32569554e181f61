/*
 * Binds MainFragment's five view fields to views found in the given source by id, and clears them
 * again. inject looks up each one through the finder and casts it where the field is narrower than
 * View; reset nulls the same fields so the fragment keeps no views after teardown.
 */
package com.ixteza.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixteza.app.R;
import com.ixteza.app.view.UnswipableViewPager;

public class MainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (UnswipableViewPager) view;
    view = finder.findRequiredView(source, R.id.pagerIndicator, "field 'pagerIndicator'");
    target.pagerIndicator = view;
    view = finder.findRequiredView(source, R.id.actualPage, "field 'actualPage'");
    target.actualPage = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalPages, "field 'totalPages'");
    target.totalPages = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
  }

  public static void reset(MainFragment target) {
    target.pager = null;
    target.pagerIndicator = null;
    target.actualPage = null;
    target.totalPages = null;
    target.progress = null;
  }
}
