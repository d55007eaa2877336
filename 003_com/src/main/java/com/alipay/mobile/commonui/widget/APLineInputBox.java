/*
 * Input box built on APButtonInputBox that inflates its own line layout and swaps its background
 * among three drawables. The normal line shows when the box is unfocused or not highlighted. A
 * blue or green line shows when it is focused or highlighted, picked by lineStyle read from XML
 * attributes. Group position styles are ignored.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.ui.R;

public class APLineInputBox
  extends APButtonInputBox
{
  /**
   * Only the attribute constructor overwrites this default of 1 (blue). A value other than 1 or 2
   * leaves the background as it was when the box gains focus or highlight.
   */
  private int lineStyle = 1;
  
  public APLineInputBox(Context paramContext)
  {
    super(paramContext);
    // Never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public APLineInputBox(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.genericInputBox);
    this.lineStyle = localTypedArray.getInt(21, 1);
    // Recycling must come after getInt, because the TypedArray cannot be read once it is recycled.
    localTypedArray.recycle();
  }
  
  protected void inflateLayout(Context paramContext)
  {
    LayoutInflater.from(paramContext).inflate(R.layout.ap_line_inputbox, this, true);
  }
  
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    // Assigned after super.onFinishInflate returns, so this value is the one in place once
    // inflation finishes.
    this.bgType = 5;
  }
  
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    super.onFocusChange(paramView, paramBoolean);
    if (paramBoolean)
    {
      if (this.lineStyle == 1) {
        setBackgroundResource(R.drawable.input_box_line_blue);
      } else if (this.lineStyle == 2) {
        setBackgroundResource(R.drawable.input_box_line_green);
      }
    }
    else {
      setBackgroundResource(R.drawable.input_box_line_normal);
    }
  }
  
  protected void onInputTextStatusChanged(boolean inputChanged, boolean highlight)
  {
    super.onInputTextStatusChanged(inputChanged, highlight);
    if (highlight)
    {
      if (this.lineStyle == 1) {
        setBackgroundResource(R.drawable.input_box_line_blue);
      } else if (this.lineStyle == 2) {
        setBackgroundResource(R.drawable.input_box_line_green);
      }
    }
    else {
      setBackgroundResource(R.drawable.input_box_line_normal);
    }
  }
  
  /**
   * The position code is ignored, so inside APLineGroupView every such box shows the same normal
   * line wherever it stands.
   */
  public void setItemPositionStyle(int paramInt)
  {
    setBackgroundResource(R.drawable.input_box_line_normal);
  }
}
