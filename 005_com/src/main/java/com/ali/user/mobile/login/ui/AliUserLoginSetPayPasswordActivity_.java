package com.ali.user.mobile.login.ui;

import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.security.ui.R;

/**
 * 设置支付密码: the login answered 6205 (or 6273), the account has to set a payment password
 * first.
 * The password is RSA-encrypted and supplied by PasswordActivity; the token login that follows
 * ends this page with its answer (see BaseLoginActivity).
 */
public final class AliUserLoginSetPayPasswordActivity_ extends BaseSetPasswordActivity {

    @Override
    protected int getInputName() {
        return R.string.setting_pay_password;
    }

    @Override
    protected int getTip() {
        return R.string.pay_password_tip;
    }

    @Override
    protected SupplyPassGwReq prepareSupplyRequest() {
        SupplyPassGwReq req = new SupplyPassGwReq();
        req.paymentPassword = encryptedKey;
        return req;
    }
}
