/*
 * Crops a bitmap to its centred square and masks it to a circle, as an image-worker plugin
 * identified by a fixed key. process picks the middle square of the source and draws an
 * antialiased circle onto a new transparent ARGB_8888 bitmap. It then draws the crop over that
 * circle with SRC_IN, so only pixels inside the circle survive. A null source yields null, and the
 * source bitmap is not recycled here.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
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
    public Bitmap process(APMultimediaTaskModel task, Bitmap source) {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        Rect srcRect = new Rect();
        // Example: a 300x200 source gives left 50 and right 250, a 200x200 square from the middle;
        // a square source takes the else branch with top 0.
        if (w > h) {// 横屏
            srcRect.top = 0;
            srcRect.bottom = h;
            srcRect.left = (w - h) / 2;
            srcRect.right = srcRect.left + h;
        } else {// 竖屏
            srcRect.left = 0;
            srcRect.right = w;
            srcRect.top = (h - w) / 2;
            srcRect.bottom = srcRect.top + w;
        }
        // min is the side of the square chosen above, so source and destination rects have equal
        // size and the crop is drawn unscaled.
        int min = Math.min(source.getWidth(), source.getHeight());
        
        Rect dstRect = new Rect(0, 0, min, min);

        Bitmap output = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The output starts fully transparent, so everything outside the circle stays transparent.
        canvas.drawARGB(0, 0, 0, 0);
        int radius = min / 2;
        canvas.drawCircle(radius, radius, radius, paint);
        
        // SRC_IN keeps source pixels only where the circle was already drawn, so the circle must
        // be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, dstRect, paint);
        return output;
    }
    
    
}
