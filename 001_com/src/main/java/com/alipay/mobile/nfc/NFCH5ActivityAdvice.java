/*
 * Before an H5Activity's onResume or onPause runs, turns NFC foreground dispatch on or off for
 * that activity. It reads NfcH5Plugin's static currentUrl and currentPage, then on a new thread
 * loads every entry of the "nfcConfig" shared preferences. When an entry's key equals the current
 * URL and its value is true, it posts the enable or disable call on NFCService to the main looper.
 * Only onExecutionBefore has a body; the other hooks do nothing.
 */
package com.alipay.mobile.nfc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.NFCService;

import java.util.Map;

/**
 * acp拦截activity的生命周期来实现在NFC调度功能，适用于拦截配置表中配置的H5容器
 */
public class NFCH5ActivityAdvice implements Advice {

	public NFCH5ActivityAdvice() {
		// never runs; only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * acp执行前拦截activity的生命周期
	 */
	public void onExecutionBefore(String methodName, Object target, Object[] args) {
		try {
			// A target that is not an Activity throws ClassCastException here, which the catch
			// below logs.
			Activity activity = (Activity) target;

			// Matches by simple class name only, so a subclass with another name is skipped.
			if ("H5Activity".equals(activity.getClass().getSimpleName())) {
				// An empty currentUrl means no H5 page is open in the NFC plugin, so nothing
				// is toggled.
				final String currentUrl = NfcH5Plugin.currentUrl;
				if(TextUtils.isEmpty(currentUrl)){
					return;
				}
				// The method name must equal one of these full signature strings exactly; onResume
				// enables dispatch and onPause disables it.
				if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()".equals(methodName)
						|| "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()".equals(methodName)) {
					// The preferences are read off the lifecycle thread. currentUrl was copied
					// before this point, but currentPage is read again when the thread runs.
					new Thread(new Runnable() {
						@Override
						public void run() {
							SharedPreferences nfc = AlipayApplication.getInstance().getApplicationContext()
									.getSharedPreferences("nfcConfig", Context.MODE_PRIVATE);
							// For example, with entries {"pageA": true, "pageB": false}, a
							// currentUrl of "pageA" enables dispatch and "pageB" does nothing.
							Map<String, ?> map = nfc.getAll();
							if (map != null && map.size() > 0) {
								NFCService service = (NFCService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
										.findServiceByInterface(NFCService.class.getName());
								for (Map.Entry<String, ?> item : map.entrySet()) {
									String key = item.getKey();
									// A matching value that is null or not a Boolean throws on
									// this worker thread, where the outer catch does not reach.
									if(currentUrl.equals(key) && (Boolean) item.getValue()){
										LoggerFactory.getTraceLogger().info("NFCService","已注册过的H5应用，打开前台调度");
										if(NfcH5Plugin.currentPage!=null){
											// Posting moves the service call onto the main thread,
											// so it runs after this lifecycle method has returned.
											new Handler(Looper.getMainLooper()).post(new java.lang.Runnable() {
												public void run() {
													LoggerFactory.getTraceLogger().info("NFCService","enableForegroundDispatch");
													service.enableForegroundDispatch(activity);
												}
											});
										}
									}
								}
							}
						}
					}).start();
				} else if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()".equals(methodName)
						|| "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()".equals(methodName)) {
					// Mirrors the onResume branch, with the same key and value test.
					new Thread(new Runnable() {
						@Override
						public void run() {
							SharedPreferences nfc = AlipayApplication.getInstance().getApplicationContext()
									.getSharedPreferences("nfcConfig", Context.MODE_PRIVATE);
							Map<String, ?> map = nfc.getAll();
							if (map != null && map.size() > 0) {
								NFCService service = (NFCService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
										.findServiceByInterface(NFCService.class.getName());
								for (Map.Entry<String, ?> item : map.entrySet()) {
									String key = item.getKey();
									if(currentUrl.equals(key) && (Boolean) item.getValue()){
										LoggerFactory.getTraceLogger().info("NFCService","已注册过的H5应用，关闭前台调度");
										if(NfcH5Plugin.currentPage!=null){
											new Handler(Looper.getMainLooper()).post(new java.lang.Runnable() {
												public void run() {
													LoggerFactory.getTraceLogger().info("NFCService","disableForegroundDispatch");
													service.disableForegroundDispatch(activity);
												}
											});
										}
									}
								}
							}
						}
					}).start();
				} 
			}
		} catch (Exception e1) {
			// Errors on the calling thread are logged and swallowed, so the activity's lifecycle
			// method still runs.
			LoggerFactory.getTraceLogger().error("NFCH5ActivityAdvice", e1);
		}
	}

	public void onExecutionAfter(String methodName, Object target, Object[] args) {
	}

	public Pair<Boolean, Object> onExecutionAround(String methodName, Object target, Object[] args) {
		return null;
	}

	public void onCallBefore(String methodName, Object target, Object[] args) {
	}

	public void onCallAfter(String methodName, Object target, Object[] args) {
	}

	public Pair<Boolean, Object> onCallAround(String methodName, Object target, Object[] args) {
		return null;
	}

}
