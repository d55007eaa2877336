/*
 * Fits a bitmap into a fixed targetWidth x targetHeight box and rounds all four corners by radios
 * pixels. process scales the image to cover the box, masks it with a rounded rect through SRC_IN
 * and returns a new ARGB_8888 bitmap. It recycles both the input and the scaled copy. A bitmap
 * whose size already equals the target passes through unchanged.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;

public class RounderImagePlugin implements ImageWorkerPlugin {

	private int radios = 0;
	private int targetWidth = 0;
	private int targetHeight = 0;

	public RounderImagePlugin() {

	}

	public RounderImagePlugin(int radios, int targetWidth, int targetHeight) {
		this.radios = radios;
		this.targetHeight = targetHeight;
		this.targetWidth = targetWidth;
	}

	@Override
	public String getPluginKey() {
		// The key is fixed and does not include radios or the target size, so instances with
		// different settings report the same key.
		return "RedEnvelopeRounderImagePlugin-2";
	}

	@Override
	public Bitmap process(APMultimediaTaskModel task, Bitmap bitmap) {

		if (bitmap == null || bitmap.isRecycled()) {

			return bitmap;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		if (width != targetWidth || height != targetHeight) {
			float widthRatio = 1;
			float heightRatio = 1;

			float ratio = 1;
			if (targetHeight * width > targetWidth * height) {
				heightRatio = targetHeight / (float) height;
				ratio = heightRatio;
			} else {
				widthRatio = targetWidth / (float) width;
				ratio = widthRatio;
			}
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * ratio),
					(int) (height * ratio), true);

			RectF rect = new RectF(0, 0, targetWidth, targetHeight);
			Bitmap clipBitmap = Bitmap.createBitmap((int) rect.width(),
					(int) rect.height(), Config.ARGB_8888);

			Canvas canvas = new Canvas(clipBitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			canvas.drawRoundRect(rect, radios, radios, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// Drawing the scaled copy at 0,0 crops any overflow from the right or bottom edge;
			// e.g. target 200x100 and source 400x100 scale by 1 and keep the left 200 columns.
			canvas.drawBitmap(scaledBitmap, 0, 0, paint);

			canvas.setBitmap(null);
			if (clipBitmap != bitmap) {
				bitmap.recycle();
			}
			if (clipBitmap != scaledBitmap) {
				scaledBitmap.recycle();
			}
			bitmap = clipBitmap;
		}

		return bitmap;
	}

	public void setRadios(int radios) {
		this.radios = radios;
	}

}
