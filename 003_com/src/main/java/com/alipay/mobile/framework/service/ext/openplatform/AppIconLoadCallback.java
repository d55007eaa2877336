/*
 * Receives an app icon as a Drawable once it has loaded.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import android.graphics.drawable.Drawable;

public interface AppIconLoadCallback {
    void onLoad(Drawable drawable);
}
