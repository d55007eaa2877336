/*
 * Handles a choice in the menu built by ShareHelper.showSharePopMenu. Position 0 captures the
 * target view, saves it as a PNG under the name chosen when the menu opened, and passes the file
 * path plus the image size to the service as share type 1024. Position 1 sends the PNG bytes in
 * memory as share type 4. Any exception clears the share listener, dropping the pending cleanup
 * callback.
 */
package com.alipay.mobile.onsitepay.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.onsitepay9.payer.AdInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

final class ShareMenuClickListener implements APPopMenu.OnItemClickListener {
	final View view;
	final String fileName;
	final AdInfo payer;
	final ShareService shareService;

	ShareMenuClickListener(AdInfo payer, View view, String fileName, ShareService shareService) {
		this.view = view;
		this.fileName = fileName;
		this.payer = payer;
		this.shareService = shareService;
	}

	@Override
	public final void onItemClick(int position) {
		// Positions other than 0 and 1 do nothing.
		switch (position) {
			case 0:
				try {
					ShareContent sc = ShareHelper.buildShareContent(payer);
					Bitmap bitmap = ShareHelper.captureView(view);
					// On a failed save the bitmap is freed, and the throw routes to the catch
					// below, which clears the listener.
					if (!ShareHelper.saveBitmapToFile(fileName, bitmap)) {
						bitmap.recycle();
						throw new IllegalStateException("bitmap not saved");
					}
					// getFileStreamPath resolves the same private location that openFileOutput
					// wrote to, giving the service an absolute path.
					sc.setImgUrl(AlipayApplication.getInstance().getApplicationContext().getFileStreamPath(fileName).getAbsolutePath());

					HashMap extraInfo = new HashMap();
					// The size is copied into extraInfo before the bitmap is recycled, since the
					// service receives only the file path.
					extraInfo.put("imageHeight", bitmap.getHeight());
					extraInfo.put("imageWidth", bitmap.getWidth());
					sc.setExtraInfo(extraInfo);
					bitmap.recycle();
					BehaviorTracker.logClick("UC-DMF-20151208-3", "OSPSuccShareClick", "alipay", "-", "-");
					shareService.silentShare(sc, 1024, payer.getShareTitle());
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().debug("ShareHelp", "share exception");
					ShareHelper.clearShareListener();
				}
				break;
			case 1:
				try {
					ShareContent sc = ShareHelper.buildShareContent(payer);
					Bitmap bitmap = ShareHelper.captureView(view);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// This branch never writes the temporary file, so the later delete in
					// ShareActionCallback finds nothing to remove.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
					sc.setImage(baos.toByteArray());
					BehaviorTracker.logClick("UC-DMF-20151208-3", "OSPSuccShareClick", "weibo", "-", "-");
					shareService.silentShare(sc, 4, payer.getShareTitle());
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().debug("ShareHelp", "share exception");
					ShareHelper.clearShareListener();
				}
				break;
		}
	}
}
