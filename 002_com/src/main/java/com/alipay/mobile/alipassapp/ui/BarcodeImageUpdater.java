/*
 * Posted runnable that shows a finished barcode bitmap in the task's image view. Tapping the view
 * then opens an enlarged view built from the task's barcode text.
 */
package com.alipay.mobile.alipassapp.ui;

import android.graphics.Bitmap;

import com.alipay.mobile.alipassapp.ui.common.ImageBiggerClick;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class BarcodeImageUpdater implements Runnable {
	final BarcodeBitmapTask task;

	final Bitmap bitmap;

	BarcodeImageUpdater(BarcodeBitmapTask barcodeBitmapTask, Bitmap bitmap) {
		this.task = barcodeBitmapTask;
		this.bitmap = bitmap;
	}

	public final void run() {
		LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "barcodeView.setImageBitmap");
		task.barcodeView.setImageBitmap(bitmap);
		task.barcodeView.setOnClickListener(new ImageBiggerClick(task.activity.mContext, task.barcodeText));
	}
}
