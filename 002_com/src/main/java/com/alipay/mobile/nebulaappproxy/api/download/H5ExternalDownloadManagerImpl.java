/*
 * Client-side entry point for external downloads. addDownload checks the URL, registers the
 * caller's callback with H5ExternalDownloadStatusReceiver under that URL, and starts the download
 * service that matches the current process with an "add" command. cancel sends "cancel" with a
 * request holding only the URL. isDownloading reports whether callbacks are registered for the
 * URL, not whether a transfer is running.
 */
package com.alipay.mobile.nebulaappproxy.api.download;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.appcenter.download.H5ExternalDownloadManager;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5ExternalDownloadManagerImpl implements H5ExternalDownloadManager {

	/**
	 * "command" and "request" are the extra keys that onHandleIntent reads.
	 */
	private void sendCommand(H5DownloadRequest downloadRequest, String command){
		Context context = H5Utils.getContext();
		Intent intent = new Intent(context, getService());
		intent.putExtra("command", command);
		intent.putExtra("request", downloadRequest);
		context.startService(intent);
	}

	@Override
    public void addDownload(H5DownloadRequest downloadRequest, H5DownloadCallback listener) {
		H5Log.d("H5ExternalDownloadManagerImpl", "addDownload");
		// A null request is ignored and the listener is never called.
		if (downloadRequest != null) {			
			// An empty or blank URL fails at once with code 9999, and no service is started.
			if(downloadRequest.getDownloadUrl() == null || "".equalsIgnoreCase(downloadRequest.getDownloadUrl().trim())){
				H5Log.d("H5ExternalDownloadManagerImpl", "download url is empty");
				if (listener != null) {
					listener.onFailed(downloadRequest, 9999, "download failed,the url is empty");
				}
				return ;
			}	
			H5Log.d("H5ExternalDownloadManagerImpl", "downloadRequest.getDownloadUrl()："+downloadRequest.getDownloadUrl());
			if(listener!=null){	
				// Registration comes before the service starts, so the service's broadcasts for
				// this URL find the callback.
				H5ExternalDownloadStatusReceiver.registerCallback(downloadRequest.getDownloadUrl(), listener);			
			}
			sendCommand(downloadRequest, "add");		
		} 
    }
 
	@Override
	public void cancel(String url) {
		if (url != null) {  
			H5DownloadRequest downloadRequest = new H5DownloadRequest();
			downloadRequest.setDownloadUrl(url);
			sendCommand(downloadRequest, "cancel");
		} 
	}

	/**
	 * The main process uses the base service. Other processes use the first of "lite1" to "lite5"
	 * contained in their name, checked in that order. A null or unmatched name falls back to the
	 * base service.
	 */
	public Class getService() {
		String processName = H5Utils.getProcessName();
		if(H5Utils.isMainProcess()){
			return H5ExternalDownloadIntentService.class;
		}else if(processName!=null){
			if(processName.contains("lite1")){
				return H5ExternalDownloadIntentService$H5ExternalDownloadIntentService1.class;
			}else if(processName.contains("lite2")){
				return H5ExternalDownloadIntentService$H5ExternalDownloadIntentService2.class;
			}else if(processName.contains("lite3")){
				return H5ExternalDownloadIntentService$H5ExternalDownloadIntentService3.class;
			}else if(processName.contains("lite4")){
				return H5ExternalDownloadIntentService$H5ExternalDownloadIntentService4.class;
			}else if(processName.contains("lite5")){
				return H5ExternalDownloadIntentService$H5ExternalDownloadIntentService5.class;
			}
		}
		return H5ExternalDownloadIntentService.class;
	}

	@Override
	public boolean isDownloading(String url) {
		// A download added without a listener has no registration, so it reports false here.
		return H5ExternalDownloadStatusReceiver.isDownloadTaskExists(url);
	}

}
