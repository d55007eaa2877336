package com.alipay.mobile.wealth.common.component.filter;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Callbacks for the filter title bar. Only onFilterChange must be implemented; the other callbacks
 * do nothing by default.
 */
public abstract class FilterTitleBarController$ActionListener
{
  public FilterTitleBarController$ActionListener()
  {
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  public abstract void onFilterChange(int paramInt, FilterItem paramFilterItem);

  public void onPopupWindowClose()
  {
  }

  public void onPopupWindowOpen()
  {
  }

  public void onTitleTextClick()
  {
  }
}
