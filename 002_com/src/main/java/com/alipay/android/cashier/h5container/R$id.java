package com.alipay.android.cashier.h5container;

public final class R$id
{
  /**
   * Generated resource id for the web view.
   */
  public static final int webview_id = 1493565441;
}
