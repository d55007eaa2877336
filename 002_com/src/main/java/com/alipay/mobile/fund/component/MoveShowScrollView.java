/*
 * Scroll view that calls an optional ScrollChangedListener after each change of scroll position,
 * once the base class has handled it.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APScrollView;

public class MoveShowScrollView extends APScrollView
{
  public static final float doAnimationScale = 0.48F;
  private ScrollChangedListener scrollChangedListener;

  public MoveShowScrollView(Context context)
  {
    super(context);
  }

  public MoveShowScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public MoveShowScrollView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public ScrollChangedListener getScrollChangedListener()
  {
    return this.scrollChangedListener;
  }

  /**
   * No coordinates are passed on, so a listener that needs the position must read it from the
   * view, for example with getScrollY.
   */
  protected void onScrollChanged(int x, int y, int oldx, int oldy)
  {
    super.onScrollChanged(x, y, oldx, oldy);
    if (this.scrollChangedListener != null)
      this.scrollChangedListener.onScrolled();
  }

  /**
   * Only one listener is held; a new one replaces the old, and null stops notifications.
   */
  public void setScrollChangedListener(ScrollChangedListener scrollChangedListener)
  {
    this.scrollChangedListener = scrollChangedListener;
  }

  public interface ScrollChangedListener
  {
    void onScrolled();
  }
}
