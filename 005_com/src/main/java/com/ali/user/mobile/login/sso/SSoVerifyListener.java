package com.ali.user.mobile.login.sso;

import android.os.Bundle;

/**
 * 校验sso token回调接口
 */
public interface SSoVerifyListener {
	/**
	 * sso token校验通过
	 * @param data
	 */
	public void onSuccess(Bundle data);

	/**
	 * 需要用户界面跳转确认信息
	 * @param data
	 */
	public void onUserConfirm(Bundle data);

	/**
	 * 失败
	 * 失败的原因放在bundle 的memo字段里
	 * @param data
	 */
	public void onFail(Bundle data);

}
