/*
 * Shows the one-tap trusted login screen for the selected history account, on top of
 * TrustLoginView's views. The login button looks up a stored trust token for the account's user
 * id; with one it fills a LoginParam from the activity and submits it through doUnifyLogin,
 * without one it toasts and drops to password login. The more link offers alternative actions
 * through showListDialog, and performDialogAction routes the login-another choice to face, SMS or
 * password login in that order of preference.
 */
package com.ali.user.mobile.login.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.TaobaoSsoLoginBiz;
import com.ali.user.mobile.login.ui.AliUserLoginActivity;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.util.TrustTokenUtil;

import java.util.ArrayList;

public class FastLoginView extends TrustLoginView {

  protected Button mLoginButton;

  protected TextView mTvMore;

  public FastLoginView(AliUserLoginActivity activity) {
    super(activity);
    LogAgent.writeFastLog("UC-TL-160929-01", "open", null, null, "openPage");
  }

  @Override protected void doInflate(Context context) {
    super.doInflate(context);
    View v = LayoutInflater.from(context).inflate(R.layout.layout_fast_login, this, true);
    mLoginButton = (Button) v.findViewById(R.id.loginButton);
    mTvMore = (TextView) v.findViewById(R.id.more);
    mLoginButton.setOnClickListener(this);
    mTvMore.setOnClickListener(this);
  }

  @Override public String myName() {
    return "fromquciklogin";
  }

  @Override protected void initRds() {
    super.initRds();
    // The key trustLoginBtn matches the one passed to onRdsControlClick, so focus and click events
    // are reported under one control name; mLoginButton must already be inflated.
    mAttatchActivity.initRdsFocusChange(mLoginButton, "trustLoginBtn");
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.loginButton) {
      LogAgent.writeFastLog("UC-TL-160929-02", "login", null, null, "clicked");
      mAttatchActivity.onRdsControlClick("trustLoginBtn");
      // Reads mCurrentSelectedHistory without a null check, so an account must be selected.
      String token = TrustTokenUtil.getToken(mApplicationContext, mCurrentSelectedHistory.userId);
      // TextUtils.isEmpty covers both null and empty strings; either means no usable token, so the
      // user is moved to password login.
      if (TextUtils.isEmpty(token)) {
        AliUserLog.d("FastLoginView", "一键登录token超时，去账密");
        mAttatchActivity.toast(mAttatchActivity.getString(R.string.please_use_other_login), Toast.LENGTH_SHORT);
        // password login state
        mAttatchActivity.enterState(1);
      } else {
        LoginParam loginParamTemp = new LoginParam();
        // The activity's current params are copied first and then the token and validation type
        // are set, so the one-key token overrides whatever the copy brought in.
        mAttatchActivity.getLoginParams(loginParamTemp);
        loginParamTemp.token = token;
        loginParamTemp.validateTpye = "withonekeytoken";
        loginParamTemp.addExternalParam("userId", mCurrentSelectedHistory.userId);
        mAttatchActivity.doUnifyLogin(loginParamTemp);
      }
    } else if (v.getId() == R.id.more) {
      LogAgent.writeFaceLog("UC-RLSB-150901-10", "onFaceMore", null, null, "clicked");
      ArrayList<String> actions = new ArrayList<String>();
      if (TaobaoSsoLoginBiz.isSupportTBAuth(mApplicationContext)) {
        actions.add(mAttatchActivity.getString(R.string.taobao_auth_login));
      }
      actions.add(mAttatchActivity.getString(R.string.loginAnother));
      actions.add(mAttatchActivity.getString(R.string.registNew));
      actions.add(mAttatchActivity.getString(R.string.loginProblems));
      showListDialog(actions);
    } else {
      super.onClick(v);
    }
  }

  /**
   * Switches to password state, focuses the password field, then logs the choice.
   */
  protected void doPasswordLoginAction() {
    mAttatchActivity.enterState(1);
    mAttatchActivity.requestPasswordFocus();
    LogAgent.writeFastLog("UC-TL-160929-04", "this", "pwd", null, "clicked");
  }

  @Override protected void performDialogAction(String action) {
    // Worked case: when face login is supported, state 2 wins even for a no-query-password user;
    // otherwise that user gets SMS, and every other account gets password login.
    if (mAttatchActivity.getString(R.string.loginAnother).equals(action)) {
      if (isSupportFaceLogin()) {
        // face login state
        mAttatchActivity.enterState(2);
      } else if(mCurrentSelectedHistory !=null && mCurrentSelectedHistory.isNoQueryPwdUser() ){
        // SMS login state
        mAttatchActivity.enterState(0);
      }else {
        doPasswordLoginAction();
      }
    } else {
      // The remaining choices, such as Taobao authorisation, registering or login problems, are
      // handled by the parent.
      super.performDialogAction(action);
    }
  }
}
