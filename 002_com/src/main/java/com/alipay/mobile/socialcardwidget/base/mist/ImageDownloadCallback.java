/*
 * Records the outcome of card image downloads in a set of failed source paths and an error flag,
 * both supplied and shared by the caller. A failure sets the flag and adds the path to the set. A
 * later success for the same path removes it again, so the set keeps only the paths whose latest
 * result was a failure.
 */
package com.alipay.mobile.socialcardwidget.base.mist;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

final class ImageDownloadCallback implements APImageDownLoadCallback {
    AtomicBoolean errorFlag;
    Set<String> failedUrls;

    public ImageDownloadCallback(Set<String> set, AtomicBoolean atomicBoolean) {
        this.failedUrls = set;
        this.errorFlag = atomicBoolean;
    }

    public final void onProcess(String str, int i) {
    }

    public final void onSucc(APImageDownloadRsp aPImageDownloadRsp) {
        // A success never clears errorFlag, so the flag stays true once any download has failed.
        if (!this.failedUrls.isEmpty() && aPImageDownloadRsp != null) {
            this.failedUrls.remove(aPImageDownloadRsp.getSourcePath());
        }
    }

    public final void onError(APImageDownloadRsp aPImageDownloadRsp, Exception exc) {
        if (this.errorFlag != null) {
            this.errorFlag.set(true);
        }
        // Without a response there is no source path to record, so only the exception is logged.
        if (aPImageDownloadRsp == null) {
            SocialLogger.error("pb", "卡片加载图片失败", exc);
        } else {
            if (this.failedUrls != null) {
                this.failedUrls.add(aPImageDownloadRsp.getSourcePath());
            }
            SocialLogger.error("pb", "卡片加载图片失败:" + aPImageDownloadRsp.getSourcePath(), exc);
        }
    }
}
