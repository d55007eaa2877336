/*
 * Download callback that shows, hides or falls back on an ImageView depending on how its image
 * load ended. It holds the view only weakly and posts all view changes to the main looper. On
 * error it drops results that no longer match the url stored in the view's tag, or that were
 * reused or cancelled. Otherwise it shows a fallback drawable, keeps the view visible when
 * alwaysShow is set, or hides it. On success it makes the view visible and, in debug builds, adds
 * the total size to the view's debug tag map. Callers set the fields through the constructors and
 * setAlwaysShow before handing the listener to a load request.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ImageBrowserHelper$DownloadListener implements APImageDownLoadCallback {
        /**
         * Held weakly so a pending download does not keep the view or its context alive; once the
         * view is collected, getImageView returns null and both callbacks do nothing to it.
         */
        private WeakReference imageViewRef;
        /**
         * Resource ids count only when greater than zero, so 0 and the -1 passed by
         * bindOriginalImage both mean no drawable.
         */
        int placeholderResId = 0;
        int fallbackResId = 0;
        /**
         * Read only in onError, and only when no fallback drawable is available.
         */
        boolean alwaysShow = false;
        public ImageBrowserHelper$DownloadListener(ImageView imageView, int defaultDrawableId) {
            this.imageViewRef = new WeakReference(imageView);
            this.placeholderResId = defaultDrawableId;
        }

        public ImageBrowserHelper$DownloadListener(ImageView imageView, int defaultDrawableId, int fallbackDrawableId) {
            this(imageView, defaultDrawableId);
            this.fallbackResId = fallbackDrawableId;
        }

        /**
         * Returns null when there is no reference or the view has been garbage collected.
         */
        private ImageView getImageView() {
            ImageView imageView = null;
            if(this.imageViewRef != null) {
                imageView = (ImageView)this.imageViewRef.get();
            }

            return imageView;
        }

        /**
         * The view is fetched on the calling thread, but the checks and all view changes run later
         * in a posted Runnable on the main thread.
         */
        public void onError(final APImageDownloadRsp rsp, Exception e) {
            final ImageView view = this.getImageView();
            if(view != null) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        // A missing url tag is not treated as a mismatch, so views bound without
                        // setUrlTags still get the fallback handling.
                        Object tag = view.getTag(ImageBrowserHelper.getTagId());
                        // Ignore errors for a view that has been rebound to another url, or for reused/cancelled loads
                        if((tag != null && !tag.equals(rsp.getSourcePath())) || APImageRetMsg.RETCODE.REUSE == rsp.getRetmsg().getCode() || APImageRetMsg.RETCODE.CANCEL == rsp.getRetmsg().getCode()) {
                            O2OLog.getInstance().debug("APImageDownLoadCallback", tag + ":" + rsp.getRetmsg().getCode());
                            return;
                        }
                        // This promotes the placeholder to the fallback and writes it into the
                        // field, so it sticks for later errors on this listener. Example: new
                        // DownloadListener(iv, 5) gives fallbackResId 0, which becomes 5, so the
                        // placeholder is shown again after a failure.
                        if(ImageBrowserHelper$DownloadListener.this.fallbackResId <= 0 && ImageBrowserHelper$DownloadListener.this.placeholderResId > 0) {
                            ImageBrowserHelper$DownloadListener.this.fallbackResId = ImageBrowserHelper$DownloadListener.this.placeholderResId;
                        }

                // Example: no fallback and no placeholder with alwaysShow false leads to GONE,
                // while alwaysShow true keeps the view on screen showing whatever it already had.
                if(ImageBrowserHelper$DownloadListener.this.fallbackResId > 0) {
                    view.setImageDrawable(view.getResources().getDrawable(ImageBrowserHelper$DownloadListener.this.fallbackResId));
                    view.setVisibility(View.VISIBLE);
                } else if(alwaysShow) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }

                    }
                });
            }
        }

        public void onProcess(String path, int progress) {
        }

        /**
         * The total size is read only in debug builds and only when the response and its task
         * model are present; otherwise the length stays 0.
         */
        public void onSucc(APImageDownloadRsp rsp) {
            long length = 0L;
            final ImageView imageView = this.getImageView();
            if(CommonUtils.isDebug && rsp != null && rsp.taskModel != null) {
                length = rsp.taskModel.getTotalSize();
                O2OLog.getInstance().debug("APImageDownloadRsp", "testLoadImageWithFileLength success....   length: " + length);
            }
            // Copied into a final local so the posted Runnable can capture it.
            final long finalLength = length;

            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    if(imageView != null) {
                        // The map exists only if setUrlTags ran in a debug build; the tag is
                        // checked for being a Map before it is cast.
                        if(CommonUtils.isDebug && imageView.getTag(ImageBrowserHelper.getImageTagId()) != null && imageView.getTag(ImageBrowserHelper.getImageTagId()) instanceof Map) {
                            Map tagInfo = (Map)imageView.getTag(ImageBrowserHelper.getImageTagId());
                            tagInfo.put("totalSize", Long.valueOf(finalLength));
                            imageView.setTag(ImageBrowserHelper.getImageTagId(), tagInfo);
                        }

                        // A success always makes the view visible, which undoes a GONE left by an
                        // earlier error on the same view.
                        imageView.setVisibility(View.VISIBLE);
                    }

                }
            });
        }

        public void setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
        }
}
