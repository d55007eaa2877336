package com.alipay.mobile.phonecashier.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.app.birdnest.service.FlybirdTemplateKeyboardService;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboard;
import com.alipay.android.app.template.TemplateKeyboardService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboard;
import com.alipay.mobile.phonecashier.assist.PhoneCashierKeyboardImpl;

import java.util.HashMap;
import java.util.Map;

public class PhoneCashierAssistServiceImpl extends PhoneCashierAssistService {

	private static final String TAG = "PhoneCashierAssistServiceImpl";

	@Override
	protected void onCreate(Bundle paramBundle) {

	}

	@Override
	protected void onDestroy(Bundle paramBundle) {

	}

	/**
	 * Does nothing in this implementation; the card object is ignored.
	 */
	@Override
	public void readBankCard(Object bankCard, Activity activity) {
	}

	@Override
	public Map  getUserInfo() {

		String token = "";
		String logonId = "";
		String userId = "";

		// The map is empty when logged out or UserInfo is null. Otherwise all three keys are added
		// together, never partially; null is never returned.
		Map map=new HashMap();

		AuthService authService = (AuthService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AuthService.class.getName());
		if (authService.isLogin()) {
			UserInfo userInfo = authService.getUserInfo();
			if (userInfo != null) {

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

		 // Unlike getUserInfo, isLogin is not checked here; only a null UserInfo yields the empty
		 // token.
		 UserInfo   userInfo   =  authService.getUserInfo();
		if (userInfo == null) {
			// Logged under the tag "PhoneCashierBootManager", not TAG.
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
		// A new keyboard view is built for the given activity on every call; nothing is cached.
		AlipayKeyboard keybord = new AlipayKeyboard(activity);

		return new PhoneCashierKeyboardImpl(keybord);
	}

	@Override
	public TemplateKeyboardService generateKeyboardService() {
		TemplateKeyboardService templateKeyboardService = null;
		// A construction failure is logged and null is returned, so callers must handle null.
		try {
			templateKeyboardService = new FlybirdTemplateKeyboardService();
		} catch (Exception e) {
			LogCatLog.e(TAG,"exception: ",e);
		}
		return templateKeyboardService;
	}

}
