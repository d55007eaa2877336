package com.belrovia.wealth.stock;

/**
 * Receives the value passed to notifyTitleBarThemeShow, but only when a listener is set.
 */
public abstract interface StockLauncherLayout$TitleBarThemeShowListener
{
  public abstract void onTitleBarThemeChanged(int paramInt);
}
