/*
 * An interface for objects that expose a boolean intercept flag that callers can read and set.
 */
package com.alipay.mobile.emotion.widget;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface Interceptable
{
  public static final Class sInjector = 1 != 0 ? String.class : ClassVerifier.class;

  public abstract boolean isIntercept();

  public abstract void setIntercept(boolean intercept);
}
