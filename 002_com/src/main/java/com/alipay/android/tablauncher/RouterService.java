/*
 * Declares an external framework service whose implementations handle a callback for a given
 * context and URI, returning a boolean.
 */
package com.alipay.android.tablauncher;

import android.content.Context;
import android.net.Uri;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class RouterService extends ExternalService
{
  public abstract boolean callback(Context context, Uri uri);
}
