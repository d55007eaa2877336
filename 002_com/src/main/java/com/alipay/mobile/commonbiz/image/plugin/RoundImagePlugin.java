/*
 * Makes a rounded-corner copy of a bitmap for the image worker. process paints the source through
 * a BitmapShader into a new bitmap of the same size, using the current corner radii. The radii are
 * also built into getPluginKey, so changing them changes the key. quality is only stored and
 * returned here.
 */
package com.alipay.mobile.commonbiz.image.plugin;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;

/**
 * 带圆角的处理
 * 
 */
public class RoundImagePlugin implements ImageWorkerPlugin {
    /**
     * Horizontal and vertical corner radii in pixels, passed as rx and ry to drawRoundRect.
     */
    private int   roundWidth  = 5;
    private int   roundHeight = 5;

    private int   quality     = 100;

    @Override
    public String getPluginKey() {

        // With the defaults this gives "RoundImagePlugin.round5_5".
        return "RoundImagePlugin" + ".round" + roundWidth + "_" + roundHeight;
    }

    public int getQuality() {
        return quality;
    }

    public int getRoundHeight() {
        return roundHeight;
    }

    public int getRoundWidth() {
        return roundWidth;
    }

    @Override
    public Bitmap process(APMultimediaTaskModel multimediaTaskModel, Bitmap bitmap) {

        Bitmap output = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // ARGB_8888 keeps alpha, so the corners outside the rounded rectangle stay
            // transparent.
            output = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final RectF rectF = new RectF(0, 0, width, height);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The rectangle matches the bitmap's size, so the shader maps source pixels one to
            // one.
            BitmapShader shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
            paint.setShader(shader);
            PorterDuffXfermode mode = null;
            // Turns on antialiasing and bitmap filtering for every draw on this canvas, which
            // smooths the curved edges.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.drawRoundRect(rectF, roundWidth, roundHeight, paint);
        }
        // Null input returns null, and the source bitmap is not changed.
        return output;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setRoundHeight(int roundHeight) {
        this.roundHeight = roundHeight;
    }

    public void setRoundWidth(int roundWidth) {
        this.roundWidth = roundWidth;
    }
}
