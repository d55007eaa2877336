package com.alipay.mobile.security.gesture.ui;

import android.content.Context;

/**
 * The blank row at the top of the convenient-mode list. It has no radio table, so binding and
 * backgrounds leave it as inflated.
 */
public final class ConfigMarginItemView extends ConfigItemView
{
  public ConfigMarginItemView(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
  }
}
