/*
 * Runs a short-link polling mode through one lazily created instance that keeps two flags: opened,
 * meaning the mode is switched on, and polling, meaning the repeating task is live.
 * openShortLinkMode sets opened and starts the task at once, but only in the foreground with the
 * screen on; checkShortLinkMode later reschedules or cancels the task as app state changes;
 * closeShortLinkMode clears both flags and cancels it. While polling holds, each tick of pollTask
 * sends one switch message and resubmits itself after pollingInterval. The interval is set from
 * network-change callbacks, using the wifi or the mobile setting.
 */
package com.alipay.mobile.rome.syncsdk.transport.shortlink;

import com.alipay.mobile.common.transport.http.CookieAccessHelper;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.rome.syncsdk.OnNetInfoChangedListener;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.SyncSDKLifecycle;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.NetInfoHelper;
import com.alipay.mobile.rome.syncsdk.util.SyncExecuteTask;

import java.util.HashMap;
import java.util.Map;

public class SyncShortLinkModeManager implements OnNetInfoChangedListener{

	/**
	 * Volatile so the double-checked creation in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private static volatile SyncShortLinkModeManager instance;

	/**
	 * Gates checkShortLinkMode and shortLinkModeConfigChanged, which do nothing while it is false.
	 * It stays true when polling pauses for background or screen off, so polling can resume later.
	 */
	private boolean opened = false;

	/**
	 * Volatile because pollTask reads it on the executor thread; setting it false ends the loop at
	 * the next tick, since the task then returns without resubmitting.
	 */
	volatile boolean polling = false;

	private int networkType;

	/**
	 * Delay passed to submitDelayed. It is assigned only when a connected network callback
	 * arrives, so a disconnect keeps the last value.
	 */
	int pollingInterval;

	Runnable pollTask = new Runnable() {

		@Override
		public void run() {
			if(!polling) return;
			
			// Every condition is checked again on each tick: a config change ends the mode, and
			// leaving the foreground or turning the screen off pauses polling, at the next run.
			if(!SyncConfigStrategy.shortLinkModeStrategy()){ //关闭短连接开关 
				closeShortLinkMode();
				return;
			}

			if (!SyncConfigStrategy.allowUseSpdyStrategy()) {
				closeShortLinkMode();
				return;
			}
			
			if(!AppStatusUtils.isForeground() || !AppStatusUtils.isScreenOn()){
				polling = false;
				return;
			}
			
			// 短链接轮询
			SwitchMessage.instance().sendMessage();

			// Removing before resubmitting keeps at most one pending copy of the task, even if
			// another path has already scheduled it.
			SyncExecuteTask.remove(pollTask);
			SyncExecuteTask.submitDelayed(pollTask, pollingInterval);
		}
	};

	/**
	 * Runs once, inside getInstance. It reports the current type as connected even when
	 * getNetworkType returns -1, so the interval starts at the mobile setting instead of 0.
	 */
	private SyncShortLinkModeManager(){
		// 监听网络轮询间隔
		SyncSDKLifecycle.getInstance().addNetInfoChangedListener(this);
		networkType = NetInfoHelper.getNetworkType(AppContextHelper.getApplicationContext());
		onNetInfoChanged(true, networkType);
	}
	
	public static SyncShortLinkModeManager getInstance(){
		if(instance == null){
			synchronized (SyncShortLinkModeManager.class) {
				if(instance == null){
					instance = new SyncShortLinkModeManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Writes the short-link flags, app id, device id, product version and the gateway cookie into
	 * the given map, replacing any existing values under those keys.
	 */
	public void appendShortLinkHeaderParams(Map headerParams){
		Map map = headerParams == null?new HashMap():headerParams;
		map.put("SUPPORTSHORTLINK", "1");
		map.put("SHORTONLY", "1");
		LongLinkAppInfo appInfo = LongLinkAppInfo.getInstance();
		map.put("AppId", appInfo.getProductId());
		map.put("Did", appInfo.getDeviceId());
		map.put("CV", appInfo.getProductVersion());
		ReadSettingServerUrl instance = ReadSettingServerUrl.getInstance();
		String cookie = CookieAccessHelper.getCookie(instance.getGWFURL(AppContextHelper.getApplicationContext()));
		map.put("Cookie", cookie);
	}

	/** 判断是否打开短链接轮询 */
	public void checkShortLinkMode(){
		if(!opened){
			return;
		}
		if(!SyncConfigStrategy.shortLinkModeStrategy()){ //轮询开关
			LogUtils.d("SyncShortLinkModeManager", "short link switch is off");
			return;
		}
		LogUtils.d("SyncShortLinkModeManager", "checkShortLinkMode : " + opened);
		// In the foreground with the screen on, the next message goes out one full interval from
		// now, not immediately; otherwise any pending tick is cancelled.
		if(AppStatusUtils.isForeground() && AppStatusUtils.isScreenOn()){
			polling = true;
			SyncExecuteTask.remove(pollTask);
			SyncExecuteTask.submitDelayed(pollTask, pollingInterval);
		}else{
			polling = false;
			SyncExecuteTask.remove(pollTask);
		}
	}

	/**
	 * When the switch is off it only logs and returns, leaving opened and polling unchanged; a
	 * running task stops itself because its own switch check returns before resubmitting.
	 */
	public void closeShortLinkMode(){
		if(!SyncConfigStrategy.shortLinkModeStrategy()){
			LogUtils.d("SyncShortLinkModeManager", "short link switch is off");
			SyncFastDiagnose.doMonitorByThreadId(null, "switch", "off");
			return;
		}
		if(!opened){
			LogUtils.d("SyncShortLinkModeManager", "short link has closed");
			SyncFastDiagnose.doMonitorByThreadId(null, "closed", "-");
			return;
		}
		
		SyncFastDiagnose.doMonitorByThreadId();
		opened = false;
		polling = false;
		SyncExecuteTask.remove(pollTask);
	}
	
	public void openShortLinkMode(){

		if(!SyncConfigStrategy.shortLinkModeStrategy()){
			LogUtils.d("SyncShortLinkModeManager", "short link switch is off");
			SyncFastDiagnose.doMonitorByThreadId(null, "switch", "off");
			return;
		}

		if(opened){
			LogUtils.d("SyncShortLinkModeManager", "short link has opened");
			SyncFastDiagnose.doMonitorByThreadId(null, "opened", "-");
			return;
		}
		
		// Set before the background and screen checks, so the mode counts as open even when
		// polling cannot start yet.
		opened = true;

		if(AppStatusUtils.isBackground()){
			LogUtils.d("SyncShortLinkModeManager", "background: do not open polling mode");
			SyncFastDiagnose.doMonitorByThreadId(null, "background", "-");
			return;
		}

		if(AppStatusUtils.isScreenOff()){
			LogUtils.d("SyncShortLinkModeManager", "screen off: do not open polling mode");
			SyncFastDiagnose.doMonitorByThreadId(null, "screenOff", "-");
			return;
		}
		
		SyncFastDiagnose.doMonitorByThreadId();

		polling = true;
		// Submitted without delay, so the first switch message is sent right away.
		SyncExecuteTask.submit(pollTask);
	}
	
	/**
	 * Re-reads the interval for the last known network type, stops the loop, and lets
	 * checkShortLinkMode restart it one new interval later.
	 */
	public void shortLinkModeConfigChanged() {
		if(!opened){
			return;
		}
		onNetInfoChanged(true, networkType);
		this.polling = false;
		SyncExecuteTask.remove(pollTask);
		checkShortLinkMode();
	}
	
	@Override
	public void onNetInfoChanged(boolean isConnected, int netType) {
		this.networkType = netType;
		if(isConnected){
			// Type 1 is ConnectivityManager.TYPE_WIFI; every other type, including -1 for no
			// network, gets the mobile interval.
			if(netType == 1){ //wifi
				pollingInterval = SyncConfigStrategy.getWifiPollingInterval();
			}else{
				pollingInterval = SyncConfigStrategy.getMobilePollingInterval();
			}
		}
	}
}
