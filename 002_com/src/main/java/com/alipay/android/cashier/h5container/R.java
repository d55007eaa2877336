package com.alipay.android.cashier.h5container;

public final class R
{

    public static final class id
    {
      /**
       * Generated resource id for the web view.
       */
      public static final int webview_id = 1493565441;
    }

    public static final class raw
    {
      /**
       * Generated ids for the raw resources bridge and bridge_platform.
       */
      public static final int bridge = 1493434368;
      public static final int bridge_platform = 1493434369;
    }
}
