/*
 * Keeps one process-wide style value and pushes each change through an activity's view tree.
 * setVisualStyle starts at the window's decor root, and applyVisualStyle recurses into every
 * nested ViewGroup, calling setVisualStyle on each APLineGroupItemInterface descendant. Only after
 * that walk is the new value stored for getVisualStyle.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class WidgetVisualStyleSetting
{
  private static int visualStyle;

  public WidgetVisualStyleSetting() {
  }

  private static void applyVisualStyle(ViewGroup group, int style) {
      for (int i = 0; ; i++)
      {
          if (i >= group.getChildCount())
              return;
          View child = group.getChildAt(i);
          if ((child instanceof APLineGroupItemInterface))
              ((APLineGroupItemInterface)child).setVisualStyle(style);
          if ((child instanceof ViewGroup))
              applyVisualStyle((ViewGroup)child, style);
      }
  }

  public static int getVisualStyle() {
      return visualStyle;
  }

  public static void setVisualStyle(Activity activity, int style) {
      View rootView;
      // A null activity or the style already stored does nothing; because the value starts at 16,
      // a first call with 16 is skipped.
      if (activity != null && visualStyle != style) {
          rootView = activity.getWindow().getDecorView().getRootView();
          if (rootView == null) {
              return;
          }
          if ((rootView instanceof ViewGroup))
              applyVisualStyle((ViewGroup)rootView, style);
          visualStyle = style;
      }
  }

  static
  {
    visualStyle = 16;
  }
}
