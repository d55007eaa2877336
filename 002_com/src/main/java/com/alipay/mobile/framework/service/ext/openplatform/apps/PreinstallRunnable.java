/*
 * Starts work for a DynamicApp that is not a Nebula app, not installed and not downloading. It
 * preinstalls when the versions match, installs when a package is available, and otherwise
 * downloads.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.text.TextUtils;

final class PreinstallRunnable implements Runnable {
	final DynamicApp app;

	PreinstallRunnable(DynamicApp app) {
		this.app = app;
	}

	/**
	 * 处理条件：
	 * 1.非Nebula应用
	 * 2.应用未安装
	 * 3.应用未在下载中
	 * 预安装版本与应用版本一致时预安装，否则安装包可用时安装
	 */
	public final void run() {
		if (!app.isNebulaApp() && !app.isInstalled() && !app.isDownloading()) {
			// TextUtils.equals treats two nulls as equal, so a null app version with a null
			// preinstall version also takes the preinstall path.
			if (TextUtils.equals(app.getAppVersion(), app.getPreinstallVersion())) {
				//预安装
				app.preInstallApp();
			} else if (app.isPkgAvailable()) {
				app.installApp();
			} else {
				app.downloadPackage();
			}
		}
	}
}
