/*
 * Handles the update broadcast that carries a login result, turns its new-version flag into an
 * update status and passes an UpdateInfo to the update service on a background task. onReceive
 * first reports the login event, then the task ignores intents whose action is not the update
 * action or which lack the "_updateInfo" extra. With "justUpdateRetryCache" set, only the retry
 * cache is stored. Otherwise the task logs the arguments, writes behaviour events and calls
 * update, and for any status other than 201 asks UpdateAlertHelper to try the prompt on the top
 * activity.
 */
package com.alipay.mobile.about.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.about.UpdateInfo;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;
import com.alipay.mobile.security.securitycommon.ErrMsgConstants;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobilegw.biz.shared.processer.login.UserLoginResult;

import java.util.HashMap;
import java.util.Map;

public class UpdateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, final Intent intent){
    	// Runs on the receiving thread for every broadcast, before the action check, so intents
    	// with other actions still report the login event.
    	UpgradeSilentDriveEventController.onUserLoginEvent();
    	TaskScheduleService taskScheduleService = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().
				findServiceByInterface(TaskScheduleService.class.getName()));
		// The work moves off onReceive; the final intent is captured by the runnable and read
		// later on the scheduler thread.
		taskScheduleService.parallelExecute(new java.lang.Runnable() {
			public void run() {
				LoggerFactory.getTraceLogger().info("UpdateBroadcastReceiver",
						"start a thread");
				UpdateServices updateServices = (UpdateServices) AlipayApplication.getInstance().getMicroApplicationContext().
														findServiceByInterface(UpdateServices.class.getName());

		        if("com.alipay.mobile.about.UPDATE_CLIENT".equals(intent.getAction())){
		            UserLoginResult userLoginResult = (UserLoginResult) intent.getSerializableExtra("_updateInfo");
		            if(userLoginResult != null){
		                //处理update
		                int resultStatus = ErrMsgConstants.ABOUT_UPDATE_NONEED;
		                if(!ErrMsgConstants.LOGIN_UPDATE_NONEED.equals(userLoginResult.getExistNewVersion())){
		                	String existNewVersion = userLoginResult.getExistNewVersion();
		                	if(ErrMsgConstants.LOGIN_UPDATE_OPTIONAL.equals(existNewVersion)){
		                		resultStatus = ErrMsgConstants.ABOUT_UPDATE_OPTIONAL;
		                	}else if(ErrMsgConstants.LOGIN_UPDATE_MUST.equals(existNewVersion)){
		                		resultStatus = ErrMsgConstants.ABOUT_UPDATE_MUST;
		                	}else if(ErrMsgConstants.LOGIN_UPDATE_NOTICE.equals(existNewVersion)){
		                		resultStatus = ErrMsgConstants.ABOUT_UPDATE_NOTICE;
		                	}
		                }
				UpdateInfo updateInfo = new UpdateInfo();
				updateInfo.downloadURL = userLoginResult.getDownloadURL();
				updateInfo.memo = userLoginResult.memo;
				// memo fills both memo and guideMemo.
				updateInfo.guideMemo = userLoginResult.memo;
				updateInfo.newestVersion = userLoginResult.getCurrentProductVersion();
				updateInfo.resultStatus = resultStatus;
				// The extension map is optional; without it, the four fields below keep the values
				// UpdateInfo starts with.
				Map<String, String> extAttrs = userLoginResult.getExtResAttrs();
				if(extAttrs != null){
					updateInfo.fullMd5 = extAttrs.get("fullMd5");
					updateInfo.lightUpgradeURL = extAttrs.get("lightUpgradeURL");
					updateInfo.lightUpgradeMd5 = extAttrs.get("lightUpgradeMd5");
					updateInfo.upgradeVersion = extAttrs.get("upgradeVersion");
				}
				// Retry-only path: the download info is cached, and no update, prompt or behaviour
				// log follows.
				if(intent.getBooleanExtra("justUpdateRetryCache", false)){
					//只存下载任务缓存，不处理升级任务
					updateServices.updateCacheJustForRetry(updateInfo);
				}else{
					LoggerFactory.getTraceLogger().debug("UpdateBroadcastReceiver", "UPDATE args: downloadUrl="+userLoginResult.getDownloadURL());
				    LoggerFactory.getTraceLogger().debug("UpdateBroadcastReceiver", "UPDATE args: memo="+userLoginResult.getMemo());
				    LoggerFactory.getTraceLogger().debug("UpdateBroadcastReceiver", "UPDATE args: currentProductVersion="+userLoginResult.getCurrentProductVersion());
				    LoggerFactory.getTraceLogger().debug("UpdateBroadcastReceiver", "UPDATE args: resultStatus="+resultStatus);
				    LoggerFactory.getTraceLogger().debug("UpdateBroadcastReceiver", "UPDATE args:fullMd5="+updateInfo.fullMd5);
				    LoggerFactory.getTraceLogger().debug("UpdateBroadcastReceiver", "UPDATE args:lightUpgradeURL="+updateInfo.lightUpgradeURL);
				    LoggerFactory.getTraceLogger().debug("UpdateBroadcastReceiver", "UPDATE args:lightUpgradeMd5="+updateInfo.lightUpgradeMd5);
				    
					//埋点
					if(ErrMsgConstants.ABOUT_UPDATE_NOTICE == resultStatus || ErrMsgConstants.ABOUT_UPDATE_OPTIONAL == resultStatus){
						Map<String, String> itemParamMap = new HashMap<String, String>();
						itemParamMap.put("upgrade_type", "normal_upgrade");
						itemParamMap.put("newversion", updateInfo.upgradeVersion);//添加升级版本号
						LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "need_upgrade", "ALL-NEED-UPGRADE-160323", "", itemParamMap);
					}
					if(ErrMsgConstants.ABOUT_UPDATE_NOTICE == resultStatus){
						LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "ever_upgrade", "EVER-UPGRADE-160323", "", "newversion", updateInfo.upgradeVersion);
					}
				
				    //升级弹提示框
				    updateServices.update(updateInfo);
					// The status check runs after update has been called; only a status of exactly
					// 201 skips the prompt attempt.
					if (201 != resultStatus) {
						UpdateAlertHelper updateAlertHelper = UpdateAlertHelper
								.getInstance(AlipayApplication.getInstance()
										.getMicroApplicationContext());
						updateAlertHelper.tryToAlertUpdateDialog();
					}
				}
		            }
		        }
			}
		}, "UpdateBroadcastReceiver");
    }
    
    
}
