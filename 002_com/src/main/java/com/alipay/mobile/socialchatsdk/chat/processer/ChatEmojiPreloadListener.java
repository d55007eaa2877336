/*
 * Forwards the outcome of an emoji first-frame preload to the ChatResourceProcesser it was built
 * with. That processer's removeFromCache receives the image's source path.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class ChatEmojiPreloadListener implements APImageDownLoadCallback {
    final ChatResourceProcesser myProcesser;

    ChatEmojiPreloadListener(ChatResourceProcesser chatResourceProcesser) {
        this.myProcesser = chatResourceProcesser;
    }

    /**
     * Success and failure both call removeFromCache with the source path and skip an empty path. Only
     * the log line differs.
     */
    public final void onSucc(APImageDownloadRsp succRsp) {
        String str = succRsp.getSourcePath();
        this.myProcesser.traceLogger.debug("SocialSdk_Sdk", "预加载表情，首帧下载成功：path:" + str);
        if (!TextUtils.isEmpty(str)) {
            this.myProcesser.removeFromCache(str);
        }
    }

    public final void onError(APImageDownloadRsp errorRsp, Exception exception) {
        String str = errorRsp.getSourcePath();
        this.myProcesser.traceLogger.verbose("SocialSdk_Sdk", "预加载表情,首帧下载失败 " + str);
        if (!TextUtils.isEmpty(str)) {
            this.myProcesser.removeFromCache(str);
        }
    }

    /**
     * Progress is ignored, because only the final success or failure is reported.
     */
    public final void onProcess(String processL, int i) {
    }
}
