/*
 * Refreshes a CodeMode_1 OTP expiry time once a stored suggested update time has passed, unless a
 * stop flag is stored for the user and tid. Both values are read from MODE_1_SETTING_FILE through
 * the mode's context.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.text.TextUtils;

import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobile.security.otp.service.utils.GenerateOtpHelper;
import com.alipay.mobile.security.otp.service.utils.LogUtil;

final class UpdateExpiryTask implements Runnable {
    final String userId;
    final String tid;
    final CodeMode_1 mode;

    UpdateExpiryTask(CodeMode_1 mode, String userId, String tid) {
        this.mode = mode;
        this.userId = userId;
        this.tid = tid;
    }

    public final void run() {
        String stopUpdateExpiryTime = OtpShareStoreMode.getString(mode.context, "MODE_1_SETTING_FILE", "STOP_ADD_EXPPIRY_TIME" + userId + tid);
        // Only the exact value "1" stops the update. Any other value, or none, goes on to the time
        // check.
        if (TextUtils.equals(stopUpdateExpiryTime, "1")) {
            LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "M1_STOP_ADD_EXPIRY_TIME_FLAG exist," + "stopUpdateExpiryTime = " + stopUpdateExpiryTime);
        } else {
            stopUpdateExpiryTime = OtpShareStoreMode.getString(mode.context, "MODE_1_SETTING_FILE", "SUGGEST_UPDATETIME" + userId + tid);
            long currentTime = GenerateOtpHelper.getServerTimeMayOffline();
            // Example: a stored suggestion of "1000" with a server time of 1500 triggers
            // doUpdateOtpExpiryTime. An empty suggestion, or a time not yet past, does nothing. A
            // non-numeric stored value makes Long.valueOf throw out of run.
            if (!TextUtils.isEmpty(stopUpdateExpiryTime) && currentTime > Long.valueOf(stopUpdateExpiryTime)) {
                LogUtil.info("CodeMode_1", LogUtil.KEY_BIZ_PREFIX + "currentTime bigger than updateExpiryTime,begin updateOtpExpiryTime ");
                mode.doUpdateOtpExpiryTime(userId, tid);
            } else {
                LogUtil.info("CodeMode_1", "updateOtpExpiryTime do nothing, updateExpiryTime = " + stopUpdateExpiryTime + ", currentTime = " + currentTime);
            }
        }
    }
}
