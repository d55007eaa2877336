package com.alipay.android.app.assist;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;

/**
 * The state of a cashier login: the login page runs on its own thread while the caller waits on
 * the login lock; the user leaving, all activities stopping or the cashier page coming back end
 * the wait as a failed login.
 */
public class LoginStatusHelper {

    public interface ActivityAllStoppedCallback {
        void notifyActivityAllStopped();
    }

    public interface ActivityUserLeaveHintCallback {
        void notifyActivityUserLeaveHint();
    }

    public interface PhoneCashierActivityResumeCallback {
        void notifyPhoneCashierActivityResume();
    }

    volatile boolean mLoginResult = false;
    volatile boolean mLoginCanceled = false;
    volatile String mLoginTrace = "";
    private final Object mLoginLock = new Object();

    /** Wakes whoever waits on the login lock for the result. */
    void notifyLoginLock() {
        synchronized (mLoginLock) {
            mLoginLock.notifyAll();
        }
    }

    private static AuthService getAuthService() {
        return (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AuthService.class.getName());
    }

    boolean showActivityLogin() {
        return getAuthService().showActivityLogin(null, null);
    }

    boolean showActivityLoginAlternative() {
        return getAuthService().showActivityLoginForCashier(null, null);
    }
}
