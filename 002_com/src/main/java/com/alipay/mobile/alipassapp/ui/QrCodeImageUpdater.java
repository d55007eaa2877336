/*
 * Posted runnable that makes the QR image view visible, sets the generated bitmap and attaches an
 * enlarge-on-tap handler.
 */
package com.alipay.mobile.alipassapp.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.mobile.alipassapp.ui.common.ImageBiggerClick;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class QrCodeImageUpdater implements Runnable {
	final QrCodeBitmapTask task;

	final Bitmap bitmap;

	QrCodeImageUpdater(QrCodeBitmapTask qrCodeBitmapTask, Bitmap bitmap) {
		this.task = qrCodeBitmapTask;
		this.bitmap = bitmap;
	}

	public final void run() {
		LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "qrcodeView.setImageBitmap");
		task.qrcodeView.setVisibility(View.VISIBLE);
		task.qrcodeView.setImageBitmap(bitmap);
		// Unlike the barcode updater, this enlarge handler gets only the context and no text.
		task.qrcodeView.setOnClickListener(new ImageBiggerClick(task.activity.mContext));
	}
}
