/*
 * Single-method interface for objects that supply a Drawable on demand.
 */
package com.alipay.mobile.pubsvc.ui.util;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable();
}
