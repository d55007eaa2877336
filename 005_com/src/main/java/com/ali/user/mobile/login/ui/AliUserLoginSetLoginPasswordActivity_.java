package com.ali.user.mobile.login.ui;

import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.security.ui.R;

/**
 * 设置登录密码: the login answered 6271, the account has to set a login password first.
 * The password is RSA-encrypted and supplied by PasswordActivity; the token login that follows
 * ends this page with its answer (see BaseLoginActivity).
 */
public final class AliUserLoginSetLoginPasswordActivity_ extends BaseSetPasswordActivity {

    @Override
    protected int getInputName() {
        return R.string.setting_login_password;
    }

    @Override
    protected int getTip() {
        return R.string.ali_user_login_set_login_password_tip;
    }

    @Override
    protected SupplyPassGwReq prepareSupplyRequest() {
        SupplyPassGwReq req = new SupplyPassGwReq();
        req.queryPassword = encryptedKey;
        return req;
    }
}
