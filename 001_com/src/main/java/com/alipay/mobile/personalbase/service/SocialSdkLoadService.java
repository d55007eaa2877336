package com.alipay.mobile.personalbase.service;

import android.os.Handler.Callback;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

public abstract class SocialSdkLoadService extends ExternalService {

	/**
	 * Each flag is a distinct bit, so several SDKs can share one mask: CONTACT_SDK_LOADED |
	 * CHAT_SDK_LOADED = 0x01 | 0x04 = 0x05.
	 */
	public static int CONTACT_SDK_LOADED = 0x01;
	public static int CARD_SDK_LOADED = 0x02;
	public static int CHAT_SDK_LOADED = 0x04;
	public static int TIMELINE_SDK_LOADED = 0x08;
	public static int GROUP_SDK_LOADED = 0x10;
	
	private static SocialSdkLoadService cachedService = null;
	
	public abstract void loadSdk(boolean fromAcceptFriendModule, boolean isFriendModule, final Callback callback);
	public abstract boolean sdkLoadedState(int type);
	public abstract void enableExtraSdk();
	public abstract void unloadSocialWatcher();
	public abstract void unregisterAllSyncCallback();
	public abstract void removeCallback(Callback callback);
	
	/**
	 * The framework lookup runs until it yields a service, and that result is then reused. A null
	 * result is not cached, so the next call retries the lookup.
	 */
	public static SocialSdkLoadService getService() {
		if (cachedService == null) {
			cachedService = (SocialSdkLoadService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkLoadService.class.getName());
		}
		
		return cachedService;
	}
	
	/**
	 * Returns true when the log context flags a low-end device, or when the performance score is
	 * below 2013. The low-end flag is read on every call; only the score is cached.
	 */
	public static boolean isPoorDevice() {
		if (devicePerformanceScore == 0) {
			devicePerformanceScore = LoggerFactory.getLogContext().getDevicePerformanceScore();
		}
		boolean result = LoggerFactory.getLogContext().isLowEndDevice() || (devicePerformanceScore < 2013);
		SocialLogger.info("pb", "isPoorDevice = " + result + " deviceScore = " + devicePerformanceScore);
		return result;
	}
	
	/** 0 means the score has not been read yet. */
	private static int devicePerformanceScore = 0;
}
