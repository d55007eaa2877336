/*
 * Receives events as three strings and timings as two strings plus a long.
 */
package com.alipay.android.cashier.h5container.framework.app;

public abstract interface H5StatisticProxy
{
  public abstract void recordEvent(String paramString1, String paramString2, String paramString3);

  public abstract void recordTime(String paramString1, String paramString2, long paramLong);
}
