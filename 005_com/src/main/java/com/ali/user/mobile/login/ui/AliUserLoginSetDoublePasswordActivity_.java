package com.ali.user.mobile.login.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.password.PasswordActivity;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwRes;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/**
 * 设置DoublePassword: the login answered 6201, the account has to set one password that serves
 * both for login and for payment.
 * The password is RSA-encrypted and supplied by PasswordActivity; the token login that follows
 * ends this page with its answer (see BaseLoginActivity).
 */
public final class AliUserLoginSetDoublePasswordActivity_ extends PasswordActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetPWView = new LinearLayout(this);
        mSetPWView.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new APTitleBar(this);
        mSetPWView.addView(mTitleBar);
        mPasswordInputBox = new AUInputBox(this);
        mPasswordInputBox.getEtContent().setHint(R.string.input_password);
        mSetPWView.addView(mPasswordInputBox);
        mPasswordTip = new TextView(this);
        mSetPWView.addView(mPasswordTip);
        mDisplayPasswordCheckBox = new CheckBox(this);
        mSetPWView.addView(mDisplayPasswordCheckBox);
        mConfirmSettingBtn = new Button(this);
        // PasswordActivity.onClick starts the supply for this id.
        mConfirmSettingBtn.setId(R.id.comfirmSetting);
        mConfirmSettingBtn.setText(R.string.comfirm);
        mSetPWView.addView(mConfirmSettingBtn);
        setContentView(mSetPWView);
        afterViews();
    }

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

    @Override
    protected int requestType() {
        return REQUEST_RPC_SUPPLY;
    }

    @Override
    public final void afterRsa(final RSAPKeyResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!isFinishing())
                    AliUserLoginSetDoublePasswordActivity_.super.afterRsa(result);
            }
        }, 0L);
    }

    @Override
    public final void afterSupplyment(final SupplyPassGwRes result) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!isFinishing())
                    AliUserLoginSetDoublePasswordActivity_.super.afterSupplyment(result);
            }
        }, 0L);
    }

    @Override
    public final void doRsa() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    AliUserLoginSetDoublePasswordActivity_.super.doRsa();
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }

    @Override
    public final void doSupplement() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    AliUserLoginSetDoublePasswordActivity_.super.doSupplement();
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }
}
