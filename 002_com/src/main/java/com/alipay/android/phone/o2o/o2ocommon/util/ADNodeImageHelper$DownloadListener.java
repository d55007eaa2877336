/*
 * Shows or hides a bound view delegate once an image download finishes, depending on how it ended.
 * The delegate is held weakly, so if it has been collected, onError and onSucc do nothing. Both
 * outcomes queue a task through the delegate's post instead of touching it inside the callback.
 * Success only makes the target visible. Failure acts only if the target is still tagged with the
 * response's path and the code is not REUSE or CANCEL. It then shows the error or default
 * drawable, stays visible without one, or hides the target.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.view.View;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.lorrezo.android.mist.delegate.ImageViewDelegate;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;

class ADNodeImageHelper$DownloadListener implements APImageDownLoadCallback {
    /**
     * Weak so that a pending download does not keep a discarded view or node reachable;
     * getDelegate returns null once it is cleared.
     */
    private WeakReference delegateRef;
    int defaultResId = 0;
    int errorResId = 0;
    boolean useErrorResIdVisibleOnFailure = false;

    class ErrorTask implements Runnable {
        final ViewDelegate delegate;
        final APImageDownloadRsp imageDownloadRsp;

        ErrorTask(ViewDelegate viewDelegate, APImageDownloadRsp aPImageDownloadRsp) {
            this.delegate = viewDelegate;
            this.imageDownloadRsp = aPImageDownloadRsp;
        }

        public void run() {
            // A failed download for a path the target no longer carries is stale and must not
            // change it, and REUSE or CANCEL codes are not treated as real failures.
            if (ADNodeImageHelper.verifyTag(this.delegate, this.imageDownloadRsp.getSourcePath()) && !(APImageRetMsg.RETCODE.REUSE == this.imageDownloadRsp.getRetmsg().getCode() || APImageRetMsg.RETCODE.CANCEL == this.imageDownloadRsp.getRetmsg().getCode())) {
                // errorResId wins when positive, else defaultResId is used; e.g. errorResId 0 and
                // defaultResId 12 gives 12, and both 0 gives 0, which falls through to the
                // visibility-only branches.
                int id = ADNodeImageHelper$DownloadListener.this.errorResId > 0 ? ADNodeImageHelper$DownloadListener.this.errorResId : ADNodeImageHelper$DownloadListener.this.defaultResId;
                if (id > 0) {
                    // Only image delegates can take a drawable, but any delegate is still made
                    // visible below.
                    if (this.delegate instanceof ImageViewDelegate) {
                        ((ImageViewDelegate) this.delegate).setImageDrawable(this.delegate.getResources().getDrawable(id));
                    }
                    this.delegate.setVisibility(View.VISIBLE);
                    return;
                } else if (ADNodeImageHelper$DownloadListener.this.useErrorResIdVisibleOnFailure) {
                    this.delegate.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.delegate.setVisibility(View.GONE);
                    return;
                }
            }
            // Reached only for a stale path or a REUSE or CANCEL code, and only logs the current
            // tag and the code.
            O2OLog.getInstance().debug("APImageDownLoadCallback", this.delegate.getTag(ImageBrowserHelper.getTagId()) + ":" + this.imageDownloadRsp.getRetmsg().getCode());
        }
    }

    class SuccessTask implements Runnable {
        final ViewDelegate delegate;

        SuccessTask(ViewDelegate viewDelegate) {
            this.delegate = viewDelegate;
        }

        public void run() {
            this.delegate.setVisibility(View.VISIBLE);
        }
    }

    ADNodeImageHelper$DownloadListener(ViewDelegate viewDelegate, int defaultResId) {
        this(viewDelegate, defaultResId, 0, false);
    }

    ADNodeImageHelper$DownloadListener(ViewDelegate viewDelegate, int defaultResId, int errorResId) {
        this(viewDelegate, defaultResId, errorResId, false);
    }

    /**
     * The shorter constructors default errorResId to 0 and the visibility flag to false.
     */
    ADNodeImageHelper$DownloadListener(ViewDelegate viewDelegate, int defaultResId, int errorResId, boolean useErrorResIdVisibleOnFailure) {
        this.delegateRef = new WeakReference(viewDelegate);
        this.defaultResId = defaultResId;
        this.errorResId = errorResId;
        this.useErrorResIdVisibleOnFailure = useErrorResIdVisibleOnFailure;
    }

    private ViewDelegate getDelegate() {
        return this.delegateRef == null ? null : (ViewDelegate) this.delegateRef.get();
    }

    public void onError(APImageDownloadRsp imageDownloadRsp, Exception exception) {
        ViewDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.post(new ErrorTask(delegate, imageDownloadRsp));
        }
    }

    /**
     * Progress updates are ignored.
     */
    public void onProcess(String sourcePath, int i) {
    }

    public void onSucc(APImageDownloadRsp imageDownloadRsp) {
        ViewDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.post(new SuccessTask(delegate));
        }
    }
}
