/*
 * Handles the widget switch. It stores the new state under "on" in the given preferences. Turning
 * it on starts the widget valve on a new thread named "notification_set"; turning it off cancels
 * the notification with the fixed id. Both paths then log the click and post a status-text update
 * to the UI thread.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alipay.mobile.base.notification.widget.NotificationWidgetValve;

final class NotificationSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NotificationSettingActivity activity;
    final SharedPreferences preferences;
    final TextView statusText;

    NotificationSwitchCheckedListener(NotificationSettingActivity activity, SharedPreferences preferences, TextView notification_text) {
        this.activity = activity;
        this.preferences = preferences;
        this.statusText = notification_text;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A null preferences object skips saving, but the rest of the toggle still runs.
        if (preferences != null) {
            preferences.edit().putBoolean("on", isChecked).apply();
        }
        if (isChecked) {
            new Thread(NotificationWidgetValve.getInstance(), "notification_set").start();

        } else {
            // The activity's public field is set here, so it holds a manager only after the switch
            // has been turned off at least once.
            activity.notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            activity. notificationManager.cancel(102102102);
        }
        NotificationLogger.logClick("NotificationWidget", "notify", String.valueOf(isChecked));
        // The text update is posted through runOnUiThread, so it applies on the UI thread even
        // though the valve work runs on its own thread.
        activity.runOnUiThread(new NotificationSwitchStatusRunnable(this,isChecked));
    }
}
