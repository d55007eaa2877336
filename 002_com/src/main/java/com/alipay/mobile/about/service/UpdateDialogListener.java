/*
 * Handles button clicks on the upgrade dialog for the one upgrade response it was built with. A
 * positive click logs an "install now" behavior and starts the download through the update
 * service. A negative click logs "later", stores the reminder time when the status is 202,
 * refreshes the update notification and asks UpdateCdpHelper to show its advertisement. Every
 * click, whichever button, ends by reinitializing the service's update dialog. Statuses 203 and
 * 206 are handled as forced upgrades both in logging and in the download call.
 */
package com.alipay.mobile.about.service;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobile.security.util.AuthUtil;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

/**
 * 更新弹框 按钮监听接口
 */

public class UpdateDialogListener implements DialogInterface.OnClickListener {

	/**
	 * later and startDownload read this response's fields with no null check, so clicks need a
	 * non-null response; only logUpgradeClick tolerates null.
	 */
	private ClientUpgradeRes upgradeRes = null;
	private UpdateServices updateServices;
	
	public UpdateDialogListener(ClientUpgradeRes upgradeRes, UpdateServices updateServices) {
		this.upgradeRes = upgradeRes;
		this.updateServices = updateServices;
	}

	/**
	 * Returns the BSSID of the current Wi-Fi connection, or null when there is no connection info
	 * or any exception is thrown, for example if the system service lookup fails; the error is
	 * logged, not rethrown.
	 */
	private static String getCurrentBssid() {
        String bssid = null;
        try {
            WifiManager wm = (WifiManager) AlipayApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm.getConnectionInfo();
            if (wifiInfo != null) {
                bssid = wifiInfo.getBSSID();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        return bssid;
    }
    
	private static void logUpgradeClick(ClientUpgradeRes upgradeRes, boolean isUpdate) {
		if (upgradeRes != null){
			int resultStatus = upgradeRes.resultStatus;
		
			// For statuses 203 and 206 the click is logged through LoggerUtils under the
			// forced-install case id, and isUpdate is ignored; every other status builds a Behavor
			// record whose param1 is "now" or "later" and whose param3 carries the BSSID.
			if (203 == resultStatus || 206 == resultStatus) {
				LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.CLICKED, "ForceUpgradeAfterLogin.install", "UC-QZSJ-160201-02",
						"", "newversion", upgradeRes.upgradeVersion);
			}else{
				Behavor userBehavior = new Behavor();
				userBehavior.setBehaviourPro("AccountSecurity");
				userBehavior.setLoggerLevel(1);
				userBehavior.setUserCaseID("MM-0104-1");
				userBehavior.setSeedID("upgrade");
				userBehavior.setParam3(getCurrentBssid());
				userBehavior.addExtParam("newversion", upgradeRes.upgradeVersion);
				if (isUpdate) {
					userBehavior.setParam1("now");
					LoggerFactory.getBehavorLogger().click(userBehavior);
				} else {
					userBehavior.setParam1("later");
					LoggerFactory.getBehavorLogger().click(userBehavior);
				}
			}
		}
	}

	/**
	 * Only status 202, the single-reminder case, stores the click time; other statuses skip that
	 * and go straight to the notification refresh and advertisement.
	 */
	public void later() {
		int resultStatus = upgradeRes.resultStatus;
		switch (resultStatus) {
			case 202:
				// 单次提醒时间
				AuthUtil.setLastSingleUpgradeTime(System.currentTimeMillis());
				LoggerFactory.getTraceLogger().debug("UpdateDialogListener", "单次提醒(普通弹框)，用户点击 稍后再说,缓存弹框时间");
				break;
			default:
				break;
		}
		UpdateUtils.updateNotify();
		UpdateCdpHelper.getInstance().showCdpAdvertisement(upgradeRes);
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The two button checks are independent ifs, so a neutral or other button skips both, yet
		// still reaches the dialog reinit below.
		if (DialogInterface.BUTTON_POSITIVE == which) {
			logUpgradeClick(upgradeRes, true);
			startDownload();
		} 
		
		if (DialogInterface.BUTTON_NEGATIVE == which) {
			logUpgradeClick(upgradeRes,false);
			later();
			LoggerFactory.getTraceLogger().info("UpdateDialogListener", "普通弹框 用户取消，setDoSilentDownload true");
		}
		
		// Runs after every click, including buttons that match neither branch.
		this.updateServices.reInitUpdateDialog();
	}
	
	public void startDownload() {
		Bundle extra = new Bundle();
		extra.putString("update_version", upgradeRes.upgradeVersion);

		int resultStatus = upgradeRes.resultStatus;
		LoggerFactory.getTraceLogger().debug("UpdateDialogListener", "resultStatus = "+resultStatus);
		// Forced statuses 203 and 206 first show a progress dialog with the force-upgrade text and
		// pass true as the update flag; any other status passes false and shows no dialog. The
		// extra bundle carries the version under "update_version" in both cases.
		switch (resultStatus) {

			case 203:
			case 206:
				updateServices.getMicroApplicationContext().showProgressDialog(ResourcesUtil.getString(R.string.about_update_force_process).toString(), false, null);
				updateServices.update(upgradeRes.downloadURL,
						upgradeRes.fullMd5, true, extra);
				break;
			default:
				updateServices.update(upgradeRes.downloadURL,
						upgradeRes.fullMd5, false, extra);
				break;
		}
	}

}
