/*
 * Runs on the executor queued by ReplaceClickListener. If the target is the time-limited app, that
 * app is first cleared in the service. In both branches the id at replacePosition is then swapped
 * for targetAppId; for example, [a, b, c] with position 1 and target t becomes [a, t, c]. The new
 * list is saved through saveMineApps.
 */
package com.alipay.android.phone.home.market;

import android.text.TextUtils;

final class ReplaceRunnable implements Runnable {

    final ReplaceClickListener listener;

    ReplaceRunnable(ReplaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (TextUtils.equals(listener.activity.targetAppId, listener.activity.timeLimitAppId)) {
            listener.activity.appManageService.clearTimeLimitApp();
            //原应用要删除
            listener.activity.homeAppIds.remove(listener.activity.replacePosition);
            listener.activity.homeAppIds.add(listener.activity.replacePosition, listener.activity.targetAppId);
        } else {
            listener.activity.homeAppIds.remove(listener.activity.replacePosition);
            listener.activity.homeAppIds.add(listener.activity.replacePosition, listener.activity.targetAppId);
        }
        listener.activity.appManageService.saveMineApps(listener.activity.homeAppIds, null, 1);
    }
}
