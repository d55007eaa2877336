/*
 * Shows a confirm-to-login screen for a Taobao account whose nick, avatar URL, token and
 * direct-login switch arrive in the launching intent as the serializable "taobao_sso_info" extra.
 * The "flag" extra selects both the layout variant and the log-id prefix. Tapping login turns off
 * further Taobao SSO. It then either returns a result code to the caller or starts the base
 * class's background login, with prepareLoginParam supplying the token credentials. The outcome
 * arrives in onLoginSuccess, onLoginFail or handleException. Each path other than a successful
 * hand-off to the global LoginHandler ends by finishing the activity.
 */
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.base.BackgroundLoginActivity;
import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.context.LoginHandler;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.log.LoginMonitor;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.TaobaoSsoLoginBiz;
import com.ali.user.mobile.login.sso.TaobaoSsoLoginInfo;
import com.ali.user.mobile.register.RegContext;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.ImageLoader;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTitleBar;

/**
 * 淘宝免登
 */
public class TaobaoSsoLoginActivity extends BackgroundLoginActivity implements View.OnClickListener {

    @Override
    protected void setAppId() {
        this.mAppId = "20000008";
    }

    private APImageView  avatarView;
    private TextView     tipView;

    private TextView     accountView;

    /**
     * Keeps the parameters built in prepareLoginParam so that onLoginFail can return them to the
     * caller.
     */
    private LoginParam   loginParam;
    private TaobaoSsoLoginInfo ssoInfo;
    private String loginFlag;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_taobao_sso_login);

        // The value may be null. It is always compared as the argument of a literal's equals, so
        // null falls into the default branch.
        loginFlag = getIntent().getStringExtra("flag");

        avatarView = (APImageView) findViewById(R.id.userAvatar);
        tipView = (TextView) findViewById(R.id.userTip);
        accountView = (TextView) findViewById(R.id.userAccount);

        View buttonLoginAnother = findViewById(R.id.loginAnother);

        APTitleBar titleBar = (APTitleBar) findViewById(R.id.titleBar);
        Button loginButton = (Button) findViewById(R.id.loginButton);
        Button registerButton = (Button) findViewById(R.id.registerButton);
        UIConfigManager.configMainButton(loginButton);

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        buttonLoginAnother.setOnClickListener(this);

        // The register-guide variant shows the title bar and the register button. Every other flag
        // shows "login another" instead.
        if ("CFG_ALIUSER_REGISTER_GUIDE_TAOBAO".equals(loginFlag)) {
            titleBar.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.VISIBLE);
            buttonLoginAnother.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);
            buttonLoginAnother.setVisibility(View.VISIBLE);
        }

        mUserLoginService = AliuserLoginContext.getUserLoginService();
        // The extra is cast and dereferenced right away, so callers must always supply it.
        ssoInfo = (TaobaoSsoLoginInfo) getIntent().getSerializableExtra("taobao_sso_info");
        accountView.setText(ssoInfo.taobaoNick);
        // The avatar is downloaded only for a non-empty URL. Otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(ssoInfo.headImg)) {
            ImageLoader.download(ssoInfo.headImg, avatarView,
                getResources().getDrawable(R.drawable.taobao_head));
        }
        String text = getString(R.string.taobao_sso_login_tip) + (AppInfo.getInstance().getAppName());
        tipView.setText(text);

        // Without the register-guide flag, buildLogId("02") yields "UC-LOG-150512-02".
        LogAgent.logBehavorClickForTest("ssoLogin_OpenSSOPageSuccess", buildLogId("02"), "loginssopage", null, "end", "openPage");
        LoginMonitor.removeMonitorTraceId("ssoLogin_OpenSSOPageSuccess");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the screen can only be left through one of its buttons or a
        // login outcome.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginButton) {
            LogAgent.logBehavorClickForTest("ssoLogin_SSOLoginSuccess", buildLogId("03"), "logingoon", String.valueOf(ssoInfo.isDirectLogin), "start", "clicked");

            // SSO is disabled before the direct-login check, so this happens on both branches
            // below.
            TaobaoSsoLoginBiz.disableTaobaoSsoLogin(getApplicationContext());
            if (!ssoInfo.isDirectLogin) {
                AliUserLog.d("TaobaoSsoLoginActivity", "unsupport taobao sso login");
                // The original intent is returned with the result, so the caller gets its extras,
                // including the SSO info, back.
                this.setResult(45057, getIntent());
                finish();
                return;
            }
            
            AliUserLog.d("TaobaoSsoLoginActivity", "do taobao sso login");

            showProgress(getResources().getString(R.string.loggining));
            doBackgroundLogin();
        } else if(v.getId() == R.id.loginAnother){
            LogAgent.logBehavorClick(buildLogId("04"),  "loginother", "TaobaoSsoLogin", ssoInfo.taobaoNick, null);
            // Result 45059 is sent with no data intent.
            this.setResult(45059);
            finish();
        }else if(v.getId() == R.id.registerButton){
            LogAgent.logBehavorClick(buildLogId("05"),  "goregister", "TaobaoSsoLogin", ssoInfo.taobaoNick, null);
            // Opens registration and closes without setting a result.
            RegContext.getInstance().goReg(this, null, null);
            finish();
        }

    }

    @Override
    protected boolean onLoginSuccess(UnifyLoginRes loginData) {
        LogAgent.logBehavorClick(buildLogId("06"),  "ssosuccess", "TaobaoSsoLogin", ssoInfo.taobaoNick, null);
        LoginHandler handler = AliuserLoginContext.getLoginHandler();
        // Without a handler, the code falls back to the regular login screen, prefilled with the
        // Taobao nick. CLEAR_TOP with SINGLE_TOP reuses an existing instance of that screen and
        // clears the activities above it.
        if (handler == null) {
            AliUserLog.w("TaobaoSsoLoginActivity", "AliuserLoginContext.getLoginHandler()==null\uff0cthis is an excaption progress");
            dismissProgress();
            LoginParam loginParam = new LoginParam();
            loginParam.loginAccount = ssoInfo.taobaoNick;
            Intent intent = AliuserLoginContext.getLoginIntent(getApplicationContext());
            intent.putExtra("login_param", loginParam);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            // The nick is attached to the response before the handler receives it. This branch
            // does not finish the activity.
            loginData.tbLoginId = ssoInfo.taobaoNick;
            handler.onLoginPreFinish(loginData);
            LogAgent.logBehavorClickForTest("ssoLogin_SSOLoginSuccess", "UC-LOG-150512-03", "logingoon", String.valueOf(ssoInfo.isDirectLogin), "end", "event");
            
            LoginMonitor.removeMonitorTraceId("ssoLogin_SSOLoginSuccess");
        }
        return true;
    }

    @Override
    protected LoginParam prepareLoginParam() {
        // Builds a token-based login: account is the nick, type "taobao", validated
        // "withlogintoken".
        LoginParam param = new LoginParam();
        param.loginAccount = ssoInfo.taobaoNick;
        param.token = ssoInfo.loginToken;
        param.loginType = "taobao";
        param.validateTpye = "withlogintoken";
        this.loginParam = param;
        return param;
    }

    @Override
    protected boolean onLoginFail(UnifyLoginRes resp) {
        AliUserLog.d("TaobaoSsoLoginActivity", "taobao sso login fail");
        Intent intent = getIntent();
        // The parameters and the failed response go back on the launching intent under result
        // 45060.
        intent.putExtra("login_param", loginParam);
        intent.putExtra("login_response", resp);

        this.setResult(45060, intent);
        finish();
        return true;
    }

    @Override
    protected boolean handleException(Exception e) {
        // The exception is copied to a final local so the anonymous Runnable can capture it.
        final Exception exception = e;
        // Posting to the UI thread makes the result and finish run there, whichever thread
        // reported the exception.
        runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                AliUserLog.d("TaobaoSsoLoginActivity", "taobao sso login exception:" + exception.getMessage());
                setResult(45057, getIntent());
                finish();    
            }
        });
        // Returns true at once, before the posted Runnable has run.
        return true;
    }
    
    
    /**
     * Example: with the register-guide flag and index "05", the result is "UC-LOG-150513-05". Any
     * other flag gives the 150512 prefix.
     */
    private String buildLogId(String index) {
        if ("CFG_ALIUSER_REGISTER_GUIDE_TAOBAO".equals(loginFlag)) {
            return "UC-LOG-150513-" + index;
        } else {
            return "UC-LOG-150512-" + index;
        }
    }
}
