/*
 * Image-worker plugin that turns a decoded bitmap into a chat thumbnail. It crops, around the
 * center, any image whose width-to-height ratio lies outside 0.5 to 2.0, and it scales the image
 * down when both sides exceed the thumb size.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;

public final class ThumbnailProcessor implements ImageWorkerPlugin
{
    private int maxWidth;
    private int maxHeight;
    private float minRatio;
    private float maxRatio;
    private int quality;
    
    public ThumbnailProcessor()
    {
        // Width and height limits both come from ChatImageHelper.getThumbSize(), read once per
        // instance.
        maxWidth = ChatImageHelper.getThumbSize();
        maxHeight = ChatImageHelper.getThumbSize();
        minRatio = 0.5F;
        maxRatio = 2.0F;
        quality = 70;
        
    }
    
    
    public final String getPluginKey()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ppchatthumb_").append(maxWidth).append("_").append(maxHeight).append("_").append(minRatio).append("_").append(minRatio);
        return builder.toString();
    }
    
    
    public final Bitmap process(APMultimediaTaskModel model, Bitmap bitmap)
    {
        Bitmap bitmap2 = null;
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        
        float scale = 1.0F * width / height;
        int x = 0;
        int y = 0;
        
        float wScale = 1.0F * width / maxWidth;
        float hScale = 1.0F * height / maxHeight;
        // The smaller of the two ratios, taken from the uncropped size, sets the scale so the
        // shorter side lands on the thumb size.
        float scaleSample = wScale < hScale ? wScale : hScale;
        // crop overly tall or overly wide images to the allowed aspect ratio, centered
        if (scale < minRatio)
        {
            // Example with thumb size 200: a 400x1000 image has ratio 0.4, so y = (1000 - 800) / 2
            // = 100 and height becomes 800; scaleSample 2 then halves the crop to 200x400.
            y = (int)((height - width / minRatio) / 2.0F);
            height = (int)(width / minRatio);
        }
        else if (scale > maxRatio)
        {
            x = (int)((width - height * maxRatio) / 2.0F);
            width = (int)(height * maxRatio);
        }
        
        // only scale down when the source is larger than the thumbnail size
        if (!(scaleSample > 1.0F))
        {
            Matrix matrix = new Matrix();
            // With an identity matrix the crop is returned at its own size.
            bitmap2 = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, Boolean.TRUE.booleanValue());
        }
        else
        {
            Matrix matrix = new Matrix();
            matrix.setScale(1.0F / scaleSample, 1.0F / scaleSample);
            bitmap2 = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, Boolean.TRUE.booleanValue());
        }
        return bitmap2;
    }
}
