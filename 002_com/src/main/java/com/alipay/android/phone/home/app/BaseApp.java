/*
 * Gives built-in home-screen apps fixed answers to the install, download, upgrade and auth queries
 * of App. They report as installed, installed by the system, not offline, not downloading, and
 * needing neither an upgrade nor server auth. Subclasses add only their identity, icon and launch
 * behavior.
 */
package com.alipay.android.phone.home.app;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * 本地应用基类定义，用于首页本地应用列表的管理
 */
public class BaseApp extends App {
	
	private static final String TAG = BaseApp.class.getSimpleName();
	
	@Override
	protected boolean installApp(boolean isReplaced, String... filePath) {
		// 本地应用，已经内置，无需安装
		return true;
	}

	@Override
	public boolean preInstallApp() {
		//本地应用，已经内置，无需安装
		return true;
	}

	@Override
	public boolean isOffline() {
		return false;
	}

	@Override
	public String getInstalledPath() {
		// Returns null because nothing is installed from a file, so callers that read a path must
		// handle null.
		return null;
	}
	
	@Override
	public boolean isNeedUpgrade() {
		return false;
	}

	@Override
	public boolean isInstalled() {
		//本地应用，已经内置
		return true;
	}

	@Override
	public boolean isInstallBySystem() {
		//默认作为系统应用
		return true;
	}

	@Override
	public boolean isDownloading() {
		return false;
	}

	@Override
	public void autoUpgradeApp() {}

	/**
	 * Download and uninstall requests are refused only by an error log; no state changes and
	 * nothing is thrown.
	 */
	@Override
	public void downloadApp() {
		//本地应用，已经内置，无需下载
		LoggerFactory.getTraceLogger().error(TAG, "本地应用，已经内置，无需下载");
	}

	@Override
	public void uninstallApp() {
		//本地应用，无法卸载
		LoggerFactory.getTraceLogger().error(TAG, "本地应用，无法卸载");
	}

	@Override
	public void launchAppWithAuthCode(String appId, String authCode, Bundle param) {}

	@Override
	public void broadcastForApp(boolean isDelete) {}

	@Override
	public boolean isNeedAuth() {
		//默认本地应用不需要经过服务端鉴权
		return false;
	}

	@Override
	public boolean isAlipayApp() {
		return true;
	}

	@Override
	public boolean installApp(String... filePaths) {
		//本地应用，已经内置，无需安装
		LoggerFactory.getTraceLogger().error(TAG, "本地应用，已经内置，无需安装");
		// Reports success so install flows treat the app as ready, though nothing is copied or
		// unpacked.
		return true;
	}
}
