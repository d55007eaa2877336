/*
 * Binds an image path to a mist view delegate by building an APImageLoadRequest and handing it to
 * ImageBrowserHelper's loader. Each bind sets the default drawable, the size or load type, a
 * displayer chosen by target kind, and optionally a DownloadListener. It then tags the target with
 * the path before starting the load. The displayers and the listener later compare that tag with
 * the path they carry, so results for a target that was reused for another path are dropped. All
 * verifyTag overloads share one rule: an empty path or a missing tag counts as a match.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.lorrezo.android.asyncdisplay.node.ADImageNode;
import com.lorrezo.android.asyncdisplay.node.ADNode;
import com.lorrezo.android.mist.delegate.ImageViewDelegate;
import com.lorrezo.android.mist.delegate.ViewDelegate;

public class ADNodeImageHelper {
    /**
     * Returns null when the target is neither an ImageView nor an ADImageNode, leaving the request
     * without a displayer.
     */
    private static APDisplayer createDisplayer(ViewDelegate viewDelegate) {
        APDisplayer displayer = null;
        if (viewDelegate.isInstanceOfView()) {
            View view = viewDelegate.getTarget(View.class);
            if (view instanceof ImageView) {
                displayer = new ADNodeImageHelper$ViewDisplayer((ImageView) view);
            }
        } else {
            ADNode targetNode = viewDelegate.getTarget(ADNode.class);
            if (targetNode instanceof ADImageNode) {
                displayer = new ADNodeImageHelper$NodeDisplayer((ADImageNode) targetNode);
            }
        }
        return displayer;
    }

    /**
     * Convenience form with both flags false, so no DownloadListener is attached.
     */
    public static APMultimediaTaskModel bindImage(ViewDelegate viewDelegate, String sourcePath, int defaultResId, int errorResId, int reqWidth, int reqHeight, String bizType) {
        return bindImage(viewDelegate, sourcePath, defaultResId, errorResId, reqWidth, reqHeight, false, false, bizType);
    }

    /**
     * Returns null without doing anything when viewDelegate is null, otherwise returns the
     * loader's task.
     */
    public static APMultimediaTaskModel bindImage(ViewDelegate viewDelegate, String sourcePath, int defaultResId, int errorResId, int reqWidth, int reqHeight, boolean useErrorResIdVisibleOnFailure, boolean hideOnImageMissing, String bizType) {
        APMultimediaTaskModel task = null;
        if (viewDelegate != null) {
            APImageLoadRequest request = new APImageLoadRequest();
            request.path = sourcePath;
            // Resource ids of zero or below mean no default drawable, so defaultDrawable stays
            // null.
            if (defaultResId > 0) {
                request.defaultDrawable = viewDelegate.getResources().getDrawable(defaultResId);
            }
            request.width = reqWidth;
            request.height = reqHeight;
            request.displayer = createDisplayer(viewDelegate);
            // The listener, which shows or hides the target on completion, is attached only when
            // hideOnImageMissing is true.
            if (hideOnImageMissing) {
                request.callback = new ADNodeImageHelper$DownloadListener(viewDelegate, defaultResId, errorResId, useErrorResIdVisibleOnFailure);
            }
            // A target tagged with a different path is being reused, so it is reset to the default
            // drawable (null when defaultResId is not positive). A target already tagged with the
            // same path keeps its current image.
            if ((viewDelegate instanceof ImageViewDelegate) && !verifyTag(viewDelegate, sourcePath)) {
                ((ImageViewDelegate) viewDelegate).setImageDrawable(request.defaultDrawable);
            }
            // The tag must be written before loadImage starts, because the displayers and listener
            // check it against the path when results arrive.
            setTag(viewDelegate, sourcePath);
            task = ImageBrowserHelper.getInstance().loadImage(request, bizType);
        }
        return task;
    }

    /**
     * Same as the size form with errorResId 0 and no listener.
     */
    public static APMultimediaTaskModel bindImage(ViewDelegate viewDelegate, String sourcePath, int defaultResId, int reqWidth, int reqHeight, String bizType) {
        return bindImage(viewDelegate, sourcePath, defaultResId, 0, reqWidth, reqHeight, false, false, bizType);
    }

    /**
     * Both flags false, so no listener is attached.
     */
    public static APMultimediaTaskModel bindOriginalImage(ViewDelegate viewDelegate, String sourcePath, int defaultResId, String bizType) {
        return bindOriginalImage(viewDelegate, sourcePath, defaultResId, false, false, bizType);
    }

    public static APMultimediaTaskModel bindOriginalImage(ViewDelegate viewDelegate, String sourcePath, int defaultResId, boolean useErrorResIdVisibleOnFailure, String bizType) {
        return bindOriginalImage(viewDelegate, sourcePath, defaultResId, useErrorResIdVisibleOnFailure, false, bizType);
    }

    public static APMultimediaTaskModel bindOriginalImage(ViewDelegate viewDelegate, String sourcePath, int defaultResId, boolean useErrorResIdVisibleOnFailure, boolean hideOnImageMissing, String bizType) {
        APMultimediaTaskModel task = null;
        MultimediaImageService multimediaImageService = ImageBrowserHelper.getInstance().getImageService();
        // Also returns null when ImageBrowserHelper has no image service.
        if (viewDelegate != null && multimediaImageService != null) {
            APImageLoadRequest request = new APImageLoadRequest();
            request.path = sourcePath;
            if (defaultResId > 0) {
                request.defaultDrawable = viewDelegate.getResources().getDrawable(defaultResId);
            }
            // Sets loadType and leaves width and height unset, unlike bindImage.
            request.loadType = 3;
            request.displayer = createDisplayer(viewDelegate);
            if (hideOnImageMissing) {
                // errorResId is passed as 0, so a failure falls back to defaultResId.
                request.callback = new ADNodeImageHelper$DownloadListener(viewDelegate, defaultResId, 0, useErrorResIdVisibleOnFailure);
            }
            if ((viewDelegate instanceof ImageViewDelegate) && !verifyTag(viewDelegate, sourcePath)) {
                ((ImageViewDelegate) viewDelegate).setImageDrawable(request.defaultDrawable);
            }
            setTag(viewDelegate, sourcePath);
            task = ImageBrowserHelper.getInstance().loadImage(request, bizType);
        }
        return task;
    }

    /**
     * Stores the path under ImageBrowserHelper's tag id; later binds overwrite it.
     */
    public static void setTag(ViewDelegate viewDelegate, String sourcePath) {
        viewDelegate.setTag(ImageBrowserHelper.getTagId(), sourcePath);
    }

    // Returns false only when a different path is already tagged on the target.
    public static boolean verifyTag(View view, String sourcePath) {
        boolean isSame = true;
        // E.g. tag "a.jpg" with path "b.jpg" gives false, while path "" or no tag gives true.
        if (!TextUtils.isEmpty(sourcePath)) {
            Object tag = view.getTag(ImageBrowserHelper.getTagId());
            if (tag != null && !tag.equals(sourcePath)) {
                isSame = false;
            }
        }
        return isSame;
    }

    /**
     * Same rule as the View overload, applied to an ADNode's tag.
     */
    public static boolean verifyTag(ADNode adNode, String sourcePath) {
        boolean isSame = true;
        if (!TextUtils.isEmpty(sourcePath)) {
            Object tag = adNode.getTag(ImageBrowserHelper.getTagId());
            if (tag != null && !tag.equals(sourcePath)) {
                isSame = false;
            }
        }
        return isSame;
    }

    /**
     * Same rule, applied to the delegate's tag; bindImage uses it to detect reuse before
     * re-tagging.
     */
    public static boolean verifyTag(ViewDelegate viewDelegate, String sourcePath) {
        boolean isSame = true;
        if (!TextUtils.isEmpty(sourcePath)) {
            Object tag = viewDelegate.getTag(ImageBrowserHelper.getTagId());
            if (tag != null && !tag.equals(sourcePath)) {
                isSame = false;
            }
        }
        return isSame;
    }
}
