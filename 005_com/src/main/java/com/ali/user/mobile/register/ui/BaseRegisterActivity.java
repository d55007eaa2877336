package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.register.RegisterUtil;
import com.ali.user.mobile.service.UserRegisterService;

/**
 * 注册流程页面基类: a step of registration. It keeps the token of the registration step (the
 * "token" extra of its intent, replaced by each answer that carries one) and the mobile number,
 * and leads back to the start of registration or on to login.
 */
public abstract class BaseRegisterActivity extends BaseActivity {

    protected String mToken;
    protected String mMobileNo;
    protected UserRegisterService mUserRegisterService;

    @Override
    protected void setAppId() {
        mAppId = "20000009";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserRegisterService = AliuserLoginContext.getUserRegisterService();
        mToken = getIntent().getStringExtra("token");
        mMobileNo = getIntent().getStringExtra("mobile_for_sms");
    }

    /**
     * 去登录: opens the login screen with no account filled in.
     */
    protected void goLogin() {
        goLogin(null, null, null, true);
    }

    /**
     * 去登录: opens the login screen over this flow with the account and, when there is one, the
     * token that logs it in at once; validateType tells the server how the token was won.
     */
    protected void goLogin(String loginAccount, String token, String validateType, boolean fromRegister) {
        AliUserLog.d("BaseRegisterActivity", "goLogin, validateType:" + validateType);
        Intent loginIntent = AliuserLoginContext.getLoginIntent(getApplicationContext());
        if (loginAccount != null || token != null) {
            LoginParam loginParam = new LoginParam();
            loginParam.loginAccount = loginAccount;
            loginParam.token = token;
            loginParam.validateTpye = validateType;
            loginIntent.putExtra("login_param", loginParam);
        }
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        loginIntent.putExtra("from_register", fromRegister);
        startActivity(loginIntent);
    }

    /**
     * 重新注册: back to the first registration page, closing the pages above it.
     */
    protected void goRegister() {
        AliUserLog.d("BaseRegisterActivity", "goRegister");
        RegisterUtil.goRegistActivity(this, false);
    }
}
