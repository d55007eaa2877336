/*
 * Runnable that restartLocatingTimeout posts 30 seconds ahead. If no location fix has arrived by
 * then, it shows a no-network alert whose only button ends sharing and closes the page.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.legotoolkit.rtsharelocation.R;

final class LocatingTimeoutTask implements Runnable {
    final ShareLocationActivity activity;
    
    LocatingTimeoutTask(ShareLocationActivity activity) {
        this.activity = activity;
    }
    
    public final void run() {
        LoggerFactory.getTraceLogger().info(ShareLocationActivity.LOG_TAG, "Locating failed!");
        // Any fix from onLocationUpdate sets currentPoint, so once a first fix has arrived this
        // task does nothing.
        if (activity.currentPoint != null){
            return;
        }
        String alert_message;
        String tip_ok;
        try {
            alert_message = activity.getString(R.string.share_location_no_network);
            tip_ok = activity.getString(R.string.confirm);
            activity.alert(null, alert_message, tip_ok, new ExitConfirmListener(activity), null, null);
        }catch(Throwable e) {
            LoggerFactory.getTraceLogger().error(ShareLocationActivity.LOG_TAG, e.getMessage());
        }
    }
}
