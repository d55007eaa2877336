/*
 * Shows one remembered account and logs it in without a password, in place of account and password
 * fields. onViewStart picks the login history entry, either the current one or the one matching an
 * external "login_param". setCurrentLoginHistory then shows it, and trustLoginWithExtLoginParam
 * may start a unified login at once. When no such login starts, checkToForgetPassword runs
 * instead. The input-editing hooks do nothing here.
 */
package com.ali.user.mobile.login.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.login.FaceloginFlowService;
import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.ui.AliUserLoginActivity;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.StringUtil;

/**
 * 信任登录界面
 */
public abstract class TrustLoginView extends LoginView{

    /**
     * 显示当前选择帐号的控件
     */
    protected TextView mUserAccount;

	public TrustLoginView(AliUserLoginActivity context) {
		super(context);
	}

	@Override
	protected void doInflate(Context context) {
		super.doInflate(context);

        // attachToRoot is true, so inflate returns this view, and findViewById finds the account
        // label inside it. This must run before setCurrentLoginHistory or getShownAccount use
        // mUserAccount.
        mUserAccount = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_trust_login,this, true).findViewById(R.id.faceLoginUserAccount);
	}

    @Override
	public String getLoginAccount() {
        return mCurrentSelectedAccount;
		
	}

	@Override
	public String getLoginPassword() {
		return "";
	}

	@Override
	public String getShownAccount() {
        // Returns the masked text on screen, while getLoginAccount returns the full account.
        return mUserAccount.getText().toString();
	}

	@Override
	public void clearAccount() {
		
	}

	@Override
	public void clearPassword() {
		
	}

	@Override
	public void requestAccountFocus() {
		
	}

	@Override
	public void requestPasswordFocus() {
		
	}

	@Override
	public void showInputPassword() {
		
	}

	@Override
	public void onNewAccount(String account, int type) {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		checkToForgetPassword();
	}

	@Override
	public void onViewStart() {
		LoginParam param = (LoginParam)mParams.get("login_param");
		if(param == null){
			setCurrentLoginHistory();
			checkToForgetPassword();
		}else{
			//带外部登录参数进入
			LoginHistory loginHistory = getLoginHistoryFromAccount(param.loginAccount);
			// If no history entry matches, the previously selected history is kept and displayed.
			if(loginHistory != null){
				mCurrentSelectedHistory = loginHistory;
			}else{
				AliUserLog.e("TrustLoginView","一定是有匹配的历史账户，才会跳到一键登录或者人脸登录，按理这行log不该出现");
			}
			setCurrentLoginHistory();

            // A false result means no trust login was started, so the forget-password check still
            // runs.
            if(!trustLoginWithExtLoginParam()){
                checkToForgetPassword();
            }
		}
	}

    /**
     * 直接根据外部参数，进行登录
     */
    protected boolean trustLoginWithExtLoginParam(){
        if(mParams != null){
            LoginParam extLoginParam = (LoginParam)mParams.get("login_param");
            if (extLoginParam != null) {
                // Tokens are logged only as "***", or as empty when blank, so their values never
                // reach the log.
                AliUserLog.d("TrustLoginView",String.format("has extLoginParam, validateTpye:%s, token:%s, ssoToken:%s",extLoginParam.validateTpye,
                        TextUtils.isEmpty(extLoginParam.token) ? "" : "***",
                        TextUtils.isEmpty(extLoginParam.ssoToken) ? "" : "***"));
                if (!TextUtils.isEmpty(extLoginParam.validateTpye)) {
                    //发起信任登录，后续流程全部忽略
                    AliUserLog.d("TrustLoginView","发起信任登录，后续流程全部忽略");
                    mAttatchActivity.getLoginParams(extLoginParam);
                    // A one-key-token login also needs the userId, taken from the selected history
                    // entry.
                    if("withonekeytoken".equals(extLoginParam.validateTpye)){//一键登录需要补充userId
                        extLoginParam.addExternalParam("userId",mCurrentSelectedHistory.userId);
                    }
                    mAttatchActivity.doUnifyLogin(extLoginParam);
                    // Returning true stops onViewStart from calling checkToForgetPassword.
                    return true;
                }
            }
        }

        return false;
    }

	@Override
	protected void performDialogAction(String action) {
		// The "login with another account" action switches the activity to state 1 and clears the
		// account. Any other action goes to the parent view.
		if (mAttatchActivity.getString(R.string.loginAnother).equals(action)){
			LogAgent.logClick("UC-GY-161225-05", "otherlogin", myName(), null,null);
			mAttatchActivity.enterState(1);
			mAttatchActivity.clearAccount();
		}else{
			super.performDialogAction(action);
		}
	}



	/**
	 * 判断当前是否支持人脸登录 
	 */
	protected boolean isSupportFaceLogin(){
		boolean isSupport = false;
		// Without a selected history entry, face login is reported as unsupported.
		if (mCurrentSelectedHistory != null) {
			isSupport = FaceloginFlowService.isSupportFaceLogin(mApplicationContext, mCurrentSelectedHistory.userId);
		}
		AliUserLog.d("TrustLoginView", "isSupportFaceLogin:"+isSupport);
		return isSupport;
	}
	
	/**
	 * 设置当前帐号的显示（头像、用户名）
	 */
	protected void setCurrentLoginHistory() {

        // Requires mCurrentSelectedHistory to be non-null. mCurrentSelectedAccount keeps the full
        // account, while the label shows the form masked by StringUtil.hideAccount.
        mCurrentSelectedAccount = mCurrentSelectedHistory.loginAccount;
        mUserAccount.setText(StringUtil.hideAccount(mCurrentSelectedAccount, "alipay"));
		setPortraitImage(true, mCurrentSelectedHistory);
	}

}
