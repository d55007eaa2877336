/*
 * LinearLayout exposed through APViewGroupInterface that passes click listeners through
 * APViewEventHelper.wrapClickListener before registering them. Its addView and getVisibility
 * overrides only forward to LinearLayout.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;

public class APLinearLayout
  extends LinearLayout
  implements APViewGroupInterface
{
  public APLinearLayout(Context paramContext)
  {
    super(paramContext);
    // Never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public APLinearLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public void addView(View paramView, int paramInt, LinearLayout.LayoutParams paramLayoutParams)
  {
    super.addView(paramView, paramInt, paramLayoutParams);
  }
  
  public void addView(View paramView, LinearLayout.LayoutParams paramLayoutParams)
  {
    super.addView(paramView, paramLayoutParams);
  }
  
  public View getView()
  {
    // Returns the layout itself so callers holding only the interface can reach the View.
    return this;
  }
  
  public int getVisibility()
  {
    return super.getVisibility();
  }
  
  public void setOnClickListener(View.OnClickListener paramOnClickListener)
  {
    // The View stores the wrapped listener rather than the one passed in.
    super.setOnClickListener(APViewEventHelper.wrapClickListener(paramOnClickListener));
  }
}
