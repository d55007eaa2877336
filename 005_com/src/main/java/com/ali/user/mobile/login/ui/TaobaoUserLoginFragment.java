/*
 * Taobao-account variant of the login screen built on AliUserLoginFragment. It swaps in its own
 * layout and avatar, tags requests with the "taobao" login type plus RDS safe data, and keeps the
 * forget-password center hidden in favor of a switch row. Clicking the switch row pops this
 * fragment and its login handler to return to the previous screen. Two specific response codes are
 * answered with a local dialog instead of the parent's handling, and a successful login records
 * both the Taobao account and the linked Alipay id in login history.
 */
package com.ali.user.mobile.login.ui;

import android.view.View;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.rds.RDSWraper;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class TaobaoUserLoginFragment extends AliUserLoginFragment {
    private final String logTag           = "TaobaoUserLoginFragment";

    @Override
    protected void afterViews() {
        super.afterViews();
        mForgetPasswordCenter.setVisibility(View.GONE);
        mSwitchLoginAndForgetPassword.setVisibility(View.VISIBLE);
        LogAgent.logBehavorOpen("YWUC-JTTYZH-C48", "", "taobaoLoginView", "", mToken);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_taobaouser_login;
    }

    @Override
    protected void getLoginParams(LoginParam param) {
        super.getLoginParams(param);
        // The RDS data is optional: any Throwable from collecting it is logged and the login
        // proceeds without taobaoEnvJson.
        try {
            param.taobaoEnvJson = RDSWraper.getSafeData(mApplicationContext);
        } catch (Throwable e) {
            AliUserLog.e(logTag, e);
        }
    }

    @Override
    protected String getLoginType() {
        return "taobao";
    }

    @Override
    protected void hideLoginHistory() {
        mArrowDownView.setImageResource(R.drawable.arrow_down);
        mLoginHistoryList.setVisibility(View.GONE);
        mPasswordInputBox.setVisibility(View.VISIBLE);
        mLoginButton.setVisibility(View.VISIBLE);
        mForgetPasswordCenter.setVisibility(View.GONE);
        mSwitchLoginAndForgetPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switchLogin) {
            LogAgent.logBehavorClick("YWUC-JTTYZH-C10", "alipay", "loginAccountInputView", this.getLoginAccount(), mToken);
            // The handler pop goes together with the back-stack pop, so the context's current
            // login handler matches the fragment left on screen.
            AliuserLoginContext.popLoginHandler();
            mFragmentManager.popBackStack();
            return;
        }
        super.onClick(v);
    }

    @Override
    public boolean onLoginResponse(UnifyLoginRes response) {
        // Codes 6304 and 6305 share one path that differs only in the button label, and returning
        // false keeps the parent from processing the response. Any other code, and a null
        // response, goes to super.onLoginResponse.
        if (response != null && "6304".equals(response.code)) {
            dismissProgress();
            checkLoginResponseFail(response);
            alert(null, response.msg, getResources()
                .getString(R.string.reinput), clearPasswordListener, null, null);
            return false;
        }
        if (response != null && "6305".equals(response.code)) {
            dismissProgress();
            checkLoginResponseFail(response);
            alert(null, response.msg, getResources()
                .getString(R.string.iknow), clearPasswordListener, null, null);

            return false;
        }
        return super.onLoginResponse(response);
    }

    @Override
    protected void saveLoginHistory(final UnifyLoginRes res) {
        // Runs off the UI thread, and res is read inside the task, so it must be non-null.
        BackgroundExecutor.execute(new Runnable() {
            public void run() {
                LoginHistory taobaoLoginHistory = new LoginHistory(getLoginAccount(), System.currentTimeMillis(),
                    getLoginType(), res.headImg, res.userId);
                getLoginHistoryManager().saveHistory(taobaoLoginHistory);
                // The second entry records the linked Alipay login id under type "alipay" with the
                // same avatar and user id, saved through saveHistoryNecessary rather than
                // saveHistory.
                LoginHistory alipayLoginHistory = new LoginHistory(res.alipayLoginId, System.currentTimeMillis(),
                    "alipay", res.headImg, res.userId);
                getLoginHistoryManager().saveHistoryNecessary(alipayLoginHistory);
            }
        });
    }

    @Override
    protected void setPortraitImage(boolean isShowHistoryButton, String url) {
        // Always shows the fixed Taobao avatar; both the flag and the url are ignored.
        mAccountImageView.setImageResource(R.drawable.taobao_head);
    }

    @Override
    protected void showLoginHistory() {
        // Mirror of hideLoginHistory: the list replaces the password box, login button and switch
        // row, while the forget-password center stays hidden in both states.
        mArrowDownView.setImageResource(R.drawable.arrow_up);
        mLoginHistoryList.setVisibility(View.VISIBLE);
        mPasswordInputBox.setVisibility(View.GONE);
        mLoginButton.setVisibility(View.GONE);
        mForgetPasswordCenter.setVisibility(View.GONE);
        mSwitchLoginAndForgetPassword.setVisibility(View.GONE);
    }

}
