/*
 * Drops every view data-change callback registered for one activity, matching by the activity's
 * simple class name.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

import java.util.Iterator;

final class UnregisterActivityCallbacksTask implements Runnable{
    final Activity activity;
    final AdvertisementServiceImpl owner;

    UnregisterActivityCallbacksTask(AdvertisementServiceImpl owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null activity does nothing.
        if (null != activity) {
            String activityName = activity.getClass().getSimpleName();
            Iterator<String> iterator = owner.advertisementViewCallBackMap.keySet().iterator();
            while (iterator.hasNext()) {
                String keyObj = iterator.next();
                // For an activity named MainActivity, the key "X+MainActivity" is removed but
                // "X+OtherActivity" is kept. Activities in different packages that share a simple
                // name match the same keys.
                if (keyObj.endsWith("+" + activityName)) {
                    // The key is removed through the iterator rather than the map, which keeps the
                    // ongoing iteration valid.
                    iterator.remove();
                    AdLog.logDebug("unregisterAdvertisementViewCallBack:" + keyObj);
                }
            }
        }
    }
}
