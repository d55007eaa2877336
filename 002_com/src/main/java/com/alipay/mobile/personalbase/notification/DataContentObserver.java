/*
 * Callback contract for change notifications, carrying the changed uri and a payload.
 */
package com.alipay.mobile.personalbase.notification;

import android.net.Uri;

public abstract interface DataContentObserver {
    public abstract void onChanged(Uri uri, boolean selfChange, Object payload);
}
