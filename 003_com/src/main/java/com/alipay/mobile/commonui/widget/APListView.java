/*
 * ListView that ignores IndexOutOfBoundsException thrown while drawing children or building
 * accessibility info. It also schedules a redraw after each layout and passes item click listeners
 * through APViewEventHelper.wrapItemClickListener before registering them.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;

public class APListView
  extends ListView
  implements APViewInterface
{
  public APListView(Context paramContext)
  {
    super(paramContext);
    // Never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public APListView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public APListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  // Index errors while drawing children are ignored
  protected void dispatchDraw(Canvas paramCanvas)
  {
    try
    {
      // If the exception is thrown, the rest of this draw pass is skipped and the list shows
      // whatever was drawn up to that point.
      super.dispatchDraw(paramCanvas);
    }
    catch (IndexOutOfBoundsException e)
    {
    }
  }
  
  // Index errors while building accessibility info are ignored
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo paramAccessibilityNodeInfo)
  {
    try
    {
      // A caught exception leaves the node partly filled instead of stopping the accessibility
      // request.
      super.onInitializeAccessibilityNodeInfo(paramAccessibilityNodeInfo);
    }
    catch (IndexOutOfBoundsException e)
    {
    }
  }
  
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    // postInvalidate queues a redraw for a later frame instead of drawing during layout.
    postInvalidate();
  }
  
  public void setOnItemClickListener(AdapterView.OnItemClickListener paramOnItemClickListener)
  {
    // The ListView stores the wrapped listener, not the one passed in.
    super.setOnItemClickListener(APViewEventHelper.wrapItemClickListener(paramOnItemClickListener));
  }
}
