package com.alipay.android.phone.offlinepay.util;

public final class R
{

  public R()
  {
  }

}
