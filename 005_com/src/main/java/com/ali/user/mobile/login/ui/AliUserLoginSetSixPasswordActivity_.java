package com.ali.user.mobile.login.ui;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.security.ui.R;

/**
 * 设置六位支付密码: the login answered 6272, the account has to set a six-digit payment password.
 * "showOptionalInfo", when not empty, is the text of an option shown under the input, ticked as
 * "optionStatus" says, whose state goes with the request.
 * The password is RSA-encrypted and supplied by PasswordActivity; the token login that follows
 * ends this page with its answer (see BaseLoginActivity).
 */
public final class AliUserLoginSetSixPasswordActivity_ extends BaseSetPasswordActivity {
    protected boolean mOptionStatus;

    @Override
    protected void addOptionViews() {
        mOptionStatus = getIntent().getBooleanExtra("optionStatus", false);
        String showOptionalInfo = getIntent().getStringExtra("showOptionalInfo");
        if (!TextUtils.isEmpty(showOptionalInfo)) {
            CheckBox option = new CheckBox(this);
            option.setText(showOptionalInfo);
            option.setChecked(mOptionStatus);
            option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOptionStatus = isChecked;
                }
            });
            mSetPWView.addView(option);
        }
    }

    @Override
    protected int getInputName() {
        return R.string.input_password;
    }

    @Override
    protected int getTip() {
        return R.string.six_password_tip;
    }

    @Override
    protected SupplyPassGwReq prepareSupplyRequest() {
        SupplyPassGwReq req = new SupplyPassGwReq();
        req.simplePassword = encryptedKey;
        req.optionStatus = mOptionStatus;
        return req;
    }

    @Override
    protected int requestType() {
        return REQUEST_RPC_SIMPLE_SUPPLY;
    }
}
