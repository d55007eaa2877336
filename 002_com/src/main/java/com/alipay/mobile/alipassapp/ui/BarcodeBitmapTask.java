/*
 * Builds a Code 128 barcode bitmap from the pass content. If the detail activity still has its
 * code view, it posts a BarcodeImageUpdater to the activity's shared handler to put the bitmap on
 * screen.
 */
package com.alipay.mobile.alipassapp.ui;

import android.graphics.Bitmap;

import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.mobile.alipassapp.biz.util.CodeBitmapFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;

final class BarcodeBitmapTask implements Runnable {
	final String barcodeContent;
	final String barcodeText;
	final APImageView barcodeView;
	final MemberFirstDetailActivity activity;

	BarcodeBitmapTask(MemberFirstDetailActivity activity, String content, APImageView imageView, String text) {
		this.activity = activity;
		this.barcodeContent = content;
		this.barcodeView = imageView;
		this.barcodeText = text;
	}

	public final void run() {
		try {
			LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "create barcode bitmap");
			Bitmap createCode128Bitmap = CodeBitmapFactory.createCode128Bitmap(barcodeContent);
			// The bitmap is built before this check, so it is discarded when optCode is null.
			if (activity.optCode == null) {
			    LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "barcodeView is null");
			} else {
			    LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "post message for barcode");
				MemberFirstDetailActivity.mHandler.post(new BarcodeImageUpdater(this, createCode128Bitmap));
			}
		} catch (OutOfMemoryError e) {
		    // Out-of-memory and writer failures are only logged. No updater is posted, so the view
		    // keeps whatever image it had.
		    LoggerFactory.getTraceLogger().error(MemberFirstDetailActivity.TAG, e.getMessage());
		} catch (WriterException e2) {
            LoggerFactory.getTraceLogger().error(MemberFirstDetailActivity.TAG, e2.getMessage());
		}
	}
}
