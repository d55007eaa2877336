/*
 * Abstract entry point for opening a media browser: subclasses implement startMediaBrowser from a
 * MicroApplication and a MediaBrowserModel, while the lifecycle hooks only log.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MediaBrowserModel;

/**
 * 媒体(图片/视频)浏览器
 * 
 */
public abstract class MediaBrowserService extends ExternalService {
	
	/**
	 * Holds no state, so overriding it loses only the log line.
	 */
	@Override
	public void onCreate(Bundle arg0) {
		SocialLogger.info("pb", "MediaBrowserService::onCreate");
	}
	
	@Override
	public void onDestroy(Bundle arg0) {
		SocialLogger.info("pb", "MediaBrowserService::onDestroy");
	}
	
	/**
	 * 跳转到媒体(图片/视频)浏览器
	 * 
	 * @param uiLogic 跳转模块
	 * @param mediaModel 媒体浏览器模型
	 */
	public abstract void startMediaBrowser(MicroApplication uiLogic,
			MediaBrowserModel mediaModel);
}
