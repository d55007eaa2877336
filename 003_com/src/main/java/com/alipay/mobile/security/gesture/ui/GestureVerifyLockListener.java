/*
 * Checks a drawn gesture against the user's stored gesture password and keeps the failure count. A
 * long enough drawing is compared with the decrypted stored value, and a match calls onVerified
 * and stops. Any other case counts as a failure, including a short drawing or an exception during
 * decryption or hashing. A failure leads to lockout, a refreshed pending view, or a cleared lock
 * view.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobile.security.gesture.component.LockViewCallback;
import com.alipay.mobile.security.gesture.util.SHA1;
import com.alipay.mobile.security.securitycommon.SecurityCommonUtil;

final class GestureVerifyLockListener implements LockViewCallback {
    final GestureVerifyActivity activity;
    final UserInfo userInfo;

    GestureVerifyLockListener(GestureVerifyActivity gestureVerifyActivity, UserInfo userInfo2) {
        this.activity = gestureVerifyActivity;
        this.userInfo = userInfo2;
    }

    @Override
    public final void onGestureComplete(String selectedString) {
        // A drawing with fewer than LockView.MINSELECTED points skips the comparison and goes
        // straight to failure counting.
        if (selectedString.length() >= LockView.MINSELECTED) {
            try {
                String pwd = TaobaoSecurityEncryptor.dynamicDecrypt(AlipayApplication.getInstance().getApplicationContext(), this.userInfo.getGesturePwd());
                // Longer stored values are salted SHA1 hashes, shorter ones plain MD5
                if ((!(pwd.length() > 32) ? SecurityCommonUtil.getMD5Str(selectedString) : SHA1.sha1(selectedString + Des.encrypt(this.userInfo.getUserId(), "userInfo"))).equals(pwd)) {
                    this.activity.onVerified(this.userInfo);
                    return;
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug("GestureVerifyActivity", "onLockDone 异常:" + e.getMessage());
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().debug("GestureVerifyActivity", "onLockDone 异常:" + th.getMessage());
            }
        }
        int failCount = this.activity.getFailCount(this.userInfo);
        // 1000 marks gesture data that could not be decrypted
        if (1000 == failCount) {
            LoggerFactory.getTraceLogger().info("GestureVerifyActivity", "手势数据被篡改，taobao黑匣子解密次数失败，通知gestureActivity跳登录");
            this.activity.handleLockout(this.userInfo, true);
            return;
        }
        // Example: a stored count of 3 becomes 4 and is saved before anything else, so the attempt
        // counts even if the screen changes next.
        int i = failCount + 1;
        this.activity.saveFailCount(this.userInfo, i);
        // The fifth failure locks out: a stored 4 becomes 5 and calls handleLockout with false,
        // unlike the undecryptable case above.
        if (i >= 5) {
            this.activity.handleLockout(this.userInfo, false);
        } else if (this.activity.pendingView != null) {
            this.activity.clearFailState(this.userInfo);
            this.activity.refreshLockView(this.activity.pendingView);
        } else {
            this.activity.lockView.clear();
        }
    }
}
