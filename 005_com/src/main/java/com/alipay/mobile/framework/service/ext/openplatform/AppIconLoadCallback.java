/*
 * Callback that receives the Drawable produced when an app icon loads.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import android.graphics.drawable.Drawable;

public abstract interface AppIconLoadCallback
{
  public abstract void onLoad(Drawable drawable);
}
