package com.ixteza.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager that tells its adapter when the data behind it changed.
 */
public class LoopViewPager extends ViewPager {

  public LoopViewPager(Context context) {
    super(context);
  }

  public LoopViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void notifyDataSetChanged() {
    getAdapter().notifyDataSetChanged();
  }
}
