/*
 * Turns a bitmap into a circular one for image loading. process crops the centered square of the
 * source, then keeps only the pixels inside a circle that fills that square, which leaves the
 * corners transparent. The input bitmap is left as it is and a new ARGB_8888 bitmap is returned;
 * null input gives null.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;

public class CircleImagePlugin implements ImageWorkerPlugin {

	@Override
	public String getPluginKey() {
		return "CircleImagePlugin";
	}

	@Override
	public Bitmap process(APMultimediaTaskModel task, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Bitmap ret = null;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Rect srcRect = new Rect();
		
		// Take the centered square along the longer side; e.g. 300x200 gives left 50, right 250,
		// top 0, bottom 200, and a radius of 100.
		if (width > height) {
			srcRect.top = 0;
			srcRect.bottom = height;
			srcRect.left = (width - height) / 2;
			srcRect.right = srcRect.left + height;
		} else {
			srcRect.left = 0;
			srcRect.right = width;
			srcRect.top = (height - width) / 2;
			srcRect.bottom = srcRect.top + width;
		}
		int target = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Rect dstRect = new Rect(0, 0, target, target);
		ret = Bitmap.createBitmap(target, target,
                Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        int radius = target / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the source bitmap only where the circle was already drawn, so the order
        // matters: the circle first, the image second.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return ret;
	}

}
