/*
 * Decides whether a Taobao-based login is offered and starts the SSO screen. A boolean
 * "FirstLoginFlag" in CacheSet reads true until disableTaobaoSsoLogin stores false.
 * isSupportTBAuth requires a config switch, TbAuth's own support check and a stored auth status to
 * pass together. tryTaobaoSsoLogin launches TaobaoSsoLoginActivity with cached SSO info, guarded
 * by a static flag.
 */
package com.ali.user.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.sso.SSOManager;
import com.ali.user.mobile.login.sso.TaobaoSsoLoginInfo;
import com.ali.user.mobile.login.ui.TaobaoSsoLoginActivity;
import com.ali.user.mobile.resolver.ConfigResolver;
import com.ali.user.mobile.util.TbAuthUtil;
import com.alipay.mobile.common.utils.CacheSet;
import com.taobao.android.sso.v2.launch.TbAuth;

public class TaobaoSsoLoginBiz {
	/**
	 * Static and never reset here, so after one launch no later call in the same process starts
	 * the SSO screen again.
	 */
	private static boolean ssoUsed = false;
	/**
	 * get first login flag
	 * */
	public static boolean checkTaobaoSsoLogin(Context context) {
		// The default true means a context whose cache has no stored value reads as enabled.
		return CacheSet.getInstance(context).getBoolean("FirstLoginFlag", true);
	}

	/**
	 * clear the first login flag.
	 * */
	public static void disableTaobaoSsoLogin(Context context) {
		CacheSet.getInstance(context).putBoolean("FirstLoginFlag", false);
	}

	/**
	 * To judge if support tao bao auth:
	 * not disabled by config, supported by TbAuth, and the auth status is enabled.
	 */
	public static boolean isSupportTBAuth(Context context){
		// Only "NO", in any letter case, turns this off; a null or any other config value goes on
		// to the TbAuth check.
		if(!"NO".equalsIgnoreCase(ConfigResolver.getConfig("CFG_ALIUSER_REGISTER_GUIDE_TAOBAO"))
				&& TbAuth.isSupportTBAuth(context)){
			final boolean	taobaoAuthStatus = TbAuthUtil.getTaobaoAuthStatus(context);
			AliUserLog.i("TaobaoSsoLoginBiz", "isShouldShowTBAuth: " + taobaoAuthStatus);
			if(TbAuthUtil.getTaobaoAuthStatus(context)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

    /**
     * try to show the sso window, at most once.
     * */
	public static boolean tryTaobaoSsoLogin(Activity callerActivity, String flag){
		TaobaoSsoLoginInfo taobaoSsoInfo = SSOManager.getCachedTaobaoSsoInfo();
		AliUserLog.d("TaobaoSsoLoginBiz", String.format("now we got taobao sso info: %s, if sso used:%s", taobaoSsoInfo, String.valueOf(ssoUsed)));

		// Example: cached info present and ssoUsed false starts the activity; its result reaches
		// the caller's onActivityResult under request code 45056, and a second call returns false
		// even while the info is still cached.
		if(taobaoSsoInfo != null && !ssoUsed){
			Intent intent = new Intent(callerActivity, TaobaoSsoLoginActivity.class);
            intent.putExtra("flag", flag);
			intent.putExtra("taobao_sso_info", taobaoSsoInfo);
			callerActivity.startActivityForResult(intent, 45056);
			ssoUsed = true;
			return true;
		}
		return false;
	}
}
