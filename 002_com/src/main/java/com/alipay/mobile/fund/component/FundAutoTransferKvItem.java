/*
 * One key/value row inside FundAutoTransferItem's bizItemList, showing a title and a value.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APFrameLayout;

public class FundAutoTransferKvItem
  extends APFrameLayout
{
  TextView value;
  TextView title;
  
  public FundAutoTransferKvItem(Context paramContext)
  {
    super(paramContext);
  }
  
  public FundAutoTransferKvItem(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public FundAutoTransferKvItem(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * setBizItems calls this with a BizItem's name and value; both TextViews must already be bound.
   */
  public void setTitleAndValue(String paramString1, String paramString2)
  {
    this.title.setText(paramString1);
    this.value.setText(paramString2);
  }
}
