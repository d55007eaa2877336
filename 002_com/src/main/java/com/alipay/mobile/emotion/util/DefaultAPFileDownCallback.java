/*
 * Gives every APFileDownCallback method an empty body. A caller can extend it and override only
 * the download events it cares about, such as finish or error, and the other events are ignored.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

public class DefaultAPFileDownCallback implements APFileDownCallback {

	/**
	 * Batch progress reports the current item number out of totalNum, together with the downloaded
	 * and total sizes; nothing is done with them here.
	 */
	@Override
	public void onDownloadBatchProgress(APMultimediaTaskModel task, int currentNO,
			int totalNum, long downloadSize, long totalsize) {
		
	}

	@Override
	public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp err) {
		
	}

	@Override
	public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp result) {
	}

	@Override
	public void onDownloadProgress(APMultimediaTaskModel task, int cursize,
			long transferSize, long totalSize) {
		
	}

	@Override
	public void onDownloadStart(APMultimediaTaskModel task) {
		
	}

}
