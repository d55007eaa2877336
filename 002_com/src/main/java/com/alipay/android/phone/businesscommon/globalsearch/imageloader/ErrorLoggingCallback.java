/*
 * Download callback that only logs errors; progress and success events are ignored. The pending
 * path and retry flag are filled in by ImageLoader2 when it builds a request that has a local
 * path.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.LogCatLog;

final class ErrorLoggingCallback implements APImageDownLoadCallback {
	final ImageLoader2 imageLoader;
	String pendingPath;
	boolean retried;
	
	ErrorLoggingCallback(final ImageLoader2 imageLoader){
		this.imageLoader = imageLoader;
	}
	
	@Override
	public void onError(APImageDownloadRsp downloadRsp, Exception exception) {
		LogCatLog.d("TemplateImageLoader", "ImageLoader >>> onError");
	}

	@Override
	public void onProcess(String path, int process) {
	}

	@Override
	public void onSucc(APImageDownloadRsp downloadRsp) {
	}

}
