/*
 * Notification builder that sends the title, text, large icon, progress and action into a custom
 * RemoteViews layout instead of the standard template. Each overridden setter looks up its view id
 * by name through reflection on the app package's R classes, then writes into the one RemoteViews
 * created in the constructor. build() lets the base builder assemble the notification and then
 * puts that RemoteViews in as its content view. addAction ignores the icon and title and only
 * binds the intent to the cancel button.
 */
package com.alipay.mobile.appstoreapp.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * Notification builder that renders into the custom "download_progress" layout.
 **/
final class RemoteProgressNotificationBuilder extends NotificationCompat.Builder {
    private final RemoteViews remoteViews;
    private final Context context;

    RemoteProgressNotificationBuilder(Context context) {
        super(context);
        this.context = context;
        remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), findResourceId("layout", "download_progress"));
    }

    // Looks up a resource id through the app's R class by reflection; -1 if it can't be found
    private int findResourceId(String s, String str) {
        int resourceId = -1;
        try {
            Class rClass = Class.forName(context.getApplicationContext().getPackageName() + ".R$" + s);
            // getDeclaredField(...).get(null) reads a static field, and the value comes back
            // boxed, hence the Integer cast; a missing class or field lands in the catch.
            resourceId = (Integer) rClass.getDeclaredField(str).get(null);
        } catch (Exception e) {
            resourceId = -1;
        }
        return resourceId;
    }

    @Override
    public NotificationCompat.Builder addAction(int icon, CharSequence title, PendingIntent intent) {
        remoteViews.setOnClickPendingIntent(findResourceId("id", "update_cancel_btn"), intent);
        return this;
    }

    @Override
    public Notification build() {
        Notification notification = super.build();
        // The base builder builds from what was set on it, and the custom layout is put in place
        // afterwards, so it becomes the content view shown.
        notification.contentView = remoteViews;
        return notification;
    }

    @Override
    public NotificationCompat.Builder setContentText(CharSequence text) {
        remoteViews.setTextViewText(findResourceId("id", "progress_text"), text);
        return this;
    }

    @Override
    public NotificationCompat.Builder setContentTitle(CharSequence title) {
        remoteViews.setTextViewText(findResourceId("id", "download_process_title_txt"), title);
        return this;
    }

    @Override
    public NotificationCompat.Builder setLargeIcon(Bitmap icon) {
        remoteViews.setImageViewBitmap(findResourceId("id", "about_process_icon"), icon);
        return this;
    }

    @Override
    public NotificationCompat.Builder setProgress(int max, int progress, boolean indeterminate) {
        // The values go to the layout's progress bar unchanged; the base builder's own progress
        // state is never set.
        remoteViews.setProgressBar(findResourceId("id", "download_process_bar"), max, progress, indeterminate);
        return this;
    }
}
