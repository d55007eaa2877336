/*
 * Callback pair for errors and messages, installed by H5App.init through H5Log.setHook.
 */
package com.alipay.android.cashier.h5container.framework.app;

public abstract interface H5LogHook
{
  public abstract boolean onError(Throwable paramThrowable);

  public abstract boolean onMessage(String paramString);
}
