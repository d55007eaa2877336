/*
 * Runs on the receiver's single-thread pool after a login broadcast to refresh welcome images. It
 * opens the DAO and download service and returns early while the stored cacheTime is still in the
 * future or AuthService is missing. Otherwise it queries the STARTPAGE space for the last
 * logged-in user. For TIMER spaces it stores the server's reqRpcTime as the new cacheTime, then
 * reconciles the stored rows with the returned objects: first a stale-row deletion, then additions
 * and updates. The data helper is closed in finally on every path.
 */
package com.alipay.mobile.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.cdp.biz.rpc.space.query.SpaceQueryFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.ArrayList;
import java.util.List;

class WelcomeInitTask implements Runnable{

	final WelcomeBroadcastReceiver receiver;
	
	WelcomeInitTask(WelcomeBroadcastReceiver welcomeBroadcastReceiver){
		this.receiver = welcomeBroadcastReceiver;
	}
	
	@Override
	public void run() {
		long s = System.currentTimeMillis();
		try {
		this.receiver.dao = this.receiver.dataHelper.getSpaceObjectModelDao();
		LogCatLog.d("welcome", "init time "+(System.currentTimeMillis() - s));
		
		this.receiver.downloadService = (DownloadService) LauncherApplicationAgent.getInstance()
		.getMicroApplicationContext()
		.findServiceByInterface(DownloadService.class.getName());
		
		SharedPreferences sharedPreferences = this.receiver.mContext.getSharedPreferences(
				WelcomeBroadcastReceiver.TAG_WEL, Context.MODE_PRIVATE);

		long now = System.currentTimeMillis();
		LogCatLog.d("welcome", "init cacheTime "+(System.currentTimeMillis() - s));
		// cacheTime is compared with the current epoch milliseconds, so it acts as an absolute
		// expiry time. The default of 0, or the 0 written by an RPC push, always lets the query
		// run.
		if (now < sharedPreferences.getLong("cacheTime",0)) {
			return;
		}

		RpcService rpcService = (RpcService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(RpcService.class.getName());

		AuthService authService = (AuthService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(AuthService.class.getName());
		if (authService == null) {
			return;
		}

		SpaceQueryFacade spaceQueryFacade = rpcService
				.getRpcProxy(SpaceQueryFacade.class);

		this.receiver.spaceQueryReq = new SpaceQueryReq();
		List<String> spaceCodes = new ArrayList<>();
		spaceCodes.add("STARTPAGE");
		this.receiver.spaceQueryReq.spaceCodeList = spaceCodes;
		this.receiver.spaceQueryReq.userId = authService.getLastLoginedUserInfo()
				.getUserId();

		this.receiver.spaceQueryResult = spaceQueryFacade
				.queryBySpaceCode(this.receiver.spaceQueryReq);

		if (this.receiver.spaceQueryResult != null
				&& this.receiver.spaceQueryResult.spaceInfoList != null
				&& this.receiver.spaceQueryResult.spaceInfoList.size() > 0) {
			// Only the first space in the result is used, which matches the single STARTPAGE code
			// requested.
			this.receiver.spaceInfo = this.receiver.spaceQueryResult.spaceInfoList.get(0);

			if (this.receiver.spaceInfo == null) {
				return;
			}
			// 存储缓存时间
			if (this.receiver.spaceInfo.updatePolicy.equals("TIMER")) {
				long cacheTime = this.receiver.spaceInfo.reqRpcTime;
				long currentTime = System.currentTimeMillis();

				sharedPreferences.edit().putLong("cacheTime", cacheTime)
						.commit();
				sharedPreferences.edit().putLong("currentTime", currentTime)
						.commit();
			}

			// get synclist
			if (this.receiver.spaceInfo.spaceObjectList != null) {
				try {
					List<SpaceObjectInfoModel> spaceObjectInfoModels = this.receiver.dao
							.queryForAll();

					// Both calls use the one row list read before either changes the table.
					// isDeleteWelcome removes at most one stale row per run, so further stale rows
					// wait for later logins.
					this.receiver.isDeleteWelcome(this.receiver.spaceInfo.spaceObjectList,
							spaceObjectInfoModels);

					this.receiver.addOrUpdateWelcome(this.receiver.spaceInfo.spaceObjectList,
							spaceObjectInfoModels);
				} catch (Throwable e) {
					// Reconciliation errors are only printed, so the finally block still closes
					// the helper.
					e.printStackTrace();
				}
			}
		}
		} finally {
			this.receiver.dataHelper.close();
		}

	}

}
