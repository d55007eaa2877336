package com.alipay.mobile.security.authcenter.login.biz;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The login business of the account SDK as the wallet's own login pages see it. The SMS
 * verification page (LoginSmsVerifyActivity) reports here how it ended: 0 when the code was
 * verified or the user cancelled, 1 when the login server kicked the login out or the login
 * mobile number was changed. The login flow that opened the page waits on this object for it.
 */
public class AliUserSdkLoginBiz {
    private static final String TAG = "AliUserSdkLoginBiz";
    private static AliUserSdkLoginBiz sInstance;

    /** Result of the last SMS verification page; -1 until a page has ended. */
    private int mSmsVerifyResult = -1;

    private AliUserSdkLoginBiz() {
    }

    public static synchronized AliUserSdkLoginBiz getInstance() {
        if (sInstance == null) {
            sInstance = new AliUserSdkLoginBiz();
        }
        return sInstance;
    }

    /**
     * Keeps the result of the SMS verification page and wakes the login flow waiting for it.
     */
    public void notifySmsVerify(int result) {
        LoggerFactory.getTraceLogger().info(TAG, "notifySmsVerify result=" + result);
        synchronized (this) {
            mSmsVerifyResult = result;
            notifyAll();
        }
    }

    /**
     * Asks a user who has no login password (isNoQueryPwdUser) to supply one before the step named by
     * scene (logout...) goes on; true only once a password has been supplied. The program holds no
     * page where the password is entered, so none is supplied and the step is not taken.
     */
    public boolean doSupplyLoginPwd(android.content.Context context, String logonId, String scene) {
        LoggerFactory.getTraceLogger().info(TAG, "doSupplyLoginPwd scene=" + scene + ", no supply page");
        return false;
    }
}
