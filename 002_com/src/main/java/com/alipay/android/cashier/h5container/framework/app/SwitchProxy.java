/*
 * A single switch queried through isEnabled; H5SwitchManager holds a field of this type.
 */
package com.alipay.android.cashier.h5container.framework.app;

public abstract interface SwitchProxy
{
  public abstract boolean isEnabled();
}
