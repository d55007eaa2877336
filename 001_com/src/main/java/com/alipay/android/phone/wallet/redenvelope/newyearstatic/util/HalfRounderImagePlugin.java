/*
 * Scales a bitmap to cover a fixed target size, keeps its top-left targetWidth x targetHeight
 * region and rounds only the two top corners. The radius and target size are set by the
 * constructor, and setRadios can change the radius later. A null or recycled source, or one
 * already at the target size, is returned unchanged. Otherwise the source and the intermediate
 * scaled bitmap are recycled and a new bitmap is returned, so callers must not reuse the source
 * afterwards.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;

public class HalfRounderImagePlugin implements ImageWorkerPlugin {
    
    private int radius = 0;
    
    private int targetHeight = 0;
    
    private int targetWidth = 0;

    public HalfRounderImagePlugin() {
    };

    public HalfRounderImagePlugin(int radius, int targetWidth, int targetH) {
        this.radius = radius;
        this.targetHeight = targetH;
        this.targetWidth = targetWidth;
    };

    @Override
    public String getPluginKey() {
        return "RedEnvelopeHalfRounderImagePlugin-2";
    }
    
    @Override
    public Bitmap process(APMultimediaTaskModel task, Bitmap source) {
        if (source == null || source.isRecycled()) {
            return source;
        }

        int targetH = targetHeight;
        int targetW = targetWidth;

        int w = source.getWidth();
        int h = source.getHeight();
        float scale = 1.0f;
        if (w != targetWidth || h != targetH) {
            // Cross-multiplied aspect test: a source relatively wider than the target is scaled by
            // height so its width overflows, otherwise by width. Example: 400x200 into 100x100
            // gives 40000 > 20000, scale 0.5, a 200x100 bitmap whose right 100 columns fall
            // outside the output.
            if (w * targetH > h * targetW) {
                scale = (float) targetH / (float) h;
            } else {
                scale = (float) targetW / (float) w;
            }

            Bitmap bitmap = Bitmap.createScaledBitmap(source, (int) (w * scale), (int) (h * scale), true);

            RectF rect = new RectF(0, 0, targetWidth, targetH + radius);// 这里设置高度+两个圆角,这样可以保证只有上面两个圆角
            // The output is only targetH tall, so the lower radius pixels of the rect, where its
            // bottom corners are, lie outside it and are clipped away.
            Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetH, Config.ARGB_8888);

            Canvas canvas = new Canvas(targetBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rect, radius, radius, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
            // SRC_IN keeps the scaled image only inside the rounded shape drawn just before.
            paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);
            // Detaches the canvas from the output bitmap once drawing is done.
            canvas.setBitmap(null);

            // 回收原始bitmap
            if (targetBitmap != source) {
                // targetBitmap is always freshly created above, so this test holds and the source
                // is always recycled on this path.
                source.recycle();
            }

            // 回收缩放bitmap
            if (targetBitmap != bitmap) {
                // The scaled copy is only an intermediate; the returned bitmap holds its pixels.
                bitmap.recycle();
            }

            return targetBitmap;
        }

        return source;
    }

    /**
     * Affects later process calls; the value is both the corner radius and how far the mask
     * extends below the output.
     */
    public void setRadios(int radios) {
        this.radius = radios;
    }
}
