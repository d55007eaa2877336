/*
 * Abstract set of drag hooks in which only isEdgeSwipeEnabled, given an int, must be implemented.
 * Both clamp methods and both drag ranges return 0 unless overridden, and the edge-touch,
 * position-change and release notifications do nothing by default.
 */
package com.alipay.mobile.pubsvc.ui.SwipeBackActivity;

import android.view.View;

public abstract class SwipeBackCallback
{
  public abstract boolean isEdgeSwipeEnabled(int paramInt);

  public int clampViewPositionHorizontal(View paramView, int paramInt)
  {
    return 0;
  }

  public int clampViewPositionVertical(View paramView, int paramInt)
  {
    return 0;
  }

  public int getViewHorizontalDragRange()
  {
    return 0;
  }

  public int getViewVerticalDragRange()
  {
    return 0;
  }

  public void onEdgeTouched(int paramInt)
  {
  }

  public void onViewPositionChanged(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
  }

  public void onViewReleased(View paramView, float paramFloat1, float paramFloat2)
  {
  }
}
