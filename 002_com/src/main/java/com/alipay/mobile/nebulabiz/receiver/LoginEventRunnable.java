/*
 * Carries the three login flags read on the IO thread and passes them to
 * H5ReceiverUtil.onLoginEvent when run; LoginUpdateTask schedules it on the main thread after a
 * delay.
 */
package com.alipay.mobile.nebulabiz.receiver;

import com.alipay.mobile.nebulaappproxy.api.H5ReceiverUtil;

class LoginEventRunnable implements Runnable {
    final boolean switchAccount;
    final boolean firstLogin;
    final boolean withPwd;

    LoginEventRunnable(boolean switchAccount, boolean firstLogin, boolean withPwd) {
        this.switchAccount = switchAccount;
        this.firstLogin = firstLogin;
        this.withPwd = withPwd;
    }

    public void run() {
        H5ReceiverUtil.onLoginEvent(this.switchAccount, this.firstLogin, this.withPwd);
    }
}
