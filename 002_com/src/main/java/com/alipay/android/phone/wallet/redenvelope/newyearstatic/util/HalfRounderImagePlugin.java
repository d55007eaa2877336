/*
 * Fits a bitmap into a fixed targetWidth x targetHeight box and rounds only its top corners.
 * process scales the image so it covers the box, draws a rounded rect as an opaque mask, then
 * paints the scaled image through SRC_IN and returns the new bitmap. The input and the scaled copy
 * are recycled, so callers must not use the passed bitmap afterwards. A bitmap whose size already
 * equals the target is returned untouched, without rounding.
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

public class HalfRounderImagePlugin implements ImageWorkerPlugin {
	private int radios = 0;
	private int targetHeight = 0;
	private int targetWidth = 0;
	public HalfRounderImagePlugin() {

	}

	public HalfRounderImagePlugin(int radios, int targetWidth, int targetHeight) {
		this.radios = radios;
		this.targetHeight = targetHeight;
		this.targetWidth = targetWidth;
	}

	

	@Override
	public String getPluginKey() {
		return "RedEnvelopeHalfRounderImagePlugin-2";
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
				// Scale so the image covers the box: a source wider than the target's aspect is
				// scaled to match heights, any other source to match widths. E.g. target 200x100
				// and source 100x100 give ratio 2, a 200x200 copy whose bottom half is cut off
				// when it is drawn at 0,0.
				if (targetHeight * width > targetWidth * height) {
					heightRatio = targetHeight / (float) height;
					ratio = heightRatio;
				} else {
					widthRatio = targetWidth / (float) width;
					ratio = widthRatio;
				}
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * ratio),
						(int) (height * ratio), true);

				// only the top corners are rounded: the rect reaches below the bitmap
				RectF rect = new RectF(0, 0, targetWidth, targetHeight+radios);
				// Bitmap.createBitmap rejects zero sizes, so targetWidth and targetHeight must be
				// positive whenever the source size differs from them.
				Bitmap clipBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
						Config.ARGB_8888);

				Canvas canvas = new Canvas(clipBitmap);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);
				
				canvas.drawRoundRect(rect, radios, radios, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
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
