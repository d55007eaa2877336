/*
 * Displayer handed to the multimedia image service with each load request. It carries the target
 * view weakly, plus the path, width and display mode, and on display() it posts a
 * DrawableDisplayTask to the UI thread.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.logging.LogCatLog;

import java.lang.ref.WeakReference;

final class ImageDisplayer implements APDisplayer {
    final ImageLoader2 imageLoader;
    /**
     * Held weakly so a pending load does not keep the view alive; once the view is collected,
     * get() yields null and the display task does nothing.
     */
    WeakReference viewRef;
    boolean asBackground;
    boolean asImage;
    int width;
    String path;

    ImageDisplayer(final ImageLoader2 imageLoader){
        this.imageLoader = imageLoader;
        viewRef = null;
        asBackground = false;
        asImage = true;
        width = 0;
    }
    
	@Override
	public void display(View view, Drawable drawable, String path) {
		LogCatLog.d("TemplateImageLoader", "multimedia Apdisplayer display : "+path);
		final View targetView = (View) viewRef.get();
        final DrawableDisplayTask task = new DrawableDisplayTask(imageLoader, targetView, drawable, this, path);
        ThreadHandler.getInstance().addUiTask(task);		
	}
}
