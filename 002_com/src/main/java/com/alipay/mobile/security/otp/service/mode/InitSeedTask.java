/*
 * Starts seed initialization for the current user on a background thread. It reads the tid from
 * TidHelper.getTid4Location and the user id from the manager, and passes both to rpcAndInitMode
 * only when neither is empty.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.text.TextUtils;

import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.alipay.mobile.security.otp.service.utils.TidHelper;

final class InitSeedTask implements Runnable {
    final com.alipay.mobile.security.otp.service.mode.OtpManagerImpl_Mode manager;

    InitSeedTask(com.alipay.mobile.security.otp.service.mode.OtpManagerImpl_Mode manager) {
        this.manager = manager;
    }

    public void run() {
        LogUtil.info("OtpManagerImpl_Mode", "initSeed(),  runnable start");
        String tid4Location = TidHelper.getTid4Location();
        String userId = this.manager.getUserId();
        if(!TextUtils.isEmpty(tid4Location) && !TextUtils.isEmpty(userId)) {
            LogUtil.info("OtpManagerImpl_Mode", "initSeed(), begin initCurrentMode ");
            this.manager.rpcAndInitMode(userId, tid4Location);
        } else {
            LogUtil.info("OtpManagerImpl_Mode", LogUtil.KEY_BIZ_PREFIX + "initSeed(),tid or userId is null, don\'t initSeed, tid = " + tid4Location + ", uerId = " + userId);
            // Without both values no RPC is made; the manager is told seed init failed, and the
            // static OtpManager.SKIP_ONSITEPAY_SWITCH flag is reset to false.
            this.manager.sendSeedInitMessage(false);
            OtpManager.SKIP_ONSITEPAY_SWITCH = false;
        }

    }
}
