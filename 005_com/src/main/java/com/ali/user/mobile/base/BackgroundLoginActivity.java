package com.ali.user.mobile.base;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.ali.user.mobile.service.UserLoginService;

/**
 * A page that signs in without the login form: the subclass builds the login parameters, and
 * doBackgroundLogin runs the unified login off the UI thread and hands the answer back. Code
 * "1000" is a login that went through; the callbacks run on the login thread.
 */
public abstract class BackgroundLoginActivity extends BaseActivity {
	private static final String TAG = "BackgroundLoginActivity";

	/**
	 * Set by the subclass, normally in onCreate.
	 */
	protected UserLoginService mUserLoginService;

	protected abstract LoginParam prepareLoginParam();

	protected abstract boolean onLoginSuccess(UnifyLoginRes loginRes);

	protected abstract boolean onLoginFail(UnifyLoginRes loginRes);

	protected abstract boolean handleException(Exception e);

	protected void doBackgroundLogin() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					UnifyLoginRes loginRes = mUserLoginService.unifyLogin(prepareLoginParam());
					if (loginRes != null && "1000".equals(loginRes.code)) {
						onLoginSuccess(loginRes);
					} else {
						onLoginFail(loginRes);
					}
				} catch (Exception e) {
					AliUserLog.e(TAG, "background login failed", e);
					handleException(e);
				}
			}
		}, TAG).start();
	}
}
