/*
 * Posted from onAttachedToWindow to end an auto-hiding notice.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;

import com.alipay.mobile.framework.LauncherApplicationAgent;

final class NotifyHideTask implements Runnable {

    final APNotifyView owner;

    NotifyHideTask(APNotifyView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        // Does nothing if the view is no longer visible, for example after the close button was
        // tapped. In that case no next notice is loaded either.
        if (this.owner.getVisibility() == 0) {
            Activity activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity()
                            .get();
            // Hide at once when another activity is on top, otherwise animate out
            if (activity == null || !activity.getClass().equals(this.owner.getContext().getClass())) {
                // This path skips hideAnimation, so neither its listener nor checkHasMoreNotify
                // runs.
                this.owner.setVisibility(8);
            } else {
                this.owner.startAnimation(this.owner.hideAnimation);
            }
        }
    }
}
