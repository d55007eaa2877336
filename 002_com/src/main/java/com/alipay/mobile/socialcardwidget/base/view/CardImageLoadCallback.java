/*
 * Image download callback that records the source path of each failed download in a
 * caller-supplied set and raises a shared failure flag; a later success removes its path again.
 */
package com.alipay.mobile.socialcardwidget.base.view;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

final class CardImageLoadCallback implements APImageDownLoadCallback {

    Set               sourcePaths;
    AtomicBoolean failed;

    public  CardImageLoadCallback(Set sourcePaths , AtomicBoolean failed) {
        this.sourcePaths = sourcePaths;
        this.failed = failed;
    }

    @Override
    public final void onError(APImageDownloadRsp downloadReq, Exception e) {
        // The flag is only ever set to true here; a later success does not clear it.
        if( failed != null){
            failed.set(true);
        }
        // With no response there is no path to record, so only the error is logged.
        if (downloadReq == null) {
            SocialLogger.error("pb", "卡片加载图片失败", e);
            return;
        }
        if (sourcePaths != null) {
            sourcePaths.add(downloadReq.getSourcePath());
        }
        SocialLogger.error("pb", "卡片加载图片失败:" + downloadReq.getSourcePath(), e);
    }

    @Override
    public final void onProcess(String url, int p) {
    }

    @Override
    public final void onSucc(APImageDownloadRsp downRsp) {
        if (!sourcePaths.isEmpty() && downRsp != null) {
            sourcePaths.remove(downRsp.getSourcePath());
        }
    }
}
