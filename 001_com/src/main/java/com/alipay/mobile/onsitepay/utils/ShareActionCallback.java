/*
 * Cleans up after a share started from ShareHelper.showSharePopMenu. Whether the share completes
 * or fails, it deletes the temporary PNG in app-private storage and clears the share service's
 * listener so this instance is not called again.
 */
package com.alipay.mobile.onsitepay.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;

final class ShareActionCallback implements ShareService.ShareActionListener {
	final String fileName;

	ShareActionCallback(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public final void onComplete(int position) {
		try {
			// deleteFile takes a bare name in the app's files directory, matching openFileOutput
			// in saveBitmapToFile; if this throws, the listener clear below is skipped.
			AlipayApplication.getInstance().getApplicationContext().deleteFile(fileName);
			LoggerFactory.getTraceLogger().debug("ShareHelp", "delete shared bitmap ");
			ShareHelper.clearShareListener();
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug("ShareHelp", "delete file exception " + e);
		}
	}

	@Override
	public final void onException(int position, ShareException e1) {
		try {
			AlipayApplication.getInstance().getApplicationContext().deleteFile(fileName);
			LoggerFactory.getTraceLogger().debug("ShareHelp", "delete shared bitmap ");
			ShareHelper.clearShareListener();
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug("ShareHelp", "delete file exception " + e);
		}
	}
}
