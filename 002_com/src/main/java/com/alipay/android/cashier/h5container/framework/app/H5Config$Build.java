/*
 * Builder settings for H5Config; level starts at 1.
 */
package com.alipay.android.cashier.h5container.framework.app;

public class H5Config$Build
{
  int level = 1;
}
