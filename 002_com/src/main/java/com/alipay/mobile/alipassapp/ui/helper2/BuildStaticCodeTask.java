/*
 * Runnable that draws a QR code or Code128 barcode bitmap for a message off the caller's thread
 * and hands it to a Handler as a BarcodeInfo in a message with what 32. DynamicCodeManager creates
 * it and supplies the logger; the fields are set once in the constructor and only read in run.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.alipassapp.biz.util.CodeBitmapFactory;
import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;

final class BuildStaticCodeTask implements Runnable {
	final String codeType;
	final String altText;
	final String message;
	final String charset;
	final String productId;
	final Handler handler;
	final DynamicCodeManager owner;

	BuildStaticCodeTask(DynamicCodeManager owner, String codeType, String altText,
			String message, String charset, Handler handler, String productId) {
		this.owner = owner;
		this.codeType = codeType;
		this.altText = altText;
		this.message = message;
		this.charset = charset;
		this.handler = handler;
		this.productId = productId;
	}

	@Override
	public void run() {
		owner.logger.warn("doBuildStaticCode:###");
		try {
			Bitmap bitmap = null;
			boolean isqr = false;
			if (TextUtils.equals("qrcode", codeType)) { //二维码
				bitmap = CodeBitmapFactory.createQrBitmapDefault(message, charset);
				isqr = true;
			} else if (TextUtils.equals("barcode", codeType)) { //Code128条码
				bitmap = CodeBitmapFactory.createCode128Bitmap(message);
				isqr = false;
			}
			// Any codeType other than "qrcode" or "barcode" leaves the bitmap null and isqr false,
			// yet the message is still sent.
			Message msg = handler.obtainMessage();
			msg.what = 32;

			BarcodeInfo barcodeInfo = new BarcodeInfo();
			barcodeInfo.enabled = true;
			barcodeInfo.content = productId;
			barcodeInfo.subtitle = altText;
			barcodeInfo.title = message;
			barcodeInfo.qrBitmap = bitmap;
			barcodeInfo.isQrCode = isqr;//是否是二维码

			msg.obj = barcodeInfo;
			msg.sendToTarget();

		} catch (Exception e) {
			// If bitmap creation throws, the exception is only logged and the handler receives no
			// message.
			owner.logger.warn("Gen bitmap exception:"+e.getMessage());
		}
	}
}
