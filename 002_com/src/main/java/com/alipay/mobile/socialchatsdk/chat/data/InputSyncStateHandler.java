/*
 * A Handler bound to the given Looper that passes each message's obj, as a string, to the data
 * manager's change notifier under the "inputsyncstate" topic and "state" key.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class InputSyncStateHandler extends Handler {
    final SocialConDataManager dataManager;

    public InputSyncStateHandler(SocialConDataManager socialConDataManager, Looper looper) {
        super(looper);
        this.dataManager = socialConDataManager;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages without an obj are ignored, so toString() is never called on null.
        if (message.obj != null) {
            this.dataManager.changeNotifier.notifyChange("inputsyncstate", "state", message.obj.toString(), null, 1, false);
        }
    }
}
