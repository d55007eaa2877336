/*
 * Declares the abstract service that loads the social SDK modules and reports their state, plus
 * two static helpers. getService fetches the implementation from the launcher's
 * MicroApplicationContext by this class's name. The five *_SDK_LOADED codes are distinct single
 * bits (1, 2, 4, 8, 16), so any mix can be OR-ed into one int without clash. isPoorDevice caches a
 * device score in a static field and classes the device as weak when the logging context flags it
 * low-end or the score is below 2013.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Handler;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * Social模块加载相关信息能力
 */
public abstract class SocialSdkLoadService extends ExternalService {
	/** 联系人已加载 */
	public static int CONTACT_SDK_LOADED = 1;
	
	/** 卡包已加载 */
	public static int CARD_SDK_LOADED = 1 << 1;
	
	/** 聊天已加载 */
	public static int CHAT_SDK_LOADED = 1 << 2;
	
	/** 好友动态已加载 */
	public static int TIMELINE_SDK_LOADED = 1 << 3;
	
	/** 群组信息已加载 */
	public static int GROUP_SDK_LOADED = 1 << 4;
	
	/**
	 * The lookup key is SocialSdkLoadService.class.getName(), and the result is cast to this type.
	 */
	public static SocialSdkLoadService getService(){
        SocialSdkLoadService socialSdkLoadService = (SocialSdkLoadService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkLoadService.class.getName());
        return socialSdkLoadService;
    }
    
    /**
     * 加载social对外sdk
     */
    public abstract void loadSdk(boolean idDelay,boolean isContactTime, Handler.Callback callback);
    
    /**
     * 删除回调对象
     */
    public abstract void removeCallback(Handler.Callback callback);
    
    /**
     * 查询sdk的加载状态
     */
    public abstract boolean sdkLoadedState(int code);
    
    /**
     * 开启扩展sdk模块
     */
    public abstract void enableExtraSdk();
    
    /**
     * 反注册social相关的微应用回调
     */
    public abstract void unloadSocialWatcher();
    
    /**
     * 反注册消息同步监听
     */
    public abstract void unregisterAllSyncCallback();
    
    /**
     * A score of 0 means not yet read: the first call fetches it and later calls reuse it, but if
     * the fetched score is itself 0 every call fetches again. Example: a score of 1500 gives true;
     * a score of 3000 on a device not flagged low-end gives false.
     */
    public static boolean isPoorDevice(){
        // 设备性能分只取一次并缓存
        if (devicePerformanceScore == 0) {
            devicePerformanceScore = LoggerFactory.getLogContext().getDevicePerformanceScore();
        }
        boolean result = LoggerFactory.getLogContext().isLowEndDevice() || (devicePerformanceScore < 2013);
        SocialLogger.info("pb", "isPoorDevice = " + result + " deviceScore = " + devicePerformanceScore);
        return result;
    }

    /**
     * Shared by every call to isPoorDevice; 0 doubles as the not-yet-read mark.
     */
    private static int devicePerformanceScore = 0;
}
