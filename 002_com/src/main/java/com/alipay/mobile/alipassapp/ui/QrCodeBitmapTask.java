/*
 * Builds a QR code bitmap from the content in the given format. If the detail activity still has
 * its code view, it posts a QrCodeImageUpdater to the activity's shared handler to display the
 * bitmap.
 */
package com.alipay.mobile.alipassapp.ui;

import android.graphics.Bitmap;

import com.alipay.android.phone.wallet.minizxing.WriterException;
import com.alipay.mobile.alipassapp.biz.util.CodeBitmapFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;

import java.io.UnsupportedEncodingException;

final class QrCodeBitmapTask implements Runnable {
	final String content;
	final String format;
	final APImageView qrcodeView;
	final MemberFirstDetailActivity activity;

	QrCodeBitmapTask(MemberFirstDetailActivity activity, String content, String format, APImageView imageView) {
		this.activity = activity;
		this.content = content;
		this.format = format;
		this.qrcodeView = imageView;
	}

	public final void run() {
		try {
			LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "create qrcode bitmap");
			// Both checked exceptions caught below can only come from this call, since the logging
			// before it throws none.
			Bitmap createQrBitmapDefault = CodeBitmapFactory.createQrBitmapDefault(content, format);
			if (activity.optCode != null) {
			    LoggerFactory.getTraceLogger().debug(MemberFirstDetailActivity.TAG, "post message for qrcode");
				MemberFirstDetailActivity.mHandler.post(new QrCodeImageUpdater(this, createQrBitmapDefault));
			}
		} catch (OutOfMemoryError e) {
            // Each failure is logged with its throwable and no updater is posted, so the view is
            // left unchanged.
            LoggerFactory.getTraceLogger().error("StackTrace", e);
		} catch (UnsupportedEncodingException e2) {
            LoggerFactory.getTraceLogger().error("StackTrace", e2);
		} catch (WriterException e3) {
            LoggerFactory.getTraceLogger().error("StackTrace", e3);
		}
	}
}
