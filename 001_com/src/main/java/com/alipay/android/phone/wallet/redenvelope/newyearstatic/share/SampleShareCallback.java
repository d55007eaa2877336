/*
 * Base share callback that posts its reactions to the activity's UI thread through runnables. On
 * success it finishes the activity and routes to the share target; on failure it shows the error
 * code in a toast. start and end do nothing, and onCancel is left to subclasses. The static
 * helpers openChat and openScheme start other apps through the framework's micro application
 * context.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

/** 
* @ClassName: SampleShareCallback 
*  
*/  
public  abstract class SampleShareCallback implements REShareService$ShareCallback {

	public SampleShareCallback() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onFailed(String errorCode, Activity activity) {

		// A null or empty error code shows nothing, and the activity is not touched in that case.
		if (TextUtils.isEmpty(errorCode))
			return;
		activity.runOnUiThread(new ToastRunnable(this, activity, errorCode));;
	}

	/**
	 * 分享跳转
	 */
	public static void chargeJump(ShareTarget target, Activity activity) {



		// The jump runs later on the UI thread, so this returns before the activity is finished.
		activity.runOnUiThread(new ShareJumpRunnable(activity, target));

	}

	public static void openChat(String type, String userId, String loginId) {


		Bundle bundle = new Bundle();
		// Without a user id a fixed app is started with only an action type. Otherwise a different
		// app receives the target's type, user id and login id in the bundle.
		if (TextUtils.isEmpty(userId)) {
			bundle.putString("actionType", "20000217");
			AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000001", bundle);
		} else {
			bundle.putString("tUserType", type);
			bundle.putString("tUserId", userId);
			bundle.putString("tLoginId", loginId);
			AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000167", bundle);
		}
	}

	public static void openScheme(String scheme) {
		if (TextUtils.isEmpty(scheme))
			return;

		// The scheme service is looked up before parsing, so it is fetched even when parsing
		// fails.
		SchemeService schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(SchemeService.class.getName()));
		Uri uri = null;
		try {
			uri = Uri.parse(scheme);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("SampleShareCallback", "parse url exception.", e);
			return;
		}
		// Both a parse exception and a null Uri log an error and return without calling the scheme
		// service.
		if (null == uri) {
			LoggerFactory.getTraceLogger().error("SampleShareCallback", "load url intercepted for failed to parse url.");
			return;
		}
		schemeService.process(uri);
	}

	@Override
	public void start() {

	}

	@Override
	public void end() {

	}

	@Override
	public void onSuccess(ShareTarget target, Activity activity) {
		chargeJump(target, activity);
	}

}
