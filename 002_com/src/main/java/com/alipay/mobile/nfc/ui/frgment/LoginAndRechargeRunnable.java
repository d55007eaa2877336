/*
 * Runs on a background thread started by BeijingBusCardFragment.loginAndRechargeForCard. It asks
 * AuthService to show login for the current user and calls the fragment's rechargeForCard only
 * when that call returns true.
 */
package com.alipay.mobile.nfc.ui.frgment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthService;

class LoginAndRechargeRunnable implements Runnable {
    final BeijingBusCardFragment fragment;

    LoginAndRechargeRunnable(BeijingBusCardFragment
                                     beijingBusCardFragment) {
        this.fragment = beijingBusCardFragment;
    }

    @Override
    public void run() {
        AuthService service = (AuthService) fragment.mContext.getExtServiceByInterface(AuthService.class.getName());
        // With no AuthService or a false login result, nothing happens. The fragment's loginCalled
        // flag stays set, so this fragment does not retry.
        if (service != null) {
            boolean authed = service.showActivityLogin(null, service.getUserInfo());
            if (authed) {
                LoggerFactory.getTraceLogger().debug(BeijingBusCardFragment.TAG, "auth 已经登录，去充值");
                fragment.rechargeForCard();
            }
        }
    }
}
