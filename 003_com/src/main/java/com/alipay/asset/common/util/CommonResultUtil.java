/*
 * Turns a failed CommonResult into feedback for the user through the shared
 * MicroApplicationContext. showErrorResult first checks a fixed set of result codes, each mapped
 * to its own alert. For some codes the alert has a button that launches another app or closes the
 * current screen. Only when no code matches does showType choose between a plain alert, an alert
 * that finishes the app, or a toast. Button handlers run later, on click, and call resovleAppId at
 * that moment to pick the app id passed to startApp or finishApp, preferring the given topApp over
 * the top running app.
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
	 * This is resolved once, when the class loads. Every alert and launch below goes through it.
	 */
	static MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();

	/**
	 * @description 检查result，显示提示信息
	 * @param commonResult
	 * @param topApp
	 */
	public static void showErrorResult(CommonResult commonResult, final MicroApplication topApp) {
		// Nothing is shown for a null or successful result, so callers may pass every response
		// through without checking it first.
		if (commonResult == null || commonResult.success) {
			return;
		}

		// The code checks below run before showType is read, so a matching code decides the dialog
		// whatever showType holds; an unmatched or null code falls through to the showType branch
		// at the end.
		final String errorCode = commonResult.resultCode;
        if ("1608".equals(errorCode)) {
            // For code 1608 the server's resultView is the message; the real-name button launches
            // app 20000038 from the resolved app id, while the give-up button carries no listener.
            microAppContext.Alert(null,
                    commonResult.resultView,
                    ResourcesUtil.getWealthCommonString(R.string.real_name),
                    new OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                            	microAppContext.startApp(resovleAppId(topApp), "20000038", null);
                            } catch (AppLoadException e) {
                                // A failed launch is only logged with its message; the user gets
                                // no other feedback from the dialog.
                                LoggerFactory.getTraceLogger().error("wealth-common", e.getMessage());
                            }
                        }
                    },
                    ResourcesUtil.getWealthCommonString(R.string.give_up),
                    null);
            return;
        }

        // These four codes get the same confirm-only alert as showType 1, even when showType asks
        // for a toast or for closing the app.
        boolean isNeedAccessNoCrouton = "190".equals(errorCode) || "191".equals(errorCode) || "1830".equals(errorCode)
                || "1831".equals(errorCode);

        if (isNeedAccessNoCrouton) {
            microAppContext.Alert(null, commonResult.resultView, ResourcesUtil.getWealthCommonString(R.string.ensure),
                    null, null, null);
            return;
        }

        // Code 192 offers one recovery button that starts app 20000013; the cancel button carries
        // no listener.
        if ("192".equals(errorCode)) {
            microAppContext.Alert(null, commonResult.resultView,
                    ResourcesUtil.getWealthCommonString(R.string.find_pay_password),
                    new OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                        		// A null topApp falls back to the top running app through
                        		// resovleAppId.
                        		microAppContext.startApp(resovleAppId(topApp), "20000013", null);
                            } catch (AppLoadException e) {
                                LoggerFactory.getTraceLogger().error("StackTrace", e);
                            }
                        }
                    },
                        ResourcesUtil.getWealthCommonString(R.string.cancel), null);
            return;
        } else if ("1832".equals(errorCode)) {
            microAppContext.Alert(null, commonResult.resultView,
                    ResourcesUtil.getWealthCommonString(R.string.find_pay_password),
                    new OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // User info is read when the button is clicked, not when the alert is
                            // built, so it reflects the session at click time.
                            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(
                                    AlipayApplication.getInstance().getMicroApplicationContext());
                            // Stays false when there is no user info or no user id, which sends
                            // such users down the reset branch below.
                            boolean isWirelessUser = false;
                            if (userInfo != null && userInfo.getUserId() != null) {
                                isWirelessUser = userInfo.isWirelessUser();
                            }
                            try {
                                if (isWirelessUser) {
                                	microAppContext.startApp(resovleAppId(topApp), "20000058", null);
                                } else {
                                    // Non-wireless users get app 20000051 with IS_RESET set to
                                    // true in the launch bundle; wireless users get app 20000058
                                    // with no bundle.
                                    Bundle bundle = new Bundle();
                                    // reset pwd
                                    bundle.putBoolean("IS_RESET", true);
                                    microAppContext.startApp(resovleAppId(topApp), "20000051", bundle);
                                }
                            } catch (AppLoadException e) {
                                LoggerFactory.getTraceLogger().error("StackTrace", e);
                            }
                        }

                    }, ResourcesUtil.getWealthCommonString(R.string.cancel), null);
            return;
        } else if (StringUtils.equals("1684", errorCode)) {

            microAppContext.Alert(null, commonResult.resultView,
                    ResourcesUtil.getWealthCommonString(R.string.ensure), new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the top activity is finished; that
                            // activity is looked up at click time, and nothing is closed if the
                            // reference is empty.
                            dialog.dismiss();
                            WeakReference<Activity> weakRef = microAppContext.getTopActivity();
                            if (weakRef != null && weakRef.get() != null) {
                                weakRef.get().finish();
                            }
                        }
                    }, null, null);
            return;
        }

        // Fallback for codes not matched above: showType 1 gives a confirm-only alert, 2 gives an
        // alert whose confirm finishes the app, and any other value shows the message as a toast.
        if (commonResult.showType == 1) {
            // 只有确定，点击不回退
            microAppContext.Alert(null, commonResult.resultView, ResourcesUtil.getWealthCommonString(R.string.ensure),
                    null, null, null);
        } else if (commonResult.showType == 2) {// 只有确定，点击退出应用
            microAppContext.Alert(null, commonResult.resultView, ResourcesUtil.getWealthCommonString(R.string.ensure),
                    new OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        	// Finishes the app whose id comes from topApp, or the top running app
                        	// when topApp is null.
                        	microAppContext.finishApp(null, resovleAppId(topApp), null);
                        }
                    }, null, null);
        } else {
        	microAppContext.Toast(commonResult.resultView, 0);
        }
	}

	/**
	 * Returns the id of the given app, else the id of the top running app, else null; for example,
	 * a null application with app X on top gives X's id.
	 */
	static String resovleAppId(MicroApplication application) {

	    MicroApplication app = application;
	    if (app == null) {

	        app = microAppContext.findTopRunningApp();
	    }

	    if (app != null) {
	        return app.getAppId();
	    }
	    return null;
	}
}
