package com.belrovia.wealth.stock;

/**
 * Every pager page must implement this; the layout casts adapter items to it.
 */
public abstract interface StockLauncherLayout$IStockLauncherLayoutListener
{
  public abstract void smoothScrollToTop();

  public abstract void onMainLauncherPause();

  public abstract void onMainLauncherResume();

  public abstract void onStockLauncherLayoutChanged(int paramInt);

  public abstract void startRefreshingWithAnim();
}
