/*
 * Pager built on LoopViewPager whose touch handling can be turned off with setSwipable.
 */
package com.ixteza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UnswipableViewPager extends LoopViewPager {

  /**
   * Starts true, so the pager acts like its parent until it is disabled.
   */
  private boolean swipable = true;

  public UnswipableViewPager(Context context) {
    super(context);
  }

  public UnswipableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSwipable(boolean swipable) {
    this.swipable = swipable;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // When disabled, super is never called and false is returned, so the gesture neither pages nor
    // is consumed here.
    return swipable && super.onTouchEvent(ev);

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Not intercepting lets child views keep receiving touches while paging is off.
    return swipable && super.onInterceptTouchEvent(ev);
  }


}
