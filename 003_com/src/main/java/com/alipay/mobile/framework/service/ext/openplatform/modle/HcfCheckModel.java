/*
 * Pairs an App with a flag telling whether it is installed; both are set through setters, and the
 * flag reads false until setInstalled is called.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * check install model 
 * 
 */
public class HcfCheckModel {
	
	private App  app;
	private boolean isInstalled;

	public HcfCheckModel() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public App getApp() {
		return app;
	}

	public boolean isInstalled() {
		return isInstalled;
	}

	public void setApp(App app) {
		this.app = app;
	}

	public void setInstalled(boolean isInstalled) {
		this.isInstalled = isInstalled;
	}
	
}
