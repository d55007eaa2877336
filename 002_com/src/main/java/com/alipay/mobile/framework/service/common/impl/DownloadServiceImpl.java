/*
 * Exposes download operations as a framework service by handing each request to one
 * DownloadManager built from the launcher's application context. The manager lives as long as the
 * service, and onDestroy closes it; the field is final, so nothing reopens or replaces it
 * afterward.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class DownloadServiceImpl extends DownloadService {
	/**
	 * Built when the service object is constructed, so LauncherApplicationAgent must already hold
	 * an application context at that point.
	 */
	private final DownloadManager downloadManager = new DownloadManager(LauncherApplicationAgent.getInstance().getApplicationContext());
	
	@Override
	protected void onCreate(Bundle paramBundle) {
	}

	@Override
	protected void onDestroy(Bundle paramBundle) {
		downloadManager.close();
	}
	
	@Override
	public Future addDownload(DownloadRequest request) {
		return downloadManager.addDownload(request);
	}
	
	@Override
	public Future addDownload(String url, String localPath,
			ArrayList arr, TransportCallback back) {
		return downloadManager.addDownload(url, localPath, arr, back);
	}
}
