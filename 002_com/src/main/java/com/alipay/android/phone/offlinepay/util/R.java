package com.alipay.android.phone.offlinepay.util;

public final class R
{

  public R()
  {
  }

    public static final class drawable
    {

      /**
       * Resource id constant. Its value must stay in step with the app's resource table.
       */
      public static final int ic_launcher = 0x6d020000;

      public drawable()
      {
      }
    }
}
