/*
 * Base class for OTP managers that supplies shared helpers. These look up the logged-in user and
 * the device certification through framework services, verify the device tid with a server RPC,
 * derive the server-to-local clock offset, and clear stored index data. checkTidChanged ties these
 * together: when the device tid differs from the remembered oldTid, it deletes the seed, zeroes
 * stored time offsets, reports a monitor event and broadcasts a failed seed-init result.
 * Subclasses provide the seed through getSimpleSeed and writeAllInfo, which initStandAlone calls
 * with the current user id.
 */
package com.alipay.mobile.security.otp.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.livetradeprod.core.model.VerifyDeviceReq;
import com.alipay.livetradeprod.core.model.base.VerifyDeviceRes;
import com.alipay.livetradeprod.core.service.gw.SoundWavePayRpcFacade;
import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.security.otp.OtpManager;

import java.util.HashMap;
import java.util.Map;

public abstract class OtpManagerCommon extends OtpManager {
	/**
	 * Application context captured in the constructor; checkTidChanged and deleteIndex use it for
	 * the share store and SharedPreferences.
	 */
	public Context mContext;
	/**
	 * Last tid seen by checkTidChanged; while it is null that method reports no change and does
	 * not set it.
	 */
	public String oldTid;
	// 共享配置
	public final String TIME_SP_FILE = "deviceLock";
	public final String SERVER_TIME_DIFF = "serverTimeDiff";

	/**
	 * Needs AlipayApplication to be initialised before any subclass is constructed.
	 */
	public OtpManagerCommon() {
		mContext = AlipayApplication.getInstance().getApplicationContext();
	}

	/**
	 * Sends the device's certification values and the given tid to the verifyDevice RPC. If no
	 * certification bean is found, the request goes out with those fields unset. An RPC exception
	 * leaves output null, so the result is true only when the response reports both success and
	 * verifyDevice.
	 */
	private boolean verifyTidWithServer(String tid) {
		logMessage("check tid start");
		RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
		        .findServiceByInterface(RpcService.class.getName());
		VerifyDeviceRes output = null;
		SoundWavePayRpcFacade mSoundWavePayRpcFacade = rpcService.getBgRpcProxy(SoundWavePayRpcFacade.class);
		VerifyDeviceReq input = new VerifyDeviceReq();
		MspDeviceInfoBean di = getMspDeviceInfoBean();
		if (di != null) {
			input.clientKey = di.getMspkey();
			input.imei = di.getImei();
			input.imsi = di.getImsi();
			input.tid = tid;
			input.userId = getUserId();
		}

		try {
			logMessage("sendTodoMessage verifyDevice ");
			output = mSoundWavePayRpcFacade.verifyDevice(input);
			logMessage("sendTodoMessage verifyDevice ");
		} catch (Exception e) {
			logMessage("sendTodoMessage verifyDevice异常");
			LoggerFactory.getTraceLogger().error("AppOtp", e);
		}
		boolean verifyRet = false;
		if (output != null && output.success) {
			if (output.verifyDevice) {
				logMessage("sendTodoMessage 验证tid短信上下行成功，种子初始化开始");
				verifyRet = true;
			} else {
				logMessage("sendTodoMessage 验证tid失败，发送todo消息 服务端发送todo消息");
				verifyRet = false;
			}
			logMessage(output.resultCode + "");
			logMessage(output.resultDes + "");
			logMessage(output.verifyDevice + "");
		} else {
			logMessage("sendTodoMessage 验证tid失败，发送todo消息");
		}
		return verifyRet;
	}

	/**
	 * Masks a tid for logs by keeping its first and last five characters, so "ABCDEFGHIJKL" gives
	 * "ABCDE-HIJKL". A null or empty tid, or one of at most 10 characters, gives "".
	 */
	public static String getTidFormattedStr(String tid) {
		String otpLogTid = "";
		if (!TextUtils.isEmpty(tid) && tid.length() > 10) {
			otpLogTid = tid.substring(0, 5) + "-" + tid.substring(tid.length() - 5);
		}
		return otpLogTid;
	}

	/**
	 * Reads the switch on every call; only "true" in any case skips, so a missing value means the
	 * check runs.
	 */
	public static boolean skipCheckTid() {
		String skipcheckTidSwitch = SwitchConfigUtils.getConfigValue("ONSITEPAY_SKIP_CHECK_TID");
		LoggerFactory.getTraceLogger().debug("AppOtp", "skipCheckTidSwitch=" + skipcheckTidSwitch);
		return "true".equalsIgnoreCase(skipcheckTidSwitch);
	}
	
    /**
     * Same rule as skipCheckTid for the init-token switch: only "true" in any case returns true.
     */
    public static boolean skipInitToken() {
	    String skipInitTokenSwitch1 = SwitchConfigUtils.getConfigValue("ONSITEPAY_SKIP_INITTOKEN_SWITCH");
	    LoggerFactory.getTraceLogger().debug("AppOtp", "skipInitTokenSwitch=" + skipInitTokenSwitch1);
	    return "true".equalsIgnoreCase(skipInitTokenSwitch1) ? true : false;
    }

	/**
	 * 校验tid，当tid验证通过的时候，返回true，否则为false
	 * 
	 * @return
	 */
	public boolean checkTid() {
		String tid = getTid();
		return verifyTidWithServer(tid);
	}

	/**
	 * Returns true only when a user is logged in, the skip switch is off, and oldTid is non-null
	 * and differs from the current tid. In that case it updates oldTid first, then calls
	 * deleteSeed with an empty uid and resets the stored interval, timedeff and deviceLock server
	 * time difference to "0". It then broadcasts seed init as failed.
	 */
	public boolean checkTidChanged() {
		if (getUserInfo() == null){
			logMessage("checkTidChanged: tid changed! skip because uid==null.");
			return false;
		}

		if (skipCheckTid()) {
			return false;
		}
		String tid = getTid();
		if (!TextUtils.equals(oldTid, tid) && oldTid != null) {
			logMessage("checkTidChanged: tid changed! delete seed and index.");
			String previousTid = oldTid;
			oldTid = tid;
			deleteSeed("");
			OtpShareStore.putString(mContext, "interval", "0","newFacePayOtpSharedDataStore");
			OtpShareStore.putString(mContext, "timedeff", "0",
					"newFacePayOtpSharedDataStore");

			// commit writes synchronously, so the zero offset is stored before the monitor report
			// and broadcast below.
			final SharedPreferences sp = mContext.getSharedPreferences(
					TIME_SP_FILE, Context.MODE_PRIVATE);
			sp.edit().putString(SERVER_TIME_DIFF, "0").commit();
			// The seed and index reported here are read after the deletion above, and both tids
			// are masked through getTidFormattedStr.
			LogAgentUtil.monitor("OSPTidChanged", "old", "", "",getTidFormattedStr(previousTid), getTidFormattedStr(tid),getSimpleSeed(),getIndex(getUserId()));
			sendSeedInitMessage(false);
			return true;
		}
		return false;
	}

	/**
	 * 该方法删除交易索引
	 * 
	 * @param uid
	 * @param tid
	 */
	@Override
	public void deleteIndex(String uid, String tid) {
		// A null uid is a no-op. Otherwise every key starting with uid followed by "+" is set to
		// "" in each of the three shared stores.
		if (uid != null) {
			logMessage("deleteIndex");
			OtpShareStore.putStringOfKeyPrefix(mContext, uid + "+", "","newFacePayOtpSharedDataStore");
			OtpShareStore.putStringOfKeyPrefix(mContext, uid + "+", "","seencFacePayOtpSharedDataStore");
			OtpShareStore.putStringOfKeyPrefix(mContext, uid + "+", "","facePayOtpSharedDataStore");
		}
	}

	public void feedBackLog(String index, String tid, String seed) {
		Behavor behavor = new Behavor();
		behavor.setSeedID("rpcSeedUidInvalid");
		behavor.setUserCaseID("UC-FFC-160427-07");
		behavor.setParam1(index);
		behavor.setParam2(tid);
		behavor.setParam3(seed);
		LoggerFactory.getBehavorLogger().click(behavor);
	}

	/**
	 * Returns null when the device service lookup or queryCertification throws; getTid and
	 * verifyTidWithServer check for that null.
	 */
	public MspDeviceInfoBean getMspDeviceInfoBean() {
		MspDeviceInfoBean ret = null;
		try {
			DeviceService dService = (DeviceService) AlipayApplication.getInstance().getMicroApplicationContext()
			        .getExtServiceByInterface(DeviceService.class.getName());
			ret = dService.queryCertification();
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("AppOtp", e);
		}
		return ret;
	}

	// 计算服务器端时间
	public long getServerTime() {
		long time = 0;
		// Server time in seconds is local seconds plus the offset; for example, local 1000 s with
		// offset "30" gives 1030. Long.parseLong throws on a non-numeric offset.
		String indexTimeDiff = getServerTimeDiff();

		if (TextUtils.isEmpty(indexTimeDiff)) {
			time = System.currentTimeMillis() / 1000;
		} else {
			time = System.currentTimeMillis() / 1000 + Long.parseLong(indexTimeDiff);
		}
		return time;
	}

	// 获取时间差
	public String getServerTimeDiff() {
		String indexTimeDiff = "";
		logMessage("getServerTimeDiff from newFacePayOtpSharedDataStore");
		TimeService timeService = (TimeService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(TimeService.class.getName());
		long timeValue = timeService.getServerTimeMayOffline();
		logMessage("get server time from framework with value:" + timeValue);
		// Offset in whole seconds is framework server time minus local time, truncated toward zero
		// by integer division. For example, server 5,000,000 ms and local 4,998,500 ms give "1",
		// and the reverse gives "-1".
		indexTimeDiff = Long.toString(((timeValue - System.currentTimeMillis()) / 1000));
		logMessage("get timeDiff from framework " + indexTimeDiff);
		return indexTimeDiff;
	}

	protected String getToken(String index, String tid) {
		// Joins index and tid with "+", so index "7" and tid "T1" give "7+T1".
		return index + "+" + tid;
	}

	public String getTid() {
		logMessage("getTid");
		String tid = null;
		final MspDeviceInfoBean ret = getMspDeviceInfoBean();
		if (ret != null) {
			tid = ret.getTid();
		}
		return tid;
	}

	public String getUserId() {
		String uid = null;
		final UserInfo userInfo = getUserInfo();
		if (userInfo != null) {
			uid = userInfo.getUserId();
		}
        return uid;
	}

	/**
	 * 获得登录的userId
	 * 
	 * @return
	 */
	public UserInfo getUserInfo() {
		UserInfo ui = null;
		try {
			AuthService userService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
			        .getExtServiceByInterface(AuthService.class.getName());
			// The lookup is repeated once when the first attempt returns null. If both attempts
			// return null, or any call throws, the result is null.
			if (userService == null) {
				userService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
				        .getExtServiceByInterface(AuthService.class.getName());
				if (userService == null) {
					return ui;
				}
			}

			ui = userService.getLastLoginedUserInfo();
		} catch (Exception e) {
			logMessage(String.valueOf(e));
		}
		return ui;
	}

	public void initStandAlone() {
		// 获取当前用户的uid
		UserInfo userInfo = getUserInfo();
		// With no logged-in user nothing is written; otherwise the user id goes to the subclass's
		// writeAllInfo.
		if (userInfo != null) {
			String uid = userInfo.getUserId();
			writeAllInfo(uid);
			logMessage("sss data ready");
		} else {
			logMessage("sss data failed, user info is null");
		}
	}

	void logMessage(String msg) {
		LoggerFactory.getTraceLogger().info("AppOtp", msg);
	}

	/**
	 * Subclass contract: the current seed; within this class it is used only for the monitor
	 * report in checkTidChanged.
	 */
	public abstract String getSimpleSeed();

	/**
	 * Subclass contract: stores the OTP data for uid; initStandAlone calls it with the logged-in
	 * user id.
	 */
	public abstract void writeAllInfo(String uid);

	public void logCannotUseBiz(String from, String tid, String interval, String timedeff, String time) {
		// Reports a BIZ_ONSITEPAY monitor event keyed by from and tid. The interval value is sent
		// under key "seed" and timedeff under key "index".
		Map<String, String> reportParamMap = new HashMap<String, String>();
		reportParamMap.put("seed", interval);
		reportParamMap.put("index", timedeff);
		reportParamMap.put("time", time);
		LoggerFactory.getMonitorLogger().mtBizReport("BIZ_ONSITEPAY", from, tid, reportParamMap);

	}

	/**
	 * 发送种子初始化操作完成的广播
	 * 
	 * @param resFlag 初始化结果
	 */
	public void sendSeedInitMessage(boolean resFlag) {
		// Posts a local broadcast with action seed_init_complete and the result in the boolean
		// extra seed_init_complete_falg; receivers must read that exact key. Failures are only
		// logged.
		try {
			Intent it = new Intent("seed_init_complete");
			it.putExtra("seed_init_complete_falg", resFlag);
			LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(it);
			logMessage("发送seed获取消息" + "  resFlag=" + resFlag);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("AppOtp", String.valueOf(e));
		}
	}
}
