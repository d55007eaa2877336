package com.alipay.mobile.socialchatsdk.chat.processer;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class ChatImageDownloadListener implements APImageDownLoadCallback {
    final ChatResourceProcesser myProcesser;

    ChatImageDownloadListener(ChatResourceProcesser chatResourceProcesser) {
        this.myProcesser = chatResourceProcesser;
    }

    /**
     * Only success reports back, keyed by source path. Errors and progress are ignored, so
     * removeFromCache never runs for a failed image.
     */
    public final void onSucc(APImageDownloadRsp succRsp) {
        String path = succRsp.getSourcePath();
        if (!TextUtils.isEmpty(path)) {
            this.myProcesser.removeFromCache(path);
        }
    }

    public final void onError(APImageDownloadRsp errorRsp, Exception exception) {
    }

    public final void onProcess(String processL, int i) {
    }
}
