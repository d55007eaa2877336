/*
 * Refreshes the device identifier in three places. It reloads the utdid into the push SDK's
 * DeviceInfo from UTDevice, asks the common DeviceInfo to refresh its own copy, then stores the
 * utdid read back through getUtdid() in a new PushAppInfo when it is non-empty.
 */
package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.util.DeviceInfo;
import com.alipay.pushsdk.util.log.LogUtil;
import com.ut.device.UTDevice;

final class UtDidRefresher implements Runnable {
 
    final Context context;
    final PermissionConfirmReceiver receiver;
    
    UtDidRefresher(PermissionConfirmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance(this.context);
            // The inner try lets a UTDevice failure be logged while the common refresh and the
            // PushAppInfo update still run; the outer try logs anything else under the receiver's
            // tag.
            try {
                LogUtil.i("start refreashUtDid");
                deviceInfo.utdid = UTDevice.getUtdid(deviceInfo.context);
                LogUtil.i("end refreashUtDid");
            } catch (Throwable e) {
            	LogUtil.printErr(e);
            }

            com.alipay.mobile.common.info.DeviceInfo.getInstance().refreashUtDid();
            PushAppInfo appinfo = new PushAppInfo(this.context);
            String utdid = DeviceInfo.getInstance(this.context).getUtdid();
            if (utdid != null && utdid.length() > 0) {
                appinfo.setUtdid(utdid);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PermissionConfirmReceiver", e);
        }
    }
}
