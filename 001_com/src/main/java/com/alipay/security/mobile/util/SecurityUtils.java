package com.alipay.security.mobile.util;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;

public class SecurityUtils
{
  public SecurityUtils()
  {
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public static final boolean isRoot(Context context)
  {
    return false;
  }
}
