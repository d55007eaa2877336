/*
 * Drawable that shows a placeholder until an image fetched from a path arrives, then shows that
 * image instead. Loading goes through MultimediaImageService with a displayer callback that posts
 * the result to the main thread, where setNetworkImageDrawable stores it. Alpha, bounds and colour
 * filter set on this drawable are forwarded to whichever children exist. They are also kept in
 * fields, so a drawable that arrives later receives the same state.
 */
package com.alipay.android.phone.wallet.o2ointl.base.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

/**
 * 显示网络图片的Drawable
 * 
 */
public class NetworkImageDrawable  extends Drawable {
    
    /**网络图片的Drawable*/
    private Drawable networkDrawable;
    
    /**网络图片下载失败情况下的图片*/
    private Drawable defaultDrawable;
    
    /**
     * Last bounds given to setBounds, applied to any placeholder or network drawable set
     * afterwards; empty until the first setBounds.
     */
    private Rect bounds = new Rect();
    
    /**
     * 255 is fully opaque, the starting value until setAlpha is called.
     */
    private int alpha = 255;
    
    /**
     * The color filter is kept for the same reason.
     */
    private ColorFilter colorFilter;
    
    public NetworkImageDrawable(Context context, int defaultImageId, String url) {
        this(context.getResources().getDrawable(defaultImageId), url);
    }
    
    /**
     * The placeholder is set before the load starts, so there is something to draw while loading;
     * the loaded image is applied later through a posted Runnable.
     */
    public NetworkImageDrawable(Drawable defaultDrawable, String url) {
        setDefaultDrawable(defaultDrawable);
        loadImage(url);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The network image takes priority once set; with neither drawable, nothing is drawn.
        if(networkDrawable != null){
            networkDrawable.draw(canvas);
        }else if(defaultDrawable != null) {
            defaultDrawable.draw(canvas);
        }
        canvas.restore();
    }
    
    @Override
    public int getIntrinsicHeight() {
        if(networkDrawable != null) {
            return networkDrawable.getIntrinsicHeight();
        }else if(defaultDrawable != null){
            return defaultDrawable.getIntrinsicHeight();
        }else {
            // With no child drawable, this falls back to Drawable's default of -1, meaning no
            // intrinsic size.
            return super.getIntrinsicHeight();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if(networkDrawable != null) {
            return networkDrawable.getIntrinsicWidth();
        }else if(defaultDrawable != null){
            return defaultDrawable.getIntrinsicWidth();
        }else {
            return super.getIntrinsicWidth();
        }
    }

    @Override
    public int getOpacity() {
        // Reported as TRANSLUCENT whatever the children are.
        return PixelFormat.TRANSLUCENT;
    }
    
    /**
     * 下载网络图片,并显示
     * @param path
     */
    protected void loadImage(String path){
        // A null or empty path, or a missing image service, skips loading and leaves the
        // placeholder showing.
        if(!TextUtils.isEmpty(path)){
            MultimediaImageService imageService = (MultimediaImageService)AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
            if(imageService != null){
                APImageLoadRequest apImageLoadRequest = new APImageLoadRequest();
                // No target view is given, so the result reaches this drawable only through the
                // displayer below.
                apImageLoadRequest.imageView = null;
                apImageLoadRequest.path = path;
                apImageLoadRequest.displayer = new APDisplayer() {
                    
                    @Override
                    public void display(View view, final Drawable drawable, String url) {
                        // Posting to the main looper keeps the update on the main thread,
                        // whichever thread calls display.
                        Handler h = new Handler(Looper.getMainLooper());
                        h.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                setNetworkImageDrawable(drawable);
                            }
                        });
                    }
                };
                imageService.loadImage(apImageLoadRequest, "O2OIntl_detail");
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if(networkDrawable != null){
            networkDrawable.setAlpha(alpha);
        }
        if(defaultDrawable != null){
            defaultDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // setBounds(Rect) delegates to this overload, so both forms update the stored field and
        // the children.
        super.setBounds(left, top, right, bottom);
        bounds.set(left, top, right, bottom);
        if(networkDrawable != null){
            networkDrawable.setBounds(left, top, right, bottom);
        }
        if(defaultDrawable != null){
            defaultDrawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Stored so the network drawable set afterwards receives it.
        colorFilter = cf;
        if(networkDrawable != null){
            networkDrawable.setColorFilter(cf);
        }
        if(defaultDrawable != null){
            defaultDrawable.setColorFilter(cf);
        }
    }
    
    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
        if(this.defaultDrawable != null){
            this.defaultDrawable.setBounds(bounds);
            this.defaultDrawable.setAlpha(alpha);
        }
        invalidateSelf();
    }
    
    public void setNetworkImageDrawable(Drawable drawable){
        this.networkDrawable = drawable;
        if(networkDrawable != null){
            networkDrawable.setBounds(bounds);
            networkDrawable.setAlpha(alpha);
            // A null stored filter clears any filter the new drawable already had.
            networkDrawable.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    /**
     * Starts another load. The current network image stays until the new one arrives, and if
     * several loads are in flight, the last callback to run wins.
     */
    public void setNetworkImageUrl(String url) {
        loadImage(url); 
    }

}
