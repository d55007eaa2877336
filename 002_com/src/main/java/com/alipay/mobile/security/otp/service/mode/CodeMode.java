/*
 * Base type for OTP code modes. Subclasses store and read a user's seed and index per user id and
 * tid, and derive OTP numbers and dynamic ids from them. This class supplies shared helpers:
 * getInterval reads a per-user, per-tid interval, while useGMOtp and useGMStore turn a stored
 * algorithm type into a choice of OTP algorithm and of storage copy.
 */
package com.alipay.mobile.security.otp.service.mode;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobile.security.otp.service.utils.LogUtil;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;

import java.util.Map;

public abstract class CodeMode {
    public static final String TAG = "CodeMode";
    /**
     * The context is taken from the application instance when the object is created, so the
     * application must exist before any mode is built.
     */
    protected Context context = AlipayApplication.getInstance().getApplicationContext();

    public abstract boolean checkData(String str, String str2);

    public abstract void cleanAllData(String str, String str2);

    public abstract String getDynamicOtp(String str, String str2, String str3, String str4);

    public abstract String getIndex(String str, String str2);

    /**
     * Looks up "INTERVAL"+userId+tid in MODE_SETTING_FILE. An empty value gives 30, "60" gives 60,
     * and an unparseable value such as "abc" logs an error and also gives 30.
     */
    protected long getInterval(String userId, String tid) {
        String intervalStr = OtpShareStoreMode.getString(this.context, "MODE_SETTING_FILE", "INTERVAL" + userId + tid);
        long intervalDefault = 30;
        if (!TextUtils.isEmpty(intervalStr)) {
            try {
                intervalDefault = Long.parseLong(intervalStr);
            } catch (NumberFormatException e) {
                LogUtil.error(TAG, "parse interval from string to long error, interval = " + intervalStr, e);
            }
        }
        return intervalDefault;
    }

    public abstract Map getModeSetting(String str, String str2);

    public abstract String getOtpNum(String str, String str2, String str3);

    public abstract boolean initMode(ModelInfoResult modelInfoResult);

    /**
     * Only the exact string "1" selects the algorithm; null or any other value gives false.
     */
    protected boolean useGMOtp(String type) {
        return "1".equals(type);
    }

    /**
     * Returns true only when the type is "1" and ONSITEPAY_NOT_USE_GM_STORE is not "true" (case
     * ignored). A missing config service leaves the flag off. Example: type "1" with the flag set
     * to "TRUE" returns false.
     */
    protected boolean useGMStore(String type) {
        boolean needCloseGmStore = false;
        boolean canUseGmStore = "1".equals(type);
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String needCloseGmStoreStr = configService != null ? configService.getConfig("ONSITEPAY_NOT_USE_GM_STORE") : null;
        LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + "ConfigServer ONSITEPAY_NOT_USE_GM_STORE = " + needCloseGmStoreStr);
        if (configService != null && "true".equalsIgnoreCase(needCloseGmStoreStr)) {
            needCloseGmStore = true;
        }
        if (!canUseGmStore || needCloseGmStore) {
            return false;
        }
        return true;
    }

    public abstract void writeStandaloneDate(String str, String str2);
}
