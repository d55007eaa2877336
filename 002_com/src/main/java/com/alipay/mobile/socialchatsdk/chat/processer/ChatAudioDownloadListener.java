package com.alipay.mobile.socialchatsdk.chat.processer;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.audio.APAudioDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APAudioInfo;

final class ChatAudioDownloadListener implements APAudioDownloadCallback {
    final ChatResourceProcesser myProcesser;

    ChatAudioDownloadListener(ChatResourceProcesser chatResourceProcesser) {
        this.myProcesser = chatResourceProcesser;
    }

    public final void onDownloadStart(APAudioInfo apAudioInfo) {
    }

    /**
     * Every failure is logged. For a non-empty cloud id, access$8700 then gets status 2 and
     * access$8600 runs, mirroring success, which passes status 0.
     */
    public final void onDownloadError(APAudioInfo apAudioInfo, APAudioDownloadRsp errorRsp) {
        String cloudId = apAudioInfo.getCloudId();
        this.myProcesser.traceLogger.verbose("SocialSdk_Sdk", "语音预加载失败 " + cloudId);
        if (!TextUtils.isEmpty(cloudId)) {
            ChatResourceProcesser.access$8700(this.myProcesser, cloudId, 2);
            ChatResourceProcesser.access$8600(this.myProcesser, cloudId);
        }
    }

    public final void onDownloadFinished(APAudioInfo apAudioInfo) {
        String cloudId = apAudioInfo.getCloudId();
        if (!TextUtils.isEmpty(cloudId)) {
            ChatResourceProcesser.access$8700(this.myProcesser, cloudId, 0);
            ChatResourceProcesser.access$8600(this.myProcesser, cloudId);
        }
    }
}
