/*
 * Wraps one HttpManager, created from the launcher's application context when the service is
 * constructed, and forwards each Request to it, returning a Future for the pending result;
 * onDestroy closes the manager.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.HttpTransportSevice;

import java.util.concurrent.Future;

public class HttpTransportSeviceImpl extends HttpTransportSevice {
	private HttpManager httpManager = new HttpManager(LauncherApplicationAgent.getInstance().getApplicationContext());
	
	@Override
	protected void onCreate(Bundle paramBundle) {
	}

	@Override
	protected void onDestroy(Bundle paramBundle) {
		httpManager.close();
	}
	
	public Future execute(Request request) {
		return httpManager.execute(request);
	}
}
