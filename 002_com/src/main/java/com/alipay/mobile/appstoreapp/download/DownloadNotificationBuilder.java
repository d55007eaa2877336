/*
 * Subclass of NotificationCompat.Builder that adds no behaviour and only passes the context to the
 * superclass.
 */
package com.alipay.mobile.appstoreapp.download;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

final class DownloadNotificationBuilder extends NotificationCompat.Builder {
    DownloadNotificationBuilder(Context context) {
        super(context);
    }
}
