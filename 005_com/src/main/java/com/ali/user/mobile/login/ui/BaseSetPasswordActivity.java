package com.ali.user.mobile.login.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.password.PasswordActivity;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwRes;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/**
 * The page of the AliUserLoginSet*PasswordActivity_ pages, which set the password that the login
 * asked for: a title bar, the password input, its tip, the display-password box, what
 * addOptionViews adds, and the confirm button. The RSA key and the supply run in the background,
 * their answers on the UI thread unless the page is finishing. Each page says which password it
 * sets (getInputName, getTip, prepareSupplyRequest); the supply is REQUEST_RPC_SUPPLY unless the
 * page's requestType says otherwise.
 */
abstract class BaseSetPasswordActivity extends PasswordActivity {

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
        addOptionViews();
        mConfirmSettingBtn = new Button(this);
        // PasswordActivity.onClick starts the supply for this id.
        mConfirmSettingBtn.setId(R.id.comfirmSetting);
        mConfirmSettingBtn.setText(R.string.comfirm);
        mSetPWView.addView(mConfirmSettingBtn);
        setContentView(mSetPWView);
        afterViews();
    }

    /**
     * Adds the page's own views to mSetPWView, between the display-password box and the confirm
     * button; none by default.
     */
    protected void addOptionViews() {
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
                    BaseSetPasswordActivity.super.afterRsa(result);
            }
        }, 0L);
    }

    @Override
    public final void afterSupplyment(final SupplyPassGwRes result) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!isFinishing())
                    BaseSetPasswordActivity.super.afterSupplyment(result);
            }
        }, 0L);
    }

    @Override
    public final void doRsa() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    BaseSetPasswordActivity.super.doRsa();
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
                    BaseSetPasswordActivity.super.doSupplement();
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }
}
