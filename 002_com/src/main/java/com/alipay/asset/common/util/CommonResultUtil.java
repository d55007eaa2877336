/*
 * Turns a failed CommonResult into user-facing feedback through the shared framework context.
 * showErrorResult first matches the result code against a fixed set of codes, then falls back to
 * the result's showType, and finally to a toast. Several branches show alerts whose positive
 * button starts another app, with resolveAppId supplying the calling app. Every dialog shows the
 * server's resultView text, and ResourcesUtil supplies the button labels.
 */
package com.alipay.asset.common.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.lang.ref.WeakReference;

public class CommonResultUtil {
	/**
	 * Set once when the class is first loaded, so the application instance must already exist at
	 * that point; all methods and click listeners use this same context.
	 */
	static MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
	
	/**
	 * Returns the given app's id, or the top running app's id when app is null; if neither exists
	 * the result is null, and that null is passed on as the source app to startApp or finishApp.
	 */
	static String resolveAppId(MicroApplication app) {
		String resultAppId = null;
		
		if(app == null) {
			app = microContext.findTopRunningApp();
		}
		
		if(app != null) {
			resultAppId = app.getAppId();
		}
		
		return resultAppId;
	}
	
	public static void showErrorResult(CommonResult result, final MicroApplication app) {
		// A null or successful result shows nothing.
		if(result == null || result.success) {
			return;
		}
		
		String resultCode = result.resultCode;
		
		// Codes are compared with the constant on the left, so a null resultCode matches none of
		// them and the choice falls through to showType.
		if ("1608".equals(resultCode)) {
			microContext.Alert(null, result.resultView, ResourcesUtil.getWealthCommonString(R.string.real_name),
					new OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						microContext.startApp(resolveAppId(app), "20000038", null);
					} catch (AppLoadException e) {
						LoggerFactory.getTraceLogger().error("wealth-common", e.getMessage());
					}
				}
			}, ResourcesUtil.getWealthCommonString(R.string.give_up), null);
		}
		else {

			// These four codes all get a plain alert with one confirm button and no click action.
			boolean isInvalidPwd = "190".equals(resultCode) || "191".equals(resultCode) || "1830".equals(resultCode) || "1831".equals(resultCode);
			if (isInvalidPwd){
				microContext.Alert(null, result.resultView, ResourcesUtil.getWealthCommonString(R.string.ensure), null, null, null);
			} else if ("192".equals(resultCode)) {
				microContext.Alert(null, result.resultView, ResourcesUtil.getWealthCommonString(R.string.find_pay_password),
						new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// A null app falls back to the top running app through resolveAppId.
							microContext.startApp(resolveAppId(app),  "20000013", null);
						} catch (AppLoadException e) {
							LoggerFactory.getTraceLogger().error("StackTrace", e);
						}
					}
				}, ResourcesUtil.getWealthCommonString(R.string.cancel), null);

			} else if ("1832".equals(resultCode)) {
				microContext.Alert(null, result.resultView, ResourcesUtil.getWealthCommonString(R.string.find_pay_password),
						new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The wireless flag stays false when there is no user info or user id, so
						// such users are sent to app 20000051 with the reset flag.
						UserInfo userInfo = UserInfoHelper
								.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
						boolean isWireless = false;
						if (userInfo != null && userInfo.getUserId() != null) {
							isWireless = userInfo.isWirelessUser();
						}
						try {
							if (isWireless) {
								microContext.startApp(resolveAppId(app), "20000058", null);
							} else {
								Bundle bundle = new Bundle();
								bundle.putBoolean("IS_RESET", true);
								microContext.startApp(resolveAppId(app), "20000051", bundle);
							}
						} catch (AppLoadException e) {
							LoggerFactory.getTraceLogger().error("StackTrace", e);
						}
					}
				}, ResourcesUtil.getWealthCommonString(R.string.cancel), null);

			} else if (StringUtils.equals("1684", resultCode)) {
				microContext.Alert(null, result.resultView, ResourcesUtil.getWealthCommonString(R.string.ensure), new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The top activity is held weakly and may already be gone, so both the
						// reference and its target are checked before finishing it.
						WeakReference<Activity> activityPtr = microContext.getTopActivity();
						if(activityPtr != null && activityPtr.get() != null){
							activityPtr.get().finish();
						}
					}
				}, null, null);

			} else if (result.showType == 1) {
				// showType 1 only informs; showType 2 also finishes the app on confirm, and any
				// other showType ends in a toast.
				microContext.Alert(null, result.resultView, ResourcesUtil.getWealthCommonString(R.string.ensure), null, null, null);

			} else if (result.showType == 2) {
				microContext.Alert(null, result.resultView, ResourcesUtil.getWealthCommonString(R.string.ensure), new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A null app falls back to the top running app.
						microContext.finishApp(null, resolveAppId(app), null);
					}
				}, null, null);

			} else {
				// Show the server-provided message as a toast
				microContext.Toast(result.resultView, 0);
			}
		}
	}
}
