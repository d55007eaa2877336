package com.ali.user.mobile.login.ui;

import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.security.ui.R;

/**
 * 设置DoublePassword: the login answered 6201, the account has to set one password that serves
 * both for login and for payment.
 * The password is RSA-encrypted and supplied by PasswordActivity; the token login that follows
 * ends this page with its answer (see BaseLoginActivity).
 */
public final class AliUserLoginSetDoublePasswordActivity_ extends BaseSetPasswordActivity {

    @Override
    protected int getInputName() {
        return R.string.setting_password;
    }

    @Override
    protected int getTip() {
        return R.string.double_password_tip;
    }

    @Override
    protected SupplyPassGwReq prepareSupplyRequest() {
        SupplyPassGwReq req = new SupplyPassGwReq();
        req.queryPassword = encryptedKey;
        req.paymentPassword = encryptedKey;
        return req;
    }
}
