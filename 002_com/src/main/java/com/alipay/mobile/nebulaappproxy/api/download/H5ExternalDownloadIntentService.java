/*
 * An IntentService that carries out the "add" and "cancel" commands H5ExternalDownloadManagerImpl
 * puts in intents, one intent at a time on its worker thread. For "add" it builds a target path
 * under the default download directory and rejects paths that fall outside it. For pre-downloads
 * it applies a Wi-Fi gate and a 20-task cap, deferring capped requests to H5DownloadUtil. It then
 * submits a DownloadRequest to DownloadService with H5ExternalDownloadCallback as the transport
 * callback and stores the returned Future in H5TaskUtil under the URL. Failures before submission
 * are sent as local broadcasts with the extras H5ExternalDownloadStatusReceiver reads, with status
 * "fail".
 */
package com.alipay.mobile.nebulaappproxy.api.download;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.download.callback.H5ExternalDownloadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Future;

public class H5ExternalDownloadIntentService extends IntentService {
	
	public H5ExternalDownloadIntentService() {
		// The name passed to IntentService names its worker thread.
		super("H5ExternalDownloadIntentService");
	}
	
    @Override
    public void onCreate() {
    	// Any Throwable from the framework onCreate is logged instead of escaping service
    	// creation.
    	try {
			super.onCreate();
		} catch (Throwable e) {
			H5Log.e("H5ExternalDownloadIntentService", e);
		}
    }
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onHandleIntent(Intent intent) {
		if(intent == null){
			H5Log.d("H5ExternalDownloadIntentService", "intent == null return");
			return;
		} 
		
		// Only "add" and "cancel" act; any other command, or a missing request extra, does
		// nothing.
		String command = intent.getStringExtra("command") ;
		H5DownloadRequest currDownloadRequest = (H5DownloadRequest) intent.getParcelableExtra("request");
		
		// Holds at most the one request carried by this intent.
		ArrayList<H5DownloadRequest> downloadRequestList = new ArrayList<H5DownloadRequest>();
		if (currDownloadRequest != null) {
			downloadRequestList.add(currDownloadRequest);
			if (downloadRequestList.size() > 0) {
				for (H5DownloadRequest downloadRequest : downloadRequestList) {
					if ("add".equals(command)) {
						if (downloadRequest != null) {
							String downloadUrl = downloadRequest.getDownloadUrl();
							if (downloadUrl != null) {
								H5Log.d("H5ExternalDownloadIntentService", " addDownload-appId:"+downloadRequest.getAppId()+" desc:"+downloadRequest.getDescription()+" downloadUrl:"+downloadUrl+" version:"+downloadRequest.getVersion() + " scene:"+downloadRequest.getScene());
								Future task = H5TaskUtil.getTask(downloadUrl);
								// 判断task 是否存在，若存在再判断预下载，不存在的情况直接走下载
								if (task != null && !task.isCancelled() && !task.isDone() && downloadRequest.isFromPreDownload()) {
									// 预下载任务存在直接跳过
									continue;
								}

								String downloadFilePath = "";
								String fileName = downloadRequest.getFileName();
								// A blank or whitespace-only file name falls back to the URL's
								// last path segment. For example, ".../pkg/app.zip" gives
								// "/app.zip", with the leading slash included by lastIndexOf.
								if (fileName == null || "".equals(fileName.trim())) {
									downloadFilePath = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
								} else {
									// The slash is added so both branches yield "/name", ready to
									// append to the directory.
									downloadFilePath = "/" + fileName;
								}

								String downloadDir = H5DownloadRequest.getDefaultDownloadDir(H5Utils.getContext());
								H5Log.d("H5ExternalDownloadIntentService", "downloadDir "+downloadDir);

								// An empty directory or the filesystem root ends this request with
								// a fail broadcast whose filePath is the directory itself.
								if (TextUtils.isEmpty(downloadDir) || "/".equals(downloadDir)) {
									Intent intent2 = new Intent("com.alipay.android.NBL_DOWNLOAD_EVENT_FILTER");
									intent2.putExtra("downloadUrl", downloadRequest.getDownloadUrl());
									intent2.putExtra("downloadRequest", downloadRequest);
									intent2.putExtra("filePath", downloadDir);
									intent2.putExtra("errorMsg", "save path can not create");
									intent2.putExtra("status", "fail");
									LocalBroadcastManager.getInstance(H5Utils.getContext()).sendBroadcast(intent2);
									continue;
								}

								// For example, "/sdcard/dl" + "/app.zip" gives
								// "/sdcard/dl/app.zip".
								downloadFilePath	 = downloadDir + downloadFilePath;

								// A name such as "../x" resolves outside the directory and is
								// reported as "invalid file name" without downloading.
								if (!isInsideDir(downloadDir, downloadFilePath)) {
									H5Log.e("H5ExternalDownloadIntentService", "file path not in download dir " + downloadFilePath);
									Intent intent3 = new Intent("com.alipay.android.NBL_DOWNLOAD_EVENT_FILTER");
									intent3.putExtra("downloadUrl", downloadRequest.getDownloadUrl());
									intent3.putExtra("downloadRequest", downloadRequest);
									intent3.putExtra("filePath", downloadFilePath);
									intent3.putExtra("errorMsg", "invalid file name");
									intent3.putExtra("status", "fail");
									LocalBroadcastManager.getInstance(H5Utils.getContext()).sendBroadcast(intent3);
									continue;
								}
								
								// Besides serving as the transport callback, this listener
								// receives the direct onFailed call from the Wi-Fi gate below.
								H5ExternalDownloadCallback listener = new H5ExternalDownloadCallback(downloadRequest, downloadFilePath);
								DownloadService downloadService = (DownloadService) H5Utils.findServiceByInterface(DownloadService.class.getName());
								// Without DownloadService the request is dropped with only a log
								// line, and no broadcast is sent.
								if(downloadService == null){
									H5Log.e("H5ExternalDownloadIntentService", "downloadService == null");
									continue;
								}							
								String scene = downloadRequest.getScene();
								H5Log.d("H5ExternalDownloadIntentService", "DownloadService  addDownload, downloadUrl："+downloadUrl+" filePath:"+downloadFilePath + " scene:"+scene);

								if (downloadRequest.isFromPreDownload()) {
									//评估是否要预下载

									if (!H5Utils.isInWifi()) {
										H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
										// Off Wi-Fi, a pre-download fails with code 1 unless
										// "h5_cancel_download_notWifi" is "yes". With no config
										// provider it proceeds.
										if(h5ConfigProvider != null && !"yes".equalsIgnoreCase(h5ConfigProvider.getConfig("h5_cancel_download_notWifi"))) {
											listener.onFailed(null, 1, "net change to notWifi");
											H5Log.d("H5ExternalDownloadIntentService", "onFailed "+downloadUrl);
											continue;
										}
									}

									// At 20 or more tracked Futures, the request is queued in
									// H5DownloadUtil by app id and version, and its callbacks get
									// onCancel. Setting "h5_max_size" to "no" lifts the cap; a
									// missing provider keeps it.
									if (H5TaskUtil.getTaskCount() >= 20) {
										H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
										if(h5ConfigProvider == null || !"no".equalsIgnoreCase(h5ConfigProvider.getConfigWithProcessCache("h5_max_size"))) {
											H5DownloadUtil.addToDownloadList(downloadRequest.getAppId(), downloadRequest.getVersion());
											H5ExternalDownloadStatusReceiver.unRegisterCancelCallbacks(downloadUrl);
											continue;
										}
									}
								}
								
								// Built only after every rejection check has passed.
								DownloadRequest request = new DownloadRequest(downloadUrl);
								request.setPath(downloadFilePath);
								request.setTransportCallback(listener);
								
								//标记请求是H5请求
								request.addTags("bizId", "nebula_app");

								// Downloads that are not pre-downloads are marked urgent unless
								// "h5_urgentResourceDownload" is "no".
								if (!downloadRequest.isFromPreDownload()) {
									//预下载不需要设置
									H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
									if(h5ConfigProvider == null || !"no".equalsIgnoreCase(h5ConfigProvider.getConfigWithProcessCache("h5_urgentResourceDownload"))) {
										H5Log.d("H5ExternalDownloadIntentService", "setUrgentResource = true");
										request.setUrgentResource(true);
									}
								}
								// The Future is kept so a later add can detect a running task and
								// "cancel" can reach it. A null Future leaves the download
								// untracked.
								Future future = downloadService.addDownload(request);
								
								if(future!=null){
									H5TaskUtil.putTask(downloadUrl, future);
								}
							}
						}
					} else if ("cancel".equals(command)) {
						// The request carries only its URL on this path. Only a Future held in
						// this process's H5TaskUtil map can be cancelled.
						H5TaskUtil.cancelTask(currDownloadRequest.getDownloadUrl());
					}
				}

			}
		}
	}	

	/**
	 * Canonical paths resolve "." and "..". Appending the separator stops "/a/dl" from accepting
	 * "/a/dl2/x", since the check becomes startsWith "/a/dl/". An IOException counts as outside.
	 */
	private static boolean isInsideDir(String dir, String path) {
		try {
			String base = new File(dir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			H5Log.e("H5ExternalDownloadIntentService", e);
			return false;
		}
	}

}
