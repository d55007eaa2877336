/*
 * Download callback for the calling card QR image. Success posts ImageLoadedRunnable to the UI
 * thread to show the content, and failure goes through the activity's postUiUpdate. Progress
 * reports have an empty handler.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class QrImageDownloadCallback implements APImageDownLoadCallback {
	final PublicCallingCardActivity activity;

	QrImageDownloadCallback(PublicCallingCardActivity callingCardActivity) {
		activity = callingCardActivity;
	}

	public final void onError(APImageDownloadRsp response, Exception exception) {
		PublicCallingCardActivity.postUiUpdate(activity);
	}

	public final void onProcess(String path, int progress) {
	}

	public final void onSucc(APImageDownloadRsp response) {
		activity.runOnUiThread(new ImageLoadedRunnable(this));
	}
}
