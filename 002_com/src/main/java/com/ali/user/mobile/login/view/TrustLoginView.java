/*
 * Drives a login screen for an account already picked from login history, where no password is
 * typed. It inflates a layout with one account label and leaves the password and focus hooks
 * empty. When new data arrives, the account in the "login_param" entry is matched to a history
 * record, which then fills the label and portrait. Choosing the "login another" dialog text moves
 * the activity to state 1 and clears its account, while an external parameter that enables trust
 * login starts that login at once.
 */
package com.ali.user.mobile.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.login.FaceloginFlowService;
import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.ui.AliUserLoginActivity;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.StringUtil;

public abstract class TrustLoginView extends LoginView {

    protected TextView mUserAccount;


    public TrustLoginView(AliUserLoginActivity aliUserLoginActivity) {
        super(aliUserLoginActivity);
        // With attachToRoot true the layout is added to this view and inflate returns this view,
        // so the label lookup searches inside it.
        View rootView = LayoutInflater.from(aliUserLoginActivity).inflate(R.layout.layout_trust_login, this, true);
        mUserAccount = (TextView) rootView.findViewById(R.id.faceLoginUserAccount);
    }

    public String getLoginPassword() {
        // This screen has no password field, so callers always get an empty password.
        return "";
    }

    public void clearPassword() {
    }

    @Override
    protected void performDialogAction(String text) {
        // The chosen item is matched by comparing its text with the localized string; any other
        // text goes to the parent handler.
        if (mAttatchActivity.getString(R.string.loginAnother).equals(text)) {
            LogAgent.logClick("UC-GY-161225-05", "otherlogin", null, null, null);
            // switch to the normal login state
            mAttatchActivity.enterState(1);
            mAttatchActivity.clearAccount();
        }else {
            super.performDialogAction(text);
        }
    }

    public String getLoginAccount() {
        return mCurrentSelectedAccount;
    }

    /**
     * Returns the masked label text, unlike getLoginAccount, which returns the full account.
     */
    public String getShownAccount() {
        return mUserAccount.getText().toString();
    }

    public void onNewAccount(String loginAccount, int showWayMode) {
    }

    public void clearAccount() {
    }

    public void requestPasswordFocus() {
    }

    public void requestAccountFocus() {
    }

    protected boolean isSupportFaceLogin() {
        boolean supportFaceLogin = false;
        // Without a selected history there is no user id to check, so face login is reported as
        // unsupported.
        if (mCurrentSelectedHistory != null) {
            supportFaceLogin = FaceloginFlowService.isSupportFaceLogin(mApplicationContext, mCurrentSelectedHistory.userId);
        }
        AliUserLog.d("TrustLoginView", "isSupportFaceLogin:" + supportFaceLogin);
        return supportFaceLogin;
    }

    protected void setCurrentLoginHistory() {
        // Needs mCurrentSelectedHistory set; the full account is kept for login while only its
        // hidden form is displayed.
        mCurrentSelectedAccount = mCurrentSelectedHistory.loginAccount;
        mUserAccount.setText(StringUtil.hideAccount(mCurrentSelectedAccount, "alipay"));
        setPortraitImage(true, mCurrentSelectedHistory);
    }

    @Override
    public boolean trustLoginWithExtLoginParam(LoginParam extLoginParam) {
        AliUserLog.d("TrustLoginView", String.format("has extLoginParam, validateTpye:%s", extLoginParam.validateTpye));
        boolean logon = false;
        // Returns true only when trust login was started, so the caller can fall back otherwise.
        if (extLoginParam.trustLoginEnable()) {
            logon = true;
            doTrustLogin(extLoginParam);
        }
        return logon;
    }

    public void showInputPassword() {
    }

    @Override
    public void onNewData(Bundle data) {
        super.onNewData(data);
        LoginParam loginParam = (LoginParam) mParams.get("login_param");

        if (loginParam != null) {
            //set current login history if history is not null
            LoginHistory loginHistory = getLoginHistoryFromAccount(loginParam.loginAccount);
            // If no record matches, the history selected earlier stays and is shown below.
            if (loginHistory != null) {
                mCurrentSelectedHistory = loginHistory;
            } else {
                AliUserLog.e("TrustLoginView", "一定是有匹配的历史账户，才会跳到一键登录或者人脸登录，按理这行log不该出现");
            }
        }

        setCurrentLoginHistory();
    }
}
