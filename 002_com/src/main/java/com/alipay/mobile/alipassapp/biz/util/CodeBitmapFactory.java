/*
 * Renders strings as barcode bitmaps with the minizxing writer: a Code 128 bar code, and a QR code
 * cropped to its dark modules. Both draw set cells as opaque black on a newly created ARGB_8888
 * bitmap and leave the other pixels transparent. createQrBitmap passes any caught exception
 * through rethrow, so WriterException and UnsupportedEncodingException reach callers unchanged
 * without being declared.
 */
package com.alipay.mobile.alipassapp.biz.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.BitMatrix;
import com.alipay.android.phone.wallet.minizxing.EncodeHintType;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.android.phone.wallet.minizxing.MultiFormatWriter;
import com.alipay.android.phone.wallet.minizxing.WriterException;

import java.io.UnsupportedEncodingException;

import java.util.Hashtable;

public final class CodeBitmapFactory
{
	public static Bitmap createCode128Bitmap(String strToBitmap) throws WriterException {
		BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
		MultiFormatWriter writer = new MultiFormatWriter();
		Hashtable hints = null;
		// 1600 by 200 is the requested size; the loops below take the real size from the matrix
		// itself.
		BitMatrix bitMatrix = writer.encode(strToBitmap, barcodeFormat, 1600, 200, hints);

		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (bitMatrix.get(x, y)) {
					bitmap.setPixel(x, y, 0xFF000000);
				}
			}
		}

		return bitmap;
	}

	// 默认纠错等级为M
	public static Bitmap createQrBitmapDefault(String strToBitmap, String charset) throws WriterException, UnsupportedEncodingException {
		return createQrBitmap(strToBitmap, charset, ErrorCorrectionLevel.M);
	}
	public static Bitmap createQrBitmap(String strToBitmap, String charset, ErrorCorrectionLevel level) {
		final int ALPHA = 0xFF000000;// 不透明黑色
		Bitmap bitmap_two = null;

		try {
			// 宽 单位是像素
			int px = 300;
			Hashtable hints = new Hashtable();
			hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");// 指定字符编码为“ISO-8859-1”
			hints.put(EncodeHintType.ERROR_CORRECTION, level);// 指定二维码的纠错等级
			MultiFormatWriter writer = new MultiFormatWriter();
			BitMatrix bitMatrix;
			// Bytes are taken in the caller's charset and re-read as ISO-8859-1, which maps each
			// byte to one char. With the ISO-8859-1 hint, the encoder then writes the original
			// bytes. For example, in UTF-8 'é' becomes 0xC3 0xA9, which is two chars and two
			// encoded bytes.
			bitMatrix = writer.encode(new String(strToBitmap.getBytes(charset) , "ISO-8859-1"),
					BarcodeFormat.QR_CODE, px, px, hints);
			int width = bitMatrix.getWidth();
			int height = bitMatrix.getHeight();
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Rect rect = null;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (bitMatrix.get(x, y)) {
						bitmap.setPixel(x, y, ALPHA);
						if (rect == null) {
							rect = new Rect(x, y, x, y);
						} else {
							rect.top = Math.min(y, rect.top);
							rect.left = Math.min(x, rect.left);
							rect.right = Math.max(x, rect.right);
							rect.bottom = Math.max(y, rect.bottom);
						}
					}
				}
			}

			// 将二维码独自裁剪成一个位图。
			if (rect != null) {
				// Rect edges here are inclusive pixel positions, so one is added: dark pixels
				// spanning x 20 to 279 give width() 259 and a crop 260 wide. The uncropped bitmap
				// is recycled once the crop exists.
				bitmap_two = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width() + 1, rect.height() + 1);
				bitmap.recycle();
			} else {
				// With no dark pixel found, the full bitmap is returned uncropped.
				bitmap_two = bitmap;
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}

		return bitmap_two;
	}

	// 不声明地重新抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is unchecked, so the
		// original Throwable is thrown undeclared. The RuntimeException return type lets callers
		// write throw rethrow(ex).
		throw (T) thrown;
	}

}
