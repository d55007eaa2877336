/*
 * Loads a remote image into a view through the framework's multimedia image service. loadImage
 * shows the default drawable at once, then builds a request whose displayer, a ViewImageDisplayer,
 * later writes the loaded drawable back through setViewDrawable. setViewDrawable is the one place
 * that knows how each supported view type shows an image.
 */
package com.alipay.mobile.fund.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APBankCardListItemView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.framework.AlipayApplication;

public class ImageLoadWrapper {

    public static void loadImage(String imageUrl, View imageView, int defaultResId,
                                 int pixelWidth, int pixelHeight) {

        LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", "图片请求 url = " + imageUrl);
        // The default is applied synchronously before the request, so the view shows it while the
        // load is pending; the same drawable is also given to the request.
        Drawable defaultDrawable = imageView.getContext().getResources().getDrawable(defaultResId);
        setViewDrawable(imageView, defaultDrawable);
        MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        APImageLoadRequest request = new APImageLoadRequest();
        request.defaultDrawable = defaultDrawable;
        // Only positive sizes are copied. Zero or a negative value leaves the request's own width
        // or height untouched and only writes a debug log.
        if (pixelWidth > 0) {
            request.width = pixelWidth;
        } else {
            LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", "图片width<0，取默认宽度240");
        }
        if (pixelHeight > 0) {
            request.height = pixelHeight;
        } else {
            LoggerFactory.getTraceLogger().debug("ImageLoadWrapper", "图片height<0，取默认高度240");
        }
        request.path = imageUrl;
        request.displayer = new ViewImageDisplayer(imageView);
        request.callback = new ImageDownloadLogger();
        imageService.loadImage(request);
    }

    static void setViewDrawable(View view, Drawable drawable) {

        // The first matching type check wins. Any other view type is left unchanged, with no
        // error.
        if (view instanceof APTableView) {
            ((APTableView) view).setLeftImage(drawable);
        } else if (view instanceof APBankCardListItemView) {
            ((APBankCardListItemView) view).setLeftImage(drawable);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }
}
