/*
 * Checks a drawn gesture against the user's stored gesture value and drives the error counter on
 * failure. The stored value is either plain after a prefix or decrypted, and may be written back
 * in prefixed form. The drawn pattern is then hashed one of two ways and compared. A match hands
 * off to onGestureVerified. A mismatch, a short pattern or an exception falls through to the
 * error-count path, which either reaches the limit or shows an error tip.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobile.security.gesture.component.PatternInputListener;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;
import com.alipay.mobile.security.gesture.util.SHA1;
import com.alipay.mobile.security.securitycommon.SecurityCommonUtil;

final class GestureVerifyListener implements PatternInputListener {
    final GestureVerifyActivity activity;
    final UserInfo userInfo;

    GestureVerifyListener(GestureVerifyActivity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    public final void onPatternInput(String password) {
        boolean isEqual = false;
        // Patterns shorter than LockView.MINSELECTED are never compared and count as a wrong
        // attempt.
        if (password.length() >= LockView.MINSELECTED) {
            try {
                String result = "";
                String gesturePwd = this.userInfo.getGesturePwd();
                // A "002&" prefix marks a stored value that is no longer encrypted
                if (gesturePwd.startsWith("002&")) {
                    result = gesturePwd.substring(4);
                } else {
                    result = TaobaoSecurityEncryptor.dynamicDecrypt(AlipayApplication.getInstance().getApplicationContext(), this.userInfo.getGesturePwd());
                    ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                    // The prefixed form is written back unless a config service exists and returns
                    // exactly "NO"; with no config service it is still written. The write goes to
                    // the activity's user info, not to this listener's.
                    if (configService == null || !"NO".equals(configService.getConfig("CFG_COLORINFO_REMOVE_ENCRYPT_ENABLE"))) {
                        this.activity.userInfo.setGesturePwd("002&" + result);
                    }
                }
                // The stored value's length picks the hash. Longer than 32 characters means SHA-1
                // over the pattern plus the user id encrypted with Des; otherwise it is the MD5
                // string of the pattern alone.
                if (result.length() > 32) {
                    String sha1 = SHA1.sha1(password + Des.encrypt(this.userInfo.getUserId(), "userInfo"));
                    isEqual = sha1.equals(result);
                } else {
                    isEqual = SecurityCommonUtil.getMD5Str(password).equals(result);
                }
                if (isEqual) {
                    GestureVerifyActivity.onGestureVerified(this.activity, this.userInfo);
                    return;
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug("GestureVerifyActivity", "onLockDone 异常:" + e.getMessage());
                BehaviorLogger.log("UC-GESTURE-171211-01", "decryptError", "gestureVerify", e.getMessage(), null);
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().debug("GestureVerifyActivity", "onLockDone 异常:" + th.getMessage());
            }
        }
        int num = GestureVerifyActivity.readErrorNum(this.userInfo);
        // A stored count of 1000 goes straight to the limit handler with true, without
        // incrementing.
        if (1000 == num) {
            LoggerFactory.getTraceLogger().info("GestureVerifyActivity", "手势数据被篡改，taobao黑匣子解密次数失败，通知gestureActivity跳登录");
            GestureVerifyActivity.onErrorLimitReached(this.activity, this.userInfo, true);
            return;
        }
        // Example: a stored count of 3 becomes 4, which is below 5, so the tip is shown; a stored
        // count of 4 becomes 5 and reaches the limit with false.
        num++;
        GestureVerifyActivity.updateErrorNum(this.activity, this.userInfo, num);
        if (num >= 5) {
            GestureVerifyActivity.onErrorLimitReached(this.activity, this.userInfo, false);
        } else if (this.activity.topTextView != null) {
            GestureVerifyActivity.showErrorTip(this.activity, this.userInfo);
            GestureVerifyActivity.showCheckError(this.activity, this.activity.topTextView);
        } else {
            this.activity.lockView.clear();
        }
    }
}
