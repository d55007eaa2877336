package com.ali.user.mobile.login.ui;

import android.view.View;

import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.rds.RDSWraper;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;

/**
 * The sign-in screen under the name that the trust, face and fast login views and the face login
 * flow use. It is the same screen as UserLoginActivity: the login fragment it shows (kept under
 * "alipay") does the work that these members ask for.
 */
public class AliUserLoginActivity extends UserLoginActivity {

    protected AliUserLoginFragment getCurrentLoginFragment() {
        return getLoginFragment("alipay");
    }

    public void getLoginParams(LoginParam loginParam) {
        getCurrentLoginFragment().getLoginParams(loginParam);
    }

    /**
     * The answer of a login run outside the fragment (face login): handled as the fragment's own
     * login answer, with the parameters that produced it.
     */
    public void afterLogin(LoginParam loginParam, UnifyLoginRes loginRes) {
        AliUserLoginFragment fragment = getCurrentLoginFragment();
        fragment.mLoginParam = loginParam;
        fragment.onLoginResponse(loginRes);
    }

    public void doUnifyLogin(LoginParam loginParam) {
        getCurrentLoginFragment().login(loginParam, false);
    }

    /**
     * 0 SMS, 1 password, 2 face login; the fragment knows the states it shows.
     */
    public void enterState(int state) {
        AliUserLoginFragment fragment = getCurrentLoginFragment();
        if (fragment instanceof AlipayUserLoginFragment) {
            ((AlipayUserLoginFragment) fragment).enterState(state);
        }
    }

    public void requestPasswordFocus() {
        AliUserLoginFragment fragment = getCurrentLoginFragment();
        fragment.mPasswordInput.requestFocus();
        showInputMethodPannel(fragment.mPasswordInput);
    }

    public void clearAccount() {
        getCurrentLoginFragment().mAccountInputView.setText("");
    }

    public void disableBackButton() {
        getCurrentLoginFragment().disableBackButton();
    }

    public RDSWraper getRdsWraper() {
        return getCurrentLoginFragment().mRdsWraper;
    }

    public void initRdsFocusChange(View view, String controlName) {
        getCurrentLoginFragment().initRdsFocusChange(view, controlName);
    }

    public void onRdsControlClick(String controlName) {
        getCurrentLoginFragment().onRdsControlClick(controlName);
    }
}
