package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Per-child results written by O2OFlowLayout during measure and read during layout: left is the
 * content x, rowTop the row's y, rowNum the zero-based row.
 */
public class O2OFlowLayout$LayoutParams extends ViewGroup.MarginLayoutParams {
  public int height;
  public int left;
  public int rowHeight;
  public int rowMidLine;
  public int rowNum;
  public int rowTop;
  public int top;
  public int width;
  public O2OFlowLayout$LayoutParams(int width, int height)
  {
    super(width, height);
  }

  public O2OFlowLayout$LayoutParams(Context context, AttributeSet set) {
    super(context, set);
  }

  public O2OFlowLayout$LayoutParams(ViewGroup.LayoutParams layoutParams) {
    super(layoutParams);
  }

  public O2OFlowLayout$LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
    super(marginLayoutParams);
  }
}
