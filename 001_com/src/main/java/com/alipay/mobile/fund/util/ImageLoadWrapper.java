/*
 * Loads a remote image into a view. The view first gets a default drawable from resources, then an
 * APImageLoadRequest is sent to the MultimediaImageService found in the micro application context.
 * LogoDisplayer later puts the loaded drawable on the same view, and ImageDownloadCallback logs
 * the result.
 */
package com.alipay.mobile.fund.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APBankCardListItemView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

public class ImageLoadWrapper {
    public static void loadImage(String url, View view, int defaultResId, int width, int height) {
        LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", "图片请求 url = " + url);
        Resources res = view.getContext().getResources();
        // The default is shown at once and also set on the request, so the view has an image while
        // the load is pending. defaultResId must name an existing drawable.
        Drawable defaultDrawable = res.getDrawable(defaultResId);
        setViewImage(view, defaultDrawable);
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        MultimediaImageService imageService = (MultimediaImageService) mc.findServiceByInterface(MultimediaImageService.class.getName());
        APImageLoadRequest request = new APImageLoadRequest();
        request.defaultDrawable = defaultDrawable;
        // Only positive sizes are set; zero or negative leave the request's own width and height
        // untouched.
        if (width > 0) {
            request.width = width;
        } else {
            LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", "图片width<0，取默认宽度240");
        }
        if (height > 0) {
            request.height = height;
        } else {
            LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", "图片height<0，取默认高度240");
        }
        request.path = url;
        request.displayer = new LogoDisplayer(view);
        request.callback = new ImageDownloadCallback();
        imageService.loadImage(request);
    }

    static void setViewImage(View v, Drawable drawable) {
        // Table rows and bank card rows take the drawable as their left image, and plain
        // ImageViews as their content. Any other view is left unchanged.
        if (v instanceof APTableView) {
            ((APTableView) v).setLeftImage(drawable);
        } else if (v instanceof APBankCardListItemView) {
            ((APBankCardListItemView) v).setLeftImage(drawable);
        } else if (v instanceof ImageView) {
            ImageView iv = (ImageView) v;
            iv.setImageDrawable(drawable);
        }
    }
}
