package com.alipay.mobile.security.otp.service;

import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.security.otp.service.mode.OtpManagerImpl_Mode;
import com.alipay.mobile.security.otp.service.sync.OtpSyncReceiver;
import com.alipay.mobile.security.otp.service.utils.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class MutiOtpManager extends OtpManager {

	/**
	 * Insertion-ordered map from the fixed keys used in selectOtpManager to the managers created
	 * in onCreate; the fan-out methods visit them in that order.
	 */
	HashMap otpManagers = new LinkedHashMap();

	/**
	 * Picks a manager anew on every call. OTP_SE_USE_BLACK_BOX wins only when it is exactly "YES"
	 * (case-sensitive); otherwise OTP_SE_USE_NEW_CODE_MODE selects the code-mode manager when it
	 * equals "yes" in any case; otherwise the default manager is used. For example, black box
	 * "yes" with code mode "Yes" selects the code-mode manager. Returns null if the chosen key is
	 * not in the map.
	 */
	private OtpManager selectOtpManager() {
		ConfigService configService = (ConfigService) getMicroApplicationContext().findServiceByInterface(
		        ConfigService.class.getName());
		String siSwitch = configService.getConfig("OTP_SE_USE_BLACK_BOX");
		String newCodeModeSwitch = configService.getConfig("OTP_SE_USE_NEW_CODE_MODE");
		logMessage("----------ConfigServer OTP_SE_USE_NEW_CODE_MODE = " + newCodeModeSwitch);
		OtpManager otpManager = null;
		if (siSwitch != null && "YES".equals(siSwitch)) {
			otpManager = (OtpManager) otpManagers.get("barcode_otp_manager_bb");
			logMessage("----------use otpManagerImpl_SE");
		} else if(newCodeModeSwitch != null && "YES".equalsIgnoreCase(newCodeModeSwitch)) {
			otpManager = (OtpManager) otpManagers.get("barcode_otp_manager_code_mode");
			logMessage("----------use otpManagerImpl_Mode");
		}else {
			otpManager = (OtpManager) otpManagers.get("barcode_otp_manager");
			logMessage("----------get osp otp rool back switch yes, use otpManagerImpl");
		}
		return otpManager;
	}

	private void initStandAloneManager() {
		// The cast throws ClassCastException if the selected manager is not an OtpManagerCommon,
		// and the call throws NullPointerException if the map holds no manager for the chosen key.
		OtpManagerCommon common = (OtpManagerCommon) selectOtpManager();
		common.initStandAlone();
	}

	static void logMessage(String msg) {

		LoggerFactory.getTraceLogger().info("AppOtp", "MutiOtp:" + msg);
	}

	@Override
	public void deleteIndex(String uid, String tid) {
		Entry entry = null;
		Iterator itr = otpManagers.entrySet().iterator();
		while (itr.hasNext()) {
			entry = (Entry) itr.next();
			((OtpManager) entry.getValue()).deleteIndex(uid, tid);
			logMessage("delete index of otpManager " + entry.getKey());
		}
	}

	@Override
	public void deleteSeed(String uid) {
		try {
			// The behavior log is wrapped in its own try, so a logging failure cannot stop the
			// seed deletion below.
			Behavor behavor = new Behavor();
			behavor.setSeedID("delete_seed");
			behavor.setUserCaseID("UC-OTP-160505-01");
			behavor.setParam1("-");
			behavor.setParam2("-");
			behavor.setParam3("-");
			LoggerFactory.getBehavorLogger().click(behavor);
		} catch (Exception e) {
			logMessage("log for delete seed failed: " + e);
		}

		Entry entry = null;
		// Deletes the seed in every registered manager, whatever the current switch values select.
		Iterator itr = otpManagers.entrySet().iterator();
		while (itr.hasNext()) {
			entry = (Entry) itr.next();
			((OtpManager) entry.getValue()).deleteSeed(uid);
			logMessage("delete seed of otpManager " + entry.getKey());
		}

	}

	@Override
	public String getDynamicOtp(String uid, String tid) {

		return selectOtpManager().getDynamicOtp(uid, tid);
	}

	@Override
	public String getIndex(String uid) {
		String index = selectOtpManager().getIndex(uid);
		logMessage("getIndex:" + index);
		return index;
	}

	@Override
	public String getOtpNum() {
		return selectOtpManager().getOtpNum();
	}

	@Override
	public Map getOtpSetting() {

		Map map = null;
		// selectOtpManager is inside the try, so a missing config service or an unregistered
		// manager also yields the empty map instead of an exception.
		try {
			OtpManager otp = selectOtpManager();

			map = otp.getOtpSetting();

		} catch (Exception e) {
			LogUtil.error("MutiOtpManager", "获取客户端数据异常", e);
			map = Collections.EMPTY_MAP;
		}
		return map;
	}

	@Override
	public void initSeed() {
		selectOtpManager().initSeed();

	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Clearing first means a repeated onCreate replaces the previous managers rather than
		// adding to them.
		otpManagers.clear();

		OtpManager otpManager = null;
		logMessage("init bar code otp");
		// The keys stored here must match the literals in selectOtpManager, or selection returns
		// null.
		otpManager = new OtpManagerImpl();
		otpManager.attachContext(getMicroApplicationContext());
		otpManagers.put("barcode_otp_manager", otpManager);

		otpManager = new OtpManagerImpl_SE();
		otpManager.attachContext(getMicroApplicationContext());
		otpManagers.put("barcode_otp_manager_bb", otpManager);

		OtpManager otpManagerCodeModel = new OtpManagerImpl_Mode();
		otpManagerCodeModel.attachContext(getMicroApplicationContext());
		otpManagers.put("barcode_otp_manager_code_mode", otpManagerCodeModel);

		LogUtil.info("MutiOtpManager", "开始注册sync监听消息: OtpSyncReceiver.register ");
		// The receiver is held in a static field, so it is shared across instances and released
		// only by onDestroy.
		syncReceiver = OtpSyncReceiver.getOtpSyncInstance();
		syncReceiver.register();
		LogUtil.info("MutiOtpManager", "完成注册sync监听消息: OtpSyncReceiver.register ");
	}

	private static OtpSyncReceiver syncReceiver;


	@Override
	protected void onDestroy(Bundle bundle) {
		Entry entry = null;
		// Destroys every manager before the map is cleared; after this, forwarding calls find no
		// manager until onCreate runs again.
		Iterator itr = otpManagers.entrySet().iterator();
		while (itr.hasNext()) {
			entry = (Entry) itr.next();
			((OtpManager) entry.getValue()).destroy(bundle);
			logMessage("onDestroy of otpManager " + entry.getKey());
		}
		otpManagers.clear();
		// The null check and reset make a second onDestroy skip unregistering.
		if(syncReceiver != null) {
			syncReceiver.unregister();
			syncReceiver = null;
		}
	}

	@Override
	public void onTidChanged() {
		selectOtpManager().onTidChanged();
	}

	@Override
	public void sendTodoMessage() {
		selectOtpManager().sendTodoMessage();
	}
}
