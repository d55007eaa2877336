package com.ali.user.mobile.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.base.BackgroundLoginActivity;
import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.ali.user.mobile.security.ui.R;

/**
 * A step of the login flow (SMS check, password supplement) that ends in a background login.
 * The login screen opens it for a result with its login parameters ("login_param") and the token
 * of the step ("token"); the background login that follows is a token login, and its answer goes
 * back as "login_response": result 1000 when it went through (the login screen then ends the
 * login), 1998 when it did not (the login screen then handles its code).
 */
public abstract class BaseLoginActivity extends BackgroundLoginActivity {

    @Override
    protected void setAppId() {
        mAppId = "20000008";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserLoginService = AliuserLoginContext.getUserLoginService();
    }

    /**
     * Shows the message with one confirm button; confirming ends this page with resultCode as its
     * result, so the page that opened it learns how the step ended.
     */
    protected void alertResult(String message, final int resultCode) {
        alert(null, message, getString(R.string.comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(resultCode);
                finish();
            }
        }, null, null);
    }

    @Override
    protected LoginParam prepareLoginParam() {
        LoginParam loginParam = (LoginParam) getIntent().getSerializableExtra("login_param");
        if (loginParam == null) {
            loginParam = new LoginParam();
        }
        loginParam.token = getIntent().getStringExtra("token");
        loginParam.validateTpye = "withchecktoken";
        return loginParam;
    }

    @Override
    protected boolean onLoginSuccess(UnifyLoginRes loginRes) {
        finishWithLoginResponse(1000, loginRes);
        return true;
    }

    @Override
    protected boolean onLoginFail(UnifyLoginRes loginRes) {
        finishWithLoginResponse(1998, loginRes);
        return true;
    }

    /**
     * The background login broke off: the progress goes and the system error shows; the page
     * stays for another try.
     */
    @Override
    protected boolean handleException(Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                toast(getString(R.string.system_error), 3000);
            }
        });
        return true;
    }

    private void finishWithLoginResponse(final int resultCode, final UnifyLoginRes loginRes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                Intent data = new Intent();
                data.putExtra("login_response", loginRes);
                setResult(resultCode, data);
                finish();
            }
        });
    }
}
