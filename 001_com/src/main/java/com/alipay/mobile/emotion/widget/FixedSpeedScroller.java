/*
 * A Scroller that ignores any duration passed in: both startScroll overloads use mDuration, which
 * defaults to 1500 and can be changed with setmDuration, so every scroll lasts the same time
 * regardless of distance.
 */
package com.alipay.mobile.emotion.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller
{
  private int mDuration = 1500;

  public FixedSpeedScroller(Context context)
  {
    super(context);
  }

  public FixedSpeedScroller(Context context, Interpolator interpolator)
  {
    super(context, interpolator);
  }

  public int getmDuration()
  {
    return this.mDuration;
  }

  public void setmDuration(int duration)
  {
    this.mDuration = duration;
  }

  public void startScroll(int startX, int startY, int dx, int dy)
  {
    super.startScroll(startX, startY, dx, dy, this.mDuration);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration)
  {
    // The duration argument is discarded.
    super.startScroll(startX, startY, dx, dy, this.mDuration);
  }
}
