/*
 * Finishes the share activity when it receives a message whose what is 1; it ignores any other
 * message.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Handler;
import android.os.Message;

final class ShareFinishHandler extends Handler {
    final ShareToGroupsActivity activity;

    ShareFinishHandler(ShareToGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.activity.finish();
        }
    }
}
