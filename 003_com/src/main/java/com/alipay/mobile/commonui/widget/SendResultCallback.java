/*
 * Two-method callback that reports whether a send failed or succeeded.
 */
package com.alipay.mobile.commonui.widget;

public abstract interface SendResultCallback
{
  public abstract void onFail();

  public abstract void onSuccess();
}
