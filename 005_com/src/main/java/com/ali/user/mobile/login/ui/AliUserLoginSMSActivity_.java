package com.ali.user.mobile.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.MsgLoginParam;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.ali.user.mobile.rpc.vo.mobilegw.login.LoginSendMSGResPb;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.sms.ui.SmsActivity;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.alipay.mobile.commonui.widget.APCheckCodeTextView;
import com.alipay.mobile.commonui.widget.SendResultCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/**
 * 登录短信校验: the login answered 6203, the account has to prove it holds its phone
 * ("mobile_for_sms"). The code typed goes with a token login ("token", validate type "withmsg",
 * extern param "checkCode"), which ends this page with its answer (see BaseLoginActivity). When
 * the login gave a page for changing the bound phone ("aliuser_h5url"), a link ends this page
 * with result 8200 so the login screen opens it.
 */
public final class AliUserLoginSMSActivity_ extends SmsActivity {

    protected String mCheckCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        mSmsMobileTip = new TextView(this);
        mSmsMobileTip.setId(R.id.smsForMobile);
        content.addView(mSmsMobileTip);
        mCheckCodeViewInput = new AUInputBox(this);
        mCheckCodeViewInput.setId(R.id.checkCodeSend);
        mCheckCodeViewInput.getEtContent().setHint(R.string.mobile_checkCode);
        content.addView(mCheckCodeViewInput);
        mCheckCodeTextView = new APCheckCodeTextView(this);
        mCheckCodeTextView.setId(R.id.checkCodeTextView);
        content.addView(mCheckCodeTextView);
        mNextStep = new Button(this);
        // SmsActivity.onClick verifies the code for this id.
        mNextStep.setId(R.id.nextStep);
        mNextStep.setText(R.string.comfirm);
        content.addView(mNextStep);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aliuser_h5url"))) {
            TextView changeBindPhone = new TextView(this);
            changeBindPhone.setText(R.string.smsChangeBindPhone);
            changeBindPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(8200);
                    finish();
                }
            });
            content.addView(changeBindPhone);
        }
        setContentView(content);
        afterViews();
    }

    @Override
    protected LoginParam prepareLoginParam() {
        LoginParam loginParam = super.prepareLoginParam();
        loginParam.validateTpye = "withmsg";
        loginParam.addExternalParam("checkCode", mCheckCode);
        return loginParam;
    }

    /**
     * The code typed is checked by the token login.
     */
    @Override
    public final void verifySms(String checkCode, String templateVerifyToken) {
        mCheckCode = mCheckCodeInputBox.getText().toString().trim();
        showProgress("");
        doBackgroundLogin();
    }

    /**
     * Sends the code again for the account of the login.
     */
    @Override
    protected final void sendSmsInBackground(final String mobile, final String validateToken, final SendResultCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                LoginSendMSGResPb result = null;
                try {
                    LoginParam loginParam = (LoginParam) getIntent().getSerializableExtra("login_param");
                    MsgLoginParam msgLoginParam = new MsgLoginParam();
                    msgLoginParam.loginId = loginParam == null ? mobile : loginParam.loginAccount;
                    msgLoginParam.token = getIntent().getStringExtra("token");
                    result = mUserLoginService.initMsgLogin(msgLoginParam);
                } catch (Exception e) {
                    AliUserLog.e("AliUserLoginSMSActivity", "send sms failed", e);
                }
                final boolean sent = result != null;
                UiThreadExecutor.runTask("", new Runnable() {
                    public void run() {
                        if (sent) {
                            callback.onSuccess();
                        } else {
                            callback.onFail();
                        }
                    }
                }, 0L);
            }
        });
    }

    @Override
    public final void afterVerifySms(final SmsGwRes smsGwRes) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!isFinishing())
                    AliUserLoginSMSActivity_.super.afterVerifySms(smsGwRes);
            }
        }, 0L);
    }

    @Override
    public final void OnAutoReadSms(final String sms) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!isFinishing())
                    AliUserLoginSMSActivity_.super.OnAutoReadSms(sms);
            }
        }, 0L);
    }
}
