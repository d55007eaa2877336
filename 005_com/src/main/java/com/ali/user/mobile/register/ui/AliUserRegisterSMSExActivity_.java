package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegStatusRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/**
 * 注册短信校验: the SMS code that the registration page had sent to "mobile_for_sms" (dialing
 * code "regionNo", registration "token") is typed here. A checked code leads to the page that
 * sets the six-digit password; the code can be sent again.
 */
public final class AliUserRegisterSMSExActivity_ extends BaseRegisterActivity implements OnClickListener {

    protected String mRegionNo;
    protected EditText mCheckCodeInput;
    protected Button mResendButton;
    protected Button mConfirmButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegionNo = getIntent().getStringExtra("regionNo");

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView mobile = new TextView(this);
        mobile.setId(R.id.smsForMobile);
        mobile.setText((mRegionNo == null ? "" : mRegionNo + " ") + (mMobileNo == null ? "" : mMobileNo));
        content.addView(mobile);
        mCheckCodeInput = new EditText(this);
        mCheckCodeInput.setId(R.id.checkCodeInputBox);
        mCheckCodeInput.setHint(R.string.mobile_checkCode);
        mCheckCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        content.addView(mCheckCodeInput);
        mResendButton = new Button(this);
        mResendButton.setId(R.id.checkCodeSend);
        mResendButton.setText(R.string.resendCheckCode);
        mResendButton.setOnClickListener(this);
        content.addView(mResendButton);
        mConfirmButton = new Button(this);
        mConfirmButton.setId(R.id.comfirmSetting);
        mConfirmButton.setText(R.string.comfirm);
        mConfirmButton.setOnClickListener(this);
        content.addView(mConfirmButton);
        setContentView(content);
    }

    @Override
    public void onClick(View view) {
        if (view == mResendButton) {
            showProgress("");
            doSendSms();
        } else if (view == mConfirmButton) {
            String checkCode = mCheckCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(checkCode)) {
                return;
            }
            closeInputMethod(mCheckCodeInput);
            showProgress("");
            doVerify(checkCode);
        }
    }

    protected void doSendSms() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    afterSendSms(mUserRegisterService.sendSms(mToken, mMobileNo, "register"));
                } catch (RpcException e) {
                    dismissProgress();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    protected void afterSendSms(final SmsGwRes smsResult) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                dismissProgress();
                if (smsResult != null && !smsResult.success) {
                    toast(smsResult.msg, 3000);
                }
            }
        }, 0L);
    }

    protected void doVerify(final String checkCode) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    afterVerify(mUserRegisterService.verifyMobileAndRegister(checkCode, "register"));
                } catch (RpcException e) {
                    dismissProgress();
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * 200 goes on to the six-digit password page with the token of the answer, as the mail
     * registration does; any other status only shows its message.
     */
    protected void afterVerify(final RegStatusRes res) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                dismissProgress();
                if (res == null || isFinishing()) {
                    return;
                }
                AliUserLog.d("AliUserRegisterSMSExActivity", "verify result:" + res.resultStatus + ",msg:" + res.memo);
                if (res.resultStatus == 200) {
                    Intent intent = new Intent(AliUserRegisterSMSExActivity_.this,
                        AliuserRegisterSetSixPasswordActivity_.class);
                    intent.putExtra("showOptionalInfo", res.showOptionalInfo);
                    intent.putExtra("agreementURL", res.agreementURL);
                    intent.putExtra("optionStatus", res.optionStatus);
                    intent.putExtra("token", res.token);
                    intent.putExtra("mobile_for_sms", mMobileNo);
                    startActivity(intent);
                    finish();
                } else {
                    toast(res.memo, 3000);
                }
            }
        }, 0L);
    }
}
