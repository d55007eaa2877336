package com.ali.user.mobile.register.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.password.RegisterPasswordActivity;
import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;
import com.ali.user.mobile.security.ui.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/**
 * 注册设置六位支付密码: the last page of registration (after the mail or the SMS check). The
 * "token" extra is the registration token; "showOptionalInfo", when not empty, is the text of an
 * option shown under the input, ticked as "optionStatus" says, whose state goes with the request.
 * The six digits are RSA-encrypted and supplied by RegisterPasswordActivity, which leads on to
 * login.
 */
public final class AliuserRegisterSetSixPasswordActivity_ extends RegisterPasswordActivity {

    protected EditText mSixPasswordInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionStatus = getIntent().getBooleanExtra("optionStatus", false);
        String showOptionalInfo = getIntent().getStringExtra("showOptionalInfo");

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(this);
        tip.setText(R.string.six_password_tip);
        content.addView(tip);
        mSixPasswordInput = new EditText(this);
        mSixPasswordInput.setId(R.id.sixNumberPasswordInput);
        mSixPasswordInput.setHint(R.string.input_password);
        mSixPasswordInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mSixPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
        content.addView(mSixPasswordInput);
        if (!TextUtils.isEmpty(showOptionalInfo)) {
            CheckBox option = new CheckBox(this);
            option.setText(showOptionalInfo);
            option.setChecked(optionStatus);
            option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    optionStatus = isChecked;
                }
            });
            content.addView(option);
        }
        Button confirm = new Button(this);
        // RegisterPasswordActivity.onClick starts the supply for this id.
        confirm.setId(R.id.comfirmSetting);
        confirm.setText(R.string.comfirm);
        confirm.setOnClickListener(this);
        content.addView(confirm);
        setContentView(content);
    }

    @Override
    protected String getOriginalKey() {
        return mSixPasswordInput.getText().toString();
    }

    @Override
    protected String requestType() {
        return "sixpay";
    }

    @Override
    public void onClick(View view) {
        // Only six digits are sent.
        if (view.getId() == R.id.comfirmSetting && getOriginalKey().length() != 6) {
            toast(getResources().getString(R.string.six_password_tip), 3000);
            return;
        }
        super.onClick(view);
    }

    @Override
    protected void closeKeyboard() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mSixPasswordInput.getWindowToken(), 0);
                }
            }
        }, 0L);
    }

    @Override
    public final void afterRsa(final RSAPKeyResult result) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!isFinishing())
                    AliuserRegisterSetSixPasswordActivity_.super.afterRsa(result);
            }
        }, 0L);
    }

    @Override
    public final void afterSupplement(final GwCommonRes result) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (!isFinishing())
                    AliuserRegisterSetSixPasswordActivity_.super.afterSupplement(result);
            }
        }, 0L);
    }

    @Override
    public final void doRsa() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    AliuserRegisterSetSixPasswordActivity_.super.doRsa();
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }

    @Override
    protected final void doSupplement() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    AliuserRegisterSetSixPasswordActivity_.super.doSupplement();
                } catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
                }
            }
        });
    }
}
