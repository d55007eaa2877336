package com.alipay.android.phone.nfd.abeacon.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconServiceInfo;
import com.alipay.android.phone.nfd.abeacon.utils.LogUtil;

/**
 * Receives over the long link the service the server matched to a reported beacon (a JSON
 * object in the "payload" extra), and lets the checker thread tell the listener.
 */
final class ServiceInfoReceiver extends BroadcastReceiver {
    final BeaconSnifferServiceImpl impl;

    ServiceInfoReceiver(BeaconSnifferServiceImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !BeaconSnifferServiceImpl.BEACON_LONGLINK_TYPE.equals(intent.getAction())) {
            return;
        }
        String payload = intent.getStringExtra("payload");
        LogUtil.log(BeaconSnifferServiceImpl.logTag, "longlink payload:" + payload);
        if (payload == null) {
            return;
        }
        BeaconServiceInfo info;
        try {
            info = BeaconServiceInfo.parseJson(payload);
        } catch (Exception e) {
            LogUtil.log(BeaconSnifferServiceImpl.logTag, "parse service info fail:" + e);
            return;
        }
        if (info == null) {
            return;
        }
        impl.deviceServiceManager.setServiceInfo(info);
        if (BeaconSnifferServiceImpl.workerHandler != null) {
            BeaconSnifferServiceImpl.workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    BeaconSnifferServiceImpl.tryUpdateMatchedService(impl);
                }
            });
        }
    }
}
