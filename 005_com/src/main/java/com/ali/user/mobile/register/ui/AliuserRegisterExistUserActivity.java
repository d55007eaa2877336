package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.ExistUserInfo;

/**
 * 已注册用户页: the number typed on the registration page ("mobile_for_sms", dialing code
 * "regionNo") already has an account. The server's message ("memo") and the account
 * ("same_user_info") are shown with two choices: log in to that account (at once with
 * "login_token" when "direct_login" is set), or go back to registration with flag 3063, which
 * clears the number and the password there.
 */
public class AliuserRegisterExistUserActivity extends BaseRegisterActivity implements OnClickListener {

    protected String mRegionNo;
    protected boolean mDirectLogin;
    protected String mLoginToken;
    protected ExistUserInfo mExistUserInfo;
    protected Button mLoginButton;
    protected Button mRegisterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mRegionNo = intent.getStringExtra("regionNo");
        mDirectLogin = intent.getBooleanExtra("direct_login", false);
        mLoginToken = intent.getStringExtra("login_token");
        mExistUserInfo = (ExistUserInfo) intent.getSerializableExtra("same_user_info");

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView memo = new TextView(this);
        memo.setText(intent.getStringExtra("memo"));
        content.addView(memo);
        if (mExistUserInfo != null) {
            TextView account = new TextView(this);
            account.setText(TextUtils.isEmpty(mExistUserInfo.realName) ? mExistUserInfo.taobaoNick
                : mExistUserInfo.realName);
            content.addView(account);
        }
        mLoginButton = new Button(this);
        if (mExistUserInfo != null && !TextUtils.isEmpty(mExistUserInfo.ButtonFstMemo)) {
            mLoginButton.setText(mExistUserInfo.ButtonFstMemo);
        } else {
            mLoginButton.setText(R.string.dologin);
        }
        mLoginButton.setOnClickListener(this);
        content.addView(mLoginButton);
        mRegisterButton = new Button(this);
        if (mExistUserInfo != null && !TextUtils.isEmpty(mExistUserInfo.ButtonSedMemo)) {
            mRegisterButton.setText(mExistUserInfo.ButtonSedMemo);
        } else {
            mRegisterButton.setText(R.string.reregister);
        }
        mRegisterButton.setOnClickListener(this);
        content.addView(mRegisterButton);
        setContentView(content);
    }

    @Override
    public void onClick(View view) {
        if (view == mLoginButton) {
            goLogin(mMobileNo, mDirectLogin ? mLoginToken : null, "afterreg", true);
            finish();
        } else if (view == mRegisterButton) {
            Intent intent = new Intent(this, AliUserRegisterAvatarActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("flag", 3063);
            startActivity(intent);
            finish();
        }
    }
}
