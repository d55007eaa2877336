/*
 * On a login broadcast, stores the userId extra on the service and queues a LoginSyncTask on the
 * executor's ordered queue. The completion line is logged in every case.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 登陆广播接收器
 */
final class LoginReceiver extends BroadcastReceiver {
    final AdvertisementServiceImpl service;

    LoginReceiver(AdvertisementServiceImpl advertisementServiceImpl){
        this.service = advertisementServiceImpl;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String useIdLogin = null;
        try {
            // Reading the extra is guarded, so a failure leaves useIdLogin null, which the check
            // below treats like a missing id.
            useIdLogin = intent.getStringExtra("userId");
        } catch (Exception e) {
        }
        // A null or empty userId skips both the stored id update and the sync.
        if (!StringUtils.isEmpty(useIdLogin)) {
            this.service.useId = useIdLogin;
            AdExecutor.getInstance().submitOrdered(new LoginSyncTask(service));
        }
        AdLogger.info("AdvertisementService.LoginReceive: completeTime");
    }
}
