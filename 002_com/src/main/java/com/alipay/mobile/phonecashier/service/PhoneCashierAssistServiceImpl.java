/*
 * Implements the cashier assist service on top of the host framework. User data comes from the
 * AuthService found through the application's micro application context. Keyboards either wrap a
 * new AlipayKeyboard per activity or come from a new FlybirdTemplateKeyboardService. Msp data
 * travels over the plugin manager's transport, and the guard queries go straight to static methods
 * of the guard service.
 */
package com.alipay.mobile.phonecashier.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.app.birdnest.service.FlybirdTemplateKeyboardService;
import com.alipay.android.app.plugin.manager.PluginManager;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboard;
import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.android.app.trans.ReqData;
import com.alipay.android.app.trans.config.RequestChannel;
import com.alipay.android.app.trans.config.RequestConfig;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.QihooGuardService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboard;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboardImpl;
import com.alipay.mobilecashier.service.rpc.MspRpcResult;

import java.util.HashMap;
import java.util.Map;

public class PhoneCashierAssistServiceImpl extends PhoneCashierAssistService {

	private static final String TAG = "PhoneCashierAssistServiceImpl";

	/**
	 * The service keeps no state, so creation and destruction need no work.
	 */
	@Override
	protected void onCreate(Bundle paramBundle) {

	}

	@Override
	protected void onDestroy(Bundle paramBundle) {

	}

	/**
	 * Card results are accepted and ignored; nothing is read from bankCard or activity.
	 */
	@Override
	public void readBankCard(Object bankCard, Activity activity) {
	}

	@Override
	public Map  getUserInfo() {

		String token = "";
		String logonId = "";
		String userId = "";

		// Keys are added only when the user is logged in and has a UserInfo; otherwise the caller
		// gets an empty map, never null.
		Map map=new HashMap();

		// The lookup result is used without a null check, so AuthService has to be registered
		// before this runs.
		AuthService authService = (AuthService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AuthService.class.getName());
		if (authService.isLogin()) {
			UserInfo userInfo = authService.getUserInfo();
			if (userInfo != null) {

				// The empty-string defaults are overwritten before anything is stored, so the map
				// never holds them.
				token = userInfo.getExtern_token();
				logonId = userInfo.getLogonId();
				userId = userInfo.getUserId();

				map.put("extern_token",token);
				map.put("logonId",logonId);
				map.put("userId",userId);

			}
		}
		return map;

	}

	@Override
	public String getUserInfoSessionId() {
		String token = "";
		AuthService authService = (AuthService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AuthService.class.getName());

		 // Unlike getUserInfo, this skips the isLogin check and treats a null UserInfo as logged
		 // out, logging a warning and returning the empty string.
		 UserInfo   userInfo   =  authService.getUserInfo();
		if (userInfo == null) {
			LoggerFactory.getTraceLogger().warn("PhoneCashierBootManager",
					"user not login");
			return token;
		} else {
			token = userInfo.getExtern_token();
		}
		return token;
	}

	@Override
	public PhoneCashierKeyboard getAlipayKeyboard(Activity activity) {
		// Each call builds a fresh keyboard bound to the given activity, so two calls give two
		// separate keyboards.
		AlipayKeyboard keybord = new AlipayKeyboard(activity);

		return new PhoneCashierKeyboardImpl(keybord);
	}

	@Override
	public TemplateKeyboardService generateKeyboardService() {
		// Any Exception from the constructor is logged and null is returned, so callers must
		// handle a null service.
		TemplateKeyboardService templateKeyboardService = null;
		try {
			templateKeyboardService = new FlybirdTemplateKeyboardService();
		} catch (Exception e) {
			LogCatLog.e(TAG,"exception: ",e);
		}
		return templateKeyboardService;
	}

	/**
	 * Sends the msp data to the cashier server over the pay engine's transport and answers the
	 * fields of its response; a request that fails throws.
	 */
	@Override
	public MspRpcResult requestMspData(Map<String, String> mspData) {
		Map response;
		try {
			// The map is wrapped in ReqData and sent on the PB_V1_CASHIER channel, and resData of
			// the reply is taken as a map of string fields.
			response = (Map) PluginManager.getTransport().requestByPbv1(new ReqData(mspData),
					new RequestConfig(RequestChannel.PB_V1_CASHIER)).resData;
		} catch (java.io.IOException e) {
			// IOException is rethrown unchecked because the abstract method declares no checked
			// exceptions.
			throw new RuntimeException(e);
		}
		MspRpcResult result = new MspRpcResult();
		// Each field is cast to String; a missing key gives null, and a value that is not a String
		// throws ClassCastException.
		result.api_nsp = (String) response.get("namespace");
		result.api_nm = (String) response.get("api_name");
		result.api_ver = (String) response.get("api_version");
		result.code = (String) response.get("code");
		result.params = (String) response.get("params");
		result.mspParam = (String) response.get("mspParam");
		return result;
	}

	@Override
	public boolean isQihooGuardOpened() {
		return QihooGuardService.isQihooGuardOpened();
	}

	/** The guard counts as installed when its bridge is open. */
	@Override
	public boolean isQihooInstalled() {
		return QihooGuardService.isQihooGuardOpened();
	}

	@Override
	public String readQihooSMS() {
		return QihooGuardService.readQihooSMS();
	}
}
